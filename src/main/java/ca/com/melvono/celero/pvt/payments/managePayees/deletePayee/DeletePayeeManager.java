/*
 * Runs the delete-payee transaction as a four-page flow: a custom first page that shows the payee,
 * then the shared step 2 to 4 transaction pages. When the transaction runs, each execute method
 * stores the result callback and asks the presenter to remove the stored payee. The presenter
 * later calls onDeleteSuccess or onDeleteFailed, and these forward to that stored callback. So
 * setPayeeObject has to run before execution, and the callback field holds only the latest
 * request. On the last page the manager builds share options for the operation's PDF and email.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.deletePayee;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.AllApplicationPages;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep2Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;
import ca.com.melvono.celero.utils.CeleroConstants;
import ca.com.melvono.celero.utils.FormatterUtils;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class DeletePayeeManager extends NewBaseTransactionManagerFragment implements DeletePayeeView {

    /**
     * The class's hash code, passed as the task id of each removal request.
     */
    protected static Integer COMPONENT_TAG = DeletePayeeManager.class.hashCode();

    /**
     * The callback of the current execution, set by both execute methods and used by
     * onDeleteSuccess and onDeleteFailed to report the asynchronous result.
     */
    private ResponseManagerResult<BaseTransactionOutput> executeTransactionResult;

    /**
     * Filled by DeletePayeeManager$$PresentersBinder with a new DeletePayeePresenter. It stays
     * package-visible so the binder can assign it.
     */
    @InjectPresenter
    DeletePayeePresenter deletePayeePresenter;

    /**
     * The payee being deleted. DeletePayeeStep1Fragment sets it through setPayeeObject, and it is
     * sent in the removal request.
     */
    private PayeeObject payeeObject;

    @Override
    public void executeTransactionWithCredentials(Integer transactionId, String username, String password, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> executeTransactionResult) {
        // Stored before the request starts, so the result that arrives later has somewhere to go.
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;
        // This overload passes the username and password to the model, which sends them as extra
        // headers with the password encrypted.
        deletePayeePresenter.removePayee(COMPONENT_TAG, username, password, this.payeeObject);
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer transactionId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;
        // Without credentials the model creates the service with no extra headers.
        deletePayeePresenter.removePayee(COMPONENT_TAG, this.payeeObject);
    }

    /**
     * Delete payee has no cart or store-and-forward path. This method, editCart and
     * addToStoreAndForward all leave the supplied callback uncalled.
     */
    @Override
    public void addToCart(Integer transactionId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> addToCartResult) {

    }

    @Override
    public void editCart(Integer transactionId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> editCartResult) {

    }

    @Override
    public void addToStoreAndForward(Integer transactionId, TransactionWorkflowObject transactionWorkflowObject, Date storeForwardDate,@NonNull ResponseManagerResult<BaseTransactionOutput> addStoreForwardResult) {

    }

    @Override
    public int getTransactionId() {
        return CeleroConstants.TransactionIDs.DELETE_PAYEE_ID;
    }

    @Override
    public CharSequence getConfirmationTopMessage() {
        return getString(R.string.manage_payees_remove_payee_top_message);
    }

    @Override
    public String getTransactionTag() {
        return null;
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        FloatingActionShortcutsManager optionsDialog = null;
        // Options are built only on the last page, where the completed transaction output with its
        // operation id exists. On any other page this returns null.
        if (isLastPage()) {
            optionsDialog = generateFloatingActionButtonOptions();
        }
        return optionsDialog;
    }

    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        // The list order defines the flow. Index 0 is DeletePayeeStep1Fragment, which shows the
        // payee and builds the workflow object, and indexes 1 to 3 are the shared transaction
        // steps.
        List<Class<? extends NewBaseFragment>> pages = new ArrayList<>();

        pages.add(DeletePayeeStep1Fragment.class);
        pages.add(NewBaseTransactionStep2Fragment.class);
        pages.add(NewBaseTransactionStep3Fragment.class);
        pages.add(NewBaseTransactionStep4Fragment.class);

        return pages;
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        // Deletion adds no extra fields for authentication or for the SMS token, so both maps are
        // empty.
        return new HashMap<>();
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        return new HashMap<>();
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> contactDetailValueList) {

    }

    @Override
    public void onDeleteSuccess(ResponseObjectResultCredentials response) {
        // Wraps the server response in a BaseTransactionOutput, so the shared steps get the same
        // output type used by the execute callback.
        BaseTransactionOutput transactionOutput = new BaseTransactionOutput(response);
        executeTransactionResult.onInterfaceResultSuccess(transactionOutput);
    }

    @Override
    public void onDeleteFailed(String message, ErrorObj error) {
        executeTransactionResult.onInterfaceResultFailed(message, error);
    }

    /**
     * Also writes a masked account number into the payee's display field. This changes the
     * caller's object, and the model then sends that masked value with the request.
     */
    public void setPayeeObject(PayeeObject payeeObject) {
        this.payeeObject = payeeObject;
        payeeObject.setDisplayPayeeAccountNumber(FormatterUtils.formatStringToMaskedCardNumber(payeeObject.getPayeeAccountNumber()));
    }

    public PayeeObject getPayeeObject() {
        return this.payeeObject;
    }

    @Override
    public void showLoading() {
        // baseView is set by DeletePayeeStep1Fragment in onCreate. While it is null, loading calls
        // are dropped.
        if (baseView != null) {
            baseView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (baseView != null) {
            baseView.hideLoading();
        }
    }

    @Override
    public void previousPage() {
        // With more than one entry in pageIndex there is an earlier page to return to. Otherwise
        // back leaves the whole flow through navigationGoBack.
        if (pageIndex.size() > 1)
            super.previousPage();
        else
            navigationGoBack();
    }

    private FloatingActionShortcutsManager generateFloatingActionButtonOptions(){

        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> buttonOptionsList = new ArrayList<>();

        // Resets the manage-payees page's data to a PageData with all fields null before the share
        // options are built.
        AllApplicationPages.getApplicationPage(ApplicationPageTag.GOTO_PAYMENTS_MANAGE_PAYEES).setPageData(new PageData(null, null, null, null, null));

        FloatingActionShortcutsManager.BottomBarPDFType pdfOpType = FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF;
        FloatingActionShortcutsManager.BottomBarEmailType emailOpType = FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail;
        // The operation id from the finished transaction keys both the PDF share and the email
        // object built from it.
        String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();
        EmailOperationObject emailOperationObj = new EmailOperationObject(null, operationId);

        buttonOptionsList.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        buttonOptionsList.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);

        // Shows two buttons, PDF share and system share, under a main button that rotates 90
        // degrees and uses the details icon.
        return FloatingActionShortcutsManager.newInstance(new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(buttonOptionsList, EbkMenuFloatingActionButton.MainButtonRotationType.Degress90, pdfOpType, emailOpType, operationId, null, null, emailOperationObj, null, null),R.drawable.ic_sc_float_main_details);
    }

}
