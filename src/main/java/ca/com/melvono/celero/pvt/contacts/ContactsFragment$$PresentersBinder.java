package ca.com.melvono.celero.pvt.contacts;

import com.obledor.android.core.features.presenters.contacts.ContactsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Moxy binder for ContactsFragment: declares the single presenter field and how to fill it.
 */
public class ContactsFragment$$PresentersBinder extends PresenterBinder<ContactsFragment> {

    public class ContactsPresenterBinder extends PresenterField<ContactsFragment> {
        public ContactsPresenterBinder() {
            super("contactsPresenter", null, ContactsPresenter.class);
        }

        @Override
        public void bind(ContactsFragment target, MvpPresenter presenter) {
            target.contactsPresenter = (ContactsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ContactsFragment target) {
            return new ContactsPresenter();
        }
    }

    @Override
    public List<PresenterField<? super ContactsFragment>> getPresenterFields() {
        List<PresenterField<? super ContactsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new ContactsPresenterBinder());
        return presenters;
    }
}
