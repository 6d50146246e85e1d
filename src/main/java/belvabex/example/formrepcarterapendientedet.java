/*
 * Shows one client's pending invoices and can email them. Each resume resets the client fields and
 * picks one of two loading paths. When main's _v_paramsup equals _v_vendedor, it checks the device
 * serial, the client data and the invoice rows on a remote HTTP endpoint that returns JSON.
 * Otherwise it reads the same data from main's local SQL database. Each row whose balance, after
 * returns and cancellations, is still above zero is counted, summed, stored as a _detcancel record
 * for the email and drawn as a panel in the custom list. The Android lifecycle methods forward
 * each stage to BA events through the static mostCurrent instance and the shared processBA.
 */
package belvabex.example;

import android.app.Activity;
import android.view.KeyEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Holds two layers in one class: instance methods bridge Android callbacks to BA events, and the
 * static underscore subs do the form's work. The subs reach views and lists only through
 * mostCurrent, so they need a live current instance.
 */
public class formrepcarterapendientedet extends Activity implements B4AActivity{
	/**
	 * Points to the instance in the foreground. onCreate and onResume set it, and onPause clears
	 * it unless dontPause is set. WaitForLayout, ResumeMessage and every static sub read it, so a
	 * stale instance is recognised by comparing itself with this field.
	 */
	public static formrepcarterapendientedet mostCurrent;
	/**
	 * Reset to false by each onCreate and set true by WaitForLayout once a width has been
	 * measured. After that, a late repeat of the posted runnable returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as the firsttime argument of activity_create. afterFirstLayout clears it right after
	 * the first create, so only the first instance in the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate while it is null and kept for later instances.
	 * The lifecycle hooks, event raising and resumable subs all go through it.
	 */
	public static BA processBA;
    /**
     * Activity-level BA, created in afterFirstLayout. It is still null during onCreate, and
     * onResume relies on that to skip the resume message for the first start.
     */
    BA activityBA;
    /**
     * Wrapper named "activity" that the key events and onPause raise their events against, and
     * into which _activity_create loads the layout.
     */
    ActivityWrapper _activity;
    /**
     * Built lazily by addMenuItem and read by onCreateOptionsMenu. While it is null, no options
     * menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public final static boolean fullScreen = false;
	public final static boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it if
     * it is still alive and is not the new instance. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark
     * processBA as paused.
     */
    public static boolean dontPause;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The sub lookup is cached in onKeySubExist, so it runs only on the first key press of
		// this instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				// the back key event is raised later so that the activity can handle it first
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				// Back is reported as consumed right away. The posted HandleKeyDelayed later
				// raises the event and finishes the activity only if the sub returns false.
				return true;
			}
			// Keys other than back raise the event synchronously, so the sub's result decides at
			// once whether the key is consumed.
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		// Reached when no keypress sub exists, or when the sub returned false for a key other than
		// back.
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runnable that carries the key code from onKeyDown. It can be posted to the handler for back,
	 * or used directly through runDirectly for other keys.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress with the key code. A null or true result means consumed. A
		 * false result for back finishes the activity, which copies the default back action. A
		 * false result for any other key returns false, so the caller falls back to super. In this
		 * class _activity_keypress returns True for back after calling _closescreen, so the finish
		 * branch is not reached for back.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same one-time cache pattern as onKeySubExist, kept in its own field.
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
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only an item with this fixed id is turned into the activity_actionbarhomeclick event and
        // consumed. Every other selection goes to the default handling.
        if (item.getItemId() == 16908332) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
    @Override
     public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                // The action bar methods are found by reflection. If they are missing, the
                // exception is printed and the menu is still built.
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
       if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
           return true;
		// Returning false tells Android not to show the menu, which is the case when addMenuItem
		// was never called.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // The show-as-action call is made through reflection and only on SDK 11 or later.
            // Items not flagged addToBar skip it and stay in the overflow menu.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul. The listener then raises that name plus
			// "_click", for example "save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		// Returning true makes Android show the items just added.
		return true;
	}   
 @Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Only forwards the start to the hook. No BA event is raised here.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 /**
  * Only forwards the stop to the hook, after the platform's onStop.
  */
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Raises activity_windowfocuschanged with the new focus flag, but only when such a sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Listener attached to each menu item. It raises the item's event with "_click" appended from
	 * the UI thread, and passes the item title as the sender.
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
    /**
     * Class object passed as the module argument when the custom list and each httpjob are
     * initialised below.
     */
    public static Class<?> getObject() {
		return formrepcarterapendientedet.class;
	}
    /**
     * Null until the first key event, then holds whether activity_keypress exists.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which _globals handles by creating new view wrappers and resetting
	 * the form's fields. afterFirstLayout calls it before activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission. Each event carries the permission
     * name and true when its grant code equals 0. The loop assumes grantResults is at least as
     * long as permissions.
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

	/**
	 * Replaces the stored intent so that later getIntent calls return the new one, then tells the
	 * hook.
	 */
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (mostCurrent != this)
            return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (formrepcarterapendientedet) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (formrepcarterapendientedet) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause false, processBA is marked paused and mostCurrent is cleared. Static subs
        // that run after this point find no current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause that is not a finish stores this instance, so that a recreated instance can
        // finish it in onCreate.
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
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Deferred resume. It holds its activity weakly and does nothing if, by the time it runs, that
     * activity is gone or another one is current. This covers a pause and resume that happen
     * before the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            Activity a = formrepcarterapendientedet.mostCurrent;
            if (a == null || a != activity.get())
                return;
			// The paused flag is cleared before the resume event is raised, so handlers of
			// activity_resume run while the process is marked active.
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (formrepcarterapendientedet) Resume **");
		    if (mostCurrent != a)
                return;
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
				
		}
    }

    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formrepcarterapendientedet");
            processBA.loadHtSubs(this.getClass());
            // The display density is handed to BALayout once, when processBA is created.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (formrepcarterapendientedet).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout raises resume, so nothing treats the
        // activity as active while no views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, which is why this step comes
		// before the layout is installed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Clears the shared weak link to the previous activity BA. afterFirstLayout sets it again
        // for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is handed to the starter helper. When the helper returns true, it is also
        // posted here with a 5 ms delay.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the handler every 5 ms until the layout reports a non-zero width. It then fixes the
	 * layout parameters to the measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means the first layout pass has not happened yet, so it checks again 5
			// ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the measured height and width into the layout params, so later changes by views
			// that load into the layout do not resize the root.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and the activity wrapper, then runs the process and form globals and
	 * raises activity_create with isFirst. If this is still the current instance, it then raises
	 * activity_resume and refreshes the menu. A call from an instance that is no longer current
	 * does nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		
        
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formrepcarterapendientedet");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before any view of this instance is created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode raises SHELL once for the first instance and CREATE for every instance. The
        // activity wrapper is then reinitialised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "belvabex.example.formrepcarterapendientedet", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The process globals come from main through reflection. The form globals follow, so the
        // view wrappers exist before activity_create loads the layout into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (formrepcarterapendientedet) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after activity_create. If mostCurrent no longer points to this instance,
		// activity_resume is not raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (formrepcarterapendientedet) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the platform to rebuild the options menu, so items added during activity_create
        // reach onCreateOptionsMenu. Reflection failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Appends in call order with no duplicate check, so adding the same item twice shows it twice.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Read as a day count through Double.parseDouble when due dates are computed, so it must stay
 * numeric. Every reset and every null result sets it back to "0".
 */
