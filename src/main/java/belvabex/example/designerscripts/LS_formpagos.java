/*
 * Positions and sizes the views of a payment-entry screen for the current screen size, using the
 * view map keyed by view name. First every view is scaled through the layout builder at a 0.3
 * rate, then each view is placed as a fraction of appwidth and appheight. Many placements read
 * another view's width, height, left or top, so the order of statements matters: a view must be
 * sized or moved before any later line that reads its geometry. Heights that are never set here
 * keep whatever the scaling step produced.
 */
package belvabex.example.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_formpagos{
public static void LS_general(BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map parentMap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int appwidth, int appheight, float scale) throws Exception{
 // The scale rate must be set before scaleAll so that all views are scaled with it; the explicit
 // sizes below then override width or height where they are given.
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vw);
vw.get("panelpagos").vw.setWidth((int)((appwidth * 1d)));
vw.get("panelpagos").vw.setHeight((int)((appheight * 1d)));
vw.get("panelsupcancel").vw.setWidth((int)((appwidth * 1d)));
vw.get("panelsupcancel").vw.setHeight((int)((appheight * 0.09d)));
vw.get("panelsupcancel").vw.setTop((int)((appheight * 0.04d - vw.get("panelsupcancel").vw.getHeight()/2)));
vw.get("lblbackcancel").vw.setLeft((int)((appwidth * 0.05d - vw.get("lblbackcancel").vw.getWidth()/2)));
vw.get("lblbackcancel").vw.setTop((int)((appheight * 0.04d - vw.get("lblbackcancel").vw.getHeight()/2)));
vw.get("lblcancel").vw.setLeft((int)((appwidth * 0.5d - vw.get("lblcancel").vw.getWidth()/2)));
vw.get("lblcancel").vw.setTop((int)((appheight * 0.04d - vw.get("lblcancel").vw.getHeight()/2)));
vw.get("btnminicio").vw.setHeight((int)((appheight * 0.087d)));
vw.get("btnminicio").vw.setWidth((int)((appheight * 0.087d)));
// The button is a square whose side is 8.7% of the height, pinned to the right edge. With 720x1280
// the side is 111 (1280*0.087=111.36, truncated by the int cast), so left = 720 - 111 = 609.
vw.get("btnminicio").vw.setLeft((int)((appwidth * 1d) - vw.get("btnminicio").vw.getWidth()));
vw.get("btnminicio").vw.setTop((int)((appheight * 0.0d)));
vw.get("panelintpagos").vw.setWidth((int)((appwidth * 0.995d)));
// The height is the sum of three control heights plus 0.8% of the screen. None of those heights is
// set in this method, so they are the values left by scaleAll.
vw.get("panelintpagos").vw.setHeight((int)((vw.get("spnformapago").vw.getHeight() + vw.get("txtnrodoc").vw.getHeight() + vw.get("txtaut").vw.getHeight() + appheight * 0.008d)));
vw.get("panelintpagos").vw.setLeft((int)((appwidth * 0.5d - vw.get("panelintpagos").vw.getWidth()/2)));
vw.get("panelintpagos").vw.setTop((int)((appheight * 0.087d)));
vw.get("spnformapago").vw.setWidth((int)((appwidth * 0.45d)));
vw.get("spnformapago").vw.setLeft((int)((appwidth * 0.02d)));
vw.get("spnformapago").vw.setTop((int)((appheight * 0.09d)));
// The right edge of the label is fixed at 67.5% of the width, so its left depends on its own
// scaled width.
vw.get("lblfechach").vw.setLeft((int)((appwidth * 0.675d - vw.get("lblfechach").vw.getWidth())));
vw.get("lblfechach").vw.setTop((int)((appheight * 0.09d)));
vw.get("panelfcheq").vw.setWidth((int)((appwidth * 0.3d)));
vw.get("panelfcheq").vw.setLeft((int)((appwidth * 0.985d - vw.get("panelfcheq").vw.getWidth())));
vw.get("panelfcheq").vw.setTop((int)((appheight * 0.1d)));
vw.get("txtfcheque").vw.setWidth((int)((appwidth * 0.32d)));
vw.get("txtfcheque").vw.setLeft((int)((appwidth * 0.985d - vw.get("txtfcheque").vw.getWidth())));
vw.get("txtfcheque").vw.setTop((int)((appheight * 0.1d)));
vw.get("btnfecha").vw.setWidth((int)((appwidth * 0.32d)));
vw.get("btnfecha").vw.setLeft((int)((appwidth * 0.995d - vw.get("btnfecha").vw.getWidth())));
vw.get("btnfecha").vw.setTop((int)((appheight * 0.095d)));
vw.get("lblnrodoc").vw.setLeft((int)((appwidth * 0.01d)));
// The second row starts below the spinner: its scaled height plus 9.5% of the screen height.
vw.get("lblnrodoc").vw.setTop((int)((vw.get("spnformapago").vw.getHeight() + appheight * 0.095d)));
vw.get("panelnrodoc").vw.setWidth((int)((appwidth * 0.47d)));
vw.get("panelnrodoc").vw.setLeft((int)((vw.get("lblnrodoc").vw.getWidth() + appwidth * 0.005d)));
vw.get("panelnrodoc").vw.setTop((int)((vw.get("spnformapago").vw.getHeight() + appheight * 0.095d)));
vw.get("txtnrodoc").vw.setWidth((int)((appwidth * 0.48d)));
vw.get("txtnrodoc").vw.setLeft((int)((vw.get("lblnrodoc").vw.getWidth() + appwidth * 0.00d)));
vw.get("txtnrodoc").vw.setTop((int)((vw.get("spnformapago").vw.getHeight() + appheight * 0.09d)));
vw.get("lblvalor").vw.setLeft((int)((appwidth * 0.72d - vw.get("lblvalor").vw.getWidth())));
vw.get("lblvalor").vw.setTop((int)((vw.get("spnformapago").vw.getHeight() + appheight * 0.095d)));
vw.get("panelval").vw.setWidth((int)((appwidth * 0.25d)));
vw.get("panelval").vw.setLeft((int)((appwidth * 0.985d - vw.get("panelval").vw.getWidth())));
vw.get("panelval").vw.setTop((int)((vw.get("spnformapago").vw.getHeight() + appheight * 0.095d)));
vw.get("txtvalor").vw.setWidth((int)((appwidth * 0.26d)));
vw.get("txtvalor").vw.setLeft((int)((appwidth * 0.99d - vw.get("txtvalor").vw.getWidth())));
vw.get("txtvalor").vw.setTop((int)((vw.get("spnformapago").vw.getHeight() + appheight * 0.09d)));
vw.get("lblaut").vw.setLeft((int)((appwidth * 0.01d)));
vw.get("lblaut").vw.setTop((int)((vw.get("lblnrodoc").vw.getHeight() + vw.get("spnformapago").vw.getHeight() + appheight * 0.110d)));
vw.get("txtaut").vw.setWidth((int)((appwidth * 0.61d)));
vw.get("txtaut").vw.setLeft((int)((vw.get("lblaut").vw.getWidth() + appwidth * 0.00d)));
vw.get("txtaut").vw.setTop((int)((vw.get("lblnrodoc").vw.getHeight() + vw.get("spnformapago").vw.getHeight() + appheight * 0.09d)));
vw.get("panelaut").vw.setWidth((int)((appwidth * 0.6d)));
vw.get("panelaut").vw.setLeft((int)((vw.get("lblaut").vw.getWidth() + appwidth * 0.005d)));
// The panel's bottom is aligned 0.5% of the screen height above the bottom of txtaut. This relies
// on txtaut's top being set two lines earlier.
vw.get("panelaut").vw.setTop((int)((vw.get("txtaut").vw.getTop() + vw.get("txtaut").vw.getHeight() - appheight * 0.005d - vw.get("panelaut").vw.getHeight())));
// The button sits directly to the right of txtaut, so txtaut's width and left must be set first.
vw.get("btndatosret").vw.setLeft((int)((vw.get("txtaut").vw.getLeft() + vw.get("txtaut").vw.getWidth())));
vw.get("btndatosret").vw.setTop((int)((vw.get("lblnrodoc").vw.getHeight() + vw.get("spnformapago").vw.getHeight() + appheight * 0.110d)));
vw.get("btnanadir").vw.setLeft((int)((appwidth * 0.995d - vw.get("btnanadir").vw.getWidth())));
vw.get("btnanadir").vw.setTop((int)((vw.get("lblnrodoc").vw.getHeight() + vw.get("spnformapago").vw.getHeight() + appheight * 0.110d)));
vw.get("btnnuevop").vw.setWidth((int)((appwidth * 0.5d)));
vw.get("btnnuevop").vw.setLeft((int)((appwidth * 0.00d)));
// Together with btnguardar, this splits the bottom edge into two half-width buttons. Each button's
// top is the screen height minus its own height.
vw.get("btnnuevop").vw.setTop((int)((appheight * 1d - vw.get("btnnuevop").vw.getHeight())));
vw.get("btnguardar").vw.setWidth((int)((appwidth * 0.5d)));
vw.get("btnguardar").vw.setLeft((int)((appwidth * 1d - vw.get("btnguardar").vw.getWidth())));
vw.get("btnguardar").vw.setTop((int)((appheight * 1d - vw.get("btnguardar").vw.getHeight())));
}
}
