# Report: transactions by seller and type between two dates; the code adds the list between the headers and the total bar.
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
panelreptrans	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsuprep	Panel	activity	0	0	320	43	color=#FF1F4E79
lblbackpres	Label	activity	0	4	28	30	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblrepdetrans	Label	activity	50	4	220	30	text=Transacciones	textcolor=#FFFFFFFF	textsize=18
spnvendedores	Spinner	activity	0	43	192	48
lblsel	Label	activity	0	43	70	16	text=Vendedor	textcolor=#FF505A64	textsize=10
spntrans	Spinner	activity	192	43	128	48
lbldesde	Label	activity	0	91	160	56	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
btndesde	Button	activity	0	91	160	56	text=Desde	color=#261F4E79	textcolor=#FF202020	textsize=14
lblhasta	Label	activity	160	91	160	56	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
btnhasta	Button	activity	160	91	160	56	text=Hasta	color=#261F4E79	textcolor=#FF202020	textsize=14
lblenc1	Label	activity	0	147	224	26	text=Número / Cliente	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=13
lblenc4	Label	activity	201	147	71	26	text=Total	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=13
lblenc5	Label	activity	266	147	54	26	text=Enviado	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=12
paneltotal	Panel	activity	0	444	320	36	color=#FF1F4E79
txttotal	Label	activity	210	444	110	36	textcolor=#FFFFFFFF	textsize=16
lbltotal	Label	activity	140	444	70	36	text=Total:	textcolor=#FFFFFFFF	textsize=16
