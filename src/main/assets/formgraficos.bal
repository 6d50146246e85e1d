# Charts (formgraficos): header, a strip for the chart buttons (added by code) and the chart area
# (drawn by code; left transparent so the strip stays visible where they overlap).
panelgraficos	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsup	Panel	activity	0	-2	320	43	color=#FF1F4E79
lblback	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblgraficos	Label	activity	120	5	80	28	text=Gráficos	textcolor=#FFFFFFFF	textsize=17
panelbtns	Panel	activity	0	34	320	40	color=#FFE4EAF0
pnlbars	Panel	activity	0	48	320	432