public static String  _v_diasplazo = "";
public static String  _v_cliente = "";
public static String  _v_direccion = "";
public static String  _v_telefono = "";
public static String  _v_correo = "";
/**
 * Running total of positive pending balances. The load resets it, each row adds to it, and
 * _armarcuerpocorreo clears it after sending.
 */
public static double  _v_sumtotal = 0;
/**
 * Number of rows with a positive pending balance. The email is sent only while it is above 0.
 */
public static int  _v_confac = 0;
/**
 * Helper object whose _rellenarceros, _valorcancelado and _diastranscurridos are used for
 * formatting, cancelled amounts and day counts.
 */
public belvabex.example.classfunciones _funciones = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcliente = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenc1 = null;
public belvabex.example.customlistview _customlist = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsaldo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnro = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnenviarcorreos = null;
/**
 * Detail records for the email, one per counted row, in the order the rows were loaded.
 * OpcionSeleccionada clears it before each reload.
 */
public anywheresoftware.b4a.objects.collections.List _v_lstfacpend = null;
/**
 * main supplies the SQL connection, SMTP client, server address and parameters used below.
 * formrepcarterapendiente supplies the client code on resume.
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

/**
 * Calls main's initializeProcessGlobals by reflection, using the application package name plus
 * ".main". Any failure is rethrown unchecked and aborts afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Loads the layout, sets up the custom list with the event prefix cvfacturaspend and places it
 * under the header. The helper is then initialised and the email list made ready. No data is
 * loaded here; activity_resume does that.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("formrepcarterapendientedet",mostCurrent.activityBA);
mostCurrent._customlist._initialize(mostCurrent.activityBA,formrepcarterapendientedet.getObject(),"cvfacturaspend");
// the list fills the space between the header and the totals/button area
mostCurrent._activity.AddView((android.view.View)(mostCurrent._customlist._asview().getObject()),(int) (0),(int) (mostCurrent._lblenc1.getTop()+mostCurrent._lblenc1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._lblenc1.getTop()+mostCurrent._lblenc1.getHeight()+mostCurrent._lblsaldo.getHeight()+mostCurrent._btnenviarcorreos.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))));
mostCurrent._funciones._initialize(processBA);
mostCurrent._v_lstfacpend.Initialize();
return "";
}
/**
 * Back closes the screen itself and returns True, so the runtime's own back handling never
 * finishes the activity a second time. Any other key returns false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_closescreen();
return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _activity_resume() throws Exception{
// The date format must be set before the load, because DateParse and Date in _buildpanel and in
// the due date code rely on yyyy-MM-dd.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
// Reloads on every resume for the client code held by formrepcarterapendiente. The resumable sub
// is started without being awaited.
_opcionseleccionada(mostCurrent._formrepcarterapendiente._v_cliente);
return "";
}
/**
 * Builds one row panel. The arguments map as follows: l1 is the document type, l2 the number, l3
 * the payment, l4 and l5 the issue and due dates, l6 the balance, l7 the detail, factura the
 * invoice number and l9 a day count. The due date against today decides between the VENCIDO and
 * PENDIENTE labels.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _buildpanel(String _l1,String _l2,String _l3,String _l4,String _l5,String _l6,String _l7,String _factura,String _l9) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltipod = null;
anywheresoftware.b4a.objects.LabelWrapper _lbln1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbln2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldetalle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsaldof = null;
anywheresoftware.b4a.objects.LabelWrapper _lbln2valor = null;
anywheresoftware.b4a.objects.LabelWrapper _lbloriginal = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldiasvencido = null;
String _ticksvence = "";
long _dias = 0L;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (23),(int) (47)));
_lbltipod = new anywheresoftware.b4a.objects.LabelWrapper();
_lbln1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbln2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldetalle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsaldof = new anywheresoftware.b4a.objects.LabelWrapper();
_lbln2valor = new anywheresoftware.b4a.objects.LabelWrapper();
_lbloriginal = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldiasvencido = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltipod.Initialize(mostCurrent.activityBA,"");
_lbltipod.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbltipod.setText(BA.ObjectToCharSequence(_l1));
_lbltipod.setTextSize((float) (14));
_lbltipod.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbltipod.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (153),(int) (0)));
_lbln1.Initialize(mostCurrent.activityBA,"");
_lbln1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
// The document number goes through _rellenarceros with width 10, and any commas in the result are
// then removed.
_lbln1.setText(BA.ObjectToCharSequence(mostCurrent._funciones._rellenarceros(_l2,(int) (10)).replace(",","")));
_lbln1.setTextSize((float) (14));
_lbln1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbln1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (153),(int) (0)));
_lbln2.Initialize(mostCurrent.activityBA,"");
_lbln2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbln2.setText(BA.ObjectToCharSequence(mostCurrent._funciones._rellenarceros(_l3,(int) (3))));
_lbln2.setTextSize((float) (14));
_lbln2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbln2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (153),(int) (0)));
_lbldetalle.Initialize(mostCurrent.activityBA,"");
_lbldetalle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbldetalle.setText(BA.ObjectToCharSequence("Nro Factura: "+_factura+anywheresoftware.b4a.keywords.Common.CRLF+_l7+anywheresoftware.b4a.keywords.Common.CRLF+_l4+" / "+_l5+anywheresoftware.b4a.keywords.Common.CRLF));
_lbldetalle.setTextSize((float) (12));
_lbldetalle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblsaldof.Initialize(mostCurrent.activityBA,"");
_lblsaldof.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblsaldof.setText(BA.ObjectToCharSequence("Saldo: "));
_lblsaldof.setTextSize((float) (14));
_lblsaldof.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbln2valor.Initialize(mostCurrent.activityBA,"");
_lbln2valor.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
// l6 must parse as a number. NumberFormat2 with 1 minimum integer digit and exactly 2 fraction
// digits, without grouping, turns 1234.5 into "1234.50".
_lbln2valor.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_l6),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_lbln2valor.setTextSize((float) (14));
_lbln2valor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbln2valor.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbloriginal.Initialize(mostCurrent.activityBA,"");
_lbloriginal.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbloriginal.setTextSize((float) (13));
_lbloriginal.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbldiasvencido.Initialize(mostCurrent.activityBA,"");
_lbldiasvencido.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbldiasvencido.setTextSize((float) (14));
_lbldiasvencido.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// whole days elapsed between the due date and today
_ticksvence = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_l5));
// Today is formatted and parsed again to drop the time of day, so both values are midnight ticks.
// If the due date is 3 days back, the difference is 3 × TicksPerDay and dias is 3. If the due date
// is today the result is 0. A future date gives a negative value. The cast truncates toward zero.
_dias = (long) ((Double.parseDouble(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(""+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))))-Double.parseDouble(_ticksvence))/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay);
// Only a strictly positive day count marks the row VENCIDO. A row due today counts as PENDIENTE.
if (_dias>0) { 
_lbloriginal.setText(BA.ObjectToCharSequence("VENCIDO "));
_lbloriginal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
_lbloriginal.setText(BA.ObjectToCharSequence("PENDIENTE "));
_lbloriginal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (204)));
 };
// l9 must parse as a number. A value of 0 or below leaves the days label blank.
if (Double.parseDouble(_l9)>0) { 
_lbldiasvencido.setText(BA.ObjectToCharSequence(_l9));
 }else {
_lbldiasvencido.setText(BA.ObjectToCharSequence(""));
 };
// Horizontal positions are percentages of the activity width and vertical ones are dips. The rows
// sit at 1, 20 and 66 to 70 dip, which fits the 95 dip item height the callers use.
_p.AddView((android.view.View)(_lbltipod.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_p.AddView((android.view.View)(_lbln1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_p.AddView((android.view.View)(_lbln2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_p.AddView((android.view.View)(_lbldetalle.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (54)));
_p.AddView((android.view.View)(_lblsaldof.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_p.AddView((android.view.View)(_lbln2valor.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_p.AddView((android.view.View)(_lbldiasvencido.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (66)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_p.AddView((android.view.View)(_lbloriginal.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
return _p;
}
public static String  _btnenviarcorreos_click() throws Exception{
// Asks with a modal Si/No dialog. Only the positive answer shows the toast and builds and sends
// the email.
int _resul = 0;
_resul = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Desea enviar el detalle de las facturas pendientes?"),BA.ObjectToCharSequence("Aviso"),"Si","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_resul==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Enviando detalles de facturas..."),anywheresoftware.b4a.keywords.Common.True);
_armarcuerpocorreo();
};
return "";
}
/**
 * Starts the server-side invoice load and returns its wrapper for a caller waiting on "complete".
 * The result is 1 when the server body was parsed, and 0 otherwise.
 */
