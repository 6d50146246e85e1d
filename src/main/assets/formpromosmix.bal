# Mixed promotion: detail, free items, article list (layout custom view), totals.
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
panelpromosmix	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsuperior	Panel	activity	0	0	320	43	color=#FF1F4E79
lblback	Label	activity	0	4	28	30	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lbltitulo	Label	activity	41	4	220	30	text=Promociones mixtas	textcolor=#FFFFFFFF	textsize=17
btnminicio	Button	activity	278	0	42	42	text=Inicio	textsize=10
lbldetalle	Label	activity	0	41	320	40	text=Detalle	color=#FFE3E9EF	textcolor=#FF202020	textsize=14
label1	Label	activity	0	81	70	40	text=Gratis:	textcolor=#FF202020	textsize=14
lblgratis	Label	activity	70	81	250	40	textcolor=#FF202020	textsize=13
clvarticulos	belvabex.example.customlistview	activity	0	121	320	251	color=#FFFFFFFF
lblsubtotalap	Label	activity	0	372	90	30	text=Subtotal:	textcolor=#FF202020	textsize=15
txtsubtotalap	Label	activity	90	372	100	30	textcolor=#FF202020	textsize=15
txttotcantidad	Label	activity	210	372	110	30	textcolor=#FF202020	textsize=15
btneliminar	Button	activity	0	402	160	48	text=Eliminar	textsize=14
btnagregar	Button	activity	160	402	160	48	text=Agregar	textsize=14
