// Stand-in for the Basic4Android runtime's BA (written from this project's call sites, not from
// the vendor's code): one BA per module (process, activity or class instance). It finds a
// module's subs by lower-case name, raises events to them and to the resumable subs that wait
// for them (Common.WaitFor), and keeps the context, activity and layout of the module.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.keywords.Common;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static Context applicationContext;
    public static String packageName;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    /** Read by name (JavaObject.GetField("context")). */
    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    /** The process BA of an activity BA; null for a process BA and a class BA. */
    public final BA processBA;
    /** The BA that created a class instance; null otherwise. */
    public final BA parentBA;
    public final SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public final String className;
    /** The class instance whose subs run; null where the subs are static. */
    private final Object target;
    private boolean activityPaused;
    private Exception lastException;
    /** Listeners of onActivityResult, each called once (ABZxing, GPS settings). */
    public final ArrayList<IOnActivityResult> onActivityResultListeners = new ArrayList<IOnActivityResult>();

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent intent);
    }

    /** A B4A class that answers subs itself. */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** The state machine of a sub that waits (Wait For). */
    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    /** A process or activity BA. */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.parentBA = null;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        this.htSubs = processBA == null ? null : processBA.htSubs;
        this.className = className;
        this.target = null;
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
            packageName = applicationContext.getPackageName();
        }
    }

    /** The BA of a class instance, created by the module behind parent. */
    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.processBA = null;
        this.parentBA = parent;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.htSubs = htSubs;
        this.className = className;
        this.target = target;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            String name = m.getName();
            if (name.startsWith("_")) {
                m.setAccessible(true);
                htSubs.putIfAbsent(name.toLowerCase(cul), m);
            }
        }
    }

    /** The module BA that owns the subs: the process BA for an activity BA. */
    public BA module() {
        return processBA != null ? processBA : this;
    }

    /** The BA of the module's activity while it shows, else the nearest one there is. */
    public BA activityBA() {
        if (activity != null)
            return this;
        BA current = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        if (current != null)
            return current;
        return parentBA != null ? parentBA.activityBA() : this;
    }

    public Boolean subExists(String sub) {
        BA m = module();
        return m.htSubs != null && m.htSubs.containsKey("_" + sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        String key = event.toLowerCase(cul);
        BA m = module();
        if (Common.resumeWaiting(m, key, sender, params))
            return null;
        Method sub = m.htSubs == null ? null : m.htSubs.get("_" + key);
        if (sub == null)
            return null;
        Object old = senderHolder.get();
        senderHolder.set(sender);
        try {
            Object[] args = params == null ? new Object[0] : params;
            if (sub.getParameterTypes().length != args.length)
                args = fit(args, sub.getParameterTypes().length);
            return sub.invoke(m.target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception)
                setLastException((Exception) cause);
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(old);
        }
    }

    private static Object[] fit(Object[] args, int n) {
        Object[] r = new Object[n];
        System.arraycopy(args, 0, r, 0, Math.min(n, args.length));
        return r;
    }

    /** Raises the event later, from the main thread's queue. */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, false, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int delay, final String event,
            boolean throwErrorIfMissingSub, final Object[] params) {
        handler.postDelayed(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, false, params);
            }
        }, delay);
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        activityPaused = paused;
    }

    public void setLastException(Exception e) {
        module().lastException = e;
        Common.lastException = e;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<IOnActivityResult> copy = new ArrayList<IOnActivityResult>(module().onActivityResultListeners);
        module().onActivityResultListeners.clear();
        for (IOnActivityResult l : copy)
            l.ResultArrived(resultCode, data);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        android.util.Log.i("B4A", text);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    /** Whole numbers without a decimal part, others with up to 15 significant digits; NaN and Infinity as Java writes them. */
    public static String NumberToString(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value))
            return Double.toString(value);
        if (value == Math.rint(value) && Math.abs(value) < 1e15)
            return Long.toString((long) value);
        return new java.math.BigDecimal(value).round(new java.math.MathContext(15)).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Boolean)
            return ((Boolean) o) ? 1 : 0;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static char ObjectToChar(Object o) {
        String s = String.valueOf(o);
        return s.length() == 0 ? 0 : s.charAt(0);
    }

    /** Select Case: the index of the first value equal to o, else -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (o instanceof Number && v instanceof Number) {
                if (((Number) o).doubleValue() == ((Number) v).doubleValue())
                    return i;
            } else if (String.valueOf(o).equals(String.valueOf(v)))
                return i;
        }
        return -1;
    }

    /** A Type's text form: its fields and values. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        boolean first = true;
        for (java.lang.reflect.Field f : o.getClass().getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers()))
                continue;
            f.setAccessible(true);
            try {
                sb.append(first ? "" : ", ").append(f.getName()).append("=").append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            first = false;
        }
        return sb.append("]").toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object getEnumFromString(Class cls, String name) {
        return Enum.valueOf(cls, name);
    }
}
