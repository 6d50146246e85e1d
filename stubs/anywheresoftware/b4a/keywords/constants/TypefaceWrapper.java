// Stand-in for the B4A runtime's Typeface constants (written from this project's call sites):
// android.graphics.Typeface values. Also reached through the instance Common.Typeface.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;

public class TypefaceWrapper {
    public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
    private static Typeface fontAwesome;

    /**
     * FontAwesome (the app shows its arrow glyphs with Chr(0xf0d8)): loaded from the asset
     * "fontawesome.ttf" when the app has it, else Typeface.DEFAULT (the glyphs then show as
     * unknown characters).
     */
    public Typeface getFONTAWESOME() {
        if (fontAwesome == null) {
            try (InputStream in = BA.applicationContext.getAssets().open("fontawesome.ttf")) {
                fontAwesome = Typeface.createFromAsset(BA.applicationContext.getAssets(), "fontawesome.ttf");
            } catch (IOException e) {
                fontAwesome = Typeface.DEFAULT;
            }
        }
        return fontAwesome;
    }
}
