# Reports menu (formenureportes): header and nine rows of icon (image from code) + button. The two
# labels of each row lie on the row's button (top and bottom line, filled by code); they carry no
# text here, as the button already names the report.
panelmenureportes	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupmr	Panel	activity	0	-2	320	43	color=#FF1F4E79
lblbackmr	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblmreportes	Label	activity	117	5	86	28	text=Reportes	textcolor=#FFFFFFFF	textsize=17
imgvresdia	ImageView	activity	16	46	48	46
btnresumendia	Button	activity	64	46	240	46	text=Resumen del día	textsize=13
lblresdia	Label	activity	74	46	224	14	textcolor=#FF5A6B7B	textsize=10
lblresdia1	Label	activity	74	78	224	14	textcolor=#FF5A6B7B	textsize=10
imgvresumentrans	ImageView	activity	16	92	48	46
btnrestrans	Button	activity	64	92	240	46	text=Resumen de transacciones	textsize=13
lblrestrans	Label	activity	74	92	224	14	textcolor=#FF5A6B7B	textsize=10
lblrestrans1	Label	activity	74	124	224	14	textcolor=#FF5A6B7B	textsize=10
imgvcartera	ImageView	activity	16	138	48	46
btncartera	Button	activity	64	138	240	46	text=Cartera pendiente	textsize=13
lblbtncartera	Label	activity	74	138	224	14	textcolor=#FF5A6B7B	textsize=10
lblbtncartera1	Label	activity	74	170	224	14	textcolor=#FF5A6B7B	textsize=10
imgvpresupuesto	ImageView	activity	16	184	48	46
btnpresupuesto	Button	activity	64	184	240	46	text=Presupuesto	textsize=13
lblbtnpresup	Label	activity	74	184	224	14	textcolor=#FF5A6B7B	textsize=10
lblbtnpresup1	Label	activity	74	216	224	14	textcolor=#FF5A6B7B	textsize=10
imgvpresped	ImageView	activity	16	230	48	46
btnpresped	Button	activity	64	230	240	46	text=Presupuesto y pedidos	textsize=13
lblbtnpresped	Label	activity	74	230	224	14	textcolor=#FF5A6B7B	textsize=10
lblbtnpresped1	Label	activity	74	262	224	14	textcolor=#FF5A6B7B	textsize=10
imgvventas	ImageView	activity	16	276	48	46
btnventas	Button	activity	64	276	240	46	text=Clientes no visitados	textsize=13
lblbtnventas	Label	activity	74	276	224	14	textcolor=#FF5A6B7B	textsize=10
lblbtnventas1	Label	activity	74	308	224	14	textcolor=#FF5A6B7B	textsize=10
imgvtotv	ImageView	activity	16	322	48	46
btntotalpres	Button	activity	64	322	240	46	text=Presupuesto por vendedor	textsize=13
lblbtntotalpres	Label	activity	74	322	224	14	textcolor=#FF5A6B7B	textsize=10
lblbtntotalpres1	Label	activity	74	354	224	14	textcolor=#FF5A6B7B	textsize=10
imgvpresdia	ImageView	activity	16	368	48	46
btnpresdia	Button	activity	64	368	240	46	text=Presupuesto del día	textsize=13
lblbtnpresdia	Label	activity	74	368	224	14	textcolor=#FF5A6B7B	textsize=10
lblbtnpresdia1	Label	activity	74	400	224	14	textcolor=#FF5A6B7B	textsize=10
imgvsuper	ImageView	activity	16	414	48	46
btnsuper	Button	activity	64	414	240	46	text=Supervisor	textsize=13
lblsuper	Label	activity	74	414	224	14	textcolor=#FF5A6B7B	textsize=10
lblsuper1	Label	activity	74	446	224	14	textcolor=#FF5A6B7B	textsize=10
