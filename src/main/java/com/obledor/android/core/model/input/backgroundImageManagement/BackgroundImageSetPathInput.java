/*
 * Request payload that carries a background image path on top of the BaseInput fields. The two
 * constructors differ only in whether extra headers are forwarded to BaseInput.
 */
package com.obledor.android.core.model.input.backgroundImageManagement;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class BackgroundImageSetPathInput extends BaseInput {

    private String backgroundImagePath;

    public BackgroundImageSetPathInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String backgroundImagePath) {
        // Without headers, BaseInput leaves customExtraHeaders null.
        super(componentTag, extendedProperties);
        this.backgroundImagePath = backgroundImagePath;
    }

    public BackgroundImageSetPathInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String backgroundImagePath) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.backgroundImagePath = backgroundImagePath;
    }

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    public void setBackgroundImagePath(String backgroundImagePath) {
        this.backgroundImagePath = backgroundImagePath;
    }

    /**
     * Only the path is printed; the inherited fields are left out.
     */
    @Override
    public String toString() {
        return "BackgroundImageSetPathInput{" +
                "backgroundImagePath='" + backgroundImagePath + '\'' +
                '}';
    }
}
