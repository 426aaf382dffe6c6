/*
 * Tells the Moxy library which presenters to inject into SessionActivity. getPresenterFields
 * returns a single field binder for logoutPresenter. That binder builds a new LogoutPresenter
 * through providePresenter, and Moxy then hands the instance back to bind, which stores it in the
 * activity's package-visible field.
 */
package ca.com.melvono.celero;

import com.obledor.android.core.features.presenters.logout.LogoutPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SessionActivity$$PresentersBinder extends PresenterBinder<SessionActivity> {

  public class LogoutPresenterBinder extends PresenterField<SessionActivity> {
    public LogoutPresenterBinder() {
      // The null second argument is passed straight to Moxy's PresenterField constructor next to
      // the field name and the presenter class.
      super("logoutPresenter", null, LogoutPresenter.class);
    }

    @Override
    public void bind(SessionActivity target, MvpPresenter presenter) {
      target.logoutPresenter = (LogoutPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(SessionActivity target) {
      return new LogoutPresenter<>();
    }
  }

  @Override
  public List<PresenterField<? super SessionActivity>> getPresenterFields() {
    // The list is sized for exactly one entry because SessionActivity declares one injected
    // presenter.
    List presenterFields = new ArrayList(1);
    presenterFields.add(new LogoutPresenterBinder());
    return presenterFields;
  }
}
