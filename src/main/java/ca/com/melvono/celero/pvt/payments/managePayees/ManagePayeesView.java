/*
 * Screen contract for the payee list. The presenter reports a loaded list or a failure through
 * these two calls, alongside the loading calls inherited from BaseView.
 */
package ca.com.melvono.celero.pvt.payments.managePayees;

import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

public interface ManagePayeesView extends BaseView {

    void onGetPayeesListSuccess(List<PayeeObject> payeesList);

    void onGetPayeesListFailed(String errorMessage, ErrorObj error);

}
