/*
 * Hosts a product search screen for building orders: it lists articles from a local SQLite
 * database, filtered by group, subgroup and a search field, and opens another screen when an
 * article row is picked. The Android lifecycle methods create one process-wide BA and, once the
 * layout has a measured width, an activity BA, then raise activity_create and activity_resume,
 * which load the layout, fill the spinners and may run a first search. Search state is kept in
 * static fields (_v_desde, _v_numlimit, _searchmode, _v_precio, _v_descuento) and in fields of the
 * main, formenuventas and formenupedidos modules, which the spinner, text and list events write
 * and _searchproducts reads. In each listing loop _loadarticleprice must run before
 * _buildproductpanel, because it leaves that row's price and discount in _v_precio and
 * _v_descuento.
 */
package belvabex.example;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The static event methods below reach views, the activity BA and the other modules through
 * mostCurrent, so they depend on it pointing at the live instance.
 */
public class formpedidos extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is true.
	 */
	public static formpedidos mostCurrent;
	/**
	 * Set once WaitForLayout sees a non-zero width and reset in onCreate, so every new instance
	 * waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed as that
	 * event's first-time flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by later instances, which is why the
	 * layout-independent setup happens only when it is null.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process BA as paused.
     */
    public static boolean dontPause;

    public static Class<?> getObject() {
		return formpedidos.class;
	}
    /**
     * Null until the first key press, then caches whether an activity_keypress sub exists so the
     * lookup is done once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance builds the process BA, loads the event subs and sets the device
		// scale; later instances skip that and finish a leftover earlier instance instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formpedidos");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
			
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (formpedidos).");
				p.finish();
			}
		}
        // The process is marked paused until afterFirstLayout has raised the create and resume
        // events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The title feature has to be requested before setContentView, which comes a few lines
		// later.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);

        // Dropped so nothing uses the previous instance's activity BA before this instance builds
        // its own.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted 5 ms later only when this call returns true; the same
        // WaitForLayout is also handed to the call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has been measured, then pins the layout size and hands
	 * over to afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A repost that arrives after the layout was handled does nothing.
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			// A width of 0 means the view has not been measured yet, so the check is repeated
			// after another 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured height and width are copied into the layout params so later views are
			// placed against a fixed size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA, runs the process and activity globals, then raises activity_create
	 * and activity_resume in that order.
	 */
	private void afterFirstLayout() {
        // An instance replaced while it waited for layout stops here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formpedidos");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from 0 for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.formpedidos", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before _globals, and both run before activity_create, so the
        // spinners, list and paging fields exist when the create and resume subs use them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (formpedidos) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event, so every later instance reports false.
		isFirst = false;
		// activity_create can finish or replace this instance, so it is checked again before
		// resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (formpedidos) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection, so menu items added
        // during activity_create are shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Stores items for onCreateOptionsMenu, which turns them into menu entries; the list is
	 * created on first use.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu, and with no stored items no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // On API 11 and later, items flagged addToBar are passed to setShowAsAction
                    // with the value 1 through reflection.
                    if (bmi.addToBar) {
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so a click raises "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // One fixed item id is reported as activity_actionbarhomeclick and consumed; every other item
    // goes to the default handling.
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
    // Returns true after the hook so the menu stays visible.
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
       // The focus event is raised only when a sub for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as the sender and reports the click as
	 * consumed.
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
 @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before the activity_keypress sub is considered.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // For key code 4 on API 18 and later the sub runs from a posted message and the key is
            // consumed at once; other keys run the sub inline and fall back to the default
            // handling when it returns false.
            if (keyCode == 4 && android.os.Build.VERSION.SDK_INT >= 18) {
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
	 * Runs the activity_keypress sub for a key code; run() uses the code stored in kc by
	 * onKeyDown.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; a false result for key code 4 finishes the
			// activity; any other false result returns false. Here _activity_keypress returns true
			// for the back key after closing the screen, so that key is consumed.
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
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same order as onKeyDown, hook first and then the activity_keyup sub, but with no posted
        // path.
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
		// The new intent replaces the stored one so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // Skips the pause logic when the instance never reached afterFirstLayout or is no longer
        // the current one.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (formpedidos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (formpedidos) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent cleared, so a
        // resume message posted earlier stops at its mostCurrent check.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is pausing without finishing is remembered so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropped so a destroyed instance is not finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is restored here before the resume message is posted, because ResumeMessage
        // compares against it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message rather than inline.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later, holding the instance weakly.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// The message does nothing when the instance it was created for is no longer current,
			// for example after pausing again before it ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (formpedidos) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to the process BA first; the hook then receives the request and result
		// codes but not the intent data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals below and resets this instance's views and
		// search state.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission, with a grant result of 0
        // passed as true; grantResults is read at the same index, so it must be at least as long
        // as permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the class named by the package name plus ".main"
            // through reflection; any failure is rethrown as a RuntimeException, stopping the
            // create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Discount or promotion text left by the last _loadarticleprice call and read by the next
 * _buildproductpanel call.
 */
public static String _v_descuento = "";
/**
 * Offset of the first row of the current result page, reset to 0 whenever a filter changes.
 */
public static int _v_desde = 0;
/**
 * Image file name set by _btnimg_click before the image screen is started.
 */
public static String _v_nombreimg = "";
/**
 * Page size for _searchproducts, set to 15 in _globals.
 */
public static int _v_numlimit = 0;
/**
 * Price left by the last _loadarticleprice call, rounded to four decimals.
 */
public static double _v_precio = 0;
/**
 * Value from _validargrupoind, set on every resume: 0, 1 or 2 selects how main._v_paramgrupoind
 * affects the group spinner and the article query.
 */
public static int _searchmode = 0;
public SpinnerWrapper _spnopcionbusqueda = null;
public SpinnerWrapper _spngrupos = null;
public SpinnerWrapper _spnsubgrupos = null;
public SpinnerWrapper _spnproductos = null;
public EditTextWrapper _txtproductos = null;
/**
 * Result list; its events use the cvpedidos prefix and each row's value is an article code, "+",
 * "-" or -1.
 */
public customlistview _productlist = null;
public classfunciones _functions = null;
/**
 * Group codes added in the order their names go into the group spinner; the spinner can have one
 * or two leading entries first, so its indexes do not line up with this list.
 */
public List _v_lstcodgrupos = null;
/**
 * References to the program's other modules, used to read and write their shared fields and to
 * start their screens.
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
/**
 * Builds one result row: a name label on top, an info label with code, barcode, group path and
 * stock, a price label, a discount or promotion label and a "+ Imagen" button that raises
 * btnimg_click. The callers pass the barcode as _codigo and the article code as _marca, so the
 * info line reads "code / barcode". Heights are in dip and widths in percent of the screen; the
 * caller sets the row height, 95 dip for articles and 35 dip for paging rows.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _buildproductpanel(String _nombre,String _codigo,String _grupo,String _subgrupo,String _stock,String _precio,String _descuento,String _marca) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panelarticulos = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnombreart = null;
anywheresoftware.b4a.objects.LabelWrapper _lblinfoart = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpreciodesc = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpromo = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnimg = null;
String _tempsubgrupo = "";
_panelarticulos = new anywheresoftware.b4a.objects.PanelWrapper();
_panelarticulos.Initialize(mostCurrent.activityBA,"");
_panelarticulos.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (23),(int) (47)));
_lblnombreart = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnombreart.Initialize(mostCurrent.activityBA,"");
_lblnombreart.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblnombreart.setText(BA.ObjectToCharSequence(_nombre));
_lblnombreart.setTextSize((float) (16));
_lblnombreart.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblnombreart.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (154),(int) (0)));
_lblinfoart = new anywheresoftware.b4a.objects.LabelWrapper();
_lblinfoart.Initialize(mostCurrent.activityBA,"");
_lblinfoart.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_tempsubgrupo = _grupo+" / "+_subgrupo;
// group / subgroup text is cut to 40 characters
if (_tempsubgrupo.length()>40) { 
_tempsubgrupo = _tempsubgrupo.substring((int) (0),(int) (40));
 };
_lblinfoart.setText(BA.ObjectToCharSequence(_marca+" / "+_codigo+anywheresoftware.b4a.keywords.Common.CRLF+_tempsubgrupo+anywheresoftware.b4a.keywords.Common.CRLF+"Stock: "+_stock));
_lblinfoart.setTextSize((float) (14));
_lblinfoart.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (149),(int) (183),(int) (217)));
_lblpreciodesc = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpreciodesc.Initialize(mostCurrent.activityBA,"");
_lblpreciodesc.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
// An empty price, as on the paging rows, blanks both the price and the info text.
if ((_precio).equals("")) { 
_lblpreciodesc.setText(BA.ObjectToCharSequence(""));
_lblinfoart.setText(BA.ObjectToCharSequence(""));
 }else {
// The price is parsed and shown with at least 1 integer digit, exactly 4 decimals and no grouping,
// so "12.5" becomes "Precio: 12.5000"; a non-numeric price makes parseDouble throw.
_lblpreciodesc.setText(BA.ObjectToCharSequence("Precio: "+anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_precio)),(int) (1),(int) (4),(int) (4),anywheresoftware.b4a.keywords.Common.False)));
 };
_lblpreciodesc.setTextSize((float) (14));
_lblpreciodesc.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (220)));
_lblpromo = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpromo.Initialize(mostCurrent.activityBA,"");
_lblpromo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
// For one configured company the text is shown as a promotion; for others it is shown as a
// percentage, for example "Descuento: 5%".
if ((mostCurrent._main._v_paramnroempresa).equals(mostCurrent._main._v_empresadistribuidoracy)) { 
_lblpromo.setText(BA.ObjectToCharSequence("Promo: "+_descuento));
 }else {
_lblpromo.setText(BA.ObjectToCharSequence("Descuento: "+_descuento+"%"));
 };
_lblpromo.setTextSize((float) (13));
_btnimg = new anywheresoftware.b4a.objects.ButtonWrapper();
// The event prefix btnimg routes clicks to _btnimg_click, which finds the row from the sender.
_btnimg.Initialize(mostCurrent.activityBA,"btnimg");
_btnimg.setTextSize((float) (12));
_btnimg.setText(BA.ObjectToCharSequence("+ Imagen"));
_btnimg.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (220)));
// The price label sits at 40% across and 53 dip down, the promotion label at 65 dip and the button
// at 76% across and 60 dip down, inside the 95 dip row.
_panelarticulos.AddView((android.view.View)(_lblnombreart.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_panelarticulos.AddView((android.view.View)(_lblinfoart.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (54)));
_panelarticulos.AddView((android.view.View)(_lblpreciodesc.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_panelarticulos.AddView((android.view.View)(_lblpromo.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
_panelarticulos.AddView((android.view.View)(_btnimg.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (76),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (33)));
return _panelarticulos;
}
/**
 * Loads the layout, places the result list and sets up the search-field spinner; the spinners,
 * group data and first search are left to _activity_resume.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("formpedidos",mostCurrent.activityBA);
// The list is bound to this module with the cvpedidos prefix, so its item clicks arrive at
// _cvpedidos_itemclick.
mostCurrent._productlist._initialize(mostCurrent.activityBA,formpedidos.getObject(),"cvpedidos");
// the list fills the space below the spinners
mostCurrent._activity.AddView((android.view.View)(mostCurrent._productlist._asview().getObject()),(int) (0),(int) (mostCurrent._spngrupos.getHeight()+mostCurrent._spnproductos.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._spngrupos.getHeight()+mostCurrent._spnproductos.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))));
mostCurrent._functions._initialize(processBA);
mostCurrent._v_lstcodgrupos.Initialize();
// With no saved search text the field spinner starts at index 0, which is Nombre; otherwise the
// index saved in formenupedidos._v_paropcfil is restored.
if ((mostCurrent._formenuventas._v_parfil).equals("")) { 
_setupproductspinner(mostCurrent._spnproductos,(int) (0));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("381068046",BA.NumberToString(mostCurrent._formenupedidos._v_paropcfil),0);
_setupproductspinner(mostCurrent._spnproductos,mostCurrent._formenupedidos._v_paropcfil);
 };
return "";
}
/**
 * Back closes the screen and consumes the key; other keys return false, so the default key
 * handling runs.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_closescreen();
return true;
 };
return false;
}
public static String  _activity_resume() throws Exception{
// _searchmode is set before the spinners are filled, because _fillgroupspinner reads it.
_searchmode = mostCurrent._functions._validargrupoind();
// The saved search text is put back; setting the text can raise _txtproductos_textchanged, which
// resets paging and searches.
mostCurrent._txtproductos.setText(BA.ObjectToCharSequence(mostCurrent._formenuventas._v_parfil));
_fillsearchoptionspinner();
_fillgroupspinner(mostCurrent._spngrupos);
_fillsubgroupspinner(mostCurrent._spnsubgrupos);
// For one configured company the first 50 articles are listed right away.
if ((mostCurrent._main._v_paramnroempresa).equals(mostCurrent._main._v_empresacoopunion)) { 
_loadarticles();
 };
// the search option spinner is only shown when models are configured
if ((double)(Double.parseDouble(mostCurrent._main._v_paramnromodelo))>0) { 
mostCurrent._spnopcionbusqueda.setVisible(true);
 }else {
mostCurrent._spnopcionbusqueda.setVisible(false);
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _btnimg_click() throws Exception{
// The clicked button's row is found from the event sender, and the row value is its article code.
int _index = 0;
_index = mostCurrent._productlist._getitemfromview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)))));
// In model mode the image name comes from formenuventas._v_imgarticulo after _imagenarticulo runs.
// Otherwise it is the row's article code plus ".JPG". It is kept in a static field before the
// image screen starts.
if (mostCurrent._formenuventas._v_indopcbusqueda==1) { 
mostCurrent._functions._imagenarticulo(BA.ObjectToString(mostCurrent._productlist._getvalue(_index)));
_v_nombreimg = mostCurrent._formenuventas._v_imgarticulo+".JPG";
 }else {
_v_nombreimg = BA.ObjectToString(mostCurrent._productlist._getvalue(_index))+".JPG";
 };
// The image screen is started after _v_nombreimg has been set.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formimgarticulos.getObject()));
return "";
}
/**
 * Lists the first 50 rows of ARTICULOS with no filter and no paging rows.
 */
public static String  _loadarticles() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsdata = null;
int _v4 = 0;
mostCurrent._productlist._clear();
_rsdata = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rsdata.setObject((android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery("SELECT * FROM ARTICULOS LIMIT 50")));
if (_rsdata.getRowCount()>0) { 
{
final int step5 = 1;
final int limit5 = (int) (_rsdata.getRowCount()-1);
for (_v4 = (int) (0) ; (step5 > 0 && _v4 <= limit5) || (step5 < 0 && _v4 >= limit5); _v4 = ((int)(0 + _v4 + step5)) ) {
_rsdata.setPosition(_v4);
_loadarticleprice(mostCurrent._main._v_lstprecio,_rsdata.GetString("codigo"));
// Shown stock is stock minus pedidos, so 20 and 5 give "15"; both columns must hold numbers or
// parseDouble throws.
mostCurrent._productlist._add(_buildproductpanel(_rsdata.GetString("nombre"),_rsdata.GetString("barras"),_rsdata.GetString("grupo"),_rsdata.GetString("subgrupo"),BA.NumberToString(Double.parseDouble(_rsdata.GetString("stock"))-Double.parseDouble(_rsdata.GetString("pedidos"))),BA.NumberToString(_v_precio),_v_descuento,_rsdata.GetString("codigo")),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)),_rsdata.GetString("codigo"));
 }
};
 }else {
// The -1 value marks a text row that _cvpedidos_itemclick ignores.
mostCurrent._productlist._addtextitem("No se encontró ninguna coincidencia",(int) (-1));
 };
_rsdata.Close();
return "";
}
/**
 * Runs one page of the article or model search and rebuilds the list from it, adding back and next
 * rows around the results.
 */
