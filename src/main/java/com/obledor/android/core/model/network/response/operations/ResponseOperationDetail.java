/*
 * Models the detail of one operation returned under the "Result" key, mapped from JSON by Gson
 * through @SerializedName. ResponseOperationDetail carries the shared envelope through
 * ResponseObject and owns one ResponseOperationsDetailResult. That result is a flat record of
 * alias, transaction, account, contact, status and identifier fields, plus nested contact detail
 * values, authorization details and an extended-property list. Each inner field has a plain getter
 * and setter with no checks or conversion, and the all-argument constructor fills them in
 * declaration order. toString writes the fields out one after another and passes the tail to
 * StringAppender.
 */
package com.obledor.android.core.model.network.response.operations;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.operations.OperationAuthorizationsDetail;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import app.network.api.StringAppender;

import java.util.List;
import java.util.UUID;

public class ResponseOperationDetail extends ResponseObject {
    /**
     * Java serialization checks this number per class. It matches the one in
     * ResponseLastOperations, which does not link the two classes.
     */
    private static final long serialVersionUID = 2781259414627051038L;

    @SerializedName("Result")
    private ResponseOperationsDetailResult result;

    /**
     * The envelope goes to the five-argument ResponseObject constructor, while result is stored
     * here. A null result is accepted and kept as null.
     */
    public ResponseOperationDetail(ErrorObj error, List<ApiMessages> listApiMessages, Boolean isSuccess, MetaInfoObj metaInfoObj, String statusCode, ResponseOperationsDetailResult result) {
        super(error, listApiMessages, isSuccess, metaInfoObj, statusCode);
        this.result = result;
    }

    public ResponseOperationsDetailResult getResult() {
        return result;
    }

    public void setResult(ResponseOperationsDetailResult result) {
        this.result = result;
    }

    /**
     * The nested text comes from the result's own toString, and a null result prints as
     * "result=null".
     */
    @Override
    public String toString() {
        return "ResponseOperationDetail{" +
                "result=" + result +
                '}';
    }


    /**
     * Non-static inner class: each instance holds a reference to an enclosing
     * ResponseOperationDetail, so code outside it must build one with outer.new.
     */
    public class ResponseOperationsDetailResult extends ResponseResultObject {

        /**
         * Keys must match the JSON exactly, including case. Renaming a Java field is harmless, but
         * editing an annotation string changes which JSON key fills that field.
         */
        @SerializedName("AliasValue")
        private String aliasValue;

        @SerializedName("AliasName")
        private String aliasName;

        /**
         * Integer identifiers here are boxed, so an absent key yields null rather than 0, and
         * unboxing one into an int then throws NullPointerException.
         */
        @SerializedName("AliasTypeId")
        private Integer aliasTypeId;

        @SerializedName("AssetImpactTypeId")
        private Integer assetImpactTypeId;

        /**
         * transactionId is numeric while transactionValue and transactionDescription below are
         * strings, so each is read under its own JSON type.
         */
        @SerializedName("TransactionId")
        private Integer transactionId;

        /**
         * The amount is kept as the raw JSON string: this class does no numeric parsing or
         * rounding, and the currency next to it is a separate string.
         */
        @SerializedName("TransactionValue")
        private String transactionValue;

        @SerializedName("TransactionCurrency")
        private String transactionCurrency;

        @SerializedName("AccountSourceId")
        private Integer accountSourceId;

        @SerializedName("AccountCompanyId")
        private Integer accountCompanyId;

        @SerializedName("AccountProduct")
        private String accountProduct;

        /**
         * The account fields mix Integer identifiers with String product and number values, each
         * copied as received.
         */
        @SerializedName("AccountNumber")
        private String accountNumber;

        @SerializedName("ShortDescription")
        private String shortDescription;

        @SerializedName("ExternalId")
        private String externalId;

