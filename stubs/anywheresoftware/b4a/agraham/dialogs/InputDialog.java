// Stand-in for the InputDialog library's dialogs (written from this project's call sites): only
// DateDialog, a modal Android DatePickerDialog that returns the button pressed.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.DatePicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

import java.util.Calendar;

public class InputDialog {
    public static class DateDialog {
        private int year, month, day; // month: 1 = January

        public DateDialog() {
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DAY_OF_MONTH);
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getDayOfMonth() {
            return day;
        }

        public void setDayOfMonth(int day) {
            this.day = day;
        }

        /** The chosen date at midnight, in the default time zone. */
        public long getDateTicks() {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, day);
            return c.getTimeInMillis();
        }

        /**
         * Shows the date picker and waits for a button (Msgbox.waitForAnswer); returns
         * DialogResponse.POSITIVE (the date is then taken), CANCEL or NEGATIVE. Buttons with an
         * empty text are not shown.
         */
        public int Show(String message, String title, String positive, String cancel, String negative, BA ba,
                Bitmap icon) {
            Activity act = ba.activityBA().activity;
            if (act == null)
                return DialogResponse.CANCEL;
            final int[] answer = {Msgbox.NO_ANSWER};
            DialogInterface.OnClickListener l = (dialog, which) -> answer[0] = which;
            DatePickerDialog d = new DatePickerDialog(act, null, year, month - 1, day);
            if (title.length() > 0)
                d.setTitle(title);
            if (message.length() > 0)
                d.setMessage(message);
            if (icon != null)
                d.setIcon(new BitmapDrawable(act.getResources(), icon));
            d.setButton(DialogInterface.BUTTON_POSITIVE, positive, l);
            d.setButton(DialogInterface.BUTTON_NEUTRAL, cancel, l);
            d.setButton(DialogInterface.BUTTON_NEGATIVE, negative, l);
            Msgbox.show(d);
            int result = Msgbox.waitForAnswer(d, answer);
            if (result == DialogResponse.POSITIVE) {
                DatePicker p = d.getDatePicker();
                p.clearFocus();
                year = p.getYear();
                month = p.getMonth() + 1;
                day = p.getDayOfMonth();
            }
            return result;
        }
    }
}
