/*
 * Holds the values of one funds transfer as set by the caller, with Gson names for each field.
 * TransferFundsRequest copies these fields one by one into the body that is actually sent,
 * converting the frequency enum to an integer.
 */
package ca.com.melvono.celero.pvt.transfers.transferFunds;

import com.google.gson.annotations.SerializedName;

import ca.com.melvono.celero.utils.enums.RecurringFrequencyType;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;

public class TransferFundsDto extends BaseTransactionInput
{

    /**
     * Passed unchanged into the request; the meaning of each integer is defined by the server, not
     * here.
     */
    @SerializedName("transferType")
    private int transferType;

    @SerializedName("scheduleType")
    private int scheduleType;

    /**
     * Dates are kept as strings and sent in whatever format the caller supplies.
     */
    @SerializedName("transferDate")
    private String transferDate;

    @SerializedName("endDate")
    private String endDate;

    /**
     * May be null; TransferFundsRequest then leaves its frequency unset.
     */
    @SerializedName("recurringFrequency")
    private RecurringFrequencyType recurringFrequency;

    @SerializedName("fromAccount")
    private String fromAccount;

    @SerializedName("toAccount")
    private String toAccount;

    /**
     * Amount is carried as text with no parsing or validation in this class.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("currency")
    private String currency;

    @SerializedName("memo")
    private String memo;

    public String getAmount()
    {
        return amount;
    }

    /**
     * Overrides the base transaction input, so code that reads currency through
     * BaseTransactionInput sees this field.
     */
    public @Override
    String getCurrency()
    {
        return currency;
    }

    public String getEndDate()
    {
        return endDate;
    }

    public String getFromAccount()
    {
        return fromAccount;
    }

    public String getMemo()
    {
        return memo;
    }

    public RecurringFrequencyType getRecurringFrequency()
    {
        return recurringFrequency;
    }

    public int getScheduleType()
    {
        return scheduleType;
    }

    public String getToAccount()
    {
        return toAccount;
    }

    public String getTransferDate()
    {
        return transferDate;
    }

    public int getTransferType()
    {
        return transferType;
    }

    public void setAmount(String amount)
    {
        this.amount = amount;
    }
    public @Override void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public void setEndDate(String endDate)
    {
        this.endDate = endDate;
    }

    public void setFromAccount(String fromAccount)
    {
        this.fromAccount = fromAccount;
    }

    public void setMemo(String memo)
    {
        this.memo = memo;
    }

    public void setRecurringFrequency(RecurringFrequencyType recurringFrequency)
    {
        this.recurringFrequency = recurringFrequency;
    }

    public void setScheduleType(int scheduleType)
    {
        this.scheduleType = scheduleType;
    }

    public void setToAccount(String toAccount)
    {
        this.toAccount = toAccount;
    }

    public void setTransferDate(String transferDate)
    {
        this.transferDate = transferDate;
    }

    public void setTransferType(int transferType)
    {
        this.transferType = transferType;
    }

}
