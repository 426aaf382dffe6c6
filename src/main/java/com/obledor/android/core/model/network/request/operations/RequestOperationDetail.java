/*
 * Carries one operation identifier and an optional notFormatted flag as Gson-annotated fields. The
 * extended property list is handed to RequestObject's constructor, and the other two values are
 * stored as given. Getters and setters read and replace them, and toString renders both.
 */
package com.obledor.android.core.model.network.request.operations;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestOperationDetail extends RequestObject {

    private static final long serialVersionUID = 3488878686991845473L;
    /**
     * The annotation sets the JSON key, so renaming the Java field leaves the key unchanged.
     * Editing the annotation string changes what gets written.
     */
    @SerializedName("operationId")
    private String operationId;
    /**
     * Boxed Boolean, so besides true and false it can hold null when the caller passes none.
     */
    @SerializedName("notFormatted")
    private Boolean notFormatted;

    public RequestOperationDetail(List<ExtendedPropertie> extendedProperties, String operationId, Boolean notFormatted) {
        super(extendedProperties);
        this.operationId = operationId;
        this.notFormatted = notFormatted;
    }

    public Boolean getNotFormatted() {
        return notFormatted;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setNotFormatted(Boolean notFormatted) {
        this.notFormatted = notFormatted;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    @Override
    public String toString() {
        // A null id prints as 'null' inside the quotes, and the flag prints as true, false or
        // null.
        return "RequestOperationDetail{" +
                "operationId='" + operationId + '\'' +
                ", notFormatted=" + notFormatted +
                '}';
    }
}
