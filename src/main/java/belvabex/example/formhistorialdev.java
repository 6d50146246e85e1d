/*
 * Lists the returns of the active client and branch in a customlistview, and when one is tapped it
 * loads that return into main._listdevolucion before opening formdevoluciones. On each create,
 * _globals makes the list object before _activity_create loads the layout, initializes the list
 * with event prefix "cvhistorial" and places it under the header labels. Every activity_resume
 * rebuilds the rows from DEVOLUCION_ENCABEZADO, filtered by formenudev._v_estdev. The back key and
 * the back label both return to formenudev, and btnminicio opens the sales menu instead.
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

public class formhistorialdev extends Activity implements B4AActivity{
	public static formhistorialdev mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;

public static Class<?> getObject() {
		return formhistorialdev.class;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Keys reach the handler only if activity_keypress exists; a result of true, or a null
		// result, marks the key as handled, and false passes it on to Android.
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
        // Cleared here, so resume work queued for this instance is dropped if another instance
        // takes over.
        mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // The first resume of an instance is raised by afterFirstLayout, so _activity_resume also
        // runs right after _activity_create.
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
            formhistorialdev current = mostCurrent;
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
			// Retries every 5 ms until the view has a measured width.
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
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formhistorialdev");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        // _globals must run before activity_create, because the create handler initializes
        // _cvhistorial, which _globals creates.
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
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formhistorialdev");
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
        // This method posts the layout poll itself only when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	public static void initializeProcessGlobals() {
		 try {
			    // Any failure to find or run main's initializeProcessGlobals is rethrown as a
			    // RuntimeException.
			    Class<?> bie = Class.forName(BA.applicationContext.getPackageName() + ".main");
				bie.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public customlistview _cvhistorial = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldatoscli = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenc1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenc2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenc3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenc4 = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("formhistorialdev",mostCurrent.activityBA);
// The prefix "cvhistorial" routes the list's item clicks to _cvhistorial_itemclick.
mostCurrent._cvhistorial._initialize(mostCurrent.activityBA,formhistorialdev.getObject(),"cvhistorial");
// The list starts at the bottom edge of lblenc1 and fills the rest of the screen: if 100%y is 1000
// px and the header ends at 160, the list is 840 px tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cvhistorial._asview().getObject()),(int) (0),mostCurrent._lblenc1.getTop()+mostCurrent._lblenc1.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._lblenc1.getTop()-mostCurrent._lblenc1.getHeight());
return "";
}
public static String  _globals() throws Exception{
mostCurrent._cvhistorial = new customlistview();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back behaves like the back label and returns true so the key counts as handled; every other key
// returns false.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_lblbackhistorialdev_click();
return true;
 };
return false;
}
// The active client's returns in the state formenudev asks for (_v_estdev: 0 pending, 1 sent).
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
mostCurrent._lbldatoscli.setText(BA.ObjectToCharSequence(" Cliente: "+main._v_nomcliente+"\n"+" Sucursal: "+main._v_nomsucursal));
// The list is emptied before each query, so returning to this screen never shows the same row
// twice.
mostCurrent._cvhistorial._clear();
// The state is passed as a string from the int field; 1 gives "1".
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._v_sql.ExecQuery2("SELECT nro_devolucion, fecha, total FROM DEVOLUCION_ENCABEZADO WHERE cliente = ? AND sucursal = ? AND estado = ? ORDER BY nro_devolucion",new String[]{main._v_cliactiv,main._v_sucactiv,BA.NumberToString(formenudev._v_estdev)}));
for (int _i = 0; _i < _cur.getRowCount(); _i++) {
_cur.setPosition(_i);
// The value attached to each row is the return number, which the item click reads back as _value.
// The state column comes from _v_estdev rather than the row, which matches every row because the
// query filters on that state.
mostCurrent._cvhistorial._addcolumns(new anywheresoftware.b4a.objects.LabelWrapper[]{mostCurrent._lblenc1,mostCurrent._lblenc2,mostCurrent._lblenc3,mostCurrent._lblenc4},new String[]{_cur.GetString("nro_devolucion"),_cur.GetString("fecha"),anywheresoftware.b4a.keywords.Common.NumberFormat2(_cur.GetDouble("total"),(int) (1),(int) (2),(int) (2),false),(formenudev._v_estdev==1 ? "Enviada" : "Pendiente")},(Object)(_cur.GetString("nro_devolucion")));
}
_cur.Close();
return "";
}
// Opens the saved return in formdevoluciones: its number, its lines and its mode (header motivo).
public static String  _cvhistorial_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
main._detdevolucion _linea = null;
formenuventas._v_nrohis = BA.ObjectToString(_value);
// motivo is parsed as a double and then cast, so a stored "2" or "2.0" both give 2.
formenudev._v_motivodev = (int) (Double.parseDouble(main._v_sql.ExecQuerySingleResult2("SELECT motivo FROM DEVOLUCION_ENCABEZADO WHERE nro_devolucion = ?",new String[]{formenuventas._v_nrohis})));
// The shared list is emptied first, so it holds only the lines of the chosen return.
main._listdevolucion.Clear();
// The left join keeps lines whose article is missing from ARTICULOS, with a null nombre; each line
// also gets the header's document type and number.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._v_sql.ExecQuery2("SELECT d.*, a.nombre, e.tipo_docum, e.docum FROM DEVOLUCION_DETALLE d JOIN DEVOLUCION_ENCABEZADO e ON e.nro_devolucion = d.nro_devolucion LEFT JOIN ARTICULOS a ON a.codigo = d.cod_articulo WHERE d.nro_devolucion = ? ORDER BY d.secuencia",new String[]{formenuventas._v_nrohis}));
for (int _i = 0; _i < _cur.getRowCount(); _i++) {
_cur.setPosition(_i);
_linea = new main._detdevolucion();
_linea.Initialize();
_linea.tipodoc = _cur.GetString("tipo_docum");
_linea.doc = _cur.GetString("docum");
_linea.sec = _cur.GetInt("secuencia");
_linea.codart = _cur.GetString("cod_articulo");
_linea.nomart = _cur.GetString("nombre");
// The cast truncates, so a stored 2.7 becomes 2.
_linea.cantidad = (int) (_cur.GetDouble("cantidad"));
_linea.punitario = _cur.GetDouble("precio");
_linea.porcdesc = _cur.GetDouble("porc_descuento");
_linea.ice = _cur.GetDouble("ice");
_linea.iva = _cur.GetDouble("iva");
_linea.motivo = _cur.GetString("motivo");
// nomMotivo holds the motivo code itself, not a looked-up name.
_linea.nomMotivo = _linea.motivo;
_linea.lote = _cur.GetString("lote");
// Line total is price times quantity less the discount percent, plus iva: 10 x 3 with 10% off is
// 27, and iva 3.24 brings it to 30.24.
_linea.ptotal = _linea.punitario*_linea.cantidad*(1-_linea.porcdesc/(double)100)+_linea.iva;
main._listdevolucion.Add((Object)(_linea));
}
_cur.Close();
// _v_nrohis, _v_motivodev and the list are all set before this screen closes and formdevoluciones
// is started.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formdevoluciones.getObject()));
return "";
}
public static String  _lblbackhistorialdev_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formenudev.getObject()));
return "";
}
/**
 * Leaves through formenuventas._abrirmenuventas instead of going back to formenudev.
 */
public static String  _btnminicio_click() throws Exception{
mostCurrent._activity.Finish();
formenuventas._abrirmenuventas(processBA);
return "";
}
}
