/*
 * Screen for editing one line of a sales order. On resume it reads the article in
 * formenuventas._v_codigoproducto from ARTICULOS with its group code, free stock and IVA flag. It
 * also gets the price through classfunciones and the list discount from PRECIOS_ARTICULOS.
 * _calcular then fills the amount boxes from _detalle, whose amounts are all kept as text. Plus
 * and minus change the quantity box and recompute. Add stores _detalle in main._lstdetpedido,
 * delete removes the line, and add, delete, the back label and the back key all go through
 * _lblbackap_click to formenupedidos. The lifecycle code waits for the first layout, then raises
 * globals, activity_create and activity_resume, in that order.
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

public class formagregarapedido extends Activity implements B4AActivity{
	/**
	 * The live instance that the static handlers read widgets from. It is null between a pause and
	 * the next resume.
	 */
	public static formagregarapedido mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;

public static Class<?> getObject() {
		return formagregarapedido.class;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.subExists("activity_keypress")) {
			// Returning true or null consumes the key; the handler turns back into
			// _lblbackap_click.
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // Skipped while activityBA is null during creation, because afterFirstLayout raises the
        // first resume itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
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
            formagregarapedido current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
 private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void addMenuItem(B4AMenuItem item) {
	// No menu: the activity adds no items.
}
    static class WaitForLayout implements Runnable {
    	public void run() {
    		if (afterFirstLayout)
    			return;
    		if (mostCurrent == null)
    			return;
			// Retries every 5 ms until the layout has a width.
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
        if (this != mostCurrent)
			return;
		// Must come before globals and activity_create, which build _funciones and load the
		// widgets into this instance's fields.
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formagregarapedido");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance creates processBA; later ones finish any copy left in
		// previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formagregarapedido");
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
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	public static void initializeProcessGlobals() {
		 try {
			    Class<?> bie = Class.forName(BA.applicationContext.getPackageName() + ".main");
				// Calls main.initializeProcessGlobals by reflection and rethrows any failure
				// unchecked.
				bie.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public classfunciones _funciones = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcodigoap = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtarticuloap = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcantidadap = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtprecio = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtiva = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsubtotalap = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsub = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdescuento = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdesc = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsubdesc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstock = null;
/**
 * The line being edited. Its amounts are stored as text, so every calculation parses them back
 * with Double.parseDouble.
 */
public static main._detpedido _detalle = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("formagregarapedido",mostCurrent.activityBA);
mostCurrent._funciones._initialize(processBA);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._funciones = new classfunciones();
return "";
}
public static String  _process_globals() throws Exception{
_detalle = new main._detpedido();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Back behaves like the back label and is consumed.
_lblbackap_click();
return true;
 };
return false;
}
// The article that formpedidos, the scanner or a line of the order hands over
// (formenuventas._v_codigoproducto, _v_cantprod; a line's with _v_indacc 1, edit mode), priced on the
// client's list.
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_detalle = new main._detpedido();
_detalle.Initialize();
_detalle.codigo = formenuventas._v_codigoproducto;
// stock − pedidos gives the free amount. The LEFT JOIN keeps the article even when its group has
// no row in GRUPO_ARTICULOS, leaving codigo_grupo null.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._v_sql.ExecQuery2("SELECT a.nombre, a.grupo, a.umedida, a.iva, a.stock - a.pedidos AS disponible, g.codigo_grupo FROM ARTICULOS a LEFT JOIN GRUPO_ARTICULOS g ON g.nombre_grupo = a.grupo WHERE a.codigo = ?",new String[]{_detalle.codigo}));
// An unknown code fills none of these fields, but the price and discount lookups below still run.
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
_detalle.detalle = _cur.GetString("nombre");
_detalle.Grupo1 = _cur.GetString("grupo");
_detalle.codGrupo1 = _cur.GetString("codigo_grupo");
_detalle.umedida = _cur.GetString("umedida");
_detalle.indIva = _cur.GetString("iva");
// The free stock is truncated to an int, e.g. 12.7 becomes 12.
_detalle.stock = (int) (_cur.GetDouble("disponible"));
 };
_cur.Close();
_detalle.punitario = mostCurrent._funciones._precioarticulo(main._v_lstprecio,_detalle.codigo);
// Discount percentage for this article on the client's list. With no row the result is null, and
// the next line turns it into "0".
_detalle.descporc = main._v_sql.ExecQuerySingleResult2("SELECT porcentaje_descuento FROM PRECIOS_ARTICULOS WHERE cod_articulo = ? and cod_listaprecios = ?",new String[]{_detalle.codigo,main._v_lstprecio});
if (_detalle.descporc== null) { 
_detalle.descporc = BA.NumberToString(0);};
mostCurrent._txtcodigoap.setText(BA.ObjectToCharSequence(_detalle.codigo));
mostCurrent._txtarticuloap.setText(BA.ObjectToCharSequence(_detalle.detalle));
mostCurrent._lblstock.setText(BA.ObjectToCharSequence("Stock: "+BA.NumberToString(_detalle.stock)));
// Shows 2 to 4 decimals, e.g. 1.5 as 1.50.
mostCurrent._txtprecio.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_detalle.punitario),(int) (1),(int) (4),(int) (2),false)));
mostCurrent._txtcantidadap.setText(BA.ObjectToCharSequence(formenuventas._v_cantprod));
_calcular();
return "";
}
// The line's amounts, as formpromosmix computes them: the list's discount, then IVA (only when the
// article's iva is "1") on the amount less the discount.
public static String  _calcular() throws Exception{
// The quantity is truncated and kept as text, so a box holding 2.5 stores "2". An empty box
// throws.
_detalle.cantidad = BA.NumberToString((int) (Double.parseDouble(mostCurrent._txtcantidadap.getText())));
// Rounded to 2 decimals with grouping off, so no thousands separator stops it parsing back. For
// example, 3 × 10.00 × 5 / 100 = 1.50.
_detalle.descuento = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_detalle.cantidad)*Double.parseDouble(_detalle.punitario)*Double.parseDouble(_detalle.descporc)/(double)100,(int) (1),(int) (2),(int) (2),false);
_detalle.iva = BA.NumberToString(0);
// ice is always 0 on this screen.
_detalle.ice = BA.NumberToString(0);
if (_detalle.indIva.equals("1")) { 
// IVA is charged on the amount after the discount: (30.00 − 1.50) × 12 / 100 = 3.42.
_detalle.iva = anywheresoftware.b4a.keywords.Common.NumberFormat2((Double.parseDouble(_detalle.punitario)*Double.parseDouble(_detalle.cantidad)-Double.parseDouble(_detalle.descuento))*Double.parseDouble(main._v_paramiva)/(double)100,(int) (1),(int) (2),(int) (2),false);
 };
