/*
 * Holds one interest-rate option that Gson reads from the server, keyed by the JSON names in the
 * annotations. The amount and term bounds, the rate and its identifiers are read-only. Only the
 * two description strings can be replaced, and toString builds its text from the amount bounds and
 * those descriptions. Setting a description therefore changes what toString returns.
 */
package ca.com.melvono.celero.pvt.accounts.termDeposit;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import ca.com.melvono.celero.utils.OpenAccountUtils;

import java.io.Serializable;

public class InterestRate implements Serializable {

    /**
     * Boxed types let a field missing from the JSON stay null instead of defaulting to zero.
     */
    @SerializedName("MaxAmount")
    private Double maxAmount;

    @SerializedName("MaxTerm")
    private Integer maxTerm;

    @SerializedName("MinAmount")
    private Double minAmount;

    @SerializedName("MinTerm")
    private Integer minTerm;

    @SerializedName("Rate")
    private Double rate;

    @SerializedName("RateDescription")
    private String rateDescription;

    @SerializedName("RateId")
    private String rateId;

    @SerializedName("TermDescription")
    private String termDescription;

    @SerializedName("TermUnits")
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
        // Rate, term bounds and units play no part in this text, and null bounds are passed
        // through to the formatter unchanged.
        return OpenAccountUtils.formatInterestRateString(minAmount, maxAmount, termDescription, rateDescription);
    }
}
