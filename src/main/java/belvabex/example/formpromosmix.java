/*
 * Runs the screen where the user fills in one mixed promotion, chosen by
 * formenuventas._v_nropromo, for the order kept in main's lists. On each resume, _actualizarvista
 * reloads the promotion header, builds one panel per article (with a quantity field and -/+
 * buttons) in _clvarticulos, and keeps a parallel main._detpedido row for each panel in
 * _listadetpedido. It then copies in quantities already in the order and loads the gift rows into
 * _listadetpromo. _btnagregar_click validates per-division quantities and stock, then replaces
 * this promotion's lines in main._lstdetpedido and main._orderextras. The static counters
 * _v_connroart and _v_connropro carry how many lines to remove there. The Activity methods defer
 * setup until the first layout pass, then run globals, create and resume in that order.
 */
package belvabex.example;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class formpromosmix extends Activity implements B4AActivity{
	/**
	 * The live instance; the static handlers below reach every view and list through it. It is set
	 * in onCreate and onResume and cleared in onPause unless dontPause is set, so a static handler
	 * running while paused would find it null.
	 */
	public static formpromosmix mostCurrent;
	/**
	 * Set by WaitForLayout once setup has run, and reset to false in every onCreate, so setup runs
	 * once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; afterFirstLayout passes
	 * it to the create event and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process, the first time onCreate finds it null; being static, it outlives
	 * recreated instances of this screen.
	 */
	public static BA processBA;
	/**
	 * Per-instance context, built only in afterFirstLayout; it stays null until then, which
	 * onResume uses to tell a first start from a return.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and turned into real menu entries only when Android calls
     * onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so a later onCreate can finish
     * it and keep a single instance alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises the pause event but neither marks the activity paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
	/**
	 * Cached result of the handler lookup; null means not yet checked, so the lookup runs at most
	 * once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

	public Common __c = null;
	public classfunciones _funciones = null;
	public LabelWrapper _lbldetalle = null;
	public LabelWrapper _lblgratis = null;
	public customlistview _clvarticulos = null;
	public LabelWrapper _txtsubtotalap = null;
	public LabelWrapper _txttotcantidad = null;
	/**
	 * Scratch results of _cargarprecioarticulo, read right after it returns by _cargararticulos
	 * and _clvarticulosAdd for the same article row; a row with no price entry gets 0 and "0".
	 */
	public static double _v_precio = 0;
	public static String _v_descuento = "";
	/**
	 * Gift rows (main._detproart) of the promotion, rebuilt by _cargarpromodetalle and scaled in
	 * place by _btnagregar_click before being added to the order.
	 */
	public List _listadetpromo = null;
	/**
	 * One main._detpedido per article panel, at the same index as the panel in _clvarticulos; the
	 * button handlers and _actualizarcantidades depend on that index match.
	 */
	public List _listadetpedido = null;
	/**
	 * Number of lines of this promotion found in main._lstdetpedido by _actualizarcantidades; the
	 * add and delete handlers remove that many matching lines.
	 */
	public static int _v_connroart = 0;
	public static int _v_connropro = 0;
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set before any deferred work is posted, so WaitForLayout and afterFirstLayout recognise
        // this instance as current.
        mostCurrent = this;
		// Only the first creation in the process builds processBA and sets the device scale; later
		// creations reuse them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formpromosmix");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			// An earlier instance kept in previousOne, if still alive and not this one, is
			// finished so that only one copy of the screen exists.
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (formpromosmix).");
				previous.finish();
			}
		}
        // Stays marked paused until afterFirstLayout has run the create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the shared reference to the old instance's context; afterFirstLayout stores the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the new WaitForLayout does not exit at once on a flag left set by an earlier
		// instance.
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The same runnable is handed to startFromActivity, and it is also posted here after 5 ms
        // only when that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
		    BA.handler.postDelayed(waitForLayout, 5);
	}

	private void afterFirstLayout() {
        // Another instance may have become current between posting and running; in that case this
        // one does no setup.
        if (this != mostCurrent)
			return;
		// Built only now because the layout has a measured size at this point; the weak reference
		// lets other code find the context without keeping the activity alive.
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formpromosmix");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.formpromosmix", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process-wide globals come first, then this screen's globals, so the wrappers, lists and
        // counters that activity_create and activity_resume use already exist.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (formpromosmix) Create, isFirst = " + isFirst + " **");
        // isFirst is passed as the create argument and then cleared, so recreations after rotation
        // or process reuse see false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create event may have led to a pause that cleared mostCurrent; the resume steps are
		// then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (formpromosmix) Resume **");
        // On this screen the resume handler reloads the whole promotion, so every return here
        // shows fresh database data.
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is looked up by reflection; this
        // lets menu items added during create appear.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Items only collect here; they reach the menu when Android next calls onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when a home-click handler exists;
            // reflection avoids a hard link to ActionBar, and any failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu entirely, and the stored items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no stored items tells Android to show no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem b4aItem : menuItems) {
			MenuItem menuItem = menu.add(b4aItem.title);
			if (b4aItem.drawable != null)
				menuItem.setIcon(b4aItem.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items flagged addToBar are moved to the action bar, and only on API 11
                    // or later.
                    if (b4aItem.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The lowercased event name plus "_click" is what the listener raises when the item is
			// tapped.
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(b4aItem.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is consumed here; every other item falls through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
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
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    public static Class<?> getObject() {
		return formpromosmix.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook returning true consumes the key before the screen's own handler is consulted.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled in a posted runnable, and true is
			// returned at once so the system does not act on the key itself; other keys run inline
			// and fall through to super when the handler returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Carries the key code for the posted case; runDirectly is also used inline for keys other
	 * than back.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		public boolean runDirectly(int keyCode) {
			// A null or true result counts as consumed. On this screen _activity_keypress returns
			// true for back after closing the form, so the finish() branch below is reached only
			// for a false result.
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res)
				return true;
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Same pattern as onKeyDown but without the delayed path: a null or true handler result
		// consumes the key.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

    @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 	
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout has run there is no activity wrapper and no event to report.
        if (_activity == null)
            return;
        // An instance that has already been replaced must not report a pause for the new one.
        if (this != mostCurrent)
			return;
		// Open message boxes are closed before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (formpromosmix) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (formpromosmix) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Unless dontPause is set, the screen is marked paused and mostCurrent is cleared;
        // onResume sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an instance that is not finishing is remembered, so a new onCreate can finish it
        // later.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a later onCreate does not try to finish an instance that is already
		// destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 	
	public void onResume() {
		super.onResume();
        // Restores the reference cleared in onPause before any posted handler can run.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, not run inline, so it runs after onResume returns;
        	// ResumeMessage checks again that this is still the current instance.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds only a weak reference, so a queued message does not keep a closed activity alive; it
     * does nothing if another instance has become current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            formpromosmix current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (formpromosmix) Resume **");
            // The setActivityPaused call can change mostCurrent, so it is checked a second time
            // before the resume event is raised.
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to processBA first; the hook only gets the request and result codes, not
		// the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Called from afterFirstLayout on every creation, before activity_create, so each instance
     * starts with fresh lists and zeroed counters.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

@Override
public void onRequestPermissionsResult(int requestCode,
    String[] permissions, int[] grantResults) {
    // Each permission is reported on its own; a grant result of 0, the value of
    // PackageManager.PERMISSION_GRANTED, is passed as true.
    for (int i = 0;i < permissions.length;i++) {
		Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
}

/**
 * Looks up the package's main class by reflection; any failure becomes a RuntimeException, so
 * creation stops instead of going on with uninitialised process globals.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("formpromosmix",mostCurrent.activityBA);
// Must run before the first resume, because _cargarpromodetalle prices every gift row through
// _funciones.
mostCurrent._funciones._initialize(processBA);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back closes the form itself, and returning true keeps the default back handling from finishing
// the activity a second time.
if (_keycode==KeyCodes.KEYCODE_BACK) { 
_cerrarformulario();
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Both lists are emptied on every resume, so the rows always come fresh from the database and from
// the current order.
mostCurrent._listadetpromo.Initialize();
mostCurrent._listadetpedido.Initialize();
_actualizarvista();
return "";
}
/**
 * Builds one article row; _clvarticulosAdd gives it a height of 95 dip. Views are added in a fixed
 * order: 0 name, 1 code/group/stock, 2 equivalence text, 3 equivalence factor, 4 price, 5 unit
 * caption, 6 total in base units, 7 quantity field, 8 minus button, 9 plus button. The handlers
 * fetch views by these indices.
 */
public static PanelWrapper  _crearpanelarticulo(String _nombrearticulo,String _codigobarras,String _grupo,String _subgrupo,String _stock,String _precio,String _codigo,String _umedida,String _umalterna,String _equivale) throws Exception{
PanelWrapper _panel = null;
LabelWrapper _lbldetalle = null;
LabelWrapper _lblcodigo = null;
LabelWrapper _lblequivale = null;
LabelWrapper _lblalterna = null;
LabelWrapper _lblprecio = null;
LabelWrapper _lbltotalunidad = null;
LabelWrapper _lbltotalunidadmin = null;
EditTextWrapper _txtcantidad = null;
ButtonWrapper _btnmin = null;
ButtonWrapper _btnmas = null;
String _grupos = "";
_panel = new PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
_panel.setColor(Colors.RGB((int) (0),(int) (23),(int) (47)));
_lbldetalle = new LabelWrapper();
_lbldetalle.Initialize(mostCurrent.activityBA,"");
_lbldetalle.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.LEFT));
_lbldetalle.setText(BA.ObjectToCharSequence(_nombrearticulo));
_lbldetalle.setTextSize((float) (14));
_lbldetalle.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lbldetalle.setTextColor(Colors.RGB((int) (255),(int) (154),(int) (0)));
_lblcodigo = new LabelWrapper();
_lblcodigo.Initialize(mostCurrent.activityBA,"");
_lblcodigo.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.LEFT));
// group / subgroup line is cut to 48 characters
_grupos = _grupo+" / "+_subgrupo;
if (_grupos.length()>48) { 
_grupos = _grupos.substring((int) (0),(int) (48));
 };
// The stock shown here is the value passed by _clvarticulosAdd, which has already had pending
// orders subtracted.
_lblcodigo.setText(BA.ObjectToCharSequence(_codigo+" / "+_codigobarras+"\n"+_grupos+"\nStock: "+_stock));
_lblcodigo.setTextSize((float) (13));
_lblcodigo.setTextColor(Colors.RGB((int) (149),(int) (183),(int) (217)));
_lblequivale = new LabelWrapper();
_lblequivale.Initialize(mostCurrent.activityBA,"");
_lblequivale.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.LEFT));
_lblequivale.setTextSize((float) (13));
_lblequivale.setTextColor(Colors.RGB((int) (255),(int) (255),(int) (220)));
_lblalterna = new LabelWrapper();
_lblalterna.Initialize(mostCurrent.activityBA,"");
_lblalterna.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
_lblalterna.setTextSize((float) (13));
_lblalterna.setTextColor(Colors.RGB((int) (255),(int) (255),(int) (220)));
// promotion type 18 sells by alternate unit, so the equivalence is shown
if (formenuventas._v_tipopromocion==18) { 
// View 3 holds the factor the handlers multiply the typed quantity by. For type 18 it is the
// article's equivalence (with 12, typing 2 gives 24 base units); otherwise it is "1", so the typed
// number is already in base units.
_lblequivale.setText(BA.ObjectToCharSequence("1 "+_umalterna+" =            "+_umedida));
_lblalterna.setText(BA.ObjectToCharSequence(_equivale));
_lblequivale.setVisible(true);
_lblalterna.setVisible(true);
 }else {
_lblequivale.setText(BA.ObjectToCharSequence("1 "+_umedida+" =            "+_umedida));
_lblalterna.setText(BA.ObjectToCharSequence("1"));
_lblequivale.setVisible(false);
_lblalterna.setVisible(false);
 };
_lblprecio = new LabelWrapper();
_lblprecio.Initialize(mostCurrent.activityBA,"");
_lblprecio.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.LEFT));
// An empty price string blanks both the price and the code label instead of parsing a number.
if (_precio.equals("")) { 
_lblprecio.setText(BA.ObjectToCharSequence(""));
_lblcodigo.setText(BA.ObjectToCharSequence(""));
 }else {
_lblprecio.setText(BA.ObjectToCharSequence("Precio: "+Common.NumberFormat2(Double.parseDouble(_precio),(int) (1),(int) (4),(int) (4),false)));
 };
