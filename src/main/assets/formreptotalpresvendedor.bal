# Budget per seller (formreptotalpresvendedor): header, chart (drawn by code), column headers,
# panel1 for the rows (added by code; transparent, it overlaps the headers) and the totals line.
panelreptotp	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupres	Panel	activity	0	-2	320	43	color=#FF1F4E79
lblbackpres	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblrepresupuesto	Label	activity	65	5	190	28	text=Presupuesto por vendedor	textcolor=#FFFFFFFF	textsize=14
pnlbars	Panel	activity	2	34	317	293	color=#FFFFFFFF
lblenc1	Label	activity	0	307	109	26	text=Vendedor	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc2	Label	activity	101	307	86	26	text=Presupuesto	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc3	Label	activity	181	307	86	26	text=Pedidos	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc4	Label	activity	256	307	64	26	text=Avance	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
panel1	Panel	activity	0	319	320	133
lblt	Label	activity	0	452	90	28	text=Total	textcolor=#FF202020	textsize=14
lbltotpres	Label	activity	90	452	80	28	textcolor=#FF202020	textsize=13
lbltotped	Label	activity	170	452	80	28	textcolor=#FF202020	textsize=13
lbltotporc	Label	activity	250	452	70	28	textcolor=#FF202020	textsize=13
