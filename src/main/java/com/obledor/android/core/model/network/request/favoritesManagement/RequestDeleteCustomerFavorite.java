/*
 * Request body naming one favorite to delete, holding the inherited extended-property list and the
 * favorite's identifier, sent under the key favoritId.
 */
package com.obledor.android.core.model.network.request.favoritesManagement;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestDeleteCustomerFavorite extends RequestObject {

    @SerializedName("favoritId")
    private String favoritId;

    /**
     * The list goes to the parent constructor unchanged, so passing null leaves the request with
     * no property list rather than an empty one.
     */
    public RequestDeleteCustomerFavorite(List<ExtendedPropertie> extendedProperties, String favoritId) {
        super(extendedProperties);
        this.favoritId = favoritId;
    }

    public String getFavoritId() {
        return favoritId;
    }

    public void setFavoritId(String favoritId) {
        this.favoritId = favoritId;
    }

    @Override
    public String toString() {
        return "RequestDeleteCustomerFavorite{" +
                "favoritId='" + favoritId + '\'' +
                '}';
    }
}
