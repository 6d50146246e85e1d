# Activities of the visit (formactividades). name	type	parent	left	top	width	height	[key=value...]; sizes in dip.
# Header strip, the activities list below it and panelagregar, an editor panel over the list that
# starts hidden (nothing in the layout shows it).
panelactividades	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsuperior	Panel	activity	0	-1	320	44	color=#FF1F4E79
lblback	Label	activity	0	11	50	32	text=Atrás	textcolor=#FFFFFFFF	textsize=14
lbltitulo	Label	activity	105	11	110	32	text=Actividades	textcolor=#FFFFFFFF	textsize=18
clvactividades	belvabex.example.customlistview	activity	0	43	320	437	color=#FFFFFFFF
panelagregar	Panel	activity	8	43	304	288	color=#FFFFFFFF	visible=false
