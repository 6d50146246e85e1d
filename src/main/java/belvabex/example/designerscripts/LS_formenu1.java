/*
 * Positions the views of a menu screen from the first width and height it is given. Every view is
 * first scaled by the layout library, and then each one is given explicit sizes and positions as
 * fractions of that width and height. Most views are centred on a point: the left or top is the
 * target fraction minus half the view's current size. Because of that, a view's width and height
 * must be set before its left and top, which read them back. The buttons, their labels and their
 * icons form two columns of three rows under a top bar.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_formenu1 {

    public static void LS_general(BA ba, View view, LayoutValues lv, Map props,
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchors, int FirstWidth,
        int FirstHeight, float StartFontSize)
        throws Exception {
        // The rate set here applies to the following scaleAll call. Views whose size is never set
        // below, such as lblopcionesm1's width or lblruta's height, keep the size scaleAll gives
        // them.
        LayoutBuilder.setScaleRate(0.3d);
        // Scale views
        LayoutBuilder.scaleAll(anchors);
        // Set view sizes etc
        anchors.get("panelmenu1").vw.setWidth((int) (FirstWidth * 1d));
        // panelmenu1 fills the whole first width and height. Every name looked up in anchors must
        // be present in the map, or the .vw access on the missing entry throws before any later
        // view is placed.
        anchors.get("panelmenu1").vw.setHeight((int) (FirstHeight * 1d));
        anchors.get("panelsupm1").vw.setWidth((int) (FirstWidth * 1d));
        anchors.get("panelsupm1").vw.setHeight((int) (FirstHeight * 0.1d));
        // The bar is centred on 4% of the height but is 10% tall, so it starts above zero. For
        // example, with FirstHeight 1280 the height is 128 and the top is 51.2 - 64 = -12.8, which
        // the int cast truncates to -12.
        anchors.get("panelsupm1").vw.setTop((int) (FirstHeight * 0.04d - anchors.get("panelsupm1").vw.getHeight() / 2));
        
        // Only the position is set, so the centring uses the width from scaling. With FirstWidth
        // 720 and a scaled width of 200, left is 360 - 100 = 260.
        anchors.get("lblopcionesm1").vw.setLeft((int) (FirstWidth * 0.5d - anchors.get("lblopcionesm1").vw.getWidth() / 2));
        anchors.get("lblopcionesm1").vw.setTop((int) (FirstHeight * 0.04d - anchors.get("lblopcionesm1").vw.getHeight() / 2));
        
        anchors.get("lblopcionesm1").vw.setLeft((int) (FirstWidth * 0.5d - anchors.get("lblopcionesm1").vw.getWidth() / 2));
        anchors.get("lblopcionesm1").vw.setTop((int) (FirstHeight * 0.04d - anchors.get("lblopcionesm1").vw.getHeight() / 2));

        anchors.get("lblvendedor").vw.setWidth((int) (FirstWidth * 1d));
        anchors.get("lblvendedor").vw.setHeight((int) (FirstHeight * 0.085d));
        // The width is the full FirstWidth, so the centred left works out to 0. With an odd width
        // such as 721, 360.5 - 360 = 0.5 truncates to 0.
        anchors.get("lblvendedor").vw.setLeft((int) (FirstWidth * 0.5d - anchors.get("lblvendedor").vw.getWidth() / 2));
        anchors.get("lblvendedor").vw.setTop((int) (FirstHeight * 0.13d - anchors.get("lblvendedor").vw.getHeight() / 2));

        anchors.get("lblruta").vw.setWidth((int) (FirstWidth * 0.38d));
        // lblruta is right-aligned: its left is the full width minus its own width, so its right
        // edge meets the screen edge. With width 720 it is 273 wide and starts at 447.
        anchors.get("lblruta").vw.setLeft((int) (FirstWidth * 1d - anchors.get("lblruta").vw.getWidth()));
        anchors.get("lblruta").vw.setTop((int) (FirstHeight * 0.135d - anchors.get("lblruta").vw.getHeight() / 2));

        anchors.get("btnventasm1").vw.setWidth((int) (FirstWidth * 0.38d));
        anchors.get("btnventasm1").vw.setHeight((int) (FirstHeight * 0.18d));
        // Left-column items are centred at 30% of the width. Worked for width 720: the width is
        // (int) 273.6 = 273, and left is 216 - 273/2 = 216 - 136 = 80, because getWidth()/2 is
        // integer division.
        anchors.get("btnventasm1").vw.setLeft((int) (FirstWidth * 0.3d - anchors.get("btnventasm1").vw.getWidth() / 2));
        anchors.get("btnventasm1").vw.setTop((int) (FirstHeight * 0.35d - anchors.get("btnventasm1").vw.getHeight() / 2));

        // The label button is slightly wider than the large button above it, 41% against 38%. Its
        // centre row at 45% falls inside the large button's span of 26% to 44%, measured from
        // centre 35% and height 18%.
        anchors.get("btntrans").vw.setWidth((int) (FirstWidth * 0.41d));
        anchors.get("btntrans").vw.setHeight((int) (FirstHeight * 0.115d));
        anchors.get("btntrans").vw.setLeft((int) (FirstWidth * 0.3d - anchors.get("btntrans").vw.getWidth() / 2));
        anchors.get("btntrans").vw.setTop((int) (FirstHeight * 0.45d - anchors.get("btntrans").vw.getHeight() / 2));

        // Icon widths follow the screen height
        anchors.get("imgvm1").vw.setWidth((int) (FirstHeight * 0.1d));
        anchors.get("imgvm1").vw.setHeight((int) (FirstHeight * 0.09d));
        // This icon is centred at 31% of the width, while the other left-column icons use 30%. Its
        // top centre at 34% puts it over the upper part of the large button.
        anchors.get("imgvm1").vw.setLeft((int) (FirstWidth * 0.31d - anchors.get("imgvm1").vw.getWidth() / 2));
        anchors.get("imgvm1").vw.setTop((int) (FirstHeight * 0.34d - anchors.get("imgvm1").vw.getHeight() / 2));

        anchors.get("btnsincronizarm1").vw.setWidth((int) (FirstWidth * 0.38d));
        anchors.get("btnsincronizarm1").vw.setHeight((int) (FirstHeight * 0.18d));
        // Right-column items are centred at 71% of the width. For width 720 that is 511 - 136 =
        // 375 for a 273-wide button, leaving a gap between the columns.
        anchors.get("btnsincronizarm1").vw.setLeft((int) (FirstWidth * 0.71d - anchors.get("btnsincronizarm1").vw.getWidth() / 2));
        anchors.get("btnsincronizarm1").vw.setTop((int) (FirstHeight * 0.35d - anchors.get("btnsincronizarm1").vw.getHeight() / 2));

        anchors.get("btnsinc").vw.setWidth((int) (FirstWidth * 0.41d));
        anchors.get("btnsinc").vw.setHeight((int) (FirstHeight * 0.115d));
        anchors.get("btnsinc").vw.setLeft((int) (FirstWidth * 0.71d - anchors.get("btnsinc").vw.getWidth() / 2));
        anchors.get("btnsinc").vw.setTop((int) (FirstHeight * 0.45d - anchors.get("btnsinc").vw.getHeight() / 2));

        anchors.get("imgsm1").vw.setWidth((int) (FirstHeight * 0.1d));
        anchors.get("imgsm1").vw.setHeight((int) (FirstHeight * 0.09d));
        anchors.get("imgsm1").vw.setLeft((int) (FirstWidth * 0.71d - anchors.get("imgsm1").vw.getWidth() / 2));
        anchors.get("imgsm1").vw.setTop((int) (FirstHeight * 0.34d - anchors.get("imgsm1").vw.getHeight() / 2));

        anchors.get("btnreporte").vw.setWidth((int) (FirstWidth * 0.38d));
        anchors.get("btnreporte").vw.setHeight((int) (FirstHeight * 0.18d));
        anchors.get("btnreporte").vw.setLeft((int) (FirstWidth * 0.3d - anchors.get("btnreporte").vw.getWidth() / 2));
        // Second row: large buttons centred at 60% of the height, labels at 69% and icons at 59%.
        // These are the same offsets as the first row, moved down by 25%.
        anchors.get("btnreporte").vw.setTop((int) (FirstHeight * 0.60d - anchors.get("btnreporte").vw.getHeight() / 2));
        
        anchors.get("btnrep").vw.setWidth((int) (FirstWidth * 0.41d));
        anchors.get("btnrep").vw.setHeight((int) (FirstHeight * 0.115d));
        anchors.get("btnrep").vw.setLeft((int) (FirstWidth * 0.3d - anchors.get("btnrep").vw.getWidth() / 2));
        anchors.get("btnrep").vw.setTop((int) (FirstHeight * 0.69d - anchors.get("btnrep").vw.getHeight() / 2));

        anchors.get("imgvreporte").vw.setWidth((int) (FirstHeight * 0.1d));
        anchors.get("imgvreporte").vw.setHeight((int) (FirstHeight * 0.09d));
        anchors.get("imgvreporte").vw.setLeft((int) (FirstWidth * 0.3d - anchors.get("imgvreporte").vw.getWidth() / 2));
        anchors.get("imgvreporte").vw.setTop((int) (FirstHeight * 0.59d - anchors.get("imgvreporte").vw.getHeight() / 2));

        anchors.get("btnrutas").vw.setWidth((int) (FirstWidth * 0.38d));
        anchors.get("btnrutas").vw.setHeight((int) (FirstHeight * 0.18d));
        anchors.get("btnrutas").vw.setLeft((int) (FirstWidth * 0.71d - anchors.get("btnrutas").vw.getWidth() / 2));
        anchors.get("btnrutas").vw.setTop((int) (FirstHeight * 0.60d - anchors.get("btnrutas").vw.getHeight() / 2));

        anchors.get("btnrut").vw.setWidth((int) (FirstWidth * 0.41d));
        anchors.get("btnrut").vw.setHeight((int) (FirstHeight * 0.115d));
        anchors.get("btnrut").vw.setLeft((int) (FirstWidth * 0.71d - anchors.get("btnrut").vw.getWidth() / 2));
        anchors.get("btnrut").vw.setTop((int) (FirstHeight * 0.69d - anchors.get("btnrut").vw.getHeight() / 2));

        anchors.get("imgvrutas").vw.setWidth((int) (FirstHeight * 0.1d));
        anchors.get("imgvrutas").vw.setHeight((int) (FirstHeight * 0.09d));
        anchors.get("imgvrutas").vw.setLeft((int) (FirstWidth * 0.71d - anchors.get("imgvrutas").vw.getWidth() / 2));
        anchors.get("imgvrutas").vw.setTop((int) (FirstHeight * 0.59d - anchors.get("imgvrutas").vw.getHeight() / 2));

        anchors.get("btndepurar").vw.setWidth((int) (FirstWidth * 0.38d));
        anchors.get("btndepurar").vw.setHeight((int) (FirstHeight * 0.18d));
        anchors.get("btndepurar").vw.setLeft((int) (FirstWidth * 0.3d - anchors.get("btndepurar").vw.getWidth() / 2));
        // Third row, centred at 84%. With an 18% height this large button spans 75% to 93%.
        anchors.get("btndepurar").vw.setTop((int) (FirstHeight * 0.84d - anchors.get("btndepurar").vw.getHeight() / 2));

        anchors.get("btndep").vw.setWidth((int) (FirstWidth * 0.41d));
        anchors.get("btndep").vw.setHeight((int) (FirstHeight * 0.115d));
        anchors.get("btndep").vw.setLeft((int) (FirstWidth * 0.3d - anchors.get("btndep").vw.getWidth() / 2));
        // The label centred at 93% with an 11.5% height reaches about 98.75% of the height. With
        // FirstHeight 1280, top is 1190 - 73 = 1117 and the bottom is 1264.
        anchors.get("btndep").vw.setTop((int) (FirstHeight * 0.93d - anchors.get("btndep").vw.getHeight() / 2));

        anchors.get("imgvdep").vw.setWidth((int) (FirstHeight * 0.1d));
        anchors.get("imgvdep").vw.setHeight((int) (FirstHeight * 0.09d));
        anchors.get("imgvdep").vw.setLeft((int) (FirstWidth * 0.3d - anchors.get("imgvdep").vw.getWidth() / 2));
        anchors.get("imgvdep").vw.setTop((int) (FirstHeight * 0.83d - anchors.get("imgvdep").vw.getHeight() / 2));

        anchors.get("btnsalir").vw.setWidth((int) (FirstWidth * 0.38d));
        anchors.get("btnsalir").vw.setHeight((int) (FirstHeight * 0.18d));
        anchors.get("btnsalir").vw.setLeft((int) (FirstWidth * 0.71d - anchors.get("btnsalir").vw.getWidth() / 2));
        anchors.get("btnsalir").vw.setTop((int) (FirstHeight * 0.84d - anchors.get("btnsalir").vw.getHeight() / 2));

        anchors.get("btnsal").vw.setWidth((int) (FirstWidth * 0.41d));
        anchors.get("btnsal").vw.setHeight((int) (FirstHeight * 0.115d));
        anchors.get("btnsal").vw.setLeft((int) (FirstWidth * 0.71d - anchors.get("btnsal").vw.getWidth() / 2));
        anchors.get("btnsal").vw.setTop((int) (FirstHeight * 0.93d - anchors.get("btnsal").vw.getHeight() / 2));

        anchors.get("imgvsalir").vw.setWidth((int) (FirstHeight * 0.1d));
        anchors.get("imgvsalir").vw.setHeight((int) (FirstHeight * 0.09d));
        anchors.get("imgvsalir").vw.setLeft((int) (FirstWidth * 0.71d - anchors.get("imgvsalir").vw.getWidth() / 2));
        // Last icon of the right column; its position mirrors imgvdep in the left column.
        anchors.get("imgvsalir").vw.setTop((int) (FirstHeight * 0.83d - anchors.get("imgvsalir").vw.getHeight() / 2));

    }
}
