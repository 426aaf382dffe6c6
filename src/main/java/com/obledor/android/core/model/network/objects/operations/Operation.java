/*
 * Holds one operation record that travels as JSON through Gson. Each instance field is bound to a
 * capitalised JSON key by @SerializedName, and the class extends RequestObject, whose constructor
 * receives a separate list of ExtendedPropertie values. Values come in through the all-field
 * constructor or the setters, and go out through getters. None of these validate, copy or convert
 * anything, so nulls and caller-owned lists pass straight through. toString prints each field
 * declared here. The nested OperationStatusType enum turns numeric status ids into named
 * constants. This class never does that conversion for its own fields, so callers must do it.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertyList;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import app.network.api.StringAppender;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A plain data holder with no behaviour beyond storage and printing. Every field uses a boxed or
 * reference type, so any of them may be null whenever a JSON key is missing or a caller passes
 * null. Code reading this object must check for null before it unboxes or dereferences a value.
 * The inherited RequestObject state is set only by the constructor's first argument. No setter
 * here touches that inherited state.
 */
public class Operation extends RequestObject {

    private final static String OPERATION_CANCELLED_BY = "OperationCancelledBy";

    /**
     * The permission flags are Boolean rather than boolean, so null is possible and differs from
     * false. Unboxing a null one, for example in an if condition, throws NullPointerException.
     * Check for null first, or compare with Boolean.TRUE.equals(...).
     */
    @SerializedName(value = "CanAuthorize")
    private Boolean canAuthorize;

    @SerializedName(value = "CanAuthorizeSelf")
    private Boolean canAuthorizeSelf;

    @SerializedName(value = "CanCancel")
    private Boolean canCancel;

    @SerializedName(value = "CanChange")
    private Boolean canChange;

    @SerializedName(value = "CanExecute")
    private Boolean canExecute;

    @SerializedName(value = "CanRecall")
    private Boolean canRecall;

    /**
     * The field names keep the is prefix, but their getters and setters drop it
     * (getAccessRestricted, setAliasDestination, setBankInternal). Searches for accessors should
     * use the shorter names. The JSON keys keep the prefix.
     */
    @SerializedName(value = "IsAccessRestricted")
    private Boolean isAccessRestricted;

    @SerializedName(value = "IsAliasDestination")
    private Boolean isAliasDestination;

    @SerializedName(value = "IsBankInternal")
    private Boolean isBankInternal;

    @SerializedName(value = "AssetImpactTypeId")
    private Integer assetImpactTypeId;

    /**
     * The dates are kept as raw strings exactly as they arrive. Nothing here parses them or checks
     * their format. Any comparison or display formatting happens elsewhere, and sorting these
     * strings sorts by text, not by time.
     */
    @SerializedName(value = "CreationDate")
    private String creationDate;

    @SerializedName(value = "ExpirationDate")
    private String expirationDate;

    @SerializedName(value = "OperationStatusUpdateDate")
    private String operationStatusUpdateDate;

    @SerializedName(value = "UpdateDate")
    private String updateDate;

    /**
     * BigDecimal keeps the exact decimal digits of the JSON number, so an amount such as 10.10
     * does not pick up binary floating-point error the way a double would. Compare amounts with
     * compareTo, not equals. equals also checks scale, so 10.1 and 10.10 are not equal under it.
     */
    @SerializedName(value = "TransactionValue")
    private BigDecimal transactionValue;

    /**
     * The ids mix types. contactId, operationId and the user ids are Strings, while transactionId,
     * operationType and the *Id fields further down are Integers. Changing a type here changes
     * what Gson accepts for that key.
     */
    @SerializedName(value = "ContactId")
    private String contactId;

    @SerializedName(value = "ContextUserId")
    private String contextUserId;

    @SerializedName(value = "OperationId")
    private String operationId;

    @SerializedName(value = "OriginalHierarchyUserId")
    private String originalHierarchyUserId;

    @SerializedName(value = "OriginalUserId")
    private String originalUserId;

    @SerializedName(value = "ExtendedPropertyId")
    private String extendedPropertyId;

    @SerializedName(value = "OperationType")
    private Integer operationType;

    @SerializedName(value = "TransactionId")
    private Integer transactionId;

    /**
     * The empty list is assigned before the constructor body runs. The constructor then overwrites
     * it with its argument, which may be null, and setExtendedPropertyList can do the same. The
     * default therefore does not guarantee a non-null list.
     */
    @SerializedName(value = "ExtendedPropertyList")
    private List<ExtendedPropertyList> extendedPropertyList = new ArrayList<>();

