/*
 * Runs one Android screen whose buttons open other screens for devolucion records, and whose send
 * button pushes the active client's pending devolucion rows to a server. The Activity lifecycle
 * callbacks forward into a shared BA object, which raises the event subs defined further down.
 * Creation waits for the first layout pass; only then are globals set up and activity_create and
 * activity_resume raised. The upload is a chain of HTTP jobs: _btnenviardev_click builds SQL
 * statements from the local database and sends a first query. Each finished job arrives in
 * _jobdone, which counts answers in _v_ind and calls _processsyncqueue to send the next stage.
 * State lives in static fields and in the mostCurrent instance, and the subs that touch views
 * reach them through mostCurrent.
 */
package belvabex.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class formenudev extends Activity implements B4AActivity{
	/**
	 * The instance now in front. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. WaitForLayout, ResumeMessage and the static subs read it, and callbacks
	 * from an older instance return early when it differs from this.
	 */
	public static formenudev mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured layout. Once it is true, any
	 * WaitForLayout run still posted stops at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process. It is passed as FirstTime and then
	 * cleared in afterFirstLayout, so the static bitmaps are loaded once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide. The first onCreate creates it and later instances reuse it, and every event,
	 * hook and sub lookup goes through it.
	 */
	public static BA processBA;
	/**
	 * Per instance and null until afterFirstLayout. onResume relies on that null to skip posting a
	 * ResumeMessage while creation is still pending.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it if
     * it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process as paused.
     */
    public static boolean dontPause;
    
public static Class<?> getObject() {
		return formenudev.class;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// The result goes to processBA first, and only then does the hook see the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Cached sub lookups: null means not checked yet, so each sub's existence is queried once per
	 * instance, on the first key event.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that returns true consumes the key before any sub runs.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back on API level 18 and above is consumed at once, and activity_keypress runs from
			// a later handler message. Its result can then no longer pass the key on to super, so
			// runDirectly calls finish() itself when the sub returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the sub synchronously: true consumes the key, and false falls
				// through to super.onKeyDown.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result counts as handled. A false result for Back finishes the activity,
		 * and false for any other key returns false. For example, _activity_keypress returns True
		 * for Back after switching screens, so finish() is not reached from here. Any other key
		 * makes it return False, and the key goes to the default handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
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
		// Replacing the stored intent makes later getIntent calls return the newest one instead of
		// the intent that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause can arrive before afterFirstLayout has built _activity, or for an instance that
        // has already been replaced. Both cases return after super.onPause without raising any
        // event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (formenudev) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (formenudev) Pause event (activity is not paused). **");
        // UserClosed is isFinishing(): true when the activity is ending, false when it is only
        // going to the background.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the process paused and clears mostCurrent. A pending
        // ResumeMessage or WaitForLayout then finds null and does nothing.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
		// Only an instance that will survive is remembered, so the next onCreate can finish it
		// rather than leave two copies alive.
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
        	// The resume event is posted instead of raised here. The message holds this instance,
        	// so a pause or a newer instance before it runs turns it into a no-op.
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
		public void run() {
            formenudev current = mostCurrent;
			// Checked twice, before and after marking the process active, so activity_resume goes
			// only to the instance that is still current.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (formenudev) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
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
       // The lookup is repeated on each focus change, and the event is raised with no sender view.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Each menu item gets its own listener, which raises "<eventName>_click" with the item's title
     * as the sender and always reports the click as handled.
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
    @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
    	super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a sub for its click exists. It is
            // reached through reflection, and any failure is printed while the menu is still
            // built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
                }
            }         
        catch (Exception e) {
            e.printStackTrace();
            }
        // A hook that returns true stops the default item building, and the menu is shown as it
        // stands.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
    	// With no items added through addMenuItem, returning false tells Android not to show a
    	// menu.
    	if (menuItems == null)
    		return false;
    	for (B4AMenuItem bmi : menuItems) {
    		android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            // setShowAsAction is called through reflection, and only for items flagged addToBar on
            // API level 11 and above. An exception is printed and the item stays in the menu.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
    		// The event name is lower-cased with BA.cul so that "<name>_click" matches the form in
    		// which sub names are looked up.
    		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
    	}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Items with this id raise activity_actionbarhomeclick and are consumed, and every other id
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
    // After the hook runs, true is always returned, so the menu is shown whenever one was built.
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Raising "globals" runs _globals. afterFirstLayout calls this after the process globals and
  * before activity_create.
  */
 private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
 public void onRequestPermissionsResult(int requestCode,
     String permissions[], int[] grantResults) {
     // Each permission raises its own event, in array order. The boolean is true where the
     // matching grant result equals 0, and the loop assumes both arrays have the same length.
     for (int i = 0;i < permissions.length;i++) {
    	 Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
    	 processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
     }
     
 }

/**
 * The list is created on first use. Items keep insertion order and duplicates are kept, and
 * onCreateOptionsMenu turns each one into a menu entry.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
    /**
     * Polls every 5 ms while the layout still reports width 0. Once it has a size, for example 720
     * by 1280, those values are pinned as the layout params, the flag is set and afterFirstLayout
     * runs exactly once.
     */
    static class WaitForLayout implements Runnable {
    	public void run() {
    		if (afterFirstLayout)
    			return;
    		// No current instance means the activity paused or was replaced before its layout was
    		// measured, so polling stops.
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
    private void afterFirstLayout() {
        // An instance replaced while it waited for layout does nothing, so only the current one
        // builds its BA and raises create.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formenudev");
        
        // The shared process object gets a weak reference to the new activity BA, replacing the
        // null set in onCreate.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for the view set about to be loaded.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode SHELL is raised only for the first instance, CREATE is raised for every
        // instance, and the activity wrapper is then rebuilt.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.formenudev", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: the main module's process globals, then this screen's globals, then
        // activity_create. This way the wrapper objects made in _globals exist when
        // _activity_create loads the layout and uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (formenudev) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may run long enough for a pause or a newer instance to replace
		// mostCurrent. Resume is raised only if this instance is still current.
		if (this != mostCurrent)
			return;
        // The first resume is raised directly here because onResume skipped posting a
        // ResumeMessage while activityBA was null.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (formenudev) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Invalidating the options menu makes Android rebuild it now that activity_create
				// has had the chance to add items. The call goes through reflection on API level
				// 11 and above.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else, so WaitForLayout and the subs see this instance.
		mostCurrent = this;
		// Only the first creation in the process builds processBA from the application context,
		// loads the sub table and sets the device scale. Later creations instead finish any
		// surviving previous instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formenudev");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (formenudev).");
				p.finish();
			}
		}
        // The process stays marked as paused until afterFirstLayout raises the first resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android requires requestFeature before setContentView, so the title is removed here,
        	// ahead of the layout.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the first layout poll is posted 5 ms later from
        // here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	public static void initializeProcessGlobals() {
		 try {
			    // Loads the class named by the package name plus ".main" and calls its static
			    // initializeProcessGlobals. Any failure becomes a RuntimeException, which stops
			    // the creation.
			    Class<?> bie = Class.forName(BA.applicationContext.getPackageName() + ".main");
				bie.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvnd = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvdp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvde = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgved = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvnor = null;
/**
 * Number of HTTP answers counted since the send button was pressed. _processsyncqueue compares it
 * against the list sizes to choose the next stage.
 */
public static int _v_ind = 0;
public static int _v_motivodev = 0;
public static String _v_tipodoc = "";
public static String _v_doc = "";
public static int _v_sec = 0;
public static int _v_estdev = 0;
public static String _v_facnro = "";
public static String _v_fecha = "";
/**
 * Three row and list pairs: the detail list holds INSERT statements, the item list holds UPDATE
 * statements, and the delete list holds DELETE statements built from the server answer. In every
 * row, estado 1 means not sent yet and 0 means already sent.
 */
public belvabex.example.formenuventas._detsalida _canceldetailrow = null;
public anywheresoftware.b4a.objects.collections.List _canceldetaillist = null;
public belvabex.example.formenuventas._detsalida _cancelupdaterow = null;
public anywheresoftware.b4a.objects.collections.List _cancelitemlist = null;
public belvabex.example.formenuventas._detsalida _canceldeleterow = null;
public anywheresoftware.b4a.objects.collections.List _canceldeletelist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnenviardev = null;
/**
 * 0 while DELETE and INSERT statements are in flight, and 1 once the detail list has been sent.
 */
public static int _syncstage = 0;
public static String _syncjobname = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btnuevadev = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndevpendientes = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndevenviadas = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnordenretiro = null;
/**
 * Static, so the bitmaps outlive each instance and are loaded only once per process.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmporden = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpdev = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpdevpend = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpdevenv = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpsinc = null;
public belvabex.example.main _main = null;
public belvabex.example.formenuventas _menuventas = null;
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
 * Loads the "formenudev" layout. On the first run only, each image is decoded from assets at
 * roughly 10% of the screen width by 10% of its height. Later instances reuse the static bitmaps
 * and only attach them to their new image views. The row and list objects are then initialized,
 * and the send button and one image start hidden.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("formenudev",mostCurrent.activityBA);
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
_bmporden = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnorden.png",(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(10f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(10f,mostCurrent.activityBA))));
_bmpdev = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btndev.png",(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(10f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(10f,mostCurrent.activityBA))));
_bmpdevpend = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btndevpend.png",(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(10f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(10f,mostCurrent.activityBA))));
_bmpdevenv = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btndevenv.png",(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(10f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(10f,mostCurrent.activityBA))));
_bmpsinc = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sincmenu.png",(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(10f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(10f,mostCurrent.activityBA))));
 };
mostCurrent._imgvnd.setBitmap((android.graphics.Bitmap)(_bmporden.getObject()));
mostCurrent._imgvnor.setBitmap((android.graphics.Bitmap)(_bmpdev.getObject()));
mostCurrent._imgvdp.setBitmap((android.graphics.Bitmap)(_bmpdevpend.getObject()));
mostCurrent._imgvde.setBitmap((android.graphics.Bitmap)(_bmpdevenv.getObject()));
mostCurrent._imgved.setBitmap((android.graphics.Bitmap)(_bmpsinc.getObject()));
mostCurrent._canceldetailrow.Initialize();
mostCurrent._canceldetaillist.Initialize();
mostCurrent._cancelupdaterow.Initialize();
mostCurrent._cancelitemlist.Initialize();
mostCurrent._canceldeleterow.Initialize();
mostCurrent._canceldeletelist.Initialize();
mostCurrent._btnenviardev.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgved.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Back closes this screen and opens one of two menu screens: formenuventascam when
 * _v_paramtipouser is 2, formenuventas otherwise. It returns True so the key is consumed, while
 * any other key returns False for the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_closescreen();
if (mostCurrent._main._v_paramtipouser==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formenuventascam.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menuventas.getObject()));
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on each return to the screen. It resets the devolucion selection state (shared list, group
 * fields, motivo back to -1, document fields) and sets the two-line button captions with CRLF.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._main._listdevolucion.Clear();
mostCurrent._menuventas._v_grupoart = "";
mostCurrent._menuventas._v_subgrupoart = "";
_v_motivodev = (int) (-1);
_v_tipodoc = "";
_v_doc = "";
mostCurrent._btndevenviadas.setText(BA.ObjectToCharSequence("Devoluciones"+anywheresoftware.b4a.keywords.Common.CRLF+"Enviadas"));
mostCurrent._btndevpendientes.setText(BA.ObjectToCharSequence("Devoluciones"+anywheresoftware.b4a.keywords.Common.CRLF+"Pendientes"));
return "";
}
/**
 * Both history buttons open the same screen and differ only in _v_estdev: 1 here, 0 for the
 * pending button.
 */
public static String  _btndevenviadas_click() throws Exception{
_v_estdev = (int) (1);
_closescreen();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formhistorialdev.getObject()));
return "";
}
public static String  _btndevpendientes_click() throws Exception{
_v_estdev = (int) (0);
_closescreen();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formhistorialdev.getObject()));
return "";
}
/**
 * Resets the counter and stage, shows the progress dialog and empties all three lists before
 * loading new statements. It then sends the query for devolucion numbers of the active client,
 * branch and seller under _syncjobname. Its answer reaches _jobdone, which turns each number
 * returned into three DELETE statements.
 */
