package belvabex.example;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** formopcpedidos, the orders/invoicing options of a visit (formenuventas' Pedidos). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class OrderOptionsTest {
    @Test
    public void ordersShowTheirOptionsAndTheClientsCreditTotal() throws Exception {
        OrderVisit v = new OrderVisit("options").start("ALFA", OrderVisit.CATALOGUE);
        String s = v.run("touch btnpedidosov");
        assertThat(s, containsString("lblopcpedidos Label \"Opciones Pedidos\""));
        assertThat(s, containsString("btnnuevopedido Button \"                           Nuevo Pedido\""));
        assertThat(s, containsString("btnhistorialpedidos Button \"Pedidos\\nPendientes\""));
        assertThat(s, containsString("btnpedidosenviados Button \"Pedidos\\nEnviados\""));
        assertThat(s, not(containsString("btnenviarpedidos")));
        // The invoice's 150 plus today's order of 50 minus the 20 paid on it.
        assertEquals(180.0, main._v_valtotlimit, 0);
        // An order of one line, then the app again: the next order starts empty.
        v.run("touch btnnuevopedido", "touch btnagregarproductomp", "type txtproductos AGUA", "pick cvpedidos AGUA", "click btnagregarap");
        assertEquals(1, main._lstdetpedido.getSize());
        v.again();
        v.newOrder();
        assertEquals(0, main._lstdetpedido.getSize());
    }

    @Test
    public void invoicingShowsTheInvoiceDataButtonOnlyForTheFinalConsumer() throws Exception {
        String[] invoicing = {"('Proceso','1')", "('SerieFac','001001')"};
        OrderVisit v = new OrderVisit("invoicing").start("ALFA", new String[0], invoicing);
        String s = v.run("touch btnpedidosov");
        assertThat(s, containsString("lblopcpedidos Label \"Opciones Facturación\""));
        assertThat(s, containsString("btnhistorialpedidos Button \"Ventas\\nPendientes\""));
        assertThat(s, not(containsString("btnenviarpedidos")));

        // The next visit: the final consumer.
        v.run("click lblbackopcpedidos", "touch btniniciarventaov", "pick cvclientes CONSUMIDOR FINAL", "answer Aceptar");
        assertThat(v.run("touch btnpedidosov"), containsString("btnenviarpedidos Button \"                         Datos Factura\""));
        assertThat(v.run("click btnenviarpedidos"), containsString("activity formconsumidorfinal\n"));
    }

    @Test
    public void eachOptionOpensItsScreen() throws Exception {
        OrderVisit v = new OrderVisit("buttons").start("ALFA", new String[0]);
        for (String back : new String[] {"click lblbackopcpedidos", "back"}) {
            v.run("touch btnpedidosov", back);
            assertEquals(back, "formenuventas", v.activity());
        }
        v.run("touch btnpedidosov", "click btnpedidosenviados");
        assertEquals("formhistoriapedidos", v.activity());
        assertEquals(1, formopcpedidos._v_estadopedido);
        v.again();
        v.run("touch btnpedidosov", "click btnhistorialpedidos");
        assertEquals("formhistoriapedidos", v.activity());
        assertEquals(0, formopcpedidos._v_estadopedido);
    }
}
