/*
 * Lays out one screen in code: a full-size root panel, a top strip holding a left label and a
 * centred label, a wide panel pnlbars, a row of four column labels below it, a panel1 that fills
 * the remaining space, and a four-cell row pinned to the bottom edge. A single static method sets
 * a scale rate and auto-scales every view. It then sets each size and position as a fraction of
 * width and height, or from sizes set earlier. Any statement that reads another view's size must
 * stay after the statement that sets that size.
 */
package belvabex.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * Holds no state; the layout is the one static method. Its bottom row tiles a 1000 px width with
 * no gaps: lblt 0 to 280, lbltotpres 280 to 530, lbltotped 780 - 250 = 530 to 780, lbltotporc 1000
 * - 220 = 780 to 1000. Each of them has Top = height minus its own Height.
 */
public class LS_formrepventascamp {

/**
 * Each name read must be a key of nameToWrapperAndAnchor, or get returns null and the .vw access
 * throws. The (int) casts truncate, so 0.09 * 1001 = 90.09 gives 90. With width and height 1000,
 * pnlbars is 990 by 610 at Left 500 - 495 = 5 and Top 70, and the four column labels sit at Top
 * 610 + 30 = 640. panel1's Height must be set before its Top. With lblenc1 and lblt 40 px high,
 * Height is 1000 - (610 + 40 + 40) = 310 and Top is 1000 - (40 + 310) = 650.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map args, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> nameToWrapperAndAnchor, int width, int height, float scale) throws Exception{
// Sets the rate that scaleAll on the next line applies, so these two calls must stay in this
// order.
LayoutBuilder.setScaleRate(0.3);
// Resizes every view in the map before any explicit setting, so later statements overwrite only
// the properties they set. Sizes that are only read keep their scaled values: the header labels'
// widths and heights, and the heights of lblenc1, lblt and the bottom-row labels. The centring
// formulas use these. For example, panelsupres is 90 px high for height 1000, so its Top is 40 -
// 90/2 = -5 and the strip starts above the top edge.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(nameToWrapperAndAnchor);
//BA.debugLineNum = 0;BA.debugLine="panelrepventascamp.Width = 1.00 * width";
nameToWrapperAndAnchor.get("panelrepventascamp").vw.setWidth((int)((1.00)*(width)));
//BA.debugLineNum = 1;BA.debugLine="panelrepventascamp.Height = 1.00 * height";
nameToWrapperAndAnchor.get("panelrepventascamp").vw.setHeight((int)((1.00)*(height)));
//BA.debugLineNum = 4;BA.debugLine="panelsupres.Width = 1.00 * width";
nameToWrapperAndAnchor.get("panelsupres").vw.setWidth((int)((1.00)*(width)));
//BA.debugLineNum = 5;BA.debugLine="panelsupres.Height = 0.09 * height";
nameToWrapperAndAnchor.get("panelsupres").vw.setHeight((int)((0.09)*(height)));
//BA.debugLineNum = 6;BA.debugLine="panelsupres.Top = (0.04 * height) - (panelsupres.Height/2)";
nameToWrapperAndAnchor.get("panelsupres").vw.setTop((int)((0.04)*(height)-(nameToWrapperAndAnchor.get("panelsupres").vw.getHeight()/2)));
//BA.debugLineNum = 7;BA.debugLine="lblbackpres.Left = (0.05 * width) - (lblbackpres.Width/2)";
nameToWrapperAndAnchor.get("lblbackpres").vw.setLeft((int)((0.05)*(width)-(nameToWrapperAndAnchor.get("lblbackpres").vw.getWidth()/2)));
//BA.debugLineNum = 8;BA.debugLine="lblbackpres.Top = (0.04 * height) - (lblbackpres.Height/2)";
nameToWrapperAndAnchor.get("lblbackpres").vw.setTop((int)((0.04)*(height)-(nameToWrapperAndAnchor.get("lblbackpres").vw.getHeight()/2)));
//BA.debugLineNum = 9;BA.debugLine="lblrepventascamp.Left = (0.50 * width) - (lblrepventascamp.Width/2)";
nameToWrapperAndAnchor.get("lblrepventascamp").vw.setLeft((int)((0.50)*(width)-(nameToWrapperAndAnchor.get("lblrepventascamp").vw.getWidth()/2)));
//BA.debugLineNum = 10;BA.debugLine="lblrepventascamp.Top = (0.04 * height) - (lblrepventascamp.Height/2)";
nameToWrapperAndAnchor.get("lblrepventascamp").vw.setTop((int)((0.04)*(height)-(nameToWrapperAndAnchor.get("lblrepventascamp").vw.getHeight()/2)));
//BA.debugLineNum = 13;BA.debugLine="pnlbars.Width = 0.99 * width";
nameToWrapperAndAnchor.get("pnlbars").vw.setWidth((int)((0.99)*(width)));
//BA.debugLineNum = 14;BA.debugLine="pnlbars.Height = 0.61 * height";
nameToWrapperAndAnchor.get("pnlbars").vw.setHeight((int)((0.61)*(height)));
//BA.debugLineNum = 15;BA.debugLine="pnlbars.Left = (0.50 * width) - (pnlbars.Width/2)";
nameToWrapperAndAnchor.get("pnlbars").vw.setLeft((int)((0.50)*(width)-(nameToWrapperAndAnchor.get("pnlbars").vw.getWidth()/2)));
//BA.debugLineNum = 16;BA.debugLine="pnlbars.Top = (0.07 * height)";
nameToWrapperAndAnchor.get("pnlbars").vw.setTop((int)((0.07)*(height)));
//BA.debugLineNum = 18;BA.debugLine="lblenc1.Width = (0.34 * width)";
nameToWrapperAndAnchor.get("lblenc1").vw.setWidth((int)((0.34)*(width)));
//BA.debugLineNum = 19;BA.debugLine="lblenc1.Left = (0.00 * width) + 0";
nameToWrapperAndAnchor.get("lblenc1").vw.setLeft((int)((0.00)*(width)+(0)));
//BA.debugLineNum = 20;BA.debugLine="lblenc1.Top = pnlbars.Height + (0.03 * height)";
nameToWrapperAndAnchor.get("lblenc1").vw.setTop((int)((nameToWrapperAndAnchor.get("pnlbars").vw.getHeight())+(0.03)*(height)));
//BA.debugLineNum = 21;BA.debugLine="lblenc2.Width = (0.27 * width)";
nameToWrapperAndAnchor.get("lblenc2").vw.setWidth((int)((0.27)*(width)));
//BA.debugLineNum = 22;BA.debugLine="lblenc2.Left = (0.45 * width) - (lblenc2.Width/2)";
nameToWrapperAndAnchor.get("lblenc2").vw.setLeft((int)((0.45)*(width)-(nameToWrapperAndAnchor.get("lblenc2").vw.getWidth()/2)));
//BA.debugLineNum = 23;BA.debugLine="lblenc2.Top = pnlbars.Height + (0.03 * height)";
nameToWrapperAndAnchor.get("lblenc2").vw.setTop((int)((nameToWrapperAndAnchor.get("pnlbars").vw.getHeight())+(0.03)*(height)));
//BA.debugLineNum = 24;BA.debugLine="lblenc3.Width = (0.27 * width)";
nameToWrapperAndAnchor.get("lblenc3").vw.setWidth((int)((0.27)*(width)));
//BA.debugLineNum = 25;BA.debugLine="lblenc3.Left = (0.70 * width) - (lblenc3.Width/2)";
nameToWrapperAndAnchor.get("lblenc3").vw.setLeft((int)((0.70)*(width)-(nameToWrapperAndAnchor.get("lblenc3").vw.getWidth()/2)));
//BA.debugLineNum = 26;BA.debugLine="lblenc3.Top = pnlbars.Height + (0.03 * height)";
nameToWrapperAndAnchor.get("lblenc3").vw.setTop((int)((nameToWrapperAndAnchor.get("pnlbars").vw.getHeight())+(0.03)*(height)));
//BA.debugLineNum = 27;BA.debugLine="lblenc4.Width = (0.20 * width)";
nameToWrapperAndAnchor.get("lblenc4").vw.setWidth((int)((0.20)*(width)));
//BA.debugLineNum = 28;BA.debugLine="lblenc4.Left = (1.00 * width) - (lblenc4.Width)";
nameToWrapperAndAnchor.get("lblenc4").vw.setLeft((int)((1.00)*(width)-(nameToWrapperAndAnchor.get("lblenc4").vw.getWidth())));
//BA.debugLineNum = 29;BA.debugLine="lblenc4.Top = pnlbars.Height + (0.03 * height)";
nameToWrapperAndAnchor.get("lblenc4").vw.setTop((int)((nameToWrapperAndAnchor.get("pnlbars").vw.getHeight())+(0.03)*(height)));
//BA.debugLineNum = 32;BA.debugLine="panel1.Width = 1.00 * width";
nameToWrapperAndAnchor.get("panel1").vw.setWidth((int)((1.00)*(width)));
//BA.debugLineNum = 33;BA.debugLine="panel1.Height = 1.00 * height - (pnlbars.Height +";
nameToWrapperAndAnchor.get("panel1").vw.setHeight((int)((1.00)*(height)-(nameToWrapperAndAnchor.get("pnlbars").vw.getHeight()+nameToWrapperAndAnchor.get("lblenc1").vw.getHeight()+nameToWrapperAndAnchor.get("lblt").vw.getHeight())));
//BA.debugLineNum = 35;BA.debugLine="panel1.Left = (0.50 * width) - (panel1.Width/2)";
nameToWrapperAndAnchor.get("panel1").vw.setLeft((int)((0.50)*(width)-(nameToWrapperAndAnchor.get("panel1").vw.getWidth()/2)));
//BA.debugLineNum = 37;BA.debugLine="panel1.Top = (1.00 * height) - (lblt.Height + pane";
nameToWrapperAndAnchor.get("panel1").vw.setTop((int)((1.00)*(height)-(nameToWrapperAndAnchor.get("lblt").vw.getHeight()+nameToWrapperAndAnchor.get("panel1").vw.getHeight())));
//BA.debugLineNum = 40;BA.debugLine="lblt.Width = (0.28 * width)";
nameToWrapperAndAnchor.get("lblt").vw.setWidth((int)((0.28)*(width)));
//BA.debugLineNum = 41;BA.debugLine="lblt.Left = (0.00 * width) + 0";
nameToWrapperAndAnchor.get("lblt").vw.setLeft((int)((0.00)*(width)+(0)));
//BA.debugLineNum = 42;BA.debugLine="lblt.Top = (1.00 * height) - (lblt.Height)";
nameToWrapperAndAnchor.get("lblt").vw.setTop((int)((1.00)*(height)-(nameToWrapperAndAnchor.get("lblt").vw.getHeight())));
//BA.debugLineNum = 43;BA.debugLine="lbltotpres.Width = (0.25 * width)";
nameToWrapperAndAnchor.get("lbltotpres").vw.setWidth((int)((0.25)*(width)));
//BA.debugLineNum = 44;BA.debugLine="lbltotpres.Left = (0.28 * width)";
nameToWrapperAndAnchor.get("lbltotpres").vw.setLeft((int)((0.28)*(width)));
//BA.debugLineNum = 45;BA.debugLine="lbltotpres.Top = (1.00 * height) - (lbltotpres.Height)";
nameToWrapperAndAnchor.get("lbltotpres").vw.setTop((int)((1.00)*(height)-(nameToWrapperAndAnchor.get("lbltotpres").vw.getHeight())));
//BA.debugLineNum = 46;BA.debugLine="lbltotped.Width = (0.25 * width)";
nameToWrapperAndAnchor.get("lbltotped").vw.setWidth((int)((0.25)*(width)));
//BA.debugLineNum = 47;BA.debugLine="lbltotped.Left = (0.78 * width) - (lbltotped.Widt";
nameToWrapperAndAnchor.get("lbltotped").vw.setLeft((int)((0.78)*(width)-(nameToWrapperAndAnchor.get("lbltotped").vw.getWidth())));
//BA.debugLineNum = 48;BA.debugLine="lbltotped.Top = (1.00 * height) - (lbltotped.Heigh";
nameToWrapperAndAnchor.get("lbltotped").vw.setTop((int)((1.00)*(height)-(nameToWrapperAndAnchor.get("lbltotped").vw.getHeight())));
//BA.debugLineNum = 49;BA.debugLine="lbltotporc.Width = (0.22 * width)";
nameToWrapperAndAnchor.get("lbltotporc").vw.setWidth((int)((0.22)*(width)));
//BA.debugLineNum = 50;BA.debugLine="lbltotporc.Left = (1.00 * width) - (lbltotporc.Wi";
nameToWrapperAndAnchor.get("lbltotporc").vw.setLeft((int)((1.00)*(width)-(nameToWrapperAndAnchor.get("lbltotporc").vw.getWidth())));
//BA.debugLineNum = 51;BA.debugLine="lbltotporc.Top = (1.00 * height) - (lbltotporc.He";
nameToWrapperAndAnchor.get("lbltotporc").vw.setTop((int)((1.00)*(height)-(nameToWrapperAndAnchor.get("lbltotporc").vw.getHeight())));
}}
