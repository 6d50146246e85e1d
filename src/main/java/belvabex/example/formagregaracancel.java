/*
 * Runs one Android screen for a single pending document. The screen shows the document's dates,
 * number, total, VAT and balance, and lists the payments already recorded for it, read from the
 * local SQL table FACTURAS_PENDIENTES_ABONOS. The user enters a payment amount and two withholding
 * amounts; accepting adds or replaces an entry in the shared list main._v_detcancel and updates
 * the code 91 and 92 entries in main._v_detpagos to match. Startup runs onCreate, then
 * WaitForLayout, then afterFirstLayout, which raises activity_create and then activity_resume;
 * later resumes arrive through ResumeMessage. The static handlers reach every view through
 * mostCurrent and exchange state with other modules through formcancelar._v_indacc and _v_pos and
 * the formenucancelaciones fields. Every way out calls _closeform and then StartActivity.
 */
package belvabex.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Joins the Android activity lifecycle to the B4A event runtime: lifecycle callbacks become named
 * events raised through processBA, and the static _ methods below are the handlers those events
 * reach.
 */
public class formagregaracancel extends Activity implements B4AActivity {
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. Every static
	 * handler reads its views through this field, so a handler that runs while it is null fails.
	 */
	public static formagregaracancel mostCurrent;
	/**
	 * Turns true once WaitForLayout has seen a measured layout. Each onCreate resets it to false
	 * so the wait runs again for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process. That value is passed to the
	 * handler, and the flag is cleared straight afterwards.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, built by the first onCreate and reused by every later instance;
	 * all events are raised through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference stored by onPause when the activity is not finishing. The next onCreate
     * finishes that instance so that only one copy stays alive; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA, loads the handler table and
		// records the display density; later creations reuse it and finish any leftover instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formagregaracancel");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The identity check keeps a recreated activity from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (formagregaracancel).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is the constant false, so the title bar is always removed; requestFeature
		// has to run before setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Drops the weak reference to the previous activity runtime; afterFirstLayout sets a new
        // one once it exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// wl is handed to the starter helper; when the call returns true, the layout wait is also
		// posted here with a 5 ms delay.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the root layout has a width. It then pins the layout params to the
     * measured size and calls afterFirstLayout, only once per creation.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            // Later runs after a successful one return at once, so a second posted copy does
            // nothing.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            
            // A width of 0 means the layout has not been measured yet, so the task reposts itself
            // and tries again.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured height and width into the layout params, so the root keeps that
            // size from here on.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Finishes creation once views can be sized: builds the activity runtime and wrapper, creates
     * globals, then raises activity_create and activity_resume, in that order.
     */
    private void afterFirstLayout() {
        // A newer instance may have replaced this one during the layout wait; the stale one stops
        // here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formagregaracancel");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before layouts are loaded into this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.formagregaracancel", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Globals must exist before activity_create, because the layouts loaded there fill the
        // wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (formagregaracancel) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances pass false to activity_create.
		isFirst = false;
		// Checked again because mostCurrent may have changed while activity_create ran.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (formagregaracancel) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, invalidateOptionsMenu is called by reflection so the menu is
        // rebuilt; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items, creating the list on first use. They become real entries only in
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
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
		for (B4AMenuItem mi : menuItems) {
			android.view.MenuItem menuItem = menu.add(mi.title);
			if (mi.drawable != null)
				menuItem.setIcon(mi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are asked to show in the action bar, through
                    // reflection on setShowAsAction.
                    if (mi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul; a click raises that name plus "_click",
			// with the item title as sender.
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // An item with this id raises activity_actionbarhomeclick and counts as handled; every other
    // item goes to the platform.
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
       // activity_windowfocuschanged is raised only when that handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	public static Class<?> getObject() {
		return formagregaracancel.class;
	}
	/**
	 * Cached handler lookups, null until the first key event, so subExists runs at most once per
	 * instance.
	 */
	private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
   
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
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
		 * Raises activity_keypress. A null or true result consumes the key; false with the back
		 * key finishes the activity; false with any other key lets the platform handle it.
		 * _activity_keypress here always returns false, so a back press ends in finish() after
		 * that handler has already started the next screen.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (formagregaracancel) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (formagregaracancel) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            // Unless dontPause is set, marks the activity paused and clears mostCurrent, so static
            // handlers cannot reach this instance any more.
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A non-finishing instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Makes this instance current again. Resume is posted only once activityBA exists; the
        // first resume comes from afterFirstLayout.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a message still in the queue does not keep an old instance
     * alive; it does nothing if another instance has become current.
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
            BA.LogInfo("** Activity (formagregaracancel) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The hook receives only the request and result codes, not the intent data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals to create fresh wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, in array order; a grant result of
     * 0 (PackageManager.PERMISSION_GRANTED) is reported as true.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
        
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Helper instance, initialized in _activity_create. Its _rellenarceros method is called here with
 * widths 3 and 10.
 */
public belvabex.example.classfunciones _functions = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svgeneral = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsupcancel = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcontdetfac = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelagregaracancel = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtfechas = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtnro = null;
public anywheresoftware.b4a.objects.LabelWrapper _txttotal = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtabonos = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtsaldo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtabono = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtretrenta = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtretiva = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldetdoc = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btneliminar = null;
/**
 * List of payment rows, initialized with the event prefix cvfacturaspendabonos and filled by
 * _loadabonos.
 */
public belvabex.example.customlistview _listview = null;
/**
 * Scratch values holding the withholding amounts already stored on the entry being edited; each
 * click handler resets them before use.
 */
public static double _v_retren = 0;
public static double _v_retiva = 0;
/**
 * Markers used by the withholding passes: in the adding pass, 0 means no matching entry was found
 * and 1 means one was updated; in the removing pass, -1 means nothing to remove, otherwise the
 * index of the entry to remove.
 */
public static int _v_indren = 0;
public static int _v_indiva = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btnaceptar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenc1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtiva = null;
/**
 * Record instances that the loops below reuse as the current list item.
 */
public belvabex.example.main._detpedido _detpedido = null;
public belvabex.example.main._detproart _detproart = null;
public belvabex.example.main._detpagos _detpagos = null;
public belvabex.example.main._detcancel _detcancel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldescuento = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtdescuento = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkdescuento = null;
/**
 * References to other modules; this screen reads main, formcancelar, formenucancelaciones,
 * formfacturaspendientes, formenuventas and formenuventascam.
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
public belvabex.example.formrutas _formrutas = null;
public belvabex.example.formrutasmapa _formrutasmapa = null;
public belvabex.example.formsincdespachos _formsincdespachos = null;
public belvabex.example.b4xcollections _b4xcollections = null;
public belvabex.example.httputils2service _httputilsservice = null;

/**
 * Calls main.initializeProcessGlobals by reflection, looking the class up under the application's
 * package name. Any failure is rethrown unchecked, which aborts afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
}
/**
 * Loads the scroll layout, then loads the form layout into the scroll panel, so the whole form
 * scrolls. It then initializes the helper and the list view, which is hosted inside the form
 * panel.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("scrollgeneral",mostCurrent.activityBA);
mostCurrent._svgeneral.getPanel().LoadLayout("formagregaracancel",mostCurrent.activityBA);
// The scroll panel takes the form panel's height; _loadabonos adjusts both heights again once it
// knows the row count.
mostCurrent._svgeneral.getPanel().setHeight(mostCurrent._panelagregaracancel.getHeight());
mostCurrent._functions._initialize(processBA);
mostCurrent._listview._initialize(mostCurrent.activityBA,formagregaracancel.getObject(),"cvfacturaspendabonos");
// The list fills the space left below the header panels and the buttons
mostCurrent._panelagregaracancel.AddView((android.view.View)(mostCurrent._listview._asview().getObject()),(int) (0),(int) (mostCurrent._lblenc1.getTop()+mostCurrent._lblenc1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._panelsupcancel.getHeight()+mostCurrent._panelcontdetfac.getHeight()+mostCurrent._btneliminar.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(5)));
return "";
}
/**
 * The back key closes the form. It then returns to the pending documents list when the entry is
 * new (_v_indacc 0), or to formcancelar when an existing entry was being edited.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if ((_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) { 
_closeform();
if ((mostCurrent._formcancelar._v_indacc==0)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formfacturaspendientes.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formcancelar.getObject()));
 };
 };
return false;
}
/**
 * Enables or disables the inputs from the cancellation state. It then loads either the stored
 * entry (_v_indacc 1) or the values passed in from formenucancelaciones, and finally the recorded
 * payments. That order matters: _loadcanceldetail writes the document keys that _loadabonos
 * queries with.
 */
public static String  _activity_resume() throws Exception{
_seteditenabled(BA.NumberToString(mostCurrent._formenucancelaciones._v_estadocancel));
if ((mostCurrent._formcancelar._v_indacc==1)) { 
_loadcanceldetail();
 }else {
_loadformvalues();
 };
_loadabonos();
anywheresoftware.b4a.keywords.Common.LogImpl("339649290",mostCurrent._main._v_paramporcdescpp+"__...__"+mostCurrent._txtabonos.getText(),0);
// The discount controls appear only when no payments are recorded (_loadabonos writes "0.00" for
// an empty total), the percentage parameter is above zero, and the user type is 2. For example, a
// parameter of "5" gives the checkbox text "5% Por pronto pago". A non-numeric parameter makes
// parseDouble throw.
if ((mostCurrent._txtabonos.getText().equals("0.00") && (double)(Double.parseDouble(mostCurrent._main._v_paramporcdescpp))>0 && mostCurrent._main._v_paramtipouser==2)) { 
mostCurrent._lbldescuento.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtdescuento.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkdescuento.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkdescuento.setText(BA.ObjectToCharSequence(mostCurrent._main._v_paramporcdescpp+"% Por pronto pago"));
 }else {
mostCurrent._lbldescuento.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtdescuento.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkdescuento.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Builds one payment row. Its top line sits at 1 dip with a height of 22 dip: the first label at
 * 1%x (10%x wide), the second at 15%x (25%x wide), and the amount right-aligned at 80%x (20%x
 * wide). The bottom label spans the full width at 25 dip, inside the 50 dip row height used by
 * _loadabonos. _loadabonos passes the pago, fecha, detalle and valor columns in that order, so
 * those columns fill the first, second, bottom and amount labels.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _buildpaymentpanel(String _id,String _pago,String _fecha,String _valor) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _smallpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _idlbl = null;
anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
anywheresoftware.b4a.objects.LabelWrapper _lblfecha = null;
anywheresoftware.b4a.objects.LabelWrapper _lblvalor = null;
_smallpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_idlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblfecha = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvalor = new anywheresoftware.b4a.objects.LabelWrapper();
_smallpanel.Initialize(mostCurrent.activityBA,"");
_smallpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (23),(int) (47)));
_idlbl.Initialize(mostCurrent.activityBA,"");
_idlbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_idlbl.setText(BA.ObjectToCharSequence(mostCurrent._functions._rellenarceros(_id,(int) (3))));
_idlbl.setTextSize((float) (14));
_idlbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_idlbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (153),(int) (0)));
_lblname.Initialize(mostCurrent.activityBA,"");
_lblname.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblname.setText(BA.ObjectToCharSequence(_pago));
_lblname.setTextSize((float) (14));
_lblname.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (153),(int) (0)));
_lblfecha.Initialize(mostCurrent.activityBA,"");
_lblfecha.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblfecha.setText(BA.ObjectToCharSequence(_fecha));
_lblfecha.setTextSize((float) (13));
_lblfecha.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblvalor.Initialize(mostCurrent.activityBA,"");
_lblvalor.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
// The amount is formatted with at least one integer digit, exactly two decimals and no grouping,
// then followed by a space: "1234.5" becomes "1234.50 ". A non-numeric value makes parseDouble
// throw.
_lblvalor.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_valor)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+" "));
_lblvalor.setTextSize((float) (14));
_lblvalor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (204)));
_lblvalor.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_smallpanel.AddView((android.view.View)(_idlbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_smallpanel.AddView((android.view.View)(_lblname.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_smallpanel.AddView((android.view.View)(_lblvalor.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_smallpanel.AddView((android.view.View)(_lblfecha.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
return _smallpanel;
}
/**
 * Builds a payment record with the given code and description and an amount formatted to two
 * decimals, for example "16" becomes "16.00". _pos arrives as a number string and is parsed as a
 * double before use as an index.
 */
public static String  _addpaymentdetail(String _tipopago,String _descripcion,String _monto,String _pos) throws Exception{
belvabex.example.main._detpagos _detpag = null;
_detpag = new belvabex.example.main._detpagos();
_detpag.codpago = _tipopago;
_detpag.descpago = _descripcion;
_detpag.valor = anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_monto)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
// A position of -1 adds a new payment; any other position replaces the existing one
if (((_pos).equals(BA.NumberToString(-1)))) { 
_detpag.fecha = "";
_detpag.numdoc = "";
_detpag.autorizacion = "";
_detpag.desde = "";
_detpag.hasta = "";
_detpag.fechaCad = "";
mostCurrent._main._v_detpagos.Add((Object)(_detpag));
 }else {
// Replacing keeps the existing entry's date, number, authorization, range and expiry fields and
// changes only the code, description and amount.
mostCurrent._detpagos = (belvabex.example.main._detpagos)(mostCurrent._main._v_detpagos.Get((int)(Double.parseDouble(_pos))));
_detpag.fecha = mostCurrent._detpagos.fecha;
_detpag.numdoc = mostCurrent._detpagos.numdoc;
_detpag.autorizacion = mostCurrent._detpagos.autorizacion;
_detpag.desde = mostCurrent._detpagos.desde;
_detpag.hasta = mostCurrent._detpagos.hasta;
_detpag.fechaCad = mostCurrent._detpagos.fechaCad;
mostCurrent._main._v_detpagos.Set((int)(Double.parseDouble(_pos)),(Object)(_detpag));
 };
return "";
}
/**
 * Saves the entry typed on the form. It checks the amount, fills blanks with 0, builds the record
 * and finds whether this document and payment number already exist. It then updates the code 91
 * entry from the income withholding and the code 92 entry from the VAT withholding, adds or
 * replaces the record, and goes back to formcancelar.
 */
public static String  _btnaceptar_click() throws Exception{
belvabex.example.main._detcancel _detcancel = null;
int _i = 0;
// An empty amount or one of 0 or less only shows a warning and nothing is saved; non-numeric text
// makes parseDouble throw.
if (((mostCurrent._txtabono.getText()).equals("") || (double)(Double.parseDouble(mostCurrent._txtabono.getText()))<=0)) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Por favor ingrese el abono"),BA.ObjectToCharSequence("Aviso"),processBA);
 }else {
// Blank withholding, total and VAT fields are set to 0, so the parseDouble calls below get a
// number.
if (((mostCurrent._txtretrenta.getText()).equals(""))) { 
mostCurrent._txtretrenta.setText(BA.ObjectToCharSequence(0));};
if (((mostCurrent._txtretiva.getText()).equals(""))) { 
mostCurrent._txtretiva.setText(BA.ObjectToCharSequence(0));};
if (((mostCurrent._txttotal.getText()).equals(""))) { 
mostCurrent._txttotal.setText(BA.ObjectToCharSequence(0));};
if (((mostCurrent._txtiva.getText()).equals(""))) { 
mostCurrent._txtiva.setText(BA.ObjectToCharSequence(0));};
_detcancel = new belvabex.example.main._detcancel();
_detcancel.tipod = mostCurrent._formenucancelaciones._v_tipodoc;
_detcancel.doc = mostCurrent._formenucancelaciones._v_doc;
_detcancel.nrodoc = mostCurrent._txtnro.getText();
_detcancel.nropag = mostCurrent._formenucancelaciones._v_nropago;
_detcancel.valcancel = anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._txtabono.getText())),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_detcancel.valretrenta = anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._txtretrenta.getText())),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_detcancel.valretiva = anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._txtretiva.getText())),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_detcancel.fecha = mostCurrent._txtfechas.getText();
_detcancel.saldo = anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._txtsaldo.getText())),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_detcancel.total = anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._txttotal.getText())),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_detcancel.iva = anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._txtiva.getText())),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
{
final int step75 = 1;
// The scan runs over every stored entry; a match switches this save to edit mode and records its
// index in formcancelar._v_pos.
final int limit75 = (int) (mostCurrent._main._v_detcancel.getSize()-1);
_i = (int) (0) ;
for (;(step75 > 0 && _i <= limit75) || (step75 < 0 && _i >= limit75) ;_i = ((int)(0 + _i + step75))  ) {
mostCurrent._detcancel = (belvabex.example.main._detcancel)(mostCurrent._main._v_detcancel.Get(_i));
// Document and payment numbers are compared as numbers, so a zero-padded "0000000123" matches
// "123". This is why the padded value that _loadcanceldetail writes still matches here.
int _doc = (int) (Double.parseDouble(mostCurrent._detcancel.doc));
int _nropag = (int) (Double.parseDouble(mostCurrent._detcancel.nropag));
// The same document and payment number is already in the list: that entry is edited
if ((mostCurrent._detcancel.tipod.equals(mostCurrent._formenucancelaciones._v_tipodoc) && _doc==(double)(Double.parseDouble(mostCurrent._formenucancelaciones._v_doc)) && _nropag==(double)(Double.parseDouble(mostCurrent._formenucancelaciones._v_nropago)))) { 
mostCurrent._formcancelar._v_indacc = (int) (1);
mostCurrent._formcancelar._v_pos = _i;
_detcancel.valcancel = anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._txtabono.getText())),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_detcancel.saldo = anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._txtsaldo.getText())),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
 }}
};
_v_retren = 0;
_v_retiva = 0;
_v_indren = (int) (0);
_v_indiva = (int) (0);
// In edit mode the withholding amounts already stored on the entry are loaded, so the passes below
// can take them back out before adding the new ones.
if ((mostCurrent._formcancelar._v_pos>-1)) { 
mostCurrent._detcancel = (belvabex.example.main._detcancel)(mostCurrent._main._v_detcancel.Get(mostCurrent._formcancelar._v_pos));
_v_retren = (double)(Double.parseDouble(mostCurrent._detcancel.valretrenta));
_v_retiva = (double)(Double.parseDouble(mostCurrent._detcancel.valretiva));
 };
