/*
 * Tells Moxy how to supply the three presenters of ContactsFormFragment. getPresenterFields
 * returns one PresenterField per injected presenter. For each one, the presenter delegate can call
 * providePresenter to build an instance, and bind stores it in the fragment's matching
 * package-private field. The casts in bind only work if the delegate passes back the instance
 * built by the same field's providePresenter.
 */
package ca.com.melvono.celero.pbc.contacts;

import ca.com.melvono.celero.pbc.genericTable.GenericTablePresenter;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Injector
 */
public class ContactsFormFragment$$PresentersBinder extends PresenterBinder<ContactsFormFragment> {

    @Override
    public List<PresenterField<? super ContactsFormFragment>> getPresenterFields() {
        // The capacity of 3 matches the three fields added below, one for each @InjectPresenter
        // field in the fragment.
        List<PresenterField<? super ContactsFormFragment>> pFields = new ArrayList<>(3);

        pFields.add(new GenericTablePresenterBinder());

        pFields.add(new ContentPresenterBinder());

        pFields.add(new ContactUsPresenterBinder());

        return pFields;
    }

    public class GenericTablePresenterBinder extends PresenterField<ContactsFormFragment> {

        public GenericTablePresenterBinder() {
            // The first argument is the fragment's field name and is used as this presenter's tag.
            // The class lets the delegate key and check the presenter type.
            super("genericTablePresenter", null, GenericTablePresenter.class);
        }

        @Override
        public void bind(ContactsFormFragment target, MvpPresenter presenter) {
            // Writes straight into the fragment's field, which is why that field cannot be
            // private.
            target.genericTablePresenter = (GenericTablePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ContactsFormFragment target) {
            // Builds a plain new presenter with no arguments and ignores the target.
            return new GenericTablePresenter();
        }

    }

    public class ContentPresenterBinder extends PresenterField<ContactsFormFragment> {

        public ContentPresenterBinder() {
            super("contentPresenter", null, com.obledor.android.core.features.presenters.contents.ContentPresenter.class);
        }

        @Override
        public void bind(ContactsFormFragment target, MvpPresenter presenter) {
            target.contentPresenter = (ContentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ContactsFormFragment target) {
            return new com.obledor.android.core.features.presenters.contents.ContentPresenter<>();
        }

    }

    public class ContactUsPresenterBinder extends PresenterField<ContactsFormFragment> {

        public ContactUsPresenterBinder() {
            super("contactUsPresenter", null, ContactUsPresenter.class);
        }

        @Override
        public void bind(ContactsFormFragment target, MvpPresenter presenter) {
            target.contactUsPresenter = (ContactUsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ContactsFormFragment target) {
            return new ContactUsPresenter();
        }

    }

}
