/*
 * Shows a paged grid of article groups, nine tiles to a page, each tile being an image, a button
 * and a name label. On resume it reads a filter mode, counts the matching groups and stores one
 * SQL query per page in _catlist. _loadpage runs the query at index _pagina and fills the tiles.
 * Buttons and horizontal swipes move between pages; tapping a tile hands the group name to other
 * screens and opens the next catalog. The Android lifecycle methods route events to static
 * handlers through mostCurrent, which also gives those handlers the current views.
 */
package belvabex.example;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;

public class formcatalogocatart extends Activity implements B4AActivity{
	/**
	 * Instance that events are routed to. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set; every static handler below reaches views and helpers
	 * through it.
	 */
	public static formcatalogocatart mostCurrent;
	/**
	 * Set only once WaitForLayout sees a nonzero width, and reset to false by each onCreate, so
	 * afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as the firsttime argument of activity_create, then cleared, so only the first
	 * creation in a process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate in the process and reused by later instances; all events and
	 * hooks go through it.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is a different, still-live instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked active and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Filled lazily on the first key press, so the runtime lookup for activity_keypress happens
     * once per instance; null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    

	/**
	 * One page of the grid: strSql holds the query that returns up to nine group rows for that
	 * page, and _activity_resume sets estado to 1 on each page it builds.
	 */
	public static class _detcat {
		public boolean IsInitialized;
		public String strSql;
		public int estado;

