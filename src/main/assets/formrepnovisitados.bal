# Report: clients not visited; list is a layout custom view.
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
panelrepnovisit	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsuprep	Panel	activity	0	-1	320	44	color=#FF1F4E79
lblback	Label	activity	0	9	60	34	text=Atrás	textcolor=#FFFFFFFF	textsize=14
lblreptitulo	Label	activity	50	9	220	34	text=Clientes no visitados	textcolor=#FFFFFFFF	textsize=17
lblvendedor	Label	activity	3	43	80	44	text=Vendedor	textcolor=#FF202020	textsize=14
spnvendedores	Spinner	activity	83	43	230	44
lblfecha	Label	activity	3	87	157	56	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
btnfecha	Button	activity	3	87	157	56	text=Fecha	color=#261F4E79	textcolor=#FF202020	textsize=14
lblruta	Label	activity	160	87	50	56	text=Ruta	textcolor=#FF202020	textsize=14
spnruta	Spinner	activity	210	87	106	56
lblenc1	Label	activity	0	141	109	26	text=Código	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=13
lblenc2	Label	activity	90	141	198	26	text=Cliente	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=13
lblenc3	Label	activity	243	141	77	26	text=Sucursal	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=13
clvdetalle	belvabex.example.customlistview	activity	0	167	320	287	color=#FFFFFFFF
lblvisitasreg	Label	activity	0	454	220	26	text=Visitas registradas	textcolor=#FF202020	textsize=14
