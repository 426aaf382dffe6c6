/*
 * Drives widget requests and the local cache of widget id lists. Each network method creates a new
 * callback object, stores it in its task field, builds the request and headers, and asks
 * NetworkService for an api. Once that arrives, the lambda creates the Retrofit call and passes
 * it, with the input's component tag and the stored callback, to executeTask. The cache methods
 * read or write string id lists through DataCacheData's asynchronous calls. They report to
 * whichever of widgetsListener and publicListener is non-null.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.StringArrayListTypeToken;
import com.obledor.android.core.model.database.StringArrayListTypeTokenCopy;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.widgets.InsertModifyDeleteSingleWidgetInput;
import com.obledor.android.core.model.input.widgets.ModifyDeleteWidgetsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.widgets.RequestPreLoginWidgetsModifyOrDelete;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;

import java.util.ArrayList;
import java.util.HashMap;

import background.BackgroundSchedulers;
import mainthread.MainThreadSchedulers;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds two listener sets: the four-listener constructor serves the widget editing screens, the
 * single-listener one serves the public widget screen, and unset listeners stay null.
 */
public final class WidgetsModel extends BaseModel {

    /**
     * Callback fields are public and replaced on every request of their kind. The lambdas read
     * them when they run, so a lambda that runs after a newer call of the same kind uses the newer
     * callback.
     */
    public PreLoginWidgetsCallback modifyWidgetsTask;

    public WidgetsListener widgetsListener;
    public ModifyWidgetListener modifyWidgetListener;
    public InsertWidgetListener insertWidgetListener;
    public DeleteWidgetListener deleteWidgetListener;

    public DeleteWidgetCallback deleteWidgetsTask;
    public PublicWidgetsListener publicListener;
    public PublicWidgetsCallback publicWidgetsTask;
    public InsertWidgetCallback insertWidgetTask;


    /**
     * Leaves publicListener null, so the cache methods report only to widgetsListener.
     */
    public WidgetsModel(WidgetsListener widgetsListener, ModifyWidgetListener modifyWidgetListener, InsertWidgetListener insertWidgetListener, DeleteWidgetListener deleteWidgetListener) {
        this.widgetsListener = widgetsListener;
        this.modifyWidgetListener = modifyWidgetListener;
        this.insertWidgetListener = insertWidgetListener;
        this.deleteWidgetListener = deleteWidgetListener;
    }

    /**
     * Leaves the four editing listeners null; the cache methods skip widgetsListener, and only
     * publicListener receives their results.
     */
    public WidgetsModel(PublicWidgetsListener widgetListener) {
        publicListener = widgetListener;
    }

    /**
     * The input's pre-built widget body is sent as is; no request object is assembled here, unlike
     * modify and delete.
     */
    public void insertWidget(InsertModifyDeleteSingleWidgetInput insertModifyDeleteSingleWidgetInput) {
        // Each call makes a new callback and replaces the stored one, so only the latest request's
        // task is kept on the field.
        insertWidgetTask = new InsertWidgetCallback(this);
        // Only the input's custom headers are sent here, because no base headers are passed in.
        HashMap mergedHeaders = mergeMaps(null, insertModifyDeleteSingleWidgetInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaders, false, api -> {
            // The lambda runs once the service is ready, so it reads the input at that time, not
            // at the time of this call.
            Call<ResponsePreLoginWidgets> observable = api.insertWidget(insertModifyDeleteSingleWidgetInput.getInputPreLoginWidget());
            executeTask(insertModifyDeleteSingleWidgetInput.getComponentTag(), observable, insertWidgetTask);
        });
    }


