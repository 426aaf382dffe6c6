/*
 * Models one payment record exchanged as JSON. Gson fills each field from the key named in its
 * annotation, and the getters and setters only read and write those fields, with no checks,
 * defaults or arithmetic between them. The record mixes a result status (success and message),
 * business and contact details, a reporting period, monetary figures, and lists of fees, out
 * parameters, roles, extended properties and generic items. Because it implements Serializable, it
 * can also be passed whole through Java serialization.
 */
package com.obledor.android.addons.crapayments.request;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.FeeCollection;
import com.obledor.android.addons.crapayments.OutParametersCollection;
import com.obledor.android.addons.crapayments.RoleItem;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericItem;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every value held at runtime to be serializable too, including the
 * elements of each list. Otherwise writing the object throws NotSerializableException.
 */
public class ItemCRAPaymentGstHst34 implements Serializable {

    /**
     * This is a primitive boolean, so a missing or null Success key leaves it false. getSuccess
     * cannot tell a missing value from an explicit false.
     */
    @SerializedName("Success")
    private boolean success;

    @SerializedName("Message")
    private String message;

    /**
     * Identifiers and names are kept as strings exactly as they arrive. BusinessNumberId and
     * BusinessNumber are separate keys, and nothing here ties one to the other.
     */
    @SerializedName("Id")
    private String id;

    @SerializedName("BusinessNumberId")
    private String businessnumberid;

    @SerializedName("BusinessNumber")
    private String businessnumber;

    @SerializedName("BusinessNumberNickname")
    private String businessnumbernickname;

    @SerializedName("BusinessName")
    private String businessname;

    @SerializedName("CRAPaymentType")
    private String crapaymenttype;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Description")
    private String description;

    @SerializedName("AccountNumber")
    private String accountnumber;

    /**
     * Dates are plain strings and are not parsed or format-checked in this class. Callers must
     * handle whatever format the payload uses, and a null or empty value passes through unchanged.
     */
    @SerializedName("PaymentDate")
    private String paymentdate;

    @SerializedName("ContactName")
    private String contactname;

    /**
     * The phone prefix and the number are separate fields and are never joined here.
     */
    @SerializedName("ContactMobilePhonePrefix")
    private String contactmobilephoneprefix;

    @SerializedName("ContactMobilePhone")
    private String contactmobilephone;

    /**
     * ReportingPeriodFrom and ReportingPeriodTo are stored independently; nothing checks that the
     * start comes before the end.
     */
    @SerializedName("ReportingPeriodFrom")
    private String reportingperiodfrom;

    @SerializedName("ReportingPeriodTo")
    private String reportingperiodto;

    /**
     * Amounts use the Double wrapper, so a missing key leaves null rather than 0.0. Unboxing one
     * of these getters' results into a double without a null check throws NullPointerException.
     */
    @SerializedName("PaymentAmount")
    private Double paymentamount;

    /**
     * The JSON key is matched exactly as spelled in the annotation, and the Java field and its
     * accessors use the same spelling. Renaming the accessors does not change the key.
     */
    @SerializedName("OutParametersColletion")
    private List<OutParametersCollection> outparameterscolletion;

    @SerializedName("AmountCollectedOrCollectible")
    private Double amountcollectedorcollectible;

    /**
     * Setters assign lists by reference and getters return them as they are, so a caller that
     * edits a returned list edits this object's state. A missing key leaves the list null, not
     * empty.
     */
    @SerializedName("FeeCollection")
    private List<FeeCollection> feecollection;

    @SerializedName("TotalNewHousingRebates")
    private Double totalnewhousingrebates;

    @SerializedName("DuePurchasesRealProperty")
    private Double duepurchasesrealproperty;

    @SerializedName("SalesAndOtherRevenues")
    private Double salesandotherrevenues;

    /**
     * None of these figures is computed from the others. NetTax, TotalITCsAndAdjustments and the
     * other totals hold whatever the payload or a setter put there, so changing one figure updates
     * no total.
     */
    @SerializedName("NetTax")
    private Double nettax;

    @SerializedName("Rebates")
    private Double rebates;

    @SerializedName("OtherToBeSelfAssessed")
    private Double othertobeselfassessed;

