/*
 * Runs the first step of sending an e-transfer: the user picks a source account, a contact, an
 * amount and an optional message. The parent fragment is cast to the send-money manager, which
 * holds the request, the workflow object and the loaded content that later steps read. Control
 * moves through a chain of callbacks. onCreateView requests content. Both content callbacks pass
 * this fragment to validateETransfersProfile. Both profile callbacks call buildView, which
 * requests the contact list. fillPicker then starts a one-request-at-a-time autodeposit probe over
 * the chosen contact's channels, and the probe result picks which layout is shown. On confirm,
 * validated input becomes a SendMoneyRequest. It goes through simulation or straight to
 * confirmation details, and then the manager moves to its next page.
 */
package ca.com.melvono.celero.pvt.etransfers.sendMoney;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroAmountEditText;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.CeleroPickerView;
import ca.com.melvono.celero.components.productChooser.ProductChooserFragment;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.interfaces.ContentGroupInterface;
import ca.com.melvono.celero.interfaces.ProductChooserInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep1Fragment;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseFragment;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager;
import ca.com.melvono.celero.pvt.etransfers.ETransfersProfileDto;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ContactsResponse;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ContactsResponseCollection;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ItemContact;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.view.ManageContactsView;
import ca.com.melvono.celero.pvt.etransfers.request.ETransfersResponse;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects.IsAutodepositContactRequest;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects.IsAutodepositContactResponse;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects.SendMoneyRequest;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferEditRequestInput;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.ContactDetailsUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.favorites.FavouriteInput;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.utils.GlobalizationAmountUtils;

import java.util.ArrayList;
import java.util.List;

import emoji.EmojiDetector;
import textutils.StringUtils2;

public class SendMoneyFragment extends ETransfersBaseFragment implements ProductChooserInterface, ManageContactsView, ContentGroupInterface, ETransferSendMoneyManager.IsAutoDepositContactInterface, ETransferSendMoneyManager.OnSendMoneyInterface, ETransfersBaseManager.OnGetETransfersProfileInterface {

    private SuperRelativeLayout rootView;
    /**
     * The parent fragment, cast to the send-money manager. Nearly every network call, shared value
     * and page change in this class goes through it.
     */
    private ETransferSendMoneyManager manager;
    private TextView contactNameValue, contactEmailValue, contactPhoneValue, securityQuestionValue;
    private View contactNameLabel, contactNameDivider, contactEmailLabel, contactEmailDivider, contactPhoneLabel,
            contactPhoneDivider, agreementsInput, messageToolTip, securityQuestionLabel, securityQuestionDivider, messageDisclaimer;
    private CheckBox agreementCheckbox;
    private ProductChooserFragment sourceProductChooser;
    private String accountNumber;
    private CustomerProduct selectAccount;
    private CeleroPickerView contactPicker;
    private CeleroAmountEditText amountInput;
    private CeleroEditText messageInput;
    private LinearLayout productNameLL, productSecurityLL, productEmailLL, productPhoneLL;
    /**
     * Set by showLayoutWithAutodeposit and cleared by showLayoutWithoutAutodeposit. validateFields
     * requires the agreement checkbox only while this is true.
     */
    private boolean isAutodepositContact = false;
    private ArrayList<SelectionItem> listContacts;
    /**
     * The contact chosen in the picker. Its channel list is what checkAutoDepositAndShowLayout
     * walks through, and its id and name go into the send request.
     */
    private ContactsResponse selectedContact;
    EbkButton confirmButton, cancelButton;
    /**
     * Result of the latest autodeposit probe. The picker listener resets it to false. It is sent
     * in the request and decides whether the legal name appears in the confirmation details.
     */
    private boolean hasAutoDeposit;
    private FavouriteInput selectedFavourite;
    /**
     * Gate for the probe chain. It is false while a chain is running, so picker changes during
     * that time do not start a second chain. Both autodeposit callbacks set it back to true.
     */
    private boolean serviceLoaded = true;
    /**
     * Contact types already sent in the current probe chain. Another EMAIL entry after the first
     * one is skipped instead of probed again.
     */
    private ArrayList<String> checkedTypes;
    /**
     * Position in selectedContact.getContacts() that the probe chain has reached. When it equals
     * the list size, the chain ends with the non-autodeposit layout.
     */
    private int contactIndex = 0;
    /**
     * Becomes false when a probe fails. The confirm button then shows a generic server error
     * instead of proceeding. A new chain started from the picker listener sets it back to true.
     */
    private boolean isAutoDepositServiceSuccess = true;
    /**
     * Service charge returned by the send-money simulation. If present, goToConfirmationStep
     * formats it into the details list; otherwise that row gets an empty value.
     */
    private String serviceCharge;
    private TransactionWorkflowObject bundleObject;
    private ArrayList<Object> detailsList;
    /**
     * Legal name from the latest autodeposit probe. It is shown on the form and in the
     * confirmation only when autodeposit is on.
     */
    private String selectedContactLegalName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = (ETransferSendMoneyManager) getParentFragment();
        // Preselects the source account when the page data carries a non-empty product number.
        // Otherwise accountNumber stays null and the chooser starts with no preset.
        if(manager != null && manager.getPageData() != null && StringUtils2.isNotEmpty(manager.getPageData().getSelectedProductNumber())){
            accountNumber = manager.getPageData().getSelectedProductNumber();
        }
        // Keeps any favourite from the workflow presenter. getFavourite can then prefill the form
        // once the contacts have loaded.
        if (manager.getTransactionWorkflowPresenter().getFavourite() != null) {
            selectedFavourite = manager.getTransactionWorkflowPresenter().getFavourite();
        }

