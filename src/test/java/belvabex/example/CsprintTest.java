package belvabex.example;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * csprint, the Bluetooth printer class, as a screen uses it: created with the showing activity's BA
 * (main after the first start), the host's Bluetooth on or off with paired devices (Robolectric),
 * the printer being the stand-in of stubs/ Serial: what is printed lands in the test's printer file
 * (target/csprint-test/<test>/printer.out). Screens go to target/csprint-test/<test>/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class CsprintTest {
    /** The printer the app used last: no longer paired, so connecting to it fails. */
    private static final String GONE = "00:11:22:33:44:99";

    @Rule
    public final TestName test = new TestName();
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Driver d;
    private File printer;
    private csprint cs;

    @Before
    public void fresh() throws Exception {
        File out = new File("target/csprint-test/" + test.getMethodName());
        d = new Driver(out, new PrintStream(printed, true, UTF_8));
        printer = new File(out, "printer.out");
        printer.delete();
        System.setProperty("printer.file", printer.getPath());
        run("launch main", "grant android.permission.WRITE_EXTERNAL_STORAGE", "answer OK", "answer OK");
        cs = new csprint();
        cs._initialize(((main) d.current()).activityBA);
    }

    private String run(String... lines) throws Exception {
        printed.reset();
        d.run(Arrays.asList(lines));
        return printed.toString(UTF_8);
    }

    /** The host's Bluetooth on or off, with these paired devices (name, address, name, address...). */
    static void bluetooth(boolean on, String... paired) {
        BluetoothAdapter a = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(a).setEnabled(on);
        Set<BluetoothDevice> devices = new LinkedHashSet<BluetoothDevice>();
        for (int i = 0; i < paired.length; i += 2) {
            BluetoothDevice dev = ShadowBluetoothDevice.newInstance(paired[i + 1]);
            shadowOf(dev).setName(paired[i]);
            devices.add(dev);
        }
        shadowOf(a).setBondedDevices(devices);
    }

    /** csprint connects the way its own subs do (Serial "Printer" raises Printer_Connected on its BA). */
    private String connectTo(String address) throws Exception {
        cs._serial.Connect(cs.ba, address);
        return run("wait 50");
    }

    @Test
    public void aFailedConnectionOffersThePairedPrintersAndThePickedOnePrintsTheText() throws Exception {
        bluetooth(true, "PRN-1", "00:11:22:33:44:01", "PRN-2", "00:11:22:33:44:02");
        cs._printtext("antes de conectar");
        assertThat(d.screen(), containsString("dialog \"Aviso\": \"Verifique la impresora e inténtelo nuevamente\""));
        run("answer OK");

        String s = connectTo(GONE);
        assertThat(s, containsString("dialog \"Seleccione un dispositivo\"\n  items [PRN-1, PRN-2]\n"));
        // Dismissed: nothing connects.
        assertThat(run("back"), not(containsString("log: Conectado")));
        assertFalse(printer.exists());

        connectTo(GONE);
        assertThat(run("answer PRN-2"), containsString("log: Conectado"));
        cs._printtext("Recibo Nº 001 – Señor Peña\n");
        assertArrayEquals("Recibo Nº 001 – Señor Peña\n".getBytes(UTF_8), Files.readAllBytes(printer.toPath()));
    }

    @Test
    public void afterDisconnectingTextNoLongerReachesThePrinter() throws Exception {
        bluetooth(true, "PRN-1", "00:11:22:33:44:01");
        connectTo(GONE);
        run("answer PRN-1");
        cs._printtext("uno\n");
        cs._disconnectprinter();
        cs._printtext("dos\n");
        assertThat(run("wait 50"), containsString("log: AStreams_ErrorStream Closed"));
        assertArrayEquals("uno\n".getBytes(UTF_8), Files.readAllBytes(printer.toPath()));
    }

    @Test
    public void listeningNeedsBluetooth() throws Exception {
        bluetooth(false);
        assertFalse(cs._startlistening());
        assertThat(d.screen(), containsString("dialog \"Aviso\": \"Active el BlueTooth para realizar la impresión.\""));
        run("answer OK");
        bluetooth(true);
        assertTrue(cs._startlistening());
        assertThat(d.screen(), not(containsString("dialog")));
    }

    @Test
    public void whatThePrinterSendsShowsAsAToast() throws Exception {
        // AsyncStreams "printerAs" raises NewData with the bytes the printer sent.
        cs.ba.raiseEventFromUI(cs._astreams, "printeras_newdata", (Object) "Papel: OK, tapa cerrada".getBytes(UTF_8));
        assertThat(run("wait 50"), containsString("toast: \"Papel: OK, tapa cerrada\""));
    }
}
