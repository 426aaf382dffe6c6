/*
 * Collects a one-time credential for a transaction, in practice through SMS, and hands it to the
 * hosting Activity. When the view is created, it reads the workflow object and an SMS parameter
 * map from the arguments, hides the email/SMS radio group and checks SMS in code. That check sends
 * an OTP request through the injected presenter. The presenter's answer, through
 * onSendOtpTokenSuccess or onSendOtpTokenFailed, builds the SMS child fragment and checks SMS
 * again so the listener swaps that fragment into the container. The confirm button reads the token
 * from the active child fragment and passes the credential type and token to
 * GenericStep3ButtonsListener, or shows a warning when the token is empty.
 */
package ca.com.melvono.celero.pvt.transactionsEngine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.UriIdlingResource;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.transactions.ResendSmsTokenInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pvt.transactionsEngine.credentials.GenericTransactionSmsFragment;

import com.obledor.android.core.features.presenters.transactionWorkflow.TransactionWorkflowPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView;
import com.obledor.android.core.model.input.transactionWorkflow.SendOtpTokenInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;

import java.util.ArrayList;
import java.util.HashMap;

import moxy.presenter.InjectPresenter;

public class GenericTransactionStep3Fragment extends NewBaseFragment implements TransactionWorkflowView, ResendSmsTokenInterface {

    /**
     * Argument key for the map of parameters that sendSmsToken sends with the OTP request.
     */
    public static final String HASH_MAP_SMS_TOKEN_TAG = "HASH_MAP_SMS_TOKEN_TAG";

    /**
     * Identity hash of the class object, the same for every instance within one process run, and
     * passed as the first SendOtpTokenInput argument.
     */
    private static final Integer COMPONENT_TAG = GenericTransactionStep3Fragment.class.hashCode();

    private static final String TAG = GenericTransactionStep3Fragment.class.getSimpleName();

    private TextView alertLayoutTextTv;
    private RadioGroup validationRadioGroupCredentials;
    private RadioButton validationRadioButtonEmail;
    private EmailTransactionFragment emailTransactionFragment;
    private GenericTransactionSmsFragment genericTransactionSmsFragment;
    private RadioButton validationRadioButtonSms;
    /**
     * Set only in initSmsTokenFragmentUI, which runs on a failed request or a non-null success
     * response; until then each SMS check in the radio group starts a new request.
     */
    private boolean haveSendSmsToken = false;
    private final boolean haveSendEmailToken = false;
    private GenericStep3ButtonsListener genericStep3ButtonsListener;
    private Button confirmBtn;

    /**
     * Holds the last value read on confirm, even when that value is empty.
     */
    private String tokenValue;

    private int transactionAuthenticationTypeId;
    /**
     * Stays null when the instance was made by the newInstance overload without the map, and then
     * sendSmsToken never sends a request.
     */
    private HashMap<String, String> hashMapForToken;
    private HashMap<String, String> hashMapForEmailToken;
    private String credentialType;

    /**
     * Left package-private so the presenter binder in this package can assign it directly.
     */
    @InjectPresenter
    TransactionWorkflowPresenter transactionWorkflowPresenter;

    private SuperRelativeLayout rootView;

    private TransactionWorkflowObject transactionWorkflowObject;

    public GenericTransactionStep3Fragment() {
        // Required empty public constructor
    }

    /**
     * Must be implemented by the host context, which onAttach enforces.
     */
    public interface GenericStep3ButtonsListener {
       void onConfirmationButtonClicked(String credentialType, String tokenValue);
    }

