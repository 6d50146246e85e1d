# Error screen (formerror): message, date and time (filled by code), the error text and Aceptar,
# in a column from 35% of the height.
panel1	Panel	activity	0	0	320	480	color=#FFF4F6F8
label1	Label	activity	75	152	170	32	text=Ocurrió un error	textcolor=#FFC62828	textsize=18
lblfechahora	Label	activity	16	184	288	24	textcolor=#FF202020	textsize=13
txttrans	EditText	activity	20	208	280	120	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
btnaceptar	Button	activity	90	328	140	44	text=Aceptar
