/*
 * Exercises the picture catalogues of a new order for ALFA. formcatalogocatart shows article
 * groups in pages of nine, formcatalogopromos shows active promotions in pages of six, and
 * formcatalogoart shows a group's articles in pages of six by subgroup. Pages turn with buttons or
 * horizontal swipes, which catalogueTouch builds from raw touch events. Tiles are checked through
 * the screen text, the text of named views, and the value picture returns for each image view.
 * Tapping tiles moves on to the next screens and sets formenuventas' globals.
 */
package belvabex.example;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The picture catalogues of a new order: formcatalogocatart (article groups, formenupedidos'
 * Catálogo) and formcatalogopromos (promotions, its first tile).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class CatalogueTest {
    /** ALFA's new order; formenupedidos shows. */
    private static OrderVisit newOrder(String test, String[] rows) throws Exception {
        // newOrder is called with no steps, so the visit stops on formenupedidos.
        OrderVisit v = new OrderVisit(test).start("ALFA", rows);
        v.newOrder();
        return v;
    }

    @Test
    public void groupsShowInPagesOfNineWithTheirPicturesByButtonsAndSwipes() throws Exception {
        OrderVisit v = newOrder("groups", OrderVisit.CATALOGUE);
        // The first page shows nine groups, 00-PROMOCIONES first. A group with its own picture
        // file shows it, and the rest show noimg.jpg.
        String s = v.run("touch btncatalogo");
        assertThat(s, containsString("lblnom1 Label \"00-PROMOCIONES\""));
        assertThat(s, containsString("lblnom9 Label \"HARINAS\""));
        assertEquals(16, v.picture("imgv3")); // BEBIDAS: G02.jpg
        assertEquals(64, v.picture("imgv2")); // ABARROTES: noimg.jpg
        // The same checks run once with the button and once with a swipe. Page two holds only
        // LACTEOS and PAPELERIA. Going forward again stays on it, and the reverse step returns to
        // page one.
        for (String next : new String[] {"click btnnext", "swipe panelcatalogocatart left"}) {
            s = v.run(next);
            assertThat(next, s, containsString("lblnom1 Label \"LACTEOS\""));
            assertThat(next, s, containsString("lblnom2 Label \"PAPELERIA\""));
            assertThat(next, s, not(containsString("lblnom3")));
            assertThat(next, v.run(next), containsString("lblnom1 Label \"LACTEOS\"")); // the last page
            assertThat(next, v.run(next.replace("next", "prev").replace("left", "right")), containsString("lblnom1 Label \"00-PROMOCIONES\""));
        }
        // A group tile opens that group's articles and records the group in formenuventas.
        v.run("click btnimg3");
        assertEquals("formcatalogoart", v.activity());
        assertEquals("BEBIDAS", formenuventas._v_grupoart);
    }

    @Test
    public void eachOpeningShowsTheFirstPageOfTheGroupsItHasThen() throws Exception {
        OrderVisit v = newOrder("reopen", OrderVisit.CATALOGUE);
        // Leaves from page two, then deletes groups above G04. Reopening still starts on page one,
        // so the pages are rebuilt on every opening.
        v.run("touch btncatalogo", "click btnnext", "back");
        v.run("sql DELETE FROM GRUPO_ARTICULOS WHERE codigo_grupo > 'G04'");
        assertThat(v.run("touch btncatalogo"), containsString("lblnom1 Label \"00-PROMOCIONES\""));
    }

    @Test
    public void backReturnsToTheOrder() throws Exception {
        OrderVisit v = newOrder("back", OrderVisit.CATALOGUE);
        // Both the screen's lblback and the device back return to the order.
        for (String back : new String[] {"click lblback", "back"}) {
            v.run("touch btncatalogo", back);
            assertEquals(back, "formenupedidos", v.activity());
        }
    }

    @Test
    public void promotionsShowTheActiveOnesInPagesOfSixWithTheirPictures() throws Exception {
        // all joins the row sets. The first group tile, 00-PROMOCIONES, opens the promotions.
        OrderVisit v = newOrder("promotions", OrderVisit.all(OrderVisit.CATALOGUE, OrderVisit.PROMOTIONS));
        String s = v.run("touch btncatalogo", "click btnimg1");
        assertEquals("00-PROMOCIONES", v.text("lblcategoria")); // the category formcatalogocatart keeps (S3)
        String[] page1 = {"P010 COMBO LECHE", "P009 COMBO AGUA", "P006 PROMO TIPO 3", "P004 PROMO LECHE", "P003 DESCUENTO COLA",
            "P002 COMBO COLA GALLETA"};
        // Each button shows the four-character code and each label the name after the space. The
        // first page runs from P010 down to P002, and P005, P007 and P008 do not appear.
        for (int i = 0; i < 6; i++) {
            assertThat(s, containsString("btnimg" + (i + 1) + " Button \"" + page1[i].substring(0, 4) + "\""));
            assertThat(s, containsString("lblnom" + (i + 1) + " Label \"" + page1[i].substring(5) + "\""));
        }
        assertEquals(16, v.picture("imgv6")); // P002.jpg
        assertEquals(64, v.picture("imgv2")); // P009 and its first article AGUA have none: noimg.jpg
        // Seven promotions make a full page and one more, so page two shows only P001.
        for (String next : new String[] {"click btnnext", "swipe panelprincipal left"}) {
            s = v.run(next);
            assertThat(next, s, containsString("lblnom1 Label \"COMBO CAJAS\""));
            assertThat(next, s, not(containsString("lblnom2")));
            assertEquals(16, v.picture("imgv1")); // P001 has none: its first article's A001.jpg
            v.run(next.replace("next", "prev").replace("left", "right"));
            assertEquals(next, "P010", v.text("btnimg1"));
        }
    }

    @Test
    public void aPromotionOpensByItsTypeAndTheCatalogueComesBackWithTheSamePages() throws Exception {
        OrderVisit v = newOrder("types", OrderVisit.all(OrderVisit.CATALOGUE, OrderVisit.PROMOTIONS, new String[] {"image P004.jpg"}));
        // On page one, tiles 5, 4, 3 and 6 are P003, P004, P006 and P002. Each opens the screen
        // that belongs to its promotion type.
        v.run("touch btncatalogo", "click btnimg1", "click btnimg5");
        assertEquals("formpromociones", v.activity()); // type 1
        assertEquals("P003", formenuventas._v_nropromo);
        assertEquals(3, formenuventas._v_indacc);
        assertEquals(1, formenuventas._v_tipopromocion);
        v.run("back", "click btnimg4");
        assertEquals("formimgarticulos", v.activity()); // type 5: the promotion's picture
        assertEquals(16, v.picture("imgvarticulos")); // P004.jpg
        v.run("back", "click btnimg3");
        assertEquals("formcatalogopromos", v.activity()); // type 3: nothing
        v.run("click btnimg6");
        assertEquals("formpromosmix", v.activity()); // type 19
        assertEquals(0, formenuventas._v_indacc);
        // Back on the catalogue after each promotion: still two pages, not a copy of them each time.
        v.run("back", "click btnnext");
        assertEquals("P001", v.text("btnimg1"));
        v.run("click btnnext");
        assertEquals("P001", v.text("btnimg1"));
    }

    @Test
    public void aGroupsArticlesShowInPagesOfSixBySubgroupWithTheirPictures() throws Exception {
        // Seven more waters: BEBIDAS' AGUAS has 8 articles (pages of 6 and 2), GASEOSAS COLA and VASO.
        OrderVisit v = newOrder("articles", OrderVisit.all(OrderVisit.CATALOGUE, new String[] {"sql INSERT INTO ARTICULOS WITH RECURSIVE"
            + " n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 7) SELECT printf('M%03d', i), printf('MINERAL %02d', i), '',"
            + " 'BEBIDAS', 'AGUAS', 'UND', 'CAJ', 6, '0', 10, 0, 0 FROM n"}));
        // AGUAS comes first: A002 and MINERAL 01 to 05 fill six tiles, and MINERAL 06 and 07 make
        // page two.
        String s = v.run("touch btncatalogo", "click btnimg3");
        assertThat(s, containsString("lblcategoria Label \"BEBIDAS\""));
        assertEquals("AGUAS", v.text("lblsubgrupo"));
        assertEquals("A002", v.text("btnimg1"));
        assertEquals("MINERAL 05", v.text("lblnom6"));
        s = v.run("click btnnext");
        assertEquals("M007", v.text("btnimg2"));
        assertThat(s, not(containsString("lblnom3")));
        // Swiping past AGUAS' last page moves to the next subgroup, GASEOSAS, with its two
        // articles.
        s = v.run("swipe panelprincipal left");
        assertEquals("GASEOSAS", v.text("lblsubgrupo"));
        assertThat(s, containsString("lblnom1 Label \"COLA\""));
        assertThat(s, containsString("lblnom2 Label \"VASO\""));
        assertThat(s, not(containsString("lblnom3")));
        assertEquals(16, v.picture("imgv1")); // A001.jpg
        assertEquals(64, v.picture("imgv2")); // A005 has none: noimg.jpg
        // Stepping back through subgroups and pages, by swipe and by button, ends on AGUAS' first
        // page.
        v.run("click btnnext", "swipe panelprincipal right", "click btnprev");
        assertEquals("A002", v.text("btnimg1"));
        v.run("back");
        assertEquals("formenupedidos", v.activity());
    }

    @Test
    public void emptyCataloguesSaySo() throws Exception {
        // With no rows at all, opening the catalogue shows a notice instead of empty pages.
        OrderVisit v = newOrder("empty", new String[0]);
        assertThat(v.run("touch btncatalogo"), containsString("dialog \"Aviso\": \"No se ha encontrado ningún grupo de artículos\""));
        v.run("answer OK", "back");
        // Loads the CATALOGUE rows, which give groups but no promotions, so the promotions tile
        // gives its own notice.
        v.run(OrderVisit.CATALOGUE);
        assertThat(v.run("touch btncatalogo", "click btnimg1"),
                containsString("dialog \"Aviso\": \"No se ha encontrado ninguna promoción disponible\""));
    }

    @Test
    public void shortOrVerticalSwipesKeepThePage() throws Exception {
        OrderVisit v = newOrder("swipes", OrderVisit.CATALOGUE);
        v.run("touch btncatalogo");
        // Only the last move turns the page: 40% across and 10% down. Moves that are too short
        // across (20%) or too far down (30%) keep the page.
        catalogueTouch(v, 0.6f, 0.4f, 0.5f, 0.5f); // 20 % of the width, level
        assertEquals("00-PROMOCIONES", v.text("lblnom1"));
        catalogueTouch(v, 0.9f, 0.1f, 0.3f, 0.6f); // across, but 30 % of the height down
        assertEquals("00-PROMOCIONES", v.text("lblnom1"));
        catalogueTouch(v, 0.9f, 0.5f, 0.5f, 0.6f); // 40 % across, 10 % down: the next page
        assertEquals("LACTEOS", v.text("lblnom1"));
    }

    /** A finger on formcatalogocatart's panel from (x0, y0) to (x1, y1), in parts of the screen. */
    private static void catalogueTouch(OrderVisit v, float x0, float x1, float y0, float y1) throws Exception {
        // Sends one press and one release 50 ms apart with no move events between them. Positions
        // are fractions of the panel's own width and height. The short wait lets the app handle
        // the gesture.
        View p = v.view("panelcatalogocatart");
        long t = SystemClock.uptimeMillis();
        p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0 * p.getWidth(), y0 * p.getHeight(), 0));
        p.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x1 * p.getWidth(), y1 * p.getHeight(), 0));
        v.run("wait 10");
    }
}
