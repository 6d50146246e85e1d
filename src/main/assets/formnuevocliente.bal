# New client; loaded into scrollgeneral's svgeneral panel. The script sets only Width/Left: all tops and heights come from here. btnguardarcli must start as "Guardar".
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
panelnuevocliente	Panel	activity	0	0	320	744	color=#FFF4F6F8
panelsupnc	Panel	activity	0	0	320	50	color=#FF1F4E79
lblbacnc	Label	activity	0	10	28	30	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblnuevocliente	Label	activity	60	10	200	30	text=Nuevo cliente	textcolor=#FFFFFFFF	textsize=18
panel1nc	Panel	activity	2	56	317	620	color=#FFE3E9EF
lblcodigocli	Label	activity	6	72	66	24	text=Código	textcolor=#FF202020	textsize=13
paneltxtcodigo	Panel	activity	90	62	153	44	color=#FF8A99A8
txtcodigocli	EditText	activity	90	64	153	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
btnbuscarcli	Button	activity	243	62	64	44	text=Buscar	textsize=10
lblruccli	Label	activity	6	120	66	24	text=RUC / CI	textcolor=#FF202020	textsize=13
paneltxtruc	Panel	activity	90	110	153	44	color=#FF8A99A8
txtruccli	EditText	activity	90	112	153	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblrucob	Label	activity	243	118	14	28	text=*	textcolor=#FFB00020	textsize=18
lblnombrecli	Label	activity	6	168	66	24	text=Nombres	textcolor=#FF202020	textsize=13
paneltxtnombre	Panel	activity	90	158	217	44	color=#FF8A99A8
txtnombrecli	EditText	activity	90	160	217	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblnomob	Label	activity	307	166	13	28	text=*	textcolor=#FFB00020	textsize=18
lblapellidos	Label	activity	6	216	66	24	text=Apellidos	textcolor=#FF202020	textsize=13
panelapellidos	Panel	activity	90	206	217	44	color=#FF8A99A8
txtapellidos	EditText	activity	90	208	217	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblfechanacim	Label	activity	6	256	66	40	text=Fecha nacim.	textcolor=#FF202020	textsize=13
paneltxtfechanacim	Panel	activity	90	254	121	44	color=#FF8A99A8
txtfechanacim	EditText	activity	90	256	121	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
btncal	Button	activity	203	254	48	44	text=Día	textsize=11
lblfnacimob	Label	activity	249	262	16	28	text=*	textcolor=#FFB00020	textsize=18
lbltipo	Label	activity	6	312	66	24	text=Tipo	textcolor=#FF202020	textsize=13
paneltxttipo	Panel	activity	90	302	185	44	color=#FF8A99A8
spntipo	Spinner	activity	90	304	185	40	color=#FFFFFFFF
lblgrupocli	Label	activity	6	360	66	24	text=Grupo	textcolor=#FF202020	textsize=13
panelspngrupo	Panel	activity	90	350	185	44	color=#FF8A99A8
spngrupocli	Spinner	activity	90	352	185	40	color=#FFFFFFFF
lbllistaprecioscli	Label	activity	6	400	66	40	text=Lista de precios	textcolor=#FF202020	textsize=13
panelspnlista	Panel	activity	90	398	185	44	color=#FF8A99A8
spnlistaprecios	Spinner	activity	90	400	185	40	color=#FFFFFFFF
lbltituloref	Label	activity	6	450	307	26	text=Referencias personales	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=15
lblrefnom1	Label	activity	6	492	66	24	text=Nombre 1	textcolor=#FF202020	textsize=13
panelrefnom1	Panel	activity	90	482	217	44	color=#FF8A99A8
txtrefnom1	EditText	activity	90	484	217	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblrefnom1ob	Label	activity	310	490	10	28	text=*	textcolor=#FFB00020	textsize=18
lblreftelf1	Label	activity	6	540	66	24	text=Teléfono 1	textcolor=#FF202020	textsize=13
panelreftelf1	Panel	activity	90	530	185	44	color=#FF8A99A8
txtreftelf1	EditText	activity	90	532	185	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblreftelf1ob	Label	activity	275	538	13	28	text=*	textcolor=#FFB00020	textsize=18
lblrefnom2	Label	activity	6	588	66	24	text=Nombre 2	textcolor=#FF202020	textsize=13
panelrefnom2	Panel	activity	90	578	217	44	color=#FF8A99A8
txtrefnom2	EditText	activity	90	580	217	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblrefnom2ob	Label	activity	310	586	10	28	text=*	textcolor=#FFB00020	textsize=18
lblreftelf2	Label	activity	6	636	66	24	text=Teléfono 2	textcolor=#FF202020	textsize=13
panelreftelf2	Panel	activity	90	626	185	44	color=#FF8A99A8
txtreftelf2	EditText	activity	90	628	185	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
lblreftelf2ob	Label	activity	275	634	13	28	text=*	textcolor=#FFB00020	textsize=18
btnagregarsucursalcli	Button	activity	0	684	108	56	text=Agregar sucursal	textsize=13
btnnuevocli	Button	activity	108	684	104	56	text=Nuevo	textsize=14
btnguardarcli	Button	activity	212	684	108	56	text=Guardar	textsize=14
