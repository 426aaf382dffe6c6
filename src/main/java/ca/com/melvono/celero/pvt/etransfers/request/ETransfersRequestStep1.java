/*
 * Drives the first screen of an e-Transfer money request, both for a new request and for editing
 * one that already exists. The parent fragment acts as the manager: it fetches content, contacts
 * and accounts and calls back into this fragment, which fills pickers, disclaimers and tooltips as
 * each result arrives, in any order. Shared fields such as the product list, the contact list and
 * the favourite details let late-arriving results still line up with earlier ones. On confirm, the
 * inputs are checked and handed to the manager, which sends them and moves on to the next step.
 */
package ca.com.melvono.celero.pvt.etransfers.request;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroAmountEditText;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.CeleroPickerView;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep1Fragment;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.objects.etransfer.TransactionResponse;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseFragment;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager;
import ca.com.melvono.celero.pvt.etransfers.ETransfersProfileDto;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ContactsResponse;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ContactsResponseCollection;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ItemContact;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.view.ManageContactsView;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferOutgoingRequestOutput;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.ContactDetailsUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.favorites.FavouriteInput;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.utils.GlobalizationAmountUtils;
import com.obledor.android.core.utils.GlobalizationDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ca.com.melvono.celero.utils.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class ETransfersRequestStep1 extends ETransfersBaseFragment implements ETransfersRequestManager.OnGetContentGroupInterface, ETransfersRequestManager.OnETransfersRequestInterface, ETransfersRequestManager.OnETransfersEditRequestInterface, ManageContactsView, ETransfersRequestManager.OnProductsRequestInterface, ETransfersBaseManager.OnGetETransfersProfileInterface {

    /**
     * Identifier derived from the class hash code, so every instance of this fragment shares the
     * same value.
     */
    public static final int TAG = ETransfersRequestStep1.class.hashCode();

    SuperRelativeLayout rootView;

    /**
     * Taken from the parent fragment in onCreate; every network call and every piece of shared
     * transaction state goes through it.
     */
    ETransfersRequestManager manager;
    private FavouriteInput selectedfavorite;
    /**
     * Collects every content group the manager returns. Each new group is appended and the whole
     * list is applied again, so a field seen in a later group overwrites the same field from an
     * earlier one.
     */
    private final ArrayList<ResponseContentGroup> responseArrayList = new ArrayList<>();
    /**
     * Set from page data or by initViewForFavourite; kept so that selectFavouriteAccount can run
     * again once the products arrive.
     */
    private ETransfersRequestInput favoriteDetails;
    /**
     * Date from the hosting activity; it sets the first and last day the payment-due-date picker
     * allows.
     */
    private Date coreDate;
    /**
     * Same order as the items in accountsPicker, so a picker position can be used as an index into
     * this list.
     */
    private ArrayList<CustomerProduct> customerProducts;
    private String serviceCharge;

    CeleroPickerView contactsPicker;
    CeleroPickerView accountsPicker;
    CeleroPickerView paymentDatePicker;

    CeleroAmountEditText amountInput;
    CeleroEditText invoiceNumberInput;
    CeleroEditText messageInput;

    private View invoiceTooltipIcon;
    private View paymentDueDateTooltipIcon;
    private View messageTooltipIcon;
    private String invoiceNumberTooltipMessage;
    private String paymentDueDateTooltipMessage;
    private String messageTooltipMessage;


    TextView disclaimerTop;
    TextView disclaimerBottom;

    /**
     * Built in the same order as the contacts picker items, so initViewForFavourite can turn a
     * matching name into a picker position.
     */
    private ArrayList<SelectionItem> listContacts;
    TextView requestFromHeader;
    TextView editRequestContactName;
    TextView editRequestContactPhone;
    TextView editRequestContactEmail;
    TextView editRequestFromHeader;

    View agreementLayout;
    TextView agreementLabel;
    TextView agreementError;
    CheckBox agreementCheckbox;

    private View emptyViewLayout;
    private TextView emptyViewMessage;

    private LinearLayout emailLinearLayout;
    private TextView emailValueTv;
    View emailContactDivider;

    private LinearLayout phoneLinearLayout;
    private TextView phoneValueTv;
    View phoneContactDivider;
    TextView depositToLabel;

    private EbkButton cancelButton;

    private EbkButton confirmButton;
    /**
     * Caps on the invoice and message input lengths, applied in buildView.
     */
    private static final int MAX_LENGTH_INVOICE_NUMBER = 120;
    private static final int MAX_LENGTH_MESSAGE = 400;

    /**
     * Only set in edit mode, from the existing transaction; confirmOperation passes it to
     * buildEditRequest.
     */
    private String requestId;
    private View undoButton;
    private String logoDisclaimerString;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resolves the manager, applies any edit data from the page, registers this fragment for
        // the manager's callbacks and starts the content request before the view exists, so the
        // content callback may arrive before rootView or the disclaimer views are set.
        super.onCreate(savedInstanceState);
        showInteracLogo();
        setActionBarTitle(getString(R.string.etransfers_request_page_title));

        manager = (ETransfersRequestManager) getParentFragment();
        if (manager != null) {
            PageData pageData = null;
            if (getApplicationPage() != null && getApplicationPage().getPageData() != null) {
                pageData = getApplicationPage().getPageData();
            }
            // Page data can carry an existing request to edit; it must reach the manager before
            // the view is built, because buildView and buildProductsPicker ask the manager whether
            // this is an edit.
            if (pageData != null && CollectionUtils.isNotEmpty(pageData.getOtherData())) {
                setupEtransferEdit(pageData.getOtherData());
            }
            manager.setBaseView(this);
            manager.setOnGetContentGroupInterface(this);
            manager.setETransfersRequestInterface(this);
            manager.setOnETransfersEditRequestInterface(this);
            manager.getUmbracoContent(NewBaseTransactionStep1Fragment.COMPONENT_TAG);
        }
        // Keeps the favourite chosen earlier in the workflow; getFavourite uses it to prefill the
        // form once the contacts have loaded.
        if (manager.getTransactionWorkflowPresenter().getFavourite() != null) {
            selectedfavorite = manager.getTransactionWorkflowPresenter().getFavourite();
        }
        ((NewBaseFragment) getParentFragment()).formatToolbarIcons();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loading stays visible until a content callback hides it; the empty view starts hidden
        // and is only shown when contacts or accounts are missing.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_e_transfers_request, container, false);
        showLoading();
        rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);

        // The profile check reports back through onGetETransfersProfileSuccess or
        // onGetETransfersProfileFailed, and both of them call buildView.
        validateETransfersProfile(manager, rootView, this, NewBaseTransactionStep1Fragment.COMPONENT_TAG);
        return rootView;
    }

    @Override
    protected void buildView() {
        // Without an Interac profile the form is never bound, so the fields stay null and no
        // contact or product requests go out.
        if (!validateHasInteracProfile(rootView, manager)) {
            return;
        }
        // Contacts and products are requested first, and their callbacks fill the pickers bound
        // further down; both requests pass this fragment as the listener.
        manager.getContactsList(NewBaseTransactionStep1Fragment.COMPONENT_TAG, this);
        manager.getProductsList(NewBaseTransactionStep1Fragment.COMPONENT_TAG, this);
        coreDate = ((PrivateActivityWithNavigation) getActivity()).getCoreDate();
        emailLinearLayout = rootView.findViewById(R.id.e_transfers_request_contact_email_ll);
        phoneLinearLayout = rootView.findViewById(R.id.e_transfers_request_contact_phone_ll);
        emailValueTv = rootView.findViewById(R.id.e_transfers_request_contact_email_value);
        emailContactDivider = rootView.findViewById(R.id.contact_email_divider);
        phoneValueTv = rootView.findViewById(R.id.e_transfers_request_contact_phone_value);
        phoneContactDivider = rootView.findViewById(R.id.contact_phone_divider);
        amountInput = rootView.findViewById(R.id.e_transfers_request_amount_input);
        invoiceNumberInput = rootView.findViewById(R.id.e_transfers_request_invoice_input);
        // Example: with the cap of 120, a 121st character typed into the invoice field is not
        // accepted; the message field stops at 400.
        MobileViewUtils.defineMaxInputLength(invoiceNumberInput, MAX_LENGTH_INVOICE_NUMBER);
        messageInput = rootView.findViewById(R.id.e_transfers_request_message_input);
        MobileViewUtils.defineMaxInputLength(messageInput, MAX_LENGTH_MESSAGE);

        invoiceTooltipIcon = rootView.findViewById(R.id.e_transfers_request_invoice_tooltip);
        invoiceTooltipIcon.setContentDescription(getString(R.string.etransfers_accessibility_interac_tooltip));
        messageTooltipIcon = rootView.findViewById(R.id.e_transfers_request_message_tooltip);
        messageTooltipIcon.setContentDescription(getString(R.string.etransfers_accessibility_interac_tooltip));
        paymentDueDateTooltipIcon = rootView.findViewById(R.id.e_transfers_request_payment_due_date_tooltip);
        paymentDueDateTooltipIcon.setContentDescription(getString(R.string.etransfers_accessibility_interac_tooltip));

        emptyViewLayout = rootView.findViewById(R.id.empty_view);
        emptyViewMessage = emptyViewLayout.findViewById(R.id.acu_empty_view_description);

        agreementLayout = rootView.findViewById(R.id.e_transfers_request_agreement);
        agreementCheckbox = rootView.findViewById(R.id.agreement_checkbox);
        agreementLabel = rootView.findViewById(R.id.agreement_label);
        // The label is hidden from accessibility services and its text is set on the checkbox as
        // its description, so screen readers announce the consent once, on the control itself.
        agreementLabel.setText(getString(R.string.etransfers_request_form_consent));
        agreementLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        agreementCheckbox.setContentDescription(agreementLabel.getText());

        agreementError = rootView.findViewById(R.id.agreement_error);
        agreementError.setText(getString(R.string.etransfers_request_form_error_select_checkbox));
        rootView.findViewById(R.id.agreement_link).setVisibility(View.GONE);

        // Ticking the box resets its drawable and hides the agreement error that isInputDataValid
        // showed.
        agreementCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agreementCheckbox.setButtonDrawable(R.drawable.checkbox);
                agreementError.setVisibility(View.GONE);
            }
        });

        disclaimerTop = rootView.findViewById(R.id.e_transfers_request_disclaimer_top);
        disclaimerBottom = rootView.findViewById(R.id.e_transfers_request_disclaimer_bottom);
        contactsPicker = rootView.findViewById(R.id.e_transfers_request_contact);
        accountsPicker = rootView.findViewById(R.id.e_transfers_request_deposit_to_picker);
        // Applies content that came back before the disclaimer views were bound; content that
        // arrives later is applied in onGetContentGroupSuccess instead.
        if (CollectionUtils.isNotEmpty(responseArrayList)) {
            setUmbracoContent(responseArrayList);
        }

        paymentDatePicker = rootView.findViewById(R.id.e_transfers_request_payment_due_date_picker);
        // Due dates range from the core date to 30 days after it; for example, with a core date on
        // the 1st of a 31-day month, the last allowed day is the 31st.
        paymentDatePicker.setMinDate(coreDate);
        paymentDatePicker.setMaxDate(MobileDateUtils.datePlusDays(coreDate, 30));
        depositToLabel = rootView.findViewById(R.id.e_transfers_request_deposit_to_header);
        requestFromHeader = rootView.findViewById(R.id.e_transfers_request_request_from_header);
        editRequestFromHeader = rootView.findViewById(R.id.e_transfers_request_edit_request_from_header);
        editRequestContactName = rootView.findViewById(R.id.e_transfers_request_edit_contact_name);
        editRequestContactEmail = rootView.findViewById(R.id.e_transfers_request_edit_contact_email);
        editRequestContactPhone = rootView.findViewById(R.id.e_transfers_request_edit_contact_phone);
        // Edit mode swaps in a read-only contact header and hides the fields that cannot be
        // changed on an existing request.
        if (manager.isEditTransaction()) {
            showLayoutToEdit();
        }


        confirmButton = rootView.findViewById(R.id.e_transfers_request_continue_button);

        cancelButton = rootView.findViewById(R.id.etransfer_request_cancel_button);
        cancelButton.setOnClickListener(view -> {
            showMessageCancel();
        });

        // After valid input, the button stays disabled for 3000 ms so a second tap cannot send the
        // request twice; it is enabled again whatever the result.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isInputDataValid()) {
                    confirmButton.setEnabled(false);
                    confirmOperation();
                    confirmButton.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            confirmButton.setEnabled(true);
                        }
                    }, 3000);
                } else {
                /*
                    Show warning message only if accessibility is enabled
                */
                    if (AccessibilityUtils.isAccessibilityEnabled(getContext())) {
                        showDialogTopWarningMessage(getString(R.string.warning_incorrect_fields));
                    }
                }
            }
        });
        // Starts the live invalid-word check on the message, lets touches on the form container
        // hide the keyboard, and wires the tooltip icons.
        initWatchers();
        hideKeyboardFromTouchView(rootView.findViewById(R.id.etransfer_request_money_cl));
        setTooltipListeners();
    }

    /**
     * Fills the form from the transaction held by the manager. It hides the contact picker,
     * agreement, invoice and due-date fields, leaving only account, amount and message open to
     * change.
     */
    private void showLayoutToEdit() {
        ETransferOutgoingRequestOutput.Result transaction = manager.getTransactionResponse();
        requestId = transaction.getRequestId();
        editRequestFromHeader.setVisibility(View.VISIBLE);
        requestFromHeader.setVisibility(View.GONE);
        contactsPicker.setVisibility(View.GONE);
        agreementLayout.setVisibility(View.GONE);
        depositToLabel.setVisibility(View.GONE);
        invoiceNumberInput.setVisibility(View.GONE);
        invoiceTooltipIcon.setVisibility(View.GONE);
        paymentDueDateTooltipIcon.setVisibility(View.GONE);
        paymentDatePicker.setVisibility(View.GONE);
        rootView.findViewById(R.id.e_transfers_request_invoice_label).setVisibility(View.GONE);
        rootView.findViewById(R.id.e_transfers_request_payment_due_date_label).setVisibility(View.GONE);
        accountsPicker.setPickerDialogTopLabelText(getString(R.string.etransfers_request_deposit_to_header));
        accountsPicker.setPickerDialogToolbarTitle(getString(R.string.etransfers_request_deposit_to_header));
        accountsPicker.setPickerFloatingLabelText(getString(R.string.etransfers_request_deposit_to_header));
        // This selection only takes effect if the products have already loaded; otherwise
        // buildProductsPicker does the same matching when they arrive. The loop does not break, so
        // if several products match, the last one wins.
        if (CollectionUtils.isNotEmpty(customerProducts)) {
            for (int i = 0; i < customerProducts.size(); i++) {
                if (customerProducts.get(i).getNumber().equalsIgnoreCase(transaction.getAccountNumber())) {
                    accountsPicker.selectOption(i);
                }
            }
        }
        // The stored amount is shown formatted with its currency; confirmOperation later turns
        // this text back into a number using the selected product's currency.
        amountInput.setText(MobileCurrencyUtils.formatAmountWithCurrency(transaction.getAmount()));
        if (StringUtils.isNotEmpty(transaction.getMessage())) {
            messageInput.setText(transaction.getMessage());
        }
        if (StringUtils.isNotEmpty(transaction.getPaymentDueDate())) {
            paymentDatePicker.getPickerLabel().setText(MobileDateUtils.formatStringDateToMediumFormat(transaction.getPaymentDueDate()));
        }
        // Each contact detail is shown only when present, so a request with only a phone shows no
        // email line.
        if (StringUtils.isNotEmpty(transaction.getContactName())) {
            editRequestContactName.setVisibility(View.VISIBLE);
            editRequestContactName.setText(transaction.getContactName());
        }
        if (StringUtils.isNotEmpty(transaction.getEmail())) {
            editRequestContactEmail.setVisibility(View.VISIBLE);
            editRequestContactEmail.setText(transaction.getEmail());
        }
        if (StringUtils.isNotEmpty(transaction.getMobilePhone())) {
            editRequestContactPhone.setVisibility(View.VISIBLE);
            editRequestContactPhone.setText(transaction.getMobilePhone());
        }
    }

    @Override
    public void onResume() {
        // Shows the toolbar's navigation icon again and refreshes the menu before the base class
        // resumes.
        getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(false);
        updateToolbarMenuForExistingFragment();
        super.onResume();
    }

    private void setupEtransferEdit(HashMap<String, Object> otherData) {
        // Either key may be there on its own; the matching value is cast and given to the manager,
        // even when it is null, as long as at least one of the two is non-null.
        if (otherData.containsKey("etransfer_edit") || otherData.containsKey("etransfer_transaction_selected")) {
            ETransferOutgoingRequestOutput.Result transaction = (ETransferOutgoingRequestOutput.Result) otherData.get("etransfer_edit");
            TransactionResponse transactionSelected = (TransactionResponse) otherData.get("etransfer_transaction_selected");
            if (transaction != null || transactionSelected != null) {
                manager.setTransactionResponse(transaction);
                // The selected transaction from this key is passed to setGoBackToTransactionInfo.
                manager.setGoBackToTransactionInfo(transactionSelected);
            }
        }
    }

    /**
     * Sets the click listeners that show the tooltip dialogs
     */
    private void setTooltipListeners() {
        invoiceTooltipIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An icon does nothing until its tooltip text has come back from
                // setUmbracoContent.
                if (StringUtils.isNotEmpty(invoiceNumberTooltipMessage)) {
                    showTooltipDialog(invoiceNumberTooltipMessage);
                }
            }
        });

        messageTooltipIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNotEmpty(messageTooltipMessage)) {
                    showTooltipDialog(messageTooltipMessage);
                }
            }
        });

        paymentDueDateTooltipIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNotEmpty(paymentDueDateTooltipMessage)) {
                    showTooltipDialog(paymentDueDateTooltipMessage);
                }
            }
        });
    }

    /**
     * Shows a dialog with the given tooltip message
     */
    private void showTooltipDialog(String confDescription) {
        CeleroDialogBuilder builder = new CeleroDialogBuilder();
        builder.setMessage(confDescription);
        builder.setSingleButton(true);
        builder.setCloseButtonText(getContext().getString(R.string.general_close));
        // The context is cast to FragmentActivity to get the support fragment manager, so this
        // assumes the fragment is attached to such an activity.
        builder.build().show(((FragmentActivity) getContext()).getSupportFragmentManager(), "CeleroDialog");
    }


    /**
     * Walks every collected content group and sends each field, by its content id, to the right
     * disclaimer view or tooltip string. Fields whose plain text is empty are skipped.
     */
    private void setUmbracoContent(ArrayList<ResponseContentGroup> content) {
        if (CollectionUtils.isNotEmpty(content)) {
            for (ResponseContentGroup contentGroup : content) {
                // A null or empty group returns from the whole method, so any groups after it in
                // the list are not processed on this pass.
                if (contentGroup == null || contentGroup.getResult() == null || CollectionUtils.isEmpty(contentGroup.getResult().getContent())) {
                    return;
                }
                for (ResponseContent.ResponseContentResult field : contentGroup.getResult().getContent()) {
                    if (StringUtils.isEmpty(field.getValueAsText())) {
                        continue;
                    }
                    if (field.getContentId().equals(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER.getTagName())) {
                        // The HTML form of the logo disclaimer is kept; onETransfersRequestSuccess
                        // passes it to the confirm, conclusion and OTP steps as well.
                        logoDisclaimerString = field.getValueAsHtml();
                        disclaimerBottom.setVisibility(View.VISIBLE);
                        disclaimerBottom.setText(FormatterUtils.getHTMLText(logoDisclaimerString));
                        // The link movement method is attached only when the text contains links,
                        // so a plain disclaimer does not become focusable or clickable.
                        disclaimerBottom.setMovementMethod(FormatterUtils.hasLinksInString(disclaimerBottom.getText()) ? LinkMovementMethod.getInstance() : null);
                        manager.setLogoDisclaimer(logoDisclaimerString);
                    } else if (field.getContentId().equals(UmbracoEnum.E_TRANSFERS_REQUEST_MONEY.getTagName())) {
                        disclaimerTop.setVisibility(View.VISIBLE);
                        disclaimerTop.setText(FormatterUtils.getHTMLText(field.getValueAsHtml()));
                        disclaimerTop.setMovementMethod(FormatterUtils.hasLinksInString(disclaimerTop.getText()) ? LinkMovementMethod.getInstance() : null);
                    } else if (field.getContentId().equals(UmbracoEnum.TOOLTIPS_E_TRANSFERS_INVOICE.getTagName())) {
                        invoiceNumberTooltipMessage = field.getValueAsText();
                    } else if (field.getContentId().equals(UmbracoEnum.TOOLTIPS_E_TRANSFERS_PAYMENT_DUE_DATE.getTagName())) {
                        paymentDueDateTooltipMessage = field.getValueAsText();
                    } else if (field.getContentId().equals(UmbracoEnum.TOOLTIPS_E_TRANSFERS_MESSAGE.getTagName())) {
                        messageTooltipMessage = field.getValueAsText();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the page data means the next time this screen opens, onCreate will not find
        // this visit's edit or favourite data and will not load it again.
        hideInteracLogo();
        getApplicationPage().setPageData(null);
        super.onDestroy();
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup response) {
        // Loading is hidden on the first group to arrive. The content is only applied once the
        // disclaimer views exist; before buildView, buildView applies it itself.
        hideLoading();
        responseArrayList.add(response);
        if (CollectionUtils.isNotEmpty(responseArrayList) && disclaimerTop != null && disclaimerBottom != null) {
            setUmbracoContent(responseArrayList);
        }
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj error) {
        hideLoading();
    }

    /**
     * Validates amount, account and message every time, so each field shows its own error. In edit
     * mode the contact and agreement checks are skipped, because showLayoutToEdit hides those
     * views.
     */
    private boolean isInputDataValid() {
        // The amount and account results are stored separately before they are combined, so both
        // validators run and both show their errors even when the first one fails.
        boolean isValidAmount = amountInput != null && MobileViewUtils.validateAmountEditText(amountInput, getString(R.string.general_enter_amount));
        boolean isValidContractUsed = accountsPicker != null && MobileViewUtils.validatePicker(accountsPicker);
        boolean isValid = isValidAmount && isValidContractUsed;

        if (MobileViewUtils.containInvalidWords(messageInput)) {
            messageInput.setErrorMessage(getString(R.string.general_invalid_word_query));
            messageInput.showErrorMessage();
            isValid = false;
        } else {
            messageInput.hideErrorMessage();
        }

        if (!manager.isEditTransaction()) {
            boolean isValidContactSelected = contactsPicker != null && MobileViewUtils.validatePicker(contactsPicker);
            isValid = isValid && isValidContactSelected;

            // An unticked agreement shows its error and returns false at once, whatever the result
            // of the other checks.
            if (MobileViewUtils.isCheckboxNotChecked(agreementCheckbox)) {
                agreementError.setVisibility(View.VISIBLE);
                return false;
            }
        }

        return isValid;
    }

    @Override
    public void onETransfersRequestSuccess(ETransfersResponse response) {
        // The service charge from the response is written into the manager's request input, and
        // the workflow object is built from the current form before moving on to the next page.
        serviceCharge = response.getServiceCharge();
        manager.setUmbracoConfirmContent(logoDisclaimerString);
        manager.setUmbracoConclusionContent(logoDisclaimerString);
        manager.setUmbracoOTPContent(logoDisclaimerString);
        manager.getETransfersRequestInput().setServiceCharge(serviceCharge);
        manager.setTransactionWorkflowObject(buildTransactionWorkFlowObject());
        manager.nextPage();
    }

    @Override
    public void onETransfersRequestFailed(String message, ErrorObj error) {
        hideLoading();
        showDialogTopErrorMessageNoTitle(message, error);
    }

    @Override
    public void onETransfersEditRequestFailed(String message, ErrorObj error) {
        hideLoading();
        showDialogTopErrorMessageNoTitle(message, error);
    }

    private void confirmOperation() {
        // The due date is sent as an empty string when none is picked, which happens every time in
        // edit mode because that picker is hidden.
        String formattedDueDate = paymentDatePicker.getSelectedDate() != null ? MobileDateUtils.formatDateToMediumFormatString(paymentDatePicker.getSelectedDate()) : "";
        // Both paths convert the amount text to a number using the selected product's currency, so
        // an account must be selected; isInputDataValid checks the account picker before this is
        // called.
        if (manager.isEditTransaction()) {
            manager.buildEditRequest(requestId,
                    String.valueOf(MobileCurrencyUtils.convertAmountStringToAmountDouble(amountInput.getText(), manager.getSelectedCustomerProduct().getCurrency())),
                    messageInput.getText());
            // In edit mode the workflow object is built right away; on a new request it is built
            // in onETransfersRequestSuccess.
            manager.setTransactionWorkflowObject(buildTransactionWorkFlowObject());
        } else {
            // A new request sends amount, invoice number, due date, message and a final empty
            // string, in that order.
            manager.executeRequest(
                    String.valueOf(MobileCurrencyUtils.convertAmountStringToAmountDouble(amountInput.getText(), manager.getSelectedCustomerProduct().getCurrency())),
                    invoiceNumberInput.getText(),
                    formattedDueDate,
                    messageInput.getText(),
                    "");
        }

    }

    private void initWatchers() {
        // Flags invalid words while the user types, with the same message isInputDataValid uses on
        // submit.
        messageInput.addTextChangedListener(MobileViewUtils.getTextWatcherInvalidWord(messageInput, getString(R.string.general_invalid_word_query), true));
    }

    /**
     * Prefills the form from the selected favourite, either from the contact details in the
     * manager's page data under the key "other", or by fetching the favourite's operation details.
     */
    private void getFavourite() {
        if (selectedfavorite == null) {
            return;
        }

        // When the page data holds no other data, the details are requested by operation id; a
        // request input that comes back through fillEtransferWithData is shown by
        // initViewForFavourite.
        if (manager.getPageData() != null && manager.getPageData().getOtherData() != null) {
            ArrayList contactDetails = (ArrayList) manager.getPageData().getOtherData().get("other");
            if ((favoriteDetails = ContactDetailsUtils.convertContactDetailIntoRequestMoneyDetail(contactDetails)) != null) {
                initViewForFavourite(favoriteDetails);
            }
        } else {
            getOperationDetails(selectedfavorite.getOperationId());
        }
    }

    /**
     * Selects the favourite's account once both the favourite and the products are known, in
     * whichever order they arrive.
     */
    private void selectFavouriteAccount() {
        // Stops at the first product whose number matches the favourite's account number, ignoring
        // case. It does nothing while either side is still missing.
        if (favoriteDetails != null && favoriteDetails.getAccountNumber() != null && customerProducts != null) {
            for (int i = 0; i < customerProducts.size(); i++) {
                if (customerProducts.get(i).getNumber().equalsIgnoreCase(favoriteDetails.getAccountNumber())) {
                    accountsPicker.selectOption(i);
                    break;
                }
            }
        }
    }

    @Override
    protected void fillEtransferWithData(BaseTransactionInput baseTransactionInput) {
        if (baseTransactionInput instanceof ETransfersRequestInput) {
            initViewForFavourite((ETransfersRequestInput) baseTransactionInput);
        }
    }

    private void initViewForFavourite(ETransfersRequestInput favoriteDetails) {

        this.favoriteDetails = favoriteDetails;
        selectFavouriteAccount();

        // The amount is shown with the decimal format of the favourite's currency.
        amountInput.setText(MobileCurrencyUtils.formatAmountWithDecimalFormat(String.valueOf(favoriteDetails.getAmount()), GlobalizationAmountUtils.getDecimalFormat(favoriteDetails.getCurrency(), true), true));

        if (StringUtils.isNotEmpty(favoriteDetails.getInvoiceNumber())) {
            invoiceNumberInput.setText(favoriteDetails.getInvoiceNumber());
        }

        if (StringUtils.isNotEmpty(favoriteDetails.getMessage())) {
            messageInput.setText(favoriteDetails.getMessage());
        }

        if (StringUtils.isNotEmpty(favoriteDetails.getPaymentDueDate())) {
            // The stored due date is read with the pattern year-month-day, a literal T, then
            // hours, minutes and seconds; refreshUI updates the picker to show it.
            paymentDatePicker.setSelectedDate(GlobalizationDateUtils.convertStringDateWithPatternToDate(favoriteDetails.getPaymentDueDate(), "yyyy-MM-dd'T'HH:mm:ss"));
            paymentDatePicker.refreshUI();
        }

        // The contact is matched by name, ignoring case, against listContacts, whose order is the
        // same as the picker's. This path runs after onGetETransfersContactsListSuccess has filled
        // that list.
        if (StringUtils.isNotEmpty(favoriteDetails.getContactName())) {
            for (int i = 0; i < listContacts.size(); i++) {
                if (listContacts.get(i).description.equalsIgnoreCase(favoriteDetails.getContactName())) {
                    contactsPicker.selectOption(i);
                    break;
                }
            }
        }
    }

    /**
     * Builds the list of accounts and preselects the default account,
     * or the request's account when editing
     */
    private void buildProductsPicker(final ArrayList<CustomerProduct> responseCustomerProducts) {
        ArrayList<SelectionItem> listCustomerProducts = new ArrayList<>();
        // Stored so that showLayoutToEdit and selectFavouriteAccount can match account numbers to
        // picker positions.
        customerProducts = responseCustomerProducts;
        for (CustomerProduct contract : responseCustomerProducts) {
            listCustomerProducts.add(new SelectionItem(getResources().getString(R.string.favourite_details_transfer_from_value, contract.getName(), contract.getNumber())));
        }

        accountsPicker.setListItems(listCustomerProducts);
        // When the picker label changes, the product at the first selected position becomes both
        // the contract and the selected product on the manager, which confirmOperation reads for
        // the currency.
        accountsPicker.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener() {
            @Override
            public void onTextChanged() {
                manager.setContract(responseCustomerProducts.get(accountsPicker.getSelectedPositions().get(0)));
                manager.setSelectedCustomerProduct(responseCustomerProducts.get(accountsPicker.getSelectedPositions().get(0)));
            }
        });

        // A new request preselects the first product marked as default. In edit mode, the product
        // whose number matches the transaction's account is selected; that loop does not break, so
        // the last match wins.
        if (!manager.isEditTransaction()) {
            for (int position = 0, count = responseCustomerProducts.size(); position < count; position++) {
                if (responseCustomerProducts.get(position).getDefault()) {
                    accountsPicker.selectOption(position);
                    break;
                }
            }
        } else {
            for (int position = 0, count = responseCustomerProducts.size(); position < count; position++) {
                if (responseCustomerProducts.get(position).getNumber().equalsIgnoreCase(
                        manager.getTransactionResponse().getAccountNumber())) {
                    accountsPicker.selectOption(position);
                }
            }
        }
        // Runs last so a favourite's account overrides the default, covering the case where the
        // favourite loaded before the products.
        selectFavouriteAccount();
    }

    private void buildContactPicker(final List<ContactsResponse> contactsResponseList) {
        // A null list leaves the contacts picker without items and without a listener.
        if (contactsResponseList != null) {
            ArrayList<SelectionItem> listCustomerProducts = new ArrayList<>();
            for (ContactsResponse contactsResponse : contactsResponseList) {
                listCustomerProducts.add(new SelectionItem(contactsResponse.getName()));
            }

            contactsPicker.setListItems(listCustomerProducts);
            contactsPicker.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener() {
                @Override
                public void onTextChanged() {
                    // Picker positions match the order of the response list, so the position
                    // selects the same ContactsResponse that supplied the name.
                    manager.setContact(contactsResponseList.get(contactsPicker.getSelectedPositions().get(0)));
                    manager.setSelectedContact(contactsResponseList.get(contactsPicker.getSelectedPositions().get(0)));
                    setupContactLayout(manager.getSelectedContact());
                }
            });
        }
    }

    /**
     * Both rows are hidden and cleared first so nothing from the previously selected contact
     * remains. Then each EMAIL or SMS entry shows its row; a later entry of the same type
     * overwrites an earlier one, and other types are ignored.
     */
    private void setupContactLayout(ContactsResponse contact) {
        emailLinearLayout.setVisibility(View.GONE);
        emailContactDivider.setVisibility(View.GONE);
        emailValueTv.setText("");
        phoneLinearLayout.setVisibility(View.GONE);
        phoneContactDivider.setVisibility(View.GONE);
        phoneValueTv.setText("");
        for (ItemContact itemContact : contact.getContacts()) {
            if ("EMAIL".equals(itemContact.getType())) {
                emailLinearLayout.setVisibility(View.VISIBLE);
                emailContactDivider.setVisibility(View.VISIBLE);
                emailValueTv.setText(itemContact.getContact());
            } else if ("SMS".equals(itemContact.getType())) {
                phoneLinearLayout.setVisibility(View.VISIBLE);
                phoneContactDivider.setVisibility(View.VISIBLE);
                // The phone number is formatted and placed into the Canadian indicator string
                // resource.
                phoneValueTv.setText(String.format(getResources().getString(R.string.general_phone_indicator_canada),
                        FormatterUtils.formatPhoneNumber(itemContact.getContact())));
            }
        }
    }

    /**
     * Bundles the transaction id, the amount formatted with the selected product's currency, that
     * currency, the manager's details list, the page title and the receive icon into the object
     * the workflow shows on later steps.
     */
    private TransactionWorkflowObject buildTransactionWorkFlowObject() {
        return TransactionWorkflowObject.buildTransactionWorkflowObject(manager.getTransactionId(),
                MobileCurrencyUtils.formatAmountWithCurrency(MobileCurrencyUtils.convertAmountStringToAmountDouble(amountInput.getText(), manager.getSelectedCustomerProduct().getCurrency())),
                manager.getSelectedCustomerProduct().getCurrency(), manager.generateDetailsList(null),
                getResources().getString(R.string.etransfers_request_page_title), R.drawable.ic_etransfer_receive);
    }

    @Override
    public void onGetETransfersContactsListSuccess(ContactsResponseCollection response) {
        // A missing or empty contact list replaces the form with the no-contacts empty view.
        if (CollectionUtils.isNotEmpty(response.getContactsResponses())) {
            listContacts = new ArrayList<>();
            for (ContactsResponse contactsResponse : response.getContactsResponses()) {
                listContacts.add(new SelectionItem(contactsResponse.getName()));
            }
            // The favourite is applied only after listContacts and the picker exist, since
            // initViewForFavourite looks up the contact by index.
            buildContactPicker(response.getContactsResponses());
            getFavourite();
        } else {
            showEmptyView(getString(R.string.etransfers_request_form_error_no_contacts));
        }
    }

    @Override
    public void onGetETransfersContactsListFailed(String message, ErrorObj error) {
        showEmptyView(getString(R.string.etransfers_request_form_error_no_contacts));
    }

    @Override
    public void formatSchedulingFragment(List<GenericItem> items) {
    }

    @Override
    public void onProductsRequestSuccess(ArrayList<CustomerProduct> response) {
        // An empty or failed product lookup replaces the form with the no-accounts empty view,
        // since a request needs an account to deposit into.
        if (CollectionUtils.isNotEmpty(response)) {
            buildProductsPicker(response);
        } else {
            showEmptyView(getString(R.string.etransfers_request_form_error_no_accounts));
        }
    }

    @Override
    public void onProductsRequestFailed(String message, ErrorObj error) {
        showEmptyView(getString(R.string.etransfers_request_form_error_no_accounts));
    }

    @Override
    public void onGetETransfersProfileSuccess(ResponseObjectResult<ETransfersProfileDto> response) {
        buildView();
    }

    @Override
    public void onGetETransfersProfileFailed(String message, ErrorObj error) {
        buildView();
    }

    private void showEmptyView(String text) {
        // The main content is hidden even when the empty view is not bound yet, so an early
        // failure still leaves no half-built form on screen.
        rootView.findViewById(R.id.main_content).setVisibility(View.GONE);
        if (emptyViewLayout == null) {
            return;
        }
        emptyViewLayout.setVisibility(View.VISIBLE);
        emptyViewMessage.setText(FormatterUtils.getHTMLText(text));
    }


    @Override
    public void showLoading() {
        // The null check covers callbacks that arrive before onCreateView has set rootView, such
        // as the content request started in onCreate.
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
}
