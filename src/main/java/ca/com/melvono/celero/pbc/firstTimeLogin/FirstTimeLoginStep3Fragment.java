/*
 * Runs the third step of first-time login, where the user picks mobile phone or email as a
 * contact, confirms it with the server, and passes it to the parent FirstTimeLoginManager.
 * onCreate requests the countries table, and the result fills the dial-code picker. onCreateView
 * binds the views, then onViewCreated wires the radio group, text watchers and buttons, so views
 * must exist before wiring. A tap on a gray confirm button calls validateEmail or validateMobile.
 * A non-success reply starts a code request and code dialog, and the submitted code's result
 * arrives in onValidateCodeSuccess. Whether each green "confirmed" button is visible is the shared
 * state that isAllFieldsValid and getDataFromUI read before the page advances.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin;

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
import ca.com.melvono.celero.pbc.validateContact.ValidateContactDialog;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactModel;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactPresenter;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactRequest;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactView;
import ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailInput;
import ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailPresenter;
import ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailView;
import ca.com.melvono.celero.pbc.validateContact.validateMobile.ValidateMobileInput;
import ca.com.melvono.celero.pbc.validateContact.validateMobile.ValidateMobilePresenter;
import ca.com.melvono.celero.pbc.validateContact.validateMobile.ValidateMobileView;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.response.contents.ResponseContent;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import moxy.presenter.InjectPresenter;

import ca.com.melvono.celero.utils.CollectionUtils;
import textutils.StringUtils2;

/**
 * Implements four view interfaces so each injected presenter can call back into this one screen.
 */
public class FirstTimeLoginStep3Fragment extends NewBaseFragment implements GenericTableView, ValidateContactView, ValidateEmailView, ValidateMobileView {

    /**
     * Maximum input lengths, applied to the email field (50) and the phone field (35) in
     * onCreateView.
     */
    private static final int MAX_LENGTH_50 = 50;
    private static final int MAX_LENGTH_35 = 35;

    /**
     * These fields are package-private because the presenters binder assigns them directly.
     */
    @InjectPresenter
    GenericTablePresenter genericTablePresenter;
    @InjectPresenter
    ValidateContactPresenter validateContactPresenter;
    @InjectPresenter
    ValidateEmailPresenter validateEmailPresenter;
    @InjectPresenter
    ValidateMobilePresenter validateMobilePresenter;

    /**
     * This is the parent fragment, cast in onCreate. It stores the collected details and moves the
     * flow on.
     */
    private FirstTimeLoginManager firstTimeLoginManager;
    private SuperRelativeLayout rootView;
    private TextView titleMessage;
    private TextView welcomeMessage;
    private RadioGroup contactsRadioGroup;
    private RadioButton phoneRadioButton;
    private RadioButton emailRadioButton;
    private Button confirmPhoneGray;
    private Button confirmedPhoneGreen;
    private Button confirmEmailGray;
    private Button confirmedEmailGreen;
    private CeleroPickerView mobilePhoneCountryCode;
    private CeleroEditText mobilePhoneInput;
    private CeleroEditText emailInput;
    private EbkButton confirmButton;
    private EbkButton cancelButton;
    /**
     * Countries from the generic table. Picker row positions index straight into this list, so
     * both must keep the same order.
     */
    private List<GenericItem> genericItems;
    /**
     * Maps each country entity id to its index in genericItems. With duplicate ids, the later
     * index overwrites the earlier one.
     */
    private TreeMap<String, Integer> codePosition;
    /**
     * The last email the server reported as confirmed. It stays null until a success, and the
     * email watcher compares against it.
     */
    private String confirmedEmail;

    /**
     * The confirmed number and dial code. While either is null, isContactChanged or isCodeChanged
     * reports the value as changed.
     */
    private String confirmedPhoneNumber;
    private String confirmedCountryCode;

    public FirstTimeLoginStep3Fragment() {
    }

    /**
     * Called before a validate result is applied, so that old field errors don't stay next to a
     * new state.
     */
    private void cleanErrors(){
        mobilePhoneInput.hideErrorMessage();
        emailInput.hideErrorMessage();
    }

    /**
     * The map is created lazily and never cleared. A second call with a shorter list leaves the
     * old keys in place. For example, ids A, B, C give A=0, B=1, C=2.
     */
    private void createMapForCodeCountries(List<GenericItem> list) {
        if (codePosition == null) {
            codePosition = new TreeMap<String, Integer>();
        }
        int counter = 0;
        for (GenericItem item : list) {
            codePosition.put(item.getEntityId(), counter++);
        }
    }

