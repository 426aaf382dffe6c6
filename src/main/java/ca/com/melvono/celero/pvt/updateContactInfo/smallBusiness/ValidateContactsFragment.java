/*
 * Lets a user enter a mobile number with a country code and an email, and confirm each through a
 * one-time code before it counts. Each contact has a gray confirm button and a green confirmed
 * marker. The text watchers and the country picker listener compare the current input with
 * confirmedPhoneNumber, confirmedCountryCode and confirmedEmail, and show green only when the
 * input matches the last confirmed value. A gray click sends a ValidateContactRequest through the
 * presenter, onValidateContactSuccess opens a code dialog, and onValidateCodeSuccess stores the
 * newly confirmed value. Callers must call setAllCountries and setContactInfoDto before
 * fillUIWithData. getDataFromUI then copies only the green values back into a DTO.
 */
package ca.com.melvono.celero.pvt.updateContactInfo.smallBusiness;

import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.CeleroPickerView;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactDialog;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactModel;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactPresenter;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactRequest;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactView;
import ca.com.melvono.celero.pvt.payments.bills.ObjectDetailValuesWithHeader;
import ca.com.melvono.celero.pvt.updateContactInfo.LoadingInterface;
import ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto.ContactInfoDto;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class ValidateContactsFragment extends NewBaseFragment implements ValidateContactView {

    private static final int MAX_LENGTH_50 = 50;
    private static final int MAX_LENGTH_35 = 35;
    private Button confirmPhoneGray;
    private Button confirmedPhoneGreen;
    private CeleroPickerView mobilePhoneCountryCode;
    private CeleroEditText mobilePhoneInput;
    private CeleroEditText emailInput;
    private Button confirmEmailGray;
    private Button confirmedEmailGreen;

    /**
     * Baselines that input is compared with, loaded by fillContacts and replaced on a confirmed
     * code; a null phone or code counts as changed in isContactChanged and isCodeChanged.
     */
    private String confirmedEmail;
    private String confirmedPhoneNumber;
    private String confirmedCountryCode;
    /**
     * Maps a country entity id to its index in allCountries, so fillContacts can preselect a
     * stored code; a duplicate id keeps the later index.
     */
    private TreeMap<String, Integer> codePosition;
    private List<GenericItem> allCountries;

    private LoadingInterface loadingInterface;
    private ContactInfoDto contactInfoDto;
    private ConstraintLayout rootView;

    /**
     * Assigned by Moxy through ValidateContactsFragment$$PresentersBinder.
     */
    @InjectPresenter
    ValidateContactPresenter validateContactPresenter;

    /**
     * The Bundle is empty; the loading callback is kept only as a plain field, and showLoading and
     * hideLoading forward to it.
     */
    public static ValidateContactsFragment newInstance(LoadingInterface loadingInterface) {
        Bundle args = new Bundle();
        ValidateContactsFragment fragment = new ValidateContactsFragment();
        fragment.loadingInterface = loadingInterface;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set first, because the init methods look up their widgets through it.
        rootView = (ConstraintLayout) inflater.inflate(R.layout.validate_contacts_fragment, container, false);

        // Order matters: initViews resolves the widgets that the next two calls attach listeners
        // to.
        initViews();
        initPhone();
        initEmail();
        return rootView;
    }

    private void initViews() {
        confirmPhoneGray = rootView.findViewById(R.id.validate_contacts_confirm_phone_gray);
        confirmedPhoneGreen = rootView.findViewById(R.id.validate_contacts_confirmed_phone_green);

        confirmEmailGray = rootView.findViewById(R.id.validate_contacts_confirm_email_gray);
        confirmedEmailGreen = rootView.findViewById(R.id.validate_contacts_confirmed_email_green);

        mobilePhoneCountryCode = rootView.findViewById(R.id.validate_contacts_mobile_phone_country_code);
        mobilePhoneInput = rootView.findViewById(R.id.validate_contacts_mobile_phone_input);
        emailInput = rootView.findViewById(R.id.validate_contacts_email_input);
    }

    private void initPhone() {
        mobilePhoneCountryCode.setPickerLabelChangeListener(getCountryCodePickerLabelListener());
        MobileViewUtils.defineMaxInputLength(mobilePhoneInput, MAX_LENGTH_35);
        // The gray button starts phone validation; the watcher switches gray and green while the
        // number is edited.
        confirmPhoneGray.setOnClickListener(getValidateMobileListener());
        mobilePhoneInput.addTextChangedListener(getPhoneWatcher(confirmPhoneGray, confirmedPhoneGreen));
    }

    private void initEmail() {
        MobileViewUtils.defineMaxInputLength(emailInput, MAX_LENGTH_50);
        MobileViewUtils.addEmailValidator(emailInput);
        // Same pattern as the phone: the gray button starts validation and the watcher toggles the
        // markers.
        confirmEmailGray.setOnClickListener(getValidateEmailListener());
        emailInput.addTextChangedListener(getEmailWatcher(confirmEmailGray, confirmedEmailGreen));
    }

    private TextWatcher getPhoneWatcher(Button confirmPhoneSmallGrey, Button confirmPhoneSmallGreen) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable editable) {

                final boolean isEmpty = TextUtils.isEmpty(editable);
                // True when the text differs, ignoring case, from confirmedPhoneNumber, or when
                // nothing is confirmed yet; e.g. confirmed 5551234 and typed 5551235 gives true,
                // so gray shows enabled.
                final boolean isSameNumber = !editable.toString().equalsIgnoreCase(confirmedPhoneNumber);

                // si el numero no ha cambiado nada debe aparecer en verde
                if (isEmpty) {
                    // Empty text keeps gray visible but disabled, so no request can be sent.
                    confirmPhoneSmallGrey.setVisibility(View.VISIBLE);
                    confirmPhoneSmallGrey.setEnabled(false);
                    confirmPhoneSmallGreen.setVisibility(View.INVISIBLE);
                } else if (isSameNumber) { //si el numero es nuevo debe aparecer en gris, y establecerse como en gris.
                    confirmPhoneSmallGrey.setVisibility(View.VISIBLE);
                    confirmPhoneSmallGrey.setEnabled(true);
                    confirmPhoneSmallGreen.setVisibility(View.INVISIBLE);
                } else { //de lo contrario se debe mantener en verde
                    // Text equals the confirmed number, so green shows; the country code is
                    // checked only by the picker listener, not here.
                    confirmPhoneSmallGrey.setVisibility(View.INVISIBLE);
                    confirmPhoneSmallGreen.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    private EbkPickerView.PickerLabelChangeListener getCountryCodePickerLabelListener() {
        return () -> {
            // Returns early with no selection, because get(0) below needs one.
            if (mobilePhoneCountryCode.getSelectedPositions().isEmpty()) return;

            int selectedItemPosition = mobilePhoneCountryCode.getSelectedPositions().get(0);
            // Picker positions match allCountries indices, since populateCodeCountryPicker adds
            // items in list order.
            GenericItem countryCode = allCountries.get(selectedItemPosition);
            String codeDescription = countryCode.getDescription();

            mobilePhoneCountryCode.getPickerLabel().setText(codeDescription);
            // The tag holds the entity id, which isCodeChanged, onValidateCodeSuccess and
            // getDataFromUI read back as the country code.
            mobilePhoneCountryCode.setTag(countryCode.getEntityId());

            // Green only when code and number both equal the confirmed ones and the number is
            // non-empty; switching to another country with the same number shows gray again.
            if (isCodeChanged() || isContactChanged() || TextUtils.isEmpty(mobilePhoneInput.getText())) {
                confirmPhoneGray.setVisibility(View.VISIBLE);
                confirmedPhoneGreen.setVisibility(View.INVISIBLE);
            } else {
                confirmPhoneGray.setVisibility(View.INVISIBLE);
                confirmedPhoneGreen.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Null baseline counts as changed; empty input counts as unchanged when a number is confirmed,
     * so callers test emptiness themselves; otherwise this is a case-insensitive compare.
     */
    private boolean isContactChanged() {
        if (confirmedPhoneNumber == null) {
            return true;
        } else if(TextUtils.isEmpty(mobilePhoneInput.getText())){
            return false;
        }
        else {
            return !mobilePhoneInput.getText().equalsIgnoreCase(confirmedPhoneNumber);
        }
    }

    /**
     * Precondition: the picker tag was set by the label listener, since getTag().toString() throws
     * on a null tag.
     */
    private boolean isCodeChanged() {
        if (confirmedCountryCode == null) {
            return true;
        } else {
            return !mobilePhoneCountryCode.getTag().toString().equalsIgnoreCase(confirmedCountryCode);
        }
    }

    /**
     * allCountries must be set first, because createMapForCodeCountries loops over it without a
     * null check.
     */
    void populateCountries() {
        createMapForCodeCountries();
        populateCodeCountryPicker(mobilePhoneCountryCode);
    }

    private void createMapForCodeCountries() {
        // The map is reused across calls and not cleared; each id is put with its current index.
        if (codePosition == null) {
            codePosition = new TreeMap<>();
        }
        int position = 0;
        for (GenericItem country : allCountries) {
            // An id maps to its list position, e.g. the third country maps to 2.
            codePosition.put(country.getEntityId(), position++);
        }
    }

    private void populateCodeCountryPicker(EbkPickerView countryCodePicker) {
        ArrayList<SelectionItem> items = new ArrayList<>();
        // A null list leaves the picker untouched.
        if (allCountries == null) return;

        for (int i = 0; i < allCountries.size(); i++) {

            // Label is the display value, then the description, joined by a space.
            String label = String.format("%s %s", allCountries.get(i).getDisplay(), allCountries.get(i).getDescription());
            items.add(new SelectionItem(label));
        }

        countryCodePicker.setListItems(items);
        // The first country is the default; fillContacts may replace it with the stored code.
        countryCodePicker.selectOption(0);
        countryCodePicker.setPickerDialogToolbarTitle(getString(R.string.update_contact_info_country_select));
    }

    private TextWatcher getEmailWatcher(Button confirmEmailGray, Button confirmedEmailGreen) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable editable) {

                final boolean isEmpty = TextUtils.isEmpty(editable);
                // True when the email differs, ignoring case, from confirmedEmail, or when none is
                // confirmed.
                final boolean isSameEmail = !editable.toString().equalsIgnoreCase(confirmedEmail);

                // si el correo no ha cambiado nada debe aparecer en verde
                if (isEmpty) {
                    confirmEmailGray.setVisibility(View.VISIBLE);
                    confirmEmailGray.setEnabled(false);
                    confirmedEmailGreen.setVisibility(View.INVISIBLE);
                    // Empty input returns early, skipping the top-level-domain check below.
                    return;
                } else if (isSameEmail) { //si el correo es nuevo debe aparecer en gris, y establecerse como en gris.
                    confirmEmailGray.setVisibility(View.VISIBLE);
                    confirmEmailGray.setEnabled(true);
                    confirmedEmailGreen.setVisibility(View.INVISIBLE);
                } else { //de lo contrario se debe mantener en verde
                    confirmEmailGray.setVisibility(View.INVISIBLE);
                    confirmedEmailGreen.setVisibility(View.VISIBLE);
                }

                // Runs after either the gray or green branch; it shows an error but leaves the
                // buttons as set.
                if(MobileViewUtils.isTopLevelDomainInvalid(editable.toString())){
                    emailInput.showErrorMessage(getResources().getString(R.string.error_invalid_email));
                }
            }
        };
    }

    private View.OnClickListener getValidateEmailListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends only when the field passes both validators and the top-level-domain check;
                // an email request carries no dialing code.
                if (MobileViewUtils.validateEditText(emailInput)) {
                    if(emailInput.validateText() &&
                            !MobileViewUtils.isTopLevelDomainInvalid(emailInput.getText())) {
                        ValidateContactRequest validateContactRequest = new ValidateContactRequest(ValidateContactModel.ContactType.EMAIL.getType(), null, emailInput.getText());
                        validateContactPresenter.validateContactPublic(validateContactRequest);
                    }
                }
            }
        };
    }

    private View.OnClickListener getValidateMobileListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MobileViewUtils.validateEditText(mobilePhoneInput)) {
                    // The dialing code sent is the selected country's display value, not the
                    // entity id in the tag; get(0) assumes a selection exists.
                    ValidateContactRequest validateContactRequest = new ValidateContactRequest(ValidateContactModel.ContactType.PHONE.getType(), allCountries.get(mobilePhoneCountryCode.getSelectedPositions().get(0)).getDisplay(), mobilePhoneInput.getText());
                    validateContactPresenter.validateContactPublic(validateContactRequest);
                }
            }
        };
    }

    /**
     * Must be called before fillUIWithData and before the picker listener fires, since both read
     * this list.
     */
    public void setAllCountries(List<GenericItem> allCountries) {
        this.allCountries = allCountries;
    }

    void setContactInfoDto(ContactInfoDto contactInfoDto) {
        this.contactInfoDto = contactInfoDto;
    }

    public void fillUIWithData() {
        // Order matters: populateCountries builds codePosition, which fillContacts reads.
        populateCountries();
        fillContacts();
    }

    void fillContacts() {
        // Loaded values become the confirmed baselines, so matching input shows green.
        confirmedCountryCode = contactInfoDto.getPersonalMobilePhoneCode();
        confirmedPhoneNumber = contactInfoDto.getPersonalMobilePhone();
        confirmedEmail = contactInfoDto.getPersonalEmail();

        // A stored code absent from codePosition keeps the default selection 0; selecting null
        // would clear the picker and the validate button would find no country.
        if(StringUtils2.isNotEmpty(confirmedCountryCode) && codePosition.containsKey(confirmedCountryCode)) {
            mobilePhoneCountryCode.selectOption(codePosition.get(confirmedCountryCode));
        }
        // With a baseline set, isContactChanged is false only for an empty field or the same
        // number, so a different number the user typed is kept.
        if (StringUtils2.isNotEmpty(confirmedPhoneNumber) && !isContactChanged()) {
            mobilePhoneInput.setText(confirmedPhoneNumber);
        }
        // Same rule for email, but this compare is case-sensitive, unlike the watcher's.
        if (StringUtils2.isNotEmpty(confirmedEmail) && (emailInput.getText().isEmpty() || emailInput.getText().equals(confirmedEmail))) {
            emailInput.setText(confirmedEmail);
        }
    }

    /**
     * The phone row appears only when a number is entered and joins the picker label with the
     * formatted number; the email row is always added, even when empty.
     */
    private List<ObjectDetailValue> createPersonalContactsDetailsList() {
        List<ObjectDetailValue> list = new ArrayList<>();

        if (StringUtils2.isNotEmpty(mobilePhoneInput.getText())) {
            list.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_mobile_phone),
                    getString(R.string.update_contact_phone_format,
                            StringUtils2.isNotEmpty(mobilePhoneInput.getText()) ? mobilePhoneCountryCode.getPickerLabel().getText().toString() : "",
                            FormatterUtils.formatPhoneNumber(mobilePhoneInput.getText()))));
        }
        list.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_email), emailInput.getText()));
        return list;
    }

    public void getDataFromUI(ContactInfoDto contactInfoDto) {

        // Copies only values whose green marker is visible, i.e. those matching a confirmed value;
        // unconfirmed edits leave the DTO unchanged.
        if (confirmedPhoneGreen.getVisibility() == View.VISIBLE) {
            contactInfoDto.setPersonalMobilePhone(mobilePhoneInput.getText());
            contactInfoDto.setPersonalMobilePhoneCode(mobilePhoneCountryCode.getTag().toString());
        }

        if (confirmedEmailGreen.getVisibility() == View.VISIBLE) {
            contactInfoDto.setPersonalEmail(emailInput.getText());
        }
    }

    @Override
    public void onValidateContactFailed(String msg, ErrorObj errorObj) {
        // The server's message and error object go straight to the error banner.
        showDialogTopErrorMessageNoTitle(msg, errorObj);
    }

    @Override
    public void onValidateContactSuccess(ResponseObjectResultDefault result, ValidateContactRequest validateContactRequest) {
        // The first request was accepted, so a code-entry dialog opens; confirm rebuilds the same
        // request with the entered OTP, and resend repeats it without one.
        ValidateContactDialog validateContactDialog = new ValidateContactDialog();
        validateContactDialog.hasUnderline(true);
        validateContactDialog.setRequest(validateContactRequest);
        // Without a fragment manager the dialog cannot be shown, so an error message appears
        // instead.
        if (getFragmentManager() == null) {
            showDialogTopErrorMessageNoTitle(getString(R.string.storeAndForward_errorTitle), null);
            return;
        }
        validateContactDialog.show(getFragmentManager(), "ValidateContactDialog");

        // The listener captures validateContactRequest to rebuild both follow-up requests.
        validateContactDialog.setValidateListener(new ValidateContactDialog.ValidateContactDialogListener() {
            @Override
            public void onClickOnConfirm(String otpToken) {
                ValidateContactRequest confirmRequest = new ValidateContactRequest(validateContactRequest.getContactMethod(), validateContactRequest.getInternationalDialingCode(), validateContactRequest.getContact(), otpToken);
                validateContactPresenter.validateContactPublic(confirmRequest);
            }

            @Override
            public void onClickResendCode() {
                ValidateContactRequest resendRequest = new ValidateContactRequest(validateContactRequest.getContactMethod(), validateContactRequest.getInternationalDialingCode(), validateContactRequest.getContact());
                validateContactPresenter.validateContactPublic(resendRequest);
            }
        });
    }

    @Override
    public void onValidateCodeSuccess(ResponseObjectResultDefault result, ValidateContactRequest validateContactRequest) {
        hideKeyboard();
        hideLoading();
        if (validateContactRequest.getContactMethod() == ValidateContactModel.ContactType.PHONE.getType()) {
            if (result.getResult().isSuccess()) {

                confirmedPhoneNumber = validateContactRequest.getContact();
                // The code comes from the current picker tag, not from the request, which holds
                // the display value.
                confirmedCountryCode = mobilePhoneCountryCode.getTag().toString();

                confirmedPhoneGreen.setVisibility(View.VISIBLE);
                confirmPhoneGray.setVisibility(View.INVISIBLE);
                // The phone is written to the DTO at once, while a confirmed email reaches it only
                // through getDataFromUI.
                contactInfoDto.setPersonalMobilePhone(validateContactRequest.getContact());
                showDialogTopSuccessMessage(getResources().getString(R.string.update_contact_validated_mobile_phone));
            } else {
                confirmedPhoneGreen.setVisibility(View.INVISIBLE);
                confirmPhoneGray.setVisibility(View.VISIBLE);
                showDialogTopErrorMessageNoTitle(getResources().getString(R.string.update_contact_validate_error), null);
            }
        } else if (validateContactRequest.getContactMethod() == ValidateContactModel.ContactType.EMAIL.getType()) {

            if (result.getResult().isSuccess()) {

                confirmedEmail = validateContactRequest.getContact();

                confirmedEmailGreen.setVisibility(View.VISIBLE);
                confirmEmailGray.setVisibility(View.INVISIBLE);
                showDialogTopSuccessMessage(getResources().getString(R.string.update_contact_validated_email));
            } else {
                confirmedEmailGreen.setVisibility(View.INVISIBLE);
                confirmEmailGray.setVisibility(View.VISIBLE);
                showDialogTopErrorMessageNoTitle(getResources().getString(R.string.update_contact_validate_error), null);
            }
        }
    }

    public boolean isAllFieldsValid() {
        // Fails only when both green markers are INVISIBLE, i.e. neither contact is confirmed; one
        // confirmed contact is enough.
        if (confirmedPhoneGreen.getVisibility() == View.INVISIBLE && confirmedEmailGreen.getVisibility() == View.INVISIBLE) {
            mobilePhoneInput.showErrorMessage();
            emailInput.showErrorMessage(getString(R.string.update_contact_email_error));
            return false;
        }

        return true;
    }

    public void generateDetailsList(ArrayList<Object> itemsList) {
        // Appends one headed section holding the phone and email rows.
        List<ObjectDetailValue> list = createPersonalContactsDetailsList();
        itemsList.add(new ObjectDetailValuesWithHeader(getResources().getString(R.string.update_contact_personal_details_title), list));
    }

    @Override
    public void showLoading() {
        loadingInterface.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingInterface.hideLoading();
    }

    @Override
    public void hideContactKeyboard() {
        // Forwards the presenter's request to the base class keyboard helper.
        hideKeyboard();
    }
}