// A positive income withholding updates each code 91 entry. In edit mode the stored amount is
// replaced (entry 10.00, stored 4, new 6 gives 10 − 4 + 6 = 12.00); in a new save it is added (10
// + 6 = 16.00). With no code 91 entry, a new one is appended with the typed amount.
if (((double)(Double.parseDouble(mostCurrent._txtretrenta.getText()))>0)) { 
if ((mostCurrent._main._v_detpagos.getSize()>0)) { 
{
final int step89 = 1;
final int limit89 = (int) (mostCurrent._main._v_detpagos.getSize()-1);
_i = (int) (0) ;
for (;(step89 > 0 && _i <= limit89) || (step89 < 0 && _i >= limit89) ;_i = ((int)(0 + _i + step89))  ) {
mostCurrent._detpagos = (belvabex.example.main._detpagos)(mostCurrent._main._v_detpagos.Get(_i));
if ((mostCurrent._detpagos.codpago).equals(BA.NumberToString(91))) { 
if ((mostCurrent._formcancelar._v_indacc==1)) { 
_addpaymentdetail(BA.NumberToString(91),"RETENCION",BA.NumberToString((double)(Double.parseDouble(mostCurrent._detpagos.valor))-_v_retren+(double)(Double.parseDouble(mostCurrent._txtretrenta.getText()))),BA.NumberToString(_i));
 }else {
_addpaymentdetail(BA.NumberToString(91),"RETENCION",BA.NumberToString((double)(Double.parseDouble(mostCurrent._detpagos.valor))+(double)(Double.parseDouble(mostCurrent._txtretrenta.getText()))),BA.NumberToString(_i));
 };
_v_indren = (int) (1);
 }}
};
if ((_v_indren==0)) { 
_addpaymentdetail(BA.NumberToString(91),"RETENCION",mostCurrent._txtretrenta.getText(),BA.NumberToString(-1));};
 }else {
_addpaymentdetail(BA.NumberToString(91),"RETENCION",mostCurrent._txtretrenta.getText(),BA.NumberToString(-1));
 };
 }else {
// A withholding of zero takes the stored amount back out of each code 91 entry: 10 with a stored 4
// becomes "6", written without two-decimal formatting. An entry not greater than the stored amount
// is marked and removed after the loop; if several qualify, only the last index found is removed.
// In a new save _v_retren is 0, so amounts stay as they are.
_v_indren = (int) (-1);
if ((mostCurrent._main._v_detpagos.getSize()>0)) { 
{
final int step108 = 1;
final int limit108 = (int) (mostCurrent._main._v_detpagos.getSize()-1);
_i = (int) (0) ;
for (;(step108 > 0 && _i <= limit108) || (step108 < 0 && _i >= limit108) ;_i = ((int)(0 + _i + step108))  ) {
mostCurrent._detpagos = (belvabex.example.main._detpagos)(mostCurrent._main._v_detpagos.Get(_i));
if ((mostCurrent._detpagos.codpago).equals(BA.NumberToString(91))) { 
if ((_v_retren<(double)(Double.parseDouble(mostCurrent._detpagos.valor)))) { 
mostCurrent._detpagos.valor = BA.NumberToString((double)(Double.parseDouble(mostCurrent._detpagos.valor))-_v_retren);
 }else {
_v_indren = _i;
 };
 }}
};
if ((_v_indren>-1)) { 
mostCurrent._main._v_detpagos.RemoveAt(_v_indren);
 };
 };
 };
