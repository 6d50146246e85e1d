/*
 * Screen for editing one line of a product return. On resume it looks up the article code held in
 * formenuventas, prices it on main's price list through classfunciones, and fills the fields. It
 * then works out subtotal, IVA and total into the shared _detalle. Plus and minus change the
 * quantity text and recompute. Add stores _detalle in main._listdevolucion and delete removes the
 * line. Add, delete, back and the back key all finish the screen and start formdevoluciones. The
 * lifecycle code keeps one live instance in mostCurrent and waits for the first layout before
 * building activityBA. It then raises globals, activity_create and activity_resume, in that order.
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

public class formagregaradevart extends Activity implements B4AActivity{
	/**
	 * The instance that the static event methods act on. It is set in onCreate and onResume and
	 * cleared in onPause, so late posted runnables can tell whether their screen is still the live
	 * one.
	 */
	public static formagregaradevart mostCurrent;
	/**
	 * Shared by all instances. It becomes true once WaitForLayout has called afterFirstLayout, and
	 * onCreate resets it so each new instance waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag. It is true only for the first create in
	 * the process, because afterFirstLayout clears it.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Built by the first onCreate and reused by every later instance. It dispatches the named
	 * events (activity_create, activity_keypress, globals and so on) to this class's methods.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it
     * and only one copy of the screen stays alive.
     */
    public static WeakReference<Activity> previousOne;

