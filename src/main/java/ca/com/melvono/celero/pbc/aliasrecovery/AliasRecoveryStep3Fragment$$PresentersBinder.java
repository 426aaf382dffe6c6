/*
 * Tells the Moxy library how to supply AliasRecoveryStep3Fragment's presenter. It declares one
 * PresenterField, tagged with the field name and a null presenter id, which creates a new
 * RecoverUsernameLoginPresenter. Moxy then assigns it straight into the fragment's
 * recoverUsernameLoginPresenter field. Because the field is written directly from this package, it
 * cannot be private.
 */
package ca.com.melvono.celero.pbc.aliasrecovery;

import ca.com.melvono.celero.pbc.aliasrecovery.services.loginusername.RecoverUsernameLoginPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AliasRecoveryStep3Fragment$$PresentersBinder extends PresenterBinder<AliasRecoveryStep3Fragment> {
  @Override public List<PresenterField<? super AliasRecoveryStep3Fragment>> getPresenterFields() {
    List<PresenterField<? super AliasRecoveryStep3Fragment>> list = new ArrayList(1);
    list.add(new RecoverUsernameLoginPresenterBinder());
    return list;
  }

  public class RecoverUsernameLoginPresenterBinder extends PresenterField<AliasRecoveryStep3Fragment> {
    public RecoverUsernameLoginPresenterBinder() {
      super("recoverUsernameLoginPresenter", null, RecoverUsernameLoginPresenter.class);
    }

    @Override public void bind(AliasRecoveryStep3Fragment target,
        MvpPresenter presenter) {
      target.recoverUsernameLoginPresenter = (RecoverUsernameLoginPresenter) presenter;
    }

    @Override public MvpPresenter<?> providePresenter(AliasRecoveryStep3Fragment target) {
      return new RecoverUsernameLoginPresenter();
    }
  }
}
