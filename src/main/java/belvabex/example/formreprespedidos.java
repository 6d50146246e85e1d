/*
 * Shows a report for one campaign that compares each seller's budget with the value of their
 * orders, as a scrolling list with grand totals and links to a chart screen. The Android lifecycle
 * code creates a process-wide BA, waits until the root layout has a size, then raises the create
 * event. That event loads the layout, places the list and fills the campaign spinner from the
 * local PRESUPUESTO table. Choosing a campaign runs ResumableSub_BuscarPresPed, which lists
 * sellers and adds each seller's article groups, either from a local query (_cargargrupos) or,
 * after a device serial check over HTTP, from a remote query
 * (ResumableSub_ObtenerValorPedidosSupervisor). Both paths feed _agregarbarra, which builds rows
 * through _crearpanel and updates the static string totals and the totals, maximum and group list
 * held in formenureportes; tapping a row copies its values into formenureportes and starts
 * formgraficos.
 */
package belvabex.example;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The static fields (processBA, mostCurrent, isFirst, previousOne) outlive each Android instance
 * of this screen. activityBA, _activity and the view wrappers belong to the instance that
 * completed its first layout, and the static event handlers reach views only through mostCurrent.
 */
public class formreprespedidos extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. The static
	 * handlers dereference it directly, so they assume a resumed instance.
	 */
	public static formreprespedidos mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a non-zero width. Each onCreate resets it, so every new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first create event has been raised in this process. It is passed to
	 * _activity_create as the first-time flag, so the process-wide bitmap is loaded only once.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process on the first onCreate and reused by later instances, so event subs
	 * and process globals survive when the screen is recreated.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Stays null until addMenuItem is called; in that case onCreateOptionsMenu returns false and
     * no menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing. A later onCreate finishes it when it is a
     * different object, so only the newest instance stays open; the weak reference still lets it
     * be collected in the meantime.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises the pause event but leaves the process marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    
/**
 * Items added here appear only when onCreateOptionsMenu next runs. afterFirstLayout requests that
 * through invalidateOptionsMenu on API 11 and above.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this; 
        // Only the first instance in the process builds processBA and loads the event subs. Later
        // instances take the else branch and close the older instance.
        if (processBA == null) {
		    processBA = new BA(getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formreprespedidos");
			processBA.loadHtSubs(this.getClass());
	        // The density is stored globally so that dip-based sizes from DipToCurrent scale for
	        // this device.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// Comparing against this prevents the instance being created from finishing itself
			// when the same object is still referenced.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (formreprespedidos).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout has raised the create and resume
        // events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature must run before setContentView, which is why the title is removed before
        // the layout is installed.
        if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // Drops the reference to the previous instance's activityBA. afterFirstLayout sets a new
        // one once this instance's layout is ready.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout holds back the create event until the BALayout has been measured, because
        // the list position set in _activity_create depends on view heights.
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted from here, after a 5 ms delay, only when startFromActivity
        // returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs on the main handler and reposts itself every 5 ms until the layout has a width, then
	 * triggers afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when an earlier run already finished the layout step, or when no instance is
			// current, for example after onPause cleared mostCurrent.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size so that later percentage-based
			// placement works from stable dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and activity wrapper, runs the process globals and then the
	 * activity globals, and raises create and then resume. Nothing runs when a newer instance has
	 * already become current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formreprespedidos");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter restarts so the views created for this instance are numbered from
        // zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime first receives a SHELL event on the first instance, then a
        // CREATE event with the objects it needs, and the activity wrapper is rebuilt for the
        // shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.formreprespedidos", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come from main through reflection. Then _globals creates fresh view
        // wrappers and resets the string totals before the create event uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (formreprespedidos) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared right after the first create event, so every later instance receives false and
		// skips the one-time bitmap load.
		isFirst = false;
		// Checked again because the create event runs screen code, during which another instance
		// may have become current; in that case resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (formreprespedidos) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection because it only exists from API 11. A
        // failure is printed and otherwise ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Enables the action bar home button only when an activity_actionbarhomeclick sub exists, lets
	 * a hook take over menu building, then adds one Android menu item for each stored B4AMenuItem.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
			    try {
                    // Only items flagged addToBar are shown in the action bar. The call goes
                    // through reflection because setShowAsAction is missing below API 11.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime's culture so it matches the sub
			// lookup; for example, an item with event name Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick. Any other item goes to the default
    // handling, because stored items use their own click listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when the sub exists, so screens without a handler skip the
       // event entirely.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's event name plus _click from the UI thread, with the item title as the
	 * sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Passed as the event target class to the list and to the HTTP jobs, so their events reach
     * this screen's subs.
     */
    public static Class<?> getObject() {
		return formreprespedidos.class;
	}
	/**
	 * Cached lookups, where null means not checked yet; each is filled on the first matching key
	 * event of this instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before the keypress sub is considered.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is handled on a later handler turn and reported as
			// consumed at once; the handler then decides whether to finish.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously so that the result can fall through to the
				// default handling when the sub does not consume the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress and maps its result. Null or true consumes the key; false on back
	 * finishes the activity; false on any other key lets Android handle it.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result counts as consumed, matching the keypress handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // There is nothing to pause when the create event has not run yet, because _activity is
        // set in afterFirstLayout.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event so they do not outlive the
		// visible screen.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (formreprespedidos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (formreprespedidos) Pause event (activity is not paused). **");
        // The pause event receives whether the activity is finishing, which the sub sees as
        // UserClosed.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the process as paused and clears mostCurrent; with dontPause the
        // instance stays current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that a destroyed instance is never finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Made current again before posting, so that ResumeMessage can match this instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises the resume event on a later handler turn, but only if
     * that instance is still current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			formreprespedidos current = mostCurrent;
			// Skips the event when the activity is gone or another instance became current between
			// posting and running.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (formreprespedidos) Resume **");
		    // Checked once more right before raising, because mostCurrent can change while the log
		    // line is written.
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to the runtime first; hooks then receive the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // Raises one permission result event per permission. The granted flag is true when the
        // result equals PERMISSION_GRANTED, which is 0.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * These view wrappers are created in _globals and bound to the views of the formreprespedidos
 * layout by LoadLayout in _activity_create.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblenc1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spncamp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvestad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotpres = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotped = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotporc = null;
/**
 * Scrolling list holding seller headers, group rows and seller totals rows; its item click events
 * arrive at _cvpresped_itemclick.
 */
