# Withdrawal order (formordenderetiro): header, client, search-invoice and barcode buttons and
# the column headers of the order lines (added by code).
paneldev	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupdev	Panel	activity	0	-2	320	43	color=#FF1F4E79
lblbackdev	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lbldev	Label	activity	100	5	120	28	text=Orden de retiro	textcolor=#FFFFFFFF	textsize=16
btnminicio	Button	activity	278	0	42	42	text=Inicio	textsize=10
lblclientemp	Label	activity	2	46	317	53	text=Cliente	color=#FFFFFFFF	textcolor=#FF202020	textsize=14
btnbuscarfac	Button	activity	0	99	256	50	text=Buscar factura
btnbarras	Button	activity	256	99	64	50	text=Escanear	textsize=11
lblenc1	Label	activity	0	148	48	29	text=Cant.	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc2	Label	activity	38	148	160	29	text=Artículo	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc3	Label	activity	160	148	134	29	text=Motivo	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc5	Label	activity	282	148	38	29	text=Lote	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
