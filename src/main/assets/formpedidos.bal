# Order entry: filters over the product list the code adds below them.
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
panelpedidos	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsuped	Panel	activity	0	0	320	43	color=#FF1F4E79
lblbackped	Label	activity	0	4	28	30	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblpedidos	Label	activity	41	4	110	30	text=Pedidos	textcolor=#FFFFFFFF	textsize=18
btnminicio	Button	activity	278	0	42	42	text=Inicio	textsize=10
spnopcionbusqueda	Spinner	activity	168	0	110	42	color=#FFFFFFFF
spngrupos	Spinner	activity	0	38	160	44
spnsubgrupos	Spinner	activity	160	38	160	44
spnproductos	Spinner	activity	0	82	90	44
txtproductos	EditText	activity	90	82	208	44	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
