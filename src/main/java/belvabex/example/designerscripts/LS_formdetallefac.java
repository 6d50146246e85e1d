/*
 * Lays out the invoice detail screen: a full-screen panel with a top bar, a header row below it, a
 * list sized to fill the space down to the bottom-right total labels. Positions chain from earlier
 * views, so the header row reads the top bar's bottom edge, and the list's top and height read
 * lblnombrecli's position and lbltotal's height. lblnombrecli is never moved here, so its scaled
 * designer top and height fix where the list starts.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_formdetallefac {
    public static void LS_general(BA ba, View rootwiget,LayoutValues lv, Map userdefinedmapsfilles,Map<String, LayoutBuilder.ViewWrapperAndAnchor> name2vwAndAnchor, final int XW, final int YH, final float SC) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(name2vwAndAnchor);
name2vwAndAnchor.get("paneldetallefac").vw.setWidth((int) (XW*1));
name2vwAndAnchor.get("paneldetallefac").vw.setHeight((int) (YH*1));
name2vwAndAnchor.get("paneldetallefac").vw.setLeft((int) (XW*0));
name2vwAndAnchor.get("paneldetallefac").vw.setTop((int) (YH*0));
name2vwAndAnchor.get("panelsuperior").vw.setWidth((int) (XW*1));
name2vwAndAnchor.get("panelsuperior").vw.setLeft((int) (XW*0));
// The product is always 0, so the bar sits at the top edge.
name2vwAndAnchor.get("panelsuperior").vw.setTop((int) (XW*0));
name2vwAndAnchor.get("lblback").vw.setLeft((int) (XW*0));
name2vwAndAnchor.get("lblback").vw.setTop((int) (YH*0));
name2vwAndAnchor.get("lbltitulo").vw.setLeft((int) (XW*0.5-name2vwAndAnchor.get("lbltitulo").vw.getWidth()/2));
name2vwAndAnchor.get("lbltitulo").vw.setTop((int) (YH*0));
name2vwAndAnchor.get("lbldocumento").vw.setLeft((int) (0));
// Places the header row directly under the top bar, using the bar's scaled height.
name2vwAndAnchor.get("lbldocumento").vw.setTop((int) ((name2vwAndAnchor.get("panelsuperior").vw.getTop()+name2vwAndAnchor.get("panelsuperior").vw.getHeight())));
name2vwAndAnchor.get("lblfecha").vw.setLeft((int) ((XW * 1) - name2vwAndAnchor.get("lblfecha").vw.getWidth()));
name2vwAndAnchor.get("lblfecha").vw.setTop((int) (name2vwAndAnchor.get("lbldocumento").vw.getTop()));
// Fills the gap between the two side labels: with XW=1000, a lbldocumento width of 200 and a
// lblfecha width of 250, the width is 550 and it starts at 200.
name2vwAndAnchor.get("lblnrofactura").vw.setWidth((int) ((XW * 1) - name2vwAndAnchor.get("lbldocumento").vw.getWidth() - name2vwAndAnchor.get("lblfecha").vw.getWidth()));
name2vwAndAnchor.get("lblnrofactura").vw.setLeft((int) ((name2vwAndAnchor.get("lbldocumento").vw.getLeft()+name2vwAndAnchor.get("lbldocumento").vw.getWidth())));
name2vwAndAnchor.get("clvdetallefac").vw.setWidth((int) (XW*1));
// Worked example: with YH=800, a lblnombrecli top of 100 and height of 40, the top is
// 100+40+8=148; with a lbltotal height of 50, the height is 800-148-50=602, so the list ends at
// 750, where lbltotal starts.
name2vwAndAnchor.get("clvdetallefac").vw.setHeight((int) (YH-(name2vwAndAnchor.get("lblnombrecli").vw.getTop() + name2vwAndAnchor.get("lblnombrecli").vw.getHeight()+ (YH*0.01))-name2vwAndAnchor.get("lbltotal").vw.getHeight()));
name2vwAndAnchor.get("clvdetallefac").vw.setLeft((int) (XW*0));
name2vwAndAnchor.get("clvdetallefac").vw.setTop((int) (name2vwAndAnchor.get("lblnombrecli").vw.getTop() + name2vwAndAnchor.get("lblnombrecli").vw.getHeight() + (YH*0.01)));
name2vwAndAnchor.get("lbltotal").vw.setLeft((int) (XW-name2vwAndAnchor.get("lbltotal").vw.getWidth()));
// Anchors the total to the bottom-right corner; only its height was read earlier, so placing it
// after the list is safe.
name2vwAndAnchor.get("lbltotal").vw.setTop((int) (YH-name2vwAndAnchor.get("lbltotal").vw.getHeight()));
// Sits immediately to the left of lbltotal, so lbltotal's left edge must already be set; it is
// aligned to the bottom by its own height.
name2vwAndAnchor.get("lbltotalenc").vw.setLeft((int) (name2vwAndAnchor.get("lbltotal").vw.getLeft()-name2vwAndAnchor.get("lbltotalenc").vw.getWidth()));
name2vwAndAnchor.get("lbltotalenc").vw.setTop((int) (YH-name2vwAndAnchor.get("lbltotalenc").vw.getHeight()));
}
}
