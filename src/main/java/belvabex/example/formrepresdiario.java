/*
 * Shows, for a chosen campaign, each seller's daily budget set against the value of today's orders
 * per article group, and opens a chart activity when a row is tapped. Creation runs in stages:
 * onCreate builds the process-wide BA and a placeholder layout, WaitForLayout polls until that
 * layout has a size, then afterFirstLayout builds the activity BA and raises globals,
 * activity_create and activity_resume. Picking a campaign starts the BuscarPresPed state machine,
 * which lists the sellers and, for each one, fills group rows from the local database or from the
 * server through _addbarra. _addbarra builds running totals in the static strings and adds chart
 * entries to formenureportes, and the totals are reset after each seller. Row taps copy the chosen
 * values into formenureportes fields before starting formgraficos.
 */
package belvabex.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class formrepresdiario extends Activity implements B4AActivity{
	/**
	 * Instance that the static subs act on; set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set, so every static sub dereferences whichever instance is current at
	 * that moment.
	 */
	public static formrepresdiario mostCurrent;
	/**
	 * Set once WaitForLayout has finished the first-layout work, so a later poll returns at once;
	 * onCreate resets it to false for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; passed on as the
	 * firstTime flag, which limits the asset bitmap load in _activity_create to one per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created by the first onCreate in the process and reused by
	 * every later instance, so it outlives any single activity.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher bound to the layout; it stays null until afterFirstLayout runs,
	 * which is how onResume tells a pending first creation apart from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one instance stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves the
     * dispatcher unpaused.
     */
    public static boolean dontPause;
    /**
     * Cached results of the subExists lookups for the key handlers; null until the first key
     * event, then reused for every later one.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Shared across instances; _process_globals creates it empty, the first activity_create loads
     * the asset into it, and later creations reuse that bitmap.
     */
    public static CanvasWrapper.BitmapWrapper _bitmap = null;
public Common __c = null;
public classfunciones _functions = null;
/**
 * Running totals for the seller being processed, kept as number strings; _addbarra parses and
 * re-stores them on every group, and BuscarPresPed turns them into the seller totals row and
 * resets them to "0".
 */
public static String _v_totpresupuesto = "";
public static String _v_totpedidos = "";
public static String _v_totporc = "";
public anywheresoftware.b4a.objects.LabelWrapper _lblenc1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spncamp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvestad = null;
/**
 * Scrolling list of report rows; each item's value tags its kind (1 seller header, 3 group row, -1
 * seller totals), and _cvpresped_itemclick branches on that tag.
 */
public customlistview _customlist = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotpres = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotped = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotporc = null;
/**
 * Module references; this activity reads the database, the seller and the connection parameters
 * from main, writes chart state into formenureportes and starts formgraficos.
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
public formcatalogocatart _formcatalogocatart = null;
public formcatalogopromos _formcatalogopromos = null;
public formconsumidorfinal _formconsumidorfinal = null;
public formdetallefac _formdetallefac = null;
public formdevoluciones _formdevoluciones = null;
public formdevolucionesdetfac _formdevolucionesdetfac = null;
public formeditarsucursal _formeditarsucursal = null;
public formenu1 _formenu1 = null;
public formenu1cam _formenu1cam = null;
public formenucancelaciones _formenucancelaciones = null;
public formenudev _formenudev = null;
public formenuprincipal _formenuprincipal = null;
public formenureportes _formenureportes = null;
public formenusincronizar _formenusincronizar = null;
public formenuventascam _formenuventascam = null;
public formfacturaspendientes _formfacturaspendientes = null;
public formfacturaspendientesabonos _formfacturaspendientesabonos = null;
public formgraficos _formgraficos = null;
public formhistoriacancel _formhistoriacancel = null;
public formhistorialdev _formhistorialdev = null;
public formhistoriapedidos _formhistoriapedidos = null;
public formimgarticulos _formimgarticulos = null;
public forminiciarventa _forminiciarventa = null;
public formopcpedidos _formopcpedidos = null;
public formordenderetiro _formordenderetiro = null;
public formparametros _formparametros = null;
public formpedidos _formpedidos = null;
public formpromociones _formpromociones = null;
public formpromosmix _formpromosmix = null;
public formrepcarterapendiente _formrepcarterapendiente = null;
public formrepcarterapendientedet _formrepcarterapendientedet = null;
public formrepdetalletrans _formrepdetalletrans = null;
public formreprespedidos _formreprespedidos = null;
public formrepresupuesto _formrepresupuesto = null;
public formrepsupervisor _formrepsupervisor = null;
public formreptotalpresvendedor _formreptotalpresvendedor = null;
public formreptrans _formreptrans = null;
public formrepventascamp _formrepventascamp = null;
public formresumendia _formresumendia = null;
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
        // Set before anything else, so WaitForLayout and the static subs reach this instance even
        // before its creation has finished.
        mostCurrent = this;
		// Only the first instance in the process builds processBA and loads its sub table; a later
		// instance instead finishes any older instance that paused without closing.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formrepresdiario");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (formrepresdiario).");
				p.finish();
			}
		}
        // The dispatcher stays marked as paused until afterFirstLayout has raised activity_create,
        // so events are not delivered to a half-built activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature before setContentView, which is why the title is removed
		// here, ahead of the layout.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Drops the shared reference to any earlier activity BA; afterFirstLayout sets it again
        // once this instance's BA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is handed to the starter helper; when the call returns true, the first layout poll is
        // posted here after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then runs afterFirstLayout
	 * once; it returns early if that work is already done or no instance is current.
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
			// Pins the layout params to the measured size so later layout passes keep the size
			// that the percentage-based positions are computed against.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance created after this one may already have become current; the stale instance
        // then skips creation entirely.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formrepresdiario");
        
        // Published through a weak reference, so process-level code can reach this activity's BA
        // without keeping the activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode raises SHELL on the first creation only, and raises CREATE on every creation
        // before the activity wrapper is rebound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.formrepresdiario", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run first, then this module's globals, which create the view wrappers
        // that _activity_create needs; reversing these calls would leave the wrappers null during
        // create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (formrepresdiario) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared right after the create event, so every later creation in this process gets
		// firstTime false.
		isFirst = false;
		// The create event can lead to another instance becoming current; in that case resume is
		// not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (formrepresdiario) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 and later; any failure
        // is printed and ignored.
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
		// The list is created lazily on the first item; items keep their insertion order and
		// become menu entries in onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler sub exists; reflection failures are
            // printed and menu creation continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items, false is returned so no options menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= 11) {
					try {
                        if (bmi.addToBar) {
						// Value 1 is Android's SHOW_AS_ACTION_IF_ROOM, so only items flagged
						// addToBar go on the action bar when there is room.
						android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
			}
            // Event names are lowercased with the runtime culture; a click then raises
            // "<name>_click" with the item title as sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // A home press raises activity_actionbarhomeclick and is consumed; every other item falls
    // through to the default handling.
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
    // Always returns true so the menu is shown; the hook can still adjust it first.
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
       // The focus event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
		return formrepresdiario.class;
	}
	@Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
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
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same pattern for key up: a null or true result from activity_keyup consumes the key.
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
		// Replacing the stored intent makes later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // No work is done before afterFirstLayout has built _activity, or for an instance that is
        // no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (formrepresdiario) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (formrepresdiario) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the dispatcher is paused and mostCurrent cleared, so static
        // subs called later find no current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance pausing without finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a destroyed instance is not finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // With activityBA still null, first creation is pending and afterFirstLayout raises resume
        // itself, so no ResumeMessage is posted.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Deferred resume that fires only if the instance it was built for is still current when the
      * handler runs; it then unpauses the dispatcher and raises activity_resume.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
         public ResumeMessage(Activity activity) {
             this.activity = new WeakReference<Activity>(activity);
         }
    	 public void run() {
             formrepresdiario current = mostCurrent;
             if (current == null || current != activity.get())
                 return;
             processBA.setActivityPaused(false);
             BA.LogInfo("** Activity (formrepresdiario) Resume **");
    	     // Checked again because mostCurrent can change between the first check and the event.
    	     if (current != mostCurrent)
                 return;
             processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
    	}
    }
	 @Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		 // The result goes to the dispatcher first; the hook receives only the request and result
		 // codes.
		 processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// One event per permission, in order; 0 is Android's PERMISSION_GRANTED, so for two
		// permissions with the second denied the events carry (p1, true) and (p2, false).
		for (int i = 0; i < permissions.length; i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}
	public static void initializeProcessGlobals() {
		try {
			// Runs main's process globals by reflection; any failure is rethrown as a
			// RuntimeException and stops creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
/**
 * Runs activity_keypress either posted (Back on API 18 and later) or directly; kc carries the key
 * code for the posted path.
 */
private class HandleKeyDelayed implements Runnable{
	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		// A null or true result consumes the key; false for Back finishes the activity, and false
		// for any other key lets the default handling run.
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
    public static String  _activity_create(boolean _firsttime) throws Exception{
// Makes DateTime.Date return yyyy-MM-dd, the text form that the order queries compare with
// pe.fecha.
DateTime.setDateFormat("yyyy-MM-dd");
mostCurrent._activity.LoadLayout("formrepresdiario",mostCurrent.activityBA);
mostCurrent._functions._initialize(processBA);
// The "cvpresped" event prefix sends item taps to _cvpresped_itemclick.
mostCurrent._customlist._initialize(mostCurrent.activityBA,formrepresdiario.getObject(),"cvpresped");
// The list sits below the spinner, the header and 8.5% of the height, and fills down to the totals
// label; with a height of 1000 px, spinner 60, header 40 and totals 50, top = 60+40+85 = 185 and
// height = 1000-(185+50) = 765.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._customlist._asview().getObject()),(int) (0),(int) (mostCurrent._spncamp.getHeight()+mostCurrent._lblenc1.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._spncamp.getHeight()+mostCurrent._lblenc1.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.5),mostCurrent.activityBA)+mostCurrent._lbltotpres.getHeight())));
// The asset is sampled at about 10% of width by 10% of height, and only on the first creation in
// the process; later creations reuse _bitmap.
if (_firsttime) { 
formrepresdiario._bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnestad.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
 };
mostCurrent._imgvestad.setBitmap((android.graphics.Bitmap)(formrepresdiario._bitmap.getObject()));
// Campaigns are filled only after the layout has bound _spncamp.
_loadcampanias();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back closes this form and returns to formenureportes; returning true keeps HandleKeyDelayed from
// finishing the activity a second time, and other keys return false.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_closeform();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formenureportes.getObject()));
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
// Adds a group to the chart data and to the running totals; accion 1 also lists it, accion 0 opens the chart
public static String  _addbarra(String _codgrupo,String _nomgrupo,String _pedidos,String _presupuesto,int _accion) throws Exception{
// Missing values become "0" before parsing; for example _pedidos null and _presupuesto "200" give
// a group with 0 orders and a budget of 200.
String _valpedidos = "";
String _valpresupuesto = "";
formenureportes._detbarras _newgrupo = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
_valpedidos = "";
_valpresupuesto = "";
if (_pedidos== null || (_pedidos).equals("")) { 
_valpedidos = "0";
 }else {
_valpedidos = _pedidos;
 };
if (_presupuesto== null || (_presupuesto).equals("")) { 
_valpresupuesto = "0";
 }else {
_valpresupuesto = _presupuesto;
 };
// v_valmax keeps the largest single budget or order value added since BuscarPresPed last reset it
// to 0.
if (mostCurrent._formenureportes._v_valmax<Double.parseDouble(_valpresupuesto)) { 
mostCurrent._formenureportes._v_valmax = Double.parseDouble(_valpresupuesto);
 };
if (mostCurrent._formenureportes._v_valmax<Double.parseDouble(_valpedidos)) { 
mostCurrent._formenureportes._v_valmax = Double.parseDouble(_valpedidos);
 };
_newgrupo = new formenureportes._detbarras();
_newgrupo.codgrupo /*String*/  = _codgrupo;
_newgrupo.nomgrupo /*String*/  = _nomgrupo;
// Values are rounded to two decimals by formatting and parsing back; 1234.567 becomes "1234.57"
// and then 1234.57, and no grouping separators are used, so parsing does not fail.
_newgrupo.totpresupuesto /*double*/  = (double)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_valpresupuesto),(int) (0),(int) (2),(int) (2),false)));
_newgrupo.totpedidos /*double*/  = (double)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_valpedidos),(int) (0),(int) (2),(int) (2),false)));
// Percentage of the budget reached, with a zero budget giving 0; orders 150 and budget 200 give
// 150*100/200 = 75.0.
_newgrupo.totporc /*double*/  = (Double.parseDouble(_valpresupuesto)==0) ? 0 : (double)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_valpedidos)*100.0/Double.parseDouble(_valpresupuesto),(int) (0),(int) (2),(int) (2),false)));
mostCurrent._formenureportes._grouplist.Add((Object)(_newgrupo));
// The running totals add the unrounded values, so after groups of 150 and 50 orders _v_totpedidos
// holds "200".
_v_totpedidos = BA.NumberToString((double)(Double.parseDouble(_v_totpedidos))+Double.parseDouble(_valpedidos));
_v_totpresupuesto = BA.NumberToString((double)(Double.parseDouble(_v_totpresupuesto))+Double.parseDouble(_valpresupuesto));
// In list mode (accion 1) each group becomes a kind-2 row tagged 3 and 35 dip tall.
if (_accion==1) { 
_panel = _createrow(_codgrupo,_nomgrupo,BA.NumberToString(_newgrupo.totpresupuesto /*double*/ ),BA.NumberToString(_newgrupo.totpedidos /*double*/ ),BA.NumberToString(_newgrupo.totporc /*double*/ ),(int) (2));
mostCurrent._customlist._add(_panel,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),(Object)(3));
 };
