/*
 * Serializable balance entry holding a type label, value string, currency code and a numeric kind
 * from the TYPE_ constants. "CAD" is shown as "$": the setter converts it on write and the getter
 * on read, but the constructor stores it raw, so toString can print "CAD".
 */
package ca.com.melvono.celero.objects;

import java.io.Serializable;

public class BalanceObject implements Serializable {

    /**
     * Fixed so earlier serialized instances still deserialize.
     */
    private static final long serialVersionUID = 8273011286801656860L;
    public static final String CAD_SYMBOL = "$";
    public static final String CAD_STRING = "CAD";
    private String type;
    private String value;
    private String currency;
    private int balanceObjectType;

    /**
     * Kinds 0 to 4 for balanceObjectType; neither constructor nor setter checks that a value is
     * one of them.
     */
    public static final int TYPE_NIB_IBAN = 0;
    public static final int TYPE_CHECKING_ACCOUNT = 1;
    public static final int TYPE_CREDIT_ACCOUNT = 2;
    public static final int TYPE_CREDIT_CARD = 3;
    public static final int TYPE_TERM_ACCOUNT = 4;

    public BalanceObject(String type, String value, String currency, int balanceObjectType) {
        this.type = type;
        this.value = value;
        this.currency = currency;
        this.balanceObjectType = balanceObjectType;
    }

    public int getBalanceObjectType() {
        return balanceObjectType;
    }

    public String getCurrency() {
        // A null currency throws NullPointerException here, as equals is called on it; the setter
        // behaves the same.
        return currency.equals(CAD_STRING) ? CAD_SYMBOL : currency;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setBalanceObjectType(int balanceObjectType) {
        this.balanceObjectType = balanceObjectType;
    }

    public void setCurrency(String currency) {
        this.currency = currency.equals(CAD_STRING) ? CAD_SYMBOL : currency;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "BalanceObject{" +
                "type='" + type + '\'' +
                ", value='" + value + '\'' +
                ", currency='" + currency + '\'' +
                ", balanceObjectType=" + balanceObjectType +
                '}';
    }
}
