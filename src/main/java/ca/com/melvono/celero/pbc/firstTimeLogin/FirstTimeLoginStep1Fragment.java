/*
 * Drives the first step of first-time login: it shows the user's name, already filled in and
 * read-only, next to a PAC input, and loads help text from a content group. On confirm it runs a
 * legacy login, and on success it stores the returned values in the parent FirstTimeLoginManager
 * and asks it for the next page. The manager is the parent fragment and is fetched in onCreate, so
 * onCreate must run before onCreateView, which already uses it. Views are found in onCreateView
 * and their listeners are attached in onViewCreated, which also copies the username from the
 * manager into the PAN field.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pbc.firstTimeLogin.legacyLogin.LegacyLoginPresenter;
import ca.com.melvono.celero.pbc.firstTimeLogin.legacyLogin.LegacyLoginView;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.login.LoginPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.features.views.login.LoginView;
import com.obledor.android.core.model.input.login.AliasAvailableCredentialsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.output.generic.ChallengeOutput;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;

import java.util.List;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class FirstTimeLoginStep1Fragment extends NewBaseFragment implements LegacyLoginView, ContentGroupView, LoginView {

    /**
     * The hash of the Class object acts as this screen's tag on the alias-credentials and
     * content-group requests.
     */
    private static final Integer COMPONENT_TAG = FirstTimeLoginStep1Fragment.class.hashCode();
    /**
     * Applied to the PAC field in onCreateView.
     */
    private static final int PAC_MAX_LENGTH = 35;
    /**
     * Filled by the generated presenters binder, which is why the presenter fields are
     * package-private rather than private.
     */
    @InjectPresenter
    LegacyLoginPresenter legacyLoginPresenter;
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;
    /**
     * Holds the parent fragment cast to the manager; it is null when there is no parent, and most
     * methods use it without a null check.
     */
    private FirstTimeLoginManager firstTimeLoginManager;
    private SuperRelativeLayout rootView;
    private CeleroEditText pan;
    private CeleroEditText pac;
    private EbkButton cancelButton;
    private EbkButton confirmButton;
    private TextView welcomeTV;
    @InjectPresenter
    LoginPresenter loginPresenter;

    public FirstTimeLoginStep1Fragment() {
        // Required empty public constructor
    }

    public static FirstTimeLoginStep1Fragment newInstance() {
        Bundle args = new Bundle();
        FirstTimeLoginStep1Fragment fragment = new FirstTimeLoginStep1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The input carries only the tag and the username, with the other two arguments null; the
     * loading view is shown once the request has been made.
     */
    private void callGetAliasAvailableCredentials() {
        AliasAvailableCredentialsInput input = new AliasAvailableCredentialsInput(COMPONENT_TAG, null,
                firstTimeLoginManager.getUsername(), null);
        loginPresenter.getAliasAvailableCredentials(input);
        showLoading();
    }

    /**
     * The result arrives in onGetContentGroupSuccess or onGetContentGroupFailed; the retry button
     * in showErrorRetryOrBack calls this method again.
     */
    private void callUmbraco() {
        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(COMPONENT_TAG, UmbracoEnum.FTL));
    }

    /**
     * Each call returns a new listener that hands the cancel action to the manager.
     */
    private View.OnClickListener cancelListener(){
        return view -> firstTimeLoginManager.onCancel();
    };

    /**
     * The input is built from the current text of both fields, so PAN sends the username set in
     * onViewCreated.
     */
    private void doLegacyLogin() {
        legacyLoginPresenter.constructLegacyLoginInput(pan.getText(), pac.getText());
        legacyLoginPresenter.legacyLogin();
    }

    /**
     * Stores the PAN text under the key "PAN"; it is only called after a successful legacy login.
     */
    private void getDataFromUI() {
        firstTimeLoginManager.updateList("PAN", pan.getText());
    }

    /**
     * The confirm button starts disabled and is enabled only while the PAC holds text. For
     * example, typing one character enables it, and deleting that character disables it again.
     */
    private TextWatcher getFormattedTextWatcher() {
        return new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
                confirmButton.setEnabled(StringUtils2.isNotEmpty(pac.getText()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

        };
    }

    /**
     * The keyboard is hidden before validation, and the login runs only if the PAC passes.
     */
    private View.OnClickListener getGoToNextPageListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                if (isAllFieldsValid()) {
                    doLegacyLogin();
                }
            }
        };
    }

    /**
     * Only the PAC is checked, because PAN is filled from the manager and disabled.
     */
    private boolean isAllFieldsValid() {
        return MobileViewUtils.validateEditText(pac);
    }

    /**
     * Retry requests the content group again, and the back action uses the same cancel path as the
     * cancel button.
     */
    private void showErrorRetryOrBack(String errorMessage){
        View.OnClickListener onRetryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callUmbraco();
            }
        };

        super.showMessageErrorRetryOrBack(errorMessage, cancelListener(), onRetryListener);
    }

    /**
     * Reads the FTL_STEP_1 entry, passing SB_FTL_STEP_1 as a second key, from content the manager
     * cached. It updates the title and welcome text only when both the HTML body and the title
     * have content. Links become clickable only when the rendered text contains links; otherwise
     * the movement method is cleared. showMessage is true after a fresh load, so missing content
     * shows an error, and false from onResume, where nothing may have loaded yet.
     */
    private void updateUmbracoContent(boolean showMessage) {
        ResponseContent.ResponseContentResult content = firstTimeLoginManager.getUmbracoContent(UmbracoEnum.FTL_STEP_1, UmbracoEnum.SB_FTL_STEP_1);

        if (content != null &&
                StringUtils2.hasContent(content.getValueAsHtml()) &&
                StringUtils2.hasContent(content.getTitle())) {
            setActionBarTitle(content.getTitle());
            welcomeTV.setText(FormatterUtils.getHTMLText(content.getValueAsHtml()));
            welcomeTV.setMovementMethod(FormatterUtils.hasLinksInString(welcomeTV.getText()) ?
                    LinkMovementMethod.getInstance() : null);
        } else if (showMessage) {
            showDialogTopErrorMessage(getString(R.string.umbraco_error_loading_content), null);
        }
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so its fields outlive the
        // view.
        setRetainInstance(true);
    }

    @Override
    public boolean onBackPressed() {
        if(getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).goToPreLoginFragment();
        }
        // Returns true in every case, so the back press counts as handled even when the activity
        // is not a LoginActivity.
        return true;
    }

    @Override
    public void onBiometricValidationFailed(String errorMessage, ErrorObj error) {

    }

    public void onChallengeFailed(String message, ErrorObj error) {

    }

    public void onChallengeSuccess(ChallengeOutput payload) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the parent is not a FirstTimeLoginManager; setBaseView is
        // skipped when there is no parent.
        firstTimeLoginManager = (FirstTimeLoginManager) getParentFragment();
        if(firstTimeLoginManager != null) {
            firstTimeLoginManager.setBaseView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.first_time_login_step1, container, false);
        cancelButton = rootView.findViewById(R.id.cancel_button);
        confirmButton = rootView.findViewById(R.id.confirm_button);
        // Stays disabled until the PAC watcher sees text.
        confirmButton.setEnabled(false);
        pan = rootView.findViewById(R.id.pan);
        pac = rootView.findViewById(R.id.pac);
        MobileViewUtils.defineMaxInputLength(pac, PAC_MAX_LENGTH);
        pac.setTextWatcherValidator(getFormattedTextWatcher());
        welcomeTV = rootView.findViewById(R.id.welcome_message);

        // Both requests start each time the view is created, so a recreated view requests them
        // again.
        callGetAliasAvailableCredentials();
        formatToolbarIcons();
        callUmbraco();

        hideKeyboardFromTouchView(rootView.findViewById(R.id.ftl_first_step_cl));
        return rootView;
    }

    /**
     * The alias-credentials request made in onCreateView gets no handling here for either its
     * result or its failure.
     */
    @Override
    public void onGetAliasAvailableCredentialsFailed(String errorMessage, ErrorObj error) {
    }

    @Override
    public void onGetAliasAvailableCredentialsSuccess(AliasAvailableCredentialsOutput payload) {

    }

    @Override
    public void onGetContentGroupFailed(String errorMessage, ErrorObj error) {
        // Passes a null message, so the retry-or-back prompt gets no specific error text.
        showErrorRetryOrBack(null);
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup payload) {
        // Content is stored and shown only when the payload, its result and the content list are
        // all present and non-empty; otherwise nothing happens and no error is shown.
        if(payload != null && payload.getResult() != null && CollectionUtils.isNotEmpty(payload.getResult().getContent())) {
            firstTimeLoginManager.setUmbracoGroupContent(payload.getResult().getContent());
            updateUmbracoContent(true);
        }
    }

    @Override
    public void onGetDefaultBiometricLoginCredentialFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onGetDefaultBiometricLoginCredentialSuccess(CredentialType credentialType) {

    }

    @Override
    public void onLegacyLoginFailed(String errorMessage, ErrorObj error) {
        showError(errorMessage, error);
    }

    @Override
    public void onLegacyLoginSuccess(ResponseObjectResultDefault payload) {
        // A reply that arrives but is not a success shows an error that includes the phone number
        // string, and the user stays on this step.
        if (!payload.getResult().isSuccess()) {
            showDialogTopErrorMessage(getString(R.string.on_boarding_step1_error_message,
                    getString(R.string.credit_union_phone_number)), null);
        } else {
            getDataFromUI();
            String key;
            String itemValue;
            // OrganizationName is stored as "Business name" and ClientName as "Name", while OrgId
            // and PartyId keep their own names as keys. Items with any other description are
            // skipped.
            for (GenericItem item : payload.getResult().getItems()) {
                itemValue = item.getValue();
                switch (item.getDescription()) {
                    case "OrgId":
                        firstTimeLoginManager.updateList("OrgId", itemValue);
                        break;
                    case "OrganizationName":
                        key = "Business name";
                        firstTimeLoginManager.updateList(key, itemValue);
                        break;
                    case "ClientName":
                        key = "Name";
                        firstTimeLoginManager.updateList(key, itemValue);
                        break;
                    case "PartyId":
                        firstTimeLoginManager.updateList("PartyId", itemValue);
                        break;
                }
            }
            // Called only after the PAN and every mapped item have been stored.
            firstTimeLoginManager.nextPage();
        }
    }

    @Override
    public void onLoginFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onLoginSuccess(ResponseLogin payload) {

    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> permissionVersion) {

    }

    @Override
    public void onMandatoryPermissionsSuccess(CredentialType credentialType) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any loading view and reapplies cached content without an error, because on a
        // first resume the content request may still be running.
        hideLoading();
        updateUmbracoContent(false);
    }

    @Override
    public void onSendOtpTokenFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onSendOtpTokenSuccess(ResponseSendOtpToken token) {

    }

    @Override
    public void onTwoFactorAuthenticationFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onTwoFactorAuthenticationSuccess(ResponseGeneric payload) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The manager's username fills the PAN field, which is then made read-only.
        pan.setText(firstTimeLoginManager.getUsername());
        pan.disableView();
        confirmButton.setOnClickListener(getGoToNextPageListener());
        cancelButton.setOnClickListener(cancelListener());
    }

    @Override
    public void showError(String message, ErrorObj error) {
        // Legacy login failures are shown in the same top error dialog.
        showDialogTopErrorMessage(message, error);
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    public void userInvalidateMandatoryPermission(String Message, ErrorObj error, List<String> permissionVersion) {
    }
}
