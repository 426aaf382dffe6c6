/*
 * Holds the decoded reply that describes one scheduled order in detail. The envelope fields go to
 * ResponseObject, and the "Result" object maps field by field onto the inner result class through
 * @SerializedName keys. That result covers the schedule id, timing (begin and end dates,
 * recurrence count, periodicity), audit dates, channel and language, account and customer
 * identifiers, the operation type, amount and currency, an alias and a status. Nothing is derived
 * or validated; each value is stored as received and read back through plain getters and setters.
 */
package com.obledor.android.core.model.network.response.scheduled;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so the Java serialization id is computed from the class's
 * structure and shifts whenever its members change.
 */
public class ResponseScheduledOrdersDetail extends ResponseObject {

    @SerializedName("Result")
    private ResponseScheduledOrdersDetailResult result;

    public ResponseScheduledOrdersDetail(ErrorObj errorObj, List<ApiMessages> apiMessages, Boolean operationSuccess, MetaInfoObj metaInfo, String actionVersion, ResponseScheduledOrdersDetailResult result) {
        super(errorObj, apiMessages, operationSuccess, metaInfo, actionVersion);
        this.result = result;
    }

    public ResponseScheduledOrdersDetailResult getResult() {
        return result;
    }

    public void setResult(ResponseScheduledOrdersDetailResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseScheduledOrdersDetail{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so each instance holds a reference to the enclosing
     * ResponseScheduledOrdersDetail.
     */
    public class ResponseScheduledOrdersDetailResult extends ResponseResultObject {

        /**
         * Kept as BigDecimal so every digit of the JSON id is preserved. Compare ids with
         * compareTo, since equals also weighs scale.
         */
        @SerializedName("ScheduleId")
        private BigDecimal scheduleId;

        @SerializedName("OperationReference")
        private String operationReference;

        /**
         * How the JSON text becomes a Date depends on the date format set on the Gson instance in
         * use. A value that format cannot parse makes decoding fail.
         */
        @SerializedName("BeginDate")
        private Date beginDate;

        /**
         * Nothing here checks that endDate is after beginDate, or that it is present at all.
         */
        @SerializedName("EndDate")
        private Date endDate;

        /**
         * An Integer wrapper that is null when absent, so unboxing it into an int can throw
         * NullPointerException.
         */
        @SerializedName("TotalRecurrences")
        private Integer totalRecurrences;

        /**
         * Kept as the raw string sent by the server; no enum or mapping is applied here.
         */
        @SerializedName("Periodicity")
        private String periodicity;

        @SerializedName("UserId")
        private String userId;

        /**
         * The created and changed dates below are parsed under the same Gson date rules as
         * beginDate.
         */
        @SerializedName("Created")
        private Date created;

        @SerializedName("Changed")
        private Date changed;

        @SerializedName("Application")
        private String application;

        @SerializedName("Language")
        private String language;

        @SerializedName("AccountNumber")
        private String accountNumber;

        @SerializedName("CustomerNumber")
        private String customerNumber;

        @SerializedName("CustomerName")
        private String customerName;

        @SerializedName("Segment")
        private Integer segment;

        /**
         * Gson reads this as a 32-bit int. A JSON value with a fraction, or one beyond 2147483647,
         * fails decoding instead of being truncated.
         */
        @SerializedName("ContractNumber")
        private Integer contractNumber;

        /**
         * Kept as a bare number; what each value means is not defined here.
         */
        @SerializedName("OperationType")
        private Integer operationType;

        /**
         * Held as text, so a value such as "1500.50" keeps its exact digits and form. Any
         * arithmetic or comparison needs a conversion first, for example new BigDecimal(amount),
         * which throws on non-numeric text.
         */
        @SerializedName("Amount")
        private String amount;

        /**
         * Stored alongside amount as plain text; nothing here links the two.
         */
        @SerializedName("Currency")
        private String currency;

        @SerializedName("AliasValue")
        private String aliasValue;

        @SerializedName("Status")
        private String status;

        /**
         * The twenty-one values after extendedProperties are positional and several share a type:
         * twelve String, four Date and four Integer. Swapping two same-typed arguments, such as
         * accountNumber and customerNumber, compiles without error and stores the wrong values.
         */
        public ResponseScheduledOrdersDetailResult(List<ExtendedPropertie> extendedProperties, BigDecimal scheduleId, String operationReference, Date beginDate, Date endDate, Integer totalRecurrences, String periodicity, String userId, Date created, Date changed, String application, String language, String accountNumber, String customerNumber, String customerName, Integer segment, Integer contractNumber, Integer operationType, String amount, String currency, String aliasValue, String status) {
            super(extendedProperties);
            this.scheduleId = scheduleId;
            this.operationReference = operationReference;
            this.beginDate = beginDate;
            this.endDate = endDate;
            this.totalRecurrences = totalRecurrences;
            this.periodicity = periodicity;
            this.userId = userId;
            this.created = created;
            this.changed = changed;
            this.application = application;
            this.language = language;
            this.accountNumber = accountNumber;
            this.customerNumber = customerNumber;
            this.customerName = customerName;
            this.segment = segment;
            this.contractNumber = contractNumber;
            this.operationType = operationType;
            this.amount = amount;
            this.currency = currency;
            this.aliasValue = aliasValue;
            this.status = status;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAliasValue() {
            return aliasValue;
        }

        public String getAmount() {
            return amount;
        }

        public String getApplication() {
            return application;
        }

        /**
         * Returns the stored Date object itself; java.util.Date is mutable, so calling setTime on
         * the result changes this instance too.
         */
        public Date getBeginDate() {
            return beginDate;
        }

        public Date getChanged() {
            return changed;
        }

        public Integer getContractNumber() {
            return contractNumber;
        }

        public Date getCreated() {
            return created;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerNumber() {
            return customerNumber;
        }

        public Date getEndDate() {
            return endDate;
        }

        public String getLanguage() {
            return language;
        }

        public String getOperationReference() {
            return operationReference;
        }

        public Integer getOperationType() {
            return operationType;
        }

        public String getPeriodicity() {
            return periodicity;
        }

        public BigDecimal getScheduleId() {
            return scheduleId;
        }

        public Integer getSegment() {
            return segment;
        }

        public String getStatus() {
            return status;
        }

        public Integer getTotalRecurrences() {
            return totalRecurrences;
        }

        public String getUserId() {
            return userId;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setAliasValue(String aliasValue) {
            this.aliasValue = aliasValue;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setApplication(String application) {
            this.application = application;
        }

        /**
         * Stores the caller's Date reference, so later changes the caller makes to that object
         * show up here.
         */
        public void setBeginDate(Date beginDate) {
            this.beginDate = beginDate;
        }

        public void setChanged(Date changed) {
            this.changed = changed;
        }

        public void setContractNumber(Integer contractNumber) {
            this.contractNumber = contractNumber;
        }

        public void setCreated(Date created) {
            this.created = created;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setCustomerNumber(String customerNumber) {
            this.customerNumber = customerNumber;
        }

        public void setEndDate(Date endDate) {
            this.endDate = endDate;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setOperationReference(String operationReference) {
            this.operationReference = operationReference;
        }

        public void setOperationType(Integer operationType) {
            this.operationType = operationType;
        }

        public void setPeriodicity(String periodicity) {
            this.periodicity = periodicity;
        }

        public void setScheduleId(BigDecimal scheduleId) {
            this.scheduleId = scheduleId;
        }

        public void setSegment(Integer segment) {
            this.segment = segment;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTotalRecurrences(Integer totalRecurrences) {
            this.totalRecurrences = totalRecurrences;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public String toString() {
            // Date fields print through Date.toString, which uses the device's default time zone,
            // so the same instant can read differently on two devices. String fields are quoted
            // and nulls show as the text null.
            return "ResponseScheduledOrdersDetailResult{" +
                    "scheduleId=" + scheduleId +
                    ", operationReference='" + operationReference + '\'' +
                    ", beginDate=" + beginDate +
                    ", endDate=" + endDate +
                    ", totalRecurrences=" + totalRecurrences +
                    ", periodicity='" + periodicity + '\'' +
                    ", userId='" + userId + '\'' +
                    ", created=" + created +
                    ", changed=" + changed +
                    ", application='" + application + '\'' +
                    ", language='" + language + '\'' +
                    ", accountNumber='" + accountNumber + '\'' +
                    ", customerNumber='" + customerNumber + '\'' +
                    ", customerName='" + customerName + '\'' +
                    ", segment=" + segment +
                    ", contractNumber=" + contractNumber +
                    ", operationType=" + operationType +
                    ", amount='" + amount + '\'' +
                    ", currency='" + currency + '\'' +
                    ", aliasValue='" + aliasValue + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}
