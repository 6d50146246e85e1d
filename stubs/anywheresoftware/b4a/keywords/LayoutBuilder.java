// Stand-in for the B4A runtime's LayoutBuilder (written from this project's call sites and the
// runtime contract): loads a layout from assets/<name>.bal (plain text, one view per line: name,
// type, parent, left, top, width, height in dip, then key=value properties, TAB-separated), creates
// and places the views, binds them to the module's fields "_<name>", gives them their events and
// then runs the layout's designer script designerscripts.LS_<name>.LS_general by reflection.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
    private static double scaleRate;

    /** A designer-script view: the scripts read and set its geometry through vw. */
    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Multiplies each view's left, top, width and height by 1 + rate * (device scale - 1). */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        double f = 1 + scaleRate * (BALayout.getDeviceScale() - 1);
        if (f == 1)
            return;
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.setLeft((int) (w.getLeft() * f));
            w.setTop((int) (w.getTop() * f));
            if (w.getWidth() >= 0)
                w.setWidth((int) (w.getWidth() * f));
            if (w.getHeight() >= 0)
                w.setHeight((int) (w.getHeight() * f));
        }
    }

    /** Loads assets/<name>.bal into root (the activity's BALayout or a panel). */
    public static void loadLayout(String name, BA ba, ViewGroup root) throws Exception {
        Object module = ba.activityBA().activity;
        float scale = BALayout.getDeviceScale();
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        HashMap<String, ViewGroup> containers = new HashMap<String, ViewGroup>();
        ArrayList<ScrollView> scrollViews = new ArrayList<ScrollView>();
        for (String line : readLines(ba.context, name + ".bal")) {
            String t = line.trim();
            if (t.isEmpty() || t.startsWith("#"))
                continue;
            // Each line is split on runs of TABs into text fields. B4A's own .bal files, as saved
            // by its visual designer, are binary, so they cannot be read through this stub.
            String[] f = t.split("\t+");
            if (f.length < 7)
                throw new IllegalArgumentException(name + ".bal: expected 7 fields: " + line);
            String vname = f[0].trim(), type = f[1].trim(), parentName = f[2].trim();
            String key = vname.toLowerCase(BA.cul);
            BALayout.LayoutParams lp = new BALayout.LayoutParams(dip(f[3], scale), dip(f[4], scale),
                    dip(f[5], scale), dip(f[6], scale));
            HashMap<String, String> props = new HashMap<String, String>();
            for (int i = 7; i < f.length; i++) {
                int eq = f[i].indexOf('=');
                if (eq < 0)
                    throw new IllegalArgumentException(name + ".bal: " + vname + ": not key=value: " + f[i]);
                props.put(f[i].substring(0, eq).trim().toLowerCase(BA.cul), f[i].substring(eq + 1));
            }
            String event = props.containsKey("event") ? props.get("event") : vname;
            ViewGroup parent = parentName.equalsIgnoreCase("activity") ? root
                    : containers.get(parentName.toLowerCase(BA.cul));
            if (parent == null)
                throw new IllegalArgumentException(name + ".bal: " + vname + ": unknown parent " + parentName);

            View view;
            if (type.indexOf('.') >= 0) {
                view = createCustomView(ba, module, key, type, event, props, parent, lp);
            } else {
                ViewWrapper<?> w = newWrapper(type);
                w.Initialize(ba, event);
                view = w.getObject();
                setProperties(view, view instanceof TextView ? (TextView) view : null, props);
                parent.addView(view, lp);
                if (view instanceof BALayout) {
                    containers.put(key, (BALayout) view);
                } else if (view instanceof ScrollView) {
                    ScrollView sv = (ScrollView) view;
                    ViewGroup panel = (ViewGroup) sv.getChildAt(0);
                    panel.getLayoutParams().width = lp.width;
                    panel.getLayoutParams().height = props.containsKey("panelheight")
                            ? dip(props.get("panelheight"), scale) : lp.height;
                    containers.put(key, panel);
                    scrollViews.add(sv);
                }
                bind(module, key, view);
            }
            ViewWrapper.names.put(view, vname);
            ConcreteViewWrapper vw = new ConcreteViewWrapper();
            vw.setObject(view);
            views.put(key, new ViewWrapperAndAnchor(vw));
        }
        runScript(name, ba, root, views);
        // A scroll view's panel keeps the scroll view's (scripted) width.
        for (ScrollView sv : scrollViews) {
            View panel = sv.getChildAt(0);
            panel.getLayoutParams().width = sv.getLayoutParams().width;
            panel.requestLayout();
        }
    }

    private static ViewWrapper<?> newWrapper(String type) {
        switch (type.toLowerCase(BA.cul)) {
            case "label":
                return new LabelWrapper();
            case "button":
                return new ButtonWrapper();
            case "edittext":
                return new EditTextWrapper();
            case "panel":
                return new PanelWrapper();
            case "imageview":
                return new ImageViewWrapper();
            case "spinner":
                return new SpinnerWrapper();
            case "scrollview":
                return new ScrollViewWrapper();
            case "checkbox":
                return new CompoundButtonWrapper.CheckBoxWrapper();
            // Only the eight types above can be built here. Any other type throws, including types
            // that B4A's designer offers, such as ListView, SeekBar or RadioButton.
            default:
                throw new IllegalArgumentException("layout: unknown view type " + type);
        }
    }

    private static int dip(String value, float scale) {
        return Math.round(Float.parseFloat(value.trim()) * scale);
    }

    private static ArrayList<String> readLines(Context context, String file) throws Exception {
        ArrayList<String> lines = new ArrayList<String>();
        try (BufferedReader r = new BufferedReader(
                new InputStreamReader(context.getAssets().open(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null)
                lines.add(lines.isEmpty() && line.startsWith("\uFEFF") ? line.substring(1) : line);
        }
        return lines;
    }

    /** text, colors and sizes go to text (a TextView, or a custom view's label). */
    private static void setProperties(View view, TextView text, Map<String, String> props) {
        for (Map.Entry<String, String> e : props.entrySet()) {
            String v = e.getValue().trim();
            switch (e.getKey()) {
                case "text":
                    textView(text, e.getKey()).setText(e.getValue().replace("\\n", "\n"));
                    break;
                case "color":
                    view.setBackgroundColor(Color.parseColor(v));
                    break;
                case "textcolor":
                    textView(text, e.getKey()).setTextColor(Color.parseColor(v));
                    break;
                case "textsize":
                    textView(text, e.getKey()).setTextSize(Float.parseFloat(v));
                    break;
                case "visible":
                    view.setVisibility(Boolean.parseBoolean(v) ? View.VISIBLE : View.GONE);
                    break;
                case "password":
                    if (Boolean.parseBoolean(v)) {
                        TextView tv = textView(text, e.getKey());
                        tv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        tv.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    break;
                case "event":
                case "panelheight":
                    break;
                default:
                    BA.LogInfo("layout: unknown property " + e.getKey());
            }
        }
    }

    private static TextView textView(TextView text, String key) {
        if (text == null)
            throw new IllegalArgumentException("layout: " + key + "= on a view without text");
        return text;
    }

    private static Field moduleField(Object module, String key) {
        if (module == null)
            return null;
        try {
            return module.getClass().getField("_" + key);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static Object fieldTarget(Field field, Object module) {
        return Modifier.isStatic(field.getModifiers()) ? null : module;
    }

    /** The module's wrapper field "_<key>" (created when null) gets the view. */
    @SuppressWarnings("unchecked")
    private static void bind(Object module, String key, View view) throws Exception {
        Field field = moduleField(module, key);
        if (field == null || !ViewWrapper.class.isAssignableFrom(field.getType()))
            return;
        Object target = fieldTarget(field, module);
        ViewWrapper<View> w = (ViewWrapper<View>) field.get(target);
        if (w == null) {
            w = (ViewWrapper<View>) field.getType().getDeclaredConstructor().newInstance();
            field.set(target, w);
        }
        w.setObject(view);
    }

    /**
     * A project custom view (full class name): _initialize(ba, callback module, event), then
     * _designercreateview(base panel, label with the text properties, props map). The instance
     * goes into the module field "_<key>". Returns the base panel's view.
     */
    private static View createCustomView(BA ba, Object module, String key, String type, String event,
            Map<String, String> props, ViewGroup parent, BALayout.LayoutParams lp) throws Exception {
        ClassLoader loader = module != null ? module.getClass().getClassLoader() : LayoutBuilder.class.getClassLoader();
        Class<?> cls = Class.forName(type, true, loader);
        Field field = moduleField(module, key);
        Object instance = field == null ? null : field.get(fieldTarget(field, module));
        if (!cls.isInstance(instance)) {
            instance = cls.getDeclaredConstructor().newInstance();
            if (field != null && field.getType().isInstance(instance))
                field.set(fieldTarget(field, module), instance);
        }
        Object callback = null;
        if (module != null) {
            try {
                callback = module.getClass().getMethod("getObject").invoke(null);
            } catch (NoSuchMethodException e) {
                callback = module.getClass();
            }
        }
        call(instance, "_initialize", ba, callback, event);
        PanelWrapper base = new PanelWrapper();
        base.Initialize(ba, "");
        LabelWrapper label = new LabelWrapper();
        label.Initialize(ba, "");
        setProperties(base.getObject(), label.getObject(), props);
        parent.addView(base.getObject(), lp);
        anywheresoftware.b4a.objects.collections.Map map = new anywheresoftware.b4a.objects.collections.Map();
        map.Initialize();
        call(instance, "_designercreateview", base, label, map);
        return base.getObject();
    }

    private static Object call(Object target, String name, Object... args) throws Exception {
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length)
                return invoke(m, target, args);
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + name);
    }

    private static Object invoke(Method m, Object target, Object... args) throws Exception {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception)
                throw (Exception) cause;
            throw new RuntimeException(cause);
        }
    }

    /** Runs <package>.designerscripts.LS_<name>.LS_general when the script exists. */
    private static void runScript(String name, BA ba, ViewGroup root, Map<String, ViewWrapperAndAnchor> views)
            throws Exception {
        Class<?> script;
        try {
            script = Class.forName(BA.packageName + ".designerscripts.LS_" + name, true,
                    LayoutBuilder.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        for (Method m : script.getMethods()) {
            // Only LS_general is run here, once, with no variant chosen. B4A also runs the script
            // of the layout variant it picks for the device.
            if (m.getName().equals("LS_general")) {
                invoke(m, null, ba, root, new LayoutValues(), new HashMap<String, Object>(), views,
                        size(root, true), size(root, false), BALayout.getDeviceScale());
                return;
            }
        }
    }

    /** The size in px that LayoutParams give root, else its laid-out size. */
    private static int size(View root, boolean width) {
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        int v = lp == null ? -1 : width ? lp.width : lp.height;
        if (v >= 0)
            return v;
        return width ? root.getWidth() : root.getHeight();
    }
}
