/*
 * Request body for changing a customer's saved favorite. It identifies the favorite by customer
 * number and favorite identifier and carries its new image, name and visibility. Unlike the insert
 * and delete requests, its JSON keys start with a capital letter, such as FavoritId rather than
 * favoritId, so the casing written in each annotation is exactly what is sent.
 */
package com.obledor.android.core.model.network.request.favoritesManagement;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestUpdateCustomerFavorite extends RequestObject {

    @SerializedName("CustomerNumber")
    private String customerNumber;
    @SerializedName("FavoritId")
    private String favoritId;
    @SerializedName("Image")
    private String image;
    @SerializedName("Name")
    private String name;
    /**
     * Boxed Boolean, so visibility can be true, false or null. Its accessors are getVisible and
     * setVisible, without the is prefix the field carries.
     */
    @SerializedName("IsVisible")
    private Boolean isVisible;

    /**
     * Three String arguments follow the list in a row, so their order must match the parameters:
     * customerNumber, then favoritId, then image.
     */
    public RequestUpdateCustomerFavorite(List<ExtendedPropertie> extendedProperties, String customerNumber, String favoritId, String image, String name, Boolean isVisible) {
        super(extendedProperties);
        this.customerNumber = customerNumber;
        this.favoritId = favoritId;
        this.image = image;
        this.name = name;
        this.isVisible = isVisible;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getFavoritId() {
        return favoritId;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setFavoritId(String favoritId) {
        this.favoritId = favoritId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    /**
     * Prints every field of this class but not the inherited extended properties.
     */
    @Override
    public String toString() {
        return "RequestUpdateCustomerFavorite{" +
                "customerNumber='" + customerNumber + '\'' +
                ", favoritId='" + favoritId + '\'' +
                ", image='" + image + '\'' +
                ", name='" + name + '\'' +
                ", isVisible=" + isVisible +
                '}';
    }
}
