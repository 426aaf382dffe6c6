package com.obledor.android.core.utils.oauth.authorizationService.userInfo;

import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.obledor.android.core.utils.oauth.authorizationService.ServiceUtils;
import com.obledor.android.core.utils.oauth.authorizationService.userInfo.objects.GetUserInfoRequest;
import com.obledor.android.core.utils.oauth.authorizationService.userInfo.objects.UserInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import okio.Okio;

/**
 * Runs the user-info request off the main thread and reports the result through the callback, or
 * null when the request fails.
 */
public class GetUserInfoAsyncTask extends AsyncTask<Void, Void, UserInfo>
{
    public final GetUserInfoRequest request;
    public final GetUserInfoTaskCallback callback;

    /**
     * Task to retrieve the user info from the backend.
     *
     * @param request The request to retrieve user info.
     * @param callback The callback method called after the user info request is completed.
     */
    public GetUserInfoAsyncTask(@NonNull GetUserInfoRequest request, @NonNull GetUserInfoTaskCallback callback)
    {
        this.callback = callback;
        this.request = request;
    }

    /**
     * Requests the user info from the backend.
     */
    @Override
    public final UserInfo doInBackground(Void... voids)
    {
        try
        {
            HttpURLConnection conn = ServiceUtils.getOpenConnection(Uri.parse(request.getUserInfoEndpoint()));

            conn.setRequestProperty("Authorization", request.getBearerToken());
            // Redirects are not followed, so the bearer token is only sent to the configured
            // user-info endpoint.
            conn.setInstanceFollowRedirects(false);

            InputStream responseStream = conn.getInputStream();
            String response = Okio.buffer(Okio.source(responseStream))
                    .readString(StandardCharsets.UTF_8);
            return new UserInfo(response);
        }
        catch (IOException ex)
        {
            // On an IOException the null result is reported once, from onPostExecute on the main
            // thread.
        }

        return null;
    }

    @Override
    public final void onPostExecute(UserInfo userInfo)
    {
        // Runs on the main thread after doInBackground returns, including the null returned after
        // a failure.
        super.onPostExecute(userInfo);
        //Send result to be handled.
        callback.onTaskCompleted(userInfo);
    }
}
