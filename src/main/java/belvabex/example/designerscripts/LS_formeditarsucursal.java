/*
 * Lays out a form by first scaling every view, then resizing and repositioning named views
 * horizontally as fractions of the parent width. A single static method does all the work in a
 * fixed order: it sets the scale rate, scales all views, then assigns a width and a left edge to
 * each view in turn. Each left edge is computed from the view's current width, so a view whose
 * width is also set must get it first to be centered on the intended fraction. Heights and top
 * positions are left as the scaling produced them.
 */
package belvabex.example.designerscripts;

import java.util.Map;

public class LS_formeditarsucursal{
/**
 * Views are looked up by lowercase name, and a name absent from the map makes get return null, so
 * the following .vw access throws a NullPointerException. width is the parent width in pixels, and
 * scale converts dip values to pixels.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// The rate is set before scaleAll runs so that call uses it. The explicit widths and lefts below
// then replace the scaled horizontal values for the views they touch.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3 /*double*/ );
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// The outer panel and the header panel span the full parent width.
views.get("panelnuevasucursalcli").vw.setWidth((int)(1*width));
views.get("panelsupns").vw.setWidth((int)(1*width));
// Centering formula: with width 1000 and a label 80 wide, left = 50 - 40 = 10, so the label's
// center sits at 5% of the width.
views.get("lblbackns").vw.setLeft((int)(0.05*width-views.get("lblbackns").vw.getWidth()/2));
views.get("lbldirs").vw.setLeft((int)(0.5*width-views.get("lbldirs").vw.getWidth()/2));
views.get("panel1ns").vw.setWidth((int)(0.98*width));
// A width of 0.98w centered at 0.5w gives left = 0.01w, which leaves a 1% margin on each side. For
// example, width 1000 gives a panel 980 wide at left 10.
views.get("panel1ns").vw.setLeft((int)(0.5*width-views.get("panel1ns").vw.getWidth()/2));
views.get("lblclientes").vw.setLeft((int)(0.15*width-views.get("lblclientes").vw.getWidth()/2));
views.get("paneltxtclientes").vw.setWidth((int)(0.68*width));
// A width of 0.68w centered at 0.64w spans 0.30w to 0.98w. The text field below gets the same box,
// so it lies exactly over its panel.
views.get("paneltxtclientes").vw.setLeft((int)(0.64*width-views.get("paneltxtclientes").vw.getWidth()/2));
views.get("txtclientes").vw.setWidth((int)(0.68*width));
views.get("txtclientes").vw.setLeft((int)(0.64*width-views.get("txtclientes").vw.getWidth()/2));
views.get("lblnros").vw.setLeft((int)(0.15*width-views.get("lblnros").vw.getWidth()/2));
// This row is narrower: 0.58w centered at 0.59w spans 0.30w to 0.88w, so it keeps the same left
// edge as the wider rows.
views.get("paneltxtnros").vw.setWidth((int)(0.58*width));
views.get("paneltxtnros").vw.setLeft((int)(0.59*width-views.get("paneltxtnros").vw.getWidth()/2));
views.get("txtnros").vw.setWidth((int)(0.58*width));
views.get("txtnros").vw.setLeft((int)(0.59*width-views.get("txtnros").vw.getWidth()/2));
views.get("lblsucursals").vw.setLeft((int)(0.15*width-views.get("lblsucursals").vw.getWidth()/2));
// This panel spans 0.3025w to 0.9675w, slightly inside the 0.30w to 0.98w text field placed over
// it.
views.get("paneltxtsucursals").vw.setWidth((int)(0.665*width));
views.get("paneltxtsucursals").vw.setLeft((int)(0.635*width-views.get("paneltxtsucursals").vw.getWidth()/2));
views.get("txtsucursals").vw.setWidth((int)(0.68*width));
views.get("txtsucursals").vw.setLeft((int)(0.64*width-views.get("txtsucursals").vw.getWidth()/2));
// The label is right-aligned: left = 0.95w + 22dip - 0.05w puts its right edge at 0.95w plus
// 22dip. With width 1000 and scale 2, left = 950 + 44 - 50 = 944 and the right edge is 994.
views.get("lblsucob").vw.setWidth((int)(0.05*width));
// 22 * scale is 22dip
views.get("lblsucob").vw.setLeft((int)(0.95*width+22.0*scale-views.get("lblsucob").vw.getWidth()));
views.get("lbldireccions").vw.setLeft((int)(0.15*width-views.get("lbldireccions").vw.getWidth()/2));
views.get("paneltxtdireccions").vw.setWidth((int)(0.665*width));
views.get("paneltxtdireccions").vw.setLeft((int)(0.635*width-views.get("paneltxtdireccions").vw.getWidth()/2));
views.get("txtdireccions").vw.setWidth((int)(0.68*width));
views.get("txtdireccions").vw.setLeft((int)(0.64*width-views.get("txtdireccions").vw.getWidth()/2));
views.get("lbldirob").vw.setWidth((int)(0.05*width));
// Uses the same right-aligned placement as the label in the row above.
views.get("lbldirob").vw.setLeft((int)(0.95*width+22.0*scale-views.get("lbldirob").vw.getWidth()));
views.get("lbltelefonos").vw.setLeft((int)(0.15*width-views.get("lbltelefonos").vw.getWidth()/2));
views.get("paneltxttelefono").vw.setWidth((int)(0.665*width));
views.get("paneltxttelefono").vw.setLeft((int)(0.635*width-views.get("paneltxttelefono").vw.getWidth()/2));
views.get("txttelefonos").vw.setWidth((int)(0.68*width));
views.get("txttelefonos").vw.setLeft((int)(0.64*width-views.get("txttelefonos").vw.getWidth()/2));
views.get("lblcorreos").vw.setLeft((int)(0.15*width-views.get("lblcorreos").vw.getWidth()/2));
views.get("paneltxtcorreos").vw.setWidth((int)(0.665*width));
views.get("paneltxtcorreos").vw.setLeft((int)(0.635*width-views.get("paneltxtcorreos").vw.getWidth()/2));
views.get("txtcorreos").vw.setWidth((int)(0.68*width));
views.get("txtcorreos").vw.setLeft((int)(0.64*width-views.get("txtcorreos").vw.getWidth()/2));
views.get("lblvendedorcli").vw.setLeft((int)(0.15*width-views.get("lblvendedorcli").vw.getWidth()/2));
views.get("paneltxtvendedor").vw.setWidth((int)(0.58*width));
views.get("paneltxtvendedor").vw.setLeft((int)(0.59*width-views.get("paneltxtvendedor").vw.getWidth()/2));
views.get("txtvendedorcli").vw.setWidth((int)(0.58*width));
views.get("txtvendedorcli").vw.setLeft((int)(0.59*width-views.get("txtvendedorcli").vw.getWidth()/2));
views.get("lblruta").vw.setLeft((int)(0.15*width-views.get("lblruta").vw.getWidth()/2));
views.get("panelspnruta").vw.setWidth((int)(0.58*width));
views.get("panelspnruta").vw.setLeft((int)(0.59*width-views.get("panelspnruta").vw.getWidth()/2));
views.get("txtruta").vw.setWidth((int)(0.58*width));
views.get("txtruta").vw.setLeft((int)(0.59*width-views.get("txtruta").vw.getWidth()/2));
views.get("lblsec").vw.setLeft((int)(0.15*width-views.get("lblsec").vw.getWidth()/2));
views.get("panelsec").vw.setWidth((int)(0.58*width));
views.get("panelsec").vw.setLeft((int)(0.59*width-views.get("panelsec").vw.getWidth()/2));
views.get("txtsecuencia").vw.setWidth((int)(0.58*width));
views.get("txtsecuencia").vw.setLeft((int)(0.59*width-views.get("txtsecuencia").vw.getWidth()/2));
// The two coordinate labels each take 0.48w, centered at 0.26w and 0.74w, so they cover 0.02w to
// 0.50w and 0.50w to 0.98w.
views.get("lbllatitud").vw.setWidth((int)(0.48*width));
views.get("lbllatitud").vw.setLeft((int)(0.26*width-views.get("lbllatitud").vw.getWidth()/2));
views.get("lbllongitud").vw.setWidth((int)(0.48*width));
views.get("lbllongitud").vw.setLeft((int)(0.74*width-views.get("lbllongitud").vw.getWidth()/2));
// The four navigation buttons keep their scaled widths and are centered at 20%, 40%, 60% and 80%
// of the width.
views.get("btnprimeros").vw.setLeft((int)(0.2*width-views.get("btnprimeros").vw.getWidth()/2));
views.get("btnpreviewsucursal").vw.setLeft((int)(0.4*width-views.get("btnpreviewsucursal").vw.getWidth()/2));
views.get("btnnextsucursal").vw.setLeft((int)(0.6*width-views.get("btnnextsucursal").vw.getWidth()/2));
views.get("btnultimos").vw.setLeft((int)(0.8*width-views.get("btnultimos").vw.getWidth()/2));
// Each of the two action buttons is half the width, centered at a quarter and three quarters, so
// together they cover 0 to w and meet in the middle.
views.get("btnnuevasucursal").vw.setWidth((int)(0.5*width));
views.get("btnnuevasucursal").vw.setLeft((int)(0.25*width-views.get("btnnuevasucursal").vw.getWidth()/2));
views.get("btnguardarsucursal").vw.setWidth((int)(0.5*width));
views.get("btnguardarsucursal").vw.setLeft((int)(0.75*width-views.get("btnguardarsucursal").vw.getWidth()/2));
}
}
