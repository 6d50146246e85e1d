/*
 * Lays out the cancel form horizontally for the current screen width, after scaling the views at
 * rate 0.3. It sets only widths and left edges, so every top and height keeps its scaled value.
 * Most labels are centred on 17% of the width and most fields on 62%. A row of totals is chained
 * leftwards from the right edge, and several views copy the left edge of a view placed earlier, so
 * the order of the statements matters.
 */
package belvabex.example.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_formagregaracancel {
    public static void LS_general(BA ba, View view, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                                        int width, int height, float scale) throws Exception{
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        //Código generado por el designer

        views.get("panelagregaracancel").vw.setWidth((int)(width * 1d));
        
        //panelsuperior
        views.get("panelsupcancel").vw.setWidth((int)(width * 1d));
        
        //lblback
        views.get("lblbackcancel").vw.setLeft((int)((width * 0.05) - (views.get("lblbackcancel").vw.getWidth()/2)));
        
        //lblcancel
        views.get("lblcancel").vw.setLeft((int)((width * 0.5) - (views.get("lblcancel").vw.getWidth()/2)));
        
        //btnminicio
        views.get("btnminicio").vw.setLeft((int)((width * 1d) - (views.get("btnminicio").vw.getWidth())));
        
        //panelcontdetfac
        views.get("panelcontdetfac").vw.setWidth((int)(width * 0.99));
        // This is the centring rule used throughout: left is the centre point minus half the width
        // just set, so the width must be set before the left.
        views.get("panelcontdetfac").vw.setLeft((int)((width * 0.5) - (views.get("panelcontdetfac").vw.getWidth()/2)));
        
        //lbldetdoc
        views.get("lbldetdoc").vw.setWidth((int)(width * 0.8));
        views.get("lbldetdoc").vw.setLeft((int)((width * 0.5) - (views.get("lbldetdoc").vw.getWidth()/2)));
        
        //lblfechas
        views.get("lblfechas").vw.setLeft((int)((width * 0.17) - (views.get("lblfechas").vw.getWidth()/2)));
        views.get("txtfechas").vw.setWidth((int)(width * 0.62));
        // A field 62% wide and centred on 62% spans from 31% to 93% of the width; with width 1000
        // it is 620 wide and starts at 310.
        views.get("txtfechas").vw.setLeft((int)((width * 0.62) - (views.get("txtfechas").vw.getWidth()/2)));
        
        //lblnro
        views.get("lblnro").vw.setLeft((int)((width * 0.17) - (views.get("lblnro").vw.getWidth()/2)));
        views.get("txtnro").vw.setWidth((int)(width * 0.62));
        views.get("txtnro").vw.setLeft((int)((width * 0.62) - (views.get("txtnro").vw.getWidth()/2)));
        
        //lblsaldo
        views.get("lblsaldo").vw.setLeft((int)((width * 0.97) - (views.get("lblsaldo").vw.getWidth())));
        // The right label ends at 97% of the width, and each following label is placed directly to
        // the left of the previous one, with its field taking the same left edge. With width 1000
        // and labels 150 wide, the left edges are 820, 670, 520 and 370.
        views.get("txtsaldo").vw.setLeft(views.get("lblsaldo").vw.getLeft());
        
        //lblabonos
        views.get("lblabonos").vw.setLeft((int)(views.get("lblsaldo").vw.getLeft() - views.get("lblabonos").vw.getWidth()));
        
        //txtabonos
        views.get("txtabonos").vw.setLeft(views.get("lblabonos").vw.getLeft());
        
        //lbltotal
        views.get("lbltotal").vw.setLeft((int)(views.get("lblabonos").vw.getLeft() - views.get("lbltotal").vw.getWidth()));
        
        //txttotal
        views.get("txttotal").vw.setLeft(views.get("lbltotal").vw.getLeft());
        
        //lbliva
        views.get("lbliva").vw.setLeft((int)(views.get("lbltotal").vw.getLeft() - views.get("lbliva").vw.getWidth()));
        
        //txtiva
        views.get("txtiva").vw.setLeft(views.get("lbliva").vw.getLeft());
        
        //lbldescuento
        views.get("lbldescuento").vw.setLeft((int)((width * 0.17) - (views.get("lbldescuento").vw.getWidth()/2)));
        
        //txtdescuento
        views.get("txtdescuento").vw.setWidth((int)(width * 0.2));
        // This reuses txtnro's left, so it must stay after txtnro is placed; the check box then
        // follows the field with a gap of one scaled unit.
        views.get("txtdescuento").vw.setLeft(views.get("txtnro").vw.getLeft());
        
        //chkdescuento
        views.get("chkdescuento").vw.setLeft((int)(views.get("txtdescuento").vw.getLeft() + views.get("txtdescuento").vw.getWidth() + (scale * 1d)));
        
        //lblabono
        views.get("lblabono").vw.setLeft((int)((width * 0.17) - (views.get("lblabono").vw.getWidth()/2)));
        
        //panelab
        views.get("panelab").vw.setWidth((int)(width * 0.4));
        // The panel starts at the same left as the number field and is 40% of the width.
        views.get("panelab").vw.setLeft(views.get("txtnro").vw.getLeft());
        
        //txtabono
        views.get("txtabono").vw.setWidth((int)(width * 0.4));
        views.get("txtabono").vw.setLeft(views.get("txtnro").vw.getLeft());
        
        //lblretrenta
        views.get("lblretrenta").vw.setLeft((int)((width * 0.17) - (views.get("lblretrenta").vw.getWidth()/2)));
        
        //panelretrenta
        views.get("panelretrenta").vw.setWidth((int)(width * 0.62));
        views.get("panelretrenta").vw.setLeft((int)((width * 0.62) - (views.get("panelretrenta").vw.getWidth()/2)));
        
        //txtretrenta
        views.get("txtretrenta").vw.setWidth((int)(width * 0.62));
        views.get("txtretrenta").vw.setLeft((int)((width * 0.62) - (views.get("txtretrenta").vw.getWidth()/2)));
        
        //lblretiva
        views.get("lblretiva").vw.setLeft((int)((width * 0.17) - (views.get("lblretiva").vw.getWidth()/2)));
        
        //panelretiva
        views.get("panelretiva").vw.setWidth((int)(width * 0.62));
        views.get("panelretiva").vw.setLeft((int)((width * 0.62) - (views.get("panelretiva").vw.getWidth()/2)));
        
        //txtretiva
        views.get("txtretiva").vw.setWidth((int)(width * 0.62));
        views.get("txtretiva").vw.setLeft((int)((width * 0.62) - (views.get("txtretiva").vw.getWidth()/2)));
        
        //lblenc1
        views.get("lblenc1").vw.setWidth((int)(width * 1d));
        // The header spans the full width, so its computed left is 0.
        views.get("lblenc1").vw.setLeft((int)((width * 0.5) - (views.get("lblenc1").vw.getWidth()/2)));
        
        //btneliminar
        views.get("btneliminar").vw.setWidth((int)(width * 0.5));
        // Each button is half the width and is centred on 25% or 75%, giving left edges of 0 and
        // half the width, so the two sit side by side across the screen.
        views.get("btneliminar").vw.setLeft((int)((width * 0.25) - (views.get("btneliminar").vw.getWidth()/2)));
        
        //btnaceptar
        views.get("btnaceptar").vw.setWidth((int)(width * 0.5));
        views.get("btnaceptar").vw.setLeft((int)((width * 0.75) - (views.get("btnaceptar").vw.getWidth()/2)));
    }
}
