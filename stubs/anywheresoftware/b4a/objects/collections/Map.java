// Stand-in for the B4A runtime's Map (written from this project's call sites): a wrapper of a
// java.util.Map that keeps the order in which keys were put.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
    public void Initialize() {
        setObject(new LinkedHashMap<Object, Object>());
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    /** The key at that position in the map's order. */
    public Object GetKeyAt(int index) {
        Iterator<Object> it = getObject().keySet().iterator();
        for (int i = 0; i < index; i++)
            it.next();
        return it.next();
    }

    public int getSize() {
        return getObject().size();
    }
}
