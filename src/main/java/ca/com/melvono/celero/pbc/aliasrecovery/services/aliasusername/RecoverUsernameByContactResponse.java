/*
 * Holds the result part of the contact recovery reply: Gson fills the list of UsernameData from
 * the JSON key Collection, and it stays null when that key is absent, which the model treats as
 * failure.
 */
package ca.com.melvono.celero.pbc.aliasrecovery.services.aliasusername;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecoverUsernameByContactResponse implements Serializable {

    @SerializedName("Collection")
    private List<UsernameData> listUsernames;

    public List<UsernameData> getListUsernames() {
        return listUsernames;
    }

}
