/*
 * Walks a logged-in seller through the menu activities with Visits, checking after each batch of
 * actions which activity is in front. login adds client ALFA with one R01 branch and an open
 * invoice of 30, sets SvrPuerto to 1 plus any extra settings, then logs in on R01. walk takes
 * action lines paired with the activity each should reach. One test covers the standard menus and
 * one the menus of a TipoUsuario 2 seller.
 */
package belvabex.example;

import static belvabex.example.Visits.branch;
import static belvabex.example.Visits.client;
import static belvabex.example.Visits.insert;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The menus lead a seller from the login to each screen that they open: ALFA (price list L1,
 * owing 30) on route R01. Clientes no visitados leads back to the reports' menu.
 * Screens go to target/menus-test/<test>/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class MenusTest {
    @Rule
    public final TestName test = new TestName();
    private Visits s;

    /** First start, ALFA's rows, the server's port closed, settings (",('code','value')..."), then the login. */
    private void login(String settings) throws Exception {
        // Each test gets its own Visits with a folder named after the test method.
        s = new Visits("target/menus-test/" + test.getMethodName());
        // The invoice row is dated today, due in 30 days, and its amounts total 30. The settings
        // text is appended to the PARAMETROS insert, so it must start with a comma.
        s.login("R01", insert("CLIENTES", client("000001", "ALFA", 1000, 1)), insert("DIRECCIONES", branch("000001", 1, "MATRIZ", "R01", 1, "", "")),
                "sql INSERT INTO FACTURAS_PENDIENTES VALUES ('000001','FC','555','1','555',date('now','localtime'),"
                        + "date('now','localtime','+30 days'),'FACTURA',30,0,30)",
                "sql INSERT OR REPLACE INTO PARAMETROS VALUES ('SvrPuerto','1')" + settings);
    }

    /** Pairs of the person's actions (lines split by " | ") and the activity they reach. */
    private void walk(String... steps) throws Exception {
        // steps must have an even length. With an odd count, steps[i + 1] throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < steps.length; i += 2) {
            // " | " splits one step into several actions, for example "answer OK | back".
            s.run(steps[i].split(" \\| "));
            // The action line is the assertion message, so a failure names the step that reached
            // the wrong activity.
            assertEquals(steps[i], steps[i + 1], s.activity());
        }
    }

    @Test
    public void aSellerReachesEachScreenThroughTheMenus() throws Exception {
        login("");
        walk("touch btnrep", "formenureportes", "touch btnresumendia", "formresumendia", "back", "formenureportes",
                "touch btnrestrans", "formreptrans", "back", "formenureportes", "touch btncartera", "formrepcarterapendiente");
        List<String> alfa = s.rows("cvclientes");
        // The first 19 characters are the code (6), a separator (3), the name (4), a separator (3)
        // and the route (3).
        assertEquals("000001 | ALFA | R01", alfa.get(0).substring(0, 19));
        // Reopened, it loads its list again.
        walk("back", "formenureportes", "touch btncartera", "formrepcarterapendiente");
        // Reloading on reopen gives the same rows, not a duplicated list.
        assertEquals(alfa, s.rows("cvclientes"));
        walk("back", "formenureportes", "touch btnpresdia", "formrepresdiario", "back", "formenureportes", "touch btnpresped",
                "formreprespedidos", "back", "formenureportes", "touch btnsuper", "formrepsupervisor", "back", "formenureportes");
        // The button that opens formrepnovisitados is btnventas, and its caption is what the walk
        // below relies on.
        assertEquals("Clientes no visitados", s.text("btnventas"));
        walk("touch btnventas", "formrepnovisitados", "click lblback", "formenureportes", "back", "formenu1", "touch btnrut", "formrutas", "back", "formenu1",
                "touch btntrans", "formenuventas", "touch btniniciarventaov", "forminiciarventa", "pick cvclientes ALFA | answer Aceptar",
                "formenuventas");
        // classfunciones._cargardatoscliente loaded the active client.
        assertEquals(" Cliente: ALFA\n Sucursal: CALLE 000001 1", s.text("lblclientemv"));
        // After ALFA is picked, main._v_lstprecio holds the price list loaded for the active
        // client.
        assertEquals("L1", main._v_lstprecio);
        walk("touch btndevoluciones", "formenudev", "back", "formenuventas", "touch btncancelacionesov", "formenucancelaciones", "back",
                "formenuventas", "touch btnconfirmardatos", "formeditarsucursal", "back", "formenuventas", "touch btnpedidosov",
                "formopcpedidos", "click btnnuevopedido", "formenupedidos", "touch btncatalogo", "formcatalogocatart", "answer OK | back",
                "formenupedidos", "touch btnagregarproductomp", "formpedidos", "back", "formenupedidos");
    }

    @Test
    public void theCameraSellersMenus() throws Exception {
        login(",('TipoUsuario','2')");
        walk("touch btnrut", "formrutas", "back", "formenu1cam", "touch btntrans", "formenuventascam", "touch btniniciarventaov",
                "forminiciarventa", "pick cvclientes ALFA", "formenuventascam", "touch btncancelacionesov", "formenucancelaciones",
                "back", "formenuventascam", "click lblbackmv", "formenu1cam", "touch btnrep", "formenureportes", "back", "formenu1cam");
    }
}
