/*
 * Shows a form for adding or editing an e-Transfer contact inside a parent
 * eTransfersContactsManager fragment. The manager holds the shared state (edit mode, loaded
 * contact, chosen phone contact, tooltip and disclaimer texts) and handles page navigation.
 * onCreateView builds the form and pre-fills it in edit mode. It then starts three presenter
 * requests; their callbacks fill the notification-method picker, the answer tooltip and the
 * header, footer and disclaimer texts. Continue runs validateAllFields, then stores a display
 * summary, a TransactionWorkflowObject and an AddContactRequest on the manager before moving to
 * the phone details page. onResume configures the toolbar and applies a phone contact that was
 * chosen on the manager.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts;

import android.Manifest;
import android.annotation.SuppressLint;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroDialog;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.CeleroPickerView;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.PrivateCoordinator;
import ca.com.melvono.celero.pbc.genericTable.GenericTableModel;
import ca.com.melvono.celero.pbc.genericTable.GenericTablePresenter;
import ca.com.melvono.celero.pbc.genericTable.GenericTableView;
import ca.com.melvono.celero.pvt.etransfers.PreferredLanguageEnum;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.AddContactRequest;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ContactsResponse;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ItemContact;
import ca.com.melvono.celero.pvt.phoneContactManager.PhoneContactObject;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.PermissionsUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;
import ca.com.melvono.celero.utils.security.MobileFilterUtils;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.core.utils.FormatterClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ca.com.melvono.celero.utils.CollectionUtils;
import textutils.StringUtils2;

public class eTransfersContactsEditFragment extends NewBaseFragment implements  ContentGroupView, ContentView, GenericTableView {

    /**
     * This tag is passed with every presenter request below. It is the Class object's identity
     * hash, so it is the same for all instances within one process.
     */
    private static final Integer COMPONENT_TAG = eTransfersContactsEditFragment.class.hashCode();

    /**
     * Limit for the secret question field, applied in defineMaxInputLength. The answer fields use
     * their own limit of 25, set in initializeUI.
     */
    private static final int MAX_LENGTH_SECRET_QUESTION = 40;
    private static final int MAX_LENGTH_NAME = 40;
    private static final int MAX_LENGTH_EMAIL = 50;
    private static final int MAX_LENGTH_NUMBER = 32;
    /**
     * Holds the value of the chosen notification-method table item as a string. Only the picker's
     * label listener sets it, and Continue parses it with Integer.valueOf, so it must contain a
     * numeric string by then.
     */
    private String itemValue ;

    private TextView headerTv;
    private SuperRelativeLayout rootView;
    private CeleroEditText contactNameEt;
    private CeleroEditText contactEmailEt;
    private CeleroEditText contactNumberEt;
    private CeleroEditText secretQuestionEt;
    private CeleroEditText answerEt;
    private CeleroEditText reenterAnswerEt;
    private EbkButton continueBtn;
    private EbkButton cancelButton;
    private CeleroPickerView notificationMethodPv;
    private CeleroEditText countryEt;
    private ImageView toolTipSecurityDetailsIv;
    private TransactionWorkflowObject bundleObject;
    private ArrayList<Object> detailsList;
    private RadioGroup preferredLanguageRg;
    private eTransfersContactsManager manager;
    private TextView footerTv;
    private TextView securityQuestionDisclaimerTv;
    /**
     * Both flags start true, so phone and email are both validated until the picker selection
     * changes. They also decide whether the phone number and email go into the summary list and
     * the request.
     */
    private boolean validatePhoneNumber = true;
    private boolean validateEmail = true;

    /**
     * Moxy fills these three fields through the generated PresentersBinder, which assigns them
     * directly, so they cannot be private.
     */
    @InjectPresenter
    GenericTablePresenter genericTablePresenter;

    @InjectPresenter
    ContentPresenter contentPresenter;

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    public static eTransfersContactsListFragment newInstance() {
        eTransfersContactsListFragment fragment = new eTransfersContactsListFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment must be an eTransfersContactsManager, or this cast throws
        // ClassCastException. Registering this fragment as the manager's base view comes before
        // onCreateView, which reads manager state.
        manager = (eTransfersContactsManager) getParentFragment();
        manager.setBaseView(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup rootView, @Nullable Bundle savedInstanceState) {
        // The parameter rootView hides the field, so this.rootView is needed to store the result.
        // attachToRoot is false because the fragment framework adds the returned view itself.
        this.rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_etransfers_contacts_edit, rootView, false);

        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).hideBottomNavigationView();
        }

        initializeUI();

        setListeners();
        // Pre-filling runs only in edit mode and only when the manager has a loaded contact,
        // because fillFormFromResponseInfo reads that response without a null check.
        if (manager.isEditContact() && manager.getContactsResponse() != null) {

            fillFormFromResponseInfo();
        }
        // The result comes back in onGetGenericTablesResultSuccess, which fills the
        // notification-method picker.
        genericTablePresenter.getGenericTables(COMPONENT_TAG, GenericTableModel.GenericTables.E_TRANSFERS_CONTACT_NOTIFICATION_METHOD_TABlE_ID.getTableType());
        // The result comes back in onGetContentGroupSuccess, which sets the header, footer and
        // security disclaimer.
        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(COMPONENT_TAG, UmbracoEnum.E_TRANSFERS));
        // The result comes back in onGetContentSuccess, which stores the text used by the
        // security-details tooltip.
        contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG, UmbracoEnum.TOOLTIPS, UmbracoEnum.E_TRANSFERS_ADD_CONTACT_TOOLTIP));
        hideKeyboardFromTouchView(this.rootView.findViewById(ca.com.melvono.celero.R.id.etransfers_contact_form_cl));
        return this.rootView;
    }

    private void initializeUI() {
        headerTv = rootView.findViewById(R.id.etransfers_contact_edit_form_header_tv);
        footerTv = rootView.findViewById(R.id.etransfers_contact_edit_form_footer_tv);
        securityQuestionDisclaimerTv = rootView.findViewById(R.id.etransfers_contact_edit_form_secury_question_disclaimer_tv);

        contactNameEt = rootView.findViewById(R.id.etransfers_contact_edit_form_name_et);
        // The name is capped at 40 characters, and its second filter is the variant that allows
        // spaces.
        contactNameEt.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(MAX_LENGTH_NAME),
                MobileFilterUtils.getInputFilterWithSpaces()});

        contactEmailEt = rootView.findViewById(R.id.etransfers_contact_edit_form_email_et);
        MobileViewUtils.addEmailValidator(contactEmailEt);
        contactNumberEt = rootView.findViewById(R.id.etransfers_contact_edit_form_phone_et);
        secretQuestionEt = rootView.findViewById(R.id.etransfers_contact_edit_form_secret_question_et);
        answerEt = rootView.findViewById(R.id.etransfers_contact_edit_form_answer_et);
        // The answer is capped at 25 characters here. validateAllFields also requires at least 3,
        // so a valid answer is 3 to 25 characters long.
        answerEt.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(25),
                MobileFilterUtils.getInputFilterWithoutSpacesAndSymbols()});
        reenterAnswerEt = rootView.findViewById(R.id.etransfers_contact_edit_form_reenter_answer_et);
        reenterAnswerEt.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(25),
                MobileFilterUtils.getInputFilterWithoutSpacesAndSymbols()});
        continueBtn = rootView.findViewById(R.id.etransfers_contact_edit_form_continue_btn);
        cancelButton = rootView.findViewById(R.id.etransfers_contact_edit_form_cancel_button);
        notificationMethodPv = rootView.findViewById(R.id.etransfers_contact_edit_form_notification_method);
        countryEt = rootView.findViewById(R.id.etransfers_contact_edit_form_country_code);
        // The country code is fixed at +1 and cannot be edited. It is used only to format the
        // phone number shown in the summary; the request receives the number without it.
        countryEt.setText("+1");
        countryEt.setEnabled(false);
        toolTipSecurityDetailsIv = rootView.findViewById(R.id.etransfers_contact_edit_form_security_details_tooltip);
        preferredLanguageRg = rootView.findViewById(R.id.etransfers_contact_edit_form_language_rg);
        defineMaxInputLength();
    }

    private void defineMaxInputLength() {
        MobileViewUtils.defineMaxInputLength(contactNumberEt, MAX_LENGTH_NUMBER);
        MobileViewUtils.defineMaxInputLength(contactEmailEt, MAX_LENGTH_EMAIL);
        MobileViewUtils.defineMaxInputLength(secretQuestionEt, MAX_LENGTH_SECRET_QUESTION);
    }

    private void setListeners() {
        toolTipSecurityDetailsIv.setOnClickListener(view -> {
            // Tapping the icon does nothing until onGetContentSuccess has stored a non-empty
            // tooltip text on the manager.
            if (StringUtils2.isNotEmpty(manager.getAnswerTooltipText())) {
                showTooltipDialog();
            }
        });

        continueBtn.setOnClickListener(view -> {
            // Errors are cleared first, so only the errors from this validation run are shown.
            clearAllErrors();
            if (validateAllFields()) {
                PreferredLanguageEnum preferredLanguageEnum = null;
                // Only the first radio button selects English. Any other state, including no
                // button checked, results in French.
                if (((RadioButton) preferredLanguageRg.getChildAt(0)).isChecked()) {
                    preferredLanguageEnum = PreferredLanguageEnum.ENGLISH_LANGUAGE;
                } else {
                    preferredLanguageEnum = PreferredLanguageEnum.FRENCH_LANGUAGE;
                }
                // When a flag is false, email or phone is passed as null, and generateDetailsList
                // then leaves that row out. The answer is masked for display, while the request
                // below receives it unmasked.
                detailsList = generateDetailsList(
                        contactNameEt.getText(),
                        validateEmail ? contactEmailEt.getText() : null,
                        validatePhoneNumber?getString(R.string.etransfers_profile_mobile_phone_format, countryEt.getText(), FormatterUtils.formatPhoneNumber(contactNumberEt.getText())):null,
                        getString(preferredLanguageEnum.getCode() == PreferredLanguageEnum.ENGLISH_LANGUAGE.getCode() ? R.string.etransfers_contacts_edit_form_english : R.string.etransfers_contacts_edit_form_french),
                        ((SelectionItem) notificationMethodPv.getSelectedItems().get(0)).description,
                        secretQuestionEt.getText(),
                        FormatterClass.formatStringToMaskedPassword(answerEt.getText())
                );

                String title = getString(manager.isEditContact() ? R.string.etransfers_contacts_edit_form_title : R.string.etransfers_contacts_edit_form_add_title);

                bundleObject = TransactionWorkflowObject.buildTransactionWorkflowObject(
                        manager.getTransactionId(),
                        null,
                        null,
                        detailsList,
                        null,
                        title,
                        manager.getTransactionIcon()
                );
                hideAddContactOption();

                // contactId stays null when adding, so a null id marks the request as a new
                // contact rather than an update.
                String contactId = null;
                if (manager.isEditContact()
                        && manager.getContactsResponse()!=null) {
                    contactId = manager.getContactsResponse().getId();
                }
                // The phone number is sent as typed, without the country code or the formatting
                // used in the summary. The notification method is sent as the parsed integer value
                // of the selected table item.
                manager.setAddETransferContactRequest(new AddContactRequest(
                        contactId,
                        contactNameEt.getText(),
                        validateEmail ? contactEmailEt.getText() : null,
                        validatePhoneNumber ? contactNumberEt.getText() : null,
                        preferredLanguageEnum.getCountryCode(),
                        Integer.valueOf(itemValue),
                        secretQuestionEt.getText(),
                        answerEt.getText()));

                // All three workflow steps get the same logo disclaimer HTML, which
                // onGetContentGroupSuccess stores. If that content has not arrived yet, they get
                // whatever the manager currently holds.
                manager.setUmbracoConfirmContent(manager.getLogoDisclaimer());
                manager.setUmbracoOTPContent(manager.getLogoDisclaimer());
                manager.setUmbracoConclusionContent(manager.getLogoDisclaimer());
                manager.setTransactionWorkflowObject(bundleObject);
                manager.goToPage(eTransfersContactsManager.PAGE_PHONE_DETAILS);


            } else {
                // The summary warning appears only when accessibility is enabled. Otherwise the
                // field-level errors set during validation are the only feedback.
                if (AccessibilityUtils.isAccessibilityEnabled(getContext())) {
                    showDialogTopWarningMessage(getString(R.string.warning_incorrect_fields));
                }
            }
        });

        cancelButton.setOnClickListener(view -> showMessageCancel());
    }

    @SuppressLint("MissingPermission")
    private View.OnClickListener addToolbarAddAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A rationale being due opens the settings dialog; an already granted permission
                // opens the edit page; otherwise the permission is requested and the outcome
                // arrives in onRequestPermissionsResult.
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    showGoToSettingsDialog();
                } else if (ValidatePermissions.permissionsAreAllowed(Manifest.permission.READ_CONTACTS)) {
                    manager.goToPage(eTransfersContactsManager.PAGE_EDIT);
                } else {
                    PermissionsUtils.requestMultiplePermissionsIfNeeded(eTransfersContactsEditFragment.this, new String[]{Manifest.permission.READ_CONTACTS}, 55);
                }
            }
        };
    }

    private void showGoToSettingsDialog() {
        CeleroDialogBuilder dialogBuilder = new CeleroDialogBuilder();
        // The app's label is inserted into the permission error text with String.format.
        dialogBuilder.setMessage(String.format(getString(R.string.error_permissions_go_settings), getString(R.string.label_app)));
        dialogBuilder.setSingleButton(true);
        CeleroDialog dialog = dialogBuilder.build();
        dialog.show(getActivity().getSupportFragmentManager(), CeleroDialog.class.getSimpleName());
    }

    private void showTooltipDialog() {
        CeleroDialogBuilder dialogBuilder = new CeleroDialogBuilder();
        dialogBuilder.setMessage(manager.getAnswerTooltipText());
        dialogBuilder.setSingleButton(true);
        dialogBuilder.setCloseButtonText(getContext().getString(R.string.general_close));
        CeleroDialog dialog = dialogBuilder.build();
        // getContext must be a FragmentActivity here, because its support fragment manager shows
        // the dialog.
        dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "CeleroDialog");
    }

    private boolean isEmailValid() {
        // An empty email shows the field's error and fails at once, without calling validateText.
        if (StringUtils2.isEmpty(contactEmailEt.getText())) {
            contactEmailEt.showErrorMessage();
            return false;
        }
        return contactEmailEt.validateText();
    }

    private boolean validateAllFields() {
        // Each check uses &= rather than a short-circuit chain, so every field is validated and
        // shows its own error. For example, a failed name check still lets the email and answer
        // checks run.
        boolean validatePass = true;
        validatePass &= MobileViewUtils.validateEditText(contactNameEt);

        // The assignment applies to the whole || expression. When validatePhoneNumber is false,
        // the right side is skipped, so the phone field never fails and shows no error.
        validatePass &= !validatePhoneNumber||MobileViewUtils.validateEditText(contactNumberEt);

        validatePass &= !validateEmail||isEmailValid();

        validatePass &= MobileViewUtils.validatePicker(notificationMethodPv);
        validatePass &= MobileViewUtils.validateEditText(secretQuestionEt);
        validatePass &= MobileViewUtils.validateEditTextMinSize(answerEt, 3, getString(R.string.etransfers_contact_edit_form_error_answers_invalid));
        validatePass &= MobileViewUtils.validateEditTextMinSize(reenterAnswerEt, 3, getString(R.string.etransfers_contact_edit_form_error_answers_invalid));
        // The match check runs only when both answers are non-empty, so a missing answer is
        // reported only by the length checks. equals makes the comparison case-sensitive.
        if (StringUtils2.isNotEmpty(answerEt.getText()) && StringUtils2.isNotEmpty(reenterAnswerEt.getText()) && !answerEt.getText().equals(reenterAnswerEt.getText())) {
            validatePass = false;
            showDialogTopErrorMessageNoTitle(getString(R.string.etransfers_contact_edit_form_error_answers_match), null);
        }

        return validatePass;
    }



    /**
     * Rows appear in this order: name, email, phone, language, notification method, question,
     * answer. The email and phone rows are skipped when their value is null or empty.
     */
    private ArrayList<Object> generateDetailsList(String name, String email, String phoneNumber, String language, String notificationMethod, String secretQuestion, String answerEncrypted) {
        ArrayList<Object> detailList = new ArrayList<>();
        detailList.add(new ObjectDetailValue(getResources().getString(R.string.etransfers_contacts_edit_form_name), name));

        if (StringUtils2.isNotEmpty(email)) {
            detailList.add(new ObjectDetailValue(getResources().getString(R.string.etransfers_contacts_edit_form_email), email));
        }
        if (StringUtils2.isNotEmpty(phoneNumber)) {
            detailList.add(new ObjectDetailValue(getResources().getString(R.string.etransfers_contacts_edit_form_mobile_phone), phoneNumber));
        }
        detailList.add(new ObjectDetailValue(getResources().getString(R.string.etransfers_contacts_edit_form_preferred_language), language));
        detailList.add(new ObjectDetailValue(getResources().getString(R.string.etransfers_contacts_edit_form_notification_method), notificationMethod));
        detailList.add(new ObjectDetailValue(getResources().getString(R.string.etransfers_contacts_edit_form_secret_question), secretQuestion));
        detailList.add(new ObjectDetailValue(getResources().getString(R.string.etransfers_contacts_edit_form_secret_question_answer), answerEncrypted));
        return detailList;
    }

    /**
     * This clears the errors on all six text inputs. The picker's error state is left as it is.
     */
    private void clearAllErrors() {
        contactNameEt.hideErrorMessage();
        contactNumberEt.hideErrorMessage();
        contactEmailEt.hideErrorMessage();
        secretQuestionEt.hideErrorMessage();
        answerEt.hideErrorMessage();
        reenterAnswerEt.hideErrorMessage();
    }

    @Override
    public void onResume() {
        // The toolbar back arrow takes the same path as the system back action, resetting
        // navigation to the contacts list.
        toolbar.setNavigationOnClickListener(view -> onClickBackPressed());
        hideAddOption();
        showInteracLogo();
        // Only add mode shows the toolbar add action, which starts the contacts-permission flow.
        if (manager.isEditContact()) {
            manager.setCustomTitle(getString(R.string.etransfers_contacts_edit_form_title));
        } else {
            showAddContactOption(addToolbarAddAction());
            manager.setCustomTitle(getString(R.string.etransfers_contacts_edit_form_add_title));
        }
        // A phone contact chosen on the manager is applied once and then cleared, so a later
        // resume does not overwrite the user's edits.
        if (manager.getSelectedPhoneContact() != null ) {
            fillContactData();
            manager.setSelectedPhoneContact(null);
        }
        // A focus accessibility event is sent to the toolbar's sixth child, if it exists.
        if (toolbar != null && toolbar.getChildAt(5) != null) {
            toolbar.getChildAt(5).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }

        super.onResume();
    }

    @Override
    public void onClickBackPressed() {
        manager.resetGoToPage(eTransfersContactsManager.PAGE_LIST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code is not checked. Any result that PermissionsUtils accepts opens the edit
        // page.
        if (PermissionsUtils.checkPermissionsResult(getActivity(), permissions, grantResults, getFragmentManager())) {
            manager.goToPage(eTransfersContactsManager.PAGE_EDIT);
        }
    }

    private void fillContactData() {
        PhoneContactObject phoneContactObject = manager.getSelectedPhoneContact();
        contactNameEt.setText(phoneContactObject.getName());
        if (CollectionUtils.isNotEmpty(phoneContactObject.getPhoneNumbers())) {
            // Only the first phone number and the first email of the contact are used.
            String phoneNumberString = FormatterUtils.stripNonNumeric(phoneContactObject.getPhoneNumbers().get(0));
            contactNumberEt.setText(phoneNumberString);
        } else {
            // Fields are cleared when the contact has no number or email, so values from an
            // earlier contact do not remain.
            contactNumberEt.setText("");
        }

        if (CollectionUtils.isNotEmpty(phoneContactObject.getEmails())) {
            contactEmailEt.setText(phoneContactObject.getEmails().get(0));
        } else {
            contactEmailEt.setText("");
        }
    }

    @Override
    public void onGetGenericTablesResultSuccess(List<GenericItem> genericTableObject, int tag) {
        if (CollectionUtils.isNotEmpty(genericTableObject)) {
            ArrayList<SelectionItem> items = new ArrayList<>();
            // Sorting is by string value, so "10" comes before "2". The sort changes the received
            // list in place, and the label listener indexes that same list, so picker positions
            // match item values.
            Collections.sort(genericTableObject, new Comparator<GenericItem>() {
                @Override
                public int compare(GenericItem o1, GenericItem o2) {
                    return o1.getValue().compareTo(o2.getValue());
                }
            });
            for (GenericItem item : genericTableObject) {
                items.add(new SelectionItem(item.getDisplay()));
            }

            notificationMethodPv.setListItems(items);

            notificationMethodPv.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener() {
                @Override
                public void onTextChanged() {
                    itemValue = genericTableObject.get(notificationMethodPv.getSelectedPositions().get(0)).getValue();

                    contactEmailEt.hideErrorMessage();
                    contactNumberEt.hideErrorMessage();
                    // Picker position 0 turns off phone validation, and position 1 turns off email
                    // validation. Any other position keeps both on. For example, choosing position
                    // 1 sets validateEmail to false and validatePhoneNumber to true.
                    validateEmail =(notificationMethodPv.getSelectedPositions().get(0)!=1);
                    validatePhoneNumber =(notificationMethodPv.getSelectedPositions().get(0)!=0);
                     notificationMethodPv.setTag(itemValue);
                }
            });

        } else {
            // An empty or null table shows a generic server error and leaves the picker without
            // items.
            showDialogTopErrorMessageNoTitle(getString(R.string.error_generic_server_error_message), null);
        }
    }

    @Override
    public void onGetGenericTablesResultFailed(String message, ErrorObj errorObj, int tag) {
        showDialogTopErrorMessageNoTitle(message, errorObj);
    }

    @Override
    public void onGetContentSuccess(ResponseContent response) {
        // Only non-empty text is stored. Otherwise the tooltip icon stays inactive.
        if (response != null && response.getResult() != null && StringUtils2.isNotEmpty(response.getResult().getValueAsText())) {
            manager.setAnswerTooltipText(response.getResult().getValueAsText());
        }
    }

    @Override
    public void onGetContentFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {

        // Set texts from Umbraco
        if (responseContentGroup != null && responseContentGroup.getResult() != null && !CollectionUtils.isEmpty(responseContentGroup.getResult().getContent())) {
            // Each returned item is matched by content id, ignoring case, and several branches can
            // apply within one pass.
            for (ResponseContent.ResponseContentResult responseContentResult : responseContentGroup.getResult().getContent()) {

                //Footer text
                if (responseContentResult.getContentId().equalsIgnoreCase(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER.getTagName()) && StringUtils2.isNotEmpty(responseContentResult.getValueAsText())) {
                    // The HTML is kept on the manager so that Continue can pass it to the confirm,
                    // OTP and conclusion steps.
                    manager.setLogoDisclaimer(responseContentResult.getValueAsHtml());
                    footerTv.setText(FormatterUtils.getHTMLText(responseContentResult.getValueAsHtml()));
                    // Link handling is turned on only when the rendered text contains links.
                    // Otherwise it is reset to null.
                    footerTv.setMovementMethod(FormatterUtils.hasLinksInString(footerTv.getText()) ? LinkMovementMethod.getInstance() : null);
                }

                //Security Disclaimer
                if (responseContentResult.getContentId().equalsIgnoreCase(UmbracoEnum.E_TRANSFERS_EDIT_CONTACTS_BOTTOM.getTagName()) && StringUtils2.isNotEmpty(responseContentResult.getValueAsText()) && manager.isEditContact()) {
                    manager.setSecurityQuestionDisclaimerText(responseContentResult.getValueAsHtml());
                    securityQuestionDisclaimerTv.setText(FormatterUtils.getHTMLText(manager.getSecurityQuestionDisclaimerText()));
                    securityQuestionDisclaimerTv.setMovementMethod(FormatterUtils.hasLinksInString(securityQuestionDisclaimerTv.getText()) ? LinkMovementMethod.getInstance() : null);
                }

                // The edit and add branches differ only in the content id they match, so just one
                // header source applies for the current mode.
                if (manager.isEditContact()
                        && responseContentResult.getContentId().equalsIgnoreCase(UmbracoEnum.E_TRANSFERS_EDIT_CONTACT.getTagName()) && StringUtils2.isNotEmpty(responseContentResult.getValueAsText())) {
                    manager.setAddContactHeaderText(responseContentResult.getValueAsText());
                    headerTv.setText(FormatterUtils.getHTMLText(responseContentResult.getValueAsHtml()));
                    headerTv.setMovementMethod(FormatterUtils.hasLinksInString(headerTv.getText()) ? LinkMovementMethod.getInstance() : null);
                }

                if (!manager.isEditContact()
                        && responseContentResult.getContentId().equalsIgnoreCase(UmbracoEnum.E_TRANSFERS_ADD_CONTACT.getTagName()) && StringUtils2.isNotEmpty(responseContentResult.getValueAsText())) {
                    manager.setAddContactHeaderText(responseContentResult.getValueAsText());
                    headerTv.setText(FormatterUtils.getHTMLText(responseContentResult.getValueAsHtml()));
                    headerTv.setMovementMethod(FormatterUtils.hasLinksInString(headerTv.getText()) ? LinkMovementMethod.getInstance() : null);

                }
            }
            // Views still empty after the loop are hidden. This runs only when the group has
            // content, so a failed or empty response leaves all three visible.
            if (StringUtils2.isEmpty(footerTv.getText())) {
                footerTv.setVisibility(View.GONE);
            }
            if (StringUtils2.isEmpty(securityQuestionDisclaimerTv.getText())) {
                securityQuestionDisclaimerTv.setVisibility(View.GONE);
            }
            if (StringUtils2.isEmpty(headerTv.getText())) {
                headerTv.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj errorObj) {

    }

    private void fillFormFromResponseInfo() {
        // The caller has already checked that the response is non-null.
        ContactsResponse contactsResponse = manager.getContactsResponse();

        if(StringUtils2.isNotEmpty(contactsResponse.getName())){
            contactNameEt.setText(contactsResponse.getName());
        }

        // Only the EMAIL and SMS types are used. If a type appears more than once, the last entry
        // wins.
        for (ItemContact contact : contactsResponse.getContacts()) {

            if (contact.getType().equals("EMAIL")) {
                contactEmailEt.setText(contact.getContact());
            } else if (contact.getType().equals("SMS")) {
                contactNumberEt.setText(contact.getContact());
            }
        }

        if (StringUtils2.isNotEmpty(contactsResponse.getSecretQuestion())) {
            secretQuestionEt.setText(contactsResponse.getSecretQuestion());
        }

        // Language codes are compared ignoring case. A code that matches neither leaves the radio
        // group as it was.
        if(PreferredLanguageEnum.ENGLISH_LANGUAGE.getCountryCode().equalsIgnoreCase(contactsResponse.getPreferredLanguage())){
            ((RadioButton)preferredLanguageRg.getChildAt(0)).setChecked(true);
        }else if(PreferredLanguageEnum.FRENCH_LANGUAGE.getCountryCode().equalsIgnoreCase(contactsResponse.getPreferredLanguage())){
            ((RadioButton)preferredLanguageRg.getChildAt(1)).setChecked(true);
        }

    }

    @Override
    public void showLoading() {
        // The loading overlay is drawn by the root SuperRelativeLayout.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }
}
