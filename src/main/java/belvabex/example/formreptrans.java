/*
 * Shows a report of one transaction type (orders or invoices, cancellations, or returns) for a
 * date range. Each transaction gets a header row and a total row, and a grand total appears at the
 * bottom. The Android lifecycle methods set up a BA runtime, wait for the first layout, and then
 * raise named events such as globals, activity_create and activity_resume, which reach the
 * underscore subs further down. Static fields carry the chosen type, the date bounds and the
 * running totals between those subs. _opcionseleccionada picks the data source: a plain seller
 * reads local tables through main._v_sql, while the supervisor, after a device check, posts SQL
 * text to the server and parses the JSON array it returns. Clicking a transaction row stores its
 * code in _v_cod and opens the detail report.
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

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Most state here is static, so it outlives any one instance when Android recreates the activity.
 * Static subs reach views only through mostCurrent, so they must run while an instance is current.
 */
public class formreptrans extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set;
	 * afterFirstLayout and ResumeMessage compare against it to drop work meant for an instance
	 * that is no longer in front.
	 */
	public static formreptrans mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once per onCreate; onCreate resets it to false
	 * for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process, whose argument it becomes; later
	 * creations pass false, so _activity_create skips setting the defaults.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in onCreate and shared by every instance; its paused flag follows
	 * the foreground state of the current instance.
	 */
	public static BA processBA;
	/**
	 * Built per instance in afterFirstLayout, so it is null before the first layout; onResume
	 * relies on that to avoid raising a second resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing; a later onCreate finishes it, and onDestroy
     * clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * in place.
     */
    public static boolean dontPause;
    /**
     * Lazily cached answer to whether an activity_keypress sub exists, looked up on the first key
     * press; null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Code of the clicked transaction row, written in _cvresumen_itemclick just before the detail
     * activity is started.
     */
    public static String _v_cod = "";
/**
 * Selected type text: "Facturas" or "Pedidos" for the first entry, then "Cancelaciones" or
 * "Devoluciones". It picks the spinner entry in _cargarspinnertrans and the loader in
 * _opcionseleccionada.
 */
public static String _v_transdet = "";
/**
 * Start date as yyyy-MM-dd text, used with _v_fechahasta as the BETWEEN bounds of every query. The
 * zero-padded fixed width makes text order match date order.
 */
public static String _v_fechadesde = "";
public static String _v_fechahasta = "";
/**
 * Item count of the transaction being built, written by the sum helpers or from the server's
 * NroItems column, then read when its total row is made.
 */
public static int _v_nroitems = 0;
/**
 * Amount of the transaction being built; reset to 0 for each header before the sum helpers add to
 * it.
 */
public static double _v_total = 0;
/**
 * Grand total of all listed transactions; each loader resets it, adds every _v_total and shows it
 * in _txttotal.
 */
public static double _v_totaltrans = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spntrans = null;
/**
 * Holds the report rows. Each header row stores the transaction code as its value, and total rows
 * and the empty-result row store -2.
 */
public belvabex.example.customlistview _customlistview = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenc1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldesde = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhasta = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltotal = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotal = null;
public anywheresoftware.b4a.objects.LabelWrapper _txttotal = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsel = null;
/**
 * Stays index-aligned with _vendedores: _obtenernomvendedores adds a name here and the matching
 * _detvende there in the same step, and _opcionseleccionada reads the list at the spinner's
 * selected index.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _spnvendedores = null;
public anywheresoftware.b4a.objects.collections.List _vendedores = null;
public belvabex.example.b4xcollections _v_coleccion = null;
/**
 * Of these module references, the code here uses only _main, _formenureportes and
 * _formrepdetalletrans.
 */
public belvabex.example.httputils2service _httputils2service = null;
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
public belvabex.example.formenu1 _formenu1 = null;
public belvabex.example.formcatalogocatart _formcatalogocatart = null;
public belvabex.example.formcatalogopromos _formcatalogopromos = null;
public belvabex.example.formconsumidorfinal _formconsumidorfinal = null;
public belvabex.example.formdetallefac _formdetallefac = null;
public belvabex.example.formdevoluciones _formdevoluciones = null;
public belvabex.example.formdevolucionesdetfac _formdevolucionesdetfac = null;
public belvabex.example.formeditarsucursal _formeditarsucursal = null;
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
public belvabex.example.formrepventascamp _formrepventascamp = null;
public belvabex.example.formresumendia _formresumendia = null;
public belvabex.example.formrutaclientes _formrutaclientes = null;
public belvabex.example.formrutaposicion _formrutaposicion = null;
public belvabex.example.formrutas _formrutas = null;
public belvabex.example.formrutasmapa _formrutasmapa = null;
public belvabex.example.formsincdespachos _formsincdespachos = null;

    /**
     * Creates the process-wide BA the first time, finishes a stale earlier instance, installs an
     * empty BALayout, and defers all script events until that layout has been measured.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is null only on the first creation in the process; loadHtSubs registers this
        // class's subs for named events, and the screen density is handed to BALayout for scaling.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formreptrans");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            // The p != this test stops an instance from finishing itself.
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (formreptrans).");
                p.finish();
            }
        }
        // Marked paused until afterFirstLayout raises resume, so nothing treats the activity as
        // running before its views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // 1 = no title bar
        getWindow().requestFeature(1);
        // Drops the weak reference to the previous instance's activityBA until afterFirstLayout
        // registers the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When startFromActivity returns true, polling starts after 5 ms; otherwise the runnable
        // is only handed to StarterHelper as an argument.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
            BA.handler.postDelayed(waitForLayout, 5);
    }

    /**
     * Re-posts itself every 5 ms while the layout width is still 0. Once the layout is measured,
     * it copies the measured size into the layout params, sets afterFirstLayout and continues on
     * the current instance.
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
     * Order matters: activityBA and the activity wrapper must exist before the globals event
     * recreates the view fields, and globals must run before activity_create loads the layout into
     * them. Resume follows only if this instance is still current.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formreptrans");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the static view id counter before this instance's views are created.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Taken only when BA reports shell mode; SHELL is raised once per process, and CREATE
        // passes the runtime objects before the wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.formreptrans", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Runs main's process globals through reflection before this module's own globals and
        // create events.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (formreptrans) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared right after the first create, so later creations pass false and keep the static
        // type and dates.
        isFirst = false;
        // activity_create may have finished this instance or let another become current; then
        // resume is skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (formreptrans) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called through reflection so the menu is
        // rebuilt with items added during create; failures are only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects items for onCreateOptionsMenu; the list is made on first use, so it stays null when
     * no item was added.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * Enables the action bar home button only when an activity_actionbarhomeclick sub exists. A
     * hook returning true takes over the menu. With no items it returns false, so no menu is
     * shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items flagged
                        // addToBar.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with BA.cul, and a click raises that name plus
            // "_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    /**
     * The home button raises activity_actionbarhomeclick and consumes the selection; every other
     * item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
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

    /**
     * Raised only when a matching sub exists, passing the new focus state.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Raises the stored event name plus "_click" from the UI thread, with the item title as
     * sender, and always reports the click as consumed.
     */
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

    /**
     * Returns the class object that StartActivity, httpjob and customlistview receive to target
     * this module.
     */
    public static Class<?> getObject() {
        return formreptrans.class;
    }

    /**
     * A hook may consume the key first. With an activity_keypress sub, the back key on API 18 and
     * later is posted to run later and reported handled at once; other keys run the sub directly
     * and reach the default handling only when the sub returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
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

    /**
     * runDirectly raises activity_keypress. A null or true result counts as handled; a false
     * result for the back key finishes the activity; any other false result returns false.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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

    /**
     * Same pattern for key releases: a hook, then a cached lookup of activity_keyup, with a null
     * or true result treated as handled.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Replaces the stored intent so later getIntent calls see the newest one before the hook runs.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    /**
     * Ignored before the first layout (_activity null) or for an instance that is no longer
     * current. It raises activity_pause with isFinishing as the user-closed flag. Unless dontPause
     * is set, it marks the process paused and clears mostCurrent. It keeps a weak reference to
     * itself when not finishing, so a newer instance can finish it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (formreptrans) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (formreptrans) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    /**
     * Forgets any remembered earlier instance so onCreate will not try to finish it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * activityBA is null on the first resume after creation, because afterFirstLayout raises that
     * resume itself; later resumes are posted as a ResumeMessage.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Holds the resumed instance weakly. When run, it does nothing unless that instance is still
     * mostCurrent; otherwise it unpauses the process and raises activity_resume.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            formreptrans current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (formreptrans) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Passes the result to processBA first; the hook then gets only the request and result codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    /**
     * Raises the globals event, which reaches _globals and recreates the view wrappers for this
     * instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Raises one activity_permissionresult per permission, marking it granted when its result is 0
     * (PackageManager.PERMISSION_GRANTED).
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
     * rethrown unchecked and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
// Sets the date format before any DateTime.Date call, so today's date comes out as yyyy-MM-dd, the
// same form _seleccionarfecha builds.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
mostCurrent._activity.LoadLayout("formreptrans",mostCurrent.activityBA);
mostCurrent._vendedores.Initialize();
// The cvresumen event prefix routes row clicks to _cvresumen_itemclick. The next call then places
// the list; for example, a 1000 px screen with header heights 60, 50 and 50, 9% = 90 and a 80 px
// total panel gives top 250 and height 670.
mostCurrent._customlistview._initialize(mostCurrent.activityBA,formreptrans.getObject(),"cvresumen");
// the list fills the space between the header controls and the total panel
mostCurrent._activity.AddView((android.view.View)(mostCurrent._customlistview._asview().getObject()),(int) (0),(int) (mostCurrent._lblenc1.getHeight()+mostCurrent._lbldesde.getHeight()+mostCurrent._spntrans.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._lblenc1.getHeight()+mostCurrent._lbldesde.getHeight()+mostCurrent._spntrans.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA)+mostCurrent._paneltotal.getHeight())));
// Only on the first creation in the process; later creations keep the static type and dates, and
// _activity_resume writes the dates back into the labels.
if (_firsttime) { 
// A process parameter of "1" names the first type "Facturas", and any other value names it
// "Pedidos"; both load the PEDIDO tables.
if (mostCurrent._main._v_paramproceso.equals(BA.NumberToString(1))) { 
_v_transdet = "Facturas";
 }else {
_v_transdet = "Pedidos";
 };
_v_fechadesde = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_v_fechahasta = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._lbldesde.setText(BA.ObjectToCharSequence(_v_fechadesde));
mostCurrent._lblhasta.setText(BA.ObjectToCharSequence(_v_fechahasta));
 };
return "";
}
/**
 * Back closes this screen and opens the reports menu, then returns true so HandleKeyDelayed does
 * not finish a second time; other keys return false for default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = false;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_cerraractividad();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._formenureportes.getObject());
_handled = anywheresoftware.b4a.keywords.Common.True;
 };
return _handled;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on every resume: it rebuilds the type spinner from _v_transdet, restores the date labels
 * and empties both seller collections so they are refilled rather than duplicated. It then calls
 * _opcionseleccionada(1), which refetches sellers on the supervisor path.
 */
