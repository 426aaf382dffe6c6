/*
 * Collects the old access code and a new one, checks them, and starts the parent manager's
 * simulation. onCreate takes the parent fragment as the manager. onCreateView wires validators,
 * the new-password view and the buttons. A confirm tap runs validateData, which stores the new
 * password in passwordString. Only when it succeeds does execute run, building the input and a
 * masked summary from that value, so the order of these two calls matters.
 */
package ca.com.melvono.celero.pvt.settings.changeAccessCode;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.DefinePasswordCallbackInterface;
import ca.com.melvono.celero.components.DefinePasswordView;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep1Fragment;
import ca.com.melvono.celero.pvt.settings.changeAccessCode.service.ChangeAccessCodeCustomInput;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import validation.GenericValidator;
import validation.ValidationRule;

import rules.ComparisonRule;

import java.util.ArrayList;
import java.util.List;

import textutils.StringUtils2;

public class ChangeAccessCodeStep1Fragment extends NewBaseTransactionStep1Fragment implements DefinePasswordCallbackInterface {

    private static final Integer COMPONENT_TAG = ChangeAccessCodeStep1Fragment.class.hashCode();
    private static String pageTitle = "ChangePassword";
    private static String contentModule = "SETTINGS";
    private static String contentKey = "ChangePassword";
    private EbkEditTextView oldPasswordCetv;
    private String passwordString;
    private String userName;
    ChangeAccessCodeManagerFragment managerFragment;
    private SuperRelativeLayout fragmentView;
    private DefinePasswordView definePasswordView;
    private ChangeAccessCodeCustomInput changeAccessCodeInput;
    private boolean lengthRequirement;
    private boolean characterRequirement;

    public static ChangeAccessCodeStep1Fragment newInstance() {
        ChangeAccessCodeStep1Fragment fragment = new ChangeAccessCodeStep1Fragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the parent is the manager; the page is registered as the manager's base
        // view only when a parent exists.
        managerFragment = (ChangeAccessCodeManagerFragment) getParentFragment();
        if (managerFragment != null) {
            managerFragment.setBaseView(this);
        }
        formatToolbarIcons();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the loading overlay is hidden immediately.
        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_change_access_code, container, false);
        fragmentView.hideLoadingView();

        userName = SessionInformation.getSingleton().getUsername();
        Button changePasswordConfirmBt = fragmentView.findViewById(R.id.change_password_confirm_bt);
        EbkButton cancelBt = fragmentView.findViewById(R.id.cancel_btn);

        // the old access code only has to be non-empty
        ComparisonRule passwordRule = new ComparisonRule(ValidationRule.ComparisonOperator.GreaterThan, 0, null);
        ArrayList<ValidationRule> rules = new ArrayList<>();
        rules.add(passwordRule);
        GenericValidator passwordValidator = new GenericValidator(rules);
        oldPasswordCetv = fragmentView.findViewById(R.id.change_password_old_password_cetv);
        oldPasswordCetv.setGenericValidator(passwordValidator);

        definePasswordView = fragmentView.findViewById(R.id.password_define_new_password);
        // This fragment is the view's callback, so its messages arrive through warningMessage.
        definePasswordView.setCallback(this);

        CeleroEditText passwordCetv = definePasswordView.findViewById(R.id.layout_define_password_password);
        // Relabels the shared password field of the reusable view for this screen.
        passwordCetv.setLabelText(getString(R.string.settings_private_change_password_new_access_key));

        TextView userNameTv = fragmentView.findViewById(R.id.change_password_user_name_tv);
        userNameTv.setText(userName);

        cancelBt.setOnClickListener(view -> showMessageCancel());

        changePasswordConfirmBt.setOnClickListener(view -> {
            // Disabling the button blocks repeated taps; it is re-enabled 1000 ms later whether or
            // not validation passed.
            view.setEnabled(false);
            if (validateData()) {
                execute();
            }
            view.postDelayed(() -> changePasswordConfirmBt.setEnabled(true), 1000);
        });

        return fragmentView;
    }

    private void execute() {
        // Both codes are trimmed, so leading or trailing spaces are never sent.
        changeAccessCodeInput = new ChangeAccessCodeCustomInput(SessionInformation.getSingleton().getUsername(),
                oldPasswordCetv.getText().trim(), passwordString.trim(), SessionInformation.getSingleton().getAuthCredentialType());

        // The summary uses generateDetailsList, so the codes appear only masked in the workflow
        // object.
        TransactionWorkflowObject transactionWorkflowObject = TransactionWorkflowObject.buildChangePasswordObject(generateDetailsList(), getResources().getString(R.string.main_menu_settings_change_password), R.drawable.access_code);
        managerFragment.executeSimulation(changeAccessCodeInput, transactionWorkflowObject);
    }

    /**
     * Example: an invalid old code with a valid new one shows the incorrect-fields warning and
     * returns false; a valid old code with an invalid new one returns false without that warning.
     */
    private Boolean validateData() {
        Boolean validate = true;

        if (!oldPasswordCetv.validateText()) {
            validate = false;
        }

        // Called even when the old code failed, and takes the old-code field as input; an empty
        // result counts as failure.
        passwordString = definePasswordView.getValidPassword(SessionInformation.getSingleton().getUsername(), oldPasswordCetv);
        if (StringUtils2.isEmpty(passwordString)) {
            return false;
        }

        if (!validate) {
            showDialogTopWarningMessage(getResources()
                    .getString(R.string.warning_incorrect_fields));
        }

        return validate;
    }

    private ArrayList<Object> generateDetailsList() {
        ArrayList<Object> detailList = new ArrayList<>();
        // The client-number row is left out when the username is empty.
        if (!TextUtils.isEmpty(userName))
            detailList.add(new ObjectDetailValue(getString(R.string.settings_private_change_password_client_number), userName));

        // Both code rows show six asterisks, never the entered values.
        detailList.add(new ObjectDetailValue(getString(R.string.settings_private_change_password_old_access_key), "******"));
        detailList.add(new ObjectDetailValue(getString(R.string.settings_private_change_password_new_access_key), "******"));
        return detailList;
    }

    @Override
    public void warningMessage(String message) {
        // Callback messages from the password view open an untitled top error dialog.
        showDialogTopErrorMessageNoTitle(message, null);
    }

    @Override
    public void formatSchedulingFragment(List scheduling) {

    }

    @Override
    public void fillWithData(BaseTransactionInput transactionInput) {

    }
}
