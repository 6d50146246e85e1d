/*
 * Runs the order menu screen: it lists the current order's lines from main._lstdetpedido and leads
 * to the catalog, the product form, a barcode scan, or the edit screen for a chosen line. Android
 * lifecycle calls build the screen in stages: onCreate prepares processBA and an empty layout,
 * WaitForLayout polls until the layout is measured, and afterFirstLayout then raises globals,
 * activity_create and activity_resume in that order. Later resumes go through ResumeMessage. The
 * static mostCurrent names the live instance, and the handlers below reach their views through it.
 * Data for the next screen travels in static fields of formenuventas, not in the intent.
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

public class formenupedidos extends Activity implements B4AActivity{
	/**
	 * The live instance: set in onCreate and onResume, cleared in onPause, and compared everywhere
	 * so a stale instance raises no events.
	 */
	public static formenupedidos mostCurrent;
	/**
	 * Static, so all instances share it; onCreate resets it to false and WaitForLayout sets it
	 * once the layout has a size.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process, which receives it as its first-time
	 * flag.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate and kept across instances of this activity.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Weak, so remembering a paused instance does not keep it alive; the next onCreate finishes
     * it.
     */
    public static WeakReference<Activity> previousOne;

public static Class<?> getObject() {
		return formenupedidos.class;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Every result is forwarded unchanged to processBA.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// When an activity_keypress sub exists, a null or true result consumes the key and false
		// falls through to the default handling; with _activity_keypress below only the back key
		// is consumed.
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
        // _activity is null until afterFirstLayout runs, so a pause during the initial layout
        // raises nothing.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// The pause event carries whether the activity is finishing; mostCurrent is then cleared
		// so queued resume messages for this instance are dropped.
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
		// Only an instance that paused without finishing is remembered for the next onCreate to
		// finish.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // Once built, the resume is posted rather than raised here, so it runs after this
        // lifecycle call returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the activity weakly; run skips the event when another instance became current or this
     * one paused before the message was handled.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            formenupedidos current = mostCurrent;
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
    /**
     * Polls every 5 ms until the layout has a nonzero width, then copies the measured height and
     * width into its layout params and runs afterFirstLayout once, guarded by the static flag.
     */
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
    /**
     * Builds activityBA and the wrapper, publishes activityBA weakly through sharedProcessBA, then
     * runs process globals, _globals, activity_create and activity_resume in that order; _globals
     * must come first because _activity_create initializes the list it creates.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formenupedidos");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish this activity or start another, so the resume is raised only
		// if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance in the process builds processBA, loads its subs and sets the
		// scale from the display density; a later instance instead finishes a previous one still
		// paused.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formenupedidos");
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
        // Until afterFirstLayout the process stays marked paused and sharedProcessBA holds no
        // activityBA.
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is posted here only when startFromActivity returns true; the helper is handed wl as
        // well.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Finds the main class from the package name by reflection and calls its
	 * initializeProcessGlobals; a missing class or method, or an exception inside it, is rethrown
	 * wrapped in a RuntimeException.
	 */
	public static void initializeProcessGlobals() {
		 try {
			    Class<?> bie = Class.forName(BA.applicationContext.getPackageName() + ".main");
				bie.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static int _v_paropcfil = 0;
public customlistview _cvpedido = null;
public com.AB.ABZxing.ABZxing _lectorbarras = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblclientemp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenc1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenc2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenc3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenc4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenc5 = null;
/**
 * Initializes the list with the prefix cvpedido, which ties its clicks to _cvpedido_itemclick, and
 * places it below lblenc1 at full width down to the bottom. Example: lblenc1 at top 40 with height
 * 30 on an 800 px tall screen gives a list at y 70 that is 730 px high.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("formenupedidos",mostCurrent.activityBA);
mostCurrent._cvpedido._initialize(mostCurrent.activityBA,formenupedidos.getObject(),"cvpedido");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cvpedido._asview().getObject()),(int) (0),mostCurrent._lblenc1.getTop()+mostCurrent._lblenc1.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._lblenc1.getTop()-mostCurrent._lblenc1.getHeight());
return "";
}
/**
 * Fresh list and reader objects for each new instance, made before _activity_create needs them.
 */
public static String  _globals() throws Exception{
mostCurrent._cvpedido = new customlistview();
mostCurrent._lectorbarras = new com.AB.ABZxing.ABZxing();
return "";
}
// The order's lines (main._lstdetpedido): the articles added and the promotions' lines.
public static String  _activity_resume() throws Exception{
main._detpedido _det = null;
mostCurrent._lblclientemp.setText(BA.ObjectToCharSequence(" Cliente: "+main._v_nomcliente+"\n"+" Sucursal: "+main._v_nomsucursal));
mostCurrent._cvpedido._clear();
for (int _i = 0; _i < main._lstdetpedido.getSize(); _i++) {
_det = (main._detpedido)(main._lstdetpedido.Get(_i));
// The five header labels pair, in order, with code, quantity, detail, unit price and total.
mostCurrent._cvpedido._addcolumns(new anywheresoftware.b4a.objects.LabelWrapper[]{mostCurrent._lblenc1,mostCurrent._lblenc2,mostCurrent._lblenc3,mostCurrent._lblenc4,mostCurrent._lblenc5},new String[]{_det.codigo,_det.cantidad,_det.detalle,_det.punitario,_det.ptotal},(Object)(_i));
}
return "";
}
/**
 * The menu finishes before the catalog starts, so it is not left under the catalog.
 */
public static String  _btncatalogo_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formcatalogocatart.getObject()));
return "";
}
// formpedidos' back only closes it: this menu stays open under it.
public static String  _btnagregarproductomp_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formpedidos.getObject()));
return "";
}
/**
 * Back runs _lblbackmp_click and returns true so onKeyDown consumes it; every other key returns
 * false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_lblbackmp_click();
return true;
 };
return false;
}
public static String  _lblbackmp_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formopcpedidos.getObject()));
return "";
}
public static String  _btnminicio_click() throws Exception{
mostCurrent._activity.Finish();
formenuventas._abrirmenuventas(processBA);
return "";
}
// The scanned article opens formagregarapedido with quantity 1, as formpedidos hands one on.
public static String  _btnbarras_click() throws Exception{
// The prefix myabbarcode ties the scan result to _myabbarcode_barcodefound.
mostCurrent._lectorbarras.ABGetBarcode(mostCurrent.activityBA,"myabbarcode","");
return "";
}
/**
 * Looks up the article whose barras equals the trimmed code; a null result means no row, and the
 * menu stays open with a short toast. A hit sets _v_indacc 0, against 1 when an existing line is
 * edited.
 */
