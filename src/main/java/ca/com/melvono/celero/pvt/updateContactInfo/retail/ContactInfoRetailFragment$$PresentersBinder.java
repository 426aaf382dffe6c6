/*
 * Tells the Moxy MVP library how to create the three presenters that ContactInfoRetailFragment
 * marks with @InjectPresenter and how to attach them. getPresenterFields returns one
 * PresenterField per presenter. For each field, the library calls providePresenter to build an
 * instance and then bind to store it in the fragment.
 */
package ca.com.melvono.celero.pvt.updateContactInfo.retail;

import ca.com.melvono.celero.pbc.genericTable.GenericTablePresenter;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactPresenter;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ContactInfoRetailFragment$$PresentersBinder extends PresenterBinder<ContactInfoRetailFragment> {
    @Override
    public List<PresenterField<? super ContactInfoRetailFragment>> getPresenterFields() {
        // The capacity of 3 matches the three fields added below.
        List<PresenterField<? super ContactInfoRetailFragment>> list = new ArrayList<>(3);
        list.add(new ContentPresenterBinder());
        list.add(new GenericTablePresenterBinder());
        list.add(new ValidateContactPresenterBinder());
        return list;
    }

    public class ContentPresenterBinder extends PresenterField<ContactInfoRetailFragment> {
        public ContentPresenterBinder() {
            // Each constructor passes the fragment field's name, a null second argument and the
            // presenter class.
            super("contentPresenter", null, ContentPresenter.class);
        }

        @Override
        public void bind(ContactInfoRetailFragment target, MvpPresenter presenter) {
            // Writes straight into the fragment's field after casting the raw MvpPresenter. This
            // works because that field is package-private and this class is in the same package.
            target.contentPresenter = (ContentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ContactInfoRetailFragment target) {
            // Builds a new presenter with no arguments and does not read the target fragment.
            return new ContentPresenter<>();
        }
    }

        public class GenericTablePresenterBinder extends PresenterField<ContactInfoRetailFragment> {
        public GenericTablePresenterBinder() {
            super("genericTablePresenter", null, GenericTablePresenter.class);
        }

        @Override
        public void bind(ContactInfoRetailFragment target, MvpPresenter presenter) {
            target.genericTablePresenter = (GenericTablePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ContactInfoRetailFragment target) {
            return new GenericTablePresenter();
        }
    }

        public class ValidateContactPresenterBinder extends PresenterField<ContactInfoRetailFragment> {
        public ValidateContactPresenterBinder() {
            super("validateContactPresenter", null, ValidateContactPresenter.class);
        }

        @Override
        public void bind(ContactInfoRetailFragment target, MvpPresenter presenter) {
            target.validateContactPresenter = (ValidateContactPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ContactInfoRetailFragment target) {
            return new ValidateContactPresenter();
        }
    }

}
