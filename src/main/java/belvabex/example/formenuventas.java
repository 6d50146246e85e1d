/*
 * Runs the sales menu screen. Android lifecycle callbacks are turned into events named
 * activity_create, activity_resume, activity_pause and activity_keypress, which reach the static
 * handlers below. Each button handler finishes this screen before it starts the next one. Creation
 * happens in two steps: onCreate installs an empty BALayout and WaitForLayout polls until it has a
 * width, and only then does afterFirstLayout build the activity BA, run the globals and raise
 * create and resume. The static mostCurrent links these callbacks, and every queued task checks
 * it. _abrirmenuventas lets other screens choose which sales menu to open.
 */
package belvabex.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class formenuventas extends Activity implements B4AActivity{
	/**
	 * The instance the lifecycle code treats as live. onCreate and onResume set it and onPause
	 * clears it. The static handlers reach the views and _funciones only through it, so a handler
	 * raised while it is null fails with a NullPointerException.
	 */
	public static formenuventas mostCurrent;
	/**
	 * Becomes true once WaitForLayout has handled the first layout. onCreate resets it, so each
	 * new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its firsttime argument. It is true only for the first creation
	 * in this process, because afterFirstLayout clears it after that call.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Shared by all instances of this screen and built once per process in onCreate. Every event
	 * is raised through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * The last instance that was paused without finishing. The next onCreate finishes it, so two
     * copies do not pile up.
     */
    public static WeakReference<Activity> previousOne;

public static Class<?> getObject() {
		return formenuventas.class;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Passes results on to processBA, so a handler started from this screen can receive them.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Applies only when an activity_keypress handler exists. A null or true result consumes
		// the key, so the back key never reaches the default handling here.
		if (processBA.subExists("activity_keypress")) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public void onPause() {
		super.onPause();
        // _activity stays null until afterFirstLayout runs, so a pause during the layout wait
        // raises no event.
        if (_activity == null)
            return;
        // An older instance that is paused after a newer one became current must not clear
        // mostCurrent.
        if (this != mostCurrent)
			return;
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
		// An instance that is finishing is dropped. One sent to the background is remembered so
		// that onCreate can finish it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised, so it runs after onResume returns.
        	// ResumeMessage drops it if another instance is current by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            formenuventas current = mostCurrent;
			// Skips the event if the screen was paused or replaced between posting and running.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
 private static void initializeGlobals() {
		// Raises the globals event, handled by _globals, which creates _funciones for this
		// instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void addMenuItem(B4AMenuItem item) {
	// No menu: the activity adds no items.
}
    static class WaitForLayout implements Runnable {
    	public void run() {
    		// A later run returns here once the first run has done the work.
    		if (afterFirstLayout)
    			return;
    		if (mostCurrent == null)
    			return;
			// A width of 0 means the view has not been measured yet, so the check repeats every 5
			// ms until it has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout parameters to the measured size. For example, a 720 by 1280
			// measurement becomes the fixed width and height.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
    	}
    }
    private void afterFirstLayout() {
        // Only the current instance continues; an instance already replaced does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formenuventas");
        // Publishes this instance's BA through the shared process BA, which onCreate set to null
        // until this point.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // The order matters: main's process globals, then this screen's globals, then create. This
        // ensures _funciones exists before _activity_create calls its _initialize.
        initializeProcessGlobals();
        initializeGlobals();
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have started another screen and lost current status; in that case
		// no resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        // On first show, resume is raised here directly, because onResume ran while activityBA was
        // still null and posted nothing.
        processBA.raiseEvent(null, "activity_resume");
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The first instance in the process builds processBA, loads its handlers and sets the
		// display density for layout scaling. Later instances instead finish a paused earlier
		// instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formenuventas");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout, so no event reaches a screen that has no views yet.
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true; wl is also
        // handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	public static void initializeProcessGlobals() {
		 try {
			    // Looks up the class main in the app's package by name and calls its
			    // initializeProcessGlobals. Any failure, such as a missing class or method, is
			    // rethrown unchecked and stops creation.
			    Class<?> bie = Class.forName(BA.applicationContext.getPackageName() + ".main");
				bie.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created in _globals and initialised in _activity_create; _activity_resume uses it to load the
 * active client.
 */
public classfunciones _funciones = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblclientemv = null;
/**
 * Static, so these values outlive any finish and recreation of the screen; only _process_globals
 * resets them.
 */
public static anywheresoftware.b4a.objects.collections.List _listaarticulos = null;
public static anywheresoftware.b4a.objects.collections.List _lstpromomonto = null;
public static anywheresoftware.b4a.objects.collections.List _lstpromos10 = null;
public static anywheresoftware.b4a.objects.collections.List _lstpromos11 = null;
public static anywheresoftware.b4a.objects.collections.List _lstpromos15 = null;
public static anywheresoftware.b4a.objects.collections.List _lstpromos16 = null;
public static int _v_cantprod = 0;
public static String _v_codigoproducto = "";
public static String _v_detallesventa = "";
public static String _v_grupoart = "";
public static String _v_imgarticulo = "";
public static int _v_indacc = 0;
public static int _v_indopcbusqueda = 0;
public static String _v_lotedevolucion = "";
public static String _v_motdevolucion = "";
public static String _v_nrohis = "";
public static String _v_nropromo = "";
public static String _v_parfil = "";
public static double _v_porcdescuento = 0;
public static int _v_pos = 0;
public static double _v_precioselecc = 0;
public static String _v_promomontodescripcion = "";
public static String _v_promomontofdesde = "";
public static String _v_promomontofhasta = "";
public static String _v_promomontonumero = "";
public static double _v_promomontototal = 0;
public static String _v_subgrupoart = "";
public static int _v_tipopromocion = 0;
/**
 * Record types: Initialize sets IsInitialized and gives each field an empty string or zero, and
 * toString renders the fields through BA.TypeToString.
 */
public static class _detsalida {
    public boolean IsInitialized;
    public int estado;
    public String strSql;

    public void Initialize() {
        IsInitialized = true;
        strSql = "";
        estado = 0;
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Every field is text, including precio, stock and descuento.
 */
public static class _detarticulos {
    public boolean IsInitialized;
    public String artic;
    public String barras;
    public String codartic;
    public String descuento;
    public String grupo;
    public String precio;
    public String stock;
    public String subgrupo;

    public void Initialize() {
        IsInitialized = true;
        artic = "";
        barras = "";
        grupo = "";
        subgrupo = "";
        stock = "";
        precio = "";
        descuento = "";
        codartic = "";
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

public static class _detgrupossub {
    public boolean IsInitialized;
    public String nombre;
    public String vGrupo;

    public void Initialize() {
        IsInitialized = true;
        vGrupo = "";
        nombre = "";
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * The dates, quantity and total are also held as text.
 */
public static class _detpromogrupo {
    public String Cantidad;
    public String Descripcion;
    public String FDesde;
    public String FHasta;
    public String Grupo1;
    public String Grupo2;
    public boolean IsInitialized;
    public String Numero;
    public String Total;

    public void Initialize() {
        IsInitialized = true;
        Numero = "";
        Descripcion = "";
        FDesde = "";
        FHasta = "";
        Cantidad = "";
        Grupo1 = "";
        Grupo2 = "";
        Total = "";
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

public static class _detpromon {
    public boolean IsInitialized;
    public String canti;
    public String cod;
    public String nompro;

    public void Initialize() {
        IsInitialized = true;
        cod = "";
        nompro = "";
        canti = "";
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the views of the formenuventas layout, then initialises _funciones, which _globals has
// already created.
mostCurrent._activity.LoadLayout("formenuventas",mostCurrent.activityBA);
mostCurrent._funciones._initialize(processBA);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._funciones = new classfunciones();
return "";
}
public static String  _activity_resume() throws Exception{
// The client that forminiciarventa made active (activo = 1): its price list, group, mail and credit.
mostCurrent._funciones._cargardatoscliente();
// Shows two lines built from main's active-client fields, " Cliente: " plus the name and "
// Sucursal: " plus the branch. It runs on every resume, so a change of client shows when the user
// returns.
mostCurrent._lblclientemv.setText(BA.ObjectToCharSequence(" Cliente: "+main._v_nomcliente+"\n"+" Sucursal: "+main._v_nomsucursal));
return "";
}
public static String  _btniniciarventaov_click() throws Exception{
// Finishing first means this menu is not left under forminiciarventa. The other buttons follow the
// same order.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(forminiciarventa.getObject()));
return "";
}
public static String  _btnpedidosov_click() throws Exception{
// formpedidos hands a picked article to the order (3 and 9 are the returns' options).
main._v_indopcion = (int) (1);
mostCurrent._activity.Finish();
// main._v_indopcion is set before the next screen starts, so formopcpedidos can already read it.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formopcpedidos.getObject()));
return "";
}
public static String  _btndevoluciones_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formenudev.getObject()));
return "";
}
public static String  _btncancelacionesov_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formenucancelaciones.getObject()));
return "";
}
public static String  _btnconfirmardatos_click() throws Exception{
// Neither the route (0) nor the new-client (1) mode: its back returns here.
main._v_indestadocli = (int) (2);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formeditarsucursal.getObject()));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back runs the back label's action, and returning true tells onKeyDown that the key is consumed.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_lblbackmv_click();
return true;
 };
return false;
}
public static String  _lblbackmv_click() throws Exception{
mostCurrent._activity.Finish();
// Back leads to formenu1 rather than to whatever screen is beneath this one.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formenu1.getObject()));
return "";
}
// The sales menu of the seller's type (TipoUsuario 2: formenuventascam), where the screens' Inicio leads.
public static void  _abrirmenuventas(BA _ba) throws Exception{
// Takes the caller's BA so any screen can call it. A value of 2 opens formenuventascam and any
// other value opens this screen. The caller is not finished here.
if (main._v_paramtipouser==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(formenuventascam.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(formenuventas.getObject()));
 };
}
public static String  _process_globals() throws Exception{
// Puts every list back to a new one and every value back to zero or an empty string.
_listaarticulos = new anywheresoftware.b4a.objects.collections.List();
_listaarticulos.Initialize();
_lstpromomonto = new anywheresoftware.b4a.objects.collections.List();
_lstpromomonto.Initialize();
_lstpromos10 = new anywheresoftware.b4a.objects.collections.List();
_lstpromos11 = new anywheresoftware.b4a.objects.collections.List();
_lstpromos15 = new anywheresoftware.b4a.objects.collections.List();
_lstpromos16 = new anywheresoftware.b4a.objects.collections.List();
_v_cantprod = 0;
_v_codigoproducto = "";
_v_detallesventa = "";
_v_grupoart = "";
_v_imgarticulo = "";
_v_indacc = 0;
_v_indopcbusqueda = 0;
_v_lotedevolucion = "";
_v_motdevolucion = "";
_v_nrohis = "";
_v_nropromo = "";
_v_parfil = "";
_v_porcdescuento = 0;
_v_pos = 0;
_v_precioselecc = 0;
_v_promomontodescripcion = "";
_v_promomontofdesde = "";
_v_promomontofhasta = "";
_v_promomontonumero = "";
_v_promomontototal = 0;
_v_subgrupoart = "";
_v_tipopromocion = 0;
return "";
}
}
