/*
 * Carries three account identifier strings bound by Gson to the JSON keys Nib, Iban and Swift. The
 * constructor takes them in that order, nib first, and nothing checks their format or length, so
 * any string or null passes through unchanged and toString prints a null value as the word null.
 */
package com.obledor.android.core.model.network.objects.accounts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountIban implements Serializable {

    /**
     * Same serialization id as AccountHolder; changing it makes instances serialized with the
     * current value fail to deserialize.
     */
    private static final long serialVersionUID = -1714574377668542880L;

    @SerializedName("Nib")
    private String nib;

    @SerializedName("Iban")
    private String iban;

    @SerializedName("Swift")
    private String swift;

    public AccountIban(String nib, String iban, String swift) {
        this.nib = nib;
        this.iban = iban;
        this.swift = swift;
    }

    public String getIban() {
        return iban;
    }

    public String getNib() {
        return nib;
    }

    public String getSwift() {
        return swift;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setNib(String nib) {
        this.nib = nib;
    }

    public void setSwift(String swift) {
        this.swift = swift;
    }

    @Override
    public String toString() {
        return "AccountIban{" +
                "nib='" + nib + '\'' +
                ", iban='" + iban + '\'' +
                ", swift='" + swift + '\'' +
                '}';
    }
}
