// Stand-in for the B4A runtime's ConcreteViewWrapper (written from this project's call sites): a
// wrapper of any android View, e.g. a panel's child (PanelWrapper.GetView) or a designer-script view.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
    @Override
    protected View createView(Context context) {
        return new View(context);
    }
}
