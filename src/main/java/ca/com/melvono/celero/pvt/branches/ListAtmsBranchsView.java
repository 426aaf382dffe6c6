/*
 * Callbacks a screen implements to receive ATM and branch results or failures, while BaseView
 * supplies the showLoading and hideLoading calls used around each request.
 */
package ca.com.melvono.celero.pvt.branches;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface ListAtmsBranchsView extends BaseView {

    void onListAtmsSuccess(ResponseListAtms response);

    void onListAtmsFailed(String errorMessage, ErrorObj errorObj);

    void onListBranchsSuccess(ResponseListBranchs response);

    void onListBranchsFailed(String errorMessage, ErrorObj errorObj);

}
