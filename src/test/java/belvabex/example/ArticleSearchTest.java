/*
 * Drives formpedidos, the article search, through an OrderVisit for client ALFA on the CATALOGUE
 * rows. Each test runs text steps (type, pick, click, touch, back) and then reads the cvpedidos
 * row texts, the name of the current activity, a picture value, or the globals that formenuventas
 * and formpedidos set. Together the tests cover search by name, code or barcode, pages of fifteen,
 * the group and subgroup filters, pictures, model rows, and which screen a picked article opens.
 */
package belvabex.example;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** formpedidos, the article search of an order (formenupedidos' Agregar) and of a return. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class ArticleSearchTest {
    /**
     * Opens a new order and touches Agregar, so each test begins on an empty formpedidos.
     */
    private static OrderVisit search(String test) throws Exception {
        OrderVisit v = new OrderVisit(test).start("ALFA", OrderVisit.CATALOGUE);
        v.newOrder("touch btnagregarproductomp");
        return v;
    }

    @Test
    public void findsArticlesByNameCodeOrBarcodeWithStockPriceAndDiscount() throws Exception {
        OrderVisit v = search("search");
        // run returns the screen as text. The first row's detail label joins code / barcode, group
        // / subgroup and stock on separate lines.
        String s = v.run("type txtproductos COLA");
        assertEquals(Arrays.asList("COLA"), v.rows("cvpedidos"));
        assertThat(s, containsString("- Label \"A001 / 7861000000011\\nBEBIDAS / GASEOSAS\\nStock: 96\""));
        assertThat(s, containsString("- Label \"Precio: 0.5000\""));
        assertThat(s, containsString("- Label \"Descuento: 10%\""));
        // When nothing matches, the list holds one row with the message, not zero rows.
        v.run("type txtproductos ZZZ");
        assertEquals(Arrays.asList("No se encontró ninguna coincidencia"), v.rows("cvpedidos"));
        // spnproductos changes the field that is searched: by Código, CAM2 finds RAYAS (code
        // CAM2-01 in the models test). By Barras, only the full barcode is typed.
        v.run("pick spnproductos Código", "type txtproductos CAM2");
        assertEquals(Arrays.asList("RAYAS"), v.rows("cvpedidos"));
        v.run("pick spnproductos Barras", "type txtproductos 7861000000042");
        assertEquals(Arrays.asList("GALLETA"), v.rows("cvpedidos"));
        v.run("back");
        assertEquals("formenupedidos", v.activity());
        // The field comes back with the next search.
        assertThat(v.run("touch btnagregarproductomp"), containsString("spnproductos Spinner \"Barras\""));
    }

    @Test
    public void pagesOfFifteenGoOnAndBack() throws Exception {
        OrderVisit v = search("pages");
        // Fifteen articles fill a page and a sixteenth row, "Siguiente >>", leads on. So SURTIDA
        // matches more than fifteen articles.
        v.run("type txtproductos SURTIDA");
        List<String> rows = v.rows("cvpedidos");
        assertEquals(16, rows.size());
        assertEquals("GALLETA SURTIDA 01", rows.get(0));
        assertEquals("Siguiente >>", rows.get(15));
        // The next page opens with a "<< Atrás" row and ends with article 16, so page two starts
        // right after the first fifteen.
        v.run("pick cvpedidos Siguiente >>");
        rows = v.rows("cvpedidos");
        assertEquals("<< Atrás", rows.get(0));
        assertEquals("GALLETA SURTIDA 16", rows.get(rows.size() - 1));
        v.run("pick cvpedidos << Atrás");
        assertEquals(v.rows("cvpedidos").subList(0, 2), Arrays.asList("GALLETA SURTIDA 01", "GALLETA SURTIDA 02"));
    }

    @Test
    public void groupAndSubgroupNarrowTheSearch() throws Exception {
        OrderVisit v = search("groups");
        String s = v.run("pick spngrupos BEBIDAS");
        assertThat(s, containsString("spnsubgrupos Spinner \"TODO\" of [TODO, AGUAS, GASEOSAS]"));
        assertEquals(Arrays.asList("COLA", "AGUA", "VASO"), v.rows("cvpedidos"));
        // Subgroup and typed text narrow together: "A" within AGUAS leaves only AGUA. Both choices
        // are also kept in formenuventas.
        v.run("pick spnsubgrupos AGUAS", "type txtproductos A");
        assertEquals(Arrays.asList("AGUA"), v.rows("cvpedidos"));
        assertEquals("BEBIDAS", formenuventas._v_grupoart);
        assertEquals("AGUAS", formenuventas._v_subgrupoart);
    }

    @Test
    public void anArticlesPictureShowsItsFileOrNoimgUntilAtras() throws Exception {
        OrderVisit v = search("picture");
        // The image step supplies a file A002.JPG, and btnimg@AGUA presses the picture button on
        // the AGUA row.
        v.run("image A002.JPG", "type txtproductos A", "click btnimg@AGUA");
        assertEquals("formimgarticulos", v.activity());
        assertEquals(16, v.picture("imgvarticulos")); // A002.JPG
        // lblbackimga returns to the list, which still shows the same rows, so VASO's button can
        // be pressed next.
        v.run("click lblbackimga", "click btnimg@VASO");
        assertEquals(64, v.picture("imgvarticulos")); // A005 has none: noimg.jpg
        v.run("back");
        assertEquals("formpedidos", v.activity());
    }

    @Test
    public void modelsAreTheCodesFirstParamDigitosModeloCharacters() throws Exception {
        OrderVisit v = search("models");
        // With four model characters, as the test name puts it, CAM1-01 and CAM1-02 share the
        // model CAM1. They make one row, shown as LISA.
        v.run("pick spnopcionbusqueda Modelos", "pick spngrupos PAPELERIA");
        // CAM1-01 and CAM1-02 are model CAM1, CAM2-01 model CAM2.
        assertEquals(Arrays.asList("LISA", "RAYAS"), v.rows("cvpedidos"));
        v.run("click btnimg@RAYAS");
        assertEquals("formimgarticulos", v.activity());
        assertEquals("CAM2.JPG", formpedidos._v_nombreimg); // the model's picture, CAM2.jpg
        // A model row opens formagregaramodelos with the model's first article code selected.
        v.run("back", "pick cvpedidos LISA");
        assertEquals("formagregaramodelos", v.activity());
        assertEquals("CAM1-01", formenuventas._v_codigoproducto);
    }

    @Test
    public void anArticleGoesToTheScreenOfTheOptionInUse() throws Exception {
        // Builds its own visit because it starts from Devoluciones, not from a new order.
        OrderVisit v = new OrderVisit("pick").start("ALFA", OrderVisit.CATALOGUE);
        // formenuventas' Devoluciones, a new return's search by article.
        v.run("touch btndevoluciones", "touch btnuevadev", "click btnbuscarfac", "type txtproductos AGUA", "click btnimg@AGUA");
        assertEquals("formimgarticulos", v.activity());
        assertEquals("A002.JPG", formpedidos._v_nombreimg);
        v.run("back", "pick cvpedidos AGUA");
        assertEquals("formagregaradevart", v.activity()); // a return
        assertEquals("A002", formenuventas._v_codigoproducto);
        // The same search, opened from a new order, sends AGUA to formagregarapedido. The screen
        // depends on the option that opened formpedidos, not on the article.
        v.run("back", "back", "back");
        v.newOrder("touch btnagregarproductomp", "type txtproductos AGUA", "pick cvpedidos AGUA");
        assertEquals("formagregarapedido", v.activity()); // an order
    }
}
