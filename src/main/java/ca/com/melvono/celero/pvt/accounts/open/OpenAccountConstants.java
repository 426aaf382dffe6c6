/*
 * Holds a comma thousands separator and a 999999999.99 initial-amount ceiling.
 */
package ca.com.melvono.celero.pvt.accounts.open;

public class OpenAccountConstants {
    public static final String ThousandsSeparator = ",";
    public static final Double InitialAmountMaxValue = 999999999.99;

}
