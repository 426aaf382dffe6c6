/*
 * Lets a retail customer review and change a legal address, a mailing address, three phone numbers
 * and an email, then hands the result to the parent ContactInfoManager for the next step. onCreate
 * asks GenericTablePresenter for four lookup tables. Each success fills pickers and raises
 * areAllPickersPopulated, and at four the manager is asked for the saved contact info, which
 * getContactInfoSuccess writes into the form. The mobile phone and email are verified through
 * ValidateContactPresenter and ValidateContactDialog, and a gray/green button pair per contact
 * records whether the current text is verified. The confirm button runs isAllFieldsValid, builds a
 * ContactInfoDto and a summary list, stores both in the manager and moves to the next page.
 */
package ca.com.melvono.celero.pvt.updateContactInfo.retail;

import android.content.Intent;
import android.content.res.Configuration;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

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
import ca.com.melvono.celero.pvt.payments.bills.ObjectDetailValuesWithHeader;
import ca.com.melvono.celero.pvt.updateContactInfo.ContactInfoManager;
import ca.com.melvono.celero.pvt.updateContactInfo.Countries;
import ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto.ContactInfoDto;
import ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto.LegalAddress;
import ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto.MailingAddress;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;
import ca.com.melvono.celero.utils.security.MobileFilterUtils;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.response.contents.ResponseContent;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

/**
 * Implements the four callback interfaces so that the presenters and the manager report results
 * straight to this fragment. Each handler below is the reply to a request made elsewhere in this
 * class.
 */