_lblprecio.setTextSize((float) (13));
_lblprecio.setTextColor(Colors.RGB((int) (255),(int) (255),(int) (220)));
_lbltotalunidad = new LabelWrapper();
_lbltotalunidad.Initialize(mostCurrent.activityBA,"");
_lbltotalunidad.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.LEFT));
_lbltotalunidad.setText(BA.ObjectToCharSequence("Total "+_umedida+": "));
_lbltotalunidad.setTextSize((float) (13));
_lbltotalunidadmin = new LabelWrapper();
_lbltotalunidadmin.Initialize(mostCurrent.activityBA,"");
_lbltotalunidadmin.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.LEFT));
_lbltotalunidadmin.setTextSize((float) (13));
_lbltotalunidadmin.setText(BA.ObjectToCharSequence("0"));
_txtcantidad = new EditTextWrapper();
// The event prefix "txtcanti" ties this field to _txtcanti_focuschanged, which relabels the row's
// buttons.
_txtcantidad.Initialize(mostCurrent.activityBA,"txtcanti");
_txtcantidad.setTextSize((float) (14));
_txtcantidad.setText(BA.ObjectToCharSequence("0"));
_txtcantidad.setPadding(new int[]{(int) (10),(int) (0),(int) (0),(int) (10)});
_txtcantidad.setGravity(Bit.Or(Gravity.BOTTOM,Gravity.CENTER_HORIZONTAL));
_txtcantidad.setInputType((int) (2));
_txtcantidad.setColor(Colors.ARGB((int) (15),(int) (230),(int) (230),(int) (230)));
_txtcantidad.setTextColor(Colors.White);
_txtcantidad.setEnabled(true);
// Zero or negative stock only blocks typing; the buttons stay enabled, but _btnmas_click still
// refuses any increase past stock.
if ((Double.parseDouble(_stock)<=0)) { 
_txtcantidad.setEnabled(false);
 };
