/*
 * Runs a route-ordering screen. The user picks a route in a spinner, and its client addresses load
 * from the SQL database into main._listrutas and appear twenty at a time in a custom list. Up and
 * down buttons swap neighbouring entries, and saving writes the new order back before a menu
 * screen opens. The Activity callbacks at the top wait for the first layout pass, then raise
 * events such as activity_create and activity_resume, named like the handlers below. Every handler
 * reaches state through the static mostCurrent and processBA, and shares the entry list, the
 * pointer main._v_detruta and the database handle with the main module; _loadroutelist must fill
 * the list before _refreshlist pages through it or _saveroute reads it.
 */
package belvabex.example;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Keeps one live instance in mostCurrent; the static fields below outlive any single instance, so
 * a recreated activity still sees the route selection left by the previous one.
 */
public class formrutas extends Activity implements B4AActivity {
	
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the static
	 * handlers below dereference it, so they assume a current instance.
	 */
	public static formrutas mostCurrent;
	/**
	 * Created by the first onCreate of the process and reused by later instances; onCreate treats
	 * a non-null value as a re-creation.
	 */
	public static BA processBA;
	/**
	 * Reset in onCreate and set by WaitForLayout once the layout has a size, which stops further
	 * polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * When true, onPause still raises activity_pause but leaves the activity marked running and
	 * keeps mostCurrent.
	 */
	public static boolean dontPause;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
	/**
	 * True until the first activity_create of the process has been raised; passed to it as the
	 * first-time flag.
	 */
	static boolean isFirst = true;
	/**
	 * Weak reference to an instance that paused without finishing; the next onCreate finishes it
	 * if it is still alive and is not the new instance.
	 */
	public static WeakReference<Activity> previousOne;
	
