/*
 * Shows one picture in _imgvarticulos: the file named by formpedidos._v_nombreimg in main's image
 * folder, or the bundled noimg.jpg when that file has size 0. The picture is loaded in
 * activity_resume. That sub first runs only after WaitForLayout has seen a measured layout and
 * afterFirstLayout has loaded the view, so the view's width and height are known when the bitmap
 * is sampled. mostCurrent ties every lifecycle callback to the instance in front. Back and the
 * back label both simply finish the screen.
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

public class formimgarticulos extends Activity implements B4AActivity{
	public static formimgarticulos mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * A paused but unfinished instance, held weakly; a later onCreate finishes it unless it is the
     * new instance itself.
     */
    public static WeakReference<Activity> previousOne;

public static Class<?> getObject() {
		return formimgarticulos.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.subExists("activity_keypress")) {
			// Consumes the key when the keypress sub answers true or nothing; on this screen only
			// Back gets true.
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
		// Only the current, fully created instance raises pause; one paused before
		// afterFirstLayout ran has no _activity and skips it.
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
            formimgarticulos current = mostCurrent;
			// Drops the resume if, by the time it runs, mostCurrent is null or is another
			// instance.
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
			// No width yet means the first layout pass has not happened; the runnable polls again
			// in 5 ms.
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
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formimgarticulos");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        // isFirst is true only on the first creation in this process; it is cleared after the
        // create sub, so later creations pass false.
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
		// processBA is static, so it outlives finished instances and is built only on the first
		// onCreate.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formimgarticulos");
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
        // The polling starts here only if startFromActivity returns true; wl is also passed into
        // that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	public static void initializeProcessGlobals() {
		 try {
			    // Any reflection error from main.initializeProcessGlobals is rethrown unchecked,
			    // which stops the setup in afterFirstLayout.
			    Class<?> bie = Class.forName(BA.applicationContext.getPackageName() + ".main");
				bie.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvarticulos = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout supplies _imgvarticulos; no picture is set until resume.
mostCurrent._activity.LoadLayout("formimgarticulos",mostCurrent.activityBA);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Back finishes the screen just as the back label does, and returns true so the key is consumed.
_lblbackimga_click();
return true;
 };
return false;
}
// The picture whose file name formpedidos._v_nombreimg holds (an article's or a promotion's), else noimg.jpg.
public static String  _activity_resume() throws Exception{
// Only a file with a size above zero is loaded; a size of 0 sends the view to the asset fallback.
if (anywheresoftware.b4a.keywords.Common.File.Size(main._v_paramrutaimagenes,formpedidos._v_nombreimg)>0) { 
// LoadBitmapSample gets the view's width and height as its target, so the picture is decoded
// scaled down toward the view's size rather than at full resolution.
mostCurrent._imgvarticulos.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(main._v_paramrutaimagenes,formpedidos._v_nombreimg,mostCurrent._imgvarticulos.getWidth(),mostCurrent._imgvarticulos.getHeight()).getObject());
 }else {
mostCurrent._imgvarticulos.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"noimg.jpg",mostCurrent._imgvarticulos.getWidth(),mostCurrent._imgvarticulos.getHeight()).getObject());
 };
return "";
}
public static String  _lblbackimga_click() throws Exception{
// Only finishes; unlike the order history screen, it opens no other screen.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
