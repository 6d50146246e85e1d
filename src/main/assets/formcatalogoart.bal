# Article catalogue of a category (formcatalogoart): six image cells (frame panel, image, a
# transparent button over the image, name label filled by code), and prev/next at the bottom.
panelprincipal	Panel	activity	0	0	320	480	color=#FFF4F6F8
panelsup	Panel	activity	0	0	320	38	color=#FF1F4E79
lblback	Label	activity	0	7	32	24	text=Atrás	textcolor=#FFFFFFFF	textsize=11
lbltitle	Label	activity	115	5	90	28	text=Catálogo	textcolor=#FFFFFFFF	textsize=17
lblcategoria	Label	activity	0	34	320	34	text=Categoría	color=#FFFFFFFF	textcolor=#FF202020	textsize=15
panelimg1	Panel	activity	47	82	110	115	color=#FFC9D3DD
imgv1	ImageView	activity	49	84	106	110
btnimg1	Button	activity	47	82	110	115	text=Ver	color=#00000000	textcolor=#FF1F4E79	textsize=12
lblnom1	Label	activity	47	163	110	34	color=#CCFFFFFF	textcolor=#FF202020	textsize=11
panelimg2	Panel	activity	163	82	110	115	color=#FFC9D3DD
imgv2	ImageView	activity	165	84	106	110
btnimg2	Button	activity	163	82	110	115	text=Ver	color=#00000000	textcolor=#FF1F4E79	textsize=12
lblnom2	Label	activity	163	163	110	34	color=#CCFFFFFF	textcolor=#FF202020	textsize=11
panelimg3	Panel	activity	47	202	110	115	color=#FFC9D3DD
imgv3	ImageView	activity	49	204	106	110
btnimg3	Button	activity	47	202	110	115	text=Ver	color=#00000000	textcolor=#FF1F4E79	textsize=12
lblnom3	Label	activity	47	286	110	34	color=#CCFFFFFF	textcolor=#FF202020	textsize=11
panelimg4	Panel	activity	163	202	110	115	color=#FFC9D3DD
imgv4	ImageView	activity	165	204	106	110
btnimg4	Button	activity	163	202	110	115	text=Ver	color=#00000000	textcolor=#FF1F4E79	textsize=12
lblnom4	Label	activity	163	286	110	34	color=#CCFFFFFF	textcolor=#FF202020	textsize=11
panelimg5	Panel	activity	47	324	110	115	color=#FFC9D3DD
imgv5	ImageView	activity	49	326	106	110
btnimg5	Button	activity	47	324	110	115	text=Ver	color=#00000000	textcolor=#FF1F4E79	textsize=12
lblnom5	Label	activity	47	406	110	34	color=#CCFFFFFF	textcolor=#FF202020	textsize=11
panelimg6	Panel	activity	163	324	110	115	color=#FFC9D3DD
imgv6	ImageView	activity	165	326	106	110
btnimg6	Button	activity	163	324	110	115	text=Ver	color=#00000000	textcolor=#FF1F4E79	textsize=12
lblnom6	Label	activity	163	406	110	34	color=#CCFFFFFF	textcolor=#FF202020	textsize=11
btnprev	Button	activity	0	449	48	31	text=Anterior	textsize=10
btnnext	Button	activity	272	449	48	31	text=Siguiente	textsize=10
lblsubgrupo	Label	activity	30	449	260	31	text=Subgrupo	textcolor=#FF202020	textsize=13
