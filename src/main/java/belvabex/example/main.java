/*
 * Runs the start-up and login screen of a sales app on the B4A runtime. Android lifecycle
 * callbacks are forwarded to a process-wide BA object, which raises the screen's event subs such
 * as _activity_create and _activity_resume. A new instance waits for its first layout pass, resets
 * every module's process globals once per process, and then raises create and resume. The resume
 * sub is a resumable state machine: it obtains storage permission, copies the bundled SQLite
 * database if it is absent, opens it, validates the stored parameters, and may start location
 * tracking and configure SMTP. The public static fields hold session and parameter values filled
 * in here and reachable from any class, and the login button opens the next menu only when the
 * typed seller and password match the loaded parameters.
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
import anywheresoftware.b4a.gps.GPS;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.net.SMTPWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground, or null while paused. Static subs reach the views and
	 * activityBA through it, so they must only run while it is set. onCreate and onResume set it;
	 * onPause clears it unless dontPause is true.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout, which stops further polling. Every
	 * onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to that
	 * event as the first-time flag and then cleared.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that resetting all modules' process globals happens once
     * per process, not once per activity instance.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate and reused by later instances. Events and hooks
	 * go through it, so it must exist before any callback below runs.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity's layout and built in afterFirstLayout. It stays null
	 * until then, and onResume relies on that to skip its resume message for a new instance.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. An instance created later
     * finishes it in onCreate.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and the process
     * not marked paused.
     */
    public static boolean dontPause;
    /**
     * Lazily cached results of subExists for the two key subs, so each lookup runs once per
     * instance, on its first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    // XOR keys used to decode the obfuscated string constants
    private static byte[][] stringKeys;

    public static String _patron_busqueda = "";
    public static String _patron_encripta = "";
    public static String _v_bodysmtp = "";
    public static boolean _v_boolfirst;
    public static String _v_cliactiv = "";
    public static String _v_codgrupocliente = "";
    public static String _v_correocli = "";
    public static String _v_dia = "";
    public static int _v_diasplazo;
    public static String _v_diavisita = "";
    public static String _v_empresaagro = "";
    public static String _v_empresaanitex = "";
    public static String _v_empresacoopunion = "";
    public static String _v_empresadistribuidoracy = "";
    public static String _v_empresaelan = "";
    public static String _v_empresainpapel = "";
    public static String _v_empresapapeleriapopular = "";
    public static String _v_empresaprodispro = "";
    public static String _v_empresaproductosmoro = "";
    public static String _v_estadocli = "";
    public static String _v_horaini = "";
    public static String _v_iddisp = "";
    public static String _v_iddispencryp = "";
    public static CanvasWrapper.BitmapWrapper _v_imglog;
    public static int _v_indcredito;
    public static int _v_indestadocli;
    public static int _v_indexrutas;
    public static int _v_indopcion;
    public static int _v_indproceso;
    public static int _v_indvencido;
    public static String _v_latfin = "";
    public static String _v_latini = "";
    public static String _v_longfin = "";
    public static String _v_longini = "";
    public static String _v_lstprecio = "";
    public static String _v_nomcliente = "";
    public static String _v_nomsucursal = "";
    public static String _v_obsventa = "";
    public static int _v_paramactivarrutas;
    public static int _v_parambloquearpedidos;
    public static String _v_parambodega = "";
    public static int _v_parambusquedaarticulos;
    public static String _v_paramcla = "";
    public static String _v_paramclaveadmin = "";
    public static String _v_paramclavesmtp = "";
    public static String _v_paramcodconfinal = "";
    public static String _v_paramcorreosmtp = "";
    public static String _v_paramdireccionimp = "";
    public static String _v_paramdirempresa = "";
    public static String _v_paramempresaimp = "";
    public static String _v_paramfechaact = "";
    public static String _v_paramformapago = "";
    public static String _v_paramgrupoind = "";
    public static String _v_paramhoraact = "";
    public static int _v_paramimg;
    public static int _v_paramintubi;
    public static String _v_paramip = "";
    public static String _v_paramitemspedido = "";
    public static String _v_paramiva = "";
    public static int _v_paramlocalizacion;
    public static String _v_parammontopedido = "";
    public static String _v_paramnomempresa = "";
    public static String _v_paramnomvendedor = "";
    public static String _v_paramnroact = "";
    public static String _v_paramnrocancel = "";
    public static String _v_paramnrocli = "";
    public static String _v_paramnrodev = "";
    public static String _v_paramnrodias = "";
    public static String _v_paramnroempresa = "";
    public static String _v_paramnromodelo = "";
    public static String _v_paramnroped = "";
    public static String _v_paramodbc = "";
    public static String _v_paramporcdescpp = "";
    public static String _v_paramproceso = "";
    public static String _v_parampuerto = "";
    public static String _v_parampuertosmtp = "";
    public static String _v_paramqrimp = "";
    public static int _v_paramrol;
    public static String _v_paramrucempresa = "";
    public static String _v_paramrucvendedor = "";
    public static String _v_paramrutaimagenes = "";
    public static String _v_paramserie = "";
    public static String _v_paramservidorsmtp = "";
    public static String _v_paramsslsmtp = "";
    public static int _v_paramstock;
    public static String _v_paramsup = "";
    public static String _v_paramtelempresa = "";
    public static String _v_paramtipocontrib = "";
    public static int _v_paramtipouser;
    public static String _v_paramvalorbloqueo = "";
    public static String _v_paramvalorconfinal = "";
    public static String _v_porcdesc = "";
    public static int _v_posrutas;
    public static String _v_restringidocli = "";
    public static String _v_ruccli = "";
    public static String _v_rutabdd = "";
    public static String _v_rutaventas = "";
    /**
     * Database handle, opened in the resume sub only after the database file is in place. The
     * queries in _updateactiveaddress and _validateparams depend on that order.
     */
    public static SQL _v_sql;
    public static String _v_strcampos = "";
    public static String _v_strimprimir = "";
    public static String _v_subjectsmtp = "";
    public static String _v_sucactiv = "";
    public static String _v_telefcli = "";
    public static String _v_tipocontrib = "";
    public static String _v_tiponegocio = "";
    public static double _v_total;
    public static double _v_vallimitec;
    public static double _v_valpendiente;
    public static double _v_valtotlimit;
    public static double _v_valvencido;
    public static String _v_vendedor = "";
    /**
     * Shared lists and records created in _process_globals. They are only usable after
     * _activity_create calls Initialize on them.
     */
    public static List _listrutas;
    public static SMTPWrapper _smtpclient;
    public static List _listsupervisor;
    public static List _listproductos;
    public static List _listclientes;
    public static List _listencabezado;
    public static List _listfacturas;
    public static List _listpagos;
    public static List _listdevolucion;
    public static _detrutas _v_detruta;
    public static _detposicion _v_detposicion;
    public static List _v_listposiciones;
    public static _detposicion _v_detposicion1;
    public static List _v_detpagos;
    public static List _v_detcancel;
    public static List _lstdetpedido;
    public static List _orderextras;
    public static List _orderdetails;
    public static List _lstactividades;
    public static List _lstnovedades;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first onCreate in a process builds processBA and sets the layout scale from the
        // screen density. Later ones instead finish a stale paused instance recorded in
        // previousOne.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.main");
			
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The identity check stops an instance from finishing itself when it is the one that
			// was recorded.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout has raised create, so events do not reach a
        // screen whose views are not built yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of setting the layout.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Clears the shared weak reference to the old activity BA until afterFirstLayout stores
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Each instance gets its own layout poll. Here it is posted after 5 ms only when
		// startFromActivity returns true.
		WaitForLayout wl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a measured width, then pins the layout params to
	 * the measured size and builds the screen. It stops early if the layout already completed or
	 * no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means the view is not measured yet, so the poll reschedules itself
			// instead of reading zero sizes.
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
	 * Builds activityBA and the activity wrapper, runs the one-time process globals and the
	 * per-instance globals, raises activity_create, then unpauses and raises activity_resume. The
	 * identity checks at the start and after create stop the work for an instance that is no
	 * longer current, for example one finished during create.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so that views created for this instance are numbered from
        // zero again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new instance and its objects before the
        // normal create path continues.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first because they create the lists and records that
        // activity_create then initializes. Per-instance globals follow because they create the
        // view wrappers the layout binds.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 on, so it is called by reflection to rebuild
        // the menu after create; any failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Items are kept until onCreateOptionsMenu turns them into real menu entries. The list is
	 * created on the first add.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class<?> c = Class.forName("android.app.ActionBar");
                Method m = c.getMethod("setHomeButtonEnabled", boolean.class);
                m.invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
						// Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar
						// appear in the action bar when there is space.
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} 
			}
			// The event name is lowercased with the runtime's locale, so the raised name
			// "<name>_click" matches how subs are looked up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection. Other
    // selections go to the platform, because added items use their own click listeners.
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
       // The event is raised only when its sub exists, and it carries the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu item click into the sub named by the item's lowercased event name plus
	 * "_click", raised on the UI path with the item title as sender.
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
     * Returns this class object. It is used to start this screen, and _getprocessbaobject uses it
     * to find the processBA field by the class name.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook may consume the key first. With an activity_keypress sub, Back on API 18 and
        // above is consumed at once and handled later in a posted runnable instead of inside this
        // callback. Other keys are handled inline and reach the platform only when the sub returns
        // false.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyCodes.KEYCODE_BACK &&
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
	 * Raises activity_keypress with the key code. A null or true result counts as consumed. A
	 * false result finishes the activity for Back, and for any other key returns false so
	 * onKeyDown passes it on.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
        // Follows the same pattern as onKeyDown without the Back special case: a null or true
        // result from activity_keyup consumes the key.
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
		// Stores the new intent so later getIntent calls see it, then lets hooks react to it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // An instance paused before afterFirstLayout ran has no _activity and returns at once.
        // Only the current instance goes on to raise activity_pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before pause is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so that a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops previousOne whichever instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is restored first. The resume event is posted rather than raised inline, and
        // is skipped while activityBA is null because afterFirstLayout raises resume itself for a
        // new instance.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its activity weakly and raises activity_resume only if that activity is still
     * mostCurrent when the message runs. A resume posted for an instance that has since paused or
     * been replaced is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// processBA receives the result first, so code waiting for it is served. The hook gets
		// only the two codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which reaches _globals and creates fresh view wrappers for
		// this instance before the layout binds them.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, pairing its name with whether its
        // result equals PackageManager.PERMISSION_GRANTED (0). The resumable subs waiting on that
        // event read these two values.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

