/*
 * Models the detail of one saved favourite operation returned under "Result". The outer object
 * hands request, sign, progress, completion and the other envelope values to the eight-argument
 * ResponseObject constructor. The inner result holds the accounts, amount, entity and reference,
 * dates, operation type, periodicity, currency, beneficiary data and an urgent-transfer flag.
 * Every value except that flag is kept as a String exactly as received and is never parsed, so
 * callers convert amounts and dates themselves. The inner result is a plain holder with a getter
 * and setter per field and a toString that lists them all.
 */
package com.obledor.android.core.model.network.response.favourites;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseFavoriteDetail extends ResponseObject {

    /**
     * Fixed serialization version id. Changing it makes earlier serialized copies unreadable under
     * Java serialization.
     */
    private static final long serialVersionUID = -5752973546853366520L;

    @SerializedName("Result")
    private ResponseFavoriteDetailResult result;

    /**
     * Result is stored without checks, so a null argument makes getResult() return null.
     */
    public ResponseFavoriteDetail(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo,
                                  String requestID, String signID, ProgressObj progress,
								  Boolean isCompleted, String timeStamp,
								  ResponseFavoriteDetailResult result) {
        super(error, messages, metaInfo, requestID, signID, progress, isCompleted, timeStamp);
        this.result = result;
    }

    public ResponseFavoriteDetailResult getResult() {
        return result;
    }

    public void setResult(ResponseFavoriteDetailResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the inner result, not the envelope fields.
        return "ResponseFavoriteDetail{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class; an instance needs an enclosing ResponseFavoriteDetail, e.g.
     * outer.new ResponseFavoriteDetailResult(...).
     */
    public class ResponseFavoriteDetailResult extends ResponseResultObject {

        private static final long serialVersionUID = -516270025609967749L;

        /**
         * Both account fields are plain strings. Nothing here checks their format or that they
         * differ.
         */
        @SerializedName("OriginAccount")
        private String originAccount;

        @SerializedName("DestinationAccount")
        private String destinationAccount;

        /**
         * Kept as text rather than a number. A caller needing arithmetic must parse it and handle
         * a null or malformed value.
         */
        @SerializedName("Amount")
        private String amount;

        /**
         * Stored and set apart from amount; the class keeps no link between the two.
         */
        @SerializedName("AmountID")
        private String amountID;

        @SerializedName("Entity")
        private String entity;

        @SerializedName("Reference")
        private String reference;

        /**
         * Held separately from entity; nothing here relates the two values.
         */
        @SerializedName("EntityProductID")
        private String entityProductID;

        @SerializedName("Description")
        private String description;

        /**
         * Both dates stay in the server's string form, so formatting or comparing them needs
         * explicit parsing first.
         */
        @SerializedName("Date")
        private String date;

        @SerializedName("ExpirationDate")
        private String expirationDate;

        @SerializedName("OperType")
        private String operType;

        /**
         * Stored as received, with no address format check.
         */
        @SerializedName("Email")
        private String email;

        /**
         * Periodicity and currency are free strings, with no enum or validation in this class.
         */
        @SerializedName("Periodicity")
        private String periodicity;

        @SerializedName("Currency")
        private String currency;

        @SerializedName("BeneficiaryName")
        private String beneficiaryName;

        /**
         * The annotation string must match the payload key exactly; changing it would stop Gson
         * from filling this field.
         */
        @SerializedName("BeneficiaryAdress")
        private String beneficiaryAdress;

        /**
         * Boxed, so it may be null. Its accessors are getUrgentTransfer and setUrgentTransfer
         * rather than being named after the field.
         */
        @SerializedName("IsUrgentTransfer")
        private Boolean isUrgentTransfer;

        /**
         * After extendedProperties come seventeen values in field-declaration order: sixteen
         * Strings, then the Boolean. Swapped String arguments still compile, so match positions
         * carefully.
         */
        public ResponseFavoriteDetailResult(List<ExtendedPropertie> extendedProperties, String originAccount,
                                            String destinationAccount, String amount, String amountID,
                                            String entity, String reference, String entityProductID,
                                            String description, String date, String expirationDate,
                                            String operType, String email, String periodicity,
                                            String currency, String beneficiaryName, String beneficiaryAdress,
                                            Boolean isUrgentTransfer) {
            // Passes extendedProperties to ResponseResultObject; each later line copies one
            // argument straight into its field.
            super(extendedProperties);
            this.originAccount = originAccount;
            this.destinationAccount = destinationAccount;
            this.amount = amount;
            this.amountID = amountID;
            this.entity = entity;
            this.reference = reference;
            this.entityProductID = entityProductID;
            this.description = description;
            this.date = date;
            this.expirationDate = expirationDate;
            this.operType = operType;
            this.email = email;
            this.periodicity = periodicity;
            this.currency = currency;
            this.beneficiaryName = beneficiaryName;
            this.beneficiaryAdress = beneficiaryAdress;
            this.isUrgentTransfer = isUrgentTransfer;
        }

        /**
         * Returns the raw text bound from "Amount", or null when nothing was set.
         */
        public String getAmount() {
            return amount;
        }

        public String getAmountID() {
            return amountID;
        }

        public String getBeneficiaryAdress() {
            return beneficiaryAdress;
        }

        public String getBeneficiaryName() {
            return beneficiaryName;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public String getDestinationAccount() {
            return destinationAccount;
        }

        public String getEmail() {
            return email;
        }

        public String getEntity() {
            return entity;
        }

        public String getEntityProductID() {
            return entityProductID;
        }

        /**
         * Returns the expiration text unparsed. Comparing it with getDate() needs both converted
         * first.
         */
        public String getExpirationDate() {
            return expirationDate;
        }

        public String getOperType() {
            return operType;
        }

        public String getOriginAccount() {
            return originAccount;
        }

        public String getPeriodicity() {
            return periodicity;
        }

        public String getReference() {
            return reference;
        }

        /**
         * Returns the boxed flag. Using it directly in an if unboxes it and throws
         * NullPointerException when it is null.
         */
        public Boolean getUrgentTransfer() {
            return isUrgentTransfer;
        }

        /**
         * Setters store values without validation, so any string, including null or empty, is
         * accepted.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAmountID(String amountID) {
            this.amountID = amountID;
        }

        public void setBeneficiaryAdress(String beneficiaryAdress) {
            this.beneficiaryAdress = beneficiaryAdress;
        }

        public void setBeneficiaryName(String beneficiaryName) {
            this.beneficiaryName = beneficiaryName;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDestinationAccount(String destinationAccount) {
            this.destinationAccount = destinationAccount;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEntity(String entity) {
            this.entity = entity;
        }

        public void setEntityProductID(String entityProductID) {
            this.entityProductID = entityProductID;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public void setOperType(String operType) {
            this.operType = operType;
        }

        public void setOriginAccount(String originAccount) {
            this.originAccount = originAccount;
        }

        public void setPeriodicity(String periodicity) {
            this.periodicity = periodicity;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

        /**
         * Writes the isUrgentTransfer field despite the shorter method name.
         */
        public void setUrgentTransfer(Boolean isUrgentTransfer) {
            this.isUrgentTransfer = isUrgentTransfer;
        }

        @Override
        public String toString() {
            // Lists every inner field, with String values in single quotes and the Boolean
            // unquoted. Null values print as text, e.g. amount='null'.
            return "ResponseFavoriteDetailResult{" +
                    "originAccount='" + originAccount + '\'' +
                    ", destinationAccount='" + destinationAccount + '\'' +
                    ", amount='" + amount + '\'' +
                    ", amountID='" + amountID + '\'' +
                    ", entity='" + entity + '\'' +
                    ", reference='" + reference + '\'' +
                    ", entityProductID='" + entityProductID + '\'' +
                    ", description='" + description + '\'' +
                    ", date='" + date + '\'' +
                    ", expirationDate='" + expirationDate + '\'' +
                    ", operType='" + operType + '\'' +
                    ", email='" + email + '\'' +
                    ", periodicity='" + periodicity + '\'' +
                    ", currency='" + currency + '\'' +
                    ", beneficiaryName='" + beneficiaryName + '\'' +
                    ", beneficiaryAdress='" + beneficiaryAdress + '\'' +
                    ", isUrgentTransfer=" + isUrgentTransfer +
                    '}';
        }
    }
}
