/*
 * Copies the caller's parameters into a new map through BaseExtraParameters.putAllIfValid and adds
 * none of its own.
 */
package com.obledor.android.core.utils.oauth.authorizationService.login.objects;

import java.util.HashMap;
import java.util.Map;

/**
 * Extra parameters of the end-session (logout) request; blank entries are dropped.
 */
public class LogoutExtraParameters extends BaseExtraParameters
{
    public static Map<String, String> getParams(Map<String, String> additionalParameters)
    {
        // A new map on every call, so callers can change the result without affecting anything
        // else.
        HashMap<String, String> extraParameters = new HashMap<>();
        putAllIfValid(extraParameters, additionalParameters);
        return extraParameters;
    }
}
