/*
 * Tells the Moxy library which two presenters the auto-deposit list screen needs and how to create
 * them and hand them over. getPresenterFields returns one field object per presenter. Moxy asks
 * each field object for a new presenter through providePresenter and then calls bind to store it
 * in the matching fragment field. Both field objects pass a null tag, and each provider builds its
 * presenter with no arguments and ignores the target.
 */
package ca.com.melvono.celero.pvt.etransfers.autoDeposit.list;

import ca.com.melvono.celero.pvt.etransfers.autoDeposit.AutoDepositPresenter;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ETransfersAutoDepositListFragment$$PresentersBinder extends PresenterBinder<ETransfersAutoDepositListFragment> {
    @Override
    public List<PresenterField<? super ETransfersAutoDepositListFragment>> getPresenterFields() {
        // Holds the two field objects, autoDepositPresenter first and contentGroupPresenter
        // second.
        List presenters = new ArrayList(2);
        presenters.add(new AutoDepositPresenterBinder());
        presenters.add(new ContentGroupPresenterBinder());
        return presenters;
    }

    public class AutoDepositPresenterBinder extends PresenterField<ETransfersAutoDepositListFragment> {
        public AutoDepositPresenterBinder() {
            super("autoDepositPresenter", null, AutoDepositPresenter.class);
        }

        @Override
        public void bind(ETransfersAutoDepositListFragment target, MvpPresenter presenter) {
            // Assigns the fragment's package-private @InjectPresenter field directly, which is why
            // that field cannot be private.
            target.autoDepositPresenter = (AutoDepositPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ETransfersAutoDepositListFragment target) {
            return new AutoDepositPresenter();
        }
    }

    public class ContentGroupPresenterBinder extends PresenterField<ETransfersAutoDepositListFragment> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(ETransfersAutoDepositListFragment target, MvpPresenter presenter) {
            // Same direct assignment as above, for the content presenter.
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ETransfersAutoDepositListFragment target) {
            return new ContentGroupPresenter();
        }
    }
}
