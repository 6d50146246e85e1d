/*
 * Runs a report screen that lists a seller's route clients with no recorded activity on a chosen
 * date, fetched from a remote sync web service. onCreate builds the process-wide BA, WaitForLayout
 * polls until the view is measured, and afterFirstLayout raises globals, activity_create and
 * activity_resume in that order. activity_resume clears both spinners and starts
 * OpcionSeleccionada, which checks the device serial, then loads seller names and routes through
 * chained HTTP queries. Each asynchronous sub is a state machine that returns after WaitFor and is
 * resumed with the finished job or child result. The subs share state only through the static
 * mostCurrent instance and the parameters held by main.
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class formrepnovisitados extends Activity implements B4AActivity{
	/**
	 * The live instance that every static sub reaches the UI through. onCreate and onResume set
	 * it; onPause clears it unless dontPause is set. Subs that run while it is null would fail on
	 * the field access.
	 */
	public static formrepnovisitados mostCurrent;
	/**
	 * Stops WaitForLayout from calling afterFirstLayout twice for the same creation. onCreate
	 * resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create is raised in this process, and passed to that
	 * event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process on the first onCreate and kept across recreated instances, so
	 * static subs can keep running between them.
	 */
	public static BA processBA;
    /**
     * Per-instance BA created in afterFirstLayout; it stays null until the first layout pass,
     * which onResume relies on.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it if it is still alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;

	public Common __c = null;
	public classfunciones funciones = null;
	public SpinnerWrapper _spnvendedores = null;
	public LabelWrapper _lblfecha = null;
	public SpinnerWrapper _spnruta = null;
	public belvabex.example.customlistview _clvdetalle = null;
	public LabelWrapper _lblvisitasreg = null;
	/**
	 * Inclusive RowNum bounds for the paged client query; _globals sets them to 1 and 10, so one
	 * page holds ten rows.
	 */
	public static int _v_desde = 0;
	public static int _v_hasta = 0;
	/**
	 * Kept parallel to _spnvendedores: entry i holds the code and name behind spinner item i. Both
	 * are filled together in ObtenerNomVendedores and cleared together in activity_resume, so the
	 * selected spinner index can be used directly as a list index.
	 */
	public List vendedores = null;
	/**
	 * main supplies the connection parameters (IP, port, ODBC name), the current seller code, the
	 * supervisor code and the visit-day value read by the queries here.
	 */
	public belvabex.example.main _main = null;
	public belvabex.example.formenuventas _formenuventas = null;
	public belvabex.example.starter _starter = null;
	public belvabex.example.tracker _tracker = null;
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
        // The first creation in a process builds the BA and device scale. A later creation
        // finishes any older instance that paused without finishing, so only one copy stays on
        // screen.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formrepnovisitados");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (formrepnovisitados).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout clears the flag, once the layout has been
        // measured.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Drops the shared activity BA until afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout is posted here after 5 ms only when startFromActivity returns true. The
        // same runnable is also handed to the helper for the case where it returns false.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited for the layout pass.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formrepnovisitados");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter before any layout is loaded into the new activity.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.formrepnovisitados", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals first, then _globals, which creates the wrapper objects
        // that _activity_create then uses (funciones, vendedores). Raising create first would
        // dereference null fields.
        initializeProcessGlobals();
        initializeGlobals();
        
        BA.LogInfo("** Activity (formrepnovisitados) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Handlers of the create event can finish or replace the activity, so this guard runs
		// again before resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (formrepnovisitados) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection on API 11 and later so that menu items added during create are
        // shown.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Created lazily; onCreateOptionsMenu returns false while no item has been added.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when a handler sub exists. Reflection is
            // used, and any failure is printed and skipped.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu building completely.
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
				        // Passes 1, Android's SHOW_AS_ACTION_IF_ROOM, for items flagged for the
				        // action bar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lowercased with the BA culture, so an item with event name "Save"
			// raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home/up button raises its own event and never reaches the normal item listeners.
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
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<event>_click" with the item title as sender when a menu item is tapped, and always
	 * reports it as handled.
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
    public static Class<?> getObject() {
		return formrepnovisitados.class;
	}
	/**
	 * Cache the subExists lookups, so each is checked once per instance instead of on every key
	 * event.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is posted and consumed at once; the handler decides later
			// whether to finish.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled at once; only a false result lets the system see the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true reply from activity_keypress consumes the key. A false reply for Back
		 * finishes the activity. A false reply for any other key returns false.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with key presses, a missing (null) result counts as consumed.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised if the pause comes before afterFirstLayout created _activity, or if
        // this instance has been superseded.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (formrepnovisitados) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (formrepnovisitados) Pause event (activity is not paused). **");
        // activity_pause receives isFinishing as the UserClosed flag.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, mostCurrent keeps pointing here and the BA stays unpaused, so static
        // subs can still reach the views.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a pause that is not finishing is remembered, so a later onCreate can finish this
        // instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted, not raised inline, so it runs after the current lifecycle callback
        	// returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		@Override
		public void run() {
			// Drops the message if another instance became current, or if the activity was paused,
			// before the post ran.
			formrepnovisitados current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (formrepnovisitados) Resume **");
		    // Checked again after unpausing, before the event is raised.
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The BA dispatches the result to whatever started the activity; the hook then receives
        // only the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // A grant value of 0 (PERMISSION_GRANTED) sends true. Each permission raises its own
        // event, so a request for two permissions raises two activity_permissionresult events.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                 o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
                
        }
        
    }

    public static void initializeProcessGlobals() {
             try {
                // Runs main's initializeProcessGlobals through reflection; any failure, including
                // a missing method, is rethrown unchecked and stops creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", new Class[0]).invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the layout file into the wrappers that _globals just created, and binds the views to them.
mostCurrent._activity.LoadLayout("formrepnovisitados",mostCurrent.activityBA);
mostCurrent.funciones._initialize(processBA);
// vendedores must be initialized before activity_resume clears it and ObtenerNomVendedores adds to
// it.
mostCurrent.vendedores.Initialize();
return "";
}
public static String  _activity_resume() throws Exception{
// Clearing both spinners and the seller list keeps their indexes aligned and prevents duplicate
// entries when the screen resumes more than once.
mostCurrent._spnvendedores.Clear();
mostCurrent.vendedores.Clear();
mostCurrent._spnruta.Clear();
// Passing 1 asks OpcionSeleccionada to reload the seller list before loading routes.
_opcionseleccionada((int) (1));
Common.LogImpl("38060933",mostCurrent._main._v_diavisita+"______"+mostCurrent._main._v_dia,0);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _btnfecha_click() throws Exception{
InputDialog.DateDialog _result = null;
_result = new InputDialog.DateDialog();
// The dialog opens on today's date, taken from three separate reads of the current time.
_result.setYear(DateTime.GetYear(DateTime.getNow()));
_result.setMonth(DateTime.GetMonth(DateTime.getNow()));
_result.setDayOfMonth(DateTime.GetDayOfMonth(DateTime.getNow()));
// Cancel leaves the label unchanged.
if ((_result.Show("","Seleccione una Fecha","Seleccionar","Cancelar","",mostCurrent.activityBA,(Bitmap)(Common.Null)))==DialogResponse.CANCEL) { 
 return "";}
mostCurrent._lblfecha.setText(BA.ObjectToCharSequence(DateTime.Date(_result.getDateTicks())));
// Shown as yyyy-MM-dd
mostCurrent._lblfecha.setText(BA.ObjectToCharSequence(BA.NumberToString(_result.getYear())+"-"+Common.NumberFormat(_result.getMonth(),(int) (2),(int) (0))+"-"+Common.NumberFormat(_result.getDayOfMonth(),(int) (2),(int) (0))));
return "";
}
public static Common.ResumableSubWrapper  _buscarnovisitsupervisor(String _v_codvende) throws Exception{
// The sub starts right away, runs until its first WaitFor, and returns a wrapper that callers can
// wait on for "complete". The result is 1 once a non-empty reply has been parsed, and 0 otherwise.
ResumableSub_BuscarNoVisitSupervisor rsub = new ResumableSub_BuscarNoVisitSupervisor(null,_v_codvende);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_BuscarNoVisitSupervisor extends BA.ResumableSub {
/**
 * parent arrives as null. Every member read through it (mostCurrent, _v_desde, _v_hasta) is
 * static, so Java reads the static field without dereferencing the reference.
 */
public ResumableSub_BuscarNoVisitSupervisor(belvabex.example.formrepnovisitados parent,String _v_codvende) {
this.parent = parent;
this._v_codvende = _v_codvende;
}
belvabex.example.formrepnovisitados parent;
String _v_codvende;
/**
 * Loop state for the row iteration, kept in fields so it survives between resume calls.
 */
BA.IterableList group29;
int groupLen29;
int index29;
int _vres = 0;
String _vfechasel = "";
String _strquery = "";
httpjob _j = null;
JSONParser _parser = null;
List _root = null;
Map _colroot = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks. A return after WaitFor suspends the sub, and the
    // runtime calls resume again with the awaited value in result[0].
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vres = 0;
// The date is read from the label, so it must be picked before this runs; otherwise the label's
// initial text is used.
_vfechasel = parent.mostCurrent._lblfecha.getText();
// The previous results are removed before the request is sent, so the list stays empty while the
// reply is pending.
parent.mostCurrent._clvdetalle._clear();
_strquery = "";
// Paged list of the day's route clients without an order, cancellation, return or visit on the selected date
_strquery = _strquery+"Select * FROM (Select ROW_NUMBER() OVER (ORDER BY razonSocial) As RowNum, * FROM ";
_strquery = _strquery+"( ";
_strquery = _strquery+" Select c.codigo, c.razonSocial, c.ruc, d.direccion, d.telefono, d.correo, d.ruta ";
_strquery = _strquery+" FROM clientes c, direcciones d ";
_strquery = _strquery+" WHERE c.codigo = d.codigo And c.anulado = '0' AND vendedor = '"+_v_codvende+"' AND  ";
// _v_dia is parsed as a number and 1 is added, because SUBSTRING positions start at 1: a _v_dia of
// 2 checks the third character of dia_visita for '1'. A non-numeric _v_dia throws here.
_strquery = _strquery+"SUBSTRING(dia_visita, "+BA.NumberToString((double)(Double.parseDouble(parent.mostCurrent._main._v_dia)+1))+", 1) = '1' AND c.codigo NOT IN ( ";
_strquery = _strquery+"  Select DISTINCT * FROM ( ";
// Clients with an order, cancellation or return header, or a visit row, for this seller on this
// date are excluded.
_strquery = _strquery+"   Select DISTINCT cliente FROM pedido_encabezado WHERE fecha = '"+_vfechasel+"' AND vendedor = '"+_v_codvende+"' ";
_strquery = _strquery+"    UNION ALL ";
_strquery = _strquery+"   Select DISTINCT cliente FROM cancelacion_encabezado WHERE fecha = '"+_vfechasel+"' AND vendedor = '"+_v_codvende+"' ";
_strquery = _strquery+"    UNION ALL ";
_strquery = _strquery+"   Select DISTINCT cliente FROM devolucion_encabezado WHERE fecha = '"+_vfechasel+"' AND vendedor = '"+_v_codvende+"' ";
_strquery = _strquery+"\t   UNION ALL ";
_strquery = _strquery+"\t  Select DISTINCT codigo_cliente FROM visitas WHERE fecha = '"+_vfechasel+"' AND vendedor = '"+_v_codvende+"') AS T) ";
// The BETWEEN is inclusive, so with the defaults of 1 and 10 the page holds rows 1 through 10 in
// razonSocial order.
_strquery = _strquery+") Base) As ResultadoPaginado WHERE RowNum BETWEEN "+BA.NumberToString(parent._v_desde)+" And "+BA.NumberToString(parent._v_hasta);
_j = new httpjob();
_j._initialize(processBA,"",formrepnovisitados.getObject());
// The SQL text goes with the request to the sync endpoint, and the ODBC source name goes in the
// URL.
_j._download("http://"+parent.mostCurrent._main._v_paramip+":"+parent.mostCurrent._main._v_parampuerto+"/wspedidos/sincronizar.php?cODBC="+parent.mostCurrent._main._v_paramodbc,_strquery);
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
// State 17 receives the completed job and continues at state 1.
this.state = 17;
return;

case 17:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 16;
if (_j._success) { 
this.state = 3;
}else {
this.state = 15;
}
if (true) break;

case 3:
this.state = 4;
Common.LogImpl("38585247",_j._getstring(),0);
if (true) break;

case 4:
this.state = 13;
// A body of two characters or fewer, such as an empty JSON array "[]", counts as no data and shows
// the placeholder row.
if (_j._getstring().length()>2) { 
this.state = 6;
}else {
this.state = 12;
}
if (true) break;

case 6:
this.state = 7;
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_root = new List();
_root = _parser.NextArray();
if (true) break;

case 7:
this.state = 10;
_colroot = new Map();
this.group29 = _root;
this.index29 = 0;
this.groupLen29 = group29.getSize();
// States 18, 9 and 19 form the for-each loop: 18 tests the index and loads the row map, 9 is the
// body, and 19 increments.
this.state = 18;
if (true) break;

case 9:
this.state = 19;
if (true) break;

case 10:
this.state = 13;
// Reached when the loop ends, even after zero rows, so any parsed array longer than two characters
// gives a result of 1.
_vres = (int) (1);
if (true) break;

case 12:
this.state = 13;
parent.mostCurrent._clvdetalle._addtextitem("No existen datos",-2);
if (true) break;

case 13:
this.state = 16;
if (true) break;

case 15:
this.state = 16;
// A failed request shows the job's error message; the result stays 0.
Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),false);
if (true) break;

