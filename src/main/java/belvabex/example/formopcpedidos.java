/*
 * Android screen for the orders or sales options, plus the server sync of queued SQL statements.
 * onCreate sets up the process-wide BA and a BALayout, and WaitForLayout polls until the layout
 * has a width. It then calls afterFirstLayout, which runs the globals and raises activity_create
 * and activity_resume; these reach the static _activity_create and _activity_resume subs. Each
 * button handler sets shared static fields, tears down this screen through _closeactivity and
 * starts the next activity. For sync, _sendtoserver posts SQL over HTTP and each finished job
 * comes back to _jobdone. _jobdone queues DELETE statements, bumps _v_ind and calls _processsync,
 * which uses _syncphase and _v_ind to send the queued lists in a fixed order.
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
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public  class formopcpedidos extends Activity implements B4AActivity{
	/**
	 * Foreground instance, set in onCreate and onResume and cleared in onPause unless dontPause is
	 * set; every static sub reaches its views through it, so those subs assume it is non-null.
	 */
	public static formopcpedidos mostCurrent;
	/**
	 * Set by WaitForLayout once the layout is measured and reset in each onCreate, so
	 * afterFirstLayout runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in the process, and passed to it as _firsttime so the
	 * bitmaps load only once.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created on the first onCreate of the process and reused by later instances; it carries all
	 * event dispatch for this screen.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it so
     * two instances never stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause raises activity_pause but keeps mostCurrent and does not mark the BA
     * paused.
     */
    public static boolean dontPause;
/**
 * These bitmaps are static so they outlive an instance; _process_globals makes empty wrappers and
 * _activity_create fills them only on the first create.
 */
public static CanvasWrapper.BitmapWrapper _bitmapnuevo = null;
public static CanvasWrapper.BitmapWrapper _bitmappendiente = null;
public static CanvasWrapper.BitmapWrapper _bitmapenviado = null;
public static CanvasWrapper.BitmapWrapper _bitmapbtnfin = null;
/**
 * 0 for a new order or the pending history, 1 for the sent history; it is set before
 * formhistoriapedidos is opened so that screen can read it.
 */
public static int _v_estadopedido = 0;
public static String _v_diascon = "";
public static String _v_detcon = "";
public static String _v_fecdes = "";
public static double _v_valpend = 0;
public static String _v_lstpre = "";
/**
 * Compared against the sizes of _listenv, _listpend and _listpendtip in _processsync, and set back
 * to 0 after the last phase and in _globals.
 */
public static int _v_ind = 0;
/**
 * 0 while the _listenv and _listpend entries are being sent, and 1 once the _listpend entries have
 * gone out.
 */
public static int _syncphase = 0;
/**
 * _jobdone parses the JSON rows only for jobs whose name equals this value.
 */
public static String _syncjobname = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public classfunciones _functionshelper = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvnp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvpp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvpe = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvep = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnuevopedido = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnhistorialpedidos = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpedidosenviados = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnenviarpedidos = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblopcpedidos = null;
/**
 * Each list holds _detsalida entries with an SQL text in strSql and a flag in estado: 1 means
 * queued to send and 0 means sent. The matching _det field is a scratch slot reused while the list
 * is walked.
 */
