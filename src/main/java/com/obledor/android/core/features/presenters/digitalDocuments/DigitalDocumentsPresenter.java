/*
 * Routes three digital-document requests (the document list, the document types and a print) from
 * the view to a DigitalDocumentsModel, and sends the model's callbacks back to the view. Each
 * request method stores the input's component tag and builds a new model with this presenter as
 * all three listeners. It shows loading only when BaseModel reports no pending task for that tag,
 * then starts the call. Each callback hides loading under the same check and passes the response
 * body, or null, to the matching view method. A null input skips the model and reports failure at
 * once.
 */
package com.obledor.android.core.features.presenters.digitalDocuments;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.digitalDocuments.DigitalDocumentsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.digitalDocuments.DigitalDocumentsInput;
import com.obledor.android.core.model.input.digitalDocuments.PrintDigitalDocumentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDigitalDocumentTypes;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDigitalDocuments;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDocumentPrint;

import core.DigitalDocumentsModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class DigitalDocumentsPresenter<T extends DigitalDocumentsView> extends BasePresenter<T> implements DigitalDocumentsModel.DigitalDocumentsListener, DigitalDocumentsModel.DigitalDocumentTypesListener, DigitalDocumentsModel.PrintDigitalDocumentListener {

    private static final String TAG = "DigitalDocumentsPresenter";

    /**
     * Replaced by a new model on every request. Earlier models were also built with this presenter
     * as their listeners.
     */
    private DigitalDocumentsModel digitalDocumentsModel;

    /**
     * Holds the tag of the most recent request. All six callbacks read it, so a callback from an
     * earlier request checks pending tasks against the latest tag.
     */
    private Integer componentTag;

    public void getDigitalDocuments(DigitalDocumentsInput digitalDocumentsListRequestInput) {
        if (digitalDocumentsListRequestInput != null) {
            componentTag = digitalDocumentsListRequestInput.getComponentTag();
            digitalDocumentsModel = new DigitalDocumentsModel(this, this, this);
            // Loading is shown only when nothing is pending for this tag. For example, if tag 7
            // already has a task running, a second request with tag 7 leaves the existing
            // indicator alone instead of showing it again.
            if (!BaseModel.existPendingTasks(componentTag)) getViewState().showLoading();
            digitalDocumentsModel.getDigitalDocuments(digitalDocumentsListRequestInput);
        } else {
            // Builds the error here with code "5" and the invalid-input text, and sends that text
            // both as the message and inside the ErrorObj. Loading is not touched because it was
            // never shown.
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetDigitalDocumentsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    /**
     * Follows the same steps as getDigitalDocuments, but asks the model for document types and
     * reports through the type callbacks.
     */
    public void getDigitalDocumentTypes(BaseInput getDigitalDocumentsTypesList) {
        if (getDigitalDocumentsTypesList != null) {
            componentTag = getDigitalDocumentsTypesList.getComponentTag();
            digitalDocumentsModel = new DigitalDocumentsModel(this, this, this);
            if (!BaseModel.existPendingTasks(componentTag)) getViewState().showLoading();
            digitalDocumentsModel.getDocumentTypes(getDigitalDocumentsTypesList);
        } else {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onDigitalDocumentTypesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    /**
     * Follows the same steps for a print request. Its failure and success reach the view through
     * the print callbacks.
     */
    public void printDigitalDocument(PrintDigitalDocumentInput printDigitalDocumentInput) {
        if (printDigitalDocumentInput != null) {
            componentTag = printDigitalDocumentInput.getComponentTag();
            digitalDocumentsModel = new DigitalDocumentsModel(this, this, this);
            if (!BaseModel.existPendingTasks(componentTag)) getViewState().showLoading();
            digitalDocumentsModel.printDigitalDocument(printDigitalDocumentInput);
        } else {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onPrintDigitalDocumentFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    public void cleanCacheDigitalDocumentTypes() {
        // Removes the response cached under this endpoint path. The string must match the path
        // under which the types response was cached.
        NetworkService.cleanResponseFromCache("private/documents/getDigitalDocumentTypes");
    }

    public void cleanCacheDocumentPrint() {
        // Does the same for the print endpoint's cached response.
        NetworkService.cleanResponseFromCache("private/documents/documentPrint");
    }

    @Override
    public void onGetDigitalDocumentsFailed(String message, ErrorObj errorObj) {
        // Hides loading only when no other task for the tag is still pending, and does so before
        // the view is told the outcome.
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onGetDigitalDocumentsFailed(message, errorObj);
    }

    @Override
    public void onGetDigitalDocumentsSuccess(Response<ResponseDigitalDocuments> response) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        // A null Response is passed on as a null body. In Retrofit, body() is also null for an
        // unsuccessful HTTP response, so the view's success handler must accept null.
        if (response != null) getViewState().onGetDigitalDocumentsSuccess(response.body());
        else getViewState().onGetDigitalDocumentsSuccess(null);
    }

    @Override
    public void onPrintDigitalDocumentFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onPrintDigitalDocumentFailed(message, errorObj);
    }

    @Override
    public void onPrintDigitalDocumentSuccess(Response<ResponseDocumentPrint> response) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        // Uses the same null handling as the list callback, so a print "success" may carry a null
        // body.
        if (response != null) getViewState().onPrintDigitalDocumentSuccess(response.body());
        else getViewState().onPrintDigitalDocumentSuccess(null);
    }

    @Override
    public void onDigitalDocumentTypesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onDigitalDocumentTypesFailed(message, errorObj);
    }

    @Override
    public void onDigitalDocumentTypesSuccess(Response<ResponseDigitalDocumentTypes> response) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        // Uses the same null handling for the document types result.
        if (response != null) getViewState().onDigitalDocumentTypesSuccess(response.body());
        else getViewState().onDigitalDocumentTypesSuccess(null);
    }
}
