/*
 * Gson model of the ATM list reply: the common ResponseObject fields plus a Result object under
 * the "Result" key, which holds the ATMItem list under "ATMList". CustomAtmBranchModel treats a
 * reply as a success only when this Result is non-null, and ManageListAtmsBranchs reads the list
 * from it. Each constructor passes its leading arguments to the ResponseObject constructor of the
 * same shape and then stores result.
 */
package ca.com.melvono.celero.pvt.branches;

import com.google.gson.annotations.SerializedName;

import ca.com.melvono.celero.pvt.branches.object.ATMItem;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResponseListAtms extends ResponseObject {

    /**
     * Gson leaves this null when the reply has no "Result" key.
     */
    @SerializedName("Result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public ResponseListAtms(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String dateTime, String version, ProgressObj progress, Boolean success, String sessionId, Result result) {
        super(error, messages, meta, dateTime, version, progress, success, sessionId);
        this.result = result;
    }

    public ResponseListAtms(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String dateTime, String version, ProgressObj progress, Boolean success, String sessionId, HashMap<String, List<String>> additionalHeaders, Result result) {
        super(error, messages, meta, dateTime, version, progress, success, sessionId, additionalHeaders);
        this.result = result;
    }

    public ResponseListAtms(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta, String progress, Result result) {
        super(error, messages, success, meta, progress);
        this.result = result;
    }

    public ResponseListAtms(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta, String mensagem, ProgressObj code, Result result) {
        super(error, messages, success, meta, mensagem, code);
        this.result = result;
    }

    /**
     * This is a non-static inner class, so each Result is tied to an enclosing ResponseListAtms
     * instance.
     */
    public class Result implements Serializable {

        /**
         * The constructor replaces the empty-list default with whatever it receives, so getATMList
         * returns null if null was passed in. ManageListAtmsBranchs checks for both a null and an
         * empty list.
         */
        @SerializedName("ATMList")
        private List<ATMItem> aTMList = new ArrayList<>();

        public Result(List<ATMItem> aTMList) {
            this.aTMList = aTMList;
        }

        public List<ATMItem> getATMList() {
            return aTMList;
        }

        public void setATMList(List<ATMItem> aTMList) {
            this.aTMList = aTMList;
        }
    }
}
