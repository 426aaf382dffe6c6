/*
 * Turns the redirect Uri into an Intent that carries every query parameter as a String extra.
 */
package com.obledor.android.core.utils.openBanking.externalRequests.objects;

import android.content.Intent;
import android.net.Uri;

/**
 * The answer the other bank sends back to the redirect URI, as the extras of an Intent (one per
 * query parameter, e.g. "code", "state" or "error").
 */
public class ConnectToBankResponse {

    /**
     * Null when the redirect carries no parameters to read.
     */
    public Intent toIntent(Uri responseData) {
        // isOpaque is checked first because getQueryParameterNames throws on opaque URIs such as
        // "mailto:" ones.
        if (responseData == null || responseData.isOpaque() || responseData.getQueryParameterNames().isEmpty()) {
            return null;
        }
        Intent intent = new Intent();
        for (String name : responseData.getQueryParameterNames()) {
            // Each name appears once in the set of names, and getQueryParameter returns the first
            // decoded value, so "?code=a&code=b" gives the extra code = "a".
            intent.putExtra(name, responseData.getQueryParameter(name));
        }
        return intent;
    }
}
