/*
 * Drives the add-payee transaction as a sequence of pages: the search fragment,
 * AddPayeeStep1Fragment, and the shared step 2 to 4 transaction fragments. The search page stores
 * the chosen PayeeObject here through setPayeeObject. The execute methods later send that payee
 * through AddPayeeMemberPresenter and keep the caller's ResponseManagerResult, so the presenter's
 * success or failure callback can complete it. Loading calls are forwarded to whichever page
 * registered itself as baseView, while the cart, store-and-forward, SMS token and authentication
 * hooks are no-ops or empty maps.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.addPayee;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep2Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class AddPayeeManager extends NewBaseTransactionManagerFragment implements AddPayeeMemberView {

    /**
     * Hash code of the class, used as the request tag only on the credentialed execute path.
     */
    protected static Integer COMPONENT_TAG = AddPayeeManager.class.hashCode();
    /**
     * Set by either execute method. The member callbacks below dereference it, so a callback
     * arriving before any execute call throws NullPointerException.
     */
    private ResponseManagerResult<BaseTransactionOutput> executeTransactionResult;

    @InjectPresenter
    AddPayeeMemberPresenter addPayeeMemberPresenter;

    /**
     * Null until the search page sets it; it is sent as-is when the transaction executes.
     */
    private PayeeObject payeeObject;

    public void setPayeeObject(PayeeObject payeeObject) {
        this.payeeObject = payeeObject;
    }

    public PayeeObject getPayeeObject() {
        return payeeObject;
    }

    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        // The search fragment comes first and AddPayeeStep1Fragment second; the last three are the
        // generic transaction step pages.
        List<Class<? extends NewBaseFragment>> pagesList = new ArrayList<>();

        pagesList.add(AddPayeeFragment.class);
        pagesList.add(AddPayeeStep1Fragment.class);
        pagesList.add(NewBaseTransactionStep2Fragment.class);
        pagesList.add(NewBaseTransactionStep3Fragment.class);
        pagesList.add(NewBaseTransactionStep4Fragment.class);

        return pagesList;
    }

    @Override
    public String getTransactionTag() {
        return null;
    }

    @Override
    public int getTransactionId() {
        return CeleroConstants.TransactionIDs.ADD_PAYEE_ID;
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> result) {

    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        return new HashMap<>();
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        return new HashMap<>();
    }

    @Override
    public void addToCart(Integer transactionId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> result) {

    }

    @Override
    public void addToStoreAndForward(Integer transactionID, TransactionWorkflowObject workflowObject, Date transactionDate,
                                     @NonNull ResponseManagerResult<BaseTransactionOutput> result) {

    }

    @Override
    public void editCart(Integer transactionId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> result) {

    }

    @Override
    public void executeTransactionWithCredentials(Integer transactionId, String username, String password, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> executeTransactionResult) {
        // Stored before the request starts so the asynchronous member callbacks can complete it.
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;

        // The plain password is passed on, and AddPayeeMemberModel encrypts it before it goes into
        // the request headers.
        addPayeeMemberPresenter.executeAddPayeeMember(COMPONENT_TAG, username, password, payeeObject);
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer transactionId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;

        // Unlike the credentialed path, this path uses the transaction id as the request tag.
        addPayeeMemberPresenter.executeAddPayeeMember(transactionId, payeeObject);
    }

    @Override
    public void previousPage() {
        // With one entry or fewer in pageIndex, going back leaves the whole flow instead of moving
        // to an earlier page.
        if (pageIndex.size() > 1) {
            super.previousPage();
        } else {
            navigationGoBack();
        }
    }

    @Override
    public void showLoading() {
        // baseView is set by pages such as AddPayeeFragment through setBaseView; without one,
        // loading changes are dropped.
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
    public void onAddPayeeMemberSuccess(ResponseObjectResultCredentials result) {
        // Wraps the server result in a BaseTransactionOutput, the type the stored callback
        // expects.
        BaseTransactionOutput response = new BaseTransactionOutput(result);
        executeTransactionResult.onInterfaceResultSuccess(response);
    }

    @Override
    public void onAddPayeeMemberFailed(String rResult, ErrorObj error) {
        executeTransactionResult.onInterfaceResultFailed(rResult, error);
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        // Share shortcuts appear only on the final page; every other page gets null.
        if (isLastPage()) {
            return createFloatingActionOptions();
        } else {
            return null;
        }
    }

    private FloatingActionShortcutsManager createFloatingActionOptions() {
        // Reads the operation id from the transaction workflow output, and that same id feeds the
        // PDF, share and email options.
        String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> buttons = new ArrayList<>();
        buttons.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        buttons.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);
        EmailOperationObject emailOperationObject = new EmailOperationObject(null, operationId);
        FloatingActionShortcutsManager.GeneralShortcutsPageArgs args = new FloatingActionShortcutsManager
                .GeneralShortcutsPageArgs(buttons, EbkMenuFloatingActionButton.MainButtonRotationType.Degress90,
                FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF,
                FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail, operationId, null, null, emailOperationObject, null, null
        );
        int drawable = R.drawable.ic_sc_float_main_details;
        return FloatingActionShortcutsManager.newInstance(args, drawable);
    }

    @Override
    public String getConfirmationTopMessage() {
        return getString(R.string.pay_bills_confirmation_top_alert_message);
    }
}
