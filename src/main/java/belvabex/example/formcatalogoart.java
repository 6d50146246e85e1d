/*
 * Browses the articles of one group as pages of up to six image tiles, each page holding articles
 * of a single subgroup. activity_resume counts the articles per subgroup and stores one _detart
 * per page, with the query for that page. _showpage then runs the query for page _pagina and fills
 * the tiles. Buttons and horizontal swipes on the main panel move _pagina one step within the page
 * list. Android callbacks reach the handlers through the static processBA, which raises them by
 * name against mostCurrent.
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

public class formcatalogoart extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The pause, layout and resume paths
	 * compare it with this to ignore stale instances.
	 */
	public static formcatalogoart mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Weakly holds an instance paused without finishing, so the next onCreate in the process can
     * finish it.
     */
    public static WeakReference<Activity> previousOne;

public static Class<?> getObject() {
		return formcatalogoart.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.subExists("activity_keypress")) {
			// A true or null result from activity_keypress consumes the key; false falls through
			// to the default handling.
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyDown(keyCode, event);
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
		// The handler is told whether the activity is finishing. Clearing mostCurrent afterwards
		// voids pending resume messages for this instance.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting defers the resume event until after onResume returns, and it fires only if
        	// this instance is still current.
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
            formcatalogoart current = mostCurrent;
			// Skips a resume queued for an instance that has since paused or been replaced.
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
			// Polls every 5 ms until the layout is measured, then pins its params to the measured
			// size.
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
		activityBA = new BA(this, layout, processBA, "belvabex.example", "belvabex.example.formcatalogoart");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // _globals must run before activity_create, because it creates the _artitems list that
        // create initializes.
        initializeProcessGlobals();
        initializeGlobals();
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is static, so only the first create in the process reports true.
		isFirst = false;
		// The create handler may have left for another activity; resume is skipped then.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is built once per process. Later creates reuse it and finish the remembered
		// earlier instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belvabex.example", "belvabex.example.formcatalogoart");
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
        // The activity stays paused, with no activity BA published, until afterFirstLayout sets
        // them.
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when the starter helper returns true is the layout wait posted here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	public static void initializeProcessGlobals() {
		 try {
			    Class<?> bie = Class.forName(BA.applicationContext.getPackageName() + ".main");
				// Runs main.initializeProcessGlobals by reflection; any failure is rethrown
				// unchecked.
				bie.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static, so the current page survives resumes; only _process_globals resets it to 0.
 */
public static int _pagina = 0;
/**
 * One page: strSql picks up to six articles of a subgroup by offset, and subgrupo gives both the
 * heading and the second query parameter.
 */
public static class _detart {
    public boolean IsInitialized;
    public String strSql;
    public String subgrupo;

    public void Initialize() {
        IsInitialized = true;
        strSql = "";
        subgrupo = "";
    }

    @Override
    public String toString() {
        // Text form built by BA.TypeToString from the fields.
        return BA.TypeToString(this, false);
    }
}

public anywheresoftware.b4a.objects.LabelWrapper _lblcategoria = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsubgrupo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgv1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgv2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgv3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgv4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgv5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgv6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnimg1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnimg2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnimg3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnimg4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnimg5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnimg6 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelimg1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelimg2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelimg3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelimg4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelimg5 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelimg6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnom1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnom2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnom3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnom4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnom5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnom6 = null;
public anywheresoftware.b4a.objects.collections.List _artitems = null;
/**
 * Touch-down point, kept so the touch-up point can be compared with it in _panelprincipal_touch.
 */
public static float _v_touchstartx = 0f;
public static float _v_touchstarty = 0f;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("formcatalogoart",mostCurrent.activityBA);
// The list object comes from _globals; it is initialized once per create and refilled on each
// resume.
mostCurrent._artitems.Initialize();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._artitems = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back behaves like the back label and returns true, so onKeyDown consumes it.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_lblback_click();
return true;
 };
return false;
}
// The articles of the group picked in formcatalogocatart (formenuventas._v_grupoart), subgroup by
// subgroup: one page entry per 6 articles, as formcatalogopromos pages the promotions.
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_detart _newitem = null;
// Cleared first so that a return to this screen rebuilds the pages instead of appending to them.
mostCurrent._artitems.Clear();
mostCurrent._lblcategoria.setText(BA.ObjectToCharSequence(formenuventas._v_grupoart));
// The LEFT JOIN keeps every subgroup of the group; a subgroup without articles gets a count of 0.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._v_sql.ExecQuery2("SELECT g.nombre_subgrupo, COUNT(a.codigo) AS cuenta FROM GRUPO_ARTICULOS g LEFT JOIN ARTICULOS a ON a.grupo = g.nombre_grupo AND a.subgrupo = g.nombre_subgrupo WHERE g.nombre_grupo = ? GROUP BY g.nombre_subgrupo ORDER BY g.nombre_subgrupo",new String[]{formenuventas._v_grupoart}));
for (int _i = 0; _i < _cur.getRowCount(); _i++) {
_cur.setPosition(_i);
// Steps by six through the subgroup's count. With 14 articles, _j1 takes 0, 6 and 12, giving three
// pages, the last holding 2 articles; a count of 0 adds no page.
for (int _j1 = 0; _j1 < _cur.GetInt("cuenta"); _j1 += 6) {
_newitem = new _detart();
_newitem.Initialize();
// Only the offset is written into the text; group and subgroup remain ? parameters, bound in
// _showpage.
_newitem.strSql = "SELECT codigo, nombre FROM ARTICULOS WHERE grupo = ? AND subgrupo = ? ORDER BY codigo LIMIT 6 OFFSET "+BA.NumberToString(_j1);
_newitem.subgrupo = _cur.GetString("nombre_subgrupo");
mostCurrent._artitems.Add((Object)(_newitem));
}
}
_cur.Close();
// _pagina is not reset here, so the page shown is the one left before.
_showpage();
return "";
}
// Page _pagina: each tile shows <codigo>.jpg from the image folder, else the assets' noimg.jpg.
public static String  _showpage() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper[] _imgv = new anywheresoftware.b4a.objects.ImageViewWrapper[]{mostCurrent._imgv1,mostCurrent._imgv2,mostCurrent._imgv3,mostCurrent._imgv4,mostCurrent._imgv5,mostCurrent._imgv6};
anywheresoftware.b4a.objects.ButtonWrapper[] _btnimg = new anywheresoftware.b4a.objects.ButtonWrapper[]{mostCurrent._btnimg1,mostCurrent._btnimg2,mostCurrent._btnimg3,mostCurrent._btnimg4,mostCurrent._btnimg5,mostCurrent._btnimg6};
anywheresoftware.b4a.objects.PanelWrapper[] _panelimg = new anywheresoftware.b4a.objects.PanelWrapper[]{mostCurrent._panelimg1,mostCurrent._panelimg2,mostCurrent._panelimg3,mostCurrent._panelimg4,mostCurrent._panelimg5,mostCurrent._panelimg6};
anywheresoftware.b4a.objects.LabelWrapper[] _lblnom = new anywheresoftware.b4a.objects.LabelWrapper[]{mostCurrent._lblnom1,mostCurrent._lblnom2,mostCurrent._lblnom3,mostCurrent._lblnom4,mostCurrent._lblnom5,mostCurrent._lblnom6};
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_detart _item = null;
String _codigo = "";
for (int _j1 = 0; _j1 < 6; _j1++) {
// All six tiles are hidden first, so on a page with fewer rows the unused tiles stay hidden.
_imgv[_j1].setVisible(false);
_btnimg[_j1].setVisible(false);
_panelimg[_j1].setVisible(false);
_lblnom[_j1].setVisible(false);
}
// With no pages, the heading is cleared and the method returns before reading _pagina from the
// empty list.
if (mostCurrent._artitems.getSize()==0) { 
mostCurrent._lblsubgrupo.setText(BA.ObjectToCharSequence(""));
return "";
 };
