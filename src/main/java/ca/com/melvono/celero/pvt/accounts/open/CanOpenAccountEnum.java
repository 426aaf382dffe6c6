/*
 * Pairs the same five product types (18, 1, 17, 22, 20) with the open-account transaction IDs from
 * TransactionIDs. getProductTypeOpenAccountTransactionId scans the constants in declaration order
 * and returns the one whose product type equals the argument. It returns null when none matches,
 * which includes a null argument. The product types are distinct, so at most one constant can
 * match.
 */
package ca.com.melvono.celero.pvt.accounts.open;

import ca.com.melvono.celero.utils.CeleroConstants.TransactionIDs;

public enum CanOpenAccountEnum {
    CHEQUING(18, TransactionIDs.OPEN_CHECKING_ACCOUNT),
    SAVING_ACCOUNT(1, TransactionIDs.OPEN_SAVING_ACCOUNT),
    TERM_DEPOSIT(17, TransactionIDs.OPEN_TERM_DEPOSIT_ACCOUNT),
    TERM_DEPOSIT_RRSP(22, TransactionIDs.OPEN_TERM_DEPOSIT_RRSP_ACCOUNT),
    TERM_DEPOSIT_TFSA(20, TransactionIDs.OPEN_TERM_DEPOSIT_TFSA_ACCOUNT);

    private final Integer productType;
    private final int transactionID;

    CanOpenAccountEnum(Integer productType, int transactionID) {
        this.productType = productType;
        this.transactionID = transactionID;
    }

    public static CanOpenAccountEnum getProductTypeOpenAccountTransactionId(Integer productType) {
        for (CanOpenAccountEnum canOpenAccountEnum : CanOpenAccountEnum.values()) {
            if (canOpenAccountEnum.getProductType().equals(productType)) {
                return canOpenAccountEnum;
            }
        }
        return null;
    }

    public Integer getProductType() {
        return productType;
    }
    public int getTransactionID() {
        return transactionID;
    }
}
