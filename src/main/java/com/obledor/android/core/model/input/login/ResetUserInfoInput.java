/*
 * Holds a single voice-pin API key string for a reset-user-info request, with the request id and
 * extended properties passed to BaseInput. It is marked deprecated, so uses draw compiler
 * warnings, and it has no constructor taking access-token headers.
 */
package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

@Deprecated
public class ResetUserInfoInput extends BaseInput {

    private String voicePinApiKey;

    public ResetUserInfoInput(Integer requestId, List<ExtendedPropertie> extendedProperties, String voicePinApiKey) {
        super(requestId, extendedProperties);
        this.voicePinApiKey = voicePinApiKey;
    }

    public String getVoicePinApiKey() {
        return voicePinApiKey;
    }

    public void setVoicePinApiKey(String voicePinApiKey) {
        this.voicePinApiKey = voicePinApiKey;
    }

    @Override
    public String toString() {
        return "ResetUserInfoInput{" +
                "voicePinApiKey='" + voicePinApiKey + '\'' +
                '}';
    }
}