public static String  _activity_resume() throws Exception{
_cargarspinnertrans();
mostCurrent._lbldesde.setText(BA.ObjectToCharSequence(_v_fechadesde));
mostCurrent._lblhasta.setText(BA.ObjectToCharSequence(_v_fechahasta));
mostCurrent._spnvendedores.Clear();
mostCurrent._vendedores.Clear();
_opcionseleccionada((int) (1));
return "";
}
/**
 * Builds one transaction row. Callers pass the date as _nombre, the client name as _detalle and
 * the free-text detail as _estado, so the second line shows the client and the third the detail.
 * _wid is 5 for orders and 3 otherwise.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createitempanel(String _cod,String _nombre,String _detalle,String _estado,int _tipo,int _wid) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnum = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnom = null;
anywheresoftware.b4a.objects.LabelWrapper _lblenviado = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldet = null;
anywheresoftware.b4a.objects.LabelWrapper _lblest = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_lblnum = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnom = new anywheresoftware.b4a.objects.LabelWrapper();
_lblenviado = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (23),(int) (47)));
_lblnum.Initialize(mostCurrent.activityBA,"");
// With _wid 5, codes need at least 6 characters or substring throws. A process parameter of "1"
// shows "001002123456" as 001-002-123456; other values show only 123456. With other widths the
// first character is dropped, so "C00045" shows 00045.
if (_wid==5) { 
if (mostCurrent._main._v_paramproceso.equals(BA.NumberToString(1))) { 
_lblnum.setText(BA.ObjectToCharSequence(" Código: "+_cod.substring((int) (0),(int) (3))+"-"+_cod.substring((int) (3),(int) (6))+"-"+_cod.substring((int) (6))));
 }else {
_lblnum.setText(BA.ObjectToCharSequence(" Código: "+_cod.substring((int) (6))));
 };
 }else {
_lblnum.setText(BA.ObjectToCharSequence(" Código: "+_cod.substring((int) (1))));
 };
_lblnum.setTextSize((float) (14));
_lblnum.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblnum.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (153),(int) (0)));
_lblnom.Initialize(mostCurrent.activityBA,"");
_lblnom.setText(BA.ObjectToCharSequence(_nombre));
_lblnom.setTextSize((float) (13));
_lblnom.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblnom.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (153),(int) (0)));
_lblenviado.Initialize(mostCurrent.activityBA,"");
_lblenviado.setTextSize((float) (13));
_lblenviado.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// Status tag from the numeric state: 1 gives ENV in green, 2 gives PRO in cyan, and any other
// value gives PEND in red.
if (_tipo==1) { 
_lblenviado.setText(BA.ObjectToCharSequence("ENV"));
_lblenviado.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (34),(int) (110),(int) (22)));
 }else if(_tipo==2) { 
_lblenviado.setText(BA.ObjectToCharSequence("PRO"));
_lblenviado.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
 }else {
_lblenviado.setText(BA.ObjectToCharSequence("PEND"));
_lblenviado.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
// Null texts become empty so the trim calls below cannot throw.
if (_detalle== null) { 
_detalle = "";
 };
if (_estado== null) { 
_estado = "";
 };
_lbldet = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldet.Initialize(mostCurrent.activityBA,"");
_lbldet.setText(BA.ObjectToCharSequence(_detalle.trim()));
_lbldet.setTextSize((float) (14));
_lbldet.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblest = new anywheresoftware.b4a.objects.LabelWrapper();
_lblest.Initialize(mostCurrent.activityBA,"");
_lblest.setText(BA.ObjectToCharSequence(_estado.trim()));
_lblest.setTextSize((float) (12));
// Columns are percentages of the screen width, and lines start at 0, 18 and 34 dip. The caller's
// row height decides how much shows: 65 dip fits the third line up to 61 dip, while a 40 dip row
// cuts it.
_pnl.AddView((android.view.View)(_lblnum.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
_pnl.AddView((android.view.View)(_lblnom.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (17)));
_pnl.AddView((android.view.View)(_lblenviado.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (92),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (17)));
_pnl.AddView((android.view.View)(_lbldet.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (17)));
_pnl.AddView((android.view.View)(_lblest.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (27)));
return _pnl;
}
/**
 * Builds the 21 dip row under each header. _totales must parse as a double; NumberFormat2 with 1,
 * 2, 2 and no grouping always gives two decimals, so "1234.5" shows as Total: 1234.50.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createtotalpanel(String _totales,String _nroitems) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltotal = null;
anywheresoftware.b4a.objects.LabelWrapper _lblitems = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltotal = new anywheresoftware.b4a.objects.LabelWrapper();
_lblitems = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (23),(int) (47)));
_lbltotal.Initialize(mostCurrent.activityBA,"");
_lbltotal.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbltotal.setText(BA.ObjectToCharSequence("Total: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_totales),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_lbltotal.setTextSize((float) (14));
_lbltotal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblitems.Initialize(mostCurrent.activityBA,"");
_lblitems.setText(BA.ObjectToCharSequence("Nro de Items: "+_nroitems));
_lblitems.setTextSize((float) (14));
_lblitems.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_pnl.AddView((android.view.View)(_lblitems.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (17)));
_pnl.AddView((android.view.View)(_lbltotal.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (17)));
return _pnl;
}
/**
 * Asks for the start date (selector 0); _seleccionarfecha reloads the report when a date is
 * chosen.
 */
