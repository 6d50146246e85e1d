package belvabex.example;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

/**
 * Location tracking service. main starts it (Common.StartService) once ACCESS_FINE_LOCATION is
 * granted, when the ActivarLocalizacion setting is 1 and intervaloUbicacion is above 0. It only
 * starts and stops as a service; it keeps no process globals of its own.
 */
public class tracker extends Service {
    public static tracker mostCurrent;
    public static BA processBA;

    public static Class<?> getObject() {
        return tracker.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "belvabex.example", "belvabex.example.tracker");
            processBA.loadHtSubs(this.getClass());
            main.initializeProcessGlobals();
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Service (tracker) Create **");
        processBA.raiseEvent(null, "service_create");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (tracker) Start **");
        processBA.raiseEvent(null, "service_start");
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (tracker) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        mostCurrent = null;
        processBA.setActivityPaused(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
}
