/*
 * Runs the login workflow one step at a time. onCreateView sends a START request, and each result
 * from the workflow presenter is stored and passed to updateUI, which picks the next step: the
 * registration pager, consent handling, the profile selector, a new AUTHENTICATION request, or the
 * dashboard. On the dashboard path the workflow body is parsed, user details go into
 * MobileSessionInformation, products are fetched, and then PrivateActivityWithNavigation starts
 * and the current activity finishes. On the consent path consents are fetched, all are inserted
 * and the workflow runs again as CONSENTS. Many host calls are guarded by an instanceof
 * LoginActivity check and do nothing under another host.
 */
package ca.com.melvono.celero.newbase.pbc.login;

import com.google.gson.Gson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;
import alert.DialogMessage;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.SessionActivity;
import ca.com.melvono.celero.customNetwork.login.CustomLoginWorkFlowInterface;
import ca.com.melvono.celero.customNetwork.login.CustomLoginWorkFlowPresenter;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.pvt.consentsManagement.ConsentsManagerFragment;
import ca.com.melvono.celero.pbc.PublicActivity;
import ca.com.melvono.celero.pbc.login.FirstTimeLoginDelegateViewPagerFragment;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.pbc.multiUserContract.MultiUserContractSelectorFragment;
import ca.com.melvono.celero.utils.MobileCredentialsUtils;
import ca.com.melvono.celero.utils.MobileSessionInformation;

import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.features.presenters.consents.ConsentsPresenter;
import com.obledor.android.core.features.presenters.login.SelectProfilePresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.views.consents.ConsentsView;
import com.obledor.android.core.features.views.login.SelectProfileView;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.consents.GetConsentsInput;
import com.obledor.android.core.model.input.consents.ManageConsentsInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginStartInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginWorkflowInput;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.consents.Consent;
import com.obledor.android.core.model.network.objects.consents.ConsentInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.customerProducts.RequestCustomerProducts;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.model.output.consents.ConsentsListOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.loginWorkflow.LoginDashboardOutput;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowOutput;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import net.openid.appauth.AuthorizationException;

public class LoginManagerFragment extends NewBaseFragment implements CustomLoginWorkFlowPresenter.CustomLoginWorkFlowView, ProductsView, BaseLoginManagerFragment, CustomLoginWorkFlowInterface, SelectProfileView, ConsentsView {

    /**
     * The hash code of the class object. It is passed as the component tag of every input this
     * fragment builds, either directly or through getComponentTag.
     */
    private static final Integer COMPONENT_TAG = LoginManagerFragment.class.hashCode();
    private static final String ERROR_CODE_INVALID_USER = "InvalidUser";
    private static final String ERROR_CODE_INVALID_USER_SIGNATORY = "InvalidSigningRelation";
    public static final String LOGIN_EXTENDED_PROPERTY = "LOGIN_EXTENDED_PROPERTY";
    /**
     * Only read and written through its getter and setter. onCreateView takes the other-user flag
     * from SessionInformation instead.
     */
    private boolean isOtherUserLogin = false;
    /**
     * When true, several failure branches run updateUI again with the last successful output.
     * updateUI clears this flag unless the screen type is AUTHENTICATION.
     */
    private boolean isBiometricLogin = false;
    /**
     * Set while the registration pager is shown. onResume skips toolbar formatting while it is
     * true, and both back press and updateUI clear it.
     */
    private boolean isRegistrationScreen = false;
    /**
     * Set when the profile selector is shown, so that a back press from there also logs out.
     */
    private boolean isMultiProfileUserScreen = false;
    /**
     * The last request sent. The retry buttons in both error dialogs resend it as is.
     */
    private LoginWorkflowInput loginWorkflowInput;

    /**
     * The last successful workflow result, null until the first success. updateUI and
     * callProductsBeforeStartActivity read it, so they must only run after onExecuteSuccess.
     */
    private LoginWorkflowOutput loginWorkflowOutput;

    @InjectPresenter
    CustomLoginWorkFlowPresenter loginWorkflowPresenter;

    @InjectPresenter
    ProductsPresenter productsPresenter;

    @InjectPresenter
    SelectProfilePresenter selectProfilePresenter;

    @InjectPresenter
    ConsentsPresenter consentsPresenter;

