/*
 * Builds the push-token registration body: only the extended properties come from the input, while
 * the device id and the token are read from ConfigData at construction time.
 */
package com.obledor.android.core.model.network.request.updatePushToken;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.updatePushToken.UpdatePushTokenInput;
import com.obledor.android.core.model.network.request.generic.RequestObject;

/**
 * Registers this device's push token, the one ConfigData keeps, for the device id.
 */
public class RequestUpdatePushToken extends RequestObject {

    private static final long serialVersionUID = 3470513186206455190L;

    @SerializedName("DeviceId")
    private String deviceId;
    @SerializedName("PushToken")
    private String pushToken;

    /**
     * The input must not be null, because its extended properties are read first. Both values are
     * captured when the object is built, so a token updated in ConfigData afterwards is not picked
     * up; build the request just before sending it.
     */
    public RequestUpdatePushToken(UpdatePushTokenInput input) {
        super(input.getExtendedProperties());
        this.deviceId = ConfigData.getDeviceId();
        this.pushToken = ConfigData.getSyncPushToken();
    }
}
