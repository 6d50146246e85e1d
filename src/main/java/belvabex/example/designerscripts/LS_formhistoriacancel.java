/*
 * Lays out a full-screen container with a top bar, a square corner button, a wide info label, four
 * header labels and a centered modal panel with two buttons, all from fractions of the screen
 * width and height. Most views are centered on a fixed fraction point, so each size is set before
 * the position that reads it.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_formhistoriacancel {

public static void  LS_general(BA ba, View rootPanel, LayoutValues changedValues, Map notUsedTargetRects, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwt, int width, int height, float scale) throws Exception{
// Positions and sizes are derived from the available width and height
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vwt);
vwt.get("panelhistoriacancel").vw.setWidth((int) (width*1.0));
vwt.get("panelhistoriacancel").vw.setHeight((int) (height*1.0));
vwt.get("panelsupcancel").vw.setWidth((int) (width*1.0));
vwt.get("panelsupcancel").vw.setHeight((int) (height*0.09));
vwt.get("panelsupcancel").vw.setTop((int) ((height*0.04)-(vwt.get("panelsupcancel").vw.getHeight()/2)));
vwt.get("lblbackcancel").vw.setLeft((int) ((width*0.05)-(vwt.get("lblbackcancel").vw.getWidth()/2)));
vwt.get("lblbackcancel").vw.setTop((int) ((height*0.04)-(vwt.get("lblbackcancel").vw.getHeight()/2)));
vwt.get("lblcancel").vw.setLeft((int) ((width*0.5)-(vwt.get("lblcancel").vw.getWidth()/2)));
vwt.get("lblcancel").vw.setTop((int) ((height*0.04)-(vwt.get("lblcancel").vw.getHeight()/2)));
vwt.get("btnminicio").vw.setHeight((int) (height*0.087));
// Both sides come from the height, so the button stays square: height 1000 gives 87 by 87.
vwt.get("btnminicio").vw.setWidth((int) (height*0.087));
// Right-aligned against the screen edge, using the width set just above.
vwt.get("btnminicio").vw.setLeft((int) (width*1.0-vwt.get("btnminicio").vw.getWidth()));
vwt.get("btnminicio").vw.setTop((int) (height*0.0));
vwt.get("lbldatoscli").vw.setWidth((int) (width*0.99));
vwt.get("lbldatoscli").vw.setHeight((int) (height*0.11));
vwt.get("lbldatoscli").vw.setLeft((int) ((width*0.5)-(vwt.get("lbldatoscli").vw.getWidth()/2)));
vwt.get("lbldatoscli").vw.setTop((int) ((height*0.145)-(vwt.get("lbldatoscli").vw.getHeight()/2)));
vwt.get("lblenc1").vw.setWidth((int) (width*0.3));
vwt.get("lblenc1").vw.setHeight((int) (height*0.07));
vwt.get("lblenc1").vw.setLeft((int) (width*0.0));
// Each header is centered vertically on the line at 24% of the height; height 1000 gives top 240 -
// 35 = 205.
vwt.get("lblenc1").vw.setTop((int) ((height*0.24)-(vwt.get("lblenc1").vw.getHeight()/2)));
vwt.get("lblenc2").vw.setWidth((int) (width*0.35));
vwt.get("lblenc2").vw.setHeight((int) (height*0.07));
// Centered on 44% of the width; width 1000 gives width 350 and left 440 - 175 = 265.
vwt.get("lblenc2").vw.setLeft((int) ((width*0.44)-(vwt.get("lblenc2").vw.getWidth()/2)));
vwt.get("lblenc2").vw.setTop((int) ((height*0.24)-(vwt.get("lblenc2").vw.getHeight()/2)));
vwt.get("lblenc3").vw.setWidth((int) (width*0.26));
vwt.get("lblenc3").vw.setHeight((int) (height*0.07));
vwt.get("lblenc3").vw.setLeft((int) ((width*0.68)-(vwt.get("lblenc3").vw.getWidth()/2)));
vwt.get("lblenc3").vw.setTop((int) ((height*0.24)-(vwt.get("lblenc3").vw.getHeight()/2)));
vwt.get("lblenc4").vw.setWidth((int) (width*0.22));
vwt.get("lblenc4").vw.setHeight((int) (height*0.07));
vwt.get("lblenc4").vw.setLeft((int) (width*1.0-vwt.get("lblenc4").vw.getWidth()));
vwt.get("lblenc4").vw.setTop((int) ((height*0.24)-(vwt.get("lblenc4").vw.getHeight()/2)));
vwt.get("panelmodal").vw.setWidth((int) (width*0.9));
vwt.get("panelmodal").vw.setLeft((int) ((width*0.5)-(vwt.get("panelmodal").vw.getWidth()/2)));
// Aligns the modal's bottom with lblenc1's bottom, so lblenc1 must be placed first; the modal's
// own height is not set in this method.
vwt.get("panelmodal").vw.setTop((int) ((vwt.get("lblenc1").vw.getTop()+vwt.get("lblenc1").vw.getHeight())-vwt.get("panelmodal").vw.getHeight()));
vwt.get("btncancelmodal").vw.setLeft((int) ((width*0.87)-vwt.get("btncancelmodal").vw.getWidth()));
// Right-aligns this button with btncancelmodal, whose right edge was just put at 87% of the width;
// only the left positions change, and both tops are left as they were.
vwt.get("btnaceptarmodal").vw.setLeft((int) ((vwt.get("btncancelmodal").vw.getLeft()+vwt.get("btncancelmodal").vw.getWidth())-vwt.get("btnaceptarmodal").vw.getWidth()));
return ;
}
}
