package ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername;

import bc.c_2;

import java.io.Serializable;

/**
 * Serializable so it can travel in a Bundle or Intent along with the encrypted token.
 */
public class ValidateRecoverUsernameResponse implements Serializable {

    @c_2("Message")
    private String message;
    @c_2("Success")
    private boolean success;
    @c_2("EncryptedToken")
    private String encryptedToken;
    /**
     * Read into an int, so the server value must be a whole number within int range.
     */
    @c_2("ExpirationTime")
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
