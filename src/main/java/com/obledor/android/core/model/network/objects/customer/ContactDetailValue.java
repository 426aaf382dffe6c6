/*
 * Models one labelled value attached to a contact, as sent by the server: its own id, the
 * transaction and label it belongs to with their version and description, the value text,
 * visibility and edit flags, and a link to a parent value described by a matching set of parent
 * fields. Gson binds every field through its SerializedName key, and all of those keys end in
 * Field. The static lookup scans a list of these objects for one id, which lets code follow
 * parentContactDetailValueId back to the parent entry within the same list.
 */
package com.obledor.android.core.model.network.objects.customer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ContactDetailValue implements Serializable {

    private static final long serialVersionUID = 2745528397043076916L;

    /**
     * getInfoFromContactDetailValues matches entries on this key, and each element it searches
     * needs this value to be non-null.
     */
    @SerializedName("ContactDetailValueIdField")
    private Integer contactDetailValueId;

    @SerializedName("TransactionIdField")
    private Integer transactionId;

    @SerializedName("TransactionLabelIdField")
    private Integer transactionLabelId;

    @SerializedName("TransactionLabelVersionIdField")
    private Integer transactionLabelVersionId;

    @SerializedName("TransactionLabelDescriptionField")
    private String transactionLabelDescription;

    @SerializedName("LabelValueField")
    private String labelValue;

    /**
     * This is boxed like isEditable, so a missing CustomerVisibleField gives null and not false.
     */
    @SerializedName("CustomerVisibleField")
    private Boolean customerVisible;

    /**
     * Holds the contactDetailValueId of another entry; passing it to
     * getInfoFromContactDetailValues with the same list returns that parent, or null if the parent
     * is not in the list.
     */
    @SerializedName("ParentContactDetailValueIdField")
    private Integer parentContactDetailValueId;

    @SerializedName("ParentTransactionLabelIdField")
    private Integer parentTransactionLabelId;

    @SerializedName("ParentTransactionLabelVersionIdField")
    private Integer parentTransactionLabelVersionId;

    @SerializedName("ParentTransactionLabelDescriptionField")
    private String parentTransactionLabelDescription;

    /**
     * Kept as the raw string from the payload; no parsing or date type is applied here, so any
     * ordering or comparison needs the caller to parse it first.
     */
    @SerializedName("CreationDateField")
    private String creationDate;

    @SerializedName("LabelTypeIdField")
    private Integer labelTypeId;

    /**
     * Exposed as getEditable and setEditable; the setter assigns without this because its
     * parameter name differs from the field.
     */
    @SerializedName("IsEditableField")
    private Boolean isEditable;




    public ContactDetailValue(Integer contactDetailValueId, Integer transactionId, Integer transactionLabelId, Integer transactionLabelVersionId, String transactionLabelDescription, String labelValue, Boolean customerVisible, Integer parentContactDetailValueId, Integer parentTransactionLabelId, Integer parentTransactionLabelVersionId, String parentTransactionLabelDescription, String creationDate, Integer labelTypeId, Boolean isEditable) {
        this.contactDetailValueId = contactDetailValueId;
        this.transactionId = transactionId;
        this.transactionLabelId = transactionLabelId;
        this.transactionLabelVersionId = transactionLabelVersionId;
        this.transactionLabelDescription = transactionLabelDescription;
        this.labelValue = labelValue;
        this.customerVisible = customerVisible;
        this.parentContactDetailValueId = parentContactDetailValueId;
        this.parentTransactionLabelId = parentTransactionLabelId;
        this.parentTransactionLabelVersionId = parentTransactionLabelVersionId;
        this.parentTransactionLabelDescription = parentTransactionLabelDescription;
        this.creationDate = creationDate;
        this.labelTypeId = labelTypeId;
        this.isEditable = isEditable;
    }

    /**
     * Walks the list in order and returns the first element whose id equals the argument, or null
     * when none does; an empty list also returns null. With ids 3, 7, 7 and a query of 7 it
     * returns the second element and stops, so later duplicates are never reached. The comparison
     * uses Integer.equals, so values match by number rather than by boxed identity, and a null
     * argument matches nothing. A null list, or an element whose own id is null, throws
     * NullPointerException.
     */
    public static ContactDetailValue getInfoFromContactDetailValues(List<ContactDetailValue> contactDetailValues, Integer contactDetailValueId){

        // Stays null unless the loop finds a match, so this null is what the caller gets on a
        // miss.
        ContactDetailValue info = null;

        for (ContactDetailValue value : contactDetailValues){
            if(value.getContactDetailValueId().equals(contactDetailValueId)){
                info = value;
                // Leaving the loop here is what makes the first match win over later duplicates.
                break;
            }
        }

        return info;
    }

    public Integer getContactDetailValueId() {
        return contactDetailValueId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public Boolean getCustomerVisible() {
        return customerVisible;
    }

    /**
     * Returns the boxed flag, which may be null when IsEditableField was absent.
     */
    public Boolean getEditable() {
        return isEditable;
    }

    public Integer getLabelTypeId() {
        return labelTypeId;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public Integer getParentContactDetailValueId() {
        return parentContactDetailValueId;
    }

    public String getParentTransactionLabelDescription() {
        return parentTransactionLabelDescription;
    }

    public Integer getParentTransactionLabelId() {
        return parentTransactionLabelId;
    }

    public Integer getParentTransactionLabelVersionId() {
        return parentTransactionLabelVersionId;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public String getTransactionLabelDescription() {
        return transactionLabelDescription;
    }

    public Integer getTransactionLabelId() {
        return transactionLabelId;
    }

    public Integer getTransactionLabelVersionId() {
        return transactionLabelVersionId;
    }

    public void setContactDetailValueId(Integer contactDetailValueId) {
        this.contactDetailValueId = contactDetailValueId;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setCustomerVisible(Boolean customerVisible) {
        this.customerVisible = customerVisible;
    }

    public void setEditable(Boolean editable) {
        isEditable = editable;
    }

    public void setLabelTypeId(Integer labelTypeId) {
        this.labelTypeId = labelTypeId;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public void setParentContactDetailValueId(Integer parentContactDetailValueId) {
        this.parentContactDetailValueId = parentContactDetailValueId;
    }

    public void setParentTransactionLabelDescription(String parentTransactionLabelDescription) {
        this.parentTransactionLabelDescription = parentTransactionLabelDescription;
    }

    public void setParentTransactionLabelId(Integer parentTransactionLabelId) {
        this.parentTransactionLabelId = parentTransactionLabelId;
    }

    public void setParentTransactionLabelVersionId(Integer parentTransactionLabelVersionId) {
        this.parentTransactionLabelVersionId = parentTransactionLabelVersionId;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionLabelDescription(String transactionLabelDescription) {
        this.transactionLabelDescription = transactionLabelDescription;
    }

    public void setTransactionLabelId(Integer transactionLabelId) {
        this.transactionLabelId = transactionLabelId;
    }

    public void setTransactionLabelVersionId(Integer transactionLabelVersionId) {
        this.transactionLabelVersionId = transactionLabelVersionId;
    }

    @Override
    public String toString() {
        // Puts quotes only around the String fields; Integer and Boolean fields print bare, and a
        // null of any kind prints as the word null.
        return "ContactDetailValue{" +
                "contactDetailValueId=" + contactDetailValueId +
                ", transactionId=" + transactionId +
                ", transactionLabelId=" + transactionLabelId +
                ", transactionLabelVersionId=" + transactionLabelVersionId +
                ", transactionLabelDescription='" + transactionLabelDescription + "'" +
                ", labelValue='" + labelValue + "'" +
                ", customerVisible=" + customerVisible +
                ", parentContactDetailValueId=" + parentContactDetailValueId +
                ", parentTransactionLabelId=" + parentTransactionLabelId +
                ", parentTransactionLabelVersionId=" + parentTransactionLabelVersionId +
                ", parentTransactionLabelDescription='" + parentTransactionLabelDescription + "'" +
                ", creationDate='" + creationDate + "'" +
                ", labelTypeId=" + labelTypeId +
                ", isEditable=" + isEditable +
                '}';
    }
}
