# Send data (formsincsalida): header; panelchk holds the four choices, each a check box and the
# number of records to send (filled by code) right of it - the script places them in panelchk's
# coordinates; status line (filled by code) and the send button at the bottom.
panelsincsalida	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupms	Panel	activity	0	-2	320	43	color=#FF1F4E79
lblbackms	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblsincronizar	Label	activity	110	5	100	28	text=Enviar datos	textcolor=#FFFFFFFF	textsize=17
panelchk	Panel	activity	0	142	320	197	color=#FFFFFFFF
chkboxcli	CheckBox	panelchk	66	12	140	43	text=Clientes	textcolor=#FF202020	textsize=14
lblnrocli	Label	panelchk	206	12	60	43	textcolor=#FF202020	textsize=14
chkboxdev	CheckBox	panelchk	66	55	140	43	text=Devoluciones	textcolor=#FF202020	textsize=14
lblnrodev	Label	panelchk	206	55	60	43	textcolor=#FF202020	textsize=14
chkboxcan	CheckBox	panelchk	66	98	140	43	text=Cancelaciones	textcolor=#FF202020	textsize=14
lblnrocan	Label	panelchk	206	98	60	43	textcolor=#FF202020	textsize=14
chkboxped	CheckBox	panelchk	66	142	140	43	text=Pedidos	textcolor=#FF202020	textsize=14
lblnroped	Label	panelchk	206	142	60	43	textcolor=#FF202020	textsize=14
lblestado	Label	activity	8	370	304	28	textcolor=#FF202020	textsize=14
btnsincsalida	Button	activity	0	432	320	48	text=Enviar
