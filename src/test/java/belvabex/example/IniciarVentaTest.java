/*
 * Drives forminiciarventa through Visits: each test logs in on route R01 with the ROUTE rows plus
 * any of its own, opens the sale start screen, and then checks the client list, the filters, the
 * dialog shown on picking a client and which activity opens next. Step output comes back as text
 * from s.run, and single views are checked directly on the driver's current activity.
 */
package belvabex.example;

import static belvabex.example.Visits.branch;
import static belvabex.example.Visits.client;
import static belvabex.example.Visits.insert;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * forminiciarventa, from the sales menu (formenu1 → Ventas → Iniciar venta) after the login on R01: ALFA
 * (credit open, limit 1000, owes 300 due in 20 days, ordered 50.50 today), BETA (credit closed) and
 * GAMA (visited today, owes 120). Screens go to target/iniciarventa-test/<test>/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class IniciarVentaTest {
    /**
     * The dates use SQLite's date('now','localtime',…), so ALFA's 300 stays due in 20 days and
     * GAMA's visit falls on the day of the run. ALFA's credit left is 1000 − 300 owed − 50.50
     * ordered = 649.50.
     */
    static final String[] ROUTE = {
            insert("CLIENTES", client("000001", "ALFA", 1000, 1), client("000002", "BETA", 0, 0), client("000003", "GAMA", 500, 1)),
            insert("DIRECCIONES", branch("000001", 1, "MATRIZ", "R01", 1, "-2.17", "-79.92"), branch("000002", 1, "MATRIZ", "R01", 2, "", ""),
                    branch("000003", 1, "MATRIZ", "R01", 3, "", "")),
            "sql INSERT INTO FACTURAS_PENDIENTES VALUES ('000001','FC','101','1','101',date('now','localtime','-10 days'),"
                    + "date('now','localtime','+20 days'),'FACTURA',300,0,300), ('000003','FC','102','1','102',"
                    + "date('now','localtime','-5 days'),date('now','localtime','+25 days'),'FACTURA',120,0,120)",
            "sql INSERT INTO PEDIDO_ENCABEZADO (nro_pedido, fecha, cliente, total) VALUES ('P1', date('now','localtime'), '000001', 50.5)",
            "sql INSERT INTO VISITAS (codigo_cliente, sucursal, fecha, hora, latitud, longitud, descripcion, estado) VALUES "
                    + "('000003','1',date('now','localtime'),'9:00:00','','','FIN VISITA','0')"};

    @Rule
    public final TestName test = new TestName();
    private Visits s;

    @Before
    public void fresh() {
        // A separate screens directory per test, named after the running method.
        s = new Visits("target/iniciarventa-test/" + test.getMethodName());
    }

    private void open(String... more) throws Exception {
        // Appends the test's own steps after ROUTE, so they run once the base rows exist.
        String[] sql = Arrays.copyOf(ROUTE, ROUTE.length + more.length);
        System.arraycopy(more, 0, sql, ROUTE.length, more.length);
        s.login("R01", sql);
        s.sale();
    }

    @Test
    public void listsTheRoutesPendingClientsThenTodaysVisitsColouredByWhatTheyOwe() throws Exception {
        open();
        // Each row reads "name | branch | address | code".
        assertEquals(Arrays.asList("ALFA | 1 | CALLE 000001 1 | 000001", "BETA | 1 | CALLE 000002 1 | 000002",
                "GAMA | 1 | CALLE 000003 1 | 000003"), s.rows("cvclientes"));
        // GAMA is a visited row (taller), its name amber: it owes 120; pending names keep their colour.
        View gama = label("GAMA");
        assertEquals(Color.rgb(230, 211, 118), ((TextView) gama).getCurrentTextColor());
        // The parent row's height in pixels tells a visited row from a pending one.
        assertEquals(55, ((View) gama.getParent()).getHeight());
    }

    @Test
    public void filtersByNameOrCode() throws Exception {
        open();
        s.run("type txtclientes ALF");
        assertEquals(Collections.singletonList("ALFA | 1 | CALLE 000001 1 | 000001"), s.rows("cvclientes"));
        // The spinner switches the filter from name to code; a code that matches nothing empties
        // the list.
        s.run("pick spnclientes Código", "type txtclientes 0002");
        assertEquals(Collections.singletonList("BETA | 1 | CALLE 000002 1 | 000002"), s.rows("cvclientes"));
        s.run("type txtclientes 9999");
        assertEquals(Collections.emptyList(), s.rows("cvclientes"));
    }

    @Test
    public void pickingAClientTellsItsCreditLeftAndOpensTheSalesMenu() throws Exception {
        open();
        assertThat(s.run("pick cvclientes ALFA"),
                containsString("dialog \"Aviso\": \"Cliente con crédito abierto y límite de crédito de 649.50\""));
        // Picking ALFA marks its branch active and BETA's stays 0.
        assertThat(s.run("sql SELECT codigo, activo FROM DIRECCIONES ORDER BY codigo"),
                containsString("sql: 000001 | 1\nsql: 000002 | 0\n"));
        s.run("answer Aceptar");
        assertEquals("formenuventas", s.activity());
        // After Aceptar, the picked client and branch are the current ones in main.
        assertEquals("000001", main._v_cliactiv);
        assertEquals("1", main._v_sucactiv);
    }

    @Test
    public void mapOpensFormrutasmapaWithTheRoutesLocatedClients() throws Exception {
        open();
        s.run("click btnmostraruta");
        assertEquals("formrutasmapa", s.activity());
        // Only ALFA's branch has coordinates, so it is the one position passed to the map.
        assertEquals(1, main._v_listposiciones.getSize());
        assertEquals("000001", ((main._detposicion) main._v_listposiciones.Get(0)).codcli);
    }

    @Test
    public void backAndTheStartButtonReturnToTheSalesMenu() throws Exception {
        open();
        s.run("back");
        assertEquals("formenuventas", s.activity());
        // The start button is reached through the btniniciarventaov touch.
        s.run("touch btniniciarventaov", "click btnminicio");
        assertEquals("formenuventas", s.activity());
    }

    /** Credit closed; a seller of TipoUsuario 2 has no new-client button and goes straight to formenuventascam. */
    @Test
    public void closedCreditAndTheCameraSeller() throws Exception {
        open();
        assertThat(s.run("pick cvclientes BETA"), containsString("dialog \"Aviso\": \"Cliente con crédito cerrado\""));
        // main's start stops at an active branch (a hidden column name): the admin clears activo first.
        s.run("answer Aceptar", "sql UPDATE DIRECCIONES SET activo = 0",
                "sql INSERT OR REPLACE INTO PARAMETROS VALUES ('TipoUsuario','2')", "launch main", "pick spnruta R01",
                "type txtclavei 1234", "click btninicio", "touch btntrans", "touch btniniciarventaov");
        // This seller gets no new-client button, and picking a client shows no credit dialog.
        assertThat(s.d.screen(), not(containsString("btnnuevoclienteiv")));
        assertThat(s.run("pick cvclientes ALFA"), not(containsString("dialog")));
        assertEquals("formenuventascam", s.activity());
    }

    /**
     * The list: the final consumer (ParamCFinalCod) on any route first, not another seller's branch
     * nor an annulled client; a visit of another day leaves the client pending.
     */
    @Test
    public void whoIsPendingToday() throws Exception {
        // Adds the final consumer on a blank route, DELTA on R01 but for seller V02, the annulled
        // EPSILON, and a visit to ALFA yesterday.
        open(insert("CLIENTES", client("9999999999", "CONSUMIDOR FINAL", 0, 0), client("000004", "DELTA", 0, 0),
                client("000005", "EPSILON", 0, 0)),
                "sql UPDATE CLIENTES SET anulado = '1' WHERE codigo = '000005'",
                insert("DIRECCIONES", branch("9999999999", 1, "MATRIZ", "", 0, "", ""), branch("000005", 1, "MATRIZ", "R01", 5, "", ""),
                        "('000004',1,'MATRIZ','593','09','','','','CALLE D','','','','','','','V02','R01',4,'1111111',4,0,0)"),
                "sql INSERT INTO VISITAS (codigo_cliente, sucursal, fecha, hora, latitud, longitud, descripcion, estado) VALUES "
                        + "('000001','1',date('now','localtime','-1 days'),'9:00:00','','','FIN VISITA','0')");
        // The final consumer comes first; DELTA and EPSILON are absent, and ALFA is still pending.
        assertEquals(Arrays.asList("CONSUMIDOR FINAL", "ALFA", "BETA", "GAMA"), names());
    }

    private java.util.List<String> names() {
        java.util.List<String> names = new java.util.ArrayList<String>();
        // The name is the text before the first " | " separator.
        for (String row : s.rows("cvclientes"))
            names.add(row.split(" \\| ")[0]);
        return names;
    }

    /** The shown label with that text. */
    private View label(String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<View>();
        // findViewsWithText matches any view whose text contains the string, ignoring case, so the
        // loop below keeps only an exact match.
        s.d.current().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found)
            if (((TextView) v).getText().toString().equals(text))
                return v;
        throw new AssertionError("no label " + text);
    }
}
