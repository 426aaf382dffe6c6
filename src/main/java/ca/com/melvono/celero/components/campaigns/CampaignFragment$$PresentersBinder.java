/*
 * Supplies the presenter wiring for CampaignFragment. It declares a single presenter field,
 * creates a new ContentPresenter when asked, and assigns that presenter to the fragment's
 * contentPresenter field.
 */
package ca.com.melvono.celero.components.campaigns;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CampaignFragment$$PresentersBinder extends PresenterBinder<CampaignFragment> {
    @Override
    public List<PresenterField<? super CampaignFragment>> getPresenterFields() {
        List<PresenterField<? super CampaignFragment>> presenters = new ArrayList<>(1);
        presenters.add(new ContentPresenterBinder());
        return presenters;
    }

    public class ContentPresenterBinder extends PresenterField<CampaignFragment> {
        public ContentPresenterBinder() {
            // Registers the field under the tag contentPresenter, with a null presenter id and
            // ContentPresenter as its type.
            super("contentPresenter", null, ContentPresenter.class);
        }

        @Override
        public void bind(CampaignFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever creates a ContentPresenter.
            target.contentPresenter = (ContentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CampaignFragment delegated) {
            return new ContentPresenter();
        }
    }
}
