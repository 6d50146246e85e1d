/*
 * Lays out a detail report screen for the actual screen size. It scales every view in `_vals` at
 * rate 0.3, then fixes a title bar, a client line, a detail row with a status label, and a row of
 * six column headers. The vertical positions are built from a fixed 8.5%-of-height offset plus the
 * heights of the rows above. Each later row therefore depends on heights already in place.
 */
package belvabex.example.designerscripts;

public class LS_formrepdetalletrans {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _lv, 
        java.util.Map B4ANativeActivityViews, 
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vals,
        int width, int height, float scale) throws Exception {
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_vals);
        _vals.get("paneldettrans").vw.setWidth((int)((width * 1)));
        _vals.get("paneldettrans").vw.setHeight((int)((height * 1)));
        _vals.get("panelsuprep").vw.setWidth((int)((width * 1)));
        _vals.get("panelsuprep").vw.setHeight((int)((height * .09)));
        _vals.get("panelsuprep").vw.setTop((int)(((height * .04) - (((_vals.get("panelsuprep").vw.getHeight() / 2))))));
        _vals.get("lblbackpres").vw.setLeft((int)(((width * .05) - (((_vals.get("lblbackpres").vw.getWidth() / 2))))));
        _vals.get("lblbackpres").vw.setTop((int)(((height * .04) - (((_vals.get("lblbackpres").vw.getHeight() / 2))))));
        _vals.get("lblrepdetrans").vw.setLeft((int)(((width * .5) - (((_vals.get("lblrepdetrans").vw.getWidth() / 2))))));
        _vals.get("lblrepdetrans").vw.setTop((int)(((height * .04) - (((_vals.get("lblrepdetrans").vw.getHeight() / 2))))));
        _vals.get("lblcliente").vw.setWidth((int)((width * .98)));
        _vals.get("lblcliente").vw.setLeft((int)(((width * .5) - (((_vals.get("lblcliente").vw.getWidth() / 2))))));
        // The top is fixed at 8.5% of the height rather than taken from the title bar's bottom.
        _vals.get("lblcliente").vw.setTop((int)((height * .085)));
        _vals.get("lbldet").vw.setWidth((int)((width * .88)));
        _vals.get("lbldet").vw.setLeft((int)((width * .01)));
        // Adding lblcliente's height to the same 8.5% offset places lbldet just under lblcliente,
        // apart from int truncation.
        _vals.get("lbldet").vw.setTop((int)(((_vals.get("lblcliente").vw.getHeight())+(height * .085))));
        _vals.get("lblestado").vw.setWidth((int)((width * .1)));
        // The right edge is at 99% of the width. With width 1000 lblestado is 100 wide at left
        // 890, which is exactly where lbldet, running from 10 to 890, ends.
        _vals.get("lblestado").vw.setLeft((int)(((width * .99) - ((_vals.get("lblestado").vw.getWidth()))  )));
        _vals.get("lblestado").vw.setTop((int)(((_vals.get("lblcliente").vw.getHeight())+(height * .085))));
        _vals.get("lblenc").vw.setWidth((int)((width * 1)));
        _vals.get("lblenc").vw.setLeft((int)((width * 0)));
        // The top is the 8.5% offset plus the heights of lblcliente and lbldet, so the header row
        // starts below the detail row.
        _vals.get("lblenc").vw.setTop((int)(((_vals.get("lblcliente").vw.getHeight())+(_vals.get("lbldet").vw.getHeight())+(height * .085))));
        _vals.get("lblenc1").vw.setWidth((int)((width * .125)));
        _vals.get("lblenc1").vw.setLeft((int)((width * 0)));
        // Each column header copies lblenc's top so the six headers form one row over the
        // full-width lblenc.
        _vals.get("lblenc1").vw.setTop(((_vals.get("lblenc").vw.getTop())));
        _vals.get("lblenc2").vw.setWidth((int)((width * .125)));
        // With width 1000 the first four columns run edge to edge: 0-125, 125-250, 250-375 and
        // 375-570.
        _vals.get("lblenc2").vw.setLeft((int)((width * .125)));
        _vals.get("lblenc2").vw.setTop(((_vals.get("lblenc").vw.getTop())));
        _vals.get("lblenc3").vw.setWidth((int)((width * .125)));
        _vals.get("lblenc3").vw.setLeft((int)((width * .25)));
        _vals.get("lblenc3").vw.setTop(((_vals.get("lblenc").vw.getTop())));
        _vals.get("lblenc4").vw.setWidth((int)((width * .195)));
        _vals.get("lblenc4").vw.setLeft((int)((width * .375)));
        _vals.get("lblenc4").vw.setTop(((_vals.get("lblenc").vw.getTop())));
        _vals.get("lblenc5").vw.setWidth((int)((width * .24)));
        _vals.get("lblenc5").vw.setLeft((int)((width * .570)));
        _vals.get("lblenc5").vw.setTop(((_vals.get("lblenc").vw.getTop())));
        _vals.get("lblenc6").vw.setWidth((int)((width * .2)));
        // Right-aligned. With width 1000 it spans 800-1000, while lblenc5 spans 570-810.
        _vals.get("lblenc6").vw.setLeft((int)(((width * 1) - ((_vals.get("lblenc6").vw.getWidth()))  )));
        _vals.get("lblenc6").vw.setTop(((_vals.get("lblenc").vw.getTop())));
    }
}