_btnmin = new ButtonWrapper();
// The prefixes "btnMin" and "btnMas" route taps to _btnmin_click and _btnmas_click, which find
// their row through the sender view.
_btnmin.Initialize(mostCurrent.activityBA,"btnMin");
_btnmin.setTextSize((float) (12));
_btnmin.setText(BA.ObjectToCharSequence("-"));
_btnmin.setTextColor(Colors.RGB((int) (255),(int) (255),(int) (220)));
_btnmas = new ButtonWrapper();
_btnmas.Initialize(mostCurrent.activityBA,"btnMas");
_btnmas.setTextSize((float) (12));
_btnmas.setText(BA.ObjectToCharSequence("+"));
_btnmas.setTextColor(Colors.RGB((int) (255),(int) (255),(int) (220)));
// the view order (0..9) is relied upon by the click and focus handlers
_panel.AddView((View)(_lbldetalle.getObject()),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
_panel.AddView((View)(_lblcodigo.getObject()),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (18)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (54)));
// The right-hand controls are placed from the right edge: with W = 100%x, the quantity field spans
// W-97 to W-37 dip, the minus button W-134 to W-97 and the plus button W-37 to W.
_panel.AddView((View)(_lblequivale.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (100))),Common.DipToCurrent((int) (18)),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (20)));
_panel.AddView((View)(_lblalterna.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (60))),Common.DipToCurrent((int) (18)),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (20)));
_panel.AddView((View)(_lblprecio.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (240))),Common.DipToCurrent((int) (53)),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
_panel.AddView((View)(_lbltotalunidad.getObject()),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (34)));
_panel.AddView((View)(_lbltotalunidadmin.getObject()),Common.DipToCurrent((int) (61)),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (34)));
_panel.AddView((View)(_txtcantidad.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (97))),Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (33)));
_panel.AddView((View)(_btnmin.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (37*1+97))),Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (37)),Common.DipToCurrent((int) (37)));
_panel.AddView((View)(_btnmas.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (37*1))),Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (37)),Common.DipToCurrent((int) (37)));
return _panel;
}
public static String  _btnagregar_click() throws Exception{
main._detpedido _objdetalle = null;
main._detproart _objdetallepromo = null;
boolean _bloqueo = false;
int _pos = 0;
int _contunidades_promo = 0;
int _contdivision = 0;
int _contdivision2 = 0;
int _numpedidos = 0;
String _mensararticulos = "";
int _errores = 0;
int _y = 0;
int _i = 0;
int _z = 0;
int _k = 0;
int _m = 0;
_bloqueo = false;
// Blocks the add when a positive item limit is set, the order already holds that many lines plus
// extras, and _v_indacc is 0; with a limit of 20, 15 lines and 5 extras give 20 and block. When
// _v_indacc has any other value, the add is never blocked here.
if (Double.parseDouble(main._v_paramitemspedido)>0) { 
if (main._lstdetpedido.getSize()+main._orderextras.getSize()>=Double.parseDouble(main._v_paramitemspedido)) { 
if (formenuventas._v_indacc==0) { 
_bloqueo = true;};
 };
 };
if (_bloqueo==false) { 
_objdetalle = new main._detpedido();
_objdetallepromo = new main._detproart();
// The required count starts at 1, and _numpedidos defaults to 1 when no group sets it.
_contunidades_promo = 1;
_pos = 0;
_contdivision = 0;
_contdivision2 = 0;
_numpedidos = 1;
// checks that every division of the promotion was filled with a valid multiple of its quantity
{
// The rows come sorted by division, and _pos keeps the previous row's division. Rows of one
// division add their units divided by equivale (truncated to int) into _contdivision. A change of
// division checks the finished group, and the next group must then reach the larger of its
// cantiPromo and the previous total divided by the old requirement. The last row sets _numpedidos,
// and every failed check increments _contdivision2.
final int step15 = 1;
final int limit15 = (int) (mostCurrent._listadetpedido.getSize()-1);
_y = (int) (0) ;
// Trace with two rows, division 1 then 2, both with cantiPromo 3 and equivale 1, and quantity 3
// each. Row 0: the division changes from 0, y is 0 so there is no error, the requirement becomes 3
// and _contdivision is 3. Row 1: 3 is at least 3 and divisible, the requirement becomes 3, and as
// the last row 3/3 gives _numpedidos 1. With 6 in row 1 instead, 6 exceeds 3 in a division above
// 1, so _contdivision2 becomes 1.
for (;_y <= limit15 ;_y = _y + step15 ) {
_objdetalle = (main._detpedido)(mostCurrent._listadetpedido.Get(_y));
Double.parseDouble(_objdetalle.cantidad);
Double.parseDouble(_objdetalle.equivale);
if (_pos==Double.parseDouble(_objdetalle.division)) { 
_contdivision = (int) (_contdivision+Double.parseDouble(_objdetalle.cantidad)/Double.parseDouble(_objdetalle.equivale));
if (_y==mostCurrent._listadetpedido.getSize()-1) { 
if (_contdivision>=_contunidades_promo) { 
if (_contdivision>_contunidades_promo && _pos>1) { 
_contdivision2 = _contdivision2+1;
 };
if (_contdivision%_contunidades_promo==0) { 
_numpedidos = (int) (_contdivision/Double.parseDouble(_objdetalle.cantiPromo));
 }else {
_contdivision2 = _contdivision2+1;
 };
 }else {
_contdivision2 = _contdivision2+1;
 };
 };
 }else {
// For the very first row (y is 0) nothing has been counted yet, so the closing check is skipped.
if (_contdivision>=_contunidades_promo || _y<=0) { 
if (_contunidades_promo==0) { 
_contunidades_promo = 1;};
if (_contdivision%_contunidades_promo!=0 && _y>0) { 
_contdivision2 = _contdivision2+1;
 };
 }else {
_contdivision2 = _contdivision2+1;
 };
// The next requirement is the finished group's total divided by the old one, raised to the current
// row's cantiPromo when smaller; 6 units against 3 gives 2, which is raised to 3.
_contunidades_promo = (int) (_contdivision/(double)_contunidades_promo);
if (_contunidades_promo<Double.parseDouble(_objdetalle.cantiPromo)) { 
_contunidades_promo = (int) (Double.parseDouble(_objdetalle.cantiPromo));
 };
_contdivision = (int) (Double.parseDouble(_objdetalle.cantidad)/Double.parseDouble(_objdetalle.equivale));
if (_y==mostCurrent._listadetpedido.getSize()-1) { 
if (_contdivision>=_contunidades_promo && _contdivision%_contunidades_promo==0) { 
if (_contdivision>_contunidades_promo && Double.parseDouble(_objdetalle.division)>1) { 
_contdivision2 = _contdivision2+1;
 };
_numpedidos = (int) (_contdivision/Double.parseDouble(_objdetalle.cantiPromo));
 }else {
_contdivision2 = _contdivision2+1;
 };
 };
 };
_pos = (int) (Double.parseDouble(_objdetalle.division));
 }
};
{
final int step72 = 1;
final int limit72 = (int) (mostCurrent._listadetpedido.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit72 ;_i = _i + step72 ) {
_objdetalle = (main._detpedido)(mostCurrent._listadetpedido.Get(_i));
// Compares the base-unit quantity of every row above zero with the row's stock, collecting one
// "code name" line per failing article.
if ((Double.parseDouble(_objdetalle.cantidad)>0 && Double.parseDouble(_objdetalle.cantidad)>_objdetalle.stock)) { 
_errores = (int) (_errores+1);
_mensararticulos = _mensararticulos+_objdetalle.codigo+" "+_objdetalle.detalle+"\n";
 };
 }
};
// the gift rows are read again: the loop below scales their quantities in place
mostCurrent._listadetpromo.Clear();
// Besides reloading the gift rows, this resets _v_connropro to their count and rewrites the gift
// label.
_cargarpromodetalle();
{
final int step81 = 1;
final int limit81 = (int) (mostCurrent._listadetpromo.getSize()-1);
_z = (int) (0) ;
for (;_z <= limit81 ;_z = _z + step81 ) {
_objdetallepromo = (main._detproart)(mostCurrent._listadetpromo.Get(_z));
// Scales each gift by the number of promotion multiples and the unit equivalence: a gift of 2 with
// _numpedidos 2 and equivale 1 becomes 4 and is then checked against stock.
_objdetallepromo.cantipro = (int) (_objdetallepromo.cantipro*_numpedidos*Double.parseDouble(_objdetallepromo.equivale));
if (_objdetallepromo.cantipro>_objdetallepromo.stock) { 
_errores = (int) (_errores+1);
_mensararticulos = _mensararticulos+_objdetallepromo.cod+" "+_objdetallepromo.descripcion+"\n";
 };
 }
};
// Quantity errors are reported ahead of stock errors; in both cases the order lists are left
// unchanged.
if (_contdivision2>0) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("Verifique las cantidades ingresadas"),BA.ObjectToCharSequence("Aviso"),processBA);
 }else {
if (_errores==0) { 
// drops the lines this promotion already added to the order before adding them again
while (_v_connroart>0) {
// Each pass removes the highest-index line tagged with this promotion, so _v_connroart passes
// remove that many lines from the end of the order.
_pos = (int) (-1);
{
final int step96 = 1;
final int limit96 = (int) (main._lstdetpedido.getSize()-1);
_m = (int) (0) ;
for (;_m <= limit96 ;_m = _m + step96 ) {
if (((main._detpedido)(main._lstdetpedido.Get(_m))).nroPromo.equals(formenuventas._v_nropromo)) { 
_pos = _m;
 };
 }
};
if (_pos>-1) { 
main._lstdetpedido.RemoveAt(_pos);};
_v_connroart = (int) (_v_connroart-1);
 }
;
_objdetallepromo = new main._detproart();
// Same removal for gift lines in main._orderextras, matched by numero and repeated _v_connropro
// times.
while (_v_connropro>0) {
_pos = (int) (-1);
{
final int step106 = 1;
final int limit106 = (int) (main._orderextras.getSize()-1);
_m = (int) (0) ;
for (;_m <= limit106 ;_m = _m + step106 ) {
if (((main._detproart)(main._orderextras.Get(_m))).numero.equals(formenuventas._v_nropromo)) { 
_pos = _m;
 };
 }
};
if (_pos>-1) { 
main._orderextras.RemoveAt(_pos);};
_v_connropro = (int) (_v_connropro-1);
 }
;
{
// Only articles with a quantity above zero go into the order; every gift row is added with its
// scaled quantity.
final int step114 = 1;
final int limit114 = (int) (mostCurrent._listadetpedido.getSize()-1);
_k = (int) (0) ;
for (;_k <= limit114 ;_k = _k + step114 ) {
_objdetalle = (main._detpedido)(mostCurrent._listadetpedido.Get(_k));
if (Double.parseDouble(_objdetalle.cantidad)>0) { 
main._lstdetpedido.Add((Object)(_objdetalle));
 };
 }
};
{
final int step120 = 1;
final int limit120 = (int) (mostCurrent._listadetpromo.getSize()-1);
_k = (int) (0) ;
for (;_k <= limit120 ;_k = _k + step120 ) {
_objdetallepromo = (main._detproart)(mostCurrent._listadetpromo.Get(_k));
main._orderextras.Add((Object)(_objdetallepromo));
 }
};
// The counters are not updated here, because the form closes and _actualizarcantidades recounts on
// the next open.
_cerrarformulario();
 }else {
Common.MsgboxAsync(BA.ObjectToCharSequence("Verifique el stock de los productos: \n"+_mensararticulos),BA.ObjectToCharSequence("Aviso"),processBA);
 };
 };
 }else {
// Shown only when the item limit above blocked the add.
Common.MsgboxAsync(BA.ObjectToCharSequence("El Nro de items permitido por pedido es de "+main._v_paramitemspedido),BA.ObjectToCharSequence("Aviso"),processBA);
 };
