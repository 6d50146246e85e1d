# Budget report (formrepresupuesto): header, campaign spinner and chart button (with its icon,
# image from code), column headers, panel1 for the rows (added by code; transparent, it overlaps
# the headers a little) and the totals line.
panelreportes	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupres	Panel	activity	0	-2	320	43	color=#FF1F4E79
lblbackpres	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblrepresupuesto	Label	activity	110	5	100	28	text=Presupuesto	textcolor=#FFFFFFFF	textsize=17
spncamp	Spinner	activity	0	41	160	36	color=#FFFFFFFF
btngrafico1	Button	activity	160	41	160	36	text=Gráfico
imgvestad	ImageView	activity	165	48	21	21
lblenc1	Label	activity	0	77	192	26	text=Grupo	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc3	Label	activity	179	77	80	26	text=Presupuesto	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc4	Label	activity	250	77	70	26	text=Pedidos	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
panel1	Panel	activity	0	96	320	384
lblt	Label	activity	0	452	90	28	text=Total	textcolor=#FF202020	textsize=14
lbltotpres	Label	activity	90	452	80	28	textcolor=#FF202020	textsize=13
lbltotped	Label	activity	170	452	80	28	textcolor=#FF202020	textsize=13
lbltotporc	Label	activity	250	452	70	28	textcolor=#FF202020	textsize=13
