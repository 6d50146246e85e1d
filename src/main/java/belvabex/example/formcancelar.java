/*
 * Shows the instalments of the cancellation being built in a customlistview, with a running total,
 * and sends the user to the screens that add, edit or leave it. Android callbacks are forwarded to
 * the static processBA, which raises handlers by name, such as activity_create, activity_resume
 * and activity_keypress; these land on the static underscore methods below. The first create waits
 * in WaitForLayout until the layout is measured. afterFirstLayout then builds activityBA, runs the
 * globals, and raises create and resume. Later resumes arrive through ResumeMessage, and all
 * handler state is reached through mostCurrent.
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

public class formcancelar extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The pause, layout and resume paths
	 * compare it with this, so events that belong to a stale instance are dropped.
	 */
	public static formcancelar mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Weakly holds an instance that paused without finishing, so the next onCreate in the same
     * process can finish it.
     */
    public static WeakReference<Activity> previousOne;

public static Class<?> getObject() {
		return formcancelar.class;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.subExists("activity_keypress")) {
			// A true or null result from the activity_keypress handler consumes the key; only
			// false passes it on to the default Activity handling.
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
		// The handler learns from isFinishing whether this pause ends the activity. Clearing
		// mostCurrent afterwards makes any queued resume message for this instance do nothing.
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
        	// Resume is posted rather than raised inline, so it runs after onResume returns and
        	// only if this instance is still current then.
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
            formcancelar current = mostCurrent;
			// Drops a message from an earlier resume when another instance has taken over or this
			// one has paused.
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
			// Polls every 5 ms until the layout has a width, because activity_create places views
			// from measured label positions.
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
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formcancelar");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // Order matters: _globals creates _cvcancel, which _activity_create then initializes; the
        // reverse order would use a null list.
        initializeProcessGlobals();
        initializeGlobals();
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may already have moved to another activity; in that case resume is
		// skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is built once per process. Later creates reuse it and finish the remembered
		// earlier instance instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formcancelar");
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
        // The activity stays paused, with no activity BA published, until afterFirstLayout
        // replaces both.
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
				// Calls main.initializeProcessGlobals by reflection. Any failure, such as a
				// missing class or method, is rethrown as a RuntimeException.
				bie.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static int _v_indacc = 0;
public static int _v_pos = 0;
public customlistview _cvcancel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblclientemp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotpago = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenc1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenc2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenc3 = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("formcancelar",mostCurrent.activityBA);
mostCurrent._cvcancel._initialize(mostCurrent.activityBA,formcancelar.getObject(),"cvcancel");
// Fills the gap between the header labels and the total. With _lblenc1 at top 100 and height 40
// and _lbltotpago at top 700, the list sits at y 140, full width, 560 high. It reads label
// positions, so it has to follow LoadLayout.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cvcancel._asview().getObject()),(int) (0),mostCurrent._lblenc1.getTop()+mostCurrent._lblenc1.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._lbltotpago.getTop()-mostCurrent._lblenc1.getTop()-mostCurrent._lblenc1.getHeight());
return "";
}
public static String  _globals() throws Exception{
mostCurrent._cvcancel = new customlistview();
return "";
}
public static String  _process_globals() throws Exception{
_v_indacc = 0;
_v_pos = (int) (-1);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Back acts like the back label and returns true, so onKeyDown consumes the key.
_lblbackcancel_click();
return true;
 };
return false;
}
// The instalments of the cancellation (main._v_detcancel) and the total to pay.
public static String  _activity_resume() throws Exception{
main._detcancel _det = null;
double _total = 0;
mostCurrent._lblclientemp.setText(BA.ObjectToCharSequence(" Cliente: "+main._v_nomcliente+"\n"+" Sucursal: "+main._v_nomsucursal));
// Cleared first because resume runs on every return to this screen; without this, rows would
// repeat.
mostCurrent._cvcancel._clear();
for (int _i = 0; _i < main._v_detcancel.getSize(); _i++) {
_det = (main._detcancel)(main._v_detcancel.Get(_i));
// The three texts line up under the three header labels, and each row carries its index _i as its
// value.
mostCurrent._cvcancel._addcolumns(new anywheresoftware.b4a.objects.LabelWrapper[]{mostCurrent._lblenc1,mostCurrent._lblenc2,mostCurrent._lblenc3},new String[]{_det.tipod+" "+_det.doc,_det.nrodoc+" / "+_det.nropag,_det.valcancel},(Object)(_i));
// A valcancel that is not a number makes parseDouble throw, and the rest of resume, including the
// total, is skipped.
_total = _total+Double.parseDouble(_det.valcancel);
}
// Formats with at least one integer digit, exactly two decimals and no grouping: 1234.5 shows as
// 1234.50, and an empty list shows 0.00.
mostCurrent._lbltotpago.setText(BA.ObjectToCharSequence("Total a pagar "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_total,(int) (1),(int) (2),(int) (2),false)));
return "";
}
public static String  _btnagregardocumentos_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formfacturaspendientes.getObject()));
return "";
}
// An instalment of the list opens in edit mode.
public static String  _cvcancel_itemclick(int _position,Object _value) throws Exception{
_v_indacc = (int) (1);
_v_pos = _position;
// This screen is finished before the edit screen starts, so the new screen replaces it instead of
// stacking on top.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formagregaracancel.getObject()));
return "";
}
public static String  _lblbackcancel_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formenucancelaciones.getObject()));
return "";
}
public static String  _btnminicio_click() throws Exception{
// Unsaved instalments of a new cancellation (state 0) are only left after the question.
if (main._v_detcancel.getSize()>0 && formenucancelaciones._v_estadocancel==0) { 
// Any answer other than Aceptar, including dismissing the dialog, keeps the user here with a long
// toast.
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Desea salir sin guardar los cambios?"),BA.ObjectToCharSequence("Aviso"),"Aceptar","","Cancelar",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Guarde los cambios realizados"),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
 };
// Reached when there are no instalments, when the state is not 0, or when the user accepted
// leaving.
mostCurrent._activity.Finish();
formenuventas._abrirmenuventas(processBA);
return "";
}
}
