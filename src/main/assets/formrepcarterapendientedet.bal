# Report: pending invoices of one client; the code adds the list between the column headers and the totals row.
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
panelfacpendiente	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupcancel	Panel	activity	0	0	320	43	color=#FF1F4E79
lblbackcancel	Label	activity	0	4	28	30	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblcancel	Label	activity	50	4	220	30	text=Facturas pendientes	textcolor=#FFFFFFFF	textsize=18
lblcliente	Label	activity	8	43	304	30	text=Cliente	textcolor=#FF202020	textsize=15
lblenc1	Label	activity	0	73	109	26	text=Documento	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=13
lblenc2	Label	activity	99	73	166	26	text=Detalle	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=13
lblenc3	Label	activity	243	73	77	26	text=Saldo	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=13
panel1	Panel	activity	0	406	320	74	color=#FFE3E9EF
btnenviarcorreos	Button	activity	0	432	320	48	text=Enviar correos	textsize=14
lblt	Label	activity	0	406	60	26	text=Total:	textcolor=#FF202020	textsize=15
lblsaldo	Label	activity	60	406	100	26	textcolor=#FF202020	textsize=15
lbln	Label	activity	200	406	60	26	text=Nro:	textcolor=#FF202020	textsize=15
lblnro	Label	activity	260	406	60	26	textcolor=#FF202020	textsize=15
