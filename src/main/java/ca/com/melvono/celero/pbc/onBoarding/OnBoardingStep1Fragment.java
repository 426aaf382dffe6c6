/*
 * Runs the first onboarding step: a read-only card number, a date of birth, and one contact
 * channel (mobile with country code, or email) picked by a radio group. The chosen channel must be
 * confirmed with a code before login. onCreate requests the countries table and the content group.
 * Confirmation runs from the gray button's request to a code dialog and then
 * onValidateCodeSuccess, which shows the green marker and records the confirmed value. Text
 * watchers and the picker label listener switch back to gray when the input stops matching. The
 * confirm button validates, copies details into the parent OnBoardingManager and sends a legacy
 * login; success saves client info and advances the page.
 */
package ca.com.melvono.celero.pbc.onBoarding;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.CeleroPickerView;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pbc.genericTable.GenericTableModel;
import ca.com.melvono.celero.pbc.genericTable.GenericTablePresenter;
import ca.com.melvono.celero.pbc.genericTable.GenericTableView;
import ca.com.melvono.celero.pbc.onBoarding.onBoardingLegacyLogin.OnBoardingLegacyLoginInput;
import ca.com.melvono.celero.pbc.onBoarding.onBoardingLegacyLogin.OnBoardingLegacyLoginPresenter;
import ca.com.melvono.celero.pbc.onBoarding.onBoardingLegacyLogin.OnBoardingLegacyLoginView;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactDialog;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactModel;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactPresenter;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactRequest;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactView;
import ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailPresenter;
import ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView;
import ca.com.melvono.celero.pbc.validateContact.validateMobile.ValidateMobilePresenter;
import ca.com.melvono.celero.pbc.validateContact.validateMobile.ValidateMobileView;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

/**
 * Onboarding first flow – Date Of Birth, mobile phone and email input
 * and confirmation for the last two
 */
