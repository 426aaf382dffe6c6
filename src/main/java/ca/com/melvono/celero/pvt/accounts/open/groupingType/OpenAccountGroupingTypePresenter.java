/*
 * Starts the grouping-type request and relays its outcome to the view. A request builds a fresh
 * model with this presenter as listener, shows loading unless task 0 is already pending, and then
 * starts it. Both callbacks hide loading first and then deliver the list or the error through the
 * view state.
 */
package ca.com.melvono.celero.pvt.accounts.open.groupingType;

import ca.com.melvono.celero.objects.accounts.open.groupingType.MinorType;
import ca.com.melvono.celero.objects.accounts.open.groupingType.OpenAccountGroupingTypeInput;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.ArrayList;

import moxy.InjectViewState;

@InjectViewState
public class OpenAccountGroupingTypePresenter extends BasePresenter<OpenAccountGroupingTypeView> implements OpenAccountGroupingTypeModel.OpenAccountGroupingTypeListener {

    public void getOpenAccountGroupingType(OpenAccountGroupingTypeInput builder){
        // The same id 0 is used for the pending check and for the request, so a call made while
        // one is still pending skips showLoading.
        Integer task = 0;
        OpenAccountGroupingTypeModel openAccountGroupingTypeModel = new OpenAccountGroupingTypeModel(this);
        if (!BaseModel.existPendingTasks(task))
            getViewState().showLoading();
        openAccountGroupingTypeModel.getOpenAccountGroupingType(task, false, null, builder);
    }

    @Override
    public void onOpenAccountGroupingTypeSuccess(ArrayList<MinorType> minorTypes) {
        getViewState().hideLoading();
        getViewState().onOpenAccountGroupingTypeSuccess(minorTypes);
    }

    @Override
    public void onOpenAccountGroupingTypeFailed(String message, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onOpenAccountGroupingTypeFailed(message, errorObj);
    }
}
