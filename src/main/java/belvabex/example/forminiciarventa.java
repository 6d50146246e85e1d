/*
 * Shows a salesperson the clients to visit on the current route, lets them filter that list, and
 * starts a visit when a row is tapped. The Android lifecycle methods create one BA context for the
 * process and one per window, wait for the first layout pass, and then raise the script events
 * activity_create and activity_resume, which fill the list through _loadpendingclients. Rows come
 * from the SQL database held in main. The tap handler copies the chosen client's details into
 * main's shared fields before moving on to the sales menu. Static fields such as mostCurrent and
 * processBA are shared by every instance and by the posted runnables, so code reaches the live
 * window through mostCurrent rather than holding an instance.
 */
package belvabex.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class forminiciarventa extends Activity implements B4AActivity{
	/**
	 * The instance whose window currently owns the screen. It is set in onCreate and onResume,
	 * cleared in onPause unless dontPause is set, and checked by the deferred runnables before
	 * they touch views.
	 */
	public static forminiciarventa mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width. Each onCreate resets it to false,
	 * so the polling starts over for the new window.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag and cleared after that create. It is true
	 * only for the first window created in this process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Process-wide event context. onCreate builds it once while it is still null, and later
	 * instances reuse it, so event subs and hooks survive re-creation of the window.
	 */
	public static BA processBA;
	/**
	 * Per-window context built in afterFirstLayout. It stays null until then, which is how
	 * onResume tells the first resume apart from later ones.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items collected by addMenuItem before the options menu is built. When it is null,
     * onCreateOptionsMenu returns false and no menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing, so that a later onCreate can
     * finish it. Being weak, it does not keep a discarded window in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * ORDER BY expression spliced into the client queries. activity_resume sets it to
     * d.secuencia_ent or d.secuencia, depending on the user type, before each load it triggers,
     * and _globals empties it.
     */
    public static String sortOrder = "";

/**
 * Scrolling list of client rows. Each row's value is the client code, which the item-click handler
 * later receives.
 */
public customlistview _cvclientes = null;
public classfunciones _funciones = null;
/**
 * Chooser for the filter field: index 0 filters by code, and any other index filters by name or
 * business name, as _loadclientesfiltered reads it.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _spnclientes = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtclientes = null;
/**
 * Button that opens the new-client screen. It is hidden when main._v_paramtipouser is 2.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _btnnuevoclienteiv = null;
/**
 * References to the app's other modules. None is assigned in this class, yet the code below
 * reaches their members through them, as in mostCurrent._main._v_sql.
 */
public main _main = null;
public formenuventas _formenuventas = null;
public starter _starter = null;
public tracker _tracker = null;
public formrepnovisitados _formrepnovisitados = null;
public formpagos _formpagos = null;
public formenupedidos _formenupedidos = null;
public formnuevocliente _formnuevocliente = null;
public formsinentrada _formsinentrada = null;
public formnuevasucursal _formnuevasucursal = null;
public formsincsalida _formsincsalida = null;
public formerror _formerror = null;
public charts _charts = null;
public formactividades _formactividades = null;
public formagregaracancel _formagregaracancel = null;
public formagregaradev _formagregaradev = null;
public formagregaradevart _formagregaradevart = null;
public formagregaramodelos _formagregaramodelos = null;
public formagregaraordenret _formagregaraordenret = null;
public formagregarapedido _formagregarapedido = null;
public formcancelar _formcancelar = null;
public formcatalogoart _formcatalogoart = null;
public formcatalogoarticulos _formcatalogoarticulos = null;
public formenu1 _formenu1 = null;
public formcatalogocatart _formcatalogocatart = null;
public formcatalogopromos _formcatalogopromos = null;
public formconsumidorfinal _formconsumidorfinal = null;
public formdetallefac _formdetallefac = null;
public formdevoluciones _formdevoluciones = null;
public formdevolucionesdetfac _formdevolucionesdetfac = null;
public formeditarsucursal _formeditarsucursal = null;
public formenu1cam _formenu1cam = null;
public formfacturaspendientes _formfacturaspendientes = null;
public formenucancelaciones _formenucancelaciones = null;
public formenudev _formenudev = null;
public formenuprincipal _formenuprincipal = null;
public formenureportes _formenureportes = null;
public formenusincronizar _formenusincronizar = null;
public formenuventascam _formenuventascam = null;
public formopcpedidos _formopcpedidos = null;
public formfacturaspendientesabonos _formfacturaspendientesabonos = null;
public formgraficos _formgraficos = null;
public formhistoriacancel _formhistoriacancel = null;
public formhistorialdev _formhistorialdev = null;
public formhistoriapedidos _formhistoriapedidos = null;
public formimgarticulos _formimgarticulos = null;
public formrepdetalletrans _formrepdetalletrans = null;
public formordenderetiro _formordenderetiro = null;
public formparametros _formparametros = null;
public formpedidos _formpedidos = null;
public formpromociones _formpromociones = null;
public formpromosmix _formpromosmix = null;
public formrepcarterapendiente _formrepcarterapendiente = null;
public formrepcarterapendientedet _formrepcarterapendientedet = null;
public formresumendia _formresumendia = null;
public formrepresdiario _formrepresdiario = null;
public formreprespedidos _formreprespedidos = null;
public formrepresupuesto _formrepresupuesto = null;
public formrepsupervisor _formrepsupervisor = null;
public formreptotalpresvendedor _formreptotalpresvendedor = null;
public formreptrans _formreptrans = null;
public formrepventascamp _formrepventascamp = null;
public formrutaclientes _formrutaclientes = null;
public formrutaposicion _formrutaposicion = null;
public formrutas _formrutas = null;
public formrutasmapa _formrutasmapa = null;
public formsincdespachos _formsincdespachos = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first so that WaitForLayout and afterFirstLayout, which both compare against
		// mostCurrent, accept this new instance.
		forminiciarventa.mostCurrent = this;
        // Only the first window in the process builds processBA, loads its event subs and records
        // the screen density. Later windows reuse processBA and instead finish an earlier paused
        // instance that is still alive.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.forminiciarventa");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (forminiciarventa).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout has built the window context, so nothing is
        // delivered to views that do not exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to run before setContentView below, because Android rejects window
		// feature requests once content has been set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Cleared so that no event uses the previous window's context while this one is still
        // waiting for its layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout check is posted here, 5 ms later, only when startFromActivity returns
        // true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) 
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then runs afterFirstLayout exactly
	 * once. It stops early when a layout has already been handled or when no instance is current,
	 * for example after onPause cleared mostCurrent.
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
			// The measured height and width are copied into the layout params as fixed pixel
			// values before the window's own setup runs.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per window after the first layout. It builds the window context, resets view ids,
	 * raises globals and activity_create, and then activity_resume, so the script always sees its
	 * globals before create and create before resume. An instance that is no longer mostCurrent
	 * returns without doing anything.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.forminiciarventa");
        
        
        // Handed over through a weak reference so that the process context does not keep this
        // window alive after it is destroyed.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the instance and both contexts are first sent out through the SHELL and
        // CREATE events, and the activity wrapper is reinitialized for shell use.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.forminiciarventa", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are loaded from main through reflection and run before this window's
        // globals, which _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (forminiciarventa) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is cleared only after activity_create has received it, so a later window sees
		// false.
		isFirst = false;
		// If another instance became current while activity_create ran, resume is skipped for this
		// one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (forminiciarventa) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection so that the class still loads on API
        // levels before 11, where that method is absent. The call makes onCreateOptionsMenu run
        // again with any items added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    /**
     * Items are kept in call order, and onCreateOptionsMenu adds them to the menu in that same
     * order.
     */
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new java.util.ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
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
                    if (bmi.addToBar) {
				        // The 1 passed to setShowAsAction is MenuItem.SHOW_AS_ACTION_IF_ROOM, so
				        // items flagged for the bar appear there when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This is the home button enabled in onCreateOptionsMenu. Its click becomes
    // activity_actionbarhomeclick and is consumed here.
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
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the script defines activity_windowfocuschanged, which
       // avoids raising an unhandled event on every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * Raises the item's click event with the item title as the sender and always reports the
		 * click as handled.
		 */
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Used as the target class for StartActivity and as the event owner when the client list is
     * initialized.
     */
    public static Class<?> getObject() {
		return forminiciarventa.class;
	}
    /**
     * Cached results of subExists. Null means the lookup has not run yet, so each instance looks
     * up each sub only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true reply from activity_keypress counts as consumed. A false reply to Back
		 * finishes the window, and a false reply to any other key returns false so that the caller
		 * passes the key on. Here _activity_keypress returns true for Back, so the script closes
		 * the window itself and finish() on this path is not reached.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes getIntent return it from now on, including in the hook that
		// follows.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		// Does nothing before the window context exists or for an instance that is no longer
		// current. Otherwise it closes open message boxes and raises activity_pause with whether
		// the window is finishing. Unless dontPause is set, it then marks the process paused and
		// clears mostCurrent, so posted runnables stop touching this window.
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (forminiciarventa) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (forminiciarventa) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A window that pauses without finishing is remembered so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed window can no longer be finished by the next onCreate, so the handle is
		// dropped.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
        super.onResume();
        // mostCurrent is restored before the ResumeMessage is posted, so that the message passes
        // its identity check when it runs.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later turn of the message loop, but only if the window it was
     * built for is still current. The weak reference lets a discarded window be collected while
     * the message waits.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (forminiciarventa) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result reaches processBA first and then any hook. The hook receives only the two
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and creates this window's view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, with a flag that is true when its
     * grant result is 0 (PackageManager.PERMISSION_GRANTED). For example, results {0, -1} for two
     * permissions produce (p0, true) and then (p1, false).
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

public anywheresoftware.b4a.keywords.Common __c = null;

/**
 * Looks up main by the app's package name and runs its initializeProcessGlobals. Any failure, such
 * as a missing class or method, is rethrown as a RuntimeException, which stops window creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Sets the date and time formats, loads the layout, and adds the client list full width, starting
 * 17.5% down the screen and 74.5% of the screen tall. The filter chooser gets Código at index 0
 * and Nombre at index 1, and index 1 is selected so that typing filters by name at first.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The fecha comparisons in every query below match the text that DateTime.Date produces, so they
// depend on this yyyy-MM-dd format. The H:mm:ss format shapes the visit start time stored in
// main._v_horaini.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("H:mm:ss");
mostCurrent._activity.LoadLayout("forminiciarventa",mostCurrent.activityBA);
// The list is initialized with this class as its event owner and the prefix cvclientes, which
// routes its taps to _cvclientes_itemclick.
mostCurrent._cvclientes._initialize(mostCurrent.activityBA,forminiciarventa.getObject(),"cvclientes");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cvclientes._asview().getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74.5),mostCurrent.activityBA));
// funciones gets the process context rather than the window context.
mostCurrent._funciones._initialize(processBA);
mostCurrent._spnclientes.Add("Código");
mostCurrent._spnclientes.Add("Nombre");
mostCurrent._spnclientes.setSelectedIndex((int) (1));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back closes this window, opens the sales menu that matches the user type (type 2 gets
// formenuventascam) and returns true so the key is consumed. Any other key returns false and gets
// the default handling.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_closeactivity();
if (mostCurrent._main._v_paramtipouser==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formenuventascam.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formenuventas.getObject()));
 };
return true;
 }else {
return false;
 }
}
/**
 * Runs on every resume, so the list and map positions are rebuilt each time this screen comes back
 * from another one.
 */
public static String  _activity_resume() throws Exception{
// User type 2 hides the new-client button and sorts by secuencia_ent; all other types show the
// button and sort by secuencia.
if (mostCurrent._main._v_paramtipouser==2) { 
mostCurrent._btnnuevoclienteiv.setVisible(anywheresoftware.b4a.keywords.Common.False);
forminiciarventa.sortOrder = "d.secuencia_ent";
 }else {
mostCurrent._btnnuevoclienteiv.setVisible(anywheresoftware.b4a.keywords.Common.True);
forminiciarventa.sortOrder = "d.secuencia";
 };
_loadpendingclients();
return "";
}
/**
 * Builds one list row: a dark panel with labels for code, name, business name, branch number and
 * address. tipo 1 marks a pending client and leaves the name in its default colour, and any other
 * value marks a visited one. Both layout branches add the name label first, then branch number,
 * address, code and business name, and the item-click handler relies on that order through
 * GetView(0), GetView(1) and GetView(2).
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createclientrow(String _codigo,String _nombre,String _razonsocial,String _nro,String _direccion,int _tipo) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbln = null;
anywheresoftware.b4a.objects.LabelWrapper _lbls = null;
anywheresoftware.b4a.objects.LabelWrapper _lblr = null;
anywheresoftware.b4a.objects.LabelWrapper _lblns = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldir = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (23),(int) (47)));
_lbln = new anywheresoftware.b4a.objects.LabelWrapper();
_lbln.Initialize(mostCurrent.activityBA,"");
_lbln.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_lbln.setTextSize((float) (14));
_lbln.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbln.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbls = new anywheresoftware.b4a.objects.LabelWrapper();
_lbls.Initialize(mostCurrent.activityBA,"");
_lbls.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbls.setTextSize((float) (16));
_lbls.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblr = new anywheresoftware.b4a.objects.LabelWrapper();
_lblr.Initialize(mostCurrent.activityBA,"");
_lblr.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_lblr.setTextSize((float) (16));
_lblr.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblr.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (100),(int) (149),(int) (237)));
_lblns = new anywheresoftware.b4a.objects.LabelWrapper();
_lblns.Initialize(mostCurrent.activityBA,"");
_lblns.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_lblns.setTextSize((float) (14));
_lbldir = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldir.Initialize(mostCurrent.activityBA,"");
_lbldir.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbldir.setTextSize((float) (14));
// visited rows colour the name by pending balance
if (_tipo!=1) { 
// valpendiente is read from main, so callers run funciones._carterapendiente for the client right
// before building a visited row. A zero balance colours the name RGB(0,175,77); anything else
// colours it RGB(230,211,118).
if (mostCurrent._main._v_valpendiente==0) { 
_lbls.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (175),(int) (77)));
 }else {
_lbls.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (230),(int) (211),(int) (118)));
 };
 };
_lbln.setText(BA.ObjectToCharSequence(_codigo));
_lbls.setText(BA.ObjectToCharSequence(_nombre));
_lblr.setText(BA.ObjectToCharSequence(_razonsocial));
_lblns.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (234),(int) (213),(int) (182)));
_lblns.setText(BA.ObjectToCharSequence(_nro));
_lbldir.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (176),(int) (196),(int) (222)));
_lbldir.setText(BA.ObjectToCharSequence(_direccion));
// the business name line is only shown when it differs from the name
if (_nombre.trim().compareTo(_razonsocial.trim())!=0 && !(_razonsocial.trim()).equals("")) { 
// Three-line layout: code and name at the top, business name at 16dip, and branch number and
// address at 32dip.
_pnl.AddView((android.view.View)(_lbls.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (89),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_pnl.AddView((android.view.View)(_lblns.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_pnl.AddView((android.view.View)(_lbldir.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (89),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_pnl.AddView((android.view.View)(_lbln.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_pnl.AddView((android.view.View)(_lblr.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
 }else {
// Two-line layout. The business-name label is blanked but still added, so the view order stays the
// same for GetView. For example, nombre "Tienda Sol " and razonSocial "Tienda Sol" match after
// trimming, so this branch is taken.
_lblr.setText(BA.ObjectToCharSequence(""));
_pnl.AddView((android.view.View)(_lbls.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (89),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_pnl.AddView((android.view.View)(_lblns.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_pnl.AddView((android.view.View)(_lbldir.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (89),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_pnl.AddView((android.view.View)(_lbln.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_pnl.AddView((android.view.View)(_lblr.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
 };
return _pnl;
}
public static String  _btnminicio_click() throws Exception{
// The current window is closed before the menu starts, so Back from the menu does not return here.
_closeactivity();
if (mostCurrent._main._v_paramtipouser==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formenuventascam.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formenuventas.getObject()));
 };
return "";
}
public static String  _btnmostraruta_click() throws Exception{
// Opens the route map without closing this window, so Back returns here and the resume reloads the
// list.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formrutasmapa.getObject()));
return "";
}
public static String  _btnnuevoclienteiv_click() throws Exception{
_closeactivity();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formnuevocliente.getObject()));
return "";
}
/**
 * Rebuilds the list for a filter. Empty text lists the unvisited clients of the route and seller;
 * with text, index 0 matches the code and any other index matches the name or business name, each
 * as a substring. Clients with a visit today whose description starts with FIN are then appended
 * as visited rows that pass the same filter. For example, text "12" with index 0 binds "%12%", so
 * codes 120 and 312 both match.
 */
public static String  _loadclientesfiltered(String _texto,int _index) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c2 = null;
int _i2 = 0;
mostCurrent._cvclientes._clear();
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
if ((_texto).equals("")) { 
// These queries pick pending rows through the visita column of DIRECCIONES, stop at 50 rows, and
// order by the expression in sortOrder.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._v_sql.ExecQuery2("SELECT c.codigo, c.nombre, c.razonSocial, nro, direccion, latitud, longitud FROM CLIENTES c, DIRECCIONES d WHERE c.codigo = d.codigo AND d.ruta = ? AND d.vendedor = ? AND anulado = '0' AND visita = 0 ORDER BY "+forminiciarventa.sortOrder+" LIMIT 50",new String[]{mostCurrent._main._v_rutaventas,mostCurrent._main._v_vendedor}));
 }else if (_index==0) { 
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._v_sql.ExecQuery2("SELECT c.codigo, c.nombre, c.razonSocial, nro, direccion, latitud, longitud FROM CLIENTES c, DIRECCIONES d WHERE c.codigo = d.codigo AND d.ruta = ? AND d.vendedor = ? AND anulado = '0' AND visita = 0 AND c.codigo LIKE ? ORDER BY "+forminiciarventa.sortOrder+" LIMIT 50",new String[]{mostCurrent._main._v_rutaventas,mostCurrent._main._v_vendedor,"%"+_texto+"%"}));
 }else {
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._v_sql.ExecQuery2("SELECT c.codigo, c.nombre, c.razonSocial, nro, direccion, latitud, longitud FROM CLIENTES c, DIRECCIONES d WHERE c.codigo = d.codigo AND d.ruta = ? AND d.vendedor = ? AND anulado = '0' AND visita = 0 AND (c.nombre LIKE ? OR c.razonSocial LIKE ?) ORDER BY "+forminiciarventa.sortOrder+" LIMIT 50",new String[]{mostCurrent._main._v_rutaventas,mostCurrent._main._v_vendedor,"%"+_texto+"%","%"+_texto+"%"}));
 };
