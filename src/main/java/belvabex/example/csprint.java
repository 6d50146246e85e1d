/*
 * Drives a Bluetooth printer over a serial link. _initialize prepares the Bluetooth admin and the
 * Serial object. Then either _selectprinter connects out to a chosen paired device, or
 * _startlistening waits for a device to connect in. In both cases the Serial "Printer" Connected
 * event lands in _printer_connected, which wraps the link in _astreams. _printtext writes UTF-8
 * bytes through that stream and does nothing useful until a connection has opened it. The _serial
 * and _astreams fields are the state shared across these steps, and replies from the printer
 * arrive through _printeras_newdata.
 */
package belvabex.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class csprint extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of sub names to reflected methods, shared by every instance and filled only by
     * the first instance that finds it null.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built once per instance, so repeated initialization keeps the same
        // context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvabex.example.csprint");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection, otherwise it is raised as an
        // event; either way it runs on every _initialize, so a second call replaces the serial and
        // stream objects with new, uninitialized ones.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", belvabex.example.csprint.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.Serial.BluetoothAdmin _bluetoothadmin = null;
public anywheresoftware.b4a.objects.Serial _serial = null;
public anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _textwriter = null;
public anywheresoftware.b4a.randomaccessfile.AsyncStreams _astreams = null;
public belvabex.example.main _main = null;
public belvabex.example.formenuventas _formenuventas = null;
public belvabex.example.starter _starter = null;
public belvabex.example.tracker _tracker = null;
public belvabex.example.formrepnovisitados _formrepnovisitados = null;
public belvabex.example.formpagos _formpagos = null;
public belvabex.example.formenupedidos _formenupedidos = null;
public belvabex.example.formnuevocliente _formnuevocliente = null;
public belvabex.example.formsinentrada _formsinentrada = null;
public belvabex.example.formnuevasucursal _formnuevasucursal = null;
public belvabex.example.formsincsalida _formsincsalida = null;
public belvabex.example.formerror _formerror = null;
public belvabex.example.charts _charts = null;
public belvabex.example.formactividades _formactividades = null;
public belvabex.example.formagregaracancel _formagregaracancel = null;
public belvabex.example.formagregaradev _formagregaradev = null;
public belvabex.example.formagregaradevart _formagregaradevart = null;
public belvabex.example.formagregaramodelos _formagregaramodelos = null;
public belvabex.example.formagregaraordenret _formagregaraordenret = null;
public belvabex.example.formagregarapedido _formagregarapedido = null;
public belvabex.example.formcancelar _formcancelar = null;
public belvabex.example.formcatalogoart _formcatalogoart = null;
public belvabex.example.formcatalogoarticulos _formcatalogoarticulos = null;
public belvabex.example.formcatalogocatart _formcatalogocatart = null;
public belvabex.example.formcatalogopromos _formcatalogopromos = null;
public belvabex.example.formconsumidorfinal _formconsumidorfinal = null;
public belvabex.example.formdetallefac _formdetallefac = null;
public belvabex.example.formdevoluciones _formdevoluciones = null;
public belvabex.example.formdevolucionesdetfac _formdevolucionesdetfac = null;
public belvabex.example.formeditarsucursal _formeditarsucursal = null;
public belvabex.example.formenu1 _formenu1 = null;
public belvabex.example.formenu1cam _formenu1cam = null;
public belvabex.example.formenucancelaciones _formenucancelaciones = null;
public belvabex.example.formenudev _formenudev = null;
public belvabex.example.formenuprincipal _formenuprincipal = null;
public belvabex.example.formenureportes _formenureportes = null;
public belvabex.example.formenusincronizar _formenusincronizar = null;
public belvabex.example.formenuventascam _formenuventascam = null;
public belvabex.example.formfacturaspendientes _formfacturaspendientes = null;
public belvabex.example.formfacturaspendientesabonos _formfacturaspendientesabonos = null;
public belvabex.example.formgraficos _formgraficos = null;
public belvabex.example.formhistoriacancel _formhistoriacancel = null;
public belvabex.example.formhistorialdev _formhistorialdev = null;
public belvabex.example.formhistoriapedidos _formhistoriapedidos = null;
public belvabex.example.formimgarticulos _formimgarticulos = null;
public belvabex.example.forminiciarventa _forminiciarventa = null;
public belvabex.example.formopcpedidos _formopcpedidos = null;
public belvabex.example.formordenderetiro _formordenderetiro = null;
public belvabex.example.formparametros _formparametros = null;
public belvabex.example.formpedidos _formpedidos = null;
public belvabex.example.formpromociones _formpromociones = null;
public belvabex.example.formpromosmix _formpromosmix = null;
public belvabex.example.formrepcarterapendiente _formrepcarterapendiente = null;
public belvabex.example.formrepcarterapendientedet _formrepcarterapendientedet = null;
public belvabex.example.formrepdetalletrans _formrepdetalletrans = null;
public belvabex.example.formrepresdiario _formrepresdiario = null;
public belvabex.example.formreprespedidos _formreprespedidos = null;
public belvabex.example.formrepresupuesto _formrepresupuesto = null;
public belvabex.example.formrepsupervisor _formrepsupervisor = null;
public belvabex.example.formreptotalpresvendedor _formreptotalpresvendedor = null;
public belvabex.example.formreptrans _formreptrans = null;
public belvabex.example.formrepventascamp _formrepventascamp = null;
public belvabex.example.formresumendia _formresumendia = null;
public belvabex.example.formrutaclientes _formrutaclientes = null;
public belvabex.example.formrutaposicion _formrutaposicion = null;
public belvabex.example.formrutas _formrutas = null;
public belvabex.example.formrutasmapa _formrutasmapa = null;
public belvabex.example.formsincdespachos _formsincdespachos = null;
public belvabex.example.b4xcollections _b4xcollections = null;
public belvabex.example.httputils2service _httputils2service = null;
/**
 * Creates fresh, uninitialized wrappers; _initialize sets up the admin and serial, and
 * _printer_connected sets up the stream.
 */
