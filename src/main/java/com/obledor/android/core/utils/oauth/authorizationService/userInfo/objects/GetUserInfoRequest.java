/*
 * An immutable pair of the endpoint URL and the access token. The token has no getter of its own
 * and is only available as the formatted header value.
 */
package com.obledor.android.core.utils.oauth.authorizationService.userInfo.objects;

/**
 * The identity server's user-info endpoint and the access token sent to it.
 */
public class GetUserInfoRequest {

    private final String userInfoEndpoint;
    private final String accessToken;

    public GetUserInfoRequest(String userInfoEndpoint, String accessToken) {
        this.userInfoEndpoint = userInfoEndpoint;
        this.accessToken = accessToken;
    }

    public String getUserInfoEndpoint() {
        return userInfoEndpoint;
    }

    /**
     * The Authorization header value for the access token.
     */
    public String getBearerToken() {
        // For example, the token "abc" gives "Bearer abc"; a null token would give "Bearer null".
        return "Bearer " + accessToken;
    }
}
