// Stand-in for the B4A runtime's Phone (written from this project's call sites): reads the
// device's secure settings through Android's Settings.Secure.
package anywheresoftware.b4a.phone;

import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class Phone {
    public String GetSettings(String name) {
        return Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
    }
}