// The same pass for the VAT withholding, working on code 92 entries labelled RETENCION IVA, with
// the same worked numbers as the code 91 pass.
if (((double)(Double.parseDouble(mostCurrent._txtretiva.getText()))>0)) { 
if ((mostCurrent._main._v_detpagos.getSize()>0)) { 
{
final int step119 = 1;
final int limit119 = (int) (mostCurrent._main._v_detpagos.getSize()-1);
_i = (int) (0) ;
for (;(step119 > 0 && _i <= limit119) || (step119 < 0 && _i >= limit119) ;_i = ((int)(0 + _i + step119))  ) {
mostCurrent._detpagos = (belvabex.example.main._detpagos)(mostCurrent._main._v_detpagos.Get(_i));
if ((mostCurrent._detpagos.codpago).equals(BA.NumberToString(92))) { 
if ((mostCurrent._formcancelar._v_indacc==1)) { 
_addpaymentdetail(BA.NumberToString(92),"RETENCION IVA",BA.NumberToString((double)(Double.parseDouble(mostCurrent._detpagos.valor))-_v_retiva+(double)(Double.parseDouble(mostCurrent._txtretiva.getText()))),BA.NumberToString(_i));
 }else {
_addpaymentdetail(BA.NumberToString(92),"RETENCION IVA",BA.NumberToString((double)(Double.parseDouble(mostCurrent._detpagos.valor))+(double)(Double.parseDouble(mostCurrent._txtretiva.getText()))),BA.NumberToString(_i));
 };
_v_indiva = (int) (1);
 }}
};
if ((_v_indiva==0)) { 
_addpaymentdetail(BA.NumberToString(92),"RETENCION IVA",mostCurrent._txtretiva.getText(),BA.NumberToString(-1));};
 }else {
_addpaymentdetail(BA.NumberToString(92),"RETENCION IVA",mostCurrent._txtretiva.getText(),BA.NumberToString(-1));
 };
 }else {
// With no VAT withholding, the stored amount is taken back out of each code 92 entry, and the last
// one not greater than that amount is removed.
_v_indiva = (int) (-1);
if ((mostCurrent._main._v_detpagos.getSize()>0)) { 
{
final int step137 = 1;
final int limit137 = (int) (mostCurrent._main._v_detpagos.getSize()-1);
_i = (int) (0) ;
for (;(step137 > 0 && _i <= limit137) || (step137 < 0 && _i >= limit137) ;_i = ((int)(0 + _i + step137))  ) {
mostCurrent._detpagos = (belvabex.example.main._detpagos)(mostCurrent._main._v_detpagos.Get(_i));
if ((mostCurrent._detpagos.codpago).equals(BA.NumberToString(92))) { 
if ((_v_retiva<(double)(Double.parseDouble(mostCurrent._detpagos.valor)))) { 
mostCurrent._detpagos.valor = BA.NumberToString((double)(Double.parseDouble(mostCurrent._detpagos.valor))-_v_retiva);
 }else {
_v_indiva = _i;
 };
 }}
};
if ((_v_indiva>-1)) { 
mostCurrent._main._v_detpagos.RemoveAt(_v_indiva);
 };
 };
 };
