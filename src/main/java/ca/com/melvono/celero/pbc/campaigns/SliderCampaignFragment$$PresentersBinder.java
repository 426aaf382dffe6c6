package ca.com.melvono.celero.pbc.campaigns;

import androidx.annotation.NonNull;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Gives Moxy the one presenter field of SliderCampaignFragment, so contentGroupPresenter gets
 * injected.
 */
public class SliderCampaignFragment$$PresentersBinder extends PresenterBinder<SliderCampaignFragment> {

    /**
     * Returns a list of {@link PresenterField} objects, each of those object
     * binds field in presenter container with actually created presenter on previous steps.
     *
     * @return List of presenter fields.
     */
    @NonNull
    @Override
    public List<PresenterField<? super SliderCampaignFragment>> getPresenterFields() {
        List<PresenterField<? super SliderCampaignFragment>> list = new ArrayList<>(1);
        list.add(new ContentGroupPresenterBinder());
        return list;
    }

    /**
     * The string must match the field name, and the class must match the field's type. Renaming or
     * retyping contentGroupPresenter means updating this binder too.
     */
    public class ContentGroupPresenterBinder extends PresenterField<SliderCampaignFragment> {

        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        /**
         * Sets a presenter instance to the delegate.
         *
         * @param delegateView A delegate you should set presenter to.
         * @param presenter    A presenter instance you should set.
         */
        @Override
        public void bind(@NonNull SliderCampaignFragment delegateView, @NonNull MvpPresenter presenter) {
            // Writes straight into the package-private field, so that field can't become private.
            delegateView.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        /**
         * Provides a new instance of the presenter bound to its container.
         *
         * @param delegateView A delegate to inject.
         * @return A new presenter instance.
         */
        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull SliderCampaignFragment delegateView) {
            // Builds the presenter with no arguments. Each time Moxy asks for a presenter, it gets
            // a new ContentGroupPresenter.
            return new ContentGroupPresenter();
        }
    }
}
