# Returns (devoluciones) of a client; the code adds the list at 37%y.
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
paneldev	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupdev	Panel	activity	0	0	320	43	color=#FF1F4E79
lblbackdev	Label	activity	0	4	28	30	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lbldev	Label	activity	60	4	200	30	text=Devoluciones	textcolor=#FFFFFFFF	textsize=18
btnminicio	Button	activity	278	0	42	42	text=Inicio	textsize=10
lblclientemp	Label	activity	3	46	314	53	text=Cliente	color=#FFE3E9EF	textcolor=#FF202020	textsize=14
spnopc	Spinner	activity	0	102	96	44
btnarticulos	Button	activity	96	99	67	50	text=Artículos	textsize=9.5
btnbuscarfac	Button	activity	160	99	96	50	text=Buscar	textsize=11
btnbarras	Button	activity	256	99	64	50	text=Barras	textsize=11
lblenc1	Label	activity	0	148	48	29	text=Nro	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=12
lblenc2	Label	activity	35	148	64	29	text=Cant.	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=12
lblenc3	Label	activity	80	148	64	29	text=Desc. %	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=12
lblenc4	Label	activity	138	148	102	29	text=Artículo	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=12
lblenc5	Label	activity	229	148	93	29	text=Precio	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=12