    /**
     * The text is replaced only when the content exists and both its title and HTML body are
     * non-empty. Otherwise the layout's default text stays.
     */
    private void defineWelcomeMessage() {
        ResponseContent.ResponseContentResult umbracoContent = firstTimeLoginManager.getUmbracoContent(UmbracoEnum.FTL_STEP_3,
                UmbracoEnum.SB_FTL_STEP_3);
        if (umbracoContent != null
                && !StringUtils2.isEmpty(umbracoContent.getValueAsHtml())
                && !StringUtils2.isEmpty(umbracoContent.getTitle())) {
            titleMessage.setText(umbracoContent.getTitle());
            welcomeMessage.setText(FormatterUtils.getHTMLText(umbracoContent.getValueAsHtml()));
            // Link handling is switched on only when the formatted text contains links; otherwise
            // the movement method is cleared.
            welcomeMessage.setMovementMethod(FormatterUtils.hasLinksInString(welcomeMessage.getText()) ? LinkMovementMethod.getInstance() : null);
        }
    }

    /**
     * Greys out the group whose inputs are passed first, clears its text, and re-enables the other
     * input. fromPhone is true when phone was chosen, so the country picker is enabled; false dims
     * it to 0.4 alpha. Posting through runOnUiThread requires the fragment to be attached, because
     * getActivity is used.
     */
    private void disableGroup(Button confirmGray, Button confirmGreen, CeleroEditText input, CeleroEditText otherInput, boolean fromPhone) {
        getActivity().runOnUiThread(() -> {
            confirmGray.setVisibility(View.VISIBLE);
            confirmGray.setEnabled(false);
            confirmGray.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            confirmGreen.setVisibility(View.INVISIBLE);
            input.setEnabled(false);
            input.setText("");
            otherInput.setEnabled(true);
            otherInput.cleanAllStates();
            if (!fromPhone) {
                mobilePhoneCountryCode.setEnabled(false);
                // The empty listener swallows taps on the picker while it is dimmed. Setting null
                // in the else branch removes it again.
                mobilePhoneCountryCode.setOnClickListener(v -> {
                });
                mobilePhoneCountryCode.setAlpha(.4f);
                mobilePhoneCountryCode.setAccessibilityFocusCountryPicker(false);
            } else {
                mobilePhoneCountryCode.setEnabled(true);
                mobilePhoneCountryCode.setOnClickListener(null);
                mobilePhoneCountryCode.setAlpha(1f);
                mobilePhoneCountryCode.setAccessibilityFocusCountryPicker(true);
            }
        });
    }

    /**
     * Saves only the channel whose green button is visible and removes the other channel's keys,
     * so the manager never holds both. The phone entry joins the picker label and the number
     * through a format string. The dial code is the picker tag, which holds the entity id set by
     * the label listener.
     */
    private void getDataFromUI() {
        if (confirmedEmailGreen.getVisibility() == View.VISIBLE) {
            firstTimeLoginManager.updateList("Email", emailInput.getText());
            firstTimeLoginManager.removeDetail("Mobile phone number");
            firstTimeLoginManager.removeDetail("International Dial Code");
            firstTimeLoginManager.removeDetail("Mobile phone to input");
        }
        if (confirmedPhoneGreen.getVisibility() == View.VISIBLE) {
            firstTimeLoginManager.updateList("Mobile phone number", getString(R.string.on_boarding_mobile_code_and_phone, mobilePhoneCountryCode
                    .getPickerLabel().getText(), mobilePhoneInput.getText()));
            firstTimeLoginManager.updateList("International Dial Code", mobilePhoneCountryCode.getTag().toString());
            firstTimeLoginManager.updateList("Mobile phone to input", mobilePhoneInput.getText());
            firstTimeLoginManager.removeDetail("Email");
        }
    }

