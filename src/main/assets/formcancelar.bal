# Payment of pending invoices (formcancelar): header, client, add-documents button, column
# headers, and total + pay button at the bottom.
panelcancel	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupcancel	Panel	activity	0	-2	320	43	color=#FF1F4E79
lblbackcancel	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblcancel	Label	activity	105	5	110	28	text=Cancelación	textcolor=#FFFFFFFF	textsize=17
btnminicio	Button	activity	278	0	42	42	text=Inicio	textsize=10
lblclientemp	Label	activity	2	43	317	53	text=Cliente	color=#FFFFFFFF	textcolor=#FF202020	textsize=14
btnagregardocumentos	Button	activity	0	96	320	48	text=Agregar documentos
lblenc1	Label	activity	0	145	96	29	text=Documento	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc2	Label	activity	80	145	160	29	text=Detalle	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc3	Label	activity	224	145	96	29	text=Valor	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lbltotpago	Label	activity	0	437	160	40	text=Total a pagar	textcolor=#FF202020	textsize=15
btnpagar	Button	activity	160	436	160	44	text=Pagar