public belvabex.example.formenuventas._detsalida _detpend = null;
public anywheresoftware.b4a.objects.collections.List _listpend = null;
public belvabex.example.formenuventas._detsalida _detpendtip = null;
public anywheresoftware.b4a.objects.collections.List _listpendtip = null;
public belvabex.example.formenuventas._detsalida _detenv = null;
public anywheresoftware.b4a.objects.collections.List _listenv = null;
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
public belvabex.example.httputils2service _httputilsservice = null;
    
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA, registers the event subs of
		// this class and sets the device scale.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formopcpedidos");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (formopcpedidos).");
                p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must come before setContentView, otherwise Android rejects it.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Drops the old activity BA reference until afterFirstLayout installs a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Polling begins here, 5 ms later, only when the starter helper returns true; in the other
        // case wl has been handed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // Returns if a newer instance has become current while this one waited for its layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formopcpedidos");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter so views loaded by this instance get ids from the start.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.formopcpedidos", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order matters. _globals creates the view wrappers, and activity_create then loads
        // the layout into them and uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (formopcpedidos) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because the create handler may have started another activity, which
		// replaces mostCurrent.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (formopcpedidos) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, rebuilds the options menu through reflection so menu items added
        // during create appear.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Items are collected here and only turned into real menu entries in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when a handler for it exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu creation entirely.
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
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes on the
                        // bar when there is space.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased, so a click raises "<name>_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
		return true;
	}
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
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	public static Class<?> getObject() {
		return formopcpedidos.class;
	}
	/**
	 * Lazily cached, so subExists is looked up only once per instance.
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
            // On API 18 and later, Back is consumed at once and the keypress sub runs from a
            // posted message after onKeyDown returns; other keys are handled synchronously.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
				Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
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
            // A null result, meaning no value was returned, consumes the key just as true does.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
    			return true;
        }
    	return super.onKeyUp(keyCode, event);
    }
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Returns true when the sub consumed the key; if the sub returns false for Back, the
		 * activity is finished here instead.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
                return true;
            }
			return false;
		}
    }
    @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that getIntent returns the latest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early if create never finished (_activity is still null) or if a newer instance
        // is current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Closes any open message boxes before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (formopcpedidos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (formopcpedidos) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Remembers this instance only when it is not finishing, so a later onCreate can finish
        // it.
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
        // The resume event is posted so it runs after onResume returns; the first resume of an
        // instance comes from afterFirstLayout instead.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The result goes to the BA first, and the hooks see it afterwards.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        // Raises the globals event, which runs _globals.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, final int[] grantResults) {
        
        // A grant code of 0 is PackageManager.PERMISSION_GRANTED; one event is raised for each
        // permission, with a true or false flag.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);   
        }
        
    }

/**
 * Any reflection failure is rethrown as a RuntimeException, which stops the activity creation.
 */
