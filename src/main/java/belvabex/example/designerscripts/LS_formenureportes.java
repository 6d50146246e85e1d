/*
 * Lays out a report menu screen by setting the size and position of named views in a fixed order.
 * The single method first runs the library's proportional scaling over every view, then overwrites
 * chosen geometry with values derived from the screen size in PX and PY and the density factor
 * Scale. The first row is placed under the header, and each later row is placed under the one
 * before it by reading back the geometry already written. Statements that read another view's
 * width, height, left or top depend on that view having been set by an earlier line, so their
 * order matters.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

/**
 * Holds only the static layout routine; it has no fields and keeps no state between calls.
 */
public class LS_formenureportes {
/**
 * Expects every key used below to be present in name2Views; Map.get returns null for a missing
 * key, and the following .vw then throws a NullPointerException that leaves the layout half
 * applied. Within this method PX and PY act as the full width and height, because the outer panel
 * is sized to exactly 1*PX by 1*PY.
 */
public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map otherLayouts, Map<String, LayoutBuilder.ViewWrapperAndAnchor> name2Views, int PX, int PY, float Scale) throws Exception{
// The rate must be set before scaleAll runs, since scaleAll uses it. Any size not overwritten
// below, such as every label height and the widths of the back and title labels, keeps the value
// scaleAll produced.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(name2Views);
// Header bar with back label and title, then a column of icon / button / two-label rows.
name2Views.get("panelmenureportes").vw.setWidth((int)((1)*PX));
// The outer panel is pinned to the origin and covers the whole area, so later offsets measured
// from zero are also offsets inside this panel.
name2Views.get("panelmenureportes").vw.setHeight((int)((1)*PY));
name2Views.get("panelmenureportes").vw.setLeft((int)((0)*PX));
name2Views.get("panelmenureportes").vw.setTop((int)((0)*PY));
name2Views.get("panelsupmr").vw.setWidth((int)((1)*PX));
name2Views.get("panelsupmr").vw.setHeight((int)((0.09)*PY));
// Centres the header bar vertically on 0.04*PY, which means its top can be negative. With PY =
// 1920 the height is (int)172.8 = 172, so top = (int)(76.8 - 86) = (int)(-9.2) = -9, and the bar
// overhangs the top edge slightly.
name2Views.get("panelsupmr").vw.setTop((int)((0.04)*PY-((name2Views.get("panelsupmr").vw.getHeight())/2)));
// Centres the back label on the point (0.05*PX, 0.04*PY) using its current scaled width and
// height; the header bar uses the same vertical centre, so both share one midline.
name2Views.get("lblbackmr").vw.setLeft((int)((0.05)*PX-((name2Views.get("lblbackmr").vw.getWidth())/2)));
name2Views.get("lblbackmr").vw.setTop((int)((0.04)*PY-((name2Views.get("lblbackmr").vw.getHeight())/2)));
// Centres the title horizontally at half the width; a title wider than PX would get a negative
// left.
name2Views.get("lblmreportes").vw.setLeft((int)((0.5)*PX-((name2Views.get("lblmreportes").vw.getWidth())/2)));
name2Views.get("lblmreportes").vw.setTop((int)((0.04)*PY-((name2Views.get("lblmreportes").vw.getHeight())/2)));
// The icon width comes from PY, not PX, so icons stay close to square (0.1*PY wide by 0.095*PY
// high) on any aspect ratio. Every later row repeats these same two sizes.
name2Views.get("imgvresdia").vw.setWidth((int)((0.1*PY)));
name2Views.get("imgvresdia").vw.setHeight((int)((0.095)*PY));
name2Views.get("imgvresdia").vw.setLeft((int)(0.05*PX));
// The first row begins 5*Scale below the header bottom. With PY = 1920 and Scale = 3, top = -9 +
// 172 + 15 = 178.
name2Views.get("imgvresdia").vw.setTop((int)((name2Views.get("panelsupmr").vw.getTop())+(name2Views.get("panelsupmr").vw.getHeight())+(5d)*(Scale)));
// The button fills the space from the icon's right edge to 0.95*PX. With PX = 1080 and icon width
// 192, width = (int)(972 - 192) = 780, so the button spans 246 to 1026 after the next line sets
// left = 54 + 192.
name2Views.get("btnresumendia").vw.setWidth((int)(PX*0.9-(name2Views.get("imgvresdia").vw.getWidth()) ));
name2Views.get("btnresumendia").vw.setHeight((int)((0.095)*PY));
// The button starts exactly at the icon's right edge, so icon and button form one continuous strip
// with no gap.
name2Views.get("btnresumendia").vw.setLeft((int)((name2Views.get("imgvresdia").vw.getLeft())+(name2Views.get("imgvresdia").vw.getWidth())));
name2Views.get("btnresumendia").vw.setTop((int)((name2Views.get("imgvresdia").vw.getTop())));
// The upper text label is 0.05*PX narrower than its button. With the figures above it is 726 wide.
name2Views.get("lblresdia").vw.setWidth((int)((name2Views.get("btnresumendia").vw.getWidth())-(0.05*PX)));
// The left edge is measured from the icon width, not the icon's left, so the label starts about
// 0.03*PX inside the button. With PX = 1080, left = (int)(192 + 86.4) = 278 against a button left
// of 246, and the label ends at 1004, before the button's right edge at 1026.
name2Views.get("lblresdia").vw.setLeft((int)((name2Views.get("imgvresdia").vw.getWidth())+(0.08*PX)));
name2Views.get("lblresdia").vw.setTop((int)((name2Views.get("imgvresdia").vw.getTop())));
// The lower label copies the upper label's width, so the lower label in each row must be sized
// after the upper one.
name2Views.get("lblresdia1").vw.setWidth((int)((name2Views.get("lblresdia").vw.getWidth())));
name2Views.get("lblresdia1").vw.setLeft((int)((name2Views.get("imgvresdia").vw.getWidth())+(0.08*PX)));
// Bottom-aligns the lower label with the icon: top = row top + icon height - label height. The
// label height is the scaled value, so with a top of 178, a height of 182 and a 50-pixel label,
// top = 310. Two labels taller than half the row will overlap.
name2Views.get("lblresdia1").vw.setTop((int)((name2Views.get("imgvresdia").vw.getTop())+(name2Views.get("imgvresdia").vw.getHeight())-(name2Views.get("lblresdia1").vw.getHeight())));
name2Views.get("imgvresumentrans").vw.setWidth((int)(0.1*PY));
name2Views.get("imgvresumentrans").vw.setHeight((int)(0.095*PY));
name2Views.get("imgvresumentrans").vw.setLeft((int)(0.05*PX));
// Later rows are stacked with no spacing; each icon top is the previous icon's bottom. The second
// row therefore starts at 178 + 182 = 360 in the running example.
name2Views.get("imgvresumentrans").vw.setTop((int)((name2Views.get("imgvresdia").vw.getTop())+(name2Views.get("imgvresdia").vw.getHeight())));
// Every later button copies the first row's button width, not its own icon's width. Changing one
// row's icon width alone would misalign that row's right edge.
name2Views.get("btnrestrans").vw.setWidth((int)((name2Views.get("btnresumendia").vw.getWidth())));
name2Views.get("btnrestrans").vw.setHeight((int)(0.095*PY));
name2Views.get("btnrestrans").vw.setLeft((int)((name2Views.get("imgvresumentrans").vw.getLeft())+(name2Views.get("imgvresumentrans").vw.getWidth())));
name2Views.get("btnrestrans").vw.setTop((int)((name2Views.get("imgvresumentrans").vw.getTop())));
// Uses the same pattern as the first row: the upper label is 0.05*PX narrower than this row's
// button, and both labels start at icon width + 0.08*PX.
name2Views.get("lblrestrans").vw.setWidth((int)((name2Views.get("btnrestrans").vw.getWidth())-(0.05*PX)));
name2Views.get("lblrestrans").vw.setLeft((int)((name2Views.get("imgvresumentrans").vw.getWidth())+(0.08*PX)));
name2Views.get("lblrestrans").vw.setTop((int)((name2Views.get("imgvresumentrans").vw.getTop())));
name2Views.get("lblrestrans1").vw.setWidth((int)((name2Views.get("lblrestrans").vw.getWidth())));
name2Views.get("lblrestrans1").vw.setLeft((int)((name2Views.get("imgvresumentrans").vw.getWidth())+(0.08*PX)));
name2Views.get("lblrestrans1").vw.setTop((int)((name2Views.get("imgvresumentrans").vw.getTop())+(name2Views.get("imgvresumentrans").vw.getHeight())-(name2Views.get("lblrestrans1").vw.getHeight())));
name2Views.get("imgvcartera").vw.setWidth((int)(0.1*PY));
name2Views.get("imgvcartera").vw.setHeight((int)(0.095*PY));
name2Views.get("imgvcartera").vw.setLeft((int)(0.05*PX));
// The third row stacks under the second; each row is anchored to the icon of the row just above,
// so inserting or removing a row means re-pointing the next row's top.
name2Views.get("imgvcartera").vw.setTop((int)((name2Views.get("imgvresumentrans").vw.getTop())+(name2Views.get("imgvresumentrans").vw.getHeight())));
name2Views.get("btncartera").vw.setWidth((int)((name2Views.get("btnresumendia").vw.getWidth())));
name2Views.get("btncartera").vw.setHeight((int)(0.095*PY));
name2Views.get("btncartera").vw.setLeft((int)((name2Views.get("imgvcartera").vw.getLeft())+(name2Views.get("imgvcartera").vw.getWidth())));
name2Views.get("btncartera").vw.setTop((int)((name2Views.get("imgvcartera").vw.getTop())));
name2Views.get("lblbtncartera").vw.setWidth((int)((name2Views.get("btncartera").vw.getWidth())-(0.05*PX)));
name2Views.get("lblbtncartera").vw.setLeft((int)((name2Views.get("imgvcartera").vw.getWidth())+(0.08*PX)));
name2Views.get("lblbtncartera").vw.setTop((int)((name2Views.get("imgvcartera").vw.getTop())));
name2Views.get("lblbtncartera1").vw.setWidth((int)((name2Views.get("lblbtncartera").vw.getWidth())));
name2Views.get("lblbtncartera1").vw.setLeft((int)((name2Views.get("imgvcartera").vw.getWidth())+(0.08*PX)));
name2Views.get("lblbtncartera1").vw.setTop((int)((name2Views.get("imgvcartera").vw.getTop())+(name2Views.get("imgvcartera").vw.getHeight())-(name2Views.get("lblbtncartera1").vw.getHeight())));
name2Views.get("imgvpresupuesto").vw.setWidth((int)(0.1*PY));
name2Views.get("imgvpresupuesto").vw.setHeight((int)(0.095*PY));
name2Views.get("imgvpresupuesto").vw.setLeft((int)(0.05*PX));
// The fourth row starts at the third icon's bottom, and the chain of getTop plus getHeight
// continues unchanged.
name2Views.get("imgvpresupuesto").vw.setTop((int)((name2Views.get("imgvcartera").vw.getTop())+(name2Views.get("imgvcartera").vw.getHeight())));
name2Views.get("btnpresupuesto").vw.setWidth((int)((name2Views.get("btnresumendia").vw.getWidth())));
name2Views.get("btnpresupuesto").vw.setHeight((int)(0.095*PY));
name2Views.get("btnpresupuesto").vw.setLeft((int)((name2Views.get("imgvpresupuesto").vw.getLeft())+(name2Views.get("imgvpresupuesto").vw.getWidth())));
name2Views.get("btnpresupuesto").vw.setTop((int)((name2Views.get("imgvpresupuesto").vw.getTop())));
name2Views.get("lblbtnpresup").vw.setWidth((int)((name2Views.get("btnpresupuesto").vw.getWidth())-(0.05*PX)));
name2Views.get("lblbtnpresup").vw.setLeft((int)((name2Views.get("imgvpresupuesto").vw.getWidth())+(0.08*PX)));
name2Views.get("lblbtnpresup").vw.setTop((int)((name2Views.get("imgvpresupuesto").vw.getTop())));
name2Views.get("lblbtnpresup1").vw.setWidth((int)((name2Views.get("lblbtnpresup").vw.getWidth())));
name2Views.get("lblbtnpresup1").vw.setLeft((int)((name2Views.get("imgvpresupuesto").vw.getWidth())+(0.08*PX)));
name2Views.get("lblbtnpresup1").vw.setTop((int)((name2Views.get("imgvpresupuesto").vw.getTop())+(name2Views.get("imgvpresupuesto").vw.getHeight())-(name2Views.get("lblbtnpresup1").vw.getHeight())));
name2Views.get("imgvpresped").vw.setWidth((int)(0.1*PY));
name2Views.get("imgvpresped").vw.setHeight((int)(0.095*PY));
name2Views.get("imgvpresped").vw.setLeft((int)(0.05*PX));
// The fifth row follows the same stacking rule, reading geometry that the previous statements have
// just written.
name2Views.get("imgvpresped").vw.setTop((int)((name2Views.get("imgvpresupuesto").vw.getTop())+(name2Views.get("imgvpresupuesto").vw.getHeight())));
name2Views.get("btnpresped").vw.setWidth((int)((name2Views.get("btnresumendia").vw.getWidth())));
name2Views.get("btnpresped").vw.setHeight((int)(0.095*PY));
name2Views.get("btnpresped").vw.setLeft((int)((name2Views.get("imgvpresped").vw.getLeft())+(name2Views.get("imgvpresped").vw.getWidth())));
name2Views.get("btnpresped").vw.setTop((int)((name2Views.get("imgvpresped").vw.getTop())));
name2Views.get("lblbtnpresped").vw.setWidth((int)((name2Views.get("btnpresped").vw.getWidth())-(0.05*PX)));
name2Views.get("lblbtnpresped").vw.setLeft((int)((name2Views.get("imgvpresped").vw.getWidth())+(0.08*PX)));
name2Views.get("lblbtnpresped").vw.setTop((int)((name2Views.get("imgvpresped").vw.getTop())));
name2Views.get("lblbtnpresped1").vw.setWidth((int)((name2Views.get("lblbtnpresped").vw.getWidth())));
name2Views.get("lblbtnpresped1").vw.setLeft((int)((name2Views.get("imgvpresped").vw.getWidth())+(0.08*PX)));
name2Views.get("lblbtnpresped1").vw.setTop((int)((name2Views.get("imgvpresped").vw.getTop())+(name2Views.get("imgvpresped").vw.getHeight())-(name2Views.get("lblbtnpresped1").vw.getHeight())));
name2Views.get("imgvventas").vw.setWidth((int)(0.1*PY));
name2Views.get("imgvventas").vw.setHeight((int)(0.095*PY));
name2Views.get("imgvventas").vw.setLeft((int)(0.05*PX));
// The sixth row uses the same chain. In the running example, rows of 182 pixels starting at 178
// put this row's top at 178 + 5*182 = 1088.
name2Views.get("imgvventas").vw.setTop((int)((name2Views.get("imgvpresped").vw.getTop())+(name2Views.get("imgvpresped").vw.getHeight())));
name2Views.get("btnventas").vw.setWidth((int)((name2Views.get("btnresumendia").vw.getWidth())));
name2Views.get("btnventas").vw.setHeight((int)(0.095*PY));
name2Views.get("btnventas").vw.setLeft((int)((name2Views.get("imgvventas").vw.getLeft())+(name2Views.get("imgvventas").vw.getWidth())));
name2Views.get("btnventas").vw.setTop((int)((name2Views.get("imgvventas").vw.getTop())));
name2Views.get("lblbtnventas").vw.setWidth((int)((name2Views.get("btnventas").vw.getWidth())-(0.05*PX)));
name2Views.get("lblbtnventas").vw.setLeft((int)((name2Views.get("imgvventas").vw.getWidth())+(0.08*PX)));
name2Views.get("lblbtnventas").vw.setTop((int)((name2Views.get("imgvventas").vw.getTop())));
name2Views.get("lblbtnventas1").vw.setWidth((int)((name2Views.get("lblbtnventas").vw.getWidth())));
name2Views.get("lblbtnventas1").vw.setLeft((int)((name2Views.get("imgvventas").vw.getWidth())+(0.08*PX)));
name2Views.get("lblbtnventas1").vw.setTop((int)((name2Views.get("imgvventas").vw.getTop())+(name2Views.get("imgvventas").vw.getHeight())-(name2Views.get("lblbtnventas1").vw.getHeight())));
name2Views.get("imgvtotv").vw.setWidth((int)(0.1*PY));
name2Views.get("imgvtotv").vw.setHeight((int)(0.095*PY));
name2Views.get("imgvtotv").vw.setLeft((int)(0.05*PX));
// The seventh row stacks directly under the sixth with the same icon size.
name2Views.get("imgvtotv").vw.setTop((int)((name2Views.get("imgvventas").vw.getTop())+(name2Views.get("imgvventas").vw.getHeight())));
name2Views.get("btntotalpres").vw.setWidth((int)((name2Views.get("btnresumendia").vw.getWidth())));
name2Views.get("btntotalpres").vw.setHeight((int)(0.095*PY));
name2Views.get("btntotalpres").vw.setLeft((int)((name2Views.get("imgvtotv").vw.getLeft())+(name2Views.get("imgvtotv").vw.getWidth())));
name2Views.get("btntotalpres").vw.setTop((int)((name2Views.get("imgvtotv").vw.getTop())));
name2Views.get("lblbtntotalpres").vw.setWidth((int)((name2Views.get("btntotalpres").vw.getWidth())-(0.05*PX)));
name2Views.get("lblbtntotalpres").vw.setLeft((int)((name2Views.get("imgvtotv").vw.getWidth())+(0.08*PX)));
name2Views.get("lblbtntotalpres").vw.setTop((int)((name2Views.get("imgvtotv").vw.getTop())));
name2Views.get("lblbtntotalpres1").vw.setWidth((int)((name2Views.get("lblbtntotalpres").vw.getWidth())));
name2Views.get("lblbtntotalpres1").vw.setLeft((int)((name2Views.get("imgvtotv").vw.getWidth())+(0.08*PX)));
name2Views.get("lblbtntotalpres1").vw.setTop((int)((name2Views.get("imgvtotv").vw.getTop())+(name2Views.get("imgvtotv").vw.getHeight())-(name2Views.get("lblbtntotalpres1").vw.getHeight())));
name2Views.get("imgvpresdia").vw.setWidth((int)(0.1*PY));
name2Views.get("imgvpresdia").vw.setHeight((int)(0.095*PY));
name2Views.get("imgvpresdia").vw.setLeft((int)(0.05*PX));
// The eighth row is anchored to the seventh row's icon.
name2Views.get("imgvpresdia").vw.setTop((int)((name2Views.get("imgvtotv").vw.getTop())+(name2Views.get("imgvtotv").vw.getHeight())));
name2Views.get("btnpresdia").vw.setWidth((int)((name2Views.get("btnresumendia").vw.getWidth())));
name2Views.get("btnpresdia").vw.setHeight((int)(0.095*PY));
name2Views.get("btnpresdia").vw.setLeft((int)((name2Views.get("imgvpresdia").vw.getLeft())+(name2Views.get("imgvpresdia").vw.getWidth())));
name2Views.get("btnpresdia").vw.setTop((int)((name2Views.get("imgvpresdia").vw.getTop())));
name2Views.get("lblbtnpresdia").vw.setWidth((int)((name2Views.get("btnpresdia").vw.getWidth())-(0.05*PX)));
name2Views.get("lblbtnpresdia").vw.setLeft((int)((name2Views.get("imgvpresdia").vw.getWidth())+(0.08*PX)));
name2Views.get("lblbtnpresdia").vw.setTop((int)((name2Views.get("imgvpresdia").vw.getTop())));
name2Views.get("lblbtnpresdia1").vw.setWidth((int)((name2Views.get("lblbtnpresdia").vw.getWidth())));
name2Views.get("lblbtnpresdia1").vw.setLeft((int)((name2Views.get("imgvpresdia").vw.getWidth())+(0.08*PX)));
name2Views.get("lblbtnpresdia1").vw.setTop((int)((name2Views.get("imgvpresdia").vw.getTop())+(name2Views.get("imgvpresdia").vw.getHeight())-(name2Views.get("lblbtnpresdia1").vw.getHeight())));
name2Views.get("imgvsuper").vw.setWidth((int)(0.1*PY));
name2Views.get("imgvsuper").vw.setHeight((int)(0.095*PY));
name2Views.get("imgvsuper").vw.setLeft((int)(0.05*PX));
// The last row sits at 178 + 8*182 = 1634 in the example and ends at 1816. Nine rows of 0.095*PY
// plus the header need roughly 0.905*PY plus the 5*Scale gap, so on short screens the last rows
// can extend past PY.
name2Views.get("imgvsuper").vw.setTop((int)((name2Views.get("imgvpresdia").vw.getTop())+(name2Views.get("imgvpresdia").vw.getHeight())));
name2Views.get("btnsuper").vw.setWidth((int)((name2Views.get("btnresumendia").vw.getWidth())));
name2Views.get("btnsuper").vw.setHeight((int)(0.095*PY));
name2Views.get("btnsuper").vw.setLeft((int)((name2Views.get("imgvsuper").vw.getLeft())+(name2Views.get("imgvsuper").vw.getWidth())));
name2Views.get("btnsuper").vw.setTop((int)((name2Views.get("imgvsuper").vw.getTop())));
name2Views.get("lblsuper").vw.setWidth((int)((name2Views.get("btnsuper").vw.getWidth())-(0.05*PX)));
name2Views.get("lblsuper").vw.setLeft((int)((name2Views.get("imgvsuper").vw.getWidth())+(0.08*PX)));
name2Views.get("lblsuper").vw.setTop((int)((name2Views.get("imgvsuper").vw.getTop())));
name2Views.get("lblsuper1").vw.setWidth((int)((name2Views.get("lblsuper").vw.getWidth())));
name2Views.get("lblsuper1").vw.setLeft((int)((name2Views.get("imgvsuper").vw.getWidth())+(0.08*PX)));
// As in every row, this bottom label must follow the line that sets its upper label's width and
// the lines that set its icon's top and height.
name2Views.get("lblsuper1").vw.setTop((int)((name2Views.get("imgvsuper").vw.getTop())+(name2Views.get("imgvsuper").vw.getHeight())-(name2Views.get("lblsuper1").vw.getHeight())));
}
}
