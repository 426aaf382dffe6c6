/*
 * Represents one balance entry of an open-banking account: an amount object, a balance type string
 * and two timestamps, which Gson reads from camelCase JSON keys. Instances sit in the lstBalance
 * list of OpenBankingConsentAccount. The class only stores values and does no calculation.
 */
package com.obledor.android.core.model.network.objects.openBanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class AccountBalance implements Serializable {
    @SerializedName("balanceAmount")
    private AccountBalanceAmount balanceAmount;
    @SerializedName("balanceType")
    private String balanceType;
    /**
     * Gson builds these Date fields from the JSON value using the date handling of whichever Gson
     * instance does the parsing. A value it cannot parse makes the whole parse fail rather than
     * leaving the field null.
     */
    @SerializedName("referenceDate")
    private Date referenceDate;
    @SerializedName("lastChangeDateTime")
    private Date lastChangeDateTime;

    public AccountBalance(AccountBalanceAmount balanceAmount, String balanceType, Date referenceDate, Date lastChangeDateTime) {
        this.balanceAmount = balanceAmount;
        this.balanceType = balanceType;
        this.referenceDate = referenceDate;
        this.lastChangeDateTime = lastChangeDateTime;
    }

    public AccountBalanceAmount getBalanceAmount() {
        return balanceAmount;
    }

    public String getBalanceType() {
        return balanceType;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that changes it with setTime
     * also changes this balance.
     */
    public Date getLastChangeDateTime() {
        return lastChangeDateTime;
    }

    public Date getReferenceDate() {
        return referenceDate;
    }

    public void setBalanceAmount(AccountBalanceAmount balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public void setLastChangeDateTime(Date lastChangeDateTime) {
        this.lastChangeDateTime = lastChangeDateTime;
    }

    public void setReferenceDate(Date referenceDate) {
        this.referenceDate = referenceDate;
    }

    @Override
    public String toString() {
        return "AccountBalance{" +
                "balanceAmount=" + balanceAmount +
                ", balanceType='" + balanceType + '\'' +
                ", referenceDate=" + referenceDate +
                ", lastChangeDateTime=" + lastChangeDateTime +
                '}';
    }
}
