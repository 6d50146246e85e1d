/*
 * Lays out a screen with a top strip, a centred panel holding four rows each made of a checkbox
 * and a label, a status label near 80% of the height, and a full-width button on the bottom edge.
 * Every label is placed from its checkbox's final left and width, so each checkbox must be
 * positioned before its label. Row centres at 7%, 16%, 25% and 34% of the height are 9% apart, the
 * same height each row is given.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_formsincsalida{
 
public static void LS_general(BA ba, View view, LayoutValues lv, Map itemtemplate, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.scaleAll(views);
 ///////// Tamaño original del Panel /////////
 views.get("panelsincsalida").vw.setWidth((int) (width));
 views.get("panelsincsalida").vw.setHeight((int) (height));
 views.get("panelsupms").vw.setWidth((int) (width));
 views.get("panelsupms").vw.setHeight((int) (0.09 * height));
 // With height 1000 the strip is 90 high and its top is (int)(40 - 45) = -5.
 views.get("panelsupms").vw.setTop((int) (0.04 * height - (views.get("panelsupms").vw.getHeight() / 2)));
 views.get("lblbackms").vw.setLeft((int) (0.05 * width - views.get("lblbackms").vw.getWidth()/2));
 views.get("lblbackms").vw.setTop((int) (0.04 * height - (views.get("lblbackms").vw.getHeight() / 2)));
 
 views.get("lblsincronizar").vw.setLeft((int) (0.5d * width - views.get("lblsincronizar").vw.getWidth()/2));
 views.get("lblsincronizar").vw.setTop((int) (0.04 * height - (views.get("lblsincronizar").vw.getHeight() / 2)));
 
 
 views.get("panelchk").vw.setWidth((int) (width));
 views.get("panelchk").vw.setHeight((int) (0.41 * height));
 views.get("panelchk").vw.setLeft((int) (0.5d * width - views.get("panelchk").vw.getWidth()/2));
 // Centres panelchk on both axes: with height 1000 it is 410 high and its top is 500 - 205 = 295.
 views.get("panelchk").vw.setTop((int) (0.5d * height - views.get("panelchk").vw.getHeight()/2));
 
 //clienti
 views.get("chkboxcli").vw.setLeft((int) (0.5d * width - 24d * scale - views.get("chkboxcli").vw.getWidth()/2));
 views.get("chkboxcli").vw.setTop((int) (0.07d * height - (views.get("chkboxcli").vw.getHeight() / 2)));
 views.get("chkboxcli").vw.setHeight((int) (0.09 * height));
 // Starts the label at the checkbox's right edge, so in the example above it begins at 282 + 60 =
 // 342.
 views.get("lblnrocli").vw.setLeft(views.get("chkboxcli").vw.getLeft() + views.get("chkboxcli").vw.getWidth());
 views.get("lblnrocli").vw.setTop((int) (0.07d * height - (views.get("lblnrocli").vw.getHeight() / 2)));
 views.get("lblnrocli").vw.setHeight((int) (0.09 * height));
 
 //devoluciones 
 views.get("chkboxdev").vw.setLeft((int) (0.5d * width - 24d * scale- views.get("chkboxdev").vw.getWidth()/2));
 // The same pattern as the row above, moved down by 9% of the height.
 views.get("chkboxdev").vw.setTop((int) (0.16d * height - (views.get("chkboxdev").vw.getHeight() / 2)));
 views.get("chkboxdev").vw.setHeight((int) (0.09 * height));
 views.get("lblnrodev").vw.setLeft(views.get("chkboxdev").vw.getLeft() + views.get("chkboxdev").vw.getWidth());
 views.get("lblnrodev").vw.setTop((int) (0.16d * height - (views.get("lblnrodev").vw.getHeight() / 2)));
 views.get("lblnrodev").vw.setHeight((int) (0.09 * height));
 //cancelaciones
 views.get("chkboxcan").vw.setLeft((int) (0.5d * width - 24d* scale - views.get("chkboxcan").vw.getWidth()/2));
 views.get("chkboxcan").vw.setTop((int) (0.25d * height - (views.get("chkboxcan").vw.getHeight() / 2)));
 views.get("chkboxcan").vw.setHeight((int) (0.09 * height));
 views.get("lblnrocan").vw.setLeft(views.get("chkboxcan").vw.getLeft() + views.get("chkboxcan").vw.getWidth());
 views.get("lblnrocan").vw.setTop((int) (0.25d * height - (views.get("lblnrocan").vw.getHeight() / 2)));
 views.get("lblnrocan").vw.setHeight((int) (0.09 * height));
 //pedidos
 views.get("chkboxped").vw.setLeft((int) (0.5d * width - 24d* scale - views.get("chkboxped").vw.getWidth()/2));
 views.get("chkboxped").vw.setTop((int) (0.34d * height - (views.get("chkboxped").vw.getHeight() / 2)));
 views.get("chkboxped").vw.setHeight((int) (0.09 * height));
 views.get("lblnroped").vw.setLeft(views.get("chkboxped").vw.getLeft() + views.get("chkboxped").vw.getWidth());
 views.get("lblnroped").vw.setTop((int) (0.34d * height - (views.get("lblnroped").vw.getHeight() / 2)));
 views.get("lblnroped").vw.setHeight((int) (0.09 * height));
 
 views.get("lblestado").vw.setWidth((int) (0.95d * width));
 views.get("lblestado").vw.setLeft((int) (0.5d * width - views.get("lblestado").vw.getWidth()/2));
 // Centres the label on 80% of the height; at 95% width on a 720-wide screen it is 684 wide with
 // left 360 - 342 = 18.
 views.get("lblestado").vw.setTop((int) (0.8d * height - views.get("lblestado").vw.getHeight()/2));
 
 views.get("btnsincsalida").vw.setWidth((int) (width));
 views.get("btnsincsalida").vw.setLeft((int) (0.5d * width-views.get("btnsincsalida").vw.getWidth()/2));
 // Full width and flush with the bottom edge, so its top is height minus its own height.
 views.get("btnsincsalida").vw.setTop((int) (height - views.get("btnsincsalida").vw.getHeight()));
 
 }
}