public static Common.ResumableSubWrapper  _buscardetfcpendsupervisor(String _v_codcli) throws Exception{
ResumableSub_BuscarDetFcPendSupervisor rsub = new ResumableSub_BuscarDetFcPendSupervisor(null,_v_codcli);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Local path for loading invoices. It queries the client's pending rows by issue date. Each row's
 * balance is the stored saldo minus the sum of returns and the cancelled amount, rounded to two
 * decimals. Rows above zero are counted, summed, recorded for the email and added as panels. It
 * expects _cargardatoscliente to have run first.
 */
public static String  _cargarfacturaspendientes(String _strcodcli) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cs1 = null;
int _i = 0;
String _v_sumvaldev = "";
String _v_sumvalcancel = "";
double _v_totalpend = 0;
String _v_fechavence = "";
_cs1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The list, sum and count are cleared before the query, so a reload never adds to an earlier
// result.
mostCurrent._customlist._clear();
_v_sumtotal = 0;
_v_confac = (int) (0);
mostCurrent._lblcliente.setText(BA.ObjectToCharSequence("Cliente: "+_v_cliente));
_cs1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._v_sql.ExecQuery2("SELECT * FROM FACTURAS_PENDIENTES WHERE cliente = ? order by fecha_emision",new String[] {String.valueOf(_strcodcli)}));
if (_cs1.getRowCount()>0) { 
{
final int step12 = 1;
final int limit12 = (int) (_cs1.getRowCount()-1);
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
_cs1.setPosition(_i);
_v_sumvaldev = "";
_v_sumvalcancel = "";
// A SUM over no matching rows yields SQL NULL, which comes back as null and becomes "0" below.
_v_sumvaldev = mostCurrent._main._v_sql.ExecQuerySingleResult2("SELECT sum(valor) FROM DEVOLUCION_PAGOS WHERE tipo_docum = ? and docum = ? and nropago = ?",new String[] {String.valueOf(_cs1.GetString("tipo_docum")),String.valueOf(_cs1.GetString("docum")),String.valueOf(_cs1.GetString("pago"))});
_v_sumvalcancel = BA.NumberToString(mostCurrent._funciones._valorcancelado(_cs1.GetString("tipo_docum"),_cs1.GetString("docum"),_cs1.GetString("pago")));
if (_v_sumvaldev== null) { 
_v_sumvaldev = BA.NumberToString(0);};
if (_v_sumvalcancel== null) { 
_v_sumvalcancel = BA.NumberToString(0);};
// Example: saldo 150, returns 25.5 and cancelled 24.5 give 100.00. A saldo of 50 fully returned
// gives 0.00 and is skipped. Rounding through NumberFormat2 and parsing again also turns tiny
// floating remainders into 0.
_v_totalpend = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cs1.GetString("saldo"))-Double.parseDouble(_v_sumvaldev)-Double.parseDouble(_v_sumvalcancel),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
if (_v_totalpend>0) { 
_v_confac = (int) (_v_confac+1);
_v_sumtotal = _v_sumtotal+_v_totalpend;
_v_fechavence = "";
if ((mostCurrent._main._v_paramnroempresa).equals(mostCurrent._main._v_empresaprodispro)) { 
// the due date is the issue date plus the client's payment term
_v_fechavence = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_cs1.GetString("fecha_emision")),(int) (0),(int) (0),(int) (Double.parseDouble(_v_diasplazo))));
 }else {
_v_fechavence = _cs1.GetString("fecha_vencimiento");
 };
