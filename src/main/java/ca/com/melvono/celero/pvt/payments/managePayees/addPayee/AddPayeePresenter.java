/*
 * Drives the payee search: it shows the loading indicator, starts an AddPayeeModel with itself as
 * listener, and turns the model's callbacks into view-state calls.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.addPayee;

import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

import moxy.InjectViewState;

@InjectViewState
public class AddPayeePresenter extends BasePresenter<AddPayeeView> implements AddPayeeModel.Response {

   public void getPayeesList(int taskId, String description){
      getViewState().showLoading();
      AddPayeeModel model = new AddPayeeModel(this);
      model.getPayeesList(taskId, description);
   }

   @Override
   public void onGetPayeesListFailed(String errorMessage, ErrorObj errorObj) {
      getViewState().hideLoading();
   }

   @Override
   public void onGetPayeesListSuccess(List<PayeeObject> listPayees) {
      getViewState().hideLoading();
      getViewState().onGetPayeesListSuccess(listPayees);
   }
}
