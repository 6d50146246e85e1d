# Routes map (formrutasmapa): header and the map area below it (a plain panel; the map is drawn
# by code).
panelmapa	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsup	Panel	activity	0	-2	320	43	color=#FF1F4E79
lblback	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblruta	Label	activity	100	5	120	28	text=Mapa de rutas	textcolor=#FFFFFFFF	textsize=17
mapfragment1	Panel	activity	0	41	320	439	color=#FFE3E8E3
