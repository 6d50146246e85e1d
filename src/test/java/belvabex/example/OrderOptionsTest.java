package belvabex.example;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** formopcpedidos, the orders/invoicing options of a visit (launched by name from formenuventas). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class OrderOptionsTest {
    @Test
    public void ordersShowTheirOptionsAndTheClientsCreditTotal() throws Exception {
        OrderVisit v = new OrderVisit("options").start("ALFA", new String[0]);
        main._lstdetpedido.Add(new main._detpedido());
        String s = v.run("launch formopcpedidos");
        assertThat(s, containsString("lblopcpedidos Label \"Opciones Pedidos\""));
        assertThat(s, containsString("btnnuevopedido Button \"                           Nuevo Pedido\""));
        assertThat(s, containsString("btnhistorialpedidos Button \"Pedidos\\nPendientes\""));
        assertThat(s, containsString("btnpedidosenviados Button \"Pedidos\\nEnviados\""));
        assertThat(s, not(containsString("btnenviarpedidos")));
        // The invoice's 150 plus today's order of 50 minus the 20 paid on it; a new order starts empty.
        assertEquals(180.0, main._v_valtotlimit, 0);
        assertEquals(0, main._lstdetpedido.getSize());
    }

    @Test
    public void invoicingShowsTheInvoiceDataButtonOnlyForTheFinalConsumer() throws Exception {
        String[] invoicing = {"('Proceso','1')", "('SerieFac','001001')"};
        OrderVisit v = new OrderVisit("invoicing").start("ALFA", new String[0], invoicing);
        String s = v.run("launch formopcpedidos");
        assertThat(s, containsString("lblopcpedidos Label \"Opciones Facturación\""));
        assertThat(s, containsString("btnhistorialpedidos Button \"Ventas\\nPendientes\""));
        assertThat(s, not(containsString("btnenviarpedidos")));

        // The next visit: the final consumer.
        v.run("launch forminiciarventa", "pick cvclientes CONSUMIDOR FINAL", "answer Aceptar");
        assertThat(v.run("launch formopcpedidos"), containsString("btnenviarpedidos Button \"                         Datos Factura\""));
        assertThat(v.run("click btnenviarpedidos"), containsString("activity formconsumidorfinal\n"));
    }

    @Test
    public void eachOptionOpensItsScreen() throws Exception {
        OrderVisit v = new OrderVisit("buttons").start("ALFA", new String[0]);
        formenuventas._v_nrohis = "F1";
        v.run("launch formopcpedidos", "click btnnuevopedido");
        assertEquals("formenupedidos", v.activity());
        assertEquals("", formenuventas._v_nrohis);
        v.run("launch formopcpedidos", "click btnpedidosenviados");
        assertEquals("formhistoriapedidos", v.activity());
        assertEquals(1, formopcpedidos._v_estadopedido);
        v.run("launch formopcpedidos", "click btnhistorialpedidos");
        assertEquals("formhistoriapedidos", v.activity());
        assertEquals(0, formopcpedidos._v_estadopedido);
        for (String back : new String[] {"click lblbackopcpedidos", "back"}) {
            v.run("launch formopcpedidos", back);
            assertEquals(back, "formenuventas", v.activity());
        }
    }
}
