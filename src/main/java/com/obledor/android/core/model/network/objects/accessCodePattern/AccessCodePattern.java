/*
 * Holds one access code type id together with a validation pattern string, filled by Gson from the
 * JSON keys AccessCodeTypeId and ValidationPattern or built through the constructor. Getters and
 * setters read and write the fields directly without any checking. No serialVersionUID is
 * declared, so Java serialization derives one from the class structure.
 */
package com.obledor.android.core.model.network.objects.accessCodePattern;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccessCodePattern implements Serializable {

    /**
     * A primitive int, so a missing key or a JSON null leaves it at 0 rather than null.
     */
    @SerializedName("AccessCodeTypeId")
    private int accessCodeTypeId;

    @SerializedName("ValidationPattern")
    private String validationPattern;

    public AccessCodePattern(int accessCodeTypeId, String validationPattern) {
        this.accessCodeTypeId = accessCodeTypeId;
        this.validationPattern = validationPattern;
    }

    public int getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public String getValidationPattern() {
        return validationPattern;
    }

    public void setAccessCodeTypeId(int accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public void setValidationPattern(String validationPattern) {
        this.validationPattern = validationPattern;
    }

    @Override
    public String toString() {
        return "AccessCodePattern{" +
                "accessCodeTypeId=" + accessCodeTypeId +
                ", validationPattern='" + validationPattern + '\'' +
                '}';
    }
}