public class OnBoardingStep1Fragment extends NewBaseFragment implements GenericTableView,
        ValidateContactView, ValidateMobileView, ValidateEmailView, OnBoardingLegacyLoginView, ContentGroupView {

    /**
     * Tag passed with the content group request in callUmbraco. It comes from the Class object's
     * hash code, so it stays fixed within a run but is not a stable constant across runs.
     */
    private static final Integer COMPONENT_TAG = OnBoardingStep1Fragment.class.hashCode();

    /**
     * Character limits applied in defineMaxInputLength: 35 for the phone input and 50 for the
     * email input.
     */
    private static final int MAX_LENGTH_35 = 35;
    private static final int MAX_LENGTH_50 = 50;

    /**
     * These fields are package-visible because the companion binder assigns them directly by name;
     * a rename must be mirrored there.
     */
    @InjectPresenter
    GenericTablePresenter genericTablePresenter;

    @InjectPresenter
    ValidateContactPresenter validateContactPresenter;

    @InjectPresenter
    ValidateEmailPresenter validateEmailPresenter;

    @InjectPresenter
    ValidateMobilePresenter validateMobilePresenter;

    @InjectPresenter
    OnBoardingLegacyLoginPresenter legacyLoginPresenter;

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    /**
     * Parent fragment cast in onCreate. It supplies the username and the content cache, receives
     * the collected details, and moves to the next page.
     */
    private OnBoardingManager onBoardingManager;

    private CeleroPickerView birthDatePicker;
    private RadioButton emailRadioButton;
    private RadioButton mobileRadioButton;
    /**
     * Each channel has a gray confirm button (enabled when there is text to confirm) and a green
     * confirmed marker. Which one is visible is the confirmation state read by
     * isAllInputFieldsValid and getDataFromUI.
     */
    private Button confirmPhoneGray;
    private Button confirmedPhoneGreen;
    private Button confirmEmailGray;
    private Button confirmedEmailGreen;
    private CeleroPickerView mobilePhoneCountryCode;
    private CeleroEditText mobilePhoneInput;
    private CeleroEditText emailInput;
    private SuperRelativeLayout rootView;
    private CeleroEditText pan;
    private EbkButton confirmButton;
    private EbkButton cancelButton;

    /**
     * Values accepted by the code check. Watchers compare current input to them ignoring case, and
     * confirmedCountryCode holds the picker tag (a country entity id) at confirmation time.
     */
    private String confirmedPhoneNumber;
    private String confirmedCountryCode;
    private String confirmedEmail;

    /**
     * Country rows in picker order, so a picker position indexes straight into this list.
     */
    private List<GenericItem> genericItems;

    /**
     * Country entity id to picker position, filled by createMapForCodeCountries.
     */
    private TreeMap<String, Integer> codePosition;

    private TextView welcomeTV;

    // counts finished generic table calls; loading is hidden only after the first one
    private int servicesFinished = 0;

    public OnBoardingStep1Fragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty; all starting data comes from the parent manager.
     */
    public static OnBoardingStep1Fragment newInstance() {
        Bundle args = new Bundle();
        OnBoardingStep1Fragment fragment = new OnBoardingStep1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment instance is kept across configuration changes, so confirmed values and the
        // services counter survive them.
        this.setRetainInstance(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must be an OnBoardingManager; another parent type throws ClassCastException.
        // A null parent skips registration and the countries request.
        onBoardingManager = (OnBoardingManager) getParentFragment();
        if (onBoardingManager != null) {
            onBoardingManager.setBaseView(this);
            // The countries table request is tagged with this class's hash code. Its rows arrive
            // in onGetGenericTablesResultSuccess.
            genericTablePresenter.getGenericTables(getClass().hashCode(), GenericTableModel.GenericTables.COUNTRIES_TABLE_ID.getTableType());
        }
        // Starts the content group request, whose result sets the action bar title and the welcome
        // text.
        callUmbraco();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root also hosts the loading overlay used by showLoading and hideLoading.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.on_boarding_step1, container, false);
        pan = rootView.findViewById(R.id.on_boarding_step1_debit_pan_cet);
        // definePan reads onBoardingManager, so it depends on onCreate having set the manager
        // first.
        definePan();
        birthDatePicker = rootView.findViewById(R.id.date_of_birth);
        RadioGroup radioGroup = rootView.findViewById(R.id.contacts_radio_group);
        mobileRadioButton = rootView.findViewById(R.id.mobile_phone_radio_button);
        confirmPhoneGray = rootView.findViewById(R.id.validate_contacts_confirm_phone_gray);
        confirmedPhoneGreen = rootView.findViewById(R.id.validate_contacts_confirmed_phone_green);
        confirmEmailGray = rootView.findViewById(R.id.validate_contacts_confirm_email_gray);
        confirmedEmailGreen = rootView.findViewById(R.id.validate_contacts_confirmed_email_green);
        emailRadioButton = rootView.findViewById(R.id.email_radio_button);
        mobilePhoneCountryCode = rootView.findViewById(R.id.validate_contacts_mobile_phone_country_code);
        // Fires on label changes and rewrites the label and tag from genericItems for the selected
        // position.
        mobilePhoneCountryCode.setPickerLabelChangeListener(getCountryCodePickerLabelListener());
        mobilePhoneCountryCode.setContentDescription("");
        mobilePhoneInput = rootView.findViewById(R.id.validate_contacts_mobile_phone_input);
        mobilePhoneInput.setBottomMessageText(getString(R.string.on_boarding_ftl_mobile_number));
        emailInput = rootView.findViewById(R.id.validate_contacts_email_input);
        confirmButton = rootView.findViewById(R.id.confirm_button);
        cancelButton = rootView.findViewById(R.id.cancel_button);
        MobileViewUtils.addEmailValidator(emailInput);
        defineMaxInputLength();
        // Hides all four confirm views by id; onViewCreated and the radio listener make the gray
        // ones visible again.
        hideValidateContactsButtons();
        radioGroup.setOnCheckedChangeListener(getRadioButtonCheckedListener());
        hideKeyboardFromTouchView(rootView.findViewById(R.id.on_boarding_step1_cl));
        welcomeTV = rootView.findViewById(R.id.welcome_message);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts in phone mode: email input cleared and disabled, phone input enabled, and the
        // country picker enabled at full opacity.
        disableGroup(confirmEmailGray, confirmedEmailGreen, emailInput, mobilePhoneInput, true);

        confirmPhoneGray.setOnClickListener(getValidateMobileListener());
        confirmPhoneGray.setVisibility(View.VISIBLE);
        // The gray phone button stays disabled and hidden from accessibility until the phone
        // watcher sees text.
        confirmPhoneGray.setEnabled(false);
        confirmPhoneGray.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        confirmEmailGray.setOnClickListener(getValidateEmailListener());

        // Each watcher gets its own channel's button pair, so one rule set drives both channels'
        // gray and green states.
        mobilePhoneInput.setTextWatcherValidator(getPhoneWatcher(confirmPhoneGray, confirmedPhoneGreen));
        emailInput.setTextWatcherValidator(getEmailWatcher(confirmEmailGray, confirmedEmailGreen));

        confirmButton.setOnClickListener(goToNextPageListener());
        cancelButton.setOnClickListener(getCancelListener());
    }

    @Override
    public void hideContactKeyboard() {
        hideKeyboard();
    }

    @Override
    public void onGetGenericTablesResultSuccess(List<GenericItem> genericItems, int tableType) {
        // Counts every table response, including repeated ones, so the loading view hides only
        // when the count reaches exactly 1.
        servicesFinished++;
        // hide loading only once the countries call has finished
        if (servicesFinished == 1) {
            hideLoading();
        }
        // Stored before populating because populateCodeCountryPicker reads the field, not the
        // argument.
        this.genericItems = genericItems;
        populateCodeCountryPicker(mobilePhoneCountryCode);
        // Built after the picker is filled, so the map positions line up with the picker items.
        createMapForCodeCountries(genericItems);
    }

    @Override
    public void onGetGenericTablesResultFailed(String message, ErrorObj error, int tableType) {
        showDialogTopErrorMessage(message, error);
    }

    @Override
    public void onValidateEmailFailed(String message, ErrorObj error) {
        showDialogTopErrorMessage(message, error);
    }

    /**
     * Method to get response from email validation success
     *
     * @param response as {@link ResponseObjectResultDefault}
     */
    @Override
    public void onValidateEmailSuccess(ResponseObjectResultDefault response) {
        // Clears the phone and date errors before applying the outcome.
        cleanAllErrors();
        // A success result marks the email confirmed at once. Otherwise a contact validation
        // request starts the code flow through onValidateContactSuccess.
        if (response.getResult().isSuccess()) {
            confirmedEmailGreen.setVisibility(View.VISIBLE);
            confirmEmailGray.setVisibility(View.GONE);
            confirmedEmail = emailInput.getText();
        } else {
            ValidateContactRequest validateContactRequest = new ValidateContactRequest(ValidateContactModel.ContactType.EMAIL.getType(), null, emailInput.getText());
            validateContactPresenter.validateContactPublic(validateContactRequest);
        }
    }

    @Override
    public void onValidateMobileFailed(String message, ErrorObj error) {
        showDialogTopErrorMessage(message, error);
    }

    /**
     * Method to get response from mobile validation success
     *
     * @param response as {@link ResponseObjectResultDefault}
     */
    @Override
    public void onValidateMobileSuccess(ResponseObjectResultDefault response) {
        cleanAllErrors();
        // A success result marks the phone confirmed at once; otherwise the code flow starts for
        // the entered number.
        if (response.getResult().isSuccess()) {
            confirmedPhoneGreen.setVisibility(View.VISIBLE);
            confirmPhoneGray.setVisibility(View.GONE);
            confirmedPhoneNumber = mobilePhoneInput.getText();
        } else {
            // Sends the picker label text as the dialing code, while the login input later sends
            // the picker tag.
            ValidateContactRequest validateContactRequest = new ValidateContactRequest(ValidateContactModel.ContactType.PHONE.getType(), mobilePhoneCountryCode.getPickerLabel().getText().toString(), mobilePhoneInput.getText());
            validateContactPresenter.validateContactPublic(validateContactRequest);
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        showDialogTopErrorMessageNoTitle(errorMessage, null);
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onLegacyLoginSuccess(ResponseObjectResultDefault resultDefault) {
        // The page advances only on success. Client details are saved to the manager before
        // nextPage.
        if (resultDefault.getResult().isSuccess()) {
            saveClientInfo(resultDefault);
            onBoardingManager.nextPage();
        } else {
            showDialogTopErrorMessageNoTitle(resultDefault.getResult().getMessage(), null);
        }
    }

    @Override
    public void onLegacyLoginFailed(String error, ErrorObj errorObj) {
        showDialogTopErrorMessageNoTitle(error, errorObj);
    }

    /**
     * Method to get response from client validation success
     *
     * @param response        as {@link ResponseObjectResultDefault}
     * @param contactValidate as {@link ValidateContactRequest}
     */
    @Override
    public void onValidateContactSuccess(ResponseObjectResultDefault response, ValidateContactRequest contactValidate) {
        // Builds the code entry dialog for the contact in contactValidate.
        ValidateContactDialog validateContactDialog = new ValidateContactDialog();
        validateContactDialog.hasUnderline(true);
        validateContactDialog.setRequest(contactValidate);

        // Phone requests get the SMS resend text; any other method gets the email resend text.
        validateContactDialog.setResendDescription(contactValidate.getContactMethod() == ValidateContactModel.ContactType.PHONE.getType() ? getResources().getString(R.string.registration_resend_sms) : getResources().getString(R.string.registration_resend_email));
        // With no fragment manager, no dialog is shown and no listener is attached.
        if (getFragmentManager() != null) {
            validateContactDialog.show(getFragmentManager(), "ValidateContactDialog");

            // The listener closes over contactValidate, so confirm and resend reuse its method,
            // dialing code and contact.
            validateContactDialog.setValidateListener(new ValidateContactDialog.ValidateContactDialogListener() {
                @Override
                public void onClickOnConfirm(String code) {
                    // Same contact data as the first request, plus the code the user typed.
                    ValidateContactRequest validateRequest = new ValidateContactRequest(contactValidate.getContactMethod(),
                            contactValidate.getInternationalDialingCode(), contactValidate.getContact(), code);
                    validateContactPresenter.validateContactPublic(validateRequest);
                }

                @Override
                public void onClickResendCode() {
                    // Resend uses the form without a code, repeating the original request.
                    ValidateContactRequest request = new ValidateContactRequest(contactValidate.getContactMethod(),
                            contactValidate.getInternationalDialingCode(), contactValidate.getContact());
                    validateContactPresenter.validateContactPublic(request);
                }
            });
        }
    }

    /**
     * Method to get response from code validation success
     *
     * @param response        as {@link ResponseObjectResultDefault}
     * @param contactValidate as {@link ValidateContactRequest}
     */
    @Override
    public void onValidateCodeSuccess(ResponseObjectResultDefault response, ValidateContactRequest contactValidate) {
        hideKeyboard();
        hideLoading();
        // Branches by channel. A method matching neither type still hides the keyboard and loading
        // but changes no state.
        if (contactValidate.getContactMethod() == ValidateContactModel.ContactType.PHONE.getType()) {
            if (response.getResult().isSuccess()) {
                confirmedPhoneNumber = contactValidate.getContact();
                // Records the picker tag so isCodeChanged can later tell whether the country moved
                // away from the confirmed one.
                confirmedCountryCode = mobilePhoneCountryCode.getTag().toString();
            }
            // On failure the green marker becomes INVISIBLE rather than GONE, so it keeps its
            // layout space.
            confirmedPhoneGreen.setVisibility(response.getResult().isSuccess() ? View.VISIBLE : View.INVISIBLE);
            confirmPhoneGray.setVisibility(response.getResult().isSuccess() ? View.INVISIBLE : View.VISIBLE);
            if (!response.getResult().isSuccess()) {
                showDialogTopErrorMessage(getResources().getString(R.string.update_contact_validate_error), null);
            } else
                showDialogTopSuccessMessageNoTitle(getResources().getString(R.string.update_contact_validated_mobile_phone));
        } else if(contactValidate.getContactMethod() == ValidateContactModel.ContactType.EMAIL.getType()){
            if (response.getResult().isSuccess()) {
                confirmedEmail = contactValidate.getContact();
            }
            confirmedEmailGreen.setVisibility(response.getResult().isSuccess() ? View.VISIBLE : View.INVISIBLE);
            confirmEmailGray.setVisibility(response.getResult().isSuccess() ? View.INVISIBLE : View.VISIBLE);
            if (!response.getResult().isSuccess()) {
                showDialogTopErrorMessageNoTitle(getResources().getString(R.string.update_contact_validate_error), null);
            } else
                showDialogTopSuccessMessageNoTitle(getResources().getString(R.string.update_contact_validated_email));
        }
    }

    @Override
    public void onValidateContactFailed(String message, ErrorObj error) {
        showDialogTopErrorMessageNoTitle(message, error);
    }

    /**
     * Checks only the checked channel. Phone needs a valid picker and valid text; email needs
     * non-empty text that passes validateText. With neither radio checked it returns true.
     */
    private boolean isContactFieldsValid() {
        if (mobileRadioButton.isChecked() && (!MobileViewUtils.validatePicker(mobilePhoneCountryCode) || !MobileViewUtils.validateEditText(mobilePhoneInput))) {
            mobilePhoneInput.showErrorMessage();
            return false;
        } else if (emailRadioButton.isChecked()) {
            if (StringUtils2.isEmpty(emailInput.getText())) {
                emailInput.setErrorMessage(getString(R.string.error_invalid_email_ftl));
                return false;
            }
            return emailInput.validateText();
        }
        return true;
    }

    /**
     * Makes the editTextToEnable channel active. It resets the other pair to a disabled gray
     * button, clears and disables editTextToDisable, and enables editTextToEnable with states
     * cleared. The picker is then enabled or dimmed according to isPhone. The change is posted
     * through getActivity, so an attached activity is needed.
     */
    private void disableGroup(Button confirmGray, Button confirmedGreen, CeleroEditText editTextToDisable,
                              CeleroEditText editTextToEnable, boolean isPhone) {
        getActivity().runOnUiThread(() -> {
            confirmGray.setVisibility(View.VISIBLE);
            confirmGray.setEnabled(false);
            confirmGray.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            confirmedGreen.setVisibility(View.INVISIBLE);
            editTextToDisable.setEnabled(false);
            editTextToDisable.setText("");
            editTextToEnable.setEnabled(true);
            editTextToEnable.cleanAllStates();
            if(!isPhone){
                mobilePhoneCountryCode.setEnabled(false);
                // In email mode the picker's click handler does nothing; phone mode sets it back
                // to null.
                mobilePhoneCountryCode.setOnClickListener(v -> {
                });
                mobilePhoneCountryCode.setAlpha((float) 0.4);
                mobilePhoneCountryCode.setAccessibilityFocusCountryPicker(false);
            } else {
                mobilePhoneCountryCode.setEnabled(true);
                mobilePhoneCountryCode.setOnClickListener(null);
                mobilePhoneCountryCode.setAlpha((float) 1);
                mobilePhoneCountryCode.setAccessibilityFocusCountryPicker(true);
            }
        });
    }

    private void cleanAllErrors() {
        mobilePhoneInput.hideErrorMessage();
        birthDatePicker.hideError();
    }

    /**
     * Checks in order and stops at the first failure, each with its own message. The checks are
     * contact and date together, contact, date, then whether the chosen channel's green marker is
     * visible.
     */
    private boolean isAllInputFieldsValid() {
        cleanAllErrors();
        // True only when both the contact check and the date check fail.
        boolean isNotValid = !isContactFieldsValid() && !MobileViewUtils.isDatePickerValid(birthDatePicker);
        if (isNotValid) {
            showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
            return false;
        } else if (!isContactFieldsValid()) {
            showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields_onboarding));
            return false;
        } else if (!MobileViewUtils.isDatePickerValid(birthDatePicker)) {
            birthDatePicker.showError();
            return false;
        } else if (mobileRadioButton.isChecked()) {
            // If not confirmed, an enabled gray button means text is present but unconfirmed, so a
            // dialog asks for confirmation. Otherwise the phone input error is shown.
            if (confirmedPhoneGreen.getVisibility() != View.VISIBLE) {
                if (confirmPhoneGray.isEnabled()) {
                    showDialogTopErrorMessageNoTitle(getString(R.string.first_time_login_phone_email_confirm), null);
                } else {
                    mobilePhoneInput.showErrorMessage();
                }
                return false;
            }
        } else if (confirmedEmailGreen.getVisibility() != View.VISIBLE) {
            if (confirmEmailGray.isEnabled()) {
                showDialogTopErrorMessageNoTitle(getString(R.string.first_time_login_phone_email_confirm), null);
            } else {
                emailInput.showErrorMessage();
            }
            return false;
        }
        return true;
    }

    private void callUmbraco() {
        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(COMPONENT_TAG, UmbracoEnum.ONBOARDING));
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        // Needs a result with non-empty content. That content is cached in the manager before the
        // step-one entry is looked up there.
        if (responseContentGroup != null && responseContentGroup.getResult() != null && CollectionUtils.isNotEmpty(responseContentGroup.getResult().getContent())) {
            onBoardingManager.setUmbracoGroupContent(responseContentGroup.getResult().getContent());
            ResponseContent.ResponseContentResult responseContentResult = onBoardingManager.getUmbracoContent(UmbracoEnum.ONBOARDING_STEP_1, UmbracoEnum.SB_ONBOARDING_STEP_1);
            // The title and welcome text are applied only when both the title and the text value
            // are non-empty.
            if (responseContentResult != null && StringUtils2.isNotEmpty(responseContentResult.getValueAsText()) && StringUtils2.isNotEmpty(responseContentResult.getTitle())) {
                setActionBarTitle(responseContentResult.getTitle());
                welcomeTV.setText(FormatterUtils.getHTMLText(responseContentResult.getValueAsHtml()));
                // Link movement is set only when the text contains links; otherwise it is cleared
                // to null.
                welcomeTV.setMovementMethod(FormatterUtils.hasLinksInString(welcomeTV.getText()) ? LinkMovementMethod.getInstance() : null);
            }
        }
    }

    @Override
    public void onGetContentGroupFailed(String s, ErrorObj errorObj) {
        //fail silently
    }

    /**
     * Error dialog whose retry repeats the content request and whose back action is the cancel
     * listener.
     */
    private void showErrorRetryOrBack(String mErrorMessage) {
        View.OnClickListener retryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callUmbraco();
            }
        };
        super.showMessageErrorRetryOrBack(mErrorMessage, getCancelListener(), retryClickListener);
    }

    private View.OnClickListener getCancelListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only inside OnBoardingActivity. It tells the manager's hide-loading
                // interface to finish, then returns to login.
                if (getActivity() != null && getActivity() instanceof OnBoardingActivity) {
                    onBoardingManager.getHideLoadingInterface().setResultToHideLoading();
                    ((OnBoardingActivity) getActivity()).returnToLogin();
                }
            }
        };
    }

    private View.OnClickListener getValidateEmailListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent only when basic validation passes, validateText passes and
                // the top-level domain check does not flag the address.
                if (!MobileViewUtils.validateEditText(emailInput)) return;
                if (emailInput.validateText() && !MobileViewUtils.isTopLevelDomainInvalid(emailInput.getText())) {
                    ValidateContactRequest validateContactRequest = new ValidateContactRequest(ValidateContactModel.ContactType.EMAIL.getType(), null, emailInput.getText());
                    validateContactPresenter.validateContactPublic(validateContactRequest);
                }
            }
        };
    }

    private View.OnClickListener getValidateMobileListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only basic text validation guards the phone request; the dialing code is the
                // picker label text.
                if (!MobileViewUtils.validateEditText(mobilePhoneInput)) return;
                ValidateContactRequest validateContactRequest = new ValidateContactRequest(ValidateContactModel.ContactType.PHONE.getType(),
                        mobilePhoneCountryCode.getPickerLabel().getText().toString(), mobilePhoneInput.getText());
                validateContactPresenter.validateContactPublic(validateContactRequest);
            }
        };
    }

    private RadioGroup.OnCheckedChangeListener getRadioButtonCheckedListener() {
        return new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Email selected: the phone group is reset and disabled and the picker selection
                // and tag are cleared. Mobile selected: the email group is reset and the first
                // country is selected. Unknown ids return before the content description reset.
                switch (checkedId) {
                    case R.id.email_radio_button:
                        disableGroup(confirmPhoneGray, confirmedPhoneGreen, mobilePhoneInput, emailInput, false);
                        mobilePhoneCountryCode.selectOption(-1);
                        // An empty tag means the country code read later by isCodeChanged and by
                        // the login input is empty.
                        mobilePhoneCountryCode.setTag("");
                        break;
                    case R.id.mobile_phone_radio_button:
                        disableGroup(confirmEmailGray, confirmedEmailGreen, emailInput, mobilePhoneInput, true);
                        mobilePhoneCountryCode.selectOption(0);
                        break;
                    default:
                        return;
                }
                mobilePhoneCountryCode.setContentDescription("");
            }
        };
    }

    private TextWatcher getEmailWatcher(Button confirmButton, Button confirmedButton) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable charSequence) {
                boolean emailIsEmpty = TextUtils.isEmpty(charSequence);
                // equalsIgnoreCase with a null confirmedEmail returns false, so before any
                // confirmation every text counts as changed.
                boolean isChanged = !charSequence.toString().equalsIgnoreCase(confirmedEmail);

                confirmButton.setEnabled(!emailIsEmpty);
                if (emailIsEmpty) {
                    confirmButton.setVisibility(View.VISIBLE);
                    confirmButton.setEnabled(false);
                    confirmedButton.setVisibility(View.INVISIBLE);
                }
                if (isChanged && !emailIsEmpty) {
                    confirmButton.setVisibility(View.VISIBLE);
                    confirmButton.setEnabled(true);
                    confirmedButton.setVisibility(View.INVISIBLE);
                }
                if (StringUtils2.isNotEmpty(confirmedEmail) && !isChanged) {
                    confirmButton.setVisibility(View.INVISIBLE);
                    confirmButton.setEnabled(false);
                    confirmedButton.setVisibility(View.VISIBLE);
                }
                // Accessibility importance follows the button's final enabled state.
                confirmButton.setImportantForAccessibility(confirmButton.isEnabled() ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);

                // The domain check runs apart from the button rules and only adds an error
                // message.
                if (MobileViewUtils.isTopLevelDomainInvalid(charSequence.toString())) {
                    emailInput.showErrorMessage(getResources().getString(R.string.error_invalid_email));
                }
            }
        };
    }

    /**
     * Same three rules as the email watcher, compared against confirmedPhoneNumber. The country
     * code is checked only in the picker label listener.
     */
    private TextWatcher getPhoneWatcher(Button confirmButton, Button confirmedButton) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable charSequence) {
                boolean phoneIsEmpty = TextUtils.isEmpty(charSequence);
                boolean isChanged = !charSequence.toString().equalsIgnoreCase(confirmedPhoneNumber);

                confirmButton.setEnabled(!phoneIsEmpty);
                if (phoneIsEmpty) {
                    confirmButton.setVisibility(View.VISIBLE);
                    confirmButton.setEnabled(false);
                    confirmedButton.setVisibility(View.INVISIBLE);
                }
                if (isChanged && !phoneIsEmpty) {
                    confirmButton.setVisibility(View.VISIBLE);
                    confirmButton.setEnabled(true);
                    confirmedButton.setVisibility(View.INVISIBLE);
                }
                if (StringUtils2.isNotEmpty(confirmedPhoneNumber) && !isChanged) {
                    confirmButton.setVisibility(View.INVISIBLE);
                    confirmButton.setEnabled(false);
                    confirmedButton.setVisibility(View.VISIBLE);
                }
                confirmButton.setImportantForAccessibility(confirmButton.isEnabled() ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        };
    }

    /**
     * Positions follow list order from zero. With duplicate entity ids the last position wins, and
     * because the map is reused, ids from an earlier response stay in it.
     */
    private void createMapForCodeCountries(List<GenericItem> genericItems) {
        if (codePosition == null)
            codePosition = new TreeMap<>();
        int position = 0;
        for (GenericItem genericItem : genericItems) {
            codePosition.put(genericItem.getEntityId(), position);
            position++;
        }
    }

    /**
     * Only the first selected position is used. It indexes genericItems, which must be loaded and
     * in picker order.
     */
    private EbkPickerView.PickerLabelChangeListener getCountryCodePickerLabelListener() {
        return () -> {
            if (mobilePhoneCountryCode.getSelectedPositions().isEmpty()) {
                return;
            }
            int selectedPosition = mobilePhoneCountryCode.getSelectedPositions().get(0);
            GenericItem selectedGeneric = genericItems.get(selectedPosition);
            String selectedLabel = selectedGeneric.getDescription();
            mobilePhoneCountryCode.getPickerLabel().setText(selectedLabel);
            mobilePhoneCountryCode.setTag(selectedGeneric.getEntityId());
            // Green only when the country tag matches the confirmed one and the non-empty number
            // equals the confirmed number, ignoring case. Before any code confirmation,
            // isCodeChanged is true, so this branch cannot be taken.
            if (!isCodeChanged() && !TextUtils.isEmpty(mobilePhoneInput.getText())
                    && mobilePhoneInput.getText().equalsIgnoreCase(confirmedPhoneNumber)) {
                //same code and number as the confirmed ones
                confirmPhoneGray.setVisibility(View.INVISIBLE);
                confirmedPhoneGreen.setVisibility(View.VISIBLE);
            } else {
                //code or number changed, or no phone number entered
                confirmPhoneGray.setVisibility(View.VISIBLE);
                confirmedPhoneGreen.setVisibility(View.INVISIBLE);
            }
        };
    }

    private View.OnClickListener goToNextPageListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order is validate, copy details to the manager, then log in. Spaces are
                // stripped from the card number before encryption, so "4500 1234" is encrypted as
                // "45001234".
                if (isAllInputFieldsValid()) {
                    getDataFromUI();
                    OnBoardingLegacyLoginInput onBoardingLegacyLoginInput = new OnBoardingLegacyLoginInput(
                            FetchSecretTask.encryptPasswordInteractionID(pan.getText().replaceAll(" ", "")),
                            birthDatePicker.getSelectedDateWithoutTimeAsString(),
                            mobilePhoneCountryCode.getTag().toString(),
                            mobilePhoneInput.getText(),
                            emailInput.getText()
                    );
                    legacyLoginPresenter.legacyLogin(onBoardingLegacyLoginInput);
                }
            }
        };
    }

    private void definePan() {
        // The card number comes from the manager's username, and the field is made non-editable.
        pan.setText(onBoardingManager.getUsername());
        pan.disableView();
    }

    private void populateCodeCountryPicker(EbkPickerView pickerView) {
        ArrayList<SelectionItem> list = new ArrayList<>();
        if (genericItems != null) {
            for (int i = 0; i < genericItems.size(); i++) {
                // Each item reads display, a space, then description. The first option is selected
                // once the list is set.
                String itemName = String.format("%s %s", genericItems.get(i).getDisplay(), genericItems.get(i).getDescription());
                list.add(new SelectionItem(itemName));
            }
            pickerView.setListItems(list);
            pickerView.selectOption(0);
        }
    }

    private void hideValidateContactsButtons() {
        rootView.findViewById(R.id.validate_contacts_confirm_phone_gray).setVisibility(View.GONE);
        rootView.findViewById(R.id.validate_contacts_confirmed_phone_green).setVisibility(View.GONE);
        rootView.findViewById(R.id.validate_contacts_confirm_email_gray).setVisibility(View.GONE);
        rootView.findViewById(R.id.validate_contacts_confirmed_email_green).setVisibility(View.GONE);
    }

    /**
     * No confirmed code counts as changed; otherwise the picker tag is compared to the confirmed
     * tag, ignoring case.
     */
    private boolean isCodeChanged() {
        if (confirmedCountryCode == null)
            return true;
        return !mobilePhoneCountryCode.getTag().toString().equalsIgnoreCase(confirmedCountryCode);
    }

    /**
     * Writes the PAN and only the channels whose green marker is visible. Phone adds three entries
     * and email one, and LinkedHashMap keeps that insertion order.
     */
    private void getDataFromUI() {
        onBoardingManager.updateList("PAN", pan.getText());
        LinkedHashMap<String, String> contactDetail = new LinkedHashMap<>();
        if (confirmedPhoneGreen.getVisibility() == View.VISIBLE) {
            // Joins the picker label and the number using the string resource's format.
            String mobilePhoneNumber = getString(R.string.on_boarding_mobile_code_and_phone,
                    mobilePhoneCountryCode.getPickerLabel().getText(), mobilePhoneInput.getText());
            contactDetail.put("Mobile phone number", mobilePhoneNumber);
            contactDetail.put("International Dial Code", mobilePhoneCountryCode.getTag().toString());
            contactDetail.put("Mobile phone to input", mobilePhoneInput.getText());
        }
        if (confirmedEmailGreen.getVisibility() == View.VISIBLE) {
            contactDetail.put("Email", emailInput.getText());
        }
        onBoardingManager.setContactDetailsList(contactDetail);
    }

    private void defineMaxInputLength() {
        MobileViewUtils.defineMaxInputLength(mobilePhoneInput, MAX_LENGTH_35);
        MobileViewUtils.defineMaxInputLength(emailInput, MAX_LENGTH_50);
    }

    /**
     * Copies four known description keys to the manager under their own labels, skipping any other
     * description. A null description throws NullPointerException in the string switch.
     */
    private void saveClientInfo(ResponseObjectResultDefault resultDefault) {
        for (GenericItem item : resultDefault.getResult().getItems()) {
            String value = item.getValue();
            switch (item.getDescription()) {
                case "ClientName":
                    onBoardingManager.updateList("Name", value);
                    break;
                case "OrganizationName":
                    onBoardingManager.updateList("Business name", value);
                    break;
                case "OrgId":
                    onBoardingManager.updateList("OrgId", value);
                    break;
                case "PartyId":
                    onBoardingManager.updateList("PartyId", value);
                    break;
            }
        }
    }
}
