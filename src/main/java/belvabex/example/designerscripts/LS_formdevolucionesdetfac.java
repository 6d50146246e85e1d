/*
 * Lays out a form's views for the current screen. Every view is first scaled by a fixed rate. Each
 * named view then gets a size that is a fraction of the screen width or height. Each is placed by
 * centring it on a fraction of the screen, which means subtracting half of its own current size.
 * Steps run in order, so a view's size must be set before its left or top is computed from
 * getWidth or getHeight. A key absent from the views map makes get return null, and the .vw access
 * then throws a NullPointerException.
 */
package belvabex.example.designerscripts;

public class LS_formdevolucionesdetfac {

// Designer script: sizes and positions the views relative to the screen width/height and scale.
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _premap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int _width, int _height, float _scale) throws Exception{
// The rate is set before scaleAll so that the scaling of all views uses it.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("paneldevoldetfac").vw.setWidth((int)(((0.0d + _width) * 1.0)));
views.get("paneldevoldetfac").vw.setHeight((int)(((0.0d + _height) * 1.0)));
views.get("panelsupdevdetfac").vw.setWidth((int)(((0.0d + _width) * 1.0)));
views.get("panelsupdevdetfac").vw.setHeight((int)(((0.0d + _height) * 0.1)));
// Centring pattern: with height 1000 the panel is 100 tall, so top = 40 - 50 = -10, and the panel
// starts slightly above the screen edge.
views.get("panelsupdevdetfac").vw.setTop((int)((0.0d + _height) * 0.04-views.get("panelsupdevdetfac").vw.getHeight()/2));
views.get("lblbackdevdetfac").vw.setLeft((int)((0.0d + _width) * 0.05-views.get("lblbackdevdetfac").vw.getWidth()/2));
views.get("lblbackdevdetfac").vw.setTop((int)((0.0d + _height) * 0.04-views.get("lblbackdevdetfac").vw.getHeight()/2));
views.get("lbldevdetfac").vw.setLeft((int)((0.0d + _width) * 0.5-views.get("lbldevdetfac").vw.getWidth()/2));
views.get("lbldevdetfac").vw.setTop((int)((0.0d + _height) * 0.04-views.get("lbldevdetfac").vw.getHeight()/2));
views.get("btnminicio").vw.setHeight((int)(((0.0d + _height) * 0.087)));
// Width is taken from the screen height, not the width, so the button is a square whose side is
// 8.7% of the height.
views.get("btnminicio").vw.setWidth((int)(((0.0d + _height) * 0.087)));
// Placed flush with the right edge: at 720x1280 the side is (int)111.36 = 111, so left = 720 - 111
// = 609.
views.get("btnminicio").vw.setLeft((int)((0.0d + _width)-views.get("btnminicio").vw.getWidth()));
views.get("btnminicio").vw.setTop((int)((0.0d + _height) * 0));
views.get("panelbuscarfac").vw.setWidth((int)(((0.0d + _width) * 1.0)));
views.get("panelbuscarfac").vw.setHeight((int)(((0.0d + _height) * 0.17)));
views.get("panelbuscarfac").vw.setLeft((int)((0.0d + _width) * 0.5-views.get("panelbuscarfac").vw.getWidth()/2));
// With height 1000 the panel is 170 tall and centred at 178, so top = 178 - 85 = 93.
views.get("panelbuscarfac").vw.setTop((int)((0.0d + _height) * 0.17800000000000002-views.get("panelbuscarfac").vw.getHeight()/2));
views.get("btnbuscarfac").vw.setWidth((int)(((0.0d + _width) * 0.27)));
// Copies the panel's height, so the panel's height must already be set.
views.get("btnbuscarfac").vw.setHeight(views.get("panelbuscarfac").vw.getHeight());
views.get("btnbuscarfac").vw.setLeft((int)((0.0d + _width) * 0.14-views.get("btnbuscarfac").vw.getWidth()/2));
views.get("btnbuscarfac").vw.setTop((int)((0.0d + _height) * 0.085-views.get("btnbuscarfac").vw.getHeight()/2));
// label1, label6 and label7 share a column centred at 40% of the width, and their paired value
// labels sit to the right of it.
views.get("label1").vw.setLeft((int)((0.0d + _width) * 0.4-views.get("label1").vw.getWidth()/2));
views.get("label1").vw.setTop((int)((0.0d + _height) * 0.03-views.get("label1").vw.getHeight()/2));
// The 75*_scale term adds a density-scaled fixed offset to the 40% column, so the gap between
// label and value stays fixed while the column moves with screen width.
views.get("lbltipodocum").vw.setLeft((int)((0.0d + _width) * 0.4+75.0*_scale-views.get("lbltipodocum").vw.getWidth()/2));
views.get("lbltipodocum").vw.setTop((int)((0.0d + _height) * 0.03-views.get("lbltipodocum").vw.getHeight()/2));
views.get("lbldocum").vw.setLeft((int)((0.0d + _width) * 0.4+140.0*_scale-views.get("lbldocum").vw.getWidth()/2));
views.get("lbldocum").vw.setTop((int)((0.0d + _height) * 0.03-views.get("lbldocum").vw.getHeight()/2));
views.get("label6").vw.setLeft((int)((0.0d + _width) * 0.4-views.get("label6").vw.getWidth()/2));
views.get("label6").vw.setTop((int)((0.0d + _height) * 0.08-views.get("label6").vw.getHeight()/2));
views.get("lblfacnrosri").vw.setLeft((int)((0.0d + _width) * 0.4+125.0*_scale-views.get("lblfacnrosri").vw.getWidth()/2));
views.get("lblfacnrosri").vw.setTop((int)((0.0d + _height) * 0.08-views.get("lblfacnrosri").vw.getHeight()/2));
views.get("label7").vw.setLeft((int)((0.0d + _width) * 0.4-views.get("label7").vw.getWidth()/2));
views.get("label7").vw.setTop((int)((0.0d + _height) * 0.13-views.get("label7").vw.getHeight()/2));
views.get("lblfecha").vw.setLeft((int)((0.0d + _width) * 0.4+125.0*_scale-views.get("lblfecha").vw.getWidth()/2));
views.get("lblfecha").vw.setTop((int)((0.0d + _height) * 0.13-views.get("lblfecha").vw.getHeight()/2));
// Header row: all five labels are 6% of the height tall and centred at 29.7% of it. At width 720,
// lblenc1 is 108 wide and its left is (int)(50.4 - 54) = -3, because the cast truncates toward
// zero.
views.get("lblenc1").vw.setWidth((int)(((0.0d + _width) * 0.15)));
views.get("lblenc1").vw.setHeight((int)(((0.0d + _height) * 0.06)));
views.get("lblenc1").vw.setLeft((int)((0.0d + _width) * 0.07-views.get("lblenc1").vw.getWidth()/2));
views.get("lblenc1").vw.setTop((int)((0.0d + _height) * 0.297-views.get("lblenc1").vw.getHeight()/2));
views.get("lblenc2").vw.setWidth((int)(((0.0d + _width) * 0.2)));
views.get("lblenc2").vw.setHeight((int)(((0.0d + _height) * 0.06)));
views.get("lblenc2").vw.setLeft((int)((0.0d + _width) * 0.21-views.get("lblenc2").vw.getWidth()/2));
views.get("lblenc2").vw.setTop((int)((0.0d + _height) * 0.297-views.get("lblenc2").vw.getHeight()/2));
views.get("lblenc3").vw.setWidth((int)(((0.0d + _width) * 0.2)));
views.get("lblenc3").vw.setHeight((int)(((0.0d + _height) * 0.06)));
views.get("lblenc3").vw.setLeft((int)((0.0d + _width) * 0.35-views.get("lblenc3").vw.getWidth()/2));
views.get("lblenc3").vw.setTop((int)((0.0d + _height) * 0.297-views.get("lblenc3").vw.getHeight()/2));
// At width 720 this label is (int)230.4 = 230 wide, centred at 424.8, so its left is (int)(424.8 -
// 115) = 309.
views.get("lblenc4").vw.setWidth((int)(((0.0d + _width) * 0.32)));
views.get("lblenc4").vw.setHeight((int)(((0.0d + _height) * 0.06)));
views.get("lblenc4").vw.setLeft((int)((0.0d + _width) * 0.59-views.get("lblenc4").vw.getWidth()/2));
views.get("lblenc4").vw.setTop((int)((0.0d + _height) * 0.297-views.get("lblenc4").vw.getHeight()/2));
// At width 720 this label is (int)208.8 = 208 wide, centred at 619.2, so its left is (int)(619.2 -
// 104) = 515.
views.get("lblenc5").vw.setWidth((int)(((0.0d + _width) * 0.29)));
views.get("lblenc5").vw.setHeight((int)(((0.0d + _height) * 0.06)));
views.get("lblenc5").vw.setLeft((int)((0.0d + _width) * 0.86-views.get("lblenc5").vw.getWidth()/2));
views.get("lblenc5").vw.setTop((int)((0.0d + _height) * 0.297-views.get("lblenc5").vw.getHeight()/2));
}
}
