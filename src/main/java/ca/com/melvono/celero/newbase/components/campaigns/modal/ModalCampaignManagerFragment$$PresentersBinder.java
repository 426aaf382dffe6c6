/*
 * Tells Moxy which presenter fields the modal campaign fragment has, how to create each presenter
 * and how to store it. getPresenterFields returns one binder per @InjectPresenter field. Each
 * binder's providePresenter builds the presenter, and its bind writes the presenter straight into
 * the fragment's package-private field, which is why those fields cannot be private. Adding or
 * removing an injected field means adding or removing a binder here, in the same shape.
 */
package ca.com.melvono.celero.newbase.components.campaigns.modal;

import com.obledor.android.core.features.presenters.campaigns.CampaignEventsPresenter;
import com.obledor.android.core.features.presenters.campaigns.CampaignsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * THIS CLASS WAS GENERATED
 */
public class ModalCampaignManagerFragment$$PresentersBinder extends PresenterBinder<ModalCampaignManagerFragment> {
    @Override
    public List<PresenterField<? super ModalCampaignManagerFragment>> getPresenterFields() {
        // Capacity 2 matches the two injected fields.
        List<PresenterField<? super ModalCampaignManagerFragment>> list = new ArrayList<>(2);

        list.add(new CampaignsPresenterBinder());
        list.add(new CampaignEventsPresenterBinder());

        return list;
    }

    public class CampaignsPresenterBinder extends PresenterField<ModalCampaignManagerFragment> {
        public CampaignsPresenterBinder() {
            // The first argument matches the field name in the fragment; the null and the class
            // are passed as they stand.
            super("campaignsPresenter", null, CampaignsPresenter.class);
        }

        @Override
        public void bind(ModalCampaignManagerFragment target, MvpPresenter presenter) {
            // The cast holds because this binder is declared for CampaignsPresenter and creates
            // only that class.
            target.campaignsPresenter = (CampaignsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ModalCampaignManagerFragment target) {
            // Builds a fresh presenter with no arguments; the target fragment is not used.
            return new CampaignsPresenter();
        }
    }

    public class CampaignEventsPresenterBinder extends PresenterField<ModalCampaignManagerFragment> {
        public CampaignEventsPresenterBinder() {
            // Same shape as the binder above, for the events presenter field.
            super("campaignEventsPresenter", null, CampaignEventsPresenter.class);
        }

        @Override
        public void bind(ModalCampaignManagerFragment target, MvpPresenter presenter) {
            // Assigns the presenter to the field that sends campaign responses.
            target.campaignEventsPresenter = (CampaignEventsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ModalCampaignManagerFragment target) {
            // No-argument construction, as for the campaigns presenter.
            return new CampaignEventsPresenter();
        }
    }
}