// In chart mode (accion 0) each call starts formgraficos, because the group was just added and the
// list is therefore never empty here.
if (_accion==0) { 
if (mostCurrent._formenureportes._grouplist.getSize()>0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formgraficos.getObject()));
 };
 };
return "";
}
// nTipo 1 = seller header, 2 = group row, otherwise = seller totals row
public static anywheresoftware.b4a.objects.PanelWrapper  _createrow(String _txt1,String _txt2,String _txt3,String _txt4,String _txt5,int _ntipo) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnomemp = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltipo = null;
anywheresoftware.b4a.objects.LabelWrapper _lblfecha = null;
anywheresoftware.b4a.objects.LabelWrapper _lblhora = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpresupuesto = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcantidad = null;
anywheresoftware.b4a.objects.LabelWrapper _lblporcent = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsep = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnomgrupo = null;
anywheresoftware.b4a.objects.LabelWrapper _lblventas = null;
anywheresoftware.b4a.objects.LabelWrapper _lblporctot = null;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
// Every row kind shares this dark background; the children differ by kind.
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (23),(int) (47)));
// Seller header: "Vendedor: " at child 0 and the seller code at child 1, which
// _cvpresped_itemclick reads back by that index.
if (_ntipo==1) { 
_lblnomemp = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnomemp.Initialize(mostCurrent.activityBA,"");
_lblnomemp.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblnomemp.setTextSize((float) (16));
_lblnomemp.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblnomemp.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (190),(int) (189)));
_lbltipo = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltipo.Initialize(mostCurrent.activityBA,"");
_lbltipo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbltipo.setTextSize((float) (16));
_lbltipo.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbltipo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (190),(int) (189)));
_lblnomemp.setText(BA.ObjectToCharSequence("Vendedor: "));
_lbltipo.setText(BA.ObjectToCharSequence(_txt1));
_panel.AddView((android.view.View)(_lblnomemp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_panel.AddView((android.view.View)(_lbltipo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
 }else if(_ntipo==2) { 
// Group row: children 0 to 4 hold group code, group name, budget, orders and percent, and the item
// click reads children 1, 2 and 3 by index.
_lblfecha = new anywheresoftware.b4a.objects.LabelWrapper();
_lblfecha.Initialize(mostCurrent.activityBA,"");
_lblfecha.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblfecha.setTextSize((float) (16));
_lblfecha.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblfecha.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (231),(int) (231),(int) (255)));
_lblhora = new anywheresoftware.b4a.objects.LabelWrapper();
_lblhora.Initialize(mostCurrent.activityBA,"");
_lblhora.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblhora.setTextSize((float) (14));
_lblhora.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblhora.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (153),(int) (153)));
_lblpresupuesto = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpresupuesto.Initialize(mostCurrent.activityBA,"");
_lblpresupuesto.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblpresupuesto.setTextSize((float) (14));
_lblpresupuesto.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (190),(int) (189)));
_lblcantidad = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcantidad.Initialize(mostCurrent.activityBA,"");
_lblcantidad.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblcantidad.setTextSize((float) (14));
_lblcantidad.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (190),(int) (189)));
_lblporcent = new anywheresoftware.b4a.objects.LabelWrapper();
_lblporcent.Initialize(mostCurrent.activityBA,"");
_lblporcent.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblporcent.setTextSize((float) (14));
_lblporcent.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (190),(int) (189)));
_lblfecha.setText(BA.ObjectToCharSequence(_txt1));
_lblhora.setText(BA.ObjectToCharSequence(_txt2));
// Formatted with at least one integer digit, two decimals and no grouping, so "0.5" shows as
// "0.50" and the text can be parsed back on a tap.
_lblpresupuesto.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_txt3),(int) (1),(int) (2),(int) (2),false)));
_lblcantidad.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_txt4),(int) (1),(int) (2),(int) (2),false)));
_lblporcent.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_txt5),(int) (1),(int) (2),(int) (2),false)));
// The percent sign is appended after formatting, since formatting "75%" would not parse.
_lblporcent.setText(BA.ObjectToCharSequence(BA.ObjectToString(_lblporcent.getText())+"%"));
_panel.AddView((android.view.View)(_lblfecha.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_panel.AddView((android.view.View)(_lblhora.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_panel.AddView((android.view.View)(_lblpresupuesto.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_panel.AddView((android.view.View)(_lblcantidad.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_panel.AddView((android.view.View)(_lblporcent.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
 }else {
// Totals row: separator, "- Total <seller>: ", budget, sales and percent as children 0 to 4; the
// texts are used as given, so the caller formats them, and the item click parses children 2 and 3.
_lblsep = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsep.Initialize(mostCurrent.activityBA,"");
_lblsep.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblsep.setTextSize((float) (14));
_lblsep.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblsep.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (206),(int) (239),(int) (155)));
_lblnomgrupo = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnomgrupo.Initialize(mostCurrent.activityBA,"");
_lblnomgrupo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblnomgrupo.setTextSize((float) (14));
_lblnomgrupo.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblnomgrupo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (153),(int) (153)));
_lblpresupuesto = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpresupuesto.Initialize(mostCurrent.activityBA,"");
_lblpresupuesto.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblpresupuesto.setTextSize((float) (14));
_lblventas = new anywheresoftware.b4a.objects.LabelWrapper();
_lblventas.Initialize(mostCurrent.activityBA,"");
_lblventas.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblventas.setTextSize((float) (14));
_lblporctot = new anywheresoftware.b4a.objects.LabelWrapper();
_lblporctot.Initialize(mostCurrent.activityBA,"");
_lblporctot.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblporctot.setTextSize((float) (14));
_lblsep.setText(BA.ObjectToCharSequence("--------------------------------------------------------------------------------------------------------------------------------------------"));
_lblnomgrupo.setText(BA.ObjectToCharSequence("- Total "+_txt1+": "));
_lblpresupuesto.setText(BA.ObjectToCharSequence(_txt3));
_lblventas.setText(BA.ObjectToCharSequence(_txt4));
_lblporctot.setText(BA.ObjectToCharSequence(_txt5+"%"));
// A negative top offset of 8 dip pulls the separator partly above the panel's top edge.
_panel.AddView((android.view.View)(_lblsep.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_panel.AddView((android.view.View)(_lblnomgrupo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_panel.AddView((android.view.View)(_lblpresupuesto.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_panel.AddView((android.view.View)(_lblventas.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_panel.AddView((android.view.View)(_lblporctot.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
 };
if (true) return _panel;
return null;
}
public static String  _btngrafico1_click() throws Exception{
// Index 2 is the same chart kind that a list item tagged 2 selects.
mostCurrent._formenureportes._v_indgraf = (int) (2);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formgraficos.getObject()));
return "";
}
public static void  _buscarpreped(String _vendedor,String _campania,int _accion) throws Exception{
// The state machine runs synchronously until its first WaitFor, then this returns, so callers
// never wait for the report to finish.
new ResumableSub_BuscarPresPed(null,_vendedor,_campania,_accion).resume(processBA, null);
}
public static String  _cvpresped_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.LabelWrapper _lblvendedor = null;
anywheresoftware.b4a.objects.LabelWrapper _lblvalpresupuesto = null;
anywheresoftware.b4a.objects.LabelWrapper _lblvalpedidos = null;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
// The tapped panel's children are read back by position, which depends on the child order set in
// _createrow.
_panel = mostCurrent._customlist._getpanel(_position);
_lblvendedor = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvalpresupuesto = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvalpedidos = new anywheresoftware.b4a.objects.LabelWrapper();
// Tag 1, a seller header: that seller's groups are reloaded in chart mode, which opens the chart
// for each group, and the seller and chart kind 1 are recorded.
if (1==BA.ObjectToNumber(_value)) { 
_lblvendedor = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panel.GetView((int) (1)).getObject()));
_buscarpreped(_lblvendedor.getText(),mostCurrent._spncamp.getSelectedItem(),(int) (0));
mostCurrent._formenureportes._v_grup1 = _lblvendedor.getText();
mostCurrent._formenureportes._v_indgraf = (int) (1);
 }else if(2==BA.ObjectToNumber(_value)) { 
mostCurrent._formenureportes._v_indgraf = (int) (2);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formgraficos.getObject()));
 }else {
_lblvendedor = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panel.GetView((int) (1)).getObject()));
_lblvalpresupuesto = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panel.GetView((int) (2)).getObject()));
_lblvalpedidos = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panel.GetView((int) (3)).getObject()));
mostCurrent._formenureportes._v_grup1 = _lblvendedor.getText();
mostCurrent._formenureportes._v_presup1 = (double) (Double.parseDouble(_lblvalpresupuesto.getText()));
mostCurrent._formenureportes._v_pedid1 = (double) (Double.parseDouble(_lblvalpedidos.getText()));
mostCurrent._formenureportes._v_indgraf = (int) (3);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formgraficos.getObject()));
 };
