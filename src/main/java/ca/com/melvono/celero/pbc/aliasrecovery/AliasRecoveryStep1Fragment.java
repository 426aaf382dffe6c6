/*
 * Runs the first step of username recovery. On create it requests two generic tables (country
 * codes and the enabled recovery options) and a content group holding the welcome text, and the
 * table callbacks reveal the phone and email rows. A contact is validated through
 * ValidateRecoverUsernamePresenter, which returns a token and a time limit. A
 * ValidateContactDialog then checks the typed code against that token and against a seconds
 * counter driven by a Timer. A matching code records the confirmed contact and turns its button
 * green. The confirm button then asks RecoverUsernameByContactPresenter for the linked usernames
 * and moves the parent AliasRecoveryManagerFragment to its next page. The shared state is
 * confirmedEmail, confirmedPhoneNumber, confirmedCountryCode, validateRecoverUsernameRequest and
 * count; watchers, listeners and callbacks all read and write these fields.
 */
package ca.com.melvono.celero.pbc.aliasrecovery;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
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
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.CeleroPickerView;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pbc.aliasrecovery.services.aliasusername.RecoverUsernameByContactPresenter;
import ca.com.melvono.celero.pbc.aliasrecovery.services.aliasusername.RecoverUsernameByContactResponse;
import ca.com.melvono.celero.pbc.aliasrecovery.services.aliasusername.RecoverUsernameByContactView;
import ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername.ValidateRecoverUsernamePresenter;
import ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername.ValidateRecoverUsernameRequest;
import ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername.ValidateRecoverUsernameResponse;
import ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername.ValidateRecoverUsernameView;
import ca.com.melvono.celero.pbc.genericTable.GenericTableModel;
import ca.com.melvono.celero.pbc.genericTable.GenericTablePresenter;
import ca.com.melvono.celero.pbc.genericTable.GenericTableView;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactDialog;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactModel;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactRequest;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import moxy.presenter.InjectPresenter;

import app.logging.UiThreadHelper;
import textutils.StringUtils2;

