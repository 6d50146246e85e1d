package belvabex.example;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** formenudev, the returns menu, opened by name (no screen of the app leads to it yet). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class ReturnsMenuTest extends Seller {
    private static final String LINE = "add main._listdevolucion main._detdevolucion codart=A001 nomart=JABON cantidad=1 punitario=2";

    @Test
    public void newReturnStartsEmptyForTheActiveClient() throws Exception {
        // A return left unsaved and its invoice mode: the menu resets them.
        run(LINE, "set formenudev._v_motivodev 1", "set formenuventas._v_nrohis 0050000001");
        String s = run("launch formenudev");
        assertThat(s, not(containsString("btnenviardev"))); // sending returns is hidden
        s = run("click btnuevadev");
        assertEquals("formdevoluciones", activity());
        assertThat(s, containsString("lblclientemp Label \" Cliente: ALFA\\n Sucursal: CALLE A 1\""));
        assertThat(s, containsString("\"No existe devoluciones\""));
        assertThat(s, containsString("spnopc Spinner \"Artículos\" of [Artículos, Facturas]"));
        assertEquals(0, formenudev._v_estdev);
        assertEquals("", formenuventas._v_nrohis);
        assertEquals(3, main._v_indopcion);
    }

    @Test
    public void pendingAndSentReturnsOpenTheHistory() throws Exception {
        run("launch formenudev", "click btndevpendientes");
        assertEquals("formhistorialdev", activity());
        assertEquals(0, formenudev._v_estdev);
        run("launch formenudev", "click btndevenviadas");
        assertEquals("formhistorialdev", activity());
        assertEquals(1, formenudev._v_estdev);
    }

    @Test
    public void withdrawalOrderOpensItsScreen() throws Exception {
        run("set formenudev._v_estdev 1", "set formenuventas._v_nrohis 0050000001", "launch formenudev", "click btnordenretiro");
        assertEquals("formordenderetiro", activity());
        assertEquals(0, formenudev._v_estdev);
        assertEquals("", formenuventas._v_nrohis);
        assertEquals(9, main._v_indopcion);
    }

    @Test
    public void backGoesToTheSalesMenuOfTheUserType() throws Exception {
        run("launch formenudev", "back");
        assertEquals("formenuventas", activity());
        run("sql INSERT INTO PARAMETROS VALUES ('TipoUsuario','2')", "launch main", "launch formenudev", "click lblbackmdev");
        assertEquals("formenuventascam", activity());
    }
}
