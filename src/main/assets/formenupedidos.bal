# Orders menu (formenupedidos): header, client, catalogue / add product / barcode buttons and the
# column headers of the order lines (added by code).
panelmenupedidos	Panel	activity	0	0	320	576	color=#FFF4F6F8
panelsupmp	Panel	activity	0	-2	320	43	color=#FF1F4E79
lblbackmp	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblmenupedidos	Label	activity	120	5	80	28	text=Pedidos	textcolor=#FFFFFFFF	textsize=17
btnminicio	Button	activity	283	2	37	37	text=Inicio	textsize=10
lblclientemp	Label	activity	2	43	317	53	text=Cliente	color=#FFFFFFFF	textcolor=#FF202020	textsize=14
btncatalogo	Button	activity	0	96	129	48	text=Catálogo
btnagregarproductomp	Button	activity	127	96	130	48	text=Agregar
btnbarras	Button	activity	256	96	64	48	text=Escanear	textsize=11
lblenc1	Label	activity	0	144	54	29	text=Código	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc2	Label	activity	42	144	42	29	text=Cant.	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc3	Label	activity	69	144	118	29	text=Artículo	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc4	Label	activity	163	144	102	29	text=Precio	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc5	Label	activity	256	144	64	29	text=Total	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