public static String  _btnenviardev_click() throws Exception{
_v_ind = (int) (0);
_syncstage = (int) (0);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Sincronización en curso"));
mostCurrent._canceldetaillist.Clear();
mostCurrent._cancelitemlist.Clear();
mostCurrent._canceldeletelist.Clear();
_loaddevolutionsfromdb();
_sendtoserver("select nro_devolucion from devolucion_encabezado de, direcciones d where de.cliente = d.codigo AND de.sucursal = nro"+" AND de.cliente = '"+mostCurrent._main._v_cliactiv+"'"+" AND de.sucursal = '"+mostCurrent._main._v_sucactiv+"'"+" AND d.vendedor = '"+mostCurrent._main._v_vendedor+"'"+" and de.estado = 0",_syncjobname);
return "";
}
/**
 * Same pattern as _btnuevadev_click, but _v_indopcion is 9 and formordenderetiro opens instead of
 * formdevoluciones.
 */
public static String  _btnordenretiro_click() throws Exception{
_v_estdev = (int) (0);
mostCurrent._menuventas._v_nrohis = "";
mostCurrent._main._v_indopcion = (int) (9);
_closescreen();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formordenderetiro.getObject()));
return "";
}
public static String  _btnuevadev_click() throws Exception{
_v_estdev = (int) (0);
mostCurrent._menuventas._v_nrohis = "";
mostCurrent._main._v_indopcion = (int) (3);
_closescreen();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formdevoluciones.getObject()));
return "";
}
// Sends the queued statements stage by stage; V_ind counts the server answers received so far.
public static String  _processsyncqueue() throws Exception{
int _i = 0;
// Worked case with 3 DELETEs, 4 statements in the detail list and 1 UPDATE. The query's answer
// makes _v_ind 1 and sends the DELETEs. Their answers raise it to 4 = 3+1, which sends the 4
// statements and sets stage 1. At 8 = 3+1+4 the UPDATE is sent, and at 9 = 3+1+4+1 it runs locally
// and the dialog closes.
if (_syncstage==0 && _v_ind==1) { 
{
final int step = 1;
final int limit = (int) (mostCurrent._canceldeletelist.getSize()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
mostCurrent._canceldeleterow = (belvabex.example.formenuventas._detsalida)(mostCurrent._canceldeletelist.Get(_i));
if (mostCurrent._canceldeleterow.estado==1) { 
// estado is cleared before sending, so a later call whose condition still matches does not send
// the same statement twice.
mostCurrent._canceldeleterow.estado = (int) (0);
_sendtoserver(mostCurrent._canceldeleterow.strSql,"");
 };
 }
};
 };
// With an empty delete list this matches in the same call as the first block (1 = 0+1), so the
// detail statements go out at once.
if (_syncstage==0 && _v_ind==mostCurrent._canceldeletelist.getSize()+1) { 
{
final int step = 1;
final int limit = (int) (mostCurrent._canceldetaillist.getSize()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
mostCurrent._canceldetailrow = (belvabex.example.formenuventas._detsalida)(mostCurrent._canceldetaillist.Get(_i));
if (mostCurrent._canceldetailrow.estado==1) { 
mostCurrent._canceldetailrow.estado = (int) (0);
_sendtoserver(mostCurrent._canceldetailrow.strSql,"");
 };
 }
};
_syncstage = (int) (1);
 };
// The >= comparison also matches on every later answer, and the estado flag keeps each UPDATE from
// being resent. With an empty detail list it matches in the same call that set stage 1.
if (_syncstage==1 && _v_ind>=mostCurrent._canceldeletelist.getSize()+1+mostCurrent._canceldetaillist.getSize()) { 
{
final int step = 1;
final int limit = (int) (mostCurrent._cancelitemlist.getSize()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
mostCurrent._cancelupdaterow = (belvabex.example.formenuventas._detsalida)(mostCurrent._cancelitemlist.Get(_i));
if (mostCurrent._cancelupdaterow.estado==1) { 
mostCurrent._cancelupdaterow.estado = (int) (0);
_sendtoserver(mostCurrent._cancelupdaterow.strSql,"");
 };
 }
};
 };
// Runs locally, through main._v_sql, the UPDATE rows whose estado is 0, which are those already
// sent. It then closes the dialog, shows the notice and resets _v_ind. With every list empty, all
// four blocks match in one call at _v_ind 1, and the sync ends at once.
if (_syncstage==1 && _v_ind==mostCurrent._canceldeletelist.getSize()+1+mostCurrent._canceldetaillist.getSize()+mostCurrent._cancelitemlist.getSize()) { 
{
final int step = 1;
final int limit = (int) (mostCurrent._cancelitemlist.getSize()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
mostCurrent._cancelupdaterow = (belvabex.example.formenuventas._detsalida)(mostCurrent._cancelitemlist.Get(_i));
if (mostCurrent._cancelupdaterow.estado==0) { 
mostCurrent._main._v_sql.ExecNonQuery(mostCurrent._cancelupdaterow.strSql);
 };
 }
};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Datos Sincronizados"),BA.ObjectToCharSequence("Aviso"),processBA);
_v_ind = (int) (0);
 };
return "";
}
// Builds the statements for the pending returns of the active client and branch.
public static String  _loaddevolutionsfromdb() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _crpagos = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
int _i = 0;
int _i2 = 0;
_cr1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_crpagos = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Only headers with estado 0 for the active client and branch are read, with both values bound as
// query parameters.
_cr = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_cr, mostCurrent._main._v_sql.ExecQuery2("SELECT * FROM DEVOLUCION_ENCABEZADO where estado = 0 and cliente = ? and sucursal = ?", new String[]{String.valueOf(mostCurrent._main._v_cliactiv), String.valueOf(mostCurrent._main._v_sucactiv)})));
if (_cr.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_cr.getRowCount()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_cr.setPosition(_i);
mostCurrent._canceldetailrow = new belvabex.example.formenuventas._detsalida();
// Each header becomes one INSERT, built by placing the cursor's column values inside single
// quotes.
mostCurrent._canceldetailrow.strSql = "INSERT INTO devolucion_encabezado VALUES ('"+_cr.GetString("nro_devolucion")+"','"+_cr.GetString("fecha")+"','"+_cr.GetString("cliente")+"','"+_cr.GetString("sucursal")+"','"+_cr.GetString("")+"','"+_cr.GetString("base0")+"','"+_cr.GetString("base12")+"','"+_cr.GetString("descuento")+"','"+_cr.GetString("")+"','"+_cr.GetString("total")+"','"+_cr.GetString("tipo_docum")+"','"+_cr.GetString("docum")+"','"+_cr.GetString("estado")+"','"+_cr.GetString("detalle")+"')";
mostCurrent._canceldetailrow.estado = (int) (1);
mostCurrent._canceldetaillist.Add((Object)(mostCurrent._canceldetailrow));
// The detail rows of this header are fetched by its number and queued right after the header
// INSERT in the same detail list.
_cr1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("SELECT * FROM DEVOLUCION_DETALLE where nro_devolucion = ?", new String[]{String.valueOf(_cr.GetString("nro_devolucion"))}))));
if (_cr1.getRowCount()>0) { 
{
final int detailStep = 1;
final int detailLimit = (int) (_cr1.getRowCount()-1);
_i2 = (int) (0) ;
for (;(detailStep > 0 && _i2 <= detailLimit) || (detailStep < 0 && _i2 >= detailLimit) ;_i2 = ((int)(0 + _i2 + detailStep))  ) {
_cr1.setPosition(_i2);
mostCurrent._canceldetailrow = new belvabex.example.formenuventas._detsalida();
// Single quotes in the lote value are doubled so that a quote inside it stays within its string
// literal.
mostCurrent._canceldetailrow.strSql = "INSERT INTO devolucion_detalle VALUES ('"+_cr1.GetString("nro_devolucion")+"','"+_cr1.GetString("secuencia")+"','"+_cr1.GetString("cod_articulo")+"', '"+_cr1.GetString("cantidad")+"','"+_cr1.GetString("precio")+"','"+_cr1.GetString("porc_descuento")+"','"+_cr1.GetString("")+"','"+_cr1.GetString("")+"','"+_cr1.GetString("motivo")+"','"+_cr1.GetString("lote").replace("'", "''")+"','"+_cr1.GetString("detalle")+"')";
mostCurrent._canceldetailrow.estado = (int) (1);
mostCurrent._canceldetaillist.Add((Object)(mostCurrent._canceldetailrow));
 }
};
 };
