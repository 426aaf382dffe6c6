/*
 * A request body carrying one document's data, id, content type and file name for an instance,
 * beside the extended properties passed to RequestObject.
 */
package com.obledor.android.core.model.network.request.accountOpening;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestProductDocument extends RequestObject {

    private static final long serialVersionUID = -4535541936898559610L;

    /**
     * Sent exactly as given; this class does not encode or check the content.
     */
    @SerializedName("DocumentData")
    private String documentData;
    @SerializedName("InstanceId")
    private Integer instanceId;
    @SerializedName("Id")
    private Integer id;
    @SerializedName("ContentType")
    private String contentType;
    @SerializedName("Filename")
    private String filename;

    /**
     * There are two adjacent Integers (instanceId, id) and two adjacent Strings (contentType,
     * filename), so swapped arguments compile; id goes out under key "Id".
     */
    public RequestProductDocument(List<ExtendedPropertie> extendedProperties, String documentData, Integer instanceId, Integer id, String contentType, String filename) {
        super(extendedProperties);
        this.documentData = documentData;
        this.instanceId = instanceId;
        this.id = id;
        this.contentType = contentType;
        this.filename = filename;
    }
}
