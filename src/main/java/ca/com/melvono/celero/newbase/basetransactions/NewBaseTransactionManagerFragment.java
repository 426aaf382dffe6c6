/*
 * Abstract base for transaction screens that pairs each request with its asynchronous answer. Each
 * public request method stores the caller's ResponseManagerResult in a slot for that kind of
 * request, then asks TransactionWorkflowPresenter or EmailTokenPresenter to do the work. The
 * presenter later calls the matching onXxxSuccess or onXxxFailed view method, which forwards the
 * result to the stored callback. Because each kind has a single slot, a second request of the same
 * kind made before the first answers replaces the first callback. onCreate seeds the workflow
 * presenter from the page data. setTransactionOutput copies a finished output's messages, status
 * and operation id into the workflow object that the conclusion texts read.
 */
package ca.com.melvono.celero.newbase.basetransactions;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.application.PrivateCoordinator;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.pvt.etransfers.transaction.otp.UserCredentialResponse;
import ca.com.melvono.celero.pvt.transactions.SendEmailTokenInput;
import ca.com.melvono.celero.pvt.transactionsEngine.EmailTokenPresenter;
import ca.com.melvono.celero.pvt.transactionsEngine.EmailTokenResponse;
import ca.com.melvono.celero.pvt.transactionsEngine.EmailTokenView;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.constants.ProgressStatusCode;
import com.obledor.android.core.features.presenters.transactionWorkflow.TransactionWorkflowPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.favorites.FavouriteInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.input.transactionConfiguration.TransactionConfigurationInput;
import com.obledor.android.core.model.input.transactionWorkflow.SendOtpTokenInput;
import com.obledor.android.core.model.input.transactionWorkflow.TransactionAuthenticationServiceInput;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ca.com.melvono.celero.utils.CollectionUtils;

import transactionresults.TransactionResults;
import textutils.StringUtils2;

public abstract class NewBaseTransactionManagerFragment extends NewBaseWorkflowControllerFragment implements TransactionWorkflowView, EmailTokenView {

    protected boolean isAddOrEditCartTransaction = false;
    /**
     * Receives loading show and hide calls. While it is null, showLoading and hideLoading do
     * nothing.
     */
    protected BaseView baseView;
    /**
     * Searched by getContentWithID. While it is null, every lookup returns null.
     */
    protected ArrayList<ResponseContent.ResponseContentResult> umbracoGroupContent;
    /**
     * Package-private so the presenter binder can assign it. It stays null until Moxy binds the
     * fragment, and several methods below dereference it without a check.
     */
    @InjectPresenter
    TransactionWorkflowPresenter transactionWorkflowPresenter;
    @InjectPresenter
    EmailTokenPresenter emailTokenPresenter;
    private View.OnClickListener doneClickListener;
    private TransactionWorkflowObject transactionWorkflowObject;
    private String transactionSuccessMessage;
    private String confirmationDisclaimer;
    private String conclusionDisclaimer;
    private List<Object> additionalDetails;
    /**
     * The fields from here to verifyTransactionIdOperationResult are callback slots. Each one is
     * written by its request method and read by the matching view callback, which skips the call
     * when the slot is null.
     */
    private ResponseManagerResult<Object> getConfigurationsResult;
    private ResponseManagerResult<ArrayList<String>> getMatrixTokenRequiredPositionsResult;
    private ResponseManagerResult<List<ContactDetailValue>> getOperationDetailsResult;
    /**
     * Shares the presenter's single getOperationDetails call with getOperationDetailsResult. Each
     * request method clears the other slot, so after a request only one of the two is set.
     */
    private ResponseManagerResult<ResponseOperationDetail> getOperationDetailsLastStepResult;
    private ResponseManagerResult<String> sendSmsTokenResult;
    private ResponseManagerResult<String> sendEmailTokenResult;
    private ResponseManagerResult<TransactionAuthenticationServiceOutput> getTransactionAuthenticationServiceResult;
    private ResponseManagerResult<List<GenericItem>> getTransferPeriodicitiesResult;
    private ResponseManagerResult<TransactionResults.ManagerOutput> verifyTransactionIdOperationResult;
    private BaseTransactionToolbarInterface baseTransactionToolbarInterface;
    private UserCredentialResponse userCredentials;
    private String umbracoConclusionContent;
    private String umbracoConfirmContent;
    private String umbracoOTPContent;
    //region UserFunctions

    public TransactionWorkflowObject getTransactionWorkflowObject() {
        return transactionWorkflowObject;
    }

