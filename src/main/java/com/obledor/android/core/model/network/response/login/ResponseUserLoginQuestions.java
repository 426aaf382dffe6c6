/*
 * Holds a decoded JSON reply made of the ResponseObject envelope plus a Result payload holding a
 * Description string and a Value string, with keys mapped by Gson annotations. The payload class
 * extends ResponseResultObject, which receives the extended properties list through its
 * constructor.
 */
package com.obledor.android.core.model.network.response.login;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseUserLoginQuestions extends ResponseObject {

    private static final long serialVersionUID = 3416222664036110030L;
    @SerializedName("Result")
    private ResponseUserLoginQuestionsResult result;

    /**
     * Uses the eight-argument ResponseObject constructor: error, messages, meta info, module,
     * error string, progress, success, error id. Swapping arguments of the same type, such as
     * module and errorStr, still compiles but fills the wrong fields.
     */
    public ResponseUserLoginQuestions(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String module, String errorStr,
                                      ProgressObj progress,
                                      Boolean success, String errorId, ResponseUserLoginQuestionsResult result) {
        super(error, apiMessages, metaInfo, module, errorStr, progress, success, errorId);
        this.result = result;
    }

    public ResponseUserLoginQuestionsResult getResult() {
        return result;
    }

    public void setResult(ResponseUserLoginQuestionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseUserLoginQuestions{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so outside code needs an enclosing instance to construct it; the
     * extended properties go to ResponseResultObject and are not stored here.
     */
    public class ResponseUserLoginQuestionsResult extends ResponseResultObject {
        private static final long serialVersionUID = 1294499210265207764L;
        @SerializedName("Description")
        private String description;
        @SerializedName("Value")
        private String value;

        public ResponseUserLoginQuestionsResult(List<ExtendedPropertie> extendedProperties, String description, String value) {
            super(extendedProperties);
            this.description = description;
            this.value = value;
        }

        public String getDescription() {
            return description;
        }

        public String getValue() {
            return value;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Output starts with the enclosing class's label, so a full print reads
         * ResponseUserLoginQuestions{result=ResponseUserLoginQuestions{description='a',
         * value='b'}}; a null field prints as 'null'.
         */
        @Override
        public String toString() {
            return "ResponseUserLoginQuestions{" +
                    "description='" + description + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }
}
