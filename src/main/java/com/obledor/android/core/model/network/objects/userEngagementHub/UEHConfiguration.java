/*
 * Holds three on/off flags that Gson reads from the Enabled, MultipleSurveys and NoResponse keys.
 * Each is a boxed Boolean, so an absent key leaves null, and unboxing that null in a condition
 * throws NullPointerException.
 */
package com.obledor.android.core.model.network.objects.userEngagementHub;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UEHConfiguration implements Serializable {

    @SerializedName("Enabled")
    private Boolean enabled;

    @SerializedName("MultipleSurveys")
    private Boolean multipleSurveys;

    @SerializedName("NoResponse")
    private Boolean noResponse;

    public UEHConfiguration(Boolean enabled, Boolean multipleSurveys, Boolean noResponse, String noResponseFrequencyOption, String noResponseFrequencyGroup) {
        this.enabled = enabled;
        this.multipleSurveys = multipleSurveys;
        this.noResponse = noResponse;
    }

    /**
     * Returns the raw boxed value with no default, unlike WidgetAccount.getRemoved, which turns
     * null into false.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    public Boolean getMultipleSurveys() {
        return multipleSurveys;
    }

    public Boolean getNoResponse() {
        return noResponse;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setMultipleSurveys(Boolean multipleSurveys) {
        this.multipleSurveys = multipleSurveys;
    }

    public void setNoResponse(Boolean noResponse) {
        this.noResponse = noResponse;
    }

    @Override
    public String toString() {
        // Null flags print as null, so an unset flag is told apart from false in the output.
        final StringBuilder sb = new StringBuilder("UEHConfiguration{");
        sb.append("enabled=").append(enabled);
        sb.append(", multipleSurveys=").append(multipleSurveys);
        sb.append(", noResponse=").append(noResponse);
        sb.append('}');
        return sb.toString();
    }
}