// A new entry is appended; in edit mode, whether set by the caller or found by the scan above, the
// entry at formcancelar._v_pos is replaced.
if ((mostCurrent._formcancelar._v_indacc==0)) { 
mostCurrent._main._v_detcancel.Add((Object)(_detcancel));
 }else {
mostCurrent._main._v_detcancel.Set(mostCurrent._formcancelar._v_pos,(Object)(_detcancel));
 };
_closeform();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formcancelar.getObject()));
 };
return "";
}
/**
 * Deletes the entry being edited. It takes its stored withholding amounts back out of the code 91
 * and 92 payment entries, using the same subtraction and removal rules as _btnaceptar_click,
 * removes the entry itself and returns to formcancelar. For an entry not yet added (_v_indacc not
 * 1) it only shows a message.
 */
public static String  _btneliminar_click() throws Exception{
int _i = 0;
if ((mostCurrent._formcancelar._v_indacc==1)) { 
_v_retren = 0;
_v_retiva = 0;
_v_indren = (int) (0);
_v_indiva = (int) (0);
mostCurrent._detcancel = (belvabex.example.main._detcancel)(mostCurrent._main._v_detcancel.Get(mostCurrent._formcancelar._v_pos));
_v_retren = (double)(Double.parseDouble(mostCurrent._detcancel.valretrenta));
_v_retiva = (double)(Double.parseDouble(mostCurrent._detcancel.valretiva));
// The code 91 pass runs only when the entry carried an income withholding; otherwise that payment
// list is left alone.
if ((_v_retren>0)) { 
_v_indren = (int) (-1);
if ((mostCurrent._main._v_detpagos.getSize()>0)) { 
{
final int step15 = 1;
final int limit15 = (int) (mostCurrent._main._v_detpagos.getSize()-1);
_i = (int) (0) ;
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15) ;_i = ((int)(0 + _i + step15))  ) {
mostCurrent._detpagos = (belvabex.example.main._detpagos)(mostCurrent._main._v_detpagos.Get(_i));
if ((mostCurrent._detpagos.codpago).equals(BA.NumberToString(91))) { 
if ((_v_retren<(double)(Double.parseDouble(mostCurrent._detpagos.valor)))) { 
mostCurrent._detpagos.valor = BA.NumberToString((double)(Double.parseDouble(mostCurrent._detpagos.valor))-_v_retren);
 }else {
_v_indren = _i;
 };
 }}
};
if ((_v_indren>-1)) { 
mostCurrent._main._v_detpagos.RemoveAt(_v_indren);};
 };
 };
