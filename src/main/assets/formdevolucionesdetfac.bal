# Return by invoice (formdevolucionesdetfac). The search band panelbuscarfac holds the search
# button and the invoice data (captions label1/label6/label7, values filled by code): the script
# places them in its coordinates. Column headers of the returned items below it.
paneldevoldetfac	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupdevdetfac	Panel	activity	0	-5	320	48	color=#FF1F4E79
lblbackdevdetfac	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lbldevdetfac	Label	activity	80	5	160	28	text=Devolución de factura	textcolor=#FFFFFFFF	textsize=15
btnminicio	Button	activity	278	0	42	42	text=Inicio	textsize=10
panelbuscarfac	Panel	activity	0	45	320	82	color=#FFFFFFFF
btnbuscarfac	Button	panelbuscarfac	2	0	86	82	text=Buscar
label1	Label	panelbuscarfac	93	4	70	20	text=Documento	textcolor=#FF202020	textsize=12
lbltipodocum	Label	panelbuscarfac	175	4	56	20	textcolor=#FF202020	textsize=12
lbldocum	Label	panelbuscarfac	232	4	72	20	textcolor=#FF202020	textsize=12
label6	Label	panelbuscarfac	93	28	70	20	text=Factura	textcolor=#FF202020	textsize=12
lblfacnrosri	Label	panelbuscarfac	198	28	110	20	textcolor=#FF202020	textsize=12
label7	Label	panelbuscarfac	93	52	70	20	text=Fecha	textcolor=#FF202020	textsize=12
lblfecha	Label	panelbuscarfac	198	52	110	20	textcolor=#FF202020	textsize=12
lblenc1	Label	activity	0	128	48	29	text=Cant.	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc2	Label	activity	35	128	64	29	text=Código	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc3	Label	activity	80	128	64	29	text=Artículo	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc4	Label	activity	138	128	102	29	text=Motivo	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc5	Label	activity	229	128	93	29	text=Valor	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
