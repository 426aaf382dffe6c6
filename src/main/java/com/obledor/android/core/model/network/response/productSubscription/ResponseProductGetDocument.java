/*
 * Models the reply that returns one document. "Result" maps to a nested Document carrying a
 * numeric id, an external id, a content type, the document data as a string and a file name. The
 * envelope fields go to the five-argument ResponseObject constructor, and the extended properties
 * go to ResponseResultObject. Because the content arrives as a plain string, turning documentData
 * into a file happens outside this class, using contentType and filename as the server supplied
 * them.
 */
package com.obledor.android.core.model.network.response.productSubscription;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseProductGetDocument extends ResponseObject {

    @SerializedName("Result")
    private Document result;

    public ResponseProductGetDocument(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String transactionId, Document result) {
        super(error, messages, success, metaInfo, transactionId);
        this.result = result;
    }

    public Document getResult() {
        return result;
    }

    public void setResult(Document result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseActiveNotifications{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so constructing it directly needs an enclosing
     * ResponseProductGetDocument instance.
     */
    public class Document extends ResponseResultObject {

        /**
         * An Integer read from "Id", while the external id below is a string. The two are separate
         * fields, and nothing here links them.
         */
        @SerializedName("Id")
        private Integer id;

        @SerializedName("ExternalId")
        private String externalId;

        @SerializedName("ContentType")
        private String contentType;

        /**
         * Holds the whole document body as one string. It stays in memory as long as the response
         * does.
         */
        @SerializedName("DocumentData")
        private String documentData;

        @SerializedName("Filename")
        private String filename;

        /**
         * Stores all five values unchanged and hands the extended properties to
         * ResponseResultObject.
         */
        public Document(List<ExtendedPropertie> extendedProperties, Integer id, String externalId, String contentType, String documentData, String filename) {
            super(extendedProperties);
            this.id = id;
            this.externalId = externalId;
            this.contentType = contentType;
            this.documentData = documentData;
            this.filename = filename;
        }

        public String getContentType() {
            return contentType;
        }

        public String getDocumentData() {
            return documentData;
        }

        public String getExternalId() {
            return externalId;
        }

        public String getFilename() {
            return filename;
        }

        public Integer getId() {
            return id;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setDocumentData(String documentData) {
            this.documentData = documentData;
        }

        public void setExternalId(String externalId) {
            this.externalId = externalId;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        /**
         * Includes documentData in full, so the printed text grows with the document size.
         */
        @Override
        public String toString() {
            return "Document{" +
                    "id=" + id +
                    ", externalId='" + externalId + '\'' +
                    ", contentType='" + contentType + '\'' +
                    ", documentData='" + documentData + '\'' +
                    ", filename='" + filename + '\'' +
                    '}';
        }
    }
}
