/*
 * Holds one survey as Gson maps it from JSON keys such as SurveyId and Question, with boxed fields
 * left null when a key is absent. All fields are String, Integer or Boolean, so Java serialization
 * can write an instance whole. surveyType carries the raw number that SurveyTypeEnum resolves.
 */
package com.obledor.android.core.model.network.objects.userEngagementHub;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Survey implements Serializable {

    @SerializedName("SurveyId")
    private Integer surveyId;

    @SerializedName("Name")
    private String name;

    /**
     * Raw type id for SurveyTypeEnum.getSurveyType, which returns null for anything but 1 or 2;
     * that method takes an int, so passing a null value here unboxes and throws
     * NullPointerException.
     */
    @SerializedName("SurveyType")
    private Integer surveyType;

    /**
     * Boxed, so a missing AllowUserComment key leaves null, and using the getter directly as an if
     * condition then throws NullPointerException.
     */
    @SerializedName("AllowUserComment")
    private Boolean allowUserComment;

    @SerializedName("Question")
    private String question;

    @SerializedName("CallOut")
    private String callOut;

    public Survey(Integer surveyId, String name, Integer surveyType, Boolean allowUserComment, String question, String callOut) {
        this.surveyId = surveyId;
        this.name = name;
        this.surveyType = surveyType;
        this.allowUserComment = allowUserComment;
        this.question = question;
        this.callOut = callOut;
    }

    public Boolean getAllowUserComment() {
        return allowUserComment;
    }

    public String getCallOut() {
        return callOut;
    }

    public String getName() {
        return name;
    }

    public String getQuestion() {
        return question;
    }

    public Integer getSurveyId() {
        return surveyId;
    }

    public Integer getSurveyType() {
        return surveyType;
    }

    public void setAllowUserComment(Boolean allowUserComment) {
        this.allowUserComment = allowUserComment;
    }

    public void setCallOut(String callOut) {
        this.callOut = callOut;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSurveyId(Integer surveyId) {
        this.surveyId = surveyId;
    }

    public void setSurveyType(Integer surveyType) {
        this.surveyType = surveyType;
    }

    @Override
    public String toString() {
        // String fields are quoted and null fields print as the word null, so an unset value reads
        // differently from an empty string.
        return "Survey{" +
                "surveyId=" + surveyId +
                ", name='" + name + '\'' +
                ", surveyType=" + surveyType +
                ", allowUserComment=" + allowUserComment +
                ", question='" + question + '\'' +
                ", callOut='" + callOut + '\'' +
                '}';
    }
}