return "";
}
public static String  _closeform() throws Exception{
try {
// Any exception in the cleanup is recorded and logged, and Finish still runs afterwards.
mostCurrent._activity.RemoveAllViews();
mostCurrent._imgvestad.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// Release the views and the bitmap, then request a garbage collection
new Reflection().RunStaticMethod("java.lang.System","gc",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("390046471",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// Runs for each new instance before activity_create; the empty wrappers are bound to views when
// the layout is loaded, and the three totals restart at "0".
mostCurrent._functions = new classfunciones();
mostCurrent._lblenc1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spncamp = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._imgvestad = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._customlist = new customlistview();
mostCurrent._lbltotpres = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltotped = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltotporc = new anywheresoftware.b4a.objects.LabelWrapper();
_v_totpresupuesto = "0";
_v_totpedidos = "0";
_v_totporc = "0";
return "";
}
public static void  _jobdone(httpjob _job) throws Exception{
}
public static String  _lblbackpres_click() throws Exception{
// Same exit path as the Back key.
_closeform();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formenureportes.getObject()));
return "";
}
public static String  _loadcampanias() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
int _i = 0;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The list always starts with the "Seleccione" entry, followed by each distinct campaign in
// descending order; an empty table leaves only that entry, and the cursor is closed either way.
mostCurrent._spncamp.Clear();
mostCurrent._spncamp.Add("Seleccione");
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._v_sql.ExecQuery("SELECT DISTINCT campania FROM PRESUPUESTO ORDER BY campania DESC"));
if (_cursor.getRowCount()>0) { 
{
final int step4 = 1;
final int limit4 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_cursor.setPosition(_i);
mostCurrent._spncamp.Add(_cursor.GetString("campania"));
 }
};
 };
