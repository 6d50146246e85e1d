/*
 * Lays out a screen as fractions of the given width and height: a full-size panel, a top band 9%
 * tall, two views centered on its midline at 4%, and a large view centered horizontally below.
 * LS_general scales all views, then overwrites sizes and computes positions from sizes read back.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_formimgarticulos {

/**
 * With width 1080 and height 1920, the large view is 1058 by 1728, at left 540 - 529 = 11 and top
 * 1046.4 - 864 = 182.4, cast to 182, so its bottom lands at 1910.
 */
public static void LS_general (BA ba, View activity, LayoutValues LV, Map Props, Map<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.300);
// Scaled sizes stay in effect for the two band views, because nothing below sets their width or
// height.
LayoutBuilder.scaleAll(views);
	//panelimgarticulo.Width=100%x
	views.get("panelimgarticulo").vw.setWidth((int) (width * 1.0));
	//panelimgarticulo.Height=100%y
	views.get("panelimgarticulo").vw.setHeight((int) (height * 1.0));
    //panelsupimga.width=100%x
	views.get("panelsupimga").vw.setWidth((int) (width * 1.0));
	//panelsupimga.height=9%Y
	views.get("panelsupimga").vw.setHeight((int) (height * 0.09));
	//panelsupimga.Top=4%Y-panelsupimga.Height/2
	views.get("panelsupimga").vw.setTop((int) (height * 0.04 - views.get("panelsupimga").vw.getHeight() / 2));
	//lblbackimga.left=5%X-lblbackimga.width/2
	views.get("lblbackimga").vw.setLeft((int) (width * 0.05 - views.get("lblbackimga").vw.getWidth() / 2));
	//lblbackimga.Top=4%Y-lblbackimga.Height/2
	views.get("lblbackimga").vw.setTop((int) (height * 0.04 - views.get("lblbackimga").vw.getHeight() / 2));
	//lblimga.left=50%X-lblimga.width/2
	views.get("lblimga").vw.setLeft((int) (width * 0.5 - views.get("lblimga").vw.getWidth() / 2));
	//lblimga.Top=4%Y-lblimga.Height/2
	views.get("lblimga").vw.setTop((int) (height * 0.04 - views.get("lblimga").vw.getHeight() / 2));
    //imgvarticulos.Width=98%X
	views.get("imgvarticulos").vw.setWidth((int) (width * 0.98));
	//imgvarticulos.Height=90%Y
	views.get("imgvarticulos").vw.setHeight((int) (height * 0.9));
	//imgvarticulos.Left=50%X-imgvarticulos.width/2
	views.get("imgvarticulos").vw.setLeft((int) (width * 0.5 - views.get("imgvarticulos").vw.getWidth() / 2));
	//imgvarticulos.Top=54.5%Y-imgvarticulos.height/2
	views.get("imgvarticulos").vw.setTop((int) (height * 0.545 - views.get("imgvarticulos").vw.getHeight() / 2));
}
}
