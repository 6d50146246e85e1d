/*
 * Shows a one-day sales summary screen with rows for returns, cancellations, payments per payment
 * method, orders or invoices, clients, and an effectiveness percentage. Android lifecycle
 * callbacks drive a shared process-wide BA, which raises named events such as activity_create,
 * activity_resume and globals to the static underscore methods below. Resume picks a branch from
 * main's parameters. A supervisor (main._v_paramsup equal to main._v_vendedor) verifies the device
 * serial remotely, loads a seller spinner, then fetches that seller's totals by HTTP. Any other
 * user reads totals from the local SQL database. The loaders write counts and totals into static
 * fields, which _buscardev then turns into list rows, so a loader must finish before rows are
 * built.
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
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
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
 * The activity instance only hosts views and forwards lifecycle and key events; the summary logic
 * lives in static methods that reach the current views through mostCurrent.
 */
public class formresumendia extends Activity implements B4AActivity {
    /**
     * The live instance that static methods use for every view access. It is set in onCreate and
     * onResume, and cleared in onPause unless dontPause is true, so static code running after a
     * pause finds null here.
     */
    public static formresumendia mostCurrent;
    /**
     * Weekday position from 1 to 7 whose character in a client's dia_visita string must be '1' for
     * the client to count as planned. Resume sets it from main._v_dia plus one, and the date
     * picker recomputes it from the chosen date.
     */
    public static int _v_diaselecc = 0;
    /**
     * Set by WaitForLayout once the first layout pass is seen, and reset in onCreate, so
     * afterFirstLayout runs once per created instance.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of the process has been raised; it is passed to that
     * event and then cleared.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Created once per process on the first onCreate and kept across instances. Every later event,
     * hook and resumable sub runs through it.
     */
    public static BA processBA;
    /**
     * Per-instance BA bound to this layout. It stays null until the first layout completes, which
     * onResume uses to tell a fresh create from a real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items queued by addMenuItem before the options menu exists; onCreateOptionsMenu turns each
     * one into a real MenuItem.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Lazily cached answer to whether an activity_keypress handler exists, so the lookup runs only
     * on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * so only one copy of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process BA as paused.
     */
    public static boolean dontPause;

    /**
     * Returns the class object that callers pass as the event target, for example to the HTTP jobs
     * and to the custom list initializer.
     */
    public static Class<?> getObject() {
        return formresumendia.class;
    }

    /**
     * Runs in a strict order. It reuses or creates the process BA, finishes any stale previous
     * instance, drops the title bar before setContentView, installs an empty BALayout and starts
     * polling for its first layout. Views cannot be added until that poll sees a nonzero width.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds the BA and registers this class's event
        // methods; later instances reuse it.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formresumendia");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (formresumendia).");
                p.finish();
            }
        }
        // Marked paused until afterFirstLayout raises the first resume, so events raised meanwhile
        // are not treated as reaching a visible screen.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature has to come before setContentView or Android rejects it, which is why
        // this check precedes the layout setup.
        if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Cleared so nothing addresses the old activity's BA until afterFirstLayout publishes the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted from here, after 5 ms, only when the starter helper returns
        // true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5);
        }
    }

    /**
     * Called once the layout has real dimensions. It builds the activity BA, runs process globals
     * and then globals, raises activity_create and finally activity_resume. _globals must create
     * the view wrappers before activity_create loads the layout into them.
     */
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout poll was pending; in that
        // case nothing is built for the stale one.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formresumendia");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at zero for each new activity layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about this activity before the normal create flow, and
        // the activity wrapper is rebuilt against the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true,
                "belvabex.example.formresumendia", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (formresumendia) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can start another activity or finish this one, so mostCurrent is checked
        // again before resuming.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (formresumendia) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is invoked by reflection and any
        // failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only collects the item; it appears once Android calls onCreateOptionsMenu.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * Enables the action bar home button when an activity_actionbarhomeclick handler exists. A
     * hook may then take over the menu completely. Otherwise each queued item is added with its
     * icon and action-bar flag and wired to an event named after it. Returns false when no items
     * were queued, so no menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // ActionBar is reached through reflection so the same code runs on API levels without
            // it; any failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A true result from the hook means it built the menu itself, so the queued items are
        // skipped.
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
                        // The value 1 is Android's SHOW_AS_ACTION_IF_ROOM, so the item goes on the
                        // action bar only if there is space.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with the runtime's culture so that the raised
            // "<name>_click" matches the registered method name.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is routed to activity_actionbarhomeclick and consumed; every other item
        // falls through to the base class.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true so the menu is shown, whatever the hook does.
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
        // The event is raised only if a handler exists, which avoids dispatch work on every focus
        // change.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Binds one menu item to its event; the item's title is passed as the event sender.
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
     * Polls every 5 ms until the root layout has a nonzero width. It then fixes the layout params
     * to the measured size, so later views are positioned against stable dimensions, and runs
     * afterFirstLayout once. It stops quietly if it already ran or if no instance is current.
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

    /**
     * Hooks get the key first. When an activity_keypress handler exists, Back on API 18 and above
     * is posted for later and consumed at once. Other keys are handled directly, and the base
     * class sees them only if the handler did not consume them.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            } else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs the activity_keypress handler either posted through the handler queue, with kc set, or
     * synchronously through runDirectly.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A null or true handler result consumes the key. A false result for Back finishes the
         * activity, and any other key with false goes back to Android. Here _activity_keypress
         * returns true for Back, so Back is always consumed by this screen's own close logic.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    /**
     * Same contract as onKeyDown for activity_keyup, without the deferred Back path: a null or
     * true result consumes the key.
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

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    /**
     * Stops if the layout never finished, because no activity_pause can be raised then, or if
     * another instance is already current. Otherwise it dismisses open message boxes, raises
     * activity_pause with whether the user is finishing, and unless dontPause is set marks the
     * process paused and clears mostCurrent. A pause that is not finishing records this instance
     * in previousOne.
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
            BA.LogInfo("** Activity (formresumendia) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (formresumendia) Pause event (activity is not paused). **");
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
     * Clears previousOne so a later onCreate does not try to finish an instance that is already
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * Makes this instance current again. activity_resume is raised through a posted ResumeMessage
     * only when the activity BA exists; on first creation afterFirstLayout raises it instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Posted by onResume so activity_resume runs after the current message finishes. It holds the
     * instance weakly and skips the event if that instance is gone or another one has become
     * current by then.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            formresumendia current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (formresumendia) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Results are forwarded to the process BA first; the hook receives only the request and result
     * codes, not the intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    /**
     * Raises the globals event, which reaches _globals and recreates the view wrappers and resets
     * the statics.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Raises activity_permissionresult once per permission. A grant code of 0, Android's
     * PERMISSION_GRANTED, maps to true and any other code to false. The permissions and grants
     * arrays are read by the same index.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Looks up the package's main class by reflection and runs its process globals. Any failure,
     * including a missing class, is rethrown unchecked, which aborts afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Common __c = null;
    /**
     * The totals below are text in the form the loaders return: cancellations, planned clients,
     * returns, payments and orders. They are normalized to "0" before being shown.
     */
    public static String _v_tcan = "";
    public static String _v_tcli = "";
    public static String _v_toa = "";
    public static String _v_tpag = "";
    public static String _v_tped = "";
    /**
     * Counts that pair with those totals; _v_ncli is the number of distinct clients with orders on
     * the date.
     */
    public static int _v_ncan = 0;
    public static int _v_ncli = 0;
    public static int _v_ndev = 0;
    public static int _v_npag = 0;
    public static int _v_nped = 0;
    /**
     * Holds the selected date as yyyy-MM-dd; every loader uses its text as the date filter.
     */
    public EditTextWrapper _txtfecha = null;
    public customlistview _customlist = null;
    public LabelWrapper _lblenc1 = null;
    public LabelWrapper _lblfechahora = null;
    /**
     * Seller names for a supervisor, or the user's own name otherwise; the selection picks which
     * seller's totals are loaded.
     */
    public SpinnerWrapper _spnvendedores = null;
    /**
     * Seller entries with cod and nom. In the supervisor path each is added together with its
     * spinner item, so a spinner index selects the matching entry here.
     */
    public List _vendedoreslist = null;
    /**
     * Payment methods, each with code and description, that the payment rows are built from.
     */
    public List _formaspagolist = null;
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

