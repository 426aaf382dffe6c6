/*
 * Represents one entry of the contact recovery reply. It holds two alias strings that Gson fills
 * from their own JSON keys, and each stays null when its key is missing.
 */
package ca.com.melvono.celero.pbc.aliasrecovery.services.aliasusername;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UsernameData implements Serializable {

    @SerializedName("AliasValue")
    private String aliasValue;

    @SerializedName("AliasValueObfuscated")
    private String aliasValueObfuscated;

    public String getAliasValue() {
        return aliasValue;
    }

    public String getAliasValueObfuscated() {
        return aliasValueObfuscated;
    }
}