// Rows of type DG always take the stored fecha_vencimiento, whatever the company check above
// chose.
if ((_cs1.GetString("tipo_docum")).equals("DG")) { 
_v_fechavence = _cs1.GetString("fecha_vencimiento");
 };
// The day count from the helper travels into _buildpanel as its l9 argument, which decides whether
// the days label is shown.
int _numdays = mostCurrent._funciones._diastranscurridos(_v_fechavence);
// The record keeps the due date in its valretrenta field and the detail in nrodoc.
// _armarcuerpocorreo prints them under the F.Vencimiento and Detalle headers.
_agregardetallecancel(_cs1.GetString("tipo_docum"),_cs1.GetString("docum"),_cs1.GetString("pago"),_cs1.GetString("fecha_emision"),_v_fechavence,_cs1.GetString("detalle"),BA.NumberToString(_v_totalpend));
// Each panel is 95 dip high and uses the document number as its list value.
mostCurrent._customlist._add(_buildpanel(_cs1.GetString("tipo_docum"),_cs1.GetString("docum"),_cs1.GetString("pago"),_cs1.GetString("fecha_emision"),_v_fechavence,BA.NumberToString(_v_totalpend),_cs1.GetString("detalle"),_cs1.GetString("numero_factura"),BA.NumberToString(_numdays)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)),_cs1.GetString("docum"));
 };
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("387752745",BA.NumberToString(_v_sumtotal)+"_------_"+BA.NumberToString(_v_confac),0);
// The total uses 0 minimum integer digits, where the row balances use 1. The count label shows
// _v_confac as it is.
mostCurrent._lblsaldo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_sumtotal,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._lblnro.setText(BA.ObjectToCharSequence(_v_confac));
// Rows existed but none had a positive balance, so the empty list gets the placeholder item with
// value -2.
if (mostCurrent._customlist._getsize()==0) { 
mostCurrent._customlist._addtextitem("No se encontró ninguna coincidencia",Integer.valueOf(-2));
 };
 }else {
// The query returned no rows at all. The same placeholder is added.
mostCurrent._customlist._addtextitem("No se encontró ninguna coincidencia",Integer.valueOf(-2));
 };
_cs1.Close();
return "";
}
/**
 * Adds _v_correo to the shared SMTP client's To list, sets an HTML body with main's subject and
 * body, and sends it. Recipients are appended, not replaced. The progress dialog is hidden as soon
 * as Send returns.
 */
