# Parameters (formparametros). The script sets only horizontal geometry; the 33 rows (caption,
# frame panel, field) are stacked here at a 32 dip pitch, then the buttons and lblid (filled by
# code). The form is 1236 dip tall, far taller than the 480 dip reference screen (the script was
# made for a scrolling panel).
panelparametros	Panel	activity	0	0	320	1236	color=#FFF4F6F8
panelsuppar	Panel	activity	0	0	320	44	color=#FF1F4E79
lblparametros	Label	activity	110	8	100	28	text=Parámetros	textcolor=#FFFFFFFF	textsize=17
panelintparam	Panel	activity	3	46	314	1062	color=#FFFFFFFF
lbldireccionip	Label	activity	9	56	130	22	text=Dirección IP	textcolor=#FF202020	textsize=12
paneldireccionip	Panel	activity	140	50	174	32	color=#FF8A99A8
txtdireccionip	EditText	activity	142	52	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lblpuerto	Label	activity	9	88	130	22	text=Puerto	textcolor=#FF202020	textsize=12
panelpuerto	Panel	activity	140	82	174	32	color=#FF8A99A8
txtpuerto	EditText	activity	142	84	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lblodbc	Label	activity	9	120	130	22	text=ODBC	textcolor=#FF202020	textsize=12
panelodbc	Panel	activity	140	114	174	32	color=#FF8A99A8
txtodbc	EditText	activity	142	116	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lblempresanro	Label	activity	9	152	130	22	text=Empresa	textcolor=#FF202020	textsize=12
panelempresa	Panel	activity	140	146	174	32	color=#FF8A99A8
txtempresanro	EditText	activity	142	148	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lblruc	Label	activity	9	184	130	22	text=RUC	textcolor=#FF202020	textsize=12
panelruc	Panel	activity	140	178	174	32	color=#FF8A99A8
txtruc	EditText	activity	142	180	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lblnomemp	Label	activity	9	216	130	22	text=Nombre empresa	textcolor=#FF202020	textsize=12
panelnomemp	Panel	activity	140	210	174	32	color=#FF8A99A8
txtnomemp	EditText	activity	142	212	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lbldiremp	Label	activity	9	248	130	22	text=Dirección empresa	textcolor=#FF202020	textsize=12
paneldiremp	Panel	activity	140	242	174	32	color=#FF8A99A8
txtdiremp	EditText	activity	142	244	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lbltelemp	Label	activity	9	280	130	22	text=Teléfono empresa	textcolor=#FF202020	textsize=12
paneltelemp	Panel	activity	140	274	174	32	color=#FF8A99A8
txttelemp	EditText	activity	142	276	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lblcorreosmtp	Label	activity	9	312	130	22	text=Correo SMTP	textcolor=#FF202020	textsize=12
panelccorreosmtp	Panel	activity	140	306	174	32	color=#FF8A99A8
txtcorreosmtp	EditText	activity	142	308	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lblclavesmtp	Label	activity	9	344	130	22	text=Clave SMTP	textcolor=#FF202020	textsize=12
panelclavesmtp	Panel	activity	140	338	174	32	color=#FF8A99A8
txtclavesmtp	EditText	activity	142	340	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12	password=true
lblservsmtp	Label	activity	9	376	130	22	text=Servidor SMTP	textcolor=#FF202020	textsize=12
panelservsmtp	Panel	activity	140	370	174	32	color=#FF8A99A8
txtservsmtp	EditText	activity	142	372	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lblpuertosmtp	Label	activity	9	408	130	22	text=Puerto SMTP	textcolor=#FF202020	textsize=12
panelpuertosmtp	Panel	activity	140	402	174	32	color=#FF8A99A8
txtpuertosmtp	EditText	activity	142	404	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lblsslsmtp	Label	activity	9	440	130	22	text=SSL SMTP	textcolor=#FF202020	textsize=12
panelsslsmtp	Panel	activity	140	434	174	32	color=#FF8A99A8
spnssl	Spinner	activity	142	436	170	28	color=#FFFFFFFF
lblporcentajeiva	Label	activity	9	472	130	22	text=Porcentaje IVA	textcolor=#FF202020	textsize=12
paneliva	Panel	activity	140	466	174	32	color=#FF8A99A8
txtporcentajeiva	EditText	activity	142	468	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lblconsumidorfinal	Label	activity	9	504	130	22	text=Consumidor final	textcolor=#FF202020	textsize=12
panelconsumidorfinal	Panel	activity	140	498	174	32	color=#FF8A99A8
txtconsumidorfinal	EditText	activity	142	500	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lblvendedor	Label	activity	9	536	130	22	text=Vendedor	textcolor=#FF202020	textsize=12
panelvendedor	Panel	activity	140	530	174	32	color=#FF8A99A8
txtvendedor	EditText	activity	142	532	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lblclave	Label	activity	9	568	130	22	text=Clave	textcolor=#FF202020	textsize=12
panelclave	Panel	activity	140	562	174	32	color=#FF8A99A8
txtclave	EditText	activity	142	564	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12	password=true
lblsupervisor	Label	activity	9	600	130	22	text=Supervisor	textcolor=#FF202020	textsize=12
panelsupervisor	Panel	activity	140	594	174	32	color=#FF8A99A8
txtsupervisor	EditText	activity	142	596	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lblserie	Label	activity	9	632	130	22	text=Serie	textcolor=#FF202020	textsize=12
panelserie	Panel	activity	140	626	174	32	color=#FF8A99A8
txtserie	EditText	activity	142	628	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lblnropedido	Label	activity	9	664	130	22	text=Nro. de pedido	textcolor=#FF202020	textsize=12
panelnpedido	Panel	activity	140	658	174	32	color=#FF8A99A8
txtnropedido	EditText	activity	142	660	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lblnrocancelacion	Label	activity	9	696	130	22	text=Nro. cancelación	textcolor=#FF202020	textsize=12
panelncancelacion	Panel	activity	140	690	174	32	color=#FF8A99A8
txtnrocancelacion	EditText	activity	142	692	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lblnrodev	Label	activity	9	728	130	22	text=Nro. devolución	textcolor=#FF202020	textsize=12
panelnrodev	Panel	activity	140	722	174	32	color=#FF8A99A8
txtnrodev	EditText	activity	142	724	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lblnrocliente	Label	activity	9	760	130	22	text=Nro. de cliente	textcolor=#FF202020	textsize=12
panelnrocli	Panel	activity	140	754	174	32	color=#FF8A99A8
txtnrocliente	EditText	activity	142	756	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lblproceso	Label	activity	9	792	130	22	text=Proceso	textcolor=#FF202020	textsize=12
panelproceso	Panel	activity	140	786	174	32	color=#FF8A99A8
spnproceso	Spinner	activity	142	788	170	28	color=#FFFFFFFF
lblstock	Label	activity	9	824	130	22	text=Stock	textcolor=#FF202020	textsize=12
panelstock	Panel	activity	140	818	174	32	color=#FF8A99A8
spnstock	Spinner	activity	142	820	170	28	color=#FFFFFFFF
lblimg	Label	activity	9	856	130	22	text=Imágenes	textcolor=#FF202020	textsize=12
panelimg	Panel	activity	140	850	174	32	color=#FF8A99A8
spnimg	Spinner	activity	142	852	170	28	color=#FFFFFFFF
lblcontrolcartera	Label	activity	9	888	130	22	text=Control de cartera	textcolor=#FF202020	textsize=12
panelcontrolcartera	Panel	activity	140	882	174	32	color=#FF8A99A8
spncontrolcartera	Spinner	activity	142	884	170	28	color=#FFFFFFFF
lblvercupo	Label	activity	9	920	130	22	text=Ver cupo	textcolor=#FF202020	textsize=12
panelvercupo	Panel	activity	140	914	174	32	color=#FF8A99A8
spnvercupo	Spinner	activity	142	916	170	28	color=#FFFFFFFF
lblactivarrutas	Label	activity	9	952	130	22	text=Activar rutas	textcolor=#FF202020	textsize=12
panelactivarrutas	Panel	activity	140	946	174	32	color=#FF8A99A8
spnactivarrutas	Spinner	activity	142	948	170	28	color=#FFFFFFFF
lblobtlocal	Label	activity	9	984	130	22	text=Obtener ubicación	textcolor=#FF202020	textsize=12
panelobtlocal	Panel	activity	140	978	174	32	color=#FF8A99A8
spnobtlocal	Spinner	activity	142	980	170	28	color=#FFFFFFFF
lblnrodias	Label	activity	9	1016	130	22	text=Nro. de días	textcolor=#FF202020	textsize=12
panelnrodias	Panel	activity	140	1010	174	32	color=#FF8A99A8
txtnrodias	EditText	activity	142	1012	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lblformapago	Label	activity	9	1048	130	22	text=Forma de pago	textcolor=#FF202020	textsize=12
panelformapago	Panel	activity	140	1042	174	32	color=#FF8A99A8
txtformapago	EditText	activity	142	1044	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
lblvalorconsum	Label	activity	9	1080	130	22	text=Valor consumidor	textcolor=#FF202020	textsize=12
panelvalconsum	Panel	activity	140	1074	174	32	color=#FF8A99A8
txtvalconsum	EditText	activity	142	1076	170	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
btnsincronizarall	Button	activity	3	1114	314	44	text=Sincronizar todo
btnguardarparametros	Button	activity	0	1162	160	44	text=Guardar
btnsalirparametros	Button	activity	160	1162	160	44	text=Salir
lblid	Label	activity	2	1210	317	22	textcolor=#FF202020	textsize=12
