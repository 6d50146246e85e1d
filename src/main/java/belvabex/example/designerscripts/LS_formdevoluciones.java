/*
 * Lays out the returns screen in horizontal bands, each placed by centring views on a fixed
 * fraction of YH: a top bar around 4%, a customer label around 15%, a row of option controls
 * around 25.8% and a header row of five lblenc labels around 33.9%. Sizes come from fractions of
 * XW or YH and are set before they are read, because the centring formulas subtract half of the
 * view's current width or height. spnopc keeps its scaled left edge and height; only its width and
 * top are set.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_formdevoluciones {
    public static void LS_general(BA ba, View rootwiget,LayoutValues lv, Map userdefinedmapsfilles,Map<String, LayoutBuilder.ViewWrapperAndAnchor> name2vwAndAnchor, final int XW, final int YH, final float SC) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(name2vwAndAnchor);
name2vwAndAnchor.get("paneldev").vw.setWidth((int) (XW*1));
name2vwAndAnchor.get("paneldev").vw.setHeight((int) (YH*1));
name2vwAndAnchor.get("panelsupdev").vw.setWidth((int) (XW*1));
name2vwAndAnchor.get("panelsupdev").vw.setHeight((int) (YH*0.09));
// Centres the bar on the 4% line: with YH=1000 the height is 90 and the top is 40-45=-5, so the
// bar starts just above the screen edge.
name2vwAndAnchor.get("panelsupdev").vw.setTop((int) (YH*0.04-name2vwAndAnchor.get("panelsupdev").vw.getHeight()/2));
// The back label is centred on the point 5% across and 4% down, using its scaled size.
name2vwAndAnchor.get("lblbackdev").vw.setLeft((int) (XW*0.05-name2vwAndAnchor.get("lblbackdev").vw.getWidth()/2));
name2vwAndAnchor.get("lblbackdev").vw.setTop((int) (YH*0.04 -(name2vwAndAnchor.get("lblbackdev").vw.getHeight()/2)));
name2vwAndAnchor.get("lbldev").vw.setLeft((int) (XW*0.5 -(name2vwAndAnchor.get("lbldev").vw.getWidth()/2)));
name2vwAndAnchor.get("lbldev").vw.setTop((int) (YH*0.04 - (name2vwAndAnchor.get("lbldev").vw.getHeight()/2)));
// The button is square because both sides use YH; it is right-aligned and centred on a slightly
// lower 4.3% line.
name2vwAndAnchor.get("btnminicio").vw.setHeight((int) (YH*0.087));
name2vwAndAnchor.get("btnminicio").vw.setWidth((int) (YH*0.087));
name2vwAndAnchor.get("btnminicio").vw.setLeft((int) (XW-name2vwAndAnchor.get("btnminicio").vw.getWidth()));
name2vwAndAnchor.get("btnminicio").vw.setTop((int) (YH*0.043 - (name2vwAndAnchor.get("btnminicio").vw.getHeight()/2)));
name2vwAndAnchor.get("lblclientemp").vw.setWidth((int) (XW*0.98));
name2vwAndAnchor.get("lblclientemp").vw.setHeight((int) (YH*0.11));
name2vwAndAnchor.get("lblclientemp").vw.setLeft((int) (XW*0.5 - (name2vwAndAnchor.get("lblclientemp").vw.getWidth()/2)));
name2vwAndAnchor.get("lblclientemp").vw.setTop((int) (YH*0.15 - (name2vwAndAnchor.get("lblclientemp").vw.getHeight()/2)));
// Only the width and top are set; the left edge stays at the scaled designer value.
name2vwAndAnchor.get("spnopc").vw.setWidth((int) (XW*0.3));
name2vwAndAnchor.get("spnopc").vw.setTop((int) ((YH * 0.258) - (name2vwAndAnchor.get("spnopc").vw.getHeight() / 2)));
name2vwAndAnchor.get("btnarticulos").vw.setWidth((int) (XW*0.21));
name2vwAndAnchor.get("btnarticulos").vw.setHeight((int) (YH*0.105));
// Starts at 30% across, where spnopc's width ends, assuming spnopc keeps a left edge of 0.
name2vwAndAnchor.get("btnarticulos").vw.setLeft((int) (XW*0.3));
name2vwAndAnchor.get("btnarticulos").vw.setTop((int) ((YH * 0.258) - (name2vwAndAnchor.get("btnarticulos").vw.getHeight() / 2)));
name2vwAndAnchor.get("btnbuscarfac").vw.setWidth((int) (XW*0.3));
name2vwAndAnchor.get("btnbuscarfac").vw.setHeight((int) (YH*0.105));
// The right edge is pinned at 80% of XW: with XW=1000 the width is 300 and the left edge is 500.
name2vwAndAnchor.get("btnbuscarfac").vw.setLeft((int) (XW*0.8 -(name2vwAndAnchor.get("btnbuscarfac").vw.getWidth())));
name2vwAndAnchor.get("btnbuscarfac").vw.setTop((int) ((YH * 0.258) - (name2vwAndAnchor.get("btnbuscarfac").vw.getHeight())/2));
name2vwAndAnchor.get("btnbarras").vw.setWidth((int) (XW*0.2));
name2vwAndAnchor.get("btnbarras").vw.setHeight((int) (YH*0.105));
// Fills the last fifth, from 80% of XW to the right edge.
name2vwAndAnchor.get("btnbarras").vw.setLeft((int) (XW-(name2vwAndAnchor.get("btnbarras").vw.getWidth())));
name2vwAndAnchor.get("btnbarras").vw.setTop((int) ((YH * 0.258) - (name2vwAndAnchor.get("btnbarras").vw.getHeight())/2));
// Each header label gets its size first, then is centred on its own fraction of XW: for example,
// with XW=1000, lblenc1's width is 150 and its left edge is 70-75=-5.
name2vwAndAnchor.get("lblenc1").vw.setWidth((int) (XW*0.15));
name2vwAndAnchor.get("lblenc1").vw.setHeight((int) (YH*0.06));
name2vwAndAnchor.get("lblenc1").vw.setLeft((int) (XW*0.07 -(name2vwAndAnchor.get("lblenc1").vw.getWidth())/2));
name2vwAndAnchor.get("lblenc1").vw.setTop((int) (YH*0.33899999999999997 -(name2vwAndAnchor.get("lblenc1").vw.getHeight())/2));
name2vwAndAnchor.get("lblenc2").vw.setWidth((int) (XW*0.2));
name2vwAndAnchor.get("lblenc2").vw.setHeight((int) (YH*0.06));
name2vwAndAnchor.get("lblenc2").vw.setLeft((int) (XW*0.21 -(name2vwAndAnchor.get("lblenc2").vw.getWidth())/2));
name2vwAndAnchor.get("lblenc2").vw.setTop((int) (YH*0.33899999999999997  -(name2vwAndAnchor.get("lblenc2").vw.getHeight())/2));
name2vwAndAnchor.get("lblenc3").vw.setWidth((int) (XW*0.2));
name2vwAndAnchor.get("lblenc3").vw.setHeight((int) (YH*0.06));
name2vwAndAnchor.get("lblenc3").vw.setLeft((int) (XW*0.35-(name2vwAndAnchor.get("lblenc3").vw.getWidth())/2));
name2vwAndAnchor.get("lblenc3").vw.setTop((int) (YH*0.33899999999999997  -(name2vwAndAnchor.get("lblenc3").vw.getHeight())/2));
name2vwAndAnchor.get("lblenc4").vw.setWidth((int) (XW*0.32));
name2vwAndAnchor.get("lblenc4").vw.setHeight((int) (YH*0.06));
name2vwAndAnchor.get("lblenc4").vw.setLeft((int) (XW*0.59 -(name2vwAndAnchor.get("lblenc4").vw.getWidth())/2));
name2vwAndAnchor.get("lblenc4").vw.setTop((int) (YH*0.33899999999999997 -(name2vwAndAnchor.get("lblenc4").vw.getHeight())/2));
name2vwAndAnchor.get("lblenc5").vw.setWidth((int) (XW*0.29));
name2vwAndAnchor.get("lblenc5").vw.setHeight((int) (YH*0.06));
name2vwAndAnchor.get("lblenc5").vw.setLeft((int) (XW*0.86-(name2vwAndAnchor.get("lblenc5").vw.getWidth())/2));
name2vwAndAnchor.get("lblenc5").vw.setTop((int) (YH*0.33899999999999997 -(name2vwAndAnchor.get("lblenc5").vw.getHeight())/2));
}
}
