# Edit a client's branch (sucursal); loaded into scrollgeneral's svgeneral panel. The script sets only Width/Left: all tops and heights come from here.
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
panelnuevasucursalcli	Panel	activity	0	0	320	652	color=#FFF4F6F8
panelsupns	Panel	activity	0	0	320	50	color=#FF1F4E79
lblbackns	Label	activity	0	10	28	30	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lbldirs	Label	activity	60	10	200	30	text=Sucursal	textcolor=#FFFFFFFF	textsize=18
panel1ns	Panel	activity	3	56	314	440	color=#FFE3E9EF
lblclientes	Label	activity	10	72	76	24	text=Cliente	textcolor=#FF202020	textsize=14
paneltxtclientes	Panel	activity	96	62	204	44	color=#FF8A99A8
txtclientes	EditText	activity	96	64	204	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblnros	Label	activity	10	120	76	24	text=Número	textcolor=#FF202020	textsize=14
paneltxtnros	Panel	activity	96	110	204	44	color=#FF8A99A8
txtnros	EditText	activity	96	112	204	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblsucursals	Label	activity	10	168	76	24	text=Sucursal	textcolor=#FF202020	textsize=14
paneltxtsucursals	Panel	activity	96	158	204	44	color=#FF8A99A8
txtsucursals	EditText	activity	96	160	204	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblsucob	Label	activity	310	166	16	28	text=*	textcolor=#FFB00020	textsize=18
lbldireccions	Label	activity	10	216	76	24	text=Dirección	textcolor=#FF202020	textsize=14
paneltxtdireccions	Panel	activity	96	206	204	44	color=#FF8A99A8
txtdireccions	EditText	activity	96	208	204	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lbldirob	Label	activity	310	214	16	28	text=*	textcolor=#FFB00020	textsize=18
lbltelefonos	Label	activity	10	264	76	24	text=Teléfono	textcolor=#FF202020	textsize=14
paneltxttelefono	Panel	activity	96	254	204	44	color=#FF8A99A8
txttelefonos	EditText	activity	96	256	204	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblcorreos	Label	activity	10	312	76	24	text=Correo	textcolor=#FF202020	textsize=14
paneltxtcorreos	Panel	activity	96	302	204	44	color=#FF8A99A8
txtcorreos	EditText	activity	96	304	204	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblvendedorcli	Label	activity	10	360	76	24	text=Vendedor	textcolor=#FF202020	textsize=14
paneltxtvendedor	Panel	activity	96	350	204	44	color=#FF8A99A8
txtvendedorcli	EditText	activity	96	352	204	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblruta	Label	activity	10	408	76	24	text=Ruta	textcolor=#FF202020	textsize=14
panelspnruta	Panel	activity	96	398	204	44	color=#FF8A99A8
txtruta	EditText	activity	96	400	204	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblsec	Label	activity	10	456	76	24	text=Secuencia	textcolor=#FF202020	textsize=14
panelsec	Panel	activity	96	446	204	44	color=#FF8A99A8
txtsecuencia	EditText	activity	96	448	204	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lbllatitud	Label	activity	6	498	154	44	text=Latitud	textcolor=#FF202020	textsize=14
lbllongitud	Label	activity	160	498	154	44	text=Longitud	textcolor=#FF202020	textsize=14
btnprimeros	Button	activity	28	548	72	44	text=Primera	textsize=10
btnpreviewsucursal	Button	activity	92	548	72	44	text=Anterior	textsize=10
btnnextsucursal	Button	activity	156	548	72	44	text=Próxima	textsize=10
btnultimos	Button	activity	220	548	72	44	text=Última	textsize=10
btnnuevasucursal	Button	activity	0	600	160	48	text=Nuevo	textsize=14
btnguardarsucursal	Button	activity	160	600	160	48	text=Guardar	textsize=14
