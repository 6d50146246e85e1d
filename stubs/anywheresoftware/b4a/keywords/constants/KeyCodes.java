// Stand-in for the B4A runtime's KeyCodes (written from this project's call sites): Android's
// android.view.KeyEvent key codes. Also reached through the instance Common.KeyCodes.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
    public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
