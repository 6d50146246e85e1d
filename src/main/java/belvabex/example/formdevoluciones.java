/*
 * Runs the Android screen for one customer return: it lists the returned items held in main's
 * listdevolucion, works out their totals and saves the whole return to the SQLite tables, then
 * offers to mail a summary. Android callbacks go onCreate, then WaitForLayout, then
 * afterFirstLayout, which raises the BA runtime events globals, activity_create and
 * activity_resume, and these reach the static _-prefixed subs below. Each resume calls
 * _refrescardevoluciones, which rebuilds the list and fills the static totals that
 * _crearpaneltotales shows and _guardardevolucion writes, so a refresh must come before any save.
 * The screen's mode and state are read from other modules' fields: _menudev._v_motivodev (0 by
 * item, 1 by invoice), _menudev._v_estdev (1 read-only) and _menuventas._v_nrohis (number of a
 * saved return, empty for a new one). Saving also builds the mail subject and body that
 * _enviarcorreo sends.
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
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.sql.SQL;

import com.AB.ABZxing.ABZxing;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance is live at a time, tracked in mostCurrent. The static subs reach their views
 * through mostCurrent, so they only work while an instance is current and laid out.
 */
public class formdevoluciones extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set.
	 * afterFirstLayout, WaitForLayout and ResumeMessage each compare against it so that a replaced
	 * instance stops its work.
	 */
	public static formdevoluciones mostCurrent;
	/**
	 * Reset to false in onCreate and set by WaitForLayout once the layout has a width, so
	 * afterFirstLayout runs once per instance even though WaitForLayout may be posted many times.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. It is passed to
	 * _activity_create as _firsttime and then set false for good.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and reused by every later instance. Every
	 * static sub here is reached by name through this object's raiseEvent calls.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime object, created only in afterFirstLayout. onResume uses its null state
	 * to tell a first start, which raises resume itself, from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Built lazily by addMenuItem. When it is still null, onCreateOptionsMenu returns false and no
     * menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to the last instance that paused without finishing, so a new onCreate can
     * finish it without keeping it alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process as paused.
     */
    public static boolean dontPause;
    /**
     * Cached result of subExists("activity_keypress"), looked up on the first key press only.
     * onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
/**
 * _funciones, _listadevoluciones, _ventanamodal and _listafacturas are created fresh in _globals
 * for every new instance. _listafacturas is placed inside the modal window by
 * _crearventanafacturas.
 */
public classfunciones _funciones = null;
public customlistview _listadevoluciones = null;
public clswindowmodal _ventanamodal = null;
public customlistview _listafacturas = null;
/**
 * The seven totals are process-wide statics. Only _refrescardevoluciones computes them (zeroing
 * them first). _crearpaneltotales displays them and _guardardevolucion formats and stores them, so
 * both see whatever the last refresh produced.
 */
public static double _v_subtotal = 0;
public static double _v_desc = 0;
public static double _v_base0 = 0;
public static double _v_base12 = 0;
public static double _v_ice = 0;
public static double _v_iva = 0;
public static double _v_total = 0;
public LabelWrapper _lblclientemp = null;
public ButtonWrapper _btnbuscarfac = null;
public ButtonWrapper _btnarticulos = null;
/**
 * Set by _refrescardevoluciones only for a saved return in invoice mode, from the sum of
 * CANCELACION_DETALLE.pago for that invoice; otherwise it keeps its last value.
 */
public static String _sumacancelaciones = "";
/**
 * Prefix and next counter split off the NroDevolucion parameter by _guardardevolucion and stored
 * back together as the new parameter value.
 */
public static String _v_coddevvend = "";
public static String _v_coddevnum = "";
/**
 * Output of _cargarprecioarticulo, read straight after each call by _cargararticulos. The two
 * strings are kept as text and never left null or empty after a lookup, so they can be passed to
 * parseDouble.
 */
public static double _v_precioartic = 0;
public static String _v_descuentoartic = "";
public static String _v_promocionartic = "";
/**
 * Barcode reader started by _btnbarras_click. Its result comes back as the myabbarcode event,
 * handled by _myabbarcode_barcodefound.
 */
public ABZxing _lectorbarras = null;
public SpinnerWrapper _spnopc = null;
/**
 * Shared scratch row. _refrescardevoluciones, _guardardevolucion and _cvdevolucion_itemclick each
 * overwrite it with the list element they are working on, so after any of them it holds that
 * method's last row.
 */
public main._detdevolucion _detdevolucion = null;
/**
 * These module fields are never assigned in this class. They serve only as the qualifier for the
 * other modules' members used below, such as getObject() and their _v_ fields.
 */
