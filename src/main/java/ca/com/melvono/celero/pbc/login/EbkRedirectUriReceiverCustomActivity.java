package ca.com.melvono.celero.pbc.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.application.ApplicationPageManager;
import ca.com.melvono.celero.pbc.SplashScreenActivity;
import ca.com.melvono.celero.pbc.aliasrecovery.AliasRecoveryActivity;
import ca.com.melvono.celero.pbc.firstTimeLogin.FirstTimeLoginActivity;
import ca.com.melvono.celero.pbc.firstTimeLogin.delegate.FirstTimeLoginDelegatePasswordActivity;
import ca.com.melvono.celero.pbc.onBoarding.OnBoardingActivity;
import ca.com.melvono.celero.pbc.passwordRecovery.PasswordRecoveryActivity;
import ca.com.melvono.celero.pvt.etransfers.ETransferDL;

import java.util.ArrayList;

import net.openid.appauth.AuthorizationManagementActivity;

import textutils.StringUtils2;

public class EbkRedirectUriReceiverCustomActivity extends LoginActivity {
    /**
     * Query parameter names read from the redirect URI: pan supplies the username and type marks a
     * small-business user.
     */
    private static final String PARAM_PAN = "pan";
    private static final String PARAM_TYPE = "type";
    /**
     * These markers are matched with contains() against the whole data string, so they can appear
     * anywhere in it and not only at the start.
     */
    private static final String REDIRECT_URI_ONBOARDING = "bgr://onboarding";
    private static final String REDIRECT_URI_FTL = "bgr://fltDefault";
    private static final String REDIRECT_URI_FTL_DELEGATE = "bgr://ftlDelegate";
    private static final String REDIRECT_URI_ETRANSFER = "bgr://eTransfer";
    private static final String REDIRECT_URI_RECOVER_PASSWORD = "bgr://recoverPwd";
    private static final String REDIRECT_URI_RECOVER_USERNAME = "bgr://recoverUserName";
    /**
     * Only TYPE_SMALL_BUSINESS is compared; any other type value, or a missing one, gives
     * isSmallBusiness false.
     */
    private static final String TYPE_SMALL_BUSINESS = "SB";
    private static final String TYPE_RETAIL = "RTL";

    private void goToDelegateFTL() {
        Bundle bundle = new Bundle();
        bundle.putString("username", getIntent().getData().getQueryParameter(PARAM_PAN));
        // Unlike the other first-time-login paths, this screen is started with request code -1
        // instead of the login request code.
        ApplicationPageManager.navigateToActivityForResult(this, FirstTimeLoginDelegatePasswordActivity.class, bundle, null, -1);
    }

    private void goToFTL() {
        Bundle bundle = new Bundle();
        bundle.putString("username", getIntent().getData().getQueryParameter(PARAM_PAN));
        // isNotEmpty guards the equals call against a missing parameter; e.g. type=SB gives true,
        // while type=RTL or no type gives false.
        bundle.putBoolean("isSmallBusiness", (StringUtils2.isNotEmpty(getIntent().getData().getQueryParameter(PARAM_TYPE)) && getIntent().getData().getQueryParameter(PARAM_TYPE).equals(TYPE_SMALL_BUSINESS)));
        ApplicationPageManager.navigateToActivityForResult(this, FirstTimeLoginActivity.class, bundle, null, LoginActivity.LOGIN_ACTIVITY_REQUEST_CODE);
    }