    public static GenericTransactionStep3Fragment newInstance(TransactionWorkflowObject transactionWorkflowObject, int transactionAuthenticationTypeId) {
        GenericTransactionStep3Fragment fragment = new GenericTransactionStep3Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("genericOperationBundleObject", transactionWorkflowObject);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static GenericTransactionStep3Fragment newInstance(TransactionWorkflowObject transactionWorkflowObject, int transactionAuthenticationTypeId, HashMap<String, String> hashMapForSmsToken) {
        GenericTransactionStep3Fragment fragment = new GenericTransactionStep3Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("genericOperationBundleObject", transactionWorkflowObject);
        bundle.putSerializable(HASH_MAP_SMS_TOKEN_TAG, hashMapForSmsToken);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each change of the checked button recolors both buttons and swaps the matching child
     * fragment into credential_data_container_fl; a cleared group (checkedId -1) returns before
     * any swap.
     */
    private final RadioGroup.OnCheckedChangeListener validationCredentialsChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            try {
                FragmentTransaction fragmentTransaction;
                if (checkedId == R.id.validation_radiobutton_email) {
                    validationRadioButtonEmail.setTextColor(getResources().getColor(R.color.white));
                    validationRadioButtonSms.setTextColor(getResources().getColor(R.color.colorTertiary));

                    fragmentTransaction = getChildFragmentManager().beginTransaction()
                            .replace(R.id.credential_data_container_fl, emailTransactionFragment);
                } else if (checkedId == R.id.validation_radiobutton_sms) {
                    // On the first SMS check, the request starts here while the SMS fragment is
                    // still null; once an answer arrives, initSmsTokenFragmentUI checks SMS again
                    // and this branch reruns with the new fragment and no second request.
                    if (!haveSendSmsToken) {
                        sendSmsToken();
                    }
                    validationRadioButtonEmail.setTextColor(getResources().getColor(R.color.colorTertiary));
                    validationRadioButtonSms.setTextColor(getResources().getColor(R.color.white));

                    fragmentTransaction = getChildFragmentManager().beginTransaction()
                            .replace(R.id.credential_data_container_fl, genericTransactionSmsFragment);
                } else {
                    return;
                }
                fragmentTransaction.commit();
            } catch (NullPointerException e) {
                timber.log.Timber.tag(TAG).e("NullPointerException: " + e);
            }
        }
    };

    @Override
    public void showLoading() {
        // Called by the presenter around its requests; rootView exists only after onCreateView.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // If the host does not implement GenericStep3ButtonsListener, the failed cast is
            // rethrown with a message that names the context, so attaching fails.
            genericStep3ButtonsListener = (GenericStep3ButtonsListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement GenericStep3ButtonsListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_transaction_step_3, container, false);
        // Starts hidden; the presenter shows it through showLoading while a request runs.
        rootView.hideLoadingView();

        if (getArguments() != null) {
            transactionWorkflowObject = (TransactionWorkflowObject) getArguments().getSerializable("genericOperationBundleObject");
            hashMapForToken = (HashMap<String, String>) getArguments().getSerializable(HASH_MAP_SMS_TOKEN_TAG);
        }

        initializeElementsFromUI();

        return this.rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // onAttach sets it again on the next attach.
        genericStep3ButtonsListener = null;
    }

    private void sendSmsToken() {
        // A null or empty map means no request and no answer, so this path never builds the SMS
        // fragment.
        if (hashMapForToken != null && !hashMapForToken.isEmpty()) {
            // transactionWorkflowObject must also be set when the map is non-empty, or
            // getTransactionId throws.
            SendOtpTokenInput sendOtpTokenInput = new SendOtpTokenInput(COMPONENT_TAG, null, transactionWorkflowObject.getTransactionId(), hashMapForToken, null);
            transactionWorkflowPresenter.sendOtpToken(sendOtpTokenInput);
        }
    }

