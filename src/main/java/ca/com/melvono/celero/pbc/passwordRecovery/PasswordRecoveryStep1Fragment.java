/*
 * Runs the first password-recovery step, where the user enters a username and then an email or a
 * phone number with a country code. onCreate registers three result callbacks on the parent
 * manager fragment and starts the contact-info update. When that update succeeds, it loads the
 * forgot-password options table, the identity keys and the countries table. The options table sets
 * isEmailEnabled and isSMSEnabled, and the identity keys fill recoverIdentityKeyList; both results
 * call updateIdentificationUI, which builds the method picker and the identityKeys list that
 * follows its positions. Confirm checks the visible fields, builds a RecoverDataItem and asks the
 * manager to validate it, and a positive answer moves to the next page.
 */
package ca.com.melvono.celero.pbc.passwordRecovery;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.SpinnerOptionsPopUp;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.pbc.genericTable.GenericTableModel;
import ca.com.melvono.celero.pbc.genericTable.GenericTablePresenter;
import ca.com.melvono.celero.pbc.genericTable.GenericTableView;
import ca.com.melvono.celero.pbc.passwordRecovery.service.UpdateContactInfoPresenter;
import ca.com.melvono.celero.pbc.passwordRecovery.service.UpdateContactInfoView;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverDataItem;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverIdentityKey;
import com.obledor.android.core.model.network.response.login.ResponseUserLoginQuestions;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;
import com.obledor.android.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * The fragment is its own listener for the options pop-up, for the generic-table results and for
 * the contact-info update results.
 */
public class PasswordRecoveryStep1Fragment extends NewBaseFragment implements SpinnerOptionsPopUp.IdentificationDataOptionsPopUpInterface, GenericTableView, UpdateContactInfoView {

    private PasswordRecoveryManagerFragment managerFragment;
    private SuperRelativeLayout rootView;
    private CeleroEditText usernameCetv;
    private CeleroEditText emailCetv;
    private CeleroEditText telephoneCetv;
    private EbkPickerView countryCodePv;
    /**
     * Set only by the countries table result, in the same order as the country picker items; while
     * it is null, the country label listener does nothing.
     */
    private List<GenericItem> countryCodeList;
    private List<RecoverIdentityKey> recoverIdentityKeyList;
    private EbkPickerView identificationDataOptionsPicker;
    /**
     * Both lists are rebuilt by updateIdentificationUI and stay null until its first call, so the
     * picker callbacks that index identityKeys depend on it having run.
     */
    private ArrayList<String> identityKeys;
    private ArrayList<String> identityValues;
    /**
     * MAIL_DATA and PHONE_DATA are matched against identity keys, while
     * IDENTIFICATION_METHOD_EMAIL and IDENTIFICATION_METHOD_SMS are also matched against
     * option-table descriptions.
     */
    private static final String MAIL_DATA = "EMAIL";
    private static final String PHONE_DATA = "PHONE";
    private static final String IDENTIFICATION_METHOD_EMAIL = "EMAIL";
    private static final String IDENTIFICATION_METHOD_SMS = "SMS";
    /**
     * Both flags start true, so until the options table arrives, both methods count as enabled
     * when updateIdentificationUI runs.
     */
    private boolean isEmailEnabled = true;
    private boolean isSMSEnabled = true;

    @InjectPresenter
    UpdateContactInfoPresenter updateContactInfoPresenter;

    @InjectPresenter
    GenericTablePresenter genericTablePresenter;