    public enum LoginErrorStatus {
        FILL_USERNAME,
        FILL_PASSWORD,
        FILL_SMS,
        INCORRECT_DATA,
        FINGERPRINT_INACTIVATED,
        NO_NETWORK,
        GENERIC_SERVER,
        SMS_ERROR,
        FINGERPRINT_BLOCKED_CHANCES,
        INCORRECT_DATE_AND_TIME,
    }

    @Override
    public void formatToolbarIcons() {
        this.hideOtherOptions();
        this.hideSettings();
    }

    @Override
    public LoginWorkflowOutput getLoginWorkflowOutput() {
        return loginWorkflowOutput;
    }


    /**
     * Clears the screen flags first, and leaving the profile selector also logs out through the
     * host cast to PublicActivity. Returns true, after sending LoginActivity back to its pre-login
     * fragment, only when that is the host. Otherwise it returns false so the caller handles the
     * back press.
     */
    @Override
    public boolean onBackPressed() {
        if (isRegistrationScreen) {
            isRegistrationScreen = false;
        }
        if (isMultiProfileUserScreen) {
            isMultiProfileUserScreen = false;
            ((PublicActivity) requireActivity()).doLogout();
        }
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) requireActivity()).goToPreLoginFragment();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void showLoadingView() {
        if (getActivity() instanceof LoginActivity)
            ((LoginActivity) getActivity()).onShowLoading();
    }

    @Override
    public void hideLoadingView() {
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).onHideLoading();
        }
    }

    @Override
    public void onExecuteSuccess(LoginWorkflowOutput loginWorkflowOutput) {
        this.loginWorkflowOutput = loginWorkflowOutput;
        updateUI();
    }

    @Override
    public void onExecuteFailed(String message, ErrorObj errorObj, AuthorizationException callback) {
        // Loading is hidden on every failure path before any alert is shown.
        hideLoadingView();

        // Network-type codes such as "1009" show the no-network message in the error style and
        // return to the pre-login fragment.
        if (errorObj.getCode().equals("1009") || errorObj.getCode().equals("27")
                || errorObj.getCode().equals("5") || errorObj.getCode().equals("3")) {
            showTopAlertErrorByErrorStatus(LoginErrorStatus.NO_NETWORK);
            if (getActivity() instanceof LoginActivity) {
                ((LoginActivity) getActivity()).goToPreLoginFragment();
            }
        } else if (errorObj.getCode().equals("1001") || errorObj.getCode().equals("502")) {
            showTopAlertErrorByErrorStatus(LoginErrorStatus.GENERIC_SERVER);
            if (getActivity() instanceof LoginActivity) {
                ((LoginActivity) getActivity()).goToPreLoginFragment();
            }
        } else if (errorObj.getCode().equalsIgnoreCase("25")) {
            showTopAlertErrorByErrorStatus(LoginErrorStatus.SMS_ERROR);
        } else if (errorObj.getCode().equalsIgnoreCase("5")) {
            showTopAlertErrorByErrorStatus(LoginErrorStatus.GENERIC_SERVER);
            if (isBiometricLogin) {
                updateUI();
            }
        } else if (errorObj.getCode().equalsIgnoreCase("26")) {
            // Code "26" opens a dialog that shows the server message and offers retry or logout.
            showSelectProfileErrorAlert(message);
        } else if (errorObj.getCode().equalsIgnoreCase("13")) {
            showPermissionsErrorAlert();
        } else if (errorObj.getCode().equalsIgnoreCase("14")
                || errorObj.getCode().equalsIgnoreCase("21")) {
            // no alert for these codes
        } else if (errorObj.getCode().equalsIgnoreCase("29")) {
            // no alert for this code
        } else if (errorObj.getCode().equalsIgnoreCase("9")) {
            if (callback != null && callback.getCause() != null && callback.getCause().getMessage() != null
                    && (callback.getCause().getMessage().startsWith("Issued at time is more than") ||
                    callback.getCause().getMessage().startsWith("ID Token expired"))) {
                showTopAlertErrorByErrorStatus(LoginErrorStatus.INCORRECT_DATE_AND_TIME);
            }
        } else {
            // Any other code is compared, ignoring case, with two string resources. On a match
            // with a non-null message, the server's own text is shown. In every other case the
            // generic incorrect-data text is shown. With biometric login, the previous output is
            // shown again through updateUI.
            if ((errorObj.getCode().equalsIgnoreCase(getResources().getString(R.string.Login_InActiveAgreement)) || errorObj.getCode().equalsIgnoreCase(getResources().getString(R.string.Login_InActiveAgreement_Error)))
                    && errorObj.getMessage() != null) {
                showTopAlertMessage(errorObj.getMessage());
                if (isBiometricLogin) {
                    updateUI();
                }
            } else {
                showTopAlertErrorByErrorStatus(LoginErrorStatus.INCORRECT_DATA);
                if (isBiometricLogin) {
                    updateUI();
                }
            }
        }
        // Runs after every branch above. With OAuth enabled, even code "25" or "14" returns to
        // pre-login, and for the network codes goToPreLoginFragment is called a second time.
        if (SessionInformation.getSingleton().isOauthEnable()) {
            if (getActivity() instanceof LoginActivity) {
                ((LoginActivity) getActivity()).goToPreLoginFragment();
            }
        }
    }

    public void recoverAccessData() {
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).goToRecoverPassword();
        }
    }

    @Override
    public void doLogoutAndGoToLogin() {
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).doLogoutAndGoToLogin();
        } else if (getActivity() instanceof SessionActivity) {
            ((SessionActivity) getActivity()).doLogoutAndGoToLogin();
        }
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts responseCustomerProducts) {
        // The flag is set only when a result exists, and it is true when the product list is not
        // empty: an empty list sets false. Whether this call succeeds or fails, login goes on to
        // the private activity, so a product fetch never blocks it.
        if (responseCustomerProducts != null && responseCustomerProducts.getResult() != null) {
            SessionInformation.getSingleton().setUserHasProducts(!responseCustomerProducts.getResult().getListCustomerProducts().isEmpty());
        }
        startPrivateActivity();
    }

    @Override
    public void onGetProductsFailed(String message, ErrorObj error) {
        startPrivateActivity();
    }

    public void clearFocus() {
        // Needs an attached activity. It hides the soft keyboard for whichever view currently has
        // focus, if any.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onSelectProfileSuccess(ResponseSelectProfile responseSelectProfile) {
        // Stores the corporate flag from the profile response. callProductsBeforeStartActivity
        // then overwrites it with the value from the dashboard body, so the later value wins.
        MobileSessionInformation.getSingleton().setSmallBusiness(responseSelectProfile.getResult().getUserType().getCorporate());
        callProductsBeforeStartActivity();
    }

    @Override
    public void onSelectProfileFailed(String message, ErrorObj error) {
        // Shows a fixed English message rather than a string resource or the server message.
        showTopAlertMessage("Failed to select profile...");
    }

    @Override
    public void onGetConsentsSuccess(ConsentsListOutput consentsListOutput) {
        automaticSetConsents(consentsListOutput);
    }

    @Override
    public void onGetConsentsFailed(String message, ErrorObj error) {
        // Consent fetch and consent insert failures are handled the same way: hide loading, show
        // the generic server alert, and go back to pre-login.
        hideLoadingView();
        showTopAlertErrorByErrorStatus(LoginErrorStatus.GENERIC_SERVER);
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).goToPreLoginFragment();
        }
    }


    @Override
    public void onInsertConsentsSuccess(GenericOutput genericOutput) {
        // Sends a CONSENTS workflow request with null body fields. Its result goes through
        // onExecuteSuccess and updateUI like any other step.
        executeRequest(new LoginWorkflowInput(getComponentTag(), null, null, null, LoginWorkflowScreenType.CONSENTS));
    }

    @Override
    public void onInsertConsentsFailed(String message, ErrorObj error) {
        hideLoadingView();
        showTopAlertErrorByErrorStatus(LoginErrorStatus.GENERIC_SERVER);
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).goToPreLoginFragment();
        }
    }

    private void automaticGetConsents() {
        // Requests the consents for area "DefaultArea". The result arrives in onGetConsentsSuccess
        // or onGetConsentsFailed.
        GetConsentsInput getConsentsInput = new GetConsentsInput(LoginManagerFragment.getComponentTag(), null, null, "DefaultArea");
        consentsPresenter.getConsents(getConsentsInput);
    }

    private void automaticSetConsents(ConsentsListOutput consentsListOutput) {
        // Builds one ConsentInput per listed consent, passing true for each, without asking the
        // user. An empty list still sends an insert with no entries. The result arrives in
        // onInsertConsentsSuccess or onInsertConsentsFailed.
        List<ConsentInput> manageConsentsInputs = new ArrayList<>();

        for (Consent consent : consentsListOutput.getListConsents()) {
            manageConsentsInputs.add(new ConsentInput(consent.getConsentId(), consent.getVersionId(), true));
        }

        ManageConsentsInput consentsInput = new ManageConsentsInput(COMPONENT_TAG, null,
                null, manageConsentsInputs, null, null, null, null);

        consentsPresenter.insertConsents(consentsInput);
    }

    private void manageProfileLoginFromConsents() {
        automaticGetConsents();
    }

    private void callProductsBeforeStartActivity() {
        // Expects loginWorkflowOutput to hold a body shaped as a dashboard output. The party ID is
        // taken from the extended properties of that body.
        LoginDashboardOutput loginDashBoardOutput = (new Gson()).fromJson(loginWorkflowOutput.getBody(), LoginDashboardOutput.class);

        MobileSessionInformation.getSingleton().setSmallBusiness(loginDashBoardOutput.getUserType().getCorporate());
        MobileSessionInformation.getSingleton().setPartyID(MobileCredentialsUtils.getPartyIdFromExtendedProperties(loginDashBoardOutput.getExtendedProperties()));

        // Asks for all product types. Both the success and the failure callbacks continue to
        // startPrivateActivity.
        ProductsInput productsInput = new ProductsInput(getComponentTag(), null, RequestCustomerProducts.ALL_TYPES_OF_PRODUCTS, null, true, null);
        productsPresenter.getProducts(productsInput);

    }

    /**
     * Package-private so that code in this package can build inputs with the same tag.
     */
    static Integer getComponentTag() {
        return COMPONENT_TAG;
    }

    public static LoginManagerFragment newInstance() {
        return new LoginManagerFragment();
    }

    private void showMultiUserSelector() {
        // Replaces whatever the child container holds with the profile selector.
        switchFragment(MultiUserContractSelectorFragment.newInstance());
    }

    private void showPermissionsErrorAlert() {
        // Try again resends the last request. Go back has an empty action.
        AlertButtonClickListener tryAgainListener = () -> executeRequest(loginWorkflowInput);
        AlertButtonClickListener goBackListener = () -> {
        };
        AlertDialogFragment alertDialog = AlertDialogFragment
                .newInstance(AlertDialogFragment.AlertType.OTHER.getValue());
        alertDialog.firstMessage = new DialogMessage(getResources().getString(R.string.general_alert));
        alertDialog.secondMessage = new DialogMessage(getResources().getString(R.string.general_errorStartingEnviroment));
        alertDialog.firstButtonData = new AlertButtonObject(getResources().getString(R.string.generic_tryAgain), tryAgainListener);
        alertDialog.secondButtonData = new AlertButtonObject(getResources().getString(R.string.generic_goBack), goBackListener);
        alertDialog.visibleFlag = false;
        // Shown through the child fragment manager, while the profile error dialog below uses the
        // parent manager.
        alertDialog.show(getChildFragmentManager(), AlertDialogFragment.TAG);
    }

    private void showSelectProfileErrorAlert(String message) {
        AlertButtonClickListener retryListener = () -> executeRequest(loginWorkflowInput);
        // Logout shows loading first, because the logout through the host activity may take time
        // before the login screen appears.
        AlertButtonClickListener logoutListener = () -> {
            showLoadingView();
            doLogoutAndGoToLogin();
        };
        AlertDialogFragment alertDialog = AlertDialogFragment
                .newInstance(AlertDialogFragment.AlertType.ERROR.getValue());

        alertDialog.secondMessage = new DialogMessage(message);
        alertDialog.firstButtonData = new AlertButtonObject(getResources().getString(R.string.error_retry), retryListener);
        alertDialog.secondButtonData = new AlertButtonObject(getResources().getString(R.string.general_logout), logoutListener);
        alertDialog.visibleFlag = false;
        alertDialog.show(getParentFragmentManager(), AlertDialogFragment.TAG);
    }

    private void startConsentsManager() {
        // Does nothing when the fragment is detached. The consents fragment is added on top of the
        // activity's login_frame_layout rather than replacing its content.
        if (getActivity() != null) {
            ConsentsManagerFragment consentsFragment = ConsentsManagerFragment.newInstance();
            consentsFragment.setConsentManageActions(getConsentManagerActionsListener());
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.login_frame_layout, consentsFragment).commit();
        }
    }

    private ConsentsManagerFragment.ConsentManageActions getConsentManagerActionsListener() {
        // Closing the consent screen logs out through PublicActivity. Finishing all consents sends
        // a CONSENTS workflow request, the same as after an automatic insert.
        return new ConsentsManagerFragment.ConsentManageActions() {
            @Override
            public void closeConsentDialog() {
                if (getActivity() instanceof PublicActivity)
                    ((PublicActivity) getActivity()).doLogoutAndGoToLogin();
            }

            @Override
            public void finishAllConsents() {
                executeRequest(new LoginWorkflowInput(getComponentTag(), null, null, null, LoginWorkflowScreenType.CONSENTS));
            }

            @Override
            public void onGetConsentsFailed(String message, ErrorObj error) {
                hideLoadingView();
                // Code "1009" shows the no-network error with the error object attached. Any other
                // code shows the incorrect-data alert.
                if (error.getCode().equals("1009")) {
                    showDialogTopErrorMessage(getResources().getString(R.string.error_no_network), error);
                } else {
                    showTopAlertErrorByErrorStatus(LoginErrorStatus.INCORRECT_DATA);
                }
            }
        };
    }

    private void startPrivateActivity() {
        // Marks the app as logged in before the private activity is launched.
        MobileApplicationClass.getInstance().setIsLoggedIn(true);
        Intent privateActivity = new Intent(getActivity(), PrivateActivityWithNavigation.class);
        if (getActivity() instanceof LoginActivity) {
            // Copies the optional deep-link page from LoginActivity into the intent.
            ApplicationPageTag wantedInPrivate = ((LoginActivity) getActivity()).getInternalLinkPage();
            if (wantedInPrivate != null)
                privateActivity.putExtra(NewBaseActivity.INTERNAL_LINK_TAG, wantedInPrivate.value());
        }
        // The e-transfer data and the goto action are cleared on LoginActivity after they are
        // copied, so each is handed on only once.
        if (getActivity() instanceof LoginActivity && ((LoginActivity) getActivity()).getETransfer() != null) {
            privateActivity.putExtra("ETRANSFER_DL", ((LoginActivity) getActivity()).getETransfer());
            ((LoginActivity) getActivity()).setETransferDL(null);
        }
        if (getActivity() != null && getActivity() instanceof LoginActivity && ((LoginActivity) getActivity()).getGotoAction() != null) {
            privateActivity.putExtra("gotoAction", ((LoginActivity) getActivity()).getGotoAction());
            ((LoginActivity) getActivity()).setGotoAction(null);
        }
        startActivity(privateActivity);
        // Finishing the host keeps back navigation from returning to login. This needs an attached
        // activity.
        getActivity().finish();
    }

    private void switchFragment(NewBaseFragment newFragment) {
        getChildFragmentManager().beginTransaction().replace(R.id.login_workflow_manager_fl, newFragment).commit();
    }

    private void updateUI() {
        // The biometric flag survives only an AUTHENTICATION result, and the registration flag is
        // cleared every time and set again only for REGISTRATION.
        if (loginWorkflowOutput.getLoginWorkflowScreenType() != LoginWorkflowScreenType.AUTHENTICATION)
            isBiometricLogin = false;
        isRegistrationScreen = false;
        switch (loginWorkflowOutput.getLoginWorkflowScreenType()) {
            case REGISTRATION:
                ((LoginActivity) MobileApplicationClass.getInstance().getTopActivity()).
                        setCurrentLoginScreenType(LoginActivity.LoginScreenType.FTL_DELEGATE);
                ((LoginActivity) MobileApplicationClass.getInstance().getTopActivity()).updateToolbarByScreenType();
                FirstTimeLoginDelegateViewPagerFragment loginDelegate = FirstTimeLoginDelegateViewPagerFragment.newInstance();
                isRegistrationScreen = true;
                switchFragment(loginDelegate);
                break;
            case CONSENTS:
                manageProfileLoginFromConsents();
                break;
            case ERROR:
                showTopAlertErrorByErrorStatus(LoginErrorStatus.INCORRECT_DATA);
                break;
            case SELECT_PROFILE:
                showMultiUserSelector();
                // The flag makes a later back press log out instead of returning to this screen.
                isMultiProfileUserScreen = true;
                break;
            case DASHBOARD:
                callProductsBeforeStartActivity();
                break;
            case AUTHENTICATION:
                // With OAuth enabled, an AUTHENTICATION result triggers a new AUTHENTICATION
                // request at once. Without OAuth, this case does nothing here.
                if (SessionInformation.getSingleton().isOauthEnable()) {
                    LoginWorkflowInput loginWorkflowInput = new LoginWorkflowInput(getComponentTag(), null, null, null, LoginWorkflowScreenType.AUTHENTICATION);
                    executeRequest(loginWorkflowInput);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void executeRequest(LoginWorkflowInput loginWorkflowInput) {
        // Shows loading, then remembers the input so the retry dialogs can resend it.
        showLoadingView();
        this.loginWorkflowInput = loginWorkflowInput;
        // Registers this fragment as the workflow interface before every execute, so callbacks
        // such as successToRegistration reach it.
        loginWorkflowPresenter.setLoginWorkFlowInterface(this);
        loginWorkflowPresenter.execute(loginWorkflowInput);
    }

    @Override
    public void successToRegistration(LoginWorkflowOutput loginWorkflowOutput) {
        // A registration success is handled exactly like any other workflow success.
        onExecuteSuccess(loginWorkflowOutput);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_workflow_manager, container, false);
        // Each creation of the view starts the workflow again from START. The START body is the
        // JSON of LoginStartInput, built from SessionInformation's other-user flag.
        showLoadingView();

        LoginStartInput loginStartInput = new LoginStartInput(SessionInformation.getSingleton().isOtherUserLogin());
        Gson jsonSerializer = new Gson();
        LoginWorkflowInput loginWorkflowInput = new LoginWorkflowInput(getComponentTag(), null, null, jsonSerializer.toJson(loginStartInput), LoginWorkflowScreenType.START);
        executeRequest(loginWorkflowInput);
        return view;
    }

    public boolean isBiometricLogin() {
        return isBiometricLogin;
    }

    public void setBiometricLogin(boolean biometricLogin) {
        isBiometricLogin = biometricLogin;
    }

    public boolean isOtherUserLogin() {
        return isOtherUserLogin;
    }

    public void setOtherUserLogin(boolean otherUserLogin) {
        isOtherUserLogin = otherUserLogin;
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the registration pager is shown, the toolbar icons are left as that screen set
        // them.
        if (!isRegistrationScreen) {
            formatToolbarIcons();
        }
    }

    @Override
    public void showTopAlertErrorByErrorStatus(LoginErrorStatus errorStatus) {
        String errorText = "";
        switch (errorStatus) {
            case FILL_USERNAME:
                errorText = getResources().getString(R.string.login_errorFillUsername);
                break;
            case FILL_PASSWORD:
                errorText = getResources().getString(R.string.login_errorFillPassword);
                break;
            case FILL_SMS:
                errorText = getResources().getString(R.string.login_errorFillSms);
                break;
            case INCORRECT_DATA:
                errorText = getResources().getString(R.string.login_errorIncorrectData);
                break;
            case FINGERPRINT_INACTIVATED:
                errorText = getResources().getString(R.string.login_errorFingerprintOutdated);
                break;
            case NO_NETWORK:
                errorText = getResources().getString(R.string.error_no_network);
                break;
            case GENERIC_SERVER:
                errorText = getResources().getString(R.string.error_generic_server_error_message);
                break;
            case SMS_ERROR:
                errorText = getResources().getString(R.string.sendSMS_errorLabel);
                break;
            case INCORRECT_DATE_AND_TIME:
                errorText = getResources().getString(R.string.incorrectDateAndTime_errorLabel);
                break;
        }

        // NO_NETWORK and INCORRECT_DATE_AND_TIME use the error style with no error object. Every
        // other status uses the alert style.
        if (errorStatus.equals(LoginErrorStatus.NO_NETWORK) || errorStatus.equals(LoginErrorStatus.INCORRECT_DATE_AND_TIME)) {
            showTopErrorMessage(errorText, null);
        } else {
            showTopAlertMessage(errorText);
        }
    }

    public void showTopErrorMessage(String message, ErrorObj error) {
        if (getActivity() instanceof LoginActivity)
            ((LoginActivity) getActivity()).showDialogTopErrorMessage(message, error);
    }

    public void showTopAlertMessage(String message) {
        // Shown only under LoginActivity, with false as the dialog's second argument.
        if (getActivity() instanceof LoginActivity)
            ((LoginActivity) getActivity()).showDialogTopAlertMessage(message, false);
    }
}
