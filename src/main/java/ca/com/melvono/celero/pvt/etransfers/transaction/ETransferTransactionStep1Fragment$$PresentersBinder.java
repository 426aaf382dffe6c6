/*
 * Tells the Moxy presenter framework how to create the two presenters of
 * ETransferTransactionStep1Fragment and put them into its @InjectPresenter fields.
 * getPresenterFields returns one PresenterField per field. Each entry has three parts: a field tag
 * with no presenter id, a providePresenter that creates a fresh presenter, and a bind that casts
 * the framework-held instance into the fragment's package-private field.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction;

import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferTransactionPresenter;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ETransferTransactionStep1Fragment$$PresentersBinder extends PresenterBinder<ETransferTransactionStep1Fragment> {

    @Override
    public List<PresenterField<? super ETransferTransactionStep1Fragment>> getPresenterFields() {
        // The list order is e-transfer presenter first, content group presenter second.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new ETransferTransactionPresenterBinder());
        arrayList.add(new ContentGroupPresenterBinder());
        return arrayList;
    }

    public class ETransferTransactionPresenterBinder extends PresenterField<ETransferTransactionStep1Fragment> {

        public ETransferTransactionPresenterBinder() {
            // The tag matches the fragment's field name, and a null presenter id leaves the id
            // choice to the framework.
            super("eTransferTransactionPresenter", null, ETransferTransactionPresenter.class);
        }

        @Override
        public void bind(ETransferTransactionStep1Fragment target, MvpPresenter presenter) {
            // Writes straight into the package-private field, so the fragment's field must stay
            // non-private and keep this type.
            target.eTransferTransactionPresenter = (ETransferTransactionPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ETransferTransactionStep1Fragment delegateView) {
            return new ETransferTransactionPresenter();
        }
    }

    public class ContentGroupPresenterBinder extends PresenterField<ETransferTransactionStep1Fragment> {

        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(ETransferTransactionStep1Fragment target, MvpPresenter presenter) {
            // The raw presenter is cast to the ContentGroupView-typed presenter the fragment
            // declares.
            target.contentGroupPresenter = (ContentGroupPresenter<ContentGroupView>) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ETransferTransactionStep1Fragment delegateView) {
            return new ContentGroupPresenter<ContentGroupView>();
        }
    }
}
