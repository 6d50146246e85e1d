/*
 * Drives formrutas through the real menus and checks what it shows, what it keeps in main's shared
 * route list and what it writes back to DIRECCIONES and CLIENTES. Each test gets its own Visits,
 * which logs in on R01 with the generated rows plus any extra SQL and opens the route chooser.
 * Rows come back as "position | client | branch | address" strings, the position being ten times
 * the entry's place in the list rather than its stored sequence.
 */
package belvabex.example;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * formrutas, from formenu1's "Rutas" tile: R01 has 22 clients, CLIENTE nn
 * at sequence nn except CLIENTE 03 (no position yet), located at latitude -2.1 - nn/100; R02 has one
 * client; R03 twenty. Screens go to target/rutas-test/<test>/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class RutasTest {
    /**
     * A recursive SQLite CTE yielding n = 1..43, shared by both inserts so that client n and
     * branch n line up.
     */
    private static final String N = "WITH RECURSIVE c(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM c WHERE n < 43) ";
    /**
     * Branch n goes to R01 for n up to 22, R02 for 23 and R03 for 24..43 (twenty). CLIENTE 03 gets
     * 0 as both sequence and delivery sequence, and the others get n and 100 - n. Latitude is
     * printed with two decimals, so n = 4 gives -2.14.
     */
    private static final String[] ROWS = {
            "sql INSERT INTO CLIENTES " + N + "SELECT printf('%06d', n), printf('CLIENTE %02d', n), printf('09%08d001', n), "
                    + "printf('CLIENTE %02d', n), 'T1', '1980-01-01', 'G1', 30, 'L1', 0, 0, '', '', '', '', '0', '1', 0, '0', '0', 0 FROM c",
            "sql INSERT INTO DIRECCIONES " + N + "SELECT printf('%06d', n), 1, 'MATRIZ', '593', '09', '0901', '01', '0101', "
                    + "printf('CALLE %d', n), '042000000', '', '', '', printf('%.2f', -2.1 - n / 100.0), '-79.9', 'V01', "
                    + "CASE WHEN n <= 22 THEN 'R01' WHEN n = 23 THEN 'R02' ELSE 'R03' END, CASE WHEN n = 3 THEN 0 ELSE n END, '1111111', "
                    + "CASE WHEN n = 3 THEN 0 ELSE 100 - n END, 0, 0 FROM c"};

    /**
     * Supplies the running test's name so that each test writes its screens to its own folder.
     */
    @Rule
    public final TestName test = new TestName();
    private Visits s;

    @Before
    public void fresh() {
        // A new Visits per test keeps one test's screens and state out of the next one's output.
        s = new Visits("target/rutas-test/" + test.getMethodName());
    }

    /**
     * Extra statements run after ROWS, so they can update or replace the generated rows before the
     * seller logs in.
     */
    private void open(String... sql) throws Exception {
        String[] all = java.util.Arrays.copyOf(ROWS, ROWS.length + sql.length);
        System.arraycopy(sql, 0, all, ROWS.length, sql.length);
        s.login("R01", all);
        s.run("touch btnrut");
    }

    private List<String> rows() {
        return s.rows("cvrutas");
    }

    @Test
    public void theChooserListsTheRoutes() throws Exception {
        open();
        // Until a route is picked, the spinner sits on "Seleccione" and the list stays empty.
        assertThat(s.d.screen(), containsString("spnrutas Spinner \"Seleccione\" of [Seleccione, R01, R02, R03]"));
        assertEquals(0, rows().size());
    }

    @Test
    public void aRouteShowsItsEntriesInPositionOrderTwentyAPage() throws Exception {
        open();
        s.run("pick spnrutas R01");
        List<String> rows = rows();
        // Twenty entries plus the "Cargar más..." row make 21 rows.
        assertEquals(21, rows.size());
        assertEquals("10 | CLIENTE 01 | 1 | CALLE 1", rows.get(0));
        // CLIENTE 04 shows 30 because the unpositioned CLIENTE 03 is moved to the end, which
        // shifts every later client up one place.
        assertEquals("30 | CLIENTE 04 | 1 | CALLE 4", rows.get(2));
        assertEquals("200 | CLIENTE 21 | 1 | CALLE 21", rows.get(19));
        assertEquals("Cargar más...", rows.get(20));
        // The chooser is locked once a route is loaded.
        assertFalse(s.view("spnrutas").isEnabled());
    }

    @Test
    public void cargarMasAppendsTheRestWithTheUnpositionedLast() throws Exception {
        open();
        s.run("pick spnrutas R01", "pick cvrutas Cargar más...");
        List<String> rows = rows();
        assertEquals(22, rows.size());
        assertEquals("210 | CLIENTE 22 | 1 | CALLE 22", rows.get(20));
        // The entry with sequence 0 comes after every positioned one.
        assertEquals("220 | CLIENTE 03 | 1 | CALLE 3", rows.get(21));
    }

    /** "Cargar más..." shows only while entries remain: not for R03's twenty, nor for R02's one. */
    @Test
    public void cargarMasOnlyWhileEntriesRemain() throws Exception {
        open();
        s.run("pick spnrutas R03");
        assertEquals(20, rows().size());
        // R03 has exactly twenty entries, so a full page is shown with no "Cargar más..." row
        // after it.
        assertEquals("200 | CLIENTE 43 | 1 | CALLE 43", rows().get(19));
        s.run("back", "touch btnrut", "pick spnrutas R02");
        assertEquals(java.util.Collections.singletonList("10 | CLIENTE 23 | 1 | CALLE 23"), rows());
    }

    @Test
    public void movesEntriesUpAndDown() throws Exception {
        open();
        // The suffix #k picks the button on the k-th row. Pressing down on row 1 swaps CLIENTE 01
        // and CLIENTE 02.
        s.run("pick spnrutas R01", "click btnabajo#1");
        assertEquals("10 | CLIENTE 02 | 1 | CALLE 2", rows().get(0));
        assertEquals("20 | CLIENTE 01 | 1 | CALLE 1", rows().get(1));
        s.run("click btnarriba#3");
        assertEquals("20 | CLIENTE 04 | 1 | CALLE 4", rows().get(1));
        assertEquals("30 | CLIENTE 01 | 1 | CALLE 1", rows().get(2));
        // The moves reorder main._listrutas itself, not only the rows on screen.
        assertEquals("CLIENTE 04", ((main._detrutas) main._listrutas.Get(1)).nom);
    }

    /** The first row cannot go up, nor the last shown one down while the rest is not loaded; loaded, it can. */
    @Test
    public void movesStopAtTheEndsOfWhatIsShown() throws Exception {
        open();
        // Both presses are no-ops: row 1 has nothing above it, and row 20 is the last one shown
        // while more remain.
        s.run("pick spnrutas R01", "click btnarriba#1", "click btnabajo#20");
        assertEquals("10 | CLIENTE 01 | 1 | CALLE 1", rows().get(0));
        assertEquals("200 | CLIENTE 21 | 1 | CALLE 21", rows().get(19));
        // Once everything is loaded, row 20 can move down, so CLIENTE 21 and 22 swap. Row 22 is
        // the last row and stays put.
        s.run("pick cvrutas Cargar más...", "click btnabajo#20", "click btnabajo#22");
        assertEquals("200 | CLIENTE 22 | 1 | CALLE 22", rows().get(19));
        assertEquals("210 | CLIENTE 21 | 1 | CALLE 21", rows().get(20));
        assertEquals("220 | CLIENTE 03 | 1 | CALLE 3", rows().get(21));
    }

    /** With one entry more than a page the last shown row does not go down either. */
    @Test
    public void aPageAndOneMoreStopsTheLastShownRowToo() throws Exception {
        // With 000022 moved to R02, R01 keeps 21 entries (twenty positioned plus CLIENTE 03),
        // which is one more than a page.
        open("sql UPDATE DIRECCIONES SET ruta = 'R02' WHERE codigo = '000022'");
        s.run("pick spnrutas R01", "click btnabajo#20");
        assertEquals("200 | CLIENTE 21 | 1 | CALLE 21", rows().get(19));
        assertEquals("Cargar más...", rows().get(20));
    }

    @Test
    public void anEntryOpensItsBranch() throws Exception {
        open();
        s.run("pick spnrutas R01", "pick cvrutas CLIENTE 04");
        assertEquals("formeditarsucursal", s.activity());
        assertEquals(0, main._v_indestadocli);
        assertEquals("000004", main._v_cliactiv);
        assertEquals("1", main._v_sucactiv);
        // CLIENTE 04 is at list index 2, and its shown position 30 is what txtsecuencia starts
        // from, not its stored sequence 4.
        assertEquals(2, main._v_indexrutas);
        assertEquals("30", s.text("txtsecuencia"));
    }

    @Test
    public void savesTheOrderAndMarksTheMovedClientsEdited() throws Exception {
        open();
        // A single swap, then a save.
        s.run("pick spnrutas R01", "click btnabajo#1", "click btnguardar");
        assertEquals("Datos guardados", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("formenu1", s.activity());
        // Positions 1, 2, ... in list order: the swapped pair and CLIENTE 04.. (one up since 03 has none) move.
        String rows = s.run("sql SELECT d.codigo, d.secuencia, c.estado FROM DIRECCIONES d, CLIENTES c WHERE c.codigo = d.codigo "
                + "AND d.ruta = 'R01' ORDER BY d.secuencia");
        // Stored sequences become 1, 2, 3... in list order. Estado -2 marks the moved clients: the
        // swapped pair and every client from 000004 on.
        assertThat(rows, containsString("sql: 000002 | 1 | -2\nsql: 000001 | 2 | -2\nsql: 000004 | 3 | -2\n"));
        assertThat(rows, containsString("sql: 000021 | 20 | -2\nsql: 000022 | 21 | -2\nsql: 000003 | 22 | -2\n"));
    }

    /** A seller of TipoUsuario 2 orders the delivery sequence (secuencia_ent) and returns to formenu1cam. */
    @Test
    public void theCameraSellerOrdersTheDeliverySequence() throws Exception {
        // INSERT OR REPLACE sets TipoUsuario to 2 whether or not the setup already wrote a value
        // for it.
        open("sql INSERT OR REPLACE INTO PARAMETROS VALUES ('TipoUsuario','2')");
        s.run("pick spnrutas R02");
        assertEquals("10 | CLIENTE 23 | 1 | CALLE 23", rows().get(0));
        s.run("back", "touch btnrut", "pick spnrutas R01");
        // R01 is now ordered by secuencia_ent = 100 - n, so CLIENTE 22 (78) comes first. CLIENTE
        // 03's 0 still counts as unpositioned.
        assertEquals("10 | CLIENTE 22 | 1 | CALLE 22", rows().get(0));
        s.run("click btnguardar");
        assertEquals("formenu1cam", s.activity());
        // Only the delivery sequence is renumbered. Sequence 22 is left as it was.
        assertThat(s.run("sql SELECT secuencia, secuencia_ent FROM DIRECCIONES WHERE codigo = '000022'"), containsString("sql: 22 | 1\n"));
    }

    @Test
    public void mapOpensFormrutasmapaWithTheLocatedBranches() throws Exception {
        open();
        s.run("pick spnrutas R01", "click btnmostrarruta");
        assertEquals("formrutasmapa", s.activity());
        // The map gets all 22 branches in list order, including the two not shown on the first
        // page and the unpositioned one last.
        assertEquals(22, main._v_listposiciones.getSize());
        assertEquals("000001", ((main._detposicion) main._v_listposiciones.Get(0)).codcli);
        assertEquals("000003", ((main._detposicion) main._v_listposiciones.Get(21)).codcli);
    }

    /** Back from the map shows the route once, the moves kept. */
    @Test
    public void comingBackShowsTheRouteOnce() throws Exception {
        open();
        s.run("pick spnrutas R01", "click btnabajo#1", "click btnmostrarruta", "back");
        List<String> rows = rows();
        // Coming back from the map rebuilds the page without duplicating it: still 20 entries plus
        // "Cargar más...".
        assertEquals(21, rows.size());
        assertEquals("10 | CLIENTE 02 | 1 | CALLE 2", rows.get(0));
    }

    @Test
    public void backClearsTheChoiceAndReturnsToTheMenu() throws Exception {
        open();
        // The first back leaves formeditarsucursal, and the second leaves formrutas.
        s.run("pick spnrutas R01", "pick cvrutas CLIENTE 04", "back", "back");
        assertEquals("formenu1", s.activity());
        assertEquals(-1, main._v_indexrutas);
        assertEquals("", main._v_cliactiv);
        // Reopening the chooser shows no client rows, so the earlier route is not kept.
        assertThat(s.run("touch btnrut"), not(containsString("CLIENTE")));
        assertThat(s.d.screen(), containsString("spnrutas Spinner \"Seleccione\""));
    }
}
