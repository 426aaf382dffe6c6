/*
 * Runs a four-page transaction flow that loads incoming e-transfer details from a value stored in
 * the page data, then submits one shared FulfillExecuteRequest twice through FulFillPresenter:
 * first as a simulation, then for real. The presenter answers through the FulfillView callbacks,
 * which fill that request and pass display values to the step fragment through
 * OnReceiveETransferInterface. Call order matters: callDetailsOperation must succeed before
 * callServiceExecuteETransfer, because onReceiveEtransferSuccess creates the request object. The
 * isSimulation flag, cleared by the first successful execute, decides whether the next success
 * advances a page or completes the transaction. The content presenters separately fill the tooltip
 * text and the group content.
 */
package ca.com.melvono.celero.pvt.etransfers.fulfill;

import android.provider.Settings;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.interfaces.ProductChooserInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.AllApplicationPages;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep1Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep2Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager;
import ca.com.melvono.celero.pvt.etransfers.fulfill.mvp.FulFillPresenter;
import ca.com.melvono.celero.pvt.etransfers.fulfill.mvp.FulfillView;
import ca.com.melvono.celero.pvt.etransfers.fulfill.request.FulfillExecuteRequest;
import ca.com.melvono.celero.pvt.etransfers.fulfill.request.FulfillReceiveRequest;
import ca.com.melvono.celero.pvt.etransfers.fulfill.response.ExecuteFulfillETransferResult;
import ca.com.melvono.celero.pvt.etransfers.fulfill.response.ReceiveFulfillDetailsResult;
import ca.com.melvono.celero.utils.CeleroConstants;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class ETransferFulfillManager extends ETransfersBaseManager implements FulfillView, ContentGroupView, ContentView, ProductChooserInterface {

    /**
     * Hash of the step-1 fragment class, used as the component tag on every presenter request made
     * here, even when the workflow passes its own tag to the execute methods.
     */
    private static final Integer COMPONENT_TAG = NewBaseTransactionStep1Fragment.class.hashCode();

    @InjectPresenter
    FulFillPresenter fulFillPresenter;
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;
    @InjectPresenter
    ContentPresenter contentPresenter;

    private String operationId;
    /**
     * Workflow callback stored by the execute methods; it is completed only when the non-simulated
     * execution succeeds.
     */
    private ResponseManagerResult<BaseTransactionOutput> executeTransactionResult;
    private String messageTooltip = "";
    private String dateFormatted = "";
    private String currency = "";
    private String amount;
    private FulfillExecuteRequest fulfillExecuteRequest;
    private ArrayList<Class<? extends NewBaseFragment>> pages;
    /**
     * Starts true and is set back to true by callServiceExecuteETransfer.
     * onExecuteFulfillEtransferSuccess clears it after the first successful call, so one presenter
     * method serves both the simulation and the final execution.
     */
    private boolean isSimulation = true;
    /**
     * Detail rows built by the step fragment. The service charge row is inserted at index 1 after
     * the simulation, so the list must already hold at least one row.
     */
    private ArrayList<Object> detailsListToShow;
    private OnReceiveETransferInterface onReceiveETransfer;
    private ProductChooserInterface productChooserInterface;

    private String successMessage;

    /**
     * Builds the floating share menu with the SharePDF and ShareSystem buttons. As a side effect
     * it resets the payees-management page's data to an empty PageData. The PDF uses the operation
     * id from the workflow presenter's transaction output, while the email object uses the
     * operationId field taken from the received details.
     */
    private FloatingActionShortcutsManager generateFloatingActionButtonOptions() {
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> buttonsOptions = new ArrayList<>();
        PageData pageData = new PageData(null, null, null, null, null);
        AllApplicationPages.getApplicationPage(ApplicationPageTag.GOTO_PAYMENTS_MANAGE_PAYEES).setPageData(pageData);
        FloatingActionShortcutsManager.BottomBarPDFType pdfOperation = FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF;
        FloatingActionShortcutsManager.BottomBarEmailType operationEmail = FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail;
        EmailOperationObject emailOperationObject = new EmailOperationObject(null, operationId);
        buttonsOptions.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        buttonsOptions.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);
        FloatingActionShortcutsManager.GeneralShortcutsPageArgs generalShortcutsPageArgs = new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(buttonsOptions, EbkMenuFloatingActionButton.MainButtonRotationType.Degress90, pdfOperation, operationEmail, getTransactionWorkflowPresenter().getTransactionOutput().getOperationId(), null, null, emailOperationObject, null, null);
        return FloatingActionShortcutsManager.newInstance(generalShortcutsPageArgs, R.drawable.ic_sc_float_main_details);
    }

    // A charge of "0.00" (after the currency symbol) is shown as the free-of-charge notice
    private String parseServiceCharge(String serviceChargeParse) {
        // substring(1) drops exactly one leading character, so "$0.00" becomes the free notice
        // while "$1.50" is returned unchanged. A prefix longer than one character never matches,
        // and the input must not be empty.
        return serviceChargeParse.substring(1).equals("0.00") ? getString(R.string.etransfers_request_service_charge_free_notice) : serviceChargeParse;
    }

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public int getTransactionIcon() {
        return R.drawable.ic_etransfer_send;
    }

    @Override
    public String getTitleCurrentPage() {
        return getString(R.string.etransfer_fulfill_title);
    }

    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        // Built lazily and rebuilt whenever the list is null or empty. Step 1 is the
        // fulfill-specific fragment, and steps 2 to 4 are the shared transaction fragments.
        if (pages == null || pages.isEmpty()) {
            pages = new ArrayList<>();
            pages.add(ETransferFulfillStep1Fragment.class);
            pages.add(NewBaseTransactionStep2Fragment.class);
            pages.add(NewBaseTransactionStep3Fragment.class);
            pages.add(NewBaseTransactionStep4Fragment.class);
        }
        return pages;
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> details) {

    }

    @Override
    public int getTransactionId() {
        return CeleroConstants.TransactionIDs.ETRANSFERS_FULFILL_REQUEST_ID;
    }

    @Override
    public String getTransactionTag() {
        return null;
    }

    @Override
    public String getConfirmationTopMessage() {
        return null;
    }

    @Override
    public String getConclusionTopMessage() {
        int messageRes;
        // A progress status code of 10 selects the pending-operation text; any other code uses the
        // fulfill conclusion label.
        if (getTransactionWorkflowObject().getProgressStatusCode() == 10) {
            messageRes = R.string.transactions_done_pending_operation;
        } else {
            messageRes = R.string.etransfer_fulfill_conclusion_top_label;
        }
        return getString(messageRes);
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        return generateFloatingActionButtonOptions();
    }

    @Override
    public String getSuccessMessage() {
        // Falls back to the base class message when successMessage is null or empty.
        return StringUtils2.isEmpty(successMessage) ? super.getSuccessMessage() : successMessage;
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        return null;
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        return null;
    }

    @Override
    public void onReceiveEtransferSuccess(ReceiveFulfillDetailsResult result) {
        String threadMatrixSessionId = "";
        String amountFormatted = "";

        // The device's ANDROID_ID is sent as threadMatrixSessionId. If the content resolver is
        // null or the id is empty, an empty string is sent instead.
        if (getContext().getContentResolver() != null && StringUtils2.isNotEmpty(Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID))) {
            threadMatrixSessionId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        operationId = result.getId();

        // A new request replaces the earlier one on every successful details load.
        // callServiceExecuteETransfer and both execute methods rely on this object existing.
        fulfillExecuteRequest = new FulfillExecuteRequest();

        if (StringUtils2.isNotEmpty(result.getRequestDate())) {
            // The medium-format date is kept for display, while the request receives the raw date
            // string from the response.
            dateFormatted = MobileDateUtils.formatStringDateToMediumFormat(result.getRequestDate());
            fulfillExecuteRequest.setRequestDate(result.getRequestDate());
        }

        if (StringUtils2.isNotEmpty(result.getCurrency())) {
            // The symbol is kept in a field because the service charge formatting after the
            // simulation reuses it; if the response has no currency, it stays empty.
            currency = MobileCurrencyUtils.getCurrencySymbol(result.getCurrency());
        }

        if (StringUtils2.isNotEmpty(result.getAmount().toString())) {
            // The display string combines the symbol with the double value, while the request
            // receives the amount's own toString form.
            amountFormatted = MobileCurrencyUtils.formatAmountWithCurrency(currency, result.getAmount().doubleValue());
            fulfillExecuteRequest.setAmount(result.getAmount().toString());
        }

        fulfillExecuteRequest.setSender(result.getSenderName());
        fulfillExecuteRequest.setSendBy(result.getSendBy());
        fulfillExecuteRequest.setTransferId(result.getId());
        fulfillExecuteRequest.setEndToEndIdentification(result.getEndToEndIdentification());
        fulfillExecuteRequest.setThreadMatrixSessionId(threadMatrixSessionId);

        // The amount shown stays empty when the amount text is empty.
        onReceiveETransfer.setDetailsUI(result.getSenderName(), amountFormatted, dateFormatted, result.getSendBy());
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        // Content is applied only when the group result holds at least one item; otherwise the
        // existing group content is left unchanged.
        if (responseContentGroup != null && responseContentGroup.getResult() != null && CollectionUtils.isNotEmpty(responseContentGroup.getResult().getContent())) {
            setUmbracoGroupContent(responseContentGroup.getResult().getContent());
        }
    }

    @Override
    public void onGetContentSuccess(ResponseContent responseContent) {
        if (responseContent != null && responseContent.getResult() != null && StringUtils2.isNotEmpty(responseContent.getResult().getValueAsText())) {
            // Without text, the tooltip keeps its previous value, which starts empty;
            // getMessageTooltip returns it.
            messageTooltip = responseContent.getResult().getValueAsText();
        }
    }

    /**
     * Content failures are ignored, so the tooltip and group content keep their defaults.
     */
    @Override
    public void onGetContentFailed(String failedMessage, ErrorObj error) {

    }

    @Override
    public void onGetContentGroupFailed(String failedMessage, ErrorObj error) {

    }

    @Override
    public void onReceiveEtransferFailed(String failedMessage, ErrorObj error) {
        // Failures of both the details load and the execution go to the same popup on the
        // listener, which callDetailsOperation must have set.
        onReceiveETransfer.ShowPopUpError(failedMessage, error);
    }

    @Override
    public void onExecuteFulfillEtransferSuccess(ResponseObjectResult<ExecuteFulfillETransferResult> result) {
        // Loading is hidden first, so each outcome below starts without the spinner.
        baseView.hideLoading();
        if (result != null && result.getResult() != null && result.getResult().isSuccess()) {
            // The simulation branch clears the flag, adds the service charge row, wraps the rows
            // in a new workflow object with the stored amount, and moves to the next page.
            if (isSimulation) {
                isSimulation = false;
                if (StringUtils2.isNotEmpty(result.getResult().getServiceCharge().toString())) {
                    // The charge returned by the simulation is copied into the request, so the
                    // final call sends it back.
                    fulfillExecuteRequest.setServiceCharge(result.getResult().getServiceCharge().toString());
                    detailsListToShow.add(1, new ObjectDetailValue(getString(R.string.etransfer_fulfill_service_charge_label), parseServiceCharge(MobileCurrencyUtils.formatAmountWithCurrency(currency, result.getResult().getServiceCharge().doubleValue()))));
                }
                TransactionWorkflowObject transactionWorkflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(getTransactionId(), amount, null,
                        detailsListToShow, null, getString(R.string.e_transfer_transactions_details_type_send), getTransactionIcon());
                transactionWorkflowObject.setOperationId(operationId);
                setTransactionWorkflowObject(transactionWorkflowObject);
                nextPage();
            } else {
                // The final branch appends the confirmation number to the existing workflow
                // details, then wraps the result and hands it to the callback stored by the
                // execute method.
                if (StringUtils2.isNotEmpty(result.getResult().getConfirmationNumber())) {
                    getTransactionWorkflowObject().getDetailsList().add(new ObjectDetailValue(getString(R.string.general_confirmation_number), result.getResult().getConfirmationNumber()));
                }
                BaseTransactionOutput output = new BaseTransactionOutput(result);
                executeTransactionResult.onInterfaceResultSuccess(output);
            }
        } else {
            // A null result, or one not flagged successful, shows the top error with an empty
            // message.
            showDialogTopErrorMessage("", null);
        }
    }

    @Override
    public void onExecuteFulfillEtransferFailed(String failedMessage, ErrorObj error) {
        onReceiveETransfer.ShowPopUpError(failedMessage, error);
    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String authenticationWith, String authValue, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> executeTransactionResult) {
        // The callback is stored and the shared request is sent with the current isSimulation,
        // which is false after a successful simulation. The componentTag and
        // transactionWorkflowObject arguments are not used.
        this.executeTransactionResult = executeTransactionResult;
        fulFillPresenter.executeFulFillEtransfer(COMPONENT_TAG, authenticationWith, authValue, fulfillExecuteRequest, isSimulation);
    }

    @Override
    public void executeTransactionWithoutCredentials(
            Integer componentTag,
            TransactionWorkflowObject transactionWorkflowObject,
            @NonNull ResponseManagerResult executeTransactionResult) {
        // Same as the credentials path, but with no authentication type or value.
        this.executeTransactionResult = executeTransactionResult;
        fulFillPresenter.executeFulFillEtransfer(COMPONENT_TAG, null, null, fulfillExecuteRequest, isSimulation);
    }

    protected void callServicesUmbraco() {
        // Two independent requests with the same tag; their results arrive in
        // onGetContentGroupSuccess and onGetContentSuccess in either order.
        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(COMPONENT_TAG, UmbracoEnum.E_TRANSFERS));
        contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG, UmbracoEnum.TOOLTIPS, UmbracoEnum.TOOLTIPS_E_TRANSFERS_MESSAGE));
    }

    protected void callDetailsOperation(OnReceiveETransferInterface onReceiveETransferInterface) {
        // The listener is stored first, so the error branch below and later presenter callbacks
        // can both reach it.
        this.onReceiveETransfer = onReceiveETransferInterface;
        baseView.showLoading();
        // Details come from the "ETRANSFER_DL" entry in the page's other data. A missing or null
        // entry shows the generic server error instead of calling the service.
        if (applicationPage.getPageData().getOtherData().containsKey("ETRANSFER_DL") && applicationPage.getPageData().getOtherData().get("ETRANSFER_DL") != null) {
            String encryptedETransfer = (String) applicationPage.getPageData().getOtherData().get("ETRANSFER_DL");
            FulfillReceiveRequest fulfillReceiveRequest = new FulfillReceiveRequest(encryptedETransfer);
            fulFillPresenter.receiveEtransferDetails(COMPONENT_TAG, fulfillReceiveRequest);
        } else {
            onReceiveETransferInterface.ShowPopUpError(getString(R.string.error_generic_server_error_message), null);
        }
    }

    protected String getMessageTooltip() {
        return messageTooltip;
    }

    protected void callServiceExecuteETransfer(String message, CustomerProduct fromAccount, ArrayList<Object> objectList, String amountToFormat) {
        // Each submit starts again as a simulation, so calling this after a completed simulation
        // repeats the simulation. The request must already exist from onReceiveEtransferSuccess.
        isSimulation = true;
        this.amount = amountToFormat;
        // The list is kept by reference, so the service charge row is inserted into the caller's
        // own list.
        this.detailsListToShow = objectList;
        fulfillExecuteRequest.setAccountNumber(fromAccount.getNumber());
        fulfillExecuteRequest.setMessage(message);
        baseView.showLoading();
        fulFillPresenter.executeFulFillEtransfer(COMPONENT_TAG, null, null, fulfillExecuteRequest, isSimulation);
    }

    @Override
    public void onProductSelected(Object product) {
        // The product choice is forwarded only when a listener has been registered through
        // setProductChooserInterface; otherwise it is dropped.
        if (productChooserInterface != null) {
            productChooserInterface.onProductSelected(product);
        }
    }

    public void setProductChooserInterface(@NonNull ProductChooserInterface productChooserInterface) {
        this.productChooserInterface = productChooserInterface;
    }

    /**
     * Callbacks the step fragment supplies through callDetailsOperation, so it receives the
     * formatted details and the error popups.
     */
    public interface OnReceiveETransferInterface {
        void setDetailsUI(String sender, String amount, String dateFormatted, String sendBy);

        void onHideLoading();

        void ShowPopUpError(String failedMessage, ErrorObj error);
    }
}
