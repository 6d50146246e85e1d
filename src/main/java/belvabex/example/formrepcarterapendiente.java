/*
 * Shows a paged list of clients that still owe money on one route, with each row giving the count
 * of unpaid documents and their summed balance. When main._v_paramsup equals main._v_vendedor, the
 * ResumableSub state machines first check the device serial, then load sellers, routes and client
 * totals by posting SQL text to the sincronizar.php endpoint and parsing JSON arrays. Otherwise
 * _llenarlista reads the same figures from main._v_sql. Paging state lives in static fields
 * (_v_desde, _v_hasta, _v_numlimit), and item clicks on "+" or "-" rows move the page. The Android
 * lifecycle methods forward to processBA, and the first layout pass triggers the globals,
 * activity_create and activity_resume events.
 */
package belvabex.example;

import android.app.Activity;
import android.content.Intent;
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
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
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

public class formrepcarterapendiente extends Activity implements B4AActivity {
    /**
     * Set to the value of a clicked client row just before formrepcarterapendientedet starts. It
     * is static, so it lives as long as the process; _process_globals resets it to an empty
     * string.
     */
    public static String _v_cliente = "";
    /**
     * Number of pending documents with a positive remaining amount for the client row being built.
     * _llenarlista and ResumableSub_BuscarDetFcPendSupervisor both write it, and
     * _crearpanelfactura receives it as text. Only one client may be totalled at a time because
     * the field is shared.
     */
    public static int _v_confac;
    /**
     * One-based position of the first client on the current page. The local query uses it as LIMIT
     * offset _v_desde - 1, and the server query uses it as the lower ROW_NUMBER bound. For
     * example, _v_desde 11 gives offset 10, which starts at the eleventh client.
     */
    public static int _v_desde;
    /**
     * Inclusive upper ROW_NUMBER bound for the server query. It moves in step with _v_desde by
     * _v_numlimit, so it stays _v_numlimit - 1 ahead: 1..10, then 11..20.
     */
    public static int _v_hasta;
    /**
     * Selected route index saved at the end of ResumableSub_OpcionSeleccionada. -1 from
     * _process_globals, together with _v_idxvende being -1, makes _activity_resume rebuild
     * everything.
     */
    public static int _v_idxruta;
    /**
     * Selected seller index saved alongside _v_idxruta. When the seller spinner has no selection,
     * getSelectedIndex gives -1, so the next resume reloads again.
     */
    public static int _v_idxvende;
    /**
     * Page size, set to 10 in _globals. It serves as the LIMIT count, the paging step, and the
     * threshold for adding a next-page row: a query that returns exactly this many clients gets
     * one.
     */
    public static int _v_numlimit;
    /**
     * Running sum of positive pending amounts for the current client, in the same units as the
     * saldo/total columns. It is reset together with _v_confac.
     */
    public static double _v_sumtotal;
    /**
     * Set by WaitForLayout just before it calls afterFirstLayout, so later polls return at once
     * and creation finishes only once per onCreate.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but does not mark processBA paused or clear
     * mostCurrent.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Passed to activity_create as firstTime. It starts true for the process and afterFirstLayout
     * sets it false after the first create.
     */
    static boolean isFirst = true;
    /**
     * The instance that static handlers work on through mostCurrent._activity and the view
     * wrappers. onCreate and onResume set it; onPause clears it unless dontPause is set.
     */
    public static formrepcarterapendiente mostCurrent;
    /**
     * Instance that paused without finishing. The next onCreate finishes it if it is still alive
     * and is not the new instance. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide BA, created by the first onCreate and reused by later instances. It raises
     * every activity_* and ResumableSub event for this screen.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of subExists("activity_keypress"), looked up on the first key press and kept
     * for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public classfunciones _v_classfunc = null;
    public SpinnerWrapper _spnvendedores = null;
    public LabelWrapper _lblsel = null;
    public EditTextWrapper _txtbuscarcliente = null;
    public LabelWrapper _lblenc1 = null;
    public customlistview _cvclientes = null;
    public SpinnerWrapper _spnrutas = null;
    /**
     * Holds formrepsupervisor._detvende entries for the seller spinner.
     * ResumableSub_ObtenerNomVendedores adds each name to the spinner and its entry here in the
     * same step, so a spinner position indexes the matching code in this list.
     */
    public List _vendedores = null;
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before anything else so that WaitForLayout and the static handlers act on this new
        // instance rather than an older one.
        mostCurrent = this;
        // Only the first instance in the process builds processBA and applies the display density
        // as the layout scale. Later instances reuse it and finish any stale instance kept in
        // previousOne.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "belvabex.example",
                    "belvabex.example.formrepcarterapendiente")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = formrepcarterapendiente.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (formrepcarterapendiente).");
                    activity.finish();
                }
            }
        }
        // The activity counts as paused until afterFirstLayout (or a ResumeMessage) calls
        // setActivityPaused(false) after the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window.requestFeature has to run before setContentView. Feature 1 is
        // Window.FEATURE_NO_TITLE.
        getWindow().requestFeature(1);
        // Drops the previous instance's activity BA; afterFirstLayout installs the new one once
        // the layout has a size.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout layout = new WaitForLayout();
        // The first layout poll is posted here only when startFromActivity returns true.
        // WaitForLayout then reposts itself every 5 ms until the layout has a width.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, layout, false)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    private void afterFirstLayout() {
        // An instance replaced by a newer onCreate before its first layout stops here, so it never
        // raises create events.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, formrepcarterapendiente.processBA, "belvabex.example",
                "belvabex.example.formrepcarterapendiente");
        formrepcarterapendiente.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Restarts view id numbering for the views this creation adds.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(formrepcarterapendiente.processBA)) {
            if (isFirst) {
                formrepcarterapendiente.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            BA processBA = formrepcarterapendiente.processBA;
            processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.formrepcarterapendiente", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from main's initializeProcessGlobals, then "globals" runs _globals
        // to create the view wrappers. Both must precede activity_create, whose LoadLayout and
        // AddView calls use those wrappers.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (formrepcarterapendiente) Create, isFirst = " + isFirst + " **");
        formrepcarterapendiente.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have started another activity or finished this one, which changes
        // mostCurrent; in that case resume is not raised.
        if (this != mostCurrent) {
            return;
        }
        formrepcarterapendiente.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (formrepcarterapendiente) Resume **");
        formrepcarterapendiente.processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11+ so the menu is rebuilt from
        // menuItems added during create.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Items can be added before Android asks for the menu. They are stored here and turned
        // into real MenuItems in onCreateOptionsMenu.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when activity_actionbarhomeclick exists.
            // Reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        // Returning false when no items were added means Android shows no options menu.
        if (menuItems == null) {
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
                        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items
                        // flagged addToBar.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with BA.cul, and a click raises "<name>_click" with the
            // item title as sender.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action bar home item is handled here; every other item was already given a
        // click listener in onCreateOptionsMenu.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true so the menu stays visible, whatever the hook did.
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
        // The event is raised only when a handler exists, so the focus change costs nothing
        // otherwise.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        // Passed to StartActivity and customlistview initialization to identify this activity's
        // class.
        return formrepcarterapendiente.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // A hook that handles the key stops all further processing.
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // Key code 4 is the back key. On API 18+ it is consumed now and handled later by a
            // posted HandleKeyDelayed, so activity_keypress runs after onKeyDown has returned.
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys go to activity_keypress at once. If the handler returns false, the
            // default Android handling runs.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return true;
            }
        }
        return super.onKeyDown(kc, event);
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
            // A null result, meaning no boolean came back, is treated as handled, just like true.
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it, not the one that created the
        // activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause that arrives before afterFirstLayout built _activity has nothing to report.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        // Open message boxes are dismissed before the pause event so none are left over this
        // activity.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (formrepcarterapendiente) Pause, UserClosed = " + activityBA.activity.isFinishing()
                    + " **");
        } else {
            BA.LogInfo("** Activity (formrepcarterapendiente) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // activity_pause receives isFinishing as UserClosed. _activity_pause itself does
            // nothing.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // With mostCurrent cleared, ResumeMessage and afterFirstLayout checks stop stale work from
        // reaching this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A paused but unfinished instance is remembered so a new onCreate can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        // A null activityBA means afterFirstLayout has not run yet and will raise resume itself.
        // Otherwise the resume event is posted so it runs after onResume returns.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result goes to processBA first so any pending request can receive it. The hook sees
        // only the two codes, not the intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Runs _globals, which creates this instance's view wrappers and resets paging.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED. activity_permissionresult
            // is raised once for each permission, with a boolean for whether it was granted.
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // The application's main class is looked up by name under the package. Any lookup or
            // call failure becomes a RuntimeException, which aborts creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        // The layout fills the spinners, search box and header label. The client list is built in
        // code below because it must be sized from their heights.
        mostCurrent._activity.LoadLayout("formrepcarterapendiente", mostCurrent.activityBA);
        // The prefix "cvclientes" routes item clicks to _cvclientes_itemclick.
        mostCurrent._cvclientes._initialize(mostCurrent.activityBA, getObject(), "cvclientes");
        mostCurrent._v_classfunc._initialize(processBA);
        mostCurrent._vendedores.Initialize();
        // The list fills the screen below the seller spinner, the search box and the header label.
        int top = mostCurrent._spnvendedores.getHeight() + mostCurrent._txtbuscarcliente.getHeight()
                + mostCurrent._lblenc1.getHeight() + Common.PerYToCurrent(9.0F, mostCurrent.activityBA);
        // The list fills the remaining height. For example, with a 1000 px screen and controls of
        // 50, 50 and 40 px, top is 50+50+40+90 = 230, so the list starts at 230 and is 770 px
        // tall.
        mostCurrent._activity.AddView(mostCurrent._cvclientes._asview().getObject(), 0, top,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - top);
        return "";
    }

    public static boolean _activity_keypress(int keyCode) throws Exception {
        // Back closes this screen and opens formenureportes. Returning true tells HandleKeyDelayed
        // the key was handled, so it does not call finish again.
        if (keyCode == KeyCodes.KEYCODE_BACK) {
            _cerrarformulario();
            Common.StartActivity(processBA, formenureportes.getObject());
            return true;
        }
        return false;
    }

    public static String _activity_resume() throws Exception {
        Common.LogImpl("385721089", BA.NumberToString(_v_idxvende) + "---" + BA.NumberToString(_v_idxruta), 0);
        // Both indices are -1 only after _process_globals or after a load that left the spinners
        // without a selection. Returning from the detail screen with selections in place keeps the
        // current list. A rebuild restarts at page 1, clears spinners and list, and uses refVen 1
        // to reload sellers and routes.
        if (_v_idxvende == -1 && _v_idxruta == -1) {
            _v_desde = 1;
            _v_hasta = 10;
            mostCurrent._spnvendedores.Clear();
            mostCurrent._vendedores.Clear();
            mostCurrent._spnrutas.Clear();
            _opcionseleccionada(1);
        }
        return "";
    }

    public static PanelWrapper _crearpanelfactura(String cliente, String razon, String direccion, String telefono,
            String facturas, String saldo, String ruta, String fvence) throws Exception {
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(mostCurrent.activityBA, "");
        panel.setColor(Colors.RGB(0, 23, 47));
        // This sets the shared DateTime format. fvence must therefore arrive as yyyy-MM-dd, and
        // today is formatted and parsed with the same pattern, so both sides are day-start values.
        // A due date equal to today takes the first color.
        DateTime.setDateFormat("yyyy-MM-dd");
        // Overdue when the earliest due date is today or earlier.
        boolean vencida = DateTime.DateParse(fvence) <= DateTime.DateParse("" + DateTime.Date(DateTime.getNow()));

        LabelWrapper lblCliente = new LabelWrapper();
        lblCliente.Initialize(mostCurrent.activityBA, "");
        lblCliente.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER));
        lblCliente.setTextSize(14.0F);
        lblCliente.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        // The client and name labels take the same one of two colors, chosen by the due-date
        // check; the other labels use fixed or default colors.
        if (vencida) {
            lblCliente.setTextColor(Colors.RGB(246, 61, 61));
        } else {
            lblCliente.setTextColor(Colors.RGB(255, 153, 0));
        }

        LabelWrapper lblRzSoc = new LabelWrapper();
        lblRzSoc.Initialize(mostCurrent.activityBA, "");
        lblRzSoc.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
        lblRzSoc.setTextSize(14.0F);
        lblRzSoc.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        if (vencida) {
            lblRzSoc.setTextColor(Colors.RGB(246, 61, 61));
        } else {
            lblRzSoc.setTextColor(Colors.RGB(255, 153, 0));
        }

        LabelWrapper lblDir = new LabelWrapper();
        lblDir.Initialize(mostCurrent.activityBA, "");
        lblDir.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
        lblDir.setTextSize(12.0F);
        lblDir.setTextColor(Colors.White);

        LabelWrapper lblTel = new LabelWrapper();
        lblTel.Initialize(mostCurrent.activityBA, "");
        lblTel.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
        lblTel.setTextSize(12.0F);

        LabelWrapper lblFacturas = new LabelWrapper();
        lblFacturas.Initialize(mostCurrent.activityBA, "");
        lblFacturas.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
        lblFacturas.setTextSize(13.0F);

        LabelWrapper lblSaldo = new LabelWrapper();
        lblSaldo.Initialize(mostCurrent.activityBA, "");
        lblSaldo.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
        lblSaldo.setTextSize(14.0F);
        lblSaldo.setTypeface(TypefaceWrapper.DEFAULT_BOLD);

        LabelWrapper lblRuta = new LabelWrapper();
        lblRuta.Initialize(mostCurrent.activityBA, "");
        lblRuta.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
        lblRuta.setTextSize(13.0F);
        lblRuta.setTextColor(Colors.White);

        lblCliente.setText(BA.ObjectToCharSequence(cliente));
        lblRzSoc.setText(BA.ObjectToCharSequence(razon));
        lblDir.setText(BA.ObjectToCharSequence(direccion));
        lblTel.setText(BA.ObjectToCharSequence(telefono));
        lblFacturas.setText(BA.ObjectToCharSequence("Pagos pendientes: " + facturas));
        lblSaldo.setText(BA.ObjectToCharSequence("Saldo Total: " + saldo));
        lblRuta.setText(BA.ObjectToCharSequence(ruta));

        // The row is 70 dip tall, matching the height callers pass to _add. It has three bands:
        // 0–20 dip holds client, name and the route label (which is 30 dip tall); 20–50 holds
        // address at 78% and phone at 22% of the width; 50–70 splits document count and balance in
        // halves.
        panel.AddView(lblCliente.getObject(), Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.DipToCurrent(0), Common.DipToCurrent(50), Common.DipToCurrent(20));
        // The name starts 1 dip after the 50 dip client label and ends at 90% of the width, where
        // the route label begins. On a 400 px screen at density 1, it is 360 - 50 = 310 px wide.
        panel.AddView(lblRzSoc.getObject(), Common.DipToCurrent(51), Common.DipToCurrent(0),
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA) - Common.DipToCurrent(50), Common.DipToCurrent(20));
        panel.AddView(lblRuta.getObject(), Common.PerXToCurrent(90.0F, mostCurrent.activityBA),
                Common.DipToCurrent(0), Common.PerXToCurrent(10.0F, mostCurrent.activityBA), Common.DipToCurrent(30));
        panel.AddView(lblDir.getObject(), Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.DipToCurrent(20), Common.PerXToCurrent(78.0F, mostCurrent.activityBA), Common.DipToCurrent(30));
        panel.AddView(lblTel.getObject(), Common.PerXToCurrent(78.0F, mostCurrent.activityBA),
                Common.DipToCurrent(20), Common.PerXToCurrent(22.0F, mostCurrent.activityBA), Common.DipToCurrent(30));
        panel.AddView(lblFacturas.getObject(), Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.DipToCurrent(50), Common.PerXToCurrent(50.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        panel.AddView(lblSaldo.getObject(), Common.PerXToCurrent(50.0F, mostCurrent.activityBA),
                Common.DipToCurrent(50), Common.PerXToCurrent(50.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        return panel;
    }

    public static PanelWrapper _crearpaneltitulo(String texto) throws Exception {
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(mostCurrent.activityBA, "");
        panel.setColor(Colors.RGB(0, 23, 47));
        LabelWrapper lblText = new LabelWrapper();
        lblText.Initialize(mostCurrent.activityBA, "");
        lblText.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
        lblText.setTextSize(16.0F);
        lblText.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        lblText.setTextColor(Colors.White);
        lblText.setText(BA.ObjectToCharSequence(texto));
        // The 18 dip label sits at the top of the 35 dip row that callers give these title panels.
        panel.AddView(lblText.getObject(), Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.DipToCurrent(0), Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(18));
        return panel;
    }

    public static String _btnbuscar_click() throws Exception {
        // A new search always starts from the first page. refVen 0 reloads only the list and keeps
        // the spinners.
        _v_desde = 1;
        _v_hasta = 10;
        _opcionseleccionada(0);
        return "";
    }

    public static Common.ResumableSubWrapper _buscardetfcpendsupervisor(String codCliente) throws Exception {
        // resume runs the state machine until its first WaitFor, so the HTTP request is already
        // posted when the wrapper is returned for the caller's WaitFor("complete").
        ResumableSub_BuscarDetFcPendSupervisor sub = new ResumableSub_BuscarDetFcPendSupervisor(null, codCliente);
        sub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    // Fills the list from the local database with the clients of the given route that have pending balances.
    public static String _llenarlista(String ruta) throws Exception {
        // The shared counters start at zero so no total from a previous client carries into the
        // first row.
        _v_sumtotal = 0.0;
        _v_confac = 0;
        mostCurrent._cvclientes._clear();
        // The due date is computed in SQLite when the company number matches: with dias_plazo 30,
        // it becomes date(fecha_emision, '+30 day'). Otherwise the stored fecha_vencimiento is
        // used.
        String fvence = main._v_paramnroempresa.equals(main._v_empresaprodispro)
                ? "date(fecha_emision, '+' || dias_plazo || ' day')"
                : "fecha_vencimiento";
        // There is one row per client with an address number of 1 on the route whose name contains
        // the search text, ordered by earliest due date. The LIMIT offset is _v_desde - 1, so page
        // 2 (_v_desde 11) reads LIMIT 10, 10. Route and pattern go in as bound parameters.
        SQL.CursorWrapper clientes = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._v_sql.ExecQuery2("SELECT fp.cliente, c.razonSocial, d.direccion, d.telefono, d.ruta, MIN(" + fvence
                + ") AS FVence FROM CLIENTES c, DIRECCIONES d, FACTURAS_PENDIENTES fp WHERE c.codigo = d.codigo AND d.codigo = fp.cliente AND d.nro = 1 AND d.ruta = ? AND c.razonSocial LIKE ?   GROUP BY fp.cliente, c.razonSocial, d.direccion, d.telefono, d.ruta ORDER BY FVence LIMIT "
                + BA.NumberToString(_v_desde - 1) + ", " + BA.NumberToString(_v_numlimit),
                new String[]{ruta, "%" + mostCurrent._txtbuscarcliente.getText().trim() + "%"}));
        if (clientes.getRowCount() > 0) {
            // Pages after the first get a leading row whose value "-" makes _cvclientes_itemclick
            // go back one page.
            if (_v_desde > 1) {
                mostCurrent._cvclientes._add(_crearpaneltitulo(" << Atr\u00e1s"), Common.DipToCurrent(35), "-");
            }
            int lastCliente = clientes.getRowCount() - 1;
            for (int i = 0; i <= lastCliente; i++) {
                clientes.setPosition(i);
                // Each pending document of the client is read individually so that returns and
                // cancellations can be subtracted per document.
                SQL.CursorWrapper facturas = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                        new SQL.CursorWrapper(),
                        main._v_sql.ExecQuery2("SELECT * FROM FACTURAS_PENDIENTES WHERE cliente = ?",
                        new String[]{clientes.GetString("cliente")}));
                if (facturas.getRowCount() > 0) {
                    int lastFactura = facturas.getRowCount() - 1;
                    for (int fct = 0; fct <= lastFactura; fct++) {
                        facturas.setPosition(fct);
                        // SUM over no matching rows gives no value, so valDev is null in that case
                        // and is replaced by 0 below.
                        String valDev = main._v_sql.ExecQuerySingleResult2(
                                "SELECT sum(valor) FROM DEVOLUCION_PAGOS WHERE tipo_docum = ? and docum = ? and nropago = ?",
                                new String[]{facturas.GetString("tipo_docum"), facturas.GetString("docum"),
                                        facturas.GetString("pago")});
                        String valCancel = BA.NumberToString(mostCurrent._v_classfunc._valorcancelado(
                                facturas.GetString("tipo_docum"), facturas.GetString("docum"),
                                facturas.GetString("pago")));
                        if (valDev == null) {
                            valDev = BA.NumberToString(0);
                        }
                        if (valCancel == null) {
                            valCancel = BA.NumberToString(0);
                        }
                        // Remaining amount is saldo minus returns minus cancellations. For
                        // example, 100 - 20 - 30 = 50 counts as one document and adds 50, while 50
                        // - 50 - 0 = 0 is left out. A non-numeric saldo throws
                        // NumberFormatException.
                        double totalPend = Double.parseDouble(facturas.GetString("saldo")) - Double.parseDouble(valDev)
                                - Double.parseDouble(valCancel);
                        if (totalPend > 0.0) {
                            _v_confac++;
                            _v_sumtotal += totalPend;
                        }
                    }
                }
                facturas.Close();
                // Only clients with at least one positive remaining amount get a row; the row's
                // value is the client code. The two counters only ever rise together, so a client
                // with none adds nothing, and the next client starts clean.
                if (_v_confac > 0) {
                    // NumberFormat2 with at least 1 integer digit, exactly 2 decimals and no
                    // grouping turns 1234.5 into "1234.50".
                    mostCurrent._cvclientes._add(_crearpanelfactura(clientes.GetString("fp.cliente"),
                            clientes.GetString("razonSocial"), clientes.GetString("direccion"),
                            clientes.GetString("telefono"), BA.NumberToString(_v_confac),
                            Common.NumberFormat2(_v_sumtotal, 1, 2, 2, false), clientes.GetString("ruta"),
                            clientes.GetString("FVence")), Common.DipToCurrent(70), clientes.GetString("fp.cliente"));
                    _v_confac = 0;
                    _v_sumtotal = 0.0;
                }
            }
            Common.LogImpl("386179900",
                    BA.NumberToString(clientes.getRowCount()) + " = " + BA.NumberToString(_v_numlimit) + "--"
                    + BA.NumberToString(_v_desde) + "__" + BA.NumberToString(_v_hasta), 0);
            // A full page means more clients may follow, so a "+" row is added. The count covers
            // clients read, including any left out for having no positive balance.
            if (clientes.getRowCount() == _v_numlimit) {
                mostCurrent._cvclientes._add(_crearpaneltitulo(" Siguiente >>"), Common.DipToCurrent(35), "+");
            }
        }
        clientes.Close();
        return "";
    }

    public static Common.ResumableSubWrapper _buscarfacturaspendsupervisor(String codVende, String ruta)
            throws Exception {
        // Starts the server-side page load; callers wait on the returned wrapper and read 1 or 0
        // from it.
        ResumableSub_BuscarFacturasPendSupervisor sub = new ResumableSub_BuscarFacturasPendSupervisor(null, codVende,
                ruta);
        sub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public static String _cvclientes_itemclick(int position, Object value) throws Exception {
        if (value.equals("+")) {
            // Paging shifts both bounds by the page size: "+" moves 1..10 to 11..20, and "-" moves
            // back. Only the list is reloaded, with refVen 0.
            _v_desde = _v_desde + _v_numlimit;
            _v_hasta += _v_numlimit;
            _opcionseleccionada(0);
        } else if (value.equals("-")) {
            _v_desde = _v_desde - _v_numlimit;
            _v_hasta -= _v_numlimit;
            _opcionseleccionada(0);
        } else {
            // Any other value is a client code, stored in _v_cliente for the detail screen started
            // next.
            _v_cliente = BA.ObjectToString(value);
            Common.StartActivity(processBA, formrepcarterapendientedet.getObject());
        }
        return "";
    }

    public static String _cerrarformulario() throws Exception {
        try {
            // Views are removed and a garbage collection is requested through reflection. Any
            // exception there is logged, and Finish still runs.
            mostCurrent._activity.RemoveAllViews();
            new Reflection().RunStaticMethod("java.lang.System", "gc", (Object[]) Common.Null, (String[]) Common.Null);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("386245382", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _globals() throws Exception {
        // Each creation gets fresh wrappers, which the layout and AddView in _activity_create then
        // fill. Paging always restarts at rows 1 to 10.
        mostCurrent._v_classfunc = new classfunciones();
        mostCurrent._spnvendedores = new SpinnerWrapper();
        mostCurrent._lblsel = new LabelWrapper();
        mostCurrent._txtbuscarcliente = new EditTextWrapper();
        mostCurrent._lblenc1 = new LabelWrapper();
        mostCurrent._cvclientes = new customlistview();
        mostCurrent._spnrutas = new SpinnerWrapper();
        mostCurrent._vendedores = new List();
        _v_desde = 1;
        _v_hasta = 10;
        _v_numlimit = 10;
        _v_sumtotal = 0.0;
        _v_confac = 0;
        return "";
    }

    public static String _lblbackcancel_click() throws Exception {
        // Does the same as the back key in _activity_keypress.
        _cerrarformulario();
        Common.StartActivity(processBA, formenureportes.getObject());
        return "";
    }

    public static Common.ResumableSubWrapper _obtenercodvendedores() throws Exception {
        ResumableSub_ObtenerCodVendedores sub = new ResumableSub_ObtenerCodVendedores(null);
        sub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public static Common.ResumableSubWrapper _obtenernomvendedores(String codVende) throws Exception {
        ResumableSub_ObtenerNomVendedores sub = new ResumableSub_ObtenerNomVendedores(null, codVende);
        sub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public static Common.ResumableSubWrapper _obtenerrutasvendesupervisor(String codVende) throws Exception {
        ResumableSub_ObtenerRutasVendeSupervisor sub = new ResumableSub_ObtenerRutasVendeSupervisor(null, codVende);
        sub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public static void _opcionseleccionada(int refVen) throws Exception {
        // Nothing waits for this result. refVen 1 loads sellers, then routes, then the list; 2
        // loads routes then the list; 0 loads only the list.
        new ResumableSub_OpcionSeleccionada(null, refVen).resume(processBA, null);
    }

    public static String _process_globals() throws Exception {
        _v_cliente = "";
        // The -1 values make the first _activity_resume of the process trigger a full load.
        _v_idxvende = -1;
        _v_idxruta = -1;
        return "";
    }

    public static void _spnvendedores_itemclick(int position, Object value) throws Exception {
        // Reloads only the route spinner for the chosen seller; the client list is left as it is
        // until another load.
        new ResumableSub_spnVendedores_ItemClick(null, position, value).resume(processBA, null);
    }

    public static Common.ResumableSubWrapper _verificarserie() throws Exception {
        ResumableSub_VerificarSerie sub = new ResumableSub_VerificarSerie(null);
        sub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        return "";
    }

    public static void _complete(int result) throws Exception {}

    public static void _jobdone(httpjob job) throws Exception {}

    // Checks on the server that this device's serial is registered for the current seller; returns 1 if so.
    public static class ResumableSub_VerificarSerie extends BA.ResumableSub {
        /**
         * The loop position is kept in fields because resume returns at every WaitFor and local
         * variables would be lost between calls.
         */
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
        formrepcarterapendiente parent;

        public ResumableSub_VerificarSerie(formrepcarterapendiente parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    // The device id and current seller go into the query text, which is posted to
                    // the sync endpoint. The progress dialog is hidden here only on the failure
                    // path; on success, ResumableSub_OpcionSeleccionada hides it later.
                    case 0:
                        state = 1;
                        _vres = 0;
                        _vserie = "";
                        _strquery = "Select valor FROM vende WHERE vendedor = '" + main._v_vendedor
                                + "' AND columna = 'SerieVendedor' AND valor = '" + main._v_iddispencryp + "' ";
                        (_j = new httpjob())._initialize(formrepcarterapendiente.processBA, "",
                                formrepcarterapendiente.getObject());
                        _j._poststring("http://" + main._v_paramip + ":" + main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + main._v_paramodbc, _strquery);
                        Common.ProgressDialogShow2(formrepcarterapendiente.mostCurrent.activityBA,
                                BA.ObjectToCharSequence("Verificando ..."), false);
                        Common.WaitFor("jobdone", formrepcarterapendiente.processBA, this, _j);
                        // Execution resumes at state 21 once jobdone fires. That state takes the
                        // finished job from result[0] and moves on to check success.
                        state = 21;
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
                        Common.LogImpl("386376459", _j._getstring(), 0);
                        continue;
                    case 4:
                        state = 11;
                        // A body of two characters or fewer, such as "[]", holds no rows and skips
                        // parsing, leaving _vserie empty.
                        if (_j._getstring().length() > 2) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        (_parser = new JSONParser()).Initialize(_j._getstring());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 7: {
                        state = 10;
                        _colroot = new Map();
                        BA.IterableList list = group15 = _root;
                        index15 = 0;
                        groupLen15 = list.getSize();
                        state = 22;
                        continue;
                    }
                    case 9:
                        state = 23;
                        // When several rows come back, _vserie keeps the valor of the last one.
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
                    case 14:
                        state = 15;
                        _j._release();
                        continue;
                    case 15:
                        state = 20;
                        // Any non-blank serial gives a result of 1. A blank one, including after
                        // an HTTP error, shows the connection message and hides the dialog.
                        if (_vserie.trim().length() > 0) {
                            state = 17;
                            continue;
                        }
                        state = 19;
                        continue;
                    case 17:
                        state = 20;
                        _vres = 1;
                        continue;
                    case 19:
                        state = 20;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: No se pudo obtener la informaci\u00f3n, verifique su conexi\u00f3n a internet o comun\u00edquese con "
                                + main._v_paramnomempresa + " e int\u00e9ntelo nuevamente"), true);
                        Common.ProgressDialogHide();
                        continue;
                    case 20:
                        state = -1;
                        // The value handed to ReturnFromResumableSub reaches the waiting caller as
                        // result[0].
                        Common.ReturnFromResumableSub(this, _vres);
                        return;
                    case 21:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 22:
                        state = 10;
                        if (index15 < groupLen15) {
                            state = 9;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) group15.Get(index15));
                        }
                        continue;
                    case 23:
                        state = 22;
                        index15++;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public static class ResumableSub_spnVendedores_ItemClick extends BA.ResumableSub {
        formrepsupervisor._detvende _dven = null;
        int _vresr = 0;
        formrepcarterapendiente parent;
        int _position;
        Object _value;

        public ResumableSub_spnVendedores_ItemClick(formrepcarterapendiente parent, int position, Object value) {
            this.parent = parent;
            _position = position;
            _value = value;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        // Routes are cleared before the request so that the new seller's routes
                        // replace the old ones rather than being appended.
                        formrepcarterapendiente.mostCurrent._spnrutas.Clear();
                        _dven = new formrepsupervisor._detvende();
                        // The spinner position indexes _vendedores because both were filled
                        // together in ResumableSub_ObtenerNomVendedores.
                        _dven = (formrepsupervisor._detvende) formrepcarterapendiente.mostCurrent._vendedores.Get(_position);
                        Common.WaitFor("complete", formrepcarterapendiente.processBA, this,
                                formrepcarterapendiente._obtenerrutasvendesupervisor(_dven.cod));
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        _vresr = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Supervisors load sellers, routes and invoices from the server; sellers use the local database.
    public static class ResumableSub_OpcionSeleccionada extends BA.ResumableSub {
        int _vres = 0;
        int _vresven = 0;
        formrepsupervisor._detvende _dven = null;
        int _vresr = 0;
        formrepcarterapendiente parent;
        int _refven;

        public ResumableSub_OpcionSeleccionada(formrepcarterapendiente parent, int refVen) {
            this.parent = parent;
            _refven = refVen;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 25;
                        // The supervisor path requires the serial check to return 1. A failed
                        // check skips all loading and jumps to saving the indices.
                        if (main._v_paramsup.equals(main._v_vendedor)) {
                            state = 3;
                            continue;
                        }
                        state = 20;
                        continue;
                    case 3:
                        state = 4;
                        Common.WaitFor("complete", formrepcarterapendiente.processBA, this,
                                formrepcarterapendiente._verificarserie());
                        state = 26;
                        return;
                    case 4:
                        state = 18;
                        if (_vres == 1) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 10;
                        // With refVen 1, the seller list is fetched first. State 27 then sets
                        // _refven to 2, so the routes for the selected seller are fetched next.
                        if (_refven == 1) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        Common.WaitFor("complete", formrepcarterapendiente.processBA, this,
                                formrepcarterapendiente._obtenercodvendedores());
                        state = 27;
                        return;
                    case 10:
                        state = 11;
                        // With no sellers or no selection there is no code to query, so the dialog
                        // is hidden and the flow goes straight to saving the indices. Both are
                        // then -1, so the next resume retries.
                        if (formrepcarterapendiente.mostCurrent._vendedores.getSize() == 0
                                || formrepcarterapendiente.mostCurrent._spnvendedores.getSelectedIndex() < 0) {
                            Common.ProgressDialogHide();
                            state = 18;
                            continue;
                        }
                        _dven = new formrepsupervisor._detvende();
                        _dven = (formrepsupervisor._detvende) formrepcarterapendiente.mostCurrent._vendedores.Get(formrepcarterapendiente.mostCurrent._spnvendedores.getSelectedIndex());
                        continue;
                    case 11:
                        state = 14;
                        if (_refven == 2) {
                            state = 13;
                        }
                        continue;
                    case 13:
                        state = 14;
                        Common.WaitFor("complete", formrepcarterapendiente.processBA, this,
                                formrepcarterapendiente._obtenerrutasvendesupervisor(_dven.cod));
                        state = 28;
                        return;
                    case 14:
                        state = 17;
                        // _vres now holds the latest step's result: the serial check for refVen 0,
                        // or the route fetch after state 28. A failed route fetch therefore skips
                        // the client list.
                        if (_vres == 1) {
                            state = 16;
                        }
                        continue;
                    case 16:
                        state = 17;
                        // Client totals are fetched for the selected seller and route from the
                        // current _v_desde.._v_hasta window.
                        Common.WaitFor("complete", formrepcarterapendiente.processBA, this,
                                formrepcarterapendiente._buscarfacturaspendsupervisor(_dven.cod,
                                formrepcarterapendiente.mostCurrent._spnrutas.getSelectedItem()));
                        state = 29;
                        return;
                    case 17:
                        state = 18;
                        Common.ProgressDialogHide();
                        continue;
                    case 18:
                        state = 25;
                        continue;
                    case 20:
                        state = 21;
                        continue;
                    case 21:
                        state = 24;
                        if (_refven == 1) {
                            state = 23;
                        }
                        continue;
                    case 23:
                        state = 24;
                        // A non-supervisor loads routes through _cargarrutas and shows only their
                        // own name in the seller spinner; the list then comes from the local
                        // database.
                        formrepcarterapendiente.mostCurrent._v_classfunc._cargarrutas(main._v_vendedor,
                                formrepcarterapendiente.mostCurrent._spnrutas);
                        formrepcarterapendiente.mostCurrent._spnvendedores.Add(main._v_paramnomvendedor);
                        continue;
                    case 24:
                        state = 25;
                        formrepcarterapendiente._llenarlista(formrepcarterapendiente.mostCurrent._spnrutas.getSelectedItem());
                        continue;
                    case 25:
                        state = -1;
                        // The indices are saved at the end of every path, so _activity_resume can
                        // tell whether the spinners hold a selection.
                        formrepcarterapendiente._v_idxvende = formrepcarterapendiente.mostCurrent._spnvendedores.getSelectedIndex();
                        formrepcarterapendiente._v_idxruta = formrepcarterapendiente.mostCurrent._spnrutas.getSelectedIndex();
                        continue;
                    case 26:
                        state = 4;
                        _vres = (Integer) result[0];
                        continue;
                    case 27:
                        state = 10;
                        _vres = _vresven = (Integer) result[0];
                        _refven = 2;
                        continue;
                    case 28:
                        state = 14;
                        _vres = _vresr = (Integer) result[0];
                        continue;
                    case 29:
                        state = 17;
                        _vresr = (Integer) result[0];
                        Common.ProgressDialogHide();
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public static class ResumableSub_ObtenerRutasVendeSupervisor extends BA.ResumableSub {
        BA.IterableList group12;
        int groupLen12;
        int index12;
        int _vres = 0;
        String _strquery = "";
        httpjob _j = null;
        JSONParser _parser = null;
        List _root = null;
        Map _colroot = null;
        formrepcarterapendiente parent;
        String _v_codvende;

        public ResumableSub_ObtenerRutasVendeSupervisor(formrepcarterapendiente parent, String codVende) {
            this.parent = parent;
            _v_codvende = codVende;
        }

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
                        // The seller code is placed directly in the query text, which is posted to
                        // the same sync endpoint.
                        _strquery = "SELECT DISTINCT ruta FROM direcciones WHERE vendedor = '" + _v_codvende + "'";
                        (_j = new httpjob())._initialize(formrepcarterapendiente.processBA, "",
                                formrepcarterapendiente.getObject());
                        _j._poststring("http://" + main._v_paramip + ":" + main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + main._v_paramodbc, _strquery);
                        Common.WaitFor("jobdone", formrepcarterapendiente.processBA, this, _j);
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
                        // "[]" or a shorter body gives a result of 0 with no routes added. Any
                        // parsed array, even an empty one, gives 1 after the loop.
                        if (_j._getstring().length() > 2) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        (_parser = new JSONParser()).Initialize(_j._getstring());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 7: {
                        state = 10;
                        _colroot = new Map();
                        BA.IterableList list = group12 = _root;
                        index12 = 0;
                        groupLen12 = list.getSize();
                        state = 16;
                        continue;
                    }
                    case 9:
                        state = 17;
                        // Each JSON row's ruta is appended to the route spinner in the order the
                        // server sent it.
                        formrepcarterapendiente.mostCurrent._spnrutas.Add(BA.ObjectToString(_colroot.Get("ruta")));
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
                        // The job is released on success, empty and failure paths alike before the
                        // result goes back.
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
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) group12.Get(index12));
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

    public static class ResumableSub_ObtenerNomVendedores extends BA.ResumableSub {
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
        formrepcarterapendiente parent;
        String _strcodvende;

        public ResumableSub_ObtenerNomVendedores(formrepcarterapendiente parent, String codVende) {
            this.parent = parent;
            _strcodvende = codVende;
        }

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
                        // Looks up the display name of one seller code on the server.
                        _strquery = "SELECT vendedor, valor FROM vende WHERE vendedor = '" + _strcodvende
                                + "' AND columna = 'NomVendedor'";
                        (_j = new httpjob())._initialize(formrepcarterapendiente.processBA, "",
                                formrepcarterapendiente.getObject());
                        _j._poststring("http://" + main._v_paramip + ":" + main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + main._v_paramodbc, _strquery);
                        Common.WaitFor("jobdone", formrepcarterapendiente.processBA, this, _j);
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
                        if (_j._getstring().length() > 2) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        (_parser = new JSONParser()).Initialize(_j._getstring());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 7: {
                        state = 10;
                        _colroot = new Map();
                        BA.IterableList list = group12 = _root;
                        index12 = 0;
                        groupLen12 = list.getSize();
                        state = 16;
                        continue;
                    }
                    case 9:
                        state = 17;
                        (_dven = new formrepsupervisor._detvende()).cod = BA.ObjectToString(_colroot.Get("vendedor"));
                        _dven.nom = BA.ObjectToString(_colroot.Get("valor"));
                        formrepcarterapendiente.mostCurrent._spnvendedores.Add(_dven.nom);
                        formrepcarterapendiente.mostCurrent._vendedores.Add(_dven);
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
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) group12.Get(index12));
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

    public static class ResumableSub_ObtenerCodVendedores extends BA.ResumableSub {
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
        formrepcarterapendiente parent;

        public ResumableSub_ObtenerCodVendedores(formrepcarterapendiente parent) {
            this.parent = parent;
        }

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
                        // Only the supervisor path sends a request. For any other user it returns
                        // 0 at once without touching the spinner.
                        if (main._v_paramsup.equals(main._v_vendedor)) {
                            state = 3;
                            continue;
                        }
                        state = 25;
                        continue;
                    case 3:
                        state = 4;
                        // Sellers are those whose Supervisor value equals main._v_paramsup,
                        // ordered by code, which fixes their order in the spinner.
                        _strquery = "SELECT vendedor FROM vende WHERE columna = 'Supervisor' AND valor = '"
                                + main._v_paramsup + "' ORDER BY vendedor";
                        (_j = new httpjob())._initialize(formrepcarterapendiente.processBA, "",
                                formrepcarterapendiente.getObject());
                        _j._poststring("http://" + main._v_paramip + ":" + main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + main._v_paramodbc, _strquery);
                        Common.WaitFor("jobdone", formrepcarterapendiente.processBA, this, _j);
                        state = 27;
                        return;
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
                        Common.LogImpl("386441995", _j._getstring(), 0);
                        continue;
                    case 7:
                        state = 20;
                        if (_j._getstring().length() > 2) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        (_parser = new JSONParser()).Initialize(_j._getstring());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 10: {
                        state = 19;
                        _colroot = new Map();
                        BA.IterableList list = group15 = _root;
                        index15 = 0;
                        groupLen15 = list.getSize();
                        state = 28;
                        continue;
                    }
                    case 12:
                        state = 13;
                        _vendedor = BA.ObjectToString(_colroot.Get("vendedor"));
                        // Each name lookup is awaited before the next code is processed, so
                        // spinner entries keep the server's order and _vendedores stays aligned.
                        Common.WaitFor("complete", formrepcarterapendiente.processBA, this,
                                formrepcarterapendiente._obtenernomvendedores(_vendedor));
                        state = 30;
                        return;
                    case 13:
                        state = 18;
                        // The result becomes 1 as soon as any name lookup succeeds; later failures
                        // do not reset it.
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
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) group15.Get(index15));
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

    // Loads one page of the seller's clients with pending invoices from the server.
    public static class ResumableSub_BuscarFacturasPendSupervisor extends BA.ResumableSub {
        BA.IterableList group17;
        int groupLen17;
        int index17;
        int _vres = 0;
        String _fvence = "";
        String _strquery = "";
        httpjob _j = null;
        JSONParser _parser = null;
        List _root = null;
        Map _colroot = null;
        int _vresdfc = 0;
        formrepcarterapendiente parent;
        String _v_codvende;
        String _v_ruta;

        public ResumableSub_BuscarFacturasPendSupervisor(formrepcarterapendiente parent, String codVende,
                String ruta) {
            this.parent = parent;
            _v_codvende = codVende;
            _v_ruta = ruta;
        }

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
                        // The list is cleared before the request so that a failed request leaves
                        // it empty rather than showing the previous page.
                        formrepcarterapendiente.mostCurrent._cvclientes._clear();
                        _fvence = "fecha_vencimiento";
                        continue;
                    case 1:
                        state = 6;
                        if (main._v_paramnroempresa.equals(main._v_empresaprodispro)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        // When the company number matches, the server computes the due date as
                        // emission date plus the client's term days, matching the local date()
                        // expression.
                        _fvence = "DATEADD(DAY, c.dias_plazo, fecha_emision)";
                        continue;
                    case 6:
                        state = 7;
                        // ROW_NUMBER ordered by the earliest due date gives stable positions, and
                        // BETWEEN is inclusive: 11 AND 20 returns ten clients. Single quotes in
                        // the search text are doubled, so d'a becomes d''a inside the literal.
                        _strquery = "SELECT * FROM (SELECT ROW_NUMBER() OVER (ORDER BY fvence) AS RowNum, * FROM (SELECT fp.cliente, c.razonSocial, d.direccion, d.telefono, d.ruta, MIN("
                                + _fvence
                                + ") AS Fvence FROM facturas_pendientes fp, clientes c, direcciones d WHERE d.codigo = fp.cliente and d.codigo = c.codigo and d.nro = 1 and d.vendedor = '"
                                + _v_codvende + "' AND ruta = '" + _v_ruta + "' AND c.razonSocial LIKE '%"
                                + formrepcarterapendiente.mostCurrent._txtbuscarcliente.getText().trim().replace("'", "''")
                                + "%' GROUP BY fp.cliente, c.razonSocial, d.direccion, d.telefono, d.ruta) Base) AS ResultadoPaginado WHERE RowNum BETWEEN "
                                + BA.NumberToString(formrepcarterapendiente._v_desde) + " AND "
                                + BA.NumberToString(formrepcarterapendiente._v_hasta);
                        (_j = new httpjob())._initialize(formrepcarterapendiente.processBA, "",
                                formrepcarterapendiente.getObject());
                        _j._poststring("http://" + main._v_paramip + ":" + main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + main._v_paramodbc, _strquery);
                        Common.WaitFor("jobdone", formrepcarterapendiente.processBA, this, _j);
                        state = 39;
                        return;
                    case 7:
                        state = 38;
                        if (_j._success) {
                            state = 9;
                            continue;
                        }
                        state = 37;
                        continue;
                    case 9:
                        state = 10;
                        Common.LogImpl("386048782", _j._getstring(), 0);
                        continue;
                    case 10:
                        state = 35;
                        if (_j._getstring().length() > 2) {
                            state = 12;
                            continue;
                        }
                        // A body of "[]" or shorter shows a single text item instead of rows.
                        state = 34;
                        continue;
                    case 12:
                        state = 13;
                        (_parser = new JSONParser()).Initialize(_j._getstring());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 13:
                        state = 18;
                        if (formrepcarterapendiente._v_desde > 1) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 18;
                        formrepcarterapendiente.mostCurrent._cvclientes._add(
                                formrepcarterapendiente._crearpaneltitulo(" << Atr\u00e1s"), Common.DipToCurrent(35), "-");
                        continue;
                    case 18:
                        state = 19;
                        continue;
                    case 19: {
                        state = 26;
                        _colroot = new Map();
                        BA.IterableList list = group17 = _root;
                        index17 = 0;
                        groupLen17 = list.getSize();
                        state = 40;
                        continue;
                    }
                    case 21:
                        // Clients are totalled one at a time, each awaited before the next,
                        // because the detail sub writes the shared _v_confac and _v_sumtotal that
                        // the row below reads.
                        state = 22;
                        Common.WaitFor("complete", formrepcarterapendiente.processBA, this,
                                formrepcarterapendiente._buscardetfcpendsupervisor(BA.ObjectToString(_colroot.Get("cliente"))));
                        state = 42;
                        return;
                    case 22:
                        state = 25;
                        // The row is added whenever the detail query returned rows, even if none
                        // had a positive remaining amount. Its value is the client code from the
                        // JSON row.
                        if (_vresdfc == 1) {
                            state = 24;
                        }
                        continue;
                    case 24:
                        state = 25;
                        formrepcarterapendiente.mostCurrent._cvclientes._add(formrepcarterapendiente._crearpanelfactura(
                                BA.ObjectToString(_colroot.Get("cliente")),
                                BA.ObjectToString(_colroot.Get("razonSocial")),
                                BA.ObjectToString(_colroot.Get("direccion")),
                                BA.ObjectToString(_colroot.Get("telefono")),
                                BA.NumberToString(formrepcarterapendiente._v_confac),
                                Common.NumberFormat2(formrepcarterapendiente._v_sumtotal, 1, 2, 2, false), _v_ruta,
                                BA.ObjectToString(_colroot.Get("Fvence"))), Common.DipToCurrent(70),
                                _colroot.Get("cliente"));
                        continue;
                    case 25:
                        state = 41;
                        continue;
                    case 26:
                        state = 27;
                        Common.LogImpl("386048797",
                                BA.NumberToString(_root.getSize()) + " = "
                                + BA.NumberToString(formrepcarterapendiente._v_numlimit) + "--"
                                + BA.NumberToString(formrepcarterapendiente._v_desde) + "__"
                                + BA.NumberToString(formrepcarterapendiente._v_hasta), 0);
                        continue;
                    case 27:
                        state = 32;
                        // Exactly _v_numlimit rows returned means another page may exist, so a "+"
                        // row is added.
                        if (_root.getSize() == formrepcarterapendiente._v_numlimit) {
                            state = 29;
                        }
                        continue;
                    case 29:
                        state = 32;
                        formrepcarterapendiente.mostCurrent._cvclientes._add(
                                formrepcarterapendiente._crearpaneltitulo(" Siguiente >>"), Common.DipToCurrent(35), "+");
                        continue;
                    case 32:
                        state = 35;
                        _vres = 1;
                        continue;
                    case 34:
                        state = 35;
                        formrepcarterapendiente.mostCurrent._cvclientes._addtextitem("No existen datos", -2);
                        continue;
                    case 35:
                        state = 38;
                        continue;
                    case 37:
                        state = 38;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _j._errormessage), false);
                        continue;
                    case 38:
                        state = -1;
                        _j._release();
                        Common.ReturnFromResumableSub(this, _vres);
                        return;
                    case 39:
                        state = 7;
                        _j = (httpjob) result[0];
                        continue;
                    case 40:
                        state = 26;
                        if (index17 < groupLen17) {
                            state = 21;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) group17.Get(index17));
                        }
                        continue;
                    case 41:
                        state = 40;
                        index17++;
                        continue;
                    case 42:
                        state = 22;
                        _vresdfc = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Sums the client's pending invoices on the server into _v_confac and _v_sumtotal.
    public static class ResumableSub_BuscarDetFcPendSupervisor extends BA.ResumableSub {
        BA.IterableList group18;
        int groupLen18;
        int index18;
        int _vres = 0;
        String _v_sumvaldev = "";
        String _v_sumvalcancel = "";
        double _v_totalpend = 0.0;
        String _strquery = "";
        httpjob _j = null;
        JSONParser _parser = null;
        List _root = null;
        Map _colroot = null;
        formrepcarterapendiente parent;
        String _v_codcli;

        public ResumableSub_BuscarDetFcPendSupervisor(formrepcarterapendiente parent, String codCliente) {
            this.parent = parent;
            _v_codcli = codCliente;
        }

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
                        _v_sumvaldev = "";
                        _v_sumvalcancel = "";
                        _v_totalpend = 0.0;
                        // The shared counters are zeroed before the request, so a failed or empty
                        // request leaves the caller with 0 and 0.
                        formrepcarterapendiente._v_sumtotal = 0.0;
                        formrepcarterapendiente._v_confac = 0;
                        // For each pending document, the server returns its total plus sums of
                        // returns and cancellations matched by document type, number and payment.
                        _strquery = "SELECT total, (SELECT SUM(dp.valor) FROM DEVOLUCION_PAGOS dp WHERE dp.tipo_docum = fp.tipo_docum and dp.docum = fp.docum and dp.nropago = fp.pago) AS valDev, (SELECT SUM(cd.valor_cancelacion) FROM CANCELACION_DETALLE cd where cd.tipo_docum = fp.tipo_docum and cd.docum = fp.docum and cd.pago = fp.pago) AS valCancel FROM facturas_pendientes fp WHERE fp.cliente = '"
                                + _v_codcli + "'";
                        (_j = new httpjob())._initialize(formrepcarterapendiente.processBA, "",
                                formrepcarterapendiente.getObject());
                        _j._poststring("http://" + main._v_paramip + ":" + main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + main._v_paramodbc, _strquery);
                        Common.WaitFor("jobdone", formrepcarterapendiente.processBA, this, _j);
                        state = 33;
                        return;
                    case 1:
                        state = 32;
                        if (_j._success) {
                            state = 3;
                            continue;
                        }
                        state = 31;
                        continue;
                    case 3:
                        state = 4;
                        Common.LogImpl("386114318", _j._getstring(), 0);
                        continue;
                    case 4:
                        state = 29;
                        if (_j._getstring().length() > 2) {
                            state = 6;
                            continue;
                        }
                        state = 28;
                        continue;
                    case 6:
                        state = 7;
                        (_parser = new JSONParser()).Initialize(_j._getstring());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 7: {
                        state = 26;
                        _colroot = new Map();
                        BA.IterableList list = group18 = _root;
                        index18 = 0;
                        groupLen18 = list.getSize();
                        state = 34;
                        continue;
                    }
                    case 9:
                        state = 10;
                        _v_sumvaldev = BA.ObjectToString(Common.Null);
                        _v_sumvalcancel = BA.ObjectToString(Common.Null);
                        // A SUM with no matching rows comes back as JSON null, which becomes a
                        // null string here and is replaced by "0" in states 12 and 18. An empty
                        // string is replaced as well.
                        _v_sumvaldev = _colroot.Get("valDev") == null ? null : BA.ObjectToString(_colroot.Get("valDev"));
                        _v_sumvalcancel = _colroot.Get("valCancel") == null ? null : BA.ObjectToString(_colroot.Get("valCancel"));
                        continue;
                    case 10: {
                        state = 15;
                        String valDev = _v_sumvaldev;
                        if (valDev != null && !valDev.equals("")) {
                            continue;
                        }
                        state = 12;
                        continue;
                    }
                    case 12:
                        state = 15;
                        _v_sumvaldev = BA.NumberToString(0);
                        continue;
                    case 15:
                        state = 16;
                        continue;
                    case 16: {
                        state = 21;
                        String valCancel = _v_sumvalcancel;
                        if (valCancel != null && !valCancel.equals("")) {
                            continue;
                        }
                        state = 18;
                        continue;
                    }
                    case 18:
                        state = 21;
                        _v_sumvalcancel = BA.NumberToString(0);
                        continue;
                    case 21:
                        state = 22;
                        // For example, total 200, valDev 50 and valCancel missing (0) give 150.
                        // Being above zero, it adds one to _v_confac and 150 to _v_sumtotal.
                        _v_totalpend = BA.ObjectToNumber(_colroot.Get("total")) - Double.parseDouble(_v_sumvaldev)
                                - Double.parseDouble(_v_sumvalcancel);
                        continue;
                    case 22:
                        state = 25;
                        if (_v_totalpend > 0.0) {
                            state = 24;
                        }
                        continue;
                    case 24:
                        state = 25;
                        formrepcarterapendiente._v_confac++;
                        formrepcarterapendiente._v_sumtotal += _v_totalpend;
                        continue;
                    case 25:
                        state = 35;
                        continue;
                    case 26:
                        state = 29;
                        _vres = 1;
                        continue;
                    case 28:
                        state = 29;
                        // An empty answer also puts a text item into the main client list and
                        // returns 0, so the caller adds no row for this client.
                        formrepcarterapendiente.mostCurrent._cvclientes._addtextitem("No existen datos", -2);
                        continue;
                    case 29:
                        state = 32;
                        continue;
                    case 31:
                        state = 32;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _j._errormessage), false);
                        continue;
                    case 32:
                        state = -1;
                        _j._release();
                        Common.ReturnFromResumableSub(this, _vres);
                        return;
                    case 33:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 34:
                        state = 26;
                        if (index18 < groupLen18) {
                            state = 9;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) group18.Get(index18));
                        }
                        continue;
                    case 35:
                        state = 34;
                        index18++;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            formrepcarterapendiente mostCurrent = formrepcarterapendiente.mostCurrent;
            // The resume event fires only if the activity this message was created for is still
            // the current instance when the posted message runs.
            if (mostCurrent != null && mostCurrent == activity.get()) {
                formrepcarterapendiente.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (formrepcarterapendiente) Resume **");
                if (mostCurrent != formrepcarterapendiente.mostCurrent) {
                    return;
                }
                formrepcarterapendiente.processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A handler result of false on the back key finishes the activity. Any other false result
         * lets the caller fall back to default handling. A null or true result counts as handled.
         */
        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) formrepcarterapendiente.processBA.raiseEvent2(formrepcarterapendiente.this._activity,
                    false, "activity_keypress", false, keyCode);
            if (handled != null && !handled) {
                if (keyCode == 4) {
                    formrepcarterapendiente.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item title is the event sender; eventName was lowercased when the listener was
            // created.
            formrepcarterapendiente.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Polls already queued after the first successful pass, or after mostCurrent was
            // cleared by onPause, do nothing.
            if (formrepcarterapendiente.afterFirstLayout) {
                return;
            }
            if (formrepcarterapendiente.mostCurrent == null) {
                return;
            }
            // A zero width means the first layout pass has not happened, so the check runs again 5
            // ms later.
            if (formrepcarterapendiente.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The layout params are pinned to the measured size before afterFirstLayout, so layout
            // code sees the real dimensions.
            formrepcarterapendiente.mostCurrent.layout.getLayoutParams().height = formrepcarterapendiente.mostCurrent.layout.getHeight();
            formrepcarterapendiente.mostCurrent.layout.getLayoutParams().width = formrepcarterapendiente.mostCurrent.layout.getWidth();
            formrepcarterapendiente.afterFirstLayout = true;
            formrepcarterapendiente.mostCurrent.afterFirstLayout();
        }
    }
}
