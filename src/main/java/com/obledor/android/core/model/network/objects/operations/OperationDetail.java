/*
 * Holds the details of one operation as they arrive over the network. Gson fills each field from
 * the JSON key named in its @SerializedName, and the 29-argument constructor sets the same fields,
 * in declaration order, for code that builds an instance directly. Scalar fields are boxed types,
 * so a key missing from the JSON leaves the field null rather than zero or false. Getters return
 * the stored reference and setters replace it, with no copying or checks, so a list read through a
 * getter and then changed by the caller changes this object too.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.customer.ContactCustomer;
import com.obledor.android.core.model.network.objects.customer.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import app.network.api.StringAppender;

import java.io.Serializable;
import java.util.List;

public class OperationDetail implements Serializable {
    /**
     * This is the identifier Java serialization uses for the stream. If it changes, previously
     * serialized instances fail to deserialize with InvalidClassException. Keep it as it is when
     * fields are added or removed, unless old data should be rejected.
     */
    private static final long serialVersionUID = 4718811828231974502L;
    /**
     * Each JSON key ends in Field. Gson matches the key exactly, case included, so if a key is
     * renamed on the wire, the field stays null and no error is raised.
     */
    @SerializedName("AliasValueField")
    private String aliasValue;


    @SerializedName("AliasNameField")
    private String aliasName;


    @SerializedName("AliasTypeIdField")
    private Integer aliasTypeId;


    @SerializedName("TransactionIdField")
    private Integer transactionId;


    /**
     * The amount and the currency are kept as text, not numbers. Nothing is parsed or rounded
     * here, so code that calculates with the amount must parse it first.
     */
    @SerializedName("TransactionValueField")
    private String transactionValue;


    @SerializedName("TransactionCurrencyField")
    private String transactionCurrency;


    @SerializedName("AccountSourceIdField")
    private Integer accountSourceId;


    @SerializedName("AccountCompanyIdField")
    private Integer accountCompanyId;


    @SerializedName("AccountProductField")
    private String accountProduct;


    @SerializedName("AccountNumberField")
    private String accountNumber;


    @SerializedName("ShortDescriptionField")
    private String shortDescription;


    @SerializedName("ExternalIdField")
    private String externalId;


    /**
     * contactId is held as text while contactDetailId is a number. Each keeps the type the JSON
     * gives it, so the two are not directly comparable.
     */
    @SerializedName("ContactIdField")
    private String contactId;


    @SerializedName("ContactDetailIdField")
    private Integer contactDetailId;


    @SerializedName("CombinationGroupField")
    private String combinationGroup;


    /**
     * This is a Boolean, not a boolean, so null means the key was absent. Unboxing it directly,
     * for example in an if test, throws NullPointerException.
     */
    @SerializedName("IsAccessRestrictedField")
    private Boolean isAccessRestricted;


    /**
     * Both dates are raw strings taken straight from the JSON. No date type or format is applied
     * here, so parsing and time zones are left to the caller.
     */
    @SerializedName("CreationDateField")
    private String creationDate;


    @SerializedName("TransactionEffectiveDateField")
    private String transactionEffectiveDate;


    @SerializedName("FileInternalPathField")
    private String fileInternalPath;


    @SerializedName("ProfileValueField")
    private String profileValue;


    @SerializedName("IsUserAdherentField")
    private Boolean isUserAdherent;


    /**
     * Gson builds this nested object, and the lists below it, from JSON objects and arrays. An
     * absent key leaves them null, not empty, so callers should check before reading or iterating.
     * Java serialization of this instance also writes these nested objects, so their types must be
     * Serializable or writing fails with NotSerializableException.
     */
    @SerializedName("AdherentInfoField")
    private Adherent adherentInfo;


    @SerializedName("CustomersField")
    private List<ContactCustomer> customers;


    @SerializedName("ContactDetailValuesField")
    private List<ContactDetailValue> contactDetailValues;


    @SerializedName("OperationAuthorizationsDetailField")
    private List<OperationAuthorizationDetail> operationAuthorizationDetails;


    @SerializedName("ExtendedPropertyListField")
    private List<ExtendedPropertie> extendedPropertieList;


    @SerializedName("ChannelIdField")
    private Integer channelId;


    /**
     * Unlike its neighbours, this key contains an underscore. It must stay exactly
     * OperationStatus_IdField to be matched.
     */
    @SerializedName("OperationStatus_IdField")
    private Integer operationStatusId;


    @SerializedName("OperationStatusDescriptionField")
    private String operationStatusDescription;

    /**
     * Each argument is assigned to the field of the same name, with no null checks and no copies
     * of the lists. Neighbouring parameters of the same type, such as accountSourceId and
     * accountCompanyId or creationDate and transactionEffectiveDate, can be swapped at a call site
     * without the compiler noticing.
     */
    public OperationDetail(String aliasValue, String aliasName, Integer aliasTypeId, Integer transactionId, String transactionValue, String transactionCurrency, Integer accountSourceId, Integer accountCompanyId, String accountProduct, String accountNumber, String shortDescription, String externalId, String contactId, Integer contactDetailId, String combinationGroup, Boolean isAccessRestricted, String creationDate, String transactionEffectiveDate, String fileInternalPath, String profileValue, Boolean isUserAdherent, Adherent adherentInfo, List<ContactCustomer> customers, List<ContactDetailValue> contactDetailValues, List<OperationAuthorizationDetail> operationAuthorizationDetails, List<ExtendedPropertie> extendedPropertieList, Integer channelId, Integer operationStatusId, String operationStatusDescription) {
        this.aliasValue = aliasValue;
        this.aliasName = aliasName;
        this.aliasTypeId = aliasTypeId;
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
        this.creationDate = creationDate;
        this.transactionEffectiveDate = transactionEffectiveDate;
        this.fileInternalPath = fileInternalPath;
        this.profileValue = profileValue;
        this.isUserAdherent = isUserAdherent;
        this.adherentInfo = adherentInfo;
        this.customers = customers;
        this.contactDetailValues = contactDetailValues;
        this.operationAuthorizationDetails = operationAuthorizationDetails;
        this.extendedPropertieList = extendedPropertieList;
        this.channelId = channelId;
        this.operationStatusId = operationStatusId;
        this.operationStatusDescription = operationStatusDescription;
    }

    /**
     * This returns the class-wide serialization constant; because it is static, it does not depend
     * on any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * The getter drops the "is" prefix of its field. It returns the boxed value, which may be
     * null.
     */
    public Boolean getAccessRestricted() {
        return this.isAccessRestricted;
    }

    public Integer getAccountCompanyId() {
        return this.accountCompanyId;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public String getAccountProduct() {
        return this.accountProduct;
    }

    public Integer getAccountSourceId() {
        return this.accountSourceId;
    }

    /**
     * This returns the held object itself, so changes made through it show up in this instance.
     */
    public Adherent getAdherentInfo() {
        return this.adherentInfo;
    }

    public String getAliasName() {
        return this.aliasName;
    }

    public Integer getAliasTypeId() {
        return this.aliasTypeId;
    }

    public String getAliasValue() {
        return this.aliasValue;
    }

    public Integer getChannelId() {
        return this.channelId;
    }

    public String getCombinationGroup() {
        return this.combinationGroup;
    }

    public Integer getContactDetailId() {
        return this.contactDetailId;
    }

    /**
     * This returns the stored list, or null, without copying it. Adding to or removing from the
     * result changes this object's contents and its toString output.
     */
    public List<ContactDetailValue> getContactDetailValues() {
        return this.contactDetailValues;
    }

    public String getContactId() {
        return this.contactId;
    }

    public String getCreationDate() {
        return this.creationDate;
    }

    /**
     * This returns the same list reference that Gson, the constructor or setCustomers stored. It
     * is null when the key was absent.
     */
    public List<ContactCustomer> getCustomers() {
        return this.customers;
    }

    public List<ExtendedPropertie> getExtendedPropertieList() {
        return this.extendedPropertieList;
    }

    public String getExternalId() {
        return this.externalId;
    }

    public String getFileInternalPath() {
        return this.fileInternalPath;
    }

    /**
     * Like the other list getters, this returns the live list or null.
     */
    public List<OperationAuthorizationDetail> getOperationAuthorizationDetails() {
        return this.operationAuthorizationDetails;
    }

    public String getOperationStatusDescription() {
        return this.operationStatusDescription;
    }

    public Integer getOperationStatusId() {
        return this.operationStatusId;
    }

    public String getProfileValue() {
        return this.profileValue;
    }

    public String getShortDescription() {
        return this.shortDescription;
    }

    public String getTransactionCurrency() {
        return this.transactionCurrency;
    }

    public String getTransactionEffectiveDate() {
        return this.transactionEffectiveDate;
    }

    public Integer getTransactionId() {
        return this.transactionId;
    }

    public String getTransactionValue() {
        return this.transactionValue;
    }

    /**
     * The getter drops the "is" prefix of its field. The result may be null, so unboxing it needs
     * a null check first.
     */
    public Boolean getUserAdherent() {
        return this.isUserAdherent;
    }

    /**
     * Null is accepted here and reads back as null from getAccessRestricted.
     */
    public void setAccessRestricted(Boolean isAccessRestricted) {
        this.isAccessRestricted = isAccessRestricted;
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

    public void setAdherentInfo(Adherent adherentInfo) {
        this.adherentInfo = adherentInfo;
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
     * The caller's list reference is kept, so later edits the caller makes to that list also show
     * up here.
     */
    public void setContactDetailValues(List<ContactDetailValue> contactDetailValues) {
        this.contactDetailValues = contactDetailValues;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * The reference is stored as given, and passing null clears the customers.
     */
    public void setCustomers(List<ContactCustomer> customers) {
        this.customers = customers;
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

    /**
     * The reference is stored directly, without copying or validating the elements.
     */
    public void setOperationAuthorizationDetails(List<OperationAuthorizationDetail> operationAuthorizationDetails) {
        this.operationAuthorizationDetails = operationAuthorizationDetails;
    }

    public void setOperationStatusDescription(String operationStatusDescription) {
        this.operationStatusDescription = operationStatusDescription;
    }

    public void setOperationStatusId(Integer operationStatusId) {
        this.operationStatusId = operationStatusId;
    }

    public void setProfileValue(String profileValue) {
        this.profileValue = profileValue;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setTransactionCurrency(String transactionCurrency) {
        this.transactionCurrency = transactionCurrency;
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

    /**
     * The parameter name differs from the field name, but the assignment still targets
     * isUserAdherent.
     */
    public void setUserAdherent(Boolean userAdherent) {
        this.isUserAdherent = userAdherent;
    }

    /**
     * Single-quoted entries are the String fields. Numbers, Booleans, nested objects and lists are
     * appended bare, so a null shows as null either way. The last value and closing text go to
     * StringAppender.appendStrings rather than being appended here.
     */
    @Override
    public String toString() {
        // Each list and adherentInfo are appended through StringBuilder.append(Object), so their
        // own toString decides how they appear. The single chained builder keeps the fields in
        // declaration order.
        return StringAppender.appendStrings(new StringBuilder("OperationDetail{aliasValue='").append(this.aliasValue).append("', aliasName='").append(this.aliasName).append("', aliasTypeId=").append(this.aliasTypeId).append(", transactionId=").append(this.transactionId).append(", transactionValue='").append(this.transactionValue).append("', transactionCurrency='").append(this.transactionCurrency).append("', accountSourceId=").append(this.accountSourceId).append(", accountCompanyId=").append(this.accountCompanyId).append(", accountProduct='").append(this.accountProduct).append("', accountNumber='").append(this.accountNumber).append("', shortDescription='").append(this.shortDescription).append("', externalId='").append(this.externalId).append("', contactId='").append(this.contactId).append("', contactDetailId=").append(this.contactDetailId).append(", combinationGroup='").append(this.combinationGroup).append("', isAccessRestricted=").append(this.isAccessRestricted).append(", creationDate='").append(this.creationDate).append("', transactionEffectiveDate='").append(this.transactionEffectiveDate).append("', fileInternalPath='").append(this.fileInternalPath).append("', profileValue='").append(this.profileValue).append("', isUserAdherent=").append(this.isUserAdherent).append(", adherentInfo=").append(this.adherentInfo).append(", customers=").append(this.customers).append(", contactDetailValues=").append(this.contactDetailValues).append(", operationAuthorizationDetails=").append(this.operationAuthorizationDetails).append(", extendedPropertieList=").append(this.extendedPropertieList).append(", channelId=").append(this.channelId).append(", operationStatusId=").append(this.operationStatusId).append(", operationStatusDescription='"), this.operationStatusDescription, "'}");
    }
}
