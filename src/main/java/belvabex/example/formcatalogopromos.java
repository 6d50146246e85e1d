/*
 * Shows the promotions that are active today for the current client group as pages of up to six
 * image tiles, and opens the promotion a tile stands for in another screen chosen by its type.
 * Android lifecycle callbacks are forwarded to a process-wide BA object, which raises the
 * underscore-prefixed subs such as _activity_create, _activity_resume and _globals by name. On
 * every resume, a count query sets how many page entries are queued, each holding its own LIMIT 6
 * OFFSET query, and _showpage runs the entry at _v_indexpage to fill the six tiles. Buttons, a
 * swipe on the main panel and the tile clicks all work on state reached through mostCurrent, so
 * they only work while an instance is current.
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
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance is meant to live at a time: onCreate finishes the one kept in previousOne, and
 * every static sub reaches its views through mostCurrent.
 */
public class formcatalogopromos extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; while it is
	 * null the static subs cannot reach any view.
	 */
	public static formcatalogopromos mostCurrent;
	/**
	 * Guards WaitForLayout so the layout is fixed and afterFirstLayout runs only once per
	 * onCreate, which resets this flag.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, and passed to it as
	 * the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance, so subs and
	 * hooks outlive a single activity.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the process marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
public Common __c = null;
    /**
     * Coordinates of the last touch down on the main panel, compared with the touch-up point to
     * detect a swipe.
     */
    public static float _v_touchstartx = 0f;
public static float _v_touchstarty = 0f;
public LabelWrapper _lblcategoria = null;
public ImageViewWrapper _imgv1 = null;
public ButtonWrapper _btnimg1 = null;
public ImageViewWrapper _imgv2 = null;
public ButtonWrapper _btnimg2 = null;
public ImageViewWrapper _imgv3 = null;
public ButtonWrapper _btnimg3 = null;
public ImageViewWrapper _imgv4 = null;
public ButtonWrapper _btnimg4 = null;
public ImageViewWrapper _imgv5 = null;
public ButtonWrapper _btnimg5 = null;
public ImageViewWrapper _imgv6 = null;
public ButtonWrapper _btnimg6 = null;
public PanelWrapper _panelimg1 = null;
public PanelWrapper _panelimg2 = null;
public PanelWrapper _panelimg3 = null;
public PanelWrapper _panelimg4 = null;
public PanelWrapper _panelimg5 = null;
public PanelWrapper _panelimg6 = null;
/**
 * Number of matching promotions from the count query in _activity_resume; it decides how many page
 * entries are queued.
 */
public static int _v_promocount = 0;
public static String _v_promosql = "";
/**
 * The page entry now on screen; its strSql is run by _showpage and its subgrupo goes into the
 * subgroup label.
 */
public belvabex.example.formcatalogoart._detart _v_currentitem = null;
/**
 * One entry per page of up to six promotions, rebuilt on each resume; _v_indexpage indexes into
 * it.
 */
public List _promoitems = null;
public LabelWrapper _lblnom1 = null;
public LabelWrapper _lblnom2 = null;
public LabelWrapper _lblnom3 = null;
public LabelWrapper _lblnom4 = null;
public LabelWrapper _lblnom5 = null;
public LabelWrapper _lblnom6 = null;
public LabelWrapper _lblsubgrupo = null;
/**
 * Zero-based page index, moved by the next/previous buttons and by swipes within 0 and the list
 * size minus one, and set back to 0 by _globals.
 */
