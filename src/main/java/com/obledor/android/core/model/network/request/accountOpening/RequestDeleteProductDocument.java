/*
 * A request body that adds "InstanceId" and "DocumentId" to the extended properties handled by
 * RequestObject.
 */
package com.obledor.android.core.model.network.request.accountOpening;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestDeleteProductDocument extends RequestObject {

    private static final long serialVersionUID = 1172394726558574056L;

    @SerializedName("InstanceId")
    private Integer instanceId;
    @SerializedName("DocumentId")
    private Integer documentId;

    /**
     * Both ids are Integers taken in this order, so swapping them compiles silently; a null id is
     * stored as given.
     */
    public RequestDeleteProductDocument(List<ExtendedPropertie> extendedProperties, Integer instanceId, Integer documentId) {
        super(extendedProperties);
        this.instanceId = instanceId;
        this.documentId = documentId;
    }
}
