/*
 * Lays out a parameters form at runtime against the parent width it is given. Its one static
 * method first scales every view in the map, then stretches a few containers and buttons to fixed
 * fractions of the width. It then places each row so that the label's centre sits at 23% of the
 * width and the row's panel and its input or spinner share a centre at 71%. Every view is fetched
 * by name from the map, so any name missing there yields null and the following call throws a
 * NullPointerException. Tops and heights are never set here, so they keep whatever the scaling
 * step leaves.
 */
package belvabex.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * Holds no state; the only work is the static method below, which changes the views passed to it
 * directly.
 */
public class LS_formparametros{

/**
 * Only the views map and width are read in this body, so the result depends on the parent width
 * and on each view's width after scaling. Every step writes straight into the view wrappers. A
 * failing lookup or setter stops the layout partway, leaving earlier views moved and later ones
 * untouched.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPane, anywheresoftware.b4a.keywords.LayoutValues la, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// The rate must be set before scaleAll, because that next call does the scaling at whatever rate
// is current.
LayoutBuilder.setScaleRate(0.3);
// Scaling runs before any explicit sizing, so the widths set below override the scaled ones. The
// getWidth calls used for centring also read the scaled widths unless a width is set first in this
// method.
LayoutBuilder.scaleAll(views);
// Both top-level panels span the full width, but their left edges are left where scaling put them.
views.get("panelparametros").vw.setWidth((int)((1.0d * width)));
views.get("panelsuppar").vw.setWidth((int)((1.0d * width)));
// Left equals fraction times width minus half the view's own width, which puts the view's centre
// at that fraction. For a width of 720 and a label 200 wide, 0.5 × 720 − 100 = 260. The half width
// uses integer division, and the final cast truncates toward zero.
views.get("lblparametros").vw.setLeft((int)((0.5d * width) - (views.get("lblparametros").vw.getWidth() / 2)));
// The width is set first on purpose, because the centring on the next line reads it. For a width
// of 720, 0.98 × 720 = 705.6 truncates to 705.
views.get("panelintparam").vw.setWidth((int)((0.98d * width)));
// Continuing with a width of 720: 705 / 2 = 352, so the left edge is 360 − 352 = 8, leaving
// roughly even margins on both sides.
views.get("panelintparam").vw.setLeft((int)((0.5d * width) - (views.get("panelintparam").vw.getWidth() / 2)));
// From here on, each row has a label centred at 0.23 of the width and a panel plus its field
// centred at 0.71. For a width of 720 and a label 300 wide, 165.6 − 150 = 15.6 truncates to 15.
// These widths are not changed here, so a wide label can end up with a negative left.
views.get("lbldireccionip").vw.setLeft((int)((0.23d * width) - (views.get("lbldireccionip").vw.getWidth() / 2)));
// The panel and the text field of a row both use the 0.71 centre, so the field stays centred over
// its panel whatever their two widths are. For a panel 350 wide in a width of 720, 511.2 − 175 =
// 336.2 truncates to 336.
views.get("paneldireccionip").vw.setLeft((int)((0.71d * width) - (views.get("paneldireccionip").vw.getWidth() / 2)));
views.get("txtdireccionip").vw.setLeft((int)((0.71d * width) - (views.get("txtdireccionip").vw.getWidth() / 2)));
views.get("lblpuerto").vw.setLeft((int)((0.23d * width) - (views.get("lblpuerto").vw.getWidth() / 2)));
views.get("panelpuerto").vw.setLeft((int)((0.71d * width) - (views.get("panelpuerto").vw.getWidth() / 2)));
views.get("txtpuerto").vw.setLeft((int)((0.71d * width) - (views.get("txtpuerto").vw.getWidth() / 2)));
views.get("lblodbc").vw.setLeft((int)((0.23d * width) - (views.get("lblodbc").vw.getWidth() / 2)));
views.get("panelodbc").vw.setLeft((int)((0.71d * width) - (views.get("panelodbc").vw.getWidth() / 2)));
views.get("txtodbc").vw.setLeft((int)((0.71d * width) - (views.get("txtodbc").vw.getWidth() / 2)));
views.get("lblempresanro").vw.setLeft((int)((0.23d * width) - (views.get("lblempresanro").vw.getWidth() / 2)));
views.get("panelempresa").vw.setLeft((int)((0.71d * width) - (views.get("panelempresa").vw.getWidth() / 2)));
views.get("txtempresanro").vw.setLeft((int)((0.71d * width) - (views.get("txtempresanro").vw.getWidth() / 2)));
views.get("lblruc").vw.setLeft((int)((0.23d * width) - (views.get("lblruc").vw.getWidth() / 2)));
views.get("panelruc").vw.setLeft((int)((0.71d * width) - (views.get("panelruc").vw.getWidth() / 2)));
views.get("txtruc").vw.setLeft((int)((0.71d * width) - (views.get("txtruc").vw.getWidth() / 2)));
views.get("lblnomemp").vw.setLeft((int)((0.23d * width) - (views.get("lblnomemp").vw.getWidth() / 2)));
views.get("panelnomemp").vw.setLeft((int)((0.71d * width) - (views.get("panelnomemp").vw.getWidth() / 2)));
views.get("txtnomemp").vw.setLeft((int)((0.71d * width) - (views.get("txtnomemp").vw.getWidth() / 2)));
views.get("lbldiremp").vw.setLeft((int)((0.23d * width) - (views.get("lbldiremp").vw.getWidth() / 2)));
views.get("paneldiremp").vw.setLeft((int)((0.71d * width) - (views.get("paneldiremp").vw.getWidth() / 2)));
views.get("txtdiremp").vw.setLeft((int)((0.71d * width) - (views.get("txtdiremp").vw.getWidth() / 2)));
views.get("lbltelemp").vw.setLeft((int)((0.23d * width) - (views.get("lbltelemp").vw.getWidth() / 2)));
views.get("paneltelemp").vw.setLeft((int)((0.71d * width) - (views.get("paneltelemp").vw.getWidth() / 2)));
views.get("txttelemp").vw.setLeft((int)((0.71d * width) - (views.get("txttelemp").vw.getWidth() / 2)));
views.get("lblcorreosmtp").vw.setLeft((int)((0.23d * width) - (views.get("lblcorreosmtp").vw.getWidth() / 2)));
// The panel name here differs in spelling from the label and field of its row. The map key must
// match the layout's own name exactly, or the lookup returns null.
views.get("panelccorreosmtp").vw.setLeft((int)((0.71d * width) - (views.get("panelccorreosmtp").vw.getWidth() / 2)));
views.get("txtcorreosmtp").vw.setLeft((int)((0.71d * width) - (views.get("txtcorreosmtp").vw.getWidth() / 2)));
views.get("lblclavesmtp").vw.setLeft((int)((0.23d * width) - (views.get("lblclavesmtp").vw.getWidth() / 2)));
views.get("panelclavesmtp").vw.setLeft((int)((0.71d * width) - (views.get("panelclavesmtp").vw.getWidth() / 2)));
views.get("txtclavesmtp").vw.setLeft((int)((0.71d * width) - (views.get("txtclavesmtp").vw.getWidth() / 2)));
views.get("lblservsmtp").vw.setLeft((int)((0.23d * width) - (views.get("lblservsmtp").vw.getWidth() / 2)));
views.get("panelservsmtp").vw.setLeft((int)((0.71d * width) - (views.get("panelservsmtp").vw.getWidth() / 2)));
views.get("txtservsmtp").vw.setLeft((int)((0.71d * width) - (views.get("txtservsmtp").vw.getWidth() / 2)));
views.get("lblpuertosmtp").vw.setLeft((int)((0.23d * width) - (views.get("lblpuertosmtp").vw.getWidth() / 2)));
views.get("panelpuertosmtp").vw.setLeft((int)((0.71d * width) - (views.get("panelpuertosmtp").vw.getWidth() / 2)));
views.get("txtpuertosmtp").vw.setLeft((int)((0.71d * width) - (views.get("txtpuertosmtp").vw.getWidth() / 2)));
views.get("lblsslsmtp").vw.setLeft((int)((0.23d * width) - (views.get("lblsslsmtp").vw.getWidth() / 2)));
views.get("panelsslsmtp").vw.setLeft((int)((0.71d * width) - (views.get("panelsslsmtp").vw.getWidth() / 2)));
// This row holds a spinner instead of a text field, but it uses the same centring as the text
// rows, with the spinner's own scaled width.
views.get("spnssl").vw.setLeft((int)((0.71d * width) - (views.get("spnssl").vw.getWidth() / 2)));
views.get("lblporcentajeiva").vw.setLeft((int)((0.23d * width) - (views.get("lblporcentajeiva").vw.getWidth() / 2)));
views.get("paneliva").vw.setLeft((int)((0.71d * width) - (views.get("paneliva").vw.getWidth() / 2)));
views.get("txtporcentajeiva").vw.setLeft((int)((0.71d * width) - (views.get("txtporcentajeiva").vw.getWidth() / 2)));
views.get("lblconsumidorfinal").vw.setLeft((int)((0.23d * width) - (views.get("lblconsumidorfinal").vw.getWidth() / 2)));
views.get("panelconsumidorfinal").vw.setLeft((int)((0.71d * width) - (views.get("panelconsumidorfinal").vw.getWidth() / 2)));
views.get("txtconsumidorfinal").vw.setLeft((int)((0.71d * width) - (views.get("txtconsumidorfinal").vw.getWidth() / 2)));
views.get("lblvendedor").vw.setLeft((int)((0.23d * width) - (views.get("lblvendedor").vw.getWidth() / 2)));
views.get("panelvendedor").vw.setLeft((int)((0.71d * width) - (views.get("panelvendedor").vw.getWidth() / 2)));
views.get("txtvendedor").vw.setLeft((int)((0.71d * width) - (views.get("txtvendedor").vw.getWidth() / 2)));
views.get("lblclave").vw.setLeft((int)((0.23d * width) - (views.get("lblclave").vw.getWidth() / 2)));
views.get("panelclave").vw.setLeft((int)((0.71d * width) - (views.get("panelclave").vw.getWidth() / 2)));
views.get("txtclave").vw.setLeft((int)((0.71d * width) - (views.get("txtclave").vw.getWidth() / 2)));
views.get("lblsupervisor").vw.setLeft((int)((0.23d * width) - (views.get("lblsupervisor").vw.getWidth() / 2)));
views.get("panelsupervisor").vw.setLeft((int)((0.71d * width) - (views.get("panelsupervisor").vw.getWidth() / 2)));
views.get("txtsupervisor").vw.setLeft((int)((0.71d * width) - (views.get("txtsupervisor").vw.getWidth() / 2)));
views.get("lblserie").vw.setLeft((int)((0.23d * width) - (views.get("lblserie").vw.getWidth() / 2)));
views.get("panelserie").vw.setLeft((int)((0.71d * width) - (views.get("panelserie").vw.getWidth() / 2)));
views.get("txtserie").vw.setLeft((int)((0.71d * width) - (views.get("txtserie").vw.getWidth() / 2)));
views.get("lblnropedido").vw.setLeft((int)((0.23d * width) - (views.get("lblnropedido").vw.getWidth() / 2)));
views.get("panelnpedido").vw.setLeft((int)((0.71d * width) - (views.get("panelnpedido").vw.getWidth() / 2)));
views.get("txtnropedido").vw.setLeft((int)((0.71d * width) - (views.get("txtnropedido").vw.getWidth() / 2)));
views.get("lblnrocancelacion").vw.setLeft((int)((0.23d * width) - (views.get("lblnrocancelacion").vw.getWidth() / 2)));
views.get("panelncancelacion").vw.setLeft((int)((0.71d * width) - (views.get("panelncancelacion").vw.getWidth() / 2)));
views.get("txtnrocancelacion").vw.setLeft((int)((0.71d * width) - (views.get("txtnrocancelacion").vw.getWidth() / 2)));
views.get("lblnrodev").vw.setLeft((int)((0.23d * width) - (views.get("lblnrodev").vw.getWidth() / 2)));
views.get("panelnrodev").vw.setLeft((int)((0.71d * width) - (views.get("panelnrodev").vw.getWidth() / 2)));
views.get("txtnrodev").vw.setLeft((int)((0.71d * width) - (views.get("txtnrodev").vw.getWidth() / 2)));
views.get("lblnrocliente").vw.setLeft((int)((0.23d * width) - (views.get("lblnrocliente").vw.getWidth() / 2)));
views.get("panelnrocli").vw.setLeft((int)((0.71d * width) - (views.get("panelnrocli").vw.getWidth() / 2)));
views.get("txtnrocliente").vw.setLeft((int)((0.71d * width) - (views.get("txtnrocliente").vw.getWidth() / 2)));
views.get("lblproceso").vw.setLeft((int)((0.23d * width) - (views.get("lblproceso").vw.getWidth() / 2)));
views.get("panelproceso").vw.setLeft((int)((0.71d * width) - (views.get("panelproceso").vw.getWidth() / 2)));
// The next several rows all hold spinners. Each spinner is centred on the same 0.71 point as its
// panel, exactly as the text fields are.
views.get("spnproceso").vw.setLeft((int)((0.71d * width) - (views.get("spnproceso").vw.getWidth() / 2)));
views.get("lblstock").vw.setLeft((int)((0.23d * width) - (views.get("lblstock").vw.getWidth() / 2)));
views.get("panelstock").vw.setLeft((int)((0.71d * width) - (views.get("panelstock").vw.getWidth() / 2)));
views.get("spnstock").vw.setLeft((int)((0.71d * width) - (views.get("spnstock").vw.getWidth() / 2)));
views.get("lblimg").vw.setLeft((int)((0.23d * width) - (views.get("lblimg").vw.getWidth() / 2)));
views.get("panelimg").vw.setLeft((int)((0.71d * width) - (views.get("panelimg").vw.getWidth() / 2)));
views.get("spnimg").vw.setLeft((int)((0.71d * width) - (views.get("spnimg").vw.getWidth() / 2)));
views.get("lblcontrolcartera").vw.setLeft((int)((0.23d * width) - (views.get("lblcontrolcartera").vw.getWidth() / 2)));
views.get("panelcontrolcartera").vw.setLeft((int)((0.71d * width) - (views.get("panelcontrolcartera").vw.getWidth() / 2)));
views.get("spncontrolcartera").vw.setLeft((int)((0.71d * width) - (views.get("spncontrolcartera").vw.getWidth() / 2)));
views.get("lblvercupo").vw.setLeft((int)((0.23d * width) - (views.get("lblvercupo").vw.getWidth() / 2)));
views.get("panelvercupo").vw.setLeft((int)((0.71d * width) - (views.get("panelvercupo").vw.getWidth() / 2)));
views.get("spnvercupo").vw.setLeft((int)((0.71d * width) - (views.get("spnvercupo").vw.getWidth() / 2)));
views.get("lblactivarrutas").vw.setLeft((int)((0.23d * width) - (views.get("lblactivarrutas").vw.getWidth() / 2)));
views.get("panelactivarrutas").vw.setLeft((int)((0.71d * width) - (views.get("panelactivarrutas").vw.getWidth() / 2)));
views.get("spnactivarrutas").vw.setLeft((int)((0.71d * width) - (views.get("spnactivarrutas").vw.getWidth() / 2)));
views.get("lblobtlocal").vw.setLeft((int)((0.23d * width) - (views.get("lblobtlocal").vw.getWidth() / 2)));
views.get("panelobtlocal").vw.setLeft((int)((0.71d * width) - (views.get("panelobtlocal").vw.getWidth() / 2)));
views.get("spnobtlocal").vw.setLeft((int)((0.71d * width) - (views.get("spnobtlocal").vw.getWidth() / 2)));
// Text-field rows resume here with the same two centres. Row order in this method does not affect
// the result, because each row reads only its own views' widths.
views.get("lblnrodias").vw.setLeft((int)((0.23d * width) - (views.get("lblnrodias").vw.getWidth() / 2)));
views.get("panelnrodias").vw.setLeft((int)((0.71d * width) - (views.get("panelnrodias").vw.getWidth() / 2)));
views.get("txtnrodias").vw.setLeft((int)((0.71d * width) - (views.get("txtnrodias").vw.getWidth() / 2)));
views.get("lblformapago").vw.setLeft((int)((0.23d * width) - (views.get("lblformapago").vw.getWidth() / 2)));
views.get("panelformapago").vw.setLeft((int)((0.71d * width) - (views.get("panelformapago").vw.getWidth() / 2)));
views.get("txtformapago").vw.setLeft((int)((0.71d * width) - (views.get("txtformapago").vw.getWidth() / 2)));
views.get("lblvalorconsum").vw.setLeft((int)((0.23d * width) - (views.get("lblvalorconsum").vw.getWidth() / 2)));
views.get("panelvalconsum").vw.setLeft((int)((0.71d * width) - (views.get("panelvalconsum").vw.getWidth() / 2)));
views.get("txtvalconsum").vw.setLeft((int)((0.71d * width) - (views.get("txtvalconsum").vw.getWidth() / 2)));
// This button takes the same 0.98 fraction as the inner panel, so at any width their left and
// right edges line up. The width has to be written before the centring line reads it.
views.get("btnsincronizarall").vw.setWidth((int)((0.98d * width)));
views.get("btnsincronizarall").vw.setLeft((int)((0.5d * width) - (views.get("btnsincronizarall").vw.getWidth() / 2)));
// The two buttons are each half the width, centred at 0.25 and 0.75, so they sit side by side
// across the full width. For a width of 720, each is 360 wide, with lefts of 180 − 180 = 0 and 540
// − 180 = 360.
views.get("btnguardarparametros").vw.setWidth((int)((0.5d * width)));
views.get("btnguardarparametros").vw.setLeft((int)((0.25d * width) - (views.get("btnguardarparametros").vw.getWidth() / 2)));
// For an odd width such as 721, 360.5 truncates to a width of 360, and 540.75 − 180 truncates to a
// left of 360. The two buttons meet exactly, and one pixel is left at the right edge.
views.get("btnsalirparametros").vw.setWidth((int)((0.5d * width)));
views.get("btnsalirparametros").vw.setLeft((int)((0.75d * width) - (views.get("btnsalirparametros").vw.getWidth() / 2)));
// The widest centred view, at 0.99 of the width. For a width of 720, 712.8 truncates to 712, and
// the left becomes 360 − 356 = 4.
views.get("lblid").vw.setWidth((int)((0.99d * width)));
views.get("lblid").vw.setLeft((int)((0.5d * width) - (views.get("lblid").vw.getWidth() / 2)));

}
}