    public void setTransactionWorkflowObject(TransactionWorkflowObject transactionWorkflowObject) {
        this.transactionWorkflowObject = transactionWorkflowObject;
    }

    public abstract int getTransactionId();

    public abstract String getTransactionTag();

    public String getConfirmationDisclaimer() {
        return confirmationDisclaimer;
    }

    public void setConfirmationDisclaimer(String confirmationDisclaimer) {
        this.confirmationDisclaimer = confirmationDisclaimer;
    }

    public String getConclusionDisclaimer() {
        return conclusionDisclaimer;
    }

    public void setConclusionDisclaimer(String conclusionDisclaimer) {
        this.conclusionDisclaimer = conclusionDisclaimer;
    }

    public String getTransactionSuccessMessage() {
        return transactionSuccessMessage;
    }

    public void setTransactionSuccessMessage(String transactionSuccessMessage) {
        this.transactionSuccessMessage = transactionSuccessMessage;
    }

    public List<Object> getAdditionalDetails() {
        return additionalDetails;
    }

    public void setAdditionalDetails(List<Object> additionalDetails) {
        this.additionalDetails = additionalDetails;
    }

    public abstract HashMap<String, String> getHashMapForTransactionAuthentication();

    public abstract HashMap<String, String> getHashMapForSmsToken();

    /**
     * Does nothing when there is no application page or the page has no toolbar configuration.
     */
    public void setCustomTitle(String title) {
        if (getApplicationPage() != null && getApplicationPage().getToolbarPageConfigs() != null) {
            getApplicationPage().getToolbarPageConfigs().setCustomTitle(title);
        }
    }

    public void setCustomStep4DoneListener(View.OnClickListener doneClickListener) {
        this.doneClickListener = doneClickListener;
    }

    public View.OnClickListener getCustomStep4DoneListener() {
        return doneClickListener;
    }

    protected UserCredentialResponse getUserCredentails() {
        return userCredentials;
    }

    protected void setUserCredentials(UserCredentialResponse userCredentials) {
        this.userCredentials = userCredentials;
    }

    /**
     * @return The text to be displayed on the confirmation button
     */
    public String getBtnConfirmLabel() {
        return getString(R.string.celero_continue);
    }

    /**
     * @return The first success message of the transaction, or the generic successful operation text
     */
    public String getConclusionTopMessage() {
        // Example: with workflow messages ["Transfer sent"] this returns "Transfer sent". With no
        // messages, getSuccessMessage returns "" and the generic success string is used instead.
        if (StringUtils2.isNotEmpty(getSuccessMessage())) {
            return getSuccessMessage();
        } else {
            return getString(R.string.transactions_done_successful_operation);
        }
    }

    public String getSuccessMessage() {
        // Requires setTransactionWorkflowObject to have been called first, because a null workflow
        // object is dereferenced here.
        List<String> messages = getTransactionWorkflowObject().getMessages();
        // Only the first message is used. An empty list gives an empty string, which
        // getConclusionTopMessage treats as having no success message.
        if (!CollectionUtils.isEmpty(messages)) {
            return messages.get(0);
        }
        return "";
    }

    /**
     * @return The text shown at the top of the confirmation page
     */
    public CharSequence getConfirmationTopMessage() {
        return getString(R.string.general_please_confirm_data);
    }

    public abstract void executeTransactionWithCredentials(Integer issuerId, String credentialId, String credentialValue, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> responseManagerResult);

    public abstract void executeTransactionWithoutCredentials(Integer issuerId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> responseManagerResult);

    public abstract void setTransactionInput(List<ContactDetailValue> transactionContactDetailsValues);

    public void getTransactionAuthenticationService(Integer issuerId, @NonNull ResponseManagerResult<TransactionAuthenticationServiceOutput> responseManagerResult) {
        // The callback is stored before the presenter call so that
        // onTransactionAuthenticationService* can find it when the answer arrives.
        this.getTransactionAuthenticationServiceResult = responseManagerResult;
        // Combines the caller's issuer id with the subclass's transaction id and its
        // authentication map.
        TransactionAuthenticationServiceInput input = new TransactionAuthenticationServiceInput(issuerId, null, true, getTransactionId(), getHashMapForTransactionAuthentication());
        transactionWorkflowPresenter.getTransactionAuthenticationService(input);
    }

