/*
 * Loads the forminicio layout into a 720 by 1280 BALayout inside a Robolectric activity and checks
 * where its layout script puts the three buttons. The runtime's BA objects are built by hand: one
 * process-level BA and one activity-level BA linked to it.
 */
package belvabex.example;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The runtime's layout path: assets/forminicio.bal, then LS_forminicio places the views. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class LayoutTest {
    @Test
    public void forminicioButtonsArePlacedByTheirScript() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BALayout layout = new BALayout(activity);
        activity.setContentView(layout);
        // The root is measured and laid out at the full screen size before the layout loads, so
        // the script has the real width and height to place views from.
        layout.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 720, 1280);
        BA processBA = new BA(activity.getApplicationContext(), null, null, "belvabex.example", "test");
        BA ba = new BA(activity, layout, processBA, "belvabex.example", "test");
        new ActivityWrapper(ba, "activity").LoadLayout("forminicio", ba);

        Map<String, View> views = new HashMap<String, View>();
        // ViewWrapper.names maps each loaded view to its designer name, which lets the test find
        // the buttons by name.
        for (int i = 0; i < layout.getChildCount(); i++)
            views.put(ViewWrapper.names.get(layout.getChildAt(i)), layout.getChildAt(i));
        // The three left edges are 200 apart: 60, 260 and 460.
        assertEquals(260, left(views.get("btncerrar")));
        assertEquals(60, left(views.get("btninicio")));
        assertEquals(460, left(views.get("btnadministrar")));
        // In integer arithmetic 1280 * 98 / 100 is 1254, and less 48 that is 1206.
        assertEquals(1280 * 98 / 100 - 48, ((BALayout.LayoutParams) views.get("btncerrar").getLayoutParams()).top);
    }

    private static int left(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        return ((BALayout.LayoutParams) lp).left;
    }
}