    private TextWatcher getEmailWatcher(final Button confirmEmailGray, final Button confirmedEmailGreen) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                boolean emptyInput = TextUtils.isEmpty(editable);
                boolean editedText = !editable.toString().equalsIgnoreCase(confirmedEmail);
                // The empty branch below sets this again to false; only the non-empty branches
                // rely on this line.
                confirmEmailGray.setEnabled(!emptyInput);
                if (emptyInput) {
                    confirmEmailGray.setVisibility(View.VISIBLE);
                    confirmEmailGray.setEnabled(false);
                    confirmEmailGray.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    confirmedEmailGreen.setVisibility(View.INVISIBLE);
                } else {
                    if (editedText) {
                        confirmEmailGray.setVisibility(View.VISIBLE);
                        confirmEmailGray.setEnabled(true);
                        confirmedEmailGreen.setVisibility(View.INVISIBLE);
                    } else {
                        confirmEmailGray.setVisibility(View.INVISIBLE);
                        confirmedEmailGreen.setVisibility(View.VISIBLE);
                    }
                    confirmEmailGray.setImportantForAccessibility(confirmEmailGray.isEnabled() ?  View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    // A bad top-level domain only shows an error; it does not change which button
                    // is visible.
                    if (MobileViewUtils.isTopLevelDomainInvalid(editable.toString())) {
                        emailInput.showErrorMessage(getResources().getString(R.string.error_invalid_email));
                    }
                }
            }
        };
    }

    private View.OnClickListener getGoToNextPageListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getDataFromUI runs before nextPage so the manager already holds the contact when
                // the flow advances.
                if (isAllFieldsValid()) {
                    getDataFromUI();
                    firstTimeLoginManager.nextPage();
                }
            }
        };
    }

    /**
     * Builds the phone watcher, which shows green only when both the dial code and the number
     * match the confirmed values. Unlike isContactChanged, an empty number counts as not matching
     * here. The accessibility flag follows whether the input is empty.
     */
    private TextWatcher getPhoneWatcher(final Button confirmPhoneGray, final Button confirmedPhoneGreen) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                boolean codeNotValidated = isCodeChanged();
                boolean contactNotValidated = !editable.toString().equalsIgnoreCase(confirmedPhoneNumber);
                boolean mobileInputEmpty = TextUtils.isEmpty(editable);
                confirmPhoneGray.setEnabled(!mobileInputEmpty);
                confirmPhoneGray.setImportantForAccessibility(mobileInputEmpty ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                if (codeNotValidated || contactNotValidated) {
                    confirmPhoneGray.setVisibility(View.VISIBLE);
                    confirmedPhoneGreen.setVisibility(View.INVISIBLE);
                } else {
                    confirmPhoneGray.setVisibility(View.INVISIBLE);
                    confirmedPhoneGreen.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    /**
     * Runs when the picker label changes. The first selected position is used as an index into
     * genericItems, so a picker filled from a different list would pick the wrong country.
     */
    private EbkPickerView.PickerLabelChangeListener getPickerLabelListener() {
        return new EbkPickerView.PickerLabelChangeListener() {
            @Override
            public void onTextChanged() {
                if (mobilePhoneCountryCode.getSelectedPositions().isEmpty()) {
                    return;
                }
                int position = mobilePhoneCountryCode.getSelectedPositions().get(0);
                GenericItem itemSelected = genericItems.get(position);
                String itemSelectedString = itemSelected.getDescription();
                // The label is overwritten with the description alone, while picker rows show
                // display and description together.
                mobilePhoneCountryCode.getPickerLabel().setText(itemSelectedString);
                mobilePhoneCountryCode.setTag(itemSelected.getEntityId());
                // The empty check is needed because isContactChanged returns false for an empty
                // number. Without it, clearing the field and re-picking the code would show green.
                if (!isCodeChanged() && !isContactChanged() && !TextUtils.isEmpty(mobilePhoneInput.getText())) {
                    confirmPhoneGray.setVisibility(View.INVISIBLE);
                    confirmedPhoneGreen.setVisibility(View.VISIBLE);
                } else {
                    confirmPhoneGray.setVisibility(View.VISIBLE);
                    confirmedPhoneGreen.setVisibility(View.INVISIBLE);
                }

            }
        };
    }

    /**
     * Choosing email disables the phone group and resets the picker to its first row. Choosing
     * phone disables the email group.
     */
    private RadioGroup.OnCheckedChangeListener getRadioButtonCheckedListener() {
        return new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.email_radio_button) {
                    disableGroup(confirmPhoneGray, confirmedPhoneGreen, mobilePhoneInput, emailInput, false);
                    mobilePhoneCountryCode.selectOption(0);
                } else if (i == R.id.mobile_phone_radio_button) {
                    disableGroup(confirmEmailGray, confirmedEmailGreen, emailInput, mobilePhoneInput, true);
                }
            }
        };
    }

    private View.OnClickListener getValidateEmailListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires both the field's own validation and the top-level-domain check before
                // calling the presenter. PartyId comes from the manager's details.
                if (emailInput.validateText() && !MobileViewUtils.isTopLevelDomainInvalid(emailInput.getText())) {
                    //validate email
                    ValidateEmailInput input = new ValidateEmailInput(firstTimeLoginManager.getDetail("PartyId"), emailInput.getText());
                    validateEmailPresenter.validateEmail(input);
                }
            }
        };
    }

    private View.OnClickListener getValidateMobileListener(){
        return view -> {
            // The tag is only set by the picker label listener. Until a country has been applied,
            // no request is sent.
            if (!MobileViewUtils.validateEditText(mobilePhoneInput) || mobilePhoneCountryCode.getTag() == null) {
                return;
            }
            //validate mobile phone
            ValidateMobileInput input = new ValidateMobileInput(firstTimeLoginManager.getDetail("PartyId"), mobilePhoneCountryCode.getTag().toString(), mobilePhoneInput.getText());
            validateMobilePresenter.validateMobile(input);
        };
    }

    /**
     * Checks only the selected channel; if phone is not checked, the email branch runs. A visible
     * green button passes. An enabled gray button means there is unconfirmed text, so a dialog
     * asks the user to confirm it. A disabled gray button means the field is empty, so the field
     * shows its error.
     */
    private boolean isAllFieldsValid() {
        if (phoneRadioButton.isChecked()) {
            if (confirmedPhoneGreen.getVisibility() == View.VISIBLE) {
                return true;
            } else {
                if (confirmPhoneGray.isEnabled()) {
                    showDialogTopErrorMessageNoTitle(getString(R.string.first_time_login_phone_email_confirm), null);
                } else {
                    mobilePhoneInput.showErrorMessage();
                }
            }
        } else {
            if (confirmedEmailGreen.getVisibility() == View.VISIBLE) {
                return true;
            } else {
                if (confirmEmailGray.isEnabled()) {
                    showDialogTopErrorMessageNoTitle(getString(R.string.first_time_login_phone_email_confirm), null);
                } else {
                    emailInput.showErrorMessage();
                }
            }
        }
        return false;
    }

    /**
     * Calls toString on the picker tag, so the tag must be set whenever confirmedCountryCode is
     * non-null. The comparison ignores case.
     */
    private boolean isCodeChanged(){
        if (confirmedCountryCode == null) {
            return true;
        }
        return !mobilePhoneCountryCode.getTag().toString().equalsIgnoreCase(confirmedCountryCode);
    }

    /**
     * An empty input counts as unchanged here. Otherwise the text is compared with the confirmed
     * number, ignoring case.
     */
    private boolean isContactChanged(){
        if (confirmedPhoneNumber == null) {
            return true;
        }
        return !TextUtils.isEmpty(mobilePhoneInput.getText())
                && !mobilePhoneInput.getText().equalsIgnoreCase(confirmedPhoneNumber);
    }

    /**
     * Attaches an empty argument bundle; no arguments are read back in the shown code.
     */
    public static FirstTimeLoginStep3Fragment newInstance() {
        Bundle args = new Bundle();
        FirstTimeLoginStep3Fragment fragment = new FirstTimeLoginStep3Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no countries, it returns before setting any items and leaves the picker as it was. Each
     * row reads display and description joined by one space, and the first row is selected.
     */
    private void populateCodeCountryPicker(EbkPickerView pickerView) {
        ArrayList<SelectionItem> list = new ArrayList<>();
        if (CollectionUtils.isEmpty(genericItems)) {
            return;
        }
        for (int i = 0; i < genericItems.size(); i++) {
            String itemDisplay = String.format("%s %s", genericItems.get(i).getDisplay(), genericItems.get(i).getDescription());
            list.add(new SelectionItem(itemDisplay));
        }
        pickerView.setListItems(list);
        pickerView.selectOption(0);

    }

    @Override
    public void hideContactKeyboard() {
        hideKeyboard();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retained across configuration changes. The welcome title set here is replaced by the
        // setup title in onResume, which runs later in the lifecycle.
        setRetainInstance(true);
        setActionBarTitle(getString(R.string.on_boarding_welcome));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must be a FirstTimeLoginManager, or the cast throws. With no parent, the
        // countries table is never requested and the manager stays null.
        firstTimeLoginManager = (FirstTimeLoginManager) getParentFragment();
        if (firstTimeLoginManager != null) {
            firstTimeLoginManager.setBaseView(this);
            // The request id is this class's hash code, and the countries table type selects which
            // table to load.
            genericTablePresenter.getGenericTables(getClass().hashCode(), GenericTableModel.GenericTables.COUNTRIES_TABLE_ID.getTableType());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.first_time_login_step3, container, false);
        titleMessage = rootView.findViewById(R.id.header_label);
        welcomeMessage = rootView.findViewById(R.id.welcome_message);
        contactsRadioGroup = rootView.findViewById(R.id.contacts_radio_group);
        phoneRadioButton = rootView.findViewById(R.id.mobile_phone_radio_button);
        emailRadioButton = rootView.findViewById(R.id.email_radio_button);
        confirmPhoneGray = rootView.findViewById(R.id.validate_contacts_confirm_phone_gray);
        confirmedPhoneGreen = rootView.findViewById(R.id.validate_contacts_confirmed_phone_green);
        confirmEmailGray = rootView.findViewById(R.id.validate_contacts_confirm_email_gray);
        confirmedEmailGreen = rootView.findViewById(R.id.validate_contacts_confirmed_email_green);
        mobilePhoneCountryCode = rootView.findViewById(R.id.validate_contacts_mobile_phone_country_code);
        // The label listener is attached before any items exist, so it is already in place when
        // populateCodeCountryPicker later selects a row.
        mobilePhoneCountryCode.setPickerLabelChangeListener(getPickerLabelListener());
        mobilePhoneCountryCode.setContentDescription("");
        mobilePhoneInput = rootView.findViewById(R.id.validate_contacts_mobile_phone_input);
        MobileViewUtils.defineMaxInputLength(mobilePhoneInput, MAX_LENGTH_35);
        emailInput = rootView.findViewById(R.id.validate_contacts_email_input);
        MobileViewUtils.defineMaxInputLength(emailInput, MAX_LENGTH_50);
        confirmButton = rootView.findViewById(R.id.confirm_button);
        cancelButton = rootView.findViewById(R.id.cancel_button);
        defineWelcomeMessage();
        hideKeyboardFromTouchView(rootView.findViewById(R.id.ftl_third_step_cl));
        return rootView;
    }

    @Override
    public void onGetGenericTablesResultFailed(String message, ErrorObj errorObj, int id) {
        showDialogTopErrorMessage(message, null);
    }

    @Override
    public void onGetGenericTablesResultSuccess(List<GenericItem> itemList, int id) {
        // The picker and the id map are both built from the same list in the same order, keeping
        // picker positions, list indexes and map values aligned.
        hideLoading();
        genericItems = itemList;
        populateCodeCountryPicker(mobilePhoneCountryCode);
        createMapForCodeCountries(genericItems);
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.first_time_login_setup_title));
    }

    /**
     * Handles the result of submitting a verification code, with the channel taken from the
     * request's contact method. On a phone success, the confirmed country code is read from the
     * picker as it is now, not from the request. An unknown method returns without any message.
     * Any other failure ends with the generic validation error.
     */
    @Override
    public void onValidateCodeSuccess(ResponseObjectResultDefault response, ValidateContactRequest request) {
        hideKeyboard();
        hideLoading();
        if (request.getContactMethod() == ValidateContactModel.ContactType.PHONE.getType()) {
            if (response.getResult().isSuccess()) {
                confirmedPhoneNumber = request.getContact();
                confirmedCountryCode = mobilePhoneCountryCode.getTag().toString();
            }
            confirmedPhoneGreen.setVisibility(response.getResult().isSuccess() ? View.VISIBLE : View.INVISIBLE);
            confirmPhoneGray.setVisibility(response.getResult().isSuccess() ? View.INVISIBLE : View.VISIBLE);
            if (response.getResult().isSuccess()) {
                showDialogTopSuccessMessage(getResources().getString(R.string.update_contact_validated_mobile_phone));
            }
        } else if (request.getContactMethod() == ValidateContactModel.ContactType.EMAIL.getType()) {
            if (response.getResult().isSuccess()) {
                confirmedEmail = request.getContact();
            }
            confirmedEmailGreen.setVisibility(response.getResult().isSuccess() ? View.VISIBLE : View.INVISIBLE);
            confirmEmailGray.setVisibility(response.getResult().isSuccess() ? View.INVISIBLE : View.VISIBLE);
            if (response.getResult().isSuccess()) {
                showDialogTopSuccessMessage(getResources().getString(R.string.update_contact_validated_email));
            }
        } else {
            return;
        }

        if (!response.getResult().isSuccess()) {
            showDialogTopErrorMessage(getResources().getString(R.string.update_contact_validate_error), null);
        }
    }

    @Override
    public void onValidateContactFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(message, errorObj);
    }

    @Override
    public void onValidateContactSuccess(ResponseObjectResultDefault response, ValidateContactRequest request) {
        // The server accepted a send-code request, so a code dialog is shown. The listener is
        // attached after show and keeps the original request for both callbacks.
        ValidateContactDialog dialog = new ValidateContactDialog();
        dialog.hasUnderline(Boolean.TRUE);
        dialog.setRequest(request);
        dialog.show(getChildFragmentManager(), "ValidateContactDialog");
        dialog.setValidateListener(new ValidateContactDialog.ValidateContactDialogListener() {
            @Override
            public void onClickOnConfirm(String code) {
                // Confirm sends the same method, dial code and contact plus the typed code. Resend
                // builds the request without a code.
                ValidateContactRequest request1 = new ValidateContactRequest(request.getContactMethod(),
                        request.getInternationalDialingCode(), request.getContact(), code);
                validateContactPresenter.validateContactPublic(request1);
            }

            @Override
            public void onClickResendCode() {
                ValidateContactRequest request1 = new ValidateContactRequest(request.getContactMethod(),
                        request.getInternationalDialingCode(), request.getContact());
                validateContactPresenter.validateContactPublic(request1);
            }
        });
    }

    @Override
    public void onValidateEmailFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(message, errorObj);
    }

    /**
     * A success means the email counts as confirmed at once: green is shown, gray is removed from
     * layout, and the text is stored. Otherwise a contact check is started with the email type and
     * no dial code, which leads to onValidateContactSuccess and the code dialog.
     */
    @Override
    public void onValidateEmailSuccess(ResponseObjectResultDefault response) {
        cleanErrors();
        if (response.getResult().isSuccess()) {
            confirmedEmailGreen.setVisibility(View.VISIBLE);
            confirmEmailGray.setVisibility(View.GONE);
            confirmedEmail = emailInput.getText();
        } else {
            ValidateContactRequest request = new ValidateContactRequest(ValidateContactModel.ContactType.EMAIL.getType(),
                    null, emailInput.getText());
            validateContactPresenter.validateContactPublic(request);
        }
    }

    @Override
    public void onValidateMobileFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(message, errorObj);
    }

    /**
     * Same flow as for email. The current picker tag is sent as the dial code, and a success
     * stores only the number.
     */
    @Override
    public void onValidateMobileSuccess(ResponseObjectResultDefault response) {
        cleanErrors();
        if (response.getResult().isSuccess()) {
            confirmedPhoneGreen.setVisibility(View.VISIBLE);
            confirmPhoneGray.setVisibility(View.GONE);
            confirmedPhoneNumber = mobilePhoneInput.getText();
        } else {
            ValidateContactRequest request = new ValidateContactRequest(ValidateContactModel.ContactType.PHONE.getType(),
                    mobilePhoneCountryCode.getTag().toString(), mobilePhoneInput.getText());
            validateContactPresenter.validateContactPublic(request);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On the UI thread runOnUiThread runs at once, so the screen starts with email disabled
        // and phone enabled before any watcher is attached.
        disableGroup(confirmEmailGray, confirmedEmailGreen, emailInput, mobilePhoneInput, true);
        MobileViewUtils.addEmailValidator(emailInput);
        contactsRadioGroup.setOnCheckedChangeListener(getRadioButtonCheckedListener());
        confirmPhoneGray.setOnClickListener(getValidateMobileListener());
        // The phone confirm button starts visible but disabled and hidden from accessibility until
        // the phone watcher sees input.
        confirmPhoneGray.setVisibility(View.VISIBLE);
        confirmPhoneGray.setEnabled(false);
        confirmPhoneGray.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        confirmEmailGray.setOnClickListener(getValidateEmailListener());
        mobilePhoneInput.setTextWatcherValidator(getPhoneWatcher(confirmPhoneGray, confirmedPhoneGreen));
        emailInput.setTextWatcherValidator(getEmailWatcher(confirmEmailGray, confirmedEmailGreen));
        confirmButton.setOnClickListener(getGoToNextPageListener());
        // Cancel hands control to the manager; this fragment saves nothing first.
        cancelButton.setOnClickListener(v -> firstTimeLoginManager.onCancel());
        hideLoading();
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }
}
