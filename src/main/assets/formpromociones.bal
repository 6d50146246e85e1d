# Promotions (formpromociones). The script sets only horizontal geometry (and the header height);
# the rows are stacked here: promotion choice, promotion and detail (filled by code), quantity,
# values of the promotion, total; buttons at the bottom of the 480 dip screen.
panelpromociones	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsup	Panel	activity	0	0	320	43	color=#FF1F4E79
lblback	Label	activity	0	10	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblpromociones	Label	activity	100	8	120	28	text=Promociones	textcolor=#FFFFFFFF	textsize=17
lblseleccione	Label	activity	3	56	80	22	text=Promoción	textcolor=#FFFFFFFF	textsize=13
spnpromocion	Spinner	activity	80	50	240	34	color=#FFFFFFFF
lblenc1	Label	activity	0	92	320	24	text=Promoción	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblpro	Label	activity	0	116	320	28	textcolor=#FF202020	textsize=13
lblenc2	Label	activity	0	148	320	24	text=Detalle	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lbldetpro	Label	activity	0	172	320	48	textcolor=#FF202020	textsize=13
lblcantidad	Label	activity	3	232	70	22	text=Cantidad	textcolor=#FF202020	textsize=13
txtcantidadap	EditText	activity	86	226	128	34	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
btnmenos	Button	activity	214	226	44	34	text=Menos	textsize=10
btnmas	Button	activity	256	226	44	34	text=Más	textsize=10
lblpromo	Label	activity	0	268	320	28	text=Valor de la promoción	textcolor=#FF202020	textsize=13
lblvalpromos	Label	activity	256	268	64	28	textcolor=#FF202020	textsize=13
lbldetallespromo	Label	activity	0	300	320	28	text=Detalle de la promoción	textcolor=#FF202020	textsize=13
lblvaldetpromos	Label	activity	256	300	64	28	textcolor=#FF202020	textsize=13
lbltotal	Label	activity	160	340	60	22	text=Total	textcolor=#FF202020	textsize=14
txttotal	EditText	activity	220	336	100	34	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
btneliminar	Button	activity	0	436	160	44	text=Eliminar
btnaceptar	Button	activity	160	436	160	44	text=Aceptar