    public void getTransactionConfiguration(@NonNull ResponseManagerResult<Object> responseManagerResult) {
        this.getConfigurationsResult = responseManagerResult;
        // Any exception from building the input or calling the presenter is only logged. In that
        // case getConfigurationsResult is never invoked, so the caller receives no callback at
        // all.
        try {
            TransactionConfigurationInput input = new TransactionConfigurationInput(null, null, getTransactionId());
            transactionWorkflowPresenter.getTransactionConfiguration(input);
        } catch (Exception e) {
            Log.e("error", e.toString());
        }
    }

    /**
     * Returns false when there is no presenter or no configuration. If the configuration allows
     * store-and-forward and no transaction output exists yet, it returns true.
     */
    public boolean allowToStoreAndForward() {
        TransactionWorkflowPresenter transactionWorkflowPresenter = getTransactionWorkflowPresenter();
        if (transactionWorkflowPresenter != null) {
            if (getTransactionWorkflowPresenter().getConfiguration() == null) {
                return false;
            }
            // Once an output exists, the result is true only if its progress status equals the
            // STORE_AND_FORWARD code. Example: with store-and-forward allowed and an output in
            // that status, the result is true. Any other status, or a missing progress or status,
            // gives false.
            if (getTransactionWorkflowPresenter().getConfiguration().getAllowToStoreAndForward() && getTransactionWorkflowPresenter().getTransactionOutput() == null) {
                return true;
            } else
                return getTransactionWorkflowPresenter().getConfiguration().getAllowToStoreAndForward() && getTransactionWorkflowPresenter().getTransactionOutput().getProgress() != null && getTransactionWorkflowPresenter().getTransactionOutput().getProgress().getStatus() != null && ProgressStatusCode.STORE_AND_FORWARD.getCode() == getTransactionWorkflowPresenter().getTransactionOutput().getProgress().getStatus();
        } else {
            return false;
        }
    }

    public boolean allowSchedule() {
        // Returns false when the presenter or its configuration is missing. Otherwise it returns
        // the configuration's schedule flag.
        return getTransactionWorkflowPresenter() != null && getTransactionWorkflowPresenter().getConfiguration() != null && getTransactionWorkflowPresenter().getConfiguration().getAllowSchedule();
    }

    public abstract void addToStoreAndForward(Integer issuerId, TransactionWorkflowObject transactionWorkflowObject, Date storeAndForwardDate, @NonNull ResponseManagerResult<BaseTransactionOutput> responseManagerResult);

    public abstract void addToCart(Integer issuerId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> responseManagerResult);

    public abstract void editCart(Integer issuerId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> responseManagerResult);

    public void getMatrixTokenRequiredPositions(Integer issuerId, @NonNull ResponseManagerResult<ArrayList<String>> responseManagerResult) {
        // Same pattern as the other requests: the answer comes back through
        // onMatrixTokenRequiredPositions*.
        this.getMatrixTokenRequiredPositionsResult = responseManagerResult;
        BaseInput baseInput = new BaseInput(issuerId, null);
        transactionWorkflowPresenter.getMatrixTokenRequiredPositions(baseInput);
    }

    public TransactionWorkflowPresenter getTransactionWorkflowPresenter() {
        return transactionWorkflowPresenter;
    }

    public FavouriteInput getFavourite() {
        // Delegates with no null check, so it requires the presenter to be bound. setFavourite
        // below has the same requirement.
        return transactionWorkflowPresenter.getFavourite();
    }

    public void setFavourite(FavouriteInput favourite) {
        transactionWorkflowPresenter.setFavourite(favourite);
    }

    public String getCartId() {
        // Returns an empty string instead of null when there is no presenter.
        if (getTransactionWorkflowPresenter() != null) {
            return getTransactionWorkflowPresenter().getCartId();
        } else
            return "";
    }

    public void sendSmsToken(Integer issuerId, int tokenType, @NonNull ResponseManagerResult<String> responseManagerResult) {
        this.sendSmsTokenResult = responseManagerResult;
        // The SMS token goes through the workflow presenter's sendOtpToken. onSendOtpTokenSuccess
        // hands the caller only the OTP message receiver.
        SendOtpTokenInput input = new SendOtpTokenInput(issuerId, null, tokenType, getHashMapForSmsToken(), null);
        transactionWorkflowPresenter.sendOtpToken(input);
    }

