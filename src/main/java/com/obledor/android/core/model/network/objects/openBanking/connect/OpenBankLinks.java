/*
 * Holds four link objects from an open banking connect response, each bound by Gson from the JSON
 * key of the same name. It is a plain mutable holder with no logic beyond getters, setters and a
 * readable dump.
 */
package com.obledor.android.core.model.network.objects.openBanking.connect;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OpenBankLinks implements Serializable
{
    /**
     * The keys are camelCase and are matched case-sensitively by Gson, so changing a key string
     * leaves that field null after parsing.
     */
    @SerializedName("scaRedirect")
    private ObjLink scaRedirect;
    @SerializedName("self")
    private ObjLink self;
    @SerializedName("status")
    private ObjLink status;
    @SerializedName("scaStatus")
    private ObjLink scaStatus;

    public OpenBankLinks(ObjLink scaRedirect, ObjLink self,
                         ObjLink status, ObjLink scaStatus)
    {
        this.scaRedirect = scaRedirect;
        this.self = self;
        this.status = status;
        this.scaStatus = scaStatus;
    }


    public ObjLink getScaRedirect() {
        return scaRedirect;
    }
    public ObjLink getScaStatus() {
        return scaStatus;
    }

    public ObjLink getSelf() {
        return self;
    }

    public ObjLink getStatus() {
        return status;
    }

    public void setScaRedirect(ObjLink scaRedirect) {
        this.scaRedirect = scaRedirect;
    }

    public void setScaStatus(ObjLink scaStatus) {
        this.scaStatus = scaStatus;
    }

    public void setSelf(ObjLink self) {
        this.self = self;
    }

    public void setStatus(ObjLink status) {
        this.status = status;
    }

    /**
     * Each link prints through its own toString, and unset links print as null; the label reads
     * "Links", not the class name.
     */
    @Override
    public String toString() {
        return "Links{" +
                "scaRedirect=" + scaRedirect +
                ", self=" + self +
                ", status=" + status +
                ", scaStatus=" + scaStatus +
                '}';
    }
}
