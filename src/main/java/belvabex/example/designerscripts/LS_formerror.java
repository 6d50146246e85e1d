/*
 * Lays out the error screen as one centered column: a full-size panel, then four views, each
 * centered across the width. The first is centered on the line at 35% of height. Every later view
 * starts exactly at the bottom of the one before, with no gap, so each top depends on the height
 * of the view above it.
 */
package belvabex.example.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_formerror {

	public static void LS_general(BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV,
			java.util.Map Props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) throws Exception{
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("panel1").vw.setWidth((int)((100d / 100 * width)));
		views.get("panel1").vw.setHeight((int)((100d / 100 * height)));
		views.get("label1").vw.setLeft((int)((50d / 100 * width) - (views.get("label1").vw.getWidth() / 2)));
		views.get("label1").vw.setTop((int)((35d / 100 * height) - (views.get("label1").vw.getHeight() / 2)));
		// Only this label gets a set width, 90% of width; the others are centered using their
		// scaled width.
		views.get("lblfechahora").vw.setWidth((int)((90d / 100 * width)));
		views.get("lblfechahora").vw.setLeft((int)((50d / 100 * width) - (views.get("lblfechahora").vw.getWidth() / 2)));
		views.get("lblfechahora").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()));
		views.get("txttrans").vw.setLeft((int)((50d / 100 * width) - (views.get("txttrans").vw.getWidth() / 2)));
		views.get("txttrans").vw.setTop((int)(views.get("lblfechahora").vw.getTop() + views.get("lblfechahora").vw.getHeight()));
		views.get("btnaceptar").vw.setLeft((int)((50d / 100 * width) - (views.get("btnaceptar").vw.getWidth() / 2)));
		views.get("btnaceptar").vw.setTop((int)(views.get("txttrans").vw.getTop() + views.get("txttrans").vw.getHeight()));
	}
}