    /**
     * Builds the request from the input's extended properties and widget list before the service
     * is ready; the component tag is read later inside the lambda.
     */
    public void modifyWidgets(ModifyDeleteWidgetsInput prelloginWidget) {
        modifyWidgetsTask = new PreLoginWidgetsCallback(this);
        // Modify and delete send the same request shape and differ only in the endpoint they call.
        RequestPreLoginWidgetsModifyOrDelete requestPreLoginWidgetsModifyOrDelete = new RequestPreLoginWidgetsModifyOrDelete(prelloginWidget.getExtendedProperties(), prelloginWidget.getWidgets());
        HashMap mergedHeaders = mergeMaps(null, prelloginWidget.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaders, false, api -> {
            Call<ResponsePreLoginWidgets> observable = api.modifyWidget(requestPreLoginWidgetsModifyOrDelete);
            executeTask(prelloginWidget.getComponentTag(), observable, modifyWidgetsTask);
        });
    }


    /**
     * Same steps as modifyWidgets, but it stores a DeleteWidgetCallback in its own field and calls
     * the delete endpoint, so a modify and a delete in flight do not replace each other's
     * callback.
     */
    public void deleteWidgets(ModifyDeleteWidgetsInput modifyDeleteWidget) {
        deleteWidgetsTask = new DeleteWidgetCallback(this);
        RequestPreLoginWidgetsModifyOrDelete requestPreLoginWidgetsModifyOrDelete = new RequestPreLoginWidgetsModifyOrDelete(modifyDeleteWidget.getExtendedProperties(), modifyDeleteWidget.getWidgets());
        HashMap mergedHeaders = mergeMaps(null, modifyDeleteWidget.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaders, false, api -> {
            Call<ResponsePreLoginWidgets> observable = api.deleteWidget(requestPreLoginWidgetsModifyOrDelete);
            executeTask(modifyDeleteWidget.getComponentTag(), observable, deleteWidgetsTask);
        });
    }

    /**
     * Unlike the widget editing calls, this one merges caller-supplied headers with those from the
     * input.
     */
    public void getPublicWidgets(HashMap headers, BaseInput baseInput) {
        // Replaced on each call like the other task fields; only this method sets
        // publicWidgetsTask.
        publicWidgetsTask = new PublicWidgetsCallback(this);
        // The body holds only the input's extended properties; headers are merged separately
        // below.
        RequestEmpty requestEmpty = new RequestEmpty(baseInput.getExtendedProperties());
        HashMap mergedHeaders = mergeMaps(headers, baseInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaders, false, api -> {
            Call<ResponsePreLoginWidgets> observable = api.fetchPreLoginWidgets(requestEmpty);
            executeTask(baseInput.getComponentTag(), observable, publicWidgetsTask);
        });
    }

    /**
     * Works with either constructor; a null listener is skipped, and with both null the list is
     * read and dropped.
     */
    public void loadProductsIdWidgetsFromDatabase() {
        // Set before each cache read; the cache read below appears to depend on this flag being
        // true.
        DataCacheData.reflectionAllowed = true;
        // The result is delivered on the background thread with no observeOn, so listeners that
        // touch views must switch threads themselves.
        DataCacheData.singleFromCallable(DataCacheData.getObjectCallable("dataCacheProductsIdWidgetsList", new StringArrayListTypeTokenCopy().getType())).
                subscribeOn(BackgroundSchedulers.background()).
                subscribe(result -> {
                    // The cast is unchecked: the element type is whatever was stored under this
                    // key, which in this class only storeProductsIdWidgetsInDatabase writes.
                    ArrayList<String> productsIdWidgets = (ArrayList<String>) result;
                    // Both listener kinds are checked for null because only one constructor's set
                    // is usually present.
                    if (widgetsListener != null)
                        widgetsListener.onGetProductsIdWidgetsFromDatabaseResult(productsIdWidgets);
                    // When both listener kinds are set, both receive the same list instance, so a
                    // change made by one is seen by the other.
                    if (publicListener != null)
                        publicListener.onGetPublicProductsIdWidgetsFromDatabaseResult(productsIdWidgets);
                });
    }

