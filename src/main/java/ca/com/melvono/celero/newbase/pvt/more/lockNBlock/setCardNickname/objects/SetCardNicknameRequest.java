package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardNickname.objects;

import serialization.JsonFieldName;

import java.io.Serializable;

/**
 * Request body for setting a card nickname; the JsonFieldName values fix the wire keys
 * "CardNumber" and "Nickname", so renaming the Java fields does not change the payload.
 */
public class SetCardNicknameRequest implements Serializable {

    @JsonFieldName("CardNumber")
    private final String cardNumber;
    @JsonFieldName("Nickname")
    private final String nickname;

    public SetCardNicknameRequest(String cardNumber, String nickname) {
        this.cardNumber = cardNumber;
        this.nickname = nickname;
    }
}
