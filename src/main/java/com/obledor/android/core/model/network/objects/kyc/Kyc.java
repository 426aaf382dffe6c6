/*
 * Carries three Kyc status flags, which Gson reads from the ActiveKyc, ValidKyc and CanRemind
 * keys, together with the extended properties passed to RequestObject.
 */
package com.obledor.android.core.model.network.objects.kyc;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class Kyc extends RequestObject {
    @SerializedName("ActiveKyc")
    private Boolean activeKyc;
    @SerializedName("ValidKyc")
    private Boolean validKyc;
    @SerializedName("CanRemind")
    private Boolean canRemind;

    /**
     * Passes extendedProperties to the RequestObject constructor first, as Java requires, and then
     * stores the three flags as given.
     */
    public Kyc(List<ExtendedPropertie> extendedProperties, Boolean activeKyc, Boolean validKyc, Boolean canRemind) {
        super(extendedProperties);
        this.activeKyc = activeKyc;
        this.validKyc = validKyc;
        this.canRemind = canRemind;
    }

    /**
     * The flags are boxed Booleans, so each is null when its key was absent or null was passed,
     * and unboxing such a value throws NullPointerException.
     */
    public Boolean getActiveKyc() {
        return activeKyc;
    }

    public Boolean getCanRemind() {
        return canRemind;
    }

    public Boolean getValidKyc() {
        return validKyc;
    }

    public void setActiveKyc(Boolean activeKyc) {
        this.activeKyc = activeKyc;
    }

    public void setCanRemind(Boolean canRemind) {
        this.canRemind = canRemind;
    }

    public void setValidKyc(Boolean validKyc) {
        this.validKyc = validKyc;
    }

    @Override
    public String toString() {
        // Prints only the three flags and leaves out any state kept by RequestObject.
        return "Kyc{" +
                "activeKyc=" + activeKyc +
                ", validKyc=" + validKyc +
                ", canRemind='" + canRemind +
                '}';
    }
}