if (_c.getRowCount()>0) { 
{
final int step13 = 1;
final int limit13 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_c.setPosition(_i);
// Pending rows are 50dip high and carry the client code as their list value.
mostCurrent._cvclientes._add(_createclientrow(_c.GetString("codigo"),_c.GetString("nombre"),_c.GetString("razonSocial"),_c.GetString("nro"),_c.GetString("direccion"),(int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_c.GetString("codigo"));
 }
};
 };
_c.Close();
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._v_sql.ExecQuery2("SELECT DISTINCT v.codigo_cliente, v.sucursal, (SELECT latitud FROM VISITAS WHERE codigo_cliente = v.codigo_cliente AND latitud!=\") AS latitud, (SELECT longitud FROM VISITAS WHERE codigo_cliente = v.codigo_cliente AND latitud!=\") AS longitud FROM VISITAS v WHERE fecha = ? AND descripcion LIKE 'FIN%' ORDER BY codigo_visita",new String[]{anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())}));
// clients already visited today are listed after the pending ones
if (_c1.getRowCount()>0) { 
{
final int step38 = 1;
final int limit38 = (int) (_c1.getRowCount()-1);
_i2 = (int) (0) ;
for (;_i2 <= limit38 ;_i2 = _i2 + step38 ) {
_c1.setPosition(_i2);
// Each finished visit is looked up again under the current route and seller with the same text
// filter. A visited client from another route, or one that does not match the text, adds no row.
if (_texto.length()>0) { 
if (_index==0) { 
_c2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._v_sql.ExecQuery2("SELECT c.codigo, c.nombre, c.razonSocial, nro, direccion, latitud, longitud FROM CLIENTES c, DIRECCIONES d WHERE c.codigo = d.codigo AND d.ruta = ? AND d.vendedor = ? AND c.codigo = ? AND d.nro = ? AND c.codigo LIKE ?",new String[]{mostCurrent._main._v_rutaventas,mostCurrent._main._v_vendedor,_c1.GetString("codigo_cliente"),_c1.GetString("sucursal"),"%"+_texto+"%"}));
 }else {
_c2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._v_sql.ExecQuery2("SELECT c.codigo, c.nombre, c.razonSocial, nro, direccion, latitud, longitud FROM CLIENTES c, DIRECCIONES d WHERE c.codigo = d.codigo AND d.ruta = ? AND d.vendedor = ? AND c.codigo = ? AND d.nro = ? AND (c.nombre LIKE ? OR c.razonSocial LIKE ?)",new String[]{mostCurrent._main._v_rutaventas,mostCurrent._main._v_vendedor,_c1.GetString("codigo_cliente"),_c1.GetString("sucursal"),"%"+_texto+"%","%"+_texto+"%"}));
 };
 }else {
_c2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._v_sql.ExecQuery2("SELECT c.codigo, c.nombre, c.razonSocial, nro, direccion, latitud, longitud FROM CLIENTES c, DIRECCIONES d WHERE c.codigo = d.codigo AND d.ruta = ? AND d.vendedor = ? AND c.codigo = ? AND d.nro = ? ",new String[]{mostCurrent._main._v_rutaventas,mostCurrent._main._v_vendedor,_c1.GetString("codigo_cliente"),_c1.GetString("sucursal")}));
 };
{
final int step60 = 1;
final int limit60 = (int) (_c2.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit60 ;_i = _i + step60 ) {
_c2.setPosition(_i);
// Called right before the row is built, because the row's name colour depends on the pending
// balance held in main.
mostCurrent._funciones._carterapendiente /*String*/ (_c2.GetString("codigo"));
// Visited rows are 55dip high, and their list value is the client code as well.
mostCurrent._cvclientes._add(_createclientrow(_c2.GetString("c.codigo"),_c2.GetString("c.nombre"),_c2.GetString("c.razonSocial"),_c2.GetString("nro"),_c2.GetString("direccion"),(int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)),_c2.GetString("c.codigo"));
 }
};
_c2.Close();
 }
};
 }