    /**
     * Writes under the same key that loadProductsIdWidgetsFromDatabase reads, so the two keys must
     * be changed together.
     */
    public void storeProductsIdWidgetsInDatabase(ArrayList<String> productsIdWidgets) {
        // A null list is stored as an empty list, so a later load returns an empty list rather
        // than the stored null.
        if (productsIdWidgets == null)
            productsIdWidgets = new ArrayList<>();
        // The store callback has no scheduler set, so it runs wherever the cache's async store
        // emits.
        DataCacheData.storeObjectAsync("dataCacheProductsIdWidgetsList", productsIdWidgets).subscribe(storeSuccess -> {
            // storeSuccess is the Boolean emitted by the cache and is passed on unchanged to each
            // non-null listener.
            if (widgetsListener != null)
                widgetsListener.onStoredProductsIdWidgetsFromDatabaseResult(storeSuccess);
            if (publicListener != null)
                publicListener.onStoredPublicProductsIdWidgetsFromDatabaseResult(storeSuccess);
        });
    }

    /**
     * Reads a separate key from the products list, so favourites ids and products ids are cached
     * independently.
     */
    public void loadFavouritesIdWidgetsFromDatabase() {
        DataCacheData.reflectionAllowed = true;
        // This read uses a different type token from the products read, and its result is moved to
        // the main thread.
        DataCacheData.singleFromCallable(DataCacheData.getObjectCallable("dataCacheFavouritesIdWidgetsList", new StringArrayListTypeToken().getType())).
                subscribeOn(BackgroundSchedulers.background()).
                observeOn(MainThreadSchedulers.mainThread()).
                subscribe(result -> {
                    // Runs on the main thread because of observeOn above, so listeners may update
                    // views directly here.
                    ArrayList<String> favouritesIdWidgets = (ArrayList<String>) result;

                    if (widgetsListener != null)
                        widgetsListener.onGetFavouritesIdWidgetsFromDatabaseResult(favouritesIdWidgets);
                    if (publicListener != null)
                        publicListener.onGetPublicFavouritesIdWidgetsFromDatabaseResult(favouritesIdWidgets);
                });
    }

    /**
     * Both store callbacks are declared, but in this class only the products store result is
     * delivered.
     */
    public interface PublicWidgetsListener {
        void onGetPublicWidgetsSuccess(Response<ResponsePreLoginWidgets> result);

        void onGetPublicWidgetsFailed(String requestTag, ErrorObj error);

        void onGetPublicFavouritesIdWidgetsFromDatabaseResult(ArrayList<String> listId);

        void onStoredPublicFavouritesIdWidgetsFromDatabaseResult(Boolean storeSuccess);

        void onGetPublicProductsIdWidgetsFromDatabaseResult(ArrayList<String> listId);

        void onStoredPublicProductsIdWidgetsFromDatabaseResult(Boolean storeSuccess);

    }

    public interface  ModifyWidgetListener{
        void onModifyWidgetSuccess(Response<ResponsePreLoginWidgets> result);
        void onModifyWidgetFailed(String requestTag, ErrorObj error);
    }

    public interface InsertWidgetListener{
        void onInsertWidgetFailed(String requestTag, ErrorObj error);
        void onInsertWidgetSuccess(Response<ResponsePreLoginWidgets> result);
    }

    public interface DeleteWidgetListener{
        void onDeleteWidgetFailed(String requestTag, ErrorObj error);
        void onDeleteWidgetSuccess(Response<ResponsePreLoginWidgets> result);
    }

    /**
     * The enabled callbacks are never called from this class.
     */
    public interface WidgetsListener {
        void onGetFavouritesIdWidgetsFromDatabaseResult(ArrayList<String> favouritesIdWidgets);

        void onStoredFavouritesIdWidgetsFromDatabaseResult(Boolean storeSuccess);

        void onGetProductsIdWidgetsFromDatabaseResult(ArrayList<String> productsIdWidgets);

        void onStoredProductsIdWidgetsFromDatabaseResult(Boolean storeSuccess);

        void areProductsWidgetsEnabled(boolean enabled);

        void areFavouritesWidgetsEnabled(boolean enabled);

    }

}
