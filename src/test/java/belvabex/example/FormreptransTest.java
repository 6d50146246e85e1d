package belvabex.example;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import wspedidos.SyncServer;

/**
 * formreptrans as a supervisor (start/reptrans.txt), its data from the sync server stand-in started
 * on a free port with the rows of start/reptrans-server.sql; the seller V01 is his own supervisor.
 * Screens go to target/reports-test/reptrans/<test>/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class FormreptransTest {
    private static final String NO_INFO = "toast: \"Error: No se pudo obtener la información, verifique su conexión a "
            + "internet o comuníquese con Distribuidora Belvabex e inténtelo nuevamente\"";
    private ReportSession r;

    private String run(String... lines) throws Exception {
        return r.run(lines);
    }

    /** Logged in, pointed at the server; then the report opens from the reports menu. */
    private String open(SyncServer server, String test) throws Exception {
        r = new ReportSession("reptrans/" + test);
        r.login(",('Supervisor','V01'),('SvrPuerto','" + server.port() + "')");
        return r.report("btnrestrans", "wait 1000");
    }

    @Test
    public void supervisorSeesEachSellersOrdersCancellationsAndReturnsOfTheDates() throws Exception {
        SyncServer server = new SyncServer(0, "start/reptrans-server.sql");
        try {
            // This device is V01's: the sellers under V01 come in, the first one's orders of today (none).
            String s = open(server, "job");
            assertThat(s, containsString("spnvendedores Spinner \"Luis Mora\" of [Luis Mora, Carla Ruiz]"));
            assertThat(s, containsString("\"No existen datos\""));
            run("click btndesde", "date 2025-03-01", "answer Seleccionar", "wait 1000");
            run("click btnhasta", "date 2025-03-31", "answer Seleccionar", "wait 1000");
            s = r.d.screen();
            // V02's March orders with their client, item count and total; the April one is out.
            assertThat(s, containsString("- Label \" Código: 000000101\""));
            assertThat(s, containsString("- Label \"ALFA\""));
            assertThat(s, containsString("- Label \"Nro de Items: 2\""));
            assertThat(s, containsString("- Label \"Total: 112.00\""));
            assertThat(s, containsString("- Label \" Código: 000000102\""));
            assertThat(s, not(containsString("000000140")));
            assertThat(s, containsString("txttotal Label \"168.00\""));

            run("pick spnvendedores Carla Ruiz", "wait 1000");
            s = r.d.screen();
            assertThat(s, containsString("- Label \" Código: 000000201\""));
            assertThat(s, not(containsString("000000101")));
            assertThat(s, containsString("txttotal Label \"30.00\""));

            run("pick spnvendedores Luis Mora", "pick spntrans Cancelaciones", "wait 1000");
            s = r.d.screen();
            assertThat(s, containsString("- Label \" Código: 000000011\""));
            assertThat(s, containsString("- Label \"Alfa S.A.\""));
            assertThat(s, containsString("- Label \"Abono facturas de febrero\""));
            assertThat(s, containsString("- Label \"Total: 75.00\""));

            run("pick spntrans Devoluciones", "wait 1000");
            s = r.d.screen();
            assertThat(s, containsString("- Label \" Código: 10000005\""));
            assertThat(s, containsString("- Label \"Beta Cia. Ltda.\""));
            assertThat(s, containsString("- Label \"Nro de Items: 1\""));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theServersErrorsShowAndTheReportStaysEmpty() throws Exception {
        SyncServer server = new SyncServer(0, "start/reptrans-server.sql");
        try {
            // A statement the server cannot run: its message is the app's error.
            server.answer("DROP TABLE pedido_encabezado");
            String s = open(server, "errors");
            assertThat(s, containsString("toast: \"Error: Table \"PEDIDO_ENCABEZADO\" not found"));
            assertThat(s, not(containsString("Código")));

            // The company's data does not hold this device: no sellers, no report.
            server.answer("DELETE FROM vende WHERE columna = 'SerieVendedor'");
            s = run("back", "touch btnrestrans", "wait 1000");
            assertThat(s, containsString(NO_INFO));
            assertThat(s, containsString("spnvendedores Spinner \"\" of []"));

            // The server is down: the connection error, then the same message; the report stays open.
            server.stop();
            s = run("pick spntrans Cancelaciones", "wait 1000");
            assertThat(s, containsString("toast: \"Error: Connection refused\"\n" + NO_INFO));
            assertThat(r.d.screen(), containsString("activity formreptrans\n"));
        } finally {
            server.stop();
        }
    }
}
