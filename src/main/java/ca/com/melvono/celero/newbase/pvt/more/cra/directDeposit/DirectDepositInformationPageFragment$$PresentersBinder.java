/*
 * Supplies Moxy with the one presenter field of DirectDepositInformationPageFragment: it names the
 * field, creates a fresh ContentGroupPresenter for it and writes that presenter back into the
 * fragment.
 */
package ca.com.melvono.celero.newbase.pvt.more.cra.directDeposit;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DirectDepositInformationPageFragment$$PresentersBinder extends PresenterBinder<DirectDepositInformationPageFragment> {
    @Override
    public List<PresenterField<? super DirectDepositInformationPageFragment>> getPresenterFields() {
        List list = new ArrayList<>(1);
        list.add(new ContentGroupPresenterBinder());
        return list;
    }

    public class ContentGroupPresenterBinder extends PresenterField<DirectDepositInformationPageFragment> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(DirectDepositInformationPageFragment target, MvpPresenter presenter) {
            // Casts the generic presenter back to ContentGroupPresenter and stores it in the
            // fragment's package-private field, so the fragment can call it directly.
            target.contentGroupPresenter = (ContentGroupPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DirectDepositInformationPageFragment delegateView) {
            // A new presenter is built on each call; the delegate view argument is not used.
            return new ContentGroupPresenter();
        }
    }
}
