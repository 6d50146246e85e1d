package belvabex.example;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * formrepsupervisor, the supervisor's report, its data from the sync server stand-in with the rows
 * of start/reports-server.sql (start/reports-supervisor.txt): today V02 (Luis Mora, route R05)
 * ordered at ALFA and BETA, cancelled at ALFA and ended a visit at each. The sellers' names come in
 * two answers at once, so the tests pick the seller by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class SupervisorReportTest extends ReportTest {
    public SupervisorReportTest() {
        super("supervisor");
    }

    private static final String TODAY = LocalDate.now().toString();

    @Before
    public void login() throws Exception {
        s.supervisor(server());
    }

    @Test
    public void anUnregisteredDeviceGetsNoReport() throws Exception {
        server().answer("DELETE FROM vende WHERE columna = 'SerieVendedor'");
        assertThat(s.report("btnsuper", "wait 1000"), containsString("toast: \"Error: No se pudo obtener la información, "
                + "verifique su conexión a internet o comuníquese con Distribuidora Belvabex e inténtelo nuevamente\""));
        assertFalse(view("btnaceptar").isEnabled());
        assertFalse(view("btnlistvisitas").isEnabled());
    }

    @Test
    public void perClientActivityOfASellersRouteInTheDates() throws Exception {
        String shown = s.report("btnsuper", "wait 1000", "pick spnvendedores Luis Mora", "click btnaceptar", "wait 1000");
        assertThat(shown, containsString("spnruta Spinner \"R05\" of [R05, R07]"));
        assertEquals(Arrays.asList("000001 | ALFA | 1 | Av. Quito 12 | Pedidos | Cancelaciones | Visitas | 1 | 25.76 | 1 | 30.00 | 1",
                "000002 | BETA | 1 | Calle B 2 | Pedidos | Cancelaciones | Visitas | 1 | 6.72 | 0 | 0.00 | 1"), s.rows("clvdetalle"));
        assertEquals(Arrays.asList("2", "32.48", "1", "30.00", "2"),
                Arrays.asList(s.text("lblntped"), s.text("lblsumtped"), s.text("lblntcan"), s.text("lblsumtcan"), s.text("lblntvis")));
        assertEquals(Color.rgb(14, 162, 5), dot(0));
        // Up to yesterday: nothing done, the empty sums (null on the server) show 0.00, the dots red.
        s.run("click btnfechahasta", "date " + LocalDate.now().minusDays(1), "answer Seleccionar", "click btnaceptar", "wait 1000");
        assertEquals("000001 | ALFA | 1 | Av. Quito 12 | Pedidos | Cancelaciones | Visitas | 0 | 0.00 | 0 | 0.00 | 0", s.rows("clvdetalle").get(0));
        assertEquals(Color.rgb(255, 0, 0), dot(0));
    }

    @Test
    public void visitsOfTheSellerWithTheirPositionsAndTheMap() throws Exception {
        s.report("btnsuper", "wait 1000", "pick spnvendedores Luis Mora", "click btnlistvisitas", "wait 1000");
        // Code and branch from the query's aliases (S8); name and address are its hidden blanks.
        assertEquals(Arrays.asList("000001 | 1 | " + TODAY + " | 09:15:00 | FIN VISITA", "000002 | 1 | " + TODAY + " | 10:30:00 | FIN VISITA"),
                s.rows("clvdetalle"));
        assertEquals("Visitas Registradas: 2", s.text("lblvisitasreg").trim());
        assertEquals(2, main._v_listposiciones.getSize());
        main._detposicion p = (main._detposicion) main._v_listposiciones.Get(1);
        assertEquals(Arrays.asList("000002", "", "", "-2.180", "-79.910"), Arrays.asList(p.codcli, p.nomcli, p.dircli, p.latitud, p.longitud));
        s.run("click btnvermapa");
        assertEquals("formrutasmapa", s.d.current().getClass().getSimpleName());
        s.run("back", "click lblback");
        assertEquals("formenureportes", s.d.current().getClass().getSimpleName());
    }

    private View view(String name) {
        return Driver.find(s.d.current().getWindow().getDecorView(), name);
    }

    /** The colour of the activity dot of row i (a client's panel: the dot is its last label but three). */
    private int dot(int i) {
        ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) view("clvdetalle")).getChildAt(0)).getChildAt(0)).getChildAt(i);
        return ((GradientDrawable) row.getChildAt(row.getChildCount() - 4).getBackground()).getColor().getDefaultColor();
    }
}
