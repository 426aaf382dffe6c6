/*
 * Drives the e-Transfer profile management transaction as a four-page workflow: a profile-specific
 * first page followed by three shared base transaction step pages. Package-private methods here
 * start requests for content, notification methods and the current profile through one of three
 * injected presenters, whose view callbacks land back in this class and are forwarded to the
 * listener registered for that kind of result. executeTransactionWithCredentials sends the profile
 * stored by setETransfersProfileDto, and its outcome returns through the stored
 * ResponseManagerResult. Both profile callbacks also keep the session's Interac profile flag in
 * step with the server.
 */
package ca.com.melvono.celero.pvt.etransfers.profile;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.interfaces.ContentGroupInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep2Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.pbc.genericTable.GenericTablePresenter;
import ca.com.melvono.celero.pbc.genericTable.GenericTableView;
import ca.com.melvono.celero.pvt.etransfers.ETransfersProfileDto;
import ca.com.melvono.celero.pvt.etransfers.ETransfersProfileView;
import ca.com.melvono.celero.utils.CeleroConstants;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.MobileSessionInformation;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ETransfersProfileManager extends NewBaseTransactionManagerFragment
        implements ETransfersProfileView, GenericTableView,
        ContentGroupView {

    /**
     * Moxy fills the three presenter fields through the generated binder, which assigns them
     * directly, so they must stay non-private.
     */
    @InjectPresenter
    ETransfersProfilePresenter eTransfersProfilePresenter;

    @InjectPresenter
    GenericTablePresenter genericTablePresenter;

    @InjectPresenter
    ContentGroupPresenter contentPresenter;

    /**
     * Profile to send on update; null until setETransfersProfileDto is called.
     */
    private ETransfersProfileDto eTransfersProfileDto;
    /**
     * Content items from the last non-empty content group result, searched by getContentWithID.
     */
    private List<ResponseContent.ResponseContentResult> umbracoContent;
    /**
     * Returned for the confirm, OTP and conclusion content; null until setLogoDisclaimer runs.
     */
    private String logoDisclaimer;

    /**
     * Each result listener is called without a null check, so it must be set before its request's
     * result arrives or a NullPointerException follows.
     */
    private ContentGroupInterface onGetContentGroupInterface;
    private OnGetNotificationMethodsInterface onGetNotificationMethodsInterface;
    private OnGetETransfersProfileInterface onGetETransfersProfileInterface;
    /**
     * Set on each credentialed execution and used by both update callbacks; an update result
     * arriving before any execution would find it null.
     */
    private ResponseManagerResult<Object> executeTransactionResult;

    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        List<Class<? extends NewBaseFragment>> list = new ArrayList<>();
        list.add(ETransfersProfileStep1.class);
        list.add(NewBaseTransactionStep2Fragment.class);
        list.add(NewBaseTransactionStep3Fragment.class);
        list.add(NewBaseTransactionStep4Fragment.class);
        return list;
    }

    @Override
    public int getTransactionId() {
        return CeleroConstants.TransactionIDs.ETRANSFERS_MANAGE_PROFILE;
    }

    @Override
    public String getTransactionTag() {
        return null;
    }

    @Override
    public String getUmbracoConfirmContent() {
        // All three content hooks return the same disclaimer text.
        return getLogoDisclaimer();
    }

    @Override
    public String getUmbracoOTPContent() {
        return getLogoDisclaimer();
    }

    @Override
    public String getUmbracoConclusionContent() {
        return getLogoDisclaimer();
    }

    @Override
    public String getConfirmationTopMessage() {
        return getString(R.string.etransfers_profile_confirm_details_message);
    }

    @Override
    public String getConclusionTopMessage(){
        return getString(R.string.etransfers_profile_success_message);
    }

    /**
     * getText keeps the styled spans of the string resource, whereas getString in
     * getConclusionTopMessage returns plain text.
     */
    public CharSequence getConclusionTopMessageWithHtml(){
        return getText(R.string.etransfers_profile_success_message);
    }

    @Override
    public void formatToolbarIcons(){
        super.formatToolbarIcons();
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> contactsDetailValue) {
        //Not needed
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
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        // Offers PDF sharing and system sharing of the operation.
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> buttons = new ArrayList<>();
        buttons.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        buttons.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);

        // The operation id from the workflow's current transaction output feeds both the PDF and
        // the email arguments, so this needs that output to exist.
        String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();
        EmailOperationObject emailOperationArgs = new EmailOperationObject(null, operationId);

        FloatingActionShortcutsManager newInstance = FloatingActionShortcutsManager.newInstance(new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(buttons,
                EbkMenuFloatingActionButton.MainButtonRotationType.Degress90,
                FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF,
                FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail,
                operationId, null, null,
                emailOperationArgs, null, null), R.drawable.ic_sc_float_main_details);

        return newInstance;
    }

    @Override
    public void executeTransactionWithCredentials(Integer stepNumber, String username, String pwd, TransactionWorkflowObject workflowObject,
                                                  @NonNull ResponseManagerResult executeTransactionResult) {
        // Stored first because the presenter answers later through
        // onUpdateETransfersProfileSuccess or onUpdateETransfersProfileFailed, which both use it;
        // workflowObject is not used.
        this.executeTransactionResult = executeTransactionResult;
        // Sends whatever profile setETransfersProfileDto last stored, along with the credentials
        // as given.
        eTransfersProfilePresenter.updateETransfersProfile(stepNumber, username, pwd, eTransfersProfileDto);
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer stepNumber, TransactionWorkflowObject workflowObject,
                                                     @NonNull ResponseManagerResult executeTransactionResult) {
        //Not used
    }

    @Override
    public void editCart(Integer stepNumber, TransactionWorkflowObject workflowObject,
                         @NonNull ResponseManagerResult<BaseTransactionOutput> addToCartResult) {
        //Not used
    }

    @Override
    public void addToStoreAndForward(Integer stepNumber, TransactionWorkflowObject workflowObject, Date dateToExecute,
                                     @NonNull ResponseManagerResult<BaseTransactionOutput> transactionOutput) {
        //Not used
    }

    @Override
    public void addToCart(Integer stepNumber, TransactionWorkflowObject workflowObject,
                          @NonNull ResponseManagerResult<BaseTransactionOutput> addToCartResult) {
        //Not used
    }

    @Override
    public void onGetGenericTablesResultSuccess(List<GenericItem> result, int id) {
        onGetNotificationMethodsInterface.onGetNotificationMethodsSuccess(result);
    }

    @Override
    public void onGetGenericTablesResultFailed(String error, ErrorObj errorObj, int id) {
        onGetNotificationMethodsInterface.onGetNotificationMethodsFailed(error, errorObj);
    }

    @Override
    public void onUpdateETransfersProfileSuccess(ResponseObjectResultCredentials result) {

        // The session flag is only ever set to true here, and only for a successful result; a
        // failed or empty result leaves it as it was.
        if(result != null && result.getResult() != null && result.getResult().isSuccess() ){
            MobileSessionInformation.getSingleton().setHasInteracProfile(true);
        }

        // The result is wrapped and passed on even when it is null or unsuccessful, so the
        // receiving listener sees every outcome.
        BaseTransactionOutput baseTransactionOutput = new BaseTransactionOutput(result);
        executeTransactionResult.onInterfaceResultSuccess(baseTransactionOutput);
    }

    @Override
    public void onUpdateETransfersProfileFailed(String error, ErrorObj errorObj) {
        executeTransactionResult.onInterfaceResultFailed(error, errorObj);
    }

    @Override
    public void onGetETransfersProfileSuccess(ResponseObjectResult<ETransfersProfileDto> result) {

        // Unlike the update path, this copies the server's value, so it can also set the flag to
        // false.
        if(result != null && result.getResult() != null ){
            MobileSessionInformation.getSingleton().setHasInteracProfile(result.getResult().getHasInteracProfile());
        }

        // Forwarded even when the result or its payload is null.
        onGetETransfersProfileInterface.onGetETransfersProfileSuccess(result);
    }

    @Override
    public void onGetETransfersProfileFailed(String error, ErrorObj errorObj) {
        onGetETransfersProfileInterface.onGetETransfersProfileFailed(error, errorObj);
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        // The cache is replaced only by a non-empty content list; a null or empty result keeps
        // earlier content, yet the listener is still told of success.
        if (responseContentGroup != null && responseContentGroup.getResult() != null) {
            if (CollectionUtils.isNotEmpty(responseContentGroup.getResult().getContent())) {
                umbracoContent = responseContentGroup.getResult().getContent();
            }
        }

        onGetContentGroupInterface.onGetContentGroupSuccess(responseContentGroup);
    }

    @Override
    public void onGetContentGroupFailed(String error, ErrorObj errorObj) {
        onGetContentGroupInterface.onGetContentGroupFailed(error, errorObj);
    }

    /**
     * Linear search of the cached content that returns the first item whose id matches, or null
     * when nothing is cached or no id matches. contentId must not be null, since equals is called
     * on it.
     */
    ResponseContent.ResponseContentResult getContentWithID(String contentId) {
        if (umbracoContent == null) {
            return null;
        }

        for (ResponseContent.ResponseContentResult val : umbracoContent) {
            if (contentId.equals(val.getContentId())) {
                return val;
            }
        }

        return null;
    }

    void callUmbraco(int componentTag) {
        // Requests the e-Transfers content group for the given tag; the answer arrives in
        // onGetContentGroupSuccess or onGetContentGroupFailed.
        contentPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(componentTag, UmbracoEnum.E_TRANSFERS));
    }

    void setETransfersProfileDto(ETransfersProfileDto eTransfersProfileDto) {
        this.eTransfersProfileDto = eTransfersProfileDto;
    }

    String getLogoDisclaimer() {
        return logoDisclaimer;
    }

    void setLogoDisclaimer(String logoDisclaimer) {
        this.logoDisclaimer = logoDisclaimer;
    }

    void getNotificationMethods(int componentTag, int tableId) {
        // Results come back through onGetGenericTablesResultSuccess or
        // onGetGenericTablesResultFailed, which pass them to the notification methods listener.
        genericTablePresenter.getGenericTables(componentTag, tableId);
    }

    void getETransfersProfile(int componentTag) {
        // The profile arrives in onGetETransfersProfileSuccess, which updates the session's
        // Interac profile flag before notifying the listener.
        eTransfersProfilePresenter.getETransfersProfile(componentTag);
    }

    //region LISTENERS

    public void setOnGetContentGroupInterface(ContentGroupInterface listener) {
        this.onGetContentGroupInterface = listener;
    }

    public void setOnGetNotificationMethodsInterface(OnGetNotificationMethodsInterface onGetNotificationMethodsInterface) {
        this.onGetNotificationMethodsInterface = onGetNotificationMethodsInterface;
    }

    /**
     * Registers the listener that receives profile load results.
     */
    public void setOnChangeETransfersProfileInterface(OnGetETransfersProfileInterface onGetETransfersProfileInterface){
        this.onGetETransfersProfileInterface = onGetETransfersProfileInterface;
    }

    /**
     * Implemented by the caller to receive notification method items, which come from a generic
     * table request.
     */
    public interface OnGetNotificationMethodsInterface {
        void onGetNotificationMethodsSuccess(List<GenericItem> result);

        void onGetNotificationMethodsFailed(String error, ErrorObj errorObj);
    }

    /**
     * Receives the raw profile load result after the session flag has been updated.
     */
    public interface OnGetETransfersProfileInterface {
        void onGetETransfersProfileSuccess(ResponseObjectResult<ETransfersProfileDto> result);

        void onGetETransfersProfileFailed(String error, ErrorObj errorObj);
    }
    //endregion
}
