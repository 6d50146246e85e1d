// Stand-in for the B4A RuntimePermissions object (written from this project's call sites): asks
// Android for a dangerous permission and answers with the event "activity_permissionresult"
// {permission, granted}; and gives the app's own external folder.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    /**
     * Granted already: raises (posted) "activity_permissionresult" {permission, true} on ba. Else
     * asks with the current activity's requestPermissions; the activity's
     * onRequestPermissionsResult then raises the event.
     */
    public void CheckAndRequest(BA ba, String permission) {
        if (ba.context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true,
                    new Object[] {permission, true});
            return;
        }
        Activity act = ba.activityBA().activity;
        if (act == null) {
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true,
                    new Object[] {permission, false});
            return;
        }
        act.requestPermissions(new String[] {permission}, 1);
    }

    /** The app's external files folder (its internal one when there is no external storage) + subFolder, created. */
    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File dir = BA.applicationContext.getExternalFilesDir(null);
        if (dir == null)
            dir = BA.applicationContext.getFilesDir();
        java.io.File f = subFolder.length() == 0 ? dir : new java.io.File(dir, subFolder);
        f.mkdirs();
        return f.getAbsolutePath();
    }
}
