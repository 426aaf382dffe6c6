/*
 * Carries a list of UUIDs to act on together, plus an optional total row count and an optional
 * reason, as Gson-annotated fields beside the extended properties given to RequestObject. Three
 * constructors cover the combinations: ids only, ids with a reason, and ids with a count and a
 * reason. Any field a constructor does not take stays null until its setter is called.
 */
package com.obledor.android.core.model.network.request.operations.pendingOperations;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;
import java.util.UUID;

public class RequestManageBulk extends RequestObject {

    /**
     * The list is kept by reference, so changes the caller makes to it after construction show up
     * here.
     */
    @SerializedName("Collection")
    private List<UUID> collection;
    /**
     * Not tied to the size of collection: a caller may pass 50 with a three-element list, and
     * nothing here compares the two.
     */
    @SerializedName("TotalRows")
    private Integer totalRows;
    @SerializedName("Reason")
    private String reason;

    /**
     * totalRows and reason both stay null with this constructor.
     */
    public RequestManageBulk(List<ExtendedPropertie> extendedProperties, List<UUID> collection) {
        super(extendedProperties);
        this.collection = collection;
    }

    /**
     * Leaves totalRows null while setting the reason.
     */
    public RequestManageBulk(List<ExtendedPropertie> extendedProperties, List<UUID> collection, String reason) {
        super(extendedProperties);
        this.collection = collection;
        this.reason = reason;
    }

    /**
     * The only constructor that sets all three fields.
     */
    public RequestManageBulk(List<ExtendedPropertie> extendedProperties, List<UUID> collection, Integer totalRows, String reason) {
        super(extendedProperties);
        this.collection = collection;
        this.totalRows = totalRows;
        this.reason = reason;
    }

    public List<UUID> getCollection() {
        return collection;
    }

    public String getReason() {
        return reason;
    }

    public Integer getTotalRows() {
        return totalRows;
    }

    public void setCollection(List<UUID> collection) {
        this.collection = collection;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }

    @Override
    public String toString() {
        // The UUIDs print in their standard hyphenated form inside brackets, and a missing reason
        // shows as 'null'.
        return "RequestManageBulk{" +
                "collection=" + collection +
                ", totalRows=" + totalRows +
                ", reason='" + reason + '\'' +
                '}';
    }
}
