// Stand-in for the B4A runtime's Serial (Bluetooth RFCOMM) and BluetoothAdmin, written from this
// project's call sites. The Bluetooth adapter and its paired devices are the host's
// (android.bluetooth); the printer itself is simulated: once connected to a paired device, what
// the app writes to getOutputStream() is appended to the file named by the system property
// "printer.file" (default "target/printer.out"), and getInputStream() is empty.
package anywheresoftware.b4a.objects;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Serial {
    private String eventName;
    private OutputStream out;

    private static BluetoothAdapter adapter() {
        BluetoothManager m = (BluetoothManager) BA.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE);
        return m == null ? null : m.getAdapter();
    }

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public boolean IsInitialized() {
        return eventName != null;
    }

    public boolean IsEnabled() {
        BluetoothAdapter a = adapter();
        return a != null && a.isEnabled();
    }

    /** The paired devices: name -> MAC address. */
    public Map GetPairedDevices() {
        Map m = new Map();
        m.Initialize();
        BluetoothAdapter a = adapter();
        if (a != null && a.getBondedDevices() != null)
            for (BluetoothDevice d : a.getBondedDevices())
                m.Put(d.getName(), d.getAddress());
        return m;
    }

    /** Connects to a paired device; raises <event>_connected {Boolean} later. */
    public void Connect(BA ba, String mac) throws IOException {
        boolean ok = false;
        BluetoothAdapter a = adapter();
        if (a != null && a.isEnabled() && a.getBondedDevices() != null)
            for (BluetoothDevice d : a.getBondedDevices())
                if (d.getAddress().equalsIgnoreCase(mac))
                    ok = true;
        if (ok && out == null) {
            java.io.File f = new java.io.File(System.getProperty("printer.file", "target/printer.out"));
            if (f.getAbsoluteFile().getParentFile() != null)
                f.getAbsoluteFile().getParentFile().mkdirs();
            out = new FileOutputStream(f, true);
        }
        ba.raiseEventFromUI(this, eventName + "_connected", ok);
    }

    /** Waits for a device that connects to this one; the printer never does. */
    public void Listen(BA ba) {
    }

    public void Disconnect() throws IOException {
        if (out != null)
            out.close();
        out = null;
    }

    public InputStream getInputStream() {
        return new ByteArrayInputStream(new byte[0]);
    }

    public OutputStream getOutputStream() {
        return out;
    }

    public static class BluetoothAdmin {
        private String eventName;

        public void Initialize(BA ba, String eventName) {
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public boolean IsInitialized() {
            return eventName != null;
        }
    }
}
