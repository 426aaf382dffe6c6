/*
 * Maps numeric field keys to pay-bill detail fields, and getKeyById returns null for an unknown
 * key.
 */
package ca.com.melvono.celero.utils.enums;

public enum ContactDetailsPayBills  {

    PAY_FROM(9), PAY_TO(10), FREQUENCY(21), AMOUNT(40), END_DATE(42), START_DATE(161);

    private int key;

    ContactDetailsPayBills(int id) {
        this.key = id;
    }

    public static ContactDetailsPayBills getKeyById(int id) {
        for (ContactDetailsPayBills e : values()) {
            if (e.key == id) return e;
        }
        return null;
    }
}
