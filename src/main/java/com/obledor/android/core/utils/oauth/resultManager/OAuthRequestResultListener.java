package com.obledor.android.core.utils.oauth.resultManager;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.io.Serializable;

import net.openid.appauth.AuthorizationException;

/**
 * Receives OAuth outcomes from OAuthCallbackActivity; it is Serializable, so implementations
 * should keep their fields serializable.
 */
public interface OAuthRequestResultListener extends Serializable
{
    /**
     * Callback method to be called after a successful request.
     *
     * @param requestType Request action that we requested and was a success.
     * @param response String with the response.
     */
    void onSuccess(String requestType, String response);

    /**
     * Callback method to be called after a failure during an internal request.
     *
     * @param error Error object describing the failure
     * @param message Explanatory error message that shows what happened
     * @param response Exception with all its values that were sent on the request response. Can be null
     */
    void onError(ErrorObj error, String message, AuthorizationException response);
}
