// Stand-in for the B4A runtime's GPS (written from this project's call sites): Android's
// LocationManager, GPS provider. While started it raises <event>_locationchanged {LocationWrapper}
// for each fix and <event>_userenabled {Boolean} when the user turns the provider on or off.
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class GPS {
    private String eventName;
    private BA ba;
    private final LocationListener listener = new LocationListener() {
        public void onLocationChanged(Location location) {
            LocationWrapper lw = new LocationWrapper();
            lw.setObject(location);
            ba.raiseEvent(GPS.this, eventName + "_locationchanged", lw);
        }

        public void onProviderEnabled(String provider) {
            ba.raiseEvent(GPS.this, eventName + "_userenabled", true);
        }

        public void onProviderDisabled(String provider) {
            ba.raiseEvent(GPS.this, eventName + "_userenabled", false);
        }
    };

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    private static LocationManager manager() {
        return (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean getGPSEnabled() {
        return manager().isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** The system screen where the user turns location on. */
    public Intent getLocationSettingsIntent() {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    public void Start(BA ba, long minimumTime, float minimumDistance) {
        this.ba = ba;
        manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, minimumTime, minimumDistance, listener,
                Looper.getMainLooper());
    }

    public void Stop() {
        manager().removeUpdates(listener);
    }
}
