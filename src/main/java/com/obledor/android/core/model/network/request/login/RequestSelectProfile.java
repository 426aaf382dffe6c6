/*
 * Carries a profile selection, made by contract number, together with its own extended properties,
 * and Gson serializes it under "ContractNumber" and "ExtendedProperties". Unlike the RequestObject
 * subclasses, it keeps its property list itself, typed as ExtendedProperty.
 */
package com.obledor.android.core.model.network.request.login;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the list and its elements are serializable at
 * runtime.
 */
public class RequestSelectProfile implements Serializable {


    /**
     * Boxed Integer, so the value may be null rather than defaulting to zero.
     */
    @SerializedName("ContractNumber")
    private Integer contractNumber;

    @SerializedName("ExtendedProperties")
    private List<ExtendedProperty> selectProfileExtendedProperties;

    public RequestSelectProfile(Integer contractNumber, List<ExtendedProperty> selectProfileExtendedProperties) {
        this.contractNumber = contractNumber;
        this.selectProfileExtendedProperties = selectProfileExtendedProperties;
    }

    public Integer getContractNumber() {
        return contractNumber;
    }

    public List<ExtendedProperty> getSelectProfileExtendedProperties() {
        return selectProfileExtendedProperties;
    }

    public void setContractNumber(Integer contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setSelectProfileExtendedProperties(List<ExtendedProperty> selectProfileExtendedProperties) {
        this.selectProfileExtendedProperties = selectProfileExtendedProperties;
    }

    @Override
    public String toString() {
        return "RequestSelectProfile{" +
                "contractNumber=" + contractNumber +
                ", selectProfileExtendedProperties=" + selectProfileExtendedProperties +
                '}';
    }
}
