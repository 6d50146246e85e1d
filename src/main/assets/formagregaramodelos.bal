# Add models (sizes) of an article to the order (formagregaramodelos). The script sets only
# horizontal geometry (and the tops of panelmodelos, btndetallesdel, txtdetallescod); rows are
# stacked here. btndetallesdel gets Top 0 and full width from the script, so it and the code row
# under it (txtdetallescod, btndetalleok) sit inside paneldetallecod. The form is 592 dip tall,
# taller than the 480 dip reference screen (the script was made for a scrolling panel).
panelmodelos	Panel	activity	0	0	320	592	color=#FFF4F6F8
panelsupap	Panel	activity	0	0	320	44	color=#FF1F4E79
lblbackap	Label	activity	0	10	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblagregarapedido	Label	activity	95	8	130	28	text=Agregar modelos	textcolor=#FFFFFFFF	textsize=16
panel1ap	Panel	activity	2	122	317	34	color=#FF8A99A8
imgvfoto	ImageView	activity	112	48	96	72
txtarticuloap	EditText	activity	2	124	317	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
panelinferior	Panel	activity	0	158	320	386	color=#FFFFFFFF
lblcantidadap	Label	activity	10	300	110	22	text=Cantidad	textcolor=#FF202020	textsize=13
lblbonificacion	Label	activity	10	332	110	22	text=Bonificación	textcolor=#FF202020	textsize=13
txtbonificacion	EditText	activity	10	360	110	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
paneldetalles	Panel	activity	3	160	314	34	color=#FF8A99A8
txtdetalles	EditText	activity	3	162	314	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
paneldetallecod	Panel	activity	0	196	320	66	color=#FFE4EAF0
btndetallesdel	Button	paneldetallecod	0	0	320	30	text=Borrar detalle	textsize=12
txtdetallescod	EditText	paneldetallecod	5	30	240	34	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
btndetalleok	Button	paneldetallecod	245	30	70	34	text=Aceptar	textsize=12
lblenc	Label	activity	0	266	320	26	color=#FFD6E0EA
lblcodenc	Label	activity	0	270	80	22	text=Código	textcolor=#FF1F4E79	textsize=10
lbltallenc	Label	activity	80	270	32	22	text=Talla	textcolor=#FF1F4E79	textsize=10
lblcantienc	Label	activity	112	270	118	22	text=Cantidad	textcolor=#FF1F4E79	textsize=10
lblpreenc	Label	activity	230	270	64	22	text=Precio	textcolor=#FF1F4E79	textsize=10
lbldetenc	Label	activity	294	270	26	22	text=Nota	textcolor=#FF1F4E79	textsize=10
txtsub	EditText	activity	230	296	80	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblsubtot	Label	activity	170	300	60	22	text=Subtotal	textcolor=#FF202020	textsize=10
txtdesc	EditText	activity	230	328	80	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lbldescuentoap	Label	activity	170	332	60	22	text=Descuento	textcolor=#FF202020	textsize=10
txtdescuento	EditText	activity	130	328	40	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
txtsubdesc	EditText	activity	230	360	80	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblsubt	Label	activity	170	364	60	22	text=Neto	textcolor=#FF202020	textsize=10
txtice	EditText	activity	230	392	80	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblice	Label	activity	170	396	60	22	text=ICE	textcolor=#FF202020	textsize=10
txtiva	EditText	activity	230	424	80	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lbliva	Label	activity	170	428	60	22	text=IVA	textcolor=#FF202020	textsize=10
txtsubtotalap	EditText	activity	230	456	80	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblsubtotalap	Label	activity	170	460	60	22	text=Total	textcolor=#FF202020	textsize=10
txtpreciofarma	EditText	activity	10	392	110	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblpromos	Label	activity	10	428	110	22	text=Promociones	textcolor=#FF202020	textsize=13
panelpromo	Panel	activity	2	488	317	56	color=#FFE4EAF0
btneliminarap	Button	activity	0	548	160	44	text=Eliminar
btnagregarap	Button	activity	160	548	160	44	text=Agregar