public belvabex.example.customlistview _listapresupuesto = null;
/**
 * Running per-seller totals kept as numeric strings. _agregarbarra adds to them, and the search
 * reads them and resets them to "0" after each seller. They must hold parseable numbers, because
 * every use goes through Double.parseDouble.
 */
public static String _v_totpedidos = "";
public static String _v_totporc = "";
public static String _v_totpresupuesto = "";
/**
 * Process-wide bitmap shown in _imgvestad. It is created in _process_globals and loaded from
 * assets only on the first create.
 */
public static CanvasWrapper.BitmapWrapper _bitmapestado;
/**
 * Module references. _formenureportes holds the report state this screen writes (maximum value,
 * group list, totals, chart index and selected values), and _formgraficos is the screen started to
 * display it.
 */
public belvabex.example.main _main = null;
public belvabex.example.formenuventas _formenuventas = null;
public belvabex.example.starter _starter = null;
public belvabex.example.tracker _tracker = null;
public belvabex.example.formrepnovisitados _formrepnovisitados = null;
public belvabex.example.formpagos _formpagos = null;
public belvabex.example.formenupedidos _formenupedidos = null;
public belvabex.example.formnuevocliente _formnuevocliente = null;
public belvabex.example.formsinentrada _formsinentrada = null;
public belvabex.example.formnuevasucursal _formnuevasucursal = null;
public belvabex.example.formsincsalida _formsincsalida = null;
public belvabex.example.formerror _formerror = null;
public belvabex.example.charts _charts = null;
public belvabex.example.formactividades _formactividades = null;
public belvabex.example.formagregaracancel _formagregaracancel = null;
public belvabex.example.formagregaradev _formagregaradev = null;
public belvabex.example.formagregaradevart _formagregaradevart = null;
public belvabex.example.formagregaramodelos _formagregaramodelos = null;
public belvabex.example.formagregaraordenret _formagregaraordenret = null;
public belvabex.example.formagregarapedido _formagregarapedido = null;
public belvabex.example.formcancelar _formcancelar = null;
public belvabex.example.formcatalogoart _formcatalogoart = null;
public belvabex.example.formcatalogoarticulos _formcatalogoarticulos = null;
public belvabex.example.formcatalogocatart _formcatalogocatart = null;
public belvabex.example.formcatalogopromos _formcatalogopromos = null;
public belvabex.example.formconsumidorfinal _formconsumidorfinal = null;
public belvabex.example.formdetallefac _formdetallefac = null;
public belvabex.example.formdevoluciones _formdevoluciones = null;
public belvabex.example.formdevolucionesdetfac _formdevolucionesdetfac = null;
public belvabex.example.formeditarsucursal _formeditarsucursal = null;
public belvabex.example.formenu1 _formenu1 = null;
public belvabex.example.formenu1cam _formenu1cam = null;
public belvabex.example.formenucancelaciones _formenucancelaciones = null;
public belvabex.example.formenudev _formenudev = null;
public belvabex.example.formenuprincipal _formenuprincipal = null;
public belvabex.example.formenureportes _formenureportes = null;
public belvabex.example.formenusincronizar _formenusincronizar = null;
public belvabex.example.formenuventascam _formenuventascam = null;
public belvabex.example.formfacturaspendientes _formfacturaspendientes = null;
public belvabex.example.formfacturaspendientesabonos _formfacturaspendientesabonos = null;
public belvabex.example.formgraficos _formgraficos = null;
public belvabex.example.formhistoriacancel _formhistoriacancel = null;
public belvabex.example.formhistorialdev _formhistorialdev = null;
public belvabex.example.formhistoriapedidos _formhistoriapedidos = null;
public belvabex.example.formimgarticulos _formimgarticulos = null;
public belvabex.example.forminiciarventa _forminiciarventa = null;
public belvabex.example.formopcpedidos _formopcpedidos = null;
public belvabex.example.formordenderetiro _formordenderetiro = null;
public belvabex.example.formparametros _formparametros = null;
public belvabex.example.formpedidos _formpedidos = null;
public belvabex.example.formpromociones _formpromociones = null;
public belvabex.example.formpromosmix _formpromosmix = null;
public belvabex.example.formrepcarterapendiente _formrepcarterapendiente = null;
public belvabex.example.formrepcarterapendientedet _formrepcarterapendientedet = null;
public belvabex.example.formrepdetalletrans _formrepdetalletrans = null;
public belvabex.example.formrepresdiario _formrepresdiario = null;
public belvabex.example.formrepresupuesto _formrepresupuesto = null;
public belvabex.example.formrepsupervisor _formrepsupervisor = null;
public belvabex.example.formreptotalpresvendedor _formreptotalpresvendedor = null;
public belvabex.example.formreptrans _formreptrans = null;
public belvabex.example.formrepventascamp _formrepventascamp = null;
public belvabex.example.formresumendia _formresumendia = null;
public belvabex.example.formrutaclientes _formrutaclientes = null;
public belvabex.example.formrutaposicion _formrutaposicion = null;
public belvabex.example.formrutas _formrutas = null;
public belvabex.example.formrutasmapa _formrutasmapa = null;
public belvabex.example.formsincdespachos _formsincdespachos = null;
public belvabex.example.b4xcollections _b4xcollections = null;
public belvabex.example.httputils2service _httputils2service = null;
/**
 * Calls main's initializeProcessGlobals through reflection, using a class name built from the app
 * package. Any failure, including a missing method, is rethrown as an unchecked exception.
 */
public static void  initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Loads the layout, adds the list below the header views, sets the status image and fills the
 * campaign spinner. The header view sizes must be known at this point, which is why the lifecycle
 * code waits for the first layout.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("formreprespedidos",mostCurrent.activityBA);
// The list raises events with the cvpresped prefix. Example for the view added next: on a 1000 px
// tall screen with a 60 px spinner, a 40 px header and a 50 px totals label, top = 60 + 40 + 85 =
// 185 and height = 1000 - (185 + 50) = 765.
mostCurrent._listapresupuesto._initialize(mostCurrent.activityBA,formreprespedidos.getObject(),"cvpresped");
// the list fills the space between the header and the totals row
mostCurrent._activity.AddView((android.view.View)(mostCurrent._listapresupuesto._asview().getObject()),(int) (0),(int) (mostCurrent._spncamp.getHeight()+mostCurrent._lblenc1.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._spncamp.getHeight()+mostCurrent._lblenc1.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.5),mostCurrent.activityBA)+mostCurrent._lbltotpres.getHeight()));
// The bitmap is loaded downsampled to about 10% of the screen width and height, and only on the
// first create, because it is a process global.
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
_bitmapestado = Common.LoadBitmapSample(File.getDirAssets(),"btnestad.png",Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
 };
