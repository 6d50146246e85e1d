/*
 * Lists the active client's pending invoice instalments and opens the cancellation entry for the
 * one the user picks. On each resume it clears the list and rebuilds it from FACTURAS_PENDIENTES,
 * showing each row's balance less what _funciones reports as already cancelled. A click passes the
 * row's four strings to formenucancelaciones' static fields and to _funciones, then moves to
 * formagregaracancel. The lifecycle follows the other screens: a layout wait, then globals, create
 * and resume in that order, guarded by mostCurrent.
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

public class formfacturaspendientes extends Activity implements B4AActivity{
	/**
	 * The live instance through which the static handlers reach _cvfacturas, the header labels and
	 * _funciones.
	 */
	public static formfacturaspendientes mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;

public static Class<?> getObject() {
		return formfacturaspendientes.class;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.subExists("activity_keypress")) {
			// Back is consumed when activity_keypress returns true.
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public void onPause() {
		super.onPause();
        // No pause event is raised before afterFirstLayout has run.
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
        	// The resume event rebuilds the list, so posting it means it runs once this instance
        	// is current again.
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
            formfacturaspendientes current = mostCurrent;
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
			// Waits in 5 ms steps until the layout is measured.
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
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formfacturaspendientes");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        // _globals creates _funciones and _cvfacturas before _activity_create initialises both.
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
		// processBA is built once per process; after that, onCreate finishes a stale paused
		// instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formfacturaspendientes");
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
			    // Reflection failures stop creation with an unchecked exception.
			    Class<?> bie = Class.forName(BA.applicationContext.getPackageName() + ".main");
				bie.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public classfunciones _funciones = null;
/**
 * Its click arrives as _cvfacturas_itemclick, because _activity_create registers it with the event
 * name cvfacturas.
 */
public customlistview _cvfacturas = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenc1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenc2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenc3 = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("formfacturaspendientes",mostCurrent.activityBA);
mostCurrent._funciones._initialize(processBA);
// Initialised with this screen's BA and class so that its events reach the handlers here.
mostCurrent._cvfacturas._initialize(mostCurrent.activityBA,formfacturaspendientes.getObject(),"cvfacturas");
// The list sits at x 0 just below the first header and fills the rest of the screen. For example,
// on an 800 pixel tall screen with lblenc1 at top 40 and height 50, the list starts at 90 and is
// 710 tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cvfacturas._asview().getObject()),(int) (0),mostCurrent._lblenc1.getTop()+mostCurrent._lblenc1.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._lblenc1.getTop()-mostCurrent._lblenc1.getHeight());
return "";
}
public static String  _globals() throws Exception{
mostCurrent._funciones = new classfunciones();
mostCurrent._cvfacturas = new customlistview();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back runs the back label's action and returns to formcancelar.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_lblbackcancel_click();
return true;
 };
return false;
}
// The active client's pending instalments, each with its balance less what is already cancelled.
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String _saldo = "";
// Cleared first, so a repeated resume does not add the rows twice.
mostCurrent._cvfacturas._clear();
// Only rows for main._v_cliactiv are read, ordered by due date, then document, then payment
// number.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._v_sql.ExecQuery2("SELECT tipo_docum, docum, pago, fecha_vencimiento, saldo FROM FACTURAS_PENDIENTES WHERE cliente = ? ORDER BY fecha_vencimiento, docum, pago",new String[]{main._v_cliactiv}));
for (int _i = 0; _i < _cur.getRowCount(); _i++) {
_cur.setPosition(_i);
// NumberFormat2 gives at least one integer digit, exactly two decimals and no grouping. For
// example, a balance of 150.5 with 50 cancelled becomes "100.50".
_saldo = anywheresoftware.b4a.keywords.Common.NumberFormat2(_cur.GetDouble("saldo")-mostCurrent._funciones._valorcancelado(_cur.GetString("tipo_docum"),_cur.GetString("docum"),_cur.GetString("pago")),(int) (1),(int) (2),(int) (2),false);
// Three columns fill the three header positions: "docum / pago", the due date and the remaining
// balance. The row's hidden value is the array of type, document, payment and that balance.
mostCurrent._cvfacturas._addcolumns(new anywheresoftware.b4a.objects.LabelWrapper[]{mostCurrent._lblenc1,mostCurrent._lblenc2,mostCurrent._lblenc3},new String[]{_cur.GetString("docum")+" / "+_cur.GetString("pago"),_cur.GetString("fecha_vencimiento"),_saldo},(Object)(new String[]{_cur.GetString("tipo_docum"),_cur.GetString("docum"),_cur.GetString("pago"),_saldo}));
}
// The cursor is closed only after every row has been read.
_cur.Close();
return "";
}
// The instalment to pay: classfunciones fills the rest of formenucancelaciones' fields.
public static String  _cvfacturas_itemclick(int _position,Object _value) throws Exception{
// The value is the four-string array stored by _activity_resume: type, document, payment and
// formatted balance.
String[] _fac = (String[]) _value;
formenucancelaciones._v_tipodoc = _fac[0];
formenucancelaciones._v_doc = _fac[1];
formenucancelaciones._v_nropago = _fac[2];
mostCurrent._funciones._documentocancelar(_fac[0],_fac[1],_fac[2],_fac[3]);
// Resets formcancelar's _v_indacc to 0 and _v_pos to -1 before the entry screen opens.
formcancelar._v_indacc = (int) (0);
formcancelar._v_pos = (int) (-1);
// Finishing first keeps this list off the back stack.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formagregaracancel.getObject()));
return "";
}
public static String  _lblbackcancel_click() throws Exception{
mostCurrent._activity.Finish();
// Back goes to formcancelar rather than to the previous screen.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formcancelar.getObject()));
return "";
}
public static String  _btnminicio_click() throws Exception{
mostCurrent._activity.Finish();
// formenuventas chooses which sales menu to open from the user type.
formenuventas._abrirmenuventas(processBA);
return "";
}
}
