/*
 * Carries one product's display and account data as a mutable, Serializable bean that sorts by its
 * order value. Three constructors fill different subsets of the fields. The two long ones set
 * everything but the logo, and the second also sets relatedAccount. The short one sets only name,
 * number, available balance, currency, type and logo, leaving order, balance, the ids and
 * relatedAccount null and both flags false. Any field can be changed later through its setter.
 */
package ca.com.melvono.celero.newbase.components.productChooser;

import java.io.Serializable;

public class ProductInfo implements Serializable, Comparable<ProductInfo> {

    private String name;
    private String number;
    private String availableBalance;
    private String balance;
    /**
     * Boxed Integer so an unset logo stays null; only the six-argument constructor or setLogoResId
     * fills it.
     */
    private Integer logoResId;
    private boolean isDefault;
    private String currency;
    private Integer productType;
    private String externalNumber;
    private boolean isVisible;
    /**
     * Sort key read by compareTo; it is null after the six-argument constructor until setOrder is
     * called.
     */
    private Integer order;
    private String branchId;
    private String id;
    private String relatedAccount;

    /**
     * isVisible arrives as a Boolean and is unboxed into the primitive field, so passing null
     * throws NullPointerException.
     */
    public ProductInfo(String name, String number, String availableBalance, String balance, boolean isDefault, String currency, Integer productType, String externalNumber, Boolean isVisible, Integer order, String branchId, String id) {
        this.name = name;
        this.number = number;
        this.availableBalance = availableBalance;
        this.balance = balance;
        this.isDefault = isDefault;
        this.currency = currency;
        this.productType = productType;
        this.externalNumber = externalNumber;
        this.isVisible = isVisible;
        this.order = order;
        this.branchId = branchId;
        this.id = id;
    }

    /**
     * Same as the twelve-argument form but also sets relatedAccount, with the same unboxing of
     * isVisible.
     */
    public ProductInfo(String name, String number, String availableBalance, String balance, boolean isDefault, String currency, Integer productType, String externalNumber, Boolean isVisible, Integer order, String branchId, String id, String relatedAccount) {
        this.name = name;
        this.number = number;
        this.availableBalance = availableBalance;
        this.balance = balance;
        this.isDefault = isDefault;
        this.currency = currency;
        this.productType = productType;
        this.externalNumber = externalNumber;
        this.isVisible = isVisible;
        this.order = order;
        this.branchId = branchId;
        this.id = id;
        this.relatedAccount = relatedAccount;
    }

    /**
     * Short form: balance, branchId, id, externalNumber, order and relatedAccount stay null, and
     * isDefault and isVisible stay false.
     */
    public ProductInfo(String name, String number, String availableBalance, String currency, Integer productType, Integer logoResId) {
        this.name = name;
        this.number = number;
        this.availableBalance = availableBalance;
        this.currency = currency;
        this.productType = productType;
        this.logoResId = logoResId;
    }

    @Override
    public int compareTo(ProductInfo productInfo) {
        // Uses Integer.compareTo on order, so lower values sort first, e.g. order 1 before order
        // 3. A null order on either side throws NullPointerException, which includes objects built
        // with the six-argument constructor unless setOrder was called.
        return order.compareTo(productInfo.order);
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getBalance() {
        return balance;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExternalNumber() {
        return externalNumber;
    }

    public String getId() {
        return id;
    }

    public Integer getLogoResId() {
        return logoResId;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public Integer getOrder() {
        return order;
    }

    public Integer getProductType() {
        return productType;
    }

    public String getRelatedAccount() { return relatedAccount; }

    /**
     * Named getVisible rather than isVisible; it returns the primitive flag, which is false unless
     * set.
     */
    public boolean getVisible() {
        return isVisible;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setExternalNumber(String externalNumber) {
        this.externalNumber = externalNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogoResId(Integer logoResId) {
        this.logoResId = logoResId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public void setRelatedAccount(String relatedAccount) { this.relatedAccount = relatedAccount; }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, quoting the string values; null fields print as
        // null.
        return "ProductInfo{" +
                "name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", availableBalance='" + availableBalance + '\'' +
                ", balance='" + balance + '\'' +
                ", logoResId=" + logoResId +
                ", isDefault=" + isDefault +
                ", currency='" + currency + '\'' +
                ", productType=" + productType +
                ", externalNumber='" + externalNumber + '\'' +
                ", isVisible=" + isVisible +
                ", order=" + order +
                ", branchId='" + branchId + '\'' +
                ", id='" + id + '\'' +
                ", relatedAccount='" + relatedAccount + '\'' +
                '}';
    }
}
