/*
 * Carries the configuration of one transaction type: its code and name, its channel and feature
 * flags, its credential settings, its proof templates and a result object, as Gson reads them from
 * the JSON keys in the annotations. An instance can travel two ways. One is Java serialization
 * through Serializable. The other is Android Parcel marshalling, where writeToParcel writes the
 * fields in a fixed order and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Everything else is plain field access, and getters and setters pass references
 * through without copying.
 */
package com.obledor.android.core.model.network.objects.transactionConfiguration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ProofTemplate;
import com.obledor.android.core.model.network.objects.generic.ResultObj;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Because it implements both Serializable and Parcelable, a new field has to be added to the JSON
 * mapping, to the Parcel constructor and to writeToParcel before it survives every path.
 */
public class TransactionConfigurationItem implements Serializable, Parcelable {

    /**
     * Fixed stream version for Java serialization, so serialized instances stay readable after
     * compatible changes; changing it makes older serialized data fail to load with
     * InvalidClassException.
     */
    private final static long serialVersionUID = -6099947187202464325L;

    /**
     * Held as a Float, which represents every integer exactly only up to 16,777,216 (2^24); beyond
     * that, neighbouring IDs share a value, e.g. 16,777,217 is stored as 16,777,216.
     */
    @SerializedName("TransactionID")
    private Float transactionID;
    @SerializedName("TransactionCode")
    private String transactionCode;
    @SerializedName("TransactionName")
    private String transactionName;
    @SerializedName("Description")
    private String description;
    @SerializedName("ContactTransactionID")
    private Integer contactTransactionID;
    @SerializedName("ContactHistory")
    private String contactHistory;
    /**
     * A String rather than a Boolean like the neighbouring flags, so it goes through writeString
     * and readString instead of writeValue.
     */
    @SerializedName("HasContactHistory")
    private String hasContactHistory;
    @SerializedName("SaveContactHistory")
    private Boolean saveContactHistory;
    @SerializedName("AllowToStoreAndForward")
    private Boolean allowToStoreAndForward;
    @SerializedName("IsEnable")
    private Boolean isEnable;
    @SerializedName("AllowToWorkflow")
    private Boolean allowToWorkflow;
    @SerializedName("SendToStoreAndForward")
    private Boolean sendToStoreAndForward;
    @SerializedName("SendToWorkflow")
    private Boolean sendToWorkflow;
    @SerializedName("Credential")
    private String credential;
    @SerializedName("CredentialType")
    private String credentialType;
    @SerializedName("iIDTransaction")
    private Integer iIDTransaction;
    @SerializedName("WithAccount")
    private Boolean withAccount;
    @SerializedName("ProcessTypeID")
    private Integer processTypeID;
    @SerializedName("IsEnableMobile")
    private Boolean isEnableMobile;
    @SerializedName("IsEnableInternet")
    private Boolean isEnableInternet;
    @SerializedName("IsAccounting")
    private Boolean isAccounting;
    @SerializedName("AllowToCart")
    private Boolean allowToCart;
    @SerializedName("AllowSchedule")
    private Boolean allowSchedule;
    /**
     * Starts empty, but the all-fields constructor replaces it with its argument, and the Parcel
     * constructor replaces it with a freshly filled list.
     */
    @SerializedName("ProofTemplates")
    private List<ProofTemplate> proofTemplates = new ArrayList<>();
    /**
     * Must stay Serializable, because writeToParcel stores it with writeSerializable and the
     * Parcel constructor casts the result of readSerializable back to ResultObj.
     */
    @SerializedName("Result")
    private ResultObj result;

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel; without it, unmarshalling fails at runtime.
     */
    public static final Parcelable.Creator<TransactionConfigurationItem> CREATOR = new Parcelable.Creator<TransactionConfigurationItem>() {
        @Override
        public TransactionConfigurationItem createFromParcel(Parcel in) {
            return new TransactionConfigurationItem(in);
        }

        @Override
        public TransactionConfigurationItem[] newArray(int size) {
            // Allocates an array with size slots, all of them null.
            return new TransactionConfigurationItem[size];
        }
    };

