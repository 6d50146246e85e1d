package belvabex.example;

import static belvabex.example.Visits.branch;
import static belvabex.example.Visits.client;
import static belvabex.example.Visits.insert;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** formrutasmapa from forminiciarventa's map button, reached through the menus. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class RouteMapTest {
    @Test
    public void theRoutesClientsAreDotsPlacedByLatitudeAndLongitude() throws Exception {
        Visits s = new Visits("target/route-map-test");
        s.login("R01", insert("CLIENTES", client("000001", "ALFA", 0, 0), client("000002", "BETA", 0, 0), client("000003", "GAMA", 0, 0)),
                insert("DIRECCIONES", branch("000001", 1, "MATRIZ", "R01", 1, "-2.17", "-79.92"),
                        branch("000002", 1, "MATRIZ", "R01", 2, "-2.19", "-79.90"), branch("000003", 1, "MATRIZ", "R01", 3, "-2.18", "-79.88")));
        s.run("touch btntrans", "touch btniniciarventaov", "click btnmostraruta");
        // West to east across 20% to 80% of the map's width, north to south across 10% to 90% of its height.
        assertEquals(Arrays.asList("ALFA 0.20 0.10", "BETA 0.50 0.90", "GAMA 0.80 0.50"), dots(s));
        s.run("click lblback");
        assertEquals("forminiciarventa", s.activity());
    }

    /** Each dot on mapfragment1: the name shown after it, its centre as fractions of the map's width and height. */
    private static List<String> dots(Visits s) {
        ViewGroup map = (ViewGroup) s.view("mapfragment1");
        List<String> dots = new ArrayList<String>();
        for (int i = 0; i < map.getChildCount(); i += 2) {
            View dot = map.getChildAt(i);
            dots.add(String.format(Locale.ROOT, "%s %.2f %.2f", ((TextView) map.getChildAt(i + 1)).getText(),
                    (dot.getLeft() + dot.getWidth() / 2.0) / map.getWidth(), (dot.getTop() + dot.getHeight() / 2.0) / map.getHeight()));
        }
        return dots;
    }
}