public String  _class_globals() throws Exception{
_bluetoothadmin = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
_serial = new anywheresoftware.b4a.objects.Serial();
_textwriter = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_astreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
return "";
}
/**
 * Requires a live connection: when the stream was never opened, the user gets an asynchronous
 * notice and the text is discarded, not queued.
 */
public String  _printtext(String _txt) throws Exception{
if (_astreams.IsInitialized()==__c.False) { 
__c.LogImpl("333488898","No Se inicializo Astream, inicializando...",0);
__c.MsgboxAsync(BA.ObjectToCharSequence("Verifique la impresora e int\u00e9ntelo nuevamente"),BA.ObjectToCharSequence("Aviso"),ba);
 }else {
__c.LogImpl("333488902","Inicializado Astream",0);
// Encoded as UTF-8, so a character such as "é" is sent as two bytes; the write is queued by
// AsyncStreams and returns before the bytes leave.
_astreams.Write(_txt.getBytes("UTF8"));
 };
return "";
}
/**
 * Must be called before any other member, since every other method relies on the context and
 * objects set up here.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
if (_bluetoothadmin.IsInitialized()==__c.False) { 
// Admin events are raised under the prefix "BlueTeeth".
_bluetoothadmin.Initialize(ba,"BlueTeeth");
 };
if (_serial.IsInitialized()==__c.False) { 
// The prefix "Printer" routes the Serial Connected event to _printer_connected.
_serial.Initialize("Printer");
 };
return "";
}
public String  _printer_connected(boolean _success) throws Exception{
if (_success) { 
__c.LogImpl("333292302","Conectado",0);
__c.ProgressDialogHide();
// The stream is reopened on each successful connect. Its prefix "printerAs" routes events
// to _printeras_error and _printeras_newdata.
if (_astreams.IsInitialized()) { 
_astreams.Close();
 };
_astreams.Initialize(ba,_serial.getInputStream(),_serial.getOutputStream(),"printerAs");
 }else {
// connection failed: let the user pick another paired device
_selectprinter();
 };
return "";
}
public String  _printeras_error() throws Exception{
// Only logs the failure; the stream is neither closed nor reopened here.
__c.LogImpl("333423361","AStreams_Error"+__c.LastException(getActivityBA()).getMessage(),0);
return "";
}
public String  _printeras_newdata(byte[] _buffer) throws Exception{
String _s = "";
// Decodes the whole buffer as UTF-8 and shows it as a short toast.
_s = __c.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
__c.ToastMessageShow(BA.ObjectToCharSequence(_s),__c.False);
__c.LogImpl("333357828","printerAs_newData:"+_s,0);
return "";
}
/**
 * Starts the resumable picker and returns as soon as it reaches its first wait, before the user
 * has chosen.
 */