public static String  _myabbarcode_barcodefound(String _barcode,String _format) throws Exception{
formenuventas._v_codigoproducto = main._v_sql.ExecQuerySingleResult2("Select codigo from articulos where barras = ?",new String[]{_barcode.trim()});
if (formenuventas._v_codigoproducto!= null) { 
formenuventas._v_cantprod = (int) (1);
formenuventas._v_indacc = (int) (0);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formagregarapedido.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No encontrado"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
// A promotion's line opens the promotion in edit mode over this menu; an article's line opens
// formagregarapedido on it (formenuventas._v_pos, _v_indacc 1), as formdevoluciones' rows do.
public static String  _cvpedido_itemclick(int _position,Object _value) throws Exception{
// _value is the row index stored in _activity_resume; an empty nroPromo marks an article line.
main._detpedido _det = (main._detpedido)(main._lstdetpedido.Get((int)(BA.ObjectToNumber(_value))));
if (_det.nroPromo.equals("")) { 
formenuventas._v_pos = (int)(BA.ObjectToNumber(_value));
formenuventas._v_indacc = (int) (1);
formenuventas._v_codigoproducto = _det.codigo;
// Parsed as a double and truncated, so "2.0" and "2.5" both give 2; a non-numeric string throws
// NumberFormatException.
formenuventas._v_cantprod = (int) (Double.parseDouble(_det.cantidad));
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formagregarapedido.getObject()));
return "";
 };
formenuventas._v_nropromo = _det.nroPromo;
// tipoPromo is parsed and truncated the same way.
formenuventas._v_tipopromocion = (int) (Double.parseDouble(_det.tipoPromo));
formenuventas._v_indacc = (int) (1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formpromosmix.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
// Resets the shared _v_paropcfil to 0 whenever process globals are initialized.
_v_paropcfil = 0;
return "";
}
}