public static boolean isAnyActivityVisible() {
    // Uses the non-short-circuit | operator, so every listed screen class's mostCurrent is read.
    // Returns true if any of them is set.
    return mostCurrent != null | false | formenuventas.mostCurrent != null | formrepnovisitados.mostCurrent != null
            | formpagos.mostCurrent != null | formenupedidos.mostCurrent != null
            | formnuevocliente.mostCurrent != null | formsinentrada.mostCurrent != null
            | formnuevasucursal.mostCurrent != null | formsincsalida.mostCurrent != null
            | formerror.mostCurrent != null | formactividades.mostCurrent != null
            | formagregaracancel.mostCurrent != null | formagregaradev.mostCurrent != null
            | formagregaradevart.mostCurrent != null | formagregaramodelos.mostCurrent != null
            | formagregaraordenret.mostCurrent != null | formagregarapedido.mostCurrent != null
            | formcancelar.mostCurrent != null | formcatalogoart.mostCurrent != null
            | formcatalogoarticulos.mostCurrent != null | formcatalogocatart.mostCurrent != null
            | formcatalogopromos.mostCurrent != null | formconsumidorfinal.mostCurrent != null
            | formdetallefac.mostCurrent != null | formdevoluciones.mostCurrent != null
            | formdevolucionesdetfac.mostCurrent != null | formeditarsucursal.mostCurrent != null
            | formenu1.mostCurrent != null | formenu1cam.mostCurrent != null
            | formenucancelaciones.mostCurrent != null | formenudev.mostCurrent != null
            | formenuprincipal.mostCurrent != null | formenureportes.mostCurrent != null
            | formenusincronizar.mostCurrent != null | formenuventascam.mostCurrent != null
            | formfacturaspendientes.mostCurrent != null | formfacturaspendientesabonos.mostCurrent != null
            | formgraficos.mostCurrent != null | formhistoriacancel.mostCurrent != null
            | formhistorialdev.mostCurrent != null | formhistoriapedidos.mostCurrent != null
            | formimgarticulos.mostCurrent != null | forminiciarventa.mostCurrent != null
            | formopcpedidos.mostCurrent != null | formordenderetiro.mostCurrent != null
            | formparametros.mostCurrent != null | formpedidos.mostCurrent != null
            | formpromociones.mostCurrent != null | formpromosmix.mostCurrent != null
            | formrepcarterapendiente.mostCurrent != null | formrepcarterapendientedet.mostCurrent != null
            | formrepdetalletrans.mostCurrent != null | formrepresdiario.mostCurrent != null
            | formreprespedidos.mostCurrent != null | formrepresupuesto.mostCurrent != null
            | formrepsupervisor.mostCurrent != null | formreptotalpresvendedor.mostCurrent != null
            | formreptrans.mostCurrent != null | formrepventascamp.mostCurrent != null
            | formresumendia.mostCurrent != null | formrutaclientes.mostCurrent != null
            | formrutaposicion.mostCurrent != null | formrutas.mostCurrent != null
            | formrutasmapa.mostCurrent != null | formsincdespachos.mostCurrent != null;
}

/**
 * Per-instance helpers and view wrappers. _globals replaces them with new objects for each
 * instance, and the forminicio layout binds the views by name.
 */
