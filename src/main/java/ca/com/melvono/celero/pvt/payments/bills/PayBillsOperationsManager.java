/*
 * Drives the bill-payment transaction inside the base transaction workflow, across the four pages
 * returned by getPages. The same PayBillsRequest is sent twice through the injected presenter,
 * first as a simulation and then as the real execution. The isSendMoneySimulation flag decides
 * where each reply goes: to the OnPayBillsInterface given to executePayBillsSimulation, or to the
 * ResponseManagerResult given to an execute method. setPayBillsRequest has to be called before
 * anything is sent, and before the token maps or the shortcut menu are requested, because each of
 * them reads that request.
 */
package ca.com.melvono.celero.pvt.payments.bills;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.components.bottomMenu.objects.InsertFavouriteObject;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.interfaces.ProductChooserInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.pvt.transactions.withHeaders.TransactionWithHeadersStep2Fragment;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class PayBillsOperationsManager extends NewBaseTransactionManagerFragment implements PayBillsOperationBaseView, ProductChooserInterface {

    /**
     * Extra values copied from the application page data in onCreate. It stays null when the page
     * or its data is absent.
     */
    protected HashMap<String, Object> otherData;
    /**
     * Starts true, so a reply that arrives before any execute call is treated as a simulation.
     * Each send method sets it before calling the presenter, and a successful simulation clears
     * it.
     */
    private boolean isSendMoneySimulation = true;

    /**
     * Assigned directly by PayBillsOperationsManager$$PresentersBinder rather than created here.
     */
    @InjectPresenter
    PayBillsOperationsPresenter payBillsOperationMakePresenter;
    /**
     * Callback of the current execution. It is stored by the execute methods and read when a
     * non-simulation reply arrives, and it is null until one of them has run.
     */
    private ResponseManagerResult<BaseTransactionOutput> executeTransactionResult;

    private PayBillsDetail payBillsDetail;

    /**
     * Callback of the simulation step, set by executePayBillsSimulation.
     */
    private OnPayBillsInterface onPayBillsInterface;

    private PayBillsRequest payBillsRequest;

    /**
     * Listener that receives forwarded product selections. While it is null, selections go
     * nowhere.
     */
    private ProductChooserInterface productChooserInterface;

    /**
     * Adds the AddFavourite shortcut when true; it is false until setIsRecurring is called.
     */
    private boolean isRecurring;
    /**
     * Conclusion text that is re-applied after every successful reply when it is non-empty.
     */
    private String umbracoConclusionContent;

    private List<ResponseContent.ResponseContentResult> umbracoContent;

    @Override
    public int getTransactionId() {
        return CeleroConstants.TransactionIDs.PAY_BILLS_ID;
    }

    @Override
    public String getTransactionTag() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate. When the application page or its data is missing, neither
        // the page data nor otherData is set.
        if (getApplicationPage() != null && getApplicationPage().getPageData() != null) {
            this.setPageData(getApplicationPage().getPageData());
            PageData pageData = getPageData();
            if (pageData != null) {
                otherData = pageData.getOtherData();
            }
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Turns each bill-payment status into two label/value rows, status first and confirmation
     * number second, and hands the flat list to setAdditionalDetails. Two statuses give four rows
     * in that order. A null status list throws in the loop.
     */
    private void addAdditionalDetail(ResponseObjectResult<BillPaymentsRestResponse> responseObjectResult) {
        List<Object> results = new ArrayList<>();

        for (BillPaymentStatus billPaymentStatus : responseObjectResult.getResult().getBillPaymentStatus()) {
            ObjectDetailValue status = new ObjectDetailValue(getString(R.string.pay_bills_recurring_status), billPaymentStatus.getStatus());
            ObjectDetailValue messageId = new ObjectDetailValue(getString(R.string.pay_bills_recurring_confirm_number), (billPaymentStatus.getBillPaymentId()));

            results.add(status);
            results.add(messageId);
        }
        setAdditionalDetails(results);
    }

    public String getTransactionDescription() {
        return getString(R.string.pay_bills_step_2_title);
    }

    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        List<Class<? extends NewBaseFragment>> list = new ArrayList<>();
        list.add(PayBillsFragment.class);
        list.add(TransactionWithHeadersStep2Fragment.class);
        list.add(NewBaseTransactionStep3Fragment.class);
        list.add(PayBillsStep4Fragment.class);
        return list;
    }

    /**
     * Ignores the contact-detail input; the request arrives through setPayBillsRequest instead.
     */
    @Override
    public void setTransactionInput(List<ContactDetailValue> transactionInput) {

    }

    public PayBillsDetail getPayBillsDetail() {
        return payBillsDetail;
    }

    public void setPayBillsDetails(PayBillsDetail payBillsDetail) {
        this.payBillsDetail = payBillsDetail;
    }

    /**
     * Stores the simulation callback and forces simulation mode, so the reply goes to that
     * callback and not to executeTransactionResult.
     */
    public void executePayBillsSimulation(Integer interactionId, OnPayBillsInterface onPayBillsInterface) {
        this.onPayBillsInterface = onPayBillsInterface;

        setSendMoneySimulation(true);
        payBillsOperationMakePresenter.payBills(interactionId, payBillsRequest, isSendMoneySimulation);
    }

    @Override
    public void onPayBillsOperationSuccess(ResponseObjectResult<BillPaymentsRestResponse> responseObjectResult) {
        // Trace with the flag true: on success the flag becomes false and the callback gets the
        // result body, so the next reply is read as the execution. On failure the flag stays true
        // and a retriable failure carrying the server message is reported.
        if (isSendMoneySimulation) {//if it was simulation
            if (responseObjectResult.getResult().isSuccess()) {
                setSendMoneySimulation(false);
                onPayBillsInterface.onPayBillsOperationSuccess(responseObjectResult.getResult());
            } else {
                onPayBillsInterface.onPayBillsOperationFail(true, responseObjectResult.getResult().getMessage(), null);
            }
        } else { //if it was execution
            // Trace with the flag false: a failure goes to executeTransactionResult with no
            // ErrorObj. On success, the output is built and the detail rows are set before success
            // is reported.
            if (!responseObjectResult.getResult().isSuccess()) {
                executeTransactionResult.onInterfaceResultFailed(responseObjectResult.getResult().getMessage(), null);
            } else {
                BaseTransactionOutput baseTransactionOutput = new BaseTransactionOutput(responseObjectResult);
                addAdditionalDetail(responseObjectResult);
                executeTransactionResult.onInterfaceResultSuccess(baseTransactionOutput);
            }
        }
        // Runs after either branch whenever stored conclusion text is non-empty.
        if (StringUtils2.isNotEmpty(umbracoConclusionContent)) {
            setUmbracoConclusionContent(umbracoConclusionContent);
        }
    }

    @Override
    public void onPayBillsOperationFail(String errorMessage, ErrorObj errorObj) {
        // Transport and server errors follow the same flag, and simulation failures are always
        // reported as retriable.
        if (isSendMoneySimulation) {
            onPayBillsInterface.onPayBillsOperationFail(true, errorMessage, errorObj);
        } else { //if it was execution
            executeTransactionResult.onInterfaceResultFailed(errorMessage, errorObj);
        }
    }

    @Override
    public String getConfirmationTopMessage() {
        return getString(R.string.pay_bills_step_2_alert_title);
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        // Reads only the first bill payment, so the request must hold at least one, or get(0)
        // throws. Double.toString turns an amount of 12.5 into "12.5".
        HashMap<String, String> hashMapForSmsToken = new HashMap<>();
        hashMapForSmsToken.put("2", payBillsRequest.getFromAccount());
        hashMapForSmsToken.put("5", Double.toString(payBillsRequest.getBillPayments().get(0).getAmount().doubleValue()));

        return hashMapForSmsToken;
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        // Same source account and first-payment amount as the SMS token map, under named keys.
        HashMap<String, String> hashMapForTransactionAuthentication = new HashMap<>();
        hashMapForTransactionAuthentication.put("AccountNumber", payBillsRequest.getFromAccount());
        hashMapForTransactionAuthentication.put("Amount", Double.toString(payBillsRequest.getBillPayments().get(0).getAmount().doubleValue()));

        return hashMapForTransactionAuthentication;
    }

    @Override
    public void executeTransactionWithCredentials(Integer interactionId, String userName, String password, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> executeTransactionResult) {
        // Stores the execution callback, then clears the cart flag and simulation mode before
        // sending, so the reply is routed to that callback. The credentials pass through to the
        // presenter unchanged.
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;
        setSendMoneySimulation(false);
        payBillsOperationMakePresenter.payBillsWithCredentials(interactionId, userName, password, payBillsRequest, isSendMoneySimulation);
    }

    /**
     * Empty, like addToStoreAndForward and editCart, so the callback passed here is never invoked.
     */
    @Override
    public void addToCart(Integer interactionId, TransactionWorkflowObject nonAuthenticatedToken, @NonNull ResponseManagerResult<BaseTransactionOutput> executeTransactionResult) {

    }

    @Override
    public void executeTransactionWithoutCredentials(Integer interactionId, TransactionWorkflowObject nonAuthenticatedToken, @NonNull ResponseManagerResult<BaseTransactionOutput> executeTransactionResult) {
        // Same routing as the credentials path, but the request goes out without username and
        // password headers.
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;
        setSendMoneySimulation(false);
        payBillsOperationMakePresenter.payBills(interactionId, payBillsRequest, isSendMoneySimulation);
    }

    @Override
    public void addToStoreAndForward(Integer interactionId, TransactionWorkflowObject nonAuthenticatedToken, Date executeWhen, @NonNull ResponseManagerResult<BaseTransactionOutput> executeTransactionResult) {

    }

    @Override
    public void editCart(Integer interactionId, TransactionWorkflowObject nonAuthenticatedToken, @NonNull ResponseManagerResult<BaseTransactionOutput> executeTransactionResult) {

    }

    public HashMap<String, Object> getOtherData() {
        return otherData;
    }

    public void setOtherData(HashMap<String, Object> otherData) {
        this.otherData = otherData;
    }

    public void setPayBillsRequest(PayBillsRequest payBillsRequest) {
        this.payBillsRequest = payBillsRequest;
    }

    public boolean isSendMoneySimulation() {
        return isSendMoneySimulation;
    }

    public void setSendMoneySimulation(boolean sendMoneySimulation) {
        isSendMoneySimulation = sendMoneySimulation;
    }

    /**
     * PDF and system sharing are always offered, and the favourite shortcut only when isRecurring
     * is set. The favourite target is the source account, unless the first bill payment has a
     * non-empty recurring frequency, in which case its payee id is used. This needs
     * payBillsRequest set and a transaction output on the workflow presenter, because the
     * operation id comes from that output.
     */
    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        final ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> buttonTypes = new ArrayList<>();
        buttonTypes.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        buttonTypes.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);

        if (isRecurring) {
            buttonTypes.add(FloatingActionShortcutsManager.BottomBarButtonType.AddFavourite);
        }

        final String fromAccount = payBillsRequest.getFromAccount();
        final String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();

        InsertFavouriteObject insertFavouriteObject = new InsertFavouriteObject(operationId, true, false, fromAccount);

        if (!payBillsRequest.getBillPayments().isEmpty() &&
                !TextUtils.isEmpty(payBillsRequest.getBillPayments().get(0).getRecurringFrequency())) {
            insertFavouriteObject = new InsertFavouriteObject(operationId, true, false, payBillsRequest.getBillPayments().get(0).getPayeeId());
        }

        EmailOperationObject emailOperationObject = new EmailOperationObject(null, operationId);

        return FloatingActionShortcutsManager.newInstance(
                new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(
                        buttonTypes,
                        EbkMenuFloatingActionButton.MainButtonRotationType.Degress90,
                        FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF,
                        FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail,
                        operationId,
                        null,
                        null,
                        emailOperationObject,
                        null,
                        insertFavouriteObject),
                R.drawable.ic_sc_float_main_details
        );
    }

    @Override
    public void onProductSelected(Object product) {

        // Forwards only when a listener was set through setProductChooserInterface.
        if (productChooserInterface != null) {
            productChooserInterface.onProductSelected(product);
        }
    }

    public void setProductChooserInterface(@NonNull ProductChooserInterface productChooserInterface) {
        this.productChooserInterface = productChooserInterface;
    }

    public void setIsRecurring(final boolean isRecurring) {
        this.isRecurring = isRecurring;
    }

    /**
     * Callback for the simulation step; every failure sent from this class has isRetriable set to
     * true.
     */
    public interface OnPayBillsInterface {
        void onPayBillsOperationSuccess(BillPaymentsRestResponse billPaymentsRestResponse);

        void onPayBillsOperationFail(boolean isRetriable, String message, ErrorObj errorObj);
    }

}