if ((_v_retiva>0)) { 
_v_indiva = (int) (-1);
if ((mostCurrent._main._v_detpagos.getSize()>0)) { 
{
final int step28 = 1;
final int limit28 = (int) (mostCurrent._main._v_detpagos.getSize()-1);
_i = (int) (0) ;
for (;(step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28) ;_i = ((int)(0 + _i + step28))  ) {
mostCurrent._detpagos = (belvabex.example.main._detpagos)(mostCurrent._main._v_detpagos.Get(_i));
if ((mostCurrent._detpagos.codpago).equals(BA.NumberToString(92))) { 
if ((_v_retiva<(double)(Double.parseDouble(mostCurrent._detpagos.valor)))) { 
mostCurrent._detpagos.valor = BA.NumberToString((double)(Double.parseDouble(mostCurrent._detpagos.valor))-_v_retiva);
 }else {
_v_indiva = _i;
 };
 }}
};
if ((_v_indiva>-1)) { 
mostCurrent._main._v_detpagos.RemoveAt(_v_indiva);};
 };
 };
// Removing the entry moves every later entry down one position.
mostCurrent._main._v_detcancel.RemoveAt(mostCurrent._formcancelar._v_pos);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Factura eliminada"),BA.ObjectToCharSequence("Aviso"),processBA);
_closeform();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formcancelar.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("La factura aún no es agregada"),BA.ObjectToCharSequence("Aviso"),processBA);
 };
