/*
 * Request body asking for the details of one saved favorite. It carries the inherited
 * extended-property list plus a single favorite identifier, which Gson writes under the key
 * favoritId.
 */
package com.obledor.android.core.model.network.request.favorites;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestFavoriteDetail extends RequestObject {

    private static final long serialVersionUID = 4157608943016106348L;
    /**
     * The JSON key is spelled favoritId while the field is favoriteId. Renaming the field leaves
     * the request unchanged, but editing the annotation changes the key that is sent.
     */
    @SerializedName("favoritId")
    private String favoriteId;

    public RequestFavoriteDetail(List<ExtendedPropertie> extendedProperties, String favoriteId) {
        super(extendedProperties);
        this.favoriteId = favoriteId;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    @Override
    public String toString() {
        return "RequestFavoriteDetail{" +
                "favoriteId='" + favoriteId + '\'' +
                '}';
    }
}