public static int _v_indexpage = 0;
/**
 * References to other screens whose fields the subs below read and write, such as the promotion
 * number and sale settings in formenuventas.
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

 /**
  * Polls every 5 ms until the layout has a non-zero width, then pins the layout parameters to the
  * measured size and runs afterFirstLayout once; it stops quietly if no instance is current.
  */
 static class WaitForLayout implements Runnable{
     public void run() {
         if (afterFirstLayout)
             return;
         if (mostCurrent == null)
             return;
         if (mostCurrent.layout.getWidth()==0) {
             BA.handler.postDelayed(this, 5);
             return;
         }
         // Fixing the measured height and width as explicit layout parameters keeps the size the
         // layout code sees from changing later.
         mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
         mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
         afterFirstLayout = true;
         mostCurrent.afterFirstLayout();
     }
}
/**
 * Builds the per-activity BA and wrapper, then raises, in this order, process globals, globals,
 * activity_create and activity_resume; it does nothing if a newer instance has become current.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formcatalogopromos");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    // Restarts the shared view id counter before this instance's layout creates its views.
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    // In shell mode the SHELL event is raised on the first creation only, and CREATE hands over
    // the process, activity and wrapper objects before the wrapper is set up again.
    if (BA.isShellModeRuntimeCheck(processBA)) {
        if (isFirst)
            processBA.raiseEvent2(null, true, "SHELL", false);
        processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.formcatalogopromos", processBA, activityBA, _activity, Common.Density, mostCurrent);
        _activity.reinitializeForShell(activityBA, "activity");
    }
    initializeProcessGlobals();
    // Must run before activity_create, because _activity_create calls Initialize on _v_currentitem
    // and _promoitems, which _globals creates.
    initializeGlobals();
    BA.LogInfo("** Activity (formcatalogopromos) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    isFirst = false;
    // activity_create may have caused another instance to become current; the resume steps are
    // then skipped for this one.
    if (this != mostCurrent)
        return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (formcatalogopromos) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // On API 11 and later the options menu is invalidated through reflection so items added during
    // activity_create get built.
    if (Build.VERSION.SDK_INT >= 11) {
        try {
            Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formcatalogopromos");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (formcatalogopromos).");
				previous.finish();
			}
		}
        // The process counts as paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Cleared here and filled again with a weak reference to the new BA in afterFirstLayout.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The wait runnable is handed to the starter helper; only when it returns true is the wait
        // posted here, after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
            BA.handler.postDelayed(waitForLayout, 5);
	}
	/**
	 * Calls initializeProcessGlobals on the package's main class by reflection; any failure, a
	 * missing class included, is rethrown unchecked and stops the creation.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		 super.onCreateOptionsMenu(menu);
	        try {
                // The action-bar home button is enabled only when an activity_actionbarhomeclick
                // sub exists to receive it.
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
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the runtime locale, so a click raises
			// "<name>_click" in lower case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
        // An item with this id raises activity_actionbarhomeclick and is consumed; every other id
        // gets the default handling.
        if (item.getItemId() == 16908332) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Unlike onCreateOptionsMenu, the hook result is ignored here and the menu is always shown.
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
       // The focus change is only forwarded when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event with the item title as sender and always reports the click as
	 * handled.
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
		return formcatalogopromos.class;
	}
    /**
     * Whether the key subs exist is looked up on the first key event and cached for the life of
     * this instance.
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
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key; false on Back finishes
		 * the activity; false on any other key returns false. Here _activity_keypress returns true
		 * for Back, so it is consumed after the form closes.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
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
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stored so later getIntent calls return the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (formcatalogopromos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (formcatalogopromos) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is kept weakly so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing()) {
			previousOne = new WeakReference<Activity>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a destroyed instance is no longer a candidate for onCreate to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity creation
            
            // Posted rather than raised here so activity_resume runs after onResume returns;
            // during creation afterFirstLayout raises it instead.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    /**
     * Holds the resumed instance weakly and drops the resume event if another instance became
     * current or mostCurrent was cleared before it ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			formcatalogopromos current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (formcatalogopromos) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to processBA first; the hook only receives the request and result codes,
		// not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and replaces every view wrapper and page
		// state of this screen.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // One activity_permissionresult event per permission, with a granted flag that is true when
    // the result is 0; both arrays are read with the same index.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

/**
 * The date format set here is the one DateTime.Date uses when building the date compared with
 * BETWEEN in the promotion queries, so it must match how the dates are stored.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
DateTime.setDateFormat("yyyy-MM-dd");
mostCurrent._activity.LoadLayout("formcatalogopromos",mostCurrent.activityBA);
mostCurrent._v_currentitem.Initialize();
mostCurrent._promoitems.Initialize();
return "";
}
/**
 * Back closes this form and opens formenupedidos, returning true so the key is consumed; any other
 * key returns false and gets the default handling.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
_closeform();
Common.StartActivity(processBA, formenupedidos.getObject());
return true;
 } 
return false;
}
/**
 * Rebuilds the page list on every resume and shows the page at _v_indexpage, which keeps its value
 * from before the resume.
 */
