/*
 * Lays out the orders screen by sizing and positioning each named view in anotViewsMap against
 * width PW, height PH and scale SCE. It uses the same steps as the daily form, differing only in
 * the name of the root panel. A top bar holds a back label and a title, and a spinner sits beside
 * a chart button over a row of headers. A bottom-aligned panel and a row of totals fill the rest.
 */
package belvabex.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_formreprespedidos {

public static void LS_general(anywheresoftware.b4a.BA ba,
       android.view.View figure, anywheresoftware.b4a.keywords.LayoutValues LV, Map mp, 
       Map<String, LayoutBuilder.ViewWrapperAndAnchor> anotViewsMap, int PW, int PH, float SCE)  throws Exception{
   // Runs before any explicit size so that later assignments win, and so that unsized views report
   // scaled heights.
   LayoutBuilder.setScaleRate(0.3);  LayoutBuilder.scaleAll(anotViewsMap);

anotViewsMap.get("panelprespedidos").vw.setWidth((int)(1.00*PW));
anotViewsMap.get("panelprespedidos").vw.setHeight((int)(1.00*PH));
anotViewsMap.get("panelsupres").vw.setWidth((int)(1.00*PW));
anotViewsMap.get("panelsupres").vw.setHeight((int)(0.09*PH));
// The top is computed from the height set on the line before; reversing the two lines would centre
// the old scaled height instead.
anotViewsMap.get("panelsupres").vw.setTop((int)(0.04*PH-anotViewsMap.get("panelsupres").vw.getHeight()/2));
anotViewsMap.get("lblbackpres").vw.setLeft((int)(0.05*PW-anotViewsMap.get("lblbackpres").vw.getWidth()/2));
anotViewsMap.get("lblbackpres").vw.setTop((int)(0.04*PH-anotViewsMap.get("lblbackpres").vw.getHeight()/2));
anotViewsMap.get("lblrepresupuesto").vw.setLeft((int)(0.5*PW-anotViewsMap.get("lblrepresupuesto").vw.getWidth()/2));
anotViewsMap.get("lblrepresupuesto").vw.setTop((int)(0.04*PH-anotViewsMap.get("lblrepresupuesto").vw.getHeight()/2));
anotViewsMap.get("spncamp").vw.setWidth((int)(0.5*PW));
anotViewsMap.get("spncamp").vw.setLeft((int)(0.0*PW));
anotViewsMap.get("spncamp").vw.setTop((int)(0.085*PH));
anotViewsMap.get("btngrafico1").vw.setWidth((int)(0.5*PW));
// With PW=720 the width is 360 and the left edge is 360, so the button fills the right half and
// the spinner the left half.
anotViewsMap.get("btngrafico1").vw.setLeft((int)(1.0*PW-anotViewsMap.get("btngrafico1").vw.getWidth()));
anotViewsMap.get("btngrafico1").vw.setTop((int)(0.085*PH));
anotViewsMap.get("imgvestad").vw.setHeight((int)(anotViewsMap.get("btngrafico1").vw.getHeight()-15.0*SCE));
anotViewsMap.get("imgvestad").vw.setLeft((int)(0.515*PW));
anotViewsMap.get("imgvestad").vw.setTop((int)(anotViewsMap.get("btngrafico1").vw.getTop()+anotViewsMap.get("btngrafico1").vw.getHeight()-(anotViewsMap.get("btngrafico1").vw.getHeight()-7.5*SCE)));
anotViewsMap.get("lblenc1").vw.setWidth((int)(0.6*PW));
anotViewsMap.get("lblenc1").vw.setLeft((int)(0.0*PH));
// Sits just below the spinner, whose top is 0.085*PH.
anotViewsMap.get("lblenc1").vw.setTop((int)(anotViewsMap.get("spncamp").vw.getHeight()+0.085*PH));
anotViewsMap.get("lblenc3").vw.setWidth((int)(0.25*PW));
anotViewsMap.get("lblenc3").vw.setLeft((int)(0.81*PW-anotViewsMap.get("lblenc3").vw.getWidth()));
anotViewsMap.get("lblenc3").vw.setTop((int)(anotViewsMap.get("spncamp").vw.getHeight()+0.085*PH));
anotViewsMap.get("lblenc4").vw.setWidth((int)(0.22*PW));
anotViewsMap.get("lblenc4").vw.setLeft((int)(1.0*PW-anotViewsMap.get("lblenc4").vw.getWidth()));
anotViewsMap.get("lblenc4").vw.setTop((int)(anotViewsMap.get("spncamp").vw.getHeight()+0.085*PH));
anotViewsMap.get("panel1").vw.setWidth((int)(1.00*PW));
// With PH=2000, a spinner height of 100 and a header height of 60, the height is 2000-(100+60+140)
// = 1800.
anotViewsMap.get("panel1").vw.setHeight((int)(1.00*PH-(anotViewsMap.get("spncamp").vw.getHeight()+anotViewsMap.get("lblenc1").vw.getHeight()+0.07*PH)));
anotViewsMap.get("panel1").vw.setLeft((int)(0.5*PW-anotViewsMap.get("panel1").vw.getWidth()/2));
anotViewsMap.get("panel1").vw.setTop((int)(1.00*PH-anotViewsMap.get("panel1").vw.getHeight()));
anotViewsMap.get("lblt").vw.setWidth((int)(0.28*PW));
anotViewsMap.get("lblt").vw.setLeft((int)(0.0*PW));
anotViewsMap.get("lblt").vw.setTop((int)(1.00*PH-anotViewsMap.get("lblt").vw.getHeight()));
anotViewsMap.get("lbltotpres").vw.setWidth((int)(0.25*PW));
anotViewsMap.get("lbltotpres").vw.setLeft((int)(0.28*PW));
anotViewsMap.get("lbltotpres").vw.setTop((int)(1.00*PH-anotViewsMap.get("lbltotpres").vw.getHeight()));
anotViewsMap.get("lbltotped").vw.setWidth((int)(0.25*PW));
// The right edge is at 0.78*PW, so with PW=1000 the label spans 530 to 780, directly after
// lbltotpres, which covers 280 to 530.
anotViewsMap.get("lbltotped").vw.setLeft((int)(0.78*PW-anotViewsMap.get("lbltotped").vw.getWidth()));
anotViewsMap.get("lbltotped").vw.setTop((int)(1.00*PH-anotViewsMap.get("lbltotped").vw.getHeight()));
anotViewsMap.get("lbltotporc").vw.setWidth((int)(0.22*PW));
// Right-aligned against PW, like lblenc4 in the header row.
anotViewsMap.get("lbltotporc").vw.setLeft((int)(1.00*PW-anotViewsMap.get("lbltotporc").vw.getWidth()));
anotViewsMap.get("lbltotporc").vw.setTop((int)(1.00*PH-anotViewsMap.get("lbltotporc").vw.getHeight()));
   
}
}
