# Report: summary of the day for a seller and date; the code adds the list below the headers.
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
panelresumendia	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupresumen	Panel	activity	0	0	320	43	color=#FF1F4E79
lblbackcancel	Label	activity	0	4	28	30	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblresumen	Label	activity	50	1	220	26	text=Resumen del día	textcolor=#FFFFFFFF	textsize=17
lblfechahora	Label	activity	50	25	220	18	textcolor=#FFFFFFFF	textsize=12
spnvendedores	Spinner	activity	0	41	224	48
txtfecha	EditText	activity	224	41	96	48	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
btnfecha	Button	activity	224	41	96	48	text=Fecha	color=#00000000	textcolor=#00000000	textsize=14
panel1	Panel	activity	0	108	320	372	color=#FFE3E9EF
lblenc1	Label	activity	0	91	272	26	text=Detalle	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=13
lblenc3	Label	activity	256	91	64	26	text=Valor	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=13
