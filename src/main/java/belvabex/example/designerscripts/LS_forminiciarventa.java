/*
 * Sizes and places every view of the sales-start screen for the given width and height.
 * LayoutBuilder first scales all views at rate 0.3, then the steps below overwrite chosen sizes
 * and positions as fractions of the screen. Many steps read a view's width or height to centre or
 * align it, so each view's size must be set before its position. Some steps also depend on a
 * position set earlier: spnclientes uses panel1's left edge.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_forminiciarventa {

public static void LS_general(BA ba, View activity, LayoutValues LV, Map ExtendedViewsMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// The scaling rate is set before scaleAll so that it applies there; the explicit sizes below then
// replace some of the scaled values.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
	views.get("paneliniciarventa").vw.setWidth((int)(100d / 100 * width));
	views.get("paneliniciarventa").vw.setHeight((int)(100d / 100 * height));
	views.get("panelsupiv").vw.setWidth(((int)(100d / 100 * width)));
	views.get("panelsupiv").vw.setHeight((int)(9d / 100 * height));
	// The bar is centred on a line at 4% of the height. For a height of 800 it is 72 tall, so its
	// top is 32 − 36 = −4.
	views.get("panelsupiv").vw.setTop((int)(0 + (4d / 100 * height - views.get("panelsupiv").vw.getHeight()/2)));
	views.get("lbliniciarventa").vw.setLeft((int)(0 + (50d / 100 * width - views.get("lbliniciarventa").vw.getWidth()/2)));
	views.get("lbliniciarventa").vw.setTop((int)(0 + (4d / 100 * height - views.get("lbliniciarventa").vw.getHeight()/2)));
	// Both sides come from the height, so the button stays square. A height of 1000 gives 87 × 87,
	// and the next step sets its left to width − 87.
	views.get("btnminicio").vw.setHeight((int)(8.7d / 100 * height));
	views.get("btnminicio").vw.setWidth((int)(8.7d / 100 * height));
	views.get("btnminicio").vw.setLeft((int)(100d / 100 * width - views.get("btnminicio").vw.getWidth()));
	views.get("btnminicio").vw.setTop((int)(0d / 100 * height));
	views.get("panel2").vw.setWidth(((int)(100d / 100 * width)));
	views.get("panel2").vw.setHeight((int)(13d / 100 * height));
	views.get("panel2").vw.setLeft((int)(0 + (50d / 100 * width - views.get("panel2").vw.getWidth()/2)));
	views.get("panel2").vw.setTop((int)(0 + (14.3d / 100 * height - views.get("panel2").vw.getHeight()/2)));
	views.get("panel1").vw.setWidth((int)(99d / 100 * width));
	views.get("panel1").vw.setHeight((int)(8.5d / 100 * height));
	views.get("panel1").vw.setLeft((int)(0 + (50d / 100 * width - views.get("panel1").vw.getWidth()/2)));
	views.get("panel1").vw.setTop((int)(0 + (13d / 100 * height - views.get("panel1").vw.getHeight()/2)));
	views.get("spnclientes").vw.setLeft((int)((views.get("panel1").vw.getLeft() + scale*3d)));
	views.get("spnclientes").vw.setTop((int)(0 + (13.2d / 100 * height - views.get("spnclientes").vw.getHeight()/2)));
	views.get("txtclientes").vw.setWidth((int)(65d / 100 * width));
	// For a width of 1000, the field is 650 wide and centred at 660, so left = 660 − 325 = 335 and
	// its right edge is at 985.
	views.get("txtclientes").vw.setLeft((int)(0 + (66d / 100 * width - views.get("txtclientes").vw.getWidth()/2)));
	views.get("txtclientes").vw.setTop((int)(0 + (13d / 100 * height - views.get("txtclientes").vw.getHeight()/2)));
	// Two half-width buttons are centred at 25% and 75% of the width and bottom-aligned, so
	// together they fill the bottom row.
	views.get("btnnuevoclienteiv").vw.setWidth((int)(50d / 100 * width));
	views.get("btnnuevoclienteiv").vw.setLeft((int)(0 + (25d / 100 * width - views.get("btnnuevoclienteiv").vw.getWidth()/2)));
	views.get("btnnuevoclienteiv").vw.setTop((int)(100d / 100 * height - views.get("btnnuevoclienteiv").vw.getHeight()));
	views.get("btnmostraruta").vw.setWidth((int)(50d / 100 * width));
	views.get("btnmostraruta").vw.setLeft((int)(0 + (75d / 100 * width - views.get("btnmostraruta").vw.getWidth()/2)));
	views.get("btnmostraruta").vw.setTop((int)(100d / 100 * height - views.get("btnmostraruta").vw.getHeight()));
}
}