public Common __c = null;
public GPS _gps = null;
public belvabex.example.classfunciones _funciones = null;
public PanelWrapper _panelinicio = null;
public ImageViewWrapper _imgvlogo = null;
public EditTextWrapper _txtvendedori = null;
public EditTextWrapper _txtclavei = null;
public ButtonWrapper _btninicio = null;
public SpinnerWrapper _spnruta = null;
public LabelWrapper _lblversion = null;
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
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the forminicio layout, which binds the view wrappers created in _globals, so those
// wrappers must exist before this line.
mostCurrent._activity.LoadLayout("forminicio",mostCurrent.activityBA);
if (_firsttime) { 
// Loaded only on the first create of the process, sampled to about 25% of the screen width and 50%
// of its height. It is kept in a static field so later instances reuse it; _v_boolfirst set here
// enables SMTP setup in the resume sub.
_v_imglog = Common.LoadBitmapSample(File.getDirAssets(),"logogala.png",Common.PerXToCurrent((float) (25),mostCurrent.activityBA),Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
_v_boolfirst = Common.True;
 };
// The GPS wrapper is new for each instance and raises its events under the gps prefix.
mostCurrent._gps.Initialize("gps");
// Each shared list and record is initialized on every create, so the lists start empty each time
// this screen is created again.
_listproductos.Initialize();
_listclientes.Initialize();
_listencabezado.Initialize();
_listfacturas.Initialize();
_listpagos.Initialize();
_listsupervisor.Initialize();
_v_detruta.Initialize();
_v_detposicion.Initialize();
_v_listposiciones.Initialize();
_v_detposicion1.Initialize();
_listdevolucion.Initialize();
_listrutas.Initialize();
_v_detpagos.Initialize();
_v_detcancel.Initialize();
_lstdetpedido.Initialize();
_orderextras.Initialize();
_orderdetails.Initialize();
_lstactividades.Initialize();
_lstnovedades.Initialize();
// The logo must be loaded above before it is assigned to the image view.
mostCurrent._imgvlogo.setBitmap((Bitmap)(_v_imglog.getObject()));
mostCurrent._funciones._initialize(processBA);
// Shows the app's version name from the package info.
mostCurrent._lblversion.setText(BA.ObjectToCharSequence(""+B4AApplication.getVersionName()));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _result = 0;
// Back opens a blocking confirmation. On Aceptar the screen is torn down and false is returned,
// which HandleKeyDelayed treats as finishing. Any other key, or a declined dialog, returns true
// and consumes the key.
if (_keycode==KeyCodes.KEYCODE_BACK) { 
_result = Common.Msgbox2(BA.ObjectToCharSequence("¿Está seguro que desea salir de la aplicación?"),BA.ObjectToCharSequence("Aviso"),"Aceptar","","Cancelar",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_result==DialogResponse.POSITIVE) { 
_exitapp();
mostCurrent._activity.Finish();
return false;
 };
 };
return true;
}
public static void  _activity_resume() throws Exception{
// Starts the resumable resume sub. Each WaitFor returns from resume, and the runtime calls it
// again with the event's values in result.
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the resume sub. state holds the next step and -1 ends it; each case sets its
 * successor and breaks to loop again, and states 63 to 66 receive the values of a waited event.
 * Work runs in this order: storage permission twice, database copy, opening the database, day
 * index, validation, optional tracking, routes and addresses, and SMTP.
 */
public static class  ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(belvabex.example.main parent) {
this.parent = parent;
}
belvabex.example.main parent;
String _permission = "";
boolean _result1 = false;
boolean _result2 = false;
boolean _success = false;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The database folder is resolved first, so the existence check, the copy target and the open
// below all use the same path.
parent._v_rutabdd = starter._permissions.GetSafeDirDefaultExternal("");
starter._permissions.CheckAndRequest(parent.processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
// Returns control to the runtime. The sub resumes in state 63 with the permission name and the
// granted flag.
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 63;
return;
case 63:
this.state = 1;
_permission = (String) result[0];
_result1 = (Boolean) result[1];
;
if (true) break;

case 1:
this.state = 16;
// A denial leads to state 15, which shows a toast and finishes the activity without opening the
// database.
if (_result1) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
// Storage granted: ask once more and copy the bundled database if it is missing
this.state = 4;
Common.LogImpl("",_permission,0);
starter._permissions.CheckAndRequest(parent.processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
// Same wait as before, resuming in state 64 with the second answer.
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 64;
return;
case 64:
this.state = 4;
_permission = (String) result[0];
_result2 = (Boolean) result[1];
;
if (true) break;

case 4:
this.state = 13;
// A second denial goes to state 12, which also finishes the screen.
if (_result2) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
Common.LogImpl("",_permission+"----"+BA.ObjectToString(_result2),0);
if (true) break;

case 7:
this.state = 10;
// The copy runs only when the file is absent, so a database already on the device is never
// replaced by the bundled one.
if (File.Exists(parent._v_rutabdd,"pedidosbdd.sqlite")==Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// CopyAsync works in the background. The wait resumes in state 65 with its success flag, which is
// shown in a toast and logged before moving on.
Common.WaitFor("complete", processBA, this, File.CopyAsync(processBA,File.getDirAssets(),"pedidosbdd.sqlite",parent._v_rutabdd,"pedidosbdd.sqlite"));
this.state = 65;
return;
case 65:
this.state = 10;
_success = (Boolean) result[0];
;
Common.ToastMessageShow(BA.ObjectToCharSequence("Success copy: "+BA.ObjectToString(_success)),Common.True);
Common.LogImpl("","Success copy: "+BA.ObjectToString(_success)+"___"+starter._permissions.GetSafeDirDefaultExternal("")+"::"+File.getDirDefaultExternal()+"::INT::"+File.getDirInternal(),0);
 if (true) break;

case 10:
this.state = 13;
;
 if (true) break;

case 12:
this.state = 13;
Common.ToastMessageShow(BA.ObjectToCharSequence("Debe aceptar los permisos solicitados"),Common.False);
// Returning here ends this run for good, because no further wait was registered.
parent.mostCurrent._activity.Finish();
return;

case 13:
this.state = 16;
;
 if (true) break;

case 15:
this.state = 16;
Common.ToastMessageShow(BA.ObjectToCharSequence("Debe aceptar los permisos solicitados"),Common.False);
parent.mostCurrent._activity.Finish();
return;

case 16:
this.state = 17;
;
// Opens the database, creating the file if it does not exist, since the third argument is true.
parent._v_sql.Initialize(parent._v_rutabdd,"pedidosbdd.sqlite",Common.True);
// DateTime.GetDayOfWeek gives 1 for Sunday through 7 for Saturday, kept here as a string.
parent._v_dia = BA.NumberToString(DateTime.GetDayOfWeek(DateTime.getNow()));
if (true) break;

case 17:
// Convert the day of week (1 = Sunday) into the route day index
this.state = 24;
// Worked example: Sunday (1) becomes 6, Monday (2) becomes 0 and Saturday (7) becomes 5, so Monday
// to Sunday map to 0 to 6.
if ((parent._v_dia).equals(BA.NumberToString(1))) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 24;
parent._v_dia = BA.NumberToString(6);
 if (true) break;

case 21:
this.state = 24;
// Runs only for days 2 to 7: the string is parsed, reduced by 2 and turned back into a string.
parent._v_dia = BA.NumberToString((double)(Double.parseDouble(parent._v_dia)-2));
 if (true) break;

case 24:
this.state = 25;
;
// Validation needs the open database, because it looks up document numbers in it.
_validateparams();
if (true) break;

case 25:
this.state = 40;
// Tracking is set up only when location is enabled by parameter and the interval parameter is
// positive.
if (parent._v_paramlocalizacion==1 && parent._v_paramintubi>0) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
 if (true) break;

case 28:
this.state = 39;
// With GPS off, the user is sent to the location settings and the tracker service is not started
// on this resume. A later resume checks again.
if (parent.mostCurrent._gps.getGPSEnabled()==Common.False) { 
this.state = 30;
}else {
this.state = 32;
}if (true) break;

case 30:
this.state = 39;
Common.ToastMessageShow(BA.ObjectToCharSequence("Por favor habilite el GPS."),Common.True);
Common.StartActivity(parent.processBA,(Object)(parent.mostCurrent._gps.getLocationSettingsIntent()));
 if (true) break;

case 32:
this.state = 33;
// Resumes in state 66. Only a granted fine-location permission starts the tracker service.
starter._permissions.CheckAndRequest(parent.processBA,"android.permission.ACCESS_FINE_LOCATION");
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 66;
return;
case 66:
this.state = 33;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
if (true) break;

case 33:
this.state = 38;
if (_result) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 38;
Common.StartService(parent.processBA,(Object)(tracker.getObject()));
 if (true) break;

case 38:
this.state = 39;
;
 if (true) break;

case 39:
this.state = 40;
;
 if (true) break;

case 40:
this.state = 41;
;
// The route list for the current seller fills the spinner before the active addresses are updated,
// since that step compares rows against _v_rutaventas.
parent.mostCurrent._funciones._cargarrutas(parent._v_vendedor,parent.mostCurrent._spnruta);
_updateactiveaddress();
_findimagedirectory();
if (true) break;

case 41:
this.state = 62;
// SMTP setup runs only when _v_boolfirst is true, which _activity_create sets on the first create
// of the process.
if (parent._v_boolfirst) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 49;
// A null server name becomes an empty string, so the equals checks below cannot throw.
if (parent._v_paramservidorsmtp== null) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 49;
parent._v_paramservidorsmtp = "";
 if (true) break;

case 49:
this.state = 50;
;
if (true) break;

case 50:
this.state = 61;
// The mail client is configured only when both server and port are filled in.
if ((parent._v_paramservidorsmtp).equals("") == false && (parent._v_parampuertosmtp).equals("") == false) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
// The port string is parsed as a double and cast, so "587" gives 587. A port that is not numeric
// throws NumberFormatException and ends the sub.
parent._smtpclient.Initialize(parent._v_paramservidorsmtp,(int)(Double.parseDouble(parent._v_parampuertosmtp)),parent._v_paramcorreosmtp,parent._v_paramclavesmtp,"");
if (true) break;

case 53:
this.state = 60;
// SSL is turned on only when the SSL parameter is exactly "1"; any other value turns it off.
if ((parent._v_paramsslsmtp).equals(BA.NumberToString(1))) { 
this.state = 55;
}else {
this.state = 57;
}if (true) break;

case 55:
this.state = 60;
parent._smtpclient.setUseSSL(Common.True);
 if (true) break;

case 57:
this.state = 60;
parent._smtpclient.setUseSSL(Common.False);
 if (true) break;

case 60:
this.state = 61;
;
// The company name becomes the mail subject.
parent._v_subjectsmtp = parent._v_paramnomempresa;
 if (true) break;

case 61:
this.state = 62;
;
 if (true) break;

case 62:
this.state = -1;
;
// Logs the tracking interval on every run that reaches the final state.
Common.LogImpl("",BA.NumberToString(parent._v_paramintubi)+"__INTERVALO",0);
if (true) break;

            }
        }
    }
}
/**
 * Nothing is saved or released on pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Empty sub; the permission values are read where the resume sub waits for this event.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Empty sub; the copy result is read where the resume sub waits for completion.
 */
