/*
 * Fits a screen made of a full-width top panel, a tall middle view and a footer row of totals and
 * two half-width buttons, after an automatic scale pass. Views are stacked top to bottom, with
 * each top taken as the previous view's top plus its height, so a change to the top panel moves
 * everything below it. The middle view gets whatever height remains between the label row and the
 * footer, computed from the heights the footer views already have, and the footer is then placed
 * under it. Everything runs in one static method in a fixed order, because later lines read values
 * set by earlier ones.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Has no fields; the layout is all in the static LS_general.
 */
public class LS_formpromosmix {
/**
 * Header items are vertically centred on 4%y. With height 1000 and a scaled panel height of 90,
 * panelsuperior's top is (int)(40 - 45) = -5, and lblback and lbltitulo use the same centring with
 * their own heights. lbltitulo starts 5 dip after lblback's right edge. btnminicio is sized from
 * height on both sides, so it is a square, 87 by 87 at that height, placed flush with the
 * top-right corner. The (int) casts truncate fractional pixels.
 */
public static void LS_general(BA ba, View rootView, anywheresoftware.b4a.keywords.LayoutValues lv, Map props,
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Set before scaleAll so that call uses this rate.
LayoutBuilder.setScaleRate(0.3);
// The heights of lblsubtotalap and btneliminar come from this pass, because this method never sets
// them, yet clvarticulos depends on them. With height 1000, lblgratis ending at 200, lblsubtotalap
// 60 high and btneliminar 80 high, the list gets 1000 - 200 - 60 - 80 = 660 starting at 200. The
// footer label then lands at 860 and the buttons at 920, so the buttons end exactly at 1000.
LayoutBuilder.scaleAll(views);
//BA.debugLine="PanelPromosMix.Width = 100%x";
views.get("panelpromosmix").vw.setWidth((int)(width*1.0));
//BA.debugLine="PanelPromosMix.Height = 100%y";
views.get("panelpromosmix").vw.setHeight((int)(height*1.0));
//BA.debugLine="panelSuperior.Width = 100%x";
views.get("panelsuperior").vw.setWidth((int)(width*1.0));
//BA.debugLine="panelSuperior.Height = 9%y";
views.get("panelsuperior").vw.setHeight((int)(height*0.09));
//BA.debugLine="panelSuperior.Top = 4%y - (panelSuperior.Height / 2";
views.get("panelsuperior").vw.setTop((int)(height*0.04-(views.get("panelsuperior").vw.getHeight()/2)));
//BA.debugLine="lblback.Left = 5%x - (lblback.Width / 2)";
views.get("lblback").vw.setLeft((int)(width*0.05-(views.get("lblback").vw.getWidth()/2)));
//BA.debugLine="lblback.Top = 4%y - (lblback.Height / 2)";
views.get("lblback").vw.setTop((int)(height*0.04-(views.get("lblback").vw.getHeight()/2)));
//BA.debugLine="lbltitulo.Left = lblback.Left + lblback.Width + (5d";
views.get("lbltitulo").vw.setLeft((int)(views.get("lblback").vw.getLeft()+views.get("lblback").vw.getWidth()+(5d*scale)));
//BA.debugLine="lbltitulo.Top = 4%y - (lbltitulo.Height / 2)";
views.get("lbltitulo").vw.setTop((int)(height*0.04-(views.get("lbltitulo").vw.getHeight()/2)));
//BA.debugLine="btnminicio.Height = 8.7%y";
views.get("btnminicio").vw.setHeight((int)(height*0.087));
//BA.debugLine="btnminicio.Width = 8.7%y";
views.get("btnminicio").vw.setWidth((int)(height*0.087));
//BA.debugLine="btnminicio.Left = 100%x - btnminicio.Width";
views.get("btnminicio").vw.setLeft((int)(width*1.0-views.get("btnminicio").vw.getWidth()));
//BA.debugLine="btnminicio.Top = 0%y";
views.get("btnminicio").vw.setTop((int)(height*0.0));
//BA.debugLine="lbldetalle.Width = 100%x";
views.get("lbldetalle").vw.setWidth((int)(width*1.0));
//BA.debugLine="lbldetalle.Left = 0%x";
views.get("lbldetalle").vw.setLeft((int)(width*0.0));
//BA.debugLine="lbldetalle.Top = panelSuperior.Top + panelSuperior.";
views.get("lbldetalle").vw.setTop((int)(views.get("panelsuperior").vw.getTop()+views.get("panelsuperior").vw.getHeight()));
//BA.debugLine="Label1.Left = 0%x";
views.get("label1").vw.setLeft((int)(width*0.0));
//BA.debugLine="Label1.Top = lbldetalle.Top + lbldetalle.Height";
views.get("label1").vw.setTop((int)(views.get("lbldetalle").vw.getTop()+views.get("lbldetalle").vw.getHeight()));
//BA.debugLine="lblgratis.Width = 100%x - Label1.Width";
views.get("lblgratis").vw.setWidth((int)(width*1.0-views.get("label1").vw.getWidth()));
//BA.debugLine="lblgratis.Left = Label1.Left + Label1.Width";
views.get("lblgratis").vw.setLeft((int)(views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth()));
//BA.debugLine="lblgratis.Top = Label1.Top";
views.get("lblgratis").vw.setTop((int)(views.get("label1").vw.getTop()));
//BA.debugLine="clvarticulos.Width = 100%x";
views.get("clvarticulos").vw.setWidth((int)(width*1.0));
//BA.debugLine="clvarticulos.Height = (100%y - lblgratis.Top - lblg";
views.get("clvarticulos").vw.setHeight((int)((height*1.0-views.get("lblgratis").vw.getTop()-views.get("lblgratis").vw.getHeight())-views.get("lblsubtotalap").vw.getHeight()-views.get("btneliminar").vw.getHeight()));
//BA.debugLine="clvarticulos.Top = lblgratis.Top + lblgratis.Height";
views.get("clvarticulos").vw.setTop((int)(views.get("lblgratis").vw.getTop()+views.get("lblgratis").vw.getHeight()));
//BA.debugLine="clvarticulos.Left = 0%x";
views.get("clvarticulos").vw.setLeft((int)(width*0.0));
//BA.debugLine="lblsubtotalap.Top = clvarticulos.Top + clvarticulos";
views.get("lblsubtotalap").vw.setTop((int)(views.get("clvarticulos").vw.getTop()+views.get("clvarticulos").vw.getHeight()));
//BA.debugLine="lblsubtotalap.Left = 0%x";
views.get("lblsubtotalap").vw.setLeft((int)(width*0.0));
//BA.debugLine="txtsubtotalap.Top = lblsubtotalap.Top";
views.get("txtsubtotalap").vw.setTop((int)(views.get("lblsubtotalap").vw.getTop()));
//BA.debugLine="txtsubtotalap.Left = lblsubtotalap.Left + lblsubtota";
views.get("txtsubtotalap").vw.setLeft((int)(views.get("lblsubtotalap").vw.getLeft()+views.get("lblsubtotalap").vw.getWidth()));
//BA.debugLine="txttotcantidad.Left = 100%x - txttotcantidad.Width";
views.get("txttotcantidad").vw.setLeft((int)(width*1.0-views.get("txttotcantidad").vw.getWidth()));
//BA.debugLine="txttotcantidad.Top = lblsubtotalap.Top";
views.get("txttotcantidad").vw.setTop((int)(views.get("lblsubtotalap").vw.getTop()));
//BA.debugLine="btneliminar.Width = 100%x * 0.5";
views.get("btneliminar").vw.setWidth((int)((width*1.0)*0.5));
//BA.debugLine="btneliminar.Left = 0%x";
views.get("btneliminar").vw.setLeft((int)(width*0.0));
//BA.debugLine="btneliminar.Top = lblsubtotalap.Top + lblsubtotalap";
views.get("btneliminar").vw.setTop((int)(views.get("lblsubtotalap").vw.getTop()+views.get("lblsubtotalap").vw.getHeight()));
//BA.debugLine="btnagregar.Width = 100%x * 0.5";
views.get("btnagregar").vw.setWidth((int)((width*1.0)*0.5));
//BA.debugLine="btnagregar.Left = btneliminar.Left + btneliminar.Wi";
views.get("btnagregar").vw.setLeft((int)(views.get("btneliminar").vw.getLeft()+views.get("btneliminar").vw.getWidth()));
//BA.debugLine="btnagregar.Top = lblsubtotalap.Top + lblsubtotalap";
views.get("btnagregar").vw.setTop((int)(views.get("lblsubtotalap").vw.getTop()+views.get("lblsubtotalap").vw.getHeight()));
}
}