    public void sendEmailToken(Integer issuerId, int tokenType, @NonNull ResponseManagerResult<String> responseManagerResult) {
        this.sendEmailTokenResult = responseManagerResult;
        // Uses the same map as the SMS token, getHashMapForSmsToken, but goes through
        // EmailTokenPresenter. The answer arrives in onSendEmailToken*.
        SendEmailTokenInput input = new SendEmailTokenInput(issuerId, null, tokenType, getHashMapForSmsToken());
        emailTokenPresenter.sendEmailToken(input);
    }

    public void getOperationDetails(Integer issuerId, String operationId, @NonNull ResponseManagerResult<List<ContactDetailValue>> resultCallback) {
        // Clearing the last-step slot makes onGetOperationDetailsSuccess pass the list of contact
        // detail values instead of the whole response.
        getOperationDetailsLastStepResult = null;
        this.getOperationDetailsResult = resultCallback;
        OperationDetailsInput input = new OperationDetailsInput(issuerId, null, operationId);
        transactionWorkflowPresenter.getOperationDetails(input);
    }

    public void getOperationDetailsLastStep(Integer issuerId, String operationId, @NonNull ResponseManagerResult<ResponseOperationDetail> resultCallback) {
        this.getOperationDetailsLastStepResult = resultCallback;
        // Clearing the plain slot makes onGetOperationDetailsSuccess pass the whole
        // ResponseOperationDetail. Both variants issue the same presenter request.
        this.getOperationDetailsResult = null;
        OperationDetailsInput input = new OperationDetailsInput(issuerId, null, operationId);
        transactionWorkflowPresenter.getOperationDetails(input);
    }

    public void getTransferPeriodicities(Integer issuerId, @NonNull ResponseManagerResult<List<GenericItem>> resultCallback) {
        this.getTransferPeriodicitiesResult = resultCallback;
        BaseInput baseInput = new BaseInput(issuerId, null);
        transactionWorkflowPresenter.getTransferPeriodicities(baseInput);
    }

    public void verifyTransactionIdOperation(Integer issuerId, @NonNull ResponseManagerResult<TransactionResults.ManagerOutput> resultCallback) {
        this.verifyTransactionIdOperationResult = resultCallback;
        // The callback is stored even when the presenter is null. In that case no request is sent
        // and the callback is never invoked.
        TransactionConfigurationInput transactionConfigurationInoutInput = new TransactionConfigurationInput(issuerId, null, getTransactionId());
        if (transactionWorkflowPresenter != null) {
            transactionWorkflowPresenter.verifyTransactionIdOperation(transactionConfigurationInoutInput);
        }
    }

    /**
     * Linear scan that returns the first entry whose content id equals the enum's tag name.
     * Returns null when the list is null or nothing matches. Calling equals on the tag name lets
     * entries with a null content id be skipped without error.
     */
    public ResponseContent.ResponseContentResult getContentWithID(UmbracoEnum umbracoEnum) {
        if (umbracoGroupContent == null) {
            return null;
        }
        for (ResponseContent.ResponseContentResult rc : umbracoGroupContent) {
            if (umbracoEnum.getTagName().equals(rc.getContentId())) {
                return rc;
            }
        }
        return null;
    }

    public ArrayList<ResponseContent.ResponseContentResult> getUmbracoGroupContent() {
        return umbracoGroupContent;
    }

    public void setUmbracoGroupContent(ArrayList<ResponseContent.ResponseContentResult> umbracoGroupContent) {
        this.umbracoGroupContent = umbracoGroupContent;
    }

    public void setBaseView(BaseView baseView) {
        this.baseView = baseView;
    }

    public String getUmbracoConclusionContent() {
        return umbracoConclusionContent;
    }

    public void setUmbracoConclusionContent(String umbracoConclusionContent) {
        this.umbracoConclusionContent = umbracoConclusionContent;
    }

    public String getUmbracoConfirmContent() {
        return umbracoConfirmContent;
    }

    public void setUmbracoConfirmContent(String umbracoConfirmContent) {
        this.umbracoConfirmContent = umbracoConfirmContent;
    }

    public String getUmbracoOTPContent() {
        return umbracoOTPContent;
    }

    public void setUmbracoOTPContent(String umbracoOTPContent) {
        this.umbracoOTPContent = umbracoOTPContent;
    }

    public BaseTransactionToolbarInterface getBaseTransactionToolbarInterface() {
        return baseTransactionToolbarInterface;
    }

    public void setBaseTransactionToolbarInterface(BaseTransactionToolbarInterface baseTransactionToolbarInterface) {
        this.baseTransactionToolbarInterface = baseTransactionToolbarInterface;
    }


