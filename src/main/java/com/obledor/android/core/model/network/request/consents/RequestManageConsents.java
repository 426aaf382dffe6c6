/*
 * Request body for managing consents, optionally with an attached document. Gson writes the
 * consent list, file name, raw document bytes, a Base64 text form of the document and its content
 * type under the keys in the @SerializedName annotations. The constructor stores every argument as
 * given, including the list references, and passes the extended properties to the RequestObject
 * superclass. Nothing here checks that the byte list and the Base64 string describe the same
 * document, or that either is set.
 */
package com.obledor.android.core.model.network.request.consents;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.consents.ConsentInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestManageConsents extends RequestObject {

    @SerializedName("Consents")
    private List<ConsentInput> consents;
    @SerializedName("FileName")
    private String fileName;
    /**
     * Gson serializes a List<Byte> as a JSON array of numbers, one element per byte, so a large
     * document produces a much larger body than its Base64 form.
     */
    @SerializedName("DocumentData")
    private List<Byte> documentData;
    @SerializedName("DocumentDataBase64String")
    private String documentDataBase64String;
    @SerializedName("ContentType")
    private String contentType;

    public RequestManageConsents(List<ExtendedPropertie> extendedProperties, List<ConsentInput> consents, String fileName, List<Byte> documentData, String documentDataBase64String, String contentType) {
        super(extendedProperties);
        this.consents = consents;
        this.fileName = fileName;
        this.documentData = documentData;
        this.documentDataBase64String = documentDataBase64String;
        this.contentType = contentType;
    }

    public List<ConsentInput> getConsents() {
        return consents;
    }

    public String getContentType() {
        return contentType;
    }

    public List<Byte> getDocumentData() {
        return documentData;
    }

    public String getDocumentDataBase64String() {
        return documentDataBase64String;
    }

    public String getFileName() {
        return fileName;
    }

    public void setConsents(List<ConsentInput> consents) {
        this.consents = consents;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDocumentData(List<Byte> documentData) {
        this.documentData = documentData;
    }

    public void setDocumentDataBase64String(String documentDataBase64String) {
        this.documentDataBase64String = documentDataBase64String;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        // Prints the full byte list and Base64 string, so the output grows with the size of the
        // document.
        return "RequestManageConsents{" +
                "consents=" + consents +
                ", fileName='" + fileName + '\'' +
                ", documentData=" + documentData +
                ", documentDataBase64String='" + documentDataBase64String + '\'' +
                ", contentType='" + contentType + '\'' +
                '}';
    }
}