public static void  _complete(boolean _success) throws Exception{
}
public static String  _btninicio_click() throws Exception{
// The typed seller and password, trimmed, must both equal the loaded _v_vendedor and _v_paramcla.
// On a match, the selected spinner route becomes the sales route if the spinner has items, the
// screen is torn down, and the menu for the user type opens: type 2 gets formenu1cam, any other
// type gets formenu1.
if ((_v_vendedor).equals(mostCurrent._txtvendedori.getText().trim()) && (_v_paramcla).equals(mostCurrent._txtclavei.getText().trim())) { 
_v_vendedor = mostCurrent._txtvendedori.getText().trim();
if (mostCurrent._spnruta.getSize()>0) { 
_v_rutaventas = mostCurrent._spnruta.getSelectedItem();
 };
_exitapp();
if (_v_paramtipouser==2) { 
Common.StartActivity(processBA,(Object)(formenu1cam.getObject()));
 }else {
Common.StartActivity(processBA,(Object)(formenu1.getObject()));
 };
 }else {
Common.MsgboxAsync(BA.ObjectToCharSequence("Usuario o clave incorrectos"),BA.ObjectToCharSequence("Aviso"),processBA);
 };
// The password box is cleared after every click, whether or not the login succeeded.
mostCurrent._txtclavei.setText(BA.ObjectToCharSequence(""));
return "";
}
public static void  _btncerrar_click() throws Exception{
// Asks for exit confirmation without blocking. The resumable sub resumes in state 5 with the
// dialog answer, and only a positive answer tears the screen down and finishes it.
ResumableSub_btncerrar_Click rsub = new ResumableSub_btncerrar_Click(null);
rsub.resume(processBA, null);
}
public static class  ResumableSub_btncerrar_Click extends BA.ResumableSub {
public ResumableSub_btncerrar_Click(belvabex.example.main parent) {
this.parent = parent;
}
belvabex.example.main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.Msgbox2Async(BA.ObjectToCharSequence("¿Está seguro que desea salir de la aplicación?"),BA.ObjectToCharSequence("Aviso"),"Aceptar","Cancelar","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,Common.False);
Common.WaitFor("", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 4;
// Cancelling leaves the screen as it was and goes straight to the final state.
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_exitapp();
parent.mostCurrent._activity.Finish();
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static String  _btnadministrar_click() throws Exception{
// Opens the parameters screen only for a fixed admin user code together with the admin password,
// which _validateparams gives a default when none is stored. Unlike the login check, these inputs
// are not trimmed.
if ((mostCurrent._txtvendedori.getText()).equals("9090") && (mostCurrent._txtclavei.getText()).equals(_v_paramclaveadmin)) { 
_exitapp();
Common.StartActivity(processBA,(Object)(formparametros.getObject()));
 }else {
Common.MsgboxAsync(BA.ObjectToCharSequence("Usuario o clave incorrectos"),BA.ObjectToCharSequence("Aviso"),processBA);
 };
return "";
}
/**
 * Builds the result one character at a time, passing each character, the full text length and its
 * index to _encryptchar. An empty input skips the loop and returns an empty result.
 */
public static String  _encrypttext(String _data) throws Exception{
String _encriptado = "";
int _i = 0;
_encriptado = "";
{
final int step7 = 1;
final int limit7 = (int) (_data.length()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_encriptado = _encriptado+_encryptchar(_data.substring(_i,(int) (_i+1)),_data.length(),_i);
 }
};
return _encriptado;
}
/**
 * The second parameter receives the whole text length from _encrypttext. Worked example: a
 * character at index 5 of a 10-character search pattern, in an 8-character text at position 3,
 * gives (5 + 8 + 3) % 10 = 6, so character 6 of the cipher pattern is returned. Characters not in
 * the search pattern pass through unchanged, and the cipher pattern must be at least as long as
 * the search pattern or substring throws.
 */
public static String  _encryptchar(String _data,int _posi,int _i) throws Exception{
String _encrypt = "";
int _posencrypt = 0;
_encrypt = _data;
// Characters found in the search pattern are shifted by length and position into the cipher pattern
if (((_patron_busqueda.indexOf(_data)) != -1)) { 
_posencrypt = (int) (((_patron_busqueda.indexOf(_data))+_posi+_i)%_patron_busqueda.length());
_encrypt = _patron_encripta.substring(_posencrypt,(int) (_posencrypt+1));
 };
return _encrypt;
}
/**
 * Removes all views and clears the logo bitmap before finishing. An exception in this block is
 * stored and logged, and Finish still runs afterwards.
 */
public static String  _exitapp() throws Exception{
Reflection _refl = null;
try {
mostCurrent._activity.RemoveAllViews();
mostCurrent._imgvlogo.setBitmap((Bitmap)(Common.Null));
_refl = new Reflection();
_refl.RunStaticMethod("java.lang.System","",(Object[])(Common.Null),(String[])(Common.Null));
 } 
       catch (Exception e9) {
processBA.setLastException(e9);
Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Uses JavaObject reflection to read the static processBA field of this class, located through the
 * class name taken from getObject.
 */
public static JavaObject  _getprocessbaobject() throws Exception{
JavaObject _jo = new JavaObject();
// getObject() prints as "class <name>", so the prefix is cut off
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring(6));
return _jo.GetFieldJO("processBA");
}
/**
 * Reads the context field of that BA and wraps it, so Android methods can be run on it by name.
 */
public static JavaObject  _getcontextobject() throws Exception{
return (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getprocessbaobject().GetField("context"));
}
/**
 * Reached through the globals event for each new instance. It replaces the helper and view
 * wrappers, so the layout loaded in _activity_create binds fresh objects.
 */
public static String  _globals() throws Exception{
mostCurrent._gps = new GPS();
mostCurrent._funciones = new belvabex.example.classfunciones();
mostCurrent._panelinicio = new PanelWrapper();
mostCurrent._imgvlogo = new ImageViewWrapper();
mostCurrent._txtvendedori = new EditTextWrapper();
mostCurrent._txtclavei = new EditTextWrapper();
mostCurrent._btninicio = new ButtonWrapper();
mostCurrent._spnruta = new SpinnerWrapper();
mostCurrent._lblversion = new LabelWrapper();
return "";
}
public static String  _getdeviceid() throws Exception{
Phone _pdv = null;
Reflection _r = null;
String _id = "";
_pdv = new Phone();
_r = new Reflection();
_id = "";
// Older devices have no serial, so the android id is used instead
if ((int) BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT"))<9) { 
_id = _pdv.GetSettings("android_id");
 }else {
_id = BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
if ((_id.toLowerCase()).equals("unknown")) { 
_id = _pdv.GetSettings("android_id");};
 };
return _id;
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * The clicked value becomes the sales route; the size check skips an empty spinner.
 */
public static String  _spnruta_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._spnruta.getSize()>0) { 
_v_rutaventas = BA.ObjectToString(_value);
 };
return "";
}
/**
 * Walks every active address row. A row whose ruta equals the current sales route becomes the
 * active client, and every other active row is set inactive in the database. If several rows match
 * the route, the last one visited wins, and the cursor is closed at the end.
 */
public static String  _updateactiveaddress() throws Exception{
SQL.CursorWrapper _rs = null;
int _i = 0;
_rs = new SQL.CursorWrapper();
_i = 0;
_rs = new SQL.CursorWrapper();
_rs.setObject((android.database.Cursor)(_v_sql.ExecQuery("SELECT * FROM DIRECCIONES WHERE activo = 1")));
_i = 0;
if (_rs.getRowCount()>0) { 
{
final int step6 = 1;
final int limit6 = (int) (_rs.getRowCount()-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
_rs.setPosition(_i);
if ((_rs.GetString("ruta")).equals(_v_rutaventas)) { 
_v_cliactiv = _rs.GetString("codigo");
_v_sucactiv = _rs.GetString("");
 }else {
_v_sql.ExecNonQuery2("UPDATE DIRECCIONES SET activo = 0 WHERE codigo = ?",Common.ArrayToList(new Object[]{_rs.GetString("codigo")+""+_rs.GetString("")}));
 };
 }
};
 };
_rs.Close();
return "";
}
public static String  _validateparams() throws Exception{
int _j = 0;
String _strcli = null;
String _strdev = null;
String _strcancel = null;
String _strped = null;
String _stract = null;
// The device id and its encoded form are computed before the parameters are loaded.
_v_iddisp = _getdeviceid();
_v_iddispencryp = _encrypttext(_v_iddisp);
// Loads the stored parameters into the _v_param fields; every check below reads those fields.
mostCurrent._funciones._cargarparametros();
// Collects one line per problem to show the user in a single message at the end.
_v_strcampos = "";
// Login stays disabled while any connection or seller field is empty
if (_v_paramip.equals("") || _v_parampuerto.equals("") || _v_paramodbc.equals("") || _v_vendedor.equals("") || _v_paramcla.equals("")) { 
_j = 1;}
else {
_j = 0;}
;
if (_v_paramip.equals("")) { 
_v_strcampos = " º IP Pública*\n";};
if (_v_parampuerto.equals("")) { 
_v_strcampos = _v_strcampos+" º Puerto*\n";};
if (_v_paramodbc.equals("")) { 
_v_strcampos = _v_strcampos+"";};
if (_v_paramnroempresa.equals("")) { 
_v_strcampos = _v_strcampos+"";};
if (_v_paramrucempresa.equals("")) { 
_v_strcampos = _v_strcampos+"";};
if (_v_paramnomempresa.equals("")) { 
_v_strcampos = _v_strcampos+" º Nombre Empresa\n";};
if (_v_paramdirempresa.equals("")) { 
_v_strcampos = _v_strcampos+" º Dirección Empresa\n";};
if (_v_paramtelempresa.equals("")) { 
_v_strcampos = _v_strcampos+" º Teléfono Empresa\n";};
if (_v_paramcorreosmtp.equals("")) { 
_v_strcampos = _v_strcampos+" º Correo Empresa\n";};
if (_v_paramclavesmtp.equals("")) { 
_v_strcampos = _v_strcampos+" º Clave Empresa\n";};
if (_v_paramservidorsmtp.equals("")) { 
_v_strcampos = _v_strcampos+" º Servidor Correo\n";};
if (_v_parampuertosmtp.equals("")) { 
_v_strcampos = _v_strcampos+" º Puerto Correo\n";};
if (_v_paramcodconfinal.equals("")) { 
_v_strcampos = _v_strcampos+" º Código C.Final\n";};
if (_v_paramvalorconfinal.equals("")) { 
_v_strcampos = _v_strcampos+" º Valor C.Final\n";};
if (_v_paramempresaimp.equals("")) { 
_v_strcampos = _v_strcampos+" º Empresa Imprimir\n";};
if (_v_paramdireccionimp.equals("")) { 
_v_strcampos = _v_strcampos+" º Dirección Imprimir\n";};
if (_v_paramnromodelo.equals("")) { 
_v_strcampos = _v_strcampos+" º Dígitos modelo\n";};
if (_v_paramiva.equals("")) { 
_v_strcampos = _v_strcampos+"";};
if (_v_vendedor.equals("")) { 
_v_strcampos = _v_strcampos+" º Vendedor*\n";};
if (_v_paramrucvendedor.equals("")) { 
_v_strcampos = _v_strcampos+" º Ruc Vendedor*\n";};
if (_v_paramnomvendedor.equals("")) { 
_v_strcampos = _v_strcampos+" º Nombre Vendedor*\n";};
if (_v_paramcla.equals("")) { 
_v_strcampos = _v_strcampos+" º Clave Vendedor*\n";};
if (_v_paramtipocontrib.equals("")) { 
_v_strcampos = _v_strcampos+" º Tipo Contribuyente Empresa*\n";};
if (_v_paramvalorbloqueo.equals("")) { 
_v_strcampos = _v_strcampos+" º Valor mínimo en cartera*\n";};
if (_v_paramnrocli.equals("")) { 
_v_strcampos = _v_strcampos+"";
 }else {
_strcli = _v_sql.ExecQuerySingleResult2("select codigo from clientes where codigo = ?",new String[]{_v_paramnrocli});
if (_strcli!= null) { 
_v_strcampos = _v_strcampos+"";
 };
 };
if (_v_paramnrodev.equals("")) { 
_v_strcampos = _v_strcampos+" º Nro Devolución\n";
 }else {
// The next return number is passed to _funciones._rellenarceros with 10 and has its commas removed
// before the lookup. If a return with that number already exists, it is listed as a problem.
_v_paramnrodev = mostCurrent._funciones._rellenarceros(_v_paramnrodev,10);
_v_paramnrodev = _v_paramnrodev.replace(",","");
_strdev = _v_sql.ExecQuerySingleResult2("select nro_devolucion from devolucion_encabezado where nro_devolucion = ?",new String[]{_v_paramnrodev});
if (_strdev!= null) { 
_v_strcampos = _v_strcampos+" º Nro Devolución\n";
 };
 };
if (_v_paramnrocancel.equals("")) { 
_v_strcampos = _v_strcampos+" º Nro Cancelación\n";
 }else {
// Same treatment as the return number: pass it to _rellenarceros with 10, remove commas, and list
// it if a cancellation with that number already exists.
_v_paramnrocancel = mostCurrent._funciones._rellenarceros(_v_paramnrocancel,10);
_v_paramnrocancel = _v_paramnrocancel.replace(",","");
_strcancel = _v_sql.ExecQuerySingleResult2("select numero_cancelacion from cancelacion_encabezado where numero_cancelacion = ?",new String[]{_v_paramnrocancel});
if (_strcancel!= null) { 
_v_strcampos = _v_strcampos+" º Nro Cancelación\n";
 };
 };
if (_v_paramnroped.equals("")) { 
_v_strcampos = _v_strcampos+"";
 }else {
// The order lookup key is the series followed by the number.
_strped = _v_sql.ExecQuerySingleResult2("select nro_pedido from pedido_encabezado where nro_pedido = ?",new String[]{_v_paramserie+_v_paramnroped});
if (_strped!= null) { 
_v_strcampos = _v_strcampos+"";
 };
 };
if (_v_paramnroact.equals("")) { 
_v_strcampos = _v_strcampos+" º Nro Actividad\n";
 }else {
// An activity number already present in the table is listed as a problem.
_stract = _v_sql.ExecQuerySingleResult2("select numero from actividades where numero = ?",new String[]{_v_paramnroact});
if (_stract!= null) { 
_v_strcampos = _v_strcampos+" º Nro Actividad\n";
 };
 };
// Worked example: with process "1", a series of "00123" (5 characters) or "000000" is listed. With
// process "0", any series other than "000000" is listed.
if (_v_paramproceso.equals(BA.NumberToString(1)) && (_v_paramserie.length()<6 || _v_paramserie.equals("000000"))) { 
_v_strcampos = _v_strcampos+" º Serie Facturas\n";
 };
if (_v_paramproceso.equals(BA.NumberToString(0)) && _v_paramserie.equals("000000")==Common.False) { 
_v_strcampos = _v_strcampos+" º Serie Facturas\n";
 };
// When a required connection or login field is empty, the login button is disabled and the date
// check is skipped.
if (_j>0) { 
mostCurrent._btninicio.setEnabled(Common.False);
 }else {
// DateTime formats are global to the runtime, so this also affects later DateTime.Date calls in
// any module.
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("");
// When no date or time is stored, the current values are stored: the parameter rows are inserted
// if ParamFechaAct does not exist yet, and updated otherwise.
if (_v_paramfechaact.equals("") || _v_paramhoraact.equals("")) { 
_v_paramfechaact = DateTime.Date(DateTime.getNow());
_v_paramhoraact = DateTime.Time(DateTime.getNow());
if (mostCurrent._funciones._existeparametro("ParamFechaAct")==0) { 
mostCurrent._funciones._insertarparametro("ParamFechaAct",_v_paramfechaact);
mostCurrent._funciones._insertarparametro("ParamHoraAct",_v_paramhoraact);
 }else {
mostCurrent._funciones._actualizarparametro(_v_paramfechaact,"ParamFechaAct");
mostCurrent._funciones._actualizarparametro(_v_paramhoraact,"ParamHoraAct");
 };
 };
// A clock set back before the last stored use blocks the login
if (DateTime.getNow()>DateTime.DateTimeParse(_v_paramfechaact,_v_paramhoraact)) { 
// On success the stored date and time move forward to now, so each successful start raises the
// minimum for the next one.
_v_paramfechaact = DateTime.Date(DateTime.getNow());
_v_paramhoraact = DateTime.Time(DateTime.getNow());
mostCurrent._funciones._actualizarparametro(_v_paramfechaact,"ParamFechaAct");
mostCurrent._funciones._actualizarparametro(_v_paramhoraact,"ParamHoraAct");
mostCurrent._btninicio.setEnabled(Common.True);
 }else {
// If now is not later than the stored moment, login is disabled and the user is told to contact
// the company.
Common.MsgboxAsync(BA.ObjectToCharSequence("Por favor verifique la configuración y póngase en contacto con "+_v_paramnomempresa),BA.ObjectToCharSequence("Aviso"),processBA);
mostCurrent._btninicio.setEnabled(Common.False);
 };
 };
// This message is shown even when login is enabled; it lists each problem on its own line.
if ((_v_strcampos).equals("") == false) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("Por favor verifique los siguientes parámetros: \n"+_v_strcampos),BA.ObjectToCharSequence("Aviso"),processBA);
 };
// The admin password falls back to a fixed value when none is stored.
if (_v_paramclaveadmin.equals("")) { 
_v_paramclaveadmin = "2468";
 };
// The seller gets role 1 when they are also the configured supervisor, and 0 otherwise.
if ((_v_paramsup).equals(_v_vendedor)) { 
_v_paramrol = (int) (1);
 }else {
_v_paramrol = (int) (0);
 };
// Pre-fills the seller box with the configured seller, so usually only the password needs typing.
mostCurrent._txtvendedori.setText(BA.ObjectToCharSequence(_v_vendedor));
return "";
}
public static String  _findimagedirectory() throws Exception{
JavaObject _appcontext = null;
Object[] _paths = null;
_appcontext = _getcontextobject();
// getExternalFilesDirs(null) returns one folder per storage volume. If none exists,
// _v_paramrutaimagenes keeps its earlier value.
_paths = (Object[]) _appcontext.RunMethod("getExternalFilesDirs",new Object[]{Common.Null});
// The last existing external files directory is kept
for (Object _dir : _paths) {
if (File.Exists(BA.ObjectToString(_dir),"")) { 
_v_paramrutaimagenes = BA.ObjectToString(_dir);
 };
 }
return "";
}
/**
 * Runs _process_globals for this class and for every other module, in a fixed order, once per
 * process. A checked exception from any module is rethrown unchecked; because the flag is already
 * set, the reset is not retried.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            formenuventas._process_globals();
            starter._process_globals();
            tracker._process_globals();
            formrepnovisitados._process_globals();
            formpagos._process_globals();
            formenupedidos._process_globals();
            formnuevocliente._process_globals();
            formsinentrada._process_globals();
            formnuevasucursal._process_globals();
            formsincsalida._process_globals();
            formerror._process_globals();
            charts._process_globals();
            formactividades._process_globals();
            formagregaracancel._process_globals();
            formagregaradev._process_globals();
            formagregaradevart._process_globals();
            formagregaramodelos._process_globals();
            formagregaraordenret._process_globals();
            formagregarapedido._process_globals();
            formcancelar._process_globals();
            formcatalogoart._process_globals();
            formcatalogoarticulos._process_globals();
            formcatalogocatart._process_globals();
            formcatalogopromos._process_globals();
            formconsumidorfinal._process_globals();
            formdetallefac._process_globals();
            formdevoluciones._process_globals();
            formdevolucionesdetfac._process_globals();
            formeditarsucursal._process_globals();
            formenu1._process_globals();
            formenu1cam._process_globals();
            formenucancelaciones._process_globals();
            formenudev._process_globals();
            formenuprincipal._process_globals();
            formenureportes._process_globals();
            formenusincronizar._process_globals();
            formenuventascam._process_globals();
            formfacturaspendientes._process_globals();
            formfacturaspendientesabonos._process_globals();
            formgraficos._process_globals();
            formhistoriacancel._process_globals();
            formhistorialdev._process_globals();
            formhistoriapedidos._process_globals();
            formimgarticulos._process_globals();
            forminiciarventa._process_globals();
            formopcpedidos._process_globals();
            formordenderetiro._process_globals();
            formparametros._process_globals();
            formpedidos._process_globals();
            formpromociones._process_globals();
            formpromosmix._process_globals();
            formrepcarterapendiente._process_globals();
            formrepcarterapendientedet._process_globals();
            formrepdetalletrans._process_globals();
            formrepresdiario._process_globals();
            formreprespedidos._process_globals();
            formrepresupuesto._process_globals();
            formrepsupervisor._process_globals();
            formreptotalpresvendedor._process_globals();
            formreptrans._process_globals();
            formrepventascamp._process_globals();
            formresumendia._process_globals();
            formrutaclientes._process_globals();
            formrutaposicion._process_globals();
            formrutas._process_globals();
            formrutasmapa._process_globals();
            formsincdespachos._process_globals();
            b4xcollections._process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
// Decodes an obfuscated string by XOR-ing it with the package name, version name, version code and a seed
public static String decryptString(byte[] data, int seed) throws Exception {
    // The work runs in the instance initializer of a Runnable that is built and dropped; its run
    // method does nothing.
    new Runnable() {
        {
            // Derived from the seed by integer division, so seeds that fall between the same
            // multiples of 7 give the same key. Example: seeds 14 and 20 both give 2 before the
            // offset is added.
            int keySeed = seed / 7 + 268663;
            // The first three keys are computed once and cached in the static array. The fourth is
            // rebuilt from the seed on every call.
            if (main.stringKeys == null) {
                main.stringKeys = new byte[4][];
                main.stringKeys[0] = BA.packageName.getBytes("UTF8");
                main.stringKeys[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
                        .getBytes("UTF8");
                if (main.stringKeys[1].length == 0) {
                    main.stringKeys[1] = "".getBytes("UTF8");
                }
                // The version code is cast to byte, so only its low 8 bits are used.
                main.stringKeys[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
                        .getPackageInfo(BA.packageName, 0).versionCode};
            }
            // The derived value is stored big-endian, highest byte first.
            main.stringKeys[3] = new byte[]{(byte) (keySeed >>> 24), (byte) (keySeed >>> 16), (byte) (keySeed >>> 8), (byte) keySeed};
            // Each key is applied over the whole array in turn and repeats across it: with a
            // 3-byte key, array byte 4 uses key byte 4 % 3 = 1. The caller's array is changed in
            // place.
            for (int keyIndex = 0; keyIndex < 4; keyIndex++) {
                int pos = 0;
                try {
                    while (true) {
                        byte[] bytes = data;
                        if (pos >= bytes.length) {
                            break;
                        }
                        bytes[pos] ^= main.stringKeys[keyIndex][pos % main.stringKeys[keyIndex].length];
                        pos++;
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public void run() {}
    };
    // The bytes left after all four passes are read as UTF-8.
    return new String(data, "UTF8");
}
/**
 * Resets every process-wide static of this module to its starting value; initializeProcessGlobals
 * calls it once per process. The lists and records created here are not initialized yet, because
 * _activity_create does that. Some fields are set to an empty string and then immediately replaced
 * by a decryptString result.
 */
public static String _process_globals() throws Exception {
    _v_paramip = "";
    _v_parampuerto = "";
    _v_paramodbc = "";
    _v_paramnroempresa = "";
    _v_paramrucempresa = "";
    _v_paramnomempresa = "";
    _v_paramdirempresa = "";
    _v_paramtelempresa = "";
    _v_paramcorreosmtp = "";
    _v_paramclavesmtp = "";
    _v_paramservidorsmtp = "";
    _v_parampuertosmtp = "";
    _v_parampuertosmtp = decryptString(new byte[]{}, 696938);
    _v_paramsslsmtp = "";
    _v_paramsslsmtp = decryptString(new byte[]{}, 621749);
    _v_paramiva = "";
    _v_paramcodconfinal = "";
    _v_paramvalorconfinal = "";
    _v_paramvalorconfinal = decryptString(new byte[]{}, 91230);
    _v_paramqrimp = "";
    _v_paramempresaimp = "";
    _v_paramdireccionimp = "";
    _v_paramnromodelo = "";
    _v_paramtipocontrib = "";
    _v_paramvalorbloqueo = "";
    _v_paramvalorbloqueo = decryptString(new byte[]{}, 104757);
    _v_paramfechaact = "";
    _v_paramhoraact = "";
    _v_parammontopedido = "";
    _v_parammontopedido = decryptString(new byte[]{}, 955459);
    _v_paramitemspedido = "";
    _v_paramitemspedido = decryptString(new byte[]{}, 375084);
    _v_paramporcdescpp = "";
    _v_paramporcdescpp = decryptString(new byte[]{}, 536928);
    _v_paramgrupoind = "";
    _v_paramclaveadmin = "";
    _v_vendedor = "";
    _v_paramrucvendedor = "";
    _v_paramnomvendedor = "";
    _v_paramcla = "";
    _v_paramsup = "";
    _v_paramserie = "";
    _v_paramnroped = "";
    _v_paramnrocancel = "";
    _v_paramnrodev = "";
    _v_paramnrocli = "";
    _v_paramnroact = "";
    _v_paramproceso = "";
    _v_paramstock = 0;
    _v_paramimg = 0;
    _v_parambloquearpedidos = 0;
    _v_paramactivarrutas = 0;
    _v_paramnrodias = "";
    _v_paramlocalizacion = 0;
    _v_paramformapago = "";
    _v_parambusquedaarticulos = 0;
    _v_paramtipouser = 0;
    _v_parambodega = "";
    _v_paramintubi = 0;
    _v_paramrutaimagenes = "";
    _v_empresaprodispro = "";
    _v_empresaprodispro = decryptString(new byte[]{}, 611258);
    _v_empresainpapel = "";
    _v_empresainpapel = decryptString(new byte[]{}, 184929);
    _v_empresacoopunion = "";
    _v_empresacoopunion = decryptString(new byte[]{}, 185128);
    _v_empresaproductosmoro = "";
    _v_empresaproductosmoro = decryptString(new byte[]{}, 586246);
    _v_empresadistribuidoracy = "";
    _v_empresadistribuidoracy = decryptString(new byte[]{}, 998128);
    _v_empresapapeleriapopular = "";
    _v_empresapapeleriapopular = decryptString(new byte[]{}, 77714);
    _v_empresaanitex = "";
    _v_empresaanitex = decryptString(new byte[]{}, 532572);
    _v_empresaelan = "";
    _v_empresaelan = decryptString(new byte[]{}, 338812);
    _v_empresaagro = "";
    _v_empresaagro = decryptString(new byte[]{}, 95809);
    _v_paramrol = 0;
    _v_rutaventas = "";
    _v_cliactiv = "";
    _v_sucactiv = "";
    _v_strcampos = "";
    _v_dia = "";
    _v_iddisp = "";
    _v_iddispencryp = "";
    // A new SQL wrapper that is not opened until the resume sub has the database file in place.
    _v_sql = new SQL();
    _v_rutabdd = "";
    // An empty bitmap wrapper; _activity_create loads the logo into it on the first create.
    _v_imglog = new CanvasWrapper.BitmapWrapper();
    // An empty mail client that the resume sub configures only when server and port parameters are
    // present.
    _smtpclient = new SMTPWrapper();
    _v_subjectsmtp = "";
    _v_bodysmtp = "";
    _v_boolfirst = false;
    _v_strimprimir = "";
    _v_obsventa = "";
    _v_posrutas = 0;
    _v_indexrutas = -1;
    _v_ruccli = "";
    _v_correocli = "";
    _v_telefcli = "";
    _v_diasplazo = 0;
    _v_lstprecio = "";
    _v_codgrupocliente = "";
    _v_tiponegocio = "";
    _v_porcdesc = "";
    _v_tipocontrib = "";
    _v_restringidocli = "";
    _v_estadocli = "";
    _v_valpendiente = 0.0;
    _v_valvencido = 0.0;
    _v_indvencido = 0;
    _v_indcredito = 0;
    _v_vallimitec = 0.0;
    _v_valtotlimit = 0.0;
    _v_total = 0.0;
    _v_indopcion = 0;
    _v_indproceso = 0;
    _v_horaini = "";
    _v_latini = "";
    _v_longini = "";
    _v_latfin = "";
    _v_longfin = "";
    _v_nomcliente = "";
    _v_nomsucursal = "";
    _v_diavisita = "";
    // The lists and records below need Initialize before use; _activity_create calls it on each.
    _listrutas = new List();
    _v_indestadocli = 0;
    _listproductos = new List();
    _listclientes = new List();
    _listencabezado = new List();
    _listfacturas = new List();
    _listpagos = new List();
    _listdevolucion = new List();
    _v_detruta = new _detrutas();
    _listsupervisor = new List();
    _v_detposicion = new _detposicion();
    _v_listposiciones = new List();
    _v_detposicion1 = new _detposicion();
    _v_detpagos = new List();
    _v_detcancel = new List();
    _lstdetpedido = new List();
    _orderextras = new List();
    _orderdetails = new List();
    _lstactividades = new List();
    _lstnovedades = new List();
    // The two character patterns used by _encryptchar. It relies on the cipher pattern being at
    // least as long as the search pattern.
    _patron_busqueda = decryptString(new byte[]{}, 603732);
    _patron_encripta = decryptString(new byte[]{}, 268563);
    return "";
}
/**
 * Handles completion of an SMTP send. It first toasts the raw success flag, then shows a success
 * toast and dialog, or on failure a toast and a log of the last exception message.
 */
public static String  _smtp_messagesent(boolean _success) throws Exception{
Common.ToastMessageShow(BA.ObjectToCharSequence(""+BA.ObjectToString(_success)),Common.True);
if (_success) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Mensaje enviado correctamente."),Common.True);
Common.MsgboxAsync(BA.ObjectToCharSequence("Enviado"),BA.ObjectToCharSequence("Aviso"),processBA);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("Error al enviar mensaje."),Common.True);
Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}

