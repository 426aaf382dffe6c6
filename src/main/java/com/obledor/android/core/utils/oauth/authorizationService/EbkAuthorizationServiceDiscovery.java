package com.obledor.android.core.utils.oauth.authorizationService;

import android.net.Uri;

import androidx.annotation.NonNull;

import net.openid.appauth.AuthorizationServiceDiscovery;

import org.json.JSONException;
import org.json.JSONObject;

public class EbkAuthorizationServiceDiscovery extends AuthorizationServiceDiscovery {

    /**
     * Reads the provided discovery document.
     *
     * @param discoveryDoc the discovery document from which to read values
     * @throws AuthorizationServiceDiscovery.MissingArgumentException if the document lacks a required field
     */
    public EbkAuthorizationServiceDiscovery(@NonNull JSONObject discoveryDoc) throws JSONException, AuthorizationServiceDiscovery.MissingArgumentException {
        super(discoveryDoc);
    }

    /**
     * Convenience method for accessing the end session endpoint uri, if any
     */
    @Override
    public Uri getEndSessionEndpoint() {
        // Reads the raw field so a document without it yields null instead of throwing.
        if (docJson.has("end_session_endpoint")) {
            try {
                return Uri.parse(docJson.getString("end_session_endpoint"));
            } catch (JSONException e) {
                // A value of the wrong type is logged and treated as absent.
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
