package ca.com.melvono.celero.pvt.accounts.termDeposit;

import json.JsonFieldName;

import java.io.Serializable;
import java.util.List;

public class SelectTermResponse implements Serializable {

    @JsonFieldName("InterestRates")
    private List<InterestRate> interestRates;

    @JsonFieldName("RegisteredPlans")
    private List<RegisteredPlan> registeredPlans;

    public List<InterestRate> getInterestRates() {
        return interestRates;
    }

    public List<RegisteredPlan> getRegisteredPlans() {
        return registeredPlans;
    }
}