        /**
         * contactId is a String while contactDetailId below is an Integer, so JSON numbers and
         * strings must arrive in the matching form for each.
         */
        @SerializedName("ContactId")
        private String contactId;

        @SerializedName("ContactDetailId")
        private Integer contactDetailId;

        @SerializedName("CombinationGroup")
        private String combinationGroup;

        /**
         * The flags are boxed Booleans and are null when the key is absent. Testing them with
         * Boolean.TRUE.equals avoids unboxing a null.
         */
        @SerializedName("IsAccessRestricted")
        private Boolean isAccessRestricted;

        @SerializedName("IsBankInternal")
        private Boolean isBankInternal;

        /**
         * Both dates stay as the server's text. No format is parsed or checked here, so comparing
         * or sorting them needs parsing elsewhere.
         */
        @SerializedName("CreationDate")
        private String creationDate;

        @SerializedName("TransactionEffectiveDate")
        private String transactionEffectiveDate;

        @SerializedName("FileInternalPath")
        private String fileInternalPath;

        @SerializedName("ProfileValue")
        private String profileValue;

        @SerializedName("IsUserAdherent")
        private Boolean isUserAdherent;

        /**
         * Gson parses this array element by element into ContactDetailValue. The field is null
         * when the key is missing and empty when the JSON array is empty.
         */
        @SerializedName("ContactDetailValues")
        private List<ContactDetailValue> contactDetailValues;

        /**
         * The field name operationAuthorizationDetails differs from the JSON key
         * "OperationAuthorizationsDetail"; the annotation, not the field name, drives the mapping.
         */
        @SerializedName("OperationAuthorizationsDetail")
        private OperationAuthorizationsDetail operationAuthorizationDetails;

        /**
         * The flag and the info string are separate keys, and nothing here keeps them consistent
         * with each other.
         */
        @SerializedName("HasRelatedOperations")
        private Boolean hasRelatedOperations;

        @SerializedName("RelatedOperationsInfo")
        private String relatedOperationsInfo;

        /**
         * Separate from the extendedProperties list handed to ResponseResultObject in the
         * constructor. This one is read from "ExtendedPropertyList" and kept only in this field.
         */
        @SerializedName("ExtendedPropertyList")
        private List<ExtendedPropertie> extendedPropertieList;

        /**
         * This JSON key uses an underscore, as does "OperationStatus_Id" below, unlike the other
         * keys, so both must be copied exactly when keys are edited.
         */
        @SerializedName("Channel_Id")
        private Integer channelId;

        @SerializedName("OperationStatus_Id")
        private Integer operationStatusId;

        /**
         * Gson's built-in UUID support reads this from its string form, and a malformed string
         * makes parsing of the response fail.
         */
        @SerializedName("OperationId")
        private UUID operationId;

        /**
         * The status arrives both as the numeric operationStatusId and as this text, and the two
         * are stored independently.
         */
        @SerializedName("OperationStatusDescription")
        private String operationStatusDescription;

        @SerializedName("TransactionDescription")
        private String transactionDescription;

        @SerializedName("CustomerId")
        private String customerId;

        /**
         * Read as a UUID like operationId, so the same string-form rule applies.
         */
        @SerializedName("OriginalOperationUserId")
        private UUID originalOperationUserId;

        @SerializedName("ContractNumber")
        private String contractNumber;


