/*
 * Tells the Moxy presenter framework which presenter fields ETransferTransactionManager has and
 * how to fill them. The list holds a binder for the cancel presenter, followed by every field
 * reported by the base manager's binder, so inherited presenters are bound as well. The cancel
 * binder creates a new ETransferCancelPresenter on request and casts the bound instance into the
 * manager's package-visible field.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction;

import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager$$PresentersBinder;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferCancelPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ETransferTransactionManager$$PresentersBinder extends PresenterBinder<ETransferTransactionManager> {
  @Override
  public List<PresenterField<? super ETransferTransactionManager>> getPresenterFields() {
    // The capacity of 1 is only a starting size; addAll grows the list for the base-class fields.
    List<PresenterField<? super ETransferTransactionManager>> presenters = new ArrayList<>(1);
    presenters.add(new ETransferCancelPresenterBinder());
    presenters.addAll(new ETransfersBaseManager$$PresentersBinder().getPresenterFields());
    return presenters;
  }

  public class ETransferCancelPresenterBinder extends PresenterField<ETransferTransactionManager> {
    public ETransferCancelPresenterBinder() {
      super("eTransferCancelPresenter", null, ETransferCancelPresenter.class);
    }

    @Override
    public void bind(ETransferTransactionManager target, MvpPresenter presenter) {
      target.eTransferCancelPresenter = (ETransferCancelPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ETransferTransactionManager delegateProvider) {
      return new ETransferCancelPresenter();
    }
  }
}
