/*
 * Parses the response once and reads each claim from that JSON object on demand. Text that is not
 * valid JSON becomes an empty object, so the getters return null instead of the constructor
 * throwing.
 */
package com.obledor.android.core.utils.oauth.authorizationService.userInfo.objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The claims of the user-info response: the identity provider that authenticated the user ("idp"),
 * the alias the user logs in with ("preferred_username") and the user's name ("name"). A claim
 * that is absent, or a response that is not JSON, reads as null.
 */
public class UserInfo {

    private final JSONObject claims;

    public UserInfo(String json) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(json);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        this.claims = parsed;
    }

    private String claim(String name) {
        // isNull is true for a missing key as well as for a JSON null, and both read as null.
        // Values that are not strings come back as text, so {"idp": 5} gives "5".
        return claims.isNull(name) ? null : claims.optString(name, null);
    }

    public String getIDP() {
        return claim("idp");
    }

    public String getUserAlias() {
        return claim("preferred_username");
    }

    public String getUserName() {
        return claim("name");
    }
}
