/*
 * Fetches the list of business numbers for a component and shows the result. listCRABusinessNumber
 * stores the tag, builds a new list model that calls back into this presenter, and shows loading
 * unless tasks are pending for that tag. Either callback hides loading under the same check and
 * then passes the response or the error to the view state.
 */
package com.obledor.android.addons.crapayments.presenters.businessNumber;

import com.obledor.android.addons.crapayments.customNetwork.businessNumber.CRABusinessNumberListModel;
import com.obledor.android.addons.crapayments.request.businessNumber.EBMKCRABusinessNumberListInput;
import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberListResponse;
import com.obledor.android.addons.crapayments.views.businessNumber.CRABusinessNumberListView;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class CRABusinessNumberPresenter extends BasePresenter<CRABusinessNumberListView> implements CRABusinessNumberListModel.CRABusinessNumberListModelListener {

    private CRABusinessNumberListModel craBusinessNumberListModel;
    /**
     * Overwritten by each list call. The callbacks read it, so they always check the tag of the
     * most recent request.
     */
    private Integer componentTag;

    public void listCRABusinessNumber(EBMKCRABusinessNumberListInput input) {
        this.componentTag = input.getComponentTag();
        this.craBusinessNumberListModel = new CRABusinessNumberListModel(this);
        if (!BaseModel.existPendingTasks(this.componentTag)) {
            this.getViewState().showLoading();
        }
        // The input goes to the model unchanged, with null headers and false as the second
        // argument.
        this.craBusinessNumberListModel.listBusinessNumber(this.componentTag, false, null, input);
    }

    @Override
    public void onGetListBusinessNumberFailed(String errorDescription, ErrorObj errorObj) {
        // The spinner stays up while any task is still pending for the tag, but the failure is
        // forwarded immediately.
        if (!BaseModel.existPendingTasks(this.componentTag)) {
            this.getViewState().hideLoading();
        }
        this.getViewState().onGetListBusinessNumberFailed(errorDescription, errorObj);
    }

    @Override
    public void onGetListBusinessNumberSuccess(EBMKCRABusinessNumberListResponse listBusinessNumberResponse) {
        // Follows the same rule as the failure callback, and the response is always delivered to
        // the view.
        if (!BaseModel.existPendingTasks(this.componentTag)) {
            this.getViewState().hideLoading();
        }
        this.getViewState().onGetListBusinessNumberSuccess(listBusinessNumberResponse);
    }
}
