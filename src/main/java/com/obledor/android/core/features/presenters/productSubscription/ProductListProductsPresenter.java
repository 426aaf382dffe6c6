/*
 * Loads the list of subscribable products and hands it to the view. getProductsList rejects a null
 * input, stores the component tag and shows loading unless tasks are already pending for that tag.
 * It then asks a new ProductListModel, with this presenter as listener, to fetch the list. Both
 * callbacks hide loading under the same pending-task check. Success wraps the Retrofit body in a
 * ProductListProductsOutput, and failure forwards the message and error.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.productSubscription.ProductListProductsView;
import com.obledor.android.core.model.input.productSubscription.GetProductsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductListProducts;
import com.obledor.android.core.model.output.productSubscription.ProductListProductsOutput;

import core.ProductListModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class ProductListProductsPresenter<T extends ProductListProductsView> extends BasePresenter<T> implements ProductListModel.ProductListListener {
    /**
     * Tag of the latest getProductsList call; a second call before the first answers makes both
     * callbacks check the newer tag.
     */
    private Integer componentTag;

    public void getProductsList(GetProductsInput input){
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onProductListProductsFailed(errorObj.getMessage(), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        ProductListModel model = new ProductListModel(this);
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().showLoading();
        model.getProductList(input);
    }

    @Override
    public void onProductListProductsSuccess(Response<ResponseProductListProducts> result) {
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        // The output receives the body of the Retrofit response, not the response itself.
        getViewState().onProductListProductsSuccess(new ProductListProductsOutput(result.body()));
    }

    @Override
    public void onProductListProductsFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onProductListProductsFailed(message, errorObj);
    }

}
