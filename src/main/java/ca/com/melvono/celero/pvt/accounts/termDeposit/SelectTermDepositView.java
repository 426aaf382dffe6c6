/*
 * Declares the term-deposit screen callbacks: the wrapped SelectTermResponse on success, or a
 * message and error object on failure, with loading calls coming through BaseView.
 */
package ca.com.melvono.celero.pvt.accounts.termDeposit;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface SelectTermDepositView extends BaseView {

    void onGetTermsDepositSuccess(ResponseObjectResult<SelectTermResponse> selectTermDepositResult);

    void onGetTermsDepositFailed(String message, ErrorObj errorOb);
}
