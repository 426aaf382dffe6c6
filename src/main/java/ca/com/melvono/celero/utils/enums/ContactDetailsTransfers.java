/*
 * Each transfer detail field has one key for intra transfers and another for inter transfers, and
 * getKeyById compares against the key chosen by the transfer type.
 */
package ca.com.melvono.celero.utils.enums;

import ca.com.melvono.celero.utils.CeleroConstants.TransactionIDs;

public enum ContactDetailsTransfers {
    /**
     * The intra key comes first, then the inter key: AMOUNT is 12 for intra and 17 for inter.
     */
    TRANSFER_FROM(1, 9), AMOUNT(12, 17), CURRENCY(16, 18), TYPE(17, 21), TRANSFER_DATE(21, 14),
    TRANSFER_TO(19, 24), START_DATE(22, 12), FREQUENCY(29, 13), END_DATE(26, 31), MEMO(27, 29), TRANSFER_TYPE(25, 20);

    private int inter;
    private int intra;

    /**
     * The parameter order (intra, inter) differs from the field order above.
     */
    ContactDetailsTransfers(int intra, int inter) {
        this.intra = intra;
        this.inter = inter;
    }

    public static ContactDetailsTransfers getKeyById(int id, int transferType) {
        // For any other transferType, key stays 0 on every pass, so id 0 returns TRANSFER_FROM and
        // any other id returns null.
        int key = 0;
        for (ContactDetailsTransfers e : values()) {
            // 1000009 selects the inter key, 1000013 the intra key
            switch (transferType) {
                case TransactionIDs.INTER_TRANSFERS_ID:
                    key = e.inter;
                    break;
                case TransactionIDs.INTRA_TRANSFERS_ID:
                    key = e.intra;
                    break;
            }
            if (key == id) return e;
        }
        return null;
    }

}
