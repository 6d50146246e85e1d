/*
 * Runs the screen for creating a client or looking one up in the local SQLite database reached
 * through main._v_sql. The Android lifecycle methods build an event context once the first layout
 * has run. They then pass callbacks to the static underscore-prefixed handlers as named events
 * such as activity_create, activity_resume and activity_keypress. Those handlers reach the live
 * instance through the static mostCurrent and share the static code fields and _v_verguardado. To
 * save, _setcontrolsenabled(True) reads the NroCliente parameter and splits it, the save routine
 * validates the form and inserts a CLIENTES row, and the incremented counter is written back.
 * After a save, the screen cannot be left until the client has at least one DIRECCIONES row.
 */
package belvabex.example;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so the runtime can register menu items through addMenuItem and send
 * events to this activity.
 */
public class formnuevocliente extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground. onCreate and onResume set it, and onPause clears
	 * it unless dontPause is set. Every static handler below reads its views through it, so
	 * handlers must run while it is non-null.
	 */
	public static formnuevocliente mostCurrent;
	/**
	 * Keeps WaitForLayout from calling afterFirstLayout a second time. onCreate resets it so each
	 * new instance gets one first-layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag. It becomes false after the first create
	 * and, being static, stays false for the rest of the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event context, built by the first onCreate and reused by later instances. Event
	 * names resolve to handler methods through it.
	 */
	public static BA processBA;
    /**
     * Per-instance context, created in afterFirstLayout. It stays null until then, and onResume
     * relies on that to tell a first start from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem before the options menu is built. When it is null, onCreateOptionsMenu
     * shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * that instance so that only one copy stays alive, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    public Common __c = null;
    public classfunciones funciones = null;
/**
 * Set to 1 by a successful insert in the save routine and reset to 0 on leaving or on starting a
 * new client. While it is 1, the back key, the back label and the new-client button are refused
 * until _countaddresses returns more than zero.
 */
public static int _v_verguardado = 0;
/**
 * Padded client code set by _setcontrolsenabled. It becomes the codigo column of the inserted row;
 * the text shown in txtcodigocli is not used for that.
 */
public static String _v_codcliente = "";
/**
 * First two characters of _v_codcliente. After a save it is joined to the incremented counter to
 * form the next NroCliente value.
 */
public static String _v_codclivend = "";
/**
 * Part of _v_codcliente after the first two characters. The save routine parses it as a number,
 * adds one and pads it back.
 */
public static String _v_codclinum = "";
/**
 * Scroll view whose inner panel receives the form layout. activity_create sizes that panel to
 * _panelnuevocliente so the whole form can scroll.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _svgeneral = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelnuevocliente = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcodigocli = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtruccli = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnombrecli = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spngrupocli = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnlistaprecios = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtapellidos = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtfechanacim = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spntipo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtrefnom1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtreftelf1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtrefnom2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtreftelf2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnagregarsucursalcli = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnuevocli = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnguardarcli = null;
/**
 * Module references. Of these, this screen reads and writes _main (the SQL handle and shared
 * session values) and starts only _forminiciarventa and _formnuevasucursal.
 */
public belvabex.example.main _main = null;
public belvabex.example.formenuventas _formenuventas = null;
public belvabex.example.starter _starter = null;
public belvabex.example.tracker _tracker = null;
public belvabex.example.formrepnovisitados _formrepnovisitados = null;
public belvabex.example.formpagos _formpagos = null;
public belvabex.example.formenupedidos _formenupedidos = null;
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
public belvabex.example.formrutas _formrutas = null;
public belvabex.example.formrutasmapa _formrutasmapa = null;
public belvabex.example.formsincdespachos _formsincdespachos = null;
public b4xcollections _b4xcollections = null;
public belvabex.example.httputils2service _httputils2service = null;

