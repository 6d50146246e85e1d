# Login screen (main). name	type	parent	left	top	width	height	[key=value...]; sizes in dip.
panelinicio	Panel	activity	0	0	320	480	color=#FFF4F6F8
panellogo	Panel	activity	0	0	320	240	color=#FF1F4E79
lblversion	Label	activity	0	0	120	24	textcolor=#FFFFFFFF	textsize=12
imgvlogo	ImageView	activity	0	0	160	160
lblruta	Label	activity	0	0	100	40	text=Ruta	textcolor=#FF202020	textsize=16
panelruta	Panel	activity	0	0	204	44	color=#FF8A99A8
spnruta	Spinner	activity	0	0	200	40	color=#FFFFFFFF
lblvendedori	Label	activity	0	0	100	40	text=Vendedor	textcolor=#FF202020	textsize=16
panelvend	Panel	activity	0	0	204	44	color=#FF8A99A8
txtvendedori	EditText	activity	0	0	200	40	color=#FFFFFFFF	textcolor=#FF202020
lblclavei	Label	activity	0	0	100	40	text=Clave	textcolor=#FF202020	textsize=16
panelclav	Panel	activity	0	0	204	44	color=#FF8A99A8
txtclavei	EditText	activity	0	0	200	40	color=#FFFFFFFF	textcolor=#FF202020	password=true
btncerrar	Button	activity	0	0	200	48	text=Cerrar
btninicio	Button	activity	0	0	200	48	text=Ingresar
btnadministrar	Button	activity	0	0	200	48	text=Administrar
