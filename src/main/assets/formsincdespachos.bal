# Dispatch synchronisation (formsincdespachos): header, start date caption and date button, the
# dispatch list and the synchronise button at the bottom.
paneldespachos	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsuperior	Panel	activity	0	0	320	44	color=#FF1F4E79
lblback	Label	activity	0	0	50	32	text=Atrás	textcolor=#FFFFFFFF	textsize=14
lbltitulo	Label	activity	115	0	90	32	text=Despachos	textcolor=#FFFFFFFF	textsize=18
lblfechadesde	Label	activity	50	52	110	26	text=Fecha desde	textcolor=#FF202020	textsize=14
btnfechadesde	Button	activity	160	44	120	40	text=Elegir
clvdespachos	belvabex.example.customlistview	activity	0	84	320	348	color=#FFFFFFFF
btnsinentrada	Button	activity	0	432	320	48	text=Sincronizar