/**
 * Calls main's initializeProcessGlobals by reflection, finding the class from the package name at
 * run time. Any failure is rethrown unchecked, which stops afterFirstLayout before any event is
 * raised.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formnuevocliente");
			processBA.loadHtSubs(this.getClass());
			// The display density is stored so that layouts loaded later can scale their units for
			// this device.
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (formnuevocliente).");
				p.finish();
			}
		}
        // The context stays marked as paused until afterFirstLayout or ResumeMessage clears the
        // flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android requires window features to be requested before setContentView, so this step
        	// has to come before the layout is installed.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // Drops the previous instance's activity context; afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout created below is allowed to run for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is handed to the starter helper, and the 5 ms delayed post is made here
        // only when the helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then fixes its layout params to
	 * the measured pixel size and runs afterFirstLayout. It stops early if that already happened
	 * or if no instance is current.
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
	 * Builds the activity context and ActivityWrapper, runs the process globals and then _globals,
	 * then raises activity_create with isFirst and then activity_resume. _globals must come before
	 * activity_create, because _activity_create calls funciones._initialize and funciones is
	 * created in _globals.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formnuevocliente");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so that views created for this instance are numbered from the
        // start again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity and its contexts before the
        // ordinary events are raised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.formnuevocliente", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (formnuevocliente) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or let another instance become current; in
		// that case the resume step is skipped for this stale instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (formnuevocliente) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is invalidated so that onCreateOptionsMenu runs again and
        // picks up items added during activity_create. It is called by reflection and any failure
        // is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Creates the list lazily on the first item; duplicates are kept.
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
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Called by reflection with 1, which is MenuItem.SHOW_AS_ACTION_IF_ROOM,
				        // and only for items flagged addToBar.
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
        // The home button is routed to activity_actionbarhomeclick and consumed; other items go to
        // the default handling.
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
       // The focus change is forwarded only when a handler for it exists, so no event is raised
       // otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event with the menu title as the sender and reports the click as
	 * handled.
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
    public static Class<?> getObject() {
		return formnuevocliente.class;
	}
	/**
	 * Filled on the first key event and cached, so that later events skip the lookup for the
	 * handler.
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
	 * Runs activity_keypress and maps its result: null or true consumes the key, false on back
	 * finishes the activity, and false on any other key lets Android handle it. Example: back with
	 * no saved client, so _activity_keypress closes the form, returns false, and finish() is then
	 * called here as well.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode,android.view.KeyEvent event) {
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
            BA.LogInfo("** Activity (formnuevocliente) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (formnuevocliente) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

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
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance only weakly and drops the resume if another instance became current, or
     * mostCurrent was cleared, between the post and the run.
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
            BA.LogInfo("** Activity (formnuevocliente) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which runs _globals to create fresh view wrappers and reset the
     * per-instance fields.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
/**
 * Raises one activity_permissionresult event per permission, pairing its name with a granted flag;
 * a grant result of 0 is PackageManager.PERMISSION_GRANTED. The events go through the cross-thread
 * raise path.
 */
public void onRequestPermissionsResult(int requestCode, 
        String[] permissions, int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

/**
 * Sets the process-wide date format to yyyy-MM-dd, which _btncal_click relies on through
 * DateTime.Date. It loads the scroll layout, then the form layout into the scroll panel, and sizes
 * that panel to the form so the whole form scrolls. funciones, which the code padding uses, is
 * initialised last.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
mostCurrent._activity.LoadLayout("scrollgeneral",mostCurrent.activityBA);
mostCurrent._svgeneral.getPanel().LoadLayout("formnuevocliente",mostCurrent.activityBA);
mostCurrent._svgeneral.getPanel().setWidth(mostCurrent._panelnuevocliente.getWidth());
mostCurrent._svgeneral.getPanel().setHeight(mostCurrent._panelnuevocliente.getHeight());
mostCurrent.funciones._initialize(processBA);
return "";
}
/**
 * Handles only the back key; any other key returns false and takes the default path. Example: a
 * saved client with COUNT "0" gets the warning and True, so the screen stays. An unsaved form
 * (flag 0) leaves even without addresses.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// a saved client must have at least one address before leaving
if ((double)(Double.parseDouble(_countaddresses()))>0 || _v_verguardado==0) { 
// Cleared before leaving, because the static flag would otherwise outlive this instance.
_v_verguardado = (int) (0);
// The form is closed before forminiciarventa is started, so this activity does not stay on the
// back stack.
_closeformandcollect();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._forminiciarventa.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Debe ingresar al menos una sucursal"),BA.ObjectToCharSequence("Aviso"),processBA);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
return false;
}
/**
 * No work is done on pause; the entered data is not kept.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// plain text with every character capitalised (TYPE_TEXT_FLAG_CAP_CHARACTERS)
mostCurrent._txtnombrecli.setInputType(Bit.Or((int) (1),(int) (4096)));
mostCurrent._txtapellidos.setInputType(Bit.Or((int) (1),(int) (4096)));
mostCurrent._txtrefnom1.setInputType(Bit.Or((int) (1),(int) (4096)));
mostCurrent._txtrefnom2.setInputType(Bit.Or((int) (1),(int) (4096)));
// Clears the client and address selection shared through main so that other screens do not see a
// stale choice.
mostCurrent._main._v_cliactiv = "";
mostCurrent._main._v_sucactiv = "";
// Each resume starts in search mode: the code field is editable and the data fields and save
// button are disabled.
_setcontrolsenabled(anywheresoftware.b4a.keywords.Common.False);
// The spinners are emptied first because _loadspinner and _findclient append to them.
mostCurrent._spngrupocli.Clear();
mostCurrent._spnlistaprecios.Clear();
mostCurrent._spntipo.Clear();
_loadspinner("GRUPO_CLIENTES","nombre",mostCurrent._spngrupocli);
_loadspinner("LISTA_PRECIOS","nombre",mostCurrent._spnlistaprecios);
_loadspinner("SUBGRUPO_CLIENTES","nombre",mostCurrent._spntipo);
// Stays disabled until a client is found or saved.
mostCurrent._btnagregarsucursalcli.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Passes the current code to the address screen through main._v_cliactiv with _v_indestadocli set
 * to 1, then closes this form.
 */
public static String  _btnagregarsucursalcli_click() throws Exception{
mostCurrent._main._v_indestadocli = (int) (1);
mostCurrent._main._v_cliactiv = mostCurrent._txtcodigocli.getText();
_closeformandcollect();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formnuevasucursal.getObject()));
return "";
}
/**
 * Switches to search mode before the lookup. With False, _setcontrolsenabled does not read
 * NroCliente and pads and splits the existing _v_codcliente again.
 */
