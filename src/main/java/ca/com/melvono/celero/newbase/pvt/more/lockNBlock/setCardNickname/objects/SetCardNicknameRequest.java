package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardNickname.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body for setting a card nickname; the SerializedName values fix the wire keys
 * "CardNumber" and "Nickname", so renaming the Java fields does not change the payload.
 */
public class SetCardNicknameRequest implements Serializable {

    @SerializedName("CardNumber")
    private final String cardNumber;
    @SerializedName("Nickname")
    private final String nickname;

    public SetCardNicknameRequest(String cardNumber, String nickname) {
        this.cardNumber = cardNumber;
        this.nickname = nickname;
    }
}