mostCurrent._imgvestad.setBitmap((android.graphics.Bitmap)(_bitmapestado.getObject()));
// The spinner is refilled on every create, so returning to this screen rebuilds the campaign list.
_cargarcampanias();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back closes this screen and opens formenureportes explicitly. Returning true stops
// HandleKeyDelayed from finishing the activity a second time.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_closescreen();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formenureportes.getObject()));
return true;
 }
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Clears the report totals in formenureportes each time this screen resumes, so the grand totals
 * reflect only searches run after the resume.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._formenureportes._v_totprestot = (double) (0);
mostCurrent._formenureportes._v_totventot = (double) (0);
mostCurrent._formenureportes._v_totporctot = (double) (0);
return "";
}
/**
 * Records one article group for a seller. It treats empty values as 0, raises the chart maximum,
 * appends a detail record to the group list in formenureportes, adds to the seller's running
 * totals and, when tipo is 1, adds a visible group row.
 */
public static String  _agregarbarra(String _codgrupo,String _nomgrupo,String _pedidos,String _presupuesto,int _tipo) throws Exception{
belvabex.example.formenureportes._detbarras _det = null;
// A null or empty value, such as a SUM over no orders, is treated as 0, so the parsing below does
// not fail on it.
if (_pedidos== null || (_pedidos).equals("")) { 
_pedidos = BA.NumberToString(0);};
if (_presupuesto== null || (_presupuesto).equals("")) { 
_presupuesto = BA.NumberToString(0);};
// _v_valmax ends as the largest budget or order value seen since the search started. For budget
// 800 and orders 950 it becomes 950, unless a larger value was already stored.
if (mostCurrent._formenureportes._v_valmax<Double.parseDouble(_presupuesto)) { 
mostCurrent._formenureportes._v_valmax = Double.parseDouble(_presupuesto);};
if (mostCurrent._formenureportes._v_valmax<Double.parseDouble(_pedidos)) { 
mostCurrent._formenureportes._v_valmax = Double.parseDouble(_pedidos);};
_det = new belvabex.example.formenureportes._detbarras();
_det.codgrupo = _codgrupo;
_det.nomgrupo = _nomgrupo;
// Rounds to two decimals by formatting without grouping and parsing the text back; for example,
// 1234.567 becomes 1234.57. Grouping must stay off, because a thousands separator would make
// Double.parseDouble fail.
_det.totpresupuesto = Double.parseDouble(Common.NumberFormat2(Double.parseDouble(_presupuesto),(int) (0),(int) (2),(int) (2),false));
_det.totpedidos = Double.parseDouble(Common.NumberFormat2(Double.parseDouble(_pedidos),(int) (0),(int) (2),(int) (2),false));
// The percentage is orders divided by budget times 100, so orders 150 and budget 600 give 25.00. A
// budget of 0 or less gives 0 instead of dividing.
if (Double.parseDouble(_presupuesto)>0) { 
_det.totporc = Double.parseDouble(Common.NumberFormat2(Double.parseDouble(_pedidos)*100/Double.parseDouble(_presupuesto),(int) (0),(int) (2),(int) (2),false));
 }else {
_det.totporc = Double.parseDouble(Common.NumberFormat2(0,(int) (0),(int) (2),(int) (2),false));
 };
// The record is added for every tipo value, so a chart-only search with tipo 0 still builds the
// group list.
mostCurrent._formenureportes._grouplist.Add((Object)(_det));
// The running totals use the unrounded input strings, not the rounded record values.
_v_totpedidos = BA.NumberToString(Double.parseDouble(_v_totpedidos)+Double.parseDouble(_pedidos));
_v_totpresupuesto = BA.NumberToString(Double.parseDouble(_v_totpresupuesto)+Double.parseDouble(_presupuesto));
// Group rows use panel tipo 2, item value 3 and a height of 35 dip; _cvpresped_itemclick later
// reads their name, budget and order labels by index.
if (_tipo==1) { 
mostCurrent._listapresupuesto._add(_crearpanel(_codgrupo,_nomgrupo,BA.NumberToString(_det.totpresupuesto),BA.NumberToString(_det.totpedidos),BA.NumberToString(_det.totporc),(int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),(Object)(3));};
return "";
}
/**
 * Builds one list row on a solid-color panel. The order of child views matters because
 * _cvpresped_itemclick reads them by index. For tipo 1, index 1 is the seller code; for tipo 2,
 * indexes 1 to 3 are group name, budget and orders; otherwise indexes 1 to 3 are the total
 * caption, budget and orders.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _crearpanel(String _valor1,String _valor2,String _valor3,String _valor4,String _valor5,int _tipo) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbletiqueta = null;
anywheresoftware.b4a.objects.LabelWrapper _lblvendedor = null;
anywheresoftware.b4a.objects.LabelWrapper _lblgrupo = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnombre = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpresupuesto = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpedidos = null;
anywheresoftware.b4a.objects.LabelWrapper _lblporcentaje = null;
anywheresoftware.b4a.objects.LabelWrapper _lblline = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltotal = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltotalpresupuesto = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltotalpedidos = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltotalporcentaje = null;
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1.Initialize(mostCurrent.activityBA,"");
_panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (23),(int) (47)));
// tipo 1: seller header, tipo 2: group row, otherwise: seller totals row
if (_tipo==1) { 
_lbletiqueta = new anywheresoftware.b4a.objects.LabelWrapper();
_lbletiqueta.Initialize(mostCurrent.activityBA,"");
_lbletiqueta.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbletiqueta.setTextSize((float) (16));
_lbletiqueta.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbletiqueta.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (190),(int) (189)));
_lblvendedor = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvendedor.Initialize(mostCurrent.activityBA,"");
_lblvendedor.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblvendedor.setTextSize((float) (16));
_lblvendedor.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblvendedor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (190),(int) (189)));
_lbletiqueta.setText(BA.ObjectToCharSequence("Vendedor: "));
_lblvendedor.setText(BA.ObjectToCharSequence(_valor1));
// The label and the seller code sit side by side at 2% and 28% of the width, 4 dip from the top.
// The seller label is given the full width, so it extends past the panel's right edge.
_panel1.AddView((android.view.View)(_lbletiqueta.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_panel1.AddView((android.view.View)(_lblvendedor.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
 }else if(_tipo==2) { 
_lblgrupo = new anywheresoftware.b4a.objects.LabelWrapper();
_lblgrupo.Initialize(mostCurrent.activityBA,"");
_lblgrupo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblgrupo.setTextSize((float) (16));
_lblgrupo.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblgrupo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (231),(int) (231),(int) (255)));
_lblnombre = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnombre.Initialize(mostCurrent.activityBA,"");
_lblnombre.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblnombre.setTextSize((float) (14));
_lblnombre.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblnombre.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (153),(int) (153)));
_lblpresupuesto = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpresupuesto.Initialize(mostCurrent.activityBA,"");
_lblpresupuesto.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblpresupuesto.setTextSize((float) (14));
_lblpresupuesto.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (190),(int) (189)));
_lblpedidos = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpedidos.Initialize(mostCurrent.activityBA,"");
_lblpedidos.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblpedidos.setTextSize((float) (14));
_lblpedidos.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (190),(int) (189)));
_lblporcentaje = new anywheresoftware.b4a.objects.LabelWrapper();
_lblporcentaje.Initialize(mostCurrent.activityBA,"");
_lblporcentaje.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblporcentaje.setTextSize((float) (14));
_lblporcentaje.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (190),(int) (189)));
_lblgrupo.setText(BA.ObjectToCharSequence(_valor1));
_lblnombre.setText(BA.ObjectToCharSequence(_valor2));
// Values are formatted with at least one integer digit, exactly two decimals and no grouping; for
// example, 0.5 becomes 0.50 and 12345.6 becomes 12345.60. Without grouping, the tap handler can
// parse the text back.
_lblpresupuesto.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_valor3),(int) (1),(int) (2),(int) (2),false)));
_lblpedidos.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_valor4),(int) (1),(int) (2),(int) (2),false)));
_lblporcentaje.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_valor5),(int) (1),(int) (2),(int) (2),false)));
// The percent sign is appended after formatting, so the number itself stays a plain formatted
// value.
_lblporcentaje.setText(BA.ObjectToCharSequence(_lblporcentaje.getText()+"%"));
// Code and name share the first 22 dip line. Budget, orders and percentage sit 15 dip lower in
// columns at 32%, 55% and 82% of the width, the same columns the totals row uses, so the figures
// line up.
_panel1.AddView((android.view.View)(_lblgrupo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_panel1.AddView((android.view.View)(_lblnombre.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_panel1.AddView((android.view.View)(_lblpresupuesto.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_panel1.AddView((android.view.View)(_lblpedidos.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_panel1.AddView((android.view.View)(_lblporcentaje.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
 }else {
_lblline = new anywheresoftware.b4a.objects.LabelWrapper();
_lblline.Initialize(mostCurrent.activityBA,"");
_lblline.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblline.setTextSize((float) (14));
_lblline.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblline.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (206),(int) (239),(int) (155)));
_lbltotal = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltotal.Initialize(mostCurrent.activityBA,"");
_lbltotal.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbltotal.setTextSize((float) (14));
_lbltotal.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbltotal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (153),(int) (153)));
_lbltotalpresupuesto = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltotalpresupuesto.Initialize(mostCurrent.activityBA,"");
_lbltotalpresupuesto.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbltotalpresupuesto.setTextSize((float) (14));
_lbltotalpedidos = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltotalpedidos.Initialize(mostCurrent.activityBA,"");
_lbltotalpedidos.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbltotalpedidos.setTextSize((float) (14));
_lbltotalporcentaje = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltotalporcentaje.Initialize(mostCurrent.activityBA,"");
_lbltotalporcentaje.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbltotalporcentaje.setTextSize((float) (14));
// The totals row receives its values already formatted by the caller and shows them as given,
// adding only the percent sign.
_lblline.setText(BA.ObjectToCharSequence("--------------------------------------------------------------------------------------------------------------------------------------------"));
_lbltotal.setText(BA.ObjectToCharSequence("- Total "+_valor1+": "));
_lbltotalpresupuesto.setText(BA.ObjectToCharSequence(_valor3));
_lbltotalpedidos.setText(BA.ObjectToCharSequence(_valor4));
_lbltotalporcentaje.setText(BA.ObjectToCharSequence(_valor5+"%"));
// The dashed line starts 8 dip above the panel top, so only its lower part shows, as a separator
// above the totals.
_panel1.AddView((android.view.View)(_lblline.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_panel1.AddView((android.view.View)(_lbltotal.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_panel1.AddView((android.view.View)(_lbltotalpresupuesto.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_panel1.AddView((android.view.View)(_lbltotalpedidos.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_panel1.AddView((android.view.View)(_lbltotalporcentaje.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
 };
return _panel1;
}
/**
 * Sets chart index 2 in formenureportes and opens the chart screen with whatever group list the
 * last search left there.
 */
public static String  _btngrafico1_click() throws Exception{
mostCurrent._formenureportes._v_indgraf = (int) (2);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formgraficos.getObject()));
return "";
}
/**
 * Starts the search state machine without a parent. It runs synchronously until its first wait
 * (the serial check or a remote group load), so for a non-supervisor seller the whole search
 * finishes before this returns. _v_ind 1 fills the visible list; 0 only builds the chart data.
 */
