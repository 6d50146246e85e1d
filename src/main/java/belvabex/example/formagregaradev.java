/*
 * Edits one line of a return against the invoice it comes from, and keeps the return's lines in
 * main._listdevolucion. Each resume reads the invoice line chosen in formenudev (_v_tipodoc,
 * _v_doc, _v_sec) from FACTURA_DETALLE with the article's name, and starts the quantity at 1, or
 * at the quantity already in the return. _mostrar works out the net amount, the IVA share and the
 * total, and shows them. The + and − buttons keep the quantity between 1 and the invoiced
 * quantity. Accept stores the line, delete removes it, and both end, like Back, by finishing and
 * opening formdevoluciones.
 */
package belvabex.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class formagregaradev extends Activity implements B4AActivity{
	public static formagregaradev mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;

public static Class<?> getObject() {
		return formagregaradev.class;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// The key goes to activity_keypress when that sub exists, and a null or true result
		// consumes it; the sub below returns true only for Back.
		if (processBA.subExists("activity_keypress")) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            formagregaradev current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
 private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void addMenuItem(B4AMenuItem item) {
	// No menu: the activity adds no items.
}
    static class WaitForLayout implements Runnable {
    	public void run() {
    		if (afterFirstLayout)
    			return;
    		if (mostCurrent == null)
    			return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
    	}
    }
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formagregaradev");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formagregaradev");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	public static void initializeProcessGlobals() {
		 try {
			    Class<?> bie = Class.forName(BA.applicationContext.getPackageName() + ".main");
				bie.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcodigoap = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtarticuloap = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcantidadap = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtprecioap = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdescuentoap = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtiva = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsubtotalap = null;
/**
 * The line being edited. It is a new object on every resume because the return's list holds this
 * same object once it is accepted.
 */
public static main._detdevolucion _detalle = null;
// The invoiced quantity of the line and its IVA, which the quantity returned takes its share of.
public static double _v_cantfac = 0;
public static double _v_ivafac = 0;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("formagregaradev",mostCurrent.activityBA);
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
_detalle = new main._detdevolucion();
_v_cantfac = 0;
_v_ivafac = 0;
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back returns to formdevoluciones through the same path as the buttons, not through the default
// finish.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_lblbackad_click();
return true;
 };
return false;
}
// Line formenudev._v_sec of the invoice; the quantity already returned when the return holds it.
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_detalle = new main._detdevolucion();
_detalle.Initialize();
_detalle.tipodoc = formenudev._v_tipodoc;
_detalle.doc = formenudev._v_doc;
_detalle.sec = formenudev._v_sec;
// A line not yet in the return starts at a quantity of 1.
_detalle.cantidad = (int) (1);
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._v_sql.ExecQuery2("SELECT d.codigo, a.nombre, d.cantidad, d.precio, d.porc_descuento, d.iva FROM FACTURA_DETALLE d LEFT JOIN ARTICULOS a ON a.codigo = d.codigo WHERE d.tipo_docum = ? AND d.docum = ? AND d.secuencia = ?",new String[]{_detalle.tipodoc,_detalle.doc,BA.NumberToString(_detalle.sec)}));
// When no invoice row matches, the article, price, discount and invoiced figures are not set here.
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
_detalle.codart = _cur.GetString("codigo");
_detalle.nomart = _cur.GetString("nombre");
_detalle.punitario = _cur.GetDouble("precio");
_detalle.porcdesc = _cur.GetDouble("porc_descuento");
_v_cantfac = _cur.GetDouble("cantidad");
_v_ivafac = _cur.GetDouble("iva");
 };
// The cursor is closed before the list is searched and the views are filled.
_cur.Close();
if (_buscarlinea()>-1) { 
// A line already in the return reopens with the quantity that was accepted before, not with 1.
_detalle.cantidad = ((main._detdevolucion)(main._listdevolucion.Get(_buscarlinea()))).cantidad;
 };
