/*
 * Carries the savings detail values nested under an account's SavingAccountDetail key. Gson maps
 * each field from the capitalised JSON key named in its annotation. Amounts, rates and dates stay
 * as strings. Counts, codes and flags use boxed Integer and Boolean, so an absent key leaves null
 * rather than 0 or false. Fields are set together by the constructor or one at a time by setters
 * and are read back unchanged, with nothing computed or checked here.
 */
package com.obledor.android.core.model.network.objects.accounts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SavingAccountDetail implements Serializable {

    /**
     * Changing this value makes previously serialized savings details unreadable with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -1714574377668542880L;

    @SerializedName(value = "TermDepositId")
    private String TermDepositId;

    @SerializedName(value = "TermDepositProductId")
    private String TermDepositProductId;

    @SerializedName(value = "AccountNumber")
    private String AccountNumber;

    @SerializedName(value = "CurrentAccountNumber")
    private String CurrentAccountNumber;

    @SerializedName(value = "StartingValue")
    private String StartingValue;

    /**
     * Key, field, getter and setter all use this spelling. The annotation string is what must
     * match the incoming data.
     */
    @SerializedName(value = "Lenght")
    private Integer Lenght;

    /**
     * An integer code that this class never interprets; it is stored and returned untouched, and
     * it is null when absent.
     */
    @SerializedName(value = "LenghtType")
    private Integer LenghtType;

    /**
     * Null when the key is absent, so unboxing it directly throws NullPointerException.
     * Boolean.TRUE.equals(getAutoRenewal()) treats null as false.
     */
    @SerializedName(value = "AutoRenewal")
    private Boolean AutoRenewal;

    /**
     * Another uninterpreted integer code, stored as received.
     */
    @SerializedName(value = "MaturityType")
    private Integer MaturityType;

    @SerializedName(value = "BeginDate")
    private String BeginDate;

    @SerializedName(value = "RenewalDate")
    private String RenewalDate;

    /**
     * Boxed, so a missing value reads as null, not 0.
     */
    @SerializedName(value = "SettlementDays")
    private Integer SettlementDays;

    @SerializedName(value = "CapitalizeInterest")
    private Boolean CapitalizeInterest;

    /**
     * The three profit and tax figures arrive separately, and nothing here checks that they agree.
     * Values such as "100.00", "15.00" and "85.00" are each just stored as text.
     */
    @SerializedName(value = "ProfitBeforeTaxes")
    private String ProfitBeforeTaxes;

    @SerializedName(value = "Taxes")
    private String Taxes;

    @SerializedName(value = "ProfitAfterTaxes")
    private String ProfitAfterTaxes;

    @SerializedName(value = "InterestRate")
    private String InterestRate;

    /**
     * Held apart from InterestRate. Neither rate is derived from the other in this class.
     */
    @SerializedName(value = "EfectiveInterestRate")
    private String EfectiveInterestRate;

    @SerializedName(value = "NextMaturityDate")
    private String NextMaturityDate;

    /**
     * Assigns all nineteen fields by position. profitBeforeTaxes, taxes and profitAfterTaxes are
     * consecutive Strings, as are interestRate and efectiveInterestRate, so swapped arguments
     * compile silently.
     */
    public SavingAccountDetail(String termDepositId, String termDepositProductId, String accountNumber, String currentAccountNumber, String startingValue, Integer lenght, Integer lenghtType, Boolean autoRenewal, Integer maturityType, String beginDate, String renewalDate, Integer settlementDays, Boolean capitalizeInterest, String profitBeforeTaxes, String taxes, String profitAfterTaxes, String interestRate, String efectiveInterestRate, String nextMaturityDate) {
        TermDepositId = termDepositId;
        TermDepositProductId = termDepositProductId;
        AccountNumber = accountNumber;
        CurrentAccountNumber = currentAccountNumber;
        StartingValue = startingValue;
        Lenght = lenght;
        LenghtType = lenghtType;
        AutoRenewal = autoRenewal;
        MaturityType = maturityType;
        BeginDate = beginDate;
        RenewalDate = renewalDate;
        SettlementDays = settlementDays;
        CapitalizeInterest = capitalizeInterest;
        ProfitBeforeTaxes = profitBeforeTaxes;
        Taxes = taxes;
        ProfitAfterTaxes = profitAfterTaxes;
        InterestRate = interestRate;
        EfectiveInterestRate = efectiveInterestRate;
        NextMaturityDate = nextMaturityDate;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public Boolean getAutoRenewal() {
        return AutoRenewal;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public Boolean getCapitalizeInterest() {
        return CapitalizeInterest;
    }

    public String getCurrentAccountNumber() {
        return CurrentAccountNumber;
    }

    public String getEfectiveInterestRate() {
        return EfectiveInterestRate;
    }

    public String getInterestRate() {
        return InterestRate;
    }

    /**
     * Returns the boxed value, which may be null; assigning it to an int throws
     * NullPointerException in that case.
     */
    public Integer getLenght() {
        return Lenght;
    }

    public Integer getLenghtType() {
        return LenghtType;
    }

    public Integer getMaturityType() {
        return MaturityType;
    }

    public String getNextMaturityDate() {
        return NextMaturityDate;
    }

    public String getProfitAfterTaxes() {
        return ProfitAfterTaxes;
    }

    public String getProfitBeforeTaxes() {
        return ProfitBeforeTaxes;
    }

    public String getRenewalDate() {
        return RenewalDate;
    }

    public Integer getSettlementDays() {
        return SettlementDays;
    }

    public String getStartingValue() {
        return StartingValue;
    }

    public String getTaxes() {
        return Taxes;
    }

    public String getTermDepositId() {
        return TermDepositId;
    }

    public String getTermDepositProductId() {
        return TermDepositProductId;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setAutoRenewal(Boolean autoRenewal) {
        AutoRenewal = autoRenewal;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public void setCapitalizeInterest(Boolean capitalizeInterest) {
        CapitalizeInterest = capitalizeInterest;
    }

    public void setCurrentAccountNumber(String currentAccountNumber) {
        CurrentAccountNumber = currentAccountNumber;
    }

    public void setEfectiveInterestRate(String efectiveInterestRate) {
        EfectiveInterestRate = efectiveInterestRate;
    }

    public void setInterestRate(String interestRate) {
        InterestRate = interestRate;
    }

    public void setLenght(Integer lenght) {
        Lenght = lenght;
    }

    public void setLenghtType(Integer lenghtType) {
        LenghtType = lenghtType;
    }

    public void setMaturityType(Integer maturityType) {
        MaturityType = maturityType;
    }

    public void setNextMaturityDate(String nextMaturityDate) {
        NextMaturityDate = nextMaturityDate;
    }

    public void setProfitAfterTaxes(String profitAfterTaxes) {
        ProfitAfterTaxes = profitAfterTaxes;
    }

    public void setProfitBeforeTaxes(String profitBeforeTaxes) {
        ProfitBeforeTaxes = profitBeforeTaxes;
    }

    public void setRenewalDate(String renewalDate) {
        RenewalDate = renewalDate;
    }

    /**
     * Accepts null and any integer alike, because no range is enforced.
     */
    public void setSettlementDays(Integer settlementDays) {
        SettlementDays = settlementDays;
    }

    public void setStartingValue(String startingValue) {
        StartingValue = startingValue;
    }

    public void setTaxes(String taxes) {
        Taxes = taxes;
    }

    public void setTermDepositId(String termDepositId) {
        TermDepositId = termDepositId;
    }

    /**
     * Replaces only this identifier. TermDepositId and the account numbers are not updated
     * alongside it.
     */
    public void setTermDepositProductId(String termDepositProductId) {
        TermDepositProductId = termDepositProductId;
    }
}