    @SerializedName("PaymentEnclosed")
    private Double paymentenclosed;

    @SerializedName("InstallmentAnnualFillerPayments")
    private Double installmentannualfillerpayments;

    @SerializedName("Adjustments")
    private Double adjustments;

    @SerializedName("InputTaxCredits")
    private Double inputtaxcredits;

    @SerializedName("TotalITCsAndAdjustments")
    private Double totalitcsandadjustments;

    @SerializedName("RefundClaimed")
    private Double refundclaimed;

    /**
     * This primitive flag also stays false when its key is absent or null. isRefundWasAdjusted
     * therefore returns false rather than showing that the value was never sent.
     */
    @SerializedName("RefundWasAdjusted")
    private boolean refundWasAdjusted;

    @SerializedName("Roles")
    private List<RoleItem> roles;

    /**
     * Starts null, so getExtendedProperties returns null until Gson finds the key or
     * setExtendedProperties is called.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = null;

    @SerializedName("InputTaxCreditsAdjustments")
    private Double inputtaxcreditsadjustments;

    @SerializedName("TotalAdjustmentsForPeriod")
    private Double totaladjustmentsforperiod;

    /**
     * Editable is a primitive too and defaults to false. A record whose JSON omits the key is
     * therefore reported by getEditable as not editable.
     */
    @SerializedName("Editable")
    private boolean editable;

    @SerializedName("Items")
    private List<GenericItem> items;


    /**
     * Getters return the stored values directly, with no copying or defaulting. Each name maps to
     * the field spelled with the same words in lowercase; for example, getCRAPaymentType returns
     * crapaymenttype.
     */
    public String getAccountNumber() {
        return accountnumber;
    }
    public Double getAdjustments() {
        return adjustments;
    }
    public Double getAmountCollectedOrCollectible() {
        return amountcollectedorcollectible; }

    public String getBusinessName() {
        return businessname;
    }
    public String getBusinessNumber() {
        return businessnumber;
    }
    public String getBusinessNumberId() {
        return businessnumberid;
    }
    public String getBusinessNumberNickname() {
        return businessnumbernickname;
    }
    public String getCRAPaymentType() {
        return crapaymenttype;
    }
    public String getContactMobilePhone() {
        return contactmobilephone;
    }
    public String getContactMobilePhonePrefix() {
        return contactmobilephoneprefix;
    }
    public String getContactName() {
        return contactname;
    }
    public String getCurrency() { return currency; }
    public String getDescription() {
        return description;
    }
    public Double getDuePurchasesRealProperty() { return duepurchasesrealproperty; }

    public boolean getEditable() { return editable; }

    public List<ExtendedPropertie> getExtendedProperties() { return extendedProperties; }

    public List<FeeCollection> getFeecollection() { return feecollection; }

    public String getId() {
        return id;
    }
    public Double getInputTaxCredits() {
        return inputtaxcredits;
    }
    public Double getInputTaxCreditsAdjustments() { return inputtaxcreditsadjustments; }
    public Double getInstallmentAnnualFillerPayments() {
        return installmentannualfillerpayments;
    }
    public List<GenericItem> getItems() { return items; }
    public String getMessage() { return message; }
    public Double getNetTax() {
        return nettax;
    }

    public Double getOtherToBeSelfAssessed() {
        return othertobeselfassessed;
    }
    public List<OutParametersCollection> getOutparameterscolletion() { return outparameterscolletion; }
    public Double getPaymentAmount() {
        return paymentamount; }

    public String getPaymentDate() {
        return paymentdate; }

    public Double getPaymentEnclosed() {
        return paymentenclosed; }

    public Double getRebates() {
        return rebates; }

    public Double getRefundClaimed() {
        return refundclaimed; }

    public String getReportingPeriodFrom() {
        return reportingperiodfrom; }

    public String getReportingPeriodTo() {
        return reportingperiodto; }

    public List<RoleItem> getRoles() { return roles; }
    public Double getSalesAndOtherRevenues() { return salesandotherrevenues; }
    public boolean getSuccess() { return success; }
    public Double getTotalAdjustmentsForPeriod() { return totaladjustmentsforperiod; }
    public Double getTotalITCsAndAdjustments() {
        return totalitcsandadjustments;
    }
    public Double getTotalNewHousingRebates() {
        return totalnewhousingrebates; }

