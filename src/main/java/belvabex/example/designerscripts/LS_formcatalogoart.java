/*
 * Lays out a catalogue screen by sizing and placing each named view as a fraction of the given
 * width and height. The order of steps matters. All views are scaled first. Then each view gets
 * its size before its position, because most positions subtract the view's own current width or
 * height to centre it. The six tiles form three rows of two around the horizontal middle. Each
 * tile's image, button and name label read the panel's left and width after the panel has been
 * placed. A strip along the bottom edge holds two buttons and a label between them.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Holds a single static layout routine and no state; everything it touches comes in through the
 * map of views.
 */
public class LS_formcatalogoart {
/**
 * Each viewMap.get needs its key present; a missing name gives a NullPointerException, which
 * leaves the method through its throws clause with the views set so far already changed.
 */
public static void LS_general(BA ba, View view, LayoutValues su, Map jsonMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> viewMap, int width, int height, float scale) throws java.lang.Exception{
// Sets the scale rate and scales every view in viewMap first. The explicit sizes below then
// replace most of those scaled sizes, but lblback and lbltitle keep theirs and are only moved.
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(viewMap);

// Shared by the three bottom-strip views so they line up, e.g. 0.065 × 1280 = 83.2, truncated to
// 83.
int btnHeight = (int)(height * 0.065);

viewMap.get("panelprincipal").vw.setWidth((int) (1 * width));
viewMap.get("panelprincipal").vw.setHeight((int) (1 * height));

viewMap.get("panelsup").vw.setWidth((int) (1 * width));
viewMap.get("panelsup").vw.setHeight((int) (0.080 * height));
// This centres the bar on 4% of height; with getHeight()/2 as integer division, a height of 1280
// gives top 51.2 − 51 = 0.2, which truncates to 0.
viewMap.get("panelsup").vw.setTop((int) (0.040 * height - viewMap.get("panelsup").vw.getHeight() / 2));

viewMap.get("lblback").vw.setLeft((int) (0.05 * width - viewMap.get("lblback").vw.getWidth()/2));
viewMap.get("lblback").vw.setTop((int) (0.04 * height - viewMap.get("lblback").vw.getHeight()/2));

viewMap.get("lbltitle").vw.setLeft((int) (0.5 * width - viewMap.get("lbltitle").vw.getWidth() / 2));
viewMap.get("lbltitle").vw.setTop((int) (0.04 * height - viewMap.get("lbltitle").vw.getHeight() / 2));

viewMap.get("lblcategoria").vw.setWidth((int) (1 * width));
viewMap.get("lblcategoria").vw.setHeight((int) (0.07 * height));
viewMap.get("lblcategoria").vw.setLeft((int) (0.5 * width - viewMap.get("lblcategoria").vw.getWidth() / 2));
viewMap.get("lblcategoria").vw.setTop((int) (0.07 * height));

// Tile width is taken from height, not width, so tiles keep their shape across screen widths. With
// width 720 and height 1280 this is 294, and the left is 352.8 − 294 = 58, putting the right edge
// at 352. If width is under about 0.47 of height, this left goes below zero.
viewMap.get("panelimg1").vw.setWidth((int) (0.23 * height));
viewMap.get("panelimg1").vw.setHeight((int) (0.24 * height));

viewMap.get("panelimg1").vw.setLeft((int) (0.49 * width - viewMap.get("panelimg1").vw.getWidth()));
viewMap.get("panelimg1").vw.setTop((int) (0.17 * height));

// This is 1% of height smaller than its panel each way: 281 by 294 against 294 by 307 at height
// 1280. It starts 0.005 of height lower, giving a small inset.
viewMap.get("imgv1").vw.setWidth((int) (0.22 * height));
viewMap.get("imgv1").vw.setHeight((int)  (0.23 * height));
// Centres on the panel's middle using values set just above: 58 + 147 − 140 = 65. The panel must
// already be placed or this reads its old position.
viewMap.get("imgv1").vw.setLeft((int) (viewMap.get("panelimg1").vw.getLeft() + viewMap.get("panelimg1").vw.getWidth() / 2 - viewMap.get("imgv1").vw.getWidth() / 2));
viewMap.get("imgv1").vw.setTop((int) (0.175 * height));

// The button copies the panel's size and place (58 + 147 − 147 = 58), so it covers the whole tile
// including image and label.
viewMap.get("btnimg1").vw.setWidth((int) (viewMap.get("panelimg1").vw.getWidth()));
viewMap.get("btnimg1").vw.setHeight((int) (viewMap.get("panelimg1").vw.getHeight()));
viewMap.get("btnimg1").vw.setLeft((int) (viewMap.get("panelimg1").vw.getLeft() + viewMap.get("panelimg1").vw.getWidth() / 2 - viewMap.get("btnimg1").vw.getWidth() / 2));
viewMap.get("btnimg1").vw.setTop((int) (0.17 * height));

viewMap.get("lblnom1").vw.setWidth((int) (viewMap.get("panelimg1").vw.getWidth()));
viewMap.get("lblnom1").vw.setHeight((int) (0.07 * height));
viewMap.get("lblnom1").vw.setLeft((int) (viewMap.get("panelimg1").vw.getLeft() + viewMap.get("panelimg1").vw.getWidth() / 2 - viewMap.get("lblnom1").vw.getWidth() / 2));
// Top 0.34 plus height 0.07 ends at 0.41 of height, the same as the panel's 0.17 + 0.24, so the
// label's bottom lies on the tile's bottom edge (435 + 89 = 524 = 217 + 307).
viewMap.get("lblnom1").vw.setTop((int) (0.34 * height));

viewMap.get("panelimg2").vw.setWidth((int) (0.23 * height));
viewMap.get("panelimg2").vw.setHeight((int) (0.24 * height));
// Starts at 51% of width where the left tile ends at 49%, leaving a 2% gap (367 − 352 = 15 at
// width 720).
viewMap.get("panelimg2").vw.setLeft((int) (0.51 * width));
viewMap.get("panelimg2").vw.setTop((int) (0.17 * height));

viewMap.get("imgv2").vw.setWidth((int) (0.22 * height));
viewMap.get("imgv2").vw.setHeight((int) (0.23 * height));
viewMap.get("imgv2").vw.setLeft((int) (viewMap.get("panelimg2").vw.getLeft() + viewMap.get("panelimg2").vw.getWidth() / 2 - viewMap.get("imgv2").vw.getWidth() / 2));
viewMap.get("imgv2").vw.setTop((int) (0.175 * height));

viewMap.get("btnimg2").vw.setWidth((int) (viewMap.get("panelimg2").vw.getWidth()));
viewMap.get("btnimg2").vw.setHeight((int) (viewMap.get("panelimg2").vw.getHeight()));
viewMap.get("btnimg2").vw.setLeft((int) (viewMap.get("panelimg2").vw.getLeft() + viewMap.get("panelimg2").vw.getWidth() / 2 - viewMap.get("btnimg2").vw.getWidth() / 2));
viewMap.get("btnimg2").vw.setTop((int) (0.17 * height));

viewMap.get("lblnom2").vw.setWidth((int) (viewMap.get("panelimg2").vw.getWidth()));
viewMap.get("lblnom2").vw.setHeight((int) (0.07 * height));
viewMap.get("lblnom2").vw.setLeft((int) (viewMap.get("panelimg2").vw.getLeft() + viewMap.get("panelimg2").vw.getWidth() / 2 - viewMap.get("lblnom2").vw.getWidth() / 2));
viewMap.get("lblnom2").vw.setTop((int) (0.34 * height));


viewMap.get("panelimg3").vw.setWidth((int) (0.23 * height));
viewMap.get("panelimg3").vw.setHeight((int) (0.24 * height));
viewMap.get("panelimg3").vw.setLeft((int) (0.49 * width - viewMap.get("panelimg3").vw.getWidth()));
// The second row is centred on 54% of height rather than top-aligned: 691.2 − 153 = 538 at height
// 1280.
viewMap.get("panelimg3").vw.setTop((int) (0.54 * height - viewMap.get("panelimg3").vw.getHeight() / 2));

viewMap.get("imgv3").vw.setWidth((int) (0.22 * height));
viewMap.get("imgv3").vw.setHeight((int) (0.23 * height));
viewMap.get("imgv3").vw.setLeft((int)(viewMap.get("panelimg3").vw.getLeft() + viewMap.get("panelimg3").vw.getWidth() / 2 - viewMap.get("imgv3").vw.getWidth() / 2));
viewMap.get("imgv3").vw.setTop((int) (0.54 * height - viewMap.get("imgv3").vw.getHeight() / 2));

viewMap.get("btnimg3").vw.setWidth((int) (viewMap.get("panelimg3").vw.getWidth()));
viewMap.get("btnimg3").vw.setHeight((int) (viewMap.get("panelimg3").vw.getHeight()));
viewMap.get("btnimg3").vw.setLeft((int) (viewMap.get("panelimg3").vw.getLeft() + viewMap.get("panelimg3").vw.getWidth() / 2 - viewMap.get("btnimg3").vw.getWidth() / 2));
viewMap.get("btnimg3").vw.setTop((int) (0.54 * height - viewMap.get("btnimg3").vw.getHeight() / 2));

viewMap.get("lblnom3").vw.setWidth((int) (viewMap.get("panelimg3").vw.getWidth()));
viewMap.get("lblnom3").vw.setHeight((int) (0.07 * height));
viewMap.get("lblnom3").vw.setLeft((int) (viewMap.get("panelimg3").vw.getLeft() + viewMap.get("panelimg3").vw.getWidth() / 2 - viewMap.get("lblnom3").vw.getWidth() / 2));
viewMap.get("lblnom3").vw.setTop((int) (0.63 * height - viewMap.get("lblnom3").vw.getHeight() / 2));

viewMap.get("panelimg4").vw.setWidth((int) (0.23 * height));
viewMap.get("panelimg4").vw.setHeight((int) (0.24 * height));
viewMap.get("panelimg4").vw.setLeft((int) (0.51 * width));
viewMap.get("panelimg4").vw.setTop((int) (0.54 * height - viewMap.get("panelimg4").vw.getHeight() / 2));

viewMap.get("imgv4").vw.setWidth((int) (0.22 * height));
viewMap.get("imgv4").vw.setHeight((int) (0.23 * height));
viewMap.get("imgv4").vw.setLeft((int) (viewMap.get("panelimg4").vw.getLeft() + viewMap.get("panelimg4").vw.getWidth() / 2 - viewMap.get("imgv4").vw.getWidth() / 2));
viewMap.get("imgv4").vw.setTop((int) (0.54 * height - viewMap.get("imgv4").vw.getHeight() / 2));

viewMap.get("btnimg4").vw.setWidth((int) (viewMap.get("panelimg4").vw.getWidth()));
viewMap.get("btnimg4").vw.setHeight((int) (viewMap.get("panelimg4").vw.getHeight()));
viewMap.get("btnimg4").vw.setLeft((int) (viewMap.get("panelimg4").vw.getLeft() + viewMap.get("panelimg4").vw.getWidth() / 2 - viewMap.get("btnimg4").vw.getWidth() / 2));
viewMap.get("btnimg4").vw.setTop((int) (0.54 * height - viewMap.get("btnimg4").vw.getHeight() / 2));

viewMap.get("lblnom4").vw.setWidth((int) (viewMap.get("panelimg4").vw.getWidth()));
viewMap.get("lblnom4").vw.setHeight((int) (0.07 * height));
viewMap.get("lblnom4").vw.setLeft((int) (viewMap.get("panelimg4").vw.getLeft() + viewMap.get("panelimg4").vw.getWidth() / 2 - viewMap.get("lblnom4").vw.getWidth() / 2));
viewMap.get("lblnom4").vw.setTop((int) (0.63 * height - viewMap.get("lblnom4").vw.getHeight() / 2));


viewMap.get("panelimg5").vw.setWidth((int) (0.23 * height));
viewMap.get("panelimg5").vw.setHeight((int) (0.24 * height));
viewMap.get("panelimg5").vw.setLeft((int) (0.49 * width - viewMap.get("panelimg5").vw.getWidth()));
// The third row is bottom-aligned at 91.5% of height, so its panels span 864 to 1171 at height
// 1280. That leaves 26 pixels above the bottom strip at 1197.
viewMap.get("panelimg5").vw.setTop((int) (0.915 * height - viewMap.get("panelimg5").vw.getHeight()));

viewMap.get("imgv5").vw.setWidth((int) (0.22 * height));
viewMap.get("imgv5").vw.setHeight((int)  (0.23 * height));
viewMap.get("imgv5").vw.setLeft((int) (viewMap.get("panelimg5").vw.getLeft() + viewMap.get("panelimg5").vw.getWidth() / 2 - viewMap.get("imgv5").vw.getWidth() / 2));
// The image uses 0.91 instead of 0.915, so its bottom sits 0.005 of height above the panel's,
// matching the inset in the top row.
viewMap.get("imgv5").vw.setTop((int) (0.91 * height - viewMap.get("imgv5").vw.getHeight()));

viewMap.get("btnimg5").vw.setWidth((int) (viewMap.get("panelimg5").vw.getWidth()));
viewMap.get("btnimg5").vw.setHeight((int) (viewMap.get("panelimg5").vw.getHeight()));
viewMap.get("btnimg5").vw.setLeft((int) (viewMap.get("panelimg5").vw.getLeft() + viewMap.get("panelimg5").vw.getWidth() / 2 - viewMap.get("btnimg5").vw.getWidth() / 2));
viewMap.get("btnimg5").vw.setTop((int) (0.915 * height - viewMap.get("btnimg5").vw.getHeight()));

viewMap.get("lblnom5").vw.setWidth((int) (viewMap.get("panelimg5").vw.getWidth()));
viewMap.get("lblnom5").vw.setHeight((int) (0.07 * height));
viewMap.get("lblnom5").vw.setLeft((int) (viewMap.get("panelimg5").vw.getLeft() + viewMap.get("panelimg5").vw.getWidth() / 2 - viewMap.get("lblnom5").vw.getWidth() / 2));
// Bottom-aligned with its panel at 0.915 of height, unlike the first two rows, whose labels are
// placed by top or centre.
viewMap.get("lblnom5").vw.setTop((int) (0.915 * height - viewMap.get("lblnom5").vw.getHeight()));

viewMap.get("panelimg6").vw.setWidth((int) (0.23 * height));
viewMap.get("panelimg6").vw.setHeight((int) (0.24 * height));
viewMap.get("panelimg6").vw.setLeft((int) (0.51 * width));
viewMap.get("panelimg6").vw.setTop((int) (0.915 * height - viewMap.get("panelimg6").vw.getHeight()));

viewMap.get("imgv6").vw.setWidth((int) (0.22 * height));
viewMap.get("imgv6").vw.setHeight((int)  (0.23 * height));
viewMap.get("imgv6").vw.setLeft((int) (viewMap.get("panelimg6").vw.getLeft() + viewMap.get("panelimg6").vw.getWidth() / 2 - viewMap.get("imgv6").vw.getWidth() / 2));
viewMap.get("imgv6").vw.setTop((int) (0.91 * height - viewMap.get("imgv6").vw.getHeight()));

viewMap.get("btnimg6").vw.setWidth((int) (viewMap.get("panelimg6").vw.getWidth()));
viewMap.get("btnimg6").vw.setHeight((int) (viewMap.get("panelimg6").vw.getHeight()));
viewMap.get("btnimg6").vw.setLeft((int) (viewMap.get("panelimg6").vw.getLeft() + viewMap.get("panelimg6").vw.getWidth() / 2 - viewMap.get("btnimg6").vw.getWidth() / 2));
viewMap.get("btnimg6").vw.setTop((int) (0.915 * height - viewMap.get("btnimg6").vw.getHeight()));

viewMap.get("lblnom6").vw.setWidth((int) (viewMap.get("panelimg6").vw.getWidth()));
viewMap.get("lblnom6").vw.setHeight((int) (0.07 * height));
viewMap.get("lblnom6").vw.setLeft((int) (viewMap.get("panelimg6").vw.getLeft() + viewMap.get("panelimg6").vw.getWidth() / 2 - viewMap.get("lblnom6").vw.getWidth() / 2));
viewMap.get("lblnom6").vw.setTop((int) (0.915 * height - viewMap.get("lblnom6").vw.getHeight()));


viewMap.get("btnprev").vw.setWidth((int) (0.15 * width));
viewMap.get("btnprev").vw.setHeight(btnHeight);
// Height is set before this line because the top subtracts it, pinning the button to the bottom
// edge (1280 − 83 = 1197).
viewMap.get("btnprev").vw.setTop((int) (1 * height - viewMap.get("btnprev").vw.getHeight()));
viewMap.get("btnprev").vw.setLeft((int) (0 * width));

viewMap.get("btnnext").vw.setWidth((int) (0.15 * width));
viewMap.get("btnnext").vw.setHeight(btnHeight);
viewMap.get("btnnext").vw.setTop((int) (1 * height - viewMap.get("btnnext").vw.getHeight()));
// The right edge meets the screen edge: 720 − 108 = 612 with width 720.
viewMap.get("btnnext").vw.setLeft((int) (1 * width - viewMap.get("btnnext").vw.getWidth()));

// At 70% of width and centered, this spans 15% to 85%, between btnprev and btnnext.
viewMap.get("lblsubgrupo").vw.setWidth((int) (0.7 * width));
viewMap.get("lblsubgrupo").vw.setHeight(btnHeight);
viewMap.get("lblsubgrupo").vw.setLeft((int) (0.5 * width - viewMap.get("lblsubgrupo").vw.getWidth() / 2));
// Shares btnHeight and the bottom pinning with both buttons, so all three views in the strip share
// the same top and bottom.
viewMap.get("lblsubgrupo").vw.setTop((int) (1 * height - viewMap.get("lblsubgrupo").vw.getHeight()));


}
}
