/*
 * Request body for the auto-deposit contact lookup sent by IsAutoDepositContactModel; Gson writes
 * the two fields under the keys Email and MobilePhone.
 */
package ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IsAutodepositContactRequest implements Serializable {

    @SerializedName("Email")
    private String email = null;

    @SerializedName("MobilePhone")
    private String mobilePhone = null;

    /**
     * Leaves both fields null, so they must be filled with the setters before sending.
     */
    public IsAutodepositContactRequest() { }

    public IsAutodepositContactRequest(String email, String mobilePhone) {
        this.email = email;
        this.mobilePhone = mobilePhone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
