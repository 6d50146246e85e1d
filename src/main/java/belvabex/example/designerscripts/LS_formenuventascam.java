/*
 * Lays out the sales menu screen by sizing and placing named views as percentages of the given
 * width and height. First LayoutBuilder scales every view at rate 0.3. The method then sets a
 * full-size background panel and a header strip, and builds a vertical column below them: a client
 * label, five equal buttons each stacked under the one before, an image against the left edge of
 * each button, and a label inside the bottom of the second button. Each step reads sizes and
 * positions set by earlier steps, so the statements must keep their order.
 */
package belvabex.example.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_formenuventascam {

	public static void LS_general(BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV,
			java.util.Map Props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) throws Exception{
		// Scaling runs first, so views whose size is never set below keep their scaled size, and
		// the centering steps read that size.
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		// Every name looked up must be present in views, because each result is dereferenced at
		// once.
		views.get("panelmenuventas").vw.setWidth((int)((100d / 100 * width)));
		views.get("panelmenuventas").vw.setHeight((int)((100d / 100 * height)));
		views.get("panelsupmv").vw.setWidth((int)((100d / 100 * width)));
		views.get("panelsupmv").vw.setHeight((int)((10d / 100 * height)));
		// Centers the header strip on the line at 4% of height: with height 1600 it is 160 tall
		// and its top is 64 - 80 = -16.
		views.get("panelsupmv").vw.setTop((int)((4d / 100 * height) - (views.get("panelsupmv").vw.getHeight() / 2)));
		views.get("lblbackmv").vw.setLeft((int)((5d / 100 * width) - (views.get("lblbackmv").vw.getWidth() / 2)));
		views.get("lblbackmv").vw.setTop((int)((4d / 100 * height) - (views.get("lblbackmv").vw.getHeight() / 2)));
		views.get("lblmenuventas").vw.setLeft((int)((50d / 100 * width) - (views.get("lblmenuventas").vw.getWidth() / 2)));
		views.get("lblmenuventas").vw.setTop((int)((4d / 100 * height) - (views.get("lblmenuventas").vw.getHeight() / 2)));
		views.get("lblclientemv").vw.setWidth((int)((98d / 100 * width)));
		views.get("lblclientemv").vw.setHeight((int)((11d / 100 * height)));
		// The width is set first so that the centering reads the new width: for width 1000 the
		// label is 980 wide and its left is 500 - 490 = 10.
		views.get("lblclientemv").vw.setLeft((int)((50d / 100 * width) - (views.get("lblclientemv").vw.getWidth() / 2)));
		// Puts the label just below the header strip, with a gap of one times scale; with the
		// numbers above its top is -16 + 160 + scale.
		views.get("lblclientemv").vw.setTop((int)((views.get("panelsupmv").vw.getTop() + views.get("panelsupmv").vw.getHeight()) + (1d * scale)));
		views.get("btniniciarventaov").vw.setWidth((int)((75d / 100 * width)));
		views.get("btniniciarventaov").vw.setHeight((int)((9.5d / 100 * height)));
		// Buttons are centered at 60% rather than 50% of width: for width 1000 each is 750 wide
		// with left 600 - 375 = 225, which leaves room for an image on the left.
		views.get("btniniciarventaov").vw.setLeft((int)((60d / 100 * width) - (views.get("btniniciarventaov").vw.getWidth() / 2)));
		views.get("btniniciarventaov").vw.setTop((int)((views.get("lblclientemv").vw.getTop() + views.get("lblclientemv").vw.getHeight()) + (5d / 100 * height)));
		// Both sides of the image come from height, so its shape does not change with width: with
		// height 1600 it is 192 by 136, and its right edge meets the button's left at 225, giving
		// a left of 33.
		views.get("imgviv").vw.setWidth((int)((12d / 100 * height)));
		views.get("imgviv").vw.setHeight((int)((8.5d / 100 * height)));
		views.get("imgviv").vw.setLeft((int)(views.get("btniniciarventaov").vw.getLeft() - views.get("imgviv").vw.getWidth()));
		views.get("imgviv").vw.setTop((int)(views.get("btniniciarventaov").vw.getTop()));
		views.get("btncancelacionesov").vw.setWidth((int)((75d / 100 * width)));
		views.get("btncancelacionesov").vw.setHeight((int)((9.5d / 100 * height)));
		views.get("btncancelacionesov").vw.setLeft((int)((60d / 100 * width) - (views.get("btncancelacionesov").vw.getWidth() / 2)));
		// Each later button starts 3% of height below the bottom of the one above, so the column
		// grows downward from the first button.
		views.get("btncancelacionesov").vw.setTop((int)((views.get("btniniciarventaov").vw.getTop() + views.get("btniniciarventaov").vw.getHeight()) + (3d / 100 * height)));
		views.get("imgvc").vw.setWidth((int)((12d / 100 * height)));
		views.get("imgvc").vw.setHeight((int)((8.5d / 100 * height)));
		views.get("imgvc").vw.setLeft((int)(views.get("btncancelacionesov").vw.getLeft() - views.get("imgvc").vw.getWidth()));
		views.get("imgvc").vw.setTop((int)(views.get("btncancelacionesov").vw.getTop()));
		views.get("lblsaldopendiente").vw.setWidth((int)(views.get("btncancelacionesov").vw.getWidth()));
		// This label is as wide as the button, so centering it on the button gives the button's
		// left edge, and the right-edge alignment set after it gives the same value.
		views.get("lblsaldopendiente").vw.setLeft((int)((views.get("btncancelacionesov").vw.getLeft() + (views.get("btncancelacionesov").vw.getWidth() / 2)) - (views.get("lblsaldopendiente").vw.getWidth() / 2)));
		// The label's bottom sits on the button's bottom, so its scaled height decides how far up
		// into the button it reaches.
		views.get("lblsaldopendiente").vw.setTop((int)((views.get("btncancelacionesov").vw.getTop() + views.get("btncancelacionesov").vw.getHeight()) - views.get("lblsaldopendiente").vw.getHeight()));
		views.get("lblsaldopendiente").vw.setLeft((int)((views.get("btncancelacionesov").vw.getLeft() + views.get("btncancelacionesov").vw.getWidth()) - views.get("lblsaldopendiente").vw.getWidth()));
		views.get("btnactividades").vw.setWidth((int)((75d / 100 * width)));
		views.get("btnactividades").vw.setHeight((int)((9.5d / 100 * height)));
		views.get("btnactividades").vw.setLeft((int)((60d / 100 * width) - (views.get("btnactividades").vw.getWidth() / 2)));
		views.get("btnactividades").vw.setTop((int)((views.get("btncancelacionesov").vw.getTop() + views.get("btncancelacionesov").vw.getHeight()) + (3d / 100 * height)));
		views.get("imgvact").vw.setWidth((int)((12d / 100 * height)));
		views.get("imgvact").vw.setHeight((int)((8.5d / 100 * height)));
		views.get("imgvact").vw.setLeft((int)(views.get("btnactividades").vw.getLeft() - views.get("imgvact").vw.getWidth()));
		views.get("imgvact").vw.setTop((int)(views.get("btnactividades").vw.getTop()));
		views.get("btnobservaciones").vw.setWidth((int)((75d / 100 * width)));
		views.get("btnobservaciones").vw.setHeight((int)((9.5d / 100 * height)));
		views.get("btnobservaciones").vw.setLeft((int)((60d / 100 * width) - (views.get("btnobservaciones").vw.getWidth() / 2)));
		views.get("btnobservaciones").vw.setTop((int)((views.get("btnactividades").vw.getTop() + views.get("btnactividades").vw.getHeight()) + (3d / 100 * height)));
		views.get("imgvobs").vw.setWidth((int)((12d / 100 * height)));
		views.get("imgvobs").vw.setHeight((int)((8.5d / 100 * height)));
		views.get("imgvobs").vw.setLeft((int)(views.get("btnobservaciones").vw.getLeft() - views.get("imgvobs").vw.getWidth()));
		views.get("imgvobs").vw.setTop((int)(views.get("btnobservaciones").vw.getTop()));
		views.get("btnfinalizarov").vw.setWidth((int)((75d / 100 * width)));
		views.get("btnfinalizarov").vw.setHeight((int)((9.5d / 100 * height)));
		views.get("btnfinalizarov").vw.setLeft((int)((60d / 100 * width) - (views.get("btnfinalizarov").vw.getWidth() / 2)));
		views.get("btnfinalizarov").vw.setTop((int)((views.get("btnobservaciones").vw.getTop() + views.get("btnobservaciones").vw.getHeight()) + (3d / 100 * height)));
		views.get("imgvf").vw.setWidth((int)((12d / 100 * height)));
		views.get("imgvf").vw.setHeight((int)((8.5d / 100 * height)));
		views.get("imgvf").vw.setLeft((int)(views.get("btnfinalizarov").vw.getLeft() - views.get("imgvf").vw.getWidth()));
		views.get("imgvf").vw.setTop((int)(views.get("btnfinalizarov").vw.getTop()));
	}
}
