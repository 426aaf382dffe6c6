/*
 * Holds the id of a customer favourite and the new name, image and visibility to store for it,
 * with the tag and extended properties given to BaseInput.
 */
package com.obledor.android.core.model.input.favouritesManagement;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class UpdateCustomerFavoriteInput extends BaseInput {

    private static final long serialVersionUID = 3508368654383927808L;

    private String favouriteId;
    private String name;
    private String image;
    /**
     * A boxed Boolean, so besides true and false it can be null; isVisible returns it as is, and
     * unboxing that null into a boolean throws NullPointerException.
     */
    private Boolean visible;

    public UpdateCustomerFavoriteInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String favouriteId, String name, String image, Boolean visible) {
        super(componentTag, extendedProperties);
        this.favouriteId = favouriteId;
        this.name = name;
        this.image = image;
        this.visible = visible;
    }

    public String getFavouriteId() {
        return favouriteId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public Boolean isVisible() {
        return visible;
    }
}
