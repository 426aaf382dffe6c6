/*
 * Package-private view contract for the payee search. On top of BaseView it adds the list on
 * success, and an error message with an ErrorObj on failure.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.addPayee;

import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

interface AddPayeeView extends BaseView {
    void onGetPayeesListSuccess(List<PayeeObject> listPayees);
    void onGetPayeesListFailed(String errorMessage, ErrorObj errorObj);
}
