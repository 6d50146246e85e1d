/*
 * Tests formnuevasucursal, the branch form opened from formnuevocliente, through Visits. PLACES
 * seeds provinces, cantons, parishes, zones, two clients and ALFA's two branches. open logs in on
 * R01 with those rows plus any extra SQL, then branches opens the form for one client code. The
 * tests browse, create, update and validate branches and check the saved DIRECCIONES rows with
 * SQL. For the GPS they send fixes or turn it off and check the latitude and longitude labels.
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
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * formnuevasucursal, from formnuevocliente's "Agregar sucursal": ALFA with two branches (Guayaquil,
 * Tarqui, zone Norte), OMEGA without any; Guayas and Pichincha with their cantons, cities and
 * parishes, zones Norte and Sur. Screens go to target/nuevasucursal-test/<test>/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class NuevaSucursalTest {
    /**
     * A row with an empty child code names the parent, and the other rows are its children. For
     * example, ('09','','GUAYAS') is the province and ('09','0901','GUAYAQUIL') one of its
     * cantons. Zones work the same way: ('Z1','','NORTE') holds subzone S1.
     */
    private static final String[] PLACES = {
            insert("CIUDADES", "('09','','GUAYAS')", "('09','0901','GUAYAQUIL')", "('09','0902','DURAN')", "('17','','PICHINCHA')",
                    "('17','1701','QUITO')"),
            insert("PARROQUIAS", "('09','01','','GUAYAQUIL')", "('09','01','0101','TARQUI')", "('09','01','0102','XIMENA')",
                    "('09','02','','DURAN')", "('09','02','0201','ELOY ALFARO')", "('17','01','','QUITO')", "('17','01','0101','IÑAQUITO')"),
            insert("zonas", "('Z1','','NORTE')", "('Z1','S1','NORTE ALTO')", "('Z2','','SUR')", "('Z2','S2','SUR BAJO')", "('Z2','S3','SUR CENTRO')"),
            insert("CLIENTES", client("000001", "ALFA", 0, 0), client("000005", "OMEGA", 0, 0)),
            insert("GRUPO_CLIENTES", "('G1','MAYORISTA')"), insert("LISTA_PRECIOS", "('L1','GENERAL')"),
            insert("SUBGRUPO_CLIENTES", "('T1','TIENDA')"),
            insert("DIRECCIONES", branch("000001", 1, "MATRIZ", "R01", 1, "", ""), branch("000001", 2, "NORTE", "R01", 2, "", ""))};

    @Rule
    public final TestName test = new TestName();
    private Visits s;

    @Before
    public void fresh() {
        // Each test gets a fresh Visits whose folder is named after the test method.
        s = new Visits("target/nuevasucursal-test/" + test.getMethodName());
    }

    /** Logs in (sql: more settings or rows), then opens the branches of client code. */
    private void open(String code, String... sql) throws Exception {
        String[] all = java.util.Arrays.copyOf(PLACES, PLACES.length + sql.length);
        // The extra SQL is copied after PLACES, so it runs once the clients and branches exist and
        // can update them.
        System.arraycopy(sql, 0, all, PLACES.length, sql.length);
        s.login("R01", all);
        branches(code);
    }

    /** Opens the branches of client code from formnuevocliente; returns the screens. */
    private String branches(String code) throws Exception {
        // sale moves to the screen where formnuevocliente is opened. From there the client is
        // searched by code before "Agregar sucursal" can open its branches.
        s.sale();
        return s.run("click btnnuevoclienteiv", "type txtcodigocli " + code, "click btnbuscarcli",
                "click btnagregarsucursalcli");
    }

    /**
     * This switches location tracking on with a 60 second interval. Without it the form does not
     * listen to the GPS.
     */
    private static final String LOCATION = "sql INSERT OR REPLACE INTO PARAMETROS VALUES ('ActivarLocalizacion','1'),('intervaloUbicacion','60')";

    /** The address fields of a new branch, typed in capitals as the fields ask (focus ends in the phone). */
    private void address() throws Exception {
        // Typing the phone last leaves the focus there, after the mail field, so the mail check on
        // leaving that field has already run.
        s.run("type txtsucursals MATRIZ", "type txtcalleprinc AV. OLMEDO", "type txtnrocasa 200", "type txtcallesec LOJA",
                "type txtnombrelocal FARMACIA OMEGA", "type txtcorreos omega@example.com", "type txtcelular 0991234567",
                "type txttelefonos 042777777");
    }

    private static String today() {
        // There are seven digits with a single 1 at index main._v_dia, so a _v_dia of "3" gives
        // 0001000. Any value outside 0 to 6 throws.
        char[] mask = "0000000".toCharArray();
        mask[Integer.parseInt(main._v_dia)] = '1';
        return new String(mask);
    }

    @Test
    public void opensTheClientsFirstBranchWithItsPlaces() throws Exception {
        open("000001");
        String screen = s.d.screen();
        assertThat(screen, containsString("txtnros EditText \"1\""));
        assertThat(screen, containsString("txtsucursals EditText \"MATRIZ\""));
        assertThat(screen, containsString("spnprovincia Spinner \"GUAYAS\" of [GUAYAS, PICHINCHA]"));
        // The lists come out in alphabetical order: DURAN is listed before GUAYAQUIL, though it
        // was inserted after it.
        assertThat(screen, containsString("spncanton Spinner \"GUAYAQUIL\" of [DURAN, GUAYAQUIL]"));
        assertThat(screen, containsString("spnciudad Spinner \"GUAYAQUIL\" of [DURAN, GUAYAQUIL]"));
        assertThat(screen, containsString("spnparroquia Spinner \"TARQUI\" of [TARQUI, XIMENA]"));
        assertThat(screen, containsString("spnzona Spinner \"NORTE\" of [NORTE, SUR]"));
        assertThat(screen, containsString("spnsubzona Spinner \"NORTE ALTO\" of [NORTE ALTO]"));
        assertThat(screen, containsString("txtcalleprinc EditText \"CALLE 000001 1\""));
        assertThat(screen, containsString("btnguardarsucursal Button \"Actualizar\""));
        // While an existing branch is shown, Nuevo is disabled.
        assertFalse(s.view("btnnuevasucursal").isEnabled());
    }

    @Test
    public void theLocationListsFollowEachOther() throws Exception {
        // OMEGA has no branches, so the form starts on a new one.
        open("000005");
        // Picking a province refills the canton list, and the canton's first entry refills the
        // parishes.
        s.run("pick spnprovincia PICHINCHA");
        assertThat(s.d.screen(), containsString("spncanton Spinner \"QUITO\" of [QUITO]"));
        assertThat(s.d.screen(), containsString("spnparroquia Spinner \"IÑAQUITO\" of [IÑAQUITO]"));
        s.run("pick spnprovincia GUAYAS", "pick spncanton GUAYAQUIL");
        assertThat(s.d.screen(), containsString("spnparroquia Spinner \"TARQUI\" of [TARQUI, XIMENA]"));
        s.run("pick spnzona SUR");
        assertThat(s.d.screen(), containsString("spnsubzona Spinner \"SUR BAJO\" of [SUR BAJO, SUR CENTRO]"));
    }

    @Test
    public void browsesTheClientsBranches() throws Exception {
        open("000001");
        // Each step is a navigation button paired with the branch name it should show.
        String[][] steps = {{"click btnnextsucursal", "NORTE"}, {"click btnprimeros", "MATRIZ"}, {"click btnultimos", "NORTE"},
                {"click btnpreviewsucursal", "MATRIZ"}};
        for (String[] step : steps) {
            s.run(step[0]);
            assertEquals(step[0], step[1], s.text("txtsucursals"));
        }
        // Past the last branch the form proposes a new one: the next number, empty fields.
        s.run("click btnultimos", "click btnnextsucursal");
        assertEquals("3", s.text("txtnros"));
        assertEquals("", s.text("txtsucursals"));
    }

    @Test
    public void savesANewBranchOnTodaysRouteAndDay() throws Exception {
        open("000005");
        // Picking SUR selects its first subzone, SUR BAJO, so the saved row has Z2 and S2.
        s.run("pick spncanton GUAYAQUIL", "pick spnzona SUR");
        address();
        // With no location the save first asks whether to save without a position, and Si
        // confirms.
        String screens = s.run("click btnguardarsucursal", "answer Si");
        assertThat(screens, containsString("dialog \"Aviso\": \"Posición No localizada ¿Guardar sin la posición?\""));
        assertThat(screens, containsString("dialog \"Aviso\": \"Datos actualizados\""));
        // The expected row joins street, number, cross street and local name into one address, and
        // cell and phone into one field. It takes seller V01, route R01 from the login, and
        // today's day mask.
        assertThat(s.run("answer OK", "sql SELECT * FROM DIRECCIONES WHERE codigo = '000005'"),
                containsString("sql: 000005 | 1 | MATRIZ | 593 | 09 | 0902 | 01 | 0101 | AV. OLMEDO 200 Y LOJA / FARMACIA OMEGA | "
                        + "0991234567 042777777 | omega@example.com | Z2 | S2 |  |  | V01 | R01 | 0 | " + today() + " | 0 | 0 | 0\n"));
        // Once saved, the button caption changes from Guardar to Actualizar.
        assertEquals("Actualizar", s.text("btnguardarsucursal"));
    }

    @Test
    public void nuevoProposesTheNextNumber() throws Exception {
        open("000005");
        address();
        // After the first branch is saved, Nuevo proposes number 2 with empty fields and the
        // Guardar caption.
        s.run("click btnguardarsucursal", "answer Si", "answer OK", "click btnnuevasucursal");
        assertEquals("2", s.text("txtnros"));
        assertEquals("", s.text("txtsucursals"));
        assertEquals("Guardar", s.text("btnguardarsucursal"));
    }

    @Test
    public void updatesTheBranch() throws Exception {
        open("000001");
        // The name is typed as Centro and saved as CENTRO, while the address already stored is
        // kept.
        assertThat(s.run("type txtsucursals Centro", "type txttelefonos 042999999", "pick spnzona SUR", "click btnguardarsucursal",
                "answer Si"), containsString("dialog \"Aviso\": \"Datos actualizados\""));
        assertThat(s.run("answer OK", "sql SELECT nro, sucursal, telefono, zona, subzona, direccion FROM DIRECCIONES WHERE codigo = '000001'"),
                containsString("sql: 1 | CENTRO | 042999999 | Z2 | S2 | CALLE 000001 1\nsql: 2 | NORTE | "));
    }

    /** A new branch needs its name, main and cross street and house number; No keeps the screen; a bad mail is cleared. */
    @Test
    public void saveChecksAndQuestion() throws Exception {
        open("000005");
        // Each round fills the address, then clears one required field by typing nothing into it,
        // and the save is refused.
        for (String field : new String[] {"txtsucursals", "txtcalleprinc", "txtcallesec", "txtnrocasa"}) {
            address();
            s.run("type " + field);
            assertThat(field, s.run("click btnguardarsucursal"),
                    containsString("dialog \"Aviso\": \"Por favor ingrese los campos obligatorios (*)\""));
            s.run("answer OK");
        }
        address();
        // Answering No keeps the form, which goes on looking for a location.
        assertThat(s.run("click btnguardarsucursal", "answer No"), containsString("toast: \"Obteniendo localización...\""));
        // Typing into the phone leaves the mail field, and its check shows a dialog that the
        // answer OK on the next line closes.
        s.run("type txtcorreos omega.example.com", "type txttelefonos 042777777");
        // The save reports the mail as invalid and still stores the branch, with the mail left
        // empty, as the count and correo show.
        assertThat(s.run("answer OK", "type txtcorreos omega.com@x", "click btnguardarsucursal", "answer Si"),
                containsString("dialog \"Aviso\": \"Correo electrónico inválido, la dirección de correo no se actualizará\""));
        assertThat(s.run("answer OK", "answer OK", "sql SELECT count(*), correo FROM DIRECCIONES WHERE codigo = '000005'"),
                containsString("sql: 1 | \n"));
    }

    /** Each text field stops at its length; a mail is checked when leaving its field. */
    @Test
    public void fieldLimitsAndTheMailCheck() throws Exception {
        open("000005");
        String[][] limits = {{"txtsucursals", "20"}, {"txtcalleprinc", "40"}, {"txtcallesec", "40"}, {"txtnrocasa", "10"},
                {"txtnombrelocal", "55"}, {"txtcelular", "20"}, {"txttelefonos", "20"}, {"txtcorreos", "80"}};
        for (String[] l : limits) {
            // For the mail field the value is "a@b." followed by 76 ones, 80 characters that still
            // look like an address. Other fields get ones only. The longer value typed next is cut
            // to the limit.
            String max = (l[0].equals("txtcorreos") ? "a@b." : "") + "1".repeat(Integer.parseInt(l[1]) - (l[0].equals("txtcorreos") ? 4 : 0));
            s.run("type " + l[0] + " " + max, "type " + l[0] + " " + max + "1");
            assertEquals(l[0], max, s.text(l[0]));
        }
        // Typing into another field leaves the mail field, which rejects ventas@example and clears
        // it.
        assertThat(s.run("type txtcorreos ventas@example", "type txtsucursals X"), containsString("dialog \"Aviso\": \"Correo electrónico inválido\""));
        assertEquals("", s.text("txtcorreos"));
    }

    @Test
    public void backReturnsToFormnuevocliente() throws Exception {
        open("000001");
        s.run("back");
        assertEquals("formnuevocliente", s.activity());
        // lblbackns returns to formnuevocliente just as the back key does.
        s.run("type txtcodigocli 000001", "click btnbuscarcli", "click btnagregarsucursalcli", "click lblbackns");
        assertEquals("formnuevocliente", s.activity());
    }

    /** With location on, a branch without a position listens to the GPS; the host's fix is the branch's position. */
    @Test
    public void aFixFromTheGpsLocatesTheNewBranch() throws Exception {
        open("000005", LOCATION);
        // A fix sent while the form is open fills both labels, and the save then offers to store
        // that position.
        s.run("gps -2.19 -79.8875");
        assertEquals("Latitud\n-2.19", s.text("lbllatitud"));
        assertEquals("Longitud\n-79.8875", s.text("lbllongitud"));
        address();
        assertThat(s.run("click btnguardarsucursal", "answer Si"), containsString("dialog \"Aviso\": \"Posición localizada ¿Guardar Datos?\""));
        assertThat(s.run("answer OK", "sql SELECT latitud, longitud FROM DIRECCIONES WHERE codigo = '000005'"),
                containsString("sql: -2.19 | -79.8875\n"));
    }

    /** GPS off: a toast asks to turn it on and the location settings open; a branch with a position never asks. */
    @Test
    public void gpsOffAsksToTurnItOn() throws Exception {
        // The UPDATE gives ALFA's branch a stored position. The form should then skip the GPS
        // prompt when ALFA is opened.
        String[] all = java.util.Arrays.copyOf(PLACES, PLACES.length + 2);
        all[PLACES.length] = LOCATION;
        all[PLACES.length + 1] = "sql UPDATE DIRECCIONES SET latitud = '-2.15', longitud = '-79.9' WHERE codigo = '000001'";
        s.login("R01", all);
        s.run("gps off");
        String screens = branches("000005");
        assertThat(screens, containsString("toast: \"Por favor habilite el GPS.\""));
        assertThat(screens, containsString("outside the app: android.settings.LOCATION_SOURCE_SETTINGS"));
        // The user turns it on there; back on the screen, the next fix shows.
        s.run("gps -2.19 -79.8875", "back", "gps -2.2 -79.9");
        assertEquals("formnuevasucursal", s.activity());
        assertEquals("Latitud\n-2.2", s.text("lbllatitud"));
        s.run("gps off", "back", "type txtcodigocli 000001", "click btnbuscarcli");
        // Opening ALFA, whose branch has a stored position, does not open the location settings
        // even with the GPS off, and the label shows the stored -2.15.
        assertThat(s.run("click btnagregarsucursalcli"), not(containsString("LOCATION_SOURCE_SETTINGS")));
        assertEquals("Latitud\n-2.15", s.text("lbllatitud"));
    }
}
