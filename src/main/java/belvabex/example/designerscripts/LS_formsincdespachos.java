/*
 * Lays out a list screen from the top down, with each view's top taken from the bottom of the one
 * above it. panelsuperior and the title sit at the top, the lblfechadesde and btnfechadesde pair
 * sits below them, clvdespachos fills the middle, and btnsinentrada spans the bottom edge.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_formsincdespachos{
 
public static void LS_general(BA ba, View view, LayoutValues lv, Map itemtemplate, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.scaleAll(views);
 ///////// Tamaño original del Panel /////////
 views.get("paneldespachos").vw.setWidth((int) (width));
 views.get("paneldespachos").vw.setHeight((int) (height));
 views.get("paneldespachos").vw.setLeft((int) (0.0d * width));
 views.get("paneldespachos").vw.setTop((int) (0.0d * height));
 
 views.get("panelsuperior").vw.setWidth((int) (width));
 views.get("panelsuperior").vw.setLeft((int) (0.0d * width));
 views.get("panelsuperior").vw.setTop((int) (0.0d * height));
 
 //coloco el posision de arriba
 views.get("lblback").vw.setLeft((int) (0.0d * width));
 views.get("lblback").vw.setTop((int) (0.0d * height));
 
 views.get("lbltitulo").vw.setLeft((int) (0.5d * width - views.get("lbltitulo").vw.getWidth()/2));
 views.get("lbltitulo").vw.setTop((int) (0.0d * height));
 
 
 views.get("lblfechadesde").vw.setTop((int)(views.get("panelsuperior").vw.getTop()+views.get("panelsuperior").vw.getHeight()));
 // The label's right edge meets the horizontal centre and the button starts at that centre, so the
 // pair sits side by side across the middle.
 views.get("lblfechadesde").vw.setLeft((int) (0.5d * width - views.get("lblfechadesde").vw.getWidth()));
 
 views.get("btnfechadesde").vw.setTop((int)(views.get("lblfechadesde").vw.getTop()));
 views.get("btnfechadesde").vw.setLeft((int) (0.5d * width));
 
 views.get("clvdespachos").vw.setWidth((int) (width));
 // Fills from the bottom of btnfechadesde down to btnsinentrada's top; btnsinentrada's height is
 // not changed in this method, so reading it before that button is placed still gives the value it
 // ends with.
 views.get("clvdespachos").vw.setHeight((int) (height-(views.get("btnfechadesde").vw.getTop()+views.get("btnfechadesde").vw.getHeight())-views.get("btnsinentrada").vw.getHeight()));
 views.get("clvdespachos").vw.setLeft((int) (0.0d * width));
 views.get("clvdespachos").vw.setTop((int)(views.get("btnfechadesde").vw.getTop()+views.get("btnfechadesde").vw.getHeight()));
 
 views.get("btnsinentrada").vw.setWidth((int) (width));
 views.get("btnsinentrada").vw.setLeft((int) (0.0d * width));
 views.get("btnsinentrada").vw.setTop((int)(height-views.get("btnsinentrada").vw.getHeight()));
 
 }
}
