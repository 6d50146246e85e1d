# Add an article to a return (formagregaradevart). The script sets only horizontal geometry; rows
# are stacked here at a 34 dip pitch from the header down, buttons at the bottom of the 480 dip screen.
panelagregaradevart	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupap	Panel	activity	0	0	320	44	color=#FF1F4E79
lblbackap	Label	activity	0	10	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblagregarapedido	Label	activity	85	8	150	28	text=Devolución de artículo	textcolor=#FFFFFFFF	textsize=15
panel1ap	Panel	activity	2	48	317	378	color=#FFFFFFFF
lblcodigoap	Label	activity	3	56	88	22	text=Código	textcolor=#FF202020	textsize=13
txtcodigoap	EditText	activity	95	52	218	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblarticuloap	Label	activity	3	90	88	22	text=Artículo	textcolor=#FF202020	textsize=13
txtarticuloap	EditText	activity	95	86	218	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblcantidadap	Label	activity	3	124	88	22	text=Cantidad	textcolor=#FF202020	textsize=13
paneltxtcan	Panel	activity	95	118	192	34	color=#FF8A99A8
txtcantidadap	EditText	activity	95	120	192	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
btnmenos	Button	activity	199	120	44	30	text=Menos	textsize=10
btnmas	Button	activity	240	120	44	30	text=Más	textsize=10
lblmotivo	Label	activity	3	158	88	22	text=Motivo	textcolor=#FF202020	textsize=13
panelmotivo	Panel	activity	95	152	192	34	color=#FF8A99A8
spnmotivo	Spinner	activity	95	154	192	30	color=#FFFFFFFF
lbllote	Label	activity	3	192	88	22	text=Lote	textcolor=#FF202020	textsize=13
panellote	Panel	activity	95	186	160	34	color=#FF8A99A8
txtlote	EditText	activity	95	188	160	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
imgvcal	ImageView	activity	262	188	30	30
btncal	Button	activity	255	188	44	30	text=Fecha	textsize=10
lblprecioap	Label	activity	3	226	88	22	text=Precio	textcolor=#FF202020	textsize=13
txtprecioap	EditText	activity	96	222	80	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblsubtot	Label	activity	175	226	50	22	text=Subtotal	textcolor=#FF202020	textsize=11
txtsub	EditText	activity	230	222	80	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lbldescuentoap	Label	activity	171	260	58	22	text=Descuento	textcolor=#FF202020	textsize=11
txtdesc	EditText	activity	230	256	80	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblsubt	Label	activity	171	294	58	22	text=Neto	textcolor=#FF202020	textsize=11
txtsubdesc	EditText	activity	230	290	80	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblice	Label	activity	171	328	58	22	text=ICE	textcolor=#FF202020	textsize=11
txtice	EditText	activity	230	324	80	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lbliva	Label	activity	171	362	58	22	text=IVA	textcolor=#FF202020	textsize=11
txtiva	EditText	activity	230	358	80	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblsubtotalap	Label	activity	171	396	58	22	text=Total	textcolor=#FF202020	textsize=11
txtsubtotalap	EditText	activity	230	392	80	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
btneliminarap	Button	activity	0	436	160	44	text=Eliminar
btnagregarap	Button	activity	160	436	160	44	text=Agregar
