/*
 * Sizes and places the views of a screen that holds a header bar, a category strip, a two-column,
 * three-row grid of image tiles and a bottom bar with two buttons and a label, all as fractions of
 * the given width and height. Each tile is built from four views: a panel, an image centred inside
 * it, a button the size of the panel laid over it, and a name label along its lower edge. Order
 * matters throughout: a view's width and height are set before its left and top, because the
 * centring formulas read getWidth() and getHeight(). Each tile's panel is also placed before the
 * views that are centred on its left and width.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_formcatalogopromos {

    /**
     * Every name looked up here must exist in views. A missing key makes views.get return null,
     * and the following .vw throws a NullPointerException. All coordinates come from width and
     * height, so the same code fits any screen size.
     */
    public static void LS_general(BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues lv,
                                  Map customProperties, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                                  int width, int height, float scale) throws Exception{
// All views are scaled first. Views given an explicit size afterwards lose the scaled size, while
// lblback and lbltitle keep it and are centred with it.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// The main panel fills the whole area that is passed in.
views.get("panelprincipal").vw.setWidth((int) (1d*width));
views.get("panelprincipal").vw.setHeight((int) (1d*height));
// panel superior
views.get("panelsup").vw.setWidth((int) (1d*width));
views.get("panelsup").vw.setHeight((int) (0.08d*height));
// The header is centred on 0.04*height, so with height 0.08*height it spans 0 to 0.08*height.
// getHeight()/2 is integer division: for height 1920 the header is 153 high and its top is
// (int)(76.8-76) = 0.
views.get("panelsup").vw.setTop((int) (0.04d*height-(views.get("panelsup").vw.getHeight()/2)));
// regresar
views.get("lblback").vw.setLeft((int) (0.05d*width-(views.get("lblback").vw.getWidth()/2)));
// lblback is centred on the point 5% across and 4% down, inside the header. lbltitle is centred on
// the same row at mid-width.
views.get("lblback").vw.setTop((int) (0.04d*height-(views.get("lblback").vw.getHeight()/2)));
// titulo
views.get("lbltitle").vw.setLeft((int) (0.5d*width-(views.get("lbltitle").vw.getWidth()/2)));
views.get("lbltitle").vw.setTop((int) (0.04d*height-(views.get("lbltitle").vw.getHeight()/2)));
// categoria
views.get("lblcategoria").vw.setWidth((int) (1d*width));
views.get("lblcategoria").vw.setHeight((int) (0.07d*height));
views.get("lblcategoria").vw.setLeft((int) (0.5d*width-(views.get("lblcategoria").vw.getWidth()/2)));
// The strip is full width, so the centring gives a left of 0, and it spans 0.07*height to
// 0.14*height.
views.get("lblcategoria").vw.setTop((int) (0.07d*height));
// imagen 1
views.get("panelimg1").vw.setWidth((int) (0.23d*height));
// The tile size is derived from height only, for both width and height. With height 1920 the panel
// is 441 wide and 460 high.
views.get("panelimg1").vw.setHeight((int) (0.24d*height));
// The left column ends at 0.49*width and the right column starts at 0.51*width, which leaves a gap
// of 2% of the width around the midline. The left edge stays at 0 or more only while 0.23*height
// is no more than 0.49*width. For example, with width 1080 the left is (int)(529.2-441) = 88.
views.get("panelimg1").vw.setLeft((int) (0.49d*width-views.get("panelimg1").vw.getWidth()));
views.get("panelimg1").vw.setTop((int) (0.17d*height));
views.get("imgv1").vw.setWidth((int) (0.22d*height));
views.get("imgv1").vw.setHeight((int) (0.23d*height));
// The image is centred horizontally on its panel: 88 + 441/2 - 422/2 = 88 + 220 - 211 = 97.
views.get("imgv1").vw.setLeft((int) (views.get("panelimg1").vw.getLeft()+views.get("panelimg1").vw.getWidth()/2-views.get("imgv1").vw.getWidth()/2));
// The top 0.175*height sits just below the panel top of 0.17*height, so the 0.23*height image
// stays inside the 0.24*height panel.
views.get("imgv1").vw.setTop((int) (0.175d*height));
// The button has the panel's exact size and is centred on it, so it covers the whole tile and its
// left equals the panel's left.
views.get("btnimg1").vw.setWidth((int) (views.get("panelimg1").vw.getWidth()));
views.get("btnimg1").vw.setHeight((int) (views.get("panelimg1").vw.getHeight()));
views.get("btnimg1").vw.setLeft((int) (views.get("panelimg1").vw.getLeft()+views.get("panelimg1").vw.getWidth()/2-views.get("btnimg1").vw.getWidth()/2));
views.get("btnimg1").vw.setTop((int) (0.17d*height));
views.get("lblnom1").vw.setWidth((int) (views.get("panelimg1").vw.getWidth()));
views.get("lblnom1").vw.setHeight((int) (0.07d*height));
views.get("lblnom1").vw.setLeft((int) (views.get("panelimg1").vw.getLeft()+views.get("panelimg1").vw.getWidth()/2-views.get("lblnom1").vw.getWidth()/2));
// The label bottom is 0.34+0.07 = 0.41 of the height, which equals the panel bottom of 0.17+0.24.
// So the name sits on the lower edge of the tile.
views.get("lblnom1").vw.setTop((int) (0.34d*height));

// imagen 2
views.get("panelimg2").vw.setWidth((int) (0.23d*height));
views.get("panelimg2").vw.setHeight((int) (0.24d*height));
// The right column uses a fixed left instead of a right-edge formula, so it mirrors the left
// column about the 0.49/0.51 gap.
views.get("panelimg2").vw.setLeft((int) (0.51d*width));
views.get("panelimg2").vw.setTop((int) (0.17d*height));
views.get("imgv2").vw.setWidth((int) (0.22d*height));
views.get("imgv2").vw.setHeight((int) (0.23d*height));
views.get("imgv2").vw.setLeft((int) (views.get("panelimg2").vw.getLeft()+views.get("panelimg2").vw.getWidth()/2-views.get("imgv2").vw.getWidth()/2));
views.get("imgv2").vw.setTop((int) (0.175d*height));
views.get("btnimg2").vw.setWidth((int) (views.get("panelimg2").vw.getWidth()));
views.get("btnimg2").vw.setHeight((int) (views.get("panelimg2").vw.getHeight()));
views.get("btnimg2").vw.setLeft((int) (views.get("panelimg2").vw.getLeft()+views.get("panelimg2").vw.getWidth()/2-views.get("btnimg2").vw.getWidth()/2));
views.get("btnimg2").vw.setTop((int) (0.17d*height));
views.get("lblnom2").vw.setWidth((int) (views.get("panelimg2").vw.getWidth()));
views.get("lblnom2").vw.setHeight((int) (0.07d*height));
views.get("lblnom2").vw.setLeft((int) (views.get("panelimg2").vw.getLeft()+views.get("panelimg2").vw.getWidth()/2-views.get("lblnom2").vw.getWidth()/2));
views.get("lblnom2").vw.setTop((int) (0.34d*height));

// imagen 3
views.get("panelimg3").vw.setWidth((int) (0.23d*height));
views.get("panelimg3").vw.setHeight((int) (0.24d*height));
views.get("panelimg3").vw.setLeft((int) (0.49d*width-views.get("panelimg3").vw.getWidth()));
// The second row is centred vertically on 0.54*height, so the panel spans about 0.42*height to
// 0.66*height. Its image and button use the same centre.
views.get("panelimg3").vw.setTop((int) (0.54d*height-(views.get("panelimg3").vw.getHeight()/2)));
views.get("imgv3").vw.setWidth((int) (0.22d*height));
views.get("imgv3").vw.setHeight((int) (0.23d*height));
views.get("imgv3").vw.setLeft((int) (views.get("panelimg3").vw.getLeft()+views.get("panelimg3").vw.getWidth()/2-views.get("imgv3").vw.getWidth()/2));
views.get("imgv3").vw.setTop((int) (0.54d*height-(views.get("imgv3").vw.getHeight()/2)));
views.get("btnimg3").vw.setWidth((int) (views.get("panelimg3").vw.getWidth()));
views.get("btnimg3").vw.setHeight((int) (views.get("panelimg3").vw.getHeight()));
views.get("btnimg3").vw.setLeft((int) (views.get("panelimg3").vw.getLeft()+views.get("panelimg3").vw.getWidth()/2-views.get("btnimg3").vw.getWidth()/2));
views.get("btnimg3").vw.setTop((int) (0.54d*height-(views.get("btnimg3").vw.getHeight()/2)));
views.get("lblnom3").vw.setWidth((int) (views.get("panelimg3").vw.getWidth()));
views.get("lblnom3").vw.setHeight((int) (0.07d*height));
views.get("lblnom3").vw.setLeft((int) (views.get("panelimg3").vw.getLeft()+views.get("panelimg3").vw.getWidth()/2-views.get("lblnom3").vw.getWidth()/2));
// The label is centred on 0.63*height, so it spans about 0.595*height to 0.665*height and reaches
// roughly the panel bottom of 0.66*height.
views.get("lblnom3").vw.setTop((int) (0.63d*height-(views.get("lblnom3").vw.getHeight()/2)));
// imagen 4
views.get("panelimg4").vw.setWidth((int) (0.23d*height));
views.get("panelimg4").vw.setHeight((int) (0.24d*height));
views.get("panelimg4").vw.setLeft((int) (0.51d*width));
views.get("panelimg4").vw.setTop((int) (0.54d*height-(views.get("panelimg4").vw.getHeight()/2)));
views.get("imgv4").vw.setWidth((int) (0.22d*height));
views.get("imgv4").vw.setHeight((int) (0.23d*height));
views.get("imgv4").vw.setLeft((int) (views.get("panelimg4").vw.getLeft()+views.get("panelimg4").vw.getWidth()/2-views.get("imgv4").vw.getWidth()/2));
views.get("imgv4").vw.setTop((int) (0.54d*height-(views.get("imgv4").vw.getHeight()/2)));
views.get("btnimg4").vw.setWidth((int) (views.get("panelimg4").vw.getWidth()));
views.get("btnimg4").vw.setHeight((int) (views.get("panelimg4").vw.getHeight()));
views.get("btnimg4").vw.setLeft((int) (views.get("panelimg4").vw.getLeft()+views.get("panelimg4").vw.getWidth()/2-views.get("btnimg4").vw.getWidth()/2));
views.get("btnimg4").vw.setTop((int) (0.54d*height-(views.get("btnimg4").vw.getHeight()/2)));
views.get("lblnom4").vw.setWidth((int) (views.get("panelimg4").vw.getWidth()));
views.get("lblnom4").vw.setHeight((int) (0.07d*height));
views.get("lblnom4").vw.setLeft((int) (views.get("panelimg4").vw.getLeft()+views.get("panelimg4").vw.getWidth()/2-views.get("lblnom4").vw.getWidth()/2));
views.get("lblnom4").vw.setTop((int) (0.63d*height-(views.get("lblnom4").vw.getHeight()/2)));

// imagen 5
views.get("panelimg5").vw.setWidth((int) (0.23d*height));
views.get("panelimg5").vw.setHeight((int) (0.24d*height));
views.get("panelimg5").vw.setLeft((int) (0.49d*width-views.get("panelimg5").vw.getWidth()));
// The third row is anchored by its bottom edge at 0.915*height. With height 1920 that gives a top
// of (int)(1756.8-460) = 1296.
views.get("panelimg5").vw.setTop((int) (0.915d*height-views.get("panelimg5").vw.getHeight()));
views.get("imgv5").vw.setWidth((int) (0.22d*height));
views.get("imgv5").vw.setHeight((int) (0.23d*height));
views.get("imgv5").vw.setLeft((int) (views.get("panelimg5").vw.getLeft()+views.get("panelimg5").vw.getWidth()/2-views.get("imgv5").vw.getWidth()/2));
// The image bottom is at 0.91*height, a little above the panel bottom, which keeps it inside the
// panel.
views.get("imgv5").vw.setTop((int) (0.91d*height-views.get("imgv5").vw.getHeight()));
views.get("btnimg5").vw.setWidth((int) (views.get("panelimg5").vw.getWidth()));
views.get("btnimg5").vw.setHeight((int) (views.get("panelimg5").vw.getHeight()));
views.get("btnimg5").vw.setLeft((int) (views.get("panelimg5").vw.getLeft()+views.get("panelimg5").vw.getWidth()/2-views.get("btnimg5").vw.getWidth()/2));
views.get("btnimg5").vw.setTop((int) (0.915d*height-views.get("btnimg5").vw.getHeight()));
views.get("lblnom5").vw.setWidth((int) (views.get("panelimg5").vw.getWidth()));
views.get("lblnom5").vw.setHeight((int) (0.07d*height));
views.get("lblnom5").vw.setLeft((int) (views.get("panelimg5").vw.getLeft()+views.get("panelimg5").vw.getWidth()/2-views.get("lblnom5").vw.getWidth()/2));
views.get("lblnom5").vw.setTop((int) (0.915d*height-views.get("lblnom5").vw.getHeight()));

// imagen 6
views.get("panelimg6").vw.setWidth((int) (0.23d*height));
views.get("panelimg6").vw.setHeight((int) (0.24d*height));
views.get("panelimg6").vw.setLeft((int) (0.51d*width));
views.get("panelimg6").vw.setTop((int) (0.915d*height-views.get("panelimg6").vw.getHeight()));
views.get("imgv6").vw.setWidth((int) (0.22d*height));
views.get("imgv6").vw.setHeight((int) (0.23d*height));
views.get("imgv6").vw.setLeft((int) (views.get("panelimg6").vw.getLeft()+views.get("panelimg6").vw.getWidth()/2-views.get("imgv6").vw.getWidth()/2));
views.get("imgv6").vw.setTop((int) (0.91d*height-views.get("imgv6").vw.getHeight()));
views.get("btnimg6").vw.setWidth((int) (views.get("panelimg6").vw.getWidth()));
views.get("btnimg6").vw.setHeight((int) (views.get("panelimg6").vw.getHeight()));
views.get("btnimg6").vw.setLeft((int) (views.get("panelimg6").vw.getLeft()+views.get("panelimg6").vw.getWidth()/2-views.get("btnimg6").vw.getWidth()/2));
views.get("btnimg6").vw.setTop((int) (0.915d*height-views.get("btnimg6").vw.getHeight()));
views.get("lblnom6").vw.setWidth((int) (views.get("panelimg6").vw.getWidth()));
views.get("lblnom6").vw.setHeight((int) (0.07d*height));
views.get("lblnom6").vw.setLeft((int) (views.get("panelimg6").vw.getLeft()+views.get("panelimg6").vw.getWidth()/2-views.get("lblnom6").vw.getWidth()/2));
views.get("lblnom6").vw.setTop((int) (0.915d*height-views.get("lblnom6").vw.getHeight()));

// anterior
views.get("btnprev").vw.setWidth((int) (0.15d*width));
views.get("btnprev").vw.setHeight((int) (0.065d*height));
// The bottom bar is 0.065*height high and sits flush with the bottom, so it starts at
// 0.935*height, which is 0.02*height below the last row of tiles.
views.get("btnprev").vw.setTop((int) (height-views.get("btnprev").vw.getHeight()));
// The expression always evaluates to 0, so the button sits flush with the left edge.
views.get("btnprev").vw.setLeft((int) ((0d*width/(double)100)));

// siguiente
views.get("btnnext").vw.setWidth((int) (0.15d*width));
views.get("btnnext").vw.setHeight((int) (0.065d*height));
views.get("btnnext").vw.setTop((int) (height-views.get("btnnext").vw.getHeight()));
// The button is right-aligned, so its right edge equals width. Together with btnprev, it leaves
// the middle 70% of the width for lblsubgrupo.
views.get("btnnext").vw.setLeft((int) (width-views.get("btnnext").vw.getWidth()));

// subgrupo
views.get("lblsubgrupo").vw.setWidth((int) (0.7d*width));
views.get("lblsubgrupo").vw.setHeight((int) (0.065d*height));
// Centred at 70% of the width, the label spans 15% to 85% of the width, between the buttons.
views.get("lblsubgrupo").vw.setLeft((int) ((0.5d*width-views.get("lblsubgrupo").vw.getWidth()/2)));
views.get("lblsubgrupo").vw.setTop((int) (height-views.get("lblsubgrupo").vw.getHeight()));
}
}
