/*
 * Sizes and positions the views of a cancellation menu screen as fractions of the screen width and
 * height passed in. LS_general first scales every view through the layout builder, then overwrites
 * each view's size and position by its key in views. A view's size is always set before its left
 * or top, because each position centers the view on a fractional point by subtracting half of its
 * current width or height. A key absent from views makes get return null, so the next call throws
 * NullPointerException.
 */
package belvabex.example.designerscripts;

public class LS_formenucancelaciones {

    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues lv,java.util.Map disabled,
    java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
    int width, int height,float scale) throws Exception{
	// The scale rate is set before scaleAll so that scaling uses it; scaleAll runs before the
	// assignments below, so those assignments override it for every dimension they set.
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

		views.get("panelmenucancelaciones").vw.setWidth((int)((1d) * width));
		views.get("panelmenucancelaciones").vw.setHeight((int)((1d) * height));
		views.get("panelsupmenucancel").vw.setWidth((int)((1d) * width));
		views.get("panelsupmenucancel").vw.setHeight((int)((0.09d) * height));
		// Centering uses int division on the height, so the top can go negative: with height 1920
		// the height becomes (int)172.8 = 172, and the top is (int)(76.8 - 86) = (int)-9.2 = -9,
		// because the cast truncates toward zero.
		views.get("panelsupmenucancel").vw.setTop((int)(((0.04d) * height) - (((views.get("panelsupmenucancel").vw.getHeight() / 2)))));
		// The labels are only moved and never resized here, so their centering uses whatever size
		// scaleAll left them.
		views.get("lblbackmcancel").vw.setLeft((int)(((0.05d) * width) - (((views.get("lblbackmcancel").vw.getWidth() / 2)))));
		views.get("lblbackmcancel").vw.setTop((int)(((0.04d) * height) - (((views.get("lblbackmcancel").vw.getHeight() / 2)))));
		views.get("lblmenucancel").vw.setLeft((int)(((0.5d) * width) - (((views.get("lblmenucancel").vw.getWidth() / 2)))));
		views.get("lblmenucancel").vw.setTop((int)(((0.04d) * height) - (((views.get("lblmenucancel").vw.getHeight() / 2)))));
		// A full-width view centered at 0.5 gets left = 0.5w - 0.5w = 0, so it spans the whole
		// screen.
		views.get("btncancelar").vw.setWidth((int)((1d) * width));
		views.get("btncancelar").vw.setHeight((int)((0.17d) * height));
		views.get("btncancelar").vw.setLeft((int)(((0.5d) * width) - (((views.get("btncancelar").vw.getWidth() / 2)))));
		// Centered at 0.36 with height 0.17, this button spans 0.275h to 0.445h, which is where
		// the two half-width buttons below begin.
		views.get("btncancelar").vw.setTop((int)(((0.36d) * height) - (((views.get("btncancelar").vw.getHeight() / 2)))));
		// Both sides are a fraction of the height, so the icon stays square whatever the screen's
		// aspect ratio.
		views.get("imgvnc").vw.setWidth((int)((0.08d) * height));
		views.get("imgvnc").vw.setHeight((int)((0.08d) * height));
		views.get("imgvnc").vw.setLeft((int)(((0.12d) * width) - (((views.get("imgvnc").vw.getWidth() / 2)))));
		views.get("imgvnc").vw.setTop((int)(((0.36d) * height) - (((views.get("imgvnc").vw.getHeight() / 2)))));
		views.get("btncancelpendientes").vw.setWidth((int)((0.5d) * width));
		views.get("btncancelpendientes").vw.setHeight((int)((0.25d) * height));
		// A width of 0.5w centered at 0.25w gives left 0, so this button fills the left half and
		// spans 0.445h to 0.695h vertically.
		views.get("btncancelpendientes").vw.setLeft((int)(((0.25d) * width) - (((views.get("btncancelpendientes").vw.getWidth() / 2)))));
		views.get("btncancelpendientes").vw.setTop((int)(((0.57d) * height) - (((views.get("btncancelpendientes").vw.getHeight() / 2)))));
		views.get("imgvcp").vw.setWidth((int)((0.1d) * height));
		views.get("imgvcp").vw.setHeight((int)((0.08d) * height));
		views.get("imgvcp").vw.setLeft((int)(((0.25d) * width) - (((views.get("imgvcp").vw.getWidth() / 2)))));
		// The icon is centered at 0.52h, above the button's center at 0.57h, and sits inside the
		// button's vertical range.
		views.get("imgvcp").vw.setTop((int)(((0.52d) * height) - (((views.get("imgvcp").vw.getHeight() / 2)))));
		views.get("btncancelenviadas").vw.setWidth((int)((0.5d) * width));
		views.get("btncancelenviadas").vw.setHeight((int)((0.25d) * height));
		// Centered at 0.75w with width 0.5w, its left is 0.5w, so it fills the right half beside
		// the pending button.
		views.get("btncancelenviadas").vw.setLeft((int)(((0.75d) * width) - (((views.get("btncancelenviadas").vw.getWidth() / 2)))));
		views.get("btncancelenviadas").vw.setTop((int)(((0.57d) * height) - (((views.get("btncancelenviadas").vw.getHeight() / 2)))));
		views.get("imgvce").vw.setWidth((int)((0.1d) * height));
		views.get("imgvce").vw.setHeight((int)((0.08d) * height));
		views.get("imgvce").vw.setLeft((int)(((0.75d) * width) - (((views.get("imgvce").vw.getWidth() / 2)))));
		views.get("imgvce").vw.setTop((int)(((0.52d) * height) - (((views.get("imgvce").vw.getHeight() / 2)))));
		views.get("btnenviarcancel").vw.setWidth((int)((1d) * width));
		views.get("btnenviarcancel").vw.setHeight((int)((0.17d) * height));
		views.get("btnenviarcancel").vw.setLeft((int)(((0.5d) * width) - (((views.get("btnenviarcancel").vw.getWidth() / 2)))));
		// Centered at 0.78h, its top is 0.78h - 0.085h = 0.695h, flush with the bottom of the two
		// half-width buttons.
		views.get("btnenviarcancel").vw.setTop((int)(((0.78d) * height) - (((views.get("btnenviarcancel").vw.getHeight() / 2)))));
		views.get("imgvec").vw.setWidth((int)((0.1d) * height));
		views.get("imgvec").vw.setHeight((int)((0.08d) * height));
		// The icon shares its button's center row and the same 0.12w column as the first button's
		// icon.
		views.get("imgvec").vw.setLeft((int)(((0.12d) * width) - (((views.get("imgvec").vw.getWidth() / 2)))));
		views.get("imgvec").vw.setTop((int)(((0.78d) * height) - (((views.get("imgvec").vw.getHeight() / 2)))));
    }
}
