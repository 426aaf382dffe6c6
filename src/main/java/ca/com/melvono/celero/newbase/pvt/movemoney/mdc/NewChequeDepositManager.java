/*
 * Runs the mobile cheque-deposit transaction as a one-page workflow and holds the state its page
 * collects: the beneficiary product, the front and back photo paths, the preprocess response, the
 * amount and a details list. Product loading goes through productsPresenter, and the result is
 * relayed to the ProductsRequestInterface most recently passed in. On execution, with or without
 * credentials, the manager stores the result callback, builds a ConfirmMDCRequest from the stored
 * state and posts it. The confirm success callback then writes a conclusion detail list into the
 * workflow object before reporting success, so the product, amount and preprocess response must be
 * set before execution.
 */
package ca.com.melvono.celero.newbase.pvt.movemoney.mdc;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.interfaces.BeneficiaryAccountChooserInterface;
import ca.com.melvono.celero.interfaces.ProductsRequestInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.pendingOperations.NewBasePendingOperationManagerFragment;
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

@Deprecated
public class NewChequeDepositManager extends NewBasePendingOperationManagerFragment
        implements CustomerProductsMDCView, BeneficiaryAccountChooserInterface, ConfirmMDCView {

    /**
     * Set by getProductsList. Both product callbacks read it, so a request must be made through
     * that method before either callback runs.
     */
    private ProductsRequestInterface productsRequestInterface;
    /**
     * Receives the selections forwarded by onBeneficiaryAccountSelected. It must be set through
     * its setter before any selection arrives.
     */
    private BeneficiaryAccountChooserInterface beneficiaryAccountChooserInterface;
    private CustomerProduct selectedBeneficiaryProduct;
    private String chequeFrontPhotoPath;
    private String chequeBackPhotoPath;
    private PreProcessMDCResponse preProcessMDCResponse;
    private ArrayList<Object> detailsListToShow;
    private Double amount;
    private ArrayList<Class<? extends NewBaseFragment>> pages;

    /**
     * Kept from the latest execute call so that the asynchronous confirm callbacks know where to
     * report. A second execute made before the first reply arrives overwrites it.
     */
    private ResponseManagerResult<BaseTransactionOutput> executeTransactionResult;

    /**
     * Moxy fills these fields through the presenters binder, which assigns them directly, so they
     * stay package-visible.
     */
    @InjectPresenter
    ConfirmMDCPresenter confirmMDCPresenter;

    @InjectPresenter
    CustomerProductsMDCPresenter productsPresenter;

    @Override
    public void executeTransactionWithCredentials(Integer transactionId, String securityCode, String pin,
                                                  TransactionWorkflowObject transactionWorkflowObject,
                                                  @NonNull ResponseManagerResult<BaseTransactionOutput> executeTransactionResult) {
        // The callback is stored before the post because the presenter answers through
        // onPostConfirmMDCSuccess or onPostConfirmMDCFailed, and both of those read this field.
        this.executeTransactionResult = executeTransactionResult;
        confirmMDCPresenter.postConfirmMDC(generateConfirRequest());
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer transactionId,
                                                     TransactionWorkflowObject transactionWorkflowObject,
                                                     @NonNull ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        confirmMDCPresenter.postConfirmMDC(generateConfirRequest());
    }

    private ConfirmMDCRequest generateConfirRequest() {
        // Combines the device id, the chosen product's id, the entered amount, and the deposit id,
        // reference number, read amount and currency code from the preprocess step.
        // selectedBeneficiaryProduct and preProcessMDCResponse must both be non-null here, or the
        // dereference throws.
        ConfirmMDCRequest confirmMDCRequest = new ConfirmMDCRequest(ConfigData.getDeviceId(), selectedBeneficiaryProduct.getId(),
                preProcessMDCResponse.getDepositId(),
                preProcessMDCResponse.getReferenceNumber(), getAmount(), preProcessMDCResponse.getReadAmount()
                , preProcessMDCResponse.getCurrencyCode());
        return confirmMDCRequest;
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
    public void setTransactionInput(List<ContactDetailValue> contactDetailValueList) {

    }

    @Override
    public int getTransactionId() {
        return 43;
    }

    @Override
    public String getTransactionTag() {
        return null;
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        // Built lazily on the first call and rebuilt if it is emptied, so the workflow always gets
        // the single page NewChequeDepositStep1Fragment.
        if (pages == null || pages.isEmpty()) {
            pages = new ArrayList<>();
            pages.add(NewChequeDepositStep1Fragment.class);
        }
        return pages;
    }

    @Override
    public String getTitleCurrentPage() {
        return getString(R.string.cheque_deposit_title);
    }

    @Override
    public int getTransactionIcon() {
        return R.drawable.tr_cheques_capture;
    }

    protected void getProductsList(int productType, ProductsRequestInterface productsRequestInterface) {
        // The interface is stored first so the presenter's callback can reach it. If the presenter
        // has not been injected yet, nothing is requested and no callback follows.
        this.productsRequestInterface = productsRequestInterface;
        if (productsPresenter != null) {
            productsPresenter.getCustomerProductsMDC();
        }
    }

    @Override
    public void onGetCustomerProductsSuccess(CoreProductCollection result) {
        ArrayList<CustomerProduct> products = new ArrayList<>();

        // A null or empty collection produces an empty list instead of a failure, so the requester
        // still gets onProductsRequestSuccess. Otherwise only the products ProductUtils reports as
        // visible are passed on.
        if (result != null && ProductUtils.isNotEmptyListCustomerProducts(result.getCustomerProductList())) {
            products = ProductUtils.getProductsVisible(result.getCustomerProductList());
        }

        productsRequestInterface.onProductsRequestSuccess(products);
    }

    @Override
    public void onGetCustomerProductsFailed(String message, ErrorObj errorObj) {
        productsRequestInterface.onProductsRequestFailed(message, errorObj);
    }

    @Override
    public void onBeneficiaryAccountSelected(Object item) {
        // Forwards the selection unchanged to the chooser set through
        // setBeneficiaryAccountChooserInterface.
        beneficiaryAccountChooserInterface.onBeneficiaryAccountSelected(item);
    }

    public void setBeneficiaryAccountChooserInterface(BeneficiaryAccountChooserInterface beneficiaryAccountChooserInterface) {
        this.beneficiaryAccountChooserInterface = beneficiaryAccountChooserInterface;
    }

    public CustomerProduct getSelectedBeneficiaryProduct() {
        return selectedBeneficiaryProduct;
    }

    public void setSelectedBeneficiaryProduct(CustomerProduct selectedBeneficiaryProduct) {
        this.selectedBeneficiaryProduct = selectedBeneficiaryProduct;
    }

    public String getChequeFrontPhotoPath() {
        return chequeFrontPhotoPath;
    }

    public void setChequeFrontPhotoPath(String chequeFrontPhotoPath) {
        this.chequeFrontPhotoPath = chequeFrontPhotoPath;
    }

    public String getChequeBackPhotoPath() {
        return chequeBackPhotoPath;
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

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    private void generateDetailListConclusion(ConfirmMDCResponse confirmMDCResponse) {
        // Rows are added in display order: date, status, account, then confirmation number. The
        // last row is dropped when the reply has no confirmation number, and the finished list
        // replaces the workflow object's details.
        ArrayList<Object> detailsList = new ArrayList<>();
        generateDetailDate(detailsList);
        generateDetailStatus(detailsList);
        generateDetailAccount(detailsList);
        generateDetailConfirmationNumber(detailsList, confirmMDCResponse.getConfirmationNumber());

        getTransactionWorkflowObject().setDetailsList(detailsList);
    }

    protected void generateDetailAccount(ArrayList<Object> detailsList) {
        // Joins the product's name and number through a string resource with two placeholders,
        // producing the single value shown beside the deposit-to label.
        String product = getString(R.string.general_key_value_string_with_dash_separator,
                selectedBeneficiaryProduct.getName(), selectedBeneficiaryProduct.getNumber());
        detailsList.add(new ObjectDetailValue(getString(R.string.cheque_deposit_deposit_to),
                        product)
        );
    }

    protected void generateDetailConfirmationNumber(ArrayList<Object> detailsList, String confirmationNumber) {
        // An empty confirmation number adds no row, which leaves the conclusion with three entries
        // instead of four.
        if (StringUtils2.isEmpty(confirmationNumber))
            return;

        detailsList.add(new ObjectDetailValue(getString(R.string.cheque_deposit_confirm_number),
                        confirmationNumber)
        );
    }

    protected void generateDetailDate(ArrayList<Object> detailsList) {
        // Uses the device's current date at the moment the conclusion is built, not a date taken
        // from the server reply.
        detailsList.add(new ObjectDetailValue(getString(R.string.cheque_deposit_deposit_date),
                MobileDateUtils.formatDateToMediumFormatString(new Date()))
        );
    }

    protected void generateDetailStatus(ArrayList<Object> detailsList) {
        detailsList.add(new ObjectDetailValue(getString(R.string.cheque_deposit_deposit_status),
                "Pending")
        );
    }

    protected View.OnClickListener showCaptureOnClick(final String extra) {
        // The lookup waits until the click, so the photo path shown is whatever is set at click
        // time, not at the time the listener was created.
        return view -> showChequeOneSide(extra);
    }

    protected void showChequeOneSide(@NonNull final String extra) {
        Intent showChequeActivityIntent = new Intent(getActivity(), ShowChequeActivity.class);
        String imagePath = "";
        String imageTitle = "";
        // An extra that matches neither key leaves the title and path at their initial values, and
        // the viewer is still started with them.
        switch (extra) {
            case "EXTRA_CHEQUE_FRONT":
                imageTitle = getString(R.string.cheque_deposit_cheque_front);
                imagePath = getChequeFrontPhotoPath();
                break;
            case "EXTRA_CHEQUE_BACK":
                imageTitle = getString(R.string.cheque_deposit_cheque_back);
                imagePath = getChequeBackPhotoPath();
                break;
        }
        showChequeActivityIntent.putExtra("EXTRA_CHEQUE_IMAGE_PATH", imagePath);
        showChequeActivityIntent.putExtra("EXTRA_TITLE", imageTitle);
        startActivity(showChequeActivityIntent);
    }


    @Override
    public void onPostConfirmMDCSuccess(ResponseObjectResult<ConfirmMDCResponse> result) {
        // The conclusion details are written to the workflow object before success is reported to
        // the stored callback.
        generateDetailListConclusion(result.getResult());

        // The whole network result is wrapped as the transaction output, not just the parsed
        // confirm response.
        BaseTransactionOutput baseTransactionOutput = new BaseTransactionOutput(result);

        executeTransactionResult.onInterfaceResultSuccess(baseTransactionOutput);
    }

    @Override
    public void onPostConfirmMDCFailed(String message, ErrorObj error) {
        // Failure skips building the detail list and passes the message and error straight through
        // to the stored callback.
        executeTransactionResult.onInterfaceResultFailed(message, error);
    }

    @Override
    public String getConfirmationTopMessage() {
        return getString(R.string.cheque_deposit_confirm_details);
    }
}
