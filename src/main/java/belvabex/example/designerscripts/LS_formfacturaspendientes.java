/*
 * Lays out the pending invoices screen. It places a full-size panel and a header strip holding a
 * back label, a centered title and a square button at the right end. Below them comes a row of
 * three column headers at 10% of height. The two outer headers get fixed shares of width, and the
 * middle one fills the space between them.
 */
package belvabex.example.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_formfacturaspendientes {

	public static void LS_general(BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV,
			java.util.Map Props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) throws Exception{
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("panelfactpendientes").vw.setWidth((int)((100d / 100 * width)));
		views.get("panelfactpendientes").vw.setHeight((int)((100d / 100 * height)));
		views.get("panelsupcancel").vw.setWidth((int)((100d / 100 * width)));
		views.get("panelsupcancel").vw.setHeight((int)((9d / 100 * height)));
		views.get("panelsupcancel").vw.setTop((int)((4d / 100 * height) - (views.get("panelsupcancel").vw.getHeight() / 2)));
		views.get("lblbackcancel").vw.setLeft((int)((5d / 100 * width) - (views.get("lblbackcancel").vw.getWidth() / 2)));
		views.get("lblbackcancel").vw.setTop((int)((4d / 100 * height) - (views.get("lblbackcancel").vw.getHeight() / 2)));
		views.get("lblcancel").vw.setLeft((int)((50d / 100 * width) - (views.get("lblcancel").vw.getWidth() / 2)));
		views.get("lblcancel").vw.setTop((int)((4d / 100 * height) - (views.get("lblcancel").vw.getHeight() / 2)));
		views.get("btnminicio").vw.setHeight((int)((8.7d / 100 * height)));
		// Both sides come from height, so the button is square: for height 1600 it is 139 by 139,
		// flush with the right edge at top 0.
		views.get("btnminicio").vw.setWidth((int)((8.7d / 100 * height)));
		views.get("btnminicio").vw.setLeft((int)((100d / 100 * width) - views.get("btnminicio").vw.getWidth()));
		views.get("btnminicio").vw.setTop((int)((0d / 100 * height)));
		views.get("lblenc1").vw.setWidth((int)((34d / 100 * width)));
		views.get("lblenc1").vw.setLeft((int)((17d / 100 * width) - (views.get("lblenc1").vw.getWidth() / 2)));
		views.get("lblenc1").vw.setTop((int)((10d / 100 * height)));
		views.get("lblenc3").vw.setWidth((int)((24d / 100 * width)));
		views.get("lblenc3").vw.setLeft((int)((88d / 100 * width) - (views.get("lblenc3").vw.getWidth() / 2)));
		views.get("lblenc3").vw.setTop((int)((10d / 100 * height)));
		// The middle header takes the width the other two leave plus 20 times scale, and it starts
		// 10 times scale before the first ends, so it overlaps each neighbour by 10 times scale.
		// With width 1000 and scale 2 it is 460 wide and runs from 320 to 780, while the first
		// ends at 340 and the third starts at 760.
		views.get("lblenc2").vw.setWidth((int)((100d / 100 * width) - views.get("lblenc1").vw.getWidth() - views.get("lblenc3").vw.getWidth() + (20d * scale)));
		views.get("lblenc2").vw.setLeft((int)((views.get("lblenc1").vw.getLeft() + views.get("lblenc1").vw.getWidth()) - (10d * scale)));
		views.get("lblenc2").vw.setTop((int)((10d / 100 * height)));
	}
}
