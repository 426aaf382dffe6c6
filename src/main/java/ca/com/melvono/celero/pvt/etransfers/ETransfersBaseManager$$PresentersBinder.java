/*
 * Tells Moxy which presenter fields ETransfersBaseManager has and how to fill them. The inner
 * binder creates an ETransfersProfilePresenter under the tag "eTransfersProfilePresenter" and
 * assigns it to the manager's field. getPresenterFields lists that binder first, followed by those
 * of NewBaseTransactionManagerFragment, so inherited presenters are bound as well.
 */
package ca.com.melvono.celero.pvt.etransfers;

import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment$$PresentersBinder;
import ca.com.melvono.celero.pvt.etransfers.profile.ETransfersProfilePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ETransfersBaseManager$$PresentersBinder extends PresenterBinder<ETransfersBaseManager> {

  public class ETransfersProfilePresenterBinder extends PresenterField<ETransfersBaseManager> {
    public ETransfersProfilePresenterBinder() {
      super("eTransfersProfilePresenter", null, ETransfersProfilePresenter.class);
    }

    public void bind(ETransfersBaseManager target, MvpPresenter presenter) {
      // The cast relies on the presenter having been created by providePresenter below.
      target.eTransfersProfilePresenter = (ETransfersProfilePresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(ETransfersBaseManager delegateTarget) {
      // A new presenter is built on each call.
      return new ETransfersProfilePresenter();
    }
  }

  public List<PresenterField<? super ETransfersBaseManager>> getPresenterFields() {
    // The initial capacity of one is only a starting size; the list grows when the parent fields
    // are added.
    List presenters = new ArrayList<>(1);
    presenters.add(new ETransfersProfilePresenterBinder());
    presenters.addAll(new NewBaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());
    return presenters;
  }
}
