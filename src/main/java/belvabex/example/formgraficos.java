/*
 * Draws a bar chart that compares budget against orders inside the panel pnlbars, taking every
 * figure from static fields of formenureportes. The lifecycle methods (onCreate, the WaitForLayout
 * poll, afterFirstLayout) lead to _activity_create, which loads the "formgraficos" layout and
 * calls _dibujargrafico once. _dibujargrafico adds two legend labels and chooses the slots to
 * draw. For each slot, _dibujarpar splits it into a budget half and an orders half, and
 * _dibujarbarra draws one bar in each half. Every shape is a label made and placed by _addlabel,
 * so the chart is built only when the activity is created.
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

public class formgraficos extends Activity implements B4AActivity{
	/**
	 * The only live instance; the static drawing methods reach pnlbars and activityBA through it,
	 * so they must run while it is set.
	 */
	public static formgraficos mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;

public static Class<?> getObject() {
		return formgraficos.class;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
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
        // Cleared here, so any drawing or layout step that runs after a pause finds no current
        // instance.
        mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // On the first resume activityBA is still null, so the resume event comes from
        // afterFirstLayout instead of from here.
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
            formgraficos current = mostCurrent;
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
			// A width of zero means the view is not measured yet; the check is posted again after
			// 5 ms until a size exists.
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
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formgraficos");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        // globals has already replaced pnlbars with a new PanelWrapper before the create handler
        // draws into it.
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
		// processBA and the device scale are built once per process; later instances close a
		// remembered earlier one instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formgraficos");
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
        // This method posts the layout poll itself only when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	public static void initializeProcessGlobals() {
		 try {
			    // Calls the static initializeProcessGlobals of "<package>.main" by reflection; any
			    // failure is rethrown unchecked.
			    Class<?> bie = Class.forName(BA.applicationContext.getPackageName() + ".main");
				bie.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Replaced by _globals on each create; every label of the chart, legend included, is added to this
 * panel.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlbars = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// Drawing comes after LoadLayout, because _dibujarpar sizes the slots from the panel's width and
// height.
mostCurrent._activity.LoadLayout("formgraficos",mostCurrent.activityBA);
_dibujargrafico();
return "";
}
// The chart that the report asked for (formenureportes._v_indgraf): 1 = budget and orders of each
// group of _grouplist, 2 = the report's totals, 3 = the one row the report named; scaled to _v_valmax.
public static String  _dibujargrafico() throws Exception{
formenureportes._detbarras _det = null;
int _i = 0;
double _max = 0;
// Bars are scaled against this maximum; case 1 uses _v_valmax as it is, while the other two cases
// first raise it to the largest value they draw.
_max = formenureportes._v_valmax;
// The two legend boxes sit 8 dip from the top: budget from 5% to 45% of the width, orders from 55%
// to 95%, each colored like its bars.
_addlabel("Presupuesto",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (31),(int) (78),(int) (121)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_addlabel("Pedidos",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (191),(int) (78),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
if (formenureportes._v_indgraf==1) { 
// Group i gets slot i of getSize() equal slots; an empty _grouplist draws only the legend.
for (_i = 0; _i <= formenureportes._grouplist.getSize()-1; _i++) {
_det = (formenureportes._detbarras)(formenureportes._grouplist.Get(_i));
_dibujarpar(_det.nomgrupo,_det.totpresupuesto,_det.totpedidos,_det.totporc,_i,formenureportes._grouplist.getSize(),_max);
 }
 }else if(formenureportes._v_indgraf==2) { 
// The totals pass any one group's values
_dibujarpar("Total",formenureportes._v_totprestot,formenureportes._v_totventot,formenureportes._v_totporctot,(int) (0),(int) (1),anywheresoftware.b4a.keywords.Common.Max(_max,anywheresoftware.b4a.keywords.Common.Max(formenureportes._v_totprestot,formenureportes._v_totventot)));
 }else {
// The percentage is derived here, not read: orders of 45 against a budget of 60 give 45*100/60 =
// 75.00%.
_dibujarpar(formenureportes._v_grup1,formenureportes._v_presup1,formenureportes._v_pedid1,formenureportes._v_pedid1*100.0/formenureportes._v_presup1,(int) (0),(int) (1),anywheresoftware.b4a.keywords.Common.Max(_max,anywheresoftware.b4a.keywords.Common.Max(formenureportes._v_presup1,formenureportes._v_pedid1)));
 };
return "";
}
// The pair of bars of slot _pos of _total across pnlbars, the name and percentage under them
public static String  _dibujarpar(String _nombre,double _presupuesto,double _pedidos,double _porc,int _pos,int _total,double _max) throws Exception{
int _ancho = 0;
int _base = 0;
int _alto = 0;
// Each slot's share of the width, truncated: a 600 px panel with 3 slots gives 200 px per slot,
// and slot 1 starts at x = 200.
_ancho = (int) (mostCurrent._pnlbars.getWidth()/(double)_total);
// The baseline leaves 60 dip below it for the name and percentage label, which starts 4 dip down
// and is 48 dip tall.
_base = (int) (mostCurrent._pnlbars.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// The largest drawable bar height keeps 70 dip above the tallest bar for its 22 dip figure and the
// legend, which ends at 32 dip. At density 1 and a height of 800 px, base is 740 and alto is 670,
// so a value of 50 against max 100 gives a 335 px bar.
_alto = (int) (_base-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
// A 1 dip dark gray line, as wide as the slot, marks the baseline of this pair.
_addlabel("",anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int) (_ancho*_pos),_base,_ancho,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// Budget takes the left half of the slot; integer halving means a slot 201 px wide gives halves of
// 100 px, and the orders half starts 100 px into the slot.
_dibujarbarra(_presupuesto,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (31),(int) (78),(int) (121)),(int) (_ancho*_pos),(int) (_ancho/2),_base,(int) (_alto*_presupuesto/_max));
_dibujarbarra(_pedidos,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (191),(int) (78),(int) (0)),(int) (_ancho*_pos+_ancho/2),(int) (_ancho/2),_base,(int) (_alto*_pedidos/_max));
// NumberFormat2 with 1 integer digit, exactly 2 decimals and no grouping turns 75.5 into "75.50".
_addlabel(_nombre+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat2(_porc,(int) (1),(int) (2),(int) (2),false)+"%",anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (_ancho*_pos),(int) (_base+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),_ancho,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
return "";
}
// A bar standing on _base in the middle of its half slot, its figure above it
public static String  _dibujarbarra(double _valor,int _color,int _left,int _width,int _base,int _alto) throws Exception{
// The bar fills the middle three fifths of its half slot: with a width of 100 it starts 20 px in
// and is 60 px wide, and its top sits alto above the baseline.
_addlabel("",_color,_color,(int) (_left+_width/5),(int) (_base-_alto),(int) (_width*3/5),_alto);
// The figure label spans the whole half slot and ends exactly at the top of the bar; a value of
// zero leaves it resting on the baseline.
_addlabel(anywheresoftware.b4a.keywords.Common.NumberFormat2(_valor,(int) (1),(int) (2),(int) (2),false),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Black,_left,(int) (_base-_alto-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22))),_width,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
return "";
}
/**
 * Every label on the chart, shapes and text alike, is made here; a background equal to the text
 * color gives a solid block.
 */
public static String  _addlabel(String _text,int _color,int _textcolor,int _left,int _top,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The empty event name means these labels raise no events.
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setColor(_color);
_lbl.setTextColor(_textcolor);
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
// Coordinates are pixels relative to pnlbars, not to the activity.
mostCurrent._pnlbars.AddView((android.view.View)(_lbl.getObject()),_left,_top,_width,_height);
return "";
}
public static String  _lblback_click() throws Exception{
// Closes the chart without starting another screen.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// Runs before _activity_create on every create, giving each instance its own panel object.
mostCurrent._pnlbars = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
