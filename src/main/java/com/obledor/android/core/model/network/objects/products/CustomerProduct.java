/*
 * Holds one customer product as exchanged over the network, with Gson reading or writing each
 * field under the key named in its SerializedName annotation. The getters and setters give plain
 * read and write access with no checks. Amounts such as balance, available balance and service fee
 * are kept as text, and numeric codes such as type and status stay boxed, so any of them can be
 * null. The nested CoreProductStatus enum turns a numeric status code into a named constant, and
 * compareTo lets lists of products be sorted by their order value.
 */
package com.obledor.android.core.model.network.objects.products;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable data object whose fields are bound to the upper-case wire keys given in each
 * SerializedName annotation. Its natural ordering is by the order field only, so sorting a list
 * needs order set on every element.
 */
public class CustomerProduct implements Serializable, Comparable<CustomerProduct> {

    /**
     * Fixed stream version for Java serialization: keeping this value when fields change
     * compatibly lets data written earlier still be read, while changing it makes reading such
     * data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -3611985962696042030L;

    @SerializedName(value = "Name")
    private String name;

    @SerializedName(value = "ProductName")
    private String productName;

    @SerializedName(value = "ProductDisplayName")
    private String productDisplayName;

    @SerializedName(value = "OriginalName")
    private String originalName;

    @SerializedName(value = "Id")
    private String id;

    @SerializedName(value = "InternalId")
    private String internalId;

    @SerializedName(value = "Number")
    private String number;

    @SerializedName(value = "DisplayNumber")
    private String displayNumber;

    @SerializedName(value = "ExternalNumber")
    private String externalNumber;

    /**
     * Amounts are kept as strings, so no parsing, rounding or currency handling happens in this
     * class; a missing key leaves the field null.
     */
    @SerializedName(value = "Balance")
    private String balance;

    @SerializedName(value = "AvaibleBalance")
    private String avaibleBalance;

    @SerializedName(value = "Currency")
    private String currency;

    @SerializedName(value = "ServiceFee")
    private String serviceFee;

    /**
     * Boxed numeric codes such as this one and status stay null when their key is absent, which is
     * a separate case from zero.
     */
    @SerializedName(value = "Type")
    private Integer type;

    @SerializedName(value = "ProductOrder")
    private Integer productOrder;

    /**
     * Boolean rather than boolean, so three states exist: true, false, and null when the key is
     * missing.
     */
    @SerializedName(value = "IsDefault")
    private Boolean isDefault;

    @SerializedName(value = "IsVisible")
    private Boolean isVisible;

    @SerializedName(value = "RelatedAccount")
    private String relatedAccount;

    /**
     * Only this field drives compareTo; productOrder is a separate value and sorting ignores it.
     */
    @SerializedName(value = "Order")
    private Integer order;

    @SerializedName(value = "BranchId")
    private String branchId;

    @SerializedName(value = "Status")
    private Integer status;

