/*
 * Requests either one favorite's details or the customer's list of favorites. Each method builds
 * its request body from the input, gets a service client from NetworkService with the input's
 * custom headers, and runs the call through BaseModel.executeTask. It passes a callback built on
 * this model, either FavoriteDetailCallback or CustomerFavoritesCallback. Both listener types
 * receive the whole Retrofit Response on success.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.favorites.FavoriteDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.favorites.RequestFavoriteDetail;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds two listeners but each constructor sets only one, so an instance serves either details or
 * the favorites list; calling the other method's callback finds its listener null.
 */
public final class FavoritesModel extends BaseModel {

    /**
     * Left null unless the FavoritesListener constructor was used.
     */
    public FavoritesListener favoritesListener;
    /**
     * Left null unless the FavoriteDetailsListener constructor was used.
     */
    public FavoriteDetailsListener favoriteDetailsListener;

    public FavoritesModel(FavoriteDetailsListener listener) {
        this.favoriteDetailsListener = listener;
    }

    public FavoritesModel(FavoritesListener listener) {
        this.favoritesListener = listener;
    }

    /**
     * Requires the instance built with a FavoriteDetailsListener.
     */
    public void getFavoriteDetails(final FavoriteDetailsInput input) {

        final BaseModel.BaseModelInterface callback = new FavoriteDetailCallback(this);
        // The extended properties and the favorite id are copied from the input now, before the
        // service client is ready.
        final RequestFavoriteDetail requestFavoriteDetail = new RequestFavoriteDetail(input.getExtendedProperties(), input.getFavoriteId());

        // The base map passed is null, so only the input's own custom headers are sent.
        HashMap extraHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(extraHeaders, false, services -> {
            Call<ResponseFavoriteDetail> call = services.fetchFavoriteDetail(requestFavoriteDetail);
            // The component tag is read from the input when the lambda runs.
            executeTask(input.getComponentTag(), call, callback);
        });

    }

    /**
     * Requires the instance built with a FavoritesListener. isRefresh is passed straight to
     * createWithCallback, letting the caller choose the flag that the details request fixes at
     * false.
     */
    public void getFavorites(boolean isRefresh, final BaseInput input) {

        final BaseModel.BaseModelInterface callback = new CustomerFavoritesCallback(this);
        // The list request sends only the extended properties in an empty request body.
        final RequestEmpty requestEmpty = new RequestEmpty(input.getExtendedProperties());

        // The same header handling as in getFavoriteDetails.
        HashMap extraHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(extraHeaders, isRefresh, services -> {
            // The request object built above is captured by the lambda and sent as it was when the
            // method was called.
            Call<ResponseCustomerFavorites> call = services.fetchCustomerFavorites(requestEmpty);
            executeTask(input.getComponentTag(), call, callback);
        });
    }

    public interface FavoriteDetailsListener {
        void onGetFavoriteDetailsSuccess(Response<ResponseFavoriteDetail> response);

        void onGetFavoriteDetailsFailed(String message, ErrorObj errorObj);
    }

    public interface FavoritesListener {
        void onFavoritesSuccess(Response<ResponseCustomerFavorites> response);

        void onFavoritesFailed(String message, ErrorObj errorObj);
    }
}
