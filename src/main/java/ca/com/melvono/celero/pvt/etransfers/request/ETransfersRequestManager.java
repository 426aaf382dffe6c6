/*
 * Drives an e-Transfer money request, or an edit of an existing outgoing request, through four
 * pages, and acts as the view for all five of its presenters. Each presenter callback is either
 * handled here or forwarded to a listener that a page registered through a setter or a request
 * method. A new request fills eTransfersRequestInput and an edit fills eTransferEditRequestInput,
 * and isEditTransction selects between them. Only setTransactionResponse switches that flag on.
 * Each submission runs in two passes: a simulation pass while the matching flag is true, then a
 * real pass launched by the workflow's executeTransaction methods. When a simulation succeeds, the
 * handler flips the flag, so the next call to the same presenter method submits for real and
 * answers through executeTransactionResult.
 */
package ca.com.melvono.celero.pvt.etransfers.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.components.bottomMenu.objects.InsertFavouriteObject;
import ca.com.melvono.celero.components.productChooser.ProductChooserFragment;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep2Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.objects.etransfer.TransactionResponse;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ContactsResponse;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ContactsResponseCollection;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ItemContact;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.presenters.ManageContactsPresenter;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.view.ManageContactsView;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferEditRequestInput;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferEditRequestPresenter;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferEditRequestView;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferOutgoingRequestOutput;
import ca.com.melvono.celero.utils.CeleroConstants;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class ETransfersRequestManager extends ETransfersBaseManager implements ContentGroupView, ETransfersRequestView,
        ManageContactsView, ProductsView, ETransferEditRequestView {


    /**
     * Sent as the page size of each contacts request, alongside the caller's page number.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Both inputs live as long as the manager and are filled step by step by setContract,
     * setContact, executeRequest and buildEditRequest. Both passes reuse them, so the real pass
     * sends whatever the simulation pass left in them, including the service charge.
     */
    private final ETransfersRequestInput eTransfersRequestInput = new ETransfersRequestInput();
    private final ETransferEditRequestInput eTransferEditRequestInput = new ETransferEditRequestInput();
    @InjectPresenter
    ETransfersRequestPresenter eTransfersRequestPresenter;
    @InjectPresenter
    ETransferEditRequestPresenter eTransferEditRequestPresenter;
    /**
     * Starts as an empty object, not null, so onBackPressed always has a value to put in the page
     * data even if no setter was called.
     */
    private TransactionResponse goBackToTransactionInfo = new TransactionResponse();
    @InjectPresenter
    ManageContactsPresenter manageContactsPresenter;
    @InjectPresenter
    ContentGroupPresenter contentPresenter;
    @InjectPresenter
    ProductsPresenter productsPresenter;
    /**
     * The listener fields below are null until a page registers them. Most forwarding callbacks
     * dereference them without a check, so each listener must be set before the matching request
     * is started.
     */
    private OnGetContentGroupInterface onGetContentGroupInterface;
    private OnProductsRequestInterface productsRequestInterface;
    private ManageContactsView manageContactsInterface;
    private OnETransfersRequestInterface onETransfersRequestInterface;
    private OnETransfersEditRequestInterface onETransfersEditRequestInterface;
    /**
     * Stored by both executeTransaction methods. The real-pass callbacks answer through it, and
     * the failure handlers check it for null first.
     */
    private ResponseManagerResult<BaseTransactionOutput> executeTransactionResult;

    private ContactsResponse selectedContact;
    private CustomerProduct selectedCustomerProduct;
    private ETransferOutgoingRequestOutput.Result transactionResponse;

    /**
     * Both simulation flags start true and are reset to true by buildEditRequest and
     * executeRequest. Only a successful simulation callback sets one of them to false.
     */
    private boolean isEditRequestSimulation = true;
    private String messageResult = "";
    private boolean isRequestMoneySimulation = true;
    /**
     * No method of this class sets this back to false once setTransactionResponse has set it to
     * true.
     */
    private boolean isEditTransction = false;

    /**
     * The callback is replaced on each call, so only the most recent caller hears about the
     * products response. The loaded count is passed as the first argument of ProductsInput.
     */
    protected void getProductsList(int loadedItemsCount, OnProductsRequestInterface productsRequestInterface) {
        this.productsRequestInterface = productsRequestInterface;

        ProductsInput productsInput = new ProductsInput(loadedItemsCount, new ArrayList(), new ArrayList<Integer>(), new ArrayList<Integer>(), true, 0);
        productsPresenter.getProducts(productsInput);
    }

    /**
     * The account number goes into whichever input the current mode uses. For an edit,
     * setTransactionResponse must run first, or the number lands in the new-request input.
     */
    protected void setContract(CustomerProduct customerProduct) {

        if (isEditTransaction()) {
            eTransferEditRequestInput.setAccountNumber(customerProduct.getNumber());
        } else {
            eTransfersRequestInput.setAccountNumber(customerProduct.getNumber());
        }

    }

    /**
     * Email and phone are cleared first so values from a previously chosen contact don't carry
     * over. Type matching ignores case. If a contact lists two SMS entries, the later one wins
     * because each match overwrites the field.
     */
    protected void setContact(ContactsResponse contact) {
        eTransfersRequestInput.setContactEmail("");
        eTransfersRequestInput.setContactPhone("");
        eTransfersRequestInput.setContactId(contact.getId());
        eTransfersRequestInput.setContactName(contact.getName());

        for (ItemContact c : contact.getContacts()) {
            if ("SMS".equalsIgnoreCase(c.getType())) {
                eTransfersRequestInput.setContactPhone(c.getContact());
            }

            if ("EMAIL".equalsIgnoreCase(c.getType())) {
                eTransfersRequestInput.setContactEmail(c.getContact());
            }
        }
    }

    /**
     * The search argument is sent as null, so the page number and PAGE_SIZE are the only filters
     * given to the presenter.
     */
    protected void getContactsList(int page, ManageContactsView input) {
        this.manageContactsInterface = input;
        manageContactsPresenter.getETransfersContacts(page, null, PAGE_SIZE);

    }

    public boolean isEditTransaction() {
        return isEditTransction;
    }

    @Override
    public String getTransactionTag() {
        // The tag is the simple class name, "ETransfersRequestManager".
        return ETransfersRequestManager.class.getSimpleName();
    }

    /**
     * Two content groups are requested for the same page id, one for E_TRANSFERS and one for
     * TOOLTIPS. Both answers reach the single onGetContentGroupInterface, so the listener gets one
     * callback per request.
     */
    public void getUmbracoContent(int pageId) {
        contentPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(pageId, UmbracoEnum.E_TRANSFERS));

        contentPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(pageId, UmbracoEnum.TOOLTIPS));

    }

    @Override
    public void onDestroyView() {
        // Page data is cleared before the base class tears the view down.
        cleanPageData();
        super.onDestroyView();
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> buttonTypes = new ArrayList<>();
        buttonTypes.add(FloatingActionShortcutsManager.BottomBarButtonType.AddFavourite);
        buttonTypes.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        buttonTypes.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);

        String favouriteDefaultName = "";
        // A name from transactionResponse overrides the selected contact because it is checked
        // second. For example, a contact named "A" and a response naming "B" give "B". With
        // neither, the default stays "".
        if (selectedContact != null && StringUtils2.isNotEmpty(selectedContact.getName())) {
            favouriteDefaultName = selectedContact.getName();
        }

        if(transactionResponse != null && StringUtils2.isNotEmpty(transactionResponse.getContactName())){
            favouriteDefaultName = transactionResponse.getContactName();
        }

        // One operation id from the workflow output feeds the favourite, email and PDF shortcuts,
        // so all three refer to the same completed operation.
        String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();
        InsertFavouriteObject insertFavouriteObject = new InsertFavouriteObject(operationId,
                true,
                false, favouriteDefaultName);
        EmailOperationObject emailOperationObject = new EmailOperationObject(null, operationId);

        FloatingActionShortcutsManager.GeneralShortcutsPageArgs pageArgs =
                new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(buttonTypes,
                        EbkMenuFloatingActionButton.MainButtonRotationType.Degress90,
                        FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF,
                        FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail,
                        operationId, null, null, emailOperationObject, null, insertFavouriteObject);

        return FloatingActionShortcutsManager.newInstance(pageArgs, R.drawable.ic_sc_float_main_details);

    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        // No extra parameters are needed for the SMS token, so an empty map is returned. The
        // authentication map below is empty too.
        return new HashMap<>();
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        return new HashMap<>();
    }

    /**
     * Only edit mode sends a request here. In new-request mode this method just stores the
     * callback.
     */
    @Override
    public void executeTransactionWithCredentials(@Nullable Integer idTransaction, String username,
                                                  String password, @Nullable TransactionWorkflowObject transactionObject,
                                                  @NonNull ResponseManagerResult<BaseTransactionOutput> executeTransactionResult) {

        this.executeTransactionResult = executeTransactionResult;

        if (isEditTransaction()) {
            // After a successful edit simulation isEditRequestSimulation is false, so this call is
            // the real edit submission.
            eTransferEditRequestPresenter.getETransferEditRequest(ETransfersRequestStep1.TAG,
                    eTransferEditRequestInput, isEditRequestSimulation);
        }

    }

    @Override
    public void executeTransactionWithoutCredentials(@Nullable Integer idTransaction, @Nullable TransactionWorkflowObject transactionObject,
                                                     @NonNull ResponseManagerResult executeTransactionResult) {

        this.executeTransactionResult = executeTransactionResult;

        if (isEditTransaction()) {
            eTransferEditRequestPresenter.getETransferEditRequest(ETransfersRequestStep1.TAG,
                    eTransferEditRequestInput, isEditRequestSimulation);
        } else {
            // idTransaction is unboxed into an int parameter, so it must not be null on this path
            // or a NullPointerException is thrown.
            requestETransferMoney(idTransaction, eTransfersRequestInput);
        }

    }

    /**
     * Sends the current flag. After onETransfersRequestSuccess has handled a simulation it is
     * false, so this call submits for real.
     */
    public void requestETransferMoney(int transactionId, ETransfersRequestInput eTransfersRequestInput) {
        eTransfersRequestPresenter.requestETransferMoney(transactionId, eTransfersRequestInput, isRequestMoneySimulation);
    }

    /**
     * Cart and store-and-forward aren't used by this flow. These three overrides ignore their
     * arguments and never invoke the result callbacks.
     */
    @Override
    public void addToCart(@Nullable Integer idTransaction, TransactionWorkflowObject transactionObject, @NonNull ResponseManagerResult<BaseTransactionOutput> addToCartResult) {
        //do nothing
    }

    @Override
    public void addToStoreAndForward(@Nullable Integer idTransaction, TransactionWorkflowObject transactionObject, Date stfRecurringDate, @NonNull ResponseManagerResult<BaseTransactionOutput> saveStoreAndForwardResult) {
        //do nothing
    }

    @Override
    public void editCart(@Nullable Integer idTransaction, TransactionWorkflowObject transactionObject, @NonNull ResponseManagerResult<BaseTransactionOutput> editCartResult) {
        //do nothing
    }

    @Override
    public boolean onBackPressed() {
        // When an edit is on its first page, back goes to the e-Transfer history page instead of
        // the base back handling. The original transaction is passed under
        // "etransfer_transaction_selected" so that page can reopen it. Returning true consumes the
        // event.
        if (isEditTransaction() && fragments.size() == 1) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("etransfer_transaction_selected", getGoBackToTransactionInfo());
            PageData pageData = new PageData(null, null, null, null, data);
            goToPage(ApplicationPageTag.GOTO_ETRANSFER_HISTORY, null, null, pageData);
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public int getTransactionId() {
        // The transaction id follows the mode, so an edit and a new request report different
        // workflow ids.
        if(isEditTransction){
            return CeleroConstants.TransactionIDs.ETRANSFERS_EDIT_ID;
        }else
            return CeleroConstants.TransactionIDs.E_TRANSFERS_REQUEST_MONEY_ID;
    }

    /**
     * Starts the edit simulation. The amount string is parsed with Double.parseDouble, so "12.50"
     * becomes 12.5, and a non-numeric value throws NumberFormatException before any request is
     * sent.
     */
    protected void buildEditRequest(String requestId, String Amount, String message) {

        isEditRequestSimulation = true;

        eTransferEditRequestInput.setRequestId(requestId);
        eTransferEditRequestInput.setAmount(Double.parseDouble(Amount));
        eTransferEditRequestInput.setMessage(message);

        eTransferEditRequestPresenter.getETransferEditRequest(ETransfersRequestStep1.TAG,
                eTransferEditRequestInput, isEditRequestSimulation);


    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseGroup) {
        // Forwards to the page listener, which must already be registered through
        // setOnGetContentGroupInterface.
        onGetContentGroupInterface.onGetContentGroupSuccess(responseGroup);
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj error) {
        onGetContentGroupInterface.onGetContentGroupFailed(message, error);
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts input) {
        // Products are filtered to those valid for e-Transfers before they are handed on. If a
        // result arrives with an empty or null product list, neither listener method is called. A
        // null response or result is reported as a failure with an empty message and a null error.
        if (input != null && input.getResult() != null) {
            if (CollectionUtils.isNotEmpty(input.getResult().getListCustomerProducts())) {
                ArrayList<CustomerProduct> productList = ProductChooserFragment.filterProductsByEtransfers(input.getResult().getListCustomerProducts());
                productsRequestInterface.onProductsRequestSuccess(productList);
            }
        } else {
            productsRequestInterface.onProductsRequestFailed("", null);
        }
    }

    @Override
    public void onGetProductsFailed(String message, ErrorObj error) {
        productsRequestInterface.onProductsRequestFailed(message, error);
    }

    @Override
    public void onETransfersRequestSuccess(ResponseObjectResult<ETransfersResponse> response) {
        // Loading is hidden before branching, so both passes clear it on success.
        hideLoading();

        // Simulation pass: the returned service charge is stored in the request input so the real
        // pass sends it, and the flag flips so the next submission is real. With no result the
        // flag stays true and the listener gets the generic server error, so a retry simulates
        // again.
        if (isRequestMoneySimulation) {

            if (response != null && response.getResult() != null) {
                isRequestMoneySimulation = false;
                eTransfersRequestInput.setServiceCharge(response.getResult().getServiceCharge());

                onETransfersRequestInterface.onETransfersRequestSuccess(response.getResult());

            } else {
                String errorMessage = getString(R.string.error_generic_server_error_message);

                onETransfersRequestInterface.onETransfersRequestFailed(errorMessage, null);
            }

        } else {

            // Real pass: the first API message becomes the success-page text. Without a result
            // the confirmation number row is left out.
            if (response != null && CollectionUtils.isNotEmpty(response.getMessages())) {
                messageResult = response.getMessages().get(0).getMessage();
            }

            // Null unless the response carries a result. generateConfirmationNumberDetail then
            // leaves the confirmation row out.
            String confirmationNumber = response != null && response.getResult() != null ? response.getResult().getConfirmationNumber() : null;
            // The workflow's details list is replaced with rows built from the inputs, which the
            // later steps display.
            getTransactionWorkflowObject().setDetailsList(generateDetailsList(confirmationNumber));
            BaseTransactionOutput transactionOutput = new BaseTransactionOutput(response);
            executeTransactionResult.onInterfaceResultSuccess(transactionOutput);
        }

    }

    /**
     * Failures follow the same flag as success: simulation errors go to the page listener, and
     * real-pass errors go to the workflow callback if one was stored.
     */
    @Override
    public void onETransfersRequestFailed(String message, ErrorObj error) {
        hideLoading();

        if (isRequestMoneySimulation) {
            onETransfersRequestInterface.onETransfersRequestFailed(message, error);
        } else {
            if (executeTransactionResult != null) {
                executeTransactionResult.onInterfaceResultFailed(message, error);
            }
        }

    }

    @Override
    public void onETransferEditRequestSuccess(ResponseObjectResult<ETransfersResponse> response) {

        // The flag flips even when no service charge comes back, so any successful simulation
        // advances to the next page and arms the real pass. The service charge row is appended to
        // the existing details list and formatted with the selected product's currency, so
        // selectedCustomerProduct must be set.
        if (isEditRequestSimulation) {
            isEditRequestSimulation = false;

            if (response != null && response.getResult() != null && StringUtils2.isNotEmpty(response.getResult().getServiceCharge())) {
                eTransferEditRequestInput.setServiceCharge(response.getResult().getServiceCharge());
                getTransactionWorkflowObject().getDetailsList().add(new ObjectDetailValue(getString(R.string.etransfers_request_service_charge),
                        MobileCurrencyUtils.formatAmountWithCurrency(selectedCustomerProduct.getCurrency(), response.getResult().getServiceCharge())));
            }
            nextPage();
        } else {
            // Real pass: the whole response is wrapped and handed to the workflow, which moves on
            // to its result page.
            BaseTransactionOutput transactionOutput = new BaseTransactionOutput(response);
            executeTransactionResult.onInterfaceResultSuccess(transactionOutput);
        }

        // Loading is hidden only after nextPage or the workflow callback has run. The failure path
        // below hides it only for the real pass.
        hideLoading();

    }

    @Override
    public void onETransferEditRequestFailed(String message, ErrorObj error) {
        // Simulation failures go to the edit listener, which must be registered through
        // setOnETransfersEditRequestInterface.
        if (isEditRequestSimulation) {
            onETransfersEditRequestInterface.onETransfersEditRequestFailed(message, error);
        } else {
            hideLoading();
            if (executeTransactionResult != null) {
                executeTransactionResult.onInterfaceResultFailed(message, error);
            }
        }
    }

    @Override
    public void onGetETransfersContactsListSuccess(ContactsResponseCollection response) {
        // Both contact callbacks forward to the view passed into the latest getContactsList call.
        manageContactsInterface.onGetETransfersContactsListSuccess(response);
    }

    @Override
    public void onGetETransfersContactsListFailed(String message, ErrorObj errorObj) {
        manageContactsInterface.onGetETransfersContactsListFailed(message, errorObj);
    }

    /**
     * Prepares and simulates a new request. The amount is parsed with Double.parseDouble, so a
     * non-numeric string throws. The due date is converted to the server format. The service
     * charge passed in is later replaced by the value the simulation returns. The simulation flag
     * is passed to the presenter as the literal true rather than through the field.
     */
    protected void executeRequest(String amount, String invoiceNumber, String paymentDueDate, String message, String serviceCharge) {

        eTransfersRequestInput.setAmount(Double.parseDouble(amount));
        eTransfersRequestInput.setInvoiceNumber(invoiceNumber);
        eTransfersRequestInput.setPaymentDueDate(FormatterUtils.formatStartDateToServer(paymentDueDate));
        eTransfersRequestInput.setMessage(message);
        eTransfersRequestInput.setServiceCharge(serviceCharge);
        isRequestMoneySimulation = true;

        eTransfersRequestPresenter.requestETransferMoney(ETransfersRequestStep1.TAG, eTransfersRequestInput, true);
    }

    /**
     * Returns the live input object, so changes the caller makes affect the next request.
     */
    public ETransfersRequestInput getETransfersRequestInput() {
        return eTransfersRequestInput;
    }


    public void setOnGetContentGroupInterface(OnGetContentGroupInterface onGetContentGroupInterface) {
        this.onGetContentGroupInterface = onGetContentGroupInterface;
    }

    public CustomerProduct getSelectedCustomerProduct() {
        return selectedCustomerProduct;
    }

    public void setSelectedCustomerProduct(CustomerProduct selectedCustomerProduct) {
        this.selectedCustomerProduct = selectedCustomerProduct;
    }

    public ContactsResponse getSelectedContact() {
        return selectedContact;
    }

    public void setSelectedContact(ContactsResponse selectedContact) {
        this.selectedContact = selectedContact;
    }

    public TransactionResponse getGoBackToTransactionInfo() {
        return goBackToTransactionInfo;
    }

    public void setGoBackToTransactionInfo(TransactionResponse goBackToTransactionInfo) {
        this.goBackToTransactionInfo = goBackToTransactionInfo;
    }

    public ETransferOutgoingRequestOutput.Result getTransactionResponse() {
        return transactionResponse;
    }

    /**
     * Supplying the outgoing request being edited is what puts the manager into edit mode.
     */
    public void setTransactionResponse(ETransferOutgoingRequestOutput.Result transactionResponse) {
        this.transactionResponse = transactionResponse;
        isEditTransction = true;
    }

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();
    }

    public void setETransfersRequestInterface(OnETransfersRequestInterface onActionInterface) {
        this.onETransfersRequestInterface = onActionInterface;
    }

    public void setOnETransfersEditRequestInterface(OnETransfersEditRequestInterface onActionInterface) {
        this.onETransfersEditRequestInterface = onActionInterface;
    }

    /**
     * The four pages in order: the e-Transfer request form, then the shared transaction steps 2 to
     * 4.
     */
    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        List<Class<? extends NewBaseFragment>> pages = new ArrayList<>();
        pages.add(ETransfersRequestStep1.class);
        pages.add(NewBaseTransactionStep2Fragment.class);
        pages.add(NewBaseTransactionStep3Fragment.class);
        pages.add(NewBaseTransactionStep4Fragment.class);
        return pages;
    }

    /**
     * The call order sets the display order of the rows: contact, amount, invoice, due date,
     * message, confirmation number, account and service charge. Only the contact row depends on
     * the mode.
     */
    protected ArrayList<Object> generateDetailsList(String confirmationNumber) {
        ArrayList<Object> objects = new ArrayList<>();

        if (isEditTransaction()) {
            generateContactEditDetail(objects);
        } else {
            generateContactDetail(objects);
        }

        generateAmountDetail(objects);
        generateInvoiceNumberDetail(objects);
        generatePaymentDateDetail(objects);
        generateMessageDetail(objects);
        generateConfirmationNumberDetail(objects, confirmationNumber);
        generateAccountDetail(objects);
        generateServiceChargeDetail(objects);

        return objects;
    }

    /**
     * Requires selectedContact to be set. Types are matched with case-sensitive equals, so only
     * "EMAIL" and "SMS" produce rows, and any other entry is skipped. The phone number is
     * formatted and then placed inside a localized phone pattern.
     */
    private void generateContactDetail(ArrayList<Object> objects) {

        objects.add(new ObjectDetailValue(getString(R.string.etransfers_request_contact_label),
                selectedContact.getName()));

        for (ItemContact contact : selectedContact.getContacts()) {
            ObjectDetailValue item = null;
            if ("EMAIL".equals(contact.getType())) {
                item = new ObjectDetailValue(getString(R.string.etransfers_request_contact_email_label),
                        contact.getContact());
            } else if ("SMS".equals(contact.getType())) {
                item = new ObjectDetailValue(getString(R.string.etransfers_request_contact_phone_label),
                        String.format(getResources().getString(R.string.general_phone_indicator_canada),
                                FormatterUtils.formatPhoneNumber(contact.getContact())));
            }

            if (item != null) {
                objects.add(item);
            }
        }
    }

    /**
     * Builds one multi-line value from the edited request: name, then email and phone, each on a
     * new line when present. For example, name "X", no email and phone "123" give "X\n123". With
     * no name, the text starts with a line break.
     */
    private void generateContactEditDetail(ArrayList<Object> objects) {

        StringBuilder contact = new StringBuilder();

        if (StringUtils2.isNotEmpty(getTransactionResponse().getContactName())) {
            contact.append(getTransactionResponse().getContactName());
        }

        if (StringUtils2.isNotEmpty(getTransactionResponse().getEmail())) {
            contact.append("\n");
            contact.append(getTransactionResponse().getEmail());
        }

        if (StringUtils2.isNotEmpty(getTransactionResponse().getMobilePhone())) {
            contact.append("\n");
            contact.append(getTransactionResponse().getMobilePhone());
        }

        objects.add(new ObjectDetailValue(getString(R.string.etransfers_request_request_header), contact.toString()));
    }

    private void generateAmountDetail(ArrayList<Object> objects) {
        // The amount comes from the input of the active mode. The currency comes from the selected
        // product, which must be set.
        double amount = isEditTransction ? eTransferEditRequestInput.getAmount() : eTransfersRequestInput.getAmount();
        objects.add(new ObjectDetailValue(getString(R.string.etransfers_request_amount_label),
                MobileCurrencyUtils.formatAmountWithCurrency(
                        getSelectedCustomerProduct().getCurrency(), amount)));
    }

    private void generateInvoiceNumberDetail(ArrayList<Object> objects) {
        // The row appears only when StringUtils2 reports the invoice number as non-empty. The due
        // date and message rows below follow the same rule.
        String invoiceNumber = isEditTransction ? eTransferEditRequestInput.getInvoiceNumber() : eTransfersRequestInput.getInvoiceNumber();
        if (StringUtils2.isNotEmpty(invoiceNumber)) {
            objects.add(new ObjectDetailValue(getString(R.string.etransfers_request_invoice_header), invoiceNumber));
        }
    }

    private void generatePaymentDateDetail(ArrayList<Object> objects) {
        String paymentDate = isEditTransction ? eTransferEditRequestInput.getPaymentDueDate() : eTransfersRequestInput.getPaymentDueDate();
        if (StringUtils2.isNotEmpty(paymentDate)) {
            objects.add(new ObjectDetailValue(getString(R.string.etransfers_request_payment_due_date_header), paymentDate));
        }
    }

    private void generateServiceChargeDetail(ArrayList<Object> objects) {
        // Edit mode skips this row. onETransferEditRequestSuccess adds the edit service charge row
        // during the simulation instead.
        if (isEditTransction) {
            return;
        }

        String serviceCharge = eTransfersRequestInput.getServiceCharge();
        if (StringUtils2.isNotEmpty(serviceCharge)) {
            // The currency argument is "", unlike the amount row, which uses the selected
            // product's currency.
            objects.add(new ObjectDetailValue(getString(R.string.etransfers_request_service_charge),
                    MobileCurrencyUtils.formatAmountWithCurrency("", serviceCharge)));
        }

    }

    private void generateMessageDetail(ArrayList<Object> objects) {
        String message = isEditTransction ? eTransferEditRequestInput.getMessage() : eTransfersRequestInput.getMessage();
        if (StringUtils2.isNotEmpty(message)) {
            objects.add(new ObjectDetailValue(getString(R.string.etransfers_request_message_header), message));
        }
    }

    private void generateConfirmationNumberDetail(ArrayList<Object> objects, String confirmNumber) {
        if (StringUtils2.isNotEmpty(confirmNumber)) {
            objects.add(new ObjectDetailValue(getString(R.string.etransfers_request_confirmation_number_label), confirmNumber));
        }
    }

    private void generateAccountDetail(ArrayList<Object> objects) {
        // The account row fills a string resource with the selected product's name and number, so
        // selectedCustomerProduct must be set.
        objects.add(new ObjectDetailValue(getString(R.string.etransfers_request_deposit_to_account),
                getResources().getString(R.string
                                .favourite_details_transfer_from_value, selectedCustomerProduct.getName(),
                        selectedCustomerProduct.getNumber())));
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> changedDefaultFavouriteDetailValues) {
        //Do nothing
    }

    @Override
    public String getConfirmationTopMessage() {
        return getString(R.string.etransfers_request_confirm_details_title);
    }

    @Override
    public String getBtnConfirmLabel() {
        return getString(R.string.etransfers_request_confirm_button_label);
    }

    /**
     * This is not an override. It supplies the top message for a successful money request.
     */
    public String getRequestMoneyConclusionTopMessage() {
        return getString(R.string.etransfers_request_money_success_message);
    }

    @Override
    public String getSuccessMessage() {
        // The first API message from the real request pass, or "" if none arrived.
        return messageResult;
    }

    /**
     * Listeners that pages register to get content, request, edit, and product results. Each one
     * receives only what its setter or request method routes to it.
     */
    public interface OnGetContentGroupInterface {
        void onGetContentGroupSuccess(ResponseContentGroup group);

        void onGetContentGroupFailed(String message, ErrorObj error);
    }

    public interface OnETransfersRequestInterface {

        void onETransfersRequestSuccess(ETransfersResponse response);

        void onETransfersRequestFailed(String message, ErrorObj error);
    }

    /**
     * Only failure is reported here, because a successful edit simulation is handled inside the
     * manager by calling nextPage.
     */
    public interface OnETransfersEditRequestInterface {

        void onETransfersEditRequestFailed(String message, ErrorObj error);
    }

    public interface OnProductsRequestInterface {

        void onProductsRequestSuccess(ArrayList<CustomerProduct> products);

        void onProductsRequestFailed(String message, ErrorObj error);
    }


}