// Total = 30.00 − 1.50 + 3.42 = 31.92, rounded to 2 decimals like its parts.
_detalle.ptotal = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_detalle.punitario)*Double.parseDouble(_detalle.cantidad)-Double.parseDouble(_detalle.descuento)+Double.parseDouble(_detalle.iva),(int) (1),(int) (2),(int) (2),false);
mostCurrent._txtsub.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_detalle.punitario)*Double.parseDouble(_detalle.cantidad),(int) (1),(int) (2),(int) (2),false)));
// The % without trailing zeros: its box is narrow.
mostCurrent._txtdescuento.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_detalle.descporc),(int) (1),(int) (2),(int) (0),false)));
mostCurrent._txtdesc.setText(BA.ObjectToCharSequence(_detalle.descuento));
mostCurrent._txtsubdesc.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_detalle.punitario)*Double.parseDouble(_detalle.cantidad)-Double.parseDouble(_detalle.descuento),(int) (1),(int) (2),(int) (2),false)));
mostCurrent._txtiva.setText(BA.ObjectToCharSequence(_detalle.iva));
mostCurrent._txtsubtotalap.setText(BA.ObjectToCharSequence(_detalle.ptotal));
return "";
}
public static String  _btnmas_click() throws Exception{
// Counts from the quantity of the last calculation, not from unrecalculated box text.
mostCurrent._txtcantidadap.setText(BA.ObjectToCharSequence(Double.parseDouble(_detalle.cantidad)+1));
_calcular();
return "";
}
public static String  _btnmenos_click() throws Exception{
// The quantity never goes below 1 through this button.
if (Double.parseDouble(_detalle.cantidad)>1) { 
mostCurrent._txtcantidadap.setText(BA.ObjectToCharSequence(Double.parseDouble(_detalle.cantidad)-1));
 };
_calcular();
return "";
}
// Adds the line to the order, or replaces the line it was opened from (formenuventas._v_pos).
public static String  _btnagregarap_click() throws Exception{
// An empty or 0 quantity adds nothing: the screen stays.
if (mostCurrent._funciones._cantidadvalida(mostCurrent._txtcantidadap.getText())==false) { 
return "";
 };
// Recalculates from the box so the stored line matches what is shown.
_calcular();
mostCurrent._funciones._guardarlinea(main._lstdetpedido,(Object)(_detalle));
_lblbackap_click();
return "";
}
public static String  _btneliminarap_click() throws Exception{
// Leaves picking the line to remove to classfunciones.
mostCurrent._funciones._eliminarlinea(main._lstdetpedido);
_lblbackap_click();
return "";
}
public static String  _lblbackap_click() throws Exception{
// Finishes before starting formenupedidos, so this screen does not stay in the back stack under
// it.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formenupedidos.getObject()));
return "";
}
}