    /**
     * This holds the list exactly as it was supplied. The getter and setter share the same
     * reference with callers, so changes made outside show up here.
     */
    @SerializedName(value = "Authorizors")
    private List<String> authorizors;

    /**
     * The type is Object, so Gson builds a generic structure for this key: maps for JSON objects,
     * lists for arrays, and strings, numbers, booleans or null for scalars. Callers must check the
     * runtime type before casting.
     */
    @SerializedName(value = "ExtensionData")
    private Object extensionData;

    @SerializedName(value = "AccountCompanyId")
    private Integer accountCompanyId;

    @SerializedName(value = "AccountSourceId")
    private Integer accountSourceId;

    @SerializedName(value = "ChannelId")
    private Integer channelId;

    @SerializedName(value = "ChannelDescription")
    private String channelDescription;

    @SerializedName(value = "ContactDetailId")
    private Integer contactDetailId;

    /**
     * This is a raw numeric id. OperationStatusType.fromId can map it to a constant, but that
     * method takes an int. Passing a null Integer unboxes it and throws NullPointerException, so
     * check it first.
     */
    @SerializedName(value = "OperationStatusId")
    private Integer operationStatusId;

    @SerializedName(value = "OriginalAliasTypeId")
    private Integer originalAliasTypeId;

    @SerializedName(value = "TransactionStatusId")
    private Integer transactionStatusId;

    @SerializedName(value = "AccountCurrency")
    private String accountCurrency;

    @SerializedName(value = "AccountNumber")
    private String accountNumber;

    @SerializedName(value = "AccountProduct")
    private String accountProduct;

    @SerializedName(value = "CombinationGroup")
    private String combinationGroup;

    @SerializedName(value = "ExternalId")
    private String externalId;

    @SerializedName(value = "ExternalOperationDescription")
    private String externalOperationDescription;

    @SerializedName(value = "ExternalOperationId")
    private String externalOperationId;

    @SerializedName(value = "ExternalOperationStatus")
    private String externalOperationStatus;

    @SerializedName(value = "ExternalOperationType")
    private String externalOperationType;

    @SerializedName(value = "OperationStatusDescription")
    private String operationStatusDescription;

    @SerializedName(value = "OriginalAliasValue")
    private String originalAliasValue;

    @SerializedName(value = "OriginalResultValue")
    private String originalResultValue;

    @SerializedName(value = "OriginalName")
    private String originalName;

    @SerializedName(value = "OriginalCustomerId")
    private String originalCustomerId;

    @SerializedName(value = "RelatedAccountCurrency")
    private String relatedAccountCurrency;

    @SerializedName(value = "ShortDescription")
    private String shortDescription;

    @SerializedName(value = "TransactionCurrency")
    private String transactionCurrency;

    @SerializedName(value = "TransactionDescription")
    private String transactionDescription;

    @SerializedName(value = "OriginalAliasId")
    private String originalAliasId;

    /**
     * This is also a boxed flag, so null is possible alongside true and false.
     */
    @SerializedName(value = "StatusIsNew")
    private Boolean statusIsNew;

    @SerializedName(value = "BenefAccount")
    private String benefAccount;

    @SerializedName(value = "RelationTypeId")
    private Integer relationTypeId;

    @SerializedName(value = "RelationTypeDescription")
    private String relationTypeDescription;

