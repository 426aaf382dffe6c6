/*
 * Coordinates read from the "Latitude" and "Longitude" keys and kept read-only after creation.
 */
package com.obledor.android.core.model.network.objects.branches;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Position of a branch.
 */
public class BranchGPS implements Serializable {

    private static final long serialVersionUID = 65135102169382984L;

    /**
     * Boxed Doubles stay null when a key is missing instead of becoming 0.0, so check before
     * unboxing.
     */
    @SerializedName("Latitude")
    private Double latitude;
    @SerializedName("Longitude")
    private Double longitude;

    public BranchGPS(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
