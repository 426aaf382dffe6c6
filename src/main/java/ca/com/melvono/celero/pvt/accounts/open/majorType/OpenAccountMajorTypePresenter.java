/*
 * Presenter that starts the major-type fetch and relays its outcome to the view.
 * getOpenAccountMajorType shows loading, creates a fresh model with itself as listener, and starts
 * the request with id 0, no safe API and no headers. The model later calls
 * onOpenAccountMajorTypeSuccess or onOpenAccountMajorTypeFailed. Each of these hides loading
 * before forwarding the result to the view state.
 */
package ca.com.melvono.celero.pvt.accounts.open.majorType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.objects.accounts.open.majorType.OpenAccountMajorTypeResult;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class OpenAccountMajorTypePresenter extends BasePresenter<OpenAccountMajorTypeView> implements OpenAccountMajorTypeModel.OpenAccountMajorTypeListener {

    public void getOpenAccountMajorType(BaseInput input) {
        getViewState().showLoading();

        // The request id is the literal 0, the same value the questions presenter uses.
        Integer requestID0 = 0;

        // A new model is made for each fetch, holding this presenter as its listener.
        OpenAccountMajorTypeModel model = new OpenAccountMajorTypeModel(this);
        if (!BaseModel.existPendingTasks(requestID0)) {
            getViewState().showLoading();
        }

        model.getOpenAccountMajorType(requestID0, false, null, input);
    }

    @Override
    public void onOpenAccountMajorTypeSuccess(@NonNull OpenAccountMajorTypeResult response) {
        // Loading is hidden before the result is delivered, so the view's handler runs with the
        // indicator already gone.
        getViewState().hideLoading();
        getViewState().onOpenAccountMajorTypeSuccess(response);
    }

    @Override
    public void onOpenAccountMajorTypeFailed(@Nullable String errorMessage, @Nullable ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onOpenAccountMajorTypeFailed(errorMessage, errorObj);
    }


}
