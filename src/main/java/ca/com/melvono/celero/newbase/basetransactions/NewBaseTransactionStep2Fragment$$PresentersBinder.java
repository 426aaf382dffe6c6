/*
 * Tells Moxy how to fill the fragment's one presenter field. getPresenterFields returns a single
 * binder, whose providePresenter builds a new UserCredentialPresenter and whose bind writes the
 * presenter Moxy hands back into the fragment's userCredentialPresenter field.
 */
package ca.com.melvono.celero.newbase.basetransactions;

import ca.com.melvono.celero.pvt.etransfers.transaction.otp.UserCredentialPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class NewBaseTransactionStep2Fragment$$PresentersBinder extends PresenterBinder<NewBaseTransactionStep2Fragment> {
  @Override
  public List<PresenterField<? super NewBaseTransactionStep2Fragment>> getPresenterFields() {
    // Sized for one entry because the fragment declares exactly one injected presenter.
    List<PresenterField<? super NewBaseTransactionStep2Fragment>> presenters = new ArrayList<>(1);
    presenters.add(new NewBaseTransactionStep2Fragment$$PresentersBinder.UserCredentialPresenterBinder());
    return presenters;
  }

  public class UserCredentialPresenterBinder extends PresenterField<NewBaseTransactionStep2Fragment> {
    public UserCredentialPresenterBinder() {
      super("userCredentialPresenter", null, UserCredentialPresenter.class);
    }

    @Override
    public void bind(NewBaseTransactionStep2Fragment target, MvpPresenter presenter) {
      // The cast holds because the presenter passed in here is the UserCredentialPresenter created
      // by providePresenter below.
      target.userCredentialPresenter = (UserCredentialPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(NewBaseTransactionStep2Fragment target) {
      return new UserCredentialPresenter();
    }
  }
}
