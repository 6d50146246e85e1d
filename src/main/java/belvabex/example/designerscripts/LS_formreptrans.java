package belvabex.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * Positions the views of the formreptrans layout as fractions of the available width and height.
 */
public class LS_formreptrans {

/**
 * width and height are the pixel sizes that the %x and %y terms multiply, and each (int) cast
 * truncates toward zero. Every name looked up must be a key of props, or reading .vw on the null
 * result throws NullPointerException.
 */
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map Args, java.util.Map<java.lang.String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception{
//BA.debugLineNum = 169;BA.debugLine="panelreptrans.Width = 100%x";
LayoutBuilder.setScaleRate(0.3);
// The 0.3 scale is applied before any placement so that the getWidth and getHeight reads below see
// scaled designer sizes. Heights this method never sets keep that scaled value, including those of
// spntrans, btndesde, paneltotal, txttotal and lbltotal.
LayoutBuilder.scaleAll(props);
// Order carries the layout because each row's Top is read from the row above. lblsel and spntrans
// copy spnvendedores.Top, the date row sits at spntrans.Top+Height, and the header row sits at
// btndesde.Top+Height. lbltotal also reads txttotal.Left, so moving a setter below its reader
// would position the dependant from a stale value. With width 1080 and height 1920, spnvendedores
// spans 0–648 and spntrans spans 648–1080, both at Top 172. lbldesde and btndesde get the same
// rectangle, as do lblhasta and btnhasta. At the bottom, txttotal is flush right and lbltotal ends
// exactly at txttotal's left edge. Both, like paneltotal, are anchored to 100%y by their own
// heights.
props.get("panelreptrans").vw.setWidth((int)(width*1));
//BA.debugLineNum = 170;BA.debugLine="panelreptrans.Height = 100%y";
props.get("panelreptrans").vw.setHeight((int)(height*1));
//BA.debugLineNum = 171;BA.debugLine="panelsuprep.Width = 100%x";
props.get("panelsuprep").vw.setWidth((int)(width*1));
//BA.debugLineNum = 172;BA.debugLine="panelsuprep.Height = 9%y";
props.get("panelsuprep").vw.setHeight((int)(height*0.09));
//BA.debugLineNum = 173;BA.debugLine="panelsuprep.Top = 4%y-panelsuprep.Height/2";
props.get("panelsuprep").vw.setTop((int)(height*0.04-props.get("panelsuprep").vw.getHeight()/2));
//BA.debugLineNum = 174;BA.debugLine="lblbackpres.Left= 5%x-lblbackpres.Width/2";
props.get("lblbackpres").vw.setLeft((int)(width*0.05-props.get("lblbackpres").vw.getWidth()/2));
//BA.debugLineNum = 175;BA.debugLine="lblbackpres.Top = 4%y-lblbackpres.Height/2";
props.get("lblbackpres").vw.setTop((int)(height*0.04-props.get("lblbackpres").vw.getHeight()/2));
//BA.debugLineNum = 176;BA.debugLine="lblrepdetrans.Left= 50%x-lblrepdetrans.Width/2";
props.get("lblrepdetrans").vw.setLeft((int)(width*0.5-props.get("lblrepdetrans").vw.getWidth()/2));
//BA.debugLineNum = 177;BA.debugLine="lblrepdetrans.Top = 4%y-lblrepdetrans.Height/2";
props.get("lblrepdetrans").vw.setTop((int)(height*0.04-props.get("lblrepdetrans").vw.getHeight()/2));
//BA.debugLineNum = 179;BA.debugLine="spnvendedores.Width = 60%x";
props.get("spnvendedores").vw.setWidth((int)(width*0.6));
//BA.debugLineNum = 180;BA.debugLine="spnvendedores.Left = 0%x";
props.get("spnvendedores").vw.setLeft((int)(width*0));
//BA.debugLineNum = 181;BA.debugLine="spnvendedores.Top = 9%y";
props.get("spnvendedores").vw.setTop((int)(height*0.09));
//BA.debugLineNum = 182;BA.debugLine="lblsel.Left = 0";
props.get("lblsel").vw.setLeft((int)(0));
//BA.debugLineNum = 183;BA.debugLine="lblsel.Top = spnvendedores.Top";
props.get("lblsel").vw.setTop((int)(props.get("spnvendedores").vw.getTop()));
//BA.debugLineNum = 185;BA.debugLine="spntrans.Width = 40%x";
props.get("spntrans").vw.setWidth((int)(width*0.4));
//BA.debugLineNum = 186;BA.debugLine="spntrans.Left = 60%x";
props.get("spntrans").vw.setLeft((int)(width*0.6));
//BA.debugLineNum = 187;BA.debugLine="spntrans.Top = spnvendedores.Top";
props.get("spntrans").vw.setTop((int)(props.get("spnvendedores").vw.getTop()));
//BA.debugLineNum = 189;BA.debugLine="lbldesde.Width = 50%x";
props.get("lbldesde").vw.setWidth((int)(width*0.5));
//BA.debugLineNum = 190;BA.debugLine="lbldesde.Left = 0";
props.get("lbldesde").vw.setLeft((int)(0));
//BA.debugLineNum = 191;BA.debugLine="lbldesde.Top = spntrans.Top+spntrans.Height";
props.get("lbldesde").vw.setTop((int)(props.get("spntrans").vw.getTop()+props.get("spntrans").vw.getHeight()));
//BA.debugLineNum = 192;BA.debugLine="btndesde.Width = 50%x";
props.get("btndesde").vw.setWidth((int)(width*0.5));
//BA.debugLineNum = 193;BA.debugLine="btndesde.Left = 0";
props.get("btndesde").vw.setLeft((int)(0));
//BA.debugLineNum = 194;BA.debugLine="btndesde.Top = spntrans.Top+spntrans.Height";
props.get("btndesde").vw.setTop((int)(props.get("spntrans").vw.getTop()+props.get("spntrans").vw.getHeight()));
//BA.debugLineNum = 196;BA.debugLine="lblhasta.Width = 50%x";
props.get("lblhasta").vw.setWidth((int)(width*0.5));
//BA.debugLineNum = 197;BA.debugLine="lblhasta.Left = 100%x-lblhasta.Width";
props.get("lblhasta").vw.setLeft((int)(width*1-props.get("lblhasta").vw.getWidth()));
//BA.debugLineNum = 198;BA.debugLine="lblhasta.Top = spntrans.Top+spntrans.Height";
props.get("lblhasta").vw.setTop((int)(props.get("spntrans").vw.getTop()+props.get("spntrans").vw.getHeight()));
//BA.debugLineNum = 199;BA.debugLine="btnhasta.Width = 50%x";
props.get("btnhasta").vw.setWidth((int)(width*0.5));
//BA.debugLineNum = 200;BA.debugLine="btnhasta.Left = 100%x-btnhasta.Width";
props.get("btnhasta").vw.setLeft((int)(width*1-props.get("btnhasta").vw.getWidth()));
//BA.debugLineNum = 201;BA.debugLine="btnhasta.Top = spntrans.Top+spntrans.Height";
props.get("btnhasta").vw.setTop((int)(props.get("spntrans").vw.getTop()+props.get("spntrans").vw.getHeight()));
//BA.debugLineNum = 203;BA.debugLine="lblenc1.Width = 70%x";
props.get("lblenc1").vw.setWidth((int)(width*0.7));
//BA.debugLineNum = 204;BA.debugLine="lblenc1.Left = 0";
props.get("lblenc1").vw.setLeft((int)(0));
//BA.debugLineNum = 205;BA.debugLine="lblenc1.Top = btndesde.Top+btndesde.Height";
props.get("lblenc1").vw.setTop((int)(props.get("btndesde").vw.getTop()+props.get("btndesde").vw.getHeight()));
//BA.debugLineNum = 206;BA.debugLine="lblenc4.Width = 22%x";
props.get("lblenc4").vw.setWidth((int)(width*0.22));
//BA.debugLineNum = 207;BA.debugLine="lblenc4.Left = 85%x-lblenc4.Width";
props.get("lblenc4").vw.setLeft((int)(width*0.85-props.get("lblenc4").vw.getWidth()));
//BA.debugLineNum = 208;BA.debugLine="lblenc4.Top = btndesde.Top+btndesde.Height";
props.get("lblenc4").vw.setTop((int)(props.get("btndesde").vw.getTop()+props.get("btndesde").vw.getHeight()));
//BA.debugLineNum = 209;BA.debugLine="lblenc5.Width = 17%x";
props.get("lblenc5").vw.setWidth((int)(width*0.17));
//BA.debugLineNum = 210;BA.debugLine="lblenc5.Left = 100%x-lblenc5.Width";
props.get("lblenc5").vw.setLeft((int)(width*1-props.get("lblenc5").vw.getWidth()));
//BA.debugLineNum = 211;BA.debugLine="lblenc5.Top = btndesde.Top+btndesde.Height";
props.get("lblenc5").vw.setTop((int)(props.get("btndesde").vw.getTop()+props.get("btndesde").vw.getHeight()));
//BA.debugLineNum = 213;BA.debugLine="paneltotal.Width = 100%x";
props.get("paneltotal").vw.setWidth((int)(width*1));
//BA.debugLineNum = 214;BA.debugLine="paneltotal.Left = 0";
props.get("paneltotal").vw.setLeft((int)(0));
//BA.debugLineNum = 215;BA.debugLine="paneltotal.Top = 100%y-paneltotal.Height";
props.get("paneltotal").vw.setTop((int)(height*1-props.get("paneltotal").vw.getHeight()));
//BA.debugLineNum = 216;BA.debugLine="txttotal.Left = 100%x-txttotal.Width";
props.get("txttotal").vw.setLeft((int)(width*1-props.get("txttotal").vw.getWidth()));
//BA.debugLineNum = 217;BA.debugLine="txttotal.Top = 100%y-txttotal.Height";
props.get("txttotal").vw.setTop((int)(height*1-props.get("txttotal").vw.getHeight()));
//BA.debugLineNum = 218;BA.debugLine="lbltotal.Left = txttotal.Left-lbltotal.Width";
props.get("lbltotal").vw.setLeft((int)(props.get("txttotal").vw.getLeft()-props.get("lbltotal").vw.getWidth()));
//BA.debugLineNum = 219;BA.debugLine="lbltotal.Top = 100%y-lbltotal.Height";
props.get("lbltotal").vw.setTop((int)(height*1-props.get("lbltotal").vw.getHeight()));
//BA.debugLineNum = 225;BA.debugLine="End Sub";
}
}
