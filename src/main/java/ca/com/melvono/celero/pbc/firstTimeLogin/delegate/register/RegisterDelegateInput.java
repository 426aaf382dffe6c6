/*
 * Holds the request body for registering a delegate, with Gson mapping each field to the JSON key
 * named in its SerializedName annotation.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.delegate.register;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.input.BaseInput;

public class RegisterDelegateInput extends BaseInput {

    @SerializedName("Alias")
    private String alias;

    @SerializedName("Token")
    private String token;

    @SerializedName("TokenId")
    private int tokenId;

    @SerializedName("OldAcessCode")
    private String oldAccessCode;

    @SerializedName("NewAcessCode")
    private String newAccessCode;

    @SerializedName("AccessCodeTypeId")
    private int accessCodeTypeId;

    /**
     * The id is passed to BaseInput as the component tag; the other arguments are stored
     * unchanged, with no checks for null or range.
     */
    public RegisterDelegateInput(Integer id, String alias, String token, int tokenId, String oldAccessCode, String newAccessCode, int accessCodeTypeId) {
        super.setComponentTag(id);
        this.alias = alias;
        this.token = token;
        this.tokenId = tokenId;
        this.oldAccessCode = oldAccessCode;
        this.newAccessCode = newAccessCode;
        this.accessCodeTypeId = accessCodeTypeId;
    }

}
