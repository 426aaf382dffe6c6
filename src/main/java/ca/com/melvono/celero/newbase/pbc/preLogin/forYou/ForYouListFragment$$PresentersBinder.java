/*
 * Tells Moxy which presenters ForYouListFragment needs and how to wire them in. getPresenterFields
 * returns one PresenterField for each of the two presenters. Each field has a tag and a presenter
 * class. Its providePresenter builds a new presenter, and its bind stores that presenter in the
 * matching package-visible field of the fragment.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin.forYou;

import com.obledor.android.core.features.presenters.campaigns.CampaignEventsPresenter;
import com.obledor.android.core.features.presenters.campaigns.CampaignsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

@SuppressWarnings("ALL")
public class ForYouListFragment$$PresentersBinder extends PresenterBinder<ForYouListFragment> {
    @Override
    public List<PresenterField<? super ForYouListFragment>> getPresenterFields()
    {
        List presenters;

        // The initial capacity of 2 matches the two binders added below.
        presenters = new ArrayList(2);

        presenters.add(new CampaignsPresenterBinder());
        presenters.add(new CampaignEventsPresenterBinder());

        return presenters;
    }


    /**
     * Classes for presenters
     */

    public class CampaignsPresenterBinder extends PresenterField<ForYouListFragment>
    {

        public CampaignsPresenterBinder(){
            super("campaignsPresenter", null, CampaignsPresenter.class);

        }

        @Override
        public void bind(ForYouListFragment target, MvpPresenter presenter)
        {
            // The cast assumes Moxy hands back the presenter built by providePresenter; any other
            // presenter type would throw ClassCastException.
            target.campaignsPresenter = (CampaignsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ForYouListFragment target)
        {
            // The target is not used, so each call builds a fresh presenter with no state taken
            // from the fragment.
            return new CampaignsPresenter();
        }
    }

    public class CampaignEventsPresenterBinder extends PresenterField<ForYouListFragment>
    {

        public CampaignEventsPresenterBinder(){
            super("campaignEventsPresenter", null, CampaignEventsPresenter.class);

        }

        @Override
        public void bind(ForYouListFragment target, MvpPresenter presenter)
        {
            // Same cast rule as the campaigns binder: the presenter must be a
            // CampaignEventsPresenter.
            target.campaignEventsPresenter = (CampaignEventsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ForYouListFragment target)
        {
            return new CampaignEventsPresenter();
        }
    }
}
