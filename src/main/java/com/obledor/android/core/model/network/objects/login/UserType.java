/*
 * Holds account classification flags and codes that Gson binds from JSON, and can be passed on
 * through Java serialization. All six fields are boxed or String, so any of them is null when its
 * key is absent. The getters return these values unchanged.
 */
package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import app.network.api.IntegerCharAppender;

import java.io.Serializable;

public class UserType implements Serializable {

    /**
     * A fixed serialVersionUID lets streams written before compatible edits to the class still
     * deserialize. Changing it makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -1511569804697723018L;
    @SerializedName("IsPrivate")
    private Boolean isPrivate;
    @SerializedName("IsCorporate")
    private Boolean isCorporate;
    @SerializedName("SegmentCode")
    private String segmentCode;
    @SerializedName("IsPremium")
    private Boolean isPremium;
    @SerializedName("Code")
    private Integer code;
    @SerializedName("AliasType")
    private Integer aliasType;

    public UserType(Boolean isPrivate, Boolean isCorporate, String segmentCode, Boolean isPremium, Integer code, Integer aliasType) {
        this.isPrivate = isPrivate;
        this.isCorporate = isCorporate;
        this.segmentCode = segmentCode;
        this.isPremium = isPremium;
        this.code = code;
        this.aliasType = aliasType;
    }

    public Integer getAliasType() {
        return aliasType;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * The getter names drop the is prefix, and each returns a Boolean that may be null. Writing if
     * (type.getCorporate()) unboxes it and throws NullPointerException on a record that lacked the
     * key.
     */
    public Boolean getCorporate() {
        return isCorporate;
    }

    public Boolean getPremium() {
        return isPremium;
    }

    public Boolean getPrivate() {
        return isPrivate;
    }

    public String getSegmentCode() {
        return segmentCode;
    }

    public void setAliasType(Integer aliasType) {
        this.aliasType = aliasType;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCorporate(Boolean corporate) {
        isCorporate = corporate;
    }

    public void setPremium(Boolean premium) {
        isPremium = premium;
    }

    public void setPrivate(Boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public void setSegmentCode(String segmentCode) {
        this.segmentCode = segmentCode;
    }

    @Override
    public String toString() {
        // Only segmentCode is wrapped in single quotes, so a null value prints as
        // segmentCode='null'. The builder, aliasType and the closing brace go to
        // IntegerCharAppender.appendInteger together.
        return IntegerCharAppender.appendInteger(new StringBuilder("UserType{isPrivate=").append(isPrivate)
                .append(", isCorporate=").append(isCorporate)
                .append(", segmentCode='").append(segmentCode)
                .append("', isPremium=").append(isPremium)
                .append(", code=").append(code)
                .append(", aliasType="), aliasType, '}');
    }
}
