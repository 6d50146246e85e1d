/*
 * Tests receipt printing as a screen triggers it after saving a document:
 * classfunciones._imprimirfc with an escposprinter. fresh() starts the app through Driver, stores
 * ImpQR = 1 and builds both objects on main's BA. imprimir() prints the receipt and lets the app
 * run, returning what the screen showed. The tests check the toasts and the confirmation dialog,
 * then compare the printer file with the expected bytes. printout() turns each raster image in
 * that file back into the text its QR code carries.
 */
package belvabex.example;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * classfunciones._imprimirfc and _imprimirqr, the receipt, as a screen calls them after saving a
 * document: classfunciones and escposprinter created with the module's BA (main after the first
 * start, ImpQR read from PARAMETROS by _cargarparametros), the host's Bluetooth (Robolectric), the
 * printer being the stand-in of stubs/ Serial (target/comprobante-test/<test>/printer.out).
 * Native graphics: the QR goes through a real JPEG file, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComprobanteTest {
    /**
     * The number is printed in the header and is also the text each QR code must decode to.
     */
    static final String NRO = "001-001-000000123";
    static final String ENC = "DISTRIBUIDORA BELVABEX\nAv. Central 100\nFactura " + NRO + "\n";
    static final String DET = "2 Café molido 250 g      5.00\n";
    static final String TOT = "TOTAL                    5.00\n¡Gracias, señor Peña!\n\n";
    /** One copy's text as the printer reads it: header centred, detail and totals left (justEnc 0), font size 1. */
    static final String COPY = "\u001b@\u001d!\0\u001ba\1\u001b-\0\u001bE\0" + ENC + "\u001b@\u001d!\0\u001ba\0\u001b-\0\u001bE\0" + DET + TOT;

    @Rule
    public final TestName test = new TestName();
    /**
     * Collects everything Driver prints; run() empties it first, so each call returns only its own
     * steps' output.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Driver d;
    private File printer;
    private classfunciones f;
    private escposprinter p;

    @Before
    public void fresh() throws Exception {
        File out = new File("target/comprobante-test/" + test.getMethodName());
        d = new Driver(out, new PrintStream(printed, true, UTF_8));
        printer = new File(out, "printer.out");
        // Deleting the file lets assertFalse(printer.exists()) and printout() see only this test's
        // bytes.
        printer.delete();
        System.setProperty("printer.file", printer.getPath());
        // The sql line must come after main has started, since Driver.sql needs the app's
        // database; _cargarparametros below then reads the stored ImpQR.
        run("launch main", "grant android.permission.WRITE_EXTERNAL_STORAGE", "answer OK", "answer OK",
                "sql INSERT INTO PARAMETROS VALUES ('ImpQR', '1')");
        f = new classfunciones();
        f._initialize(main.processBA);
        f._cargarparametros();
        p = new escposprinter();
        p._initialize(main.processBA);
    }

    private String run(String... lines) throws Exception {
        printed.reset();
        d.run(Arrays.asList(lines));
        return printed.toString(UTF_8);
    }

    private String imprimir() throws Exception {
        // The 50 ms wait lets the events _imprimirfc queued run, so toasts and dialogs show in the
        // returned text.
        f._imprimirfc(p, NRO, ENC, DET, TOT, 0, 1);
        return run("wait 50");
    }

    @Test
    public void withBluetoothOffOrNoPrinterTheReceiptIsNotOffered() throws Exception {
        CsprintTest.bluetooth(false, "PRN-1", "00:11:22:33:44:01");
        String s = imprimir();
        assertThat(s, containsString("toast: \"Para la impresión de comprobantes active el bluetooth y conecte la impresora\""));
        assertThat(s, not(containsString("dialog")));
        // With Bluetooth on but no paired devices, the connection check fails instead of the
        // Bluetooth check.
        CsprintTest.bluetooth(true);
        s = imprimir();
        assertThat(s, containsString("toast: \"Verifique la conexión con la impresora\""));
        assertThat(s, not(containsString("dialog")));
        assertFalse(printer.exists());
    }

    @Test
    public void siPrintsTwoCopiesEachWithTheQrOfTheNumberWhenImpQrIs1() throws Exception {
        CsprintTest.bluetooth(true, "PRN-1", "00:11:22:33:44:01");
        String s = imprimir();
        assertThat(s, containsString("dialog \"Aviso\": \"Registro exitoso. ¿Desea imprimir el comprobante?\"\n  buttons [Si, No]"));
        run("answer No");
        // Answering No writes nothing, and a missing file reads as "".
        assertEquals("", printout());

        imprimir();
        run("answer Si");
        assertEquals("[QR " + NRO + "]" + COPY + "[QR " + NRO + "]" + COPY, printout());

        // With ImpQR reloaded as 0, the next two copies append to the same file without QR images.
        f._actualizarparametro("0", "ImpQR");
        f._cargarparametros();
        imprimir();
        run("answer Si");
        assertEquals("[QR " + NRO + "]" + COPY + "[QR " + NRO + "]" + COPY + COPY + COPY, printout());
    }

    /** The printer file as ISO-8859-1 text, each GS v 0 raster image read back as "[QR <its text>]". */
    private String printout() throws Exception {
        // A missing file reads as no bytes.
        byte[] b = printer.exists() ? Files.readAllBytes(printer.toPath()) : new byte[0];
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length;) {
            // GS v 0 m xL yL header: byte 29, 'v', '0', a mode byte, then little-endian width in
            // bytes and height in dots; i + 7 < b.length makes sure all eight header bytes exist.
            if (b[i] == 29 && i + 7 < b.length && b[i + 1] == 'v' && b[i + 2] == '0') {
                int rowBytes = (b[i + 4] & 0xff) | (b[i + 5] & 0xff) << 8, h = (b[i + 6] & 0xff) | (b[i + 7] & 0xff) << 8;
                int w = rowBytes * 8;
                int[] px = new int[w * h];
                for (int y = 0; y < h; y++)
                    for (int x = 0; x < w; x++)
                        px[y * w + x] = (b[i + 8 + y * rowBytes + x / 8] & (0x80 >> (x % 8))) != 0 ? 0xff000000 : 0xffffffff;
                sb.append("[QR ").append(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(w, h, px)))).getText()).append(']');
                // Skips the 8-byte header and rowBytes * h data bytes, e.g. 8 + 16 * 128 for a 128
                // x 128 image.
                i += 8 + rowBytes * h;
            } else {
                // Each remaining byte becomes one ISO-8859-1 char. The match with COPY therefore
                // holds only if accented letters went out as single Latin-1 bytes.
                sb.append(new String(b, i++, 1, ISO_8859_1));
            }
        }
        return sb.toString();
    }
}