    private void goToOnboarding() {
        Bundle bundle = new Bundle();
        bundle.putString("username", getIntent().getData().getQueryParameter(PARAM_PAN));
        bundle.putBoolean("isSmallBusiness", (StringUtils2.isNotEmpty(getIntent().getData().getQueryParameter(PARAM_TYPE)) && getIntent().getData().getQueryParameter(PARAM_TYPE).equals(TYPE_SMALL_BUSINESS)));
        ApplicationPageManager.navigateToActivityForResult(this, OnBoardingActivity.class, bundle, null, LoginActivity.LOGIN_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Clears the task and starts LoginActivity as the only screen, then finishes this activity.
     */
    private void goToPreLogin() {
        ArrayList<Integer> flags = new ArrayList<>();
        flags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        flags.add(Intent.FLAG_ACTIVITY_NEW_TASK);
        flags.add(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ApplicationPageManager.navigateToActivity(this, LoginActivity.class, null, flags);
        finish();
    }

    private void goToRecoverAlias() {
        ApplicationPageManager.navigateToActivity(this, AliasRecoveryActivity.class, new Bundle(), null);
    }

    private void goToRecoverPass() {
        ApplicationPageManager.navigateToActivity(this, PasswordRecoveryActivity.class, new Bundle(), null);
    }

    private void goToSplashScreen() {
        // Does not finish this activity; onCreate calls finish() right after.
        startActivity(new Intent(this, SplashScreenActivity.class));
    }

    private void handleEtransferRedirect() {
        Intent intent;
        // A logged-in user goes straight to the navigation screen with the link parsed into an
        // ETransferDL; otherwise the splash screen receives the raw link and its parts as extras.
        if (MobileApplicationClass.getIsLoggedIn()) {
            MobileApplicationClass.getInstance().setIsLoggedIn(true);
            intent = new Intent(this, PrivateActivityWithNavigation.class);
            // The scheme here comes from the intent, which reports the scheme of its data URI, so
            // it matches the scheme extra used in the other branch.
            intent.putExtra("ETRANSFER_DL", new ETransferDL(getIntent().getData().getHost(), getIntent().getScheme(), getIntent().getData().getEncodedQuery()));
        } else {
            intent = new Intent(this, SplashScreenActivity.class);
            intent.putExtra("etransfer", getIntent().getDataString());
            intent.putExtra("host", getIntent().getData().getHost());
            intent.putExtra("scheme", getIntent().getData().getScheme());
            intent.putExtra("encodedquery", getIntent().getData().getEncodedQuery());
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the login request code paired with RESULT_HIDE_LOADING hides the indicator; every
        // result is still passed on to super.
        if (requestCode == LoginActivity.LOGIN_ACTIVITY_REQUEST_CODE && resultCode == LoginActivity.RESULT_HIDE_LOADING) {
            onHideLoading();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Login Core
        if ((getIntent().getData() != null && StringUtils2.isNotEmpty(getIntent().getData().getPath()) &&
                "/idsCallback".equals(getIntent().getData().getPath())) ||
                (getIntent().getData() == null || !StringUtils2.isNotEmpty(getIntent().getDataString()))) {

            // Reached for an /idsCallback path, or when the intent has no data or an empty data
            // string; the null test comes first, so getPath is read only on non-null data.
            startActivity(AuthorizationManagementActivity.createResponseHandlingIntent(this, getIntent().getData()));
            finish();

        } else {

            // Order matters because contains() is used: the first marker found wins, e.g. a link
            // containing both recoverPwd and eTransfer opens password recovery. The first five
            // helpers do not call finish(), so this activity stays below the opened screen.
            if (getIntent().getDataString().contains(REDIRECT_URI_RECOVER_PASSWORD)) {
                goToRecoverPass();
            } else if (getIntent().getDataString().contains(REDIRECT_URI_RECOVER_USERNAME)) {
                goToRecoverAlias();
            } else if (getIntent().getDataString().contains(REDIRECT_URI_ONBOARDING)) {
                goToOnboarding();
            } else if (getIntent().getDataString().contains(REDIRECT_URI_FTL)) {
                goToFTL();
            } else if (getIntent().getDataString().contains(REDIRECT_URI_FTL_DELEGATE)) {
                goToDelegateFTL();
            } else if (getIntent().getDataString().contains(REDIRECT_URI_ETRANSFER)) {
                handleEtransferRedirect();
            } else {
                // A URI with a scheme but no host and no path opens the splash screen; any other
                // unmatched URI goes to the AppAuth response handler.
                if (StringUtils2.isNotBlank(getIntent().getData().getScheme())
                        && StringUtils2.isEmpty(getIntent().getData().getHost())
                        && StringUtils2.isEmpty(getIntent().getData().getPath())) {
                    goToSplashScreen();
                } else {
                    startActivity(AuthorizationManagementActivity.createResponseHandlingIntent(this, getIntent().getData()));
                }
                finish();
            }
        }
    }
}
