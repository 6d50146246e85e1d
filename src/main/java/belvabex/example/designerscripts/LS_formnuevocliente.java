/*
 * Lays out the new-customer form horizontally for the current screen width. It first scales every
 * view by one rate, then walks the form row by row, giving each view a width as a fraction of the
 * screen width and placing it at a fractional x position. Each input panel and its text field or
 * spinner get the same width and centre, so the field sits exactly over its panel. Only horizontal
 * geometry changes; activity, LV, Props, height and scale are not read. Within each view the width
 * is set before the left edge, because the left edge is computed from the view's current width.
 */
package belvabex.example.designerscripts;

import java.util.Map;

/**
 * Holds a single static layout routine and keeps no state between calls.
 */
public class LS_formnuevocliente{

// Sizes and positions the new-customer form views as fractions of the screen width.
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues LV, Map Props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// The scale rate is set before scaleAll so that scaling uses it; the scaled widths are then read
// by every centring step below for views whose width is not set here.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Each lookup assumes the key exists: Map.get returns null for an absent name and the .vw access
// then throws, ending the layout part way.
views.get("panelnuevocliente").vw.setWidth((int)(width*1));
views.get("panelsupnc").vw.setWidth((int)(width*1));
// Centring pattern: left = width*f - viewWidth/2, where viewWidth/2 is integer division. With
// width 1000 and a 101-pixel label, left = 50 - 50 = 0, so this back button hugs the left edge.
views.get("lblbacnc").vw.setLeft((int)(width*0.05-views.get("lblbacnc").vw.getWidth()/2));
views.get("lblnuevocliente").vw.setLeft((int)(width*0.5-views.get("lblnuevocliente").vw.getWidth()/2));
views.get("panel1nc").vw.setWidth((int)(width*0.99));
// Reads the width just set: at width 1000 the panel is 990 wide and its left is 500 - 495 = 5,
// leaving 5 pixels on each side.
views.get("panel1nc").vw.setLeft((int)(width*0.5-views.get("panel1nc").vw.getWidth()/2));
views.get("lblcodigocli").vw.setLeft((int)(width*0.13-views.get("lblcodigocli").vw.getWidth()/2));
views.get("paneltxtcodigo").vw.setWidth((int)(width*0.48));
views.get("paneltxtcodigo").vw.setLeft((int)(width*0.52-views.get("paneltxtcodigo").vw.getWidth()/2));
views.get("txtcodigocli").vw.setWidth((int)(width*0.48));
// Same width and centre as its panel, so the field overlays it, spanning 0.28 to 0.76 of the
// screen.
views.get("txtcodigocli").vw.setLeft((int)(width*0.52-views.get("txtcodigocli").vw.getWidth()/2));
// Placed flush against the right edge of the code panel; this depends on the panel's width and
// left being set first.
views.get("btnbuscarcli").vw.setLeft((int)(views.get("paneltxtcodigo").vw.getLeft()+views.get("paneltxtcodigo").vw.getWidth()));
views.get("lblruccli").vw.setLeft((int)(width*0.13-views.get("lblruccli").vw.getWidth()/2));
views.get("paneltxtruc").vw.setWidth((int)(width*0.48));
views.get("paneltxtruc").vw.setLeft((int)(width*0.52-views.get("paneltxtruc").vw.getWidth()/2));
views.get("txtruccli").vw.setWidth((int)(width*0.48));
views.get("txtruccli").vw.setLeft((int)(width*0.52-views.get("txtruccli").vw.getWidth()/2));
views.get("lblrucob").vw.setWidth((int)(width*0.04));
// Right-aligned rather than centred: the right edge is fixed at 0.8*width. At width 1000 the
// marker is 40 wide with left 760.
views.get("lblrucob").vw.setLeft((int)(width*0.8-views.get("lblrucob").vw.getWidth()));
views.get("lblnombrecli").vw.setLeft((int)(width*0.13-views.get("lblnombrecli").vw.getWidth()/2));
views.get("paneltxtnombre").vw.setWidth((int)(width*0.68));
views.get("paneltxtnombre").vw.setLeft((int)(width*0.62-views.get("paneltxtnombre").vw.getWidth()/2));
views.get("txtnombrecli").vw.setWidth((int)(width*0.68));
views.get("txtnombrecli").vw.setLeft((int)(width*0.62-views.get("txtnombrecli").vw.getWidth()/2));
views.get("lblnomob").vw.setWidth((int)(width*0.04));
// Right edge at the screen edge, beside the name field that ends at 0.96 of the width.
views.get("lblnomob").vw.setLeft((int)(width*1-views.get("lblnomob").vw.getWidth()));
views.get("lblapellidos").vw.setLeft((int)(width*0.13-views.get("lblapellidos").vw.getWidth()/2));
views.get("panelapellidos").vw.setWidth((int)(width*0.68));
views.get("panelapellidos").vw.setLeft((int)(width*0.62-views.get("panelapellidos").vw.getWidth()/2));
views.get("txtapellidos").vw.setWidth((int)(width*0.68));
views.get("txtapellidos").vw.setLeft((int)(width*0.62-views.get("txtapellidos").vw.getWidth()/2));
// Centre at 0.135 rather than the 0.13 used by the other row labels.
views.get("lblfechanacim").vw.setLeft((int)(width*0.135-views.get("lblfechanacim").vw.getWidth()/2));
views.get("paneltxtfechanacim").vw.setWidth((int)(width*0.38));
views.get("paneltxtfechanacim").vw.setLeft((int)(width*0.47-views.get("paneltxtfechanacim").vw.getWidth()/2));
views.get("txtfechanacim").vw.setWidth((int)(width*0.38));
views.get("txtfechanacim").vw.setLeft((int)(width*0.47-views.get("txtfechanacim").vw.getWidth()/2));
// Centred at 0.71, just right of the date field, whose right edge is 0.47 + 0.19 = 0.66 of the
// width.
views.get("btncal").vw.setLeft((int)(width*0.71-views.get("btncal").vw.getWidth()/2));
views.get("lblfnacimob").vw.setWidth((int)(width*0.05));
// Right edge at 0.81 of the width, after the calendar button.
views.get("lblfnacimob").vw.setLeft((int)(width*0.81-views.get("lblfnacimob").vw.getWidth()));
views.get("lbltipo").vw.setLeft((int)(width*0.13-views.get("lbltipo").vw.getWidth()/2));
views.get("paneltxttipo").vw.setWidth((int)(width*0.58));
// Spinner rows span 0.28 to 0.86 of the width: centre 0.57, half-width 0.29.
views.get("paneltxttipo").vw.setLeft((int)(width*0.57-views.get("paneltxttipo").vw.getWidth()/2));
views.get("spntipo").vw.setWidth((int)(width*0.58));
views.get("spntipo").vw.setLeft((int)(width*0.57-views.get("spntipo").vw.getWidth()/2));
views.get("lblgrupocli").vw.setLeft((int)(width*0.13-views.get("lblgrupocli").vw.getWidth()/2));
views.get("panelspngrupo").vw.setWidth((int)(width*0.58));
views.get("panelspngrupo").vw.setLeft((int)(width*0.57-views.get("panelspngrupo").vw.getWidth()/2));
views.get("spngrupocli").vw.setWidth((int)(width*0.58));
views.get("spngrupocli").vw.setLeft((int)(width*0.57-views.get("spngrupocli").vw.getWidth()/2));
views.get("lbllistaprecioscli").vw.setLeft((int)(width*0.13-views.get("lbllistaprecioscli").vw.getWidth()/2));
views.get("panelspnlista").vw.setWidth((int)(width*0.58));
views.get("panelspnlista").vw.setLeft((int)(width*0.57-views.get("panelspnlista").vw.getWidth()/2));
views.get("spnlistaprecios").vw.setWidth((int)(width*0.58));
views.get("spnlistaprecios").vw.setLeft((int)(width*0.57-views.get("spnlistaprecios").vw.getWidth()/2));
views.get("lbltituloref").vw.setWidth((int)(width*0.96));
// Nearly full-width heading centred with a 0.02 margin on each side.
views.get("lbltituloref").vw.setLeft((int)(width*0.5-views.get("lbltituloref").vw.getWidth()/2));
views.get("lblrefnom1").vw.setLeft((int)(width*0.13-views.get("lblrefnom1").vw.getWidth()/2));
views.get("panelrefnom1").vw.setWidth((int)(width*0.68));
views.get("panelrefnom1").vw.setLeft((int)(width*0.62-views.get("panelrefnom1").vw.getWidth()/2));
views.get("txtrefnom1").vw.setWidth((int)(width*0.68));
views.get("txtrefnom1").vw.setLeft((int)(width*0.62-views.get("txtrefnom1").vw.getWidth()/2));
views.get("lblrefnom1ob").vw.setWidth((int)(width*0.03));
views.get("lblrefnom1ob").vw.setLeft((int)(width*1-views.get("lblrefnom1ob").vw.getWidth()));
views.get("lblreftelf1").vw.setLeft((int)(width*0.13-views.get("lblreftelf1").vw.getWidth()/2));
views.get("panelreftelf1").vw.setWidth((int)(width*0.58));
views.get("panelreftelf1").vw.setLeft((int)(width*0.57-views.get("panelreftelf1").vw.getWidth()/2));
views.get("txtreftelf1").vw.setWidth((int)(width*0.58));
views.get("txtreftelf1").vw.setLeft((int)(width*0.57-views.get("txtreftelf1").vw.getWidth()/2));
views.get("lblreftelf1ob").vw.setWidth((int)(width*0.04));
// Phone-field markers end at 0.9 of the width, past the 0.86 right edge of the phone fields.
views.get("lblreftelf1ob").vw.setLeft((int)(width*0.9-views.get("lblreftelf1ob").vw.getWidth()));
views.get("lblrefnom2").vw.setLeft((int)(width*0.13-views.get("lblrefnom2").vw.getWidth()/2));
views.get("panelrefnom2").vw.setWidth((int)(width*0.68));
views.get("panelrefnom2").vw.setLeft((int)(width*0.62-views.get("panelrefnom2").vw.getWidth()/2));
views.get("txtrefnom2").vw.setWidth((int)(width*0.68));
views.get("txtrefnom2").vw.setLeft((int)(width*0.62-views.get("txtrefnom2").vw.getWidth()/2));
views.get("lblrefnom2ob").vw.setWidth((int)(width*0.03));
views.get("lblrefnom2ob").vw.setLeft((int)(width*1-views.get("lblrefnom2ob").vw.getWidth()));
views.get("lblreftelf2").vw.setLeft((int)(width*0.13-views.get("lblreftelf2").vw.getWidth()/2));
views.get("panelreftelf2").vw.setWidth((int)(width*0.58));
views.get("panelreftelf2").vw.setLeft((int)(width*0.57-views.get("panelreftelf2").vw.getWidth()/2));
views.get("txtreftelf2").vw.setWidth((int)(width*0.58));
views.get("txtreftelf2").vw.setLeft((int)(width*0.57-views.get("txtreftelf2").vw.getWidth()/2));
views.get("lblreftelf2ob").vw.setWidth((int)(width*0.04));
views.get("lblreftelf2ob").vw.setLeft((int)(width*0.9-views.get("lblreftelf2ob").vw.getWidth()));
views.get("btnagregarsucursalcli").vw.setWidth((int)(width*0.34));
// The three bottom buttons, centred at 0.17, 0.5 and 0.83 with widths 0.34, 0.32 and 0.34, meet
// edge to edge at 0.34 and 0.66 and together cover the full width.
views.get("btnagregarsucursalcli").vw.setLeft((int)(width*0.17-views.get("btnagregarsucursalcli").vw.getWidth()/2));
views.get("btnnuevocli").vw.setWidth((int)(width*0.32));
views.get("btnnuevocli").vw.setLeft((int)(width*0.5-views.get("btnnuevocli").vw.getWidth()/2));
views.get("btnguardarcli").vw.setWidth((int)(width*0.34));
// At width 1000 the save button is 340 wide with left 830 - 170 = 660, ending at 1000.
views.get("btnguardarcli").vw.setLeft((int)(width*0.83-views.get("btnguardarcli").vw.getWidth()/2));
return;
}
}
