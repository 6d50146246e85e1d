# Report: daily budget per group; the code adds the list below the headers.
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
panelpresdiario	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupres	Panel	activity	0	0	320	43	color=#FF1F4E79
lblbackpres	Label	activity	0	4	28	30	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblrepresupuesto	Label	activity	50	4	220	30	text=Presupuesto diario	textcolor=#FFFFFFFF	textsize=17
spncamp	Spinner	activity	0	41	160	48
btngrafico1	Button	activity	160	41	160	48	text=Gráfico	textsize=14
imgvestad	ImageView	activity	165	48	33	33
panel1	Panel	activity	0	120	320	360	color=#FFE3E9EF
lblenc1	Label	activity	0	89	192	26	text=Grupo	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=13
lblenc3	Label	activity	179	89	80	26	text=Ventas	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=13
lblenc4	Label	activity	250	89	70	26	text=Cumpl. %	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=13
lblt	Label	activity	0	450	90	30	text=Totales:	textcolor=#FF202020	textsize=15
lbltotpres	Label	activity	90	450	80	30	textcolor=#FF202020	textsize=14
lbltotped	Label	activity	170	450	80	30	textcolor=#FF202020	textsize=14
lbltotporc	Label	activity	250	450	70	30	textcolor=#FF202020	textsize=14
