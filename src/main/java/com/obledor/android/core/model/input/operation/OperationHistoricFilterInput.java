/*
 * Collects the filters for an operation history search: status, a date range and an amount range,
 * paging, an account number and a noLogin flag, all set once by the constructor and read back
 * through getters.
 */
package com.obledor.android.core.model.input.operation;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.math.BigDecimal;
import java.util.List;

/**
 * Filters of the operation history.
 */
public class OperationHistoricFilterInput extends BaseInput {

    private static final long serialVersionUID = 4346279248211861638L;

    private String status;
    /**
     * Dates are plain strings, so their format and the order of initial and final are not checked
     * here.
     */
    private String initialDate;
    private String finalDate;
    /**
     * page and pageSize are boxed and unchecked, so null, zero and negative values are stored as
     * passed.
     */
    private Integer page;
    private Integer pageSize;
    /**
     * BigDecimal keeps the amounts exact; nothing here checks that initialAmount does not exceed
     * finalAmount.
     */
    private BigDecimal initialAmount;
    private BigDecimal finalAmount;
    private String accountNumber;
    /**
     * A primitive, so it is false unless passed true and, unlike the other filters, cannot be
     * null.
     */
    private boolean noLogin;
    private Integer extendedPropertyId;
    private String extendedPropertyValue;

    public OperationHistoricFilterInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String status, String initialDate, String finalDate, Integer page, Integer pageSize, BigDecimal initialAmount, BigDecimal finalAmount, String accountNumber, boolean noLogin) {
        super(componentTag, extendedProperties);
        this.status = status;
        this.initialDate = initialDate;
        this.finalDate = finalDate;
        this.page = page;
        this.pageSize = pageSize;
        this.initialAmount = initialAmount;
        this.finalAmount = finalAmount;
        this.accountNumber = accountNumber;
        this.noLogin = noLogin;
    }

    public String getStatus() {
        return status;
    }

    public String getInitialDate() {
        return initialDate;
    }

    public String getFinalDate() {
        return finalDate;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public BigDecimal getInitialAmount() {
        return initialAmount;
    }

    public BigDecimal getFinalAmount() {
        return finalAmount;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public boolean isNoLogin() {
        return noLogin;
    }

    public Integer getExtendedPropertyId() {
        return extendedPropertyId;
    }

    public String getExtendedPropertyValue() {
        return extendedPropertyValue;
    }
}
