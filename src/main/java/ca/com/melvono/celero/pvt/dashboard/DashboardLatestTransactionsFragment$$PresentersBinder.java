/*
 * Tells the Moxy presenter machinery that DashboardLatestTransactionsFragment holds one presenter,
 * an OperationHistoricPresenter. getPresenterFields returns a single PresenterField. Its
 * providePresenter creates a new presenter, and its bind stores that presenter straight into the
 * fragment's operationHistoricPresenter field.
 */
package ca.com.melvono.celero.pvt.dashboard;

import com.obledor.android.core.features.presenters.operation.OperationHistoricPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DashboardLatestTransactionsFragment$$PresentersBinder extends PresenterBinder<DashboardLatestTransactionsFragment> {
  @Override
  public List<PresenterField<? super DashboardLatestTransactionsFragment>> getPresenterFields() {
    List<PresenterField<? super DashboardLatestTransactionsFragment>> presenters = new ArrayList<>(1);
    presenters.add(new OperationHistoricPresenterBinder());
    return presenters;
  }

  public class OperationHistoricPresenterBinder extends PresenterField<DashboardLatestTransactionsFragment> {
    public OperationHistoricPresenterBinder() {
      // The string names the fragment field to fill, and the class is the presenter type supplied.
      super(
        "operationHistoricPresenter",
        null,
        OperationHistoricPresenter.class
      );
    }

    @Override
    public void bind(DashboardLatestTransactionsFragment target, MvpPresenter presenter) {
      // The field is assigned directly, so it must stay visible to this package.
      target.operationHistoricPresenter = (OperationHistoricPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(DashboardLatestTransactionsFragment target) {
      // The fragment argument is not used, and each call returns a new presenter.
      return new OperationHistoricPresenter();
    }
  }
}
