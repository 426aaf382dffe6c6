/*
 * Runs the credential step of a transaction flow: the user picks an SMS one-time code or an email
 * token, receives it, types it in and confirms. onCreate attaches to the parent
 * NewBaseTransactionManagerFragment, which supplies the credential list and user credential
 * details, sends tokens and executes the transaction. onCreateView then trims the list to one OTP
 * and one VASCO_TOKEN entry at most, builds one tab per entry and selects the first tab. Selecting
 * a tab swaps the matching child fragment into the viewpager container and requests a token.
 * Results reach that child as Bundles through its update method. Confirm reads the typed token and
 * executes the transaction, then moves the parent to its last page.
 */
package ca.com.melvono.celero.newbase.basetransactions;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.UriIdlingResource;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.transactions.ResendEmailTokenInterface;
import ca.com.melvono.celero.interfaces.transactions.ResendSmsTokenInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.PrivateCoordinator;
import ca.com.melvono.celero.newbase.controller.TabFragmentControllerPhone;
import ca.com.melvono.celero.newbase.interfaces.tabFragment.OnTabSelectedListener;
import ca.com.melvono.celero.pvt.bulkOperation.BaseTransactionStep3Fragment;
import ca.com.melvono.celero.pvt.etransfers.transaction.otp.UserCredentialPresenter;
import ca.com.melvono.celero.pvt.etransfers.transaction.otp.UserCredentialResponse;
import ca.com.melvono.celero.pvt.etransfers.transaction.otp.UserCredentialView;
import ca.com.melvono.celero.pvt.transactionsEngine.EmailTransactionFragment;
import ca.com.melvono.celero.pvt.transactionsEngine.credentials.GenericTransactionSmsFragment;
import ca.com.melvono.celero.pvt.transactionsEngine.credentials.GenericTransactionTokenFormFragment;
import ca.com.melvono.celero.pvt.transactionsEngine.credentials.GenericTransactionValidation;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionCredential;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class NewBaseTransactionStep3Fragment extends NewBaseFragment implements ResendSmsTokenInterface,ResendEmailTokenInterface,
        OnTabSelectedListener, UserCredentialView {
    /**
     * Tag passed with every request this screen makes and used in its log lines; static, so every
     * instance shares it.
     */
    protected static Integer COMPONENT_TAG =  NewBaseTransactionStep3Fragment.class.hashCode();
    public static final String HASH_MAP_SMS_TOKEN_TAG = "HASH_MAP_SMS_TOKEN_TAG";

    private NewBaseTransactionManagerFragment baseTransactionManagerFragment;

    private SuperRelativeLayout rootView;
    private TextView alertLayoutTextTv;
    private List<TransactionCredential> transactionAuthenticationServiceCredentials;
    private GenericTransactionValidation selectedGenericTransactionFragment;
    /**
     * Parallel to transactionAuthenticationServiceCredentials after initCredentialsTabs: tab at
     * position i stands for credential i.
     */
    ArrayList<TabFragmentControllerPhone.TabFragmentItem> authenticationTabs;
    private FragmentManager fragmentManager;
    private TransactionCredential selectTransactionCredential;

    private ResponseManagerResult<BaseTransactionOutput> executeCredentialsManagerResult;
    /**
     * When set, confirm executes through this object instead of the parent fragment.
     */
    private BaseTransactionStep3Fragment.ExecuteTransactionWithCredentials executeTransactionWithCredentials;

    @InjectPresenter
    UserCredentialPresenter userCredentialPresenter;

    /**
     * Index handed to the tab controller as the initially selected tab.
     */
    protected int selectedContainerIndex = 0;

    @Override
    public void onTabSelected(int position){

        // The same position indexes the credential list below, so the two lists must keep the same
        // order.
        TabFragmentControllerPhone.TabFragmentItem tabItem = authenticationTabs.get(position);
        NewBaseFragment selectedFragment = null;
        if (tabItem != null) {
            switch (tabItem.getTitleId()) {
                case R.string.transactions_validation_sms:
                    selectedGenericTransactionFragment = GenericTransactionSmsFragment.newInstance(
                            null, this);
                    selectedFragment = (NewBaseFragment) selectedGenericTransactionFragment;
                    // The SMS send callback below does nothing on success, so the phone number
                    // shown in the SMS fragment comes from this credential lookup, through
                    // onUserCredentialSuccess.
                    userCredentialPresenter.getCredentialsUser(COMPONENT_TAG);

                    sendSmsToken();
                    break;
                case R.string.transactions_validation_email_token:
                    selectedGenericTransactionFragment = EmailTransactionFragment.newInstance(
                            null,this);
                    selectedFragment = (NewBaseFragment) selectedGenericTransactionFragment;

                    sendEmailToken();
                    break;
                default:
                    break;
            }

            // Tabs whose title matches neither case get no fragment, and the selected credential
            // stays as it was.
            if(selectedFragment != null) {
                selectTransactionCredential = transactionAuthenticationServiceCredentials.get(position);
                // commit is asynchronous; the new child is attached on a later frame, not before
                // this method returns.
                fragmentManager.beginTransaction().replace(R.id.base_transaction_step_3_viewpager,selectedFragment).commit();

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the parent to be a NewBaseTransactionManagerFragment; the later view setup
        // dereferences this field without a null check, so onCreateView fails if there is no
        // parent.
        baseTransactionManagerFragment = (NewBaseTransactionManagerFragment) getParentFragment();
        if (baseTransactionManagerFragment != null) {
            baseTransactionManagerFragment.setBaseView(this);
            transactionAuthenticationServiceCredentials = baseTransactionManagerFragment.getTransactionWorkflowPresenter().getTransactionAuthenticationServiceCredentials();
        }

        // Also done in onResume, so the bottom bar stays hidden when the screen returns to the
        // foreground.
        if(baseCoordinator instanceof PrivateCoordinator){
            ((PrivateCoordinator)baseCoordinator).hideBottomNavigationView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: the UI must be found before the tabs are built, and the tabs must
        // exist before the first one can be selected.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_new_base_transaction_step_3, container, false);
        initializeElementsFromUI();
        initCredentialsTabs();
        if(CollectionUtils.isNotEmpty(authenticationTabs))
            onTabSelected(0);

        return rootView;
    }

    private TabFragmentControllerPhone.TabFragmentItem createTab(TransactionCredential credential){
        // Maps the credential's access code type: OTP gives the SMS tab, VASCO_TOKEN gives the
        // email token tab, and any other or unknown type gives a null tab.
        CredentialType credentialType = CredentialType.getCredentialType(credential.getAccessCodeType());
        TabFragmentControllerPhone.TabFragmentItem tab = null;
        if(credentialType != null){
            switch (credentialType){
                case OTP:
                    tab = new TabFragmentControllerPhone.TabFragmentItem(R.string.transactions_validation_sms);
                    break;
                case VASCO_TOKEN:
                    // onTabSelected matches tabs by title id, so this id must equal
                    // R.string.transactions_validation_email_token for the tab to get a fragment.
                    tab = new TabFragmentControllerPhone.TabFragmentItem(GenericTransactionTokenFormFragment.TokenType.EMAIL_TOKEN.getTitleId());
                    break;
            }
        }
        return tab;
    }

    private void formatTabController(){
        // Set lazily here; onTabSelected relies on it, and it is set before onTabSelected(0) runs
        // because that call only happens when tabs were built.
        if(fragmentManager == null)
            fragmentManager = getChildFragmentManager();

        // This fragment is handed in as the OnTabSelectedListener, so taps on the tab bar call
        // onTabSelected.
        TabFragmentControllerPhone tabFragmentControllerPhone = TabFragmentControllerPhone.newInstance(authenticationTabs,this, false, selectedContainerIndex);
        tabFragmentControllerPhone.setSelectedView(selectedContainerIndex);
        fragmentManager.beginTransaction().replace(R.id.base_transaction_step_3_tab_selector_fl, tabFragmentControllerPhone).commit();
    }

    private void formatTransactionAuthenticationServiceOrder(){
        // Keeps at most the first OTP entry, then at most the first VASCO_TOKEN entry, in that
        // order. For example [VASCO_TOKEN, MATRIX_CARD, OTP, OTP] becomes [OTP, VASCO_TOKEN]. If
        // the user has no mobile phone it becomes [VASCO_TOKEN]. If the user credentials are null,
        // both types are kept.
        List<TransactionCredential> authenticationServiceList = new ArrayList<>();
        for (TransactionCredential credential : transactionAuthenticationServiceCredentials
        ) {
            // OTP is kept only when the user credentials are unknown or a mobile phone is on file.
            if(credential.getAccessCodeType() == CredentialType.OTP.getTypeId() && (baseTransactionManagerFragment.getUserCredentails() == null || baseTransactionManagerFragment.getUserCredentails().isMobilePhoneNotEmpty())){
                authenticationServiceList.add(credential);
                break;
            }
        }
        for (TransactionCredential credential : transactionAuthenticationServiceCredentials
        ) {
            // VASCO_TOKEN is kept only when the user credentials are unknown or an email is on
            // file.
            if(credential.getAccessCodeType() == CredentialType.VASCO_TOKEN.getTypeId() && (baseTransactionManagerFragment.getUserCredentails() == null || baseTransactionManagerFragment.getUserCredentails().isMobileEmailNotEmpty())){
                authenticationServiceList.add(credential);
                break;
            }
        }

        // Replaces the field with a new list rather than changing the list the parent's presenter
        // returned.
        transactionAuthenticationServiceCredentials = new ArrayList<>();
        transactionAuthenticationServiceCredentials.addAll(authenticationServiceList);
    }

    /**
     * Linear scan of the current, possibly already trimmed, credential list by access code type.
     */
    private boolean isCredentialPresentInAuthenticationsList(int credentialType){
        for(TransactionCredential transactionCredential : transactionAuthenticationServiceCredentials){
            if(transactionCredential.getAccessCodeType() == credentialType){
                return true;
            }
        }
        return false;
    }

    private void initCredentialsTabs(){
        rootView.hideLoadingView();
        // Known user credentials with neither an email nor a phone mean no credential can be
        // delivered: the tabs, divider, content and confirm button are hidden and a warning empty
        // view is shown instead.
        if(baseTransactionManagerFragment.getUserCredentails() != null && !baseTransactionManagerFragment.getUserCredentails().isMobileEmailNotEmpty() && !baseTransactionManagerFragment.getUserCredentails().isMobilePhoneNotEmpty() ){
            rootView.findViewById(R.id.base_transaction_step_3_tab_selector_fl).setVisibility(View.GONE);
            rootView.findViewById(R.id.base_transaction_step_3_divider).setVisibility(View.GONE);
            rootView.findViewById(R.id.base_transaction_step_3_viewpager).setVisibility(View.GONE);
            rootView.findViewById(R.id.confirm_button).setVisibility(View.GONE);
            rootView.findViewById(R.id.empty_view_credentials).setVisibility(View.VISIBLE);
            ((TextView)rootView.findViewById(R.id.empty_view_credentials).findViewById(R.id.empty_view_text)).setText(R.string.general_no_credential);
            ((ImageView)rootView.findViewById(R.id.empty_view_credentials).findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.warning_error);
            return;
        }else{
            // The confirm button is not made visible again here; it keeps its layout state.
            rootView.findViewById(R.id.base_transaction_step_3_tab_selector_fl).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.base_transaction_step_3_divider).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.base_transaction_step_3_viewpager).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.empty_view_credentials).setVisibility(View.GONE);
        }


        authenticationTabs = new ArrayList<TabFragmentControllerPhone.TabFragmentItem>();

        // Without credentials, authenticationTabs stays empty and no tab controller is added.
        if(CollectionUtils.isNotEmpty(transactionAuthenticationServiceCredentials)){
            formatTransactionAuthenticationServiceOrder();

            for (TransactionCredential credential: transactionAuthenticationServiceCredentials
            ) {
                authenticationTabs.add(createTab(credential));
            }
            formatTabController();
        }
    }

    public void onSendSmsTokenSuccess(String phoneNumber) {
        // Does nothing if no credential fragment has been chosen yet.
        if(selectedGenericTransactionFragment != null) {
            Bundle objectBundle = new Bundle();
            objectBundle.putString("phoneNumber", phoneNumber);
            selectedGenericTransactionFragment.update(objectBundle);
        }
    }

    private void sendSmsToken() {
        // When the SMS credential is known to be inactive, shows the lockdown message and sends
        // nothing.
        if (baseTransactionManagerFragment.getUserCredentails() != null && !baseTransactionManagerFragment.getUserCredentails().isHasSmsCredActive()) {
            showDialogTopErrorMessageNoTitle(getString(R.string.general_lockdown_credential), null);
        } else {
            // The loading view is shown before the request.
            showLoading();
            baseTransactionManagerFragment.sendSmsToken(COMPONENT_TAG, baseTransactionManagerFragment.getTransactionId(), new ResponseManagerResult<String>() {
                @Override
                public void onInterfaceResultSuccess(String phoneNumber) {
                }

                @Override
                public void onInterfaceResultFailed(String message, ErrorObj bundle) {
                    onSendTokenFailed(message);
                }
            });
        }
    }

    public void onSendEmailTokenSuccess(String email) {
        if(selectedGenericTransactionFragment != null) {
            Bundle objectBundle = new Bundle();
            objectBundle.putString("email", email);
            selectedGenericTransactionFragment.update(objectBundle);
        }
    }

    private void sendEmailToken() {
        // Same guard as for SMS, checking the email credential's active flag instead.
        if (baseTransactionManagerFragment.getUserCredentails() != null && !baseTransactionManagerFragment.getUserCredentails().isHasEmailCredActive()) {
            showDialogTopErrorMessageNoTitle(getString(R.string.general_lockdown_credential), null);
        } else {
            showLoading();
            // On success, the delivered email address is passed to the email fragment through
            // onSendEmailTokenSuccess.
            baseTransactionManagerFragment.sendEmailToken(COMPONENT_TAG, baseTransactionManagerFragment.getTransactionId(), new ResponseManagerResult<String>() {
                @Override
                public void onInterfaceResultSuccess(String email) {
                    onSendEmailTokenSuccess(email);
                }

                @Override
                public void onInterfaceResultFailed(String message, ErrorObj bundle) {
                    onSendTokenFailed(message);
                }
            });
        }
    }

    public void onSendTokenFailed(String errorMessage) {
        // Shows the message with no ErrorObj attached.
        showDialogTopErrorMessage(errorMessage, null);
    }

    /**
     * Empty hook, called with the result before it is stored on the parent; it is public, so a
     * subclass can override it.
     */
    public void validateSuccessMessage(BaseTransactionOutput transactionOutput){
    }

    @Override
    public void onResume() {
        super.onResume();

        if(baseCoordinator instanceof PrivateCoordinator){
            ((PrivateCoordinator)baseCoordinator).hideBottomNavigationView();
        }
        // Clears the toolbar menu items and routes the navigation icon back to the parent's
        // previous page each time the screen resumes.
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(new ArrayList<>());
        baseTransactionManagerFragment.setCustomBaseNavigationIconClickListener(v -> {
            baseTransactionManagerFragment.previousPage();
        });
        // Points the inherited applicationPage at the parent's page.
        applicationPage = baseTransactionManagerFragment.getApplicationPage();

        //toolbar title handled accessibility focus
        if(toolbar != null && toolbar.getChildAt(5) != null) {
            toolbar.getChildAt(5).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
        // Shows the navigation icon, then asks the parent to redraw the toolbar menu with the
        // updated config.
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(false);
        baseTransactionManagerFragment.updateToolbarMenuForExistingFragment();
    }

    private void initializeElementsFromUI() {

        alertLayoutTextTv = ((TextView) rootView.findViewById(R.id.base_transaction_step_3_alert_text));
        alertLayoutTextTv.setText(getString(R.string.transactions_requires_aditional_information));

        ((EbkButton)rootView.findViewById(R.id.confirm_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Increments the idling counter on each confirm click, before the token is read
                // and the request starts.
                UriIdlingResource.getUriIdlingResource().increment(getClass());
                getSecurityTokenValue();
                hideKeyboard();
            }
        });

        ((EbkButton)rootView.findViewById(R.id.cancel_button)).setOnClickListener(view -> {
            showMessageCancel();
        });

        // Decrements the idling counter once, while the view is being set up.
        UriIdlingResource.getUriIdlingResource().decrement(getClass());
        TextView disclaimerTV = (TextView) rootView.findViewById(R.id.disclaimer_bottom);

        // The disclaimer is shown only when the parent has non-empty OTP content, and that content
        // is rendered as HTML.
        if(StringUtils2.isNotEmpty(baseTransactionManagerFragment.getUmbracoOTPContent())){
            disclaimerTV.setVisibility(View.VISIBLE);
            disclaimerTV.setText(FormatterUtils.getHTMLText(baseTransactionManagerFragment.getUmbracoOTPContent()));
            // Sets a link movement method only when the text contains links, so plain text stays
            // non-interactive.
            disclaimerTV.setMovementMethod(FormatterUtils.hasLinksInString(disclaimerTV.getText())?LinkMovementMethod.getInstance():null);
        }
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();

    }

    public void getMatrixTokenRequiredPositions(){
        // On success the positions go to onMatrixTokenRequiredPositionsSuccess; on failure the
        // message goes to onMatrixTokenRequiredPositionsFailed.
        baseTransactionManagerFragment.getMatrixTokenRequiredPositions(COMPONENT_TAG,new ResponseManagerResult<ArrayList<String>>() {

            @Override
            public void onInterfaceResultSuccess(ArrayList<String> result) {
                onMatrixTokenRequiredPositionsSuccess(result);
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj bundle) {
                onMatrixTokenRequiredPositionsFailed(message);
            }
        });
    }

    public void onMatrixTokenRequiredPositionsSuccess(ArrayList<String> result) {
        // A null result is ignored with no message.
        if (result == null) {
            return;
        }

        if(selectedGenericTransactionFragment != null){
            Bundle objectBundle = new Bundle();
            // The list is passed as a Serializable under the key askedPositions.
            objectBundle.putSerializable("askedPositions",result);

            selectedGenericTransactionFragment.update(objectBundle);
        }

    }

    public void onMatrixTokenRequiredPositionsFailed(String erroMessage){
        app.logging.AppLog.logError(COMPONENT_TAG.toString(), "onMatrixTokenRequiredPositionsFailed");
        AlertButtonObject negativeButtonObject = null;
        AlertButtonObject positiveButtonObject = null;
        int alertType = -1;
        boolean closeDialogOnNegativeClick = false;

        // If a MATRIX_CARD credential is listed among several credentials, the dialog offers Retry
        // and an OK that does nothing and keeps the dialog open. Otherwise it offers Retry and a
        // Back that closes the dialog and goes to the dashboard. In both cases Retry calls
        // getMatrixTokenRequiredPositions again.
        if(isCredentialPresentInAuthenticationsList(CredentialType.MATRIX_CARD.getTypeId()) && (transactionAuthenticationServiceCredentials.size() > 1)){
            AlertButtonClickListener alertButtonClickListener = new AlertButtonClickListener() {
                @Override
                public void buttonClicked() {
                    getMatrixTokenRequiredPositions();
                }
            };

            AlertButtonClickListener negativeCallback = new AlertButtonClickListener() {
                @Override
                public void buttonClicked() {

                }
            };

            negativeButtonObject = new AlertButtonObject(getResources().getString(R.string.error_retry), alertButtonClickListener);
            positiveButtonObject = new AlertButtonObject(getResources().getString(R.string.celero_ok), negativeCallback);
            alertType = AlertDialogFragment.AlertType.ERROR.getValue();
            closeDialogOnNegativeClick = false;
        }else{
            AlertButtonClickListener alertButtonClickListener = new AlertButtonClickListener() {
                @Override
                public void buttonClicked() {
                    getMatrixTokenRequiredPositions();
                }
            };

            AlertButtonClickListener negativeCallback = () -> gotoDashboard();

            negativeButtonObject = new AlertButtonObject(getResources().getString(R.string.error_retry), alertButtonClickListener);
            positiveButtonObject = new AlertButtonObject(getResources().getString(R.string.general_back), negativeCallback);
            alertType = AlertDialogFragment.AlertType.ERROR.getValue();
            closeDialogOnNegativeClick = true;
        }

        showAlertWithTwoButtons(null, erroMessage, negativeButtonObject, positiveButtonObject, alertType, closeDialogOnNegativeClick);
    }

    /**
     * Retrieves the string within the token input to validate if it is not empty.
     * Upon the verification requests the credential validation.
     */
    public void getSecurityTokenValue() {
        // Nothing happens if no credential tab has produced a fragment yet.
        if(selectedGenericTransactionFragment != null) {
            String inputValue = selectedGenericTransactionFragment.getInputToken();

            if (!TextUtils.isEmpty(inputValue)) {
                if (executeTransactionWithCredentials != null) {
                    // The credential type is sent as the decimal string of the selected tab's
                    // access code type; selectTransactionCredential is set in onTabSelected
                    // together with the fragment.
                    executeTransactionWithCredentials.execute(COMPONENT_TAG, String.valueOf(selectTransactionCredential.getAccessCodeType()), inputValue, baseTransactionManagerFragment.getTransactionWorkflowObject(), new ResponseManagerResult<BaseTransactionOutput>() {

                        @Override
                        public void onInterfaceResultSuccess(BaseTransactionOutput result) {
                            // On success, in this order: the hook is called, the output is stored
                            // on the parent, and the parent jumps to its last page.
                            validateSuccessMessage(result);
                            baseTransactionManagerFragment.setTransactionOutput(result);
                            baseTransactionManagerFragment.goToLastPage();
                        }

                        @Override
                        public void onInterfaceResultFailed(String message, ErrorObj bundle) {
                            showDialogTopErrorMessage(message, bundle);

                        }
                    });
                } else {
                    // Without an injected executor, the parent performs the same call with the
                    // same arguments and the same callbacks.
                    baseTransactionManagerFragment.executeTransactionWithCredentials(COMPONENT_TAG, String.valueOf(selectTransactionCredential.getAccessCodeType()), inputValue, baseTransactionManagerFragment.getTransactionWorkflowObject(), new ResponseManagerResult<BaseTransactionOutput>() {
                        @Override
                        public void onInterfaceResultSuccess(BaseTransactionOutput result) {
                            validateSuccessMessage(result);
                            baseTransactionManagerFragment.setTransactionOutput(result);
                            baseTransactionManagerFragment.goToLastPage();
                        }

                        @Override
                        public void onInterfaceResultFailed(String message, ErrorObj bundle) {
                            showDialogTopErrorMessage(message, bundle);

                        }
                    });
                }


            } else {
                // An empty or null token shows a warning and sends no request.
                showDialogTopWarningMessage(getResources().getString(R.string.error_fill_all));
            }
        }
    }

    public void setExecuteTransactionWithCredentials(BaseTransactionStep3Fragment.ExecuteTransactionWithCredentials executeTransactionWithCredentials) {
        // Must be set before confirm is pressed to take effect; null falls back to the parent's
        // method.
        this.executeTransactionWithCredentials = executeTransactionWithCredentials;
    }

    public void setExecuteCredentialsManagerResult(ResponseManagerResult<BaseTransactionOutput> executeCredentialsManagerResult) {
        this.executeCredentialsManagerResult = executeCredentialsManagerResult;
    }

    @Override
    public void onResendSmsToken() {
        // Called by the SMS child fragment, which got this fragment in newInstance; it repeats the
        // same active check and send.
        sendSmsToken();
    }

    @Override
    public void onResendEmailToken() {
        sendEmailToken();
    }

    @Override
    public void onUserCredentialSuccess(UserCredentialResponse userCredentialResponse) {
        // Forwards the phone number on file to the SMS fragment as phoneNumber.
        onSendSmsTokenSuccess(userCredentialResponse.getMobilePhone());
    }

    @Override
    public void onUserCredentialFailed(String message, ErrorObj error) {
        // The ErrorObj is dropped; only the message is shown.
        showDialogTopErrorMessage(message, null);
    }
}