public main _mainform = null;
public formenuventas _menuventas = null;
public starter _starterform = null;
public tracker _trackerform = null;
public formrepnovisitados _repnovisitados = null;
public formpagos _pagos = null;
public formenupedidos _menupedidos = null;
public formnuevocliente _nuevocliente = null;
public formsinentrada _sinentrada = null;
public formnuevasucursal _nuevasucursal = null;
public formsincsalida _sincsalida = null;
public formerror _formerror = null;
public charts _grafcharts = null;
public formactividades _actividades = null;
public formagregaracancel _agregarcancel = null;
public formagregaradev _agregardev = null;
public formagregaradevart _agregardevart = null;
public formagregaramodelos _agregarmodelos = null;
public formagregaraordenret _agregarordenret = null;
public formagregarapedido _agregarpedido = null;
public formcancelar _cancelar = null;
public formcatalogoart _catalogoart = null;
public formcatalogoarticulos _catalogoarticulos = null;
public formcatalogocatart _catalogocatart = null;
public formcatalogopromos _catalogopromos = null;
public formconsumidorfinal _consumidorfinal = null;
public formdetallefac _detallefac = null;
public formdevolucionesdetfac _devolucionesdetfac = null;
public formeditarsucursal _editarsucursal = null;
public formenu1 _menu1 = null;
public formenu1cam _menu1cam = null;
public formenucancelaciones _menucancelaciones = null;
public formenudev _menudev = null;
public formenuprincipal _menuprincipal = null;
public formenureportes _menureportes = null;
public formenusincronizar _menusincronizar = null;
public formenuventascam _menuventascam = null;
public formfacturaspendientes _facturaspendientes = null;
public formfacturaspendientesabonos _facturaspendientesabonos = null;
public formgraficos _graficos = null;
public formhistoriacancel _historiacancel = null;
public formhistorialdev _historialdev = null;
public formhistoriapedidos _historiapedidos = null;
public formimgarticulos _imgarticulos = null;
public forminiciarventa _iniciarventa = null;
public formopcpedidos _opcpedidos = null;
public formordenderetiro _ordenderetiro = null;
public formparametros _parametros = null;
public formpedidos _pedidos = null;
public formpromociones _promociones = null;
public formpromosmix _promosmix = null;
public formrepcarterapendiente _repcarterapendiente = null;
public formrepcarterapendientedet _repcarterapendientedet = null;
public formrepdetalletrans _repdetalletrans = null;
public formrepresdiario _represdiario = null;
public formreprespedidos _represpedidos = null;
public formrepresupuesto _represupuesto = null;
public formrepsupervisor _repsupervisor = null;
public formreptotalpresvendedor _reptotalpresvendedor = null;
public formreptrans _reptrans = null;
public formrepventascamp _repventascamp = null;
public formresumendia _resumendia = null;
public formrutaclientes _rutaclientes = null;
public formrutaposicion _rutaposicion = null;
public formrutas _rutas = null;
public formrutasmapa _rutasmapa = null;
public formsincdespachos _sincdespachos = null;
public b4xcollections _colecciones = null;
public httputils2service _httpservice = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// mostCurrent is set before anything else so that WaitForLayout and the runtime see this
		// instance as current.
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The BA for the process is built once and loads this class's subs for event dispatch. A
		// later instance instead finishes any earlier one still on the stack, so only one copy of
		// the screen stays open.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formdevoluciones");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (formdevoluciones).");
				previous.finish();
			}
		}
		// Marked paused until afterFirstLayout has raised activity_create, so the runtime treats
		// the screen as paused until its views exist.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// 1 = Window.FEATURE_NO_TITLE
		getWindow().requestFeature(1);
		// The shared activityBA reference is cleared until the new one is made after the first
		// layout, so nothing uses the old instance's BA meanwhile.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// waitForLayout is handed to the starter helper. When the call returns true, it is also
		// posted here after 5 ms, and it then reposts itself until the layout has a width.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
			BA.handler.postDelayed(waitForLayout, 5);
	}

	/**
	 * Runs once the root layout has a size. It builds the per-instance BA and wrapper, resets view
	 * ids, runs globals and activity_create, then unpauses and raises activity_resume.
	 */
	private void afterFirstLayout() {
		// A newer instance may have become current while the layout wait was pending, and this
		// stale instance then does nothing.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formdevoluciones");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// View ids restart at 0 for each new instance, which keeps them the same across instances.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		// Shell (debug) mode only: the runtime is told about the new module and the activity
		// wrapper is rebuilt for it.
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.formdevoluciones", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals first, then this module's globals, so the views and lists that
		// _activity_create initializes already exist.
		initializeProcessGlobals();
		initializeGlobals();

		BA.LogInfo("** Activity (formdevoluciones) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may close this screen or start another (for example through _closeform),
		// and a resume must then not be raised for this instance.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (formdevoluciones) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// invalidateOptionsMenu is called through reflection because the method exists only from
		// API 11. Any failure is printed and otherwise ignored.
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
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			// The action-bar home button is enabled only when an activity_actionbarhomeclick sub
			// exists. ActionBar is reached through reflection so the class still loads on older
			// platforms.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook returning true takes over menu creation entirely.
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
						// 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set through reflection for the
						// same API-11 reason as above.
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with the runtime's culture so the click raises
			// eventname_click, which matches the lowercase sub names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home button is turned into an event. Every other item is handled by its own
		// click listener.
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
		// The event is raised only when a matching sub exists, so a screen without one pays only
		// the lookup.
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

	/**
	 * Returns the class itself. It is passed to StartActivity and to list initialization as this
	 * module's reference.
	 */
	public static Class<?> getObject() {
		return formdevoluciones.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that handles the key stops all further processing.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// Without an activity_keypress sub, keys go straight to the platform default.
		if (onKeySubExist) {
			// keyCode 4 is KeyEvent.KEYCODE_BACK. On API 18 and above the key is always reported
			// as consumed at once, and the sub runs later on the handler.
			if (keyCode == 4 && Build.VERSION.SDK_INT >= 18) {
				// the back key is handled asynchronously on newer versions
				HandleKeyDelayed delayed = new HandleKeyDelayed();
				delayed.kc = keyCode;
				BA.handler.post(delayed);
				return true;
			}
			else {
				// Other keys, and the back key on older platforms, run the sub now, and its result
				// decides whether the platform also sees the key.
				boolean handled = new HandleKeyDelayed().runDirectly(keyCode);
				if (handled)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null result counts as handled, so only an explicit false from the sub lets the
			// platform process the key release.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent replaces the stored one so later getIntent calls see it.
		this.setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[] {intent});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Before the first layout there is no wrapper and no activity_create has run, so there is
		// nothing to pause.
		if (_activity == null)
			return;
		// A replaced instance pausing late must not pause or clear the current one.
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event so none outlives the window.
		Msgbox.dismiss(true);
		if (!dontPause)
			BA.LogInfo("** Activity (formdevoluciones) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		else
			BA.LogInfo("** Activity (formdevoluciones) Pause event (activity is not paused). **");
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		// With dontPause set, mostCurrent stays this instance and the process is not marked
		// paused.
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}
		// Only an instance that is not finishing is remembered, so the next onCreate can close it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dropping the reference here keeps a destroyed instance from being finished again by a
		// later onCreate.
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		// activityBA is still null on the first start. afterFirstLayout raises resume itself then,
		// so posting a ResumeMessage is needed only for later resumes.
		if (activityBA != null) {
			BA.handler.post(new ResumeMessage(mostCurrent));
		}
		processBA.runHook("onresume", this, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to the process BA, which passes them to the object that started the request.
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	/**
	 * Raises the globals event, which runs _globals and rebuilds the per-instance objects and
	 * resets the static values.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// Each permission raises its own activity_permissionresult event. grantResults 0 is
		// PackageManager.PERMISSION_GRANTED, so the second argument is true only for granted
		// permissions.
		for (int i = 0; i < permissions.length; i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

public static void initializeProcessGlobals() {
    // process globals are initialized by the main module
    try {
        // The main class is found by package name at run time. Any failure is rethrown unchecked,
        // so a missing main module stops the screen.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Loads the layout file, then adds the returns list under it. The list is placed at 37% of the
 * height and fills the remaining 63%; on a 1000 px screen it starts at 370 px and is 630 px tall.
 * Its events use the prefix cvdevolucion, handled by _cvdevolucion_itemclick.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("formdevoluciones",mostCurrent.activityBA);
mostCurrent._listadevoluciones._initialize(mostCurrent.activityBA,formdevoluciones.getObject(),"cvdevolucion");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._listadevoluciones._asview().getObject()),(int) (0),Common.PerYToCurrent((float) (37),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (63),mostCurrent.activityBA));
// _funciones is initialized here, after _globals created it. _crearpanelfactura and
// _guardardevolucion call it, so they need this step to have run first.
mostCurrent._funciones._initialize(processBA);
return "";
}
/**
 * The back key closes this screen and opens the returns menu. Returning True consumes the key, so
 * HandleKeyDelayed does not also call finish().
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
_closeform();
Common.StartActivity(processBA,(Object)(mostCurrent._menudev.getObject()));
return Common.True;
 };
return false;
}
/**
 * Date and time formats are set before anything else. _guardardevolucion writes DateTime.Date and
 * DateTime.Time into the header using these patterns.
 */
public static String  _activity_resume() throws Exception{
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("h:mm:ss a");
anywheresoftware.b4a.keywords.Common.LogImpl("355967747",BA.NumberToString(mostCurrent._menudev._v_motivodev)+"___.....",0);
// The whole list and every total are rebuilt on each resume, so changes made in the add-item
// screens show up when they return here.
_refrescardevoluciones(mostCurrent._menudev._v_estdev);
// The button caption repeats the subgroup stored in _menuventas, which _cvfac_itemclick updates.
mostCurrent._btnbuscarfac.setText(BA.ObjectToCharSequence("Buscar:"+mostCurrent._menuventas._v_subgrupoart));
anywheresoftware.b4a.keywords.Common.LogImpl("355967750",BA.NumberToString(mostCurrent._menudev._v_motivodev)+"--.....",0);
return "";
}
/**
 * Builds one list row. With tipo 0 it is an invoice row: panel1 document type, panel2 document
 * number, panel3 date, panel4 balance, panel5 printed number. Otherwise it is an item row, where
 * callers pass sec, quantity, discount percent, unit price and name. Invoice rows add their labels
 * in the order number, type, document, date, total, and _cvfac_itemclick reads views 1 and 2 by
 * that index, so this order must stay.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _crearpanelfactura(String _panel1,String _panel2,String _panel3,String _panel4,String _panel5,int _tipo) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnro = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldato1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldato2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblfecha = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltotal = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltot = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (23),(int) (47)));
_lblnro = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnro.Initialize(mostCurrent.activityBA,"");
_lblnro.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblnro.setTextSize((float) (16));
_lblnro.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblnro.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (153),(int) (0)));
_lbldato1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldato1.Initialize(mostCurrent.activityBA,"");
_lbldato1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_lbldato1.setTextSize((float) (14));
_lbldato1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbldato2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldato2.Initialize(mostCurrent.activityBA,"");
_lbldato2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_lbldato2.setTextSize((float) (14));
_lbldato2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblfecha = new anywheresoftware.b4a.objects.LabelWrapper();
_lblfecha.Initialize(mostCurrent.activityBA,"");
_lblfecha.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_lblfecha.setTextSize((float) (14));
_lblfecha.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbltotal = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltotal.Initialize(mostCurrent.activityBA,"");
_lbltotal.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_lbltotal.setTextSize((float) (14));
_lbltotal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (35),(int) (138),(int) (194)));
// tipo 0: invoice row, otherwise: returned item row
if (_tipo==0) { 
_lblnro.setText(BA.ObjectToCharSequence("Factura Nro: "+_panel5));
_lbldato1.setText(BA.ObjectToCharSequence(_panel1));
// The document number goes through _rellenarceros with 10, and then every comma is removed from
// the result.
_lbldato2.setText(BA.ObjectToCharSequence(mostCurrent._funciones._rellenarceros(_panel2,(int) (10)).replace(",","")));
_lblfecha.setText(BA.ObjectToCharSequence("Fecha: "+_panel3));
// panel4 must be numeric text, or parseDouble throws. The balance is shown with exactly 2 decimals
// and no grouping, for example 125.5 as "125.50".
_lbltotal.setText(BA.ObjectToCharSequence("Total: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_panel4),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_p.AddView((android.view.View)(_lblnro.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_p.AddView((android.view.View)(_lbldato1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_p.AddView((android.view.View)(_lbldato2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_p.AddView((android.view.View)(_lblfecha.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_p.AddView((android.view.View)(_lbltotal.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
 }else {
_lblnro.setText(BA.ObjectToCharSequence(_panel5));
_lbldato1.setText(BA.ObjectToCharSequence(_panel1));
_lbldato2.setText(BA.ObjectToCharSequence(_panel2));
_lblfecha.setText(BA.ObjectToCharSequence(_panel3));
// The unit price shows 4 decimals. The extra label shows unit price times quantity with 2
// decimals, before any discount: 3 units at 1.2500 show "3.75".
_lbltotal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_panel4),(int) (1),(int) (4),(int) (4),anywheresoftware.b4a.keywords.Common.False)));
_lbltot = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltot.Initialize(mostCurrent.activityBA,"");
_lbltot.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_lbltot.setTextSize((float) (14));
_lbltot.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (35),(int) (138),(int) (194)));
_lbltot.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_panel4)*Double.parseDouble(_panel2),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_p.AddView((android.view.View)(_lblnro.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_p.AddView((android.view.View)(_lbldato1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_p.AddView((android.view.View)(_lbldato2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_p.AddView((android.view.View)(_lblfecha.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_p.AddView((android.view.View)(_lbltotal.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_p.AddView((android.view.View)(_lbltot.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
 };
return _p;
}
/**
 * Builds the totals row from the static totals, so it shows what the last refresh computed. The
 * titles and values are two labels of seven lines each, aligned line by line, so any new total
 * must be added to both strings in the same position.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _crearpaneltotales(int _tipo) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitulos = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltotales = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnguardar = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (23),(int) (47)));
_lbltitulos = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitulos.Initialize(mostCurrent.activityBA,"");
_lbltitulos.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
// The IVA rate comes from _mainform._v_paramiva as numeric text and is shown without decimals, so
// "12.0" shows as "Base 12%". Text that is not a number makes parseDouble throw while the panel is
// built.
_lbltitulos.setText(BA.ObjectToCharSequence("Subtotal "+anywheresoftware.b4a.keywords.Common.CRLF+"Descuento "+anywheresoftware.b4a.keywords.Common.CRLF+"Base 0% "+anywheresoftware.b4a.keywords.Common.CRLF+"Base "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._mainform._v_paramiva),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+"% "+anywheresoftware.b4a.keywords.Common.CRLF+"ICE "+anywheresoftware.b4a.keywords.Common.CRLF+"IVA "+anywheresoftware.b4a.keywords.Common.CRLF+"Total "));
_lbltitulos.setTextSize((float) (14));
_lbltotales = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltotales.Initialize(mostCurrent.activityBA,"");
_lbltotales.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbltotales.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_subtotal,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"\n"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_desc,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"\n"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_base0,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"\n"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_base12,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"\n"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_ice,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"\n"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_iva,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"\n"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_total,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_lbltotales.setTextSize((float) (14));
_lbltotales.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (35),(int) (138),(int) (194)));
_btnguardar = new anywheresoftware.b4a.objects.ButtonWrapper();
// The event name btnGuardar makes its clicks reach _btnguardar_click.
_btnguardar.Initialize(mostCurrent.activityBA,"btnGuardar");
_btnguardar.setText(BA.ObjectToCharSequence("Guardar Devoluci\u00f3n"));
_btnguardar.setTextSize((float) (13));
_btnguardar.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_btnguardar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (220)));
_p.AddView((android.view.View)(_lbltitulos.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (112)));
_p.AddView((android.view.View)(_lbltotales.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (112)));
// the save button is only shown when the return can still be edited
if (_tipo==0) { 
_p.AddView((android.view.View)(_btnguardar.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (113)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));};
return _p;
}
/**
 * Opens the modal window. In invoice mode the window is built first, which also reloads the
 * invoice list.
 */
public static String  _btnarticulos_click() throws Exception{
// The invoice window is rebuilt, and its list reloaded, only in return-by-invoice mode. In other
// modes, _show() displays the window as last built.
if (mostCurrent._menudev._v_motivodev==1) { 
_crearventanafacturas();
 };
mostCurrent._ventanamodal._show();
return "";
}
/**
 * Scanning always switches to by-item mode and sets _v_indacc to 3 before starting the reader. The
 * result arrives later in _myabbarcode_barcodefound.
 */
public static String  _btnbarras_click() throws Exception{
mostCurrent._menudev._v_motivodev = (int) (0);
mostCurrent._menuventas._v_indacc = (int) (3);
mostCurrent._lectorbarras.ABGetBarcode(mostCurrent.activityBA,"myabbarcode","");
return "";
}
/**
 * In invoice mode, the invoice detail screen opens only after an invoice has been picked, which
 * _cargarfacturas(1) records in _v_facnro. In any other mode this button opens the orders screen.
 */
public static String  _btnbuscarfac_click() throws Exception{
if (mostCurrent._menudev._v_motivodev==1) { 
if (mostCurrent._menudev._v_facnro.equals("") == false) { 
_closeform();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._devolucionesdetfac.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Debe seleccionar una factura"),BA.ObjectToCharSequence("Aviso"),processBA);
 };
 }else {
_closeform();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._pedidos.getObject()));
 };
return "";
}
/**
 * Close button of the invoice window, wired by the event name btnC in _crearventanafacturas.
 */
public static String  _btnc_click() throws Exception{
mostCurrent._ventanamodal._hide();
return "";
}
/**
 * _guardardevolucion returns "-1" only when the NroDevolucion parameter is missing, and the screen
 * then stays open. On success the confirmation, mail prompt, close and menu start follow in that
 * order, because _enviarcorreo needs the mail body the save has just built.
 */
public static String  _btnguardar_click() throws Exception{
if (_guardardevolucion(mostCurrent._menuventas._v_nrohis).equals("-1")) { 
return "";};
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Devoluci\u00f3n Guardada"),BA.ObjectToCharSequence("Aviso"),processBA);
_enviarcorreo();
_closeform();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menudev.getObject()));
return "";
}
/**
 * Asks before leaving only when the return can still be edited (_v_estdev 0) and has items. User
 * type 2 is sent to _menuventascam and every other type to _menuventas. Answering Cancelar keeps
 * the screen open and shows a reminder.
 */
public static String  _btnminicio_click() throws Exception{
int _r = 0;
if (mostCurrent._mainform._listdevolucion.getSize()>0 && mostCurrent._menudev._v_estdev==0) { 
_r = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u00bfDesea salir sin guardar los cambios?"),BA.ObjectToCharSequence("Aviso"),"Aceptar","","Cancelar",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_closeform();
if (mostCurrent._mainform._v_paramtipouser==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menuventascam.getObject()));}
else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menuventas.getObject()));};
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Guarde los cambios realizados"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
_closeform();
if (mostCurrent._mainform._v_paramtipouser==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menuventascam.getObject()));}
else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menuventas.getObject()));};
 };
