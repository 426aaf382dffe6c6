/*
 * Connects the fragment's two injected presenter fields to Moxy. getPresenterFields returns one
 * binder per field, and each binder names its field and presenter class. providePresenter creates
 * a new presenter instance, and bind casts it and writes it straight into the fragment's field,
 * which is why those fields must stay visible to this package.
 */
package ca.com.melvono.celero.newbase.components.enhancedMessages;

import ca.com.melvono.celero.pvt.messages.marketingMessages.MarketingMessagesPresenter;

import com.obledor.android.core.features.presenters.messages.MessageDetailsPresenter;

import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class EnhancedMessagesSliderFragment$$PresentersBinder extends moxy.PresenterBinder<EnhancedMessagesSliderFragment> {

    /**
     * The field name and presenter class given here must match the fragment field that bind
     * assigns, or the cast in bind fails.
     */
    public class MessageDetailsPresenterBinder extends moxy.presenter.PresenterField<EnhancedMessagesSliderFragment> {

        public MessageDetailsPresenterBinder() {
            super("messageDetailsPresenter", null, MessageDetailsPresenter.class);
        }


        @Override
        public void bind(EnhancedMessagesSliderFragment target, MvpPresenter presenter) {
            target.messageDetailsPresenter = (MessageDetailsPresenter) presenter;
        }


        @Override
        public MvpPresenter<?> providePresenter(EnhancedMessagesSliderFragment delegate) {
            return new MessageDetailsPresenter();
        }

    }

    public class MarketingMessagesPresenterBinder extends moxy.presenter.PresenterField<EnhancedMessagesSliderFragment> {

        public MarketingMessagesPresenterBinder() {
            super("marketingMessagesPresenter", null, MarketingMessagesPresenter.class);
        }


        @Override
        public void bind(EnhancedMessagesSliderFragment target, MvpPresenter presenter) {
            target.marketingMessagesPresenter = (MarketingMessagesPresenter) presenter;
        }


        @Override
        public MvpPresenter<?> providePresenter(EnhancedMessagesSliderFragment delegate) {
            return new MarketingMessagesPresenter();
        }

    }

    @Override
    public List<PresenterField<? super EnhancedMessagesSliderFragment>> getPresenterFields() {
        // Capacity two matches the two binders added; the details binder comes first, then the
        // marketing one.
        List<PresenterField<? super EnhancedMessagesSliderFragment>> list = new java.util.ArrayList<>(2);
        list.add(new MessageDetailsPresenterBinder());
        list.add(new MarketingMessagesPresenterBinder());
        return list;
    }

}
