# Scroll view whose inner panel receives formagregaracancel, formeditarsucursal, formnuevasucursal or formnuevocliente.
# name	type	parent	left	top	width	height	[key=value...]; sizes in dip (320x480 reference screen).
svgeneral	ScrollView	activity	0	0	320	480	color=#FFF4F6F8
