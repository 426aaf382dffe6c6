/*
 * Models a reply whose "Result" object carries a list of QuestionGroup read from the
 * "QuestionGroup" JSON array. The common envelope goes to the ResponseObject parent. The result
 * type also passes its extended properties up to ResponseResultObject. Readers call getResult and
 * then getQuestionGroup.
 */
package com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.passwordRecovery.defineQuestions.QuestionGroup;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseRecoverQuestionGroup extends ResponseObject {


    private static final long serialVersionUID = -1419779014538079970L;

    @SerializedName("Result")
    private ResponseRecoverQuestionGroupResult result;

    /**
     * Hands the eight envelope arguments to the parent in the order received and keeps the result
     * exactly as given.
     */
    public ResponseRecoverQuestionGroup(ErrorObj error, List<ApiMessages> msg, MetaInfoObj metaInfo, String message, String status, ProgressObj progressObj, Boolean isValid, String extraInfo, ResponseRecoverQuestionGroupResult result) {
        super(error, msg, metaInfo, message, status, progressObj, isValid, extraInfo);
        this.result = result;
    }

    public ResponseRecoverQuestionGroupResult getResult() {
        return result;
    }

    public void setResult(ResponseRecoverQuestionGroupResult result) {
        this.result = result;
    }

    /**
     * Inner, non-static class, so direct construction needs an enclosing
     * ResponseRecoverQuestionGroup instance; extended properties are handled by the
     * ResponseResultObject parent.
     */
    public class ResponseRecoverQuestionGroupResult extends ResponseResultObject {

        /**
         * The question list is assigned by reference, not copied, so later changes to the caller's
         * list show through getQuestionGroup.
         */
        public ResponseRecoverQuestionGroupResult(List<ExtendedPropertie> extendedProperties, List<QuestionGroup> questionGroup) {
            super(extendedProperties);
            this.questionGroup = questionGroup;
        }

        private static final long serialVersionUID = -4061614557917461733L;

        @SerializedName("QuestionGroup")
        private List<QuestionGroup> questionGroup;

        public List<QuestionGroup> getQuestionGroup() {
            return questionGroup;
        }

        public void setQuestionGroup(List<QuestionGroup> questionGroup) {
            this.questionGroup = questionGroup;
        }

        /**
         * Only the question list is printed; the extended properties held by the parent type do
         * not appear.
         */
        @Override
        public String toString() {
            return "ResponseRecoverQuestionGroupResult{" +
                    "questionGroup=" + questionGroup +
                    '}';
        }
    }
}