public class ContactInfoRetailFragment extends NewBaseFragment implements ContactInfoManager.OnGetContactInfoInterface, GenericTableView, ContentView,
        ValidateContactView {

    /**
     * Set in onCreateView and used by initializeUI for every view lookup, so initializeUI must not
     * run before it is set. Its loading overlay is driven by showLoading and hideLoading.
     */
    public SuperRelativeLayout rootView;

    /**
     * Used only as the log tag when countrySelector fails to select a country.
     */
    private final String TAG = ContactInfoRetailFragment.class.getSimpleName();
    
    /**
     * Request tag sent with the content request and the contact info request. getGenericTables
     * passes getClass().hashCode() instead, which is the same number while the runtime class is
     * exactly this one.
     */
    private static final Integer COMPONENT_TAG = ContactInfoRetailFragment.class.hashCode();

    /**
     * The switch in onGetGenericTablesResultSuccess compares the returned table id against these
     * four numbers. They must equal the table types requested in onCreate for the matching case,
     * and the counter increment inside it, to run.
     */
    private static final int PROVINCE_TABLE_ID = 0;
    private static final int STATE_TABLE_ID = 1;
    private static final int COUNTRIES_TABLE_ID = 2;
    private static final int COUNTRIES_CONTACT_DETAILS_ID = 9;

    /**
     * Character limits applied by defineMaxInputLength: 10 for postal codes, 25 for cities, 35 for
     * address lines and phones, and 50 for email.
     */
    private static final int MAX_LENGTH_10 = 10;
    private static final int MAX_LENGTH_25 = 25;
    private static final int MAX_LENGTH_35 = 35;
    private static final int MAX_LENGTH_50 = 50;

    private ConstraintLayout mailingAddressLayout;
    /**
     * otherCountryGroup and mailingOtherCountryGroup hold the free-text state and postal fields.
     * They are shown in place of the picker and postal field when the chosen country is neither
     * Canada nor the USA.
     */
    private Group otherCountryGroup, mailingOtherCountryGroup;

    /**
     * Fields without the mailing prefix belong to the legal address. The fields ending in Other
     * are filled and read only for countries other than Canada and the USA.
     */
    private CeleroEditText addressLine1, addressLine2, city, stateProvinceOther, postalCode, postalZipCodeOther, mailingAddressLine1,
            mailingAddressLine2, mailingCity, mailingPostalCode, mailingStateProvinceOther, mailingPostalCodeOther, mobilePhone, email,
            homePhone, workPhone;

    /**
     * countryPicker and mailingCountry list northAmericaCountries, the two state/province pickers
     * list provinces or states, and the three code pickers list allCountries.
     */
    private CeleroPickerView countryPicker, mailingCountry, stateProvince, mailingStateProvince, mobilePhoneCountryCode,
            homePhoneCountryCode, workPhoneCountryCode;

    /**
     * Each verifiable contact has a gray button that starts validation and a green one that marks
     * the current text as verified, and the code shows one button of each pair at a time.
     * getDataFromUI, createContactsDetailsList and validateContactFields read the green button's
     * visibility as the verified flag.
     */
    private Button validatePhoneGray, validatedPhoneGreen, validateEmailGray, validatedEmailGreen;

    /**
     * Three slots per address: index 0 is the state/province picker, index 1 the postal code field
     * and index 2 the group of free-text fields for other countries.
     * changeNamesProvincePostalCodeViews casts slots 0 and 1 to the picker and text types, so the
     * order set in initializeLayoutComponentsArray must be kept.
     */
    private final View[] legalLayoutComponents = new View[3];
    private final View[] mailingLayoutComponents = new View[3];

    private CheckBox sameAddressCheckbox, agreementCheckbox;
    private TextView agreementErrorField, agreementLink;

    /**
     * initialMobileCode holds the entity id of the mobile country code last loaded or verified,
     * and verifiedEmail and verifiedMobilePhone hold the last verified texts. The watchers,
     * isCodeChanged and isContactChanged compare the current input with these to choose between
     * the gray and green buttons; null means nothing has been verified yet.
     */
    private String initialMobileCode, verifiedEmail, verifiedMobilePhone;
    /**
     * Agreement URL from the content response, read at click time by the span built in
     * setAgreementLink.
     */
    private String link;

    /**
     * Counts successful table responses rather than distinct tables. The check after each success
     * requests the contact info once the count reaches four.
     */
    private int areAllPickersPopulated;
    /**
     * northAmericaCountries feeds the two address country pickers, provinces and states feed the
     * state/province pickers, and allCountries feeds the three dialing code pickers. Picker
     * positions are used as indexes into these lists, so each list must keep the order its picker
     * was filled from.
     */
    private List<GenericItem> northAmericaCountries, provinces, states, allCountries;
    /**
     * Maps a country entity id to its index in allCountries, which is also its position in the
     * dialing code pickers. It is built in createMapForCodeCountries and read by fillContacts.
     */
    private TreeMap<String, Integer> codePosition;

    private List<GenericItem> listToPopulatePicker;

    /**
     * The parent fragment, cast in onCreate. It is null when the fragment has no parent; then no
     * tables are requested and the form is never filled.
     */
    private ContactInfoManager contactInfoManager;

    /**
     * Moxy injects these three presenters through ContactInfoRetailFragment$$PresentersBinder,
     * which assigns the fields directly, so they must stay non-private.
     */
    @InjectPresenter
    GenericTablePresenter genericTablePresenter;

    @InjectPresenter
    ContentPresenter contentPresenter;

    @InjectPresenter
    ValidateContactPresenter validateContactPresenter;

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads the
     * arguments.
     */
    public static ContactInfoRetailFragment newInstance() {
        Bundle args = new Bundle();
        ContactInfoRetailFragment fragment = new ContactInfoRetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * getParentFragment is cast without a type check, so a parent that is not a ContactInfoManager
     * throws ClassCastException here. The manager gets this fragment as its base view and as the
     * contact info listener. The four table requests start the chain that ends in getContactInfo
     * once all four have succeeded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contactInfoManager = (ContactInfoManager) getParentFragment();
        if (contactInfoManager != null) {
            contactInfoManager.setBaseView(this);
            getGenericTables(GenericTableModel.GenericTables.PROVINCE_TABLE_ID.getTableType());
            getGenericTables(GenericTableModel.GenericTables.STATE_TABLE_ID.getTableType());
            getGenericTables(GenericTableModel.GenericTables.COUNTRIES_TABLE_ID.getTableType());
            getGenericTables(GenericTableModel.GenericTables.COUNTRIES_CONTACT_DETAILS_ID.getTableType());
            contactInfoManager.setGetContactInfoListener(this);
        }
        // Keeps this instance, with its loaded tables, counter and verified values, across
        // configuration changes instead of recreating it.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a SuperRelativeLayout: the cast fails otherwise, and showLoading
        // and hideLoading call its loading-view methods.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_update_contact_info_retail, container, false);
        hideKeyboardFromTouchView(rootView.findViewById(R.id.update_contact_info_cl));
        initializeUI();
        return rootView;
    }

    @Override
    public void onResume() {
        // The toolbar navigation icon and the default back handler are set up only when a manager
        // exists, and before super.onResume runs.
        if (contactInfoManager != null) {
            contactInfoManager.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(false);
            setDefaultNavigationClickListener();
        }
        super.onResume();
    }

    /**
     * Finds every view, then wires listeners, limits and filters. The steps after the lookups
     * depend on order: initializeLayoutComponentsArray copies the picker, field and group
     * references, so it must follow the lookups, and initializeMailingAddressLayout reads the
     * same-address checkbox. The agreement link stays hidden until onGetContentSuccess receives a
     * non-empty link.
     */
    public void initializeUI() {
        mailingAddressLayout = rootView.findViewById(R.id.update_contact_info_retail_mailing_address_layout);
        otherCountryGroup = rootView.findViewById(R.id.update_contact_info_retail_other_country_group);
        mailingOtherCountryGroup = rootView.findViewById(R.id.update_contact_info_retail_mailing_other_country_group);
        addressLine1 = rootView.findViewById(R.id.update_contact_info_retail_address_line_1);
        addressLine2 = rootView.findViewById(R.id.update_contact_info_retail_address_line_2);
        city = rootView.findViewById(R.id.update_contact_info_retail_city);
        stateProvinceOther = rootView.findViewById(R.id.update_contact_info_retail_province_other);
        postalCode = rootView.findViewById(R.id.update_contact_info_retail_postal_code);
        postalZipCodeOther = rootView.findViewById(R.id.update_contact_info_retail_postal_code_other);
        mailingAddressLine1 = rootView.findViewById(R.id.update_contact_info_retail_mailing_address_line_1);
        mailingAddressLine2 = rootView.findViewById(R.id.update_contact_info_retail_mailing_address_line_2);
        mailingCity = rootView.findViewById(R.id.update_contact_info_retail_mailing_city);
        mailingPostalCode = rootView.findViewById(R.id.update_contact_info_retail_mailing_postal_code);
        mailingStateProvinceOther = rootView.findViewById(R.id.update_contact_info_retail_mailing_province_other);
        mailingPostalCodeOther = rootView.findViewById(R.id.update_contact_info_retail_mailing_postal_code_other);
        countryPicker = rootView.findViewById(R.id.update_contact_info_retail_country);
        mailingCountry = rootView.findViewById(R.id.update_contact_info_retail_mailing_country);
        stateProvince = rootView.findViewById(R.id.update_contact_info_retail_province);
        mailingStateProvince = rootView.findViewById(R.id.update_contact_info_retail_mailing_province);
        mobilePhoneCountryCode = rootView.findViewById(R.id.validate_contacts_mobile_phone_country_code);
        homePhoneCountryCode = rootView.findViewById(R.id.update_contact_info_retail_home_phone_country_code);
        workPhoneCountryCode = rootView.findViewById(R.id.update_contact_info_retail_work_phone_country_code);
        mobilePhone = rootView.findViewById(R.id.validate_contacts_mobile_phone_input);
        email = rootView.findViewById(R.id.validate_contacts_email_input);
        homePhone = rootView.findViewById(R.id.update_contact_info_retail_home_phone);
        workPhone = rootView.findViewById(R.id.update_contact_info_retail_work_phone);
        sameAddressCheckbox = rootView.findViewById(R.id.update_contact_info_retail_same_address_checkbox);
        validatePhoneGray = rootView.findViewById(R.id.validate_contacts_confirm_phone_gray);
        validatedPhoneGreen = rootView.findViewById(R.id.validate_contacts_confirmed_phone_green);
        validateEmailGray = rootView.findViewById(R.id.validate_contacts_confirm_email_gray);
        validatedEmailGreen = rootView.findViewById(R.id.validate_contacts_confirmed_email_green);
        // Both gray buttons get the same kind of listener, which tells phone from email by
        // comparing the tapped view with validatePhoneGray and validateEmailGray.
        validatePhoneGray.setOnClickListener(getValidateContactListener());
        validateEmailGray.setOnClickListener(getValidateContactListener());
        agreementErrorField = rootView.findViewById(R.id.agreement_error);
        agreementCheckbox = rootView.findViewById(R.id.agreement_checkbox);
        agreementLink = rootView.findViewById(R.id.agreement_link);
        agreementLink.setVisibility(View.GONE);
        TextView agreementLabel = rootView.findViewById(R.id.agreement_label);
        agreementLabel.setText(R.string.update_contact_privacy_agreement);
        agreementCheckbox.setOnClickListener(getCheckboxListener());
        EbkButton confirmButton = rootView.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(getConfirmUpdateContactInfoListener());
        EbkButton cancelButton = rootView.findViewById(R.id.cancel_button);
        // Cancel leaves the page without validating or saving anything.
        cancelButton.setOnClickListener(v -> navigationGoBack());
        initializeLayoutComponentsArray();
        initializeMailingAddressLayout();
        defineMaxInputLength();
        initializePickers();
        createInputFilters();
        // Email gets the shared validator and a top-level-domain watcher here. The email watcher
        // that drives its buttons is added later, in initializePhoneAndEmail.
        MobileViewUtils.addEmailValidator(email);
        MobileViewUtils.topLevelDomainValidTextWatcher(email);
    }

    /**
     * setAgreementLink needs agreementLink, which initializeUI found during onCreateView, and it
     * also sends the content request for the link.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAgreementLink();
    }

    /**
     * Gives the two legal address lines, the two mailing address lines and both city fields the
     * MobileFilterUtils filter built from its SYMBOLS set. Postal codes, phones and email get no
     * filter here.
     */
    private void createInputFilters() {
        addressLine1.setFilters(new InputFilter[]{MobileFilterUtils
                .getInputFilterWithSpacesAndSymbols(MobileFilterUtils.SYMBOLS)});
        addressLine2.setFilters(new InputFilter[]{MobileFilterUtils
                .getInputFilterWithSpacesAndSymbols(MobileFilterUtils.SYMBOLS)});
        mailingAddressLine1.setFilters(new InputFilter[]{MobileFilterUtils
                .getInputFilterWithSpacesAndSymbols(MobileFilterUtils.SYMBOLS)});
        mailingAddressLine2.setFilters(new InputFilter[]{MobileFilterUtils
                .getInputFilterWithSpacesAndSymbols(MobileFilterUtils.SYMBOLS)});
        city.setFilters(new InputFilter[]{MobileFilterUtils
                .getInputFilterWithSpacesAndSymbols(MobileFilterUtils.SYMBOLS)});
        mailingCity.setFilters(new InputFilter[]{MobileFilterUtils
                .getInputFilterWithSpacesAndSymbols(MobileFilterUtils.SYMBOLS)});
    }

    /**
     * Only the fields listed get a limit; the free-text state and postal fields for other
     * countries are not given one here.
     */
    private void defineMaxInputLength() {
        MobileViewUtils.defineMaxInputLength(postalCode, MAX_LENGTH_10);
        MobileViewUtils.defineMaxInputLength(mailingPostalCode, MAX_LENGTH_10);
        MobileViewUtils.defineMaxInputLength(addressLine1, MAX_LENGTH_35);
        MobileViewUtils.defineMaxInputLength(addressLine2, MAX_LENGTH_35);
        MobileViewUtils.defineMaxInputLength(mailingAddressLine1, MAX_LENGTH_35);
        MobileViewUtils.defineMaxInputLength(mailingAddressLine2, MAX_LENGTH_35);
        MobileViewUtils.defineMaxInputLength(city, MAX_LENGTH_25);
        MobileViewUtils.defineMaxInputLength(mailingCity, MAX_LENGTH_25);
        MobileViewUtils.defineMaxInputLength(mobilePhone, MAX_LENGTH_35);
        MobileViewUtils.defineMaxInputLength(email, MAX_LENGTH_50);
        MobileViewUtils.defineMaxInputLength(homePhone, MAX_LENGTH_35);
        MobileViewUtils.defineMaxInputLength(workPhone, MAX_LENGTH_35);
    }

    /**
     * Each table request carries the class hash as its tag and the table type from
     * GenericTableModel. The reply comes back through onGetGenericTablesResultSuccess or
     * onGetGenericTablesResultFailed.
     */
    private void getGenericTables(final int tableId) {
        genericTablePresenter.getGenericTables(getClass().hashCode(), tableId);
    }

    /**
     * Requests the agreement content, whose success fills the link field, and turns the whole
     * dsa_click_label text into one clickable, underlined span. The link is checked at the moment
     * of the click. A link that URLUtil.isNetworkUrl accepts (http or https) opens in a viewing
     * activity; a null, empty or other link shows the generic server error.
     */
    private void setAgreementLink() {
        contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG, UmbracoEnum.TRANSACTIONS,
                UmbracoEnum.TRANSACTIONS_UPDATE_CONTACT_INFO));
        String fullText = getString(R.string.dsa_click_label);
        SpannableString spannableString = new SpannableString(fullText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.colorTertiary));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                if (URLUtil.isNetworkUrl(link)) {
                    // The local Intent is also named link and hides the field, so the field is
                    // reached through ContactInfoRetailFragment.this.link.
                    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(ContactInfoRetailFragment.this.link));
                    startActivity(link);
                } else {
                    showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message),
                            null);
                }
            }
        };
        // The span runs from index 0 to the full length, so a tap anywhere on the text triggers
        // it.
        spannableString.setSpan(clickableSpan, 0, fullText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        agreementLink.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        agreementLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The slot order set here (picker, postal field, other-country group) is the one that
     * changeNamesProvincePostalCodeViews and toggleOtherCountryVisibility depend on.
     */
    private void initializeLayoutComponentsArray() {
        legalLayoutComponents[0] = stateProvince;
        legalLayoutComponents[1] = postalCode;
        legalLayoutComponents[2] = otherCountryGroup;
        mailingLayoutComponents[0] = mailingStateProvince;
        mailingLayoutComponents[1] = mailingPostalCode;
        mailingLayoutComponents[2] = mailingOtherCountryGroup;
    }

    /**
     * Sets the starting visibility from the checkbox state, then keeps the mailing block hidden
     * while the box is checked. The listener also runs when getContactInfoSuccess calls setChecked
     * with a changed value, so loaded data updates the layout as well.
     */
    private void initializeMailingAddressLayout() {
        mailingAddressLayout.setVisibility(sameAddressCheckbox.isChecked() ? View.GONE : View.VISIBLE);
        sameAddressCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mailingAddressLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            hideKeyboard();
        });
    }

    /**
     * Wires the two address country pickers and the three dialing code pickers. A country change
     * refills its state/province picker, relabels or hides the province and postal views through
     * updateProvincePostalCodeViews, and resets the picker. For example, choosing the USA name
     * loads the states and labels the fields state and zip code. A name matching none of
     * populatePicker's cases leaves the list as it was and hides it behind the other-country
     * group.
     */
    private void initializePickers() {
        countryPicker.setPickerLabelChangeListener(() -> {
            SelectionItem selectedCountry = (SelectionItem) countryPicker.getSelectedItems().get(0);
            populatePicker(stateProvince, selectedCountry.description);
            updateProvincePostalCodeViews(selectedCountry.description, legalLayoutComponents);
            stateProvince.resetUI();
        });
        mailingCountry.setPickerLabelChangeListener(() -> {
            SelectionItem selectedCountry = (SelectionItem) mailingCountry.getSelectedItems().get(0);
            populatePicker(mailingStateProvince, selectedCountry.description);
            updateProvincePostalCodeViews(selectedCountry.description, mailingLayoutComponents);
            mailingStateProvince.resetUI();
        });
        mobilePhoneCountryCode.setPickerLabelChangeListener(() -> {
            if (mobilePhoneCountryCode.getSelectedPositions().isEmpty()) {
                return;
            }
            // Code picker positions index allCountries directly, because populateCodeCountryPicker
            // adds one item per entry in the same order. The label shows only the description,
            // while the tag keeps the entity id that getDataFromUI sends and isCodeChanged
            // compares.
            int pickerPosition = mobilePhoneCountryCode.getSelectedPositions().get(0);
            GenericItem country = allCountries.get(pickerPosition);
            String label = country.getDescription();
            mobilePhoneCountryCode.getPickerLabel().setText(label);
            mobilePhoneCountryCode.setTag(country.getEntityId());
            validatePhoneGray.setEnabled(!TextUtils.isEmpty(mobilePhone.getText()));
            // Gray shows when the selected code or the number differs from the verified one, or
            // when the field is empty, and it is enabled only for a non-empty number. Example:
            // after a verified number's code is switched to another country, the enabled gray
            // button shows. Switching back shows green again without a new check.
            if (isCodeChanged() || isContactChanged() || TextUtils.isEmpty(mobilePhone.getText())) {
                validatePhoneGray.setVisibility(View.VISIBLE);
                validatedPhoneGreen.setVisibility(View.INVISIBLE);
            } else {
                validatePhoneGray.setVisibility(View.INVISIBLE);
                validatedPhoneGreen.setVisibility(View.VISIBLE);
            }
        });
        // Home and work codes are not verified, so their listeners only update the label and the
        // entity id tag that getDataFromUI reads.
        homePhoneCountryCode.setPickerLabelChangeListener(() -> {
            if (homePhoneCountryCode.getSelectedPositions().isEmpty()) {
                return;
            }
            int pickerPosition = homePhoneCountryCode.getSelectedPositions().get(0);
            GenericItem country = allCountries.get(pickerPosition);
            String label = country.getDescription();
            homePhoneCountryCode.getPickerLabel().setText(label);
            homePhoneCountryCode.setTag(country.getEntityId());
        });
        workPhoneCountryCode.setPickerLabelChangeListener(() -> {
            if (workPhoneCountryCode.getSelectedPositions().isEmpty()) {
                return;
            }
            int pickerPosition = workPhoneCountryCode.getSelectedPositions().get(0);
            GenericItem country = allCountries.get(pickerPosition);
            String label = country.getDescription();
            workPhoneCountryCode.getPickerLabel().setText(label);
            workPhoneCountryCode.setTag(country.getEntityId());
        });
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        rootView.hideLoadingView();
    }

    @Override
    public void showLoading() {
        // Both loading overrides forward to the base class and to the root layout's own loading
        // view.
        super.showLoading();
        rootView.showLoadingView();
    }

    private View.OnClickListener getCheckboxListener() {
        // Runs on every tap, checked or not, and clears the error look that isAllFieldsValid gives
        // the agreement checkbox.
        return v -> {
            agreementCheckbox.setButtonDrawable(R.drawable.checkbox);
            agreementErrorField.setVisibility(View.GONE);
        };
    }

    private View.OnClickListener getConfirmUpdateContactInfoListener() {
        return v -> {
            final ContactInfoDto contactInfoDto = new ContactInfoDto();
            // The DTO is filled and passed on only when isAllFieldsValid returns true; otherwise
            // that method has already shown the errors and the warning.
            if (isAllFieldsValid()) {
                getDataFromUI(contactInfoDto);
                goToNextPage(contactInfoDto);
            }
        };
    }

    /**
     * Builds the summary in the order mailing address, legal address, then phones and email, each
     * as a header string with its rows.
     */
    private ArrayList<Object> generateDetailsList() {
        ArrayList<Object> detailsTitles = new ArrayList<>();
        List<ObjectDetailValue> mailingAddress = createMailingAddressDetailsList();
        detailsTitles.add(new ObjectDetailValuesWithHeader(getResources().getString(R.string.update_contact_mailing_address), mailingAddress));
        List<ObjectDetailValue> legalAddress = createLegalAddressDetailList();
        detailsTitles.add(new ObjectDetailValuesWithHeader(getResources().getString(R.string.update_contact_info_legal_address), legalAddress));
        List<ObjectDetailValue> contactsDetails = createContactsDetailsList();
        detailsTitles.add(new ObjectDetailValuesWithHeader(getResources().getString(R.string.update_contact_phone_and_email), contactsDetails));
        return detailsTitles;
    }

    /**
     * Handles one table per call. Provinces and states both fill the two state/province pickers,
     * so whichever of them arrives last sets their first list; states use the USA_FRENCH name when
     * the locale language is fr. All countries fill the dialing code pickers and the
     * id-to-position map, and the contact-details table fills the two address country pickers
     * through the OTHER name. Once each of the four tables has succeeded once, every list the fill
     * methods index is set before the contact info is requested.
     */
    @Override
    public void onGetGenericTablesResultSuccess(List<GenericItem> locations, int tableID) {
        Configuration conf = getResources().getConfiguration();
        switch (tableID) {
            case PROVINCE_TABLE_ID:
                setProvinces(locations);
                populatePicker(stateProvince, Countries.CANADA.getCountryName());
                populatePicker(mailingStateProvince, Countries.CANADA.getCountryName());
                areAllPickersPopulated++;
                break;
            case STATE_TABLE_ID:
                setStates(locations);
                if (conf.locale.getLanguage().equals("fr")) {
                    populatePicker(stateProvince, Countries.USA_FRENCH.getCountryName());
                    populatePicker(mailingStateProvince, Countries.USA_FRENCH.getCountryName());
                } else {
                    populatePicker(stateProvince, Countries.USA.getCountryName());
                    populatePicker(mailingStateProvince, Countries.USA.getCountryName());
                }
                areAllPickersPopulated++;
                break;
            case COUNTRIES_TABLE_ID:
                allCountries = locations;
                populateCodeCountryPicker(mobilePhoneCountryCode);
                populateCodeCountryPicker(homePhoneCountryCode);
                populateCodeCountryPicker(workPhoneCountryCode);
                // The map must be built before contact info is loaded, because fillContacts looks
                // positions up in it.
                createMapForCodeCountries();
                areAllPickersPopulated++;
                break;
            case COUNTRIES_CONTACT_DETAILS_ID:
                northAmericaCountries = locations;
                populatePicker(countryPicker, Countries.OTHER.getCountryName());
                populatePicker(mailingCountry, Countries.OTHER.getCountryName());
                areAllPickersPopulated++;
                break;
        }
        // A table id matching no case skips the switch but still reaches this check.
        if (areAllPickersPopulated >= 4) {
            contactInfoManager.getContactInfo(COMPONENT_TAG);
        }
    }

    /**
     * Item text joins the display and the description with a space, so a display such as "+1"
     * comes first. There is one item per country in list order, so a picker position is also an
     * index into allCountries. The first country is selected by default, and a null allCountries
     * leaves the picker untouched.
     */
    private void populateCodeCountryPicker(EbkPickerView picker) {
        ArrayList<SelectionItem> list = new ArrayList<>();
        if (allCountries != null) {
            for (int i = 0; i < allCountries.size(); i++) {
                String itemText = String.format("%s %s", allCountries.get(i).getDisplay(), allCountries.get(i).getDescription());
                SelectionItem item = new SelectionItem(itemText);
                list.add(item);
            }
            picker.setListItems(list);
            picker.selectOption(0);
            picker.setPickerDialogToolbarTitle(getString(R.string.update_contact_info_country_select));
        }
    }

    /**
     * Stores each country's index under its entity id. With duplicate ids the last index wins, a
     * map left from an earlier call keeps ids that are missing from the new list, and a null id
     * would make TreeMap.put throw.
     */
    private void createMapForCodeCountries() {
        if (codePosition == null) codePosition = new TreeMap<>();
        int counter = 0;
        for (GenericItem country : allCountries) {
            codePosition.put(country.getEntityId(), counter);
            counter++;
        }
    }

    /**
     * Only shows the error and does not raise the counter, so if any of the four tables fails, the
     * contact info request in the success handler is never reached.
     */
    @Override
    public void onGetGenericTablesResultFailed(String message, ErrorObj error, int tableId) {
        showDialogTopErrorMessage(message, error);
    }

    /**
     * Chooses the list by a case-insensitive match on the country name: provinces for Canada,
     * states for either USA name, northAmericaCountries for OTHER, and an empty list otherwise.
     * Items are the display strings in list order, so a picker position is an index into that same
     * list. A null or empty list skips setListItems, and the picker keeps its previous items.
     */
    private void populatePicker(EbkPickerView picker, String onlyCountry) {
        List<GenericItem> half;
        if (onlyCountry.equalsIgnoreCase(Countries.CANADA.getCountryName())) {
            half = getProvinces();
        } else if (onlyCountry.equalsIgnoreCase(Countries.USA.getCountryName()) ||
                onlyCountry.equalsIgnoreCase(Countries.USA_FRENCH.getCountryName())) {
            half = getStates();
        } else if (onlyCountry.equalsIgnoreCase(Countries.OTHER.getCountryName())){
            half = northAmericaCountries;
        } else {
            half = new ArrayList<>();
        }
        ArrayList<SelectionItem> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(half)) {
            for (int i = 0; i < half.size(); i++) {
                SelectionItem listItem = new SelectionItem(half.get(i).getDisplay());
                list.add(listItem);
            }
            picker.setListItems(list);
        }
    }

    /**
     * Attached by initializePhoneAndEmail. After each edit it hides the error, compares the number
     * case-insensitively with the verified one, and enables gray only for a non-empty number; gray
     * shows when the number or the code changed. Example: if the verified number is typed back
     * exactly and the code is the same, green returns without a new validation. With
     * verifiedMobilePhone null the comparison is always unequal, so gray stays.
     */
    private TextWatcher getPhoneWatcher(final Button gray, final Button green) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mobilePhone.hideErrorMessage();
                boolean isNumberChanged = !s.toString().equalsIgnoreCase(getVerifiedMobilePhone());
                boolean isCodeChanged = isCodeChanged();
                boolean isEmptyPhone = TextUtils.isEmpty(s);
                gray.setEnabled(!isEmptyPhone);
                if (isCodeChanged || isNumberChanged) {
                    gray.setVisibility(View.VISIBLE);
                    green.setVisibility(View.INVISIBLE);
                } else {
                    gray.setVisibility(View.INVISIBLE);
                    green.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    /**
     * Same rule as the phone watcher, without the country code. The domain check runs after
     * hideErrorMessage, so an invalid domain shows its error again on every edit.
     */
    private TextWatcher getEmailWatcher(final Button gray, final Button green) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                email.hideErrorMessage();
                boolean isEmailChanged = !s.toString().equalsIgnoreCase(getVerifiedEmail());
                boolean isEmptyEmail = TextUtils.isEmpty(s);
                gray.setEnabled(!isEmptyEmail);
                if (isEmailChanged) {
                    gray.setVisibility(View.VISIBLE);
                    green.setVisibility(View.INVISIBLE);
                } else {
                    gray.setVisibility(View.INVISIBLE);
                    green.setVisibility(View.VISIBLE);
                }
                if(MobileViewUtils.isTopLevelDomainInvalid(s.toString())){
                    email.showErrorMessage(getResources().getString(R.string.error_invalid_email));
                }
            }
        };
    }

    /**
     * Builds the first validation request for whichever gray button was tapped. An email that
     * fails validateText or the domain check is not sent, while the phone has no such check here.
     * The phone path reads the mobile code picker's selected position as an index into
     * allCountries, so that picker must have a selection. The presenter's success reply opens the
     * code dialog in onValidateContactSuccess.
     */
    private View.OnClickListener getValidateContactListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == validateEmailGray) {
                    if (!email.validateText() || MobileViewUtils.isTopLevelDomainInvalid(email.getText())) {
                        return;
                    }
                }
                int contactMethodType = (v.equals(validatePhoneGray)) ? ValidateContactModel.ContactType.PHONE.getType()
                        : ValidateContactModel.ContactType.EMAIL.getType();
                // For a phone, the display of the selected country, for example "+1", is sent as the
                // dialing code, not the entity id in the tag. Email requests send no code.
                String countryCode = (v.equals(validatePhoneGray)) ? allCountries.get(mobilePhoneCountryCode.getSelectedPositions().get(0)).getDisplay() : null;
                String contactMethodValue = (v.equals(validatePhoneGray)) ? mobilePhone.getText() : email.getText();
                ValidateContactRequest request = new ValidateContactRequest(contactMethodType, countryCode, contactMethodValue);
                validateContactPresenter.validateContact(request);
            }
        };
    }

    /**
     * Email and mobile are written only while their green button is visible, so an unverified or
     * edited value is left out of the DTO. Home and work phones go in whenever non-empty, with the
     * entity id stored in their code picker's tag.
     */
    private void getDataFromUI(ContactInfoDto dto) {
        dto.setLegalAddress(createLegalAddress());
        dto.setMailingAddress(createMailingAddress());
        dto.setIsSameAddress(sameAddressCheckbox.isChecked());
        if (validatedEmailGreen.getVisibility() == View.VISIBLE) {
            dto.setEmail(email.getText());
        }
        if (validatedPhoneGreen.getVisibility() == View.VISIBLE) {
            if (!mobilePhone.getText().isEmpty()) {
                dto.setMobilePhone(mobilePhone.getText());
                dto.setMobilePhoneCountryCode(mobilePhoneCountryCode.getTag().toString());
            }
        }
        if (!homePhone.getText().isEmpty()) {
            dto.setHomePhone(homePhone.getText());
            dto.setHomePhoneCountryCode(homePhoneCountryCode.getTag().toString());
        }
        if (!workPhone.getText().isEmpty()) {
            dto.setWorkPhone(workPhone.getText());
            dto.setWorkPhoneCountryCode(workPhoneCountryCode.getTag().toString());
        }
    }

    /**
     * The country code is the value of the northAmericaCountries entry whose display matches the
     * selected description. With no match it stays an empty string, and because the loop does not
     * stop, the last match wins. For Canada or either USA name, the state comes from the picker
     * position through getProvinceStateCode and the postal code from the main field; for any other
     * country, both come from the free-text fields.
     */
    private LegalAddress createLegalAddress() {
        LegalAddress legalAddress = new LegalAddress();
        legalAddress.setAddressLine1(addressLine1.getText());
        legalAddress.setAddressLine2(addressLine2.getText());
        legalAddress.setCity(city.getText());
        String selectedCountry = ((SelectionItem) countryPicker.getSelectedItems().get(0)).description;
        String countryCode="";
        for (GenericItem country : northAmericaCountries){
            if (country.getDisplay().equalsIgnoreCase(selectedCountry)){
                countryCode = country.getValue();
            }
        }
        legalAddress.setCountryCode(countryCode);
        if (selectedCountry.equalsIgnoreCase(Countries.CANADA.getCountryName()) || selectedCountry.equalsIgnoreCase(Countries.USA.getCountryName())
                || selectedCountry.equalsIgnoreCase(Countries.USA_FRENCH.getCountryName())) {
            legalAddress.setStateProvince(getProvinceStateCode(stateProvince.getSelectedPositions().get(0), selectedCountry));
            legalAddress.setPostalCode(postalCode.getText());
        } else {
            legalAddress.setStateProvince(stateProvinceOther.getText());
            legalAddress.setPostalCode(postalZipCodeOther.getText());
        }
        return legalAddress;
    }

    /**
     * With the checkbox unchecked, the mailing fields are read. When it is checked, the legal
     * fields are copied by the same rules as createLegalAddress, so the DTO carries a filled
     * mailing address in both cases.
     */
    private MailingAddress createMailingAddress() {
        MailingAddress mailingAddress = new MailingAddress();
        if (!sameAddressCheckbox.isChecked()) {
            mailingAddress.setAddressLine1(mailingAddressLine1.getText());
            mailingAddress.setAddressLine2(mailingAddressLine2.getText());
            mailingAddress.setCity(mailingCity.getText());
            String selectedCountry = ((SelectionItem) mailingCountry.getSelectedItems().get(0)).description;
            String countryCode="";
            // Like the legal lookup, the mailing lookup searches northAmericaCountries, the list the
            // country pickers were built from. In both branches of this method the search covers
            // northAmericaCountries.
            for (GenericItem country : northAmericaCountries){
                if (country.getDisplay().equalsIgnoreCase(selectedCountry)){
                    countryCode = country.getValue();
                }
            }
            mailingAddress.setCountryCode(countryCode);
            if (selectedCountry.equalsIgnoreCase(Countries.CANADA.getCountryName()) || selectedCountry.equalsIgnoreCase(Countries.USA.getCountryName())
                    || selectedCountry.equalsIgnoreCase(Countries.USA_FRENCH.getCountryName())) {
                mailingAddress.setStateProvince(getProvinceStateCode(mailingStateProvince.getSelectedPositions().get(0), selectedCountry));
                mailingAddress.setPostalCode(mailingPostalCode.getText());
            } else {
                mailingAddress.setStateProvince(mailingStateProvinceOther.getText());
                mailingAddress.setPostalCode(mailingPostalCodeOther.getText());
            }
        } else {
            mailingAddress.setAddressLine1(addressLine1.getText());
            mailingAddress.setAddressLine2(addressLine2.getText());
            mailingAddress.setCity(city.getText());
            String selectedCountry = ((SelectionItem) countryPicker.getSelectedItems().get(0)).description;
            String countryCode="";
            for (GenericItem country : northAmericaCountries){
                if (country.getDisplay().equalsIgnoreCase(selectedCountry)){
                    countryCode = country.getValue();
                }
            }
            mailingAddress.setCountryCode(countryCode);
            if (selectedCountry.equalsIgnoreCase(Countries.CANADA.getCountryName()) || selectedCountry.equalsIgnoreCase(Countries.USA.getCountryName())
                    || selectedCountry.equalsIgnoreCase(Countries.USA_FRENCH.getCountryName())) {
                mailingAddress.setStateProvince(getProvinceStateCode(stateProvince.getSelectedPositions().get(0), selectedCountry));
                mailingAddress.setPostalCode(postalCode.getText());
            } else {
                mailingAddress.setStateProvince(stateProvinceOther.getText());
                mailingAddress.setPostalCode(postalZipCodeOther.getText());
            }
        }
        return mailingAddress;
    }

    private List<ObjectDetailValue> createMailingAddressDetailsList() {
        List<ObjectDetailValue> objectDetailValues = new ArrayList<>();
        // This local postalCode hides the field of the same name, so the field is read below as
        // this.postalCode.
        ObjectDetailValue postalCode;
        if (!sameAddressCheckbox.isChecked()) {
            objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_address_line_1),
                    mailingAddressLine1.getText()));
            if (StringUtils2.isNotEmpty(mailingAddressLine2.getText()))
                objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_address_line_2),
                        mailingAddressLine2.getText()));
            objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_city), mailingCity.getText()));
            String selectedCountry = ((SelectionItem) mailingCountry.getSelectedItems().get(0)).description;
            if (selectedCountry.equalsIgnoreCase(Countries.CANADA.getCountryName()) || selectedCountry.equalsIgnoreCase(Countries.USA.getCountryName())
                    || selectedCountry.equalsIgnoreCase(Countries.USA_FRENCH.getCountryName())) {
                objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_country), selectedCountry));
                objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_province),
                        ((SelectionItem) mailingStateProvince.getSelectedItems().get(0)).description));
                postalCode = new ObjectDetailValue(getResources().getString(R.string.update_contact_info_postal_code),
                        mailingPostalCode.getText());
            } else {
                objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_country), selectedCountry));
                objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_province),
                        mailingStateProvinceOther.getText()));
                postalCode = new ObjectDetailValue(getResources().getString(R.string.update_contact_info_postal_code),
                        mailingPostalCodeOther.getText());
            }
        } else {
            objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_address_line_1),
                    addressLine1.getText()));
            if (StringUtils2.isNotEmpty(addressLine2.getText()))
                objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_address_line_2),
                        addressLine2.getText()));
            objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_city), city.getText()));
            String selectedCountry = ((SelectionItem) countryPicker.getSelectedItems().get(0)).description;
            if (selectedCountry.equalsIgnoreCase(Countries.CANADA.getCountryName()) || selectedCountry.equalsIgnoreCase(Countries.USA.getCountryName())
                    || selectedCountry.equalsIgnoreCase(Countries.USA_FRENCH.getCountryName())) {
                objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_country), selectedCountry));
                objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_province),
                        ((SelectionItem) stateProvince.getSelectedItems().get(0)).description));
                postalCode = new ObjectDetailValue(getResources().getString(R.string.update_contact_info_postal_code),
                        this.postalCode.getText());
            } else {
                objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_country), selectedCountry));
                objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_province),
                        stateProvinceOther.getText()));
                postalCode = new ObjectDetailValue(getResources().getString(R.string.update_contact_info_postal_code),
                        postalZipCodeOther.getText());
            }
        }
        objectDetailValues.add(postalCode);
        return objectDetailValues;
    }

    /**
     * Same row order as the mailing summary, but the labels follow the country. Canada gets
     * province and postal code, either USA name gets state and zip code, and other countries get
     * the combined province/state and postal/zip labels.
     */
    private List<ObjectDetailValue> createLegalAddressDetailList() {
        List<ObjectDetailValue> objectDetailValues = new ArrayList<>();
        ObjectDetailValue postalCode;
        objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_address_line_1),
                addressLine1.getText()));
        if (StringUtils2.isNotEmpty(addressLine2.getText()))
            objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_address_line_2),
                    addressLine2.getText()));
        objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_city), city.getText()));
        String selectedCountry = ((SelectionItem) countryPicker.getSelectedItems().get(0)).description;
        if (selectedCountry.equalsIgnoreCase(Countries.CANADA.getCountryName()) || selectedCountry.equalsIgnoreCase(Countries.USA.getCountryName())
                || selectedCountry.equalsIgnoreCase(Countries.USA_FRENCH.getCountryName())) {
            boolean isCanada = selectedCountry.equalsIgnoreCase(Countries.CANADA.getCountryName());
            objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_country), selectedCountry));
            objectDetailValues.add(new ObjectDetailValue(getResources().getString(isCanada ? R.string.update_contact_info_province : R.string.update_contact_info_state),
                    ((SelectionItem) stateProvince.getSelectedItems().get(0)).description));
            postalCode = new ObjectDetailValue(getResources().getString(isCanada ? R.string.update_contact_info_postal_code : R.string.update_contact_info_zip_code),
                    this.postalCode.getText());
        } else {
            objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_country), selectedCountry));
            objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_province_state),
                    stateProvinceOther.getText()));
            postalCode = new ObjectDetailValue(getResources().getString(R.string.update_contact_info_postal_zip_code),
                    postalZipCodeOther.getText());
        }
        objectDetailValues.add(postalCode);
        return objectDetailValues;
    }

    /**
     * Mobile and email appear only when non-empty and verified (green visible); home and work
     * appear whenever non-empty. Phone rows use update_contact_phone_format to join the code
     * picker's label, which the picker listener sets to the country description, with the number
     * passed through FormatterUtils.formatPhoneNumber.
     */
    private List<ObjectDetailValue> createContactsDetailsList() {
        List<ObjectDetailValue> objectDetailValues = new ArrayList<>();
        if (StringUtils2.isNotEmpty(mobilePhone.getText()) && validatedPhoneGreen.getVisibility() == View.VISIBLE) {
            objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_mobile_phone),
                    getString(R.string.update_contact_phone_format, mobilePhoneCountryCode.getPickerLabel().getText().toString(), FormatterUtils.formatPhoneNumber(mobilePhone.getText()))));
        }
        if (StringUtils2.isNotEmpty(email.getText()) && validatedEmailGreen.getVisibility() == View.VISIBLE) {
            objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_email), email.getText()));
        }
        if (StringUtils2.isNotEmpty(homePhone.getText()))
            objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_home_phone),
                    getString(R.string.update_contact_phone_format, homePhoneCountryCode.getPickerLabel().getText().toString(), FormatterUtils.formatPhoneNumber(homePhone.getText()))));
        if (StringUtils2.isNotEmpty(workPhone.getText()))
            objectDetailValues.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_work_phone),
                    getString(R.string.update_contact_phone_format, workPhoneCountryCode.getPickerLabel().getText().toString(), FormatterUtils.formatPhoneNumber(workPhone.getText()))));
        return objectDetailValues;
    }

    /**
     * The picker gets its label, dialog title and error text for province or state, and refreshUI
     * then applies them. The postal field switches between the postal code and zip code labels.
     */
    private void changeNamesProvincePostalCodeViews(boolean isProvince, View[] viewToChangeList) {
        ((EbkPickerView) viewToChangeList[0]).setPickerFloatingLabelText(getResources().getString(isProvince ? R.string.update_contact_info_province : R.string.update_contact_info_state));
        ((EbkPickerView) viewToChangeList[0]).setPickerDialogToolbarTitle(getResources().getString(isProvince ? R.string.update_contact_info_province_select : R.string.update_contact_info_state_select));
        ((EbkPickerView) viewToChangeList[0]).setPickerErrorMessageText(getResources().getString(isProvince ? R.string.update_contact_province_error : R.string.update_contact_state_error));
        ((EbkPickerView) viewToChangeList[0]).refreshUI();
        ((EbkEditTextView) viewToChangeList[1]).setLabelText(isProvince ? getResources().getString(R.string.update_contact_info_postal_code) : getResources().getString(R.string.update_contact_info_zip_code));
    }

    @Override
    public void getContactInfoSuccess(ContactInfoDto contactInfo) {
        // Fills both addresses and the contacts, then sets the checkbox, and calls
        // initializePhoneAndEmail last. This order takes the verified values from the loaded text
        // and attaches the phone and email watchers only after that text is set, so filling the
        // form does not flip the buttons.
        fillLegalAddress(contactInfo);
        fillMailingAddress(contactInfo);
        fillContacts(contactInfo);
        sameAddressCheckbox.setChecked(contactInfo.getIsSameAddress());
        initializePhoneAndEmail();
    }

    @Override
    public void getContactFailed(String messageError, ErrorObj errorObj) {
        // On failure both contacts are treated as unverified and both gray buttons are shown. The
        // watchers are still attached so the user can enter and verify new values.
        showDialogTopErrorMessage(messageError, errorObj);
        validatePhoneGray.setVisibility(View.VISIBLE);
        validatedPhoneGreen.setVisibility(View.INVISIBLE);
        validateEmailGray.setVisibility(View.VISIBLE);
        validatedEmailGreen.setVisibility(View.INVISIBLE);
        initializePhoneAndEmail();
    }

    /**
     * Treats the current mobile and email text as already verified when it is non-empty; an empty
     * field leaves the verified value as it was.
     */
    private void initializePhoneAndEmail() {
        if (StringUtils2.isNotEmpty(mobilePhone.getText())) {
            setVerifiedMobilePhone(mobilePhone.getText());
        }
        if (StringUtils2.isNotEmpty(email.getText())) {
            setVerifiedEmail(email.getText());
        }
        mobilePhone.addTextChangedListener(getPhoneWatcher(validatePhoneGray, validatedPhoneGreen));
        email.addTextChangedListener(getEmailWatcher(validateEmailGray, validatedEmailGreen));
    }

    /**
     * Only non-empty values overwrite the fields. The country is selected by code first, and the
     * province branch follows from that selection. For Canada or either USA name, the state code
     * becomes a picker position; otherwise it goes into the free-text field. The postal code goes
     * to the matching field the same way.
     */
    private void fillLegalAddress(ContactInfoDto contactInfo) {
        if (StringUtils2.isNotEmpty(contactInfo.getLegalAddress().getAddressLine1())) {
            addressLine1.setText(contactInfo.getLegalAddress().getAddressLine1());
        }
        if (StringUtils2.isNotEmpty(contactInfo.getLegalAddress().getAddressLine2())) {
            addressLine2.setText(contactInfo.getLegalAddress().getAddressLine2());
        }
        if (StringUtils2.isNotEmpty(contactInfo.getLegalAddress().getCity())) {
            city.setText(contactInfo.getLegalAddress().getCity());
        }
        if (contactInfo.getLegalAddress().getCountryCode() != null) {
            EbkPickerView picker = countryPicker;
            countrySelector(contactInfo.getLegalAddress().getCountryCode(), picker);
        }
        // Falls back to an empty name when the picker has no selection or the description is
        // empty, which makes isProvince false.
        String selectedCountry = CollectionUtils.isNotEmpty(countryPicker.getSelectedItems()) && StringUtils2.isNotEmpty(((SelectionItem) countryPicker.getSelectedItems().get(0)).description) ? ((SelectionItem) countryPicker.getSelectedItems().get(0)).description : "";
        boolean isProvince = selectedCountry.equalsIgnoreCase(Countries.CANADA.getCountryName()) || selectedCountry.equalsIgnoreCase(Countries.USA.getCountryName())
                || selectedCountry.equalsIgnoreCase(Countries.USA_FRENCH.getCountryName());
        if (contactInfo.getLegalAddress().getStateProvince() != null) {
            if (isProvince) {
                stateProvince.selectOption(getProvinceStatePosition(contactInfo.getLegalAddress().getStateProvince(),
                        ((SelectionItem) countryPicker.getSelectedItems().get(0)).description));
            } else {
                stateProvinceOther.setText(contactInfo.getLegalAddress().getStateProvince());
            }
        }
        if (StringUtils2.isNotEmpty(contactInfo.getLegalAddress().getPostalCode())) {
            EbkEditTextView postal = isProvince ? postalCode : postalZipCodeOther;
            postal.setText(contactInfo.getLegalAddress().getPostalCode());
        }
    }

    /**
     * Does for the mailing fields and pickers what fillLegalAddress does for the legal ones,
     * including the non-empty rule and the choice between picker and free-text fields.
     */
    private void fillMailingAddress(ContactInfoDto contactInfo) {
        if (StringUtils2.isNotEmpty(contactInfo.getMailingAddress().getAddressLine1())) {
            mailingAddressLine1.setText(contactInfo.getMailingAddress().getAddressLine1());
        }
        if (StringUtils2.isNotEmpty(contactInfo.getMailingAddress().getAddressLine2())) {
            mailingAddressLine2.setText(contactInfo.getMailingAddress().getAddressLine2());
        }
        if (StringUtils2.isNotEmpty(contactInfo.getMailingAddress().getCity())) {
            mailingCity.setText(contactInfo.getMailingAddress().getCity());
        }
        if (contactInfo.getMailingAddress().getCountryCode() != null) {
            EbkPickerView picker = mailingCountry;
            countrySelector(contactInfo.getMailingAddress().getCountryCode(), picker);
        }
        // Like the legal version, this checks for an empty list before get(0) is reached.
        String selectedCountry = CollectionUtils.isNotEmpty(mailingCountry.getSelectedItems()) && mailingCountry.getSelectedItems().get(0) != null && StringUtils2.isNotEmpty(((SelectionItem) mailingCountry.getSelectedItems().get(0)).description) ? ((SelectionItem) mailingCountry.getSelectedItems().get(0)).description : "";
        boolean isProvince = selectedCountry.equalsIgnoreCase(Countries.CANADA.getCountryName()) || selectedCountry.equalsIgnoreCase(Countries.USA.getCountryName())
                || selectedCountry.equalsIgnoreCase(Countries.USA_FRENCH.getCountryName());
        if (contactInfo.getMailingAddress().getStateProvince() != null) {
            if (isProvince) {
                mailingStateProvince.selectOption(getProvinceStatePosition(contactInfo.getMailingAddress().getStateProvince(),
                        ((SelectionItem) mailingCountry.getSelectedItems().get(0)).description));
            } else {
                mailingStateProvinceOther.setText(contactInfo.getMailingAddress().getStateProvince());
            }
        }
        if (StringUtils2.isNotEmpty(contactInfo.getMailingAddress().getPostalCode())) {
            EbkEditTextView postal = isProvince ? mailingPostalCode : mailingPostalCodeOther;
            postal.setText(contactInfo.getMailingAddress().getPostalCode());
        }
    }

    /**
     * Dialing codes are entity ids looked up in codePosition, which createMapForCodeCountries
     * filled before the contact info was requested. initialMobileCode is stored even when the code
     * is unknown. Both validate buttons start disabled until a watcher or picker listener enables
     * them. A loaded mobile or email shows green as already verified, while a missing email leaves
     * the email buttons as they are.
     */
    private void fillContacts(ContactInfoDto contactInfo) {
        String mobilePhoneCountryCodeValue = contactInfo.getMobilePhoneCountryCode();
        String homePhoneCountryCodeValue = contactInfo.getHomePhoneCountryCode();
        String workPhoneCountryCodeValue = contactInfo.getWorkPhoneCountryCode();
        if (mobilePhoneCountryCodeValue != null && !mobilePhoneCountryCodeValue.isEmpty()) {
            // An unknown code keeps the default selection 0; selecting null would clear the
            // picker and the validate button would find no country.
            if (codePosition.containsKey(mobilePhoneCountryCodeValue)) {
                mobilePhoneCountryCode.selectOption(codePosition.get(mobilePhoneCountryCodeValue));
            }
            initialMobileCode = mobilePhoneCountryCodeValue;
        }
        if (homePhoneCountryCodeValue != null && !homePhoneCountryCodeValue.isEmpty() && codePosition.containsKey(homePhoneCountryCodeValue)) {
            homePhoneCountryCode.selectOption(codePosition.get(homePhoneCountryCodeValue));
        }
        if (workPhoneCountryCodeValue != null && !workPhoneCountryCodeValue.isEmpty() && codePosition.containsKey(workPhoneCountryCodeValue)) {
            workPhoneCountryCode.selectOption(codePosition.get(workPhoneCountryCodeValue));
        }
        validatePhoneGray.setEnabled(false);
        if (contactInfo.getMobilePhone() != null && !contactInfo.getMobilePhone().isEmpty()) {
            validatePhoneGray.setVisibility(View.INVISIBLE);
            validatedPhoneGreen.setVisibility(View.VISIBLE);
            mobilePhone.setText(contactInfo.getMobilePhone());
        } else {
            validatePhoneGray.setVisibility(View.VISIBLE);
            validatedPhoneGreen.setVisibility(View.INVISIBLE);
        }
        validateEmailGray.setEnabled(false);
        if (contactInfo.getEmail() != null && !contactInfo.getEmail().isEmpty()) {
            validateEmailGray.setVisibility(View.INVISIBLE);
            validatedEmailGreen.setVisibility(View.VISIBLE);
            email.setText(contactInfo.getEmail());
        }
        // Home and work numbers are set without an empty check, replacing any earlier text.
        homePhone.setText(contactInfo.getHomePhone());
        workPhone.setText(contactInfo.getWorkPhone());
    }

    /**
     * Looks the country code up in northAmericaCountries, the list shown by the legal and mailing
     * pickers. Unknown codes select position 0. An out-of-range index is caught and logged.
     */
    private void countrySelector(String selectedCountryCode, EbkPickerView picker) {
        int position = 0;
        // Stops at the first case-insensitive match on value, so duplicate codes resolve to the
        // earliest index.
        for (int i = 0; i < northAmericaCountries.size(); i++) {
            if (selectedCountryCode.equalsIgnoreCase(northAmericaCountries.get(i).getValue())) {
                position = i;
                break;
            }
        }
        try {
            picker.selectOption(position);
        } catch (Exception e) {
            Log.e(TAG, "Error selecting picker option: CountryPicker");
        }
    }

    /**
     * Turns a stored state/province value into its picker position by scanning provinces or
     * states. For example, a value equal to the third province's value gives 2. An unknown value,
     * or a country other than Canada and the USA names, gives 0, the first item. The Canada and
     * USA names are compared case-sensitively here.
     */
    private int getProvinceStatePosition(String provinceState, String selectedCountry) {
        if (selectedCountry.equals(Countries.CANADA.getCountryName())) {
            for (int i = 0; i < provinces.size(); i++) {
                if (provinceState.equalsIgnoreCase(provinces.get(i).getValue())) {
                    return i;
                }
            }
        } else if (selectedCountry.equals(Countries.USA.getCountryName()) || selectedCountry.equalsIgnoreCase(Countries.USA_FRENCH.getCountryName())) {
            for (int i = 0; i < states.size(); i++) {
                if (provinceState.equalsIgnoreCase(states.get(i).getValue())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Does the reverse of getProvinceStatePosition: the position indexes provinces or states
     * directly, so it must lie within the list that filled the picker. Any other country name
     * gives an empty string.
     */
    private String getProvinceStateCode(int position, String selectedCountry) {
        if (selectedCountry.equals(Countries.CANADA.getCountryName())) {
            return provinces.get(position).getValue();
        } else if (selectedCountry.equals(Countries.USA.getCountryName()) || selectedCountry.equalsIgnoreCase(Countries.USA_FRENCH.getCountryName())) {
            return states.get(position).getValue();
        }
        return "";
    }

    /**
     * Canada and either USA name show the picker and the postal field, relabeled for province or
     * state; any other name shows the free-text group instead.
     */
    private void updateProvincePostalCodeViews(String selectedCountry, View[] viewToChangeList) {
        boolean isOtherCountry = true;
        if (selectedCountry.equalsIgnoreCase(Countries.CANADA.getCountryName()) || selectedCountry.equalsIgnoreCase(Countries.USA.getCountryName())
                || selectedCountry.equalsIgnoreCase(Countries.USA_FRENCH.getCountryName())) {
            isOtherCountry = false;
            boolean isProvince = selectedCountry.equalsIgnoreCase(Countries.CANADA.getCountryName());
            changeNamesProvincePostalCodeViews(isProvince, viewToChangeList);
        }
        toggleOtherCountryVisibility(isOtherCountry, viewToChangeList);
    }

    private void toggleOtherCountryVisibility(boolean isOtherCountry, View[] viewToChangeList) {
        // Slots 0 and 1 are shown or hidden together, and slot 2 always gets the opposite state.
        viewToChangeList[0].setVisibility(isOtherCountry ? View.GONE : View.VISIBLE);
        viewToChangeList[1].setVisibility(isOtherCountry ? View.GONE : View.VISIBLE);
        viewToChangeList[2].setVisibility(isOtherCountry ? View.VISIBLE : View.GONE);
    }

    public List<GenericItem> getStates() {
        return states;
    }

    /**
     * The table handler calls these setters, and populatePicker reads the lists through the
     * getters.
     */
    public void setStates(List<GenericItem> states) {
        this.states = states;
    }

    public List<GenericItem> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<GenericItem> provinces) {
        this.provinces = provinces;
    }

    private String getVerifiedEmail() {
        return verifiedEmail;
    }

    private void setVerifiedEmail(String verifiedEmail) {
        this.verifiedEmail = verifiedEmail;
    }

    private String getVerifiedMobilePhone() {
        return verifiedMobilePhone;
    }

    private void setVerifiedMobilePhone(String verifiedMobilePhone) {
        this.verifiedMobilePhone = verifiedMobilePhone;
    }

    @Override
    public void onGetContentFailed(String message, ErrorObj error) {
        showDialogTopErrorMessage(message, error);
    }

    @Override
    public void onGetContentSuccess(ResponseContent result) {
        // The link is stored even when empty, but the link view becomes visible only for a
        // non-empty one; the span's click still checks that it is a network URL.
        link = result.getResult().getLink();
        if (StringUtils2.isNotEmpty(link))
            agreementLink.setVisibility(View.VISIBLE);
    }

    @Override
    public void onValidateContactFailed(String message, ErrorObj error) {
        showDialogTopErrorMessage(message, error);
    }

    @Override
    public void onValidateContactSuccess(ResponseObjectResultDefault responseObject, ValidateContactRequest request) {
        // The first request succeeded, so a dialog asks for the code. Confirm sends a new request
        // with the same method, dialing code and contact plus the entered code, and resend repeats
        // the three-part request. Both use the request captured here, so a later edit to the field
        // does not change what is confirmed.
        ValidateContactDialog validateContactDialog = new ValidateContactDialog();
        validateContactDialog.hasUnderline(true);
        validateContactDialog.setRequest(request);
        validateContactDialog.show(getParentFragmentManager(), "ValidateContactDialog");

        validateContactDialog.setValidateListener(new ValidateContactDialog.ValidateContactDialogListener() {
            @Override
            public void onClickOnConfirm(String verificationCode) {
                ValidateContactRequest confirmRequest = new ValidateContactRequest(request.getContactMethod(),
                        request.getInternationalDialingCode(), request.getContact(),
                        verificationCode);
                validateContactPresenter.validateContact(confirmRequest);
            }

            @Override
            public void onClickResendCode() {
                ValidateContactRequest resendRequest = new ValidateContactRequest(request.getContactMethod(),
                        request.getInternationalDialingCode(), request.getContact());
                validateContactPresenter.validateContact(resendRequest);
            }
        });
    }

    @Override
    public void onValidateCodeSuccess(ResponseObjectResultDefault responseObject, ValidateContactRequest request) {
        // Handles the reply to a request that carried a code. On success the contact becomes the
        // verified value, and for a phone the current tag becomes initialMobileCode, so the
        // watchers compare against the number and country just confirmed. The button pair and the
        // message follow the result, and a failure keeps the gray button shown.
        hideKeyboard();
        if (request.getContactMethod() == ValidateContactModel.ContactType.PHONE.getType()) {
            if (responseObject.getResult().isSuccess()) {
                setVerifiedMobilePhone(request.getContact());
                initialMobileCode = mobilePhoneCountryCode.getTag().toString();
            }
            validatedPhoneGreen.setVisibility(responseObject.getResult().isSuccess() ? View.VISIBLE : View.INVISIBLE);
            validatePhoneGray.setVisibility(responseObject.getResult().isSuccess() ? View.INVISIBLE : View.VISIBLE);
            if (responseObject.getResult().isSuccess()) {
                showDialogTopSuccessMessage(getResources().getString(R.string.update_contact_validated_mobile_phone));
            } else {
                showDialogTopErrorMessage(getResources().getString(R.string.update_contact_validate_error), null);
            }
        } else if (request.getContactMethod() == ValidateContactModel.ContactType.EMAIL.getType()) {
            if (responseObject.getResult().isSuccess()) {
                setVerifiedEmail(request.getContact());
            }
            validatedEmailGreen.setVisibility(responseObject.getResult().isSuccess() ? View.VISIBLE : View.INVISIBLE);
            validateEmailGray.setVisibility(responseObject.getResult().isSuccess() ? View.INVISIBLE : View.VISIBLE);
            if (responseObject.getResult().isSuccess()) {
                showDialogTopSuccessMessage(getResources().getString(R.string.update_contact_validated_email));
            } else {
                showDialogTopErrorMessage(getResources().getString(R.string.update_contact_validate_error), null);
            }
        }
    }

    private boolean isCodeChanged() {
        // With no code ever loaded or verified, it reports a change, which keeps the gray button.
        // Entity ids are compared case-insensitively against the picker's tag.
        if (initialMobileCode == null) {
            return true;
        }
        String tagId = mobilePhoneCountryCode.getTag().toString();
        return !tagId.equalsIgnoreCase(initialMobileCode);
    }

    private boolean isContactChanged() {
        // A null verified number counts as changed and an empty field as unchanged; the mobile
        // code listener checks for empty text on its own.
        if (verifiedMobilePhone == null) {
            return true;
        }
        return (StringUtils2.isNotEmpty(mobilePhone.getText()) && !mobilePhone.getText().equalsIgnoreCase(verifiedMobilePhone));
    }

    private void cleanAllErrors() {
        // Runs at the start of each validation so that only errors from the current pass stay
        // visible.
        addressLine1.hideErrorMessage();
        addressLine2.hideErrorMessage();
        city.hideErrorMessage();
        countryPicker.hideError();
        stateProvince.hideError();
        stateProvinceOther.hideErrorMessage();
        postalCode.hideErrorMessage();
        postalZipCodeOther.hideErrorMessage();
        mailingAddressLine1.hideErrorMessage();
        mailingAddressLine2.hideErrorMessage();
        mailingCity.hideErrorMessage();
        mailingPostalCode.hideErrorMessage();
        mobilePhone.hideErrorMessage();
        email.hideErrorMessage();
        homePhone.hideErrorMessage();
        workPhone.hideErrorMessage();
    }

    private boolean isAllFieldsValid() {
        cleanAllErrors();
        boolean areAllFieldsValid = true;
        areAllFieldsValid = areAllFieldsValid && validateContactFields();
        // non-short-circuit operators so that every field shows its own error
        areAllFieldsValid &= contactInfoManager.isValidAddressLinePoBox(addressLine1, addressLine2);
        areAllFieldsValid &= MobileViewUtils.validateEditText(addressLine1) & MobileViewUtils.validateEditText(city) &
                MobileViewUtils.validatePicker(countryPicker);
        if (MobileViewUtils.isCheckboxNotChecked(agreementCheckbox)) {
            agreementErrorField.setVisibility(View.VISIBLE);
            agreementErrorField.setText(getResources().getString(R.string.dsa_top_error_message2));
            areAllFieldsValid = false;
        }
        // The country-specific checks are skipped when the country picker has no selection.
        if (CollectionUtils.isNotEmpty(countryPicker.getSelectedItems())) {
            String country = ((SelectionItem) countryPicker.getSelectedItems().get(0)).description;
            if (country.equalsIgnoreCase(Countries.CANADA.getCountryName()) || country.equalsIgnoreCase(Countries.USA.getCountryName())
                    || country.equalsIgnoreCase(Countries.USA_FRENCH.getCountryName())) {
                areAllFieldsValid &= MobileViewUtils.validatePicker(stateProvince) &
                        MobileViewUtils.validateEditText(postalCode);
            } else {
                areAllFieldsValid &= MobileViewUtils.validateEditText(stateProvinceOther) &
                        MobileViewUtils.validateEditText(postalZipCodeOther);
            }
        }
        if (!sameAddressCheckbox.isChecked()) {
            // The common mailing fields are checked here. The country-specific
            // checks then replace this result rather than add to it, so only they decide the
            // outcome when the first checks pass.
            boolean isMailingAddressValid = MobileViewUtils.validateEditText(mailingAddressLine1) &
                    MobileViewUtils.validateEditText(mailingCity) &
                    MobileViewUtils.validatePicker(mailingCountry);
            if (isMailingAddressValid) {
                String mailingCountry = ((SelectionItem) this.mailingCountry.getSelectedItems().get(0)).description;
                if (mailingCountry.equalsIgnoreCase(Countries.CANADA.getCountryName()) || mailingCountry.equalsIgnoreCase(Countries.USA.getCountryName())
                        || mailingCountry.equalsIgnoreCase(Countries.USA_FRENCH.getCountryName())) {
                    isMailingAddressValid = MobileViewUtils.validatePicker(mailingStateProvince) &
                            MobileViewUtils.validateEditText(mailingPostalCode);
                } else {
                    isMailingAddressValid = MobileViewUtils.validateEditText(mailingStateProvinceOther) &
                            MobileViewUtils.validateEditText(mailingPostalCodeOther);
                }
            }
            areAllFieldsValid &= isMailingAddressValid;
        }
        if (!areAllFieldsValid) {
            showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
            hideKeyboard();
        }
        return areAllFieldsValid;
    }

    private boolean validateContactFields() {
        // Passes when at least one of mobile and email is verified; when neither green button is
        // visible, both fields show an error.
        if (validatedPhoneGreen.getVisibility() == View.INVISIBLE
                && validatedEmailGreen.getVisibility() == View.INVISIBLE) {
            mobilePhone.showErrorMessage();
            email.showErrorMessage(getString(R.string.update_contact_email_error));
            return false;
        }
        return true;
    }

    private void goToNextPage(ContactInfoDto contactInfoDto) {
        // The workflow object carries the transaction id, the summary from generateDetailsList,
        // and the page title and icon. The DTO and the workflow object are both stored on the
        // manager before nextPage, so the next page can read them.
        TransactionWorkflowObject toWorkflow = TransactionWorkflowObject.buildTransactionWorkflowObject(contactInfoManager.getTransactionId(),
                null, null, generateDetailsList(), null,
                getResources().getString(R.string.update_contact_change_contact), R.drawable.change_contact);
        contactInfoManager.setContactInfoDto(contactInfoDto);
        contactInfoManager.setTransactionWorkflowObject(toWorkflow);
        contactInfoManager.nextPage();
    }

    @Override
    public void hideContactKeyboard() {
        // Validation flow callback that only hides the keyboard.
        hideKeyboard();
    }
}