public static void  _buscarpresped(String _v_vend,String _v_campania,int _v_ind) throws Exception{
ResumableSub_BuscarPresPed rsub = new ResumableSub_BuscarPresPed(null,_v_vend,_v_campania,_v_ind);
rsub.resume(processBA, null);
}
/**
 * Every local of the search is a field, so it survives suspensions. state holds the next step and
 * -1 ends the sub; states 40 and 43 are where the waits for the serial check and for a remote load
 * resume.
 */
public static class ResumableSub_BuscarPresPed extends BA.ResumableSub {
public ResumableSub_BuscarPresPed(belvabex.example.formreprespedidos parent,String _v_vend,String _v_campania,int _v_ind) {
this.parent = parent;
this._v_vend = _v_vend;
this._v_campania = _v_campania;
this._v_ind = _v_ind;
}
belvabex.example.formreprespedidos parent;
String _v_vend;
String _v_campania;
int _v_ind;
/**
 * 2 loads groups from the local database. The serial check replaces it with 0 (failed) or 1
 * (passed), which choose a toast or the remote load for each seller.
 */
int _v_ver = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _v_cursor1 = null;
String _v_column = "";
int _vres = 0;
int _i = 0;
/**
 * Loop step and limit over the cursor rows, kept as fields so the loop can continue after a wait.
 */
int step21;
int limit21;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The progress dialog cannot be cancelled and stays up until the final state hides it, including
// while remote loads are pending.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Cargando..."),false);
_v_ver = (int) (2);
_v_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_v_column = "vendedor";
// The chart maximum and the group list restart for every search, whatever the value of _v_ind.
mostCurrent._formenureportes._v_valmax = 0.0;
mostCurrent._formenureportes._grouplist.Clear();
continue;

case 1:
this.state = 4;
// Only a full search (_v_ind 1) clears the grand totals and the visible list; a chart-only search
// started from a tapped seller keeps them.
if (_v_ind==1) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
mostCurrent._formenureportes._v_totprestot = 0.0;
mostCurrent._formenureportes._v_totventot = 0.0;
mostCurrent._formenureportes._v_totporctot = 0.0;
mostCurrent._listapresupuesto._clear();
continue;

case 4:
this.state = 13;
// a supervisor must first have the device serial verified
if (main._v_paramsup.equals(main._v_vendedor)) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
// Supervisor path: the loading mode now depends on the serial check and stays 0 if the check
// fails.
_v_ver = (int) (0);
continue;

case 7:
this.state = 12;
// In a full search a supervisor sees every seller whose supervisor column matches. In a chart-only
// search the tapped seller code is matched against the vendedor column.
if (_v_ind==1) { 
this.state = 9;
}
continue;

case 9:
this.state = 12;
_v_column = "supervisor";
continue;

case 12:
this.state = 13;
// Suspends until _verificarserie completes; the sub resumes at state 40 with its integer result.
Common.WaitFor("complete", processBA, this, _verificarserie());
this.state = 40;
return;

case 40:
this.state = 13;
// The serial result, 1 or 0, becomes the loading mode for every seller in the loop.
_v_ver = _vres = (Integer) result[0];
continue;

case 13:
this.state = 14;
// Returns one row per distinct seller in the campaign, sorted. With no rows the loop is skipped
// and the final state shows the totals as they stand.
_v_cursor1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),main._v_sql.ExecQuery2("SELECT DISTINCT vendedor FROM PRESUPUESTO WHERE campania = ? AND "+_v_column+" = ? ORDER BY vendedor",new String[]{_v_campania,_v_vend}));
continue;

