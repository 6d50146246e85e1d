/*
 * Lays out one screen's views, sized and placed as percentages of the parent's pixel width and
 * height, with fixed offsets multiplied by the density scale. It first sets the scale rate to 0.3
 * and scales every view, then overwrites each view's width, height, left or top one by one. Later
 * statements read the current geometry of views set earlier, so reordering them changes the
 * result. Each view is looked up by a lowercase key, and a key missing from the map throws a
 * NullPointerException at the vw access.
 */
package belvabex.example.designerscripts;

public class LS_formrepresupuesto {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		    views.get("panelreportes").vw.setWidth((int)((100d / 100 * width)));
views.get("panelreportes").vw.setHeight((int)((100d / 100 * height)));
views.get("panelsupres").vw.setWidth((int)((100d / 100 * width)));
views.get("panelsupres").vw.setHeight((int)((9d / 100 * height)));
// Centers the panel on the 4% line: with height 1000 its height is 90, so top = 40 - 45 = -5. The
// back label and title use the same line, so all three share one vertical center.
views.get("panelsupres").vw.setTop((int)((4d / 100 * height) - (views.get("panelsupres").vw.getHeight() / 2)));
views.get("lblbackpres").vw.setLeft((int)((5d / 100 * width) - (views.get("lblbackpres").vw.getWidth() / 2)));
views.get("lblbackpres").vw.setTop((int)((4d / 100 * height) - (views.get("lblbackpres").vw.getHeight() / 2)));
views.get("lblrepresupuesto").vw.setLeft((int)((50d / 100 * width) - (views.get("lblrepresupuesto").vw.getWidth() / 2)));
views.get("lblrepresupuesto").vw.setTop((int)((4d / 100 * height) - (views.get("lblrepresupuesto").vw.getHeight() / 2)));
views.get("spncamp").vw.setWidth((int)((50d / 100 * width)));
views.get("spncamp").vw.setLeft((int)((0d / 100 * width)));
views.get("spncamp").vw.setTop((int)((8.5d / 100 * height)));
views.get("btngrafico1").vw.setWidth((int)((50d / 100 * width)));
// Right-aligns the view by setting left to width minus its own width; with width 720 it spans
// 360–720, beside spncamp at 0–360.
views.get("btngrafico1").vw.setLeft((int)((100d / 100 * width) - (views.get("btngrafico1").vw.getWidth())));
views.get("btngrafico1").vw.setTop((int)((8.5d / 100 * height)));
// Makes the image 15 scaled units shorter than btngrafico1, for example 100 - 15*2 = 70 at scale
// 2.
views.get("imgvestad").vw.setHeight((int)((views.get("btngrafico1").vw.getHeight() - (15 * scale))));
views.get("imgvestad").vw.setLeft((int)((51.5d / 100 * width)));
// This reduces to btngrafico1 top + 7.5*scale, which leaves 7.5 scaled units above and below the
// shortened image, so it sits vertically centered on the button.
views.get("imgvestad").vw.setTop((int)((views.get("btngrafico1").vw.getTop()+views.get("btngrafico1").vw.getHeight()) - (views.get("btngrafico1").vw.getHeight() - (7.5d * scale))));
views.get("lblenc1").vw.setWidth((int)((60d / 100 * width)));
views.get("lblenc1").vw.setLeft((int)((0d / 100 * height)));
// Header labels start at spncamp's height plus 8.5% of the height, the same 8.5% used as spncamp's
// top.
views.get("lblenc1").vw.setTop((int)((views.get("spncamp").vw.getHeight()) + ( 8.5d / 100 * height)));
views.get("lblenc3").vw.setWidth((int)((25d / 100 * width)));
// Left = 81% - 25% = 56%, so this header spans 56–81% of the width; lblenc4 below spans 78–100%.
views.get("lblenc3").vw.setLeft((int)((81d / 100 * width) - (views.get("lblenc3").vw.getWidth())));
views.get("lblenc3").vw.setTop((int)((views.get("spncamp").vw.getHeight()) + ( 8.5d / 100 * height)));
views.get("lblenc4").vw.setWidth((int)((22d / 100 * width)));
views.get("lblenc4").vw.setLeft((int)((100d / 100 * width) - (views.get("lblenc4").vw.getWidth())));
views.get("lblenc4").vw.setTop((int)((views.get("spncamp").vw.getHeight()) + ( 8.5d / 100 * height)));
views.get("panel1").vw.setWidth((int)((100d / 100 * width)));
// The panel's height is the full height minus spncamp's height, 7% of the height and the header
// label's height. It reads both views' current heights, so it must run after they are scaled.
views.get("panel1").vw.setHeight((int)((100d / 100 * height) - (views.get("spncamp").vw.getHeight()+ 7d / 100 * height + (views.get("lblenc1").vw.getHeight()))));
views.get("panel1").vw.setLeft((int)((50d / 100 * width) - (views.get("panel1").vw.getWidth() / 2)));
// Bottom-aligns the panel with the parent, so it fills the space beneath the header rows.
views.get("panel1").vw.setTop((int)((100d / 100 * height) - (views.get("panel1").vw.getHeight())));
views.get("lblt").vw.setWidth((int)((28d / 100 * width)));
views.get("lblt").vw.setLeft((int)((0d / 100 * width)));
// The four footer labels are bottom-aligned and laid edge to edge across the width: 0–28%, 28–53%,
// 53–78% (78 - 25) and 78–100% (100 - 22).
views.get("lblt").vw.setTop((int)((100d / 100 * height) - (views.get("lblt").vw.getHeight())));
views.get("lbltotpres").vw.setWidth((int)((25d / 100 * width)));
views.get("lbltotpres").vw.setLeft((int)((28d / 100 * width)));
views.get("lbltotpres").vw.setTop((int)((100d / 100 * height) - (views.get("lbltotpres").vw.getHeight())));
views.get("lbltotped").vw.setWidth((int)((25d / 100 * width)));
views.get("lbltotped").vw.setLeft((int)((78d / 100 * width) - (views.get("lbltotped").vw.getWidth())));
views.get("lbltotped").vw.setTop((int)((100d / 100 * height) - (views.get("lbltotped").vw.getHeight())));
views.get("lbltotporc").vw.setWidth((int)((22d / 100 * width)));
views.get("lbltotporc").vw.setLeft((int)((100d / 100 * width) - (views.get("lbltotporc").vw.getWidth())));
views.get("lbltotporc").vw.setTop((int)((100d / 100 * height) - (views.get("lbltotporc").vw.getHeight())));
;
}
}
