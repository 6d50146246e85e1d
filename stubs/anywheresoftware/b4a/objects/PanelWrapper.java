// Stand-in for the B4A runtime's PanelWrapper (written from this project's call sites): wraps a
// BALayout, which places its children by BALayout.LayoutParams. Events: "<event>_click" and
// "<event>_touch" (action, x, y), which consumes the touch.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<BALayout> {
    @Override
    protected BALayout createView(Context context) {
        return new BALayout(context);
    }

    @Override
    protected void innerInitialize() {
        super.innerInitialize();
        if (hasSub("touch")) {
            getObject().setOnTouchListener((v, e) -> {
                raise(v, "touch", e.getAction(), e.getX(), e.getY());
                return true;
            });
        }
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    /** The child at that index. */
    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(getObject().getChildAt(index));
        return w;
    }

    /** Loads assets/<layout>.bal into this panel. */
    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba, getObject());
    }
}