_cursor.Close();
return "";
}
// Reads the seller's budget per group from the local database and adds each group
public static String  _obtenervalorpedidos(String _intcodvendedor,String _campania,int _accion) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cs = null;
int _i = 0;
int _ndias = 0;
String _codg = "";
String _nomg = "";
String _ped = "";
String _pres = "";
// Sums today's order lines for each group as amount minus percentage discount plus iva; quantity 2
// at price 50 with a 10% discount and iva 12 gives 100-10+12 = 102.
_cs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._v_sql.ExecQuery2("SELECT vendedor, codgrupo, nomgrupo, presupuesto, ventas, fecha_inicio, fecha_fin, (SELECT SUM((pd.cantidad * pd.precio_venta) - ((pd.cantidad * pd.precio_venta)*pd.porc_descuento/100) + pd.iva) FROM PEDIDO_ENCABEZADO pe, PEDIDO_DETALLE pd, ARTICULOS a, GRUPO_ARTICULOS ga WHERE pe.nro_pedido = pd.nro_pedido AND a.codigo = pd.cod_articulo AND ga.nombre_grupo = a.grupo AND ga.nombre_subgrupo = a.subgrupo AND pe.fecha = '"+DateTime.Date(DateTime.getNow())+"' AND ga.codigo_grupo = P.codgrupo) AS pedidos FROM presupuesto P, (SELECT DISTINCT codigo_grupo, nombre_grupo as nomgrupo FROM GRUPO_ARTICULOS) AS T WHERE P.codgrupo = T.codigo_grupo AND vendedor = ? AND campania = ? ORDER BY nomgrupo", new String[] {String.valueOf(_intcodvendedor), String.valueOf(_campania)}));
if (_cs.getRowCount()>0) { 
{
final int step3 = 1;
final int limit3 = (int) (_cs.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_cs.setPosition(_i);
// Working days between the campaign start and end dates, computed by classfunciones.
_ndias = (int) (mostCurrent._functions._diaslaborables(_cs.GetString("fecha_inicio"),_cs.GetString("fecha_fin")));
_codg = _cs.GetString("codgrupo");
_nomg = _cs.GetString("nomgrupo");
// SUM over no matching lines is SQL NULL, so groups with no orders today give a null that
// _addbarra turns into "0".
_ped = _cs.GetString("pedidos");
// Daily budget is the remaining budget spread over the working days; budget 3000 with sales 1000
// over 20 days gives 100.
_pres = BA.NumberToString(((double)(Double.parseDouble(_cs.GetString("presupuesto")))-Double.parseDouble(_cs.GetString("ventas")))/(double)_ndias);
// Rows with a null group name are skipped.
if ((_nomg)!= null) { 
_addbarra(_codg,_nomg,_ped,_pres,_accion);
 };
 }
};
 };
