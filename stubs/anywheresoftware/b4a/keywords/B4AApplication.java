// Stand-in for the B4A runtime's Application keyword (written from this project's call sites):
// the app's versionName from its manifest.
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class B4AApplication {
    public static String getVersionName() {
        try {
            return BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
