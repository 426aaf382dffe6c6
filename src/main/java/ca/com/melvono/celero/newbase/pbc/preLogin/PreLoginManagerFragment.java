/*
 * Hosts the pre-login screens as a stack of child fragments and drives the login workflow on their
 * behalf. onCreateView either rebuilds the stack from restored children or pushes the first
 * screen, and goToScreen then pushes child fragments, starts activities or hands off to
 * LoginActivity. executeRequest runs the workflow presenter with this fragment as its callback,
 * and onExecuteSuccess routes on the returned screen type, ending after a products call in
 * PrivateActivityWithNavigation. Failures map error codes to alerts, and several alerts retry by
 * resending the stored workflow input. Loading indicators are shared with LoginActivity and stay
 * visible while requests tagged with COMPONENT_TAG are pending.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;
import alert.DialogMessage;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.SessionActivity;
import ca.com.melvono.celero.components.CeleroDialog;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.customNetwork.login.CustomLoginWorkFlowInterface;
import ca.com.melvono.celero.customNetwork.login.CustomLoginWorkFlowPresenter;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.pbc.login.BaseLoginManagerFragment;
import ca.com.melvono.celero.newbase.pbc.login.LoginManagerFragment.LoginErrorStatus;
import ca.com.melvono.celero.newbase.pbc.preLogin.forYou.ForYouListFragment;
import ca.com.melvono.celero.newbase.pvt.consentsManagement.ConsentsManagerFragment;
import ca.com.melvono.celero.pbc.PublicActivity;
import ca.com.melvono.celero.pbc.SettingsFragment;
import ca.com.melvono.celero.pbc.contacts.ContactsFormActivity;
import ca.com.melvono.celero.pbc.contacts.ContactsFormFragment;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.pvt.branches.BranchesFragment;
import ca.com.melvono.celero.pvt.etransfers.ETransferDL;
import ca.com.melvono.celero.utils.MobileCredentialsUtils;
import ca.com.melvono.celero.utils.MobileSessionInformation;

import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.onBoarding.SetCookiesPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.views.onBoarding.SetCookiesView;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginWorkflowInput;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.customerProducts.RequestCustomerProducts;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.onBoarding.ResponseSetCookies;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowOutput;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import net.openid.appauth.AuthorizationException;

import textutils.StringUtils2;

public class PreLoginManagerFragment extends NewBaseFragment implements SetCookiesView, CustomLoginWorkFlowPresenter.CustomLoginWorkFlowView, ProductsView, BaseLoginManagerFragment, CustomLoginWorkFlowInterface {

    /**
     * Argument-bundle key under which newInstance(type) stores the starting PreLoginScreenType.
     */
    private static final String TYPE_TAG = "TYPE_TAG";

    /**
     * Class does not override hashCode, so this tag is identity-based and can differ between runs;
     * it ties requests to this component for the pending-task check in hideLoadingView.
     */
    private final static Integer COMPONENT_TAG = PreLoginManagerFragment.class.hashCode();

    /**
     * Child screen stack; the last element is the visible one and every earlier element has been
     * hidden.
     */
    private final List<NewBaseFragment> fragments = new ArrayList<>();

    /**
     * Reset on each goToScreen and on back, then set again by screens that keep the toolbar or by
     * a successful set-cookies result.
     */
    private boolean maintainToolbar = false;

    /**
     * Last input given to executeRequest; the retry buttons in the permissions and select-profile
     * alerts resend it.
     */
    private LoginWorkflowInput loginWorkflowInput;

    /**
     * Replaced on every executeRequest; when non-null, a successful result only calls
     * updateUserInfo and skips screen routing.
     */
    private UserInfoUpdateListener listener;

    /**
     * Result of the last successful workflow step; set to null on failure.
     */
    private LoginWorkflowOutput loginWorkflowOutput;

    private boolean hasShownBiometricScreen = false;

    /**
     * Moxy fills these three fields through PreLoginManagerFragment$$PresentersBinder.
     */
    @InjectPresenter
    CustomLoginWorkFlowPresenter loginWorkflowPresenter;

    @InjectPresenter
    SetCookiesPresenter setCookiesPresenter;

    @InjectPresenter
    ProductsPresenter productsPresenter;

    public static PreLoginManagerFragment newInstance() {
        return new PreLoginManagerFragment();
    }

    /**
     * The type stored here is only read in onCreateView, and only when no child screens already
     * exist.
     */
    public static PreLoginManagerFragment newInstance(PreLoginScreenType type) {
        PreLoginManagerFragment preLoginManagerFragment = new PreLoginManagerFragment();
        Bundle args = new Bundle();
        args.putSerializable(TYPE_TAG, type);
        preLoginManagerFragment.setArguments(args);
        return preLoginManagerFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pre_login_manager, container, false);
        // After recreation the child fragment manager may still hold restored screens, so the
        // stack is rebuilt from them instead of adding the start screen a second time.
        if (fragments.isEmpty()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof NewBaseFragment)
                    fragments.add((NewBaseFragment) child);
            }
        }
        if (fragments.isEmpty()) {
            PreLoginScreenType preLoginScreenType = null;
            if (getArguments() != null)
                preLoginScreenType = (PreLoginScreenType) getArguments().getSerializable(TYPE_TAG);
            // With no arguments or no stored type, the landing screen is used.
            goToScreen(preLoginScreenType == null ? PreLoginScreenType.PRE_LOGIN_LANDING : preLoginScreenType);
        }
        return view;
    }

    /**
     * Pops the top screen and needs at least two entries; onBackPressed checks this before calling
     * it.
     */
    private void previousPage() {
        hideKeyboard();
        getChildFragmentManager().beginTransaction().remove(fragments.get(fragments.size() - 1)).commit();

        fragments.remove(fragments.size() - 1);
        NewBaseFragment fragment = fragments.get(fragments.size() - 1);
        getChildFragmentManager().beginTransaction().show(fragment).commit();
        // Showing a hidden fragment does not move it through the lifecycle again, so the toolbar
        // is reformatted and onResume is called directly on the newly visible screen.
        fragment.formatToolbarIcons();
        fragment.onResume();
    }

    @Override
    public boolean onBackPressed() {
        // Any back press clears the toolbar flag, whether or not a screen is popped.
        if (maintainToolbar) {
            maintainToolbar = false;
        }

        // Example: with the stack [landing, branches] the branches screen is popped and true is
        // returned; with [landing] alone false is returned, so the host handles back.
        if (fragments.size() > 1) {
            previousPage();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result from the contact form opened by openContactFormActivity shows
        // the sent banner.
        if (resultCode == Activity.RESULT_OK && requestCode == ContactsFormFragment.CONTACT_US_REQUEST_CODE)
            showDialogTopSuccessMessage(getResources().getString(R.string.messages_sent_successfully));
    }

    public boolean isToMaintainToolbar() {
        return maintainToolbar;
    }

    private void callProductsBeforeStartActivity() {
        // Asks for all product types with this component's tag; the success and failure callbacks
        // both go on to startPrivateActivity.
        ProductsInput productsInput = new ProductsInput(COMPONENT_TAG, null, RequestCustomerProducts.ALL_TYPES_OF_PRODUCTS,
                null, true, null);
        productsPresenter.getProducts(productsInput);
    }

    /**
     * Pushes a screen in two separate transactions: the previous top is hidden, then the new
     * fragment is added to pre_login_manager_fl.
     */
    private void switchFragment(NewBaseFragment newBaseFragment) {
        showLoadingView();

        fragments.add(newBaseFragment);
        if (fragments.size() > 1)
            getChildFragmentManager().beginTransaction().hide(fragments.get(fragments.size() - 2)).commit();
        getChildFragmentManager().beginTransaction()
                .add(R.id.pre_login_manager_fl, fragments.get(fragments.size() - 1)).commit();

        hideLoadingView();
    }

    /**
     * Same push, but commitAllowingStateLoss does not throw if the state has already been saved;
     * goToScreen uses it for the landing screen, which onCreateView pushes.
     */
    private void switchFragmentAllowingStateLoss(NewBaseFragment newBaseFragment) {
        showLoadingView();

        fragments.add(newBaseFragment);
        if (fragments.size() > 1)
            getChildFragmentManager().beginTransaction().hide(fragments.get(fragments.size() - 2)).commitAllowingStateLoss();
        getChildFragmentManager().beginTransaction()
                .add(R.id.pre_login_manager_fl, fragments.get(fragments.size() - 1)).commitAllowingStateLoss();

        hideLoadingView();
    }

    public void goToScreen(PreLoginScreenType preLoginScreenType) {
        // The flag is cleared first, and only OPTIONS_LOGIN, CONTACTS, BRANCHES, SETTINGS and
        // ACCESSIBILITY_DEMO set it again.
        maintainToolbar = false;
        NewBaseFragment newBaseFragment;
        switch (preLoginScreenType) {
            case PRE_LOGIN_LANDING:
                switchFragmentAllowingStateLoss(OAuthPreLoginFragment.newInstance());
                break;
            case OPTIONS_LOGIN:
                maintainToolbar = true;
                // Nothing happens here unless the host is a LoginActivity.
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).goToPreLoginOptionsFragment();
                }
                break;
            case FOR_YOU_LOGIN:
                newBaseFragment = ForYouListFragment.newInstance();
                switchFragment(newBaseFragment);
                break;
            // LOYALTY_CARDS and ACCESSIBILITY_DEMO push no screen.
            case LOYALTY_CARDS:
                break;
            case CONTACTS:
                maintainToolbar = true;
                openContactFormActivity();
                break;
            case BRANCHES:
                maintainToolbar = true;
                newBaseFragment = BranchesFragment.newInstance();
                switchFragment(newBaseFragment);
                break;
            case SETTINGS:
                maintainToolbar = true;
                newBaseFragment = SettingsFragment.newInstance();
                switchFragment(newBaseFragment);
                break;
            case ON_BOARDING:
                // ON_BOARDING only sends the set-cookies request; onSetCookiesSuccess handles the
                // result.
                BaseInput setCookieInput = new BaseInput(COMPONENT_TAG, null);
                setCookiesPresenter.setCookies(setCookieInput);
                break;
            case LOGIN:
                // LOGIN sends set-cookies and moves to the login fragment at once, without waiting
                // for the cookie result.
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    BaseInput onBoardingInput = new BaseInput(COMPONENT_TAG, null);
                    setCookiesPresenter.setCookies(onBoardingInput);
                    ((LoginActivity) getActivity()).goToLoginFragment();
                }
                break;
            case ACCESSIBILITY_DEMO:
                maintainToolbar = true;
                break;
            default:
                break;
        }
    }

    private void openContactFormActivity() {
        startActivityForResult(new Intent(getActivity(), ContactsFormActivity.class), ContactsFormFragment.CONTACT_US_REQUEST_CODE);
    }

    @Override
    public void doLogoutAndGoToLogin() {
        // Delegates to whichever supported host type is attached; any other host gets no action.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).doLogoutAndGoToLogin();
        } else if (getActivity() instanceof SessionActivity) {
            ((SessionActivity) getActivity()).doLogoutAndGoToLogin();
        }
    }

    @Override
    public void executeRequest(LoginWorkflowInput loginWorkflowInput) {
        // Passing null clears any earlier listener, so a success goes through normal screen
        // routing.
        executeRequest(loginWorkflowInput, null);
    }

    public void executeRequest(LoginWorkflowInput loginWorkflowInput, UserInfoUpdateListener listener) {
        showLoadingView();
        this.listener = listener;
        // The input is saved before the call so that retry buttons can resend it.
        this.loginWorkflowInput = loginWorkflowInput;
        // Registers this fragment as the workflow interface before executing, so the presenter can
        // reach it during the request.
        loginWorkflowPresenter.setLoginWorkFlowInterface(this);
        loginWorkflowPresenter.execute(loginWorkflowInput);

    }

    @Override
    public LoginWorkflowOutput getLoginWorkflowOutput() {
        return loginWorkflowOutput;
    }

    @Override
    public void showLoadingView() {
        if (getActivity() instanceof LoginActivity)
            ((LoginActivity) getActivity()).onShowLoading();
    }

    @Override
    public void hideLoadingView() {
        // Hides the indicator only when BaseModel reports no pending tasks for COMPONENT_TAG, so
        // overlapping requests keep it up until the last one ends.
        if (getActivity() instanceof LoginActivity && !BaseModel.existPendingTasks(COMPONENT_TAG))
            ((LoginActivity) getActivity()).onHideLoading();
    }

    @Override
    public void onExecuteFailed(String resultMessage, ErrorObj errorObj, AuthorizationException operation) {
        loginWorkflowOutput = null;
        hideLoadingView();
        // The handling depends only on the code string. For example, code "21" with automatic time
        // off shows INCORRECT_DATE_AND_TIME, and with it on shows the fingerprint sign-in dialog.
        String code = errorObj.getCode();
        switch (code) {
            case "3":
            case "1009":
                showDialogTopErrorMessage(getResources().getString(R.string.error_no_network), errorObj);
                break;
            case "11":
                showTopAlertErrorByErrorStatus(LoginErrorStatus.INCORRECT_DATE_AND_TIME);
                break;
            case "13":
                // This alert and the "26" select-profile alert both offer a retry that resends the
                // stored loginWorkflowInput.
                showPermissionsErrorAlert();
                break;
            case "25":
                showTopAlertErrorByErrorStatus(LoginErrorStatus.SMS_ERROR);
                break;
            case "26":
                showSelectProfileErrorAlert(resultMessage);
                break;
            case "14":
            case "21":
            case "28":
                if (isAutomaticTimeEnabled()) {
                    showFingerprintErrorSignIn();
                } else {
                    showTopAlertErrorByErrorStatus(LoginErrorStatus.INCORRECT_DATE_AND_TIME);
                }
                break;
            case "31":
                showTopAlertErrorByErrorStatus(LoginErrorStatus.GENERIC_SERVER);
                break;
            default:
                // For unlisted codes the server's message is shown if it has text; otherwise the
                // generic incorrect-data message is shown.
                if (StringUtils2.hasText(resultMessage))
                    showTopAlertMessage(resultMessage);
                else
                    showTopAlertErrorByErrorStatus(LoginErrorStatus.INCORRECT_DATA);
                break;
        }
    }

    @Override
    public void onExecuteSuccess(LoginWorkflowOutput loginWorkflowOutput) {
        this.loginWorkflowOutput = loginWorkflowOutput;
        if (listener != null) {
            listener.updateUserInfo();
        } else {
            // The party ID is taken from an extended property of the response body before routing.
            MobileSessionInformation.getSingleton().setPartyID(MobileCredentialsUtils.getExtendedPropertyValue(loginWorkflowOutput.getBody()));
            switch (this.loginWorkflowOutput.getLoginWorkflowScreenType()) {
                case AUTHENTICATION:
                    // AUTHENTICATION starts another step carrying only the screen type; its result
                    // comes back through this same method.
                    executeRequest(new LoginWorkflowInput(COMPONENT_TAG, null, null, null, LoginWorkflowScreenType.AUTHENTICATION));
                    break;
                case CONSENTS:
                    startConsentsManager();
                    break;
                case SELECT_PROFILE:
                    showMultiUserSelector();
                    break;
                case DASHBOARD:
                    // DASHBOARD leaves through the products call, which leads to
                    // startPrivateActivity.
                    callProductsBeforeStartActivity();
                    break;
                case REGISTRATION:
                // REGISTRATION and SECURITY_QUESTIONS get no action here.
                case SECURITY_QUESTIONS:
                    break;
                default:
                    showTopAlertErrorByErrorStatus(LoginErrorStatus.INCORRECT_DATA);
                    break;

            }
        }
    }

    private void showTopAlertMessage(String message) {
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).showDialogTopAlertMessage(message, false);
        }
    }

    private void showTopErrorMessage(@NonNull String message, @Nullable ErrorObj errorObj) {
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).showDialogTopErrorMessage(message, errorObj);
        }

    }

    private void showSelectProfileErrorAlert(String message) {

        // Retry resends the last workflow input; logout shows the loading view before handing off
        // to the host's logout.
        AlertButtonClickListener positiveAction = () -> executeRequest(loginWorkflowInput);
        AlertButtonClickListener negativeAction = () -> {
            showLoadingView();
            doLogoutAndGoToLogin();
        };

        AlertDialogFragment alertDialog = AlertDialogFragment.newInstance(AlertDialogFragment.AlertType.ERROR.getValue());
        alertDialog.secondMessage = new DialogMessage(message);
        alertDialog.firstButtonData = new AlertButtonObject(getResources().getString(R.string.error_retry),
                positiveAction);
        alertDialog.secondButtonData = new AlertButtonObject(getResources().getString(R.string.general_logout),
                negativeAction);
        alertDialog.visibleFlag = false;
        // Shown on the parent fragment manager, unlike the permissions alert, which uses the child
        // manager.
        alertDialog.show(getParentFragmentManager(), AlertDialogFragment.TAG);

    }

    private void showMultiUserSelector() {
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).goToMultiUserContractSelectorFragment();
        }
    }


    private void showFingerprintErrorSignIn() {
        CeleroDialogBuilder dialog = new CeleroDialogBuilder();
        dialog.setSingleButton(true);
        dialog.setMessage(getResources().getString(R.string.login_errorFingerprintOutdatedVersionMessage));
        // Closing the single-button dialog goes to the LOGIN screen, which sends set-cookies and
        // opens the login fragment.
        dialog.setCloseListener(v -> executeLoginStartRequest());
        dialog.setCloseButtonText(getResources().getString(R.string.login_login));
        dialog.build().show(getParentFragmentManager(), CeleroDialog.class.getSimpleName());
    }

    private void executeLoginStartRequest() {
        goToScreen(PreLoginScreenType.LOGIN);
    }

    @Override
    public void showTopAlertErrorByErrorStatus(LoginErrorStatus loginErrorStatus) {
        // Each listed status replaces this default with its string; a status without a case keeps
        // the empty message.
        String message = "";

        switch (loginErrorStatus) {
            case FILL_USERNAME:
                message = getResources().getString(R.string.login_errorFillUsername);
                break;
            case FILL_PASSWORD:
                message = getResources().getString(R.string.login_errorFillPassword);
                break;
            case FILL_SMS:
                message = getResources().getString(R.string.login_errorFillSms);
                break;
            case INCORRECT_DATA:
                message = getResources().getString(R.string.login_errorIncorrectData);
                break;
            case FINGERPRINT_INACTIVATED:
                message = getResources().getString(R.string.login_errorFingerprintOutdated);
                break;
            case NO_NETWORK:
                message = getResources().getString(R.string.error_no_network);
                // NO_NETWORK also shows the error banner here, then reaches the alert call below
                // like every other status.
                showTopErrorMessage(message, null);
                break;
            case GENERIC_SERVER:
                message = getResources().getString(R.string.error_generic_server_error_message);
                break;
            case SMS_ERROR:
                message = getResources().getString(R.string.sendSMS_errorLabel);
                break;
            case FINGERPRINT_BLOCKED_CHANCES:
                message = getResources().getString(R.string.login_fingerprint_maximum_tries);
                break;
            case INCORRECT_DATE_AND_TIME:
                message = getResources().getString(R.string.incorrectDateAndTime_errorLabel);
                break;
        }

        showTopAlertMessage(message);
    }

    public void showTopBanner(String title, String subTitle) {
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).showTopBanner(title, subTitle);
        }
    }

    @Override
    public void successToRegistration(LoginWorkflowOutput loginWorkflowOutput) {
        // Registration success takes the same route as a normal workflow success, including the
        // listener check.
        onExecuteSuccess(loginWorkflowOutput);
    }

    @Override
    public void onSetCookiesSuccess(ResponseSetCookies obj) {
        if (obj != null && obj.getResult() != null) {
            // Only a non-null response with a result sets the toolbar flag; anything else shows
            // the timeout alert.
            maintainToolbar = true;
        } else {
            // Retry sends the set-cookies request again with a new input; back only hides the
            // loading view.
            AlertButtonClickListener positiveAction = () -> {
                BaseInput setCookieInput = new BaseInput(COMPONENT_TAG, null);
                setCookiesPresenter.setCookies(setCookieInput);
            };
            AlertButtonClickListener negativeAction = this::hideLoadingView;

            showAlertWithTwoButtons(null, getResources().getString(R.string.error_server_timeout),
                    new AlertButtonObject(getResources().getString(R.string.error_retry), positiveAction),
                    new AlertButtonObject(getResources().getString(R.string.general_back), negativeAction),
                    AlertDialogFragment.AlertType.ERROR.getValue(), true);
        }
    }

    @Override
    public void onSetCookiesFailed(String codeMessage, ErrorObj error) {
        showDialogTopErrorMessage(codeMessage, error);
        // The error is shown before hiding, and the loading view stays up if other tagged tasks
        // are still pending.
        hideLoadingView();
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts obj) {
        // The products flag is set only when the response and its result exist; a null response
        // leaves it unchanged. Example: an empty product list stores false.
        if (obj != null && obj.getResult() != null)
            SessionInformation.getSingleton().setUserHasProducts(!obj.getResult().getListCustomerProducts().isEmpty());
        startPrivateActivity();
    }

    @Override
    public void onGetProductsFailed(String codeMessage, ErrorObj error) {
        // Failing to load products does not stop the user from entering the private area.
        startPrivateActivity();
    }

    private void startPrivateActivity() {
        // Marks the app as logged in before the private activity starts.
        MobileApplicationClass.getInstance().setIsLoggedIn(true);
        Intent intent = new Intent(getActivity(), PrivateActivityWithNavigation.class);
        if (getActivity() instanceof LoginActivity && getActivity() != null && ((LoginActivity) getActivity()).getGotoAction() != null) {
            // A pending gotoAction on LoginActivity is forwarded and then cleared, so it is not
            // used again.
            intent.putExtra("gotoAction", ((LoginActivity) getActivity()).getGotoAction());
            ((LoginActivity) getActivity()).setGotoAction(null);
        }
        if (requireActivity().getIntent() != null && requireActivity().getIntent().getExtras() != null && requireActivity().getIntent().getExtras().getSerializable("ETRANSFER_DL") != null) {
            ETransferDL incomingData = (ETransferDL) requireActivity().getIntent().getExtras().getSerializable("ETRANSFER_DL");
            // Copies host, scheme and query into a new ETransferDL for the next activity.
            ETransferDL dataBundle = new ETransferDL(incomingData.getHost(), incomingData.getScheme(), incomingData.getQuery());
            intent.putExtra("ETRANSFER_DL", dataBundle);
        }
        startActivity(intent);
        // Finishing the current activity removes it from the back stack, so back does not return
        // to it.
        getActivity().finish();
    }

    private void startConsentsManager() {
        if (getActivity() != null) {
            ConsentsManagerFragment consentsManagerFragment = ConsentsManagerFragment.newInstance();
            consentsManagerFragment.setConsentManageActions(getConsentManagerActionsListener());
            // Added to the activity's login_frame_layout rather than to this fragment's child
            // stack, so back handling here does not pop it.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.login_frame_layout, consentsManagerFragment)
                    .commit();
        }
    }


    private ConsentsManagerFragment.ConsentManageActions getConsentManagerActionsListener() {
        return new ConsentsManagerFragment.ConsentManageActions() {
            @Override
            public void closeConsentDialog() {
                // Closing consents logs out only when the host is a PublicActivity.
                if (getActivity() instanceof PublicActivity) {
                    ((PublicActivity) getActivity()).doLogoutAndGoToLogin();
                }
            }

            @Override
            public void finishAllConsents() {
                // Completing consents sends the CONSENTS workflow step, whose result returns
                // through onExecuteSuccess.
                executeRequest(new LoginWorkflowInput(getComponentTag(), null, null, null, LoginWorkflowScreenType.CONSENTS));
            }

            @Override
            public void onGetConsentsFailed(String resultMessage, ErrorObj error) {
                hideLoadingView();
                String errorCode = error.getCode();
                // Only code "1009" is treated as no network; every other code shows incorrect
                // data.
                if (errorCode.equals("1009")) {
                    showTopAlertErrorByErrorStatus(LoginErrorStatus.NO_NETWORK);
                } else {
                    showTopAlertErrorByErrorStatus(LoginErrorStatus.INCORRECT_DATA);
                }
            }
        };
    }

    private void showPermissionsErrorAlert() {
        AlertButtonClickListener posButtonAction = () -> executeRequest(loginWorkflowInput);
        // The go-back button runs an empty action.
        AlertButtonClickListener negButtonAction = () -> {
        };

        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(AlertDialogFragment.AlertType.OTHER.getValue());
        alertDialogFragment.firstMessage = new DialogMessage(getResources().getString(R.string.general_alert));
        alertDialogFragment.secondMessage = new DialogMessage(getResources().getString(R.string.general_errorStartingEnviroment));
        alertDialogFragment.firstButtonData = new AlertButtonObject(getResources().getString(R.string.generic_tryAgain),
                posButtonAction);
        alertDialogFragment.secondButtonData = new AlertButtonObject(getResources().getString(R.string.generic_goBack),
                negButtonAction);
        alertDialogFragment.visibleFlag = false;
        alertDialogFragment.show(getChildFragmentManager(), AlertDialogFragment.TAG);

    }

    public boolean isHasShownBiometricScreen() {
        return hasShownBiometricScreen;
    }

    public void setHasShownBiometricScreen(boolean hasShownBiometricScreen) {
        this.hasShownBiometricScreen = hasShownBiometricScreen;
    }

    /**
     * Package-visible access to the shared component tag.
     */
    static Integer getComponentTag() {
        return COMPONENT_TAG;
    }

    public boolean isAutomaticTimeEnabled() {
        // Reads the global AUTO_TIME setting as a string.
        String value = Settings.Global.getString(requireContext().getContentResolver(), Settings.Global.AUTO_TIME);
        // Returns true only for "1"; a null, empty or other value gives false.
        return !TextUtils.isEmpty(value) && value.equals("1");
    }

    /**
     * Screen choices handled by goToScreen and accepted by newInstance(type).
     */
    public enum PreLoginScreenType {
        PRE_LOGIN_LANDING,
        OPTIONS_LOGIN,
        FOR_YOU_LOGIN,
        LOYALTY_CARDS,
        CONTACTS,
        BRANCHES,
        SETTINGS,
        ON_BOARDING,
        LOGIN,
        ACCESSIBILITY_DEMO
    }

    /**
     * Passed to the two-argument executeRequest; when set, a successful step only calls
     * updateUserInfo.
     */
    protected interface UserInfoUpdateListener {
        void updateUserInfo();
    }
}
