// Stand-in for the B4A runtime's EditTextWrapper (written from this project's call sites): wraps an
// android EditText. Events: "<event>_textchanged" (old, new) on every change of the text, also
// one the code makes, and "<event>_focuschanged" (hasFocus).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextWrapper extends ViewWrapper.TextViewWrapper<EditText> {
    @Override
    protected EditText createView(Context context) {
        return new EditText(context);
    }

    @Override
    protected void innerInitialize() {
        super.innerInitialize();
        final EditText view = getObject();
        if (hasSub("textchanged")) {
            view.addTextChangedListener(new TextWatcher() {
                private String old = "";

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    raise(view, "textchanged", old, s.toString());
                }
            });
        }
        if (hasSub("focuschanged"))
            view.setOnFocusChangeListener((v, hasFocus) -> raise(v, "focuschanged", hasFocus));
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }

    public void setSingleLine(boolean singleLine) {
        getObject().setSingleLine(singleLine);
    }
}
