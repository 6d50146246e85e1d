# Order history (formhistoriapedidos): header, client and the column headers of the list (added by code).
panelhistorialpedidos	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsuppedidos	Panel	activity	0	-2	320	43	color=#FF1F4E79
lblbackpedidos	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblpedidos	Label	activity	80	5	160	28	text=Historial de pedidos	textcolor=#FFFFFFFF	textsize=15
btnminicio	Button	activity	278	0	42	42	text=Inicio	textsize=10
lbldatoscli	Label	activity	2	43	317	53	text=Cliente	color=#FFFFFFFF	textcolor=#FF202020	textsize=14
lblenc1	Label	activity	0	99	93	34	text=Documento	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc2	Label	activity	78	99	112	34	text=Fecha	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc3	Label	activity	176	99	83	34	text=Valor	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc4	Label	activity	250	99	70	34	text=Estado	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
