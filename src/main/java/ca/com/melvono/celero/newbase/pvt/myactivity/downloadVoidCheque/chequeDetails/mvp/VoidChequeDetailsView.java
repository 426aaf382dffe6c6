/*
 * Callbacks the presenter delivers through its view state; taskId echoes the id given to the
 * presenter's request, and the loading calls used by the presenter come from BaseView.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.objects.VoidChequeDetailsResponse;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface VoidChequeDetailsView extends BaseView {

    void onGetVoidChequeDetailsFailed(int taskId, String message, ErrorObj error);

    void onGetVoidChequeDetailsSuccess(int taskId, ResponseObjectResult<VoidChequeDetailsResponse> response);

}
