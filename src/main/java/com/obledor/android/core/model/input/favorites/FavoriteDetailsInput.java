/*
 * Identifies one favorite by its string favoriteId for a details request. The operation id and
 * extended properties go to BaseInput, and the second constructor also passes a custom extra
 * headers map.
 */
package com.obledor.android.core.model.input.favorites;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class FavoriteDetailsInput extends BaseInput {

    /**
     * Stored exactly as given; null or empty ids are not rejected, and the value can be replaced
     * through setFavoriteId.
     */
    private String favoriteId;

    public FavoriteDetailsInput(Integer idOperation, List<ExtendedPropertie> extendedProperties, String favoriteId) {
        super(idOperation, extendedProperties);
        this.favoriteId = favoriteId;
    }

    public FavoriteDetailsInput(Integer idOperation, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String favoriteId) {
        super(idOperation, extendedProperties, customExtraHeaders);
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
        return "FavoriteDetailsInput{" +
                "favoriteId='" + favoriteId + '\'' +
                '}';
    }
}
