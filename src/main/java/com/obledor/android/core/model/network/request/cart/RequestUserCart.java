/*
 * Describes a query over the user's cart: a From/Until date window, transaction type, channel and
 * account filters, paging by size and number, and ordering by a named field with a direction flag.
 * Gson writes each field under its annotated key. Two constructors fill the same nine fields, and
 * only one of them also passes extended properties to RequestObject. toString chains every field
 * into a StringBuilder, then lets BooleanStringFormatter append the Boolean flag and the closing
 * brace.
 */
package com.obledor.android.core.model.network.request.cart;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import app.network.api.BooleanStringFormatter;

import java.util.Date;
import java.util.List;

public class RequestUserCart extends RequestObject {
    @SerializedName("From")
    private Date from;
    @SerializedName("Until")
    private Date until;
    @SerializedName("TransactionType")
    private String transactionType;
    @SerializedName("Channel")
    private String channel;
    @SerializedName("Account")
    private String account;
    /**
     * pageSize and pageNumber are boxed and unchecked, so zero, negative or null values pass
     * through as given.
     */
    @SerializedName("PageSize")
    private Integer pageSize;
    @SerializedName("PageNumber")
    private Integer pageNumber;
    @SerializedName("OrderBy")
    private String orderBy;
    /**
     * A boxed Boolean, so besides true and false it can also hold null; the constructors and
     * setter accept null for it.
     */
    @SerializedName("OrderDescending")
    private Boolean orderDescending;

    /**
     * This overload leaves extended properties to RequestObject's no-argument constructor. The
     * Date arguments are mutable objects kept by reference, so changing a caller's Date afterwards
     * changes this request too.
     */
    public RequestUserCart(Date from, Date until, String transactionType, String channel, String account, Integer pageSize, Integer pageNumber, String orderBy, Boolean orderDescending) {
        this.from = from;
        this.until = until;
        this.transactionType = transactionType;
        this.channel = channel;
        this.account = account;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.orderBy = orderBy;
        this.orderDescending = orderDescending;
    }

    /**
     * Makes the same assignments as the overload above, with extended properties handed to the
     * superclass first. A field added later has to be set in both constructors.
     */
    public RequestUserCart(List<ExtendedPropertie> extendedProperties, Date from, Date until, String transactionType, String channel, String account, Integer pageSize, Integer pageNumber, String orderBy, Boolean orderDescending) {
        super(extendedProperties);
        this.from = from;
        this.until = until;
        this.transactionType = transactionType;
        this.channel = channel;
        this.account = account;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.orderBy = orderBy;
        this.orderDescending = orderDescending;
    }

    public String getAccount() {
        return account;
    }

    public String getChannel() {
        return channel;
    }

    public Date getFrom() {
        return from;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public Boolean getOrderDescending() {
        return orderDescending;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public Date getUntil() {
        return until;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrderDescending(Boolean orderDescending) {
        this.orderDescending = orderDescending;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setUntil(Date until) {
        this.until = until;
    }

    @Override
    public String toString() {
        // from and until are appended through Date.toString, which renders in the JVM default time
        // zone. Only orderDescending goes through appendAndBuild, together with the closing brace.
        return BooleanStringFormatter.appendAndBuild(new StringBuilder("RequestUserCart{from=").append(from)
                .append(", until=").append(until)
                .append(", transactionType='").append(transactionType)
                .append("', channel='").append(channel)
                .append("', account='").append(account)
                .append("', pageSize=").append(pageSize)
                .append(", pageNumber=").append(pageNumber)
                .append(", orderBy='").append(orderBy)
                .append("', orderDescending="), orderDescending, '}');
    }
}
