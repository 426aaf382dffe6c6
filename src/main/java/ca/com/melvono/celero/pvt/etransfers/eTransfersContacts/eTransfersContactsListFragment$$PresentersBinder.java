/*
 * Hands the list fragment its contentGroupPresenter through Moxy. The binder reports one presenter
 * field. That field creates a new ContentGroupPresenter and, in bind, stores it on the fragment.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class eTransfersContactsListFragment$$PresentersBinder extends PresenterBinder<eTransfersContactsListFragment> {

    @Override
    public List<PresenterField<? super eTransfersContactsListFragment>> getPresenterFields() {
        // Sized for the one field this fragment injects.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new ContentGroupPresenterBinder());
        return arrayList;
    }

    public class ContentGroupPresenterBinder extends PresenterField<eTransfersContactsListFragment> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(eTransfersContactsListFragment target, MvpPresenter presenter) {
            // Assigns straight to the fragment's field, so that field cannot be private or this
            // line will not compile.
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(eTransfersContactsListFragment target) {
            // Creates a presenter without reading anything from the target.
            return new ContentGroupPresenter();
        }
    }
}