    private void initializeElementsFromUI() {
        alertLayoutTextTv = rootView.findViewById(R.id.alert_layout_text);
        alertLayoutTextTv.setText(getString(R.string.transactions_requires_aditional_information));

        validationRadioGroupCredentials = rootView.findViewById(R.id.validation_radiogroup_credentials);
        validationRadioButtonEmail = rootView.findViewById(R.id.validation_radiobutton_email);
        validationRadioButtonSms = rootView.findViewById(R.id.validation_radiobutton_sms);
        // Clearing before the listener is attached keeps the clear from reaching the listener. The
        // group is hidden, so SMS is checked in code right after: that starts the first SMS request.
        validationRadioGroupCredentials.clearCheck();
        validationRadioGroupCredentials.setOnCheckedChangeListener(validationCredentialsChangeListener);
        validationRadioGroupCredentials.setVisibility(View.GONE);
        validationRadioGroupCredentials.check(R.id.validation_radiobutton_sms);

        confirmBtn = rootView.findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The increment and decrement surround a synchronous call, so the counter is back
                // at its earlier value when onClick returns.
                UriIdlingResource.getUriIdlingResource().increment(getClass());
                getSecurityTokenValue();
                UriIdlingResource.getUriIdlingResource().decrement(getClass());
            }
        });
    }

    private void getSecurityTokenValue() {
        String tokenValue = fetchInputPositions();
        this.tokenValue = tokenValue;

        // TextUtils.isEmpty is true for both null and "", so a missing SMS fragment or a blank
        // entry shows the fill-all warning instead of notifying the host.
        if (!TextUtils.isEmpty(tokenValue)) {
            genericStep3ButtonsListener.onConfirmationButtonClicked(credentialType, tokenValue);
        } else {
            showDialogTopWarningMessage(getResources().getString(R.string.error_fill_all));
        }
    }

    /**
     * Also records credentialType as "EMAIL" or "SMS" as a side effect. With no selection, or
     * before the SMS fragment exists, it returns "", which the caller treats as missing input.
     */
    private String fetchInputPositions() {
        switch (validationRadioGroupCredentials.getCheckedRadioButtonId()) {
            case R.id.validation_radiobutton_email:
                credentialType = "EMAIL";
                return emailTransactionFragment.getInputToken();
            case R.id.validation_radiobutton_sms:
                credentialType = "SMS";
                return genericTransactionSmsFragment != null ? genericTransactionSmsFragment.getInputToken() : "";
            default:
                return "";
        }
    }

    @Override
    public void onSendOtpTokenSuccess(ResponseSendOtpToken result) {
        // A null response changes nothing: haveSendSmsToken stays false and no SMS fragment is
        // created.
        if (result != null) {
            // result.getResult() must be non-null here, or this line throws.
            initSmsTokenFragmentUI(result.getResult().getMaskedOtpReceiver());
        }
    }

    private void initSmsTokenFragmentUI(String maskedPhoneNumber) {
        // Setting this before the check below keeps the listener from sending a second request.
        haveSendSmsToken = true;
        genericTransactionSmsFragment = GenericTransactionSmsFragment.newInstance(maskedPhoneNumber, this);
        // RadioGroup.check does not notify the listener when the id is already checked, so the
        // group is cleared first (the listener returns on -1) and then checked, which makes the
        // listener commit the new SMS fragment.
        validationRadioGroupCredentials.clearCheck();
        validationRadioGroupCredentials.check(R.id.validation_radiobutton_sms);
    }

    @Override
    public void onSendOtpTokenFailed(String failCause, ErrorObj error) {
        // On failure the SMS fragment is still built, with a null masked number, so the user keeps
        // an input and can ask for a resend.
        showDialogTopErrorMessage(failCause, error);
        initSmsTokenFragmentUI(null);
    }

    /**
     * This callback and the later view callbacks, except onResendSmsToken, have empty bodies, so
     * those presenter results leave this screen unchanged.
     */
    @Override
    public void onTransactionIdValidationFailed(String failCause, ErrorObj error) {

    }

    @Override
    public void onResendSmsToken() {
        sendSmsToken();
    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail result) {

    }

    @Override
    public void onGetOperationDetailsFailed(String failCause, ErrorObj error) {

    }

    @Override
    public void onTransactionAuthenticationServiceSuccess(TransactionAuthenticationServiceOutput result) {

    }

    @Override
    public void onTransactionAuthenticationServiceFailed(String failCause, ErrorObj error) {

    }

    @Override
    public void onTransactionIdAvailable() {

    }

    @Override
    public void onTransactionIdNotAvailable() {

    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter result) {

    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String failCause, ErrorObj error) {

    }

    @Override
    public void onTransactionConfigurationSuccess(TransactionConfigurationItem result) {

    }

    @Override
    public void onTransactionConfigurationFailed(String failCause, ErrorObj error) {

    }

    @Override
    public void onMatrixTokenRequiredPositionsSuccess(ArrayList<String> result) {

    }

    @Override
    public void onMatrixTokenRequiredPositionsFailed(String failCause, ErrorObj error) {

    }
}
