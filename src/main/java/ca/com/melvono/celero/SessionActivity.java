/*
 * Base activity that keeps a shared session countdown running while the user touches the screen.
 * It ends the session in two ways: through onTimeOut, or when a broadcast with the no-session
 * action arrives. Both paths mark the session as timed out and go through doLogoutAndGoToLogin.
 * The receiver field is created and registered in onCreate. It is then unregistered by whichever
 * of doLogoutAndGoToLogin or onDestroy runs first; setting the field to null records that this has
 * happened, so the second caller skips it.
 */
package ca.com.melvono.celero;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ca.com.melvono.celero.interfaces.TimeoutInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.utils.MobileSessionInformation;

import com.obledor.android.core.features.presenters.logout.LogoutPresenter;
import com.obledor.android.core.features.views.logout.LogoutView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.core.utils.LogUtils;

import moxy.presenter.InjectPresenter;

/**
 * This BaseActivity class monitors user interactions on the screen, in order to fire timeout when user is inactive for a certain amount of time.
 * Will make logout service, and return the user to the login screen.
 *
 */
public abstract class SessionActivity extends NewBaseActivity implements LogoutView, TimeoutInterface {

    private static final String TAG = "SessionActivity";
    private BroadcastReceiver errorServiceNoSessionBroadcastReceiver;

    @InjectPresenter
    LogoutPresenter logoutPresenter;

    private static final String SHOW_ERROR_MESSAGE_SERVICE_NO_SESSION = "showErrorMessageServiceNoSession";

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped in a locale-specific configuration before attachment, so
        // every resource the activity loads resolves in the app's chosen locale.
        super.attachBaseContext(newBase.createConfigurationContext(LocaleUtils.applyLocaleDefinitionsContext()));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN resets the countdown, so a single gesture restarts it once and not on
        // every move event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (MobileSessionInformation.getSingleton().getCountDownTimer() != null) {
                // The timer lives in the MobileSessionInformation singleton and is shared by all
                // session screens. It is cancelled before it is started so each new touch restarts
                // the countdown.
                MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
                MobileSessionInformation.getSingleton().getCountDownTimer().start();
            }
        }
        // The event is still passed to super, so the timer reset never swallows normal touch
        // handling.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        errorServiceNoSessionBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtils.v(TAG, "onReceive BroadcastReceiver!!!!!");
                // The session is flagged as timed out before logout, the same order onTimeOut
                // uses.
                MobileSessionInformation.getSingleton().setSessionTimeout(true);
                doLogoutAndGoToLogin();
            }
        };

        // From API 33 the receiver is registered on the context as not exported. Older versions
        // use LocalBroadcastManager. Both unregister paths repeat this version check so the
        // receiver is removed from the same place it was registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(errorServiceNoSessionBroadcastReceiver,
                    new IntentFilter(SHOW_ERROR_MESSAGE_SERVICE_NO_SESSION),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            LocalBroadcastManager.getInstance(this).registerReceiver(errorServiceNoSessionBroadcastReceiver,
                    new IntentFilter(SHOW_ERROR_MESSAGE_SERVICE_NO_SESSION));
        }
    }

    /**
     * When the activity is destroyed, cancels the countdowntimer related to the timeout.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (MobileSessionInformation.getSingleton().getCountDownTimer() != null) {
            MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
        }

        // the receiver may already have been unregistered by doLogoutAndGoToLogin
        if (errorServiceNoSessionBroadcastReceiver != null) {
            // The version branch matches the one used in onCreate; unregistering from the other
            // mechanism would not remove this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                unregisterReceiver(errorServiceNoSessionBroadcastReceiver);
            } else {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(errorServiceNoSessionBroadcastReceiver);
            }
            errorServiceNoSessionBroadcastReceiver = null;
        }
    }

    /**
     * Performs the logout action and returns the user to the login screen
     *
     */
    public void doLogoutAndGoToLogin() {

        // The logout request is sent with a BaseInput built from two nulls. Navigation to login
        // continues right away without waiting, and the onLogoutSuccess and onLogoutFailed
        // callbacks have empty bodies.
        BaseInput baseInput = new BaseInput(null, null);
        logoutPresenter.doLogout(baseInput);

        // Unregistering here and clearing the field keeps onDestroy, which runs after finish, from
        // unregistering the same receiver a second time.
        if (errorServiceNoSessionBroadcastReceiver != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                unregisterReceiver(errorServiceNoSessionBroadcastReceiver);
            } else {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(errorServiceNoSessionBroadcastReceiver);
            }
            errorServiceNoSessionBroadcastReceiver = null;
        }

        Intent i = new Intent(SessionActivity.this, LoginActivity.class);
        // These flags clear the existing task, so LoginActivity becomes its only activity and Back
        // cannot return to a session screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Opens LoginActivity on a fresh task with the boolean extra multiUserContractSelectorScreen
     * set to true. Unlike doLogoutAndGoToLogin it sends no logout request and does not flag a
     * timeout. The receiver is left for onDestroy to unregister.
     */
    public void goToLoginMultiUserContractSelectorScreen() {

        Intent intent = new Intent(this, LoginActivity.class);

        Bundle bundle = new Bundle();
        bundle.putBoolean("multiUserContractSelectorScreen", true);
        intent.putExtras(bundle);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLogoutFailed(String message, ErrorObj error) {

    }

    @Override
    public void onLogoutSuccess(ResponseLogout response) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Timeout from the shared timer follows the same path as the no-session broadcast: set the
     * timeout flag, then log out and navigate.
     */
    @Override
    public void onTimeOut(NewBaseActivity activity) {
        MobileSessionInformation.getSingleton().setSessionTimeout(true);
        doLogoutAndGoToLogin();
    }
}
