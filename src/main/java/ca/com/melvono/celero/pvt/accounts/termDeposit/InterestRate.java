package ca.com.melvono.celero.pvt.accounts.termDeposit;

import androidx.annotation.NonNull;

import json.JsonFieldName;

import ca.com.melvono.celero.utils.OpenAccountUtils;

import java.io.Serializable;

public class InterestRate implements Serializable {

    @JsonFieldName("MaxAmount")
    private Double maxAmount;

    @JsonFieldName("MaxTerm")
    private Integer maxTerm;

    @JsonFieldName("MinAmount")
    private Double minAmount;

    @JsonFieldName("MinTerm")
    private Integer minTerm;

    @JsonFieldName("Rate")
    private Double rate;

    @JsonFieldName("RateDescription")
    private String rateDescription;

    @JsonFieldName("RateId")
    private String rateId;

    @JsonFieldName("TermDescription")
    private String termDescription;

    @JsonFieldName("TermUnits")
    private String termUnits;

    public Double getMaxAmount() {
        return maxAmount;
    }

    public Integer getMaxTerm() { return maxTerm; }

    public Double getMinAmount() {
        return minAmount;
    }

    public Integer getMinTerm() {
        return minTerm;
    }

    public Double getRate() {
        return rate;
    }

    public String getRateDescription() {
        return rateDescription;
    }

    public String getRateId() {
        return rateId;
    }

    public String getTermDescription() {
        return termDescription;
    }

    public String getTermUnits() {
        return termUnits;
    }

    public void setRateDescription(String rateDescription) {
        this.rateDescription = rateDescription;
    }

    public void setTermDescription(String termDescription) {
        this.termDescription = termDescription;
    }

    @NonNull
    @Override
    public String toString() {
        return OpenAccountUtils.formatInterestRateString(minAmount, maxAmount, termDescription, rateDescription);
    }
}