public static String  _btnbuscarcli_click() throws Exception{
_setcontrolsenabled(anywheresoftware.b4a.keywords.Common.False);
_findclient(mostCurrent._txtcodigocli.getText().trim());
return "";
}
/**
 * Shows a modal date dialog preset to today. Cancel leaves the field as it was.
 */
public static String  _btncal_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dg = null;
int _result = 0;
_dg = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_dg.setYear(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_dg.setMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_dg.setDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_result = _dg.Show("","Seleccione una Fecha","Seleccionar","Cancelar","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return "";};
// This text is replaced at once by the line below, which builds the same yyyy-MM-dd form
// explicitly.
mostCurrent._txtfechanacim.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(_dg.getDateTicks())));
// NumberFormat with a minimum of 2 integer digits and 0 fraction digits pads month and day; for
// example 1990, 3 and 7 give "1990-03-07".
mostCurrent._txtfechanacim.setText(BA.ObjectToCharSequence(BA.NumberToString(_dg.getYear())+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_dg.getMonth(),(int) (2),(int) (0))+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_dg.getDayOfMonth(),(int) (2),(int) (0))));
return "";
}
/**
 * Runs the save as a resumable sub so it can wait for the confirmation dialog without blocking the
 * UI thread.
 */
public static void  _btnguardarcli_click() throws Exception{
ResumableSub_btnguardarcli_Click rsub = new ResumableSub_btnguardarcli_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the save. The button text picks the path: "Guardar" runs validation and the
 * insert (from state 3), and any other text updates only the birth date (state 41). Fields
 * declared here keep their values across the msgbox wait.
 */
public static class ResumableSub_btnguardarcli_Click extends BA.ResumableSub {
public ResumableSub_btnguardarcli_Click(belvabex.example.formnuevocliente parent) {
this.parent = parent;
}
belvabex.example.formnuevocliente parent;
String _v_codgrupocli = "";
String _v_codlistaprecios = "";
String _v_codtiponeg = "";
int _v_verrefer = 0;
boolean _v_res = false;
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
this.state = 42;
// The text is changed to "Actualizar" after a successful insert, so the next press takes the
// update path.
if ((parent.mostCurrent._btnguardarcli.getText().equals("Guardar"))) { 
this.state = 3;
}else {
this.state = 41;
}if (true) break;

case 3:
this.state = 4;
_v_codgrupocli = "";
_v_codlistaprecios = "";
_v_codtiponeg = "";
_v_verrefer = (int) (0);
 if (true) break;

case 4:
this.state = 11;
// for this company the two references are mandatory
if ((parent.mostCurrent._main._v_paramnroempresa).equals(parent.mostCurrent._main._v_empresaprodispro)){ 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// Any empty reference name or phone sets _v_verrefer, which causes state 11 to reject the form.
if ((parent.mostCurrent._txtrefnom1.getText().equals("")) || (parent.mostCurrent._txtreftelf1.getText().equals("")) || (parent.mostCurrent._txtrefnom2.getText().equals("")) || (parent.mostCurrent._txtreftelf2.getText().equals(""))) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_v_verrefer = (int) (1);
 if (true) break;

case 10:
this.state = 11;
;
 if (true) break;

case 11:
this.state = 39;
// Required fields are code, identification, name, birth date, the references when needed, and a
// non-empty list in each spinner; the surname is not required. A failure ends the routine after
// the warning.
if (parent.mostCurrent._txtcodigocli.getText().equals("") || parent.mostCurrent._txtruccli.getText().equals("") || parent.mostCurrent._txtnombrecli.getText().equals("") || parent.mostCurrent._txtfechanacim.getText().equals("") || _v_verrefer==1 || parent.mostCurrent._spngrupocli.getSize()==0 || parent.mostCurrent._spnlistaprecios.getSize()==0 || parent.mostCurrent._spntipo.getSize()==0) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 39;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Por favor ingrese los campos obligatorios (*)"),BA.ObjectToCharSequence("Aviso"),processBA);
 if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 38;
// The duplicate search excludes the row with the current code. The checks run in order: duplicate,
// then format, then check digit, and the first failure clears the field and ends the save.
if(parent.mostCurrent._main._v_sql.ExecQuerySingleResult2("SELECT ruc FROM CLIENTES WHERE ruc = ? AND codigo != ? ",new String[]{parent.mostCurrent._txtruccli.getText(),parent.mostCurrent._txtcodigocli.getText().trim()})!= null) { 
this.state = 18;
}else if(parent._isvalididformat(parent.mostCurrent._txtruccli.getText()) == false) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 18:
this.state = 38;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("El Cliente con el Nro de Identificación: "+parent.mostCurrent._txtruccli.getText()+" ya se encuentra registrado"),BA.ObjectToCharSequence("Aviso"),processBA);
parent.mostCurrent._txtruccli.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 20:
this.state = 38;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("El Nro de Identificación: "+parent.mostCurrent._txtruccli.getText()+" no es válido"),BA.ObjectToCharSequence("Aviso"),processBA);
parent.mostCurrent._txtruccli.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 22:
this.state = 23;
// Stays false unless the check digit passes or the user confirms; only a true value reaches the
// insert.
_v_res = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 23:
this.state = 34;
// A failed check digit does not stop the save by itself; the user is asked whether to register the
// number anyway.
if (parent._isvalididcheckdigit(parent.mostCurrent._txtruccli.getText()) == false) { 
this.state = 25;
}else {
this.state = 33;
}if (true) break;

case 25:
this.state = 26;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Posible error en ruc o cédula. Desea registrarlo?"),BA.ObjectToCharSequence("Aviso"),"Si","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
// execution continues in state 43 once the message box is closed
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 43;
return;
case 43:
this.state = 26;
// result[0] carries the DialogResponse of the closed message box.
_result = (Integer) result[0];
;
if (true) break;

case 26:
this.state = 31;
// NEGATIVE clears the field and POSITIVE allows the save. Any other response leaves _v_res false,
// so nothing is stored and the field is kept.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
this.state = 28;
}else if(_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
parent.mostCurrent._txtruccli.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 30:
this.state = 31;
_v_res = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 31:
this.state = 34;
;
 if (true) break;

case 33:
this.state = 34;
_v_res = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 34:
this.state = 37;
if (_v_res) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
// The spinners show names, so each selected name is turned back into its code before the insert.
_v_codgrupocli = parent.mostCurrent._main._v_sql.ExecQuerySingleResult2("SELECT codigo_grupo FROM GRUPO_CLIENTES WHERE nombre = ?",new String[]{BA.ObjectToString(parent.mostCurrent._spngrupocli.getSelectedItem())});
_v_codlistaprecios = parent.mostCurrent._main._v_sql.ExecQuerySingleResult2("SELECT codigo_listaprecios FROM LISTA_PRECIOS WHERE nombre = ?",new String[]{BA.ObjectToString(parent.mostCurrent._spnlistaprecios.getSelectedItem())});
_v_codtiponeg = parent.mostCurrent._main._v_sql.ExecQuerySingleResult2("SELECT codigo_subgrupo FROM SUBGRUPO_CLIENTES WHERE nombre = ?",new String[]{BA.ObjectToString(parent.mostCurrent._spntipo.getSelectedItem())});
// 21 positional values in the table's column order. The name column is the surname and name, both
// trimmed and upper-cased and joined with a space, and it is written in positions 2 and 4.
parent.mostCurrent._main._v_sql.ExecNonQuery2("INSERT INTO CLIENTES VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent.mostCurrent._v_codcliente),(Object)(parent.mostCurrent._txtapellidos.getText().trim().toUpperCase()+" "+parent.mostCurrent._txtnombrecli.getText().trim().toUpperCase()),(Object)(parent.mostCurrent._txtruccli.getText()),(Object)(parent.mostCurrent._txtapellidos.getText().trim().toUpperCase()+" "+parent.mostCurrent._txtnombrecli.getText().trim().toUpperCase()),(Object)(_v_codtiponeg),(Object)(parent.mostCurrent._txtfechanacim.getText().trim()),_v_codgrupocli,(Object)(0),_v_codlistaprecios,(Object)(0),(Object)(1),(Object)(parent.mostCurrent._txtrefnom1.getText().trim()),(Object)(parent.mostCurrent._txtreftelf1.getText().trim()),(Object)(parent.mostCurrent._txtrefnom2.getText().trim()),(Object)(parent.mostCurrent._txtreftelf2.getText().trim()),(Object)(-1),(Object)(""),(Object)(0),(Object)(0),(Object)(0),(Object)(0)}));
// next client number: salesperson prefix followed by the counter padded to four digits
parent.mostCurrent._v_codclinum = BA.NumberToString(Double.parseDouble(parent.mostCurrent._v_codclinum)+1);
// The counter is parsed as a number and incremented. For example "0041" becomes 42, then goes back
// through _rellenarceros with width 4 before being stored after the two-character prefix.
parent.mostCurrent._v_codclinum = parent.mostCurrent.funciones._rellenarceros(parent.mostCurrent._v_codclinum,(int) (4));
parent.mostCurrent._v_codclinum = parent.mostCurrent._v_codclinum.replace(",","");
// Example: prefix "07" and counter "0042" store "070042", which the next _setcontrolsenabled(True)
// reads as the new code.
parent.mostCurrent._main._v_sql.ExecNonQuery2("UPDATE PARAMETROS SET valor = ? where codigo = 'NroCliente'",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent.mostCurrent._v_codclivend+parent.mostCurrent._v_codclinum)}));
// Shares the saved code with the address screen opened by btnagregarsucursalcli.
parent.mostCurrent._main._v_cliactiv = parent.mostCurrent._txtcodigocli.getText();
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Datos guardados correctamente"),BA.ObjectToCharSequence("Aviso"),processBA);
// After an insert, addresses can be added and the form switches to update mode. New-client is
// disabled, and _v_verguardado = 1 blocks leaving until an address exists.
parent.mostCurrent._btnagregarsucursalcli.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._btnguardarcli.setText(BA.ObjectToCharSequence("Actualizar"));
parent.mostCurrent._btnnuevocli.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._v_verguardado = (int) (1);
 if (true) break;

