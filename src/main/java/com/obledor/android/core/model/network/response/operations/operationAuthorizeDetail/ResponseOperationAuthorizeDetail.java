/*
 * Gson response model for an operation's authorization detail. The "Result" key maps to an inner
 * result that groups three parts of one payload: the "Combinations" and "Authorizations" lists and
 * a single "Detail" object. The outer constructor passes the envelope values, including the token,
 * to ResponseObject and stores the result. The inner constructor stores all three parts, so a
 * fully built instance needs no setters. Each part is held by reference and is null when its JSON
 * key is missing.
 */
package com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.operations.Authorization;
import com.obledor.android.core.model.network.objects.operations.Combination;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseOperationAuthorizeDetail extends ResponseObject {

    /**
     * This is the fixed Java serialization version id. Altering it breaks reading back data stored
     * under the old value.
     */
    private static final long serialVersionUID = -1357883354973910809L;

    @SerializedName("Result")
    private ResponseOperationAuthorizeDetailResult result;

    public ResponseOperationAuthorizeDetail(ErrorObj errors, List<ApiMessages> messagesList, MetaInfoObj metaInfo,
                                            String requestId, String responseDateTime, ProgressObj progress,
                                            Boolean success, String token, ResponseOperationAuthorizeDetailResult result) {
        super(errors, messagesList, metaInfo, requestId, responseDateTime, progress, success, token);
        this.result = result;
    }

    public ResponseOperationAuthorizeDetailResult getResult() {
        return result;
    }

    public void setResult(ResponseOperationAuthorizeDetailResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseOperationAuthorizeDetail{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so instances need an enclosing
     * ResponseOperationAuthorizeDetail and are created as outer.new
     * ResponseOperationAuthorizeDetailResult(...).
     */
    public class ResponseOperationAuthorizeDetailResult extends ResponseResultObject {

        /**
         * The inner class keeps its own serialization version id, separate from the outer class's
         * id.
         */
        private static final long serialVersionUID = -1802515994638272795L;

        @SerializedName("Combinations")
        private List<Combination> combinations;
        @SerializedName("Authorizations")
        private List<Authorization> authorizations;
        @SerializedName("Detail")
        private OperationDetail operationDetail;

        public ResponseOperationAuthorizeDetailResult(List<ExtendedPropertie> extendedProperties,
                                                      List<Combination> combinations,
                                                      List<Authorization> authorizations,
                                                      OperationDetail detail) {
            super(extendedProperties);
            this.combinations = combinations;
            this.authorizations = authorizations;
            // The constructor parameter named detail is stored in operationDetail, the field that
            // getOperationDetail returns.
            this.operationDetail = detail;
        }

        public List<Authorization> getAuthorizations() {
            return authorizations;
        }

        public List<Combination> getCombinations() {
            return combinations;
        }

        public OperationDetail getOperationDetail() {
            return operationDetail;
        }

        public void setAuthorizations(List<Authorization> authorizations) {
            this.authorizations = authorizations;
        }

        public void setCombinations(List<Combination> combinations) {
            this.combinations = combinations;
        }

        public void setOperationDetail(OperationDetail operationDetail) {
            this.operationDetail = operationDetail;
        }

        @Override
        public String toString() {
            // Unlike the other results in this package, this one concatenates the fields directly.
            // Each list therefore shows through its own toString, for example
            // "combinations=[...]", and a null field prints as "null".
            return "ResponseOperationAuthorizeDetailResult{" +
                    "combinations=" + combinations +
                    ", authorizations=" + authorizations +
                    ", operationDetail=" + operationDetail +
                    '}';
        }
    }

}