    /**
     * A default icon that subclasses may override.
     */
    public int getTransactionIcon() {
        return R.drawable.tr_other;
    }

    public abstract FloatingActionShortcutsManager getFloatingButtonOptions();

    //endregion

    //region ControllerFunctions
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the inherited applicationPage field. When there is no page or no page data, the
        // presenter is left unseeded.
        PageData pageData = applicationPage != null ? applicationPage.getPageData() : null;
        if (pageData != null) {
            if (pageData.getFavourite() != null) {
                // The page's favourite is wrapped in a new FavouriteInput, not passed directly.
                transactionWorkflowPresenter.setFavourite(new FavouriteInput(pageData.getFavourite()));
            }
            if (pageData.getCartTransactionItem() != null) {
                transactionWorkflowPresenter.setCartTransactionItem(pageData.getCartTransactionItem());
                // The cart id is the string form of the cart transaction item's id. A cart item
                // with a null id would throw here.
                transactionWorkflowPresenter.setCartId(pageData.getCartTransactionItem().getCartTransactionItemId().toString());
            }
            if (pageData.getOperation() != null) {
                transactionWorkflowPresenter.setOperation(pageData.getOperation());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, leaving that to the fragment machinery.
        return inflater.inflate(R.layout.fragment_transaction_manager, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After super.onDestroy the floating action button is cleared. The bottom navigation is
        // restored only when the coordinator is a PrivateCoordinator.
        cleanFloatingActionButton();
        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).showBottomNavigationView();
        }
    }

