package com.obledor.android.core.utils.oauth.authorizationService.login.objects;

import java.util.HashMap;
import java.util.Map;

/**
 * Extra parameters of the refresh-token request: the external identity provider the user logged in
 * with, plus the caller's own; blank entries are dropped.
 */
public class RefreshTokenExtraParameters extends BaseExtraParameters
{
    public static final String IDENTITY_PROVIDER = "idp";

    public static Map<String, String> getParams(String authProvider, Map<String, String> additionalParameters)
    {
        HashMap<String, String> extraParameters = new HashMap<>();
        putIfValid(extraParameters, IDENTITY_PROVIDER, authProvider);
        putAllIfValid(extraParameters, additionalParameters);
        return extraParameters;
    }
}
