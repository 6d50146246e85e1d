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

/**
 * An order's lines: an article picked in formpedidos (formenupedidos' Agregar) goes
 * through formagregarapedido into main._lstdetpedido, which formenupedidos lists; the lines' groups
 * decide what the catalogue and the search offer (ParamGrupoInd G02, BEBIDAS). The list's discount
 * and the quantity; the menus' back, Escanear and a promotion's line; an article's line changed or
 * removed, and the amounts formagregarapedido shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class OrderLinesTest {
    private static OrderVisit visit(String test) throws Exception {
        return new OrderVisit(test).start("ALFA", OrderVisit.all(OrderVisit.CATALOGUE, OrderVisit.PROMOTIONS));
    }

    @Test
    public void anArticleIsAddedOnTheClientsListAndJoinsAPromotionsLines() throws Exception {
        OrderVisit v = visit("article");
        v.newOrder("touch btnagregarproductomp", "type txtproductos GALLETA", "pick cvpedidos GALLETA");
        // Its price on ALFA's list L1, quantity 1; Más: 2, 0.50 + 12 % IVA.
        assertEquals(Arrays.asList("A004", "0.25", "1"), Arrays.asList(v.text("txtcodigoap"), v.text("txtprecio"), v.text("txtcantidadap")));
        v.run("click btnmas", "click btnagregarap");
        assertEquals(Arrays.asList("A004 | 2 | GALLETA | 0.25 | 0.56"), v.d.rows("cvpedido"));
        // GALLETAS (G07) in the order: BEBIDAS is left out of the search and the catalogue.
        v.run("touch btnagregarproductomp", "type txtproductos A");
        assertEquals(Arrays.asList("GALLETA", "LISA", "LISA M", "RAYAS"), v.rows("cvpedidos").subList(0, 4));
        String s = v.run("back", "touch btncatalogo");
        assertThat(s, containsString("lblnom1 Label \"00-PROMOCIONES\""));
        assertThat(s, not(containsString("BEBIDAS")));
        v.run("click btnimg1", "click btnimg6", "click btnmas@GALLETA", "click btnmas@GALLETA", "click btnmas@LECHE", "click btnagregar");
        // Back from the promotions: formenupedidos lists the article beside the promotion's lines.
        v.run("back");
        assertEquals(Arrays.asList("A004 | 2 | GALLETA | 0.25 | 0.56", "A004 | 2 | GALLETA | 0.25 | 0.56", "A003 | 1 | LECHE | 1.1 | 1.04"),
                v.d.rows("cvpedido"));
    }

    @Test
    public void anOrderOfBebidasOnlyIsOfferedOnlyBebidas() throws Exception {
        OrderVisit v = visit("bebidas");
        String s = v.newOrder("touch btnagregarproductomp", "type txtproductos COLA", "pick cvpedidos COLA", "click btnagregarap", "touch btncatalogo");
        assertThat(s, containsString("lblnom1 Label \"BEBIDAS\""));
        assertThat(s, not(containsString("lblnom2"))); // no promotions either
        v.run("back", "touch btnagregarproductomp", "type txtproductos A");
        assertEquals(Arrays.asList("COLA", "AGUA", "VASO"), v.rows("cvpedidos"));
    }

    @Test
    public void aLineTakesItsListsDiscountAndAnEmptyOr0QuantityAddsNothing() throws Exception {
        OrderVisit v = visit("discount");
        v.newOrder("touch btnagregarproductomp", "type txtproductos COLA", "pick cvpedidos COLA", "click btnmas");
        // 2 × 0.50 = 1.00, less L1's 10 % (0.10), 12 % IVA on 0.90 (0.11): 1.01.
        assertEquals("1.01", v.text("txtsubtotalap"));
        for (String q : new String[] {"", "0"}) {
            assertThat(v.run("type txtcantidadap " + q, "click btnagregarap"), containsString("Verifique las cantidades ingresadas"));
            assertEquals("formagregarapedido", v.activity());
            v.run("answer OK");
        }
        v.run("type txtcantidadap 2", "click btnagregarap");
        assertEquals(Arrays.asList("A001 | 2 | COLA | 0.5 | 1.01"), v.d.rows("cvpedido"));
        // A return's article (formagregaradevart) is refused the same way.
        v.run("click lblbackmp", "back", "touch btndevoluciones", "click btnuevadev", "click btnbuscarfac", "type txtproductos COLA",
                "pick cvpedidos COLA");
        assertThat(v.run("type txtcantidadap", "click btnagregarap"), containsString("Verifique las cantidades ingresadas"));
        assertEquals(Arrays.asList("formagregaradevart", 0), Arrays.asList(v.activity(), main._listdevolucion.getSize()));
    }

    @Test
    public void theMenusLeadBackAndTheOrderScansAndReopensItsPromotion() throws Exception {
        OrderVisit v = visit("back");
        v.run("click lblbackmv");
        assertEquals(Arrays.asList("formenu1", "Ana Vera", "R01"), Arrays.asList(v.activity(), v.text("lblvendedor"), v.text("lblruta")));
        v.run("touch btnrep", "click lblbackmr", "touch btntrans");
        assertThat(v.newOrder("click btnbarras", "scan 7860000000000"), containsString("No encontrado"));
        v.run("click btnbarras", "scan 7861000000042", "click btnagregarap", "touch btncatalogo", "click btnimg1", "click btnimg6",
                "click btnmas@GALLETA", "click btnmas@GALLETA", "click btnmas@LECHE", "click btnagregar", "back");
        assertEquals(3, v.d.rows("cvpedido").size());
        // The promotion's line opens it over the order, with its quantities; Eliminar takes out its lines.
        v.run("pick cvpedido LECHE");
        assertEquals(Arrays.asList("formpromosmix", "2"), Arrays.asList(v.activity(), v.text("txtcanti@GALLETA")));
        v.run("click btneliminar", "answer Si");
        assertEquals(Arrays.asList("formenupedidos", "A004 | 1 | GALLETA | 0.25 | 0.28"), Arrays.asList(v.activity(), v.d.rows("cvpedido").get(0)));
        assertEquals(1, v.d.rows("cvpedido").size());
        v.run("click lblbackmp");
        assertEquals("formopcpedidos", v.activity());
        v.run("click btnnuevopedido", "click btnminicio");
        assertEquals("formenuventas", v.activity());
    }

    @Test
    public void anArticlesLineOpensAgainToBeChangedOrRemoved() throws Exception {
        OrderVisit v = visit("line");
        v.newOrder("touch btnagregarproductomp", "type txtproductos COLA", "pick cvpedidos COLA", "click btnagregarap", "touch btnagregarproductomp",
                "type txtproductos AGUA", "pick cvpedidos AGUA", "click btnagregarap", "pick cvpedido COLA");
        assertEquals(Arrays.asList("formagregarapedido", "1"), Arrays.asList(v.activity(), v.text("txtcantidadap")));
        // 3 × 0.50 = 1.50, less L1's 10 % (0.15): 1.35; 12 % IVA on it (0.16): 1.51.
        v.run("click btnmas", "click btnmas");
        assertEquals(Arrays.asList("1.50", "10", "0.15", "1.35", "0.16", "1.51"), Arrays.asList(v.text("txtsub"), v.text("txtdescuento"),
                v.text("txtdesc"), v.text("txtsubdesc"), v.text("txtiva"), v.text("txtsubtotalap")));
        v.run("click btnagregarap", "pick cvpedido AGUA", "click btneliminarap");
        assertEquals(Arrays.asList("formenupedidos", "A001 | 3 | COLA | 0.5 | 1.51"), Arrays.asList(v.activity(), v.d.rows("cvpedido").get(0)));
        // In add mode Eliminar only leaves.
        v.run("touch btnagregarproductomp", "type txtproductos AGUA", "pick cvpedidos AGUA", "click btneliminarap");
        assertEquals(Arrays.asList("A001 | 3 | COLA | 0.5 | 1.51"), v.d.rows("cvpedido"));
    }
}