	/**
	 * Created in afterFirstLayout; onPause reads null here as creation never having completed.
	 */
	ActivityWrapper _activity;
	/**
	 * Filled lazily by addMenuItem and turned into menu entries by onCreateOptionsMenu; stays null
	 * when no item was added.
	 */
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * BA bound to this instance's layout, created after the first layout pass; onResume reads null
	 * here as afterFirstLayout still having to raise the resume event.
	 */
	BA activityBA;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published first so WaitForLayout and the static handlers see this instance.
        mostCurrent = this;
        // A null processBA marks the first instance in the process: the process-wide BA is built,
        // loadHtSubs runs on this class and the display density is recorded once. Otherwise a
        // stale paused instance held in previousOne is finished, so two copies of this screen do
        // not coexist.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formrutas");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (formrutas).");
				p.finish();
			}
		}
		// Treated as paused until afterFirstLayout clears the flag just before raising
		// activity_resume.
		processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);

		// Android requires window features to be requested before setContentView, which follows
		// shortly after.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Cleared so nothing uses the previous instance's activity BA until afterFirstLayout
        // stores a weak reference to the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the new WaitForLayout polls again even if an earlier instance had already
		// completed its layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		// The layout poll is scheduled 5 ms later only when startFromActivity returns true.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) 
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the UI handler every 5 ms until the layout has a non-zero width, then pins the
	 * layout size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops polling after the first completion, or once no instance is current, for
			// example after onPause cleared mostCurrent.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Width 0 means the view has not been measured yet; the check is posted again instead
			// of blocking the UI thread.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size, e.g. a layout measured at 1080 by 1920
			// keeps those values when views are added later.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Builds the activity BA and wrapper, runs process and activity globals, then raises
     * activity_create followed by activity_resume; returns early if another instance became
     * current while the layout poll was pending.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formrutas");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from 0 and the message-box dismissing flag is cleared for the fresh
        // view tree.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		// In shell mode a SHELL event (first time only) and a CREATE event hand this activity's
		// objects over before the wrapper is re-initialized for the shell.
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			
			processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.formrutas", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up through main before the globals event is raised, and both
        // happen before activity_create, so the handlers see initialized fields.
        initializeProcessGlobals();
		initializeGlobals();
		
        BA.LogInfo("** Activity (formrutas) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances pass false.
		isFirst = false;
		// Rechecked after the create handler ran; if another instance became current meanwhile,
		// this one raises no resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (formrutas) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated through reflection so that it is
        // rebuilt with any items added during create; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Creates the list on first use; duplicates are kept, and each becomes its own menu entry.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // The action bar home button is enabled only when an activity_actionbarhomeclick handler
        // exists, through reflection; any failure is printed and menu building continues.
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added tells Android not to show the menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Items marked addToBar are placed in the action bar on API 11 and later, again
            // through reflection.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item's event name is lower-cased with BA.cul, so an event name Save raises
			// save_click when the item is clicked.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
    @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the item id compared here raises activity_actionbarhomeclick and is consumed; any
        // other item goes to the default handling.
        if (item.getItemId() == 16908332) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook's result is ignored and true is returned, so the menu is shown.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler exists, with the new focus state as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lower-cased event name of one menu item; a click raises <name>_click with the item
	 * title as sender and always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class that StartActivity calls in other screens use to open this one, just as
     * this screen passes getObject() of formenu1 or formrutasmapa.
     */
    public static Class<?> getObject() {
		return formrutas.class;
	}
    /**
     * Cached results of the subExists lookups for activity_keypress and activity_keyup; null means
     * not looked up yet, so each lookup runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later Back is consumed at once and its activity_keypress event is
            // posted to run after this callback; other keys are handled directly and fall through
            // to the default when the handler returns false.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
            return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code, posted through run or called directly. A null or
	 * true result consumes the key, false on Back finishes the activity, and false on any other
	 * key returns false; when posted, the result is discarded.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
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
        // Same pattern as onKeyDown without the deferral: a null or true activity_keyup result
        // consumes the key, and false passes it to the default handling.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
            else
			    return super.onKeyUp(keyCode, event);
		}
		else
			return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stored so that later getIntent calls return this intent instead of the one that created
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // Nothing is paused when creation never completed or when a newer instance is already
        // current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (formrutas) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (formrutas) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropped so that a destroyed instance is never finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted instead of raised here, so it runs after onResume
        	// returns; during first creation afterFirstLayout raises it instead.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resuming instance weakly and raises activity_resume only if it is still the
     * current one when the message runs, so a paused or replaced instance gets no resume event.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // Read once into a local, so the checks and the event use the same instance.
            formrutas mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (formrutas) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
        // The result goes to processBA first; the hook then receives only the request and result
        // codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event that sets up this screen's per-instance fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, with its name and whether its
        // grant result equals PERMISSION_GRANTED (0); both arrays are read at the same index.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    /**
     * Loads the main class of the application package by name and invokes its static
     * initializeProcessGlobals; any reflection or invocation failure is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
		try {
	        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Column that holds a stop's position, set by _activity_resume; every SQL statement below
 * concatenates it in as a column name, so it must hold a column name.
 */
public static String _v_campo = "";
/**
 * Index in main._listrutas of the first entry of the last page shown; each load-more click
 * advances it by _v_nrofilas.
 */
public static int _v_desde = 0;
/**
 * Page size, 20 after _globals.
 */
public static int _v_nrofilas = 0;
/**
 * Last display position handed out by _refreshlist; positions grow by 10, so it equals 10 times
 * the rows numbered since the last reset, e.g. 250 after 25 rows.
 */
public static int _v_nroanterior = 0;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnrutas = null;
public belvabex.example.customlistview _cvrutas = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmostrarruta = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnguardar = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelopcrutas = null;
/**
 * Set by _spnrutas_itemclick and cleared by Back; _process_globals, not _globals, initializes it,
 * so it is kept when the activity is recreated.
 */
public static String _v_ruta = "";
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
public belvabex.example.formreprespedidos _formreprespedidos = null;
public belvabex.example.formrepresupuesto _formrepresupuesto = null;
public belvabex.example.formrepsupervisor _formrepsupervisor = null;
public belvabex.example.formreptotalpresvendedor _formreptotalpresvendedor = null;
public belvabex.example.formreptrans _formreptrans = null;
public belvabex.example.formrepventascamp _formrepventascamp = null;
public belvabex.example.formresumendia _formresumendia = null;
public belvabex.example.formrutaclientes _formrutaclientes = null;
public belvabex.example.formrutaposicion _formrutaposicion = null;
public belvabex.example.formrutasmapa _formrutasmapa = null;
public belvabex.example.formsincdespachos _formsincdespachos = null;
public belvabex.example.b4xcollections _b4xcollections = null;
public belvabex.example.httputils2service _httputils2service = null;
/**
 * Spinner index of the chosen route, -1 when none; initialized and kept across recreation in the
 * same way as _v_ruta.
 */
public static int _v_posspn = 0;

/**
 * Runs on every create, first or not, and only loads the formrutas layout; the list is filled
 * later from _activity_resume.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("formrutas",mostCurrent.activityBA);
return "";
}

/**
 * Back clears the selected client, branch, route and spinner index, closes this screen and opens
 * the menu for the user type (2 opens formenu1cam, any other value formenu1), returning true so
 * the key is consumed; other keys return false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _result = false;
_result = false;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._main._v_cliactiv = "";
mostCurrent._main._v_sucactiv = "";
_v_ruta = "";
_v_posspn = (int) (-1);
mostCurrent._main._v_indexrutas = (int) (-1);
_closescreen();
if (mostCurrent._main._v_paramtipouser==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formenu1cam.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formenu1.getObject()));
 };
_result = anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return _result;
return false;
}

/**
 * Nothing is saved on pause; the route selection lives in static fields and the entries in
 * main._listrutas.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}

public static String  _activity_resume() throws Exception{
// the position column depends on the user type
if (mostCurrent._main._v_paramtipouser==2) { 
_v_campo = "secuencia_ent";
 }else {
_v_campo = "secuencia";
 };
// The spinner is rebuilt on each resume, which also redraws a route chosen earlier.
_loadroutes();
return "";
}

// Builds one list row: position, client name, branch number, branch address and optional up/down buttons
public static anywheresoftware.b4a.objects.PanelWrapper  _createrowpanel(String _pos,String _nomcli,String _codcli,String _nomsuc,boolean _visiblebtn) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlrow = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpos = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnomcli = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcodcli = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnomsuc = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnarriba = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnabajo = null;
// Child order matters: index 0 is the position, 1 the client name, 2 the branch number, 3 the
// address, then the two buttons; the swap and item-click handlers read children 1 to 3 by index.
_pnlrow = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlrow.Initialize(mostCurrent.activityBA,"");
_pnlrow.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (23),(int) (47)));
_lblpos = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpos.Initialize(mostCurrent.activityBA,"");
_lblpos.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblpos.setTextSize((float) (14));
_lblpos.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblpos.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (148),(int) (196),(int) (202)));
_lblpos.setText(BA.ObjectToCharSequence(_pos));
_lblnomcli = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnomcli.Initialize(mostCurrent.activityBA,"");
_lblnomcli.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblnomcli.setTextSize((float) (14));
_lblnomcli.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblnomcli.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (148),(int) (196),(int) (202)));
_lblnomcli.setText(BA.ObjectToCharSequence(_nomcli));
_lblcodcli = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcodcli.Initialize(mostCurrent.activityBA,"");
_lblcodcli.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_lblcodcli.setTextSize((float) (14));
_lblcodcli.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblcodcli.setText(BA.ObjectToCharSequence(_codcli));
_lblnomsuc = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnomsuc.Initialize(mostCurrent.activityBA,"");
_lblnomsuc.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblnomsuc.setTextSize((float) (14));
_lblnomsuc.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblnomsuc.setText(BA.ObjectToCharSequence(_nomsuc));
_btnarriba = new anywheresoftware.b4a.objects.ButtonWrapper();
// The event names btnArriba and btnAbajo match the click handlers below; both buttons are built
// even when they are not added to the row.
_btnarriba.Initialize(mostCurrent.activityBA,"btnArriba");
_btnarriba.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_btnarriba.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_btnarriba.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
_btnarriba.setTextSize((float) (22));
_btnarriba.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf0d8)));
_btnabajo = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnabajo.Initialize(mostCurrent.activityBA,"btnAbajo");
_btnabajo.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_btnabajo.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_btnabajo.setTextSize((float) (22));
_btnabajo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf0d7)));
// Positions mix percent of width and dips: the top line holds the position at 0.5% and the name
// from 9% across 71%; the second line starts at 18 dip with the branch number across the first 8%
// and the address from 9% across 81%.
_pnlrow.AddView((android.view.View)(_lblpos.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_pnlrow.AddView((android.view.View)(_lblnomcli.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (71),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_pnlrow.AddView((android.view.View)(_lblcodcli.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
_pnlrow.AddView((android.view.View)(_lblnomsuc.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (81),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
if (_visiblebtn==anywheresoftware.b4a.keywords.Common.True) { 
// Buttons sit in the rightmost 50 dip, up in the top 25 dip and down below it; on a 400 dip wide
// screen they start at 350 dip.
_pnlrow.AddView((android.view.View)(_btnarriba.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_pnlrow.AddView((android.view.View)(_btnabajo.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
 };
if (true) return _pnlrow;
return null;
}

// Swaps the route entry of the clicked row with the next one and updates both rows
public static String  _btnabajo_click() throws Exception{
int _buttonindex = 0;
String _codcliact = "";
String _nomcliact = "";
String _nroact = "";
String _nomsucact = "";
String _longitudact = "";
String _latitudact = "";
String _estact = "";
int _buttonindex1 = 0;
String _codcli1 = "";
String _nomcli1 = "";
String _nroact1 = "";
String _nomsucact1 = "";
String _longitudact1 = "";
String _latitudact1 = "";
String _estact1 = "";
anywheresoftware.b4a.objects.PanelWrapper _pnl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnomcli1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnro = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsucursal = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnomcli2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnro2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsucursal2 = null;
_buttonindex = 0;
// The row index comes from the sender button's list item and equals the index in main._listrutas,
// because rows are appended in list order with the load-more row last.
_buttonindex = mostCurrent._cvrutas._getitemfromview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
// The last loaded row cannot move down. Example: 45 entries with _v_desde 0 give min(45, 20) - 1 =
// 19; after one load-more _v_desde is 20 and the limit becomes 39; with 15 entries the limit is
// 14.
if (_buttonindex>=Math.min(mostCurrent._main._listrutas.getSize(),_v_desde+_v_nrofilas)-1) { 
if (true) return "";
 };
_buttonindex1 = (int) (_buttonindex+1);
// The swap copies every field except pos, so each position number stays in its slot while the
// client and branch move. main._v_detruta is used as a working pointer and ends on the lower
// entry.
mostCurrent._main._v_detruta = (belvabex.example.main._detrutas)(mostCurrent._main._listrutas.Get(_buttonindex1));
// The lower entry is read first, then the clicked one, before either entry's fields are
// overwritten.
_codcliact = mostCurrent._main._v_detruta.cod;
_nomcliact = mostCurrent._main._v_detruta.nom;
_nroact = BA.NumberToString(mostCurrent._main._v_detruta.nro);
_nomsucact = mostCurrent._main._v_detruta.nomsuc;
_latitudact = mostCurrent._main._v_detruta.latitud;
_longitudact = mostCurrent._main._v_detruta.longitud;
_estact = BA.NumberToString(mostCurrent._main._v_detruta.est);
mostCurrent._main._v_detruta = (belvabex.example.main._detrutas)(mostCurrent._main._listrutas.Get(_buttonindex));
_codcli1 = mostCurrent._main._v_detruta.cod;
_nomcli1 = mostCurrent._main._v_detruta.nom;
_nroact1 = BA.NumberToString(mostCurrent._main._v_detruta.nro);
_nomsucact1 = mostCurrent._main._v_detruta.nomsuc;
_latitudact1 = mostCurrent._main._v_detruta.latitud;
_longitudact1 = mostCurrent._main._v_detruta.longitud;
_estact1 = BA.NumberToString(mostCurrent._main._v_detruta.est);
mostCurrent._main._v_detruta.cod = _codcliact;
mostCurrent._main._v_detruta.nom = _nomcliact;
// Numbers pass through text and back, e.g. nro 3 becomes "3", parses to 3.0 and is stored as 3.
mostCurrent._main._v_detruta.nro = (int) (Double.parseDouble(_nroact));
mostCurrent._main._v_detruta.nomsuc = _nomsucact;
mostCurrent._main._v_detruta.latitud = _latitudact;
mostCurrent._main._v_detruta.longitud = _longitudact;
mostCurrent._main._v_detruta.est = (int) (Double.parseDouble(_estact));
mostCurrent._main._v_detruta = (belvabex.example.main._detrutas)(mostCurrent._main._listrutas.Get(_buttonindex1));
mostCurrent._main._v_detruta.cod = _codcli1;
mostCurrent._main._v_detruta.nom = _nomcli1;
mostCurrent._main._v_detruta.nro = (int) (Double.parseDouble(_nroact1));
mostCurrent._main._v_detruta.nomsuc = _nomsucact1;
mostCurrent._main._v_detruta.latitud = _latitudact1;
mostCurrent._main._v_detruta.longitud = _longitudact1;
mostCurrent._main._v_detruta.est = (int) (Double.parseDouble(_estact1));
_pnl1 = new anywheresoftware.b4a.objects.PanelWrapper();
// Only children 1 to 3 of the two rows are rewritten; child 0 keeps its position label, as pos is
// not swapped in the data either.
_pnl1 = mostCurrent._cvrutas._getpanel(_buttonindex);
_lblnomcli1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnomcli1 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnl1.GetView((int) (1)).getObject()));
_lblnomcli1.setText(BA.ObjectToCharSequence(_nomcliact));
_lblnro = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnro = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnl1.GetView((int) (2)).getObject()));
_lblnro.setText(BA.ObjectToCharSequence(_nroact));
_lblsucursal = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsucursal = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnl1.GetView((int) (3)).getObject()));
_lblsucursal.setText(BA.ObjectToCharSequence(_nomsucact));
_pnl2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl2 = mostCurrent._cvrutas._getpanel(_buttonindex1);
_lblnomcli2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnomcli2 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnl2.GetView((int) (1)).getObject()));
_lblnomcli2.setText(BA.ObjectToCharSequence(_nomcli1));
_lblnro2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnro2 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnl2.GetView((int) (2)).getObject()));
_lblnro2.setText(BA.ObjectToCharSequence(_nroact1));
_lblsucursal2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsucursal2 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnl2.GetView((int) (3)).getObject()));
_lblsucursal2.setText(BA.ObjectToCharSequence(_nomsucact1));
return "";
}

// Swaps the route entry of the clicked row with the previous one and updates both rows
public static String  _btnarriba_click() throws Exception{
int _buttonindex = 0;
String _codcliact = "";
String _nomcliact = "";
String _nroact = "";
String _nomsucact = "";
String _longitudact = "";
String _latitudact = "";
String _estact = "";
int _buttonindex1 = 0;
String _codcli1 = "";
String _nomcli1 = "";
String _nroact1 = "";
String _nomsucact1 = "";
String _longitudact1 = "";
String _latitudact1 = "";
String _estact1 = "";
anywheresoftware.b4a.objects.PanelWrapper _pnl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnomcli1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnro = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsucursal = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnomcli2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnro2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsucursal2 = null;
_buttonindex = 0;
_buttonindex = mostCurrent._cvrutas._getitemfromview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
// Row 0 has no previous entry, so a click there changes nothing.
if (_buttonindex>0) { 
_buttonindex1 = (int) (_buttonindex-1);
// Same field swap as _btnabajo_click, with the previous entry in place of the next one.
mostCurrent._main._v_detruta = (belvabex.example.main._detrutas)(mostCurrent._main._listrutas.Get(_buttonindex1));
_codcliact = mostCurrent._main._v_detruta.cod;
_nomcliact = mostCurrent._main._v_detruta.nom;
_nroact = BA.NumberToString(mostCurrent._main._v_detruta.nro);
_nomsucact = mostCurrent._main._v_detruta.nomsuc;
_latitudact = mostCurrent._main._v_detruta.latitud;
_longitudact = mostCurrent._main._v_detruta.longitud;
_estact = BA.NumberToString(mostCurrent._main._v_detruta.est);
mostCurrent._main._v_detruta = (belvabex.example.main._detrutas)(mostCurrent._main._listrutas.Get(_buttonindex));
_codcli1 = mostCurrent._main._v_detruta.cod;
_nomcli1 = mostCurrent._main._v_detruta.nom;
_nroact1 = BA.NumberToString(mostCurrent._main._v_detruta.nro);
_nomsucact1 = mostCurrent._main._v_detruta.nomsuc;
_latitudact1 = mostCurrent._main._v_detruta.latitud;
_longitudact1 = mostCurrent._main._v_detruta.longitud;
_estact1 = BA.NumberToString(mostCurrent._main._v_detruta.est);
mostCurrent._main._v_detruta.cod = _codcliact;
mostCurrent._main._v_detruta.nom = _nomcliact;
mostCurrent._main._v_detruta.nro = (int) (Double.parseDouble(_nroact));
mostCurrent._main._v_detruta.nomsuc = _nomsucact;
mostCurrent._main._v_detruta.latitud = _latitudact;
mostCurrent._main._v_detruta.longitud = _longitudact;
mostCurrent._main._v_detruta.est = (int) (Double.parseDouble(_estact));
mostCurrent._main._v_detruta = (belvabex.example.main._detrutas)(mostCurrent._main._listrutas.Get(_buttonindex1));
mostCurrent._main._v_detruta.cod = _codcli1;
mostCurrent._main._v_detruta.nom = _nomcli1;
mostCurrent._main._v_detruta.nro = (int) (Double.parseDouble(_nroact1));
mostCurrent._main._v_detruta.nomsuc = _nomsucact1;
mostCurrent._main._v_detruta.latitud = _latitudact1;
mostCurrent._main._v_detruta.longitud = _longitudact1;
mostCurrent._main._v_detruta.est = (int) (Double.parseDouble(_estact1));
_pnl1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl1 = mostCurrent._cvrutas._getpanel(_buttonindex);
_lblnomcli1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnomcli1 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnl1.GetView((int) (1)).getObject()));
_lblnomcli1.setText(BA.ObjectToCharSequence(_nomcliact));
_lblnro = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnro = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnl1.GetView((int) (2)).getObject()));
_lblnro.setText(BA.ObjectToCharSequence(_nroact));
_lblsucursal = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsucursal = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnl1.GetView((int) (3)).getObject()));
_lblsucursal.setText(BA.ObjectToCharSequence(_nomsucact));
_pnl2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl2 = mostCurrent._cvrutas._getpanel(_buttonindex1);
_lblnomcli2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnomcli2 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnl2.GetView((int) (1)).getObject()));
_lblnomcli2.setText(BA.ObjectToCharSequence(_nomcli1));
_lblnro2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnro2 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnl2.GetView((int) (2)).getObject()));
_lblnro2.setText(BA.ObjectToCharSequence(_nroact1));
_lblsucursal2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsucursal2 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnl2.GetView((int) (3)).getObject()));
_lblsucursal2.setText(BA.ObjectToCharSequence(_nomsucact1));
 };
return "";
}

public static String  _btnguardar_click() throws Exception{
// Saving runs on this thread between ProgressDialogShow and ProgressDialogHide.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Guardando..."));
_saveroute();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The notice is asynchronous, so the code goes on to re-enable the spinner, close this screen and
// open the menu for the user type without waiting for it.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Datos guardados"),BA.ObjectToCharSequence("Aviso"),processBA);
mostCurrent._spnrutas.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_closescreen();
if (mostCurrent._main._v_paramtipouser==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formenu1cam.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formenu1.getObject()));
 };
return "";
}

/**
 * main._v_listposiciones must be filled before the map activity starts.
 */
public static String  _btnmostrarruta_click() throws Exception{
_loadpositions();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formrutasmapa.getObject()));
return "";
}

