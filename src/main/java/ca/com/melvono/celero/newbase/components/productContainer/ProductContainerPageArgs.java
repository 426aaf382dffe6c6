/*
 * Bundles the arguments for a product container page: which container to show, an account number,
 * a product type, a transaction id and an optional corporate group id. It is Serializable, and the
 * enums it holds serialize as well. Its two nested enums map between constants and stored int
 * codes, and each returns a default constant for an unknown code instead of null.
 */
package ca.com.melvono.celero.newbase.components.productContainer;

import java.io.Serializable;

/**
 * Generic Products Parent Page Args
 */
public class ProductContainerPageArgs implements Serializable {
    private ContainerType containerType;
    private String accountNumber;
    /**
     * The constructor does not set this, so it stays null until setSelectedCorporateGroupId is
     * called.
     */
    private Integer selectedCorporateGroupId;
    private ProductType productType;
    private int transactionId;

    public enum ContainerType {
        Transactions(0), Details(1);
        private int mValue;

        ContainerType(int value) {
            this.mValue = value;
        }

        /**
         * Scans the constants in order; any code other than 0 or 1 returns Details, e.g.
         * fromValue(7) gives Details.
         */
        public static ContainerType fromValue(int value) {
            for (ContainerType containerType : ContainerType.values()) {
                if (containerType.getValue() == value)
                    return containerType;
            }
            return Details;
        }

        public int getValue() {
            return mValue;
        }
    }

    public enum ProductType {

        SAVING_ACCOUNT(1),
        CREDIT_CARD(2),
        DEBIT_CARD(3),
        LOAN(12),
        CURRENT_ACCOUNT(18),
        PREPAID_CARD(19);

        private int mValue;

        ProductType(int value) {
            this.mValue = value;
        }

        /**
         * The codes are not contiguous: fromValue(12) gives LOAN, while an unlisted code such as 5
         * returns CURRENT_ACCOUNT.
         */
        public static ProductType fromValue(int value) {
            for (ProductType productType : ProductType.values()) {
                if (productType.getValue() == value) {
                    return productType;
                }
            }
            return CURRENT_ACCOUNT;
        }

        public int getValue() {
            return mValue;
        }
    }

    public ProductContainerPageArgs(ContainerType containerType, String accountNumber, ProductType productType, int transactionId) {
        this.containerType = containerType;
        this.accountNumber = accountNumber;
        this.productType = productType;
        this.transactionId = transactionId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public ContainerType getContainerType() {
        return containerType;
    }

    public ProductType getProductType() {
        return productType;
    }

    public Integer getSelectedCorporateGroupId() {
        return selectedCorporateGroupId;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setContainerType(ContainerType containerType) {
        this.containerType = containerType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public void setSelectedCorporateGroupId(Integer selectedCorporateGroupId) {
        this.selectedCorporateGroupId = selectedCorporateGroupId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }
}