case 37:
this.state = 38;
;
 if (true) break;

case 38:
this.state = 39;
;
 if (true) break;

case 39:
this.state = 42;
;
 if (true) break;

case 41:
this.state = 42;
// On this path only the birth date is written, matched on the trimmed code; changes to other
// fields are not stored.
parent.mostCurrent._main._v_sql.ExecNonQuery2("UPDATE CLIENTES SET fechaNacim = ? WHERE codigo = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent.mostCurrent._txtfechanacim.getText().trim()),(Object)(parent.mostCurrent._txtcodigocli.getText().trim())}));
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Datos actualizados correctamente"),BA.ObjectToCharSequence("Aviso"),processBA);
 if (true) break;

case 42:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Uses the same leave rule as the back key. It clears every input except the code, refills the
 * spinners (which _findclient may have left holding single entries), and then enables entry, which
 * fetches the next NroCliente.
 */
public static String  _btnnuevocli_click() throws Exception{
if ((double)(Double.parseDouble(_countaddresses()))>0 || _v_verguardado==0) { 
_v_verguardado = (int) (0);
mostCurrent._txtruccli.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtnombrecli.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtapellidos.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtfechanacim.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtrefnom1.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtreftelf1.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtrefnom2.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtreftelf2.setText(BA.ObjectToCharSequence(""));
mostCurrent._spntipo.Clear();
mostCurrent._spngrupocli.Clear();
mostCurrent._spnlistaprecios.Clear();
_loadspinner("SUBGRUPO_CLIENTES","nombre",mostCurrent._spntipo);
_loadspinner("GRUPO_CLIENTES","nombre",mostCurrent._spngrupocli);
_loadspinner("LISTA_PRECIOS","nombre",mostCurrent._spnlistaprecios);
_setcontrolsenabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Debe ingresar al menos una sucursal"),BA.ObjectToCharSequence("Aviso"),processBA);
 };
return "";
}
/**
 * Removes every view and asks for a garbage collection through reflection. Errors are only logged,
 * and Finish runs whether or not they occur.
 */
public static String  _closeformandcollect() throws Exception{
try { mostCurrent._activity.RemoveAllViews();
new anywheresoftware.b4a.agraham.reflection.Reflection().RunStaticMethod("java.lang.System","gc",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("316187398",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
mostCurrent._activity.Finish();
return "";
}
public static String  _countaddresses() throws Exception{
// Returns the count as a string, for example "0", which callers parse with Double.parseDouble; the
// code is taken trimmed from txtcodigocli.
return mostCurrent._main._v_sql.ExecQuerySingleResult2("SELECT COUNT(*) FROM DIRECCIONES WHERE codigo = ?",new String[]{mostCurrent._txtcodigocli.getText().trim()});
}
/**
 * Fills the form from CLIENTES when the code exists and its first DIRECCIONES row has no
 * salesperson or has main._v_vendedor. Otherwise it reports the code as not found and reopens the
 * code field. Either way, one name per spinner is then added from the codes that were read.
 */
public static String  _findclient(String _codigo) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String _v_tiponeg = "";
String _v_idgrupo = "";
String _v_idlista = "";
String _vendedor = "";
int _i = 0;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_v_tiponeg = "";
_v_idgrupo = "";
_v_idlista = "";
_i = 0;
_v_tiponeg = "";
_cur.setObject((android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("SELECT * FROM CLIENTES WHERE codigo = ?",new String[]{_codigo})));
if (_cur.getRowCount()>0) { 
// a client whose addresses belong to another salesperson is treated as not found
_vendedor = mostCurrent._main._v_sql.ExecQuerySingleResult2("SELECT vendedor FROM DIRECCIONES WHERE codigo = ?",new String[]{_codigo});
if (_vendedor== null || (_vendedor).equals(mostCurrent._main._v_vendedor)) { 
mostCurrent._txtcodigocli.setEnabled(anywheresoftware.b4a.keywords.Common.False);
{
final int step = 1;
final int limit = (int) (_cur.getRowCount()-1);
// Each matching row overwrites the fields, so with several rows the last one wins. The stored
// nombre already holds surname and name, and txtapellidos is not filled.
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_cur.setPosition(_i);
mostCurrent._txtcodigocli.setText(BA.ObjectToCharSequence(_cur.GetString("codigo")));
mostCurrent._txtnombrecli.setText(BA.ObjectToCharSequence(_cur.GetString("nombre")));
mostCurrent._txtruccli.setText(BA.ObjectToCharSequence(_cur.GetString("ruc")));
mostCurrent._txtfechanacim.setText(BA.ObjectToCharSequence(_cur.GetString("fechaNacim")));
_v_tiponeg = _cur.GetString("tipoNegocio");
_v_idgrupo = _cur.GetString("grupo");
_v_idlista = _cur.GetString("lista_precios");
mostCurrent._txtrefnom1.setText(BA.ObjectToCharSequence(_cur.GetString("refNombre1")));
mostCurrent._txtreftelf1.setText(BA.ObjectToCharSequence(_cur.GetString("refTelefono1")));
mostCurrent._txtrefnom2.setText(BA.ObjectToCharSequence(_cur.GetString("refNombre2")));
mostCurrent._txtreftelf2.setText(BA.ObjectToCharSequence(_cur.GetString("refTelefono2")));
 }
};
mostCurrent._btnagregarsucursalcli.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Código no encontrado"),BA.ObjectToCharSequence("Aviso"),processBA);
mostCurrent._txtcodigocli.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtcodigocli.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnagregarsucursalcli.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_v_tiponeg = "";
_v_idgrupo = "";
_v_idlista = "";
 };
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Código no encontrado"),BA.ObjectToCharSequence("Aviso"),processBA);
mostCurrent._txtcodigocli.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtcodigocli.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnagregarsucursalcli.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_v_tiponeg = "";
_v_idgrupo = "";
_v_idlista = "";
 };
// The cursor is closed before the spinner lookups, which read the codes collected from it.
_cur.Close();
mostCurrent._spntipo.Add(mostCurrent._main._v_sql.ExecQuerySingleResult2("SELECT nombre FROM SUBGRUPO_CLIENTES WHERE codigo_subgrupo = ?",new String[]{BA.ObjectToString(_v_tiponeg)}));
mostCurrent._spngrupocli.Add(mostCurrent._main._v_sql.ExecQuerySingleResult2("SELECT nombre FROM GRUPO_CLIENTES WHERE codigo_grupo = ?",new String[]{BA.ObjectToString(_v_idgrupo)}));
mostCurrent._spnlistaprecios.Add(mostCurrent._main._v_sql.ExecQuerySingleResult2("SELECT nombre FROM LISTA_PRECIOS WHERE codigo_listaprecios = ?",new String[]{BA.ObjectToString(_v_idlista)}));
return "";
}
/**
 * Runs on each activity creation, before activity_create, so that the layout binds to fresh
 * wrappers and funciones exists. It also resets the code parts and the saved flag.
 */
public static String  _globals() throws Exception{
mostCurrent.funciones = new belvabex.example.classfunciones();
mostCurrent._svgeneral = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panelnuevocliente = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtcodigocli = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtruccli = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtnombrecli = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spngrupocli = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spnlistaprecios = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._txtapellidos = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtfechanacim = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spntipo = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._txtrefnom1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtreftelf1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtrefnom2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtreftelf2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnagregarsucursalcli = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnnuevocli = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnguardarcli = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._v_codcliente = "";
mostCurrent._v_codclivend = "";
mostCurrent._v_codclinum = "";
_v_verguardado = (int) (0);
return "";
}
/**
 * Checks the check digit of a 10-digit identification using the algorithm chosen by its third
 * digit. A third digit of 7 or 8 matches no branch and returns false. Non-digit characters or a
 * string that is too short make parseDouble or substring throw.
 */
public static boolean  _isvalididcheckdigit(String _id) throws Exception{
int _i = 0;
int _producto = 0;
int _suma = 0;
int _digito = 0;
int _verificadorresult = 0;
int[] _coef = null;
anywheresoftware.b4a.keywords.Common.LogImpl("316515081",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True)+"__ver2",0);
// third digit below 6: modulo 10 with alternating weights 2 and 1, check digit in tenth place
if ((double)(Double.parseDouble(_id.substring((int) (2),(int) (3))))<6) { 
_suma = (int) (0);
{
final int step = 1;
final int limit = (int) (8);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
// Example: "0123456782". Even positions are doubled (12 becomes 3, 16 becomes 7), giving
// 0,1,4,3,8,5,3,7,7, which sum to 38. 38 mod 10 is 8 and 10 - 8 = 2, which matches the tenth
// digit.
if ((_i %2)==0) { 
_producto = (int)(Double.parseDouble(_id.substring(_i,(int) (_i+1)))*2);
if (_producto>9) { 
_producto = (int) (_producto-9);};
 }else {
_producto = (int)(Double.parseDouble(_id.substring(_i,(int) (_i+1))));
 };
_suma = (int) (_suma+_producto);
 }
};
_digito = (int) (_suma%10);
// A remainder of 0 keeps a check digit of 0, because 10 - 0 would not be a single digit.
if (_digito>0) { 
_digito = (int) (10-_digito);
 };
if (_digito==(double)(Double.parseDouble(_id.substring((int) (9),(int) (10))))) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(_id.substring((int) (2),(int) (3)).equals(BA.NumberToString(9))) { 
// third digit 9: modulo 11 over nine digits, check digit in tenth place
_coef = new int[]{(int) (4),(int) (3),(int) (2),(int) (7),(int) (6),(int) (5),(int) (4),(int) (3),(int) (2)};
_suma = (int) (0);
{
final int step = 1;
final int limit = (int) (8);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
// Example: "1791234561". The weights 4,3,2,7,6,5,4,3,2 give a sum of 120, 120 mod 11 is 10, and 11
// - 10 = 1, which matches the tenth digit.
_suma = (int) (_suma+(int)(Double.parseDouble(_id.substring(_i,(int) (_i+1)))*_coef[_i]));
 }
};
_verificadorresult = (int) (_suma%11);
if (_verificadorresult>0) { 
_verificadorresult = (int) (11-_verificadorresult);
 };
if (_verificadorresult==(double)(Double.parseDouble(_id.substring((int) (9),(int) (10))))) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(_id.substring((int) (2),(int) (3)).equals(BA.NumberToString(6))) { 
// third digit 6: modulo 11 over eight digits, check digit in ninth place
_coef = new int[]{(int) (3),(int) (2),(int) (7),(int) (6),(int) (5),(int) (4),(int) (3),(int) (2)};
_suma = (int) (0);
{
final int step = 1;
final int limit = (int) (7);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
// Same scheme with the weights 3,2,7,6,5,4,3,2 over eight digits; the ninth character holds the
// check digit.
_suma = (int) (_suma+(int)(Double.parseDouble(_id.substring(_i,(int) (_i+1)))*_coef[_i]));
 }
};
_verificadorresult = (int) (_suma%11);
if (_verificadorresult>0) { 
_verificadorresult = (int) (11-_verificadorresult);
 };
if (_verificadorresult==(double)(Double.parseDouble(_id.substring((int) (8),(int) (9))))) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
return false;
}
/**
 * Checks the shape of the identification; the result starts true and any failed rule clears it.
 * Example: "0123456789" passes, "1790012345001" passes (13 characters ending in 001), and 12
 * characters fail. Non-numeric leading characters make parseDouble throw.
 */
public static boolean  _isvalididformat(String _id) throws Exception{
double _dosprimdigitos = 0;
boolean _result = false;
_result = false;
_result = anywheresoftware.b4a.keywords.Common.True;
// valid lengths are 10 (cedula) or 13 ending in 001 (ruc)
if (_id.trim().length()<10) { 
_result = anywheresoftware.b4a.keywords.Common.False;};
if (_id.trim().length()>10 && _id.trim().length()<13) { 
_result = anywheresoftware.b4a.keywords.Common.False;};
if (_id.trim().length()>13) { 
_result = anywheresoftware.b4a.keywords.Common.False;};
if (_id.trim().length()==13 && _id.trim().substring((int) (10)).equals("001") == false) { 
_result = anywheresoftware.b4a.keywords.Common.False;};
// the first two digits must lie between 1 and 24
if (_id.trim().length()>2) { 
// Example: "25..." gives 25, which is above 24 and fails; "00..." gives 0, which is below 1 and
// fails.
_dosprimdigitos = Double.parseDouble(_id.substring((int) (0),(int) (2)));
if (_dosprimdigitos<1) { 
_result = anywheresoftware.b4a.keywords.Common.False;};
if (_dosprimdigitos>24) { 
_result = anywheresoftware.b4a.keywords.Common.False;};
 };
if (true) return _result;
return false;
}
/**
 * Appends the column _orden of every row of _tabla, sorted by that column, to _combo without
 * clearing it first. Table and column names are joined into the SQL text because they cannot be
 * bound as parameters; this file passes only fixed names. DISTINCT applies to whole rows, so
 * repeated names can still appear.
 */
public static String  _loadspinner(String _tabla,String _orden,anywheresoftware.b4a.objects.SpinnerWrapper _combo) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_i = 0;
_cur.setObject((android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery("SELECT distinct * FROM "+_tabla+" ORDER BY "+_orden+" ASC")));
{
final int step = 1;
final int limit = (int) (_cur.getRowCount()-1);
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_cur.setPosition(_i);
_combo.Add(_cur.GetString(_orden));
 }
};
_cur.Close();
return "";
}
/**
 * Same leave rule and navigation as the back key in _activity_keypress.
 */
