/*
 * Relays the outcome of a favorite detail request to the favoriteDetailsListener held by a
 * FavoritesModel, mapping the generic failure and success callbacks onto its detail methods.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail;

import retrofit2.Call;
import retrofit2.Response;

public final class FavoriteDetailCallback implements BaseModel.BaseModelInterface<ResponseFavoriteDetail> {

    public final FavoritesModel model;

    public FavoriteDetailCallback(FavoritesModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // Error text and ErrorObj go on exactly as received.
        model.favoriteDetailsListener.onGetFavoriteDetailsFailed(errorMessage, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseFavoriteDetail> call, Response<ResponseFavoriteDetail> response) {
        // The full Response is handed over unchanged; the Call argument is not used.
        model.favoriteDetailsListener.onGetFavoriteDetailsSuccess(response);
    }
}
