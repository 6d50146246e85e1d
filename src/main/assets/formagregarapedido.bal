# Add an article to the order (formagregarapedido). The script sets only horizontal geometry; rows
# are stacked here at a 34 dip pitch. The form is 734 dip tall, taller than the 480 dip reference
# screen (the script was made for a scrolling panel).
panelagregarapedido	Panel	activity	0	0	320	734	color=#FFF4F6F8
panelsupap	Panel	activity	0	0	320	44	color=#FF1F4E79
lblbackap	Label	activity	0	10	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblagregarapedido	Label	activity	90	8	140	28	text=Agregar al pedido	textcolor=#FFFFFFFF	textsize=16
panel1ap	Panel	activity	2	122	317	34	color=#FF8A99A8
imgvfoto	ImageView	activity	112	48	96	72
txtcodigoap	EditText	activity	2	124	317	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
txtarticuloap	EditText	activity	2	158	317	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblstock	Label	activity	3	192	314	22	text=Stock	textcolor=#FF202020	textsize=13
lblcantidadap	Label	activity	10	222	80	22	text=Cantidad	textcolor=#FF202020	textsize=13
paneltxtcan	Panel	activity	95	216	192	34	color=#FF8A99A8
txtcantidadap	EditText	activity	95	218	192	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
btnmas	Button	activity	243	218	44	30	text=Más	textsize=10
btnmenos	Button	activity	202	218	44	30	text=Menos	textsize=10
lblbonificacion	Label	activity	10	358	110	22	text=Bonificación	textcolor=#FF202020	textsize=13
txtbonificacion	EditText	activity	10	388	110	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
paneldetalles	Panel	activity	3	250	314	34	color=#FF8A99A8
txtdetalles	EditText	activity	3	252	314	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblfondoprecio	Label	activity	3	286	314	64	color=#FFE4EAF0
lblpreciosiniva	Label	activity	4	294	44	22	text=Precio	textcolor=#FF202020	textsize=11
spnprecios	Spinner	activity	48	290	120	30	color=#FFFFFFFF
txtprecio	EditText	activity	48	320	120	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblprecioconiva	Label	activity	173	294	64	22	text=Con IVA	textcolor=#FF202020	textsize=11
txtprecioconiva	EditText	activity	237	290	80	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
txtsub	EditText	activity	230	354	80	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblsubtot	Label	activity	170	358	60	22	text=Subtotal	textcolor=#FF202020	textsize=10
txtdesc	EditText	activity	230	388	80	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lbldescuentoap	Label	activity	170	392	60	22	text=Descuento	textcolor=#FF202020	textsize=10
txtdescuento	EditText	activity	130	388	40	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
txtsubdesc	EditText	activity	230	422	80	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblsubt	Label	activity	170	426	60	22	text=Neto	textcolor=#FF202020	textsize=10
txtdesc1	EditText	activity	230	456	80	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lbldescuentoap1	Label	activity	170	460	60	22	text=Descuento 2	textcolor=#FF202020	textsize=10
txtdescuento1	EditText	activity	130	456	40	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
txtsubdesc1	EditText	activity	230	490	80	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblsubt1	Label	activity	170	494	60	22	text=Neto 2	textcolor=#FF202020	textsize=10
txtice	EditText	activity	230	524	80	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblice	Label	activity	170	528	60	22	text=ICE	textcolor=#FF202020	textsize=10
txtiva	EditText	activity	230	558	80	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lbliva	Label	activity	170	562	60	22	text=IVA	textcolor=#FF202020	textsize=10
txtsubtotalap	EditText	activity	230	592	80	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblsubtotalap	Label	activity	170	596	60	22	text=Total	textcolor=#FF202020	textsize=10
txtpreciofarma	EditText	activity	10	422	110	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblpromos	Label	activity	10	494	110	22	text=Promociones	textcolor=#FF202020	textsize=13
panelpromo	Panel	activity	2	626	317	60	color=#FFFFFFFF
btneliminarap	Button	activity	0	690	160	44	text=Eliminar
btnagregarap	Button	activity	160	690	160	44	text=Agregar
