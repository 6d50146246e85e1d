package belvabex.example;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app in Robolectric as a person uses it, one script line at a time (see README, "Start"):
 * launch main, type, click, longclick, touch, pick, swipe, answer, date, back, grant, deny, scan, sql,
 * image, gps, wait.
 * It follows the activities the app starts (a stack, as Android keeps it) and, after each step,
 * prints the screen as text and writes it as a PNG (out/NN.png). Modal dialogs (Msgbox2,
 * DateDialog) block inside the app: Msgbox.modalHook prints the screen and takes the next lines,
 * which must answer the dialog.
 */
public class Driver {
    private static final String PKG = "belvabex.example";
    private static final String SCAN = "com.google.zxing.client.android.SCAN";
    /** Android asks for runtime permissions with an activity of its own, over the asking one. */
    private static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";

    /** An activity of the app (controller) or of another app (outside: only its intent). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        boolean resumed, stopped;

        Screen(ActivityController<? extends Activity> controller, Intent intent) {
            this.controller = controller;
            this.intent = intent;
        }

        Activity activity() {
            return controller == null ? null : controller.get();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final File out;
    private final PrintStream print;
    private final ArrayList<Screen> stack = new ArrayList<Screen>();
    private final ArrayDeque<String> script = new ArrayDeque<String>();
    private final StringBuilder notes = new StringBuilder();
    private int shot, toastsSeen, dialogsSeen, logsSeen;
    private Throwable failure;

    /**
     * The app's and the stand-ins' static state (all of target/classes: belvabex.example and stubs/)
     * as it was when the driver first loaded, before any app code ran: each static non-final
     * field's value, and the contents of each static final collection or map (registries such as
     * Common's waiters and Msgbox's dialogs). A new Driver puts it back: a fresh process.
     */
    private static final Map<Field, Object> INITIAL = new HashMap<Field, Object>();

