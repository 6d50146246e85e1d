# Routes: route picker and the ordered client list (layout custom view cvrutas).
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
panelrutas	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsuprutas	Panel	activity	0	0	320	43	color=#FF1F4E79
lblback	Label	activity	0	4	28	30	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblrutas	Label	activity	60	4	200	30	text=Rutas	textcolor=#FFFFFFFF	textsize=18
panelfon	Panel	activity	0	38	320	60	color=#FFE3E9EF
panelopcrutas	Panel	activity	2	43	317	44	color=#FF8A99A8
lblrut	Label	activity	13	43	50	44	text=Ruta	color=#FFE3E9EF	textcolor=#FF202020	textsize=14
spnrutas	Spinner	activity	63	45	144	40	color=#FFFFFFFF
btnanadircliente	Button	activity	198	43	120	44	text=Añadir cliente	textsize=12
cvrutas	belvabex.example.customlistview	activity	0	98	320	334	color=#FFFFFFFF
btnmostrarruta	Button	activity	0	432	160	48	text=Mostrar ruta	textsize=14
btnguardar	Button	activity	160	432	160	48	text=Guardar	textsize=14