public static String  _btndesde_click() throws Exception{
_seleccionarfecha(mostCurrent._lbldesde,(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("397124354",_v_fechadesde,0);
return "";
}
/**
 * Same as the start button, but with selector 1 for the end date.
 */
public static String  _btnhasta_click() throws Exception{
_seleccionarfecha(mostCurrent._lblhasta,(int) (1));
anywheresoftware.b4a.keywords.Common.LogImpl("397189890",_v_fechahasta,0);
return "";
}
/**
 * The value is what the loader stored with the row, so every value must convert to a number for
 * the test. The code goes to _v_cod before this screen closes and the detail report starts.
 */
public static String  _cvresumen_itemclick(int _index,Object _value) throws Exception{
// -2 marks total and message rows, which open no detail
if (-2.0 != BA.ObjectToNumber(_value)) { 
_v_cod = BA.ObjectToString(_value);
_cerraractividad();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._formrepdetalletrans.getObject());
 };
return "";
}
/**
 * Runs before activity_create on each creation: it gives every view field a fresh wrapper and
 * zeroes the running totals. _vendedores is created here but initialized in _activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._spntrans = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._customlistview = new belvabex.example.customlistview();
_v_nroitems = (int) (0);
_v_total = 0;
mostCurrent._lblenc1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldesde = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblhasta = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltotal = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltotal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txttotal = new anywheresoftware.b4a.objects.LabelWrapper();
_v_totaltrans = 0;
mostCurrent._lblsel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spnvendedores = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vendedores = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Same exit path as the back key.
 */
public static String  _lblbackpres_click() throws Exception{
_cerraractividad();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._formenureportes.getObject());
return "";
}
/**
 * The first entry's text follows the process parameter. _v_transdet then maps to an index: orders
 * or invoices give 0, Cancelaciones 1, Devoluciones 2, and anything else -1.
 */
public static String  _cargarspinnertrans() throws Exception{
int _index = 0;
mostCurrent._spntrans.Clear();
if (mostCurrent._main._v_paramproceso.equals(BA.NumberToString(1))) { 
mostCurrent._spntrans.Add("Facturas");
 }else {
mostCurrent._spntrans.Add("Pedidos");
 };
mostCurrent._spntrans.Add("Cancelaciones");
mostCurrent._spntrans.Add("Devoluciones");
_index = (int) (-1);
if (_v_transdet.equals("Pedidos") || _v_transdet.equals("Facturas")) { 
_index = (int) (0);
 };
if (_v_transdet.equals("Cancelaciones")) { 
_index = (int) (1);};
if (_v_transdet.equals("Devoluciones")) { 
_index = (int) (2);};
mostCurrent._spntrans.setSelectedIndex(_index);
return "";
}
/**
 * Local path: clears the list and grand total, then reads cancellation headers between the dates
 * through bound parameters. Each header adds a 40 dip row keyed by its number and a total row
 * built from _sumcancelaciondetalle; an empty result adds one "No existen datos" row marked -2.
 */
public static String  _loadcancelaciones() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_v_totaltrans = 0;
mostCurrent._customlistview._clear();
_cur.setObject((android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("SELECT * FROM CANCELACION_ENCABEZADO WHERE fecha BETWEEN ? AND ?",new String[]{_v_fechadesde,_v_fechahasta})));
if (_cur.getRowCount()>0) { 
{
final int step68 = 1;
final int limit68 = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit68 ;_i = _i + step68 ) {
_cur.setPosition(_i);
// Must be zeroed before the helper call, because _sumcancelaciondetalle only adds to _v_total.
_v_total = 0;
// The client name comes from a separate single-value query per header, and estado is parsed as a
// double before truncation, so "2.0" gives tag 2.
mostCurrent._customlistview._add(_createitempanel(_cur.GetString("numero_cancelacion"),_cur.GetString("fecha"),mostCurrent._main._v_sql.ExecQuerySingleResult2("Select nombre from clientes where codigo = ?",new String[]{_cur.GetString("cliente")}),"",(int) (Double.parseDouble(_cur.GetString("estado"))),(int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_cur.GetString("numero_cancelacion"));
_sumcancelaciondetalle(_cur.GetString("numero_cancelacion"));
mostCurrent._customlistview._add(_createtotalpanel(BA.NumberToString(_v_total),BA.NumberToString(_v_nroitems)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (21)),(Object)(-2));
_v_totaltrans = _v_totaltrans+_v_total;
 }
};
 }else {
mostCurrent._customlistview._addtextitem("No existen datos",(Object)(-2));
 };
_cur.Close();
mostCurrent._txttotal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_totaltrans,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
return "";
}
/**
 * Runs the state machine up to its first wait and returns a wrapper that callers wait on with
 * "complete". The result is 1 when the server sent a non-empty array and 0 otherwise.
 */
public static Common.ResumableSubWrapper  _buscarcancelacionessupervisor(final String _strcodvende) throws Exception{
 final ResumableSub_BuscarCancelacionesSupervisor __ss = new ResumableSub_BuscarCancelacionesSupervisor(null,_strcodvende);
__ss.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), __ss);
}
/**
 * State 0 builds a query whose subqueries return each cancellation's SUM and COUNT of detail
 * lines, posts it, and waits in state 25 for jobdone. Success goes through parsing and a loop (26
 * to 9, 10, 17, 27); failure shows a toast in 23. Both paths end in 24, which shows the grand
 * total, releases the job and returns _vres.
 */
public static class ResumableSub_BuscarCancelacionesSupervisor extends BA.ResumableSub {
public ResumableSub_BuscarCancelacionesSupervisor(belvabex.example.formreptrans parent,String _strcodvende) {
this.parent = parent;
this._strcodvende = _strcodvende;
}
belvabex.example.formreptrans parent;
String _strcodvende;
int _vres = 0;
String _strquery = "";
belvabex.example.httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
BA.IterableList group16;
int index16;
int groupLen16;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;