_cs.Close();
return "";
}
public static Common.ResumableSubWrapper  _obtenervalorpedidossupervisor(String _intcodvendedor,String _campania,int _accion) throws Exception{
// Starting the sub runs it to its first wait; the returned wrapper lets the caller WaitFor its
// "complete" result.
ResumableSub_ObtenerValorPedidosSupervisor rsub = new ResumableSub_ObtenerValorPedidosSupervisor(null,_intcodvendedor,_campania,_accion);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static String  _process_globals() throws Exception{
// Runs once per process; the bitmap wrapper is created empty here and filled on the first
// activity_create.
formrepresdiario._bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
public static String  _spncamp_itemclick(int _position,Object _value) throws Exception{
// A campaign pick always reloads the list (mode 1) for the logged-in seller from main.
_buscarpreped(mostCurrent._main._v_vendedor,mostCurrent._spncamp.getSelectedItem(),(int) (1));
return "";
}
public static Common.ResumableSubWrapper  _verificarserie() throws Exception{
// Same wrapper pattern as the supervisor lookup; the caller waits for its integer result.
ResumableSub_VerificarSerie rsub = new ResumableSub_VerificarSerie(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static void  _complete(int _res) throws Exception{
}
// Checks on the server that this device's serial is registered for the seller; completes with 1 when it is
public static class ResumableSub_VerificarSerie extends BA.ResumableSub {
public ResumableSub_VerificarSerie(belvabex.example.formrepresdiario parent) {
this.parent = parent;
}
belvabex.example.formrepresdiario parent;
BA.IterableList group15;
int groupLen15;
int index15;
int _vres = 0;
String _vserie = "";
String _strquery = "";
httpjob _j = null;
JSONParser _parser = null;
List _root = null;
Map _colroot = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and loops on; a WaitFor returns from resume, and the next
    // resume call re-enters at the stored state with the job in result.
    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
this.state = 1;
_vres = 0;
_vserie = "";
// Looks up the logged-in seller's SerieVendedor row whose value equals the device id held in main.
_strquery = "Select valor FROM vende WHERE vendedor = '"+formrepresdiario.mostCurrent._main._v_vendedor+"' AND columna = 'SerieVendedor' AND valor = '"+formrepresdiario.mostCurrent._main._v_iddispencryp+"' ";
_j = new httpjob();
_j._initialize(formrepresdiario.processBA,"",formrepresdiario.getObject());
_j._poststring("http://"+formrepresdiario.mostCurrent._main._v_paramip+":"+formrepresdiario.mostCurrent._main._v_parampuerto+"/wspedidos/sincronizar.php?cODBC="+formrepresdiario.mostCurrent._main._v_paramodbc,_strquery);
// The dialog is hidden here only on the failure path in state 19; on success it stays up until
// BuscarPresPed hides it at the end.
Common.ProgressDialogShow2(formrepresdiario.mostCurrent.activityBA,BA.ObjectToCharSequence("Verificando ..."),false);
Common.WaitFor("jobdone", formrepresdiario.processBA, this, _j);
this.state = 21;
return;
case 1:
this.state = 14;
if (_j._success) { 
this.state = 3;
}else {
this.state = 13;
}
break;

case 3:
this.state = 4;
Common.LogImpl("390112011",_j._getstring(),0);
break;

case 4:
this.state = 11;
// A body of two characters or fewer, such as "[]", means no rows, so parsing is skipped and
// _vserie stays empty.
if (_j._getstring().length()>2) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_root = new List();
_root = _parser.NextArray();
break;

case 7:
this.state = 10;
_colroot = new Map();
group15 = _root;
index15 = 0;
groupLen15 = group15.getSize();
this.state = 22;
break;

case 9:
this.state = 23;
// With several rows, the last row's valor is the one kept.
_vserie = BA.ObjectToString(_colroot.Get((Object)("valor")));
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 14;
break;

case 13:
this.state = 14;
// A failed request shows its error here; with _vserie still empty, state 19 then shows a second
// message.
Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),false);
break;

case 14:
this.state = 15;
// The job is released on both the success and the failure paths before the result is decided.
_j._release();
break;

case 15:
this.state = 20;
// Any non-blank serial counts as verified and gives 1; otherwise the result stays 0.
if (_vserie.trim().length()>0) { 
this.state = 17;
}else {
this.state = 19;
}
break;

case 17:
this.state = 20;
_vres = (int) (1);
break;

case 19:
this.state = 20;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error: No se pudo obtener la información, verifique su conexión a internet o comuníquese con "+formrepresdiario.mostCurrent._main._v_paramnomempresa+" e inténtelo nuevamente"),true);
Common.ProgressDialogHide();
break;

case 20:
this.state = -1;
// The integer result goes to the waiter's "complete" WaitFor.
Common.ReturnFromResumableSub(this, _vres);
return;

case 21:
this.state = 1;
_j = (httpjob) result[0];
break;

case 22:
this.state = 10;
if (index15 < groupLen15) {
this.state = 9;
_colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(group15.Get(index15)));
}
break;

case 23:
this.state = 22;
index15++;
break;

default:
break;
            }
        }
    }
}
// Loads a seller's budget per group from the server and adds each group; completes with 1 when the list was read
public static class ResumableSub_ObtenerValorPedidosSupervisor extends BA.ResumableSub {
public ResumableSub_ObtenerValorPedidosSupervisor(belvabex.example.formrepresdiario parent,String _v_codven,String _v_camp,int _v_ind) {
this.parent = parent;
this._v_codven = _v_codven;
this._v_camp = _v_camp;
this._v_ind = _v_ind;
}
belvabex.example.formrepresdiario parent;
String _v_codven;
String _v_camp;
int _v_ind;
BA.IterableList group12;
int groupLen12;
int index12;
int _vres = 0;
String _strquery = "";
httpjob _j = null;
JSONParser _parser = null;
List _root = null;
Map _colroot = null;
int _nrodias = 0;
String _v_codg = "";
String _v_nomg = "";
String _v_ped = "";
String _v_pres = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
this.state = 1;
_vres = 0;
// Unlike the local query, the order sum here is also restricted to the row's seller; seller and
// campaign are placed into the text sent to the server.
_strquery = "SELECT vendedor, codgrupo, nomgrupo, presupuesto, ventas, fecha_inicio, fecha_fin, "+"(SELECT SUM((pd.cantidad * pd.precio_venta) - ((pd.cantidad * pd.precio_venta)*pd.porc_descuento/100) + pd.iva) "+"FROM PEDIDO_ENCABEZADO pe, PEDIDO_DETALLE pd, ARTICULOS a, GRUPO_ARTICULOS ga "+"WHERE pe.nro_pedido = pd.nro_pedido AND a.codigo = pd.cod_articulo AND ga.nombre_grupo = a.grupo "+"AND ga.nombre_subgrupo = a.subgrupo AND pe.vendedor = P.vendedor AND pe.fecha = '"+DateTime.Date(DateTime.getNow())+"' AND ga.codigo_grupo = P.codgrupo) "+"AS pedidos "+"FROM presupuesto P, (SELECT DISTINCT codigo_grupo, nombre_grupo as nomgrupo FROM GRUPO_ARTICULOS) AS T "+"WHERE P.codgrupo = T.codigo_grupo AND vendedor = '"+_v_codven+"' AND campania = '"+_v_camp+"'  "+"ORDER BY nomgrupo";
_j = new httpjob();
_j._initialize(formrepresdiario.processBA,"",formrepresdiario.getObject());
_j._poststring("http://"+formrepresdiario.mostCurrent._main._v_paramip+":"+formrepresdiario.mostCurrent._main._v_parampuerto+"/wspedidos/sincronizar.php?cODBC="+formrepresdiario.mostCurrent._main._v_paramodbc,_strquery);
// No progress dialog is shown here; the caller's dialog stays up during the request.
Common.WaitFor("jobdone", formrepresdiario.processBA, this, _j);
this.state = 21;
return;
case 1:
this.state = 20;
if (_j._success) { 
this.state = 3;
}else {
this.state = 19;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 17;
// As in the serial check, "[]" or a shorter body skips parsing and leaves the result 0.
if (_j._getstring().length()>2) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_root = new List();
_root = _parser.NextArray();
break;

case 7:
this.state = 16;
_colroot = new Map();
group12 = _root;
index12 = 0;
groupLen12 = group12.getSize();
this.state = 22;
break;

case 9:
this.state = 10;
// Working days between the dates the server returned, as in the local lookup.
_nrodias = (int) (formrepresdiario.mostCurrent._functions._diaslaborables(BA.ObjectToString(_colroot.Get((Object)("fecha_inicio"))),BA.ObjectToString(_colroot.Get((Object)("fecha_fin")))));
_v_codg = BA.ObjectToString(_colroot.Get((Object)("codgrupo")));
_v_nomg = BA.ObjectToString(_colroot.Get((Object)("nomgrupo")));
// A missing orders value stays null, which _addbarra treats as "0".
_v_ped = _colroot.Get((Object)("pedidos")) == null ? null : BA.ObjectToString(_colroot.Get((Object)("pedidos")));
_v_pres = BA.NumberToString((BA.ObjectToNumber(_colroot.Get((Object)("presupuesto")))-BA.ObjectToNumber(_colroot.Get((Object)("ventas"))))/(double)_nrodias);
break;

case 10:
this.state = 15;
// Rows with a null or empty group name are skipped.
if ((_v_nomg)!= null && (_v_nomg).equals("") == false) { 
this.state = 12;
}
break;

case 12:
this.state = 15;
formrepresdiario._addbarra(_v_codg,_v_nomg,_v_ped,_v_pres,_v_ind);
break;

case 15:
this.state = 23;
break;

case 16:
this.state = 17;
// 1 means the server list was read, even when it had no rows.
_vres = (int) (1);
break;

case 17:
this.state = 20;
break;

case 19:
this.state = 20;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),false);
break;

