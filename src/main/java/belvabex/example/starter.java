package belvabex.example;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

/**
 * The Starter service. Every activity's onCreate starts it (ServiceHelper.StarterHelper) before the
 * activity goes on. Its process global _permissions is the RuntimePermissions object main uses to
 * ask for WRITE_EXTERNAL_STORAGE and ACCESS_FINE_LOCATION and to find the app's safe external
 * folder, where the database is copied.
 */
public class starter extends Service {
    public static starter mostCurrent;
    public static BA processBA;

    public static Class<?> getObject() {
        return starter.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "belvabex.example", "belvabex.example.starter");
            processBA.loadHtSubs(this.getClass());
            // The process globals of every module (this one's _permissions too) are created once,
            // by whichever module of the process starts first.
            main.initializeProcessGlobals();
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (starter) Start **");
        processBA.raiseEvent(null, "service_start");
        // Not restarted by the system if the process is killed: the next activity starts it again.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        mostCurrent = null;
        processBA.setActivityPaused(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _permissions = null;
public static String  _process_globals() throws Exception{
// Read by main: CheckAndRequest(processBA, permission) asks the user (the answer comes back as
// main's activity_permissionresult event) and GetSafeDirDefaultExternal("") is the folder of the
// local database.
_permissions = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
}