public static String _activity_resume() throws Exception{
String _strsubgrupo = "";
// the pages are queued again below, also when the screen comes back from a promotion
mostCurrent._promoitems.Clear();
// The category heading is taken from the selection held by formcatalogocatart.
mostCurrent._lblcategoria.setText(BA.ObjectToCharSequence(mostCurrent._formcatalogocatart._seleccion));
// number of active promotions for the client group (or group '0') valid today
_v_promocount = (int)(Double.parseDouble(mostCurrent._main._v_sql.ExecQuerySingleResult2("SELECT COUNT(*) FROM PROMOCION_ENCABEZADO pe, PROMOCION_GRUPO pg WHERE pe.estado = 1 AND tipo_promo <> 4 AND pe.numero = pg.numero AND (pg.grupo = ? OR pg.grupo = '0') AND ? BETWEEN pe.fecha_desde AND pe.fecha_hasta",new String[]{mostCurrent._main._v_codgrupocliente,DateTime.Date(DateTime.getNow())})));
Common.LogImpl("352822020",BA.NumberToString(_v_promocount)+".....promos",0);
// The subgroup name is read once and copied into every page entry.
_strsubgrupo = mostCurrent._main._v_sql.ExecQuerySingleResult2("SELECT nombre FROM GRUPO_CLIENTES WHERE codigo_grupo = ?",new String[]{mostCurrent._main._v_codgrupocliente});
Common.LogImpl("352822026","SELECT nombre FROM GRUPO_CLIENTES WHERE codigo_grupo = '"+mostCurrent._main._v_codgrupocliente+"'",0);
if (_v_promocount>0) { 
// one page of up to 6 promotions per list entry
for (int _j1 = 0; _j1 < _v_promocount; _j1 += 6) {
// The fixed ORDER BY (group code descending, then promotion number descending) keeps the LIMIT 6
// OFFSET slices in a stable order so the pages follow one another.
_v_promosql = "SELECT pe.numero, descripcion FROM PROMOCION_ENCABEZADO pe, PROMOCION_GRUPO pg WHERE estado = 1 AND tipo_promo <> 4 AND pe.numero = pg.numero AND (pg.grupo = '"+mostCurrent._main._v_codgrupocliente+"' OR pg.grupo = '0') AND '"+DateTime.Date(DateTime.getNow())+"' BETWEEN pe.fecha_desde AND pe.fecha_hasta ORDER BY pg.grupo DESC, pe.numero DESC LIMIT 6 OFFSET "+BA.NumberToString(_j1);
Common.LogImpl("352822039",_v_promosql+"__",0);
belvabex.example.formcatalogoart._detart _newitem = new belvabex.example.formcatalogoart._detart();
_newitem.strSql = _v_promosql;
_newitem.subgrupo = _strsubgrupo;
mostCurrent._promoitems.Add((Object)(_newitem));
 }
 };
_showpage();
return "";
}
/**
 * Uses the promotion number that a tile click stored in formenuventas, resets the sale settings
 * there and opens a screen by promotion type. The three type tests cannot overlap, so at most one
 * screen starts; a type such as 3, 12 or 17 opens nothing.
 */
