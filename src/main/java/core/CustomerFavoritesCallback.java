/*
 * Adapts the base model's result interface for the customer favourites request onto a favourites
 * model, making one listener call per result.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relays the customer favourites result to the model's favourites listener, read at delivery
 * time.
 */
public final class CustomerFavoritesCallback implements BaseModel.BaseModelInterface<ResponseCustomerFavorites> {

	/**
	 * Its favoritesListener must be non-null whenever a result arrives, since neither path checks
	 * it.
	 */
	public final FavoritesModel model;

	public CustomerFavoritesCallback(FavoritesModel model) {
		this.model = model;
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		model.favoritesListener.onFavoritesFailed(message, errorObj);
	}

	@Override
	public void onTaskSuccess(Call<ResponseCustomerFavorites> call, Response<ResponseCustomerFavorites> response) {
		// The whole response is passed on without a check, so an empty body is left to the
		// listener.
		model.favoritesListener.onFavoritesSuccess(response);
	}
}