public static Class<?> getObject() {
		return formagregaradevart.class;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.subExists("activity_keypress")) {
			// A null or true result consumes the key. Here the handler returns true for back,
			// which goes through _volver instead of the default back handling.
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public void onPause() {
		super.onPause();
        // _activity is still null if the screen pauses before its first layout, so no pause event
        // is raised for a screen that never ran activity_create.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // After this, pending ResumeMessage and WaitForLayout runs see mostCurrent as null or as
        // another instance, and they do nothing.
        mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted rather than raised directly, so onResume returns first. The message drops
        	// itself if a different instance has become current by the time it runs.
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
            formagregaradevart current = mostCurrent;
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
			// A width of 0 means no layout pass has happened yet, so it retries every 5 ms until
			// the view is measured.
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
		// Order matters. activityBA and _activity must exist before globals builds _funciones and
		// before activity_create loads the layout that fills the widget fields. main's process
		// globals are set up before any of them.
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formagregaradevart");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have moved on to another screen; in that case no resume is raised
		// for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance in the process builds processBA and sets the device scale. A
		// later instance instead finishes the one left paused in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formagregaradevart");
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
        // The layout wait is posted here only when startFromActivity returns true; wl is also
        // handed to it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	public static void initializeProcessGlobals() {
		 try {
			    // Reaches main.initializeProcessGlobals by reflection through the package name.
			    // Any failure, such as a missing class or method, is rethrown unchecked.
			    Class<?> bie = Class.forName(BA.applicationContext.getPackageName() + ".main");
				bie.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public classfunciones _funciones = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcodigoap = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtarticuloap = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcantidadap = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlote = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtprecioap = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsub = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtiva = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsubtotalap = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnmotivo = null;
/**
 * The line being edited. It is rebuilt on every resume, so values not saved with the add button
 * are lost when the screen comes back.
 */
public static main._detdevolucion _detalle = null;
/**
 * The article's iva column. It stays empty when the code is not found, and then no IVA is charged.
 */
public static String _v_indiva = "";
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("formagregaradevart",mostCurrent.activityBA);
mostCurrent._funciones._initialize(processBA);
// Spinner order of the motives. The edit path in activity_resume matches
// formenuventas._v_motdevolucion against these exact texts.
mostCurrent._spnmotivo.Add("PRODUCTO CADUCADO");
mostCurrent._spnmotivo.Add("PRODUCTO DA\u00d1ADO");
mostCurrent._spnmotivo.Add("ERROR EN EL PEDIDO");
return "";
}
public static String  _globals() throws Exception{
mostCurrent._funciones = new classfunciones();
return "";
}
public static String  _process_globals() throws Exception{
_detalle = new main._detdevolucion();
_v_indiva = "";
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_volver();
return true;
 };
return false;
}
/**
 * The article that formpedidos, the scanner or a row of the return hands over
 * (formenuventas._v_codigoproducto, _v_cantprod; in edit mode _v_indacc 1 with the row's motive
 * and lot), priced on the client's list.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_detalle = new main._detdevolucion();
_detalle.Initialize();
_v_indiva = "";
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._v_sql.ExecQuery2("SELECT nombre, iva FROM ARTICULOS WHERE codigo = ?",new String[]{formenuventas._v_codigoproducto}));
// An unknown code leaves nomart unset and _v_indiva empty, but the price lookup below still runs.
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
_detalle.nomart = _cur.GetString("nombre");
// Only an article whose iva is "1" carries IVA, as in the orders.
_v_indiva = _cur.GetString("iva");
 };
_cur.Close();
_detalle.codart = formenuventas._v_codigoproducto;
// precioarticulo hands the price back as text, and parseDouble throws if that text is not a
// number.
_detalle.punitario = Double.parseDouble(mostCurrent._funciones._precioarticulo(main._v_lstprecio,_detalle.codart));
mostCurrent._txtcodigoap.setText(BA.ObjectToCharSequence(_detalle.codart));
mostCurrent._txtarticuloap.setText(BA.ObjectToCharSequence(_detalle.nomart));
// Shows at least 2 and at most 4 decimals without grouping, e.g. 1.5 as 1.50 and 1.23456 as
// 1.2346.
mostCurrent._txtprecioap.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_detalle.punitario,(int) (1),(int) (4),(int) (2),false)));
mostCurrent._txtcantidadap.setText(BA.ObjectToCharSequence(formenuventas._v_cantprod));
mostCurrent._txtlote.setText(BA.ObjectToCharSequence(""));
if (formenuventas._v_indacc==1) { 
mostCurrent._txtlote.setText(BA.ObjectToCharSequence(formenuventas._v_lotedevolucion));
// Selects each item in turn until one matches. If none matches, the loop ends with the last item
// selected.
for (int _i = 0; _i < mostCurrent._spnmotivo.getSize(); _i++) {
mostCurrent._spnmotivo.setSelectedIndex(_i);
if (mostCurrent._spnmotivo.getSelectedItem().equals(formenuventas._v_motdevolucion)) break;
}
 };
_calcular();
return "";
}
public static String  _calcular() throws Exception{
// The box text is parsed as a double and truncated, so 2.9 becomes 2. An empty box makes
// parseDouble throw.
_detalle.cantidad = (int) (Double.parseDouble(mostCurrent._txtcantidadap.getText()));
_detalle.iva = 0;
if (_v_indiva.equals("1")) { 
// IVA is rounded to 2 decimals through its text. For example, price 10.00, quantity 3 and
// parameter 12 give 30 × 12 / 100 = 3.60.
_detalle.iva = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_detalle.punitario*_detalle.cantidad*Double.parseDouble(main._v_paramiva)/(double)100,(int) (1),(int) (2),(int) (2),false));
 };
// The total is not rounded itself: 30 + 3.6 = 33.6, which the box shows as 33.60.
_detalle.ptotal = _detalle.punitario*_detalle.cantidad+_detalle.iva;
mostCurrent._txtsub.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_detalle.punitario*_detalle.cantidad,(int) (1),(int) (2),(int) (2),false)));
mostCurrent._txtiva.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_detalle.iva,(int) (1),(int) (2),(int) (2),false)));
mostCurrent._txtsubtotalap.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_detalle.ptotal,(int) (1),(int) (2),(int) (2),false)));
return "";
}
public static String  _btnmas_click() throws Exception{
// Counts from the quantity of the last calculation, so text typed into the box since then is
// replaced.
mostCurrent._txtcantidadap.setText(BA.ObjectToCharSequence(_detalle.cantidad+1));
_calcular();
return "";
}
public static String  _btnmenos_click() throws Exception{
// This button never takes the quantity below 1.
if (_detalle.cantidad>1) { 
mostCurrent._txtcantidadap.setText(BA.ObjectToCharSequence(_detalle.cantidad-1));
 };
_calcular();
return "";
}
// Adds the line to the return, or replaces the row it was opened from (formenuventas._v_pos).
public static String  _btnagregarap_click() throws Exception{
// An empty or 0 quantity adds nothing: the screen stays.
if (mostCurrent._funciones._cantidadvalida(mostCurrent._txtcantidadap.getText())==false) { 
return "";
 };
_calcular();
// Motive and lot are read only at save time; nomMotivo carries the same motive text.
_detalle.motivo = mostCurrent._spnmotivo.getSelectedItem();
_detalle.nomMotivo = _detalle.motivo;
_detalle.lote = mostCurrent._txtlote.getText().trim();
mostCurrent._funciones._guardarlinea(main._listdevolucion,(Object)(_detalle));
_volver();
return "";
}
public static String  _btneliminarap_click() throws Exception{
mostCurrent._funciones._eliminarlinea(main._listdevolucion);
_volver();
return "";
}
public static String  _lblbackap_click() throws Exception{
_volver();
return "";
}
public static String  _volver() throws Exception{
// Finishes before starting formdevoluciones, so this screen does not stay in the back stack under
// it.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formdevoluciones.getObject()));
return "";
}
}
