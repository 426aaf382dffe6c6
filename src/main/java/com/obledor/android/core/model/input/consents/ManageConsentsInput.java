/*
 * Combines a list of consent entries with an attached document, on top of BaseInput's operation
 * id, extended properties and jwsExtendedProperties map. The document is given as a file name, a
 * content type, a List<Byte> of data and documentDataBase64String. The constructor does not
 * convert between the byte list and the string, so the two can disagree, or either can be null.
 * Lists are kept by reference, so later changes made by the caller show through.
 */
package com.obledor.android.core.model.input.consents;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.consents.ConsentInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class ManageConsentsInput extends BaseInput {
    private List<ConsentInput> consents;
    private String fileName;
    private List<Byte> documentData;
    private String documentDataBase64String;
    private String contentType;

    /**
     * No argument is checked; nulls and empty lists are stored as given.
     */
    public ManageConsentsInput(Integer operationId, List<ExtendedPropertie> extendedPropertiesList, HashMap<String, String> jwsExtendedProperties, List<ConsentInput> consents, String fileName, List<Byte> documentData, String documentDataBase64String, String contentType) {
        super(operationId, extendedPropertiesList, jwsExtendedProperties);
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

    /**
     * Prints the consent list, every element of the byte list and the whole
     * documentDataBase64String, so the output grows with the document size.
     */
    @Override
    public String toString() {
        return "ManageConsentsInput{" +
                "consents=" + consents +
                ", fileName='" + fileName + '\'' +
                ", documentData=" + documentData +
                ", documentDataBase64String='" + documentDataBase64String + '\'' +
                ", contentType='" + contentType + '\'' +
                '}';
    }
}
