/*
 * Holds one adherent as Gson reads it from or writes it to JSON: a name, creation and update dates
 * kept as raw strings, and the adherent's documents as a list of AdherentDocument. Getters and
 * setters only read and replace fields, with no checks.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Adherent implements Serializable {
    /**
     * Kept constant so that earlier serialized instances still load, because Java deserialization
     * rejects a stream whose id differs.
     */
    private static final long serialVersionUID = -4135509696142666640L;
    @SerializedName("Name")
    private String name;
    @SerializedName("CreationDate")
    private String creationDate;
    @SerializedName("UpdateDate")
    private String updateDate;
    @SerializedName("DocumentList")
    private List<AdherentDocument> adherentDocumentList;

    public Adherent(String name, String creationDate, String updateDate, List<AdherentDocument> adherentDocumentList) {
        this.name = name;
        this.creationDate = creationDate;
        this.updateDate = updateDate;
        this.adherentDocumentList = adherentDocumentList;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object; it is null if the JSON had no DocumentList key.
     */
    public List<AdherentDocument> getAdherentDocumentList() {
        return adherentDocumentList;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getName() {
        return name;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setAdherentDocumentList(List<AdherentDocument> adherentDocumentList) {
        this.adherentDocumentList = adherentDocumentList;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // The list part calls each document's own toString, so one call prints the adherent and
        // all its documents.
        return "Adherent{" +
                "name='" + name + '\'' +
                ", creationDate='" + creationDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", adherentDocumentList=" + adherentDocumentList +
                '}';
    }
}
