package belvabex.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * Positions the views of the formreptotalpresvendedor layout as fractions of the available width
 * and height.
 */
public class LS_formreptotalpresvendedor {

/**
 * width and height are the pixel sizes that the %x and %y terms multiply. Each (int) cast
 * truncates toward zero, so -9.2 becomes -9. Every name looked up must be a key of props, or
 * reading .vw on the null result throws NullPointerException.
 */
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map Args, java.util.Map<java.lang.String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception{
//BA.debugLineNum = 197;BA.debugLine="panelreptotp.Width = 100%x";
LayoutBuilder.setScaleRate(0.3);
// Scaling at rate 0.3 runs before any placement so that every later getWidth or getHeight reads
// the scaled designer size. Sizes this method never sets, such as the heights of lblt and lblenc1,
// keep that scaled value.
LayoutBuilder.scaleAll(props);
// Statement order matters because later lines read sizes set earlier. For example, panel1 reads
// pnlbars.Height and then its own new Height, so moving it above those setters would place it from
// stale values. With width 1080 and height 1920, panelsupres gets Height 172 and Top (int)(76.8 -
// 86) = -9, which centres the bar on 4%y; the halving is integer division. panel1.Top works out to
// pnlbars.Height + lblenc1.Height, so panel1 fills the space down to lblt, and no lower bound is
// applied to its Height. The bottom row runs lblt 0–302, lbltotpres 302–572, lbltotped 572–842 and
// lbltotporc 843–1080. The one-pixel gap comes from truncating 237.6 to 237.
props.get("panelreptotp").vw.setWidth((int)(width*1));
//BA.debugLineNum = 198;BA.debugLine="panelreptotp.Height = 100%y";
props.get("panelreptotp").vw.setHeight((int)(height*1));
//BA.debugLineNum = 199;BA.debugLine="panelsupres.Width = 100%x";
props.get("panelsupres").vw.setWidth((int)(width*1));
//BA.debugLineNum = 200;BA.debugLine="panelsupres.Height = 9%y";
props.get("panelsupres").vw.setHeight((int)(height*0.09));
//BA.debugLineNum = 201;BA.debugLine="panelsupres.Top = 4%y-panelsupres.Height/2";
props.get("panelsupres").vw.setTop((int)(height*0.04-props.get("panelsupres").vw.getHeight()/2));
//BA.debugLineNum = 202;BA.debugLine="lblbackpres.Left= 5%x-lblbackpres.Width/2";
props.get("lblbackpres").vw.setLeft((int)(width*0.05-props.get("lblbackpres").vw.getWidth()/2));
//BA.debugLineNum = 203;BA.debugLine="lblbackpres.Top = 4%y-lblbackpres.Height/2";
props.get("lblbackpres").vw.setTop((int)(height*0.04-props.get("lblbackpres").vw.getHeight()/2));
//BA.debugLineNum = 204;BA.debugLine="lblrepresupuesto.Left = 50%x-lblrepresupuesto.Width/2";
props.get("lblrepresupuesto").vw.setLeft((int)(width*0.5-props.get("lblrepresupuesto").vw.getWidth()/2));
//BA.debugLineNum = 205;BA.debugLine="lblrepresupuesto.Top = 4%y-lblrepresupuesto.Height/2";
props.get("lblrepresupuesto").vw.setTop((int)(height*0.04-props.get("lblrepresupuesto").vw.getHeight()/2));
//BA.debugLineNum = 206;BA.debugLine="pnlbars.Width = 99%x";
props.get("pnlbars").vw.setWidth((int)(width*0.99));
//BA.debugLineNum = 207;BA.debugLine="pnlbars.Height = 61%y";
props.get("pnlbars").vw.setHeight((int)(height*0.61));
//BA.debugLineNum = 208;BA.debugLine="pnlbars.Left = 50%x-pnlbars.Width/2";
props.get("pnlbars").vw.setLeft((int)(width*0.5-props.get("pnlbars").vw.getWidth()/2));
//BA.debugLineNum = 209;BA.debugLine="pnlbars.Top = 7%y";
props.get("pnlbars").vw.setTop((int)(height*0.07));
//BA.debugLineNum = 210;BA.debugLine="lblenc1.Width = 34%x";
props.get("lblenc1").vw.setWidth((int)(width*0.34));
//BA.debugLineNum = 211;BA.debugLine="lblenc1.Left = 0%x";
props.get("lblenc1").vw.setLeft((int)(width*0));
//BA.debugLineNum = 212;BA.debugLine="lblenc1.Top = pnlbars.Height+3%y";
props.get("lblenc1").vw.setTop((int)(props.get("pnlbars").vw.getHeight()+height*0.03));
//BA.debugLineNum = 213;BA.debugLine="lblenc2.Width = 27%x";
props.get("lblenc2").vw.setWidth((int)(width*0.27));
//BA.debugLineNum = 214;BA.debugLine="lblenc2.Left = 45%x-lblenc2.Width/2";
props.get("lblenc2").vw.setLeft((int)(width*0.45-props.get("lblenc2").vw.getWidth()/2));
//BA.debugLineNum = 215;BA.debugLine="lblenc2.Top = pnlbars.Height+3%y";
props.get("lblenc2").vw.setTop((int)(props.get("pnlbars").vw.getHeight()+height*0.03));
//BA.debugLineNum = 216;BA.debugLine="lblenc3.Width = 27%x";
props.get("lblenc3").vw.setWidth((int)(width*0.27));
//BA.debugLineNum = 217;BA.debugLine="lblenc3.Left = 70%x-lblenc3.Width/2";
props.get("lblenc3").vw.setLeft((int)(width*0.7-props.get("lblenc3").vw.getWidth()/2));
//BA.debugLineNum = 218;BA.debugLine="lblenc3.Top = pnlbars.Height+3%y";
props.get("lblenc3").vw.setTop((int)(props.get("pnlbars").vw.getHeight()+height*0.03));
//BA.debugLineNum = 219;BA.debugLine="lblenc4.Width = 20%x";
props.get("lblenc4").vw.setWidth((int)(width*0.2));
//BA.debugLineNum = 220;BA.debugLine="lblenc4.Left = 100%x-lblenc4.Width";
props.get("lblenc4").vw.setLeft((int)(width*1-props.get("lblenc4").vw.getWidth()));
//BA.debugLineNum = 221;BA.debugLine="lblenc4.Top = pnlbars.Height+3%y";
props.get("lblenc4").vw.setTop((int)(props.get("pnlbars").vw.getHeight()+height*0.03));
//BA.debugLineNum = 222;BA.debugLine="panel1.Width = 100%x";
props.get("panel1").vw.setWidth((int)(width*1));
//BA.debugLineNum = 223;BA.debugLine="panel1.Height = 100%y - pnlbars.Height - lblenc1.Height - lblt.Height";
props.get("panel1").vw.setHeight((int)(height*1-props.get("pnlbars").vw.getHeight()-props.get("lblenc1").vw.getHeight()-props.get("lblt").vw.getHeight()));
//BA.debugLineNum = 224;BA.debugLine="panel1.Left = 50%x-panel1.Width/2";
props.get("panel1").vw.setLeft((int)(width*0.5-props.get("panel1").vw.getWidth()/2));
//BA.debugLineNum = 225;BA.debugLine="panel1.Top = 100%y - lblt.Height - panel1.Height";
props.get("panel1").vw.setTop((int)(height*1-props.get("lblt").vw.getHeight()-props.get("panel1").vw.getHeight()));
//BA.debugLineNum = 226;BA.debugLine="lblt.Width = 28%x";
props.get("lblt").vw.setWidth((int)(width*0.28));
//BA.debugLineNum = 227;BA.debugLine="lblt.Left = 0";
props.get("lblt").vw.setLeft((int)(0));
//BA.debugLineNum = 228;BA.debugLine="lblt.Top = 100%y - lblt.Height";
props.get("lblt").vw.setTop((int)(height*1-props.get("lblt").vw.getHeight()));
//BA.debugLineNum = 229;BA.debugLine="lbltotpres.Width = 25%x";
props.get("lbltotpres").vw.setWidth((int)(width*0.25));
//BA.debugLineNum = 230;BA.debugLine="lbltotpres.Left = 28%x";
props.get("lbltotpres").vw.setLeft((int)(width*0.28));
//BA.debugLineNum = 231;BA.debugLine="lbltotpres.Top = 100%y - lbltotpres.Height";
props.get("lbltotpres").vw.setTop((int)(height*1-props.get("lbltotpres").vw.getHeight()));
//BA.debugLineNum = 232;BA.debugLine="lbltotped.Width = 25%x";
props.get("lbltotped").vw.setWidth((int)(width*0.25));
//BA.debugLineNum = 233;BA.debugLine="lbltotped.Left = 78%x-lbltotped.Width";
props.get("lbltotped").vw.setLeft((int)(width*0.78-props.get("lbltotped").vw.getWidth()));
//BA.debugLineNum = 234;BA.debugLine="lbltotped.Top = 100%y - lbltotped.Height";
props.get("lbltotped").vw.setTop((int)(height*1-props.get("lbltotped").vw.getHeight()));
//BA.debugLineNum = 235;BA.debugLine="lbltotporc.Width = 22%x";
props.get("lbltotporc").vw.setWidth((int)(width*0.22));
//BA.debugLineNum = 236;BA.debugLine="lbltotporc.Left = 100%x-lbltotporc.Width";
props.get("lbltotporc").vw.setLeft((int)(width*1-props.get("lbltotporc").vw.getWidth()));
//BA.debugLineNum = 237;BA.debugLine="lbltotporc.Top = 100%y - lbltotporc.Height";
props.get("lbltotporc").vw.setTop((int)(height*1-props.get("lbltotporc").vw.getHeight()));
//BA.debugLineNum = 239;BA.debugLine="End Sub";
}
}