            case 0:
this.state = 1;
_vres = (int) (0);
_v_totaltrans = 0;
mostCurrent._customlistview._clear();
_strquery = "SELECT ce.numero_cancelacion, ce.fecha, ce.cliente, c.razonSocial AS nomCli, ce.detalle, ce.estado, (SELECT SUM(cd.valor_cancelacion) FROM cancelacion_detalle cd WHERE cd.numero_cancelacion = ce.numero_cancelacion) AS total, (SELECT COUNT(*) FROM cancelacion_detalle cd WHERE cd.numero_cancelacion = ce.numero_cancelacion) AS NroItems FROM CANCELACION_ENCABEZADO ce, clientes c WHERE ce.cliente = c.codigo AND fecha BETWEEN '"+_v_fechadesde+"' AND '"+_v_fechahasta+"' AND vendedor = '"+_strcodvende+"'";
anywheresoftware.b4a.keywords.Common.LogImpl("396337927",_strquery,0);
_j = new belvabex.example.httpjob();
_j._initialize(processBA,"",formreptrans.getObject());
_j._poststring("http://"+mostCurrent._main._v_paramip+":"+mostCurrent._main._v_parampuerto+"/wspedidos/sincronizar.php?cODBC="+mostCurrent._main._v_paramodbc,_strquery);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 25;
return;

case 1:
this.state = 24;
if (_j._success) { 
this.state = 3;
}else {
this.state = 23;
}
continue;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("396337934",_j._getstring(),0);
continue;

case 4:
this.state = 21;
// The server answer must be longer than 2 characters; an empty JSON array "[]" is exactly 2, so it
// ends as the no-data row.
if (_j._getstring().length()>2) { 
this.state = 6;
}else {
this.state = 20;
}
continue;

case 6:
this.state = 7;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_root = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextArray();
continue;

case 7:
this.state = 18;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group16 = _root;
index16 = 0;
groupLen16 = group16.getSize();
this.state = 26;
continue;

case 9:
this.state = 10;
_v_total = 0;
// Uses a 55 dip row because this path fills the detail line from the detalle column.
mostCurrent._customlistview._add(_createitempanel(BA.ObjectToString(_colroot.Get((Object)("numero_cancelacion"))),BA.ObjectToString(_colroot.Get((Object)("fecha"))),BA.ObjectToString(_colroot.Get((Object)("nomCli"))),BA.ObjectToString(_colroot.Get((Object)("detalle"))),(int) (BA.ObjectToNumber(_colroot.Get((Object)("estado")))),(int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)),_colroot.Get((Object)("numero_cancelacion")));
continue;

case 10:
this.state = 17;
// A cancellation without detail rows gets a NULL SUM, which arrives as null and prints as "null";
// it counts as zero.
if (BA.ObjectToString(_colroot.Get((Object)("total"))).equals("null")) { 
this.state = 12;
}else {
this.state = 14;
}
continue;

case 12:
this.state = 17;
_v_total = 0;
continue;

case 14:
this.state = 17;
_v_total = BA.ObjectToNumber(_colroot.Get((Object)("total")));
continue;

case 17:
this.state = 27;
_v_nroitems = (int) (BA.ObjectToNumber(_colroot.Get((Object)("NroItems"))));
mostCurrent._customlistview._add(_createtotalpanel(BA.NumberToString(_v_total),BA.NumberToString(_v_nroitems)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (21)),(Object)(-2));
_v_totaltrans = _v_totaltrans+_v_total;
continue;

case 18:
this.state = 21;
_vres = (int) (1);
continue;

case 20:
this.state = 21;
mostCurrent._customlistview._addtextitem("No existen datos",(Object)(-2));
continue;

case 21:
this.state = 24;
continue;

case 23:
this.state = 24;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),anywheresoftware.b4a.keywords.Common.False);
continue;

case 24:
this.state = -1;
mostCurrent._txttotal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_totaltrans,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_vres);
return;

case 25:
this.state = 1;
_j = (belvabex.example.httpjob) result[0];
continue;

case 26:
this.state = 18;
// Loops while entries remain, wrapping each array element as a Map; when the index reaches the
// size, state 18 marks the result 1.
if (index16 < groupLen16) {
this.state = 9;
_colroot = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) group16.Get(index16));
}
continue;

case 27:
this.state = 26;
index16 = index16 + 1;
continue;

            default:
                continue;
            }
        }
    }
}
/**
 * Zeroes _v_nroitems but not _v_total, adding each line's valor_cancelacion to what the caller
 * reset. Lines of 10.5 and 4.5 give 2 items and add 15.
 */
public static String  _sumcancelaciondetalle(String _idcod) throws Exception{
int _j = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
_j = 0;
_v_nroitems = (int) (0);
_cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur1.setObject((android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("SELECT * FROM CANCELACION_DETALLE where numero_cancelacion = ?",new String[]{_idcod})));
if (_cur1.getRowCount()>0) { 
{
final int step4 = 1;
final int limit4 = (int) (_cur1.getRowCount()-1);
_j = (int) (0) ;
for (;_j <= limit4 ;_j = _j + step4 ) {
_cur1.setPosition(_j);
_v_nroitems = (int) (_v_nroitems+1);
_v_total = _v_total+(double)(Double.parseDouble(_cur1.GetString("valor_cancelacion")));
 }
};
 };
_cur1.Close();
return "";
}
/**
 * Works like the cancellation sum, but each line's amount comes from price, quantity, discount and
 * tax. For example, price 10, quantity 3, discount 20 and tax 3.36 give 30 - 6 + 3.36 = 27.36.
 */
public static String  _sumdevoluciondetalle(String _idcoddev) throws Exception{
int _j = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
_j = 0;
_v_nroitems = (int) (0);
_cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur1.setObject((android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("SELECT * FROM DEVOLUCION_DETALLE where nro_devolucion = ?",new String[]{_idcoddev})));
if (_cur1.getRowCount()>0) { 
{
final int step4 = 1;
final int limit4 = (int) (_cur1.getRowCount()-1);
_j = (int) (0) ;
for (;_j <= limit4 ;_j = _j + step4 ) {
_cur1.setPosition(_j);
_v_nroitems = (int) (_v_nroitems+1);
// line amount minus discount, plus tax
_v_total = _v_total+((Double.parseDouble(_cur1.GetString("precio")))*(Double.parseDouble(_cur1.GetString("cantidad")))-(Double.parseDouble(_cur1.GetString("precio")))*(Double.parseDouble(_cur1.GetString("porc_descuento")))/(double)100*(Double.parseDouble(_cur1.GetString("cantidad"))))+(Double.parseDouble(_cur1.GetString("iva")));
 }
};
 };
_cur1.Close();
return "";
}
/**
 * Lines with a discount of 100 or more are excluded from both count and total. For example, price
 * 5, quantity 4, discount 10 and tax 2.16 add 20 - 2 + 2.16 = 20.16.
 */
public static String  _sumpediddetalle(String _idcod) throws Exception{
int _j = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
_j = 0;
_v_nroitems = (int) (0);
_cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur1.setObject((android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("SELECT * FROM PEDIDO_DETALLE WHERE nro_pedido = ? AND porc_descuento < 100",new String[]{_idcod})));
if (_cur1.getRowCount()>0) { 
{
final int step4 = 1;
final int limit4 = (int) (_cur1.getRowCount()-1);
_j = (int) (0) ;
for (;_j <= limit4 ;_j = _j + step4 ) {
_cur1.setPosition(_j);
_v_nroitems = (int) (_v_nroitems+1);
// line amount minus discount, plus tax
_v_total = _v_total+((Double.parseDouble(_cur1.GetString("precio_venta")))*(Double.parseDouble(_cur1.GetString("cantidad")))-(Double.parseDouble(_cur1.GetString("precio_venta")))*(Double.parseDouble(_cur1.GetString("porc_descuento")))/(double)100*(Double.parseDouble(_cur1.GetString("cantidad"))))+(Double.parseDouble(_cur1.GetString("iva")));
 }
};
 };
_cur1.Close();
return "";
}
/**
 * Local path for returns, built the same way as _loadcancelaciones: 40 dip header rows keyed by
 * return number, followed by total rows from _sumdevoluciondetalle.
 */
