package ca.com.melvono.celero.objects.accounts.open;

import json.JsonFieldName;

import ca.com.melvono.celero.objects.accounts.open.sinDecline.AnswerInput;

import java.io.Serializable;
import java.util.List;

/**
 * Request body for opening an account; only setters are exposed, so these values are written by
 * the caller and read only through serialization.
 */
public class OpenAccountInput implements Serializable {

    public void setAccountMajorType(String accountMajorType) {
        this.accountMajorType = accountMajorType;
    }

    /**
     * Private fields are still serialized, because the JSON name comes from the annotation and not
     * from an accessor.
     */
    @JsonFieldName("AccountMajorType")
    private String accountMajorType;

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    @JsonFieldName("AccountName")
    private String accountName;

    public void setAnswerInputs(List<AnswerInput> answerInputs) {
        this.answerInputs = answerInputs;
    }

    /**
     * Serialized under "Answers"; the field name differs from the JSON key, so renaming the field
     * does not change the payload.
     */
    @JsonFieldName("Answers")
    private List<AnswerInput> answerInputs;

    public void setExternalProductCategory(String externalProductCategory) {
        this.externalProductCategory = externalProductCategory;
    }

    @JsonFieldName("ExternalProductCategory")
    private String externalProductCategory;

    public void setFundingAccountNumber(String fundingAccountNumber) {
        this.fundingAccountNumber = fundingAccountNumber;
    }

    @JsonFieldName("FundingAccountNumber")
    private String fundingAccountNumber;

    /**
     * Boxed types let a value stay null when the caller never sets it, unlike a primitive that
     * would default to zero or false.
     */
    public void setFundingAmount(Double fundingAmount) {
        this.fundingAmount = fundingAmount;
    }

    @JsonFieldName("FundingAmount")
    private Double fundingAmount;

    public void setIntendedUse(String intendedUse) {
        this.intendedUse = intendedUse;
    }

    @JsonFieldName("IntendedUse")
    private String intendedUse;

    public void setIntendedUseValue(String intendedUseValue) {
        this.intendedUseValue = intendedUseValue;
    }

    @JsonFieldName("IntendedUseValue")
    private String intendedUseValue;

    public void setMinorTypeCode(String minorTypeCode) {
        this.minorTypeCode = minorTypeCode;
    }

    @JsonFieldName("MinorTypeCode")
    private String minorTypeCode;

    public void setPlanAccount(String planAccount) {
        this.planAccount = planAccount;
    }

    @JsonFieldName("PlanAccount")
    private String planAccount;

    public void setRenewAtMaturity(Boolean renewAtMaturity) {
        this.renewAtMaturity = renewAtMaturity;
    }

    @JsonFieldName("RenewAtMaturity")
    private Boolean renewAtMaturity;

    public void setSelectedAccountPlanDesc(String selectedAccountPlanDesc) {
        this.selectedAccountPlanDesc = selectedAccountPlanDesc;
    }

    @JsonFieldName("SelectedAccountPlanDesc")
    private String selectedAccountPlanDesc;

    public void setSelectedInterestRateDesc(String selectedInterestRateDesc) {
        this.selectedInterestRateDesc = selectedInterestRateDesc;
    }

    @JsonFieldName("SelectedInterestRateDesc")
    private String selectedInterestRateDesc;

    public void setSin(String sin) {
        this.sin = sin;
    }

    @JsonFieldName("Sin")
    private String sin;

    public void setTermUnits(String termUnits) {
        this.termUnits = termUnits;
    }

    @JsonFieldName("TermUnits")
    private String termUnits;

    public void setTermValue(Integer termValue) {
        this.termValue = termValue;
    }

    @JsonFieldName("TermValue")
    private Integer termValue;


    /**
     * These three fields have no setter in this class, so they stay null unless something outside
     * the setters assigns them.
     */
    @JsonFieldName("SinDeclinedReason")
    private String sinDeclinedReason;

    @JsonFieldName("SinDeclinedReasonValue")
    private String sinDeclinedReasonValue;

    @JsonFieldName("DontProvide")
    private Boolean dontProvide;
}
