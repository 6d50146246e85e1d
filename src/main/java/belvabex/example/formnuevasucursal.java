/*
 * Runs an Android activity, built on the B4A runtime, where a user enters and edits a client's
 * branch rows in the DIRECCIONES table. Location codes are chosen through cascading spinners
 * filled from the CIUDADES, PARROQUIAS and zonas tables, and a GPS fix can be attached. Lifecycle
 * callbacks forward to processBA, which raises named events such as activity_create and
 * activity_resume; these reach the static underscore methods of this class. On resume the spinners
 * are rebuilt, _loadsucursal loads a branch and sets main's _v_indestadocli, and _refreshstate
 * then uses that flag to label the save button, which picks insert or update. Handlers share form
 * data through the static _v_ fields, so a save uses whatever the last load, GPS fix or spinner
 * pick left there.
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

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.gps.GPS;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class formnuevasucursal extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static handlers use through mostCurrent. It is set in onCreate
	 * and onResume, and cleared in onPause unless dontPause is set.
	 */
	public static formnuevasucursal mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a nonzero width, and reset in each onCreate so that
	 * the layout poll runs again for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process. It is passed on
	 * as _firsttime, so the GPS is initialized only once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in onCreate and shared by every later instance. Lifecycle events,
	 * hooks and handler lookups all go through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Written in onPause when the activity is not finishing. The next onCreate reads it to finish
     * that older instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but does not mark the activity paused and
     * does not clear mostCurrent.
     */
    public static boolean dontPause;
    public static GPS _gps;
    /**
     * Caches the result of subExists for activity_keypress. Null means the lookup has not run yet;
     * onKeyUpSubExist works the same way for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public static String _v_codcanton = "";
public static String _v_codciudad = "";
public static String _v_codparroquia = "";
public static String _v_codprovincia = "";
public static String _v_codsubzona = "";
public static String _v_codsuc = "";
public static String _v_codzona = "";
public static String _v_corsuc = "";
public static String _v_dirsuc = "";
/**
 * String form of the position written to the table. Both strings are empty when no position is
 * known at save time.
 */
public static String _v_latitudsuc = "";
public static String _v_longitudsuc = "";
public static String _v_numsuc = "";
public static String _v_sucsuc = "";
public static String _v_telsuc = "";
/**
 * Zero-based row offset that the navigation buttons pass to _loadsucursal.
 */
public static int _v_auxlim = 0;
public static int _v_nsuc = 0;
/**
 * Latest GPS fix, or a copy of the loaded branch's stored position. A value of 0 counts as not
 * located.
 */
public static double _v_latitud = 0;
public static double _v_longitud = 0;
/**
 * Position stored for the loaded branch. A value of 0 means the row has an empty latitude, in
 * which case the save handler falls back to the live fix.
 */
