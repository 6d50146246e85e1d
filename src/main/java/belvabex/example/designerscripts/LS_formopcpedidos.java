package belvabex.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

/**
 * Positions the views of the order-options screen as percentages of the available width and
 * height, so the same layout fills any screen size.
 */
public class LS_formopcpedidos {

/**
 * Each view is looked up by its lower-case name in views, and a name missing from the map makes
 * the following .vw access throw a NullPointerException. Sizes are percentages of width or height,
 * and the int cast truncates them toward zero. A centered view subtracts half its own size, and
 * that half uses integer division. With width 720 and height 1280, btnNuevoPedido is 720 by 217,
 * because 17% of 1280 is 217.6. Its top is 460.8 - 108 = 352.8, stored as 352. The icons take both
 * sides from height, so imgVNP is 102 by 102 and imgVPP is 128 by 102, and their shape does not
 * change with width. panelsupOpcPedidos is 115 high with a top of 51.2 - 57 = -5.8, stored as -5,
 * so it starts slightly above the screen edge.
 */
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, 
    Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
 //BA.debugLineNum = 3;BA.debugLine="Sub LS_general(LV As LayoutValues,Perc As Double)";
LayoutBuilder.setScaleRate(0.3);
// The scale rate has to be set before scaleAll applies it. scaleAll has to run before the
// assignments below, because they overwrite the scaled sizes and positions. Each Left or Top reads
// back the width or height set just before it. If a size line were moved after its position line,
// the view would be centered using its old size.
LayoutBuilder.scaleAll(views);
 //BA.debugLineNum = 5;BA.debugLine="panelOpcPedidos.Width = 100%x";
views.get("panelopcpedidos").vw.setWidth((int)((100d / 100 * width)));
 //BA.debugLineNum = 6;BA.debugLine="panelOpcPedidos.Height = 100%y";
views.get("panelopcpedidos").vw.setHeight((int)((100d / 100 * height)));
 //BA.debugLineNum = 8;BA.debugLine="panelsupOpcPedidos.Width = 100%x";
views.get("panelsupopcpedidos").vw.setWidth((int)((100d / 100 * width)));
 //BA.debugLineNum = 9;BA.debugLine="panelsupOpcPedidos.Height = 9%y";
views.get("panelsupopcpedidos").vw.setHeight((int)((9d / 100 * height)));
 //BA.debugLineNum = 10;BA.debugLine="panelsupOpcPedidos.Top = 4%y - panelsupOpcPedidos";
views.get("panelsupopcpedidos").vw.setTop((int)((4d / 100 * height) - (views.get("panelsupopcpedidos").vw.getHeight() / 2)));
 //BA.debugLineNum = 11;BA.debugLine="lblBackOpcPedidos.Left = 5%x - lblBackOpcPedidos.";
views.get("lblbackopcpedidos").vw.setLeft((int)(5d / 100 * width - (views.get("lblbackopcpedidos").vw.getWidth() / 2)));
 //BA.debugLineNum = 12;BA.debugLine="lblBackOpcPedidos.Top = 4%y - lblBackOpcPedidos.H";
views.get("lblbackopcpedidos").vw.setTop((int)(4d / 100 * height - (views.get("lblbackopcpedidos").vw.getHeight() / 2)));
 //BA.debugLineNum = 13;BA.debugLine="lblOpcPedidos.Left = 50%x - lblOpcPedidos.Width /";
views.get("lblopcpedidos").vw.setLeft((int)(50d / 100 * width - (views.get("lblopcpedidos").vw.getWidth() / 2)));
 //BA.debugLineNum = 14;BA.debugLine="lblOpcPedidos.Top = 4%y - lblOpcPedidos.Height / 2";
views.get("lblopcpedidos").vw.setTop((int)(4d / 100 * height - (views.get("lblopcpedidos").vw.getHeight() / 2)));
 //BA.debugLineNum = 18;BA.debugLine="btnNuevoPedido.Width = 100%x";
views.get("btnnuevopedido").vw.setWidth((int)((100d / 100 * width)));
 //BA.debugLineNum = 19;BA.debugLine="btnNuevoPedido.Height = 17%y";
views.get("btnnuevopedido").vw.setHeight((int)((17d / 100 * height)));
 //BA.debugLineNum = 20;BA.debugLine="btnNuevoPedido.Left = 50%x - btnNuevoPedido.Width";
views.get("btnnuevopedido").vw.setLeft((int)(50d / 100 * width - (views.get("btnnuevopedido").vw.getWidth() / 2)));
 //BA.debugLineNum = 21;BA.debugLine="btnNuevoPedido.Top = 36%y - btnNuevoPedido.Height";
views.get("btnnuevopedido").vw.setTop((int)(36d / 100 * height - (views.get("btnnuevopedido").vw.getHeight() / 2)));
 //BA.debugLineNum = 22;BA.debugLine="imgVNP.Width = 8%y";
views.get("imgvnp").vw.setWidth((int)((8d / 100 * height)));
 //BA.debugLineNum = 23;BA.debugLine="imgVNP.Height = 8%y";
views.get("imgvnp").vw.setHeight((int)((8d / 100 * height)));
 //BA.debugLineNum = 24;BA.debugLine="imgVNP.Left = 12%x - imgVNP.Width / 2";
views.get("imgvnp").vw.setLeft((int)(12d / 100 * width - (views.get("imgvnp").vw.getWidth() / 2)));
 //BA.debugLineNum = 25;BA.debugLine="imgVNP.Top = 36%y - imgVNP.Height / 2";
views.get("imgvnp").vw.setTop((int)(36d / 100 * height - (views.get("imgvnp").vw.getHeight() / 2)));
 //BA.debugLineNum = 28;BA.debugLine="btnhistorialPedidos.Width = 50%x";
views.get("btnhistorialpedidos").vw.setWidth((int)((50d / 100 * width)));
 //BA.debugLineNum = 29;BA.debugLine="btnhistorialPedidos.Height = 25%y";
views.get("btnhistorialpedidos").vw.setHeight((int)((25d / 100 * height)));
 //BA.debugLineNum = 30;BA.debugLine="btnhistorialPedidos.Left = 25%x - btnhistorialPed";
views.get("btnhistorialpedidos").vw.setLeft((int)(25d / 100 * width - (views.get("btnhistorialpedidos").vw.getWidth() / 2)));
 //BA.debugLineNum = 31;BA.debugLine="btnhistorialPedidos.Top = 57%y - btnhistorialPedi";
views.get("btnhistorialpedidos").vw.setTop((int)(57d / 100 * height - (views.get("btnhistorialpedidos").vw.getHeight() / 2)));
 //BA.debugLineNum = 32;BA.debugLine="imgVPP.Width = 10%y";
views.get("imgvpp").vw.setWidth((int)((10d / 100 * height)));
 //BA.debugLineNum = 33;BA.debugLine="imgVPP.Height = 8%y";
views.get("imgvpp").vw.setHeight((int)((8d / 100 * height)));
 //BA.debugLineNum = 34;BA.debugLine="imgVPP.Left = 25%x - imgVPP.Width / 2";
views.get("imgvpp").vw.setLeft((int)(25d / 100 * width - (views.get("imgvpp").vw.getWidth() / 2)));
 //BA.debugLineNum = 35;BA.debugLine="imgVPP.Top = 52%y - imgVPP.Height / 2";
views.get("imgvpp").vw.setTop((int)(52d / 100 * height - (views.get("imgvpp").vw.getHeight() / 2)));
 //BA.debugLineNum = 38;BA.debugLine="btnPedidosEnviados.Width = 50%x";
views.get("btnpedidosenviados").vw.setWidth((int)((50d / 100 * width)));
 //BA.debugLineNum = 39;BA.debugLine="btnPedidosEnviados.Height = 25%y";
views.get("btnpedidosenviados").vw.setHeight((int)((25d / 100 * height)));
 //BA.debugLineNum = 40;BA.debugLine="btnPedidosEnviados.Left = 75%x - btnPedidosEnviad";
views.get("btnpedidosenviados").vw.setLeft((int)(75d / 100 * width - (views.get("btnpedidosenviados").vw.getWidth() / 2)));
 //BA.debugLineNum = 41;BA.debugLine="btnPedidosEnviados.Top = 57%y - btnPedidosEnviados";
views.get("btnpedidosenviados").vw.setTop((int)(57d / 100 * height - (views.get("btnpedidosenviados").vw.getHeight() / 2)));
 //BA.debugLineNum = 42;BA.debugLine="imgVPE.Width = 10%y";
views.get("imgvpe").vw.setWidth((int)((10d / 100 * height)));
 //BA.debugLineNum = 43;BA.debugLine="imgVPE.Height = 8%y";
views.get("imgvpe").vw.setHeight((int)((8d / 100 * height)));
 //BA.debugLineNum = 44;BA.debugLine="imgVPE.Left = 75%x - imgVPE.Width / 2";
views.get("imgvpe").vw.setLeft((int)(75d / 100 * width - (views.get("imgvpe").vw.getWidth() / 2)));
 //BA.debugLineNum = 45;BA.debugLine="imgVPE.Top = 52%y - imgVPE.Height / 2";
views.get("imgvpe").vw.setTop((int)(52d / 100 * height - (views.get("imgvpe").vw.getHeight() / 2)));
 //BA.debugLineNum = 48;BA.debugLine="btnenviarPedidos.Width = 100%x";
views.get("btnenviarpedidos").vw.setWidth((int)((100d / 100 * width)));
 //BA.debugLineNum = 49;BA.debugLine="btnenviarPedidos.Height = 17%y";
views.get("btnenviarpedidos").vw.setHeight((int)((17d / 100 * height)));
 //BA.debugLineNum = 50;BA.debugLine="btnenviarPedidos.Left = 50%x - btnenviarPedidos.W";
views.get("btnenviarpedidos").vw.setLeft((int)(50d / 100 * width - (views.get("btnenviarpedidos").vw.getWidth() / 2)));
 //BA.debugLineNum = 51;BA.debugLine="btnenviarPedidos.Top = 78%y - btnenviarPedidos.He";
views.get("btnenviarpedidos").vw.setTop((int)(78d / 100 * height - (views.get("btnenviarpedidos").vw.getHeight() / 2)));
 //BA.debugLineNum = 52;BA.debugLine="imgVEP.Width = 8%y";
views.get("imgvep").vw.setWidth((int)((8d / 100 * height)));
 //BA.debugLineNum = 53;BA.debugLine="imgVEP.Height = 8%y";
views.get("imgvep").vw.setHeight((int)((8d / 100 * height)));
 //BA.debugLineNum = 54;BA.debugLine="imgVEP.Left = 12%x - imgVEP.Width / 2";
views.get("imgvep").vw.setLeft((int)(12d / 100 * width - (views.get("imgvep").vw.getWidth() / 2)));
 //BA.debugLineNum = 55;BA.debugLine="imgVEP.Top = 78%y - imgVEP.Height / 2";
views.get("imgvep").vw.setTop((int)(78d / 100 * height - (views.get("imgvep").vw.getHeight() / 2)));
}
}
