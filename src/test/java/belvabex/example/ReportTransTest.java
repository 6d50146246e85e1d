package belvabex.example;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * formreptrans and formrepdetalletrans as a seller, on the local database (start/reports-trans.txt):
 * today's orders of ALFA (PEND, one line already invoiced) and BETA (ENV), one of ALFA three days
 * ago, a cancellation of ALFA and a return of BETA. As a supervisor, the details come from the sync
 * server stand-in (start/reports-supervisor.txt, start/reports-server.sql); the list itself is
 * FormreptransTest's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class ReportTransTest extends ReportTest {
    public ReportTransTest() {
        // "trans" places each test's screens under target/reports-test/trans/<test>/.
        super("trans");
    }

    /**
     * Loaded by login after its own clients and branches. In PEDIDO_ENCABEZADO the seventh value
     * is the state the list shows, '0' as PEND and '1' as ENV. In PEDIDO_DETALLE the values after
     * the article are quantity, price, discount percent and tax, so order 123 is 2 × 10 less 10 %
     * (18) + 2.16, plus 1 × 5 + 0.6, which gives 25.76. Invoice 777 covers one of order 123's two
     * A1 units.
     */
    static final String[] ROWS = {
        "INSERT INTO ARTICULOS (codigo, nombre) VALUES ('A1', 'ACEITE 1L'), ('A2', 'ARROZ 2KG')",
        "INSERT INTO PEDIDO_ENCABEZADO VALUES ('001001000000123', date('now', 'localtime'), '000001', '1', '', 'Entrega lunes', '0', 0), "
                + "('001001000000124', date('now', 'localtime'), '000002', '1', '', 'Urgente', '1', 0), "
                + "('001001000000120', date('now', 'localtime', '-3 days'), '000001', '1', '', 'Anterior', '1', 0)",
        "INSERT INTO PEDIDO_DETALLE VALUES ('001001000000123', 'A1', 2, 10, 10, 2.16, 0), ('001001000000123', 'A2', 1, 5, 0, 0.6, 0), "
                + "('001001000000124', 'A1', 1, 10, 0, 1.2, 0), ('001001000000120', 'A2', 4, 5, 0, 2.4, 0)",
        "INSERT INTO FACTURA_ENCABEZADO (tipo_docum, docum, fecha, cliente, nro_pedido) VALUES ('FC', '777', date('now', 'localtime'), '000001', '001001000000123')",
        "INSERT INTO FACTURA_DETALLE (tipo_docum, docum, secuencia, codigo, cantidad) VALUES ('FC', '777', 1, 'A1', 1)",
        "INSERT INTO CANCELACION_ENCABEZADO VALUES ('0000000001', '000001', '1', date('now', 'localtime'), '0')",
        "INSERT INTO CANCELACION_DETALLE VALUES ('0000000001', 'FC', '555', '1', 30, 0.5, 1), ('0000000001', 'FC', '556', '2', 20, 0, 0)",
        "INSERT INTO DEVOLUCION_ENCABEZADO (nro_devolucion, fecha, cliente, sucursal, estado) VALUES ('0500000041', date('now', 'localtime'), '000002', '1', '1')",
        "INSERT INTO DEVOLUCION_DETALLE (nro_devolucion, secuencia, cod_articulo, cantidad, precio, porc_descuento, iva) VALUES ('0500000041', 1, 'A2', 3, 5, 0, 1.8)"};
    /**
     * Local ISO date (yyyy-mm-dd), the same form that date('now', 'localtime') gives the rows and
     * that the screens show.
     */
    private static final String TODAY = LocalDate.now().toString();

    @Test
    public void sellerListsTodaysOrdersWithTheirTotals() throws Exception {
        s.login("", ROWS);
        // The seller spinner holds only the logged-in seller, named by NomVendedor in SETTINGS.
        assertThat(s.report("btnrestrans"), containsString("spnvendedores Spinner \"Ana Vera\" of [Ana Vera]"));
        // Each document shows two rows, a header and then a summary; its code is the number's last
        // nine digits. Order 124 is 1 × 10 + 1.2 = 11.20; order 120, three days old, falls outside
        // the default range.
        assertEquals(Arrays.asList("Código: 000000123 | " + TODAY + " | PEND | ALFA | Entrega lunes", "Nro de Items: 2 | Total: 25.76",
                "Código: 000000124 | " + TODAY + " | ENV | BETA | Urgente", "Nro de Items: 1 | Total: 11.20"), s.rows("cvresumen"));
        // 25.76 + 11.20, the two orders in range.
        assertEquals("36.96", s.text("txttotal"));
    }

    @Test
    public void typeAndDatesChangeTheList() throws Exception {
        s.login("", ROWS);
        // Cancellation 0000000001 totals its lines' 30 + 20 = 50.00, and its last value '0' shows
        // as PEND.
        s.report("btnrestrans", "pick spntrans Cancelaciones");
        assertEquals(Arrays.asList("Código: 000000001 | " + TODAY + " | PEND | ALFA", "Nro de Items: 2 | Total: 50.00"), s.rows("cvresumen"));
        s.run("pick spntrans Devoluciones");
        // Return 0500000041 is 3 × 5 + 1.8 tax = 16.80, and its estado '1' shows as ENV.
        assertEquals(Arrays.asList("Código: 500000041 | " + TODAY + " | ENV | BETA", "Nro de Items: 1 | Total: 16.80"), s.rows("cvresumen"));
        // From three days ago: the older order joins the list and the grand total.
        String before = LocalDate.now().minusDays(3).toString();
        // Picking Pedidos switches back to orders; Seleccionar in the date dialog moves the start
        // three days back.
        s.run("pick spntrans Pedidos", "click btndesde", "date " + before, "answer Seleccionar");
        assertEquals(before, s.text("lbldesde"));
        // Index 4 is the third header, after the two rows of each of today's orders.
        assertEquals("Código: 000000120 | " + before + " | ENV | ALFA | Anterior", s.rows("cvresumen").get(4));
        // 36.96 plus order 120's 4 × 5 + 2.4 = 22.40.
        assertEquals("59.36", s.text("txttotal"));
        // Cancel keeps the date; an end before the start finds nothing.
        s.run("click btnhasta", "answer Cancelar");
        // Cancelar in the end-date dialog leaves lblhasta at today.
        assertEquals(TODAY, s.text("lblhasta"));
        s.run("click btnhasta", "date " + LocalDate.now().minusDays(4), "answer Seleccionar");
        // An end date four days back lies before the start three days back, so no document
        // matches.
        assertEquals(Arrays.asList("No existen datos"), s.rows("cvresumen"));
    }

    @Test
    public void sellersCancellationsAndReturnsShowTheirOwnGrandTotal() throws Exception {
        s.login("", ROWS);
        s.run("touch btnrep", "touch btnrestrans", "pick spntrans Cancelaciones");
        assertEquals("50.00", s.text("txttotal"));
        // Opening ALFA's cancellation and returning through lblbackpres keeps the cancellation
        // type and its total instead of going back to orders.
        s.run("pick cvresumen ALFA", "click lblbackpres");
        assertEquals("50.00", s.text("txttotal"));
        s.run("pick spntrans Devoluciones");
        assertEquals("16.80", s.text("txttotal"));
    }

    @Test
    public void anOrderOpensItsDetailAndBackReturns() throws Exception {
        s.login("", ROWS);
        // ALFA's row opens order 123, ALFA's only order in today's range.
        s.report("btnrestrans", "pick cvresumen ALFA");
        assertEquals("formrepdetalletrans", d().getClass().getSimpleName());
        // The client's name, then the address of its branch 1 from login's DIRECCIONES rows.
        assertEquals("ALFA\nAv. Quito 12", s.text("lblcliente"));
        assertEquals("Nro Pedido: 000000123     - Fecha: " + TODAY, s.text("lbldet"));
        // In the detail the order's state '0' shows as PEN, not the list's PEND.
        assertEquals("PEN", s.text("lblestado"));
        // Ordered, invoiced, still to invoice, price, discount, amount.
        assertEquals(Arrays.asList("ACEITE 1L | 2 | 1 | 1 | 10.0000 | 2.00 | 20.00", "ARROZ 2KG | 1 | 0 | 1 | 5.0000 | 0.00 | 5.00",
                "Nro de Items: 2 | Total: 25.76"), s.rows("cvresumen"));
        // Back returns to the list with the same grand total, so opening the detail leaves the
        // list unchanged.
        s.run("back");
        assertEquals("formreptrans", d().getClass().getSimpleName());
        assertEquals("36.96", s.text("txttotal"));
    }

    @Test
    public void aCancellationAndAReturnOpenTheirDetail() throws Exception {
        s.login("", ROWS);
        s.report("btnrestrans", "pick spntrans Cancelaciones", "pick cvresumen ALFA");
        // The cancellation's lines are invoices FC 555 and FC 556; together they make the list's
        // 50.00.
        assertEquals("Nro Cancel.: 000000001     - Fecha: " + TODAY, s.text("lbldet"));
        assertEquals(Arrays.asList("FC 555 | 1 | 0 | 1 | 0.5000 | 0.00 | 30.00", "FC 556 | 0 | 0 | 0 | 0.0000 | 0.00 | 20.00",
                "Nro de Items: 2 | Total: 50.00"), s.rows("cvresumen"));
        s.run("click lblbackpres", "pick spntrans Devoluciones", "pick cvresumen BETA");
        // BETA's branch 1 address, Calle B 2.
        assertEquals("BETA\nCalle B 2", s.text("lblcliente"));
        assertEquals("Nro Devolución: 500000041     - Fecha: " + TODAY, s.text("lbldet"));
        assertEquals("ENV", s.text("lblestado"));
        assertEquals(Arrays.asList("ARROZ 2KG | 3 | 0 | 3 | 5.0000 | 0.00 | 15.00", "Nro de Items: 1 | Total: 16.80"), s.rows("cvresumen"));
    }

    @Test
    public void supervisorOpensEachKindOfDetailFromTheServer() throws Exception {
        s.supervisor(server());
        s.report("btnrestrans", "wait 1000", "pick cvresumen ALFA", "wait 1000");
        assertEquals("Nro Pedido: 000000301     - Fecha: " + TODAY, s.text("lbldet"));
        assertEquals("PRO", s.text("lblestado"));
        assertEquals(Arrays.asList("ACEITE 1L | 2 | 0 | 2 | 10.0000 | 2.00 | 20.00", "ARROZ 2KG | 1 | 0 | 1 | 5.0000 | 0.00 | 5.00",
                "Nro de Items: 2 | Total: 25.76"), s.rows("cvresumen"));
        // The server's cancellation lists only FC 555, so its total is that one line's 30.00.
        s.run("back", "wait 1000", "pick spntrans Cancelaciones", "wait 1000", "pick cvresumen ALFA S.A.", "wait 1000");
        assertEquals(Arrays.asList("FC 555 | 1 | 0 | 1 | 0.5000 | 0.00 | 30.00", "Nro de Items: 1 | Total: 30.00"), s.rows("cvresumen"));
        // The return's header now selects its total (S7), and its lines come in order of secuencia.
        s.run("back", "wait 1000", "pick spntrans Devoluciones", "wait 1000", "pick cvresumen BETA S.A.", "wait 1000");
        // From the server, the client label holds only the razonSocial, with no address line.
        assertEquals("BETA S.A.", s.text("lblcliente"));
        assertEquals("Nro Devolución: 500000051     - Fecha: " + TODAY, s.text("lbldet"));
        assertEquals(Arrays.asList("ARROZ 2KG | 3 | 0 | 3 | 5.0000 | 0.00 | 15.00", "Nro de Items: 1 | Total: 16.80"), s.rows("cvresumen"));
    }

    @Test
    public void supervisorSeesMissingTotalsAsZero() throws Exception {
        server().answer("UPDATE pedido_encabezado SET total = NULL WHERE nro_pedido = '001001000000301'");
        server().answer("UPDATE devolucion_encabezado SET total = NULL");
        server().answer("DELETE FROM cancelacion_detalle");
        s.supervisor(server());
        s.run("touch btnrep", "touch btnrestrans", "wait 1000");
        // Index 1 is the summary row under the first header, whose NULL total shows as 0.00.
        assertEquals("Nro de Items: 2 | Total: 0.00", s.rows("cvresumen").get(1));
        s.run("pick cvresumen ALFA", "wait 1000");
        // In the detail, index 2 follows the two article rows, and the NULL header total shows as
        // 0.00.
        assertEquals("Nro de Items: 2 | Total: 0.00", s.rows("cvresumen").get(2));
        s.run("back", "wait 1000", "pick spntrans Cancelaciones", "wait 1000");
        // With every cancellation line deleted, the cancellation counts no items and totals 0.00.
        assertEquals("Nro de Items: 0 | Total: 0.00", s.rows("cvresumen").get(1));
        s.run("pick spntrans Devoluciones", "wait 1000", "pick cvresumen BETA S.A.", "wait 1000");
        assertEquals("Nro de Items: 1 | Total: 0.00", s.rows("cvresumen").get(1));
    }

    private android.app.Activity d() {
        // The activity now in front, used to check which screen is shown.
        return s.d.current();
    }
}
