/*
 * Lays out a cancel screen's views for any screen size by setting each view's size and position as
 * fractions of the Width and Height passed in. All views are scaled first, then adjusted one by
 * one. Most are centered on a fractional point by subtracting half their current width or height,
 * so each size is set before its setLeft or setTop. Every key looked up in props must exist,
 * because a missing key gives null and the .vw access then throws.
 */
package belvabex.example.designerscripts;

public class LS_formcancelar{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map unused,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int Width, int Height, float Scale) throws Exception{
	// The scale rate is set before scaleAll so scaling uses it. Views given explicit sizes later
	// override the scaled result, but lblbackcancel, lblcancel and the heights of lbltotpago and
	// btnpagar keep their scaled size.
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(props);
 int _width = (int) (1.0*Width);
props.get("panelcancel").vw.setWidth((int)(1.0*Width));

props.get("panelcancel").vw.setHeight((int)(1.0*Height));
props.get("panelsupcancel").vw.setWidth((int)(Width*1.0));

props.get("panelsupcancel").vw.setHeight((int)(0.09*Height));

// With Height 800 the bar is 72 high and centered at 32, so its top is 32 - 36 = -4, slightly
// above the panel edge.
props.get("panelsupcancel").vw.setTop((int)((1*0.04)*Height - (props.get("panelsupcancel").vw.getHeight()/2)));

props.get("lblbackcancel").vw.setLeft((int)((1*0.05)*Width - (props.get("lblbackcancel").vw.getWidth()/2)));

props.get("lblbackcancel").vw.setTop((int)((1*0.04)*Height - (props.get("lblbackcancel").vw.getHeight()/2)));

props.get("lblcancel").vw.setLeft((int)((1*0.5)*Width - (props.get("lblcancel").vw.getWidth()/2)));

props.get("lblcancel").vw.setTop((int)((1*0.04)*Height - (props.get("lblcancel").vw.getHeight()/2)));

props.get("btnminicio").vw.setHeight((int)(0.087*Height));

// The width also comes from Height, which keeps the button square. With Width 400 and Height 800
// it is 69 wide, and its left is 400 - 69 = 331, flush with the right edge.
props.get("btnminicio").vw.setWidth((int)(0.087*Height));

props.get("btnminicio").vw.setLeft((int)(_width-(props.get("btnminicio").vw.getWidth()*1.0)));

props.get("btnminicio").vw.setTop((int)((1*0.043)*Height - (props.get("btnminicio").vw.getHeight()/2)));

props.get("lblclientemp").vw.setWidth((int)(0.99*Width));

props.get("lblclientemp").vw.setHeight((int)(0.11*Height));

props.get("lblclientemp").vw.setLeft((int)((1*0.5)*Width - (props.get("lblclientemp").vw.getWidth()/2)));

props.get("lblclientemp").vw.setTop((int)(0.09*Height));

props.get("btnagregardocumentos").vw.setWidth(_width);

props.get("btnagregardocumentos").vw.setHeight((int)(1*0.1*Height));

props.get("btnagregardocumentos").vw.setLeft((int)((1*0.5)*Width - (props.get("btnagregardocumentos").vw.getWidth()/2)));

props.get("btnagregardocumentos").vw.setTop((int)((1*0.251)*Height - (props.get("btnagregardocumentos").vw.getHeight()/2)));

props.get("lblenc1").vw.setWidth((int)(0.3*Width));

props.get("lblenc1").vw.setHeight((int)(0.06*Height));

props.get("lblenc1").vw.setTop((int)((1*0.3325)*Height - (props.get("lblenc1").vw.getHeight()/2)));

props.get("lblenc1").vw.setLeft((int)((1*0.15)*Width - (props.get("lblenc1").vw.getWidth()/2)));

props.get("lblenc2").vw.setWidth((int)(Width*0.5));

props.get("lblenc2").vw.setHeight((int)(0.06*Height));

props.get("lblenc2").vw.setTop((int)((1*0.3325)*Height - (props.get("lblenc2").vw.getHeight()/2)));

props.get("lblenc2").vw.setLeft((int)((1*0.5)*Width - (props.get("lblenc2").vw.getWidth()/2)));

props.get("lblenc3").vw.setWidth((int)(0.3*Width));

props.get("lblenc3").vw.setHeight((int)(0.06*Height));

props.get("lblenc3").vw.setTop((int)((1*0.3325)*Height - (props.get("lblenc3").vw.getHeight()/2)));

props.get("lblenc3").vw.setLeft((int)((1*0.85)*Width - (props.get("lblenc3").vw.getWidth()/2)));

props.get("lbltotpago").vw.setWidth((int)(Width*0.5));

props.get("lbltotpago").vw.setLeft((int)((1*0.25)*Width - (props.get("lbltotpago").vw.getWidth()/2)));

// The label's bottom edge sits at 99.3% of Height, using its scaled height. It fills the left half
// of the bottom row, while btnpagar fills the right half, flush with the full bottom.
props.get("lbltotpago").vw.setTop((int)((0.993)*Height - (props.get("lbltotpago").vw.getHeight())));

props.get("btnpagar").vw.setWidth((int)(Width*0.5));

props.get("btnpagar").vw.setLeft((int)(0.75*Width - (props.get("btnpagar").vw.getWidth()/2)));

props.get("btnpagar").vw.setTop((int)((Height*1.0)-(props.get("btnpagar").vw.getHeight()*1.0)));

;
}
}
