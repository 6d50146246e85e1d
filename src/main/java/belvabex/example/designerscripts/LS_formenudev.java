/*
 * Lays out a returns menu screen by sizing and centering each view on fractions of the width and
 * height passed in. After the layout builder scales every view, LS_general sets each view's width
 * and height before moving it, because the left and top are computed as a fractional center point
 * minus half of the view's current size. The four button rows are stacked with no gaps: 0.225h to
 * 0.395h, 0.395h to 0.565h, 0.565h to 0.815h and 0.815h to 0.985h. Every key read must be present
 * in views, or get returns null and the call throws.
 */
package belvabex.example.designerscripts;

public class LS_formenudev {

    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues lv,java.util.Map disabled,
    java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
    int width, int height,float scale) throws Exception{
	// The rate must be set before scaleAll reads it; all the explicit assignments below come later
	// and override the scaled values they touch.
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

		views.get("panelmenudev").vw.setWidth((int)((1d) * width));
		views.get("panelmenudev").vw.setHeight((int)((1d) * height));
		views.get("panelsupmenudev").vw.setWidth((int)((1d) * width));
		views.get("panelsupmenudev").vw.setHeight((int)((0.09d) * height));
		// Example with height 1000: the height is 90 and the top is 40 - 45 = -5, so the header's
		// upper part extends above the screen edge.
		views.get("panelsupmenudev").vw.setTop((int)(((0.04d) * height) - (((views.get("panelsupmenudev").vw.getHeight() / 2)))));
		// These labels keep the size scaleAll gave them, since only their position is set; the
		// back label is centered at 0.05w and the title at 0.5w.
		views.get("lblbackmdev").vw.setLeft((int)(((0.05d) * width) - (((views.get("lblbackmdev").vw.getWidth() / 2)))));
		views.get("lblbackmdev").vw.setTop((int)(((0.04d) * height) - (((views.get("lblbackmdev").vw.getHeight() / 2)))));
		views.get("lblmenudev").vw.setLeft((int)(((0.5d) * width) - (((views.get("lblmenudev").vw.getWidth() / 2)))));
		views.get("lblmenudev").vw.setTop((int)(((0.04d) * height) - (((views.get("lblmenudev").vw.getHeight() / 2)))));
		views.get("btnuevadev").vw.setWidth((int)((1d) * width));
		views.get("btnuevadev").vw.setHeight((int)((0.17d) * height));
		views.get("btnuevadev").vw.setLeft((int)(((0.5d) * width) - (((views.get("btnuevadev").vw.getWidth() / 2)))));
		// With height 0.17h centered at 0.31h, this button covers 0.225h to 0.395h, ending exactly
		// where the next one starts.
		views.get("btnuevadev").vw.setTop((int)(((0.31d) * height) - (((views.get("btnuevadev").vw.getHeight() / 2)))));
		// Width and height both come from the screen height, so the icon stays square on any
		// aspect ratio.
		views.get("imgvnd").vw.setWidth((int)((0.08d) * height));
		views.get("imgvnd").vw.setHeight((int)((0.08d) * height));
		views.get("imgvnd").vw.setLeft((int)(((0.12d) * width) - (((views.get("imgvnd").vw.getWidth() / 2)))));
		views.get("imgvnd").vw.setTop((int)(((0.31d) * height) - (((views.get("imgvnd").vw.getHeight() / 2)))));
		views.get("btnordenretiro").vw.setWidth((int)((1d) * width));
		views.get("btnordenretiro").vw.setHeight((int)((0.17d) * height));
		views.get("btnordenretiro").vw.setLeft((int)(((0.5d) * width) - (((views.get("btnordenretiro").vw.getWidth() / 2)))));
		// Centered at 0.48h, its top is 0.48h - 0.085h = 0.395h, flush with the button above.
		views.get("btnordenretiro").vw.setTop((int)(((0.48d) * height) - (((views.get("btnordenretiro").vw.getHeight() / 2)))));
		views.get("imgvnor").vw.setWidth((int)((0.08d) * height));
		views.get("imgvnor").vw.setHeight((int)((0.08d) * height));
		views.get("imgvnor").vw.setLeft((int)(((0.12d) * width) - (((views.get("imgvnor").vw.getWidth() / 2)))));
		views.get("imgvnor").vw.setTop((int)(((0.48d) * height) - (((views.get("imgvnor").vw.getHeight() / 2)))));
		views.get("btndevpendientes").vw.setWidth((int)((0.5d) * width));
		views.get("btndevpendientes").vw.setHeight((int)((0.25d) * height));
		// Half width centered at a quarter of the width puts the left at 0, so this button takes
		// the left half; the matching button below takes the right half.
		views.get("btndevpendientes").vw.setLeft((int)(((0.25d) * width) - (((views.get("btndevpendientes").vw.getWidth() / 2)))));
		views.get("btndevpendientes").vw.setTop((int)(((0.69d) * height) - (((views.get("btndevpendientes").vw.getHeight() / 2)))));
		// This icon is wider than it is tall (0.1h by 0.08h) and is centered at 0.64h, above its
		// button's center at 0.69h.
		views.get("imgvdp").vw.setWidth((int)((0.1d) * height));
		views.get("imgvdp").vw.setHeight((int)((0.08d) * height));
		views.get("imgvdp").vw.setLeft((int)(((0.25d) * width) - (((views.get("imgvdp").vw.getWidth() / 2)))));
		views.get("imgvdp").vw.setTop((int)(((0.64d) * height) - (((views.get("imgvdp").vw.getHeight() / 2)))));
		views.get("btndevenviadas").vw.setWidth((int)((0.5d) * width));
		views.get("btndevenviadas").vw.setHeight((int)((0.25d) * height));
		// Left = 0.75w - 0.25w = 0.5w, so it starts where the left-half button ends.
		views.get("btndevenviadas").vw.setLeft((int)(((0.75d) * width) - (((views.get("btndevenviadas").vw.getWidth() / 2)))));
		views.get("btndevenviadas").vw.setTop((int)(((0.69d) * height) - (((views.get("btndevenviadas").vw.getHeight() / 2)))));
		views.get("imgvde").vw.setWidth((int)((0.1d) * height));
		views.get("imgvde").vw.setHeight((int)((0.08d) * height));
		views.get("imgvde").vw.setLeft((int)(((0.75d) * width) - (((views.get("imgvde").vw.getWidth() / 2)))));
		views.get("imgvde").vw.setTop((int)(((0.64d) * height) - (((views.get("imgvde").vw.getHeight() / 2)))));
		views.get("btnenviardev").vw.setWidth((int)((1d) * width));
		views.get("btnenviardev").vw.setHeight((int)((0.17d) * height));
		views.get("btnenviardev").vw.setLeft((int)(((0.5d) * width) - (((views.get("btnenviardev").vw.getWidth() / 2)))));
		// Centered at 0.9h with height 0.17h, it spans 0.815h to 0.985h, starting where the two
		// half-width buttons end.
		views.get("btnenviardev").vw.setTop((int)(((0.9d) * height) - (((views.get("btnenviardev").vw.getHeight() / 2)))));
		views.get("imgved").vw.setWidth((int)((0.08d) * height));
		views.get("imgved").vw.setHeight((int)((0.08d) * height));
		// Every full-width row puts its icon on the same 0.12w column and on the button's own
		// center line.
		views.get("imgved").vw.setLeft((int)(((0.12d) * width) - (((views.get("imgved").vw.getWidth() / 2)))));
		views.get("imgved").vw.setTop((int)(((0.9d) * height) - (((views.get("imgved").vw.getHeight() / 2)))));
    }
}
