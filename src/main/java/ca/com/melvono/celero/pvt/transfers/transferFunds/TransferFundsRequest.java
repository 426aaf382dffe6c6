/*
 * Converts a TransferFundsDto into the outgoing request body with capitalised Gson field names. It
 * copies every field and turns the frequency enum's text value into an integer.
 */
package ca.com.melvono.celero.pvt.transfers.transferFunds;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.request.generic.RequestObject;

public class TransferFundsRequest extends RequestObject
{

    @SerializedName("TransferType")
    private int transferType;

    @SerializedName("ScheduleType")
    private int scheduleType;

    @SerializedName("TransferDate")
    private String transferDate;

    @SerializedName("EndDate")
    private String endDate;

    /**
     * Boxed so it stays null when the DTO has no frequency, and Gson then leaves it out by
     * default.
     */
    @SerializedName("RecurringFrequency")
    private Integer recurringFrequency;

    @SerializedName("FromAccount")
    private String fromAccount;

    @SerializedName("ToAccount")
    private String toAccount;

    @SerializedName("Amount")
    private String amount;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Memo")
    private String memo;

    TransferFundsRequest(TransferFundsDto transferFundsDto)
    {
        this.transferType = transferFundsDto.getTransferType();
        this.scheduleType = transferFundsDto.getScheduleType();
        this.transferDate = transferFundsDto.getTransferDate();
        this.endDate = transferFundsDto.getEndDate();
        if(transferFundsDto.getRecurringFrequency() != null)
        {
            // Integer.parseInt throws NumberFormatException for non-numeric text; "2" becomes 2.
            this.recurringFrequency = Integer.parseInt(transferFundsDto.getRecurringFrequency().frequencyValue);
        }
        this.fromAccount = transferFundsDto.getFromAccount();
        this.toAccount = transferFundsDto.getToAccount();
        this.amount = transferFundsDto.getAmount();
        this.currency = transferFundsDto.getCurrency();
        this.memo = transferFundsDto.getMemo();
    }
}
