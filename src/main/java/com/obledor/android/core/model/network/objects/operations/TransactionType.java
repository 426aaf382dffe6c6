/*
 * Represents a transaction type by an id, an SCId number and a name, mapped by Gson from the keys
 * Id, SCId and Name, with equality defined over all three.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import app.network.api.StringAppender;

import java.io.Serializable;
import java.util.Objects;

public class TransactionType implements Serializable{

    /**
     * The parameter SCId is stored in sCId, which is the field read by getsCId and the one
     * compared in equals.
     */
    public TransactionType(Integer id, Integer SCId, String name) {
        this.id = id;
        this.sCId = SCId;
        this.name = name;
    }

    @SerializedName("Id")
    private Integer id;

    @SerializedName("SCId")
    private Integer sCId;

    @SerializedName("Name")
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getsCId() {
        return sCId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setsCId(Integer sCId) {
        this.sCId = sCId;
    }

    @Override
    public String toString() {
        // Only the name is quoted; id and sCId are appended bare. The last value and the closing
        // text go to StringAppender.appendStrings.
        return StringAppender.appendStrings(new StringBuilder("TransactionType{id=").append(id)
                .append(", sCId=").append(sCId)
                .append(", name='"), name, "'}");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a TransactionType,
        // even when all its fields match.
        if (o == null || getClass() != o.getClass()) return false;
        TransactionType that = (TransactionType) o;
        // Objects.equals treats two nulls as equal, so (1, null, "A") equals another (1, null,
        // "A").
        return Objects.equals(id, that.id) &&
                Objects.equals(sCId, that.sCId) &&
                Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // This hashes the same three fields as equals, so equal objects hash alike. Changing a
        // field through a setter while the object is a HashSet element or HashMap key leaves it in
        // the wrong bucket.
        return Objects.hash(id, sCId, name);
    }
}
