/*
 * Holds an instance id and a document id for a document request. Its single constructor always
 * passes headers to BaseInput. Both ids are boxed Integers stored without checks, so either can be
 * null, and the setters can replace them after construction.
 */
package com.obledor.android.core.model.input.onBoarding;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class GetDocumentsInput extends BaseInput {

    private Integer instanceId;
    private Integer documentId;

    /**
     * The only constructor: ID, extended properties and headers go to BaseInput's three-argument
     * constructor. The two ids are stored as passed.
     */
    public GetDocumentsInput(Integer ID, List<ExtendedPropertie> extendedPropertiesList, HashMap<String, String> headers, Integer instanceId, Integer documentId) {
        super(ID, extendedPropertiesList, headers);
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

    /**
     * Prints only the two ids, unquoted, so a missing id appears as documentId=null.
     */
    @Override
    public String toString() {
        return "GetDocumentsInput{" +
                "instanceId=" + instanceId +
                ", documentId=" + documentId +
                '}';
    }
}
