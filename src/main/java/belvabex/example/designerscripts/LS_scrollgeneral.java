/*
 * Makes the view keyed svgeneral fill the whole layout area: after every view is scaled at rate
 * 0.3, it is pinned to the top-left corner and sized to Width by Height, which replaces whatever
 * size the scaling gave it.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_scrollgeneral{

public static void LS_general (BA ba,View rootView,LayoutValues lv,final Map props,
                    Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                    int Width,int Height,float Scale) throws Exception {
final double ScaleX=0.3,ScaleFactor = 1.0;
LayoutBuilder.setScaleRate(ScaleX);
LayoutBuilder.scaleAll(views);
double NewVal;

NewVal=0-0;
views.get("svgeneral")
     .vw.setLeft((int)(NewVal));
NewVal=Width*ScaleFactor-0;
views.get("svgeneral")
     .vw.setWidth((int)(NewVal));
NewVal=0-0;
views.get("svgeneral")
     .vw.setTop((int)(NewVal));
NewVal=Height*ScaleFactor-0;
views.get("svgeneral")
     .vw.setHeight((int)(NewVal));
}
}
