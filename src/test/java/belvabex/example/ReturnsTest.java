package belvabex.example;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * formdevoluciones, a customer return, opened from the returns menu. The lines come from screens
 * that the app lacks (formagregaradevart, formdevolucionesdetfac): the tests add them as those
 * would and open formdevoluciones again, as they do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class ReturnsTest extends Seller {
    /** 4 x 2.50 with 10 % off and IVA; 2 x 3.00 without IVA. */
    private static final String SOAP = "add main._listdevolucion main._detdevolucion sec=3 codart=A001 nomart=\"JABON AZUL\" "
            + "cantidad=4 punitario=2.5 porcdesc=10 iva=1.08 motivo=01 lote=L7";
    private static final String SALT = "add main._listdevolucion main._detdevolucion sec=4 codart=B002 nomart=SAL "
            + "cantidad=2 punitario=3 motivo=02 lote=L8";
    /** 4 x 9.00 with IVA: 40.32, more than the first instalment's balance of 36. */
    private static final String SOAP_BOX = "add main._listdevolucion main._detdevolucion sec=1 codart=A001 nomart=CAJA "
            + "cantidad=4 punitario=9 iva=4.32 motivo=01 lote=L9";

    /** New return from the returns menu, then more actions; returns the screens from the new return on. */
    private String newReturn(String... more) throws Exception {
        run("launch formenudev");
        return run(Stream.concat(Stream.of("click btnuevadev"), Arrays.stream(more)).toArray(String[]::new));
    }

    @Test
    public void showsTheReturnWithItsLinesAndTotals() throws Exception {
        assertThat(newReturn(), containsString("- Label \"No existe devoluciones\""));
        String s = run(SOAP, SALT, "launch formdevoluciones");
        // Each row: name, then sec (its place), quantity, discount, unit price and amount.
        assertThat(s, containsString("\"JABON AZUL\""));
        assertThat(s, containsString("\"2.5000\""));
        assertThat(s, containsString("\"3.0000\""));
        assertThat(s, containsString("\"Subtotal \\nDescuento \\nBase 0% \\nBase 12% \\nICE \\nIVA \\nTotal \""));
        assertThat(s, containsString("\"16.00\\n1.00\\n6.00\\n9.00\\n0.00\\n1.08\\n16.08\""));
        assertThat(s, containsString("btnGuardar Button \"Guardar Devolución\""));
        assertThat(s, containsString("spnopc Spinner \"Artículos\" of [Artículos, Facturas] (disabled)"));
        assertEquals(1, ((main._detdevolucion) main._listdevolucion.Get(0)).sec);
        // A sent return is read-only: no save button, no way to add lines.
        run("set formenudev._v_estdev 1");
        s = run("launch formdevoluciones");
        assertThat(s, containsString("\"16.00\\n1.00\\n6.00\\n9.00\\n0.00\\n1.08\\n16.08\""));
        assertThat(s, not(containsString("Guardar Devolución")));
        assertThat(s, containsString("btnbuscarfac Button \"Buscar:\" (disabled)"));
    }

    @Test
    public void theModeSpinnerSwitchesBetweenArticlesAndInvoices() throws Exception {
        String s = newReturn("pick spnopc Facturas");
        assertEquals(1, formenudev._v_motivodev);
        assertThat(s, containsString("btnarticulos Button \"Artículos\"  @"));
        s = run("pick spnopc Artículos");
        assertEquals(0, formenudev._v_motivodev);
        assertThat(s, containsString("btnarticulos Button \"Artículos\" (disabled)"));
        // Coming back to the screen (the scanner closed) fills the spinner once more, not twice.
        assertThat(run("click btnbarras", "back"), containsString("spnopc Spinner \"Artículos\" of [Artículos, Facturas]  @"));
    }

    @Test
    public void theInvoiceWindowListsTheClientsOpenInvoicesAndKeepsThePick() throws Exception {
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
        for (String other : new String[] {"1240", "1250", "1260", "1270", "1280"})
            assertThat(s, not(containsString("00000" + other)));
        s = run("pick cvfac 0000001234");
        assertThat(s, not(containsString("miWindow")));
        assertEquals("FC", formenudev._v_tipodoc);
        assertEquals("0000001234", formenudev._v_doc);
        assertEquals("001-001-000001234", formenudev._v_facnro);
        assertEquals("2024-05-02", formenudev._v_fecha);
    }

    @Test
    public void linesAreAddedFromTheArticleSearchOrTheChosenInvoice() throws Exception {
        newReturn("click btnbuscarfac");
        assertEquals("formpedidos", activity());
        String s = newReturn("pick spnopc Facturas", "click btnbuscarfac");
        assertThat(s, containsString("dialog \"Aviso\": \"Debe seleccionar una factura\""));
        run("answer OK", "click btnarticulos", "pick cvfac 0000001234", "click btnbuscarfac");
        assertEquals("formdevolucionesdetfac", activity());
    }

    @Test
    public void aScannedBarcodeOpensItsArticleOrSaysItIsUnknown() throws Exception {
        String s = newReturn("pick spnopc Facturas", "click btnbarras");
        assertThat(s, containsString("outside the app: com.google.zxing.client.android.SCAN"));
        assertEquals(0, formenudev._v_motivodev); // the scanner adds by article
        s = run("scan 7860000000000");
        assertThat(s, containsString("toast: \"No encontrado\""));
        assertEquals("formdevoluciones", activity());
        run("click btnbarras", "scan 7861234567890");
        assertEquals("formagregaradevart", activity());
        assertEquals("A001", formenuventas._v_codigoproducto);
        assertEquals(1, formenuventas._v_cantprod);
        assertEquals(3, formenuventas._v_indacc);
    }

    @Test
    public void aLineOpensItsEditScreen() throws Exception {
        newReturn(SOAP, SALT, "launch formdevoluciones", "pick cvdevolucion SAL");
        assertEquals("formagregaradevart", activity());
        assertEquals(Arrays.asList("B002", 2, "02", "L8", 1, 1), Arrays.<Object>asList(formenuventas._v_codigoproducto,
                formenuventas._v_cantprod, formenuventas._v_motdevolucion, formenuventas._v_lotedevolucion,
                formenuventas._v_pos, formenuventas._v_indacc));
        // By invoice the line is found by its sec.
        newReturn("pick spnopc Facturas", SOAP, SALT, "launch formdevoluciones", "pick cvdevolucion SAL");
        assertEquals("formagregaradev", activity());
        assertEquals(4, formenudev._v_sec);
    }

    @Test
    public void savingWritesTheReturnUnderTheNextNumberAndSpreadsItOverTheInvoice() throws Exception {
        newReturn("pick spnopc Facturas", "click btnarticulos", "pick cvfac 0000001234", SOAP_BOX, "launch formdevoluciones",
                "click btnarticulos", "pick cvfac 0000001234"); // coming back re-reads the invoice of a saved return: picked again
        String s = run("click btnguardar");
        assertThat(s, containsString("(closed) dialog \"Aviso\": \"Devolución Guardada\""));
        assertThat(s, containsString("(closed) dialog \"Aviso\": \"El cliente no tiene registrado ningún correo electrónico, no se realizó el envío\""));
        assertEquals("formenudev", activity());
        assertEquals(Arrays.asList("0050000041 | 000001 | 1 | 0 | 36 | 0 | 0 | 4.32 | 40.32 | FC | 0000001234 | 0 | 1"),
                rows("SELECT nro_devolucion, cliente, sucursal, base0, base12, descuento, ice, iva, total, tipo_docum, docum, "
                        + "estado, motivo FROM DEVOLUCION_ENCABEZADO"));
        assertEquals(Arrays.asList("0050000041 | 1 | A001 | 4 | 9 | 0 | 0 | 4.32 | 01 | L9 | "), rows("SELECT * FROM DEVOLUCION_DETALLE"));
        assertEquals(Arrays.asList("0050000041 | 1 | FC | 0000001234 | 001 | 36", "0050000041 | 2 | FC | 0000001234 | 002 | 4.32"),
                rows("SELECT * FROM DEVOLUCION_PAGOS"));
        assertEquals(Arrays.asList("050000042"), rows("SELECT valor FROM PARAMETROS WHERE codigo = 'NroDevolucion'"));
        // A saved return (opened by its number) is written again under that number, by article.
        newReturn("set formenuventas._v_nrohis 0050000041", SALT, "launch formdevoluciones", "click btnguardar");
        assertEquals(Arrays.asList("0050000041 | 6 | 0"), rows("SELECT nro_devolucion, total, motivo FROM DEVOLUCION_ENCABEZADO"));
        assertEquals(Arrays.asList("0050000041 | B002"), rows("SELECT nro_devolucion, cod_articulo FROM DEVOLUCION_DETALLE"));
        assertEquals(0, rows("SELECT * FROM DEVOLUCION_PAGOS").size());
        assertEquals(Arrays.asList("050000042"), rows("SELECT valor FROM PARAMETROS WHERE codigo = 'NroDevolucion'"));
    }

    @Test
    public void aMissingReturnCounterIsReported() throws Exception {
        String s = newReturn("sql DELETE FROM PARAMETROS WHERE codigo = 'NroDevolucion'", SALT, "launch formdevoluciones",
                "click btnguardar");
        assertThat(s, containsString("(closed) dialog \"Aviso\": \"Revise los parámetros ingresados\""));
        assertEquals("formenudev", activity());
    }

    @Test
    public void theReturnIsMailedToTheClientWhenTheSellerSaysSo() throws Exception {
        Set<String> before = Driver.mails();
        run("set main._v_correocli alfa@example.com"); // as the sales menu loads it (classfunciones._cargardatoscliente)
        String s = newReturn(SALT, "launch formdevoluciones", "click btnguardar", "answer No");
        assertThat(s, containsString("dialog \"Aviso\": \"¿Desea enviar el detalle de la transacción al correo alfa@example.com?\""));
        assertThat(s, containsString("toast: \"No se envió el correo\""));
        newReturn(SOAP, "launch formdevoluciones", "click btnguardar", "answer Si");
        String mail = d.newMail(before);
        assertTrue("the SMTP sink (README, \"Mail\") got no mail in " + Driver.MAILDIR, mail != null);
        assertThat(mail, containsString("X-MailFrom: ventas@example.com"));
        assertThat(mail, containsString("X-RcptTo: alfa@example.com"));
        assertThat(mail, containsString("Subject: =?UTF-8?Q?Distribuidora_Belvabex_-_Detalle_Devoluci=C3=B3n.?="));
        assertThat(mail.replace("=\n", ""), containsString("</b>0050000042<br>"));
        assertEquals(0, main._smtpclient.getTo().getSize());
    }

    @Test
    public void leavingWithUnsavedLinesAsksFirst() throws Exception {
        String s = newReturn(SALT, "launch formdevoluciones", "click btnminicio", "answer Cancelar");
        assertThat(s, containsString("dialog \"Aviso\": \"¿Desea salir sin guardar los cambios?\""));
        assertThat(s, containsString("toast: \"Guarde los cambios realizados\""));
        assertEquals("formdevoluciones", activity());
        run("click btnminicio", "answer Aceptar");
        assertEquals("formenuventas", activity());
        run(SALT, "launch formdevoluciones", "click lblbackdev", "answer Aceptar");
        assertEquals("formenudev", activity());
        assertEquals(0, main._listdevolucion.getSize()); // the menu drops the unsaved lines
        // Nothing to lose: straight back.
        assertThat(newReturn("back"), not(containsString("dialog")));
        assertEquals("formenudev", activity());
        assertEquals(0, rows("SELECT * FROM DEVOLUCION_ENCABEZADO").size());
    }
}
