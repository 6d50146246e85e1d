# Add a returned item (formagregaradev). Rows of caption + field centred at 15..71% of the height.
panelagregaradev	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupad	Panel	activity	0	-2	320	43	color=#FF1F4E79
lblbackad	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblagregaradev	Label	activity	80	5	160	28	text=Agregar devolución	textcolor=#FFFFFFFF	textsize=16
panel1ap	Panel	activity	2	43	317	322	color=#FFFFFFFF
lblcodigoap	Label	activity	14	61	100	22	text=Código	textcolor=#FF202020	textsize=14
txtcodigoap	EditText	activity	114	56	192	32	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblarticuloap	Label	activity	14	102	100	22	text=Artículo	textcolor=#FF202020	textsize=14
txtarticuloap	EditText	activity	114	97	192	32	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblcantidadap	Label	activity	14	145	100	22	text=Cantidad	textcolor=#FF202020	textsize=14
paneltxtcan	Panel	activity	114	138	192	36	color=#FF8A99A8
txtcantidadap	EditText	activity	114	140	192	32	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
btnmenos	Button	activity	218	140	44	32	text=Menos	textsize=10
btnmas	Button	activity	259	140	44	32	text=Más	textsize=10
lblprecioap	Label	activity	14	186	100	22	text=Precio	textcolor=#FF202020	textsize=14
txtprecioap	EditText	activity	114	181	192	32	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lbldescuentoap	Label	activity	14	222	100	22	text=Descuento	textcolor=#FF202020	textsize=14
txtdescuentoap	EditText	activity	114	217	192	32	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblice	Label	activity	14	258	100	22	text=ICE	textcolor=#FF202020	textsize=14
txtice	EditText	activity	114	253	192	32	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lbliva	Label	activity	14	294	100	22	text=IVA	textcolor=#FF202020	textsize=14
txtiva	EditText	activity	114	289	192	32	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblsubtotalap	Label	activity	14	330	100	22	text=Subtotal	textcolor=#FF202020	textsize=14
txtsubtotalap	EditText	activity	114	325	192	32	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
btneliminar	Button	activity	0	436	160	44	text=Eliminar
btnaceptar	Button	activity	160	436	160	44	text=Aceptar
