// Stand-in for the JavaObject library (written from this project's call sites): reads fields and
// calls methods by name through reflection, on an object or (after InitializeStatic) on a class.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Works on the static members of that class. */
    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
    }

    private boolean isStatic() {
        return getObject() instanceof Class;
    }

    private Class<?> cls() {
        return isStatic() ? (Class<?>) getObject() : getObject().getClass();
    }

    public Object GetField(String name) throws Exception {
        Field f = null;
        for (Class<?> c = cls(); c != null && f == null; c = c.getSuperclass()) {
            try {
                f = c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        if (f == null)
            throw new NoSuchFieldException(cls().getName() + "." + name);
        f.setAccessible(true);
        return f.get(isStatic() ? null : getObject());
    }

    public JavaObject GetFieldJO(String name) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(GetField(name));
        return jo;
    }

    /** Calls the public method with that name whose parameters accept args (null fits any object). */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Method m : cls().getMethods()) {
            if (m.getName().equals(name) && fits(m.getParameterTypes(), a)) {
                try {
                    return m.invoke(isStatic() ? null : getObject(), a);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof Exception)
                        throw (Exception) cause;
                    throw new RuntimeException(cause);
                }
            }
        }
        throw new NoSuchMethodException(cls().getName() + "." + name);
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            if (args[i] == null ? types[i].isPrimitive() : !box(types[i]).isInstance(args[i]))
                return false;
        }
        return true;
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive())
            return c;
        if (c == boolean.class)
            return Boolean.class;
        if (c == int.class)
            return Integer.class;
        if (c == long.class)
            return Long.class;
        if (c == float.class)
            return Float.class;
        if (c == double.class)
            return Double.class;
        if (c == short.class)
            return Short.class;
        if (c == byte.class)
            return Byte.class;
        return Character.class;
    }
}
