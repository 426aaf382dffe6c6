/*
 * Offers look-back spans of one, two or three months, each reporting its count through getMonth.
 */
package ca.com.melvono.celero.utils.enums;

public enum FilterBeginDateBackMonth {
    ONE_MONTH(1), TWO_MONTH(2), THREE_MONTH(3);
    private int month;

    FilterBeginDateBackMonth(int month) {
        this.month = month;
    }

    public int getMonth() {
        return month;
    }
}
