# Payment (abono) on a pending invoice; loaded into scrollgeneral's svgeneral panel. The script sets only Width/Left: all tops and heights come from here.
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
panelagregaracancel	Panel	activity	0	0	320	472	color=#FFF4F6F8
panelsupcancel	Panel	activity	0	0	320	50	color=#FF1F4E79
lblbackcancel	Label	activity	0	10	28	30	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblcancel	Label	activity	60	10	200	30	text=Cancelación	textcolor=#FFFFFFFF	textsize=18
btnminicio	Button	activity	264	3	56	44	text=Inicio	textsize=11
panelcontdetfac	Panel	activity	2	52	316	346	color=#FFE3E9EF
lbldetdoc	Label	activity	32	56	256	26	text=Documento	textcolor=#FF202020	textsize=16
lblfechas	Label	activity	11	92	86	24	text=Fecha	textcolor=#FF202020	textsize=14
txtfechas	Label	activity	99	88	198	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=15
lblnro	Label	activity	11	126	86	24	text=Número	textcolor=#FF202020	textsize=14
txtnro	Label	activity	99	122	198	30	color=#FFFFFFFF	textcolor=#FF202020	textsize=15
lbliva	Label	activity	70	158	60	22	text=IVA	textcolor=#FF202020	textsize=13
lbltotal	Label	activity	130	158	60	22	text=Total	textcolor=#FF202020	textsize=13
lblabonos	Label	activity	190	158	60	22	text=Abonos	textcolor=#FF202020	textsize=13
lblsaldo	Label	activity	250	158	60	22	text=Saldo	textcolor=#FF202020	textsize=13
txtiva	Label	activity	70	180	59	26	color=#FFFFFFFF	textcolor=#FF202020	textsize=14
txttotal	Label	activity	130	180	59	26	color=#FFFFFFFF	textcolor=#FF202020	textsize=14
txtabonos	Label	activity	190	180	59	26	color=#FFFFFFFF	textcolor=#FF202020	textsize=14
txtsaldo	Label	activity	250	180	59	26	color=#FFFFFFFF	textcolor=#FF202020	textsize=14
lbldescuento	Label	activity	11	220	86	24	text=Descuento	textcolor=#FF202020	textsize=14
txtdescuento	Label	activity	99	214	64	32	color=#FFFFFFFF	textcolor=#FF202020	textsize=15
chkdescuento	CheckBox	activity	164	208	120	44	text=Pronto pago	textcolor=#FF202020	textsize=13
lblabono	Label	activity	11	264	86	24	text=Abono	textcolor=#FF202020	textsize=14
panelab	Panel	activity	99	254	128	44	color=#FF8A99A8
txtabono	EditText	activity	99	256	128	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblretrenta	Label	activity	11	312	86	24	text=Ret. renta	textcolor=#FF202020	textsize=14
panelretrenta	Panel	activity	99	302	198	44	color=#FF8A99A8
txtretrenta	EditText	activity	99	304	198	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblretiva	Label	activity	11	360	86	24	text=Ret. IVA	textcolor=#FF202020	textsize=14
panelretiva	Panel	activity	99	350	198	44	color=#FF8A99A8
txtretiva	EditText	activity	99	352	198	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblenc1	Label	activity	0	400	320	26	text=Abonos registrados	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=14
btneliminar	Button	activity	0	428	160	44	text=Eliminar	textsize=14
btnaceptar	Button	activity	160	428	160	44	text=Aceptar	textsize=14