public static String  _enviarcorreo() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Enviando"));
mostCurrent._main._smtpclient.getTo().Add(_v_correo);
mostCurrent._main._smtpclient.setHtmlBody(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._main._smtpclient.setSubject(mostCurrent._main._v_subjectsmtp);
mostCurrent._main._smtpclient.setBody(mostCurrent._main._v_bodysmtp);
mostCurrent._main._smtpclient.Send(processBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Removes every view and asks the JVM for a garbage collection through reflection. An exception
 * there is only logged. Finish is called in every case.
 */
public static String  _closescreen() throws Exception{
try {
mostCurrent._activity.RemoveAllViews();
// ask the JVM to collect the released views
new Reflection().RunStaticMethod("java.lang.System","gc",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("387228423",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Handler of the globals event. It creates new view and list wrappers, which the layout load then
 * binds, and resets all form values. The string fields are static but are reached through
 * mostCurrent.
 */
public static String  _globals() throws Exception{
mostCurrent._funciones = new belvabex.example.classfunciones();
mostCurrent._lblcliente = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblenc1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._customlist = new belvabex.example.customlistview();
mostCurrent._lblsaldo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnro = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnenviarcorreos = new anywheresoftware.b4a.objects.ButtonWrapper();
// Starts at "0", so the date arithmetic can parse it even before any client data has loaded.
mostCurrent._v_diasplazo = "0";
mostCurrent._v_cliente = "";
mostCurrent._v_direccion = "";
mostCurrent._v_telefono = "";
mostCurrent._v_correo = "";
_v_sumtotal = 0;
_v_confac = (int) (0);
mostCurrent._v_lstfacpend = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Label tap that closes the screen the same way the back key does.
 */
public static String  _lblbackcancel_click() throws Exception{
_closescreen();
return "";
}
/**
 * Packs seven strings into a _detcancel and appends it to _v_lstfacpend. There is no duplicate
 * check, so each call adds one row to the email.
 */
public static String  _agregardetallecancel(String _tipod,String _doc,String _nropag,String _fecha,String _valretrenta,String _nrodoc,String _saldo) throws Exception{
belvabex.example.main._detcancel _dt = null;
_dt = new belvabex.example.main._detcancel();
_dt.tipod /*String*/  = _tipod;
_dt.doc /*String*/  = _doc;
_dt.nropag /*String*/  = _nropag;
_dt.fecha /*String*/  = _fecha;
_dt.valretrenta /*String*/  = _valretrenta;
_dt.nrodoc /*String*/  = _nrodoc;
_dt.saldo /*String*/  = _saldo;
mostCurrent._v_lstfacpend.Add((Object)(_dt));
return "";
}
/**
 * Local client lookup, joined to the address with nro '1'. The loop overwrites the fields on each
 * row, so the last row wins. A null dias_plazo becomes "0". With no rows it only shows a toast,
 * and the fields keep their reset values.
 */
public static String  _cargardatoscliente(String _codigo) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _csclientes = null;
String _sqlcli = "";
int _i = 0;
_csclientes = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sqlcli = "";
_sqlcli = "SELECT c.razonSocial,c.dias_plazo,d.direccion,d.telefono,d.correo FROM clientes c, direcciones d WHERE d.codigo = c.codigo AND d.nro = '1' AND c.codigo = ?";
_csclientes = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._main._v_sql.ExecQuery2(_sqlcli,new String[] {String.valueOf(_codigo)}));
if (_csclientes.getRowCount()>0) { 
{
final int step7 = 1;
final int limit7 = (int) (_csclientes.getRowCount()-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_csclientes.setPosition(_i);
mostCurrent._v_diasplazo = _csclientes.GetString("dias_plazo");
mostCurrent._v_cliente = _csclientes.GetString("razonSocial");
mostCurrent._v_direccion = _csclientes.GetString("direccion");
mostCurrent._v_telefono = _csclientes.GetString("telefono");
mostCurrent._v_correo = _csclientes.GetString("correo");
 }
};
// Sets dias_plazo to "0" when it is null, because Double.parseDouble(null) would throw during the
// due date calculation.
if (mostCurrent._v_diasplazo== null) { 
mostCurrent._v_diasplazo = "0";};
mostCurrent._lblcliente.setText(BA.ObjectToCharSequence("Cliente: "+mostCurrent._v_cliente));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No se encontró ningún registro: "),anywheresoftware.b4a.keywords.Common.False);
 };
_csclientes.Close();
return "";
}
/**
 * Starts the server-side client lookup and returns its wrapper for a caller waiting on "complete".
 * The result is 1 only when data rows were received.
 */
public static Common.ResumableSubWrapper  _obtenerdatoscliente(String _strcodcli) throws Exception{
ResumableSub_ObtenerDatosCliSupervisor rsub = new ResumableSub_ObtenerDatosCliSupervisor(null,_strcodcli);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Builds the email subject and HTML body in main's fields from the client and the records in
 * _v_lstfacpend. It closes the table, appends the count and total, sends, and resets the counters
 * only while _v_confac is above 0. A second press before the next reload therefore builds rows but
 * sends nothing.
 */
public static String  _armarcuerpocorreo() throws Exception{
belvabex.example.main._detcancel _dt = null;
int _i = 0;
mostCurrent._main._v_subjectsmtp = mostCurrent._main._v_paramnomempresa+" - Facturas pendientes.";
mostCurrent._main._v_bodysmtp = "<b>DETALLE FACTURAS PENDIENTES</b> <br> <b>Cliente:</b> "+_v_cliente+"<br><b>Dirección:</b> "+_v_direccion;
mostCurrent._main._v_bodysmtp = mostCurrent._main._v_bodysmtp+"<br> <br> <table width = &q 100% &q  border= &q 1 &q  cellspacing= &q 0 &q  cellpadding= &q 2 &q  bordercolor= &q #633333 &q > <tr> <th>Nro.Documento</th> <th>Nro.Pago</th> <th>F.Emisión</th><th>F.Vencimiento</th><th>Detalle</th><th>Saldo</th> </tr>";
{
final int step3 = 1;
// With an empty list the limit is -1 and no table rows are added.
final int limit3 = (int) (mostCurrent._v_lstfacpend.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_dt = new belvabex.example.main._detcancel();
_dt = (belvabex.example.main._detcancel)(mostCurrent._v_lstfacpend.Get(_i));
mostCurrent._main._v_bodysmtp = mostCurrent._main._v_bodysmtp+"<tr><td align= &q center &q >"+_dt.tipod /*String*/ +" "+_dt.doc /*String*/ +"</td><td align = &q center &q >"+_dt.nropag /*String*/ +"</td><td align= &q center &q >"+_dt.fecha /*String*/ +"</td><td align= &q center &q >"+_dt.valretrenta /*String*/ +"</td><td>"+_dt.nrodoc /*String*/ +"</td><td align= &q right &q >"+_dt.saldo /*String*/ +"</td>  </tr>";
 }
};
// The table is closed and the totals are added only on this path, right before sending.
if (_v_confac>0) { 
mostCurrent._main._v_bodysmtp = mostCurrent._main._v_bodysmtp+"</table>  <br>";
// The total uses 1 minimum integer digit and 2 fraction digits without grouping, so 1234.5 prints
// as 1234.50.
mostCurrent._main._v_bodysmtp = mostCurrent._main._v_bodysmtp+"<b>Nro Cuotas: </b>"+BA.NumberToString(_v_confac)+"<br><b>Saldo Total: </b>"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_sumtotal,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"<br><br>";
_enviarcorreo();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Enviando a "+_v_cliente),anywheresoftware.b4a.keywords.Common.False);
// Resets the sum and count after the send has been started, which blocks a repeat email until the
// data is reloaded.
_v_confac = (int) (0);
_v_sumtotal = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("El proceso ha finalizado"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Starts the load without a wrapper. The caller does not wait, and nothing is returned.
 */
public static void  _opcionseleccionada(String _strcodcli) throws Exception{
new ResumableSub_OpcionSeleccionada(null,_strcodcli).resume(processBA, null);
}
/**
 * Starts the serial check and returns its wrapper for a caller waiting on "complete". The result
 * is 1 only when the server returned a non-blank valor.
 */
public static Common.ResumableSubWrapper  _verificarserie() throws Exception{
ResumableSub_VerificarSerie rsub = new ResumableSub_VerificarSerie(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static void  _complete(int _result) throws Exception{
}
public static void  _jobdone(belvabex.example.httpjob _j1) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Server-side invoice load as a resumable state machine. State 0 resets the totals and posts the
 * query. State 48 receives the job. States 49 and 50 iterate the JSON rows. States 9 to 35 handle
 * one row the same way as the local path. States 37 to 41 update the labels. State 47 releases the
 * job and returns the result.
 */
public static class ResumableSub_BuscarDetFcPendSupervisor extends BA.ResumableSub {
public ResumableSub_BuscarDetFcPendSupervisor(belvabex.example.formrepcarterapendientedet parent,String _v_codcli) {
this.parent = parent;
this._v_codcli = _v_codcli;
}
/**
 * The locals live in fields because resume returns at each wait and is entered again later. Values
 * have to survive between calls.
 */
belvabex.example.formrepcarterapendientedet parent;
String _v_codcli;
BA.IterableList group;
int index;
int groupLen;
int _result = 0;
String _v_sumvaldev = "";
String _v_sumvalcancel = "";
double _v_totalpend = 0;
String _v_fechavence = "";
String _strquery = "";
belvabex.example.httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
int _numdays = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // Each case sets the next state before doing its work. The loop keeps going until a case
        // returns, either at a wait or at the end.
        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
this.state = 1;
_result = (int) (0);
_v_sumvaldev = "";
_v_sumvalcancel = "";
_v_totalpend = 0;
_v_fechavence = "";
mostCurrent._customlist._clear();
_v_sumtotal = 0;
_v_confac = (int) (0);
// The server query computes the return sum in valDev and the cancellation sum in valCancel, so no
// further request is needed per row.
_strquery = "SELECT tipo_docum, docum, fecha_emision, fecha_vencimiento, pago, detalle, numero_factura, total, (SELECT SUM(dp.valor) FROM DEVOLUCION_PAGOS dp WHERE dp.tipo_docum = fp.tipo_docum and dp.docum = fp.docum and dp.nropago = fp.pago) AS valDev, (SELECT SUM(cd.valor_cancelacion) FROM CANCELACION_DETALLE cd where cd.tipo_docum = fp.tipo_docum and cd.docum = fp.docum and cd.pago = fp.pago) AS valCancel FROM facturas_pendientes fp WHERE fp.cliente = '"+_v_codcli+"'";
anywheresoftware.b4a.keywords.Common.LogImpl("387621642",_strquery,0);
_j = new belvabex.example.httpjob();
_j._initialize(processBA,"",formrepcarterapendientedet.getObject());
_j._sendpost("http://"+mostCurrent._main._v_paramip+":"+mostCurrent._main._v_parampuerto+"/wspedidos/sincronizar.php?cODBC="+mostCurrent._main._v_paramodbc,_strquery);
// Registers this sub for the job's jobdone event and returns. The runtime resumes at state 48 with
// the job in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 48;
return;
case 48:
this.state = 1;
_j = (belvabex.example.httpjob) result[0];
break;

case 1:
this.state = 47;
// A failed request goes to state 46 for the error toast. A successful one moves on to parsing.
if (_j._success) { 
this.state = 3;
}else {
this.state = 46;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("387621648",_j._getstring(),0);
break;

case 4:
this.state = 44;
// A body of two characters or fewer, such as an empty JSON array "[]", goes to the placeholder and
// leaves the result at 0.
if (_j._getstring().length()>2) { 
this.state = 6;
}else {
this.state = 43;
}
break;

case 6:
this.state = 7;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_root = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextArray();
break;

case 7:
this.state = 37;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
// The iteration state is kept in group, index and groupLen. State 49 tests and loads the next map,
// and state 50 increments the index.
this.group = _root;
this.index = 0;
this.groupLen = group.getSize();
this.state = 49;
break;

case 49:
this.state = 37;
if (this.index < this.groupLen) {
this.state = 9;
// Each array element is expected to be a JSON object. It is wrapped as a Map for the key lookups
// below.
this._colroot = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(this.group.Get(index))));}
break;

case 50:
this.state = 49;
this.index++;
break;

case 9:
this.state = 10;
_v_sumvaldev = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
_v_sumvalcancel = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
// A missing key or a JSON null leaves the value null, which states 10 and 16 treat as 0.
_v_sumvaldev = _colroot.Get((Object)("valDev")) == null ? null : BA.ObjectToString(_colroot.Get((Object)("valDev")));
_v_sumvalcancel = _colroot.Get((Object)("valCancel")) == null ? null : BA.ObjectToString(_colroot.Get((Object)("valCancel")));
break;

case 10:
this.state = 15;
// Both null and an empty string count as no returns, so "0" is used.
if (_v_sumvaldev== null || (_v_sumvaldev).equals("")) { 
this.state = 12;
}
break;

case 12:
this.state = 15;
_v_sumvaldev = BA.NumberToString(0);
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 21;
if (_v_sumvalcancel== null || (_v_sumvalcancel).equals("")) { 
this.state = 18;
}
break;

case 18:
this.state = 21;
_v_sumvalcancel = BA.NumberToString(0);
break;

case 21:
this.state = 22;
// Example: total 200, valDev "0" and valCancel "50.25" give 149.75. The same two-decimal rounding
// as the local path drops tiny remainders.
_v_totalpend = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_colroot.Get((Object)("total")))-Double.parseDouble(_v_sumvaldev)-Double.parseDouble(_v_sumvalcancel),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
break;

case 22:
this.state = 36;
if (_v_totalpend>0) { 
this.state = 24;
}
break;

case 24:
this.state = 25;
_v_confac = (int) (_v_confac+1);
_v_sumtotal = _v_sumtotal+_v_totalpend;
break;

case 25:
this.state = 30;
// Same due date rule as the local path. When the company parameters match, the due date is the
// issue date plus _v_diasplazo days. Otherwise the stored due date is used.
if ((mostCurrent._main._v_paramnroempresa).equals(mostCurrent._main._v_empresaprodispro)) { 
this.state = 27;
}else {
this.state = 29;
}
break;

case 27:
this.state = 30;
_v_fechavence = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.ObjectToString(_colroot.Get((Object)("fecha_emision")))),(int) (0),(int) (0),(int) (Double.parseDouble(_v_diasplazo))));
break;

case 29:
this.state = 30;
_v_fechavence = BA.ObjectToString(_colroot.Get((Object)("fecha_vencimiento")));
break;

case 30:
this.state = 35;
// Rows of type DG take the server fecha_vencimiento after either branch above.
if (_colroot.Get((Object)("tipo_docum")).equals("DG")) { 
this.state = 32;
}
break;

case 32:
this.state = 35;
_v_fechavence = BA.ObjectToString(_colroot.Get((Object)("fecha_vencimiento")));
break;

case 35:
this.state = 36;
_numdays = mostCurrent._funciones._diastranscurridos(_v_fechavence);
_agregardetallecancel(BA.ObjectToString(_colroot.Get((Object)("tipo_docum"))),BA.ObjectToString(_colroot.Get((Object)("docum"))),BA.ObjectToString(_colroot.Get((Object)("pago"))),BA.ObjectToString(_colroot.Get((Object)("fecha_emision"))),_v_fechavence,BA.ObjectToString(_colroot.Get((Object)("detalle"))),BA.NumberToString(_v_totalpend));
// Row data is passed as strings, and each panel is 95 dip high with docum as its list value.
mostCurrent._customlist._add(_buildpanel(BA.ObjectToString(_colroot.Get((Object)("tipo_docum"))),BA.ObjectToString(_colroot.Get((Object)("docum"))),BA.ObjectToString(_colroot.Get((Object)("pago"))),BA.ObjectToString(_colroot.Get((Object)("fecha_emision"))),_v_fechavence,BA.NumberToString(_v_totalpend),BA.ObjectToString(_colroot.Get((Object)("detalle"))),BA.ObjectToString(_colroot.Get((Object)("numero_factura"))),BA.NumberToString(_numdays)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)),_colroot.Get((Object)("docum")));
break;

// Jumps to state 50 to advance the index, whether or not the row was counted.
case 36:
this.state = 50;
break;

case 37:
this.state = 38;
anywheresoftware.b4a.keywords.Common.LogImpl("387621686",BA.NumberToString(_v_sumtotal)+"_------_"+BA.NumberToString(_v_confac),0);
// Labels are updated only after all rows have been handled. The formats match the local path.
mostCurrent._lblsaldo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_v_sumtotal,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._lblnro.setText(BA.ObjectToCharSequence(_v_confac));
break;

case 38:
this.state = 41;
if (mostCurrent._customlist._getsize()==0) { 
this.state = 40;
}
break;

case 40:
this.state = 41;
mostCurrent._customlist._addtextitem("No se encontró ninguna coincidencia",-2);
break;

case 41:
this.state = 44;
// Result 1 means the body was parsed, even when no row had a positive balance.
_result = (int) (1);
break;

case 43:
this.state = 44;
mostCurrent._customlist._addtextitem("No se encontró ninguna coincidencia",-2);
break;

case 44:
this.state = 47;
break;

case 46:
this.state = 47;
// Shows the job's error message. The result stays 0, so OpcionSeleccionada just hides the dialog.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),anywheresoftware.b4a.keywords.Common.False);
break;

case 47:
this.state = -1;
// The job is released on every path before the result is handed back.
_j._release();
Common.ReturnFromResumableSub(this, _result);
return;

            }
        }
    }
}
/**
 * Server-side client lookup as a resumable state machine. It posts the client query and waits for
 * jobdone. Each JSON row overwrites the client fields, so the last row wins. The label is then set
 * and the result is 1. A short body leaves the result at 0 with no message, and a failed request
 * shows a toast.
 */
public static class ResumableSub_ObtenerDatosCliSupervisor extends BA.ResumableSub {
public ResumableSub_ObtenerDatosCliSupervisor(belvabex.example.formrepcarterapendientedet parent,String _strcodcli) {
this.parent = parent;
this._strcodcli = _strcodcli;
}
belvabex.example.formrepcarterapendientedet parent;
String _strcodcli;
BA.IterableList group;
int index;
int groupLen;
int _result = 0;
String _strquery = "";
belvabex.example.httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
this.state = 1;
_result = (int) (0);
// The query matches the local lookup, joined to the address with nro '1', but sends the client
// code inside the SQL text.
_strquery = "SELECT c.razonSocial,c.dias_plazo,d.direccion,d.telefono,d.correo FROM clientes c, direcciones d WHERE d.codigo = c.codigo AND d.nro = '1' AND c.codigo = '"+_strcodcli+"'";
_j = new belvabex.example.httpjob();
_j._initialize(processBA,"",formrepcarterapendientedet.getObject());
_j._sendpost("http://"+mostCurrent._main._v_paramip+":"+mostCurrent._main._v_parampuerto+"/wspedidos/sincronizar.php?cODBC="+mostCurrent._main._v_paramodbc,_strquery);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 20;
return;
case 20:
this.state = 1;
_j = (belvabex.example.httpjob) result[0];
break;

case 1:
this.state = 19;
if (_j._success) { 
this.state = 3;
}else {
this.state = 18;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 16;
// With two characters or fewer in the body, the flow jumps straight to state 16, so the label
// stays as it was and the result stays 0.
if (_j._getstring().length()>2) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_root = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextArray();
break;

case 7:
this.state = 10;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
this.group = _root;
this.index = 0;
this.groupLen = group.getSize();
this.state = 21;
break;

case 21:
this.state = 10;
if (this.index < this.groupLen) {
this.state = 9;
this._colroot = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(this.group.Get(index))));}
break;

case 22:
this.state = 21;
this.index++;
break;

case 9:
this.state = 22;
_v_diasplazo = BA.ObjectToString(_colroot.Get((Object)("dias_plazo")));
_v_cliente = BA.ObjectToString(_colroot.Get((Object)("razonSocial")));
_v_direccion = BA.ObjectToString(_colroot.Get((Object)("direccion")));
_v_telefono = BA.ObjectToString(_colroot.Get((Object)("telefono")));
_v_correo = BA.ObjectToString(_colroot.Get((Object)("correo")));
break;

case 10:
this.state = 15;
// A null dias_plazo is replaced with "0", so the later due date arithmetic can parse it.
if (_v_diasplazo== null) { 
this.state = 12;
}
break;

case 12:
this.state = 15;
_v_diasplazo = "0";
break;

case 15:
this.state = 16;
mostCurrent._lblcliente.setText(BA.ObjectToCharSequence("Cliente: "+_v_cliente));
// Result 1 is set here, which lets OpcionSeleccionada go on to the invoice load.
_result = (int) (1);
break;

case 16:
this.state = 19;
break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),anywheresoftware.b4a.keywords.Common.False);
break;

