# Report for the supervisor: dates, seller, route, visit list (layout custom view) and totals.
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
panelrepsup	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsuprep	Panel	activity	0	-1	320	44	color=#FF1F4E79
lblback	Label	activity	0	9	60	34	text=Atrás	textcolor=#FFFFFFFF	textsize=14
lblreptitulo	Label	activity	50	9	220	34	text=Reporte supervisor	textcolor=#FFFFFFFF	textsize=17
lblfechadesde	Label	activity	0	43	160	60	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
btnfechadesde	Button	activity	0	43	160	60	text=Desde	color=#261F4E79	textcolor=#FF202020	textsize=14
lblfechahasta	Label	activity	160	43	160	60	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
btnfechahasta	Button	activity	160	43	160	60	text=Hasta	color=#261F4E79	textcolor=#FF202020	textsize=14
lblvendedor	Label	activity	0	103	80	44	text=Vendedor	textcolor=#FF202020	textsize=14
spnvendedores	Spinner	activity	80	103	240	44
lblruta	Label	activity	0	147	50	44	text=Ruta	textcolor=#FF202020	textsize=14
spnruta	Spinner	activity	50	147	110	44
lblaceptar	Label	activity	180	147	60	30	text=Buscar	textcolor=#FF202020	textsize=12	visible=false
btnaceptar	Button	activity	160	147	80	44	text=Buscar	textsize=13
lblvisitas	Label	activity	260	147	60	30	text=Visitas	textcolor=#FF202020	textsize=12	visible=false
btnlistvisitas	Button	activity	240	147	80	44	text=Visitas	textsize=13
clvdetalle	belvabex.example.customlistview	activity	0	191	320	245	color=#FFFFFFFF
lblntped	Label	activity	0	450	32	30	textcolor=#FF202020	textsize=12
lblsumtped	Label	activity	32	450	80	30	textcolor=#FF202020	textsize=12
lblntcan	Label	activity	112	450	32	30	textcolor=#FF202020	textsize=12
lblsumtcan	Label	activity	144	450	80	30	textcolor=#FF202020	textsize=12
lblntvis	Label	activity	224	450	96	30	textcolor=#FF202020	textsize=12
lblvisitasreg	Label	activity	0	450	200	30	text=Visitas registradas	textcolor=#FF202020	textsize=14
lblvermapa	Label	activity	256	450	60	30	text=Mapa	textcolor=#FF202020	textsize=12
btnvermapa	Button	activity	220	436	100	44	text=Ver mapa	textsize=14
