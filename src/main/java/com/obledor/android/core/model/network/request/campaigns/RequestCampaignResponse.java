/*
 * Holds Gson-mapped integer keys for position, content, response type and response code, with an
 * optional channel, user id, operator key and ClientInterationId, beside the extended properties
 * given to RequestObject. Neither constructor sets responseOperationKey; only
 * setResponseOperationKey fills it. Unlike the other requests here, the class has no toString of
 * its own, so printing an instance uses whatever it inherits.
 */
package com.obledor.android.core.model.network.request.campaigns;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestCampaignResponse extends RequestObject {

    @SerializedName("ResponseOperationKey")
    private Integer responseOperationKey;
    @SerializedName("PositionKey")
    private Integer positionKey;
    @SerializedName("ContentKey")
    private Integer contentKey;
    @SerializedName("ResponseTypeKey")
    private Integer responseTypeKey;
    @SerializedName("ResponseCodeKey")
    private Integer responseCodeKey;
    /**
     * Every field except userId and clientInterationId is a boxed Integer, so any of them can be
     * null rather than 0.
     */
    @SerializedName("ChannelId")
    private Integer channelId;
    @SerializedName("UserId")
    private String userId;
    /**
     * ResponseOperatorKey and ResponseOperationKey are separate keys that differ only in their
     * last word; each setter writes only its own field.
     */
    @SerializedName("ResponseOperatorKey")
    private Integer responseOperatorKey;
    /**
     * The key string "ClientInterationId" must stay exactly as written and matches the field name
     * letter for letter.
     */
    @SerializedName("ClientInterationId")
    private String clientInterationId;

    /**
     * Sets only the four core keys; channelId, userId, responseOperatorKey and clientInterationId
     * stay null.
     */
    public RequestCampaignResponse(List<ExtendedPropertie> requestExtendedProperties, Integer positionKey, Integer contentKey, Integer responseTypeKey, Integer responseCodeKey) {
        super(requestExtendedProperties);
        this.positionKey = positionKey;
        this.contentKey = contentKey;
        this.responseTypeKey = responseTypeKey;
        this.responseCodeKey = responseCodeKey;
    }

    /**
     * Sets every field except responseOperationKey, in the order the parameters are listed.
     */
    public RequestCampaignResponse(List<ExtendedPropertie> requestExtendedProperties, Integer positionKey, Integer contentKey, Integer responseTypeKey, Integer responseCodeKey, Integer channelId, String userId, Integer responseOperatorKey, String clientInterationId) {
        super(requestExtendedProperties);
        this.positionKey = positionKey;
        this.contentKey = contentKey;
        this.responseTypeKey = responseTypeKey;
        this.responseCodeKey = responseCodeKey;
        this.channelId = channelId;
        this.userId = userId;
        this.responseOperatorKey = responseOperatorKey;
        this.clientInterationId = clientInterationId;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public String getClientInterationId() {
        return clientInterationId;
    }

    public Integer getContentKey() {
        return contentKey;
    }

    public Integer getPositionKey() {
        return positionKey;
    }

    public Integer getResponseCodeKey() {
        return responseCodeKey;
    }

    public Integer getResponseOperationKey() {
        return responseOperationKey;
    }

    public Integer getResponseOperatorKey() {
        return responseOperatorKey;
    }

    public Integer getResponseTypeKey() {
        return responseTypeKey;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The setters change single fields after construction, for example setting channelId on an
     * instance built with the four-key constructor.
     */
    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setClientInterationId(String clientInterationId) {
        this.clientInterationId = clientInterationId;
    }

    public void setContentKey(Integer contentKey) {
        this.contentKey = contentKey;
    }

    public void setPositionKey(Integer positionKey) {
        this.positionKey = positionKey;
    }

    public void setResponseCodeKey(Integer responseCodeKey) {
        this.responseCodeKey = responseCodeKey;
    }

    public void setResponseOperationKey(Integer responseOperationKey) {
        this.responseOperationKey = responseOperationKey;
    }

    public void setResponseOperatorKey(Integer responseOperatorKey) {
        this.responseOperatorKey = responseOperatorKey;
    }

    public void setResponseTypeKey(Integer responseTypeKey) {
        this.responseTypeKey = responseTypeKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
