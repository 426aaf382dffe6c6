/*
 * Connects the three presenters of eTransfersContactsEditFragment to the Moxy framework.
 * getPresenterFields returns one PresenterField per presenter. For each field, Moxy calls
 * providePresenter to create the instance and bind to store it in the fragment's matching field.
 * The fragment must therefore keep those fields non-private.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts;

import ca.com.melvono.celero.pbc.genericTable.GenericTablePresenter;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.contents.ContentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class eTransfersContactsEditFragment$$PresentersBinder extends PresenterBinder<eTransfersContactsEditFragment> {

    @Override
    public List<PresenterField<? super eTransfersContactsEditFragment>> getPresenterFields() {
        // The capacity of 3 matches the three fields added below. Presenters are bound in this
        // order: content group, content, generic table.
        List<PresenterField<? super eTransfersContactsEditFragment>> list = new ArrayList<>(3);
        list.add(new ContentGroupPresenterBinder());
        list.add(new ContentPresenterBinder());
        list.add(new GenericTablePresenterBinder());
        return list;
    }

    public class ContentGroupPresenterBinder extends PresenterField<eTransfersContactsEditFragment> {
        public ContentGroupPresenterBinder() {
            // The string given to the superclass is the same as the name of the target field that
            // bind assigns.
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(eTransfersContactsEditFragment target, MvpPresenter presenter) {
            // The cast succeeds because the presenter passed here is the one created by this
            // field's providePresenter.
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(eTransfersContactsEditFragment target) {
            // A new presenter is created on each call, and the target is not used to build it.
            return new ContentGroupPresenter();
        }
    }

    public class ContentPresenterBinder extends PresenterField<eTransfersContactsEditFragment> {
        public ContentPresenterBinder() {
            super("contentPresenter", null, ContentPresenter.class);
        }

        @Override
        public void bind(eTransfersContactsEditFragment target, MvpPresenter presenter) {
            target.contentPresenter = (ContentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(eTransfersContactsEditFragment target) {
            return new ContentPresenter();
        }
    }

    public class GenericTablePresenterBinder extends PresenterField<eTransfersContactsEditFragment> {
        public GenericTablePresenterBinder() {
            super("genericTablePresenter", null, GenericTablePresenter.class);
        }

        @Override
        public void bind(eTransfersContactsEditFragment target, MvpPresenter presenter) {
            target.genericTablePresenter = (GenericTablePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(eTransfersContactsEditFragment target) {
            return new GenericTablePresenter();
        }
    }
}
