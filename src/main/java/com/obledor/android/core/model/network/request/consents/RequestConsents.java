/*
 * Request body carrying a single default area value, serialized by Gson along with the extended
 * properties held by the RequestObject superclass.
 */
package com.obledor.android.core.model.network.request.consents;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestConsents extends RequestObject {

    /**
     * This key starts lower-case, unlike the capitalized keys of the other requests here, so
     * renaming it to match them would change the JSON the server receives.
     */
    @SerializedName("defaultArea")
    private String defaultArea;

    public RequestConsents(List<ExtendedPropertie> extendedProperties, String defaultArea) {
        super(extendedProperties);
        this.defaultArea = defaultArea;
    }

    public String getDefaultArea() {
        return defaultArea;
    }

    public void setDefaultArea(String defaultArea) {
        this.defaultArea = defaultArea;
    }

    @Override
    public String toString() {
        return "RequestConsents{" +
                "defaultArea='" + defaultArea + '\'' +
                '}';
    }
}