return "";
}
public static String  _btneliminar_click() throws Exception{
int _resultado_msg = 0;
int _x = 0;
int _p = 0;
// Msgbox2 waits for the answer; only "Si" (a positive response) continues.
_resultado_msg = Common.Msgbox2(BA.ObjectToCharSequence("Está seguro que desea eliminar esta promoción?"),BA.ObjectToCharSequence("Aviso"),"Si","","No",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_resultado_msg==DialogResponse.POSITIVE) { 
// Lines are removed only when _v_indacc is 1; the toast and closing happen for any "Si".
if (formenuventas._v_indacc==1) { 
// Uses the same last-match removal as _btnagregar_click, driven by the counters that the last load
// computed.
while (_v_connroart>0) {
_p = (int) (-1);
{
final int step6 = 1;
final int limit6 = (int) (main._lstdetpedido.getSize()-1);
_x = (int) (0) ;
for (;_x <= limit6 ;_x = _x + step6 ) {
if (((main._detpedido)(main._lstdetpedido.Get(_x))).nroPromo.equals(formenuventas._v_nropromo)) { 
_p = _x;
 };
 }
};
if (_p>-1) { 
main._lstdetpedido.RemoveAt(_p);};
_v_connroart = (int) (_v_connroart-1);
 }
;
while (_v_connropro>0) {
_p = (int) (-1);
{
final int step17 = 1;
final int limit17 = (int) (main._orderextras.getSize()-1);
_x = (int) (0) ;
for (;_x <= limit17 ;_x = _x + step17 ) {
if (((main._detproart)(main._orderextras.Get(_x))).numero.equals(formenuventas._v_nropromo)) { 
_p = _x;
 };
 }
};
main._orderextras.RemoveAt(_p);
_v_connropro = (int) (_v_connropro-1);
 }
;
 };
Common.ToastMessageShow(BA.ObjectToCharSequence("Promoción eliminada correctamente"),true);
_cerrarformulario();
 };
return "";
}
/**
 * The tapped button's row index picks both the panel and the matching main._detpedido in
 * _listadetpedido.
 */