_c1.Close();
return "";
}
/**
 * Starts the tap handler as a resumable sub so it can wait for the message box without blocking
 * the UI thread. No parent instance is passed.
 */
public static void  _cvclientes_itemclick(int _index,Object _value) throws Exception{
ResumableSub_cvclientes_ItemClick rsub = new ResumableSub_cvclientes_ItemClick(null,_index,_value);
rsub.resume(processBA, null);
}
/**
 * State machine for a tap. It records the chosen client and branch in main, marks the address
 * active, reads its credit fields, and totals the pending balance with today's orders. For users
 * other than type 2 it then shows a credit notice before opening the sales menu. Each case sets
 * the next state and breaks back into the loop; state -1 ends the sub, and a return after WaitFor
 * suspends it until resume is called again with the dialog result.
 */
public static class ResumableSub_cvclientes_ItemClick extends BA.ResumableSub {
public ResumableSub_cvclientes_ItemClick(belvabex.example.forminiciarventa parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
/**
 * parent is null for this sub. Reads such as parent.mostCurrent are static field accesses, which
 * Java resolves without an instance.
 */
belvabex.example.forminiciarventa parent;
int _index;
Object _value;
anywheresoftware.b4a.sql.SQL.CursorWrapper _v_cursor = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbln = null;
anywheresoftware.b4a.objects.LabelWrapper _lbls = null;
anywheresoftware.b4a.objects.LabelWrapper _lblns = null;
int _i = 0;
String _v_valfacpend = "";
String _v_valpedidos = "";
String _stract = "";
String _strmsg = "";
int _result = 0;
/**
 * The loop bounds are kept in fields because the loop over the cursor is spread across states 20,
 * 53, 22 and 54.
 */
int step18;
int limit18;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_v_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = parent.mostCurrent._cvclientes._getpanel(_index);
_lbln = new anywheresoftware.b4a.objects.LabelWrapper();
// GetView(0) is the first view that _createclientrow added, the name label, so _lbln holds the
// client name. GetView(1) is the branch number and GetView(2) the address, held in _lbls and
// _lblns.
_lbln.setObject((android.widget.TextView)(_pnl.GetView((int) (0)).getObject()));
_lbls = new anywheresoftware.b4a.objects.LabelWrapper();
_lbls.setObject((android.widget.TextView)(_pnl.GetView((int) (1)).getObject()));
_lblns = new anywheresoftware.b4a.objects.LabelWrapper();
_lblns.setObject((android.widget.TextView)(_pnl.GetView((int) (2)).getObject()));
// _value is the client code stored with the row when it was added to the list.
parent.mostCurrent._main._v_cliactiv /*String*/  = BA.ObjectToString(_value);
if (true) break;

case 1:
this.state = 8;
// Names longer than 32 characters are cut to their first 29. A 40-character name keeps 29
// characters, while one of 30 to 32 characters is kept whole.
if (_lbln.getText().length()>32) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 8;
parent.mostCurrent._main._v_nomcliente /*String*/  = _lbln.getText().substring((int) (0),(int) (29));
 if (true) break;

case 5:
this.state = 8;
parent.mostCurrent._main._v_nomcliente /*String*/  = _lbln.getText();
 if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 16;
// The same cut for the address text, with a bound of 30: a 31-character address keeps its first 29
// characters.
if (_lblns.getText().length()>30) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 16;
parent.mostCurrent._main._v_nomsucursal /*String*/  = _lblns.getText().substring((int) (0),(int) (29));
 if (true) break;

case 13:
this.state = 16;
parent.mostCurrent._main._v_nomsucursal /*String*/  = _lblns.getText();
 if (true) break;

case 16:
this.state = 17;
// sucactiv takes the branch number shown in the row; together with cliactiv it identifies the
// DIRECCIONES row.
parent.mostCurrent._main._v_sucactiv /*String*/  = _lbls.getText();
parent.mostCurrent._main._v_horaini /*String*/  = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// The branch is marked active first, because the query that follows returns only rows with
// d.activo = 1.
parent.mostCurrent._main._v_sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery2("UPDATE DIRECCIONES SET activo = ? WHERE codigo = ? AND nro = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(1),(Object)(parent.mostCurrent._main._v_cliactiv /*String*/ ),(Object)(parent.mostCurrent._main._v_sucactiv /*String*/ )}));
_v_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), parent.mostCurrent._main._v_sql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery2("SELECT * FROM clientes c, direcciones d WHERE c.codigo = d.codigo AND d.codigo = ? AND d.nro = ? and d.activo = 1",new String[]{parent.mostCurrent._main._v_cliactiv /*String*/ ,parent.mostCurrent._main._v_sucactiv /*String*/ }));
if (true) break;

case 17:
this.state = 24;
if (_v_cursor.getRowCount()>0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 23;
this.step18 = 1;
// The loop runs through states 53, 22 and 54. When several rows match, the last row's limite and
// indCredito are the values kept.
this.limit18 = (int) (_v_cursor.getRowCount()-1);
_i = (int) (0) ;
this.state = 53;
if (true) break;

case 22:
this.state = 54;
_v_cursor.setPosition(_i);
// limite and indCredito are parsed from text. A value that is not a number throws
// NumberFormatException, which ends the sub.
parent.mostCurrent._main._v_vallimitec /*double*/  = (double)(Double.parseDouble(_v_cursor.GetString("limite")));
parent.mostCurrent._main._v_indcredito /*int*/  = (int)(Double.parseDouble(_v_cursor.GetString("indCredito")));
 if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
this.state = 25;
_v_cursor.Close();
_v_valfacpend = "0";
_v_valpedidos = "0";
// main._v_valpendiente is read right after this call and becomes the pending balance used below.
parent.mostCurrent._funciones._carterapendiente /*String*/ (parent.mostCurrent._main._v_cliactiv /*String*/ );
_v_valfacpend = BA.NumberToString(parent.mostCurrent._main._v_valpendiente /*double*/ );
// SUM returns null when the client has no orders dated today; states 31 and 33 turn that null into
// 0.
_v_valpedidos = parent.mostCurrent._main._v_sql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuerySingleResult2("SELECT SUM(total) FROM pedido_encabezado WHERE fecha = ? AND cliente = ? ",new String[]{anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),parent.mostCurrent._main._v_cliactiv /*String*/ });
if (true) break;

case 25:
this.state = 30;
if (_v_valfacpend== null) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 30;
_v_valfacpend = BA.NumberToString(0);
 if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
this.state = 36;
if (_v_valpedidos== null) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 36;
_v_valpedidos = BA.NumberToString(0);
 if (true) break;

case 36:
this.state = 37;
// Example: a pending balance of 150.5 plus orders of 49.25 gives 199.75, which stays "199.75" when
// formatted to two decimals. Grouping is off so the text parses back; a grouped value such as
// 1,234.50 would not parse.
parent.mostCurrent._main._v_valtotlimit /*double*/  = (double)(Double.parseDouble(_v_valfacpend)+Double.parseDouble(_v_valpedidos));
parent.mostCurrent._main._v_valtotlimit /*double*/  = (double)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._main._v_valtotlimit /*double*/ ,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_stract = "";
// The pending-activity text is appended to whichever credit message is shown below.
_stract = parent.mostCurrent._funciones._actividadespendientes /*String*/ (parent.mostCurrent._main._v_cliactiv /*String*/ ,parent.mostCurrent._main._v_sucactiv /*String*/ );
if (true) break;

case 37:
this.state = 52;
// Type 2 users go straight to their sales menu without the credit notice.
if (parent.mostCurrent._main._v_paramtipouser /*int*/ ==2) { 
this.state = 39;
}else {
this.state = 41;
}if (true) break;

case 39:
this.state = 52;
_closeactivity();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._formenuventascam.getObject()));
 if (true) break;

