/*
 * Describes one registered plan from the server, read by Gson using the annotated JSON names.
 * formatRegisteredPlan turns the holder, number and spousal flag into display text with a Context,
 * which a plain toString could not receive.
 */
package ca.com.melvono.celero.pvt.accounts.termDeposit;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import ca.com.melvono.celero.utils.OpenAccountUtils;

import java.io.Serializable;

public class RegisteredPlan implements Serializable {

    @SerializedName("ContractHolder")
    private String contractHolder;

    @SerializedName("ContractNumber")
    private String contractNumber;

    @SerializedName("SpousalPlan")
    private Boolean spousalPlan;

    @NonNull
    public String formatRegisteredPlan(Context context) {
        return OpenAccountUtils.formatRegisteredPlanString(context, contractHolder, contractNumber, spousalPlan);
    }

    public String getContractHolder() {
        return contractHolder;
    }

    public String getContractNumber() { return contractNumber; }

    /**
     * Returns the boxed flag, so it is null when the JSON omits SpousalPlan, and unboxing it would
     * then throw.
     */
    public Boolean isSpousalPlan() { return spousalPlan; }

    public void setSpousalPlan(Boolean spousalPlan) { this.spousalPlan = spousalPlan; }
}
