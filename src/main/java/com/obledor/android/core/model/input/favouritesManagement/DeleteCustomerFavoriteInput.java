/*
 * Carries the identifier of a favourite to delete, along with the operation type and extended
 * properties that both constructors hand to the BaseInput superclass; only the second constructor
 * also forwards a custom field map.
 */
package com.obledor.android.core.model.input.favouritesManagement;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class DeleteCustomerFavoriteInput extends BaseInput {
    private String favoriteId;

    public DeleteCustomerFavoriteInput(Integer operationType, List<ExtendedPropertie> extendedProperties, String favoriteId) {
        super(operationType, extendedProperties);
        this.favoriteId = favoriteId;
    }

    public DeleteCustomerFavoriteInput(Integer operationType, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customFields, String favoriteId) {
        super(operationType, extendedProperties, customFields);
        this.favoriteId = favoriteId;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    /**
     * Prints only favoriteId, in single quotes. The values held by BaseInput are left out, and a
     * null id prints as 'null'.
     */
    @Override
    public String toString() {
        return "DeleteCustomerFavoriteInput{" +
                "favoriteId='" + this.favoriteId + '\'' +
                '}';
    }
}
