/*
 * Runs one card-nickname request. It shows loading through the view state, runs
 * GetCardNicknameModel with itself as the listener, and on either outcome hides loading before
 * passing the tagged result on to the view.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardNickname;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardNickname.objects.GetCardNicknameRequest;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;

public class GetCardNicknamePresenter extends BasePresenter<GetCardNicknameView> implements GetCardNicknameModel.GetCardNicknameListener {

    public void getCardNickname(int componentTag, GetCardNicknameRequest request) {
        // Shown before the request starts; each of the two callbacks below hides it again, so
        // every request is paired with one hide.
        getViewState().showLoading();
        // A new model is created for each request, and the presenter keeps no reference to it.
        GetCardNicknameModel model = new GetCardNicknameModel();
        model.getCardNickname(componentTag, request, this);
    }

    @Override
    public void onGetCardNicknameSuccess(int componentTag, ResponseObjectResult<ResponseCustomerProducts.ResponseCustomerProductsResult> response) {
        // Loading is hidden before the result is delivered, so the view handles the result with
        // the indicator already gone; this happens on every result, whatever the tag.
        getViewState().hideLoading();
        getViewState().onGetCardNicknameSuccess(componentTag, response);
    }

    @Override
    public void onGetCardNicknameFailed(int componentTag, String errorMessage, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onGetCardNicknameFailed(componentTag, errorMessage, errorObj);
    }
}
