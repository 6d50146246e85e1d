# Order options menu (the code sets the title and button texts on resume).
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
panelopcpedidos	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupopcpedidos	Panel	activity	0	0	320	43	color=#FF1F4E79
lblbackopcpedidos	Label	activity	0	4	28	30	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblopcpedidos	Label	activity	50	4	220	30	text=Opciones Pedidos	textcolor=#FFFFFFFF	textsize=18
btnnuevopedido	Button	activity	0	132	320	82	text=Nuevo Pedido	color=#261F4E79	textcolor=#FF202020	textsize=16
imgvnp	ImageView	activity	19	154	38	38
btnhistorialpedidos	Button	activity	0	214	160	120	text=Pedidos\nPendientes	color=#401F4E79	textcolor=#FF202020	textsize=15
imgvpp	ImageView	activity	56	231	48	38
btnpedidosenviados	Button	activity	160	214	160	120	text=Pedidos\nEnviados	color=#261F4E79	textcolor=#FF202020	textsize=15
imgvpe	ImageView	activity	216	231	48	38
btnenviarpedidos	Button	activity	0	334	320	82	text=Enviar Pedidos	color=#401F4E79	textcolor=#FF202020	textsize=16
imgvep	ImageView	activity	19	355	38	38
