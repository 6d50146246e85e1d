/*
 * Runs a report screen for sellers' orders, cancellations and visits, split by route and date
 * range, on the B4A runtime. The Android lifecycle methods forward to event subs such as
 * _activity_create and _activity_resume through processBA, but only after WaitForLayout sees the
 * root layout measured. On creation the screen checks the device serial with the server. Only a
 * match enables the two report buttons and chains the route, seller-code and seller-name loads
 * that fill the spinners. Each server call posts SQL text with httpjob and resumes a state-machine
 * subclass of BA.ResumableSub when jobdone arrives, then walks the JSON array reply row by row.
 * State is shared through static fields (mostCurrent, processBA, the date range, the running
 * totals and _v_ban), so every static sub reaches the views through mostCurrent.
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
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class formrepsupervisor extends Activity implements B4AActivity {
    /**
     * The live instance that every static event sub reads its views and activityBA from. It is set
     * in onCreate and onResume and cleared in onPause unless dontPause is set, so code that runs
     * while the screen is paused can find it null.
     */
    public static formrepsupervisor mostCurrent;
    /**
     * Guards WaitForLayout so that afterFirstLayout runs once per onCreate; onCreate resets it to
     * false and WaitForLayout sets it just before the call.
     */
    static boolean afterFirstLayout;
    /**
     * True only until the process raises its first activity_create. It is passed to
     * _activity_create as the first-time flag and decides whether SHELL is raised.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Process-wide BA, built by the first onCreate and reused by later instances. It raises every
     * event sub and holds the WaitFor callbacks, so it outlives any single activity.
     */
    public static BA processBA;
    /**
     * Per-instance BA bound to the layout. It stays null until afterFirstLayout, which is how
     * onResume tells a first resume from a later one.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; while no item has been added it stays null and
     * onCreateOptionsMenu reports that there is no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that was paused without finishing. A new onCreate finishes it so
     * only one copy of the screen stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * in place.
     */
    public static boolean dontPause;

    /**
     * Cached subExists results, looked up on the first key event of each kind; null means not
     * checked yet.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;

    public Common __c = null;
    public LabelWrapper _lblfechadesde = null;
    public LabelWrapper _lblfechahasta = null;
    public SpinnerWrapper _spnvendedores = null;
    public LabelWrapper _lblruta = null;
    public SpinnerWrapper _spnruta = null;
    public ButtonWrapper _btnaceptar = null;
    public customlistview _clvdetalle = null;
    public LabelWrapper _lblntped = null;
    public LabelWrapper _lblsumtped = null;
    public LabelWrapper _lblntcan = null;
    public LabelWrapper _lblsumtcan = null;
    public LabelWrapper _lblntvis = null;
    public LabelWrapper _lblvisitasreg = null;
    public ButtonWrapper _btnvermapa = null;
    public LabelWrapper _lblvermapa = null;
    public ButtonWrapper _btnlistvisitas = null;
    /**
     * Report date range as yyyy-MM-dd text. _activity_create sets both to today and _pickdate
     * changes them. They are static so _activity_resume can write them back to the labels.
     */
    public static String _v_desde = "";
    public static String _v_hasta = "";
    /**
     * Number of seller-name requests still outstanding. ResumableSub_ObtenerCodVendedores sets it
     * to the number of seller codes, and each finished ResumableSub_ObtenerNomVendedores lowers it
     * by one, so the progress dialog closes when it reaches zero.
     */
    public static int _v_ban;
    /**
     * Running totals of the per-client report, zeroed when a detail load starts and raised by
     * _buildclientpanel for each row. Counts are ints; amounts are doubles, each row rounded to
     * two decimals before it is added.
     */
    public static int _v_ntped;
    public static double _v_sumtped;
    public static int _v_ntcan;
    public static double _v_sumtcan;
    public static int _v_ntvis;
    /**
     * Number of rows in the last visits reply, shown in _lblvisitasreg.
     */
    public static int _v_totvis;
    public main mainModule = null;
    public formenuventas salesMenuScreen = null;
    public starter starterModule = null;
    public tracker trackerModule = null;
    public formrepnovisitados unvisitedReportScreen = null;
    public formpagos paymentsScreen = null;
    public formenupedidos ordersMenuScreen = null;
    public formnuevocliente newClientScreen = null;
    public formsinentrada noEntryScreen = null;
    public formnuevasucursal newBranchScreen = null;
    public formsincsalida noDispatchScreen = null;
    public formerror errorScreen = null;
    public charts chartsScreen = null;
    public formactividades activitiesScreen = null;
    public formagregaracancel cancelAddScreen = null;
    public formagregaradev categoryCatalogScreen = null;
    public formagregaradevart cancellationsMenuScreen = null;
    public formagregaramodelos finalConsumerScreen = null;
    public formagregaraordenret invoiceDetailScreen = null;
    public formagregarapedido orderAddScreen = null;
    public formcancelar cancelScreen = null;
    public formcatalogoart articleCatalogScreen = null;
    public formcatalogoarticulos articlesCatalogScreen = null;
    public formcatalogocatart pendingInvoicePaymentsScreen = null;
    public formcatalogopromos graphicsScreen = null;
    public formconsumidorfinal cancelHistoryScreen = null;
    public formdetallefac returnHistoryScreen = null;
    public formdevoluciones orderHistoryScreen = null;
    public formdevolucionesdetfac articleImagesScreen = null;
    public formeditarsucursal startSaleScreen = null;
    public formenu1 orderOptionsScreen = null;
    public formenu1cam retreatOrderScreen = null;
    public formenucancelaciones parametersScreen = null;
    public formenudev ordersScreen = null;
    public formenuprincipal promotionsScreen = null;
    public formenureportes mixPromotionsScreen = null;
    public formenusincronizar pendingPortfolioReportScreen = null;
    public formenuventascam pendingPortfolioDetailScreen = null;
    public formfacturaspendientes transactionDetailReportScreen = null;
    public formfacturaspendientesabonos dailyResultsReportScreen = null;
    public formgraficos ordersReportScreen = null;
    public formhistoriacancel budgetReportScreen = null;
    public formhistorialdev historialDevScreen = null;
    public formhistoriapedidos sellerTotalsReportScreen = null;
    public formimgarticulos transactionsReportScreen = null;
    public forminiciarventa campaignSalesReportScreen = null;
    public formopcpedidos daySummaryScreen = null;
    public formordenderetiro ordenRetiroScreen = null;
    public formparametros parametrosScreen = null;
    public formpedidos pedidosScreen = null;
    public formpromociones promocionesScreen = null;
    public formpromosmix promosMixScreen = null;
    public formrepcarterapendiente repCarteraPendienteScreen = null;
    public formrepcarterapendientedet repCarteraPendienteDetScreen = null;
    public formrepdetalletrans repDetalleTransScreen = null;
    public formrepresdiario repResDiarioScreen = null;
    public formreprespedidos repResPedidosScreen = null;
    public formrepresupuesto repPresupuestoScreen = null;
    public formreptotalpresvendedor repTotalPresVendedorScreen = null;
    public formreptrans repTransScreen = null;
    public formrepventascamp repVentasCampScreen = null;
    public formresumendia resumenDiaScreen = null;
    public formrutaclientes routeClientsScreen = null;
    public formrutaposicion routePositionScreen = null;
    public formrutas routesScreen = null;
    public formrutasmapa routesMapScreen = null;
    public formsincdespachos dispatchSyncScreen = null;
    public b4xcollections collectionsHelper = null;
    public httputils2service httpService = null;

    /**
     * Both are allocated once per process by _process_globals. _sellers holds one _detvende per
     * seller, in the same order as the entries of the seller spinner.
     */
    public static _detvende _sellertemplate;
    public static List _sellers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that a WaitForLayout run or an event arriving later targets this instance
        // rather than an older one.
        mostCurrent = this;
        // The first instance of the process builds processBA and loads its event subs. Later
        // instances instead finish any earlier copy still held in previousOne.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "belvabex.example",
                    "belvabex.example.formrepsupervisor");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (formrepsupervisor).");
                previous.finish();
            }
        }
        // Events stay paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The window feature has to be requested before setContentView below, which Android
        // requires.
        getWindow().requestFeature(1);
        // Drops the shared activityBA of any earlier instance until afterFirstLayout builds this
        // one's.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so that WaitForLayout, created below, runs afterFirstLayout once for this
        // instance.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The starter helper receives the runnable, and the runnable is posted here with a 5 ms
        // delay only when the helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited for layout; the stale one
        // then does nothing.
        if (this != mostCurrent) {
            return;
        }
        // activityBA can only be built now that the layout exists, because the event subs load
        // their views into it.
        activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formrepsupervisor");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.formrepsupervisor", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Runs before initializeGlobals and activity_create, so process-level state is in place
        // before the subs use it.
        initializeProcessGlobals();
        // Raises the globals sub, which gives this instance fresh view wrappers and zeroes the
        // static range, counters and totals.
        initializeGlobals();
        BA.LogInfo("** Activity (formrepsupervisor) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst, which is then cleared so later instances in the same
        // process see false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have started another screen, or a new instance may have become
        // current; in that case the resume steps are skipped.
        if (this != mostCurrent) {
            return;
        }
        // With creation done, events are unpaused and the first resume is raised here. onResume
        // did not post one because activityBA was still null at that point.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (formrepsupervisor) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is reached by reflection. It makes
        // Android rebuild the options menu with any items the create sub added.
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
        // Items are only collected here; onCreateOptionsMenu turns them into real menu entries.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Reflection is used because ActionBar needs API 11, and any failure is only
            // printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the collected items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        // No collected items means no menu is shown.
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
                    // Items flagged addToBar are asked to show in the action bar through
                    // setShowAsAction, which is called by reflection because it needs API 11.
                    if (item.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each entry raises the lower-cased event name plus _click when chosen.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home button arrives with the id android.R.id.home and is routed to
        // activity_actionbarhomeclick; other items are left to the framework.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true so the menu is shown; a hook may still change it first.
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
        // Raised only when a matching sub exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return formrepsupervisor.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // A hook returning true consumes the key before the activity_keypress sub sees it.
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // The back key is handled on the next message loop iteration on newer devices
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                // The posted handler calls runDirectly on a later pass of the message loop, and
                // true is returned now so the system does not also act on the back key.
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys are handled at once; when the sub does not consume them they fall through
            // to the default handling below.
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
            // A null result counts as handled, the same as true; only an explicit false lets the
            // system process the key.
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
        // setIntent makes later getIntent calls return this intent instead of the one that started
        // the screen.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null until afterFirstLayout, so a pause before the first layout raises
        // nothing.
        if (_activity == null) {
            return;
        }
        // Only the current instance reports a pause; an older instance being replaced stays
        // silent.
        if (this != mostCurrent) {
            return;
        }
        // Open message boxes are dismissed before the pause event runs.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (formrepsupervisor) Pause, UserClosed = " + activityBA.activity.isFinishing()
                    + " **");
        } else {
            BA.LogInfo("** Activity (formrepsupervisor) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // activity_pause receives whether the activity is finishing, which is true when the
            // user closed it.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // Unless dontPause is set, events are paused and mostCurrent is cleared, so static subs
        // cannot assume a current instance while the screen is paused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is only paused, not finishing, is remembered so that the next onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that a later onCreate does not try to finish an instance that is already
        // destroyed.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Becomes current again before any resume event is raised.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null on the first resume after onCreate, and afterFirstLayout raises that
        // resume itself. Only later resumes are posted here as a ResumeMessage.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Forwarded to processBA, which routes the result. The hook gets the request and result
        // codes but not the intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult event per permission, with true when its grant
        // result is 0, which is Android's value for granted. grantResults must be at least as long
        // as permissions.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // The main module is found by reflection from the package name. Any failure, including
            // a missing class or method, is rethrown unchecked and stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Seller entry held in _sellers: cod is the seller code sent in the report queries and nom is
     * the name shown in the spinner.
     */
    public static class _detvende {
        public boolean IsInitialized;
        public String cod;
        public String nom;

        /**
         * Marks the entry initialized and blanks both fields. Entries built by
         * ResumableSub_ObtenerNomVendedores skip this call and set the fields directly.
         */
        public void Initialize() {
            IsInitialized = true;
            cod = "";
            nom = "";
        }

        @Override
        public String toString() {
            // Delegates to BA.TypeToString for a readable dump of the fields.
            return BA.TypeToString(this, false);
        }
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // Set first so that DateTime.Date below returns yyyy-MM-dd text, the form the report
        // queries compare against the fecha columns.
        DateTime.setDateFormat("yyyy-MM-dd");
        // Binds the views of the layout file to the wrapper fields created in _globals; every
        // later use of the labels, spinners and list depends on it.
        mostCurrent._activity.LoadLayout("formrepsupervisor", mostCurrent.activityBA);
        // The sellers list is initialized here and cleared again below, so sellers from an earlier
        // instance are not repeated.
        _sellertemplate.Initialize();
        _sellers.Initialize();
        // Starts in per-client mode: the totals row is visible and the visits count and map
        // controls are hidden, matching what _btnaceptar_click sets.
        mostCurrent._lblntped.setVisible(Common.True);
        mostCurrent._lblsumtped.setVisible(Common.True);
        mostCurrent._lblntcan.setVisible(Common.True);
        mostCurrent._lblsumtcan.setVisible(Common.True);
        mostCurrent._lblntvis.setVisible(Common.True);
        mostCurrent._lblvisitasreg.setVisible(Common.False);
        mostCurrent._lblvermapa.setVisible(Common.False);
        mostCurrent._btnvermapa.setVisible(Common.False);
        // Both ends of the range default to today.
        _v_desde = DateTime.Date(DateTime.getNow());
        _v_hasta = DateTime.Date(DateTime.getNow());
        _sellers.Clear();
        // Both spinners are emptied before the loading chain fills them again.
        mostCurrent._spnvendedores.Clear();
        mostCurrent._spnruta.Clear();
        // Starts the serial check, which on a match chains the loads of routes, seller codes and
        // seller names. It returns once the first request has been sent.
        _verifyserie();
        return "";
    }

    public static boolean _activity_keypress(int _keycode) throws Exception {
        // Back closes this screen and opens formenureportes. Returning true tells HandleKeyDelayed
        // the key was consumed, so it does not finish the activity itself; any other key returns
        // false.
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            _closescreen();
            Common.StartActivity(processBA, formenureportes.getObject());
            return Common.True;
        }
        return Common.False;
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        // The labels are refreshed from the static range, which _activity_create and _pickdate
        // keep up to date.
        mostCurrent._lblfechadesde.setText(BA.ObjectToCharSequence(_v_desde));
        mostCurrent._lblfechahasta.setText(BA.ObjectToCharSequence(_v_hasta));
        return "";
    }

    // Builds one row of the per-client report and adds its figures to the running totals
    public static PanelWrapper _buildclientpanel(String _vcodcliente, String _vnombrecliente, String _vsucursal,
            String _vdiresucursal, String _vnpedidos, String _vsumpedidos, String _vncancelaciones,
            String _vsumcancelaciones, String _vnvisitas) throws Exception {
        // ResumableSub_ObtenerDetalleClientes adds the panel 82 dips tall. Its lines sit at 0, 20,
        // 42 and 62 dips, each 20 dips high.
        PanelWrapper _p1 = new PanelWrapper();
        _p1.Initialize(mostCurrent.activityBA, "");
        _p1.setColor(Colors.RGB(0, 23, 47));

        LabelWrapper _lblcod = new LabelWrapper();
        _lblcod.Initialize(mostCurrent.activityBA, "");
        _lblcod.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER));
        _lblcod.setTextSize(15.0F);
        _lblcod.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        _lblcod.setTextColor(Colors.RGB(52, 120, 165));
        _lblcod.setText(BA.ObjectToCharSequence(_vcodcliente));

        LabelWrapper _lblnombre = new LabelWrapper();
        _lblnombre.Initialize(mostCurrent.activityBA, "");
        _lblnombre.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
        _lblnombre.setTextSize(15.0F);
        _lblnombre.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        _lblnombre.setTextColor(Colors.RGB(52, 120, 163));
        _lblnombre.setText(BA.ObjectToCharSequence(_vnombrecliente));

        LabelWrapper _lblsuc = new LabelWrapper();
        _lblsuc.Initialize(mostCurrent.activityBA, "");
        _lblsuc.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER));
        _lblsuc.setTextSize(14.0F);
        _lblsuc.setTextColor(Colors.RGB(234, 213, 182));
        _lblsuc.setText(BA.ObjectToCharSequence(_vsucursal));

        LabelWrapper _lbldsuc = new LabelWrapper();
        _lbldsuc.Initialize(mostCurrent.activityBA, "");
        _lbldsuc.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
        _lbldsuc.setTextSize(14.0F);
        _lbldsuc.setTextColor(Colors.RGB(176, 196, 222));
        _lbldsuc.setText(BA.ObjectToCharSequence(_vdiresucursal));

        // _label1 to _label3 are 2-dip coloured bars placed at the left of each figure group, at
        // 0, 36 and 72 percent of the width, 40 dips tall.
        LabelWrapper _label1 = new LabelWrapper();
        _label1.Initialize(mostCurrent.activityBA, "");
        _label1.setColor(Colors.RGB(0, 44, 76));

        LabelWrapper _lblpedidos = new LabelWrapper();
        _lblpedidos.Initialize(mostCurrent.activityBA, "");
        _lblpedidos.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL));
        _lblpedidos.setTextSize(14.0F);
        _lblpedidos.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        _lblpedidos.setText(BA.ObjectToCharSequence("Pedidos"));

        LabelWrapper _label2 = new LabelWrapper();
        _label2.Initialize(mostCurrent.activityBA, "");
        _label2.setColor(Colors.RGB(0, 44, 76));

        LabelWrapper _lblcancelaciones = new LabelWrapper();
        _lblcancelaciones.Initialize(mostCurrent.activityBA, "");
        _lblcancelaciones.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL));
        _lblcancelaciones.setTextSize(14.0F);
        _lblcancelaciones.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        _lblcancelaciones.setText(BA.ObjectToCharSequence("Cancelaciones"));

        LabelWrapper _label3 = new LabelWrapper();
        _label3.Initialize(mostCurrent.activityBA, "");
        _label3.setColor(Colors.RGB(0, 44, 76));

        LabelWrapper _lblvisitas = new LabelWrapper();
        _lblvisitas.Initialize(mostCurrent.activityBA, "");
        _lblvisitas.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL));
        _lblvisitas.setTextSize(14.0F);
        _lblvisitas.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        _lblvisitas.setText(BA.ObjectToCharSequence("Visitas"));

        LabelWrapper _lblnped = new LabelWrapper();
        _lblnped.Initialize(mostCurrent.activityBA, "");
        _lblnped.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL));
        _lblnped.setTextSize(14.0F);
        _lblnped.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        _lblnped.setTextColor(Colors.RGB(176, 196, 222));
        _lblnped.setText(BA.ObjectToCharSequence(_vnpedidos));

        LabelWrapper _lblsumped = new LabelWrapper();
        _lblsumped.Initialize(mostCurrent.activityBA, "");
        _lblsumped.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
        _lblsumped.setTextSize(15.0F);
        _lblsumped.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        _lblsumped.setTextColor(Colors.RGB(100, 149, 237));
        // An empty sum counts as 0. NumberFormat2 with 1, 2, 2, false gives at least one integer
        // digit, exactly two decimals and no grouping, so 1234.5 becomes 1234.50 and an empty sum
        // becomes 0.00.
        String _lsumpedido = Common.NumberFormat2(
                Double.parseDouble(_vsumpedidos.equals("") ? BA.NumberToString(0) : _vsumpedidos), 1, 2, 2, false);
        _lblsumped.setText(BA.ObjectToCharSequence(_lsumpedido));

        LabelWrapper _lblncan = new LabelWrapper();
        _lblncan.Initialize(mostCurrent.activityBA, "");
        _lblncan.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL));
        _lblncan.setTextSize(15.0F);
        _lblncan.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        _lblncan.setTextColor(Colors.RGB(176, 196, 222));
        _lblncan.setText(BA.ObjectToCharSequence(_vncancelaciones));

        LabelWrapper _lblsumcan = new LabelWrapper();
        _lblsumcan.Initialize(mostCurrent.activityBA, "");
        _lblsumcan.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
        _lblsumcan.setTextSize(15.0F);
        _lblsumcan.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        _lblsumcan.setTextColor(Colors.RGB(100, 149, 237));
        // The cancellation amount follows the same empty-as-zero and two-decimal rule.
        String _lsumcancel = Common.NumberFormat2(
                Double.parseDouble(_vsumcancelaciones.equals("") ? BA.NumberToString(0) : _vsumcancelaciones), 1, 2,
                2, false);
        _lblsumcan.setText(BA.ObjectToCharSequence(_lsumcancel));

        LabelWrapper _lblnvis = new LabelWrapper();
        _lblnvis.Initialize(mostCurrent.activityBA, "");
        _lblnvis.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL));
        _lblnvis.setTextSize(15.0F);
        _lblnvis.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        _lblnvis.setTextColor(Colors.RGB(176, 196, 222));
        _lblnvis.setText(BA.ObjectToCharSequence(_vnvisitas));

        LabelWrapper _lblind = new LabelWrapper();
        _lblind.Initialize(mostCurrent.activityBA, "");
        // Indicator colour: green with orders, blue with cancellations, yellow with visits only, else red
        int _c;
        // The three count strings must parse as numbers; unlike the sums, they have no fallback
        // for empty text.
        if (Double.parseDouble(_vnvisitas) > 0.0) {
            _c = Colors.RGB(255, 255, 0);
        } else {
            _c = Colors.RGB(255, 0, 0);
        }
        // Later checks overwrite earlier ones, so orders win over cancellations and cancellations
        // over visits. For example, 2 visits, 1 cancellation and 0 orders leave blue.
        if (Double.parseDouble(_vncancelaciones) > 0.0) {
            _c = Colors.RGB(0, 0, 255);
        }
        if (Double.parseDouble(_vnpedidos) > 0.0) {
            _c = Colors.RGB(14, 162, 5);
        }
        ColorDrawable _r = new ColorDrawable();
        // The corner radius is far larger than the 18-dip indicator, so its corners round fully.
        _r.Initialize(_c, Common.DipToCurrent(360));
        _lblind.setBackground(_r.getObject());

        // Counts are added as doubles and truncated back to int; a running 3 plus "2" gives 5.
        _v_ntped = (int) (_v_ntped + Double.parseDouble(_vnpedidos));
        // The amount added is the value of the two-decimal text, not the raw reply value, so each
        // row is rounded before it joins the total.
        _v_sumtped += Double.parseDouble(_lsumpedido);
        _v_ntcan = (int) (_v_ntcan + Double.parseDouble(_vncancelaciones));
        _v_sumtcan += Double.parseDouble(_lsumcancel);
        _v_ntvis = (int) (_v_ntvis + Double.parseDouble(_vnvisitas));

        // The totals labels are rewritten on every row, so at any moment they show the sum of the
        // rows added so far.
        mostCurrent._lblntped.setText(BA.ObjectToCharSequence(_v_ntped));
        mostCurrent._lblsumtped.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_v_sumtped, 1, 2, 2, false)));
        mostCurrent._lblntcan.setText(BA.ObjectToCharSequence(_v_ntcan));
        mostCurrent._lblsumtcan.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_v_sumtcan, 1, 2, 2, false)));
        mostCurrent._lblntvis.setText(BA.ObjectToCharSequence(_v_ntvis));

        _p1.AddView(_lblcod.getObject(), Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.DipToCurrent(0), Common.PerXToCurrent(18.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _p1.AddView(_lblnombre.getObject(), Common.PerXToCurrent(18.0F, mostCurrent.activityBA),
                Common.DipToCurrent(0), Common.PerXToCurrent(82.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _p1.AddView(_lblsuc.getObject(), Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.DipToCurrent(20), Common.PerXToCurrent(8.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _p1.AddView(_lbldsuc.getObject(), Common.PerXToCurrent(8.0F, mostCurrent.activityBA),
                Common.DipToCurrent(20), Common.PerXToCurrent(92.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _p1.AddView(_lblpedidos.getObject(), Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.DipToCurrent(42), Common.PerXToCurrent(35.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _p1.AddView(_lblcancelaciones.getObject(), Common.PerXToCurrent(35.0F, mostCurrent.activityBA),
                Common.DipToCurrent(42), Common.PerXToCurrent(35.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _p1.AddView(_lblvisitas.getObject(), Common.PerXToCurrent(70.0F, mostCurrent.activityBA),
                Common.DipToCurrent(42), Common.PerXToCurrent(30.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _p1.AddView(_lblnped.getObject(), Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.DipToCurrent(62), Common.PerXToCurrent(10.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _p1.AddView(_lblsumped.getObject(), Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.DipToCurrent(62), Common.PerXToCurrent(25.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _p1.AddView(_lblncan.getObject(), Common.PerXToCurrent(35.0F, mostCurrent.activityBA),
                Common.DipToCurrent(62), Common.PerXToCurrent(10.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _p1.AddView(_lblsumcan.getObject(), Common.PerXToCurrent(45.0F, mostCurrent.activityBA),
                Common.DipToCurrent(62), Common.PerXToCurrent(25.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _p1.AddView(_lblnvis.getObject(), Common.PerXToCurrent(70.0F, mostCurrent.activityBA),
                Common.DipToCurrent(62), Common.PerXToCurrent(30.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        // The 18-dip indicator sits at 94 percent on the figures line, over the right end of the
        // visits count cell.
        _p1.AddView(_lblind.getObject(), Common.PerXToCurrent(94.0F, mostCurrent.activityBA),
                Common.DipToCurrent(62), Common.DipToCurrent(18), Common.DipToCurrent(18));
        _p1.AddView(_label1.getObject(), Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.DipToCurrent(42), Common.DipToCurrent(2), Common.DipToCurrent(40));
        _p1.AddView(_label2.getObject(), Common.PerXToCurrent(36.0F, mostCurrent.activityBA),
                Common.DipToCurrent(42), Common.DipToCurrent(2), Common.DipToCurrent(40));
        _p1.AddView(_label3.getObject(), Common.PerXToCurrent(72.0F, mostCurrent.activityBA),
                Common.DipToCurrent(42), Common.DipToCurrent(2), Common.DipToCurrent(40));
        return _p1;
    }

    public static PanelWrapper _buildsummarypanel(String _vcodcliente, String _vnombrecliente, String _vsucursal,
            String _vdiresucursal, String _vnpedidos, String _vsumpedidos, String _vncancelaciones) throws Exception {
        // Lays out one visit row, which ResumableSub_ObtenerVisitasClientes adds 75 dips tall.
        // That caller passes date, time and description in the _vnpedidos, _vsumpedidos and
        // _vncancelaciones slots. Unlike _buildclientpanel, it adds nothing to the running totals.
        PanelWrapper _p1 = new PanelWrapper();
        _p1.Initialize(mostCurrent.activityBA, "");
        _p1.setColor(Colors.RGB(0, 23, 47));

        LabelWrapper _lblcod = new LabelWrapper();
        _lblcod.Initialize(mostCurrent.activityBA, "");
        _lblcod.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER));
        _lblcod.setTextSize(15.0F);
        _lblcod.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        _lblcod.setTextColor(Colors.RGB(52, 120, 165));
        _lblcod.setText(BA.ObjectToCharSequence(_vcodcliente));

        // By their positions below, _lblsuc shows the client name on the top line and _lblnombre
        // shows the branch number at the start of the second line.
        LabelWrapper _lblsuc = new LabelWrapper();
        _lblsuc.Initialize(mostCurrent.activityBA, "");
        _lblsuc.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
        _lblsuc.setTextSize(15.0F);
        _lblsuc.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        _lblsuc.setTextColor(Colors.RGB(52, 120, 163));
        _lblsuc.setText(BA.ObjectToCharSequence(_vnombrecliente));

        LabelWrapper _lblnombre = new LabelWrapper();
        _lblnombre.Initialize(mostCurrent.activityBA, "");
        _lblnombre.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER));
        _lblnombre.setTextSize(14.0F);
        _lblnombre.setTextColor(Colors.RGB(234, 213, 182));
        _lblnombre.setText(BA.ObjectToCharSequence(_vsucursal));

        LabelWrapper _lbldsuc = new LabelWrapper();
        _lbldsuc.Initialize(mostCurrent.activityBA, "");
        _lbldsuc.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
        _lbldsuc.setTextSize(14.0F);
        _lbldsuc.setTextColor(Colors.RGB(176, 196, 222));
        _lbldsuc.setText(BA.ObjectToCharSequence(_vdiresucursal));

        // The third line holds the first value at 0 percent, the second at 20 percent and the
        // third across the remaining 64 percent, each 30 dips tall.
        LabelWrapper _lblnped = new LabelWrapper();
        _lblnped.Initialize(mostCurrent.activityBA, "");
        _lblnped.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL));
        _lblnped.setTextSize(13.0F);
        _lblnped.setTextColor(Colors.RGB(176, 196, 222));
        _lblnped.setText(BA.ObjectToCharSequence(_vnpedidos));

        LabelWrapper _lblsumped = new LabelWrapper();
        _lblsumped.Initialize(mostCurrent.activityBA, "");
        _lblsumped.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL));
        _lblsumped.setTextSize(13.0F);
        _lblsumped.setTextColor(Colors.RGB(100, 149, 237));
        _lblsumped.setText(BA.ObjectToCharSequence(_vsumpedidos));

        LabelWrapper _lblncan = new LabelWrapper();
        _lblncan.Initialize(mostCurrent.activityBA, "");
        _lblncan.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
        _lblncan.setTextSize(13.0F);
        _lblncan.setTextColor(Colors.RGB(176, 196, 222));
        _lblncan.setText(BA.ObjectToCharSequence(_vncancelaciones));

        _p1.AddView(_lblcod.getObject(), Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.DipToCurrent(0), Common.PerXToCurrent(18.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _p1.AddView(_lblsuc.getObject(), Common.PerXToCurrent(18.0F, mostCurrent.activityBA),
                Common.DipToCurrent(0), Common.PerXToCurrent(82.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _p1.AddView(_lblnombre.getObject(), Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.DipToCurrent(20), Common.PerXToCurrent(8.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _p1.AddView(_lbldsuc.getObject(), Common.PerXToCurrent(8.0F, mostCurrent.activityBA),
                Common.DipToCurrent(20), Common.PerXToCurrent(92.0F, mostCurrent.activityBA), Common.DipToCurrent(20));
        _p1.AddView(_lblnped.getObject(), Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.DipToCurrent(42), Common.PerXToCurrent(20.0F, mostCurrent.activityBA), Common.DipToCurrent(30));
        _p1.AddView(_lblsumped.getObject(), Common.PerXToCurrent(20.0F, mostCurrent.activityBA),
                Common.DipToCurrent(42), Common.PerXToCurrent(16.0F, mostCurrent.activityBA), Common.DipToCurrent(30));
        _p1.AddView(_lblncan.getObject(), Common.PerXToCurrent(36.0F, mostCurrent.activityBA),
                Common.DipToCurrent(42), Common.PerXToCurrent(64.0F, mostCurrent.activityBA), Common.DipToCurrent(30));
        return _p1;
    }

    public static String _btnaceptar_click() throws Exception {
        // The list is cleared before the new load; the totals are zeroed inside the load.
        mostCurrent._clvdetalle._clear();
        _detvende _dd1 = new _detvende();
        // The spinner index picks the matching entry in _sellers, because
        // ResumableSub_ObtenerNomVendedores adds each seller to both in the same order; the
        // spinner must have a selection.
        _dd1 = (_detvende) _sellers.Get(mostCurrent._spnvendedores.getSelectedIndex());
        // The load runs asynchronously: this method returns once the request is sent, and rows
        // appear when the reply arrives.
        _loadclientdetails(_dd1.cod, mostCurrent._spnruta.getSelectedItem(), _v_desde, _v_hasta);
        // Switches to per-client mode: totals shown, visits count and map controls hidden.
        mostCurrent._lblntped.setVisible(Common.True);
        mostCurrent._lblsumtped.setVisible(Common.True);
        mostCurrent._lblntcan.setVisible(Common.True);
        mostCurrent._lblsumtcan.setVisible(Common.True);
        mostCurrent._lblntvis.setVisible(Common.True);
        mostCurrent._lblvisitasreg.setVisible(Common.False);
        mostCurrent._lblvermapa.setVisible(Common.False);
        mostCurrent._btnvermapa.setVisible(Common.False);
        return "";
    }

    public static String _btnfechadesde_click() throws Exception {
        // Position 0 stores the picked date in _v_desde; any other position stores it in _v_hasta.
        _pickdate(mostCurrent._lblfechadesde, 0);
        return "";
    }

    public static String _btnfechahasta_click() throws Exception {
        _pickdate(mostCurrent._lblfechahasta, 1);
        return "";
    }

    public static String _btnlistvisitas_click() throws Exception {
        mostCurrent._clvdetalle._clear();
        _detvende _dd1 = new _detvende();
        _dd1 = (_detvende) _sellers.Get(mostCurrent._spnvendedores.getSelectedIndex());
        // Uses the same seller lookup by spinner index as _btnaceptar_click.
        _loadvisitsclients(_dd1.cod, mostCurrent._spnruta.getSelectedItem(), _v_desde, _v_hasta);
        // Switches to visits mode: per-client totals hidden, visits count and map button shown.
        mostCurrent._lblntped.setVisible(Common.False);
        mostCurrent._lblsumtped.setVisible(Common.False);
        mostCurrent._lblntcan.setVisible(Common.False);
        mostCurrent._lblsumtcan.setVisible(Common.False);
        mostCurrent._lblntvis.setVisible(Common.False);
        mostCurrent._lblvisitasreg.setVisible(Common.True);
        mostCurrent._lblvermapa.setVisible(Common.True);
        mostCurrent._btnvermapa.setVisible(Common.True);
        return "";
    }

    public static String _btnvermapa_click() throws Exception {
        // Opens formrutasmapa; the positions from the last visits load are held in
        // main._v_listposiciones.
        Common.StartActivity(processBA, formrutasmapa.getObject());
        return "";
    }

    public static String _closescreen() throws Exception {
        try {
            // Views are removed and a garbage collection is requested through reflection. A
            // failure here is logged and does not stop the Finish below.
            mostCurrent._activity.RemoveAllViews();
            Reflection _r = new Reflection();
            _r.RunStaticMethod("java.lang.System", "gc", (Object[]) Common.Null, (String[]) Common.Null);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("393388807", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _globals() throws Exception {
        // Runs for every new instance before activity_create. It creates fresh wrappers for
        // LoadLayout to bind and resets the static range, counters and totals, so none of them
        // carry over from an earlier instance.
        mostCurrent._lblfechadesde = new LabelWrapper();
        mostCurrent._lblfechahasta = new LabelWrapper();
        mostCurrent._spnvendedores = new SpinnerWrapper();
        mostCurrent._lblruta = new LabelWrapper();
        mostCurrent._spnruta = new SpinnerWrapper();
        mostCurrent._btnaceptar = new ButtonWrapper();
        mostCurrent._clvdetalle = new customlistview();
        mostCurrent._lblntped = new LabelWrapper();
        mostCurrent._lblsumtped = new LabelWrapper();
        mostCurrent._lblntcan = new LabelWrapper();
        mostCurrent._lblsumtcan = new LabelWrapper();
        mostCurrent._lblntvis = new LabelWrapper();
        mostCurrent._lblvisitasreg = new LabelWrapper();
        mostCurrent._btnvermapa = new ButtonWrapper();
        mostCurrent._lblvermapa = new LabelWrapper();
        mostCurrent._btnlistvisitas = new ButtonWrapper();
        _v_desde = "";
        _v_hasta = "";
        _v_ban = 0;
        _v_ntped = 0;
        _v_sumtped = 0;
        _v_ntcan = 0;
        _v_sumtcan = 0;
        _v_ntvis = 0;
        _v_totvis = 0;
        return "";
    }

    public static String _lblback_click() throws Exception {
        // Does the same as the back key in _activity_keypress.
        _closescreen();
        Common.StartActivity(processBA, formenureportes.getObject());
        return "";
    }

    public static void _jobdone(httpjob _job) throws Exception {
    }

    public static void _loadclientdetails(String _strvendedor, String _strruta, String _strdesde, String _strhasta)
            throws Exception {
        // Each loader creates a new resumable sub and runs it from state 0 up to its first
        // WaitFor, then returns; the rest runs when jobdone arrives.
        new ResumableSub_ObtenerDetalleClientes(null, _strvendedor, _strruta, _strdesde, _strhasta).resume(processBA,
                null);
    }

    public static void _loadrutas() throws Exception {
        // Started by ResumableSub_VerificarSerie only after the serial matches.
        new ResumableSub_ObtenerRutas(null).resume(processBA, null);
    }

    public static void _loadsellercodes() throws Exception {
        // Started by ResumableSub_ObtenerRutas when it ends, whether or not the routes loaded.
        new ResumableSub_ObtenerCodVendedores(null).resume(processBA, null);
    }

    public static void _loadsellernames(String _strcodvende) throws Exception {
        // Started once per seller code by ResumableSub_ObtenerCodVendedores, so several of these
        // can be waiting at once.
        new ResumableSub_ObtenerNomVendedores(null, _strcodvende).resume(processBA, null);
    }

    public static void _loadvisitsclients(String _strvendedor, String _strruta, String _strdesde, String _strhasta)
            throws Exception {
        new ResumableSub_ObtenerVisitasClientes(null, _strvendedor, _strruta, _strdesde, _strhasta).resume(processBA,
                null);
    }

    public static String _pickdate(LabelWrapper _lbl, int _pos) throws Exception {
        // The dialog opens on today's date, whatever the label currently shows.
        InputDialog.DateDialog _dd = new InputDialog.DateDialog();
        _dd.setYear(DateTime.GetYear(DateTime.getNow()));
        _dd.setMonth(DateTime.GetMonth(DateTime.getNow()));
        _dd.setDayOfMonth(DateTime.GetDayOfMonth(DateTime.getNow()));
        String _r = BA.NumberToString(_dd.Show("", "Seleccione una Fecha", "Seleccionar", "Cancelar", "",
                mostCurrent.activityBA, (Bitmap) Common.Null));
        // The result is compared as text with DialogResponse.CANCEL; on cancel neither the label
        // nor the range changes.
        if (_r.equals(BA.NumberToString(DialogResponse.CANCEL))) {
            return "";
        }
        _lbl.setText(BA.ObjectToCharSequence(DateTime.Date(_dd.getDateTicks())));
        // The final label text is built from the dialog fields with month and day padded to two
        // digits, so month 3 and day 7 give -03-07, in the yyyy-MM-dd form the queries use.
        _lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_dd.getYear()) + "-"
                + Common.NumberFormat(_dd.getMonth(), 2, 0) + "-" + Common.NumberFormat(_dd.getDayOfMonth(), 2, 0)));
        // The stored range value is read back from the label just set.
        if (_pos == 0) {
            _v_desde = _lbl.getText();
        } else {
            _v_hasta = _lbl.getText();
        }
        return "";
    }

    public static String _process_globals() throws Exception {
        // Runs once per process, so these objects survive activity recreation; _activity_create
        // only initializes and clears them.
        _sellertemplate = new _detvende();
        _sellers = new List();
        return "";
    }

    public static String _spnopcion_itemclick(int _position, Object _value) throws Exception {
        return "";
    }

    public static void _verifyserie() throws Exception {
        new ResumableSub_VerificarSerie(null).resume(processBA, null);
    }

    // Checks that this device's serial is registered for the seller before enabling the report
    public static class ResumableSub_VerificarSerie extends BA.ResumableSub {
        formrepsupervisor parent;
        String _vserie = "";
        String _strquery = "";
        httpjob _j = null;
        JSONParser _parser = null;
        List _root = null;
        Map _colroot = null;
        /**
         * Loop position for walking the reply rows, kept in fields because the loop is spread
         * across several switch states.
         */
        BA.IterableList group13;
        int index13;
        int groupLen13;

        public ResumableSub_VerificarSerie(formrepsupervisor parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each pass through the switch runs one step and picks the next state. break leaves
            // the loop and returns, which happens at the end (-1) and after WaitFor, so the sub
            // can be resumed later.
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _vserie = "";
                        // The query returns a row only when the seller's SerieVendedor value
                        // equals main._v_iddispencryp, so any returned row means the device is
                        // registered.
                        _strquery = "Select valor FROM vende WHERE vendedor = '" + main._v_vendedor + "' ";
                        _strquery = _strquery + "AND columna = 'SerieVendedor' ";
                        _strquery = _strquery + "AND valor = '" + main._v_iddispencryp + "' ";
                        _j = new httpjob();
                        _j._initialize(processBA, "", formrepsupervisor.getObject());
                        // The SQL text is posted to the sync endpoint on main._v_paramip and
                        // main._v_parampuerto, with main._v_paramodbc as the cODBC parameter. The
                        // reply is read as a JSON array of row objects.
                        _j._poststring("http://" + main._v_paramip + ":" + main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + main._v_paramodbc, _strquery);
                        // On a match this dialog stays open and is closed later in the loading
                        // chain, when _v_ban reaches zero; the no-match branch closes it itself.
                        Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("Verificando ..."),
                                Common.False);
                        // WaitFor registers this sub for the jobdone event of _j. State 21 is
                        // where resume continues, taking the finished job from result[0].
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 21;
                        break;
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
                        // A reply of two characters or fewer, such as the empty array [], is
                        // skipped without parsing.
                        if (_j._getstring().length() > 2) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 7:
                        state = 10;
                        _colroot = new Map();
                        group13 = _root;
                        index13 = 0;
                        groupLen13 = group13.getSize();
                        state = 22;
                        continue;
                    case 9:
                        state = 23;
                        // With several rows, the valor of the last one is kept.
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
                        // A failed request shows its error and still falls through to release and
                        // the serial test. That test then reports a second error, since _vserie is
                        // still empty.
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _j._errormessage), Common.False);
                        continue;
                    case 14:
                        state = 15;
                        // The job is released on every path before the result is judged.
                        _j._release();
                        continue;
                    case 15:
                        state = 20;
                        if (_vserie.trim().length() > 0) {
                            state = 17;
                            continue;
                        }
                        state = 19;
                        continue;
                    case 17:
                        state = 20;
                        // Only a matching serial starts the route load and enables the two report
                        // buttons.
                        _loadrutas();
                        mostCurrent._btnaceptar.setEnabled(Common.True);
                        mostCurrent._btnlistvisitas.setEnabled(Common.True);
                        continue;
                    case 19:
                        state = 20;
                        // Without a match the buttons are disabled and the progress dialog is
                        // closed here, since no later step runs to close it.
                        mostCurrent._btnaceptar.setEnabled(Common.False);
                        mostCurrent._btnlistvisitas.setEnabled(Common.False);
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: No se pudo obtener la información, verifique su conexión a internet o comuníquese con "
                                + main._v_paramnomempresa + " e inténtelo nuevamente"), Common.True);
                        Common.ProgressDialogHide();
                        continue;
                    case 20:
                        state = -1;
                        continue;
                    case 21:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 22:
                        state = 10;
                        if (index13 < groupLen13) {
                            state = 9;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) group13.Get(index13));
                        }
                        continue;
                    case 23:
                        state = 22;
                        index13++;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    // Loads the visits registered by a seller in the date range and keeps their positions for the map
    public static class ResumableSub_ObtenerVisitasClientes extends BA.ResumableSub {
        formrepsupervisor parent;
        String _strvendedor;
        String _strruta;
        String _strdesde;
        String _strhasta;
        String _strquery = "";
        httpjob _j = null;
        JSONParser _parser = null;
        List _root = null;
        Map _colroot = null;
        String _codigo = "";
        String _nombre = "";
        String _nro = "";
        String _direccion = "";
        String _fecha = "";
        String _hora = "";
        String _descripcion = "";
        String _latitud = "";
        String _longitud = "";
        main._detposicion _posiciones = null;
        BA.IterableList group18;
        int index18;
        int groupLen18;

        public ResumableSub_ObtenerVisitasClientes(formrepsupervisor parent, String _strvendedor, String _strruta,
                String _strdesde, String _strhasta) {
            this.parent = parent;
            this._strvendedor = _strvendedor;
            this._strruta = _strruta;
            this._strdesde = _strdesde;
            this._strhasta = _strhasta;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        // Name and address are selected as empty strings, so list rows and stored
                        // positions carry only code, branch, date, time, description and
                        // coordinates. Rows are ordered by hora converted to datetime.
                        _strquery = "SELECT codigo_cliente AS codigo, '' AS nombre, sucursal AS nro, '' AS direccion, fecha, hora, descripcion, latitud, longitud FROM visitas ";
                        _strquery = _strquery + "WHERE vendedor = '" + _strvendedor + "' AND fecha BETWEEN '" + _strdesde
                                + "' AND '" + _strhasta + "' ORDER BY CONVERT(datetime, hora)";
                        Common.LogImpl("393782023", _strquery + "__QUERY", 0);
                        // Positions and the greatest-latitude point are reset before the request,
                        // so a failed load leaves them empty and zero.
                        main._v_listposiciones.Clear();
                        formenu1._v_mayorlat = 0.0F;
                        formenu1._v_mayorlon = 0.0F;
                        _j = new httpjob();
                        _j._initialize(processBA, "", formrepsupervisor.getObject());
                        _j._poststring("http://" + main._v_paramip + ":" + main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + main._v_paramodbc, _strquery);
                        Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("Verificando ..."),
                                Common.False);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 19;
                        break;
                    case 1:
                        state = 18;
                        if (_j._success) {
                            state = 3;
                            continue;
                        }
                        state = 17;
                        continue;
                    case 3:
                        state = 4;
                        Common.LogImpl("393782035", _j._getstring(), 0);
                        continue;
                    case 4:
                        state = 15;
                        // As in the other loads, a reply of two characters or fewer is not parsed.
                        if (_j._getstring().length() > 2) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _root = new List();
                        _root = _parser.NextArray();
                        // Counts every row of the reply.
                        _v_totvis = _root.getSize();
                        continue;
                    case 7:
                        state = 14;
                        _colroot = new Map();
                        group18 = _root;
                        index18 = 0;
                        groupLen18 = group18.getSize();
                        state = 20;
                        continue;
                    case 9:
                        state = 10;
                        _codigo = BA.ObjectToString(_colroot.Get("codigo"));
                        _nombre = BA.ObjectToString(_colroot.Get("nombre"));
                        _nro = BA.ObjectToString(_colroot.Get("nro"));
                        _direccion = BA.ObjectToString(_colroot.Get("direccion"));
                        _fecha = BA.ObjectToString(_colroot.Get("fecha"));
                        _hora = BA.ObjectToString(_colroot.Get("hora"));
                        _descripcion = BA.ObjectToString(_colroot.Get("descripcion"));
                        _latitud = BA.ObjectToString(_colroot.Get("latitud"));
                        _longitud = BA.ObjectToString(_colroot.Get("longitud"));
                        // Each visit adds one main._detposicion to main._v_listposiciones, with
                        // the coordinates kept as text.
                        _posiciones = new main._detposicion();
                        _posiciones.codcli = _codigo;
                        _posiciones.nomcli = _nombre;
                        _posiciones.dircli = _direccion;
                        _posiciones.latitud = _latitud;
                        _posiciones.longitud = _longitud;
                        main._v_listposiciones.Add(_posiciones);
                        continue;
                    case 10:
                        state = 13;
                        // Latitude must parse as a number. The row with the greatest latitude so
                        // far sets both formenu1._v_mayorlat and _v_mayorlon, so the longitude
                        // comes from that row and is not itself the greatest. With latitudes 10.5,
                        // 12.1 and 11.0 the second row wins. Because the start value is 0, a
                        // latitude of 0 or less never replaces it.
                        if (Double.parseDouble(_latitud) > formenu1._v_mayorlat) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        formenu1._v_mayorlat = (float) Double.parseDouble(_latitud);
                        formenu1._v_mayorlon = (float) Double.parseDouble(_longitud);
                        continue;
                    case 13:
                        state = 21;
                        // The summary panel gets date, time and description in its order-figure
                        // slots; each row is 75 dips tall and keyed by client code.
                        mostCurrent._clvdetalle._add(_buildsummarypanel(_codigo, _nombre, _nro, _direccion, _fecha,
                                _hora, _descripcion), Common.DipToCurrent(75), _codigo);
                        continue;
                    case 14:
                        state = 15;
                        continue;
                    case 15:
                        state = 18;
                        // Reached after the rows are processed or when the reply is empty, but not
                        // when the request failed.
                        mostCurrent._lblvisitasreg.setText(BA.ObjectToCharSequence(" Visitas Registradas: "
                                + BA.NumberToString(_v_totvis)));
                        continue;
                    case 17:
                        state = 18;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _j._errormessage), Common.False);
                        continue;
                    case 18:
                        state = -1;
                        // Release and closing of the progress dialog happen on both success and
                        // failure.
                        _j._release();
                        Common.ProgressDialogHide();
                        continue;
                    case 19:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 20:
                        state = 14;
                        if (index18 < groupLen18) {
                            state = 9;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) group18.Get(index18));
                        }
                        continue;
                    case 21:
                        state = 20;
                        index18++;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    // Fills the route spinner and then loads the sellers
    public static class ResumableSub_ObtenerRutas extends BA.ResumableSub {
        formrepsupervisor parent;
        String _strquery = "";
        httpjob _j = null;
        JSONParser _parser = null;
        List _root = null;
        Map _colroot = null;
        BA.IterableList group11;
        int index11;
        int groupLen11;

        public ResumableSub_ObtenerRutas(formrepsupervisor parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        // Routes come from every address, not only the selected seller's, so the
                        // spinner lists each distinct route once, in order.
                        _strquery = "SELECT DISTINCT ruta FROM direcciones ORDER BY ruta";
                        _j = new httpjob();
                        _j._initialize(processBA, "", formrepsupervisor.getObject());
                        _j._poststring("http://" + main._v_paramip + ":" + main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + main._v_paramodbc, _strquery);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 15;
                        break;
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
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 7:
                        state = 10;
                        _colroot = new Map();
                        group11 = _root;
                        index11 = 0;
                        groupLen11 = group11.getSize();
                        state = 16;
                        continue;
                    case 9:
                        state = 17;
                        // Each route becomes one spinner entry; the spinner was emptied in
                        // _activity_create.
                        mostCurrent._spnruta.Add(BA.ObjectToString(_colroot.Get("ruta")));
                        continue;
                    case 10:
                        state = 11;
                        continue;
                    case 11:
                        state = 14;
                        continue;
                    case 13:
                        state = 14;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _j._errormessage), Common.False);
                        continue;
                    case 14:
                        state = -1;
                        _j._release();
                        // Whether or not the routes loaded, the chain goes on to the seller codes,
                        // and the progress dialog from the serial check stays open for that step.
                        _loadsellercodes();
                        continue;
                    case 15:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 16:
                        state = 10;
                        if (index11 < groupLen11) {
                            state = 9;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) group11.Get(index11));
                        }
                        continue;
                    case 17:
                        state = 16;
                        index11++;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    // Loads the display name of one seller into the spinner and the sellers list
    public static class ResumableSub_ObtenerNomVendedores extends BA.ResumableSub {
        formrepsupervisor parent;
        String _strcodvende;
        String _strquery = "";
        httpjob _j = null;
        JSONParser _parser = null;
        List _root = null;
        Map _colroot = null;
        _detvende _dven = null;
        BA.IterableList group12;
        int index12;
        int groupLen12;

        public ResumableSub_ObtenerNomVendedores(formrepsupervisor parent, String _strcodvende) {
            this.parent = parent;
            this._strcodvende = _strcodvende;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        // Asks for the NomVendedor value of one seller code; a seller with no such
                        // row adds nothing to the spinner or to _sellers.
                        _strquery = "SELECT vendedor, valor FROM vende WHERE vendedor = '" + _strcodvende
                                + "' AND columna = 'NomVendedor'";
                        Common.LogImpl("393650946", _strquery, 0);
                        _j = new httpjob();
                        _j._initialize(processBA, "", formrepsupervisor.getObject());
                        _j._poststring("http://" + main._v_paramip + ":" + main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + main._v_paramodbc, _strquery);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 21;
                        break;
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
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 7:
                        state = 10;
                        _colroot = new Map();
                        group12 = _root;
                        index12 = 0;
                        groupLen12 = group12.getSize();
                        state = 22;
                        continue;
                    case 9:
                        state = 23;
                        _dven = new _detvende();
                        _dven.cod = BA.ObjectToString(_colroot.Get("vendedor"));
                        _dven.nom = BA.ObjectToString(_colroot.Get("valor"));
                        // Name and entry are added together, keeping spinner position i and
                        // _sellers index i on the same seller. Entries appear in the order the
                        // replies arrive, not in the order of the codes.
                        mostCurrent._spnvendedores.Add(_dven.nom);
                        _sellers.Add(_dven);
                        continue;
                    case 10:
                        state = 11;
                        continue;
                    case 11:
                        state = 14;
                        continue;
                    case 13:
                        state = 14;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _j._errormessage), Common.False);
                        continue;
                    case 14:
                        state = 15;
                        _j._release();
                        // Every finished request, successful or not, lowers _v_ban by one.
                        _v_ban--;
                        continue;
                    case 15:
                        state = 20;
                        // All seller names loaded
                        if (_v_ban == 0) {
                            state = 17;
                        }
                        continue;
                    case 17:
                        state = 20;
                        // The last request to finish closes the progress dialog opened by the
                        // serial check.
                        Common.ProgressDialogHide();
                        continue;
                    case 20:
                        state = -1;
                        continue;
                    case 21:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 22:
                        state = 10;
                        if (index12 < groupLen12) {
                            state = 9;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) group12.Get(index12));
                        }
                        continue;
                    case 23:
                        state = 22;
                        index12++;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    // Loads the per-client totals of orders, cancellations and visits for a seller and route
    public static class ResumableSub_ObtenerDetalleClientes extends BA.ResumableSub {
        formrepsupervisor parent;
        String _strvendedor;
        String _strruta;
        String _strdesde;
        String _strhasta;
        String _strquery = "";
        httpjob _j = null;
        JSONParser _parser = null;
        List _root = null;
        Map _colroot = null;
        String _codigo = "";
        String _nombre = "";
        String _nro = "";
        String _direccion = "";
        String _npedidos = "";
        String _sumpedidos = "";
        String _ncancelaciones = "";
        String _sumcancelaciones = "";
        String _nvisitas = "";
        BA.IterableList group29;
        int index29;
        int groupLen29;

        public ResumableSub_ObtenerDetalleClientes(formrepsupervisor parent, String _strvendedor, String _strruta,
                String _strdesde, String _strhasta) {
            this.parent = parent;
            this._strvendedor = _strvendedor;
            this._strruta = _strruta;
            this._strdesde = _strdesde;
            this._strhasta = _strhasta;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        // Returns one row per client address of the seller on the route, keeping
                        // only clients whose anulado is '0', ordered by address sequence and then
                        // name. The subqueries count and sum orders and cancellations in the date
                        // range and count visits whose description starts with FIN VISITA.
                        _strquery = "SELECT c.codigo, c.nombre, d.nro, d.direccion, ";
                        _strquery = _strquery + "(Select COUNT(*) FROM pedido_encabezado WHERE vendedor = d.vendedor And cliente = d.codigo And sucursal = d.nro And fecha BETWEEN '" + _strdesde + "' AND '" + _strhasta + "') AS nPedidos, ";
                        // Each order line adds quantity times price, less porc_descuento percent
                        // of that, plus the line's iva. For example, 2 units at 50 with 10 percent
                        // off and iva 12 give 100 - 10 + 12 = 102.
                        _strquery = _strquery + "(Select SUM((cantidad * precio_venta) - (cantidad * precio_venta * porc_descuento / 100) + pd.iva) ";
                        _strquery = _strquery + "FROM pedido_encabezado pe, pedido_detalle pd ";
                        _strquery = _strquery + "WHERE pe.nro_pedido = pd.nro_pedido And pe.vendedor = d.vendedor And pe.cliente = d.codigo And pe.sucursal = d.nro And pe.fecha BETWEEN '" + _strdesde + "' AND '" + _strhasta + "') AS sumPedidos, ";
                        _strquery = _strquery + "(Select COUNT(*) FROM cancelacion_encabezado cE ";
                        _strquery = _strquery + "WHERE cE.vendedor = d.vendedor And cE.cliente = d.codigo And cE.sucursal = d.nro And cE.fecha BETWEEN '" + _strdesde + "' AND '" + _strhasta + "') AS nCancelaciones, ";
                        _strquery = _strquery + "(Select SUM(valor_cancelacion) FROM cancelacion_encabezado cE, cancelacion_detalle cd ";
                        _strquery = _strquery + "WHERE cE.numero_cancelacion = cd.numero_cancelacion And cE.vendedor = d.vendedor AND ce.cliente = d.codigo AND ce.sucursal = d.nro AND fecha BETWEEN '" + _strdesde + "' AND '" + _strhasta + "') AS sumCancelaciones, ";
                        _strquery = _strquery + "(Select COUNT(*) from visitas v where v.vendedor = d.vendedor AND v.codigo_cliente = d.codigo AND v.sucursal = d.nro AND v.descripcion LIKE 'FIN VISITA%' AND fecha BETWEEN '" + _strdesde + "' AND '" + _strhasta + "') AS nVisitas ";
                        _strquery = _strquery + "FROM clientes c, direcciones d ";
                        _strquery = _strquery + "WHERE c.codigo = d.codigo And c.anulado = '0' AND d.vendedor = '" + _strvendedor + "' AND d.ruta = '" + _strruta + "' ";
                        _strquery = _strquery + "ORDER BY d.secuencia, c.nombre";
                        Common.LogImpl("393716494", _strquery, 0);
                        // Totals are zeroed before the request so they cover only this report;
                        // _buildclientpanel adds each row to them.
                        _v_ntped = 0;
                        _v_sumtped = 0;
                        _v_ntcan = 0;
                        _v_sumtcan = 0;
                        _v_ntvis = 0;
                        _j = new httpjob();
                        _j._initialize(processBA, "", formrepsupervisor.getObject());
                        _j._poststring("http://" + main._v_paramip + ":" + main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + main._v_paramodbc, _strquery);
                        Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("Verificando..."),
                                Common.False);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 15;
                        break;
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
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _root = new List();
                        _root = _parser.NextArray();
                        continue;
                    case 7:
                        state = 10;
                        _colroot = new Map();
                        group29 = _root;
                        index29 = 0;
                        groupLen29 = group29.getSize();
                        state = 16;
                        continue;
                    case 9:
                        state = 17;
                        _codigo = BA.ObjectToString(_colroot.Get("codigo"));
                        _nombre = BA.ObjectToString(_colroot.Get("nombre"));
                        _nro = BA.ObjectToString(_colroot.Get("nro"));
                        _direccion = BA.ObjectToString(_colroot.Get("direccion"));
                        _npedidos = BA.ObjectToString(_colroot.Get("nPedidos"));
                        // A SUM over no rows comes back null and is turned into empty text, which
                        // _buildclientpanel shows as 0.00.
                        _sumpedidos = _colroot.Get("sumPedidos") == null ? "" : BA.ObjectToString(_colroot.Get("sumPedidos"));
                        _ncancelaciones = BA.ObjectToString(_colroot.Get("nCancelaciones"));
                        _sumcancelaciones = _colroot.Get("sumCancelaciones") == null ? "" : BA.ObjectToString(_colroot.Get("sumCancelaciones"));
                        _nvisitas = BA.ObjectToString(_colroot.Get("nVisitas"));
                        // Each client row is 82 dips tall and keyed by client code in the list.
                        mostCurrent._clvdetalle._add(_buildclientpanel(_codigo, _nombre, _nro, _direccion, _npedidos,
                                _sumpedidos, _ncancelaciones, _sumcancelaciones, _nvisitas), Common.DipToCurrent(82),
                                _codigo);
                        continue;
                    case 10:
                        state = 11;
                        continue;
                    case 11:
                        state = 14;
                        continue;
                    case 13:
                        state = 14;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _j._errormessage), Common.False);
                        continue;
                    case 14:
                        state = -1;
                        _j._release();
                        Common.ProgressDialogHide();
                        continue;
                    case 15:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 16:
                        state = 10;
                        if (index29 < groupLen29) {
                            state = 9;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) group29.Get(index29));
                        }
                        continue;
                    case 17:
                        state = 16;
                        index29++;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    // Loads the seller codes: all sellers of the supervisor, or only the current seller
    public static class ResumableSub_ObtenerCodVendedores extends BA.ResumableSub {
        formrepsupervisor parent;
        String _strquery = "";
        httpjob _j = null;
        JSONParser _parser = null;
        List _root = null;
        Map _colroot = null;
        String _vendedor = "";
        BA.IterableList group17;
        int index17;
        int groupLen17;

        public ResumableSub_ObtenerCodVendedores(formrepsupervisor parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        // Unlike the other subs, this one returns straight from the switch, both
                        // at the end and after WaitFor.
                        return;
                    case 0:
                        state = 1;
                        _strquery = "";
                        continue;
                    case 1:
                        state = 6;
                        // When the configured supervisor code equals the logged-in seller, every
                        // seller whose Supervisor value is that code is listed; otherwise only the
                        // seller's own code is.
                        if (main._v_paramsup.equals(main._v_vendedor)) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 6;
                        _strquery = "SELECT vendedor FROM vende WHERE columna = 'Supervisor' AND valor = '"
                                + main._v_paramsup + "'";
                        continue;
                    case 5:
                        state = 6;
                        _strquery = "SELECT DISTINCT vendedor FROM vende WHERE vendedor = '" + main._v_vendedor + "'";
                        continue;
                    case 6:
                        state = 7;
                        _j = new httpjob();
                        _j._initialize(processBA, "", formrepsupervisor.getObject());
                        _j._poststring("http://" + main._v_paramip + ":" + main._v_parampuerto
                                + "/wspedidos/sincronizar.php?cODBC=" + main._v_paramodbc, _strquery);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 21;
                        return;
                    case 7:
                        state = 20;
                        if (_j._success) {
                            state = 9;
                            continue;
                        }
                        state = 19;
                        continue;
                    case 9:
                        state = 10;
                        continue;
                    case 10:
                        state = 17;
                        if (_j._getstring().length() > 2) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        _parser = new JSONParser();
                        _parser.Initialize(_j._getstring());
                        _root = new List();
                        _root = _parser.NextArray();
                        // _v_ban is set to the number of codes before any name request starts, so
                        // the countdown in ResumableSub_ObtenerNomVendedores reaches zero only
                        // after all of them finish.
                        _v_ban = _root.getSize();
                        continue;
                    case 13:
                        state = 16;
                        _colroot = new Map();
                        group17 = _root;
                        index17 = 0;
                        groupLen17 = group17.getSize();
                        state = 22;
                        continue;
                    case 15:
                        state = 23;
                        _vendedor = BA.ObjectToString(_colroot.Get("vendedor"));
                        Common.LogImpl("393585429", _vendedor, 0);
                        // Starts a name load for this code; each load runs on its own and lowers
                        // _v_ban when it is done.
                        _loadsellernames(_vendedor);
                        continue;
                    case 16:
                        state = 17;
                        continue;
                    case 17:
                        state = 20;
                        continue;
                    case 19:
                        state = 20;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _j._errormessage), Common.False);
                        continue;
                    case 20:
                        state = -1;
                        _j._release();
                        // When no code came back, or the request failed, no name load will close
                        // the progress dialog, so it is closed here while _v_ban is zero.
                        if (_v_ban == 0) {
                            Common.ProgressDialogHide();
                        }
                        continue;
                    case 21:
                        state = 7;
                        _j = (httpjob) result[0];
                        continue;
                    case 22:
                        state = 16;
                        if (index17 < groupLen17) {
                            state = 15;
                            _colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) group17.Get(index17));
                        }
                        continue;
                    case 23:
                        state = 22;
                        index17++;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Posted by onResume to raise activity_resume on a later pass of the message loop. It holds
     * the instance weakly and does nothing if that instance is gone or another one has become
     * current.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            formrepsupervisor current = mostCurrent;
            if (current != null && current == activity.get()) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (formrepsupervisor) Resume **");
                if (current != mostCurrent) {
                    return;
                }
                processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Delivers a key to the activity_keypress sub, either at once through runDirectly or from the
     * message loop through run.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // Only an explicit false from the sub lets the key through. For back the activity then
            // finishes itself; other keys return false for default handling, while null or true
            // count as handled.
            if (handled != null && !handled) {
                if (keyCode == 4) {
                    finish();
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
            // The item title is passed as the event sender; returning true ends further menu
            // handling for the click.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    // Waits until the root layout has a size before running the B4A create/resume events
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Once afterFirstLayout has run, a second post of this runnable does nothing.
            if (afterFirstLayout) {
                return;
            }
            // Nothing to do when the screen was paused and mostCurrent cleared.
            if (mostCurrent == null) {
                return;
            }
            // A zero width means the layout has not been measured yet, so the check is repeated
            // every 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The measured size is copied into the layout params before the subs add their views.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