    /**
     * Starts as an empty list, so a product built by the no-argument constructor has a non-null
     * list until a setter or the full constructor replaces it.
     */
    @SerializedName(value = "ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    @SerializedName(value = "CustomerName")
    private String customerName;

    @SerializedName(value = "EntityId")
    private String entityId;

    /**
     * Gson uses a no-argument constructor when one is present, so field initializers such as the
     * empty extendedProperties list run before JSON values are copied in.
     */
    public CustomerProduct() {
        super();
    }

    /**
     * Stores every argument as given, with no null checks, and keeps the caller's list itself
     * rather than a copy, so later changes to that list show here; passing null for
     * extendedProperties leaves the field null.
     */
    public CustomerProduct(String name, String productName, String productDisplayName, String originalName, String id, String internalId, String number, String displayNumber, String externalNumber, String balance, String avaibleBalance, String currency, String serviceFee, Integer type, Integer productOrder, Boolean isDefault, Boolean isVisible, String relatedAccount, Integer order, String branchId, Integer status, List<ExtendedPropertie> extendedProperties, String customerName, String entityId) {
        this.name = name;
        this.productName = productName;
        this.productDisplayName = productDisplayName;
        this.originalName = originalName;
        this.id = id;
        this.internalId = internalId;
        this.number = number;
        this.displayNumber = displayNumber;
        this.externalNumber = externalNumber;
        this.balance = balance;
        this.avaibleBalance = avaibleBalance;
        this.currency = currency;
        this.serviceFee = serviceFee;
        this.type = type;
        this.productOrder = productOrder;
        this.isDefault = isDefault;
        this.isVisible = isVisible;
        this.relatedAccount = relatedAccount;
        this.order = order;
        this.branchId = branchId;
        this.status = status;
        this.extendedProperties = extendedProperties;
        this.customerName = customerName;
        this.entityId = entityId;
    }

    public String getAvaibleBalance() {
        return avaibleBalance;
    }

    public void setAvaibleBalance(String avaibleBalance) {
        this.avaibleBalance = avaibleBalance;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Returns the boxed value, so using it directly in an if statement throws NullPointerException
     * when the key was absent; the same holds for getVisible.
     */
    public Boolean getDefault() {
        return isDefault;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public String getDisplayNumber() {
        return displayNumber;
    }

    public void setDisplayNumber(String displayNumber) {
        this.displayNumber = displayNumber;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this product.
     */
    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public String getExternalNumber() {
        return externalNumber;
    }

    public void setExternalNumber(String externalNumber) {
        this.externalNumber = externalNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getOriginalName() {
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public String getProductDisplayName() {
        return productDisplayName;
    }

    public void setProductDisplayName(String productDisplayName) {
        this.productDisplayName = productDisplayName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getProductOrder() {
        return productOrder;
    }

    public void setProductOrder(Integer productOrder) {
        this.productOrder = productOrder;
    }

    public String getRelatedAccount() {
        return relatedAccount;
    }

    public void setRelatedAccount(String relatedAccount) {
        this.relatedAccount = relatedAccount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and boxed fields are not, so a null name
        // prints as name='null' while a null order prints as order=null; the list is printed by
        // its own toString.
        return "CustomerProduct{" +
                "name='" + name + '\'' +
                ", productName='" + productName + '\'' +
                ", productDisplayName='" + productDisplayName + '\'' +
                ", originalName='" + originalName + '\'' +
                ", id='" + id + '\'' +
                ", internalId='" + internalId + '\'' +
                ", number='" + number + '\'' +
                ", displayNumber='" + displayNumber + '\'' +
                ", externalNumber='" + externalNumber + '\'' +
                ", balance='" + balance + '\'' +
                ", avaibleBalance='" + avaibleBalance + '\'' +
                ", currency='" + currency + '\'' +
                ", serviceFee='" + serviceFee + '\'' +
                ", type=" + type +
                ", productOrder=" + productOrder +
                ", isDefault=" + isDefault +
                ", isVisible=" + isVisible +
                ", relatedAccount='" + relatedAccount + '\'' +
                ", order=" + order +
                ", branchId='" + branchId + '\'' +
                ", status=" + status +
                ", extendedProperties=" + extendedProperties +
                ", customerName='" + customerName + '\'' +
                ", entityId='" + entityId + '\'' +
                '}';
    }

    /**
     * Delegates to Integer.compareTo on the two order values: order 3 against order 1 gives 1, so
     * this product sorts after. Equal orders give 0 even when every other field differs, so a
     * TreeSet or TreeMap using this ordering keeps only one of them.
     */
    @Override
    public int compareTo(CustomerProduct o) {
        return order.compareTo(o.order);
    }

    /**
     * Maps the numeric status codes 0 to 5 onto named constants; each code is stored per constant
     * rather than taken from ordinal(), so reordering the constants keeps every code unchanged.
     */
    public enum CoreProductStatus {
        INACTIVE(0),
        ACTIVE(1),
        NEW(2),
        SUSPENDED(3),
        DISABLED(4),
        CANCELED(5);

        private int mValue;

        CoreProductStatus(int value) {
            this.mValue = value;
        }

        public int id() {
            return mValue;
        }

        /**
         * Linear scan of all six constants comparing id(): fromId(3) gives SUSPENDED, and a code
         * with no match, such as 7 or -1, falls back to INACTIVE instead of failing. Passing a
         * null Integer, such as an unset status, throws NullPointerException during unboxing.
         */
        public static CoreProductStatus fromId(int id) {
            for (CoreProductStatus coreProductStatus : CoreProductStatus.values()) {
                if (coreProductStatus.id() == id) {
                    return coreProductStatus;
                }
            }
            return INACTIVE;
        }
    }
}
