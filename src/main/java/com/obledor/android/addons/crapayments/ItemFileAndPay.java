/*
 * Gson model of one record. It holds account and business identifiers, contact details, a
 * reporting period, a set of amounts, status flags, and lists of FeeCollection, GenericItem,
 * OutParametersCollection and RoleItem entries. Each field maps to the JSON key in its annotation,
 * so field and accessor names can change without affecting serialization, but the annotation
 * strings cannot. Amounts are boxed Double and flags boxed Boolean, so any of them can be null
 * when its key is absent. The class is Serializable, and FeeCollection, OutParametersCollection
 * and RoleItem implement Serializable too.
 */
package com.obledor.android.addons.crapayments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.GenericItem;

import java.io.Serializable;
import java.util.List;

public class ItemFileAndPay implements Serializable {

    @SerializedName("AccountNumber")
    private String AccountNumber;


    @SerializedName("Adjustments")
    private Double Adjustments;

    @SerializedName("AmountCollectedOrCollectible")
    private Double AmountCollectedOrCollectible;

    @SerializedName("BusinessName")
    private String BusinessName;

    @SerializedName("BusinessNumber")
    private String BusinessNumber;

    @SerializedName("BusinessNumberId")
    private String BusinessNumberId;

    @SerializedName("BusinessNumberNickname")
    private String BusinessNumberNickname;

    /**
     * Kept as the raw string from the JSON; nothing in this class checks it against a fixed set of
     * values.
     */
    @SerializedName("CRAPaymentType")
    private String CRAPaymentType;

    @SerializedName("ContactMobilePhone")
    private String ContactMobilePhone;

    @SerializedName("ContactMobilePhonePrefix")
    private String ContactMobilePhonePrefix;

    @SerializedName("ContactName")
    private String ContactName;

    @SerializedName("Currency")
    private String Currency;

    @SerializedName("Description")
    private String Description;

    @SerializedName("DuePurchasesRealProperty")
    private Double DuePurchasesRealProperty;

    /**
     * A boxed Boolean that is null when the key was absent, so unboxing it directly throws a
     * NullPointerException.
     */
    @SerializedName("Editable")
    private Boolean Editable;

    /**
     * The field shares its name with the FeeCollection class. The accessors below write the
     * element type with its package, and both forms name the same class.
     */
    @SerializedName("FeeCollection")
    private List<FeeCollection> FeeCollection;

    @SerializedName("Id")
    private String Id;

    @SerializedName("InputTaxCredits")
    private Double InputTaxCredits;

    @SerializedName("InputTaxCreditsAdjustments")
    private Double InputTaxCreditsAdjustments;

    @SerializedName("InstallmentAnnualFillerPayments")
    private Double InstallmentAnnualFillerPayments;

    /**
     * Gson builds each element from the matching JSON object in the Items array.
     */
    @SerializedName("Items")
    private List<GenericItem> Items;

    @SerializedName("Message")
    private String Message;

    @SerializedName("NetTax")
    private Double NetTax;

    @SerializedName("OtherToBeSelfAssessed")
    private Double OtherToBeSelfAssessed;

    /**
     * The annotation key must match the JSON spelling exactly as written here, or Gson leaves this
     * list null.
     */
    @SerializedName("OutParametersColletion")
    private List<OutParametersCollection> OutParametersColletion;

    @SerializedName("PaymentAmount")
    private Double PaymentAmount;

    /**
     * Dates and the reporting period bounds stay strings; this class does no parsing or format
     * checking on them.
     */
    @SerializedName("PaymentDate")
    private String PaymentDate;

    @SerializedName("PaymentEnclosed")
    private Double PaymentEnclosed;

    @SerializedName("Rebates")
    private Double Rebates;

    @SerializedName("RefundClaimed")
    private Double RefundClaimed;

    @SerializedName("ReportingPeriodFrom")
    private String ReportingPeriodFrom;

    @SerializedName("ReportingPeriodTo")
    private String ReportingPeriodTo;

    /**
     * Uses the same RoleItem element type as the Roles lists in FeeCollection and FeeItem.
     */
    @SerializedName("Roles")
    private List<RoleItem> Roles;