return "";
}
/**
 * Starts the exit flow as a resumable sub. The parent is null; the sub reads only the static
 * mostCurrent through it, which Java resolves without dereferencing the reference.
 */
public static void  _btnminicio_click() throws Exception{
ResumableSub_btnminicio_Click rsub = new ResumableSub_btnminicio_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the exit flow. When entries exist and the cancellation state is 0, it asks for
 * confirmation first; otherwise it closes at once. Either way it goes to formenuventascam for user
 * type 2 and to formenuventas for any other type.
 */
public static class ResumableSub_btnminicio_Click extends BA.ResumableSub {
public ResumableSub_btnminicio_Click(belvabex.example.formagregaracancel parent) {
this.parent = parent;
}
belvabex.example.formagregaracancel parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 28;
// State 3 asks before leaving; state 19 leaves without asking. Both paths reach state 28, which
// ends the sub.
if ((parent.mostCurrent._main._v_detcancel.getSize()>0 && parent.mostCurrent._formenucancelaciones._v_estadocancel==0)) { 
this.state = 3;
}else {
this.state = 19;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("¿Desea salir sin guardar los cambios?"),BA.ObjectToCharSequence("Aviso"),"Aceptar","Cancelar","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,false);
// WaitFor registers this sub for the next msgbox_result event; returning here suspends it until
// that event resumes it at state 29.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 29;
return;
case 29:
this.state = 4;
// The first result value is the dialog response, compared below with DialogResponse.POSITIVE.
_result = (Integer) result[0];
;
 if (true) break;

case 4:
this.state = 17;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 6;
}else {
this.state = 16;
}if (true) break;

case 6:
this.state = 7;
_closeform();
 if (true) break;

case 7:
this.state = 14;
if (parent.mostCurrent._main._v_paramtipouser==2) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 14;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._formenuventascam.getObject()));
 if (true) break;

case 11:
this.state = 14;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._formenuventas.getObject()));
 if (true) break;

case 14:
this.state = 17;
;
 if (true) break;

case 16:
this.state = 17;
// Any answer other than positive keeps the form open and only shows a toast.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Guarde los cambios realizados"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 17:
this.state = 28;
;
 if (true) break;

case 19:
this.state = 20;
_closeform();
 if (true) break;

case 20:
this.state = 27;
if (parent.mostCurrent._main._v_paramtipouser==2) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
this.state = 27;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._formenuventascam.getObject()));
 if (true) break;

case 24:
this.state = 27;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._formenuventas.getObject()));
 if (true) break;

case 27:
this.state = 28;
;
 if (true) break;

case 28:
this.state = -1;
;

}
}
}
}
/**
 * When checked, the discount is total × percentage / 100 and the payment is the total minus the
 * discount, and the payment field is locked. With a total of 200 and 5%, the discount shows "
 * 10.00" and the payment "190.00". The leading spaces do not stop the parse, because
 * Double.parseDouble ignores surrounding whitespace. Unchecking puts the discount back to 0.00,
 * sets the payment to the total and unlocks the field.
 */