case 41:
this.state = 42;
_strmsg = "";
if (true) break;

case 42:
this.state = 47;
// When indCredito is 1, the notice shows limite minus valtotlimit. A limit of 500 and a total of
// 199.75 gives 300.25, followed by the activity text.
if (parent.mostCurrent._main._v_indcredito /*int*/ ==1) { 
this.state = 44;
}else {
this.state = 46;
}if (true) break;

case 44:
this.state = 47;
_strmsg = "Cliente con crédito abierto y límite de crédito de "+anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._main._v_vallimitec /*double*/ -parent.mostCurrent._main._v_valtotlimit /*double*/ ,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+_stract;
 if (true) break;

case 46:
this.state = 47;
_strmsg = "Cliente con crédito cerrado"+_stract;
 if (true) break;

case 47:
this.state = 48;
// Shows the notice with a single button and no icon. WaitFor then registers this sub and the
// return suspends it; the msgbox_result event resumes it at state 55, with the button code in
// result[0].
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_strmsg),BA.ObjectToCharSequence("Aviso"),"Aceptar","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 55;
return;
case 55:
this.state = 48;
_result = (Integer) result[0];
if (true) break;

case 48:
this.state = 51;
// Only the positive button moves on to the sales menu. Any other response leaves this screen open,
// with the client already marked active in main and in DIRECCIONES.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 51;
_closeactivity();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._formenuventas.getObject()));
 if (true) break;

