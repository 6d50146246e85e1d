# Sales menu of a client visit (formenuventas): header, client, eight stacked buttons, each with
# its icon on the left (images from code); lblsaldopendiente (pending balance, filled by code) lies
# on the lower right of the payments button.
panelmenuventas	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupmv	Panel	activity	0	-5	320	48	color=#FF1F4E79
lblbackmv	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblmenuventas	Label	activity	85	5	150	28	text=Menú de ventas	textcolor=#FFFFFFFF	textsize=16
lblclientemv	Label	activity	3	44	314	53	text=Cliente	color=#FFFFFFFF	textcolor=#FF202020	textsize=14
btniniciarventaov	Button	activity	72	99	240	46	text=Iniciar venta
imgviv	ImageView	activity	14	99	58	41
btnconfirmardatos	Button	activity	72	146	240	46	text=Confirmar datos
imgvcd	ImageView	activity	14	146	58	41
btncancelacionesov	Button	activity	72	192	240	46	text=Cancelaciones
imgvc	ImageView	activity	14	192	58	41
lblsaldopendiente	Label	activity	72	224	240	14	textcolor=#FFC62828	textsize=10
btnpedidosov	Button	activity	72	239	240	46	text=Pedidos
imgvp	ImageView	activity	14	239	58	41
btndevoluciones	Button	activity	72	285	240	46	text=Devoluciones
imgvt	ImageView	activity	14	285	58	41
btnactividades	Button	activity	72	332	240	46	text=Actividades
imgvact	ImageView	activity	14	332	58	41
btnobservaciones	Button	activity	72	379	240	46	text=Observaciones
imgvobs	ImageView	activity	14	379	58	41
btnfinalizarov	Button	activity	72	425	240	46	text=Finalizar visita
imgvf	ImageView	activity	14	425	58	41
