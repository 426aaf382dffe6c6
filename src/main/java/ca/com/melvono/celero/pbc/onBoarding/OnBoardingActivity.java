/*
 * Hosts the on-boarding flow. It reads a username and a small-business flag from the launching
 * intent, asks LoginPresenter for that alias's available credentials, and puts an
 * OnBoardingManager fragment in the content frame. The activity also handles back navigation. Back
 * either moves through the manager's child fragments or, on the last one, sets a hide-loading
 * result and returns to login. Many LoginView and LoginTypeView callbacks have empty bodies here.
 */
package ca.com.melvono.celero.pbc.onBoarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pbc.PublicActivity;
import ca.com.melvono.celero.pbc.firstTimeLogin.HideLoadingInterface;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.pbc.preLogin.loginType.LoginTypeView;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.login.LoginPresenter;
import com.obledor.android.core.features.views.login.LoginView;
import com.obledor.android.core.model.input.login.AliasAvailableCredentialsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.output.generic.ChallengeOutput;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.android.core.utils.LocaleUtils;

import java.util.List;

import moxy.presenter.InjectPresenter;

public class OnBoardingActivity extends PublicActivity implements HideLoadingInterface, LoginTypeView, LoginView
{
    public static final String USERNAME_TAG = "username";
    public static final String IS_SMALL_BUSINESS_TAG = "isSmallBusiness";

    /**
     * Uses the hash of the Class object as the tag for requests this activity starts. It is fixed
     * for the life of the process and is sent in each AliasAvailableCredentialsInput.
     */
    private static final Integer COMPONENT_TAG = OnBoardingActivity.class.hashCode();

    @InjectPresenter
    LoginPresenter loginPresenter;

    private OnBoardingManager onBoardingManager;

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Wraps the base context in a configuration from LocaleUtils before the superclass sees
        // it, so resources load with that locale.
        newBase = newBase.createConfigurationContext(LocaleUtils.applyLocaleDefinitionsContext());
        super.attachBaseContext(newBase);
    }

    public void onChallengeSuccess(ChallengeOutput response)
    {

    }

    public void onChallengeFailed(String errorMessage, ErrorObj error)
    {

    }

    @Override
    public void onSendOtpTokenSuccess(ResponseSendOtpToken responseSendOtpToken)
    {

    }

    @Override
    public void onSendOtpTokenFailed(String errorMessage, ErrorObj error)
    {

    }

    @Override
    public void onLoginSuccess(ResponseLogin responseLogin)
    {

    }

    @Override
    public void onLoginFailed(String errorMessage, ErrorObj error)
    {

    }

    @Override
    public void onTwoFactorAuthenticationSuccess(ResponseGeneric response)
    {

    }

    @Override
    public void onTwoFactorAuthenticationFailed(String errorMessage, ErrorObj error)
    {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture)
    {

    }

    /**
     * Only logs the login type result. Nothing else here reacts to it.
     */
    @Override
    public void onAllowedLoginSuccess(int loginTypeResult)
    {
        Log.i(TAG, "loginTypeResult=" + loginTypeResult);
    }

    @Override
    public void onAllowedLoginFailed(String message, ErrorObj error)
    {
        Log.e(TAG, message);

    }

    @Override
    public void onGetDefaultBiometricLoginCredentialSuccess(CredentialType credentialType)
    {

    }

    @Override
    public void onGetDefaultBiometricLoginCredentialFailed(String message, ErrorObj error)
    {

    }

    @Override
    public void onMandatoryPermissionsSuccess(CredentialType credentialType)
    {

    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> mandatoryPermissionsNames)
    {

    }

    public void userInvalidateMandatoryPermission(String message, ErrorObj error, List<String> mandatoryPermissionsNames)
    {

    }

    @Override
    public void onBiometricValidationFailed(String errorMessage, ErrorObj error)
    {

    }

    @Override
    public void onSetOAuthSuccess(Boolean response)
    {

    }

    @Override
    public void onGetOAuthSuccess(boolean response)
    {

    }

    @Override
    public void onGetAliasAvailableCredentialsSuccess(AliasAvailableCredentialsOutput result)
    {

    }

    @Override
    public void onGetAliasAvailableCredentialsFailed(String errorMessage, ErrorObj error)
    {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);
        // Clears any fullscreen flag so the status bar shows on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        startToolbar(false);
        formatToolbarIcons();

        // Runs whenever the content frame is empty: NewBaseActivity saves no fragment, so a remade
        // screen has none and starts from the intent; a fragment already there is not added twice.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null)
        {
            Intent intent = getIntent();
            // Both extras are needed to build the manager. With only USERNAME_TAG, the credentials
            // request still goes out, but onBoardingManager stays null, nothing is added to the
            // frame, and back presses do nothing.
            if(intent.hasExtra(USERNAME_TAG) && intent.hasExtra(IS_SMALL_BUSINESS_TAG))
            {
                String username = intent.getStringExtra(USERNAME_TAG);
                // The false default is never used, because hasExtra has already confirmed the flag
                // is present.
                onBoardingManager = OnBoardingManager.newInstance(username,intent.getBooleanExtra(IS_SMALL_BUSINESS_TAG,false), this);
                callGetAliasAvailableCredentials(username);
            }
            else if(intent.hasExtra(USERNAME_TAG))
            {
                String username = intent.getStringExtra(USERNAME_TAG);
                callGetAliasAvailableCredentials(username);
            }

            // Replaces the content frame with onBoardingManager, which is only done when both
            // extras were supplied and the manager exists.
            if (onBoardingManager != null)
            {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content_frame, onBoardingManager)
                        .commit();
            }
        }
        else
        {
            // Picks up the fragment that the FragmentManager put back, so onBackPressed can still
            // reach it. A fragment of another type leaves onBoardingManager null.
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (restored instanceof OnBoardingManager)
            {
                onBoardingManager = (OnBoardingManager) restored;
            }
        }
    }

    /**
     * Builds the input with this activity's tag and the username, leaving the other two arguments
     * null. It hands the input to the presenter and then shows the loading indicator.
     */
    private void callGetAliasAvailableCredentials(String username)
    {
        AliasAvailableCredentialsInput input = new AliasAvailableCredentialsInput(COMPONENT_TAG,null,username,null);
        loginPresenter.getAliasAvailableCredentials(input);
        showLoading();
    }

    /**
     * Removes both the up arrow and the toolbar's navigation icon. getSupportActionBar() returns
     * null if no action bar was set, so this needs the toolbar set up in onCreate.
     */
    public void hideBackButton()
    {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationIcon(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The toolbar up arrow goes through onBackPressed, so it follows the same step logic
            // as the system back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed()
    {
        // super.onBackPressed is never called, so the system back key never finishes this activity
        // by itself. With no manager, or a manager with no child fragments, the press is ignored.
        if(onBoardingManager != null && !onBoardingManager.getChildFragmentManager().getFragments().isEmpty())
        {
            // With exactly one child fragment, back leaves the flow. With two or more, the manager
            // handles the step change.
            if(onBoardingManager.getChildFragmentManager().getFragments().size() == 1)
            {
                // The result is set before returnToLogin. Android delivers the result that is in
                // place when the activity finishes.
                setResultToHideLoading();
                returnToLogin();
            }
            else
            {
                onBoardingManager.onBackPressed();
            }
        }
    }

    @Override
    public void setResultToHideLoading()
    {
        // result code that tells the caller to hide its loading screen
        setResult(LoginActivity.RESULT_HIDE_LOADING, new Intent());
    }
}
