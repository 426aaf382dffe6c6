package com.obledor.android.addons.crapayments;

import json.JsonFieldName;

import com.obledor.android.core.model.network.objects.generic.GenericItem;

import java.io.Serializable;
import java.util.List;

/**
 * One CRA payment record; the boxed fields are null whenever the JSON leaves out their keys.
 */
public class ItemFileAndPay implements Serializable {

    @JsonFieldName("AccountNumber")
    private String AccountNumber;


    @JsonFieldName("Adjustments")
    private Double Adjustments;

    @JsonFieldName("AmountCollectedOrCollectible")
    private Double AmountCollectedOrCollectible;

    @JsonFieldName("BusinessName")
    private String BusinessName;

    @JsonFieldName("BusinessNumber")
    private String BusinessNumber;

    @JsonFieldName("BusinessNumberId")
    private String BusinessNumberId;

    @JsonFieldName("BusinessNumberNickname")
    private String BusinessNumberNickname;

    @JsonFieldName("CRAPaymentType")
    private String CRAPaymentType;

    @JsonFieldName("ContactMobilePhone")
    private String ContactMobilePhone;

    @JsonFieldName("ContactMobilePhonePrefix")
    private String ContactMobilePhonePrefix;

    @JsonFieldName("ContactName")
    private String ContactName;

    @JsonFieldName("Currency")
    private String Currency;

    @JsonFieldName("Description")
    private String Description;

    @JsonFieldName("DuePurchasesRealProperty")
    private Double DuePurchasesRealProperty;

    @JsonFieldName("Editable")
    private Boolean Editable;

    @JsonFieldName("FeeCollection")
    private List<FeeCollection> FeeCollection;

    @JsonFieldName("Id")
    private String Id;

    @JsonFieldName("InputTaxCredits")
    private Double InputTaxCredits;

    @JsonFieldName("InputTaxCreditsAdjustments")
    private Double InputTaxCreditsAdjustments;

    @JsonFieldName("InstallmentAnnualFillerPayments")
    private Double InstallmentAnnualFillerPayments;

    @JsonFieldName("Items")
    private List<GenericItem> Items;

    @JsonFieldName("Message")
    private String Message;

    @JsonFieldName("NetTax")
    private Double NetTax;

    @JsonFieldName("OtherToBeSelfAssessed")
    private Double OtherToBeSelfAssessed;

    /**
     * The field name and its JSON key are spelt "Colletion", and the getter and setter keep that
     * spelling, so renaming any of them changes the JSON mapping or the accessor name that callers
     * use.
     */
    @JsonFieldName("OutParametersColletion")
    private List<OutParametersCollection> OutParametersColletion;

    @JsonFieldName("PaymentAmount")
    private Double PaymentAmount;

    @JsonFieldName("PaymentDate")
    private String PaymentDate;

    @JsonFieldName("PaymentEnclosed")
    private Double PaymentEnclosed;

    @JsonFieldName("Rebates")
    private Double Rebates;

    @JsonFieldName("RefundClaimed")
    private Double RefundClaimed;

    @JsonFieldName("ReportingPeriodFrom")
    private String ReportingPeriodFrom;

    @JsonFieldName("ReportingPeriodTo")
    private String ReportingPeriodTo;

    @JsonFieldName("Roles")
    private List<RoleItem> Roles;

    @JsonFieldName("SalesAndOtherRevenues")
    private Double SalesAndOtherRevenues;

    @JsonFieldName("Success")
    private Boolean Success;

    @JsonFieldName("TotalAdjustmentsForPeriod")
    private Double TotalAdjustmentsForPeriod;

    @JsonFieldName("TotalITCsAndAdjustments")
    private Double TotalITCsAndAdjustments;

    @JsonFieldName("TotalNewHousingRebates")
    private Double TotalNewHousingRebates;

    public String getAccountNumber() {
        return AccountNumber;
    }

    /**
     * Unboxes to a primitive, so it throws NullPointerException when the field was never set or
     * was missing from the JSON; every double getter in this class behaves the same way.
     */
    public double getAdjustments() {
        return Adjustments;
    }

    public double getAmountCollectedOrCollectible() {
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

    public double getDuePurchasesRealProperty() {
        return DuePurchasesRealProperty;
    }

    /**
     * Returned boxed, so null means "absent" and callers must check for it before unboxing.
     */
    public Boolean getEditable() {
        return Editable;
    }

    /**
     * Fully qualified because the field named FeeCollection hides the FeeCollection type in this
     * class.
     */
    public List<com.obledor.android.addons.crapayments.FeeCollection> getFeeCollection() {
        return FeeCollection;
    }

    public String getId() {
        return Id;
    }

    public double getInputTaxCredits() {
        return InputTaxCredits;
    }

    public double getInputTaxCreditsAdjustments() {
        return InputTaxCreditsAdjustments;
    }

    public double getInstallmentAnnualFillerPayments() {
        return InstallmentAnnualFillerPayments;
    }

    public List<GenericItem> getItems() {
        return Items;
    }

    public String getMessage() {
        return Message;
    }

    public double getNetTax() {
        return NetTax;
    }

    public double getOtherToBeSelfAssessed() {
        return OtherToBeSelfAssessed;
    }

    public List<OutParametersCollection> getOutParametersColletion() {
        return OutParametersColletion;
    }

    public double getPaymentAmount() {
        return PaymentAmount;
    }

    public String getPaymentDate() {
        return PaymentDate;
    }

    public double getPaymentEnclosed() {
        return PaymentEnclosed;
    }

    public double getRebates() {
        return Rebates;
    }

    public double getRefundClaimed() {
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

    public double getSalesAndOtherRevenues() {
        return SalesAndOtherRevenues;
    }

    public Boolean getSuccess() {
        return Success;
    }

    public double getTotalAdjustmentsForPeriod() {
        return TotalAdjustmentsForPeriod;
    }

    public double getTotalITCsAndAdjustments() {
        return TotalITCsAndAdjustments;
    }

    public double getTotalNewHousingRebates() {
        return TotalNewHousingRebates;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    /**
     * Takes a primitive double, so a setter can never put back a null; after any setter call the
     * matching getter cannot throw.
     */
    public void setAdjustments(double adjustments) {
        Adjustments = adjustments;
    }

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
