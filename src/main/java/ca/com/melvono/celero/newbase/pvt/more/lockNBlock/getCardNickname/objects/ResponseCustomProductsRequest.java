/*
 * Wraps a list of CustomerProduct objects, which Gson writes under the JSON key CustomerProducts;
 * nested in GetCardNicknameRequest, this gives a body shaped as Cards, then CustomerProducts, then
 * the list.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardNickname.objects;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseCustomProductsRequest implements Serializable {
    @SerializedName("CustomerProducts")
    private ArrayList<CustomerProduct> costumerProducts;

    public ResponseCustomProductsRequest(ArrayList<CustomerProduct> costumerProducts) {
        this.costumerProducts = costumerProducts;
    }
}
