package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>The type Contact detail value.</p>
 */
public class ContactDetailValue implements Serializable {

    /**
     * Fixed id for Java serialization: keep it while the field set stays compatible, and change it
     * only when old serialized instances must be rejected.
     */
    private static final long serialVersionUID = 2005471849727651741L;

    /**
     * Known TransactionLabelId values. They are plain ints that only mirror ids sent by the
     * server, so they have to match those ids exactly.
     */
    public static final int LABEL_ID_CARD_PAYMENT_ACCOUNT = 1;
    public static final int LABEL_ID_CARD_PAYMENT_AMOUNT = 2;
    public static final int LABEL_ID_BENEFICIARY_NAME = 3;
    /**
     * The values are not in numeric order and not unique. This one is 20, while 5, 7 and 9 sit
     * further down the list.
     */
    public static final int LABEL_ID_BENEFICIARY_ADDRESS = 20;
    public static final int LABEL_ID_ACCOUNT_NUMBER = 5;
    /**
     * An order of magnitude above every other id here, so it should not be read as part of the
     * same small range.
     */
    public static final int LABEL_ID_EMAIL = 1002;
    public static final int LABEL_ID_ENTITY_CODE = 4;
    public static final int LABEL_ID_REFERENCE = 7;
    public static final int LABEL_ID_AMOUNT = 9;
    public static final int LABEL_ID_OPERTYPE = 8;
    public static final int LABEL_ID_CURRENCY = 10;
    public static final int LABEL_ID_PAYMENT_OPTION_CODE = 13;
    public static final int LABEL_ID_ENTITY_NAME = 14;
    /**
     * Shares the value 2 with LABEL_ID_CARD_PAYMENT_AMOUNT, so a switch over both constants will
     * not compile, and an equality test on 2 matches either meaning.
     */
    public static final int LABEL_ID_DESTINATION_ACCOUNT = 2;
    public static final int LABEL_ID_ORIGIN_ACCOUNT = 23;
    public static final int LABEL_ID_DESCRIPTION = 25;
    public static final int LABEL_ID_EXPIRATION_DATE = 27;
    public static final int LABEL_ID_PERIODICITY = 28;
    public static final int LABEL_ID_PAYMENT_OPTION_DESCRIPTION = 26;


    /**
     * All fields are wrapper types, so any value absent from the JSON stays null. Unboxing without
     * a null check throws.
     */
    @SerializedName("ContactId")
    private String contactId;

    @SerializedName("ContactDetailId")
    private Integer contactDetailId;

    @SerializedName("TransactionId")
    private Integer transactionId;

    /**
     * Compare this against the LABEL_ID_ constants with equals or intValue after a null check.
     * Using == on two Integer objects compares references.
     */
    @SerializedName("TransactionLabelId")
    private Integer transactionLabelId;

    @SerializedName("TransactionLabelVersionId")
    private Integer transactionLabelVersionId;

    @SerializedName("TransactionLabelDescription")
    private String transactionLabelDescription;

    @SerializedName("LabelValue")
    private String labelValue;

    @SerializedName("CustomerVisible")
    private Boolean customerVisible;

    /**
     * The Parent fields point to another detail value and label. They are null when this value has
     * no parent.
     */
    @SerializedName("ParentContactDetailValueId")
    private Integer parentContactDetailValueId;

    @SerializedName("ParentTransactionLabelId")
    private Integer parentTransactionLabelId;

    @SerializedName("ParentTransactionLabelVersionId")
    private Integer parentTransactionLabelVersionId;

    @SerializedName("ParentTransactionLabelDescription")
    private String parentTransactionLabelDescription;

    /**
     * Kept as the raw date string; this class does no parsing or format checking.
     */
    @SerializedName("CreationDate")
    private String creationDate;

    /**
     * The getter and setter for this field are getEditable and setEditable, not isEditable, so
     * tools that work by bean naming see a property called editable.
     */
    @SerializedName("IsEditable")
    private Boolean isEditable;

    @SerializedName("LabelTypeId")
    private Integer labelTypeId;

    /**
     * <p>Instantiates a new Contact detail value.</p>
     */
    public ContactDetailValue() {
    }