    /**
     * The parameters are positional, and many neighbours share a type (runs of Strings, Integers
     * and Booleans). Swapping two of them still compiles and silently stores values in the wrong
     * fields, so match the order against the field list when editing. The first parameter is a
     * different list type from extendedPropertyList, and it goes to the superclass.
     */
    public Operation(List<ExtendedPropertie> extendedProperties, Boolean canAuthorize, Boolean canAuthorizeSelf, Boolean canCancel, Boolean canChange, Boolean canExecute, Boolean canRecall, Boolean isAccessRestricted, Boolean isAliasDestination, Boolean isBankInternal, Integer assetImpactTypeId, String creationDate, String expirationDate, String operationStatusUpdateDate, String updateDate, BigDecimal transactionValue, String contactId, String contextUserId, String operationId, String originalHierarchyUserId, String originalUserId, String extendedPropertyId, Integer operationType, Integer transactionId, List<ExtendedPropertyList> extendedPropertyList, List<String> authorizors, Object extensionData, Integer accountCompanyId, Integer accountSourceId, Integer channelId, String channelDescription, Integer contactDetailId, Integer operationStatusId, Integer originalAliasTypeId, Integer transactionStatusId, String accountCurrency, String accountNumber, String accountProduct, String combinationGroup, String externalId, String externalOperationDescription, String externalOperationId, String externalOperationStatus, String externalOperationType, String operationStatusDescription, String originalAliasValue, String originalResultValue, String originalName, String originalCustomerId, String relatedAccountCurrency, String shortDescription, String transactionCurrency, String transactionDescription, String originalAliasId, Boolean statusIsNew, String benefAccount, Integer relationTypeId, String relationTypeDescription) {
        // super must run first, as the language requires. It is the only place where
        // extendedProperties is used, and it is not stored in this class.
        super(extendedProperties);

        this.canAuthorize = canAuthorize;
        this.canAuthorizeSelf = canAuthorizeSelf;
        this.canCancel = canCancel;
        this.canChange = canChange;
        this.canExecute = canExecute;
        this.canRecall = canRecall;
        this.isAccessRestricted = isAccessRestricted;
        this.isAliasDestination = isAliasDestination;
        this.isBankInternal = isBankInternal;
        this.assetImpactTypeId = assetImpactTypeId;
        this.creationDate = creationDate;
        this.expirationDate = expirationDate;
        this.operationStatusUpdateDate = operationStatusUpdateDate;
        this.updateDate = updateDate;
        this.transactionValue = transactionValue;
        this.contactId = contactId;
        this.contextUserId = contextUserId;
        this.operationId = operationId;
        this.originalHierarchyUserId = originalHierarchyUserId;
        this.originalUserId = originalUserId;
        this.extendedPropertyId = extendedPropertyId;
        this.operationType = operationType;
        this.transactionId = transactionId;
        // The supplied reference is stored as-is, with no copy and no null check. It replaces the
        // empty list set by the field initializer.
        this.extendedPropertyList = extendedPropertyList;
        this.authorizors = authorizors;
        this.extensionData = extensionData;
        this.accountCompanyId = accountCompanyId;
        this.accountSourceId = accountSourceId;
        this.channelId = channelId;
        this.channelDescription = channelDescription;
        this.contactDetailId = contactDetailId;
        this.operationStatusId = operationStatusId;
        this.originalAliasTypeId = originalAliasTypeId;
        this.transactionStatusId = transactionStatusId;
        this.accountCurrency = accountCurrency;
        this.accountNumber = accountNumber;
        this.accountProduct = accountProduct;
        this.combinationGroup = combinationGroup;
        this.externalId = externalId;
        this.externalOperationDescription = externalOperationDescription;
        this.externalOperationId = externalOperationId;
        this.externalOperationStatus = externalOperationStatus;
        this.externalOperationType = externalOperationType;
        this.operationStatusDescription = operationStatusDescription;
        this.originalAliasValue = originalAliasValue;
        this.originalResultValue = originalResultValue;
        this.originalName = originalName;
        this.originalCustomerId = originalCustomerId;
        this.relatedAccountCurrency = relatedAccountCurrency;
        this.shortDescription = shortDescription;
        this.transactionCurrency = transactionCurrency;
        this.transactionDescription = transactionDescription;
        this.originalAliasId = originalAliasId;
        this.statusIsNew = statusIsNew;
        this.benefAccount = benefAccount;
        this.relationTypeId = relationTypeId;
        this.relationTypeDescription = relationTypeDescription;
    }

    /**
     * Returns the isAccessRestricted field. The accessor drops the is prefix, and the value may be
     * null.
     */
    public Boolean getAccessRestricted() {
        return isAccessRestricted;
    }

    public Integer getAccountCompanyId() {
        return accountCompanyId;
    }

