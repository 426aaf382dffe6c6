/*
 * Tells the Moxy library that OnBoardingStep3Fragment has one presenter field, registerPresenter.
 * The binder creates a new RegisterPresenter for that field and writes it back into the fragment.
 */
package ca.com.melvono.celero.pbc.onBoarding;

import ca.com.melvono.celero.pbc.firstTimeLogin.register.RegisterPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OnBoardingStep3Fragment$$PresentersBinder extends PresenterBinder<OnBoardingStep3Fragment> {
  @Override
  public List<PresenterField<? super OnBoardingStep3Fragment>> getPresenterFields() {
    List<PresenterField<? super OnBoardingStep3Fragment>> list = new ArrayList<>(1);
    // The list holds only one binder because the fragment declares only one @InjectPresenter
    // field.
    list.add(new RegisterPresenterBinder());
    return list;
  }

  public class RegisterPresenterBinder extends PresenterField<OnBoardingStep3Fragment> {
    public RegisterPresenterBinder() {
      // The string must match the target field's name. The null tag means no custom presenter tag
      // is used.
      super("registerPresenter", null, RegisterPresenter.class);
    }

    @Override
    public void bind(OnBoardingStep3Fragment target, MvpPresenter presenter) {
      // This writes the field directly, so registerPresenter must stay non-private and in this
      // package.
      target.registerPresenter = (RegisterPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(OnBoardingStep3Fragment target) {
      return new RegisterPresenter();
    }
  }
}
