/*
 * Shows the detail of one transaction picked in formreptrans: an order or invoice, a cancellation,
 * or a return. The screen has header labels (client, number and date, status) and a scrolling list
 * of item rows ending in a total row. On every resume ObtenerDetalles picks the data source. When
 * main's supervisor parameter equals the current vendor, it checks the device serial with the
 * server, then runs a header search that posts SQL text, waits for the JSON answer and chains to a
 * detail search. Otherwise it reads the local database at once through the header and detail
 * loader pairs. The static _v_total and _v_nroitems carry the sum and count into the total row.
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
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android activity that forwards its lifecycle, key, menu and permission callbacks to named events
 * through processBA, and holds the static event handlers and resumable subs that fill the screen.
 */
public class formrepdetalletrans extends Activity implements B4AActivity {
    /**
     * The instance currently shown. It is set in onCreate and onResume and cleared in onPause
     * unless dontPause is set. Every static method below reaches the labels and list through it,
     * so they must only run while an instance is current.
     */
    public static formrepdetalletrans mostCurrent;
    /**
     * Set by WaitForLayout once the root layout has a nonzero width. It is reset in every
     * onCreate, so afterFirstLayout runs once for each created instance.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create event of the process. afterFirstLayout passes it as the
     * firsttime argument and then clears it, so later re-creations in the same process report
     * false.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun;
    BALayout layout;
    /**
     * Process-wide event dispatcher. The first onCreate creates it; later instances reuse it and
     * finish the older instance instead of building another BA.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so only one copy of this screen stays alive; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark
     * processBA as paused.
     */
    public static boolean dontPause;
    /**
     * Cache for whether an activity_keypress handler exists. Null means not yet checked, so the
     * lookup runs only on the first key press; onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    public Common __c = null;
    public customlistview _customlistview1 = null;
    /**
     * Item count shown in the total row. The local detail loaders and the server cancellation
     * detail count rows into it. The server order and return header searches copy it from the
     * NroItems column instead.
     */
    public static int _v_nroitems;
    /**
     * Amount shown in the total row. It is zeroed before each load. The detail steps then either
     * sum it row by row or, for server orders and returns, take it from the header's total column.
     */
    public static double _v_total;
    public LabelWrapper _lblcliente = null;
    public LabelWrapper _lbldet = null;
    public LabelWrapper _lblestado = null;
    public LabelWrapper _lblenc1 = null;
    /**
     * Of the module references declared in this block, only _main (connection parameters, vendor
     * values and the local database) and _formreptrans (selected transaction type and code) are
     * read in this file.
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
    public formresumendia _formresumendia = null;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published before anything else, so WaitForLayout and the static handlers find this
        // instance even before its layout exists.
        mostCurrent = this;
        // The first creation in the process builds processBA and loads the handler table from this
        // class. It also sets the device scale from the display density, so later dip and percent
        // conversions match the screen.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "belvabex.example",
                    "belvabex.example.formrepdetalletrans")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            // processBA already exists, so an older instance may still be alive. If previousOne
            // points to a different activity, that one is finished.
            WeakReference<Activity> previous = formrepdetalletrans.previousOne;
            if (previous != null) {
                Activity activity = previous.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (formrepdetalletrans).");
                    activity.finish();
                }
            }
        }
        // The process is marked paused until afterFirstLayout raises activity_resume, so no events
        // reach an activity whose views do not exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Feature 1 is Window.FEATURE_NO_TITLE, which matches includeTitle = false. Android only
        // accepts it before setContentView, so the order of these two lines matters.
        getWindow().requestFeature(1);
        // Drops the shared link to any earlier activity BA; afterFirstLayout installs a weak link
        // to the new one.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        // The flag is reset before the runnable is created, so WaitForLayout does real work for
        // this instance instead of returning at once.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The runnable is handed to the starter helper. When the helper returns true, it is also
        // posted here after 5 ms to begin polling for the first layout.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once the root layout has a real size. It builds the activity BA and wrapper,
     * initializes globals, raises activity_create and then activity_resume, in that order.
     */
    private void afterFirstLayout() {
        // A newer instance may have been created while this one waited for layout; only the
        // current one continues.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formrepdetalletrans");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode only, SHELL is raised once per process, CREATE receives the runtime
        // objects, and the activity wrapper is re-initialized before the normal events.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.formrepdetalletrans", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters. main's process globals come first, then this module's globals, which
        // create fresh wrappers for the list and labels. Only then does activity_create run, and
        // _activity_create relies on those objects existing.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (formrepdetalletrans) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the create event, so any later creation in this process passes false to
        // _activity_create.
        isFirst = false;
        // The create handler may have finished the activity or been overtaken by a new instance;
        // resume only runs if this is still the current one.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (formrepdetalletrans) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu only exists from API 11. It is called by reflection so the menu is
        // rebuilt from the items added during create; any failure is printed and ignored.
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
        // Created lazily. While it stays null, onCreateOptionsMenu returns false and no menu is
        // shown.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Reflection keeps ActionBar out of direct references on older APIs;
            // exceptions are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that answers true takes over the menu completely, and the stored items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // Show-as-action value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. It applies
                        // only to items flagged addToBar and only on API 11 or later.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The click raises "<eventName>_click" with the name lowercased using BA.cul; for
            // example, an eventName of "MnuSave" raises "mnusave_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar home button. It is routed to
        // activity_actionbarhomeclick and reported as handled; other items fall back to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true, so the menu is shown whatever the hook does.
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
        // The event is raised only when a handler exists, so missing handlers cost nothing on each
        // focus change.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Returns the class itself. It is passed to the httpjob and customlistview initializers and to
     * StartActivity as the module identity.
     */
    public static Class<?> getObject() {
        return formrepdetalletrans.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks get the key first; a true answer consumes it before any keypress handler runs.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // On API 18 and later, the back key is posted to the handler and reported handled at
            // once. The keypress event then runs on a later message-loop turn, and
            // HandleKeyDelayed finishes the activity itself if the handler returns false.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys run synchronously. For example, if activity_keypress returns false for
            // the menu key, runDirectly returns false and the key falls through to
            // super.onKeyDown.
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
            // A null or true answer from the keyup handler consumes the key; only an explicit
            // false passes it on to the default handling.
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
        // Storing the new intent makes later getIntent calls return it instead of the one that
        // started the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skips the pause logic before the first layout has finished (_activity still null) and
        // for instances that are no longer current.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        // Any open message box is dismissed before the pause event.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (formrepdetalletrans) Pause, UserClosed = " + activityBA.activity.isFinishing()
                    + " **");
        } else {
            BA.LogInfo("** Activity (formrepdetalletrans) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // activity_pause receives isFinishing as its UserClosed argument; the handler in this
            // file ignores it.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared. Static
        // handlers that run after this line would then hit a null mostCurrent.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an instance that is pausing without finishing is remembered, so the next onCreate
        // can finish the leftover.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared whichever instance is destroyed.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume activityBA is still null, and afterFirstLayout raises
        // activity_resume itself. Later resumes post a ResumeMessage, so the event fires after
        // onResume has returned.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to processBA. The hook receives only the request and result codes, not the
        // returned intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Checks with the server that the device serial stored for this vendor matches main's device
     * value, and ends with 1 when it does and 0 otherwise. resume is a state machine. Each case
     * sets the next state and loops. A case that starts a WaitFor records the state to continue
     * from and returns. The runtime calls resume again later with the awaited values in result.
     * State -1 ends the sub.
     */
    public static class ResumableSub_VerificarSerie extends BA.ResumableSub {
        public ResumableSub_VerificarSerie(formrepdetalletrans parent) {
            this.parent = parent;
        }
        formrepdetalletrans parent;
        /**
         * Row list, length and index of the loop over the parsed JSON array; they survive across
         * resume calls because they are fields.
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

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        _vres = 0;
                        _vserie = "";
                        // The query matches this vendor, the 'SerieVendedor' column and the value
                        // held in main's _v_iddispencryp, and returns the stored valor when a row
                        // matches.
                        _strquery = "Select valor FROM vende WHERE vendedor = '"
                                + formrepdetalletrans.mostCurrent._main._v_vendedor
                                + "' AND columna = 'SerieVendedor' AND valor = '"
                                + formrepdetalletrans.mostCurrent._main._v_iddispencryp + "' ";
                        _j = new httpjob();
                        _j._initialize(formrepdetalletrans.processBA, "", formrepdetalletrans.getObject());
                        // The SQL text is the POST body. The endpoint is built from main's host,
                        // port and ODBC parameter, and the server answers with a JSON array of
                        // rows.
                        _j._poststring("http://" + formrepdetalletrans.mostCurrent._main._v_paramip + ":"
                                + formrepdetalletrans.mostCurrent._main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + formrepdetalletrans.mostCurrent._main._v_paramodbc,
                                _strquery);
                        // The progress dialog is not cancelable. This sub hides it only in the
                        // failure state 19; on success, ObtenerDetalles hides it after checking
                        // the result.
                        Common.ProgressDialogShow2(formrepdetalletrans.mostCurrent.activityBA,
                                BA.ObjectToCharSequence("Verificando ..."), false);
                        // Suspends until jobdone is raised for _j. The sub continues at state 21
                        // with the finished job in result[0].
                        Common.WaitFor("jobdone", formrepdetalletrans.processBA, this, _j);
                        this.state = 21;
                        return;
                    case 21:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 1:
                        this.state = 14;
                        // A failed request goes to state 13, which shows the error message, and
                        // then on to the shared release in state 14.
                        if (_j._success) {
                            this.state = 3;
                        } else {
                            this.state = 13;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        Common.LogImpl("389456651", _j._getstring(), 0);
                        continue;
                    case 4:
                        this.state = 11;
                        // A body of two characters or fewer, such as "[]", means no rows. The
                        // serial stays empty and state 15 routes to the failure message.
                        if (_j._getstring().length() > 2) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 7:
                        this.state = 10;
                        _colroot = new Map();
                        // Loop over the rows. State 22 tests the index, state 9 reads the row and
                        // state 23 increments the index. With several rows, only the last row's
                        // valor is kept.
                        group15 = _root;
                        index15 = 0;
                        groupLen15 = group15.getSize();
                        this.state = 22;
                        continue;
                    case 22:
                        this.state = 10;
                        if (index15 < groupLen15) {
                            this.state = 9;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) group15.Get(index15));
                        }
                        continue;
                    case 23:
                        this.state = 22;
                        index15++;
                        continue;
                    case 9:
                        this.state = 23;
                        _vserie = BA.ObjectToString(_colroot.Get("valor"));
                        continue;
                    case 10:
                        this.state = 11;
                        continue;
                    case 11:
                        this.state = 14;
                        continue;
                    case 13:
                        this.state = 14;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _j._errormessage), false);
                        continue;
                    case 14:
                        this.state = 15;
                        // The job is released on both the success and the failure path before the
                        // result is decided.
                        _j._release();
                        continue;
                    case 15:
                        this.state = 20;
                        // Only a non-blank serial counts as verified. A failed request leaves
                        // _vserie empty, so it reaches state 19 as well, after the toast from
                        // state 13.
                        if (_vserie.trim().length() > 0) {
                            this.state = 17;
                        } else {
                            this.state = 19;
                        }
                        continue;
                    case 17:
                        this.state = 20;
                        _vres = 1;
                        continue;
                    case 19:
                        this.state = 20;
                        Common.ToastMessageShow(BA.ObjectToCharSequence(
                                "Error: No se pudo obtener la informaci\u00f3n, verifique su conexi\u00f3n a internet o comun\u00edquese con "
                                + formrepdetalletrans.mostCurrent._main._v_paramnomempresa
                                + " e int\u00e9ntelo nuevamente"), true);
                        Common.ProgressDialogHide();
                        continue;
                    case 20:
                        this.state = -1;
                        // Returns 1 for a match and 0 otherwise; ObtenerDetalles reads the value
                        // from result[0].
                        Common.ReturnFromResumableSub(this, _vres);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Chooses between the server and the local database and starts the matching search for the
     * transaction type and code held in formreptrans. It is started without a wrapper, and its end
     * state returns without a result, so nothing waits on it.
     */
    public static class ResumableSub_ObtenerDetalles extends BA.ResumableSub {
        public ResumableSub_ObtenerDetalles(formrepdetalletrans parent) {
            this.parent = parent;
        }
        formrepdetalletrans parent;
        int _vres = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        this.state = 36;
                        // The supervisor reads the data from the server, everybody else from the local database
                        if (formrepdetalletrans.mostCurrent._main._v_paramsup
                                .equals(formrepdetalletrans.mostCurrent._main._v_vendedor)) {
                            this.state = 3;
                        } else {
                            this.state = 17;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        // Waits for the serial check through its wrapper and continues at state 37
                        // with the 0 or 1 result.
                        Common.WaitFor("complete", formrepdetalletrans.processBA, this, _verifyserie());
                        this.state = 37;
                        return;
                    case 37:
                        this.state = 4;
                        this._vres = (Integer) result[0];
                        continue;
                    case 4:
                        this.state = 15;
                        // Any result other than 1 skips every search, so no details are shown.
                        if (this._vres == 1) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        // Closes the dialog opened by VerificarSerie before the header search
                        // starts.
                        Common.ProgressDialogHide();
                        continue;
                    case 7:
                        this.state = 14;
                        // "Pedidos" and "Facturas" share the order search. A type matching none of
                        // the four names runs no search.
                        if (formrepdetalletrans.mostCurrent._formreptrans._v_transdet.equals("Pedidos")
                                || formrepdetalletrans.mostCurrent._formreptrans._v_transdet.equals("Facturas")) {
                            this.state = 9;
                        } else if (formrepdetalletrans.mostCurrent._formreptrans._v_transdet.equals("Cancelaciones")) {
                            this.state = 11;
                        } else if (formrepdetalletrans.mostCurrent._formreptrans._v_transdet.equals("Devoluciones")) {
                            this.state = 13;
                        }
                        continue;
                    case 9:
                        this.state = 14;
                        // The header search gets the code from formreptrans and continues at state
                        // 38. When the header had rows, its result is the detail search's result.
                        Common.WaitFor("complete", formrepdetalletrans.processBA, this,
                                _searchpedidosupervisor(formrepdetalletrans.mostCurrent._formreptrans._v_cod));
                        this.state = 38;
                        return;
                    case 38:
                        this.state = 14;
                        this._vres = (Integer) result[0];
                        continue;
                    case 11:
                        this.state = 14;
                        Common.WaitFor("complete", formrepdetalletrans.processBA, this,
                                _searchcancelsupervisor(formrepdetalletrans.mostCurrent._formreptrans._v_cod));
                        this.state = 39;
                        return;
                    case 39:
                        this.state = 14;
                        this._vres = (Integer) result[0];
                        continue;
                    case 13:
                        this.state = 14;
                        Common.WaitFor("complete", formrepdetalletrans.processBA, this,
                                _searchdevolsupervisor(formrepdetalletrans.mostCurrent._formreptrans._v_cod));
                        this.state = 40;
                        return;
                    case 40:
                        this.state = 14;
                        this._vres = (Integer) result[0];
                        continue;
                    case 14:
                        this.state = 15;
                        continue;
                    case 15:
                        this.state = 36;
                        continue;
                    case 17:
                        this.state = 18;
                        // The local path zeroes the total before any loader. Each header loader
                        // zeroes it again for every header row.
                        formrepdetalletrans._v_total = 0;
                        continue;
                    case 18:
                        this.state = 23;
                        // Three separate checks each compare _v_transdet. The four names differ,
                        // so at most one loader runs; for example, "Devoluciones" skips states 20
                        // and 32 and runs _loaddevolheader in state 26.
                        if (formrepdetalletrans.mostCurrent._formreptrans._v_transdet.equals("Pedidos")
                                || formrepdetalletrans.mostCurrent._formreptrans._v_transdet.equals("Facturas")) {
                            this.state = 20;
                        }
                        continue;
                    case 20:
                        this.state = 23;
                        _loadpedidoheader(formrepdetalletrans.mostCurrent._formreptrans._v_cod);
                        continue;
                    case 23:
                        this.state = 24;
                        continue;
                    case 24:
                        this.state = 29;
                        if (formrepdetalletrans.mostCurrent._formreptrans._v_transdet.equals("Devoluciones")) {
                            this.state = 26;
                        }
                        continue;
                    case 26:
                        this.state = 29;
                        _loaddevolheader(formrepdetalletrans.mostCurrent._formreptrans._v_cod);
                        continue;
                    case 29:
                        this.state = 30;
                        continue;
                    case 30:
                        this.state = 35;
                        if (formrepdetalletrans.mostCurrent._formreptrans._v_transdet.equals("Cancelaciones")) {
                            this.state = 32;
                        }
                        continue;
                    case 32:
                        this.state = 35;
                        _loadcancelheader(formrepdetalletrans.mostCurrent._formreptrans._v_cod);
                        continue;
                    case 35:
                        this.state = 36;
                        continue;
                    // Common exit of both branches. State -1 then returns without reporting a
                    // result.
                    case 36:
                        this.state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Sets dates to yyyy-MM-dd, loads the screen layout and places the list under the three header
     * labels so that it fills the rest of the screen. List events use the prefix "cvresumen".
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        DateTime.setDateFormat("yyyy-MM-dd");
        mostCurrent._activity.LoadLayout("formrepdetalletrans", mostCurrent.activityBA);
        mostCurrent._customlistview1._initialize(mostCurrent.activityBA, getObject(), "cvresumen");
        // Top = sum of the three label heights + 8.5% of the screen height; height = full height
        // minus that top. Example: labels of 60, 40 and 30 px on a 1000 px screen give a top of
        // 130 + 85 = 215 and a height of 785.
        mostCurrent._activity.AddView(mostCurrent._customlistview1._asview().getObject(), 0,
                mostCurrent._lblcliente.getHeight() + mostCurrent._lbldet.getHeight() + mostCurrent._lblenc1.getHeight()
                + Common.PerYToCurrent(8.5F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA)
                - (mostCurrent._lblcliente.getHeight() + mostCurrent._lbldet.getHeight() + mostCurrent._lblenc1.getHeight()
                + Common.PerYToCurrent(8.5F, mostCurrent.activityBA)));
        return "";
    }

    /**
     * The back key closes this screen and opens formreptrans. Returning true stops
     * HandleKeyDelayed from finishing the activity a second time; other keys return false and get
     * the default handling.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            _closeactivity();
            Common.StartActivity(processBA, mostCurrent._formreptrans.getObject());
            return true;
        }
        return false;
    }

    /**
     * Runs on every resume, so coming back to the screen resets the total and fetches all details
     * again.
     */
    public static String _activity_resume() throws Exception {
        _v_total = 0;
        _obtenerdetalles();
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    /**
     * Builds one 40-dip item row: a description line on top, and six value columns under it. The
     * third column is the first value minus the second.
     */
    public static PanelWrapper _builditemrow(String _description, String _std, String _dev, String _lote,
            String _iva, String _total) throws Exception {
        PanelWrapper _row = null;
        String _newstd = "";
        LabelWrapper _lbldescription = null;
        LabelWrapper _lblstd = null;
        LabelWrapper _lbldev = null;
        LabelWrapper _lblnewstd = null;
        LabelWrapper _lbllote = null;
        LabelWrapper _lbliva = null;
        LabelWrapper _lbltotal = null;
        _row = new PanelWrapper();
        _row.Initialize(mostCurrent.activityBA, "");
        _row.setColor(Colors.RGB(0, 23, 47));
        // A null or empty first quantity becomes "0" so the subtraction below can parse it.
        if (_std == null || _std.equals("")) {
            _std = BA.NumberToString(0);
        }
        // With a second quantity, the third column is their difference; for example, "10" and "4"
        // give "6". Without one, the second column shows "0" and the third repeats the first. Both
        // strings must parse as numbers.
        if (_dev != null && !_dev.equals("")) {
            _newstd = BA.NumberToString(Double.parseDouble(_std) - Double.parseDouble(_dev));
        } else {
            _dev = BA.NumberToString(0);
            _newstd = _std;
        }
        _lbldescription = new LabelWrapper();
        _lbldescription.Initialize(mostCurrent.activityBA, "");
        _lbldescription.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
        _lbldescription.setText(BA.ObjectToCharSequence(_description.trim()));
        _lbldescription.setTextSize(13.0F);
        _lblstd = new LabelWrapper();
        _lblstd.Initialize(mostCurrent.activityBA, "");
        _lblstd.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER));
        _lblstd.setText(BA.ObjectToCharSequence(_std));
        _lblstd.setTextSize(13.0F);
        _lbldev = new LabelWrapper();
        _lbldev.Initialize(mostCurrent.activityBA, "");
        _lbldev.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER));
        _lbldev.setText(BA.ObjectToCharSequence(_dev));
        _lbldev.setTextSize(13.0F);
        _lblnewstd = new LabelWrapper();
        _lblnewstd.Initialize(mostCurrent.activityBA, "");
        _lblnewstd.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER));
        _lblnewstd.setText(BA.ObjectToCharSequence(_newstd));
        _lblnewstd.setTextSize(13.0F);
        _lbllote = new LabelWrapper();
        _lbllote.Initialize(mostCurrent.activityBA, "");
        _lbllote.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
        // NumberFormat2(x, 1, 4, 4, false) means at least one integer digit, exactly four decimals
        // and no grouping; for example, "2.5" shows "2.5000". parseDouble throws on null or
        // non-numeric text, so the last three arguments must be numeric strings.
        _lbllote.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(_lote), 1, 4, 4, false)));
        _lbllote.setTextSize(13.0F);
        _lbliva = new LabelWrapper();
        _lbliva.Initialize(mostCurrent.activityBA, "");
        _lbliva.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
        // Two decimals without grouping; for example, "3" shows "3.00".
        _lbliva.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(_iva), 1, 2, 2, false)));
        _lbliva.setTextSize(13.0F);
        _lbltotal = new LabelWrapper();
        _lbltotal.Initialize(mostCurrent.activityBA, "");
        _lbltotal.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
        _lbltotal.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(_total), 1, 2, 2, false)));
        _lbltotal.setTextSize(13.0F);
        // Only the total column is drawn in white; the other labels keep the default text color.
        _lbltotal.setTextColor(Colors.White);
        // The description spans the top 20 dip. The six labels start 17 dip down and split the
        // width at 0, 12.5, 25, 37.5, 57 and 72 percent, so the last column ends at 100%.
        _row.AddView(_lbldescription.getObject(), Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
                Common.DipToCurrent(0), Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _row.AddView(_lblstd.getObject(), Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.DipToCurrent(17), Common.PerXToCurrent(12.5F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _row.AddView(_lbldev.getObject(), Common.PerXToCurrent(12.5F, mostCurrent.activityBA),
                Common.DipToCurrent(17), Common.PerXToCurrent(12.5F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _row.AddView(_lblnewstd.getObject(), Common.PerXToCurrent(25.0F, mostCurrent.activityBA),
                Common.DipToCurrent(17), Common.PerXToCurrent(12.5F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _row.AddView(_lbllote.getObject(), Common.PerXToCurrent(37.5F, mostCurrent.activityBA),
                Common.DipToCurrent(17), Common.PerXToCurrent(19.5F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _row.AddView(_lbliva.getObject(), Common.PerXToCurrent(57.0F, mostCurrent.activityBA),
                Common.DipToCurrent(17), Common.PerXToCurrent(15.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _row.AddView(_lbltotal.getObject(), Common.PerXToCurrent(72.0F, mostCurrent.activityBA),
                Common.DipToCurrent(17), Common.PerXToCurrent(28.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        return _row;
    }

    /**
     * Builds the 21-dip closing row: the item count on the left half and the formatted total
     * right-aligned in the space from 60% to 99% of the width.
     */
    public static PanelWrapper _buildtotalrow(String _total, String _nroitems) throws Exception {
        PanelWrapper _row = null;
        LabelWrapper _lbltotal = null;
        LabelWrapper _lblnroitems = null;
        _row = new PanelWrapper();
        _row.Initialize(mostCurrent.activityBA, "");
        _row.setColor(Colors.RGB(0, 23, 47));
        _lbltotal = new LabelWrapper();
        _lbltotal.Initialize(mostCurrent.activityBA, "");
        _lbltotal.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
        // For example, a total of "1234.5" shows "Total: 1234.50" with no thousands separator. The
        // text must parse as a number.
        _lbltotal.setText(BA.ObjectToCharSequence("Total: "
                + Common.NumberFormat2(Double.parseDouble(_total), 1, 2, 2, false)));
        _lbltotal.setTextSize(14.0F);
        _lbltotal.setTextColor(Colors.White);
        _lblnroitems = new LabelWrapper();
        _lblnroitems.Initialize(mostCurrent.activityBA, "");
        _lblnroitems.setText(BA.ObjectToCharSequence("Nro de Items: " + _nroitems));
        _lblnroitems.setTextSize(14.0F);
        _lblnroitems.setTextColor(Colors.White);
        _row.AddView(_lblnroitems.getObject(), Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                Common.DipToCurrent(1), Common.PerXToCurrent(50.0F, mostCurrent.activityBA), Common.DipToCurrent(17));
        _row.AddView(_lbltotal.getObject(), Common.PerXToCurrent(60.0F, mostCurrent.activityBA),
                Common.DipToCurrent(1), Common.PerXToCurrent(39.0F, mostCurrent.activityBA), Common.DipToCurrent(17));
        return _row;
    }

    public static void _complete(int _res) throws Exception {
    }

    public static void _jobdone(httpjob _job) throws Exception {
    }

    /**
     * Starts the cancellation header search. The sub runs synchronously up to its first WaitFor,
     * then returns wrapped so the caller can wait for "complete". The null parent is not used,
     * because the sub reaches the screen through mostCurrent.
     */
    public static Common.ResumableSubWrapper _searchcancelsupervisor(String _v_nrocan) throws Exception {
        ResumableSub_BuscarCancelSupervisor rsub = new ResumableSub_BuscarCancelSupervisor(null, _v_nrocan);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Fetches a cancellation header and client name from the server, fills the header labels, and
     * then waits for the detail search. It returns that search's result, or 0 when the request
     * fails or the header is empty.
     */
    public static class ResumableSub_BuscarCancelSupervisor extends BA.ResumableSub {
        public ResumableSub_BuscarCancelSupervisor(formrepdetalletrans parent, String _v_nrocan) {
            this.parent = parent;
            this._v_nrocan = _v_nrocan;
        }
        formrepdetalletrans parent;
        String _v_nrocan;
        BA.IterableList group15;
        int groupLen15;
        int index15;
        int _vres = 0;
        String _strquery = "";
        httpjob _j = null;
        JSONParser _parser = null;
        List _root = null;
        Map _colroot = null;
        int _vresd = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        _vres = 0;
                        // The list is cleared before the request, so rows from an earlier load do
                        // not remain while waiting.
                        formrepdetalletrans.mostCurrent._customlistview1._clear();
                        // The header is joined with clients to return the client's razonSocial as
                        // nomCli, which is shown in the client label.
                        _strquery = "SELECT ce.*, c.razonSocial AS nomCli FROM cancelacion_encabezado ce, clientes c WHERE ce.cliente = c.codigo AND numero_cancelacion = '"
                                + _v_nrocan + "'";
                        Common.LogImpl("389194501", _strquery, 0);
                        _j = new httpjob();
                        _j._initialize(formrepdetalletrans.processBA, "", formrepdetalletrans.getObject());
                        _j._poststring("http://" + formrepdetalletrans.mostCurrent._main._v_paramip + ":"
                                + formrepdetalletrans.mostCurrent._main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + formrepdetalletrans.mostCurrent._main._v_paramodbc,
                                _strquery);
                        Common.WaitFor("jobdone", formrepdetalletrans.processBA, this, _j);
                        this.state = 25;
                        return;
                    case 25:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 1:
                        this.state = 24;
                        if (_j._success) {
                            this.state = 3;
                        } else {
                            this.state = 23;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        Common.LogImpl("389194507", _j._getstring(), 0);
                        continue;
                    case 4:
                        this.state = 21;
                        // An answer of "[]" or shorter goes to state 20, which shows "No existen
                        // datos" and leaves the result at 0.
                        if (_j._getstring().length() > 2) {
                            this.state = 6;
                        } else {
                            this.state = 20;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 7:
                        this.state = 18;
                        _colroot = new Map();
                        group15 = _root;
                        index15 = 0;
                        groupLen15 = group15.getSize();
                        this.state = 26;
                        continue;
                    case 26:
                        this.state = 18;
                        // Loop over the header rows. State 26 tests the index, states 9 to 17
                        // handle the row and state 27 increments the index. With several rows, the
                        // labels show the last one.
                        if (index15 < groupLen15) {
                            this.state = 9;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) group15.Get(index15));
                        }
                        continue;
                    case 27:
                        this.state = 26;
                        index15++;
                        continue;
                    case 9:
                        this.state = 10;
                        formrepdetalletrans._v_total = 0;
                        formrepdetalletrans.mostCurrent._lblcliente.setText(BA.ObjectToCharSequence(_colroot.Get("nomCli")));
                        // substring(1) drops the first character of the number; for example, "X12"
                        // shows "12". An empty number makes substring throw.
                        formrepdetalletrans.mostCurrent._lbldet.setText(BA.ObjectToCharSequence("Nro Cancel.: "
                                + _v_nrocan.substring(1) + "     - Fecha: " + BA.ObjectToString(_colroot.Get("fecha"))));
                        continue;
                    case 10:
                        this.state = 17;
                        // Server status 1 shows a green ENV, 2 a cyan PRO, and any other value a
                        // red PEN.
                        if (1.0 == BA.ObjectToNumber(_colroot.Get("estado"))) {
                            this.state = 12;
                        } else if (2.0 == BA.ObjectToNumber(_colroot.Get("estado"))) {
                            this.state = 14;
                        } else {
                            this.state = 16;
                        }
                        continue;
                    case 12:
                        this.state = 17;
                        formrepdetalletrans.mostCurrent._lblestado.setText(BA.ObjectToCharSequence("ENV"));
                        formrepdetalletrans.mostCurrent._lblestado.setTextColor(Colors.Green);
                        continue;
                    case 14:
                        this.state = 17;
                        formrepdetalletrans.mostCurrent._lblestado.setText(BA.ObjectToCharSequence("PRO"));
                        formrepdetalletrans.mostCurrent._lblestado.setTextColor(Colors.Cyan);
                        continue;
                    case 16:
                        this.state = 17;
                        formrepdetalletrans.mostCurrent._lblestado.setText(BA.ObjectToCharSequence("PEN"));
                        formrepdetalletrans.mostCurrent._lblestado.setTextColor(Colors.Red);
                        continue;
                    case 17:
                        this.state = 27;
                        continue;
                    case 18:
                        this.state = 21;
                        // After the loop, the total is zeroed for the detail search, which sums
                        // into it. The result is set to 1 and then replaced by the detail search's
                        // answer.
                        formrepdetalletrans._v_total = 0;
                        _vres = 1;
                        Common.WaitFor("complete", formrepdetalletrans.processBA, this,
                                _searchdetcancelsupervisor(_v_nrocan));
                        this.state = 28;
                        return;
                    case 28:
                        this.state = 21;
                        // The detail search's 0 or 1 becomes this search's result.
                        _vres = _vresd = (Integer) result[0];
                        continue;
                    case 20:
                        this.state = 21;
                        formrepdetalletrans.mostCurrent._customlistview1._addtextitem("No existen datos", -2);
                        continue;
                    case 21:
                        this.state = 24;
                        continue;
                    case 23:
                        this.state = 24;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _j._errormessage), false);
                        continue;
                    case 24:
                        this.state = -1;
                        // Every path, whether failed, empty or filled, releases the job here and
                        // reports _vres.
                        _j._release();
                        Common.ReturnFromResumableSub(this, _vres);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts the cancellation detail search and wraps it for WaitFor, in the same way as
     * _searchcancelsupervisor.
     */
    public static Common.ResumableSubWrapper _searchdetcancelsupervisor(String _v_nrocan) throws Exception {
        ResumableSub_BuscarDetCancelSupervisor rsub = new ResumableSub_BuscarDetCancelSupervisor(null, _v_nrocan);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Fetches the cancellation's document rows from the server. It adds one row per document plus
     * a total row, summing valor_cancelacion into _v_total and counting the rows.
     */
    public static class ResumableSub_BuscarDetCancelSupervisor extends BA.ResumableSub {
        public ResumableSub_BuscarDetCancelSupervisor(formrepdetalletrans parent, String _v_nrocan) {
            this.parent = parent;
            this._v_nrocan = _v_nrocan;
        }
        formrepdetalletrans parent;
        String _v_nrocan;
        BA.IterableList group15;
        int groupLen15;
        int index15;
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
                    case 0:
                        this.state = 1;
                        _vres = 0;
                        // Clears the list and the item count, but not _v_total. The caller must
                        // zero the total first, as state 18 of the header search does.
                        formrepdetalletrans.mostCurrent._customlistview1._clear();
                        formrepdetalletrans._v_nroitems = 0;
                        _strquery = "SELECT * FROM CANCELACION_DETALLE WHERE numero_cancelacion = '" + _v_nrocan + "'";
                        Common.LogImpl("389260036", _strquery, 0);
                        _j = new httpjob();
                        _j._initialize(formrepdetalletrans.processBA, "", formrepdetalletrans.getObject());
                        _j._poststring("http://" + formrepdetalletrans.mostCurrent._main._v_paramip + ":"
                                + formrepdetalletrans.mostCurrent._main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + formrepdetalletrans.mostCurrent._main._v_paramodbc,
                                _strquery);
                        Common.WaitFor("jobdone", formrepdetalletrans.processBA, this, _j);
                        this.state = 17;
                        return;
                    case 17:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 1:
                        this.state = 16;
                        if (_j._success) {
                            this.state = 3;
                        } else {
                            this.state = 15;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        Common.LogImpl("389260042", _j._getstring(), 0);
                        continue;
                    case 4:
                        this.state = 13;
                        if (_j._getstring().length() > 2) {
                            this.state = 6;
                        } else {
                            this.state = 12;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 7:
                        this.state = 10;
                        _colroot = new Map();
                        group15 = _root;
                        index15 = 0;
                        groupLen15 = group15.getSize();
                        this.state = 18;
                        continue;
                    case 18:
                        this.state = 10;
                        // Loop over the detail rows: state 18 tests the index, state 9 builds the
                        // row and state 19 increments the index.
                        if (index15 < groupLen15) {
                            this.state = 9;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) group15.Get(index15));
                        }
                        continue;
                    case 19:
                        this.state = 18;
                        index15++;
                        continue;
                    case 9:
                        this.state = 19;
                        formrepdetalletrans._v_nroitems++;
                        // The running total grows by each row's valor_cancelacion; for example,
                        // rows of 50 and 25.5 leave 75.5.
                        formrepdetalletrans._v_total += BA.ObjectToNumber(_colroot.Get("valor_cancelacion"));
                        // Row values: "tipo_docum docum" as the description, the income retention
                        // as the first column, no second column (shown as 0), the IVA retention in
                        // the four-decimal column, 0 in the two-decimal column and the cancelled
                        // value as the row total.
                        formrepdetalletrans.mostCurrent._customlistview1._add(_builditemrow(
                                BA.ObjectToString(_colroot.Get("tipo_docum")) + " " + BA.ObjectToString(_colroot.Get("docum")),
                                BA.ObjectToString(_colroot.Get("valor_retencion_renta")), "",
                                BA.ObjectToString(_colroot.Get("valor_retencion_iva")), BA.NumberToString(0),
                                BA.ObjectToString(_colroot.Get("valor_cancelacion"))), Common.DipToCurrent(40), _j);
                        continue;
                    case 10:
                        this.state = 13;
                        // The total row goes after the last document, built from the sum and the
                        // count gathered in the loop.
                        formrepdetalletrans.mostCurrent._customlistview1._add(_buildtotalrow(
                                BA.NumberToString(formrepdetalletrans._v_total),
                                BA.NumberToString(formrepdetalletrans._v_nroitems)), Common.DipToCurrent(21), -2);
                        _vres = 1;
                        continue;
                    case 12:
                        this.state = 13;
                        formrepdetalletrans.mostCurrent._customlistview1._addtextitem("No existen datos", -2);
                        continue;
                    case 13:
                        this.state = 16;
                        continue;
                    case 15:
                        this.state = 16;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _j._errormessage), false);
                        continue;
                    case 16:
                        this.state = -1;
                        _j._release();
                        Common.ReturnFromResumableSub(this, _vres);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts the return detail search and wraps it for WaitFor.
     */
    public static Common.ResumableSubWrapper _searchdetdevolsupervisor(String _v_nrodev) throws Exception {
        ResumableSub_BuscarDetDevolSupervisor rsub = new ResumableSub_BuscarDetDevolSupervisor(null, _v_nrodev);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Fetches a return's article rows from the server and adds one row each plus a total row. It
     * leaves _v_total and _v_nroitems alone, so the total row shows the values set by the return
     * header search.
     */
    public static class ResumableSub_BuscarDetDevolSupervisor extends BA.ResumableSub {
        public ResumableSub_BuscarDetDevolSupervisor(formrepdetalletrans parent, String _v_nrodev) {
            this.parent = parent;
            this._v_nrodev = _v_nrodev;
        }
        formrepdetalletrans parent;
        String _v_nrodev;
        BA.IterableList group15;
        int groupLen15;
        int index15;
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
                    case 0:
                        this.state = 1;
                        _vres = 0;
                        formrepdetalletrans.mostCurrent._customlistview1._clear();
                        // Only the columns the row needs are selected, joined with articulos for
                        // the name, and ordered by secuencia so rows keep their entry order.
                        _strquery = "SELECT dd.nro_devolucion, dd.cantidad, dd.precio, dd.porc_descuento, a.nombre FROM DEVOLUCION_DETALLE dd, articulos a WHERE dd.cod_articulo = a.codigo AND  dd.nro_devolucion = '"
                                + _v_nrodev + "' ORDER BY dd.secuencia";
                        Common.LogImpl("388997892", _strquery, 0);
                        _j = new httpjob();
                        _j._initialize(formrepdetalletrans.processBA, "", formrepdetalletrans.getObject());
                        _j._poststring("http://" + formrepdetalletrans.mostCurrent._main._v_paramip + ":"
                                + formrepdetalletrans.mostCurrent._main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + formrepdetalletrans.mostCurrent._main._v_paramodbc,
                                _strquery);
                        Common.WaitFor("jobdone", formrepdetalletrans.processBA, this, _j);
                        this.state = 17;
                        return;
                    case 17:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 1:
                        this.state = 16;
                        if (_j._success) {
                            this.state = 3;
                        } else {
                            this.state = 15;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        Common.LogImpl("388997898", _j._getstring(), 0);
                        continue;
                    case 4:
                        this.state = 13;
                        if (_j._getstring().length() > 2) {
                            this.state = 6;
                        } else {
                            this.state = 12;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 7:
                        this.state = 10;
                        _colroot = new Map();
                        group15 = _root;
                        index15 = 0;
                        groupLen15 = group15.getSize();
                        this.state = 18;
                        continue;
                    case 18:
                        this.state = 10;
                        if (index15 < groupLen15) {
                            this.state = 9;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) group15.Get(index15));
                        }
                        continue;
                    case 19:
                        this.state = 18;
                        index15++;
                        continue;
                    case 9:
                        this.state = 19;
                        // Row values: the article name; the quantity; the price with four
                        // decimals; the discount amount, price × percent / 100 × quantity, rounded
                        // to four places; and the gross amount, price × quantity. For example, a
                        // price of 12.5, quantity 4 and 10% give 5 and 50.
                        formrepdetalletrans.mostCurrent._customlistview1._add(_builditemrow(
                                BA.ObjectToString(_colroot.Get("nombre")),
                                BA.ObjectToString(_colroot.Get("cantidad")), "",
                                BA.ObjectToString(_colroot.Get("precio")),
                                BA.NumberToString(Common.Round2(BA.ObjectToNumber(_colroot.Get("precio"))
                                        * BA.ObjectToNumber(_colroot.Get("porc_descuento")) / 100.0
                                        * BA.ObjectToNumber(_colroot.Get("cantidad")), 4)),
                                BA.NumberToString(BA.ObjectToNumber(_colroot.Get("precio"))
                                        * BA.ObjectToNumber(_colroot.Get("cantidad")))), Common.DipToCurrent(40), _j);
                        continue;
                    case 10:
                        this.state = 13;
                        // The total and count come from the header search that ran before this
                        // one, not from these rows.
                        formrepdetalletrans.mostCurrent._customlistview1._add(_buildtotalrow(
                                BA.NumberToString(formrepdetalletrans._v_total),
                                BA.NumberToString(formrepdetalletrans._v_nroitems)), Common.DipToCurrent(21), -2);
                        _vres = 1;
                        continue;
                    case 12:
                        this.state = 13;
                        formrepdetalletrans.mostCurrent._customlistview1._addtextitem("No existen datos", -2);
                        continue;
                    case 13:
                        this.state = 16;
                        continue;
                    case 15:
                        this.state = 16;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _j._errormessage), false);
                        continue;
                    case 16:
                        this.state = -1;
                        _j._release();
                        Common.ReturnFromResumableSub(this, _vres);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts the order detail search and wraps it for WaitFor.
     */
    public static Common.ResumableSubWrapper _searchdetpedidosupervisor(String _v_nroped) throws Exception {
        ResumableSub_BuscarDetPedidoSupervisor rsub = new ResumableSub_BuscarDetPedidoSupervisor(null, _v_nroped);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Fetches an order's lines from the server and adds one row each plus a total row. Like the
     * return detail search, it relies on the header search for _v_total and _v_nroitems.
     */
    public static class ResumableSub_BuscarDetPedidoSupervisor extends BA.ResumableSub {
        public ResumableSub_BuscarDetPedidoSupervisor(formrepdetalletrans parent, String _v_nroped) {
            this.parent = parent;
            this._v_nroped = _v_nroped;
        }
        formrepdetalletrans parent;
        String _v_nroped;
        BA.IterableList group15;
        int groupLen15;
        int index15;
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
                    case 0:
                        this.state = 1;
                        _vres = 0;
                        formrepdetalletrans.mostCurrent._customlistview1._clear();
                        // All detail columns plus the article name, ordered by secuencia.
                        _strquery = "SELECT pd.*, a.nombre FROM pedido_detalle pd, articulos a WHERE pd.cod_articulo = a.codigo AND pd.nro_pedido = '"
                                + _v_nroped + "' ORDER BY pd.secuencia";
                        Common.LogImpl("388735748", _strquery, 0);
                        _j = new httpjob();
                        _j._initialize(formrepdetalletrans.processBA, "", formrepdetalletrans.getObject());
                        _j._poststring("http://" + formrepdetalletrans.mostCurrent._main._v_paramip + ":"
                                + formrepdetalletrans.mostCurrent._main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + formrepdetalletrans.mostCurrent._main._v_paramodbc,
                                _strquery);
                        Common.WaitFor("jobdone", formrepdetalletrans.processBA, this, _j);
                        this.state = 17;
                        return;
                    case 17:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 1:
                        this.state = 16;
                        if (_j._success) {
                            this.state = 3;
                        } else {
                            this.state = 15;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        Common.LogImpl("388735754", _j._getstring(), 0);
                        continue;
                    case 4:
                        this.state = 13;
                        if (_j._getstring().length() > 2) {
                            this.state = 6;
                        } else {
                            this.state = 12;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 7:
                        this.state = 10;
                        _colroot = new Map();
                        group15 = _root;
                        index15 = 0;
                        groupLen15 = group15.getSize();
                        this.state = 18;
                        continue;
                    case 18:
                        this.state = 10;
                        if (index15 < groupLen15) {
                            this.state = 9;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) group15.Get(index15));
                        }
                        continue;
                    case 19:
                        this.state = 18;
                        index15++;
                        continue;
                    case 9:
                        this.state = 19;
                        // The second quantity is fixed to "0", so the third column repeats the
                        // ordered quantity. The row values use precio_venta; for example, 8 × 3 at
                        // 25% gives a discount of 6 and a gross of 24.
                        formrepdetalletrans.mostCurrent._customlistview1._add(_builditemrow(
                                BA.ObjectToString(_colroot.Get("nombre")),
                                BA.ObjectToString(_colroot.Get("cantidad")), "0",
                                BA.ObjectToString(_colroot.Get("precio_venta")),
                                BA.NumberToString(Common.Round2(BA.ObjectToNumber(_colroot.Get("precio_venta"))
                                        * BA.ObjectToNumber(_colroot.Get("porc_descuento")) / 100.0
                                        * BA.ObjectToNumber(_colroot.Get("cantidad")), 4)),
                                BA.NumberToString(BA.ObjectToNumber(_colroot.Get("precio_venta"))
                                        * BA.ObjectToNumber(_colroot.Get("cantidad")))), Common.DipToCurrent(40), _j);
                        continue;
                    case 10:
                        this.state = 13;
                        // Shows the header's total and NroItems that BuscarPedidoSupervisor stored
                        // before chaining here.
                        formrepdetalletrans.mostCurrent._customlistview1._add(_buildtotalrow(
                                BA.NumberToString(formrepdetalletrans._v_total),
                                BA.NumberToString(formrepdetalletrans._v_nroitems)), Common.DipToCurrent(21), -2);
                        _vres = 1;
                        continue;
                    case 12:
                        this.state = 13;
                        formrepdetalletrans.mostCurrent._customlistview1._addtextitem("No existen datos", -2);
                        continue;
                    case 13:
                        this.state = 16;
                        continue;
                    case 15:
                        this.state = 16;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _j._errormessage), false);
                        continue;
                    case 16:
                        this.state = -1;
                        _j._release();
                        Common.ReturnFromResumableSub(this, _vres);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts the return header search and wraps it for WaitFor.
     */
    public static Common.ResumableSubWrapper _searchdevolsupervisor(String _v_nrodev) throws Exception {
        ResumableSub_BuscarDevolSupervisor rsub = new ResumableSub_BuscarDevolSupervisor(null, _v_nrodev);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Fetches a return header with the client name and the number of detail rows, fills the header
     * labels, the total and the count, and then waits for the return detail search.
     */
    public static class ResumableSub_BuscarDevolSupervisor extends BA.ResumableSub {
        public ResumableSub_BuscarDevolSupervisor(formrepdetalletrans parent, String _v_nrodev) {
            this.parent = parent;
            this._v_nrodev = _v_nrodev;
        }
        formrepdetalletrans parent;
        String _v_nrodev;
        BA.IterableList group15;
        int groupLen15;
        int index15;
        int _vres = 0;
        String _strquery = "";
        httpjob _j = null;
        JSONParser _parser = null;
        List _root = null;
        Map _colroot = null;
        int _vresd = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        _vres = 0;
                        formrepdetalletrans.mostCurrent._customlistview1._clear();
                        // NroItems comes from a subquery counting DEVOLUCION_DETALLE rows of the
                        // same return, so the count does not depend on the detail request.
                        _strquery = "SELECT de.nro_devolucion, de.fecha, de.estado, de.total, c.razonSocial AS nomCli, (SELECT COUNT(*) FROM DEVOLUCION_DETALLE dd WHERE dd.nro_devolucion = de.nro_devolucion) AS NroItems FROM DEVOLUCION_ENCABEZADO de, clientes c WHERE de.cliente = c.codigo AND nro_devolucion = '"
                                + _v_nrodev + "'";
                        Common.LogImpl("388932357", _strquery, 0);
                        _j = new httpjob();
                        _j._initialize(formrepdetalletrans.processBA, "", formrepdetalletrans.getObject());
                        _j._poststring("http://" + formrepdetalletrans.mostCurrent._main._v_paramip + ":"
                                + formrepdetalletrans.mostCurrent._main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + formrepdetalletrans.mostCurrent._main._v_paramodbc,
                                _strquery);
                        Common.WaitFor("jobdone", formrepdetalletrans.processBA, this, _j);
                        this.state = 32;
                        return;
                    case 32:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 1:
                        this.state = 31;
                        if (_j._success) {
                            this.state = 3;
                        } else {
                            this.state = 30;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        Common.LogImpl("388932363", _j._getstring(), 0);
                        continue;
                    case 4:
                        this.state = 28;
                        if (_j._getstring().length() > 2) {
                            this.state = 6;
                        } else {
                            this.state = 27;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 7:
                        this.state = 25;
                        _colroot = new Map();
                        group15 = _root;
                        index15 = 0;
                        groupLen15 = group15.getSize();
                        this.state = 33;
                        continue;
                    case 33:
                        this.state = 25;
                        if (index15 < groupLen15) {
                            this.state = 9;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) group15.Get(index15));
                        }
                        continue;
                    case 34:
                        this.state = 33;
                        index15++;
                        continue;
                    case 9:
                        this.state = 10;
                        formrepdetalletrans._v_total = 0;
                        formrepdetalletrans.mostCurrent._lblcliente.setText(BA.ObjectToCharSequence(_colroot.Get("nomCli")));
                        // Like the cancellation number, the first character is dropped for
                        // display.
                        formrepdetalletrans.mostCurrent._lbldet.setText(BA.ObjectToCharSequence("Nro Devoluci\u00f3n: "
                                + _v_nrodev.substring(1) + "     - Fecha: " + BA.ObjectToString(_colroot.Get("fecha"))));
                        continue;
                    case 10:
                        this.state = 17;
                        if (1.0 == BA.ObjectToNumber(_colroot.Get("estado"))) {
                            this.state = 12;
                        } else if (2.0 == BA.ObjectToNumber(_colroot.Get("estado"))) {
                            this.state = 14;
                        } else {
                            this.state = 16;
                        }
                        continue;
                    case 12:
                        this.state = 17;
                        formrepdetalletrans.mostCurrent._lblestado.setText(BA.ObjectToCharSequence("ENV"));
                        formrepdetalletrans.mostCurrent._lblestado.setTextColor(Colors.Green);
                        continue;
                    case 14:
                        this.state = 17;
                        formrepdetalletrans.mostCurrent._lblestado.setText(BA.ObjectToCharSequence("PRO"));
                        formrepdetalletrans.mostCurrent._lblestado.setTextColor(Colors.Cyan);
                        continue;
                    case 16:
                        this.state = 17;
                        formrepdetalletrans.mostCurrent._lblestado.setText(BA.ObjectToCharSequence("PEN"));
                        formrepdetalletrans.mostCurrent._lblestado.setTextColor(Colors.Red);
                        continue;
                    case 17:
                        this.state = 24;
                        // A total whose text is "null" counts as 0 instead of being converted to a
                        // number.
                        if (BA.ObjectToString(_colroot.Get("total")).equals("null")) {
                            this.state = 19;
                        } else {
                            this.state = 21;
                        }
                        continue;
                    case 19:
                        this.state = 24;
                        formrepdetalletrans._v_total = 0;
                        continue;
                    case 21:
                        this.state = 24;
                        formrepdetalletrans._v_total = BA.ObjectToNumber(_colroot.Get("total"));
                        continue;
                    case 24:
                        this.state = 34;
                        // The count arrives as a JSON number and is cast to int; for example, 3.0
                        // becomes 3.
                        formrepdetalletrans._v_nroitems = (int) BA.ObjectToNumber(_colroot.Get("NroItems"));
                        continue;
                    case 25:
                        this.state = 28;
                        _vres = 1;
                        // The detail search reads formreptrans._v_cod again. When started from
                        // ObtenerDetalles, that is the same code as _v_nrodev.
                        Common.WaitFor("complete", formrepdetalletrans.processBA, this,
                                _searchdetdevolsupervisor(formrepdetalletrans.mostCurrent._formreptrans._v_cod));
                        this.state = 35;
                        return;
                    case 35:
                        this.state = 28;
                        _vres = _vresd = (Integer) result[0];
                        continue;
                    case 27:
                        this.state = 28;
                        formrepdetalletrans.mostCurrent._customlistview1._addtextitem("No existen datos", -2);
                        continue;
                    case 28:
                        this.state = 31;
                        continue;
                    case 30:
                        this.state = 31;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _j._errormessage), false);
                        continue;
                    case 31:
                        this.state = -1;
                        _j._release();
                        Common.ReturnFromResumableSub(this, _vres);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts the order header search and wraps it for WaitFor.
     */
    public static Common.ResumableSubWrapper _searchpedidosupervisor(String _v_nroped) throws Exception {
        ResumableSub_BuscarPedidoSupervisor rsub = new ResumableSub_BuscarPedidoSupervisor(null, _v_nroped);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Fetches an order header with the client name and the line count, fills the header labels,
     * total and count, and then waits for the order detail search. Its result is that search's
     * result.
     */
    public static class ResumableSub_BuscarPedidoSupervisor extends BA.ResumableSub {
        public ResumableSub_BuscarPedidoSupervisor(formrepdetalletrans parent, String _v_nroped) {
            this.parent = parent;
            this._v_nroped = _v_nroped;
        }
        formrepdetalletrans parent;
        String _v_nroped;
        BA.IterableList group15;
        int groupLen15;
        int index15;
        int _vres = 0;
        String _strquery = "";
        httpjob _j = null;
        JSONParser _parser = null;
        List _root = null;
        Map _colroot = null;
        int _vresd = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        _vres = 0;
                        formrepdetalletrans.mostCurrent._customlistview1._clear();
                        // The client name here comes from c.nombre. The NroItems subquery counts
                        // all pedido_detalle rows of the order.
                        _strquery = "SELECT pe.nro_pedido, pe.fecha, pe.cliente, pe.nombre, pe.detalle, pe.estado, pe.total, c.nombre AS nomCli, (select COUNT(*) FROM pedido_detalle WHERE nro_pedido = pe.nro_pedido) AS NroItems FROM PEDIDO_ENCABEZADO pe, clientes c WHERE pe.cliente = c.codigo AND pe.nro_pedido = '"
                                + _v_nroped + "'";
                        Common.LogImpl("388670213", _strquery, 0);
                        _j = new httpjob();
                        _j._initialize(formrepdetalletrans.processBA, "", formrepdetalletrans.getObject());
                        _j._poststring("http://" + formrepdetalletrans.mostCurrent._main._v_paramip + ":"
                                + formrepdetalletrans.mostCurrent._main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + formrepdetalletrans.mostCurrent._main._v_paramodbc,
                                _strquery);
                        Common.WaitFor("jobdone", formrepdetalletrans.processBA, this, _j);
                        this.state = 37;
                        return;
                    case 37:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 1:
                        this.state = 36;
                        if (_j._success) {
                            this.state = 3;
                        } else {
                            this.state = 35;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        Common.LogImpl("388670219", _j._getstring(), 0);
                        continue;
                    case 4:
                        this.state = 33;
                        if (_j._getstring().length() > 2) {
                            this.state = 6;
                        } else {
                            this.state = 32;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 7:
                        this.state = 30;
                        _colroot = new Map();
                        group15 = _root;
                        index15 = 0;
                        groupLen15 = group15.getSize();
                        this.state = 38;
                        continue;
                    case 38:
                        this.state = 30;
                        if (index15 < groupLen15) {
                            this.state = 9;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) group15.Get(index15));
                        }
                        continue;
                    case 39:
                        this.state = 38;
                        index15++;
                        continue;
                    case 9:
                        this.state = 10;
                        formrepdetalletrans._v_total = 0;
                        formrepdetalletrans.mostCurrent._lblcliente.setText(BA.ObjectToCharSequence(_colroot.Get("nomCli")));
                        continue;
                    case 10:
                        this.state = 15;
                        // When main's process parameter is "1", the full number is shown as an
                        // invoice; otherwise an order label is shown with part of the number.
                        if (formrepdetalletrans.mostCurrent._main._v_paramproceso.equals(BA.NumberToString(1))) {
                            this.state = 12;
                        } else {
                            this.state = 14;
                        }
                        continue;
                    case 12:
                        this.state = 15;
                        formrepdetalletrans.mostCurrent._lbldet.setText(BA.ObjectToCharSequence("Nro Fac.: " + _v_nroped
                                + "   - Fecha: " + BA.ObjectToString(_colroot.Get("fecha"))));
                        continue;
                    case 14:
                        this.state = 15;
                        // substring(6) drops the first six characters; for example, a
                        // ten-character number shows its last four. Numbers shorter than six
                        // characters make substring throw.
                        formrepdetalletrans.mostCurrent._lbldet.setText(BA.ObjectToCharSequence("Nro Pedido: "
                                + _v_nroped.substring(6) + "     - Fecha: " + BA.ObjectToString(_colroot.Get("fecha"))));
                        continue;
                    case 15:
                        this.state = 22;
                        if (1.0 == BA.ObjectToNumber(_colroot.Get("estado"))) {
                            this.state = 17;
                        } else if (2.0 == BA.ObjectToNumber(_colroot.Get("estado"))) {
                            this.state = 19;
                        } else {
                            this.state = 21;
                        }
                        continue;
                    case 17:
                        this.state = 22;
                        formrepdetalletrans.mostCurrent._lblestado.setText(BA.ObjectToCharSequence("ENV"));
                        formrepdetalletrans.mostCurrent._lblestado.setTextColor(Colors.Green);
                        continue;
                    case 19:
                        this.state = 22;
                        formrepdetalletrans.mostCurrent._lblestado.setText(BA.ObjectToCharSequence("PRO"));
                        formrepdetalletrans.mostCurrent._lblestado.setTextColor(Colors.Cyan);
                        continue;
                    case 21:
                        this.state = 22;
                        formrepdetalletrans.mostCurrent._lblestado.setText(BA.ObjectToCharSequence("PEN"));
                        formrepdetalletrans.mostCurrent._lblestado.setTextColor(Colors.Red);
                        continue;
                    case 22:
                        this.state = 29;
                        // A "null" total text becomes 0; otherwise the header total is used as is,
                        // not summed from the lines.
                        if (BA.ObjectToString(_colroot.Get("total")).equals("null")) {
                            this.state = 24;
                        } else {
                            this.state = 26;
                        }
                        continue;
                    case 24:
                        this.state = 29;
                        formrepdetalletrans._v_total = 0;
                        continue;
                    case 26:
                        this.state = 29;
                        formrepdetalletrans._v_total = BA.ObjectToNumber(_colroot.Get("total"));
                        continue;
                    case 29:
                        this.state = 39;
                        formrepdetalletrans._v_nroitems = (int) BA.ObjectToNumber(_colroot.Get("NroItems"));
                        continue;
                    case 30:
                        this.state = 33;
                        _vres = 1;
                        // Chains to the order detail search with the code from formreptrans and
                        // continues at state 40 with its result.
                        Common.WaitFor("complete", formrepdetalletrans.processBA, this,
                                _searchdetpedidosupervisor(formrepdetalletrans.mostCurrent._formreptrans._v_cod));
                        this.state = 40;
                        return;
                    case 40:
                        this.state = 33;
                        _vres = _vresd = (Integer) result[0];
                        continue;
                    case 32:
                        this.state = 33;
                        formrepdetalletrans.mostCurrent._customlistview1._addtextitem("No existen datos", -2);
                        continue;
                    case 33:
                        this.state = 36;
                        continue;
                    case 35:
                        this.state = 36;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _j._errormessage), false);
                        continue;
                    case 36:
                        this.state = -1;
                        _j._release();
                        Common.ReturnFromResumableSub(this, _vres);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Fills the header from the local cancellation tables, then adds the document rows and a total
     * row for each matching header. It shows "No se encontró ninguna coincidencia" when none
     * match.
     */
    public static String _loadcancelheader(String _v_nrocan) throws Exception {
        SQL.CursorWrapper _c = null;
        int _k = 0;
        _c = new SQL.CursorWrapper();
        mostCurrent._customlistview1._clear();
        _c = new SQL.CursorWrapper();
        // The number is bound to the ? placeholder. getRowCount and setPosition then walk the rows
        // by index from 0 to count - 1.
        _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_c, mostCurrent._main._v_sql.ExecQuery2(
                "SELECT * FROM CANCELACION_ENCABEZADO WHERE numero_cancelacion = ?",
                new String[]{String.valueOf(_v_nrocan)}));
        if (_c.getRowCount() > 0) {
            final int limit = _c.getRowCount() - 1;
            for (_k = 0; _k <= limit; _k++) {
                _c.setPosition(_k);
                // The client label shows the client's name, a newline, then the address of the
                // transaction's branch, looked up by cliente and sucursal.
                mostCurrent._lblcliente.setText(BA.ObjectToCharSequence(mostCurrent._main._v_sql.ExecQuerySingleResult2(
                        "SELECT nombre FROM clientes WHERE codigo = ?",
                        new String[]{String.valueOf(_c.GetString("cliente"))})
                        + "\n"
                        + mostCurrent._main._v_sql.ExecQuerySingleResult2(
                        "Select direccion from direcciones where codigo = ? and nro = ?",
                        new String[]{String.valueOf(_c.GetString("cliente")), String.valueOf(_c.GetString("sucursal"))})));
                mostCurrent._lbldet.setText(BA.ObjectToCharSequence("Nro Cancel.: " + _v_nrocan.substring(1)
                        + "     - Fecha: " + _c.GetString("fecha")));
                // Locally only status "1" shows ENV; every other value, including 2, shows PEN.
                if (_c.GetString("estado").equals(BA.NumberToString(1))) {
                    mostCurrent._lblestado.setText(BA.ObjectToCharSequence("ENV"));
                    mostCurrent._lblestado.setTextColor(Colors.Green);
                } else {
                    mostCurrent._lblestado.setText(BA.ObjectToCharSequence("PEN"));
                    mostCurrent._lblestado.setTextColor(Colors.Red);
                }
                // The total is zeroed per header row because _loadcanceldetail adds to it without
                // resetting it.
                _v_total = 0;
                _loadcanceldetail(_c.GetString("numero_cancelacion"));
                mostCurrent._customlistview1._add(_buildtotalrow(BA.NumberToString(_v_total),
                        BA.NumberToString(_v_nroitems)), Common.DipToCurrent(21), -2);
            }
        } else {
            mostCurrent._customlistview1._addtextitem("No se encontr\u00f3 ninguna coincidencia", -2);
        }
        // The cursor is closed on both the found and not-found paths.
        _c.Close();
        return "";
    }

    /**
     * Adds one row per cancelled document. It resets the item count, but only adds to _v_total, so
     * the caller must zero the total first.
     */
    public static String _loadcanceldetail(String _v_nrocan) throws Exception {
        SQL.CursorWrapper _c = null;
        int _k = 0;
        _v_nroitems = 0;
        _c = new SQL.CursorWrapper();
        _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_c, mostCurrent._main._v_sql.ExecQuery2(
                "SELECT * FROM CANCELACION_DETALLE WHERE numero_cancelacion = ?",
                new String[]{String.valueOf(_v_nrocan)}));
        if (_c.getRowCount() > 0) {
            final int limit = _c.getRowCount() - 1;
            for (_k = 0; _k <= limit; _k++) {
                _c.setPosition(_k);
                _v_nroitems++;
                // parseDouble throws on a null or non-numeric value, which stops the whole load at
                // that row.
                _v_total += Double.parseDouble(_c.GetString("valor_cancelacion"));
                mostCurrent._customlistview1._add(_builditemrow(_c.GetString("tipo_docum") + " " + _c.GetString("docum"),
                        _c.GetString("valor_retencion_renta"), "", _c.GetString("valor_retencion_iva"),
                        BA.NumberToString(0), _c.GetString("valor_cancelacion")), Common.DipToCurrent(40), _k);
            }
        }
        _c.Close();
        return "";
    }

    /**
     * Local counterpart of the return header search, with the same label format and the same ENV
     * or PEN rule as _loadcancelheader.
     */
    public static String _loaddevolheader(String _v_nrodev) throws Exception {
        SQL.CursorWrapper _c = null;
        int _k = 0;
        _c = new SQL.CursorWrapper();
        mostCurrent._customlistview1._clear();
        _c = new SQL.CursorWrapper();
        _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_c, mostCurrent._main._v_sql.ExecQuery2(
                "SELECT * FROM DEVOLUCION_ENCABEZADO WHERE nro_devolucion = ?",
                new String[]{String.valueOf(_v_nrodev)}));
        if (_c.getRowCount() > 0) {
            final int limit = _c.getRowCount() - 1;
            for (_k = 0; _k <= limit; _k++) {
                _c.setPosition(_k);
                mostCurrent._lblcliente.setText(BA.ObjectToCharSequence(mostCurrent._main._v_sql.ExecQuerySingleResult2(
                        "SELECT nombre FROM clientes WHERE codigo = ?",
                        new String[]{String.valueOf(_c.GetString("cliente"))})
                        + "\n"
                        + mostCurrent._main._v_sql.ExecQuerySingleResult2(
                        "SELECT direccion FROM DIRECCIONES WHERE codigo = ? AND nro = ?",
                        new String[]{String.valueOf(_c.GetString("cliente")), String.valueOf(_c.GetString("sucursal"))})));
                mostCurrent._lbldet.setText(BA.ObjectToCharSequence("Nro Devoluci\u00f3n: " + _v_nrodev.substring(1)
                        + "     - Fecha: " + _c.GetString("fecha")));
                if (_c.GetString("estado").equals(BA.NumberToString(1))) {
                    mostCurrent._lblestado.setText(BA.ObjectToCharSequence("ENV"));
                    mostCurrent._lblestado.setTextColor(Colors.Green);
                } else {
                    mostCurrent._lblestado.setText(BA.ObjectToCharSequence("PEN"));
                    mostCurrent._lblestado.setTextColor(Colors.Red);
                }
                // Zeroed so _loaddevoldetail can sum this return's lines from 0.
                _v_total = 0;
                _loaddevoldetail(_c.GetString("nro_devolucion"));
                mostCurrent._customlistview1._add(_buildtotalrow(BA.NumberToString(_v_total),
                        BA.NumberToString(_v_nroitems)), Common.DipToCurrent(21), -2);
            }
        } else {
            mostCurrent._customlistview1._addtextitem("No se encontr\u00f3 ninguna coincidencia", -2);
        }
        _c.Close();
        return "";
    }

    /**
     * Adds one row per returned article. It counts the lines and adds each line's net amount plus
     * its iva to _v_total.
     */
    public static String _loaddevoldetail(String _v_nrodev) throws Exception {
        SQL.CursorWrapper _c = null;
        int _k = 0;
        _v_nroitems = 0;
        _c = new SQL.CursorWrapper();
        _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_c, mostCurrent._main._v_sql.ExecQuery2(
                "SELECT * FROM DEVOLUCION_DETALLE WHERE nro_devolucion = ?",
                new String[]{String.valueOf(_v_nrodev)}));
        if (_c.getRowCount() > 0) {
            final int limit = _c.getRowCount() - 1;
            for (_k = 0; _k <= limit; _k++) {
                _c.setPosition(_k);
                _v_nroitems++;
                // Per line: price × quantity − price × discount% / 100 × quantity + iva. For
                // example, a price of 10, quantity 3, 10% and iva 3.24 add 30 − 3 + 3.24 = 30.24.
                _v_total = _v_total + (Double.parseDouble(_c.GetString("precio")) * Double.parseDouble(_c.GetString("cantidad"))
                        - Double.parseDouble(_c.GetString("precio")) * Double.parseDouble(_c.GetString("porc_descuento")) / 100.0
                        * Double.parseDouble(_c.GetString("cantidad")))
                        + Double.parseDouble(_c.GetString("iva"));
                // The article name is looked up per line. The row shows the gross amount (30 in
                // the example), while the total row sums the net amounts plus iva.
                mostCurrent._customlistview1._add(_builditemrow(mostCurrent._main._v_sql.ExecQuerySingleResult2(
                        "SELECT nombre FROM ARTICULOS WHERE codigo = ?",
                        new String[]{String.valueOf(_c.GetString("cod_articulo"))}),
                        _c.GetString("cantidad"), "", _c.GetString("precio"),
                        BA.NumberToString(Common.Round2(Double.parseDouble(_c.GetString("precio"))
                                * Double.parseDouble(_c.GetString("porc_descuento")) / 100.0
                                * Double.parseDouble(_c.GetString("cantidad")), 4)),
                        BA.NumberToString(Double.parseDouble(_c.GetString("precio"))
                                * Double.parseDouble(_c.GetString("cantidad")))), Common.DipToCurrent(40), _k);
            }
        }
        _c.Close();
        return "";
    }

    /**
     * Adds one row per order line, showing how much of each line is already invoiced, and sums net
     * amount plus iva into _v_total.
     */
    public static String _loadpedidodetail(String _v_nroped) throws Exception {
        SQL.CursorWrapper _c = null;
        int _k = 0;
        String _invoiceqty = "";
        _v_nroitems = 0;
        _c = new SQL.CursorWrapper();
        // Lines with a discount of 100% or more are left out of the rows, the count and the total.
        _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_c, mostCurrent._main._v_sql.ExecQuery2(
                "SELECT * FROM PEDIDO_DETALLE WHERE nro_pedido = ? AND porc_descuento < 100",
                new String[]{String.valueOf(_v_nroped)}));
        if (_c.getRowCount() > 0) {
            final int limit = _c.getRowCount() - 1;
            for (_k = 0; _k <= limit; _k++) {
                _c.setPosition(_k);
                _v_nroitems++;
                // Same formula as the return lines; for example, a price of 20, quantity 5, 0% and
                // iva 12 add 100 + 12 = 112.
                _v_total = _v_total + (Double.parseDouble(_c.GetString("precio_venta")) * Double.parseDouble(_c.GetString("cantidad"))
                        - Double.parseDouble(_c.GetString("precio_venta")) * Double.parseDouble(_c.GetString("porc_descuento")) / 100.0
                        * Double.parseDouble(_c.GetString("cantidad")))
                        + Double.parseDouble(_c.GetString("iva"));
                // Quantity already invoiced for this order line
                _invoiceqty = mostCurrent._main._v_sql.ExecQuerySingleResult2(
                        "SELECT SUM(fd.cantidad) AS canti FROM FACTURA_ENCABEZADO fe, FACTURA_DETALLE fd WHERE fe.tipo_docum = fd.tipo_docum And fe.docum = fd.docum And fe.nro_pedido = ? AND fd.codigo = ? GROUP BY fd.codigo",
                        new String[]{String.valueOf(_v_nroped), String.valueOf(_c.GetString("cod_articulo"))});
                // The summed invoiced quantity becomes the row's second quantity, so the third
                // column is what is still open. For example, 10 ordered and 4 invoiced show 10, 4,
                // 6. A null or empty sum shows 0 and the full quantity.
                mostCurrent._customlistview1._add(_builditemrow(mostCurrent._main._v_sql.ExecQuerySingleResult2(
                        "SELECT nombre FROM ARTICULOS WHERE codigo = ?",
                        new String[]{String.valueOf(_c.GetString("cod_articulo"))}),
                        _c.GetString("cantidad"), _invoiceqty, _c.GetString("precio_venta"),
                        BA.NumberToString(Common.Round2(Double.parseDouble(_c.GetString("precio_venta"))
                                * Double.parseDouble(_c.GetString("porc_descuento")) / 100.0
                                * Double.parseDouble(_c.GetString("cantidad")), 4)),
                        BA.NumberToString(Double.parseDouble(_c.GetString("precio_venta"))
                                * Double.parseDouble(_c.GetString("cantidad")))), Common.DipToCurrent(40), _k);
            }
        }
        _c.Close();
        return "";
    }

    /**
     * Local counterpart of the order header search, filling the labels, then the lines and a total
     * row for each matching order. The number display follows the same process-parameter rule.
     */
    public static String _loadpedidoheader(String _v_nroped) throws Exception {
        SQL.CursorWrapper _c = null;
        int _k = 0;
        _c = new SQL.CursorWrapper();
        mostCurrent._customlistview1._clear();
        _c = new SQL.CursorWrapper();
        _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_c, mostCurrent._main._v_sql.ExecQuery2(
                "SELECT * FROM PEDIDO_ENCABEZADO WHERE nro_pedido = ?",
                new String[]{String.valueOf(_v_nroped)}));
        if (_c.getRowCount() > 0) {
            final int limit = _c.getRowCount() - 1;
            for (_k = 0; _k <= limit; _k++) {
                _c.setPosition(_k);
                mostCurrent._lblcliente.setText(BA.ObjectToCharSequence(mostCurrent._main._v_sql.ExecQuerySingleResult2(
                        "SELECT nombre FROM CLIENTES WHERE codigo = ?",
                        new String[]{String.valueOf(_c.GetString("cliente"))})
                        + "\n"
                        + mostCurrent._main._v_sql.ExecQuerySingleResult2(
                        "SELECT direccion FROM DIRECCIONES WHERE codigo = ? AND nro = ?",
                        new String[]{String.valueOf(_c.GetString("cliente")), String.valueOf(_c.GetString("sucursal"))})));
                if (mostCurrent._main._v_paramproceso.equals(BA.NumberToString(1))) {
                    mostCurrent._lbldet.setText(BA.ObjectToCharSequence("Nro Fac.: " + _v_nroped + "   - Fecha: "
                            + _c.GetString("fecha")));
                } else {
                    // The first six characters are dropped, as in the server order search; numbers
                    // shorter than six characters throw.
                    mostCurrent._lbldet.setText(BA.ObjectToCharSequence("Nro Pedido: " + _v_nroped.substring(6)
                            + "     - Fecha: " + _c.GetString("fecha")));
                }
                if (_c.GetString("estado").equals(BA.NumberToString(1))) {
                    mostCurrent._lblestado.setText(BA.ObjectToCharSequence("ENV"));
                    mostCurrent._lblestado.setTextColor(Colors.Green);
                } else {
                    mostCurrent._lblestado.setText(BA.ObjectToCharSequence("PEN"));
                    mostCurrent._lblestado.setTextColor(Colors.Red);
                }
                // Zeroed per header so _loadpedidodetail sums only this order's lines.
                _v_total = 0;
                _loadpedidodetail(_c.GetString("nro_pedido"));
                mostCurrent._customlistview1._add(_buildtotalrow(BA.NumberToString(_v_total),
                        BA.NumberToString(_v_nroitems)), Common.DipToCurrent(21), -2);
            }
        } else {
            mostCurrent._customlistview1._addtextitem("No se encontr\u00f3 ninguna coincidencia", -2);
        }
        _c.Close();
        return "";
    }

    /**
     * The back label behaves like the back key: it closes this screen and opens formreptrans.
     */
    public static String _lblbackpres_click() throws Exception {
        _closeactivity();
        Common.StartActivity(processBA, mostCurrent._formreptrans.getObject());
        return "";
    }

    /**
     * Starts the data load. The sub runs until its first wait and then continues on later events;
     * no wrapper is returned, so callers cannot wait for it.
     */
    public static void _obtenerdetalles() throws Exception {
        new ResumableSub_ObtenerDetalles(null).resume(processBA, null);
    }

    /**
     * Removes all views and asks the VM to collect garbage through reflection. Any exception is
     * stored and logged, and Finish runs either way.
     */
    public static String _closeactivity() throws Exception {
        try {
            mostCurrent._activity.RemoveAllViews();
            new Reflection().RunStaticMethod("java.lang.System", "gc", (Object[]) Common.Null, (String[]) Common.Null);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("389522182", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Runs through the "globals" event on every creation, before activity_create. It replaces the
     * list and label wrappers and zeroes the count and total for the new instance.
     */
    public static String _globals() throws Exception {
        mostCurrent._customlistview1 = new customlistview();
        _v_nroitems = 0;
        _v_total = 0;
        mostCurrent._lblcliente = new LabelWrapper();
        mostCurrent._lbldet = new LabelWrapper();
        mostCurrent._lblestado = new LabelWrapper();
        mostCurrent._lblenc1 = new LabelWrapper();
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Starts the serial check and returns its wrapper, so ObtenerDetalles can wait for "complete"
     * and read 0 or 1.
     */
    public static Common.ResumableSubWrapper _verifyserie() throws Exception {
        ResumableSub_VerificarSerie rsub = new ResumableSub_VerificarSerie(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Calls main's initializeProcessGlobals by reflection using the app's package name. Any
     * failure is rethrown unchecked and stops the creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Raises the "globals" event, which runs _globals through the handler table.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Raises activity_permissionresult once per permission. A grant result of 0
     * (PackageManager.PERMISSION_GRANTED) is reported as true and any other value as false.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[]{permissions[i], true};
            else
                o = new Object[]{permissions[i], false};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Raises activity_resume after onResume has returned, but only if the activity it was posted
     * for is still the current one.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            formrepdetalletrans current = formrepdetalletrans.mostCurrent;
            if (current != null && current == activity.get()) {
                formrepdetalletrans.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (formrepdetalletrans) Resume **");
                // Checked again because setActivityPaused and logging run first, and the current
                // instance may change in between.
                if (current != formrepdetalletrans.mostCurrent) {
                    return;
                }
                formrepdetalletrans.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Delivers a key to activity_keypress; run uses the stored key code for posted back presses.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) formrepdetalletrans.processBA.raiseEvent2(formrepdetalletrans.this._activity,
                    false, "activity_keypress", false, keyCode);
            // Only an explicit false counts as unhandled. The back key then finishes the activity
            // and is still reported handled, while other keys return false for default handling.
            if (handled != null && !handled) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    formrepdetalletrans.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Turns a menu item click into the item's "_click" event, passing the item title as the
     * sender, and always reports the click as consumed.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            formrepdetalletrans.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the root layout has a width. It then fixes the layout params to the
     * measured size and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // A repeat post after the work is done, or a run while no instance is current, does
            // nothing.
            if (formrepdetalletrans.afterFirstLayout) {
                return;
            }
            if (formrepdetalletrans.mostCurrent == null) {
                return;
            }
            if (formrepdetalletrans.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The measured height and width are written into the layout params so the size stays
            // fixed from here on.
            formrepdetalletrans.mostCurrent.layout.getLayoutParams().height = formrepdetalletrans.mostCurrent.layout.getHeight();
            formrepdetalletrans.mostCurrent.layout.getLayoutParams().width = formrepdetalletrans.mostCurrent.layout.getWidth();
            formrepdetalletrans.afterFirstLayout = true;
            formrepdetalletrans.mostCurrent.afterFirstLayout();
        }
    }
}
