package belvabex.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clswindowmodal extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _backgroundpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _windowpanel = null;
public int _touchstartx = 0;
public int _touchstarty = 0;
public boolean _dragging = false;
public int _touchslop = 0;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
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
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvabex.example.clswindowmodal");
          // htSubs is static, so the sub table is loaded once and shared by every instance of this
          // class.
          if (htSubs == null) {
              ba.loadHtSubs(this.getClass());
              htSubs = ba.htSubs;
          }
          
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", belvabex.example.clswindowmodal.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Resets the fields for each new instance. The panels are created here but only initialized in
 * Initialize.
 */
public String  _class_globals() throws Exception{
_backgroundpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_windowpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_touchstartx = 0;
_touchstarty = 0;
_dragging = false;
_touchslop = 0;
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
return "";
}
public int  _clampleft(int _left) throws Exception{
int _minvisible = 0;
// Deja al menos 100dip de la ventana dentro de la pantalla
_minvisible = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
// Clamps left to the range [minVisible - width, activityWidth - minVisible]. With minVisible 100,
// width 300 and screen 480, the range is [-200, 380]: -500 becomes -200 and 400 becomes 380.
return (int) (anywheresoftware.b4a.keywords.Common.Max(_minvisible-_getpanelwidth(),anywheresoftware.b4a.keywords.Common.Min(_left,_activity.getWidth()-_minvisible)));
}
public int  _clamptop(int _top) throws Exception{
int _minvisible = 0;
// Deja al menos 100dip de la ventana dentro de la pantalla
_minvisible = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
// Same rule vertically. The range is [minVisible - height, activityHeight - minVisible].
return (int) (anywheresoftware.b4a.keywords.Common.Max(_minvisible-_getpanelheight(),anywheresoftware.b4a.keywords.Common.Min(_top,_activity.getHeight()-_minvisible)));
}
/**
 * Actions are 0 down, 1 up and 2 move. Returning True on every action consumes the whole gesture.
 */
public boolean  _content_touch(Object _view,int _action,float _x,float _y,Object _data) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _tkn = null;
int _distancia = 0;
switch (_action) {
case 0: {
_touchstartx = (int) (_x);
_touchstarty = (int) (_y);
_dragging = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
if (_dragging) { 
_dragging = anywheresoftware.b4a.keywords.Common.False;};
 break; }
case 2: {
_tkn = new anywheresoftware.b4a.agraham.reflection.Reflection();
_tkn.Target = anywheresoftware.b4a.keywords.Common.Sender(ba);
// Evita que una lista o un scroll intercepten el arrastre
if (anywheresoftware.b4a.keywords.Common.Sender(ba) instanceof anywheresoftware.b4a.objects.ListViewWrapper.SimpleListView || anywheresoftware.b4a.keywords.Common.Sender(ba) instanceof android.widget.ScrollView) { 
_tkn.RunMethod2("requestDisallowInterceptTouchEvent",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
 };
// The straight-line distance from the down point, in the panel's own coordinates.
_distancia = (int) (anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(anywheresoftware.b4a.keywords.Common.Abs(_x-_touchstartx),2)+anywheresoftware.b4a.keywords.Common.Power(anywheresoftware.b4a.keywords.Common.Abs(_y-_touchstarty),2)));
// Solo se arrastra la ventana al superar el umbral de toque del sistema
if (_dragging || _distancia>_touchslop) { 
// x is relative to the panel, so the panel moves by x - touchStartX. For example, down at 50 and
// move to 80 with left 100 gives left 130, and the finger is back at 50 relative to the panel.
// touchStartX is therefore never updated.
_setposition((int) (_x+_windowpanel.getLeft()-_touchstartx),(int) (_y+_windowpanel.getTop()-_touchstarty),anywheresoftware.b4a.keywords.Common.True);
// Once dragging starts, the slop check no longer applies until the next down or up event.
if (anywheresoftware.b4a.keywords.Common.Not(_dragging)) { 
_dragging = anywheresoftware.b4a.keywords.Common.True;};
 };
 break; }
}
return anywheresoftware.b4a.keywords.Common.True;
}
public int  _getpanelheight() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
int _h = 0;
// Alto aún no calculado: se consulta la vista nativa
if (_windowpanel.getHeight()<0) { 
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_windowpanel.getObject());
_h = (int) (BA.ObjectToNumber(_ref.RunMethod("getHeight")));
if (_h==0) { 
// A size of 0 means layout has not run yet. DoEvents lets pending layout run, and the size is read
// again once only, so 0 can still be returned.
anywheresoftware.b4a.keywords.Common.DoEvents();
_h = (int) (BA.ObjectToNumber(_ref.RunMethod("getHeight")));
 };
