/*
 * Weekday choices for the picker, pairing each Calendar day constant with the integer used in XML
 * attributes; None marks no choice.
 */
package android.obledor.com.uicomponents.pickerView;

import java.util.Calendar;

public enum WeekDay {
    // dayOfWeek holds the matching java.util.Calendar day constant
    Sunday(Calendar.SUNDAY, 1),
    Monday(Calendar.MONDAY, 2),
    Tuesday(Calendar.TUESDAY, 3),
    Wednesday(Calendar.WEDNESDAY, 4),
    Thursday(Calendar.THURSDAY, 5),
    Friday(Calendar.FRIDAY, 6),
    Saturday(Calendar.SATURDAY, 7),
    None(-1, -1);

    public int dayOfWeek;
    public int dayXmlValue;

    WeekDay(int weekday, int xmlValue) {
        this.dayOfWeek = weekday;
        this.dayXmlValue = xmlValue;
    }

    /**
     * Linear search over values: 1 gives Sunday, 7 gives Saturday, and any unmatched number such
     * as 0 gives None.
     */
    public static WeekDay fromXmlValue(int index) {
        for (WeekDay day : values()) {
            if (day.dayXmlValue == index)
                return day;
        }

        return WeekDay.None;
    }

}
