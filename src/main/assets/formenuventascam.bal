# Sales menu, simple variant (formenuventascam): header, client, five stacked buttons with their
# icons (images from code); lblsaldopendiente (filled by code) on the payments button.
panelmenuventas	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupmv	Panel	activity	0	-5	320	48	color=#FF1F4E79
lblbackmv	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblmenuventas	Label	activity	85	5	150	28	text=Menú de ventas	textcolor=#FFFFFFFF	textsize=16
lblclientemv	Label	activity	3	44	314	53	text=Cliente	color=#FFFFFFFF	textcolor=#FF202020	textsize=14
btniniciarventaov	Button	activity	72	121	240	46	text=Iniciar venta
imgviv	ImageView	activity	14	121	58	41
btncancelacionesov	Button	activity	72	181	240	46	text=Cancelaciones
imgvc	ImageView	activity	14	181	58	41
lblsaldopendiente	Label	activity	72	213	240	14	textcolor=#FFC62828	textsize=10
btnactividades	Button	activity	72	241	240	46	text=Actividades
imgvact	ImageView	activity	14	241	58	41
btnobservaciones	Button	activity	72	301	240	46	text=Observaciones
imgvobs	ImageView	activity	14	301	58	41
btnfinalizarov	Button	activity	72	361	240	46	text=Finalizar visita
imgvf	ImageView	activity	14	361	58	41
