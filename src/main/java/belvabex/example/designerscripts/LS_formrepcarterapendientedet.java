/*
 * Positions and sizes the views of one B4A layout screen for the actual screen `width` and
 * `height`, with `scale` converting fixed offsets into scaled pixels. It first scales every entry
 * of `_vals` at rate 0.3, then overwrites chosen sizes and positions from top to bottom. Many
 * statements read a size or position set by an earlier statement, so their order matters. Every
 * name looked up must be a key in `_vals`, because a missing key returns null and the `.vw` access
 * then throws a NullPointerException.
 */
package belvabex.example.designerscripts;

public class LS_formrepcarterapendientedet {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _lv, 
        java.util.Map B4ANativeActivityViews, 
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vals,
        int width, int height, float scale) throws Exception {
            // Runs before any explicit placement, so the statements below replace whatever width,
            // height, left or top the scaling gave those views.
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_vals);
        _vals.get("panelfacpendiente").vw.setWidth((int)((width * 1)));
        _vals.get("panelfacpendiente").vw.setHeight((int)((height * 1)));
        _vals.get("panelsupcancel").vw.setWidth((int)((width * 1)));
        _vals.get("panelsupcancel").vw.setHeight((int)((height * .09)));
        _vals.get("panelsupcancel").vw.setTop((int)(((height * .04) - (((_vals.get("panelsupcancel").vw.getHeight() / 2))))));
        _vals.get("lblbackcancel").vw.setLeft((int)(((width * .05) - (((_vals.get("lblbackcancel").vw.getWidth() / 2))))));
        _vals.get("lblbackcancel").vw.setTop((int)(((height * .04) - (((_vals.get("lblbackcancel").vw.getHeight() / 2))))));
        _vals.get("lblcancel").vw.setLeft((int)(((width * .5) - (((_vals.get("lblcancel").vw.getWidth() / 2))))));
        _vals.get("lblcancel").vw.setTop((int)(((height * .04) - (((_vals.get("lblcancel").vw.getHeight() / 2))))));
        _vals.get("lblcliente").vw.setWidth((int)((width * .95)));
        _vals.get("lblcliente").vw.setLeft((int)(((width * .5) - (((_vals.get("lblcliente").vw.getWidth() / 2))))));
        // With height 1000 the bar bottom is -5 + 90 = 85, so the label starts at 85 plus two
        // scaled pixels.
        _vals.get("lblcliente").vw.setTop((int)(((_vals.get("panelsupcancel").vw.getTop()+_vals.get("panelsupcancel").vw.getHeight()))+scale*2.0));
        _vals.get("lblenc1").vw.setWidth((int)((width * .34)));
        _vals.get("lblenc1").vw.setLeft((int)((width * 0)));
        _vals.get("lblenc1").vw.setTop(((_vals.get("lblcliente").vw.getTop()+_vals.get("lblcliente").vw.getHeight())));
        _vals.get("lblenc3").vw.setWidth((int)((width * .24)));
        _vals.get("lblenc3").vw.setLeft((int)(((width * 1) - ((_vals.get("lblenc3").vw.getWidth()))  )));
        _vals.get("lblenc3").vw.setTop(((_vals.get("lblenc1").vw.getTop())));
        // This needs the widths set for lblenc1 and lblenc3 above. With width 1000 and scale 1,
        // lblenc2 is 1000 - 340 - 240 + 20 = 440 wide and starts at 340 - 10 = 330. It ends at
        // 770, so it covers 10 pixels of each neighbouring header, and lblenc3 starts at 760.
        _vals.get("lblenc2").vw.setWidth((int)(((width * 1)-((_vals.get("lblenc1").vw.getWidth()))-((_vals.get("lblenc3").vw.getWidth()))+(scale*20.0))));
        _vals.get("lblenc2").vw.setLeft((int)(((_vals.get("lblenc1").vw.getLeft()+_vals.get("lblenc1").vw.getWidth()))-(scale*10.0)));
        _vals.get("lblenc2").vw.setTop(((_vals.get("lblenc1").vw.getTop())));
        _vals.get("panel1").vw.setWidth((int)((width * 1)));
        // Keeps the panel's scaled height and puts its bottom edge on the bottom of the screen.
        _vals.get("panel1").vw.setTop((int)(((height * 1)-(_vals.get("panel1").vw.getHeight()))));
        _vals.get("panel1").vw.setLeft((int)((width * 0)));
        _vals.get("btnenviarcorreos").vw.setLeft((int)((width * 0)));
        _vals.get("btnenviarcorreos").vw.setWidth((int)((width * 1)));
        _vals.get("btnenviarcorreos").vw.setTop((int)(((height * 1)-(_vals.get("btnenviarcorreos").vw.getHeight()))));
        _vals.get("lblt").vw.setLeft((int)((width * 0)));
        // Uses the button's top from the line above, so the total label sits directly on top of
        // the bottom button.
        _vals.get("lblt").vw.setTop(((_vals.get("btnenviarcorreos").vw.getTop())-(_vals.get("lblt").vw.getHeight())));
        _vals.get("lblsaldo").vw.setLeft((_vals.get("lblt").vw.getLeft()+_vals.get("lblt").vw.getWidth()));
        _vals.get("lblsaldo").vw.setTop(((_vals.get("lblt").vw.getTop())));
        // Right-aligns lblnro. lbln is then placed from lblnro's new left edge, so this line must
        // run first.
        _vals.get("lblnro").vw.setLeft((int)(((width * 1) - ((_vals.get("lblnro").vw.getWidth()))  )));
        _vals.get("lbln").vw.setLeft(((_vals.get("lblnro").vw.getLeft())-(_vals.get("lbln").vw.getWidth())));
        // These two tops copy lblsaldo's top, putting all four footer labels on one row.
        _vals.get("lbln").vw.setTop(((_vals.get("lblsaldo").vw.getTop())));
        _vals.get("lblnro").vw.setTop(((_vals.get("lblsaldo").vw.getTop())));
    }
}
