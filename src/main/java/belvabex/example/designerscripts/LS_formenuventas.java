/*
 * Lays out a menu screen as a vertical stack. A top bar, then a client label, then seven buttons
 * of equal size; each has an icon image butted against its left edge. Each element's top is
 * computed from the top and height of the element above it. The blocks must therefore run in the
 * order shown, and moving one changes every position below it. Sizes are fractions of Width and
 * Height; the gaps between elements are multiples of Scale.
 */
package belvabex.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_formenuventas
{

// Scales all views, then stacks the menu buttons below the client label, each with its icon on the left.
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, Map phase, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwa, int Width, int Height, float Scale) throws java.lang.Exception {
// Scales every view up front; views never resized below (the back label, the title, the balance
// label's height) keep that scaled size.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vwa);
vwa.get("panelmenuventas").vw.setWidth((int)((Width * 1)));
vwa.get("panelmenuventas").vw.setHeight((int)((Height * 1)));
vwa.get("panelsupmv").vw.setWidth((int)((Width * 1)));
vwa.get("panelsupmv").vw.setHeight((int)((Height * 0.1)));
// Height 0.1·H centred at 0.04·H puts the bar from −0.01·H to 0.09·H; for H 1280 that is top −12
// and bottom 116.
vwa.get("panelsupmv").vw.setTop((int)((Height * 0.04) - vwa.get("panelsupmv").vw.getHeight() / 2));
vwa.get("lblbackmv").vw.setLeft((int)((Width * 0.05) - vwa.get("lblbackmv").vw.getWidth() / 2));
vwa.get("lblbackmv").vw.setTop((int)((Height * 0.04) - vwa.get("lblbackmv").vw.getHeight() / 2));
vwa.get("lblmenuventas").vw.setLeft((int)((Width * 0.5) - vwa.get("lblmenuventas").vw.getWidth() / 2));
vwa.get("lblmenuventas").vw.setTop((int)((Height * 0.04) - vwa.get("lblmenuventas").vw.getHeight() / 2));
vwa.get("lblclientemv").vw.setWidth((int)((Width * 0.98)));
vwa.get("lblclientemv").vw.setHeight((int)((Height * 0.11)));
vwa.get("lblclientemv").vw.setLeft((int)((Width * 0.5) - vwa.get("lblclientemv").vw.getWidth() / 2));
// Starts the stack: the label's top is the bar's bottom plus one Scale unit, so it follows the bar
// even if the bar's fractions change.
vwa.get("lblclientemv").vw.setTop((int)((vwa.get("panelsupmv").vw.getTop() + vwa.get("panelsupmv").vw.getHeight()) + 1d * Scale));
vwa.get("btniniciarventaov").vw.setWidth((int)((Width * 0.75)));
vwa.get("btniniciarventaov").vw.setHeight((int)((Height * 0.095)));
vwa.get("btniniciarventaov").vw.setLeft((int)((Width * 0.6) - vwa.get("btniniciarventaov").vw.getWidth() / 2));
// The first button leaves a 2·Scale gap below the label; each later button leaves a 1·Scale gap
// below the one above it.
vwa.get("btniniciarventaov").vw.setTop((int)((vwa.get("lblclientemv").vw.getTop() + vwa.get("lblclientemv").vw.getHeight()) + 2d * Scale));
// The icon width is a fraction of Height, not Width, so its shape does not depend on the screen's
// aspect ratio. Its height of 0.085·H is less than the button's 0.095·H, and because it shares the
// button's top it sits top-aligned.
vwa.get("imgviv").vw.setWidth((int)((Height * 0.12)));
vwa.get("imgviv").vw.setHeight((int)((Height * 0.085)));
// Left equals the button's left minus the icon's width, so the icon's right edge touches the
// button. For W 720 and H 1280, the button's left is 432 − 270 = 162 and the icon's width is 153,
// giving left 9.
vwa.get("imgviv").vw.setLeft((int)((vwa.get("btniniciarventaov").vw.getLeft()) - vwa.get("imgviv").vw.getWidth()));
vwa.get("imgviv").vw.setTop((int)(vwa.get("btniniciarventaov").vw.getTop()));
vwa.get("btnconfirmardatos").vw.setWidth((int)((Width * 0.75)));
vwa.get("btnconfirmardatos").vw.setHeight((int)((Height * 0.095)));
vwa.get("btnconfirmardatos").vw.setLeft((int)((Width * 0.6) - vwa.get("btnconfirmardatos").vw.getWidth() / 2));
vwa.get("btnconfirmardatos").vw.setTop((int)((vwa.get("btniniciarventaov").vw.getTop() + vwa.get("btniniciarventaov").vw.getHeight()) + 1d * Scale));
vwa.get("imgvcd").vw.setWidth((int)((Height * 0.12)));
vwa.get("imgvcd").vw.setHeight((int)((Height * 0.085)));
vwa.get("imgvcd").vw.setLeft((int)((vwa.get("btnconfirmardatos").vw.getLeft()) - vwa.get("imgvcd").vw.getWidth()));
vwa.get("imgvcd").vw.setTop((int)(vwa.get("btnconfirmardatos").vw.getTop()));
vwa.get("btncancelacionesov").vw.setWidth((int)((Width * 0.75)));
vwa.get("btncancelacionesov").vw.setHeight((int)((Height * 0.095)));
vwa.get("btncancelacionesov").vw.setLeft((int)((Width * 0.6) - vwa.get("btncancelacionesov").vw.getWidth() / 2));
vwa.get("btncancelacionesov").vw.setTop((int)((vwa.get("btnconfirmardatos").vw.getTop() + vwa.get("btnconfirmardatos").vw.getHeight()) + 1d * Scale));
vwa.get("imgvc").vw.setWidth((int)((Height * 0.12)));
vwa.get("imgvc").vw.setHeight((int)((Height * 0.085)));
vwa.get("imgvc").vw.setLeft((int)((vwa.get("btncancelacionesov").vw.getLeft()) - vwa.get("imgvc").vw.getWidth()));
vwa.get("imgvc").vw.setTop((int)(vwa.get("btncancelacionesov").vw.getTop()));
// The balance label takes the button's width, so it spans exactly the button it overlays.
vwa.get("lblsaldopendiente").vw.setWidth((int)(vwa.get("btncancelacionesov").vw.getWidth()));
vwa.get("lblsaldopendiente").vw.setLeft((int)(vwa.get("btncancelacionesov").vw.getLeft() + vwa.get("btncancelacionesov").vw.getWidth() / 2 - vwa.get("lblsaldopendiente").vw.getWidth() / 2));
// Top is set so the label's bottom edge lines up with the button's bottom edge, with the label
// keeping its scaled height.
vwa.get("lblsaldopendiente").vw.setTop((int)(vwa.get("btncancelacionesov").vw.getTop() + vwa.get("btncancelacionesov").vw.getHeight() - vwa.get("lblsaldopendiente").vw.getHeight()));
// Because the label and button widths are equal, this right-aligned left and the centred left
// computed two lines above both come out as the button's own left.
vwa.get("lblsaldopendiente").vw.setLeft((int)(vwa.get("btncancelacionesov").vw.getLeft() + vwa.get("btncancelacionesov").vw.getWidth() - vwa.get("lblsaldopendiente").vw.getWidth()));
vwa.get("btnpedidosov").vw.setWidth((int)((Width * 0.75)));
vwa.get("btnpedidosov").vw.setHeight((int)((Height * 0.095)));
vwa.get("btnpedidosov").vw.setLeft((int)((Width * 0.6) - vwa.get("btnpedidosov").vw.getWidth() / 2));
vwa.get("btnpedidosov").vw.setTop((int)((vwa.get("btncancelacionesov").vw.getTop() + vwa.get("btncancelacionesov").vw.getHeight()) + 1d * Scale));
vwa.get("imgvp").vw.setWidth((int)((Height * 0.12)));
vwa.get("imgvp").vw.setHeight((int)((Height * 0.085)));
vwa.get("imgvp").vw.setLeft((int)((vwa.get("btnpedidosov").vw.getLeft()) - vwa.get("imgvp").vw.getWidth()));
vwa.get("imgvp").vw.setTop((int)(vwa.get("btnpedidosov").vw.getTop()));
vwa.get("btndevoluciones").vw.setWidth((int)((Width * 0.75)));
vwa.get("btndevoluciones").vw.setHeight((int)((Height * 0.095)));
vwa.get("btndevoluciones").vw.setLeft((int)((Width * 0.6) - vwa.get("btndevoluciones").vw.getWidth() / 2));
vwa.get("btndevoluciones").vw.setTop((int)((vwa.get("btnpedidosov").vw.getTop() + vwa.get("btnpedidosov").vw.getHeight()) + 1d * Scale));
vwa.get("imgvt").vw.setWidth((int)((Height * 0.12)));
vwa.get("imgvt").vw.setHeight((int)((Height * 0.085)));
vwa.get("imgvt").vw.setLeft((int)((vwa.get("btndevoluciones").vw.getLeft()) - vwa.get("imgvt").vw.getWidth()));
vwa.get("imgvt").vw.setTop((int)(vwa.get("btndevoluciones").vw.getTop()));
vwa.get("btnactividades").vw.setWidth((int)((Width * 0.75)));
vwa.get("btnactividades").vw.setHeight((int)((Height * 0.095)));
vwa.get("btnactividades").vw.setLeft((int)((Width * 0.6) - vwa.get("btnactividades").vw.getWidth() / 2));
vwa.get("btnactividades").vw.setTop((int)((vwa.get("btndevoluciones").vw.getTop() + vwa.get("btndevoluciones").vw.getHeight()) + 1d * Scale));
vwa.get("imgvact").vw.setWidth((int)((Height * 0.12)));
vwa.get("imgvact").vw.setHeight((int)((Height * 0.085)));
vwa.get("imgvact").vw.setLeft((int)((vwa.get("btnactividades").vw.getLeft()) - vwa.get("imgvact").vw.getWidth()));
vwa.get("imgvact").vw.setTop((int)(vwa.get("btnactividades").vw.getTop()));
vwa.get("btnobservaciones").vw.setWidth((int)((Width * 0.75)));
vwa.get("btnobservaciones").vw.setHeight((int)((Height * 0.095)));
vwa.get("btnobservaciones").vw.setLeft((int)((Width * 0.6) - vwa.get("btnobservaciones").vw.getWidth() / 2));
vwa.get("btnobservaciones").vw.setTop((int)((vwa.get("btnactividades").vw.getTop() + vwa.get("btnactividades").vw.getHeight()) + 1d * Scale));
vwa.get("imgvobs").vw.setWidth((int)((Height * 0.12)));
vwa.get("imgvobs").vw.setHeight((int)((Height * 0.085)));
vwa.get("imgvobs").vw.setLeft((int)((vwa.get("btnobservaciones").vw.getLeft()) - vwa.get("imgvobs").vw.getWidth()));
vwa.get("imgvobs").vw.setTop((int)(vwa.get("btnobservaciones").vw.getTop()));
vwa.get("btnfinalizarov").vw.setWidth((int)((Width * 0.75)));
vwa.get("btnfinalizarov").vw.setHeight((int)((Height * 0.095)));
vwa.get("btnfinalizarov").vw.setLeft((int)((Width * 0.6) - vwa.get("btnfinalizarov").vw.getWidth() / 2));
// The last button closes the stack: with 0.09·H for the bar, 0.11·H for the label and seven
// 0.095·H buttons, it ends near 0.865·H plus the Scale gaps.
vwa.get("btnfinalizarov").vw.setTop((int)((vwa.get("btnobservaciones").vw.getTop() + vwa.get("btnobservaciones").vw.getHeight()) + 1d * Scale));
vwa.get("imgvf").vw.setWidth((int)((Height * 0.12)));
vwa.get("imgvf").vw.setHeight((int)((Height * 0.085)));
vwa.get("imgvf").vw.setLeft((int)((vwa.get("btnfinalizarov").vw.getLeft()) - vwa.get("imgvf").vw.getWidth()));
vwa.get("imgvf").vw.setTop((int)(vwa.get("btnfinalizarov").vw.getTop()));
}
}