    /**
     * Loads the layout first, because the heights of the header label and date field used below
     * exist only after loading. It then sets up the custom list with the cvresumen event prefix
     * and initializes both lists, which resume clears and fills. Returns an empty string, as every
     * handler of this kind does.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._activity.LoadLayout("formresumendia", mostCurrent.activityBA);
        mostCurrent._customlist._initialize(mostCurrent.activityBA, getObject(), "cvresumen");
        mostCurrent._vendedoreslist.Initialize();
        mostCurrent._formaspagolist.Initialize();
        // The list fills the screen below the header label, the date field and a 9%y margin
        mostCurrent._activity.AddView(mostCurrent._customlist._asview().getObject(), 0,
                mostCurrent._lblenc1.getHeight() + mostCurrent._txtfecha.getHeight()
                        + Common.PerYToCurrent(9.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA)
                        - (mostCurrent._lblenc1.getHeight() + mostCurrent._txtfecha.getHeight()
                        + Common.PerYToCurrent(9.0F, mostCurrent.activityBA)));
        return "";
    }

    /**
     * Back closes this screen and opens the reports menu, returning true so the runtime consumes
     * the key. Any other key returns false and reaches Android's default handling.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        boolean _result = false;
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            _closescreen();
            _result = true;
            Common.StartActivity(processBA, formenureportes.getObject());
        }
        return _result;
    }

    /**
     * Each resume starts a new state machine from state 0, so dates, the spinner and the totals
     * are reloaded every time the screen returns.
     */
    public static void _activity_resume() throws Exception {
        ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
        rsub.resume(processBA, null);
    }

    /**
     * Resumable sub behind activity_resume. Each case is one step: the code sets state and
     * continues to jump, and after WaitFor it sets the resume state and returns until the runtime
     * calls resume again with the awaited result. State -1 ends it. The branch depends on whether
     * the user is the supervisor.
     */
    public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
        public ResumableSub_Activity_Resume(formresumendia parent) {
            this.parent = parent;
        }

