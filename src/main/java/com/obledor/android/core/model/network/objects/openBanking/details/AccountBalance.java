/*
 * Holds one balance entry bound by Gson from camelCase keys: an amount object, a type string and
 * two timestamps kept as raw strings. The constructor sets all four at once for code that builds
 * the object itself, while Gson fills the same fields from JSON.
 */
package com.obledor.android.core.model.network.objects.openBanking.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountBalance implements Serializable
{
    @SerializedName("balanceAmount")
    private TransactionAmount balanceAmount;
    /**
     * balanceType is free text; nothing here limits it to a set of values, so a comparison must
     * match the exact string found in the JSON.
     */
    @SerializedName("balanceType")
    private String balanceType;
    @SerializedName("referenceDate")
    private String referenceDate;
    @SerializedName("lastChangeDateTime")
    private String lastChangeDateTime;

    public AccountBalance(TransactionAmount balanceAmount, String balanceType,
                          String referenceDate, String lastChangeDateTime)
    {
        this.balanceAmount = balanceAmount;
        this.balanceType = balanceType;
        this.referenceDate = referenceDate;
        this.lastChangeDateTime = lastChangeDateTime;
    }

    public TransactionAmount getBalanceAmount()
    {
        return balanceAmount;
    }

    public String getBalanceType()
    {
        return balanceType;
    }

    public String getLastChangeDateTime()
    {
        return lastChangeDateTime;
    }

    public String getReferenceDate()
    {
        return referenceDate;
    }

    public void setBalanceAmount(TransactionAmount balanceAmount)
    {
        this.balanceAmount = balanceAmount;
    }

    public void setBalanceType(String balanceType)
    {
        this.balanceType = balanceType;
    }

    public void setLastChangeDateTime(String lastChangeDateTime)
    {
        this.lastChangeDateTime = lastChangeDateTime;
    }

    public void setReferenceDate(String referenceDate)
    {
        this.referenceDate = referenceDate;
    }

    /**
     * balanceAmount prints through its own toString, and string fields are quoted, so a null date
     * prints as 'null', the same as the literal text "null".
     */
    @Override
    public String toString() {
        return "AccountBalance{" +
                "balanceAmount=" + balanceAmount +
                ", balanceType='" + balanceType + '\'' +
                ", referenceDate='" + referenceDate + '\'' +
                ", lastChangeDateTime='" + lastChangeDateTime + '\'' +
                '}';
    }
}
