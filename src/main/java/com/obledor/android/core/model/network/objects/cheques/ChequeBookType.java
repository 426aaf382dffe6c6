/*
 * Carries one cheque book type: an id, a type text, an entity type id, a cheque quantity and
 * extended properties. Each is bound from JSON by wire name and passed through getters and setters
 * without checks. The only constructor takes every field, so there is no no-arg path.
 */
package com.obledor.android.core.model.network.objects.cheques;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one cheque book type as bound from JSON by the SerializedName wire names.
 */
public class ChequeBookType implements Serializable {

    /**
     * A fixed serialVersionUID keeps the serialized form readable across compatible field changes;
     * fields added later read back as defaults from older copies.
     */
    private static final long serialVersionUID = 1196985653693478359L;

    @SerializedName("ChequeBookTypeId")
    private String chequeBookTypeId;
    @SerializedName("ChequeBookType")
    private String chequeBookType;
    @SerializedName("EntityTypeId")
    private String entityTypeId;
    /**
     * The quantity is kept as the string sent; any count arithmetic must parse it first and handle
     * a null or non-numeric value.
     */
    @SerializedName("ChequeQuantity")
    private String chequeQuantity;
    /**
     * The constructor always overwrites this default with its argument. Without a no-arg
     * constructor, Gson builds instances without running field initializers, so the list is null
     * whenever the JSON omits the key.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    /**
     * Stores each argument as given; the list is kept by reference.
     */
    public ChequeBookType(String chequeBookTypeId, String chequeBookType, String entityTypeId, String chequeQuantity, List<ExtendedPropertie> extendedProperties) {
        this.chequeBookTypeId = chequeBookTypeId;
        this.chequeBookType = chequeBookType;
        this.entityTypeId = entityTypeId;
        this.chequeQuantity = chequeQuantity;
        this.extendedProperties = extendedProperties;
    }

    public String getChequeBookType() {
        return chequeBookType;
    }

    public String getChequeBookTypeId() {
        return chequeBookTypeId;
    }

    public String getChequeQuantity() {
        return chequeQuantity;
    }

    public String getEntityTypeId() {
        return entityTypeId;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public void setChequeBookType(String chequeBookType) {
        this.chequeBookType = chequeBookType;
    }

    public void setChequeBookTypeId(String chequeBookTypeId) {
        this.chequeBookTypeId = chequeBookTypeId;
    }

    public void setChequeQuantity(String chequeQuantity) {
        this.chequeQuantity = chequeQuantity;
    }

    public void setEntityTypeId(String entityTypeId) {
        this.entityTypeId = entityTypeId;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    @Override
    public String toString() {
        return "ChequeBookType{" +
                "chequeBookTypeId='" + chequeBookTypeId + '\'' +
                ", chequeBookType='" + chequeBookType + '\'' +
                ", entityTypeId='" + entityTypeId + '\'' +
                ", chequeQuantity='" + chequeQuantity + '\'' +
                ", extendedProperties=" + extendedProperties +
                '}';
    }
}
