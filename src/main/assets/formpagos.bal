# Payment entry (formpagos): header; a band (panelintpagos) behind three rows: payment method and
# cheque date, document number and amount, authorisation with the retention-data and add buttons
# (rows placed by the script in screen coordinates); new payment and save at the bottom. Each frame
# panel comes before the field it frames.
panelpagos	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupcancel	Panel	activity	0	-2	320	43	color=#FF1F4E79
lblbackcancel	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblcancel	Label	activity	125	5	70	28	text=Pagos	textcolor=#FFFFFFFF	textsize=17
btnminicio	Button	activity	278	0	42	42	text=Inicio	textsize=10
panelintpagos	Panel	activity	1	42	318	104	color=#FFFFFFFF
spnformapago	Spinner	activity	6	43	144	36	color=#FFFFFFFF
lblfechach	Label	activity	166	48	50	24	text=Fecha	textcolor=#FF202020	textsize=12
panelfcheq	Panel	activity	219	48	96	30	color=#FF8A99A8
txtfcheque	EditText	activity	213	48	102	28	color=#FFFFFFFF	textcolor=#FF202020	textsize=12
btnfecha	Button	activity	216	46	102	34	text=Calendario	textsize=11
lblnrodoc	Label	activity	3	82	36	34	text=Nro.	textcolor=#FF202020	textsize=12
panelnrodoc	Panel	activity	38	82	150	30	color=#FF8A99A8
txtnrodoc	EditText	activity	36	79	154	32	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblvalor	Label	activity	190	86	40	24	text=Valor	textcolor=#FF202020	textsize=12
panelval	Panel	activity	235	82	80	30	color=#FF8A99A8
txtvalor	EditText	activity	234	79	83	32	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
lblaut	Label	activity	3	123	36	24	text=Aut.	textcolor=#FF202020	textsize=12
panelaut	Panel	activity	38	115	192	28	color=#FF8A99A8
txtaut	EditText	activity	36	113	195	32	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
btndatosret	Button	activity	231	123	42	32	text=Datos	textsize=10
btnanadir	Button	activity	274	123	44	32	text=Añadir	textsize=10
btnnuevop	Button	activity	0	436	160	44	text=Nuevo pago
btnguardar	Button	activity	160	436	160	44	text=Guardar