// The detail and payment cursors are opened again for each header and closed before the next
// header is read.
_cr1.Close();
// Payment rows follow the detail rows in the same list, so all statements for one header sit next
// to each other.
_crpagos = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._v_sql.ExecQuery2("SELECT * FROM DEVOLUCION_PAGOS WHERE nro_devolucion = ?", new String[]{String.valueOf(_cr.GetString("nro_devolucion"))}))));
if (_crpagos.getRowCount()>0) { 
{
final int paymentStep = 1;
final int paymentLimit = (int) (_crpagos.getRowCount()-1);
_i2 = (int) (0) ;
for (;(paymentStep > 0 && _i2 <= paymentLimit) || (paymentStep < 0 && _i2 >= paymentLimit) ;_i2 = ((int)(0 + _i2 + paymentStep))  ) {
_crpagos.setPosition(_i2);
mostCurrent._canceldetailrow = new belvabex.example.formenuventas._detsalida();
mostCurrent._canceldetailrow.strSql = "INSERT INTO devolucion_pagos VALUES ('"+_crpagos.GetString("nro_devolucion")+"','"+_crpagos.GetString("secuencia")+"','"+_crpagos.GetString("tipo_docum")+"', '"+_crpagos.GetString("docum")+"','"+_crpagos.GetString("nropago")+"','"+_crpagos.GetString("valor")+"')";
mostCurrent._canceldetailrow.estado = (int) (1);
mostCurrent._canceldetaillist.Add((Object)(mostCurrent._canceldetailrow));
 }
};
 };