public static String  _searchproducts(String _busq,String _parametro,String _parametro2) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
String _campobusqueda = "";
String _temp = "";
int _v6 = 0;
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._productlist._clear();
_campobusqueda = "";
// The column comes from the spinner text: Nombre gives nombre, Código gives codigo and anything
// else gives barras, so only these three names are put into the SQL.
if ((mostCurrent._spnproductos.getSelectedItem()).equals("Nombre")) { 
_campobusqueda = "nombre";
 }else if((mostCurrent._spnproductos.getSelectedItem()).equals("Código")) { 
_campobusqueda = "codigo";
 }else {
_campobusqueda = "barras";
 };
// In article mode group and subgroup match as prefixes and the term anywhere in the column; grupo
// != _temp can exclude one group name.
if (mostCurrent._formenuventas._v_indopcbusqueda==0) { 
_temp = "";
// Mode 1 excludes the group named by main._v_paramgrupoind's code, mode 2 replaces the group
// filter with that name, and in mode 0 _temp stays empty, so rows with an empty grupo are left
// out.
if (_searchmode==1) { 
_temp = mostCurrent._main._v_sql.ExecQuerySingleResult2("SELECT nombre_grupo FROM grupo_articulos WHERE codigo_grupo = ?",new String[]{mostCurrent._main._v_paramgrupoind});
 }else if(_searchmode==2) { 
_parametro = mostCurrent._main._v_sql.ExecQuerySingleResult2("SELECT nombre_grupo FROM grupo_articulos WHERE codigo_grupo = ?",new String[]{mostCurrent._main._v_paramgrupoind});
 };
// LIMIT takes offset then count, so _v_desde 14 with _v_numlimit 15 reads the 15th to 29th
// matching rows.
_rs.setObject((android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("SELECT * FROM ARTICULOS WHERE grupo LIKE ? AND subgrupo LIKE ? AND "+_campobusqueda+" LIKE ? AND grupo != ? LIMIT "+BA.NumberToString(_v_desde)+", "+BA.NumberToString(_v_numlimit),new String[]{_parametro+"%",_parametro2+"%","%"+_busq+"%",_temp})));
 }else {
// models are grouped by the first characters of the article code
if ((_parametro).equals("") && (_parametro2).equals("")) { 
_rs.setObject((android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("SELECT MIN(codigo) AS codigo, barras, nombre, grupo, subgrupo, stock, pedidos FROM ARTICULOS WHERE "+_campobusqueda+" LIKE ?"+" GROUP BY substr(codigo, 1, "+mostCurrent._main._v_paramnromodelo+")"+" ORDER BY substr(codigo, 1, "+mostCurrent._main._v_paramnromodelo+") ASC LIMIT "+BA.NumberToString(_v_desde)+", "+BA.NumberToString(_v_numlimit),new String[]{"%"+_busq+"%"})));
 }else if(_parametro.equals("") == false && _parametro2.equals("") == true) { 
_rs.setObject((android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("SELECT MIN(codigo) AS codigo, barras, nombre, grupo, subgrupo, stock, pedidos FROM ARTICULOS WHERE "+"grupo = ? AND "+_campobusqueda+" LIKE ?"+" GROUP BY substr(codigo, 1, "+mostCurrent._main._v_paramnromodelo+")"+" ORDER BY substr(codigo, 1, "+mostCurrent._main._v_paramnromodelo+") ASC LIMIT "+BA.NumberToString(_v_desde)+", "+BA.NumberToString(_v_numlimit),new String[]{_parametro,"%"+_busq+"%"})));
 }else {
_rs.setObject((android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("SELECT MIN(codigo) AS codigo, barras, nombre, grupo, subgrupo, stock, pedidos FROM ARTICULOS WHERE "+"grupo = ? AND subgrupo = ? AND "+_campobusqueda+" LIKE ?"+" GROUP BY substr(codigo, 1, "+mostCurrent._main._v_paramnromodelo+")"+" ORDER BY substr(codigo, 1, "+mostCurrent._main._v_paramnromodelo+") ASC LIMIT "+BA.NumberToString(_v_desde)+", "+BA.NumberToString(_v_numlimit),new String[]{_parametro,_parametro2,"%"+_busq+"%"})));
 };
 };