public void  _selectprinter() throws Exception{
ResumableSub_SelectPrinter rsub = new belvabex.example.csprint.ResumableSub_SelectPrinter(this);
rsub.resume(ba, null);
}
/**
 * Two-state machine: state 0 builds the device list and suspends on the dialog, state 1 handles
 * the choice and ends with state -1.
 */
public static class ResumableSub_SelectPrinter extends BA.ResumableSub {
public ResumableSub_SelectPrinter(belvabex.example.csprint parent) {
this.parent = parent;
}
belvabex.example.csprint parent;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _items = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
switch (state) {
case 0:
_m = new anywheresoftware.b4a.objects.collections.Map();
// The paired-device map has device names as keys and MAC addresses as values.
_m = parent._serial.GetPairedDevices();
_items = new anywheresoftware.b4a.objects.collections.List();
_items.Initialize();
int _i = 0;
{
final int step4 = 1;
// Limit is size minus one; with no paired devices it is -1, the loop never runs and the dialog
// shows an empty list.
final int limit4 = (int) (_m.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
// Items are added in key order, so list index i matches map key index i.
_items.Add(_m.GetKeyAt(_i));
 }
};
// Wait For (InputListAsync(...)) InputList_Result (Result As Int): the list returns at once; the
// chosen index (DialogResponse.CANCEL when dismissed) comes with the event, whose sender is the
// object InputListAsync returned.
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", ba, this, parent.__c.InputListAsync(_items,BA.ObjectToCharSequence("Seleccione un dispositivo"),-1,ba,parent.__c.True));
this.state = 1;
return;
case 1:
this.state = -1;
// Result is an index into _items, or DialogResponse.CANCEL when the dialog was dismissed.
_result = (Integer) result[0];
if (_result!=parent.__c.DialogResponse.CANCEL) { 
// Name back to address: picking index 1 takes the second key name, and _m.Get returns its address;
// the connect is asynchronous and its outcome arrives in _printer_connected.
parent._serial.Connect(ba,BA.ObjectToString(_m.Get(_items.Get(_result))));
 };
}
}
}
/**
 * Only the writer and the serial link are closed; _astreams stays as it is until the next
 * successful connect closes and reopens it.
 */
public String  _disconnectprinter() throws Exception{
if (_textwriter.IsInitialized()) { 
_textwriter.Close();};
if (_serial.IsInitialized()) { 
_serial.Disconnect();};
return "";
}
/**
 * Returns false after an asynchronous prompt when Bluetooth is off; otherwise it puts the serial
 * object into listen mode and returns true, and an incoming connection is then reported through
 * _printer_connected.
 */
public boolean  _startlistening() throws Exception{
if (_serial.IsEnabled()==__c.False) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Active el BlueTooth para realizar la impresi\u00f3n."),BA.ObjectToCharSequence("Aviso"),ba);
if (true) return __c.False;
 }else {
_serial.Listen(ba);
 };
return true;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
