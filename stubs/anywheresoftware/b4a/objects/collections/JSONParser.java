// Stand-in for the B4A runtime's JSONParser (written from this project's call sites): parses JSON
// text with org.json (Android's) into plain java.util collections: objects become LinkedHashMaps,
// arrays ArrayLists, numbers Integer/Long/Double, JSON null becomes null.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    /** The text as a top-level JSON array. */
    public List NextArray() {
        List list = new List();
        try {
            list.setObject(toList(new JSONArray(text)));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    private static java.util.List<Object> toList(JSONArray a) throws JSONException {
        java.util.List<Object> r = new ArrayList<Object>();
        for (int i = 0; i < a.length(); i++)
            r.add(plain(a.get(i)));
        return r;
    }

    private static Object plain(Object o) throws JSONException {
        if (o == JSONObject.NULL)
            return null;
        if (o instanceof JSONArray)
            return toList((JSONArray) o);
        if (o instanceof JSONObject) {
            JSONObject jo = (JSONObject) o;
            java.util.Map<Object, Object> m = new LinkedHashMap<Object, Object>();
            for (Iterator<String> it = jo.keys(); it.hasNext();) {
                String k = it.next();
                m.put(k, plain(jo.get(k)));
            }
            return m;
        }
        return o;
    }
}