case 19:
this.state = -1;
_j._release();
// Releases the job and hands _result to the caller waiting on "complete".
Common.ReturnFromResumableSub(this, _result);
return;

            }
        }
    }
}
/**
 * Drives one reload. It resets the client fields and clears the email list. A supervisor then
 * waits for three server steps in turn: serial check, client data and invoices. Each step runs
 * only if the one before returned 1. Anyone else loads both parts synchronously from the local
 * database. It was started without a wrapper, so state -1 just returns.
 */
public static class ResumableSub_OpcionSeleccionada extends BA.ResumableSub {
public ResumableSub_OpcionSeleccionada(belvabex.example.formrepcarterapendientedet parent,String _strcodcli) {
this.parent = parent;
this._strcodcli = _strcodcli;
}
belvabex.example.formrepcarterapendientedet parent;
String _strcodcli;
int _result = 0;
int _resultaux = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;
case 0:
this.state = 1;
_v_diasplazo = BA.NumberToString(0);
_v_cliente = "";
_v_direccion = "";
_v_telefono = "";
_v_correo = "";
// The email list is cleared before either path, so records from an earlier client never leak into
// the next email.
mostCurrent._v_lstfacpend.Clear();
break;

case 1:
this.state = 14;
// supervisors load the data from the server, other sellers from the local database
if ((mostCurrent._main._v_paramsup).equals(mostCurrent._main._v_vendedor)) { 
this.state = 3;
}else {
this.state = 13;
}
break;

case 3:
this.state = 4;
// Waits on the wrapper's complete event. result[0] carries the Integer passed to
// ReturnFromResumableSub.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_verificarserie()));
this.state = 15;
return;
case 15:
this.state = 4;
_result = (Integer) result[0];
break;

case 4:
this.state = 11;
// A result other than 1 ends the load. Every such outcome of the serial check passes through its
// state 19, which shows a toast and hides the dialog.
if (_result==1) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_obtenerdatoscliente(_strcodcli)));
this.state = 16;
return;
case 16:
this.state = 7;
_result = _resultaux = (Integer) result[0];
break;

