/*
 * Uploads and deletes documents attached to a product subscription instance. setDocument and
 * deleteDocument validate their input, store its component tag and hand the request to a new
 * ProductDocumentModel. Through an explicit cast, that model is given this presenter as either the
 * upload listener or the delete listener. The success callbacks wrap the confirmation's operation
 * result in a ProductDocumentOutput for the view. The failure callbacks hide loading only when no
 * task is pending for the stored tag, then forward the error.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.productSubscription.ProductDocumentView;
import com.obledor.android.core.model.input.productSubscription.DeleteProductDocumentInput;
import com.obledor.android.core.model.input.productSubscription.ProductDocumentInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductDocument;
import com.obledor.android.core.model.output.productSubscription.ProductDocumentOutput;

import core.ProductDocumentModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

@InjectViewState
public class ProductDocumentPresenter<T extends ProductDocumentView> extends BasePresenter<T> implements ProductDocumentModel.ProductDocumentListener, ProductDocumentModel.ProductDeleteDocumentListener {
    private Integer componentTag;

    public void setDocument(ProductDocumentInput input){
        // Every field the upload uses must be non-null: document data, file name, content type, id
        // and instance id. If any one is missing, the call fails at once with the invalid-input
        // error before a model is built.
        if (input == null || input.getDocumentData ()== null || input.getFilename () == null || input.getContentType() == null || input.getId() == null  || input.getInstanceId() == null){
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onProductDocumentFailed(errorObj.getMessage(), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        // The cast selects the upload-listener form of the constructor. The presenter also
        // implements the delete listener, and deleteDocument selects that one instead, so each
        // model reports to only one pair of callbacks.
        ProductDocumentModel model = new ProductDocumentModel((ProductDocumentModel.ProductDocumentListener) this);
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        model.addDocument(input);
    }

    @Override
    public void onProductDocumentSuccess(ResponseProductDocument result) {
        // Only the confirmation's operation result reaches the view; the rest of the response is
        // not passed on.
        getViewState().onProductDocumentSuccess(new ProductDocumentOutput(result.getConfirmation().getOperationResult()));
    }

    @Override
    public void onProductDocumentFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onProductDocumentFailed(message, errorObj);
    }

    public void deleteDocument(DeleteProductDocumentInput input) {
        // Deletion needs only the document id and the instance id; the file fields checked for
        // upload are not required here.
        if (input == null || input.getDocumentId ()== null || input.getInstanceId() == null){
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onDeleteProductDocumentFailed(errorObj.getMessage(), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        ProductDocumentModel model = new ProductDocumentModel((ProductDocumentModel.ProductDeleteDocumentListener) this);
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        model.deleteDocument(input);
    }

    @Override
    public void onProductDeleteDocumentSuccess(ResponseProductDocument result) {
        getViewState().onDeleteProductDocumentSuccess(new ProductDocumentOutput(result.getConfirmation().getOperationResult()));
    }

    @Override
    public void onProductDeleteDocumentFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onDeleteProductDocumentFailed(message, errorObj);
    }
}
