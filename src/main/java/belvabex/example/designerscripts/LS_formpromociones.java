/*
 * Fits the views of a form to the screen after an automatic scale pass. One static method first
 * rescales every view in the supplied map. It then runs a fixed sequence of assignments in which
 * each width or left is either a fraction of width or is derived from sizes already set on other
 * views, so the order of the statements matters. Apart from the top panel's height, only
 * horizontal geometry is changed, and every top and every other height keeps the value left by the
 * scale pass.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Has no fields; all of the work is in the static LS_general.
 */
public class LS_formpromociones {
/**
 * width and height stand for 100%x and 100%y in pixels, and scale turns dip into pixels: btnmas
 * sits 2*scale pixels left of btnmenos's right edge, so with scale 1.5 the two overlap by 3 px.
 * Each (int) cast truncates, so with width 1000 a 5%x value gives 50. Right-aligned views read
 * their own width just after setting it. For example, spnpromocion gets 1000 minus lblseleccione's
 * width, say 1000 - 250 = 750, and then left 1000 - 750 = 250. Every name read must be a key of
 * views, since get returns null for an absent key and the .vw access then throws.
 */
public static void LS_general(BA ba, View rootView, anywheresoftware.b4a.keywords.LayoutValues lv, Map props,
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Set before scaleAll so that call uses this rate.
LayoutBuilder.setScaleRate(0.3);
// Scales every view first, so the assignments below overwrite the scaled width or left of the
// views they touch, while untouched views and values keep the scaled result; running it after them
// would alter what they set.
LayoutBuilder.scaleAll(views);
//BA.debugLine="panelpromociones.Width = 100%x";
views.get("panelpromociones").vw.setWidth((int)(width*1.0));
//BA.debugLine="panelsup.Width = 100%x";
views.get("panelsup").vw.setWidth((int)(width*1.0));
//BA.debugLine="panelsup.Height = 9%y";
views.get("panelsup").vw.setHeight((int)(height*0.09));
//BA.debugLine="lblBack.Left = 5%x - (lblBack.Width / 2)";
views.get("lblback").vw.setLeft((int)(width*0.05-(views.get("lblback").vw.getWidth()/2)));
//BA.debugLine="lblpromociones.Left = 50%x - (lblpromociones.Width / 2)";
views.get("lblpromociones").vw.setLeft((int)(width*0.5-(views.get("lblpromociones").vw.getWidth()/2)));
//BA.debugLine="lblseleccione.Left = 1%x";
views.get("lblseleccione").vw.setLeft((int)(width*0.01));
//BA.debugLine="spnpromocion.Width = 100%x - lblseleccione.Width";
views.get("spnpromocion").vw.setWidth((int)(width*1.0-views.get("lblseleccione").vw.getWidth()));
//BA.debugLine="spnpromocion.Left = 100%x - spnpromocion.Width";
views.get("spnpromocion").vw.setLeft((int)(width*1.0-views.get("spnpromocion").vw.getWidth()));
//BA.debugLine="lblenc1.Width = 100%x";
views.get("lblenc1").vw.setWidth((int)(width*1.0));
//BA.debugLine="lblenc1.Left = 0%x";
views.get("lblenc1").vw.setLeft((int)(width*0.0));
//BA.debugLine="lblpro.Width = 100%x";
views.get("lblpro").vw.setWidth((int)(width*1.0));
//BA.debugLine="lblpro.Left = 0%x";
views.get("lblpro").vw.setLeft((int)(width*0.0));
//BA.debugLine="lblenc2.Width = 100%x";
views.get("lblenc2").vw.setWidth((int)(width*1.0));
//BA.debugLine="lblenc2.Left = 0%x";
views.get("lblenc2").vw.setLeft((int)(width*0.0));
//BA.debugLine="lbldetpro.Width = 100%x";
views.get("lbldetpro").vw.setWidth((int)(width*1.0));
//BA.debugLine="lbldetpro.Left = 0%x";
views.get("lbldetpro").vw.setLeft((int)(width*0.0));
//BA.debugLine="lblcantidad.Left = 1%x";
views.get("lblcantidad").vw.setLeft((int)(width*0.01));
//BA.debugLine="txtcantidadap.Width = 40%x";
views.get("txtcantidadap").vw.setWidth((int)(width*0.4));
//BA.debugLine="txtcantidadap.Left = lblcantidad.Width + 5%x";
views.get("txtcantidadap").vw.setLeft((int)(views.get("lblcantidad").vw.getWidth()+width*0.05));
//BA.debugLine="btnmenos.Left = txtcantidadap.Left + txtcantidadap.Width";
views.get("btnmenos").vw.setLeft((int)(views.get("txtcantidadap").vw.getLeft()+views.get("txtcantidadap").vw.getWidth()));
//BA.debugLine="btnmas.Left = (btnmenos.Left + btnmenos.Width) - 2dip";
views.get("btnmas").vw.setLeft((int)((views.get("btnmenos").vw.getLeft()+views.get("btnmenos").vw.getWidth())-(2d*scale)));
//BA.debugLine="lblpromo.Width = 100%x";
views.get("lblpromo").vw.setWidth((int)(width*1.0));
//BA.debugLine="lblpromo.Left = 0%x";
views.get("lblpromo").vw.setLeft((int)(width*0.0));
//BA.debugLine="lblvalpromos.Width = 20%x";
views.get("lblvalpromos").vw.setWidth((int)(width*0.2));
//BA.debugLine="lblvalpromos.Left = 100%x - lblvalpromos.Width";
views.get("lblvalpromos").vw.setLeft((int)(width*1.0-views.get("lblvalpromos").vw.getWidth()));
//BA.debugLine="lbldetallespromo.Width = 100%x";
views.get("lbldetallespromo").vw.setWidth((int)(width*1.0));
//BA.debugLine="lbldetallespromo.Left = 0%x";
views.get("lbldetallespromo").vw.setLeft((int)(width*0.0));
//BA.debugLine="lblvaldetpromos.Width = 20%x";
views.get("lblvaldetpromos").vw.setWidth((int)(width*0.2));
//BA.debugLine="lblvaldetpromos.Left = 100%x - lblvaldetpromos.Width";
views.get("lblvaldetpromos").vw.setLeft((int)(width*1.0-views.get("lblvaldetpromos").vw.getWidth()));
//BA.debugLine="lbltotal.Left = 100%x - txttotal.Width - lbltotal.Width";
views.get("lbltotal").vw.setLeft((int)(width*1.0-views.get("txttotal").vw.getWidth()-views.get("lbltotal").vw.getWidth()));
//BA.debugLine="txttotal.Left = 100%x - txttotal.Width";
views.get("txttotal").vw.setLeft((int)(width*1.0-views.get("txttotal").vw.getWidth()));
//BA.debugLine="btneliminar.Width = 50%x";
views.get("btneliminar").vw.setWidth((int)(width*0.5));
//BA.debugLine="btneliminar.Left = 0%x";
views.get("btneliminar").vw.setLeft((int)(width*0.0));
//BA.debugLine="btnaceptar.Width = 50%x";
views.get("btnaceptar").vw.setWidth((int)(width*0.5));
//BA.debugLine="btnaceptar.Left = 100%x - btnaceptar.Width";
views.get("btnaceptar").vw.setLeft((int)(width*1.0-views.get("btnaceptar").vw.getWidth()));
}
}
