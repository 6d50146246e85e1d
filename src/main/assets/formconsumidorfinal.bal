# Final consumer / client data (formconsumidorfinal). The script sets only horizontal geometry;
# the five rows (caption, framed field, * for required) are stacked here, buttons at the bottom.
panelconsumidorfinal	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupns	Panel	activity	0	0	320	44	color=#FF1F4E79
lblbackns	Label	activity	0	10	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lbldirs	Label	activity	90	8	140	28	text=Consumidor final	textcolor=#FFFFFFFF	textsize=16
panel1ns	Panel	activity	3	52	314	206	color=#FFFFFFFF
lblruccli	Label	activity	6	67	70	22	text=Cédula	textcolor=#FF202020	textsize=13
paneltxtruc	Panel	activity	83	60	218	36	color=#FF8A99A8
txtruccli	EditText	activity	83	62	218	32	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblast1	Label	activity	301	67	16	22	text=*	textcolor=#FFC62828	textsize=14
lblnombrecli	Label	activity	6	107	70	22	text=Nombre	textcolor=#FF202020	textsize=13
paneltxtnombre	Panel	activity	83	100	218	36	color=#FF8A99A8
txtnombrecli	EditText	activity	83	102	218	32	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblast2	Label	activity	301	107	16	22	text=*	textcolor=#FFC62828	textsize=14
lbldireccions	Label	activity	6	147	70	22	text=Dirección	textcolor=#FF202020	textsize=13
paneltxtdireccions	Panel	activity	83	140	218	36	color=#FF8A99A8
txtdireccions	EditText	activity	83	142	218	32	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblast3	Label	activity	301	147	16	22	text=*	textcolor=#FFC62828	textsize=14
lblcorreos	Label	activity	6	187	70	22	text=Correo	textcolor=#FF202020	textsize=13
paneltxtcorreos	Panel	activity	83	180	218	36	color=#FF8A99A8
txtcorreos	EditText	activity	83	182	218	32	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblast4	Label	activity	301	187	16	22	text=*	textcolor=#FFC62828	textsize=14
lbltelefonos	Label	activity	6	227	70	22	text=Teléfono	textcolor=#FF202020	textsize=13
paneltxttelefono	Panel	activity	83	220	192	36	color=#FF8A99A8
txttelefonos	EditText	activity	83	222	192	32	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
btnnuevasucursal	Button	activity	0	436	160	44	text=Nueva sucursal
btnguardarsucursal	Button	activity	160	436	160	44	text=Guardar
