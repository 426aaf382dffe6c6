/*
 * Request body for ordering checkbooks on an account, built either field by field or from a
 * RequestChequesInput form object. The input-based constructor copies each value through the
 * input's getters. It converts the schedule input into a Schedule only when one is present and
 * otherwise leaves schedule null. Gson writes the fields under the keys in their @SerializedName
 * annotations, and the extended properties are stored by the RequestObject superclass.
 */
package com.obledor.android.core.model.network.request.cheques;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.input.cheques.requestCheques.RequestChequesInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestRequestCheques extends RequestObject {

    /**
     * Serialization version id; changing it stops previously serialized instances from being read
     * back.
     */
    private static final long serialVersionUID = -549676677511408165L;
    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("AccountCurrency")
    private String accountCurrency;
    @SerializedName("DeliveryBranch")
    private String deliveryBranch;
    @SerializedName("CheckbookTypeId")
    private String checkbookTypeId;
    /**
     * Boxed, so a null quantity is possible; nothing here checks for zero or negative counts.
     */
    @SerializedName("Quantity")
    private Integer quantity;
    @SerializedName("Name")
    private String name;
    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * The input must not be null, since its getters are called immediately.
     */
    public RequestRequestCheques(RequestChequesInput requestChequesInput) {
        super(requestChequesInput.getExtendedProperties());
        this.accountNumber = requestChequesInput.getAccountNumber();
        this.accountCurrency = requestChequesInput.getAccountCurrency();
        this.deliveryBranch = requestChequesInput.getDeliveryBranch();
        this.checkbookTypeId = requestChequesInput.getCheckbookTypeId();
        this.quantity = requestChequesInput.getQuantity();
        this.name = requestChequesInput.getName();
        // This guard keeps a missing schedule as a null field instead of calling the Schedule
        // conversion constructor with null. With Gson's default settings a null schedule is then
        // left out of the JSON.
        if (requestChequesInput.getScheduleInput() != null) {
            this.schedule = new Schedule(requestChequesInput.getScheduleInput());
        }
    }

    /**
     * Field-by-field form: unlike the input-based constructor, the schedule is stored as given,
     * already built, with no conversion.
     */
    public RequestRequestCheques(List<ExtendedPropertie> extendedProperties, String accountNumber, String accountCurrency, String deliveryBranch, String checkbookTypeId, Integer quantity, String name, Schedule schedule) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
        this.accountCurrency = accountCurrency;
        this.deliveryBranch = deliveryBranch;
        this.checkbookTypeId = checkbookTypeId;
        this.quantity = quantity;
        this.name = name;
        this.schedule = schedule;
    }

    public String getAccountCurrency() {
        return accountCurrency;
    }

    public String getAccountNumber() {
        return accountNumber;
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

    public Schedule getSchedule() {
        return schedule;
    }

    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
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

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public String toString() {
        // Leaves out schedule and the superclass's extended properties, so log output does not
        // show whether the request is scheduled.
        return "RequestRequestCheques{" +
                "accountNumber='" + accountNumber + '\'' +
                ", accountCurrency='" + accountCurrency + '\'' +
                ", deliveryBranch='" + deliveryBranch + '\'' +
                ", checkbookTypeId='" + checkbookTypeId + '\'' +
                ", quantity=" + quantity +
                ", name='" + name + '\'' +
                '}';
    }
}
