/*
 * Top-level body of the term-deposit lookup, read by Gson, holding the list of interest-rate
 * options and the list of registered plans. Either list is null when the JSON omits it.
 */
package ca.com.melvono.celero.pvt.accounts.termDeposit;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SelectTermResponse implements Serializable {

    @SerializedName("InterestRates")
    private List<InterestRate> interestRates;

    @SerializedName("RegisteredPlans")
    private List<RegisteredPlan> registeredPlans;

    public List<InterestRate> getInterestRates() {
        return interestRates;
    }

    public List<RegisteredPlan> getRegisteredPlans() {
        return registeredPlans;
    }
}