case 14:
this.state = 39;
if (_v_cursor1.getRowCount()>0) { 
this.state = 16;
}
continue;

case 16:
this.state = 17;
continue;

case 17:
this.state = 38;
step21 = 1;
// Counts rows 0 through rowCount - 1; for example, 3 sellers give 0, 1 and 2. State 42 advances
// the index and state 41 tests the bound.
limit21 = (int) (_v_cursor1.getRowCount()-1);
_i = (int) (0) ;
this.state = 41;
continue;

case 41:
this.state = 38;
if ((step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21)) this.state = 19;
continue;

case 42:
this.state = 41;
_i = ((int)(0 + _i + step21)) ;
continue;

case 19:
this.state = 20;
_v_cursor1.setPosition(_i);
continue;

case 20:
this.state = 25;
if (_v_ind==1) { 
this.state = 22;
}
continue;

case 22:
this.state = 25;
// In a full search, a seller header with item value 1 comes before that seller's group rows.
mostCurrent._listapresupuesto._add(_crearpanel(_v_cursor1.GetString("vendedor"),"","","","",(int) (1)),Common.DipToCurrent((int) (30)),(Object)(1));
continue;

case 25:
this.state = 26;
continue;

case 26:
this.state = 33;
// Dispatches on the mode set earlier: 0 shows a toast, 1 loads remotely and waits, 2 loads locally
// at once.
if (_v_ver == 0) {
this.state = 28;
continue;
}
if (_v_ver == 1) {
this.state = 30;
continue;
}
if (_v_ver == 2) {
this.state = 32;
}
continue;

case 28:
this.state = 33;
Common.ToastMessageShow(BA.ObjectToCharSequence("No se pudo obtener informaci\u00f3n"),true);
continue;

case 30:
this.state = 33;
// The cursor stays open and positioned during the wait; the loop resumes at state 43 after the
// remote groups have been added.
Common.WaitFor("complete", processBA, this, _cargarsupervisor(_v_cursor1.GetString("vendedor"),_v_campania,_v_ind));
this.state = 43;
return;

case 43:
this.state = 33;
_vres = (Integer) result[0];
continue;

case 32:
this.state = 33;
// The local load runs synchronously and adds the groups through _agregarbarra.
_cargargrupos(_v_cursor1.GetString("vendedor"),_v_campania,_v_ind);
continue;

case 33:
this.state = 34;
// Seller percentage: orders 300 over budget 1200 give 25. A budget of zero gives "0" instead of
// dividing by zero.
if (Double.parseDouble(_v_totpresupuesto)>0) { 
_v_totporc = BA.NumberToString(Double.parseDouble(_v_totpedidos)*100.0/Double.parseDouble(_v_totpresupuesto));
 }else {
_v_totporc = "0";
 };
continue;

case 34:
this.state = 37;
if (_v_ind==1) { 
this.state = 36;
}
continue;

case 36:
this.state = 37;
// Only a full search adds the seller to the grand totals and appends a totals row with item value
// -1. Its figures are formatted without grouping, so a tap can parse them.
mostCurrent._formenureportes._v_totventot = mostCurrent._formenureportes._v_totventot+Double.parseDouble(_v_totpedidos);
mostCurrent._formenureportes._v_totprestot = mostCurrent._formenureportes._v_totprestot+Double.parseDouble(_v_totpresupuesto);
mostCurrent._listapresupuesto._add(_crearpanel(_v_cursor1.GetString("vendedor"),"",Common.NumberFormat2(Double.parseDouble(_v_totpresupuesto),(int) (1),(int) (2),(int) (2),false),Common.NumberFormat2(Double.parseDouble(_v_totpedidos),(int) (1),(int) (2),(int) (2),false),Common.NumberFormat2(Double.parseDouble(_v_totporc),(int) (1),(int) (2),(int) (2),false),(int) (3)),Common.DipToCurrent((int) (35)),(Object)(-1));
continue;

