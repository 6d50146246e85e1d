/*
 * Lays out a full-size root panel, a top strip holding lblback at 5% of the width and a centred
 * lblcli, a panel3 spanning 99% of the width below the strip, and a row with the label lblclientes
 * and the text field txtclientes. A single static method sets a scale rate, auto-scales every
 * view, then overrides positions as fractions of width and height. Centred views read back their
 * own scaled width or height, so each size must be final before the position that uses it.
 */
package belvabex.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * Stateless; the whole layout is the static method below.
 */
public class LS_formrutaclientes {

/**
 * With width and height 1000, panelsup is 90 high at Top 40 - 45 = -5. panel3 is 990 wide at Left
 * 500 - 495 = 5 and Top 90, and its height stays as scaled. lblclientes starts at Left 20 and
 * txtclientes spans 250 to 950. Both get Top 85, computed from height alone rather than from
 * panel3.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map args, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> nameToWrapperAndAnchor, int width, int height, float scale) throws Exception{
// Must precede scaleAll, which applies this rate.
LayoutBuilder.setScaleRate(0.3);
// Runs before the explicit settings, so they overwrite it only for the properties they touch.
// lblback, lblcli and lblclientes keep their scaled sizes, which the centring formulas read.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(nameToWrapperAndAnchor);
//BA.debugLineNum = 1;BA.debugLine="panelrutacli.Width = 1.00 * width";
nameToWrapperAndAnchor.get("panelrutacli").vw.setWidth((int)((1.00)*(width)));
//BA.debugLineNum = 2;BA.debugLine="panelrutacli.Height = 1.00 * height";
nameToWrapperAndAnchor.get("panelrutacli").vw.setHeight((int)((1.00)*(height)));
//BA.debugLineNum = 5;BA.debugLine="panelsup.Width = 1.00 * width";
nameToWrapperAndAnchor.get("panelsup").vw.setWidth((int)((1.00)*(width)));
//BA.debugLineNum = 6;BA.debugLine="panelsup.Height = 0.09 * height";
nameToWrapperAndAnchor.get("panelsup").vw.setHeight((int)((0.09)*(height)));
//BA.debugLineNum = 7;BA.debugLine="panelsup.Top = (0.04 * height) - (panelsup.Height/";
nameToWrapperAndAnchor.get("panelsup").vw.setTop((int)((0.04)*(height)-(nameToWrapperAndAnchor.get("panelsup").vw.getHeight()/2)));
//BA.debugLineNum = 8;BA.debugLine="lblback.Left = (0.05 * width) - (lblback.Width/2)";
nameToWrapperAndAnchor.get("lblback").vw.setLeft((int)((0.05)*(width)-(nameToWrapperAndAnchor.get("lblback").vw.getWidth()/2)));
//BA.debugLineNum = 9;BA.debugLine="lblback.Top = (0.04 * height) - (lblback.Height/2)";
nameToWrapperAndAnchor.get("lblback").vw.setTop((int)((0.04)*(height)-(nameToWrapperAndAnchor.get("lblback").vw.getHeight()/2)));
//BA.debugLineNum = 10;BA.debugLine="lblcli.Left = (0.50 * width) - (lblcli.Width/2)";
nameToWrapperAndAnchor.get("lblcli").vw.setLeft((int)((0.50)*(width)-(nameToWrapperAndAnchor.get("lblcli").vw.getWidth()/2)));
//BA.debugLineNum = 11;BA.debugLine="lblcli.Top = (0.04 * height) - (lblcli.Height/2)";
nameToWrapperAndAnchor.get("lblcli").vw.setTop((int)((0.04)*(height)-(nameToWrapperAndAnchor.get("lblcli").vw.getHeight()/2)));
//BA.debugLineNum = 14;BA.debugLine="panel3.Width = 0.99 * width";
nameToWrapperAndAnchor.get("panel3").vw.setWidth((int)((0.99)*(width)));
//BA.debugLineNum = 15;BA.debugLine="panel3.Left = (0.50 * width) - (panel3.Width/2)";
nameToWrapperAndAnchor.get("panel3").vw.setLeft((int)((0.50)*(width)-(nameToWrapperAndAnchor.get("panel3").vw.getWidth()/2)));
//BA.debugLineNum = 16;BA.debugLine="panel3.Top = (0.09 * height)";
nameToWrapperAndAnchor.get("panel3").vw.setTop((int)((0.09)*(height)));
//BA.debugLineNum = 17;BA.debugLine="lblclientes.Left = (0.02 * width) + 0";
nameToWrapperAndAnchor.get("lblclientes").vw.setLeft((int)((0.02)*(width)+(0)));
//BA.debugLineNum = 18;BA.debugLine="lblclientes.Top = (0.085 * height) + 0";
nameToWrapperAndAnchor.get("lblclientes").vw.setTop((int)((0.085)*(height)+(0)));
//BA.debugLineNum = 19;BA.debugLine="txtclientes.Width = (0.70 * width)";
nameToWrapperAndAnchor.get("txtclientes").vw.setWidth((int)((0.70)*(width)));
//BA.debugLineNum = 20;BA.debugLine="txtclientes.Left = (0.25 * width) + 0";
nameToWrapperAndAnchor.get("txtclientes").vw.setLeft((int)((0.25)*(width)+(0)));
//BA.debugLineNum = 21;BA.debugLine="txtclientes.Top = (0.085 * height) + 0";
nameToWrapperAndAnchor.get("txtclientes").vw.setTop((int)((0.085)*(height)+(0)));
}}