    @Override
    public void showLoading() {
        // Loading state is delegated to baseView.
        if (baseView != null) {
            baseView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (baseView != null) {
            baseView.hideLoading();
        }
    }
    //endregion

    //region RestapiFunctions
    @Override
    public void onMatrixTokenRequiredPositionsFailed(String message, ErrorObj error) {
        // The guard skips the call when getMatrixTokenRequiredPositions was never called, so no
        // callback is stored.
        if (getMatrixTokenRequiredPositionsResult != null) {
            getMatrixTokenRequiredPositionsResult.onInterfaceResultFailed(message, error);
        }
    }

    @Override
    public void onMatrixTokenRequiredPositionsSuccess(ArrayList<String> object) {
        if (getMatrixTokenRequiredPositionsResult != null) {
            getMatrixTokenRequiredPositionsResult.onInterfaceResultSuccess(object);
        }
    }

    @Override
    public void onSendOtpTokenFailed(String message, ErrorObj error) {
        if (sendSmsTokenResult != null) {
            sendSmsTokenResult.onInterfaceResultFailed(message, error);
        }
    }

    @Override
    public void onSendOtpTokenSuccess(ResponseSendOtpToken object) {
        if (sendSmsTokenResult != null) {
            // Forwards only the OTP message receiver from the response. This assumes the
            // response's result is non-null.
            sendSmsTokenResult.onInterfaceResultSuccess(object.getResult().getOtpMessageReceiver());
        }
    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj error) {
        // A failure whose message is "OK" in any letter case is ignored, and neither
        // operation-details callback is told.
        if ("OK".equalsIgnoreCase(message))
            return;
        else {
            // Prefers the plain callback and falls back to the last-step one. With neither set,
            // the failure is dropped.
            ResponseManagerResult callback = getOperationDetailsResult != null ? getOperationDetailsResult : getOperationDetailsLastStepResult != null ? getOperationDetailsLastStepResult : null;
            if (callback == null) {
                return;
            }
            callback.onInterfaceResultFailed(message, error);
        }
    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail object) {
        // setTransactionInput runs before any callback check, so the subclass input is updated
        // even when no caller is waiting.
        setTransactionInput(object.getResult().getContactDetailValues());
        ResponseManagerResult callback = getOperationDetailsResult != null ? getOperationDetailsResult : getOperationDetailsLastStepResult != null ? getOperationDetailsLastStepResult : null;
        if (callback == null) {
            return;
        }
        // The payload shape follows which slot is set. getOperationDetails receives the contact
        // detail list, and getOperationDetailsLastStep receives the full response object.
        callback.onInterfaceResultSuccess(getOperationDetailsResult != null ? object.getResult().getContactDetailValues() : object);
    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String message, ErrorObj error) {
        if (getTransferPeriodicitiesResult != null) {
            getTransferPeriodicitiesResult.onInterfaceResultFailed(message, error);
        }
    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter object) {
        // A response with a null result passes null to the callback, not an empty list.
        if (getTransferPeriodicitiesResult != null) {
            List<GenericItem> result = null;
            if (object.getResult() != null) {
                result = object.getResult().getGenericItems();
            }
            getTransferPeriodicitiesResult.onInterfaceResultSuccess(result);
        }
    }

    @Override
    public void onSendEmailTokenSuccess(EmailTokenResponse object) {
        // Unlike most callbacks here, this has no null check, so it relies on sendEmailToken
        // having stored a callback first. The failure path below has the same requirement.
        sendEmailTokenResult.onInterfaceResultSuccess(object.getResult().getEmailAddress());
    }


    @Override
    public void onSendEmailTokenFailed(String message, ErrorObj error) {
        sendEmailTokenResult.onInterfaceResultFailed(message, error);
    }

    @Override
    public void onTransactionConfigurationSuccess(TransactionConfigurationItem transactionConfigurationResult) {
        if (getConfigurationsResult != null) {
            getConfigurationsResult.onInterfaceResultSuccess(transactionConfigurationResult);
        }
    }

    @Override
    public void onTransactionConfigurationFailed(String originMethod, ErrorObj error) {
        if (getConfigurationsResult != null) {
            getConfigurationsResult.onInterfaceResultFailed(originMethod, error);
        }
    }

    @Override
    public void onTransactionAuthenticationServiceSuccess(TransactionAuthenticationServiceOutput transactionAuthenticationServiceOutput) {
        // The requested credentials are stored on the presenter before the caller is notified.
        // They are already there when getTransactionAuthenticationServiceResult runs.
        transactionWorkflowPresenter.setTransactionAuthenticationServiceCredentials(transactionAuthenticationServiceOutput.getRequestedCredentials());
        if (getTransactionAuthenticationServiceResult != null) {
            getTransactionAuthenticationServiceResult.onInterfaceResultSuccess(transactionAuthenticationServiceOutput);
        }
    }

    @Override
    public void onTransactionAuthenticationServiceFailed(String message, ErrorObj error) {
        if (getTransactionAuthenticationServiceResult != null) {
            getTransactionAuthenticationServiceResult.onInterfaceResultFailed(message, error);
        }
    }

    @Override
    public void onTransactionIdAvailable() {
        if (verifyTransactionIdOperationResult != null) {
            // An available transaction id is reported as success with a null payload.
            // onTransactionIdNotAvailable reports failure with a null message and null error.
            verifyTransactionIdOperationResult.onInterfaceResultSuccess(null);
        }
    }

    @Override
    public void onTransactionIdNotAvailable() {
        if (verifyTransactionIdOperationResult != null) {
            verifyTransactionIdOperationResult.onInterfaceResultFailed(null, null);
        }
    }

    @Override
    public void onTransactionIdValidationFailed(String mensage, ErrorObj error) {
        // Has no null check, unlike the two callbacks above. It relies on
        // verifyTransactionIdOperation having stored a callback.
        verifyTransactionIdOperationResult.onInterfaceResultFailed(mensage, error);
    }

    /**
     * The output is handed to the presenter, where allowToStoreAndForward later reads it, and then
     * mirrored into the workflow object if one is set. A null output still clears the operation
     * id.
     */
    public void setTransactionOutput(BaseTransactionOutput output) {
        if (getTransactionWorkflowPresenter() != null)
            getTransactionWorkflowPresenter().setTransactionOutput(output);
        if (getTransactionWorkflowObject() != null) {
            // Messages are replaced only when the output has at least one. Otherwise the earlier
            // list is kept. Example: API messages with texts "A" and "B" become ["A", "B"], and
            // getSuccessMessage then returns "A".
            if (output != null && output.getMessages() != null && !output.getMessages().isEmpty()) {
                List<String> messages = new ArrayList<>();
                for (ApiMessages apiMessages : output.getMessages()) {
                    messages.add(apiMessages.getMessage());
                }
                getTransactionWorkflowObject().setMessages(messages);
            }

            if (output != null && output.getProgress() != null) {
                // A progress with a null status is recorded as 0.
                getTransactionWorkflowObject().setProgressStatusCode(output.getProgress().getStatus() == null ? 0 : output.getProgress().getStatus());
            }

            if (getTransactionWorkflowObject() != null) {
                // A null output sets the operation id to null, clearing any earlier value.
                getTransactionWorkflowObject().setOperationId(output != null ? output.getOperationId() : null);
            }
        }
    }
    //endregion



}