/**
 * Record of a position entry. A new instance has IsInitialized false and null strings until
 * Initialize blanks every field, and toString prints the fields through the runtime.
 */
public static class _detposicion {
    public boolean IsInitialized;
    public String codcli;
    public String dircli;
    public String latitud;
    public String longitud;
    public String nomcli;

    public void Initialize() {
        IsInitialized = true;
        codcli = "";
        nomcli = "";
        dircli = "";
        latitud = "";
        longitud = "";
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Record of a route entry. Initialize zeroes the numeric fields and blanks the strings, and
 * _activity_create calls it on _v_detruta before the record is used.
 */
public static class _detrutas {
    public boolean IsInitialized;
    public String cod;
    public int est;
    public String latitud;
    public String longitud;
    public String nom;
    public String nomsuc;
    public int nro;
    public int pos;

    public void Initialize() {
        IsInitialized = true;
        cod = "";
        nom = "";
        nro = 0;
        nomsuc = "";
        pos = 0;
        latitud = "";
        longitud = "";
        est = 0;
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Record of an activity entry whose fields are all strings. Initialize blanks every one and sets
 * IsInitialized.
 */
public static class _detactividades {
    public boolean IsInitialized;
    public String strCodCli;
    public String strCodDir;
    public String strCodNov;
    public String strEstado;
    public String strFecha;
    public String strFechaConfir;
    public String strHora;
    public String strNomCli;
    public String strNomDir;
    public String strNovedad;
    public String strNumero;
    public String strTexto;
    public String strVendedor;

    public void Initialize() {
        IsInitialized = true;
        strNumero = "";
        strCodCli = "";
        strNomCli = "";
        strCodDir = "";
        strNomDir = "";
        strFecha = "";
        strHora = "";
        strCodNov = "";
        strNovedad = "";
        strTexto = "";
        strEstado = "";
        strFechaConfir = "";
        strVendedor = "";
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Record of a product line with price, tax, discount and stock fields. Initialize zeroes the
 * numbers and blanks the strings; a new instance keeps Java defaults until then.
 */
public static class _detproart {
    public String Grupo1;
    public String Grupo2;
    public boolean IsInitialized;
    public double ValorIce;
    public double ValorIva;
    public int agotarStock;
    public String canti;
    public int cantiOtra;
    public int cantipro;
    public int cntpedidos;
    public String cod;
    public String descripcion;
    public String equivale;
    public int iva;
    public String nompro;
    public String numero;
    public double porcDesc;
    public double porcIce;
    public double preciou;
    public int stock;
    public double subTIva;
    public int tipoIce;
    public int tipov;
    public String umalterna;
    public String umedida;

    public void Initialize() {
        IsInitialized = true;
        numero = "";
        descripcion = "";
        tipov = 0;
        cod = "";
        nompro = "";
        canti = "";
        iva = 0;
        tipoIce = 0;
        porcIce = 0.0;
        umedida = "";
        preciou = 0.0;
        porcDesc = 0.0;
        ValorIce = 0.0;
        ValorIva = 0.0;
        subTIva = 0.0;
        stock = 0;
        cntpedidos = 0;
        agotarStock = 0;
        cantipro = 0;
        cantiOtra = 0;
        Grupo1 = "";
        Grupo2 = "";
        umalterna = "";
        equivale = "";
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Record of a payment entry whose amounts and dates are held as strings. Initialize blanks every
 * field.
 */
public static class _detpagos {
    public boolean IsInitialized;
    public String autorizacion;
    public String codpago;
    public String cuenta;
    public String descpago;
    public String desde;
    public String fecha;
    public String fechaCad;
    public String hasta;
    public String numdoc;
    public String valor;

    public void Initialize() {
        IsInitialized = true;
        codpago = "";
        descpago = "";
        valor = "";
        numdoc = "";
        fecha = "";
        cuenta = "";
        autorizacion = "";
        desde = "";
        hasta = "";
        fechaCad = "";
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Record of an order line with quantities, prices and taxes held as strings, except the two
 * integer stock fields. Initialize blanks or zeroes each field.
 */
public static class _detpedido {
    public String Grupo1;
    public String Grupo2;
    public boolean IsInitialized;
    public int agotarStock;
    public String bonificacion;
    public String cantiPromo;
    public String cantidad;
    public String codGrupo1;
    public String codigo;
    public String descporc;
    public String descuento;
    public String detalle;
    public String division;
    public String equivale;
    public String ice;
    public String indIva;
    public String iva;
    public String nroPromo;
    public String ptotal;
    public String punitario;
    public int stock;
    public String strDetalle;
    public String tipoPromo;
    public String umalterna;
    public String umedida;

    public void Initialize() {
        IsInitialized = true;
        codigo = "";
        cantidad = "";
        bonificacion = "";
        detalle = "";
        punitario = "";
        descuento = "";
        descporc = "";
        ptotal = "";
        ice = "";
        iva = "";
        indIva = "";
        umedida = "";
        agotarStock = 0;
        stock = 0;
        strDetalle = "";
        nroPromo = "";
        tipoPromo = "";
        codGrupo1 = "";
        Grupo1 = "";
        Grupo2 = "";
        cantiPromo = "";
        division = "";
        umalterna = "";
        equivale = "";
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Record of a cancellation entry whose amounts are strings. Initialize blanks every field and sets
 * IsInitialized.
 */
public static class _detcancel {
    public boolean IsInitialized;
    public String doc;
    public String fecha;
    public String iva;
    public String nrodoc;
    public String nropag;
    public String saldo;
    public String tipod;
    public String total;
    public String valcancel;
    public String valretiva;
    public String valretrenta;

    public void Initialize() {
        IsInitialized = true;
        tipod = "";
        doc = "";
        nrodoc = "";
        nropag = "";
        valcancel = "";
        valretrenta = "";
        valretiva = "";
        fecha = "";
        saldo = "";
        total = "";
        iva = "";
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Record of a return line with numeric price, tax and quantity fields. Initialize zeroes the
 * numbers and blanks the strings, and toString prints them through the runtime.
 */
public static class _detdevolucion {
    public boolean IsInitialized;
    public int cantidad;
    public String codart;
    public String doc;
    public double ice;
    public double iva;
    public String lote;
    public String motivo;
    public String nomMotivo;
    public String nomart;
    public double porcdesc;
    public double ptotal;
    public double punitario;
    public int sec;
    public String tipodoc;

    public void Initialize() {
        IsInitialized = true;
        tipodoc = "";
        doc = "";
        sec = 0;
        codart = "";
        nomart = "";
        cantidad = 0;
        porcdesc = 0.0;
        punitario = 0.0;
        ice = 0.0;
        iva = 0.0;
        ptotal = 0.0;
        motivo = "";
        nomMotivo = "";
        lote = "";
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
}