public static String  _cvrutas_itemclick(int _index,Object _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnro = null;
int _finvalue = 0;
// "+" is the value of the "load more" row
if ((_value).equals((Object)("+"))) { 
// The next page starts where the last one began plus a page, e.g. _v_desde 0 becomes 20;
// _v_nroanterior is kept, so numbering continues at 210.
_v_desde = (int) (_v_desde+_v_nrofilas);
_refreshlist();
 }else {
_pnl1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl1 = mostCurrent._cvrutas._getpanel(_index);
_lblnro = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnro = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnl1.GetView((int) (2)).getObject()));
// For a client row, _value is the client code given to _add, and child 2 of the panel holds the
// branch number shown.
mostCurrent._main._v_indestadocli =(int) (0);
mostCurrent._main._v_cliactiv = BA.ObjectToString(_value);
mostCurrent._main._v_sucactiv = _lblnro.getText();
{
// Scans the whole list for the entry with that code and branch number; the loop does not stop
// early, so the last match sets main._v_indexrutas, and without a match the index keeps its
// previous value.
final int step15 = 1;
final int limit15 = (int) (mostCurrent._main._listrutas.getSize()-1);
_finvalue = (int) (0) ;
for (;_finvalue <= limit15 ;_finvalue = _finvalue + step15 ) {
mostCurrent._main._v_detruta = (belvabex.example.main._detrutas)(mostCurrent._main._listrutas.Get(_finvalue));
if ((mostCurrent._main._v_cliactiv).equals(mostCurrent._main._v_detruta.cod)) { 
if ((mostCurrent._main._v_sucactiv).equals(BA.NumberToString(mostCurrent._main._v_detruta.nro))) { 
mostCurrent._main._v_indexrutas = _finvalue;
 };
 };
 }
};
// This screen is closed before formeditarsucursal starts.
_closescreen();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formeditarsucursal.getObject()));
 };
