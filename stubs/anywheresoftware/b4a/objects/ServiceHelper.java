// Stand-in for the B4A runtime's ServiceHelper (written from this project's call sites): only
// StarterHelper.startFromActivity, which here starts nothing and lets the activity go on at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** Returns true: the activity then posts its wait for the first layout itself. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStarter,
                boolean notUsed) {
            return true;
        }
    }
}
