/*
 * Models the reply that carries one message record, which Gson maps from JSON keys written in
 * PascalCase. ResponseMessage passes the envelope values (errors, API messages, success flag, meta
 * info, redirect URL) to ResponseObject and adds one Result field. The inner
 * ResponseMessagesResult holds the record's fields. Values enter only through the constructors,
 * setters or Gson and leave through the getters and toString, and no method checks or converts
 * them.
 */
package com.obledor.android.core.model.network.response.messages;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import app.network.api.IntegerCharAppender;

import java.io.Serializable;
import java.util.List;

public class ResponseMessage extends ResponseObject {
    /**
     * Pins the serialized form of this class. Changing the value makes Java serialization reject
     * streams written with the old value by throwing InvalidClassException.
     */
    private static final long serialVersionUID = 3860669686989313982L;

    /**
     * This is a non-static inner class, so each instance holds a hidden reference to an enclosing
     * ResponseMessage. Outside code must create it as response.new ResponseMessagesResult(...),
     * and Java serialization of a result also writes that enclosing response.
     */
    public class ResponseMessagesResult implements Serializable {

        @Override
        public String toString() {
            // Builds the string in field order. String fields are wrapped in single quotes, while
            // numbers, flags and the Object-typed values are left bare. A null field prints as
            // null, so a missing subject shows as subject='null'. The last value and the closing
            // brace go to IntegerCharAppender.appendInteger, whose returned String is the result.
            return IntegerCharAppender.appendInteger(new StringBuilder("ResponseMessagesResult{messageTypeID=").append(messageTypeID)
                    .append(", messageType='").append(messageType).append("', messageID=").append(messageID)
                    .append(", relatedId=").append(relatedId).append(", subject='").append(subject)
                    .append("', clientId='").append(clientId).append("', message='").append(message)
                    .append("', creationDate='").append(creationDate).append("', readDate=").append(readDate)
                    .append(", modified='").append(modified).append("', isRead=").append(isRead).append(", isDeleted=")
                    .append(isDeleted).append(", isSent=").append(isSent).append(", totalCount=").append(totalCount)
                    .append(", totalNewCount="), totalNewCount, '}');
        }

        private static final long serialVersionUID = 1223280674027195522L;

        /**
         * Stores each argument as given, with no null or range checks.
         */
        public ResponseMessagesResult(Integer messageTypeID, String messageType, Integer messageID, Object relatedId, String subject, String clientId, String message, String creationDate, Object readDate, String modified, Boolean isRead, Boolean isDeleted, Boolean isSent, Integer totalCount, Integer totalNewCount) {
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

        /**
         * Each SerializedName string must match the server's JSON key exactly, including case.
         * Renaming the Java field leaves the mapping unchanged, but editing the string silently
         * leaves the field null.
         */
        @SerializedName("MessageTypeID")
        private Integer messageTypeID;
        @SerializedName("MessageType")
        private String messageType;
        @SerializedName("MessageID")
        private Integer messageID;
        /**
         * Typed as Object, so Gson fills it with whatever JSON shape arrives. Under Gson's default
         * handling a number becomes a Double (42 reads back as 42.0) and an object becomes a map,
         * so callers must check the type before casting.
         */
        @SerializedName("RelatedId")
        private Object relatedId;
        @SerializedName("Subject")
        private String subject;
        @SerializedName("ClientId")
        private String clientId;
        @SerializedName("Message")
        private String message;
        @SerializedName("CreationDate")
        private String creationDate;
        /**
         * Untyped like relatedId, so the same casting rules apply, unlike the String-typed
         * creationDate and modified.
         */
        @SerializedName("ReadDate")
        private Object readDate;
        @SerializedName("Modified")
        private String modified;
        /**
         * The flags are Boolean wrappers, so an absent key leaves them null. Unboxing one, as in
         * if (r.getIsRead()), then throws NullPointerException.
         */
        @SerializedName("IsRead")
        private Boolean isRead;
        @SerializedName("IsDeleted")
        private Boolean isDeleted;
        @SerializedName("IsSent")
        private Boolean isSent;
        @SerializedName("TotalCount")
        private Integer totalCount;
        @SerializedName("TotalNewCount")
        private Integer totalNewCount;

        public Integer getMessageTypeID() {
            return messageTypeID;
        }

        public void setMessageTypeID(Integer messageTypeID) {
            this.messageTypeID = messageTypeID;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public Integer getMessageID() {
            return messageID;
        }

        public void setMessageID(Integer messageID) {
            this.messageID = messageID;
        }

        public Object getRelatedId() {
            return relatedId;
        }

        public void setRelatedId(Object relatedId) {
            this.relatedId = relatedId;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public Object getReadDate() {
            return readDate;
        }

        public void setReadDate(Object readDate) {
            this.readDate = readDate;
        }

        public String getModified() {
            return modified;
        }

        public void setModified(String modified) {
            this.modified = modified;
        }

        public Boolean getIsRead() {
            return isRead;
        }

        public void setIsRead(Boolean isRead) {
            this.isRead = isRead;
        }

        public Boolean getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(Boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public Boolean getIsSent() {
            return isSent;
        }

        public void setIsSent(Boolean isSent) {
            this.isSent = isSent;
        }

        public Integer getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }

        public Integer getTotalNewCount() {
            return totalNewCount;
        }

        public void setTotalNewCount(Integer totalNewCount) {
            this.totalNewCount = totalNewCount;
        }

    }

    /**
     * Forwards the envelope values to the five-argument ResponseObject constructor and keeps only
     * the result here.
     */
    public ResponseMessage(ErrorObj errors, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String redirectUrl, ResponseMessagesResult result) {
        super(errors, messages, success, metaInfo, redirectUrl);
        this.result = result;
    }

    @SerializedName("Result")
    private ResponseMessagesResult result;

    public ResponseMessagesResult getResult() {
        return result;
    }

    public void setResult(ResponseMessagesResult result) {
        this.result = result;
    }

    /**
     * Prints only the result and leaves out the inherited envelope fields, so errors and the
     * success flag never appear in this output.
     */
    @Override
    public String toString() {
        return "ResponseMessage{" +
                "result=" + result +
                '}';
    }

}