public static String  _lblbacnc_click() throws Exception{
if ((double)(Double.parseDouble(_countaddresses()))>0 || _v_verguardado==0) { 
_v_verguardado = (int) (0);
_closeformandcollect();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._forminiciarventa.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Debe ingresar al menos una sucursal"),BA.ObjectToCharSequence("Aviso"),processBA);
 };
return "";
}
/**
 * Empty; the resumable subs wait on the msgbox_result event and receive its value through resume.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Switches between entry mode (True) and search mode (False) for the data fields and the save
 * button. In both modes it pads _v_codcliente to width 6 and splits it into prefix and counter.
 * Example: a padded "070041" gives "07" and "0041". A code shorter than two characters would make
 * substring throw.
 */
public static String  _setcontrolsenabled(boolean _enabled) throws Exception{
if (_enabled) { 
// a new client takes the next number stored in the parameters table
_v_codcliente = mostCurrent._main._v_sql.ExecQuerySingleResult("SELECT valor FROM PARAMETROS where codigo = 'NroCliente'");
if (_v_codcliente== null) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Revise los parámetros ingresados"),BA.ObjectToCharSequence("Aviso"),processBA);
// A missing NroCliente parameter forces search mode even when enabling was requested, and the
// split below works on an empty code.
_enabled = anywheresoftware.b4a.keywords.Common.False;
_v_codcliente = "";
 }else {
// The field shows the stored value, and below the padded _v_codcliente that the INSERT uses.
mostCurrent._txtcodigocli.setText(BA.ObjectToCharSequence(_v_codcliente));
 };
 };
