# Start a sale: search bar over the client list the code adds at 17.5%y.
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
paneliniciarventa	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupiv	Panel	activity	0	0	320	43	color=#FF1F4E79
lbliniciarventa	Label	activity	60	4	200	30	text=Iniciar venta	textcolor=#FFFFFFFF	textsize=18
btnminicio	Button	activity	278	0	42	42	text=Inicio	textsize=10
panel2	Panel	activity	0	37	320	62	color=#FFE3E9EF
panel1	Panel	activity	2	42	317	41	color=#FF8A99A8
spnclientes	Spinner	activity	5	43	100	40	color=#FFFFFFFF
txtclientes	EditText	activity	108	43	208	40	color=#FFFFFFFF	textcolor=#FF202020	textsize=16
btnnuevoclienteiv	Button	activity	0	440	160	40	text=Nuevo cliente	textsize=14
btnmostraruta	Button	activity	160	440	160	40	text=Mostrar ruta	textsize=14
