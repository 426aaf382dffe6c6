/*
 * Presenter for the pre-login widget screen that forwards insert, modify and delete requests to a
 * fresh WidgetsModel and reports results to the view. The server widget list and the stored list
 * arrive through separate callbacks in either order. Static fields hold each list with a flag, and
 * organizeWidgets runs once both are present, merging stored order into the server list. The
 * merged list is saved in the static 'widgets' field, and modifySingleWidget edits that list and
 * sends it back. Each entry point records its component tag, which the callbacks use to decide
 * whether loading may be shown or hidden.
 */
package com.obledor.android.core.features.presenters.widgets;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.widgets.ManageWidgetsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.widgets.InsertModifyDeleteSingleWidgetInput;
import com.obledor.android.core.model.input.widgets.ModifyDeleteWidgetsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.widgets.InputPreLoginWidgets;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;

import core.WidgetsModel;

import app.network.api.AppResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class ManageWidgetsPresenter<T extends ManageWidgetsView> extends BasePresenter<T> implements WidgetsModel.WidgetsListener, WidgetsModel.InsertWidgetListener, WidgetsModel.DeleteWidgetListener, WidgetsModel.ModifyWidgetListener {

    /**
     * Holds the tag of the most recent request. Each callback checks pending tasks against this
     * tag, so a newer request changes what the older callbacks check.
     */
    private Integer componentTag;
    /**
     * Replaced on each request, with this presenter passed as all four listeners.
     */
    private WidgetsModel widgetsModel;

    /**
     * Runs only after both the server list and the stored list have arrived, applying the stored
     * order to the server widgets; the sorted list is kept in 'widgets' for modifySingleWidget and
     * only the loading state reaches the view.
     */
    private void organizeWidgets() {

        ArrayList<PreLoginWidgets> responseList = new ArrayList<>();
        ArrayList<PreLoginWidgets> result = new ArrayList<>();

        // The response list is used only if every link down to getWidgets is non-null; otherwise
        // it stays empty and the result is empty. The cast needs the runtime list to be an
        // ArrayList.
        if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().getWidgets() != null)
            responseList = (ArrayList<PreLoginWidgets>) response.body().getResult().getWidgets();

        if (responseList.size() > 0) {
            for (PreLoginWidgets i : responseList)
                result.add(i);
        }

        // Stored orders override server orders by id, and widgets missing from the stored list
        // keep the server's order. For example, server ids 1 (order 1) and 2 (order 2) with stored
        // id 2 at order 0 sort as 2, then 1.
        if (inputPreLoginWidgetsArrayList != null && inputPreLoginWidgetsArrayList.size() > 0 && result.size() > 0) {

            for (PreLoginWidgets i : inputPreLoginWidgetsArrayList) {
                for (PreLoginWidgets j : result) {
                    // Ids are Integers, so they are compared by value.
                    if (Objects.equals(i.getId(), j.getId()))
                        j.setOrder(i.getOrder());
                }
            }
        }

        // Sorts ascending by order. Collections.sort is stable, so equal orders keep the server's
        // sequence. A null order on any widget throws when it is compared.
        Collections.sort(result, new Comparator<PreLoginWidgets>() {
            @Override
            public int compare(PreLoginWidgets obj1, PreLoginWidgets obj2) {
                return (obj1.getOrder().compareTo(obj2.getOrder()));
            }
        });

        // Each merge builds a new list, so edits made by modifySingleWidget to the previous list
        // are dropped.
        widgets = new ArrayList<>();
        for (PreLoginWidgets i : result)
            widgets.add(new InputPreLoginWidgets(i));

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
    }

    /**
     * Maps an element value to a product type: 18 gives 1, 2 gives 2, and any other value gives 0.
     */
    public int getProductType(int element)
    {
        int  type = 0;
        if(element == 18)
            type = 1;
        else if(element == 2)
            type = 2;

        return type;
    }

    private static final String TAG = "ManageWidgetsPresenter";
    /**
     * These fields are static, so they are shared by every instance of this presenter and outlive
     * any single one.
     */
    private static Response<ResponsePreLoginWidgets> response;
    private static ArrayList<PreLoginWidgets> inputPreLoginWidgetsArrayList;
    /**
     * The two flags are only ever set to true here. Once both are true, each later arrival of
     * either list re-runs organizeWidgets with the other list's last stored value.
     */
    private static boolean getWidgetsFromDbSuccess = false;
    private static boolean getWidgetsSuccess = false;
    private static ArrayList<InputPreLoginWidgets> widgets;

    /**
     * Loading is hidden if nothing is pending for the current tag, and the enabled result is then
     * passed to the view.
     */
    public void setProductsWidgetsEnabledResult(boolean result) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().setWidgetsEnabledResult(result);
    }

    @Override
    public void onGetFavouritesIdWidgetsFromDatabaseResult(ArrayList<String> result) {
    }

    @Override
    public void onGetProductsIdWidgetsFromDatabaseResult(ArrayList<String> result) {
    }

    @Override
    public void onStoredFavouritesIdWidgetsFromDatabaseResult(Boolean result) {

    }

    /**
     * Only the products store result reaches the view; the favourites store result is not
     * forwarded.
     */
    @Override
    public void onStoredProductsIdWidgetsFromDatabaseResult(Boolean result) {
        getViewState().onStoredProductsIdWidgetsInDatabaseResult(result);
    }

    @Override
    public void areFavouritesWidgetsEnabled(boolean result) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().areFavouritesWidgetsEnabled(result);
    }

    @Override
    public void areProductsWidgetsEnabled(boolean result) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().areProductsWidgetsEnabled(result);
    }

    /**
     * A null input is reported through onGetWidgetsFailed with code "5", and loading is never
     * shown.
     */
    public void areFavouritesWidgetsEnabled(BaseInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetWidgetsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = baseInput.getComponentTag();
        widgetsModel = new WidgetsModel(this, this, this, this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // The flag is read synchronously from ConfigData and handed to the model's widgetsListener
        // rather than straight to the view.
        widgetsModel.widgetsListener.areFavouritesWidgetsEnabled(ConfigData.isFavouritesWidgetsEnabled());
    }

    public void areProductsWidgetsEnabled(BaseInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetWidgetsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = baseInput.getComponentTag();
        widgetsModel = new WidgetsModel(this, this, this, this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        widgetsModel.widgetsListener.areProductsWidgetsEnabled(ConfigData.isProductsWidgetsEnabled());
    }

    /**
     * Saves the server response and merges only if the stored list has already arrived; otherwise
     * onGetWidgetsFromDatabaseResult triggers the merge.
     */
    public void onGetWidgetsSuccess(Response<ResponsePreLoginWidgets> result) {
        response = result;
        getWidgetsSuccess = true;
        if (getWidgetsFromDbSuccess)
            organizeWidgets();
    }

    /**
     * Only the loading state and the error reach the view; the saved response and flags are left
     * unchanged.
     */
    public void onGetWidgetsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetWidgetsFailed(errorMessage, errorObj);
    }

    public void onStoredWidgetsInDatabaseResult(Boolean result) {
        getViewState().onStoredWidgetsInDatabaseResult(result);
    }

    /**
     * This mirrors onGetWidgetsSuccess: the stored list is saved and merged once the server
     * response is present.
     */
    public void onGetWidgetsFromDatabaseResult(ArrayList<PreLoginWidgets> arrayListResult) {
        inputPreLoginWidgetsArrayList = arrayListResult;
        getWidgetsFromDbSuccess = true;
        if (getWidgetsSuccess)
            organizeWidgets();
    }

    @Override
    public void onInsertWidgetFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onInsertWidgetFailed(errorMessage, errorObj);

    }

    /**
     * A null response is forwarded to the view as a null body rather than being treated as a
     * failure.
     */
    @Override
    public void onInsertWidgetSuccess(Response<ResponsePreLoginWidgets> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if (response != null)
            getViewState().onInsertWidgetSuccess(response.body());
        else
            getViewState().onInsertWidgetSuccess(null);
    }

    @Override
    public void onDeleteWidgetFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onDeleteWidgetFailed(errorMessage, errorObj);
    }

    @Override
    public void onDeleteWidgetSuccess(Response<ResponsePreLoginWidgets> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if (response != null)
            getViewState().onDeleteWidgetSuccess(response.body());
        else
            getViewState().onDeleteWidgetSuccess(null);
    }

    @Override
    public void onModifyWidgetFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onModifyWidgetFailed(errorMessage, errorObj);
    }

    @Override
    public void onModifyWidgetSuccess(Response<ResponsePreLoginWidgets> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if (response != null)
            getViewState().onModifyWidgetSuccess(response.body());
        else
            getViewState().onModifyWidgetSuccess(null);
    }

    /**
     * A null input is reported as an insert failure with code "5", and no model is created.
     */
    public void insertWidgets(InsertModifyDeleteSingleWidgetInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onInsertWidgetFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        widgetsModel = new WidgetsModel(this, this, this, this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        widgetsModel.insertWidget(input);
    }

    /**
     * The caller's full list is sent as is; the cached 'widgets' list is neither read nor updated.
     */
    public void modifyWidgets(ModifyDeleteWidgetsInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onModifyWidgetFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();
        widgetsModel = new WidgetsModel(this, this, this, this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        widgetsModel.modifyWidgets(input);
    }

    public void deleteWidgets(ModifyDeleteWidgetsInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onDeleteWidgetFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();
        widgetsModel = new WidgetsModel(this, this, this, this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        widgetsModel.deleteWidgets(input);
    }

    /**
     * Unlike modifyWidgets, this sends the whole cached list with one entry replaced, so the
     * server receives every widget, not just the edited one.
     */
    public void modifySingleWidget(InsertModifyDeleteSingleWidgetInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onModifyWidgetFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();
        widgetsModel = new WidgetsModel(this, this, this, this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // The loop replaces the matching entry with the input's widget in the list organizeWidgets
        // last built; before any list has been organized 'widgets' is null and the loop throws.
        for (InputPreLoginWidgets i : widgets) {
            // The input widget's id must be non-null, because equals is called on it. When no id
            // matches, the unchanged list is still sent.
            if (input.getInputPreLoginWidget().getId().equals(i.getId())) {
                // List.set is not a structural change, so replacing an element inside the for-each
                // loop does not throw ConcurrentModificationException.
                widgets.set(widgets.indexOf(i), input.getInputPreLoginWidget());
            }
        }

        ModifyDeleteWidgetsInput modifyDeleteWidgetsInput = new ModifyDeleteWidgetsInput(input.getComponentTag(), input.getExtendedProperties(), widgets);
        widgetsModel.modifyWidgets(modifyDeleteWidgetsInput);
    }

    /**
     * Only the given widget is wrapped in a one-element list and sent for deletion; the cached
     * 'widgets' list is left unchanged.
     */
    public void deleteSingleWidget(InsertModifyDeleteSingleWidgetInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onDeleteWidgetFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();
        widgetsModel = new WidgetsModel(this, this, this, this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();


        ArrayList<InputPreLoginWidgets> list = new ArrayList<>();
        list.add(input.getInputPreLoginWidget());

        ModifyDeleteWidgetsInput modifyDeleteWidgetsInput = new ModifyDeleteWidgetsInput(input.getComponentTag(), input.getExtendedProperties(), list);
        widgetsModel.deleteWidgets(modifyDeleteWidgetsInput);
    }

}
