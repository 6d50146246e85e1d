/*
 * Sizes and places the views of one screen as fractions of the given width and height: a full-size
 * panel, a band 9% tall across the top, two views centered on that band's midline at 4% of the
 * height, a square view in the top-right corner, a 99%-wide view centered at 14.5%, and four views
 * in a row centered at 24%. LS_general scales every view first and then overwrites sizes. Each
 * left or top step reads back a size that was already set or scaled, so a view's size steps must
 * run before its position steps.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Holds one static method and no fields, so each call works only from the sizes already on the
 * views in the map.
 */
public class LS_formhistorialdev {

/**
 * Results are pixels cast to int, which truncates toward zero, and getWidth()/2 or getHeight()/2
 * is integer division. With width 1080 and height 1920, the top band gets height 172 (from 172.8)
 * and top 76.8 - 86 = -9.2, cast to -9. The square view gets 167 by 167 at left 1080 - 167 = 913.
 * If a name is missing from views, get returns null and the .vw access throws
 * NullPointerException, leaving earlier views already changed.
 */
public static void LS_general (BA ba, View activity, LayoutValues LV, Map Props, Map<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Set before scaleAll so that the call scales at this rate.
LayoutBuilder.setScaleRate(0.300);
// The two views centered on the band never get a width or height here, so their left and top come
// from these scaled sizes, and changing the rate moves them. For every other view, the explicit
// sizes below replace the scaled ones.
LayoutBuilder.scaleAll(views);
	//panelhistorialdev.Width=100%x
	views.get("panelhistorialdev").vw.setWidth((int) (width * 1.0));
	//panelhistorialdev.Height=100%y
	views.get("panelhistorialdev").vw.setHeight((int) (height * 1.0));
    //panelsuphistorialdev.width=100%x
	views.get("panelsuphistorialdev").vw.setWidth((int) (width * 1.0));
	//panelsuphistorialdev.height=9%Y
	views.get("panelsuphistorialdev").vw.setHeight((int) (height * 0.09));
	//panelsuphistorialdev.Top=4%Y-panelsuphistorialdev.Height/2
	views.get("panelsuphistorialdev").vw.setTop((int) (height * 0.04 - views.get("panelsuphistorialdev").vw.getHeight() / 2));
	//lblbackhistorialdev.left=5%X-lblbackhistorialdev.width/2
	views.get("lblbackhistorialdev").vw.setLeft((int) (width * 0.05 - views.get("lblbackhistorialdev").vw.getWidth() / 2));
	//lblbackhistorialdev.Top=4%Y-lblbackhistorialdev.Height/2
	views.get("lblbackhistorialdev").vw.setTop((int) (height * 0.04 - views.get("lblbackhistorialdev").vw.getHeight() / 2));
	//lblhistorialdev.left=50%X-lblhistorialdev.width/2
	views.get("lblhistorialdev").vw.setLeft((int) (width * 0.5 - views.get("lblhistorialdev").vw.getWidth() / 2));
	//lblhistorialdev.Top=4%Y-lblhistorialdev.Height/2
	views.get("lblhistorialdev").vw.setTop((int) (height * 0.04 - views.get("lblhistorialdev").vw.getHeight() / 2));
	//btnminicio.height=8.7%y
	views.get("btnminicio").vw.setHeight((int) (height * 0.087));
	//btnminicio.width=btnminicio.height
	views.get("btnminicio").vw.setWidth((int) (height * 0.087));
	//btnminicio.Left=100%x-btnminicio.Width
	views.get("btnminicio").vw.setLeft((int) (width * 1.0 - views.get("btnminicio").vw.getWidth()));
	//btnminicio.Top=0%y
	views.get("btnminicio").vw.setTop((int) (height * 0.0));
    //lbldatoscli.width=99%x
	views.get("lbldatoscli").vw.setWidth((int) (width * 0.99));
	//lbldatoscli.height=11%Y
	views.get("lbldatoscli").vw.setHeight((int) (height * 0.11));
	//lbldatoscli.left=50%X-lbldatoscli.width/2
	views.get("lbldatoscli").vw.setLeft((int) (width * 0.5 - views.get("lbldatoscli").vw.getWidth() / 2));
	//lbldatoscli.Top=14.5%Y-lbldatoscli.Height/2
	views.get("lbldatoscli").vw.setTop((int) (height * 0.145 - views.get("lbldatoscli").vw.getHeight() / 2));
	//lblenc1.width=30%X
	views.get("lblenc1").vw.setWidth((int) (width * 0.3));
	//lblenc1.height=7%Y
	views.get("lblenc1").vw.setHeight((int) (height * 0.07));
	//lblenc1.left=0%X
	views.get("lblenc1").vw.setLeft((int) (width * 0.0));
	//lblenc1.Top=24%Y-lblenc1.Height/2
	views.get("lblenc1").vw.setTop((int) (height * 0.24 - views.get("lblenc1").vw.getHeight() / 2));
	//lblenc2.width=32%X
	views.get("lblenc2").vw.setWidth((int) (width * 0.32));
	//lblenc2.height=7%Y
	views.get("lblenc2").vw.setHeight((int) (height * 0.07));
	//lblenc2.left=44%X-lblenc2.width/2
	views.get("lblenc2").vw.setLeft((int) (width * 0.44 - views.get("lblenc2").vw.getWidth() / 2));
	//lblenc2.Top=24%Y-lblenc2.Height/2
	views.get("lblenc2").vw.setTop((int) (height * 0.24 - views.get("lblenc2").vw.getHeight() / 2));
	//lblenc3.width=26%X
	views.get("lblenc3").vw.setWidth((int) (width * 0.26));
	//lblenc3.height=7%Y
	views.get("lblenc3").vw.setHeight((int) (height * 0.07));
	//lblenc3.left=68%X-lblenc3.width/2
	views.get("lblenc3").vw.setLeft((int) (width * 0.68 - views.get("lblenc3").vw.getWidth() / 2));
	//lblenc3.Top=24%Y-lblenc3.Height/2
	views.get("lblenc3").vw.setTop((int) (height * 0.24 - views.get("lblenc3").vw.getHeight() / 2));
	//lblenc4.width=22%x
	views.get("lblenc4").vw.setWidth((int) (width * 0.22));
	//lblenc4.height=7%Y
	views.get("lblenc4").vw.setHeight((int) (height * 0.07));
	//lblenc4.left=100%x-lblenc4.width
	views.get("lblenc4").vw.setLeft((int) (width * 1.0 - views.get("lblenc4").vw.getWidth()));
	//lblenc4.Top=24%Y-lblenc4.Height/2
	views.get("lblenc4").vw.setTop((int) (height * 0.24 - views.get("lblenc4").vw.getHeight() / 2));
}
}