// A back row with value "-" is added whenever the page does not start at offset 0.
if (_v_desde>0) { 
mostCurrent._productlist._add(_buildproductpanel(" << Atrás","","","","","","",""),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),"-");
 };
if (_rs.getRowCount()>0) { 
{
final int step10 = 1;
final int limit10 = (int) (_rs.getRowCount()-1);
for (_v6 = (int) (0) ; (step10 > 0 && _v6 <= limit10) || (step10 < 0 && _v6 >= limit10); _v6 = ((int)(0 + _v6 + step10)) ) {
_rs.setPosition(_v6);
_loadarticleprice(mostCurrent._main._v_lstprecio,_rs.GetString("codigo"));
mostCurrent._productlist._add(_buildproductpanel(_rs.GetString("nombre"),_rs.GetString("barras"),_rs.GetString("grupo"),_rs.GetString("subgrupo"),BA.NumberToString(Double.parseDouble(_rs.GetString("stock"))-Double.parseDouble(_rs.GetString("pedidos"))),BA.NumberToString(_v_precio),_v_descuento,_rs.GetString("codigo")),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)),_rs.GetString("codigo"));
 }
};
// A next row with value "+" is added only when the page came back full, 15 rows with the default
// page size.
if (_rs.getRowCount()==_v_numlimit) { 
mostCurrent._productlist._add(_buildproductpanel(" Siguiente >>","","","","","","",""),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),"+");
 }