return "";
}

/**
 * Empties the view tree and asks the JVM for garbage collection by calling System.gc through a
 * reflection helper; the message of any failure is logged, and the activity is finished either
 * way.
 */
public static String  _closescreen() throws Exception{
try {
mostCurrent._activity.RemoveAllViews();
new anywheresoftware.b4a.agraham.reflection.Reflection().RunStaticMethod("java.lang.System","gc",(Object[]) anywheresoftware.b4a.keywords.Common.Null,(String[]) anywheresoftware.b4a.keywords.Common.Null);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3101711878",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
mostCurrent._activity.Finish();
return "";
}

/**
 * Runs on each create through the globals event: new wrappers for the views, page size 20, paging
 * and numbering reset, and an empty column name that _activity_resume replaces before any query
 * runs.
 */
public static String  _globals() throws Exception{
mostCurrent._spnrutas = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._cvrutas = new belvabex.example.customlistview();
mostCurrent._btnmostrarruta = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnguardar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelopcrutas = new anywheresoftware.b4a.objects.PanelWrapper();
_v_desde = (int) (0);
_v_nrofilas = (int) (20);
_v_nroanterior = (int) (0);
_v_campo = "";
return "";
}

/**
 * Initializes the route and spinner index, so -1 means no route is chosen until the spinner is
 * used.
 */
public static String  _process_globals() throws Exception{
_v_ruta = "";
_v_posspn = (int) (-1);
return "";
}

// Appends the next page of route entries, renumbering positions in steps of 10
public static String  _refreshlist() throws Exception{
int _fin = 0;
int _x = 0;
String _strnomcli = "";
int _posasignada = 0;
// the last row is removed before the next page is appended
if (mostCurrent._cvrutas._getsize()>0) { 
// Reached from a load-more click, the removed row is the load-more row itself; the other callers
// clear the list first, so nothing is removed then.
mostCurrent._cvrutas._removeat((int) (mostCurrent._cvrutas._getsize()-1));
 };
if (mostCurrent._main._listrutas.getSize()>0) { 
// The page ends at the last entry or after _v_nrofilas rows. Example: 45 entries with _v_desde 40
// leave 5 < 20, so _fin is 44; with _v_desde 0 they leave 45, so _fin is 19.
if (mostCurrent._main._listrutas.getSize()-_v_desde<_v_nrofilas) { 
_fin = (int) (mostCurrent._main._listrutas.getSize()-1);
 }else {
_fin = (int) (_v_nrofilas-1+_v_desde);
 };
_strnomcli = "";
_posasignada = 0;
{
final int step7 = 1;
final int limit7 = _fin;
_x = _v_desde ;
for (;_x <= limit7 ;_x = _x + step7 ) {
mostCurrent._main._v_detruta = (belvabex.example.main._detrutas)(mostCurrent._main._listrutas.Get(_x));
// Each shown entry gets the next multiple of 10, overwriting its loaded pos; the first page is
// numbered 10 to 200.
_v_nroanterior = (int) (_v_nroanterior+10);
// A loaded pos that is not a multiple of 10, such as 9999 for an unpositioned entry, marks that
// entry for the notice below when main._v_indexrutas is not -1; only the last such entry on the
// page is named.
if (mostCurrent._main._v_detruta.pos%10!=0 && mostCurrent._main._v_indexrutas!=-1) { 
_posasignada = _v_nroanterior;
_strnomcli = mostCurrent._main._v_detruta.nom;
 };
mostCurrent._main._v_detruta.pos = _v_nroanterior;
// Each row stores the client code as its value, which _cvrutas_itemclick receives; client rows are
// 50 dip tall.
mostCurrent._cvrutas._add(_createrowpanel(BA.NumberToString(mostCurrent._main._v_detruta.pos),mostCurrent._main._v_detruta.nom,BA.NumberToString(mostCurrent._main._v_detruta.nro),mostCurrent._main._v_detruta.nomsuc,anywheresoftware.b4a.keywords.Common.True),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),mostCurrent._main._v_detruta.cod);
 }
};
if (_posasignada>0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("El cliente "+_strnomcli+" fue asignado a la posición "+BA.NumberToString(_posasignada)),BA.ObjectToCharSequence("Aviso"),processBA);
 };
// The save and map buttons are enabled whenever the route has entries and disabled for an empty
// route.
mostCurrent._btnguardar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmostrarruta.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The load-more row is added only while entries remain after this page. Example: 45 entries with
// _v_desde 20 leave 25, so the row is added; with _v_desde 40 only 5 remain, and 20 entries leave
// none after the first page, so it is not.
if (mostCurrent._main._listrutas.getSize()-_v_desde>_v_nrofilas) { 
// The load-more row has no buttons, is 35 dip tall and carries "+" as its value.
mostCurrent._cvrutas._add(_createrowpanel("",BA.ObjectToString(" Cargar más..."),"","",anywheresoftware.b4a.keywords.Common.False),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),(Object)("+"));
 };
 }else {
mostCurrent._btnguardar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnmostrarruta.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}

