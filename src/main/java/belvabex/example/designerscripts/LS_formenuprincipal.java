/*
 * Lays out the main menu for the given screen size. After every view is scaled, panelmenu fills
 * the whole width and height, and lblmenuprincipal is centred horizontally with its vertical
 * centre at 8% of the height.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_formenuprincipal{

public static void LS_general(BA ba, View view, LayoutValues _lv, Map otherLabels,  Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
// This must run before the centring lines, because they read the label's size after scaling; e.g.
// width 1080 and label width 400 give left 540 - 200 = 340.
LayoutBuilder.scaleAll(views);
//panelmenu.Width = 100%x
views.get("panelmenu").vw.setWidth((int)((1d) * width));
//panelmenu.Height = 100%y
views.get("panelmenu").vw.setHeight((int)((1d) * height));
//lblmenuprincipal.Left = (50%x) - lblmenuprincipal.Width / 2
views.get("lblmenuprincipal").vw.setLeft((int)((0.5d) * width - (views.get("lblmenuprincipal").vw.getWidth() / 2)));
//lblmenuprincipal.Top = (8%y) - lblmenuprincipal.Height / 2
views.get("lblmenuprincipal").vw.setTop((int)((0.08d) * height - (views.get("lblmenuprincipal").vw.getHeight() / 2)));
}
}