public static String _openpromotion() throws Exception{
mostCurrent._formenuventas._v_indacc = 3;
mostCurrent._formenuventas._v_cantprod = 1;
mostCurrent._formenuventas._v_detallesventa = "";
mostCurrent._formenuventas._v_porcdescuento = 0.0;
// The type is looked up again here for the chosen number rather than taken from the page query.
mostCurrent._formenuventas._v_tipopromocion = (int)(Double.parseDouble(mostCurrent._main._v_sql.ExecQuerySingleResult2("SELECT tipo_promo FROM promocion_encabezado WHERE numero = ?",new String[]{mostCurrent._formenuventas._v_nropromo})));
if (mostCurrent._formenuventas._v_tipopromocion<3) { 
Common.StartActivity(processBA,mostCurrent._formpromociones.getObject());
 };
// Only this branch sets _v_indacc back to 0 after it was set to 3 above.
if (mostCurrent._formenuventas._v_tipopromocion>=18) { 
mostCurrent._formenuventas._v_indacc = 0;
Common.StartActivity(processBA,mostCurrent._formpromosmix.getObject());
 };
// these promotion types are shown as an image
if (mostCurrent._formenuventas._v_tipopromocion==5 || mostCurrent._formenuventas._v_tipopromocion==10 || mostCurrent._formenuventas._v_tipopromocion==11 || mostCurrent._formenuventas._v_tipopromocion==15 || mostCurrent._formenuventas._v_tipopromocion==16) { 
// The image screen gets the file name "<promotion number>.jpg" through formpedidos.
mostCurrent._formpedidos._v_nombreimg = mostCurrent._formenuventas._v_nropromo+".jpg";
Common.StartActivity(processBA,mostCurrent._formimgarticulos.getObject());
 };
return "";
}
/**
 * The button text holds the promotion number that _showpage put on this tile; the other five tile
 * buttons work the same way.
 */
public static String  _btnimg1_click() throws Exception{
mostCurrent._formenuventas._v_nropromo = mostCurrent._btnimg1.getText();
_openpromotion();
return "";
}
public static String  _btnimg2_click() throws Exception{
mostCurrent._formenuventas._v_nropromo = mostCurrent._btnimg2.getText();
_openpromotion();
return "";
}
public static String  _btnimg3_click() throws Exception{
mostCurrent._formenuventas._v_nropromo = mostCurrent._btnimg3.getText();
_openpromotion();
return "";
}
public static String  _btnimg4_click() throws Exception{
mostCurrent._formenuventas._v_nropromo = mostCurrent._btnimg4.getText();
_openpromotion();
return "";
}
public static String  _btnimg5_click() throws Exception{
mostCurrent._formenuventas._v_nropromo = mostCurrent._btnimg5.getText();
_openpromotion();
return "";
}
public static String  _btnimg6_click() throws Exception{
mostCurrent._formenuventas._v_nropromo = mostCurrent._btnimg6.getText();
_openpromotion();
return "";
}
/**
 * Example with three pages: index 2 stays at 2 because 2 < 2 fails; with an empty list the limit
 * is -1, so the index never moves.
 */
public static String  _btnnext_click() throws Exception{
if (_v_indexpage<mostCurrent._promoitems.getSize()-1) { 
_v_indexpage = (int) (_v_indexpage+1);
_showpage();
 };
return "";
}
public static String  _btnprev_click() throws Exception{
// Stops at the first page; below that nothing happens.
if (_v_indexpage>0) { 
_v_indexpage = (int) (_v_indexpage-1);
_showpage();
 };
return "";
}
/**
 * Hides every tile first so tiles from a fuller earlier page do not stay visible, then runs the
 * query of the current page entry and shows one tile per row, up to six.
 */