public static String  _loaddevoluciones() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _devoluc = null;
int _i = 0;
_devoluc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_v_totaltrans = 0;
mostCurrent._customlistview._clear();
_devoluc.setObject((android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("SELECT * FROM DEVOLUCION_ENCABEZADO WHERE fecha BETWEEN ? AND ?",new String[]{_v_fechadesde,_v_fechahasta})));
if (_devoluc.getRowCount()>0) { 
{
final int step4 = 1;
final int limit4 = (int) (_devoluc.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_devoluc.setPosition(_i);
_v_total = 0;
mostCurrent._customlistview._add(_createitempanel(_devoluc.GetString("nro_devolucion"),_devoluc.GetString("fecha"),mostCurrent._main._v_sql.ExecQuerySingleResult2("Select nombre from clientes where codigo = ?",new String[]{_devoluc.GetString("cliente")}),"",(int) (Double.parseDouble(_devoluc.GetString("estado"))),(int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_devoluc.GetString("nro_devolucion"));
_sumdevoluciondetalle(_devoluc.GetString("nro_devolucion"));
mostCurrent._customlistview._add(_createtotalpanel(BA.NumberToString(_v_total),BA.NumberToString(_v_nroitems)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (21)),(Object)(-2));
_v_totaltrans = _v_totaltrans+_v_total;
 }
};
 }else {
mostCurrent._customlistview._addtextitem("No existen datos",(Object)(-2));
 };
_devoluc.Close();
mostCurrent._txttotal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_totaltrans,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
return "";
}
/**
 * Starts the supervisor returns query and returns a wrapper that completes with 1 for a non-empty
 * server array and 0 otherwise.
 */
public static Common.ResumableSubWrapper  _buscardevolucionessupervisor(final String _strcodvende) throws Exception{
 final ResumableSub_BuscarDevolucionesSupervisor __ss = new ResumableSub_BuscarDevolucionesSupervisor(null,_strcodvende);
__ss.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), __ss);
}
/**
 * Same state flow as the cancellation version, with the state numbers shifted. The query returns
 * header fields and a NroItems count per return, and the loop (18, 9, 19) adds a 40 dip row and a
 * total row for each element.
 */
public static class ResumableSub_BuscarDevolucionesSupervisor extends BA.ResumableSub {
public ResumableSub_BuscarDevolucionesSupervisor(belvabex.example.formreptrans parent,String _strcodvende) {
this.parent = parent;
this._strcodvende = _strcodvende;
}
belvabex.example.formreptrans parent;
String _strcodvende;
int _vres = 0;
String _strquery = "";
belvabex.example.httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
BA.IterableList group15;
int index15;
int groupLen15;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;

            case 0:
this.state = 1;
_vres = (int) (0);
_v_totaltrans = 0;
mostCurrent._customlistview._clear();
_strquery = "SELECT de.nro_devolucion, de.fecha, de.estado, c.razonSocial AS nomCli, (SELECT COUNT(*) FROM DEVOLUCION_DETALLE dd WHERE dd.nro_devolucion = de.nro_devolucion) AS NroItems FROM DEVOLUCION_ENCABEZADO de, clientes c WHERE de.cliente = c.codigo AND fecha BETWEEN '"+_v_fechadesde+"' AND '"+_v_fechahasta+"' AND vendedor = '"+_strcodvende+"'";
anywheresoftware.b4a.keywords.Common.LogImpl("396141317",_strquery,0);
_j = new belvabex.example.httpjob();
_j._initialize(processBA,"",formreptrans.getObject());
_j._poststring("http://"+mostCurrent._main._v_paramip+":"+mostCurrent._main._v_parampuerto+"/wspedidos/sincronizar.php?cODBC="+mostCurrent._main._v_paramodbc,_strquery);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 17;
return;

case 1:
this.state = 16;
if (_j._success) { 
this.state = 3;
}else {
this.state = 15;
}
continue;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("396141323",_j._getstring(),0);
continue;

case 4:
this.state = 13;
if (_j._getstring().length()>2) { 
this.state = 6;
}else {
this.state = 12;
}
continue;

case 6:
this.state = 7;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_root = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextArray();
continue;

case 7:
this.state = 10;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group15 = _root;
index15 = 0;
groupLen15 = group15.getSize();
this.state = 18;
continue;

case 9:
this.state = 19;
_v_total = 0;
// The detail argument is empty here, so only the code, date, client and status tag show.
mostCurrent._customlistview._add(_createitempanel(BA.ObjectToString(_colroot.Get((Object)("nro_devolucion"))),BA.ObjectToString(_colroot.Get((Object)("fecha"))),BA.ObjectToString(_colroot.Get((Object)("nomCli"))),"",(int) (BA.ObjectToNumber(_colroot.Get((Object)("estado")))),(int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_colroot.Get((Object)("nro_devolucion")));
_v_nroitems = (int) (BA.ObjectToNumber(_colroot.Get((Object)("NroItems"))));
mostCurrent._customlistview._add(_createtotalpanel(BA.NumberToString(_v_total),BA.NumberToString(_v_nroitems)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (21)),(Object)(-2));
continue;

case 10:
this.state = 13;
_vres = (int) (1);
continue;

case 12:
this.state = 13;
mostCurrent._customlistview._addtextitem("No existen datos",(Object)(-2));
continue;

case 13:
this.state = 16;
continue;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),anywheresoftware.b4a.keywords.Common.False);
continue;

case 16:
this.state = -1;
mostCurrent._txttotal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_totaltrans,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_vres);
return;

case 17:
this.state = 1;
_j = (belvabex.example.httpjob) result[0];
continue;

case 18:
this.state = 10;
if (index15 < groupLen15) {
this.state = 9;
_colroot = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) group15.Get(index15));
}
continue;

case 19:
this.state = 18;
index15 = index15 + 1;
continue;

            default:
                continue;
            }
        }
    }
}
/**
 * Local path for orders and invoices: each header adds a 65 dip row showing the detail line,
 * followed by a total row from _sumpediddetalle, and the running grand total is then written to
 * _txttotal.
 */
public static String  _loadpedidos() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _pedido = null;
int _i = 0;
String _det = "";
_pedido = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_v_totaltrans = 0;
mostCurrent._customlistview._clear();
_pedido.setObject((android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("SELECT * FROM PEDIDO_ENCABEZADO WHERE fecha BETWEEN ? AND ?",new String[]{_v_fechadesde,_v_fechahasta})));
if (_pedido.getRowCount()>0) { 
{
final int step5 = 1;
final int limit5 = (int) (_pedido.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_pedido.setPosition(_i);
_v_total = 0;
// the end consumer keeps the name typed on the order
if (_pedido.GetString("cliente").equals(mostCurrent._main._v_paramcodconfinal)) { 
_det = _pedido.GetString("nombre");
 }else {
_det = _pedido.GetString("detalle");
 };
// The client name is looked up per header, and _wid 5 selects the dashed or shortened code form in
// _createitempanel.
mostCurrent._customlistview._add(_createitempanel(_pedido.GetString("nro_pedido"),_pedido.GetString("fecha"),mostCurrent._main._v_sql.ExecQuerySingleResult2("SELECT nombre FROM CLIENTES WHERE codigo = ?",new String[]{_pedido.GetString("cliente")}),_det,(int) (Double.parseDouble(_pedido.GetString("estado"))),(int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),_pedido.GetString("nro_pedido"));
_sumpediddetalle(_pedido.GetString("nro_pedido"));
mostCurrent._customlistview._add(_createtotalpanel(BA.NumberToString(_v_total),BA.NumberToString(_v_nroitems)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (21)),(Object)(-2));
_v_totaltrans = _v_totaltrans+_v_total;
 }
};
 }else {
mostCurrent._customlistview._addtextitem("No existen datos",(Object)(-2));
 };
_pedido.Close();
mostCurrent._txttotal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_totaltrans,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
return "";
}
/**
 * Starts the supervisor orders query and returns a wrapper that completes with 1 for a non-empty
 * server array and 0 otherwise.
 */
