/*
 * Request body for fetching a document for one operation, carrying only an operation id and a
 * subject name under fixed JSON keys, plus the extended properties handled by RequestObject.
 */
package com.obledor.android.core.model.network.request.pdf;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestDocumentOperationPdf extends RequestObject {

    /**
     * If instances go through Java serialization, this fixed id keeps older serialized forms
     * readable after fields are added.
     */
    private static final long serialVersionUID = 3488878686991845473L;

    @SerializedName("operationId")
    private String operationId;

    @SerializedName("subjectName")
    private String subjectName;

    /**
     * Both strings are stored as given; a null stays null.
     */
    public RequestDocumentOperationPdf(List<ExtendedPropertie> extendedPropertie, String operationId, String subjectName) {
        super(extendedPropertie);
        this.operationId = operationId;
        this.subjectName = subjectName;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @Override
    public String toString() {
        // Only the two own fields are printed; the inherited extended properties are not included.
        return "RequestDocumentOperationPdf{" +
                "operationId='" + operationId + '\'' +
                ", subjectName='" + subjectName + '\'' +
                '}';
    }

}
