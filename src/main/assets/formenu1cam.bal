# Main menu, simple variant (formenu1cam): header, seller, and five stacked buttons.
panel1menu1	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupm1	Panel	activity	0	-5	320	48	color=#FF1F4E79
lblopcionesm1	Label	activity	95	5	130	28	text=Menú principal	textcolor=#FFFFFFFF	textsize=17
lblvendedor	Label	activity	0	38	320	30	text=Vendedor	textcolor=#FF202020	textsize=15
btnsinc	Button	activity	32	116	256	48	text=Sincronizar
btnrut	Button	activity	32	178	256	48	text=Rutas
btntrans	Button	activity	32	241	256	48	text=Ventas
btnrep	Button	activity	32	303	256	48	text=Reportes
btnsal	Button	activity	32	366	256	48	text=Salir
