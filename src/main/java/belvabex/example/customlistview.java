package belvabex.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A vertical list of item panels in a ScrollView, on a base panel. It is created in code
 * (_initialize, then the activity adds _asview()) or by a layout (_initialize, then
 * _designercreateview with the base panel the layout placed). Each item is a panel the caller
 * builds, its height and a value; clicking an item raises <eventName>_itemclick (index, value) on
 * the caller's module.
 */
public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvabex.example.customlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", belvabex.example.customlistview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.objects.PanelWrapper _base = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
// Item panels, their heights and values, in list order.
public anywheresoftware.b4a.objects.collections.List _panels = null;
public anywheresoftware.b4a.objects.collections.List _heights = null;
public anywheresoftware.b4a.objects.collections.List _values = null;
public Object _callback = null;
// The caller's BA (its module gets the item click) and event prefix.
public BA _callbackba = null;
public String _eventname = "";
public String  _class_globals() throws Exception{
_base = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_panels = new anywheresoftware.b4a.objects.collections.List();
_heights = new anywheresoftware.b4a.objects.collections.List();
_values = new anywheresoftware.b4a.objects.collections.List();
_callback = new Object();
_eventname = "";
return "";
}
public String  _initialize(BA _ba,Object _vcallback,String _veventname) throws Exception{
innerInitialize(_ba);
_callback = _vcallback;
_callbackba = _ba;
_eventname = _veventname;
_panels.Initialize();
_heights.Initialize();
_values.Initialize();
_sv.Initialize(ba,"");
// In code the list has its own base panel, which the caller places (AddView of _asview()); it
// goes by the list's event name, as a layout's list goes by its name.
_base.Initialize(ba,_veventname);
_setbase();
return "";
}
// From a layout: the list fills the base panel the layout placed.
public String  _designercreateview(Object _vbase,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_base.getObject().removeView(_sv.getObject());
_base = (anywheresoftware.b4a.objects.PanelWrapper) _vbase;
_setbase();
return "";
}
// Puts the ScrollView on the base, at its size, and keeps it at the base's size (callers and
// designer scripts resize the base).
public String  _setbase() throws Exception{
_base.AddView((android.view.View)(_sv.getObject()),(int) (0),(int) (0),Math.max(0, _base.getWidth()),Math.max(0, _base.getHeight()));
_base.getObject().addOnLayoutChangeListener(new android.view.View.OnLayoutChangeListener() {
public void onLayoutChange(android.view.View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
if (v == _base.getObject() && (right - left != _sv.getWidth() || bottom - top != _sv.getHeight())) {
_base_resize(right - left, bottom - top);
}
}
});
return "";
}
public String  _base_resize(int _width,int _height) {
_sv.setWidth(_width);
_sv.setHeight(_height);
for (int _i = 0; _i < _panels.getSize(); _i++) {
_getpanel(_i).setWidth(_width);
}
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _asview() throws Exception{
return _base;
}
// Adds an item panel at the end; _value comes back with its item click.
public String  _add(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _itemheight,Object _value) throws Exception{
final anywheresoftware.b4a.objects.PanelWrapper _item = _pnl;
_sv.getPanel().AddView((android.view.View)(_item.getObject()),(int) (0),(int) (0),_width(),_itemheight);
_item.getObject().setOnClickListener(new android.view.View.OnClickListener() {
public void onClick(android.view.View v) {
_item_click(_item);
}
});
_panels.Add((Object)(_item.getObject()));
_heights.Add((Object)(_itemheight));
_values.Add(_value);
_relayout();
return "";
}
// A one-line text row (a message such as "no rows found") with its value.
public String  _addtextitem(String _text,Object _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"");
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextSize((float) (16));
// a navy row, as the code's own rows, for the label's light text
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (23),(int) (47)));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_pnl.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),Math.max(0, _width()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_add(_pnl,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_value);
return "";
}
// A row of texts, each under its column header of the layout (same left and width), with its value.
public String  _addcolumns(anywheresoftware.b4a.objects.LabelWrapper[] _headers,String[] _texts,Object _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
for (int _i = 0; _i < _headers.length; _i++) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setText(BA.ObjectToCharSequence(_texts[_i]));
_lbl.setTextSize((float) (13));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (32),(int) (32),(int) (32)));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_pnl.AddView((android.view.View)(_lbl.getObject()),_headers[_i].getLeft()-_base.getLeft(),(int) (0),_headers[_i].getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
}
_add(_pnl,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),_value);
return "";
}
public String  _clear() throws Exception{
_sv.getPanel().getObject().removeAllViews();
_panels.Clear();
_heights.Clear();
_values.Clear();
_relayout();
return "";
}
public int  _getsize() throws Exception{
return _panels.getSize();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel(int _index) {
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (anywheresoftware.b4a.BALayout)(_panels.Get(_index)));
}
public Object  _getvalue(int _index) throws Exception{
return _values.Get(_index);
}
public String  _removeat(int _index) throws Exception{
_sv.getPanel().getObject().removeView((android.view.View)(_panels.Get(_index)));
_panels.RemoveAt(_index);
_heights.RemoveAt(_index);
_values.RemoveAt(_index);
_relayout();
return "";
}
// The index of the item whose panel holds _v (the view itself or one of its parents), -1 if none.
public int  _getitemfromview(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
Object _parent = _v.getObject();
while (_parent != null) {
int _index = _panels.IndexOf(_parent);
if (_index > -1) { 
return _index;};
_parent = _parent instanceof android.view.View ? ((android.view.View) _parent).getParent() : null;
}
return (int) (-1);
}
public String  _item_click(anywheresoftware.b4a.objects.PanelWrapper _pnl) {
int _index = _panels.IndexOf((Object)(_pnl.getObject()));
if (_index > -1) {
_callbackba.raiseEvent(this, _eventname + "_itemclick", (Object)(_index), _values.Get(_index));
}
return "";
}
// Stacks the items from the top and makes the scrolled panel as high as all of them.
public String  _relayout() {
int _top = 0;
for (int _i = 0; _i < _panels.getSize(); _i++) {
anywheresoftware.b4a.objects.PanelWrapper _pnl = _getpanel(_i);
_pnl.setTop(_top);
_pnl.setWidth(_width());
_top = _top + (int) (BA.ObjectToNumber(_heights.Get(_i)));
}
_sv.getPanel().setHeight(_top);
return "";
}
public int  _width() {
return Math.max(0, _base.getWidth());
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