    /**
     * Assigns each of the 25 arguments as given, with no null checks or copies, so the list and
     * the result object stay shared with the caller.
     */
    public TransactionConfigurationItem(Float transactionID, String transactionCode, String transactionName, String description, Integer contactTransactionID, String contactHistory, String hasContactHistory, Boolean saveContactHistory, Boolean allowToStoreAndForward, Boolean isEnable, Boolean allowToWorkflow, Boolean sendToStoreAndForward, Boolean sendToWorkflow, String credential, String credentialType, Integer iIDTransaction, Boolean withAccount, Integer processTypeID, Boolean isEnableMobile, Boolean isEnableInternet, Boolean isAccounting, Boolean allowToCart, Boolean allowSchedule, List<ProofTemplate> proofTemplates, ResultObj result) {
        this.transactionID = transactionID;
        this.transactionCode = transactionCode;
        this.transactionName = transactionName;
        this.description = description;
        this.contactTransactionID = contactTransactionID;
        this.contactHistory = contactHistory;
        this.hasContactHistory = hasContactHistory;
        this.saveContactHistory = saveContactHistory;
        this.allowToStoreAndForward = allowToStoreAndForward;
        this.isEnable = isEnable;
        this.allowToWorkflow = allowToWorkflow;
        this.sendToStoreAndForward = sendToStoreAndForward;
        this.sendToWorkflow = sendToWorkflow;
        this.credential = credential;
        this.credentialType = credentialType;
        this.iIDTransaction = iIDTransaction;
        this.withAccount = withAccount;
        this.processTypeID = processTypeID;
        this.isEnableMobile = isEnableMobile;
        this.isEnableInternet = isEnableInternet;
        this.isAccounting = isAccounting;
        this.allowToCart = allowToCart;
        this.allowSchedule = allowSchedule;
        this.proofTemplates = proofTemplates;
        this.result = result;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Parcel data carries no field
     * names, so swapping, adding or dropping a read on one side only shifts every later value into
     * the wrong field, usually ending in a ClassCastException at the next cast.
     */
    public TransactionConfigurationItem(Parcel in) {
        // This cast holds only while writeToParcel writes a Float or null in this position.
        transactionID = (Float) in.readValue(Float.class.getClassLoader());
        // readString returns null when writeString was given null.
        transactionCode = in.readString();
        transactionName = in.readString();
        description = in.readString();
        contactTransactionID = (Integer) in.readValue(Integer.class.getClassLoader());
        contactHistory = in.readString();
        hasContactHistory = in.readString();
        saveContactHistory = (Boolean) in.readValue(Boolean.class.getClassLoader());
        allowToStoreAndForward = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isEnable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        allowToWorkflow = (Boolean) in.readValue(Boolean.class.getClassLoader());
        sendToStoreAndForward = (Boolean) in.readValue(Boolean.class.getClassLoader());
        sendToWorkflow = (Boolean) in.readValue(Boolean.class.getClassLoader());
        credential = in.readString();
        credentialType = in.readString();
        iIDTransaction = (Integer) in.readValue(Integer.class.getClassLoader());
        withAccount = (Boolean) in.readValue(Boolean.class.getClassLoader());
        processTypeID = (Integer) in.readValue(Integer.class.getClassLoader());
        isEnableMobile = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isEnableInternet = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isAccounting = (Boolean) in.readValue(Boolean.class.getClassLoader());
        allowToCart = (Boolean) in.readValue(Boolean.class.getClassLoader());
        allowSchedule = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // A fresh list is needed because readList appends into the list it is given rather than
        // creating one; ProofTemplate's class loader is used to rebuild each element.
        proofTemplates = new ArrayList<>();
        in.readList(proofTemplates, ProofTemplate.class.getClassLoader());
        result = (ResultObj) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields go through writeValue, which stores a type tag before the value, so a null
        // comes back as null instead of being rejected.
        dest.writeValue(transactionID);
        dest.writeString(transactionCode);
        dest.writeString(transactionName);
        dest.writeString(description);
        dest.writeValue(contactTransactionID);
        dest.writeString(contactHistory);
        dest.writeString(hasContactHistory);
        dest.writeValue(saveContactHistory);
        dest.writeValue(allowToStoreAndForward);
        dest.writeValue(isEnable);
        dest.writeValue(allowToWorkflow);
        dest.writeValue(sendToStoreAndForward);
        dest.writeValue(sendToWorkflow);
        dest.writeString(credential);
        dest.writeString(credentialType);
        dest.writeValue(iIDTransaction);
        dest.writeValue(withAccount);
        dest.writeValue(processTypeID);
        dest.writeValue(isEnableMobile);
        dest.writeValue(isEnableInternet);
        dest.writeValue(isAccounting);
        dest.writeValue(allowToCart);
        dest.writeValue(allowSchedule);
        // writeList writes the element count and then each element through writeValue, so
        // ProofTemplate must be a type Parcel can write, such as Parcelable or Serializable, or
        // the write throws.
        dest.writeList(proofTemplates);
        dest.writeSerializable(result);
    }

    /**
     * Getter names drop the field's is prefix: getAccounting reads isAccounting, and getEnable,
     * getEnableMobile and getEnableInternet read isEnable, isEnableMobile and isEnableInternet.
     */
    public Boolean getAccounting() {
        return isAccounting;
    }

    public Boolean getAllowSchedule() {
        return allowSchedule;
    }

    public Boolean getAllowToCart() {
        return allowToCart;
    }

    public Boolean getAllowToStoreAndForward() {
        return allowToStoreAndForward;
    }

    public Boolean getAllowToWorkflow() {
        return allowToWorkflow;
    }

    public String getContactHistory() {
        return contactHistory;
    }

    public Integer getContactTransactionID() {
        return contactTransactionID;
    }

    public String getCredential() {
        return credential;
    }

    public String getCredentialType() {
        return credentialType;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getEnable() {
        return isEnable;
    }

    public Boolean getEnableInternet() {
        return isEnableInternet;
    }

    public Boolean getEnableMobile() {
        return isEnableMobile;
    }

    public String getHasContactHistory() {
        return hasContactHistory;
    }

    public Integer getProcessTypeID() {
        return processTypeID;
    }

    /**
     * Returns the live list, so a caller's changes show up in this object and in anything
     * parcelled from it later.
     */
    public List<ProofTemplate> getProofTemplates() {
        return proofTemplates;
    }

    public ResultObj getResult() {
        return result;
    }

    public Boolean getSaveContactHistory() {
        return saveContactHistory;
    }

    public Boolean getSendToStoreAndForward() {
        return sendToStoreAndForward;
    }

    public Boolean getSendToWorkflow() {
        return sendToWorkflow;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public Float getTransactionID() {
        return transactionID;
    }

    public String getTransactionName() {
        return transactionName;
    }

    public Boolean getWithAccount() {
        return withAccount;
    }

    /**
     * The accessor keeps the field's lowercase leading i, giving getiIDTransaction and
     * setiIDTransaction.
     */
    public Integer getiIDTransaction() {
        return iIDTransaction;
    }

    /**
     * Assigns isAccounting; the setters for isEnable, isEnableInternet and isEnableMobile follow
     * the same naming.
     */
    public void setAccounting(Boolean accounting) {
        isAccounting = accounting;
    }

    public void setAllowSchedule(Boolean allowSchedule) {
        this.allowSchedule = allowSchedule;
    }

    public void setAllowToCart(Boolean allowToCart) {
        this.allowToCart = allowToCart;
    }

    public void setAllowToStoreAndForward(Boolean allowToStoreAndForward) {
        this.allowToStoreAndForward = allowToStoreAndForward;
    }

    public void setAllowToWorkflow(Boolean allowToWorkflow) {
        this.allowToWorkflow = allowToWorkflow;
    }

    public void setContactHistory(String contactHistory) {
        this.contactHistory = contactHistory;
    }

    public void setContactTransactionID(Integer contactTransactionID) {
        this.contactTransactionID = contactTransactionID;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnable(Boolean enable) {
        isEnable = enable;
    }

    public void setEnableInternet(Boolean enableInternet) {
        isEnableInternet = enableInternet;
    }

    public void setEnableMobile(Boolean enableMobile) {
        isEnableMobile = enableMobile;
    }

    public void setHasContactHistory(String hasContactHistory) {
        this.hasContactHistory = hasContactHistory;
    }

    public void setProcessTypeID(Integer processTypeID) {
        this.processTypeID = processTypeID;
    }

    public void setProofTemplates(List<ProofTemplate> proofTemplates) {
        this.proofTemplates = proofTemplates;
    }

    public void setResult(ResultObj result) {
        this.result = result;
    }

    public void setSaveContactHistory(Boolean saveContactHistory) {
        this.saveContactHistory = saveContactHistory;
    }

    public void setSendToStoreAndForward(Boolean sendToStoreAndForward) {
        this.sendToStoreAndForward = sendToStoreAndForward;
    }

    public void setSendToWorkflow(Boolean sendToWorkflow) {
        this.sendToWorkflow = sendToWorkflow;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public void setTransactionID(Float transactionID) {
        this.transactionID = transactionID;
    }

    public void setTransactionName(String transactionName) {
        this.transactionName = transactionName;
    }

    public void setWithAccount(Boolean withAccount) {
        this.withAccount = withAccount;
    }

    public void setiIDTransaction(Integer iIDTransaction) {
        this.iIDTransaction = iIDTransaction;
    }

    @Override
    public String toString() {
        // Prints strings in quotes and Boolean and numeric values bare, so an unset string shows
        // as credential='null' while an unset flag shows as withAccount=null.
        return "TransactionConfigurationItem{" +
                "transactionID=" + transactionID +
                ", transactionCode='" + transactionCode + '\'' +
                ", transactionName='" + transactionName + '\'' +
                ", description='" + description + '\'' +
                ", contactTransactionID=" + contactTransactionID +
                ", contactHistory='" + contactHistory + '\'' +
                ", hasContactHistory='" + hasContactHistory + '\'' +
                ", saveContactHistory=" + saveContactHistory +
                ", allowToStoreAndForward=" + allowToStoreAndForward +
                ", isEnable=" + isEnable +
                ", allowToWorkflow=" + allowToWorkflow +
                ", sendToStoreAndForward=" + sendToStoreAndForward +
                ", sendToWorkflow=" + sendToWorkflow +
                ", credential='" + credential + '\'' +
                ", credentialType='" + credentialType + '\'' +
                ", iIDTransaction=" + iIDTransaction +
                ", withAccount=" + withAccount +
                ", processTypeID=" + processTypeID +
                ", isEnableMobile=" + isEnableMobile +
                ", isEnableInternet=" + isEnableInternet +
                ", isAccounting=" + isAccounting +
                ", proofTemplates=" + proofTemplates +
                ", result=" + result +
                '}';
    }
}
