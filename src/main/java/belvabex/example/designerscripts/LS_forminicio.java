/*
 * Sizes and places the views of the start screen after LayoutBuilder scales all views at rate 0.3.
 * The top half holds the logo panel, with the version label in the top-right corner and the logo
 * centred at 25% of the height. Three rows at 58%, 68% and 78% of the height each pair a label
 * with a panel and the input that lies over it. A bottom row of three buttons is built outward
 * from btncerrar, whose position must be set first.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_forminicio {

public static void LS_general(BA ba, View activity, LayoutValues LV, Map ExtendedViewsMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
	views.get("panelinicio").vw.setWidth((int)(100d / 100 * width));
	views.get("panelinicio").vw.setHeight((int)(100d / 100 * height));
	views.get("panellogo").vw.setWidth(((int)(100d / 100 * width)));
	views.get("panellogo").vw.setHeight((int)(50d / 100 * height));
	views.get("lblversion").vw.setTop((int)(0d / 100 * height));
	// Right-aligned at the top, so the label's right edge meets the screen edge.
	views.get("lblversion").vw.setLeft((int)(100d / 100 * width - views.get("lblversion").vw.getWidth()));
	views.get("imgvlogo").vw.setLeft((int)(0 + (50d / 100 * width - views.get("imgvlogo").vw.getWidth()/2)));
	views.get("imgvlogo").vw.setTop((int)(0 + (25d / 100 * height - views.get("imgvlogo").vw.getHeight()/2)));
	// The label's centre sits 100 scaled units left of the screen's middle. With width 1000, scale
	// 2 and a label 300 wide, left = 500 − 200 − 150 = 150.
	views.get("lblruta").vw.setLeft((int)(0 + (50d / 100 * width - (scale*100d)- views.get("lblruta").vw.getWidth()/2)));
	views.get("lblruta").vw.setTop((int)(0 + (58d / 100 * height - views.get("lblruta").vw.getHeight()/2)));
	// The panel and spnruta below it are both centred at 65% of the width and 58% of the height,
	// so they share one centre point whatever their sizes.
	views.get("panelruta").vw.setLeft((int)(0 + (65d / 100 * width - views.get("panelruta").vw.getWidth()/2)));
	views.get("panelruta").vw.setTop((int)(0 + (58d / 100 * height - views.get("panelruta").vw.getHeight()/2)));
	views.get("spnruta").vw.setLeft((int)(0 + (65d / 100 * width - views.get("spnruta").vw.getWidth()/2)));
	views.get("spnruta").vw.setTop((int)(0 + (58d / 100 * height - views.get("spnruta").vw.getHeight()/2)));
	// Same row pattern as the ruta row, one step lower at 68%.
	views.get("lblvendedori").vw.setLeft((int)(0 + (50d / 100 * width - (scale*100d)- views.get("lblvendedori").vw.getWidth()/2)));
	views.get("lblvendedori").vw.setTop((int)(0 + (68d / 100 * height - views.get("lblvendedori").vw.getHeight()/2)));
	views.get("panelvend").vw.setLeft((int)(0 + (65d / 100 * width - views.get("panelvend").vw.getWidth()/2)));
	views.get("panelvend").vw.setTop((int)(0 + (68d / 100 * height - views.get("panelvend").vw.getHeight()/2)));
	views.get("txtvendedori").vw.setLeft((int)(0 + (65d / 100 * width - views.get("txtvendedori").vw.getWidth()/2)));
	views.get("txtvendedori").vw.setTop((int)(0 + (68d / 100 * height - views.get("txtvendedori").vw.getHeight()/2)));
	// The third row, at 78%, uses the same offsets as the rows above.
	views.get("lblclavei").vw.setLeft((int)(0 + (50d / 100 * width - (scale*100d)- views.get("lblclavei").vw.getWidth()/2)));
	views.get("lblclavei").vw.setTop((int)(0 + (78d / 100 * height - views.get("lblclavei").vw.getHeight()/2)));
	views.get("panelclav").vw.setLeft((int)(0 + (65d / 100 * width - views.get("panelclav").vw.getWidth()/2)));
	views.get("panelclav").vw.setTop((int)(0 + (78d / 100 * height - views.get("panelclav").vw.getHeight()/2)));
	views.get("txtclavei").vw.setLeft((int)(0 + (65d / 100 * width - views.get("txtclavei").vw.getWidth()/2)));
	views.get("txtclavei").vw.setTop((int)(0 + (78d / 100 * height - views.get("txtclavei").vw.getHeight()/2)));
	views.get("btncerrar").vw.setLeft((int)(0 + (50d / 100 * width - views.get("btncerrar").vw.getWidth()/2)));
	// Unlike the centred rows, this uses the full height, so the button's bottom edge sits at 98%
	// of the screen height.
	views.get("btncerrar").vw.setTop((int)(0 + (98d / 100 * height - views.get("btncerrar").vw.getHeight())));
	views.get("btninicio").vw.setLeft((int)((views.get("btncerrar").vw.getLeft() - views.get("btninicio").vw.getWidth())));
	views.get("btninicio").vw.setTop((int)(0 + (98d / 100 * height - views.get("btninicio").vw.getHeight())));
	// Starts at btncerrar's right edge (left + width), so the three buttons touch with no gaps
	// between them.
	views.get("btnadministrar").vw.setLeft((int)((views.get("btncerrar").vw.getLeft() + views.get("btncerrar").vw.getWidth())));
	views.get("btnadministrar").vw.setTop((int)(0 + (98d / 100 * height - views.get("btnadministrar").vw.getHeight())));
}
}
