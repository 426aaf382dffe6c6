/*
 * Collects a business's address, email and work phone, and returns them to the parent screen in
 * three steps: isAllFieldsValid marks each bad field, getDataFromUI writes the values into the
 * shared DTO, and generateDetailsList adds rows for the confirmation list. The parent's setters
 * may run before the view exists, so the lists and DTO are stored in fields, and
 * populateAllPickers and fillUIWithData do nothing until rootView is set; onViewCreated runs them
 * again. Picker positions are indexes into the lookup lists, so a list must keep its order between
 * filling a picker and reading it back.
 */
package ca.com.melvono.celero.pvt.updateContactInfo.smallBusiness;

import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.CeleroPickerView;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pvt.payments.bills.ObjectDetailValuesWithHeader;
import ca.com.melvono.celero.pvt.updateContactInfo.Countries;
import ca.com.melvono.celero.pvt.updateContactInfo.LoadingInterface;
import ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto.ContactInfoDto;
import ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto.LegalAddress;
import ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto.MailingAddress;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;

import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import java.util.ArrayList;
import java.util.List;

import textutils.StringUtils2;

/**
 * Business tab of the small-business contact update: the organization's legal and mailing address,
 * its email and phone, and a box the user ticks to confirm the business details. The parent
 * ContactInfoSBFragment hands the lookup tables and the loaded contact info to this tab, possibly
 * before its view exists; they are kept and applied once the view is built.
 */
public class ContactInfoBusinessContactsFragment extends NewBaseFragment {

    /**
     * These limits go to the inputs in initViews: 10 for postal codes, 25 for cities, 35 for
     * address lines and the phone, and 50 for email. The free-text province and postal fields for
     * other countries get no limit.
     */
    private static final int MAX_LENGTH_10 = 10;
    private static final int MAX_LENGTH_25 = 25;
    private static final int MAX_LENGTH_35 = 35;
    private static final int MAX_LENGTH_50 = 50;

    /**
     * Set only in newInstance, not in the arguments Bundle; showLoading and hideLoading pass
     * straight to it.
     */
    private LoadingInterface loadingInterface;
    private ConstraintLayout rootView;

    /**
     * The fields ending in Other belong to the free-text group shown for countries outside Canada
     * and the USA; the others hold the list-based inputs.
     */
    private CeleroEditText addressLine1, addressLine2, city, stateProvinceOther, postalCode, postalCodeOther,
            mailingAddressLine1, mailingAddressLine2, mailingCity, mailingStateProvinceOther, mailingPostalCode,
            mailingPostalCodeOther, phone, email;
    private CeleroPickerView country, stateProvince, mailingCountry, mailingStateProvince, phoneCountryCode;
    private Group otherCountryGroup, mailingOtherCountryGroup;
    private View mailingAddressLayout;
    private CheckBox sameAddressCheckbox, confirmCheckbox;
    private TextView confirmError;

    /**
     * These stay null until the parent calls the setters. northAmericaCountries fills both country
     * pickers, allCountries fills the phone country code picker, and provinces or states fill a
     * province picker depending on the country.
     */
    private List<GenericItem> provinces, states, allCountries, northAmericaCountries;
    private ContactInfoDto contactInfoDto;
    /**
     * Remembers the last error state asked for, so onViewCreated can show it if it was set before
     * the view existed.
     */
    private boolean checkBoxError;

