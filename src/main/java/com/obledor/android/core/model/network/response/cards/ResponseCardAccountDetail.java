/*
 * Models the reply carrying one card account's details. The "Result" object maps straight to a
 * GenericAccount, so this class has no inner result type, extended properties or paging fields.
 */
package com.obledor.android.core.model.network.response.cards;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.accounts.GenericAccount;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

public class ResponseCardAccountDetail extends ResponseObject {

    private static final long serialVersionUID = -2958348423269956677L;
    /**
     * Gson fills this field from the JSON "Result" key. The field is null when the payload has no
     * such key.
     */
    @SerializedName("Result")
    private GenericAccount result;

    public ResponseCardAccountDetail(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta_info, String message, GenericAccount result) {
        super(error, messages, success, meta_info, message);
        this.result = result;
    }

    public GenericAccount getResult() {
        return result;
    }

    public void setResult(GenericAccount result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCardAccountDetail{" +
                "result=" + result +
                '}';
    }

}
