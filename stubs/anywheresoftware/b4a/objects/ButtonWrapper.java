// Stand-in for the B4A runtime's ButtonWrapper (written from this project's call sites): wraps an
// android Button; "<event>_click" is raised when it is clicked.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends ViewWrapper.TextViewWrapper<Button> {
    @Override
    protected Button createView(Context context) {
        return new Button(context);
    }
}