    /**
     * Called on an existing instance, it returns a new fragment with no arguments and does not
     * reuse this one.
     */
    public PasswordRecoveryStep1Fragment newInstance() {
        return new PasswordRecoveryStep1Fragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this fragment instance across configuration changes.
        setRetainInstance(true);
        // The buttons are wired here rather than in onCreate because rootView is only set once
        // onCreateView has run.
        formatButtons();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast fails if the parent is of another type; with no parent, no callbacks are
        // registered and no data is requested.
        managerFragment = (PasswordRecoveryManagerFragment) getParentFragment();
        if (managerFragment != null) {
            managerFragment.setUserLoginManagerResult(getUserLoginQuestionsManagerResult());
            managerFragment.setGetIdentityKeysResult(getGetIdentityKeysManagerResult());
            managerFragment.setValidateRecoverUserResult(getValidateRecoverManagerResult());
            // Starts the whole loading chain; onUpdateContactInfoSuccess triggers the remaining
            // requests.
            updateContactInfoPresenter.updateContactInfo();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_password_recovery_step_1, container, false);
        rootView.hideLoadingView();

        usernameCetv = rootView.findViewById(R.id.username_cetv);
        // The username field accepts at most 34 characters.
        MobileViewUtils.defineMaxInputLength(usernameCetv, 34);

        formatEmailCETView();
        formatTelephoneCETView();

        identificationDataOptionsPicker = rootView.findViewById(R.id.identification_data_picker);
        // It stays hidden until updateIdentificationUI finds more than one method to offer.
        identificationDataOptionsPicker.setVisibility(View.GONE);
        identificationDataOptionsPicker.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener() {
            @Override
            public void onTextChanged() {
                // The email key of the chosen item shows the email field and any other key the
                // phone field with its country code, as confirmChanges sends them.
                if (!identificationDataOptionsPicker.getSelectedPositions().isEmpty()) {
                    // For example, a selected key of "email" gives 0 and shows the email field,
                    // while "PHONE" or any other key gives 1 and shows the phone field with the
                    // country picker.
                    int selected = IDENTIFICATION_METHOD_EMAIL.equalsIgnoreCase(identityKeys.get(identificationDataOptionsPicker.getSelectedPositions().get(0))) ? 0 : 1;
                    switch (selected) {
                        case 0:
                            emailCetv.setVisibility(View.VISIBLE);
                            telephoneCetv.setVisibility(View.GONE);
                            countryCodePv.setVisibility(View.GONE);
                            break;
                        case 1:
                            emailCetv.setVisibility(View.GONE);
                            telephoneCetv.setVisibility(View.VISIBLE);
                            countryCodePv.setVisibility(View.VISIBLE);
                            break;
                    }
                } else {
                    // With nothing selected, both text fields are hidden and the country picker
                    // keeps its current visibility.
                    emailCetv.setVisibility(View.GONE);
                    telephoneCetv.setVisibility(View.GONE);
                }
            }
        });

