# Synchronisation menu (formenusincronizar): header, seller, receive and send buttons with their
# icons (images from code).
panelmenusincronizar	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupms	Panel	activity	0	-5	320	48	color=#FF1F4E79
lblbackms	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblsincronizar	Label	activity	110	5	100	28	text=Sincronizar	textcolor=#FFFFFFFF	textsize=17
lblvendedor	Label	activity	0	42	320	41	text=Vendedor	textcolor=#FF202020	textsize=15
btnsincentrante	Button	activity	94	164	192	56	text=Recibir datos
imgventrada	ImageView	activity	39	164	56	56
btnsincsaliente	Button	activity	94	284	192	56	text=Enviar datos
imgvsalida	ImageView	activity	39	284	56	56
