/*
 * Tests for the movable modal window that the returns screen opens to choose an invoice. Each test
 * opens it through openWindow and then acts through the shared driver's run, whose output holds
 * the screens printed meanwhile. The tests then read the live views by name through find, checking
 * where the window sits, how far a drag can move it, whether touches reach the screen behind it,
 * its close button and its border.
 */
package belvabex.example;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.objects.ViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * clswindowmodal, as formdevoluciones uses it to choose the invoice (a new return from the returns
 * menu, by invoice, Artículos). The screen is 720 x 1280 px at 1 px a dip: the window is 648 x 1024, at 36, 70.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WindowModalTest extends Seller {
    /**
     * Returns only what the Artículos click printed, so callers can look for the window's screen
     * line in it.
     */
    private String openWindow() throws Exception {
        newReturn("pick spnopc Facturas");
        return run("click btnarticulos");
    }

    @Test
    public void theWindowShowsOverTheWholeScreen() throws Exception {
        String s = openWindow();
        assertThat(s, containsString("miWindow Panel  @36,70 648x1024"));
        assertThat(s, containsString("btnC Button \"-\""));
        // The window's parent is a full-screen background panel; its grandparent must be the
        // activity's content view.
        View background = (View) view("miwindow").getParent();
        assertSame(d.current().findViewById(android.R.id.content), ((View) background.getParent()).getParent());
        assertEquals(720, background.getWidth());
        assertEquals(1280, background.getHeight());
    }

    @Test
    public void draggingMovesTheWindowAndKeeps100DipOnTheScreen() throws Exception {
        openWindow();
        // A drag of -100, +200 from 36, 70 gives 36 - 100 = -64 and 70 + 200 = 270; the delta of 1
        // absorbs rounding.
        run("touch lbl -100 200");
        assertEquals(36 - 100, view("miwindow").getLeft(), 1);
        assertEquals(70 + 200, view("miwindow").getTop(), 1);
        // Unclamped, this would reach 936 and -1730; the window is held so 100 px (100 dip at
        // mdpi) stay visible: left stops at 720 - 100 and top at 100 - 1024.
        run("touch lbl 1000 -2000");
        assertEquals(720 - 100, view("miwindow").getLeft());
        assertEquals(100 - 1024, view("miwindow").getTop());
    }

    @Test
    public void touchesOnTheScreenUnderTheWindowAreBlocked() throws Exception {
        openWindow();
        // Buscar and Barras show beside the window after a drag; a finger on them reaches the background.
        String s = run("touch lbl -300 0", "touch btnbuscarfac", "touch btnbarras");
        // Buscar's warning must not appear, so the touch never reached that button.
        assertThat(s, not(containsString("Debe seleccionar una factura")));
        assertThat(s, not(containsString("outside the app")));
        assertThat(s, containsString("miWindow Panel  @"));
    }

    @Test
    public void itsButtonClosesTheWindow() throws Exception {
        openWindow();
        String s = run("click btnc");
        assertThat(s, not(containsString("miWindow")));
        // Once the window is closed, the same touch does reach Buscar, unlike in the blocking test
        // above.
        assertThat(run("touch btnbuscarfac"), containsString("dialog \"Aviso\": \"Debe seleccionar una factura\""));
    }

    @Test
    public void theWindowHasADarkGreyBorder() throws Exception {
        openWindow();
        // The bitmap is 648 px wide, so 647 is its last column and 324 its middle.
        Bitmap b = ((BitmapDrawable) view("miwindow").getBackground()).getBitmap();
        assertEquals(Color.DKGRAY, b.getPixel(1, 1));
        assertEquals(Color.DKGRAY, b.getPixel(647, 500));
        assertEquals(Color.BLACK, b.getPixel(324, 500));
    }

    private View view(String name) {
        View v = find(d.current().getWindow().getDecorView(), name);
        assertNotNull(name + " is not shown", v);
        return v;
    }

    /**
     * Searches depth first in child order and returns the first view whose wrapper name matches,
     * ignoring case, and that is shown.
     */
    private static View find(View v, String name) {
        if (name.equalsIgnoreCase(ViewWrapper.names.get(v)) && v.isShown())
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), name);
                if (f != null)
                    return f;
            }
        return null;
    }
}
