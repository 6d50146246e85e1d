package belvabex.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A Bluetooth ESC/POS receipt printer (classfunciones._imprimirfc and _imprimirqr). Commands and
 * text go out as bytes through a Serial link and its AsyncStreams. An image is printed in three
 * steps: grey levels (_imagetobwimage), black or white at a threshold (_thresholdimage), eight
 * pixels a byte (_packimage), then sent as a raster image (_printimage).
 */
public class escposprinter extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvabex.example.escposprinter");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", belvabex.example.escposprinter.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

// An image: Width x Height pixels; Data holds one byte a pixel (grey level, or 0 black / 255
// white after the threshold) or, once packed, one bit a pixel (1 = black), rows of (Width + 7) / 8
// bytes.
public static class _animage {
    public boolean IsInitialized;
    public int Width;
    public int Height;
    public byte[] Data;

    public void Initialize() {
        IsInitialized = true;
        Width = 0;
        Height = 0;
        Data = new byte[0];
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
public anywheresoftware.b4a.objects.Serial _serial1 = null;
public anywheresoftware.b4a.randomaccessfile.AsyncStreams _astreams = null;
public boolean _connected = false;
public String  _class_globals() throws Exception{
_serial1 = new anywheresoftware.b4a.objects.Serial();
_astreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_connected = false;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// The prefix "Printer" routes the Connected event to _printer_connected.
_serial1.Initialize("Printer");
return "";
}
public boolean  _isbluetoothon() throws Exception{
return _serial1.IsEnabled();
}
public boolean  _isconnected() throws Exception{
return _connected;
}
// Connects to the first of the paired devices (csprint offers the same list by name for the user
// to pick; here there is no one to ask, as the caller reads the result at once).
public String  _connect() throws Exception{
anywheresoftware.b4a.objects.collections.Map _paired = null;
_paired = _serial1.GetPairedDevices();
if (_paired.getSize()==0) { 
return "";};
_serial1.Connect(ba,BA.ObjectToString(_paired.Get(_paired.GetKeyAt((int) (0)))));
// The link's output stream exists as soon as Connect has opened it; the Connected event follows
// later and finds the streams already open. The caller reads _isconnected right after this call.
if (_serial1.getOutputStream()!=null) { 
_printer_connected(true);};
return "";
}
public String  _printer_connected(boolean _success) throws Exception{
if (_success && _astreams.IsInitialized()==false) { 
_astreams.Initialize(ba,_serial1.getInputStream(),_serial1.getOutputStream(),"AStreams");
 };
_connected = _success;
return "";
}
public String  _disconnect() throws Exception{
_serial1.Disconnect();
_astreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_connected = false;
return "";
}
// ESC @: back to the printer's default settings.
public String  _reset() throws Exception{
if (_astreams.IsInitialized()) _astreams.Write(new byte[] {27, 64});
return "";
}
// GS !: characters _size times their normal width and height (1 to 8; 1 or less is normal).
public String  _setfontsize(int _size) throws Exception{
int _n = Math.max(0, Math.min(7, _size - 1));
if (_astreams.IsInitialized()) _astreams.Write(new byte[] {29, 33, (byte) ((_n << 4) | _n)});
return "";
}
// ESC a: 0 left, 1 centre, 2 right.
public String  _setjustify(int _justify) throws Exception{
if (_astreams.IsInitialized()) _astreams.Write(new byte[] {27, 97, (byte) _justify});
return "";
}
// ESC -: 0 off, 1 thin, 2 thick underline.
public String  _setunderline(int _underline) throws Exception{
if (_astreams.IsInitialized()) _astreams.Write(new byte[] {27, 45, (byte) _underline});
return "";
}
// ESC E: 0 off, 1 bold.
public String  _setbold(int _bold) throws Exception{
if (_astreams.IsInitialized()) _astreams.Write(new byte[] {27, 69, (byte) _bold});
return "";
}
// The text as bytes of the given charset (the printer's code page); line breaks are the text's own.
public String  _writestring(String _data,String _charset) throws Exception{
if (_astreams.IsInitialized()) _astreams.Write(_data.getBytes(_charset));
return "";
}
// Grey level of each pixel (0 black to 255 white).
public _animage  _imagetobwimage(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
android.graphics.Bitmap _b = _bmp.getObject();
_animage _img = new _animage();
_img.Initialize();
_img.Width = _b.getWidth();
_img.Height = _b.getHeight();
_img.Data = new byte[_img.Width * _img.Height];
for (int _y = 0; _y < _img.Height; _y++) {
for (int _x = 0; _x < _img.Width; _x++) {
int _c = _b.getPixel(_x, _y);
int _grey = (android.graphics.Color.red(_c) * 299 + android.graphics.Color.green(_c) * 587 + android.graphics.Color.blue(_c) * 114) / 1000;
_img.Data[_y * _img.Width + _x] = (byte) _grey;
}
}
return _img;
}
// Pixels darker than _threshold become black (0), the others white (255).
public _animage  _thresholdimage(_animage _img,int _threshold) throws Exception{
_animage _res = new _animage();
_res.Initialize();
_res.Width = _img.Width;
_res.Height = _img.Height;
_res.Data = new byte[_img.Data.length];
for (int _i = 0; _i < _img.Data.length; _i++) {
_res.Data[_i] = (byte) ((_img.Data[_i] & 0xff) < _threshold ? 0 : 255);
}
return _res;
}
// Eight pixels a byte, leftmost in the high bit, 1 = black; a row is padded to whole bytes.
public _animage  _packimage(_animage _img) throws Exception{
int _rowbytes = (_img.Width + 7) / 8;
_animage _res = new _animage();
_res.Initialize();
_res.Width = _img.Width;
_res.Height = _img.Height;
_res.Data = new byte[_rowbytes * _img.Height];
for (int _y = 0; _y < _img.Height; _y++) {
for (int _x = 0; _x < _img.Width; _x++) {
if ((_img.Data[_y * _img.Width + _x] & 0xff) == 0) {
_res.Data[_y * _rowbytes + _x / 8] |= (byte) (0x80 >> (_x % 8));
}
}
}
return _res;
}
// GS v 0: a raster image of (Width + 7) / 8 bytes by Height rows, at normal scale.
public String  _printimage(_animage _img) throws Exception{
int _rowbytes = (_img.Width + 7) / 8;
byte[] _cmd = new byte[8 + _img.Data.length];
_cmd[0] = 29;
_cmd[1] = 118;
_cmd[2] = 48;
_cmd[3] = 0;
_cmd[4] = (byte) (_rowbytes & 0xff);
_cmd[5] = (byte) ((_rowbytes >> 8) & 0xff);
_cmd[6] = (byte) (_img.Height & 0xff);
_cmd[7] = (byte) ((_img.Height >> 8) & 0xff);
System.arraycopy(_img.Data, 0, _cmd, 8, _img.Data.length);
if (_astreams.IsInitialized()) _astreams.Write(_cmd);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