case 20:
this.state = -1;
// The job is released and the result returned on both paths.
_j._release();
Common.ReturnFromResumableSub(this, _vres);
return;

case 21:
this.state = 1;
_j = (httpjob) result[0];
break;

case 22:
this.state = 16;
if (index12 < groupLen12) {
this.state = 9;
_colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(group12.Get(index12)));
}
break;

case 23:
this.state = 22;
index12++;
break;

default:
break;
            }
        }
    }
}
public static class ResumableSub_BuscarPresPed extends BA.ResumableSub {
public ResumableSub_BuscarPresPed(belvabex.example.formrepresdiario parent,String _v_vend,String _v_campania,int _v_ind) {
this.parent = parent;
this._v_vend = _v_vend;
this._v_campania = _v_campania;
this._v_ind = _v_ind;
}
belvabex.example.formrepresdiario parent;
String _v_vend;
String _v_campania;
int _v_ind;
int _v_ver = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _v_cursor1 = null;
String _v_column = "";
int _vres = 0;
int _i = 0;
int step21;
int limit21;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
this.state = 1;
// One dialog covers the whole search and is hidden in state 39.
Common.ProgressDialogShow2(formrepresdiario.mostCurrent.activityBA,BA.ObjectToCharSequence("Cargando..."),false);
// Starts at 2 (local database); a supervisor search replaces it with the serial check result, 0 or
// 1.
_v_ver = (int) (2);
_v_cursor1 = new SQL.CursorWrapper();
_v_column = "vendedor";
// Chart data is cleared on every search, so the maximum and the group list hold only the groups
// added by this search.
formrepresdiario.mostCurrent._formenureportes._v_valmax = (double) (0);
formrepresdiario.mostCurrent._formenureportes._grouplist.Clear();
break;

case 1:
this.state = 4;
// List mode clears the overall totals and the list; chart mode leaves the list on screen as it is.
if (_v_ind==1) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
formrepresdiario.mostCurrent._formenureportes._v_totprestot = (double) (0);
formrepresdiario.mostCurrent._formenureportes._v_totventot = (double) (0);
formrepresdiario.mostCurrent._formenureportes._v_totporctot = (double) (0);
formrepresdiario.mostCurrent._customlist._clear();
break;

case 4:
this.state = 13;
// A supervisor lists its sellers only after the device serial check
if (formrepresdiario.mostCurrent._main._v_paramsup.equals(formrepresdiario.mostCurrent._main._v_vendedor)) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// Stays 0 if the serial check result is never stored, which reports a failure for each seller.
_v_ver = (int) (0);
break;

case 7:
this.state = 12;
// In list mode the supervisor column is used, so the sellers shown are those whose supervisor is
// the logged-in user; in chart mode the vendedor column selects the tapped seller alone.
if (_v_ind==1) { 
this.state = 9;
}
break;

case 9:
this.state = 12;
_v_column = "supervisor";
break;

case 12:
this.state = 13;
// Waits for the serial check; its result is stored into _v_ver in state 40.
Common.WaitFor("complete", formrepresdiario.processBA, this, formrepresdiario._verificarserie());
this.state = 40;
return;

case 13:
this.state = 14;
// Distinct sellers for the campaign whose chosen column matches _v_vend; with no rows the loop is
// skipped and state 39 writes the overall totals.
_v_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), formrepresdiario.mostCurrent._main._v_sql.ExecQuery2("SELECT DISTINCT vendedor FROM PRESUPUESTO WHERE campania = ? AND "+_v_column+" = ? ORDER BY vendedor", new String[] {String.valueOf(_v_campania), String.valueOf(_v_vend)}));
break;

