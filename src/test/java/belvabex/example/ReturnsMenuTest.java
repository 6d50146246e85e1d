package belvabex.example;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** formenudev, the returns menu of ALFA's visit, and formhistorialdev, its saved returns. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class ReturnsMenuTest extends Seller {
    /** A return by invoice that was sent (estado 1), opened from Enviadas (read-only), then left: back in the menu. */
    private void sentReturnOpenedAndLeft() throws Exception {
        run("sql INSERT INTO DEVOLUCION_ENCABEZADO (nro_devolucion, fecha, cliente, sucursal, total, tipo_docum, docum, estado, "
                + "motivo) VALUES ('0050000001', '2024-05-20', '000001', '1', 5, 'FC', '0000001234', '1', '1')",
                "touch btndevoluciones", "click btndevenviadas", "pick cvhistorial 0050000001", "back");
        assertEquals("formenudev", activity());
    }

    @Test
    public void newReturnStartsEmptyForTheActiveClient() throws Exception {
        sentReturnOpenedAndLeft(); // its number, state and invoice mode: the menu resets them
        String s = d.screen();
        assertThat(s, not(containsString("btnenviardev"))); // sending returns is hidden
        s = newReturn();
        assertEquals("formdevoluciones", activity());
        assertThat(s, containsString("lblclientemp Label \" Cliente: ALFA\\n Sucursal: CALLE A 1\""));
        assertThat(s, containsString("\"No existe devoluciones\""));
        assertThat(s, containsString("spnopc Spinner \"Artículos\" of [Artículos, Facturas]"));
        assertEquals(0, formenudev._v_estdev);
        assertEquals("", formenuventas._v_nrohis);
        assertEquals(3, main._v_indopcion);
    }

    @Test
    public void aSavedReturnOpensFromTheHistory() throws Exception {
        // A pending return saved earlier: Pendientes lists it; its line, one more, is saved under its number.
        newReturn(SCAN_BLUE);
        run("click btnguardar", "answer No", "click btndevpendientes");
        assertEquals(Arrays.asList("0050000041 | " + rows("SELECT fecha FROM DEVOLUCION_ENCABEZADO").get(0) + " | 2.80 | Pendiente"),
                d.rows("cvhistorial"));
        run("pick cvhistorial 0050000041", "pick cvdevolucion JABON AZUL", "click btnmas", "click btnagregarap", "click btnguardar",
                "answer No");
        assertEquals(Arrays.asList("0050000041 | 5.6"), rows("SELECT nro_devolucion, total FROM DEVOLUCION_ENCABEZADO"));
        assertEquals(Arrays.asList("0050000041 | A001 | 2"), rows("SELECT nro_devolucion, cod_articulo, cantidad FROM DEVOLUCION_DETALLE"));
        assertEquals(Arrays.asList("050000042"), rows("SELECT valor FROM PARAMETROS WHERE codigo = 'NroDevolucion'"));
        // Once sent it opens from Enviadas, read-only: no save, no way to add lines.
        run("sql UPDATE DEVOLUCION_ENCABEZADO SET estado = '1'", "click btndevenviadas");
        String s = run("pick cvhistorial 0050000041");
        assertThat(s, containsString("\"5.00\\n0.00\\n0.00\\n5.00\\n0.00\\n0.60\\n5.60\""));
        assertThat(s, not(containsString("Guardar Devolución")));
        assertThat(s, containsString("btnbuscarfac Button \"Buscar:\" (disabled)"));
    }

    @Test
    public void withdrawalOrderOpensItsScreen() throws Exception {
        sentReturnOpenedAndLeft();
        run("click btnordenretiro");
        assertEquals("formordenderetiro", activity());
        assertEquals(0, formenudev._v_estdev);
        assertEquals("", formenuventas._v_nrohis);
        assertEquals(9, main._v_indopcion);
    }

    @Test
    public void backGoesToTheSalesMenu() throws Exception {
        run("touch btndevoluciones", "back");
        assertEquals("formenuventas", activity());
    }
}