public static Common.ResumableSubWrapper  _buscarpedidossupervisor(final String _strcodvende) throws Exception{
 final ResumableSub_BuscarPedidosSupervisor __ss = new ResumableSub_BuscarPedidosSupervisor(null,_strcodvende);
__ss.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), __ss);
}
/**
 * The query takes the amount from the header's total column, and NroItems counts every detail line
 * of the order. Each element goes through states 9 to 23: it picks the detail text, adds the 65
 * dip row, maps a "null" total to zero and adds the total row.
 */
public static class ResumableSub_BuscarPedidosSupervisor extends BA.ResumableSub {
public ResumableSub_BuscarPedidosSupervisor(belvabex.example.formreptrans parent,String _strcodvende) {
this.parent = parent;
this._strcodvende = _strcodvende;
}
belvabex.example.formreptrans parent;
String _strcodvende;
int _vres = 0;
String _det = "";
String _strquery = "";
belvabex.example.httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
BA.IterableList group17;
int index17;
int groupLen17;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;

            case 0:
this.state = 1;
_vres = (int) (0);
// Reset per run so a new call never starts with text left from an earlier one.
_det = "";
_v_totaltrans = 0;
mostCurrent._customlistview._clear();
_strquery = "SELECT pe.nro_pedido, pe.fecha, pe.cliente, pe.nombre, pe.detalle, pe.estado, pe.total, c.nombre AS nomCli, (select COUNT(*) FROM pedido_detalle WHERE nro_pedido = pe.nro_pedido) AS NroItems FROM PEDIDO_ENCABEZADO pe, clientes c WHERE pe.cliente = c.codigo AND fecha BETWEEN '"+_v_fechadesde+"' AND '"+_v_fechahasta+"' AND vendedor = '"+_strcodvende+"'";
anywheresoftware.b4a.keywords.Common.LogImpl("395944712",_strquery,0);
_j = new belvabex.example.httpjob();
_j._initialize(processBA,"",formreptrans.getObject());
_j._poststring("http://"+mostCurrent._main._v_paramip+":"+mostCurrent._main._v_parampuerto+"/wspedidos/sincronizar.php?cODBC="+mostCurrent._main._v_paramodbc,_strquery);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 31;
return;

case 1:
this.state = 30;
if (_j._success) { 
this.state = 3;
}else {
this.state = 29;
}
continue;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("395944719",_j._getstring(),0);
continue;

case 4:
this.state = 27;
if (_j._getstring().length()>2) { 
this.state = 6;
}else {
this.state = 26;
}
continue;

case 6:
this.state = 7;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_root = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextArray();
continue;

case 7:
this.state = 24;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group17 = _root;
index17 = 0;
groupLen17 = group17.getSize();
this.state = 32;
continue;

case 9:
this.state = 10;
_v_total = 0;
continue;

case 10:
this.state = 15;
if (_colroot.Get((Object)("cliente")).equals((Object)(mostCurrent._main._v_paramcodconfinal))) { 
this.state = 12;
}else {
this.state = 14;
}
continue;

case 12:
this.state = 15;
_det = BA.ObjectToString(_colroot.Get((Object)("nombre")));
continue;

case 14:
this.state = 15;
_det = BA.ObjectToString(_colroot.Get((Object)("detalle")));
continue;

case 15:
this.state = 16;
mostCurrent._customlistview._add(_createitempanel(BA.ObjectToString(_colroot.Get((Object)("nro_pedido"))),BA.ObjectToString(_colroot.Get((Object)("fecha"))),BA.ObjectToString(_colroot.Get((Object)("nomCli"))),_det,(int) (BA.ObjectToNumber(_colroot.Get((Object)("estado")))),(int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),_colroot.Get((Object)("nro_pedido")));
continue;

case 16:
this.state = 23;
if (BA.ObjectToString(_colroot.Get((Object)("total"))).equals("null")) { 
this.state = 18;
}else {
this.state = 20;
}
continue;

case 18:
this.state = 23;
_v_total = 0;
continue;

case 20:
this.state = 23;
_v_total = BA.ObjectToNumber(_colroot.Get((Object)("total")));
continue;

case 23:
this.state = 33;
_v_nroitems = (int) (BA.ObjectToNumber(_colroot.Get((Object)("NroItems"))));
mostCurrent._customlistview._add(_createtotalpanel(BA.NumberToString(_v_total),BA.NumberToString(_v_nroitems)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (21)),(Object)(-2));
_v_totaltrans = _v_totaltrans+_v_total;
continue;

case 24:
this.state = 27;
_vres = (int) (1);
continue;

case 26:
this.state = 27;
mostCurrent._customlistview._addtextitem("No existen datos",(Object)(-2));
continue;

case 27:
this.state = 30;
continue;

case 29:
this.state = 30;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),anywheresoftware.b4a.keywords.Common.False);
continue;

case 30:
this.state = -1;
mostCurrent._txttotal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_totaltrans,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_vres);
return;

case 31:
this.state = 1;
_j = (belvabex.example.httpjob) result[0];
continue;

case 32:
this.state = 24;
if (index17 < groupLen17) {
this.state = 9;
_colroot = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) group17.Get(index17));
}
continue;

case 33:
this.state = 32;
index17 = index17 + 1;
continue;

            default:
                continue;
            }
        }
    }
}
/**
 * Removes all views and asks for garbage collection through Reflection; an exception there is only
 * logged, so Finish still runs. Callers start the next activity afterwards.
 */
public static String  _cerraractividad() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
try {
mostCurrent._activity.RemoveAllViews();
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.RunStaticMethod("java.lang.System","gc",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("396731142",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Shows a date dialog preset to today and uses its return value directly. Cancel returns with
 * nothing changed; otherwise the label gets year-MM-dd, with month 3 and day 7 padded to 03 and
 * 07.
 */
public static String  _seleccionarfecha(anywheresoftware.b4a.objects.LabelWrapper _texto,int _seleccion) throws Exception{
int _res = 0;
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _id = null;
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_res = 0;
_id.setYear(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_id.setMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_id.setDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_res = _id.Show("","Seleccione una Fecha","Seleccionar","Cancelar","",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_res==anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL) { 
return "";};
_texto.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(_id.getDateTicks())));
// Overwrites the text set just above with explicitly zero-padded parts, so the label matches the
// yyyy-MM-dd query bounds.
_texto.setText(BA.ObjectToCharSequence(BA.NumberToString(_id.getYear())+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_id.getMonth(),(int) (2),(int) (0))+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_id.getDayOfMonth(),(int) (2),(int) (0))));
// Selector 0 stores the start date and any other value the end date. The reload passes 0, so the
// seller list is not fetched again.
if (_seleccion==0) { 
_v_fechadesde = _texto.getText();
 }else {
_v_fechahasta = _texto.getText();
 };
_opcionseleccionada((int) (0));
return "";
}
/**
 * Reloads the report for the current type and dates. An argument of 1 also refetches the
 * supervisor's sellers. Called with 0, it relies on the seller list filled by an earlier call with
 * 1.
 */
