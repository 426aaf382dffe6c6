/*
 * Turns BaseModel task outcomes for a delete-favorite request into calls on
 * CustomerFavoritesModel's listener, with one listener call per outcome.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends the delete-favorite result to CustomerFavoritesModel.listener. That listener must be set before
 * the request completes.
 */
public final class DeleteFavoriteCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {
    /**
     * Kept so the listener is read from the model at result time, not captured at construction.
     */
    public final CustomerFavoritesModel model;

    public DeleteFavoriteCallback(CustomerFavoritesModel model) {
        this.model = model;
    }

    @Override
    public final void onTaskFailed(String error, ErrorObj errorObj) {
        model.listener.onDeleteFavoriteFailed(error, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        // The Call is ignored; the listener gets only the Response.
        model.listener.onDeleteFavoriteSuccess(response);
    }
}
