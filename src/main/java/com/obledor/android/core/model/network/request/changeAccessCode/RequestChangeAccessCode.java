/*
 * Carries an access code change for an alias: the current code, the new code and the integer type
 * of code, with optional extended properties on RequestObject. Both constructors set the same four
 * fields. toString chains them into a StringBuilder and passes the int type id, with the closing
 * brace, to IntCharAppender.
 */
package com.obledor.android.core.model.network.request.changeAccessCode;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import app.network.api.IntCharAppender;

import java.util.List;

public class RequestChangeAccessCode extends RequestObject {

    @SerializedName("Alias")
    private String alias;
    /**
     * The JSON keys for both codes are the literal annotation strings, OldAcessCode and
     * NewAcessCode. The Java field names can change freely, but the annotation text fixes what is
     * sent.
     */
    @SerializedName("OldAcessCode")
    private String oldAccessCode;
    @SerializedName("NewAcessCode")
    private String newAccessCode;
    /**
     * A primitive int, so it defaults to 0 and cannot be null, unlike the boxed ids in the other
     * requests.
     */
    @SerializedName("AccessCodeTypeId")
    private int accessCodeTypeId;

    /**
     * Leaves extended properties to RequestObject's no-argument constructor.
     */
    public RequestChangeAccessCode(String alias, String oldAccessCode, String newAccessCode, int accessCodeTypeId) {
        this.alias = alias;
        this.oldAccessCode = oldAccessCode;
        this.newAccessCode = newAccessCode;
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public RequestChangeAccessCode(List<ExtendedPropertie> extendedProperties, String alias, String oldAccessCode, String newAccessCode, int accessCodeTypeId) {
        super(extendedProperties);
        this.alias = alias;
        this.oldAccessCode = oldAccessCode;
        this.newAccessCode = newAccessCode;
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public int getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public String getAlias() {
        return alias;
    }

    public String getNewAccessCode() {
        return newAccessCode;
    }

    public String getOldAccessCode() {
        return oldAccessCode;
    }

    public void setAccessCodeTypeId(int accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setNewAccessCode(String newAccessCode) {
        this.newAccessCode = newAccessCode;
    }

    public void setOldAccessCode(String oldAccessCode) {
        this.oldAccessCode = oldAccessCode;
    }

    @Override
    public String toString() {
        return IntCharAppender.appendInt(new StringBuilder("RequestChangeAccessCode{alias='").append(alias)
                .append("', oldAccessCode='").append(oldAccessCode)
                .append("', newAccessCode='").append(newAccessCode)
                .append("', accessCodeTypeId="), accessCodeTypeId, '}');
    }
}