        return rootView;
    }

    private void formatButtons() {
        final Button confirmBtn = rootView.findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(v -> confirmChanges());
        final EbkButton cancelBtn = rootView.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(v -> showMessageCancel());
    }

    private void confirmChanges() {
        if (validateFields()) {
            String tempRecoverItem = "";
            String tempData = "";
            // A selection exists only when the method picker was filled; otherwise the method
            // comes from the enabled flags.
            if (!identificationDataOptionsPicker.getSelectedPositions().isEmpty()) {//User has multiple option
                int identificationKeyIndex = identificationDataOptionsPicker.getSelectedPositions().get(0);
                // The picker position indexes identityKeys, which holds the keys of the picker items.
                tempRecoverItem = identityKeys.get(identificationKeyIndex);
            } else {
                // This fallback matches the single-field layout from updateIdentificationUI: email
                // when email is enabled, otherwise PHONE_DATA, which takes the phone branch below.
                tempRecoverItem = isEmailEnabled ? IDENTIFICATION_METHOD_EMAIL : PHONE_DATA;
            }

            if (tempRecoverItem.equalsIgnoreCase(IDENTIFICATION_METHOD_EMAIL)) {
                tempData = emailCetv.getText().trim();
            } else {
                // The value is the country label text, which the country listener sets to the
                // chosen item's description, followed by the trimmed number with no separator.
                tempData = String.format("%s%s", countryCodePv.getPickerLabel().getText(), telephoneCetv.getText().trim());
            }

            RecoverDataItem recoverDataItem = new RecoverDataItem(4, tempData, tempRecoverItem);
            // The username is handed over before validation so the manager has it when it sends
            // the request.
            managerFragment.setUsername(usernameCetv.getText());
            managerFragment.validateRecoverUser(recoverDataItem);
        } else {
            // Reached when the username is empty or a visible email or phone field fails its
            // check.
            showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
        }
    }

    private void formatTelephoneCETView() {
        telephoneCetv = rootView.findViewById(R.id.telephone_cetv);
        countryCodePv = rootView.findViewById(R.id.country_code_pv);

        countryCodePv.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener() {
            @Override
            public void onTextChanged() {
                if (countryCodeList == null) {
                    return;
                }
                // Assumes that a country is selected whenever the label changes.
                int lastActiveItem = countryCodePv.getSelectedPositions().get(0);
                GenericItem genericItem = countryCodeList.get(lastActiveItem);
                // The label shows only the description, while the list items show "display
                // description".
                countryCodePv.getPickerLabel().setText(genericItem.getDescription());
            }
        });
    }

    private void formatEmailCETView() {
        emailCetv = rootView.findViewById(R.id.email_cetv);
        MobileViewUtils.addEmailValidator(emailCetv);
        MobileViewUtils.topLevelDomainValidTextWatcher(emailCetv);
    }

    /**
     * The callback is kept by the manager, so a retry that calls getIdentityKeys again reports
     * back here.
     */
    private ResponseManagerResult<ResponseIdentityKeys> getGetIdentityKeysManagerResult() {
        return new ResponseManagerResult<ResponseIdentityKeys>() {
            @Override
            public void onInterfaceResultFailed(String exceptionMessage, ErrorObj errorObj) {
                AlertButtonClickListener retryBtnListener = new AlertButtonClickListener() {
                    @Override
                    public void buttonClicked() {
                        managerFragment.getIdentityKeys();
                    }
                };
                AlertButtonClickListener backBtnListener = new AlertButtonClickListener() {
                    @Override
                    public void buttonClicked() {
                        if (getActivity() != null) {
                            // The Back button closes the whole activity, because this step cannot
                            // go on without identity keys.
                            getActivity().finish();
                        }
                    }
                };

                showAlertWithTwoButtons(null,
                        exceptionMessage,
                        new AlertButtonObject(getResources().getString(R.string.error_retry), retryBtnListener),
                        new AlertButtonObject(getResources().getString(R.string.general_back), backBtnListener),
                        AlertDialogFragment.AlertType.ERROR.getValue(), true);
            }

            @Override
            public void onInterfaceResultSuccess(ResponseIdentityKeys object) {
                // A response without a keys list changes nothing, which leaves the picker and
                // fields as they were.
                if (object != null && object.getResult() != null && object.getResult().getIdentityKeysList() != null) {
                    recoverIdentityKeyList = object.getResult().getIdentityKeysList();
                    updateIdentificationUI();
                }
            }
        };
    }

    private ResponseManagerResult<ResponseUserLoginQuestions> getUserLoginQuestionsManagerResult() {
        return new ResponseManagerResult<ResponseUserLoginQuestions>() {
            @Override
            public void onInterfaceResultFailed(String exceptionMessage, ErrorObj errorObj) {
                showDialogTopErrorMessage(exceptionMessage, errorObj);
            }

            @Override
            public void onInterfaceResultSuccess(ResponseUserLoginQuestions object) {
                // On success, the username is stored and the flow moves on to the next page of the
                // manager.
                managerFragment.setUsername(usernameCetv.getText());
                managerFragment.nextPage();
            }
        };
    }

    private ResponseManagerResult<ResponseValidateRecoverUser> getValidateRecoverManagerResult() {
        return new ResponseManagerResult<ResponseValidateRecoverUser>() {
            @Override
            public void onInterfaceResultFailed(String exceptionMessage, ErrorObj errorObj) {
                hideLoading();
                // The server message is not shown; a fixed match error is displayed instead.
                showDialogTopErrorMessage(getString(R.string.password_recovery_match_error), errorObj);
                LogUtils.d(PasswordRecoveryStep1Fragment.class.getName(), "onValidateRecoverUserFailed");
            }

            @Override
            public void onInterfaceResultSuccess(ResponseValidateRecoverUser object) {
                hideLoading();
                // A false result is treated as a mismatch and shows the same error as a failed
                // request.
                if (object.getResult()) {
                    managerFragment.setUsername(usernameCetv.getText());
                    managerFragment.nextPage();
                } else {
                    showDialogTopErrorMessage(getString(R.string.password_recovery_match_error), null);
                }

            }
        };
    }

    private boolean validateFields() {
        // Errors from an earlier attempt are cleared first, so only the current checks leave
        // messages.
        cleanAllErrors();

        // Every check below runs, rather than stopping at the first failure.
        boolean isTextViewsValid = MobileViewUtils.validateEditText(usernameCetv);

        // Only a visible email field is checked, and it must pass both its own validation and the
        // top-level-domain check.
        if (emailCetv.getVisibility() == View.VISIBLE && (!emailCetv.validateText() || MobileViewUtils.isTopLevelDomainInvalid(emailCetv.getText()))) {
            isTextViewsValid = false;
        }

        // A hidden phone field is skipped, so the method that was not chosen never blocks
        // confirmation.
        if (telephoneCetv.getVisibility() == View.VISIBLE && (!MobileViewUtils.validateEditText(telephoneCetv))) {
            isTextViewsValid = false;
        }

        return isTextViewsValid;
    }

    private void cleanAllErrors() {
        usernameCetv.hideErrorMessage();
        emailCetv.hideErrorMessage();
        telephoneCetv.hideErrorMessage();
    }

    @Override
    public void getIdentificationDataSelection(int headerPosition, int position, String data) {
        selectVisibleFields(identityKeys.get(position));
    }

    /**
     * The email key is tested first and returns at once; an empty key, or one containing neither
     * word, leaves the fields unchanged, and the country picker is never touched here.
     */
    private void selectVisibleFields(String selectedOption) {
        if (!TextUtils.isEmpty(selectedOption)) {
            if (selectedOption.contains(MAIL_DATA)) {
                emailCetv.setVisibility(View.VISIBLE);
                telephoneCetv.setVisibility(View.GONE);
                return;
            }
            if (selectedOption.contains(PHONE_DATA)) {
                emailCetv.setVisibility(View.GONE);
                telephoneCetv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGetGenericTablesResultSuccess(List<GenericItem> data, int tableType) {
        ArrayList<SelectionItem> selectionItemList = new ArrayList<>();
        // A null list ends the handler before either table is processed.
        if (data == null) {
            return;
        }
        if (GenericTableModel.GenericTables.COUNTRIES_TABLE_ID.getTableType() == tableType) {
            // The list is stored before selectOption(0), so the label listener can find the first
            // country if it fires.
            countryCodeList = data;
            for (int i = 0; i < data.size(); i++) {
                String format = String.format("%s %s", data.get(i).getDisplay(), data.get(i).getDescription());
                SelectionItem selectionItem = new SelectionItem(format);
                selectionItemList.add(selectionItem);
            }
            countryCodePv.setListItems(selectionItemList);
            countryCodePv.selectOption(0);
            countryCodePv.setContentDescription("");
            countryCodePv.setPickerDialogToolbarTitle(getString(R.string.country_code_dialog_toolbar_title));
        }

        // Any table other than the options table stops here, including the countries table handled
        // above.
        if (!(GenericTableModel.GenericTables.FORGOT_PASSWORD_OPTIONS_TABlE_ID.getTableType() == tableType)) {
            return;
        }

        // Each row names a method in its description and holds its switch in display; only "true"
        // in any case enables it. For example, the row "SMS" with "false" sets isSMSEnabled to
        // false, and rows for other methods leave both flags as they are.
        for (int i = 0; i <data.size() ; i++) {
            if (IDENTIFICATION_METHOD_EMAIL.equalsIgnoreCase(data.get(i).getDescription()))
                isEmailEnabled = Boolean.parseBoolean(data.get(i).getDisplay());
            if (IDENTIFICATION_METHOD_SMS.equalsIgnoreCase(data.get(i).getDescription()))
                isSMSEnabled = Boolean.parseBoolean(data.get(i).getDisplay());
        }

        //data ready now update the UI.
        updateIdentificationUI();
    }

    @Override
    public void onGetGenericTablesResultFailed(String exceptionMessage, ErrorObj errorObj, int tableType) {
        showDialogTopWarningMessage(exceptionMessage);
    }

    @Override
    public void onUpdateContactInfoSuccess(ResponseObjectResultDefault data) {
        String errorDescription;
        // All three requests report back asynchronously, to the generic-table callbacks and the
        // identity-keys callback, in no fixed order.
        if (data != null && data.getResult() != null && data.getResult().isSuccess()) {
            genericTablePresenter.getGenericTables(this.getClass().hashCode(), GenericTableModel.GenericTables.FORGOT_PASSWORD_OPTIONS_TABlE_ID.getTableType());
            managerFragment.getIdentityKeys();
            genericTablePresenter.getGenericTables(this.getClass().hashCode(), GenericTableModel.GenericTables.COUNTRIES_TABLE_ID.getTableType());
        } else {
            // The server's message is shown when a result exists; otherwise a generic error text
            // is used.
            if (data != null && data.getResult() != null) {
                errorDescription = data.getResult().getMessage();
            } else {
                errorDescription = getString(R.string.error_generic_server_error_message);
            }
            showDialogTopErrorMessage(errorDescription, null);
        }
    }

    @Override
    public void onUpdateContactInfoFailed(String exceptionMessage, ErrorObj errorObj) {
        showDialogTopErrorMessage(exceptionMessage, errorObj);
    }

    public void updateIdentificationUI() {
        ArrayList<SelectionItem> selectionItemList = new ArrayList<>();
        // The lists are reset before the empty check, so after an early return they are empty
        // rather than stale.
        identityKeys = new ArrayList<>();
        identityValues = new ArrayList<>();
        if (!CollectionUtils.isNotEmpty(recoverIdentityKeyList)) {
            // With no keys, the picker and the fields keep their current state.
            return;
        }
        for (RecoverIdentityKey option : recoverIdentityKeyList) {
            SelectionItem selectionItem = null;

            // EMAIL is shown only if email is enabled and PHONE only if SMS is enabled; other keys
            // are skipped unless both methods are disabled, in which case every key is shown.
            if (IDENTIFICATION_METHOD_EMAIL.equalsIgnoreCase(option.getKey()) && isEmailEnabled) {
                selectionItem = new SelectionItem(option.getValue());
            } else if (PHONE_DATA.equalsIgnoreCase(option.getKey()) && isSMSEnabled) {
                selectionItem = new SelectionItem(option.getValue());
            } else if(isEmailEnabled || isSMSEnabled){//skip options whose method is disabled
                continue;
            } else {
                selectionItem = new SelectionItem(option.getValue());//any tag
            }

            // identityKeys and identityValues keep only the keys shown, so their positions follow
            // the picker items.
            identityKeys.add(option.getKey());
            identityValues.add(option.getValue());
            selectionItemList.add(selectionItem);

        }
        // For example, keys EMAIL and PHONE with both methods enabled give two items: the picker
        // appears with PHONE checked.
        if (selectionItemList.size() > 1) {
            identificationDataOptionsPicker.setVisibility(View.VISIBLE);
            //Default select the second option
            selectionItemList.get(1).isChecked = true;
            identificationDataOptionsPicker.setListItems(selectionItemList);
            identificationDataOptionsPicker.refreshUI();
        } else {
            // With one item or none, the shown field depends only on isEmailEnabled, which matches
            // the fallback confirmChanges uses when the picker has no selection.
            identificationDataOptionsPicker.setVisibility(View.GONE);
            if (isEmailEnabled) {
                emailCetv.setVisibility(View.VISIBLE);
                countryCodePv.setVisibility(View.GONE);
                telephoneCetv.setVisibility(View.GONE);
            } else {
                countryCodePv.setVisibility(View.VISIBLE);
                telephoneCetv.setVisibility(View.VISIBLE);
                emailCetv.setVisibility(View.GONE);
            }
        }
    }
}
