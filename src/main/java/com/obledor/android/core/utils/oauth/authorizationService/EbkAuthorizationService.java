/*
 * Binds AppAuth's authorization service to the application context from CoreApplicationClass, and
 * adds a userinfo call that runs a GetUserInfoAsyncTask for the given request.
 */
package com.obledor.android.core.utils.oauth.authorizationService;

import androidx.annotation.NonNull;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.utils.oauth.authorizationService.userInfo.GetUserInfoAsyncTask;
import com.obledor.android.core.utils.oauth.authorizationService.userInfo.GetUserInfoTaskCallback;
import com.obledor.android.core.utils.oauth.authorizationService.userInfo.objects.GetUserInfoRequest;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationService;

public class EbkAuthorizationService extends AuthorizationService {

    public EbkAuthorizationService(@NonNull AppAuthConfiguration configuration) {
        super(CoreApplicationClass.getInstance().getContext(), configuration);
    }

    public void getUserInfo(GetUserInfoRequest getUserInfoRequest, GetUserInfoTaskCallback callback) {
        GetUserInfoAsyncTask userInfoAsyncTask = new GetUserInfoAsyncTask(getUserInfoRequest, callback);
        // Each call starts a new task and returns at once; the result is delivered only through
        // the callback.
        userInfoAsyncTask.execute();
    }
}