    public boolean isRefundWasAdjusted() { return refundWasAdjusted; }

    /**
     * Setters only assign, so null, negative or mutually inconsistent values are stored as given.
     * A value set here is what Gson writes under that field's annotated key when the object is
     * serialized.
     */
    public void setAccountNumber(String strings) {
        this.accountnumber = strings; }

    public void setAdjustments(Double strings) {
        this.adjustments = strings; }

    public void setAmountCollectedOrCollectible(Double strings) {
        this.amountcollectedorcollectible = strings; }

    public void setBusinessName(String businessname) { this.businessname = businessname; }

    public void setBusinessNumber(String strings) {
        this.businessnumber = strings; }

    public void setBusinessNumberId(String businessnumberid) {
        this.businessnumberid = businessnumberid; }

    public void setBusinessNumberNickname(String strings) {
        this.businessnumbernickname = strings; }

    public void setCRAPaymentType(String strings) { this.crapaymenttype = strings; }

    public void setContactMobilePhone(String contactmobilephone) { this.contactmobilephone = contactmobilephone; }

    public void setContactMobilePhonePrefix(String contactmobilephoneprefix) { this.contactmobilephoneprefix = contactmobilephoneprefix; }

    public void setContactName(String contactname) { this.contactname = contactname; }

    public void setCurrency(String strings) { this.currency = strings; }

    public void setDescription(String strings) {
        this.description = strings; }

    public void setDuePurchasesRealProperty(Double duepurchasesrealproperty) { this.duepurchasesrealproperty = duepurchasesrealproperty; }

    public void setEditable(boolean editable) { this.editable = editable; }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) { this.extendedProperties = extendedProperties; }

    public void setFeecollection(List<FeeCollection> feecollection) { this.feecollection = feecollection; }

    public void setId(String id) { this.id = id; }

    public void setInputTaxCredits(Double strings) {
        this.inputtaxcredits = strings; }

    public void setInputTaxCreditsAdjustments(Double inputtaxcreditsadjustments) { this.inputtaxcreditsadjustments = inputtaxcreditsadjustments; }

    public void setInstallmentAnnualFillerPayments(Double strings) {
        this.installmentannualfillerpayments = strings; }

    public void setItems(List<GenericItem> items) { this.items = items; }

    public void setMessage(String message) { this.message = message; }

    public void setNetTax(Double strings) {
        this.nettax = strings; }

    public void setOtherToBeSelfAssessed(Double strings) {
        this.othertobeselfassessed = strings; }

    public void setOutparameterscolletion(List<OutParametersCollection> outparameterscolletion) { this.outparameterscolletion = outparameterscolletion; }
    public void setPaymentAmount(Double paymentamount) {
        this.paymentamount = paymentamount; }

    public void setPaymentDate(String paymentdate) {
        this.paymentdate = paymentdate; }

    public void setPaymentEnclosed(Double strings) {
        this.paymentenclosed = strings; }

    public void setRebates(Double strings) {
        this.rebates = strings; }

    public void setRefundClaimed(Double strings) {
        this.refundclaimed = strings; }

    public void setRefundWasAdjusted(boolean refundWasAdjusted) { this.refundWasAdjusted = refundWasAdjusted; }

    public void setReportingPeriodFrom(String reportingperiodfrom) { this.reportingperiodfrom = reportingperiodfrom; }

    public void setReportingPeriodTo(String reportingperiodto) { this.reportingperiodto = reportingperiodto; }

    public void setRoles(List<RoleItem> roles) { this.roles = roles; }

    public void setSalesAndOtherRevenues(Double salesandotherrevenues) { this.salesandotherrevenues = salesandotherrevenues; }
    public void setSuccess(boolean success) { this.success = success; }
    public void setTotalAdjustmentsForPeriod(Double totaladjustmentsforperiod) { this.totaladjustmentsforperiod = totaladjustmentsforperiod; }
    public void setTotalITCsAndAdjustments(Double strings) {
        this.totalitcsandadjustments = strings; }

    public void setTotalNewHousingRebates(Double strings) {
        this.totalnewhousingrebates = strings; }
}
