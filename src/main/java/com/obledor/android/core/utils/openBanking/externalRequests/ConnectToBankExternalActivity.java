package com.obledor.android.core.utils.openBanking.externalRequests;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.utils.openBanking.externalRequests.objects.ConnectToBankResponse;

import net.openid.appauth.internal.Logger;

/**
 * ConnectToBankExternalActivity starts the connect-to-bank intent, receives the redirect
 * response and forwards it to the complete intent, then wraps up itself.
 */
public class ConnectToBankExternalActivity extends Activity
{

    /**
     * Extra key for the intent to launch; it is also written back in onSaveInstanceState so it
     * survives recreation.
     */
    public static final String IDP_EXTRA = "connectToBankIntent";

    /**
     * Extra key for the PendingIntent that receives the redirect result or the cancellation; it is
     * also written back in onSaveInstanceState so it survives recreation.
     */
    public static final String KEY_USED_INTENT = "connectToBankCompleteIntent";
    public Intent startIntent;
    public PendingIntent completeIntent;

    /**
     * The first onResume launches startIntent; later resumes are treated as the return from it.
     */
    public boolean started;

    private static final String KEY_STARTED = "connectToBankStarted";

    public ConnectToBankExternalActivity()
    {
        started = false;
    }

    public static Intent createResponseHandlingIntent(Context context, Uri responseUri)
    {
        Intent intent = new Intent(context, ConnectToBankExternalActivity.class);
        intent.setData(responseUri);
        // SINGLE_TOP with CLEAR_TOP sends the redirect to the existing instance through
        // onNewIntent instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    public static Intent createStartForResultIntent(Intent startIntent, PendingIntent completeIntent)
    {
        Intent intent = new Intent(CoreApplicationClass.getInstance().getContext(), ConnectToBankExternalActivity.class);

        intent.putExtra(IDP_EXTRA, startIntent);

        intent.putExtra(KEY_USED_INTENT, completeIntent);

        return intent;
    }


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle state = savedInstanceState;
        if (state == null)
        {
            // when started via createStartForResultIntent, no savedInstanceState will be present
            // and intent extras should be parsed to obtain a start intent
            state = getIntent().getExtras();
            if (state == null)
            {
                Logger.warn("No stored state - unable to handle response");
                finish();
                return;
            }
        }

        // Taken from the saved state after recreation, otherwise from the launch extras.
        startIntent = state.getParcelable(IDP_EXTRA);
        completeIntent = state.getParcelable(KEY_USED_INTENT);
        started = state.getBoolean(KEY_STARTED, false);
    }

    /**
     * Called when the redirect is delivered to the existing instance, since the response
     * intent is created with FLAG_ACTIVITY_SINGLE_TOP and FLAG_ACTIVITY_CLEAR_TOP.
     *
     * @param intent The redirect intent.
     */
    @Override
    public final void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Replacing the intent lets onResume read the redirect URI with getIntent().getData().
        setIntent(intent);
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        if (!started)
        {
            // A null startIntent, for example when launched without the extra, would make
            // startActivity throw here.
            startActivity(startIntent);
            started = true;
            return;
        }

        // When the activity resumes without data, the user came back without a redirect, so it is
        // reported as cancelled.
        if(getIntent().getData() != null)
        {
            Uri responseData = getIntent().getData();

            ConnectToBankResponse resp = new ConnectToBankResponse();
            Intent responseDataIntent = resp.toIntent(responseData);

            if (responseDataIntent == null)
            {
                Logger.error("Failed to extract response from redirect");

            } else
            {
                // The raw redirect URI is attached so receivers can parse it again.
                responseDataIntent.setData(responseData);

                if (completeIntent != null)
                {
                    try
                    {
                        completeIntent.send(this, 0, responseDataIntent);
                    } catch (PendingIntent.CanceledException e)
                    {
                        e.printStackTrace();
                    }
                }

                setResult(RESULT_OK, responseDataIntent);
            }


        }else
        {
            if (completeIntent != null)
            {
                try
                {
                    Intent responseDataIntent = new Intent();
                    responseDataIntent.putExtra("extraResponse", "cancelled");
                    completeIntent.send(this, 0, responseDataIntent);
                } catch (PendingIntent.CanceledException e)
                {
                    e.printStackTrace();
                }
            }
        }
        // The activity always finishes once the hop returns, whether with success, failure or
        // cancellation.
        finish();
    }

    @Override
    public final void onSaveInstanceState(Bundle state)
    {
        super.onSaveInstanceState(state);
        state.putParcelable(IDP_EXTRA, startIntent);
        state.putParcelable(KEY_USED_INTENT, completeIntent);
        state.putBoolean(KEY_STARTED, started);
    }
}