// Renumbers the route entries by list order and writes the changed positions to the database
public static String  _saveroute() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c2 = null;
int _y = 0;
int _valpos = 0;
String _strpos = "";
int _increg = 0;
_c2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Reads every address of the route for this vendor, positioned or not, in stored order; each
// database row is then matched against the whole in-memory list, so the work grows with rows times
// entries.
_c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._v_sql.ExecQuery2("SELECT d.* FROM CLIENTES c, DIRECCIONES d WHERE c.codigo = d.codigo AND d.vendedor = ? AND ruta = ? AND (estado = '0' OR estado = '2' OR estado = '-2') ORDER BY "+_v_campo+", c.nombre",new String[]{String.valueOf(mostCurrent._main._v_vendedor),String.valueOf(_v_ruta)}));
if (_c2.getRowCount()>0) { 
{
final int step5 = 1;
final int limit5 = (int) (_c2.getRowCount()-1);
_y = (int) (0) ;
for (;_y <= limit5 ;_y = _y + step5 ) {
_c2.setPosition(_y);
_valpos = 0;
_strpos = "";
_increg = (int) (0);
{
final int step12 = 1;
final int limit12 = (int) (mostCurrent._main._listrutas.getSize()-1);
_valpos = (int) (0) ;
for (;_valpos <= limit12 ;_valpos = _valpos + step12 ) {
mostCurrent._main._v_detruta = (belvabex.example.main._detrutas)(mostCurrent._main._listrutas.Get(_valpos));
// Positions are rewritten as 1-based list indexes, not the multiples of 10 shown, e.g. the entry
// at index 0 gets 1 and the one at index 4 gets 5.
mostCurrent._main._v_detruta.pos = (int) (_valpos+1);
// A match on client code and branch number counts the row; if its new position differs from the
// stored column, e.g. 1 against 20, the entry is marked est 1 and its position kept for the
// update, otherwise est becomes 0.
if (mostCurrent._main._v_detruta.cod.equals(_c2.GetString("codigo")) && mostCurrent._main._v_detruta.nro==Double.parseDouble(_c2.GetString("nro"))) { 
_increg = (int) (_increg+1);
if (mostCurrent._main._v_detruta.pos!=Double.parseDouble(_c2.GetString(_v_campo))) { 
mostCurrent._main._v_detruta.est = (int) (0);
_strpos = BA.NumberToString(mostCurrent._main._v_detruta.pos);
mostCurrent._main._v_detruta.est = (int) (1);
 }else {
mostCurrent._main._v_detruta.est = (int) (0);
 };
 };
 }
};
// A changed position updates the address's route and position column and marks the client with
// estado -2.
if ((_strpos).equals("") == false) { 
mostCurrent._main._v_sql.ExecNonQuery2("UPDATE DIRECCIONES SET ruta = ?, "+_v_campo+" = ? WHERE codigo = ? AND nro = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_v_ruta,_strpos,_c2.GetString("codigo"),_c2.GetString("nro")}));
mostCurrent._main._v_sql.ExecNonQuery2("UPDATE CLIENTES SET estado = '"+BA.NumberToString(-2)+"' "+"WHERE codigo = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_c2.GetString("codigo")}));
 };
// the address is no longer in the route list
if (_increg==0) { 
// Unmatched addresses lose their route and get position '0', and their client is also marked -2.
mostCurrent._main._v_sql.ExecNonQuery2("UPDATE DIRECCIONES SET ruta = '', "+_v_campo+" = '0' "+"WHERE codigo = ? AND nro = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_c2.GetString("codigo"),_c2.GetString("nro")}));
mostCurrent._main._v_sql.ExecNonQuery2("UPDATE CLIENTES SET estado = '"+BA.NumberToString(-2)+"' "+"WHERE codigo = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_c2.GetString("codigo")}));
 };
 }
};
 };
_c2.Close();
{
// Entries still marked est 1 are written again from the list, using pos and the entry's own code
// and branch number; with an empty cursor, pos and est stay as loaded or swapped.
final int step54 = 1;
final int limit54 = (int) (mostCurrent._main._listrutas.getSize()-1);
_y = (int) (0) ;
for (;_y <= limit54 ;_y = _y + step54 ) {
mostCurrent._main._v_detruta = (belvabex.example.main._detrutas)(mostCurrent._main._listrutas.Get(_y));
if (mostCurrent._main._v_detruta.est==1) { 
mostCurrent._main._v_sql.ExecNonQuery2("UPDATE DIRECCIONES SET ruta = ?, "+_v_campo+" = ? "+"WHERE codigo = ? AND nro = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_v_ruta,BA.NumberToString(mostCurrent._main._v_detruta.pos),mostCurrent._main._v_detruta.cod,BA.NumberToString(mostCurrent._main._v_detruta.nro)}));
mostCurrent._main._v_sql.ExecNonQuery2("UPDATE CLIENTES SET estado = '"+BA.NumberToString(-2)+"' "+"WHERE codigo = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._main._v_detruta.cod}));
 };
 }
};
return "";
}

public static String  _spnrutas_itemclick(int _position,Object _value) throws Exception{
// Index 0 is the Seleccione placeholder and is ignored.
if (_position>0) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Cargando..."));
// A new route restarts paging and numbering, loads its entries, shows the first page and locks the
// spinner until _btnguardar_click re-enables it.
_v_desde = (int) (0);
_v_nroanterior = (int) (0);
_v_ruta = BA.ObjectToString(_value);
_v_posspn = _position;
mostCurrent._cvrutas._clear();
_loadroutelist();
_refreshlist();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._spnrutas.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}

// Loads the route entries: positioned ones first, then those without a position (pos 9999)
public static String  _loadroutelist() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
int _x = 0;
belvabex.example.main._detrutas _newitem = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c2 = null;
int _y = 0;
belvabex.example.main._detrutas _newitem2 = null;
// The list is cleared first, so entries are never duplicated across loads.
mostCurrent._main._listrutas.Clear();
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Positioned entries, with the column above 0, ordered by position then client name; values are
// trimmed, and nro and pos are parsed as numbers, so a non-numeric value throws
// NumberFormatException.
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._v_sql.ExecQuery2("SELECT c.codigo, c.nombre, d.nro, d.direccion, d."+_v_campo+", d.latitud, d.longitud FROM CLIENTES c, DIRECCIONES d "+"WHERE c.codigo = d.codigo AND d.vendedor = ? "+"AND ruta = ? "+"AND (estado = '0' OR estado = '2' OR estado = '-2') "+"AND "+_v_campo+" > 0 ORDER BY "+_v_campo+", c.nombre",new String[]{String.valueOf(mostCurrent._main._v_vendedor),String.valueOf(_v_ruta)}));
if (_c1.getRowCount()>0) { 
{
final int step7 = 1;
final int limit7 = (int) (_c1.getRowCount()-1);
_x = (int) (0) ;
for (;_x <= limit7 ;_x = _x + step7 ) {
_c1.setPosition(_x);
_newitem = new belvabex.example.main._detrutas();
_newitem.cod = _c1.GetString("c.codigo").trim();
_newitem.nom = _c1.GetString("c.nombre").trim();
_newitem.nro = (int) (Double.parseDouble(_c1.GetString("d.nro").trim()));
_newitem.nomsuc = _c1.GetString("d.direccion").trim();
// The stored position is kept here; _refreshlist later replaces it with a multiple of 10.
_newitem.pos = (int) (Double.parseDouble(_c1.GetString(_v_campo).trim()));
_newitem.latitud = _c1.GetString("d.latitud").trim();
_newitem.longitud = _c1.GetString("d.longitud").trim();
// est starts at 0, meaning no pending position change for _saveroute.
_newitem.est = (int) (0);
mostCurrent._main._listrutas.Add((Object)(_newitem));
 }
};
 };
_c1.Close();
_c2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Entries with position 0 follow and get pos 9999, which _refreshlist can report as newly
// assigned.
_c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._v_sql.ExecQuery2("SELECT c.codigo, c.nombre, d.nro, d.direccion, d."+_v_campo+", d.latitud, d.longitud FROM CLIENTES c, DIRECCIONES d "+"WHERE c.codigo = d.codigo AND d.vendedor = ? "+"AND ruta = ? "+"AND (estado = '0' OR estado = '2' OR estado = '-2') "+"AND "+_v_campo+" = 0 ORDER BY "+_v_campo+", c.nombre",new String[]{String.valueOf(mostCurrent._main._v_vendedor),String.valueOf(_v_ruta)}));
if (_c2.getRowCount()>0) { 
{
final int step31 = 1;
final int limit31 = (int) (_c2.getRowCount()-1);
_y = (int) (0) ;
for (;_y <= limit31 ;_y = _y + step31 ) {
_c2.setPosition(_y);
_newitem2 = new belvabex.example.main._detrutas();
_newitem2.cod = _c2.GetString("c.codigo").trim();
_newitem2.nom = _c2.GetString("c.nombre").trim();
_newitem2.nro = (int) (Double.parseDouble(_c2.GetString("d.nro").trim()));
_newitem2.nomsuc = _c2.GetString("d.direccion").trim();
_newitem2.pos = (int) (Double.parseDouble("9999"));
_newitem2.latitud = _c2.GetString("d.latitud").trim();
_newitem2.longitud = _c2.GetString("d.longitud").trim();
_newitem2.est = (int) (0);
mostCurrent._main._listrutas.Add((Object)(_newitem2));
 }
};
 };
_c2.Close();
return "";
}

// Collects the route addresses that have coordinates for the map
public static String  _loadpositions() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
int _i = 0;
String _latitud = "";
String _longitud = "";
belvabex.example.main._detposicion _dp = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c2 = null;
int _y = 0;
String _latitud2 = "";
String _longitud2 = "";
belvabex.example.main._detposicion _dp2 = null;
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Same order as _loadroutelist, positioned addresses first and position 0 after;
// main._v_listposiciones is cleared before it is filled.
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._v_sql.ExecQuery2("SELECT c.codigo, c.nombre, d.nro, d.direccion, d."+_v_campo+", d.latitud, d.longitud FROM CLIENTES c, DIRECCIONES d "+"WHERE c.codigo = d.codigo and d.vendedor = ? "+"and ruta = ? "+"and (estado = '0' or estado = '2' or estado = '-2') "+"AND "+_v_campo+" > 0 ORDER BY "+_v_campo+", nombre",new String[]{String.valueOf(mostCurrent._main._v_vendedor),String.valueOf(_v_ruta)}));
mostCurrent._main._v_listposiciones.Clear();
if (_c1.getRowCount()>0) { 
{
final int step4 = 1;
final int limit4 = (int) (_c1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_c1.setPosition(_i);
_latitud = "";
_longitud = "";
_latitud = _c1.GetString("d.latitud").trim();
_longitud = _c1.GetString("d.longitud").trim();
// A row is kept only when both coordinates are non-empty after trimming, and the trimmed strings
// are what is stored.
if (_latitud!= null && _longitud!= null) { 
if ((_latitud).equals("") == false && (_longitud).equals("") == false) { 
_dp = new belvabex.example.main._detposicion();
_dp.codcli = _c1.GetString("c.codigo").trim();
_dp.nomcli = _c1.GetString("c.nombre").trim();
_dp.dircli = _c1.GetString("d.direccion").trim();
_dp.latitud = _latitud;
_dp.longitud = _longitud;
mostCurrent._main._v_listposiciones.Add((Object)(_dp));
// formenu1._v_mayorlat and _v_mayorlon follow the row with the largest latitude seen. They are
// compared against their current values and not reset here, so a larger earlier value stays.
// Example: a stored 10.5 and rows at 9.8 and 10.9 leave 10.9 with that row's longitude.
if (Double.parseDouble(_latitud)>mostCurrent._formenu1._v_mayorlat) { 
mostCurrent._formenu1._v_mayorlat = (float) (Double.parseDouble(_latitud));
mostCurrent._formenu1._v_mayorlon = (float) (Double.parseDouble(_longitud));
 };
 };
 };
 }
};
 };
_c1.Close();
_c2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._v_sql.ExecQuery2("SELECT c.codigo, c.nombre, d.nro, d.direccion, d."+_v_campo+", d.latitud, d.longitud FROM CLIENTES c, DIRECCIONES d "+"where c.codigo = d.codigo and d.vendedor = ? "+"and ruta = ? "+"and (estado = '0' or estado = '2' or estado = '-2') "+"AND "+_v_campo+" = 0 ORDER BY "+_v_campo+", nombre",new String[]{String.valueOf(mostCurrent._main._v_vendedor),String.valueOf(_v_ruta)}));
if (_c2.getRowCount()>0) { 
{
final int step30 = 1;
final int limit30 = (int) (_c2.getRowCount()-1);
_y = (int) (0) ;
for (;_y <= limit30 ;_y = _y + step30 ) {
_c2.setPosition(_y);
_latitud2 = "";
_longitud2 = "";
_latitud2 = _c2.GetString("d.latitud").trim();
_longitud2 = _c2.GetString("d.longitud").trim();
// Same coordinate filter and latitude tracking for the addresses without a position.
if (_latitud2!= null && _longitud2!= null) { 
if ((_latitud2).equals("") == false && (_longitud2).equals("") == false) { 
_dp2 = new belvabex.example.main._detposicion();
_dp2.codcli = _c2.GetString("c.codigo").trim();
_dp2.nomcli = _c2.GetString("c.nombre").trim();
_dp2.dircli = _c2.GetString("d.direccion").trim();
_dp2.latitud = _latitud2;
_dp2.longitud = _longitud2;
mostCurrent._main._v_listposiciones.Add((Object)(_dp2));
if (Double.parseDouble(_latitud2)>mostCurrent._formenu1._v_mayorlat) { 
mostCurrent._formenu1._v_mayorlat = (float) (Double.parseDouble(_latitud2));
mostCurrent._formenu1._v_mayorlon = (float) (Double.parseDouble(_longitud2));
 };
 };
 };
 }
};
 };