public static void initializeProcessGlobals() {
    // process globals are initialized by the main module
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * The date format is set to yyyy-MM-dd before anything else, because _calculatevaltotlimit matches
 * today's DateTime.Date text against pedido_encabezado.fecha. On the first create, the icons are
 * sampled at 10% of the screen width and height; later creates reuse the static bitmaps.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
DateTime.setDateFormat("yyyy-MM-dd");
mostCurrent._activity.LoadLayout("formopcpedidos", mostCurrent.activityBA);
if (_firsttime) {
 _bitmapnuevo = Common.LoadBitmapSample(File.getDirAssets(), "nuevo.png", Common.PerXToCurrent(10.0F, mostCurrent.activityBA), Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
 _bitmappendiente = Common.LoadBitmapSample(File.getDirAssets(), "ppendiente.png", Common.PerXToCurrent(10.0F, mostCurrent.activityBA), Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
 _bitmapenviado = Common.LoadBitmapSample(File.getDirAssets(), "penviado.png", Common.PerXToCurrent(10.0F, mostCurrent.activityBA), Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
 _bitmapbtnfin = Common.LoadBitmapSample(File.getDirAssets(), "btncfin.png", Common.PerXToCurrent(10.0F, mostCurrent.activityBA), Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
}
// Runs on every create, because each new instance has fresh image views from _globals.
mostCurrent._imgvnp.setBitmap(_bitmapnuevo.getObject());
mostCurrent._imgvpp.setBitmap(_bitmappendiente.getObject());
mostCurrent._imgvpe.setBitmap(_bitmapenviado.getObject());
mostCurrent._imgvep.setBitmap(_bitmapbtnfin.getObject());
mostCurrent._functionshelper._initialize(processBA);
mostCurrent._detpend.Initialize();
mostCurrent._listpend.Initialize();
mostCurrent._detpendtip.Initialize();
mostCurrent._listpendtip.Initialize();
mostCurrent._detenv.Initialize();
mostCurrent._listenv.Initialize();
// the send button is only shown when invoicing for the final-consumer client
if (main._v_paramproceso.equals(BA.NumberToString(1)) && main._v_paramcodconfinal.equals(main._v_cliactiv)) {
 mostCurrent._btnenviarpedidos.setVisible(true);
 mostCurrent._imgvep.setVisible(true);
 return "";
}
mostCurrent._btnenviarpedidos.setVisible(false);
mostCurrent._imgvep.setVisible(false);
return "";
}

/**
 * Back closes this screen and opens formenuventas. It returns true so runDirectly does not finish
 * the activity a second time; any other key returns false and gets default handling.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode == KeyCodes.KEYCODE_BACK) {
 _closeactivity();
 Common.StartActivity(processBA, formenuventas.getObject());
 return true;
}
return false;
}

/**
 * The labels are set first. The shared order buffers in main and the sync lists are then emptied,
 * so a new order starts blank, and the credit total is recomputed for the active client.
 */
public static String _activity_resume() throws Exception{
_updatelabels();
formenuventas._v_subgrupoart = "";
main._lstdetpedido.Clear();
main._orderdetails.Clear();
main._orderextras.Clear();
mostCurrent._listpend.Clear();
mostCurrent._listpendtip.Clear();
mostCurrent._listenv.Clear();
_calculatevaltotlimit();
main._v_total = 0.0;
formenuventas._v_grupoart = "";
formenuventas._v_subgrupoart = "";
return "";
}

public static String _btnenviarpedidos_click() throws Exception{
_closeactivity();
Common.StartActivity(processBA, formconsumidorfinal.getObject());
return "";
}

public static String _btnhistorialpedidos_click() throws Exception{
_v_estadopedido = 0;
_closeactivity();
Common.StartActivity(processBA, formhistoriapedidos.getObject());
return "";
}

/**
 * Clears the pending value and the history number so formenupedidos starts a fresh order.
 */
public static String _btnnuevopedido_click() throws Exception{
_v_estadopedido = 0;
_v_valpend = 0.0;
formenuventas._v_nrohis = "";
_closeactivity();
Common.StartActivity(processBA, formenupedidos.getObject());
return "";
}

/**
 * Opens the same history screen as the pending button, but with _v_estadopedido set to 1.
 */
public static String _btnpedidosenviados_click() throws Exception{
_v_estadopedido = 1;
_closeactivity();
Common.StartActivity(processBA, formhistoriapedidos.getObject());
return "";
}

// Advances the synchronization with the server; _v_ind counts the finished jobs.
public static String _processsync() throws Exception{
// Example with _listenv at 3, _listpend at 2 and _listpendtip at 1. When _v_ind is 1, the 3 queued
// _listenv entries are sent. When _v_ind is 4, the 2 pending entries are sent and the phase
// becomes 1. When _v_ind is 6 or more, the tip entry is sent. At 7 the sync finishes.
if (_syncphase == 0 && _v_ind == 1) {
 int last = mostCurrent._listenv.getSize() - 1;
 for (int i = 0; i <= last; i++) {
  mostCurrent._detenv = (formenuventas._detsalida) mostCurrent._listenv.Get(i);
  // Setting estado to 0 when an entry is sent stops a later call, whose threshold also matches,
  // from sending it again.
  if (mostCurrent._detenv.estado == 1) {
   mostCurrent._detenv.estado = 0;
   _sendtoserver(mostCurrent._detenv.strSql, "");
  }
 }
}
// When _listenv is empty, the first completed job meets this check in the same call as the one
// above.
if (_syncphase == 0 && _v_ind == mostCurrent._listenv.getSize() + 1) {
 int last = mostCurrent._listpend.getSize() - 1;
 for (int i = 0; i <= last; i++) {
  mostCurrent._detpend = (formenuventas._detsalida) mostCurrent._listpend.Get(i);
  if (mostCurrent._detpend.estado == 1) {
   mostCurrent._detpend.estado = 0;
   _sendtoserver(mostCurrent._detpend.strSql, "");
  }
 }
 _syncphase = 1;
}
// Uses >= rather than ==, so this block can be reached on several completions; the estado flag
// still sends each entry only once.
if (_syncphase == 1 && _v_ind >= mostCurrent._listenv.getSize() + 1 + mostCurrent._listpend.getSize()) {
 int last = mostCurrent._listpendtip.getSize() - 1;
 for (int i = 0; i <= last; i++) {
  mostCurrent._detpendtip = (formenuventas._detsalida) mostCurrent._listpendtip.Get(i);
  if (mostCurrent._detpendtip.estado == 1) {
   mostCurrent._detpendtip.estado = 0;
   _sendtoserver(mostCurrent._detpendtip.strSql, "");
  }
 }
}
// At the final count, the tip statements that were sent (estado 0) are also run on the local
// database. The progress dialog is then closed, the user is told, and the counter is reset.
if (_syncphase == 1 && _v_ind == mostCurrent._listenv.getSize() + 1 + mostCurrent._listpend.getSize() + mostCurrent._listpendtip.getSize()) {
 int last = mostCurrent._listpendtip.getSize() - 1;
 for (int i = 0; i <= last; i++) {
  mostCurrent._detpendtip = (formenuventas._detsalida) mostCurrent._listpendtip.Get(i);
  if (mostCurrent._detpendtip.estado == 0) {
   main._v_sql.ExecNonQuery(mostCurrent._detpendtip.strSql);
  }
 }
 Common.ProgressDialogHide();
 Common.MsgboxAsync(BA.ObjectToCharSequence("Datos Sincronizados"), BA.ObjectToCharSequence("Aviso"), processBA);
 _v_ind = 0;
}
return "";
}

/**
 * Posts the SQL text as the request body to sincronizar.php on the configured host and port.
 * getObject() makes the finished job arrive at _jobdone in this class. When the IP or the port is
 * empty, nothing is posted and the progress dialog is closed.
 */
public static String _sendtoserver(String _sqltext, String _jobname) throws Exception{
httpjob job = new httpjob();
job._initialize(processBA, _jobname, getObject());
if (!main._v_paramip.equals("") && !main._v_parampuerto.equals("")) {
 job._poststring("http://" + main._v_paramip + ":" + main._v_parampuerto + "/wspedidos/sincronizar.php", _sqltext);
 return "";
}
Common.MsgboxAsync(BA.ObjectToCharSequence("No ha ingresado la direccion ip y puerto"), BA.ObjectToCharSequence("Aviso"), processBA);
Common.ProgressDialogHide();
return "";
}

/**
 * Removes the views and clears the bitmaps before Finish. Any error is logged, and Finish still
 * runs afterwards.
 */
public static String _closeactivity() throws Exception{
try {
 mostCurrent._activity.RemoveAllViews();
 mostCurrent._imgvnp.setBitmap((Bitmap) Common.Null);
 mostCurrent._imgvpp.setBitmap((Bitmap) Common.Null);
 mostCurrent._imgvpe.setBitmap((Bitmap) Common.Null);
 mostCurrent._imgvep.setBitmap((Bitmap) Common.Null);
 new Reflection().RunStaticMethod("java.lang.System", "", (Object[]) Common.Null, (String[]) Common.Null);
} catch (Exception e) {
 processBA.setLastException(e);
 Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
}
mostCurrent._activity.Finish();
return "";
}

/**
 * Creates fresh wrappers for each new instance, and also resets the sync counter and phase, so
 * counting starts over after the screen is recreated.
 */
public static String _globals() throws Exception{
mostCurrent._functionshelper = new classfunciones();
mostCurrent._imgvnp = new ImageViewWrapper();
mostCurrent._imgvpp = new ImageViewWrapper();
mostCurrent._imgvpe = new ImageViewWrapper();
mostCurrent._imgvep = new ImageViewWrapper();
mostCurrent._btnnuevopedido = new ButtonWrapper();
mostCurrent._btnhistorialpedidos = new ButtonWrapper();
mostCurrent._btnpedidosenviados = new ButtonWrapper();
mostCurrent._btnenviarpedidos = new ButtonWrapper();
mostCurrent._lblopcpedidos = new LabelWrapper();
mostCurrent._detpend = new formenuventas._detsalida();
mostCurrent._listpend = new List();
mostCurrent._detpendtip = new formenuventas._detsalida();
mostCurrent._listpendtip = new List();
mostCurrent._detenv = new formenuventas._detsalida();
mostCurrent._listenv = new List();
_v_ind = 0;
_syncphase = 0;
_syncjobname = "pedidos";
return "";
}

public static String _jobdone(httpjob _job) throws Exception{
// A failed job hides the progress dialog and shows two toasts without incrementing _v_ind, so
// _processsync is not advanced by it.
if (_job._success) {
 new List();
 new Map();
 String response = _job._getstring();
 Common.LogImpl("", "Respuesta del servidor: " + response, 0);
 // A response of two characters or fewer, such as "[]", is not parsed but still counts as a
 // completed job.
 if (response.length() > 2) {
  JSONParser parser = new JSONParser();
  parser.Initialize(response);
  // switchObjectToInt returns 0 only when the job name equals _syncjobname.
  if (BA.switchObjectToInt(_job._jobname, _syncjobname) == 0) {
   List rows = parser.NextArray();
   int last = rows.getSize() - 1;
   for (int i = 0; i <= last; i++) {
    Map row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) rows.Get(i));
    // Single quotes are doubled for the SQL literal; for example, O'1 becomes 'O''1'.
    String nroPedido = BA.ObjectToString(row.Get("nro_pedido")).replace("'", "''");
    // Each returned order queues three DELETEs with estado 1 (header, detail and FC payment rows).
    // This raises the _listenv size that _processsync compares against.
    mostCurrent._detenv = new formenuventas._detsalida();
    mostCurrent._detenv.strSql = "DELETE FROM pedido_encabezado where nro_pedido = '" + nroPedido + "' ";
    mostCurrent._detenv.estado = 1;
    mostCurrent._listenv.Add(mostCurrent._detenv);
    mostCurrent._detenv = new formenuventas._detsalida();
    mostCurrent._detenv.strSql = "DELETE FROM pedido_detalle where nro_pedido = '" + nroPedido + "' ";
    mostCurrent._detenv.estado = 1;
    mostCurrent._listenv.Add(mostCurrent._detenv);
    mostCurrent._detenv = new formenuventas._detsalida();
    mostCurrent._detenv.strSql = "DELETE FROM cancelar_forma_de_pago where tipo = 'FC' and numero = '" + nroPedido + "' ";
    mostCurrent._detenv.estado = 1;
    mostCurrent._listenv.Add(mostCurrent._detenv);
   }
  }
  _v_ind++;
 } else {
  _v_ind++;
 }
 _processsync();
} else {
 Common.ProgressDialogHide();
 Common.ToastMessageShow(BA.ObjectToCharSequence("Error: " + _job._errormessage), false);
 Common.ToastMessageShow(BA.ObjectToCharSequence("Int\u00e9ntelo nuevamente"), false);
}
// The job is released whether it succeeded or failed.
_job._release();
return "";
}

public static String _lblbackopcpedidos_click() throws Exception{
_v_estadopedido = 0;
_closeactivity();
Common.StartActivity(processBA, formenuventas.getObject());
return "";
}

// Pending balance plus today's orders minus registered payments of the active client.
public static String _calculatevaltotlimit() throws Exception{
String cliente = String.valueOf(main._v_cliactiv);
String saldo = main._v_sql.ExecQuerySingleResult2("SELECT SUM(saldo) FROM facturas_pendientes WHERE cliente = ? ", new String[] {cliente});
// The query compares this text with fecha, so it depends on the yyyy-MM-dd format set in
// _activity_create.
String hoy = DateTime.Date(DateTime.getNow());
String pedidos = main._v_sql.ExecQuerySingleResult2("SELECT SUM(total) FROM pedido_encabezado WHERE fecha = ? AND cliente = ? ", new String[] {hoy, cliente});
String cancelado = main._v_sql.ExecQuerySingleResult2("SELECT SUM(valor_cancelacion) FROM CANCELACION_ENCABEZADO ce, CANCELACION_DETALLE cd, FACTURAS_PENDIENTES fp WHERE ce.numero_cancelacion = cd.numero_cancelacion AND fp.cliente = ce.cliente AND cd.tipo_docum = fp.tipo_docum AND cd.docum = fp.docum AND cd.pago = fp.pago AND ce.cliente = ? ", new String[] {cliente});
if (saldo == null) saldo = BA.NumberToString(0);
if (pedidos == null) pedidos = BA.NumberToString(0);
if (cancelado == null) cancelado = BA.NumberToString(0);
main._v_valtotlimit = Double.parseDouble(Common.NumberFormat2(Double.parseDouble(saldo) + Double.parseDouble(pedidos) - Double.parseDouble(cancelado), 1, 2, 2, false));
return "";
}

public static String _updatelabels() throws Exception{
// A paramproceso of "1" switches all captions to sales wording; any other value uses order
// wording.
if (main._v_paramproceso.equals(BA.NumberToString(1))) {
 mostCurrent._lblopcpedidos.setText(BA.ObjectToCharSequence("Opciones Facturaci\u00f3n"));
 mostCurrent._btnnuevopedido.setText(BA.ObjectToCharSequence("                           Nueva Venta"));
 mostCurrent._btnhistorialpedidos.setText(BA.ObjectToCharSequence("Ventas\nPendientes"));
 mostCurrent._btnpedidosenviados.setText(BA.ObjectToCharSequence("Ventas\nEnviados"));
 mostCurrent._btnenviarpedidos.setText(BA.ObjectToCharSequence("                         Datos Factura"));
} else {
 mostCurrent._lblopcpedidos.setText(BA.ObjectToCharSequence("Opciones Pedidos"));
 mostCurrent._btnnuevopedido.setText(BA.ObjectToCharSequence("                           Nuevo Pedido"));
 mostCurrent._btnhistorialpedidos.setText(BA.ObjectToCharSequence("Pedidos\nPendientes"));
 mostCurrent._btnpedidosenviados.setText(BA.ObjectToCharSequence("Pedidos\nEnviados"));
 mostCurrent._btnenviarpedidos.setText(BA.ObjectToCharSequence("                         Enviar Pedidos"));
}
// _v_diascon is "30" only when the company number equals main._v_empresaprodispro, otherwise "0".
// _v_fecdes is set to today's date in the active format.
if (main._v_paramnroempresa.equals(main._v_empresaprodispro)) {
 _v_diascon = "30";
} else {
 _v_diascon = "0";
}
_v_detcon = "";
_v_fecdes = DateTime.Date(DateTime.getNow());
return "";
}

/**
 * Runs once per process. It creates empty bitmap wrappers that _activity_create fills on the first
 * create.
 */
public static String _process_globals() throws Exception{
_bitmapnuevo = new CanvasWrapper.BitmapWrapper();
_bitmappendiente = new CanvasWrapper.BitmapWrapper();
_bitmapenviado = new CanvasWrapper.BitmapWrapper();
_bitmapbtnfin = new CanvasWrapper.BitmapWrapper();
_v_estadopedido = 0;
_v_diascon = "";
_v_diascon = main.decryptString(new byte[]{}, 593021);
_v_detcon = "";
_v_fecdes = "";
_v_valpend = 0.0;
_v_lstpre = "";
return "";
}

public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}

/**
 * Holds only a weak reference, so a posted message does not keep a closed activity alive.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        formopcpedidos current = mostCurrent;
        // Dropped if another instance has become current since the message was posted.
        if (current == null || current != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (formopcpedidos) Resume **");
        // Checked again after the pause flag is cleared, before activity_resume is raised.
        if (current != mostCurrent)
            return;
        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
    }
}

private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    private final String eventName;  
    public B4AMenuItemsClickListener(String eventName) {
        this.eventName = eventName;
    }
    /**
     * Raises "<name>_click" with the item title as the sender, and always reports the click as
     * handled.
     */
    public boolean onMenuItemClick(MenuItem item) {
    	processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
    	return true;
    }
}

/**
 * Re-posts itself every 5 ms until the layout has a nonzero width. It then pins the layout params
 * to the measured size and runs afterFirstLayout once.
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
