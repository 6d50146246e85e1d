/*
 * Places a full-screen panel with a top bar, a strip below it and a row of four header labels,
 * sizing each view from the screen width, height and scale. The views are set in dependency order:
 * the bar, then labels aligned to its bottom, then the strip, then the headers. Each step reads
 * getTop/getHeight of views that were already moved.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_formfacturaspendientesabonos {

public static void  LS_general(BA ba, View rootPanel, LayoutValues changedValues, Map notUsedTargetRects, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwt, int width, int height, float scale) throws Exception{
// Positions and sizes are derived from the available width, height and scale
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vwt);
vwt.get("panelfacturaspendientesabonos").vw.setWidth((int) (width*1.0));
vwt.get("panelfacturaspendientesabonos").vw.setHeight((int) (height*1.0));
vwt.get("panelfacturaspendientesabonos").vw.setLeft((int) (width*0.0));
vwt.get("panelfacturaspendientesabonos").vw.setTop((int) (height*0.0));
vwt.get("panelsuperior").vw.setWidth((int) (width*1.0));
// Shifted up by 1% of the height, so the bar starts slightly above the screen top; height 800
// gives top -8.
vwt.get("panelsuperior").vw.setTop((int) (0-(height*0.01)));
vwt.get("lblback").vw.setLeft((int) (width*0.0));
vwt.get("lblback").vw.setTop((int) (vwt.get("panelsuperior").vw.getTop()+vwt.get("panelsuperior").vw.getHeight()-vwt.get("lblback").vw.getHeight()));
// Centers on the screen using the label's current width; width 720 and label width 200 give left
// 360 - 100 = 260.
vwt.get("lbltitulo").vw.setLeft((int) ((width*0.5)-(vwt.get("lbltitulo").vw.getWidth()/2)));
vwt.get("lbltitulo").vw.setTop((int) (vwt.get("panelsuperior").vw.getTop()+vwt.get("panelsuperior").vw.getHeight()-vwt.get("lbltitulo").vw.getHeight()));
vwt.get("panelcontdetabonos").vw.setWidth((int) (width*0.98));
// The strip's height copies lbldocum's height, and its width is set before the centering on the
// next line reads it.
vwt.get("panelcontdetabonos").vw.setHeight((int) (vwt.get("lbldocum").vw.getHeight()));
vwt.get("panelcontdetabonos").vw.setLeft((int) ((width*0.5)-(vwt.get("panelcontdetabonos").vw.getWidth()/2)));
vwt.get("panelcontdetabonos").vw.setTop((int) (vwt.get("panelsuperior").vw.getTop()+vwt.get("panelsuperior").vw.getHeight()+(scale*5.0)));
vwt.get("lbldocum").vw.setLeft((int) (vwt.get("panelcontdetabonos").vw.getLeft()));
vwt.get("lbldocum").vw.setTop((int) (vwt.get("panelcontdetabonos").vw.getTop()));
vwt.get("lbldetdoc").vw.setLeft((int) (vwt.get("lbldocum").vw.getLeft()+vwt.get("lbldocum").vw.getWidth()));
vwt.get("lbldetdoc").vw.setTop((int) (vwt.get("panelcontdetabonos").vw.getTop()));
vwt.get("lblenc1").vw.setWidth((int) (width*0.12));
vwt.get("lblenc1").vw.setLeft((int) (width*0.0));
// The header row starts 5*scale pixels below the strip's bottom edge, and all four headers share
// this top.
vwt.get("lblenc1").vw.setTop((int) ((vwt.get("panelcontdetabonos").vw.getTop()+vwt.get("panelcontdetabonos").vw.getHeight())+(scale*5.0)));
vwt.get("lblenc2").vw.setWidth((int) (width*0.25));
vwt.get("lblenc2").vw.setLeft((int) (width*0.1));
vwt.get("lblenc2").vw.setTop((int) ((vwt.get("panelcontdetabonos").vw.getTop()+vwt.get("panelcontdetabonos").vw.getHeight())+(scale*5.0)));
vwt.get("lblenc3").vw.setWidth((int) (width*0.52));
vwt.get("lblenc3").vw.setLeft((int) (width*0.33));
vwt.get("lblenc3").vw.setTop((int) ((vwt.get("panelcontdetabonos").vw.getTop()+vwt.get("panelcontdetabonos").vw.getHeight())+(scale*5.0)));
vwt.get("lblenc4").vw.setWidth((int) (width*0.17));
// Right-aligned: width 1000 gives width 170 and left 830.
vwt.get("lblenc4").vw.setLeft((int) (width*1.0-vwt.get("lblenc4").vw.getWidth()));
vwt.get("lblenc4").vw.setTop((int) ((vwt.get("panelcontdetabonos").vw.getTop()+vwt.get("panelcontdetabonos").vw.getHeight())+(scale*5.0)));
return ;
}
}
