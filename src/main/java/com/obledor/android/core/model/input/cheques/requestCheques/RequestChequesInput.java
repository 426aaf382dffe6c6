/*
 * Holds a cheque-book order: delivery branch, cheque-book type id, quantity and a name. The
 * account number and currency are stored through BaseTransactionInput setters, not in fields here.
 * Two constructors forward full transaction data to the base class. A third sets the order fields
 * plus the schedule and extended properties, and a fourth only pulls a name from a contact-detail
 * list. accountCurrency is another name for the inherited currency, so both read and write one
 * value.
 */
package com.obledor.android.core.model.input.cheques.requestCheques;

import androidx.annotation.NonNull;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RequestChequesInput extends BaseTransactionInput {
    private String deliveryBranch;
    private String checkbookTypeId;
    private Integer quantity;
    private String name;

    public RequestChequesInput(Integer mOperationId, List<ExtendedPropertie> extendedPropertiesList,
                               String transactionCode, String channel, ScheduleInput scheduleResponse,
                               String memo, String notes, String customNote, Date expirationDate,
                               String accountNumber, String accountCurrency, String deliveryBranch,
                               String checkbookTypeId, Integer quantity, String name) {
        super(mOperationId, extendedPropertiesList, transactionCode, channel, scheduleResponse, memo,
                notes, customNote, expirationDate);
        // The inherited setters run after super has returned, so the values set here replace
        // whatever the base constructor stored.
        setCurrency(accountCurrency);
        setAccountNumber(accountNumber);
        this.deliveryBranch = deliveryBranch;
        this.checkbookTypeId = checkbookTypeId;
        this.quantity = quantity;
        this.name = name;
    }

    public RequestChequesInput(Integer mOperationId, List<ExtendedPropertie> extendedPropertiesList,
                               HashMap<String, String> jwsExtendedProperties, String transactionCode,
                               String channel, ScheduleInput scheduleResponse, String memo,
                               String notes, String customNote, Date expirationDate,
                               String accountNumber, String accountCurrency, String deliveryBranch,
                               String checkbookTypeId, Integer quantity, String name) {
        // Differs from the previous constructor only in passing the jwsExtendedProperties map to
        // the base class as well.
        super(mOperationId, extendedPropertiesList, jwsExtendedProperties, transactionCode, channel, scheduleResponse, memo,
                notes, customNote, expirationDate);
        setCurrency(accountCurrency);
        setAccountNumber(accountNumber);
        this.deliveryBranch = deliveryBranch;
        this.checkbookTypeId = checkbookTypeId;
        this.quantity = quantity;
        this.name = name;
    }

    public RequestChequesInput(String accountNumber, String accountCurrency, String deliveryBranchId,
                               String checkbookTypeId, Integer quantity,
                               String checkbookOwner, ScheduleInput scheduleResponse,
                               List<ExtendedPropertie> extendedPropertiesList){
        // There is no explicit super call, so BaseTransactionInput's no-argument constructor runs
        // first. Operation id, transaction code, channel and the other base values stay as that
        // constructor leaves them.
        setCurrency(accountCurrency);
        setAccountNumber(accountNumber);
        this.deliveryBranch = deliveryBranchId;
        this.checkbookTypeId = checkbookTypeId;
        this.quantity = quantity;
        this.name = checkbookOwner;
        setScheduleInput(scheduleResponse);
        setExtendedProperties(extendedPropertiesList);
    }


    /**
     * At most the name is set here; every other field keeps its default. A null list throws
     * NullPointerException when the loop starts.
     */
    public RequestChequesInput(@NonNull List<ContactDetailValue> contactDetailValueList) {
        for (ContactDetailValue contactDetailValue : contactDetailValueList) {
            // Only entries whose contact-detail id is 2 are used, and a later match overwrites an
            // earlier one. For ids [1, 2, 2] with labels A, B, C, name ends as C; an empty list
            // leaves it null.
            switch (contactDetailValue.getContactDetailId()) {
                case 2:
                    this.name = contactDetailValue.getLabelValue();
                    break;
            }
        }
    }

    /**
     * Reads the inherited currency, because this class has no accountCurrency field of its own.
     */
    public String getAccountCurrency() {
        return getCurrency();
    }

    public String getCheckbookTypeId() {
        return checkbookTypeId;
    }

    public String getDeliveryBranch() {
        return deliveryBranch;
    }

    public String getName() {
        return name;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setAccountCurrency(String accountCurrency) {
        setCurrency(accountCurrency);
    }

    public void setCheckbookTypeId(String checkbookTypeId) {
        this.checkbookTypeId = checkbookTypeId;
    }

    public void setDeliveryBranch(String deliveryBranch) {
        this.deliveryBranch = deliveryBranch;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * Lists only the four fields declared here; account number, currency and other inherited
     * values are not shown.
     */
    @Override
    public String toString() {
        return "RequestChequesInput{" +
                "deliveryBranch='" + deliveryBranch + '\'' +
                ", checkbookTypeId='" + checkbookTypeId + '\'' +
                ", quantity=" + quantity +
                ", name='" + name + '\'' +
                '}';
    }
}
