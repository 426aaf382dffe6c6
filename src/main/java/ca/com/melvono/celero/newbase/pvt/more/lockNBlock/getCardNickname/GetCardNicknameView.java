/*
 * Contract a screen implements to receive card-nickname results; besides the loading calls it gets
 * from BaseView, it receives either the response body or the failure details, each with the
 * componentTag the request was started with.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardNickname;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;

public interface GetCardNicknameView extends BaseView {
    void onGetCardNicknameSuccess(int componentTag, ResponseObjectResult<ResponseCustomerProducts.ResponseCustomerProductsResult> responseObjectResult);

    void onGetCardNicknameFailed(int componentTag, String errorMessage, ErrorObj errorObj);
}
