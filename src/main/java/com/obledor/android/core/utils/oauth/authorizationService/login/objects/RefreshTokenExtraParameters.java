/*
 * Builds a new map for the refresh-token request: the provider id is added as text through
 * putIfValid, and then the caller's entries are added through putAllIfValid.
 */
package com.obledor.android.core.utils.oauth.authorizationService.login.objects;

import java.util.HashMap;
import java.util.Map;

/**
 * Extra parameters of the refresh-token request: the id of the credential type the token is
 * refreshed for (AuthManager.refreshToken's authProvider), plus the caller's own; blank entries are
 * dropped.
 */
public class RefreshTokenExtraParameters extends BaseExtraParameters
{
    public static final String AUTH_PROVIDER = "auth_provider";

    public static Map<String, String> getParams(Integer authProvider, Map<String, String> additionalParameters)
    {
        HashMap<String, String> extraParameters = new HashMap<>();
        // The id is sent as decimal text, so 3 becomes "3". A null provider is passed on as a real
        // null rather than the text "null" that String.valueOf would produce, so putIfValid can
        // drop it.
        putIfValid(extraParameters, AUTH_PROVIDER, authProvider == null ? null : String.valueOf(authProvider));
        putAllIfValid(extraParameters, additionalParameters);
        return extraParameters;
    }
}
