/*
 * Maps each numeric product type code to the shortcut operations shown for that product, each
 * given as a drawable resource id paired with a string resource id. Five constants carry three
 * operations and CURRENT_ACCOUNT carries four; for the others, the fourth icon and label stay 0
 * because the seven-argument constructor never assigns them. The getters read these values, and
 * the setters overwrite them on the shared enum constant.
 */
package ca.com.melvono.celero.adapters.products;

import ca.com.melvono.celero.R;

public enum ProductsTypeInfo {

    /**
     * Arguments after the type code come in icon-then-label pairs. For example, CREDIT_CARD (code
     * 2) gets prod_card_pay with product_list_shortcut_cardpayment first, prod_card_cancel with
     * cancelcard second, and prod_account_topup_phone with topup third.
     */
    SAVING_ACCOUNT(1, R.drawable.prod_account_transfer_same_bank, R.string.product_list_shortcut_reinforce, R.drawable.prod_account_transfer_same_bank, R.string.product_list_shortcut_deliveryplan, R.drawable.prod_account_transfer_same_bank, R.string.product_list_shortcut_liquidate),
    CREDIT_CARD(2, R.drawable.prod_card_pay, R.string.product_list_shortcut_cardpayment, R.drawable.prod_card_cancel, R.string.product_list_shortcut_cancelcard, R.drawable.prod_account_topup_phone, R.string.product_list_shortcut_topup),
    DEBIT_CARD(3, R.drawable.prod_account_transfer_same_bank, R.string.product_list_shortcut_details, R.drawable.prod_card_transactions, R.string.product_list_shortcut_transactions, R.drawable.prod_card_cancel, R.string.product_list_shortcut_cancelcard),
    LOAN(12, R.drawable.prod_account_transfer_same_bank, R.string.product_list_shortcut_details, R.drawable.prod_loan_payment_plan, R.string.product_list_shortcut_paymentsplan, R.drawable.prod_account_transfer_same_bank, R.string.product_list_shortcut_loantransactions),
    /**
     * This is the only constant built with the nine-argument constructor, so it is the only one
     * whose fourth getters return non-zero ids: mm_information with product_list_shortcut_details.
     */
    CURRENT_ACCOUNT(18, R.drawable.mm_transfer_funds, R.string.product_list_shortcut_transfer, R.drawable.mm_pay_bills, R.string.product_list_shortcut_pay, R.drawable.mm_history, R.string.product_list_shortcut_etransfers, R.drawable.mm_information, R.string.product_list_shortcut_details),
    PREPAID_CARD_TAG(19, R.drawable.prod_account_transfer_same_bank, R.string.product_list_shortcut_details, R.drawable.prod_card_transactions, R.string.product_list_shortcut_transactions, R.drawable.prod_card_cancel, R.string.product_list_shortcut_cancelcard);

    /**
     * Codes are not contiguous (1, 2, 3, 12, 18, 19), so a code cannot be derived from ordinal()
     * and has to be read through getProductType.
     */
    private int productType;
    /**
     * Fields are declared label before icon, while both constructors take icon before label, so
     * when editing keep each assignment matched by name rather than by position.
     */
    private int productFirstOperationLabel;
    private int productFirstOperationIcon;
    private int productSecondOperationLabel;
    private int productSecondOperationIcon;
    private int productThirdOperationLabel;
    private int productThirdOperationIcon;
    private int productFourthOperationLabel;
    private int productFourthOperationIcon;

    /**
     * The fourth-operation fields are left at their int default of 0, so constants built this way
     * report 0 for both fourth getters.
     */
    ProductsTypeInfo(int productType, int productFirstOperationIcon, int productFirstOperationLabel,
                     int productSecondOperationIcon, int productSecondOperationLabel,
                     int productThirdOperationIcon, int productThirdOperationLabel) {

        this.productType = productType;
        this.productFirstOperationLabel = productFirstOperationLabel;
        this.productFirstOperationIcon = productFirstOperationIcon;
        this.productSecondOperationLabel = productSecondOperationLabel;
        this.productSecondOperationIcon = productSecondOperationIcon;
        this.productThirdOperationLabel = productThirdOperationLabel;
        this.productThirdOperationIcon = productThirdOperationIcon;
    }

    /**
     * Same assignments as the seven-argument form, plus the fourth icon and label, again taken in
     * icon-then-label order.
     */
    ProductsTypeInfo(int productType, int productFirstOperationIcon, int productFirstOperationLabel,
                     int productSecondOperationIcon, int productSecondOperationLabel,
                     int productThirdOperationIcon, int productThirdOperationLabel,
                     int productFourthOperationIcon, int productFourthOperationLabel) {
        this.productType = productType;
        this.productFirstOperationLabel = productFirstOperationLabel;
        this.productFirstOperationIcon = productFirstOperationIcon;
        this.productSecondOperationLabel = productSecondOperationLabel;
        this.productSecondOperationIcon = productSecondOperationIcon;
        this.productThirdOperationLabel = productThirdOperationLabel;
        this.productThirdOperationIcon = productThirdOperationIcon;
        this.productFourthOperationLabel = productFourthOperationLabel;
        this.productFourthOperationIcon = productFourthOperationIcon;
    }

    public int getProductFirstOperationIcon() {
        return this.productFirstOperationIcon;
    }

    public int getProductFirstOperationLabel() {
        return this.productFirstOperationLabel;
    }

    public int getProductFourthOperationIcon() {
        return this.productFourthOperationIcon;
    }

    public int getProductFourthOperationLabel() {
        return this.productFourthOperationLabel;
    }

    public int getProductSecondOperationIcon() {
        return this.productSecondOperationIcon;
    }

    public int getProductSecondOperationLabel() {
        return this.productSecondOperationLabel;
    }

    public int getProductThirdOperationIcon() {
        return this.productThirdOperationIcon;
    }

    public int getProductThirdOperationLabel() {
        return this.productThirdOperationLabel;
    }

    public int getProductType() {
        return this.productType;
    }

    /**
     * Each enum constant is a single shared instance, so a value set here is seen by every caller
     * of that constant for the rest of the process.
     */
    public void setProductFirstOperationIcon(int productFirstOperationIcon) {
        this.productFirstOperationIcon = productFirstOperationIcon;
    }

    public void setProductFirstOperationLabel(int productFirstOperationLabel) {
        this.productFirstOperationLabel = productFirstOperationLabel;
    }

    public void setProductFourthOperationIcon(int productFourthOperationIcon) {
        this.productFourthOperationIcon = productFourthOperationIcon;
    }

    public void setProductFourthOperationLabel(int productFourthOperationLabel) {
        this.productFourthOperationLabel = productFourthOperationLabel;
    }

    public void setProductSecondOperationIcon(int productSecondOperationIcon) {
        this.productSecondOperationIcon = productSecondOperationIcon;
    }

    public void setProductSecondOperationLabel(int productSecondOperationLabel) {
        this.productSecondOperationLabel = productSecondOperationLabel;
    }

    public void setProductThirdOperationIcon(int productThirdOperationIcon) {
        this.productThirdOperationIcon = productThirdOperationIcon;
    }

    public void setProductThirdOperationLabel(int productThirdOperationLabel) {
        this.productThirdOperationLabel = productThirdOperationLabel;
    }

    /**
     * This only changes what getProductType returns; valueOf and values() still find the constant
     * by its name and declaration order.
     */
    public void setProductType(int productType) {
        this.productType = productType;
    }
}
