/*
 * Runs the e-Transfer send-money flow and acts as the view for the five presenters injected here,
 * passing their callbacks on to listeners that the page code registers. The stored request goes
 * through SendMoneyPresenter twice. The first pass is a simulation from
 * executeSendMoneySimulation; a successful one stores the service charge and reports to
 * OnSendMoneyInterface. The second pass is the real send from executeTransactionWithoutCredentials
 * or executeTransactionWithCredentials, and its result goes to the workflow's
 * ResponseManagerResult. The isSendMoneySimulation flag picks the receiver of each send callback,
 * and setSendMoneyRequest must be called before either send. callUmbraco caches the tooltip text
 * and the group content for getMessageTooltip and getContentWithID.
 */
package ca.com.melvono.celero.pvt.etransfers.sendMoney;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.components.bottomMenu.objects.InsertFavouriteObject;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.interfaces.ContentGroupInterface;
import ca.com.melvono.celero.interfaces.ProductChooserInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.NewApplicationPage;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep2Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ContactsResponseCollection;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.presenters.ManageContactsPresenter;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.view.ManageContactsView;
import ca.com.melvono.celero.pvt.etransfers.request.ETransfersResponse;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects.IsAutodepositContactRequest;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects.IsAutodepositContactResponse;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects.SendMoneyRequest;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.presenter.IsAutodepositContactPresenter;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.presenter.SendMoneyPresenter;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.view.IsAutodepositContactView;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.view.SendMoneyView;
import ca.com.melvono.celero.utils.CeleroConstants;
import ca.com.melvono.celero.utils.CollectionUtils;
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
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class ETransferSendMoneyManager extends ETransfersBaseManager
        implements ProductChooserInterface,
        ManageContactsView, IsAutodepositContactView, SendMoneyView, ContentGroupView, ContentView {

    /**
     * Page size used in the contacts request made by getListContacts.
     */
    private static final int PAGE_SIZE = 20;
    // True while the send request is only being simulated (fee lookup), false once it is executed
    private boolean isSendMoneySimulation = true;
    /**
     * Optional receiver for product selections; onProductSelected does nothing while it is null.
     */
    private ProductChooserInterface productChooserInterface;

    @InjectPresenter
    ManageContactsPresenter manageContactsPresenter;
    /**
     * Set by getListContacts. The contacts callbacks call it without a null check, so a request
     * must be made before any contacts result arrives.
     */
    private ManageContactsView manageContactsInterface;

    @InjectPresenter
    IsAutodepositContactPresenter isAutodepositContactPresenter;
    /**
     * Set by callHasAutoDeposit and called without a null check from both auto-deposit callbacks.
     */
    private IsAutoDepositContactInterface isAutoDepositContactInterface;

    @InjectPresenter
    SendMoneyPresenter sendMoneyPresenter;
    /**
     * Set by executeSendMoneySimulation. It receives send results while the simulation flag is
     * true.
     */
    private OnSendMoneyInterface onSendMoneyInterface;
    /**
     * Set by the execute methods. It receives send results once the flag is false; while it is
     * null, those results are dropped.
     */
    private ResponseManagerResult<BaseTransactionOutput> executeTransactionResult;
    /**
     * One request object serves both sends. A successful simulation writes its service charge into
     * this object before the real send reuses it.
     */
    private SendMoneyRequest sendMoneyRequest;

    @InjectPresenter
    ContentPresenter contentPresenter;

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;
    /**
     * Set by callUmbraco; only the content group callbacks report to it.
     */
    private ContentGroupInterface contentGroupInterface;
    /**
     * Replaced only by a non-empty content group response, so an empty or failed response keeps
     * any earlier cache.
     */
    private List<ResponseContent.ResponseContentResult> umbracoContent;
    private String messageTooltip;
    private String logoDisclaimer;
    /**
     * Rebuilt from the current operation id each time getFloatingButtonOptions runs.
     */
    private InsertFavouriteObject insertFavouriteObject;

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        return null;
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        return null;
    }

    /**
     * The callback is stored and the flag cleared before the request is sent, so even a callback
     * that arrives at once is sent to the workflow result and not to the simulation listener.
     */
    @Override
    public void executeTransactionWithoutCredentials(Integer type, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> responseResult) {
        this.executeTransactionResult = responseResult;
        isSendMoneySimulation = false;
        sendMoneyPresenter.sendMoney(type, sendMoneyRequest, false);
    }

    /**
     * Same as the call without credentials, except that the login and password go to
     * sendMoneyWithCredentials.
     */
    @Override
    public void executeTransactionWithCredentials(Integer type, String login, String pass, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> responseResult) {
        this.executeTransactionResult = responseResult;
        isSendMoneySimulation = false;
        sendMoneyPresenter.sendMoneyWithCredentials(type, login, pass, sendMoneyRequest, false);
    }

    @Override
    public void addToCart(Integer type, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> responseResult) {

    }

    @Override
    public void editCart(Integer type, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> responseResult) {

    }

    @Override
    public void addToStoreAndForward(Integer type, TransactionWorkflowObject transactionWorkflowObject, Date date, @NonNull ResponseManagerResult<BaseTransactionOutput> responseResult) {

    }

    @Override
    public int getTransactionId() {
        // Constant that identifies this transaction type to the shared transaction workflow.
        return CeleroConstants.TransactionIDs.ETRANSFER_SEND_MONEY;
    }

    @Override
    public String getTransactionTag() {
        return null;
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> data) {

    }

    @Override
    public PageData getPageData() {
        // Copies the field to a local so the null check and the call use the same reference. The
        // method returns null while no application page is attached.
        NewApplicationPage applicationPage = this.applicationPage;
        if (applicationPage != null) {
            return applicationPage.getPageData();
        }
        return null;
    }

    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        // Order of the steps: the send-money form first, then the shared step 2 to step 4
        // fragments.
        List<Class<? extends NewBaseFragment>> pages = new ArrayList<>();
        pages.add(SendMoneyFragment.class);
        pages.add(NewBaseTransactionStep2Fragment.class);
        pages.add(NewBaseTransactionStep3Fragment.class);
        pages.add(NewBaseTransactionStep4Fragment.class);
        return pages;
    }

    /**
     * Sends two requests with the same content id. One is the single e-Transfer tooltip, which is
     * only cached; the other is the E_TRANSFERS group, which is cached and also reported to the
     * given interface.
     */
    protected void callUmbraco(int contentId, ContentGroupInterface contentGroupInterface) {
        this.contentGroupInterface = contentGroupInterface;
        contentPresenter.getContent(UmbracoUtils.createContentInput(contentId,
                UmbracoEnum.TOOLTIPS,
                UmbracoEnum.TOOLTIPS_E_TRANSFERS_MESSAGE));

        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(contentId,
                UmbracoEnum.E_TRANSFERS));
    }

    /**
     * Stores the listener first, because the presenter's result comes back through
     * IsAutodepositContactSuccess or IsAutodepositContactFailed.
     */
    protected void callHasAutoDeposit(int contactId, IsAutoDepositContactInterface isAutoDepositContactInterface, IsAutodepositContactRequest sendMoneyRequest) {
        this.isAutoDepositContactInterface = isAutoDepositContactInterface;
        isAutodepositContactPresenter.isAutodepositContact(contactId, sendMoneyRequest);
    }

    protected void getListContacts(int ContactId, Integer pageNumber, ManageContactsView manageContactsInterface) {
        // Stores the listener, then requests contacts with a page size of PAGE_SIZE (20).
        this.manageContactsInterface = manageContactsInterface;
        manageContactsPresenter.getETransfersContacts(ContactId, null, PAGE_SIZE);
    }

    /**
     * The flag is not set here, so a simulation only reaches the listener while
     * isSendMoneySimulation is true. After a successful simulation has cleared it, call
     * setIsSendMoneySimulation(true) before simulating again.
     */
    public void executeSendMoneySimulation(Integer type,OnSendMoneyInterface onSendMoneyInterface) {
        this.onSendMoneyInterface = onSendMoneyInterface;
        sendMoneyPresenter.sendMoney(type,sendMoneyRequest, true);
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> shortcutsList = new ArrayList<>();
        shortcutsList.add(FloatingActionShortcutsManager.BottomBarButtonType.AddFavourite);
        shortcutsList.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        shortcutsList.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);
        // Reads the operation id from the transaction output, so the output must exist by the time
        // these shortcuts are built. The same id is used for the favourite, email and PDF actions.
        String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();
        insertFavouriteObject = new InsertFavouriteObject(operationId, false, false, null);

        EmailOperationObject emailOperationObject = new EmailOperationObject(null, operationId);
        FloatingActionShortcutsManager.GeneralShortcutsPageArgs args = new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(shortcutsList, EbkMenuFloatingActionButton.MainButtonRotationType.Degress90,
                FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF, FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail, operationId, null, null, emailOperationObject, null, insertFavouriteObject);
        return FloatingActionShortcutsManager.newInstance(args, R.drawable.ic_sc_float_main_details);

    }

    @Override
    public String getConfirmationTopMessage() {
        return getString(R.string.etransfers_accept_accept_top_confirm_label);
    }

    @Override
    public void onProductSelected(Object product) {
        if (productChooserInterface != null)
            productChooserInterface.onProductSelected(product);
    }

    @Override
    public void IsAutodepositContactSuccess(ResponseObjectResult<IsAutodepositContactResponse> isAutodepositContactSuccess) {
        isAutoDepositContactInterface.onIsAutoDepositContactSuccess(isAutodepositContactSuccess);
    }

    @Override
    public void IsAutodepositContactFailed(String message, ErrorObj error) {
        isAutoDepositContactInterface.onIsAutoDepositContactFailed(message, error);
    }

    @Override
    public void onSendMoneySuccess(ResponseObjectResult<ETransfersResponse> response) {
        // During a simulation, only a response that has a result flagged as successful counts as
        // success. A null response or a null result goes to the failure path.
        if (isSendMoneySimulation){
            if(response != null && response.getResult() != null && response.getResult().isSuccess()){
                // Clearing the flag here sends every later send callback to the workflow result,
                // even before an execute method has run.
                isSendMoneySimulation = false;
                if (StringUtils2.isNotEmpty(response.getResult().getServiceCharge())){
                    // The service charge text is parsed as a double, so "1.50" becomes 1.5; text
                    // that is not numeric throws NumberFormatException.
                    sendMoneyRequest.setServiceCharge(Double.parseDouble(response.getResult().getServiceCharge()));
                }
                onSendMoneyInterface.OnSendMoneySuccess(response);
            }
            else{
                // Reports the result's message when there is one and null otherwise; no ErrorObj
                // is passed.
                onSendMoneyInterface.OnSendMoneyFailed(response != null && response.getResult() != null ? response.getResult().getMessage() : null, null);
            }
        }
        else{
            // Real-send branch: with no stored workflow callback, the response is ignored.
            if (executeTransactionResult != null) {

                // Insert the confirmation number before the last detail entry
                if (CollectionUtils.isNotEmpty(getTransactionWorkflowObject().getDetailsList())
                        && response != null
                        && response.getResult() != null
                        && StringUtils2.isNotEmpty(response.getResult().getConfirmationNumber())) {

                    // Inserts at size - 1, so the confirmation number comes just before the last
                    // detail entry. With 4 entries it lands at index 3 and the old last entry
                    // moves to index 4.
                    getTransactionWorkflowObject().getDetailsList().add(getTransactionWorkflowObject().getDetailsList().size() -1,
                            new ObjectDetailValue(getResources().getString(R.string.general_confirmation_number),
                                    response.getResult().getConfirmationNumber()));

                }

                // The whole response is wrapped for the workflow, whether or not a confirmation
                // number was added.
                BaseTransactionOutput baseTransactionOutput = new BaseTransactionOutput(response);
                executeTransactionResult.onInterfaceResultSuccess(baseTransactionOutput);
            }
        }
    }

    @Override
    public void onSendMoneyFailed(String message, ErrorObj error) {
        // Chooses the receiver with the same flag as the success path.
        if (isSendMoneySimulation)
            onSendMoneyInterface.OnSendMoneyFailed(message, error);
        else {
            if (executeTransactionResult != null) {
                executeTransactionResult.onInterfaceResultFailed(message, error);
            }
        }
    }

    @Override
    public void onGetETransfersContactsListSuccess(ContactsResponseCollection response) {
        manageContactsInterface.onGetETransfersContactsListSuccess(response);
    }

    @Override
    public void onGetETransfersContactsListFailed(String message, ErrorObj error) {
        manageContactsInterface.onGetETransfersContactsListFailed(message, error);
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        // Caches the group only when its content list is non-empty. The listener is notified in
        // every case, even when the response is null.
        if (responseContentGroup != null && responseContentGroup.getResult() != null
                && CollectionUtils.isNotEmpty(responseContentGroup.getResult().getContent())) {
            this.umbracoContent = responseContentGroup.getResult().getContent();
        }

        contentGroupInterface.onGetContentGroupSuccess(responseContentGroup);
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj error) {
        contentGroupInterface.onGetContentGroupFailed(message, error);
    }

    @Override
    public void onGetContentSuccess(ResponseContent responseContent) {
        // Keeps the tooltip only when the text is non-empty, so a blank response leaves the
        // previous value in place.
        if (responseContent != null && responseContent.getResult() != null && StringUtils2.isNotEmpty(responseContent.getResult().getValueAsText())) {
            messageTooltip = responseContent.getResult().getValueAsText();
        }
    }

    @Override
    public void onGetContentFailed(String message, ErrorObj error) {
    }

    @Override
    public void onDestroyView() {
        // Page data is cleared before the superclass tears the view down.
        cleanPageData();
        super.onDestroyView();
    }

    /**
     * Linear search of the cached group content. It returns null when nothing is cached or no
     * entry matches; id must not be null, because id.equals is called on it.
     */
    ResponseContent.ResponseContentResult getContentWithID(String id) {
        if (umbracoContent == null) {
            return null;
        }

        for (ResponseContent.ResponseContentResult content : umbracoContent) {
            if (id.equals(content.getContentId())) {
                return content;
            }
        }
        return null;
    }



    public void setSendMoneyRequest(SendMoneyRequest sendMoneyRequest) {
        this.sendMoneyRequest = sendMoneyRequest;
    }

    public void setProductChooserInterface(ProductChooserInterface productChooserInterface) {
        this.productChooserInterface = productChooserInterface;
    }

    public boolean isSendMoneySimulation() {
        return isSendMoneySimulation;
    }

    /**
     * Lets a caller turn the simulation mode back on before calling executeSendMoneySimulation
     * again.
     */
    public void setIsSendMoneySimulation(boolean isSendMoneySimulation) {
        this.isSendMoneySimulation = isSendMoneySimulation;
    }

    public String getMessageTooltip() {
        return messageTooltip;
    }

    /**
     * Callback for the auto-deposit check started by callHasAutoDeposit.
     */
    public interface IsAutoDepositContactInterface {
        void onIsAutoDepositContactSuccess(ResponseObjectResult<IsAutodepositContactResponse> isAutodepositContactSuccess);

        void onIsAutoDepositContactFailed(String message, ErrorObj error);
    }

    /**
     * Callback for the simulated send only; results of the real send go to the workflow's
     * ResponseManagerResult.
     */
    public interface OnSendMoneyInterface {
        void OnSendMoneySuccess(ResponseObjectResult<ETransfersResponse> onSendMoneySuccess);

        void OnSendMoneyFailed(String message, ErrorObj error);
    }
}
