/*
 * Supplies Moxy with the three presenters of MessageDetailsFragment: details, delete and send.
 * getPresenterFields returns one PresenterField per presenter. Each field creates its presenter
 * with a no-argument constructor in providePresenter, and writes the instance into the matching
 * package-visible fragment field in bind. Because the fragment's @InjectPresenter fields are
 * filled only through these binders, any new presenter field on the fragment needs its own inner
 * class here and an entry in the list.
 */
package ca.com.melvono.celero.pvt.messages;

import com.obledor.android.core.features.presenters.messages.MessageDeletePresenter;
import com.obledor.android.core.features.presenters.messages.MessageDetailsPresenter;
import com.obledor.android.core.features.presenters.messages.MessageSendPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MessageDetailsFragment$$PresentersBinder extends PresenterBinder<MessageDetailsFragment> {
    @Override
    public List<PresenterField<? super MessageDetailsFragment>> getPresenterFields() {
        // The capacity of 3 matches the three binders added below, and the list keeps the order
        // details, delete, send.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new MessageDetailsPresenterBinder());
        arrayList.add(new MessageDeletePresenterBinder());
        arrayList.add(new MessageSendPresenterBinder());
        return arrayList;
    }

    public class MessageDeletePresenterBinder extends PresenterField<MessageDetailsFragment> {
        public MessageDeletePresenterBinder() {
            // The string must equal the fragment field that bind assigns, and the class must be
            // the one providePresenter instantiates.
            super("messageDeletePresenter", null, MessageDeletePresenter.class);
        }

        @Override
        public void bind(MessageDetailsFragment messageDetailsFragment, MvpPresenter presenter) {
            // The cast holds because the presenter passed in is of the class declared in the super
            // call, which is the type providePresenter builds.
            messageDetailsFragment.messageDeletePresenter = (MessageDeletePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessageDetailsFragment messageDetailsFragment) {
            return new MessageDeletePresenter();
        }
    }

    public class MessageDetailsPresenterBinder extends PresenterField<MessageDetailsFragment> {
        public MessageDetailsPresenterBinder() {
            super("messageDetailsPresenter", null, MessageDetailsPresenter.class);
        }

        @Override
        public void bind(MessageDetailsFragment messageDetailsFragment, MvpPresenter presenter) {
            messageDetailsFragment.messageDetailsPresenter = (MessageDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessageDetailsFragment messageDetailsFragment) {
            return new MessageDetailsPresenter();
        }
    }

    public class MessageSendPresenterBinder extends PresenterField<MessageDetailsFragment> {
        public MessageSendPresenterBinder() {
            super("messageSendPresenter", null, MessageSendPresenter.class);
        }

        @Override
        public void bind(MessageDetailsFragment messageDetailsFragment, MvpPresenter presenter) {
            messageDetailsFragment.messageSendPresenter = (MessageSendPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessageDetailsFragment messageDetailsFragment) {
            return new MessageSendPresenter();
        }
    }
}
