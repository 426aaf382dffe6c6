/*
 * Gathers the filters and paging values for listing operations into Gson-annotated fields. These
 * are a status, a date range, an amount range, an account number, a page and page size, a login
 * flag, and one extended property id and value pair. The constructor passes the extended property
 * list to RequestObject and stores every other argument unchanged, with no checks that ranges are
 * ordered or pages positive. Getters and setters expose each field one to one, and toString prints
 * all of them.
 */
package com.obledor.android.core.model.network.request.operations;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.math.BigDecimal;
import java.util.List;

public class RequestOperationsList extends RequestObject {

    @SerializedName("status")
    private String status;

    /**
     * Dates are plain strings and are neither parsed nor checked here, so whatever text the caller
     * supplies is what the field holds.
     */
    @SerializedName("initialDate")
    private String initialDate;

    @SerializedName("finalDate")
    private String finalDate;

    @SerializedName("page")
    private Integer page;

    @SerializedName("pageSize")
    private Integer pageSize;

    /**
     * BigDecimal keeps amount bounds exact: a bound built from the string "10.10" stays 10.10,
     * which a double can only approximate.
     */
    @SerializedName("initialAmount")
    private BigDecimal initialAmount;

    @SerializedName("finalAmount")
    private BigDecimal finalAmount;

    @SerializedName("accountNumber")
    private String accountNumber;

    /**
     * Primitive boolean, unlike the boxed fields around it, so it always holds true or false and
     * can never be null.
     */
    @SerializedName("noLogin")
    private boolean noLogin;

    /**
     * These two keys start with a capital letter while the keys above are camelCase. The
     * annotation strings are used exactly as written, so the casing must stay as it is.
     */
    @SerializedName("ExtendedPropertyId")
    private Integer extendedPropertyId;

    @SerializedName("ExtendedPropertyValue")
    private String extendedPropertyValue;

    /**
     * Several neighbouring arguments share a type: initialDate and finalDate, page and pageSize,
     * and initialAmount and finalAmount. Swapping any such pair still compiles but silently
     * exchanges the values. Nothing here checks that the initial value is below the final one.
     */
    public RequestOperationsList(List<ExtendedPropertie> extendedProperties, String status, String initialDate, String finalDate, Integer page, Integer pageSize, BigDecimal initialAmount, BigDecimal finalAmount, String accountNumber, boolean noLogin, Integer extendedPropertyId, String extendedPropertyValue) {
        super(extendedProperties);
        this.status = status;
        this.initialDate = initialDate;
        this.finalDate = finalDate;
        this.page = page;
        this.pageSize = pageSize;
        this.initialAmount = initialAmount;
        this.finalAmount = finalAmount;
        this.accountNumber = accountNumber;
        this.noLogin = noLogin;
        this.extendedPropertyId = extendedPropertyId;
        this.extendedPropertyValue = extendedPropertyValue;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Integer getExtendedPropertyId() {
        return extendedPropertyId;
    }

    public String getExtendedPropertyValue() {
        return extendedPropertyValue;
    }

    public BigDecimal getFinalAmount() {
        return finalAmount;
    }

    public String getFinalDate() {
        return finalDate;
    }

    public BigDecimal getInitialAmount() {
        return initialAmount;
    }

    public String getInitialDate() {
        return initialDate;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The boolean getter uses the is prefix, while every boxed field uses get.
     */
    public boolean isNoLogin() {
        return noLogin;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setExtendedPropertyId(Integer extendedPropertyId) {
        this.extendedPropertyId = extendedPropertyId;
    }

    public void setExtendedPropertyValue(String extendedPropertyValue) {
        this.extendedPropertyValue = extendedPropertyValue;
    }

    public void setFinalAmount(BigDecimal finalAmount) {
        this.finalAmount = finalAmount;
    }

    public void setFinalDate(String finalDate) {
        this.finalDate = finalDate;
    }

    public void setInitialAmount(BigDecimal initialAmount) {
        this.initialAmount = initialAmount;
    }

    public void setInitialDate(String initialDate) {
        this.initialDate = initialDate;
    }

    /**
     * Assigns the primitive directly, so no null can reach this field through the setter.
     */
    public void setNoLogin(boolean noLogin) {
        this.noLogin = noLogin;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null one shows as 'null'. Numbers and
        // BigDecimals print through their own toString, for example 10.10.
        return "RequestOperationsList{" +
                "status='" + status + '\'' +
                ", initialDate='" + initialDate + '\'' +
                ", finalDate='" + finalDate + '\'' +
                ", page=" + page +
                ", pageSize=" + pageSize +
                ", initialAmount=" + initialAmount +
                ", finalAmount=" + finalAmount +
                ", accountNumber='" + accountNumber + '\'' +
                ", noLogin=" + noLogin +
                ", extendedPropertyId=" + extendedPropertyId +
                ", extendedPropertyValue='" + extendedPropertyValue + '\'' +
                '}';
    }
}
