# Payment history (formhistoriacancel): header, client, column headers of the list (added by
# code) and panelmodal, a confirmation panel that starts hidden; its two buttons are placed
# inside it (the script gives them only Left, right-aligned one above the other).
panelhistoriacancel	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupcancel	Panel	activity	0	-2	320	43	color=#FF1F4E79
lblbackcancel	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblcancel	Label	activity	60	5	200	28	text=Historial de cancelaciones	textcolor=#FFFFFFFF	textsize=14
btnminicio	Button	activity	278	0	42	42	text=Inicio	textsize=10
lbldatoscli	Label	activity	2	43	317	53	text=Cliente	color=#FFFFFFFF	textcolor=#FF202020	textsize=14
lblenc1	Label	activity	0	99	96	34	text=Documento	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc2	Label	activity	85	99	112	34	text=Fecha	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc3	Label	activity	176	99	83	34	text=Valor	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
lblenc4	Label	activity	250	99	70	34	text=Estado	color=#FFD6E0EA	textcolor=#FF1F4E79	textsize=12
panelmodal	Panel	activity	16	12	288	120	color=#FFFFFFFF	visible=false
btncancelmodal	Button	panelmodal	178	66	100	44	text=Cancelar
btnaceptarmodal	Button	panelmodal	178	12	100	44	text=Aceptar
