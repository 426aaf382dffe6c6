/*
 * Hosts the eTransfer contact pages and acts as the shared state and network bridge for them: the
 * list, edit, phone-list and phone-detail pages plus the common confirmation steps. Child pages
 * store the add/edit request, the edit flag, the chosen phone contact and the contact being edited
 * here. Execution stores the workflow's result callback, then asks the add presenter to send the
 * request. The presenter answers through the view methods, which forward to that stored callback.
 * List and delete requests work the same way: the listener is stored first, and the presenter's
 * success or failure call goes to the most recently stored listener.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep2Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.AddContactRequest;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ContactsResponse;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ContactsResponseCollection;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.presenters.AddContactPresenter;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.presenters.DeleteContactPresenter;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.presenters.ManageContactsPresenter;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.view.AddContactView;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.view.DeleteContactView;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.view.ManageContactsView;
import ca.com.melvono.celero.pvt.phoneContactManager.PhoneContactObject;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ca.com.melvono.celero.utils.CeleroConstants;
import ca.com.melvono.celero.utils.CollectionUtils;

public class eTransfersContactsManager extends ETransfersBaseManager implements AddContactView, DeleteContactView, ManageContactsView {
    /**
     * Built by the edit page and read only when a transaction is executed.
     */
    private AddContactRequest addContactRequest;
    private String AddContactHeaderText;
    private String answerTooltipText;
    private String securityQuestionDisclaimerText;
    /**
     * Set by either execute method and used by the add success and failure handlers; those
     * handlers need an execute call to have happened first, or this is null.
     */
    private ResponseManagerResult<BaseTransactionOutput> executeTransactionResult;
    private PhoneContactObject selectedPhoneContact;
    /**
     * Only one list request is tracked; a later getETransfersContacts call replaces this listener
     * before an earlier reply arrives.
     */
    private ETransfersContactListInterface eTransfersContactListInterface;
    /**
     * Likewise, only the listener from the latest deleteListContact call receives delete results.
     */
    private ETransfersContactListDeleteInterface eTransfersContactListDeleteInterface;
    /**
     * Chooses between the edit and add transaction IDs and icons, and is sent with each execute
     * request.
     */
    private boolean isEdit = false;
    protected static int PAGE_LIST = 1;
    protected static int PAGE_EDIT = 2;
    protected static int PAGE_PHONE_DETAILS = 4;

    /**
     * Shared by setContactsResponse and setContactToEdit, and read by both getContactsResponse and
     * getContactResponse, so all four act on one value.
     */
    private ContactsResponse contactsResponse;

    /**
     * Filled in by the presenters binder, which assigns these fields directly; they must stay
     * package-visible.
     */
    @InjectPresenter
    ManageContactsPresenter manageContactsPresenter;

    @InjectPresenter
    AddContactPresenter addContactPresenter;

    @InjectPresenter
    DeleteContactPresenter deleteContactPresenter;


    @Override
    public void setTransactionInput(List<ContactDetailValue> contents) {

    }

    @Override
    public void addToCart(Integer transactionTypeId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> resultCallback) {

    }

    @Override
    public void editCart(Integer transactionTypeId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> resultCallback) {

    }

    @Override
    public void executeTransactionWithoutCredentials(Integer transactionTypeId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> resultCallback) {
        // The callback must be stored before the presenter call, because the presenter reports
        // through onAddETransferContactSuccess or onAddETransferContactFailed, which read it.
        executeTransactionResult = resultCallback;
        // The request and the edit flag are read at call time, so pages must set them before the
        // workflow executes.
        addContactPresenter.addETransferContactWithoutCredentials(transactionTypeId, getAddETransferContactRequest(), isEditContact());
    }

    @Override
    public void executeTransactionWithCredentials(Integer transactionTypeId, String username, String password, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> resultCallback) {
        executeTransactionResult = resultCallback;
        // The credentials pass unchanged to the presenter along with the same request and edit
        // flag.
        addContactPresenter.addETransferContactWithCredentials(transactionTypeId, username, password, getAddETransferContactRequest(), isEditContact());
    }

    @Override
    public void addToStoreAndForward(Integer transactionTypeId, TransactionWorkflowObject transactionWorkflowObject, Date scheduleDate, @NonNull ResponseManagerResult<BaseTransactionOutput> resultCallback) {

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
    public String getTransactionTag() {
        return null;
    }

    @Override
    public int getTransactionId() {
        // For example, after setIsEditContact(true) this returns the edit-contact ID; otherwise it
        // returns the add-contact ID.
        if (isEditContact()) {
            return CeleroConstants.TransactionIDs.ETRANSFERS_EDIT_CONTACT_ID;
        } else {
            return CeleroConstants.TransactionIDs.ETRANSFERS_ADD_CONTACT_ID;
        }

    }

    @Override
    public String getConfirmationTopMessage() {
        // The same confirmation text is used for both add and edit.
        return getString(R.string.etransfers_contacts_edit_confirmation);
    }

    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        // Built once and kept while non-empty. The order fixes page indexes: 0 list, 1 edit, 2
        // phone list, 3 phone detail, and 4 to 6 the shared transaction steps 2 to 4.
        if (CollectionUtils.isEmpty(pages)) {
            pages = new ArrayList<>();
            pages.add(eTransfersContactsListFragment.class);
            pages.add(eTransfersContactsEditFragment.class);
            pages.add(eTransfersContactsPhoneListFragment.class);
            pages.add(eTransfersContactsPhoneDetailFragment.class);
            pages.add(NewBaseTransactionStep2Fragment.class);
            pages.add(NewBaseTransactionStep3Fragment.class);
            pages.add(NewBaseTransactionStep4Fragment.class);
        }
        return pages;
    }

    @Override
    public void onAddETransferContactSuccess(ResponseObjectResultCredentials responseObjectResultCredentials) {
        // Wraps the credentials result so the workflow callback receives its generic transaction
        // output type.
        BaseTransactionOutput response = new BaseTransactionOutput(responseObjectResultCredentials);
        executeTransactionResult.onInterfaceResultSuccess(response);
    }

    @Override
    public void onAddETransferContactFailed(String message, ErrorObj errorObj) {
        executeTransactionResult.onInterfaceResultFailed(message, errorObj);
    }

    @Override
    public boolean onBackPressed() {
        // The last entry of pageIndex is the current page, so pageIndex must not be empty. With
        // the seven pages, current page 1 to 5 goes back one page. Page 0 (the list) or page 6
        // (the final step) falls through to the base handling.
        int actualPage = pageIndex.get(pageIndex.size() - 1);
        if (actualPage > 0 && actualPage != pages.size() - 1) {
            previousPage();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    public AddContactRequest getAddETransferContactRequest() {
        return addContactRequest;
    }

    public void setAddETransferContactRequest(AddContactRequest addContactRequest) {
        this.addContactRequest = addContactRequest;
    }

    public String getAddContactHeaderText() {
        return AddContactHeaderText;
    }

    public void setAddContactHeaderText(String addContactHeaderText) {
        AddContactHeaderText = addContactHeaderText;
    }

    public String getAnswerTooltipText() {
        return answerTooltipText;
    }

    public void setAnswerTooltipText(String answerTooltipText) {
        this.answerTooltipText = answerTooltipText;
    }

    public String getSecurityQuestionDisclaimerText() {
        return securityQuestionDisclaimerText;
    }

    public void setSecurityQuestionDisclaimerText(String securityQuestionDisclaimerText) {
        this.securityQuestionDisclaimerText = securityQuestionDisclaimerText;
    }

    public void setSelectedPhoneContact(PhoneContactObject selectedPhoneContact) {
        this.selectedPhoneContact = selectedPhoneContact;
    }

    public PhoneContactObject getSelectedPhoneContact() {
        return selectedPhoneContact;
    }

    public void setIsEditContact(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public boolean isEditContact() {
        return isEdit;
    }

    @Override
    public void onGetETransfersContactsListSuccess(ContactsResponseCollection contactsResponseCollection) {
        // Reaches the listener stored by the latest getETransfersContacts call; with no prior call
        // it is null.
        eTransfersContactListInterface.onManageContactSuccess(contactsResponseCollection);
    }

    @Override
    public void onGetETransfersContactsListFailed(String message, ErrorObj errorObj) {
        eTransfersContactListInterface.onManageContactFailed(message, errorObj);
    }

    @Override
    public void onDeleteETransferContactSuccess(ResponseObjectResultCredentials responseObjectResultCredentials) {
        // Reaches the listener stored by the latest deleteListContact call.
        eTransfersContactListDeleteInterface.onDeleteETransferContactSuccess(responseObjectResultCredentials);
    }

    @Override
    public void onDeleteETransferContactFailed(String message, ErrorObj errorObj) {
        eTransfersContactListDeleteInterface.onDeleteETransferContactFailed(message, errorObj);
    }

    /**
     * Stores the listener before starting the request so the presenter's reply has somewhere to
     * go; skip, take and filter go to the presenter unchanged.
     */
    protected void getETransfersContacts(int skip, int take, int filter, ETransfersContactListInterface eTransfersContactListInterface) {
        this.eTransfersContactListInterface = eTransfersContactListInterface;
        manageContactsPresenter.getETransfersContacts(skip, take, filter);
    }

    /**
     * Same order as the list request: store the listener, then ask the presenter to delete by
     * contact ID with the given message.
     */
    protected void deleteListContact(int contactId, String message, ETransfersContactListDeleteInterface eTransfersContactListDeleteInterface) {
        this.eTransfersContactListDeleteInterface = eTransfersContactListDeleteInterface;
        deleteContactPresenter.deleteETransferContact(contactId, message);
    }

    /**
     * Extends Serializable, so an implementation can go through Java serialization; its fields
     * must then be serializable as well.
     */
    interface ETransfersContactListInterface extends Serializable {

        void onManageContactSuccess(ContactsResponseCollection contactsResponseCollection);

        void onManageContactFailed(String message, ErrorObj errorObj);
    }

    interface ETransfersContactListDeleteInterface extends Serializable {

        void onDeleteETransferContactSuccess(ResponseObjectResultCredentials responseObjectResultCredentials);

        void onDeleteETransferContactFailed(String message, ErrorObj errorObj);
    }

    @Override
    public int getTransactionIcon() {
        // Mirrors getTransactionId: the edit icon when editing, otherwise the add icon.
        if (isEditContact()) {
            return R.drawable.etransfers_edit_contact;
        } else {
            return R.drawable.etransfers_add_contact;
        }
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {

        // The shortcuts offer PDF sharing and system sharing of the completed operation.
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> bottomBarButtonTypeList = new ArrayList<>();
        bottomBarButtonTypeList.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        bottomBarButtonTypeList.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);
        // Reads the operation ID from the workflow's current transaction output, so this expects a
        // transaction to have produced an output already.
        String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();

        // Only the operation ID is supplied for the email object; its first argument is left null.
        EmailOperationObject emailOperationObject = new EmailOperationObject(null, operationId);
        FloatingActionShortcutsManager.GeneralShortcutsPageArgs generalShortcutsPageArgs = new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(bottomBarButtonTypeList,
                EbkMenuFloatingActionButton.MainButtonRotationType.Degress90,
                FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF,
                FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail,
                operationId,
                null, null, emailOperationObject, null, null);

        return FloatingActionShortcutsManager.newInstance(generalShortcutsPageArgs, R.drawable.ic_sc_float_main_details);
    }


    @Override
    public void onPause() {
        // Clears the keyboard and the contact-flow overlays before the base pause runs.
        hideKeyboard();
        hideInteracLogo();
        hideAddOption();
        hideAddContactOption();
        super.onPause();
    }

    /**
     * Linear search over the loaded content group. It returns null when nothing is loaded or no ID
     * matches, and id must be non-null because equals is called on it.
     */
    public ResponseContent.ResponseContentResult getContentWithID(String id){
        if (umbracoGroupContent == null){
            return null;
        }

        for (ResponseContent.ResponseContentResult content: umbracoGroupContent){
            if (id.equals(content.getContentId())){
                return content;
            }
        }

        return null;
    }

    @Override
    public void setCustomTitle(String title){
        // When the page or its toolbar config is missing, the title is dropped without error.
        if(getApplicationPage() != null && getApplicationPage().getToolbarPageConfigs() != null){
            getApplicationPage().getToolbarPageConfigs().setCustomTitle(title);
        }
    }

    public void setContactsResponse(ContactsResponse contactsResponse) {
        this.contactsResponse = contactsResponse;
    }

    public ContactsResponse getContactsResponse() {
        return contactsResponse;
    }

    /**
     * Writes the same field as setContactsResponse; choosing a contact to edit replaces any stored
     * response.
     */
    public void setContactToEdit(ContactsResponse contactToEdit) {
        this.contactsResponse = contactToEdit;
    }

    public ContactsResponse getContactResponse() {
        return contactsResponse;
    }
}