;
 }else {
mostCurrent._productlist._addtextitem("No se encontró ninguna coincidencia",(int) (-1));
 };
_rs.Close();
return "";
}
/**
 * Handles a result row click: text rows are ignored, "+" and "-" page, and any other value is an
 * article code that opens an order entry screen.
 */
public static String  _cvpedidos_itemclick(int _index,Object _value) throws Exception{
if (!"-1".equals(BA.ObjectToString(_value))) { 
if ((_value).equals((Object)("+"))) { 
// The offset moves by one less than the page size: page one shows rows 0 to 14, "+" moves to
// offset 14, so row 14 appears again at the top of the next page.
_v_desde = (int) (_v_desde+(_v_numlimit-1));
_searchproducts(mostCurrent._txtproductos.getText().trim(),mostCurrent._formenuventas._v_grupoart,mostCurrent._formenuventas._v_subgrupoart);
mostCurrent._formenuventas._v_parfil = mostCurrent._txtproductos.getText().trim();
 }else if((_value).equals((Object)("-"))) { 
_v_desde = (int) (_v_desde-(_v_numlimit-1));
_searchproducts(mostCurrent._txtproductos.getText().trim(),mostCurrent._formenuventas._v_grupoart,mostCurrent._formenuventas._v_subgrupoart);
mostCurrent._formenuventas._v_parfil = mostCurrent._txtproductos.getText().trim();
 }else {
// The sale fields of formenuventas are reset before the entry screen starts, and the current
// search field index is kept for the return.
mostCurrent._formenuventas._v_indacc = (int) (0);
mostCurrent._formenuventas._v_codigoproducto = BA.ObjectToString(_value);
mostCurrent._formenuventas._v_cantprod = (int) (1);
mostCurrent._formenuventas._v_detallesventa = "";
mostCurrent._formenupedidos._v_paropcfil = mostCurrent._spnproductos.getSelectedIndex();
mostCurrent._formenuventas._v_porcdescuento = 0;
mostCurrent._formenuventas._v_precioselecc = 0;
if (mostCurrent._formenuventas._v_indopcbusqueda==0) { 
// In article mode main._v_indopcion 3 opens formagregaradevart, 9 opens formagregaraordenret and
// any other value formagregarapedido; model mode opens formagregaramodelos.
if (mostCurrent._main._v_indopcion==3) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formagregaradevart.getObject()));
 }else if(mostCurrent._main._v_indopcion==9) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formagregaraordenret.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formagregarapedido.getObject()));
 };
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formagregaramodelos.getObject()));
 };
 };
 };
