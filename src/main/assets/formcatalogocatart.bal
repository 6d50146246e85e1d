# Catalogue of article groups, 3x3 grid (the script places every cell).
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
panelcatalogocatart	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsup	Panel	activity	0	0	320	48	color=#FF1F4E79
lblback	Label	activity	0	4	28	30	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lbltitle	Label	activity	73	4	200	30	text=Catálogo	textcolor=#FFFFFFFF	textsize=18
btnprev	Button	activity	16	432	144	48	text=Anterior	textsize=14
btnnext	Button	activity	160	432	144	48	text=Siguiente	textsize=14
btnimg1	Button	activity	0	0	87	115	text=Ver	color=#00000000	textcolor=#00000000	textsize=11
imgv1	ImageView	activity	0	0	82	110
lblnom1	Label	activity	0	0	80	24	color=#CCFFFFFF	textcolor=#FF202020	textsize=12
btnimg2	Button	activity	0	0	87	115	text=Ver	color=#00000000	textcolor=#00000000	textsize=11
imgv2	ImageView	activity	0	0	82	110
lblnom2	Label	activity	0	0	80	24	color=#CCFFFFFF	textcolor=#FF202020	textsize=12
btnimg3	Button	activity	0	0	87	115	text=Ver	color=#00000000	textcolor=#00000000	textsize=11
imgv3	ImageView	activity	0	0	82	110
lblnom3	Label	activity	0	0	80	24	color=#CCFFFFFF	textcolor=#FF202020	textsize=12
btnimg4	Button	activity	0	0	87	115	text=Ver	color=#00000000	textcolor=#00000000	textsize=11
imgv4	ImageView	activity	0	0	82	110
lblnom4	Label	activity	0	0	80	24	color=#CCFFFFFF	textcolor=#FF202020	textsize=12
btnimg5	Button	activity	0	0	87	115	text=Ver	color=#00000000	textcolor=#00000000	textsize=11
imgv5	ImageView	activity	0	0	82	110
lblnom5	Label	activity	0	0	80	24	color=#CCFFFFFF	textcolor=#FF202020	textsize=12
btnimg6	Button	activity	0	0	87	115	text=Ver	color=#00000000	textcolor=#00000000	textsize=11
imgv6	ImageView	activity	0	0	82	110
lblnom6	Label	activity	0	0	80	24	color=#CCFFFFFF	textcolor=#FF202020	textsize=12
btnimg7	Button	activity	0	0	87	115	text=Ver	color=#00000000	textcolor=#00000000	textsize=11
imgv7	ImageView	activity	0	0	82	110
lblnom7	Label	activity	0	0	80	24	color=#CCFFFFFF	textcolor=#FF202020	textsize=12
btnimg8	Button	activity	0	0	87	115	text=Ver	color=#00000000	textcolor=#00000000	textsize=11
imgv8	ImageView	activity	0	0	82	110
lblnom8	Label	activity	0	0	80	24	color=#CCFFFFFF	textcolor=#FF202020	textsize=12
btnimg9	Button	activity	0	0	87	115	text=Ver	color=#00000000	textcolor=#00000000	textsize=11
imgv9	ImageView	activity	0	0	82	110
lblnom9	Label	activity	0	0	80	24	color=#CCFFFFFF	textcolor=#FF202020	textsize=12