@SuppressWarnings({"squid:S1200", "squid:S1192"})
public class AliasRecoveryStep1Fragment extends NewBaseFragment implements GenericTableView,
        ValidateRecoverUsernameView, RecoverUsernameByContactView, ContentGroupView {

    @InjectPresenter
    GenericTablePresenter genericTablePresenter;

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    @InjectPresenter
    ValidateRecoverUsernamePresenter validateRecoverUsernamePresenter;

    @InjectPresenter
    RecoverUsernameByContactPresenter recoverUsernameByContactPresenter;
    // Matched case-insensitively against the description of each row of the forgot-username
    // options table. The display value of a matching row is then parsed as the on/off flag.
    private static final String MAIL_DATA = "EMAIL";
    private static final String SMS_RECOVER = "SMS";

    private SuperRelativeLayout rootView;

    private TextView welcomeTV;
    private int typeContactChoosed = -1;
    private RadioGroup contactsRadioGroup;
    private RadioButton mobileRadioButton;
    private ConstraintLayout phoneNumberInputCl;
    private CeleroEditText mobilePhoneInput;
    private CeleroEditText emailInput;
    private CeleroPickerView mobilePhoneCountryCode;
    private CeleroPickerView countryCodePv;
    private ConstraintLayout emailInputCl;
    private List<GenericItem> countryCodeList;
    private Button confirmPhoneGray;
    private Button confirmedPhoneGreen;
    private Button confirmEmailGray;
    private EbkButton confirmButton;
    private Button confirmedEmailGreen;
    private RadioButton emailRadioButton;
    private EbkButton cancelButton;
    // The confirmed values below are set only when a dialog code is accepted. The text watchers
    // and the picker label listener compare current input against them to choose between the grey
    // and green buttons.
    private String confirmedEmail;
    // Holds the request contact, which is the picker label and the number joined with no space.
    private String confirmedPhoneNumber;
    private String confirmedCountryCode;
    private TreeMap<String, Integer> codePosition;
    // Rows of the countries table. Picker positions index straight into this list, so the picker
    // must always be filled from it in the same order.
    private List<GenericItem> genericItems;
    //it represents the class to change the fragment pages
    private AliasRecoveryManagerFragment managerFragment;
    // Maximum number of characters for the phone input, applied in onViewCreated.
    private int MAX_LENGTH_35 = 35;
    // Divides the seconds count into whole minutes before it is compared with the time limit from
    // the validation response.
    private int TIME_SECONDS_TO_MIN = 60;
    private int COUNT_TIME_SECOND_IN_MILIS = 1000;
    // Seconds since the last validation code was sent. It is reset to 0 before each timer start
    // and is only incremented on the main thread.
    private int count = 0;
    private Timer countDownTimer;
    // The last request sent for validation. Resend reuses it and the recover call sends it, so it
    // always holds the most recently validated contact.
    private ValidateRecoverUsernameRequest validateRecoverUsernameRequest;


    // Instance method, not static: it needs an existing fragment and just returns a new one with
    // no arguments.
    public AliasRecoveryStep1Fragment newInstance() {
        return new AliasRecoveryStep1Fragment();
    }

    // Both flags start false, so both contact rows stay hidden and enableGroup leaves them
    // untouched until the options table arrives.
    private boolean isSmsEnable = false;
    private boolean isEmailEnable = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be hosted as a child of AliasRecoveryManagerFragment, or this cast
        // throws. Every contact, type and page call below goes through managerFragment.
        managerFragment = (AliasRecoveryManagerFragment) getParentFragment();
        // Both tables use the same request id. Their responses are told apart only by the tableId
        // passed to onGetGenericTablesResultSuccess.
        genericTablePresenter.getGenericTables(getClass().hashCode(), GenericTableModel.GenericTables.COUNTRIES_TABLE_ID.getTableType());
        genericTablePresenter.getGenericTables(getClass().hashCode(), GenericTableModel.GenericTables.FORGOT_USERNAME_OPTIONS_TABLE_ID.getTableType());
        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(getClass().hashCode(), UmbracoEnum.RECOVER_USER_NAME));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_alias_recovery_step_1, container, false);
        // The loading view stays up until a generic-table callback hides it, whichever table
        // answers first.
        rootView.showLoadingView();
        hideKeyboardFromTouchView(rootView.findViewById(R.id.on_boarding_step1_cl));
        // With the instance retained, fields such as the confirmed values and the enable flags
        // survive a rebuild of the view.
        setRetainInstance(true);

        welcomeTV = rootView.findViewById(R.id.welcome_message);
        contactsRadioGroup = rootView.findViewById(R.id.contacts_radio_group);
        mobileRadioButton = rootView.findViewById(R.id.mobile_phone_radio_button);
        phoneNumberInputCl = rootView.findViewById(R.id.phone_number_input_cl);
        emailInputCl = rootView.findViewById(R.id.email_input_cl);
        confirmPhoneGray = rootView.findViewById(R.id.validate_contacts_confirm_phone_gray);
        confirmedPhoneGreen = rootView.findViewById(R.id.validate_contacts_confirmed_phone_green);
        confirmEmailGray = rootView.findViewById(R.id.validate_contacts_confirm_email_gray);
        confirmedEmailGreen = rootView.findViewById(R.id.validate_contacts_confirmed_email_green);
        emailRadioButton = rootView.findViewById(R.id.email_radio_button);
        mobilePhoneCountryCode = rootView.findViewById(R.id.validate_contacts_mobile_phone_country_code);
        // Each time a country is picked, the listener rewrites the label text and the tag, which
        // the phone request and isCodeChanged then read.
        mobilePhoneCountryCode.setPickerLabelChangeListener(getCountryCodePickerLabelListener());
        mobilePhoneCountryCode.setContentDescription("");
        mobilePhoneInput = rootView.findViewById(R.id.validate_contacts_mobile_phone_input);
        emailInput = rootView.findViewById(R.id.validate_contacts_email_input);

        confirmButton = rootView.findViewById(R.id.confirm_button);
        cancelButton = rootView.findViewById(R.id.cancel_button);

        MobileViewUtils.addEmailValidator(emailInput);
        // Hides both contact rows until the options table says which ones are enabled.
        setContactsInitialVisibility();
        return rootView;
    }


    // Keeps the grey confirm and green confirmed phone buttons in step with the typed number. The
    // checks run in order, and the last matching one wins. Empty input shows grey, disabled. Input
    // that differs from confirmedPhoneNumber shows grey, enabled. Non-empty confirmed input that
    // matches shows green. Before any confirmation, equalsIgnoreCase against null gives false, so
    // any non-empty input counts as changed.
    private TextWatcher getPhoneWatcher(Button phoneButtonGrey, Button phoneButtonGreen) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean phoneNumberEmpty = TextUtils.isEmpty(s);
                boolean inputNumberChanged = !s.toString().equalsIgnoreCase(confirmedPhoneNumber);
                phoneButtonGrey.setEnabled(!phoneNumberEmpty);
                if (phoneNumberEmpty) {
                    phoneButtonGrey.setVisibility(View.VISIBLE);
                    phoneButtonGrey.setEnabled(false);
                    phoneButtonGreen.setVisibility(View.INVISIBLE);
                }
                if (inputNumberChanged && !phoneNumberEmpty) {
                    phoneButtonGrey.setVisibility(View.VISIBLE);
                    phoneButtonGrey.setEnabled(true);
                    phoneButtonGreen.setVisibility(View.INVISIBLE);
                }

                // Reached only after a code is accepted. Retyping the confirmed value brings the
                // green state back without another validation.
                if (StringUtils2.isNotEmpty(confirmedPhoneNumber) && !inputNumberChanged) {
                    phoneButtonGrey.setVisibility(View.INVISIBLE);
                    phoneButtonGrey.setEnabled(false);
                    phoneButtonGreen.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    private TextWatcher getEmailWatcher(Button emailButtonGrey, Button emailButtonGreen) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean emailEmpty = TextUtils.isEmpty(s);
                boolean inputEmailChanged = !s.toString().equalsIgnoreCase(confirmedEmail);
                emailButtonGrey.setEnabled(!emailEmpty);

                if (emailEmpty) {
                    emailButtonGrey.setVisibility(View.VISIBLE);
                    emailButtonGrey.setEnabled(false);
                    emailButtonGreen.setVisibility(View.INVISIBLE);
                }
                if (inputEmailChanged && !emailEmpty) {
                    emailButtonGrey.setVisibility(View.VISIBLE);
                    emailButtonGrey.setEnabled(true);
                    emailButtonGreen.setVisibility(View.INVISIBLE);
                }

                if (StringUtils2.isNotEmpty(confirmedEmail) && !inputEmailChanged) {
                    emailButtonGrey.setVisibility(View.INVISIBLE);
                    emailButtonGrey.setEnabled(false);
                    emailButtonGreen.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    private void cleanAllErrors() {
        mobilePhoneInput.hideErrorMessage();
        emailInput.hideErrorMessage();
    }

    // Makes the phone group active when isMobile is true and the email group active otherwise,
    // skipping any group whose option flag is off. Both green buttons are hidden, but the
    // confirmed values are kept, so a watcher can show green again if the same contact is retyped.
    // The inactive input is cleared, and that fires its watcher, which leaves its grey button
    // visible and disabled.
    private void enableGroup(boolean isMobile) {
        if (isSmsEnable) {
            mobileRadioButton.setChecked(isMobile);
            confirmedPhoneGreen.setVisibility(View.GONE);
            // Removing the listener from the inactive group's grey button stops a validation being
            // sent for the group not selected.
            confirmPhoneGray.setOnClickListener(isMobile ? getValidateMobileListener() : null);
            confirmPhoneGray.setEnabled(isMobile);
            mobilePhoneInput.setFocusable(isMobile);
            mobilePhoneInput.setEnabled(isMobile);
            mobilePhoneCountryCode.setEnabled(isMobile);
            mobilePhoneCountryCode.setAlpha(!isMobile ? 0.4F : 1.0F);
            mobilePhoneCountryCode.setAccessibilityFocusCountryPicker(isMobile);
            confirmPhoneGray.setImportantForAccessibility(!isMobile ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            if (!isMobile) {
                mobilePhoneInput.setText("");
            }
        }
        if (isEmailEnable) {
            emailRadioButton.setChecked(!isMobile);
            confirmedEmailGreen.setVisibility(View.GONE);
            confirmEmailGray.setOnClickListener(!isMobile ? getValidateEmailListener() : null);
            confirmEmailGray.setEnabled(!isMobile);
            emailInput.setEnabled(!isMobile);
            emailInput.setFocusable(!isMobile);
            confirmEmailGray.setImportantForAccessibility(!isMobile ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            if (isMobile) {
                emailInput.setText("");
            }
        }
    }

    // Both checks must pass before anything is sent. The type and contact go to managerFragment
    // for later masking and dialog building. The request is kept in a field because resend and
    // username recovery reuse it.
    private View.OnClickListener getValidateEmailListener() {
        return view -> {
            if (!MobileViewUtils.validateEditText(emailInput)) return;
            if (!emailInput.validateText()) return;

            rootView.showLoadingView();
            managerFragment.setTypeChoosed(ValidateContactModel.ContactType.EMAIL.getType());
            managerFragment.setContact(emailInput.getText());
            validateRecoverUsernameRequest = new ValidateRecoverUsernameRequest(emailInput.getText());
            validateRecoverUsernamePresenter.validateContactUsername(validateRecoverUsernameRequest);
        };
    }

    private View.OnClickListener getValidateMobileListener() {
        return view -> {
            if (!MobileViewUtils.validateEditText(mobilePhoneInput)) return;
            rootView.showLoadingView();
            managerFragment.setTypeChoosed(ValidateContactModel.ContactType.PHONE.getType());
            // The manager gets the label and number with a space for display, while the request
            // joins them with none. For example, label "X" and number "123" give "X 123" here and
            // "X123" in the request.
            managerFragment.setContact(mobilePhoneCountryCode.getPickerLabel().getText() + " " + mobilePhoneInput.getText());
            validateRecoverUsernameRequest = new ValidateRecoverUsernameRequest(mobilePhoneCountryCode.getPickerLabel().getText() + mobilePhoneInput.getText());
            validateRecoverUsernamePresenter.validateContactUsername(validateRecoverUsernameRequest);
        };
    }

    // Until a phone code has been accepted, the code always counts as changed. After that, the
    // picker tag (the selected entity id) is compared with the stored confirmedCountryCode.
    private boolean isCodeChanged() {
        if (confirmedCountryCode == null) {
            return true;
        }
        return !mobilePhoneCountryCode.getTag().toString().equalsIgnoreCase(confirmedCountryCode);
    }


    // Each entry reads as "display description", and the first entry is selected. A null country
    // list leaves the picker unchanged.
    private void populateCodeCountryPicker(final CeleroPickerView pickerView) {
        ArrayList<SelectionItem> itemList = new ArrayList<>();
        String text;
        if (genericItems != null) {
            for (int i = 0; i < genericItems.size(); i++) {
                String display = genericItems.get(i).getDisplay();
                String description = genericItems.get(i).getDescription();
                text = String.format("%s %s", display, description);
                itemList.add(new SelectionItem(text));
            }
            pickerView.setListItems(itemList);
            pickerView.selectOption(0);
        }
    }

    // Choosing phone activates that group and selects the first country. Choosing email clears the
    // country selection with -1 and blanks the tag. Any other id returns early and skips the
    // content-description reset.
    private RadioGroup.OnCheckedChangeListener getRadioButtonCheckedListener() {
        return (group, checkedId) -> {
            if (checkedId == R.id.mobile_phone_radio_button) {
                enableGroup(true);
                mobilePhoneCountryCode.selectOption(0);
            } else if (checkedId == R.id.email_radio_button) {
                enableGroup(false);
                mobilePhoneCountryCode.selectOption(-1);
                mobilePhoneCountryCode.setTag("");
            } else {
                return;
            }
            mobilePhoneCountryCode.setContentDescription("");
        };
    }

    private EbkPickerView.PickerLabelChangeListener getCountryCodePickerLabelListener() {
        return () -> {
            // Nothing is selected, so there is no row to read.
            if (mobilePhoneCountryCode.getSelectedPositions().isEmpty()) {
                return;
            }
            int validateContactPosition = mobilePhoneCountryCode.getSelectedPositions().get(0);
            // The picker position is used as an index into genericItems, which only works because
            // the picker was filled from that list in order.
            GenericItem item = genericItems.get(validateContactPosition);
            String display = item.getDescription();
            mobilePhoneCountryCode.getPickerLabel().setText(display);
            mobilePhoneCountryCode.setTag(item.getEntityId());
            // Green is shown only when the code is unchanged, the number is non-empty, and label
            // plus number equals confirmedPhoneNumber. For example, confirmed "X123" with tag "7",
            // then picking tag "7" again with input "123", shows green. Picking any other country
            // shows grey.
            if (isCodeChanged() || TextUtils.isEmpty(mobilePhoneInput.getText())
                    || !Objects.equals(mobilePhoneCountryCode.getPickerLabel().getText() + "" + mobilePhoneInput.getText(), confirmedPhoneNumber)) {
                confirmPhoneGray.setVisibility(View.VISIBLE);
                confirmedPhoneGreen.setVisibility(View.INVISIBLE);
            } else {
                confirmPhoneGray.setVisibility(View.INVISIBLE);
                confirmedPhoneGreen.setVisibility(View.VISIBLE);
            }

        };
    }

    // Maps each country entity id to its list position. An existing map is reused, so a repeated
    // load overwrites entries for ids already present.
    private void createMapForCodeCountries(List<GenericItem> countryCodeList) {
        if (codePosition == null) {
            codePosition = new TreeMap<>();
        }
        int i = 0;
        for (GenericItem countryRequest : countryCodeList) {
            codePosition.put(countryRequest.getEntityId(), i++);
        }
    }

    // When neither green button is visible, no request is made. Instead, an empty field in the
    // checked group gets an error, and a top warning appears only if accessibility is on. When a
    // contact is confirmed, the stored validation request is sent to recover the usernames.
    private View.OnClickListener goToNextPageListener() {
        return v -> {
            if (!(confirmedEmailGreen.getVisibility() == View.VISIBLE) && !(confirmedPhoneGreen.getVisibility() == View.VISIBLE)) {
                int radioButtonSelected = contactsRadioGroup.indexOfChild(contactsRadioGroup.findViewById(contactsRadioGroup.getCheckedRadioButtonId()));
                // The email error applies only when the checked button sits at child index 2 of
                // the group, the input is empty and email recovery is enabled.
                if (radioButtonSelected == 2 && TextUtils.isEmpty(emailInput.getText()) && isEmailEnable) {
                    emailInput.setErrorMessage(getString(R.string.alias_recovery_error_field_label));
                    emailInput.showErrorMessage();
                }
                radioButtonSelected = contactsRadioGroup.indexOfChild(contactsRadioGroup.findViewById(contactsRadioGroup.getCheckedRadioButtonId()));
                // The phone error uses child index 0 under the same empty and enabled conditions.
                if (radioButtonSelected == 0 && TextUtils.isEmpty(mobilePhoneInput.getText()) && isSmsEnable) {
                    mobilePhoneInput.setErrorMessage(getString(R.string.alias_recovery_error_field_label));
                    mobilePhoneInput.showErrorMessage();
                }
                if (AccessibilityUtils.isAccessibilityEnabled(getContext())) {
                    showDialogTopWarningMessage(getString(R.string.warning_incorrect_fields));
                }
            } else {
                //recover the usernames linked to the confirmed contact
                rootView.showLoadingView();
                recoverUsernameByContactPresenter.getAliasByContact(validateRecoverUsernameRequest);
            }
        };
    }

    private void setContactsInitialVisibility() {
        //shown once the enabled recovery options are loaded
        mobileRadioButton.setVisibility(View.GONE);
        phoneNumberInputCl.setVisibility(View.GONE);

        //shown once the enabled recovery options are loaded
        emailInputCl.setVisibility(View.GONE);
        emailRadioButton.setVisibility(View.GONE);
    }

    // Handles both table responses; tableId selects the branch. The countries table fills the
    // picker and the id map. The options table sets the flags and shows enabled rows; for example,
    // EMAIL with display "true" and SMS with "false" shows only the email row.
    // enableGroup(isSmsEnable) then makes phone active when SMS is on and email otherwise.
    @Override
    public void onGetGenericTablesResultSuccess(List<GenericItem> genericItems, int tableId) {
        if (GenericTableModel.GenericTables.COUNTRIES_TABLE_ID.getTableType() == tableId) {
            this.genericItems = genericItems;
            populateCodeCountryPicker(mobilePhoneCountryCode);
            createMapForCodeCountries(genericItems);
        } else if (GenericTableModel.GenericTables.FORGOT_USERNAME_OPTIONS_TABLE_ID.getTableType() == tableId) {
            for (int i = 0; i < genericItems.size(); i++) {
                if (MAIL_DATA.equalsIgnoreCase(genericItems.get(i).getDescription())) {
                    // Boolean.parseBoolean is true only for "true" in any case. Any other display
                    // value, or null, leaves the option off.
                    isEmailEnable = Boolean.parseBoolean(genericItems.get(i).getDisplay());
                    if (isEmailEnable) {
                        emailRadioButton.setVisibility(View.VISIBLE);
                        emailInputCl.setVisibility(View.VISIBLE);
                    }
                } else if (SMS_RECOVER.equalsIgnoreCase(genericItems.get(i).getDescription())) {
                    isSmsEnable = Boolean.parseBoolean(genericItems.get(i).getDisplay());
                    if (isSmsEnable) {
                        mobileRadioButton.setVisibility(View.VISIBLE);
                        phoneNumberInputCl.setVisibility(View.VISIBLE);
                    }
                }
            }
            enableGroup(isSmsEnable);
        }
        // The radio listener is attached only here, after the first programmatic setChecked calls,
        // so those calls do not trigger it. Every table response attaches it again and hides the
        // loading view.
        contactsRadioGroup.setOnCheckedChangeListener(getRadioButtonCheckedListener());
        rootView.hideLoadingView();

    }

    @Override
    public void onGetGenericTablesResultFailed(String message, ErrorObj error, int tableId) {
        // Only error code "1009" is shown with the error object. Every other failure, including a
        // null error, falls back to a plain warning.
        if (error != null && StringUtils2.isNotEmpty(error.getCode()) && "1009".equals(error.getCode())) {
            showDialogTopErrorMessage(message, error);
        } else {
            showDialogTopWarningMessage(message);
        }
        rootView.hideLoadingView();
    }

    // Cancels any running timer so that only one counter ever ticks. A new Timer is then needed,
    // because a cancelled Timer cannot schedule again. The task posts each increment to the main
    // thread, so count is only touched there. The first tick comes after one second, then one each
    // second.
    private void startCountDownTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new Timer();
        TimerTask countTask = new TimerTask() {
            public void run() {
                UiThreadHelper.runOnMainThread(() -> count++);
            }
        };
        countDownTimer.scheduleAtFixedRate(countTask, COUNT_TIME_SECOND_IN_MILIS, COUNT_TIME_SECOND_IN_MILIS);
    }

    // Builds the code-entry dialog for the contact just validated. The prompt shows the contact
    // masked, and the resend text carries the time limit from the response. count is reset and the
    // timer started before the dialog opens. Resend calls the presenter again, and success comes
    // back through this method, which builds a new dialog and restarts the count.
    @Override
    public void onValidateContactUsernameSuccess(ResponseObjectResult<ValidateRecoverUsernameResponse> response) {
        ValidateContactRequest contactRequest = new ValidateContactRequest(managerFragment.getTypeChoosed(), "", validateRecoverUsernameRequest.getContact());
        ValidateContactDialog validateContactDialog = new ValidateContactDialog();
        validateContactDialog.setRequest(contactRequest);
        validateContactDialog.hasUnderline(true);
        validateContactDialog.setCodeText(
                managerFragment.getTypeChoosed() == ValidateContactModel.ContactType.PHONE.getType() ?
                        getResources().getString(R.string.alias_recovery_sms_code_otp, FormatterUtils.formatStringToMaskedPhoneNumber(getResources().getInteger(R.integer.mobile_phone_digits_to_show), getString(R.string.recoverusername_validation_sms_format), managerFragment.getContact())) :
                        getResources().getString(R.string.alias_recovery_email_code_otp, FormatterUtils.formatStringToMaskedEmail(managerFragment.getContact())));

        validateContactDialog.setResendDescription(
                managerFragment.getTypeChoosed() == ValidateContactModel.ContactType.PHONE.getType() ?
                        getResources().getString(R.string.alias_recovery_sms_resend_otp, String.valueOf(response.getResult().getTime())) :
                        getResources().getString(R.string.alias_recovery_email_resend_otp, String.valueOf(response.getResult().getTime())));
        validateContactDialog.hasUnderline(true);
        rootView.hideLoadingView();
        count = 0;
        startCountDownTime();
        validateContactDialog.show(getChildFragmentManager(), "ValidateContactDialog");
        validateContactDialog.setValidateListener(new ValidateContactDialog.ValidateContactDialogListener() {
            @Override
            public void onClickOnConfirm(String token) {
                if (managerFragment.getTypeChoosed() == ValidateContactModel.ContactType.PHONE.getType()) {
                    // The getTime() value is treated as minutes. With a limit of 5, a code entered
                    // after 299 seconds gives 4 < 5 and is checked, while one entered at 300
                    // seconds gives 5 and is reported as expired.
                    if ((count / TIME_SECONDS_TO_MIN) < response.getResult().getTime()) {
                        // The typed code must equal the token from the response exactly. Only then
                        // are the contact and country id stored as confirmed and the green button
                        // shown.
                        if (token.equals(response.getResult().getEncryptedToken())) {
                            confirmedPhoneNumber = validateRecoverUsernameRequest.getContact();
                            confirmedCountryCode = mobilePhoneCountryCode.getTag().toString();
                            confirmedPhoneGreen.setVisibility(View.VISIBLE);
                            confirmPhoneGray.setVisibility(View.INVISIBLE);
                        } else {
                            confirmedPhoneGreen.setVisibility(View.INVISIBLE);
                            confirmPhoneGray.setVisibility(View.VISIBLE);
                            showDialogTopErrorMessage(getResources().getString(R.string.alias_recovery_invalid_otp), null);

                        }
                    } else {
                        showDialogTopErrorMessage(getResources().getString(R.string.alias_recovery_expired_otp), null);
                    }
                } else if (managerFragment.getTypeChoosed() == ValidateContactModel.ContactType.EMAIL.getType()) {
                    // The same minute check as for phone. A match stores the request contact as
                    // confirmedEmail.
                    if ((count / TIME_SECONDS_TO_MIN) < response.getResult().getTime()) {
                        if (token.equals(response.getResult().getEncryptedToken())) {
                            confirmedEmail = validateRecoverUsernameRequest.getContact();
                            confirmedEmailGreen.setVisibility(View.VISIBLE);
                            confirmEmailGray.setVisibility(View.INVISIBLE);
                        } else {
                            confirmedEmailGreen.setVisibility(View.INVISIBLE);
                            confirmEmailGray.setVisibility(View.VISIBLE);
                            showDialogTopErrorMessage(getResources().getString(R.string.alias_recovery_invalid_otp), null);
                        }
                    } else {
                        showDialogTopErrorMessage(getResources().getString(R.string.alias_recovery_expired_otp), null);
                    }
                }
            }

            @Override
            public void onClickResendCode() {
                rootView.showLoadingView();
                validateRecoverUsernamePresenter.validateContactUsername(validateRecoverUsernameRequest);
            }
        });
    }

    // Unless the error code equals the ru_50000 string and the message equals the not-match
    // warning, the message is shown and nothing else happens. In that one case a dialog still
    // opens, but any code entered is answered as invalid; only resend does anything, by sending
    // the same request again.
    @Override
    public void onValidateContactUsernameFailed(String message, ErrorObj errorObj) {
        rootView.hideLoadingView();
        if (!Objects.equals(errorObj.getCode(), getString(R.string.ru_50000_error))
                || !message.equals(getString(R.string.recover_username_not_match_warning))) {
            showDialogTopErrorMessage(message, null);
            return;
        }
        final ValidateContactRequest contactRequest = new ValidateContactRequest(managerFragment.getTypeChoosed(), "", validateRecoverUsernameRequest.getContact());
        final ValidateContactDialog validateContactDialog = new ValidateContactDialog();
        validateContactDialog.hasUnderline(true);
        validateContactDialog.setRequest(contactRequest);
        validateContactDialog.setCodeText(
                managerFragment.getTypeChoosed() == ValidateContactModel.ContactType.PHONE.getType() ?
                        getResources().getString(R.string.alias_recovery_sms_code_otp, FormatterUtils.formatStringToMaskedPhoneNumber(getResources().getInteger(R.integer.mobile_phone_digits_to_show), getString(R.string.recoverusername_validation_sms_format), managerFragment.getContact())) :
                        getResources().getString(R.string.alias_recovery_email_code_otp, FormatterUtils.formatStringToMaskedEmail(managerFragment.getContact())));

        // Unlike the success path, the resend text here gets no time argument.
        validateContactDialog.setResendDescription(managerFragment.getTypeChoosed() == ValidateContactModel.ContactType.PHONE.getType() ?
                getResources().getString(R.string.alias_recovery_sms_resend_otp) :
                getResources().getString(R.string.alias_recovery_email_resend_otp));
        validateContactDialog.hasUnderline(true);
        validateContactDialog.show(getChildFragmentManager(), "ValidateContactDialog");
        validateContactDialog.setValidateListener(new ValidateContactDialog.ValidateContactDialogListener() {
            @Override
            public void onClickOnConfirm(String s) {
                showDialogTopErrorMessage(getResources().getString(R.string.alias_recovery_invalid_otp), null);
            }

            @Override
            public void onClickResendCode() {
                rootView.showLoadingView();
                validateRecoverUsernamePresenter.validateContactUsername(validateRecoverUsernameRequest);
            }
        });
    }


    @Override
    public void onRecoverUsernameByContactsSuccess(ResponseObjectResult<RecoverUsernameByContactResponse> response) {
        rootView.hideLoadingView();
        // The manager gets the username list before moving on, so the next page can read it.
        managerFragment.setAliasContact(response.getResult().getListUsernames());
        managerFragment.nextPage();

    }

    @Override
    public void onRecoverUsernameByContactsFailed(String message, ErrorObj error) {
        rootView.hideLoadingView();
        showDialogTopErrorMessage(message, null);
    }

    @Override
    public void onGetContentGroupSuccess(@NonNull ResponseContentGroup getContentGroupResponse) {
        // Only the first content item is used, and only when its text is not blank. Otherwise the
        // welcome view is hidden.
        if (CollectionUtils.isNotEmpty(getContentGroupResponse.getResult().getContent())
                && StringUtils2.isNotBlank(getContentGroupResponse.getResult().getContent().get(0).getValueAsText())) {
            managerFragment.setUmbracoText(getContentGroupResponse.getResult().getContent().get(0).getValueAsText());
            welcomeTV.setVisibility(View.VISIBLE);
            welcomeTV.setText(managerFragment.getUmbracoText());
            // Links become clickable only when the text contains any. Otherwise the movement
            // method is cleared.
            welcomeTV.setMovementMethod(FormatterUtils.hasLinksInString(welcomeTV.getText()) ? LinkMovementMethod.getInstance() : null);
        } else {
            welcomeTV.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onGetContentGroupFailed(String umbracoKey, ErrorObj error) {
        welcomeTV.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onDestroy() {
        // Stops the timer so no increments are posted after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On first creation both flags are still false, so this changes nothing. It takes effect
        // only when the flags were already set, as when a retained instance rebuilds its view.
        enableGroup(true);
        MobileViewUtils.defineMaxInputLength(mobilePhoneInput, MAX_LENGTH_35);
        // Watchers are added after enableGroup, so the setText("") calls in that first pass do not
        // run them.
        mobilePhoneInput.addTextChangedListener(getPhoneWatcher(confirmPhoneGray, confirmedPhoneGreen));
        emailInput.addTextChangedListener(getEmailWatcher(confirmEmailGray, confirmedEmailGreen));
        confirmButton.setOnClickListener(goToNextPageListener());
        cancelButton.setOnClickListener(view1 -> {
            // The host activity must be AliasRecoveryActivity for this cast to work.
            if (getActivity() != null) {
                ((AliasRecoveryActivity) getActivity()).returnToLogin();
            }
        });
    }
}