return "";
}
public static String  _closescreen() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
// Removes the views and requests garbage collection through reflection; an error is logged and the
// screen still finishes.
try { mostCurrent._activity.RemoveAllViews();
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rf.RunStaticMethod("java.lang.System","gc",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("381264647",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Recreates this instance's views and list and resets the price, paging and search-mode fields; it
 * runs before every activity_create through initializeGlobals.
 */
public static String  _globals() throws Exception{
mostCurrent._spnopcionbusqueda = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spngrupos = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spnsubgrupos = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spnproductos = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._txtproductos = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._productlist = new customlistview();
_v_precio = 0;
mostCurrent._v_descuento = "";
_v_desde = 0;
// Page size used by the LIMIT clause and the full-page test in _searchproducts.
_v_numlimit = 15;
mostCurrent._functions = new classfunciones();
mostCurrent._v_lstcodgrupos = new anywheresoftware.b4a.objects.collections.List();
_searchmode = (int) (0);
return "";
}
/**
 * Fills the three search-field entries whose texts _searchproducts compares against; _index has to
 * be 0, 1 or 2.
 */
public static String  _setupproductspinner(anywheresoftware.b4a.objects.SpinnerWrapper _spn,int _index) throws Exception{
_spn.Clear();
anywheresoftware.b4a.keywords.Common.LogImpl("381395714",BA.NumberToString(_index)+"__b",0);
_spn.Add("Nombre");
_spn.Add("Código");
_spn.Add("Barras");
_spn.setSelectedIndex(_index);
return "";
}
/**
 * Refills the group spinner for the current _searchmode and appends group codes to
 * _v_lstcodgrupos.
 */
public static String  _fillgroupspinner(anywheresoftware.b4a.objects.SpinnerWrapper _spn) throws Exception{
String _temp = "";
String _excludedgroup = "";
String _query = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _v3 = 0;
_spn.Clear();
if (_searchmode==0) { 
_spn.Add("TODO");
if ((mostCurrent._formenuventas._v_grupoart).equals("") == false) { 
_spn.Add(mostCurrent._formenuventas._v_grupoart);
_spn.setSelectedIndex((int) (1));
 };
 }else if(_searchmode==1) { 
_spn.Add("TODO");
// Mode 1 drops the group whose code is main._v_paramgrupoind.
_excludedgroup = mostCurrent._main._v_paramgrupoind;
if ((mostCurrent._formenuventas._v_grupoart).equals("") == false) { 
_spn.Add(mostCurrent._formenuventas._v_grupoart);
_spn.setSelectedIndex((int) (1));
 };
 }else if(_searchmode==2) { 
if ((mostCurrent._formenuventas._v_grupoart).equals("") == false) { 
_spn.Add(mostCurrent._formenuventas._v_grupoart);
 };
// Mode 2 keeps groups whose code starts with main._v_paramgrupoind, for example "A1" matching
// "A1%".
_temp = mostCurrent._main._v_paramgrupoind;
 };
// The saved group name is excluded so it is not listed a second time after being added above; in
// mode 0 the LIKE pattern is just "%".
_query = "SELECT DISTINCT codigo_grupo, nombre_grupo FROM GRUPO_ARTICULOS WHERE (codigo_grupo LIKE ?"+" AND codigo_grupo != ?"+" AND nombre_grupo != ?)"+" ORDER BY nombre_grupo";
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs.setObject((android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2(_query,new String[]{_temp+"%",_excludedgroup,mostCurrent._formenuventas._v_grupoart})));
{
final int step17 = 1;
final int limit17 = (int) (_rs.getRowCount()-1);
for (_v3 = (int) (0) ; (step17 > 0 && _v3 <= limit17) || (step17 < 0 && _v3 >= limit17); _v3 = ((int)(0 + _v3 + step17)) ) {
_rs.setPosition(_v3);
_spn.Add(_rs.GetString("nombre_grupo"));
mostCurrent._v_lstcodgrupos.Add((Object)(_rs.GetString("codigo_grupo")));
 }
};
_rs.Close();
return "";
}
/**
 * Entry order matches formenuventas._v_indopcbusqueda: 0 is article search and 1 is model search.
 */
public static String  _fillsearchoptionspinner() throws Exception{
mostCurrent._spnopcionbusqueda.Clear();
mostCurrent._spnopcionbusqueda.Add("Artículos");
mostCurrent._spnopcionbusqueda.Add("Modelos");
mostCurrent._spnopcionbusqueda.setSelectedIndex(mostCurrent._formenuventas._v_indopcbusqueda);
return "";
}
public static String  _fillsubgroupspinner(anywheresoftware.b4a.objects.SpinnerWrapper _spn) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _v8 = 0;
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_spn.Clear();
_spn.Add("TODO");
if ((mostCurrent._formenuventas._v_subgrupoart).equals("") == false) { 
_spn.Add(mostCurrent._formenuventas._v_subgrupoart);
_spn.setSelectedIndex((int) (1));
 };
_rs.setObject((android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("SELECT DISTINCT nombre_subgrupo FROM GRUPO_ARTICULOS WHERE nombre_grupo = ? AND nombre_subgrupo != ? ORDER BY nombre_subgrupo",new String[]{mostCurrent._formenuventas._v_grupoart,mostCurrent._formenuventas._v_subgrupoart})));
{
final int step7 = 1;
final int limit7 = (int) (_rs.getRowCount()-1);
for (_v8 = (int) (0) ; (step7 > 0 && _v8 <= limit7) || (step7 < 0 && _v8 >= limit7); _v8 = ((int)(0 + _v8 + step7)) ) {
_rs.setPosition(_v8);
_spn.Add(_rs.GetString("nombre_subgrupo"));
 }
};
_rs.Close();
return "";
}
public static String  _lblbackped_click() throws Exception{
_closescreen();
return "";
}
/**
 * Sets _v_precio and _v_descuento for one article in one price list; with several matching rows
 * the last one wins, and with none they stay 0 and "0".
 */
public static String  _loadarticleprice(String _plistacodigo,String _acodigo) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rslistaprecios = null;
int _v6 = 0;
_rslistaprecios = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_v_precio = 0;
_v_descuento = BA.NumberToString(0);
_rslistaprecios.setObject((android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("SELECT * FROM PRECIOS_ARTICULOS WHERE cod_articulo = ? and cod_listaprecios = ?",new String[]{_acodigo,_plistacodigo})));
if (_rslistaprecios.getRowCount()>0) { 
{
final int step66 = 1;
final int limit66 = (int) (_rslistaprecios.getRowCount()-1);
for (_v6 = (int) (0) ; (step66 > 0 && _v6 <= limit66) || (step66 < 0 && _v6 >= limit66); _v6 = ((int)(0 + _v6 + step66)) ) {
_rslistaprecios.setPosition(_v6);
// The price is rounded to four decimals by formatting and parsing back, so 3.14159 becomes 3.1416;
// grouping is off so the formatted text parses.
_v_precio = (double)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_rslistaprecios.GetString("precio"))),(int) (1),(int) (4),(int) (4),anywheresoftware.b4a.keywords.Common.False)));
_v_descuento = _rslistaprecios.GetString("porcentaje_descuento");
 }
};
 };