    public String getAccountCurrency() {
        return accountCurrency;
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

    public Boolean getAliasDestination() {
        return isAliasDestination;
    }

    public Integer getAssetImpactTypeId() {
        return assetImpactTypeId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object.
     */
    public List<String> getAuthorizors() {
        return authorizors;
    }

    public Boolean getBankInternal() {
        return isBankInternal;
    }

    public String getBenefAccount() {
        return benefAccount;
    }

    public Boolean getCanAuthorize() {
        return canAuthorize;
    }

    public Boolean getCanAuthorizeSelf() {
        return canAuthorizeSelf;
    }

    public Boolean getCanCancel() {
        return canCancel;
    }

    public Boolean getCanChange() {
        return canChange;
    }

    public Boolean getCanExecute() {
        return canExecute;
    }

    public Boolean getCanRecall() {
        return canRecall;
    }

    public String getChannelDescription() {
        return channelDescription;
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

    public String getContactId() {
        return contactId;
    }

    public String getContextUserId() {
        return contextUserId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getExtendedPropertyId() {
        return extendedPropertyId;
    }

    /**
     * Returns the stored reference directly, which may be null if a null list was passed in at
     * construction or through the setter.
     */
    public List<ExtendedPropertyList> getExtendedPropertyList() {
        return extendedPropertyList;
    }

    /**
     * Returns the Gson-built generic value described at the field, uncast.
     */
    public Object getExtensionData() {
        return extensionData;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getExternalOperationDescription() {
        return externalOperationDescription;
    }

    public String getExternalOperationId() {
        return externalOperationId;
    }

    public String getExternalOperationStatus() {
        return externalOperationStatus;
    }

    public String getExternalOperationType() {
        return externalOperationType;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getOperationStatusDescription() {
        return operationStatusDescription;
    }

    /**
     * Returns the raw id. To get a named status, call OperationStatusType.fromId after a null
     * check. Ids missing from the enum come back as PendingStatusType.
     */
    public Integer getOperationStatusId() {
        return operationStatusId;
    }

    public String getOperationStatusUpdateDate() {
        return operationStatusUpdateDate;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public String getOriginalAliasId() {
        return originalAliasId;
    }

    public Integer getOriginalAliasTypeId() {
        return originalAliasTypeId;
    }

    public String getOriginalAliasValue() {
        return originalAliasValue;
    }

    public String getOriginalCustomerId() {
        return originalCustomerId;
    }

    public String getOriginalHierarchyUserId() {
        return originalHierarchyUserId;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getOriginalResultValue() {
        return originalResultValue;
    }

    public String getOriginalUserId() {
        return originalUserId;
    }

    public String getRelatedAccountCurrency() {
        return relatedAccountCurrency;
    }

    public String getRelationTypeDescription() {
        return relationTypeDescription;
    }

    public Integer getRelationTypeId() {
        return relationTypeId;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public Boolean getStatusIsNew() {
        return statusIsNew;
    }

    public String getTransactionCurrency() {
        return transactionCurrency;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public Integer getTransactionStatusId() {
        return transactionStatusId;
    }

    /**
     * Returns the exact decimal amount, or null when none was supplied. Arithmetic on it needs a
     * null check.
     */
    public BigDecimal getTransactionValue() {
        return transactionValue;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * This setter and the other two is-prefixed setters assign the field without this., because
     * the parameter name lacks the prefix and so does not shadow the field.
     */
    public void setAccessRestricted(Boolean accessRestricted) {
        isAccessRestricted = accessRestricted;
    }

    public void setAccountCompanyId(Integer accountCompanyId) {
        this.accountCompanyId = accountCompanyId;
    }

    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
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

    public void setAliasDestination(Boolean aliasDestination) {
        isAliasDestination = aliasDestination;
    }

    public void setAssetImpactTypeId(Integer assetImpactTypeId) {
        this.assetImpactTypeId = assetImpactTypeId;
    }

    /**
     * Stores the caller's list reference without copying it, so the caller and this object share
     * one mutable list.
     */
    public void setAuthorizors(List<String> authorizors) {
        this.authorizors = authorizors;
    }

    public void setBankInternal(Boolean bankInternal) {
        isBankInternal = bankInternal;
    }

    public void setBenefAccount(String benefAccount) {
        this.benefAccount = benefAccount;
    }

    public void setCanAuthorize(Boolean canAuthorize) {
        this.canAuthorize = canAuthorize;
    }

    public void setCanAuthorizeSelf(Boolean canAuthorizeSelf) {
        this.canAuthorizeSelf = canAuthorizeSelf;
    }

    public void setCanCancel(Boolean canCancel) {
        this.canCancel = canCancel;
    }

    public void setCanChange(Boolean canChange) {
        this.canChange = canChange;
    }

    public void setCanExecute(Boolean canExecute) {
        this.canExecute = canExecute;
    }

    public void setCanRecall(Boolean canRecall) {
        this.canRecall = canRecall;
    }

    public void setChannelDescription(String channelDescription) {
        this.channelDescription = channelDescription;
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

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setContextUserId(String contextUserId) {
        this.contextUserId = contextUserId;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setExtendedPropertyId(String extendedPropertyId) {
        this.extendedPropertyId = extendedPropertyId;
    }

    /**
     * Accepts null and replaces any existing list, including the default empty one.
     */
    public void setExtendedPropertyList(List<ExtendedPropertyList> extendedPropertyList) {
        this.extendedPropertyList = extendedPropertyList;
    }

    public void setExtensionData(Object extensionData) {
        this.extensionData = extensionData;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setExternalOperationDescription(String externalOperationDescription) {
        this.externalOperationDescription = externalOperationDescription;
    }

    public void setExternalOperationId(String externalOperationId) {
        this.externalOperationId = externalOperationId;
    }

    public void setExternalOperationStatus(String externalOperationStatus) {
        this.externalOperationStatus = externalOperationStatus;
    }

    public void setExternalOperationType(String externalOperationType) {
        this.externalOperationType = externalOperationType;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setOperationStatusDescription(String operationStatusDescription) {
        this.operationStatusDescription = operationStatusDescription;
    }

    public void setOperationStatusId(Integer operationStatusId) {
        this.operationStatusId = operationStatusId;
    }

    public void setOperationStatusUpdateDate(String operationStatusUpdateDate) {
        this.operationStatusUpdateDate = operationStatusUpdateDate;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setOriginalAliasId(String originalAliasId) {
        this.originalAliasId = originalAliasId;
    }

    public void setOriginalAliasTypeId(Integer originalAliasTypeId) {
        this.originalAliasTypeId = originalAliasTypeId;
    }

    public void setOriginalAliasValue(String originalAliasValue) {
        this.originalAliasValue = originalAliasValue;
    }

    public void setOriginalCustomerId(String originalCustomerId) {
        this.originalCustomerId = originalCustomerId;
    }

    public void setOriginalHierarchyUserId(String originalHierarchyUserId) {
        this.originalHierarchyUserId = originalHierarchyUserId;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public void setOriginalResultValue(String originalResultValue) {
        this.originalResultValue = originalResultValue;
    }

    public void setOriginalUserId(String originalUserId) {
        this.originalUserId = originalUserId;
    }

    public void setRelatedAccountCurrency(String relatedAccountCurrency) {
        this.relatedAccountCurrency = relatedAccountCurrency;
    }

    public void setRelationTypeDescription(String relationTypeDescription) {
        this.relationTypeDescription = relationTypeDescription;
    }

    public void setRelationTypeId(Integer relationTypeId) {
        this.relationTypeId = relationTypeId;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setStatusIsNew(Boolean statusIsNew) {
        this.statusIsNew = statusIsNew;
    }

    public void setTransactionCurrency(String transactionCurrency) {
        this.transactionCurrency = transactionCurrency;
    }

    public void setTransactionDescription(String transactionDescription) {
        this.transactionDescription = transactionDescription;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionStatusId(Integer transactionStatusId) {
        this.transactionStatusId = transactionStatusId;
    }

    /**
     * Any scale the caller chose is kept, so 5 and 5.00 remain distinct values for equals but not
     * for compareTo.
     */
    public void setTransactionValue(BigDecimal transactionValue) {
        this.transactionValue = transactionValue;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Builds a one-line dump of each field declared in this class. Inherited RequestObject state
     * is not included. Strings are wrapped in single quotes, while flags, numbers, lists and
     * extensionData are not. Null values print as the word null because of string concatenation.
     */
    @Override
    public String toString() {
        // The concatenation ends just after relationTypeDescription='. That builder is passed to
        // StringAppender.appendStrings together with the last value and the closing text, and the
        // result is returned. A new field added here must go inside the concatenation or into the
        // trailing arguments, keeping the quote characters balanced.
        return StringAppender.appendStrings(new StringBuilder("Operation{" +
                "canAuthorize=" + canAuthorize +
                ", canAuthorizeSelf=" + canAuthorizeSelf +
                ", canCancel=" + canCancel +
                ", canChange=" + canChange +
                ", canExecute=" + canExecute +
                ", canRecall=" + canRecall +
                ", isAccessRestricted=" + isAccessRestricted +
                ", isAliasDestination=" + isAliasDestination +
                ", isBankInternal=" + isBankInternal +
                ", assetImpactTypeId=" + assetImpactTypeId +
                ", creationDate='" + creationDate + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                ", operationStatusUpdateDate='" + operationStatusUpdateDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", transactionValue=" + transactionValue +
                ", contactId='" + contactId + '\'' +
                ", contextUserId='" + contextUserId + '\'' +
                ", operationId='" + operationId + '\'' +
                ", originalHierarchyUserId='" + originalHierarchyUserId + '\'' +
                ", originalUserId='" + originalUserId + '\'' +
                ", extendedPropertyId='" + extendedPropertyId + '\'' +
                ", operationType=" + operationType +
                ", transactionId=" + transactionId +
                ", extendedPropertyList=" + extendedPropertyList +
                ", authorizors=" + authorizors +
                ", extensionData=" + extensionData +
                ", accountCompanyId=" + accountCompanyId +
                ", accountSourceId=" + accountSourceId +
                ", channelId=" + channelId +
                ", channelDescription='" + channelDescription + '\'' +
                ", contactDetailId=" + contactDetailId +
                ", operationStatusId=" + operationStatusId +
                ", originalAliasTypeId=" + originalAliasTypeId +
                ", transactionStatusId=" + transactionStatusId +
                ", accountCurrency='" + accountCurrency + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", accountProduct='" + accountProduct + '\'' +
                ", combinationGroup='" + combinationGroup + '\'' +
                ", externalId='" + externalId + '\'' +
                ", externalOperationDescription='" + externalOperationDescription + '\'' +
                ", externalOperationId='" + externalOperationId + '\'' +
                ", externalOperationStatus='" + externalOperationStatus + '\'' +
                ", externalOperationType='" + externalOperationType + '\'' +
                ", operationStatusDescription='" + operationStatusDescription + '\'' +
                ", originalAliasValue='" + originalAliasValue + '\'' +
                ", originalResultValue='" + originalResultValue + '\'' +
                ", originalName='" + originalName + '\'' +
                ", originalCustomerId='" + originalCustomerId + '\'' +
                ", relatedAccountCurrency='" + relatedAccountCurrency + '\'' +
                ", shortDescription='" + shortDescription + '\'' +
                ", transactionCurrency='" + transactionCurrency + '\'' +
                ", transactionDescription='" + transactionDescription + '\'' +
                ", originalAliasId='" + originalAliasId + '\'' +
                ", statusIsNew=" + statusIsNew +
                ", benefAccount='" + benefAccount + '\'' +
                ", relationTypeId=" + relationTypeId +
                ", relationTypeDescription='"),
                relationTypeDescription, "'}");
    }

    /**
     * The status ids are not contiguous. 1 through 10 are defined, then 12, 16, 20 and 21, while
     * 11, 13 to 15 and 17 to 19 have no constant. A new status needs its own unique id, because
     * fromId returns the first constant whose value matches.
     */
    public enum OperationStatusType {
        PendingStatusType(1),
        InProgressStatusType(2),
        InExecutionStatusType(3),
        ExecutedStatusType(4),
        NotExecutedStatusType(5),
        NotProcessedStatusType(6),
        CancelledStatusType(7),
        BackofficePendentStatusType(8),
        ExpiredStatusType(9),
        ToBeConfirmedStatusType(10),
        PartiallyExecutedStatusType(12),
        ScheduledStatusType(16),
        SchedulingCancelled(20),
        PendingNotExecuted(21);

        /**
         * Set once in the constructor and read by id() and fromId. It is never reassigned
         * afterwards.
         */
        private int mValue;

        /**
         * Each constant passes its numeric id here. For example, ScheduledStatusType stores 16.
         */
        OperationStatusType(final int value) {
            mValue = value;
        }

        // Unknown ids fall back to PendingStatusType
        public static OperationStatusType fromId(final int i) {
            // Scans values() in declaration order, which allocates a fresh array on each call.
            // With the current constants, fromId(12) passes ten entries and returns
            // PartiallyExecutedStatusType.
            for (final OperationStatusType type : OperationStatusType.values()) {
                if (type.mValue == i) {
                    return type;
                }
            }
            // fromId(11) and fromId(0) both land here. Their result cannot be told apart from a
            // genuine fromId(1), so callers that need to reject unknown ids must check the raw
            // value themselves.
            return PendingStatusType;
        }

        /**
         * Returns the numeric id, the inverse of fromId for defined constants. For example,
         * ExpiredStatusType.id() is 9, and fromId(9) gives ExpiredStatusType back.
         */
        public int id() {
            return mValue;
        }
    }
}
