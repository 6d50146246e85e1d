/*
 * Builds customer returns on the screens a seller reaches from ALFA's visit, then checks the
 * screens, the formenudev and main fields those screens set, and the rows saved in
 * DEVOLUCION_ENCABEZADO, DEVOLUCION_DETALLE, DEVOLUCION_PAGOS and PARAMETROS. Each test starts
 * from the Seller base: newReturn reaches an empty formdevoluciones and runs any steps it is
 * given, and SCAN_BLUE's steps add one JABON AZUL (A001). Saving asks whether to mail the client,
 * so most saves are followed by an answer. Expected money values are traced from the articles'
 * prices and from invoice 0000001234, which exists before each test.
 */
package belvabex.example;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * formdevoluciones, a customer return, from the returns menu of ALFA's visit; its lines come from
 * formagregaradevart (the article search or the scanner) and, by invoice, formdevolucionesdetfac and
 * formagregaradev.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class ReturnsTest extends Seller {
    @Test
    public void aReturnByArticleAndOneByInvoiceAreBuiltOnTheScreensAndSaved() throws Exception {
        // By article: three white soaps from the search (damaged, lot L8), the blue one scanned, the
        // white one's row again: one less.
        newReturn("click btnbuscarfac", "pick cvpedidos JABON BLANCO", "click btnmas", "click btnmas",
                "pick spnmotivo PRODUCTO DAÑADO", "type txtlote L8", "click btnagregarap");
        // The scan adds one blue soap, A001 at 2.5 with 0.3 tax, as the return's second line.
        run(SCAN_BLUE);
        // Picking the white row and pressing minus takes its three down to two; the save then
        // stores return 0050000041.
        run("pick cvdevolucion JABON BLANCO", "click btnmenos", "click btnagregarap", "click btnguardar", "answer No");
        // By invoice 0000001234: two blue soaps (10 % off), their row again: three; the white ones, 50
        // typed: the 40 invoiced. The invoice stays picked up to the save.
        String s = newReturn("pick spnopc Facturas", "click btnarticulos", "pick cvfac 0000001234", "click btnbuscarfac",
                "pick cvdetfac JABON AZUL", "click btnmas", "click btnaceptar", "pick cvdevolucion JABON AZUL", "click btnmas",
                "click btnaceptar", "click btnbuscarfac", "pick cvdetfac JABON BLANCO", "type txtcantidadap 50", "click btnaceptar");
        // Screen totals: subtotal 48 + 7.5 = 55.50, discount 10 % of 3 × 2.5 = 0.75, untaxed base
        // 40 × 1.2 = 48.00, taxed base 7.5 − 0.75 = 6.75, tax 0.81 (12 % of 6.75, as 0.3 is of
        // 2.5), and total 48 + 6.75 + 0.81 = 55.56. The 50 typed for the white soap counts only as
        // the 40 invoiced.
        assertThat(s, containsString("\"55.50\\n0.75\\n48.00\\n6.75\\n0.00\\n0.81\\n55.56\""));
        run("click btnguardar", "answer No");
        // The first return, by article, keeps no document and motivo 0: 2 × 1.2 = 2.4 untaxed, 2.5
        // taxed, 0.3 tax, 5.2 in total. The second return carries invoice FC 0000001234 and motivo
        // 1.
        assertEquals(Arrays.asList("0050000041 | 000001 | 1 | 2.4 | 2.5 | 0 | 0.3 | 5.2 |  |  | 0",
                "0050000042 | 000001 | 1 | 48 | 6.75 | 0.75 | 0.81 | 55.56 | FC | 0000001234 | 1"),
                rows("SELECT nro_devolucion, cliente, sucursal, base0, base12, descuento, iva, total, tipo_docum, docum, motivo "
                        + "FROM DEVOLUCION_ENCABEZADO"));
        // Lines are numbered from 1 within each return, in the order they were added. Only the
        // article lines carry a reason: the first takes the picked reason and the lot from
        // txtlote, and the scanned one shows PRODUCTO CADUCADO with no lot.
        assertEquals(Arrays.asList("0050000041 | 1 | A002 | 2 | 1.2 | 0 | 0 | PRODUCTO DAÑADO | L8",
                "0050000041 | 2 | A001 | 1 | 2.5 | 0 | 0.3 | PRODUCTO CADUCADO | ", "0050000042 | 1 | A001 | 3 | 2.5 | 10 | 0.81 |  | ",
                "0050000042 | 2 | A002 | 40 | 1.2 | 0 | 0 |  | "), rows("SELECT nro_devolucion, secuencia, cod_articulo, "
                        + "cantidad, precio, porc_descuento, iva, motivo, lote FROM DEVOLUCION_DETALLE"));
        // The invoice's instalments take the total in turn: the first its 36.00, the second the rest.
        assertEquals(Arrays.asList("0050000042 | 1 | FC | 0000001234 | 001 | 36", "0050000042 | 2 | FC | 0000001234 | 002 | 19.56"),
                rows("SELECT * FROM DEVOLUCION_PAGOS"));
        // Two saves moved the counter past both numbers used.
        assertEquals(Arrays.asList("050000043"), rows("SELECT valor FROM PARAMETROS WHERE codigo = 'NroDevolucion'"));
    }

    @Test
    public void theModeSpinnerSwitchesBetweenArticlesAndInvoices() throws Exception {
        // Picking Facturas puts the return in invoice mode (_v_motivodev 1) and enables
        // btnarticulos, which opens the invoice picker.
        String s = newReturn("pick spnopc Facturas");
        assertEquals(1, formenudev._v_motivodev);
        assertThat(s, containsString("btnarticulos Button \"Artículos\"  @"));
        // Picking Artículos restores article mode and disables the invoice picker again.
        s = run("pick spnopc Artículos");
        assertEquals(0, formenudev._v_motivodev);
        assertThat(s, containsString("btnarticulos Button \"Artículos\" (disabled)"));
        // Coming back to the screen (the scanner closed) fills the spinner once more, not twice.
        assertThat(run("click btnbarras", "back"), containsString("spnopc Spinner \"Artículos\" of [Artículos, Facturas]  @"));
    }

    @Test
    public void theInvoiceWindowListsTheClientsOpenInvoicesAndKeepsThePick() throws Exception {
        // Each added invoice breaks one rule of the picker: 1240 already has a return, 1250 has a
        // cancellation line, 1260 is wholly covered by a return payment equal to its total of 20,
        // 1270 is an NC, and 1280 belongs to client 000002.
        run("sql INSERT INTO FACTURA_ENCABEZADO (tipo_docum, docum, nrofacsri, fecha, cliente, total) VALUES "
                + "('FC','0000001250','001-001-000001250','2024-05-10','000001',30),"
                + "('FC','0000001260','001-001-000001260','2024-05-11','000001',20),"
                + "('NC','0000001270','001-001-000001270','2024-05-12','000001',10),"
                + "('FC','0000001280','001-001-000001280','2024-05-13','000002',10)",
                "sql INSERT INTO CANCELACION_DETALLE VALUES ('1','FC','0000001250','001',10,0,0)",
                "sql INSERT INTO DEVOLUCION_PAGOS VALUES ('0050000001',1,'FC','0000001260','001',20)",
                "sql INSERT INTO DEVOLUCION_ENCABEZADO (nro_devolucion, tipo_docum, docum) VALUES ('0050000002','FC','0000001240')");
        String s = newReturn("pick spnopc Facturas", "click btnarticulos");
        // Only 0000001234: the others have a return, a cancellation, nothing left, another type or client.
        assertThat(s, containsString("lbl Label \"ELEGIR FACTURA\""));
        assertThat(s, containsString("- Label \"Factura Nro: 001-001-000001234\""));
        assertThat(s, containsString("- Label \"Total: 112.00\""));
        // "00000" plus each of these makes the ten-digit docum used in the inserts.
        for (String other : new String[] {"1240", "1250", "1260", "1270", "1280"})
            assertThat(s, not(containsString("00000" + other)));
        // The pick closes the window (no miWindow is left on screen) and stores the invoice's
        // type, number, nrofacsri and date in formenudev for the return.
        s = run("pick cvfac 0000001234");
        assertThat(s, not(containsString("miWindow")));
        assertEquals("FC", formenudev._v_tipodoc);
        assertEquals("0000001234", formenudev._v_doc);
        assertEquals("001-001-000001234", formenudev._v_facnro);
        assertEquals("2024-05-02", formenudev._v_fecha);
    }

    @Test
    public void aScannedBarcodeOpensItsArticleOrSaysItIsUnknown() throws Exception {
        // btnbarras hands off to the external zxing SCAN intent, which the driver records as
        // leaving the app.
        String s = newReturn("pick spnopc Facturas", "click btnbarras");
        assertThat(s, containsString("outside the app: com.google.zxing.client.android.SCAN"));
        assertEquals(0, formenudev._v_motivodev); // the scanner adds by article
        // An unknown code only shows a toast and stays on the return.
        s = run("scan 7860000000000");
        assertThat(s, containsString("toast: \"No encontrado\""));
        assertEquals("formdevoluciones", activity());
        // A known code opens the article's add screen with a quantity of 1.
        s = run("click btnbarras", "scan 7861234567890");
        assertEquals("formagregaradevart", activity());
        assertThat(s, containsString("txtarticuloap EditText \"JABON AZUL\""));
        assertThat(s, containsString("txtcantidadap EditText \"1\""));
    }

    @Test
    public void anInvoiceLineWithItsQuantityClearedKeepsTheShownOne() throws Exception {
        // Plus raises the shown quantity to 2. Typing nothing clears the field, yet accept keeps
        // the 2 shown rather than an empty quantity.
        newReturn("pick spnopc Facturas", "click btnarticulos", "pick cvfac 0000001234", "click btnbuscarfac",
                "pick cvdetfac JABON AZUL", "click btnmas", "type txtcantidadap", "click btnaceptar");
        assertEquals("formdevoluciones", activity());
        // The line is stored first in main._listdevolucion.
        assertEquals(2, ((main._detdevolucion) main._listdevolucion.Get(0)).cantidad);
    }

    @Test
    public void aMissingReturnCounterIsReported() throws Exception {
        // Deleting NroDevolucion before the scan leaves the save with no counter to number the
        // return.
        newReturn("sql DELETE FROM PARAMETROS WHERE codigo = 'NroDevolucion'");
        run(SCAN_BLUE);
        // The save stops at this warning: the screen stays and no header is written.
        assertThat(run("click btnguardar"), containsString("dialog \"Aviso\": \"Revise los parámetros ingresados\""));
        assertEquals("formdevoluciones", activity());
        assertEquals(Arrays.asList(), rows("SELECT nro_devolucion FROM DEVOLUCION_ENCABEZADO"));
    }

    @Test
    public void theReturnIsMailedToTheClientWhenTheSellerSaysSo() throws Exception {
        // Snapshot of the mails already in the sink, so newMail finds only the mail this test
        // sends.
        Set<String> before = Driver.mails();
        newReturn();
        run(SCAN_BLUE);
        // Answering No skips the mail with a toast but still saves the return, since the second
        // return gets 0050000042.
        String s = run("click btnguardar", "answer No");
        assertThat(s, containsString("dialog \"Aviso\": \"¿Desea enviar el detalle de la transacción al correo alfa@example.com?\""));
        assertThat(s, containsString("toast: \"No se envió el correo\""));
        newReturn();
        run(SCAN_BLUE);
        run("click btnguardar", "answer Si");
        // Answering Si mails the second return, and the SMTP sink writes it under Driver.MAILDIR.
        String mail = d.newMail(before);
        assertTrue("the SMTP sink (README, \"Mail\") got no mail in " + Driver.MAILDIR, mail != null);
        assertThat(mail, containsString("X-MailFrom: ventas@example.com"));
        assertThat(mail, containsString("X-RcptTo: alfa@example.com"));
        assertThat(mail, containsString("Subject: =?UTF-8?Q?Distribuidora_Belvabex_-_Detalle_Devoluci=C3=B3n.?="));
        // Removing "=\n" joins quoted-printable soft line breaks, so the return number can be
        // matched even if it was wrapped.
        assertThat(mail.replace("=\n", ""), containsString("</b>0050000042<br>"));
        // After the send, the SMTP client's recipient list is empty again.
        assertEquals(0, main._smtpclient.getTo().getSize());
    }

    @Test
    public void aClientWithoutMailIsToldSo() throws Exception {
        // The admin clears the branch's address; the seller starts ALFA's visit again.
        run("sql UPDATE DIRECCIONES SET correo = ''", "touch btniniciarventaov", "pick cvclientes ALFA", "answer Aceptar");
        newReturn();
        run(SCAN_BLUE);
        // With no address on the branch, the save shows only this notice and sends no mail.
        assertThat(run("click btnguardar"), containsString("(closed) dialog \"Aviso\": "
                + "\"El cliente no tiene registrado ningún correo electrónico, no se realizó el envío\""));
        // The return is still saved even though no mail was sent.
        assertEquals(1, rows("SELECT * FROM DEVOLUCION_ENCABEZADO").size());
    }

    @Test
    public void leavingWithUnsavedLinesAsksFirst() throws Exception {
        newReturn();
        run(SCAN_BLUE);
        // Leaving with unsaved lines asks first; Cancelar keeps the screen and shows a reminder
        // toast.
        String s = run("click btnminicio", "answer Cancelar");
        assertThat(s, containsString("dialog \"Aviso\": \"¿Desea salir sin guardar los cambios?\""));
        assertThat(s, containsString("toast: \"Guarde los cambios realizados\""));
        assertEquals("formdevoluciones", activity());
        // Aceptar on btnminicio leaves to the sales menu, formenuventas.
        run("click btnminicio", "answer Aceptar");
        assertEquals("formenuventas", activity());
        newReturn();
        run(SCAN_BLUE);
        // lblbackdev leaves to the returns menu instead, formenudev.
        run("click lblbackdev", "answer Aceptar");
        assertEquals("formenudev", activity());
        // The menu drops the unsaved lines; with nothing to lose, straight back.
        assertThat(newReturn(), containsString("\"No existe devoluciones\""));
        assertThat(run("back"), not(containsString("dialog")));
        assertEquals("formenudev", activity());
        // None of these exits saved a return.
        assertEquals(0, rows("SELECT * FROM DEVOLUCION_ENCABEZADO").size());
    }
}
