/*
 * Carries the input for replacing the customer's image, sent as one Base64 text field alongside
 * the tag, extended properties and optional header handled by BaseInput.
 */
package com.obledor.android.core.model.input.customerImageManagement;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class UpdateCustomerImageInput extends BaseInput {

    /**
     * Held as a single string with no size or format check, so any text is accepted.
     */
    private String imageBase64;

    public UpdateCustomerImageInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String imageBase64) {
        super(componentTag, extendedProperties);
        this.imageBase64 = imageBase64;
    }

    public UpdateCustomerImageInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> header, String imageBase64) {
        super(componentTag, extendedProperties, header);
        this.imageBase64 = imageBase64;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    /**
     * The whole Base64 text is printed, so the output grows with the size of the image.
     */
    @Override
    public String toString() {
        return "UpdateCustomerImageInput{" +
                "imageBase64='" + imageBase64 + '\'' +
                '}';
    }
}