public static String  _btnmas_click() throws Exception{
int _indice = 0;
main._detpedido _objdetalle = null;
PanelWrapper _panel = null;
LabelWrapper _lblequivale = null;
LabelWrapper _lblsubtotal = null;
EditTextWrapper _txtcantidad = null;
ButtonWrapper _btnm = null;
_indice = 0;
_indice = mostCurrent._clvarticulos._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_objdetalle = new main._detpedido();
_objdetalle = (main._detpedido)(mostCurrent._listadetpedido.Get(_indice));
_panel = new PanelWrapper();
_panel = mostCurrent._clvarticulos._getpanel(_indice);
_lblequivale = new LabelWrapper();
_lblequivale.setObject((TextView)(_panel.GetView((int) (3)).getObject()));
_lblsubtotal = new LabelWrapper();
_lblsubtotal.setObject((TextView)(_panel.GetView((int) (6)).getObject()));
_txtcantidad = new EditTextWrapper();
_txtcantidad.setObject((EditText)(_panel.GetView((int) (7)).getObject()));
_btnm = new ButtonWrapper();
_btnm.setObject((Button)(_panel.GetView((int) (9)).getObject()));
// while the quantity field has focus this button reads "0k" and only clamps to what the stock allows
if ((_btnm.getText()).equals("+")) { 
// With "+", the count goes up only if the new count times the factor in view 3 stays within stock:
// with factor 12, stock 30 and count 2, 3x12 = 36 > 30, so it stays at 2.
if ((Double.parseDouble(_txtcantidad.getText())+1)*Double.parseDouble(_lblequivale.getText())<=_objdetalle.stock) { 
_txtcantidad.setText(BA.ObjectToCharSequence(Double.parseDouble(_txtcantidad.getText())+1));
 };
 }else {
// With "0k", a typed count is cut to what stock allows: 5 with factor 12 and stock 30 becomes
// (int)(30/12) = 2.
if (Double.parseDouble(_txtcantidad.getText())*Double.parseDouble(_lblequivale.getText())>_objdetalle.stock) { 
_txtcantidad.setText(BA.ObjectToCharSequence((int) (_objdetalle.stock/(double)Double.parseDouble(_lblequivale.getText()))));
 };
 };
// The row stores base units (count times factor), and view 6 shows the same figure.
_objdetalle.cantidad = BA.NumberToString(Double.parseDouble(_txtcantidad.getText())*Double.parseDouble(_lblequivale.getText()));
_lblsubtotal.setText(BA.ObjectToCharSequence(_objdetalle.cantidad));
// Discount is units x unit price x percent / 100 with two decimals, e.g. 24 x 1.50 x 10 / 100 =
// "3.60". IVA is computed only for rows flagged "1", on the discounted amount; with a 12 rate,
// 32.40 gives "3.89". Otherwise iva keeps its earlier value.
_objdetalle.descuento = Common.NumberFormat2((Double.parseDouble(_objdetalle.cantidad)*Double.parseDouble(_objdetalle.punitario)*Double.parseDouble(_objdetalle.descporc))/(double)100,(int) (1),(int) (2),(int) (2),false);
if (_objdetalle.indIva.equals("1")) { 
_objdetalle.iva = Common.NumberFormat2((((Double.parseDouble(_objdetalle.punitario)*Double.parseDouble(_objdetalle.cantidad))-Double.parseDouble(_objdetalle.descuento))*Double.parseDouble(main._v_paramiva))/(double)100,(int) (1),(int) (2),(int) (2),false);
 };
// Line total = gross minus discount plus IVA; continuing the example, 36 - 3.60 + 3.89 = "36.29".
_objdetalle.ptotal = Common.NumberFormat2((Double.parseDouble(_objdetalle.punitario)*Double.parseDouble(_objdetalle.cantidad))-Double.parseDouble(_objdetalle.descuento)+Double.parseDouble(_objdetalle.iva),(int) (1),(int) (2),(int) (2),false);
// Recomputing the subtotal also refreshes the total-quantity label as a side effect.
mostCurrent._txtsubtotalap.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_calcularsubtotal(),(int) (1),(int) (2),(int) (2),false)));
return "";
}
public static String  _btnmin_click() throws Exception{
ButtonWrapper _btnm = null;
int _indice = 0;
main._detpedido _objdetalle = null;
PanelWrapper _panel = null;
LabelWrapper _lblequivale = null;
LabelWrapper _lblsubtotal = null;
EditTextWrapper _txtcantidad = null;
_indice = mostCurrent._clvarticulos._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_objdetalle = new main._detpedido();
_objdetalle = (main._detpedido)(mostCurrent._listadetpedido.Get(_indice));
_panel = new PanelWrapper();
_panel = mostCurrent._clvarticulos._getpanel(_indice);
_lblequivale = new LabelWrapper();
_lblequivale.setObject((TextView)(_panel.GetView((int) (3)).getObject()));
_lblsubtotal = new LabelWrapper();
_lblsubtotal.setObject((TextView)(_panel.GetView((int) (6)).getObject()));
_txtcantidad = new EditTextWrapper();
_txtcantidad.setObject((EditText)(_panel.GetView((int) (7)).getObject()));
_btnm = new ButtonWrapper();
_btnm.setObject((Button)(_panel.GetView((int) (8)).getObject()));
// while the quantity field has focus this button reads "x" and clears the quantity
if ((_btnm.getText()).equals("-")) { 
// The count never goes below zero with "-".
if (Double.parseDouble(_txtcantidad.getText())>0) { 
_txtcantidad.setText(BA.ObjectToCharSequence(Double.parseDouble(_txtcantidad.getText())-1));
 };
 }else {
_txtcantidad.setText(BA.ObjectToCharSequence("0"));
 };
// Same base-unit, discount, IVA and total recalculation as in _btnmas_click.
_objdetalle.cantidad = BA.NumberToString(Double.parseDouble(_txtcantidad.getText())*Double.parseDouble(_lblequivale.getText()));
_lblsubtotal.setText(BA.ObjectToCharSequence(_objdetalle.cantidad));
_objdetalle.descuento = Common.NumberFormat2((Double.parseDouble(_objdetalle.cantidad)*Double.parseDouble(_objdetalle.punitario)*Double.parseDouble(_objdetalle.descporc))/(double)100,(int) (1),(int) (2),(int) (2),false);
if (_objdetalle.indIva.equals("1")) { 
_objdetalle.iva = Common.NumberFormat2((((Double.parseDouble(_objdetalle.punitario)*Double.parseDouble(_objdetalle.cantidad))-Double.parseDouble(_objdetalle.descuento))*Double.parseDouble(main._v_paramiva))/(double)100,(int) (1),(int) (2),(int) (2),false);
 };
_objdetalle.ptotal = Common.NumberFormat2((Double.parseDouble(_objdetalle.punitario)*Double.parseDouble(_objdetalle.cantidad))-Double.parseDouble(_objdetalle.descuento)+Double.parseDouble(_objdetalle.iva),(int) (1),(int) (2),(int) (2),false);
mostCurrent._txtsubtotalap.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_calcularsubtotal(),(int) (1),(int) (2),(int) (2),false)));
return "";
}
public static String  _cargarpromodetalle() throws Exception{
SQL.CursorWrapper _cur = null;
int _h = 0;
main._detproart _objdetalle = null;
// Called both on load and again from _btnagregar_click, so the label and the counter are reset
// before rows are appended.
mostCurrent._lblgratis.setText(BA.ObjectToCharSequence(""));
_v_connropro = (int) (0);
// Joins this promotion's gift rows with their articles by code; the column names read below come
// from this query.
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._v_sql.ExecQuery2("SELECT codigo_promo, nombre, cantidad, pdp.umedida, a.umalterna, a.equivalencia, a.agotarStock, a.stock FROM promocion_detallePromo pdp, articulos a WHERE pdp.codigo_promo = a.codigo AND numero = ?",new String[]{String.valueOf(formenuventas._v_nropromo)}));
if (_cur.getRowCount()>0) { 
{
final int step9 = 1;
final int limit9 = (int) (_cur.getRowCount()-1);
_h = (int) (0) ;
for (;_h <= limit9 ;_h = _h + step9 ) {
_cur.setPosition(_h);
_objdetalle = new main._detproart();
_objdetalle.numero = formenuventas._v_nropromo;
_objdetalle.descripcion = _cur.GetString("a.nombre");
_objdetalle.tipov = formenuventas._v_tipopromocion;
_objdetalle.canti = "";
// The gift quantity is truncated to an int here; _btnagregar_click later scales this field in
// place.
_objdetalle.cantipro = (int) (Double.parseDouble(_cur.GetString("cantidad")));
_objdetalle.cod = _cur.GetString("codigo_promo");
_objdetalle.nompro = _cur.GetString("nombre").trim();
_objdetalle.stock = (int) (0);
// Priced from the current price list through _funciones, which _activity_create initialises.
_objdetalle.preciou = Double.parseDouble(mostCurrent._funciones._precioarticulo(main._v_lstprecio,_cur.GetString("codigo_promo")));
_objdetalle.porcDesc = 0;
_objdetalle.subTIva = 0;
_objdetalle.ValorIce = 0;
_objdetalle.ValorIva = 0;
_objdetalle.umedida = _cur.GetString("pdp.umedida").trim();
_objdetalle.agotarStock = (int) (Double.parseDouble(_cur.GetString("a.agotarStock")));
_objdetalle.stock = (int) (Double.parseDouble(_cur.GetString("a.stock")));
_objdetalle.Grupo1 = "";
_objdetalle.Grupo2 = "";
_objdetalle.umalterna = _cur.GetString("a.umalterna").trim();
// As with the article rows, only type 18 uses the article's equivalence; any other type uses "1",
// which leaves the scaling at check time as quantity x multiples.
if (formenuventas._v_tipopromocion==18) { 
_objdetalle.equivale = _cur.GetString("a.equivalencia");
 }else {
_objdetalle.equivale = "1";
 };
mostCurrent._listadetpromo.Add((Object)(_objdetalle));
// Appends one line per gift, of the form " +quantity unit name".
mostCurrent._lblgratis.setText(BA.ObjectToCharSequence(mostCurrent._lblgratis.getText()+" +"+_cur.GetString("cantidad")+" "+_cur.GetString("pdp.umedida").trim()+" "+_cur.GetString("nombre").trim()+"\n"));
// Counts the gift rows of this promotion; the add and delete handlers remove this many lines from
// main._orderextras.
_v_connropro = (int) (_v_connropro+1);
 }
};
 };
