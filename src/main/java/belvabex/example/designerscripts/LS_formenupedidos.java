package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Lays out the pedidos menu. Every size and position is a fraction of width or height, so the
 * layout follows the screen size. For height 1000, panelsupmp is 90 tall with Top 40 - 45 = -5, so
 * it starts just above the top edge. lblclientemp Top is 145 - 55 = 90, btncatalogo Top is 90 +
 * 110 = 200, and the lblenc row Top is 200 + 100 = 300. panelmenupedidos is 1200, taller than the
 * screen.
 */
public class LS_formenupedidos{

/**
 * Every name looked up in views must be present, or get returns null and the .vw access throws.
 * Statements run in order. A view's Width or Height is set before the Left or Top that halves it.
 * A Top copied from another view comes after that view is placed. Halves use integer division, so
 * a width of 75 gives 37.
 */
public static void LS_general(BA ba, View view, LayoutValues _lv, Map otherLabels,  Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// The rate is set first so that scaleAll uses it.
LayoutBuilder.setScaleRate(0.3);
// Scales every view first. The explicit sizes below override this, but lblbackmp and
// lblmenupedidos only get positions, so they keep their scaled sizes.
LayoutBuilder.scaleAll(views);
//panelmenupedidos.Width = 100%x
views.get("panelmenupedidos").vw.setWidth((int)((1d) * width));
//panelmenupedidos.Height = 120%y
views.get("panelmenupedidos").vw.setHeight((int)((1.2d) * height));
//panelsupmp.Width = 100%x
views.get("panelsupmp").vw.setWidth((int)((1d) * width));
//panelsupmp.Height = 9%y
views.get("panelsupmp").vw.setHeight((int)((0.09d) * height));
//panelsupmp.Top = (4%y) - panelsupmp.Height / 2
views.get("panelsupmp").vw.setTop((int)((0.04d) * height - (views.get("panelsupmp").vw.getHeight() / 2)));
//lblbackmp.Left = (5%x) - lblbackmp.Width / 2
views.get("lblbackmp").vw.setLeft((int)((0.05d) * width - (views.get("lblbackmp").vw.getWidth() / 2)));
//lblbackmp.Top = (4%y) - lblbackmp.Height / 2
views.get("lblbackmp").vw.setTop((int)((0.04d) * height - (views.get("lblbackmp").vw.getHeight() / 2)));
//lblmenupedidos.Left = (50%x) - lblmenupedidos.Width / 2
views.get("lblmenupedidos").vw.setLeft((int)((0.5d) * width - (views.get("lblmenupedidos").vw.getWidth() / 2)));
//lblmenupedidos.Top = (4%y) - lblmenupedidos.Height / 2
views.get("lblmenupedidos").vw.setTop((int)((0.04d) * height - (views.get("lblmenupedidos").vw.getHeight() / 2)));
//btnminicio.Width = 7.7%y
views.get("btnminicio").vw.setWidth((int)((0.077d) * height));
//btnminicio.Height = 7.7%y
views.get("btnminicio").vw.setHeight((int)((0.077d) * height));
//btnminicio.Left = 100%x - btnminicio.Width
views.get("btnminicio").vw.setLeft((int)((1d) * width - views.get("btnminicio").vw.getWidth()));
//btnminicio.Top = 4.3%y - btnminicio.Height / 2
views.get("btnminicio").vw.setTop((int)((0.043d) * height - (views.get("btnminicio").vw.getHeight() / 2)));
//lblclientemp.Width = 99%x
views.get("lblclientemp").vw.setWidth((int)((0.99d) * width));
//lblclientemp.Height = 11%y
views.get("lblclientemp").vw.setHeight((int)((0.11d) * height));
//lblclientemp.Left = (50%x) - lblclientemp.Width / 2
views.get("lblclientemp").vw.setLeft((int)((0.5d) * width - (views.get("lblclientemp").vw.getWidth() / 2)));
//lblclientemp.Top = 14.5%y - lblclientemp.Height / 2
views.get("lblclientemp").vw.setTop((int)((0.145d) * height - (views.get("lblclientemp").vw.getHeight() / 2)));
//btncatalogo.Width = 40.2%x
views.get("btncatalogo").vw.setWidth((int)((0.402d) * width));
//btncatalogo.Height = 10%y
views.get("btncatalogo").vw.setHeight((int)((0.1d) * height));
//btncatalogo.Left = 0%x
views.get("btncatalogo").vw.setLeft((int)((0d) * width));
//btncatalogo.Top = lblclientemp.Top + lblclientemp.Height
views.get("btncatalogo").vw.setTop((int)(views.get("lblclientemp").vw.getTop() + views.get("lblclientemp").vw.getHeight()));
//btnagregarproductomp.Width = 40.5%x
views.get("btnagregarproductomp").vw.setWidth((int)((0.405d) * width));
//btnagregarproductomp.Height = 10%y
views.get("btnagregarproductomp").vw.setHeight((int)((0.1d) * height));
//btnagregarproductomp.Left = (59.8%x) - btnagregarproductomp.Width / 2
views.get("btnagregarproductomp").vw.setLeft((int)((0.598d) * width - (views.get("btnagregarproductomp").vw.getWidth() / 2)));
//btnagregarproductomp.Top = btncatalogo.Top
views.get("btnagregarproductomp").vw.setTop((int)(views.get("btncatalogo").vw.getTop()));
//btnbarras.Width = 20%x
views.get("btnbarras").vw.setWidth((int)((0.2d) * width));
//btnbarras.Height = 10%y
views.get("btnbarras").vw.setHeight((int)((0.1d) * height));
//btnbarras.Left = 100%x - btnbarras.Width
views.get("btnbarras").vw.setLeft((int)((1d) * width - views.get("btnbarras").vw.getWidth()));
//btnbarras.Top = btncatalogo.Top
views.get("btnbarras").vw.setTop((int)(views.get("btncatalogo").vw.getTop()));
//lblenc1.Width = 17%x
views.get("lblenc1").vw.setWidth((int)((0.17d) * width));
//lblenc1.Height = 6%y
views.get("lblenc1").vw.setHeight((int)((0.06d) * height));
//lblenc1.Left = 0%x
views.get("lblenc1").vw.setLeft((int)((0d) * width));
//lblenc1.Top = btncatalogo.Top + btncatalogo.Height
views.get("lblenc1").vw.setTop((int)(views.get("btncatalogo").vw.getTop() + views.get("btncatalogo").vw.getHeight()));
//lblenc2.Width = 13%x
views.get("lblenc2").vw.setWidth((int)((0.13d) * width));
//lblenc2.Height = 6%y
views.get("lblenc2").vw.setHeight((int)((0.06d) * height));
//lblenc2.Left = 13%x
views.get("lblenc2").vw.setLeft((int)((0.13d) * width));
//lblenc2.Top = lblenc1.Top
views.get("lblenc2").vw.setTop((int)(views.get("lblenc1").vw.getTop()));
//lblenc3.Width = 37%x
views.get("lblenc3").vw.setWidth((int)((0.37d) * width));
//lblenc3.Height = 6%y
views.get("lblenc3").vw.setHeight((int)((0.06d) * height));
//lblenc3.Left = (40%x) - lblenc3.Width / 2
views.get("lblenc3").vw.setLeft((int)((0.4d) * width - (views.get("lblenc3").vw.getWidth() / 2)));
//lblenc3.Top = lblenc1.Top
views.get("lblenc3").vw.setTop((int)(views.get("lblenc1").vw.getTop()));
//lblenc4.Width = 32%x
views.get("lblenc4").vw.setWidth((int)((0.32d) * width));
//lblenc4.Height = 6%y
views.get("lblenc4").vw.setHeight((int)((0.06d) * height));
//lblenc4.Left = (67%x) - lblenc4.Width / 2
views.get("lblenc4").vw.setLeft((int)((0.67d) * width - (views.get("lblenc4").vw.getWidth() / 2)));
//lblenc4.Top = lblenc1.Top
views.get("lblenc4").vw.setTop((int)(views.get("lblenc1").vw.getTop()));
//lblenc5.Width = 20%x
views.get("lblenc5").vw.setWidth((int)((0.2d) * width));
//lblenc5.Height = 6%y
views.get("lblenc5").vw.setHeight((int)((0.06d) * height));
//lblenc5.Left = (90%x) - lblenc5.Width / 2
views.get("lblenc5").vw.setLeft((int)((0.9d) * width - (views.get("lblenc5").vw.getWidth() / 2)));
//lblenc5.Top = lblenc1.Top
views.get("lblenc5").vw.setTop((int)(views.get("lblenc1").vw.getTop()));
}
}
