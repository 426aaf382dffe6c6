/*
 * Supplies Moxy with the presenter fields of ETransferFulfillManager, so the library can create
 * each presenter and assign it to the matching @InjectPresenter field. Each inner binder pairs a
 * tag with a presenter class, builds a new presenter when asked and casts it into the manager's
 * field. The returned list also carries the parent manager's fields, so presenters declared in
 * ETransfersBaseManager are injected through this binder as well.
 */
package ca.com.melvono.celero.pvt.etransfers.fulfill;

import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager$$PresentersBinder;
import ca.com.melvono.celero.pvt.etransfers.fulfill.mvp.FulFillPresenter;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.contents.ContentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ETransferFulfillManager$$PresentersBinder extends PresenterBinder<ETransferFulfillManager> {

    @Override
    public List<PresenterField<? super ETransferFulfillManager>> getPresenterFields() {
        List<PresenterField<? super ETransferFulfillManager>> presenters = new ArrayList<>(3);
        presenters.add(new ContentGroupPresenterBinder());
        presenters.add(new ContentPresenterBinder());
        presenters.add(new FulFillPresenterBinder());
        // The parent binder's fields are appended after this class's own three, so the list covers
        // the whole class hierarchy; without this line the inherited presenter fields would not be
        // bound by this binder.
        presenters.addAll(new ETransfersBaseManager$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    /**
     * The tag passed to super is the field name, and the second argument is null, so no explicit
     * presenter id is given. The cast in bind holds because providePresenter returns a new
     * instance of the same class that is declared here.
     */
    public class ContentGroupPresenterBinder extends PresenterField<ETransferFulfillManager> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(ETransferFulfillManager target, MvpPresenter presenter) {
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ETransferFulfillManager delegateView) {
            return new ContentGroupPresenter();
        }
    }

    public class ContentPresenterBinder extends PresenterField<ETransferFulfillManager> {
        public ContentPresenterBinder() {
            super("contentPresenter", null, ContentPresenter.class);
        }

        @Override
        public void bind(ETransferFulfillManager target, MvpPresenter presenter) {
            target.contentPresenter = (ContentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ETransferFulfillManager delegateView) {
            return new ContentPresenter();
        }
    }

    public class FulFillPresenterBinder extends PresenterField<ETransferFulfillManager> {
        public FulFillPresenterBinder() {
            super("fulFillPresenter", null, FulFillPresenter.class);
        }

        @Override
        public void bind(ETransferFulfillManager target, MvpPresenter presenter) {
            target.fulFillPresenter = (FulFillPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ETransferFulfillManager delegateView) {
            return new FulFillPresenter();
        }
    }
}
