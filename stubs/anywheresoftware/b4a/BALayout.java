// Stand-in for the B4A runtime's BALayout: the absolute layout that holds an activity's views.
// Children are placed by their BALayout.LayoutParams (left, top, width, height in pixels).
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
    private static float deviceScale = 1;

    public BALayout(Context context) {
        super(context);
    }

    public static void setDeviceScale(float scale) {
        deviceScale = scale;
    }

    public static float getDeviceScale() {
        return deviceScale;
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int left, top;

        public LayoutParams(int left, int top, int width, int height) {
            super(width, height);
            this.left = left;
            this.top = top;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            child.measure(spec(lp.width), spec(lp.height));
        }
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    private static int spec(int size) {
        return size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int left = lp instanceof LayoutParams ? ((LayoutParams) lp).left : 0;
            int top = lp instanceof LayoutParams ? ((LayoutParams) lp).top : 0;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
