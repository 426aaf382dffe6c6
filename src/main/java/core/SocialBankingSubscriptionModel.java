/*
 * Activates or deactivates a social banking subscription and reports each outcome to its own
 * listener. The single constructor requires both listeners. The two methods build identical
 * requests and call the same endpoint, differing only in the callback class that receives the
 * result. Any difference the server sees therefore comes from the subscription id and input values
 * the caller passes.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.socialBanking.SocialBankingManageSubscriptionInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.socialBanking.RequestSocialBankingManageSubscription;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

/**
 * Social banking subscription model.
 */
public final class SocialBankingSubscriptionModel extends BaseModel {
    /**
     * Both listeners are final and set together, so one instance can run either operation.
     */
    public final SocialBankingActivationListener activationListener;
    public final SocialBankingDeactivationListener deactivationListener;

    /**
     * Social banking subscription model initialization.
     *
     * @param activationListener             The activation listener
     * @param deactivationListener           The deactivation listener
     */
    public SocialBankingSubscriptionModel(SocialBankingActivationListener activationListener, SocialBankingDeactivationListener deactivationListener) {
        this.activationListener = activationListener;
        this.deactivationListener = deactivationListener;
    }

    /**
     * Activate social banking subscription.
     *
     * @param doSocialBankingManageSubscriptionInput      The social banking manage subscription input
     * @param subscriptionId                              The subscription id
     */
    public void activate(SocialBankingManageSubscriptionInput doSocialBankingManageSubscriptionInput, int subscriptionId) {

        // The activation callback is bound to this model, which carries both listener fields.
        BaseModelInterface<ResponseGeneric> callback = new SocialBankingActivationCallback(this);

        // The subscription id is passed separately rather than read from the input, and sits
        // between the extended properties and the account.
        RequestSocialBankingManageSubscription requestSocialBankingManageSubscription = new RequestSocialBankingManageSubscription(doSocialBankingManageSubscriptionInput.getExtendedProperties(),
                subscriptionId, doSocialBankingManageSubscriptionInput.getAccount(), doSocialBankingManageSubscriptionInput.getSmashingFlag(), doSocialBankingManageSubscriptionInput.getAuthorizeSensibleData());


        // No header map is built: null goes to the service factory and the input's custom extra
        // headers are not read.
        NetworkService.getInstance().createWithCallback(null, false, service -> {
            retrofit2.Call<ResponseGeneric> call = service.manageSocialBankingSubscription(requestSocialBankingManageSubscription);

            executeTask(doSocialBankingManageSubscriptionInput.getComponentTag(), call, callback);
        });
    }

    /**
     * Deactivate social banking subscription.
     *
     * @param doSocialBankingManageSubscriptionInput      The social banking manage subscription input
     * @param subscriptionId                              The subscription id
     */
    public void deactivate(SocialBankingManageSubscriptionInput doSocialBankingManageSubscriptionInput, int subscriptionId) {

        // Only this callback class distinguishes deactivation from activation in this method.
        BaseModelInterface<ResponseGeneric> callback = new SocialBankingDeactivationCallback(this);

        // Built exactly as in activate, from the same input fields and subscription id.
        RequestSocialBankingManageSubscription requestSocialBankingManageSubscription = new RequestSocialBankingManageSubscription(doSocialBankingManageSubscriptionInput.getExtendedProperties(),
                subscriptionId, doSocialBankingManageSubscriptionInput.getAccount(), doSocialBankingManageSubscriptionInput.getSmashingFlag(), doSocialBankingManageSubscriptionInput.getAuthorizeSensibleData());


        // Same endpoint as activate, with the same null headers and false flag.
        NetworkService.getInstance().createWithCallback(null, false, service -> {
            retrofit2.Call<ResponseGeneric> call = service.manageSocialBankingSubscription(requestSocialBankingManageSubscription);

            executeTask(doSocialBankingManageSubscriptionInput.getComponentTag(), call, callback);
        });
    }

    /**
     * The social banking subscriptions.
     *
     */
    public interface SocialBankingActivationListener {
        void onDoSocialBankingActivationSuccess(retrofit2.Response<ResponseGeneric> response);

        void onDoSocialBankingActivationFailed(String message, ErrorObj error);
    }

    /**
     * The social banking deactivations.
     *
     */
    public interface SocialBankingDeactivationListener {
        void onDoSocialBankingDeactivationSuccess(retrofit2.Response<ResponseGeneric> response);

        void onDoSocialBankingDeactivationFailed(String message, ErrorObj error);
    }
}
