/*
 * Relays OAuth authorization and logout requests through a short-lived activity. A caller builds
 * the launch intent with newIntentToCallActivity. onCreate then reads back the request type and
 * extra parameters, gets the AuthManager through an asynchronous callback, and starts the matching
 * request intent for a result. The request type's int code doubles as the request code, so
 * onActivityResult can map the result back to a type. There it hands an authorization response to
 * requestAuthToken, or reports errors and logout success to the static AuthManager.resultListener.
 */
package com.obledor.android.core.utils.oauth.resultManager;

import com.google.gson.Gson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.utils.oauth.AuthManager;
import com.obledor.android.core.utils.oauth.authorizationService.userInfo.GetUserInfoTaskCallback;
import com.obledor.android.core.utils.oauth.authorizationService.userInfo.objects.UserInfo;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;

public class OAuthCallbackActivity extends Activity
{
    /**
     * The int codes travel in the launch intent's extras and are reused as the activity request
     * code.
     */
    public enum RequestType
    {
        Authorization(0),
        Logout(1),
        Unknown(-1);

        private int type;

        RequestType(int type)
        {
            this.type = type;
        }

        /**
         * Overloads the implicit valueOf(String) with an int lookup, found by a linear scan. An
         * int with no match, for example 5, returns Unknown instead of throwing.
         */
        public static RequestType valueOf(int value)
        {
            for (RequestType type : RequestType.values())
            {
                if (type.type == value)
                {
                    return type;
                }
            }
            return Unknown;
        }
    }

    /**
     * Assigned in onCreate before getInstance is called, because the asynchronous callback reads
     * it later.
     */
    public RequestType requestType;
    public Map<String, String> extraParameters;

    /**
     * The map travels as a JSON string that onCreate parses back with Gson. A null map leaves out
     * the extra, and extraParameters then stays null.
     */
    public static Intent newIntentToCallActivity(RequestType requestType, Map<String, String> extraParameters)
    {
        Intent intent = new Intent(CoreApplicationClass.getInstance().getContext(), OAuthCallbackActivity.class);
        intent.putExtra("oauhtRequestType", requestType.type);

        if (extraParameters != null)
        {
            intent.putExtra("oauhtExtraParameters", new Gson().toJson(extraParameters));
        }

        // This flag allows starting the intent from a non-activity context, such as the
        // application context used above.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // A missing type key reads as 0, which maps to Authorization.
        requestType = RequestType.valueOf(bundle.getInt("oauhtRequestType"));

        if (bundle.get("oauhtExtraParameters") != null)
        {
            String ep = bundle.getString("oauhtExtraParameters");
            // The anonymous TypeToken keeps the generic type, so Gson builds a Map<String, String>
            // rather than a raw map.
            extraParameters = new Gson().fromJson(ep, new TypeToken<Map<String, String>>(){}.getType());
        }

        // If the manager lookup reports an error, it is forwarded to the listener without an
        // exception object, and this path does not finish the activity.
        AuthManager.getInstance(new AuthManager.GetInstanceCallBack()
        {
            @Override
            public void onError(ErrorObj error, String message)
            {
                OAuthRequestResultListener listener = AuthManager.resultListener;
                if (listener != null)
                {
                    listener.onError(error, message, null);
                }
            }

            @Override
            public void onGetInstance(AuthManager manager)
            {
                Intent requestIntent = null;

                // An Unknown type leaves requestIntent null, which leads to finish() below.
                if (manager != null)
                {
                    switch (requestType)
                    {
                        case Authorization:
                            requestIntent = manager.getOAuthRequestIntent(extraParameters);
                            break;
                        case Logout:
                            requestIntent = manager.getLogoutRequestIntent(extraParameters);
                            break;
                        default:
                            break;
                    }
                }
                else
                {
                    OAuthRequestResultListener listener = AuthManager.resultListener;
                    if (listener != null)
                    {
                        // The same formatted string fills both the ErrorObj description and the
                        // message argument.
                        listener.onError(new ErrorObj("27", null,
                                CoreApplicationClass.getInstance().getContext().getString(R.string.error_necessary_configs_missing, "Auth manager is null"), null, false),
                                CoreApplicationClass.getInstance().getContext().getString(R.string.error_necessary_configs_missing, "Auth manager is null"), null);
                    }
                }

                if (requestIntent !=  null)
                {
                    // Passing the type code as the request code (Authorization 0, Logout 1) is
                    // what lets onActivityResult recover the type. Unknown never gets here because
                    // it has no request intent.
                    startActivityForResult(requestIntent, requestType.type);
                }
                else
                {
                    finish();
                }
            }
        });
    }

