/*
 * Positions the views of a designer layout horizontally against the current layout width.
 * Autoscale runs first, then each named view gets a width as a fraction of _layoutwidth and a left
 * edge that either centres it on a point or right-aligns it. Captions sit 1% from the left, input
 * fields and dropdowns are centred at a fraction of the width shifted right by 50*_scale, total
 * values share a right edge at 97%, and two bottom buttons split the width in half. Tops and
 * heights are never set here, so they stay as autoscale leaves them.
 */
package belvabex.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_formagregaradevart {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _vv, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _anchors, int _layoutwidth, int _layoutheight, float _scale) throws Exception {
// The explicit widths and lefts below come after autoscale, so they are the final values. Views
// whose width is never set here keep the autoscaled width that getWidth() reads. Every name passed
// to _anchors.get must be a key of the map, or the .vw access throws NullPointerException.
LayoutBuilder.setScaleRate(0.30);
LayoutBuilder.scaleAll(_anchors);
_anchors.get("panelagregaradevart").vw.setWidth((int) (1.00 * _layoutwidth));
_anchors.get("panelsupap").vw.setWidth((int) (1.00 * _layoutwidth));
// The form left = point - width/2 puts the view's centre on that point. getWidth()/2 is int
// division, so an odd width puts the extra pixel right of the centre, and the (int) cast truncates
// the double.
_anchors.get("lblbackap").vw.setLeft((int) (0.05 * _layoutwidth - _anchors.get("lblbackap").vw.getWidth() / 2));
_anchors.get("lblagregarapedido").vw.setLeft((int) (0.50 * _layoutwidth - _anchors.get("lblagregarapedido").vw.getWidth() / 2));
_anchors.get("panel1ap").vw.setWidth((int) (0.99 * _layoutwidth));
_anchors.get("panel1ap").vw.setLeft((int) (0.50 * _layoutwidth - _anchors.get("panel1ap").vw.getWidth() / 2));
_anchors.get("lblcodigoap").vw.setLeft((int) (0.01 * _layoutwidth));
_anchors.get("txtcodigoap").vw.setWidth((int) (0.68 * _layoutwidth));
// The width is set on the line before because this left edge reads it back. For _layoutwidth 400
// and _scale 1: width 272, centre 0.48*400+50 = 242, left 242-136 = 106, right edge 378.
_anchors.get("txtcodigoap").vw.setLeft((int) (0.48 * _layoutwidth + (_scale * 50.0) - _anchors.get("txtcodigoap").vw.getWidth() / 2));
_anchors.get("lblarticuloap").vw.setLeft((int) (0.01 * _layoutwidth));
_anchors.get("txtarticuloap").vw.setWidth((int) (0.68 * _layoutwidth));
_anchors.get("txtarticuloap").vw.setLeft((int) (0.48 * _layoutwidth + (_scale * 50.0) - _anchors.get("txtarticuloap").vw.getWidth() / 2));
_anchors.get("lblcantidadap").vw.setLeft((int) (0.01 * _layoutwidth));
_anchors.get("paneltxtcan").vw.setWidth((int) (0.60 * _layoutwidth));
_anchors.get("paneltxtcan").vw.setLeft((int) (0.44 * _layoutwidth + (_scale * 50.0) - _anchors.get("paneltxtcan").vw.getWidth() / 2));
_anchors.get("txtcantidadap").vw.setWidth((int) (0.60 * _layoutwidth));
_anchors.get("txtcantidadap").vw.setLeft((int) (0.44 * _layoutwidth + (_scale * 50.0) - _anchors.get("txtcantidadap").vw.getWidth() / 2));
_anchors.get("btnmenos").vw.setLeft((int) (0.69 * _layoutwidth - _anchors.get("btnmenos").vw.getWidth() / 2));
_anchors.get("btnmas").vw.setLeft((int) (_anchors.get("btnmenos").vw.getLeft() + _anchors.get("btnmenos").vw.getWidth() / 2 + _anchors.get("btnmenos").vw.getWidth() - (0.01 * _layoutwidth) - _anchors.get("btnmas").vw.getWidth() / 2));
_anchors.get("lblmotivo").vw.setLeft((int) (0.01 * _layoutwidth));
_anchors.get("panelmotivo").vw.setWidth((int) (0.60 * _layoutwidth));
_anchors.get("panelmotivo").vw.setLeft((int) (0.44 * _layoutwidth + (_scale * 50.0) - _anchors.get("panelmotivo").vw.getWidth() / 2));
_anchors.get("spnmotivo").vw.setWidth((int) (0.60 * _layoutwidth));
_anchors.get("spnmotivo").vw.setLeft((int) (0.44 * _layoutwidth + (_scale * 50.0) - _anchors.get("spnmotivo").vw.getWidth() / 2));
_anchors.get("lbllote").vw.setLeft((int) (0.01 * _layoutwidth));
_anchors.get("panellote").vw.setWidth((int) (0.50 * _layoutwidth));
_anchors.get("panellote").vw.setLeft((int) (0.39 * _layoutwidth + (_scale * 50.0) - _anchors.get("panellote").vw.getWidth() / 2));
_anchors.get("txtlote").vw.setWidth((int) (0.50 * _layoutwidth));
_anchors.get("txtlote").vw.setLeft((int) (0.39 * _layoutwidth + (_scale * 50.0) - _anchors.get("txtlote").vw.getWidth() / 2));
// imgvcal and btncal use the same centre formula, so both are centred on one point.
_anchors.get("imgvcal").vw.setLeft((int) (0.71 * _layoutwidth + (_scale * 50.0) - _anchors.get("imgvcal").vw.getWidth() / 2));
_anchors.get("btncal").vw.setLeft((int) (0.71 * _layoutwidth + (_scale * 50.0) - _anchors.get("btncal").vw.getWidth() / 2));
_anchors.get("lblprecioap").vw.setLeft((int) (0.01 * _layoutwidth));
_anchors.get("txtprecioap").vw.setWidth((int) (0.25 * _layoutwidth));
_anchors.get("txtprecioap").vw.setLeft((int) (0.27 * _layoutwidth + (_scale * 50.0) - _anchors.get("txtprecioap").vw.getWidth() / 2));
// Caption labels of the totals are centred at 0.47*width+50*_scale, while their values are
// right-aligned at 97%.
_anchors.get("lblsubtot").vw.setLeft((int) (0.47 * _layoutwidth + (_scale * 50.0) - _anchors.get("lblsubtot").vw.getWidth() / 2));
_anchors.get("txtsub").vw.setWidth((int) (0.25 * _layoutwidth));
// Right edge is 0.97*width. For 400 that is 388, so a 100-wide field starts at 288.
_anchors.get("txtsub").vw.setLeft((int) (0.97 * _layoutwidth - _anchors.get("txtsub").vw.getWidth()));
_anchors.get("lbldescuentoap").vw.setLeft((int) (0.47 * _layoutwidth + (_scale * 50.0) - _anchors.get("lbldescuentoap").vw.getWidth() / 2));
_anchors.get("txtdesc").vw.setWidth((int) (0.25 * _layoutwidth));
_anchors.get("txtdesc").vw.setLeft((int) (0.97 * _layoutwidth - _anchors.get("txtdesc").vw.getWidth()));
_anchors.get("lblsubt").vw.setLeft((int) (0.47 * _layoutwidth + (_scale * 50.0) - _anchors.get("lblsubt").vw.getWidth() / 2));
_anchors.get("txtsubdesc").vw.setWidth((int) (0.25 * _layoutwidth));
_anchors.get("txtsubdesc").vw.setLeft((int) (0.97 * _layoutwidth - _anchors.get("txtsubdesc").vw.getWidth()));
_anchors.get("lblice").vw.setLeft((int) (0.47 * _layoutwidth + (_scale * 50.0) - _anchors.get("lblice").vw.getWidth() / 2));
_anchors.get("txtice").vw.setWidth((int) (0.25 * _layoutwidth));
_anchors.get("txtice").vw.setLeft((int) (0.97 * _layoutwidth - _anchors.get("txtice").vw.getWidth()));
_anchors.get("lbliva").vw.setLeft((int) (0.47 * _layoutwidth + (_scale * 50.0) - _anchors.get("lbliva").vw.getWidth() / 2));
_anchors.get("txtiva").vw.setWidth((int) (0.25 * _layoutwidth));
_anchors.get("txtiva").vw.setLeft((int) (0.97 * _layoutwidth - _anchors.get("txtiva").vw.getWidth()));
_anchors.get("lblsubtotalap").vw.setLeft((int) (0.47 * _layoutwidth + (_scale * 50.0) - _anchors.get("lblsubtotalap").vw.getWidth() / 2));
_anchors.get("txtsubtotalap").vw.setWidth((int) (0.25 * _layoutwidth));
_anchors.get("txtsubtotalap").vw.setLeft((int) (0.97 * _layoutwidth - _anchors.get("txtsubtotalap").vw.getWidth()));
_anchors.get("btneliminarap").vw.setWidth((int) (0.50 * _layoutwidth));
// Each button is half the width and centred at 25% and 75%, so together they tile the full width.
// For 400 they start at 0 and 200.
_anchors.get("btneliminarap").vw.setLeft((int) (0.25 * _layoutwidth - _anchors.get("btneliminarap").vw.getWidth() / 2));
_anchors.get("btnagregarap").vw.setWidth((int) (0.50 * _layoutwidth));
_anchors.get("btnagregarap").vw.setLeft((int) (0.75 * _layoutwidth - _anchors.get("btnagregarap").vw.getWidth() / 2));
}
}