// Company overrides run in this order: one company shows promotion text, another always takes
// main._v_porcdesc, and a third takes it only when the list gave "0".
if ((mostCurrent._main._v_paramnroempresa).equals(mostCurrent._main._v_empresadistribuidoracy)) { 
_v_descuento = _getpromotext(_acodigo);
 };
if ((mostCurrent._main._v_empresaanitex).equals(mostCurrent._main._v_paramnroempresa)) { 
_v_descuento = mostCurrent._main._v_porcdesc;
 };
if ((mostCurrent._main._v_paramnroempresa).equals(mostCurrent._main._v_empresaelan) && (_v_descuento).equals(BA.NumberToString(0))) { 
_v_descuento = mostCurrent._main._v_porcdesc;
 };
_rslistaprecios.Close();
return "";
}
/**
 * Resets the image name once per process.
 */
public static String  _process_globals() throws Exception{
_v_nombreimg = "";
return "";
}
public static String  _spngrupos_itemclick(int _position,Object _value) throws Exception{
_v_desde = (int) (0);
if ((mostCurrent._spngrupos.getSelectedItem()).equals("TODO") == false) { 
mostCurrent._formenuventas._v_grupoart = mostCurrent._spngrupos.getSelectedItem();
mostCurrent._formenuventas._v_subgrupoart = "";
_fillsubgroupspinner(mostCurrent._spnsubgrupos);
mostCurrent._spnsubgrupos.setSelectedIndex((int) (0));
mostCurrent._formenuventas._v_parfil = "";
// Clearing the text can raise _txtproductos_textchanged, which runs the search with the new group.
mostCurrent._txtproductos.setText(BA.ObjectToCharSequence(mostCurrent._formenuventas._v_parfil));
 }else {
mostCurrent._formenuventas._v_grupoart = "";
mostCurrent._formenuventas._v_subgrupoart = "";
mostCurrent._spnsubgrupos.setSelectedIndex((int) (0));
 };
return "";
}
/**
 * Switching between articles and models stores the mode, resets the group and subgroup spinners
 * and clears the search text.
 */
