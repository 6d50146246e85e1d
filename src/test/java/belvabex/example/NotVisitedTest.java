package belvabex.example;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * formrepnovisitados as a seller (start/reports-notvisited.txt): the seller's own name and routes
 * R01 and R02 (R09 is another seller's), and the date dialog. Its query of the clients not visited
 * has no caller in the first commit, so the list stays empty.
 * As a supervisor, the sellers and routes come from the sync server stand-in (start/reports-server.sql).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class NotVisitedTest extends ReportTest {
    public NotVisitedTest() {
        super("notvisited");
    }

    @Test
    public void sellerSeesOwnNameAndRoutes() throws Exception {
        s.login("", "INSERT INTO DIRECCIONES (codigo, nro, vendedor, ruta) VALUES ('000003', 1, 'V02', 'R09')");
        String shown = s.report("btnventas");
        assertThat(shown, containsString("spnvendedores Spinner \"Ana Vera\" of [Ana Vera]"));
        assertThat(shown, containsString("spnruta Spinner \"R01\" of [R01, R02]"));
    }

    @Test
    public void theDateDialogSetsTheDate() throws Exception {
        s.login("", "INSERT INTO DIRECCIONES (codigo, nro, vendedor, ruta) VALUES ('000003', 1, 'V02', 'R09')");
        String day = LocalDate.now().minusDays(5).toString();
        s.report("btnventas", "click btnfecha", "date " + day, "answer Seleccionar");
        assertEquals(day, s.text("lblfecha"));
        s.run("click btnfecha", "date 2020-01-01", "answer Cancelar");
        assertEquals(day, s.text("lblfecha"));
    }

    @Test
    public void supervisorGetsTheSellersAndTheFirstOnesRoutesFromTheServer() throws Exception {
        s.supervisor(server());
        String shown = s.report("btnventas", "wait 1000");
        assertThat(shown, containsString("spnvendedores Spinner \"Luis Mora\" of [Luis Mora, Carla Ruiz]"));
        assertThat(shown, containsString("spnruta Spinner \"R05\" of [R05]"));
    }
}
