/*
 * Lays out the customer form by resizing and moving named views in the map after the designer
 * scaling has run, with XW as the horizontal extent. Each input row follows one pattern: a label
 * pinned near the left edge, a panel and a text field of equal width that start a small SC-scaled
 * gap after the label's right edge, and a narrow lblast label that starts at the text field's
 * right edge. Later positions are computed from the getLeft and getWidth of views set earlier, so
 * the statements must stay in this order. Only widths and left edges change here, so every
 * vertical position comes from the scaled designer values.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_formconsumidorfinal {
    public static void LS_general(BA ba, View rootwiget,LayoutValues lv, Map userdefinedmapsfilles,Map<String, LayoutBuilder.ViewWrapperAndAnchor> name2vwAndAnchor, final int XW, final int YH, final float SC) throws Exception {
// The rate is set before scaleAll so that every view in the map is rescaled first; the absolute
// values below then overwrite only the widths and left edges they name.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(name2vwAndAnchor);
// The outer panel and the top bar span the full width from the left edge, and (int) truncates any
// fractional pixels.
name2vwAndAnchor.get("panelconsumidorfinal").vw.setWidth((int) (XW*1));
name2vwAndAnchor.get("panelconsumidorfinal").vw.setLeft((int) (XW*0));
name2vwAndAnchor.get("panelsupns").vw.setWidth((int) (XW*1));
name2vwAndAnchor.get("panelsupns").vw.setLeft((int) (XW*0));
// Centres the view on a point 5% across: with XW=1000 and a width of 60, the left edge is
// 50-30=20; getWidth()/2 is integer division, so an odd width loses half a pixel.
name2vwAndAnchor.get("lblbackns").vw.setLeft((int) (XW*0.05-name2vwAndAnchor.get("lblbackns").vw.getWidth()/2));
name2vwAndAnchor.get("lbldirs").vw.setLeft((int) (XW*0.5-name2vwAndAnchor.get("lbldirs").vw.getWidth()/2));
// The width must be set before the next line reads it for centring: with XW=1000 the width is 980
// and the left edge is 500-490=10, leaving 10 pixels on each side.
name2vwAndAnchor.get("panel1ns").vw.setWidth((int) (XW*0.98));
name2vwAndAnchor.get("panel1ns").vw.setLeft((int) ((XW * 0.5) - (name2vwAndAnchor.get("panel1ns").vw.getWidth() / 2)));
// This label's left edge and width set the text column, so it must be positioned before its panel
// and field.
name2vwAndAnchor.get("lblruccli").vw.setLeft((int) (XW*0.02));
name2vwAndAnchor.get("paneltxtruc").vw.setWidth((int) (XW*0.68));
// Worked example: with XW=1000, a label width of 150 and SC=1, the left edge is 20+150+7=177 and
// the field's right edge is 177+680=857.
name2vwAndAnchor.get("paneltxtruc").vw.setLeft((int) ((name2vwAndAnchor.get("lblruccli").vw.getLeft()+name2vwAndAnchor.get("lblruccli").vw.getWidth()) + (SC * 7.0)));
name2vwAndAnchor.get("txtruccli").vw.setWidth((int) (XW*0.68));
name2vwAndAnchor.get("txtruccli").vw.setLeft((int) ((name2vwAndAnchor.get("lblruccli").vw.getLeft()+name2vwAndAnchor.get("lblruccli").vw.getWidth()) + (SC * 7.0)));
name2vwAndAnchor.get("lblast1").vw.setWidth((int) (XW*0.05));
// Reads the text field's left and width, so it depends on the two lines above; in the example it
// starts at 857 and is 50 wide.
name2vwAndAnchor.get("lblast1").vw.setLeft((int) ((name2vwAndAnchor.get("txtruccli").vw.getLeft()+name2vwAndAnchor.get("txtruccli").vw.getWidth())));
name2vwAndAnchor.get("lblnombrecli").vw.setLeft((int) (XW*0.02));
name2vwAndAnchor.get("paneltxtnombre").vw.setWidth((int) (XW*0.68));
name2vwAndAnchor.get("paneltxtnombre").vw.setLeft((int) ((name2vwAndAnchor.get("lblnombrecli").vw.getLeft()+name2vwAndAnchor.get("lblnombrecli").vw.getWidth()) + (SC * 7.0)));
name2vwAndAnchor.get("txtnombrecli").vw.setWidth((int) (XW*0.68));
name2vwAndAnchor.get("txtnombrecli").vw.setLeft((int) ((name2vwAndAnchor.get("lblnombrecli").vw.getLeft()+name2vwAndAnchor.get("lblnombrecli").vw.getWidth()) + (SC * 7.0)));
name2vwAndAnchor.get("lblast2").vw.setWidth((int) (XW*0.05));
name2vwAndAnchor.get("lblast2").vw.setLeft((int) ((name2vwAndAnchor.get("txtnombrecli").vw.getLeft()+name2vwAndAnchor.get("txtnombrecli").vw.getWidth())));
name2vwAndAnchor.get("lbldireccions").vw.setLeft((int) (XW*0.02));
name2vwAndAnchor.get("paneltxtdireccions").vw.setWidth((int) (XW*0.68));
name2vwAndAnchor.get("paneltxtdireccions").vw.setLeft((int) ((name2vwAndAnchor.get("lbldireccions").vw.getLeft()+name2vwAndAnchor.get("lbldireccions").vw.getWidth()) + (SC * 7.0)));
name2vwAndAnchor.get("txtdireccions").vw.setWidth((int) (XW*0.68));
name2vwAndAnchor.get("txtdireccions").vw.setLeft((int) ((name2vwAndAnchor.get("lbldireccions").vw.getLeft()+name2vwAndAnchor.get("lbldireccions").vw.getWidth()) + (SC * 7.0)));
name2vwAndAnchor.get("lblast3").vw.setWidth((int) (XW*0.05));
name2vwAndAnchor.get("lblast3").vw.setLeft((int) ((name2vwAndAnchor.get("txtdireccions").vw.getLeft()+name2vwAndAnchor.get("txtdireccions").vw.getWidth())));
name2vwAndAnchor.get("lblcorreos").vw.setLeft((int) (XW*0.02));
name2vwAndAnchor.get("paneltxtcorreos").vw.setWidth((int) (XW*0.68));
name2vwAndAnchor.get("paneltxtcorreos").vw.setLeft((int) ((name2vwAndAnchor.get("lblcorreos").vw.getLeft()+name2vwAndAnchor.get("lblcorreos").vw.getWidth()) + (SC * 7.0)));
name2vwAndAnchor.get("txtcorreos").vw.setWidth((int) (XW*0.68));
name2vwAndAnchor.get("txtcorreos").vw.setLeft((int) ((name2vwAndAnchor.get("lblcorreos").vw.getLeft()+name2vwAndAnchor.get("lblcorreos").vw.getWidth()) + (SC * 7.0)));
name2vwAndAnchor.get("lblast4").vw.setWidth((int) (XW*0.05));
name2vwAndAnchor.get("lblast4").vw.setLeft((int) ((name2vwAndAnchor.get("txtcorreos").vw.getLeft()+name2vwAndAnchor.get("txtcorreos").vw.getWidth())));
name2vwAndAnchor.get("lbltelefonos").vw.setLeft((int) (XW*0.02));
// The telephone row is narrower (0.6 of XW) and has no lblast label after it.
name2vwAndAnchor.get("paneltxttelefono").vw.setWidth((int) (XW*0.6));
name2vwAndAnchor.get("paneltxttelefono").vw.setLeft((int) ((name2vwAndAnchor.get("lbltelefonos").vw.getLeft()+name2vwAndAnchor.get("lbltelefonos").vw.getWidth()) + (SC * 7.0)));
name2vwAndAnchor.get("txttelefonos").vw.setWidth((int) (XW*0.6));
name2vwAndAnchor.get("txttelefonos").vw.setLeft((int) ((name2vwAndAnchor.get("lbltelefonos").vw.getLeft()+name2vwAndAnchor.get("lbltelefonos").vw.getWidth()) + (SC * 7.0)));
// Two half-width buttons: the first sits at the left edge, and the second is placed at XW minus
// its own width so that it ends exactly at the right edge, even when truncation leaves an odd
// pixel.
name2vwAndAnchor.get("btnnuevasucursal").vw.setWidth((int) (XW*0.5));
name2vwAndAnchor.get("btnnuevasucursal").vw.setLeft((int) (XW*0));
name2vwAndAnchor.get("btnguardarsucursal").vw.setWidth((int) (XW*0.5));
name2vwAndAnchor.get("btnguardarsucursal").vw.setLeft((int) (XW-name2vwAndAnchor.get("btnguardarsucursal").vw.getWidth()));
}
}
