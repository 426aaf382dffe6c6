/*
 * Lets Moxy create and attach the three presenters that BannerCampaignFragment injects.
 * getPresenterFields returns one PresenterField per presenter. For each one, providePresenter
 * builds a new instance with its no-argument constructor, and bind casts it and writes it straight
 * into the fragment's package-visible field. Renaming, retyping or making those fields private in
 * the fragment breaks these assignments.
 */
package ca.com.melvono.celero.newbase.components.campaigns.banner;

import com.obledor.android.core.features.presenters.campaigns.CampaignEventsPresenter;
import com.obledor.android.core.features.presenters.campaigns.CampaignsPresenter;
import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * THIS CLASS WAS GENERATED
 */
public class BannerCampaignFragment$$PresentersBinder extends PresenterBinder<BannerCampaignFragment> {
    @Override
    public List<PresenterField<? super BannerCampaignFragment>> getPresenterFields() {
        // Capacity 3 matches the three adds below, and the list order is the order in which the
        // fields are added.
        List<PresenterField<? super BannerCampaignFragment>> list = new ArrayList<>(3);

        list.add(new CampaignsPresenterBinder());
        list.add(new CampaignEventsPresenterBinder());
        list.add(new ContentGroupPresenterBinder());

        return list;
    }

    public class CampaignsPresenterBinder extends PresenterField<BannerCampaignFragment> {
        public CampaignsPresenterBinder() {
            // The tag string matches the fragment's field name, and the class is the presenter
            // type this field accepts; the second argument is passed as null.
            super("campaignsPresenter", null, CampaignsPresenter.class);
        }

        @Override
        public void bind(BannerCampaignFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if a presenter of another type arrives here.
            target.campaignsPresenter = (CampaignsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BannerCampaignFragment target) {
            // The target is not consulted, so every fragment gets a presenter built the same way.
            return new CampaignsPresenter();
        }
    }

    public class CampaignEventsPresenterBinder extends PresenterField<BannerCampaignFragment> {
        public CampaignEventsPresenterBinder() {
            super("campaignEventsPresenter", null, CampaignEventsPresenter.class);
        }

        @Override
        public void bind(BannerCampaignFragment target, MvpPresenter presenter) {
            target.campaignEventsPresenter = (CampaignEventsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BannerCampaignFragment target) {
            return new CampaignEventsPresenter();
        }
    }

    public class ContentGroupPresenterBinder extends PresenterField<BannerCampaignFragment> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(BannerCampaignFragment target, MvpPresenter presenter) {
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BannerCampaignFragment target) {
            return new ContentGroupPresenter();
        }
    }
}