case 51:
this.state = 52;
 if (true) break;

case 52:
this.state = -1;
if (true) break;

case 54:
this.state = 53;
// Advances the loop index, then state 53 checks it against the bound.
_i = ((int)(0 + _i + step18));
if (true) break;

case 53:
this.state = 23;
// The step is always 1 here, so rows 0 through limit18 are visited. With an empty cursor limit18
// is -1, and state 23 is reached at once.
if (step18 > 0 && _i <= limit18) this.state = 22;
else if (step18 < 0 && _i >= limit18) this.state = 22;
if (true) break;
}
        }
    }
}
/**
 * The handler body is empty; the dialog result reaches the waiting sub through WaitFor.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _txtclientes_textchanged(String _old,String _new) throws Exception{
// Every text change reruns the filter queries with the chooser's current index. Clearing the text
// shows the empty-text list of _loadclientesfiltered, which selects pending rows by the visita
// column rather than by today's visits.
_loadclientesfiltered(_new,mostCurrent._spnclientes.getSelectedIndex());
return "";
}
/**
 * Rebuilds the list and the map positions. Up to 50 clients are listed that belong to the route,
 * or whose code equals main._v_paramcodconfinal, for this seller, and that have no visit today at
 * that branch; clients with a finished visit today follow. Each row with usable coordinates is
 * added to main._v_listposiciones, and formenu1's largest latitude is raised whenever a row
 * exceeds it. This method never lowers that value.
 */
