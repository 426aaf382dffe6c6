/*
 * Drives the screens for accepting or declining an incoming e-Transfer, acting as the view for
 * five presenters and keeping the transfer's details in fields that every step shares.
 * callDetailsOperation reads the payment id from the page data and requests the details;
 * onReceiveEtransferSuccess stores sender, amount, question and needsAuth and pushes them to the
 * caller's OnReceiveETransferInterface. executeAuth then chooses the accept id 1000070 or the
 * decline id 1000071 from the button id, authorizes with the token when needed, and moves to the
 * next page. An accept first runs a simulation through executeAcceptMoneySimulation; the real
 * accept or decline is sent from executeTransactionWithoutCredentials and answers through the
 * stored ResponseManagerResult.
 */
package ca.com.melvono.celero.pvt.etransfers.accept;

import android.os.Handler;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.components.bottomMenu.objects.PDFAccountTransactionObject;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.components.productChooser.ProductChooserFragment;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.interfaces.ContentGroupInterface;
import ca.com.melvono.celero.interfaces.ProductsRequestInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.application.AllApplicationPages;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep2Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager;
import ca.com.melvono.celero.pvt.etransfers.accept.model.AcceptDeclineETransferPresenter;
import ca.com.melvono.celero.pvt.etransfers.accept.model.ETransfersAcceptDeclineView;
import ca.com.melvono.celero.pvt.etransfers.accept.model.IncomingETransferPresenter;
import ca.com.melvono.celero.pvt.etransfers.accept.model.IncomingETransferView;
import ca.com.melvono.celero.pvt.etransfers.accept.model.request.AcceptETransferRequest;
import ca.com.melvono.celero.pvt.etransfers.accept.model.request.AuthorizeETransferRequest;
import ca.com.melvono.celero.pvt.etransfers.accept.model.request.DeclineETransferRequest;
import ca.com.melvono.celero.pvt.etransfers.accept.model.request.ReceiveETransferRequest;
import ca.com.melvono.celero.pvt.etransfers.accept.model.result.ReceiveETransferResult;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class ETransfersAcceptManager extends ETransfersBaseManager implements ContentView, ContentGroupView, ProductsView, IncomingETransferView, ETransfersAcceptDeclineView {

    /**
     * Comes from the page data in callDetailsOperation and is sent in every authorize, accept and
     * decline request.
     */
    private String paymentId;
    private String senderName;
    /**
     * Holds the currency-formatted string built in onReceiveEtransferSuccess; FormatterUtils turns
     * it back into a double whenever a request is built.
     */
    private String amount;
    private String question;
    /**
     * accountNumber and accountDescription are set only through setAccount and are sent only with
     * accept requests, simulated or real.
     */
    private String accountNumber;
    private String accountDescription;
    /**
     * Set through messageOptional(String) and sent with both the accept and the decline request.
     */
    private String messageOptional;
    /**
     * Null until onGetContentSuccess receives non-empty tooltip text; read through
     * getMessageTooltip.
     */
    private String messageTooltip;

    private OnReceiveETransferInterface onReceiveETransfer;
    /**
     * Stored by either execute method; the real accept and decline callbacks report through it, so
     * an execute call must come before those replies.
     */
    private ResponseManagerResult<BaseTransactionOutput> transactionManagerResult;
    private ETransfersAcceptDeclineView eTransfersAcceptDeclineView;
    private ContentGroupInterface onGetContentGroupInterface;
    private ProductsRequestInterface productsRequestInterface;
    private OnAuthorizationResultListener onAuthorizationResult;

    /**
     * executeAuth changes this together with transactionID; isAccepting exposes it to the steps.
     */
    private boolean accepting = true;
    /**
     * Starts true and is overwritten by the received details; when false, executeAuthorization
     * skips the authorize request entirely.
     */
    private boolean needsAuth = true;
    /**
     * Starts true, so the first accept reply is handled as the simulation; it turns false only
     * after a successful simulated accept, and later accept replies then go to
     * transactionManagerResult.
     */
    private boolean isAcceptMoneySimulation = true;

    private List<ResponseContent.ResponseContentResult> umbracoContent;

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;
    @InjectPresenter
    ContentPresenter contentPresenter;
    @InjectPresenter
    IncomingETransferPresenter incomingETransferPresenter;
    @InjectPresenter
    ProductsPresenter productsPresenter;
    @InjectPresenter
    AcceptDeclineETransferPresenter acceptDeclineETransferPresenter;

    /**
     * Compared, ignoring case, with the error code in onAuthorizeEtransferFailed to decide on the
     * forced logout.
     */
    private final String INTERAC_AUTH_ERROR_CODE = "CORE_Interac_101";
    private int currentPage;
    /**
     * Starts on the decline id, so getNextPageTitleResId and the confirmation and conclusion texts
     * give decline values until executeAuth picks accept.
     */
    private int transactionID = 1000071;
    /**
     * Filled from the workflow output each time the shortcut buttons are built.
     */
    private String operationId = "";

    @Override
    public int getTransactionId() {
        return this.transactionID;
    }

    @Override
    public String getTransactionTag() {
        return null;
    }

    /**
     * The cart, store-and-forward, edit-cart and input hooks below do nothing for this flow.
     */
    @Override
    public void addToCart(@Nullable Integer requestId, @NonNull TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> transactionManagerResult) { }

    @Override
    public void addToStoreAndForward(@Nullable Integer requestId, @NonNull TransactionWorkflowObject transactionWorkflowObject, @Nullable Date whenToExecute, @NonNull ResponseManagerResult<BaseTransactionOutput> transactionManagerResult) { }

    @Override
    public void editCart(@Nullable Integer requestId, @NonNull TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> transactionManagerResult) { }

    @Override
    public void setTransactionInput(List<ContactDetailValue> contactDetailValueList) { }

    /**
     * Only keeps the callback; no request is sent on this path.
     */
    @Override
    public void executeTransactionWithCredentials(@Nullable Integer requestId, String alias, String password, @NonNull TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult transactionManagerResult) {
        this.transactionManagerResult = transactionManagerResult;
    }

    @Override
    public void executeTransactionWithoutCredentials(@Nullable Integer requestId, @NonNull TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult transactionManagerResult) {
        this.transactionManagerResult = transactionManagerResult;

        // Stays empty when the content resolver is missing or ANDROID_ID is empty, and is then
        // sent empty in the accept request.
        String deviceId = "";
        if (getContext().getContentResolver() != null && StringUtils2.isNotEmpty(Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID))) {
            deviceId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // The transactionID chosen in executeAuth decides the request, and any other value sends
        // nothing. The accept call passes false as its last argument, while
        // executeAcceptMoneySimulation passes true.
        switch (transactionID) {
            case 1000070:
                acceptDeclineETransferPresenter.acceptEtransfer(requestId, new AcceptETransferRequest(paymentId, senderName, FormatterUtils.formatNumberToDouble(amount), accountNumber, accountDescription, messageOptional, deviceId), false);
                break;
            case 1000071:
                acceptDeclineETransferPresenter.declineETransfer(requestId, new DeclineETransferRequest(paymentId, messageOptional, FormatterUtils.formatNumberToDouble(amount), senderName));
                break;
        }
    }

    /**
     * With a token and needsAuth, the authorize request is sent and the listener waits for the
     * onAuthorize callbacks. With needsAuth false the listener fires at once and the flow moves on
     * with the title for the chosen action. With needsAuth true and an empty token neither branch
     * runs, so nothing is sent and the listener is not called.
     */
    private void executeAuthorization(int viewId, @Nullable String authToken, OnAuthorizationResultListener authorizationResult) {
        onAuthorizationResult = authorizationResult;
        if (StringUtils2.isNotEmpty(authToken) && needsAuth) {
            incomingETransferPresenter.authorizeEtransfer(viewId, new AuthorizeETransferRequest(paymentId, authToken));
        } else if (!needsAuth) {
            triggerAuthorizationResult();
            // This path rebuilds the workflow object with the action's title before moving on,
            // while a successful authorize reply calls nextPage directly.
            moveToNextPage(getNextPageTitleResId());
        }
    }

    /**
     * Builds the shortcut buttons for the result page, SharePDF and ShareSystem, both tied to the
     * operation id of the finished transaction.
     */
    private FloatingActionShortcutsManager generateFloatingActionButtonOptions() {
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> floatingButtonOptions = new ArrayList<>();
        // Resets the page data of the manage-payees page to an all-null PageData each time the
        // buttons are built.
        AllApplicationPages.getApplicationPage(ApplicationPageTag.GOTO_PAYMENTS_MANAGE_PAYEES).setPageData(new PageData(null, null, null, null, null));
        FloatingActionShortcutsManager.BottomBarPDFType pdfType = FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF;
        FloatingActionShortcutsManager.BottomBarEmailType emailType = FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail;
        // Read from the workflow presenter's transaction output, so the transaction must already
        // have produced output; the same id is read again for the shortcut arguments.
        operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();
        EmailOperationObject emailOperationObject = new EmailOperationObject(null, operationId);
        PDFAccountTransactionObject pageData = null;

        floatingButtonOptions.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        floatingButtonOptions.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);

        return FloatingActionShortcutsManager.newInstance(new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(floatingButtonOptions, EbkMenuFloatingActionButton.MainButtonRotationType.Degress90,
                pdfType, emailType, getTransactionWorkflowPresenter().getTransactionOutput().getOperationId(), null, pageData, emailOperationObject, null, null), R.drawable.ic_sc_float_main_details);
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        return generateFloatingActionButtonOptions();
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        return new HashMap<>();
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        return new HashMap<>();
    }

    /**
     * The list order is the step order: the two accept/decline form steps come first, then the
     * shared step 2 and step 4 pages.
     */
    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        List<Class<? extends NewBaseFragment>> pages = new ArrayList<>();
        pages.add(ETransfersFormAcceptDeclineStep1.class);
        pages.add(ETransfersFormAcceptDeclineStep2.class);
        pages.add(NewBaseTransactionStep2Fragment.class);
        pages.add(NewBaseTransactionStep4Fragment.class);

        return pages;
    }

    /**
     * Example: executeAuth with accept_button sets 1000070, which gives the accept title, and
     * decline_button sets 1000071, which gives the decline title; executeAuth sets no other id, so
     * it never leads to the default.
     */
    private int getNextPageTitleResId() {
        switch (transactionID) {
            case 1000070:
                return R.string.etransfers_accept_accept_title;
            case 1000071:
                return R.string.etransfers_accept_decline_title;
            default:
                return R.string.etransfers_profile_transaction_title;
        }
    }

    private void moveToNextPage(int titleResId) {
        // Rebuilds the workflow object with the current transactionID and the resolved title
        // before nextPage, so the pages that follow see the chosen action.
        setTransactionWorkflowObject(TransactionWorkflowObject.buildTransactionWorkflowObject(getTransactionId(), getResources().getText(titleResId).toString(), null, null, R.drawable.tr_etransfers_manage_profile));
        nextPage();
    }

    /**
     * The listener is null until executeAuthorization stores one, so the check lets the authorize
     * callbacks run without it.
     */
    private void triggerAuthorizationResult() {
        if (onAuthorizationResult != null) {
            onAuthorizationResult.onAuthorizationResult();
        }
    }

    /**
     * Needs a non-null ETRANSFER_DL entry in the page data, cast to String; without it the generic
     * server error goes straight to the caller and no request is made. The stored callback also
     * receives the later receive and authorize errors.
     */
    public void callDetailsOperation(int viewId, OnReceiveETransferInterface onReceiveETransfer) {
        this.onReceiveETransfer = onReceiveETransfer;

        if (applicationPage.getPageData().getOtherData().containsKey("ETRANSFER_DL") && applicationPage.getPageData().getOtherData().get("ETRANSFER_DL") != null) {
            paymentId = (String) applicationPage.getPageData().getOtherData().get("ETRANSFER_DL");
            ReceiveETransferRequest receiveETransferRequest = new ReceiveETransferRequest(paymentId);
            incomingETransferPresenter.receiveEtransferDetails(viewId, receiveETransferRequest);
        } else {
            onReceiveETransfer.ShowPopUpError(getString(R.string.error_generic_server_error_message), null);
        }
    }

    /**
     * Re-sends the stored details without a network call; before a receive succeeds they are null
     * and needsAuth is still true.
     */
    public void getDetails(OnReceiveETransferInterface onReceiveETransfer) {
        this.onReceiveETransfer = onReceiveETransfer;
        onReceiveETransfer.setDetailsUI(senderName, amount, question, needsAuth);
    }

    @Override
    public void onGetContentFailed(String errorMessage, ErrorObj error) { }

    @Override
    public void onGetContentSuccess(ResponseContent responseContent) {
        // Keeps the tooltip only when the text is non-empty, so an empty reply leaves any earlier
        // tooltip in place.
        if (responseContent != null && responseContent.getResult() != null && StringUtils2.isNotEmpty(responseContent.getResult().getValueAsText())) {
            messageTooltip = responseContent.getResult().getValueAsText();
        }
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        // Replaces umbracoContent only with a non-empty list, but calls the listener in every
        // case, so setOnGetContentGroupInterface must run before the reply to callUmbraco arrives.
        if (responseContentGroup != null && responseContentGroup.getResult() != null && CollectionUtils.isNotEmpty(responseContentGroup.getResult().getContent())) {
            umbracoContent = responseContentGroup.getResult().getContent();
        }
        onGetContentGroupInterface.onGetContentGroupSuccess(responseContentGroup);
    }

    @Override
    public void onGetContentGroupFailed(String errorMessage, ErrorObj error) { }

    /**
     * Sends two separate requests for the same page id: the e-Transfer content group, later
     * searched by getContentWithID, and the message tooltip.
     */
    void callUmbraco(int pageId) {
        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(pageId, UmbracoEnum.E_TRANSFERS));

        contentPresenter.getContent(UmbracoUtils.createContentInput(pageId, UmbracoEnum.TOOLTIPS, UmbracoEnum.TOOLTIPS_E_TRANSFERS_MESSAGE));
    }

    protected void getProductsList(int viewId, ProductsRequestInterface productsRequestInterface) {
        this.productsRequestInterface = productsRequestInterface;
        ProductsInput productsInput = new ProductsInput(viewId, null, null, null, true, null);
        productsPresenter.getProducts(productsInput);
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts responseProducts) {
        if (responseProducts != null && responseProducts.getResult() != null) {
            if (CollectionUtils.isNotEmpty(responseProducts.getResult().getListCustomerProducts())) {
                // Only the accounts kept by ProductChooserFragment's e-Transfer filter reach the
                // caller.
                ArrayList<CustomerProduct> filteredProducts = ProductChooserFragment.filterProductsByEtransfers(responseProducts.getResult().getListCustomerProducts());
                productsRequestInterface.onProductsRequestSuccess(filteredProducts);
            }
        } else {
            // A null response or a null result is reported as a failure with an empty message and
            // no error object.
            productsRequestInterface.onProductsRequestFailed("", null);
        }
    }

    @Override
    public void onGetProductsFailed(String errorMessage, ErrorObj error) {
        productsRequestInterface.onProductsRequestFailed(errorMessage, error);
    }

    @Override
    public boolean onBackPressed() {
        // Past the second page, back goes to the base; on the first two pages it returns true
        // without calling the base.
        if (pageIndex.size() > 2) {
            return super.onBackPressed();
        }
        return true;
    }

    @Override
    public void previousPage() {
        // On the first page, moving back leaves the flow through navigationGoBack instead of going
        // to the base.
        if (pageIndex.size() > 1) {
            super.previousPage();
        } else {
            navigationGoBack();
        }
    }

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();
    }

    @Override
    public void navigationGoBack() {
        super.navigationGoBack();
    }

    public boolean isAccepting() {
        return accepting;
    }

    public void setCustomTitle(CharSequence customTitle) {
        if (getApplicationPage() != null && getApplicationPage().getToolbarPageConfigs() != null) {
            getApplicationPage().getToolbarPageConfigs().setCustomTitle(customTitle);
        }
    }

    /**
     * Must be called before any accept request is built, or accept requests carry null account
     * fields.
     */
    public void setAccount(CustomerProduct customerProduct) {
        this.accountNumber = customerProduct.getNumber();
        this.accountDescription = customerProduct.getName();
    }

    @Override
    public void onReceiveEtransferSuccess(ReceiveETransferResult receiveETransferResult) {
        if (receiveETransferResult != null) {
            senderName = receiveETransferResult.getSenderName();
            // Turns the amount into a formatted currency string that the requests later parse
            // back; getAmount must be non-null here.
            amount = MobileCurrencyUtils.formatAmountWithCurrency(receiveETransferResult.getCurrency(), receiveETransferResult.getAmount().doubleValue());
            question = receiveETransferResult.getSecurityQuestion();
            // executeAuthorization reads this value to decide whether the authorize request is
            // made.
            needsAuth = receiveETransferResult.isAuthenticationRequired();
            onReceiveETransfer.setDetailsUI(senderName, amount, question, needsAuth);
        } else {
            onReceiveETransfer.ShowPopUpError(getString(R.string.error_generic_server_error_message), null);
        }
    }

    @Override
    public void onReceiveEtransferFailed(String errorMessage, ErrorObj error) {
        // An empty server message is replaced with the generic error text, and the error object is
        // passed along in both cases.
        if (StringUtils2.isNotEmpty(errorMessage)) {
            onReceiveETransfer.ShowPopUpError(errorMessage, error);
        } else {
            onReceiveETransfer.ShowPopUpError(getString(R.string.error_generic_server_error_message), error);
        }
    }

    @Override
    public void onAuthorizeETransferSuccess(ResponseObjectResultDefault responseObjectResultDefault) {
        // The listener fires before the result is checked, for success and failure alike.
        triggerAuthorizationResult();

        // On success the flow moves on; otherwise it stays on the page and shows the server
        // message, or the generic text when the message is empty.
        if (responseObjectResultDefault.getResult().isSuccess()) {
            nextPage();
        } else {
            if (StringUtils2.isNotEmpty(responseObjectResultDefault.getResult().getMessage())) {
                onReceiveETransfer.ShowPopUpError(responseObjectResultDefault.getResult().getMessage(), null);
            } else {
                onReceiveETransfer.ShowPopUpError(getString(R.string.error_generic_server_error_message), null);
            }
        }
    }

    @Override
    public void onAuthorizeEtransferFailed(String errorMessage, ErrorObj error) {
        triggerAuthorizationResult();

        if (StringUtils2.isNotEmpty(errorMessage)) {
            showDialogTopErrorMessageNoTitle(errorMessage, error);
        } else {
            showDialogTopErrorMessageNoTitle(getString(R.string.error_generic_server_error_message), null);
        }
        // Interac authorization errors force a logout after a short delay
        if (error != null && INTERAC_AUTH_ERROR_CODE.equalsIgnoreCase(error.getCode())) {
            // The delayed task casts the host activity to PrivateActivityWithNavigation, and
            // requireActivity throws if the fragment is detached when the 5000 ms have passed.
            new Handler().postDelayed(() -> ((PrivateActivityWithNavigation) requireActivity()).doLogoutAndGoToLogin(), 5000);
        }
    }

    @Override
    public void onDeclineEtransferSuccess(ResponseObjectResultDefault eTransferDeclineResult) {
        // Wraps the reply so the transaction flow receives it through the callback stored in
        // executeTransactionWithoutCredentials.
        BaseTransactionOutput baseTransactionOutput = new BaseTransactionOutput(eTransferDeclineResult);
        transactionManagerResult.onInterfaceResultSuccess(baseTransactionOutput);
    }

    @Override
    public void onDeclineEtransferFailed(String errorMessage, ErrorObj error) {
        transactionManagerResult.onInterfaceResultFailed(errorMessage, error);
    }

    public void messageOptional(String optional) {
        this.messageOptional = optional;
    }

    public void setIsAcceptMoneySimulation(boolean acceptMoneySimulation) {
        isAcceptMoneySimulation = acceptMoneySimulation;
    }

    public boolean isAcceptMoneySimulation() {
        return isAcceptMoneySimulation;
    }

    /**
     * Sends the accept request with true as its last argument and keeps the view to route the
     * reply in the accept callbacks. It builds the request from the same fields as the real
     * accept, so setAccount and messageOptional must be called first.
     */
    public void executeAcceptMoneySimulation(Integer requestId, ETransfersAcceptDeclineView eTransfersAcceptDeclineView) {
        this.eTransfersAcceptDeclineView = eTransfersAcceptDeclineView;

        String deviceId = "";
        if (getContext().getContentResolver() != null && StringUtils2.isNotEmpty(Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID))) {
            deviceId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        acceptDeclineETransferPresenter.acceptEtransfer(requestId, new AcceptETransferRequest(paymentId, senderName, FormatterUtils.formatNumberToDouble(amount), accountNumber, accountDescription, messageOptional, deviceId), true);
    }

    /**
     * accept_button and confirm_button choose 1000070 and set accepting; cancel_button and
     * decline_button choose 1000071 and clear it. Any other id changes nothing and sends nothing.
     */
    public void executeAuth(int viewId, @Nullable String authToken, int actionId, OnAuthorizationResultListener authorizationResult) {
        switch (actionId) {
            case R.id.accept_button:
            case R.id.confirm_button:
                transactionID = 1000070;
                accepting = true;
                executeAuthorization(viewId, authToken, authorizationResult);
                break;

            case R.id.cancel_button:
            case R.id.decline_button:
                transactionID = 1000071;
                accepting = false;
                executeAuthorization(viewId, authToken, authorizationResult);
                break;
        }
    }

    @Override
    public void onAcceptEtransferSuccess(ResponseObjectResultDefault responseObjectResultDefault) {
        // While the simulation flag is set, the reply goes to the stored view; a successful reply
        // clears the flag so the next accept reply counts as the real one.
        if (isAcceptMoneySimulation()) {
            if (responseObjectResultDefault != null && responseObjectResultDefault.getResult() != null && responseObjectResultDefault.getResult().isSuccess()) {
                setIsAcceptMoneySimulation(false);
                eTransfersAcceptDeclineView.onAcceptEtransferSuccess(responseObjectResultDefault);
            } else {
                if (responseObjectResultDefault != null && responseObjectResultDefault.getResult() != null && StringUtils2.isNotEmpty(responseObjectResultDefault.getResult().getMessage())) {
                    eTransfersAcceptDeclineView.onAcceptEtransferFailed(responseObjectResultDefault.getResult().getMessage(), null);
                } else {
                    // With no message to show, the generic dialog appears here instead of going to
                    // the view.
                    showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message), null);
                }
            }
        } else {
            // Real accept: the reply is wrapped and passed to the transaction flow.
            BaseTransactionOutput baseTransactionOutput = new BaseTransactionOutput(responseObjectResultDefault);
            transactionManagerResult.onInterfaceResultSuccess(baseTransactionOutput);
        }
    }

    @Override
    public void onAcceptEtransferFailed(String errorMessage, ErrorObj error) {
        if (isAcceptMoneySimulation()) {
            // Only a non-null error with a non-empty message goes to the view; any other case
            // shows the generic dialog here.
            if (error != null && StringUtils2.isNotEmpty(errorMessage)) {
                eTransfersAcceptDeclineView.onAcceptEtransferFailed(errorMessage, error);
            } else {
                showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message), null);
            }
        } else {
            // The null check on transactionManagerResult means a failure before any execute call
            // shows the generic dialog instead.
            if (transactionManagerResult != null && error != null && StringUtils2.isNotEmpty(errorMessage)) {
                transactionManagerResult.onInterfaceResultFailed(errorMessage, error);
            } else {
                showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message), null);
            }
        }
    }

    /**
     * Searches the last loaded content group item by item for a matching content id. It returns
     * null when nothing is loaded or no item matches; name must be non-null.
     */
    ResponseContent.ResponseContentResult getContentWithID(String name) {
        if (umbracoContent == null) {
            return null;
        }
        for (ResponseContent.ResponseContentResult item : umbracoContent) {
            if (name.equals(item.getContentId())) {
                return item;
            }
        }
        return null;
    }

    @Override
    public String getConfirmationTopMessage() {
        // Example: transactionID 1000070 picks the accept label; any other value, including the
        // starting 1000071, picks the decline label.
        return getString(1000070 == transactionID ? R.string.etransfers_accept_accept_top_confirm_label : R.string.etransfers_accept_decline_top_confirm_label);
    }

    @Override
    public String getConclusionTopMessage() {
        // Uses the same accept-or-decline choice as the confirmation message.
        return getString(1000070 == transactionID ? R.string.etransfers_accept_accept_top_conclusion_label : R.string.etransfers_accept_decline_top_conclusion_label);
    }

    public String getMessageTooltip() {
        return messageTooltip;
    }

    public void setOnGetContentGroupInterface(ContentGroupInterface onGetContentGroupInterface) {
        this.onGetContentGroupInterface = onGetContentGroupInterface;
    }

    /**
     * Called when an authorization attempt ends, whether the reply succeeded, failed, or was
     * skipped because needsAuth was false.
     */
    public interface OnAuthorizationResultListener {
        void onAuthorizationResult();
    }

    /**
     * Supplied to callDetailsOperation and getDetails; it receives the transfer details, or the
     * error messages from the receive and authorize replies.
     */
    public interface OnReceiveETransferInterface {
        void setDetailsUI(String senderName, String amount, String question, boolean needsAuth);
        void ShowPopUpError(String message, ErrorObj errorObj);
    }

}
