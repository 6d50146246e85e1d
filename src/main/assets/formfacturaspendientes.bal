# Pending invoices (formfacturaspendientes): header and the column headers of the list (added by code).
panelfactpendientes	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupcancel	Panel	activity	0	-2	320	43	color=#FF1F4E79
lblbackcancel	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblcancel	Label	activity	80	5	160	28	text=Facturas pendientes	textcolor=#FFFFFFFF	textsize=16
btnminicio	Button	activity	278	0	42	42	text=Inicio	textsize=10
lblenc1	Label	activity	0	48	109	29	text=Documento	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc3	Label	activity	243	48	77	29	text=Saldo	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc2	Label	activity	99	48	154	29	text=Fecha	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
