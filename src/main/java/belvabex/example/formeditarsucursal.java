/*
 * An Android screen that shows one delivery address of the active client from the local SQLite
 * tables CLIENTES and DIRECCIONES, lets the user step through that client's addresses or start a
 * new one, and saves edits back. The lifecycle methods at the top build a process-wide BA, then an
 * activity BA once the first layout has a size, and raise named events such as activity_create,
 * activity_resume, activity_pause and key events through processBA to the static _-prefixed
 * handlers below. All handlers share state through static fields and through mostCurrent, the live
 * instance, and read the database, the active client and address, the route list and the mode flag
 * _v_indestadocli from main. Each resume calls _loadsucursal and then _refreshcontrols, and the
 * save button compares the edited fields with the values that load stored.
 */
package belvabex.example;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.gps.GPS;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

public class formeditarsucursal extends Activity implements B4AActivity{
	/**
	 * The instance in front. It is set in onCreate and onResume and cleared in onPause unless
	 * dontPause is set; every static handler reaches views through it, so handlers must only run
	 * while an instance is current.
	 */
	public static formeditarsucursal mostCurrent;
	/**
	 * Makes WaitForLayout do its work once per onCreate, which resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag, which gates GPS initialization; it becomes
	 * false after the first create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate only and reused by every later instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so that only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause logs the pause but keeps processBA running and mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Resolved on the first key press and cached, so subExists is asked only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * Zero-based row offset that the navigation buttons hand to _loadsucursal.
 */
public static int _v_auxlim = 0;
public static int _v_nsuc = 0;
/**
 * Position used on save: the last GPS fix, or the stored coordinates copied in by _loadsucursal; 0
 * means no position.
 */
public static double _v_latitud = 0;
public static double _v_longitud = 0;
/**
 * Address fields as last loaded; the save handler compares the edited text against them to decide
 * whether to run the UPDATE.
 */
public static String _v_codsuc = "";
public static String _v_numsuc = "";
public static String _v_sucsuc = "";
public static String _v_dirsuc = "";
public static String _v_telsuc = "";
public static String _v_corsuc = "";
/**
 * Route sequence shown in txtsecuencia; on save a different typed value triggers reordering of the
 * route list.
 */
public static int _v_sec = 0;
public static int _v_secentrega = 0;
/**
 * Coordinates read from DIRECCIONES, 0 when the column is blank; when nonzero they take precedence
 * over any GPS fix on save.
 */
public static double _v_latsuc = 0;
public static double _v_lonsuc = 0;
/**
 * Text forms of the coordinates that the save handler writes, empty when no position is saved.
 */
public static String _v_latitudsuc = "";
public static String _v_longitudsuc = "";
public static GPS _gps = null;
public Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svgeneral = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelnuevasucursalcli = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtclientes = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnros = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsucursals = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdireccions = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttelefonos = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcorreos = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtvendedorcli = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtruta = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnprimeros = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpreviewsucursal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnextsucursal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnultimos = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnuevasucursal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnguardarsucursal = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllatitud = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllongitud = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsecuencia = null;
/**
 * Other modules of the app; handlers read shared state from main and formrutas, and pass
 * getObject() of activity modules to StartActivity.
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
public formrepresdiario _formrepresdiario = null;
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
        mostCurrent = this;
		// Only the first instance in the process builds processBA; loadHtSubs registers this
		// class's handlers so that events raised by name can reach them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formeditarsucursal");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (formeditarsucursal).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The no-title feature has to be requested before setContentView, which the next lines
		// call.
		this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the old activity BA; afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the helper returns true, the layout wait is posted here; otherwise the helper,
        // which received wl, is left to run it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
/**
 * Polls every 5 ms until the root layout has a nonzero width, pins the layout params to the
 * measured size, and calls afterFirstLayout once.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		// mostCurrent is null after a pause, so a poll that is still pending stops.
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
 * Runs once the layout has a size: builds the activity BA, resets globals, then raises create
 * followed by resume.
 */
private void afterFirstLayout() {
    // A stale instance replaced before its layout finished does nothing.
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formeditarsucursal");
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Restarts view ids so that layouts loaded by this instance number their views from zero.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {

		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.formeditarsucursal", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals of main are set first, then this screen's views and fields are reset by the
    // globals event, and only then is activity_create raised, so handlers find fresh wrappers.
    initializeProcessGlobals();
    initializeGlobals();
    
    BA.LogInfo("** Activity (formeditarsucursal) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// activity_create may have closed or replaced this instance; if it did, resume is not raised.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (formeditarsucursal) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // Options menu rebuilt through reflection so the call only happens on API 11 or later.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		} 
    }
}
/**
 * Collects items before the menu is built; onCreateOptionsMenu turns them into Android menu items.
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
            // The home button is enabled only when a handler for its click exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", Boolean.TYPE).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // A hook that handles menu creation replaces the default building.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
	// With no items, false is returned and no menu is shown.
	if (menuItems == null)
		return false;
	for (B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Items flagged addToBar are asked to show in the action bar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", Integer.TYPE).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Lower-cased with the BA locale so that the raised name matches the registered
			// handler name.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // An item with this id is routed to activity_actionbarhomeclick instead of to the item
    // listeners.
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
       // Raised only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
/**
 * Raises "<eventName>_click" with the item title as the sender.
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
     * Other modules pass this class to StartActivity to open the screen.
     */
    public static Class<?> getObject() {
		return formeditarsucursal.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that consumes the key stops all other handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and the keypress event runs
			// later on the handler; other keys are handled synchronously.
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
		// Reached when no keypress handler exists or it declined the key.
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result counts as handled; a false result for the back key still finishes
		 * the activity; other keys return false so the system handles them.
		 */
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
        // Same pattern as onKeyDown, using the activity_keyup handler and with no back-key special
        // case.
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
		// Stores the new intent so that getIntent returns it afterwards.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means the first layout never completed, so there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open dialogs are closed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (formeditarsucursal) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (formeditarsucursal) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // With mostCurrent cleared, static handlers and pending layout or resume runnables see
            // no live instance.
            mostCurrent = null;
        }

        // A pause that is not finishing leaves this instance to be closed by the next onCreate.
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
        	// Resume is raised on a later handler pass instead of directly inside onResume.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, and does nothing if another instance has become current or this
     * one was paused before the message ran.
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
            BA.LogInfo("** Activity (formeditarsucursal) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results go to processBA first; the hook gets the codes without the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * The globals event is handled by _globals, which makes new view wrappers and resets this
	 * screen's static fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One permission-result event is raised per permission; a result of 0 is
        // PackageManager.PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Delegates to main's initializeProcessGlobals through reflection; any failure is rethrown
 * unchecked and stops the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The outer scroll layout loads first, then this form loads into the scroll view's panel, which
// binds the wrappers made by _globals.
mostCurrent._activity.LoadLayout("scrollgeneral",mostCurrent.activityBA);
mostCurrent._svgeneral.getPanel().LoadLayout("formeditarsucursal",mostCurrent.activityBA);
// The scroll panel takes the height of the form panel so scrolling reaches the bottom fields.
mostCurrent._svgeneral.getPanel().setHeight(mostCurrent._panelnuevasucursalcli.getHeight());
if (_firsttime) {
// The GPS is initialized on the first create only, and only when location capture is switched on
// in main; _gps itself comes from _process_globals.
if (mostCurrent._main._v_paramlocalizacion==1) {
_gps.Initialize("GPS");
}
}
return "";
}
/**
 * The back key closes the form and opens the previous screen by mode: 1 opens the new-client form,
 * 0 the route screen, anything else the sales menu; it returns true so nothing else handles it.
 * Other keys return false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = false;
_handled = true;
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
_closeform();
if (mostCurrent._main._v_indestadocli==1) {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formnuevocliente.getObject()));
}else if(mostCurrent._main._v_indestadocli==0) {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formrutas.getObject()));
}else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formenuventas.getObject()));
}
	break;
}
default: {
_handled = false;
	break;
}
}
;
return _handled;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// GPS updates stop on every pause; _loadsucursal starts them again on resume when there are no
// stored coordinates.
_gps.Stop();
return "";
}
public static String  _activity_resume() throws Exception{
// "initsucursal" loads exactly the address main._v_sucactiv of client main._v_cliactiv.
_loadsucursal(mostCurrent._main._v_cliactiv,mostCurrent._main._v_sucactiv,"initsucursal");
_refreshcontrols();
return "";
}
/**
 * Sets button captions and which fields are editable from the mode in main._v_indestadocli.
 */
public static String  _refreshcontrols() throws Exception{
if (mostCurrent._main._v_indestadocli==1) {
mostCurrent._btnnuevasucursal.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnnuevasucursal.setText(BA.ObjectToCharSequence("Nuevo"));
mostCurrent._btnguardarsucursal.setText(BA.ObjectToCharSequence("Guardar"));
}else {
mostCurrent._btnnuevasucursal.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnnuevasucursal.setText(BA.ObjectToCharSequence(""));
mostCurrent._btnguardarsucursal.setText(BA.ObjectToCharSequence("Aceptar"));
// For the two company codes configured in main, the address fields are made read-only outside mode
// 1.
if (mostCurrent._main._v_paramnroempresa.equals(mostCurrent._main._v_empresaanitex) || mostCurrent._main._v_paramnroempresa.equals(mostCurrent._main._v_empresaelan)) {
mostCurrent._txtclientes.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtnros.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtsucursals.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtdireccions.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txttelefonos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtcorreos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtvendedorcli.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtruta.setEnabled(anywheresoftware.b4a.keywords.Common.False);
}}
// The sequence is editable only in mode 0, the route mode.
if (mostCurrent._main._v_indestadocli==0) {
mostCurrent._txtsecuencia.setEnabled(anywheresoftware.b4a.keywords.Common.True);
}else {
mostCurrent._txtsecuencia.setEnabled(anywheresoftware.b4a.keywords.Common.False);
}
return "";
}
public static String  _btnguardarsucursal_click() throws Exception{
int _r = 0;
int _i = 0;
String _auxpos = "";
// Cliente, nro, sucursal and direccion are required; if any is empty, only the warning at the end
// is shown.
if (mostCurrent._txtclientes.getText().equals("")==false && mostCurrent._txtnros.getText().equals("")==false && mostCurrent._txtsucursals.getText().equals("")==false && mostCurrent._txtdireccions.getText().equals("")==false) {
// A rejected e-mail is cleared and saving goes on with an empty correo; an empty field also fails
// the check, so a blank e-mail shows this warning too.
if (_isvalidemail(mostCurrent._txtcorreos.getText())==anywheresoftware.b4a.keywords.Common.False) {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Correo electrónico inválido, la dirección de correo no se actualizará"),BA.ObjectToCharSequence("Aviso"),processBA);
mostCurrent._txtcorreos.setText(BA.ObjectToCharSequence(""));
}
// Stored coordinates win; without them a GPS fix is used only when location capture is on and both
// values are nonzero. Example: no stored position, capture on, fix (-0.18, -78.47) gives those two
// strings and the "Posición localizada" question.
if (_v_latsuc==0) {
if (mostCurrent._main._v_paramlocalizacion==1) {
if (_v_latitud==0 || _v_longitud==0) {
_v_latitudsuc = "";
_v_longitudsuc = "";
_auxpos = "Posición No localizada ¿Guardar sin la posición?";
}
else {
_v_latitudsuc = BA.NumberToString(_v_latitud);
_v_longitudsuc = BA.NumberToString(_v_longitud);
_auxpos = "Posición localizada ¿Guardar Datos?";
}
}
else {
_v_latitudsuc = "";
_v_longitudsuc = "";
_auxpos = "¿Guardar la Información?";
}
}
else {
_v_latitudsuc = BA.NumberToString(_v_latsuc);
_v_longitudsuc = BA.NumberToString(_v_lonsuc);
_auxpos = "¿Guardar la Información?";
}
// Msgbox2 blocks until answered; its texts are positive, cancel and negative, so "No" is the
// cancel button and the empty text leaves out the negative button.
_r = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_auxpos),BA.ObjectToCharSequence("Aviso"),"Si","No","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Index 0 is "Si" and 1 is "No"; any other result does nothing.
switch (BA.switchObjectToInt(_r,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL)) {
case 0: {
if (mostCurrent._main._v_indestadocli==1) {
// Runs only in new-client mode. It fills the 22 columns in table column order, as
// formnuevasucursal does: 11 bound values, country '593', '' for the location codes and zones this
// form has no lists for, '0' for the sequences, activo and reservado, and the 7-day mask with '1'
// at today's day. Sucursal and direccion are upper-cased and have newlines turned into spaces.
mostCurrent._main._v_sql.ExecNonQuery2("INSERT INTO DIRECCIONES VALUES(?, ?, ?, '593', '', '', '', '', ?, ?, ?, '', '', ?, ?, ?, ?, '0', ?, '0', '0', '0')",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {mostCurrent._txtclientes.getText(),mostCurrent._txtnros.getText(),mostCurrent._txtsucursals.getText().trim().toUpperCase().replace("\n"," "),mostCurrent._txtdireccions.getText().trim().toUpperCase().replace("\n"," "),mostCurrent._txttelefonos.getText(),mostCurrent._txtcorreos.getText(),_v_latitudsuc,_v_longitudsuc,mostCurrent._txtvendedorcli.getText(),String.valueOf(mostCurrent._main._v_rutaventas),"0000000".substring(0,(int) Double.parseDouble(mostCurrent._main._v_dia))+"1"+"0000000".substring((int) Double.parseDouble(mostCurrent._main._v_dia)+1)}));
// Mode 1 only inserts; the UPDATE and navigation below belong to the other modes.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Datos actualizados"),BA.ObjectToCharSequence("Aviso"),processBA);
}
else {
// The route list is reordered only when the typed sequence differs from the loaded one; a
// non-numeric entry makes parseDouble throw.
if (mostCurrent._txtsecuencia.getText().trim().equals(BA.NumberToString(_v_sec))==false) {
// _auxpos is reused here as a counter held in a string.
_auxpos = "0";
// Counts route entries already at the typed position; an entry for the current client and address
// matches both tests and counts twice.
for (_i = 0; _i <= mostCurrent._main._listrutas.getSize()-1; _i++) {
mostCurrent._main._v_detruta = (main._detrutas)(mostCurrent._main._listrutas.Get(_i));
if ((mostCurrent._main._v_cliactiv.equals(mostCurrent._main._v_detruta.cod) && mostCurrent._main._v_sucactiv.equals(BA.NumberToString(mostCurrent._main._v_detruta.nro))) && mostCurrent._main._v_detruta.pos==(double)(Double.parseDouble(mostCurrent._txtsecuencia.getText().trim()))) {
_auxpos = BA.NumberToString((int)(Double.parseDouble(_auxpos)+1));
}
if (mostCurrent._main._v_detruta.pos==(double)(Double.parseDouble(mostCurrent._txtsecuencia.getText().trim()))) {
_auxpos = BA.NumberToString((int)(Double.parseDouble(_auxpos)+1));
}
}
// The current entry is the one at main._v_indexrutas.
mostCurrent._main._v_detruta = (main._detrutas)(mostCurrent._main._listrutas.Get(mostCurrent._main._v_indexrutas));
// Any entry already at that position pushes the current one to the next slot. Example: typed 5
// with another entry at 5 gives pos 6; the list is then sorted ascending by pos.
if ((int)(Double.parseDouble(_auxpos))>0) {
mostCurrent._main._v_detruta.pos = (int) (Double.parseDouble(mostCurrent._txtsecuencia.getText().trim())+1);
}
else {
mostCurrent._main._v_detruta.pos = (int) Double.parseDouble(mostCurrent._txtsecuencia.getText().trim());
}
mostCurrent._main._listrutas.SortType("pos",anywheresoftware.b4a.keywords.Common.True);
}
// The UPDATE runs only if a field or coordinate differs from what _loadsucursal stored; the
// latitude test compares _v_latitud, which a later GPS fix overwrites, against the stored
// _v_latsuc.
if (_v_numsuc.equals(mostCurrent._txtnros.getText().trim())==false || _v_sucsuc.equals(mostCurrent._txtsucursals.getText().trim())==false || _v_dirsuc.equals(mostCurrent._txtdireccions.getText().trim())==false || _v_telsuc.equals(mostCurrent._txttelefonos.getText().trim())==false || _v_corsuc.equals(mostCurrent._txtcorreos.getText().trim())==false || _v_latitud!=_v_latsuc || _v_longitud!=_v_lonsuc) {
mostCurrent._main._v_sql.ExecNonQuery2("UPDATE DIRECCIONES SET sucursal = ?, direccion = ?, telefono = ?, correo = ?, latitud = ?, longitud = ? WHERE codigo = ? and nro = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {mostCurrent._txtsucursals.getText().trim().toUpperCase().replace("\n"," "),mostCurrent._txtdireccions.getText().trim().toUpperCase().replace("\n"," "),mostCurrent._txttelefonos.getText().trim(),mostCurrent._txtcorreos.getText().trim(),_v_latitudsuc,_v_longitudsuc,mostCurrent._txtclientes.getText().trim(),mostCurrent._txtnros.getText().trim()}));
// The client's estado becomes -2 unless it is currently -1.
if (mostCurrent._main._v_estadocli.equals(BA.NumberToString(-1))==false) {
mostCurrent._main._v_sql.ExecNonQuery2("UPDATE CLIENTES SET estado = '"+BA.NumberToString(-2)+"' WHERE codigo = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {mostCurrent._txtclientes.getText().trim()}));
}
}
// The form closes first, then opens the route screen in mode 0 or the sales menu otherwise.
_closeform();
if (mostCurrent._main._v_indestadocli==0) {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formrutas.getObject()));
}else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formenuventas.getObject()));
}
}
 break; }
