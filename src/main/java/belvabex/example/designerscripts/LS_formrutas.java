/*
 * Lays out the views of one screen for the given width and height, after LayoutBuilder has scaled
 * every view in the map. lblback and lblrutas are centred vertically on 4% of the height, a row at
 * 9% holds lblrut, spnrutas and btnanadircliente, and btnmostrarruta and btnguardar split the
 * bottom edge into two halves. cvrutas fills the gap between panelfon and the bottom buttons, so
 * it depends on geometry set earlier in the same call.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_formrutas{
 
public static void LS_general(BA ba, View view, LayoutValues lv, Map itemtemplate, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.scaleAll(views);
 ///////// Tamaño original del Panel /////////
 views.get("panelrutas").vw.setWidth((int) (width));
 views.get("panelrutas").vw.setHeight((int) (height));
 views.get("panelsuprutas").vw.setWidth((int) (width));
 views.get("panelsuprutas").vw.setHeight((int) (0.09 * height));
 // With height 1000 the strip is 90 high and its top is (int)(40 - 45) = -5, so it is centred on y
 // = 40.
 views.get("panelsuprutas").vw.setTop((int) (0.04 * height - (views.get("panelsuprutas").vw.getHeight() / 2)));

 //coloco el posision de arriba
 views.get("lblback").vw.setLeft((int) (0.05 * width - views.get("lblback").vw.getWidth()/2));
 views.get("lblback").vw.setTop((int) (0.04 * height - (views.get("lblback").vw.getHeight() / 2)));
 
 
 views.get("lblrutas").vw.setLeft((int) (0.5d * width - views.get("lblrutas").vw.getWidth()/2));
 views.get("lblrutas").vw.setTop((int) (0.04 * height - (views.get("lblrutas").vw.getHeight() / 2)));

 views.get("panelfon").vw.setWidth((int) (width));
 views.get("panelfon").vw.setLeft((int) (0.5d * width - views.get("panelfon").vw.getWidth()/2));
 views.get("panelfon").vw.setTop((int) (0.08d * height));
 
 views.get("panelopcrutas").vw.setWidth((int) (0.99 * width));
 views.get("panelopcrutas").vw.setLeft((int) (0.5d * width - views.get("panelopcrutas").vw.getWidth()/2));
 views.get("panelopcrutas").vw.setTop((int) ((0.09 * height)));
 
 views.get("lblrut").vw.setLeft((int) (0.04 * width));
 views.get("lblrut").vw.setTop((int) (0.09 * height));
 
 views.get("spnrutas").vw.setWidth((int) (0.45 * width));
 // Uses the left set for lblrut just above plus its width, so spnrutas begins exactly where lblrut
 // ends.
 views.get("spnrutas").vw.setLeft(views.get("lblrut").vw.getLeft() + views.get("lblrut").vw.getWidth());
 views.get("spnrutas").vw.setTop((int) (0.09 * height));

 views.get("btnanadircliente").vw.setLeft((int) (0.995 * width - views.get("btnanadircliente").vw.getWidth()));
 views.get("btnanadircliente").vw.setTop((int) (0.09 * height));
 
 views.get("cvrutas").vw.setWidth((int) (width));
 // Takes the height left below panelfon and above btnguardar: with height 1000, panelfon at top 80
 // and 60 high, and a 100-high button, cvrutas gets 760. panelfon's top must already be set for
 // this to hold.
 views.get("cvrutas").vw.setHeight((int) (height - (views.get("panelfon").vw.getTop() + views.get("panelfon").vw.getHeight()) - views.get("btnguardar").vw.getHeight()));
 views.get("cvrutas").vw.setLeft((int) (0.0d * width));
 views.get("cvrutas").vw.setTop((int) (views.get("panelfon").vw.getTop() + views.get("panelfon").vw.getHeight()));
 
 views.get("btnmostrarruta").vw.setWidth((int) (0.5d * width));
 views.get("btnmostrarruta").vw.setLeft((int) (0.0d * width));
 views.get("btnmostrarruta").vw.setTop((int) (height - views.get("btnmostrarruta").vw.getHeight()));
 
 views.get("btnguardar").vw.setWidth((int) (0.5d * width));
 // With width 720 this button is 360 wide at left 360, beside btnmostrarruta at left 0.
 views.get("btnguardar").vw.setLeft((int) (width - views.get("btnguardar").vw.getWidth()));
 views.get("btnguardar").vw.setTop((int) (height - views.get("btnguardar").vw.getHeight()));
 
 }
}
