/*
 * Turns BaseModel task outcomes for a social-banking deactivation request into calls on the
 * deactivation listener, with one call per outcome.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends the social-banking deactivation result to SocialBankingSubscriptionModel.deactivationListener. That
 * field is read when the result arrives.
 */
public final class SocialBankingDeactivationCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {
    /**
     * Holds the model, not the listener, so replacing the listener on the model before completion
     * redirects the result.
     */
    public final SocialBankingSubscriptionModel model;

    public SocialBankingDeactivationCallback(SocialBankingSubscriptionModel model) {
        this.model = model;
    }

    @Override
    public final void onTaskFailed(String error, ErrorObj errorObj) {
        // The error string and ErrorObj pass through unchanged.
        model.deactivationListener.onDoSocialBankingDeactivationFailed(error, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        // Only the Response is forwarded; the Call is ignored.
        model.deactivationListener.onDoSocialBankingDeactivationSuccess(response);
    }
}