    /**
     * <p>Constructs a ContactDetailValue object containing the parameters below:</p>
     *
     * @param contactId                       the contact id
     * @param contactDetailId                 the contact detail id
     * @param transactionId                   the transaction id
     * @param transactionLabelId              the transaction label id
     * @param transactionLabelVersionId       the transaction label version id
     * @param transactionLabelDescription     the transaction label description
     * @param labelValue                      the label value
     * @param customerVisible                 the customer visible
     * @param parentContactDetailValueId      the parent contact detail value id
     * @param parentTransactionLabelId        the parent transaction label id
     * @param parentTransactionLabelVersionId the parent transaction label version id
     * @param parentTransactionLabelDescription the parent transaction label description
     * @param creationDate                    the creation date
     * @param isEditable                      the is editable
     * @param labelTypeId                     the label type id
     */
    public ContactDetailValue(String contactId, Integer contactDetailId, Integer transactionId, Integer transactionLabelId, Integer transactionLabelVersionId, String transactionLabelDescription, String labelValue, Boolean customerVisible, Integer parentContactDetailValueId, Integer parentTransactionLabelId, Integer parentTransactionLabelVersionId, String parentTransactionLabelDescription, String creationDate, Boolean isEditable, Integer labelTypeId) {
        this.contactId = contactId;
        this.contactDetailId = contactDetailId;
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
        this.isEditable = isEditable;
        this.labelTypeId = labelTypeId;
    }

    /**
     * <p>Gets serialVersionUID.</p>
     *
     * @return the serialVersionUID
     */
    public static long getSerialVersionUID() {
        // Exposes the serialization id above. It is static and not tied to any instance.
        return serialVersionUID;
    }

    /**
     * <p>Gets contactDetailId.</p>
     *
     * @return the contact detail id
     */
    public Integer getContactDetailId() {
        return contactDetailId;
    }

    /**
     * <p>Gets contactId.</p>
     *
     * @return the contact id
     */
    public String getContactId() {
        return contactId;
    }

    /**
     * <p>Gets creationDate.</p>
     *
     * @return the creation date
     */
    public String getCreationDate() {
        return creationDate;
    }

    /**
     * <p>Gets customerVisible.</p>
     *
     * @return the customer visible
     */
    public Boolean getCustomerVisible() {
        return customerVisible;
    }

    /**
     * <p>Gets isEditable.</p>
     *
     * @return the is editable
     */
    public Boolean getEditable() {
        return isEditable;
    }

    /**
     * <p>Gets labelTypeId.</p>
     *
     * @return the label type id
     */
    public Integer getLabelTypeId() {
        return labelTypeId;
    }

    /**
     * <p>Gets labelValue.</p>
     *
     * @return the label value
     */
    public String getLabelValue() {
        return labelValue;
    }

    /**
     * <p>Gets parentContactDetailValueId.</p>
     *
     * @return the parent contact detail value id
     */
    public Integer getParentContactDetailValueId() {
        return parentContactDetailValueId;
    }

    /**
     * <p>Gets parentTransactionLabelDescription.</p>
     *
     * @return the parent transaction label description
     */
    public String getParentTransactionLabelDescription() {
        return parentTransactionLabelDescription;
    }

    /**
     * <p>Gets parentTransactionLabelId.</p>
     *
     * @return the parent transaction label id
     */
    public Integer getParentTransactionLabelId() {
        return parentTransactionLabelId;
    }

    /**
     * <p>Gets parentTransactionLabelVersionId.</p>
     *
     * @return the parent transaction label version id
     */
    public Integer getParentTransactionLabelVersionId() {
        return parentTransactionLabelVersionId;
    }

    /**
     * <p>Gets transactionId.</p>
     *
     * @return the transaction id
     */
    public Integer getTransactionId() {
        return transactionId;
    }

    /**
     * <p>Gets transactionLabelDescription.</p>
     *
     * @return the transaction label description
     */
    public String getTransactionLabelDescription() {
        return transactionLabelDescription;
    }

    /**
     * <p>Gets transactionLabelId.</p>
     *
     * @return the transaction label id
     */
    public Integer getTransactionLabelId() {
        return transactionLabelId;
    }

    /**
     * <p>Gets transactionLabelVersionId.</p>
     *
     * @return the transaction label version id
     */
    public Integer getTransactionLabelVersionId() {
        return transactionLabelVersionId;
    }