public static double _v_latsuc = 0;
public static double _v_lonsuc = 0;
public static int _v_sec = 0;
public static int _v_secentrega = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svgeneral = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelnuevasucursalcli = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtclientes = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnros = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsucursals = null;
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
public anywheresoftware.b4a.objects.SpinnerWrapper _spnciudad = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnparroquia = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcalleprinc = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnrocasa = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcallesec = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcelular = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnzona = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnsubzona = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnprovincia = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spncanton = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnombrelocal = null;
/**
 * Used for _v_sql, _v_cliactiv, _v_indestadocli, _v_dia and the other values this form reads and
 * writes.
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
public belvabex.example.b4xcollections _b4xcollections = null;
public belvabex.example.httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in the process builds processBA and loads the handler table from this
        // class. A later instance finishes any older instance still alive instead, so only one of
        // these forms is kept.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "belvabex.example",
                    "belvabex.example.formnuevasucursal")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = formnuevasucursal.previousOne;
            if (previousOne != null) {
                Activity previous = previousOne.get();
                if (previous != null && previous != this) {
                    BA.LogInfo("Killing previous instance (formnuevasucursal).");
                    previous.finish();
                }
            }
        }
        // The activity stays marked paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // 1 = no title bar
        getWindow().requestFeature(1);
        // Cleared here; afterFirstLayout creates the activity BA for this instance and stores it.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When the helper returns true, the layout poll is posted here after 5 ms. The same
        // WaitForLayout object is also handed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once the layout has a size. It builds the activity-level BA and wrapper, runs main's
     * process globals and this form's _globals, then raises activity_create and activity_resume.
     * Both mostCurrent checks stop the sequence when a newer instance has become current in the
     * meantime.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, formnuevasucursal.processBA, "belvabex.example",
                "belvabex.example.formnuevasucursal");
        formnuevasucursal.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(formnuevasucursal.processBA)) {
            if (isFirst) {
                formnuevasucursal.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            BA processBA = formnuevasucursal.processBA;
            processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.formnuevasucursal", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must run before activity_create, because _globals creates the view wrappers that
        // the layout loads in _activity_create fill in.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (formnuevasucursal) Create, isFirst = " + isFirst + " **");
        formnuevasucursal.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // After the first create, later instances pass false, so _activity_create does not
        // initialize the GPS again.
        isFirst = false;
        if (this != mostCurrent) {
            return;
        }
        formnuevasucursal.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (formnuevasucursal) Resume **");
        formnuevasucursal.processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the options menu is rebuilt through reflection so that items added
        // during create are shown.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection only when an
            // activity_actionbarhomeclick handler exists. Its click then arrives in
            // onOptionsItemSelected as android.R.id.home.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu building entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        if (menuItems == null) {
            // Returning false with no items tells Android to show no menu.
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so a bar item shows in the action
                        // bar when there is room for it.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased here, and the listener appends "_click". For example,
            // an item named "Save" raises "save_click".
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
        // Raised only when a handler exists, so focus changes cost nothing otherwise.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Returns the class to pass to StartActivity, in the same way _activity_keypress passes
     * formnuevocliente's getObject().
     */
    public static Class<?> getObject() {
        return formnuevasucursal.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // back key (4) is handled asynchronously on newer devices
            if (keyCode == 4 && Build.VERSION.SDK_INT >= 18) {
                // The key is consumed at once. If the handler later returns false, runDirectly
                // finishes the activity in place of the default back action.
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys, and back on older APIs, run synchronously; a false result lets the
            // system's default handling proceed.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result counts as handled, as does true; only an explicit false reaches the
            // default handling.
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later calls to getIntent return it and not the one that
        // started the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Returns early when afterFirstLayout never ran (no _activity) or when another instance is
        // current, so a stale instance raises no pause event.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (formnuevasucursal) Pause, UserClosed = " + activityBA.activity.isFinishing()
                    + " **");
        } else {
            BA.LogInfo("** Activity (formnuevasucursal) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // Reaches _activity_pause, which stops the GPS. The argument is true when the activity
            // is finishing.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        if (!activityBA.activity.isFinishing()) {
            // Kept only for an activity that is not finishing, so the next onCreate can finish it.
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared whichever instance it points to.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA exists only after afterFirstLayout has run. On the first start that method
        // raises activity_resume itself, so the event is not raised twice.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives only the request and result codes; the Intent goes only to processBA.
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raising "globals" runs _globals, which builds fresh view wrappers and resets the static
        // form values.
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED. One
            // activity_permissionresult event is raised per permission, with its name and a
            // granted flag.
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

/**
 * Calls initializeProcessGlobals on the package's main class through reflection. Any failure is
 * rethrown as a RuntimeException, which aborts afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Loads the scroll layout into the activity, then loads this form's layout into the scroll panel.
 * The panel is sized to the inner panel so that the whole form can be scrolled. The GPS is
 * initialized only on the first create in the process and only when main's _v_paramlocalizacion is
 * 1; _loadsucursal starts it under the same setting.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("scrollgeneral",mostCurrent.activityBA);
mostCurrent._svgeneral.getPanel().LoadLayout("formnuevasucursal",mostCurrent.activityBA);
mostCurrent._svgeneral.getPanel().setWidth(mostCurrent._panelnuevasucursalcli.getWidth());
mostCurrent._svgeneral.getPanel().setHeight(mostCurrent._panelnuevasucursalcli.getHeight());
if (_firsttime==Common.True) { 
if (mostCurrent._main._v_paramlocalizacion==1) { 
_gps.Initialize("GPS");};
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = false;
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
// Back closes this form and opens formnuevocliente. Returning true stops runDirectly from
// finishing the activity a second time.
_closescreen();
Common.StartActivity(processBA,(Object)(mostCurrent._formnuevocliente.getObject()));
_handled = Common.True;
 };
return _handled;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stops location updates whenever the activity pauses; _loadsucursal starts them again when
// needed.
_gps.Stop();
return "";
}
public static String  _activity_resume() throws Exception{
// 1 | 0x1000: text input with capitalized words
mostCurrent._txtsucursals.setInputType(Common.Bit.Or(1,0x1000));
mostCurrent._txtcalleprinc.setInputType(Common.Bit.Or(1,0x1000));
mostCurrent._txtcallesec.setInputType(Common.Bit.Or(1,0x1000));
mostCurrent._txtnombrelocal.setInputType(Common.Bit.Or(1,0x1000));
// Provinces are CIUDADES rows with an empty codigo_ciudad. Cantons are PARROQUIAS rows with an
// empty codigo_parroquia. Each spinner gets its first entry selected, and its code feeds the next
// dependent query.
_loadspinnerfromquery("SELECT DISTINCT codigo_provincia AS codigo, nombre FROM CIUDADES WHERE codigo_ciudad = '' AND codigo_provincia != '' ORDER BY nombre",mostCurrent._spnprovincia);
mostCurrent._spnprovincia.setSelectedIndex((int) (0));
Common.LogImpl("326738709",BA.NumberToString(mostCurrent._spnprovincia.getSize())+"__SIZE",0);
_v_codprovincia = _selectedspinnervalue(mostCurrent._spnprovincia);
fillSpinner("SELECT DISTINCT codigo_canton AS codigo, nombre FROM PARROQUIAS WHERE codigo_provincia = ? AND codigo_canton != '' AND codigo_parroquia = '' ORDER BY nombre",new String[]{_v_codprovincia},mostCurrent._spncanton);
mostCurrent._spncanton.setSelectedIndex((int) (0));
Common.LogImpl("326738714",BA.NumberToString(mostCurrent._spncanton.getSize())+"__SIZE_CAN_"+_v_codprovincia,0);
_v_codcanton = _selectedspinnervalue(mostCurrent._spncanton);
fillSpinner("SELECT DISTINCT codigo_ciudad AS codigo, nombre FROM CIUDADES WHERE codigo_provincia = ? AND codigo_ciudad != '' ORDER BY nombre",new String[]{_v_codprovincia},mostCurrent._spnciudad);
mostCurrent._spnciudad.setSelectedIndex((int) (0));
_v_codciudad = _selectedspinnervalue(mostCurrent._spnciudad);
fillSpinner("SELECT DISTINCT codigo_parroquia AS codigo, nombre FROM PARROQUIAS WHERE codigo_provincia = ? AND codigo_canton = ? AND codigo_parroquia != '' ORDER BY nombre",new String[]{_v_codprovincia,_v_codcanton},mostCurrent._spnparroquia);
mostCurrent._spnparroquia.setSelectedIndex((int) (0));
_v_codparroquia = _selectedspinnervalue(mostCurrent._spnparroquia);
_loadspinnerfromquery("SELECT DISTINCT codigo_zona AS codigo, nombre FROM zonas WHERE codigo_subzona = '' ORDER BY nombre",mostCurrent._spnzona);
mostCurrent._spnzona.setSelectedIndex((int) (0));
_v_codzona = _selectedspinnervalue(mostCurrent._spnzona);
fillSpinner("SELECT DISTINCT codigo_subzona AS codigo, nombre FROM zonas WHERE codigo_zona = ? AND codigo_subzona != '' ORDER BY nombre",new String[]{_v_codzona},mostCurrent._spnsubzona);
mostCurrent._spnsubzona.setSelectedIndex((int) (0));
_v_codsubzona = _selectedspinnervalue(mostCurrent._spnsubzona);
// Loads the branch with nro "1" of the active client. When that row is missing, _loadsucursal
// switches the form to new-branch mode.
_loadsucursal(mostCurrent._main._v_cliactiv,"1","initsucursal");
// Must follow _loadsucursal, which sets the _v_indestadocli flag read here.
_refreshstate();
return "";
}
/**
 * When _v_indestadocli is 1 (new entry), "Nuevo" is enabled and save reads "Guardar". Otherwise
 * "Nuevo" is disabled and blanked, and save reads "Actualizar". The save handler chooses insert or
 * update from that label. The secuencia field is editable only when the flag is 0.
 */
public static String  _refreshstate() throws Exception{
if (mostCurrent._main._v_indestadocli==1) { 
mostCurrent._btnnuevasucursal.setEnabled(Common.True);
mostCurrent._btnnuevasucursal.setText(BA.ObjectToCharSequence("Nuevo"));
mostCurrent._btnguardarsucursal.setText(BA.ObjectToCharSequence("Guardar"));
 }else {
mostCurrent._btnnuevasucursal.setEnabled(Common.False);
mostCurrent._btnnuevasucursal.setText(BA.ObjectToCharSequence(""));
mostCurrent._btnguardarsucursal.setText(BA.ObjectToCharSequence("Actualizar"));
 };
if (mostCurrent._main._v_indestadocli==0) { 
mostCurrent._txtsecuencia.setEnabled(Common.True);
 }else {
mostCurrent._txtsecuencia.setEnabled(Common.False);
 };
return "";
}
public static String  _btnguardarsucursal_click() throws Exception{
String _msg = "";
String _diasmask = "";
int _i = 0;
String _direccion = "";
int _response = 0;
// required fields are only checked when inserting a new branch
if ((mostCurrent._txtclientes.getText().trim().equals("") == false && mostCurrent._txtnros.getText().trim().equals("") == false && mostCurrent._txtsucursals.getText().trim().equals("") == false && mostCurrent._txtcalleprinc.getText().trim().equals("") == false && mostCurrent._txtcallesec.getText().trim().equals("") == false && mostCurrent._txtnrocasa.getText().trim().equals("") == false) || mostCurrent._btnguardarsucursal.getText().equals("Guardar")==Common.False) { 
// A blank email also fails this check, so a save with no email shows the notice and stores an
// empty email.
if (_isvalidemail(mostCurrent._txtcorreos.getText())==Common.False) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("Correo electrónico inválido, la dirección de correo no se actualizará"),BA.ObjectToCharSequence("Aviso"),processBA);
mostCurrent._txtcorreos.setText(BA.ObjectToCharSequence(""));
 };
// A stored position takes precedence over the live fix. For example, with _v_latsuc 0 and a fix of
// -0.18 and -78.5, those two values are saved as strings and the "Posición localizada" prompt is
// shown. With neither a stored position nor a fix, empty strings are saved.
if (_v_latsuc==0) { 
if (_v_latitud==0 || _v_longitud==0) { 
_v_latitudsuc = "";
_v_longitudsuc = "";
_msg = "Posición No localizada ¿Guardar sin la posición?";
 }else {
_v_latitudsuc = BA.NumberToString(_v_latitud);
_v_longitudsuc = BA.NumberToString(_v_longitud);
_msg = "Posición localizada ¿Guardar Datos?";
 };
 }else {
_v_latitudsuc = BA.NumberToString(_v_latsuc);
_v_longitudsuc = BA.NumberToString(_v_lonsuc);
_msg = "¿Guardar la Información?";
 };
// Msgbox2 blocks until the user answers. "Si" is the positive button and "No" is the cancel
// button, so "No" returns CANCEL, shows the locating toast and saves nothing.
_response = Common.Msgbox2(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("Aviso"),"Si","No","",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_response==Common.DialogResponse.POSITIVE) { 
// The codes are re-read from the spinners, so the row reflects the user's current picks rather
// than the values from the last load.
_v_codprovincia = _selectedspinnervalue(mostCurrent._spnprovincia);
_v_codcanton = _selectedspinnervalue(mostCurrent._spncanton);
_v_codciudad = _selectedspinnervalue(mostCurrent._spnciudad);
_v_codparroquia = _selectedspinnervalue(mostCurrent._spnparroquia);
_v_codzona = _selectedspinnervalue(mostCurrent._spnzona);
_v_codsubzona = _selectedspinnervalue(mostCurrent._spnsubzona);
// one flag per weekday, set for the current route day
for (_i = 0; _i <= 6; _i++) {
if (mostCurrent._main._v_dia.equals(BA.NumberToString(_i))) { 
_diasmask = _diasmask+"1";
 }else {
_diasmask = _diasmask+"0";
 };
 }
// For example, "Av A", "12", "Calle B" and "Tienda" give "Av A 12 Y Calle B / Tienda". If the
// trimmed result is longer than 150 characters, it is cut to its first 149.
_direccion = mostCurrent._txtcalleprinc.getText().trim()+" "+mostCurrent._txtnrocasa.getText().trim()+" Y "+mostCurrent._txtcallesec.getText().trim()+" / "+mostCurrent._txtnombrelocal.getText().trim();
if (_direccion.trim().length()>150) { 
_direccion = _direccion.substring((int) (0),(int) (149));
 };
if (mostCurrent._btnguardarsucursal.getText().equals("Guardar")) { 
// The branch name is uppercased with newlines turned into spaces. Mobile and phone are joined by a
// space. Once the row is inserted, the label switches so that the next tap updates the same client
// and nro.
mostCurrent._main._v_sql.ExecNonQuery2("INSERT INTO DIRECCIONES VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{(Object)(mostCurrent._txtclientes.getText()),(Object)(mostCurrent._txtnros.getText()),(Object)(mostCurrent._txtsucursals.getText().trim().toUpperCase().replace("\n"," ")),(Object)(("593")),(Object)(_v_codprovincia),(Object)(_v_codciudad),(Object)(_v_codcanton),(Object)(_v_codparroquia),(Object)(_direccion),(Object)(mostCurrent._txtcelular.getText().trim()+" "+mostCurrent._txttelefonos.getText()),(Object)(mostCurrent._txtcorreos.getText()),(Object)(_v_codzona),(Object)(_v_codsubzona),(Object)(_v_latitudsuc),(Object)(_v_longitudsuc),(Object)(mostCurrent._txtvendedorcli.getText()),(Object)(mostCurrent._main._v_rutaventas),(Object)(0),(Object)(_diasmask),(Object)(0),(Object)(0),(Object)(0)}));
mostCurrent._btnguardarsucursal.setText(BA.ObjectToCharSequence("Actualizar"));
 }else {
// Matches on the trimmed client code and nro. It rewrites the name, location codes, phone, email,
// zones and position, and leaves the address, route and day flags unchanged.
mostCurrent._main._v_sql.ExecNonQuery2("UPDATE DIRECCIONES SET sucursal = ?, codigo_provincia = ?, codigo_ciudad = ?, codigo_canton = ?, codigo_parroquia = ?, telefono = ?, correo = ?, zona = ?, subzona = ?, latitud = ?, longitud = ? WHERE codigo = ? and nro = ?",Common.ArrayToList(new Object[]{(Object)(mostCurrent._txtsucursals.getText().trim().toUpperCase().replace("\n"," ")),(Object)(_v_codprovincia),(Object)(_v_codciudad),(Object)(_v_codcanton),(Object)(_v_codparroquia),(Object)(mostCurrent._txttelefonos.getText().trim()),(Object)(mostCurrent._txtcorreos.getText().trim()),(Object)(_v_codzona),(Object)(_v_codsubzona),(Object)(_v_latitudsuc),(Object)(_v_longitudsuc),(Object)(mostCurrent._txtclientes.getText().trim()),(Object)(mostCurrent._txtnros.getText().trim())}));
 };
Common.MsgboxAsync(BA.ObjectToCharSequence("Datos actualizados"),BA.ObjectToCharSequence("Aviso"),processBA);
 }else if(_response==Common.DialogResponse.CANCEL) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Obteniendo localización..."),Common.True);
 };
 }else {
// Reached only in "Guardar" mode, when at least one of the client, nro, name, main street, cross
// street or house number fields is blank.
Common.MsgboxAsync(BA.ObjectToCharSequence("Por favor ingrese los campos obligatorios (*)"),BA.ObjectToCharSequence("Aviso"),processBA);
 };
return "";
}
public static String  _btnnextsucursal_click() throws Exception{
// The nro text is parsed as a number, so non-numeric text throws. For example, nro "3" gives
// offset 3, the fourth row in nro order, which is the next branch when nros run 1, 2, 3, 4.
_v_auxlim = (int) (Double.parseDouble(mostCurrent._txtnros.getText()));
_loadsucursal(mostCurrent._main._v_cliactiv,mostCurrent._main._v_sucactiv,BA.NumberToString(_v_auxlim));
return "";
}
public static String  _btnnuevasucursal_click() throws Exception{
String _maxnro = "";
if (mostCurrent._main._v_cliactiv.equals("")) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("No ha seleccionado ningún cliente"),BA.ObjectToCharSequence("Aviso"),processBA);
 }else {
mostCurrent._txtclientes.setText(BA.ObjectToCharSequence(mostCurrent._main._v_cliactiv));
// The descending order with limit 1 yields the highest nro. For example, nros 1, 2 and 5 give "5",
// and the field shows 6.
_maxnro = readSingleValue("SELECT nro FROM DIRECCIONES where codigo = ? order by nro desc limit 1",new String[]{mostCurrent._main._v_cliactiv},"nro");
// a client without branches yet starts numbering at 1
if (_maxnro.equals("")) { 
_v_nsuc = 0;
 }else {
_v_nsuc = (int)(Double.parseDouble(_maxnro));
 };
mostCurrent._txtnros.setText(BA.ObjectToCharSequence(_v_nsuc+1));
 };
