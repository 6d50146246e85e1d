package belvabex.example;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * formpromosmix, a mixed promotion opened from formcatalogopromos (the promotions tile of
 * formenupedidos' catalogue, in a new order). P002: division 1 two of COLA/GALLETA, division 2 one of
 * AGUA/LECHE per promotion, a VASO given (1 in stock) per promotion.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class PromosMixTest {
    /** ALFA's new order, its promotions page 1 (P010 … P002). */
    private static OrderVisit promotions(String test, String... settings) throws Exception {
        OrderVisit v = new OrderVisit(test).start("ALFA", OrderVisit.all(OrderVisit.CATALOGUE, OrderVisit.PROMOTIONS), settings);
        v.newOrder("touch btncatalogo", "click btnimg1");
        return v;
    }

    /** The order's lines (main._lstdetpedido): "code quantity" and its gifts (main._orderextras). */
    private static List<String> order() {
        List<String> lines = new ArrayList<String>();
        for (int i = 0; i < main._lstdetpedido.getSize(); i++) {
            main._detpedido l = (main._detpedido) main._lstdetpedido.Get(i);
            lines.add(l.codigo + " " + l.cantidad);
        }
        for (int i = 0; i < main._orderextras.getSize(); i++) {
            main._detproart g = (main._detproart) main._orderextras.Get(i);
            lines.add("+" + g.cod + " " + g.cantipro);
        }
        return lines;
    }

    @Test
    public void showsThePromotionsArticlesPricesAndGiftsAndBackCloses() throws Exception {
        OrderVisit v = promotions("show");
        String s = v.run("click btnimg6");
        assertThat(s, containsString("lbldetalle Label \"COMBO COLA GALLETA\""));
        assertThat(s, containsString("lblgratis Label \" +1 UND VASO\\n\""));
        assertEquals(Arrays.asList("COLA", "GALLETA", "AGUA", "LECHE"), v.rows("clvarticulos"));
        assertThat(s, containsString("- Label \"A001 / 7861000000011\\nBEBIDAS / GASEOSAS\\nStock: 96\""));
        assertThat(s, containsString("- Label \"Precio: 0.5000\""));
        assertThat(s, containsString("- Label \"A003 / 7861000000035\\nLACTEOS / LECHES\\nStock: 4\""));
        v.run("back");
        assertEquals("formcatalogopromos", v.activity());
    }

    @Test
    public void quantitiesByButtonsAndTypedGiveDiscountIvaAndTotals() throws Exception {
        OrderVisit v = promotions("quantities");
        v.run("click btnimg6", "click btnmas@COLA", "click btnmas@COLA", "click btnmas@AGUA");
        // COLA: 2 × 0.50 − 10 % = 0.90 + 12 % IVA 0.11 = 1.01; AGUA (no IVA): 0.80.
        assertEquals("1.81", v.text("txtsubtotalap"));
        assertEquals("3 ", v.text("txttotcantidad"));
        main._detpedido cola = (main._detpedido) formpromosmix.mostCurrent._listadetpedido.Get(0);
        assertEquals(Arrays.asList("2", "0.10", "0.11", "1.01"), Arrays.asList(cola.cantidad, cola.descuento, cola.iva, cola.ptotal));
        v.run("click btnmin@AGUA", "click btnmin@AGUA"); // never below 0
        assertEquals("0", v.text("txtcanti@AGUA"));
        assertEquals("1.01", v.text("txtsubtotalap"));
        // Typed: while the field has the focus the buttons clear ("x") or hold the stock ("0k").
        v.run("type txtcanti@LECHE 9");
        assertEquals("x", v.text("btnmin@LECHE"));
        v.run("click btnmas@LECHE");
        assertEquals("5", v.text("txtcanti@LECHE")); // LECHE's stock
        v.run("click btnmin@LECHE");
        assertEquals("0", v.text("txtcanti@LECHE"));
        v.run("back", "click btnnext", "click btnimg1", "click btnmas@COLA");
        // P001 is of type 18: one box of COLA is 12 UND, 6.00 − 10 % + IVA = 6.05.
        assertEquals("6.05", v.text("txtsubtotalap"));
        assertEquals("1 ", v.text("txttotcantidad"));
    }

    @Test
    public void okHoldsTypedBoxesToTheBoxesInStock() throws Exception {
        OrderVisit v = new OrderVisit("boxes").start("ALFA", OrderVisit.all(OrderVisit.CATALOGUE, OrderVisit.PROMOTIONS));
        v.run("touch btnpedidosov", "touch btnnuevopedido", "touch btncatalogo", "click btnimg1", "click btnnext", "click btnimg1",
                "type txtcanti@COLA 9", "click btnmas@COLA");
        assertEquals("8", v.text("txtcanti@COLA")); // P001 is by box: COLA's stock, 100 UND, makes 8 boxes of 12
    }

    @Test
    public void addingPutsThePromotionInTheOrderAndAgainReplacesItsLines() throws Exception {
        OrderVisit v = promotions("add");
        v.run("click btnimg6", "click btnmas@COLA", "click btnmas@COLA", "click btnmas@AGUA", "click btnagregar");
        assertEquals("formcatalogopromos", v.activity());
        assertEquals(Arrays.asList("A001 2", "A002 1", "+A005 1"), order());
        assertEquals("P002", ((main._detpedido) main._lstdetpedido.Get(0)).nroPromo);
        // Opened again it shows its quantities; other ones replace them.
        v.run("click btnimg6");
        assertEquals("2", v.text("txtcanti@COLA"));
        assertEquals("1", v.text("txtcanti@AGUA"));
        v.run("click btnmin@COLA", "click btnmin@COLA", "click btnmas@GALLETA", "click btnmas@GALLETA", "click btnmin@AGUA",
                "click btnmas@LECHE", "click btnagregar");
        assertEquals(Arrays.asList("A004 2", "A003 1", "+A005 1"), order());
    }

    @Test
    public void addingChecksTheLinesCapTheDivisionsAndTheStock() throws Exception {
        OrderVisit v = promotions("checks", "('ParamItemsPedido','3')");
        v.run("click btnimg6", "click btnmas@COLA");
        assertThat(v.run("click btnagregar"), containsString("dialog \"Aviso\": \"Verifique las cantidades ingresadas\""));
        // Two promotions (COLA 4, AGUA 2) would give two VASOs: one is in stock.
        v.run("answer OK", "click btnmas@COLA", "click btnmas@COLA", "click btnmas@COLA", "click btnmas@AGUA", "click btnmas@AGUA");
        assertThat(v.run("click btnagregar"), containsString("dialog \"Aviso\": \"Verifique el stock de los productos: \\nA005 VASO\\n\""));
        assertEquals(0, main._lstdetpedido.getSize());
        // One promotion is in stock.
        v.run("answer OK", "click btnmin@COLA", "click btnmin@COLA", "click btnmin@AGUA", "click btnagregar");
        assertEquals(Arrays.asList("A001 2", "A002 1", "+A005 1"), order());
        // Three lines reach ParamItemsPedido: no other promotion.
        v.run("click btnimg2", "click btnmas@AGUA");
        assertThat(v.run("click btnagregar"), containsString("dialog \"Aviso\": \"El Nro de items permitido por pedido es de 3\""));
        assertEquals(3, order().size());
    }

    @Test
    public void aOneArticlePromotionTakesWholeMultiplesOfItsQuantity() throws Exception {
        // P009 asks two AGUA a promotion and gives a VASO.
        OrderVisit v = new OrderVisit("single").start("ALFA", OrderVisit.all(OrderVisit.CATALOGUE, OrderVisit.PROMOTIONS,
                new String[] {"sql UPDATE PROMOCION_DETALLEART SET cantidad = 2 WHERE numero = 'P009'",
                        "sql INSERT INTO promocion_detallePromo VALUES ('P009','A005',1,'UND')"}));
        v.newOrder("touch btncatalogo", "click btnimg1");
        v.run("click btnimg2", "click btnmas@AGUA", "click btnmas@AGUA", "click btnmas@AGUA");
        assertThat(v.run("click btnagregar"), containsString("dialog \"Aviso\": \"Verifique las cantidades ingresadas\""));
        assertEquals(0, main._lstdetpedido.getSize());
        v.run("answer OK", "click btnmin@AGUA", "click btnagregar");
        assertEquals(Arrays.asList("A002 2", "+A005 1"), order());
    }

    @Test
    public void removingAsksFirstAndFromTheCatalogueLeavesTheOrder() throws Exception {
        OrderVisit v = promotions("remove");
        v.run("click btnimg6", "click btnmas@COLA", "click btnmas@COLA", "click btnmas@AGUA", "click btnagregar", "click btnimg6");
        String s = v.run("click btneliminar", "answer No");
        assertThat(s, containsString("dialog \"Aviso\": \"Está seguro que desea eliminar esta promoción?\""));
        assertEquals("formpromosmix", v.activity());
        s = v.run("click btneliminar", "answer Si");
        assertThat(s, containsString("toast: \"Promoción eliminada correctamente\""));
        assertEquals("formcatalogopromos", v.activity());
        // Opened from the catalogue (_v_indacc 0) the lines stay; only the order's own list removes them.
        assertEquals(Arrays.asList("A001 2", "A002 1", "+A005 1"), order());
    }
}
