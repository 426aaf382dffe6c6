/*
 * Fetches either favourites or pre-login widgets for a system widget and publishes them to
 * observers as a SystemWidgetsResult. Each entry point stores its input and component tag, then
 * logs in through SystemWidgetLoginObservable with an Observer. On a successful LoginResult, that
 * Observer calls the matching network model. A network success triggers a database load of stored
 * widget ids, and that callback filters or orders the server list before notifying.
 * isFavouriteCall selects which branch an error result or retry uses. hasRetriedLogin limits the
 * relogin-and-retry on codes 502 and 1001 to once per entry call.
 */
package com.obledor.android.core.features.presenters.widgets.system;

import com.obledor.android.core.R;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.widgets.WidgetsInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;

import core.FavoritesModel;
import core.WidgetsModel;

import app.network.api.AppResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import retrofit2.Response;

public class SystemWidgetsObservable extends Observable
        implements WidgetsModel.PublicWidgetsListener, FavoritesModel.FavoritesListener {

    /**
     * Last server response bodies, kept until the database callback supplies stored ids to filter
     * against.
     */
    private ResponsePreLoginWidgets responsePreLoginWidgets;
    private ResponseCustomerFavorites responseCustomerFavorites;
    private int componentTag;
    /**
     * Inputs are kept so the login observers can issue, or reissue on retry, the request after
     * login completes.
     */
    private BaseInput favouritesInput;
    private BaseInput preLoginInput;
    /**
     * Decides which list an error result fills and which observer a retry uses.
     */
    private boolean isFavouriteCall = false;
    private boolean hasRetriedLogin = false;

    public SystemWidgetsObservable() {
    }

    /**
     * Resets the retry flag so each request gets at most one relogin. A null input is reported as
     * code "5". That code is not retryable, so it is published at once with an empty favourites
     * list.
     */
    public void getFavouritesWidgets(BaseInput favouritesInput) {
        this.isFavouriteCall = true;
        this.hasRetriedLogin = false;
        if (favouritesInput == null) {
            handleErrorCallback(new ErrorObj("5",
                    null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false));
            return;
        }
        this.favouritesInput = favouritesInput;
        componentTag = favouritesInput.getComponentTag();
        doLogin(null, getFavouritesObserver());
    }

    /**
     * The extended properties go into the widgets request, and the alias extended properties go
     * into the login.
     */
    public void getPreLoginWidgets(WidgetsInput widgetsInput) {
        this.isFavouriteCall = false;
        this.hasRetriedLogin = false;
        if (widgetsInput == null) {
            handleErrorCallback(new ErrorObj("5",
                    null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false));
            return;
        }
        componentTag = widgetsInput.getComponentTag();
        preLoginInput = new BaseInput(componentTag, widgetsInput.getExtendedProperties());
        doLogin(widgetsInput.getAliasExtendedProperties(), getPreLoginObserver());
    }

    @Override
    public void onGetPublicWidgetsSuccess(Response<ResponsePreLoginWidgets> response) {
        // The stored body is used once the product id list arrives in
        // onGetPublicProductsIdWidgetsFromDatabaseResult.
        responsePreLoginWidgets = response.body();
        new WidgetsModel(this).loadProductsIdWidgetsFromDatabase();
    }

    @Override
    public void onGetPublicWidgetsFailed(String message, ErrorObj errorObj) {
        handleErrorCallback(errorObj);
    }

    public void onStoredPublicWidgetsInDatabaseResult(Boolean success) {
    }

    public void onGetPublicWidgetsFromDatabaseResult(ArrayList<PreLoginWidgets> preLoginWidgets) {
    }

    @Override
    public void onStoredPublicProductsIdWidgetsFromDatabaseResult(Boolean addSuccessSublabel) {
    }

    @Override
    public void onGetPublicProductsIdWidgetsFromDatabaseResult(ArrayList<String> productsWidgets) {
        setChanged();
        // Success results carry only the pre-login list; the favourites list and the error are
        // null.
        notifyObservers(new SystemWidgetsResult(null, organizePreLoginWidgets(productsWidgets), null));
    }

    @Override
    public void onStoredPublicFavouritesIdWidgetsFromDatabaseResult(Boolean addSuccessSublabel) {

    }

    @Override
    public void onGetPublicFavouritesIdWidgetsFromDatabaseResult(ArrayList<String> favouritesWidgets) {
        setChanged();
        // Success results carry only the favourites list; the pre-login list and the error are
        // null.
        notifyObservers(new SystemWidgetsResult(filterFavouritesWidgets(favouritesWidgets), null, null));
    }

    @Override
    public void onFavoritesFailed(String message, ErrorObj errorObj) {
        handleErrorCallback(errorObj);
    }

    @Override
    public void onFavoritesSuccess(Response<ResponseCustomerFavorites> response) {
        responseCustomerFavorites = response.body();
        new WidgetsModel(this).loadFavouritesIdWidgetsFromDatabase();
    }

    /**
     * Any argument other than a successful LoginResult becomes error code "11".
     * handleErrorCallback does not retry that code, so it is published directly.
     */
    private Observer getFavouritesObserver() {
        return (o, arg) -> {
            if (arg instanceof SystemWidgetLoginObservable.LoginResult && ((SystemWidgetLoginObservable.LoginResult) arg).isWithSuccess()) {
                getFavouritesWithLogin(favouritesInput);
            } else {
                handleErrorCallback(new ErrorObj("11",
                        null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message)
                        , null, false));
            }
        };
    }

    private Observer getPreLoginObserver() {
        return (o, arg) -> {
            if (arg instanceof SystemWidgetLoginObservable.LoginResult && ((SystemWidgetLoginObservable.LoginResult) arg).isWithSuccess()) {
                getWidgetsWithLogin(preLoginInput);
            } else {
                handleErrorCallback(new ErrorObj("11",
                        null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message)
                        , null, false));
            }
        };
    }

    /**
     * A new login observable per attempt, so observers never pile up across a request and its
     * retry.
     */
    private void doLogin(List<ExtendedProperty> aliasExtendedProperties, Observer observer) {
        SystemWidgetLoginObservable systemWidgetLoginObservable = new SystemWidgetLoginObservable();
        systemWidgetLoginObservable.addObserver(observer);
        systemWidgetLoginObservable.doLogin(componentTag, aliasExtendedProperties);
    }

    private void getWidgetsWithLogin(BaseInput preLoginInput) {
        WidgetsModel widgetsModel = new WidgetsModel(this);
        componentTag = preLoginInput.getComponentTag();
        String username = ConfigData.getConfigUsername();
        // Returns without notifying observers if no username is configured.
        if (username == null) return;
        // The configured username is sent in the ITSAPP-USER header, built with an anonymous
        // HashMap subclass.
        widgetsModel.getPublicWidgets(new HashMap<String, String>() {{
            put("ITSAPP-USER", username);
        }}, preLoginInput);
    }

    private void getFavouritesWithLogin(BaseInput favouritesInput) {
        if (favouritesInput == null) {
            handleErrorCallback(new ErrorObj("5",
                    null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false));
            return;
        }
        componentTag = favouritesInput.getComponentTag();
        // Set again because this also runs from a retry triggered by handleErrorCallback.
        isFavouriteCall = true;
        new FavoritesModel(this).getFavorites(false, favouritesInput);
    }

    /**
     * Trace: a first 502 sets hasRetriedLogin and logs in again. If the session still holds a
     * username, that login reports success immediately, so the request is simply reissued. A
     * second 502 is then published along with the empty list for the active branch.
     */
    private void handleErrorCallback(ErrorObj errorObj) {
        // These error codes trigger a new login followed by a retry of the pending request
        if (!hasRetriedLogin && (errorObj.getCode().equals("502")
                || errorObj.getCode().equals("1001"))) {
            hasRetriedLogin = true;
            doLogin(null, isFavouriteCall ? getFavouritesObserver() : getPreLoginObserver());
        } else {
            setChanged();
            notifyObservers(isFavouriteCall ? new SystemWidgetsResult(new ArrayList<>(), null, errorObj) :
                    new SystemWidgetsResult(null, new ArrayList<>(), errorObj));
        }
    }

    /**
     * Output order follows the stored ids, not the server order. For ids ["b","a"] and favourites
     * [a,b,c], the result is [b,a]. Favourites whose id is not stored are dropped, and a repeated
     * stored id adds that favourite again.
     */
    private ArrayList<Favourite> filterFavouritesWidgets(ArrayList<String> favouritesWidgets) {
        ArrayList<Favourite> favouriteList = new ArrayList<>();
        if (responseCustomerFavorites != null && responseCustomerFavorites.getResult() != null
                && responseCustomerFavorites.getResult().getItems() != null) {
            favouriteList = responseCustomerFavorites.getResult().getItems();
        }
        ArrayList<Favourite> filteredFavourites = new ArrayList<>();
        if (favouritesWidgets != null && !favouritesWidgets.isEmpty() && !favouriteList.isEmpty()) {
            for (int i = 0; i < favouritesWidgets.size(); i++) {
                for (int j = 0; j < favouriteList.size(); j++) {
                    if (favouritesWidgets.get(i).equals(favouriteList.get(j).getiD()))
                        filteredFavourites.add(favouriteList.get(j));
                }
            }
        }
        return filteredFavourites;
    }

    /**
     * Keeps only widgets flagged visible in the system widget, and returns an empty list when the
     * response or its widgets are missing.
     */
    private ArrayList<PreLoginWidgets> filterWidgetsBySystemVisibility() {
        ArrayList<PreLoginWidgets> preLoginWidgetsList = new ArrayList<>();
        if (responsePreLoginWidgets != null && responsePreLoginWidgets.getResult() != null
                && responsePreLoginWidgets.getResult().getWidgets() != null) {
            for (PreLoginWidgets preLoginWidget : (ArrayList<PreLoginWidgets>) responsePreLoginWidgets.getResult().getWidgets()) {
                if (preLoginWidget.getVisibleInSystemWidget()) {
                    preLoginWidgetsList.add(preLoginWidget);
                }
            }
        }
        return preLoginWidgetsList;
    }

    /**
     * Sets each matching widget's order to the index of its id in the stored list. For ["7","3"],
     * widget 7 gets order 0 and widget 3 gets order 1. Widgets not listed keep the order value
     * from the server.
     */
    private void setWidgetsOrder(ArrayList<String> productsWidgets, ArrayList<PreLoginWidgets> filteredWidgets) {
        if (productsWidgets != null && !productsWidgets.isEmpty() && !filteredWidgets.isEmpty()) {
            for (int i = 0; i < productsWidgets.size(); i++) {
                for (int j = 0; j < filteredWidgets.size(); j++) {
                    if (productsWidgets.get(i).equals(filteredWidgets.get(j).getId().toString()))
                        filteredWidgets.get(j).setOrder(i);
                }
            }
        }
    }

    private ArrayList<PreLoginWidgets> organizePreLoginWidgets(ArrayList<String> productsWidgets) {
        ArrayList<PreLoginWidgets> preLoginWidgets = filterWidgetsBySystemVisibility();
        setWidgetsOrder(productsWidgets, preLoginWidgets);
        // Sorts ascending by the order values set above, so stored ids decide the position of the
        // widgets they match.
        Collections.sort(preLoginWidgets, (o1, o2) -> o1.getOrder().compareTo(o2.getOrder()));
        return preLoginWidgets;
    }

    /**
     * On success only the list for the requested branch is set. On error that branch gets an empty
     * list and the error is attached, while the other list stays null.
     */
    public static class SystemWidgetsResult {
        private List<Favourite> favouriteList;
        private List<PreLoginWidgets> preLoginWidgets;
        private ErrorObj errorObj;

        public SystemWidgetsResult(List<Favourite> favouriteList, List<PreLoginWidgets> preLoginWidgets, ErrorObj errorObj) {
            this.favouriteList = favouriteList;
            this.preLoginWidgets = preLoginWidgets;
            this.errorObj = errorObj;
        }

        public ErrorObj getErrorObj() {
            return errorObj;
        }

        public List<Favourite> getFavouriteList() {
            return favouriteList;
        }

        public List<PreLoginWidgets> getPreLoginWidgets() {
            return preLoginWidgets;
        }
    }
}