mostCurrent._txtnombrecli.setEnabled(_enabled);
mostCurrent._txtapellidos.setEnabled(_enabled);
mostCurrent._txtruccli.setEnabled(_enabled);
mostCurrent._spntipo.setEnabled(_enabled);
mostCurrent._spngrupocli.setEnabled(_enabled);
mostCurrent._spnlistaprecios.setEnabled(_enabled);
mostCurrent._txtrefnom1.setEnabled(_enabled);
mostCurrent._txtreftelf1.setEnabled(_enabled);
mostCurrent._txtrefnom2.setEnabled(_enabled);
mostCurrent._txtreftelf2.setEnabled(_enabled);
mostCurrent._btnguardarcli.setEnabled(_enabled);
// the code is split into a two-character salesperson prefix and the running number
_v_codcliente = mostCurrent.funciones._rellenarceros(_v_codcliente,(int) (6));
_v_codcliente = _v_codcliente.replace(",","");
_v_codclivend = _v_codcliente.substring((int) (0),(int) (2));
_v_codclinum = _v_codcliente.substring((int) (2));
// In entry mode the code is fixed and shown; in search mode the field is editable and focused for
// typing a code.
if (_enabled) { 
mostCurrent._txtcodigocli.setText(BA.ObjectToCharSequence(_v_codcliente));
mostCurrent._txtcodigocli.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._txtcodigocli.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtcodigocli.RequestFocus();
 };
