/*
 * Runs the pre-login and login flow in one activity that swaps fragments into a single frame and
 * reshapes a shared toolbar to match. The field currentLoginScreenType drives it all: each goTo
 * method sets it, then calls switchFragment and updateToolbarByScreenType, and
 * onFragmentBackPressed reads it to decide where back leads. onCreate picks the starting screen
 * from intent extras, reads release notes and eTransfer data from the intent, sets up the Ralderel
 * button and manager, and requests a service banner. The loading overlay and the banner share the
 * toolbar area, so showLoading hides the banner and hideLoading brings it back only while one was
 * received and the user has not closed it.
 */
package ca.com.melvono.celero.pbc.login;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.UriIdlingResource;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.components.ProgressDialogFragment;
import ca.com.melvono.celero.components.topAlert.TopAlertView;
import ca.com.melvono.celero.components.topBanner.ITopBanner;
import ca.com.melvono.celero.components.topBanner.TopBanner;
import ca.com.melvono.celero.components.ralderel.RalderelManager;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.interfaces.LoadingInterface;
import ca.com.melvono.celero.interfaces.PasswordRecoveryCancelInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.pbc.login.LoginManagerFragment;
import ca.com.melvono.celero.newbase.pbc.preLogin.PreLoginManagerFragment;
import ca.com.melvono.celero.newbase.pbc.preLogin.PreLoginOptionsFragment;
import ca.com.melvono.celero.newbase.pbc.preLogin.branches.BranchesFragment;
import ca.com.melvono.celero.newbase.pbc.preLogin.serviceBanner.ServiceBannerPresenter;
import ca.com.melvono.celero.newbase.pbc.preLogin.serviceBanner.ServiceBannerView;
import ca.com.melvono.celero.newbase.pbc.preLogin.serviceBanner.objects.ServiceBannerRequest;
import ca.com.melvono.celero.newbase.pbc.preLogin.serviceBanner.objects.ServiceBannerResponse;
import ca.com.melvono.celero.pbc.PublicActivity;
import ca.com.melvono.celero.pbc.SettingsActivity;
import ca.com.melvono.celero.pbc.multiUserContract.MultiUserContractSelectorFragment;
import ca.com.melvono.celero.pbc.releaseNotes.ReleaseNotesDialog;
import ca.com.melvono.celero.pbc.releaseNotes.ReleaseNotesOnboardDialog;
import ca.com.melvono.celero.pvt.contacts.ContactsFragment;
import ca.com.melvono.celero.pvt.contacts.ContactsFragmentManager;
import ca.com.melvono.celero.pvt.etransfers.ETransferDL;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileSessionInformation;
import ca.com.melvono.celero.utils.PermissionsUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.models.log.LogModel;
import com.obledor.android.core.features.presenters.backgroundImageManagement.BackgroundImageManagementPresenter;
import com.obledor.android.core.features.presenters.biometric.fingerprint.FingerprintAuthenticationPresenter;
import com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView;
import com.obledor.android.core.features.views.biometric.fingerprint.FingerprintAuthenticationView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.releaseNotes.ReleaseNote;
import com.obledor.android.core.model.output.releaseNotes.ReleaseNotesOutput;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.core.utils.StringUtils;
import com.ralderel.sdk.core.ui.RalderelUiButton;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import features.AppFeatureFlags;
import textutils.StringUtils2;

/**
 * Receives the results of three injected presenters (background image, fingerprint, service
 * banner), the Ralderel configuration listener and the top banner as view callbacks on this
 * activity.
 */
