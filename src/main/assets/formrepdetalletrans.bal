# Report: detail of one transaction; the code adds the list below the column headers.
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
paneldettrans	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsuprep	Panel	activity	0	0	320	43	color=#FF1F4E79
lblbackpres	Label	activity	0	4	28	30	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblrepdetrans	Label	activity	50	4	220	30	text=Detalle de transacción	textcolor=#FFFFFFFF	textsize=17
lblcliente	Label	activity	3	41	314	42	text=Cliente	textcolor=#FF202020	textsize=15
lbldet	Label	activity	3	67	282	26	textcolor=#FF202020	textsize=14
lblestado	Label	activity	285	67	32	26	color=#FF00172F	textcolor=#FF202020	textsize=12
lblenc	Label	activity	0	93	320	26	text=Detalle	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=12
lblenc1	Label	activity	0	93	40	26	text=Cant.	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=11
lblenc2	Label	activity	40	93	40	26	text=Fact.	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=11
lblenc3	Label	activity	80	93	40	26	text=Pend.	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=11
lblenc4	Label	activity	120	93	62	26	text=Precio	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=11
lblenc5	Label	activity	182	93	77	26	text=Desc.	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=11
lblenc6	Label	activity	256	93	64	26	text=Total	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=11
