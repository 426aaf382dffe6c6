/*
 * Delivers the result of a social banking cross-contact subscriptions request to the
 * subscriptionsListener of its SocialBankingTransferModel owner. The retrofit response is
 * forwarded on success, and the error message and ErrorObj on failure, without change.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.socialBanking.ResponseSocialBankingCrossContactSubscriptions;

import retrofit2.Call;
import retrofit2.Response;

public final class SocialBankingTaskCallback implements BaseModel.BaseModelInterface<ResponseSocialBankingCrossContactSubscriptions> {
    public final SocialBankingTransferModel owner;

    public SocialBankingTaskCallback(SocialBankingTransferModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskSuccess(Call<ResponseSocialBankingCrossContactSubscriptions> call, Response<ResponseSocialBankingCrossContactSubscriptions> resultContent) {
        // Only subscriptionsListener is notified, so it must be set on owner before the task
        // completes, and owner must be non-null.
        owner.subscriptionsListener.onDoSocialBankingCrossContactSubscriptionsSuccess(resultContent);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        owner.subscriptionsListener.onDoSocialBankingCrossContactSubscriptionsFailed(errorMessage, errorObj);
    }
}
