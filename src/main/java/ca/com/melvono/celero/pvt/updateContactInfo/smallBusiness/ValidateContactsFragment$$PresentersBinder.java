/*
 * Tells the Moxy library how to supply and attach the fragment's single presenter.
 * getPresenterFields returns a one-element list holding ValidateContactPresenterBinder. That
 * binder names the validateContactPresenter field, builds a new ValidateContactPresenter when Moxy
 * asks for one, and writes the presenter Moxy hands back into that field.
 */
package ca.com.melvono.celero.pvt.updateContactInfo.smallBusiness;

import ca.com.melvono.celero.pbc.validateContact.ValidateContactPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ValidateContactsFragment$$PresentersBinder extends PresenterBinder<ValidateContactsFragment> {
  @Override
  public List<PresenterField<? super ValidateContactsFragment>> getPresenterFields() {
    // Capacity 1 matches the one field the fragment injects.
    List<PresenterField<? super ValidateContactsFragment>> list = new ArrayList<>(1);
    list.add(new ValidateContactsFragment$$PresentersBinder.ValidateContactPresenterBinder());
    return list;
  }

  /**
   * Presenter binder
   * Presenter field: ca.com.melvono.celero.pbc.validateContact.ValidateContactPresenter ca.com.melvono.celero.pvt.updateContactInfo.smallBusiness.ValidateContactsFragment.validateContactPresenter
   */
  public class ValidateContactPresenterBinder extends PresenterField<ValidateContactsFragment> {
    public ValidateContactPresenterBinder() {
      super("validateContactPresenter", null, ValidateContactPresenter.class);
    }

    @Override
    public void bind(ValidateContactsFragment target, MvpPresenter presenter) {
      // The field is package-visible on the fragment, which is what lets this binder assign it
      // directly.
      target.validateContactPresenter = (ValidateContactPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ValidateContactsFragment delegateView) {
      // A fresh presenter each time Moxy needs one; the delegate view is not used.
      return new ValidateContactPresenter();
    }
  }
}
