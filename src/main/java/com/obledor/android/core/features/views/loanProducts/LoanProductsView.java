package com.obledor.android.core.features.views.loanProducts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loans.LoanProduct;
import java.util.List;

/**
 * Screen contract of the LoanProducts requests; loading calls come from BaseView.
 */
public interface LoanProductsView extends BaseView {

    void onGetLoanProductListFailed(String message, ErrorObj errorObj);

    void onGetLoanProductListSuccess(List<LoanProduct> loanProductList);
}
