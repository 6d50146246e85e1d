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
 * An order's lines (issue 16): an article picked in formpedidos (formenupedidos' Agregar) goes
 * through formagregarapedido into main._lstdetpedido, which formenupedidos lists; the lines' groups
 * decide what the catalogue and the search offer (ParamGrupoInd G02, BEBIDAS).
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
}