public static String  _loadpendingclients() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _i = 0;
main._detposicion _pos = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
int _i1 = 0;
String _codclit = "";
String _nomclit = "";
String _dircli = "";
String _latit = "";
String _longit = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _c2 = null;
int _i3 = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c3 = null;
int _i2 = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// With cliactiv and sucactiv cleared, no client counts as selected until a row is tapped again.
mostCurrent._main._v_cliactiv /*String*/  = "";
mostCurrent._main._v_sucactiv /*String*/  = "";
mostCurrent._cvclientes._clear();
mostCurrent._main._v_listposiciones /*anywheresoftware.b4a.objects.collections.List*/ .Clear();
// Logs a readable form of the query with the values inlined; the query that actually runs binds
// them as parameters.
anywheresoftware.b4a.keywords.Common.LogImpl("374776590","SELECT * FROM CLIENTES c, DIRECCIONES d WHERE c.codigo = d.codigo AND (d.ruta = '"+mostCurrent._main._v_rutaventas /*String*/ +"' OR c.codigo = '"+mostCurrent._main._v_paramcodconfinal /*String*/ +"') AND d.vendedor = '"+mostCurrent._main._v_vendedor /*String*/ +"' AND anulado = '0' AND c.codigo NOT IN (SELECT distinct codigo_cliente FROM visitas WHERE codigo_cliente = c.codigo AND sucursal = d.nro AND fecha = '"+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"') ORDER BY "+forminiciarventa.sortOrder+", c.nombre LIMIT 50",(int) (0));
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._v_sql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery2(("SELECT * FROM CLIENTES c, DIRECCIONES d WHERE c.codigo = d.codigo AND (d.ruta = ? OR c.codigo = ?) AND d.vendedor = ? AND anulado = '0' AND c.codigo NOT IN (SELECT distinct codigo_cliente FROM visitas WHERE codigo_cliente = c.codigo AND sucursal = d.nro AND fecha = ?) ORDER BY "+forminiciarventa.sortOrder+", c.nombre LIMIT 50"),new String[]{mostCurrent._main._v_rutaventas /*String*/ ,mostCurrent._main._v_paramcodconfinal /*String*/ ,mostCurrent._main._v_vendedor /*String*/ ,anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())}));
if (_c.getRowCount()>0) { 
{
final int step14 = 1;
final int limit14 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
_c.setPosition(_i);
mostCurrent._cvclientes._add(_createclientrow(_c.GetString("codigo"),_c.GetString("nombre"),_c.GetString("razonSocial"),_c.GetString("nro"),_c.GetString("direccion"),(int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_c.GetString("codigo"));
// Coordinates count only when both are present, non-blank and numeric, which also keeps
// Double.parseDouble below from throwing.
if (_c.GetString("latitud")!= null && _c.GetString("longitud")!= null && (_c.GetString("latitud").trim()).equals("") == false && (_c.GetString("longitud").trim()).equals("") == false && anywheresoftware.b4a.keywords.Common.IsNumber(_c.GetString("latitud")) && anywheresoftware.b4a.keywords.Common.IsNumber(_c.GetString("longitud"))) { 
_pos = new main._detposicion();
_pos.codcli = _c.GetString("codigo");
_pos.nomcli = _c.GetString("nombre");
_pos.dircli = _c.GetString("direccion");
_pos.latitud = _c.GetString("latitud");
_pos.longitud = _c.GetString("longitud");
mostCurrent._main._v_listposiciones /*anywheresoftware.b4a.objects.collections.List*/ .Add((Object)(_pos));
// the northernmost client is kept for the map
if ((double)(Double.parseDouble(_c.GetString("latitud")))>mostCurrent._formenu1._v_mayorlat /*float*/ ) { 
// Latitude and longitude are stored as a pair from the same row, so mayorlon is the longitude of
// the northernmost point, not the largest longitude.
mostCurrent._formenu1._v_mayorlat /*float*/  = (float)(Double.parseDouble(_c.GetString("latitud")));
mostCurrent._formenu1._v_mayorlon /*float*/  = (float)(Double.parseDouble(_c.GetString("longitud")));
 };
 };
 }
};
 };
_c.Close();
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Each position subquery takes a visit row of the same client and branch whose latitude is not
// empty.
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._v_sql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery2("SELECT DISTINCT v.codigo_cliente, v.sucursal, (SELECT latitud FROM VISITAS WHERE codigo_cliente = v.codigo_cliente AND sucursal = v.sucursal AND latitud!='') AS latitud, (SELECT longitud FROM VISITAS WHERE codigo_cliente = v.codigo_cliente AND sucursal = v.sucursal AND latitud!='') AS longitud FROM VISITAS v WHERE fecha = ? AND descripcion LIKE 'FIN%' ORDER BY codigo_visita",new String[]{anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())}));
if (_c1.getRowCount()>0) { 
_codclit = "";
_nomclit = "";
_dircli = "";
_latit = "";
_longit = "";
{
final int step49 = 1;
final int limit49 = (int) (_c1.getRowCount()-1);
_i1 = (int) (0) ;
for (;_i1 <= limit49 ;_i1 = _i1 + step49 ) {
_c1.setPosition(_i1);
_c2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._v_sql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery2("SELECT c.codigo, c.nombre, c.razonSocial, nro, direccion, latitud, longitud FROM CLIENTES c, DIRECCIONES d WHERE c.codigo = d.codigo AND d.ruta = ? AND d.vendedor = ? AND c.codigo = ? AND d.nro = ?",new String[]{mostCurrent._main._v_rutaventas /*String*/ ,mostCurrent._main._v_vendedor /*String*/ ,_c1.GetString("codigo_cliente"),_c1.GetString("sucursal")}));
{
final int step56 = 1;
final int limit56 = (int) (_c2.getRowCount()-1);
_i3 = (int) (0) ;
for (;_i3 <= limit56 ;_i3 = _i3 + step56 ) {
_c2.setPosition(_i3);
// The code, name and address of the last row read are kept for the position entry built below.
_codclit = _c2.GetString("codigo");
_nomclit = _c2.GetString("nombre");
_dircli = _c2.GetString("direccion");
// Called before the row is built so that the row's name colour reflects this client's pending
// balance.
mostCurrent._funciones._carterapendiente /*String*/ (_codclit);
mostCurrent._cvclientes._add(_createclientrow(_c2.GetString("c.codigo"),_c2.GetString("c.nombre"),_c2.GetString("c.razonSocial"),_c2.GetString("nro"),_c2.GetString("direccion"),(int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)),_c2.GetString("c.codigo"));
 }
};
_c2.Close();
_latit = "";
_longit = "";
// The visit's own position is used first, under the same validity checks as for pending clients
// except that blanks are not trimmed.
if (_c1.GetString("latitud")!= null && _c1.GetString("longitud")!= null && (_c1.GetString("latitud")).equals("") == false && (_c1.GetString("longitud")).equals("") == false && anywheresoftware.b4a.keywords.Common.IsNumber(_c1.GetString("latitud")) && anywheresoftware.b4a.keywords.Common.IsNumber(_c1.GetString("longitud"))) { 
_latit = _c1.GetString("latitud");
_longit = _c1.GetString("longitud");
 };
// without a position from the visit, fall back to the stored addresses
if ((_latit).equals("") && (_longit).equals("")) { 
_c3 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// DIRECCIONES rows with zero coordinates are excluded. If several remain, the last valid one
// supplies both the address and the position.
_c3 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._v_sql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery2("SELECT direccion, latitud, longitud FROM DIRECCIONES WHERE latitud != 0 AND longitud != 0 AND codigo = ?",new String[]{_c1.GetString("codigo_cliente")}));
{
final int step74 = 1;
final int limit74 = (int) (_c3.getRowCount()-1);
_i2 = (int) (0) ;
for (;_i2 <= limit74 ;_i2 = _i2 + step74 ) {
_c3.setPosition(_i2);
_dircli = _c3.GetString("direccion");
if (_c3.GetString("latitud")!= null && _c3.GetString("longitud")!= null && (_c3.GetString("latitud")).equals("") == false && (_c3.GetString("longitud")).equals("") == false && anywheresoftware.b4a.keywords.Common.IsNumber(_c3.GetString("latitud")) && anywheresoftware.b4a.keywords.Common.IsNumber(_c3.GetString("longitud"))) { 
_latit = _c3.GetString("latitud");
_longit = _c3.GetString("longitud");
 };
 }
};
_c3.Close();
 };
// A visited client goes on the map only when both a latitude and a longitude were found, from its
// visit or from one of its addresses.
if ((_latit).equals("") == false && (_longit).equals("") == false) { 
_pos = new main._detposicion();
_pos.codcli = _codclit;
_pos.nomcli = _nomclit;
_pos.dircli = _dircli;
_pos.latitud = _latit;
_pos.longitud = _longit;
mostCurrent._main._v_listposiciones /*anywheresoftware.b4a.objects.collections.List*/ .Add((Object)(_pos));
if ((double)(Double.parseDouble(_latit))>mostCurrent._formenu1._v_mayorlat /*float*/ ) { 
mostCurrent._formenu1._v_mayorlat /*float*/  = (float)(Double.parseDouble(_latit));
mostCurrent._formenu1._v_mayorlon /*float*/  = (float)(Double.parseDouble(_longit));
 };
 };
 }
};
 };
_c1.Close();
return "";
}
/**
 * Removes the window's views, asks the JVM for garbage collection through reflection, and then
 * finishes the window. A failure in the first two steps is logged and does not prevent the finish.
 * Callers run it before StartActivity so this screen is not returned to with Back.
 */
public static String  _closeactivity() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
try { mostCurrent._activity.RemoveAllViews();
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.RunStaticMethod("java.lang.System","gc",(Object[]) anywheresoftware.b4a.keywords.Common.Null,(String[]) anywheresoftware.b4a.keywords.Common.Null);
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("375038727",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),(int) (0));
 };
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// Runs for each new window, so every window gets fresh wrapper objects. sortOrder stays empty
// until activity_resume sets it.
mostCurrent._cvclientes = new customlistview();
mostCurrent._funciones = new classfunciones();
mostCurrent._spnclientes = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._txtclientes = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnnuevoclienteiv = new anywheresoftware.b4a.objects.ButtonWrapper();
forminiciarventa.sortOrder = "";
return "";
}
/**
 * Nothing is saved on pause: the client list is rebuilt from the database on the next
 * activity_resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
