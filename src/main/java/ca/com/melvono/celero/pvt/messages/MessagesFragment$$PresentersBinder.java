/*
 * Supplies the Moxy framework with the presenter fields of a MessagesFragment: a single binder for
 * its messagesTypesPresenter field. Moxy takes the list from getPresenterFields, calls
 * providePresenter to obtain a MessagesTypesPresenter and then bind to assign it to the fragment.
 */
package ca.com.melvono.celero.pvt.messages;

import com.obledor.android.core.features.presenters.messages.MessagesTypesPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MessagesFragment$$PresentersBinder extends PresenterBinder<ca.com.melvono.celero.pvt.messages.MessagesFragment> {
    @Override
    public List<PresenterField<? super ca.com.melvono.celero.pvt.messages.MessagesFragment>> getPresenterFields() {
        List<PresenterField<? super ca.com.melvono.celero.pvt.messages.MessagesFragment>> result = new ArrayList<>(1);
        result.add(new MessagesTypesPresenterBinder());
        return result;
    }

    /**
     * Bind presenter MessagesTypesPresenter to field messagesTypesPresenter
     */
    public class MessagesTypesPresenterBinder extends PresenterField<ca.com.melvono.celero.pvt.messages.MessagesFragment> {

        public MessagesTypesPresenterBinder() {
            super("messagesTypesPresenter", null, MessagesTypesPresenter.class);
        }

        @Override
        public void bind(ca.com.melvono.celero.pvt.messages.MessagesFragment target, MvpPresenter presenter) {
            // The cast expects the presenter produced by providePresenter; any other presenter
            // type throws ClassCastException here.
            target.messagesTypesPresenter = (MessagesTypesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ca.com.melvono.celero.pvt.messages.MessagesFragment target) {
            // A new presenter each call; nothing from the target fragment is passed in.
            return new MessagesTypesPresenter();
        }
    }

}
