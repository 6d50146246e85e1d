# Payments menu (formenucancelaciones): header and four buttons with their icons (images from code).
panelmenucancelaciones	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupmenucancel	Panel	activity	0	-2	320	43	color=#FF1F4E79
lblbackmcancel	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblmenucancel	Label	activity	105	5	110	28	text=Cancelaciones	textcolor=#FFFFFFFF	textsize=16
btncancelar	Button	activity	0	132	320	82	text=Nueva cancelación
imgvnc	ImageView	activity	19	154	38	38
btncancelpendientes	Button	activity	0	214	160	120	text=Pendientes
imgvcp	ImageView	activity	56	230	48	38
btncancelenviadas	Button	activity	160	214	160	120	text=Enviadas
imgvce	ImageView	activity	216	230	48	38
btnenviarcancel	Button	activity	0	334	320	82	text=Enviar
imgvec	ImageView	activity	14	355	48	38
