/*
 * Packages a login credential: a password, a list of position strings with a flag, and an access
 * code type id, each bound by Gson to its JSON key. One constructor turns a CredentialType into
 * that id and delegates to the other, which stores everything as given. toString hides the
 * password text while still showing whether one is set.
 */
package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.features.constants.CredentialType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AuthCredential implements Serializable {

    @SerializedName("Password")
    private String password;
    /**
     * Both constructors overwrite this empty default, so passing null leaves positions null.
     */
    @SerializedName("Positions")
    private List<String> positions = new ArrayList<>();
    @SerializedName("AsPositions")
    private Boolean asPositions;
    @SerializedName("AccessCodeTypeId")
    private Integer accessCodeTypeId;

    /**
     * Resolves the id through credentialType.getTypeId() before delegating, so a null
     * credentialType throws NullPointerException here.
     */
    public AuthCredential(String password, List<String> positions, Boolean asPositions, CredentialType credentialType) {
        this(password, positions, asPositions, Integer.valueOf(credentialType.getTypeId()));
    }

    public AuthCredential(String password, List<String> positions, Boolean asPositions, Integer accessCodeTypeId) {
        this.password = password;
        this.positions = positions;
        this.asPositions = asPositions;
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public Integer getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public Boolean getAsPositions() {
        return asPositions;
    }

    public String getPassword() {
        return password;
    }

    public List<String> getPositions() {
        return positions;
    }

    public void setAccessCodeTypeId(Integer accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public void setAsPositions(Boolean asPositions) {
        this.asPositions = asPositions;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPositions(List<String> positions) {
        this.positions = positions;
    }

    @Override
    public String toString() {
        // Prints '****' for any non-null password and null otherwise, so password "abc" shows as
        // password='****'; positions and the other fields print in full.
        return "AuthCredential{" +
                "password=" + (password == null ? null : "'****'") +
                ", positions=" + positions +
                ", asPositions=" + asPositions +
                ", accessCodeTypeId=" + accessCodeTypeId +
                '}';
    }
}
