/*
 * Holds the filter and paging values for a message list request: a start and end date as plain
 * strings, a message type, currentPage and numberOfPages. These travel on top of the BaseInput
 * fields. Each value is stored exactly as given and can be changed through its setter.
 */
package com.obledor.android.core.model.input.messages;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class MessagesListInput extends BaseInput {

    /**
     * The dates are kept as strings and never parsed. Nothing checks their format or that the
     * start comes before the end, so "2" and "1" would be accepted as they are.
     */
    private String requestStartDate;
    private String requestEndDate;
    private Integer messageType;
    /**
     * Boxed and not range-checked, so zero, negative values or null are all stored unchanged. Any
     * caller that unboxes it must handle null.
     */
    private Integer currentPage;
    private Integer numberOfPages;

    public MessagesListInput(Integer ID, List<ExtendedPropertie> extendedPropertiesList, String requestStartDate, String requestEndDate, Integer messageType, Integer currentPage, Integer numberOfPages) {
        super(ID, extendedPropertiesList);
        this.requestStartDate = requestStartDate;
        this.requestEndDate = requestEndDate;
        this.messageType = messageType;
        this.currentPage = currentPage;
        this.numberOfPages = numberOfPages;
    }

    /**
     * Matches the constructor above except that headers are passed to BaseInput's three-argument
     * constructor.
     */
    public MessagesListInput(Integer ID, List<ExtendedPropertie> extendedPropertiesList, HashMap<String, String> headers, String requestStartDate, String requestEndDate, Integer messageType, Integer currentPage, Integer numberOfPages) {
        super(ID, extendedPropertiesList, headers);
        this.requestStartDate = requestStartDate;
        this.requestEndDate = requestEndDate;
        this.messageType = messageType;
        this.currentPage = currentPage;
        this.numberOfPages = numberOfPages;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public Integer getNumberOfPages() {
        return numberOfPages;
    }

    public String getRequestEndDate() {
        return requestEndDate;
    }

    public String getRequestStartDate() {
        return requestStartDate;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setNumberOfPages(Integer numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    public void setRequestEndDate(String requestEndDate) {
        this.requestEndDate = requestEndDate;
    }

    public void setRequestStartDate(String requestStartDate) {
        this.requestStartDate = requestStartDate;
    }

    /**
     * Lists all five fields in declaration order. Date strings are quoted and numbers are not, so
     * an unset page prints as currentPage=null.
     */
    @Override
    public String toString() {
        return "MessagesListInput{" +
                "requestStartDate='" + requestStartDate + '\'' +
                ", requestEndDate='" + requestEndDate + '\'' +
                ", messageType=" + messageType +
                ", currentPage=" + currentPage +
                ", numberOfPages=" + numberOfPages +
                '}';
    }
}
