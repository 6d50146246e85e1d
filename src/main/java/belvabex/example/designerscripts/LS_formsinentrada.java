/*
 * Lays out a fixed set of named views: every view is first scaled at rate 0.3, then each is sized
 * as a fraction of Width or Height and placed by centring it on a point at a fraction of the area.
 * Several steps read back a view's current width or height, so the order of the size and position
 * calls decides where views land. Every named view must be in the map, or the lookup yields null
 * and the layout stops with a NullPointerException.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_formsinentrada{

public static void LS_general (BA ba,View rootView,LayoutValues lv,final Map props,
                    Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                    int Width,int Height,float Scale) throws Exception {
final double ScaleX=0.3,ScaleFactor = 1.0;
LayoutBuilder.setScaleRate(ScaleX);
// Scaling runs before the explicit sizing, so sizes set below replace the scaled ones, and views
// left unsized are centred using their scaled size.
LayoutBuilder.scaleAll(views);
double NewVal;

NewVal=Width*ScaleFactor-0;
views.get("panelsinentrada")
     .vw.setWidth((int)(NewVal));
NewVal=Height*ScaleFactor-0;
views.get("panelsinentrada")
     .vw.setHeight((int)(NewVal));
views.get("panelsupms")
     .vw.setWidth(Width);
     
// The bar's height is set before its top is computed from it: with Height 800 the height is 72 and
// the top is 32 - 36 = -4.
NewVal=Height*.09;
views.get("panelsupms")
     .vw.setHeight((int)(NewVal));

NewVal=Height*.04-views.get("panelsupms")
     .vw.getHeight()/2;
views.get("panelsupms")
     .vw.setTop((int)(NewVal));

NewVal=Width*.05-views.get("lblbackms")
     .vw.getWidth()/2;
views.get("lblbackms")
     .vw.setLeft((int)(NewVal));
NewVal=Height*.04-views.get("lblbackms")
     .vw.getHeight()/2;
views.get("lblbackms")
     .vw.setTop((int)(NewVal));

// With Width 400 and a 100-wide label, left is 200 - 50 = 150, which centres the label
// horizontally.
NewVal=Width*.5-views.get("lblsincronizar")
     .vw.getWidth()/2;
views.get("lblsincronizar")
     .vw.setLeft((int)(NewVal));
NewVal=Height*.04-views.get("lblsincronizar")
     .vw.getHeight()/2;
views.get("lblsincronizar")
     .vw.setTop((int)(NewVal));

// The panel spans the full width and 41% of the height, so centring it gives a left of 0.
NewVal=Width*ScaleFactor-0;
views.get("panelchk")
     .vw.setWidth((int)(NewVal));
NewVal=Height*.41;
views.get("panelchk")
     .vw.setHeight((int)(NewVal));
NewVal=Width*.5-views.get("panelchk")
     .vw.getWidth()/2;
views.get("panelchk")
     .vw.setLeft((int)(NewVal));
NewVal=Height*.5-views.get("panelchk")
     .vw.getHeight()/2;
views.get("panelchk")
     .vw.setTop((int)(NewVal));
// The four checkboxes stack in one column with centres at 7%, 16%, 25% and 34% of the height.
NewVal=Width*.5-views.get("chkboxart")
     .vw.getWidth()/2;
views.get("chkboxart")
     .vw.setLeft((int)(NewVal));
NewVal=Height*.07-views.get("chkboxart")
     .vw.getHeight()/2;
views.get("chkboxart")
     .vw.setTop((int)(NewVal));
views.get("chkboxart")
     .vw.setHeight((int)(Height*.09));
NewVal=Width*.5-views.get("chkboxstock")
     .vw.getWidth()/2;
views.get("chkboxstock")
     .vw.setLeft((int)(NewVal));
NewVal=Height*.16-views.get("chkboxstock")
     .vw.getHeight()/2;
views.get("chkboxstock")
     .vw.setTop((int)(NewVal));
views.get("chkboxstock")
     .vw.setHeight((int)(Height*.09));
NewVal=Width*.5-views.get("chkboxcli")
     .vw.getWidth()/2;
views.get("chkboxcli")
     .vw.setLeft((int)(NewVal));
NewVal=Height*.25-views.get("chkboxcli")
     .vw.getHeight()/2;
views.get("chkboxcli")
     .vw.setTop((int)(NewVal));
views.get("chkboxcli")
     .vw.setHeight((int)(Height*.09));
NewVal=Width*.5-views.get("chkboximg")
     .vw.getWidth()/2;
views.get("chkboximg")
     .vw.setLeft((int)(NewVal));
NewVal=Height*.34-views.get("chkboximg")
     .vw.getHeight()/2;
views.get("chkboximg")
     .vw.setTop((int)(NewVal));
views.get("chkboximg")
     .vw.setHeight((int)(Height*.09));

// The width is set before the centring step reads it, which leaves 2.5% of the width on each side.
NewVal=Width*.95;
views.get("lblestado")
     .vw.setWidth((int)(NewVal));
NewVal=Width*.5-views.get("lblestado")
     .vw.getWidth()/2;
views.get("lblestado")
     .vw.setLeft((int)(NewVal));
NewVal=Height*.8-views.get("lblestado")
     .vw.getHeight()/2;
views.get("lblestado")
     .vw.setTop((int)(NewVal));

NewVal=Width*1-0;
views.get("btnsinentrada")
     .vw.setWidth((int)(NewVal));
NewVal=Width*.5-views.get("btnsinentrada")
     .vw.getWidth()/2;
views.get("btnsinentrada")
     .vw.setLeft((int)(NewVal));
// This puts the button's bottom edge on the area's bottom: with Height 800 and a 60-high button,
// the top is 740.
NewVal=Height*1-views.get("btnsinentrada")
     .vw.getHeight();
views.get("btnsinentrada")
     .vw.setTop((int)(NewVal));

}
}
