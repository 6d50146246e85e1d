# Payments on pending invoices (formfacturaspendientesabonos): header, a strip with the document
# caption and its detail (filled by code), and the column headers of the list.
panelfacturaspendientesabonos	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsuperior	Panel	activity	0	-5	320	49	color=#FF1F4E79
lblback	Label	activity	0	12	50	32	text=Atrás	textcolor=#FFFFFFFF	textsize=14
lbltitulo	Label	activity	125	12	70	32	text=Abonos	textcolor=#FFFFFFFF	textsize=18
panelcontdetabonos	Panel	activity	3	49	314	28	color=#FFFFFFFF
lbldocum	Label	activity	3	49	100	28	text=Documento	textcolor=#FF202020	textsize=13
lbldetdoc	Label	activity	103	49	212	28	textcolor=#FF202020	textsize=13
lblenc1	Label	activity	0	82	38	28	text=Nro.	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc2	Label	activity	32	82	80	28	text=Fecha	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc3	Label	activity	106	82	166	28	text=Detalle	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc4	Label	activity	266	82	54	28	text=Valor	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