case 1: {
// Answering "No" saves nothing and only shows this toast.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Obteniendo localización..."),anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
}
else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Por favor ingrese los campos obligatorios (*)"),BA.ObjectToCharSequence("Aviso"),processBA);
}
return "";
}
/**
 * The offset equals the shown nro. With rows ordered by nro and numbered 1, 2, 3 without gaps, nro
 * 3 gives offset 3, the fourth row, which is the next one.
 */
public static String  _btnnextsucursal_click() throws Exception{
_v_auxlim = (int) (Double.parseDouble(mostCurrent._txtnros.getText()));
_loadsucursal(mostCurrent._main._v_cliactiv,mostCurrent._main._v_sucactiv,BA.NumberToString(_v_auxlim));
return "";
}
public static String  _btnnuevasucursal_click() throws Exception{
// Without an active client, only the fields are cleared and the controls refreshed.
if (mostCurrent._main._v_cliactiv.equals("")) {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("No ha seleccionado ningún cliente"),BA.ObjectToCharSequence("Aviso"),processBA);
}
else {
mostCurrent._txtclientes.setText(BA.ObjectToCharSequence(mostCurrent._main._v_cliactiv));
String _maxnro = _queryscalarargs("SELECT nro FROM DIRECCIONES WHERE codigo = ? ORDER BY nro DESC LIMIT 1",new String[] {mostCurrent._main._v_cliactiv},"nro");
// The next number is the highest existing nro plus one, so a client with no addresses starts at 1.
_v_nsuc = _maxnro.equals("") ? 0 : (int) (Double.parseDouble(_maxnro));
mostCurrent._txtnros.setText(BA.ObjectToCharSequence((_v_nsuc+1)));
}
mostCurrent._txtsucursals.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtdireccions.setText(BA.ObjectToCharSequence(""));
mostCurrent._txttelefonos.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtcorreos.setText(BA.ObjectToCharSequence(""));
_refreshcontrols();
return "";
}
public static String  _btnpreviewsucursal_click() throws Exception{
// Offset nro minus 2: showing nro 3 gives offset 1, the second row, which is the previous one when
// numbers have no gaps.
_v_auxlim = (int) (Double.parseDouble(mostCurrent._txtnros.getText())-2);
_loadsucursal(mostCurrent._main._v_cliactiv,mostCurrent._main._v_sucactiv,BA.NumberToString(_v_auxlim));
return "";
}
public static String  _btnprimeros_click() throws Exception{
// Offset 0 is the first row in nro order.
_loadsucursal(mostCurrent._main._v_cliactiv,mostCurrent._main._v_sucactiv,BA.NumberToString(0));
return "";
}
public static String  _btnultimos_click() throws Exception{
// _loadsucursal turns this mode into the offset of the last row.
_loadsucursal(mostCurrent._main._v_cliactiv,mostCurrent._main._v_sucactiv,"ultimoregistro");
return "";
}
/**
 * Removes the views and asks for a garbage collection through reflection; a failure there is only
 * logged, and Finish always runs.
 */
