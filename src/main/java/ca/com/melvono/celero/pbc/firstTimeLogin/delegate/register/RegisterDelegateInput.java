package ca.com.melvono.celero.pbc.firstTimeLogin.delegate.register;

import bc.c_2;

import com.obledor.android.core.model.input.BaseInput;

/**
 * Request body for registering a delegate; the annotation values name the serialized fields,
 * including their spelling.
 */
public class RegisterDelegateInput extends BaseInput {

    @c_2("Alias")
    private String alias;

    @c_2("Token")
    private String token;

    @c_2("TokenId")
    private int tokenId;

    @c_2("OldAcessCode")
    private String oldAccessCode;

    @c_2("NewAcessCode")
    private String newAccessCode;

    @c_2("AccessCodeTypeId")
    private int accessCodeTypeId;

    public RegisterDelegateInput(Integer id, String alias, String token, int tokenId, String oldAccessCode, String newAccessCode, int accessCodeTypeId) {
        // The component tag ties this request to the caller's pending-task bookkeeping.
        super.setComponentTag(id);
        this.alias = alias;
        this.token = token;
        this.tokenId = tokenId;
        this.oldAccessCode = oldAccessCode;
        this.newAccessCode = newAccessCode;
        this.accessCodeTypeId = accessCodeTypeId;
    }

}
