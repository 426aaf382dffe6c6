/*
 * Tells the Moxy presenter framework how to supply and inject the single ContentPresenter that
 * CampaignFragment declares: getPresenterFields returns one field binder, whose providePresenter
 * builds a fresh ContentPresenter and whose bind stores the given presenter in the fragment's
 * package-visible contentPresenter field.
 */
package ca.com.melvono.celero.newbase.components.campaigns;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CampaignFragment$$PresentersBinder extends PresenterBinder<CampaignFragment> {

    public class ContentPresenterBinder extends PresenterField<CampaignFragment> {

        public ContentPresenterBinder() {
            super("contentPresenter", null, ContentPresenter.class);
        }

        @Override
        public void bind(CampaignFragment target, MvpPresenter presenter) {
            target.contentPresenter = (ContentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CampaignFragment target) {
            return new ContentPresenter();
        }
    }

    @Override
    public List<PresenterField<? super CampaignFragment>> getPresenterFields() {
        // Sized for the one presenter field this fragment declares.
        ArrayList<PresenterField<? super CampaignFragment>> presenters = new ArrayList(1);
        presenters.add(new ContentPresenterBinder());
        return presenters;
    }
}
