// Stand-in for the B4A runtime's ViewWrapper (written from this project's call sites): the base of
// every view wrapper. Position and size live in the view's LayoutParams (BALayout.LayoutParams:
// left, top, width, height in px). Initialize creates the view and gives it its events, raised
// with the android View as sender to the subs "<event>_click" and the like when they exist.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** The last id given to a view; each activity resets it to 0. */
    public static int lastId;
    /** Layout name (or event name) of each view, read by the test driver to print screens. */
    public static final Map<View, String> names = new WeakHashMap<View, String>();

    protected BA ba;
    /** Lower-case event name; "" for no events. */
    protected String eventName = "";

    /** Creates the android view this wrapper holds. */
    protected abstract T createView(Context context);

    public void Initialize(BA ba, String eventName) {
        T view = createView(ba.activityBA().context);
        view.setId(++lastId);
        setObject(view);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        if (eventName.length() > 0)
            names.put(view, eventName);
        innerInitialize();
    }

    /** Sets the listeners of the events whose subs exist; subclasses add theirs. */
    protected void innerInitialize() {
        if (hasSub("click"))
            getObject().setOnClickListener(v -> raise(v, "click"));
    }

    protected boolean hasSub(String event) {
        return eventName.length() > 0 && ba.subExists(eventName + "_" + event);
    }

    protected Object raise(View sender, String event, Object... params) {
        return ba.raiseEvent(sender, eventName + "_" + event, params);
    }

    private ViewGroup.LayoutParams params() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp == null) {
            lp = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            getObject().setLayoutParams(lp);
        }
        return lp;
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = params();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : getObject().getLeft();
    }

    public void setLeft(int left) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof BALayout.LayoutParams) {
            ((BALayout.LayoutParams) lp).left = left;
            getObject().setLayoutParams(lp);
        }
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = params();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : getObject().getTop();
    }

    public void setTop(int top) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof BALayout.LayoutParams) {
            ((BALayout.LayoutParams) lp).top = top;
            getObject().setLayoutParams(lp);
        }
    }

    public int getWidth() {
        return params().width;
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = params();
        lp.width = width;
        getObject().setLayoutParams(lp);
    }

    public int getHeight() {
        return params().height;
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = params();
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    /** Background color. */
    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    /** {left, top, right, bottom} in px. */
    public void setPadding(int[] padding) {
        getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
    }

    public void RequestFocus() {
        getObject().requestFocus();
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    /** In px (Android 5+): a view shows, and takes touches, above its siblings of less elevation. */
    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }

    /** The members shared by the wrappers of text views (Label, Button, EditText, CheckBox). */
    public abstract static class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
        public String getText() {
            return getObject().getText().toString();
        }

        public void setText(CharSequence text) {
            getObject().setText(text);
        }

        /** Size in sp. */
        public void setTextSize(float size) {
            getObject().setTextSize(size);
        }

        public void setTextColor(int color) {
            getObject().setTextColor(color);
        }

        public void setGravity(int gravity) {
            getObject().setGravity(gravity);
        }

        public void setTypeface(Typeface typeface) {
            getObject().setTypeface(typeface);
        }
    }
}
