/*
 * Supplies Moxy with the presenter fields of eTransfersContactsManager: three of its own (manage,
 * add and delete contacts) followed by those of ETransfersBaseManager. Each field object carries
 * the tag and presenter class, creates a new presenter through providePresenter and writes the
 * presenter into the matching manager field through bind. Moxy reads the list from
 * getPresenterFields, gets or creates each presenter, then calls bind, so the manager's presenter
 * fields are set only after binding.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts;

import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager$$PresentersBinder;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.presenters.AddContactPresenter;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.presenters.DeleteContactPresenter;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.presenters.ManageContactsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class eTransfersContactsManager$$PresentersBinder extends PresenterBinder<eTransfersContactsManager> {
    @Override
    public List<PresenterField<? super eTransfersContactsManager>> getPresenterFields() {
        // Capacity 3 covers only this class's own binders; the list grows when the inherited
        // fields are appended.
        List<PresenterField<? super eTransfersContactsManager>> presenters = new ArrayList<>(3);
        presenters.add(new ManageContactsPresenterBinder());
        presenters.add(new AddContactPresenterBinder());
        presenters.add(new DeleteContactPresenterBinder());
        // Inherited presenter fields come after the manager's own three, so the base manager's
        // presenters are bound as well.
        presenters.addAll(new ETransfersBaseManager$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class ManageContactsPresenterBinder extends PresenterField<eTransfersContactsManager> {
        public ManageContactsPresenterBinder() {
            // The tag passed here matches the manager field that bind assigns.
            super("manageContactsPresenter", null, ManageContactsPresenter.class);
        }

        @Override
        public void bind(eTransfersContactsManager target, MvpPresenter presenter) {
            // Writes the package-private field directly, so the target field must stay visible to
            // this package and keep the ManageContactsPresenter type for the cast.
            target.manageContactsPresenter = ((ManageContactsPresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(eTransfersContactsManager target) {
            // Each call builds a new presenter with no input from the target.
            return new ManageContactsPresenter();
        }
    }

    public class AddContactPresenterBinder extends PresenterField<eTransfersContactsManager> {
        public AddContactPresenterBinder() {
            super("addContactPresenter", null, AddContactPresenter.class);
        }

        @Override
        public void bind(eTransfersContactsManager target, MvpPresenter presenter) {
            // Same pattern as the manage binder: the cast must match the type of the
            // addContactPresenter field.
            target.addContactPresenter = ((AddContactPresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(eTransfersContactsManager target) {
            return new AddContactPresenter();
        }
    }

    public class DeleteContactPresenterBinder extends PresenterField<eTransfersContactsManager> {
        public DeleteContactPresenterBinder() {
            super("deleteContactPresenter", null, DeleteContactPresenter.class);
        }

        @Override
        public void bind(eTransfersContactsManager target, MvpPresenter presenter) {
            // The deleteContactPresenter field gets its presenter here, after Moxy has provided or
            // restored it.
            target.deleteContactPresenter = ((DeleteContactPresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(eTransfersContactsManager target) {
            return new DeleteContactPresenter();
        }
    }
}
