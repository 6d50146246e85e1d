package belvabex.example;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * formagregaracancel, one instalment of a cancellation (payment), for a seller of TipoUsuario 2.
 * It is opened by name with what the screens that the app lacks leave in formenucancelaciones
 * (the chosen instalment) and formcancelar (add or edit mode, the entry's place).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class PaymentEntryTest extends Seller {
    /** Instalment 001 of invoice 0000001234: 56.00, 20.00 paid before, 36.00 left. */
    private static final String[] FIRST = {"set formenucancelaciones._v_tipodoc FC", "set formenucancelaciones._v_doc 0000001234",
        "set formenucancelaciones._v_nropago 001", "set formenucancelaciones._v_detdoc FC 0000001234 001",
        "set formenucancelaciones._v_fechas 2024-06-01", "set formenucancelaciones._v_nro 001-001-000001234",
        "set formenucancelaciones._v_saldo 36.00", "set formenucancelaciones._v_totfactp 56.00",
        "set formenucancelaciones._v_ivafactp 6", "set formenucancelaciones._v_valretiva 0",
        "set formenucancelaciones._v_valrenta 0", "set formcancelar._v_indacc 0", "set formcancelar._v_pos -1"};
    /** Instalment 001 of invoice 0000001240: 50.00, nothing paid before. */
    private static final String[] OTHER = Stream.concat(Arrays.stream(FIRST), Stream.of("set formenucancelaciones._v_doc 0000001240",
            "set formenucancelaciones._v_detdoc FC 0000001240 001", "set formenucancelaciones._v_nro 001-001-000001240",
            "set formenucancelaciones._v_saldo 50.00", "set formenucancelaciones._v_totfactp 50.00",
            "set formenucancelaciones._v_ivafactp 0")).toArray(String[]::new);
    private static final String[] EDIT_FIRST = {"set formcancelar._v_indacc 1", "set formcancelar._v_pos 0"};

    @Override
    String settings() {
        return ",('TipoUsuario','2')";
    }

    /** Sets the instalment (none: as it is), opens the screen, then more actions; returns the screens from the opening on. */
    private String open(String[] instalment, String... more) throws Exception {
        run(instalment);
        return run(Stream.concat(Stream.of("launch formagregaracancel"), Arrays.stream(more)).toArray(String[]::new));
    }

    /** The cancellation's entries as "tipo doc pago: abono renta iva saldo", and its withholding lines. */
    private static String entries() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < main._v_detcancel.getSize(); i++) {
            main._detcancel c = (main._detcancel) main._v_detcancel.Get(i);
            sb.append(String.format("%s %s %s: %s %s %s %s; ", c.tipod, c.doc, c.nropag, c.valcancel, c.valretrenta, c.valretiva, c.saldo));
        }
        for (int i = 0; i < main._v_detpagos.getSize(); i++) {
            main._detpagos p = (main._detpagos) main._v_detpagos.Get(i);
            sb.append(p.codpago).append(' ').append(p.descpago).append(' ').append(p.valor).append("; ");
        }
        return sb.toString().trim();
    }

    @Test
    public void showsTheInstalmentWithItsEarlierPaymentsAndWithholdings() throws Exception {
        run(FIRST);
        String s = open(new String[] {"set formenucancelaciones._v_valrenta 1.5", "set formenucancelaciones._v_valretiva 0.72"});
        assertThat(s, containsString("lbldetdoc Label \"FC 0000001234 001\""));
        assertThat(s, containsString("txtnro Label \"001-001-000001234\""));
        assertThat(s, containsString("txtiva Label \"6.00\""));
        assertThat(s, containsString("txtabonos Label \"20.00\""));
        assertThat(s, containsString("txtsaldo Label \"36.00\""));
        assertThat(s, containsString("txtabono EditText \"36.00\""));
        assertThat(s, containsString("txtretrenta EditText \"1.50\""));
        assertThat(s, containsString("txtretiva EditText \"0.72\""));
        assertThat(s, containsString("- Label \"12.50 \""));
        assertThat(s, containsString("- Label \"Cheque\""));
        assertThat(s, not(containsString("chkdescuento"))); // offered only before any payment
        s = open(OTHER);
        assertThat(s, containsString("- Label \"No se encontró ningún abono\""));
        assertThat(s, containsString("chkdescuento CheckBox [ ] \"5% Por pronto pago\""));
        // A cancellation already sent (estado 1) is shown locked.
        run("set formenucancelaciones._v_estadocancel 1");
        s = open(OTHER);
        assertThat(s, containsString("txtabono EditText \"50.00\" (disabled)"));
        assertThat(s, containsString("btneliminar Button \"Eliminar\" (disabled)"));
    }

    @Test
    public void acceptKeepsThePaymentAndAddsItsWithholdingsToTheCancellation() throws Exception {
        for (String none : new String[] {"", "0"}) {
            assertThat(open(FIRST, "type txtabono " + none, "click btnaceptar"),
                    containsString("dialog \"Aviso\": \"Por favor ingrese el abono\""));
            run("answer OK");
        }
        assertEquals("", entries());
        open(FIRST, "type txtabono 30", "type txtretrenta 1.50", "type txtretiva 0.72", "click btnaceptar");
        assertEquals("formcancelar", activity());
        assertEquals("FC 0000001234 001: 30.00 1.50 0.72 36.00; 91 RETENCION 1.50; 92 RETENCION IVA 0.72;", entries());
        main._detcancel c = (main._detcancel) main._v_detcancel.Get(0);
        assertEquals(Arrays.asList("001-001-000001234", "2024-06-01", "56.00", "6.00"), Arrays.asList(c.nrodoc, c.fecha, c.total, c.iva));
        // Another instalment's income tax adds to the same line.
        open(OTHER, "type txtretrenta 2", "click btnaceptar");
        assertEquals("FC 0000001234 001: 30.00 1.50 0.72 36.00; FC 0000001240 001: 50.00 2.00 0.00 50.00; "
                + "91 RETENCION 3.50; 92 RETENCION IVA 0.72;", entries());
    }

    @Test
    public void acceptingAnInstalmentAlreadyInTheCancellationReplacesIt() throws Exception {
        open(FIRST, "type txtabono 30", "type txtretrenta 1.50", "type txtretiva 0.72", "click btnaceptar");
        open(OTHER, "type txtretrenta 2", "click btnaceptar");
        // The first instalment again, from add mode, with no withholdings: its entry is replaced and
        // its withholdings come off the lines.
        open(FIRST, "type txtabono 36", "click btnaceptar");
        assertEquals("formcancelar", activity());
        assertEquals("FC 0000001234 001: 36.00 0.00 0.00 36.00; FC 0000001240 001: 50.00 2.00 0.00 50.00; "
                + "91 RETENCION 2;", entries());
    }

    @Test
    public void anEntryIsEditedOrDeletedFromTheCancellation() throws Exception {
        assertThat(open(FIRST, "click btneliminar"), containsString("dialog \"Aviso\": \"La factura aún no es agregada\""));
        run("answer OK", "type txtabono 30", "type txtretrenta 1.50", "type txtretiva 0.72", "click btnaceptar");
        run(EDIT_FIRST);
        String s = open(new String[0]);
        assertThat(s, containsString("txtabono EditText \"30.00\""));
        assertThat(s, containsString("txtretrenta EditText \"1.50\""));
        run("type txtretrenta 2", "click btnaceptar");
        assertEquals("FC 0000001234 001: 30.00 2.00 0.72 30.00; 91 RETENCION 2.00; 92 RETENCION IVA 0.72;", entries());
        s = open(new String[0], "click btneliminar");
        assertThat(s, containsString("(closed) dialog \"Aviso\": \"Factura eliminada\""));
        assertEquals("formcancelar", activity());
        assertEquals("", entries());
    }

    @Test
    public void theEarlyPaymentDiscountComesOffTheAmount() throws Exception {
        String s = open(OTHER, "click chkdescuento");
        assertThat(s, containsString("txtdescuento Label \"  2.50\""));
        assertThat(s, containsString("txtabono EditText \"47.50\" (disabled)"));
        s = run("click chkdescuento");
        assertThat(s, containsString("txtdescuento Label \"  0.00\""));
        assertThat(s, containsString("txtabono EditText \"50.00\"  @"));
    }

    @Test
    public void amountsAboveTheBalanceAreRefused() throws Exception {
        String s = open(FIRST, "type txtabono 36");
        assertThat(s, not(containsString("dialog")));
        for (String field : new String[] {"txtabono", "txtretiva", "txtretrenta"}) {
            assertThat(run("type " + field + " 36.01"), containsString("dialog \"Aviso\": \"Revise los valores ingresados\""));
            run("answer OK");
        }
        s = d.screen();
        assertThat(s, containsString("txtabono EditText \"36.00\""));
        assertThat(s, containsString("txtretiva EditText \"0\""));
        assertThat(s, containsString("txtretrenta EditText \"0\""));
    }

    @Test
    public void leavingAsksWhileTheCancellationHasEntries() throws Exception {
        open(FIRST, "click btnminicio");
        assertEquals("formenuventascam", activity());
        open(FIRST, "back");
        assertEquals("formfacturaspendientes", activity());
        open(FIRST, "click btnaceptar");
        run(EDIT_FIRST);
        String s = open(new String[0], "click btnminicio", "answer Cancelar");
        assertThat(s, containsString("dialog \"Aviso\": \"¿Desea salir sin guardar los cambios?\""));
        assertThat(s, containsString("toast: \"Guarde los cambios realizados\""));
        run("click btnminicio", "answer Aceptar");
        assertEquals("formenuventascam", activity());
        open(new String[0], "back");
        assertEquals("formcancelar", activity());
        open(new String[0], "click lblbackcancel");
        assertEquals("formfacturaspendientes", activity());
    }
}
