/*
 * Checks the budget reports through ReportTest's session s: formrepresdiario for the day
 * (btnpresdia) and formreprespedidos for the whole campaign (btnpresped). Each cvpresped row reads
 * code | name | budget | ordered | percent, with a seller header and a total row per seller, plus
 * totals in lbltotpres, lbltotped and lbltotporc. Seller tests log in with ROWS. Supervisor tests
 * log in with SUPERVISED and read budgets and orders answered by server() after a wait. Expected
 * figures are rebuilt with days(), f() and line(), and chart tests follow rows into formgraficos,
 * checking formenureportes' globals.
 */
package belvabex.example;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * formrepresdiario and formreprespedidos as a seller, on the local database
 * (start/reports-budget.txt): campaign CAMP-B (from ten days ago to the end of the month) budgets
 * 1000 for ABARROTES (400 sold) and 500 for LIMPIEZA (100 sold); today's orders hold 25.76 of
 * ABARROTES and 6.72 of LIMPIEZA, one of three days ago 22.40 of ABARROTES.
 * As a supervisor, the campaign's sellers come from the local PRESUPUESTO (its supervisor column),
 * their budgets and orders from the sync server stand-in (start/reports-server.sql).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class BudgetTest extends ReportTest {
    public BudgetTest() {
        super("budget");
    }

    /**
     * Shared with ChartsTest. Each order line adds up as quantity × price, less the percent, plus
     * the sixth value: A1 is 2×10 = 20, less 10% = 18, plus 2.16 = 20.16. With A2's 5 + 0.6 that
     * gives today's 25.76 of ABARROTES, and B1's 3×2 + 0.72 gives 6.72.
     */
    static final String[] ROWS = {
        "INSERT INTO ARTICULOS (codigo, nombre, grupo, subgrupo) VALUES ('A1', 'ACEITE 1L', 'ABARROTES', 'ACEITES'), "
                + "('A2', 'ARROZ 2KG', 'ABARROTES', 'GRANOS'), ('B1', 'JABON', 'LIMPIEZA', 'JABONES')",
        "INSERT INTO GRUPO_ARTICULOS VALUES ('G01', 'ABARROTES', 'ACEITES'), ('G01', 'ABARROTES', 'GRANOS'), ('G02', 'LIMPIEZA', 'JABONES')",
        "INSERT INTO PRESUPUESTO VALUES ('V01', 'S01', 'CAMP-B', 'G01', 1000, 400, date('now', 'localtime', '-10 days'), '2030-12-31'), "
                + "('V01', 'S01', 'CAMP-B', 'G02', 500, 100, date('now', 'localtime', '-10 days'), '2030-12-31'), "
                + "('V01', 'S01', 'CAMP-A', 'G01', 10, 0, '2025-01-01', '2025-01-31')",
        "INSERT INTO PEDIDO_ENCABEZADO (nro_pedido, fecha, cliente) VALUES ('001001000000123', date('now', 'localtime'), '000001'), "
                + "('001001000000124', date('now', 'localtime'), '000002'), ('001001000000120', date('now', 'localtime', '-3 days'), '000001')",
        "INSERT INTO PEDIDO_DETALLE VALUES ('001001000000123', 'A1', 2, 10, 10, 2.16, 0), ('001001000000123', 'A2', 1, 5, 0, 0.6, 0), "
                + "('001001000000124', 'B1', 3, 2, 0, 0.72, 0), ('001001000000120', 'A2', 4, 5, 0, 2.4, 0)"};
    /** The supervisor's campaign sellers (the budgets and orders are the server's). */
    private static final String SUPERVISED = "INSERT INTO PRESUPUESTO (vendedor, supervisor, campania) VALUES ('V02', 'V01', 'CAMP-B'), ('V03', 'V01', 'CAMP-B')";

    @Test
    public void dailyBudgetPerGroupAgainstTodaysOrders() throws Exception {
        s.login("", ROWS);
        // Both campaigns of V01 are offered after a "Seleccione" entry, CAMP-B first.
        assertThat(s.report("btnpresdia"), containsString("spncamp Spinner \"Seleccione\" of [Seleccione, CAMP-B, CAMP-A]"));
        s.run("pick spncamp CAMP-B");
        // What is left of each budget, spread over the working days left in the month.
        double g01 = 600 / days(), g02 = 400 / days();
        assertEquals(Arrays.asList("Vendedor: | V01", "G01 | ABARROTES | " + f(g01) + " | 25.76 | " + f(2576 / g01) + "%",
                "G02 | LIMPIEZA | " + f(g02) + " | 6.72 | " + f(672 / g02) + "%",
                line() + " | - Total V01: | " + f(g01 + g02) + " | 32.48 | " + f(3248 / (g01 + g02)) + "%"), s.rows("cvpresped"));
        // The percent label carries a trailing space, unlike the rows.
        assertEquals(f(g01 + g02), s.text("lbltotpres"));
        assertEquals("32.48", s.text("lbltotped"));
        assertEquals(f(3248 / (g01 + g02)) + "% ", s.text("lbltotporc"));
    }

    /** A group whose budget is all sold has nothing left for the day. */
    @Test
    public void aSoldOutGroupHasNoDailyBudget() throws Exception {
        s.login("", ROWS);
        // Sales equal to the budget leave nothing, so the daily budget and its percent both show
        // 0.00, with no division by the empty remainder. Row 2 is G02, after the header and G01.
        s.report("btnpresdia", "sql UPDATE PRESUPUESTO SET ventas = 500 WHERE codgrupo = 'G02'", "pick spncamp CAMP-B");
        assertEquals("G02 | LIMPIEZA | 0.00 | 6.72 | 0.00%", s.rows("cvpresped").get(2));
    }

    @Test
    public void dailyChartsOpenWithTheirDataFilled() throws Exception {
        s.login("", ROWS);
        // A group row opens chart kind 3 titled with the group, and a seller row opens kind 1
        // listing that seller's groups. btngrafico1 opens kind 2.
        s.report("btnpresdia", "pick spncamp CAMP-B", "pick cvpresped LIMPIEZA");
        chart(3, "LIMPIEZA");
        assertEquals(6.72, formenureportes._v_pedid1, 0);
        s.run("back", "pick cvpresped V01");
        chart(1, "V01");
        assertEquals(Arrays.asList("G01 ABARROTES 25.76", "G02 LIMPIEZA 6.72"), groups());
        s.run("back", "click btngrafico1");
        chart(2, "V01");
        s.run("back", "click lblbackpres");
        // lblbackpres leaves the report for formenureportes.
        assertEquals("formenureportes", s.d.current().getClass().getSimpleName());
    }

    @Test
    public void campaignBudgetAgainstTheCampaignsOrders() throws Exception {
        s.login("", ROWS);
        s.report("btnpresped", "pick spncamp CAMP-B");
        // The campaign report uses full budgets and every order since the campaign began.
        // ABARROTES adds the order from three days ago: 25.76 + 22.40 = 48.16, which is 4.82% of
        // 1000. The total is 54.88 of 1500 = 3.66%.
        assertEquals(Arrays.asList("Vendedor: | V01", "G01 | ABARROTES | 1000.00 | 48.16 | 4.82%", "G02 | LIMPIEZA | 500.00 | 6.72 | 1.34%",
                line() + " | - Total V01: | 1500.00 | 54.88 | 3.66%"), s.rows("cvpresped"));
        assertEquals("1500.00", s.text("lbltotpres"));
        assertEquals("54.88", s.text("lbltotped"));
        assertEquals("3.66% ", s.text("lbltotporc"));
        // CAMP-A's dates hold no orders, so its budget of 10 stands against 0.00.
        s.run("pick spncamp CAMP-A");
        assertEquals("G01 | ABARROTES | 10.00 | 0.00 | 0.00%", s.rows("cvpresped").get(1));
    }

    @Test
    public void campaignChartsOpenWithTheirDataFilled() throws Exception {
        s.login("", ROWS);
        s.report("btnpresped", "pick spncamp CAMP-B", "pick cvpresped ABARROTES");
        chart(3, "ABARROTES");
        assertEquals(1000, formenureportes._v_presup1, 0);
        assertEquals(48.16, formenureportes._v_pedid1, 0);
        s.run("back", "pick cvpresped V01");
        chart(1, "V01");
        assertEquals(Arrays.asList("G01 ABARROTES 48.16", "G02 LIMPIEZA 6.72"), groups());
        s.run("back", "click btngrafico1");
        chart(2, "V01");
        // Two backs reach formenureportes just as lblbackpres does in the daily report.
        s.run("back", "back");
        assertEquals("formenureportes", s.d.current().getClass().getSimpleName());
    }

    /** formgraficos shows, with the chart's kind and title set in formenureportes. */
    private void chart(int kind, String title) {
        assertEquals("formgraficos", s.d.current().getClass().getSimpleName());
        assertEquals(kind, formenureportes._v_indgraf);
        assertEquals(title, formenureportes._v_grup1);
    }

    /** The chart's groups (formenureportes._grouplist): code, name, orders. */
    private static List<String> groups() {
        List<String> g = new ArrayList<String>();
        // Each element of _grouplist is a _detbarras, one bar group of the chart.
        for (Object o : formenureportes._grouplist.getObject()) {
            formenureportes._detbarras b = (formenureportes._detbarras) o;
            g.add(b.codgrupo + " " + b.nomgrupo + " " + b.totpedidos);
        }
        return g;
    }

    /**
     * The working days (Monday to Friday) that the report counts: from today's day of the month to
     * the campaign's last day, 2030-12-31 (a Tuesday, so never none), in that month.
     */
    private static double days() {
        // Counts Monday to Friday from today's day-of-month to the 31st, in December 2030.
        // December has 31 days, so every day-of-month is valid. If today is the 29th, that is
        // Sunday 29 (skipped), Monday 30 and Tuesday 31, giving 2.
        double days = 0;
        for (LocalDate d = LocalDate.of(2030, 12, LocalDate.now().getDayOfMonth()); d.getMonth().getValue() == 12; d = d.plusDays(1))
            days += d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : 1;
        return days;
    }

    private static String f(double v) {
        // Uses the US locale so the decimal separator is a point, and HALF_EVEN rounding: f(1500)
        // is "1500.00".
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_EVEN);
        return df.format(v);
    }

    private static String line() {
        // The first cell of each seller's total row, 140 hyphens long.
        return "-".repeat(140);
    }

    @Test
    public void supervisorSeesEachSellersDailyBudgetFromTheServer() throws Exception {
        // SUPERVISED puts V02 and V03 under V01 for CAMP-B. The wait gives the server answers time
        // to fill the list.
        s.supervisor(server(), SUPERVISED);
        s.report("btnpresdia", "pick spncamp CAMP-B", "wait 1500");
        // V03's server budget is 300 with no sales, so all 300 is spread over the days left. The
        // totals then add 10.00 of orders: 32.48 + 10 = 42.48.
        double g01 = 600 / days(), g02 = 400 / days(), v03 = 300 / days();
        assertEquals(Arrays.asList("Vendedor: | V02", "G01 | ABARROTES | " + f(g01) + " | 25.76 | " + f(2576 / g01) + "%",
                "G02 | LIMPIEZA | " + f(g02) + " | 6.72 | " + f(672 / g02) + "%",
                line() + " | - Total V02: | " + f(g01 + g02) + " | 32.48 | " + f(3248 / (g01 + g02)) + "%",
                "Vendedor: | V03", "G01 | ABARROTES | " + f(v03) + " | 10.00 | " + f(1000 / v03) + "%",
                line() + " | - Total V03: | " + f(v03) + " | 10.00 | " + f(1000 / v03) + "%"), s.rows("cvpresped"));
        assertEquals(f(g01 + g02 + v03), s.text("lbltotpres"));
        assertEquals("42.48", s.text("lbltotped"));
    }

    @Test
    public void supervisorSeesEachSellersCampaignBudgetFromTheServer() throws Exception {
        s.supervisor(server(), SUPERVISED);
        s.report("btnpresped", "pick spncamp CAMP-B", "wait 1500");
        assertEquals(Arrays.asList("Vendedor: | V02", "G01 | ABARROTES | 1000.00 | 25.76 | 2.58%", "G02 | LIMPIEZA | 500.00 | 6.72 | 1.34%",
                line() + " | - Total V02: | 1500.00 | 32.48 | 2.17%", "Vendedor: | V03", "G01 | ABARROTES | 300.00 | 10.00 | 3.33%",
                line() + " | - Total V03: | 300.00 | 10.00 | 3.33%"), s.rows("cvpresped"));
        // 1000 + 500 + 300 = 1800, and 42.48 / 1800 gives 2.36%.
        assertEquals("1800.00", s.text("lbltotpres"));
        assertEquals("42.48", s.text("lbltotped"));
        assertEquals("2.36% ", s.text("lbltotporc"));
    }

    @Test
    public void supervisorSeesASellersGroupWithoutOrdersAtNone() throws Exception {
        // Deletes the server's detail of order 001001000000401 before login. The expected row
        // shows it was V03's only order.
        server().answer("DELETE FROM pedido_detalle WHERE nro_pedido = '001001000000401'");
        s.supervisor(server(), SUPERVISED);
        // Row 5 is V03's G01 row: V02's header, two groups and total come first, then V03's
        // header. A group with no orders still shows, at 0.00.
        s.run("touch btnrep", "touch btnpresdia", "pick spncamp CAMP-B", "wait 1500");
        assertEquals("G01 | ABARROTES | " + f(300 / days()) + " | 0.00 | 0.00%", s.rows("cvpresped").get(5));
        s.run("click lblbackpres", "touch btnpresped", "pick spncamp CAMP-B", "wait 1500");
        assertEquals("G01 | ABARROTES | 300.00 | 0.00 | 0.00%", s.rows("cvpresped").get(5));
    }
}