mostCurrent._txtcodigoap.setText(BA.ObjectToCharSequence(_detalle.codart));
mostCurrent._txtarticuloap.setText(BA.ObjectToCharSequence(_detalle.nomart));
// At least 1 integer digit, 2 to 4 decimals and no grouping: a price of 12.5 shows "12.50", and
// 3.14159 shows "3.1416".
mostCurrent._txtprecioap.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_detalle.punitario,(int) (1),(int) (4),(int) (2),false)));
mostCurrent._txtdescuentoap.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_detalle.porcdesc,(int) (1),(int) (2),(int) (2),false)));
_mostrar();
return "";
}
// The index of the return's line with this sec, or -1.
public static int  _buscarlinea() throws Exception{
// Lines are matched on sec alone, and the first match wins.
for (int _i = 0; _i < main._listdevolucion.getSize(); _i++) {
if (((main._detdevolucion)(main._listdevolucion.Get(_i))).sec==_detalle.sec) return _i;
}
return -1;
}
public static String  _mostrar() throws Exception{
double _neto = 0;
// Net amount after the percentage discount: a price of 10, a quantity of 3 and a discount of 15
// give 10 × 3 × 0.85 = 25.5.
_neto = _detalle.punitario*_detalle.cantidad*(1-_detalle.porcdesc/(double)100);
_detalle.iva = 0;
if (_v_cantfac>0) { 
// The IVA is split in proportion to the quantity and rounded to 2 decimals. An invoiced IVA of
// 6.30 on 5 units, with 3 returned, gives 6.30 × 3 / 5 = 3.78. The check above avoids dividing by
// an invoiced quantity of 0.
_detalle.iva = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_ivafac*_detalle.cantidad/_v_cantfac,(int) (1),(int) (2),(int) (2),false));
 };
// Continuing the example: 25.5 + 3.78 gives a total of 29.28.
_detalle.ptotal = _neto+_detalle.iva;
mostCurrent._txtcantidadap.setText(BA.ObjectToCharSequence(_detalle.cantidad));
mostCurrent._txtiva.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_detalle.iva,(int) (1),(int) (2),(int) (2),false)));
mostCurrent._txtsubtotalap.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_detalle.ptotal,(int) (1),(int) (2),(int) (2),false)));
return "";
}
// No more than the invoice holds is returned.
public static String  _btnmas_click() throws Exception{
// The quantity is a whole number compared against a double: with 2.5 invoiced, it stops at 2.
if (_detalle.cantidad+1<=_v_cantfac) { 
_detalle.cantidad = (int) (_detalle.cantidad+1);
 };
_mostrar();
return "";
}
public static String  _btnmenos_click() throws Exception{
// The lower bound is 1; removing the line altogether is left to the delete button.
if (_detalle.cantidad>1) { 
_detalle.cantidad = (int) (_detalle.cantidad-1);
 };
_mostrar();
return "";
}
// Adds the line to the return, or replaces the one with the same sec.
public static String  _btnaceptar_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._txtcantidadap.getText())) { 
// Typed text is used only if it is a number. It is capped at the invoiced quantity and then
// truncated, so "3.7" with 5 invoiced becomes 3. Other text keeps the quantity set with the
// buttons.
_detalle.cantidad = (int) (Math.min(Double.parseDouble(mostCurrent._txtcantidadap.getText()),_v_cantfac));
 };
// The IVA and the total are worked out again for the accepted quantity before the line is stored.
_mostrar();
if (_buscarlinea()>-1) { 
// The list keeps a reference to _detalle itself, so a replaced line takes the new object in the
// old position.
main._listdevolucion.Set(_buscarlinea(),(Object)(_detalle));
 }else {
main._listdevolucion.Add((Object)(_detalle));
 };
_lblbackad_click();
return "";
}
public static String  _btneliminar_click() throws Exception{
if (_buscarlinea()>-1) { 
// A line that is not in the return leaves the list unchanged.
main._listdevolucion.RemoveAt(_buscarlinea());
 };
_lblbackad_click();
return "";
}
public static String  _lblbackad_click() throws Exception{
// This screen is finished and formdevoluciones is started, so it shows the return as it is now.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formdevoluciones.getObject()));
return "";
}
}
