/*
 * Holds the decoded reply to opening a term deposit. The envelope fields go to ResponseObject, and
 * the "Result" JSON object is read straight into an OperationConfirmation, with no wrapper class
 * of its own.
 */
package com.obledor.android.core.model.network.response.savingProducts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.OperationConfirmation;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

public class ResponseNewTermDeposit extends ResponseObject {
    /**
     * Fixed id for Java serialization; changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = -7383100791792392441L;

    @SerializedName("Result")
    private OperationConfirmation result;

    public ResponseNewTermDeposit(ErrorObj errorObj, List<ApiMessages> apiMessages, Boolean operationSuccess, MetaInfoObj metaInfo, String actionVersion, OperationConfirmation result) {
        super(errorObj, apiMessages, operationSuccess, metaInfo, actionVersion);
        this.result = result;
    }

    public OperationConfirmation getResult() {
        return result;
    }

    public void setResult(OperationConfirmation result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Shows only result, through OperationConfirmation's own toString; the envelope fields are
        // left out.
        return "ResponseNewTermDeposit{" +
                "result=" + result +
                '}';
    }
}
