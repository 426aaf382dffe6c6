/*
 * Models a network response whose payload sits under the JSON key "Result" and holds a list of
 * branch items under "Branches". Each constructor hands the envelope values (error, messages, meta
 * info and the like) to a matching ResponseObject constructor and then stores the result. The four
 * overloads differ only in which envelope fields they pass on. The nested Result is an inner
 * class, so building one in code needs an enclosing instance, as in response.new Result(list).
 */
package ca.com.melvono.celero.pvt.branches;

import com.google.gson.annotations.SerializedName;

import ca.com.melvono.celero.pvt.branches.object.BranchItem;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResponseListBranchs extends ResponseObject {

    /**
     * Gson matches this key case-sensitively, so a payload that spells it differently leaves
     * result null.
     */
    @SerializedName("Result")
    private Result result;

    public ResponseListBranchs(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String echo, String lang, ProgressObj progress, Boolean isValid, String sessionId, HashMap<String, List<String>> header, Result result) {
        super(error, messages, meta, echo, lang, progress, isValid, sessionId, header);
        this.result = result;

    }

    public ResponseListBranchs(ErrorObj oErr, List<ApiMessages> oApiMsg, MetaInfoObj oMeta, String szEcho, String szLang, ProgressObj oProgress, Boolean bIsValid, String szSessionId, Result result) {
        super(oErr, oApiMsg, oMeta, szEcho, szLang, oProgress, bIsValid, szSessionId);
        this.result = result;
    }

    public ResponseListBranchs(ErrorObj oErr, List<ApiMessages> oApiMsgList, Boolean bIsValid, MetaInfoObj oMetaInfo, String szValue, Result result) {
        super(oErr, oApiMsgList, bIsValid, oMetaInfo, szValue);
        this.result = result;
    }

    public ResponseListBranchs(ErrorObj oErr, List<ApiMessages> oApiMsgList, Boolean bIsValid, MetaInfoObj oMetaInfo, String szValue, ProgressObj oProgressObj, Result result) {
        super(oErr, oApiMsgList, bIsValid, oMetaInfo, szValue, oProgressObj);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public class Result implements Serializable {

        @SerializedName("Branches")
        private List<BranchItem> branchList = new ArrayList<>();

        public Result(List<BranchItem> branchList) {
            this.branchList = branchList;
        }

        public List<BranchItem> getBranchList() {
            return branchList;
        }

        public void setBranchList(List<BranchItem> branchList) {
            this.branchList = branchList;
        }

    }

}
