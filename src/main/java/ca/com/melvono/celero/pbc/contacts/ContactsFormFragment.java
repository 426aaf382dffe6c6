/*
 * A contact form screen that loads two picker tables (countries and contact reasons) and a privacy
 * agreement text, checks the user's input and sends a contact request. onCreate starts the three
 * loads. The presenters answer through the GenericTableView and ContentView callbacks, which fill
 * the pickers and the agreement views. A failed or empty load shows a retry dialog that sends the
 * same request again. The submit button runs isValidFields and then sendMessage. The ContactUsView
 * callbacks report the outcome, and on success the host activity closes after a delay.
 */
package ca.com.melvono.celero.pbc.contacts;

import android.content.Intent;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pbc.genericTable.GenericTableModel;
import ca.com.melvono.celero.pbc.genericTable.GenericTablePresenter;
import ca.com.melvono.celero.pbc.genericTable.GenericTableView;
import ca.com.melvono.celero.pvt.contacts.ContactsActivity;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;
import ca.com.melvono.celero.utils.security.MobileFilterUtils;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.response.contents.ResponseContent;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class ContactsFormFragment extends NewBaseFragment implements GenericTableView, ContactUsView, ContentView {

    /**
     * Both tags are the class hash. TAG goes with the reason table request and COMPONENT_TAG with
     * the agreement content request.
     */
    private static final int TAG = ContactsFormFragment.class.hashCode();
    private static final Integer COMPONENT_TAG = ContactsFormFragment.class.hashCode();
    public static final int CONTACT_US_REQUEST_CODE = 666;
    /**
     * These codes tell showErrorRetryOrBack which of the three startup requests to send again when
     * the user taps retry.
     */
    private static final int COUNTRY_ERROR_CODE = 1;
    private static final int REASON_ERROR_CODE = 2;
    private static final int AGREEMENT_ERROR_CODE = 3;

    /**
     * The Moxy binder fills these fields, so they are not private and are ready once
     * super.onCreate has run.
     */
    @InjectPresenter
    GenericTablePresenter genericTablePresenter;
    @InjectPresenter
    ContactUsPresenter contactUsPresenter;
    @InjectPresenter
    ContentPresenter contentPresenter;
    private EbkPickerView countryCodePv;
    private EbkPickerView reasonPv;
    private CeleroEditText firstNameTV;
    private CeleroEditText lastNameTV;
    private CeleroEditText emailTV;
    private CeleroEditText phoneTV;
    private EditText messageET;
    private CheckBox agreementCB;
    private TextView agreementError;
    private TextView agreementLabelTV;
    private TextView agreementLinkTV;
    private RadioButton emailRB;
    private RadioButton phoneRB;
    private TextView messageError;
    private LinearLayout phoneLL;

    private Button submitButton;

    private SuperRelativeLayout rootView;
    /**
     * Holds the country items in the same order as the picker, so a picker position indexes this
     * list directly. It stays null until the countries table arrives.
     */
    private List<GenericItem> countryCodeList;
    private List<GenericItem> reasonList;

    public ContactsFormFragment() {
    }

    public static ContactsFormFragment newInstance() {
        return new ContactsFormFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All three loads start here, before the views exist. Table results are told apart by the
        // table type id, not by the tag.
        setActionBarTitle(getString(R.string.contacts_type_contact_form_public));
        // getClass().hashCode() equals TAG when the instance is exactly ContactsFormFragment.
        genericTablePresenter.getGenericTables(getClass().hashCode(), GenericTableModel.GenericTables.COUNTRIES_TABLE_ID.getTableType());
        genericTablePresenter.getGenericTables(TAG, GenericTableModel.GenericTables.CONTACT_REASONS_TABlE_ID.getTableType());
        contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG, UmbracoEnum.CONTACT_FORM, UmbracoEnum.CONTACT_FORM_PRIVACY_AGREEMENT));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_contacts_form, container, false);

        firstNameTV = rootView.findViewById(R.id.contacts_form_first_name);
        // Names are limited to 35 characters and also pass through the shared filter that allows
        // spaces.
        firstNameTV.setFilters(new InputFilter[]{new InputFilter.LengthFilter(35), MobileFilterUtils.getInputFilterWithSpaces()});
        lastNameTV = rootView.findViewById(R.id.contacts_form_last_name);
        lastNameTV.setFilters(new InputFilter[]{new InputFilter.LengthFilter(35), MobileFilterUtils.getInputFilterWithSpaces()});
        emailTV = rootView.findViewById(R.id.contacts_form_email);
        MobileViewUtils.addEmailValidator(emailTV);
        MobileViewUtils.topLevelDomainValidTextWatcher(emailTV);
        phoneTV = rootView.findViewById(R.id.contacts_form_phone);
        // Only the local digits are typed here. The selected country's code is put in front of
        // them in sendMessage.
        MobileViewUtils.defineMaxInputLength(phoneTV, 10);
        phoneLL = rootView.findViewById(R.id.contacts_phone_ll);

        countryCodePv = rootView.findViewById(R.id.country_code_pv);

        // The picker list shows "display description", but after a choice the label shows only the
        // description. The early return covers choices made before the countries table has loaded,
        // and get(0) relies on a position being selected.
        countryCodePv.setPickerLabelChangeListener(() -> {
            if (countryCodeList == null)
                return;

            int selectedIndex = countryCodePv.getSelectedPositions().get(0);
            GenericItem item = countryCodeList.get(selectedIndex);

            countryCodePv.getPickerLabel().setText(item.getDescription());
        });

        reasonPv = rootView.findViewById(R.id.contacts_form_reason_picker);
        reasonPv.setPickerLabelChangeListener(() -> {
            if (countryCodeList == null)
                return;

            int selectedIndex = countryCodePv.getSelectedPositions().get(0);
            GenericItem item = countryCodeList.get(selectedIndex);

            countryCodePv.getPickerLabel().setText(item.getDescription());
        });
        messageET = rootView.findViewById(R.id.contacts_form_message);
        emailRB = rootView.findViewById(R.id.contacts_form_how_contact_email_radio);
        phoneRB = rootView.findViewById(R.id.contacts_form_how_contact_phone_radio);
        agreementCB = rootView.findViewById(R.id.agreement_checkbox);
        agreementLabelTV = rootView.findViewById(R.id.agreement_label);
        agreementLinkTV = rootView.findViewById(R.id.agreement_link);
        submitButton = rootView.findViewById(R.id.contacts_form_button_submit);
        // A tap always runs validation first. A request goes out only if every check passes.
        submitButton.setOnClickListener(v -> {
            sendMessage();
        });

        messageError = rootView.findViewById(R.id.contacts_form_message_error_tv);
        agreementError = rootView.findViewById(R.id.contacts_form_agreement_error_tv);

        hideKeyboardFromTouchView(rootView.findViewById(R.id.contacts_form_ll));

        return rootView;
    }

    /**
     * Clears the errors from an earlier submit so that only the current failures stay visible.
     */
    private void cleanAllErrors() {
        firstNameTV.hideErrorMessage();
        lastNameTV.hideErrorMessage();
        emailTV.hideErrorMessage();
        phoneTV.hideErrorMessage();
        messageError.setVisibility(View.GONE);
        agreementError.setVisibility(View.GONE);
    }

    /**
     * The checks do not stop at the first failure, so every bad field shows its error at once.
     * Example: with the first name empty and the box unchecked, both errors appear and the method
     * returns false.
     */
    private boolean isValidFields() {
        boolean valid;
        String errorMsg = getResources().getString(R.string.error_empty_field);
        cleanAllErrors();

        valid = true;

        if (TextUtils.isEmpty(firstNameTV.getText())) {
            firstNameTV.showErrorMessage(errorMsg);
            valid = false;
        } else if (!firstNameTV.validateText()) {
            firstNameTV.showErrorMessage(getResources().getString(R.string.error_invalid_first_name));
            valid = false;
        }

        if (TextUtils.isEmpty(lastNameTV.getText())) {
            lastNameTV.showErrorMessage(errorMsg);
            valid = false;
        } else if (!lastNameTV.validateText()) {
            lastNameTV.showErrorMessage(getResources().getString(R.string.error_invalid_last_name));
            valid = false;
        }

        // Email is required only when the email radio is checked. Otherwise it is optional, but
        // text that was typed must still pass validation. The top level domain check runs whether
        // or not the field is empty.
        if (emailRB.isChecked() && TextUtils.isEmpty(emailTV.getText())) {
            emailTV.showErrorMessage(errorMsg);
            valid = false;
        } else if ((!TextUtils.isEmpty(emailTV.getText()) && !emailTV.validateText()) || MobileViewUtils.isTopLevelDomainInvalid(emailTV.getText())) {
            emailTV.showErrorMessage(getResources().getString(R.string.error_invalid_email));
            valid = false;
        }

        // Phone follows the same rule as email. It is required only when the phone radio is
        // checked, and typed digits must always pass validation.
        if (phoneRB.isChecked() && TextUtils.isEmpty(phoneTV.getText())) {
            phoneTV.showErrorMessage(errorMsg);
            valid = false;
        } else if (!TextUtils.isEmpty(phoneTV.getText()) && !phoneTV.validateText()) {
            phoneTV.showErrorMessage(getResources().getString(R.string.error_invalid_number));
            valid = false;
        }

        // Uses isBlank, so a message made only of whitespace fails.
        if (StringUtils2.isBlank(messageET.getText())) {
            messageError.setVisibility(View.VISIBLE);
            valid = false;
        }

        if (!agreementCB.isChecked()) {
            agreementError.setVisibility(View.VISIBLE);
            valid = false;
        }

        if (valid) {
            return true;
        }

        return false;
    }


    /**
     * onCreate set the fragment's own title through the base class. When the host is a
     * ContactsActivity, this sets the menu entry title on it as well.
     */
    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity instanceof ContactsActivity) {
            ((ContactsActivity) activity).setActionBarTitle(getString(R.string.contacts_menu_entry_title));
        }
    }

    @Override
    public void onGetGenericTablesResultSuccess(List<GenericItem> list, int id) {
        // Items are added in list order, so picker position i always matches list.get(i).
        ArrayList<SelectionItem> selectionItems = new ArrayList<>();

        // An empty or null table is handled as a failure. The id decides which retry is offered:
        // the countries table type gets the country retry, and any other id the reason retry.
        if (list == null || list.isEmpty()) {
            if (id == GenericTableModel.GenericTables.COUNTRIES_TABLE_ID.getTableType()) {
                showErrorRetryOrBack(null, COUNTRY_ERROR_CODE);
            } else {
                showErrorRetryOrBack(null, REASON_ERROR_CODE);
            }
            return;
        }

        if (id == GenericTableModel.GenericTables.COUNTRIES_TABLE_ID.getTableType()) {
            // Keeping the list lets sendMessage and the label listener map a picker position back
            // to the item's display value. Example: display "A" with description "B" shows as "A
            // B".
            countryCodeList = list;
            for (GenericItem item : list) {
                String data = String.format("%s %s", item.getDisplay(), item.getDescription());
                selectionItems.add(new SelectionItem(data));
            }

            countryCodePv.setListItems(selectionItems);
            // Choosing item 0 means a selection exists before the user touches the picker, which
            // the later get(0) reads depend on.
            countryCodePv.selectOption(0);
            countryCodePv.setPickerDialogToolbarTitle(getString(R.string.country_code_dialog_toolbar_title));
            countryCodePv.refreshUI();
            return;
        }

        // Any id other than the countries table type is treated as the reasons table.
        reasonList = list;
        for (GenericItem item : list) {
            String data = item.getDescription();
            selectionItems.add(new SelectionItem(data));
        }

        reasonPv.setListItems(selectionItems);
        reasonPv.selectOption(0);
        reasonPv.setPickerDialogToolbarTitle(getString(R.string.contacts_form_reason_title));
        reasonPv.refreshUI();

    }

    @Override
    public void onGetGenericTablesResultFailed(String message, ErrorObj error, int id) {
        // Routes the failure the same way as an empty result, so the retry reloads the table that
        // failed.
        if (id == GenericTableModel.GenericTables.COUNTRIES_TABLE_ID.getTableType()) {
            showErrorRetryOrBack(null, COUNTRY_ERROR_CODE);
        } else {
            showErrorRetryOrBack(null, REASON_ERROR_CODE);
        }
    }

    /**
     * The code is captured by the click listener, and each tap on retry sends the matching request
     * again. Any unknown code does nothing.
     */
    private void showErrorRetryOrBack(String errormessage, int code) {
        super.showMessageErrorRetryOrBack(errormessage, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (code) {
                    case COUNTRY_ERROR_CODE:
                        // getClass() is the listener's class here
                        genericTablePresenter.getGenericTables(getClass().hashCode(), GenericTableModel.GenericTables.COUNTRIES_TABLE_ID.getTableType());
                        break;
                    case REASON_ERROR_CODE:
                        genericTablePresenter.getGenericTables(TAG, GenericTableModel.GenericTables.CONTACT_REASONS_TABlE_ID.getTableType());
                        break;
                    case AGREEMENT_ERROR_CODE:
                        contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG, UmbracoEnum.CONTACT_FORM, UmbracoEnum.CONTACT_FORM_PRIVACY_AGREEMENT));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // The presenters call this and hideLoading around their requests, and these only work once
        // onCreateView has set rootView.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    /**
     * A reply with a missing or unsuccessful result counts as a failure, shown with the server's
     * message when one is present.
     */
    @Override
    public void onContactUsSuccess(ResponseObjectResultDefault result) {
        // The error branch reads the message only when result and its result are present.
        if (result == null || result.getResult() == null || !result.getResult().isSuccess()) {
            showDialogTopErrorMessage(result == null || result.getResult() == null ? null : result.getResult().getMessage(), null);
            return;
        }
        showDialogTopSuccessMessage( getString(R.string.messages_sent_successfully));

        // After 4000 ms on the main thread, the host activity closes. The null check covers the
        // fragment having been detached by then.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }, 4000L);

    }

    @Override
    public void onContactUsFailed(String message, ErrorObj error) {
        // Failures at the transport level pass the message and error object straight to the base
        // dialog.
        showDialogTopErrorMessage(message, error);
    }

    /**
     * The submit button calls this. When validation fails, no request is built and only the
     * warning dialog is shown.
     */
    public void sendMessage() {
        if (isValidFields()) {

            ContactUsRequest request = new ContactUsRequest();
            request.firstName = firstNameTV.getText();
            request.lastName = lastNameTV.getText();
            request.email = emailTV.getText();
            // If the email radio is not checked, the method is PHONE, even when neither radio is
            // checked.
            ContactUsModel.ContactMethodEnum method;
            if (emailRB.isChecked()) {
                method = ContactUsModel.ContactMethodEnum.EMAIL;
            } else {
                method = ContactUsModel.ContactMethodEnum.PHONE;
            }
            request.contactMethod = method.getType();

            // request.phone is set only when digits were typed. The country code is added only if
            // a country item is selected.
            if (StringUtils2.isNotBlank(phoneTV.getText())) {
                String phone = "";
                // get(0) assumes the list is not empty. The phone sent is the selected country's
                // code followed directly by the typed digits, with no separator.
                if (countryCodePv.getSelectedItems() != null && countryCodePv.getSelectedItems().get(0) != null) {
                    phone = countryCodeList.get(countryCodePv.getSelectedPositions().get(0)).getDisplay();
                }
                request.phone = phone + phoneTV.getText();
            }

            // The reason comes from the picker's own SelectionItem description, not from
            // reasonList. It is left unset if nothing is selected.
            if (reasonPv.getSelectedItems() != null && reasonPv.getSelectedItems().get(0) != null) {
                request.contactReason = ((SelectionItem) reasonPv.getSelectedItems().get(0)).description;
            }

            request.messageContent = messageET.getText().toString();

            // The outcome comes back through onContactUsSuccess or onContactUsFailed.
            contactUsPresenter.contactUs(request);

        } else {
            // This warning is shown together with the field errors already set by isValidFields.
            showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
        }

    }

    @Override
    public void onGetContentSuccess(ResponseContent response) {
        // The agreement needs a link, a value text and a description that are all non-blank. If
        // any of them is missing, a retry for the agreement is offered.
        if (response == null || response.getResult() == null || !(StringUtils2.isNotBlank(response.getResult().getLink()) && StringUtils2.isNotBlank(response.getResult().getValueAsText()) && StringUtils2.isNotBlank(response.getResult().getDescription()))) {
            showErrorRetryOrBack(null, AGREEMENT_ERROR_CODE);
            return;
        }
        // The label shows the value text. The link view shows the description, while the real URL
        // comes from getLink.
        agreementLabelTV.setText(response.getResult().getValueAsText());
        String link = response.getResult().getDescription();
        this.agreementLinkTV.setText(link);
        // OR-ing the flag adds an underline and keeps the view's other paint flags.
        agreementLinkTV.setPaintFlags(agreementLinkTV.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A tap opens the link with ACTION_VIEW only if it is not null and matches
        // Patterns.WEB_URL. Otherwise the tap does nothing.
        this.agreementLinkTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //open web browser with link.
                if ((response.getResult().getLink() != null) && Patterns.WEB_URL.matcher(response.getResult().getLink()).matches()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(response.getResult().getLink()));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onGetContentFailed(String message, ErrorObj error) {
        // Any failure while loading the agreement offers the same retry as an incomplete reply.
        showErrorRetryOrBack(null, AGREEMENT_ERROR_CODE);
    }

}
