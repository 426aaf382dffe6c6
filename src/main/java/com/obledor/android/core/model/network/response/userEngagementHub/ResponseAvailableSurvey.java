/*
 * Carries the list of surveys available to the user. ResponseObject takes the eight envelope
 * values, including status, message, progress and a response track id. The inner result holds the
 * "SurveyList" array and the "TotalAvailable" number. The two are stored independently, so
 * totalAvailable is whatever the reply contained and need not equal surveyList.size().
 */
package com.obledor.android.core.model.network.response.userEngagementHub;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.userEngagementHub.Survey;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseAvailableSurvey extends ResponseObject {

    @SerializedName("Result")
    private ResponseAvailableSurveyResult result;

    /**
     * Uses the eight-argument ResponseObject constructor, not the five-argument form used by the
     * transfer and widget responses, and takes the result as its last parameter.
     */
    public ResponseAvailableSurvey(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String status, String message, ProgressObj progress, Boolean success, String responseTrackId, ResponseAvailableSurveyResult result) {
        super(error, messages, metaInfo, status, message, progress, success, responseTrackId);
        this.result = result;
    }

    public ResponseAvailableSurveyResult getResult() {
        return result;
    }

    public void setResult(ResponseAvailableSurveyResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseAvailableSurvey{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so direct construction needs an enclosing
     * ResponseAvailableSurvey instance.
     */
    public class ResponseAvailableSurveyResult extends ResponseResultObject {

        /**
         * Declared as ArrayList rather than List, so the constructor and setter accept only that
         * concrete type.
         */
        @SerializedName(value = "SurveyList")
        private ArrayList<Survey> surveyList;
        /**
         * Boxed Integer, so it can be null when the count is absent, and unboxing it into an int
         * without a check throws NullPointerException.
         */
        @SerializedName(value = "TotalAvailable")
        private Integer totalAvailable;

        public ResponseAvailableSurveyResult(List<ExtendedPropertie> extendedProperties, ArrayList<Survey> surveyList, Integer totalAvailable) {
            super(extendedProperties);
            this.surveyList = surveyList;
            this.totalAvailable = totalAvailable;
        }

        public ArrayList<Survey> getSurveyList() {
            return surveyList;
        }

        public Integer getTotalAvailable() {
            return totalAvailable;
        }

        public void setSurveyList(ArrayList<Survey> surveyList) {
            this.surveyList = surveyList;
        }

        public void setTotalAvailable(Integer totalAvailable) {
            this.totalAvailable = totalAvailable;
        }

        @Override
        public String toString() {
            return "ResponseAvailableSurveyResult{" +
                    "surveyList=" + surveyList +
                    ", totalAvailable=" + totalAvailable +
                    '}';
        }
    }
}
