/*
 * Models one remittance record exchanged as JSON. Gson maps each annotated key to a field, and the
 * getters and setters only read and write those fields, with no validation or computation. The
 * record groups identification of the business and payment type, account and filing details, a
 * remitting period, payroll and payment figures, contact details, and lists of roles and extended
 * properties. Being Serializable, it can also be stored or passed whole through Java
 * serialization.
 */
package com.obledor.android.addons.crapayments.request;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.RoleItem;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object succeeds only if the role and extended-property elements in
 * its lists are serializable too. Otherwise writing it throws NotSerializableException.
 */
public class RemittanceItem implements Serializable {

    /**
     * The field names start with a capital letter, but only the annotation strings decide the JSON
     * keys. Capitalization of the Java names has no effect on the wire format.
     */
    @SerializedName("Id")
    private String Id;

    @SerializedName("BusinessNumberId")
    private String BusinessNumberId;

    @SerializedName("BusinessNumber")
    private String BusinessNumber;

    /**
     * Gson compares keys case-sensitively, so this key, with a capital N in NickName, is distinct
     * from the BusinessNumberNickname key read by ItemCRAPaymentGstHst34. A payload using the
     * other spelling leaves this field null.
     */
    @SerializedName("BusinessNumberNickName")
    private String BusinessNumberNickName;

    @SerializedName("BusinessName")
    private String BusinessName;

    @SerializedName("RemittanceType")
    private String RemittanceType;

    @SerializedName("CRAPaymentType")
    private String CRAPaymentType;

    /**
     * Unlike its neighbours, this field starts with a lowercase c, which is why its accessors are
     * getcRAPaymentTypeDescription and setcRAPaymentTypeDescription. The JSON key is
     * CRAPaymentTypeDescription either way.
     */
    @SerializedName("CRAPaymentTypeDescription")
    private String cRAPaymentTypeDescription;

    @SerializedName("DisplayAccountNumber")
    private String DisplayAccountNumber;

    @SerializedName("CreditAccount")
    private String CreditAccount;

    @SerializedName("FilingDate")
    private String FilingDate;

    /**
     * The Deprecated annotation only warns Java callers. Gson does not look at it, so
     * PeriodStartDate is still read from and written to JSON like any other field.
     */
    @SerializedName("PeriodStartDate")
    @Deprecated
    private String PeriodStartDate;

    /**
     * Dates here are unparsed strings. Nothing checks EndRemittingPeriod against PeriodStartDate,
     * FilingDate or PaymentDate.
     */
    @SerializedName("EndRemittingPeriod")
    private String EndRemittingPeriod;

    /**
     * EmployeesNumber and ContactHistoryId are Integer and the amounts are Double, so a missing
     * key leaves null. Assigning a getter's result to int or double without a null check throws
     * NullPointerException.
     */
    @SerializedName("EmployeesNumber")
    private Integer EmployeesNumber;

    @SerializedName("GrossPayroll")
    private Double GrossPayroll;

    @SerializedName("PaymentAmount")
    private Double PaymentAmount;

    @SerializedName("Currency")
    private String Currency;

    @SerializedName("Description")
    private String Description;

    @SerializedName("PaymentDate")
    private String PaymentDate;

    @SerializedName("ContactName")
    private String ContactName;

    /**
     * The prefix and the number are kept apart and never combined in this class.
     */
    @SerializedName("ContactNumberPrefix")
    private String ContactNumberPrefix;

    @SerializedName("ContactNumber")
    private String ContactNumber;

    @SerializedName("ContactHistoryId")
    private Integer ContactHistoryId;

    @SerializedName("Roles")
    private List<RoleItem> Roles;

    /**
     * Starts null, so getExtendedProperties returns null until the key appears in the JSON or the
     * setter is called. The setter stores the caller's list by reference.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = null;

    public String getBusinessName() {
        return BusinessName;
    }

    public String getBusinessNumber() {
        return BusinessNumber;
    }

    public String getBusinessNumberId() {
        return BusinessNumberId;
    }

    public String getBusinessNumberNickName() {
        return BusinessNumberNickName;
    }


    public String getCRAPaymentType() {
        return CRAPaymentType;
    }

    public Integer getContactHistoryId() {
        return ContactHistoryId;
    }

    public String getContactName() {
        return ContactName;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public String getContactNumberPrefix() {
        return ContactNumberPrefix;
    }

    public String getCreditAccount() {
        return CreditAccount;
    }

    public String getCurrency() {
        return Currency;
    }

    public String getDescription() {
        return Description;
    }

    public String getDisplayAccountNumber() {
        return DisplayAccountNumber;
    }

    public Integer getEmployeesNumber() {
        return EmployeesNumber;
    }
    public String getEndRemittingPeriod() {
        return EndRemittingPeriod;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public String getFilingDate() {
        return FilingDate;
    }

    public Double getGrossPayroll() {
        return GrossPayroll;
    }

    public String getId() {
        return Id;
    }

    public Double getPaymentAmount() {
        return PaymentAmount;
    }

    public String getPaymentDate() {
        return PaymentDate;
    }

    @Deprecated
    public String getPeriodStartDate() {
        return PeriodStartDate;
    }

    public String getRemittanceType() {
        return RemittanceType;
    }

    public List<RoleItem> getRoles() {
        return Roles;
    }

    public String getcRAPaymentTypeDescription() {
        return cRAPaymentTypeDescription;
    }

    /**
     * Setters store values as given, null included, with no checks or conversion. A list passed to
     * setRoles or setExtendedProperties is kept by reference, so the caller's later edits show
     * through the getters.
     */
    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public void setBusinessNumber(String businessNumber) {
        BusinessNumber = businessNumber;
    }

    public void setBusinessNumberId(String businessNumberId) {
        BusinessNumberId = businessNumberId;
    }

    public void setBusinessNumberNickName(String businessNumberNickName) { BusinessNumberNickName = businessNumberNickName; }

    public void setCRAPaymentType(String craPaymentType) {
        this.CRAPaymentType = craPaymentType;
    }

    public void setContactHistoryId(Integer contactHistoryId) {
        ContactHistoryId = contactHistoryId;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

    public void setContactNumberPrefix(String contactNumberPrefix) { ContactNumberPrefix = contactNumberPrefix; }

    public void setCreditAccount(String creditAccount) {
        CreditAccount = creditAccount;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDisplayAccountNumber(String displayAccountNumber) {
        DisplayAccountNumber = displayAccountNumber;
    }

    public void setEmployeesNumber(Integer employeesNumber) {
        EmployeesNumber = employeesNumber;
    }

    public void setEndRemittingPeriod(String endRemittingPeriod) { EndRemittingPeriod = endRemittingPeriod; }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setFilingDate(String filingDate) {
        FilingDate = filingDate;
    }

    public void setGrossPayroll(Double grossPayroll) {
        GrossPayroll = grossPayroll;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setPaymentAmount(Double paymentAmount) {
        PaymentAmount = paymentAmount;
    }

    public void setPaymentDate(String paymentDate) {
        PaymentDate = paymentDate;
    }

    @Deprecated
    public void setPeriodStartDate(String periodStartDate) {
        PeriodStartDate = periodStartDate;
    }

    public void setRemittanceType(String remittanceType) {
        RemittanceType = remittanceType;
    }

    public void setRoles(List<RoleItem> roles) {
        Roles = roles;
    }

    public void setcRAPaymentTypeDescription(String cRAPaymentTypeDescription) {
        this.cRAPaymentTypeDescription = cRAPaymentTypeDescription;
    }
}
