/*
 * Carries the full set of values for one payment as Gson decodes it from JSON, with each field
 * bound to the key named in its annotation and exposed through a matching getter and setter. No
 * method here computes or checks anything: dates stay as the raw strings received, numbers are
 * boxed and may be null, and the roles list is passed through unchanged. It is Serializable, so
 * the whole object, including its RoleItem list, can travel through Java serialization. Because
 * the serialVersionUID is derived from the field set, changing the fields stops older serialized
 * copies from loading.
 */
package com.obledor.android.addons.crapayments.response;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.RoleItem;

import java.io.Serializable;
import java.util.List;

public class CRAPaymentBaseItem implements Serializable {

    @SerializedName("BusinessName")
    private String businessName;
    @SerializedName("BusinessNumber")
    private String businessNumber;
    @SerializedName("BusinessNumberId")
    private String businessNumberId;
    /**
     * Kept apart from BusinessNumber and BusinessNumberId; each is filled independently from its
     * own key, and nothing here ties them together.
     */
    @SerializedName("BusinessNumberNickName")
    private String businessNumberNickName;
    /**
     * Boxed Integer, so a missing ContactHistoryId stays null, and assigning getContactHistoryId()
     * to an int throws NullPointerException in that case.
     */
    @SerializedName("ContactHistoryId")
    private Integer contactHistoryId;
    @SerializedName("ContactName")
    private String contactName;
    @SerializedName("ContactNumber")
    private String contactNumber;
    /**
     * The prefix and ContactNumber are stored separately; joining them for display is left to
     * callers.
     */
    @SerializedName("ContactNumberPrefix")
    private String contactNumberPrefix;
    @SerializedName("CreditAccount")
    private String creditAccount;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("Description")
    private String description;
    /**
     * Stored as received; this class does not derive it from CreditAccount.
     */
    @SerializedName("DisplayAccountNumber")
    private String displayAccountNumber;
    @SerializedName("EmployeesNumber")
    private Integer employeesNumber;
    @SerializedName("EndRemittingPeriod")
    private String endRemittingPeriod;
    /**
     * FilingDate, PaymentDate, PeriodStartDate and EndRemittingPeriod are plain Strings copied
     * from the JSON text, so their format is whatever the server sends, and any parsing or date
     * comparison happens outside this class.
     */
    @SerializedName("FilingDate")
    private String filingDate;
    /**
     * GrossPayroll and PaymentAmount are Double and carry binary floating-point rounding: adding
     * 0.1 and 0.2 gives 0.30000000000000004, which matters when totals are compared or shown
     * unformatted. Either one is null when its key is absent.
     */
    @SerializedName("GrossPayroll")
    private Double grossPayroll;
    @SerializedName("Id")
    private String id;
    @SerializedName("PaymentAmount")
    private Double paymentAmount;
    @SerializedName("PaymentDate")
    private String paymentDate;
    @SerializedName("PeriodStartDate")
    private String periodStartDate;
    @SerializedName("RemittanceType")
    private String remittanceType;
    @SerializedName("Roles")
    private List<RoleItem> roles = null;
    /**
     * Declared last but decoded like the rest; Gson matches keys by name, so field order has no
     * effect on parsing.
     */
    @SerializedName("CRAPaymentType")
    private String cRAPaymentType;

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessNumber() {
        return businessNumber;
    }

    public String getBusinessNumberId() {
        return businessNumberId;
    }

    public String getBusinessNumberNickName() {
        return businessNumberNickName;
    }

    public Integer getContactHistoryId() {
        return contactHistoryId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getContactNumberPrefix() {
        return contactNumberPrefix;
    }

    public String getCreditAccount() {
        return creditAccount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayAccountNumber() {
        return displayAccountNumber;
    }

    public Integer getEmployeesNumber() {
        return employeesNumber;
    }

    public String getEndRemittingPeriod() {
        return endRemittingPeriod;
    }

    public String getFilingDate() {
        return filingDate;
    }

    public Double getGrossPayroll() {
        return grossPayroll;
    }

    public String getId() {
        return id;
    }

    public Double getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPeriodStartDate() {
        return periodStartDate;
    }

    public String getRemittanceType() {
        return remittanceType;
    }

    public List<RoleItem> getRoles() {
        return roles;
    }

    /**
     * This getter and its setter use a lower-case c after get and set, matching the field name as
     * written, so anything that looks up bean properties by name must use that exact spelling.
     */
    public String getcRAPaymentType() {
        return cRAPaymentType;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessNumber(String businessNumber) {
        this.businessNumber = businessNumber;
    }

    public void setBusinessNumberId(String businessNumberId) {
        this.businessNumberId = businessNumberId;
    }

    public void setBusinessNumberNickName(String businessNumberNickName) {
        this.businessNumberNickName = businessNumberNickName;
    }

    public void setContactHistoryId(Integer contactHistoryId) {
        this.contactHistoryId = contactHistoryId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setContactNumberPrefix(String contactNumberPrefix) {
        this.contactNumberPrefix = contactNumberPrefix;
    }

    public void setCreditAccount(String creditAccount) {
        this.creditAccount = creditAccount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayAccountNumber(String displayAccountNumber) {
        this.displayAccountNumber = displayAccountNumber;
    }

    public void setEmployeesNumber(Integer employeesNumber) {
        this.employeesNumber = employeesNumber;
    }

    public void setEndRemittingPeriod(String endRemittingPeriod) {
        this.endRemittingPeriod = endRemittingPeriod;
    }

    public void setFilingDate(String filingDate) {
        this.filingDate = filingDate;
    }

    public void setGrossPayroll(Double grossPayroll) {
        this.grossPayroll = grossPayroll;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPaymentAmount(Double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPeriodStartDate(String periodStartDate) {
        this.periodStartDate = periodStartDate;
    }

    public void setRemittanceType(String remittanceType) {
        this.remittanceType = remittanceType;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getRoles().
     */
    public void setRoles(List<RoleItem> roles) {
        this.roles = roles;
    }

    public void setcRAPaymentType(String cRAPaymentType) {
        this.cRAPaymentType = cRAPaymentType;
    }

}
