/*
 * Sizes and places a full-screen container, a top bar with a back label and a centered title, a
 * button strip and a large chart area, all as fractions of the screen width and height.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_formgraficos {

public static void  LS_general(BA ba, View rootPanel, LayoutValues changedValues, Map notUsedTargetRects, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwt, int width, int height, float scale) throws Exception{
// Positions and sizes are derived from the available width and height
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vwt);
vwt.get("panelgraficos").vw.setWidth((int) (width*1.0));
vwt.get("panelgraficos").vw.setHeight((int) (height*1.0));
vwt.get("panelsup").vw.setWidth((int) (width*1.0));
vwt.get("panelsup").vw.setHeight((int) (height*0.09));
// Centers the 9%-high bar on the line at 4% of the height; height 1000 gives height 90 and top 40
// - 45 = -5.
vwt.get("panelsup").vw.setTop((int) ((height*0.04)-(vwt.get("panelsup").vw.getHeight()/2)));
vwt.get("lblback").vw.setLeft((int) ((width*0.05)-(vwt.get("lblback").vw.getWidth()/2)));
vwt.get("lblback").vw.setTop((int) ((height*0.04)-(vwt.get("lblback").vw.getHeight()/2)));
vwt.get("lblgraficos").vw.setLeft((int) ((width*0.5)-(vwt.get("lblgraficos").vw.getWidth()/2)));
vwt.get("lblgraficos").vw.setTop((int) ((height*0.04)-(vwt.get("lblgraficos").vw.getHeight()/2)));
vwt.get("panelbtns").vw.setWidth((int) (width*1.0));
vwt.get("panelbtns").vw.setLeft((int) ((width*0.5)-(vwt.get("panelbtns").vw.getWidth()/2)));
vwt.get("panelbtns").vw.setTop((int) (height*0.07));
vwt.get("pnlbars").vw.setWidth((int) (width*1.0));
vwt.get("pnlbars").vw.setHeight((int) (height*0.9));
vwt.get("pnlbars").vw.setLeft((int) ((width*0.5)-(vwt.get("pnlbars").vw.getWidth()/2)));
// Bottom-aligned: top = height - 90% of height, which is 100 for height 1000, leaving the upper
// tenth for the bar and buttons.
vwt.get("pnlbars").vw.setTop((int) (height*1.0-vwt.get("pnlbars").vw.getHeight()));
return ;
}
}
