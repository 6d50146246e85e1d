// Stand-in for the B4A runtime's Common keywords (written from this project's call sites): the
// constants and keyword objects, Wait For and the resumable subs' return, dialogs, toasts,
// starting activities and services, sizes in pixels, number formatting and small math. Every
// member is static (the code also calls them through a Common field that is never assigned).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /** B4A's new line: a single line feed. */
    public static final String CRLF = "\n";
    public static final float Density = Resources.getSystem().getDisplayMetrics().density;

    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final Bit Bit = new Bit();
    public static final DateTime DateTime = new DateTime();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();

    /** The last exception a sub raised (BA.setLastException sets it). */
    public static Exception lastException;

    /** What a sub that waits returns to its caller, which may Wait For its "complete". */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    // ---- Wait For ----

    private static final class Waiter {
        final String event;
        final BA ba;
        final BA.ResumableSub rsub;
        final Object sender;

        Waiter(String event, BA ba, BA.ResumableSub rsub, Object sender) {
            this.event = event;
            this.ba = ba;
            this.rsub = rsub;
            this.sender = sender;
        }
    }

    private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

    /** Parks rsub until event is raised (by sender when one is given, else in ba's module). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
        synchronized (waiters) {
            waiters.removeIf(w -> w.rsub == rsub);
            waiters.add(new Waiter(event.toLowerCase(BA.cul), ba, rsub, sender));
        }
    }

    /** Called by BA for every raised event: resumes the first sub that waits for it. */
    public static boolean resumeWaiting(BA module, String eventLower, Object sender, Object[] params) {
        Waiter found = null;
        synchronized (waiters) {
            for (Waiter w : waiters) {
                if (w.event.equals(eventLower) && (w.sender != null ? w.sender == sender : w.ba.module() == module)) {
                    found = w;
                    break;
                }
            }
            if (found == null)
                return false;
            waiters.remove(found);
        }
        resume(found, params);
        return true;
    }

    private static void resume(Waiter w, Object[] params) {
        try {
            w.rsub.resume(w.ba, params);
        } catch (Exception e) {
            w.ba.setLastException(e);
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    /** Delivers "complete" {value} (later, from the main queue) to whoever waits for rsub. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rsub, final Object value) {
        BA.handler.post(new Runnable() {
            public void run() {
                Waiter found = null;
                synchronized (waiters) {
                    for (Waiter w : waiters) {
                        if (w.event.equals("complete") && w.sender instanceof ResumableSubWrapper
                                && ((ResumableSubWrapper) w.sender).getObject() == rsub) {
                            found = w;
                            break;
                        }
                    }
                    if (found == null)
                        return;
                    waiters.remove(found);
                }
                resume(found, new Object[] {value});
            }
        });
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static Exception LastException(BA ba) {
        return lastException;
    }

    public static void LogImpl(String logId, String message, int color) {
        // Only message is used here: logId and color are ignored, and every message goes to
        // Android's log at info level under the tag B4A. B4A's own LogColor shows the message in
        // that color in the IDE's logs.
        android.util.Log.i("B4A", String.valueOf(message));
    }

    // ---- dialogs and toasts ----

    private static Activity activityOf(BA ba) {
        return ba.activityBA().activity;
    }

    private static AlertDialog.Builder msgbox(Activity act, CharSequence message, CharSequence title, String positive,
            String cancel, String negative, Bitmap icon, DialogInterface.OnClickListener l) {
        AlertDialog.Builder b = new AlertDialog.Builder(act).setMessage(message).setTitle(title);
        if (positive.length() > 0)
            b.setPositiveButton(positive, l);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, l);
        if (negative.length() > 0)
            b.setNegativeButton(negative, l);
        if (icon != null)
            b.setIcon(new BitmapDrawable(act.getResources(), icon));
        return b;
    }

    /** Modal: shows the dialog and returns the button pressed (DialogResponse). */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, Bitmap icon, BA ba) {
        Activity act = activityOf(ba);
        if (act == null)
            return DialogResponse.CANCEL;
        final int[] answer = {Msgbox.NO_ANSWER};
        AlertDialog d = msgbox(act, message, title, positive, cancel, negative, icon,
                (dialog, which) -> answer[0] = which).create();
        Msgbox.show(d);
        return Msgbox.waitForAnswer(d, answer);
    }

    /** Shows the dialog; the button pressed is raised as "msgbox_result" {result} on ba. */
    public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        Activity act = activityOf(ba);
        if (act == null) {
            ba.raiseEventFromUI(null, "msgbox_result", DialogResponse.CANCEL);
            return;
        }
        Bitmap bmp = icon == null ? null : (Bitmap) icon.getObject();
        AlertDialog d = msgbox(act, message, title, positive, cancel, negative, bmp,
                (dialog, which) -> ba.raiseEvent(null, "msgbox_result", which))
                .setCancelable(cancelable)
                .setOnCancelListener(dialog -> ba.raiseEvent(null, "msgbox_result", DialogResponse.CANCEL))
                .create();
        Msgbox.show(d);
    }

    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Activity act = activityOf(ba);
        String ok = act == null ? "OK" : act.getString(android.R.string.ok);
        Msgbox2Async(message, title, ok, "", "", null, ba, true);
    }

    /**
     * Shows the items; the choice is raised as "inputlist_result" {index} (DialogResponse.CANCEL
     * when cancelled) on ba, with the returned object as the sender.
     */
    public static Object InputListAsync(List items, CharSequence title, int checkedItem, final BA ba,
            boolean cancelable) {
        final Object sender = new Object();
        Activity act = activityOf(ba);
        if (act == null) {
            ba.raiseEventFromUI(sender, "inputlist_result", DialogResponse.CANCEL);
            return sender;
        }
        String[] texts = new String[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = BA.ObjectToString(items.Get(i));
        AlertDialog d = new AlertDialog.Builder(act).setTitle(title).setCancelable(cancelable)
                .setSingleChoiceItems(texts, checkedItem, (dialog, which) -> {
                    dialog.dismiss();
                    ba.raiseEvent(sender, "inputlist_result", which);
                })
                .setOnCancelListener(dialog -> ba.raiseEvent(sender, "inputlist_result", DialogResponse.CANCEL))
                .create();
        Msgbox.show(d);
        return sender;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    private static Dialog progress;

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogShow2(ba, text, true);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        Activity act = activityOf(ba);
        if (act == null)
            return;
        ProgressDialog d = new ProgressDialog(act);
        d.setMessage(text);
        d.setIndeterminate(true);
        d.setCancelable(cancelable);
        progress = d;
        Msgbox.show(d);
    }

    public static void ProgressDialogHide() {
        if (progress != null && progress.isShowing())
            progress.dismiss();
        progress = null;
    }

    /** Runs the main looper's messages that are due now. */
    public static void DoEvents() {
        Msgbox.runDueMessages();
    }

    // ---- activities and services ----

    /** A module class (Class), a module name (String) or an Intent. */
    private static Intent intentFor(BA ba, Context ctx, Object target) {
        if (target instanceof Intent)
            return (Intent) target;
        Class<?> cls;
        if (target instanceof Class) {
            cls = (Class<?>) target;
        } else {
            String pkg = ba.className.substring(0, ba.className.lastIndexOf('.') + 1);
            try {
                cls = Class.forName(pkg + String.valueOf(target).toLowerCase(BA.cul));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        return new Intent(ctx, cls);
    }

    public static void StartActivity(BA ba, Object activity) {
        Activity act = activityOf(ba);
        Context ctx = act != null ? act : BA.applicationContext;
        Intent i = intentFor(ba, ctx, activity);
        if (act == null)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        BA.applicationContext.startService(intentFor(ba, BA.applicationContext, service));
    }

    // ---- sizes ----

    public static int DipToCurrent(int dip) {
        return (int) (dip * BALayout.getDeviceScale());
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * activitySize(ba, true));
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * activitySize(ba, false));
    }

    /** The activity's layout size, else its window's, else the display's. */
    private static int activitySize(BA ba, boolean width) {
        BA a = ba.activityBA();
        View v = a.vg;
        if ((v == null || v.getWidth() == 0) && a.activity != null)
            v = a.activity.getWindow().getDecorView();
        int size = v == null ? 0 : width ? v.getWidth() : v.getHeight();
        if (size == 0) {
            DisplayMetrics dm = a.context.getResources().getDisplayMetrics();
            size = width ? dm.widthPixels : dm.heightPixels;
        }
        return size;
    }

    // ---- bitmaps ----

    /**
     * Loads dir/fileName (dir File.getDirAssets(): from the app's assets, else from the file
     * system), scaled down to fit maxWidth x maxHeight keeping its proportions.
     */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth,
            int maxHeight) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = open(dir, fileName)) {
            BitmapFactory.decodeStream(in, null, o);
        }
        int sample = 1;
        while (o.outWidth / (sample * 2) >= maxWidth && o.outHeight / (sample * 2) >= maxHeight)
            sample *= 2;
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = sample;
        Bitmap bmp;
        try (InputStream in = open(dir, fileName)) {
            bmp = BitmapFactory.decodeStream(in, null, o2);
        }
        if (bmp == null)
            throw new IOException("Cannot decode " + fileName);
        double scale = Math.min((double) maxWidth / bmp.getWidth(), (double) maxHeight / bmp.getHeight());
        if (scale < 1)
            bmp = Bitmap.createScaledBitmap(bmp, Math.max(1, (int) (bmp.getWidth() * scale)),
                    Math.max(1, (int) (bmp.getHeight() * scale)), true);
        return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), bmp);
    }

    private static InputStream open(String dir, String fileName) throws IOException {
        if (dir.equals(File.getDirAssets()))
            return BA.applicationContext.getAssets().open(fileName);
        return new java.io.FileInputStream(new java.io.File(dir, fileName));
    }

    // ---- numbers, text and lists ----

    /** Grouped, at least minInt integer digits, at most maxFrac fraction digits. */
    public static String NumberFormat(double number, int minInt, int maxFrac) {
        return NumberFormat2(number, minInt, maxFrac, 0, true);
    }

    public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
        DecimalFormat f = new DecimalFormat("", DecimalFormatSymbols.getInstance(BA.cul));
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        f.setMinimumFractionDigits(minFrac);
        f.setGroupingUsed(grouping);
        f.setGroupingSize(3);
        return f.format(number);
    }

    public static double Round2(double number, int digits) {
        return BigDecimal.valueOf(number).setScale(digits, RoundingMode.HALF_UP).doubleValue();
    }

    public static boolean IsNumber(String text) {
        return text != null && text.trim().matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
    }

    public static List ArrayToList(Object[] array) {
        return (List) AbsObjectWrapper.ConvertToWrapper(new List(), new ArrayList<Object>(Arrays.asList(array)));
    }

    public static String BytesToString(byte[] data, int start, int length, String charset)
            throws UnsupportedEncodingException {
        return new String(data, start, length, charset);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static double Abs(double value) {
        return Math.abs(value);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static double Sqrt(double value) {
        return Math.sqrt(value);
    }
}