public static String  _spnopcionbusqueda_itemclick(int _position,Object _value) throws Exception{
_v_desde = (int) (0);
mostCurrent._formenuventas._v_indopcbusqueda = _position;
mostCurrent._spngrupos.setSelectedIndex((int) (0));
mostCurrent._formenuventas._v_grupoart = "";
mostCurrent._formenuventas._v_subgrupoart = "";
_fillsubgroupspinner(mostCurrent._spnsubgrupos);
mostCurrent._spnsubgrupos.setSelectedIndex((int) (0));
mostCurrent._formenuventas._v_parfil = "";
mostCurrent._txtproductos.setText(BA.ObjectToCharSequence(mostCurrent._formenuventas._v_parfil));
return "";
}
public static String  _spnproductos_itemclick(int _position,Object _value) throws Exception{
// Kept so _activity_create can restore this spinner after the screen is recreated.
mostCurrent._formenupedidos._v_paropcfil = _position;
return "";
}
public static String  _spnsubgrupos_itemclick(int _position,Object _value) throws Exception{
_v_desde = (int) (0);
if ((mostCurrent._spnsubgrupos.getSelectedItem()).equals("TODO") == false) { 
mostCurrent._formenuventas._v_subgrupoart = mostCurrent._spnsubgrupos.getSelectedItem();
mostCurrent._formenuventas._v_parfil = "";
mostCurrent._txtproductos.setText(BA.ObjectToCharSequence(mostCurrent._formenuventas._v_parfil));
 }else {
mostCurrent._formenuventas._v_subgrupoart = "";
_searchproducts(mostCurrent._formenuventas._v_parfil,mostCurrent._formenuventas._v_grupoart,mostCurrent._formenuventas._v_subgrupoart);
 };
return "";
}
public static String  _txtproductos_textchanged(String _oldtext,String _newtext) throws Exception{
// Every text change returns to the first page before searching, and the text is saved so
// _activity_resume can put it back.
_v_desde = (int) (0);
_searchproducts(_newtext,mostCurrent._formenuventas._v_grupoart,mostCurrent._formenuventas._v_subgrupoart);
mostCurrent._formenuventas._v_parfil = _newtext;
return "";
}
/**
 * Builds promotion text from the four tiers for the business type and article, for example "[ 10 -
 * 5% ] [ 20 - 2 ] ..."; with several rows the last wins, and with none the text is empty.
 */
