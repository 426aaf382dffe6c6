/*
 * Write-only request body for opening an account: callers fill it through setters and Gson turns
 * it into JSON under the capitalized keys in the annotations. Every value is a String or a boxed
 * type, so any field a caller never sets stays null rather than taking a primitive default. The
 * class has setters but no getters, so its contents are only visible in the serialized form.
 */
package ca.com.melvono.celero.objects.accounts.open;

import com.google.gson.annotations.SerializedName;

import ca.com.melvono.celero.objects.accounts.open.sinDecline.AnswerInput;

import java.io.Serializable;
import java.util.List;

public class OpenAccountInput implements Serializable {

    public void setAccountMajorType(String accountMajorType) {
        this.accountMajorType = accountMajorType;
    }

    /**
     * Paired with the AccountMajorType key, the same key that OpenAccountIntendedInput sends.
     */
    @SerializedName("AccountMajorType")
    private String accountMajorType;

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    @SerializedName("AccountName")
    private String accountName;

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * still appear when this object is serialized.
     */
    public void setAnswerInputs(List<AnswerInput> answerInputs) {
        this.answerInputs = answerInputs;
    }

    /**
     * Serialized under the "Answers" key even though the Java field is named answerInputs.
     */
    @SerializedName("Answers")
    private List<AnswerInput> answerInputs;

    public void setExternalProductCategory(String externalProductCategory) {
        this.externalProductCategory = externalProductCategory;
    }

    @SerializedName("ExternalProductCategory")
    private String externalProductCategory;

    public void setFundingAccountNumber(String fundingAccountNumber) {
        this.fundingAccountNumber = fundingAccountNumber;
    }

    @SerializedName("FundingAccountNumber")
    private String fundingAccountNumber;

    /**
     * Boxed Double, so a null amount can be told apart from an explicit 0.0.
     */
    public void setFundingAmount(Double fundingAmount) {
        this.fundingAmount = fundingAmount;
    }

    @SerializedName("FundingAmount")
    private Double fundingAmount;

    public void setIntendedUse(String intendedUse) {
        this.intendedUse = intendedUse;
    }

    @SerializedName("IntendedUse")
    private String intendedUse;

    public void setIntendedUseValue(String intendedUseValue) {
        this.intendedUseValue = intendedUseValue;
    }

    @SerializedName("IntendedUseValue")
    private String intendedUseValue;

    public void setMinorTypeCode(String minorTypeCode) {
        this.minorTypeCode = minorTypeCode;
    }

    @SerializedName("MinorTypeCode")
    private String minorTypeCode;

    public void setPlanAccount(String planAccount) {
        this.planAccount = planAccount;
    }

    @SerializedName("PlanAccount")
    private String planAccount;

    /**
     * Boxed Boolean: null, true and false are three distinct states in the request.
     */
    public void setRenewAtMaturity(Boolean renewAtMaturity) {
        this.renewAtMaturity = renewAtMaturity;
    }

    @SerializedName("RenewAtMaturity")
    private Boolean renewAtMaturity;

    public void setSelectedAccountPlanDesc(String selectedAccountPlanDesc) {
        this.selectedAccountPlanDesc = selectedAccountPlanDesc;
    }

    @SerializedName("SelectedAccountPlanDesc")
    private String selectedAccountPlanDesc;

    public void setSelectedInterestRateDesc(String selectedInterestRateDesc) {
        this.selectedInterestRateDesc = selectedInterestRateDesc;
    }

    @SerializedName("SelectedInterestRateDesc")
    private String selectedInterestRateDesc;

    /**
     * Accepted as any string; no format or length check is done here.
     */
    public void setSin(String sin) {
        this.sin = sin;
    }

    @SerializedName("Sin")
    private String sin;

    public void setTermUnits(String termUnits) {
        this.termUnits = termUnits;
    }

    @SerializedName("TermUnits")
    private String termUnits;

    /**
     * Boxed Integer, so the term can be left unset; this class does not relate it to TermUnits.
     */
    public void setTermValue(Integer termValue) {
        this.termValue = termValue;
    }

    @SerializedName("TermValue")
    private Integer termValue;


    /**
     * This field and the two below have no setter in this class, so they keep their null default
     * unless filled by Gson when reading JSON.
     */
    @SerializedName("SinDeclinedReason")
    private String sinDeclinedReason;

    @SerializedName("SinDeclinedReasonValue")
    private String sinDeclinedReasonValue;

    @SerializedName("DontProvide")
    private Boolean dontProvide;
}
