/*
 * Runs the e-Transfer auto-deposit add and edit workflow. getPages gives the page order: the
 * contact list, the entry step, then three shared base transaction steps. getCurrentAccounts loads
 * the customer's products through ProductsPresenter and hands the outcome to a registered
 * ProductsListInterface. The execute methods submit the stored RequestAddAutoDeposit through
 * AddAutoDepositPresenter. setProductsInterface must be called before getCurrentAccounts, and the
 * workflow callback must be stored before the submit callbacks arrive, because those fields are
 * used without null checks. The isEdit flag picks the icon and the transaction id.
 */
package ca.com.melvono.celero.pvt.etransfers.autoDeposit.add;

import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep2Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager;
import ca.com.melvono.celero.pvt.etransfers.autoDeposit.ProductsListInterface;
import ca.com.melvono.celero.pvt.etransfers.autoDeposit.list.ETransfersAutoDepositListFragment;
import ca.com.melvono.celero.pvt.etransfers.autoDeposit.list.ResponseListContact;
import ca.com.melvono.celero.utils.CeleroConstants;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.customerProducts.RequestCustomerProducts;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class ETransfersAutoDepositAddManager extends ETransfersBaseManager implements ProductsView, AddAutoDepositView {

    public static final int NOT_SHOW_EMAIL_PHONE = -1;
    public static final int SHOW_EMAIL = 0;
    public static final int SHOW_PHONE = 1;
    /**
     * Tag placed in ProductsInput so product responses can be tied to this component. It comes
     * from the class object's hash, so every instance within one process shares it.
     */
    protected static Integer COMPONENT_TAG = ETransfersAutoDepositAddManager.class.hashCode();
    private HashMap<String, String> umbracoContent;
    private ProductsListInterface productsListInterface;
    /**
     * Assigned by the binder class rather than by this class. The field is left package-visible so
     * that the binder can write it.
     */
    @InjectPresenter
    ProductsPresenter productsPresenter;
    @InjectPresenter
    AddAutoDepositPresenter addAutoDepositPresenter;
    private boolean isEdit = false;
    /**
     * Callback saved by the execute methods and completed by onAddAutoDepositSuccess or
     * onAddAutoDepositFailed. Only the latest one is kept.
     */
    private ResponseManagerResult<BaseTransactionOutput> executeTransactionResult;
    private RequestAddAutoDeposit addAutodepositRequest;
    private ResponseListContact autoDepositInformation;
    /**
     * Holds the server message from a successful submit. While it is null or empty,
     * getConclusionTopMessage falls back to the base class text.
     */
    private String conclusionTopMessage;

    @Override
    public void setTransactionInput(List<ContactDetailValue> input) {

    }

    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        // The order is relied on elsewhere: onBackPressed treats index 0 (the list) and the last
        // index specially, and it compares against index 4.
        List<Class<? extends NewBaseFragment>> list = new ArrayList<>();
        list.add(ETransfersAutoDepositListFragment.class);
        list.add(ETransfersAutoDepositAddStep1.class);
        list.add(NewBaseTransactionStep2Fragment.class);
        list.add(NewBaseTransactionStep3Fragment.class);
        list.add(NewBaseTransactionStep4Fragment.class);
        return list;
    }

    @Override
    public String getUmbracoOTPContent() {
        return getLogoDisclaimer();
    }

    @Override
    public String getUmbracoConfirmContent() {
        return getLogoDisclaimer();
    }

    @Override
    public String getUmbracoConclusionContent() {
        return getLogoDisclaimer();
    }

    @Override
    public String getConfirmationTopMessage() {
        return "";
    }

    @Override
    public String getConclusionTopMessage() {
        // For example, after a success whose message is "Registered", the conclusion shows
        // "Registered". Before any submit, it shows the inherited message.
        return StringUtils2.isNotEmpty(conclusionTopMessage) ? conclusionTopMessage : super.getConclusionTopMessage();
    }

    public void setConclusionTopMessage(String conclusionTopMessage) {
        this.conclusionTopMessage = conclusionTopMessage;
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
    public int getTransactionIcon() {
        // The same flag also picks the transaction id below, so both must be set with
        // setEditAutoDeposit before the workflow reads them.
        if(isEditAutoDeposit()) {
            return R.drawable.tr_etransfer_edit_ad;
        }
        return R.drawable.tr_etransfer_add_ad;
    }

    @Override
    public String getTransactionTag() {
        return null;
    }

    @Override
    public int getTransactionId() {
        if(isEditAutoDeposit()) {
            return CeleroConstants.TransactionIDs.EDIT_AUTO_DEPOSIT_REGISTRATION_ID;
        }
        return CeleroConstants.TransactionIDs.ADD_AUTO_DEPOSIT_REGISTRATION_ID;
    }

    public ArrayList<SelectionItem> getRegisterTypes() {

        // Builds two picker items in fixed order: the first register-type option string, then
        // mobile phone. Callers that read the selection by position depend on this order.
        ArrayList<SelectionItem> registerTypes = new ArrayList<>();
        registerTypes.add(new SelectionItem(getString(R.string.etransfer_autodeposit_register_type_option1)));
        registerTypes.add(new SelectionItem(getString(R.string.etransfers_contacts_edit_form_mobile_phone)));

        return registerTypes;
    }

    @Override
    public void onPause() {
        // Clears the keyboard, the Interac logo and the add options before the base pause runs, so
        // they are not left showing over the next screen.
        hideKeyboard();
        hideInteracLogo();
        hideAddOption();
        hideAddContactOption();
        super.onPause();
    }

    @Override
    public boolean onBackPressed() {
        // The current page is the last entry of the page-index history. With five pages, lastValue
        // 2 shows the logo and steps back to page 1. lastValue 0 or 4 falls through to the base
        // handling instead.
        int lastValue = pageIndex.get(pageIndex.size()-1);

        if ( lastValue > 0 && lastValue != pages.size() - 1) {
            if(lastValue!= 4) {
                showInteracLogo();
            }else{
                hideInteracLogo();
            }
            previousPage();
            return true;
        }
        return super.onBackPressed();
    }

    // region Executor
    @Override
    public void executeTransactionWithCredentials(Integer transactionId, String username, String password, TransactionWorkflowObject transactionWorkflowObjectType, @NonNull ResponseManagerResult<BaseTransactionOutput> responseInterface) {
        // The callback is stored before the asynchronous call so the presenter's result can
        // complete it. The password is encrypted and trimmed before it is sent.
        // addAutodepositRequest must already be set through setAddAutodepositRequest.
        executeTransactionResult = responseInterface;
        addAutoDepositPresenter.addAutoDeposit(transactionId, username, FetchSecretTask.encryptPasswordInteractionID(password).trim(), addAutodepositRequest);
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer transactionId, TransactionWorkflowObject transactionWorkflowObjectType, @NonNull ResponseManagerResult<BaseTransactionOutput> responseInterface) {
        executeTransactionResult = responseInterface;
        // Same flow as the credentialed path, but it sends only the transaction id and the stored
        // request.
        addAutoDepositPresenter.addAutoDepositWithoutCredentials(transactionId, addAutodepositRequest);
    }

    /**
     * The cart and store-and-forward paths do nothing, so the responseInterface passed to these
     * three methods is never called.
     */
    @Override
    public void addToCart(Integer transactionId, TransactionWorkflowObject transactionWorkflowObjectType, @NonNull ResponseManagerResult<BaseTransactionOutput> responseInterface) {

    }

    @Override
    public void editCart(Integer transactionId, TransactionWorkflowObject transactionWorkflowObjectType, @NonNull ResponseManagerResult<BaseTransactionOutput> responseInterface) {

    }

    @Override
    public void addToStoreAndForward(Integer transactionId, TransactionWorkflowObject transactionWorkflowObjectType, Date transactionDate, @NonNull ResponseManagerResult<BaseTransactionOutput> responseInterface) {

    }
    // endregion

    protected void getCurrentAccounts() {
        ArrayList<Integer> chargeTypes = new ArrayList<>();
        chargeTypes.add(1);
        // The request is tagged with COMPONENT_TAG and uses all product types plus a charge-type
        // list holding only 1. The response arrives in onGetProductsSuccess or
        // onGetProductsFailed.
        ProductsInput input = new ProductsInput(ETransfersAutoDepositAddManager.COMPONENT_TAG, null, RequestCustomerProducts.ALL_TYPES_OF_PRODUCTS, chargeTypes, true, 0);
        productsPresenter.getProducts(input);
    }

    protected void setProductsInterface(ProductsListInterface listener){
        this.productsListInterface = listener;
    }

    //region PRODUCTS_INTERFACES
    @Override
    public void onGetProductsFailed(String errorMessage, ErrorObj errorDetails) {
        // The presenter's message and error details are dropped, and the listener always receives
        // an empty string and null.
        productsListInterface.onProductsFailed("", null);
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts result) {
        // A null response, a missing result or an empty product list all count as failure. The
        // listener therefore gets either a non-empty list or a failure.
        if (result != null &&
                result.getResult() != null &&
                CollectionUtils.isNotEmpty(result.getResult().getListCustomerProducts())) {
            productsListInterface.onProductsSuccess(result.getResult().getListCustomerProducts());
        } else {
            productsListInterface.onProductsFailed("", null);
        }
    }
    //endregion

    //region ADD_AUTODEPOSIT_REQUEST

    @Override
    public void onAddAutoDepositSuccess(ResponseObjectResultDefault result) {
        BaseTransactionOutput conclusionInformation = new BaseTransactionOutput(result);
        // The server message is converted from HTML to plain text for the conclusion header.
        // result.getResult() must be non-null here, unlike in the products check above.
        setConclusionTopMessage(FormatterUtils.getHTMLText(result.getResult().getMessage()).toString());
        executeTransactionResult.onInterfaceResultSuccess(conclusionInformation);
    }

    @Override
    public void onAddAutoDepositFailed(String errorMessage, ErrorObj errorDetails) {
        executeTransactionResult.onInterfaceResultFailed(errorMessage, errorDetails);
    }

    //endregion


    public HashMap<String, String> getUmbracoContent() {
        return umbracoContent;
    }

    public void setUmbracoContent(HashMap<String, String> umbracoContent) {
        this.umbracoContent = umbracoContent;
    }

    //region EditMode Handling
    public boolean isEditAutoDeposit() {
        return isEdit;
    }

    public void setEditAutoDeposit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setAddAutodepositRequest(RequestAddAutoDeposit addAutodepositRequest) {
        this.addAutodepositRequest = addAutodepositRequest;
    }

    public ResponseListContact getAutoDepositInformation() {
        return autoDepositInformation;
    }

    public void setAutoDepositInformation(ResponseListContact autoDepositInformation) {
        this.autoDepositInformation = autoDepositInformation;
    }

    @Override
    public void setCustomTitle(String title) {
        // The title is applied only when both the application page and its toolbar configs exist.
        // Otherwise the call does nothing.
        if(getApplicationPage()!=null&&getApplicationPage().getToolbarPageConfigs()!=null) {
            getApplicationPage().getToolbarPageConfigs().setCustomTitle(title);
        }
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> buttons = new ArrayList<>();

        //Share PDF
        buttons.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        //Share System
        buttons.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);

        // This needs the workflow's transaction output to exist, so it fits only after a
        // transaction has produced output. The same operation id feeds the PDF, the email and the
        // EmailOperationObject.
        String operationId = this.getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();
        EmailOperationObject emailOBJ = new EmailOperationObject(null,operationId);

        FloatingActionShortcutsManager manager = FloatingActionShortcutsManager.newInstance(
                new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(
                        buttons,
                        EbkMenuFloatingActionButton.MainButtonRotationType.Degress90,
                        FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF,
                        FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail,
                        operationId, null, null,
                        emailOBJ,null,null
                ), R.drawable.ic_sc_float_main_details);
        return manager;
    }
    //endregion

}
