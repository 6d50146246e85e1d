/*
 * Lays out an orders screen for the current screen size. It scales all views at a 0.3 rate, then
 * places a top bar, a back label with a title, a home button and a search spinner along the top.
 * Below them it places group and subgroup spinners side by side and a product spinner with a text
 * field beneath. Several placements read the geometry of views set earlier, so statement order
 * must be kept.
 */
package belvabex.example.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_formpedidos{
public static void LS_general(BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map parentMap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int appwidth, int appheight, float scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vw);
vw.get("panelpedidos").vw.setWidth((int)((appwidth * 1d)));
vw.get("panelpedidos").vw.setHeight((int)((appheight * 1d)));
vw.get("panelsuped").vw.setWidth((int)((appwidth * 1d)));
vw.get("panelsuped").vw.setHeight((int)((appheight * 0.09d)));
vw.get("panelsuped").vw.setTop((int)((appheight * 0.04d - vw.get("panelsuped").vw.getHeight()/2)));
vw.get("lblbackped").vw.setLeft((int)((appwidth * 0.05d - vw.get("lblbackped").vw.getWidth()/2)));
vw.get("lblbackped").vw.setTop((int)((appheight * 0.04d - vw.get("lblbackped").vw.getHeight()/2)));
// The title starts 5 scale-units to the right of the back label's right edge; at scale 2 that is a
// 10-pixel gap.
vw.get("lblpedidos").vw.setLeft((int)((vw.get("lblbackped").vw.getLeft() + vw.get("lblbackped").vw.getWidth() + scale * 5d)));
vw.get("lblpedidos").vw.setTop((int)((appheight * 0.04d - vw.get("lblpedidos").vw.getHeight()/2)));
vw.get("btnminicio").vw.setHeight((int)((appheight * 0.087d)));
vw.get("btnminicio").vw.setWidth((int)((appheight * 0.087d)));
vw.get("btnminicio").vw.setLeft((int)((appwidth * 1d) - vw.get("btnminicio").vw.getWidth()));
vw.get("btnminicio").vw.setTop((int)((appheight * 0.0d)));
vw.get("spnopcionbusqueda").vw.setHeight((int)((appheight * 0.087d)));
// The search spinner is placed flush against the home button's left edge, so btnminicio must be
// positioned before this line.
vw.get("spnopcionbusqueda").vw.setLeft((int)((vw.get("btnminicio").vw.getLeft() - vw.get("spnopcionbusqueda").vw.getWidth())));
vw.get("spnopcionbusqueda").vw.setTop((int)((appheight * 0.0d)));
vw.get("spngrupos").vw.setWidth((int)((appwidth * 0.5d)));
vw.get("spngrupos").vw.setLeft((int)((appwidth * 0.0d)));
vw.get("spngrupos").vw.setTop((int)((appheight * 0.08d)));
vw.get("spnsubgrupos").vw.setWidth((int)((appwidth * 0.5d)));
vw.get("spnsubgrupos").vw.setLeft((int)((appwidth * 1d - vw.get("spnsubgrupos").vw.getWidth())));
vw.get("spnsubgrupos").vw.setTop((int)((appheight * 0.08d)));
vw.get("spnproductos").vw.setLeft((int)((appwidth * 0.0d)));
// The product row starts below the group spinner, at its height plus 8% of the screen height.
vw.get("spnproductos").vw.setTop((int)((vw.get("spngrupos").vw.getHeight() + appheight * 0.08d)));
vw.get("txtproductos").vw.setWidth((int)((appwidth * 0.65d)));
// The text field starts at the product spinner's width. Because that spinner's left is 0, this is
// its right edge.
vw.get("txtproductos").vw.setLeft((int)((vw.get("spnproductos").vw.getWidth() + appwidth * -0.00d)));
vw.get("txtproductos").vw.setTop((int)((vw.get("spngrupos").vw.getHeight() + appheight * 0.08d)));
}
}
