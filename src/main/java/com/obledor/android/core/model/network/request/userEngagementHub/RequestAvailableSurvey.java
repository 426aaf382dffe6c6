/*
 * Carries the query for surveys that are available to a user and is serialized by Gson under the
 * @SerializedName keys. A single constructor sets all six fields and passes the extended
 * properties to RequestObject, and the setters allow any field to be changed before the request is
 * sent. All fields are boxed types, so each can be null and is then left out of the JSON when Gson
 * uses its default settings.
 */
package com.obledor.android.core.model.network.request.userEngagementHub;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestAvailableSurvey extends RequestObject {

    /**
     * Integer rather than int, so an unset channel stays null instead of being sent as 0.
     */
    @SerializedName("ChannelId")
    private Integer channelId;
    @SerializedName("BasedOn")
    private String basedOn;
    @SerializedName("SegmentId")
    private Integer segmentId;
    @SerializedName("Trx")
    private Integer trx;
    @SerializedName("ResultType")
    private Integer resultType;
    /**
     * A Boolean wrapper, so true, false and unset are three separate states.
     */
    @SerializedName("AllAvailableSurveys")
    private Boolean allAvailableSurveys;

    /**
     * Takes the extended-property list first, unlike the transfer requests, which take it last;
     * the remaining values are stored exactly as passed, without validation.
     */
    public RequestAvailableSurvey(List<ExtendedPropertie> extendedProperties,
                                  Integer channelId,
                                  String basedOn,
                                  Integer segmentId,
                                  Integer trx,
                                  Integer resultType,
                                  Boolean allAvailableSurveys) {
        super(extendedProperties);
        this.channelId = channelId;
        this.basedOn = basedOn;
        this.segmentId = segmentId;
        this.trx = trx;
        this.resultType = resultType;
        this.allAvailableSurveys = allAvailableSurveys;
    }

    public Boolean getAllAvailableSurveys() {
        return allAvailableSurveys;
    }

    public String getBasedOn() {
        return basedOn;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public Integer getResultType() {
        return resultType;
    }

    public Integer getSegmentId() {
        return segmentId;
    }

    public Integer getTrx() {
        return trx;
    }

    public void setAllAvailableSurveys(Boolean allAvailableSurveys) {
        this.allAvailableSurveys = allAvailableSurveys;
    }

    public void setBasedOn(String basedOn) {
        this.basedOn = basedOn;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    public void setSegmentId(Integer segmentId) {
        this.segmentId = segmentId;
    }

    public void setTrx(Integer trx) {
        this.trx = trx;
    }

    /**
     * Lists the six fields of this class but not what is held by RequestObject.
     */
    @Override
    public String toString() {
        return "RequestAvailableSurvey{" +
                "channelId=" + channelId +
                ", basedOn='" + basedOn + '\'' +
                ", segmentId=" + segmentId +
                ", trx=" + trx +
                ", resultType=" + resultType +
                ", allAvailableSurveys=" + allAvailableSurveys +
                '}';
    }
}
