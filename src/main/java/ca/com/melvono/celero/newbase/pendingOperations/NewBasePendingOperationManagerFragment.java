/*
 * Runs the pending-operations transaction flow. Each request method stores the caller's
 * ResponseManagerResult in a field dedicated to that request kind and then calls a presenter. The
 * matching view callback later forwards success or failure to that stored result. Because each
 * kind has only one slot, a second request of the same kind replaces the first one's callback
 * before the first answer arrives. The pending-operations list is filtered against the products
 * from getProducts, so products should be loaded first. Authorization and cancellation read the
 * workflow presenter's transaction input, which setOperation fills, and SMS token parameters need
 * the details passed to setSelectedOperationDetails.
 */
package ca.com.melvono.celero.newbase.pendingOperations;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.newbase.interfaces.SearchClickInterface;

import com.obledor.android.core.features.presenters.operation.pendingOperations.PendingOperationsManagementPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.input.operation.OperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.GetOperationsInput;
import com.obledor.android.core.model.input.operation.pendingOperations.cancelOperation.CancelOperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail.OperationAuthorizeDetailsInput;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.customer.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.generic.CountOutput;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.PendingTransactionTypesOutput;
import com.obledor.android.core.model.output.pendingOperations.ExecuteAuthorizationOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class NewBasePendingOperationManagerFragment extends NewBaseTransactionManagerFragment implements PendingOperationsManagementView, ProductsView {

    @InjectPresenter
    PendingOperationsManagementPresenter presenterPendingOperations;

    @InjectPresenter
    ProductsPresenter productsPresenter;
    /**
     * Each ResponseManagerResult field holds the callback of the most recent request of its kind,
     * and the presenter callbacks below read it.
     */
    private ResponseManagerResult<BaseTransactionOutput> executeTransactionResult;
    private ResponseManagerResult<CountOutput> countOperationsResult;
    private ResponseManagerResult<GetPendingOperationsOutput> pendingOperationsListResult;
    private GetPendingOperationsOutput pendingOperationsResult;
    private ResponseManagerResult<ResponseCustomerProducts> responseCustomerProducts;
    /**
     * Starts empty, which makes manageListPendingOperations drop every operation until
     * onGetProductsSuccess stores a product list.
     */
    private ArrayList<CustomerProduct> listProducts = new ArrayList<>();
    private ResponseManagerResult<ResponseGeneric> cancelOperationResult;
    private Operation selectedOperation;
    private ResponseManagerResult<OperationAuthorizeDetailOutput> operationAuthorizeDetailsResult;
    private OperationAuthorizeDetailOutput selectedOperationResult;
    private SearchClickInterface searchClickInterface;

    /**
     * Pairs with the DETAILS_ ids below: a detail value whose id matches a DETAILS_ constant is
     * sent under the SMS_ key beside it in getHashMapForSmsToken.
     */
    private static final String SMS_ACCOUNT_ID = "24";
    private static final String SMS_AMOUNT_ID = "17";
    private static final int DETAILS_ACCOUNT_ID = 9;
    private static final int DETAILS_AMOUNT_ID = 17;
    private boolean addOptions = false;

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String credentialType, String tokenValue, TransactionWorkflowObject data, @NonNull ResponseManagerResult<BaseTransactionOutput> result) {
        executeTransactionResult = result;

        OperationInput input = ((OperationInput) getTransactionWorkflowPresenter().getTransactionInput());
        input.setComponentTag(componentTag);
        input.setCredentialType(credentialType);
        input.setTokenValue(tokenValue);
        // The outcome comes back through onExecuteAuthorizationSuccess or
        // onExecuteAuthorizationFailed, which pass it to the result stored above.
        presenterPendingOperations.executeAuthorization(input);

    }

    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject data, @NonNull ResponseManagerResult<BaseTransactionOutput> result) {
        executeTransactionResult = result;

        OperationInput input = ((OperationInput) getTransactionWorkflowPresenter().getTransactionInput());
        input.setComponentTag(componentTag);
        presenterPendingOperations.executeAuthorizationWithoutCredentials(input);

    }

    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject data, Date dueDate, @NonNull ResponseManagerResult<BaseTransactionOutput> result) {

    }

    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject data, @NonNull ResponseManagerResult<BaseTransactionOutput> result) {

    }

    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject data, @NonNull ResponseManagerResult<BaseTransactionOutput> result) {

    }

    /**
     * The stored result is not called with the raw answer; onGetPendingOperationsSuccess first
     * filters the list by the loaded products.
     */
    public void getPendingOperations(GetOperationsInput getOperationsInput, @NonNull ResponseManagerResult<GetPendingOperationsOutput> result) {
        pendingOperationsListResult = result;
        presenterPendingOperations.getPendingOperations(getOperationsInput);
    }


    @Override
    public void onExecuteAuthorizationSuccess(ExecuteAuthorizationOutput executeAuthorizationOutput) {
        if (executeTransactionResult != null)
            executeTransactionResult.onInterfaceResultSuccess(executeAuthorizationOutput);
    }

    @Override
    public void onExecuteAuthorizationFailed(String errorDescription, ErrorObj error) {
        if (executeTransactionResult != null)
            executeTransactionResult.onInterfaceResultFailed(errorDescription, error);
    }

    @Override
    public void onGetPendingOperationsSuccess(GetPendingOperationsOutput getPendingOperationsOutput) {
        // An answer that arrives with no stored request is dropped without keeping its output.
        if (pendingOperationsListResult != null) {
            this.pendingOperationsResult=getPendingOperationsOutput;
            manageListPendingOperations();
        }
    }

    // Keeps only the operations without an account or whose account belongs to the customer's products
    private void manageListPendingOperations() {
        // Example: operations with accounts "123", null and "999", and products "123" and "456".
        // The first two are added during the first product pass, the contains check stops them
        // being added again on the second pass, and "999" never matches. Matching ignores case.
        // With no products loaded the inner loop never runs, so even operations without an account
        // are dropped.
        List<Operation> finalWorkedList=new ArrayList<>();
        for(Operation op :pendingOperationsResult.getOperationList()){
            for (CustomerProduct c:listProducts){
                if(!finalWorkedList.contains(op))
                    if(op.getAccountNumber() == null || op.getAccountNumber().equalsIgnoreCase(c.getNumber()))
                        finalWorkedList.add(op);
            }
        }
        // Replaces the list on the received output object itself, then hands that same object to
        // the caller.
        pendingOperationsResult.setOperationList(finalWorkedList);
        pendingOperationsListResult.onInterfaceResultSuccess(pendingOperationsResult);
    }

    @Override
    public void onGetPendingOperationsFailed(String errorDescription, ErrorObj error) {
        if (pendingOperationsListResult != null)
            pendingOperationsListResult.onInterfaceResultFailed(errorDescription, error);
    }

    @Override
    public void onApproveOperationsBulkSuccess(GenericTransactionOutput genericTransactionOutput) {

    }

    @Override
    public void onApproveOperationsBulkFailed(String errorDescription, ErrorObj error) {

    }

    @Override
    public void onCancelOperationsBulkSuccess(GenericTransactionOutput genericTransactionOutput) {

    }

    @Override
    public void onCancelOperationsBulkFailed(String errorDescription, ErrorObj error) {

    }

    @Override
    public void onCancelOperationSuccess(ResponseGeneric genericTransactionOutput) {
        // Relies on cancelOperation having stored a result before the presenter answers, since
        // there is no null check here.
        cancelOperationResult.onInterfaceResultSuccess(genericTransactionOutput);
    }

    @Override
    public void onCancelOperationFailed(String errorDescription, ErrorObj error) {
        if (cancelOperationResult != null)
            cancelOperationResult.onInterfaceResultFailed(errorDescription, error);
    }

    @Override
    public void onGetPendingTransactionTypesSuccess(PendingTransactionTypesOutput pendingTransactionTypesOutput) {

    }

    @Override
    public int getTransactionId() {
        // Requires setSelectedOperation to have been called; the transaction id comes from that
        // operation.
        return selectedOperation.getTransactionId();
    }

    @Override
    public String getTransactionTag(){return "pendingOperationAuthorization";}

    @Override
    public String getSuccessMessage(){
        if(getTransactionWorkflowObject().getProgressStatusCode() == 10){
            return StringUtils2.isNullOrEmpty(super.getSuccessMessage()) ? getString(R.string.transactions_done_pending_operation) : super.getSuccessMessage();
        }
        return StringUtils2.isNullOrEmpty(super.getSuccessMessage()) ? getString(R.string.pending_operations_approve_success) : super.getSuccessMessage();
    }

    @Override
    public void onGetPendingTransactionTypesFailed(String errorDescription, ErrorObj error) {

    }

    @Override
    public void onGetPendingOperationsCountSuccess(CountOutput result) {
        if (countOperationsResult != null)
            countOperationsResult.onInterfaceResultSuccess(result);
    }

    @Override
    public void onGetPendingOperationsCountFailed(String errorDescription, ErrorObj error) {
        if (countOperationsResult != null)
            countOperationsResult.onInterfaceResultFailed(errorDescription, error);
    }

    public void countNewPendingOperations(GetOperationsInput getOperationsInput, ResponseManagerResult<CountOutput> result) {
        this.countOperationsResult = result;

        presenterPendingOperations.getPendingOperationsCount(getOperationsInput);
    }

    public void getProducts(@NonNull ResponseManagerResult<ResponseCustomerProducts> result) {
        responseCustomerProducts = result;
        productsPresenter.getProducts(new ProductsInput(0, null, null, null, true, null));
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts responseGetProducts) {
        // A null response, a null result or a null product list are all reported as a failure with
        // an empty description and no error object.
        if (responseGetProducts == null ||
                responseGetProducts.getResult() == null ||
                responseGetProducts.getResult().getListCustomerProducts() == null){
            onGetProductsFailed("", null);
        }else {
            // Replacing the list here changes what later pending-operation filtering keeps and
            // what getListProducts returns.
            listProducts=responseGetProducts.getResult().getListCustomerProducts();
            responseCustomerProducts.onInterfaceResultSuccess(responseGetProducts);
        }
    }

    @Override
    public void onGetProductsFailed(String errorDescription, ErrorObj error) {
        // Relies on getProducts having stored the result, since there is no null check here.
        responseCustomerProducts.onInterfaceResultFailed(errorDescription, error);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    /**
     * The answer comes back through onCancelOperationSuccess or onCancelOperationFailed.
     */
    public void cancelOperation(CancelOperationInput cancelOperationInput, @NonNull ResponseManagerResult<ResponseGeneric> result) {
        cancelOperationResult = result;

        presenterPendingOperations.cancelOperation(cancelOperationInput);
    }

    /**
     * The order matters: setOperation must write the workflow input first, because the cancel
     * input reads its operation id back from that input rather than from the item directly.
     */
    public void cancelOperationAction(Integer componentTag, Operation item, boolean pendingPayment, ResponseManagerResult<ResponseGeneric> result) {

        showLoading();
        setOperation(item.getOperationId(), item.getTransactionId(), pendingPayment);

        CancelOperationInput input = new CancelOperationInput(componentTag, null, getTransactionWorkflowPresenter().getTransactionInput().getOperationId());
        cancelOperation(input, result);
    }

    public void setOperation(String operationId, int transactionTypeValue, boolean pendingPayment) {
        // Replaces any earlier workflow input, so authorization details set on it before, such as
        // credentials, are lost.
        OperationInput baseInput = new OperationInput(operationId, transactionTypeValue, pendingPayment, null);
        getTransactionWorkflowPresenter().setTransactionInput(baseInput);
    }

    public void setSelectedOperation(Operation selectedOperation) {
        this.selectedOperation = selectedOperation;
    }

    public Operation getSelectedOperation() {
        return selectedOperation;
    }

    public OperationAuthorizeDetailOutput getSelectedOperationResult() {
        return selectedOperationResult;
    }

    public void getOperationAuthorizeDetails(OperationAuthorizeDetailsInput operationAuthorizeDetailsInput, @NonNull ResponseManagerResult<OperationAuthorizeDetailOutput> result) {
        operationAuthorizeDetailsResult = result;

        presenterPendingOperations.getOperationAuthorizeDetails(operationAuthorizeDetailsInput);
    }

    @Override
    public void onGetOperationAuthorizeDetailSuccess(OperationAuthorizeDetailOutput operationAuthorizeDetailOutput) {
        if (operationAuthorizeDetailsResult != null)
            operationAuthorizeDetailsResult.onInterfaceResultSuccess(operationAuthorizeDetailOutput);
    }

    @Override
    public void onGetOperationAuthorizeDetailFailed(String errorDescription, ErrorObj error) {
        if (operationAuthorizeDetailsResult != null)
            operationAuthorizeDetailsResult.onInterfaceResultFailed(errorDescription, error);
    }

    public void setSelectedOperationDetails(OperationAuthorizeDetailOutput operationAuthorizeDetailOutput) {

        selectedOperationResult = operationAuthorizeDetailOutput;
    }

    @Override
    public void setTransactionInput(List<com.obledor.android.core.model.network.objects.generic.ContactDetailValue> detailsList) {

    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        // The presenter builds the authentication parameters from the current workflow object's
        // details list.
        return presenterPendingOperations.buildParametersList(getTransactionWorkflowObject().getDetailsList());
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        // Requires setSelectedOperationDetails to have been called with a non-null output. Detail
        // values that are null or have a null id are skipped. If several details share a matching
        // id, the last one's label overwrites the earlier ones in the map.
        HashMap<String, String> smsParameters = new HashMap();
        for (ContactDetailValue contactDetail : selectedOperationResult.getOperationDetail().getContactDetailValues()) {
            if (contactDetail != null && contactDetail.getContactDetailValueId() != null && contactDetail.getContactDetailValueId().equals(DETAILS_ACCOUNT_ID)) {
                smsParameters.put(SMS_ACCOUNT_ID, contactDetail.getLabelValue());
            }
            if (contactDetail != null && contactDetail.getContactDetailValueId() != null && contactDetail.getContactDetailValueId().equals(DETAILS_AMOUNT_ID)) {
                smsParameters.put(SMS_AMOUNT_ID, contactDetail.getLabelValue());
            }
        }
        return smsParameters;
    }

    @Override
    protected void handleSearchSelect(){
        // Search clicks are ignored until a listener is set through setSearchClickInterface.
        if (searchClickInterface != null) {
            searchClickInterface.onSearchIconClicked();
        }
    }

    public void setSearchClickInterface(SearchClickInterface serachClickInterface) {
        this.searchClickInterface = serachClickInterface;
    }

    public ArrayList<CustomerProduct> getListProducts() {
        return listProducts;
    }

    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        List<Class<? extends NewBaseFragment>> list = new ArrayList<>();
        return list;
    }



    public void goToAuthorizationPage() {
        hideKeyboard();

        // The page index is recorded before the page is built. An InstantiationException is only
        // printed and execution continues. Any other exception, including a missing third page
        // class or a failed cast, returns before any fragment transaction runs.
        pageIndex.add(2);
        try {
            // The new page gets the current page data and is appended to fragments. The indices
            // below count from the end of that list, so the append must happen first.
            NewBaseFragment baseFragment = ((NewBaseTransactionStep3Fragment) pages.get(2).newInstance());
            baseFragment.setPageData(getPageData());
            fragments.add(baseFragment);
        } catch (Fragment.InstantiationException ignored) {
            ignored.printStackTrace();
        } catch (Exception ignored) {
            return;
        }

        // Hides the previous page (second from last) and adds the new page (last) to the
        // container, using two separately committed transactions.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(fragments.get(fragments.size()-2)).commit();

        transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fragmentTransactionContainer, fragments.get(fragments.size() - 1)).commit();
    }

    @Override
    public void setCustomTitle(String label) {
        // The title is ignored when there is no application page or no toolbar configuration.
        if(getApplicationPage()!=null&&getApplicationPage().getToolbarPageConfigs()!=null) {
            getApplicationPage().getToolbarPageConfigs().setCustomTitle(label);
        }
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions(){
        // The menu offers PDF sharing and system sharing of the completed operation.
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> mListMainItems = new ArrayList<>();

        mListMainItems.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);

        mListMainItems.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);

        // Reads the workflow's transaction output, so this needs a finished transaction. The same
        // operation id is used for the PDF and email actions and for the email object.
        String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();
        EmailOperationObject operationObject = new EmailOperationObject(null, operationId);

        FloatingActionShortcutsManager.GeneralShortcutsPageArgs args = new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(
                mListMainItems, EbkMenuFloatingActionButton.MainButtonRotationType.Degress90,
                FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF,
                FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail,
                operationId,
                null,
                null,
                operationObject,
                null,
                null);

        return FloatingActionShortcutsManager.newInstance(args, R.drawable.ic_sc_float_main_details);
    }


}
