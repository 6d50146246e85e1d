// Stand-in for the B4A runtime's List (written from this project's call sites): a wrapper of a
// java.util.List that B4A code fills and reads by index.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public Object Get(int index) {
        return getObject().get(index);
    }

    public void Set(int index, Object item) {
        getObject().set(index, item);
    }

    public void RemoveAt(int index) {
        getObject().remove(index);
    }

    public int IndexOf(Object item) {
        return getObject().indexOf(item);
    }

    public int getSize() {
        return getObject().size();
    }

    public void Clear() {
        getObject().clear();
    }

    /** Sorts items of a Type (a class with public fields) by the named field. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void SortType(final String fieldName, boolean ascending) {
        Comparator<Object> byField = new Comparator<Object>() {
            public int compare(Object a, Object b) {
                try {
                    Field f = a.getClass().getField(fieldName);
                    return ((Comparable) f.get(a)).compareTo(b.getClass().getField(fieldName).get(b));
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        };
        getObject().sort(ascending ? byField : byField.reversed());
    }
}
