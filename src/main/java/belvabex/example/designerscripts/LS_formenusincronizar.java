/*
 * Sizes and positions the views of a synchronisation screen as fractions of the screen's Width and
 * Height. It runs one designer-script pass: scale every view first, then set each view's size and
 * its left/top, so that the view's centre lands at a chosen fraction of the screen. Every key it
 * looks up must be present in vwa, or the .vw access throws a NullPointerException.
 */
package belvabex.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_formenusincronizar
{

// Scales all views, then sizes and places them as fractions of the given width and height.
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, Map phase, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwa, int Width, int Height, float Scale) throws java.lang.Exception {
// Scaling must run before the fixed placements, because the later getWidth/getHeight calls read
// the already scaled sizes; views whose size is never set below keep that scaled size.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vwa);
vwa.get("panelmenusincronizar").vw.setWidth((int)((Width * 1)));
vwa.get("panelmenusincronizar").vw.setHeight((int)((Height * 1)));
vwa.get("panelsupms").vw.setWidth((int)((Width * 1)));
vwa.get("panelsupms").vw.setHeight((int)((Height * 0.1)));
// Centering at 0.04·Height with a height of 0.1·Height puts the top at −0.01·Height, slightly
// above the screen; e.g. Height 1280 gives 51.2 − 64 = −12.8, truncated by the cast to −12.
vwa.get("panelsupms").vw.setTop((int)((Height * 0.04) - vwa.get("panelsupms").vw.getHeight() / 2));
vwa.get("lblbackms").vw.setLeft((int)((Width * 0.05) - vwa.get("lblbackms").vw.getWidth() / 2));
vwa.get("lblbackms").vw.setTop((int)((Height * 0.04) - vwa.get("lblbackms").vw.getHeight() / 2));
vwa.get("lblsincronizar").vw.setLeft((int)((Width * 0.5) - vwa.get("lblsincronizar").vw.getWidth() / 2));
vwa.get("lblsincronizar").vw.setTop((int)((Height * 0.04) - vwa.get("lblsincronizar").vw.getHeight() / 2));
vwa.get("lblvendedor").vw.setWidth((int)((Width * 1)));
vwa.get("lblvendedor").vw.setHeight((int)((Height * 0.085)));
vwa.get("lblvendedor").vw.setLeft((int)((Width * 0.5) - vwa.get("lblvendedor").vw.getWidth() / 2));
vwa.get("lblvendedor").vw.setTop((int)((Height * 0.13) - vwa.get("lblvendedor").vw.getHeight() / 2));
vwa.get("btnsincentrante").vw.setWidth((int)((Width * 0.6)));
// Width is set on the line before, so the centring reads the new width: for Width 720 that is
// 0.595·720 − 432/2 = 212.4 → 212, leaving the image at 0.21·Width to its left.
vwa.get("btnsincentrante").vw.setLeft((int)((Width * 0.595) - vwa.get("btnsincentrante").vw.getWidth() / 2));
vwa.get("btnsincentrante").vw.setTop((int)((Height * 0.4) - vwa.get("btnsincentrante").vw.getHeight() / 2));
vwa.get("imgventrada").vw.setLeft((int)((Width * 0.21) - vwa.get("imgventrada").vw.getWidth() / 2));
vwa.get("imgventrada").vw.setTop((int)((Height * 0.4) - vwa.get("imgventrada").vw.getHeight() / 2));
vwa.get("btnsincsaliente").vw.setWidth((int)((Width * 0.6)));
vwa.get("btnsincsaliente").vw.setLeft((int)((Width * 0.595) - vwa.get("btnsincsaliente").vw.getWidth() / 2));
vwa.get("btnsincsaliente").vw.setTop((int)((Height * 0.65) - vwa.get("btnsincsaliente").vw.getHeight() / 2));
vwa.get("imgvsalida").vw.setLeft((int)((Width * 0.21) - vwa.get("imgvsalida").vw.getWidth() / 2));
vwa.get("imgvsalida").vw.setTop((int)((Height * 0.65) - vwa.get("imgvsalida").vw.getHeight() / 2));
}
}
