/*
 * Request body for the ATM search: a latitude and longitude box whose four bounds Gson writes
 * under the LatitudeMin, LongitudeMin, LatitudeMax and LongitudeMax keys.
 */
package ca.com.melvono.celero.pvt.branches;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListAtmsRequest implements Serializable {

    /**
     * The fields are boxed Float, so a bound that is never set stays null rather than 0, and the
     * no-arg constructor leaves all four null.
     */
    @SerializedName("LatitudeMin")
    private Float latitudeMin;

    @SerializedName("LongitudeMin")
    private Float longitudeMin;
    @SerializedName("LatitudeMax")
    private Float latitudeMax;

    @SerializedName("LongitudeMax")
    private Float longitudeMax;

    public ListAtmsRequest() {

    }

    /**
     * The arguments come in the order min latitude, min longitude, max latitude, max longitude.
     * For example, (43.6f, -79.5f, 43.7f, -79.3f) describes a box 0.1 degrees tall and 0.2 degrees
     * wide.
     */
    public ListAtmsRequest(Float latitudeMin, Float longitudeMin, Float latitudeMax, Float longitudeMax) {
        this.latitudeMin = latitudeMin;
        this.longitudeMin = longitudeMin;
        this.latitudeMax = latitudeMax;
        this.longitudeMax = longitudeMax;
    }

    public Float getLatitudeMax() {
        return latitudeMax;
    }

    public Float getLatitudeMin() {
        return latitudeMin;
    }

    public Float getLongitudeMax() {
        return longitudeMax;
    }

    public Float getLongitudeMin() {
        return longitudeMin;
    }

    public void setLatitudeMax(Float latitudeMax) {
        this.latitudeMax = latitudeMax;
    }

    public void setLatitudeMin(Float latitudeMin) {
        this.latitudeMin = latitudeMin;
    }

    public void setLongitudeMax(Float longitudeMax) {
        this.longitudeMax = longitudeMax;
    }

    public void setLongitudeMin(Float longitudeMin) {
        this.longitudeMin = longitudeMin;
    }
}
