/*
 * Lays out a full-screen map layout: panelmapa covers the whole area, and lblback and lblruta are
 * centred on 4% of the height. mapfragment1 fills everything below panelsup, so panelsup must be
 * sized and placed before the map is.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_formrutasmapa{
 
public static void LS_general(BA ba, View view, LayoutValues lv, Map itemtemplate, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.scaleAll(views);
 ///////// Tamaño original del Panel /////////
 views.get("panelmapa").vw.setWidth((int) (width));
 views.get("panelmapa").vw.setHeight((int) (height));
 views.get("panelmapa").vw.setLeft((int) (0.0d * width));
 views.get("panelmapa").vw.setTop((int) (0.0d * height));
 
 
 views.get("panelsup").vw.setWidth((int) (width));
 views.get("panelsup").vw.setHeight((int) (0.09 * height));
 views.get("panelsup").vw.setTop((int) (0.04 * height - (views.get("panelsup").vw.getHeight() / 2)));

 //coloco el posision de arriba
 views.get("lblback").vw.setLeft((int) (0.05 * width - views.get("lblback").vw.getWidth()/2));
 views.get("lblback").vw.setTop((int) (0.04 * height - (views.get("lblback").vw.getHeight() / 2)));
 
 
 views.get("lblruta").vw.setLeft((int) (0.5d * width - views.get("lblruta").vw.getWidth()/2));
 views.get("lblruta").vw.setTop((int) (0.04 * height - (views.get("lblruta").vw.getHeight() / 2)));

 
 views.get("mapfragment1").vw.setWidth((int) (width));
 // With height 1000, panelsup is 90 high with top (int)(40 - 45) = -5, so its bottom is at 85 and
 // the map gets 915.
 views.get("mapfragment1").vw.setHeight((int) (height - (views.get("panelsup").vw.getTop() + views.get("panelsup").vw.getHeight())));
 views.get("mapfragment1").vw.setLeft((int) (0.0d * width));
 views.get("mapfragment1").vw.setTop((int) (views.get("panelsup").vw.getTop() + views.get("panelsup").vw.getHeight()));
 
 }
}
