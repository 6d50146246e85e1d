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
 * formresumendia as a seller, on the local database (start/reports-summary.txt): today ALFA and BETA
 * ordered, ALFA paid in cash and by cheque, BETA returned goods; three days ago ALFA ordered. ALFA
 * and BETA are to be visited every day, GAMA only on the weekday of three days ago, DELTA is
 * annulled.
 * As a supervisor, each seller's day comes from the sync server stand-in (start/reports-server.sql).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class DailySummaryTest extends ReportTest {
    public DailySummaryTest() {
        super("summary");
    }

    static final String[] ROWS = {
        "INSERT INTO CLIENTES (codigo, nombre, anulado) VALUES ('000003', 'GAMA', '0'), ('000004', 'DELTA', '1')",
        "INSERT INTO DIRECCIONES (codigo, nro, vendedor, ruta, dia_visita) VALUES ('000004', 1, 'V01', 'R02', '1111111')",
        // GAMA's day mask (Monday first) has only the weekday of three days ago.
        "INSERT INTO DIRECCIONES (codigo, nro, vendedor, ruta, dia_visita) SELECT '000003', 1, 'V01', 'R02', "
                + "substr('000000', 1, w - 1) || '1' || substr('000000', w) FROM (SELECT (strftime('%w', 'now', 'localtime', '-3 days') + 6) % 7 + 1 AS w)",
        "INSERT INTO PEDIDO_ENCABEZADO (nro_pedido, fecha, cliente) VALUES ('001001000000123', date('now', 'localtime'), '000001'), "
                + "('001001000000124', date('now', 'localtime'), '000002'), ('001001000000120', date('now', 'localtime', '-3 days'), '000001')",
        "INSERT INTO PEDIDO_DETALLE VALUES ('001001000000123', 'A1', 2, 10, 10, 2.16, 0), ('001001000000123', 'A2', 1, 5, 0, 0.6, 0), "
                + "('001001000000124', 'A1', 1, 10, 0, 1.2, 0), ('001001000000120', 'A2', 4, 5, 0, 2.4, 0)",
        "INSERT INTO CANCELACION_ENCABEZADO VALUES ('0000000001', '000001', '1', date('now', 'localtime'), '0')",
        "INSERT INTO CANCELACION_DETALLE (numero_cancelacion, valor_cancelacion) VALUES ('0000000001', 30), ('0000000001', 20)",
        "INSERT INTO FORMAS_DE_PAGO VALUES ('EF', 'EFECTIVO'), ('CH', 'CHEQUE'), ('TR', 'TRANSFERENCIA')",
        "INSERT INTO CANCELAR_FORMA_DE_PAGO VALUES ('AC', '0000000001', 'EF', 35), ('AC', '0000000001', 'CH', 15), ('FC', '001001000000123', 'EF', 25.76)",
        "INSERT INTO DEVOLUCION_ENCABEZADO (nro_devolucion, fecha, cliente, total) VALUES ('0500000041', date('now', 'localtime'), '000002', 16.8)"};

    private static final LocalDate BEFORE = LocalDate.now().minusDays(3);

    @Test
    public void sellerSeesTodaysSummary() throws Exception {
        s.login("", ROWS);
        assertThat(s.report("btnresumendia"), containsString("spnvendedores Spinner \"Ana Vera\" of [Ana Vera]"));
        assertEquals(LocalDate.now().toString(), s.text("txtfecha"));
        assertThat(s.text("lblfechahora"), containsString(LocalDate.now().toString()));
        // Collections per payment form count the cancellations' payments only (tipo AC).
        assertEquals(Arrays.asList("DEVOLUCIONES | 1 | 16.80", "CANCELACIONES | 1 | 50.00", "EFECTIVO | 1 | 35.00",
                "CHEQUE | 1 | 15.00", "TRANSFERENCIA | 0 | 0.00", "PEDIDOS | 2 | 36.96", "CLIENTES | 2 | 2",
                "EFECTIVIDAD | 100% | 0.00"), s.rows("cvresumen"));
    }

    @Test
    public void anotherDateCountsThatDayAndItsScheduledClients() throws Exception {
        s.login("", ROWS);
        s.report("btnresumendia", "click btnfecha", "date " + BEFORE, "answer Seleccionar");
        assertEquals(BEFORE.toString(), s.text("txtfecha"));
        assertEquals(Arrays.asList("DEVOLUCIONES | 0 | 0.00", "CANCELACIONES | 0 | 0.00", "EFECTIVO | 0 | 0.00",
                "CHEQUE | 0 | 0.00", "TRANSFERENCIA | 0 | 0.00", "PEDIDOS | 1 | 22.40", "CLIENTES | 1 | 3",
                "EFECTIVIDAD | 33.33% | 0.00"), s.rows("cvresumen"));
        s.run("click btnfecha", "answer Cancelar");
        assertEquals(BEFORE.toString(), s.text("txtfecha"));
        s.run("click lblbackcancel");
        assertEquals("formenureportes", s.d.current().getClass().getSimpleName());
    }

    @Test
    public void supervisorSeesEachSellersDayFromTheServer() throws Exception {
        s.supervisor(server());
        assertThat(s.report("btnresumendia", "wait 1000"), containsString("spnvendedores Spinner \"Luis Mora\" of [Luis Mora, Carla Ruiz]"));
        assertEquals(Arrays.asList("DEVOLUCIONES | 1 | 16.80", "CANCELACIONES | 1 | 30.00", "EFECTIVO | 1 | 30.00", "CHEQUE | 0 | 0.00",
                "PEDIDOS | 2 | 32.48", "CLIENTES | 2 | 2", "EFECTIVIDAD | 100% | 0.00"), s.rows("cvresumen"));
        // V03 has no returns, cancellations nor collections: the server's empty sums (null) count 0.
        s.run("pick spnvendedores Carla Ruiz", "wait 1000");
        assertEquals(Arrays.asList("DEVOLUCIONES | 0 | 0.00", "CANCELACIONES | 0 | 0.00", "EFECTIVO | 0 | 0.00", "CHEQUE | 0 | 0.00",
                "PEDIDOS | 1 | 10.00", "CLIENTES | 1 | 1", "EFECTIVIDAD | 100% | 0.00"), s.rows("cvresumen"));
    }
}
