// Stand-in for the Reflection library's Reflection object (written from this project's call sites):
// calls methods and reads fields by name on Target or on a named class, and sets a touch listener
// on the Target view that raises a sub.
package anywheresoftware.b4a.agraham.reflection;

import android.view.View;

import anywheresoftware.b4a.BA;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    /** The object RunMethod, RunMethod2 and SetOnTouchListener work on. */
    public Object Target;

    /** Calls the no-argument method name on Target. */
    public Object RunMethod(String name) throws Exception {
        return invoke(Target.getClass().getMethod(name), Target);
    }

    /** Calls name(value) on Target; type names a class or a primitive ("boolean", "java.lang.boolean"). */
    public Object RunMethod2(String name, String value, String type) throws Exception {
        Class<?> cls = classFor(type);
        return invoke(Target.getClass().getMethod(name, cls), Target, convert(value, cls));
    }

    /** Calls a static method; an empty method name does nothing and returns null. */
    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        if (method.length() == 0)
            return null;
        Class<?>[] classes = new Class<?>[types == null ? 0 : types.length];
        for (int i = 0; i < classes.length; i++)
            classes[i] = classFor(types[i]);
        return invoke(Class.forName(className).getMethod(method, classes), null, args == null ? new Object[0] : args);
    }

    public Object GetStaticField(String className, String field) throws Exception {
        return Class.forName(className).getField(field).get(null);
    }

    public Object GetContext(BA ba) {
        return ba.context;
    }

    /**
     * Target (a View) raises the sub subName(viewTag, action, x, y, motionEvent) with the view as
     * sender; the sub's boolean result says whether the touch is consumed.
     */
    public void SetOnTouchListener(final BA ba, final String subName) {
        ((View) Target).setOnTouchListener((v, e) -> {
            Object r = ba.raiseEvent(v, subName, v.getTag(), e.getAction(), e.getX(), e.getY(), e);
            return r instanceof Boolean && (Boolean) r;
        });
    }

    private static Class<?> classFor(String name) throws ClassNotFoundException {
        String n = name.startsWith("java.lang.") ? name.substring(10) : name;
        switch (n) {
            case "boolean":
                return boolean.class;
            case "int":
                return int.class;
            case "long":
                return long.class;
            case "float":
                return float.class;
            case "double":
                return double.class;
            case "short":
                return short.class;
            case "byte":
                return byte.class;
            case "char":
                return char.class;
            default:
                return Class.forName(name);
        }
    }

    private static Object convert(String value, Class<?> cls) {
        if (cls == boolean.class)
            return Boolean.parseBoolean(value);
        if (cls == int.class)
            return (int) Double.parseDouble(value);
        if (cls == long.class)
            return (long) Double.parseDouble(value);
        if (cls == float.class)
            return Float.parseFloat(value);
        if (cls == double.class)
            return Double.parseDouble(value);
        if (cls == short.class)
            return (short) Double.parseDouble(value);
        if (cls == byte.class)
            return (byte) Double.parseDouble(value);
        if (cls == char.class)
            return value.charAt(0);
        return value;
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
}
