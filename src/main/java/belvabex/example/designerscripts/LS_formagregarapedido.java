/*
 * Lays out an order-line entry form by device width: all views are scaled at rate 0.3, wide
 * elements are stretched and centered, and a right-hand column of 0.25-width boxes ends at 0.97 of
 * width, with each caption label placed against a box's left edge. Many placements read other
 * views' left and width, so a view must be positioned before any line that measures it; reordering
 * would place views from merely scaled values. Any key absent from views gives null and the call
 * throws.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_formagregarapedido {

public static void LS_general(BA ba, View rootPanel,LayoutValues LV, Map userData, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) throws Exception{
// Scaling runs first; each explicit width below overrides the scaled width of that view.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

views.get("panelagregarapedido").vw.setWidth((int)(1 * (double)width));
views.get("panelsupap").vw.setWidth((int)(1 * (double)width));
views.get("lblbackap").vw.setLeft((int)(0.05 * (double)width - (views.get("lblbackap").vw.getWidth() / 2)));
views.get("lblagregarapedido").vw.setLeft((int)(0.5 * (double)width - (views.get("lblagregarapedido").vw.getWidth() / 2)));
views.get("panel1ap").vw.setWidth((int)(0.99 * (double)width));
views.get("panel1ap").vw.setLeft((int)(0.5 * (double)width - (views.get("panel1ap").vw.getWidth() / 2)));
views.get("imgvfoto").vw.setLeft((int)(0.5 * (double)width - (views.get("imgvfoto").vw.getWidth() / 2)));
views.get("txtcodigoap").vw.setWidth((int)(0.99 * (double)width));
views.get("txtcodigoap").vw.setLeft((int)(0.5 * (double)width - (views.get("txtcodigoap").vw.getWidth() / 2)));
views.get("txtarticuloap").vw.setWidth((int)(0.99 * (double)width));
views.get("txtarticuloap").vw.setLeft((int)(0.5 * (double)width - (views.get("txtarticuloap").vw.getWidth() / 2)));
views.get("lblstock").vw.setWidth((int)(0.98 * (double)width));
views.get("lblstock").vw.setLeft((int)(0.5 * (double)width - (views.get("lblstock").vw.getWidth() / 2)));
views.get("lblcantidadap").vw.setLeft((int)(0.03 * (double)width));
views.get("paneltxtcan").vw.setWidth((int)(0.6 * (double)width));
// The quantity panel and its text box get the same width and formula, so the box exactly covers
// the panel. With width 720 and scale 2, both are 432 wide, centered at 416.8, left about 200.
views.get("paneltxtcan").vw.setLeft((int)(0.44 * (double)width + ((double)50 * scale) - (views.get("paneltxtcan").vw.getWidth() / 2)));
views.get("txtcantidadap").vw.setWidth((int)(0.6 * (double)width));
views.get("txtcantidadap").vw.setLeft((int)(0.44 * (double)width + ((double)50 * scale) - (views.get("txtcantidadap").vw.getWidth() / 2)));
// Aligns the plus button's right edge with the quantity panel's right edge, so paneltxtcan must be
// placed above.
views.get("btnmas").vw.setLeft((int)(views.get("paneltxtcan").vw.getLeft() + views.get("paneltxtcan").vw.getWidth() - views.get("btnmas").vw.getWidth()));
// The minus button ends 3 scaled units right of the plus button's left edge, so the two overlap
// slightly; btnmas must already be placed.
views.get("btnmenos").vw.setLeft((int)(views.get("btnmas").vw.getLeft() + ((double)3 * scale) - views.get("btnmenos").vw.getWidth()));
// The bonus label and field copy the quantity label's left, 0.03 of width, forming one
// left-aligned column; the same anchor is reused further down for the pharmacy price and promos.
views.get("lblbonificacion").vw.setLeft((int)(views.get("lblcantidadap").vw.getLeft()));
views.get("txtbonificacion").vw.setLeft((int)(views.get("lblbonificacion").vw.getLeft()));
views.get("paneldetalles").vw.setWidth((int)(0.98 * (double)width));
views.get("paneldetalles").vw.setLeft((int)(0.5 * (double)width - (views.get("paneldetalles").vw.getWidth() / 2)));
views.get("txtdetalles").vw.setWidth((int)(0.98 * (double)width));
views.get("txtdetalles").vw.setLeft((int)(0.5 * (double)width - (views.get("txtdetalles").vw.getWidth() / 2)));
views.get("lblfondoprecio").vw.setWidth((int)(0.98 * (double)width));
views.get("lblfondoprecio").vw.setLeft((int)(0.5 * (double)width - (views.get("lblfondoprecio").vw.getWidth() / 2)));
// The price label ends exactly at 0.15 of width, where both the price spinner and the price text
// box start; those two share a left edge and keep their scaled widths.
views.get("lblpreciosiniva").vw.setLeft((int)(0.15 * (double)width - views.get("lblpreciosiniva").vw.getWidth()));
views.get("spnprecios").vw.setLeft((int)(0.15 * (double)width));
views.get("txtprecio").vw.setLeft((int)(0.15 * (double)width));
// Same split at 0.74: the label ends there and the with-IVA box starts there, reaching 0.99 of
// width.
views.get("lblprecioconiva").vw.setLeft((int)(0.74 * (double)width - views.get("lblprecioconiva").vw.getWidth()));
views.get("txtprecioconiva").vw.setWidth((int)(0.25 * (double)width));
views.get("txtprecioconiva").vw.setLeft((int)(0.74 * (double)width));
views.get("txtsub").vw.setWidth((int)(0.25 * (double)width));
// Right-aligns at 0.97: with width 720 the box is 180 wide and its left is 698.4 - 180, truncated
// to 518; the caption then ends at 518.
views.get("txtsub").vw.setLeft((int)(0.97 * (double)width - views.get("txtsub").vw.getWidth()));
views.get("lblsubtot").vw.setLeft((int)(views.get("txtsub").vw.getLeft() - views.get("lblsubtot").vw.getWidth()));
views.get("txtdesc").vw.setWidth((int)(0.25 * (double)width));
views.get("txtdesc").vw.setLeft((int)(0.97 * (double)width - views.get("txtdesc").vw.getWidth()));
views.get("lbldescuentoap").vw.setLeft((int)(views.get("txtdesc").vw.getLeft() - views.get("lbldescuentoap").vw.getWidth()));
// Chained leftward from its caption, so lbldescuentoap must be placed first; the same three-step
// chain repeats for the second discount row.
views.get("txtdescuento").vw.setLeft((int)(views.get("lbldescuentoap").vw.getLeft() - views.get("txtdescuento").vw.getWidth()));
views.get("txtsubdesc").vw.setWidth((int)(0.25 * (double)width));
views.get("txtsubdesc").vw.setLeft((int)(0.97 * (double)width - views.get("txtsubdesc").vw.getWidth()));
views.get("lblsubt").vw.setLeft((int)(views.get("txtsubdesc").vw.getLeft() - views.get("lblsubt").vw.getWidth()));
views.get("txtdesc1").vw.setWidth((int)(0.25 * (double)width));
views.get("txtdesc1").vw.setLeft((int)(0.97 * (double)width - views.get("txtdesc1").vw.getWidth()));
views.get("lbldescuentoap1").vw.setLeft((int)(views.get("txtdesc1").vw.getLeft() - views.get("lbldescuentoap1").vw.getWidth()));
views.get("txtdescuento1").vw.setLeft((int)(views.get("lbldescuentoap1").vw.getLeft() - views.get("txtdescuento1").vw.getWidth()));
views.get("txtsubdesc1").vw.setWidth((int)(0.25 * (double)width));
views.get("txtsubdesc1").vw.setLeft((int)(0.97 * (double)width - views.get("txtsubdesc1").vw.getWidth()));
views.get("lblsubt1").vw.setLeft((int)(views.get("txtsubdesc1").vw.getLeft() - views.get("lblsubt1").vw.getWidth()));
views.get("txtice").vw.setWidth((int)(0.25 * (double)width));
views.get("txtice").vw.setLeft((int)(0.97 * (double)width - views.get("txtice").vw.getWidth()));
views.get("lblice").vw.setLeft((int)(views.get("txtice").vw.getLeft() - views.get("lblice").vw.getWidth()));
views.get("txtiva").vw.setWidth((int)(0.25 * (double)width));
views.get("txtiva").vw.setLeft((int)(0.97 * (double)width - views.get("txtiva").vw.getWidth()));
views.get("lbliva").vw.setLeft((int)(views.get("txtiva").vw.getLeft() - views.get("lbliva").vw.getWidth()));
views.get("txtsubtotalap").vw.setWidth((int)(0.25 * (double)width));
views.get("txtsubtotalap").vw.setLeft((int)(0.97 * (double)width - views.get("txtsubtotalap").vw.getWidth()));
// Each 0.25-wide box from txtsub on uses this pattern, so their right edges line up at 0.97 of
// width whatever the caption widths.
views.get("lblsubtotalap").vw.setLeft((int)(views.get("txtsubtotalap").vw.getLeft() - views.get("lblsubtotalap").vw.getWidth()));
views.get("txtpreciofarma").vw.setLeft((int)(views.get("lblcantidadap").vw.getLeft()));
views.get("lblpromos").vw.setLeft((int)(views.get("lblcantidadap").vw.getLeft()));
views.get("panelpromo").vw.setWidth((int)(0.99 * (double)width));
views.get("panelpromo").vw.setLeft((int)(0.5 * (double)width - (views.get("panelpromo").vw.getWidth() / 2)));
views.get("btneliminarap").vw.setWidth((int)(0.5 * (double)width));
// The delete and add buttons split the bottom row into halves centered at 0.25 and 0.75 of width.
views.get("btneliminarap").vw.setLeft((int)(0.25 * (double)width - (views.get("btneliminarap").vw.getWidth() / 2)));
views.get("btnagregarap").vw.setWidth((int)(0.5 * (double)width));
views.get("btnagregarap").vw.setLeft((int)(0.75 * (double)width  - (views.get("btnagregarap").vw.getWidth() / 2)));
}
}
