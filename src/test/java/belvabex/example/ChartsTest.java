package belvabex.example;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * formgraficos from formreprespedidos' chart buttons, reached through the menus, on BudgetTest's
 * rows: campaign CAMP-B budgets 1000 for ABARROTES (48.16 ordered) and 500 for LIMPIEZA (6.72).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class ChartsTest {
    @Test
    public void barsOfBudgetAndOrdersScaledToTheLargest() throws Exception {
        ReportSession s = new ReportSession("charts");
        s.login("", BudgetTest.ROWS);
        // The general chart: the report's totals.
        assertThat(s.report("btnpresped", "pick spncamp CAMP-B", "click btngrafico1"), containsString("\"Total\\n3.66%\""));
        assertEquals(Arrays.asList("1500.00", "54.88"), new ArrayList<String>(bars(s).keySet()));
        // The seller's chart: a pair per group.
        String shown = s.run("back", "pick cvpresped V01");
        assertThat(shown, containsString("\"ABARROTES\\n4.82%\""));
        assertThat(shown, containsString("\"LIMPIEZA\\n1.34%\""));
        Map<String, Integer> b = bars(s);
        assertEquals(Arrays.asList("1000.00", "48.16", "500.00", "6.72"), new ArrayList<String>(b.keySet()));
        assertEquals(b.get("1000.00") / 2.0, b.get("500.00"), 1);
        assertEquals(b.get("1000.00") * 0.04816, b.get("48.16"), 1);
        s.run("click lblback");
        assertEquals("formreprespedidos", s.d.current().getClass().getSimpleName());
    }

    /** Each figure on pnlbars with the height of the bar just before it. */
    private static Map<String, Integer> bars(ReportSession s) {
        ViewGroup p = (ViewGroup) Driver.find(s.d.current().getWindow().getDecorView(), "pnlbars");
        Map<String, Integer> bars = new LinkedHashMap<String, Integer>();
        for (int i = 1; i < p.getChildCount(); i++) {
            TextView bar = (TextView) p.getChildAt(i - 1), figure = (TextView) p.getChildAt(i);
            if (bar.length() == 0 && figure.length() > 0)
                bars.put(figure.getText().toString(), bar.getHeight());
        }
        return bars;
    }
}
