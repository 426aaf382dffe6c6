/*
 * Shows a full-screen splash, reads launch extras, and holds navigation until a set of
 * asynchronous results has arrived. Once configuration is applied, the core presenter is
 * initialised, and initCoreSuccess then fires the security-configuration, release-notes and
 * content requests. Every presenter callback and every device-state callback records its outcome
 * in a field, then calls callStartNextActivity. That method navigates only when allNeededServices
 * passes and the activity is not already finishing. The chosen target is the login activity, or
 * the private activity for a logged-in widget launch, and it receives the release notes, note
 * details and e-transfer data in a bundle.
 */
package ca.com.melvono.celero.pbc;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.UriIdlingResource;
import ca.com.melvono.celero.configs.ProductView;
import ca.com.melvono.celero.newbase.application.ApplicationPageManager;
import ca.com.melvono.celero.pvt.etransfers.ETransferDL;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.MobileSessionInformation;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.presenters.core.CorePresenter;
import com.obledor.android.core.features.presenters.login.SecurityConfigurationsPresenter;
import com.obledor.android.core.features.presenters.releaseNotes.ReleaseNotesPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.features.views.core.CoreView;
import com.obledor.android.core.features.views.login.SecurityConfigurationsView;
import com.obledor.android.core.features.views.releaseNotes.ReleaseNotesView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.releaseNotes.ReleaseNote;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.login.ResponseSecurityConfigurations;
import com.obledor.android.core.model.output.releaseNotes.ReleaseNotesOutput;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.StringUtils;
import com.obledor.android.core.utils.oauth.AuthManager;

