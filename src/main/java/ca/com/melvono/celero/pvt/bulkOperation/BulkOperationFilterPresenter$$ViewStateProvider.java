package ca.com.melvono.celero.pvt.bulkOperation;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state the presenter works through: a new
 * BulkOperationTransactionTypeView$$State, which queues and delivers the view calls.
 */
public class BulkOperationFilterPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BulkOperationTransactionTypeView$$State();
    }
}