case 7:
this.state = 10;
if (_result==1) { 
this.state = 9;
}else {
// The client lookup failed, so the dialog still open from the serial check is hidden here.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
}
break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_buscardetfcpendsupervisor(_strcodcli)));
this.state = 17;
return;
case 17:
this.state = 10;
_resultaux = (Integer) result[0];
// The dialog is hidden after the invoice load whatever it returned.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 14;
break;

case 13:
this.state = 14;
// Client data has to load first, because the invoice load reads _v_diasplazo and _v_cliente.
_cargardatoscliente(_strcodcli);
_cargarfacturaspendientes(_strcodcli);
break;

case 14:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Checks the serial on the server. It posts a query for the vende row matching _v_vendedor, the
 * SerieVendedor column and _v_iddispencryp, shows a progress dialog that cannot be cancelled, and
 * waits for jobdone. The last row's valor becomes _serie. The result is 1 only when that value is
 * non-blank, and on success the dialog stays open for the later steps.
 */
public static class ResumableSub_VerificarSerie extends BA.ResumableSub {
public ResumableSub_VerificarSerie(belvabex.example.formrepcarterapendientedet parent) {
this.parent = parent;
}
belvabex.example.formrepcarterapendientedet parent;
BA.IterableList group;
int index;
int groupLen;
int _result = 0;
String _serie = "";
String _strquery = "";
belvabex.example.httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
this.state = 1;
_result = (int) (0);
_serie = "";
_strquery = "Select valor FROM vende WHERE vendedor = '"+mostCurrent._main._v_vendedor+"' AND columna = 'SerieVendedor' AND valor = '"+mostCurrent._main._v_iddispencryp+"' ";
_j = new belvabex.example.httpjob();
_j._initialize(processBA,"",formrepcarterapendientedet.getObject());
_j._sendpost("http://"+mostCurrent._main._v_paramip+":"+mostCurrent._main._v_parampuerto+"/wspedidos/sincronizar.php?cODBC="+mostCurrent._main._v_paramodbc,_strquery);
// The dialog is shown after the post has been sent and stays up while the sub waits.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Verificando ..."),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 21;
return;
case 21:
this.state = 1;
_j = (belvabex.example.httpjob) result[0];
break;

case 1:
this.state = 14;
if (_j._success) { 
this.state = 3;
}else {
this.state = 13;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("387490571",_j._getstring(),0);
break;

case 4:
this.state = 11;
// With two characters or fewer in the body, _serie stays empty, so state 15 reports the failure.
if (_j._getstring().length()>2) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_root = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextArray();
break;

case 7:
this.state = 10;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
this.group = _root;
this.index = 0;
this.groupLen = group.getSize();
this.state = 22;
break;

case 22:
this.state = 10;
if (this.index < this.groupLen) {
this.state = 9;
this._colroot = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(this.group.Get(index))));}
break;