_c2.Close();
return "";
}

// Fills the route spinner and reloads the list when a route was already selected
public static String  _loadroutes() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
int _x = 0;
mostCurrent._spnrutas.Clear();
// Index 0 is a placeholder, so a route's spinner index is its row in the query plus 1, e.g. the
// first route is at 1.
mostCurrent._spnrutas.Add("Seleccione");
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Distinct non-empty routes across the whole DIRECCIONES table, ordered by visit day; null route
// values are skipped.
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._v_sql.ExecQuery("SELECT DISTINCT ruta FROM direcciones WHERE ruta !='' ORDER BY dia_visita"));
if (_c1.getRowCount()>0) { 
{
final int step4 = 1;
final int limit4 = (int) (_c1.getRowCount()-1);
_x = (int) (0) ;
for (;_x <= limit4 ;_x = _x + step4 ) {
_c1.setPosition(_x);
if (_c1.GetString("ruta")!= null) { 
mostCurrent._spnrutas.Add(_c1.GetString("ruta"));
 };
 }
};
 };
_c1.Close();
// _v_posspn survives activity restarts, and -1 means no route is chosen. When a route was chosen,
// a resumed screen reselects it and redraws from main._listrutas without reloading it from the
// database. The spinner index assumes the route query returns routes in the same order. Paging and
// numbering restart at the first row, numbered 10, on a list cleared of the rows shown before.
if (_v_posspn!=-1) { 
mostCurrent._spnrutas.setSelectedIndex(_v_posspn);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Cargando..."));
mostCurrent._cvrutas._clear();
_v_desde = (int) (0);
_v_nroanterior = (int) (0);
_refreshlist();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
return "";
}
}
