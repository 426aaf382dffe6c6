/*
 * Request body asking for a one-time password to be sent again to the user named under "Username",
 * plus the inherited extended properties.
 */
package com.obledor.android.core.model.network.request.onBoarding;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestResendOtp extends RequestObject {

    private static final long serialVersionUID = 2443391723292706779L;

    @SerializedName("Username")
    private String username;

    /**
     * The username is stored unchanged; nothing here checks that it is present.
     */
    public RequestResendOtp(List<ExtendedPropertie> extendedProperties, String username) {
        super(extendedProperties);
        this.username = username;
    }
}
