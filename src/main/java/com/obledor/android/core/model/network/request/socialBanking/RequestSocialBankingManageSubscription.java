/*
 * Carries the values of a subscription-management call: an operation type code, an account and two
 * boolean flags. They are passed to the parent together with extended properties.
 */
package com.obledor.android.core.model.network.request.socialBanking;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

/**
 * Unlike the other requests here, its JSON keys are lower camel case, exactly as written in each
 * SerializedName annotation.
 */
public class RequestSocialBankingManageSubscription extends RequestObject {

    //executionType	Tipo de operação	integer
    @SerializedName(value = "executionType")
    private Integer executionType;

    //account	Conta	string
    @SerializedName(value = "account")
    private String account;

    //smashingFlag	boolean
    @SerializedName(value = "smashingFlag")
    private Boolean smashingFlag;

    //authorizeSensibleData	Autorizar acesso a dados sensíveis	boolean
    @SerializedName(value = "authorizeSensibleData")
    private Boolean authorizeSensibleData;

    /**
     * Only constructor; every value must be given, though any boxed argument may be null and is
     * then omitted under Gson's defaults.
     */
    public RequestSocialBankingManageSubscription(List<ExtendedPropertie> extendedProperties, Integer executionType, String account, Boolean smashingFlag, Boolean authorizeSensibleData) {
        super(extendedProperties);
        this.executionType = executionType;
        this.account = account;
        this.smashingFlag = smashingFlag;
        this.authorizeSensibleData = authorizeSensibleData;
    }

    public String getAccount() {
        return account;
    }

    public Boolean getAuthorizeSensibleData() {
        return authorizeSensibleData;
    }

    public Integer getExecutionType() {
        return executionType;
    }

    public Boolean getSmashingFlag() {
        return smashingFlag;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAuthorizeSensibleData(Boolean authorizeSensibleData) {
        this.authorizeSensibleData = authorizeSensibleData;
    }

    public void setExecutionType(Integer executionType) {
        this.executionType = executionType;
    }

    public void setSmashingFlag(Boolean smashingFlag) {
        this.smashingFlag = smashingFlag;
    }

    /**
     * Leaves out the parent's extended properties.
     */
    @Override
    public String toString() {
        return "RequestSocialBankingManageSubscription{" +
                "executionType=" + executionType +
                ", account='" + account + '\'' +
                ", smashingFlag=" + smashingFlag +
                ", authorizeSensibleData=" + authorizeSensibleData +
                '}';
    }
}
