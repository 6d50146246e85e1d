// Stand-in for the B4A runtime's AbsObjectWrapper: a wrapper that holds one object of the
// host (a view, a cursor, a map, ...), written from this project's call sites.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @SuppressWarnings("unchecked")
    public static Object ConvertToWrapper(Object wrapper, Object object) {
        ((AbsObjectWrapper<Object>) wrapper).setObject(object);
        return wrapper;
    }
}