        ((NewBaseFragment) getParentFragment()).formatToolbarIcons();
        // Retains the fragment instance when the activity is recreated, so the fields above keep
        // their values.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        // Marks the next confirm to go through the send-money simulation. proceedToConfirm reads
        // this flag to choose between simulation and going straight to confirmation.
        manager.setIsSendMoneySimulation(true);
        getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(false);
        updateToolbarMenuForExistingFragment();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.etransfer_send_money, container, false);
        showInteracLogo();
        // The empty state stays hidden and the form visible until the contact-list result decides
        // between them.
        rootView.findViewById(R.id.etransfer_send_money_empty).setVisibility(View.GONE);
        showForm(true);
        // Starts the load chain. The content result arrives in onGetContentGroupSuccess or
        // onGetContentGroupFailed, and either one continues to the profile check.
        manager.callUmbraco(NewBaseTransactionStep1Fragment.COMPONENT_TAG, this);
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroy() {
        hideInteracLogo();
        super.onDestroy();
    }

    @Override
    protected void buildView() {
        // Nothing is built unless validateHasInteracProfile passes, so views and listeners exist
        // only for users with a profile.
        if (validateHasInteracProfile(rootView, manager)) {
            if (manager != null) {
                manager.setBaseView(this);
                manager.setProductChooserInterface(this);
                // Asks for the contact list. The result arrives in
                // onGetETransfersContactsListSuccess or onGetETransfersContactsListFailed, which
                // fill the picker or show the empty state.
                manager.getListContacts(NewBaseTransactionStep1Fragment.COMPONENT_TAG, 0, this);
            }
            initializeViews();
            initializeProductChooser();
            ((TextView) rootView.findViewById(R.id.agreement_label)).setText(getString(R.string.etransfers_send_money_form_autodeposit_consent));
            rootView.findViewById(R.id.agreement_link).setVisibility(View.GONE);
            messageToolTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tooltip text comes from the manager. When it is empty, a tap on the icon
                    // does nothing.
                    if (StringUtils2.isNotEmpty(manager.getMessageTooltip())) {
                        showTooltipDialog(manager.getMessageTooltip());
                    }
                }
            });

            agreementCheckbox.setOnClickListener(getCheckboxListener());
            confirmButton = rootView.findViewById(R.id.etransfer_send_money_confirm_btn);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Validation runs first. A previous autodeposit probe failure then blocks
                    // sending even when every field is valid.
                    if (validateFields()) {
                        if (isAutoDepositServiceSuccess) {
                            // Disables the button for 3000 ms, so repeated taps in that time
                            // cannot start a second request. It is re-enabled after the delay
                            // whatever the outcome.
                            confirmButton.setEnabled(false);
                            proceedToConfirm();
                            confirmButton.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    confirmButton.setEnabled(true);
                                }
                            }, 3000);
                        } else {
                            showDialogTopErrorMessageNoTitle(getResources().getString(R.string.error_generic_server_error_message), null);
                        }

                    } else {
                        // The summary warning dialog appears only when accessibility is on.
                        // Otherwise only the inline messages set by validateFields remain.
                        if (AccessibilityUtils.isAccessibilityEnabled(getContext())) {
                            showDialogTopWarningMessage(getString(R.string.warning_incorrect_fields));
                        }
                    }
                }
            });
            cancelButton = rootView.findViewById(R.id.etransfer_send_money_cancel_button);
            cancelButton.setOnClickListener(view -> showMessageCancel());
            hideKeyboardFromTouchView(rootView.findViewById(R.id.etransfer_send_money_cl));
        }
    }

    @Override
    protected void fillEtransferWithData(BaseTransactionInput data) {
        // Only edit-request inputs prefill the form. Any other BaseTransactionInput is ignored.
        if (data instanceof ETransferEditRequestInput) {
            initViewForFavourite((ETransferEditRequestInput) data);
        }
    }

    @Override
    public void OnSendMoneyFailed(String errorCode, ErrorObj error) {
        showDialogTopErrorMessageNoTitle(errorCode, error);
    }

    @Override
    public void OnSendMoneySuccess(ResponseObjectResult<ETransfersResponse> result) {
        // Called after a successful simulation. The returned service charge is stored before the
        // confirmation details are built, so it can appear there.
        serviceCharge = result.getResult().getServiceCharge();
        goToConfirmationStep();
    }

    private void getFavourite() {
        if (selectedFavourite != null) {
            // Contact details under the "other" key of the page data are converted into an edit
            // input and applied directly. Without that data, the operation is requested by its id.
            if (getPageData() != null && getPageData().getOtherData() != null) {
                initViewForFavourite(ContactDetailsUtils.convertContactDetailIntoSendMoneyDetail((ArrayList) getPageData().getOtherData().get("other")));
            } else {
                getOperationDetails(selectedFavourite.getOperationId());
            }
        }
    }

    private void getSelectedContactContacts() {
        // Only active entries with non-empty text are shown. If several EMAIL or SMS entries
        // qualify, each one overwrites the text of the one before, so the last one wins.
        for (ItemContact contact : selectedContact.getContacts()) {
            if ("EMAIL".equals(contact.getType())) {
                if (StringUtils2.isNotEmpty(contact.getContact()) && contact.isActive()) {
                    productEmailLL.setVisibility(View.VISIBLE);
                    contactEmailDivider.setVisibility(View.VISIBLE);
                    contactEmailValue.setText(contact.getContact());
                }
            }
            if ("SMS".equals(contact.getType())) {
                if (StringUtils2.isNotEmpty(contact.getContact()) && contact.isActive()) {
                    productPhoneLL.setVisibility(View.VISIBLE);
                    contactPhoneDivider.setVisibility(View.VISIBLE);
                    // The phone number is shown formatted. proceedToConfirm removes any '.'
                    // characters from this displayed text before putting it in the request.
                    contactPhoneValue.setText(FormatterUtils.formatPhoneNumber(contact.getContact()));
                }
            }
        }
    }

    private void initializeProductChooser() {
        // The chooser opens with accountNumber preselected when one was passed in. selectAccount
        // is set only through onProductSelected.
        sourceProductChooser = ProductChooserFragment.newInstance(manager.getTransactionId(),
                accountNumber, getString(R.string.product_chooser_my_accounts), null, getString(R.string.etransfers_request_form_error_no_accounts));

        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager != null) {
            // Replaces whatever is in chooser_frame, so a rebuild never stacks two choosers.
            fragmentManager.beginTransaction().replace(R.id.chooser_frame, sourceProductChooser).commit();
        }
    }

    private void initViewForFavourite(ETransferEditRequestInput favourite) {
        if (favourite.getAccountNumber() != null) {
            // Selects the favourite's source account in the chooser by account number.
            sourceProductChooser.onItemClickedAccountNumber(favourite.getAccountNumber());
        }
        if (favourite.getInvoiceNumber() != null) {
            // The invoice number is matched against the picker's entries. Nothing is selected when
            // the contacts are not loaded yet or nothing matches.
            formatContactPicker(favourite.getInvoiceNumber());
        }
        // The amount is formatted with the decimal format for the favourite's currency before it
        // goes into the amount field.
        amountInput.setText(MobileCurrencyUtils.formatAmountWithDecimalFormat(String.valueOf(favourite.getAmount()), GlobalizationAmountUtils.getDecimalFormat(favourite.getCurrency(), true), true));
        if (favourite.getMessage() != null) {
            messageInput.setText(favourite.getMessage());
        }
    }


    private void formatContactPicker(String invoiceNumber) {
        if (CollectionUtils.isNotEmpty(listContacts)) {
            for (int i = 0; listContacts.size() > i; i++) {
                // Matching ignores case, and the loop does not stop at the first hit, so
                // selectOption is called for every match.
                if (listContacts.get(i).description.equalsIgnoreCase(invoiceNumber)) {
                    contactPicker.selectOption(i);
                }
            }
        }
    }

    private void initWatchers() {
        messageInput.addTextChangedListener(MobileViewUtils.getTextWatcherInvalidWord(messageInput, getString(R.string.general_invalid_word_query), false));
    }

    private boolean validateFields() {
        // Every check runs even after one fails, so all invalid fields show their errors in one
        // pass.
        boolean canContinue = true;
        // The consent checkbox is required only for autodeposit contacts. Its error label is shown
        // here and hidden again by getCheckboxListener.
        if (isAutodepositContact && MobileViewUtils.isCheckboxNotChecked(agreementCheckbox)) {
            rootView.findViewById(R.id.agreement_error).setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.agreement_error)).setText(getString(R.string.etransfers_send_money_form_error_select_checkbox));
            canContinue = false;
        }

        if (contactPicker == null || !MobileViewUtils.validatePicker(contactPicker)) {
            canContinue = false;
        }
        if (amountInput == null || !MobileViewUtils.validateAmountEditText(amountInput, getString(R.string.general_enter_amount))) {
            canContinue = false;
        }

        // A message with invalid words or emoji shows an error. Otherwise any earlier message
        // error is cleared. An empty message passes.
        if (MobileViewUtils.containInvalidWords(messageInput) || EmojiDetector.containsEmoji(messageInput.getText())) {
            messageInput.showErrorMessage(getString(R.string.general_invalid_words_emojis_query));
            canContinue = false;
        } else {
            messageInput.hideErrorMessage();
        }

        return canContinue;
    }

    private void proceedToConfirm() {
        // The device's ANDROID_ID is sent when it can be read. When the content resolver is
        // missing or the value is empty, an empty string is sent instead.
        String androidId = "";
        if (getContext().getContentResolver() != null && StringUtils2.isNotEmpty(Settings.Secure.getString(getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID))) {
            androidId = Settings.Secure.getString(getContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        // Builds the request from current view state. Email and phone are null when their rows are
        // empty. The amount is parsed as CAD, and an empty message becomes null. selectAccount and
        // selectedContact must already be set by the chooser and the picker.
        manager.setSendMoneyRequest(new SendMoneyRequest(selectAccount.getNumber(), selectedContact.getId(), selectedContact.getName(),
                (contactEmailValue != null && StringUtils2.isNotEmpty(contactEmailValue.getText())) ? contactEmailValue.getText().toString() : null,
                (contactPhoneValue != null && StringUtils2.isNotEmpty(contactPhoneValue.getText())) ? contactPhoneValue.getText().toString().replace(".", "") : null,
                MobileCurrencyUtils.convertAmountStringToAmountDouble(amountInput.getText(), "CAD"),
                StringUtils2.isNotEmpty(messageInput.getText()) ? messageInput.getText() : null,
                securityQuestionValue.getText().toString(),
                hasAutoDeposit,
                androidId,
                selectedContactLegalName));

        // In simulation mode, the confirmation is built later in OnSendMoneySuccess, after the
        // service charge comes back. Otherwise it is built right away with whatever serviceCharge
        // holds.
        if (manager.isSendMoneySimulation()) {
            manager.executeSendMoneySimulation(NewBaseTransactionStep1Fragment.COMPONENT_TAG, this);
        } else {
            goToConfirmationStep();
        }
    }

    private void goToConfirmationStep() {
        // The source account shows as name, " - ", number. The legal name is passed only when
        // autodeposit is on; otherwise an empty string makes generateDetailsList leave that row
        // out.
        detailsList = generateDetailsList(
                selectAccount.getName() + " - " + selectAccount.getNumber(),
                StringUtils2.isNotEmpty(serviceCharge) ? MobileCurrencyUtils.formatAmountWithCurrency("", serviceCharge) : "",
                selectedContact.getName(),
                hasAutoDeposit ? selectedContactLegalName : "",
                contactEmailValue.getText().toString(),
                contactPhoneValue.getText().toString(),
                securityQuestionValue.getText().toString(),
                MobileCurrencyUtils.formatAmountWithCurrency(amountInput.getText()),
                messageInput.getText()
        );
        bundleObject = TransactionWorkflowObject.buildTransactionWorkflowObject(
                manager.getTransactionId(),
                MobileCurrencyUtils.formatAmountWithCurrency(amountInput.getText()),
                null,
                detailsList,
                getString(R.string.etransfers_send_money_title),
                R.drawable.ic_etransfer_send);

        // The OTP, confirmation and conclusion steps all get the logo disclaimer stored by
        // onGetContentGroupSuccess.
        manager.setUmbracoOTPContent(manager.getLogoDisclaimer());
        manager.setUmbracoConfirmContent(manager.getLogoDisclaimer());
        manager.setUmbracoConclusionContent(manager.getLogoDisclaimer());

        // The workflow object is stored on the manager before nextPage is called.
        manager.setTransactionWorkflowObject(bundleObject);
        manager.nextPage();
    }

    /**
     * Account, service charge, contact and amount rows are always added; the others only when
     * their value is non-empty. Example: no autodeposit, an email but no phone, a security
     * question and no message give six rows in this order: account, service charge, contact,
     * email, security question, amount.
     */
    private ArrayList<Object> generateDetailsList(String account, String serviceCharge, String contact, String legalName, String email, String phone, String securityQuestion, String amount, String message) {
        ArrayList<Object> detailsList = new ArrayList<>();
        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.etransfers_send_money_account), account));
        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.etransfers_request_service_charge), serviceCharge));
        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.etransfers_send_money_form_contact), contact));
        if (StringUtils2.isNotEmpty(legalName)) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.etransfers_send_money_form_contact_legal_name), legalName));
        }
        if (StringUtils2.isNotEmpty(email)) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.etransfers_send_money_form_contact_email), email));
        }
        if (StringUtils2.isNotEmpty(phone)) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.etransfers_send_money_form_contact_mobile_phone), phone));
        }
        if (StringUtils2.isNotEmpty(securityQuestion)) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.etransfers_send_money_form_security_question), securityQuestion));
        }
        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_amount), amount));
        if (StringUtils2.isNotEmpty(message)) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.etransfers_send_money_form_message), message));
        }
        return detailsList;
    }

    @Override
    public void onProductSelected(Object item) {
        // A null selection is ignored, so the previously chosen account stays selected.
        if (item != null) {
            selectAccount = (CustomerProduct) item;
        }
    }

    @Override
    public void onGetETransfersContactsListSuccess(ContactsResponseCollection result) {
        // A non-empty list shows the form and fills the picker. getFavourite runs after
        // fillPicker, so listContacts exists when a favourite's contact is matched. An empty list
        // shows the empty state.
        if (CollectionUtils.isNotEmpty(result.getContactsResponses())) {
            showForm(true);
            fillPicker(result.getContactsResponses());
            getFavourite();
        } else {
            showForm(false);
        }
    }

    @Override
    public void onGetETransfersContactsListFailed(String errorCode, ErrorObj error) {
        // A failed contact load shows the same empty state as an empty list.
        showForm(false);
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        // Header and bottom content are shown only when their text is non-empty; otherwise the
        // views keep their layout visibility.
        displayUmbracoContent(manager.getContentWithID(UmbracoEnum.E_TRANSFERS_SEND_MONEY.getTagName()), (TextView) rootView.findViewById(R.id.etransfer_send_money_header_content));
        displayUmbracoContent(manager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER.getTagName()), (TextView) rootView.findViewById(R.id.etransfer_send_money_bottom_content_tv));
        if (manager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER.getTagName()) != null && StringUtils2.isNotEmpty(manager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER.getTagName()).getValueAsHtml())) {
            // The disclaimer HTML is stored on the manager. The empty state and the later workflow
            // steps read it from there.
            manager.setLogoDisclaimer(manager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER.getTagName()).getValueAsHtml());
        }
        // Content is optional here: success and failure both continue to the profile check.
        validateETransfersProfile(manager, rootView, this, NewBaseTransactionStep1Fragment.COMPONENT_TAG);
    }

    @Override
    public void onGetContentGroupFailed(String errorCode, ErrorObj error) {
        validateETransfersProfile(manager, rootView, this, NewBaseTransactionStep1Fragment.COMPONENT_TAG);
    }

    @Override
    public void onGetETransfersProfileSuccess(ResponseObjectResult<ETransfersProfileDto> result) {
        // Building the view does not depend on the profile result. Both callbacks call buildView,
        // and it checks the profile itself.
        buildView();
    }

    @Override
    public void onGetETransfersProfileFailed(String errorCode, ErrorObj error) {
        buildView();
    }

    private void initializeViews() {
        contactNameLabel = rootView.findViewById(R.id.etransfer_send_money_product_name_ctc_label);
        contactNameValue = rootView.findViewById(R.id.etransfer_send_money_product_name_ctc_value);
        contactNameDivider = rootView.findViewById(R.id.etransfer_send_money_product_name_divider);

        contactEmailLabel = rootView.findViewById(R.id.etransfer_send_money_product_email_ctc_label);
        contactEmailValue = rootView.findViewById(R.id.etransfer_send_money_product_email_ctc_value);
        contactEmailDivider = rootView.findViewById(R.id.etransfer_send_money_product_email_divider);

        contactPhoneLabel = rootView.findViewById(R.id.etransfer_send_money_product_phone_ctc_label);
        contactPhoneValue = rootView.findViewById(R.id.etransfer_send_money_product_phone_ctc_value);
        contactPhoneDivider = rootView.findViewById(R.id.etransfer_send_money_product_phone_divider);

        agreementsInput = rootView.findViewById(R.id.etransfer_send_money_agreements);
        agreementCheckbox = rootView.findViewById(R.id.agreement_checkbox);

        contactPicker = rootView.findViewById(R.id.etransfer_send_money_contact_cpv);
        amountInput = rootView.findViewById(R.id.etransfer_send_money_amount_cet);
        messageInput = rootView.findViewById(R.id.etransfer_send_money_message_cet);

        // Limits the message to 400 characters.
        MobileViewUtils.defineMaxInputLength(messageInput, 400);

        messageToolTip = rootView.findViewById(R.id.etransfer_send_money_message_info_iv);
        messageToolTip.setContentDescription(getString(R.string.etransfers_accessibility_interac_tooltip));
        messageDisclaimer = rootView.findViewById(R.id.etransfer_send_money_message_disclaimer_tv);
        securityQuestionLabel = rootView.findViewById(R.id.etransfer_send_money_product_security_question_ctc_label);
        securityQuestionValue = rootView.findViewById(R.id.etransfer_send_money_product_security_question_ctc_value);
        securityQuestionDivider = rootView.findViewById(R.id.etransfer_send_money_product_security_question_divider);
        productNameLL = rootView.findViewById(R.id.etransfer_send_money_name_ctc_ll);
        productEmailLL = rootView.findViewById(R.id.etransfer_send_money_email_ctc_ll);
        productPhoneLL = rootView.findViewById(R.id.etransfer_send_money_phone_ctc_ll);
        productSecurityLL = rootView.findViewById(R.id.etransfer_send_money_secutiry_ctc_ll);
    }

    private void showLayoutWithAutodeposit() {
        isAutodepositContact = true;
        // With autodeposit, no security question is needed, so its row and the message disclaimer
        // are hidden and the consent block is shown. The email and phone rows are hidden first and
        // then shown again by getSelectedContactContacts for each active channel.
        productSecurityLL.setVisibility(View.GONE);
        productEmailLL.setVisibility(View.GONE);
        productPhoneLL.setVisibility(View.GONE);
        securityQuestionDivider.setVisibility(View.GONE);
        messageDisclaimer.setVisibility(View.GONE);
        agreementsInput.setVisibility(View.VISIBLE);
        contactPhoneDivider.setVisibility(View.GONE);
        contactEmailDivider.setVisibility(View.GONE);
        // The legal-name row appears only when the probe returned a legal name.
        if (StringUtils2.isNotEmpty(selectedContactLegalName)) {
            productNameLL.setVisibility(View.VISIBLE);
            contactNameDivider.setVisibility(View.VISIBLE);
            contactNameValue.setText(selectedContactLegalName);
        } else {
            productNameLL.setVisibility(View.GONE);
            contactNameDivider.setVisibility(View.GONE);
        }

        if (CollectionUtils.isNotEmpty(selectedContact.getContacts())) {
            getSelectedContactContacts();
        }
    }

    private void showLayoutWithoutAutodeposit() {
        isAutodepositContact = false;
        // Without autodeposit, the security-question row is shown, filled with the contact's
        // secret question, and the consent block is hidden.
        productSecurityLL.setVisibility(View.VISIBLE);
        productNameLL.setVisibility(View.GONE);
        productEmailLL.setVisibility(View.GONE);
        productPhoneLL.setVisibility(View.GONE);
        securityQuestionDivider.setVisibility(View.VISIBLE);
        messageDisclaimer.setVisibility(View.VISIBLE);
        agreementsInput.setVisibility(View.GONE);
        contactNameDivider.setVisibility(View.GONE);
        contactPhoneDivider.setVisibility(View.GONE);
        contactEmailDivider.setVisibility(View.GONE);

        if (CollectionUtils.isNotEmpty(selectedContact.getContacts())) {
            getSelectedContactContacts();
        }
        securityQuestionValue.setText(selectedContact.getSecretQuestion());
    }

    private View.OnClickListener getCheckboxListener() {
        return v -> {
            // Any click resets the checkbox drawable and hides the agreement error, whether the
            // box ends up checked or not.
            agreementCheckbox.setButtonDrawable(R.drawable.checkbox);
            rootView.findViewById(R.id.agreement_error).setVisibility(View.GONE);
        };
    }

    private void fillPicker(List<ContactsResponse> contacts) {
        // Picker items are built in the same order as contacts, so a picker position maps straight
        // back to a ContactsResponse.
        listContacts = new ArrayList<>();
        for (ContactsResponse contact : contacts) {
            listContacts.add(new SelectionItem(contact.getName()));
        }
        contactPicker.setListItems(listContacts);
        contactPicker.refreshUI();
        // A single contact is selected automatically, and its autodeposit probe starts at once
        // without waiting for the user.
        if (contacts.size() == 1) {
            contactPicker.selectOption(0);
            selectedContact = contacts.get(0);
            contactIndex = 0;
            if (serviceLoaded) {
                serviceLoaded = false;
                checkedTypes = new ArrayList<>();
                contactIndex = 0;
                checkAutoDepositAndShowLayout();
            }
        }
        contactPicker.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener() {
            @Override
            public void onTextChanged() {
                // Every label change clears the shown channels, the security question and
                // hasAutoDeposit before the new contact is probed. A stale result therefore never
                // carries over to another contact.
                hasAutoDeposit = false;
                contactEmailValue.setText("");
                contactPhoneValue.setText("");
                securityQuestionValue.setText("");
                if (!contactPicker.getSelectedPositions().isEmpty()) {
                    Integer selectedPosition = contactPicker.getSelectedPositions().get(0);
                    selectedContact = contacts.get(selectedPosition);
                    // A change while a chain is still running sets selectedContact but does not
                    // start a new chain.
                    if (serviceLoaded) {
                        serviceLoaded = false;
                        isAutoDepositServiceSuccess = true;
                        checkedTypes = new ArrayList<>();
                        contactIndex = 0;
                        checkAutoDepositAndShowLayout();
                    }
                }
            }
        });
    }

    private void displayUmbracoContent(ResponseContent.ResponseContentResult responseContentResult, TextView textView) {
        // The content is shown only when its plain text is non-empty. The HTML form is rendered,
        // and link movement is set only when the text contains links.
        if (responseContentResult != null && StringUtils2.isNotEmpty(responseContentResult.getValueAsText())) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(FormatterUtils.getHTMLText(responseContentResult.getValueAsHtml()));
            textView.setMovementMethod(FormatterUtils.hasLinksInString(textView.getText()) ? LinkMovementMethod.getInstance() : null);
        }
    }

    /**
     * When show is false, the whole form area is hidden and the empty view shows the stored
     * disclaimer, if any, plus the no-contacts title and description.
     */
    private void showForm(boolean show) {
        if (show) {
            rootView.findViewById(R.id.etransfer_send_money_cl).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.etransfer_send_money_form).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.etransfer_send_money_confirm_btn).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.etransfer_send_money_cancel_button).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.etransfer_send_money_empty).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.etransfer_send_money_cl).setVisibility(View.GONE);
            rootView.findViewById(R.id.etransfer_send_money_empty).setVisibility(View.VISIBLE);
            if (StringUtils2.isNotEmpty(manager.getLogoDisclaimer())) {
                ((TextView) rootView.findViewById(R.id.etransfer_send_money_empty).findViewById(R.id.acu_empty_view_umbraco_bottom))
                        .setText(FormatterUtils.getHTMLText(manager.getLogoDisclaimer()));
            }
            ((TextView) rootView.findViewById(R.id.etransfer_send_money_empty).findViewById(R.id.acu_empty_view_title))
                    .setText(getText(R.string.etransfers_send_money_form_empty_contacts_title));
            ((TextView) rootView.findViewById(R.id.etransfer_send_money_empty).findViewById(R.id.acu_empty_view_description))
                    .setText(getString(R.string.etransfers_send_money_form_empty_contacts_description));
        }
    }

    private void showTooltipDialog(String description) {
        // A message dialog with a single close button.
        CeleroDialogBuilder builder = new CeleroDialogBuilder();
        builder.setMessage(description);
        builder.setSingleButton(true);
        builder.setCloseButtonText(getString(R.string.general_close));
        builder.build().show(getActivity().getSupportFragmentManager(), "CeleroDialog");
    }

    @Override
    public void formatSchedulingFragment(List months) {
    }

    @Override
    public void showLoading() {
        // rootView is null before onCreateView, and loading calls arriving then are ignored.
        if (rootView != null) {
            rootView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (rootView != null) {
            rootView.hideLoadingView();
        }
    }

    private void checkAutoDepositAndShowLayout() {
        // Walks the contact's channels one at a time, sending at most one probe per call. Inactive
        // and already-probed entries are skipped by moving contactIndex forward and calling again.
        // Example with channels [EMAIL inactive, EMAIL a, EMAIL b]: index 0 is skipped, index 1
        // probes a, and if a is negative index 2 is skipped as EMAIL is already checked. Index 3
        // then equals the size and the non-autodeposit layout is shown.
        if (contactIndex == selectedContact.getContacts().size()) {
            showLayoutWithoutAutodeposit();
        } else {
            // Each request carries only one channel, either the email or the mobile phone.
            IsAutodepositContactRequest isAutodepositContactRequest = new IsAutodepositContactRequest();
            ItemContact item = selectedContact.getContacts().get(contactIndex);

            if (item.isActive()) {
                if ("EMAIL".equals(item.getType()) && !checkedTypes.contains(item.getType())) {
                    isAutodepositContactRequest.setEmail(item.getContact());
                } else if ("SMS".equals(item.getType()) && !checkedTypes.contains(item.getContact())) {
                    isAutodepositContactRequest.setMobilePhone(item.getContact());
                } else {
                    contactIndex++;
                    checkAutoDepositAndShowLayout();
                    return;
                }

                // The type is recorded before the call, so another entry of the same type further
                // down is not probed again.
                checkedTypes.add(item.getType());

                manager.callHasAutoDeposit(NewBaseTransactionStep1Fragment.COMPONENT_TAG, this, isAutodepositContactRequest);
            } else {
                contactIndex++;
                checkAutoDepositAndShowLayout();
            }
        }
    }

    @Override
    public void onIsAutoDepositContactFailed(String errorCode, ErrorObj error) {
        // A failed probe ends the chain at once with the security-question layout.
        // isAutoDepositServiceSuccess is set false so that confirming shows a server error.
        serviceLoaded = true;
        showLayoutWithoutAutodeposit();
        isAutoDepositServiceSuccess = false;
    }

    @Override
    public void onIsAutoDepositContactSuccess(ResponseObjectResult<IsAutodepositContactResponse> result) {
        serviceLoaded = true;
        // A null result leaves hasAutoDeposit as it was, which is false after a picker change. The
        // legal name is replaced by each response that has a result, even when that name is null.
        if (result != null && result.getResult() != null) {
            hasAutoDeposit = result.getResult().isSuccess();
            selectedContactLegalName = result.getResult().getLegalName();
        }
        // The first positive probe ends the chain with the autodeposit layout. A negative probe
        // moves on to the next channel.
        if (hasAutoDeposit) {
            showLayoutWithAutodeposit();
        } else {
            contactIndex++;
            checkAutoDepositAndShowLayout();
        }
    }

}