public class LoginActivity extends PublicActivity
        implements LoadingInterface, BackgroundImageManagementView, PasswordRecoveryCancelInterface, FingerprintAuthenticationView, RalderelManager.RalderelConfigurationListener, ITopBanner, ServiceBannerView {

    private static final String TAG = "LoginActivity";
    public static final String GO_TO_USER_SELECTOR = "goToUserSelector";
    public static final String MULTI_USER_CONTRACT_SELECTOR_SCREEN_TAG = "multiUserContractSelectorScreen";
    /**
     * Sent with presenter and log requests so results can be matched to this component; it comes
     * from the Class object's hashCode, so its value can differ between process runs.
     */
    private static final Integer COMPONENT_TAG = LoginActivity.class.hashCode();
    public static final String GOTO_ACTION_TAG = "gotoAction";
    /**
     * Read from the MULTI_USER_CONTRACT_SELECTOR_SCREEN_TAG extra in onCreate and used only there
     * to choose the starting screen.
     */
    private boolean multiUserContractSelectorScreen = false;
    /**
     * Set from the GO_TO_USER_SELECTOR extra or when backing out of MULTI_USER_CONTRACT;
     * goToLoginFragment hands it to the new LoginFragment and then resets it to false, so it
     * applies to one fragment creation only.
     */
    private boolean isRedirectInputUser = false;
    public transient ImageView rootImageView;
    /**
     * Assigned only when the update dialog for a newer version is built; isReleaseNotesActive
     * returns false while it is null.
     */
    ReleaseNotesDialog releaseNotesDialog;
    /**
     * Drives both the toolbar layout and back navigation; the goTo methods write it before the
     * fragment and toolbar change.
     */
    private LoginScreenType currentLoginScreenType;
    /**
     * Stored by processReleaseNotes so showReleaseNotesDialog can read the release number,
     * mandatory flag and download link from it.
     */
    private ReleaseNotesOutput responseLatestUpdateNotes;
    private String updateUrl;
    private String gotoAction;
    private SuperRelativeLayout rootView;
    /**
     * Reset to 0 in onCreate; changed only through the getter and setter below.
     */
    protected int failedTriesCount;
    /**
     * When true, goToMultiUserContractSelectorFragment changes the screen type and toolbar but
     * leaves the current fragment in the frame.
     */
    private boolean isLoginMultiStep;
    private NewBaseFragment fragmentManager;
    private ProgressDialogFragment progressDialogFragment;
    RalderelUiButton ralderelUiButton;
    private RalderelManager ralderelManager;
    private TopAlertView topAlertView;
    private ApplicationPageTag internalLinkPage;
    private ViewPager mPager;
    /**
     * Static, so an eTransfer read from one intent stays available to later instances of this
     * activity until a new intent or setETransferDL replaces it.
     */
    private static ETransferDL eTransfer;
    private static final String REDIRECT_URI_ETRANSFER = "bgr://eTransfer";
    private transient RelativeLayout toolbarMainLayout;
    private transient FrameLayout loginFrameLayout;
    /**
     * Matched in onActivityResult together with RESULT_HIDE_LOADING to pass the result on to the
     * current LoginFragment.
     */
    public static final int LOGIN_ACTIVITY_REQUEST_CODE = 101;
    public static final int RESULT_HIDE_LOADING = 201;
    /**
     * Shared-preferences key recording that the notification permission request finished once, so
     * it is not asked on every launch.
     */
    private static final String NOTIFICATION_PERMISSION_ASKED = "notification_permission_asked";
    /**
     * Assigned only on the non-OAuth path of goToLoginFragment; with OAuth it keeps whatever value
     * it had.
     */
    private LoginFragment currentLoginFragment;
    /**
     * isBannerVisible turns true when a banner with title and body arrives, and isBannerClosed
     * turns true when the user closes it; hideLoading re-shows the banner only while the first is
     * true and the second false.
     */
    private Boolean isBannerVisible = false;
    private Boolean isBannerClosed = false;

    /**
     * Asked in onCreate for the background image path; the answer comes back through
     * onGetBackgroundImagePathResult.
     */
    @InjectPresenter
    BackgroundImageManagementPresenter backgroundImageManagementPresenter;

    /**
     * Only asked whether a sensor is present; this activity's fingerprint callbacks do nothing
     * with the answers.
     */
    @InjectPresenter
    FingerprintAuthenticationPresenter fingerprintAuthenticationPresenter;

    /**
     * Requests the banner at the end of onCreate; the answer arrives in onGetServiceBannerSuccess
     * or onGetServiceBannerFailed, and both clear the loading overlay.
     */
    @InjectPresenter
    ServiceBannerPresenter serviceBannerPresenter;

    /**
     * One receiver handles both "viewHidden" and "viewVisible"; any action other than "viewHidden"
     * shows the button. ralderelUiButton is looked up late in onCreate, but registration happens only
     * in onResume, so the button is already set when a broadcast arrives.
     */
    private BroadcastReceiver viewHiddenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("viewHidden")) {
                ralderelUiButton.setVisibility(View.GONE);
            } else {
                ralderelUiButton.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Called when password recovery is cancelled; resetting to LOGIN lets updateUIByScreenType
     * show the loading state and rebuild the login fragment.
     */
    @Override
    public void actionCancel() {
        currentLoginScreenType = LoginScreenType.LOGIN;
        updateUIByScreenType();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in one built from the app's locale settings, so resources loaded
        // by this activity use that language instead of the device default.
        super.attachBaseContext(newBase.createConfigurationContext(LocaleUtils.applyLocaleDefinitionsContext()));
    }

    /**
     * Only FOR_YOU_LOGIN, LOGIN, MULTI_USER_CONTRACT, PRE_LOGIN, RECOVER_PASSWORD and
     * RECOVER_USERNAME have a case in updateUIByScreenType; the other values are set by the other
     * goTo methods or through setCurrentLoginScreenType.
     */
    public enum LoginScreenType {
        PRE_LOGIN, OPTIONS_LOGIN, FOR_YOU_LOGIN, LOGIN, MULTI_USER_CONTRACT, REGISTER_SECURITY_QUESTIONS, MULTI_STEP_SECURITY_QUESTIONS, RECOVER_PASSWORD, RECOVER_USERNAME, NEW_USER, PRE_LOGIN_OPTIONS, BRANCHES, CONTACTS, FTL_DELEGATE
    }

    @Override
    public void closeBanner() {
        // Marks the banner dismissed for the life of this activity, so later hideLoading calls no
        // longer bring it back, and puts the toolbar back in its place.
        isBannerClosed = true;
        rootView.findViewById(R.id.toolbar_include_layouts).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.pre_login_service_banner).setVisibility(View.GONE);
    }

    public ETransferDL getETransfer() {
        return eTransfer;
    }

    public int getFailedTriesCount() {
        return failedTriesCount;
    }

    public String getGotoAction() {
        return gotoAction;
    }

    public ApplicationPageTag getInternalLinkPage() {
        return internalLinkPage;
    }

    /**
     * Updates the toolbar before the fragment swap; the BRANCHES toolbar case turns on the
     * branches back include.
     */
    public void goToBranches() {
        currentLoginScreenType = LoginScreenType.BRANCHES;
        updateToolbarByScreenType();
        switchFragment(BranchesFragment.newInstance());
    }

    public void goToContactUs() {
        currentLoginScreenType = LoginScreenType.CONTACTS;
        updateToolbarByScreenType();
        switchFragment(ContactsFragment.newInstance());
    }

    public void goToLoginFragment() {
        currentLoginScreenType = LoginScreenType.LOGIN;

        // With OAuth the LoginManagerFragment is shown and neither the toolbar nor
        // currentLoginFragment is touched, so the toolbar keeps what the previous screen set.
        if (SessionInformation.getSingleton().isOauthEnable()) {
            switchFragment(LoginManagerFragment.newInstance());
        } else {
            currentLoginFragment = LoginFragment.newInstance(isRedirectInputUser);
            // Cleared right after use, so a later return to LOGIN opens without the redirect
            // unless backing out of MULTI_USER_CONTRACT sets it again.
            isRedirectInputUser = false;
            switchFragment(currentLoginFragment);
            updateToolbarByScreenType();
        }
    }


    public void goToMultiUserContractSelectorFragment() {
        currentLoginScreenType = LoginScreenType.MULTI_USER_CONTRACT;

        disableKeyboard();

        updateToolbarByScreenType();
        // In multi-step login the selector fragment is not swapped in; only the screen type and
        // toolbar change.
        if (!isLoginMultiStep){
            switchFragment(MultiUserContractSelectorFragment.newInstance());
        }
    }

    public void goToPreLoginFragment() {
        currentLoginScreenType = LoginScreenType.PRE_LOGIN;

        switchFragment(PreLoginManagerFragment.newInstance());
        updateToolbarByScreenType();
        // Hides only the overlay view; the window touch block set by onShowLoading is cleared
        // separately, in onHideLoading.
        rootView.hideLoadingView();
    }

    public void goToPreLoginOptionsFragment() {
        currentLoginScreenType = LoginScreenType.PRE_LOGIN_OPTIONS;

        switchFragment(PreLoginOptionsFragment.newInstance());
        updateToolbarByScreenType();
    }

    public void goToPreviousPage() {
        onFragmentBackPressed();
    }

    public void goToRecoverPassword() {
        currentLoginScreenType = LoginScreenType.RECOVER_PASSWORD;

        // The recovery fragments come from mProductView, inherited from the parent activity,
        // rather than being built here.
        switchFragment(mProductView.getPasswordRecoveryManagerFragment());
        updateToolbarByScreenType();
    }

    public void goToRecoverUsername() {
        currentLoginScreenType = LoginScreenType.RECOVER_USERNAME;

        switchFragment(mProductView.getUsernameRecoveryManagerFragment());
        updateToolbarByScreenType();
    }

    /**
     * Shares the CONTACTS type with goToContactUs, so both get the same toolbar, and back from
     * either goes to the pre-login options.
     */
    public void gotoContactsFragmentManager() {
        currentLoginScreenType = LoginScreenType.CONTACTS;

        updateToolbarByScreenType();
        switchFragment(new ContactsFragmentManager());
    }

    /**
     * Left empty: the sensor result does not change anything on this screen.
     */
    @Override
    public void hasFingerprintRegistered(boolean hasFingerprint) {

    }

    @Override
    public void hideLoading() {
        // Re-shows the banner that showLoading hid, but only once a banner was received and while
        // the user has not closed it.
        if (isBannerVisible && !isBannerClosed){
            showBannerState();
        }
        rootView.hideLoadingView();
    }

    /**
     * If the manager exists and the feature flags are not yet configured, shows the progress
     * dialog and starts configuration, whose outcome arrives in the onRalderelConfiguration
     * callbacks that dismiss the dialog. Otherwise the button is simply made visible. Both strings
     * pass straight to initConfiguration.
     */
    public void initRalderelButton(String undefinedGroup, String undefinedOrigin) {

        if (ralderelManager != null && !AppFeatureFlags.getInstance().isConfigured()) {
            progressDialogFragment.show(getSupportFragmentManager(), ProgressDialogFragment.TAG);
            ralderelManager.initConfiguration(undefinedGroup, undefinedOrigin, true);
        } else {
            ralderelUiButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void isFingerprintSensorAvailable(boolean isFingerprintAvailable) {
    }

    /**
     * Points the existing dialog at the new callback even when it is no longer showing, then
     * reports whether it is on screen.
     */
    public boolean isReleaseNotesActive(ReleaseNotesDialog.ReleaseNotesCallback releaseNotesCallback) {
        if (releaseNotesDialog != null) {
            releaseNotesDialog.setReleaseNotesCallback(releaseNotesCallback);
            return releaseNotesDialog.isShowing();
        }
        return false;
    }

    public View.OnClickListener mainToolbarGoBackClickListener() {
        return view -> onFragmentBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the RESULT_HIDE_LOADING answer to LOGIN_ACTIVITY_REQUEST_CODE is passed on, by
        // hand, to the current LoginFragment.
        if (requestCode == LOGIN_ACTIVITY_REQUEST_CODE && resultCode == RESULT_HIDE_LOADING) {
            if (currentLoginFragment != null) {
                currentLoginFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the loading overlay first, so it does not stay over whatever screen back leads
        // to.
        hideLoading();
        // The fragment in the login frame gets the first chance to handle back, and a true return
        // ends handling. A PreLoginOptionsFragment goes straight to pre-login; everything else
        // falls through to onFragmentBackPressed, which branches on currentLoginScreenType.
        if (getSupportFragmentManager().findFragmentById(R.id.login_frame_layout) instanceof NewBaseFragment) {
            NewBaseFragment fragment = (NewBaseFragment) getSupportFragmentManager().findFragmentById(R.id.login_frame_layout);

            if (fragment.onBackPressed()) {
                return;
            }

            if (fragment instanceof PreLoginOptionsFragment) {
                goToPreLoginFragment();
                return;
            }
        }
        onFragmentBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window is laid out without system bar limits from the
        // start; it is set again after the content view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_2);

        if (fingerprintAuthenticationPresenter != null) {
            fingerprintAuthenticationPresenter.isFingerprintSensorAvailable();
        }
        // Created once and reused for every Ralderel configuration attempt.
        progressDialogFragment = ProgressDialogFragment.newInstance();
        failedTriesCount = 0;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        rootView = findViewById(R.id.main_layout);
        rootView.hideLoadingView();

        rootImageView = findViewById(R.id.login_background_image_view);
        // The path arrives asynchronously, and onGetBackgroundImagePathResult decodes the file
        // into rootImageView, so that view must be looked up before this call.
        backgroundImageManagementPresenter.getBackgroundImagePath(new BaseInput(COMPONENT_TAG, null));
        // Both views must be found before updateUIByScreenType runs, because switchFragment and
        // the toolbar update use loginFrameLayout and toolbarMainLayout.
        toolbarMainLayout = findViewById(R.id.toolbar_main_layout);
        loginFrameLayout = findViewById(R.id.login_frame_layout);

        if (getIntent() != null) {
            if (getIntent().hasExtra(LoginActivity.MULTI_USER_CONTRACT_SELECTOR_SCREEN_TAG)) {
                multiUserContractSelectorScreen = getIntent().getBooleanExtra(LoginActivity.MULTI_USER_CONTRACT_SELECTOR_SCREEN_TAG, false);
            }
            if (getIntent().hasExtra(LoginActivity.GO_TO_USER_SELECTOR)) {
                isRedirectInputUser = getIntent().getBooleanExtra(LoginActivity.GO_TO_USER_SELECTOR, false);
            }
        }
        // Precedence: the multi-user extra wins, then the user-selector extra opens LOGIN,
        // otherwise PRE_LOGIN. If both extras are true the result is MULTI_USER_CONTRACT, and
        // isRedirectInputUser stays true for a later goToLoginFragment.
        currentLoginScreenType = multiUserContractSelectorScreen ? LoginScreenType.MULTI_USER_CONTRACT : (isRedirectInputUser ? LoginScreenType.LOGIN : LoginScreenType.PRE_LOGIN);

        //tab management
        updateUIByScreenType();

        // Extras are read only when the intent carries any; an intent with data but no extras also
        // skips the eTransfer URI parse below.
        if (getIntent() != null && getIntent().getExtras() != null) {
            //Release Notes
            ReleaseNotesOutput responseLatestUpdateNotes = null;
            // The local responseLatestUpdateNotes above shadows the field; processReleaseNotes
            // stores it in the field only when it has a version number.
            ReleaseNote responseLatestUpdateRelease = null;
            if (getIntent().hasExtra("releaseNotes")) {
                responseLatestUpdateNotes = (ReleaseNotesOutput) getIntent().getSerializableExtra("releaseNotes");
            }
            if (getIntent().hasExtra("releaseNotesDetails")) {
                responseLatestUpdateRelease = (ReleaseNote) getIntent().getSerializableExtra("releaseNotesDetails");
            }
            // Called even when both values are null; processReleaseNotes then does nothing.
            processReleaseNotes(responseLatestUpdateNotes, responseLatestUpdateRelease);

            //ETransfer
            if (getIntent().hasExtra("ETRANSFER_DL") && getIntent().getSerializableExtra("ETRANSFER_DL") != null) {
                // A serialized ETransferDL extra takes priority; the URI is parsed only when that
                // extra is absent or null.
                eTransfer = (ETransferDL) getIntent().getSerializableExtra("ETRANSFER_DL");
            } else if (StringUtils2.isNotEmpty(getIntent().getDataString()) && getIntent().getDataString().contains(REDIRECT_URI_ETRANSFER) &&
                    (getIntent() != null && getIntent().getData() != null &&
                            getIntent().getData().getHost() != null && getIntent().getData().getScheme() != null
                            && getIntent().getData().getEncodedQuery() != null)) {
                eTransfer = new ETransferDL(getIntent().getData().getHost(), getIntent().getScheme(), getIntent().getData().getEncodedQuery());
            }
        }

        // Unset until the splash reads the security configuration (a deep link may start here first).
        isLoginMultiStep = Boolean.TRUE.equals(SessionInformation.getSingleton().getMultiStepLoginEnabled());

        //when opened from a widget or a push notification while logged in, go to the private area instead.
        if (SessionInformation.getSingleton().getOpenFromWidgets()
                || SessionInformation.getSingleton().getOpenFromPushNotifications()) {
            // Redirects only when already logged in; otherwise the login flow continues here.
            // finish removes this activity so back does not return to it.
            if (MobileApplicationClass.getIsLoggedIn()) {
                startActivity(new Intent(this, mProductView.getPrivateActivity()));
                finish();
            }
        }

        //send any pending logs
        LogModel logModel = new LogModel();
        // Sends logs queued earlier, tagged with COMPONENT_TAG.
        logModel.sendLogsToService(COMPONENT_TAG);

        UriIdlingResource.getUriIdlingResource().decrement(this.getClass());

        UriIdlingResource.getUriIdlingResource().decrement(this.getClass());

        ralderelUiButton = findViewById(R.id.ralderel_button);
        ralderelUiButton.setButtonColor(getColor(R.color.ralderelBtn_color));
        // Receives this activity both as context and as its configuration listener, so results
        // return to onRalderelConfigurationSuccess or the error callbacks.
        ralderelManager = new RalderelManager(this, this);


        // POST_NOTIFICATIONS is a runtime permission only from API 33, and once a result comes
        // back onRequestPermissionsResult stores the asked flag so it is not requested again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!getNotificationPermissionAsked()) {
                requestNotificationPermission();
            }
        }

        // Asks for the login-page banner in the current language; the answer either shows the
        // banner or leaves it out, and then clears the loading overlay.
        serviceBannerPresenter.getServiceBanner(
                COMPONENT_TAG,
                new ServiceBannerRequest(
                        UmbracoEnum.SERVICE_BANNER.getTagName(),
                        UmbracoEnum.LOGIN.getTagName(),
                        LocaleUtils.getCurrentLocale().getLanguage(),
                        UmbracoEnum.SERVICE_BANNER.getTagName()
                )
        );
    }

    /**
     * Compares without case, so "Release" or "RELEASE" also match.
     */
    private boolean shouldHideEngine(String angularEnvironment) {
        return angularEnvironment.equalsIgnoreCase("release");
    }

    /**
     * Only stores the type; the caller must then call updateUIByScreenType or
     * updateToolbarByScreenType to apply it.
     */
    public void setCurrentLoginScreenType(LoginScreenType currentLoginScreenType) {
        this.currentLoginScreenType = currentLoginScreenType;
    }

    @Override
    public void onFingerprintAuthenticationFailed(CharSequence errString) {

    }

    @Override
    public void onFingerprintAuthenticationSuccess() {

    }

    @Override
    public void onGetBackgroundImagePathResult(String imagePath) {

        // Clears both the overlay and the touch block set by onShowLoading before the image is
        // decoded.
        onHideLoading();

        // A null path keeps the layout's own background. decodeFile returns null for a file it
        // cannot decode, and that null then clears the image view.
        if (imagePath != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_8888 keeps full colour and alpha at four bytes per pixel.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            rootImageView.setImageBitmap(bitmap);
        }

    }

    @Override
    public void onGetServiceBannerFailed(int tag, String result, ErrorObj error) {
        // A failed request only clears loading; no banner is shown.
        hideLoading();
    }

    @Override
    public void onGetServiceBannerSuccess(int tag, ResponseObjectResult<ServiceBannerResponse> result) {
        if (result.getResult() != null) {
            // Both title and HTML body must be non-empty; a banner with only one of them is
            // skipped, yet loading is still cleared below.
            if (!result.getResult().getTitle().isEmpty() && !result.getResult().getContentAsHtml().isEmpty()) {
                // Set before showing, so the hideLoading right after keeps the banner state.
                isBannerVisible = true;
                showTopBanner(result.getResult().getTitle(), result.getResult().getContentAsHtml());
            }
        }

        hideLoading();
    }


    @Override
    public void onHideLoading() {
        hideLoading();
        // Pairs with onShowLoading, which blocks all touches on the window while loading.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregister the BroadcastReceiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Must mirror the branch used in onResume: system receivers from API 33, local
            // broadcasts below it.
            unregisterReceiver(viewHiddenReceiver);
        } else {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(viewHiddenReceiver);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 7 is the request code passed in requestNotificationPermission; any result, granted or
        // denied, marks the permission as asked.
        if (requestCode == 7) {
            setNotificationPermissionAsked();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, and the timeout flag is cleared when shown, so an expiry flagged
        // elsewhere is reported once when this screen returns.
        showTimeoutDialog();

        // The same receiver object is registered under two separate filters, viewHidden and
        // viewVisible.
        IntentFilter filter = new IntentFilter("viewHidden");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a context-registered receiver must state an export flag, and
            // RECEIVER_EXPORTED lets broadcasts from other apps reach it; below 33 only in-process
            // local broadcasts arrive.
            registerReceiver(viewHiddenReceiver, filter, RECEIVER_EXPORTED);
        } else {
            LocalBroadcastManager.getInstance(this).registerReceiver(viewHiddenReceiver, filter);
        }

        filter = new IntentFilter("viewVisible");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(viewHiddenReceiver, filter, RECEIVER_EXPORTED);
        } else {
            LocalBroadcastManager.getInstance(this).registerReceiver(viewHiddenReceiver, filter);
        }
    }

    @Override
    public void onSetBackgroundImagePathResult(Boolean isSet) {

    }

    @Override
    public void onShowLoading() {
        showLoading();
        // FLAG_NOT_TOUCHABLE stops the window receiving touches, so input stays blocked until
        // onHideLoading clears it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onRalderelConfigurationError() {
        // Both error callbacks take the same path: dismiss the dialog shown by initRalderelButton
        // and still start the API, with both arguments false.
        progressDialogFragment.dismiss();
        ralderelManager.initApi(false, false);
    }

    @Override
    public void onRalderelConfigurationErrorPublic() {
        progressDialogFragment.dismiss();
        ralderelManager.initApi(false, false);
    }

    @Override
    public void onRalderelConfigurationSuccess() {
        //dismiss the progress dialog after 5s
        Handler handler = new Handler(Looper.getMainLooper());
        // Builds the config before initApi, whose first argument is true here and false on the
        // error paths; the dialog stays up for 5000 ms after these calls return.
        ralderelManager.createRalderelConfig();
        ralderelManager.initApi(true, false);

        handler.postDelayed(() -> {
            progressDialogFragment.dismiss();
        }, 5000);
    }

    public void setETransferDL(ETransferDL eTransferDL) {
        eTransfer = eTransferDL;
    }

    public void setFailedTriesCount(int failedTriesCount) {
        this.failedTriesCount = failedTriesCount;
    }

    public void setGotoAction(String gotoAction) {
        this.gotoAction = gotoAction;
    }

    public void setInternalLinkPage(ApplicationPageTag internalLinkPage) {
        this.internalLinkPage = internalLinkPage;
    }

    /**
     * Dismisses any alert this activity already showed first, so at most one of its top alerts is
     * up at a time; the message goes through FormatterUtils before display.
     */
    public void showDialogTopAlertMessage(String topDialogMessage, boolean breakLine) {
        if (topAlertView != null) topAlertView.dismiss();
        topAlertView = TopAlertView.createTopAlert(TopAlertView.TopAlertType.WARNING.id(), FormatterUtils.formatTopDialogMessageAppearance(topDialogMessage));
        topAlertView.show(getSupportFragmentManager(), TopAlertView.TAG);
    }

    @Override
    public void showLoading() {
        // Hides the banner while loading unless the user already closed it; isBannerVisible is
        // left as it is, so hideLoading can restore the banner.
        if (!isBannerClosed) {
            closeBannerState();
        }
        rootView.showLoadingView();
    }

    /**
     * The toolbar is made INVISIBLE rather than GONE, so it keeps its layout space; a new
     * TopBanner replaces any earlier one in the banner container, with this activity as its close
     * handler.
     */
    public void showTopBanner(String title, String body) {
        rootView.findViewById(R.id.toolbar_include_layouts).setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.pre_login_service_banner).setVisibility(View.VISIBLE);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.pre_login_service_banner, TopBanner.Companion.newInstance(title, body, this))
                .commit();
    }

    /**
     * Resets the shared toolbar to a base state, turns on the parts that belong to
     * currentLoginScreenType, then rebinds the back and settings listeners. For example, LOGIN
     * shows the main toolbar, logo, other options and go-back, while PRE_LOGIN hides the main
     * toolbar, logo and settings.
     */
    public void updateToolbarByScreenType() {

        // Marks this activity busy for the idling resource; each case of the switch below lowers
        // the count again.
        UriIdlingResource.getUriIdlingResource().increment(LoginActivity.this.getClass());

        LinearLayout loginToolbar = findViewById(R.id.toolbar_login_include);
        LinearLayout forYouToolbar = findViewById(R.id.toolbar_for_you_login_include);
        LinearLayout preLoginOptionsToolbar = findViewById(R.id.toolbar_pre_login_options_include);
        LinearLayout recoverPasswordToolbar = findViewById(R.id.toolbar_recover_password_login_include);
        LinearLayout recoverUserToolbar = findViewById(R.id.toolbar_recover_username_include);

        LinearLayout preLoginOptionsBackLayout = findViewById(R.id.toolbar_pre_login_options_back_ll);

        LinearLayout toolbarLayout = findViewById(R.id.toolbar_include_layouts);

        LinearLayout toolbarDefaultInclude = findViewById(R.id.toolbar_default_include);

        LinearLayout goBackLayout = findViewById(R.id.toolbar_go_back_ll);
        LinearLayout toolbarLogoLayout = findViewById(R.id.toolbar_logo_ll);
        LinearLayout settingsLayout = findViewById(R.id.toolbar_settings_ll);
        LinearLayout otherOptionsLayout = findViewById(R.id.toolbar_other_options_ll);
        LinearLayout forYouGoBackLayout = findViewById(R.id.toolbar_for_you_go_back_ll);
        LinearLayout recoverPasswordGoBackLayout = findViewById(R.id.toolbar_recover_password_go_back_ll);
        LinearLayout recoverUsernameGoBackLayout = findViewById(R.id.toolbar_recover_username_go_back_ll);
        LinearLayout branchesBackLayout = findViewById(R.id.toolbar_branches_back_ll);
        LinearLayout defaultBackLayout = findViewById(R.id.toolbar_default_back_ll);
        TextView title = findViewById(R.id.toolbar_title_tv);

        // Base state before the switch: login toolbar on, other toolbars off, and every direct
        // child of toolbar_include_layouts gone; each case then re-enables only what it needs.
        loginToolbar.setVisibility(View.VISIBLE);
        forYouToolbar.setVisibility(View.GONE);
        preLoginOptionsToolbar.setVisibility(View.GONE);
        hideLayoutChildren(toolbarLayout);
        recoverPasswordToolbar.setVisibility(View.GONE);
        recoverUserToolbar.setVisibility(View.GONE);
        // Switching on an enum dereferences it, so a null currentLoginScreenType throws here.
        switch (currentLoginScreenType) {

            case FTL_DELEGATE:
                loginToolbar.setVisibility(View.GONE);
                settingsLayout.setVisibility(View.GONE);
                preLoginOptionsToolbar.setVisibility(View.GONE);
                forYouToolbar.setVisibility(View.GONE);
                toolbarDefaultInclude.setVisibility(View.VISIBLE);
                UriIdlingResource.getUriIdlingResource().decrement(this.getClass());
                break;
            case PRE_LOGIN:
                loginFrameLayout.setVisibility(View.VISIBLE);
                loginToolbar.setVisibility(View.VISIBLE);
                toolbarMainLayout.setVisibility(View.GONE);
                otherOptionsLayout.setVisibility(View.GONE);
                toolbarLogoLayout.setVisibility(View.GONE);
                settingsLayout.setVisibility(View.GONE);
                UriIdlingResource.getUriIdlingResource().decrement(this.getClass());
                break;
            case OPTIONS_LOGIN:
                loginToolbar.setVisibility(View.GONE);
                toolbarMainLayout.setVisibility(View.GONE);
                otherOptionsLayout.setVisibility(View.GONE);
                toolbarLogoLayout.setVisibility(View.GONE);
                settingsLayout.setVisibility(View.GONE);
                UriIdlingResource.getUriIdlingResource().decrement(this.getClass());
                break;

            case FOR_YOU_LOGIN:
                UriIdlingResource.getUriIdlingResource().decrement(this.getClass());
                forYouToolbar.setVisibility(View.VISIBLE);
                title.setText(getResources().getString(R.string.preLogin_forYouTitle));
                break;

            case LOGIN:
                UriIdlingResource.getUriIdlingResource().decrement(this.getClass());
                loginFrameLayout.setVisibility(View.VISIBLE);
                toolbarMainLayout.setVisibility(View.VISIBLE);
                otherOptionsLayout.setVisibility(View.VISIBLE);
                goBackLayout.setVisibility(View.VISIBLE);
                toolbarLogoLayout.setVisibility(View.VISIBLE);
                break;

            case MULTI_USER_CONTRACT:
                UriIdlingResource.getUriIdlingResource().decrement(this.getClass());
                toolbarMainLayout.setVisibility(View.VISIBLE);
                otherOptionsLayout.setVisibility(View.GONE);
                goBackLayout.setVisibility(View.GONE);
                toolbarLogoLayout.setVisibility(View.VISIBLE);
                settingsLayout.setVisibility(View.GONE);
                break;
            case REGISTER_SECURITY_QUESTIONS:
                loginToolbar.setVisibility(View.GONE);
                forYouToolbar.setVisibility(View.VISIBLE);
                // Looks the title up inside forYouToolbar, unlike the activity-wide title lookup
                // used by FOR_YOU_LOGIN and NEW_USER.
                TextView forYouTitle = forYouToolbar.findViewById(R.id.toolbar_title_tv);
                forYouTitle.setText(getResources().getString(R.string.multistep_login_security_question));
                UriIdlingResource.getUriIdlingResource().decrement(this.getClass());
                break;
            case RECOVER_PASSWORD:
                UriIdlingResource.getUriIdlingResource().decrement(this.getClass());
                recoverPasswordToolbar.setVisibility(View.VISIBLE);
                break;
            case RECOVER_USERNAME:
                UriIdlingResource.getUriIdlingResource().decrement(this.getClass());
                recoverUserToolbar.setVisibility(View.VISIBLE);
                break;
            case NEW_USER:
                UriIdlingResource.getUriIdlingResource().decrement(this.getClass());
                forYouToolbar.setVisibility(View.VISIBLE);
                title.setText(getResources().getString(R.string.on_boarding_welcome));
                break;

            case PRE_LOGIN_OPTIONS:
                UriIdlingResource.getUriIdlingResource().decrement(this.getClass());
                loginToolbar.setVisibility(View.GONE);
                toolbarMainLayout.setVisibility(View.GONE);
                preLoginOptionsToolbar.setVisibility(View.VISIBLE);

                ImageView settingsIv = findViewById(R.id.toolbar_pre_login_options_settings_iv);
                // The pre-login settings icon gets its listener only in this case.
                settingsIv.setOnClickListener(preLoginSettingsClickListener());
                break;
            case BRANCHES:
                UriIdlingResource.getUriIdlingResource().decrement(this.getClass());
                toolbarMainLayout.setVisibility(View.GONE);
                settingsLayout.setVisibility(View.GONE);
                preLoginOptionsToolbar.setVisibility(View.GONE);

                // Turns back on the branches include that the base reset may have hidden.
                View includeBranchesBack = toolbarLayout.findViewById(R.id.toolbar_branches_include);
                includeBranchesBack.setVisibility(View.VISIBLE);
                break;
            case CONTACTS:
                UriIdlingResource.getUriIdlingResource().decrement(this.getClass());
                toolbarMainLayout.setVisibility(View.GONE);
                settingsLayout.setVisibility(View.GONE);
                preLoginOptionsToolbar.setVisibility(View.GONE);

                View includeContactsBack = toolbarLayout.findViewById(R.id.toolbar_contacts_include);
                includeContactsBack.setVisibility(View.VISIBLE);
                View goBackContactsLayout = toolbarLayout.findViewById(R.id.toolbar_contacts_back_ll);
                // Unlike the other back views, the contacts back view gets its listener only in
                // this case.
                goBackContactsLayout.setOnClickListener(mainToolbarGoBackClickListener());
                break;

        }

        // Called with the literal "release", so the settings entry ends hidden for every screen
        // type.
        if (shouldHideEngine("release")) {
            settingsLayout.setVisibility(View.GONE);
        }

        // Rebound on every call, even for views the current case hides, so each back control works
        // whenever it is later shown.
        goBackLayout.setOnClickListener(mainToolbarGoBackClickListener());
        settingsLayout.setOnClickListener(mainToolbarSettingsClickListener());
        forYouGoBackLayout.setOnClickListener(forYouToolbarGoBackClickListener());
        preLoginOptionsBackLayout.setOnClickListener(preLoginOptionBackClickListener());
        recoverPasswordGoBackLayout.setOnClickListener(mainToolbarGoBackClickListener());
        recoverUsernameGoBackLayout.setOnClickListener(mainToolbarGoBackClickListener());
        branchesBackLayout.setOnClickListener(mainToolbarGoBackClickListener());
        defaultBackLayout.setOnClickListener(mainToolbarGoBackClickListener());
    }

    /**
     * Same view changes as closeBanner, but without setting isBannerClosed, so the banner can
     * return.
     */
    private void closeBannerState() {
        rootView.findViewById(R.id.toolbar_include_layouts).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.pre_login_service_banner).setVisibility(View.GONE);
    }

    private View.OnClickListener forYouToolbarGoBackClickListener() {
        return view -> onFragmentBackPressed();

    }

    private boolean getNotificationPermissionAsked() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(NOTIFICATION_PERMISSION_ASKED, false);
    }

    private void goToForYouLoginFragment() {
        currentLoginScreenType = LoginScreenType.FOR_YOU_LOGIN;
        switchFragment(mProductView.getForYouListFragment());
        updateToolbarByScreenType();
    }

    /**
     * Hides only direct children, and an empty layout is left unchanged; nested views keep their
     * own visibility.
     */
    private void hideLayoutChildren(LinearLayout layout) {
        int childrenCount = layout.getChildCount();
        View child;
        for (int i = 0; i < childrenCount; i++) {
            child = layout.getChildAt(i);
            child.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener mainToolbarSettingsClickListener() {
        return view -> startActivity(new Intent(LoginActivity.this, SettingsActivity.class));
    }

    /**
     * Back is chosen by screen type rather than by the fragment back stack.
     */
    private void onFragmentBackPressed() {
        if (topAlertView != null) topAlertView.dismiss();
        switch (currentLoginScreenType) {

            case MULTI_USER_CONTRACT:
                // No break: after setting the redirect flag it shares the NEW_USER path, so the
                // new LoginFragment opens with the user-selector redirect.
                isRedirectInputUser = true;
            case NEW_USER:
            case REGISTER_SECURITY_QUESTIONS:
                goToLoginFragment();
                break;
            case PRE_LOGIN:
            case OPTIONS_LOGIN:
                // Back from the first screens closes the activity.
                finish();

                break;
            case RECOVER_PASSWORD:
            case RECOVER_USERNAME:
                // Hands back to onBackPressed, so the recovery fragment in the frame can handle it
                // first.
                onBackPressed();
                break;
            case FOR_YOU_LOGIN:
                // Back does nothing on this screen.
                break;
            case BRANCHES:
            case CONTACTS:
                goToPreLoginOptionsFragment();
                break;
            case FTL_DELEGATE:
                // Set to PRE_LOGIN before the pop; goToPreLoginFragment sets it again and replaces
                // the frame content.
                currentLoginScreenType = LoginScreenType.PRE_LOGIN;
                getSupportFragmentManager().popBackStack();
                goToPreLoginFragment();
                break;
            // Hides the frame before popping; the LOGIN and PRE_LOGIN toolbar cases make it
            // visible again.
            default:
                loginFrameLayout.setVisibility(View.GONE);
                getSupportFragmentManager().popBackStack();
                goToPreLoginFragment();
                break;
        }

    }


    private View.OnClickListener preLoginOptionBackClickListener() {
        return view -> goToPreLoginFragment();
    }


    private View.OnClickListener preLoginSettingsClickListener() {
        return view -> startActivity(new Intent(LoginActivity.this, SettingsActivity.class));
    }


    /**
     * Compares the installed version with output's number. If the installed one is older, the
     * update dialog shows the single latest note. If they are equal and ConfigData holds no
     * version or an older one, it stores the version and shows the onboarding notes once.
     * Otherwise it does nothing. Example: installed 2.3.0 against 2.4.0 shows the update dialog;
     * 2.4.0 against 2.4.0 with 2.3.0 stored shows onboarding.
     */
    private void processReleaseNotes(ReleaseNotesOutput output, ReleaseNote responseLatestUpdateRelease) {
        if (output != null && output.getNumber() != null) {
            responseLatestUpdateNotes = output;
            String versionName = output.getNumber();

            String actualVersionName = StringUtils.getAppVersion();
            // Stored even when no dialog follows; showOnboardReleaseNotes passes it to the
            // onboarding dialog.
            updateUrl = output.getAndroidDownloadLink();
            if (StringUtils.versionCompare(actualVersionName, versionName) < 0) {

                if (responseLatestUpdateRelease != null) {
                    showReleaseNotesDialog(responseLatestUpdateRelease);
                }


            } else if (StringUtils.versionCompare(actualVersionName, versionName) == 0 && (TextUtils.isEmpty(ConfigData.getReleaseNotesAppVersion()) || StringUtils.versionCompare(ConfigData.getReleaseNotesAppVersion(), versionName) < 0)) {
                //show just on the first run
                List<ReleaseNote> releaseNoteList = output.getReleaseNotes();
                // Saved before the dialog shows, so the notes appear only on the first run of this
                // version even if the dialog is closed at once.
                ConfigData.setReleaseNotesAppVersion(versionName);
                showOnboardReleaseNotes(releaseNoteList);
            }
        }
    }

    private void requestNotificationPermission() {
        String[] permissions = new String[]{Manifest.permission.POST_NOTIFICATIONS};
        // Uses request code 7, which onRequestPermissionsResult checks.
        PermissionsUtils.requestMultiplePermissionsIfNeeded(this, permissions, 7);
    }

    private void setNotificationPermissionAsked() {
        // apply writes asynchronously; getNotificationPermissionAsked reads the flag back from the
        // same default preferences.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(NOTIFICATION_PERMISSION_ASKED, true).apply();
    }

    private void showBannerState() {
        rootView.findViewById(R.id.toolbar_include_layouts).setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.pre_login_service_banner).setVisibility(View.VISIBLE);
    }

    private void showOnboardReleaseNotes(List<ReleaseNote> releaseNoteList) {
        // Finds the last note whose isPreview is "true" in any case and moves it to the front;
        // with no preview the order is kept. Example: notes A, B (preview), C become B, A, C.
        Boolean existPreview = false;
        // Placeholder only; it is used after the loop only when existPreview is true, and by then
        // a real note has replaced it.
        ReleaseNote releaseNotePreview = new ReleaseNote("", "", "", "", "");

        for (int i = 0; i < releaseNoteList.size(); i++) {
            if (releaseNoteList.get(i).getIsPreview() != null && !releaseNoteList.get(i).getIsPreview().isEmpty()) {
                if (releaseNoteList.get(i).getIsPreview().equalsIgnoreCase("true")) {
                    existPreview = true;
                    releaseNotePreview = releaseNoteList.get(i);
                }
            }
        }
        if (existPreview) {
            // remove takes out the first note equal to the preview before it is put at index 0, so
            // the list keeps its size.
            releaseNoteList.remove(releaseNotePreview);
            releaseNoteList.add(0, releaseNotePreview);
        }

        ReleaseNotesOnboardDialog releaseNotesDialog = new ReleaseNotesOnboardDialog(LoginActivity.this, releaseNoteList, updateUrl);
        releaseNotesDialog.setAskToUpdate(false); // y no se debe volver a preguntar
        releaseNotesDialog.show();
    }

    /**
     * Wraps the single latest note in a new list and stores it on responseLatestUpdateNotes,
     * replacing the notes that object held, then builds the dialog from the same object.
     */
    private void showReleaseNotesDialog(ReleaseNote responseLatestUpdateRelease) {
        List<ReleaseNote> releaseNoteList = new ArrayList<>();
        releaseNoteList.add(responseLatestUpdateRelease);
        responseLatestUpdateNotes.setReleaseNotes(releaseNoteList);
        // Kept in the field so isReleaseNotesActive can reach it later.
        releaseNotesDialog = new ReleaseNotesDialog(LoginActivity.this);
        releaseNotesDialog.setUpdateInfo(responseLatestUpdateRelease);
        releaseNotesDialog.setReleaseNumber(responseLatestUpdateNotes.getNumber());
        releaseNotesDialog.setMandatory(responseLatestUpdateNotes.getMandatory());
        releaseNotesDialog.setUrlUpdate(responseLatestUpdateNotes.getAndroidDownloadLink());
        releaseNotesDialog.show();
    }


    private void showTimeoutDialog() {
        // The flag is cleared before the dialog is built, so the expiry message appears once per
        // timeout.
        if (MobileSessionInformation.getSingleton().isSessionTimeout()) {
            MobileSessionInformation.getSingleton().setSessionTimeout(false);
            CeleroDialogBuilder builder = new CeleroDialogBuilder();
            builder.setTitle(getResources().getString(R.string.general_warning));
            builder.setMessage(getResources().getString(R.string.dialog_session_expired));
            builder.setSingleButton(true);

            builder.build().show(getSupportFragmentManager(), "CeleroDialog");
        }
    }

    /**
     * Margins are zeroed only for PreLoginManagerFragment; other fragments reuse the frame's
     * current params, so once cleared the margins stay zero for later fragments.
     */
    private void switchFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The cast requires the frame's parent to give MarginLayoutParams; setting the params
        // again also asks for a new layout pass.
        ViewGroup.MarginLayoutParams oldParams = (ViewGroup.MarginLayoutParams) loginFrameLayout.getLayoutParams();
        boolean shouldRemoveMargins = (fragment instanceof PreLoginManagerFragment);
        if (shouldRemoveMargins) oldParams.setMargins(0, 0, 0, 0);
        loginFrameLayout.setLayoutParams(oldParams);

        // replace is committed without addToBackStack, so the popBackStack calls in
        // onFragmentBackPressed only affect entries added elsewhere.
        fragmentManager.beginTransaction().replace(R.id.login_frame_layout, fragment).commit();
    }

    /**
     * Each call starts the loading state and blocks touches; screen types without a case here
     * leave it that way until onHideLoading runs.
     */
    public void updateUIByScreenType() {
        disableKeyboard();
        onShowLoading();
        // The goTo methods called here update the toolbar themselves, except the OAuth branch of
        // LOGIN.
        switch (currentLoginScreenType) {
            case FOR_YOU_LOGIN:
                goToForYouLoginFragment();
                break;
            case LOGIN:
                goToLoginFragment();
                break;
            case MULTI_USER_CONTRACT:
                goToMultiUserContractSelectorFragment();
                break;
            case PRE_LOGIN:
                goToPreLoginFragment();
                break;
            case RECOVER_PASSWORD:
                goToRecoverPassword();
                break;
            case RECOVER_USERNAME:
                goToRecoverUsername();
                break;
        }
    }
}
