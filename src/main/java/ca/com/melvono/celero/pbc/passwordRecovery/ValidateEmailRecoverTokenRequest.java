/*
 * Request body for the email recovery path. Gson serializes the token and new access code as
 * "Token" and "NewAccessCode" on top of the RequestObject fields. The fragment fills both with
 * values already encrypted.
 */
package ca.com.melvono.celero.pbc.passwordRecovery;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class ValidateEmailRecoverTokenRequest extends RequestObject {

    @SerializedName("Token")
    private String token;

    @SerializedName("NewAccessCode")
    private String newAccessCode;


    public ValidateEmailRecoverTokenRequest(String token, String newAccessCode) {
        this.token = token;
        this.newAccessCode = newAccessCode;
    }

    /**
     * Passes extended properties to RequestObject as well as setting both fields.
     */
    public ValidateEmailRecoverTokenRequest(List<ExtendedPropertie> ExtendedProperties, String token, String newAccessCode) {
        super(ExtendedProperties);
        this.token = token;
        this.newAccessCode = newAccessCode;
    }

    public String getNewAccessCode() {
        return newAccessCode;
    }

    public void setNewAccessCode(String newAccessCode) {
        this.newAccessCode = newAccessCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
