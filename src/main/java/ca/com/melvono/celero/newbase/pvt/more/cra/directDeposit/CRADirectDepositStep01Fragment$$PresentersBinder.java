/*
 * Tells Moxy how to supply CRADirectDepositStep01Fragment with its one ContentGroupPresenter.
 * getPresenterFields returns a single field descriptor. That descriptor's providePresenter creates
 * a new ContentGroupPresenter, and its bind stores the presenter Moxy hands back into the
 * fragment's field.
 */
package ca.com.melvono.celero.newbase.pvt.more.cra.directDeposit;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CRADirectDepositStep01Fragment$$PresentersBinder extends PresenterBinder<CRADirectDepositStep01Fragment> {
  @Override
  public List<PresenterField<? super CRADirectDepositStep01Fragment>> getPresenterFields() {
    List list = new ArrayList(1);
    list.add(new ContentGroupPresenterBinder());
    return list;
  }

  public class ContentGroupPresenterBinder extends PresenterField<CRADirectDepositStep01Fragment> {
    public ContentGroupPresenterBinder() {
      super("contentGroupPresenter", null, ContentGroupPresenter.class);
    }

    @Override
    public void bind(CRADirectDepositStep01Fragment target, MvpPresenter presenter) {
      // This assigns the field directly, so contentGroupPresenter in the fragment must stay
      // non-private and keep this exact name, or this binder stops compiling.
      target.contentGroupPresenter = (ContentGroupPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(CRADirectDepositStep01Fragment target) {
      return new ContentGroupPresenter();
    }
  }
}