case 37:
this.state = 42;
// Resets the running totals for the next seller; the value "0" keeps them parseable by
// _agregarbarra.
_v_totpresupuesto = "0";
_v_totpedidos = "0";
_v_totporc = "0";
continue;

case 38:
this.state = 39;
continue;

case 39:
this.state = -1;
_v_cursor1.Close();
// Grand percentage: orders 4500 over budget 6000 give 75. A budget of zero gives 0.
if (mostCurrent._formenureportes._v_totprestot>0) { 
mostCurrent._formenureportes._v_totporctot = mostCurrent._formenureportes._v_totventot*100.0/mostCurrent._formenureportes._v_totprestot;
 }else {
mostCurrent._formenureportes._v_totporctot = 0.0;
 };
mostCurrent._lbltotpres.setText(BA.ObjectToCharSequence(Common.NumberFormat2(mostCurrent._formenureportes._v_totprestot,(int) (1),(int) (2),(int) (2),false)));
mostCurrent._lbltotped.setText(BA.ObjectToCharSequence(Common.NumberFormat2(mostCurrent._formenureportes._v_totventot,(int) (1),(int) (2),(int) (2),false)));
mostCurrent._lbltotporc.setText(BA.ObjectToCharSequence(Common.NumberFormat2(mostCurrent._formenureportes._v_totporctot,(int) (1),(int) (2),(int) (2),false)+"% "));
Common.ProgressDialogHide();
// A chart-only search opens the chart screen only when at least one group was recorded.
if (_v_ind==0 && mostCurrent._formenureportes._grouplist.getSize()>0) { 
Common.StartActivity(processBA,(Object)(mostCurrent._formgraficos.getObject()));};
continue;

default:
continue;
}
}
}
}
/**
 * Rebuilds the campaign spinner: a leading "Seleccione" entry, then each distinct campaign in
 * descending order.
 */
public static String  _cargarcampanias() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _dc = null;
int _i = 0;
_dc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._spncamp.Clear();
// The placeholder takes position 0, so real campaigns start at position 1.
mostCurrent._spncamp.Add("Seleccione");
_dc = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),main._v_sql.ExecQuery("SELECT DISTINCT campania FROM PRESUPUESTO ORDER BY campania DESC"));
if (_dc.getRowCount()>0) { 
{
final int step2 = 1;
final int limit2 = (int) (_dc.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_dc.setPosition(_i);
mostCurrent._spncamp.Add(_dc.GetString("campania"));
 }
};
 };
_dc.Close();
return "";
}
/**
 * Loads one seller's groups for a campaign from the local database and passes each to
 * _agregarbarra; it runs synchronously.
 */
public static String  _cargargrupos(String _v_vend,String _v_campania,int _v_ind) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _v_cursor1 = null;
String _v_codg = "";
String _v_nomg = "";
String _v_ped = "";
String _v_pres = "";
int _i = 0;
_v_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Each row joins a budget line with its group name. The pedidos subquery sums that group's order
// lines dated between the budget's start and end dates, pricing each line as quantity times price,
// minus the discount percent, plus iva: 2 × 10 = 20, a 10% discount gives 18, plus iva 2.4 gives
// 20.4. With no matching lines the sum is null, which _agregarbarra treats as 0.
_v_cursor1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),main._v_sql.ExecQuery2("SELECT vendedor, codgrupo, nomgrupo, presupuesto, (SELECT SUM((pd.cantidad * pd.precio_venta) - ((pd.cantidad * pd.precio_venta)*pd.porc_descuento/100) + pd.iva) FROM PEDIDO_ENCABEZADO pe, PEDIDO_DETALLE pd, ARTICULOS a, GRUPO_ARTICULOS ga WHERE pe.nro_pedido = pd.nro_pedido AND a.codigo = pd.cod_articulo AND ga.nombre_grupo = a.grupo AND ga.nombre_subgrupo = a.subgrupo AND pe.fecha between p.fecha_inicio AND p.fecha_fin AND ga.codigo_grupo = p.codgrupo) AS pedidos FROM PRESUPUESTO p, (SELECT DISTINCT codigo_grupo, nombre_grupo as nomgrupo FROM GRUPO_ARTICULOS) AS T WHERE P.codgrupo = T.codigo_grupo AND p.vendedor = ? AND p.campania = ? ORDER BY nomgrupo",new String[]{_v_vend,_v_campania}));
if (_v_cursor1.getRowCount()>0) { 
{
final int step6 = 1;
final int limit6 = (int) (_v_cursor1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_v_cursor1.setPosition(_i);
_v_codg = _v_cursor1.GetString("codgrupo");
_v_nomg = _v_cursor1.GetString("nomgrupo");
_v_ped = _v_cursor1.GetString("pedidos");
_v_pres = _v_cursor1.GetString("presupuesto");
// Rows without a group name are skipped.
if (_v_nomg != null) { 
_agregarbarra(_v_codg,_v_nomg,_v_ped,_v_pres,_v_ind);
 };
 }
};
 };
_v_cursor1.Close();
return "";
}
/**
 * Starts the remote group load and returns its wrapper, so the caller can wait for its complete
 * event and receive the integer result.
 */
