/*
 * Request body for a document generation call: Gson writes each field under the JSON key named in
 * its @SerializedName, next to whatever RequestObject adds from the extended property list passed
 * to the super constructor. The constructor fills every field at once, and the setters let a
 * caller change single fields before the object is sent. Nothing is checked, so null strings and a
 * null or empty item list go out as given.
 */
package com.obledor.android.core.model.network.request.pdf;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestDetailsPdf extends RequestObject {

    /**
     * String-typed here, while RequestDocumentTransactionsPdf sends its "type" key as an Integer,
     * so the two payloads are not interchangeable.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("documentName")
    private String documentName;

    @SerializedName("printId")
    private String printId;

    @SerializedName("operationNumber")
    private String operationNumber;

    @SerializedName("title")
    private String title;

    /**
     * Each element is serialized as a nested JSON object in list order; the list is stored by
     * reference, so later changes made by the caller still show up in the request.
     */
    @SerializedName("bodyItems")
    private List<ObjectDetailValue> bodyItems;

    /**
     * The extended properties go straight to RequestObject; the remaining arguments are assigned
     * one to one, with no defaults.
     */
    public RequestDetailsPdf(List<ExtendedPropertie> extendedPropertie, String type, String documentName, String printId, String operationNumber, String title, List<ObjectDetailValue> bodyItems) {
        super(extendedPropertie);
        this.type = type;
        this.documentName = documentName;
        this.printId = printId;
        this.operationNumber = operationNumber;
        this.title = title;
        this.bodyItems = bodyItems;
    }

    public List<ObjectDetailValue> getBodyItems() {
        return bodyItems;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getOperationNumber() {
        return operationNumber;
    }

    public String getPrintId() {
        return printId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setBodyItems(List<ObjectDetailValue> bodyItems) {
        this.bodyItems = bodyItems;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setOperationNumber(String operationNumber) {
        this.operationNumber = operationNumber;
    }

    public void setPrintId(String printId) {
        this.printId = printId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes, for example type='null'; bodyItems
        // uses the list's own toString.
        return "RequestDetailsPdf{" +
                "type='" + type + '\'' +
                ", documentName='" + documentName + '\'' +
                ", printId='" + printId + '\'' +
                ", operationNumber='" + operationNumber + '\'' +
                ", title='" + title + '\'' +
                ", bodyItems=" + bodyItems +
                '}';
    }
}