case 14:
this.state = 39;
if (_v_cursor1.getRowCount()>0) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
break;

case 17:
this.state = 38;
this.step21 = 1;
this.limit21 = (int) (_v_cursor1.getRowCount()-1);
// Loop over cursor rows 0 to count-1, carried by states 41 (test), 19 (position) and 42 (advance).
_i = (int) (0) ;
this.state = 41;
break;

case 19:
this.state = 20;
_v_cursor1.setPosition(_i);
break;

case 20:
this.state = 25;
if (_v_ind==1) { 
this.state = 22;
}
break;

case 22:
this.state = 25;
// In list mode each seller starts with a header row tagged 1 and 30 dip tall.
formrepresdiario.mostCurrent._customlist._add(formrepresdiario._createrow(_v_cursor1.GetString("vendedor"),"","","","",(int) (1)),Common.DipToCurrent((int) (30)),(Object)(1));
break;

case 25:
this.state = 26;
break;

case 26:
this.state = 33;
// 0 = serial check failed, 1 = values from the server, 2 = values from the local database
if (_v_ver == 0) {
this.state = 28;
} else if (_v_ver == 1) {
this.state = 30;
} else if (_v_ver == 2) {
this.state = 32;
}
break;

case 28:
this.state = 33;
Common.ToastMessageShow(BA.ObjectToCharSequence("No se pudo obtener información"),true);
break;

