# Start menu (formenuprincipal): a full-screen panel and its title.
panelmenu	Panel	activity	0	0	320	480	color=#FFF4F6F8
lblmenuprincipal	Label	activity	90	22	140	32	text=Menú principal	textcolor=#FF1F4E79	textsize=20
