# Main menu (formenu1): header, seller and route, six tiles (a big button, an icon over it and a
# caption button over its lower part). The icons get their images from code.
panelmenu1	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupm1	Panel	activity	0	-5	320	48	color=#FF1F4E79
lblopcionesm1	Label	activity	95	5	130	28	text=Menú principal	textcolor=#FFFFFFFF	textsize=17
lblvendedor	Label	activity	0	42	320	41	text=Vendedor	textcolor=#FF202020	textsize=15
lblruta	Label	activity	198	50	122	30	text=Ruta	textcolor=#FF202020	textsize=15
btnventasm1	Button	activity	35	125	122	86	text=Ventas
btntrans	Button	activity	30	188	131	55	text=Transacciones	textsize=12
imgvm1	ImageView	activity	75	142	48	43
btnsincronizarm1	Button	activity	166	125	122	86	text=Datos
btnsinc	Button	activity	162	188	131	55	text=Sincronizar	textsize=12
imgsm1	ImageView	activity	203	142	48	43
btnreporte	Button	activity	35	245	122	86	text=Informes
btnrep	Button	activity	30	304	131	55	text=Reportes	textsize=12
imgvreporte	ImageView	activity	72	262	48	43
btnrutas	Button	activity	166	245	122	86	text=Mapa
btnrut	Button	activity	162	304	131	55	text=Rutas	textsize=12
imgvrutas	ImageView	activity	203	262	48	43
btndepurar	Button	activity	35	360	122	86	text=Limpiar
btndep	Button	activity	30	419	131	55	text=Depurar	textsize=12
imgvdep	ImageView	activity	72	377	48	43
btnsalir	Button	activity	166	360	122	86	text=Cerrar
btnsal	Button	activity	162	419	131	55	text=Salir	textsize=12
imgvsalir	ImageView	activity	203	377	48	43
