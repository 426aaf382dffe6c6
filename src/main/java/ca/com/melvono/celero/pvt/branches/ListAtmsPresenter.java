/*
 * Drives the ATM and branch requests for the screen. Each request shows the loader, creates a new
 * CustomAtmBranchModel and passes this presenter to it as the listener. Each callback hides the
 * loader and then passes the result or the error on through the view state. Because getViewState()
 * queues commands, results still reach a view that attaches after the reply.
 */
package ca.com.melvono.celero.pvt.branches;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class ListAtmsPresenter extends BasePresenter<ListAtmsBranchsView> implements
        CustomAtmBranchModel.CustomListAtmsBranchsResponseInterface {

    public ListAtmsPresenter() {
        super();
    }

    public void getListAtms(ListAtmsRequest request) {
        // The loader is shown before the request starts, so the hide in any callback always comes
        // after it.
        getViewState().showLoading();
        CustomAtmBranchModel c = new CustomAtmBranchModel();
        c.getListAtms(request, this);
    }

    public void getListBranchs() {
        getViewState().showLoading();
        CustomAtmBranchModel
                c = new CustomAtmBranchModel();
        c.getListBranchs(this);
    }


    @Override
    public void onCustomListAtmSuccess(ResponseListAtms response) {
        getViewState().hideLoading();
        getViewState().onListAtmsSuccess(response);
    }

    @Override
    public void onCustomListAtmFail(String errorMessage, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onListAtmsFailed(errorMessage, errorObj);
    }


    @Override
    public void onCustomListBranchSuccess(ResponseListBranchs response) {
        getViewState().hideLoading();
        getViewState().onListBranchsSuccess(response);
    }

    @Override
    public void onCustomListBranchFail(String errorMessage, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onListBranchsFailed(errorMessage, errorObj);
    }
}
