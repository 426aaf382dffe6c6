/*
 * Maps frequency codes to English and French constants. Codes "0" to "5" each have an English
 * constant and a French constant, with English declared first, while "7" has only English. Lookups
 * scan values() in declaration order, so English lookups take the first match and French lookups
 * take the second.
 */
package ca.com.melvono.celero.utils.enums;

import com.obledor.android.core.utils.LocaleUtils;

public enum RecurringFrequencyType {

    /**
     * Lookups depend on this order: each English constant must come before the French one that
     * shares its code.
     */
    Daily("Daily", "0"),
    Weekly("Weekly", "1"),
    BiWeekly("Bi-Weekly", "2"),
    Monthly("Monthly", "3"),
    Yearly("Yearly", "4"),
    MonthEnd("MonthEnd", "5"),
    SingleExecution("SingleExecution", "7"),
    Quotidiennement("Chaque jour", "0"),
    Hebdomadairement("Chaque semaine", "1"),
    Bimensuellement("Aux deux semaines", "2"),
    Mensuellement("Mensuellement", "3"),
    Annuellement("Chaque année", "4"),
    FinDuMois("FinDuMois", "5");

    public String frequencyName;
    public String frequencyValue;


    RecurringFrequencyType(String frequencyName, String frequencyValue) {
        this.frequencyName = frequencyName;
        this.frequencyValue = frequencyValue;
    }

    @Override
    public String toString() {
        // Only BiWeekly gets a hyphenated text; every other constant prints its constant name.
        if (this.equals(RecurringFrequencyType.BiWeekly)) {
            return "Bi-Weekly";
        }
        return super.toString();
    }

    public static RecurringFrequencyType getEnumFromName(String name) {
        // Stays Daily when nothing matches, e.g. "6" or null, since equals(null) is false.
        RecurringFrequencyType t = Daily;
        RecurringFrequencyType[] types = RecurringFrequencyType.values();
        for (RecurringFrequencyType ft : types) {
            // Compares the code, not the display name, and stops at the first match, which is
            // always the English constant.
            if (ft.frequencyValue.equals(name)) {
                t = ft;
                break;
            }
        }
        return t;
    }


    /**
     * In French the first match, which is the English constant, is skipped, so "1" gives
     * Hebdomadairement. Value "7" has only one match, so French keeps SingleExecution.
     */
    public static RecurringFrequencyType getEnumFromValue(String name) {
        RecurringFrequencyType t = Daily;
        RecurringFrequencyType[] types = RecurringFrequencyType.values();
        int i = 0;
        for (RecurringFrequencyType ft : types) {
            if (ft.frequencyValue.equalsIgnoreCase(name)) {
                if (!LocaleUtils.getCurrentLocale().getLanguage().equalsIgnoreCase("fr")) {
                    t = ft;
                    break;
                } else {
                    t = ft;
                    // On a French locale t is set on each match, but the loop breaks only on the
                    // second, so "3" gives Mensuellement.
                    if (i != 0) {
                        t = ft;
                        break;
                    }
                    i++;
                }

            }
        }
        return t;
    }

    /**
     * Returns the display name, with the French one for "fr" as in getEnumFromValue. With no match
     * it returns the last constant's value, "5", not null. In French, "7" has a single match and
     * gives its name, "SingleExecution".
     */
    public static String getEnumNameForValue(String value, String langCode) {
        RecurringFrequencyType[] types = RecurringFrequencyType.values();
        // Holds each scanned code, so a miss, including a null value, leaves the last constant's
        // code, "5".
        String valueResult = null;
        String singleMatchName = null;
        int index = 0;
        for (RecurringFrequencyType ft : types) {
            valueResult = ft.frequencyValue;
            if (valueResult.equalsIgnoreCase(value)) {
                if (!langCode.equalsIgnoreCase("fr")) {
                    valueResult = ft.frequencyName;
                    break;
                }
                else {
                    if (index != 0) {
                        valueResult = ft.frequencyName;
                        singleMatchName = null;
                        break;
                    }
                    // Keeps the first French match in case no second one follows; for "3" with
                    // "fr", Monthly is kept, then replaced by Mensuellement.
                    singleMatchName = ft.frequencyName;
                    index++;
                }
            }
        }
        return singleMatchName != null ? singleMatchName : valueResult;
    }
}
