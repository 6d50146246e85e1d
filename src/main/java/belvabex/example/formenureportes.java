/*
 * Runs the reports menu: each button opens one report screen, and the back key or back label
 * returns to one of two main menus chosen by main._v_paramtipouser. Every button but the
 * non-visited report finishes this menu first; the cartera button also resets that report's two
 * selection indexes to -1. The lifecycle is staged as in the other menus: onCreate, then
 * WaitForLayout polling for a measured layout, then afterFirstLayout raising globals,
 * activity_create and activity_resume. It also holds process-wide report totals, a group list and
 * the _detbarras record type; _process_globals resets the totals to zero and replaces the list
 * with an empty one.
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

public class formenureportes extends Activity implements B4AActivity{
	public static formenureportes mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;

public static Class<?> getObject() {
		return formenureportes.class;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.subExists("activity_keypress")) {
			// If activity_keypress exists, a null or true result consumes the key; false lets the
			// default handling run, which here happens for every key but back.
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public void onPause() {
		super.onPause();
        // Skipped before the first layout has built _activity and for an instance that is no
        // longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
		// Only a non-finishing pause is remembered, for the next onCreate to finish.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // Before the first layout activityBA is null and afterFirstLayout raises the resume
        // itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Weak reference, so a queued resume neither keeps the activity alive nor fires after another
     * instance took over.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            formenureportes current = mostCurrent;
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
     * Polls at 5 ms intervals until the layout is measured; the static flag makes it build the
     * screen only once per onCreate.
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
     * Builds activityBA and _activity, publishes activityBA weakly through sharedProcessBA, then
     * raises process globals, globals, activity_create and, if this is still the current instance,
     * activity_resume.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formenureportes");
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
		// First instance in the process: processBA is built, its subs loaded and the device scale
		// taken from the display density. Otherwise any paused previous instance is finished.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formenureportes");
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
        // The process stays marked paused, with no activityBA shared, until afterFirstLayout.
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is posted only when startFromActivity returns true; the helper also gets wl.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Resolves main from the package name and calls its initializeProcessGlobals reflectively; any
	 * failure becomes an unchecked RuntimeException.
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
/**
 * Process-wide; _process_globals replaces it with a new, initialized, empty list.
 */
public static anywheresoftware.b4a.objects.collections.List _grouplist = null;
public static String _v_grup1 = "";
public static int _v_indgraf = 0;
public static double _v_pedid1 = 0;
public static double _v_presup1 = 0;
public static double _v_totporctot = 0;
public static double _v_totprestot = 0;
public static double _v_totventot = 0;
public static double _v_valmax = 0;
/**
 * One group's record: code and name, budget and order totals, and a percentage. Initialize marks
 * it initialized, sets both strings to empty and all three numbers to 0.
 */
public static class _detbarras {
    public boolean IsInitialized;
    public String codgrupo;
    public String nomgrupo;
    public double totpedidos;
    public double totporc;
    public double totpresupuesto;

    public void Initialize() {
        IsInitialized = true;
        codgrupo = "";
        nomgrupo = "";
        totpresupuesto = 0;
        totpedidos = 0;
        totporc = 0;
    }

    @Override
    public String toString() {
        // Text form built by BA.TypeToString from this record's fields.
        return BA.TypeToString(this, false);
    }
}

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("formenureportes",mostCurrent.activityBA);
return "";
}
public static String  _globals() throws Exception{
return "";
}
/**
 * This button and the four below it each finish this menu before starting their report.
 */
public static String  _btnresumendia_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formresumendia.getObject()));
return "";
}
public static String  _btnrestrans_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formreptrans.getObject()));
return "";
}
/**
 * Both indexes are reset on every entry through this button, before the report starts.
 */
public static String  _btncartera_click() throws Exception{
// The report reloads its list only while both indexes are -1.
formrepcarterapendiente._v_idxvende = (int) (-1);
formrepcarterapendiente._v_idxruta = (int) (-1);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formrepcarterapendiente.getObject()));
return "";
}
public static String  _btnpresdia_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formrepresdiario.getObject()));
return "";
}
public static String  _btnpresped_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formreprespedidos.getObject()));
return "";
}
public static String  _btnsuper_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formrepsupervisor.getObject()));
return "";
}
// formrepnovisitados' back only closes it: this menu stays open under it.
public static String  _btnventas_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formrepnovisitados.getObject()));
return "";
}
/**
 * Back goes to _lblbackmr_click and returns true so onKeyDown consumes it; other keys return
 * false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_lblbackmr_click();
return true;
 };
return false;
}
public static String  _lblbackmr_click() throws Exception{
mostCurrent._activity.Finish();
// User type 2 opens formenu1cam; any other value, such as 1, opens formenu1.
if (main._v_paramtipouser==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formenu1cam.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formenu1.getObject()));
 };
return "";
}
public static String  _process_globals() throws Exception{
// The list is re-created and initialized, and all report totals return to empty or 0.
_grouplist = new anywheresoftware.b4a.objects.collections.List();
_grouplist.Initialize();
_v_grup1 = "";
_v_indgraf = 0;
_v_pedid1 = 0;
_v_presup1 = 0;
_v_totporctot = 0;
_v_totprestot = 0;
_v_totventot = 0;
_v_valmax = 0;
return "";
}
}
