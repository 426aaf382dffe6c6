/*
 * Same shape as ResponseGeneric: the common envelope plus a boxed Boolean read from "Result", kept
 * as its own type for the recovery flow.
 */
package com.obledor.android.core.model.network.response.passwordRecovery.recover;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

/**
 * Whether the user given for password recovery matches the recovery data.
 */
public class ResponseValidateRecoverUser extends ResponseObject {

    /**
     * Java serialization uses this fixed value; it must stay the same for stored instances to load
     * again.
     */
    private static final long serialVersionUID = 2376273795492L;

    /**
     * Null when "Result" is missing, so treat only Boolean.TRUE as a match.
     */
    @SerializedName("Result")
    private Boolean result;

    public ResponseValidateRecoverUser(ErrorObj error, List<ApiMessages> messages, Boolean refreshAccounts, MetaInfoObj metaInfo, String status, Boolean result) {
        super(error, messages, refreshAccounts, metaInfo, status);
        this.result = result;
    }

    public Boolean getResult() {
        return result;
    }
}
