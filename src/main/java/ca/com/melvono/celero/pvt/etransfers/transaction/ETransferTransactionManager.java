/*
 * Drives the e-Transfer transaction flow: it keeps the list of fetched transactions and the one
 * the user selected, builds labelled detail rows from that selection, and runs a cancel as the
 * workflow's execute step. The selection and cancel request are set from outside, then either
 * execute method stores the workflow callback and calls the injected cancel presenter with the
 * selected transaction's id. The presenter answers through the ETransferCancelView callbacks,
 * which hand the outcome back to that stored callback, so an execute call has to come first. The
 * page list fixes the step order, beginning with the transaction screens and the cancel screen,
 * then the shared base confirmation steps.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction;

import android.view.View;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.AllApplicationPages;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep2Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.objects.etransfer.Contact;
import ca.com.melvono.celero.objects.etransfer.TransactionResponse;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager;
import ca.com.melvono.celero.pvt.etransfers.accept.ETransfersAcceptManager;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ContactTypeEnum;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferCancelPresenter;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferCancelRequest;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferCancelView;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferTransactionSwitchEnum;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferTransactionView;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.TransactionTypeEnum;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ca.com.melvono.celero.utils.CollectionUtils;

import textutils.StringUtils2;

public class ETransferTransactionManager extends ETransfersBaseManager implements ETransferCancelView, ETransferTransactionView {


    /**
     * Taken from the base manager class rather than this one, so every instance sends the same tag
     * to the cancel presenter.
     */
    private static final Integer COMPONENT_TAG = ETransfersBaseManager.class.hashCode();

    public static final String ETRANSFER_EDIT = "etransfer_edit";
    public static final String ETRANSFER_TRANSACTION_SELECTED = "etransfer_transaction_selected";

    /**
     * Set by the presenter binder through this package-visible field; both execute methods
     * dereference it, so binding has to happen before a cancel runs.
     */
    @InjectPresenter
    ETransferCancelPresenter eTransferCancelPresenter;

    /**
     * Created lazily by getDetailsList; a LinkedHashMap keeps the rows in the order they were
     * inserted.
     */
    private LinkedHashMap<String, String> detailsList;
    private ArrayList<Object> detailsListToShow;
    private String confirmationTopMessage;
    /**
     * Boxed, so it stays null until setRenotifySuccess is called.
     */
    private Boolean isRenotifySuccess;
    private String successMessage;
    private String renotifyMessage;

    /**
     * Starts on HISTORY until a caller switches it.
     */
    private ETransferTransactionSwitchEnum eTransferTransactionSwitchEnum = ETransferTransactionSwitchEnum.HISTORY;

    private ArrayList<Class<? extends NewBaseFragment>> pages;

    private List<TransactionResponse> transactionResponseList;

    /**
     * Set through setTransactionResponseSelected or directly, since it is public; the icon and
     * formatDetail methods read it.
     */
    public TransactionResponse transactionResponseSelected;

    /**
     * Sent unchanged with the cancel call; it stays null unless seteTransferCancelRequest runs
     * first.
     */
    ETransferCancelRequest eTransferCancelRequest;

    /**
     * Callback from the most recent execute call; the cancel success and failure handlers and the
     * fetch-failure handler all report into it.
     */
    private ResponseManagerResult<BaseTransactionOutput> executeTransactionResult;

    private String messageTooltip;

    private HistoryInteracListener historyInteracListener;

    @Override
    public String getConfirmationTopMessage() {
        return confirmationTopMessage;
    }

    public void setConfirmationTopMessage(String confirmationTopMessage) {
        this.confirmationTopMessage = confirmationTopMessage;
    }

    /**
     * Receives search taps forwarded from handleSearchSelect, which calls it without a null check,
     * so it must be set before search is offered.
     */
    public interface HistoryInteracListener {
        void onSearchClicked();
    }

    public void setHistoryInteracListener(HistoryInteracListener searchListener) {
        this.historyInteracListener = searchListener;
    }

    /**
     * Stores a one-element id array on the shared e-Transfer history application page, not on this
     * manager.
     */
    public void setTransactionId(int id) {
        AllApplicationPages.getApplicationPage(ApplicationPageTag.GOTO_ETRANSFER_HISTORY).setTransactionIds(new int[]{id});
    }


    @Override
    public String getTitleCurrentPage() {
        return getString(R.string.e_transfer_transactions_title);
    }

    @Override
    protected void handleSearchSelect() {
        historyInteracListener.onSearchClicked();
    }

    public ArrayList<Object> getDetailsListToShow() {
        return detailsListToShow;
    }

    public void setDetailsListToShow(ArrayList<Object> detailsListToShow) {
        this.detailsListToShow = detailsListToShow;
    }

    /**
     * Never returns null: a missing map, including one cleared through setDetailsList(null), is
     * replaced by an empty one.
     */
    public LinkedHashMap<String, String> getDetailsList() {
        if (detailsList == null) {
            detailsList = new LinkedHashMap<>();
        }
        return detailsList;
    }

    public void setDetailsList(LinkedHashMap<String, String> detailsList) {
        this.detailsList = detailsList;
    }

    public String getMessageTooltip() {
        return messageTooltip;
    }

    public void setMessageTooltip(String messageTooltip) {
        this.messageTooltip = messageTooltip;
    }

    public Boolean getRenotifySuccess() {
        return isRenotifySuccess;
    }

    public void setRenotifySuccess(Boolean renotifySuccess) {
        isRenotifySuccess = renotifySuccess;
    }


    /**
     * Falls back to the base class message whenever no message has been stored, as judged by
     * StringUtils2.isEmpty.
     */
    @Override
    public String getSuccessMessage() {
        return StringUtils2.isEmpty(successMessage) ? super.getSuccessMessage() : successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public String getRenotifyMessage() {
        return renotifyMessage;
    }

    public void setRenotifyMessage(String renotifyMessage) {
        this.renotifyMessage = renotifyMessage;
    }


    @Override
    public void setTransactionInput(List<ContactDetailValue> list) {

    }

    /**
     * Offers PDF and system-share shortcuts keyed on the operation id of the current workflow
     * output, so that output must already exist when the button is built.
     */
    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {

        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> listButtonTypes = new ArrayList<>();
        listButtonTypes.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        listButtonTypes.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);

        String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();
        // The first argument is left null; only the operation id identifies what gets emailed.
        EmailOperationObject eObject = new EmailOperationObject(null, operationId);

        FloatingActionShortcutsManager.GeneralShortcutsPageArgs args = new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(listButtonTypes, EbkMenuFloatingActionButton.MainButtonRotationType.Degress90, FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF, FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail, operationId, null, null, eObject, null, null);

        return FloatingActionShortcutsManager.newInstance(args, R.drawable.ic_sc_float_main_details);
    }

    @Override
    public String getTransactionTag() {
        return null;
    }

    @Override
    public int getTransactionId() {
        // Delegates to the id of the page currently shown rather than to the selected transaction.
        return getTransactionIdCurrentPage();
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        return null;
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        return null;
    }

    @Override
    public void addToStoreAndForward(Integer componentInstanceId, TransactionWorkflowObject transactionWorkflowObject, Date scheduleDate, @NonNull ResponseManagerResult<BaseTransactionOutput> addToStoreAndForwardResult) {

    }

    @Override
    public void addToCart(Integer componentInstanceId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> addToCartResult) {

    }

    @Override
    public void editCart(Integer componentInstanceId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> addToCartResult) {

    }


    // Executing the transaction cancels the selected e-Transfer
    @Override
    public void executeTransactionWithoutCredentials(Integer componentInstanceId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult executeTransactionResult) {
        // Store the callback before calling the presenter, because the presenter's answer arrives
        // through onPutETransferCancelSuccess or onPutETransferCancelFailed, which read this
        // field.
        this.executeTransactionResult = executeTransactionResult;
        // The selected transaction must be set before this point; only its id and the stored
        // cancel request go out, while componentInstanceId and the workflow object are not used.
        eTransferCancelPresenter.ETransferCancel(COMPONENT_TAG,transactionResponseSelected.getId(), eTransferCancelRequest);
    }

    @Override
    public void executeTransactionWithCredentials(Integer componentInstanceId, String first, String second, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> executeTransactionResult) {
        // The two credential strings are not used; this path sends the same cancel call as the one
        // without credentials.
        this.executeTransactionResult = executeTransactionResult;
        eTransferCancelPresenter.ETransferCancel(COMPONENT_TAG,transactionResponseSelected.getId(), eTransferCancelRequest);
    }

    @Override
    public String getBtnConfirmLabel() {
        return getString(R.string.celero_continue);
    }

    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        // Built on first use, and rebuilt if an empty list is found; the order here is the step
        // order of the flow.
        if (pages == null || pages.isEmpty()) {
            pages = new ArrayList<>();
            pages.add(ETransferTransactionStep1Fragment.class);
            pages.add(ETransferTransactionStep2Fragment.class);
            // The cancel step comes after the two transaction steps and before the shared base
            // steps 2 to 4.
            pages.add(ETransferTransactionStep1CancelFragment.class);
            pages.add(NewBaseTransactionStep2Fragment.class);
            pages.add(NewBaseTransactionStep3Fragment.class);
            pages.add(NewBaseTransactionStep4Fragment.class);
        }
        return pages;
    }

    @Override
    public void setCustomTitle(String title) {
        // Does nothing when there is no application page or no toolbar config, so the title is
        // only applied once both exist.
        if (getApplicationPage() != null && getApplicationPage().getToolbarPageConfigs() != null) {
            getApplicationPage().getToolbarPageConfigs().setCustomTitle(title);
        }

    }

    @Override
    public void onPutETransferCancelSuccess(ResponseObjectResultDefault response) {
        // Wraps the raw response in the output type the workflow expects before passing it on.
        BaseTransactionOutput result = new BaseTransactionOutput(response);
        executeTransactionResult.onInterfaceResultSuccess(result);

    }

    @Override
    public void onPutETransferCancelFailed(String errorMessage, ErrorObj error) {
        // Passes the message and error object through unchanged to the workflow callback.
        executeTransactionResult.onInterfaceResultFailed(errorMessage,error);
    }

    public void validateETransfersProfile(ETransfersBaseManager eTransfersBaseManager, View view, ETransfersBaseManager.OnGetETransfersProfileInterface onClickListener, int position) {

    }

    public void callDetailsOperation(int position, ETransfersAcceptManager.OnReceiveETransferInterface listener) {
    }



    @Override
    public void onGetETransferTransactionSuccess(List<TransactionResponse> transactionResponse) {

    }

    @Override
    public void onGetETransferTransactionFailed(String errorMessage, ErrorObj error) {
        // A failed transaction fetch is reported through the same execute callback, so it also
        // relies on an earlier execute call having stored it.
        executeTransactionResult.onInterfaceResultFailed(errorMessage,error);

    }

    public void includeUmbracoContent() {

        // Looks up the logo disclaimer content block by its enum id.
        ResponseContent.ResponseContentResult etransfersContent = getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER);

        // The same HTML is used for both the conclusion and confirm areas; when the content is
        // missing or empty, neither is set.
        if (etransfersContent != null && StringUtils2.isNotEmpty(etransfersContent.getValueAsHtml())) {
            setUmbracoConclusionContent(etransfersContent.getValueAsHtml());
            setUmbracoConfirmContent(etransfersContent.getValueAsHtml());
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }


    /**
     * Like the other formatDetail methods, this appends at most one row, and only when the value
     * is present; the caller owns the list, and the order of calls sets the order of the rows.
     * Here the caller also passes the label resource id.
     */
    public void formatDetailType(ArrayList<Object> detailsToShow, int type) {

        if(StringUtils2.isNotEmpty(transactionResponseSelected.getType())) {
            detailsToShow.add(new ObjectDetailValue(getString(type), transactionResponseSelected.getType()));
        }
    }

    public void formatDetailContact(ArrayList<Object> detailsToShow) {

        // The formatter combines every contact into one string; contact rows with separate labels
        // come from formatDetailContactForType.
        String contactsDetails = FormatterUtils.formatContactEtransferDetails(transactionResponseSelected.getContacts());
        if (StringUtils2.isNotEmpty(contactsDetails)) {
            detailsToShow.add(new ObjectDetailValue(getString(R.string.e_transfer_transactions_details_contact), contactsDetails));
        }
    }

    public void formatDetailContactForType(ArrayList<Object> detailsToShow){

        // With no contacts, no rows are added.
        if(CollectionUtils.isEmpty(transactionResponseSelected.getContacts())) {
            return;
        }

        String contactValue = "";
        for (Contact contact : transactionResponseSelected.getContacts()) {
            // Contacts without a type are skipped and produce no row.
            if(StringUtils2.isBlank(contact.getType()))
                continue;

            String type = "";

            if(StringUtils2.isNotEmpty(contact.getValue())){
                contactValue = contact.getValue();
            }

            // Type matching ignores case; any non-blank type that is neither email nor name is
            // treated as a phone, and its value is reformatted with a country code.
            if(ContactTypeEnum.EMAIL.getName().equalsIgnoreCase(contact.getType())) {
                type = getString(R.string.e_transfer_cancel_contact_email);
            }
            else if(ContactTypeEnum.NAME.getName().equalsIgnoreCase(contact.getType())) {
                type = getString(R.string.e_transfer_cancel_contact_name);
            }
            else {
                type = getString(R.string.e_transfer_cancel_contact_phone);
                contactValue = FormatterUtils.formatPhoneNumberWithCountryCode(contactValue);
            }

            // One row is added for each contact that has a type.
            detailsToShow.add(new ObjectDetailValue(type, contactValue));
        }
    }

    public void formatDetailAmount(ArrayList<Object> detailsToShow) {
        if(transactionResponseSelected.getAmount() != null) {
            detailsToShow.add(new ObjectDetailValue(getString(R.string.e_transfer_transactions_details_amount),
                    MobileCurrencyUtils.formatAmountWithCurrency(transactionResponseSelected.getAmount().doubleValue())));
        }
    }

    public void formatDetailAccountNumber(ArrayList<Object> detailsToShow) {
        if(StringUtils2.isNotEmpty(transactionResponseSelected.getAccountNumber())) {
            detailsToShow.add(new ObjectDetailValue(getString(R.string.e_transfer_transactions_details_account_number),
                    String.valueOf(transactionResponseSelected.getAccountNumber())));
        }
    }

    public void formatDetailStatus(ArrayList<Object> detailsToShow) {
        if(StringUtils2.isNotEmpty(transactionResponseSelected.getStatus())) {
            detailsToShow.add(new ObjectDetailValue(getString(R.string.e_transfer_transactions_details_status), transactionResponseSelected.getStatus()));
        }
    }

    public void formatDetailConfirmationNumber(ArrayList<Object> detailsToShow) {
        if(StringUtils2.isNotEmpty(transactionResponseSelected.getConfirmationNumber())) {
            detailsToShow.add(new ObjectDetailValue(getString(R.string.e_transfer_transactions_details_confirmation_number), transactionResponseSelected.getConfirmationNumber()));
        }
    }

    public void formatDetailDate(ArrayList<Object> detailsToShow) {
        if(StringUtils2.isNotEmpty(transactionResponseSelected.getTransactionDate())) {
            detailsToShow.add(new ObjectDetailValue(getString(R.string.e_transfer_transactions_details_transaction_date),
                    MobileDateUtils.formatStringDateToMediumFormat(transactionResponseSelected.getTransactionDate())));
        }
    }

    /**
     * The message text comes from the caller, not from the selected transaction.
     */
    public void formatDetailMessage(ArrayList<Object> detailsToShow, String message) {
        if(StringUtils2.isNotEmpty(message)) {
            detailsToShow.add(new ObjectDetailValue(getString(R.string.e_transfer_transactions_details_message), message));
        }
    }

    public ETransferTransactionSwitchEnum geteTransferTransactionSwitchEnum() {
        return eTransferTransactionSwitchEnum;
    }

    public void seteTransferTransactionSwitchEnum(ETransferTransactionSwitchEnum eTransferTransactionSwitchEnum) {
        this.eTransferTransactionSwitchEnum = eTransferTransactionSwitchEnum;
    }

    public void setTransactionResponseSelected(TransactionResponse transactionResponseSelected) {
        this.transactionResponseSelected = transactionResponseSelected;
    }

    public List<TransactionResponse> getTransactionResponseList() {
        return transactionResponseList;
    }

    public void setTransactionResponseList(List<TransactionResponse> transactionResponseList) {
        this.transactionResponseList = transactionResponseList;
    }

    public TransactionResponse getTransactionResponseSelected() {
        return transactionResponseSelected;
    }

    public void seteTransferCancelRequest(ETransferCancelRequest eTransferCancelRequest) {
        this.eTransferCancelRequest = eTransferCancelRequest;
    }

    @Override
    public int getTransactionIcon() {
        // RECEIVE and REQUEST types get the receive icon; every other type, a missing type or no
        // selection falls back to the send icon.
        if (transactionResponseSelected != null && transactionResponseSelected.getTypeEnum() != null &&
                (TransactionTypeEnum.RECEIVE.getId() == transactionResponseSelected.getTypeEnum() ||
                        TransactionTypeEnum.REQUEST.getId() == transactionResponseSelected.getTypeEnum())) {
            return R.drawable.ic_etransfer_receive;

        } else {
            return R.drawable.ic_etransfer_send;
        }

    }
}