public static String  _chkdescuento_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._txtdescuento.setText(BA.ObjectToCharSequence("  "+anywheresoftware.b4a.keywords.Common.NumberFormat2(((double)(Double.parseDouble(mostCurrent._txttotal.getText())))*((double)(Double.parseDouble(mostCurrent._main._v_paramporcdescpp))/(double)100),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._txtabono.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(((double)(Double.parseDouble(mostCurrent._txttotal.getText())))-((double)(Double.parseDouble(mostCurrent._txtdescuento.getText()))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._txtabono.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._txtdescuento.setText(BA.ObjectToCharSequence("  0.00"));
mostCurrent._txtabono.setText(BA.ObjectToCharSequence(mostCurrent._txttotal.getText()));
mostCurrent._txtabono.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Removes every view and asks for garbage collection through reflection on System.gc; any
 * exception there is only logged. Finish runs in every case, so the activity always ends.
 */
public static String  _closeform() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
try { 
mostCurrent._activity.RemoveAllViews();
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.RunStaticMethod("java.lang.System","gc",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e25) {
			processBA.setLastException(e25);
anywheresoftware.b4a.keywords.Common.LogImpl("339780359",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Creates a fresh wrapper for every view field and record and zeroes the withholding values. It
 * runs before _activity_create, whose layout loads fill these wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._functions = new belvabex.example.classfunciones();
mostCurrent._svgeneral = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panelsupcancel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcontdetfac = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelagregaracancel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtfechas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtnro = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txttotal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtabonos = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtsaldo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtabono = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtretrenta = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtretiva = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lbldetdoc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btneliminar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._listview = new belvabex.example.customlistview();
_v_retren = 0;
_v_retiva = 0;
_v_indren = 0;
_v_indiva = 0;
mostCurrent._btnaceptar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblenc1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtiva = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._detpedido = new belvabex.example.main._detpedido();
mostCurrent._detproart = new belvabex.example.main._detproart();
mostCurrent._detpagos = new belvabex.example.main._detpagos();
mostCurrent._detcancel = new belvabex.example.main._detcancel();
mostCurrent._lbldescuento = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtdescuento = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._chkdescuento = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
/**
 * The string "0" enables the payment and withholding inputs and the delete button; any other value
 * disables all four. It receives the cancellation state as a number string, so state 0 arrives as
 * "0".
 */
public static String  _seteditenabled(String _i) throws Exception{
if ((_i.equals(BA.NumberToString(0)))) { 
mostCurrent._txtabono.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtretiva.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtretrenta.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btneliminar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._txtabono.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtretiva.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtretrenta.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btneliminar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Always returns to the pending documents list, whether or not an entry was being edited, unlike
 * the back key.
 */
public static String  _lblbackcancel_click() throws Exception{
_closeform();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formfacturaspendientes.getObject()));
return "";
}
/**
 * Clears the list and queries this document's payments ordered by date, adding one 50 dip row per
 * record and summing valor into a float total. The list, form panel, scroll panel and both buttons
 * are then sized from the row count.
 */
public static String  _loadabonos() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
float _totabonos = 0f;
int _i = 0;
mostCurrent._listview._clear();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Document type and number are bound as query parameters rather than placed into the SQL text.
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("SELECT * FROM FACTURAS_PENDIENTES_ABONOS WHERE tipo_docum = ? AND docum = ?  ORDER BY fecha",new String[]{mostCurrent._formenucancelaciones._v_tipodoc,mostCurrent._formenucancelaciones._v_doc})));
_totabonos = (float) (0);
// Row count used for the list height; a single row when there are no payments
_i = (int) (1);
if ((_cursor.getRowCount()>0)) { 
{
final int step6 = 1;
final int limit6 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
// On exit the loop leaves _i equal to the row count (the limit plus one), which the sizing below
// uses.
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
_cursor.setPosition(_i);
_totabonos = (float) (_totabonos+(double)(Double.parseDouble(_cursor.GetString("valor"))));
// The docum column is stored as the value of each list item.
mostCurrent._listview._add(_buildpaymentpanel(_cursor.GetString("pago"),_cursor.GetString("fecha"),_cursor.GetString("detalle"),_cursor.GetString("valor")),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_cursor.GetString("docum"));
 }
};
 }else {
// An empty result shows a single text row with the value -2, and _i stays 1, so one row's height
// is reserved.
mostCurrent._listview._addtextitem("No se encontró ningún abono",(int) (-2));
 };
_cursor.Close();
// For example, rows of 10.5 and 20 show "30.50". _activity_resume compares this text with "0.00".
mostCurrent._txtabonos.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totabonos,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
// Each row gets 53 dip, so 3 rows give 159 dip. The form panel height is the delete button height
// plus the header label's bottom edge plus that amount, and both buttons move to just below the
// list.
mostCurrent._listview._asview().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(_i*53));
mostCurrent._panelagregaracancel.setHeight((int) (mostCurrent._btneliminar.getHeight()+mostCurrent._lblenc1.getTop()+mostCurrent._lblenc1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(_i*53)));
mostCurrent._svgeneral.getPanel().setHeight(mostCurrent._panelagregaracancel.getHeight());
mostCurrent._btneliminar.setTop((int) (mostCurrent._lblenc1.getTop()+mostCurrent._lblenc1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(_i*53)));
mostCurrent._btnaceptar.setTop(mostCurrent._btneliminar.getTop());
return "";
}
/**
 * Loads the entry at formcancelar._v_pos into the form. It also writes its type, its document
 * number padded to width 10 and its payment number back into formenucancelaciones, so _loadabonos
 * and _btnaceptar_click work on this entry.
 */
public static String  _loadcanceldetail() throws Exception{
String _docfac = "";
String _nropago = "";
mostCurrent._detcancel = (belvabex.example.main._detcancel)(mostCurrent._main._v_detcancel.Get(mostCurrent._formcancelar._v_pos));
_docfac = mostCurrent._functions._rellenarceros(mostCurrent._detcancel.doc,(int) (10));
_nropago = mostCurrent._functions._rellenarceros(mostCurrent._detcancel.nropag,(int) (3));
mostCurrent._formenucancelaciones._v_tipodoc = mostCurrent._detcancel.tipod;
mostCurrent._formenucancelaciones._v_doc = _docfac;
mostCurrent._formenucancelaciones._v_nropago = mostCurrent._detcancel.nropag;
// The heading joins the type, the padded document number and the payment number padded to width 3.
mostCurrent._lbldetdoc.setText(BA.ObjectToCharSequence(mostCurrent._detcancel.tipod+" "+_docfac+"        "+_nropago));
mostCurrent._txtfechas.setText(BA.ObjectToCharSequence(mostCurrent._detcancel.fecha));
mostCurrent._txtnro.setText(BA.ObjectToCharSequence(mostCurrent._detcancel.nrodoc));
mostCurrent._txtsaldo.setText(BA.ObjectToCharSequence(mostCurrent._detcancel.saldo));
mostCurrent._txtabono.setText(BA.ObjectToCharSequence(mostCurrent._detcancel.valcancel));
mostCurrent._txtretiva.setText(BA.ObjectToCharSequence(mostCurrent._detcancel.valretiva));
mostCurrent._txtretrenta.setText(BA.ObjectToCharSequence(mostCurrent._detcancel.valretrenta));
mostCurrent._txttotal.setText(BA.ObjectToCharSequence(mostCurrent._detcancel.total));
// Only VAT is reformatted; the other amounts are shown as stored, which _btnaceptar_click already
// formatted to two decimals.
mostCurrent._txtiva.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._detcancel.iva)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
return "";
}
/**
 * Fills the form from the values passed in by formenucancelaciones. The payment starts at the full
 * balance, and VAT and both withholding amounts are formatted to two decimals; an empty or
 * non-numeric value makes parseDouble throw.
 */
public static String  _loadformvalues() throws Exception{
mostCurrent._lbldetdoc.setText(BA.ObjectToCharSequence(mostCurrent._formenucancelaciones._v_detdoc));
mostCurrent._txtfechas.setText(BA.ObjectToCharSequence(mostCurrent._formenucancelaciones._v_fechas));
mostCurrent._txtnro.setText(BA.ObjectToCharSequence(mostCurrent._formenucancelaciones._v_nro));
mostCurrent._txtsaldo.setText(BA.ObjectToCharSequence(mostCurrent._formenucancelaciones._v_saldo));
mostCurrent._txtabono.setText(BA.ObjectToCharSequence(mostCurrent._formenucancelaciones._v_saldo));
mostCurrent._txttotal.setText(BA.ObjectToCharSequence(mostCurrent._formenucancelaciones._v_totfactp));
mostCurrent._txtiva.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._formenucancelaciones._v_ivafactp)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._txtretiva.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._formenucancelaciones._v_valretiva)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._txtretrenta.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._formenucancelaciones._v_valrenta)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
return "";
}
/**
 * The exit flow receives the dialog result through WaitFor; this handler has no body.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The payment is checked against the balance and, when too high, reset to the balance: with a
 * balance of 100, typing 150 warns and puts back "100".
 */