        /**
         * Thirty-seven positional parameters: the first goes to ResponseResultObject and the rest
         * map one to one onto fields in declaration order. Many neighbours share the type String
         * or Integer, so swapping two of them still compiles and silently stores values in the
         * wrong fields.
         */
        public ResponseOperationsDetailResult(List<ExtendedPropertie> extendedProperties, String aliasValue, String aliasName, Integer aliasTypeId, Integer assetImpactTypeId, Integer transactionId, String transactionValue, String transactionCurrency, Integer accountSourceId, Integer accountCompanyId, String accountProduct, String accountNumber, String shortDescription, String externalId, String contactId, Integer contactDetailId, String combinationGroup, Boolean isAccessRestricted, Boolean isBankInternal, String creationDate, String transactionEffectiveDate, String fileInternalPath, String profileValue, Boolean isUserAdherent, List<ContactDetailValue> contactDetailValues, OperationAuthorizationsDetail operationAuthorizationDetails, Boolean hasRelatedOperations, String relatedOperationsInfo, List<ExtendedPropertie> extendedPropertieList, Integer channelId, Integer operationStatusId, UUID operationId, String operationStatusDescription, String transactionDescription, String customerId, UUID originalOperationUserId, String contractNumber) {
            super(extendedProperties);
            this.aliasValue = aliasValue;
            this.aliasName = aliasName;
            this.aliasTypeId = aliasTypeId;
            this.assetImpactTypeId = assetImpactTypeId;
            this.transactionId = transactionId;
            this.transactionValue = transactionValue;
            this.transactionCurrency = transactionCurrency;
            this.accountSourceId = accountSourceId;
            this.accountCompanyId = accountCompanyId;
            this.accountProduct = accountProduct;
            this.accountNumber = accountNumber;
            this.shortDescription = shortDescription;
            this.externalId = externalId;
            this.contactId = contactId;
            this.contactDetailId = contactDetailId;
            this.combinationGroup = combinationGroup;
            this.isAccessRestricted = isAccessRestricted;
            this.isBankInternal = isBankInternal;
            this.creationDate = creationDate;
            this.transactionEffectiveDate = transactionEffectiveDate;
            this.fileInternalPath = fileInternalPath;
            this.profileValue = profileValue;
            this.isUserAdherent = isUserAdherent;
            this.contactDetailValues = contactDetailValues;
            this.operationAuthorizationDetails = operationAuthorizationDetails;
            this.hasRelatedOperations = hasRelatedOperations;
            this.relatedOperationsInfo = relatedOperationsInfo;
            this.extendedPropertieList = extendedPropertieList;
            this.channelId = channelId;
            this.operationStatusId = operationStatusId;
            this.operationId = operationId;
            this.operationStatusDescription = operationStatusDescription;
            this.transactionDescription = transactionDescription;
            this.customerId = customerId;
            this.originalOperationUserId = originalOperationUserId;
            this.contractNumber = contractNumber;
        }

        /**
         * The Boolean accessors drop the "is" prefix (getAccessRestricted, getBankInternal,
         * getUserAdherent), while getHasRelatedOperations keeps "has".
         */
        public Boolean getAccessRestricted() {
            return isAccessRestricted;
        }

