/*
 * Wraps the answer to submitting a survey, a success flag and a store-action code, together with
 * BaseOutput's error, id, extended properties and headers. It can be built from raw values or
 * unpacked from a ResponseSetSurvey.
 */
package com.obledor.android.core.model.output.userEngagementHub;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.userEngagementHub.ResponseSetSurvey;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class SetSurveyOutput extends BaseOutput {

    private Boolean result;
    /**
     * Copied unchanged from the response; this class gives the number no meaning of its own.
     */
    private Integer storeAction;

    public SetSurveyOutput(ErrorObj error, String responseId, List<ExtendedPropertie> extendedPropertie, HashMap<String, List<String>> headers, Boolean result, Integer storeAction) {
        super(error, responseId, extendedPropertie, headers);
        this.result = result;
        this.storeAction = storeAction;
    }

    /**
     * Passes the response status into the response-id slot. It reads the extended properties, the
     * flag and the action from the nested result, which must therefore be non-null.
     */
    public SetSurveyOutput(ResponseSetSurvey responseSetSurvey) {
        super(responseSetSurvey.getError(), responseSetSurvey.getStatus(), responseSetSurvey.getResult().getExtendedProperties(), responseSetSurvey.getHeaders());
        this.result = responseSetSurvey.getResult().isResult();
        this.storeAction = responseSetSurvey.getResult().getStoreAction();
    }

    public Boolean getResult() {
        return result;
    }

    public Integer getStoreAction() {
        return storeAction;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public void setStoreAction(Integer storeAction) {
        this.storeAction = storeAction;
    }

    @Override
    public String toString() {
        return "SetSurveyOutput{" +
                "result=" + result +
                ", storeAction=" + storeAction +
                '}';
    }
}
