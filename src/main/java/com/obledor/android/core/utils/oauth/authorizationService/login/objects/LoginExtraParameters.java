/*
 * Builds a new mutable map on every call, using the putIfValid and putAllIfValid helpers of
 * BaseExtraParameters, and adds the login hint before the caller's entries.
 */
package com.obledor.android.core.utils.oauth.authorizationService.login.objects;

import java.util.HashMap;
import java.util.Map;

/**
 * Extra parameters of the authorization (login) request: the user name as the login hint, plus the
 * caller's own; blank entries are dropped.
 */
public class LoginExtraParameters extends BaseExtraParameters
{
    /**
     * This is the OpenID Connect parameter that tells the identity server which account to
     * pre-fill.
     */
    public static final String LOGIN_HINT = "login_hint";

    public static Map<String, String> getParams(String userName, Map<String, String> additionalParameters)
    {
        HashMap<String, String> extraParameters = new HashMap<>();
        putIfValid(extraParameters, LOGIN_HINT, userName);
        putAllIfValid(extraParameters, additionalParameters);
        return extraParameters;
    }
}
