/*
 * Gson-mapped body of a validation reply. It holds a message, a success flag, an encrypted token
 * and an expiration value, each read from the JSON key named in its annotation.
 */
package ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValidateRecoverUsernameResponse implements Serializable {

    @SerializedName("Message")
    private String message;
    @SerializedName("Success")
    private boolean success;
    @SerializedName("EncryptedToken")
    private String encryptedToken;
    /**
     * The ExpirationTime key fills the int field time. It stays 0 when the key is absent.
     */
    @SerializedName("ExpirationTime")
    private int time;

    public String getEncryptedToken() {
        return encryptedToken;
    }

    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    public boolean isSuccess() {
        return success;
    }

}
