/*
 * Carries the username for a request to resend a one-time password, with the tag and extended
 * properties given to BaseInput.
 */
package com.obledor.android.core.model.input.onBoarding;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class ResendOtpInput extends BaseInput {

    private static final long serialVersionUID = 2421543682906745558L;

    /**
     * Stored as given, with no trimming or check for empty.
     */
    private String username;

    public ResendOtpInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String username) {
        super(componentTag, extendedProperties);
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
