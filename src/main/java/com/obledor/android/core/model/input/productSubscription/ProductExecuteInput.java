/*
 * Request input for running an action on a product instance, carrying the instance and action ids,
 * a String body and a list of ProductDocument items. The tag and extended properties go to
 * BaseInput; the rest is stored in the constructor without checks.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.productSubscription.ProductDocument;

import java.util.List;

public class ProductExecuteInput extends BaseInput {

    private static final long serialVersionUID = 3910059590978282057L;

    private Integer instanceId;
    private Integer actionId;
    private String body;
    /**
     * The list is kept by reference and returned as is, so changes the caller makes to it later
     * also show in this input.
     */
    private List<ProductDocument> documents;

    public ProductExecuteInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer instanceId, Integer actionId, String body, List<ProductDocument> documents) {
        super(componentTag, extendedProperties);
        this.instanceId = instanceId;
        this.actionId = actionId;
        this.body = body;
        this.documents = documents;
    }

    public Integer getInstanceId() {
        return instanceId;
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
}
