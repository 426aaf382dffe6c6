/*
 * Runs the contact-information update as a four-page transaction and picks small-business or
 * retail variants from the session. The first page registers an OnGetContactInfoInterface and
 * calls getContactInfo. The presenter fetches the data and calls back onGetContactSuccess or
 * onGetContactFailed, which keep the DTO and forward the outcome to that listener. When the flow
 * executes, executeTransactionWithCredentials or executeTransactionWithoutCredentials stores the
 * result callback and sends the stored DTO. onUpdateContactSuccess or onUpdateContactFailed then
 * reports through that callback. Neither the listener nor the callback is null-checked, so each
 * must be set before its matching response arrives.
 */
package ca.com.melvono.celero.pvt.updateContactInfo;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.AllApplicationPages;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.application.PrivateCoordinator;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.pvt.transactions.withHeaders.TransactionWithHeadersStep2Fragment;
import ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto.ContactInfoDto;
import ca.com.melvono.celero.pvt.updateContactInfo.retail.ContactInfoRetailFragment;
import ca.com.melvono.celero.pvt.updateContactInfo.smallBusiness.ContactInfoSBFragment;
import ca.com.melvono.celero.utils.MobileSessionInformation;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ContactInfoManager extends NewBaseTransactionManagerFragment implements ContactInfoView {

    /**
     * Holds the callback from the most recent execute call, which both update callbacks report to;
     * a later execute replaces it, so the next response goes to the newer callback.
     */
    private ResponseManagerResult<Object> executeTransactionResult;
    /**
     * The contact data that is sent on update. It is set when a fetch succeeds or through
     * setContactInfoDto, and whichever execute method runs sends it as it is.
     */
    private ContactInfoDto contactInfoDto;
    /**
     * Receives fetch results. It is set by setGetContactInfoListener and used without a null
     * check.
     */
    private OnGetContactInfoInterface mGetContactInfoListener;
    /**
     * The content entries that getContentWithID searches; null until setResultList is called.
     */
    private List<ResponseContent.ResponseContentResult> resultList;

    /**
     * The presenter binder fills this field by assigning it directly, which is why it is
     * package-private.
     */
    @InjectPresenter
    ContactInfoPresenter contactInfoPresenter;

    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> addToCartResult) {

    }

    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> editCartResult) {

    }

    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, Date executionDate, @NonNull ResponseManagerResult<BaseTransactionOutput> addToStoreAndForwardResult) {

    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String username, String password, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult executeTransactionResult) {
        // Stored before the request starts, so the update callbacks have a target when the
        // response comes back.
        this.executeTransactionResult = executeTransactionResult;
        // Marks this run as an execution, not a cart add or edit.
        isAddOrEditCartTransaction = false;

        // The presenter encrypts the password and sends it with the username as extra headers; the
        // session's small-business flag picks which endpoint the model calls.
        contactInfoPresenter.updateContactInfoWithCredentials(componentTag, username, password, contactInfoDto, MobileSessionInformation.getSingleton().isSmallBusiness());

    }


    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;

        // The same request as the credential path, but without extra headers.
        contactInfoPresenter.updateContactInfoWithOutCredentials(componentTag, contactInfoDto, MobileSessionInformation.getSingleton().isSmallBusiness());

    }




    @Override
    public String getConfirmationTopMessage() {
        // Business and retail sessions get different confirmation texts.
        return getString(MobileSessionInformation.getSingleton().isSmallBusiness() ? R.string.update_contact_confirmation_top_message_business : R.string.update_contact_confirmation_top_message);
    }



    public void getContactInfo(int componentTag) {
        contactInfoPresenter.getContactInfo(componentTag);
    }






    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> options = new ArrayList<>();
        // Resets the change-contact page's data to an empty PageData before the shortcuts are
        // built.
        AllApplicationPages.getApplicationPage(ApplicationPageTag.GOTO_SETTINGS_CHANGE_CONTACT).setPageData(new PageData(null, null, null, null, null));

        // Read from the workflow presenter's transaction output. The same id goes into the
        // operation PDF and email arguments and into the email object.
        String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();
        EmailOperationObject emailOperationObject = new EmailOperationObject(null, operationId);

        // Two shortcuts are offered: share as PDF and share through the system.
        options.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        options.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);
        return FloatingActionShortcutsManager.newInstance(new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(options, EbkMenuFloatingActionButton.MainButtonRotationType.Degress90, FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF, FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail, operationId, null, null, emailOperationObject, null, null), R.drawable.ic_sc_float_main_details);

    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        // No extra authentication fields are sent; each call returns a new empty map.
        return new HashMap<>();
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        // Likewise, no fields are added for the SMS token.
        return new HashMap<>();
    }


    @Override
    public void hideContactKeyboard() {
        hideKeyboard();
    }




    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        // The order of this list is the page order of the flow: the contact form chosen by session
        // type, then the shared step 2, step 3 and step 4 pages.
        List<Class<? extends NewBaseFragment>> pages = new ArrayList<>();
        pages.add(getContactInfoFirstPage());
        pages.add(TransactionWithHeadersStep2Fragment.class);
        pages.add(NewBaseTransactionStep3Fragment.class);
        pages.add(NewBaseTransactionStep4Fragment.class);
        return pages;
    }

    @Override
    public String getTransactionTag() {
        return null;
    }

    @Override
    public int getTransactionId() {
        // The transaction id depends only on whether the session is small-business.
        return MobileSessionInformation.getSingleton().isSmallBusiness() ? 1000054 : 1000035;
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> transactionInput) {

    }

    /**
     * Implemented by the first page, which receives either the fetched DTO or the failure message
     * and error.
     */
    public interface OnGetContactInfoInterface {
        void getContactInfoSuccess(ContactInfoDto result);

        void getContactFailed(String s, ErrorObj errorObj);
    }

    public void setGetContactInfoListener(OnGetContactInfoInterface listener) {
        mGetContactInfoListener = listener;

    }

    @Override
    public void onGetContactSuccess(ContactInfoDto contactInfoDto) {
        // Kept so that a later execute sends the fetched data even if the page never calls
        // setContactInfoDto.
        this.contactInfoDto = contactInfoDto;
        mGetContactInfoListener.getContactInfoSuccess(contactInfoDto);
    }


    @Override
    public void onUpdateContactSuccess(ResponseObjectResultCredentials updateContactInfoResponse) {
        // Wraps the raw response in a BaseTransactionOutput, the type that the flow's result
        // callback accepts.
        BaseTransactionOutput transactionOutput = new BaseTransactionOutput(updateContactInfoResponse);
        executeTransactionResult.onInterfaceResultSuccess(transactionOutput);

    }

    @Override
    public void onGetContactFailed(String message, ErrorObj errors) {
        mGetContactInfoListener.getContactFailed(message, errors);
    }


    @Override
    public void onUpdateContactFailed(String message, ErrorObj errors) {
        // Passes the message and error on to the stored execute callback unchanged.
        executeTransactionResult.onInterfaceResultFailed(message, errors);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // Restores the bottom navigation that onResume hid; only a PrivateCoordinator has one.
        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).showBottomNavigationView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides the bottom navigation while this flow is on screen and keeps the toolbar's
        // navigation icon visible.
        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).hideBottomNavigationView();
        }
        getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(false);

    }

    private Class<? extends NewBaseFragment> getContactInfoFirstPage() {
        // Small-business sessions get ContactInfoSBFragment and all others get
        // ContactInfoRetailFragment; getPages puts this page first.
        return MobileSessionInformation.getSingleton().isSmallBusiness() ? ContactInfoSBFragment.class : ContactInfoRetailFragment.class;
    }

    // Rejects P.O. box addresses in either line, ignoring dashes, dots and spaces.
    public boolean isValidAddressLinePoBox(CeleroEditText addressLine1, CeleroEditText addressLine2) {
        boolean isValid = true;
        // Clears earlier errors first, so a corrected line does not keep an old message.
        addressLine1.hideErrorMessage();
        addressLine2.hideErrorMessage();
        // Lowercasing makes the check ignore case. For example, "P.O. Box 12" becomes "pobox12"
        // and "Post-Office Box" becomes "postofficebox", and both match below.
        String auxAddress1 = addressLine1.getText().replaceAll("[-. ]+", "").toLowerCase();
        String auxAddress2 = addressLine2.getText().replaceAll("[-. ]+", "").toLowerCase();

        // The match works on any substring, so the pattern fails the line wherever it appears.
        // Each line is checked on its own, so both can show the error, and the result is false if
        // either one matches.
        if (auxAddress1.contains("pobox") || auxAddress1.contains("postofficebox")) {
            addressLine1.showErrorMessage(getString(R.string.update_contact_validate_legal_address_po_box_error));
            isValid = false;
        }
        if (auxAddress2.contains("pobox") || auxAddress2.contains("postofficebox")) {
            addressLine2.showErrorMessage(getString(R.string.update_contact_validate_legal_address_po_box_error));
            isValid = false;
        }

        return isValid;
    }

    public ResponseContent.ResponseContentResult getContentWithID(String id) {
        // Searches in order and returns the first entry whose content id equals id. It returns
        // null when no list is set or nothing matches. id must be non-null because equals is
        // called on it.
        if (resultList != null) {

            for (ResponseContent.ResponseContentResult result : resultList) {
                if (id.equals(result.getContentId())) {
                    return result;
                }
            }
            return null;
        }
        return null;
    }

    public void setResultList(List<ResponseContent.ResponseContentResult> resultList) {
        this.resultList = resultList;
    }

    public ContactInfoDto getContactInfoDto() {
        return contactInfoDto;
    }

    /**
     * Replaces the DTO that the next execute call sends.
     */
    public void setContactInfoDto(ContactInfoDto contactInfoDto) {
        this.contactInfoDto = contactInfoDto;
    }
}
