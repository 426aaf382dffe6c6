package ca.com.melvono.celero.pvt.accounts.open;

/**
 * Pairs each product type with the transaction id used to check whether that account can be
 * opened.
 */
public enum CanOpenAccountEnum {
    CHEQUING(18, 1000043),
    SAVING_ACCOUNT(1, 1000046),
    TERM_DEPOSIT(17, 1000047),
    TERM_DEPOSIT_RRSP(22, 1000049),
    TERM_DEPOSIT_TFSA(20, 1000050);

    private final Integer productType;
    private final int transactionID;

    CanOpenAccountEnum(Integer productType, int transactionID) {
        this.productType = productType;
        this.transactionID = transactionID;
    }

    /**
     * Returns null for an unknown or null product type, so callers must check before calling
     * getTransactionID().
     */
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
