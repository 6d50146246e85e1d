/*
 * Lays out a catalog screen in code. It contains a full-size panel, a top bar with a back label
 * and a title, two half-width buttons along the bottom, and a three-by-three grid of cells, each
 * an image view with an overlay button and a name label. All views are scaled first. Each one is
 * then sized and placed from the available width WW, height HH and scale factor s. Many views copy
 * the size or position of views set earlier, with the middle cell of the top row (imgv2, btnimg2,
 * lblnom2) as the main reference, so the statement order matters. Every key must be present in
 * views, or get returns null and the .vw access throws a NullPointerException.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_formcatalogocatart {

/**
 * WW and HH are used as the full width and height of the layout. Sizes derived from s are added or
 * subtracted as fixed gaps, unlike the WW and HH fractions.
 */
public static void LS_general (BA ba, View v, LayoutValues LV, Map itemSet, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
    int WW, int HH, float s)
    throws Exception {  LayoutBuilder.setScaleRate(.3);
  // The explicit setWidth and setHeight calls below replace what scaling produced for those
  // dimensions. Dimensions never set here, such as the heights of lblback, lbltitle, the two
  // bottom buttons and the labels, keep their scaled values.
  LayoutBuilder.scaleAll(views);
views.get("panelcatalogocatart").vw.setWidth((int)((WW)*1d));
views.get("panelcatalogocatart").vw.setHeight((int)((HH)*1d));

views.get("panelsup").vw.setWidth((int)((WW)*1d));
views.get("panelsup").vw.setHeight((int)((HH)*0.1d));
// The bar is centred on 4% of HH. With HH = 800, the height is 80 and the top is 32 − 40 = −8.
views.get("panelsup").vw.setTop((int)(((HH)*0.04d)-(views.get("panelsup").vw.getHeight()/2)));
// The label is centred horizontally at 5% of WW, using whatever width it already has.
views.get("lblback").vw.setLeft((int)(((WW)*0.05d)-(views.get("lblback").vw.getWidth()/2)));
views.get("lblback").vw.setTop((int)(((HH)*0.04d)-(views.get("lblback").vw.getHeight()/2)));
views.get("lbltitle").vw.setLeft((int)(((WW)*0.54d)-(views.get("lbltitle").vw.getWidth()/2)));
views.get("lbltitle").vw.setTop((int)(((HH)*0.04d)-(views.get("lbltitle").vw.getHeight()/2)));
views.get("btnprev").vw.setWidth((int)((WW)*0.45d));
// This bottom-aligns the button: its top is HH minus its own height.
views.get("btnprev").vw.setTop((int)(((HH)*1d)-views.get("btnprev").vw.getHeight()));
// The left edge sits at 5% of WW, and with a width of 45% the right edge lands at 50%. With WW =
// 400 this button spans 20 to 200, and btnnext below spans 200 to 380.
views.get("btnprev").vw.setLeft((int)(((WW)*0.05d)-0));
views.get("btnnext").vw.setWidth((int)((WW)*0.45d));
views.get("btnnext").vw.setTop((int)(((HH)*1d)-views.get("btnnext").vw.getHeight()));
views.get("btnnext").vw.setLeft((int)(((WW)*0.95d)-(views.get("btnnext").vw.getWidth())));

// The width comes from HH, not WW, so every cell keeps a 17:23 shape whatever the screen width.
// With HH = 800 the image is 136 by 184.
views.get("imgv2").vw.setWidth((int)((HH)*0.17d));
views.get("imgv2").vw.setHeight((int)((HH)*0.23d));
views.get("imgv2").vw.setLeft((int)(((WW)*0.5d)-(views.get("imgv2").vw.getWidth()/2)));
// The top row starts at 14.5% of HH (116 when HH = 800). The other two columns copy this top.
views.get("imgv2").vw.setTop((int)(((HH)*0.145d)-0));
// The button is 5s larger than the image in each dimension, overhanging it by 2.5s per side.
views.get("btnimg2").vw.setWidth((int)(views.get("imgv2").vw.getWidth()+(5d*s)));
views.get("btnimg2").vw.setHeight((int)(views.get("imgv2").vw.getHeight()+(5d*s)));
views.get("btnimg2").vw.setLeft((int)(((WW)*0.5d)-(views.get("btnimg2").vw.getWidth()/2)));
views.get("btnimg2").vw.setTop((int)(((HH)*0.145d)-0-(2.5d*s)));
// The label is 2s narrower than the image. Its bottom edge is set 1s above the image's bottom
// edge.
views.get("lblnom2").vw.setWidth((int)(views.get("imgv2").vw.getWidth()-(2d*s)));
views.get("lblnom2").vw.setLeft((int)(((WW)*0.5d)-(views.get("lblnom2").vw.getWidth()/2)));
views.get("lblnom2").vw.setTop((int)((views.get("imgv2").vw.getTop()+views.get("imgv2").vw.getHeight())-(1d*s)-views.get("lblnom2").vw.getHeight()));

views.get("imgv1").vw.setWidth((int)(views.get("imgv2").vw.getWidth()));
views.get("imgv1").vw.setHeight((int)(views.get("imgv2").vw.getHeight()));
// The left column sits a 5.5s gap to the left of imgv2. The other rows reuse imgv2 for their left
// columns, so the columns line up.
views.get("imgv1").vw.setLeft((int)((views.get("imgv2").vw.getLeft())-(5.5d*s)-views.get("imgv1").vw.getWidth()));
views.get("imgv1").vw.setTop((int)(views.get("imgv2").vw.getTop()));
views.get("btnimg1").vw.setWidth((int)(views.get("btnimg2").vw.getWidth()));
views.get("btnimg1").vw.setHeight((int)(views.get("btnimg2").vw.getHeight()));
// Working through the numbers, btnimg1's left edge is imgv2.left − width − 8s. That is 2.5s left
// of imgv1, the same overhang btnimg2 has around imgv2.
views.get("btnimg1").vw.setLeft((int)((views.get("btnimg2").vw.getLeft())-(0.5d*s)-views.get("btnimg1").vw.getWidth()));
views.get("btnimg1").vw.setTop((int)(views.get("btnimg2").vw.getTop()));
views.get("lblnom1").vw.setWidth((int)(views.get("lblnom2").vw.getWidth()));
// The inset of 1s, together with the width being 2s smaller, keeps the label inside imgv1 with 1s
// on each side.
views.get("lblnom1").vw.setLeft((int)((views.get("imgv1").vw.getLeft())+1d*(s)));
// This bottom-aligns the label with lblnom2 rather than recomputing it from imgv1.
views.get("lblnom1").vw.setTop((int)((views.get("lblnom2").vw.getTop()+views.get("lblnom2").vw.getHeight())-views.get("lblnom1").vw.getHeight()));

views.get("imgv3").vw.setWidth((int)(views.get("imgv2").vw.getWidth()));
views.get("imgv3").vw.setHeight((int)(views.get("imgv2").vw.getHeight()));
// The right column starts a 5s gap past imgv2's right edge.
views.get("imgv3").vw.setLeft((int)((views.get("imgv2").vw.getLeft()+views.get("imgv2").vw.getWidth())+(5d*s)));
views.get("imgv3").vw.setTop((int)(views.get("imgv2").vw.getTop()));
views.get("btnimg3").vw.setWidth((int)(views.get("btnimg2").vw.getWidth()));
views.get("btnimg3").vw.setHeight((int)(views.get("btnimg2").vw.getHeight()));
views.get("btnimg3").vw.setLeft((int)((views.get("btnimg2").vw.getLeft()+views.get("btnimg2").vw.getWidth())+(0.5d*s)));
views.get("btnimg3").vw.setTop((int)(views.get("btnimg2").vw.getTop()));
views.get("lblnom3").vw.setWidth((int)(views.get("lblnom2").vw.getWidth()));
views.get("lblnom3").vw.setLeft((int)((views.get("imgv3").vw.getLeft())+1d*(s)));
views.get("lblnom3").vw.setTop((int)((views.get("lblnom2").vw.getTop()+views.get("lblnom2").vw.getHeight())-views.get("lblnom3").vw.getHeight()));

views.get("imgv5").vw.setWidth((int)(views.get("imgv2").vw.getWidth()));
views.get("imgv5").vw.setHeight((int)(views.get("imgv2").vw.getHeight()));
views.get("imgv5").vw.setLeft((int)(((WW)*0.5d)-(views.get("imgv5").vw.getWidth()/2)));
// The middle row is centred on 51% of HH. With HH = 800 and an image height of 184, the top is 408
// − 92 = 316.
views.get("imgv5").vw.setTop((int)(((HH)*0.51d)-(views.get("imgv5").vw.getHeight()/2)));
views.get("btnimg5").vw.setWidth((int)(views.get("btnimg2").vw.getWidth()));
views.get("btnimg5").vw.setHeight((int)(views.get("btnimg2").vw.getHeight()));
views.get("btnimg5").vw.setLeft((int)(((WW)*0.5d)-(views.get("btnimg5").vw.getWidth()/2)));
// The button is centred on the same point as imgv5, so it surrounds the image evenly without the
// 2.5s offset used in the top row.
views.get("btnimg5").vw.setTop((int)(((HH)*0.51d)-(views.get("btnimg5").vw.getHeight()/2)));
views.get("lblnom5").vw.setWidth((int)(views.get("lblnom2").vw.getWidth()));
// lblnom2's left edge can be copied because imgv5 is centred at WW/2 with the same width as imgv2.
views.get("lblnom5").vw.setLeft((int)((views.get("lblnom2").vw.getLeft())));
views.get("lblnom5").vw.setTop((int)(((views.get("imgv5").vw.getTop()+views.get("imgv5").vw.getHeight())-1d*(s))-views.get("lblnom5").vw.getHeight()));

views.get("imgv4").vw.setWidth((int)(views.get("imgv2").vw.getWidth()));
views.get("imgv4").vw.setHeight((int)(views.get("imgv2").vw.getHeight()));
// The left edge is taken from imgv2, not imgv5. The two are equal because both are centred at WW/2
// with equal widths.
views.get("imgv4").vw.setLeft((int)((views.get("imgv2").vw.getLeft())-(5.5d*s)-views.get("imgv4").vw.getWidth()));
views.get("imgv4").vw.setTop((int)(views.get("imgv5").vw.getTop()));
views.get("btnimg4").vw.setWidth((int)(views.get("btnimg2").vw.getWidth()));
views.get("btnimg4").vw.setHeight((int)(views.get("btnimg2").vw.getHeight()));
views.get("btnimg4").vw.setLeft((int)((views.get("btnimg2").vw.getLeft())-(0.5d*s)-views.get("btnimg4").vw.getWidth()));
views.get("btnimg4").vw.setTop((int)(views.get("btnimg5").vw.getTop()));
// lblnom1 has the width of lblnom2, so every name label ends up the same width.
views.get("lblnom4").vw.setWidth((int)(views.get("lblnom1").vw.getWidth()));
views.get("lblnom4").vw.setLeft((int)((views.get("lblnom1").vw.getLeft())));
views.get("lblnom4").vw.setTop((int)((views.get("lblnom5").vw.getTop()+views.get("lblnom5").vw.getHeight())-views.get("lblnom4").vw.getHeight()));

views.get("imgv6").vw.setWidth((int)(views.get("imgv2").vw.getWidth()));
views.get("imgv6").vw.setHeight((int)(views.get("imgv2").vw.getHeight()));
views.get("imgv6").vw.setLeft((int)((views.get("imgv2").vw.getLeft()+views.get("imgv2").vw.getWidth())+(5d*s)));
views.get("imgv6").vw.setTop((int)(views.get("imgv5").vw.getTop()));
views.get("btnimg6").vw.setWidth((int)(views.get("btnimg2").vw.getWidth()));
views.get("btnimg6").vw.setHeight((int)(views.get("btnimg2").vw.getHeight()));
views.get("btnimg6").vw.setLeft((int)((views.get("btnimg5").vw.getLeft()+views.get("btnimg5").vw.getWidth())+(0.5d*s)));
views.get("btnimg6").vw.setTop((int)(views.get("btnimg5").vw.getTop()));
views.get("lblnom6").vw.setWidth((int)(views.get("lblnom2").vw.getWidth()));
views.get("lblnom6").vw.setLeft((int)((views.get("lblnom3").vw.getLeft())));
views.get("lblnom6").vw.setTop((int)((views.get("lblnom5").vw.getTop()+views.get("lblnom5").vw.getHeight())-views.get("lblnom6").vw.getHeight()));

views.get("imgv8").vw.setWidth((int)(views.get("imgv2").vw.getWidth()));
views.get("imgv8").vw.setHeight((int)(views.get("imgv2").vw.getHeight()));
views.get("imgv8").vw.setLeft((int)(((WW)*0.5d)-(views.get("imgv8").vw.getWidth()/2)));
// The bottom row's images end at 87.5% of HH. With HH = 800 the bottom is 700, and the top is 700
// − 184 = 516.
views.get("imgv8").vw.setTop((int)(((HH)*0.875d)-0-views.get("imgv8").vw.getHeight()));
views.get("btnimg8").vw.setWidth((int)(views.get("btnimg2").vw.getWidth()));
views.get("btnimg8").vw.setHeight((int)(views.get("btnimg2").vw.getHeight()));
views.get("btnimg8").vw.setLeft((int)(((WW)*0.5d)-(views.get("btnimg8").vw.getWidth()/2)));
// The buttons end at 88% of HH, which is 704 when HH = 800. This is a fraction of HH rather than
// the 2.5s overhang used elsewhere.
views.get("btnimg8").vw.setTop((int)(((HH)*0.88d)-0-views.get("btnimg8").vw.getHeight()));
views.get("lblnom8").vw.setWidth((int)(views.get("lblnom2").vw.getWidth()));
views.get("lblnom8").vw.setLeft((int)((views.get("lblnom2").vw.getLeft())));
// The bottom edge is 1s above imgv8's bottom edge, matching the rule used for lblnom2 and lblnom5.
views.get("lblnom8").vw.setTop((int)(((views.get("imgv8").vw.getTop()+views.get("imgv8").vw.getHeight())-1d*(s))-views.get("lblnom8").vw.getHeight()));

views.get("imgv7").vw.setWidth((int)(views.get("imgv2").vw.getWidth()));
views.get("imgv7").vw.setHeight((int)(views.get("imgv2").vw.getHeight()));
views.get("imgv7").vw.setLeft((int)((views.get("imgv2").vw.getLeft())-(5.5d*s)-views.get("imgv7").vw.getWidth()));
views.get("imgv7").vw.setTop((int)(views.get("imgv8").vw.getTop()));
views.get("btnimg7").vw.setWidth((int)(views.get("btnimg2").vw.getWidth()));
views.get("btnimg7").vw.setHeight((int)(views.get("btnimg2").vw.getHeight()));
// The button is placed from btnimg8, which has the same left edge as btnimg2 because both are
// centred at WW/2.
views.get("btnimg7").vw.setLeft((int)((views.get("btnimg8").vw.getLeft())-(0.5d*s)-views.get("btnimg7").vw.getWidth()));
views.get("btnimg7").vw.setTop((int)(views.get("btnimg8").vw.getTop()));
views.get("lblnom7").vw.setWidth((int)(views.get("lblnom2").vw.getWidth()));
views.get("lblnom7").vw.setLeft((int)((views.get("lblnom1").vw.getLeft())));
views.get("lblnom7").vw.setTop((int)((views.get("lblnom8").vw.getTop()+views.get("lblnom8").vw.getHeight())-views.get("lblnom7").vw.getHeight()));

views.get("imgv9").vw.setWidth((int)(views.get("imgv2").vw.getWidth()));
views.get("imgv9").vw.setHeight((int)(views.get("imgv2").vw.getHeight()));
views.get("imgv9").vw.setLeft((int)((views.get("imgv2").vw.getLeft()+views.get("imgv2").vw.getWidth())+(5d*s)));
views.get("imgv9").vw.setTop((int)(views.get("imgv8").vw.getTop()));
views.get("btnimg9").vw.setWidth((int)(views.get("btnimg2").vw.getWidth()));
views.get("btnimg9").vw.setHeight((int)(views.get("btnimg2").vw.getHeight()));
views.get("btnimg9").vw.setLeft((int)((views.get("btnimg8").vw.getLeft()+views.get("btnimg8").vw.getWidth())+(0.5d*s)));
views.get("btnimg9").vw.setTop((int)(views.get("btnimg8").vw.getTop()));
views.get("lblnom9").vw.setWidth((int)(views.get("lblnom2").vw.getWidth()));
// The left edge reuses lblnom3's, since imgv9 shares imgv3's left edge.
views.get("lblnom9").vw.setLeft((int)((views.get("lblnom3").vw.getLeft())));
// This bottom-aligns the last label with lblnom8, as the other side labels in each row align with
// that row's middle label.
views.get("lblnom9").vw.setTop((int)((views.get("lblnom8").vw.getTop()+views.get("lblnom8").vw.getHeight())-views.get("lblnom9").vw.getHeight()));


}}