case 30:
this.state = 33;
// Waits for the server lookup of this seller; nothing in that sub touches the cursor, so it keeps
// its position across the wait.
Common.WaitFor("complete", formrepresdiario.processBA, this, formrepresdiario._obtenervalorpedidossupervisor(_v_cursor1.GetString("vendedor"),_v_campania,_v_ind));
this.state = 43;
return;

case 32:
this.state = 33;
// The local lookup runs synchronously, with no wait.
formrepresdiario._obtenervalorpedidos(_v_cursor1.GetString("vendedor"),_v_campania,_v_ind);
break;

case 33:
this.state = 34;
// Seller percentage from the running totals; orders 150 against budget 200 give 75.
formrepresdiario._v_totporc = BA.NumberToString(Double.parseDouble(formrepresdiario._v_totpedidos)*100.0/Double.parseDouble(formrepresdiario._v_totpresupuesto));
break;

case 34:
this.state = 37;
if (_v_ind==1) { 
this.state = 36;
}
break;

case 36:
this.state = 37;
// The seller's totals add into the overall totals, followed by a totals row tagged -1 with the
// values formatted for parsing on a tap.
formrepresdiario.mostCurrent._formenureportes._v_totventot = formrepresdiario.mostCurrent._formenureportes._v_totventot+(double)(Double.parseDouble(formrepresdiario._v_totpedidos));
formrepresdiario.mostCurrent._formenureportes._v_totprestot = formrepresdiario.mostCurrent._formenureportes._v_totprestot+(double)(Double.parseDouble(formrepresdiario._v_totpresupuesto));
formrepresdiario.mostCurrent._customlist._add(formrepresdiario._createrow(_v_cursor1.GetString("vendedor"),"",Common.NumberFormat2((double)(Double.parseDouble(formrepresdiario._v_totpresupuesto)),(int) (1),(int) (2),(int) (2),false),Common.NumberFormat2((double)(Double.parseDouble(formrepresdiario._v_totpedidos)),(int) (1),(int) (2),(int) (2),false),Common.NumberFormat2((double)(Double.parseDouble(formrepresdiario._v_totporc)),(int) (1),(int) (2),(int) (2),false),(int) (3)),Common.DipToCurrent((int) (35)),(Object)(-1));
break;

case 37:
this.state = 42;
// Reset so the next seller's groups accumulate from zero.
formrepresdiario._v_totpresupuesto = "0";
formrepresdiario._v_totpedidos = "0";
formrepresdiario._v_totporc = "0";
break;

case 38:
this.state = 39;
break;

case 39:
this.state = -1;
// Overall percentage from the summed totals; sales 450 against budget 600 give 75.
formrepresdiario.mostCurrent._formenureportes._v_totporctot = formrepresdiario.mostCurrent._formenureportes._v_totventot*100.0/formrepresdiario.mostCurrent._formenureportes._v_totprestot;
formrepresdiario.mostCurrent._lbltotpres.setText(BA.ObjectToCharSequence(Common.NumberFormat2(formrepresdiario.mostCurrent._formenureportes._v_totprestot,(int) (1),(int) (2),(int) (2),false)));
formrepresdiario.mostCurrent._lbltotped.setText(BA.ObjectToCharSequence(Common.NumberFormat2(formrepresdiario.mostCurrent._formenureportes._v_totventot,(int) (1),(int) (2),(int) (2),false)));
formrepresdiario.mostCurrent._lbltotporc.setText(BA.ObjectToCharSequence(Common.NumberFormat2(formrepresdiario.mostCurrent._formenureportes._v_totporctot,(int) (1),(int) (2),(int) (2),false)+"% "));
_v_cursor1.Close();
Common.ProgressDialogHide();
break;

case 40:
this.state = 13;
// The serial check result picks the path for every seller: 1 for server lookups, 0 for a failure
// message.
_v_ver = _vres = (Integer) result[0];
break;

case 41:
this.state = 38;
// The loop continues while _i is within the limit; once it passes, state 38 leads to the final
// totals.
if ((this.step21>0 && _i<=this.limit21) || (this.step21<0 && _i>=this.limit21)) this.state = 19;
break;

case 42:
this.state = 41;
_i = ((int)(0 + _i + this.step21));
break;

case 43:
this.state = 33;
// The supervisor lookup's result is stored, and the flow continues to the seller totals whatever
// its value.
_vres = (Integer) result[0];
break;

default:
break;
            }
        }
    }
}
}
