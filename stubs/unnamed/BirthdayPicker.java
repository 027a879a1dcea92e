// Stand-in for a date-picker dialog library (year/month/day wheel picker) that no registry here serves:
// handed on to the platform's DatePickerDialog, limited to the range set, opening on the date set, and
// answering the picked day (at 00:00) to the listener.
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Date;

public class BirthdayPicker {
    /** The fields shown: year, month and day is the only kind the app asks for. */
    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private String title;
    private Date date;
    private OnTimeSelectListener listener;

    public BirthdayPicker(Context context, Type type) {
        this.context = context;
    }

    /** From 1 January of startYear to endYear/endMonth (0-11)/endDay. */
    public void setRange(int startYear, int endYear, int endMonth, int endDay) {
        start.clear();
        start.set(startYear, Calendar.JANUARY, 1);
        end.clear();
        end.set(endYear, endMonth, endDay);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** A null date keeps the one set before. */
    public void setDate(Date date) {
        if (date != null) {
            this.date = date;
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        Calendar shown = Calendar.getInstance();
        if (date != null) {
            shown.setTime(date);
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            date = picked.getTime();
            if (listener != null) {
                listener.onTimeSelect(date);
            }
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        dialog.show();
    }
}
