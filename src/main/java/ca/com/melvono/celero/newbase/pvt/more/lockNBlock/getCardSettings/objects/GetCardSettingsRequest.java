/*
 * Request body holding only the card number, which Gson writes under the key CardNumber; the value
 * is fixed at construction and has no getter.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetCardSettingsRequest implements Serializable {

    @SerializedName(value = "CardNumber")
    private final String cardNumber;

    public GetCardSettingsRequest(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
