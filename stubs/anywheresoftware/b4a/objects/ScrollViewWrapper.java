// Stand-in for the B4A runtime's ScrollViewWrapper (written from this project's call sites): wraps an
// android ScrollView holding one BALayout panel, whose height (from its LayoutParams) is the
// scrolled height.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    protected ScrollView createView(Context context) {
        ScrollView sv = new ScrollView(context) {
            // The panel keeps the height the code gives it (a ScrollView would measure it unbounded).
            @Override
            protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                    int parentHeightMeasureSpec, int heightUsed) {
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                int w = getChildMeasureSpec(parentWidthMeasureSpec, getPaddingLeft() + getPaddingRight() + widthUsed,
                        lp.width);
                int h = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(w, h);
            }
        };
        sv.addView(new BALayout(context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        return sv;
    }

    /** The inner panel. */
    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((BALayout) getObject().getChildAt(0));
        return p;
    }
}