public static String  _showpage() throws Exception{
CanvasWrapper.BitmapWrapper _mybit = null;
SQL.CursorWrapper _cur = null;
String _nom = "";
String _codigo = "";
String _nombrearchivo = "";
mostCurrent._imgv1.setVisible(false);
mostCurrent._btnimg1.setVisible(false);
mostCurrent._panelimg1.setVisible(false);
mostCurrent._lblnom1.setVisible(false);
mostCurrent._imgv2.setVisible(false);
mostCurrent._btnimg2.setVisible(false);
mostCurrent._panelimg2.setVisible(false);
mostCurrent._lblnom2.setVisible(false);
mostCurrent._imgv3.setVisible(false);
mostCurrent._btnimg3.setVisible(false);
mostCurrent._panelimg3.setVisible(false);
mostCurrent._lblnom3.setVisible(false);
mostCurrent._imgv4.setVisible(false);
mostCurrent._btnimg4.setVisible(false);
mostCurrent._panelimg4.setVisible(false);
mostCurrent._lblnom4.setVisible(false);
mostCurrent._imgv5.setVisible(false);
mostCurrent._btnimg5.setVisible(false);
mostCurrent._panelimg5.setVisible(false);
mostCurrent._lblnom5.setVisible(false);
mostCurrent._imgv6.setVisible(false);
mostCurrent._btnimg6.setVisible(false);
mostCurrent._panelimg6.setVisible(false);
mostCurrent._lblnom6.setVisible(false);
_mybit = new CanvasWrapper.BitmapWrapper();
Common.LogImpl("353018654",BA.NumberToString(_v_indexpage)+"::::"+BA.NumberToString(mostCurrent._promoitems.getSize()),0);
if (mostCurrent._promoitems.getSize()>0) { 
// Requires _v_indexpage to be below the list size; the next, previous and swipe handlers keep it
// there.
mostCurrent._v_currentitem = (belvabex.example.formcatalogoart._detart)(mostCurrent._promoitems.Get(_v_indexpage));
_cur = new SQL.CursorWrapper();
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._v_sql.ExecQuery(mostCurrent._v_currentitem.strSql));
mostCurrent._lblsubgrupo.setText(BA.ObjectToCharSequence(mostCurrent._v_currentitem.subgrupo));
Common.LogImpl("353018660",mostCurrent._v_currentitem.subgrupo+"_____"+mostCurrent._v_currentitem.strSql,0);
// A page whose query returns no rows leaves all tiles hidden and only updates the subgroup label.
if (_cur.getRowCount()>0) { 
for (int _j1 = 0; _j1 <= _cur.getRowCount()-1; _j1++) {
_cur.setPosition(_j1);
_nom = _cur.GetString("descripcion");
_codigo = _cur.GetString("numero");
// A size above zero is taken as the file being present in the images folder.
_nombrearchivo = _codigo+".jpg";
// promotion image, else the image of its first article, else a placeholder
if (File.Size(mostCurrent._main._v_paramrutaimagenes,_nombrearchivo)>0) { 
// The bitmap is sampled for about 80% of the screen width and height, while the placeholder below
// uses 50%.
_mybit = Common.LoadBitmapSample(mostCurrent._main._v_paramrutaimagenes,_nombrearchivo,Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
 }else {
// Falls back to the image of an article in the promotion; LIMIT 1 without ORDER BY takes whichever
// row the database returns first.
_nombrearchivo = mostCurrent._main._v_sql.ExecQuerySingleResult2("SELECT codigo_art FROM PROMOCION_DETALLEART WHERE numero = ? LIMIT 1",new String[]{_codigo})+".jpg";
if (File.Size(mostCurrent._main._v_paramrutaimagenes,_nombrearchivo)>0) { 
_mybit = Common.LoadBitmapSample(mostCurrent._main._v_paramrutaimagenes,_nombrearchivo,Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
 }else {
_mybit = Common.LoadBitmapSample(File.getDirAssets(),"noimg.jpg",Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
 };
 };
// The row index picks the tile: row 0 fills tile one, up to row 5 for tile six; the LIMIT 6 in the
// page query keeps rows within these cases.
switch (_j1) {
case 0: {
mostCurrent._imgv1.setVisible(true);
mostCurrent._imgv1.setBitmap(_mybit.getObject());
mostCurrent._btnimg1.setText(BA.ObjectToCharSequence(_codigo));
mostCurrent._btnimg1.setVisible(true);
mostCurrent._panelimg1.setVisible(true);
mostCurrent._lblnom1.setText(BA.ObjectToCharSequence(_nom));
mostCurrent._lblnom1.setVisible(true);
 break; }
case 1: {
mostCurrent._imgv2.setVisible(true);
mostCurrent._imgv2.setBitmap(_mybit.getObject());
mostCurrent._btnimg2.setText(BA.ObjectToCharSequence(_codigo));
mostCurrent._btnimg2.setVisible(true);
mostCurrent._panelimg2.setVisible(true);
mostCurrent._lblnom2.setText(BA.ObjectToCharSequence(_nom));
mostCurrent._lblnom2.setVisible(true);
 break; }
case 2: {
mostCurrent._imgv3.setVisible(true);
mostCurrent._imgv3.setBitmap(_mybit.getObject());
mostCurrent._btnimg3.setText(BA.ObjectToCharSequence(_codigo));
mostCurrent._btnimg3.setVisible(true);
mostCurrent._panelimg3.setVisible(true);
mostCurrent._lblnom3.setText(BA.ObjectToCharSequence(_nom));
mostCurrent._lblnom3.setVisible(true);
 break; }
case 3: {
mostCurrent._imgv4.setVisible(true);
mostCurrent._imgv4.setBitmap(_mybit.getObject());
mostCurrent._btnimg4.setText(BA.ObjectToCharSequence(_codigo));
mostCurrent._btnimg4.setVisible(true);
mostCurrent._panelimg4.setVisible(true);
mostCurrent._lblnom4.setText(BA.ObjectToCharSequence(_nom));
mostCurrent._lblnom4.setVisible(true);
 break; }
case 4: {
mostCurrent._imgv5.setVisible(true);
mostCurrent._imgv5.setBitmap(_mybit.getObject());
mostCurrent._btnimg5.setText(BA.ObjectToCharSequence(_codigo));
mostCurrent._btnimg5.setVisible(true);
mostCurrent._panelimg5.setVisible(true);
mostCurrent._lblnom5.setText(BA.ObjectToCharSequence(_nom));
mostCurrent._lblnom5.setVisible(true);
 break; }
case 5: {
mostCurrent._imgv6.setVisible(true);
mostCurrent._imgv6.setBitmap(_mybit.getObject());
mostCurrent._btnimg6.setText(BA.ObjectToCharSequence(_codigo));
mostCurrent._btnimg6.setVisible(true);
mostCurrent._panelimg6.setVisible(true);
mostCurrent._lblnom6.setText(BA.ObjectToCharSequence(_nom));
mostCurrent._lblnom6.setVisible(true);
 break; }
}
 }
 };
// Closed only here because the cursor is only opened when the list has entries.
_cur.Close();
 }else {
// Shown when the page list is empty, that is when no promotion matched on the last resume.
Common.MsgboxAsync(BA.ObjectToCharSequence("No se ha encontrado ninguna promoci\u00f3n disponible"),BA.ObjectToCharSequence("Aviso"),processBA);
 };
return "";
}
/**
 * Removes all views and drops the six images before finishing; any error is logged and ignored so
 * Finish still runs. Callers start the next screen afterwards.
 */
public static String  _closeform() throws Exception{
try {
mostCurrent._activity.RemoveAllViews();
mostCurrent._imgv1.setBitmap((Bitmap)(Common.Null));
mostCurrent._imgv2.setBitmap((Bitmap)(Common.Null));
mostCurrent._imgv3.setBitmap((Bitmap)(Common.Null));
mostCurrent._imgv4.setBitmap((Bitmap)(Common.Null));
mostCurrent._imgv5.setBitmap((Bitmap)(Common.Null));
mostCurrent._imgv6.setBitmap((Bitmap)(Common.Null));
// release the bitmaps before leaving
new Reflection().RunStaticMethod("java.lang.System","gc",(Object[])(Common.Null),(String[])(Common.Null));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("352953100",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs on every first layout through the globals event, so each new instance starts with fresh
 * wrappers, an empty list and page 0.
 */
public static String  _globals() throws Exception{
_v_touchstartx = 0f;
_v_touchstarty = 0f;
mostCurrent._lblcategoria = new LabelWrapper();
mostCurrent._imgv1 = new ImageViewWrapper();
mostCurrent._btnimg1 = new ButtonWrapper();
mostCurrent._imgv2 = new ImageViewWrapper();
mostCurrent._btnimg2 = new ButtonWrapper();
mostCurrent._imgv3 = new ImageViewWrapper();
mostCurrent._btnimg3 = new ButtonWrapper();
mostCurrent._imgv4 = new ImageViewWrapper();
mostCurrent._btnimg4 = new ButtonWrapper();
mostCurrent._imgv5 = new ImageViewWrapper();
mostCurrent._btnimg5 = new ButtonWrapper();
mostCurrent._imgv6 = new ImageViewWrapper();
mostCurrent._btnimg6 = new ButtonWrapper();
mostCurrent._panelimg1 = new PanelWrapper();
mostCurrent._panelimg2 = new PanelWrapper();
mostCurrent._panelimg3 = new PanelWrapper();
mostCurrent._panelimg4 = new PanelWrapper();
mostCurrent._panelimg5 = new PanelWrapper();
mostCurrent._panelimg6 = new PanelWrapper();
_v_promocount = (int) (0);
_v_promosql = "";
mostCurrent._v_currentitem = new belvabex.example.formcatalogoart._detart();
mostCurrent._promoitems = new List();
mostCurrent._lblnom1 = new LabelWrapper();
mostCurrent._lblnom2 = new LabelWrapper();
mostCurrent._lblnom3 = new LabelWrapper();
mostCurrent._lblnom4 = new LabelWrapper();
mostCurrent._lblnom5 = new LabelWrapper();
mostCurrent._lblnom6 = new LabelWrapper();
mostCurrent._lblsubgrupo = new LabelWrapper();
_v_indexpage = (int) (0);
return "";
}
/**
 * Same exit path as the Back key: close this form and open formenupedidos.
 */
public static String  _lblback_click() throws Exception{
_closeform();
Common.StartActivity(processBA, formenupedidos.getObject());
return "";
}
/**
 * Records the start point on touch down and, on touch up, turns a mainly horizontal move into a
 * page change; other actions match no case and do nothing.
 */
public static String  _panelprincipal_touch(int _action,float _x,float _y) throws Exception{
// 0 = touch down, 1 = touch up
switch (BA.switchObjectToInt(_action,new Object[]{(Object)(0),(Object)(1)})) {
case 0: {
_v_touchstartx = _x;
_v_touchstarty = _y;
 break; }
case 1: {
// mostly vertical movement is not a swipe
if (Common.Abs(_y-_v_touchstarty)>Common.PerYToCurrent((float) (20),mostCurrent.activityBA)) { 
if (true) return "";};
// Moving right by more than 30% of the width goes to the previous page, moving left goes to the
// next. Example on a 1000 px wide screen: from x = 700 to x = 200 is 500 px left, above 300, so
// the next page is shown.
if (_x-_v_touchstartx>Common.PerXToCurrent((float) (30),mostCurrent.activityBA)) { 
if (_v_indexpage>0) { 
_v_indexpage = (int) (_v_indexpage-1);
_showpage();};
 }else if(_v_touchstartx-_x>Common.PerXToCurrent((float) (30),mostCurrent.activityBA)) { 
if (_v_indexpage<mostCurrent._promoitems.getSize()-1) { 
_v_indexpage = (int) (_v_indexpage+1);
_showpage();};
 };
 break; }
}
;
return "";
}
/**
 * Nothing needs to run on pause; the images are only released by _closeform when the screen is
 * left.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
