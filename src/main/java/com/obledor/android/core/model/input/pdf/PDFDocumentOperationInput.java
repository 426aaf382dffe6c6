/*
 * Carries an operation id and a subject name for a PDF document request on top of BaseInput, which
 * receives the component tag, extended properties and, in the second constructor, an extras map.
 * Both constructors store the two strings unchanged, with no checks.
 */
package com.obledor.android.core.model.input.pdf;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class PDFDocumentOperationInput extends BaseInput {

    private String operationId;
    private String subjectName;

    public PDFDocumentOperationInput(Integer componentTag,
                                     List<ExtendedPropertie> extendedProperties,
                                     String operationId,
                                     String subjectName) {
        // Uses the BaseInput constructor without extras, so extras keep the BaseInput default.
        super(componentTag, extendedProperties);
        this.operationId = operationId;
        this.subjectName = subjectName;
    }

    public PDFDocumentOperationInput(Integer componentTag,
                                     List<ExtendedPropertie> extendedProperties,
                                     HashMap<String, String> extras,
                                     String operationId,
                                     String subjectName) {
        super(componentTag, extendedProperties, extras);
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

    /**
     * Prints only the operation id and subject name; the component tag, extended properties and
     * extras held by BaseInput are left out.
     */
    @Override
    public String toString() {
        return "PDFDocumentOperationInput{" +
                "operationId='" + operationId + '\'' +
                ", subjectName='" + subjectName + '\'' +
                '}';
    }
}