_cur.Close();
return "";
}
public static String  _cargararticulos() throws Exception{
int _i = 0;
main._detpedido _objdetpedido = null;
SQL.CursorWrapper _cur = null;
// The panel list and the row list are cleared together, so that index i refers to the same article
// in both.
mostCurrent._clvarticulos._clear();
mostCurrent._listadetpedido.Clear();
// The ORDER BY division is what the division check in _btnagregar_click needs, since it compares
// each row only with the one before it.
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._v_sql.ExecQuery2("SELECT codigo, nombre, barras, grupo, subgrupo, a.umedida, iva, stock, agotarStock, pedidos, a.umalterna, a.equivalencia, pda.cantidad, division FROM promocion_detalleArt pda, articulos a WHERE pda.codigo_art = a.codigo and numero = ? ORDER BY division, codigo",new String[]{String.valueOf(formenuventas._v_nropromo)}));
if (_cur.getRowCount()>0) { 
{
final int step6 = 1;
final int limit6 = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_cur.setPosition(_i);
// The price must be loaded first, because both the panel and the row object read _v_precio and
// _v_descuento.
_cargarprecioarticulo(main._v_lstprecio,_cur.GetString("codigo"));
_clvarticulosAdd(_cur);
_objdetpedido = new main._detpedido();
_objdetpedido.codigo = _cur.GetString("codigo");
_objdetpedido.cantidad = "0";
_objdetpedido.bonificacion = "";
_objdetpedido.descporc = _v_descuento;
_objdetpedido.descuento = BA.NumberToString(0);
_objdetpedido.ptotal = BA.NumberToString(0);
_objdetpedido.ice = BA.NumberToString(0);
_objdetpedido.iva = BA.NumberToString(0);
_objdetpedido.detalle = _cur.GetString("nombre");
_objdetpedido.punitario = BA.NumberToString(_v_precio);
_objdetpedido.Grupo1 = _cur.GetString("grupo");
// The group code is looked up by group name, one extra query per article.
_objdetpedido.codGrupo1 = main._v_sql.ExecQuerySingleResult2("SELECT codigo_grupo FROM grupo_articulos WHERE nombre_grupo = ?",new String[]{_objdetpedido.Grupo1});
_objdetpedido.umedida = _cur.GetString("umedida");
_objdetpedido.agotarStock = (int) (Double.parseDouble(_cur.GetString("agotarStock")));
_objdetpedido.stock = (int) (Double.parseDouble(_cur.GetString("stock")));
_objdetpedido.strDetalle = "";
_objdetpedido.indIva = _cur.GetString("iva");
// cantiPromo and division feed the division check; nroPromo ties the row to this promotion when it
// is later found or removed in the order.
_objdetpedido.cantiPromo = _cur.GetString("cantidad");
_objdetpedido.division = _cur.GetString("division");
_objdetpedido.nroPromo = formenuventas._v_nropromo;
_objdetpedido.tipoPromo = BA.NumberToString(formenuventas._v_tipopromocion);
_objdetpedido.umalterna = _cur.GetString("umalterna");
if (formenuventas._v_tipopromocion==18) { 
_objdetpedido.equivale = _cur.GetString("equivalencia");
 }else {
_objdetpedido.equivale = "1";
 };
mostCurrent._listadetpedido.Add((Object)(_objdetpedido));
 }
};
 }else {
// With no rows, a text item is shown and _listadetpedido stays empty.
mostCurrent._clvarticulos._addtextitem("No se encontró ninguna coincidencia",(int) (-1));
 };