return _h;
 }else {
return _windowpanel.getHeight();
 }
}
public int  _getpanelwidth() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
int _w = 0;
// Ancho aún no calculado: se consulta la vista nativa
if (_windowpanel.getWidth()<0) { 
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_windowpanel.getObject());
_w = (int) (BA.ObjectToNumber(_ref.RunMethod("getWidth")));
if (_w==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();
_w = (int) (BA.ObjectToNumber(_ref.RunMethod("getWidth")));
 };
return _w;
 }else {
return _windowpanel.getWidth();
 }
}
/**
 * Call this first; it returns the window panel, to which callers add their own content. The
 * overlay is already visible on return, since nothing here hides it.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,int _windowwidth,int _windowheight) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.agraham.reflection.Reflection _vc = null;
_activity = _act;
// Capa semitransparente que cubre toda la pantalla
_backgroundpanel.Initialize(ba,"");
// Added straight to the activity at full screen size, so while visible it covers every view under
// it; its elevation keeps it above the buttons, which Android 5+ raises by theirs.
_act.AddView((android.view.View)(_backgroundpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_backgroundpanel.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_backgroundpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (192),(int) (192),(int) (192)));
_windowpanel.Initialize(ba,"miWindow");
_windowpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Centred horizontally and placed 70dip from the top. For example, a 300px window on a 480px
// screen gets left (480 - 300) / 2 = 90.
_backgroundpanel.AddView((android.view.View)(_windowpanel.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_windowwidth)/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),_windowwidth,_windowheight);
// The border is drawn after AddView, because it sizes its rectangle from the view's width and
// height.
_drawborder((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_windowpanel.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_windowpanel.getObject());
// The listeners are set through reflection, which makes the touch subs return a boolean that
// decides whether the event is consumed.
_ref.SetOnTouchListener(ba,"Content_Touch");
_ref.Target = (Object)(_backgroundpanel.getObject());
_ref.SetOnTouchListener(ba,"pnFondo_Touch");
// Distancia mínima del sistema para considerar un arrastre
_vc = new anywheresoftware.b4a.agraham.reflection.Reflection();
_vc.Target = _vc.RunStaticMethod("android.view.ViewConfiguration","get",new Object[]{_ref.GetContext(ba)},new String[]{"android.content.Context"});
// The value is already scaled to the device density, so it compares directly with pixel distances
// from Content_Touch.
_touchslop = (int) (BA.ObjectToNumber(_vc.RunMethod("getScaledTouchSlop")));
return _windowpanel;
}
public String  _show() throws Exception{
_backgroundpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Brings the overlay above views added to the activity after Initialize.
_backgroundpanel.BringToFront();
return "";
}
/**
 * With relative True, the position goes through ClampLeft and ClampTop. With False it is set
 * exactly as given. Either way, -1 cannot be used as a real coordinate.
 */
public String  _setposition(int _left,int _top,boolean _relative) throws Exception{
// -1 deja la coordenada sin cambios
if (_relative) { 
if (_left!=-1) { 
_windowpanel.setLeft(_clampleft(_left));};
if (_top!=-1) { 
_windowpanel.setTop(_clamptop(_top));};
 }else {
if (_left!=-1) { 
_windowpanel.setLeft(_left);};
if (_top!=-1) { 
_windowpanel.setTop(_top);};
 };
return "";
}
public String  _hide() throws Exception{
_backgroundpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public boolean  _pnfondo_touch(Object _view,int _action,float _x,float _y,Object _data) throws Exception{
// Consume los toques sobre el fondo
return anywheresoftware.b4a.keywords.Common.True;
}
public String  _drawborder(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _lcolor,float _thickness) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rect.Initialize((int) (0),(int) (0),_view.getWidth(),_view.getHeight());
_c.Initialize((android.view.View)(_view.getObject()));
// False draws only the outline with the given stroke thickness, not a filled rectangle.
_c.DrawRect((android.graphics.Rect)(_rect.getObject()),_lcolor,anywheresoftware.b4a.keywords.Common.False,_thickness);
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
