/*
 * Completion hook of the user-info request. A single call delivers either the parsed UserInfo or
 * null, so implementations must check for null before reading any claims.
 */
package com.obledor.android.core.utils.oauth.authorizationService.userInfo;

import com.obledor.android.core.utils.oauth.authorizationService.userInfo.objects.UserInfo;

/**
 * Receives the user info, or null when the request failed.
 */
public interface GetUserInfoTaskCallback {
    void onTaskCompleted(UserInfo userInfo);
}
