/*
 * Deletes or updates a customer favourite, with one request per method. Both methods build a
 * request from the input, merge the input's custom headers, get a client from NetworkService, and
 * pass the call with a callback to executeTask. All outcomes of both operations go to the single
 * listener given to the constructor, so that listener must implement the success and failure
 * methods of both.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.favouritesManagement.DeleteCustomerFavoriteInput;
import com.obledor.android.core.model.input.favouritesManagement.UpdateCustomerFavoriteInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.favoritesManagement.RequestDeleteCustomerFavorite;
import com.obledor.android.core.model.network.request.favoritesManagement.RequestUpdateCustomerFavorite;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class CustomerFavoritesModel extends BaseModel {
    public final CustomerFavoritesModel.FavoritesListener listener;

    public CustomerFavoritesModel(CustomerFavoritesModel.FavoritesListener listener) {
        this.listener = listener;
    }

    /**
     * DeleteFavoriteCallback is constructed with this model, so the listener it uses is the one
     * stored here.
     */
    public final void deleteFavorite(DeleteCustomerFavoriteInput deleteCustomerFavoriteInput) {
        BaseModel.BaseModelInterface<ResponseGeneric> mCallback = new DeleteFavoriteCallback(this);
        // Only the extended properties and the favourite id go into the delete request. The
        // request is built before the client is requested, and the lambda captures it.
        final RequestDeleteCustomerFavorite request = new RequestDeleteCustomerFavorite(deleteCustomerFavoriteInput.getExtendedProperties(), deleteCustomerFavoriteInput.getFavoriteId());
        HashMap<String, String> extraHeaders = mergeMaps(null, deleteCustomerFavoriteInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(extraHeaders, false, baseService -> {
            Call<ResponseGeneric> mCall = baseService.deleteCustomerFavorite(request);
            executeTask(deleteCustomerFavoriteInput.getComponentTag(), mCall, mCallback);
        });
    }

    public final void updateFavorite(UpdateCustomerFavoriteInput updateCustomerFavoriteInput) {
        BaseModel.BaseModelInterface<ResponseGeneric> mCallback = new UpdateFavoriteCallback(this);
        // The customer id comes from the session singleton at the moment updateFavorite runs, not
        // from the input. Every other field, including visibility, comes from the input object.
        final RequestUpdateCustomerFavorite request = new RequestUpdateCustomerFavorite(updateCustomerFavoriteInput.getExtendedProperties(), SessionInformation.getSingleton().getCustomerId(), updateCustomerFavoriteInput.getFavouriteId(), updateCustomerFavoriteInput.getImage(), updateCustomerFavoriteInput.getName(), updateCustomerFavoriteInput.isVisible());
        HashMap<String, String> extraHeaders = mergeMaps(null, updateCustomerFavoriteInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(extraHeaders, false, baseService -> {
            Call<ResponseGeneric> mCall = baseService.updateCustomerFavorite(request);
            // getComponentTag is read from the input only when the lambda runs, not when
            // updateFavorite is called.
            executeTask(updateCustomerFavoriteInput.getComponentTag(), mCall, mCallback);
        });
    }

    /**
     * One interface covers both operations, so an implementer must provide all four methods even
     * if it uses only one operation.
     */
    public interface FavoritesListener {
        void onDeleteFavoriteSuccess(Response<ResponseGeneric> response);
        void onDeleteFavoriteFailed(String message, ErrorObj error);

        void onUpdateFavoriteSuccess(Response<ResponseGeneric> response);
        void onUpdateFavoriteFailed(String message, ErrorObj error);
    }
}
