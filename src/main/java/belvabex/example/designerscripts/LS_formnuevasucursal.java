/*
 * Applies a width-relative horizontal layout to a form of labelled input rows, navigation buttons
 * and action buttons, all found by name in the views map. LS_general first scales every view once,
 * then overwrites widths and left positions as fractions of _width. Each row follows one pattern:
 * a label pinned near the left edge, a panel and its inner field given matching widths and the
 * same centre, and sometimes a narrow marker label on the right. Only widths and left edges change
 * here; heights and tops keep whatever scaleAll produced.
 */
package belvabex.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_formnuevasucursal {

/**
 * Every key read here must be present in views. If a name is absent, Map.get returns null and
 * reading vw throws before any later view is placed. _height, _scale, _lv and _vals are not read,
 * so the layout depends on _width and each view's own scaled width only.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _vals, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int _width, int _height, float _scale) throws Exception {
// Sets the rate that the following scaleAll call uses. It must run first, because several later
// lines centre or right-align views by their already-scaled widths.
LayoutBuilder.setScaleRate(0.3);
// Scales all views together before any override. Where a later line sets a width, that replaces
// the scaled value; views that only get a new left edge keep their scaled width.
LayoutBuilder.scaleAll(views);
views.get("panelnuevasucursalcli").vw.setWidth((int)((1d)*(_width)));

views.get("panelsupns").vw.setWidth((int)((1d)*(_width)));

// The left = f*_width - getWidth()/2 form centres a view on the point f*_width. Here the back
// label centres at 5% of the width, so part of it falls at a negative left when it is wider than
// 10% of the screen.
views.get("lblbackns").vw.setLeft((int)((0.05d)*(_width) - (views.get("lblbackns").vw.getWidth()/2)));

views.get("lbldirs").vw.setLeft((int)((0.5d)*(_width) - (views.get("lbldirs").vw.getWidth()/2)));

// The width is set before the left edge on purpose: the centring line reads getWidth(). With
// _width 1000, the width becomes 990 and the left is 500 - 495 = 5, leaving a 5 px margin on each
// side.
views.get("panel1ns").vw.setWidth((int)((0.99d)*(_width)));
views.get("panel1ns").vw.setLeft((int)((0.5d)*(_width) - (views.get("panel1ns").vw.getWidth()/2)));

// Every row label starts at 1% of the width, which is 10 px at _width 1000, so the labels line up
// on one left edge.
views.get("lblclientes").vw.setLeft((int)((0.01d)*(_width)));

// The panel and the text field inside it get identical width and centre, so the field overlays the
// panel exactly. At _width 1000 both are 400 wide and span 300 to 700.
views.get("paneltxtclientes").vw.setWidth((int)((0.4d)*(_width)));
views.get("paneltxtclientes").vw.setLeft((int)((0.5d)*(_width) - (views.get("paneltxtclientes").vw.getWidth()/2)));

views.get("txtclientes").vw.setWidth((int)((0.4d)*(_width)));
views.get("txtclientes").vw.setLeft((int)((0.5d)*(_width) - (views.get("txtclientes").vw.getWidth()/2)));

// The left = f*_width - getWidth() form right-aligns the label so that its right edge sits at 79%
// of the width, just left of the number field below.
views.get("lblnros").vw.setLeft((int)((0.79d)*(_width) - (views.get("lblnros").vw.getWidth())));

views.get("paneltxtnros").vw.setWidth((int)((0.16d)*(_width)));
// Right-aligns the box so it ends at 96.5%. At 1000 px it is 160 wide and spans 805 to 965.
views.get("paneltxtnros").vw.setLeft((int)((0.965d)*(_width) - (views.get("paneltxtnros").vw.getWidth())));

views.get("txtnros").vw.setWidth((int)((0.16d)*(_width)));
views.get("txtnros").vw.setLeft((int)((0.965d)*(_width) - (views.get("txtnros").vw.getWidth())));

views.get("lblnroob").vw.setWidth((int)((0.03d)*(_width)));
// The narrow marker is right-aligned to the full width. At 1000 px it is 30 wide, from 970 to
// 1000, which keeps it clear of fields that end at 965.
views.get("lblnroob").vw.setLeft((int)((1d)*(_width) - (views.get("lblnroob").vw.getWidth())));

views.get("lblsucursals").vw.setLeft((int)((0.01d)*(_width)));

// The panel (0.665) is narrower than its field (0.67), yet both centre at 63%. At 1000 px the
// panel spans 298 to 963, using integer halving 665/2 = 332, and the field spans 295 to 965.
views.get("paneltxtsucursals").vw.setWidth((int)((0.665d)*(_width)));
views.get("paneltxtsucursals").vw.setLeft((int)((0.63d)*(_width) - (views.get("paneltxtsucursals").vw.getWidth()/2)));

views.get("txtsucursals").vw.setWidth((int)((0.67d)*(_width)));
views.get("txtsucursals").vw.setLeft((int)((0.63d)*(_width) - (views.get("txtsucursals").vw.getWidth()/2)));

views.get("lblsucob").vw.setWidth((int)((0.03d)*(_width)));
views.get("lblsucob").vw.setLeft((int)((1d)*(_width) - (views.get("lblsucob").vw.getWidth())));

views.get("lblprovincia").vw.setLeft((int)((0.01d)*(_width)));

// Spinner rows use width 50.5% centred at 55%. At 1000 px that gives left 550 - 252 = 298 and
// right 803, so their left edge matches the wider text rows.
views.get("panelprovincia").vw.setWidth((int)((0.505d)*(_width)));
views.get("panelprovincia").vw.setLeft((int)((0.55d)*(_width) - (views.get("panelprovincia").vw.getWidth()/2)));

views.get("spnprovincia").vw.setWidth((int)((0.505d)*(_width)));
views.get("spnprovincia").vw.setLeft((int)((0.55d)*(_width) - (views.get("spnprovincia").vw.getWidth()/2)));

views.get("lblcanton").vw.setLeft((int)((0.01d)*(_width)));

views.get("panelcanton").vw.setWidth((int)((0.505d)*(_width)));
views.get("panelcanton").vw.setLeft((int)((0.55d)*(_width) - (views.get("panelcanton").vw.getWidth()/2)));

views.get("spncanton").vw.setWidth((int)((0.505d)*(_width)));
views.get("spncanton").vw.setLeft((int)((0.55d)*(_width) - (views.get("spncanton").vw.getWidth()/2)));

views.get("lblciudad").vw.setLeft((int)((0.01d)*(_width)));

views.get("panelciudad").vw.setWidth((int)((0.505d)*(_width)));
views.get("panelciudad").vw.setLeft((int)((0.55d)*(_width) - (views.get("panelciudad").vw.getWidth()/2)));

views.get("spnciudad").vw.setWidth((int)((0.505d)*(_width)));
views.get("spnciudad").vw.setLeft((int)((0.55d)*(_width) - (views.get("spnciudad").vw.getWidth()/2)));

views.get("lblparroquia").vw.setLeft((int)((0.01d)*(_width)));

views.get("panelparroquia").vw.setWidth((int)((0.505d)*(_width)));
views.get("panelparroquia").vw.setLeft((int)((0.55d)*(_width) - (views.get("panelparroquia").vw.getWidth()/2)));

views.get("spnparroquia").vw.setWidth((int)((0.505d)*(_width)));
views.get("spnparroquia").vw.setLeft((int)((0.55d)*(_width) - (views.get("spnparroquia").vw.getWidth()/2)));

views.get("lblcalleprinc").vw.setLeft((int)((0.01d)*(_width)));

views.get("panelcalleprinc").vw.setWidth((int)((0.665d)*(_width)));
views.get("panelcalleprinc").vw.setLeft((int)((0.63d)*(_width) - (views.get("panelcalleprinc").vw.getWidth()/2)));

views.get("txtcalleprinc").vw.setWidth((int)((0.67d)*(_width)));
views.get("txtcalleprinc").vw.setLeft((int)((0.63d)*(_width) - (views.get("txtcalleprinc").vw.getWidth()/2)));

// The same right-edge marker placement is repeated for each wide text row that has one.
views.get("lblcalleprincob").vw.setWidth((int)((0.03d)*(_width)));
views.get("lblcalleprincob").vw.setLeft((int)((1d)*(_width) - (views.get("lblcalleprincob").vw.getWidth())));

views.get("lblnrocasa").vw.setLeft((int)((0.01d)*(_width)));

views.get("panelnrocasa").vw.setWidth((int)((0.505d)*(_width)));
views.get("panelnrocasa").vw.setLeft((int)((0.55d)*(_width) - (views.get("panelnrocasa").vw.getWidth()/2)));

views.get("txtnrocasa").vw.setWidth((int)((0.505d)*(_width)));
views.get("txtnrocasa").vw.setLeft((int)((0.55d)*(_width) - (views.get("txtnrocasa").vw.getWidth()/2)));

views.get("lblnrocasaob").vw.setWidth((int)((0.03d)*(_width)));
// This marker is centred at 83% rather than right-aligned. At 1000 px it spans 815 to 845, just
// past this row's field, which ends at 803.
views.get("lblnrocasaob").vw.setLeft((int)((0.83d)*(_width) - (views.get("lblnrocasaob").vw.getWidth()/2)));

views.get("lblcallesec").vw.setLeft((int)((0.01d)*(_width)));

views.get("panelcallesec").vw.setWidth((int)((0.665d)*(_width)));
views.get("panelcallesec").vw.setLeft((int)((0.63d)*(_width) - (views.get("panelcallesec").vw.getWidth()/2)));

views.get("txtcallesec").vw.setWidth((int)((0.67d)*(_width)));
views.get("txtcallesec").vw.setLeft((int)((0.63d)*(_width) - (views.get("txtcallesec").vw.getWidth()/2)));

views.get("lblcallesecob").vw.setWidth((int)((0.03d)*(_width)));
views.get("lblcallesecob").vw.setLeft((int)((1d)*(_width) - (views.get("lblcallesecob").vw.getWidth())));

views.get("lblnombrelocal").vw.setLeft((int)((0.01d)*(_width)));

views.get("panelnombrelocal").vw.setWidth((int)((0.665d)*(_width)));
views.get("panelnombrelocal").vw.setLeft((int)((0.63d)*(_width) - (views.get("panelnombrelocal").vw.getWidth()/2)));

views.get("txtnombrelocal").vw.setWidth((int)((0.67d)*(_width)));
views.get("txtnombrelocal").vw.setLeft((int)((0.63d)*(_width) - (views.get("txtnombrelocal").vw.getWidth()/2)));

views.get("lblcelular").vw.setLeft((int)((0.01d)*(_width)));

views.get("panelcelular").vw.setWidth((int)((0.505d)*(_width)));
views.get("panelcelular").vw.setLeft((int)((0.55d)*(_width) - (views.get("panelcelular").vw.getWidth()/2)));

views.get("txtcelular").vw.setWidth((int)((0.505d)*(_width)));
views.get("txtcelular").vw.setLeft((int)((0.55d)*(_width) - (views.get("txtcelular").vw.getWidth()/2)));

views.get("lbltelefonos").vw.setLeft((int)((0.01d)*(_width)));

views.get("paneltxttelefono").vw.setWidth((int)((0.505d)*(_width)));
views.get("paneltxttelefono").vw.setLeft((int)((0.55d)*(_width) - (views.get("paneltxttelefono").vw.getWidth()/2)));

views.get("txttelefonos").vw.setWidth((int)((0.505d)*(_width)));
views.get("txttelefonos").vw.setLeft((int)((0.55d)*(_width) - (views.get("txttelefonos").vw.getWidth()/2)));

views.get("lblcorreos").vw.setLeft((int)((0.01d)*(_width)));

views.get("paneltxtcorreos").vw.setWidth((int)((0.665d)*(_width)));
views.get("paneltxtcorreos").vw.setLeft((int)((0.63d)*(_width) - (views.get("paneltxtcorreos").vw.getWidth()/2)));

views.get("txtcorreos").vw.setWidth((int)((0.67d)*(_width)));
views.get("txtcorreos").vw.setLeft((int)((0.63d)*(_width) - (views.get("txtcorreos").vw.getWidth()/2)));

views.get("lblzona").vw.setLeft((int)((0.01d)*(_width)));

views.get("panelzona").vw.setWidth((int)((0.505d)*(_width)));
views.get("panelzona").vw.setLeft((int)((0.55d)*(_width) - (views.get("panelzona").vw.getWidth()/2)));

views.get("spnzona").vw.setWidth((int)((0.505d)*(_width)));
views.get("spnzona").vw.setLeft((int)((0.55d)*(_width) - (views.get("spnzona").vw.getWidth()/2)));

views.get("lblsubzona").vw.setLeft((int)((0.01d)*(_width)));

views.get("panelsubzona").vw.setWidth((int)((0.505d)*(_width)));
views.get("panelsubzona").vw.setLeft((int)((0.55d)*(_width) - (views.get("panelsubzona").vw.getWidth()/2)));

views.get("spnsubzona").vw.setWidth((int)((0.505d)*(_width)));
views.get("spnsubzona").vw.setLeft((int)((0.55d)*(_width) - (views.get("spnsubzona").vw.getWidth()/2)));

views.get("lblruta").vw.setLeft((int)((0.01d)*(_width)));

// These three rows use width 58% centred at 59%. At 1000 px that is 580 wide from 300 to 880, so
// their left edge aligns with the other rows at about 300.
views.get("panelspnruta").vw.setWidth((int)((0.58d)*(_width)));
views.get("panelspnruta").vw.setLeft((int)((0.59d)*(_width) - (views.get("panelspnruta").vw.getWidth()/2)));

views.get("txtruta").vw.setWidth((int)((0.58d)*(_width)));
views.get("txtruta").vw.setLeft((int)((0.59d)*(_width) - (views.get("txtruta").vw.getWidth()/2)));

views.get("lblvendedorcli").vw.setLeft((int)((0.01d)*(_width)));

views.get("paneltxtvendedor").vw.setWidth((int)((0.58d)*(_width)));
views.get("paneltxtvendedor").vw.setLeft((int)((0.59d)*(_width) - (views.get("paneltxtvendedor").vw.getWidth()/2)));

views.get("txtvendedorcli").vw.setWidth((int)((0.58d)*(_width)));
views.get("txtvendedorcli").vw.setLeft((int)((0.59d)*(_width) - (views.get("txtvendedorcli").vw.getWidth()/2)));

views.get("lblsec").vw.setLeft((int)((0.01d)*(_width)));

views.get("panelsec").vw.setWidth((int)((0.58d)*(_width)));
views.get("panelsec").vw.setLeft((int)((0.59d)*(_width) - (views.get("panelsec").vw.getWidth()/2)));

views.get("txtsecuencia").vw.setWidth((int)((0.58d)*(_width)));
views.get("txtsecuencia").vw.setLeft((int)((0.59d)*(_width) - (views.get("txtsecuencia").vw.getWidth()/2)));

// The latitude and longitude labels each take 48% and centre at 26% and 74%. At 1000 px they span
// 20 to 500 and 500 to 980, meeting in the middle.
views.get("lbllatitud").vw.setWidth((int)((0.48d)*(_width)));
views.get("lbllatitud").vw.setLeft((int)((0.26d)*(_width) - (views.get("lbllatitud").vw.getWidth()/2)));

views.get("lbllongitud").vw.setWidth((int)((0.48d)*(_width)));
views.get("lbllongitud").vw.setLeft((int)((0.74d)*(_width) - (views.get("lbllongitud").vw.getWidth()/2)));

// The four navigation buttons keep their scaled widths and are centred at 20%, 40%, 60% and 80%.
// Buttons wider than 20% of the screen will overlap.
views.get("btnprimeros").vw.setLeft((int)((0.2d)*(_width) - (views.get("btnprimeros").vw.getWidth()/2)));

views.get("btnpreviewsucursal").vw.setLeft((int)((0.4d)*(_width) - (views.get("btnpreviewsucursal").vw.getWidth()/2)));

views.get("btnnextsucursal").vw.setLeft((int)((0.6d)*(_width) - (views.get("btnnextsucursal").vw.getWidth()/2)));

views.get("btnultimos").vw.setLeft((int)((0.8d)*(_width) - (views.get("btnultimos").vw.getWidth()/2)));

// The two action buttons are each half the width and centred at 25% and 75%. At 1000 px they tile
// exactly, covering 0 to 500 and 500 to 1000.
views.get("btnnuevasucursal").vw.setWidth((int)((0.5d)*(_width)));
views.get("btnnuevasucursal").vw.setLeft((int)((0.25d)*(_width) - (views.get("btnnuevasucursal").vw.getWidth()/2)));

// With an odd _width, the cast truncates and the integer halving can leave a one-pixel gap or
// overlap between the two halves.
views.get("btnguardarsucursal").vw.setWidth((int)((0.5d)*(_width)));
views.get("btnguardarsucursal").vw.setLeft((int)((0.75d)*(_width) - (views.get("btnguardarsucursal").vw.getWidth()/2)));

}
}