case 16:
this.state = -1;
// Every path reaches this state, so the job is released on success and on failure.
_j._release();
Common.ReturnFromResumableSub(this, _vres);
return;

case 18:
this.state = 10;
if (this.index29 < this.groupLen29) {
this.state = 9;
_colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(this.group29.Get(index29)));
}
if (true) break;

case 19:
this.state = 18;
this.index29++;
if (true) break;
}
}
}
}
public static String  _closeform() throws Exception{
try {
// Views are removed and a garbage collection is requested through reflection. A failure there is
// only logged, and the activity still finishes.
mostCurrent._activity.RemoveAllViews();
new Reflection().RunStaticMethod("java.lang.System","gc",(Object[])(Common.Null),(String[])(Common.Null));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.LogImpl("38192006",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
mostCurrent._activity.Finish();
return "";
}
public static void  _complete(int _vres) throws Exception{
}
public static String  _globals() throws Exception{
// Runs from initializeGlobals for every new instance, so all wrappers and the paging bounds start
// fresh each creation.
mostCurrent.funciones = new classfunciones();
mostCurrent._spnvendedores = new SpinnerWrapper();
mostCurrent._lblfecha = new LabelWrapper();
mostCurrent._spnruta = new SpinnerWrapper();
mostCurrent._clvdetalle = new belvabex.example.customlistview();
mostCurrent._lblvisitasreg = new LabelWrapper();
_v_desde = 1;
_v_hasta = 10;
mostCurrent.vendedores = new List();
return "";
}
public static void  _jobdone(httpjob _j) throws Exception{
}
public static String  _lblback_click() throws Exception{
_closeform();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static Common.ResumableSubWrapper  _obtenercodvendedores() throws Exception{
// Waitable like the other wrapped subs. The result is 1 if at least one seller name lookup
// reported success, and 0 otherwise, including on the non-supervisor path, which sends no request.
ResumableSub_ObtenerCodVendedores rsub = new ResumableSub_ObtenerCodVendedores(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ObtenerCodVendedores extends BA.ResumableSub {
public ResumableSub_ObtenerCodVendedores(belvabex.example.formrepnovisitados parent) {
this.parent = parent;
}
belvabex.example.formrepnovisitados parent;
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
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vres = 0;
_strquery = "";
if (true) break;

case 1:
this.state = 26;
// The seller list is fetched only when main's supervisor code equals the current seller code.
if (parent.mostCurrent._main._v_paramsup.equals(parent.mostCurrent._main._v_vendedor)) { 
this.state = 3;
}else {
this.state = 25;
}
if (true) break;

case 3:
this.state = 4;
// ORDER BY vendedor, together with awaiting each name lookup in turn, keeps the spinner in
// seller-code order.
_strquery = "SELECT vendedor FROM vende WHERE columna = 'Supervisor' AND valor = '"+parent.mostCurrent._main._v_paramsup+"' ORDER BY vendedor";
_j = new httpjob();
_j._initialize(processBA,"",formrepnovisitados.getObject());
_j._download("http://"+parent.mostCurrent._main._v_paramip+":"+parent.mostCurrent._main._v_parampuerto+"/wspedidos/sincronizar.php?cODBC="+parent.mostCurrent._main._v_paramodbc,_strquery);
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 27;
return;

case 27:
this.state = 4;
_j = (httpjob) result[0];
if (true) break;

case 4:
this.state = 23;
if (_j._success) { 
this.state = 6;
}else {
this.state = 22;
}
if (true) break;

case 6:
this.state = 7;
Common.LogImpl("38388619",_j._getstring(),0);
if (true) break;

case 7:
this.state = 20;
// With a reply of two characters or fewer the sub skips to release and returns 0.
if (_j._getstring().length()>2) { 
this.state = 9;
}
if (true) break;

case 9:
this.state = 10;
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_root = new List();
_root = _parser.NextArray();
if (true) break;

case 10:
this.state = 19;
_colroot = new Map();
this.group15 = _root;
this.index15 = 0;
this.groupLen15 = group15.getSize();
this.state = 28;
if (true) break;

case 12:
this.state = 13;
_vendedor = BA.ObjectToString(_colroot.Get((Object)("vendedor")));
// Each row starts a name lookup and waits for it before moving to the next row, so rows are added
// one at a time.
Common.WaitFor("complete", processBA, this, _obtenernomvendedores(_vendedor));
this.state = 30;
return;

case 30:
this.state = 13;
_vresven = (Integer) result[0];
if (true) break;

case 13:
this.state = 18;
// Once any lookup returns 1, _vres stays 1, even if later lookups fail.
if (_vresven==1) { 
this.state = 15;
}
if (true) break;

case 15:
this.state = 18;
_vres = (int) (1);
if (true) break;

case 18:
this.state = 29;
if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 23;
if (true) break;

case 22:
this.state = 23;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),false);
if (true) break;

case 23:
this.state = 26;
// The job is released only after all name lookups finish, since their waits happen while this sub
// is suspended inside the loop.
_j._release();
if (true) break;

case 25:
this.state = 26;
_strquery = "SELECT DISTINCT vendedor FROM vende WHERE vendedor = '"+parent.mostCurrent._main._v_vendedor+"'";
if (true) break;

case 26:
this.state = -1;
Common.ReturnFromResumableSub(this, _vres);
return;

case 28:
this.state = 19;
if (this.index15 < this.groupLen15) {
this.state = 12;
_colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(this.group15.Get(index15)));
}
if (true) break;

case 29:
this.state = 28;
this.index15++;
if (true) break;
}
}
}
}
public static Common.ResumableSubWrapper  _obtenernomvendedores(String _strcodvende) throws Exception{
ResumableSub_ObtenerNomVendedores rsub = new ResumableSub_ObtenerNomVendedores(null,_strcodvende);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ObtenerNomVendedores extends BA.ResumableSub {
public ResumableSub_ObtenerNomVendedores(belvabex.example.formrepnovisitados parent,String _strcodvende) {
this.parent = parent;
this._strcodvende = _strcodvende;
}
belvabex.example.formrepnovisitados parent;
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
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vres = 0;
// Reads the name stored under the 'NomVendedor' column for one seller code.
_strquery = "SELECT vendedor, valor FROM vende WHERE vendedor = '"+_strcodvende+"' AND columna = 'NomVendedor'";
_j = new httpjob();
_j._initialize(processBA,"",formrepnovisitados.getObject());
_j._download("http://"+parent.mostCurrent._main._v_paramip+":"+parent.mostCurrent._main._v_parampuerto+"/wspedidos/sincronizar.php?cODBC="+parent.mostCurrent._main._v_paramodbc,_strquery);
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 15;
return;

case 15:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 14;
if (_j._success) { 
this.state = 3;
}else {
this.state = 13;
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 11;
if (_j._getstring().length()>2) { 
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_root = new List();
_root = _parser.NextArray();
if (true) break;

case 7:
this.state = 10;
_colroot = new Map();
this.group12 = _root;
this.index12 = 0;
this.groupLen12 = group12.getSize();
this.state = 16;
if (true) break;

case 9:
this.state = 17;
// The spinner item and the list entry are added in the same step, which keeps spinner index i
// matched to vendedores entry i.
_dven = new formrepsupervisor._detvende();
_dven.cod = BA.ObjectToString(_colroot.Get((Object)("vendedor")));
_dven.nom = BA.ObjectToString(_colroot.Get((Object)("valor")));
parent.mostCurrent._spnvendedores.Add(_dven.nom);
parent.mostCurrent.vendedores.Add((Object)(_dven));
if (true) break;

case 10:
this.state = 11;
// Set after the loop, even when the array has no rows, as long as the reply was longer than two
// characters.
_vres = (int) (1);
if (true) break;

case 11:
this.state = 14;
if (true) break;

case 13:
this.state = 14;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),false);
if (true) break;

case 14:
this.state = -1;
_j._release();
Common.ReturnFromResumableSub(this, _vres);
return;

case 16:
this.state = 10;
if (this.index12 < this.groupLen12) {
this.state = 9;
_colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(this.group12.Get(index12)));
}
if (true) break;

case 17:
this.state = 16;
this.index12++;
if (true) break;
}
}
}
}
public static Common.ResumableSubWrapper  _obtenerrutasvendesupervisor(String _v_codvende) throws Exception{
ResumableSub_ObtenerRutasVendeSupervisor rsub = new ResumableSub_ObtenerRutasVendeSupervisor(null,_v_codvende);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ObtenerRutasVendeSupervisor extends BA.ResumableSub {
public ResumableSub_ObtenerRutasVendeSupervisor(belvabex.example.formrepnovisitados parent,String _v_codvende) {
this.parent = parent;
this._v_codvende = _v_codvende;
}
belvabex.example.formrepnovisitados parent;
String _v_codvende;
BA.IterableList group12;
int groupLen12;
int index12;
int _vres = 0;
String _strquery = "";
httpjob _j = null;
JSONParser _parser = null;
List _root = null;
Map _colroot = null;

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
// Lists each route once for the given seller; rows are appended to _spnruta in the order the
// server returns them.
_strquery = "SELECT DISTINCT ruta FROM direcciones WHERE vendedor = '"+_v_codvende+"'";
_j = new httpjob();
_j._initialize(processBA,"",formrepnovisitados.getObject());
_j._download("http://"+parent.mostCurrent._main._v_paramip+":"+parent.mostCurrent._main._v_parampuerto+"/wspedidos/sincronizar.php?cODBC="+parent.mostCurrent._main._v_paramodbc,_strquery);
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 15;
return;

case 15:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 14;
if (_j._success) { 
this.state = 3;
}else {
this.state = 13;
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 11;
if (_j._getstring().length()>2) { 
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_root = new List();
_root = _parser.NextArray();
if (true) break;

case 7:
this.state = 10;
_colroot = new Map();
this.group12 = _root;
this.index12 = 0;
this.groupLen12 = group12.getSize();
this.state = 16;
if (true) break;

case 9:
this.state = 17;
// Routes are appended, not replaced; activity_resume clears the spinner first.
parent.mostCurrent._spnruta.Add(BA.ObjectToString(_colroot.Get((Object)("ruta"))));
if (true) break;

case 10:
this.state = 11;
_vres = (int) (1);
if (true) break;

case 11:
this.state = 14;
if (true) break;

case 13:
this.state = 14;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),false);
if (true) break;

case 14:
this.state = -1;
_j._release();
Common.ReturnFromResumableSub(this, _vres);
return;

case 16:
this.state = 10;
if (this.index12 < this.groupLen12) {
this.state = 9;
_colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(this.group12.Get(index12)));
}
if (true) break;

case 17:
this.state = 16;
this.index12++;
if (true) break;
}
}
}
}
public static void  _opcionseleccionada(int _refven) throws Exception{
// Returns nothing, so callers cannot wait for it. _refven 1 loads sellers and then routes; 2
// reloads routes for the seller already selected.
ResumableSub_OpcionSeleccionada rsub = new ResumableSub_OpcionSeleccionada(null,_refven);
rsub.resume(processBA, null);
}
public static class ResumableSub_OpcionSeleccionada extends BA.ResumableSub {
public ResumableSub_OpcionSeleccionada(belvabex.example.formrepnovisitados parent,int _refven) {
this.parent = parent;
this._refven = _refven;
}
belvabex.example.formrepnovisitados parent;
int _refven;
int _vres = 0;
int _vresven = 0;
formrepsupervisor._detvende _dven = null;
int _vresr = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 25;
// A supervisor picks among its sellers; a seller only sees its own routes
if (parent.mostCurrent._main._v_paramsup.equals(parent.mostCurrent._main._v_vendedor)) { 
this.state = 3;
}else {
this.state = 20;
}
if (true) break;

case 3:
this.state = 4;
// The device check shows a progress dialog, and each path below hides it again.
Common.WaitFor("complete", processBA, this, _verificarserie());
this.state = 26;
return;

case 26:
this.state = 4;
_vres = (Integer) result[0];
if (true) break;

case 4:
this.state = 18;
// A failed check skips all loading; VerificarSerie has already shown the error and hidden the
// dialog.
if (_vres==1) { 
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (_refven==1) { 
this.state = 9;
}
if (true) break;

case 9:
this.state = 10;
Common.WaitFor("complete", processBA, this, _obtenercodvendedores());
this.state = 27;
return;

case 27:
this.state = 10;
_vres = _vresven = (Integer) result[0];
// Switching to 2 makes the route step below run in this same pass.
_refven = 2;
if (true) break;

case 10:
this.state = 11;
// getSelectedIndex is negative while the spinner is empty, so an empty seller reply stops here and
// the dialog is hidden.
if (parent.mostCurrent.vendedores.getSize()==0 || parent.mostCurrent._spnvendedores.getSelectedIndex()<0) {
Common.ProgressDialogHide();
this.state = 18;
break;
}
_dven = new formrepsupervisor._detvende();
// The spinner index is used as a list index, which relies on the parallel filling in
// ObtenerNomVendedores.
_dven = (formrepsupervisor._detvende)(parent.mostCurrent.vendedores.Get(parent.mostCurrent._spnvendedores.getSelectedIndex()));
if (true) break;

case 11:
this.state = 14;
if (_refven==2) { 
this.state = 13;
}
if (true) break;

case 13:
this.state = 14;
Common.WaitFor("complete", processBA, this, _obtenerrutasvendesupervisor(_dven.cod));
this.state = 28;
return;

case 28:
this.state = 14;
// _vres now holds the route result; both outcomes hide the progress dialog.
_vres = _vresr = (Integer) result[0];
if (true) break;

case 14:
this.state = 17;
if (_vres==1) { 
this.state = 16;
}else {
Common.ProgressDialogHide();
}
if (true) break;

case 16:
this.state = 17;
Common.ProgressDialogHide();
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 25;
if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 24;
if (_refven==1) { 
this.state = 23;
}
if (true) break;

case 23:
this.state = 24;
// A non-supervisor gets its own routes from funciones and only its own name in the seller spinner,
// with no device check and no server request here.
parent.mostCurrent.funciones._cargarrutas(parent.mostCurrent._main._v_vendedor,parent.mostCurrent._spnruta);
parent.mostCurrent._spnvendedores.Add(parent.mostCurrent._main._v_paramnomvendedor);
if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = -1;
if (true) break;
}
}
}
}
public static String  _spnruta_itemclick(int _position,Object _value) throws Exception{
return "";
}
public static String  _spnvendedores_itemclick(int _position,Object _value) throws Exception{
return "";
}
public static Common.ResumableSubWrapper  _verificarserie() throws Exception{
// Waitable; the result is 1 only when the server returns a non-blank value for this seller and
// device.
ResumableSub_VerificarSerie rsub = new ResumableSub_VerificarSerie(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_VerificarSerie extends BA.ResumableSub {
public ResumableSub_VerificarSerie(belvabex.example.formrepnovisitados parent) {
this.parent = parent;
}
belvabex.example.formrepnovisitados parent;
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

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vres = 0;
_vserie = "";
// Checks that this device is the one registered for the seller
_strquery = "Select valor FROM vende WHERE vendedor = '"+parent.mostCurrent._main._v_vendedor+"' AND columna = 'SerieVendedor' AND valor = '"+parent.mostCurrent._main._v_iddispencryp+"' ";
_j = new httpjob();
_j._initialize(processBA,"",formrepnovisitados.getObject());
_j._download("http://"+parent.mostCurrent._main._v_paramip+":"+parent.mostCurrent._main._v_parampuerto+"/wspedidos/sincronizar.php?cODBC="+parent.mostCurrent._main._v_paramodbc,_strquery);
// The dialog stays up on success; OpcionSeleccionada hides it after loading.
Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Verificando ..."),false);
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 21;
return;

case 21:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 14;
if (_j._success) { 
this.state = 3;
}else {
this.state = 13;
}
if (true) break;

case 3:
this.state = 4;
Common.LogImpl("38323083",_j._getstring(),0);
if (true) break;

case 4:
this.state = 11;
if (_j._getstring().length()>2) { 
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_root = new List();
_root = _parser.NextArray();
if (true) break;

case 7:
this.state = 10;
_colroot = new Map();
this.group15 = _root;
this.index15 = 0;
this.groupLen15 = group15.getSize();
this.state = 22;
if (true) break;

case 9:
this.state = 23;
// With several rows, the last row's value wins.
_vserie = BA.ObjectToString(_colroot.Get((Object)("valor")));
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 14;
if (true) break;

case 13:
this.state = 14;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),false);
if (true) break;

case 14:
this.state = 15;
// The job is released before the result is decided, on both success and failure.
_j._release();
if (true) break;

case 15:
this.state = 20;
// A failed request, a short reply or a blank value all end here with _vserie empty, which leads to
// the error toast.
if (_vserie.trim().length()>0) { 
this.state = 17;
}else {
this.state = 19;
}
if (true) break;

case 17:
this.state = 20;
_vres = (int) (1);
if (true) break;

case 19:
this.state = 20;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error: No se pudo obtener la informaci\u00f3n, verifique su conexi\u00f3n a internet o comun\u00edquese con "+parent.mostCurrent._main._v_paramnomempresa+" e int\u00e9ntelo nuevamente"),true);
Common.ProgressDialogHide();
if (true) break;

case 20:
this.state = -1;
Common.ReturnFromResumableSub(this, _vres);
return;

case 22:
this.state = 10;
if (this.index15 < this.groupLen15) {
this.state = 9;
_colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(this.group15.Get(index15)));
}
if (true) break;

case 23:
this.state = 22;
this.index15++;
if (true) break;
}
}
}
}
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// Extra posts after the layout has been handled do nothing.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Width stays 0 until the first layout pass, so the check is retried every 5 ms until
			// the view is measured.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, which fixes the root size at the
			// first measured value.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// The flag is set before the call, so a runnable posted again cannot run
			// afterFirstLayout a second time.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
