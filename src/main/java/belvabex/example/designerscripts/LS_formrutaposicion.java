/*
 * Lays out a top strip holding a left label and a centred label lblruta, plus a map view filling
 * the lower 93% of the screen. A single static method sets a scale rate, scales every view, then
 * places each view from width and height. The strip and its labels are centred vertically on 4% of
 * the height using their own heights.
 */
package belvabex.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * Stateless holder of the layout method.
 */
public class LS_formrutaposicion {

/**
 * With height 1000, mapviewer gets Height 930 and, being anchored to the bottom, Top 1000 - 930 =
 * 70. With width 1000 it is 1000 wide at Left 500 - 500 = 0. Its Height must be set before its
 * Top, which reads it back.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map args, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> nameToWrapperAndAnchor, int width, int height, float scale) throws Exception{
// Set before scaleAll, which uses this rate.
LayoutBuilder.setScaleRate(0.3);
// lblback and lblruta get no size here, so the centring below uses their scaled widths and
// heights.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(nameToWrapperAndAnchor);
//BA.debugLineNum = 0;BA.debugLine="panelsup.Width = 1.00 * width";
nameToWrapperAndAnchor.get("panelsup").vw.setWidth((int)((1.00)*(width)));
//BA.debugLineNum = 1;BA.debugLine="panelsup.Height = 0.09 * height";
nameToWrapperAndAnchor.get("panelsup").vw.setHeight((int)((0.09)*(height)));
//BA.debugLineNum = 2;BA.debugLine="panelsup.Top = (0.04 * height) - (panelsup.Height/";
nameToWrapperAndAnchor.get("panelsup").vw.setTop((int)((0.04)*(height)-(nameToWrapperAndAnchor.get("panelsup").vw.getHeight()/2)));
//BA.debugLineNum = 3;BA.debugLine="lblback.Left = (0.05 * width) - (lblback.Width/2)";
nameToWrapperAndAnchor.get("lblback").vw.setLeft((int)((0.05)*(width)-(nameToWrapperAndAnchor.get("lblback").vw.getWidth()/2)));
//BA.debugLineNum = 4;BA.debugLine="lblback.Top = (0.04 * height) - (lblback.Height/2)";
nameToWrapperAndAnchor.get("lblback").vw.setTop((int)((0.04)*(height)-(nameToWrapperAndAnchor.get("lblback").vw.getHeight()/2)));
//BA.debugLineNum = 7;BA.debugLine="lblruta.Left = (0.50 * width) - (lblruta.Width/2)";
nameToWrapperAndAnchor.get("lblruta").vw.setLeft((int)((0.50)*(width)-(nameToWrapperAndAnchor.get("lblruta").vw.getWidth()/2)));
//BA.debugLineNum = 8;BA.debugLine="lblruta.Top = (0.04 * height) - (lblruta.Height/2)";
nameToWrapperAndAnchor.get("lblruta").vw.setTop((int)((0.04)*(height)-(nameToWrapperAndAnchor.get("lblruta").vw.getHeight()/2)));
//BA.debugLineNum = 10;BA.debugLine="mapviewer.Width = 1.00 * width";
nameToWrapperAndAnchor.get("mapviewer").vw.setWidth((int)((1.00)*(width)));
//BA.debugLineNum = 11;BA.debugLine="mapviewer.Height = 0.93 * height";
nameToWrapperAndAnchor.get("mapviewer").vw.setHeight((int)((0.93)*(height)));
//BA.debugLineNum = 12;BA.debugLine="mapviewer.Left = (0.50 * width) - (mapviewer.Width";
nameToWrapperAndAnchor.get("mapviewer").vw.setLeft((int)((0.50)*(width)-(nameToWrapperAndAnchor.get("mapviewer").vw.getWidth()/2)));
//BA.debugLineNum = 13;BA.debugLine="mapviewer.Top = (1.00 * height) - (mapviewer.Heigh";
nameToWrapperAndAnchor.get("mapviewer").vw.setTop((int)((1.00)*(height)-(nameToWrapperAndAnchor.get("mapviewer").vw.getHeight())));
}}
