// Stand-in for the B4A runtime's CanvasWrapper (written from this project's call sites): draws on a
// view's background, which Initialize turns into a bitmap of the view's size holding the old
// background. Nested: BitmapWrapper (an android Bitmap) and RectWrapper (an android Rect).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.IOException;

public class CanvasWrapper {
    private Canvas canvas;
    private View view;

    public void Initialize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int w = lp != null && lp.width > 0 ? lp.width : view.getWidth();
        int h = lp != null && lp.height > 0 ? lp.height : view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        Drawable old = view.getBackground();
        if (old != null) {
            old.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            old.draw(canvas);
        }
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        this.view = view;
    }

    /** filled false draws the outline with that stroke width. */
    public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRect(rect, paint);
        view.invalidate();
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** Loads the image file dir/fileName. */
        public void Initialize(String dir, String fileName) throws IOException {
            String path = new java.io.File(dir, fileName).getPath();
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null)
                throw new IOException("Error loading bitmap: " + path);
            setObject(bitmap);
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }
}
