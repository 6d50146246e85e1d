/*
 * Lays out a report screen with a top bar, a salesperson picker, a date and route filter row,
 * column headers, a list and a bottom count label, sized to the actual screen. After the 0.3-rate
 * scaling of every view in `_vals`, each row is placed from the bottom of the row above. Widths
 * are computed so that label-plus-picker pairs end at 99% of the screen width. Some tops are set
 * late because they need positions computed further down.
 */
package belvabex.example.designerscripts;

public class LS_formrepnovisitados {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _lv, 
        java.util.Map B4ANativeActivityViews, 
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vals,
        int width, int height, float scale) throws Exception {
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_vals);
        _vals.get("panelrepnovisit").vw.setWidth((int)((width * 1)));
        _vals.get("panelrepnovisit").vw.setHeight((int)((height * 1)));
        _vals.get("panelrepnovisit").vw.setLeft((int)((width * 0)));
        _vals.get("panelrepnovisit").vw.setTop((int)((height * 0)));
        _vals.get("panelsuprep").vw.setWidth((int)((width * 1)));
        _vals.get("panelsuprep").vw.setLeft((int)((width * 0)));
        // The top is one scaled pixel above the screen edge.
        _vals.get("panelsuprep").vw.setTop((int)((0 - scale*1.0)));
        _vals.get("lblback").vw.setLeft((int)((width * 0)));
        // Bottom-aligns the back label and the title with the bar's bottom edge.
        _vals.get("lblback").vw.setTop(((_vals.get("panelsuprep").vw.getTop()+_vals.get("panelsuprep").vw.getHeight())-(_vals.get("lblback").vw.getHeight())));
        _vals.get("lblreptitulo").vw.setLeft((int)(((width * .5) - (((_vals.get("lblreptitulo").vw.getWidth() / 2))))));
        _vals.get("lblreptitulo").vw.setTop(((_vals.get("panelsuprep").vw.getTop()+_vals.get("panelsuprep").vw.getHeight())-(_vals.get("lblreptitulo").vw.getHeight())));
        _vals.get("lblvendedor").vw.setLeft((int)((width * 0.01)));
        _vals.get("lblvendedor").vw.setTop(((_vals.get("panelsuprep").vw.getTop()+_vals.get("panelsuprep").vw.getHeight())));
        // The spinner starts where lblvendedor ends and is 98% of the width minus that label's
        // width, so its right edge is at 99%. For example, with width 1000 and a 200-wide label,
        // it runs from 210 to 990.
        _vals.get("spnvendedores").vw.setWidth((int)((width * .98)-(_vals.get("lblvendedor").vw.getWidth())));
        _vals.get("spnvendedores").vw.setLeft((_vals.get("lblvendedor").vw.getLeft()+_vals.get("lblvendedor").vw.getWidth()));
        _vals.get("spnvendedores").vw.setTop(((_vals.get("lblvendedor").vw.getTop())));
        // lblfecha and btnfecha get the same box in the left half, from 10 to 500 at width 1000.
        // Their tops are set later, once lblruta is placed.
        _vals.get("lblfecha").vw.setWidth((int)((width * .49)));
        _vals.get("lblfecha").vw.setLeft((int)((width * 0.01)));
        _vals.get("btnfecha").vw.setWidth((int)((width * .49)));
        _vals.get("btnfecha").vw.setLeft((int)((width * 0.01)));
        _vals.get("lblruta").vw.setLeft((_vals.get("btnfecha").vw.getLeft()+_vals.get("btnfecha").vw.getWidth()));
        _vals.get("lblruta").vw.setTop(((_vals.get("lblvendedor").vw.getTop()+_vals.get("lblvendedor").vw.getHeight())));
        // With width 1000 and a 100-wide lblruta starting at 500, spnruta runs from 600 and is 390
        // wide, so it also ends at 990.
        _vals.get("spnruta").vw.setWidth((int)((width * .49)-(_vals.get("lblruta").vw.getWidth())));
        _vals.get("spnruta").vw.setLeft((_vals.get("lblruta").vw.getLeft()+_vals.get("lblruta").vw.getWidth()));
        _vals.get("spnruta").vw.setTop(((_vals.get("lblruta").vw.getTop())));
        // This must follow the lblruta placement. It bottom-aligns the date label with lblruta,
        // and the button then copies that top.
        _vals.get("lblfecha").vw.setTop(((_vals.get("lblruta").vw.getTop()+_vals.get("lblruta").vw.getHeight())-(_vals.get("lblfecha").vw.getHeight())));
        _vals.get("btnfecha").vw.setTop(((_vals.get("lblfecha").vw.getTop())));
        _vals.get("lblenc1").vw.setWidth((int)((width * .34)));
        _vals.get("lblenc1").vw.setLeft((int)((width * 0)));
        // Leaves a gap of 0.5% of the screen height below the filter row, which is 5 pixels at
        // height 1000.
        _vals.get("lblenc1").vw.setTop((int)(((_vals.get("lblruta").vw.getTop()+_vals.get("lblruta").vw.getHeight()) + ((height * 1)*(0.005)))));
        _vals.get("lblenc2").vw.setWidth((int)((width * .62)));
        // The header is centred at 59% of the width. With width 1000 it is 620 wide and spans
        // 280-900, overlapping lblenc1 (0-340) and lblenc3 (760-1000).
        _vals.get("lblenc2").vw.setLeft((int)(((width * .59) - (((_vals.get("lblenc2").vw.getWidth() / 2))))));
        _vals.get("lblenc2").vw.setTop(((_vals.get("lblenc1").vw.getTop())));
        _vals.get("lblenc3").vw.setWidth((int)((width * .24)));
        _vals.get("lblenc3").vw.setLeft((int)(((width * 1) - ((_vals.get("lblenc3").vw.getWidth()))  )));
        _vals.get("lblenc3").vw.setTop(((_vals.get("lblenc1").vw.getTop())));
        _vals.get("clvdetalle").vw.setWidth((int)((width * 1)));
        // The list fills the space between the headers and the bottom label, using lblvisitasreg's
        // scaled height before that label is positioned. With height 1000, headers ending at 200
        // and a 50-tall label, the list is 750 tall, spanning 200-950.
        _vals.get("clvdetalle").vw.setHeight((int)(((height * 1)-(_vals.get("lblenc1").vw.getTop()+_vals.get("lblenc1").vw.getHeight())-(_vals.get("lblvisitasreg").vw.getHeight()))));
        _vals.get("clvdetalle").vw.setLeft((int)((width * 0)));
        _vals.get("clvdetalle").vw.setTop(((_vals.get("lblenc1").vw.getTop()+_vals.get("lblenc1").vw.getHeight())));
        _vals.get("lblvisitasreg").vw.setLeft((int)((width * 0)));
        // Bottom-aligns the label, so its top at 950 in that example meets the list's bottom edge.
        _vals.get("lblvisitasreg").vw.setTop((int)(((height * 1) - ((_vals.get("lblvisitasreg").vw.getHeight()))  )));
    }
}
