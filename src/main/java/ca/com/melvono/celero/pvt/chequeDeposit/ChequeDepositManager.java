/*
 * Runs a four-page mobile cheque deposit workflow. The step pages fill in the beneficiary product,
 * amount, photo paths and preprocess response through setters. When either execute method runs, a
 * ConfirmMDCRequest is built from those values and posted through confirmMDCPresenter. The confirm
 * callbacks put the deposit details on the workflow object and report through the
 * ResponseManagerResult stored at execute time. Product lists for the pages are loaded through
 * CustomerProductsMDCPresenter, and the result goes back to the interface passed to
 * getProductsList. The selected product and preprocess response must be set before execute,
 * because the request reads both of them.
 */
package ca.com.melvono.celero.pvt.chequeDeposit;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.interfaces.BeneficiaryAccountChooserInterface;
import ca.com.melvono.celero.interfaces.ProductsRequestInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.newbase.pvt.movemoney.mdc.NewChequeDepositManager;
import ca.com.melvono.celero.pvt.accounts.chequesImage.ShowChequeActivity;
import ca.com.melvono.celero.pvt.chequeDeposit.service.ConfirmMDCPresenter;
import ca.com.melvono.celero.pvt.chequeDeposit.service.ConfirmMDCRequest;
import ca.com.melvono.celero.pvt.chequeDeposit.service.ConfirmMDCResponse;
import ca.com.melvono.celero.pvt.chequeDeposit.service.ConfirmMDCView;
import ca.com.melvono.celero.pvt.chequeDeposit.service.CoreProductCollection;
import ca.com.melvono.celero.pvt.chequeDeposit.service.CustomerProductsMDCPresenter;
import ca.com.melvono.celero.pvt.chequeDeposit.service.CustomerProductsMDCView;
import ca.com.melvono.celero.pvt.chequeDeposit.service.PreProcessMDCResponse;
import ca.com.melvono.celero.utils.MobileDateUtils;
import ca.com.melvono.celero.utils.ProductUtils;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class ChequeDepositManager extends NewChequeDepositManager implements CustomerProductsMDCView, BeneficiaryAccountChooserInterface,ConfirmMDCView {

    /**
     * This is replaced on every execute call and used by both confirm callbacks, so a confirm
     * callback that arrives before any execute call finds it null.
     */
    private ResponseManagerResult<BaseTransactionOutput> executeTransactionResult;

    private ArrayList<Class<? extends NewBaseFragment>> pages;

    /**
     * The field has the same name as its type. In expressions below, the name refers to the field,
     * because a variable obscures a type with the same simple name.
     */
    @InjectPresenter
    CustomerProductsMDCPresenter CustomerProductsMDCPresenter;

    @InjectPresenter
    ConfirmMDCPresenter confirmMDCPresenter;

    /**
     * onBeneficiaryAccountSelected forwards to this, so it must be set through its setter before a
     * selection is made.
     */
    private BeneficiaryAccountChooserInterface beneficiaryAccountChooserInterface;

    /**
     * This holds the requester from the latest getProductsList call, and both products callbacks
     * answer through it.
     */
    private ProductsRequestInterface productsRequestInterface;

    private CustomerProduct selectedBeneficiaryProduct;

    private Double amount;

    private String chequeFrontPhotoPath;

    private String chequeBackPhotoPath;

    /**
     * This supplies the deposit id, reference number, read amount and currency code for the
     * confirm request.
     */
    private PreProcessMDCResponse preProcessMDCResponse;

    /**
     * This is kept for the step pages. The list shown after confirmation is written to the
     * workflow object, not here.
     */
    private ArrayList<Object> detailsListToShow;

    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {

        // The list is rebuilt only when it is null or empty. Otherwise the same instance is
        // returned, so changes a caller makes to it persist.
        if (pages == null || pages.isEmpty()) {

            pages = new ArrayList<>();
            pages.add(ChequeDepositStep1Fragment.class);
            pages.add(ChequeDepositStep2Fragment.class);
            pages.add(NewBaseTransactionStep3Fragment.class);
            pages.add(NewBaseTransactionStep4Fragment.class);
        }
        return pages;
    }

    @Override
    public int getTransactionId() {
        return 43;
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> list) {

    }

    @Override
    public String getTransactionTag() {
        return null;
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer blockId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult responseManagerResult) {
        // The callback is stored before posting, so the confirm callbacks find it set even if the
        // presenter answers at once.
        executeTransactionResult = responseManagerResult;
        confirmMDCPresenter.postConfirmMDC(generateConfirRequest());
    }

    @Override
    public void executeTransactionWithCredentials(Integer blockID, String credential, String credential2, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> responseManagerResult) {
        executeTransactionResult = responseManagerResult;
        confirmMDCPresenter.postConfirmMDC(generateConfirRequest());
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
    public int getTransactionIcon() {
        return R.drawable.tr_cheques_capture;

    }

    @Override
    public String getConfirmationTopMessage() {
        return getString(R.string.cheque_deposit_confirm_details);
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public String getTitleCurrentPage() {
        return getString(R.string.cheque_deposit_title);
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> bottomBar = new ArrayList<>();
        int topPageIcon = R.drawable.ic_sc_float_main_details;

        bottomBar.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        bottomBar.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);


        String pdfTypeId;

        getSelectedBeneficiaryProduct().getNumber();
        // The operation id comes from the workflow's transaction output and serves both as the PDF
        // id and as the email object's id, so this expects a completed transaction output.
        pdfTypeId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();

        EmailOperationObject operationEmailObject = new EmailOperationObject(null, pdfTypeId);

        FloatingActionShortcutsManager.GeneralShortcutsPageArgs pageArguments = new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(
                bottomBar,
                EbkMenuFloatingActionButton.MainButtonRotationType.Degress90,
                FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF,
                FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail,
                pdfTypeId,
                null,
                null,
                operationEmailObject,
                null,
                null);

        return FloatingActionShortcutsManager.newInstance(pageArguments,topPageIcon);
    }

    /**
     * The request code is unused. If the presenter has not been injected, no load starts and the
     * given interface is never called back.
     */
    protected void getProductsList(int request, ProductsRequestInterface requestInterface) {
        this.productsRequestInterface = requestInterface;

        if(CustomerProductsMDCPresenter != null) {

            CustomerProductsMDCPresenter.getCustomerProductsMDC();
        }
    }

    @Override
    public void onGetCustomerProductsSuccess(CoreProductCollection productCollections) {


        ArrayList<CustomerProduct> localProductsCollection = new ArrayList<>();
        // A null collection or an empty product list yields an empty list rather than null.
        // Otherwise only the products that ProductUtils reports as visible are kept.
        if (productCollections != null && ProductUtils.isNotEmptyListCustomerProducts(productCollections.getCustomerProductList())) {
            localProductsCollection = ProductUtils.getProductsVisible(productCollections.getCustomerProductList());
        }

        // This is called on every success, even when the list is empty.
        productsRequestInterface.onProductsRequestSuccess(localProductsCollection);
    }

    @Override
    public void onGetCustomerProductsFailed(String s, ErrorObj errorObj) {
        // A failure is forwarded only when the error object has a non-empty code other than
        // "1009". A null error, an empty code or "1009" leaves the requester without any callback.
        if (errorObj != null) {
            if (StringUtils2.isNotEmpty(errorObj.getCode())) {
                if (!errorObj.getCode().equals("1009")) {
                    productsRequestInterface.onProductsRequestFailed(s, errorObj);
                }
            }
        }
    }

    public void setBeneficiaryAccountChooserInterface(BeneficiaryAccountChooserInterface beneficiaryAccountChooserInterface) {
        this.beneficiaryAccountChooserInterface = beneficiaryAccountChooserInterface;
    }

    @Override
    public void onBeneficiaryAccountSelected(Object beneficiary) {
        // This only delegates, so setBeneficiaryAccountChooserInterface must have been called
        // first.
        beneficiaryAccountChooserInterface.onBeneficiaryAccountSelected(beneficiary);
    }

    public CustomerProduct getSelectedBeneficiaryProduct() {
        return selectedBeneficiaryProduct;
    }

    public void setSelectedBeneficiaryProduct(CustomerProduct selectedBeneficiaryProduct) {
        this.selectedBeneficiaryProduct = selectedBeneficiaryProduct;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setChequeFrontPhotoPath(String chequeFrontPhotoPath) {
        this.chequeFrontPhotoPath = chequeFrontPhotoPath;
    }

    public void setChequeBackPhotoPath(String chequeBackPhotoPath) {
        this.chequeBackPhotoPath = chequeBackPhotoPath;
    }

    public void setPreProcessMDCResponse(PreProcessMDCResponse preProcessMDCResponse) {
        this.preProcessMDCResponse = preProcessMDCResponse;
    }

    public ArrayList<Object> getDetailsListToShow() {
        return detailsListToShow;
    }

    public void setDetailsListToShow(ArrayList<Object> detailsListToShow) {
        this.detailsListToShow = detailsListToShow;
    }

    public String getChequeFrontPhotoPath() {
        return chequeFrontPhotoPath;
    }

    public String getChequeBackPhotoPath() {
        return chequeBackPhotoPath;
    }

    private ConfirmMDCRequest generateConfirRequest(){
        // The request carries both the amount entered through setAmount and the amount read from
        // the preprocess response. A null selected product or preprocess response throws here
        // before anything is posted.
        return new ConfirmMDCRequest(
                ConfigData.getDeviceId(),
                selectedBeneficiaryProduct.getId(),
                preProcessMDCResponse.getDepositId(),
                preProcessMDCResponse.getReferenceNumber(),
                getAmount(),preProcessMDCResponse.getReadAmount(),
                preProcessMDCResponse.getCurrencyCode());
    }

    @Override
    public void onPostConfirmMDCSuccess(ResponseObjectResult<ConfirmMDCResponse> confirmMDCResponse) {
        // The detail rows are put on the workflow object before the success callback runs, so
        // later pages can read them.
        generateDetailListConclusion(confirmMDCResponse.getResult());
        // The whole result wrapper is handed on, not only its ConfirmMDCResponse.
        BaseTransactionOutput baseTransactionOutput = new BaseTransactionOutput(confirmMDCResponse);
        executeTransactionResult.onInterfaceResultSuccess(baseTransactionOutput);
    }

    @Override
    public void onPostConfirmMDCFailed(String s, ErrorObj errors) {
        // Unlike the products failure path, a null error or code is still passed on. Code
        // "1009" is not passed on, so the workflow callback is not called.
        if (errors == null || !"1009".equals(errors.getCode())) {
            executeTransactionResult.onInterfaceResultFailed(s, errors);
        }
    }

    private void generateDetailListConclusion(ConfirmMDCResponse confirmMDCResponse){

        ArrayList<Object> objectArrayList = new ArrayList<>();

        // Rows are added in this order: date, status, account and confirmation number. The last
        // row is left out when the number is empty.
        generateDetailDate(objectArrayList);
        generateDetailStatus(objectArrayList,confirmMDCResponse.getResultCode());
        generateDetailAccount(objectArrayList);
        generateDetailConfirmationNumber(objectArrayList,confirmMDCResponse.getConfirmationNumber());

        // This replaces any details list already on the workflow object.
        getTransactionWorkflowObject().setDetailsList(objectArrayList);

    }
    protected void generateDetailDate(ArrayList<Object> objectArrayList) {

        // The date is the device's current time when the confirmation arrives, formatted in medium
        // style.
        objectArrayList.add(new ObjectDetailValue(getString(R.string.cheque_deposit_deposit_date),
                MobileDateUtils.formatDateToMediumFormatString(new Date())));

    }

    protected void generateDetailStatus(ArrayList<Object> objectArrayList,String value) {
        // The status falls back to the pending text. For example, a null or empty code shows the
        // pending string, while "00" would be shown as "00" verbatim.
        String status = "";

        if(StringUtils2.isEmpty(value)){
            status = getString(R.string.pending_operations_status_operation_pending);
        }else{
            status = value;
        }

        objectArrayList.add(new ObjectDetailValue(getString(R.string.cheque_deposit_deposit_status), status));

    }

    protected void generateDetailAccount(ArrayList<Object> objectArrayList) {

        // The account row combines the product name and number through a two-argument string
        // resource, and it needs selectedBeneficiaryProduct to be set.
        objectArrayList.add(new ObjectDetailValue(getString(R.string.cheque_deposit_deposit_to), getString(R.string.general_key_value_string_with_dash_separator, selectedBeneficiaryProduct.getName(), selectedBeneficiaryProduct.getNumber())));
    }

    protected void generateDetailConfirmationNumber(ArrayList<Object> objectArrayList,String confirmationNumber) {

        // With no confirmation number, the list ends after three rows.
        if(StringUtils2.isEmpty(confirmationNumber)){
            return;
        }

        objectArrayList.add(new ObjectDetailValue(getString(R.string.cheque_deposit_confirm_number),confirmationNumber));
    }

    /**
     * Any type other than the two handled keys leaves the path and title as empty strings, and the
     * activity is still started with them.
     */
    protected void showChequeOneSide(String type){
        Intent intent = new Intent(getActivity(), ShowChequeActivity.class);
        String chequePath = "";
        String chequeTitle = "";

        switch (type){
            case "EXTRA_CHEQUE_FRONT":
                chequeTitle = getString(R.string.cheque_deposit_cheque_front);
                chequePath = getChequeFrontPhotoPath();
                break;

            case "EXTRA_CHEQUE_BACK":
                chequeTitle = getString(R.string.cheque_deposit_cheque_back);
                chequePath = getChequeBackPhotoPath();
                break;
        }

        // ShowChequeActivity receives the image path and title under these two extra keys.
        intent.putExtra("EXTRA_CHEQUE_IMAGE_PATH", chequePath);
        intent.putExtra("EXTRA_TITLE", chequeTitle);

        startActivity(intent);

    }

    /**
     * The type is captured now, but the photo path is read only when the view is clicked, so it
     * reflects the latest setter call.
     */
    protected View.OnClickListener showCaptureOnClick(final String type) {
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showChequeOneSide(type);
            }
        };

        return clickListener;
    }

}