case 23:
this.state = 22;
this.index++;
break;

case 9:
this.state = 23;
// Each row overwrites _serie, so when several rows match, the last one decides.
_serie = BA.ObjectToString(_colroot.Get((Object)("valor")));
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 14;
break;

case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_j._errormessage),anywheresoftware.b4a.keywords.Common.False);
break;

case 14:
this.state = 15;
// The job is released before the serial is checked, so it is freed on both the success and the
// failure paths.
_j._release();
break;

case 15:
this.state = 20;
// Trimming means a value made only of spaces counts as missing. That leads to the error toast and
// a result of 0.
if (_serie.trim().length()>0) { 
this.state = 17;
}else {
this.state = 19;
}
break;

case 17:
this.state = 20;
_result = (int) (1);
break;

case 19:
this.state = 20;
// One message covers a failed request, an empty response and a blank value. The dialog is hidden
// because the caller stops after a result of 0.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: No se pudo obtener la información, verifique su conexión a internet o comuníquese con "+mostCurrent._main._v_paramnomempresa+" e inténtelo nuevamente"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

case 20:
this.state = -1;
// Hands the result to the caller waiting on "complete". It is 1 when a serial was found and 0
// otherwise.
Common.ReturnFromResumableSub(this, _result);
return;

            }
        }
    }
}
}
