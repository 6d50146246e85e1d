# Article picture (formimgarticulos): header and the picture (image from code).
panelimgarticulo	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsupimga	Panel	activity	0	-2	320	43	color=#FF1F4E79
lblbackimga	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lblimga	Label	activity	85	5	150	28	text=Imagen del artículo	textcolor=#FFFFFFFF	textsize=16
imgvarticulos	ImageView	activity	3	46	314	432