public static Common.ResumableSubWrapper  _cargarsupervisor(String _v_codven,String _v_camp,int _v_ind) throws Exception{
ResumableSub_ObtenerValorPedidosSupervisor rsub = new ResumableSub_ObtenerValorPedidosSupervisor(null,_v_codven,_v_camp,_v_ind);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Posts a group query for one seller and campaign to the sync service, parses the JSON array reply
 * and adds each named group through _agregarbarra. It returns 1 when an array was parsed and 0
 * otherwise.
 */
public static class ResumableSub_ObtenerValorPedidosSupervisor extends BA.ResumableSub {
public ResumableSub_ObtenerValorPedidosSupervisor(belvabex.example.formreprespedidos parent,String _v_codven,String _v_camp,int _v_ind) {
this.parent = parent;
this._v_codven = _v_codven;
this._v_camp = _v_camp;
this._v_ind = _v_ind;
}
belvabex.example.formreprespedidos parent;
String _v_codven;
String _v_camp;
int _v_ind;
int _vres = 0;
String _strquery = "";
httpjob _j = null;
JSONParser _parser = null;
List _root = null;
Map _colroot = null;
String _v_codg = "";
String _v_nomg = "";
String _v_ped = "";
String _v_pres = "";
BA.IterableList group12;
int index12;
int groupLen12;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vres = 0;
// Same columns as the local query, but the order sum is also limited to orders of the budget's
// seller; the query text is sent as the body of the POST.
_strquery = "SELECT vendedor, codgrupo, nomgrupo, presupuesto, (SELECT SUM((pd.cantidad * pd.precio_venta) - ((pd.cantidad * pd.precio_venta)*pd.porc_descuento/100) + pd.iva) FROM PEDIDO_ENCABEZADO pe, PEDIDO_DETALLE pd, ARTICULOS a, GRUPO_ARTICULOS ga WHERE pe.nro_pedido = pd.nro_pedido AND a.codigo = pd.cod_articulo AND ga.nombre_grupo = a.grupo AND ga.nombre_subgrupo = a.subgrupo AND pe.vendedor = p.vendedor AND pe.fecha between p.fecha_inicio AND p.fecha_fin AND ga.codigo_grupo = p.codgrupo) AS pedidos FROM PRESUPUESTO p, (SELECT DISTINCT codigo_grupo, nombre_grupo as nomgrupo FROM GRUPO_ARTICULOS) AS T WHERE P.codgrupo = T.codigo_grupo AND p.vendedor = '"+_v_codven+"' AND p.campania = '"+_v_camp+"' ORDER BY nomgrupo";
_j = new httpjob();
_j._initialize(processBA,"",formreprespedidos.getObject());
// The service address is built from main's IP, port and ODBC parameters.
_j._poststring("http://"+main._v_paramip+":"+main._v_parampuerto+"/wspedidos/sincronizar.php?cODBC="+main._v_paramodbc,_strquery);
// Suspends until the job's jobdone event, then resumes at state 21 with the finished job.
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 21;
return;

case 21:
this.state = 1;
_j = (httpjob) result[0];
continue;

case 1:
this.state = 20;
if (_j._success) { 
this.state = 3;
continue;
}
this.state = 19;
continue;

case 3:
this.state = 4;
continue;

case 4:
this.state = 17;
// A reply of two characters or fewer, such as an empty array "[]", is skipped, and the result
// stays 0.
if (_j._getstring().length()>2) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_root = new List();
_root = _parser.NextArray();
continue;

case 7:
this.state = 16;
_colroot = new Map();
group12 = _root;
index12 = 0;
groupLen12 = group12.getSize();
this.state = 22;
continue;

case 22:
this.state = 16;
if (index12 < groupLen12) {
this.state = 9;
// Each array element is a JSON object mapped to a Map; the loop visits them in order.
_colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group12.Get(index12));
}
continue;

case 23:
this.state = 22;
index12++;
continue;

case 9:
this.state = 10;
_v_codg = BA.ObjectToString(_colroot.Get("codgrupo"));
_v_nomg = BA.ObjectToString(_colroot.Get("nomgrupo"));
// A missing or null pedidos value stays null instead of being converted to a string, so
// _agregarbarra treats it as 0.
_v_ped = _colroot.Get("pedidos") == null ? null : BA.ObjectToString(_colroot.Get("pedidos"));
_v_pres = BA.ObjectToString(_colroot.Get("presupuesto"));
continue;

case 10:
this.state = 15;
// Groups with no name are skipped, matching the local load.
if (_v_nomg != null && !_v_nomg.equals("")) {
this.state = 12;
}
continue;

case 12:
this.state = 15;
_agregarbarra(_v_codg,_v_nomg,_v_ped,_v_pres,_v_ind);
continue;

case 15:
this.state = 23;
continue;

case 16:
this.state = 17;
// 1 means the reply was parsed, even if no group passed the name check.
_vres = 1;
continue;

case 17:
this.state = 20;
continue;

case 19:
this.state = 20;
// A failed job shows its error text, and the result stays 0.
Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),false);
continue;

case 20:
this.state = -1;
// The job is released on both paths before the result is returned to the waiting caller.
_j._release();
Common.ReturnFromResumableSub(this, _vres);
return;

default:
continue;
}
}
}
}
/**
 * Has an empty body; the complete results are picked up by the search state machine at states 40
 * and 43.
 */
public static void  _complete(int _vres) throws Exception{
}
/**
 * Creates fresh view wrappers for this instance and sets the running totals to "0". Their declared
 * value is "", which Double.parseDouble rejects, so this must run before any search.
 */
public static String  _globals() throws Exception{
mostCurrent._lblenc1 = new LabelWrapper();
mostCurrent._spncamp = new SpinnerWrapper();
mostCurrent._imgvestad = new ImageViewWrapper();
mostCurrent._lbltotpres = new LabelWrapper();
mostCurrent._lbltotped = new LabelWrapper();
mostCurrent._lbltotporc = new LabelWrapper();
mostCurrent._listapresupuesto = new customlistview();
_v_totpresupuesto = "0";
_v_totpedidos = "0";
_v_totporc = "0";
return "";
}
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Behaves like the back key: closes this screen and opens formenureportes.
 */
public static String  _lblbackpres_click() throws Exception{
_closescreen();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formenureportes.getObject()));
return "";
}
/**
 * Runs once per process; the bitmap itself is loaded later, on the first create.
 */
