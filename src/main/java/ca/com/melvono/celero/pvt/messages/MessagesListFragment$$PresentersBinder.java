/*
 * Gives Moxy the two presenter slots of MessagesListFragment: one for the list presenter and one
 * for the delete presenter. Each slot pairs a factory that builds a new presenter with a bind step
 * that writes that presenter into the fragment's package-visible field. The fragment therefore
 * receives its presenters without constructing them itself.
 */
package ca.com.melvono.celero.pvt.messages;

import com.obledor.android.core.features.presenters.messages.MessageDeletePresenter;
import com.obledor.android.core.features.presenters.messages.MessagesListPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MessagesListFragment$$PresentersBinder extends PresenterBinder<MessagesListFragment> {

    @Override
    public List<PresenterField<? super MessagesListFragment>> getPresenterFields() {
        // The capacity of 2 matches the two slots added below, and the slots are reported in the
        // order they are added.
        ArrayList<PresenterField<? super MessagesListFragment>> presenters = new ArrayList<>(2);

        presenters.add(new MessagesListPresenterBinder());
        presenters.add(new MessageDeletePresenterBinder());

        return presenters;
    }

    public class MessagesListPresenterBinder extends PresenterField<MessagesListFragment> {
        public MessagesListPresenterBinder() {
            // The first argument matches the name of the fragment field that bind writes, and the
            // last names the presenter class this slot holds.
            super("messagesListPresenter", null, MessagesListPresenter.class);
        }

        @Override
        public void bind(MessagesListFragment target, MvpPresenter presenter) {
            // The cast expects the presenter built by providePresenter below.
            target.messagesListPresenter = (MessagesListPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessagesListFragment target) {
            // The target is not used; each call builds a new presenter with no arguments.
            return new MessagesListPresenter();
        }
    }

    /**
     * Works the same way as the slot above, but for the delete presenter and its field.
     */
    public class MessageDeletePresenterBinder extends PresenterField<MessagesListFragment> {
        public MessageDeletePresenterBinder() {
            super("messageDeletePresenter", null, MessageDeletePresenter.class);
        }

        @Override
        public void bind(MessagesListFragment target, MvpPresenter presenter) {
            target.messageDeletePresenter = (MessageDeletePresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessagesListFragment target) {
            return new MessageDeletePresenter();
        }
    }
}