    static {
        Path classes = Paths.get("target/classes");
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = classes.relativize(f).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                for (Field field : Class.forName(name, true, Driver.class.getClassLoader()).getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || field.getName().startsWith("__robo"))
                        continue;
                    field.setAccessible(true);
                    Object v = field.get(null);
                    if (!Modifier.isFinal(field.getModifiers()))
                        INITIAL.put(field, v);
                    else if (v instanceof Collection)
                        INITIAL.put(field, new ArrayList<Object>((Collection<?>) v));
                    else if (v instanceof Map)
                        INITIAL.put(field, new HashMap<Object, Object>((Map<?, ?>) v));
                }
            }
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Puts the static state back as it was before any app code ran (INITIAL). */
    @SuppressWarnings("unchecked")
    private static void reset() {
        try {
            for (Map.Entry<Field, Object> e : INITIAL.entrySet()) {
                Field f = e.getKey();
                if (!Modifier.isFinal(f.getModifiers())) {
                    f.set(null, e.getValue());
                } else if (e.getValue() instanceof Collection) {
                    ((Collection<Object>) f.get(null)).clear();
                    ((Collection<Object>) f.get(null)).addAll((Collection<Object>) e.getValue());
                } else {
                    ((Map<Object, Object>) f.get(null)).clear();
                    ((Map<Object, Object>) f.get(null)).putAll((Map<Object, Object>) e.getValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new driver starts the app as a fresh process (see reset()). */
    public Driver(File out, PrintStream print) {
        reset();
        this.out = out;
        this.print = print;
        out.mkdirs();
        for (File f : out.listFiles((d, n) -> n.endsWith(".png")))
            f.delete();
        Msgbox.modalHook = this::modal;
        // A device always has an ANDROID_ID (main reads it as the device id); Robolectric has none.
        if (Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID) == null)
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a0e7b1d4c38");
    }

    /** Runs the lines (# comments and blank lines skipped); launches main first unless they launch. */
    public void run(List<String> lines) throws Exception {
        script.addAll(lines);
        if (stack.isEmpty() && !command(peek()).equals("launch"))
            step("launch main");
        String line;
        while ((line = next()) != null)
            step(line);
    }

    /**
     * One action, then the app runs until it waits for the person again; prints the screen. A modal
     * dialog that the action opens takes its answer from the lines still queued by run().
     */
    public void step(String line) throws Exception {
        try {
            act(line, false);
            settle();
        } catch (Exception | AssertionError e) {
            show(line + "   !! " + e);
            throw e;
        }
        if (failure != null) {
            Throwable f = failure;
            failure = null;
            throw new AssertionError("while a modal dialog waited: " + f, f);
        }
        show(line);
    }

    /** The activity on top, or null when it is outside the app or none is left. */
    public Activity current() {
        return stack.isEmpty() ? null : top().activity();
    }

    // ---- the script ----

    private String peek() {
        for (String s : script)
            if (!s.trim().isEmpty() && !s.trim().startsWith("#"))
                return s.trim();
        return "";
    }

    private String next() {
        while (!script.isEmpty()) {
            String s = script.poll().trim();
            if (!s.isEmpty() && !s.startsWith("#"))
                return s;
        }
        return null;
    }

    private static String command(String line) {
        return line.split("\\s+", 2)[0].toLowerCase(Locale.ROOT);
    }

    /** Called by the app while a modal dialog waits: prints it and runs the lines that answer it. */
    private void modal(Dialog d) {
        try {
            // The wait is a nested loop on a device too: the due messages run (the dialog gets laid out).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            show("(a modal dialog waits for an answer)");
            String line;
            while ((line = next()) != null) {
                print.println("> " + line);
                act(line, true);
                if (command(line).equals("answer"))
                    return;
            }
            print.println("(the script ended: the dialog closes as CANCEL)");
        } catch (Throwable t) {
            failure = t;
        }
    }

    private void act(String line, boolean modal) throws Exception {
        String[] p = line.split("\\s+", 3);
        String cmd = p[0].toLowerCase(Locale.ROOT);
        String arg = p.length > 1 ? p[1] : "";
        String rest = line.substring(Math.min(line.length(), cmd.length())).trim();
        if (modal && !cmd.equals("answer") && !cmd.equals("date"))
            throw new IllegalStateException("a modal dialog waits: expected answer or date, got: " + line);
        switch (cmd) {
            case "launch": // as the device's launcher does: the app's only entry is main
                if (!arg.equalsIgnoreCase("main"))
                    throw new IllegalArgumentException("only main is launched; the menus lead on: " + line);
                start(new Intent(Intent.ACTION_MAIN).setClassName(app, PKG + ".main"));
                break;
            case "type": {
                View v = view(arg);
                if (!(v instanceof EditText) || !v.isEnabled())
                    throw new IllegalStateException(arg + " is not an enabled text field");
                v.requestFocus();
                ((EditText) v).setText(p.length > 2 ? p[2] : "");
                ((EditText) v).setSelection(((EditText) v).length());
                break;
            }
            case "click":
                clickable(view(arg)).performClick();
                break;
            case "longclick":
                clickable(view(arg)).performLongClick();
                break;
            case "pick":
                pick(view(arg), p.length > 2 ? p[2] : "");
                break;
            case "swipe":
                swipe(view(arg), p.length > 2 && p[2].equalsIgnoreCase("right"));
                break;
            case "answer":
                answer(rest);
                break;
            case "date": {
                Dialog d = dialog();
                if (!(d instanceof DatePickerDialog))
                    throw new IllegalStateException("no date dialog shows");
                String[] ymd = arg.split("-");
                ((DatePickerDialog) d).updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1,
                        Integer.parseInt(ymd[2]));
                break;
            }
            case "back":
                back();
                break;
            case "grant":
            case "deny":
                permission(arg, cmd.equals("grant"));
                break;
            case "scan":
                scan(arg, p.length > 2 ? p[2] : "EAN_13");
                break;
            case "sql":
                sql(rest);
                break;
            case "image":
                image(arg);
                break;
            case "gps":
                if (arg.equals("off"))
                    shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
                else
                    gps(Double.parseDouble(arg), Double.parseDouble(p[2]));
                break;
            case "touch":
                touch(view(arg), p.length > 2 ? p[2] : "0 0");
                break;
            case "wait":
                for (long left = Long.parseLong(arg); left > 0; left -= 50) {
                    Thread.sleep(Math.min(50, left));
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, left)));
                }
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    // ---- the app runs ----

    /** Idles the main looper (and its delayed posts) and follows the activities until nothing changes. */
    private void settle() {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (!follow())
                return;
        }
    }

    private boolean follow() {
        boolean changed = false;
        Intent i;
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            start(i);
            changed = true;
        }
        while ((i = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends android.app.Service> c = Class.forName(i.getComponent().getClassName())
                        .asSubclass(android.app.Service.class);
                Robolectric.buildService(c, i).create().startCommand(0, 1);
                notes.append("service started: ").append(c.getSimpleName()).append('\n');
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        for (int k = stack.size() - 1; k >= 0; k--) {
            Activity a = stack.get(k).activity();
            if (a != null && a.isFinishing()) {
                remove(k);
                changed = true;
            }
        }
        return changed;
    }

    private Screen top() {
        return stack.get(stack.size() - 1);
    }

    /** Starts the intent's activity on top of the stack: the one below pauses, then stops (unless the new one is the translucent permission dialog). */
    private void start(Intent intent) {
        Screen below = stack.isEmpty() ? null : top();
        if (below != null && below.resumed)
            pause(below);
        ComponentName c = intent.getComponent();
        Screen s;
        if (c != null && c.getPackageName().equals(app.getPackageName())) {
            try {
                Class<? extends Activity> cls = Class.forName(c.getClassName()).asSubclass(Activity.class);
                s = new Screen(Robolectric.buildActivity(cls, intent), intent);
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("no activity " + c.getClassName());
            }
            stack.add(s);
            s.controller.setup();
            s.resumed = true;
        } else {
            s = new Screen(null, intent);
            s.resumed = true;
            stack.add(s);
        }
        if (below != null && below.controller != null && !below.stopped && !ASK.equals(intent.getAction())) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    /** A finished activity leaves the stack; the one below comes back when it was on top. */
    private void remove(int k) {
        Screen s = stack.get(k);
        boolean wasTop = k == stack.size() - 1;
        if (s.resumed)
            pause(s);
        stack.remove(k);
        if (wasTop && !stack.isEmpty())
            resume(top(), null);
        if (s.controller != null) {
            if (!s.stopped)
                s.controller.stop();
            s.controller.destroy();
        }
    }

    private void pause(Screen s) {
        if (s.controller != null && s.resumed)
            s.controller.pause();
        s.resumed = false;
    }

    /** Brings s back (restart when stopped); result runs before its onResume, as results do. */
    private void resume(Screen s, Runnable result) {
        if (s.controller != null && s.stopped)
            s.controller.restart();
        s.stopped = false;
        if (result != null)
            result.run();
        if (s.controller != null && !s.resumed)
            s.controller.resume();
        s.resumed = true;
    }

    // ---- actions ----

    /** The shown view with that layout (or event) name in the current activity; "name@text": the one in the list row showing text. */
    View view(String name) {
        Activity a = current();
        if (a == null)
            throw new IllegalStateException("no activity of the app shows");
        if (dialog() != null)
            throw new IllegalStateException("a dialog covers the activity");
        String[] inRow = name.split("@", 2);
        String[] nth = name.split("#", 2); // name#n: the nth shown view of that name (rows' buttons)
        View v = null;
        if (inRow.length == 2)
            v = inRow(a.getWindow().getDecorView(), inRow[0], inRow[1]);
        else {
            List<View> all = new ArrayList<View>();
            named(a.getWindow().getDecorView(), nth[0], all);
            int n = nth.length > 1 ? Integer.parseInt(nth[1]) : 1;
            v = n <= all.size() ? all.get(n - 1) : null;
        }
        if (v == null)
            throw new IllegalStateException("no shown view named " + name + " in " + a.getClass().getSimpleName());
        return v;
    }

    /** The shown views with that layout (or event) name under v, in tree order (a list's rows top to bottom). */
    private static void named(View v, String name, List<View> out) {
        if (!v.isShown())
            return;
        if (name.equalsIgnoreCase(ViewWrapper.names.get(v)))
            out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                named(((ViewGroup) v).getChildAt(i), name, out);
    }

    /** The rows the list (a customlistview) shows, top to bottom: each row's non-empty texts joined by " | ". */
    List<String> rows(String list) {
        View cv = find(current().getWindow().getDecorView(), list);
        if (cv == null)
            throw new AssertionError(list + " is not shown");
        TreeMap<Integer, String> byTop = new TreeMap<Integer, String>();
        collect(cv, byTop);
        return new ArrayList<String>(byTop.values());
    }

    /** A row is a clickable panel of labels. */
    private static void collect(View v, TreeMap<Integer, String> byTop) {
        if (!(v instanceof ViewGroup) || !v.isShown())
            return;
        ViewGroup g = (ViewGroup) v;
        if (v.hasOnClickListeners()) {
            List<String> texts = new ArrayList<String>();
            for (int i = 0; i < g.getChildCount(); i++)
                if (g.getChildAt(i) instanceof TextView && ((TextView) g.getChildAt(i)).length() > 0
                        && !(g.getChildAt(i) instanceof Button))
                    texts.add(((TextView) g.getChildAt(i)).getText().toString().trim());
            int[] at = new int[2];
            v.getLocationInWindow(at);
            byTop.put(at[1], String.join(" | ", texts));
            return;
        }
        for (int i = 0; i < g.getChildCount(); i++)
            collect(g.getChildAt(i), byTop);
    }

    /** The mail sink's Maildir (README, "Mail"). */
    static final File MAILDIR = new File("target/mail/new");

    /** The names of the mails the sink holds now. */
    static Set<String> mails() {
        return new HashSet<String>(Arrays.asList(MAILDIR.exists() ? MAILDIR.list() : new String[0]));
    }

    /** Waits (up to 10 s, the app running) for a mail the sink did not hold before; its text, or null. */
    String newMail(Set<String> before) throws Exception {
        for (int i = 0; i < 100; i++) {
            step("wait 100");
            for (String f : mails())
                if (!before.contains(f))
                    return new String(Files.readAllBytes(new File(MAILDIR, f).toPath()), UTF_8);
        }
        return null;
    }

    /** The shown view with that layout name under v. */
    static View find(View v, String name) {
        List<View> all = new ArrayList<View>();
        named(v, name, all);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Of the shown views with that name, the one whose nearest ancestor showing text is nearest. */
    private static View inRow(View root, String name, String text) {
        ArrayList<View> named = new ArrayList<View>();
        named(root, name, named);
        View best = null;
        int bestSteps = Integer.MAX_VALUE;
        for (View v : named) {
            int steps = 0;
            for (android.view.ViewParent p = v.getParent(); p instanceof ViewGroup && steps < bestSteps; p = p.getParent())
                if (++steps < bestSteps && shows((View) p, text)) {
                    best = v;
                    bestSteps = steps;
                }
        }
        return best;
    }

    private static View clickable(View v) {
        if (!v.isEnabled())
            throw new IllegalStateException(ViewWrapper.names.get(v) + " is disabled");
        return v;
    }

    /** A spinner item as the user picks it from the drop-down, or a clickable list row by its text. */
    private void pick(View v, String text) {
        clickable(v);
        if (v instanceof Spinner) {
            Spinner sp = (Spinner) v;
            for (int i = 0; i < sp.getCount(); i++)
                if (String.valueOf(sp.getItemAtPosition(i)).equals(text)) {
                    sp.setSelection(i);
                    return;
                }
            throw new IllegalStateException("no item \"" + text + "\" in " + items(sp));
        }
        View row = row(v, text);
        if (row == null)
            throw new IllegalStateException("no clickable row showing \"" + text + "\" in " + ViewWrapper.names.get(v));
        row.performClick();
    }

    /** A finger across most of the view's width at half its height: left (the next page) or right. */
    private static void swipe(View v, boolean right) {
        float y = v.getHeight() / 2f, from = v.getWidth() * (right ? 0.1f : 0.9f), to = v.getWidth() * (right ? 0.9f : 0.1f);
        long down = SystemClock.uptimeMillis(), t = down;
        for (float[] e : new float[][] {{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, (from + to) / 2}, {MotionEvent.ACTION_UP, to}}) {
            MotionEvent m = MotionEvent.obtain(down, t += 50, (int) e[0], e[1], y, 0);
            v.dispatchTouchEvent(m);
            m.recycle();
        }
    }

    /** The innermost clickable view under v that shows a text equal to text. */
    private static View row(View v, String text) {
        if (!v.isShown())
            return null;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = row(((ViewGroup) v).getChildAt(i), text);
                if (r != null)
                    return r;
            }
        if (v.hasOnClickListeners() && shows(v, text))
            return v;
        return null;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text))
            return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (((ViewGroup) v).getChildAt(i).isShown() && shows(((ViewGroup) v).getChildAt(i), text))
                    return true;
        return false;
    }

    /** The dialog on top, if one shows. */
    private static Dialog dialog() {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--)
            if (all.get(i).isShowing())
                return all.get(i);
        return null;
    }

    /** Clicks the dialog's button, or list item, with that text. */
    private void answer(String text) {
        Dialog d = dialog();
        if (!(d instanceof AlertDialog))
            throw new IllegalStateException("no dialog shows to answer \"" + text + "\"");
        AlertDialog ad = (AlertDialog) d;
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
            Button b = ad.getButton(which);
            if (b != null && b.getVisibility() == View.VISIBLE && b.getText().toString().equalsIgnoreCase(text)) {
                b.performClick();
                return;
            }
        }
        ListView lv = ad.getListView();
        if (lv != null && lv.getAdapter() != null)
            for (int i = 0; i < lv.getAdapter().getCount(); i++)
                if (String.valueOf(lv.getAdapter().getItem(i)).equals(text)) {
                    lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, lv.getAdapter().getItemId(i));
                    return;
                }
        throw new IllegalStateException("the dialog has no button or item \"" + text + "\"");
    }

    /** The back key: to the dialog when one shows, else to the activity; an outside activity just closes. */
    private void back() {
        Dialog d = dialog();
        if (d != null) {
            d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            return;
        }
        Screen s = top();
        if (s.controller == null) {
            closeOutside(Activity.RESULT_CANCELED, null);
            return;
        }
        s.activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        s.activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The outside activity on top closes; the app's activity below gets its result and resumes. */
    private void closeOutside(int resultCode, Intent data) {
        Screen s = top();
        stack.remove(stack.size() - 1);
        if (stack.isEmpty())
            return;
        final Screen below = top();
        resume(below, () -> {
            if (below.controller == null)
                return;
            if (ASK.equals(s.intent.getAction())) {
                // As Android's permission dialog answers: RESULT_OK with the names and results, through
                // the activity's own result path, which also ends its request in progress.
                String[] names = s.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                int[] results = new int[names.length];
                Arrays.fill(results, resultCode == Activity.RESULT_OK ? PackageManager.PERMISSION_GRANTED
                        : PackageManager.PERMISSION_DENIED);
                shadowOf(below.activity()).receiveResult(s.intent, Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
            } else if (SCAN.equals(s.intent.getAction())) {
                shadowOf(below.activity()).receiveResult(s.intent, resultCode, data);
            }
        });
    }

    /** Answers the system's permission dialog on top (back denies it too). */
    private void permission(String permission, boolean granted) {
        Screen s = stack.isEmpty() ? null : top();
        if (s == null || s.controller != null || !ASK.equals(s.intent.getAction()))
            throw new IllegalStateException("no permission request waits");
        String[] asked = s.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        if (!Arrays.asList(asked).contains(permission))
            throw new IllegalStateException("the request asks for " + Arrays.toString(asked) + ", not " + permission);
        if (granted)
            shadowOf(app).grantPermissions(asked);
        closeOutside(granted ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }

    private void scan(String code, String format) {
        Screen s = stack.isEmpty() ? null : top();
        if (s == null || s.controller != null || !SCAN.equals(s.intent.getAction()))
            throw new IllegalStateException("no scan was asked for");
        closeOutside(Activity.RESULT_OK,
                new Intent(SCAN).putExtra("SCAN_RESULT", code).putExtra("SCAN_RESULT_FORMAT", format));
    }

    /**
     * A finger down on the screen at the centre of the view's part that shows, moved by dx, dy px
     * (four moves, each laid out before the next, as between a device's frames), then up: the window
     * hands it to the view on top there, as on a device.
     */
    private void touch(View v, String by) {
        String[] d = by.trim().split("\\s+");
        float dx = Float.parseFloat(d[0]), dy = Float.parseFloat(d[1]);
        Rect shown = new Rect();
        if (!v.getGlobalVisibleRect(shown))
            throw new IllegalStateException(ViewWrapper.names.get(v) + " is off the screen");
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        Activity a = current();
        long down = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4 && (dx != 0 || dy != 0); i++) {
            a.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + dx * i / 4, y + dy * i / 4, 0));
            settle();
        }
        a.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Runs one statement on the app's database file as an admin would (queries print their rows). */
    private void sql(String statement) {
        if (starter._permissions == null)
            throw new IllegalStateException("the app has not started: no database yet");
        File f = new File(starter._permissions.GetSafeDirDefaultExternal(""), "pedidosbdd.sqlite");
        if (!f.exists())
            throw new IllegalStateException("no database yet (main copies it): " + f);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(f.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        try {
            String first = statement.trim().split("\\s+", 2)[0].toLowerCase(Locale.ROOT);
            if (first.equals("select") || first.equals("pragma") || first.equals("with")) {
                try (Cursor c = db.rawQuery(statement, null)) {
                    notes.append("sql: ").append(String.join(" | ", c.getColumnNames())).append('\n');
                    while (c.moveToNext()) {
                        String[] row = new String[c.getColumnCount()];
                        for (int i = 0; i < row.length; i++)
                            row[i] = c.getString(i);
                        notes.append("sql: ").append(String.join(" | ", row)).append('\n');
                    }
                }
            } else {
                db.execSQL(statement);
                notes.append("sql: done\n");
            }
        } finally {
            db.close();
        }
    }

    /** A small placeholder picture named name in the device's image folder (main's: the last of getExternalFilesDirs). */
    private void image(String name) throws java.io.IOException {
        File[] dirs = app.getExternalFilesDirs(null);
        File f = new File(dirs[dirs.length - 1], name);
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF000000 | name.hashCode());
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        notes.append("image: ").append(f).append('\n');
    }

    /** The host's GPS: the provider on and a fix at lat, lon. */
    private void gps(double lat, double lon) {
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(l);
    }

    // ---- the screen ----

    /** Prints the screen as text and writes it as out/NN.png. */
    private void show(String title) {
        shot++;
        StringBuilder sb = new StringBuilder(String.format("== %02d > %s\n", shot, title));
        sb.append(screen());
        File png = new File(out, String.format("%02d.png", shot));
        if (png(png))
            sb.append("png: ").append(png.getPath()).append('\n');
        print.println(sb);
    }

    /** The current screen as text: activity, shown views, toasts, dialogs, the app's log since the last step. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Screen s = stack.isEmpty() ? null : top();
        if (s == null) {
            sb.append("no activity: the app is closed\n");
        } else if (s.controller == null) {
            sb.append("outside the app: ").append(s.intent.getAction());
            if (ASK.equals(s.intent.getAction()))
                sb.append(' ').append(Arrays.toString(s.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")))
                        .append(" (grant or deny)");
            else
                sb.append(SCAN.equals(s.intent.getAction()) ? " (scan <code>, or back)" : " (back returns)");
            sb.append('\n');
        }
        Activity a = visible();
        if (a != null) {
            Screen s2 = stack.get(stack.size() - (a == current() ? 1 : 2));
            sb.append("activity ").append(a.getClass().getSimpleName()).append(s2.resumed ? "" : " (paused)").append('\n');
            tree(a.findViewById(android.R.id.content), "  ", sb);
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++)
            sb.append("toast: \"").append(text(ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text")))
                    .append("\"\n");
        // Dialogs that showed and closed again since the last screen (their activity finished), then those that show.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (; dialogsSeen < dialogs.size(); dialogsSeen++)
            if (!dialogs.get(dialogsSeen).isShowing())
                dialog(dialogs.get(dialogsSeen), sb.append("(closed) "));
        for (Dialog d : dialogs)
            if (d.isShowing())
                dialog(d, sb);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("B4A");
        for (; logsSeen < logs.size(); logsSeen++)
            sb.append("log: ").append(logs.get(logsSeen).msg).append('\n');
        sb.append(notes);
        notes.setLength(0);
        return sb.toString();
    }

    private static void tree(View v, String indent, StringBuilder sb) {
        if (v == null || v.getVisibility() != View.VISIBLE)
            return;
        String name = ViewWrapper.names.get(v);
        String text = describe(v);
        String inner = indent;
        if (name != null || text != null || !(v instanceof ViewGroup) || v.hasOnClickListeners()) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            sb.append(indent).append(name == null ? "-" : name).append(' ').append(type(v));
            if (text != null)
                sb.append(' ').append(text);
            if (!v.isEnabled())
                sb.append(" (disabled)");
            sb.append("  @").append(at[0]).append(',').append(at[1]).append(' ').append(v.getWidth()).append('x')
                    .append(v.getHeight()).append('\n');
            inner = indent + "  ";
        }
        if (v instanceof ViewGroup && !(v instanceof AdapterView))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                tree(((ViewGroup) v).getChildAt(i), inner, sb);
    }

    private static String type(View v) {
        Class<?> c = v.getClass();
        while (c.getSimpleName().isEmpty())
            c = c.getSuperclass();
        String n = c.getSimpleName();
        return n.equals("BALayout") ? "Panel" : n.equals("TextView") ? "Label" : n;
    }

    private static String describe(View v) {
        if (v instanceof Spinner)
            return "\"" + text(((Spinner) v).getSelectedItem()) + "\" of " + items((Spinner) v);
        if (v instanceof CompoundButton)
            return (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + quote(((TextView) v).getText());
        if (v instanceof EditText)
            return quote(((EditText) v).getText()) + (((EditText) v).getTransformationMethod() != null
                    && ((EditText) v).getTransformationMethod().getClass().getSimpleName().startsWith("Password")
                    ? " (password)" : "");
        if (v instanceof TextView)
            return ((TextView) v).length() == 0 ? null : quote(((TextView) v).getText());
        if (v instanceof ImageView)
            return ((ImageView) v).getDrawable() == null ? "(no image)" : "(image)";
        return null;
    }

    private static String items(AdapterView<?> v) {
        ArrayList<String> items = new ArrayList<String>();
        for (int i = 0; i < v.getCount(); i++)
            items.add(text(v.getItemAtPosition(i)));
        return items.toString();
    }

    private static String quote(CharSequence s) {
        return "\"" + text(s) + "\"";
    }

    private static String text(Object o) {
        return o == null ? "" : o.toString().replace("\n", "\\n");
    }

    private static void dialog(Dialog d, StringBuilder sb) {
        sb.append("dialog");
        CharSequence title = ((ShadowDialog) Shadow.extract(d)).getTitle();
        if (title != null && title.length() > 0)
            sb.append(" \"").append(text(title)).append('"');
        View msg = d.findViewById(android.R.id.message);
        if (msg instanceof TextView && msg.getVisibility() == View.VISIBLE)
            sb.append(": ").append(quote(((TextView) msg).getText()));
        sb.append('\n');
        if (d instanceof DatePickerDialog) {
            android.widget.DatePicker p = ((DatePickerDialog) d).getDatePicker();
            sb.append(String.format("  date %04d-%02d-%02d\n", p.getYear(), p.getMonth() + 1, p.getDayOfMonth()));
        }
        if (d instanceof AlertDialog) {
            AlertDialog ad = (AlertDialog) d;
            ListView lv = ad.getListView();
            if (lv != null && lv.getAdapter() != null)
                sb.append("  items ").append(items(lv)).append('\n');
            ArrayList<String> buttons = new ArrayList<String>();
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
                Button b = ad.getButton(which);
                if (b != null && b.getVisibility() == View.VISIBLE)
                    buttons.add(b.getText().toString());
            }
            if (!buttons.isEmpty())
                sb.append("  buttons ").append(buttons).append('\n');
        }
    }

    /** The app's activity that shows: the top one, or the one under the permission dialog. */
    private Activity visible() {
        if (stack.isEmpty())
            return null;
        if (current() != null)
            return current();
        if (ASK.equals(top().intent.getAction()) && stack.size() > 1)
            return stack.get(stack.size() - 2).activity();
        return null;
    }

    /** Draws the activity's window and the showing dialogs' windows (centred, dimmed behind) into a PNG. */
    private boolean png(File file) {
        Activity a = visible();
        if (a == null)
            return false;
        View decor = a.getWindow().getDecorView();
        int w = decor.getWidth(), h = decor.getHeight();
        if (w == 0 || h == 0)
            return false;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        decor.draw(c);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing())
                continue;
            View dv = d.getWindow().getDecorView();
            if (dv.getWidth() == 0) // not laid out yet: lay it out as its window would
                try {
                    dv.measure(View.MeasureSpec.makeMeasureSpec(w * 9 / 10, View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(h * 9 / 10, View.MeasureSpec.AT_MOST));
                    dv.layout(0, 0, dv.getMeasuredWidth(), dv.getMeasuredHeight());
                } catch (RuntimeException e) {
                    continue;
                }
            c.drawColor(0x99000000);
            c.save();
            c.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
            dv.draw(c);
            c.restore();
        }
        try (FileOutputStream o = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        return true;
    }
}
