package ca.com.melvono.celero.pvt.transfers.transferFunds;

import json.JsonFieldName;

import com.obledor.android.core.model.network.request.generic.RequestObject;

public class TransferFundsRequest extends RequestObject
{

    @JsonFieldName("TransferType")
    private int transferType;

    @JsonFieldName("ScheduleType")
    private int scheduleType;

    @JsonFieldName("TransferDate")
    private String transferDate;

    @JsonFieldName("EndDate")
    private String endDate;

    /**
     * An Integer so that "no frequency" can stay null.
     */
    @JsonFieldName("RecurringFrequency")
    private Integer recurringFrequency;

    @JsonFieldName("FromAccount")
    private String fromAccount;

    @JsonFieldName("ToAccount")
    private String toAccount;

    @JsonFieldName("Amount")
    private String amount;

    @JsonFieldName("Currency")
    private String currency;

    @JsonFieldName("Memo")
    private String memo;

    /**
     * Copies every DTO field. The frequency is included only when it is set, and its
     * frequencyValue must parse as an int or NumberFormatException is thrown.
     */
    TransferFundsRequest(TransferFundsDto transferFundsDto)
    {
        this.transferType = transferFundsDto.getTransferType();
        this.scheduleType = transferFundsDto.getScheduleType();
        this.transferDate = transferFundsDto.getTransferDate();
        this.endDate = transferFundsDto.getEndDate();
        if(transferFundsDto.getRecurringFrequency() != null)
        {
            this.recurringFrequency = Integer.parseInt(transferFundsDto.getRecurringFrequency().frequencyValue);
        }
        this.fromAccount = transferFundsDto.getFromAccount();
        this.toAccount = transferFundsDto.getToAccount();
        this.amount = transferFundsDto.getAmount();
        this.currency = transferFundsDto.getCurrency();
        this.memo = transferFundsDto.getMemo();
    }
}
