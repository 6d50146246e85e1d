/*
 * Opens formopcpedidos through OrderVisit, whose start logs in and opens a visit to ALFA with
 * extra seeded rows. Touches and clicks then reach the options and the screens behind them.
 * Assertions read the rendered screen text, the current activity, and main's static order list and
 * credit total. Seeding Proceso 1 with SerieFac turns the screen into its invoicing variant.
 */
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

/** formopcpedidos, the orders/invoicing options of a visit (formenuventas' Pedidos). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class OrderOptionsTest {
    @Test
    public void ordersShowTheirOptionsAndTheClientsCreditTotal() throws Exception {
        // The CATALOGUE rows provide the articles and the seeded invoice and order behind the
        // credit total.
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
        // The added line sits in main._lstdetpedido until the app is started again; again()
        // followed by newOrder() leaves the list empty.
        assertEquals(1, main._lstdetpedido.getSize());
        v.again();
        v.newOrder();
        assertEquals(0, main._lstdetpedido.getSize());
    }

    @Test
    public void invoicingShowsTheInvoiceDataButtonOnlyForTheFinalConsumer() throws Exception {
        // Parameter rows: Proceso 1 switches the labels from orders to invoicing.
        String[] invoicing = {"('Proceso','1')", "('SerieFac','001001')"};
        OrderVisit v = new OrderVisit("invoicing").start("ALFA", new String[0], invoicing);
        String s = v.run("touch btnpedidosov");
        assertThat(s, containsString("lblopcpedidos Label \"Opciones Facturación\""));
        assertThat(s, containsString("btnhistorialpedidos Button \"Ventas\\nPendientes\""));
        assertThat(s, not(containsString("btnenviarpedidos")));

        // The next visit: the final consumer.
        v.run("click lblbackopcpedidos", "touch btniniciarventaov", "pick cvclientes CONSUMIDOR FINAL", "answer Aceptar");
        // Datos Factura appears only on the final consumer's visit; ALFA's visit above lacks it.
        assertThat(v.run("touch btnpedidosov"), containsString("btnenviarpedidos Button \"                         Datos Factura\""));
        assertThat(v.run("click btnenviarpedidos"), containsString("activity formconsumidorfinal\n"));
    }

    @Test
    public void eachOptionOpensItsScreen() throws Exception {
        OrderVisit v = new OrderVisit("buttons").start("ALFA", new String[0]);
        // Both the back label and the system back return to formenuventas.
        for (String back : new String[] {"click lblbackopcpedidos", "back"}) {
            v.run("touch btnpedidosov", back);
            assertEquals(back, "formenuventas", v.activity());
        }
    }

    @Test
    public void theHistoryListsTheClientsOrdersOfTheAskedState() throws Exception {
        // Of these, only 0000002 is ALFA's and pending (state '0'); 0000003 is ALFA's and sent,
        // and 0000004 belongs to another client.
        String[] orders = {"sql INSERT INTO PEDIDO_ENCABEZADO VALUES ('0000002','2026-12-01','000001','1','ALFA','','0',12.5),"
            + "('0000003','2026-12-02','000001','1','ALFA','','1',30.25),('0000004','2026-12-02','9999999999','1','CONSUMIDOR FINAL','','0',7)"};
        OrderVisit v = new OrderVisit("history").start("ALFA", orders);
        String s = v.run("touch btnpedidosov", "click btnhistorialpedidos");
        assertThat(s, containsString("lbldatoscli Label \" Cliente: ALFA\\n Sucursal: CALLE A 1\""));
        // The seeded order 0000001 carries today's date, and amounts are shown with two decimals,
        // so 12.5 reads as 12.50.
        assertEquals(Arrays.asList(row("0000001", java.time.LocalDate.now().toString(), "50.00", "Pendiente"),
            row("0000002", "2026-12-01", "12.50", "Pendiente")), v.d.rows("cvhistorial"));
        v.run("click lblbackpedidos");
        assertEquals("formopcpedidos", v.activity());
        v.run("click btnpedidosenviados");
        assertEquals(Arrays.asList(row("0000003", "2026-12-02", "30.25", "Enviado")), v.d.rows("cvhistorial"));
        v.run("back");
        assertEquals("formopcpedidos", v.activity());
        v.run("click btnpedidosenviados");
        v.run("click btnminicio");
        assertEquals("formenuventas", v.activity());
    }

    /**
     * Joins the columns with " | ", the same separator the cvhistorial rows use.
     */
    private static String row(String... columns) {
        return String.join(" | ", columns);
    }
}