// Clears only the text fields; the spinners keep their selection. _v_indestadocli is not changed
// here, so the save label stays as the last load left it.
_clearfields();
_refreshstate();
return "";
}
public static String  _btnpreviewsucursal_click() throws Exception{
// For example, nro "3" gives offset 1, the second row in nro order.
_v_auxlim = (int) (Double.parseDouble(mostCurrent._txtnros.getText())-2);
_loadsucursal(mostCurrent._main._v_cliactiv,mostCurrent._main._v_sucactiv,BA.NumberToString(_v_auxlim));
return "";
}
public static String  _btnprimeros_click() throws Exception{
// Offset 0 is the client's first branch in nro order.
_loadsucursal(mostCurrent._main._v_cliactiv,mostCurrent._main._v_sucactiv,BA.NumberToString(0));
return "";
}
public static String  _btnultimos_click() throws Exception{
// _loadsucursal turns "ultimoregistro" into the offset of the client's last row.
_loadsucursal(mostCurrent._main._v_cliactiv,mostCurrent._main._v_sucactiv,"ultimoregistro");
return "";
}
/**
 * Removes all views and requests a garbage collection through Reflection before finishing. Any
 * failure is only logged, and Finish still runs. Both callers then start formnuevocliente.
 */
public static String  _closescreen() throws Exception{
Reflection _r = null;
try { 
mostCurrent._activity.RemoveAllViews();
_r = new Reflection();
_r.RunStaticMethod("java.lang.System","gc",(Object[])(Common.Null),(String[])(Common.Null));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("326869766",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs on every activity creation through the "globals" event. It replaces the view wrappers and
 * resets the static values, which would otherwise keep the previous instance's data. _gps is not
 * reset here; it is created once in _process_globals.
 */
public static String  _globals() throws Exception{
mostCurrent._svgeneral = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panelnuevasucursalcli = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtclientes = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtnros = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtsucursals = new anywheresoftware.b4a.objects.EditTextWrapper();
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
_v_codprovincia = "";
_v_codcanton = "";
_v_codciudad = "";
_v_codparroquia = "";
_v_dirsuc = "";
_v_telsuc = "";
_v_corsuc = "";
_v_codzona = "";
_v_codsubzona = "";
_v_sec = 0;
_v_secentrega = 0;
_v_latsuc = 0;
_v_lonsuc = 0;
_v_latitudsuc = "";
_v_longitudsuc = "";
mostCurrent._txtsecuencia = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spnciudad = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spnparroquia = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._txtcalleprinc = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtnrocasa = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtcallesec = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtcelular = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spnzona = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spnsubzona = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spnprovincia = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spncanton = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._txtnombrelocal = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
public static String  _gps_locationchanged(LocationWrapper _location1) throws Exception{
// Each fix overwrites the previous one and updates the labels. The stored position in _v_latsuc is
// left alone, so a save uses the fix only when the branch had no stored position.
_v_latitud = _location1.getLatitude();
_v_longitud = _location1.getLongitude();
mostCurrent._lbllatitud.setText(BA.ObjectToCharSequence("Latitud"+Common.CRLF+BA.NumberToString(_v_latitud)));
mostCurrent._lbllongitud.setText(BA.ObjectToCharSequence("Longitud"+Common.CRLF+BA.NumberToString(_v_longitud)));
return "";
}
public static String  _gps_userenabled(boolean _enabled) throws Exception{
// Shows a toast when the user switches the GPS on or off.
Common.ToastMessageShow(BA.ObjectToCharSequence("GPS device enabled = "+BA.ObjectToString(_enabled)),Common.True);
return "";
}
/**
 * Only the free-text fields are cleared. Client, nro, secuencia and the spinners keep their
 * values.
 */
public static String  _clearfields() throws Exception{
mostCurrent._txtsucursals.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtcalleprinc.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtcallesec.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtnrocasa.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtnombrelocal.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtcelular.setText(BA.ObjectToCharSequence(""));
mostCurrent._txttelefonos.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtcorreos.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _loadspinnerfromquery(String _query,anywheresoftware.b4a.objects.SpinnerWrapper _spinner) throws Exception{
// A null argument array makes fillSpinner use ExecQuery in place of ExecQuery2.
return fillSpinner(_query,null,_spinner);
}
/**
 * Clears the spinner and refills it from the query inside a transaction that is marked successful
 * before it ends. The query must return "codigo" and "nombre" columns. With zero rows, the spinner
 * and its tag list are both left empty, so _selectedspinnervalue then returns "-1".
 */
private static String fillSpinner(String _query,String[] _args,anywheresoftware.b4a.objects.SpinnerWrapper _spinner) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
List _lst = null;
int _i = 0;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_lst = new List();
_lst.Initialize();
_spinner.Clear();
mostCurrent._main._v_sql.BeginTransaction();
_cur.setObject((android.database.Cursor)(_args==null ? mostCurrent._main._v_sql.ExecQuery(_query) : mostCurrent._main._v_sql.ExecQuery2(_query,_args)));
if (_cur.getRowCount()!=0) { 
// the spinner shows "nombre"; its tag keeps the matching "codigo" values
for (_i = 0; _i <= _cur.getRowCount()-1; _i++) {
_cur.setPosition(_i);
_spinner.Add(_cur.GetString("nombre"));
_lst.Add((Object)(_cur.GetString("codigo")));
 }
 };
_cur.Close();
_spinner.setTag(_lst.getObject());
mostCurrent._main._v_sql.TransactionSuccessful();
mostCurrent._main._v_sql.EndTransaction();
return "";
}
public static boolean  _isvalidemail(String _email) throws Exception{
int _count = 0;
int _index = 0;
if ((_email).equals("")) { 
return Common.False;};
// counts '@' signs past the first character and the first '.' after a single '@'; valid when the total is exactly 2
for (_index = 0; _index < _email.length(); _index++) {
if (_email.charAt(_index)==BA.ObjectToChar("@") && _index>0) { 
_count = _count+1;};
if (_count==1 && _email.charAt(_index)==BA.ObjectToChar(".")) { 
_count = _count+1;};
 }
return _count==2;
}
public static String  _lblbackns_click() throws Exception{
// Same exit as the back key: close this form, then open formnuevocliente.
_closescreen();
Common.StartActivity(processBA,(Object)(mostCurrent._formnuevocliente.getObject()));
return "";
}
/**
 * Fills the form with one branch of client _codcli, chosen by _tipoactualizacion. "initsucursal"
 * selects the row whose nro equals _nos; "ultimoregistro" selects the last row; any other value is
 * used as a zero-based row offset. A hit sets edit mode and a miss sets new-branch mode. The
 * method then selects the spinners and, when there is no stored position, may start the GPS.
 */
public static String  _loadsucursal(String _codcli,String _nos,String _tipoactualizacion) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur2 = null;
int _i = 0;
_clearfields();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// "ultimoregistro" is turned into the offset of the client's last branch
if ((_tipoactualizacion).equals("ultimoregistro")) { 
_cur2.setObject((android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("select c.codigo, c.ruc, c.nombre, d.nro, d.sucursal, d.codigo_provincia, d.codigo_ciudad, d.codigo_canton, d.codigo_parroquia, d.direccion, d.telefono, d.correo, d.zona, d.subzona, d.secuencia, d.secuencia_ent, d.latitud, d.longitud from CLIENTES c, DIRECCIONES d where c.codigo=d.codigo and c.codigo=? order by d.nro",new String[]{_codcli})));
// For example, a client with three branches gives offset "2", the third row in nro order.
_tipoactualizacion = BA.NumberToString(_cur2.getRowCount()-1);
_cur2.Close();
 };
if ((_tipoactualizacion).equals("initsucursal")) { 
_cur.setObject((android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("select c.codigo, c.ruc, c.nombre, d.nro, d.sucursal, d.codigo_provincia, d.codigo_ciudad, d.codigo_canton, d.codigo_parroquia, d.direccion, d.telefono, d.correo, d.zona, d.subzona, d.secuencia, d.secuencia_ent, d.latitud, d.longitud from CLIENTES c, DIRECCIONES d where c.codigo=d.codigo and c.codigo=? and d.nro=? order by d.nro",new String[]{_codcli,_nos})));
 }else {
// The offset goes into LIMIT ?, '1', so at most one row is returned.
_cur.setObject((android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("select c.codigo, c.ruc, c.nombre, d.nro, d.sucursal, d.codigo_provincia, d.codigo_ciudad, d.codigo_canton, d.codigo_parroquia, d.direccion, d.telefono, d.correo, d.zona, d.subzona, d.secuencia, d.secuencia_ent, d.latitud, d.longitud from CLIENTES c, DIRECCIONES d where c.codigo=d.codigo and c.codigo=? order by d.nro limit ?, '1'",new String[]{_codcli,_tipoactualizacion})));
 };
if (_cur.getRowCount()>0) { 
// The loop keeps the values of the last row returned, which is the only row unless several rows
// share the same nro.
for (_i = 0; _i <= _cur.getRowCount()-1; _i++) {
_cur.setPosition(_i);
_v_codsuc = _cur.GetString("c.codigo");
_v_numsuc = _cur.GetString("d.nro");
_v_sucsuc = _cur.GetString("d.sucursal").trim();
_v_codprovincia = _cur.GetString("d.codigo_provincia").trim();
_v_codciudad = _cur.GetString("d.codigo_ciudad").trim();
_v_codcanton = _cur.GetString("d.codigo_canton").trim();
_v_codparroquia = _cur.GetString("d.codigo_parroquia").trim();
_v_dirsuc = _cur.GetString("d.direccion").trim();
_v_telsuc = _cur.GetString("d.telefono").trim();
_v_corsuc = _cur.GetString("d.correo").trim();
_v_codzona = _cur.GetString("d.zona").trim();
_v_codsubzona = _cur.GetString("d.subzona").trim();
// secuencia is parsed as a number, so an empty or non-numeric value throws.
_v_sec = (int)(Double.parseDouble(_cur.GetString("d.secuencia").trim()));
_v_secentrega = (int)(Double.parseDouble(_cur.GetString("secuencia_ent").trim()));
// An empty latitude or longitude is stored as 0, which the rest of the form reads as "no stored
// position".
if ((_cur.GetString("d.latitud").trim()).equals("")) { 
_v_latsuc = 0;
 }else {
_v_latsuc = Double.parseDouble(_cur.GetString("d.latitud"));
 };
if ((_cur.GetString("d.longitud").trim()).equals("")) { 
_v_lonsuc = 0;
 }else {
_v_lonsuc = Double.parseDouble(_cur.GetString("d.longitud"));
 };
 }
// A found row puts the form in edit mode (flag 0, "Actualizar"). No row puts it in new mode (flag
// 1, "Guardar"), which _refreshstate relies on.
mostCurrent._main._v_indestadocli = (int) (0);
mostCurrent._btnguardarsucursal.setText(BA.ObjectToCharSequence("Actualizar"));
 }else {
mostCurrent._main._v_indestadocli = (int) (1);
mostCurrent._btnguardarsucursal.setText(BA.ObjectToCharSequence("Guardar"));
// With no branch row, the form proposes the next free nro for the active client, 1 when it has
// none, and starts from empty branch data.
_v_codsuc = mostCurrent._main._v_cliactiv;
String _maxnro = readSingleValue("SELECT nro FROM DIRECCIONES where codigo = ? order by nro desc limit 1",new String[]{mostCurrent._main._v_cliactiv},"nro");
_v_numsuc = BA.NumberToString((_maxnro.equals("") ? 0 : (int)(Double.parseDouble(_maxnro)))+1);
_v_sucsuc = "";
_v_dirsuc = "";
_v_telsuc = "";
_v_corsuc = "";
_v_sec = 0;
_v_secentrega = 0;
_v_latsuc = 0;
_v_lonsuc = 0;
_v_latitud = 0;
_v_longitud = 0;
 };
mostCurrent._txtclientes.setText(BA.ObjectToCharSequence(_v_codsuc));
mostCurrent._txtnros.setText(BA.ObjectToCharSequence(_v_numsuc));
mostCurrent._txtsucursals.setText(BA.ObjectToCharSequence(_v_sucsuc));
// Each dependent spinner is refilled for the chosen parent code before its own code is selected,
// because its tag must hold the codes of that parent. The zone spinner is selected without a
// refill because it lists every zone.
_selectspinnervalue(mostCurrent._spnprovincia,_v_codprovincia);
fillSpinner("SELECT distinct codigo_canton AS codigo, nombre FROM PARROQUIAS WHERE codigo_provincia = ? AND codigo_canton != '' AND codigo_parroquia = '' ORDER BY nombre",new String[]{_v_codprovincia},mostCurrent._spncanton);
_selectspinnervalue(mostCurrent._spncanton,_v_codcanton);
fillSpinner("SELECT distinct codigo_ciudad AS codigo, nombre FROM CIUDADES WHERE codigo_provincia = ? AND codigo_ciudad != '' ORDER BY nombre",new String[]{_v_codprovincia},mostCurrent._spnciudad);
_selectspinnervalue(mostCurrent._spnciudad,_v_codciudad);
fillSpinner("SELECT distinct codigo_parroquia AS codigo, nombre FROM PARROQUIAS WHERE codigo_provincia = ? AND codigo_canton = ? AND codigo_parroquia != '' ORDER BY nombre",new String[]{_v_codprovincia,_v_codcanton},mostCurrent._spnparroquia);
_selectspinnervalue(mostCurrent._spnparroquia,_v_codparroquia);
// The full stored address goes into the main street field. House number, cross street and shop
// name stay empty after _clearfields.
mostCurrent._txtcalleprinc.setText(BA.ObjectToCharSequence(_v_dirsuc));
mostCurrent._txttelefonos.setText(BA.ObjectToCharSequence(_v_telsuc));
mostCurrent._txtcorreos.setText(BA.ObjectToCharSequence(_v_corsuc));
_selectspinnervalue(mostCurrent._spnzona,_v_codzona);
fillSpinner("SELECT distinct codigo_subzona AS codigo, nombre FROM zonas WHERE codigo_zona = ? AND codigo_subzona != '' ORDER BY nombre",new String[]{_v_codzona},mostCurrent._spnsubzona);
_selectspinnervalue(mostCurrent._spnsubzona,_v_codsubzona);
mostCurrent._txtvendedorcli.setText(BA.ObjectToCharSequence(mostCurrent._main._v_vendedor));
mostCurrent._txtruta.setText(BA.ObjectToCharSequence(mostCurrent._main._v_rutaventas));
mostCurrent._txtsecuencia.setText(BA.ObjectToCharSequence(_v_sec));
// a stored position is shown as is; otherwise the GPS is started to locate the branch
if (_v_latsuc!=0) { 
_v_latitud = _v_latsuc;
_v_longitud = _v_lonsuc;
mostCurrent._lbllatitud.setText(BA.ObjectToCharSequence("Latitud"+Common.CRLF+BA.NumberToString(_v_latitud)));
mostCurrent._lbllongitud.setText(BA.ObjectToCharSequence("Longitud"+Common.CRLF+BA.NumberToString(_v_longitud)));
 }else {
if (mostCurrent._main._v_paramlocalizacion==1) { 
// When location is enabled in main's settings but the GPS is off, the user is prompted and sent to
// the system location settings.
if (_gps.getGPSEnabled()==Common.False) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Por favor habilite el GPS."),Common.True);
Common.StartActivity(processBA,(Object)(_gps.getLocationSettingsIntent()));
 }else {
// A minimum time of 0 ms and a minimum distance of 0 request every update the provider delivers.
_gps.Start(processBA,(long) (0),(float) (0));
 };
 };
 };
_cur.Close();
return "";
}
public static String  _readsinglevalue(String _strsql,String _nombrecampo) throws Exception{
// Runs the query without arguments through readSingleValue.
return readSingleValue(_strsql,null,_nombrecampo);
}
/**
 * Returns the named column of the last row the query yields, or "" when there are no rows. Callers
 * add "limit 1" so that a single value is read.
 */
private static String readSingleValue(String _strsql,String[] _args,String _nombrecampo) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
String _strresult = "";
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(_args==null ? mostCurrent._main._v_sql.ExecQuery(_strsql) : mostCurrent._main._v_sql.ExecQuery2(_strsql,_args)));
if (_cur.getRowCount()>0) { 
for (_i = 0; _i <= _cur.getRowCount()-1; _i++) {
_cur.setPosition(_i);
_strresult = _cur.GetString(_nombrecampo);
 }
 };
_cur.Close();
return _strresult;
}
public static String  _selectedspinnervalue(anywheresoftware.b4a.objects.SpinnerWrapper _sp) throws Exception{
List _v_ls = null;
_v_ls = new List();
// returns the code stored in the tag for the selected item, or "-1" when the spinner is empty
if (_sp.getSize()>0) { 
// The tag list and the spinner items are built in the same order by fillSpinner, so the selected
// index addresses the matching code.
_v_ls.setObject((java.util.List)(_sp.getTag()));
return BA.ObjectToString(_v_ls.Get(_sp.getSelectedIndex()));
 }else {
return BA.NumberToString(-1);
 }
}
public static String  _process_globals() throws Exception{
// The GPS object is created once per process. _activity_create initializes it only when location
// is enabled.
_gps = new GPS();
return "";
}
public static String  _selectspinnervalue(anywheresoftware.b4a.objects.SpinnerWrapper _sp,String _txt) throws Exception{
List _v_ls = null;
_v_ls = new List();
_v_ls.setObject((java.util.List)(_sp.getTag()));
// IndexOf returns -1 when the code is not in the tag, and that -1 is passed to setSelectedIndex
// unchanged.
_sp.setSelectedIndex(_v_ls.IndexOf((Object)(_txt)));
return "";
}
public static String  _spncanton_itemclick(int _position,Object _value) throws Exception{
// Both codes are re-read, and the parishes are refilled for the chosen province and canton, with
// the first parish selected.
_v_codprovincia = _selectedspinnervalue(mostCurrent._spnprovincia);
_v_codcanton = _selectedspinnervalue(mostCurrent._spncanton);
fillSpinner("SELECT distinct codigo_parroquia AS codigo, nombre FROM PARROQUIAS WHERE codigo_provincia = ? AND codigo_canton = ? AND codigo_parroquia != '' ORDER BY nombre",new String[]{_v_codprovincia,_v_codcanton},mostCurrent._spnparroquia);
mostCurrent._spnparroquia.setSelectedIndex((int) (0));
return "";
}
public static String  _spnprovincia_itemclick(int _position,Object _value) throws Exception{
// A new province refills the cantons, with the first canton selected, then the cities and the
// parishes of that first canton, and finally selects the first city.
_v_codprovincia = _selectedspinnervalue(mostCurrent._spnprovincia);
fillSpinner("SELECT distinct codigo_canton AS codigo, nombre FROM PARROQUIAS WHERE codigo_provincia = ? AND codigo_canton != '' AND codigo_parroquia = '' ORDER BY nombre",new String[]{_v_codprovincia},mostCurrent._spncanton);
mostCurrent._spncanton.setSelectedIndex((int) (0));
_v_codcanton = _selectedspinnervalue(mostCurrent._spncanton);
fillSpinner("SELECT distinct codigo_ciudad AS codigo, nombre FROM CIUDADES WHERE codigo_provincia = ? AND codigo_ciudad != '' ORDER BY nombre",new String[]{_v_codprovincia},mostCurrent._spnciudad);
fillSpinner("SELECT distinct codigo_parroquia AS codigo, nombre FROM PARROQUIAS WHERE codigo_provincia = ? AND codigo_canton = ? AND codigo_parroquia != '' ORDER BY nombre",new String[]{_v_codprovincia,_v_codcanton},mostCurrent._spnparroquia);
mostCurrent._spnciudad.setSelectedIndex((int) (0));
return "";
}
public static String  _spnzona_itemclick(int _position,Object _value) throws Exception{
// Refills the subzones for the chosen zone and selects the first subzone.
_v_codzona = _selectedspinnervalue(mostCurrent._spnzona);
fillSpinner("SELECT distinct codigo_subzona AS codigo, nombre FROM zonas WHERE codigo_zona = ? AND codigo_subzona != '' ORDER BY nombre",new String[]{_v_codzona},mostCurrent._spnsubzona);
mostCurrent._spnsubzona.setSelectedIndex((int) (0));
return "";
}
public static String  _txtcalleprinc_textchanged(String _old,String _new) throws Exception{
// the text fields below reject input beyond their maximum length
if (_new.length()>40) { 
// If this reset raises the event again, the old text is within the limit, so the check stops
// there.
mostCurrent._txtcalleprinc.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
public static String  _txtcallesec_textchanged(String _old,String _new) throws Exception{
if (_new.length()>40) { 
mostCurrent._txtcallesec.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
public static String  _txtcelular_textchanged(String _old,String _new) throws Exception{
if (_new.length()>20) { 
mostCurrent._txtcelular.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
public static String  _txtcorreos_focuschanged(boolean _hasfocus) throws Exception{
// Checked when the field loses focus. A blank field is also invalid, so leaving it empty shows the
// message.
if (_hasfocus==Common.False) { 
if (_isvalidemail(mostCurrent._txtcorreos.getText())==Common.False) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("Correo electrónico inválido"),BA.ObjectToCharSequence("Aviso"),processBA);
mostCurrent._txtcorreos.setText(BA.ObjectToCharSequence(""));
 };
 };
return "";
}
public static String  _txtcorreos_textchanged(String _old,String _new) throws Exception{
if (_new.length()>80) { 
mostCurrent._txtcorreos.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
public static String  _txtnombrelocal_textchanged(String _old,String _new) throws Exception{
if (_new.length()>55) { 
mostCurrent._txtnombrelocal.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
public static String  _txtnrocasa_textchanged(String _old,String _new) throws Exception{
if (_new.length()>10) { 
mostCurrent._txtnrocasa.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
public static String  _txtsucursals_textchanged(String _old,String _new) throws Exception{
if (_new.length()>20) { 
mostCurrent._txtsucursals.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
public static String  _txttelefonos_textchanged(String _old,String _new) throws Exception{
if (_new.length()>20) { 
mostCurrent._txttelefonos.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}

    /**
     * Posted by onResume. It holds only a weak reference, so a queued message does not keep a
     * closed activity alive. It raises activity_resume only if that same instance is still current
     * when the message runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            formnuevasucursal mostCurrent = formnuevasucursal.mostCurrent;
            if (mostCurrent != null && mostCurrent == activity.get()) {
                formnuevasucursal.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (formnuevasucursal) Resume **");
                if (mostCurrent != formnuevasucursal.mostCurrent) {
                    return;
                }
                formnuevasucursal.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
            }
        }
    }

    /**
     * Carries a key code so that the back key can be handled after onKeyDown returns.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Raises activity_keypress. A null or true result counts as handled. False on back
         * finishes the activity, and false on any other key returns false so that the default
         * handling runs.
         */
        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) formnuevasucursal.processBA.raiseEvent2(formnuevasucursal.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (handled != null && !handled) {
                if (keyCode == 4) {
                    formnuevasucursal.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Bound to one menu item. A click raises the item's lowercased event name with "_click"
     * appended, with the item title as the sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            formnuevasucursal.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the layout has a nonzero width. It then fixes the layout params to
     * the measured size and calls afterFirstLayout. The static flag ensures this runs once per
     * onCreate, and a null mostCurrent stops the polling.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (formnuevasucursal.afterFirstLayout) {
                return;
            }
            if (formnuevasucursal.mostCurrent == null) {
                return;
            }
            if (formnuevasucursal.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            formnuevasucursal.mostCurrent.layout.getLayoutParams().height = formnuevasucursal.mostCurrent.layout.getHeight();
            formnuevasucursal.mostCurrent.layout.getLayoutParams().width = formnuevasucursal.mostCurrent.layout.getWidth();
            formnuevasucursal.afterFirstLayout = true;
            formnuevasucursal.mostCurrent.afterFirstLayout();
        }
    }
}
