/*
 * Tests the pending-portfolio report, a paged client list with balances plus the chosen client's
 * pending instalments, both for a seller on the local database and for a supervisor whose data
 * comes from a server. ROWS are handed to login() as extra data. They put every address on route
 * R01 with phone and mail derived from the client code and add ten clients with one 10.00
 * instalment each. They also give ALFA and BETA invoices whose balances are lowered by a
 * cancellation of 30 and a return of 20. ALFA, BETA and alfasInstalments() hold the rows these
 * inserts should produce, with dates computed from today just as the SQL computes them.
 */
package belvabex.example;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import jakarta.mail.Session;
import jakarta.mail.internet.MimeMessage;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * formrepcarterapendiente and formrepcarterapendientedet as a seller, on the local database
 * (start/reports-portfolio.txt): on route R01, ALFA owes two instalments of invoice 555 (the first
 * overdue 10 days, 30 of its 80 cancelled), BETA invoice 600 (601 fully returned), and ten more
 * clients one instalment each, due later. As a supervisor, the sellers, routes and balances come
 * from the sync server stand-in (start/reports-server.sql).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class PortfolioTest extends ReportTest {
    public PortfolioTest() {
        super("portfolio");
    }

    static final String[] ROWS = {
        "UPDATE DIRECCIONES SET ruta = 'R01', telefono = '04' || codigo, correo = 'c' || codigo || '@example.com'",
        "INSERT INTO CLIENTES (codigo, nombre, razonSocial, anulado) WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 10) "
                + "SELECT printf('%06d', 100 + i), 'CLIENTE ' || i, 'CLIENTE ' || i, '0' FROM n",
        "INSERT INTO DIRECCIONES (codigo, nro, direccion, telefono, ruta) SELECT codigo, 1, 'Calle ' || codigo, '04' || codigo, 'R01' FROM CLIENTES WHERE codigo > '000100'",
        "INSERT INTO FACTURAS_PENDIENTES VALUES ('000001', 'FC', '555', '1', '001-001-000000555', date('now', 'localtime', '-40 days'), date('now', 'localtime', '-10 days'), 'Factura 555', 100, 12, 80), "
                + "('000001', 'FC', '555', '2', '001-001-000000555', date('now', 'localtime', '-40 days'), date('now', 'localtime', '+20 days'), 'Factura 555', 100, 12, 100), "
                + "('000002', 'FC', '600', '1', '001-001-000000600', date('now', 'localtime', '-5 days'), date('now', 'localtime', '+25 days'), 'Factura 600', 50, 6, 50), "
                + "('000002', 'FC', '601', '1', '001-001-000000601', date('now', 'localtime', '-5 days'), date('now', 'localtime', '+25 days'), 'Factura 601', 20, 2, 20)",
        "INSERT INTO FACTURAS_PENDIENTES (cliente, tipo_docum, docum, pago, fecha_emision, fecha_vencimiento, saldo) "
                + "SELECT codigo, 'FC', codigo, '1', date('now', 'localtime'), date('now', 'localtime', '+30 days'), 10 FROM CLIENTES WHERE codigo > '000100'",
        "INSERT INTO CANCELACION_ENCABEZADO VALUES ('0000000001', '000001', '1', date('now', 'localtime'), '0')",
        "INSERT INTO CANCELACION_DETALLE VALUES ('0000000001', 'FC', '555', '1', 30, 0, 0)",
        "INSERT INTO DEVOLUCION_PAGOS VALUES ('0500000041', 1, 'FC', '601', '1', 20)"};
    /**
     * ALFA's 150.00 is its two instalments: 80 less the 30 cancelled, which is 50, plus 100.
     */
    private static final String ALFA = "000001 | ALFA S.A. | R01 | Av. Quito 12 | 04000001 | Pagos pendientes: 2 | Saldo Total: 150.00";
    /**
     * BETA shows one payment of 50.00 because the 20 of invoice 601 is fully returned.
     */
    private static final String BETA = "000002 | BETA S.A. | R01 | Calle B 2 | 04000002 | Pagos pendientes: 1 | Saldo Total: 50.00";

    /** Logs in with the company code set (the due date is fecha_vencimiento); mail goes to the sink. */
    private void login() throws Exception {
        s.login(",('EmpCodigo','01')", ROWS);
    }

    @Test
    public void sellerPagesTheRoutesClientsWithBalanceOverdueInRed() throws Exception {
        login();
        // The seller's only route is chosen, and the page holds ten clients plus a "Siguiente >>"
        // row: ALFA, BETA and the new clients 000101 to 000108.
        assertThat(s.report("btncartera"), containsString("spnrutas Spinner \"R01\" of [R01]"));
        List<String> page = s.rows("cvclientes");
        assertEquals(11, page.size());
        assertEquals(Arrays.asList(ALFA, BETA, "000101 | CLIENTE 1 | R01 | Calle 000101 | 04000101 | Pagos pendientes: 1 | Saldo Total: 10.00"),
                page.subList(0, 3));
        assertEquals("Siguiente >>", page.get(10));
        // ALFA's name is red because its first instalment is 10 days overdue; BETA's, due later,
        // is orange.
        assertEquals(Color.rgb(246, 61, 61), nameColor(0));
        assertEquals(Color.rgb(255, 153, 0), nameColor(1));
        // Page two starts with "<< Atrás" and holds the two clients left, 000109 and 000110; going
        // back shows ALFA first again.
        s.run("pick cvclientes Siguiente >>");
        assertEquals(Arrays.asList("<< Atrás", "000109 | CLIENTE 9 | R01 | Calle 000109 | 04000109 | Pagos pendientes: 1 | Saldo Total: 10.00",
                "000110 | CLIENTE 10 | R01 | Calle 000110 | 04000110 | Pagos pendientes: 1 | Saldo Total: 10.00"), s.rows("cvclientes"));
        s.run("pick cvclientes << Atrás");
        assertEquals(ALFA, s.rows("cvclientes").get(0));
    }

    @Test
    public void searchByNameRestartsTheList() throws Exception {
        login();
        // Searching from page two lists only BETA, and a name matching no client gives an empty
        // list.
        s.report("btncartera", "pick cvclientes Siguiente >>", "type txtbuscarcliente BET", "click btnbuscar");
        assertEquals(Arrays.asList(BETA), s.rows("cvclientes"));
        s.run("type txtbuscarcliente ZZZ", "click btnbuscar");
        assertEquals(Arrays.asList(), s.rows("cvclientes"));
        s.run("back");
        assertEquals("formenureportes", s.d.current().getClass().getSimpleName());
    }

    @Test
    public void aClientShowsItsPendingInstalmentsWithDaysOverdue() throws Exception {
        login();
        // Picking ALFA opens its detail with both instalments, the 150.00 total and a count of 2;
        // lblbackcancel returns to the list with ALFA first.
        s.report("btncartera", "pick cvclientes ALFA S.A.");
        assertEquals("Cliente: ALFA S.A.", s.text("lblcliente"));
        assertEquals(alfasInstalments(), s.rows("cvfacturaspend"));
        assertEquals("150.00", s.text("lblsaldo"));
        assertEquals("2", s.text("lblnro"));
        s.run("click lblbackcancel");
        assertEquals(ALFA, s.rows("cvclientes").get(0));
    }

    @Test
    public void theStatementIsMailedToTheClientAfterItsQuestion() throws Exception {
        login();
        // The set of mails the sink held before lets newMail pick out only the one this test
        // sends.
        Set<String> before = Driver.mails();
        // Answering No sends nothing, so no toast shows; answering Si then sends and reports each
        // step in a toast.
        String shown = s.report("btncartera", "pick cvclientes ALFA S.A.", "click btnenviarcorreos", "answer No");
        assertThat(shown, containsString("dialog \"Aviso\": \"¿Desea enviar el detalle de las facturas pendientes?\""));
        assertThat(shown, not(containsString("toast")));
        shown = s.run("click btnenviarcorreos", "answer Si");
        assertThat(shown, containsString("toast: \"Enviando detalles de facturas...\"\ntoast: \"Enviando a ALFA S.A.\"\n"
                + "toast: \"El proceso ha finalizado\""));
        String sent = s.d.newMail(before);
        assertNotNull("the SMTP sink (README, \"Mail\") got no mail", sent);
        // The raw message is parsed with Jakarta Mail to read its recipient, ALFA's correo, along
        // with its subject and its HTML body listing client, instalments and total.
        MimeMessage mail = new MimeMessage(Session.getInstance(new Properties()), new ByteArrayInputStream(sent.getBytes(UTF_8)));
        assertEquals("c000001@example.com", mail.getAllRecipients()[0].toString());
        assertEquals("Distribuidora Belvabex - Facturas pendientes.", mail.getSubject());
        String html = (String) mail.getContent();
        assertThat(html, containsString("<b>Cliente:</b> ALFA S.A.<br><b>Dirección:</b> Av. Quito 12"));
        assertThat(html, containsString(">FC 555</td><td align = &q center &q >1</td>"));
        assertThat(html, containsString("<b>Nro Cuotas: </b>2<br><b>Saldo Total: </b>150.00"));
    }

    @Test
    public void supervisorListsASellersRouteAndAClientFromTheServer() throws Exception {
        // As a supervisor the sellers, routes and clients come from the server, so each step waits
        // ("wait 1000") for the answer before the screen is read.
        s.supervisor(server());
        String shown = s.report("btncartera", "wait 1000");
        assertThat(shown, containsString("spnvendedores Spinner \"Luis Mora\" of [Luis Mora, Carla Ruiz]"));
        assertThat(shown, containsString("spnrutas Spinner \"R05\" of [R05]"));
        // The server's rows give route R05 and other phone numbers, but the same balances as the
        // local rows.
        assertEquals(Arrays.asList("000001 | ALFA S.A. | R05 | Av. Quito 12 | 042111111 | Pagos pendientes: 2 | Saldo Total: 150.00",
                "000002 | BETA S.A. | R05 | Calle B 2 | 042222222 | Pagos pendientes: 1 | Saldo Total: 50.00"), s.rows("cvclientes"));
        s.run("pick cvclientes ALFA S.A.", "wait 1000");
        assertEquals("Cliente: ALFA S.A.", s.text("lblcliente"));
        assertEquals(alfasInstalments(), s.rows("cvfacturaspend"));
        assertEquals("150.00", s.text("lblsaldo"));
        // Another seller: his routes from the server; no client of his has a balance.
        assertThat(s.run("back", "pick spnvendedores Carla Ruiz", "wait 1000"), containsString("spnrutas Spinner \"R07\" of [R07]"));
        // Searching Carla Ruiz's route R07 lists the single row "No existen datos".
        s.run("click btnbuscar", "wait 1000");
        assertEquals(Arrays.asList("No existen datos"), s.rows("cvclientes"));
    }

    /** ALFA's two instalments of invoice 555 as formrepcarterapendientedet shows them. */
    private static List<String> alfasInstalments() {
        // The first instalment is 80 less 30 cancelled, 50.00, due 10 days ago, so it shows 10 and
        // VENCIDO; the second is 100.00, due in 20 days, and shows PENDIENTE; LocalDate prints its
        // dates as yyyy-MM-dd, the form the rows show.
        LocalDate now = LocalDate.now();
        return Arrays.asList(
                "FC | 0000000555 | 001 | Nro Factura: 001-001-000000555\nFactura 555\n" + now.minusDays(40) + " / " + now.minusDays(10)
                        + " | Saldo: | 50.00 | 10 | VENCIDO",
                "FC | 0000000555 | 002 | Nro Factura: 001-001-000000555\nFactura 555\n" + now.minusDays(40) + " / " + now.plusDays(20)
                        + " | Saldo: | 100.00 | PENDIENTE");
    }

    /** The colour of the client's name in row i of the list. */
    private int nameColor(int i) {
        // The list view's first child holds a container whose children are the rows, and a row's
        // second view is the client's name label.
        ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) Driver.find(s.d.current().getWindow().getDecorView(),
                "cvclientes")).getChildAt(0)).getChildAt(0)).getChildAt(i);
        return ((TextView) row.getChildAt(1)).getCurrentTextColor();
    }
}
