/*
 * Lays out a screen as fractions of the given width and height: a full-size panel, a top band 9%
 * tall, two views centered on the band's midline at 4%, a square view in the top-right corner, a
 * 99%-wide view centered at 14.5%, and four views in a row centered at 24%. LS_general scales all
 * views, then overwrites sizes and derives positions from sizes read back, so each size step must
 * come before the position steps that use it.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Has no state, only the static layout method.
 */
public class LS_formhistoriapedidos {

/**
 * Each row view's left is its center fraction times width minus half its int width, truncated.
 * With width 1080: the first view spans 0 to 313, the second is 378 wide at 453.6 - 189 = 264.6,
 * cast to 264, and the third is 280 wide at 594. The fourth is 237 wide at 1080 - 237 = 843, so it
 * ends exactly at the right edge. A name absent from views makes get return null and the .vw
 * access throw NullPointerException.
 */
public static void LS_general (BA ba, View activity, LayoutValues LV, Map Props, Map<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Must run before scaleAll, which applies this rate.
LayoutBuilder.setScaleRate(0.300);
// The two band views whose sizes this method never sets keep these scaled sizes, and their
// centered left and top depend on them.
LayoutBuilder.scaleAll(views);
	//panelhistorialpedidos.Width=100%x
	views.get("panelhistorialpedidos").vw.setWidth((int) (width * 1.0));
	//panelhistorialpedidos.Height=100%y
	views.get("panelhistorialpedidos").vw.setHeight((int) (height * 1.0));
    //panelsuppedidos.width=100%x
	views.get("panelsuppedidos").vw.setWidth((int) (width * 1.0));
	//panelsuppedidos.height=9%Y
	views.get("panelsuppedidos").vw.setHeight((int) (height * 0.09));
	//panelsuppedidos.Top=4%Y-panelsuppedidos.Height/2
	views.get("panelsuppedidos").vw.setTop((int) (height * 0.04 - views.get("panelsuppedidos").vw.getHeight() / 2));
	//lblbackpedidos.left=5%X-lblbackpedidos.width/2
	views.get("lblbackpedidos").vw.setLeft((int) (width * 0.05 - views.get("lblbackpedidos").vw.getWidth() / 2));
	//lblbackpedidos.Top=4%Y-lblbackpedidos.Height/2
	views.get("lblbackpedidos").vw.setTop((int) (height * 0.04 - views.get("lblbackpedidos").vw.getHeight() / 2));
	//lblpedidos.left=50%X-lblpedidos.width/2
	views.get("lblpedidos").vw.setLeft((int) (width * 0.5 - views.get("lblpedidos").vw.getWidth() / 2));
	//lblpedidos.Top=4%Y-lblpedidos.Height/2
	views.get("lblpedidos").vw.setTop((int) (height * 0.04 - views.get("lblpedidos").vw.getHeight() / 2));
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
	//lblenc1.width=29%X
	views.get("lblenc1").vw.setWidth((int) (width * 0.29));
	//lblenc1.height=7%Y
	views.get("lblenc1").vw.setHeight((int) (height * 0.07));
	//lblenc1.left=0%X
	views.get("lblenc1").vw.setLeft((int) (width * 0.0));
	//lblenc1.Top=24%Y-lblenc1.Height/2
	views.get("lblenc1").vw.setTop((int) (height * 0.24 - views.get("lblenc1").vw.getHeight() / 2));
	//lblenc2.width=35%X
	views.get("lblenc2").vw.setWidth((int) (width * 0.35));
	//lblenc2.height=7%Y
	views.get("lblenc2").vw.setHeight((int) (height * 0.07));
	//lblenc2.left=42%X-lblenc2.width/2
	views.get("lblenc2").vw.setLeft((int) (width * 0.42 - views.get("lblenc2").vw.getWidth() / 2));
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
