package belvabex.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Makes a QR code image of a text: black modules on white, size x size pixels (larger only when
 * the code needs more). classfunciones prints it on the receipt, through a JPEG file.
 */
public class qrgenerator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvabex.example.qrgenerator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", belvabex.example.qrgenerator.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public int _size = 0;
public String  _class_globals() throws Exception{
_size = 0;
return "";
}
public String  _initialize(BA _ba,int _vsize) throws Exception{
innerInitialize(_ba);
_size = _vsize;
return "";
}
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _create(String _text) throws Exception{
// ZXing scales the code, quiet zone included, to the requested size.
com.google.zxing.common.BitMatrix _matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(_text, com.google.zxing.BarcodeFormat.QR_CODE, _size, _size);
int _w = _matrix.getWidth();
int _h = _matrix.getHeight();
int[] _pixels = new int[_w * _h];
for (int _y = 0; _y < _h; _y++) {
for (int _x = 0; _x < _w; _x++) {
_pixels[_y * _w + _x] = _matrix.get(_x, _y) ? android.graphics.Color.BLACK : android.graphics.Color.WHITE;
}
}
android.graphics.Bitmap _bmp = android.graphics.Bitmap.createBitmap(_pixels, _w, _h, android.graphics.Bitmap.Config.ARGB_8888);
return (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), _bmp);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
