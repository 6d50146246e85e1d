# Position on the route (formrutaposicion): header and the map area (a plain panel; the map is
# drawn by code).
panelsup	Panel	activity	0	-2	320	43	color=#FF1F4E79
lblback	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblruta	Label	activity	100	5	120	28	text=Mi posición	textcolor=#FFFFFFFF	textsize=17
mapviewer	Panel	activity	0	34	320	446	color=#FFE3E8E3
