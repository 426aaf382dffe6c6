/*
 * Builds and shows a date, time, or date-then-time picker dialog seeded from a start date or the
 * current moment, and reports the chosen moment as a Date to a DateSelectionListener. show reads
 * the configured type, bounds and first weekday, and each dialog's callback rebuilds a Calendar
 * from the picked fields and passes it to the listener. In the combined mode the date dialog's
 * callback opens a second time dialog, carrying the picked date into it.
 */
package android.obledor.com.uicomponents.pickerView;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import app.ids.ResStyles;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PickerDialog {

    public interface DateSelectionListener {
        void onDateSelected(Date date);
    }

    private EbkPickerView.PickerDateType pickerType;
    private DateSelectionListener listener;
    private Date startDate;
    private Date minDate, maxDate;
    private WeekDay firstDayOfWeek;
    /**
     * Style resource for the dialogs show creates; set in the constructor and replaceable through
     * setDialogTheme before show is called.
     */
    private int dialogTheme;

    public PickerDialog(EbkPickerView.PickerDateType pickerType, DateSelectionListener listener, Date startDate, Date minDate,
                        Date maxDate, WeekDay firstDayOfWeek) {
        dialogTheme = ResStyles.DatePickerDialog;
        this.pickerType = pickerType;
        this.listener = listener;
        this.startDate = startDate;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    private void onDatePicked(DatePicker picker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Months are 0-based in both DatePicker and Calendar, so the picked value passes through
        // unchanged; hour and minute keep the values of the current clock.
        calendar.set(year, month, day);
        listener.onDateSelected(calendar.getTime());
    }

    /**
     * In time-only mode year, month and day come from show, that is startDate or today, so only
     * hour and minute reflect the user's choice.
     */
    private void onTimePicked(int year, int month, int day, TimePicker picker, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute);
        listener.onDateSelected(calendar.getTime());
    }

    private void onTimePickedAfterDate(int year, int month, int day, TimePicker picker, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute);
        listener.onDateSelected(calendar.getTime());
    }

    private void showTimePicker(Context context, int hour, int minute, DatePicker picker, int year, int month, int day) {
        // The follow-up time dialog uses ResStyles.DatePickerDialog directly, so setDialogTheme
        // does not change it; it opens at the start hour and minute in 24-hour mode.
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, ResStyles.DatePickerDialog,
                (timePicker, hour1, minute1) -> onTimePickedAfterDate(year, month, day, timePicker, hour1, minute1),
                hour, minute, true);
        timePickerDialog.show();
    }

    public void setDialogTheme(int theme) {
        dialogTheme = theme;
    }

    public boolean show(Context context, boolean isTest) {
        //set locale to system language
        Locale.setDefault(context.getResources().getConfiguration().locale);

        // Without startDate the pickers open on the current date and time.
        Calendar calendar = Calendar.getInstance();
        if (startDate != null)
            calendar.setTime(startDate);

        Calendar minDateCal = null;
        if (minDate != null) {
            minDateCal = Calendar.getInstance();
            minDateCal.setTime(minDate);
        }

        Calendar maxDateCal = null;
        if (maxDate != null) {
            maxDateCal = Calendar.getInstance();
            maxDateCal.setTime(maxDate);
        }

        // These initial picker values are captured once, e.g. a start time of 14:30 yields hour 14
        // and minute 30, and the fourth month yields month 3 since Calendar months are 0-based.
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int month = calendar.get(Calendar.MONTH);
        final int year = calendar.get(Calendar.YEAR);
        final int minute = calendar.get(Calendar.MINUTE);
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        AlertDialog dialog = null;
        TimePickerDialog timePickerDialog;
        DatePickerDialog datePickerDialog;

        switch (pickerType) {
            case date:
                datePickerDialog = new DatePickerDialog(context, dialogTheme,
                        (picker, year1, month1, day1) -> onDatePicked(picker, year1, month1, day1), year, month, day);
                dialog = datePickerDialog;

                // set the min date (if supplied)
                if (minDateCal != null)
                    datePickerDialog.getDatePicker().setMinDate(minDateCal.getTimeInMillis());

                // set the max date (if supplied)
                if (maxDateCal != null)
                    datePickerDialog.getDatePicker().setMaxDate(maxDateCal.getTimeInMillis());

                // set the first day of the week
                if (firstDayOfWeek != null && !firstDayOfWeek.equals(WeekDay.None))
                    datePickerDialog.getDatePicker().setFirstDayOfWeek(firstDayOfWeek.dayOfWeek);
                break;
            case time:
                timePickerDialog = new TimePickerDialog(context, dialogTheme,
                        (picker, hour1, minute1) -> onTimePicked(year, month, day, picker, hour1, minute1),
                        hour, minute, true);
                dialog = timePickerDialog;
                break;
            case dateAndTime:
                // The time dialog is chained from the date callback, so the listener fires only
                // once, after both choices are made.
                datePickerDialog = new DatePickerDialog(context, dialogTheme,
                        (picker, year1, month1, day1) -> showTimePicker(context, hour, minute, picker, year1, month1, day1), year, month, day);
                dialog = datePickerDialog;

                // set the min date (if supplied)
                if (minDateCal != null)
                    datePickerDialog.getDatePicker().setMinDate(minDateCal.getTimeInMillis());

                // set the max date (if supplied)
                if (maxDateCal != null)
                    datePickerDialog.getDatePicker().setMaxDate(maxDateCal.getTimeInMillis());

                // set the first day of the week
                if (firstDayOfWeek != null && !firstDayOfWeek.equals(WeekDay.None))
                    datePickerDialog.getDatePicker().setFirstDayOfWeek(firstDayOfWeek.dayOfWeek);
                break;
        }

        // With isTest the dialog is built but never shown and false is returned, so the setup runs
        // without displaying a window.
        if (!isTest) {
            dialog.show();
            return true;
        }

        return false;
    }
}
