# Invoice detail (formdetallefac): header, document/number/date row, client name (placed only
# here; the script reads its bottom to place the list), item list and total at the bottom.
paneldetallefac	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsuperior	Panel	activity	0	0	320	44	color=#FF1F4E79
lblback	Label	activity	0	0	50	32	text=Atrás	textcolor=#FFFFFFFF	textsize=14
lbltitulo	Label	activity	85	0	150	32	text=Detalle de factura	textcolor=#FFFFFFFF	textsize=16
lbldocumento	Label	activity	0	44	90	28	text=Documento	textcolor=#FF202020	textsize=13
lblfecha	Label	activity	230	44	90	28	text=Fecha	textcolor=#FF202020	textsize=13
lblnrofactura	Label	activity	90	44	140	28	textcolor=#FF202020	textsize=13
clvdetallefac	belvabex.example.customlistview	activity	0	105	320	343	color=#FFFFFFFF
lblnombrecli	Label	activity	0	72	320	28	text=Cliente	textcolor=#FF202020	textsize=14
lbltotal	Label	activity	220	448	100	32	textcolor=#FF202020	textsize=15
lbltotalenc	Label	activity	160	448	60	32	text=Total	textcolor=#FF202020	textsize=15
