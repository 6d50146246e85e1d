# Receive data (formsinentrada): header; panelchk holds the four check boxes (the script places
# them in panelchk's coordinates); status line (filled by code) and the receive button at the bottom.
panelsinentrada	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupms	Panel	activity	0	-2	320	43	color=#FF1F4E79
lblbackms	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblsincronizar	Label	activity	105	5	110	28	text=Recibir datos	textcolor=#FFFFFFFF	textsize=17
panelchk	Panel	activity	0	142	320	197	color=#FFFFFFFF
chkboxart	CheckBox	panelchk	90	12	140	43	text=Artículos	textcolor=#FF202020	textsize=14
chkboxstock	CheckBox	panelchk	90	55	140	43	text=Stock	textcolor=#FF202020	textsize=14
chkboxcli	CheckBox	panelchk	90	98	140	43	text=Clientes	textcolor=#FF202020	textsize=14
chkboximg	CheckBox	panelchk	90	142	140	43	text=Imágenes	textcolor=#FF202020	textsize=14
lblestado	Label	activity	8	370	304	28	textcolor=#FF202020	textsize=14
btnsinentrada	Button	activity	0	432	320	48	text=Recibir