_item = (_detart)(mostCurrent._artitems.Get(_pagina));
mostCurrent._lblsubgrupo.setText(BA.ObjectToCharSequence(_item.subgrupo));
// Binds the group and the page's subgroup to the two placeholders of the page query.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._v_sql.ExecQuery2(_item.strSql,new String[]{formenuventas._v_grupoart,_item.subgrupo}));
for (int _j1 = 0; _j1 < _cur.getRowCount(); _j1++) {
_cur.setPosition(_j1);
_codigo = _cur.GetString("codigo");
// A file size above 0 selects the article's own image, sampled to 80 % of the screen. Otherwise
// the bundled noimg.jpg is sampled to 50 %.
if (anywheresoftware.b4a.keywords.Common.File.Size(main._v_paramrutaimagenes,_codigo+".jpg")>0) { 
_imgv[_j1].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(main._v_paramrutaimagenes,_codigo+".jpg",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA)).getObject());
 }else {
_imgv[_j1].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"noimg.jpg",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)).getObject());
 };
_imgv[_j1].setVisible(true);
// The tile button shows the article code.
_btnimg[_j1].setText(BA.ObjectToCharSequence(_codigo));
_btnimg[_j1].setVisible(true);
_panelimg[_j1].setVisible(true);
_lblnom[_j1].setText(BA.ObjectToCharSequence(_cur.GetString("nombre")));
_lblnom[_j1].setVisible(true);
}
// The cursor is closed once all of the page's rows have been placed.
_cur.Close();
return "";
}
public static String  _btnnext_click() throws Exception{
// Stops on the last page: with three pages, _pagina goes no further than 2, and with no pages
// nothing happens.
if (_pagina<mostCurrent._artitems.getSize()-1) { 
_pagina = (int) (_pagina+1);
_showpage();
 };
return "";
}
public static String  _btnprev_click() throws Exception{
// Stops at the first page, so _pagina never goes below 0.
if (_pagina>0) { 
_pagina = (int) (_pagina-1);
_showpage();
 };
return "";
}
public static String  _panelprincipal_touch(int _action,float _x,float _y) throws Exception{
// 0 = touch down, 1 = touch up; a level swipe over 30 % of the width moves one page
if (_action==0) { 
_v_touchstartx = _x;
_v_touchstarty = _y;
 }else if(_action==1 && anywheresoftware.b4a.keywords.Common.Abs(_y-_v_touchstarty)<=anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)) { 
// Dragging right shows the previous page and dragging left the next. On a 1000 px wide screen the
// threshold is 300 px, so a drag from x 800 to 400 moves forward.
if (_x-_v_touchstartx>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)) { 
_btnprev_click();
 }else if(_v_touchstartx-_x>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)) { 
_btnnext_click();
 };
 };
return "";
}
public static String  _lblback_click() throws Exception{
// This screen is finished before formenupedidos starts, so the catalogue does not stay underneath
// it.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(formenupedidos.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
_pagina = 0;
return "";
}
}