    /**
     * The Bundle stays empty; the loading interface is kept only on this instance.
     */
    public static ContactInfoBusinessContactsFragment newInstance(LoadingInterface loadingInterface) {
        Bundle args = new Bundle();
        ContactInfoBusinessContactsFragment fragment = new ContactInfoBusinessContactsFragment();
        fragment.loadingInterface = loadingInterface;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null rootView is what populateAllPickers and fillUIWithData check to know the
        // views can be used.
        rootView = (ConstraintLayout) inflater.inflate(R.layout.fragment_update_contact_info_business_contacts, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tables and contact info that arrived before the view existed are applied now.
        populateAllPickers();
        // Must run after populateAllPickers, because fillAddress and the phone code lookup select
        // picker items by position, and positions mean nothing until the items are loaded.
        fillUIWithData();
        setCheckBoxError(checkBoxError);
    }

    private void initViews() {
        addressLine1 = rootView.findViewById(R.id.update_contact_info_business_address_line_1);
        addressLine2 = rootView.findViewById(R.id.update_contact_info_business_address_line_2);
        city = rootView.findViewById(R.id.update_contact_info_business_city);
        country = rootView.findViewById(R.id.update_contact_info_business_country);
        stateProvince = rootView.findViewById(R.id.update_contact_info_business_province);
        postalCode = rootView.findViewById(R.id.update_contact_info_business_postal_code);
        otherCountryGroup = rootView.findViewById(R.id.update_contact_info_business_other_country_group);
        stateProvinceOther = rootView.findViewById(R.id.update_contact_info_business_province_other);
        postalCodeOther = rootView.findViewById(R.id.update_contact_info_business_postal_code_other);
        sameAddressCheckbox = rootView.findViewById(R.id.update_contact_info_business_same_address_checkbox);
        mailingAddressLayout = rootView.findViewById(R.id.update_contact_info_business_mailing_address_layout);
        mailingAddressLine1 = rootView.findViewById(R.id.update_contact_info_business_mailing_address_line_1);
        mailingAddressLine2 = rootView.findViewById(R.id.update_contact_info_business_mailing_address_line_2);
        mailingCity = rootView.findViewById(R.id.update_contact_info_business_mailing_city);
        mailingCountry = rootView.findViewById(R.id.update_contact_info_business_mailing_country);
        mailingStateProvince = rootView.findViewById(R.id.update_contact_info_business_mailing_province);
        mailingPostalCode = rootView.findViewById(R.id.update_contact_info_business_mailing_postal_code);
        mailingOtherCountryGroup = rootView.findViewById(R.id.update_contact_info_business_mailing_other_country_group);
        mailingStateProvinceOther = rootView.findViewById(R.id.update_contact_info_business_mailing_province_other);
        mailingPostalCodeOther = rootView.findViewById(R.id.update_contact_info_business_mailing_postal_code_other);
        phoneCountryCode = rootView.findViewById(R.id.update_contact_info_business_phone_country_code);
        phone = rootView.findViewById(R.id.update_contact_info_business_phone);
        email = rootView.findViewById(R.id.update_contact_info_business_email);
        confirmCheckbox = rootView.findViewById(R.id.update_contact_info_business_confirm_checkbox);
        confirmError = rootView.findViewById(R.id.update_contact_info_business_confirm_error);

        // Postal fields allow 10 characters, enough for a Canadian code with its space (7) or a US
        // ZIP+4 with its dash (10).
        MobileViewUtils.defineMaxInputLength(addressLine1, MAX_LENGTH_35);
        MobileViewUtils.defineMaxInputLength(addressLine2, MAX_LENGTH_35);
        MobileViewUtils.defineMaxInputLength(mailingAddressLine1, MAX_LENGTH_35);
        MobileViewUtils.defineMaxInputLength(mailingAddressLine2, MAX_LENGTH_35);
        MobileViewUtils.defineMaxInputLength(city, MAX_LENGTH_25);
        MobileViewUtils.defineMaxInputLength(mailingCity, MAX_LENGTH_25);
        MobileViewUtils.defineMaxInputLength(postalCode, MAX_LENGTH_10);
        MobileViewUtils.defineMaxInputLength(mailingPostalCode, MAX_LENGTH_10);
        MobileViewUtils.defineMaxInputLength(phone, MAX_LENGTH_35);
        MobileViewUtils.defineMaxInputLength(email, MAX_LENGTH_50);
        // Typing is checked by addEmailValidator; isAllFieldsValid checks the email again on
        // submit.
        MobileViewUtils.addEmailValidator(email);

        // Matches the mailing section to the box's state at inflation; the listener below keeps
        // them in step, including when fillUIWithData ticks the box.
        mailingAddressLayout.setVisibility(sameAddressCheckbox.isChecked() ? View.GONE : View.VISIBLE);
        sameAddressCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mailingAddressLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            hideKeyboard();
        });
        // Ticking clears the error; unticking does not bring it back, since only isAllFieldsValid
        // sets it.
        confirmCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setCheckBoxError(false);
            }
        });

        // Both address blocks share onCountryChanged, and each passes its own province picker,
        // postal field and free-text group.
        country.setPickerLabelChangeListener(() -> onCountryChanged(country, stateProvince, postalCode, otherCountryGroup));
        mailingCountry.setPickerLabelChangeListener(() -> onCountryChanged(mailingCountry, mailingStateProvince, mailingPostalCode, mailingOtherCountryGroup));
        phoneCountryCode.setPickerLabelChangeListener(() -> {
            // Nothing is selected yet, so the label and tag keep their current values.
            if (phoneCountryCode.getSelectedPositions().isEmpty()) {
                return;
            }
            // The picker is built from allCountries in list order, so its position indexes that
            // list; the tag keeps the entity id that is sent as the code.
            GenericItem countryCode = allCountries.get(phoneCountryCode.getSelectedPositions().get(0));
            // The label shows only the description, while the list rows show display and
            // description together.
            phoneCountryCode.getPickerLabel().setText(countryCode.getDescription());
            phoneCountryCode.setTag(countryCode.getEntityId());
        });
    }

    /**
     * Canada and the USA choose a province or state from a list and enter a postal or ZIP code;
     * any other country shows the free-text fields instead.
     */
    private void onCountryChanged(CeleroPickerView countryPicker, CeleroPickerView provincePicker, CeleroEditText postal, Group otherGroup) {
        // With no country chosen, the province and postal fields keep their current visibility.
        if (CollectionUtils.isEmpty(countryPicker.getSelectedItems())) {
            return;
        }
        String selectedCountry = getSelectedDescription(countryPicker);
        boolean isNorthAmerica = isNorthAmerica(selectedCountry);
        if (isNorthAmerica) {
            // Only Canada counts as a province; both USA names get state labels, state messages
            // and ZIP wording.
            boolean isProvince = selectedCountry.equalsIgnoreCase(Countries.CANADA.getCountryName());
            // When the matching lookup list is null or empty, setPickerItems leaves the earlier
            // items in place.
            populateProvincePicker(provincePicker, selectedCountry);
            provincePicker.setPickerFloatingLabelText(getString(isProvince ? R.string.update_contact_info_province : R.string.update_contact_info_state));
            provincePicker.setPickerDialogToolbarTitle(getString(isProvince ? R.string.update_contact_info_province_select : R.string.update_contact_info_state_select));
            provincePicker.setPickerErrorMessageText(getString(isProvince ? R.string.update_contact_province_error : R.string.update_contact_state_error));
            provincePicker.resetUI();
            postal.setLabelText(getString(isProvince ? R.string.update_contact_info_postal_code : R.string.update_contact_info_zip_code));
        }
        // Exactly one set is visible: the province picker with the postal field, or the free-text
        // group.
        provincePicker.setVisibility(isNorthAmerica ? View.VISIBLE : View.GONE);
        postal.setVisibility(isNorthAmerica ? View.VISIBLE : View.GONE);
        otherGroup.setVisibility(isNorthAmerica ? View.GONE : View.VISIBLE);
    }

    /**
     * Compares names without regard to case against three names from Countries, so either USA name
     * counts, e.g. "canada" matches while "Mexico" does not.
     */
    private static boolean isNorthAmerica(String countryName) {
        return countryName.equalsIgnoreCase(Countries.CANADA.getCountryName()) || countryName.equalsIgnoreCase(Countries.USA.getCountryName())
                || countryName.equalsIgnoreCase(Countries.USA_FRENCH.getCountryName());
    }

    /**
     * Gives the list that province picker positions index into: provinces for Canada, states for
     * either USA name, and null for other names, including "".
     */
    private List<GenericItem> getProvinceStateList(String countryName) {
        if (countryName.equalsIgnoreCase(Countries.CANADA.getCountryName())) {
            return provinces;
        } else if (countryName.equalsIgnoreCase(Countries.USA.getCountryName()) || countryName.equalsIgnoreCase(Countries.USA_FRENCH.getCountryName())) {
            return states;
        }
        return null;
    }

    private void populateProvincePicker(EbkPickerView picker, String countryName) {
        setPickerItems(picker, getProvinceStateList(countryName));
    }

    /**
     * A null or empty list leaves the picker as it was. Rows show getDisplay, in list order, so
     * row i stands for items.get(i).
     */
    private static void setPickerItems(EbkPickerView picker, List<GenericItem> items) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        ArrayList<SelectionItem> list = new ArrayList<>();
        for (GenericItem item : items) {
            list.add(new SelectionItem(item.getDisplay()));
        }
        picker.setListItems(list);
    }

    /**
     * The setters and onViewCreated both call this, so it works whichever comes first; before the
     * view exists it just returns.
     */
    private void populateAllPickers() {
        if (rootView == null) {
            return;
        }
        setPickerItems(country, northAmericaCountries);
        setPickerItems(mailingCountry, northAmericaCountries);
        if (CollectionUtils.isNotEmpty(allCountries)) {
            ArrayList<SelectionItem> codes = new ArrayList<>();
            for (GenericItem item : allCountries) {
                // Each row reads display, a space, then description, in allCountries order, so the
                // listener can map a position straight back to allCountries.
                codes.add(new SelectionItem(String.format("%s %s", item.getDisplay(), item.getDescription())));
            }
            phoneCountryCode.setListItems(codes);
            // Picks the first country as the default code until fillUIWithData finds the saved
            // one.
            phoneCountryCode.selectOption(0);
            phoneCountryCode.setPickerDialogToolbarTitle(getString(R.string.update_contact_info_country_select));
        }
    }

    /**
     * This does not refresh the view; the list is used the next time the country changes or
     * fillUIWithData runs, so it must be set before the country is chosen. setStates works the
     * same way.
     */
    public void setProvinces(List<GenericItem> provinces) {
        this.provinces = provinces;
    }

    public void setStates(List<GenericItem> states) {
        this.states = states;
    }

    /**
     * The phone code picker is refilled and reset to position 0 whenever this list arrives.
     */
    public void setAllCountries(List<GenericItem> allCountries) {
        this.allCountries = allCountries;
        populateAllPickers();
    }

    public void setNorthAmericaCountries(List<GenericItem> northAmericaCountries) {
        this.northAmericaCountries = northAmericaCountries;
        populateAllPickers();
    }

    /**
     * Fills the form right away if the view exists; otherwise onViewCreated fills it later.
     */
    public void setContactInfoDto(ContactInfoDto contactInfoDto) {
        this.contactInfoDto = contactInfoDto;
        fillUIWithData();
    }

    /**
     * Shows or clears the error under the confirmation box. Before the view exists the flag is
     * kept and shown once the view is built.
     */
    public void setCheckBoxError(boolean hasError) {
        checkBoxError = hasError;
        // confirmError is null until initViews runs.
        if (confirmError == null) {
            return;
        }
        confirmError.setVisibility(hasError ? View.VISIBLE : View.GONE);
        if (hasError) {
            confirmError.setText(R.string.update_contact_business_confirm_error);
        }
    }

    private void fillUIWithData() {
        if (rootView == null || contactInfoDto == null) {
            return;
        }
        fillAddress(contactInfoDto.getLegalAddress() == null ? null : new String[]{
                        contactInfoDto.getLegalAddress().getAddressLine1(), contactInfoDto.getLegalAddress().getAddressLine2(),
                        contactInfoDto.getLegalAddress().getCity(), contactInfoDto.getLegalAddress().getCountryCode(),
                        contactInfoDto.getLegalAddress().getStateProvince(), contactInfoDto.getLegalAddress().getPostalCode()},
                addressLine1, addressLine2, city, country, stateProvince, stateProvinceOther, postalCode, postalCodeOther);
        fillAddress(contactInfoDto.getMailingAddress() == null ? null : new String[]{
                        contactInfoDto.getMailingAddress().getAddressLine1(), contactInfoDto.getMailingAddress().getAddressLine2(),
                        contactInfoDto.getMailingAddress().getCity(), contactInfoDto.getMailingAddress().getCountryCode(),
                        contactInfoDto.getMailingAddress().getStateProvince(), contactInfoDto.getMailingAddress().getPostalCode()},
                mailingAddressLine1, mailingAddressLine2, mailingCity, mailingCountry, mailingStateProvince,
                mailingStateProvinceOther, mailingPostalCode, mailingPostalCodeOther);
        // A null flag leaves the box as it is, so the mailing section keeps its current
        // visibility.
        if (contactInfoDto.getIsSameAddress() != null) {
            sameAddressCheckbox.setChecked(contactInfoDto.getIsSameAddress());
        }
        // Empty values are skipped, so they never clear text the user has already typed.
        if (StringUtils2.isNotEmpty(contactInfoDto.getEmail())) {
            email.setText(contactInfoDto.getEmail());
        }
        if (StringUtils2.isNotEmpty(contactInfoDto.getWorkPhone())) {
            phone.setText(contactInfoDto.getWorkPhone());
        }
        String phoneCode = contactInfoDto.getWorkPhoneCountryCode();
        // The saved code is matched against each country's entity id, ignoring case. Index i is
        // also the picker row, because the rows were built in allCountries order. With no match,
        // the default first row stays.
        if (StringUtils2.isNotEmpty(phoneCode) && allCountries != null) {
            for (int i = 0; i < allCountries.size(); i++) {
                if (phoneCode.equalsIgnoreCase(allCountries.get(i).getEntityId())) {
                    phoneCountryCode.selectOption(i);
                    break;
                }
            }
        }
    }

    /**
     * values: address line 1, address line 2, city, country code, province/state, postal code.
     */
    private void fillAddress(String[] values, CeleroEditText line1, CeleroEditText line2, CeleroEditText cityView,
                             CeleroPickerView countryPicker, CeleroPickerView provincePicker, CeleroEditText provinceOther,
                             CeleroEditText postal, CeleroEditText postalOther) {
        if (values == null) {
            return;
        }
        // Each text field is set only when its value is non-empty.
        if (StringUtils2.isNotEmpty(values[0])) line1.setText(values[0]);
        if (StringUtils2.isNotEmpty(values[1])) line2.setText(values[1]);
        if (StringUtils2.isNotEmpty(values[2])) cityView.setText(values[2]);
        // The saved code is compared with getValue, ignoring case, and position i is selected in
        // the country picker, which was filled from the same list. With no match, the picker keeps
        // its selection.
        if (values[3] != null && northAmericaCountries != null) {
            for (int i = 0; i < northAmericaCountries.size(); i++) {
                if (values[3].equalsIgnoreCase(northAmericaCountries.get(i).getValue())) {
                    countryPicker.selectOption(i);
                    break;
                }
            }
        }
        // The country is read back from the picker, not from values[3]. If nothing was selected
        // this gives "", which counts as not North America, so the province text goes to the
        // free-text field.
        String selectedCountry = getSelectedDescription(countryPicker);
        boolean isNorthAmerica = isNorthAmerica(selectedCountry);
        if (values[4] != null) {
            List<GenericItem> list = getProvinceStateList(selectedCountry);
            // For Canada, e.g., the saved province is matched against each provinces item's
            // getValue and that row is selected. If the list has not arrived, the value goes to
            // the free-text field even though that field is hidden.
            if (isNorthAmerica && list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (values[4].equalsIgnoreCase(list.get(i).getValue())) {
                        provincePicker.selectOption(i);
                        break;
                    }
                }
            } else {
                provinceOther.setText(values[4]);
            }
        }
        // The postal code goes to whichever field matches the country decided above.
        if (StringUtils2.isNotEmpty(values[5])) {
            (isNorthAmerica ? postal : postalOther).setText(values[5]);
        }
    }

    /**
     * Every field shows its own error; the confirmation box must be ticked.
     */
    public boolean isAllFieldsValid() {
        // The mailing block is checked only when it is shown, that is, when the same-address box
        // is unticked.
        boolean valid = isAddressValid(addressLine1, city, country, stateProvince, stateProvinceOther, postalCode, postalCodeOther);
        if (!sameAddressCheckbox.isChecked()) {
            // A compound &= always evaluates its right side, so every check still runs and shows
            // its own error after an earlier one fails.
            valid &= isAddressValid(mailingAddressLine1, mailingCity, mailingCountry, mailingStateProvince,
                    mailingStateProvinceOther, mailingPostalCode, mailingPostalCodeOther);
        }
        // Email is optional; its format and top-level domain are checked only when something was
        // typed.
        if (StringUtils2.isNotEmpty(email.getText())) {
            valid &= MobileViewUtils.validateEmailEditText(email) && !MobileViewUtils.isTopLevelDomainInvalid(email.getText());
        }
        // The error set here is cleared only when the user ticks the box.
        if (MobileViewUtils.isCheckboxNotChecked(confirmCheckbox)) {
            setCheckBoxError(true);
            valid = false;
        }
        if (!valid) {
            hideKeyboard();
        }
        return valid;
    }

    private boolean isAddressValid(CeleroEditText line1, CeleroEditText cityView, CeleroPickerView countryPicker,
                                   CeleroPickerView provincePicker, CeleroEditText provinceOther,
                                   CeleroEditText postal, CeleroEditText postalOther) {
        boolean valid = MobileViewUtils.validateEditText(line1) & MobileViewUtils.validateEditText(cityView)
                & MobileViewUtils.validatePicker(countryPicker);
        // With no country chosen, only the country error shows; the province and postal rules
        // depend on the country.
        if (CollectionUtils.isNotEmpty(countryPicker.getSelectedItems())) {
            if (isNorthAmerica(getSelectedDescription(countryPicker))) {
                valid &= MobileViewUtils.validatePicker(provincePicker) & MobileViewUtils.validateEditText(postal);
            } else {
                valid &= MobileViewUtils.validateEditText(provinceOther) & MobileViewUtils.validateEditText(postalOther);
            }
        }
        return valid;
    }

    /**
     * Writes the business address, email and phone into the shared DTO; the personal tab fills
     * its own fields of the same DTO.
     */
    public void getDataFromUI(ContactInfoDto dto) {
        // Each call builds new address objects and replaces both of the DTO's addresses outright.
        LegalAddress legalAddress = new LegalAddress();
        legalAddress.setAddressLine1(addressLine1.getText());
        legalAddress.setAddressLine2(addressLine2.getText());
        legalAddress.setCity(city.getText());
        legalAddress.setCountryCode(getCountryCode(country));
        legalAddress.setStateProvince(getStateProvince(country, stateProvince, stateProvinceOther));
        legalAddress.setPostalCode(getPostalCode(country, postalCode, postalCodeOther));
        dto.setLegalAddress(legalAddress);

        boolean sameAddress = sameAddressCheckbox.isChecked();
        MailingAddress mailingAddress = new MailingAddress();
        // When the box is ticked, every mailing value comes from the legal inputs, and whatever is
        // in the hidden mailing fields is ignored.
        mailingAddress.setAddressLine1((sameAddress ? addressLine1 : mailingAddressLine1).getText());
        mailingAddress.setAddressLine2((sameAddress ? addressLine2 : mailingAddressLine2).getText());
        mailingAddress.setCity((sameAddress ? city : mailingCity).getText());
        mailingAddress.setCountryCode(getCountryCode(sameAddress ? country : mailingCountry));
        // The province and postal values already worked out for the legal address are reused
        // rather than read from the inputs again.
        mailingAddress.setStateProvince(sameAddress ? legalAddress.getStateProvince()
                : getStateProvince(mailingCountry, mailingStateProvince, mailingStateProvinceOther));
        mailingAddress.setPostalCode(sameAddress ? legalAddress.getPostalCode()
                : getPostalCode(mailingCountry, mailingPostalCode, mailingPostalCodeOther));
        dto.setMailingAddress(mailingAddress);
        dto.setIsSameAddress(sameAddress);

        // An empty email is not written, so a value already in the DTO stays there.
        if (StringUtils2.isNotEmpty(email.getText())) {
            dto.setEmail(email.getText());
        }
        // The phone is written only with a code tag, and the tag is set only by the code picker's
        // label listener. Without it, the phone and its code are both left out.
        if (StringUtils2.isNotEmpty(phone.getText()) && phoneCountryCode.getTag() != null) {
            dto.setWorkPhone(phone.getText());
            dto.setWorkPhoneCountryCode(phoneCountryCode.getTag().toString());
        }
    }

    /**
     * Text of the first selected item, or "" when nothing is selected.
     */
    private static String getSelectedDescription(EbkPickerView picker) {
        // Reads the description field of the first selected SelectionItem; for the pickers filled
        // here that is the GenericItem's getDisplay text.
        return CollectionUtils.isNotEmpty(picker.getSelectedItems()) ? ((SelectionItem) picker.getSelectedItems().get(0)).description : "";
    }

    /**
     * Maps the chosen display name back to its lookup value by comparing getDisplay, ignoring
     * case. It returns "" when nothing is selected, when the list is null, or when no name
     * matches.
     */
    private String getCountryCode(CeleroPickerView countryPicker) {
        String selectedCountry = getSelectedDescription(countryPicker);
        if (northAmericaCountries != null) {
            for (GenericItem item : northAmericaCountries) {
                if (item.getDisplay().equalsIgnoreCase(selectedCountry)) {
                    return item.getValue();
                }
            }
        }
        return "";
    }

    /**
     * Other countries return the free text as typed. For Canada or the USA, this returns getValue
     * of the list item at the selected position, or "" when the list is null or nothing is
     * selected.
     */
    private String getStateProvince(CeleroPickerView countryPicker, CeleroPickerView provincePicker, CeleroEditText provinceOther) {
        String selectedCountry = getSelectedDescription(countryPicker);
        if (!isNorthAmerica(selectedCountry)) {
            return provinceOther.getText();
        }
        List<GenericItem> list = getProvinceStateList(selectedCountry);
        if (list == null || provincePicker.getSelectedPositions().isEmpty()) {
            return "";
        }
        return list.get(provincePicker.getSelectedPositions().get(0)).getValue();
    }

    private String getPostalCode(CeleroPickerView countryPicker, CeleroEditText postal, CeleroEditText postalOther) {
        // Reads whichever postal field onCountryChanged shows for the current country.
        return (isNorthAmerica(getSelectedDescription(countryPicker)) ? postal : postalOther).getText();
    }

    /**
     * Adds the business section after the personal one in the confirmation details list.
     */
    public void generateDetailsList(ArrayList<Object> itemsList) {
        // Each call adds up to three sections to itemsList: legal address, mailing address, then
        // phone and email.
        List<ObjectDetailValue> list = new ArrayList<>();
        addAddressRows(list, addressLine1, addressLine2, city, country, stateProvince, stateProvinceOther, postalCode, postalCodeOther);
        itemsList.add(new ObjectDetailValuesWithHeader(getString(R.string.update_contact_info_legal_address), list));

        List<ObjectDetailValue> mailingList = new ArrayList<>();
        // When the box is ticked, the mailing section repeats the legal rows.
        if (sameAddressCheckbox.isChecked()) {
            addAddressRows(mailingList, addressLine1, addressLine2, city, country, stateProvince, stateProvinceOther, postalCode, postalCodeOther);
        } else {
            addAddressRows(mailingList, mailingAddressLine1, mailingAddressLine2, mailingCity, mailingCountry, mailingStateProvince,
                    mailingStateProvinceOther, mailingPostalCode, mailingPostalCodeOther);
        }
        itemsList.add(new ObjectDetailValuesWithHeader(getString(R.string.update_contact_mailing_address), mailingList));

        List<ObjectDetailValue> contacts = new ArrayList<>();
        if (StringUtils2.isNotEmpty(phone.getText())) {
            // The row joins the code picker's label with the formatted number, using the phone
            // format string.
            contacts.add(new ObjectDetailValue(getString(R.string.update_contact_work_phone),
                    getString(R.string.update_contact_phone_format, phoneCountryCode.getPickerLabel().getText().toString(),
                            FormatterUtils.formatPhoneNumber(phone.getText()))));
        }
        if (StringUtils2.isNotEmpty(email.getText())) {
            contacts.add(new ObjectDetailValue(getString(R.string.update_contact_email), email.getText()));
        }
        // The phone and email section is added only when at least one of them was entered.
        if (!contacts.isEmpty()) {
            itemsList.add(new ObjectDetailValuesWithHeader(getString(R.string.update_contact_phone_and_email), contacts));
        }
    }

    private void addAddressRows(List<ObjectDetailValue> rows, CeleroEditText line1, CeleroEditText line2, CeleroEditText cityView,
                                CeleroPickerView countryPicker, CeleroPickerView provincePicker, CeleroEditText provinceOther,
                                CeleroEditText postal, CeleroEditText postalOther) {
        rows.add(new ObjectDetailValue(getString(R.string.update_contact_info_address_line_1), line1.getText()));
        if (StringUtils2.isNotEmpty(line2.getText())) {
            rows.add(new ObjectDetailValue(getString(R.string.update_contact_info_address_line_2), line2.getText()));
        }
        rows.add(new ObjectDetailValue(getString(R.string.update_contact_info_city), cityView.getText()));
        String selectedCountry = getSelectedDescription(countryPicker);
        rows.add(new ObjectDetailValue(getString(R.string.update_contact_info_country), selectedCountry));
        // For Canada or the USA, rows show the chosen province or state name and the postal or ZIP
        // field with labels for that country. Other countries show the free-text values under
        // combined labels.
        if (isNorthAmerica(selectedCountry)) {
            boolean isCanada = selectedCountry.equalsIgnoreCase(Countries.CANADA.getCountryName());
            rows.add(new ObjectDetailValue(getString(isCanada ? R.string.update_contact_info_province : R.string.update_contact_info_state),
                    getSelectedDescription(provincePicker)));
            rows.add(new ObjectDetailValue(getString(isCanada ? R.string.update_contact_info_postal_code : R.string.update_contact_info_zip_code), postal.getText()));
        } else {
            rows.add(new ObjectDetailValue(getString(R.string.update_contact_info_province_state), provinceOther.getText()));
            rows.add(new ObjectDetailValue(getString(R.string.update_contact_info_postal_zip_code), postalOther.getText()));
        }
    }

    @Override
    public void showLoading() {
        // loadingInterface is null if the fragment was made without newInstance.
        loadingInterface.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingInterface.hideLoading();
    }
}
