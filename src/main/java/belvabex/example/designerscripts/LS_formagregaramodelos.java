/*
 * Positions the views of a designer layout against the current layout width and, for a few views,
 * the top. Autoscale runs first, then widths are set as fractions of _layoutwidth and left edges
 * are either centred, pinned to the edge, or chained off a neighbour's left and width. A header
 * row of five labels is built left to right, each starting where the previous one ends, and the
 * last label takes the remainder. Total values are right-aligned at 97%, with each caption placed
 * directly to the left of its value. The method relies on statement order, since many lines read
 * positions that earlier lines set.
 */
package belvabex.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_formagregaramodelos {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _vv, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _anchors, int _layoutwidth, int _layoutheight, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.30);
LayoutBuilder.scaleAll(_anchors);
_anchors.get("panelmodelos").vw.setWidth((int) (1.00 * _layoutwidth));
_anchors.get("panelmodelos").vw.setLeft((int) (0.00 * _layoutwidth));
_anchors.get("panelmodelos").vw.setTop((int) (0.00 * _layoutheight));
_anchors.get("panelsupap").vw.setWidth((int) (1.00 * _layoutwidth));
_anchors.get("lblbackap").vw.setLeft((int) (0.05 * _layoutwidth - _anchors.get("lblbackap").vw.getWidth() / 2));
_anchors.get("lblagregarapedido").vw.setLeft((int) (0.50 * _layoutwidth - _anchors.get("lblagregarapedido").vw.getWidth() / 2));
_anchors.get("panel1ap").vw.setWidth((int) (0.99 * _layoutwidth));
_anchors.get("panel1ap").vw.setLeft((int) (0.50 * _layoutwidth - _anchors.get("panel1ap").vw.getWidth() / 2));
_anchors.get("imgvfoto").vw.setLeft((int) (0.50 * _layoutwidth - _anchors.get("imgvfoto").vw.getWidth() / 2));
_anchors.get("txtarticuloap").vw.setWidth((int) (0.99 * _layoutwidth));
_anchors.get("txtarticuloap").vw.setLeft((int) (0.50 * _layoutwidth - _anchors.get("txtarticuloap").vw.getWidth() / 2));
_anchors.get("panelinferior").vw.setWidth((int) (1.00 * _layoutwidth));
_anchors.get("panelinferior").vw.setLeft((int) (0.00 * _layoutwidth));
_anchors.get("lblcantidadap").vw.setLeft((int) (0.03 * _layoutwidth));
_anchors.get("lblbonificacion").vw.setLeft((int) (_anchors.get("lblcantidadap").vw.getLeft()));
_anchors.get("txtbonificacion").vw.setLeft((int) (_anchors.get("lblbonificacion").vw.getLeft()));
_anchors.get("paneldetalles").vw.setWidth((int) (0.98 * _layoutwidth));
_anchors.get("paneldetalles").vw.setLeft((int) (0.50 * _layoutwidth - _anchors.get("paneldetalles").vw.getWidth() / 2));
_anchors.get("txtdetalles").vw.setWidth((int) (0.98 * _layoutwidth));
_anchors.get("txtdetalles").vw.setLeft((int) (0.50 * _layoutwidth - _anchors.get("txtdetalles").vw.getWidth() / 2));
_anchors.get("paneldetallecod").vw.setWidth((int) (1.00 * _layoutwidth));
_anchors.get("paneldetallecod").vw.setLeft((int) (0.00 * _layoutwidth));
_anchors.get("btndetallesdel").vw.setWidth((int) (1.00 * _layoutwidth));
_anchors.get("btndetallesdel").vw.setLeft((int) (0.00 * _layoutwidth));
_anchors.get("btndetallesdel").vw.setTop((int) (0.00 * _layoutheight));
_anchors.get("txtdetallescod").vw.setWidth((int) (_layoutwidth - _anchors.get("btndetalleok").vw.getWidth() - (_scale * 10.0)));
_anchors.get("txtdetallescod").vw.setLeft((int) (0 + (_scale * 5.0)));
_anchors.get("txtdetallescod").vw.setTop((int) (_anchors.get("btndetallesdel").vw.getTop() + _anchors.get("btndetallesdel").vw.getHeight()));
_anchors.get("btndetalleok").vw.setLeft((int) (_anchors.get("txtdetallescod").vw.getLeft() + _anchors.get("txtdetallescod").vw.getWidth()));
_anchors.get("lblenc").vw.setWidth((int) (1.00 * _layoutwidth));
_anchors.get("lblenc").vw.setLeft((int) (0.50 * _layoutwidth - _anchors.get("lblenc").vw.getWidth() / 2));
// The header row is chained. Codes take 25%, then 10%, then 15%+70*_scale, then 20%, each left
// being the previous label's left plus width. For width 400 and _scale 1 the lefts are 0, 100, 140
// and 270, and the fourth label ends at 350.
_anchors.get("lblcodenc").vw.setWidth((int) (0.25 * _layoutwidth));
_anchors.get("lblcodenc").vw.setLeft((int) (0.00 * _layoutwidth));
_anchors.get("lbltallenc").vw.setWidth((int) (0.10 * _layoutwidth));
_anchors.get("lbltallenc").vw.setLeft((int) (_anchors.get("lblcodenc").vw.getLeft() + _anchors.get("lblcodenc").vw.getWidth()));
_anchors.get("lblcantienc").vw.setWidth((int) (0.15 * _layoutwidth + (_scale * 70.0)));
_anchors.get("lblcantienc").vw.setLeft((int) (_anchors.get("lbltallenc").vw.getLeft() + _anchors.get("lbltallenc").vw.getWidth()));
_anchors.get("lblpreenc").vw.setWidth((int) (0.20 * _layoutwidth));
_anchors.get("lblpreenc").vw.setLeft((int) (_anchors.get("lblcantienc").vw.getLeft() + _anchors.get("lblcantienc").vw.getWidth()));
_anchors.get("lbldetenc").vw.setWidth((int) (1.00 * _layoutwidth - (_anchors.get("lblpreenc").vw.getLeft() + _anchors.get("lblpreenc").vw.getWidth())));
_anchors.get("lbldetenc").vw.setLeft((int) (1.00 * _layoutwidth - _anchors.get("lbldetenc").vw.getWidth()));
_anchors.get("txtsub").vw.setWidth((int) (0.25 * _layoutwidth));
_anchors.get("txtsub").vw.setLeft((int) (0.97 * _layoutwidth - _anchors.get("txtsub").vw.getWidth()));
// The caption's right edge meets the value's left edge. With the value at left 288 (width 400, 100
// wide) and a caption 80 wide, the caption starts at 208.
_anchors.get("lblsubtot").vw.setLeft((int) (_anchors.get("txtsub").vw.getLeft() - _anchors.get("lblsubtot").vw.getWidth()));
_anchors.get("txtdesc").vw.setWidth((int) (0.25 * _layoutwidth));
_anchors.get("txtdesc").vw.setLeft((int) (0.97 * _layoutwidth - _anchors.get("txtdesc").vw.getWidth()));
_anchors.get("lbldescuentoap").vw.setLeft((int) (_anchors.get("txtdesc").vw.getLeft() - _anchors.get("lbldescuentoap").vw.getWidth()));
_anchors.get("txtdescuento").vw.setLeft((int) (_anchors.get("lbldescuentoap").vw.getLeft() - _anchors.get("txtdescuento").vw.getWidth()));
_anchors.get("txtsubdesc").vw.setWidth((int) (0.25 * _layoutwidth));
_anchors.get("txtsubdesc").vw.setLeft((int) (0.97 * _layoutwidth - _anchors.get("txtsubdesc").vw.getWidth()));
_anchors.get("lblsubt").vw.setLeft((int) (_anchors.get("txtsubdesc").vw.getLeft() - _anchors.get("lblsubt").vw.getWidth()));
_anchors.get("txtice").vw.setWidth((int) (0.25 * _layoutwidth));
_anchors.get("txtice").vw.setLeft((int) (0.97 * _layoutwidth - _anchors.get("txtice").vw.getWidth()));
_anchors.get("lblice").vw.setLeft((int) (_anchors.get("txtice").vw.getLeft() - _anchors.get("lblice").vw.getWidth()));
_anchors.get("txtiva").vw.setWidth((int) (0.25 * _layoutwidth));
_anchors.get("txtiva").vw.setLeft((int) (0.97 * _layoutwidth - _anchors.get("txtiva").vw.getWidth()));
_anchors.get("lbliva").vw.setLeft((int) (_anchors.get("txtiva").vw.getLeft() - _anchors.get("lbliva").vw.getWidth()));
_anchors.get("txtsubtotalap").vw.setWidth((int) (0.25 * _layoutwidth));
_anchors.get("txtsubtotalap").vw.setLeft((int) (0.97 * _layoutwidth - _anchors.get("txtsubtotalap").vw.getWidth()));
_anchors.get("lblsubtotalap").vw.setLeft((int) (_anchors.get("txtsubtotalap").vw.getLeft() - _anchors.get("lblsubtotalap").vw.getWidth()));
_anchors.get("txtpreciofarma").vw.setLeft((int) (_anchors.get("lblcantidadap").vw.getLeft()));
_anchors.get("lblpromos").vw.setLeft((int) (_anchors.get("lblcantidadap").vw.getLeft()));
_anchors.get("panelpromo").vw.setWidth((int) (0.99 * _layoutwidth));
_anchors.get("panelpromo").vw.setLeft((int) (0.50 * _layoutwidth - _anchors.get("panelpromo").vw.getWidth() / 2));
_anchors.get("btneliminarap").vw.setWidth((int) (0.50 * _layoutwidth));
// The two buttons are each half the width and centred at 25% and 75%, so they cover the full width
// side by side.
_anchors.get("btneliminarap").vw.setLeft((int) (0.25 * _layoutwidth - _anchors.get("btneliminarap").vw.getWidth() / 2));
_anchors.get("btnagregarap").vw.setWidth((int) (0.50 * _layoutwidth));
_anchors.get("btnagregarap").vw.setLeft((int) (0.75 * _layoutwidth - _anchors.get("btnagregarap").vw.getWidth() / 2));
}
}
