/*
 * Models one message entry from a JSON payload, mapped field by field through Gson's
 * SerializedName keys, plus three integer constants for message type values. Creation, read and
 * modified times stay as raw strings, so any parsing or ordering happens in the code that reads
 * them. TotalCount and TotalNewCount are carried on each item as received, and nothing here
 * computes them. Unlike the other message classes, it does not implement Serializable.
 */
package com.obledor.android.core.model.network.objects.messages;

import com.google.gson.annotations.SerializedName;

public class MessageItem{

    /**
     * Plain int constants that nothing in this class reads. Comparing one with getMessageTypeID
     * unboxes the Integer, so a null type id throws NullPointerException.
     */
    public static final int MESSAGE_TYPE_ALL = 1;
    public static final int MESSAGE_TYPE_COMPLAINS = 2;
    public static final int MESSAGE_TYPE_SALES = 3;

    @SerializedName("MessageTypeID")
    private Integer messageTypeID;
    @SerializedName("MessageType")
    private String messageType;
    @SerializedName("MessageID")
    private String messageID;
    /**
     * Typed as Object, so the value keeps whatever JSON shape arrives. Under Gson's default
     * handling a JSON number becomes a Double (7 arrives as 7.0), a JSON object becomes a map, and
     * a string stays a String.
     */
    @SerializedName("RelatedId")
    private Object relatedId;
    @SerializedName("Subject")
    private String subject;
    @SerializedName("ClientId")
    private String clientId;
    @SerializedName("Message")
    private String message;
    /**
     * Kept as the exact string received; no date format is assumed or checked here.
     */
    @SerializedName("CreationDate")
    private String creationDate;
    @SerializedName("ReadDate")
    private String readDate;
    @SerializedName("Modified")
    private String modified;
    /**
     * These flags are boxed, so a missing key gives null rather than false. Use
     * Boolean.TRUE.equals(...) or a null check before branching on them.
     */
    @SerializedName("IsRead")
    private Boolean isRead;
    @SerializedName("IsDeleted")
    private Boolean isDeleted;
    @SerializedName("IsSent")
    private Boolean isSent;
    /**
     * Both counts are per-item copies of what arrived. They do not change when setters such as
     * setIsRead alter the flags.
     */
    @SerializedName("TotalCount")
    private Integer totalCount;
    @SerializedName("TotalNewCount")
    private Integer totalNewCount;

    /**
     * Assigns all fifteen values as passed; no argument is checked or normalised.
     */
    public MessageItem(Integer messageTypeID, String messageType, String messageID, Object relatedId, String subject,
                       String clientId, String message, String creationDate, String readDate, String modified,
                       Boolean isRead, Boolean isDeleted, Boolean isSent, Integer totalCount, Integer totalNewCount) {
        this.messageTypeID = messageTypeID;
        this.messageType = messageType;
        this.messageID = messageID;
        this.relatedId = relatedId;
        this.subject = subject;
        this.clientId = clientId;
        this.message = message;
        this.creationDate = creationDate;
        this.readDate = readDate;
        this.modified = modified;
        this.isRead = isRead;
        this.isDeleted = isDeleted;
        this.isSent = isSent;
        this.totalCount = totalCount;
        this.totalNewCount = totalNewCount;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public Boolean getIsSent() {
        return isSent;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageID() {
        return messageID;
    }

    public String getMessageType() {
        return messageType;
    }

    public Integer getMessageTypeID() {
        return messageTypeID;
    }

    public String getModified() {
        return modified;
    }

    public String getReadDate() {
        return readDate;
    }

    public Object getRelatedId() {
        return relatedId;
    }

    public String getSubject() {
        return subject;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getTotalNewCount() {
        return totalNewCount;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * Changes only this flag; readDate and totalNewCount stay as they were unless set separately.
     */
    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public void setIsSent(Boolean isSent) {
        this.isSent = isSent;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMessageTypeID(Integer messageTypeID) {
        this.messageTypeID = messageTypeID;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setReadDate(String readDate) {
        this.readDate = readDate;
    }

    public void setRelatedId(Object relatedId) {
        this.relatedId = relatedId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalNewCount(Integer totalNewCount) {
        this.totalNewCount = totalNewCount;
    }

    @Override
    public String toString() {
        // The output includes the full message body and client id, so logging this string prints
        // both.
        return "MessageItem{" +
                "messageTypeID=" + messageTypeID +
                ", messageType='" + messageType + '\'' +
                ", messageID='" + messageID + '\'' +
                ", relatedId=" + relatedId +
                ", subject='" + subject + '\'' +
                ", clientId='" + clientId + '\'' +
                ", message='" + message + '\'' +
                ", creationDate='" + creationDate + '\'' +
                ", readDate='" + readDate + '\'' +
                ", modified='" + modified + '\'' +
                ", isRead=" + isRead +
                ", isDeleted=" + isDeleted +
                ", isSent=" + isSent +
                ", totalCount=" + totalCount +
                ", totalNewCount=" + totalNewCount +
                '}';
    }
}