_cur.Close();
return "";
}
private static void _clvarticulosAdd(SQL.CursorWrapper _cur) throws Exception{
// The panel shows stock minus pending orders (50 and 8 show "42"), while the row object built in
// _cargararticulos keeps the raw stock column for its checks.
mostCurrent._clvarticulos._add(_crearpanelarticulo(_cur.GetString("nombre"),_cur.GetString("barras"),_cur.GetString("grupo"),_cur.GetString("subgrupo"),BA.NumberToString(Double.parseDouble(_cur.GetString("stock"))-Double.parseDouble(_cur.GetString("pedidos"))),BA.NumberToString(_v_precio),_cur.GetString("codigo"),_cur.GetString("a.umedida"),_cur.GetString("a.umalterna"),_cur.GetString("a.equivalencia")),Common.DipToCurrent((int) (95)),_cur.GetString("codigo"));
}
public static String  _actualizarvista() throws Exception{
SQL.CursorWrapper _cur = null;
int _h = 0;
// If the header query returns several rows, the last description wins.
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._v_sql.ExecQuery2("SELECT descripcion, cantidad, fecha_desde, fecha_hasta FROM promocion_encabezado WHERE numero = ?",new String[]{String.valueOf(formenuventas._v_nropromo)}));
if (_cur.getRowCount()>0) { 
{
final int step4 = 1;
final int limit4 = (int) (_cur.getRowCount()-1);
_h = (int) (0) ;
for (;_h <= limit4 ;_h = _h + step4 ) {
_cur.setPosition(_h);
mostCurrent._lbldetalle.setText(BA.ObjectToCharSequence(_cur.GetString("descripcion")));
 }
};
 };
