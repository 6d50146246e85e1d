package belvabex.example.designerscripts;

import java.util.Map;

/**
 * Positions the views of the pickup-order screen as percentages of the available width and height,
 * or as copies of another view's size.
 */
public class LS_formordenderetiro {

/**
 * Keys are lower-case view names, and a missing one throws a NullPointerException on .vw. Several
 * sizes are copied from another view, so that view has to be sized first. btnminicio takes its
 * width from its own height, btnbarras takes its height from btnbuscarfac, and lblenc2, lblenc3
 * and lblenc5 take their height from lblenc1. With width 720 and height 1280, btnminicio is a 111
 * by 111 square, because 8.7% of 1280 is 111.36. It sits at left 609, flush with the right edge
 * and touching the top. btnbuscarfac spans 576 from the left and btnbarras takes the remaining
 * 144. Both are 134 high, because 10.5% of 1280 is 134.4, so that row fills the width exactly.
 * lblenc5 is 86 wide at left 634, flush right. lblenc2 and lblenc3 use fixed lefts of 86 and 360.
 */
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, 
    Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
 //BA.debugLineNum = 3;BA.debugLine="Sub LS_general(LV As LayoutValues,Perc As Double)";
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// The rate must be set before scaleAll, and scaleAll must run before the explicit assignments
// below, which replace the scaled sizes and positions. Later lines read back sizes set earlier, so
// reordering them changes the result.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 //BA.debugLineNum = 5;BA.debugLine="panelDev.Width = 100%x";
views.get("paneldev").vw.setWidth((int)((100d / 100 * width)));
 //BA.debugLineNum = 6;BA.debugLine="panelDev.Height = 100%y";
views.get("paneldev").vw.setHeight((int)((100d / 100 * height)));
 //BA.debugLineNum = 7;BA.debugLine="panelsupDev.Width = 100%x";
views.get("panelsupdev").vw.setWidth((int)((100d / 100 * width)));
 //BA.debugLineNum = 8;BA.debugLine="panelsupDev.Height = 9%y";
views.get("panelsupdev").vw.setHeight((int)((9d / 100 * height)));
 //BA.debugLineNum = 9;BA.debugLine="panelsupDev.Top = 4%y - panelsupDev.Height / 2";
views.get("panelsupdev").vw.setTop((int)((4d / 100 * height) - (views.get("panelsupdev").vw.getHeight() / 2)));
 //BA.debugLineNum = 10;BA.debugLine="lblbackdev.Left = 5%x - lblbackdev.Width / 2";
views.get("lblbackdev").vw.setLeft((int)(5d / 100 * width - (views.get("lblbackdev").vw.getWidth() / 2)));
 //BA.debugLineNum = 11;BA.debugLine="lblbackdev.Top = 4%y - lblbackdev.Height / 2";
views.get("lblbackdev").vw.setTop((int)(4d / 100 * height - (views.get("lblbackdev").vw.getHeight() / 2)));
 //BA.debugLineNum = 12;BA.debugLine="lblDev.Left = 50%x - lblDev.Width / 2";
views.get("lbldev").vw.setLeft((int)(50d / 100 * width - (views.get("lbldev").vw.getWidth() / 2)));
 //BA.debugLineNum = 13;BA.debugLine="lblDev.Top = 4%y - lblDev.Height / 2";
views.get("lbldev").vw.setTop((int)(4d / 100 * height - (views.get("lbldev").vw.getHeight() / 2)));
 //BA.debugLineNum = 15;BA.debugLine="btnminicio.Height = 8.7%y";
views.get("btnminicio").vw.setHeight((int)((8.7d / 100 * height)));
 //BA.debugLineNum = 16;BA.debugLine="btnminicio.Width = btnminicio.Height";
views.get("btnminicio").vw.setWidth(views.get("btnminicio").vw.getHeight());
 //BA.debugLineNum = 18;BA.debugLine="btnminicio.Left = 100%x - btnminicio.Width - 0";
views.get("btnminicio").vw.setLeft((int)(100d / 100 * width - views.get("btnminicio").vw.getWidth() - 0d));
 //BA.debugLineNum = 20;BA.debugLine="btnminicio.Top = 0%y";
views.get("btnminicio").vw.setTop((int)(0d / 100 * height));
 //BA.debugLineNum = 24;BA.debugLine="lblClienteMP.Width = 99%x";
views.get("lblclientemp").vw.setWidth((int)((99d / 100 * width)));
 //BA.debugLineNum = 25;BA.debugLine="lblClienteMP.Height = 11%y";
views.get("lblclientemp").vw.setHeight((int)((11d / 100 * height)));
 //BA.debugLineNum = 26;BA.debugLine="lblClienteMP.Left = 50%x - lblclientemp.Width /  2";
views.get("lblclientemp").vw.setLeft((int)(50d / 100 * width - (views.get("lblclientemp").vw.getWidth() / 2)));
 //BA.debugLineNum = 27;BA.debugLine="lblClienteMP.Top = 15%y - lblclientemp.Height / 2";
views.get("lblclientemp").vw.setTop((int)(15d / 100 * height - (views.get("lblclientemp").vw.getHeight() / 2)));
 //BA.debugLineNum = 30;BA.debugLine="btnbuscarfac.Width = 80%x";
views.get("btnbuscarfac").vw.setWidth((int)((80d / 100 * width)));
 //BA.debugLineNum = 31;BA.debugLine="btnbuscarfac.Height = 10.5%y";
views.get("btnbuscarfac").vw.setHeight((int)((10.5d / 100 * height)));
 //BA.debugLineNum = 32;BA.debugLine="btnbuscarfac.Left = 0%x";
views.get("btnbuscarfac").vw.setLeft((int)(0d / 100 * width));
 //BA.debugLineNum = 33;BA.debugLine="btnbuscarfac.Top = 25.8%y - btnbuscarfac.Height /";
views.get("btnbuscarfac").vw.setTop((int)(25.8d / 100 * height - (views.get("btnbuscarfac").vw.getHeight() / 2)));
 //BA.debugLineNum = 36;BA.debugLine="btnbarras.Width = 20%x";
views.get("btnbarras").vw.setWidth((int)((20d / 100 * width)));
 //BA.debugLineNum = 37;BA.debugLine="btnbarras.Height = btnbuscarfac.Height";
views.get("btnbarras").vw.setHeight(views.get("btnbuscarfac").vw.getHeight());
 //BA.debugLineNum = 38;BA.debugLine="btnbarras.Left = 100%x - btnbarras.Width";
views.get("btnbarras").vw.setLeft((int)(100d / 100 * width - views.get("btnbarras").vw.getWidth()));
 //BA.debugLineNum = 39;BA.debugLine="btnbarras.Top = 25.8%y - btnbarras.Height / 2";
views.get("btnbarras").vw.setTop((int)(25.8d / 100 * height - (views.get("btnbarras").vw.getHeight() / 2)));
 //BA.debugLineNum = 41;BA.debugLine="lblenc1.Width = 15%x";
views.get("lblenc1").vw.setWidth((int)((15d / 100 * width)));
 //BA.debugLineNum = 42;BA.debugLine="lblenc1.Height = 6%y";
views.get("lblenc1").vw.setHeight((int)((6d / 100 * height)));
 //BA.debugLineNum = 43;BA.debugLine="lblenc1.Left = 0%x";
views.get("lblenc1").vw.setLeft((int)(0d / 100 * width));
 //BA.debugLineNum = 44;BA.debugLine="lblenc1.Top = 33.9%y - lblenc1.Height / 2";
views.get("lblenc1").vw.setTop((int)(33.9d / 100 * height - (views.get("lblenc1").vw.getHeight() / 2)));
 //BA.debugLineNum = 46;BA.debugLine="lblenc2.Width = 50%x";
views.get("lblenc2").vw.setWidth((int)((50d / 100 * width)));
 //BA.debugLineNum = 47;BA.debugLine="lblenc2.Height = lblenc1.Height";
views.get("lblenc2").vw.setHeight(views.get("lblenc1").vw.getHeight());
 //BA.debugLineNum = 48;BA.debugLine="lblenc2.Left = 12%x";
views.get("lblenc2").vw.setLeft((int)(12d / 100 * width));
 //BA.debugLineNum = 49;BA.debugLine="lblenc2.Top = 33.9%y - lblenc2.Height / 2";
views.get("lblenc2").vw.setTop((int)(33.9d / 100 * height - (views.get("lblenc2").vw.getHeight() / 2)));
 //BA.debugLineNum = 51;BA.debugLine="lblenc3.Width = 42%x";
views.get("lblenc3").vw.setWidth((int)((42d / 100 * width)));
 //BA.debugLineNum = 52;BA.debugLine="lblenc3.Height = lblenc1.Height";
views.get("lblenc3").vw.setHeight(views.get("lblenc1").vw.getHeight());
 //BA.debugLineNum = 53;BA.debugLine="lblenc3.Left = 50%x";
views.get("lblenc3").vw.setLeft((int)(50d / 100 * width));
 //BA.debugLineNum = 54;BA.debugLine="lblenc3.Top = 33.9%y - lblenc3.Height / 2";
views.get("lblenc3").vw.setTop((int)(33.9d / 100 * height - (views.get("lblenc3").vw.getHeight() / 2)));
 //BA.debugLineNum = 56;BA.debugLine="lblenc5.Width = 12%x";
views.get("lblenc5").vw.setWidth((int)(12d / 100 * width));
 //BA.debugLineNum = 57;BA.debugLine="lblenc5.Height = lblenc1.Height";
views.get("lblenc5").vw.setHeight(views.get("lblenc1").vw.getHeight());
 //BA.debugLineNum = 58;BA.debugLine="lblenc5.Left = 100%x - lblenc5.Width";
views.get("lblenc5").vw.setLeft((int)(100d / 100 * width - views.get("lblenc5").vw.getWidth()));
 //BA.debugLineNum = 59;BA.debugLine="lblenc5.Top = 33.9%y - lblenc5.Height / 2";
views.get("lblenc5").vw.setTop((int)(33.9d / 100 * height - (views.get("lblenc5").vw.getHeight() / 2)));
 //BA.debugLineNum = 61;BA.debugLine="End Sub";
}
}
