/*
 * Holds the query for a paged list of messages: an optional message-type filter, a date range, and
 * page and page-size values, with the extended properties passed on to RequestObject. Dates are
 * kept as plain strings, so their format is whatever the caller supplies; nothing here parses or
 * checks them.
 */
package com.obledor.android.core.model.network.request.messages;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestMessages extends RequestObject {

    /**
     * Boxed Integer rather than int, so it can be null, unlike the primitive page and pageSize
     * fields.
     */
    @SerializedName("messageType")
    private Integer messageType;

    @SerializedName("initialDate")
    private String initialDate;

    @SerializedName("finalDate")
    private String finalDate;

    /**
     * Neither page nor pageSize is range-checked here; any int, including 0 or a negative value,
     * is stored as given.
     */
    @SerializedName("page")
    private int page;

    @SerializedName("pageSize")
    private int pageSize;

    public RequestMessages(List<ExtendedPropertie> extendedProperties, Integer messageType, String initialDate, String finalDate, int page, int pageSize) {
        super(extendedProperties);
        this.messageType = messageType;
        this.initialDate = initialDate;
        this.finalDate = finalDate;
        this.page = page;
        this.pageSize = pageSize;
    }

    public String getFinalDate() {
        return finalDate;
    }

    public String getInitialDate() {
        return initialDate;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setFinalDate(String finalDate) {
        this.finalDate = finalDate;
    }

    public void setInitialDate(String initialDate) {
        this.initialDate = initialDate;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // messageType prints as null when no filter is set, and the date strings are quoted, e.g.
        // initialDate='null'.
        return "RequestMessages{" +
                "messageType=" + messageType +
                ", initialDate='" + initialDate + '\'' +
                ", finalDate='" + finalDate + '\'' +
                ", page=" + page +
                ", pageSize=" + pageSize +
                '}';
    }
}
