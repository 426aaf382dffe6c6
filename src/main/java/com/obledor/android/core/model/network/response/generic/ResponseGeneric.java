/*
 * Smallest typed response: the ResponseObject envelope plus a boxed Boolean read straight from
 * "Result", with no nested result object.
 */
package com.obledor.android.core.model.network.response.generic;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;

import java.util.List;

/**
 * Response whose "Result" only says whether the operation succeeded.
 */
public class ResponseGeneric extends ResponseObject {

    private static final long serialVersionUID = -2237356219374473906L;

    /**
     * Boxed, so it has three states: true, false, or null when "Result" is missing. Use
     * Boolean.TRUE.equals(getResult()) to avoid a NullPointerException on unboxing.
     */
    @SerializedName("Result")
    private Boolean result;

    public ResponseGeneric(ErrorObj error, List<ApiMessages> messages, Boolean refreshAccounts, MetaInfoObj metaInfo, String status, Boolean result) {
        super(error, messages, refreshAccounts, metaInfo, status);
        this.result = result;
    }

    public Boolean getResult() {
        return result;
    }
}