public static String  _txtabono_textchanged(String _oldtext,String _newtext) throws Exception{
_validateamount(_newtext,mostCurrent._txtabono,mostCurrent._txtsaldo.getText());
return "";
}
/**
 * Both withholding fields are also compared with the balance, but when too high they are reset to
 * "0" rather than to the balance.
 */
public static String  _txtretiva_textchanged(String _oldtext,String _newtext) throws Exception{
_validateamount(_newtext,mostCurrent._txtretiva,BA.NumberToString(0));
return "";
}
public static String  _txtretrenta_textchanged(String _oldtext,String _newtext) throws Exception{
_validateamount(_newtext,mostCurrent._txtretrenta,BA.NumberToString(0));
return "";
}
/**
 * Empty text counts as 0 and an empty balance is set to "0" before comparing. An amount above the
 * balance shows a warning and puts _maxval into the field. Text that Double.parseDouble rejects,
 * such as a lone "." or "-", makes it throw.
 */
public static String  _validateamount(String _newtext,anywheresoftware.b4a.objects.EditTextWrapper _txt,String _maxval) throws Exception{
if ((_newtext.equals("") || _newtext== null)) { 
_newtext = BA.NumberToString(0);};
if ((mostCurrent._txtsaldo.getText().equals("") || mostCurrent._txtsaldo.getText()== null)) { 
mostCurrent._txtsaldo.setText(BA.ObjectToCharSequence("0"));};
// An amount above the balance is reset to the given value
if (((double)(Double.parseDouble(_newtext))>(double)(Double.parseDouble(mostCurrent._txtsaldo.getText())))) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Revise los valores ingresados"),BA.ObjectToCharSequence("Aviso"),processBA);
_txt.setText(BA.ObjectToCharSequence(_maxval));
 };
return "";
}
}
