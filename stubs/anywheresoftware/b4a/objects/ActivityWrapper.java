// Stand-in for the B4A runtime's ActivityWrapper (written from this project's call sites): wraps the
// BALayout of an activity (the activity BA's vg), into which layouts and views are added.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    /** MotionEvent.ACTION_DOWN and ACTION_UP. */
    public static final int TOUCH_ACTION_DOWN = 0, TOUCH_ACTION_UP = 1;

    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String name) {
        reinitializeForShell(ba, name);
    }

    public void reinitializeForShell(BA ba, String name) {
        setObject(ba.vg);
        this.ba = ba;
        this.eventName = name.toLowerCase(BA.cul);
    }

    @Override
    protected BALayout createView(Context context) {
        return new BALayout(context);
    }

    /** Loads assets/<layout>.bal into the activity. */
    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba, getObject());
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public void Finish() {
        ba.activity.finish();
    }

    /** The laid-out width of the activity, in px. */
    @Override
    public int getWidth() {
        return getObject().getWidth();
    }

    @Override
    public int getHeight() {
        return getObject().getHeight();
    }
}
