/*
 * Tells Moxy how to fill NewSliderCampaignFragment's contentGroupPresenter field. The list holds
 * one field binder. That binder creates a ContentGroupPresenter when Moxy asks for one and assigns
 * the presenter Moxy hands back to the fragment field.
 */
package ca.com.melvono.celero.pbc.campaigns;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class NewSliderCampaignFragment$$PresentersBinder extends PresenterBinder<ca.com.melvono.celero.pbc.campaigns.NewSliderCampaignFragment> {

    public List<PresenterField<? super ca.com.melvono.celero.pbc.campaigns.NewSliderCampaignFragment>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field this fragment declares.
        List<PresenterField<? super ca.com.melvono.celero.pbc.campaigns.NewSliderCampaignFragment>> presenters = new ArrayList<>(1);
        presenters.add(new ContentGroupPresenterBinder());
        return presenters;
    }

    public class ContentGroupPresenterBinder extends PresenterField<ca.com.melvono.celero.pbc.campaigns.NewSliderCampaignFragment> {

        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        public void bind(NewSliderCampaignFragment target, MvpPresenter presenter) {
            // The cast holds because this field was declared with ContentGroupPresenter.class.
            target.contentGroupPresenter = (ContentGroupPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(NewSliderCampaignFragment target) {
            // Each call creates a new presenter. Reuse across fragment recreation is left to Moxy.
            return new ContentGroupPresenter();
        }
    }
}
