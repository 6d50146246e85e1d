// Stand-in for the B4A runtime's ColorDrawable (written from this project's call sites): a solid
// color with rounded corners, held as an android GradientDrawable.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ColorDrawable extends AbsObjectWrapper<GradientDrawable> {
    /** cornerRadius in px. */
    public void Initialize(int color, int cornerRadius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(cornerRadius);
        setObject(d);
    }
}
