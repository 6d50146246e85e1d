// Stand-in for the B4A runtime's B4XViewWrapper (written from this project's call sites): only its
// nested B4XBitmapWrapper is used (a QR bitmap written to a file).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.OutputStream;

public class B4XViewWrapper {
    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** format: a Bitmap.CompressFormat (the code passes BA.getEnumFromString's Object). */
        public void WriteToStream(OutputStream out, int quality, Object format) {
            getObject().compress((Bitmap.CompressFormat) format, quality, out);
        }
    }
}
