// Stand-in for the B4A runtime's Msgbox (written from this project's call sites): it keeps the
// dialogs the runtime shows, closes them when an activity pauses (dismiss), and runs the nested
// wait of the modal dialogs (Common.Msgbox2, InputDialog.DateDialog.Show).
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.function.Consumer;

public class Msgbox {
    /** Written by the activities (false on create, pause and resume); true while dismiss runs. */
    public static boolean isDismissing;
    /**
     * Set by a test driver: called with a modal dialog while it waits, to answer it (click a
     * button). When it returns without an answer the dialog is closed as CANCEL.
     */
    public static Consumer<Dialog> modalHook;
    /** The value of a modal answer slot until a button sets it. */
    public static final int NO_ANSWER = Integer.MIN_VALUE;

    private static final ArrayList<Dialog> shown = new ArrayList<Dialog>();
    private static Method next;

    /** Shows a dialog of the runtime and keeps it, so that dismiss can close it. */
    public static void show(Dialog d) {
        shown.removeIf(x -> !x.isShowing());
        shown.add(d);
        d.show();
    }

    /** Closes the runtime's dialogs that still show (the activity pauses). The flag is not used. */
    public static void dismiss(boolean notUsed) {
        isDismissing = true;
        try {
            for (Dialog d : new ArrayList<Dialog>(shown))
                if (d.isShowing())
                    d.dismiss();
            shown.clear();
        } finally {
            isDismissing = false;
        }
    }

    /**
     * Waits, as a device's nested loop does, until a button sets answer[0] or the dialog closes;
     * returns the answer, or DialogResponse.CANCEL when the dialog closed without one.
     */
    public static int waitForAnswer(Dialog d, int[] answer) {
        while (answer[0] == NO_ANSWER && d.isShowing()) {
            Consumer<Dialog> hook = modalHook;
            if (hook != null) {
                hook.accept(d);
                runDueMessages();
                if (answer[0] == NO_ANSWER && d.isShowing()) {
                    d.dismiss();
                    break;
                }
            } else {
                pumpOnce(Looper.getMainLooper().getQueue());
            }
        }
        return answer[0] == NO_ANSWER ? DialogResponse.CANCEL : answer[0];
    }

    /** Runs the main looper's messages that are due now (Common.DoEvents). */
    public static void runDueMessages() {
        if (Looper.myLooper() != Looper.getMainLooper())
            return;
        MessageQueue q = Looper.getMainLooper().getQueue();
        for (int i = 0; i < 1000 && !q.isIdle(); i++)
            pumpOnce(q);
    }

    /** Takes the next message of the main queue (waiting for one if none is due) and runs it. */
    private static void pumpOnce(MessageQueue q) {
        Message m;
        try {
            if (next == null) {
                next = MessageQueue.class.getDeclaredMethod("next");
                next.setAccessible(true);
            }
            m = (Message) next.invoke(q);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        if (m != null && m.getTarget() != null)
            m.getTarget().dispatchMessage(m);
    }
}
