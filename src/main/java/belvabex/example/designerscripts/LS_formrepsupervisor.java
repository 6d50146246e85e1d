/*
 * Lays out another screen as a stack of rows under a header panel, ending in a list that fills the
 * space above a footer row. Every size and position is a percentage of the parent's width and
 * height, a scaled offset, or an edge of a view placed earlier. The statements therefore have to
 * keep their order: each row's top is taken from the bottom of the row above it. Views are fetched
 * by key from the map after all of them have been scaled at rate 0.3.
 */
package belvabex.example.designerscripts;

public class LS_formrepsupervisor {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		    views.get("panelrepsup").vw.setWidth((int)((100d / 100 * width)));
views.get("panelrepsup").vw.setHeight((int)((100d / 100 * height)));
views.get("panelrepsup").vw.setLeft((int)((0d / 100 * width)));
views.get("panelrepsup").vw.setTop((int)((0d / 100 * height)));
views.get("panelsuprep").vw.setWidth((int)((100d / 100 * width)));
views.get("panelsuprep").vw.setLeft((int)((0d / 100 * width)));
// Places the header one scaled unit above the parent's top edge, for example -2 px at scale 2.
views.get("panelsuprep").vw.setTop((int)((-1d * scale)));
views.get("lblback").vw.setLeft((int)((0d / 100 * width)));
// Bottom-aligns the label inside the header: top = header bottom minus its own height. The title
// below does the same and is also centered horizontally.
views.get("lblback").vw.setTop((int)((views.get("panelsuprep").vw.getTop()+views.get("panelsuprep").vw.getHeight()) - (views.get("lblback").vw.getHeight())));
views.get("lblreptitulo").vw.setLeft((int)((50d / 100 * width) - (views.get("lblreptitulo").vw.getWidth() / 2)));
views.get("lblreptitulo").vw.setTop((int)((views.get("panelsuprep").vw.getTop()+views.get("panelsuprep").vw.getHeight()) - (views.get("lblreptitulo").vw.getHeight())));
views.get("lblfechadesde").vw.setWidth((int)((50d / 100 * width)));
views.get("lblfechadesde").vw.setLeft((int)((0d / 100 * width)));
// The date labels and date buttons fill the same two half-width slots directly under the header,
// so each label shares its slot with a button.
views.get("lblfechadesde").vw.setTop((int)((views.get("panelsuprep").vw.getTop()+views.get("panelsuprep").vw.getHeight())));
views.get("lblfechahasta").vw.setWidth((int)((50d / 100 * width)));
views.get("lblfechahasta").vw.setLeft((int)((100d / 100 * width) - (views.get("lblfechahasta").vw.getWidth())));
views.get("lblfechahasta").vw.setTop((int)((views.get("lblfechadesde").vw.getTop())));
views.get("btnfechadesde").vw.setWidth((int)((50d / 100 * width)));
views.get("btnfechadesde").vw.setLeft((int)((0d / 100 * width)));
views.get("btnfechadesde").vw.setTop((int)((views.get("panelsuprep").vw.getTop()+views.get("panelsuprep").vw.getHeight())));
views.get("btnfechahasta").vw.setWidth((int)((50d / 100 * width)));
views.get("btnfechahasta").vw.setLeft((int)((100d / 100 * width) - (views.get("btnfechahasta").vw.getWidth())));
views.get("btnfechahasta").vw.setTop((int)((views.get("btnfechadesde").vw.getTop())));
views.get("lblvendedor").vw.setLeft((int)((0d / 100 * width)));
views.get("lblvendedor").vw.setTop((int)((views.get("btnfechadesde").vw.getTop()+views.get("btnfechadesde").vw.getHeight())));
// The spinner takes the width left over after the label and starts at the label's right edge, so
// the row spans the full width.
views.get("spnvendedores").vw.setWidth((int)((100d / 100 * width) - (views.get("lblvendedor").vw.getWidth())));
views.get("spnvendedores").vw.setLeft((int)((views.get("lblvendedor").vw.getLeft()+views.get("lblvendedor").vw.getWidth())));
views.get("spnvendedores").vw.setTop((int)((views.get("lblvendedor").vw.getTop())));
views.get("lblruta").vw.setLeft((int)((0d / 100 * width)));
views.get("lblruta").vw.setTop((int)((views.get("lblvendedor").vw.getTop()+views.get("lblvendedor").vw.getHeight())));
// This spinner keeps its scaled width and only moves to the right of lblruta, so its width drives
// the buttons that follow.
views.get("spnruta").vw.setLeft((int)((views.get("lblruta").vw.getLeft()+views.get("lblruta").vw.getWidth())));
views.get("spnruta").vw.setTop((int)((views.get("lblruta").vw.getTop())));
// The buttons split the route row's leftover width in half: width 720 with label 200 and spinner
// 300 gives (720 - 500) / 2 = 110. The int cast truncates odd remainders.
views.get("btnaceptar").vw.setWidth((int)(((100d / 100 * width) - (views.get("lblruta").vw.getWidth()+views.get("spnruta").vw.getWidth())) / (double)2));
// btnaceptar starts where the spinner ends (500 in the example), and btnlistvisitas below gets the
// same width, right-aligned at 610–720.
views.get("btnaceptar").vw.setLeft((int)((views.get("spnruta").vw.getLeft()+views.get("spnruta").vw.getWidth())));
// Bottom-aligns the button with the route row, so a button taller than the row extends upward into
// the row.
views.get("btnaceptar").vw.setTop((int)((views.get("lblruta").vw.getTop()+views.get("lblruta").vw.getHeight()) - (views.get("btnaceptar").vw.getHeight())));
// Aligns the label's right edge with btnaceptar's right edge; lblvisitas does the same against the
// parent's right edge, where btnlistvisitas ends.
views.get("lblaceptar").vw.setLeft((int)((views.get("btnaceptar").vw.getLeft()+views.get("btnaceptar").vw.getWidth()) - (views.get("lblaceptar").vw.getWidth())));
views.get("lblaceptar").vw.setTop((int)((views.get("lblruta").vw.getTop()+views.get("lblruta").vw.getHeight()) - (views.get("lblaceptar").vw.getHeight())));
views.get("btnlistvisitas").vw.setWidth((int)((views.get("btnaceptar").vw.getWidth())));
views.get("btnlistvisitas").vw.setLeft((int)((100d / 100 * width) - (views.get("btnlistvisitas").vw.getWidth())));
views.get("btnlistvisitas").vw.setTop((int)((views.get("lblruta").vw.getTop()+views.get("lblruta").vw.getHeight()) - (views.get("btnlistvisitas").vw.getHeight())));
views.get("lblvisitas").vw.setLeft((int)((100d / 100 * width) - (views.get("lblvisitas").vw.getWidth())));
views.get("lblvisitas").vw.setTop((int)((views.get("lblruta").vw.getTop()+views.get("lblruta").vw.getHeight()) - (views.get("lblvisitas").vw.getHeight())));
views.get("clvdetalle").vw.setWidth((int)((100d / 100 * width)));
// The list fills from the route row's bottom down to btnvermapa's height above the parent's
// bottom. With height 1280, row bottom 400 and button height 100, its height is 780 and it ends at
// 1180, where the bottom-aligned button begins. Only btnvermapa's scaled height is read here, so
// its later repositioning does not affect this.
views.get("clvdetalle").vw.setHeight((int)((100d / 100 * height) - (views.get("lblruta").vw.getTop()+views.get("lblruta").vw.getHeight() + views.get("btnvermapa").vw.getHeight())));
views.get("clvdetalle").vw.setLeft((int)((0d / 100 * width)));
views.get("clvdetalle").vw.setTop((int)((views.get("lblruta").vw.getTop()+views.get("lblruta").vw.getHeight())));
views.get("lblntped").vw.setWidth((int)((10d / 100 * width)));
views.get("lblntped").vw.setLeft((int)((0d / 100 * width)));
// The footer row is laid left to right from lblntped's bottom edge: 0–10%, 10–35%, 35–45% and
// 45–70%, followed by lblntvis at 70–100%.
views.get("lblntped").vw.setTop((int)((100d / 100 * height) - (views.get("lblntped").vw.getHeight())));
views.get("lblsumtped").vw.setWidth((int)((25d / 100 * width)));
views.get("lblsumtped").vw.setLeft((int)((views.get("lblntped").vw.getLeft()+views.get("lblntped").vw.getWidth())));
// Bottom-aligns with lblntped by subtracting this view's own height from lblntped's bottom, so
// labels of different heights share one baseline.
views.get("lblsumtped").vw.setTop((int)((views.get("lblntped").vw.getTop()+views.get("lblntped").vw.getHeight()) - (views.get("lblsumtped").vw.getHeight())));
views.get("lblntcan").vw.setWidth((int)((10d / 100 * width)));
views.get("lblntcan").vw.setLeft((int)((views.get("lblsumtped").vw.getLeft()+views.get("lblsumtped").vw.getWidth())));
views.get("lblntcan").vw.setTop((int)((views.get("lblntped").vw.getTop()+views.get("lblntped").vw.getHeight()) - (views.get("lblntcan").vw.getHeight())));
views.get("lblsumtcan").vw.setWidth((int)((25d / 100 * width)));
views.get("lblsumtcan").vw.setLeft((int)((views.get("lblntcan").vw.getLeft()+views.get("lblntcan").vw.getWidth())));
views.get("lblsumtcan").vw.setTop((int)((views.get("lblntped").vw.getTop()+views.get("lblntped").vw.getHeight()) - (views.get("lblsumtcan").vw.getHeight())));
views.get("lblntvis").vw.setWidth((int)((30d / 100 * width)));
views.get("lblntvis").vw.setLeft((int)((100d / 100 * width) - (views.get("lblntvis").vw.getWidth())));
views.get("lblntvis").vw.setTop((int)((views.get("lblntped").vw.getTop()+views.get("lblntped").vw.getHeight()) - (views.get("lblntvis").vw.getHeight())));
views.get("lblvisitasreg").vw.setLeft((int)((0d / 100 * width)));
// These views keep their scaled sizes and sit in the bottom corners, overlapping the footer labels
// above.
views.get("lblvisitasreg").vw.setTop((int)((100d / 100 * height) - (views.get("lblvisitasreg").vw.getHeight())));
views.get("lblvermapa").vw.setLeft((int)((100d / 100 * width) - (views.get("lblvermapa").vw.getWidth())));
views.get("lblvermapa").vw.setTop((int)((100d / 100 * height) - (views.get("lblvermapa").vw.getHeight())));
views.get("btnvermapa").vw.setLeft((int)((100d / 100 * width) - (views.get("btnvermapa").vw.getWidth())));
views.get("btnvermapa").vw.setTop((int)((100d / 100 * height) - (views.get("btnvermapa").vw.getHeight())));
;
}
}
