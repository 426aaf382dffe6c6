/*
 * Holds the body of an interest rate request for a product and a component. Both values are
 * strings sent under the keys product and component. The extended properties go to RequestObject.
 */
package com.obledor.android.core.model.network.request.savingProducts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestCustomerInterestRates extends RequestObject {

    /**
     * Fixed id for Java serialization, which takes effect when the class is Serializable through
     * RequestObject. Keeping it fixed lets stored forms still load after fields change.
     */
    private static final long serialVersionUID = -3343369126064085805L;

    @SerializedName("product")
    private String product;

    @SerializedName("component")
    private String component;

    /**
     * Values are stored unchecked; a null product or component is left out of the JSON under
     * Gson's default settings.
     */
    public RequestCustomerInterestRates(List<ExtendedPropertie> extendedProperties, String product, String component) {
        super(extendedProperties);
        this.product = product;
        this.component = component;
    }

    public String getComponent() {
        return component;
    }

    public String getProduct() {
        return product;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    @Override
    public String toString() {
        return "RequestCustomerInterestRates{" +
                "product='" + product + '\'' +
                ", component='" + component + '\'' +
                '}';
    }
}
