# New branch (sucursal) of a client; loaded into scrollgeneral's svgeneral panel. The script sets only Width/Left: all tops and heights come from here.
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
panelnuevasucursalcli	Panel	activity	0	0	320	1084	color=#FFF4F6F8
panelsupns	Panel	activity	0	0	320	50	color=#FF1F4E79
lblbackns	Label	activity	0	10	28	30	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lbldirs	Label	activity	60	10	200	30	text=Nueva sucursal	textcolor=#FFFFFFFF	textsize=18
panel1ns	Panel	activity	2	56	317	872	color=#FFE3E9EF
lblclientes	Label	activity	3	72	80	24	text=Cliente	textcolor=#FF202020	textsize=14
paneltxtclientes	Panel	activity	96	62	128	44	color=#FF8A99A8
txtclientes	EditText	activity	96	64	128	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblnros	Label	activity	226	72	27	24	text=Nro	textcolor=#FF202020	textsize=13
paneltxtnros	Panel	activity	257	62	52	44	color=#FF8A99A8
txtnros	EditText	activity	257	64	52	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblnroob	Label	activity	310	70	10	28	text=*	textcolor=#FFB00020	textsize=18
lblsucursals	Label	activity	3	120	80	24	text=Sucursal	textcolor=#FF202020	textsize=14
paneltxtsucursals	Panel	activity	96	110	200	44	color=#FF8A99A8
txtsucursals	EditText	activity	96	112	200	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblsucob	Label	activity	310	118	10	28	text=*	textcolor=#FFB00020	textsize=18
lblprovincia	Label	activity	3	168	80	24	text=Provincia	textcolor=#FF202020	textsize=14
panelprovincia	Panel	activity	96	158	200	44	color=#FF8A99A8
spnprovincia	Spinner	activity	96	160	200	40	color=#FFFFFFFF
lblcanton	Label	activity	3	216	80	24	text=Cantón	textcolor=#FF202020	textsize=14
panelcanton	Panel	activity	96	206	200	44	color=#FF8A99A8
spncanton	Spinner	activity	96	208	200	40	color=#FFFFFFFF
lblciudad	Label	activity	3	264	80	24	text=Ciudad	textcolor=#FF202020	textsize=14
panelciudad	Panel	activity	96	254	200	44	color=#FF8A99A8
spnciudad	Spinner	activity	96	256	200	40	color=#FFFFFFFF
lblparroquia	Label	activity	3	312	80	24	text=Parroquia	textcolor=#FF202020	textsize=14
panelparroquia	Panel	activity	96	302	200	44	color=#FF8A99A8
spnparroquia	Spinner	activity	96	304	200	40	color=#FFFFFFFF
lblcalleprinc	Label	activity	3	352	80	40	text=Calle principal	textcolor=#FF202020	textsize=13
panelcalleprinc	Panel	activity	96	350	200	44	color=#FF8A99A8
txtcalleprinc	EditText	activity	96	352	200	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblcalleprincob	Label	activity	310	358	10	28	text=*	textcolor=#FFB00020	textsize=18
lblnrocasa	Label	activity	3	408	80	24	text=Nro. casa	textcolor=#FF202020	textsize=14
panelnrocasa	Panel	activity	96	398	200	44	color=#FF8A99A8
txtnrocasa	EditText	activity	96	400	200	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblnrocasaob	Label	activity	265	406	10	28	text=*	textcolor=#FFB00020	textsize=18
lblcallesec	Label	activity	3	448	80	40	text=Calle secundaria	textcolor=#FF202020	textsize=13
panelcallesec	Panel	activity	96	446	200	44	color=#FF8A99A8
txtcallesec	EditText	activity	96	448	200	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblcallesecob	Label	activity	310	454	10	28	text=*	textcolor=#FFB00020	textsize=18
lblnombrelocal	Label	activity	3	496	80	40	text=Nombre local	textcolor=#FF202020	textsize=13
panelnombrelocal	Panel	activity	96	494	200	44	color=#FF8A99A8
txtnombrelocal	EditText	activity	96	496	200	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblcelular	Label	activity	3	552	80	24	text=Celular	textcolor=#FF202020	textsize=14
panelcelular	Panel	activity	96	542	200	44	color=#FF8A99A8
txtcelular	EditText	activity	96	544	200	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lbltelefonos	Label	activity	3	600	80	24	text=Teléfono	textcolor=#FF202020	textsize=14
paneltxttelefono	Panel	activity	96	590	200	44	color=#FF8A99A8
txttelefonos	EditText	activity	96	592	200	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblcorreos	Label	activity	3	648	80	24	text=Correo	textcolor=#FF202020	textsize=14
paneltxtcorreos	Panel	activity	96	638	200	44	color=#FF8A99A8
txtcorreos	EditText	activity	96	640	200	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblzona	Label	activity	3	696	80	24	text=Zona	textcolor=#FF202020	textsize=14
panelzona	Panel	activity	96	686	200	44	color=#FF8A99A8
spnzona	Spinner	activity	96	688	200	40	color=#FFFFFFFF
lblsubzona	Label	activity	3	744	80	24	text=Subzona	textcolor=#FF202020	textsize=14
panelsubzona	Panel	activity	96	734	200	44	color=#FF8A99A8
spnsubzona	Spinner	activity	96	736	200	40	color=#FFFFFFFF
lblruta	Label	activity	3	792	80	24	text=Ruta	textcolor=#FF202020	textsize=14
panelspnruta	Panel	activity	96	782	200	44	color=#FF8A99A8
txtruta	EditText	activity	96	784	200	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblvendedorcli	Label	activity	3	840	80	24	text=Vendedor	textcolor=#FF202020	textsize=14
paneltxtvendedor	Panel	activity	96	830	200	44	color=#FF8A99A8
txtvendedorcli	EditText	activity	96	832	200	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblsec	Label	activity	3	888	80	24	text=Secuencia	textcolor=#FF202020	textsize=14
panelsec	Panel	activity	96	878	200	44	color=#FF8A99A8
txtsecuencia	EditText	activity	96	880	200	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lbllatitud	Label	activity	6	930	154	44	text=Latitud	textcolor=#FF202020	textsize=14
lbllongitud	Label	activity	160	930	154	44	text=Longitud	textcolor=#FF202020	textsize=14
btnprimeros	Button	activity	28	980	72	44	text=Primera	textsize=10
btnpreviewsucursal	Button	activity	92	980	72	44	text=Anterior	textsize=10
btnnextsucursal	Button	activity	156	980	72	44	text=Próxima	textsize=10
btnultimos	Button	activity	220	980	72	44	text=Última	textsize=10
btnnuevasucursal	Button	activity	0	1032	160	48	text=Nuevo	textsize=14
btnguardarsucursal	Button	activity	160	1032	160	48	text=Guardar	textsize=14
