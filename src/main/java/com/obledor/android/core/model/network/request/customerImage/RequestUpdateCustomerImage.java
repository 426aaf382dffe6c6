/*
 * Holds a request to replace a customer's image: the customer number and the image as a Base64
 * string, with extended properties handed to RequestObject. Gson writes them under the lower-case
 * keys customerNumber and imageBase64.
 */
package com.obledor.android.core.model.network.request.customerImage;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestUpdateCustomerImage extends RequestObject {

    @SerializedName("customerNumber")
    private String customerNumber;
    @SerializedName("imageBase64")
    private String imageBase64;

    /**
     * Stores both strings as given; no check is made that imageBase64 is valid Base64.
     */
    public RequestUpdateCustomerImage(List<ExtendedPropertie> extendedProperties, String customerNumber, String imageBase64) {
        super(extendedProperties);
        this.customerNumber = customerNumber;
        this.imageBase64 = imageBase64;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    @Override
    public String toString() {
        // Prints imageBase64 in full, so the returned text grows with the size of the encoded
        // image.
        return "RequestUpdateCustomerImage{" +
                "customerNumber='" + customerNumber + '\'' +
                ", imageBase64='" + imageBase64 + '\'' +
                '}';
    }
}
