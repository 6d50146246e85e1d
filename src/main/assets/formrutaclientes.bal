# Clients of the route (formrutaclientes): header and a band with the client search field.
panelrutacli	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsup	Panel	activity	0	-2	320	43	color=#FF1F4E79
lblback	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblcli	Label	activity	85	5	150	28	text=Clientes de la ruta	textcolor=#FFFFFFFF	textsize=16
panel3	Panel	activity	2	43	317	44	color=#FFFFFFFF
lblclientes	Label	activity	6	49	70	24	text=Clientes	textcolor=#FF202020	textsize=13
txtclientes	EditText	activity	80	41	224	36	color=#FFFFFFFF	textcolor=#FF202020	textsize=13