import textutils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import app.logging.AppLog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class SplashScreenActivity extends PublicActivity implements CoreView, SecurityConfigurationsView, ReleaseNotesView, ContentView, ContentGroupView {
    public static final String TAG = SplashScreenActivity.class.getSimpleName();

    public static final String ETRANSFER_TAG = "etransfer";
    public static final String ETRANSFER_HOST_TAG = "host";
    public static final String ETRANSFER_SCHEME_TAG = "scheme";
    public static final String ETRANSFER_ENCODED_QUERY_TAG = "encodedquery";
    private static final String ETRANSFER_PATH = "eTransfer";

    public static final String RELEASE_NOTES = "releaseNotes";
    public static final String RELEASE_NOTES_DETAILS = "releaseNotesDetails";

    /**
     * This is the identity hash of the Class object, reused as the tag on every request this
     * screen sends to a presenter.
     */
    private static final Integer COMPONENT_TAG = SplashScreenActivity.class.hashCode();

    @InjectPresenter
    CorePresenter corePresenter;
    @InjectPresenter
    SecurityConfigurationsPresenter securityConfigurationsPresenter;
    @InjectPresenter
    ReleaseNotesPresenter releaseNotesPresenter;
    @InjectPresenter
    ContentPresenter contentPresenter;
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    /**
     * These four flags each start false, and allNeededServices requires all of them to be true.
     */
    private boolean serviceReleaseNotesHasEnded = false;
    private boolean serviceReleaseNotesDetailsHasEnded = false;
    private boolean serviceSecurityConfigurationsHasEnded = false;
    /**
     * Null means "not reported yet", and the gate treats null the same as an unsafe result.
     */
    private Boolean isDebuggable = null, isEmulator = null, hasAppValidSignature = null, isFromValidStore = null;
    private boolean serviceUmbracoConfigurationHasEnded = false;
    private ReleaseNotesOutput responseLatestUpdateNotes;
    private ReleaseNote releaseNote;
    private ETransferDL eTransfer;
    String accountNumber=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UriIdlingResource.getUriIdlingResource().increment(getClass());
        UriIdlingResource.getUriIdlingResource().increment(getClass());
        MobileApplicationClass mobileApplicationClass = (MobileApplicationClass) getApplication();
        // The product view is set before any callback can run, because getGoToFragment reads it to
        // choose the next activity.
        mobileApplicationClass.setProductView(new ProductView());
        // The window feature and fullscreen flags are set before setContentView, which the
        // framework requires for requestWindowFeature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // On a rooted device an alert is shown instead and the configuration step is not started
        // here, so the callbacks that would open the gate are not triggered.
        if (!detectDeviceRooted(this)) {
                setAppConfigurations(this);
        } else {
            showAlertNoButtons(getResources().getString(R.string.dialog_mandatory_permissions_rejected_title), getString(R.string.general_jailbreak_message), AlertDialogFragment.AlertType.WARNING.getValue(), false);
        }

        if (this.getIntent() != null && this.getIntent().getExtras() != null) {

            Log.d(TAG, " Have some extras.");
            // The three widget extras are checked in order, and only the first one present is
            // used.
            if (this.getIntent().hasExtra("OPEN_FROM_WIDGETS_FAVOURITE")) {
                try {
                    Log.d(TAG, " Have a extra favourite and will test is is possible to get this favourite.");
                    // A payload of the wrong type throws ClassCastException, which is caught and
                    // logged, and the session favourite is then left unchanged.
                    Favourite favourite = (Favourite) this.getIntent().getExtras().getSerializable("OPEN_FROM_WIDGETS_FAVOURITE");
                    Log.d(TAG, " Favourite = " + favourite);
                    SessionInformation.getSingleton().setFavouriteFromWidgets(favourite);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            } else if (this.getIntent().hasExtra("OPEN_FROM_WIDGETS")) {
                String id = this.getIntent().getStringExtra("OPEN_FROM_WIDGETS");
                // A non-null account number here later makes isWidget true.
                MobileSessionInformation.getSingleton().setAccountNumber(id);
            }else if (this.getIntent().hasExtra("OPEN_FROM_WIDGETS_ACCOUNT_DETAIL")) {
                try {
                    PreLoginWidgets preLoginWidgets = (PreLoginWidgets) this.getIntent().getExtras().getSerializable("OPEN_FROM_WIDGETS_ACCOUNT_DETAIL");
                    Log.d(TAG, " PreLoginWidgets = " + preLoginWidgets);
                    MobileSessionInformation.getSingleton().setPreLoginWidgets(preLoginWidgets);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        }

        if (this.getIntent().getData() != null) {
            // The host is compared ignoring case, so both "etransfer" and "eTransfer" deep links
            // are accepted.
            if (StringUtils2.isNotBlank(this.getIntent().getData().getHost()) && ETRANSFER_PATH.equalsIgnoreCase(this.getIntent().getData().getHost())) {
                eTransfer = new ETransferDL(this.getIntent().getData().getHost(),
                        this.getIntent().getData().getScheme(),
                        this.getIntent().getData().getEncodedQuery());
            }
        }

        // All four extras must be non-empty; because this block runs after the deep-link block, it
        // replaces any e-transfer built from the URI.
        if (StringUtils2.isNotEmpty(this.getIntent().getStringExtra(ETRANSFER_TAG)) &&
                StringUtils2.isNotEmpty(this.getIntent().getStringExtra(ETRANSFER_HOST_TAG)) &&
                StringUtils2.isNotEmpty(this.getIntent().getStringExtra(ETRANSFER_SCHEME_TAG)) &&
                StringUtils2.isNotEmpty(this.getIntent().getStringExtra(ETRANSFER_ENCODED_QUERY_TAG))) {

            eTransfer = new ETransferDL(this.getIntent().getStringExtra(ETRANSFER_HOST_TAG),
                    this.getIntent().getStringExtra(ETRANSFER_SCHEME_TAG),
                    this.getIntent().getStringExtra(ETRANSFER_ENCODED_QUERY_TAG));
        }

        if (this.getIntent() != null && this.getIntent().getBooleanExtra("OPEN_FROM_PUSH", false)) {
            SessionInformation.getSingleton().setOpenFromPushNotifications(true);
        }
        // The auth manager is reset only when the session already has OAuth enabled.
        if (SessionInformation.getSingleton().isOauthEnable()) {
            AuthManager.resetInstance();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onBackPressed() {
        // Back closes the splash instead of returning to a previous screen.
        finish();
    }

    private void callStartNextActivity() {
        // Once the splash has moved on, a later callback (the second init after an OAuth change)
        // does not start the login again.
        if (allNeededServices() && !isFinishing()) {
            startNextActivity();
        }
    }

    /**
     * Returns true only for SUCCESS; otherwise it logs whether the user can resolve the problem
     * and returns false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        final int resultCode = googleAPI.isGooglePlayServicesAvailable(this);
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        } else {
            if ( googleAPI.isUserResolvableError(resultCode)) {
                LogUtils.i(TAG, "User should install Google Play Services.");
            } else {
                LogUtils.i(TAG, "This device is not supported.");
            }
            return false;
        }
    }

    @Override
    public void setConfigurationsResult() {
        // Core init reports back through initCoreSuccess or initCoreFailed.
        corePresenter.initCore(COMPONENT_TAG, null);
    }

    @Override
    public void initCoreSuccess() {
        // On the first success the content flag is still false, so the three requests go out; a
        // later success, after onGetContentSuccess has set the flag, only rechecks the gate.
        if (!serviceUmbracoConfigurationHasEnded) {
            // The same input object, carrying the component tag, is shared by the two presenter
            // calls.
            BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
            securityConfigurationsPresenter.getSecurityConfigurations(baseInput);
            releaseNotesPresenter.getReleaseNotes(baseInput);
            getUmbracoSecurityCenterConfiguration();
        } else {
            callStartNextActivity();
        }
    }

    @Override
    public void onGetSecurityConfigurationsSuccess(ResponseSecurityConfigurations response) {
        AppLog.logInfo(TAG, "onGetSecurityConfigurationsSuccess");
        serviceSecurityConfigurationsHasEnded = true;
        callStartNextActivity();
    }

    @Override
    public void onGetReleaseNotesSuccess(ReleaseNotesOutput response) {
        AppLog.logInfo(TAG, "onGetReleaseNotesSuccess");
        responseLatestUpdateNotes = response;
        serviceReleaseNotesHasEnded = true;
        String version = responseLatestUpdateNotes.getNumber();
        // A negative comparison fetches the onboarding content group and leaves the details flag
        // false until that call returns; any other result marks details done at once.
        if(StringUtils.versionCompare(StringUtils.getAppVersion(), version) < 0) {
            contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(COMPONENT_TAG, UmbracoEnum.ONBOARDING_TOUR));
        }else{
            serviceReleaseNotesDetailsHasEnded = true;
            callStartNextActivity();
        }
    }

    public AlertButtonClickListener getOkButtonInterface() {
        return new AlertButtonClickListener() {
            @Override
            public void buttonClicked() {

            }
        };
    }

    public void userInvalidateMandatoryPermission(String message, ErrorObj error, List<String> permission) {

    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> permission) {
        hideLoading();
        // Error code "13" selects the permissions-rejected text; every other code shows the
        // generic server error.
        String genericMessage = error.getCode().equals("13") ? getResources().getString(R.string.dialog_mandatory_permissions_rejected_description) : getResources().getString(R.string.error_generic_server_error_message);
        showAlertWithOneButton(getResources().getString(R.string.dialog_mandatory_permissions_rejected_title), genericMessage, new AlertButtonObject(getResources().getString(R.string.celero_ok), getOkButtonInterface()), AlertDialogFragment.AlertType.WARNING.getValue(), false);
    }

    @Override
    public void onGetReleaseNotesFailed(String message, ErrorObj error) {
        AppLog.logInfo(TAG, "onGetReleaseNotesFailed");
        // Both release flags are set because no details request will follow a failed notes call.
        serviceReleaseNotesHasEnded = true;
        serviceReleaseNotesDetailsHasEnded = true;
        callStartNextActivity();
    }

    @Override
    public void onGetSecurityConfigurationsFailed(String message, ErrorObj error) {
        AppLog.logInfo(TAG, "onGetSecurityConfigurationsFailed");
        serviceSecurityConfigurationsHasEnded = true;
        callStartNextActivity();
    }

    public void initCoreFailed(String message, ErrorObj error) {

    }

    @Override
    public void debuggableState(boolean isDebuggable) {
        // Each device-state callback stores its result and rechecks the gate, so whichever check
        // reports last can trigger navigation.
        this.isDebuggable = isDebuggable;
        callStartNextActivity();
    }

    @Override
    public void emulatorDetectionState(boolean isEmulator) {
        this.isEmulator = isEmulator;
        callStartNextActivity();
    }

    @Override
    public void appPackageInstallerState(boolean isValidStore) {
        this.isFromValidStore = isValidStore;
        callStartNextActivity();
    }

    @Override
    public void appSignatureState(boolean hasValidSignature) {
        this.hasAppValidSignature = hasValidSignature;
        callStartNextActivity();
    }

    public boolean allNeededServices() {
        //
        // Every security check enabled on session must have reported a safe state,
        // and all service calls must have ended, before moving to the next activity.
        //
        if (SessionInformation.getSingleton().isShouldCheckDebuggable()) {
            // With the debuggable check enabled, both an unreported state (null) and a debuggable
            // device (true) block navigation.
            if (isDebuggable == null || isDebuggable) {
                return false;
            }
        }
        if (SessionInformation.getSingleton().isShouldCheckEmulatorDetection()) {
            if (isEmulator == null || isEmulator) {
                return false;
            }
        }
        if (SessionInformation.getSingleton().isShouldCheckPackageInstaller()) {
            // For the installer and signature checks the test is inverted: only an explicit true
            // lets the gate pass.
            if (isFromValidStore == null || !isFromValidStore) {
                return false;
            }
        }
        if (SessionInformation.getSingleton().isShouldCheckAppSignature()) {
            if (hasAppValidSignature == null || !hasAppValidSignature) {
                return false;
            }
        }

        // Beyond the security checks, all four service flags must be true; a release-notes success
        // that still waits on details leaves the last flag false.
        return serviceReleaseNotesHasEnded &&
                serviceSecurityConfigurationsHasEnded &&
                serviceUmbracoConfigurationHasEnded &&
                serviceReleaseNotesDetailsHasEnded;
    }

    public void startNextActivity() {
        MobileApplicationClass mobileApplicationClass = (MobileApplicationClass) getApplication();
        Bundle bundle = new Bundle();
        // The notes are null if their request failed, and the details are null unless the
        // content-group call returned items.
        bundle.putSerializable(RELEASE_NOTES, responseLatestUpdateNotes);
        bundle.putSerializable(RELEASE_NOTES_DETAILS, releaseNote);
        bundle.putSerializable("ETRANSFER_DL", eTransfer);
        ArrayList<Integer> flags = new ArrayList<>();
        // The new task is started with its back stack cleared, so the splash and earlier screens
        // are not left behind.
        flags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        flags.add(Intent.FLAG_ACTIVITY_NEW_TASK);
        flags.add(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ApplicationPageManager.navigateToActivity(this, getGoToFragment(mobileApplicationClass, bundle), bundle, flags);
        // Finishing sets isFinishing, which stops any later callback from navigating a second
        // time.
        finish();
    }

    private Class getGoToFragment(MobileApplicationClass mobileApplicationClass, Bundle bundle) {
        // The login class is always resolved with the bundle, but it is returned only when the
        // private-activity case does not apply.
        Class loginActivity = mobileApplicationClass.getProductView().getLoginActivity(bundle);
        // The private activity is chosen only when the user is logged in and the launch came from
        // a widget.
        if (MobileApplicationClass.getIsLoggedIn()) {
            if (isWidget()) {
                return mobileApplicationClass.getProductView().getPrivateActivity();
            }
        }
        return loginActivity;
    }

    private boolean isWidget() {
        // Only a widget favourite or an account number counts here; the pre-login widget extra
        // does not.
        return SessionInformation.getSingleton().getFavouriteFromWidgets() != null ||
                MobileSessionInformation.getSingleton().getAccountNumber() != null;
    }


    public void getUmbracoSecurityCenterConfiguration() {
        // The boxed tag is unboxed with intValue() for the content input.
        contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG.intValue(), UmbracoEnum.SECURITY_CENTER, UmbracoEnum.SECURITY_CENTER_ENABLED));
    }

    @Override
    public void onGetContentSuccess(ResponseContent responseContent) {
        // The flag is set before the response is inspected, so every branch below opens this part
        // of the gate.
        serviceUmbracoConfigurationHasEnded = true;
        if (responseContent != null && responseContent.getResult() != null &&
                StringUtils2.isNotBlank(responseContent.getResult().getValueAsText())) {
            String valueText = responseContent.getResult().getValueAsText();
            // The value is inverted: "TRUE" in any case gives false, and any other non-blank text
            // such as "no" gives true.
            boolean isEnabled = !"TRUE".equalsIgnoreCase(valueText);
            // When the stored OAuth setting already matches, the flow continues; otherwise the new
            // value is saved and configuration runs again.
            if (getOauthEnable().equals(isEnabled)) {
                callStartNextActivity();
            } else {
                setOauthEnable(isEnabled);
                // Navigation is deferred here, and the re-run configuration reaches
                // initCoreSuccess again, where the set flag leads straight to the gate check.
                callConfigurationPresenter();
            }
        } else {
            callStartNextActivity();
        }
    }

    @Override
    public void onGetContentFailed(String message, ErrorObj error) {
        serviceUmbracoConfigurationHasEnded = true;
        callStartNextActivity();
    }


    @Override
    public void onGetContentGroupFailed(String message, ErrorObj error) {
        serviceReleaseNotesDetailsHasEnded = true;
        callStartNextActivity();
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        // Only the first content item is used, and its title, text and portrait image URL become
        // the note, with the last two fields left empty.
        if (CollectionUtils.isNotEmpty(responseContentGroup.getResult().getContent())) {
            ResponseContent.ResponseContentResult content = responseContentGroup.getResult().getContent().get(0);
            releaseNote = new ReleaseNote(content.getTitle(), content.getValueAsText(), content.getContentImage().getUrl().getPortrait(),"","");
        }
        // The details flag is set whether or not any content came back, so an empty group still
        // lets navigation proceed.
        serviceReleaseNotesDetailsHasEnded = true;
        callStartNextActivity();
    }

}
