/*
 * Fetches one document of a product subscription and hands it to the view. getDocument requires a
 * non-null input with a document id and an instance id, and stores the component tag. It shows
 * loading unless tasks are already pending for that tag, then asks a new ProductGetDocumentModel,
 * with this presenter as callback, to load the document. On success, loading is hidden under the
 * same check and the Retrofit response body is wrapped in a ProductGetDocumentOutput.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.productSubscription.ProductGetDocumentView;
import com.obledor.android.core.model.input.onBoarding.GetDocumentsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductGetDocument;
import com.obledor.android.core.model.output.productSubscription.ProductGetDocumentOutput;

import core.ProductGetDocumentModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class ProductGetDocumentPresenter<T extends ProductGetDocumentView> extends BasePresenter<T> implements ProductGetDocumentModel.ProductGetDocumentCallback {
    /**
     * Tag of the latest getDocument call; both callbacks use it in their pending-task check.
     */
    private Integer componentTag;

    public void getDocument(GetDocumentsInput input){
        // Any missing id fails the call at once, before loading is shown or a model is built.
        if (input == null || input.getDocumentId ()== null || input.getInstanceId() == null){
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onProductGetDocumentFailed(errorObj.getMessage(), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        ProductGetDocumentModel model = new ProductGetDocumentModel(this);
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().showLoading();
        model.loadProductDocument(input);
    }

    @Override
    public void onProductGetDocumentSuccess(Response<ResponseProductGetDocument> result) {
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        // The output is built from the Retrofit body, not from the Response object itself.
        getViewState().onProductGetDocumentSuccess(new ProductGetDocumentOutput(result.body()));
    }

    @Override
    public void onProductGetDocumentFailed(String message, ErrorObj errorObj) {
        // Failures are forwarded to the view. Loading is hidden if no task for this tag is pending.
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onProductGetDocumentFailed(message, errorObj);
    }
}
