/*
 * Lists the active client's orders in one state as rows of a customlistview placed under four
 * header labels, with the client and branch named above them. onCreate installs an empty layout
 * and WaitForLayout polls until it has a width. afterFirstLayout then builds the activity wrapper,
 * runs the globals subs, and raises activity_create and then activity_resume. The static
 * mostCurrent is set on create and resume and cleared on pause, so every callback can drop work
 * for an instance that is no longer in front. The Back key and the back label both finish this
 * screen and open formopcpedidos.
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

public class formhistoriapedidos extends Activity implements B4AActivity{
	public static formhistoriapedidos mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag; it is true only for the first layout of
	 * this class in the process and is cleared right after.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Holds an instance that paused without finishing; the next onCreate finishes it, so an older
     * copy does not linger behind the new one.
     */
    public static WeakReference<Activity> previousOne;

public static Class<?> getObject() {
		return formhistoriapedidos.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A null or true result from raiseEvent2 consumes the key; false falls through to the
		// default handling. _activity_keypress returns true only for Back.
		if (processBA.subExists("activity_keypress")) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// The pause sub learns whether the screen is closing; mostCurrent is cleared afterwards,
		// so queued resume messages for this instance are dropped.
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
            formhistoriapedidos current = mostCurrent;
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
			// A width of 0 means the layout has not been measured yet; the same runnable retries
			// every 5 ms until it has.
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
		// Order matters: activityBA must exist before the wrapper, and _globals, which creates the
		// customlistview, must run before activity_create uses it.
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formhistoriapedidos");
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
		// The static processBA and the device scale are set up only once per process; on later
		// creations this branch instead finishes a paused older instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formhistoriapedidos");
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
        // wl is also handed to startFromActivity; it is posted here only when that call returns
        // true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	public static void initializeProcessGlobals() {
		 try {
			    // Looks up main by the package name and runs its initializeProcessGlobals; any
			    // failure, such as a missing class or method, becomes a RuntimeException.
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
mostCurrent._activity.LoadLayout("formhistoriapedidos",mostCurrent.activityBA);
mostCurrent._cvhistorial._initialize(mostCurrent.activityBA,formhistoriapedidos.getObject(),"cvhistorial");
// Places the list at the left edge, right below lblenc1, full width and down to the bottom of the
// activity. With lblenc1 at top 60 and height 40 on an activity 800 pixels high, the list starts
// at 100 and is 700 high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cvhistorial._asview().getObject()),(int) (0),mostCurrent._lblenc1.getTop()+mostCurrent._lblenc1.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._lblenc1.getTop()-mostCurrent._lblenc1.getHeight());
return "";
}
public static String  _globals() throws Exception{
mostCurrent._cvhistorial = new customlistview();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back takes the same path as the back label; returning true tells onKeyDown to consume the key,
// while every other key returns false and gets the default handling.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_lblbackpedidos_click();
return true;
 };
return false;
}
// The active client's orders in the state formopcpedidos asks for (_v_estadopedido: 0 pending, 1 sent).
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
mostCurrent._lbldatoscli.setText(BA.ObjectToCharSequence(" Cliente: "+main._v_nomcliente+"\n"+" Sucursal: "+main._v_nomsucursal));
// Cleared first because every resume rebuilds the rows; without this, returning to the screen
// would append them a second time.
mostCurrent._cvhistorial._clear();
// Parameters bind in order to client, branch and state; the state number is turned into a string,
// and the rows come back sorted by order number.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._v_sql.ExecQuery2("SELECT nro_pedido, fecha, total FROM PEDIDO_ENCABEZADO WHERE cliente = ? AND sucursal = ? AND estado = ? ORDER BY nro_pedido",new String[]{main._v_cliactiv,main._v_sucactiv,BA.NumberToString(formopcpedidos._v_estadopedido)}));
for (int _i = 0; _i < _cur.getRowCount(); _i++) {
_cur.setPosition(_i);
// Each row fills the four header columns with number, date, total and a state label. NumberFormat2
// with 1, 2 and 2 and no grouping gives at least one integer digit and exactly two decimals, so
// 1234.5 becomes 1234.50. State 1 shows Enviado and any other value shows Pendiente. The order
// number is also stored as the row's value.
mostCurrent._cvhistorial._addcolumns(new anywheresoftware.b4a.objects.LabelWrapper[]{mostCurrent._lblenc1,mostCurrent._lblenc2,mostCurrent._lblenc3,mostCurrent._lblenc4},new String[]{_cur.GetString("nro_pedido"),_cur.GetString("fecha"),anywheresoftware.b4a.keywords.Common.NumberFormat2(_cur.GetDouble("total"),(int) (1),(int) (2),(int) (2),false),(formopcpedidos._v_estadopedido==1 ? "Enviado" : "Pendiente")},(Object)(_cur.GetString("nro_pedido")));
}
_cur.Close();
return "";
}
public static String  _lblbackpedidos_click() throws Exception{
// Finishes before starting formopcpedidos, so this screen is not left beneath it.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formopcpedidos.getObject()));
return "";
}
public static String  _btnminicio_click() throws Exception{
mostCurrent._activity.Finish();
formenuventas._abrirmenuventas(processBA);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
