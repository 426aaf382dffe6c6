/*
 * Request body for running one action on a product instance, sent as a JSON object whose keys are
 * capitalized: instance id, action id, a free-text body and a list of attached documents. The
 * extended property list goes to RequestObject.
 */
package com.obledor.android.core.model.network.request.productSubscription;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.productSubscription.ProductDocument;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestProductExecute extends RequestObject {
    @SerializedName("InstanceId")
    private Integer instanceId;
    @SerializedName("ActionId")
    private Integer actionId;
    /**
     * Held as a String, so Gson writes it as one JSON string value; if it already contains JSON,
     * that text is escaped inside the string rather than nested as an object.
     */
    @SerializedName("Body")
    private String  body;

    /**
     * Each ProductDocument becomes one element of the "Documents" JSON array, in list order; an
     * empty list is sent as [] and a null list follows Gson's null handling.
     */
    @SerializedName("Documents")
    private List<ProductDocument> documents;

    /**
     * All values are stored as given, with no checks.
     */
    public RequestProductExecute(List<ExtendedPropertie> extendedPropertie, Integer instanceId, Integer actionId, String body, List<ProductDocument> documents) {
        super(extendedPropertie);
        this.instanceId = instanceId;
        this.actionId = actionId;
        this.body = body;
        this.documents = documents;
    }


    public Integer getActionId() {
        return actionId;
    }

    public String getBody() {
        return body;
    }

    public List<ProductDocument> getDocuments() {
        return documents;
    }

    public Integer getInstanceId() {
        return instanceId;
    }

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDocuments(List<ProductDocument> documents) {
        this.documents = documents;
    }

    public void setInstanceId(Integer instanceId) {
        this.instanceId = instanceId;
    }

    @Override
    public String toString() {
        return "RequestProductCreate{" +
                "instanceId=" + instanceId +
                ", actionId=" + actionId +
                ", body=" + body +
                ", documents=" + documents +
                '}';
    }
}
