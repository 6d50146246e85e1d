/*
 * Positions the views of the activities screen relative to the screen size. After scaling, a
 * full-screen container is set and a top bar spans the width. The back and title labels sit on the
 * bar's bottom edge, and the list and the add panel start just under the bar. Every step that
 * reads the bar's top and height must run after the bar is placed.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_formactividades {
    public static void LS_general(BA ba, View view, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                                        int width, int height, float scale) throws Exception{
        // Scaling runs first, so every getWidth and getHeight read below returns the already
        // scaled size.
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        //Código generado por el designer

        views.get("panelactividades").vw.setWidth((int)(width * 1d));
        views.get("panelactividades").vw.setHeight((int)(height * 1d));
        views.get("panelactividades").vw.setLeft((int)(width * (0d)));
        views.get("panelactividades").vw.setTop((int)(height * (0d)));
        
        
        //panel superior
        views.get("panelsuperior").vw.setWidth((int)(width * 1d));
        views.get("panelsuperior").vw.setLeft((int)(width * (0d)));
        // The bar starts one scaled unit above the screen top, and its height is left at the
        // scaled value.
        views.get("panelsuperior").vw.setTop((int)(0 - (scale * 1d)));
        //lbl back
        views.get("lblback").vw.setLeft((int)(width * (0d)));    
        // Top equals the bar's bottom minus the label's own height, so the label's bottom edge
        // lines up with the bar's.
        views.get("lblback").vw.setTop(views.get("panelsuperior").vw.getTop() + views.get("panelsuperior").vw.getHeight() - views.get("lblback").vw.getHeight());    
           
        //label titulo panel superior
        views.get("lbltitulo").vw.setLeft((int)((width * 0.5) - (views.get("lbltitulo").vw.getWidth()/2)));
        views.get("lbltitulo").vw.setTop(views.get("panelsuperior").vw.getTop() + views.get("panelsuperior").vw.getHeight() - views.get("lbltitulo").vw.getHeight());    
        
        //clv actividades
        views.get("clvactividades").vw.setWidth((int)(width * 1d));
        // The list takes the space left under the bar: with height 800 and the bar's bottom at 60,
        // the list is 740 high.
        views.get("clvactividades").vw.setHeight((int)((height * 1d) - (views.get("panelsuperior").vw.getTop() + views.get("panelsuperior").vw.getHeight())));
        views.get("clvactividades").vw.setLeft((int)(width * (0d)));
        views.get("clvactividades").vw.setTop(views.get("panelsuperior").vw.getTop() + views.get("panelsuperior").vw.getHeight());
        //panelagregar
        
        views.get("panelagregar").vw.setWidth((int)(width * 0.95));
        views.get("panelagregar").vw.setHeight((int)(height * 0.6));
        views.get("panelagregar").vw.setTop(views.get("panelsuperior").vw.getTop() + views.get("panelsuperior").vw.getHeight());
        // This uses the width set just above: with width 400 the panel is 380 wide and its left is
        // 200 - 190 = 10.
        views.get("panelagregar").vw.setLeft((int)((width * 0.5) - (views.get("panelagregar").vw.getWidth() /2)));
        
       
        
    }
}
