// Stand-in for the B4A runtime's CompoundButtonWrapper (written from this project's call sites):
// the wrappers of check boxes. "<event>_checkedchange" (checked) is raised when the state changes.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public abstract class CompoundButtonWrapper<T extends CompoundButton> extends ViewWrapper.TextViewWrapper<T> {
    @Override
    protected void innerInitialize() {
        super.innerInitialize();
        if (hasSub("checkedchange"))
            getObject().setOnCheckedChangeListener((v, checked) -> raise(v, "checkedchange", checked));
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override
        protected CheckBox createView(Context context) {
            return new CheckBox(context);
        }
    }
}
