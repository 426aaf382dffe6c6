/*
 * Request body that names a product to create by id, with a force flag. The keys are capitalized
 * ("ProductId", "Force") to match the JSON the server expects, unlike the camel-case keys of the
 * pdf requests.
 */
package com.obledor.android.core.model.network.request.productSubscription;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestProductCreate extends RequestObject {
    @SerializedName("ProductId")
    private Integer productId;
    /**
     * Boxed Boolean, so three states are possible: true, false or null, and with Gson's default
     * settings a null is dropped from the JSON.
     */
    @SerializedName("Force")
    private Boolean force;

    public RequestProductCreate(List<ExtendedPropertie> extendedPropertie, Integer productId, Boolean force) {
        super(extendedPropertie);
        this.productId = productId;
        this.force = force;
    }

    public Boolean getForce() {
        return force;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setForce(Boolean force) {
        this.force = force;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        return "RequestProductCreate{" +
                "productId=" + productId +
                ", force=" + force +
                '}';
    }
}
