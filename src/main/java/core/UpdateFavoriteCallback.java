/*
 * Forwards the outcome of a favourite update to its CustomerFavoritesModel's listener, using the
 * update pair of FavoritesListener's methods. Delete results go through DeleteFavoriteCallback
 * instead.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public final class UpdateFavoriteCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {
    public final CustomerFavoritesModel owner;

    public UpdateFavoriteCallback(CustomerFavoritesModel aOwner) {
        this.owner = aOwner;
    }

    /**
     * The listener is read from the owner at completion time, and the full Retrofit response is
     * passed on unchanged.
     */
    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        this.owner.listener.onUpdateFavoriteSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        this.owner.listener.onUpdateFavoriteFailed(message, error);
    }
}