public static String  _closeform() throws Exception{
try{
mostCurrent._activity.RemoveAllViews();
Reflection x = new Reflection();
x.RunStaticMethod("java.lang.System", "gc", (Object[])(anywheresoftware.b4a.keywords.Common.Null), (String[])(anywheresoftware.b4a.keywords.Common.Null));
}catch (Exception e){
processBA.setLastException(e); anywheresoftware.b4a.keywords.Common.LogImpl("358785798",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
};
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// New wrappers are made before each layout load binds them, and the static address fields are
// reset, so nothing from an earlier instance carries over.
mostCurrent._svgeneral = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panelnuevasucursalcli = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtclientes = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtnros = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtsucursals = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtdireccions = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txttelefonos = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtcorreos = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtvendedorcli = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtruta = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnprimeros = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnpreviewsucursal = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnnextsucursal = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnultimos = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnnuevasucursal = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnguardarsucursal = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbllatitud = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllongitud = new anywheresoftware.b4a.objects.LabelWrapper();
_v_auxlim = 0;
_v_nsuc = 0;
_v_latitud = 0;
_v_longitud = 0;
_v_codsuc = "";
_v_numsuc = "";
_v_sucsuc = "";
_v_dirsuc = "";
_v_telsuc = "";
_v_corsuc = "";
_v_sec = 0;
_v_secentrega = 0;
_v_latsuc = 0;
_v_lonsuc = 0;
_v_latitudsuc = "";
_v_longitudsuc = "";
mostCurrent._txtsecuencia = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
public static String  _gps_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
// Each fix overwrites the position, even one copied from stored coordinates, and updates the two
// labels.
_v_latitud = _location1.getLatitude();
_v_longitud = _location1.getLongitude();
mostCurrent._lbllatitud.setText(BA.ObjectToCharSequence("Latitud\n"+BA.NumberToString(_v_latitud)));
mostCurrent._lbllongitud.setText(BA.ObjectToCharSequence("Longitud\n"+BA.NumberToString(_v_longitud)));
return "";
}
public static String  _gps_userenabled(boolean _enabled) throws Exception{
// Called when the user changes the GPS setting; reports the new state in a toast.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("GPS device enabled = "+BA.ObjectToString(_enabled)),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static boolean  _isvalidemail(String _email) throws Exception{
int _i = 0;
int _count = 0;
if (_email.equals("")) {
return false;
}
_count = 0;
for (_i = 0; _i <= _email.length()-1; _i++) {
if (_email.charAt(_i)==BA.ObjectToChar("@") && _i>0) {
_count = _count+1;
}
if (_count==1 && _email.charAt(_i)==BA.ObjectToChar(".")) {
_count = _count+1;
}
}
if (_count==2) {
return true;
}
else {
return false;
}
}
/**
 * Same navigation as the back key in _activity_keypress.
 */
public static String  _lblbackns_click() throws Exception{
_closeform();
if (mostCurrent._main._v_indestadocli==1) {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formnuevocliente.getObject()));
}else if(mostCurrent._main._v_indestadocli==0) {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formrutas.getObject()));
}else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formenuventas.getObject()));
}
return "";
}
/**
 * The mode is "initsucursal" for one exact address, "ultimoregistro" for the last row, or a
 * zero-based row offset in nro order. It fills the fields from the row and starts the GPS when no
 * stored position exists.
 */