public static void  _opcionseleccionada(final int _refven) throws Exception{
 final ResumableSub_OpcionSeleccionada __ss = new ResumableSub_OpcionSeleccionada(null,_refven);
__ss.resume(processBA, null);
}
/**
 * Supervisor path: it checks the device in state 3, optionally refetches sellers in state 9, then
 * takes the selected seller in state 12 and awaits the matching server query in states 15, 17 or
 * 19. Any result other than 1 skips the later steps. The seller path (24 onward) shows only the
 * own name and runs the local loader for the type.
 */
public static class ResumableSub_OpcionSeleccionada extends BA.ResumableSub {
public ResumableSub_OpcionSeleccionada(belvabex.example.formreptrans parent,int _refven) {
this.parent = parent;
this._refven = _refven;
}
belvabex.example.formreptrans parent;
int _refven;
int _vres = 0;
int _vresven = 0;
belvabex.example.formrepsupervisor._detvende _dven = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
continue;

case 1:
this.state = 43;
// the supervisor loads the report of a chosen seller from the server
if ((mostCurrent._main._v_paramsup).equals(mostCurrent._main._v_vendedor)) { 
this.state = 3;
}else {
this.state = 24;
}
continue;

case 3:
this.state = 4;
// Waits for the device check; state 44 stores its result in _vres, and only 1 lets the report
// continue.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, formreptrans._verificarserie());
this.state = 44;
return;

case 4:
this.state = 22;
if (_vres==1) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 10;
if (_refven==1) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, formreptrans._obtenercodvendedores());
this.state = 45;
return;

case 10:
this.state = 21;
if (_vres==1) { 
this.state = 12;
}
continue;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_dven = new belvabex.example.formrepsupervisor._detvende();
// Reads the seller at the spinner's selected index, which works because the spinner and
// _vendedores were filled in step.
_dven = (belvabex.example.formrepsupervisor._detvende)(mostCurrent._vendedores.Get(mostCurrent._spnvendedores.getSelectedIndex()));
continue;

case 13:
this.state = 20;
if (_v_transdet.equals("Pedidos") || _v_transdet.equals("Facturas")) { 
this.state = 15;
}else if(_v_transdet.equals("Cancelaciones")) { 
this.state = 17;
}else if(_v_transdet.equals("Devoluciones")) { 
this.state = 19;
}
continue;

case 15:
this.state = 20;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, formreptrans._buscarpedidossupervisor(_dven.cod));
this.state = 46;
return;

case 17:
this.state = 20;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, formreptrans._buscarcancelacionessupervisor(_dven.cod));
this.state = 47;
return;

case 19:
this.state = 20;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, formreptrans._buscardevolucionessupervisor(_dven.cod));
this.state = 48;
return;

case 20:
this.state = 21;
continue;

case 21:
this.state = 22;
continue;

case 22:
this.state = 43;
continue;

case 24:
this.state = 25;
mostCurrent._spnvendedores.Clear();
// A plain seller sees only their own name, so the seller spinner cannot pick another report.
mostCurrent._spnvendedores.Add(mostCurrent._main._v_paramnomvendedor);
continue;

case 25:
this.state = 30;
if (_v_transdet.equals("Pedidos") || _v_transdet.equals("Facturas")) { 
this.state = 27;
}
continue;

case 27:
this.state = 30;
_loadpedidos();
continue;

case 30:
this.state = 31;
continue;

case 31:
this.state = 36;
if (_v_transdet.equals("Devoluciones")) { 
this.state = 33;
}
continue;

case 33:
this.state = 36;
_loaddevoluciones();
continue;

case 36:
this.state = 37;
continue;

case 37:
this.state = 42;
if ((_v_transdet).equals("Cancelaciones")) { 
this.state = 39;
}
continue;

case 39:
this.state = 42;
_loadcancelaciones();
continue;

case 42:
this.state = 43;
continue;

case 43:
this.state = -1;
continue;

case 44:
this.state = 4;
_vres = (Integer) result[0];
continue;

case 45:
this.state = 10;
_vres = _vresven = (Integer) result[0];
continue;

case 46:
this.state = 20;
_vres = (Integer) result[0];
continue;

case 47:
this.state = 20;
_vres = (Integer) result[0];
continue;

case 48:
this.state = 20;
_vres = (Integer) result[0];
continue;

            default:
                continue;
            }
        }
    }
}
/**
 * Starts the name lookup for one seller code and returns a wrapper that completes with 1 when the
 * server sent a non-empty array.
 */
public static Common.ResumableSubWrapper  _obtenernomvendedores(final String _strcodvende) throws Exception{
 final ResumableSub_ObtenerNomVendedores __ss = new ResumableSub_ObtenerNomVendedores(null,_strcodvende);
__ss.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), __ss);
}
/**
 * Queries the NomVendedor row of one seller. Each returned row adds its name to the spinner and a
 * _detvende with code and name to _vendedores in the same step, which keeps the two aligned. A
 * failed request shows a toast and returns 0.
 */
public static class ResumableSub_ObtenerNomVendedores extends BA.ResumableSub {
public ResumableSub_ObtenerNomVendedores(belvabex.example.formreptrans parent,String _strcodvende) {
this.parent = parent;
this._strcodvende = _strcodvende;
}
belvabex.example.formreptrans parent;
String _strcodvende;
int _vres = 0;
String _strquery = "";
belvabex.example.httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
belvabex.example.formrepsupervisor._detvende _dven = null;
BA.IterableList group12;
int index12;
int groupLen12;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;

            case 0:
this.state = 1;
_vres = (int) (0);
_strquery = "SELECT vendedor, valor FROM vende WHERE vendedor = '"+_strcodvende+"' AND columna = 'NomVendedor'";
_j = new belvabex.example.httpjob();
_j._initialize(processBA,"",formreptrans.getObject());
_j._poststring("http://"+mostCurrent._main._v_paramip+":"+mostCurrent._main._v_parampuerto+"/wspedidos/sincronizar.php?cODBC="+mostCurrent._main._v_paramodbc,_strquery);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 15;
return;

case 1:
this.state = 14;
if (_j._success) { 
this.state = 3;
}else {
this.state = 13;
}
continue;

case 3:
this.state = 4;
continue;

case 4:
this.state = 11;
if (_j._getstring().length()>2) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_root = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextArray();
continue;

case 7:
this.state = 10;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group12 = _root;
index12 = 0;
groupLen12 = group12.getSize();
this.state = 16;
continue;

case 9:
this.state = 17;
_dven = new belvabex.example.formrepsupervisor._detvende();
_dven.cod = BA.ObjectToString(_colroot.Get((Object)("vendedor")));
_dven.nom = BA.ObjectToString(_colroot.Get((Object)("valor")));
mostCurrent._spnvendedores.Add(_dven.nom);
mostCurrent._vendedores.Add((Object)(_dven));
continue;

case 10:
this.state = 11;
_vres = (int) (1);
continue;

case 11:
this.state = 14;
continue;

case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),anywheresoftware.b4a.keywords.Common.False);
continue;

case 14:
this.state = -1;
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_vres);
return;

case 15:
this.state = 1;
_j = (belvabex.example.httpjob) result[0];
continue;

case 16:
this.state = 10;
if (index12 < groupLen12) {
this.state = 9;
_colroot = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) group12.Get(index12));
}
continue;

case 17:
this.state = 16;
index12 = index12 + 1;
continue;

            default:
                continue;
            }
        }
    }
}
/**
 * Starts the seller fetch and returns a wrapper completing with 1 when at least one name lookup
 * succeeded.
 */
public static Common.ResumableSubWrapper  _obtenercodvendedores() throws Exception{
 final ResumableSub_ObtenerCodVendedores __ss = new ResumableSub_ObtenerCodVendedores(null);
__ss.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), __ss);
}
/**
 * Only the supervisor path contacts the server. It asks for every seller whose Supervisor value is
 * this supervisor and awaits _obtenernomvendedores for each one in turn, so spinner order follows
 * server order. Any other user gets 0 back.
 */