    @SerializedName("SalesAndOtherRevenues")
    private Double SalesAndOtherRevenues;

    /**
     * Like Editable, this is null when the key is absent.
     */
    @SerializedName("Success")
    private Boolean Success;

    @SerializedName("TotalAdjustmentsForPeriod")
    private Double TotalAdjustmentsForPeriod;

    @SerializedName("TotalITCsAndAdjustments")
    private Double TotalITCsAndAdjustments;

    @SerializedName("TotalNewHousingRebates")
    private Double TotalNewHousingRebates;

    public String getAccountNumber() {
        return AccountNumber;
    }

    /**
     * Returned boxed, so null means the field was never set or was missing from the JSON; every
     * amount getter in this class behaves the same way.
     */
    public Double getAdjustments() {
        return Adjustments;
    }

    public Double getAmountCollectedOrCollectible() {
        return AmountCollectedOrCollectible;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public String getBusinessNumber() {
        return BusinessNumber;
    }

    public String getBusinessNumberId() {
        return BusinessNumberId;
    }

    public String getBusinessNumberNickname() {
        return BusinessNumberNickname;
    }

    public String getCRAPaymentType() {
        return CRAPaymentType;
    }

    public String getContactMobilePhone() {
        return ContactMobilePhone;
    }

    public String getContactMobilePhonePrefix() {
        return ContactMobilePhonePrefix;
    }

    public String getContactName() {
        return ContactName;
    }

    public String getCurrency() {
        return Currency;
    }

    public String getDescription() {
        return Description;
    }

    public Double getDuePurchasesRealProperty() {
        return DuePurchasesRealProperty;
    }

    public Boolean getEditable() {
        return Editable;
    }

    /**
     * Returns the list held by this object, not a copy; the other list getters behave the same
     * way.
     */
    public List<com.obledor.android.addons.crapayments.FeeCollection> getFeeCollection() {
        return FeeCollection;
    }

    public String getId() {
        return Id;
    }

    public Double getInputTaxCredits() {
        return InputTaxCredits;
    }

    public Double getInputTaxCreditsAdjustments() {
        return InputTaxCreditsAdjustments;
    }

    public Double getInstallmentAnnualFillerPayments() {
        return InstallmentAnnualFillerPayments;
    }

    public List<GenericItem> getItems() {
        return Items;
    }

    public String getMessage() {
        return Message;
    }

    public Double getNetTax() {
        return NetTax;
    }

    public Double getOtherToBeSelfAssessed() {
        return OtherToBeSelfAssessed;
    }

    public List<OutParametersCollection> getOutParametersColletion() {
        return OutParametersColletion;
    }

    public Double getPaymentAmount() {
        return PaymentAmount;
    }

    public String getPaymentDate() {
        return PaymentDate;
    }

    public Double getPaymentEnclosed() {
        return PaymentEnclosed;
    }

    public Double getRebates() {
        return Rebates;
    }

    public Double getRefundClaimed() {
        return RefundClaimed;
    }

    public String getReportingPeriodFrom() {
        return ReportingPeriodFrom;
    }

    public String getReportingPeriodTo() {
        return ReportingPeriodTo;
    }

    public List<RoleItem> getRoles() {
        return Roles;
    }

    public Double getSalesAndOtherRevenues() {
        return SalesAndOtherRevenues;
    }

    /**
     * Boolean.TRUE.equals(getSuccess()) gives false for a null result instead of throwing, whereas
     * unboxing would throw.
     */
    public Boolean getSuccess() {
        return Success;
    }

    public Double getTotalAdjustmentsForPeriod() {
        return TotalAdjustmentsForPeriod;
    }

    public Double getTotalITCsAndAdjustments() {
        return TotalITCsAndAdjustments;
    }

    public Double getTotalNewHousingRebates() {
        return TotalNewHousingRebates;
    }

    /**
     * String and list setters store the argument as given, including null.
     */
    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    /**
     * Takes a primitive double, so a setter can never put back a null; after any setter call the
     * matching getter returns a non-null value.
     */
    public void setAdjustments(double adjustments) {
        Adjustments = adjustments;
    }

    /**
     * The primitive argument is autoboxed into the Double field.
     */
    public void setAmountCollectedOrCollectible(double amount_collected_or_collectible) {
        AmountCollectedOrCollectible = amount_collected_or_collectible;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public void setBusinessNumber(String businessNumber) {
        BusinessNumber = businessNumber;
    }

    public void setBusinessNumberId(String businessNumberId) {
        BusinessNumberId = businessNumberId;
    }

    public void setBusinessNumberNickname(String businessNumberNickname) {
        BusinessNumberNickname = businessNumberNickname;
    }

    /**
     * The parameter has the same name as the field, so this is needed to reach the field.
     */
    public void setCRAPaymentType(String CRAPaymentType) {
        this.CRAPaymentType = CRAPaymentType;
    }

    public void setContactMobilePhone(String contactMobilePhone) {
        ContactMobilePhone = contactMobilePhone;
    }

    public void setContactMobilePhonePrefix(String contactMobilePhonePrefix) {
        ContactMobilePhonePrefix = contactMobilePhonePrefix;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDuePurchasesRealProperty(double duePurchasesRealProperty) {
        DuePurchasesRealProperty = duePurchasesRealProperty;
    }

    /**
     * Takes a boxed Boolean, unlike the amount setters, so a caller can store null here.
     */
    public void setEditable(Boolean editable) {
        Editable = editable;
    }

    public void setFeeCollection(List<com.obledor.android.addons.crapayments.FeeCollection> feeCollection) {
        FeeCollection = feeCollection;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setInputTaxCredits(double inputTaxCredits) {
        InputTaxCredits = inputTaxCredits;
    }

    public void setInputTaxCreditsAdjustments(double inputTaxCreditsAdjustments) {
        InputTaxCreditsAdjustments = inputTaxCreditsAdjustments;
    }

    public void setInstallmentAnnualFillerPayments(double installmentAnnualFillerPayments) {
        InstallmentAnnualFillerPayments = installmentAnnualFillerPayments;
    }

    public void setItems(List<GenericItem> items) {
        Items = items;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setNetTax(double netTax) {
        NetTax = netTax;
    }

    public void setOtherToBeSelfAssessed(double otherToBeSelfAssessed) {
        OtherToBeSelfAssessed = otherToBeSelfAssessed;
    }

    /**
     * The parameter has the same name as the field, which is why the assignment goes through this.
     */
    public void setOutParametersColletion(List<OutParametersCollection> OutParametersColletion) {
        this.OutParametersColletion = OutParametersColletion;
    }

    public void setPaymentAmount(double paymentAmount) {
        PaymentAmount = paymentAmount;
    }

    public void setPaymentDate(String paymentDate) {
        PaymentDate = paymentDate;
    }

    public void setPaymentEnclosed(double paymentEnclosed) {
        PaymentEnclosed = paymentEnclosed;
    }

    public void setRebates(double rebates) {
        Rebates = rebates;
    }

    public void setRefundClaimed(double refundClaimed) {
        RefundClaimed = refundClaimed;
    }

    public void setReportingPeriodFrom(String reportingPeriodFrom) {
        ReportingPeriodFrom = reportingPeriodFrom;
    }

    public void setReportingPeriodTo(String reportingPeriodTo) {
        ReportingPeriodTo = reportingPeriodTo;
    }

    public void setRoles(List<RoleItem> roles) {
        Roles = roles;
    }

    public void setSalesAndOtherRevenues(double salesAndOtherRevenues) {
        SalesAndOtherRevenues = salesAndOtherRevenues;
    }

    public void setSuccess(Boolean success) {
        Success = success;
    }

    public void setTotalAdjustmentsForPeriod(double totalAdjustmentsForPeriod) {
        TotalAdjustmentsForPeriod = totalAdjustmentsForPeriod;
    }

    public void setTotalITCsAndAdjustments(double totalITCsAndAdjustments) {
        TotalITCsAndAdjustments = totalITCsAndAdjustments;
    }

    public void setTotalNewHousingRebates(double totalNewHousingRebates) {
        TotalNewHousingRebates = totalNewHousingRebates;
    }
}
