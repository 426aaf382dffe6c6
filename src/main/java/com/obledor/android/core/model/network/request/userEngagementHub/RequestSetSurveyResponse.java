/*
 * Carries a user's answer to a survey and is serialized by Gson, with each field written under its
 * @SerializedName key. The constructor takes the extended-property list first and then nine values
 * that are stored unchanged, and the setters let a caller replace any field before sending. The
 * channel, trx and result-type fields use the same JSON keys as in RequestAvailableSurvey. Every
 * field is a boxed type or a String, so any of them may be null.
 */
package com.obledor.android.core.model.network.request.userEngagementHub;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestSetSurveyResponse extends RequestObject {

    @SerializedName("SurveyId")
    private Integer surveyId;
    @SerializedName("ChannelId")
    private Integer channelId;
    @SerializedName("Trx")
    private Integer trx;
    @SerializedName("ResultType")
    private Integer resultType;
    @SerializedName("UserResponse")
    private String userResponse;
    @SerializedName("UserComment")
    private String userComment;
    /**
     * A Boolean wrapper set by the caller, kept next to UserResponse and UserComment; nothing here
     * checks that a response is absent when this flag is true.
     */
    @SerializedName("NoResponse")
    private Boolean noResponse;
    @SerializedName("Resolution")
    private String resolution;
    @SerializedName("AppVersion")
    private String appVersion;

    /**
     * Nine values follow the extended-property list, five of them Strings in a row, so a swapped
     * argument in a caller compiles without error and goes unnoticed.
     */
    public RequestSetSurveyResponse(List<ExtendedPropertie> extendedProperties,
                                    Integer surveyId,
                                    Integer channelId,
                                    Integer trx,
                                    Integer resultType,
                                    String userResponse,
                                    String userComment,
                                    Boolean noResponse,
                                    String resolution,
                                    String appVersion) {
        // RequestObject receives the extended-property list before any field of this class is
        // assigned.
        super(extendedProperties);
        this.surveyId = surveyId;
        this.channelId = channelId;
        this.trx = trx;
        this.resultType = resultType;
        this.userResponse = userResponse;
        this.userComment = userComment;
        this.noResponse = noResponse;
        this.resolution = resolution;
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public Boolean getNoResponse() {
        return noResponse;
    }

    public String getResolution() {
        return resolution;
    }

    public Integer getResultType() {
        return resultType;
    }

    public Integer getSurveyId() {
        return surveyId;
    }

    public Integer getTrx() {
        return trx;
    }

    public String getUserComment() {
        return userComment;
    }

    public String getUserResponse() {
        return userResponse;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setNoResponse(Boolean noResponse) {
        this.noResponse = noResponse;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    public void setSurveyId(Integer surveyId) {
        this.surveyId = surveyId;
    }

    public void setTrx(Integer trx) {
        this.trx = trx;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public void setUserResponse(String userResponse) {
        this.userResponse = userResponse;
    }

    /**
     * Prints noResponse last even though it is declared before resolution and appVersion, so the
     * printed order does not match the field order.
     */
    @Override
    public String toString() {
        return "RequestSetSurveyResponse{" +
                "surveyId=" + surveyId +
                ", channelId=" + channelId +
                ", trx=" + trx +
                ", resultType=" + resultType +
                ", userResponse='" + userResponse + '\'' +
                ", userComment='" + userComment + '\'' +
                ", resolution='" + resolution + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", noResponse=" + noResponse +
                '}';
    }
}
