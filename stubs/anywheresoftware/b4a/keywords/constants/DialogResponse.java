// Stand-in for the B4A runtime's DialogResponse (written from this project's call sites): the
// button a dialog was closed with, as Android's DialogInterface numbers them (the "cancel" button
// is the neutral one). Also reached through the instance Common.DialogResponse.
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
    public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
}
