# Returns menu: one button per option, its icon on the button.
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
panelmenudev	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupmenudev	Panel	activity	0	0	320	43	color=#FF1F4E79
lblbackmdev	Label	activity	0	4	28	30	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblmenudev	Label	activity	60	4	200	30	text=Devoluciones	textcolor=#FFFFFFFF	textsize=18
btnuevadev	Button	activity	0	108	320	82	text=Nueva devolución	color=#261F4E79	textcolor=#FF202020	textsize=16
imgvnd	ImageView	activity	19	130	38	38
btnordenretiro	Button	activity	0	190	320	82	text=Orden de retiro	color=#401F4E79	textcolor=#FF202020	textsize=16
imgvnor	ImageView	activity	19	211	38	38
btndevpendientes	Button	activity	0	271	160	120	text=Devoluciones\nPendientes	color=#261F4E79	textcolor=#FF202020	textsize=15
imgvdp	ImageView	activity	56	288	48	38
btndevenviadas	Button	activity	160	271	160	120	text=Devoluciones\nEnviadas	color=#401F4E79	textcolor=#FF202020	textsize=15
imgvde	ImageView	activity	216	288	48	38
btnenviardev	Button	activity	0	391	320	82	text=Enviar devoluciones	color=#261F4E79	textcolor=#FF202020	textsize=16
imgved	ImageView	activity	19	413	38	38
