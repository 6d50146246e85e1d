/*
 * Drives the formnuevocliente screen with Visits commands (click, type, pick, date, answer, sql)
 * and checks the rendered screen text, view states and database rows. Before every test, fresh()
 * builds a new Visits whose screens go to a folder named after the test method. open() logs in
 * seller R01 with seeded clients, branches, groups, price lists and types, runs any extra SQL,
 * starts a sale and presses the new-client button. Tests that save then call fill(), click
 * btnguardarcli and answer each dialog before they read the results.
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
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * formnuevocliente, from forminiciarventa's "Nuevo cliente": the seller's ALFA, another seller's
 * GAMA, NroCliente 010041, two groups, price lists and types. Screens go to
 * target/nuevocliente-test/<test>/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class NuevoClienteTest {
    /**
     * The %s receives the typed identification, so String.format(NOT_VALID, "1234") gives the
     * exact dialog text expected after "1234" is refused.
     */
    private static final String NOT_VALID = "dialog \"Aviso\": \"El Nro de Identificación: %s no es válido\"";
    /**
     * Shown when an identification has a valid format but a doubtful check digit; tests answer Si
     * to keep it or No to clear it.
     */
    private static final String ASK = "dialog \"Aviso\": \"Posible error en ruc o cédula. Desea registrarlo?\"";

    /**
     * Supplies the running method's name, which fresh() uses to give each test its own screen
     * folder.
     */
    @Rule
    public final TestName test = new TestName();
    /**
     * Rebuilt before every test, so no database or screen state carries over from one test to the
     * next.
     */
    private Visits s;

    @Before
    public void fresh() {
        s = new Visits("target/nuevocliente-test/" + test.getMethodName());
    }

    /**
     * GAMA's branch row carries codes V02 and R09 instead of R01, which is what makes it another
     * seller's client that the search must not find.
     */
    private void open(String... sql) throws Exception {
        s.login("R01", insert("CLIENTES", client("000001", "ALFA", 0, 0), client("000003", "GAMA", 0, 0)),
                insert("DIRECCIONES", branch("000001", 1, "MATRIZ", "R01", 1, "", ""),
                        "('000003',1,'MATRIZ','593','09','','','','CALLE G','','','','','','','V02','R09',1,'1111111',1,0,0)"),
                insert("GRUPO_CLIENTES", "('G1','MAYORISTA')", "('G2','MINORISTA')"),
                insert("LISTA_PRECIOS", "('L1','GENERAL')", "('L2','ESPECIAL')"),
                insert("SUBGRUPO_CLIENTES", "('T1','TIENDA')", "('T2','FARMACIA')"));
        // This SQL runs after login but before the sale starts, so a test can change parameters
        // such as NroCliente before the form reads them.
        s.run(sql);
        s.sale();
        s.run("click btnnuevoclienteiv");
    }

    /** A new client with the required fields filled, identification id typed last (the field keeps the focus). */
    private void fill(String id) throws Exception {
        // MINORISTA is the second group, so the saved row holds G2; the names are typed in mixed
        // case, but the saved row expects them upper-cased with the surname first.
        s.run("click btnnuevocli", "type txtnombrecli Juan Carlos", "type txtapellidos Perez Mora", "click btncal",
                "date 1990-05-20", "answer Seleccionar", "pick spngrupocli MINORISTA", "type txtruccli " + id);
    }

    @Test
    public void opensInSearchModeWithTheListsLoaded() throws Exception {
        open();
        String screen = s.d.screen();
        // Search mode: the code field is empty and has the focus marker "@", the spinner shows its
        // first group, and the data fields and both buttons are disabled.
        assertThat(screen, containsString("txtcodigocli EditText \"\"  @"));
        assertThat(screen, containsString("txtnombrecli EditText \"\" (disabled)"));
        assertThat(screen, containsString("spngrupocli Spinner \"MAYORISTA\" of [MAYORISTA, MINORISTA] (disabled)"));
        assertThat(screen, containsString("btnagregarsucursalcli Button \"Agregar sucursal\" (disabled)"));
        assertThat(screen, containsString("btnguardarcli Button \"Guardar\" (disabled)"));
    }

    @Test
    public void findsTheSellersClientByCode() throws Exception {
        open();
        // A found code fills the name and identification, locks the code field and enables adding
        // a branch.
        s.run("type txtcodigocli 000001", "click btnbuscarcli");
        assertEquals("ALFA", s.text("txtnombrecli"));
        assertEquals("09000001001", s.text("txtruccli"));
        assertTrue(s.view("btnagregarsucursalcli").isEnabled());
        assertFalse(s.view("txtcodigocli").isEnabled());
    }

    @Test
    public void anUnknownCodeOrAnotherSellersClientIsNotFound() throws Exception {
        open();
        // An unknown code and GAMA's code give the same dialog, and after OK the code is cleared
        // and the branch button stays disabled.
        for (String code : new String[] {"000099", "000003"}) {
            assertThat(code, s.run("type txtcodigocli " + code, "click btnbuscarcli"),
                    containsString("dialog \"Aviso\": \"Código no encontrado\""));
            s.run("answer OK");
            assertEquals("", s.text("txtcodigocli"));
            assertFalse(s.view("btnagregarsucursalcli").isEnabled());
        }
    }

    @Test
    public void newClientTakesTheNextNumber() throws Exception {
        open();
        s.run("click btnnuevocli");
        // The code comes from the NroCliente parameter, 010041 after login; the code field locks
        // while the data fields and Guardar open.
        assertEquals("010041", s.text("txtcodigocli"));
        assertFalse(s.view("txtcodigocli").isEnabled());
        assertTrue(s.view("txtnombrecli").isEnabled());
        assertTrue(s.view("btnguardarcli").isEnabled());
    }

    @Test
    public void withoutNroClienteTheFormStaysInSearchMode() throws Exception {
        // Because the parameter is deleted before the sale starts, Nuevo fails with a parameters
        // dialog and the form never leaves search mode.
        open("sql DELETE FROM PARAMETROS WHERE codigo = 'NroCliente'");
        assertThat(s.run("click btnnuevocli"), containsString("dialog \"Aviso\": \"Revise los parámetros ingresados\""));
        s.run("answer OK");
        assertFalse(s.view("txtnombrecli").isEnabled());
        assertFalse(s.view("btnguardarcli").isEnabled());
    }

    @Test
    public void theBirthDateComesFromTheDateDialog() throws Exception {
        open();
        // Seleccionar writes the chosen date into txtfechanacim, and Cancelar leaves the previous
        // date in place.
        assertThat(s.run("click btnnuevocli", "click btncal", "date 1990-05-20", "answer Seleccionar"),
                containsString("dialog \"Seleccione una Fecha\""));
        assertEquals("1990-05-20", s.text("txtfechanacim"));
        s.run("click btncal", "date 1985-01-02", "answer Cancelar");
        assertEquals("1990-05-20", s.text("txtfechanacim"));
    }

    @Test
    public void savesTheNewClientAndMovesNroClienteOn() throws Exception {
        open();
        fill("1712345675");
        assertThat(s.run("click btnguardarcli"), containsString("dialog \"Aviso\": \"Datos guardados correctamente\""));
        // Both nombre and razonSocial hold the surname followed by the name; T2 and L2 are stored
        // even though only the group was picked.
        assertThat(s.run("answer OK", "sql SELECT codigo, nombre, razonSocial, ruc, tipoNegocio, fechaNacim, grupo, lista_precios, "
                + "indCredito, estado FROM CLIENTES WHERE codigo = '010041'"),
                containsString("sql: 010041 | PEREZ MORA JUAN CARLOS | PEREZ MORA JUAN CARLOS | 1712345675 | T2 | 1990-05-20 | G2 | L2 | 1 | -1\n"));
        // Saving moves NroCliente from 010041 to 010042.
        assertThat(s.run("sql SELECT valor FROM PARAMETROS WHERE codigo = 'NroCliente'"), containsString("sql: 010042\n"));
        // After the save the form switches to update mode: the button reads Actualizar, a branch
        // can be added and Nuevo is disabled.
        assertEquals("Actualizar", s.text("btnguardarcli"));
        assertTrue(s.view("btnagregarsucursalcli").isEnabled());
        assertFalse(s.view("btnnuevocli").isEnabled());
    }

    @Test
    public void aShortNroClienteGivesTheNewClientOneCode() throws Exception {
        // A four-digit NroCliente of 1042 is padded to the six-digit code 001042, and the second
        // save updates the date on that same row.
        s.login("R01", "sql UPDATE PARAMETROS SET valor = '1042' WHERE codigo = 'NroCliente'", insert("CLIENTES", client("000001", "ALFA", 0, 0)),
                insert("DIRECCIONES", branch("000001", 1, "MATRIZ", "R01", 1, "", "")), insert("GRUPO_CLIENTES", "('G2','MINORISTA')"),
                insert("LISTA_PRECIOS", "('L1','GENERAL')"), insert("SUBGRUPO_CLIENTES", "('T1','TIENDA')"));
        // This test does its own login with one group, list and type, and reaches the form through
        // touches instead of open().
        s.run("touch btntrans", "touch btniniciarventaov", "click btnnuevoclienteiv");
        fill("1712345675");
        s.run("click btnguardarcli", "answer OK", "click btncal", "date 1991-06-21", "answer Seleccionar", "click btnguardarcli", "answer OK");
        assertEquals("001042", s.text("txtcodigocli"));
        assertThat(s.run("sql SELECT codigo, fechaNacim FROM CLIENTES WHERE ruc = '1712345675'"), containsString("sql: 001042 | 1991-06-21\n"));
    }

    @Test
    public void saveIsRefusedWithoutTheRequiredFields() throws Exception {
        open();
        fill("1712345675");
        // Two cases: the name emptied, then the name restored but the identification emptied.
        for (String[] c : new String[][] {{"type txtnombrecli"}, {"type txtnombrecli Juan", "type txtruccli"}}) {
            s.run(c);
            assertThat(s.run("click btnguardarcli"),
                    containsString("dialog \"Aviso\": \"Por favor ingrese los campos obligatorios (*)\""));
            s.run("answer OK");
        }
        // Only the seeded ALFA and GAMA rows remain.
        assertThat(s.run("sql SELECT count(*) FROM CLIENTES"), containsString("sql: 2\n"));
    }

    /**
     * On saving: a bad format or a registered identification is refused and cleared; a doubtful
     * check digit asks: No clears it and saves nothing, Si saves.
     */
    @Test
    public void identificationChecksOnSave() throws Exception {
        open();
        fill("1234");
        // "1234" fails the format rules.
        assertThat(s.run("click btnguardarcli"), containsString(String.format(NOT_VALID, "1234")));
        // 09000001001 is ALFA's identification, so it is refused as already registered and the
        // field is cleared.
        assertThat(s.run("answer OK", "type txtruccli 09000001001", "click btnguardarcli"),
                containsString("dialog \"Aviso\": \"El Cliente con el Nro de Identificación: 09000001001 ya se encuentra registrado\""));
        assertEquals("", s.text("txtruccli"));
        assertThat(s.run("answer OK", "type txtruccli 1712345670", "click btnguardarcli"), containsString(ASK));
        // Answering No clears the field and saves nothing.
        assertThat(s.run("answer No"), not(containsString("Datos guardados")));
        assertEquals("", s.text("txtruccli"));
        assertThat(s.run("sql SELECT count(*) FROM CLIENTES"), containsString("sql: 2\n"));
        // The same doubtful number typed again asks again; this time Si saves it under code
        // 010041.
        s.run("type txtruccli 1712345670", "click btnguardarcli");
        assertThat(s.run("answer Si"), containsString("dialog \"Aviso\": \"Datos guardados correctamente\""));
        assertThat(s.run("answer OK", "sql SELECT ruc FROM CLIENTES WHERE codigo = '010041'"), containsString("sql: 1712345670\n"));
    }

    @Test
    public void identificationIsCheckedOnLeavingTheField() throws Exception {
        open();
        // Typing into txtrefnom1 moves the focus out of txtruccli, which runs the check; province
        // 25 is out of range, so the field is cleared.
        assertThat(s.run("click btnnuevocli", "type txtruccli 2512345678", "type txtrefnom1"),
                containsString(String.format(NOT_VALID, "2512345678")));
        assertEquals("", s.text("txtruccli"));
        assertThat(s.run("answer OK", "type txtruccli 1712345670", "type txtrefnom1"), containsString(ASK));
        s.run("answer Si");
        assertEquals("1712345670", s.text("txtruccli"));
    }

    /**
     * The identification rules: 10 digits or 13 ending in 001, province 01-24; check digit modulo 10
     * (third digit below 6), modulo 11 over nine digits (9, companies) or eight (6, public bodies).
     */
    @Test
    public void identificationRules() throws Exception {
        open();
        s.run("click btnnuevocli");
        // By the rules above these fail as nine digits, eleven digits, thirteen digits not ending
        // in 001, province 00 and province 25.
        for (String bad : new String[] {"171234567", "17123456750", "1712345675002", "0012345675", "2512345675"}) {
            assertThat(bad, s.run("type txtruccli " + bad, "type txtrefnom1"), containsString(String.format(NOT_VALID, bad)));
            s.run("answer OK");
        }
        // Valid numbers pass without any dialog.
        for (String good : new String[] {"1712345675", "1712345675001", "1790000001001", "1760000070001"})
            assertThat(good, s.run("type txtruccli " + good, "type txtrefnom1"), not(containsString("dialog")));
        // Each doubtful number is answered No, which clears the field for the next one.
        for (String doubtful : new String[] {"1790000002001", "1760000080001", "1772345675"}) {
            assertThat(doubtful, s.run("type txtruccli " + doubtful, "type txtrefnom1"), containsString(ASK));
            s.run("answer No");
        }
    }

    @Test
    public void actualizarChangesTheBirthDateOnly() throws Exception {
        open();
        fill("1712345675");
        // The name is changed to Pedro, but the update keeps the saved name and stores only the
        // new date.
        s.run("click btnguardarcli", "answer OK", "type txtnombrecli Pedro", "click btncal", "date 1991-06-21", "answer Seleccionar");
        assertThat(s.run("click btnguardarcli"), containsString("dialog \"Aviso\": \"Datos actualizados correctamente\""));
        assertThat(s.run("answer OK", "sql SELECT nombre, fechaNacim FROM CLIENTES WHERE codigo = '010041'"),
                containsString("sql: PEREZ MORA JUAN CARLOS | 1991-06-21\n"));
    }

    @Test
    public void addABranchOpensFormnuevasucursalForTheSavedClient() throws Exception {
        open();
        fill("1712345675");
        // The branch form receives the saved client's code and branch number 1, in add mode.
        s.run("click btnguardarcli", "answer OK", "click btnagregarsucursalcli");
        assertEquals("formnuevasucursal", s.activity());
        assertEquals("010041", s.text("txtclientes"));
        assertEquals("1", s.text("txtnros"));
        assertEquals("Guardar", s.text("btnguardarsucursal"));
    }

    @Test
    public void leavingIsRefusedUntilTheSavedClientHasABranch() throws Exception {
        open();
        fill("1712345675");
        s.run("click btnguardarcli", "answer OK");
        // Both back and lblbacnc are refused while the new client has no branch.
        assertThat(s.run("back"), containsString("dialog \"Aviso\": \"Debe ingresar al menos una sucursal\""));
        s.run("answer OK", "click lblbacnc");
        assertEquals("formnuevocliente", s.activity());
        // A branch inserted straight into DIRECCIONES for 010041 is enough to let back reach
        // forminiciarventa.
        s.run("answer OK", insert("DIRECCIONES", branch("010041", 1, "MATRIZ", "R01", 0, "", "")), "back");
        assertEquals("forminiciarventa", s.activity());
    }

    /** Names and surnames stop at 59 characters, references at 50, their phones at 40, the identification at 13. */
    @Test
    public void fieldLengthLimits() throws Exception {
        open();
        s.run("click btnnuevocli");
        String[][] limits = {{"txtnombrecli", "59"}, {"txtapellidos", "59"}, {"txtrefnom1", "50"}, {"txtrefnom2", "50"},
                {"txtreftelf1", "40"}, {"txtreftelf2", "40"}, {"txtruccli", "13"}};
        for (String[] l : limits) {
            // A string exactly at the limit is kept, and one extra character is dropped; for
            // example, 14 ones typed into txtruccli read back as 13.
            String max = "1".repeat(Integer.parseInt(l[1]));
            s.run("type " + l[0] + " " + max);
            assertEquals(l[0], max, s.text(l[0]));
            s.run("type " + l[0] + " " + max + "1");
            assertEquals(l[0], max, s.text(l[0]));
        }
    }
}
