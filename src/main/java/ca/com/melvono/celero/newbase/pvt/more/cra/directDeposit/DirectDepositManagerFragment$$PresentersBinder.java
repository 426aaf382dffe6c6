/*
 * Hooks the fragment's two presenter fields into the Moxy presenter lifecycle. Each inner binder
 * names the field it fills and its presenter class, makes a new presenter when asked, and assigns
 * the presenter back onto the fragment. getPresenterFields returns these two binders, followed by
 * the fields of the parent manager's binder, so the base class's presenters are bound as well.
 */
package ca.com.melvono.celero.newbase.pvt.more.cra.directDeposit;

import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment$$PresentersBinder;
import ca.com.melvono.celero.pvt.coreDate.CoreDatePresenter;

import com.obledor.android.addons.crapayments.presenters.craPayments.EBMKCRADirectDepositPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DirectDepositManagerFragment$$PresentersBinder extends PresenterBinder<DirectDepositManagerFragment> {

  @Override
  public List<PresenterField<? super DirectDepositManagerFragment>> getPresenterFields() {
    // The capacity of 2 is only an initial size, and the addAll below grows the list as needed.
    List<PresenterField<? super DirectDepositManagerFragment>> presenters = new ArrayList<>(2);
    presenters.add(new CoreDatePresenterBinder());
    presenters.add(new EbmkcraDirectDepositPresenterBinder());
    // The parent binder's fields come after this class's own two, so the full list covers both
    // this fragment's fields and the ones it inherits.
    presenters.addAll(new NewBaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());
    return presenters;
  }

  /**
   * CoreDatePresenter presenter binder
   */
  public class CoreDatePresenterBinder extends PresenterField<DirectDepositManagerFragment> {
    public CoreDatePresenterBinder() {
      // The tag string matches the name of the fragment field that bind assigns.
      super("coreDatePresenter", null, CoreDatePresenter.class);
    }

    @Override
    public void bind(DirectDepositManagerFragment target, MvpPresenter presenter) {
      // The cast holds because the presenter was created by providePresenter, or restored, under
      // this binder's presenter class.
      target.coreDatePresenter = (CoreDatePresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(DirectDepositManagerFragment target) {
      // Reads nothing from the target, and each call returns a fresh instance.
      return new CoreDatePresenter();
    }
  }


  /**
   * EBMKCRADirectDepositPresenter presenter binder
   */
  public class EbmkcraDirectDepositPresenterBinder extends PresenterField<DirectDepositManagerFragment> {
    public EbmkcraDirectDepositPresenterBinder() {
      super("ebmkcraDirectDepositPresenter", null, EBMKCRADirectDepositPresenter.class);
    }

    @Override
    public void bind(DirectDepositManagerFragment target, MvpPresenter presenter) {
      target.ebmkcraDirectDepositPresenter = (EBMKCRADirectDepositPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(DirectDepositManagerFragment target) {
      return new EBMKCRADirectDepositPresenter();
    }
  }

}