public static String  _getpromotext(String _pcodart) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
String _temp = "";
int _v9 = 0;
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs.setObject((android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("SELECT descripcion, porcentaje1, desde1, desde2, bonificacion2, desde3, bonificacion3, desde4, bonificacion4 FROM TABLA_PROMOCIONAL WHERE tipoNegocio = ? AND cod_articulo = ?",new String[]{String.valueOf(mostCurrent._main._v_tiponegocio),_pcodart})));
_temp = "";
if (_rs.getRowCount()>0) { 
{
final int step7 = 1;
final int limit7 = (int) (_rs.getRowCount()-1);
for (_v9 = (int) (0) ; (step7 > 0 && _v9 <= limit7) || (step7 < 0 && _v9 >= limit7); _v9 = ((int)(0 + _v9 + step7)) ) {
_rs.setPosition(_v9);
_temp = "[ "+_rs.GetString("desde1")+" - "+_rs.GetString("porcentaje1")+"% ] [ "+_rs.GetString("desde2")+" - "+_rs.GetString("bonificacion2")+" ] [ "+_rs.GetString("desde3")+" - "+_rs.GetString("bonificacion3")+" ] [ "+_rs.GetString("desde4")+" - "+_rs.GetString("bonificacion4")+" ]";
 }
};
 };
_rs.Close();
return _temp;
}
}
