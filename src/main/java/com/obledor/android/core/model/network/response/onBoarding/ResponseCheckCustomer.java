/*
 * Models the reply to a customer check. It passes the shared response fields to ResponseObject and
 * keeps the CheckCustomer object read from the JSON key "Result", returning it unchanged through
 * getResult.
 */
package com.obledor.android.core.model.network.response.onBoarding;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.onBoarding.CheckCustomer;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

public class ResponseCheckCustomer extends ResponseObject {

    private static final long serialVersionUID = -5229301529300714644L;

    /**
     * Null when the JSON has no "Result" key or the constructor receives null.
     */
    @SerializedName(value = "Result")
    private CheckCustomer result;

    public ResponseCheckCustomer(ErrorObj error, List<ApiMessages> apiMessages, Boolean hasViewObjects, MetaInfoObj metaInfo, String moduleId,
                                 CheckCustomer result) {
        super(error, apiMessages, hasViewObjects, metaInfo, moduleId);
        this.result = result;
    }

    public CheckCustomer getResult() {
        return result;
    }

    public void setResult(CheckCustomer result) {
        this.result = result;
    }

    /**
     * Shows only the result; the inherited response fields are left out.
     */
    @Override
    public String toString() {
        return "ResponseCheckCustomer{" +
                "result=" + result +
                '}';
    }
}
