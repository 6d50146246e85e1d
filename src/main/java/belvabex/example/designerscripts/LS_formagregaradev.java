/*
 * Positions and sizes a fixed set of named views, looked up by key in the _views map, as fractions
 * of the parent's _width and _height, in the style of a B4A designer script. A global scale pass
 * runs first. The explicit sizes and positions that follow override what it produces. Most views
 * are placed by their centre: left equals a target x minus half the view's current width, and top
 * works the same way, so a view's size must be set before its position is computed. Every key used
 * must be present in the map, otherwise the .vw access throws NullPointerException.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_formagregaradev { 

// Designer script layout for the "add product" form; view sizes are halved with integer division.
public static void LS_general(BA ba, View parent, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception {
// The scale rate is set before scaleAll so that the call uses it; scaleAll runs before any
// explicit sizing so it cannot undo those sizes.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views);
_views.get("panelagregaradev").vw.setWidth((int) (1d*_width));
_views.get("panelagregaradev").vw.setHeight((int) (1d*_height));
_views.get("panelsupad").vw.setWidth((int) (1d*_width));
_views.get("panelsupad").vw.setHeight((int) (_height*0.09));
// getHeight()/2 is int division, so a view with an odd size sits half a pixel off true centre; for
// example, a height of 81 subtracts 40.
_views.get("panelsupad").vw.setTop((int) ((_height*0.04)-(_views.get("panelsupad").vw.getHeight()/2)));
_views.get("lblbackad").vw.setLeft((int) ((_width*0.05)-(_views.get("lblbackad").vw.getWidth()/2)));
_views.get("lblbackad").vw.setTop((int) ((_height*0.04)-(_views.get("lblbackad").vw.getHeight()/2)));
_views.get("lblagregaradev").vw.setLeft((int) ((_width*0.50)-(_views.get("lblagregaradev").vw.getWidth()/2)));
_views.get("lblagregaradev").vw.setTop((int) ((_height*0.04)-(_views.get("lblagregaradev").vw.getHeight()/2)));
_views.get("panel1ap").vw.setWidth((int) (_width*0.99));
_views.get("panel1ap").vw.setHeight((int) (_height*0.67));
_views.get("panel1ap").vw.setLeft((int) ((_width*0.50)-(_views.get("panel1ap").vw.getWidth()/2)));
_views.get("panel1ap").vw.setTop((int) ((_height*0.425)-(_views.get("panel1ap").vw.getHeight()/2)));
// Labels in the left column are centred at 20% of the width without resizing, so their scaled
// widths decide their left edges.
_views.get("lblcodigoap").vw.setLeft((int) ((_width*0.20)-(_views.get("lblcodigoap").vw.getWidth()/2)));
_views.get("lblcodigoap").vw.setTop((int) ((_height*0.15)-(_views.get("lblcodigoap").vw.getHeight()/2)));
_views.get("txtcodigoap").vw.setWidth((int) (_width*0.60));
// Text fields are widened first, then centred 50*_scale right of the middle. For example, with a
// width of 1000, a field width of 600 and a scale of 2, left = 500 + 100 - 300 = 300.
_views.get("txtcodigoap").vw.setLeft((int) (((_width*0.50)+(_scale*50.0))-(_views.get("txtcodigoap").vw.getWidth()/2)));
_views.get("txtcodigoap").vw.setTop((int) ((_height*0.15)-(_views.get("txtcodigoap").vw.getHeight()/2)));
_views.get("lblarticuloap").vw.setLeft((int) ((_width*0.20)-(_views.get("lblarticuloap").vw.getWidth()/2)));
_views.get("lblarticuloap").vw.setTop((int) ((_height*0.235)-(_views.get("lblarticuloap").vw.getHeight()/2)));
_views.get("txtarticuloap").vw.setWidth((int) (_width*0.60));
_views.get("txtarticuloap").vw.setLeft((int) (((_width*0.50)+(_scale*50.0))-(_views.get("txtarticuloap").vw.getWidth()/2)));
_views.get("txtarticuloap").vw.setTop((int) ((_height*0.235)-(_views.get("txtarticuloap").vw.getHeight()/2)));
_views.get("lblcantidadap").vw.setLeft((int) ((_width*0.20)-(_views.get("lblcantidadap").vw.getWidth()/2)));
_views.get("lblcantidadap").vw.setTop((int) ((_height*0.325)-(_views.get("lblcantidadap").vw.getHeight()/2)));
// paneltxtcan and txtcantidadap get identical width, left and top, so the field covers the panel
// exactly. Both use the same row y, 32.5%, as the two buttons beside them.
_views.get("paneltxtcan").vw.setWidth((int) (_width*0.60));
_views.get("paneltxtcan").vw.setLeft((int) (((_width*0.50)+(_scale*50.0))-(_views.get("paneltxtcan").vw.getWidth()/2)));
_views.get("paneltxtcan").vw.setTop((int) ((_height*0.325)-(_views.get("paneltxtcan").vw.getHeight()/2)));
_views.get("txtcantidadap").vw.setWidth((int) (_width*0.60));
_views.get("txtcantidadap").vw.setLeft((int) (((_width*0.50)+(_scale*50.0))-(_views.get("txtcantidadap").vw.getWidth()/2)));
_views.get("txtcantidadap").vw.setTop((int) ((_height*0.325)-(_views.get("txtcantidadap").vw.getHeight()/2)));
_views.get("btnmenos").vw.setLeft((int) ((_width*0.75)-(_views.get("btnmenos").vw.getWidth()/2)));
_views.get("btnmenos").vw.setTop((int) ((_height*0.325)-(_views.get("btnmenos").vw.getHeight()/2)));
// btnmas is placed from btnmenos's final left and width, so btnmenos must be positioned first. Its
// centre is btnmenos's centre plus one btnmenos width, minus 1% of the width. For example, with a
// width of 1000 and both buttons 80 wide: btnmenos left = 750 - 40 = 710, btnmas centre = 710 + 40
// + 80 - 10 = 820, and btnmas left = 780, overlapping btnmenos by 10 pixels.
_views.get("btnmas").vw.setLeft((int) (((_views.get("btnmenos").vw.getLeft()+(_views.get("btnmenos").vw.getWidth()/2)+_views.get("btnmenos").vw.getWidth())-(_width*0.01))-(_views.get("btnmas").vw.getWidth()/2)));
_views.get("btnmas").vw.setTop((int) ((_height*0.325)-(_views.get("btnmas").vw.getHeight()/2)));
_views.get("lblprecioap").vw.setLeft((int) ((_width*0.20)-(_views.get("lblprecioap").vw.getWidth()/2)));
_views.get("lblprecioap").vw.setTop((int) ((_height*0.410)-(_views.get("lblprecioap").vw.getHeight()/2)));
_views.get("txtprecioap").vw.setWidth((int) (_width*0.60));
_views.get("txtprecioap").vw.setLeft((int) (((_width*0.50)+(_scale*50.0))-(_views.get("txtprecioap").vw.getWidth()/2)));
_views.get("txtprecioap").vw.setTop((int) ((_height*0.410)-(_views.get("txtprecioap").vw.getHeight()/2)));
_views.get("lbldescuentoap").vw.setLeft((int) ((_width*0.20)-(_views.get("lbldescuentoap").vw.getWidth()/2)));
_views.get("lbldescuentoap").vw.setTop((int) ((_height*0.485)-(_views.get("lbldescuentoap").vw.getHeight()/2)));
_views.get("txtdescuentoap").vw.setWidth((int) (_width*0.60));
_views.get("txtdescuentoap").vw.setLeft((int) (((_width*0.50)+(_scale*50.0))-(_views.get("txtdescuentoap").vw.getWidth()/2)));
_views.get("txtdescuentoap").vw.setTop((int) ((_height*0.485)-(_views.get("txtdescuentoap").vw.getHeight()/2)));
_views.get("lblice").vw.setLeft((int) ((_width*0.20)-(_views.get("lblice").vw.getWidth()/2)));
_views.get("lblice").vw.setTop((int) ((_height*0.560)-(_views.get("lblice").vw.getHeight()/2)));
_views.get("txtice").vw.setWidth((int) (_width*0.60));
_views.get("txtice").vw.setLeft((int) (((_width*0.50)+(_scale*50.0))-(_views.get("txtice").vw.getWidth()/2)));
_views.get("txtice").vw.setTop((int) ((_height*0.560)-(_views.get("txtice").vw.getHeight()/2)));
_views.get("lbliva").vw.setLeft((int) ((_width*0.20)-(_views.get("lbliva").vw.getWidth()/2)));
_views.get("lbliva").vw.setTop((int) ((_height*0.635)-(_views.get("lbliva").vw.getHeight()/2)));
_views.get("txtiva").vw.setWidth((int) (_width*0.60));
_views.get("txtiva").vw.setLeft((int) (((_width*0.50)+(_scale*50.0))-(_views.get("txtiva").vw.getWidth()/2)));
_views.get("txtiva").vw.setTop((int) ((_height*0.635)-(_views.get("txtiva").vw.getHeight()/2)));
_views.get("lblsubtotalap").vw.setLeft((int) ((_width*0.20)-(_views.get("lblsubtotalap").vw.getWidth()/2)));
_views.get("lblsubtotalap").vw.setTop((int) ((_height*0.710)-(_views.get("lblsubtotalap").vw.getHeight()/2)));
_views.get("txtsubtotalap").vw.setWidth((int) (_width*0.60));
_views.get("txtsubtotalap").vw.setLeft((int) (((_width*0.50)+(_scale*50.0))-(_views.get("txtsubtotalap").vw.getWidth()/2)));
_views.get("txtsubtotalap").vw.setTop((int) ((_height*0.710)-(_views.get("txtsubtotalap").vw.getHeight()/2)));
// Each bottom button is half the width and centred at 25% or 75%, so btneliminar spans 0 to W/2
// and btnaceptar spans W/2 to W, with no gap when W is even.
_views.get("btneliminar").vw.setWidth((int) (_width*0.5));
_views.get("btneliminar").vw.setLeft((int) ((_width*0.25)-(_views.get("btneliminar").vw.getWidth()/2)));
// Top is height minus the view's own height, which bottom-aligns the button against the parent
// rather than centring it on a row.
_views.get("btneliminar").vw.setTop((int) ((_height)-(_views.get("btneliminar").vw.getHeight())));
_views.get("btnaceptar").vw.setWidth((int) (_width*0.5));
_views.get("btnaceptar").vw.setLeft((int) ((_width*0.75)-(_views.get("btnaceptar").vw.getWidth()/2)));
_views.get("btnaceptar").vw.setTop((int) ((_height)-(_views.get("btnaceptar").vw.getHeight())));
}
}
