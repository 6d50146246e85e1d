/*
 * Drives a seller's payment of ALFA's instalments through the cancellation screens and checks both
 * what they show and the lists they fill: main._v_detcancel, one entry per instalment, and
 * main._v_detpagos, the withholding lines. Each test opens an empty cancellation with
 * cancellation(), then uses pay() to reach the pending invoices and pick an instalment, whose
 * payment screen takes the typed amounts. Accepting returns to formcancelar, where picking an
 * entry in cvcancel reopens it for editing or deletion. entries() flattens both lists into one
 * string so a test can compare the cancellation's whole state at once.
 */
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
 * A cancellation (payment) of ALFA's instalments, for a seller of TipoUsuario 2: formcancelar (from
 * Cancelaciones, Nueva cancelación), formfacturaspendientes (Agregar documentos) and
 * formagregaracancel, one instalment's payment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class PaymentEntryTest extends Seller {
    /** Instalment 001 of invoice 0000001234: 56.00, 20.00 paid before, 36.00 left. */
    private static final String FIRST = "0000001234 / 001";
    /** Instalment 001 of invoice 0000001240: 50.00, nothing paid before. */
    private static final String OTHER = "0000001240 / 001";

    @Override
    String settings() {
        // Makes the seller one of TipoUsuario 2 for every test in this class.
        return ",('TipoUsuario','2')";
    }

    /** From the sales menu: Cancelaciones, a new cancellation (formcancelar, empty). */
    private void cancellation() throws Exception {
        run("touch btncancelacionesov", "touch btncancelar");
    }

    /** From formcancelar: Agregar documentos, the instalment's payment, then more; the screens from there on. */
    private String pay(String instalment, String... more) throws Exception {
        run("click btnagregardocumentos");
        // The instalment is picked first, then the extra actions run on its payment screen in the
        // same call, so the returned screens start at that pick.
        return run(Stream.concat(Stream.of("pick cvfacturas " + instalment), Arrays.stream(more)).toArray(String[]::new));
    }

    /** The cancellation's entries as "tipo doc pago: abono renta iva saldo", and its withholding lines. */
    private static String entries() {
        StringBuilder sb = new StringBuilder();
        // Each entry prints tipod, doc and nropag, then the paid amount, the income-tax and VAT
        // withholdings and the balance, e.g. "FC 0000001234 001: 30.00 1.50 0.72 36.00; ".
        for (int i = 0; i < main._v_detcancel.getSize(); i++) {
            main._detcancel c = (main._detcancel) main._v_detcancel.Get(i);
            sb.append(String.format("%s %s %s: %s %s %s %s; ", c.tipod, c.doc, c.nropag, c.valcancel, c.valretrenta, c.valretiva, c.saldo));
        }
        // The withholding lines follow with code, description and summed value, e.g. "91 RETENCION
        // 1.50; ".
        for (int i = 0; i < main._v_detpagos.getSize(); i++) {
            main._detpagos p = (main._detpagos) main._v_detpagos.Get(i);
            sb.append(p.codpago).append(' ').append(p.descpago).append(' ').append(p.valor).append("; ");
        }
        // Trimming drops the last separator's space, so a full string ends in ";" and an empty
        // cancellation gives "".
        return sb.toString().trim();
    }

    @Test
    public void aCancellationOfTwoInstalmentsIsBuiltEditedAndTrimmed() throws Exception {
        // Paying 30 of the first instalment and all 50 of the other gives two rows and a total of
        // 30 + 50 = 80.00.
        cancellation();
        pay(FIRST, "type txtabono 30", "click btnaceptar");
        String s = pay(OTHER, "click btnaceptar");
        assertEquals(Arrays.asList("FC 0000001234 | 001-001-000001234 / 001 | 30.00", "FC 0000001240 | 001-001-000001240 / 001 | 50.00"),
                d.rows("cvcancel"));
        assertThat(s, containsString("lbltotpago Label \"Total a pagar 80.00\""));
        // An edited entry keeps its balance (36.00), so a second edit may still pay all of it.
        run("pick cvcancel FC 0000001234", "type txtabono 25", "click btnaceptar");
        s = run("pick cvcancel FC 0000001234", "type txtabono 36");
        assertThat(s, containsString("txtsaldo Label \"36.00\""));
        assertThat(s, not(containsString("Revise los valores ingresados")));
        // Accepting the 36 and deleting the second instalment leaves one row, and the total falls
        // to that row's 36.00.
        s = run("click btnaceptar", "pick cvcancel FC 0000001240", "click btneliminar");
        assertEquals(Arrays.asList("FC 0000001234 | 001-001-000001234 / 001 | 36.00"), d.rows("cvcancel"));
        assertThat(s, containsString("lbltotpago Label \"Total a pagar 36.00\""));
    }

    @Test
    public void showsTheInstalmentWithItsEarlierPaymentsAndWithholdings() throws Exception {
        // The admin's withholding rates for ALFA's taxpayer type: 12 % of the VAT, 3 % of the rest.
        run("sql INSERT INTO porcentaje_retenciones VALUES ('1', 12, 3)");
        cancellation();
        // FIRST totals 56.00 with VAT 6.00, and 20.00 was paid before, so 36.00 is left and
        // offered as the amount; the withholdings follow the inserted rates: 12 % of 6.00 = 0.72,
        // and 3 % of 56.00 − 6.00 = 50.00 gives 1.50.
        String s = pay(FIRST);
        assertThat(s, containsString("lbldetdoc Label \"FC  0000001234        001\""));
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
        // Back in the pending invoices, the other instalment has no earlier payment, so its list
        // says so and the 5 % discount is offered.
        s = run("back", "pick cvfacturas " + OTHER);
        assertThat(s, containsString("- Label \"No se encontró ningún abono\""));
        assertThat(s, containsString("chkdescuento CheckBox [ ] \"5% Por pronto pago\""));
    }

    @Test
    public void acceptKeepsThePaymentAndAddsItsWithholdingsToTheCancellation() throws Exception {
        cancellation();
        // An empty amount and then 0 are both refused with the same dialog, and nothing reaches
        // the cancellation.
        assertThat(pay(FIRST, "type txtabono", "click btnaceptar"), containsString("dialog \"Aviso\": \"Por favor ingrese el abono\""));
        assertThat(run("answer OK", "type txtabono 0", "click btnaceptar"), containsString("\"Por favor ingrese el abono\""));
        assertEquals("", entries());
        // Once accepted, the typed withholdings add codes 91 and 92 beside the entry, and the
        // screen returns to formcancelar.
        run("answer OK", "type txtabono 30", "type txtretrenta 1.50", "type txtretiva 0.72", "click btnaceptar");
        assertEquals("formcancelar", activity());
        assertEquals("FC 0000001234 001: 30.00 1.50 0.72 36.00; 91 RETENCION 1.50; 92 RETENCION IVA 0.72;", entries());
        main._detcancel c = (main._detcancel) main._v_detcancel.Get(0);
        // The entry also keeps the instalment's printed number, issue and due dates, total and
        // VAT.
        assertEquals(Arrays.asList("001-001-000001234", "2024-05-02 / 2024-06-01", "56.00", "6.00"),
                Arrays.asList(c.nrodoc, c.fecha, c.total, c.iva));
        // Another instalment's income tax adds to the same line.
        pay(OTHER, "type txtretrenta 2", "click btnaceptar");
        // Code 91 sums 1.50 + 2 = 3.50; the other instalment's VAT withholding is 0.00, so code 92
        // stays at 0.72.
        assertEquals("FC 0000001234 001: 30.00 1.50 0.72 36.00; FC 0000001240 001: 50.00 2.00 0.00 50.00; "
                + "91 RETENCION 3.50; 92 RETENCION IVA 0.72;", entries());
    }

    @Test
    public void acceptingAnInstalmentAlreadyInTheCancellationReplacesIt() throws Exception {
        cancellation();
        pay(FIRST, "type txtabono 30", "type txtretrenta 1.50", "type txtretiva 0.72", "click btnaceptar");
        pay(OTHER, "type txtretrenta 2", "click btnaceptar");
        // The first instalment again, from the pending invoices, with no withholdings: its entry is
        // replaced and its withholdings come off the lines.
        pay(FIRST, "type txtabono 36", "click btnaceptar");
        // The new entry takes the old one's place instead of adding a row: code 91 drops to 3.50 −
        // 1.50 = 2, shown as "2", and code 92, down to 0.72 − 0.72 = 0, is gone.
        assertEquals("formcancelar", activity());
        assertEquals("FC 0000001234 001: 36.00 0.00 0.00 36.00; FC 0000001240 001: 50.00 2.00 0.00 50.00; "
                + "91 RETENCION 2;", entries());
    }

    @Test
    public void anEntrysWithholdingsFollowItsEditAndDeletion() throws Exception {
        cancellation();
        // Deleting an instalment not yet in the cancellation only warns; after OK the same payment
        // screen still takes the amounts.
        assertThat(pay(FIRST, "click btneliminar"), containsString("dialog \"Aviso\": \"La factura aún no es agregada\""));
        run("answer OK", "type txtabono 30", "type txtretrenta 1.50", "type txtretiva 0.72", "click btnaceptar");
        // Picking the entry in cvcancel reopens it with its stored amounts.
        String s = run("pick cvcancel FC 0000001234");
        assertThat(s, containsString("txtabono EditText \"30.00\""));
        assertThat(s, containsString("txtretrenta EditText \"1.50\""));
        run("type txtretrenta 2", "click btnaceptar");
        // The edit replaces the income-tax withholding of 1.50 with 2.00, both in the entry and in
        // code 91.
        assertEquals("FC 0000001234 001: 30.00 2.00 0.72 36.00; 91 RETENCION 2.00; 92 RETENCION IVA 0.72;", entries());
        s = run("pick cvcancel FC 0000001234", "click btneliminar");
        // Deletion shows a notice, closes back to formcancelar and removes the entry together with
        // both of its withholding lines.
        assertThat(s, containsString("(closed) dialog \"Aviso\": \"Factura eliminada\""));
        assertEquals("formcancelar", activity());
        assertEquals("", entries());
    }

    @Test
    public void theEarlyPaymentDiscountComesOffTheAmount() throws Exception {
        cancellation();
        // OTHER has no earlier payment, so chkdescuento is offered: 5 % of 50.00 = 2.50 comes off,
        // 47.50 is to pay, and the amount field is locked while the box is checked.
        String s = pay(OTHER, "click chkdescuento");
        assertThat(s, containsString("txtdescuento Label \"  2.50\""));
        assertThat(s, containsString("txtabono EditText \"47.50\" (disabled)"));
        // Unchecking sets the discount back to 0.00 and unlocks the amount.
        s = run("click chkdescuento");
        assertThat(s, containsString("txtdescuento Label \"  0.00\""));
        assertThat(s, containsString("txtabono EditText \"50\"  @")); // the invoice's total as stored
    }

    @Test
    public void amountsAboveTheBalanceAreRefused() throws Exception {
        cancellation();
        // Exactly the balance, 36, is accepted without a dialog.
        String s = pay(FIRST, "type txtabono 36");
        assertThat(s, not(containsString("dialog")));
        for (String field : new String[] {"txtabono", "txtretiva", "txtretrenta"}) {
            // One cent over the 36.00 balance is refused in the amount field and in both
            // withholding fields.
            assertThat(run("type " + field + " 36.01"), containsString("dialog \"Aviso\": \"Revise los valores ingresados\""));
            run("answer OK");
        }
        // After the refusals the amount still holds 36.00 and both withholdings are back at 0.
        s = d.screen();
        assertThat(s, containsString("txtabono EditText \"36.00\""));
        assertThat(s, containsString("txtretiva EditText \"0\""));
        assertThat(s, containsString("txtretrenta EditText \"0\""));
    }

    @Test
    public void leavingAsksWhileTheCancellationHasEntries() throws Exception {
        cancellation();
        // With no entry yet, btnminicio leaves for the sales menu at once.
        pay(FIRST, "click btnminicio");
        assertEquals("formenuventascam", activity());
        cancellation();
        // Back from the payment screen goes to the pending invoices; back from an entry reopened
        // in cvcancel goes to formcancelar.
        pay(FIRST, "back");
        assertEquals("formfacturaspendientes", activity());
        run("pick cvfacturas " + FIRST, "click btnaceptar", "pick cvcancel FC 0000001234", "back");
        assertEquals("formcancelar", activity());
        // lblbackcancel on a reopened entry leads to the pending invoices instead.
        run("pick cvcancel FC 0000001234", "click lblbackcancel");
        assertEquals("formfacturaspendientes", activity());
        // With an entry in the cancellation, btnminicio asks first: Cancelar stays and shows a
        // toast, while Aceptar leaves.
        String s = run("pick cvfacturas " + FIRST, "click btnminicio", "answer Cancelar");
        assertThat(s, containsString("dialog \"Aviso\": \"¿Desea salir sin guardar los cambios?\""));
        assertThat(s, containsString("toast: \"Guarde los cambios realizados\""));
        run("click btnminicio", "answer Aceptar");
        assertEquals("formenuventascam", activity());
    }
}
