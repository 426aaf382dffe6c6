/*
 * Supplies Moxy with the PayBillsOperationBaseView$$State that records and replays the view
 * commands of PayBillsOperationsPresenter.
 */
package ca.com.melvono.celero.pvt.payments.bills;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PayBillsOperationsPresenter$$ViewStateProvider extends ViewStateProvider {

    /**
     * @return view state for current presenter
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PayBillsOperationBaseView$$State();
    }
}