return "";
}
/**
 * opc 0 refills _listafacturas with the active customer's FC invoices that have no return yet. Any
 * other opc loads the invoice chosen in _menudev (_v_tipodoc, _v_doc) and copies its printed
 * number and date into _menudev.
 */
public static String  _cargarfacturas(int _opc) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _curfac = null;
double _i = 0;
String _v_sumvalabono = "";
String _v_sumvalvancel = "";
// 0: load the invoice list, otherwise load the selected invoice
if (_opc==0) { 
mostCurrent._listafacturas._clear();
_curfac = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._mainform._v_sql.ExecQuery2("SELECT * FROM FACTURA_ENCABEZADO WHERE cliente = ? AND tipo_docum = 'FC' AND docum NOT IN (SELECT docum FROM DEVOLUCION_ENCABEZADO)",new String[]{String.valueOf(mostCurrent._mainform._v_cliactiv)}));
{
final int step67 = 1;
final int limit67 = (int) (_curfac.getRowCount()-1);
// The loop counter is a double but always holds whole row indexes. With 0 rows, limit is -1 and
// the body never runs.
for (_i = (double) (0); (step67 > 0 && _i <= limit67) || (step67 < 0 && _i >= limit67); _i = ((double)(0 + _i + step67))) {
_curfac.setPosition((int) (_i));
// Both sums come back as text, and as null when no rows match, which is why they are replaced with
// "0" before parseDouble below.
_v_sumvalabono = mostCurrent._mainform._v_sql.ExecQuerySingleResult2("SELECT sum(valor) FROM DEVOLUCION_PAGOS WHERE tipo_docum = ? and docum = ?",new String[]{String.valueOf(_curfac.GetString("tipo_docum")),String.valueOf(_curfac.GetString("docum"))});
_v_sumvalvancel = mostCurrent._mainform._v_sql.ExecQuerySingleResult2("SELECT sum(valor_cancelacion) as spago FROM CANCELACION_DETALLE where tipo_docum = ? and docum = ?",new String[]{String.valueOf(_curfac.GetString("tipo_docum")),String.valueOf(_curfac.GetString("docum"))});
if (_v_sumvalabono== null) { 
_v_sumvalabono = BA.NumberToString(0);};
if (_v_sumvalvancel== null) { 
_v_sumvalvancel = BA.NumberToString(0);};
// only invoices with a pending balance are listed
if (_curfac.GetDouble("total")-Double.parseDouble(_v_sumvalabono)-Double.parseDouble(_v_sumvalvancel)>0) { 
if ((_v_sumvalvancel).equals(BA.NumberToString(0))) { 
mostCurrent._listafacturas._add(_crearpanelfactura(_curfac.GetString("tipo_docum"),_curfac.GetString("docum"),_curfac.GetString("fecha"),BA.NumberToString(_curfac.GetDouble("total")-Double.parseDouble(_v_sumvalabono)-Double.parseDouble(_v_sumvalvancel)),_curfac.GetString("nrofacsri"),(int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),_curfac.GetString("nrofacsri"));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("356295448",_v_sumvalvancel+" sumvalvancel",0);
 };
 }
};
 }else {
_curfac = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._mainform._v_sql.ExecQuery2("SELECT * FROM FACTURA_ENCABEZADO WHERE cliente = ? and tipo_docum = ? and docum = ?",new String[]{String.valueOf(mostCurrent._mainform._v_cliactiv),String.valueOf(mostCurrent._menudev._v_tipodoc),String.valueOf(mostCurrent._menudev._v_doc)}));
{
final int step77 = 1;
final int limit77 = (int) (_curfac.getRowCount()-1);
for (_i = (double) (0); (step77 > 0 && _i <= limit77) || (step77 < 0 && _i >= limit77); _i = ((double)(0 + _i + step77))) {
_curfac.setPosition((int) (_i));
// If several rows match, the last one's printed number and date are kept.
mostCurrent._menudev._v_facnro = _curfac.GetString("nrofacsri");
mostCurrent._menudev._v_fecha = _curfac.GetString("fecha");
 }
};
 };
