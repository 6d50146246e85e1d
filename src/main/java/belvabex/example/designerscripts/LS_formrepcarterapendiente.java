/*
 * Arranges a screen with a top panel holding a back label and a centred title, a row of two
 * selectors split 70/30, a search row and three heading labels below. It scales all views first
 * and then overrides sizes and positions in order. Each row's top is taken from the row above, so
 * the rows stack down from the panel. The search field's width is whatever remains after the label
 * on its left and the button on the right.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Has no fields; all layout happens in the static LS_general.
 */
public class LS_formrepcarterapendiente {
/**
 * Rows are chained: spnvendedores starts at the panel's bottom, lblbuscar at the bottom of
 * spnvendedores, and the headings 0.5%y further down, which is 5 px when height is 1000. lblenc2
 * is centred on 59%x, so with width 1000 it is 620 wide with left 590 - 310 = 280. lblenc3 and
 * spnrutas are right-aligned by reading their own width just after setting it. With lblbuscar 200
 * wide and btnbuscar 100 wide, txtbuscarcliente gets 1000 - 300 = 700 and begins at lblbuscar's
 * right edge. Each name read must be a key of views.
 */
public static void LS_general(BA ba, View rootView, anywheresoftware.b4a.keywords.LayoutValues lv, Map props,
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Set before scaleAll so that call uses this rate.
LayoutBuilder.setScaleRate(0.3);
// Scales every view first, so later lines override scaled values where set. Heights other than the
// two panels' keep the scaled result, and the row chaining below reads those heights.
LayoutBuilder.scaleAll(views);
//BA.debugLine="panelrepcartera.Width = 100%x";
views.get("panelrepcartera").vw.setWidth((int)(width*1.0));
//BA.debugLine="panelrepcartera.Height = 100%y";
views.get("panelrepcartera").vw.setHeight((int)(height*1.0));
//BA.debugLine="panelsupcancel.Width = 100%x";
views.get("panelsupcancel").vw.setWidth((int)(width*1.0));
//BA.debugLine="panelsupcancel.Height = 9%y";
views.get("panelsupcancel").vw.setHeight((int)(height*0.09));
//BA.debugLine="panelsupcancel.Top = 4%y - (panelsupcancel.Height /";
views.get("panelsupcancel").vw.setTop((int)(height*0.04-(views.get("panelsupcancel").vw.getHeight()/2)));
//BA.debugLine="lblbackcancel.Left = 5%x - (lblbackcancel.Width /";
views.get("lblbackcancel").vw.setLeft((int)(width*0.05-(views.get("lblbackcancel").vw.getWidth()/2)));
//BA.debugLine="lblbackcancel.Top = 4%y - (lblbackcancel.Height / 2";
views.get("lblbackcancel").vw.setTop((int)(height*0.04-(views.get("lblbackcancel").vw.getHeight()/2)));
//BA.debugLine="lblrepcartera.Left = 50%x - (lblrepcartera.Width /";
views.get("lblrepcartera").vw.setLeft((int)(width*0.5-(views.get("lblrepcartera").vw.getWidth()/2)));
//BA.debugLine="lblrepcartera.Top = 4%y - (lblrepcartera.Height / 2";
views.get("lblrepcartera").vw.setTop((int)(height*0.04-(views.get("lblrepcartera").vw.getHeight()/2)));
//BA.debugLine="spnvendedores.Width = 70%x";
views.get("spnvendedores").vw.setWidth((int)(width*0.7));
//BA.debugLine="spnvendedores.Left = 0%x";
views.get("spnvendedores").vw.setLeft((int)(width*0.0));
//BA.debugLine="spnvendedores.Top = panelsupcancel.Top + panelsupca";
views.get("spnvendedores").vw.setTop((int)(views.get("panelsupcancel").vw.getTop()+views.get("panelsupcancel").vw.getHeight()));
//BA.debugLine="spnrutas.Width = 30%x";
views.get("spnrutas").vw.setWidth((int)(width*0.3));
//BA.debugLine="spnrutas.Left = 100%x - spnrutas.Width";
views.get("spnrutas").vw.setLeft((int)(width*1.0-views.get("spnrutas").vw.getWidth()));
//BA.debugLine="spnrutas.Top = spnvendedores.Top";
views.get("spnrutas").vw.setTop((int)(views.get("spnvendedores").vw.getTop()));
//BA.debugLine="lblbuscar.Left = 0%x";
views.get("lblbuscar").vw.setLeft((int)(width*0.0));
//BA.debugLine="lblbuscar.Top = spnvendedores.Top + spnvendedores.H";
views.get("lblbuscar").vw.setTop((int)(views.get("spnvendedores").vw.getTop()+views.get("spnvendedores").vw.getHeight()));
//BA.debugLine="btnbuscar.Left = 100%x - btnbuscar.Width";
views.get("btnbuscar").vw.setLeft((int)(width*1.0-views.get("btnbuscar").vw.getWidth()));
//BA.debugLine="btnbuscar.Top = lblbuscar.Top";
views.get("btnbuscar").vw.setTop((int)(views.get("lblbuscar").vw.getTop()));
//BA.debugLine="txtbuscarcliente.Width = 100%x - (lblbuscar.Width +";
views.get("txtbuscarcliente").vw.setWidth((int)(width*1.0-(views.get("lblbuscar").vw.getWidth()+views.get("btnbuscar").vw.getWidth())));
//BA.debugLine="txtbuscarcliente.Left = lblbuscar.Left + lblbuscar.";
views.get("txtbuscarcliente").vw.setLeft((int)(views.get("lblbuscar").vw.getLeft()+views.get("lblbuscar").vw.getWidth()));
//BA.debugLine="txtbuscarcliente.Top = lblbuscar.Top";
views.get("txtbuscarcliente").vw.setTop((int)(views.get("lblbuscar").vw.getTop()));
//BA.debugLine="lblenc1.Width = 34%x";
views.get("lblenc1").vw.setWidth((int)(width*0.34));
//BA.debugLine="lblenc1.Left = 0%x";
views.get("lblenc1").vw.setLeft((int)(width*0.0));
//BA.debugLine="lblenc1.Top = lblbuscar.Top + lblbuscar.Height + 0.";
views.get("lblenc1").vw.setTop((int)(views.get("lblbuscar").vw.getTop()+views.get("lblbuscar").vw.getHeight()+0.005*height));
//BA.debugLine="lblenc2.Width = 62%x";
views.get("lblenc2").vw.setWidth((int)(width*0.62));
//BA.debugLine="lblenc2.Left = 59%x - (lblenc2.Width / 2)";
views.get("lblenc2").vw.setLeft((int)(width*0.59-(views.get("lblenc2").vw.getWidth()/2)));
//BA.debugLine="lblenc2.Top = lblbuscar.Top + lblbuscar.Height + 0.";
views.get("lblenc2").vw.setTop((int)(views.get("lblbuscar").vw.getTop()+views.get("lblbuscar").vw.getHeight()+0.005*height));
//BA.debugLine="lblenc3.Width = 24%x";
views.get("lblenc3").vw.setWidth((int)(width*0.24));
//BA.debugLine="lblenc3.Left = 100%x - lblenc3.Width";
views.get("lblenc3").vw.setLeft((int)(width*1.0-views.get("lblenc3").vw.getWidth()));
//BA.debugLine="lblenc3.Top = lblbuscar.Top + lblbuscar.Height + 0.";
views.get("lblenc3").vw.setTop((int)(views.get("lblbuscar").vw.getTop()+views.get("lblbuscar").vw.getHeight()+0.005*height));
}
}
