/*
 * Tells the moxy presenter framework which presenters the fragment holds and how to fill them.
 * getPresenterFields returns one field descriptor per injected presenter, the content presenter
 * first and then the message-send presenter. For each descriptor, providePresenter creates a new
 * presenter and bind casts the presenter it receives and writes it into the matching field of the
 * fragment.
 */
package ca.com.melvono.celero.pvt.messages;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.presenters.messages.MessageSendPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Binds the moxy presenters of {@link MessagesNewReplyMessageFragment}
 */
public class MessagesNewReplyMessageFragment$$PresentersBinder extends PresenterBinder<MessagesNewReplyMessageFragment> {

    @Override
    public List<PresenterField<? super MessagesNewReplyMessageFragment>> getPresenterFields() {
        // The initial capacity of 2 matches the two descriptors added below.
        List<PresenterField<? super MessagesNewReplyMessageFragment>> presenterFields = new ArrayList<>(2);
        presenterFields.add(new ContentPresenterBinder());
        presenterFields.add(new MessageSendPresenterBinder());
        return presenterFields;
    }

    public class MessageSendPresenterBinder extends PresenterField<MessagesNewReplyMessageFragment> {
        public MessageSendPresenterBinder() {
            // The tag is the field name, the presenter id is null, and the class tells the
            // framework which presenter type this field holds.
            super("messageSendPresenter", null, MessageSendPresenter.class);
        }

        @Override
        public void bind(MessagesNewReplyMessageFragment target, MvpPresenter presenter) {
            // Writes directly into the fragment's field, so that field cannot be private.
            target.messageSendPresenter = (MessageSendPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessagesNewReplyMessageFragment delegateMvpView) {
            return new MessageSendPresenter<>();
        }
    }

    public class ContentPresenterBinder extends PresenterField<MessagesNewReplyMessageFragment> {
        public ContentPresenterBinder() {
            // Same layout as the send binder; only the field name, class and target field differ.
            super("contentPresenter", null, ContentPresenter.class);
        }

        @Override
        public void bind(MessagesNewReplyMessageFragment target, MvpPresenter presenter) {
            target.contentPresenter = (ContentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessagesNewReplyMessageFragment delegateMvpView) {
            return new ContentPresenter<>();
        }
    }


}