        formresumendia parent;
        int _vres = 0;
        formrepsupervisor._detvende _dven = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    // Stamps the clock label with seconds and the date field with the plain date,
                    // resets the seller spinner and list, and takes the weekday position from
                    // main._v_dia plus one, so "3" becomes 4. The date format is global, so the
                    // second setDateFormat is the one left in effect.
                    case 0:
                        state = 1;
                        DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
                        mostCurrent._lblfechahora.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.getNow())));
                        DateTime.setDateFormat("yyyy-MM-dd");
                        mostCurrent._txtfecha.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.getNow())));
                        mostCurrent._spnvendedores.Clear();
                        mostCurrent._vendedoreslist.Clear();
                        _v_diaselecc = (int) (Double.parseDouble(main._v_dia) + 1.0);
                        continue;
                    // Supervisor users must pass serial verification before any seller can be
                    // chosen; everyone else goes straight to state 9.
                    case 1:
                        state = 10;
                        if (main._v_paramsup.equals(main._v_vendedor)) {
                            state = 3;
                            continue;
                        }
                        state = 9;
                        continue;
                    // Waits for the serial check, which also loads the seller spinner. State 16
                    // stores its result in _vres and returns to state 4.
                    case 3:
                        state = 4;
                        Common.WaitFor("complete", processBA, this, _verificarserie());
                        state = 16;
                        return;
                    // Both outcomes hide the "Verificando ..." progress dialog. Only a result of 1
                    // continues to load totals for the selected seller.
                    case 4:
                        state = 7;
                        if (_vres == 1) {
                            state = 6;
                        } else {
                            Common.ProgressDialogHide();
                        }
                        continue;
                    // Loads totals for the seller at the spinner's selection in supervisor mode
                    // (flag 0), using the date field as filter. _buscardev is started without
                    // waiting, so this sub ends while the loading continues.
                    case 6:
                        state = 7;
                        Common.ProgressDialogHide();
                        _dven = new formrepsupervisor._detvende();
                        _dven = (formrepsupervisor._detvende) mostCurrent._vendedoreslist.Get(mostCurrent._spnvendedores.getSelectedIndex());
                        _buscardev(_dven.cod, mostCurrent._txtfecha.getText(), 0);
                        continue;
                    case 7:
                        state = 10;
                        continue;
                    // A non-supervisor sees only their own name in the spinner and gets local
                    // totals (flag 1), with an empty seller code.
                    case 9:
                        state = 10;
                        mostCurrent._spnvendedores.Add(main._v_paramnomvendedor);
                        _buscardev("", mostCurrent._txtfecha.getText(), 1);
                        continue;
                    // Both branches of this test lead straight to the end; no further work follows
                    // the loading.
                    case 10:
                        state = 15;
                        if (main._v_paramsup.equals(main._v_vendedor)) {
                            state = 12;
                            continue;
                        }
                        state = 14;
                        continue;
                    case 12:
                        state = 15;
                        continue;
                    case 14:
                        state = 15;
                        continue;
                    case 15:
                        state = -1;
                        continue;
                    case 16:
                        state = 4;
                        _vres = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Builds one 0-to-23-to-47 dark row with four labels. The title label for the row type is
     * placed first, then a centered count column at 62%x and a right-aligned value column at 74%x.
     * Titles sit at 1%x and 50%x wide on header rows and at 3%x and 60%x wide on detail rows. Only
     * one of the two title labels is added to the panel.
     */
    public static PanelWrapper _createrow(String _texto1, String _texto2, String _texto3, String _vtot, int _vplane) throws Exception {
        PanelWrapper _vrow = null;
        LabelWrapper _lblitem = null;
        LabelWrapper _lblitem2 = null;
        LabelWrapper _lblval1 = null;
        LabelWrapper _lblval2 = null;
        _vrow = new PanelWrapper();
        _vrow.Initialize(mostCurrent.activityBA, "");
        _vrow.setColor(Colors.RGB(0, 23, 47));
        _lblitem = new LabelWrapper();
        _lblitem.Initialize(mostCurrent.activityBA, "");
        _lblitem.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
        _lblitem.setTextSize(16.0F);
        _lblitem.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        _lblitem.setTextColor(Colors.RGB(255, 153, 0));
        _lblitem2 = new LabelWrapper();
        _lblitem2.Initialize(mostCurrent.activityBA, "");
        _lblitem2.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
        _lblitem2.setTextSize(14.0F);
        _lblitem2.setTextColor(Colors.White);
        _lblval1 = new LabelWrapper();
        _lblval1.Initialize(mostCurrent.activityBA, "");
        _lblval1.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER));
        _lblval1.setTextSize(15.0F);
        _lblval1.setTextColor(Colors.White);
        _lblval2 = new LabelWrapper();
        _lblval2.Initialize(mostCurrent.activityBA, "");
        _lblval2.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
        _lblval2.setTextSize(16.0F);
        _lblval2.setTextColor(Colors.RGB(255, 153, 0));
        // Plane 0 is a bold header row, any other value an indented detail row
        if (_vplane == 0) {
            _lblitem.setText(BA.ObjectToCharSequence(_texto1));
            _lblval1.setText(BA.ObjectToCharSequence(_texto3));
            // The CLIENTES value is a client count, so it is shown raw with two trailing spaces
            // instead of being formatted as money.
            if (_texto1.equals("CLIENTES")) {
                _lblval2.setText(BA.ObjectToCharSequence(_vtot + "  "));
            } else {
                // Other header values must parse as numbers and are shown with at least one
                // integer digit, exactly two decimals and no grouping, so "1234.5" becomes
                // "1234.50".
                _lblval2.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(_vtot), 1, 2, 2, false)));
            }
            _vrow.AddView(_lblitem.getObject(), Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
                    Common.DipToCurrent(8), Common.PerXToCurrent(50.0F, mostCurrent.activityBA),
                    Common.DipToCurrent(20));
        } else {
            _lblitem2.setText(BA.ObjectToCharSequence(_texto2));
            _lblval1.setText(BA.ObjectToCharSequence(_texto3));
            // An empty detail total is treated as 0 and shows as "0.00".
            _lblval2.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(_vtot.equals("")
                    ? BA.NumberToString(0) : _vtot), 1, 2, 2, false)));
            _vrow.AddView(_lblitem2.getObject(), Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
                    Common.DipToCurrent(4), Common.PerXToCurrent(60.0F, mostCurrent.activityBA),
                    Common.DipToCurrent(20));
        }
        _vrow.AddView(_lblval1.getObject(), Common.PerXToCurrent(62.0F, mostCurrent.activityBA),
                Common.DipToCurrent(4), Common.PerXToCurrent(14.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _vrow.AddView(_lblval2.getObject(), Common.PerXToCurrent(74.0F, mostCurrent.activityBA),
                Common.DipToCurrent(4), Common.PerXToCurrent(25.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        return _vrow;
    }

    /**
     * Opens a date dialog preset to today and returns with nothing changed if it is cancelled.
     * Otherwise it writes the picked date into the date field, recomputes the weekday position and
     * reloads the totals the same way resume does for the user's role.
     */
    public static String _btnfecha_click() throws Exception {
        InputDialog.DateDialog _d = new InputDialog.DateDialog();
        _d.setYear(DateTime.GetYear(DateTime.getNow()));
        _d.setMonth(DateTime.GetMonth(DateTime.getNow()));
        _d.setDayOfMonth(DateTime.GetDayOfMonth(DateTime.getNow()));
        String _stest = BA.NumberToString(_d.Show("", "Seleccione una Fecha", "Seleccionar", "Cancelar", "",
                mostCurrent.activityBA, (Bitmap) Common.Null));
        if (_stest.equals(BA.NumberToString(DialogResponse.CANCEL))) {
            return "";
        }
        mostCurrent._txtfecha.setText(BA.ObjectToCharSequence(DateTime.Date(_d.getDateTicks())));
        // This second assignment is the text that remains: year, month and day joined with
        // hyphens, with month and day padded to two digits, so month 3 and day 7 become 03 and 07.
        mostCurrent._txtfecha.setText(BA.ObjectToCharSequence(BA.NumberToString(_d.getYear()) + "-"
                + Common.NumberFormat(_d.getMonth(), 2, 0) + "-" + Common.NumberFormat(_d.getDayOfMonth(), 2, 0)));
        // DateTime numbers weekdays with Sunday as 1. After the shift below, a Wednesday (4)
        // becomes 3 and a Sunday (1) becomes 7, which matches the Monday-first position used in
        // dia_visita.
        _v_diaselecc = DateTime.GetDayOfWeek(_d.getDateTicks());
        Common.LogImpl("399287052", BA.NumberToString(_v_diaselecc) + "--Dia_SELECC", 0);
        // Shift from Sunday = 1 to Monday = 1 ... Sunday = 7
        if (_v_diaselecc == 1) {
            _v_diaselecc = 7;
        } else {
            _v_diaselecc = _v_diaselecc - 1;
        }
        Common.LogImpl("399287054", BA.NumberToString(_v_diaselecc) + "___DIA", 0);
        // Supervisors reload for the seller selected in the spinner with remote totals; other
        // users reload their local totals.
        if (main._v_paramsup.equals(main._v_vendedor)) {
            formrepsupervisor._detvende _dven = (formrepsupervisor._detvende) mostCurrent._vendedoreslist.Get(mostCurrent._spnvendedores.getSelectedIndex());
            _buscardev(_dven.cod, mostCurrent._txtfecha.getText(), 0);
        } else {
            _buscardev("", mostCurrent._txtfecha.getText(), 1);
        }
        return "";
    }

    /**
     * Starts a new loading run each time. Its first steps, including the progress dialog and a
     * local load, run before this call returns.
     */
    public static void _buscardev(String _v_vende, String _v_fecha, int _intuser) throws Exception {
        ResumableSub_BuscarDev rsub = new ResumableSub_BuscarDev(null, _v_vende, _v_fecha, _intuser);
        rsub.resume(processBA, null);
    }

    /**
     * Fills the summary list. It resets the counts, loads the totals locally (_intuser 1) or from
     * the server, replaces the list content with the return and cancellation rows, then adds
     * payment rows, the order or invoice row, the client row and, for some users, an effectiveness
     * row. The progress dialog opened in state 0 is hidden only at state 44.
     */
    public static class ResumableSub_BuscarDev extends BA.ResumableSub {
        public ResumableSub_BuscarDev(formresumendia parent, String _v_vende, String _v_fecha, int _intuser) {
            this.parent = parent;
            this._v_vende = _v_vende;
            this._v_fecha = _v_fecha;
            this._intuser = _intuser;
        }

        formresumendia parent;
        String _v_vende;
        String _v_fecha;
        int _intuser;
        int _vres = 0;
        int _vresrp = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    // Only the counts are reset here. The totals keep their previous text until a
                    // loader overwrites them, so after a failed remote fetch the earlier totals
                    // are shown next to zero counts.
                    case 0:
                        state = 1;
                        Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("Cargando..."), false);
                        _v_ndev = 0;
                        _v_ncan = 0;
                        _v_nped = 0;
                        _v_npag = 0;
                        _v_ncli = 0;
                        continue;
                    case 1:
                        state = 6;
                        if (_intuser == 1) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 6;
                        _cargartotaleslocales(_v_fecha);
                        continue;
                    // The remote totals call is awaited, and state 45 stores its result in _vres.
                    // Flow continues to the rows whether or not it succeeded.
                    case 5:
                        state = 6;
                        Common.WaitFor("complete", processBA, this, _obtenertotalessupervisor(_v_vende, _v_fecha));
                        state = 45;
                        return;
                    // States 6 through 20 turn an empty return, cancellation or order total into
                    // "0", so _createrow can parse them.
                    case 6:
                        state = 11;
                        if (!_v_toa.equals("") && _v_toa != null) {
                            continue;
                        }
                        state = 8;
                        continue;
                    case 8:
                        state = 11;
                        _v_toa = BA.NumberToString(0);
                        continue;
                    case 11:
                        state = 12;
                        continue;
                    case 12:
                        state = 17;
                        if (!_v_tcan.equals("") && _v_tcan != null) {
                            continue;
                        }
                        state = 14;
                        continue;
                    case 14:
                        state = 17;
                        _v_tcan = BA.NumberToString(0);
                        continue;
                    case 17:
                        state = 18;
                        continue;
                    case 18:
                        state = 23;
                        if (!_v_tped.equals("") && _v_tped != null) {
                            continue;
                        }
                        state = 20;
                        continue;
                    case 20:
                        state = 23;
                        _v_tped = BA.NumberToString(0);
                        continue;
                    // Clearing first makes each run rebuild the list from scratch. Each header row
                    // is 40 dip tall and carries its total as the item value.
                    case 23:
                        state = 24;
                        mostCurrent._customlist._clear();
                        mostCurrent._customlist._add(_createrow("DEVOLUCIONES", "", BA.NumberToString(_v_ndev), _v_toa, 0),
                                Common.DipToCurrent(40), _v_toa);
                        mostCurrent._customlist._add(_createrow("CANCELACIONES", "", BA.NumberToString(_v_ncan), _v_tcan, 0),
                                Common.DipToCurrent(40), _v_tcan);
                        continue;
                    // Payment detail rows go right under the cancellation row. Locally they are
                    // built in one pass; remotely the payment methods are fetched first (state
                    // 46), and only a result of 1 leads to the per-method pass awaited at state
                    // 47.
                    case 24:
                        state = 33;
                        if (_intuser == 1) {
                            state = 26;
                            continue;
                        }
                        state = 28;
                        continue;
                    case 26:
                        state = 33;
                        _cargarformasdepago(_v_fecha);
                        continue;
                    case 28:
                        state = 29;
                        Common.WaitFor("complete", processBA, this, _obtenerformasdepago());
                        state = 46;
                        return;
                    case 29:
                        state = 32;
                        if (_vres == 1) {
                            state = 31;
                        }
                        continue;
                    case 31:
                        state = 32;
                        Common.WaitFor("complete", processBA, this, _recorrerpagos(_v_vende, _v_fecha));
                        state = 47;
                        return;
                    case 32:
                        state = 33;
                        continue;
                    // main._v_paramproceso equal to "1" only changes the label to FACTURAS; both
                    // labels show the same order count and total.
                    case 33:
                        state = 38;
                        if (main._v_paramproceso.equals(BA.NumberToString(1))) {
                            state = 35;
                            continue;
                        }
                        state = 37;
                        continue;
                    case 35:
                        state = 38;
                        mostCurrent._customlist._add(_createrow("FACTURAS", "", BA.NumberToString(_v_nped), _v_tped, 0),
                                Common.DipToCurrent(40), _v_tped);
                        continue;
                    case 37:
                        state = 38;
                        mostCurrent._customlist._add(_createrow("PEDIDOS", "", BA.NumberToString(_v_nped), _v_tped, 0),
                                Common.DipToCurrent(40), _v_tped);
                        continue;
                    // The CLIENTES row shows clients with orders in the count column and planned
                    // clients in the value column.
                    case 38:
                        state = 39;
                        mostCurrent._customlist._add(_createrow("CLIENTES", "", BA.NumberToString(_v_ncli), _v_tcli, 0),
                                Common.DipToCurrent(40), _v_tcli);
                        continue;
                    // Every user type except 2 also gets the effectiveness row.
                    case 39:
                        state = 44;
                        if (main._v_paramtipouser != 2) {
                            state = 41;
                        }
                        continue;
                    // Visited divided by planned, times 100, with up to two decimals: 6 of 8 gives
                    // "75%", 1 of 3 gives "33.33%", and an empty or zero plan gives "0%". The
                    // percentage goes in the count column, and the value column shows 0.00.
                    case 41:
                        {
                            state = 44;
                            double _visited = _v_ncli;
                            double _planned = _v_tcli.equals("") ? 0 : Double.parseDouble(_v_tcli);
                            mostCurrent._customlist._add(_createrow("EFECTIVIDAD", "",
                                    Common.NumberFormat2(_planned == 0 ? 0 : _visited / _planned * 100.0, 1, 2, 0, false) + "%",
                                    BA.NumberToString(0), 0), Common.DipToCurrent(40), _v_tcli);
                            continue;
                        }
                    case 44:
                        state = -1;
                        Common.ProgressDialogHide();
                        continue;
                    // Resume targets 45, 46 and 47 only store the awaited integer and return to
                    // the step after each wait.
                    case 45:
                        state = 6;
                        _vres = (Integer) result[0];
                        continue;
                    case 46:
                        state = 29;
                        _vres = (Integer) result[0];
                        continue;
                    case 47:
                        state = 32;
                        _vresrp = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Removes all views, asks the VM to collect garbage through reflection, and logs any error.
     * Finish runs even if that cleanup throws.
     */
    public static String _closescreen() throws Exception {
        Reflection _r = null;
        try {
            mostCurrent._activity.RemoveAllViews();
            _r = new Reflection();
            _r.RunStaticMethod("java.lang.System", "gc", (Object[]) Common.Null, (String[]) Common.Null);
        } catch (Exception e8) {
            processBA.setLastException(e8);
            Common.LogImpl("398435078", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Runs through the globals event before activity_create. It creates new wrappers for the
     * layout views and lists and resets the weekday position, counts and totals, so no state
     * carries over from an earlier instance.
     */
    public static String _globals() throws Exception {
        mostCurrent._txtfecha = new EditTextWrapper();
        mostCurrent._customlist = new customlistview();
        mostCurrent._lblenc1 = new LabelWrapper();
        mostCurrent._lblfechahora = new LabelWrapper();
        mostCurrent._spnvendedores = new SpinnerWrapper();
        mostCurrent._vendedoreslist = new List();
        mostCurrent._formaspagolist = new List();
        _v_diaselecc = 0;
        _v_toa = "";
        _v_ndev = 0;
        _v_tcan = "";
        _v_ncan = 0;
        _v_tped = "";
        _v_nped = 0;
        _v_tpag = "";
        _v_npag = 0;
        _v_tcli = "";
        _v_ncli = 0;
        return "";
    }

    /**
     * Does the same as the Back key: closes this screen and opens the reports menu.
     */
    public static String _lblbackcancel_click() throws Exception {
        _closescreen();
        Common.StartActivity(processBA, formenureportes.getObject());
        return "";
    }

    /**
     * Returns a wrapper so callers can wait on its complete event. The request is posted before
     * this method returns.
     */
    public static Common.ResumableSubWrapper _obtenercobrosformapago(String _strcodvende, String _strfecha, String _strcodpago) throws Exception {
        ResumableSub_ObtenerCobrosFormaPago rsub = new ResumableSub_ObtenerCobrosFormaPago(null, _strcodvende, _strfecha, _strcodpago);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Counts and sums the payments recorded for one seller, date and payment code, limited to
     * cancellation payments of type 'AC'. The values go into _v_npag and _v_tpag and the sub
     * returns 1, but only when a non-empty JSON array comes back. An HTTP failure shows a toast
     * and returns 0.
     */
    public static class ResumableSub_ObtenerCobrosFormaPago extends BA.ResumableSub {
        public ResumableSub_ObtenerCobrosFormaPago(formresumendia parent, String _strcodvende, String _strfecha, String _strcodpago) {
            this.parent = parent;
            this._strcodvende = _strcodvende;
            this._strfecha = _strfecha;
            this._strcodpago = _strcodpago;
        }

        formresumendia parent;
        String _strcodvende;
        String _strfecha;
        String _strcodpago;
        BA.IterableList group14;
        int groupLen14;
        int index14;
        int _vres = 0;
        String _strquery = "";
        httpjob _j = null;
        JSONParser _parser = null;
        List _root = null;
        Map _colroot = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    // The SQL text is the request body, posted to the server's sincronizar.php
                    // with the ODBC name from main. The query text is built by joining the seller,
                    // date and code values into it. WaitFor on jobdone suspends until the job
                    // finishes, and state 15 picks the job from the result.
                    case 0:
                        state = 1;
                        _vres = 0;
                        _strquery = "SELECT COUNT(*) AS nro, SUM(valor) AS tot ";
                        _strquery = _strquery + "FROM cancelacion_encabezado ce, cancelar_forma_de_pago cfp ";
                        _strquery = _strquery + "WHERE cfp.tipo = 'AC' AND ce.numero_cancelacion = cfp.numero AND ce.vendedor = '"
                                + _strcodvende + "' AND ce.fecha = '" + _strfecha + "' AND codigo_pago = '" + _strcodpago + "'";
                        _j = new httpjob();
                        _j._initialize(processBA, "", formresumendia.getObject());
                        _j._post("http://" + main._v_paramip + ":" + main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + main._v_paramodbc, _strquery);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 15;
                        return;
                    case 1:
                        state = 14;
                        if (_j._success) {
                            state = 3;
                            continue;
                        }
                        state = 13;
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    // A response of two characters or fewer, such as an empty array, skips parsing
                    // and leaves the result at 0.
                    case 4:
                        state = 11;
                        if (_j._getresponse().length() > 2) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getresponse());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 7:
                        state = 10;
                        _colroot = new Map();
                        group14 = _root;
                        index14 = 0;
                        groupLen14 = group14.getSize();
                        state = 16;
                        continue;
                    // The aggregate yields one row, so these statics are written once per call. A
                    // null sum becomes an empty string, which _createrow shows as 0.00.
                    case 9:
                        state = 17;
                        _v_npag = (int) BA.ObjectToNumber(_colroot.Get("nro"));
                        _v_tpag = _colroot.Get("tot") == null ? "" : BA.ObjectToString(_colroot.Get("tot"));
                        continue;
                    case 10:
                        state = 11;
                        _vres = 1;
                        continue;
                    case 11:
                        state = 14;
                        continue;
                    case 13:
                        state = 14;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _j._errormessage), false);
                        continue;
                    // The job is released on every path, success or failure, before the result is
                    // returned.
                    case 14:
                        state = -1;
                        _j._release();
                        Common.ReturnFromResumableSub(this, _vres);
                        return;
                    case 15:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 16:
                        state = 10;
                        if (index14 < groupLen14) {
                            state = 9;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group14.Get(index14));
                        }
                        continue;
                    case 17:
                        state = 16;
                        index14++;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Returns a waitable wrapper that loads the seller spinner and reports 1 if at least one
     * seller name was loaded.
     */
    public static Common.ResumableSubWrapper _obtenercodvendedores() throws Exception {
        ResumableSub_ObtenerCodVendedores rsub = new ResumableSub_ObtenerCodVendedores(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * In the supervisor path it asks the server which sellers have this supervisor, then awaits a
     * name lookup for each one in order, which fills the spinner and seller list. Any lookup
     * returning 1 makes the whole result 1. For other users it only builds a query string, sends
     * nothing and returns 0.
     */
    public static class ResumableSub_ObtenerCodVendedores extends BA.ResumableSub {
        public ResumableSub_ObtenerCodVendedores(formresumendia parent) {
            this.parent = parent;
        }

        formresumendia parent;
        BA.IterableList group15;
        int groupLen15;
        int index15;
        int _vres = 0;
        String _strquery = "";
        httpjob _j = null;
        JSONParser _parser = null;
        List _root = null;
        Map _colroot = null;
        String _vendedor = "";
        int _vresven = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _vres = 0;
                        _strquery = "";
                        continue;
                    case 1:
                        state = 26;
                        if (main._v_paramsup.equals(main._v_vendedor)) {
                            state = 3;
                            continue;
                        }
                        state = 25;
                        continue;
                    case 3:
                        state = 4;
                        _strquery = "SELECT vendedor FROM vende WHERE columna = 'Supervisor' AND valor = '" + main._v_paramsup + "'";
                        _j = new httpjob();
                        _j._initialize(processBA, "", formresumendia.getObject());
                        _j._post("http://" + main._v_paramip + ":" + main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + main._v_paramodbc, _strquery);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 27;
                        return;
                    // States 4 through 23 run only after a request; state 23 releases the job
                    // before falling into the shared return at state 26.
                    case 4:
                        state = 23;
                        if (_j._success) {
                            state = 6;
                            continue;
                        }
                        state = 22;
                        continue;
                    case 6:
                        state = 7;
                        Common.LogImpl("398893835", _j._getresponse(), 0);
                        continue;
                    case 7:
                        state = 20;
                        if (_j._getresponse().length() > 2) {
                            state = 9;
                        }
                        continue;
                    // Lookups are awaited one at a time, so spinner entries follow the order of
                    // the server's seller rows.
                    case 9:
                        state = 10;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getresponse());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 10:
                        state = 19;
                        _colroot = new Map();
                        group15 = _root;
                        index15 = 0;
                        groupLen15 = group15.getSize();
                        state = 28;
                        continue;
                    case 12:
                        state = 13;
                        _vendedor = BA.ObjectToString(_colroot.Get("vendedor"));
                        Common.WaitFor("complete", processBA, this, _obtenernomvendedores(_vendedor));
                        state = 30;
                        return;
                    case 13:
                        state = 18;
                        if (_vresven == 1) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 18;
                        _vres = 1;
                        continue;
                    case 18:
                        state = 29;
                        continue;
                    case 19:
                        state = 20;
                        continue;
                    case 20:
                        state = 23;
                        continue;
                    case 22:
                        state = 23;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _j._errormessage), false);
                        continue;
                    case 23:
                        state = 26;
                        _j._release();
                        continue;
                    // This query string is never posted; the branch goes straight to returning 0.
                    case 25:
                        state = 26;
                        _strquery = "SELECT DISTINCT vendedor FROM vende WHERE vendedor = '" + main._v_vendedor + "'";
                        continue;
                    case 26:
                        state = -1;
                        Common.ReturnFromResumableSub(this, _vres);
                        return;
                    case 27:
                        state = 4;
                        _j = (httpjob) result[0];
                        continue;
                    case 28:
                        state = 19;
                        if (index15 < groupLen15) {
                            state = 12;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group15.Get(index15));
                        }
                        continue;
                    case 29:
                        state = 28;
                        index15++;
                        continue;
                    case 30:
                        state = 13;
                        _vresven = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Returns a waitable wrapper that fills the payment method list from the server and reports 1
     * when the list was parsed.
     */
    public static Common.ResumableSubWrapper _obtenerformasdepago() throws Exception {
        ResumableSub_ObtenerFormasDePago rsub = new ResumableSub_ObtenerFormasDePago(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Clears the payment method list, then fetches every row of FORMAS_DE_PAGO and stores each
     * codigo and descripcion as a cod/nom entry. It returns 1 only after a non-empty array was
     * parsed. A failed request shows a toast and returns 0 with the list left empty.
     */
    public static class ResumableSub_ObtenerFormasDePago extends BA.ResumableSub {
        public ResumableSub_ObtenerFormasDePago(formresumendia parent) {
            this.parent = parent;
        }

        formresumendia parent;
        BA.IterableList group13;
        int groupLen13;
        int index13;
        int _vres = 0;
        String _strquery = "";
        httpjob _j = null;
        JSONParser _parser = null;
        List _root = null;
        Map _colroot = null;
        formrepsupervisor._detvende _dfor = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _vres = 0;
                        mostCurrent._formaspagolist.Clear();
                        _strquery = "SELECT * FROM FORMAS_DE_PAGO";
                        _j = new httpjob();
                        _j._initialize(processBA, "", formresumendia.getObject());
                        _j._post("http://" + main._v_paramip + ":" + main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + main._v_paramodbc, _strquery);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 15;
                        return;
                    case 1:
                        state = 14;
                        if (_j._success) {
                            state = 3;
                            continue;
                        }
                        state = 13;
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 11;
                        if (_j._getresponse().length() > 2) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getresponse());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 7:
                        state = 10;
                        _colroot = new Map();
                        group13 = _root;
                        index13 = 0;
                        groupLen13 = group13.getSize();
                        state = 16;
                        continue;
                    case 9:
                        state = 17;
                        _dfor = new formrepsupervisor._detvende();
                        _dfor.cod = BA.ObjectToString(_colroot.Get("codigo"));
                        _dfor.nom = BA.ObjectToString(_colroot.Get("descripcion"));
                        mostCurrent._formaspagolist.Add(_dfor);
                        continue;
                    case 10:
                        state = 11;
                        _vres = 1;
                        continue;
                    case 11:
                        state = 14;
                        continue;
                    case 13:
                        state = 14;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _j._errormessage), false);
                        continue;
                    case 14:
                        state = -1;
                        _j._release();
                        Common.ReturnFromResumableSub(this, _vres);
                        return;
                    case 15:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 16:
                        state = 10;
                        if (index13 < groupLen13) {
                            state = 9;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group13.Get(index13));
                        }
                        continue;
                    case 17:
                        state = 16;
                        index13++;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Local counterpart of the remote payment path, used for non-supervisors. For each payment
     * method in the local database it records the method, queries the count and sum of 'AC'
     * cancellation payments for that code on the date, and adds a 30 dip detail row at once. The
     * local queries filter by date and code only, not by seller. Returns nothing useful; the rows
     * are its effect.
     */
    public static String _cargarformasdepago(String _strfecha) throws Exception {
        SQL.CursorWrapper _dmov = null;
        formrepsupervisor._detvende _dvenfor = null;
        int _i = 0;
        _dmov = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._v_sql.ExecQuery("SELECT * FROM FORMAS_DE_PAGO"));
        if (_dmov.getRowCount() > 0) {
            final int limit3 = _dmov.getRowCount() - 1;
            for (_i = 0; _i <= limit3; _i++) {
                _dmov.setPosition(_i);
                _dvenfor = new formrepsupervisor._detvende();
                _dvenfor.cod = _dmov.GetString("codigo");
                _dvenfor.nom = _dmov.GetString("descripcion");
                mostCurrent._formaspagolist.Add(_dvenfor);
                // SQL SUM over no matching rows returns NULL, which is why this total can come
                // back null and is replaced with "0" below. COUNT always returns a number, so its
                // parse is safe to run.
                _v_tpag = main._v_sql.ExecQuerySingleResult2("select sum(valor) from CANCELACION_ENCABEZADO ce, CANCELAR_FORMA_DE_PAGO cd where cd.tipo = 'AC' AND ce.numero_cancelacion = cd.numero and cd.codigo_pago = ? and ce.fecha = ?",
                        new String[] {_dmov.GetString("codigo"), _strfecha});
                _v_npag = (int) Double.parseDouble(main._v_sql.ExecQuerySingleResult2("select count(*) from CANCELACION_ENCABEZADO ce, CANCELAR_FORMA_DE_PAGO cd where cd.tipo = 'AC' AND ce.numero_cancelacion = cd.numero and cd.codigo_pago = ? and ce.fecha = ?",
                        new String[] {_dmov.GetString("codigo"), _strfecha}));
                if (_v_tpag == null) {
                    _v_tpag = BA.NumberToString(0);
                }
                mostCurrent._customlist._add(_createrow("", _dmov.GetString("descripcion"), BA.NumberToString(_v_npag), _v_tpag, 1),
                        Common.DipToCurrent(30), _v_tpag);
            }
        }
        // The cursor is closed after the loop, including when the table has no rows.
        _dmov.Close();
        return "";
    }

    /**
     * Returns a waitable wrapper that looks up one seller's display name and adds it to the
     * spinner.
     */
    public static Common.ResumableSubWrapper _obtenernomvendedores(String _strcodvende) throws Exception {
        ResumableSub_ObtenerNomVendedores rsub = new ResumableSub_ObtenerNomVendedores(null, _strcodvende);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Reads the rows with columna 'NomVendedor' for the given seller code and, for each, adds the
     * name to the spinner and a cod/nom entry to the seller list in the same step, keeping both
     * lists on the same indices. Returns 1 only after a non-empty array was parsed.
     */
    public static class ResumableSub_ObtenerNomVendedores extends BA.ResumableSub {
        public ResumableSub_ObtenerNomVendedores(formresumendia parent, String _strcodvende) {
            this.parent = parent;
            this._strcodvende = _strcodvende;
        }

        formresumendia parent;
        String _strcodvende;
        BA.IterableList group12;
        int groupLen12;
        int index12;
        int _vres = 0;
        String _strquery = "";
        httpjob _j = null;
        JSONParser _parser = null;
        List _root = null;
        Map _colroot = null;
        formrepsupervisor._detvende _dven = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _vres = 0;
                        _strquery = "SELECT vendedor, valor FROM vende WHERE vendedor = '" + _strcodvende + "' AND columna = 'NomVendedor'";
                        _j = new httpjob();
                        _j._initialize(processBA, "", formresumendia.getObject());
                        _j._post("http://" + main._v_paramip + ":" + main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + main._v_paramodbc, _strquery);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 15;
                        return;
                    case 1:
                        state = 14;
                        if (_j._success) {
                            state = 3;
                            continue;
                        }
                        state = 13;
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 11;
                        if (_j._getresponse().length() > 2) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getresponse());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 7:
                        state = 10;
                        _colroot = new Map();
                        group12 = _root;
                        index12 = 0;
                        groupLen12 = group12.getSize();
                        state = 16;
                        continue;
                    case 9:
                        state = 17;
                        _dven = new formrepsupervisor._detvende();
                        _dven.cod = BA.ObjectToString(_colroot.Get("vendedor"));
                        _dven.nom = BA.ObjectToString(_colroot.Get("valor"));
                        mostCurrent._spnvendedores.Add(_dven.nom);
                        mostCurrent._vendedoreslist.Add(_dven);
                        continue;
                    case 10:
                        state = 11;
                        _vres = 1;
                        continue;
                    case 11:
                        state = 14;
                        continue;
                    case 13:
                        state = 14;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _j._errormessage), false);
                        continue;
                    case 14:
                        state = -1;
                        _j._release();
                        Common.ReturnFromResumableSub(this, _vres);
                        return;
                    case 15:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 16:
                        state = 10;
                        if (index12 < groupLen12) {
                            state = 9;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group12.Get(index12));
                        }
                        continue;
                    case 17:
                        state = 16;
                        index12++;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Returns a waitable wrapper that loads one seller's totals for a date from the server into
     * the shared statics.
     */
    public static Common.ResumableSubWrapper _obtenertotalessupervisor(String _strcodvende, String _strfecha) throws Exception {
        ResumableSub_ObtenerTotalesSupervisor rsub = new ResumableSub_ObtenerTotalesSupervisor(null, _strcodvende, _strfecha);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Sends one UNION ALL query that returns four rows tagged DEV, CAN, PED and CLI. Each row is
     * then sent by tag to the matching static count and total. A null total is stored as null and
     * later turned into "0", and the result is 1 only when the response parsed.
     */
    public static class ResumableSub_ObtenerTotalesSupervisor extends BA.ResumableSub {
        public ResumableSub_ObtenerTotalesSupervisor(formresumendia parent, String _strcodvende, String _strfecha) {
            this.parent = parent;
            this._strcodvende = _strcodvende;
            this._strfecha = _strfecha;
        }

        formresumendia parent;
        String _strcodvende;
        String _strfecha;
        BA.IterableList group20;
        int groupLen20;
        int index20;
        int _vres = 0;
        String _strquery = "";
        httpjob _j = null;
        JSONParser _parser = null;
        List _root = null;
        Map _colroot = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    // CAN counts cancellation headers through a grouped subquery and sums their
                    // detail amounts. CLI puts distinct ordering clients in nro and, in tot, the
                    // seller's non-voided clients whose dia_visita has '1' at the weekday
                    // position. With position 3, a value such as "0010000" is counted.
                    case 0:
                        state = 1;
                        _vres = 0;
                        _strquery = "SELECT 'DEV' AS COL, COUNT(*) AS nro, SUM(total) AS tot FROM devolucion_encabezado WHERE vendedor = '"
                                + _strcodvende + "' AND fecha = '" + _strfecha + "' ";
                        _strquery = _strquery + "UNION ALL ";
                        _strquery = _strquery + "SELECT 'CAN' AS COL, COUNT(*) AS nro, SUM(tot) as tot FROM (Select ce.numero_cancelacion, SUM(valor_cancelacion) AS tot FROM cancelacion_encabezado ce, cancelacion_detalle cd WHERE ce.numero_cancelacion = cd.numero_cancelacion AND vendedor = '"
                                + _strcodvende + "' AND fecha = '" + _strfecha + "' GROUP BY ce.numero_cancelacion)  AS TCan ";
                        _strquery = _strquery + "UNION ALL ";
                        _strquery = _strquery + "Select 'PED' AS COL, COUNT(*) AS nro, SUM(total) AS tot FROM pedido_encabezado WHERE vendedor = '"
                                + _strcodvende + "' AND fecha = '" + _strfecha + "' ";
                        _strquery = _strquery + "UNION ALL ";
                        _strquery = _strquery + "Select 'CLI' AS COL, (SELECT COUNT(DISTINCT cliente) AS con FROM PEDIDO_ENCABEZADO WHERE vendedor = '"
                                + _strcodvende + "' AND fecha = '" + _strfecha
                                + "') AS nro, COUNT(*) AS tot FROM clientes C, direcciones D WHERE C.codigo = D.codigo AND vendedor = '"
                                + _strcodvende + "' AND C.anulado = '0' AND SUBSTRING(dia_visita, "
                                + BA.NumberToString(_v_diaselecc) + ", 1) = '1' ";
                        Common.LogImpl("399024906", _strquery, 0);
                        _j = new httpjob();
                        _j._initialize(processBA, "", formresumendia.getObject());
                        _j._post("http://" + main._v_paramip + ":" + main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + main._v_paramodbc, _strquery);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 48;
                        return;
                    case 1:
                        state = 47;
                        if (_j._success) {
                            state = 3;
                            continue;
                        }
                        state = 46;
                        continue;
                    case 3:
                        state = 4;
                        Common.LogImpl("399024913", _j._getresponse(), 0);
                        continue;
                    case 4:
                        state = 44;
                        if (_j._getresponse().length() > 2) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getresponse());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 7:
                        state = 20;
                        _colroot = new Map();
                        group20 = _root;
                        index20 = 0;
                        groupLen20 = group20.getSize();
                        state = 49;
                        continue;
                    case 9:
                        state = 10;
                        continue;
                    // Tags are compared as written in the query; a row with any other tag is
                    // skipped.
                    case 10:
                        state = 19;
                        if (_colroot.Get("COL").equals("DEV")) {
                            state = 12;
                            continue;
                        }
                        if (_colroot.Get("COL").equals("CAN")) {
                            state = 14;
                            continue;
                        }
                        if (_colroot.Get("COL").equals("PED")) {
                            state = 16;
                            continue;
                        }
                        if (_colroot.Get("COL").equals("CLI")) {
                            state = 18;
                        }
                        continue;
                    case 12:
                        state = 19;
                        _v_toa = _colroot.Get("tot") == null ? null : BA.ObjectToString(_colroot.Get("tot"));
                        _v_ndev = (int) BA.ObjectToNumber(_colroot.Get("nro"));
                        continue;
                    case 14:
                        state = 19;
                        _v_tcan = _colroot.Get("tot") == null ? null : BA.ObjectToString(_colroot.Get("tot"));
                        _v_ncan = (int) BA.ObjectToNumber(_colroot.Get("nro"));
                        continue;
                    case 16:
                        state = 19;
                        _v_tped = _colroot.Get("tot") == null ? null : BA.ObjectToString(_colroot.Get("tot"));
                        _v_nped = (int) BA.ObjectToNumber(_colroot.Get("nro"));
                        continue;
                    // The CLI total is a COUNT, so unlike the others it is converted without a
                    // null check.
                    case 18:
                        state = 19;
                        _v_tcli = BA.ObjectToString(_colroot.Get("tot"));
                        _v_ncli = (int) BA.ObjectToNumber(_colroot.Get("nro"));
                        continue;
                    case 19:
                        state = 50;
                        continue;
                    // States 20 to 40 turn null totals into "0". They run only after a successful
                    // parse, so a failed request leaves the statics untouched.
                    case 20:
                        state = 25;
                        if (_v_toa == null) {
                            state = 22;
                        }
                        continue;
                    case 22:
                        state = 25;
                        _v_toa = "0";
                        continue;
                    case 25:
                        state = 26;
                        continue;
                    case 26:
                        state = 31;
                        if (_v_tcan == null) {
                            state = 28;
                        }
                        continue;
                    case 28:
                        state = 31;
                        _v_tcan = "0";
                        continue;
                    case 31:
                        state = 32;
                        continue;
                    case 32:
                        state = 37;
                        if (_v_tped == null) {
                            state = 34;
                        }
                        continue;
                    case 34:
                        state = 37;
                        _v_tped = "0";
                        continue;
                    case 37:
                        state = 38;
                        continue;
                    case 38:
                        state = 43;
                        if (_v_tcli == null) {
                            state = 40;
                        }
                        continue;
                    case 40:
                        state = 43;
                        _v_tcli = "0";
                        continue;
                    case 43:
                        state = 44;
                        _vres = 1;
                        continue;
                    case 44:
                        state = 47;
                        continue;
                    case 46:
                        state = 47;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _j._errormessage), false);
                        continue;
                    case 47:
                        state = -1;
                        _j._release();
                        Common.ReturnFromResumableSub(this, _vres);
                        return;
                    case 48:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 49:
                        state = 20;
                        if (index20 < groupLen20) {
                            state = 9;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group20.Get(index20));
                        }
                        continue;
                    case 50:
                        state = 49;
                        index20++;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Loads all summary values from the local database for the date with parameterized queries.
     * The planned client count is taken for main._v_vendedor at the current weekday position. Sums
     * over no rows come back null and are replaced by "0"; counts always parse.
     */
    public static String _cargartotaleslocales(String _strfecha) throws Exception {
        _v_toa = main._v_sql.ExecQuerySingleResult2("SELECT sum(total) FROM DEVOLUCION_ENCABEZADO where fecha = ?",
                new String[] {_strfecha});
        _v_ndev = (int) Double.parseDouble(main._v_sql.ExecQuerySingleResult2("SELECT count(*) FROM DEVOLUCION_ENCABEZADO where fecha = ?",
                new String[] {_strfecha}));
        _v_tcan = main._v_sql.ExecQuerySingleResult2("select sum(valor_cancelacion) from CANCELACION_ENCABEZADO ce, cancelacion_detalle cd where ce.numero_cancelacion = cd.numero_cancelacion and ce.fecha = ?",
                new String[] {_strfecha});
        _v_ncan = (int) Double.parseDouble(main._v_sql.ExecQuerySingleResult2("SELECT count(*) FROM CANCELACION_ENCABEZADO where fecha = ?",
                new String[] {_strfecha}));
        // Order totals are computed from detail lines as quantity times price, minus the discount
        // percentage, plus iva and ice, and lines with a discount of 100 or more are left out. For
        // example, 2 units at 10 with a 10% discount, 2.16 iva and 0 ice give 20 - 2 + 2.16 =
        // 20.16.
        _v_tped = main._v_sql.ExecQuerySingleResult2("SELECT SUM((pd.cantidad * pd.precio_venta) - (pd.cantidad * pd.precio_venta * pd.porc_descuento/100) + pd.iva + pd.ice) FROM pedido_encabezado pe, pedido_detalle pd WHERE pe.nro_pedido = pd.nro_pedido AND pe.fecha = ? AND pd.porc_descuento < 100",
                new String[] {_strfecha});
        _v_nped = (int) Double.parseDouble(main._v_sql.ExecQuerySingleResult2("SELECT count(*) FROM PEDIDO_ENCABEZADO WHERE fecha = ?",
                new String[] {_strfecha}));
        _v_ncli = (int) Double.parseDouble(main._v_sql.ExecQuerySingleResult2("SELECT COUNT(DISTINCT cliente) AS con FROM PEDIDO_ENCABEZADO WHERE fecha = ?",
                new String[] {_strfecha}));
        _v_tcli = main._v_sql.ExecQuerySingleResult2("SELECT count(*) FROM CLIENTES c, DIRECCIONES d WHERE c.codigo = d.codigo AND c.anulado = '0' AND d.vendedor = ? AND substr(dia_visita, "
                + BA.NumberToString(_v_diaselecc) + ", 1) = '1'", new String[] {main._v_vendedor});
        if (_v_toa == null) {
            _v_toa = "0";
        }
        if (_v_tcan == null) {
            _v_tcan = "0";
        }
        if (_v_tped == null) {
            _v_tped = "0";
        }
        if (_v_tcli == null) {
            _v_tcli = "0";
        }
        return "";
    }

    /**
     * Returns a waitable wrapper that adds one detail row per payment method that had results.
     */
    public static Common.ResumableSubWrapper _recorrerpagos(String _strcodvende, String _strfecha) throws Exception {
        ResumableSub_RecorrerPagos rsub = new ResumableSub_RecorrerPagos(null, _strcodvende, _strfecha);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Walks the payment method list by index from 0 to size minus 1, awaiting each method's
     * collection query before starting the next. Because _v_npag and _v_tpag are shared statics
     * that each query overwrites, the row has to be built right after its own query, before the
     * next query starts. Returns 1 if any row was added; an empty list gives a limit of -1 and
     * returns 0.
     */
    public static class ResumableSub_RecorrerPagos extends BA.ResumableSub {
        public ResumableSub_RecorrerPagos(formresumendia parent, String _strcodvende, String _strfecha) {
            this.parent = parent;
            this._strcodvende = _strcodvende;
            this._strfecha = _strfecha;
        }

        formresumendia parent;
        String _strcodvende;
        String _strfecha;
        int limit2;
        int step2;
        int _vres = 0;
        int _i = 0;
        formrepsupervisor._detvende _vfor = null;
        int _vresfp = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _vres = 0;
                        continue;
                    // The loop bounds are captured once, so the list size is read only at the
                    // start of the loop.
                    case 1:
                        state = 8;
                        step2 = 1;
                        limit2 = mostCurrent._formaspagolist.getSize() - 1;
                        _i = 0;
                        state = 9;
                        continue;
                    case 3:
                        state = 4;
                        _vfor = new formrepsupervisor._detvende();
                        _vfor = (formrepsupervisor._detvende) mostCurrent._formaspagolist.Get(_i);
                        Common.WaitFor("complete", processBA, this, _obtenercobrosformapago(_strcodvende, _strfecha, _vfor.cod));
                        state = 11;
                        return;
                    case 4:
                        state = 7;
                        if (_vresfp == 1) {
                            state = 6;
                        }
                        continue;
                    // The row uses the method's description as its title, with the count and total
                    // just written by the awaited query.
                    case 6:
                        state = 7;
                        mostCurrent._customlist._add(_createrow("", _vfor.nom, BA.NumberToString(_v_npag), _v_tpag, 1),
                                Common.DipToCurrent(30), _v_tpag);
                        _vres = 1;
                        continue;
                    case 7:
                        state = 10;
                        continue;
                    case 8:
                        state = -1;
                        Common.ReturnFromResumableSub(this, _vres);
                        return;
                    case 9:
                        state = 8;
                        if ((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) {
                            state = 3;
                        }
                        continue;
                    case 10:
                        state = 9;
                        _i = _i + 0 + step2;
                        continue;
                    case 11:
                        state = 4;
                        _vresfp = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Reloads the totals when a seller is picked. It reads getSelectedIndex instead of the
     * position argument, and uses the same role split as resume and the date picker.
     */
    public static String _spnvendedores_itemclick(int _position, Object _value) throws Exception {
        formrepsupervisor._detvende _dven = null;
        if (main._v_paramsup.equals(main._v_vendedor)) {
            _dven = (formrepsupervisor._detvende) mostCurrent._vendedoreslist.Get(mostCurrent._spnvendedores.getSelectedIndex());
            _buscardev(_dven.cod, mostCurrent._txtfecha.getText(), 0);
        } else {
            _buscardev("", mostCurrent._txtfecha.getText(), 1);
        }
        return "";
    }

    /**
     * Returns a waitable wrapper that checks the device serial and, if it matches, loads the
     * seller spinner.
     */
    public static Common.ResumableSubWrapper _verificarserie() throws Exception {
        ResumableSub_VerificarSerie rsub = new ResumableSub_VerificarSerie(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Shows a "Verificando ..." progress dialog and asks the server for the current seller's
     * 'SerieVendedor' row whose value equals main._v_iddispencryp. A non-empty match leads to
     * loading the supervised sellers, and the result is 1 when that load returned 1. Without a
     * match it shows a long error toast naming the company parameter and hides the dialog. A
     * failed request also ends with no match, so it shows both its own toast and the error toast.
     */
    public static class ResumableSub_VerificarSerie extends BA.ResumableSub {
        public ResumableSub_VerificarSerie(formresumendia parent) {
            this.parent = parent;
        }

        formresumendia parent;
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
        int _vresven = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _vres = 0;
                        _vserie = "";
                        _strquery = "Select valor FROM vende WHERE vendedor = '" + main._v_vendedor
                                + "' AND columna = 'SerieVendedor' AND valor = '" + main._v_iddispencryp + "' ";
                        _j = new httpjob();
                        _j._initialize(processBA, "", formresumendia.getObject());
                        _j._post("http://" + main._v_paramip + ":" + main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + main._v_paramodbc, _strquery);
                        Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("Verificando ..."), false);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 25;
                        return;
                    case 1:
                        state = 14;
                        if (_j._success) {
                            state = 3;
                            continue;
                        }
                        state = 13;
                        continue;
                    case 3:
                        state = 4;
                        Common.LogImpl("398828299", _j._getresponse(), 0);
                        continue;
                    case 4:
                        state = 11;
                        if (_j._getresponse().length() > 2) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getresponse());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 7:
                        state = 10;
                        _colroot = new Map();
                        group15 = _root;
                        index15 = 0;
                        groupLen15 = group15.getSize();
                        state = 26;
                        continue;
                    // Any matching row sets the serial; with several rows the last one is kept.
                    case 9:
                        state = 27;
                        _vserie = BA.ObjectToString(_colroot.Get("valor"));
                        continue;
                    case 10:
                        state = 11;
                        continue;
                    case 11:
                        state = 14;
                        continue;
                    case 13:
                        state = 14;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _j._errormessage), false);
                        continue;
                    // The job is released here, before the serial test, because state 17 awaits
                    // other requests that create their own jobs.
                    case 14:
                        state = 15;
                        _j._release();
                        continue;
                    case 15:
                        state = 24;
                        if (_vserie.trim().length() > 0) {
                            state = 17;
                            continue;
                        }
                        state = 23;
                        continue;
                    case 17:
                        state = 18;
                        Common.WaitFor("complete", processBA, this, _obtenercodvendedores());
                        state = 28;
                        return;
                    case 18:
                        state = 21;
                        if (_vresven == 1) {
                            state = 20;
                        }
                        continue;
                    case 20:
                        state = 21;
                        _vres = 1;
                        continue;
                    case 21:
                        state = 24;
                        continue;
                    case 23:
                        state = 24;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: No se pudo obtener la informaci\u00F3n, verifique su conexi\u00F3n a internet o comun\u00EDquese con "
                                + main._v_paramnomempresa + " e int\u00E9ntelo nuevamente"), true);
                        Common.ProgressDialogHide();
                        continue;
                    case 24:
                        state = -1;
                        Common.ReturnFromResumableSub(this, _vres);
                        return;
                    case 25:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 26:
                        state = 10;
                        if (index15 < groupLen15) {
                            state = 9;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group15.Get(index15));
                        }
                        continue;
                    case 27:
                        state = 26;
                        index15++;
                        continue;
                    case 28:
                        state = 18;
                        _vresven = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Does nothing, so pausing keeps the statics and the list contents as they are.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Empty; the complete and jobdone results reach the resumable subs through their
     * Common.WaitFor registrations, not through these methods.
     */
    public static void _complete(int _response) throws Exception {
    }

    public static void _jobdone(httpjob _j) throws Exception {
    }
}