    /**
     * <p>Sets contactDetailId.</p>
     *
     * @param contactDetailId the contact detail id
     */
    public void setContactDetailId(Integer contactDetailId) {
        this.contactDetailId = contactDetailId;
    }

    /**
     * <p>Sets contactId.</p>
     *
     * @param contactId the contact id
     */
    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    /**
     * <p>Sets creationDate.</p>
     *
     * @param creationDate the creation date
     */
    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * <p>Sets customerVisible.</p>
     *
     * @param customerVisible the customer visible
     */
    public void setCustomerVisible(Boolean customerVisible) {
        this.customerVisible = customerVisible;
    }

    /**
     * <p>Sets isEditable.</p>
     *
     * @param editable the is editable
     */
    public void setEditable(Boolean editable) {
        isEditable = editable;
    }

    /**
     * <p>Sets labelTypeId.</p>
     *
     * @param labelTypeId the label type id
     */
    public void setLabelTypeId(Integer labelTypeId) {
        this.labelTypeId = labelTypeId;
    }

    /**
     * <p>Sets labelValue.</p>
     *
     * @param labelValue the label value
     */
    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    /**
     * <p>Sets parentContactDetailValueId.</p>
     *
     * @param parentContactDetailValueId the parent contact detail value id
     */
    public void setParentContactDetailValueId(Integer parentContactDetailValueId) {
        this.parentContactDetailValueId = parentContactDetailValueId;
    }

    /**
     * <p>Sets parentTransactionLabelDescription.</p>
     *
     * @param parentTransactionLabelDescription the parent transaction label description
     */
    public void setParentTransactionLabelDescription(String parentTransactionLabelDescription) {
        this.parentTransactionLabelDescription = parentTransactionLabelDescription;
    }

    /**
     * <p>Sets parentTransactionLabelId.</p>
     *
     * @param parentTransactionLabelId the parent transaction label id
     */
    public void setParentTransactionLabelId(Integer parentTransactionLabelId) {
        this.parentTransactionLabelId = parentTransactionLabelId;
    }

    /**
     * <p>Sets parentTransactionLabelVersionId.</p>
     *
     * @param parentTransactionLabelVersionId the parent transaction label version id
     */
    public void setParentTransactionLabelVersionId(Integer parentTransactionLabelVersionId) {
        this.parentTransactionLabelVersionId = parentTransactionLabelVersionId;
    }

    /**
     * <p>Sets transactionId.</p>
     *
     * @param transactionId the transaction id
     */
    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * <p>Sets transactionLabelDescription.</p>
     *
     * @param transactionLabelDescription the transaction label description
     */
    public void setTransactionLabelDescription(String transactionLabelDescription) {
        this.transactionLabelDescription = transactionLabelDescription;
    }

    /**
     * <p>Sets transactionLabelId.</p>
     *
     * @param transactionLabelId the transaction label id
     */
    public void setTransactionLabelId(Integer transactionLabelId) {
        this.transactionLabelId = transactionLabelId;
    }

    /**
     * <p>Sets transactionLabelVersionId.</p>
     *
     * @param transactionLabelVersionId the transaction label version id
     */
    public void setTransactionLabelVersionId(Integer transactionLabelVersionId) {
        this.transactionLabelVersionId = transactionLabelVersionId;
    }

    @Override
    public String toString() {
        // Logs every field as is, labelValue included, with null fields printed as the text null.
        return "ContactDetailValue{" +
                "contactId='" + contactId + '\'' +
                ", contactDetailId=" + contactDetailId +
                ", transactionId=" + transactionId +
                ", transactionLabelId=" + transactionLabelId +
                ", transactionLabelVersionId=" + transactionLabelVersionId +
                ", transactionLabelDescription='" + transactionLabelDescription + '\'' +
                ", labelValue='" + labelValue + '\'' +
                ", customerVisible=" + customerVisible +
                ", parentContactDetailValueId=" + parentContactDetailValueId +
                ", parentTransactionLabelId=" + parentTransactionLabelId +
                ", parentTransactionLabelVersionId=" + parentTransactionLabelVersionId +
                ", parentTransactionLabelDescription='" + parentTransactionLabelDescription + '\'' +
                ", creationDate='" + creationDate + '\'' +
                ", isEditable=" + isEditable +
                ", labelTypeId=" + labelTypeId +
                '}';
    }
}