_curfac.Close();
return "";
}
/**
 * Looks up the price of one article in one price list and leaves it in the static price fields.
 * They are first reset to 0, "0", "0", so an article with no price row gets those values. With
 * several matching rows the last one wins.
 */
public static String  _cargarprecioarticulo(String _listaprecios,String _codigoart) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _curprecart = null;
long _i = 0L;
_v_precioartic = 0;
_v_descuentoartic = "0";
_v_promocionartic = "0";
_curprecart = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._mainform._v_sql.ExecQuery2("SELECT * FROM PRECIOS_ARTICULOS WHERE cod_articulo = ? and cod_listaprecios = ?",new String[]{String.valueOf(_codigoart),String.valueOf(_listaprecios)}));
if (_curprecart.getRowCount()>0) { 
{
final int step72 = 1;
final int limit72 = (int) (_curprecart.getRowCount()-1);
for (_i = (long) (0); (step72 > 0 && _i <= limit72) || (step72 < 0 && _i >= limit72); _i = ((long)(0 + _i + step72))) {
_curprecart.setPosition((int) (_i));
// A null or non-numeric price makes parseDouble throw here, and the whole article load stops.
_v_precioartic = Double.parseDouble(_curprecart.GetString("precio"));
_v_descuentoartic = _curprecart.GetString("porcentaje_descuento");
_v_promocionartic = _curprecart.GetString("promocion");
// Empty or null discount and promotion become "0", so _cargararticulos can parse them.
if (_v_descuentoartic== null || _v_descuentoartic.equals("")) { 
_v_descuentoartic = "0";};
if (_v_promocionartic== null || _v_promocionartic.equals("")) { 
_v_promocionartic = "0";};
 }
};
 };
_curprecart.Close();
return "";
}
/**
 * Clears _menuventas._listaarticulos and refills it with the articles of one group and subgroup,
 * ordered by name. Each row gets its price from _cargarprecioarticulo, whose static output is read
 * right after the call, so the call must stay just before the fields are copied.
 */