return "";
}
/**
 * Each text handler restores the previous text when an edit would exceed its limit. Names and
 * surnames are capped at 59 characters, reference names at 50 and phones at 40.
 */
public static String  _txtapellidos_textchanged(String _old,String _new) throws Exception{
if (_new.length()>59) { 
mostCurrent._txtapellidos.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
public static String  _txtnombrecli_textchanged(String _old,String _new) throws Exception{
if (_new.length()>59) { 
mostCurrent._txtnombrecli.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
public static String  _txtrefnom1_textchanged(String _old,String _new) throws Exception{
if (_new.length()>50) { 
mostCurrent._txtrefnom1.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
public static String  _txtrefnom2_textchanged(String _old,String _new) throws Exception{
if (_new.length()>50) { 
mostCurrent._txtrefnom2.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
public static String  _txtreftelf1_textchanged(String _old,String _new) throws Exception{
if (_new.length()>40) { 
mostCurrent._txtreftelf1.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
public static String  _txtreftelf2_textchanged(String _old,String _new) throws Exception{
if (_new.length()>40) { 
mostCurrent._txtreftelf2.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
/**
 * Runs the identification checks as a resumable sub, so the confirmation dialog can be awaited
 * when the field loses focus.
 */
public static void  _txtruccli_focuschanged(boolean _hasfocus) throws Exception{
ResumableSub_txtruccli_FocusChanged rsub = new ResumableSub_txtruccli_FocusChanged(null,_hasfocus);
rsub.resume(processBA, null);
}
public static class ResumableSub_txtruccli_FocusChanged extends BA.ResumableSub {
public ResumableSub_txtruccli_FocusChanged(belvabex.example.formnuevocliente parent,boolean _hasfocus) {
this.parent = parent;
this._hasfocus = _hasfocus;
}
belvabex.example.formnuevocliente parent;
boolean _hasfocus;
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
// the identification is checked when the field loses focus
this.state = 26;
if (!_hasfocus) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 25;
// Same duplicate search as the save routine, again excluding the current code. A duplicate clears
// the field and stops the checks.
if (parent.mostCurrent._main._v_sql.ExecQuerySingleResult2("SELECT ruc FROM CLIENTES WHERE ruc = ? AND codigo != ? ",new String[]{parent.mostCurrent._txtruccli.getText(),parent.mostCurrent._txtcodigocli.getText().trim()})!= null) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 25;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("El Cliente con el Nro de Identificación: "+parent.mostCurrent._txtruccli.getText()+" ya se encuentra registrado"),BA.ObjectToCharSequence("Aviso"),processBA);
parent.mostCurrent._txtruccli.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 24;
// The format must pass before the check digit is tested, because _isvalididcheckdigit reads fixed
// positions.
if (parent._isvalididformat(parent.mostCurrent._txtruccli.getText())) { 
this.state = 11;
}else {
this.state = 23;
}if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 21;
// Nothing is stored here. NEGATIVE clears the field, while any other answer keeps it, and the save
// routine asks again when it repeats this test.
if (parent._isvalididcheckdigit(parent.mostCurrent._txtruccli.getText()) == false) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Posible error en ruc o cédula. Desea registrarlo?"),BA.ObjectToCharSequence("Aviso"),"Si","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
// execution continues in state 27 once the message box is closed
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 27;
return;
case 27:
this.state = 15;
_result = (Integer) result[0];
;
if (true) break;

case 15:
this.state = 20;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 20;
parent.mostCurrent._txtruccli.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 20:
this.state = 21;
;
 if (true) break;

case 21:
this.state = 24;
;
 if (true) break;

case 23:
this.state = 24;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("El Nro de Identificación: "+parent.mostCurrent._txtruccli.getText()+" no es válido"),BA.ObjectToCharSequence("Aviso"),processBA);
parent.mostCurrent._txtruccli.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 24:
this.state = 25;
;
 if (true) break;

case 25:
this.state = 26;
;
 if (true) break;

case 26:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * 13 characters is the longest length _isvalididformat accepts, so longer input is refused as it
 * is typed.
 */
public static String  _txtruccli_textchanged(String _old,String _new) throws Exception{
if (_new.length()>13) { 
mostCurrent._txtruccli.setText(BA.ObjectToCharSequence(_old));};
return "";
}
}