    @Override
    public final void onActivityResult(final int requestCode, int resultCode, final Intent data)
    {
        AuthManager.getInstance(new AuthManager.GetInstanceCallBack()
        {
            @Override
            public void onError(ErrorObj error, String message)
            {
                OAuthRequestResultListener listener = AuthManager.resultListener;
                if (listener != null)
                {
                    listener.onError(error, message, null);
                }
            }

            @Override
            public void onGetInstance(AuthManager manager)
            {
                if (manager != null)
                {
                    // Maps the request code back to a type, so 1 becomes Logout. Any other code
                    // hits the default case and returns without finishing.
                    switch (RequestType.valueOf(requestCode))
                    {
                        case Authorization:
                            AuthorizationResponse response = AuthorizationResponse.fromIntent(data);
                            AuthorizationException ex = AuthorizationException.fromIntent(data);

                            if (response != null)
                            {
                                // After this call, the break reaches the finish() at the end of
                                // the callback. The activity therefore finishes before the token
                                // callback runs, and that callback's finish() is a second call.
                                manager.requestAuthToken(response, new GetUserInfoTaskCallback()
                                {
                                    @Override
                                    public void onTaskCompleted(UserInfo userInfo)
                                    {
                                        //Handle user info / new tokens
                                        finish();
                                    }
                                });
                            }
                            else if (ex != null)
                            {
                                // Both of these errors are reported with the same fixed error code
                                if (AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code == ex.code ||
                                    AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED.code == ex.code)
                                {
                                    // A user cancel and an access-denied result both map to code
                                    // "29", with ex.error passed as the message.
                                    ErrorObj error = new ErrorObj("29", null, ex.errorDescription, null, false);

                                    OAuthRequestResultListener listener = AuthManager.resultListener;
                                    if (listener != null)
                                    {
                                        listener.onError(error, ex.error, ex);
                                    }
                                }
                                else
                                {
                                    // Any other exception uses its numeric code as a string, so
                                    // code 5 becomes "5".
                                    ErrorObj error = new ErrorObj(ex.code + "", null, ex.errorDescription, null, false);

                                    OAuthRequestResultListener listener = AuthManager.resultListener;
                                    if (listener != null)
                                    {
                                        listener.onError(error, ex.error, ex);
                                    }
                                }
                            }
                            else
                            {
                                // When the result carries neither a response nor an exception,
                                // this returns without notifying the listener or finishing.
                                return;
                            }
                            break;
                        case Logout:
                            OAuthRequestResultListener listener = AuthManager.resultListener;
                            if (listener != null)
                            {
                                // Logout success is reported with both arguments null, whatever
                                // resultCode the logout request returned.
                                listener.onSuccess(null, null);
                            }
                            break;
                        default:
                            return;
                    }
                }
                else
                {
                    OAuthRequestResultListener listener = AuthManager.resultListener;
                    if (listener != null)
                    {
                        listener.onError(new ErrorObj("27", null,
                                CoreApplicationClass.getInstance().getContext().getString(R.string.error_necessary_configs_missing, "Auth manager is null"), null, false),
                                CoreApplicationClass.getInstance().getContext().getString(R.string.error_necessary_configs_missing, "Auth manager is null"), null);
                    }
                }

                // Reached after an authorization response or exception is handled, after logout,
                // or when the manager is null.
                finish();
            }
        });
    }
}
