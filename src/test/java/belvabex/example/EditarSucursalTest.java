/*
 * Robolectric tests that drive the branch-editing screen through a Visits helper, which logs in
 * with seeded rows, runs scripted steps and returns the text those steps produced. Each test
 * builds its own Visits and reaches the screen in one of two modes: fromRoute, or confirm after a
 * sale. It then checks screen text, the current activity name and results of SQL run against the
 * seeded tables.
 */
package belvabex.example;

import static belvabex.example.Visits.branch;
import static belvabex.example.Visits.client;
import static belvabex.example.Visits.insert;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * formeditarsucursal in route mode (formenu1 → Rutas → a client's entry) and in the sales menu's
 * mode (ALFA's visit → Confirmar datos). ALFA has two branches on R01, BETA one. Screens go to
 * target/editarsucursal-test/<test>/. The sequence move is RouteListTest's. Its new-client mode (1)
 * has no way in: formnuevocliente's "Agregar sucursal" opens formnuevasucursal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class EditarSucursalTest {
    /**
     * Seed data for every test: two clients and three branches. ALFA's MATRIZ has empty latitude
     * and longitude while NORTE has -2.15/-79.9, a difference the browsing and GPS tests depend
     * on.
     */
    private static final String[] ROWS = {
            insert("CLIENTES", client("000001", "ALFA", 0, 0), client("000002", "BETA", 0, 0)),
            insert("DIRECCIONES", branch("000001", 1, "MATRIZ", "R01", 1, "", ""), branch("000001", 2, "NORTE", "R01", 2, "-2.15", "-79.9"),
                    branch("000002", 1, "MATRIZ", "R01", 3, "", "")),
            insert("GRUPO_CLIENTES", "('G1','MAYORISTA')"), insert("LISTA_PRECIOS", "('L1','GENERAL')"),
            insert("SUBGRUPO_CLIENTES", "('T1','TIENDA')")};
    /**
     * The plain save question; a test asserts it as a substring of what run returns after clicking
     * save and answering.
     */
    private static final String ASK = "dialog \"Aviso\": \"¿Guardar la Información?\"";

    /**
     * TestName supplies the running method's name so each test's screens land in their own folder.
     */
    @Rule
    public final TestName test = new TestName();
    private Visits s;

    @Before
    public void fresh() {
        // A new Visits per test keeps output folders and session state from leaking between tests.
        s = new Visits("target/editarsucursal-test/" + test.getMethodName());
    }

    /**
     * Appends extra entries after ROWS, so they run after the base inserts; ROWS has five entries,
     * so one extra becomes index 5 of a six-entry array.
     */
    private String[] rows(String... more) {
        String[] all = java.util.Arrays.copyOf(ROWS, ROWS.length + more.length);
        System.arraycopy(more, 0, all, ROWS.length, more.length);
        return all;
    }

    /** Route mode: ALFA's first branch from formrutas' R01. */
    private void fromRoute(String... more) throws Exception {
        // Logs in on route R01, then opens formrutas, picks R01 and ALFA, landing on ALFA's first
        // branch, MATRIZ.
        s.login("R01", rows(more));
        s.run("touch btnrut", "pick spnrutas R01", "pick cvrutas ALFA");
    }

    /** The sales menu's mode, from formenu1: ALFA's visit (Ventas → Iniciar venta → ALFA), then Confirmar datos. */
    private void confirm() throws Exception {
        // sale opens the client list; Aceptar dismisses the dialog shown after picking ALFA before
        // Confirmar datos is touched.
        s.sale();
        s.run("pick cvclientes ALFA", "answer Aceptar", "touch btnconfirmardatos");
    }

    @Test
    public void showsTheBranchInRouteModeAndInTheSalesMenusMode() throws Exception {
        fromRoute();
        String screen = s.d.screen();
        assertThat(screen, containsString("txtsucursals EditText \"MATRIZ\""));
        assertThat(screen, containsString("txtdireccions EditText \"CALLE 000001 1\""));
        assertThat(screen, containsString("txtruta EditText \"R01\""));
        // In route mode the sequence field shows "10" and is editable, while the sales menu's mode
        // below shows "1" disabled.
        assertThat(screen, containsString("txtsecuencia EditText \"10\"  @"));
        assertThat(screen, containsString("btnguardarsucursal Button \"Aceptar\""));
        assertFalse(s.view("btnnuevasucursal").isEnabled());

        // Two backs leave the branch screen and formrutas so confirm can start from the menu.
        s.run("back", "back");
        confirm();
        screen = s.d.screen();
        assertThat(screen, containsString("txtclientes EditText \"000001\""));
        assertThat(screen, containsString("txtsucursals EditText \"MATRIZ\""));
        assertThat(screen, containsString("txtruta EditText \"R01\""));
        assertThat(screen, containsString("txtsecuencia EditText \"1\" (disabled)"));
        assertThat(screen, containsString("btnguardarsucursal Button \"Aceptar\""));
        assertFalse(s.view("btnnuevasucursal").isEnabled());
    }

    @Test
    public void browsesTheClientsBranches() throws Exception {
        fromRoute();
        // Each pair is a step and the branch name expected after it; with ALFA's two branches,
        // next and last reach NORTE, first and previous return to MATRIZ.
        String[][] steps = {{"click btnnextsucursal", "NORTE"}, {"click btnprimeros", "MATRIZ"}, {"click btnultimos", "NORTE"},
                {"click btnpreviewsucursal", "MATRIZ"}};
        for (String[] step : steps) {
            s.run(step[0]);
            // The step text is the assertion message, naming the step that failed.
            assertEquals(step[0], step[1], s.text("txtsucursals"));
        }
        // lbllatitud holds its caption and value on two lines.
        assertEquals("Latitud\n-2.15", s.text("lbllatitud"));
    }

    /** The sales menu's mode saves the branch without touching the route list and returns to the menu. */
    @Test
    public void savesTheVisitedBranchFromTheSalesMenu() throws Exception {
        s.login("R01", ROWS);
        confirm();
        // After saving from the sales menu, the client's estado reads -2 and the phone is stored
        // on branch 1.
        assertThat(s.run("type txttelefonos 042999999", "click btnguardarsucursal", "answer Si"), containsString(ASK));
        assertEquals("formenuventas", s.activity());
        assertThat(s.run("sql SELECT d.telefono, c.estado FROM DIRECCIONES d, CLIENTES c WHERE c.codigo = d.codigo "
                + "AND d.codigo = '000001' AND d.nro = 1"), containsString("sql: 042999999 | -2\n"));
    }

    @Test
    public void savesTheRoutesBranchAndMarksTheClientEdited() throws Exception {
        fromRoute();
        // Renaming the branch and changing the phone updates the same row nro 1 rather than adding
        // one.
        String screens = s.run("type txtsucursals MATRIZ CENTRO", "type txttelefonos 042999999", "click btnguardarsucursal", "answer Si");
        assertThat(screens, containsString(ASK));
        assertEquals("formrutas", s.activity());
        assertThat(s.run("sql SELECT d.nro, d.sucursal, d.telefono, c.estado FROM DIRECCIONES d, CLIENTES c "
                + "WHERE c.codigo = d.codigo AND d.codigo = '000001'"), containsString("sql: 1 | MATRIZ CENTRO | 042999999 | -2\n"));
    }

    /** Nothing changed: no update, the client keeps its estado; No keeps the screen; a branch needs its name and address. */
    @Test
    public void saveRulesAndQuestions() throws Exception {
        fromRoute();
        // Each pass clears one required field, expects the required-fields dialog, then restores
        // both fields to their seeded values so the next pass tests only the other field.
        for (String field : new String[] {"txtsucursals", "txtdireccions"}) {
            assertThat(field, s.run("type " + field, "click btnguardarsucursal"),
                    containsString("dialog \"Aviso\": \"Por favor ingrese los campos obligatorios (*)\""));
            s.run("answer OK", "type txtsucursals MATRIZ", "type txtdireccions CALLE 000001 1");
        }
        // Answering No leaves the screen open, and the location toast still appears.
        assertThat(s.run("click btnguardarsucursal", "answer No"), containsString("toast: \"Obteniendo localización...\""));
        assertEquals("formeditarsucursal", s.activity());
        s.run("click btnguardarsucursal", "answer Si");
        assertEquals("formrutas", s.activity());
        // Saving with nothing changed leaves estado at its seeded 0 instead of -2.
        assertThat(s.run("sql SELECT estado FROM CLIENTES WHERE codigo = '000001'"), containsString("sql: 0\n"));
    }

    /** A bad mail is said on leaving the field and on saving, and is not saved; the phone stops at 35 characters. */
    @Test
    public void mailAndPhoneChecks() throws Exception {
        fromRoute();
        // Typing into the phone field moves focus off the mail field, which triggers the mail
        // check and clears the bad value.
        assertThat(s.run("type txtcorreos alfa.example.com", "type txttelefonos 042"),
                containsString("dialog \"Aviso\": \"Correo electrónico inválido\""));
        assertEquals("", s.text("txtcorreos"));
        String phone = "0".repeat(35);
        // Thirty-five zeros are accepted whole; retyping them with one more digit still leaves
        // only the thirty-five.
        s.run("answer OK", "type txttelefonos " + phone, "type txttelefonos " + phone + "1");
        assertEquals(phone, s.text("txttelefonos"));
        // A mail lacking a dot in its domain passes the field check but is reported on save, and
        // correo stays empty, giving the blank first column below.
        String screens = s.run("type txtcorreos alfa@example", "click btnguardarsucursal", "answer Si");
        assertThat(screens, containsString("dialog \"Aviso\": \"Correo electrónico inválido, la dirección de correo no se actualizará\""));
        assertThat(s.run("sql SELECT correo, telefono FROM DIRECCIONES WHERE codigo = '000001' AND nro = 1"),
                containsString("sql:  | " + phone + "\n"));
    }

    @Test
    public void backReturnsToTheRoutes() throws Exception {
        fromRoute();
        s.run("back");
        assertEquals("formrutas", s.activity());
        // The lblbackns label also returns to formrutas, like the back key.
        s.run("pick cvrutas ALFA", "click lblbackns");
        assertEquals("formrutas", s.activity());
    }

    /** With location on, a branch without a position takes the GPS fix; one with a position keeps it. */
    @Test
    public void theGpsLocatesABranchWithoutAPosition() throws Exception {
        // Enables location with a 60 interval; rows appends it after ROWS, so it runs after the
        // seed inserts.
        fromRoute("sql INSERT OR REPLACE INTO PARAMETROS VALUES ('ActivarLocalizacion','1'),('intervaloUbicacion','60')");
        // MATRIZ has no position, so this fix fills its latitude label and is saved under the
        // position question.
        s.run("gps -2.17 -79.92");
        assertEquals("Latitud\n-2.17", s.text("lbllatitud"));
        assertThat(s.run("click btnguardarsucursal", "answer Si"), containsString("dialog \"Aviso\": \"Posición localizada ¿Guardar Datos?\""));
        assertThat(s.run("sql SELECT nro, latitud, longitud FROM DIRECCIONES WHERE codigo = '000001'"),
                containsString("sql: 1 | -2.17 | -79.92\nsql: 2 | -2.15 | -79.9\n"));
        // NORTE already has a position, so a new fix brings the plain question and its stored
        // latitude stays -2.15.
        assertThat(s.run("pick cvrutas ALFA", "click btnultimos", "gps -2.3 -79.5", "click btnguardarsucursal", "answer Si"),
                containsString(ASK));
        assertThat(s.run("sql SELECT latitud FROM DIRECCIONES WHERE codigo = '000001' AND nro = 2"), not(containsString("-2.3")));
    }
}
