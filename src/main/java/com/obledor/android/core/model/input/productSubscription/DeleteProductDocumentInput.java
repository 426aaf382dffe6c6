/*
 * Holds the two ids for deleting a document from a product instance, alongside the customer id,
 * extended properties and permissions passed to BaseInput. Values are set through the constructor
 * and can be replaced through the setters. Nothing is validated, so null ids pass through
 * unchanged.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class DeleteProductDocumentInput extends BaseInput {

    private Integer instanceId;

    private Integer documentId;

    public DeleteProductDocumentInput(Integer custId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> permissions,
                                      Integer instanceId, Integer documentId) {

        super(custId, extendedProperties, permissions);

        this.instanceId = instanceId;
        this.documentId = documentId;
    }

    public Integer getDocumentId() {
        return documentId;
    }

    public Integer getInstanceId() {
        return instanceId;
    }

    public void setDocumentId(Integer documentId) {
        this.documentId = documentId;
    }

    public void setInstanceId(Integer instanceId) {
        this.instanceId = instanceId;
    }

    @Override
    public String toString() {
        // Only the two own ids are printed. Customer id, extended properties and permissions from
        // BaseInput do not appear, and a null id prints as null.
        return "DeleteProductDocumentInput{" +
                "instanceId=" + instanceId +
                ", documentId=" + documentId +
                '}';
    }

}
