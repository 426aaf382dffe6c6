/*
 * Holds the fax, phone and email strings of a branch, filled from the Fax, Phone and Email JSON
 * keys and nested in Branch under Contacts. It is Serializable so it can be written out together
 * with a serialized Branch, and toString prints all three fields.
 */
package com.obledor.android.core.model.network.objects.branches;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BranchContact implements Serializable {
    /**
     * This explicit serialization version id is separate from Branch's own id.
     */
    private static final long serialVersionUID = -9180346364133683961L;
    @SerializedName("Fax")
    private String fax;
    @SerializedName("Phone")
    private String phone;
    @SerializedName("Email")
    private String email;

    public BranchContact(String fax, String phone, String email) {
        this.fax = fax;
        this.phone = phone;
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getPhone() {
        return phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        return "BranchContact{" +
                "fax='" + fax + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
