/*
 * Runs the first step of cancelling an e-Transfer. It finds the transaction manager fragment
 * already in the activity, fills a key-value list of transaction details and optional top and
 * bottom content text from what the manager holds, and sets up a message input. On confirm it
 * turns the selected transaction and the message into a cancel request, which it hands to the
 * manager before moving to the next page. With a cancel manager, the details are fetched first and
 * the screen is built in the setDetailsUI callback; with a plain manager, the screen is built at
 * once in onCreateView. onCreate must set manager before onCreateView, which reads it.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.transactions.GenericTransactionKeyValueAdapter;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep1Fragment;
import ca.com.melvono.celero.objects.etransfer.Contact;
import ca.com.melvono.celero.objects.etransfer.TransactionResponse;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseFragment;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager;
import ca.com.melvono.celero.pvt.etransfers.ETransfersProfileDto;
import ca.com.melvono.celero.pvt.etransfers.accept.ETransfersAcceptManager;
import ca.com.melvono.celero.pvt.etransfers.cancel.ETransferTransactionCancelManager;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ContactTypeEnum;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferCancelRequest;
import ca.com.melvono.celero.utils.CeleroConstants;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileSessionInformation;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.response.contents.ResponseContent;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class ETransferTransactionStep1CancelFragment extends ETransfersBaseFragment implements ETransfersAcceptManager.OnReceiveETransferInterface, ETransfersBaseManager.OnGetETransfersProfileInterface, ContentView {
    /**
     * Moxy fills this field through the fragment's presenter binder, which is why it is not
     * private.
     */
    @InjectPresenter
    ContentPresenter contentPresenter;

    private CeleroEditText messageInput;
    private TextView umbracoTop;
    private TextView umbracoBottom;
    private View messageToolTip;
    private ETransferTransactionManager manager;
    /**
     * Replaced on each generateDetailsList call. cancelTransaction works on a copy, so the message
     * row it adds never appears in the list on screen.
     */
    ArrayList<Object> detailsList = new ArrayList<>();
    private SuperRelativeLayout rootView;

    /**
     * Asks for the message tooltip text; the reply arrives in onGetContentSuccess, which stores it
     * on the manager for the tooltip click handler.
     */
    private void callUmbraco() {
        contentPresenter.getContent(UmbracoUtils.createContentInput(NewBaseTransactionStep1Fragment.COMPONENT_TAG, UmbracoEnum.TOOLTIPS, UmbracoEnum.TOOLTIPS_E_TRANSFERS_MESSAGE));
    }

    @Override
    protected void buildView() {

    }

    @Override
    protected void fillEtransferWithData(BaseTransactionInput etransfer) {

    }

    private void cancelTransaction() {
        // A message with invalid words stops the cancel here, before any request is built or page
        // change made.
        if (MobileViewUtils.containInvalidWords(messageInput)) {
            return;
        }

        ArrayList<Object> detailsCopy = new ArrayList(detailsList);
        ETransferCancelRequest eTransferCancelRequest;
        // Only replaced when a manager exists; otherwise the contacts are read from this empty
        // response.
        TransactionResponse transactionResponse = new TransactionResponse();
        if (manager != null) {
            manager.formatDetailMessage(detailsCopy, messageInput.getText());
            manager.includeUmbracoContent();
            transactionResponse = manager.getTransactionResponseSelected();
        }

        String recipientName = null;
        String recipientEmail = null;
        String recipientMobile = null;

        // Sorts contacts by type, ignoring case: a blank type is skipped, EMAIL and NAME fill
        // their fields, and any other type counts as mobile. A later contact of the same kind
        // overwrites an earlier one, so two email contacts leave only the second address.
        for (Contact contact : transactionResponse.getContacts()) {
            if (StringUtils2.isEmpty(contact.getType())) continue;
            if (ContactTypeEnum.EMAIL.getName().equalsIgnoreCase(contact.getType())) {
                recipientEmail = contact.getValue();
            } else if (ContactTypeEnum.NAME.getName().equalsIgnoreCase(contact.getType())) {
                recipientName = contact.getValue();
            } else {
                recipientMobile = contact.getValue();
            }
        }

        eTransferCancelRequest = new ETransferCancelRequest(transactionResponse.getTransactionDate(),
                transactionResponse.getTypeEnum().toString(),
                recipientName,
                recipientEmail,
                recipientMobile,
                transactionResponse.getAmount(),
                transactionResponse.getStatus(),
                messageInput.getText(),
                transactionResponse.getCustomerName(),
                transactionResponse.getCustomerAccount());

        final TransactionWorkflowObject transactionWorkflowObject;

        // Without a manager, the request built above is dropped and the page does not change.
        if (manager != null) {
            // The amount is turned into a double and formatted with currency for the workflow
            // summary, and the copied details list, now including the message row, goes with it.
            transactionWorkflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(manager.getTransactionId(), MobileCurrencyUtils.formatAmountWithCurrency(manager.getTransactionResponseSelected().getAmount().doubleValue()), null, detailsCopy, null,
                    manager.getTransactionResponseSelected().getType(), manager.getTransactionIcon());

            manager.seteTransferCancelRequest(eTransferCancelRequest);
            manager.setDetailsListToShow(detailsCopy);
            manager.setTransactionWorkflowObject(transactionWorkflowObject);

            // The request, details and workflow object are all set on the manager before the next
            // page is requested, so the next step can read them.
            manager.nextPage();
        }
    }

    private void formatDetailsList() {
        formatDetailsList(rootView.findViewById(R.id.etransfer_transaction_step_1_cancel_details), generateDetailsList());
    }

    private void formatDetailsList(RecyclerView recyclerView, ArrayList<Object> detailsList) {
        // The layout manager is only set while an activity is attached; the adapter is set in
        // either case.
        if (getActivity() != null)
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new GenericTransactionKeyValueAdapter(R.layout.adapter_key_value_list, detailsList, true, 1));
    }

    private ArrayList<Object> generateDetailsList() {
        // A fresh list on each call keeps rows from doubling when the details are rebuilt. Rows
        // come from the manager in this order: date, type, contact, amount, status. With no
        // manager the list stays empty.
        detailsList = new ArrayList<>();
        if (manager != null) {
            manager.formatDetailDate(detailsList);
            manager.formatDetailType(detailsList, R.string.e_transfer_transactions_details_transaction_type);
            manager.formatDetailContactForType(detailsList);
            manager.formatDetailAmount(detailsList);
            manager.formatDetailStatus(detailsList);
        }
        return detailsList;
    }

    @Override
    public void ShowPopUpError(String error, ErrorObj errorObj) {

    }

    @Override
    public void formatSchedulingFragment(List<GenericItem> itemList) {

    }

    private String getTitle() {
        return getString(R.string.e_transfer_cancel_title);
    }

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();
        // Hides the activity's search toolbar while this step is shown.
        if (getActivity() != null)
            getActivity().findViewById(R.id.toolbar_container_search).setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        if (rootView != null)
            rootView.hideLoadingView();
    }

    public static ETransferTransactionStep1CancelFragment newInstance() {
        return new ETransferTransactionStep1CancelFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Scans every fragment in the activity. The later match wins, and the cancel manager
            // is tested first because it is also an ETransferTransactionManager and would
            // otherwise fall into the second branch.
            for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ETransferTransactionCancelManager) {
                    manager = (ETransferTransactionCancelManager) fragment;
                } else if (fragment instanceof ETransferTransactionManager) {
                    manager = (ETransferTransactionManager) fragment;
                }
            }
        }
        // We need to call the details operation from the manager
        if (manager instanceof ETransferTransactionCancelManager) {
            // Passing this as the callback means the details result comes back through
            // setDetailsUI, which builds the screen for this path.
            manager.callDetailsOperation(NewBaseTransactionStep1Fragment.COMPONENT_TAG, this);
            manager.setBaseView(this);
            ((ETransferTransactionCancelManager) manager).getUmbracoContent();
        } else if (manager instanceof ETransferTransactionManager) {
            manager.setBaseView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_etransfer_transaction_step_1_cancel, container, false);
        callUmbraco();
        // We need to check if we call detail for this data or not.
        if (manager instanceof ETransferTransactionCancelManager) {
            manager.setConfirmationTopMessage(getString(R.string.e_transfer_cancel_confirmation_label));
            manager.setSuccessMessage(getString(R.string.e_transfer_cancel_success_label));
            // The profile check reports back through onGetETransfersProfileSuccess or
            // onGetETransfersProfileFailed.
            manager.validateETransfersProfile(manager, rootView, this, NewBaseTransactionStep1Fragment.COMPONENT_TAG);
        } else if (manager instanceof ETransferTransactionManager) {
            manager.setConfirmationTopMessage(getString(R.string.e_transfer_cancel_confirmation_label));
            manager.setSuccessMessage(getString(R.string.e_transfer_cancel_success_label));
            // With a plain manager, the details are already known, so the list, buttons, content
            // text and message input are built right away.
            formatDetailsList();
            showButtonContinue();
            showUmbracoTop();
            showMessage();
            showUmbracoBottom();
        }
        // Runs on both paths, so a loading view shown earlier is cleared once the layout is
        // inflated.
        hideLoading();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The logo is hidden before the base class tears down.
        hideInteracLogo();
        super.onDestroy();
    }

    @Override
    public void onGetETransfersProfileFailed(String error, ErrorObj rawError) {

    }

    @Override
    public void onGetETransfersProfileSuccess(ResponseObjectResult<ETransfersProfileDto> responseObjectResult) {
        if (responseObjectResult != null && responseObjectResult.getResult() != null) {
            // Saves the Interac profile flag in the session singleton; a null response or result
            // leaves the stored flag unchanged.
            MobileSessionInformation.getSingleton().setHasInteracProfile(responseObjectResult.getResult().getHasInteracProfile());
        }
    }

    @Override
    public void onResume() {
        // Title and transaction id are set again on each resume, so they are restored after other
        // screens have changed them on the shared manager.
        if (manager != null) {
            manager.setCustomTitle(getTitle());
            manager.setTransactionId(CeleroConstants.TransactionIDs.ETRANSFERS_CANCEL);
        }
        super.onResume();
        showInteracLogo();
    }

    @Override
    public void setDetailsUI(String fee, String effectiveDate, String totalCharge, boolean needsAccountSetup) {
        showUmbracoTop();
        formatDetailsList();
        showMessage();
        showUmbracoBottom();
        showButtonContinue();
    }

    @Override
    public void showLoading() {
        if (rootView != null) rootView.showLoadingView();
    }

    private void showButtonContinue() {
        EbkButton confirmButton = rootView.findViewById(R.id.etransfer_transaction_step_1_cancel_confirm_btn);
        // Confirm starts the cancel; the second button calls showMessageCancel from the base
        // fragment.
        confirmButton.setOnClickListener(view -> cancelTransaction());

        EbkButton cancelButton = rootView.findViewById(R.id.etransfer_transaction_step_1_cancel_cancel_btn);
        cancelButton.setOnClickListener(v -> showMessageCancel());
    }

    private void showMessage() {
        messageToolTip = rootView.findViewById(R.id.etransfer_transaction_step_1_cancel_message_info_iv);
        messageToolTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tooltip is read when clicked, so text that arrives after setup is still
                // shown; empty text opens no dialog.
                if (StringUtils2.isNotEmpty(manager.getMessageTooltip())) {
                    showTooltipDialog(manager.getMessageTooltip());
                }
            }
        });
        messageInput = rootView.findViewById(R.id.etransfer_transaction_step_1_cancel_message_cet);
        // Limits the message to 400 characters and attaches a watcher that flags invalid words
        // with the general invalid-word text.
        MobileViewUtils.defineMaxInputLength(messageInput, 400);
        messageInput.addTextChangedListener(MobileViewUtils.getTextWatcherInvalidWord(messageInput, getString(R.string.general_invalid_word_query), true));
    }

    private void showTooltipDialog(String message) {
        CeleroDialogBuilder celeroDialogBuilder = new CeleroDialogBuilder();
        celeroDialogBuilder.setMessage(message);
        celeroDialogBuilder.setSingleButton(true);
        celeroDialogBuilder.setCloseButtonText(getString(R.string.general_close));
        // The dialog is shown through the activity's fragment manager under the tag
        // "CeleroDialog".
        celeroDialogBuilder.build().show(getActivity().getSupportFragmentManager(), "CeleroDialog");
    }

    private void showUmbracoBottom() {
        ResponseContent.ResponseContentResult result = null;
        if (manager != null) {
            result = manager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER);
        }
        // The bottom text view is only made visible when the manager has non-empty disclaimer
        // content; otherwise it is left as the layout defines it.
        if (result != null && !StringUtils2.isEmpty(result.getValueAsText())) {
            umbracoBottom = rootView.findViewById(R.id.etransfer_transaction_step_1_cancel_umbraco_bottom_tv);
            umbracoBottom.setVisibility(View.VISIBLE);
            umbracoBottom.setText(FormatterUtils.getHTMLText(result.getValueAsHtml()));
            // Link handling is turned on only when the rendered HTML contains links.
            umbracoBottom.setMovementMethod(FormatterUtils.hasLinksInString(umbracoBottom.getText()) ? LinkMovementMethod.getInstance() : null);
        }
    }

    private void showUmbracoTop() {
        ResponseContent.ResponseContentResult result = null;
        if (manager != null) {
            result = manager.getContentWithID(UmbracoEnum.E_TRANSFERS_CANCEL_TRANSACTION);
        }
        // Same rule as the bottom text: only non-empty cancel content makes the top view visible
        // and fills it.
        if (result != null && !StringUtils2.isEmpty(result.getValueAsText())) {
            umbracoTop = rootView.findViewById(R.id.etransfer_transaction_step_1_cancel_umbraco_top_tv);
            umbracoTop.setVisibility(View.VISIBLE);
            umbracoTop.setText(FormatterUtils.getHTMLText(result.getValueAsHtml()));
            umbracoTop.setMovementMethod(FormatterUtils.hasLinksInString(umbracoTop.getText()) ? LinkMovementMethod.getInstance() : null);
        }
    }

    @Override
    public void onGetContentSuccess(ResponseContent responseContent) {
        // Only non-empty tooltip text is stored, so a blank reply keeps any tooltip text already
        // held.
        if (manager != null && responseContent != null && responseContent.getResult() != null && StringUtils2.isNotEmpty(responseContent.getResult().getValueAsText())) {
            manager.setMessageTooltip(responseContent.getResult().getValueAsText());
        }
    }

    @Override
    public void onGetContentFailed(String message, ErrorObj errorObj) {

    }
}