public static String  _loadsucursal(String _vcliente,String _vnrosuc,String _vmodequery) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cdata = null;
int _i = 0;
_cdata = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
if (_vmodequery.equals("ultimoregistro")) {
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorultimo = null;
_cursorultimo = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("select c.codigo, c.ruc, c.nombre, d.nro, d.sucursal, d.direccion, d.telefono, d.correo, d.secuencia, d.secuencia_ent, d.latitud, d.longitud from CLIENTES c, DIRECCIONES d where c.codigo=d.codigo and c.codigo=? order by d.nro",new String[] {_vcliente}))));
// The last row becomes an offset: 4 addresses give "3", which then goes through the offset query
// below; no addresses give "-1".
_vmodequery = BA.NumberToString((_cursorultimo.getRowCount()-1));
_cursorultimo.Close();
}
if (_vmodequery.equals("initsucursal")) {
_cdata = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("select c.codigo, c.ruc, c.nombre, d.nro, d.sucursal, d.direccion, d.telefono, d.correo, d.secuencia, d.secuencia_ent, d.latitud, d.longitud from CLIENTES c, DIRECCIONES d where c.codigo=d.codigo and c.codigo=? and d.nro=? order by d.nro",new String[] {_vcliente,_vnrosuc}))));
}
else {
// LIMIT offset, 1 returns at most one row of the client's addresses in nro order.
_cdata = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("select c.codigo, c.ruc, c.nombre, d.nro, d.sucursal, d.direccion, d.telefono, d.correo, d.secuencia, d.secuencia_ent, d.latitud, d.longitud from CLIENTES c, DIRECCIONES d where c.codigo=d.codigo and c.codigo=? order by d.nro limit ?, '1'",new String[] {_vcliente,_vmodequery}))));
}
if (_cdata.getRowCount()>0) {
// The loop leaves the fields set from the last row; with the single-row queries above, that is the
// only row.
for (_i = 0; _i <= _cdata.getRowCount()-1; _i++) {
_cdata.setPosition(_i);
_v_codsuc = _cdata.GetString("c.codigo");
_v_numsuc = _cdata.GetString("d.nro");
_v_sucsuc = _cdata.GetString("d.sucursal").trim();
_v_dirsuc = _cdata.GetString("d.direccion").trim();
_v_telsuc = _cdata.GetString("d.telefono").trim();
_v_corsuc = _cdata.GetString("d.correo").trim();
_v_sec = (int) (Double.parseDouble(_cdata.GetString("d.secuencia").trim()));
// This column is read without the table prefix.
_v_secentrega = (int) (Double.parseDouble(_cdata.GetString("secuencia_ent").trim()));
if (_cdata.GetString("d.latitud").trim().equals("")) {
_v_latsuc = 0;
}
else {
_v_latsuc = Double.parseDouble(_cdata.GetString("d.latitud"));
}
if (_cdata.GetString("d.longitud").trim().equals("")) {
_v_lonsuc = 0;
}
else {
_v_lonsuc = Double.parseDouble(_cdata.GetString("d.longitud"));
}
}
}
else {
// With no row, the client code and nro 1 are shown, while the other fields keep whatever they last
// held.
_v_codsuc = mostCurrent._main._v_cliactiv;
_v_numsuc = BA.NumberToString(1);
}
mostCurrent._txtclientes.setText(BA.ObjectToCharSequence(_v_codsuc));
mostCurrent._txtnros.setText(BA.ObjectToCharSequence(_v_numsuc));
mostCurrent._txtsucursals.setText(BA.ObjectToCharSequence(_v_sucsuc));
mostCurrent._txtdireccions.setText(BA.ObjectToCharSequence(_v_dirsuc));
mostCurrent._txttelefonos.setText(BA.ObjectToCharSequence(_v_telsuc));
mostCurrent._txtcorreos.setText(BA.ObjectToCharSequence(_v_corsuc));
mostCurrent._txtvendedorcli.setText(BA.ObjectToCharSequence(mostCurrent._main._v_vendedor));
// In route mode the sequence shown comes from the current route entry's pos and replaces the value
// read from the database.
if (mostCurrent._main._v_indestadocli==0) {
mostCurrent._txtruta.setText(BA.ObjectToCharSequence(mostCurrent._formrutas._v_ruta));
if (mostCurrent._main._listrutas.getSize()>0) {
mostCurrent._main._v_detruta = (main._detrutas)(mostCurrent._main._listrutas.Get(mostCurrent._main._v_indexrutas));
_v_sec = (int) (mostCurrent._main._v_detruta.pos);
}
}
else {
mostCurrent._txtruta.setText(BA.ObjectToCharSequence(mostCurrent._main._v_rutaventas));
}
mostCurrent._txtsecuencia.setText(BA.ObjectToCharSequence(_v_sec));
// Stored coordinates are copied into the GPS position so that an unchanged save compares equal.
if (_v_latsuc!=0.0) {
_v_latitud = _v_latsuc;
_v_longitud = _v_lonsuc;
mostCurrent._lbllatitud.setText(BA.ObjectToCharSequence("Latitud\n"+BA.NumberToString(_v_latitud)));
mostCurrent._lbllongitud.setText(BA.ObjectToCharSequence("Longitud\n"+BA.NumberToString(_v_longitud)));
}
else {
if (mostCurrent._main._v_paramlocalizacion==1) {
// With GPS off, the location settings screen opens; otherwise updates start with zero minimum time
// and distance.
if (_gps.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.False) {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Por favor habilite el GPS."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_gps.getLocationSettingsIntent()));
}
else {
_gps.Start(processBA,(long) (0),(float) (0));
}
}
}
_cdata.Close();
// Both fields are set to upper-case letters, matching the upper-casing done on save; direccion may
// span several lines.
mostCurrent._txtsucursals.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or(android.text.InputType.TYPE_CLASS_TEXT,android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS));
mostCurrent._txtdireccions.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or(android.text.InputType.TYPE_CLASS_TEXT,android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS));
mostCurrent._txtdireccions.setSingleLine(false);
return "";
}
/**
 * Runs the raw query and returns the field from the last row, or "" when there are no rows.
 */