public static String  _cargararticulos(String _grupo,String _subgrupo) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _curart = null;
long _i = 0L;
String[] _arl = null;
formenuventas._detarticulos _artic = null;
mostCurrent._menuventas._listaarticulos.Clear();
_arl = new String[(int) (2)];
_arl[(int) (0)] = _grupo;
_arl[(int) (1)] = _subgrupo;
_curart = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._mainform._v_sql.ExecQuery2("SELECT * FROM ARTICULOS where grupo = ? and subgrupo = ? order by grupo, subgrupo, nombre",_arl));
if (_curart.getRowCount()>0) { 
{
final int step35 = 1;
final int limit35 = (int) (_curart.getRowCount()-1);
for (_i = (long) (0); (step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35); _i = ((long)(0 + _i + step35))) {
_curart.setPosition((int) (_i));
_cargarprecioarticulo(mostCurrent._mainform._v_lstprecio,_curart.GetString("codigo"));
_artic = new formenuventas._detarticulos();
_artic.artic = _curart.GetString("nombre");
_artic.barras = _curart.GetString("barras");
_artic.grupo = _curart.GetString("grupo");
_artic.subgrupo = _curart.GetString("subgrupo");
// available stock is the stock minus the pending orders
_artic.stock = BA.NumberToString(Double.parseDouble(_curart.GetString("stock"))-Double.parseDouble(_curart.GetString("pedidos")));
// Price is stored with exactly 4 decimals and discount with 2, both without grouping, so later
// code can parse them back.
_artic.precio = anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_precioartic,(int) (1),(int) (4),(int) (4),anywheresoftware.b4a.keywords.Common.False);
_artic.descuento = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_v_descuentoartic),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_artic.codartic = _curart.GetString("codigo");
mostCurrent._menuventas._listaarticulos.Add((Object)(_artic));
 }
};
 };
_curart.Close();
return "";
}
/**
 * Opens the editor for a tapped row. The message row, the totals row and, in read-only mode, every
 * item row carry the value -2, so they open nothing.
 */
public static String  _cvdevolucion_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("356950785",BA.ObjectToString(_value)+" vl",0);
// -2 marks the rows that are not a returned item
if ("-2".equals(BA.ObjectToString(_value)) == false) { 
// _v_indacc 1 tells the next screen it is editing a row at position _v_pos.
mostCurrent._menuventas._v_pos = _position;
mostCurrent._menuventas._v_indacc = (int) (1);
anywheresoftware.b4a.keywords.Common.LogImpl("356950789",BA.NumberToString(mostCurrent._menudev._v_motivodev)+" .....",0);
// 0: return by item
if (mostCurrent._menudev._v_motivodev==0) { 
// The row position is used directly as the index into listdevolucion. This holds because the
// detail rows are added first and in list order, and the totals panel is last and carries -2.
mostCurrent._detdevolucion = (main._detdevolucion)(mostCurrent._mainform._listdevolucion.Get(_position));
mostCurrent._menuventas._v_codigoproducto = mostCurrent._detdevolucion.codart;
mostCurrent._menuventas._v_cantprod = mostCurrent._detdevolucion.cantidad;
mostCurrent._menuventas._v_motdevolucion = mostCurrent._detdevolucion.motivo;
mostCurrent._menuventas._v_lotedevolucion = mostCurrent._detdevolucion.lote;
_closeform();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._agregardevart.getObject()));
 }else {
// In invoice mode the row value is the item's sec, passed on through _menudev._v_sec to the
// add-return screen.
mostCurrent._menudev._v_sec = (int) (BA.ObjectToNumber(_value));
_closeform();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._agregardev.getObject()));
 };
 };
return "";
}
/**
 * Handles a tap in the modal list. In invoice mode it copies the type and document label texts
 * into _menudev, loads that invoice and closes the window. Otherwise a row whose value is not "0"
 * is taken as an article group: label 0 gives the subgroup, the article list is reloaded, the
 * button caption updated and the filter cleared.
 */
public static String  _cvfac_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltipo = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldoc = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsubgrupo = null;
_p = mostCurrent._listafacturas._getpanel(_position);
if (mostCurrent._menudev._v_motivodev==1) { 
// The document is read from the label text, so _menudev._v_doc gets the padded number shown in the
// row rather than the raw column, and _cargarfacturas(1) queries with that text.
_lbltipo = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(_p.GetView((int) (1)).getObject()));
_lbldoc = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(_p.GetView((int) (2)).getObject()));
mostCurrent._menudev._v_tipodoc = _lbltipo.getText();
mostCurrent._menudev._v_doc = _lbldoc.getText();
_cargarfacturas((int) (1));
mostCurrent._ventanamodal._hide();
 }else if ("0".equals(BA.ObjectToString(_value)) == false) { 
mostCurrent._menudev._v_motivodev = (int) (0);
_lblsubgrupo = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(_p.GetView((int) (0)).getObject()));
anywheresoftware.b4a.keywords.Common.LogImpl("356885269",_lblsubgrupo.getText(),0);
mostCurrent._menuventas._v_grupoart = BA.ObjectToString(_value);
mostCurrent._menuventas._v_subgrupoart = _lblsubgrupo.getText();
_cargararticulos(mostCurrent._menuventas._v_grupoart,mostCurrent._menuventas._v_subgrupoart);
mostCurrent._btnbuscarfac.setText(BA.ObjectToCharSequence("Buscar:"+mostCurrent._menuventas._v_subgrupoart));
mostCurrent._ventanamodal._hide();
mostCurrent._menuventas._v_parfil = "";
 };
return "";
}
/**
 * Uses the subject and body left in _mainform by the last _guardardevolucion. With no customer
 * mail it only warns. Otherwise it asks with a blocking Msgbox2 and sends only on the positive
 * answer, adding the customer address to the client's To list first.
 */
