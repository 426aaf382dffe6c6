/*
 * Gson payload of the email-token reply; the JSON key EmailAddress fills the field, which stays
 * null when absent.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.token;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmailAnonymousTokenResponse implements Serializable {

    @SerializedName(value = "EmailAddress")
    private String emailAddress;

    public String getEmailAddress() {
        return emailAddress;
    }
}
