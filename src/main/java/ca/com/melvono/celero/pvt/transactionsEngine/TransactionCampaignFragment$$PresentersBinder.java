/*
 * Moxy binder for TransactionCampaignFragment. getPresenterFields returns a single field binder,
 * and that binder creates a new ContentPresenter and assigns it to the fragment's contentPresenter
 * field.
 */
package ca.com.melvono.celero.pvt.transactionsEngine;

import androidx.annotation.NonNull;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TransactionCampaignFragment$$PresentersBinder extends PresenterBinder<TransactionCampaignFragment> {

    public class ContentPresenterBinder extends PresenterField<TransactionCampaignFragment> {
        public ContentPresenterBinder() {
            // Registers the field under the tag "contentPresenter" with ContentPresenter as its
            // presenter class.
            super("contentPresenter", null, ContentPresenter.class);
        }

        @Override
        public void bind(@NonNull TransactionCampaignFragment target, @NonNull MvpPresenter presenter) {
            // Writes the field directly, which works because contentPresenter is package-private
            // and this class is in the same package.
            target.contentPresenter = ((ContentPresenter) presenter);
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull TransactionCampaignFragment delegateProvider) {

            return new ContentPresenter();
        }
    }

    @NonNull
    @Override
    public List<PresenterField<? super TransactionCampaignFragment>> getPresenterFields() {
        // The list holds exactly one binder, matching the fragment's single @InjectPresenter
        // field.
        List<PresenterField<? super TransactionCampaignFragment>> presenters = new ArrayList<>(1);
        presenters.add(new ContentPresenterBinder());
        return presenters;
    }

}