		/**
		 * Resets to the empty state: no query and estado 0.
		 */
		public void Initialize(){
			IsInitialized = true;
			strSql = "";
			estado = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public Common __c = null;
	public classfunciones _funciones = null;
	/**
	 * Working holder. While the page list is built it is replaced by a new object for each page,
	 * and _loadpage points it at the page being shown.
	 */
	public _detcat _catdetail = null;
	/**
	 * One _detcat per page, in page order, so index _pagina selects the query to run; it is empty
	 * when no group matches.
	 */
	public List _catlist = null;
	/**
	 * Name label text of the last tapped tile.
	 */
	public static String _seleccion = "";
	public static String _sqlquery = "";
	public static float _touchstartx = 0f;
	public static float _touchstarty = 0f;
	/**
	 * Filter mode from _validargrupoind; 0, 1 and 2 choose the WHERE parts built in
	 * _activity_resume.
	 */
	public static int _grupoindicator = 0;
	/**
	 * Number of distinct group codes that pass the current filter; it decides how many pages get
	 * built.
	 */
	public static int _grupocount = 0;
	/**
	 * Zero-based index into _catlist of the page on screen; paging keeps it between 0 and size
	 * minus 1.
	 */
	public static int _pagina = 0;
	/**
	 * Tile n (1 to 9) shows row n-1 of the current page query: image view, button holding the
	 * group code and label holding the group name.
	 */
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgv1 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnimg1 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblnom1 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgv2 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnimg2 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblnom2 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgv3 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnimg3 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblnom3 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgv4 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnimg4 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblnom4 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgv5 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnimg5 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblnom5 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgv6 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnimg6 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblnom6 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgv7 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnimg7 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblnom7 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgv8 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnimg8 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblnom8 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgv9 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnimg9 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblnom9 = null;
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
	public belvabex.example.httputils2service _httputils2service = null;

	/**
	 * Posted by onResume. It holds the activity weakly and drops the resume when another instance
	 * has become current before the message runs.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			formcatalogocatart mc = mostCurrent;
			if (mc == null || mc != activity.get()) return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (formcatalogocatart) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set before anything else so that handlers running during creation reach this instance.
        mostCurrent = this;
        // Only the first creation in the process builds processBA, loads its handler table and
        // records the display density. Later creations instead finish a leftover paused instance.
        if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formcatalogocatart");
        
            processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (formcatalogocatart).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises the first resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
                
		// The old activity context is dropped until afterFirstLayout publishes the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When this call returns true, the layout poll starts here after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then pins the measured height
	 * and width into the layout params and runs afterFirstLayout once, guarded by the static flag.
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
	 * The order matters. The globals event creates the view wrappers and the list objects before
	 * activity_create loads the layout into them and initializes the lists, and only after that
	 * does the first resume build the pages. A non-current instance exits at once.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formcatalogocatart");

        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this creation adds.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.formcatalogocatart", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (formcatalogocatart) Create, isFirst = " + isFirst + " **");
        // Only the first creation in the process passes true here.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during create, this one stops before raising resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (formcatalogocatart) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt through reflection, so items added
        // during create appear.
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
    // The action bar home button raises activity_actionbarhomeclick; all other ids go to the
    // default handling.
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
       // The event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu tap into an event named after the item. For example, event name "mnusave"
	 * raises "mnusave_click" with the item title as sender.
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
		return formcatalogocatart.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyCodes.KEYCODE_BACK &&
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from the handler consumes the key. A false result finishes the
		 * activity for Back and lets any other key fall through. Here _activity_keypress returns
		 * true for Back, so it is never finished twice.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyCodes.KEYCODE_BACK) {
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
		// Replaces the stored intent so that later getIntent calls return the new one.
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
            BA.LogInfo("** Activity (formcatalogocatart) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (formcatalogocatart) Pause event (activity is not paused). **");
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
		// A destroyed instance no longer needs finishing by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // The resumed instance becomes current again. A resume event is posted only when
        // activityBA exists; during the first creation afterFirstLayout raises resume itself.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to the runtime first, then to any hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and creates this instance's views and helpers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission with a granted flag, which is true when
     * the result equals 0 (PERMISSION_GRANTED). Two permissions give two events, in array order.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
	/**
	 * Calls initializeProcessGlobals on the class named main in the application package, by
	 * reflection; any failure is rethrown unchecked and stops creation.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout fills the view wrappers created in _globals. The page list starts empty here and is
// filled on resume; each opening shows its first page.
mostCurrent._activity.LoadLayout("formcatalogocatart",mostCurrent.activityBA);
_pagina = (int) (0);
// Must be ready before _activity_resume calls _validargrupoind on it.
mostCurrent._funciones._initialize(processBA);
// The list must be initialized here because _activity_resume calls Clear and Add on it.
mostCurrent._catdetail.Initialize();
mostCurrent._catlist.Initialize();
return "";
}
/**
 * Back closes this screen, which finishes the activity, and opens the order menu. Returning True
 * tells the key code the press was consumed. Other keys return False and get default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
_closescreen();
Common.StartActivity(processBA,(Object)(mostCurrent._formenupedidos.getObject()));
return Common.True;
 };
return Common.False;
}
/**
 * Rebuilds the page list from the database on every resume and then draws the current page. Modes
 * 0 and 1 keep _pagina from the earlier visit (activity_create sets it to 0 on each creation),
 * while mode 2 resets it.
 */
public static String  _activity_resume() throws Exception{
String _partstr = "";
String _excpart = "";
int _limit = 0;
int _promoadded = 0;
_grupoindicator = mostCurrent._funciones._validargrupoind();
switch (_grupoindicator) {
// Mode 0: no prefix, and the exclusion compares with the empty string, so only rows with an empty
// code are left out.
case 0:
_partstr = "";
_excpart = "";
 break;
// Mode 1: every group except the one whose code equals the parameter.
case 1:
_partstr = "";
_excpart = mostCurrent._main._v_paramgrupoind;
 break;
// Mode 2: only groups whose code starts with the parameter.
case 2:
_partstr = mostCurrent._main._v_paramgrupoind;
_excpart = "";
_pagina = (int) (0);
// filtered by group prefix: no promotions entry
_promoadded = 1;
 break;
}
;
// The count comes back as text and is parsed through double before the cast. With zero matches no
// page is built and _loadpage shows the not-found message.
_grupocount = (int)(Double.parseDouble(mostCurrent._main._v_sql.ExecQuerySingleResult("SELECT COUNT(DISTINCT codigo_grupo) FROM GRUPO_ARTICULOS WHERE (codigo_grupo LIKE '"+_partstr+"%' AND codigo_grupo != '"+_excpart+"') ORDER BY nombre_grupo")));
// Cleared so that repeated resumes rebuild the pages instead of appending to them.
mostCurrent._catlist.Clear();
// one page per 9 entries; the first page gives one slot to the promotions entry
while (_limit < _grupocount) {
// Example with 20 groups and the promotions row wanted. Page 0 takes 9 rows at offset 0 of the
// union, a union sorted by name as a whole, and _limit becomes 8. Page 1 uses offset 8 (limit 17)
// and page 2 uses offset 17 (limit 26). That gives three pages, the last with 3 rows.
if (_promoadded==0) { 
_sqlquery = "SELECT '0' AS codigo_grupo, '00-PROMOCIONES' AS nombre_grupo UNION ALL SELECT DISTINCT RTRIM(codigo_grupo) As codigo_grupo, RTRIM(nombre_grupo) As nombre_grupo FROM GRUPO_ARTICULOS WHERE (codigo_grupo LIKE '"+_partstr+"%' AND codigo_grupo != '"+_excpart+"')  ORDER BY nombre_grupo LIMIT 9 OFFSET "+BA.NumberToString((_limit));
_limit = (int) (_limit+8);
_promoadded = 1;
 }else {
_sqlquery = "SELECT DISTINCT RTRIM(codigo_grupo) As codigo_grupo, RTRIM(nombre_grupo) As nombre_grupo FROM GRUPO_ARTICULOS WHERE (codigo_grupo LIKE '"+_partstr+"%' AND codigo_grupo != '"+_excpart+"')  ORDER BY nombre_grupo LIMIT 9 OFFSET "+BA.NumberToString((_limit));
_limit = (int) (_limit+9);
 };
// A new object for each page. Reusing one would leave every list entry pointing at the last query.
mostCurrent._catdetail = new _detcat();
mostCurrent._catdetail.strSql = _sqlquery;
mostCurrent._catdetail.estado = (int) (1);
mostCurrent._catlist.Add((Object)(mostCurrent._catdetail));
 }
;
_loadpage();
return "";
}
/**
 * Reads the tapped group's name from its label and stores it in formenuventas._v_grupoart. That is
 * the name, not the code, which sits on the button. The article catalog's page is reset to its
 * first. Only this first tile checks for the promotions row and opens the promotions catalog for
 * it.
 */
public static String  _btnimg1_click() throws Exception{
_closescreen();
_seleccion = mostCurrent._lblnom1.getText();
mostCurrent._formenuventas._v_grupoart = _seleccion;
mostCurrent._formcatalogoart._pagina = (int) (0);
if (_seleccion.equals("00-PROMOCIONES")) { 
Common.StartActivity(processBA,(Object)(mostCurrent._formcatalogopromos.getObject()));
 }else {
Common.StartActivity(processBA,(Object)(mostCurrent._formcatalogoart.getObject()));
 };
return "";
}
/**
 * Tiles 2 to 9 do the same as tile 1 but always open the article catalog.
 */
public static String  _btnimg2_click() throws Exception{
_closescreen();
_seleccion = mostCurrent._lblnom2.getText();
mostCurrent._formenuventas._v_grupoart = _seleccion;
mostCurrent._formcatalogoart._pagina = (int) (0);
Common.StartActivity(processBA,(Object)(mostCurrent._formcatalogoart.getObject()));
return "";
}
public static String  _btnimg3_click() throws Exception{
_closescreen();
_seleccion = mostCurrent._lblnom3.getText();
mostCurrent._formenuventas._v_grupoart = _seleccion;
mostCurrent._formcatalogoart._pagina = (int) (0);
Common.StartActivity(processBA,(Object)(mostCurrent._formcatalogoart.getObject()));
return "";
}
public static String  _btnimg4_click() throws Exception{
_closescreen();
_seleccion = mostCurrent._lblnom4.getText();
mostCurrent._formenuventas._v_grupoart = _seleccion;
mostCurrent._formcatalogoart._pagina = (int) (0);
Common.StartActivity(processBA,(Object)(mostCurrent._formcatalogoart.getObject()));
return "";
}
public static String  _btnimg5_click() throws Exception{
_closescreen();
_seleccion = mostCurrent._lblnom5.getText();
mostCurrent._formenuventas._v_grupoart = _seleccion;
mostCurrent._formcatalogoart._pagina = (int) (0);
Common.StartActivity(processBA,(Object)(mostCurrent._formcatalogoart.getObject()));
return "";
}
public static String  _btnimg6_click() throws Exception{
_closescreen();
_seleccion = mostCurrent._lblnom6.getText();
mostCurrent._formenuventas._v_grupoart = _seleccion;
mostCurrent._formcatalogoart._pagina = (int) (0);
Common.StartActivity(processBA,(Object)(mostCurrent._formcatalogoart.getObject()));
return "";
}
public static String  _btnimg7_click() throws Exception{
_closescreen();
_seleccion = mostCurrent._lblnom7.getText();
mostCurrent._formenuventas._v_grupoart = _seleccion;
mostCurrent._formcatalogoart._pagina = (int) (0);
Common.StartActivity(processBA,(Object)(mostCurrent._formcatalogoart.getObject()));
return "";
}
public static String  _btnimg8_click() throws Exception{
_closescreen();
_seleccion = mostCurrent._lblnom8.getText();
mostCurrent._formenuventas._v_grupoart = _seleccion;
mostCurrent._formcatalogoart._pagina = (int) (0);
Common.StartActivity(processBA,(Object)(mostCurrent._formcatalogoart.getObject()));
return "";
}
public static String  _btnimg9_click() throws Exception{
_closescreen();
_seleccion = mostCurrent._lblnom9.getText();
mostCurrent._formenuventas._v_grupoart = _seleccion;
mostCurrent._formcatalogoart._pagina = (int) (0);
Common.StartActivity(processBA,(Object)(mostCurrent._formcatalogoart.getObject()));
return "";
}
/**
 * Moves forward only while a later page exists. With 3 pages and _pagina at 2 nothing happens.
 */
public static String  _btnnext_click() throws Exception{
if (_pagina<mostCurrent._catlist.getSize()-1) { 
_pagina = (int) (_pagina+1);
_loadpage();
 };
return "";
}
/**
 * Moves back only above page 0.
 */
public static String  _btnprev_click() throws Exception{
if (_pagina>0) { 
_pagina = (int) (_pagina-1);
_loadpage();
 };
return "";
}
/**
 * Hides all 27 tile views first, so tiles beyond the row count of a short last page stay hidden.
 * It then runs the current page's query and fills one tile per row in row order.
 */
public static String  _loadpage() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _rowindex = 0;
String _codigo = "";
String _nombre = "";
String _imagen = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _img = null;
mostCurrent._imgv1.setVisible(Common.False);
mostCurrent._btnimg1.setVisible(Common.False);
mostCurrent._lblnom1.setVisible(Common.False);
mostCurrent._imgv2.setVisible(Common.False);
mostCurrent._btnimg2.setVisible(Common.False);
mostCurrent._lblnom2.setVisible(Common.False);
mostCurrent._imgv3.setVisible(Common.False);
mostCurrent._btnimg3.setVisible(Common.False);
mostCurrent._lblnom3.setVisible(Common.False);
mostCurrent._imgv4.setVisible(Common.False);
mostCurrent._btnimg4.setVisible(Common.False);
mostCurrent._lblnom4.setVisible(Common.False);
mostCurrent._imgv5.setVisible(Common.False);
mostCurrent._btnimg5.setVisible(Common.False);
mostCurrent._lblnom5.setVisible(Common.False);
mostCurrent._imgv6.setVisible(Common.False);
mostCurrent._btnimg6.setVisible(Common.False);
mostCurrent._lblnom6.setVisible(Common.False);
mostCurrent._imgv7.setVisible(Common.False);
mostCurrent._btnimg7.setVisible(Common.False);
mostCurrent._lblnom7.setVisible(Common.False);
mostCurrent._imgv8.setVisible(Common.False);
mostCurrent._btnimg8.setVisible(Common.False);
mostCurrent._lblnom8.setVisible(Common.False);
mostCurrent._imgv9.setVisible(Common.False);
mostCurrent._btnimg9.setVisible(Common.False);
mostCurrent._lblnom9.setVisible(Common.False);
_img = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// An empty page list shows the not-found message. A page whose query returns no rows just leaves
// every tile hidden.
if (mostCurrent._catlist.getSize()>0) { 
// Get relies on _pagina being a valid index into the list.
mostCurrent._catdetail = (_detcat)(mostCurrent._catlist.Get(_pagina));
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery(mostCurrent._catdetail.strSql)));
if (_c.getRowCount()>0) { 
{
final int step20 = 1;
// With 3 rows the loop covers indexes 0 to 2 and fills tiles 1 to 3. LIMIT 9 keeps the row count
// within the nine cases below.
final int limit20 = (int) (_c.getRowCount()-1);
_rowindex = (int) (0) ;
for (;_rowindex <= limit20 ;_rowindex = _rowindex + step20 ) {
_c.setPosition(_rowindex);
_codigo = _c.GetString("codigo_grupo");
_nombre = _c.GetString("nombre_grupo");
// Each group's picture is looked up by its code plus ".jpg" in the image folder.
_imagen = _c.GetString("codigo_grupo")+".jpg";
// When the file size is not above zero, the bundled noimg.jpg asset is used instead, sampled at
// half the screen size.
if (Common.File.Size(mostCurrent._main._v_paramrutaimagenes,_imagen)>0) { 
// Loaded downsampled to about full screen width and height rather than at the file's own size.
_img = Common.LoadBitmapSample(mostCurrent._main._v_paramrutaimagenes,_imagen,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 }else {
_img = Common.LoadBitmapSample(Common.File.getDirAssets(),"noimg.jpg",Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
 };
switch (_rowindex) {
case 0: {
mostCurrent._imgv1.setVisible(Common.True);
mostCurrent._btnimg1.setVisible(Common.True);
mostCurrent._lblnom1.setVisible(Common.True);
mostCurrent._imgv1.setBitmap((android.graphics.Bitmap)(_img.getObject()));
// The button carries the code and the label carries the name; the click handlers read the label.
mostCurrent._btnimg1.setText(BA.ObjectToCharSequence(_codigo));
mostCurrent._lblnom1.setText(BA.ObjectToCharSequence(_nombre));
 break; }
case 1: {
mostCurrent._imgv2.setVisible(Common.True);
mostCurrent._btnimg2.setVisible(Common.True);
mostCurrent._lblnom2.setVisible(Common.True);
mostCurrent._imgv2.setBitmap((android.graphics.Bitmap)(_img.getObject()));
mostCurrent._btnimg2.setText(BA.ObjectToCharSequence(_codigo));
mostCurrent._lblnom2.setText(BA.ObjectToCharSequence(_nombre));
 break; }
case 2: {
mostCurrent._imgv3.setVisible(Common.True);
mostCurrent._btnimg3.setVisible(Common.True);
mostCurrent._lblnom3.setVisible(Common.True);
mostCurrent._imgv3.setBitmap((android.graphics.Bitmap)(_img.getObject()));
mostCurrent._btnimg3.setText(BA.ObjectToCharSequence(_codigo));
mostCurrent._lblnom3.setText(BA.ObjectToCharSequence(_nombre));
 break; }
case 3: {
mostCurrent._imgv4.setVisible(Common.True);
mostCurrent._btnimg4.setVisible(Common.True);
mostCurrent._lblnom4.setVisible(Common.True);
mostCurrent._imgv4.setBitmap((android.graphics.Bitmap)(_img.getObject()));
mostCurrent._btnimg4.setText(BA.ObjectToCharSequence(_codigo));
mostCurrent._lblnom4.setText(BA.ObjectToCharSequence(_nombre));
 break; }
case 4: {
mostCurrent._imgv5.setVisible(Common.True);
mostCurrent._btnimg5.setVisible(Common.True);
mostCurrent._lblnom5.setVisible(Common.True);
mostCurrent._imgv5.setBitmap((android.graphics.Bitmap)(_img.getObject()));
mostCurrent._btnimg5.setText(BA.ObjectToCharSequence(_codigo));
mostCurrent._lblnom5.setText(BA.ObjectToCharSequence(_nombre));
 break; }
case 5: {
mostCurrent._imgv6.setVisible(Common.True);
mostCurrent._btnimg6.setVisible(Common.True);
mostCurrent._lblnom6.setVisible(Common.True);
mostCurrent._imgv6.setBitmap((android.graphics.Bitmap)(_img.getObject()));
mostCurrent._btnimg6.setText(BA.ObjectToCharSequence(_codigo));
mostCurrent._lblnom6.setText(BA.ObjectToCharSequence(_nombre));
 break; }
case 6: {
mostCurrent._imgv7.setVisible(Common.True);
mostCurrent._btnimg7.setVisible(Common.True);
mostCurrent._lblnom7.setVisible(Common.True);
mostCurrent._imgv7.setBitmap((android.graphics.Bitmap)(_img.getObject()));
mostCurrent._btnimg7.setText(BA.ObjectToCharSequence(_codigo));
mostCurrent._lblnom7.setText(BA.ObjectToCharSequence(_nombre));
 break; }
case 7: {
mostCurrent._imgv8.setVisible(Common.True);
mostCurrent._btnimg8.setVisible(Common.True);
mostCurrent._lblnom8.setVisible(Common.True);
mostCurrent._imgv8.setBitmap((android.graphics.Bitmap)(_img.getObject()));
mostCurrent._btnimg8.setText(BA.ObjectToCharSequence(_codigo));
mostCurrent._lblnom8.setText(BA.ObjectToCharSequence(_nombre));
 break; }
case 8: {
mostCurrent._imgv9.setVisible(Common.True);
mostCurrent._btnimg9.setVisible(Common.True);
mostCurrent._lblnom9.setVisible(Common.True);
mostCurrent._imgv9.setBitmap((android.graphics.Bitmap)(_img.getObject()));
mostCurrent._btnimg9.setText(BA.ObjectToCharSequence(_codigo));
mostCurrent._lblnom9.setText(BA.ObjectToCharSequence(_nombre));
 break; }
}
;
 }
};
 };
// Runs whenever a query was executed, whether or not it returned rows.
_c.Close();
 }else {
Common.MsgboxAsync(BA.ObjectToCharSequence("No se ha encontrado ningún grupo de artículos"),BA.ObjectToCharSequence("Aviso"),processBA);
 };
return "";
}
/**
 * Removes all views, detaches the bitmaps from the nine image views, requests a garbage collection
 * through reflection and finishes the activity. A failure during cleanup is recorded and logged,
 * but Finish still runs. Callers start the next screen after this returns.
 */
public static String  _closescreen() throws Exception{
try { mostCurrent._activity.RemoveAllViews();
mostCurrent._imgv1.setBitmap((android.graphics.Bitmap)(Common.Null));
mostCurrent._imgv2.setBitmap((android.graphics.Bitmap)(Common.Null));
mostCurrent._imgv3.setBitmap((android.graphics.Bitmap)(Common.Null));
mostCurrent._imgv4.setBitmap((android.graphics.Bitmap)(Common.Null));
mostCurrent._imgv5.setBitmap((android.graphics.Bitmap)(Common.Null));
mostCurrent._imgv6.setBitmap((android.graphics.Bitmap)(Common.Null));
mostCurrent._imgv7.setBitmap((android.graphics.Bitmap)(Common.Null));
mostCurrent._imgv8.setBitmap((android.graphics.Bitmap)(Common.Null));
mostCurrent._imgv9.setBitmap((android.graphics.Bitmap)(Common.Null));
// ask the VM to free the released bitmaps
Reflection _ni = new Reflection();
_ni.RunStaticMethod("java.lang.System","gc",(Object[])(Common.Null),(String[])(Common.Null));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
Common.LogImpl("351642383",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs on each creation through the globals event, before activity_create. It creates fresh
 * wrappers and helpers for the new instance and resets the per-instance counters. _seleccion and
 * _pagina are process-wide and are not reset here.
 */
public static String  _globals() throws Exception{
mostCurrent._funciones = new belvabex.example.classfunciones();
mostCurrent._catdetail = new belvabex.example.formcatalogocatart._detcat();
mostCurrent._catlist = new anywheresoftware.b4a.objects.collections.List();
_sqlquery = "";
_touchstartx = 0f;
_touchstarty = 0f;
_grupocount = 0;
mostCurrent._imgv1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnimg1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblnom1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgv2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnimg2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblnom2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgv3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnimg3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblnom3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgv4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnimg4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblnom4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgv5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnimg5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblnom5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgv6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnimg6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblnom6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgv7 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnimg7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblnom7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgv8 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnimg8 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblnom8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgv9 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnimg9 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblnom9 = new anywheresoftware.b4a.objects.LabelWrapper();
_grupoindicator = 0;
return "";
}
/**
 * Same exit as the Back key: close and return to the order menu.
 */
public static String  _lblback_click() throws Exception{
_closescreen();
Common.StartActivity(processBA,(Object)(mostCurrent._formenupedidos.getObject()));
return "";
}
/**
 * Touch down records the start point; touch up compares with it, and other actions map to no case
 * and are ignored. Example on a 1000 by 2000 screen: 30%x is 300 and 20%y is 400. A swipe from x
 * 800 to 450 with 100 of vertical drift moves 350 left and shows the next page.
 */
public static String  _panelcatalogocatart_touch(int _action,float _x,float _y) throws Exception{
switch (BA.switchObjectToInt(_action,mostCurrent._activity.TOUCH_ACTION_DOWN,mostCurrent._activity.TOUCH_ACTION_UP)) {
case 0:
_touchstartx = _x;
_touchstarty = _y;
 break;
case 1:
// ignore mostly vertical gestures; a horizontal swipe changes the page
if (Common.Abs(_y-_touchstarty)>Common.PerYToCurrent((float) (20),mostCurrent.activityBA)) { 
return "";};
// A rightward move beyond 30% of the width shows the previous page; smaller moves change nothing.
if (_x-_touchstartx>Common.PerXToCurrent((float) (30),mostCurrent.activityBA)) { 
if (_pagina>0) { 
_pagina = (int) (_pagina-1);
_loadpage();
 };
 }else if(_touchstartx-_x>Common.PerXToCurrent((float) (30),mostCurrent.activityBA)) { 
if (_pagina<mostCurrent._catlist.getSize()-1) { 
_pagina = (int) (_pagina+1);
_loadpage();
 };
 };
 break;
}
;
return "";
}
/**
 * Resets the process-wide selection and page index.
 */
public static String  _process_globals() throws Exception{
_seleccion = "";
_pagina = (int) (0);
return "";
}
/**
 * Nothing happens on pause; the page list is rebuilt on the next resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
}
