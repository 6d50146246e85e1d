/*
 * Shows the positions of main._v_listposiciones as red dots on a panel, each with the client's
 * name beneath, placed by latitude and longitude. onCreate sets up the shared process BA and the
 * content layout. WaitForLayout then polls until that layout has a size, and afterFirstLayout
 * builds the activity BA and raises globals, activity_create and activity_resume in that order.
 * The static mostCurrent tracks the visible instance, and each deferred step checks it before
 * acting. _activity_create loads the layout and calls _marcarposiciones, which scales every
 * coordinate through _fraccion.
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

public class formrutasmapa extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; deferred steps compare against it so
	 * that an instance no longer in front raises no events.
	 */
	public static formrutasmapa mostCurrent;
	/**
	 * onCreate resets this, so each new instance waits for its own first layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * The first-time argument of activity_create: true only for the first creation in this
	 * process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Built by the first instance and reused by later ones; every event goes through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Holds an instance that was paused without finishing; the next onCreate finishes it if it is
     * still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;

public static Class<?> getObject() {
		return formrutasmapa.class;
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
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
		// A finishing instance is not remembered, so it will not be finished a second time.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted rather than run at once; if another instance is current when the message
        	// runs, it does nothing.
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
            formrutasmapa current = mostCurrent;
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
			// Width stays 0 until the first layout pass, so the check repeats every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size before the activity BA is built on this
			// layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
    	}
    }
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formrutasmapa");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // Main's process globals are set up by reflection, then this module's globals, then
        // activity_create.
        initializeProcessGlobals();
        initializeGlobals();
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If this instance stopped being current during activity_create, activity_resume is not
		// raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance builds processBA, loads its subs and sets the device scale.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formrutasmapa");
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
        // Stays paused, with no shared activity BA, until afterFirstLayout sets both.
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper in every case; it is also posted here after 5 ms only
        // when the helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	public static void initializeProcessGlobals() {
		 try {
			    // Looks up the class "<package>.main" by name; any failure, such as a missing
			    // class or method, is rethrown unchecked.
			    Class<?> bie = Class.forName(BA.applicationContext.getPackageName() + ".main");
				bie.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mapfragment1 = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("formrutasmapa",mostCurrent.activityBA);
// Runs on every creation, not only the first.
_marcarposiciones();
return "";
}
// Stands in for the map: a dot and the client's name for each position of main._v_listposiciones,
// west to east and north to south within the positions' bounds
public static String  _marcarposiciones() throws Exception{
main._detposicion _pos = null;
int _i = 0;
double _minlat = 0;
double _maxlat = 0;
double _minlon = 0;
double _maxlon = 0;
int _x = 0;
int _y = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
// The bounds start at the far ends of the valid ranges, so the first position replaces all four;
// with an empty list neither loop runs and nothing is drawn.
_minlat = 90;
_maxlat = -90;
_minlon = 180;
_maxlon = -180;
for (_i = 0; _i <= main._v_listposiciones.getSize()-1; _i++) {
_pos = (main._detposicion)(main._v_listposiciones.Get(_i));
// latitud and longitud are text; Double.parseDouble throws on text that is not a number, which
// ends the sub.
_minlat = anywheresoftware.b4a.keywords.Common.Min(_minlat,Double.parseDouble(_pos.latitud));
_maxlat = anywheresoftware.b4a.keywords.Common.Max(_maxlat,Double.parseDouble(_pos.latitud));
_minlon = anywheresoftware.b4a.keywords.Common.Min(_minlon,Double.parseDouble(_pos.longitud));
_maxlon = anywheresoftware.b4a.keywords.Common.Max(_maxlon,Double.parseDouble(_pos.longitud));
 }
for (_i = 0; _i <= main._v_listposiciones.getSize()-1; _i++) {
_pos = (main._detposicion)(main._v_listposiciones.Get(_i));
// Keeps the dots in the middle 60% of the width: fraction 0 maps to 20% and 1 to 80%; for example,
// width 500 and fraction 0.5 give 500*(0.2+0.3)=250.
_x = (int) (mostCurrent._mapfragment1.getWidth()*(0.2+0.6*_fraccion(Double.parseDouble(_pos.longitud),_minlon,_maxlon)));
// Higher latitude is drawn higher: fraction 1 maps to 10% of the height and 0 to 90%; for example,
// height 1000 and fraction 0.25 give 1000*(0.9-0.2)=700.
_y = (int) (mostCurrent._mapfragment1.getHeight()*(0.9-0.8*_fraccion(Double.parseDouble(_pos.latitud),_minlat,_maxlat)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The 6 dip corner radius is half of the 12 dip square, so the dot is round.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (198),(int) (40),(int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// Shifting the left and top edges by 6 dip centres the 12×12 dip dot on (_x,_y).
mostCurrent._mapfragment1.AddView((android.view.View)(_lbl.getObject()),(int) (_x-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),(int) (_y-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_pos.nomcli));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
// The label is 40% of the activity's width and starts 20% to the left of _x, so the name is
// centred under the dot; its top is 8 dip below the centre, 2 dip under the dot.
mostCurrent._mapfragment1.AddView((android.view.View)(_lbl.getObject()),(int) (_x-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),(int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
 }
return "";
}
// Where _v lies between _min and _max (0 to 1); the middle when they are the same
public static double  _fraccion(double _v,double _min,double _max) throws Exception{
// This happens with a single position, or when all positions share the coordinate; without it the
// division would be 0/0 and give NaN.
if (_max==_min) { 
return 0.5;};
// Example: _v 10, _min 0, _max 40 gives 10/40 = 0.25.
return (_v-_min)/(_max-_min);
}
public static String  _lblback_click() throws Exception{
// Because the activity is finishing, onPause does not keep it in previousOne.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// The globals event runs before activity_create in afterFirstLayout, so _mapfragment1 is not null
// when _marcarposiciones uses it.
mostCurrent._mapfragment1 = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
