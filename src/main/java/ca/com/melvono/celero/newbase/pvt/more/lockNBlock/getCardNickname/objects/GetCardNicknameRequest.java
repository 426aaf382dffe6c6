/*
 * Request body for the nickname call; Gson writes its single field under the JSON key Cards,
 * holding the products wrapper.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardNickname.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetCardNicknameRequest implements Serializable {

    @SerializedName("Cards")
    private ResponseCustomProductsRequest responseCustomerProducts;

    public GetCardNicknameRequest(ResponseCustomProductsRequest responseCustomerProducts) {
        this.responseCustomerProducts = responseCustomerProducts;
    }

}
