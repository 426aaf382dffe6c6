/*
 * Presenter between the payee screen and ManagePayeesModel. getManagePayees starts a load under a
 * component tag, and the model's callbacks return here and are forwarded to the view state.
 * Loading is shown only when no task is pending for that tag and hidden only once none remain, so
 * overlapping requests under one tag share one indicator.
 */
package ca.com.melvono.celero.pvt.payments.managePayees;

import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

import moxy.InjectViewState;

@InjectViewState
public class ManagePayeesPresenter extends BasePresenter<ManagePayeesView> implements ManagePayeesModel.Response {

    public ManagePayeesPresenter() {
    }

    public void getManagePayees(int componentTag) {
        // Each call builds a fresh model with this presenter as its Response.
        getManagePayees(componentTag, new ManagePayeesModel(this));
    }

    public void getManagePayees(int componentTag, ManagePayeesModel model) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        model.getPayeesList(componentTag);
    }

    @Override
    public void onGetPayeesListSuccess(int componentTag, List<PayeeObject> payeesList) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPayeesListSuccess(payeesList);
    }

    @Override
    public void onGetPayeesListFailed(int componentTag, String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPayeesListFailed(errorMessage, error);
    }
}
