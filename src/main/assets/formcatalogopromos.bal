# Promotions of a category, 2x3 grid (the script places every view).
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
panelprincipal	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsup	Panel	activity	0	0	320	38	color=#FF1F4E79
lblback	Label	activity	0	4	28	30	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lbltitle	Label	activity	60	4	200	30	text=Promociones	textcolor=#FFFFFFFF	textsize=18
lblcategoria	Label	activity	0	34	320	34	color=#FFE3E9EF	textcolor=#FF202020	textsize=16
panelimg1	Panel	activity	0	0	110	115	color=#FF8A99A8
btnimg1	Button	activity	0	0	110	115	text=Ver	color=#00000000	textcolor=#00000000	textsize=11
imgv1	ImageView	activity	0	0	105	110
lblnom1	Label	activity	0	0	110	34	color=#CCFFFFFF	textcolor=#FF202020	textsize=12
panelimg2	Panel	activity	0	0	110	115	color=#FF8A99A8
btnimg2	Button	activity	0	0	110	115	text=Ver	color=#00000000	textcolor=#00000000	textsize=11
imgv2	ImageView	activity	0	0	105	110
lblnom2	Label	activity	0	0	110	34	color=#CCFFFFFF	textcolor=#FF202020	textsize=12
panelimg3	Panel	activity	0	0	110	115	color=#FF8A99A8
btnimg3	Button	activity	0	0	110	115	text=Ver	color=#00000000	textcolor=#00000000	textsize=11
imgv3	ImageView	activity	0	0	105	110
lblnom3	Label	activity	0	0	110	34	color=#CCFFFFFF	textcolor=#FF202020	textsize=12
panelimg4	Panel	activity	0	0	110	115	color=#FF8A99A8
btnimg4	Button	activity	0	0	110	115	text=Ver	color=#00000000	textcolor=#00000000	textsize=11
imgv4	ImageView	activity	0	0	105	110
lblnom4	Label	activity	0	0	110	34	color=#CCFFFFFF	textcolor=#FF202020	textsize=12
panelimg5	Panel	activity	0	0	110	115	color=#FF8A99A8
btnimg5	Button	activity	0	0	110	115	text=Ver	color=#00000000	textcolor=#00000000	textsize=11
imgv5	ImageView	activity	0	0	105	110
lblnom5	Label	activity	0	0	110	34	color=#CCFFFFFF	textcolor=#FF202020	textsize=12
panelimg6	Panel	activity	0	0	110	115	color=#FF8A99A8
btnimg6	Button	activity	0	0	110	115	text=Ver	color=#00000000	textcolor=#00000000	textsize=11
imgv6	ImageView	activity	0	0	105	110
lblnom6	Label	activity	0	0	110	34	color=#CCFFFFFF	textcolor=#FF202020	textsize=12
btnprev	Button	activity	0	449	48	31	text=Ant.	textsize=11
btnnext	Button	activity	272	449	48	31	text=Sig.	textsize=11
lblsubgrupo	Label	activity	30	449	260	31	textcolor=#FF202020	textsize=14
