package belvabex.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * Lays out the daily summary screen, with a header bar, a seller spinner, date controls, a header
 * row and a bottom panel that fills the rest.
 */
public class LS_formresumendia {

/**
 * Every name must exist in nameToWrapperAndAnchor, or get returns null and the call throws. The
 * order is significant. lblresumen must be placed before lblfechahora, which starts 2 * scale
 * pixels above lblresumen's bottom edge (4 px when scale is 2). spnvendedores.Top must be set
 * before txtfecha and btnfecha copy it. spnvendedores starts at the bar's bottom: with height
 * 1000, 90 + (40 - 45) = 85. txtfecha and btnfecha get the same width and the same right-aligned
 * left edge, so they occupy the same rectangle. panel1 is bottom-anchored: Top = height - Height.
 * With height 1000, a 50 px spinner and a 40 px header, Height is 1000 - (50 + 90 + 40) = 820 and
 * Top is 180.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map args, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> nameToWrapperAndAnchor, int width, int height, float scale) throws Exception{
// The rate must be set before scaleAll runs.
LayoutBuilder.setScaleRate(0.3);
// Scaled sizes from this pass remain for every dimension not assigned below, and the centring
// lines read them.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(nameToWrapperAndAnchor);
//BA.debugLineNum = 1;BA.debugLine="panelresumendia.Width = 1.00 * width";
nameToWrapperAndAnchor.get("panelresumendia").vw.setWidth((int)((1.00)*(width)));
//BA.debugLineNum = 2;BA.debugLine="panelresumendia.Height = 1.00 * height";
nameToWrapperAndAnchor.get("panelresumendia").vw.setHeight((int)((1.00)*(height)));
//BA.debugLineNum = 5;BA.debugLine="panelsupresumen.Width = 1.00 * width";
nameToWrapperAndAnchor.get("panelsupresumen").vw.setWidth((int)((1.00)*(width)));
//BA.debugLineNum = 6;BA.debugLine="panelsupresumen.Height = 0.09 * height";
nameToWrapperAndAnchor.get("panelsupresumen").vw.setHeight((int)((0.09)*(height)));
//BA.debugLineNum = 7;BA.debugLine="panelsupresumen.Top = (0.04 * height) - (panelsupr";
nameToWrapperAndAnchor.get("panelsupresumen").vw.setTop((int)((0.04)*(height)-(nameToWrapperAndAnchor.get("panelsupresumen").vw.getHeight()/2)));
//BA.debugLineNum = 8;BA.debugLine="lblbackcancel.Left = (0.05 * width) - (lblbackcanc";
nameToWrapperAndAnchor.get("lblbackcancel").vw.setLeft((int)((0.05)*(width)-(nameToWrapperAndAnchor.get("lblbackcancel").vw.getWidth()/2)));
//BA.debugLineNum = 9;BA.debugLine="lblbackcancel.Top = (0.04 * height) - (lblbackcanc";
nameToWrapperAndAnchor.get("lblbackcancel").vw.setTop((int)((0.04)*(height)-(nameToWrapperAndAnchor.get("lblbackcancel").vw.getHeight()/2)));
//BA.debugLineNum = 10;BA.debugLine="lblresumen.Left = (0.50 * width) - (lblresumen.Wid";
nameToWrapperAndAnchor.get("lblresumen").vw.setLeft((int)((0.50)*(width)-(nameToWrapperAndAnchor.get("lblresumen").vw.getWidth()/2)));
//BA.debugLineNum = 11;BA.debugLine="lblresumen.Top = (0.03 * height) - (lblresumen.Hei";
nameToWrapperAndAnchor.get("lblresumen").vw.setTop((int)((0.03)*(height)-(nameToWrapperAndAnchor.get("lblresumen").vw.getHeight()/2)));
//BA.debugLineNum = 14;BA.debugLine="lblfechahora.Left = (0.50 * width) - (lblfechahora";
nameToWrapperAndAnchor.get("lblfechahora").vw.setLeft((int)((0.50)*(width)-(nameToWrapperAndAnchor.get("lblfechahora").vw.getWidth()/2)));
//BA.debugLineNum = 15;BA.debugLine="lblfechahora.Top = lblresumen.Top + lblresumen.Hei";
nameToWrapperAndAnchor.get("lblfechahora").vw.setTop((int)((nameToWrapperAndAnchor.get("lblresumen").vw.getTop()+nameToWrapperAndAnchor.get("lblresumen").vw.getHeight())-(2.00)*(scale)));
//BA.debugLineNum = 18;BA.debugLine="spnvendedores.Width = (0.70 * width)";
nameToWrapperAndAnchor.get("spnvendedores").vw.setWidth((int)((0.70)*(width)));
//BA.debugLineNum = 19;BA.debugLine="spnvendedores.Left = (0.00 * width) + 0";
nameToWrapperAndAnchor.get("spnvendedores").vw.setLeft((int)((0.00)*(width)+(0)));
//BA.debugLineNum = 20;BA.debugLine="spnvendedores.Top = (panelsupresumen.Top + panelsu";
nameToWrapperAndAnchor.get("spnvendedores").vw.setTop((int)((nameToWrapperAndAnchor.get("panelsupresumen").vw.getTop()+nameToWrapperAndAnchor.get("panelsupresumen").vw.getHeight())));
//BA.debugLineNum = 23;BA.debugLine="txtfecha.Width = (0.30 * width)";
nameToWrapperAndAnchor.get("txtfecha").vw.setWidth((int)((0.30)*(width)));
//BA.debugLineNum = 24;BA.debugLine="txtfecha.Left = (1.00 * width) - (txtfecha.Width)";
nameToWrapperAndAnchor.get("txtfecha").vw.setLeft((int)((1.00)*(width)-(nameToWrapperAndAnchor.get("txtfecha").vw.getWidth())));
//BA.debugLineNum = 25;BA.debugLine="txtfecha.Top = spnvendedores.Top";
nameToWrapperAndAnchor.get("txtfecha").vw.setTop((int)((nameToWrapperAndAnchor.get("spnvendedores").vw.getTop())));
//BA.debugLineNum = 26;BA.debugLine="btnfecha.Width = (0.30 * width)";
nameToWrapperAndAnchor.get("btnfecha").vw.setWidth((int)((0.30)*(width)));
//BA.debugLineNum = 27;BA.debugLine="btnfecha.Left = (1.00 * width) - (btnfecha.Width)";
nameToWrapperAndAnchor.get("btnfecha").vw.setLeft((int)((1.00)*(width)-(nameToWrapperAndAnchor.get("btnfecha").vw.getWidth())));
//BA.debugLineNum = 28;BA.debugLine="btnfecha.Top = spnvendedores.Top";
nameToWrapperAndAnchor.get("btnfecha").vw.setTop((int)((nameToWrapperAndAnchor.get("spnvendedores").vw.getTop())));
//BA.debugLineNum = 31;BA.debugLine="lblenc1.Width = (0.85 * width)";
nameToWrapperAndAnchor.get("lblenc1").vw.setWidth((int)((0.85)*(width)));
//BA.debugLineNum = 32;BA.debugLine="lblenc1.Left = (0.00 * width) + 0";
nameToWrapperAndAnchor.get("lblenc1").vw.setLeft((int)((0.00)*(width)+(0)));
//BA.debugLineNum = 33;BA.debugLine="lblenc1.Top = spnvendedores.Height + (0.09 * height)";
nameToWrapperAndAnchor.get("lblenc1").vw.setTop((int)((nameToWrapperAndAnchor.get("spnvendedores").vw.getHeight())+(0.09)*(height)));
//BA.debugLineNum = 36;BA.debugLine="lblenc3.Width = (0.20 * width)";
nameToWrapperAndAnchor.get("lblenc3").vw.setWidth((int)((0.20)*(width)));
//BA.debugLineNum = 37;BA.debugLine="lblenc3.Left = (1.00 * width) - (lblenc3.Width)";
nameToWrapperAndAnchor.get("lblenc3").vw.setLeft((int)((1.00)*(width)-(nameToWrapperAndAnchor.get("lblenc3").vw.getWidth())));
//BA.debugLineNum = 38;BA.debugLine="lblenc3.Top = spnvendedores.Height + (0.09 * height)";
nameToWrapperAndAnchor.get("lblenc3").vw.setTop((int)((nameToWrapperAndAnchor.get("spnvendedores").vw.getHeight())+(0.09)*(height)));
//BA.debugLineNum = 41;BA.debugLine="panel1.Width = 1.00 * width";
nameToWrapperAndAnchor.get("panel1").vw.setWidth((int)((1.00)*(width)));
//BA.debugLineNum = 42;BA.debugLine="panel1.Height = 1.00 * height - (spnvendedores.Hei";
nameToWrapperAndAnchor.get("panel1").vw.setHeight((int)((1.00)*(height)-(nameToWrapperAndAnchor.get("spnvendedores").vw.getHeight()+(0.09)*(height)+nameToWrapperAndAnchor.get("lblenc1").vw.getHeight())));
//BA.debugLineNum = 45;BA.debugLine="panel1.Left = (0.50 * width) - (panel1.Width/2)";
nameToWrapperAndAnchor.get("panel1").vw.setLeft((int)((0.50)*(width)-(nameToWrapperAndAnchor.get("panel1").vw.getWidth()/2)));
//BA.debugLineNum = 47;BA.debugLine="panel1.Top = (1.00 * height) - (panel1.Height)";
nameToWrapperAndAnchor.get("panel1").vw.setTop((int)((1.00)*(height)-(nameToWrapperAndAnchor.get("panel1").vw.getHeight())));
}}