public static String  _queryscalar(String _squery,String _fieldname) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cdata = null;
int _i = 0;
String _mres = "";
_cdata = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cdata = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery(_squery))));
_mres = "";
if (_cdata.getRowCount()>0) {
for (_i = 0; _i <= _cdata.getRowCount()-1; _i++) {
_cdata.setPosition(_i);
_mres = _cdata.GetString(_fieldname);
}
}
_cdata.Close();
return _mres;
}
/**
 * Parameterized form of _queryscalar, returning the field from the last row or "" when there are
 * no rows.
 */
private static String  _queryscalarargs(String _squery,String[] _args,String _fieldname) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cdata = null;
String _mres = "";
_cdata = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2(_squery,_args))));
for (int _i = 0; _i <= _cdata.getRowCount()-1; _i++) {
_cdata.setPosition(_i);
_mres = _cdata.GetString(_fieldname);
}
_cdata.Close();
return _mres;
}
public static String  _process_globals() throws Exception{
// Created once per process; _activity_create initializes it and the pause and load handlers stop
// and start it.
_gps = new GPS();
return "";
}
public static String  _txtcorreos_focuschanged(boolean _hasfocus) throws Exception{
// Validated only when the field loses focus; a rejected value is cleared.
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False) {
if (_isvalidemail(mostCurrent._txtcorreos.getText())==anywheresoftware.b4a.keywords.Common.False) {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Correo electrónico inválido"),BA.ObjectToCharSequence("Aviso"),processBA);
mostCurrent._txtcorreos.setText(BA.ObjectToCharSequence(""));
}
}
return "";
}
public static String  _txttelefonos_textchanged(String _old,String _new) throws Exception{
// Input longer than 35 characters is undone: typing a 36th character restores the previous text.
if (_new.length()>35) {
mostCurrent._txttelefonos.setText(BA.ObjectToCharSequence(_old));
}
return "";
}
}
