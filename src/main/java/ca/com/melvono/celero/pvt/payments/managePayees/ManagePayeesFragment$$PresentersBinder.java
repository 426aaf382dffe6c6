/*
 * Moxy binder that tells the framework how to fill the fragment's one presenter field.
 * getPresenterFields returns a single PresenterField. The framework calls its providePresenter to
 * build a new ManagePayeesPresenter, then calls bind to store that instance in the fragment's
 * presenter field.
 */
package ca.com.melvono.celero.pvt.payments.managePayees;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

// Generated code from Moxy. Do not modify!
public class ManagePayeesFragment$$PresentersBinder extends moxy.PresenterBinder<ManagePayeesFragment> {
  @Override
  public List<PresenterField<? super ManagePayeesFragment>> getPresenterFields() {
    List<PresenterField<? super ManagePayeesFragment>> presenters = new ArrayList<>(1);

    PresenterBinder presenterBinder = new PresenterBinder();
    presenters.add(presenterBinder);

    return presenters;
  }

  /**
   * Presenter binder for ManagePayeesFragment 
   */
  public class PresenterBinder extends PresenterField<ManagePayeesFragment> {
    public PresenterBinder() {
      super("presenter", null, ManagePayeesPresenter.class);
    }

    @Override
    public void bind(ManagePayeesFragment target, MvpPresenter presenter) {
      // The cast holds because providePresenter only ever returns a ManagePayeesPresenter.
      target.presenter = (ManagePayeesPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ManagePayeesFragment delegated) {
      return new ManagePayeesPresenter();
    }
  }
}