_cur.Close();
// Articles come first because _actualizarcantidades writes into their panels and rows; gift rows
// are loaded last.
_cargararticulos();
_actualizarcantidades();
_cargarpromodetalle();
return "";
}
public static String  _cerrarformulario() throws Exception{
Reflection _method = null;
try {
// Views are removed and a collection is requested inside the try; any exception is only logged,
// and the activity is finished regardless.
mostCurrent._activity.RemoveAllViews();
_method = new Reflection();
// asks the VM for a garbage collection once the views are gone
_method.RunStaticMethod("java.lang.System","gc",(Object[])(Common.Null),(String[])(Common.Null));
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);Common.LogImpl("384541446",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// Recreates every wrapper, list and counter on each creation, so nothing from an earlier instance
// of the screen carries over.
mostCurrent._funciones = new classfunciones();
mostCurrent._lbldetalle = new LabelWrapper();
mostCurrent._lblgratis = new LabelWrapper();
mostCurrent._clvarticulos = new customlistview();
mostCurrent._txtsubtotalap = new LabelWrapper();
mostCurrent._txttotcantidad = new LabelWrapper();
_v_precio = 0;
_v_descuento = "";
mostCurrent._listadetpromo = new List();
mostCurrent._listadetpedido = new List();
_v_connroart = (int) (0);
_v_connropro = (int) (0);
return "";
}
public static String  _lblback_click() throws Exception{
_cerrarformulario();
return "";
}
public static String  _cargarprecioarticulo(String _codlista,String _codvariablemedida) throws Exception{
SQL.CursorWrapper _curprecio = null;
int _j = 0;
// Defaults apply when the article has no row in the price list; with several rows, the last one
// read wins.
_v_precio = 0;
_v_descuento = "0";
_curprecio = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._v_sql.ExecQuery2("SELECT * FROM PRECIOS_ARTICULOS WHERE cod_articulo = ? and cod_listaprecios = ?",new String[]{_codvariablemedida,_codlista}));
if (_curprecio.getRowCount()>0) { 
{
final int step4 = 1;
final int limit4 = (int) (_curprecio.getRowCount()-1);
_j = (int) (0) ;
for (;_j <= limit4 ;_j = _j + step4 ) {
_curprecio.setPosition(_j);
// Rounds through a four-decimal string, e.g. 1.234567 becomes "1.2346" and then 1.2346.
_v_precio = Double.parseDouble(Common.NumberFormat2(Double.parseDouble(_curprecio.GetString("precio")),(int) (1),(int) (4),(int) (4),false));
_v_descuento = _curprecio.GetString("porcentaje_descuento");
 }
};
 };
_curprecio.Close();
return "";
}
public static String  _actualizarcantidades() throws Exception{
main._detpedido _objdetalle = null;
main._detpedido _objdetallepromo = null;
int _a = 0;
int _b = 0;
PanelWrapper _panel = null;
LabelWrapper _lblsubtotal = null;
EditTextWrapper _txtcantidad = null;
_objdetalle = new main._detpedido();
_objdetallepromo = new main._detpedido();
// Recounted from zero each load, so it equals the number of order lines matched below.
_v_connroart = (int) (0);
// copies the quantities this promotion already has in the order into the list rows
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._listadetpedido.getSize()-1);
_a = (int) (0) ;
for (;_a <= limit6 ;_a = _a + step6 ) {
// For each article, every order line with this promotion and the same code is copied in. The field
// shows base units divided by equivale (24 with equivalence 12 shows 2), and line totals are
// recomputed as in the button handlers.
_objdetalle = (main._detpedido)(mostCurrent._listadetpedido.Get(_a));
{
final int step8 = 1;
final int limit8 = (int) (main._lstdetpedido.getSize()-1);
_b = (int) (0) ;
for (;_b <= limit8 ;_b = _b + step8 ) {
_objdetallepromo = (main._detpedido)(main._lstdetpedido.Get(_b));
if (_objdetallepromo.nroPromo.equals(formenuventas._v_nropromo) && _objdetallepromo.codigo.equals(_objdetalle.codigo)) { 
_objdetalle.cantidad = _objdetallepromo.cantidad;
_panel = new PanelWrapper();
_panel = mostCurrent._clvarticulos._getpanel(_a);
_lblsubtotal = new LabelWrapper();
_lblsubtotal.setObject((TextView)(_panel.GetView((int) (6)).getObject()));
_txtcantidad = new EditTextWrapper();
_txtcantidad.setObject((EditText)(_panel.GetView((int) (7)).getObject()));
_lblsubtotal.setText(BA.ObjectToCharSequence(_objdetalle.cantidad));
_txtcantidad.setText(BA.ObjectToCharSequence(Double.parseDouble(_objdetalle.cantidad)/Double.parseDouble(_objdetalle.equivale)));
_objdetalle.descuento = Common.NumberFormat2((Double.parseDouble(_objdetalle.cantidad)*Double.parseDouble(_objdetalle.punitario)*Double.parseDouble(_objdetalle.descporc))/(double)100,(int) (1),(int) (2),(int) (2),false);
if (_objdetalle.indIva.equals("1")) { 
_objdetalle.iva = Common.NumberFormat2((((Double.parseDouble(_objdetalle.punitario)*Double.parseDouble(_objdetalle.cantidad))-Double.parseDouble(_objdetalle.descuento))*Double.parseDouble(main._v_paramiva))/(double)100,(int) (1),(int) (2),(int) (2),false);
 };
_objdetalle.ptotal = Common.NumberFormat2((Double.parseDouble(_objdetalle.punitario)*Double.parseDouble(_objdetalle.cantidad))-Double.parseDouble(_objdetalle.descuento)+Double.parseDouble(_objdetalle.iva),(int) (1),(int) (2),(int) (2),false);
mostCurrent._txtsubtotalap.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_calcularsubtotal(),(int) (1),(int) (2),(int) (2),false)));
// One count per matched order line, which tells the add and delete handlers how many lines to
// remove.
_v_connroart = (int) (_v_connroart+1);
 };
 }
};
 }
};
return "";
}
public static double  _calcularsubtotal() throws Exception{
main._detpedido _objdetalle = null;
int _d = 0;
double _subtotal = 0;
double _lblcant = 0;
_objdetalle = new main._detpedido();
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._listadetpedido.getSize()-1);
_d = (int) (0) ;
for (;_d <= limit4 ;_d = _d + step4 ) {
_objdetalle = (main._detpedido)(mostCurrent._listadetpedido.Get(_d));
// Sums the line totals as the return value and, separately, the quantities in entered units: rows
// of 24/12 and 5/1 give 2 + 5 = 7 in the total-quantity label.
_subtotal = _subtotal+Double.parseDouble(_objdetalle.ptotal);
_lblcant = _lblcant+Double.parseDouble(_objdetalle.cantidad)/(double)(Double.parseDouble(_objdetalle.equivale));
 }
};
mostCurrent._txttotcantidad.setText(BA.ObjectToCharSequence(BA.NumberToString(_lblcant)+" "));
return _subtotal;
}
public static String  _txtcanti_focuschanged(boolean _hasfocus) throws Exception{
int _indice = 0;
PanelWrapper _panel = null;
ButtonWrapper _btnmin = null;
ButtonWrapper _btnmas = null;
_indice = mostCurrent._clvarticulos._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_panel = new PanelWrapper();
_panel = mostCurrent._clvarticulos._getpanel(_indice);
_btnmin = new ButtonWrapper();
_btnmin.setObject((Button)(_panel.GetView((int) (8)).getObject()));
_btnmas = new ButtonWrapper();
_btnmas.setObject((Button)(_panel.GetView((int) (9)).getObject()));
// The button captions act as state: _btnmas_click and _btnmin_click branch on "+" or "-" against
// "0k" or "x", so focus changes alter what the buttons do.
if (_hasfocus) { 
_btnmin.setText(BA.ObjectToCharSequence("x"));
_btnmas.setText(BA.ObjectToCharSequence("0k"));
 }else {
_btnmin.setText(BA.ObjectToCharSequence("-"));
_btnmas.setText(BA.ObjectToCharSequence("+"));
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}

	/**
	 * A tap raises the item's lowercased event name plus "_click" with the title as sender, and
	 * always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	/**
	 * Polls every 5 ms until the layout has a non-zero width. It then pins the layout parameters
	 * to the measured size, sets the flag and runs setup once; it stops early if setup already ran
	 * or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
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
}