public static String  _enviarcorreo() throws Exception{
int _r = 0;
if (mostCurrent._mainform._v_correocli.equals("")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("El cliente no tiene registrado ning\u00fan correo electr\u00f3nico, no se realiz\u00f3 el env\u00edo"),BA.ObjectToCharSequence("Aviso"),processBA);
 }else {
_r = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u00bfDesea enviar el detalle de la transacci\u00f3n al correo "+mostCurrent._mainform._v_correocli+"?"),BA.ObjectToCharSequence("Aviso"),"Si","","No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._mainform._smtpclient.getTo().Add((Object)(mostCurrent._mainform._v_correocli));
mostCurrent._mainform._smtpclient.setHtmlBody(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mainform._smtpclient.setSubject(mostCurrent._mainform._v_subjectsmtp);
mostCurrent._mainform._smtpclient.setBody(mostCurrent._mainform._v_bodysmtp);
mostCurrent._mainform._smtpclient.Send(processBA);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No se envi\u00f3 el correo"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Removes all views, asks for a garbage collection, then finishes the activity. Finish sits after
 * the catch, so the screen still closes when removing views or the gc call fails; that error is
 * only logged.
 */
public static String  _closeform() throws Exception{
Reflection _r = null;
try {
mostCurrent._activity.RemoveAllViews();
// request a garbage collection after releasing the views
_r = new Reflection();
_r.RunStaticMethod("java.lang.System","gc",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("356098824",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Raised by initializeGlobals for each new instance. It recreates every per-instance view and list
 * and resets the static totals and numbering fields, so values from an earlier instance do not
 * carry over until the next refresh.
 */
public static String  _globals() throws Exception{
mostCurrent._funciones = new classfunciones();
mostCurrent._listadevoluciones = new customlistview();
mostCurrent._ventanamodal = new clswindowmodal();
mostCurrent._listafacturas = new customlistview();
mostCurrent._lblclientemp = new LabelWrapper();
mostCurrent._btnbuscarfac = new ButtonWrapper();
mostCurrent._btnarticulos = new ButtonWrapper();
_v_subtotal = 0;
_v_desc = 0;
_v_base0 = 0;
_v_base12 = 0;
_v_ice = 0;
_v_iva = 0;
_v_total = 0;
_sumacancelaciones = "";
_v_coddevvend = "";
_v_coddevnum = "";
_v_precioartic = 0;
_v_descuentoartic = "0";
_v_promocionartic = "";
mostCurrent._lectorbarras = new ABZxing();
mostCurrent._spnopc = new SpinnerWrapper();
mostCurrent._detdevolucion = new main._detdevolucion();
return "";
}
/**
 * Writes the whole return from the current totals and listdevolucion. It also builds the mail
 * subject and HTML body that _enviarcorreo later sends, so it must run before _enviarcorreo.
 */
public static String  _guardardevolucion(String _nrodev) throws Exception{
String _newnrodevolucion = "";
String _fechadev = "";
String _horadev = "";
String _v_basecero = "";
String _v_basedoce = "";
String _v_vdesc = "";
String _v_vice = "";
String _v_viva = "";
String _v_vtotal = "";
int _i = 0;
double _restante = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _curpend = null;
_newnrodevolucion = _nrodev;
// an empty number means a new return: take the next number from PARAMETROS
if (_nrodev.equals("")) { 
_newnrodevolucion = mostCurrent._mainform._v_sql.ExecQuerySingleResult("SELECT valor FROM PARAMETROS WHERE codigo = 'NroDevolucion'");
if (_newnrodevolucion== null) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Revise los par\u00e1metros ingresados"),BA.ObjectToCharSequence("Aviso"),processBA);
return "-1";}
else {
// Split only once the parameter is known to exist: a 2-character prefix followed by a numeric
// part, so the value must be at least 2 characters long. "050000041" splits into "05" and "0000041".
_v_coddevvend = _newnrodevolucion.substring((int) (0),(int) (2));
_v_coddevnum = _newnrodevolucion.substring((int) (2));
// This return keeps the number as read (padded to 10). Only the counter stored back in PARAMETROS
// moves on. Example: 41 + 1 = 42, padded to 7 by _rellenarceros and saved behind the same prefix.
_newnrodevolucion = mostCurrent._funciones._rellenarceros(_newnrodevolucion,(int) (10));
_v_coddevnum = BA.NumberToString(Double.parseDouble(_v_coddevnum)+1.0);
_v_coddevnum = mostCurrent._funciones._rellenarceros(_v_coddevnum,(int) (7));
mostCurrent._mainform._v_sql.ExecNonQuery2("UPDATE PARAMETROS SET valor = ? WHERE codigo = 'NroDevolucion'",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_v_coddevvend+_v_coddevnum}));
 };
 }else {
mostCurrent._mainform._v_sql.ExecNonQuery2("DELETE FROM DEVOLUCION_ENCABEZADO WHERE nro_devolucion = ? ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_nrodev}));
mostCurrent._mainform._v_sql.ExecNonQuery2("DELETE FROM DEVOLUCION_DETALLE WHERE nro_devolucion = ? ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_nrodev}));
mostCurrent._mainform._v_sql.ExecNonQuery2("DELETE FROM DEVOLUCION_PAGOS WHERE nro_devolucion = ? ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_nrodev}));
 };
_fechadev = DateTime.Date(DateTime.getNow());
_horadev = DateTime.Time(DateTime.getNow());
// The totals are stored as text with exactly 2 decimals and no grouping, e.g. 1234.5 as "1234.50".
_v_basecero = anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_base0,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_v_basedoce = anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_base12,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_v_vdesc = anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_desc,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_v_vice = anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_ice,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_v_viva = anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_iva,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_v_vtotal = anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_total,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
// Header columns in insert order: number, date, time, two empty, customer, branch, one empty, base
// 0, base IVA, discount, ICE, IVA, total, document type, document, "0", reason (the mode), and one
// empty. The column list is implicit, so a schema change in DEVOLUCION_ENCABEZADO means this
// values list must change too.
mostCurrent._mainform._v_sql.ExecNonQuery2("INSERT INTO DEVOLUCION_ENCABEZADO VALUES (?, ?, ?,'','',?,?,'',?,?,?,?,?,?,?,?,'0',?,'')",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_newnrodevolucion,_fechadev,_horadev,mostCurrent._mainform._v_cliactiv,mostCurrent._mainform._v_sucactiv,_v_basecero,_v_basedoce,_v_vdesc,_v_vice,_v_viva,_v_vtotal,mostCurrent._menudev._v_tipodoc,mostCurrent._menudev._v_doc,BA.NumberToString(mostCurrent._menudev._v_motivodev)}));
// HTML body of the confirmation mail
mostCurrent._mainform._v_bodysmtp = "<b>"+"Cliente: "+"</b>"+mostCurrent._mainform._v_nomcliente+"<br>";
mostCurrent._mainform._v_bodysmtp = mostCurrent._mainform._v_bodysmtp+"<b>"+"Direcci\u00f3n: "+"</b>"+mostCurrent._mainform._v_nomsucursal+"<br>";
mostCurrent._mainform._v_bodysmtp = mostCurrent._mainform._v_bodysmtp+"<b>"+"Devoluci\u00f3n N\u00ba "+"</b>"+_newnrodevolucion+"<br>"+"<b>"+"Fecha: "+"</b>"+DateTime.Date(DateTime.getNow());
mostCurrent._mainform._v_bodysmtp = mostCurrent._mainform._v_bodysmtp+"<br> <br> <table width = &q 80% &q  border= &q 1 &q  cellspacing= &q 0 &q  cellpadding= &q 2 &q  bordercolor= &q #633333 &q > <tr> <th>Cantidad</th><th>Art\u00edculo</th> <th>P.Unitario</th> <th>Desc.</th><th>Total.</th> </tr>";
{
final int step70 = 1;
final int limit70 = (int) (mostCurrent._mainform._listdevolucion.getSize()-1);
// One detail row per element of listdevolucion, in list order, with the element's own sec. The
// same pass appends a table row to the mail body.
for (_i = 0; (step70 > 0 && _i <= limit70) || (step70 < 0 && _i >= limit70); _i = (0 + _i + step70)) {
mostCurrent._detdevolucion = (main._detdevolucion)(mostCurrent._mainform._listdevolucion.Get(_i));
mostCurrent._mainform._v_sql.ExecNonQuery2("INSERT INTO DEVOLUCION_DETALLE VALUES (?,?,?,?,?,?,?,?,?,?,'')",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_newnrodevolucion,BA.NumberToString(mostCurrent._detdevolucion.sec),mostCurrent._detdevolucion.codart,BA.NumberToString(mostCurrent._detdevolucion.cantidad),BA.NumberToString(mostCurrent._detdevolucion.punitario),BA.NumberToString(mostCurrent._detdevolucion.porcdesc),BA.NumberToString(mostCurrent._detdevolucion.ice),BA.NumberToString(mostCurrent._detdevolucion.iva),mostCurrent._detdevolucion.motivo,mostCurrent._detdevolucion.lote}));
mostCurrent._mainform._v_bodysmtp = mostCurrent._mainform._v_bodysmtp+"<tr><td align= &q center &q >"+BA.NumberToString(mostCurrent._detdevolucion.cantidad)+"</td><td width = &q 70% &q >"+mostCurrent._detdevolucion.codart+"  "+mostCurrent._detdevolucion.nomart+"</td><td align= &q right &q >"+BA.NumberToString(mostCurrent._detdevolucion.punitario)+"</td><td align= &q right &q >"+BA.NumberToString(mostCurrent._detdevolucion.porcdesc)+"</td><td align= &q right &q >"+BA.NumberToString(mostCurrent._detdevolucion.ptotal)+"</td> </tr>";
 }
};
mostCurrent._mainform._v_bodysmtp = mostCurrent._mainform._v_bodysmtp+"</table>";
mostCurrent._mainform._v_bodysmtp = mostCurrent._mainform._v_bodysmtp+"<br>";
mostCurrent._mainform._v_bodysmtp = mostCurrent._mainform._v_bodysmtp+"<table width = &q 80% &q >";
mostCurrent._mainform._v_bodysmtp = mostCurrent._mainform._v_bodysmtp+"<tr><td width = &q 90% &q  align= &q right &q >Base 0% </td><td align= &q right &q >"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_base0,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td> </tr>";
mostCurrent._mainform._v_bodysmtp = mostCurrent._mainform._v_bodysmtp+"<tr><td align= &q right &q >Base "+mostCurrent._mainform._v_paramiva+"% </td><td align= &q right &q >"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_base12,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td> </tr>";
mostCurrent._mainform._v_bodysmtp = mostCurrent._mainform._v_bodysmtp+"<tr><td align= &q right &q >Descuento </td><td align= &q right &q >"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_desc,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td> </tr>";
mostCurrent._mainform._v_bodysmtp = mostCurrent._mainform._v_bodysmtp+"<tr><td align= &q right &q >Ice </td><td align= &q right &q >"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_ice,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td> </tr>";
mostCurrent._mainform._v_bodysmtp = mostCurrent._mainform._v_bodysmtp+"<tr><td align= &q right &q >Iva </td><td align= &q right &q >"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_iva,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td> </tr>";
mostCurrent._mainform._v_bodysmtp = mostCurrent._mainform._v_bodysmtp+"<tr><td align= &q right &q >Total </td><td align= &q right &q >"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_total,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td> </tr>";
mostCurrent._mainform._v_bodysmtp = mostCurrent._mainform._v_bodysmtp+"</table> <br><br>";
mostCurrent._mainform._v_bodysmtp = mostCurrent._mainform._v_bodysmtp+"<b><em>"+mostCurrent._mainform._v_paramnomempresa+"</em></b>"+"<br>"+"<small>"+mostCurrent._mainform._v_paramdirempresa+"<br>"+" Telf.:"+mostCurrent._mainform._v_paramtelempresa+"</small>"+"<br><br>";
// _restante starts at the return total and is spread over the invoice's pending payments in cursor
// order.
_restante = _v_total;
_i = 0;
// 1: return by invoice; the total is applied to the pending payments of the invoice
if (mostCurrent._menudev._v_motivodev==1) { 
_curpend = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._mainform._v_sql.ExecQuery2("SELECT * FROM FACTURAS_PENDIENTES WHERE tipo_docum = ? AND docum = ?",new String[]{String.valueOf(mostCurrent._menudev._v_tipodoc),String.valueOf(mostCurrent._menudev._v_doc)}));
if (_curpend.getRowCount()>0) { 
{
final int step123 = 1;
final int limit123 = (int) (_curpend.getRowCount()-1);
for (_i = 0; (step123 > 0 && _i <= limit123) || (step123 < 0 && _i >= limit123); _i = (0 + _i + step123)) {
_curpend.setPosition(_i);
// Example: total 80 and balances 50 then 40. The first payment is fully covered and 50 is stored,
// leaving 30; the second gets 30 and _restante drops to 0, so any later payment gets no row. Row
// sequence numbers are the cursor index plus 1.
if (_restante>0) { 
if (_restante>=Double.parseDouble(_curpend.GetString("saldo"))) { 
mostCurrent._mainform._v_sql.ExecNonQuery2("INSERT INTO DEVOLUCION_PAGOS VALUES(?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_newnrodevolucion,BA.NumberToString(_i+1),mostCurrent._menudev._v_tipodoc,mostCurrent._menudev._v_doc,_curpend.GetString("pago"),anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_curpend.GetString("saldo")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)}));
_restante = _restante-Double.parseDouble(_curpend.GetString("saldo"));
 }else {
mostCurrent._mainform._v_sql.ExecNonQuery2("INSERT INTO DEVOLUCION_PAGOS VALUES(?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_newnrodevolucion,BA.NumberToString(_i+1),mostCurrent._menudev._v_tipodoc,mostCurrent._menudev._v_doc,_curpend.GetString("pago"),anywheresoftware.b4a.keywords.Common.NumberFormat2(_restante,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)}));
_restante = 0;
 };
 };
 }
};
 };
_curpend.Close();
 };
// The subject is set last, after a save that got past the number check.
mostCurrent._mainform._v_subjectsmtp = mostCurrent._mainform._v_paramnomempresa+" - Detalle Devoluci\u00f3n.";
return "";
}
/**
 * Same exit check as _btnminicio_click, but it always returns to the returns menu.
 */
public static String  _lblbackdev_click() throws Exception{
int _r = 0;
if (mostCurrent._mainform._listdevolucion.getSize()>0 && mostCurrent._menudev._v_estdev==0) { 
_r = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u00bfDesea salir sin guardar los cambios?"),BA.ObjectToCharSequence("Aviso"),"Aceptar","","Cancelar",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_closeform();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menudev.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Guarde los cambios realizados"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
_closeform();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menudev.getObject()));
 };
return "";
}
/**
 * Rebuilds the list and all totals from main's listdevolucion. opc is _v_estdev, and 1 means
 * read-only. Every total is reset first, so the sums always reflect only the current list.
 */
public static String  _refrescardevoluciones(int _opc) throws Exception{
// Because of the early "No existe devoluciones" row, an empty list still ends with the totals
// panel, all zeros, below the message.
int _ii = 0;
_v_subtotal = 0;
_v_desc = 0;
_v_base0 = 0;
_v_base12 = 0;
_v_ice = 0;
_v_iva = 0;
_v_total = 0;
mostCurrent._listadevoluciones._clear();
mostCurrent._lblclientemp.setText(BA.ObjectToCharSequence(" Cliente: "+mostCurrent._mainform._v_nomcliente+"\n"+" Sucursal: "+mostCurrent._mainform._v_nomsucursal));
if (mostCurrent._mainform._listdevolucion.getSize()==0) { 
mostCurrent._listadevoluciones._addtextitem("No existe devoluciones",(Object)(-2));
 }else {
{
final int step19 = 1;
final int limit19 = (int) (mostCurrent._mainform._listdevolucion.getSize()-1);
for (_ii = 0; (step19 > 0 && _ii <= limit19) || (step19 < 0 && _ii >= limit19); _ii = (0 + _ii + step19)) {
anywheresoftware.b4a.keywords.Common.LogImpl("356492047",BA.NumberToString(_ii)+" ii est "+BA.NumberToString(mostCurrent._menudev._v_estdev),0);
mostCurrent._detdevolucion = (main._detdevolucion)(mostCurrent._mainform._listdevolucion.Get(_ii));
if (mostCurrent._menudev._v_estdev==1) { 
// Read-only rows all carry -2, so _cvdevolucion_itemclick opens nothing for them.
mostCurrent._listadevoluciones._add(_crearpanelfactura(BA.NumberToString(mostCurrent._detdevolucion.sec),BA.NumberToString(mostCurrent._detdevolucion.cantidad),BA.NumberToString(mostCurrent._detdevolucion.porcdesc),BA.NumberToString(mostCurrent._detdevolucion.punitario),mostCurrent._detdevolucion.nomart,(int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(Object)(-2));
 }else {
if (mostCurrent._menudev._v_motivodev==0) { 
// In return-by-item mode, sec always follows list position (1 to n). _cvdevolucion_itemclick then
// indexes listdevolucion by row position.
mostCurrent._detdevolucion.sec = _ii+1;
 };
// Each row value is the item's sec, which _cvdevolucion_itemclick uses in invoice mode.
mostCurrent._listadevoluciones._add(_crearpanelfactura(BA.NumberToString(mostCurrent._detdevolucion.sec),BA.NumberToString(mostCurrent._detdevolucion.cantidad),BA.NumberToString(mostCurrent._detdevolucion.porcdesc),BA.NumberToString(mostCurrent._detdevolucion.punitario),mostCurrent._detdevolucion.nomart,(int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),mostCurrent._detdevolucion.sec);
 };
// Per line, with quantity 2, unit price 5 and discount 10%: subtotal grows by 10, discount by 1,
// and the taxed base by 9 (or the 0% base when the line's iva is not above 0). ICE and IVA are
// summed as stored on the lines.
_v_subtotal = _v_subtotal+(mostCurrent._detdevolucion.cantidad*mostCurrent._detdevolucion.punitario);
_v_desc = _v_desc+(mostCurrent._detdevolucion.punitario*mostCurrent._detdevolucion.cantidad*mostCurrent._detdevolucion.porcdesc/(double)100);
if (mostCurrent._detdevolucion.iva>0) { 
_v_base12 = _v_base12+(mostCurrent._detdevolucion.punitario*mostCurrent._detdevolucion.cantidad)-(mostCurrent._detdevolucion.punitario*mostCurrent._detdevolucion.cantidad*mostCurrent._detdevolucion.porcdesc/(double)100);
 }else {
_v_base0 = _v_base0+(mostCurrent._detdevolucion.punitario*mostCurrent._detdevolucion.cantidad)-(mostCurrent._detdevolucion.punitario*mostCurrent._detdevolucion.cantidad*mostCurrent._detdevolucion.porcdesc/(double)100);
 };
_v_ice = _v_ice+mostCurrent._detdevolucion.ice;
_v_iva = _v_iva+mostCurrent._detdevolucion.iva;
 }
};
// Each part is rounded to 2 decimals before adding, and grouping is off so the text parses back.
// The bases are already net of discount, which is not subtracted again. Example: base0 1.234 gives
// 1.23; with base IVA 10, IVA 1.20 and ICE 0, the total is 12.43.
_v_total = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_base0,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False))+Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_base12,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False))+Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_iva,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False))+Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_ice,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
// The totals panel is always the last row and carries -2. opc decides whether it shows the save
// button.
mostCurrent._listadevoluciones._add(_crearpaneltotales(_opc),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),(Object)(-2));
// 1: return by invoice. A saved return (_v_nrohis) reads its invoice back; a new one keeps the
// invoice picked in the window.
if (mostCurrent._menudev._v_motivodev==1 && mostCurrent._menuventas._v_nrohis.equals("") == false) { 
mostCurrent._menudev._v_tipodoc = mostCurrent._mainform._v_sql.ExecQuerySingleResult2("select tipo_docum from DEVOLUCION_ENCABEZADO where nro_devolucion = ?",new String[]{String.valueOf(mostCurrent._menuventas._v_nrohis)});
mostCurrent._menudev._v_doc = mostCurrent._mainform._v_sql.ExecQuerySingleResult2("select docum from DEVOLUCION_ENCABEZADO where nro_devolucion = ?",new String[]{String.valueOf(mostCurrent._menuventas._v_nrohis)});
_sumacancelaciones = mostCurrent._mainform._v_sql.ExecQuerySingleResult2("select sum(pago) from CANCELACION_DETALLE where tipo_docum=? and docum = ?",new String[]{String.valueOf(mostCurrent._menudev._v_tipodoc),String.valueOf(mostCurrent._menudev._v_doc)});
 };
 };
