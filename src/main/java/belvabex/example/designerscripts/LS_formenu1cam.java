/*
 * Lays out a menu screen as a single centred column of wide buttons stacked under a top bar and a
 * seller label. After the layout library scales all views, each button's top is computed from the
 * top and height of the view placed just before it. The statements must therefore run in this
 * order. Two vertical offsets depend on StartFontSize rather than on the screen height.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_formenu1cam {

    public static void LS_general(BA ba, View view, LayoutValues lv, Map props,
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int FirstWidth,
        int FirstHeight, float StartFontSize)
        throws Exception {
        // Scaling runs first, so lblopcionesm1's size and lblvendedor's height come from scaleAll
        // rather than from this method.
        LayoutBuilder.setScaleRate(0.3d);
        // Scale views
        LayoutBuilder.scaleAll(anchors);
        // Set view sizes etc
        anchors.get("panel1menu1").vw.setWidth((int) (FirstWidth * 1d));
        anchors.get("panel1menu1").vw.setHeight((int) (FirstHeight * 1d));
        anchors.get("panelsupm1").vw.setWidth((int) (FirstWidth * 1d));
        anchors.get("panelsupm1").vw.setHeight((int) (FirstHeight * 0.1d));
        anchors.get("panelsupm1").vw.setTop((int) (FirstHeight * 0.04d - anchors.get("panelsupm1").vw.getHeight() / 2));
        
        anchors.get("lblopcionesm1").vw.setLeft((int) (FirstWidth * 0.5d - anchors.get("lblopcionesm1").vw.getWidth() / 2));
        // The top is five times the start font size, independent of the screen height. For
        // example, a size of 14 gives a top of 70.
        anchors.get("lblopcionesm1").vw.setTop((int) (StartFontSize *5d));

        anchors.get("lblvendedor").vw.setWidth((int) (FirstWidth * 1d));
        anchors.get("lblvendedor").vw.setLeft((int) (FirstWidth * 0.5d - anchors.get("lblvendedor").vw.getWidth() / 2));
        // The label's top is the bar's bottom minus five font sizes. With FirstHeight 1280 the bar
        // spans -12 to 116, so with font size 14 the top is 116 - 70 = 46.
        anchors.get("lblvendedor").vw.setTop((int) (anchors.get("panelsupm1").vw.getTop() + anchors.get("panelsupm1").vw.getHeight() - StartFontSize *5d));

        // Buttons stacked below the seller label
        anchors.get("btnsinc").vw.setWidth((int) (FirstWidth * 0.8d));
        anchors.get("btnsinc").vw.setHeight((int) (FirstHeight * 0.1d));
        anchors.get("btnsinc").vw.setLeft((int) (FirstWidth * 0.5d - anchors.get("btnsinc").vw.getWidth() / 2));
        // The gap above the first button is 10% of the height plus the label's scaled height. With
        // FirstWidth 720 the button is 576 wide and has a left of 72.
        anchors.get("btnsinc").vw.setTop((int) (anchors.get("lblvendedor").vw.getTop() + anchors.get("lblvendedor").vw.getHeight() + FirstHeight * 0.1d));

        anchors.get("btnrut").vw.setWidth((int) (FirstWidth * 0.8d)); 
        anchors.get("btnrut").vw.setHeight((int) (FirstHeight * 0.1d));
        anchors.get("btnrut").vw.setLeft((int) (FirstWidth * 0.5d - anchors.get("btnrut").vw.getWidth() / 2));
        // Each later button starts 3% of the height below the previous one's bottom. With
        // FirstHeight 1280 that is 128 + 38.4, so each top advances by about 166 pixels, truncated
        // once per sum.
        anchors.get("btnrut").vw.setTop((int) (anchors.get("btnsinc").vw.getTop() + anchors.get("btnsinc").vw.getHeight() + FirstHeight * 0.03d));

        anchors.get("btntrans").vw.setWidth((int) (FirstWidth * 0.8d)); 
        anchors.get("btntrans").vw.setHeight((int) (FirstHeight * 0.1d));
        anchors.get("btntrans").vw.setLeft((int) (FirstWidth * 0.5d - anchors.get("btntrans").vw.getWidth() / 2));
        anchors.get("btntrans").vw.setTop((int) (anchors.get("btnrut").vw.getTop() + anchors.get("btnrut").vw.getHeight() + FirstHeight * 0.03d));

        anchors.get("btnrep").vw.setWidth((int) (FirstWidth * 0.8d)); 
        anchors.get("btnrep").vw.setHeight((int) (FirstHeight * 0.1d));
        anchors.get("btnrep").vw.setLeft((int) (FirstWidth * 0.5d - anchors.get("btnrep").vw.getWidth() / 2));
        anchors.get("btnrep").vw.setTop((int) (anchors.get("btntrans").vw.getTop() + anchors.get("btntrans").vw.getHeight() + FirstHeight * 0.03d));

        anchors.get("btnsal").vw.setWidth((int) (FirstWidth * 0.8d)); 
        anchors.get("btnsal").vw.setHeight((int) (FirstHeight * 0.1d));
        anchors.get("btnsal").vw.setLeft((int) (FirstWidth * 0.5d - anchors.get("btnsal").vw.getWidth() / 2));
        // The last button's bottom lies roughly 0.54 of the height below the label's bottom. A
        // tall scaled label or a large font size can push it past FirstHeight.
        anchors.get("btnsal").vw.setTop((int) (anchors.get("btnrep").vw.getTop() + anchors.get("btnrep").vw.getHeight() + FirstHeight * 0.03d));
    }
}
