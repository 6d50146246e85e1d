// Stand-in for the B4A runtime's ListViewWrapper (written from this project's call sites): the code
// only tests whether a touch sender is a SimpleListView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ListView;

public class ListViewWrapper {
    public static class SimpleListView extends ListView {
        public SimpleListView(Context context) {
            super(context);
        }
    }
}
