/*
 * Fetches contacts content and reports loading, success and failure to the view. getContacts
 * checks the input, records the input's component tag in a field, shows loading and starts a
 * ContactsModel with this presenter as its listener. The model then answers through
 * onGetContactsSuccess or onGetContactsFailed. Both callbacks use the stored tag to decide whether
 * to hide loading before passing the result on. Moxy injects the view state because of
 * @InjectViewState.
 */
package com.obledor.android.core.features.presenters.contacts;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.contacts.ContactsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import core.ContactsModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

/**
 * Loads the bank's contacts content for the view.
 */
@InjectViewState
public class ContactsPresenter<T extends ContactsView> extends BasePresenter<T> implements ContactsModel.ContactsListener {

    /**
     * Set from the latest valid getContacts input and read by both callbacks for their
     * pending-task check. It stays null until the first valid call.
     */
    private Integer componentTag;

    public void getContacts(BaseInput input) {
        // A null input fails at once through the view's failure callback: no model is started,
        // loading is never shown and componentTag is left unchanged.
        if (input == null) {
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetContactsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        // Must be stored before the model starts, because the callbacks read it to check pending
        // tasks.
        componentTag = input.getComponentTag();
        // Skips showLoading when tasks for this tag are already pending.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        // Uses a new model for each request, and the results come back through the two overrides
        // below.
        new ContactsModel(this).getContacts(input);
    }

    @Override
    public void onGetContactsSuccess(Response<ResponseContentGroup> response) {
        // Hides loading only once no task for the tag is still pending, so loading is cleared only
        // when the last open request for the tag ends.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null response is forwarded as a null body rather than dropped, so the view must accept
        // null.
        getViewState().onGetContactsSuccess(response != null ? response.body() : null);
    }

    @Override
    public void onGetContactsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetContactsFailed(message, errorObj);
    }
}