_crpagos.Close();
mostCurrent._cancelupdaterow = new belvabex.example.formenuventas._detsalida();
// One UPDATE per header goes into the item list. It is sent only after all detail-list answers
// have arrived and is later run locally by _processsyncqueue.
mostCurrent._cancelupdaterow.strSql = "UPDATE devolucion_encabezado SET estado = 1 WHERE nro_devolucion = '"+_cr.GetString("nro_devolucion")+"'";
mostCurrent._cancelupdaterow.estado = (int) (1);
mostCurrent._cancelitemlist.Add((Object)(mostCurrent._cancelupdaterow));
 }
};
 };
_cr.Close();
return "";
}
// Posts an SQL statement to the configured sync endpoint.
public static String  _sendtoserver(String _sql,String _jobname) throws Exception{
belvabex.example.httpjob _j = null;
_j = new belvabex.example.httpjob();
// The job is tagged with the given name, and this class is passed as its target. _jobdone compares
// the tag against _syncjobname.
_j._initialize(processBA,_jobname,formenudev.getObject());
// The IP and port set in main must both be non-empty. Otherwise a notice is shown, the dialog is
// hidden and no request is sent, so no answer arrives to advance _v_ind.
if ((mostCurrent._main._v_paramip).equals("") == false && (mostCurrent._main._v_parampuerto).equals("") == false) { 
_j._poststring("http://"+mostCurrent._main._v_paramip+":"+mostCurrent._main._v_parampuerto+"/wspedidos/sincronizar.php",_sql);
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("No ha ingresado la direccion ip y puerto"),BA.ObjectToCharSequence("Aviso"),processBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
return "";
}
// Releases the views and bitmaps and closes the activity.
public static String  _closescreen() throws Exception{
Reflection _r = null;
// The cleanup steps sit in one try block. Any exception is stored with setLastException and
// logged, and Finish still runs afterwards.
try {
mostCurrent._activity.RemoveAllViews();
mostCurrent._imgvnd.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgvdp.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgvde.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgved.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_r = new Reflection();
_r.RunStaticMethod("java.lang.System","",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs once for each new instance, before activity_create, creating fresh wrappers for its views
 * and lists. Because _v_ind and _syncstage are static, a new instance also resets them to 0.
 */
public static String  _globals() throws Exception{
mostCurrent._imgvnd = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgvdp = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgvde = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgved = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgvnor = new anywheresoftware.b4a.objects.ImageViewWrapper();
_v_ind = (int) (0);
mostCurrent._canceldetailrow = new belvabex.example.formenuventas._detsalida();
mostCurrent._canceldetaillist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._cancelupdaterow = new belvabex.example.formenuventas._detsalida();
mostCurrent._cancelitemlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._canceldeleterow = new belvabex.example.formenuventas._detsalida();
mostCurrent._canceldeletelist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._btnenviardev = new anywheresoftware.b4a.objects.ButtonWrapper();
_syncstage = (int) (0);
mostCurrent._btnuevadev = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndevpendientes = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndevenviadas = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnordenretiro = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * On success the body is read and logged, and a body longer than 2 characters is parsed as JSON.
 * Only the job named _syncjobname reads an array of maps holding nro_devolucion, and each map adds
 * three DELETE rows with estado 1 for the header, detail and payment tables. Every successful job
 * raises _v_ind by one and calls _processsyncqueue. A failed job hides the dialog, shows two
 * toasts and leaves the counter unchanged, so the chain stops. The job is released in both cases.
 */
public static String  _jobdone(belvabex.example.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.List _jlist = null;
anywheresoftware.b4a.objects.collections.Map _jdata = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
String _res = "";
int _i = 0;
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
_jlist = new anywheresoftware.b4a.objects.collections.List();
_jdata = new anywheresoftware.b4a.objects.collections.Map();
_res = "";
_res = _job._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("","Respuesta del servidor: "+_res,0);
// A body of "[]" has length 2, so it is not parsed but is still counted as an answer.
if (_res.length()>2) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
// switchObjectToInt gives 0 only when the job name equals _syncjobname. Answers to other jobs skip
// parsing and only advance the counter.
switch (BA.switchObjectToInt(_job._jobname,_syncjobname)) {
case 0: {
_jlist = _parser.NextArray();
{
final int step = 1;
final int limit = (int) (_jlist.getSize()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_jdata = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_jlist.Get(_i))));
mostCurrent._canceldeleterow = new belvabex.example.formenuventas._detsalida();
mostCurrent._canceldeleterow.strSql = "DELETE FROM devolucion_encabezado where nro_devolucion = '"+BA.ObjectToString(_jdata.Get((Object)("nro_devolucion")))+"' ";
mostCurrent._canceldeleterow.estado = (int) (1);
mostCurrent._canceldeletelist.Add((Object)(mostCurrent._canceldeleterow));
mostCurrent._canceldeleterow = new belvabex.example.formenuventas._detsalida();
mostCurrent._canceldeleterow.strSql = "DELETE FROM devolucion_detalle where nro_devolucion = '"+BA.ObjectToString(_jdata.Get((Object)("nro_devolucion")))+"' ";
mostCurrent._canceldeleterow.estado = (int) (1);
mostCurrent._canceldeletelist.Add((Object)(mostCurrent._canceldeleterow));
mostCurrent._canceldeleterow = new belvabex.example.formenuventas._detsalida();
mostCurrent._canceldeleterow.strSql = "DELETE FROM devolucion_pagos where nro_devolucion = '"+BA.ObjectToString(_jdata.Get((Object)("nro_devolucion")))+"' ";
mostCurrent._canceldeleterow.estado = (int) (1);
mostCurrent._canceldeletelist.Add((Object)(mostCurrent._canceldeleterow));
 }
};
 break; }
}
;
_v_ind = (int) (_v_ind+1);
 }else {
_v_ind = (int) (_v_ind+1);
 };
_processsyncqueue();
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_job._errormessage),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Inténtelo nuevamente"),anywheresoftware.b4a.keywords.Common.False);
 };
_job._release();
return "";
}
/**
 * Same navigation as the Back key in _activity_keypress, for a label tap.
 */
public static String  _lblbackmdev_click() throws Exception{
_closescreen();
if (mostCurrent._main._v_paramtipouser==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formenuventascam.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menuventas.getObject()));
 };
return "";
}
/**
 * Runs once per process, before the first activity_create, and sets the static bitmap wrappers and
 * default values.
 */
public static String  _process_globals() throws Exception{
_bmporden = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpdev = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpdevpend = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpdevenv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpsinc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Sets the name that _btnenviardev_click gives its first query and that _jobdone matches to choose
// the parsing branch.
_syncjobname = main.decryptString(new byte[]{}, (int) (721462));
// The same -1 motivo default that _activity_resume restores on each return to the screen.
_v_motivodev = (int) (-1);
_v_tipodoc = "";
_v_doc = "";
_v_sec = 0;
_v_estdev = 0;
_v_facnro = "";
_v_fecha = "";
return "";
}
}
