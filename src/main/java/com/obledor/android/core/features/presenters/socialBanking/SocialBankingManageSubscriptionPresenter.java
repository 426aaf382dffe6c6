/*
 * Manages a user's social banking subscription. A static status check reads the session's
 * subscription data and maps it to a ServiceUserStatus. subscribe and unsubscribe validate their
 * input, show loading and hand the request to SocialBankingSubscriptionModel. The model reports
 * back through the four listener callbacks, which update the session copy of the subscription (one
 * entry on activation, none on deactivation), hide loading and forward the outcome to the view.
 * Loading is shown and hidden only when BaseModel reports no pending tasks for the componentTag of
 * the latest request, so overlapping work under the same tag keeps a single spinner.
 */
package com.obledor.android.core.features.presenters.socialBanking;

import androidx.annotation.Nullable;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.socialBanking.SocialBankingManageSubscriptionView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.socialBanking.SocialBankingManageSubscriptionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.socialBanking.SocialBankingSubscriptionData;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.generic.GenericResultOutput;

import core.SocialBankingSubscriptionModel;

import app.network.api.AppResources;

import java.io.Serializable;
import java.util.ArrayList;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class SocialBankingManageSubscriptionPresenter<T extends SocialBankingManageSubscriptionView> extends BasePresenter<T>
        implements SocialBankingSubscriptionModel.SocialBankingActivationListener, SocialBankingSubscriptionModel.SocialBankingDeactivationListener {

    @SuppressWarnings("unused")
    private static final String TAG = "SocialBankingManageSubscriptionPresenter";

    /**
     * Result of getServiceCurrentStatus. INSUFFICIENT_DATA covers both missing session data and an
     * unavailable service with no recognised reason.
     */
    public enum ServiceUserStatus {
        MODULE_DISABLED,
        CANT_ACTIVATE_WITHOUT_NUMBER,
        CANT_ACTIVATE_IS_CORPORATE,
        CANT_ACTIVATE_IS_ADHERENT,
        IS_ACTIVE_OTHER_PROFILE,
        NEEDS_ACTIVATION,
        ALREADY_ACTIVATED,
        INSUFFICIENT_DATA
    }

    /**
     * Request kind, sent to the model as its numeric id: 1 for activation, 2 for deactivation.
     */
    public enum ExecutionTypeSBSubscription implements Serializable {
        executionTypeActivate(1),
        executionTypeDeactivate(2);

        private int id;

        ExecutionTypeSBSubscription(int id) {
            this.id = id;
        }

        @Nullable
        public static ExecutionTypeSBSubscription getExecutionType(int id) {
            for (ExecutionTypeSBSubscription type : ExecutionTypeSBSubscription.values()) {
                // Because the argument is an int, this call resolves to equals(int) rather than
                // Object.equals, so it compares ids without boxing.
                if (type.equals(id)) return type;
            }
            return null;
        }

        public boolean equals(int otherExecutionType) {
            return (this.id == otherExecutionType);
        }

        public int getId() {
            return id;
        }
    }

    public static final int TRANSACTION_ID = 3001;

    private SocialBankingSubscriptionModel socialBankingManageSubscriptionModel;
    private ExecutionTypeSBSubscription executionTypeSBSubscription;
    private SocialBankingManageSubscriptionInput subscriptionInput;

    /**
     * Tag of the latest request. Every callback reads it to decide whether loading can be hidden,
     * and each subscribe or unsubscribe call overwrites it.
     */
    private Integer componentTag;

    /**
     * Derives the status only from the session singleton, with no network call. Example: if the
     * service is available and there is one stored entry whose customer id equals ConfigData's,
     * the result is ALREADY_ACTIVATED. A different id gives IS_ACTIVE_OTHER_PROFILE, and no
     * entries gives NEEDS_ACTIVATION.
     */
    public static ServiceUserStatus getServiceCurrentStatus() {
        SocialBankingSubscriptionData socialBankingData = SessionInformation.getSingleton().getSocialBankingData();
        if (socialBankingData == null) {
            return ServiceUserStatus.INSUFFICIENT_DATA;
        } else {
            if (socialBankingData.getAvailableForSubscribe()) {
                if (socialBankingData.getValues() != null && !socialBankingData.getValues().isEmpty()) {
                    // Only the first stored entry is compared, and updateActualSubscription writes
                    // lists of exactly one entry.
                    if (socialBankingData.getValues().get(0).getCustomerDataId().equals(ConfigData.getCustomerDataId())) {
                        return ServiceUserStatus.ALREADY_ACTIVATED;
                    } else {
                        return ServiceUserStatus.IS_ACTIVE_OTHER_PROFILE;
                    }
                } else {
                    return ServiceUserStatus.NEEDS_ACTIVATION;
                }
            } else {
                // Stays INSUFFICIENT_DATA when no reason is given or the reason matches none of
                // the four cases.
                ServiceUserStatus status = ServiceUserStatus.INSUFFICIENT_DATA;
                if (socialBankingData.getNoAvailableReason() != null) {
                    switch (socialBankingData.getNoAvailableReason()) {
                        case MODULE_DISABLED:
                            status = ServiceUserStatus.MODULE_DISABLED;
                            break;
                        case NO_CONTACT:
                            status = ServiceUserStatus.CANT_ACTIVATE_WITHOUT_NUMBER;
                            break;
                        case IS_CORPORATE:
                            status = ServiceUserStatus.CANT_ACTIVATE_IS_CORPORATE;
                            break;
                        case IS_ADHERENT:
                            status = ServiceUserStatus.CANT_ACTIVATE_IS_ADHERENT;
                            break;
                    }
                }
                return status;
            }
        }
    }

    private void invalidPresenterInputErrorOnSubscribe() {
        ErrorObj e = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        ((SocialBankingManageSubscriptionView) getViewState()).onSocialBankingActivationFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), e);
    }

    /**
     * Clearing the values means that, while the service stays available, a later
     * getServiceCurrentStatus returns NEEDS_ACTIVATION and authorizeSensibleData falls back to
     * true.
     */
    private void removeLocalSubscription() {
        SocialBankingSubscriptionData socialBankingData = SessionInformation.getSingleton().getSocialBankingData();
        socialBankingData.setValues(null);
        SessionInformation.getSingleton().setSocialBankingData(socialBankingData);
    }

    /**
     * Replaces any stored entries with one entry built from the current customer id plus the
     * account and consent flag of the last subscribe input. The status then reads
     * ALREADY_ACTIVATED without reloading from the server.
     */
    private void updateActualSubscription() {
        if (subscriptionInput != null) {
            SocialBankingSubscriptionData socialBankingData = SessionInformation.getSingleton().getSocialBankingData();
            ArrayList<SocialBankingSubscriptionData.SubscriptionValues> values = new ArrayList<>();
            values.add(new SocialBankingSubscriptionData.SubscriptionValues(ConfigData.getCustomerDataId(), subscriptionInput.getAccount(), subscriptionInput.getAuthorizeSensibleData()));

            socialBankingData.setValues(values);
            SessionInformation.getSingleton().setSocialBankingData(socialBankingData);
        }
    }

    /**
     * Returns the consent flag of the first stored subscription entry.
     */
    public boolean authorizeSensibleData(){
        SocialBankingSubscriptionData socialBankingData = SessionInformation.getSingleton().getSocialBankingData();
        if(socialBankingData != null && socialBankingData.getValues() != null && !socialBankingData.getValues().isEmpty()){
            return socialBankingData.getValues().get(0).getAuthorizeSensibleData();
        }
        // no stored subscription: treated as authorized
        return true;
    }

    @Override
    public void onDoSocialBankingActivationFailed(String serviceErrorMessage, ErrorObj errorObj) {
        // Mirrors the showLoading guard in subscribe and unsubscribe, so a spinner shared with
        // other pending tasks on the same tag stays visible.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSocialBankingActivationFailed(serviceErrorMessage, errorObj);
    }

    @Override
    public void onDoSocialBankingActivationSuccess(Response<ResponseGeneric> serviceResponse) {
        // The session is updated before the view is told, so a view that re-queries the status in
        // its success handler sees the new subscription.
        updateActualSubscription();
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // An empty body still counts as success; in that case the view receives null instead of an
        // output object.
        if (serviceResponse.body() != null) {
            getViewState().onSocialBankingActivationSuccess(new GenericResultOutput(serviceResponse.body(), null));
        } else {
            getViewState().onSocialBankingActivationSuccess(null);
        }
    }

    @Override
    public void onDoSocialBankingDeactivationFailed(String serviceErrorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSocialBankingDeactivationFailed(serviceErrorMessage, errorObj);
    }

    @Override
    public void onDoSocialBankingDeactivationSuccess(Response<ResponseGeneric> serviceResponse) {
        removeLocalSubscription();
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (serviceResponse.body() != null) {
            getViewState().onSocialBankingDeactivationSuccess(new GenericResultOutput(serviceResponse.body(), null));
        } else {
            getViewState().onSocialBankingDeactivationSuccess(null);
        }
    }

    /**
     * Stores the input and execution type before validating. It then rejects the input with error
     * code "5" if the input, account, consent flag or smashing flag is null, so only valid input
     * reaches the model.
     */
    public void subscribe(SocialBankingManageSubscriptionInput subscriptionInput) {
        this.subscriptionInput = subscriptionInput;

        executionTypeSBSubscription = ExecutionTypeSBSubscription.executionTypeActivate;
        if (subscriptionInput == null) {
            invalidPresenterInputErrorOnSubscribe();
            return;
        }
        if (subscriptionInput.getAccount() == null) {
            invalidPresenterInputErrorOnSubscribe();
            return;
        }
        if (subscriptionInput.getAuthorizeSensibleData() == null) {
            invalidPresenterInputErrorOnSubscribe();
            return;
        }
        if (subscriptionInput.getSmashingFlag() == null) {
            invalidPresenterInputErrorOnSubscribe();
            return;
        }
        componentTag = subscriptionInput.getComponentTag();

        // Creates a fresh model for each call, with this presenter acting as both the activation
        // and the deactivation listener.
        socialBankingManageSubscriptionModel = new SocialBankingSubscriptionModel(this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        socialBankingManageSubscriptionModel.activate(subscriptionInput, executionTypeSBSubscription.getId());
    }

    /**
     * Only checks the input itself for null. Unlike subscribe, it leaves subscriptionInput
     * unchanged, because the success path clears the local subscription rather than rebuilding it.
     */
    public void unsubscribe(SocialBankingManageSubscriptionInput subscriptionInput) {
        if (subscriptionInput == null) {
            ErrorObj e = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSocialBankingDeactivationFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), e);
            return;
        }

        executionTypeSBSubscription = ExecutionTypeSBSubscription.executionTypeDeactivate;
        componentTag = subscriptionInput.getComponentTag();

        socialBankingManageSubscriptionModel = new SocialBankingSubscriptionModel(this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        socialBankingManageSubscriptionModel.deactivate(subscriptionInput, executionTypeSBSubscription.getId());
    }

}