        public Integer getAccountCompanyId() {
            return accountCompanyId;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAccountProduct() {
            return accountProduct;
        }

        public Integer getAccountSourceId() {
            return accountSourceId;
        }

        public String getAliasName() {
            return aliasName;
        }

        public Integer getAliasTypeId() {
            return aliasTypeId;
        }

        public String getAliasValue() {
            return aliasValue;
        }

        public Integer getAssetImpactTypeId() {
            return assetImpactTypeId;
        }

        public Boolean getBankInternal() {
            return isBankInternal;
        }

        public Integer getChannelId() {
            return channelId;
        }

        public String getCombinationGroup() {
            return combinationGroup;
        }

        public Integer getContactDetailId() {
            return contactDetailId;
        }

        /**
         * Returns the stored list reference itself, with no copy made here, so changes made
         * through it show up in this object.
         */
        public List<ContactDetailValue> getContactDetailValues() {
            return contactDetailValues;
        }

        public String getContactId() {
            return contactId;
        }

        public String getContractNumber() {
            return contractNumber;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getCustomerId() {
            return customerId;
        }

        /**
         * Returns this class's own list, not the one passed to ResponseResultObject.
         */
        public List<ExtendedPropertie> getExtendedPropertieList() {
            return extendedPropertieList;
        }

        public String getExternalId() {
            return externalId;
        }

        public String getFileInternalPath() {
            return fileInternalPath;
        }

        public Boolean getHasRelatedOperations() {
            return hasRelatedOperations;
        }

        public OperationAuthorizationsDetail getOperationAuthorizationDetails() {
            return operationAuthorizationDetails;
        }

        public UUID getOperationId() {
            return operationId;
        }

        public String getOperationStatusDescription() {
            return operationStatusDescription;
        }

        public Integer getOperationStatusId() {
            return operationStatusId;
        }

        public UUID getOriginalOperationUserId() {
            return originalOperationUserId;
        }

        public String getProfileValue() {
            return profileValue;
        }

        public String getRelatedOperationsInfo() {
            return relatedOperationsInfo;
        }

        public String getShortDescription() {
            return shortDescription;
        }

        public String getTransactionCurrency() {
            return transactionCurrency;
        }

        public String getTransactionDescription() {
            return transactionDescription;
        }

        public String getTransactionEffectiveDate() {
            return transactionEffectiveDate;
        }

        public Integer getTransactionId() {
            return transactionId;
        }

        public String getTransactionValue() {
            return transactionValue;
        }

        public Boolean getUserAdherent() {
            return isUserAdherent;
        }


        /**
         * Assigns without this. because the parameter name differs from the field name
         * isAccessRestricted. setBankInternal and setUserAdherent follow the same pattern.
         */
        public void setAccessRestricted(Boolean accessRestricted) {
            isAccessRestricted = accessRestricted;
        }

        public void setAccountCompanyId(Integer accountCompanyId) {
            this.accountCompanyId = accountCompanyId;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setAccountProduct(String accountProduct) {
            this.accountProduct = accountProduct;
        }

        public void setAccountSourceId(Integer accountSourceId) {
            this.accountSourceId = accountSourceId;
        }

        public void setAliasName(String aliasName) {
            this.aliasName = aliasName;
        }

        public void setAliasTypeId(Integer aliasTypeId) {
            this.aliasTypeId = aliasTypeId;
        }

        public void setAliasValue(String aliasValue) {
            this.aliasValue = aliasValue;
        }

        public void setAssetImpactTypeId(Integer assetImpactTypeId) {
            this.assetImpactTypeId = assetImpactTypeId;
        }

        public void setBankInternal(Boolean bankInternal) {
            isBankInternal = bankInternal;
        }

        public void setChannelId(Integer channelId) {
            this.channelId = channelId;
        }

        public void setCombinationGroup(String combinationGroup) {
            this.combinationGroup = combinationGroup;
        }

        public void setContactDetailId(Integer contactDetailId) {
            this.contactDetailId = contactDetailId;
        }

        /**
         * Stores the caller's list reference, so later changes to that list by the caller are seen
         * here.
         */
        public void setContactDetailValues(List<ContactDetailValue> contactDetailValues) {
            this.contactDetailValues = contactDetailValues;
        }

        public void setContactId(String contactId) {
            this.contactId = contactId;
        }

        public void setContractNumber(String contractNumber) {
            this.contractNumber = contractNumber;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setExtendedPropertieList(List<ExtendedPropertie> extendedPropertieList) {
            this.extendedPropertieList = extendedPropertieList;
        }

        public void setExternalId(String externalId) {
            this.externalId = externalId;
        }

        public void setFileInternalPath(String fileInternalPath) {
            this.fileInternalPath = fileInternalPath;
        }

        public void setHasRelatedOperations(Boolean hasRelatedOperations) {
            this.hasRelatedOperations = hasRelatedOperations;
        }

        public void setOperationAuthorizationDetails(OperationAuthorizationsDetail operationAuthorizationDetails) {
            this.operationAuthorizationDetails = operationAuthorizationDetails;
        }

        public void setOperationId(UUID operationId) {
            this.operationId = operationId;
        }

        public void setOperationStatusDescription(String operationStatusDescription) {
            this.operationStatusDescription = operationStatusDescription;
        }

        public void setOperationStatusId(Integer operationStatusId) {
            this.operationStatusId = operationStatusId;
        }

        public void setOriginalOperationUserId(UUID originalOperationUserId) {
            this.originalOperationUserId = originalOperationUserId;
        }

        public void setProfileValue(String profileValue) {
            this.profileValue = profileValue;
        }

        public void setRelatedOperationsInfo(String relatedOperationsInfo) {
            this.relatedOperationsInfo = relatedOperationsInfo;
        }

        public void setShortDescription(String shortDescription) {
            this.shortDescription = shortDescription;
        }

        public void setTransactionCurrency(String transactionCurrency) {
            this.transactionCurrency = transactionCurrency;
        }

        public void setTransactionDescription(String transactionDescription) {
            this.transactionDescription = transactionDescription;
        }

        public void setTransactionEffectiveDate(String transactionEffectiveDate) {
            this.transactionEffectiveDate = transactionEffectiveDate;
        }

        public void setTransactionId(Integer transactionId) {
            this.transactionId = transactionId;
        }

        public void setTransactionValue(String transactionValue) {
            this.transactionValue = transactionValue;
        }

        public void setUserAdherent(Boolean userAdherent) {
            isUserAdherent = userAdherent;
        }


        @Override
        public String toString() {
            // Text fields are wrapped in single quotes; numbers, flags, UUIDs and lists are not.
            // StringBuilder.append prints "null" for a missing value, so aliasValue "AB" with a
            // null aliasName begins "ResponseOperationsDetailResult{aliasValue='AB',
            // aliasName='null', aliasTypeId=". The builder stops after "contractNumber='", and
            // StringAppender.appendStrings receives it together with contractNumber and the
            // closing "'}".
            return StringAppender.appendStrings(new StringBuilder("ResponseOperationsDetailResult{aliasValue='").append(aliasValue)
                    .append("', aliasName='").append(aliasName).append("', aliasTypeId=").append(aliasTypeId)
                    .append(", assetImpactTypeId=").append(assetImpactTypeId).append(", transactionId=")
                    .append(transactionId).append(", transactionValue='").append(transactionValue)
                    .append("', transactionCurrency='").append(transactionCurrency).append("', accountSourceId=")
                    .append(accountSourceId).append(", accountCompanyId=").append(accountCompanyId)
                    .append(", accountProduct='").append(accountProduct).append("', accountNumber='")
                    .append(accountNumber).append("', shortDescription='").append(shortDescription)
                    .append("', externalId='").append(externalId).append("', contactId='").append(contactId)
                    .append("', contactDetailId=").append(contactDetailId).append(", combinationGroup='")
                    .append(combinationGroup).append("', isAccessRestricted=").append(isAccessRestricted)
                    .append(", isBankInternal=").append(isBankInternal).append(", creationDate='").append(creationDate)
                    .append("', transactionEffectiveDate='").append(transactionEffectiveDate)
                    .append("', fileInternalPath='").append(fileInternalPath).append("', profileValue='")
                    .append(profileValue).append("', isUserAdherent=").append(isUserAdherent)
                    .append(", contactDetailValues=").append(contactDetailValues)
                    .append(", operationAuthorizationDetails=").append(operationAuthorizationDetails)
                    .append(", hasRelatedOperations=").append(hasRelatedOperations).append(", relatedOperationsInfo='")
                    .append(relatedOperationsInfo).append("', extendedPropertieList=").append(extendedPropertieList)
                    .append(", channelId=").append(channelId).append(", operationStatusId=").append(operationStatusId)
                    .append(", operationId=").append(operationId).append(", operationStatusDescription='")
                    .append(operationStatusDescription).append("', transactionDescription='")
                    .append(transactionDescription).append("', customerId='").append(customerId)
                    .append("', originalOperationUserId=").append(originalOperationUserId).append(", contractNumber='"),
                    contractNumber, "'}");
        }
    }

}