public static class ResumableSub_ObtenerCodVendedores extends BA.ResumableSub {
public ResumableSub_ObtenerCodVendedores(belvabex.example.formreptrans parent) {
this.parent = parent;
}
belvabex.example.formreptrans parent;
int _vres = 0;
String _strquery = "";
belvabex.example.httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
String _vendedor = "";
int _vresven = 0;
BA.IterableList group15;
int index15;
int groupLen15;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;

            case 0:
this.state = 1;
_vres = (int) (0);
_strquery = "";
continue;

case 1:
this.state = 26;
if ((mostCurrent._main._v_paramsup).equals(mostCurrent._main._v_vendedor)) { 
this.state = 3;
}else {
this.state = 25;
}
continue;

case 3:
this.state = 4;
_strquery = "SELECT vendedor FROM vende WHERE columna = 'Supervisor' AND valor = '"+mostCurrent._main._v_paramsup+"'";
_j = new belvabex.example.httpjob();
_j._initialize(processBA,"",formreptrans.getObject());
_j._poststring("http://"+mostCurrent._main._v_paramip+":"+mostCurrent._main._v_parampuerto+"/wspedidos/sincronizar.php?cODBC="+mostCurrent._main._v_paramodbc,_strquery);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 27;
return;

case 4:
this.state = 23;
if (_j._success) { 
this.state = 6;
}else {
this.state = 22;
}
continue;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("396600075",_j._getstring(),0);
continue;

case 7:
this.state = 20;
if (_j._getstring().length()>2) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_root = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextArray();
continue;

case 10:
this.state = 19;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group15 = _root;
index15 = 0;
groupLen15 = group15.getSize();
this.state = 28;
continue;

case 12:
this.state = 13;
_vendedor = BA.ObjectToString(_colroot.Get((Object)("vendedor")));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, formreptrans._obtenernomvendedores(_vendedor));
this.state = 30;
return;

case 13:
this.state = 18;
// One successful name lookup is enough to return 1, even if later lookups fail.
if (_vresven==1) { 
this.state = 15;
}
continue;

case 15:
this.state = 18;
_vres = (int) (1);
continue;

case 18:
this.state = 29;
continue;

case 19:
this.state = 20;
continue;

case 20:
this.state = 23;
continue;

case 22:
this.state = 23;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),anywheresoftware.b4a.keywords.Common.False);
continue;

case 23:
this.state = 26;
// Releases the job on success and on failure alike before returning.
_j._release();
continue;

case 25:
this.state = 26;
_strquery = "SELECT DISTINCT vendedor FROM vende WHERE vendedor = '"+mostCurrent._main._v_vendedor+"'";
continue;

case 26:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_vres);
return;

case 27:
this.state = 4;
_j = (belvabex.example.httpjob) result[0];
continue;

case 28:
this.state = 19;
if (index15 < groupLen15) {
this.state = 12;
_colroot = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) group15.Get(index15));
}
continue;

case 29:
this.state = 28;
index15 = index15 + 1;
continue;

case 30:
this.state = 13;
_vresven = (Integer) result[0];
continue;

            default:
                continue;
            }
        }
    }
}
/**
 * Starts the device check and returns a wrapper completing with 1 only when the server confirmed
 * this device's serial.
 */
public static Common.ResumableSubWrapper  _verificarserie() throws Exception{
 final ResumableSub_VerificarSerie __ss = new ResumableSub_VerificarSerie(null);
__ss.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), __ss);
}
/**
 * Shows a progress dialog, then waits in state 21 for the query result. A non-blank valor gives 1
 * and leaves the dialog open for _opcionseleccionada to hide. Anything else shows a long toast,
 * hides the dialog and gives 0; a failed request shows the short error toast first.
 */
public static class ResumableSub_VerificarSerie extends BA.ResumableSub {
public ResumableSub_VerificarSerie(belvabex.example.formreptrans parent) {
this.parent = parent;
}
belvabex.example.formreptrans parent;
int _vres = 0;
String _vserie = "";
String _strquery = "";
belvabex.example.httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
BA.IterableList group15;
int index15;
int groupLen15;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;

            case 0:
this.state = 1;
_vres = (int) (0);
_vserie = "";
// the device serial registered for the seller must match this device
_strquery = "Select valor FROM vende WHERE vendedor = '"+mostCurrent._main._v_vendedor+"' AND columna = 'SerieVendedor' AND valor = '"+mostCurrent._main._v_iddispencryp+"' ";
_j = new belvabex.example.httpjob();
_j._initialize(processBA,"",formreptrans.getObject());
_j._poststring("http://"+mostCurrent._main._v_paramip+":"+mostCurrent._main._v_parampuerto+"/wspedidos/sincronizar.php?cODBC="+mostCurrent._main._v_paramodbc,_strquery);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Verificando ..."),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 21;
return;

case 1:
this.state = 14;
if (_j._success) { 
this.state = 3;
}else {
this.state = 13;
}
continue;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("396534539",_j._getstring(),0);
continue;

case 4:
this.state = 11;
if (_j._getstring().length()>2) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_root = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextArray();
continue;

case 7:
this.state = 10;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group15 = _root;
index15 = 0;
groupLen15 = group15.getSize();
this.state = 22;
continue;

case 9:
this.state = 23;
_vserie = BA.ObjectToString(_colroot.Get((Object)("valor")));
continue;

case 10:
this.state = 11;
continue;

case 11:
this.state = 14;
continue;

case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),anywheresoftware.b4a.keywords.Common.False);
continue;

case 14:
this.state = 15;
_j._release();
continue;

case 15:
this.state = 20;
// A blank or missing valor counts as unverified, including when the request failed or returned
// "[]".
if (_vserie.trim().length()>0) { 
this.state = 17;
}else {
this.state = 19;
}
continue;

case 17:
this.state = 20;
_vres = (int) (1);
continue;

case 19:
this.state = 20;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: No se pudo obtener la información, verifique su conexión a internet o comuníquese con "+mostCurrent._main._v_paramnomempresa+" e inténtelo nuevamente"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
continue;

case 20:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_vres);
return;

case 21:
this.state = 1;
_j = (belvabex.example.httpjob) result[0];
continue;

case 22:
this.state = 10;
if (index15 < groupLen15) {
this.state = 9;
_colroot = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) group15.Get(index15));
}
continue;

case 23:
this.state = 22;
index15 = index15 + 1;
continue;

            default:
                continue;
            }
        }
    }
}
/**
 * Resets the shared text state once per process, before the first creation sets the type and
 * dates.
 */
public static String  _process_globals() throws Exception{
_v_cod = "";
_v_transdet = "";
_v_fechadesde = "";
_v_fechahasta = "";
return "";
}
/**
 * The chosen entry's text becomes the type, so it must match the strings _opcionseleccionada
 * compares against; the reload does not refetch sellers.
 */
public static String  _spntrans_itemclick(int _position,Object _value) throws Exception{
_v_transdet = BA.ObjectToString(_value);
_opcionseleccionada((int) (0));
return "";
}
/**
 * Reloads for the newly selected seller, reusing the existing seller list.
 */
public static String  _spnvendedores_itemclick(int _position,Object _value) throws Exception{
_opcionseleccionada((int) (0));
return "";
}
/**
 * Empty subs named after the events the WaitFor calls above wait on; the results reach the state
 * machines through their resume arguments.
 */
public static void  _complete(int _vres) throws Exception{
}
public static void  _jobdone(belvabex.example.httpjob _j) throws Exception{
}
}