public static String  _process_globals() throws Exception{
_bitmapestado = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
/**
 * Runs a full search (_v_ind 1) for the seller in main._v_vendedor and the selected spinner text,
 * which is "Seleccione" when the placeholder is chosen.
 */
public static String  _spncamp_itemclick(int _position,Object _value) throws Exception{
_buscarpresped(main._v_vendedor,mostCurrent._spncamp.getSelectedItem(),(int) (1));
return "";
}
/**
 * Routes a tap by the item value set when the row was added: 1 for a seller header, 2 for chart
 * index 2, and anything else for a group row or totals row.
 */
public static String  _cvpresped_itemclick(int _position,Object _value) throws Exception{
PanelWrapper _pnl = null;
LabelWrapper _lblcod = null;
LabelWrapper _lblgrup = null;
LabelWrapper _lblget = null;
_pnl = new PanelWrapper();
// The tapped panel is fetched so its labels can be read by position, as _crearpanel laid them out.
_pnl = mostCurrent._listapresupuesto._getpanel(_position);
_lblcod = new LabelWrapper();
_lblgrup = new LabelWrapper();
_lblget = new LabelWrapper();
// the item value tells which kind of row was tapped
if (1==BA.ObjectToNumber(_value)) { 
// View 1 of a header panel is the seller code. A chart-only search for that seller rebuilds the
// group list and opens the chart itself when groups are found. The seller and chart index are
// stored after the search call returns, so for a search that waits on HTTP they are set before it
// finishes.
_lblgrup = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _pnl.GetView(1).getObject());
_buscarpresped(_lblgrup.getText(),mostCurrent._spncamp.getSelectedItem(),(int) (0));
mostCurrent._formenureportes._v_grup1 = _lblgrup.getText();
mostCurrent._formenureportes._v_indgraf = (int) (1);
Common.LogImpl("391815949",BA.NumberToString(mostCurrent._formenureportes._grouplist.getSize())+":::",0);
 }else if(2==BA.ObjectToNumber(_value)) { 
mostCurrent._formenureportes._v_indgraf = (int) (2);
Common.StartActivity(processBA,(Object)(mostCurrent._formgraficos.getObject()));
 }else {
// Group rows and totals rows both keep the name or caption, budget and orders at views 1, 2 and 3.
// The figures were formatted without grouping, so they parse back; for example, "1200.00" becomes
// 1200.0.
_lblgrup = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _pnl.GetView(1).getObject());
_lblcod = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _pnl.GetView(2).getObject());
_lblget = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _pnl.GetView(3).getObject());
mostCurrent._formenureportes._v_grup1 = _lblgrup.getText();
mostCurrent._formenureportes._v_presup1 = Double.parseDouble(_lblcod.getText());
mostCurrent._formenureportes._v_pedid1 = Double.parseDouble(_lblget.getText());
mostCurrent._formenureportes._v_indgraf = (int) (3);
Common.StartActivity(processBA,(Object)(mostCurrent._formgraficos.getObject()));
 };
return "";
}
/**
 * Removes all views and the bitmap, requests a garbage collection and finishes the activity. An
 * error during the cleanup is logged and does not prevent the finish.
 */
public static String  _closescreen() throws Exception{
try {
mostCurrent._activity.RemoveAllViews();
mostCurrent._imgvestad.setBitmap((Bitmap)(Common.Null));
// System.gc is invoked through the Reflection library.
new Reflection().RunStaticMethod("java.lang.System","gc",(Object[])(Common.Null),(String[])(Common.Null));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.LogImpl("391226119",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Starts the serial check and returns its wrapper, so ResumableSub_BuscarPresPed can wait for its
 * complete event.
 */
public static Common.ResumableSubWrapper  _verificarserie() throws Exception{
ResumableSub_VerificarSerie rsub = new ResumableSub_VerificarSerie(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Asks the sync service whether the seller has a SerieVendedor value equal to the device id held
 * in main. It returns 1 when a non-empty value comes back; otherwise it shows an error toast and
 * returns 0.
 */
public static class ResumableSub_VerificarSerie extends BA.ResumableSub {
public ResumableSub_VerificarSerie(belvabex.example.formreprespedidos parent) {
this.parent = parent;
}
belvabex.example.formreprespedidos parent;
int _vres = 0;
String _vserie = "";
String _strquery = "";
httpjob _j = null;
JSONParser _parser = null;
List _root = null;
Map _colroot = null;
BA.IterableList group15;
int index15;
int groupLen15;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vres = 0;
_vserie = "";
_strquery = "Select valor FROM vende WHERE vendedor = '"+main._v_vendedor+"' AND columna = 'SerieVendedor' AND valor = '"+main._v_iddispencryp+"' ";
_j = new httpjob();
_j._initialize(processBA,"",formreprespedidos.getObject());
_j._poststring("http://"+main._v_paramip+":"+main._v_parampuerto+"/wspedidos/sincronizar.php?cODBC="+main._v_paramodbc,_strquery);
// Replaces the search's progress text while the check runs. On success the dialog stays up, and
// the search hides it at its end.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Verificando ..."),false);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 21;
return;

case 21:
this.state = 1;
_j = (httpjob) result[0];
continue;

case 1:
this.state = 14;
if (_j._success) { 
this.state = 3;
continue;
}
this.state = 13;
continue;

case 3:
this.state = 4;
Common.LogImpl("391291659",_j._getstring(),0);
continue;

case 4:
this.state = 11;
// As in the group load, a reply of two characters or fewer, such as "[]", counts as no match.
if (_j._getstring().length()>2) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_root = new List();
_root = _parser.NextArray();
continue;

case 7:
this.state = 10;
_colroot = new Map();
group15 = _root;
index15 = 0;
groupLen15 = group15.getSize();
this.state = 22;
continue;

case 22:
this.state = 10;
if (index15 < groupLen15) {
this.state = 9;
_colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group15.Get(index15));
}
continue;

case 23:
this.state = 22;
index15++;
continue;

case 9:
this.state = 23;
// If several objects come back, the value of the last one is kept.
_vserie = BA.ObjectToString(_colroot.Get("valor"));
continue;

case 10:
this.state = 11;
continue;

case 11:
this.state = 14;
continue;

case 13:
this.state = 14;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),false);
continue;

case 14:
this.state = 15;
_j._release();
continue;

case 15:
this.state = 20;
// The decision rests on the value alone. An HTTP failure leaves it empty, so that path shows both
// the error toast and this message.
if (_vserie.trim().length()>0) { 
this.state = 17;
continue;
}
this.state = 19;
continue;

case 17:
this.state = 20;
_vres = 1;
continue;

case 19:
this.state = 20;
// Hides the progress dialog on failure. The search then continues in mode 0 and shows a toast for
// each seller.
Common.ToastMessageShow(BA.ObjectToCharSequence("Error: No se pudo obtener la informaci\u00f3n, verifique su conexi\u00f3n a internet o comun\u00edquese con "+main._v_paramnomempresa+" e int\u00e9ntelo nuevamente"),true);
Common.ProgressDialogHide();
continue;

case 20:
this.state = -1;
// Ends the sub and delivers the result to the waiting caller's complete event.
Common.ReturnFromResumableSub(this, _vres);
return;

default:
continue;
}
}
}
}
}
