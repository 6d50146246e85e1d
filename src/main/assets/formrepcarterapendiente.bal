# Report: pending portfolio by client; the code adds the list below the column headers.
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
panelrepcartera	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupcancel	Panel	activity	0	0	320	43	color=#FF1F4E79
lblbackcancel	Label	activity	0	4	28	30	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblrepcartera	Label	activity	50	4	220	30	text=Cartera pendiente	textcolor=#FFFFFFFF	textsize=18
spnvendedores	Spinner	activity	0	41	224	44
spnrutas	Spinner	activity	224	41	96	44
lblbuscar	Label	activity	0	85	60	44	text=Cliente	textcolor=#FF202020	textsize=14
txtbuscarcliente	EditText	activity	60	85	180	44	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
btnbuscar	Button	activity	240	85	80	44	text=Buscar	textsize=14
lblenc1	Label	activity	0	131	109	26	text=Cliente	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=13
lblenc2	Label	activity	90	131	198	26	text=Nombre	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=13
lblenc3	Label	activity	243	131	77	26	text=Saldo	color=#FF2E6DA4	textcolor=#FFFFFFFF	textsize=13
lblsel	Label	activity	0	41	60	20	text=Vendedor	textcolor=#FF202020	textsize=12	visible=false