// Mode 1 enables both buttons and modes 0 and -1 disable only the articles button. Any other mode
// leaves both buttons as they were, until read-only mode below disables them.
if (mostCurrent._menudev._v_motivodev!=0 && mostCurrent._menudev._v_motivodev!=-1) { 
if (mostCurrent._menudev._v_motivodev==1) { 
mostCurrent._btnarticulos.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnbuscarfac.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
mostCurrent._btnarticulos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnbuscarfac.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// opc 1: read-only view
if (_opc==1) { 
mostCurrent._btnbuscarfac.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnarticulos.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
// Once the list has items, the mode spinner is disabled so the mode cannot change under them.
// Nothing in this class enables it again.
if (mostCurrent._mainform._listdevolucion.getSize()>0) { 
mostCurrent._spnopc.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// Index 0 always matches the current mode. Any mode other than 1, including -1, is forced to 0 (by
// item) here. The items are refilled on each resume.
mostCurrent._spnopc.Clear();
if (mostCurrent._menudev._v_motivodev==1) { 
mostCurrent._spnopc.Add("Facturas");
mostCurrent._spnopc.Add("Art\u00edculos");
 }else {
mostCurrent._spnopc.Add("Art\u00edculos");
mostCurrent._spnopc.Add("Facturas");
mostCurrent._menudev._v_motivodev = (int) (0);
 };
mostCurrent._spnopc.setSelectedIndex((int) (0));
return "";
}
/**
 * Builds the modal invoice window, 90% of the width and 80% of the height, with a title, the
 * invoice list and a close button. The list is initialized with the cvfac prefix before being
 * added and loaded, so _cvfac_itemclick receives its taps, and the window is filled by
 * _cargarfacturas(0) at the end.
 */
public static String  _crearventanafacturas() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnc = null;
_pl1 = mostCurrent._ventanamodal._initialize(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"lbl");
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbl.setText(BA.ObjectToCharSequence("ELEGIR FACTURA"));
_lbl.setTextSize((float) (20));
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (35),(int) (138),(int) (194)));
_btnc = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnc.Initialize(mostCurrent.activityBA,"btnC");
_btnc.setText(BA.ObjectToCharSequence("-"));
_btnc.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._listafacturas._initialize(mostCurrent.activityBA,formdevoluciones.getObject(),"cvfac");
_pl1.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_pl1.AddView((android.view.View)(mostCurrent._listafacturas._asview().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (62),mostCurrent.activityBA));
_pl1.AddView((android.view.View)(_btnc.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_cargarfacturas((int) (0));
return "";
}
/**
 * Looks up the article code for the scanned barcode with surrounding spaces trimmed. A null result
 * means no article has that barcode, and only a toast is shown. Otherwise quantity 1 is preset and
 * the add-item screen opens.
 */
public static String  _myabbarcode_barcodefound(String _barcode,String _format) throws Exception{
mostCurrent._menuventas._v_codigoproducto = mostCurrent._mainform._v_sql.ExecQuerySingleResult2("Select codigo from articulos where barras = ?",new String[]{_barcode.trim()});
if (mostCurrent._menuventas._v_codigoproducto!= null) { 
mostCurrent._menuventas._v_cantprod = (int) (1);
_closeform();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._agregardevart.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No encontrado"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Sets the mode from the picked text: exactly "Facturas" selects invoice mode (1), any other entry
 * selects item mode (0). The articles button is enabled only in invoice mode.
 */
public static String  _spnopc_itemclick(int _position,Object _value) throws Exception{
if (_value.equals((Object)("Facturas"))) { 
mostCurrent._menudev._v_motivodev = (int) (1);
mostCurrent._btnarticulos.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._menudev._v_motivodev = (int) (0);
mostCurrent._btnarticulos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}

	/**
	 * Posted by onResume. The activity is held weakly, and the resume event is dropped when that
	 * instance is no longer the current one, either before or after unpausing.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			formdevoluciones current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (formdevoluciones) Resume **");
			if (current != mostCurrent)
				return;
			processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
		}
	}

	/**
	 * Runs the activity_keypress sub either at once (runDirectly) or later from the handler (run,
	 * using kc). An explicit false for the back key finishes the activity; any other false leaves
	 * the key to the caller.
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
			else if (keyCode == 4) {
				finish();
				return true;
			}
			return false;
		}
	}

	/**
	 * Raises eventname_click with the item's title as sender, and always reports the click as
	 * consumed.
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
	 * Polls every 5 ms until the root layout has a width. It then fixes the layout's size to the
	 * measured one and runs afterFirstLayout exactly once; it stops quietly when no instance is
	 * current or the layout is already done.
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
}
