/*
 * Body for sending consents, serialized by Gson: the list goes under the JSON key "Consents" and
 * the flag under "Consent", for example {"Consents":[...],"Consent":true}. It has no getters, so
 * the values are read only through serialization or toString.
 */
package com.obledor.android.core.model.input.onBoarding;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.consents.ConsentInput;

import java.util.List;

public class ConsentsBody {
    @SerializedName("Consents")
    private List<ConsentInput> consentInput;
    @SerializedName("Consent")
    private Boolean consent;

    public ConsentsBody(List<ConsentInput> consentInputs, Boolean consent) {
        this.consentInput = consentInputs;
        this.consent = consent;
    }

    /**
     * Labels itself ConsentAnswer and wraps the list's own toString in quotes.
     */
    @Override
    public String toString() {
        return "ConsentAnswer{" +
                "Consents='" + consentInput + '\'' +
                ", Consent=" + consent +
                '}';
    }
}
