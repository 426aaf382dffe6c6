/*
 * Holds the body of a request that activates an alias and customizes it with a new alias name, a
 * new access code, security answers and a security image. Gson writes each field under the JSON
 * key named in its @SerializedName annotation. The constructor hands the extended properties to
 * RequestObject and stores every other value exactly as given, with no checks. Setters can replace
 * any value afterwards.
 */
package com.obledor.android.core.model.network.request.registration;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityAnswer;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityImage;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestActivateAndCustomizeAlias extends RequestObject {

    /**
     * The JSON key is NewAlias although the field is alias; the annotation, not the field name,
     * sets the wire name, so renaming the field leaves the JSON unchanged.
     */
    @SerializedName("NewAlias")
    private String alias;

    @SerializedName("NewAccessCode")
    private String newAccessCode;

    /**
     * Boxed Integer, like aliasTypeId, so it may be null; under Gson's default settings a null
     * field is left out of the JSON instead of being written as null.
     */
    @SerializedName("AccessCodeTypeId")
    private Integer accessCodeTypeId;

    /**
     * The list is kept by reference, so changes the caller makes to it after construction show up
     * in this request.
     */
    @SerializedName("SecurityQuestions")
    private List<SecurityAnswer> securityQuestions;

    @SerializedName("SecurityImage")
    private SecurityImage securityImage;

    @SerializedName("AliasTypeId")
    private Integer aliasTypeId;

    public RequestActivateAndCustomizeAlias(List<ExtendedPropertie> extendedProperties, String alias, String newAccessCode, Integer accessCodeTypeId, List<SecurityAnswer> securityQuestions, SecurityImage securityImage, Integer aliasTypeId) {
        super(extendedProperties);
        this.alias = alias;
        this.newAccessCode = newAccessCode;
        this.accessCodeTypeId = accessCodeTypeId;
        this.securityQuestions = securityQuestions;
        this.securityImage = securityImage;
        this.aliasTypeId = aliasTypeId;
    }

    public Integer getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public String getAlias() {
        return alias;
    }

    public Integer getAliasTypeId() {
        return aliasTypeId;
    }

    public String getNewAccessCode() {
        return newAccessCode;
    }

    public SecurityImage getSecurityImage() {
        return securityImage;
    }

    public List<SecurityAnswer> getSecurityQuestions() {
        return securityQuestions;
    }

    public void setAccessCodeTypeId(Integer accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAliasTypeId(Integer aliasTypeId) {
        this.aliasTypeId = aliasTypeId;
    }

    public void setNewAccessCode(String newAccessCode) {
        this.newAccessCode = newAccessCode;
    }

    public void setSecurityImage(SecurityImage securityImage) {
        this.securityImage = securityImage;
    }

    public void setSecurityQuestions(List<SecurityAnswer> securityQuestions) {
        this.securityQuestions = securityQuestions;
    }

    @Override
    public String toString() {
        // Prints only this class's fields. The extended properties held by RequestObject do not
        // appear because super.toString() is not called.
        return "RequestActivateAndCustomizeAlias{" +
                "alias='" + alias + '\'' +
                ", newAccessCode='" + newAccessCode + '\'' +
                ", accessCodeTypeId=" + accessCodeTypeId +
                ", securityQuestions=" + securityQuestions +
                ", securityImage=" + securityImage +
                ", aliasTypeId=" + aliasTypeId +
                '}';
    }
}
