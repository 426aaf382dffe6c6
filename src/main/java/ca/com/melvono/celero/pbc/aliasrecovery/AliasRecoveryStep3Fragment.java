/*
 * Lets the user pick one of the recovered aliases and enter a password, then asks
 * RecoverUsernameLoginPresenter to log in with them. It reads the alias list from its parent
 * AliasRecoveryManagerFragment, which also builds the request, and the presenter answers through
 * the RecoverUsernameLoginView callbacks. On a successful result it stores the details for the
 * next page and moves the manager on. Otherwise it shows an error dialog and stays on this page.
 */
package ca.com.melvono.celero.pbc.aliasrecovery;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pbc.aliasrecovery.services.loginusername.RecoverUsernameLoginPresenter;
import ca.com.melvono.celero.pbc.aliasrecovery.services.loginusername.RecoverUsernameLoginRequest;
import ca.com.melvono.celero.pbc.aliasrecovery.services.loginusername.RecoverUsernameLoginView;
import ca.com.melvono.celero.utils.MobileViewUtils;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class AliasRecoveryStep3Fragment extends NewBaseFragment implements RecoverUsernameLoginView {

    private static final int MAX_LENGTH_35 = 35;

    private AliasRecoveryManagerFragment managerFragment;
    private SuperRelativeLayout rootView;
    private CeleroEditText passwordCet;
    private RadioGroup radioGroup;
    private TextView errorRadioGroup;
    private TextView labelSelectUsers;
    private ScrollView scrollView;

    /**
     * Filled by the presenter binder, which assigns the field directly, so it is package-visible.
     */
    @InjectPresenter
    RecoverUsernameLoginPresenter recoverUsernameLoginPresenter;

    /**
     * The loading view is shown before validation so it covers the request. A failed check hides
     * it at once, while a sent request leaves it up until one of the callbacks hides it.
     */
    private void confirmChanges() {
        rootView.showLoadingView();
        if (validateFields()) {
            // getCheckedRadioButtonId gives the alias index, or -1 when the group is hidden, which
            // the manager maps to alias 0.
            RecoverUsernameLoginRequest recoverLoginRequest = managerFragment.getDataToLogin(radioGroup.getCheckedRadioButtonId(), passwordCet.getText());
            recoverUsernameLoginPresenter.doLogin(recoverLoginRequest);
        } else {
            rootView.hideLoadingView();
        }
    }

    private void formatButtons() {
        EbkButton confirm = rootView.findViewById(R.id.confirm_button);
        confirm.setOnClickListener(view -> confirmChanges());
        EbkButton cancel = rootView.findViewById(R.id.cancel_button);
        // Cancel leaves the flow directly. The cast assumes this page is hosted by
        // AliasRecoveryActivity.
        cancel.setOnClickListener(view -> {
            if (getActivity() != null) {
                ((AliasRecoveryActivity) getActivity()).returnToLogin();
            }
        });

    }

    /**
     * The password is the only field checked. An empty one marks the field with an error, adds a
     * top warning when accessibility is on, and scrolls the form to the bottom.
     */
    private boolean validateFields() {
        boolean isValid = true;
        if (StringUtils2.isEmpty(passwordCet.getText())) {
            passwordCet.showErrorMessage();
            if (AccessibilityUtils.isAccessibilityEnabled(requireContext())) {
                showDialogTopWarningMessage(getString(R.string.warning_incorrect_fields));
            }
            // Posted so the scroll runs after the view has laid out the error message.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
            isValid = false;
        }
        return isValid;
    }


    public AliasRecoveryStep3Fragment newInstance() {
        return new AliasRecoveryStep3Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The page must be a child of the manager, or this cast fails.
        managerFragment = (AliasRecoveryManagerFragment) getParentFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_alias_recovery_step_3, container, false);
        rootView.hideLoadingView();
        scrollView = rootView.findViewById(R.id.scroll_form_recover_alias);
        hideKeyboardFromTouchView(rootView.findViewById(R.id.recover_alias_form_2));
        passwordCet = rootView.findViewById(R.id.password_alias_recovery_cet);
        // Password input is capped at 35 characters.
        MobileViewUtils.defineMaxInputLength(passwordCet, MAX_LENGTH_35);
        radioGroup = rootView.findViewById(R.id.alias_radio_group);
        labelSelectUsers =  rootView.findViewById(R.id.label_select_users);
        radioGroup.setOrientation(LinearLayout.VERTICAL);

        ArrayList<String> listAlias = managerFragment.getListAliasObfuscated();
        // With two or more aliases, one radio button is built per alias, with id and tag both
        // equal to its index, so the checked id is also the list index; the first button is
        // pre-checked. With one alias, the group and its label are hidden, no id is checked, and
        // index 0 is used.
        if (listAlias.size() > 1) {
            RadioButton rdbtn;
            RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            rprms.setMargins(10, 25, 0, 0);
            for (int i = 0; i < listAlias.size(); i++) {
                rdbtn = (RadioButton) inflater.inflate(R.layout.adapter_alias_radio_button, null, true);
                rdbtn.setText(listAlias.get(i));
                rdbtn.setId(i);
                rdbtn.setTag(i);
                rdbtn.setLayoutParams(rprms);
                radioGroup.addView(rdbtn);
            }
            ((RadioButton) radioGroup.findViewWithTag(0)).setChecked(true);
        } else {
            labelSelectUsers.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
        }
        setRetainInstance(true);
        formatButtons();
        return rootView;
    }

    @Override
    public void onRecoverUsernameLoginFailed(String message, ErrorObj errorObj) {
        rootView.hideLoadingView();
        showDialogTopErrorMessageNoTitle(message, errorObj);
    }

    @Override
    public void onRecoverUsernameLoginSuccess(ResponseObjectResultDefault responseResultDefault) {
        rootView.hideLoadingView();
        if (responseResultDefault.getResult().isSuccess()) {
            // With a single alias no radio button exists, so index 0 is passed directly.
            managerFragment.setDataToDetails(managerFragment.getListAliasObfuscated().size() > 1 ?
                    radioGroup.getCheckedRadioButtonId() : 0);
            managerFragment.nextPage();
        } else {
            // A response whose result is not a success also ends here, showing the generic server
            // error and keeping the user on this page.
            showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message), null);
        }
    }

}
