/*
 * Hands Moxy the two presenter fields of PasswordRecoveryStep1Fragment, one for
 * UpdateContactInfoPresenter and one for GenericTablePresenter. Each nested field creates its
 * presenter with a plain no-argument constructor in providePresenter. Its bind method then casts
 * the presenter Moxy passes back and stores it in the fragment field of the same name.
 */
package ca.com.melvono.celero.pbc.passwordRecovery;

import ca.com.melvono.celero.pbc.genericTable.GenericTablePresenter;
import ca.com.melvono.celero.pbc.passwordRecovery.service.UpdateContactInfoPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PasswordRecoveryStep1Fragment$$PresentersBinder extends PresenterBinder<PasswordRecoveryStep1Fragment> {
    @Override
    public List<PresenterField<? super PasswordRecoveryStep1Fragment>> getPresenterFields() {
        // The list is sized for the two fields added below, and it is rebuilt on every call.
        List<PresenterField<? super PasswordRecoveryStep1Fragment>> targets = new ArrayList<>(2);
        targets.add(new GenericTablePresenterBinder());
        targets.add(new UpdateContactInfoPresenterBinder());
        return targets;
    }

    public class UpdateContactInfoPresenterBinder extends PresenterField<PasswordRecoveryStep1Fragment> {
        public UpdateContactInfoPresenterBinder() {
            // The first argument is the tag that names this presenter field.
            super("updateContactInfoPresenter", null, UpdateContactInfoPresenter.class);
        }

        @Override
        public void bind(PasswordRecoveryStep1Fragment target, MvpPresenter presenter) {
            // The cast holds only if Moxy passes the presenter that providePresenter created for
            // this field.
            target.updateContactInfoPresenter = (UpdateContactInfoPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PasswordRecoveryStep1Fragment target) {
            return new UpdateContactInfoPresenter();
        }
    }

    public class GenericTablePresenterBinder extends PresenterField<PasswordRecoveryStep1Fragment> {
        public GenericTablePresenterBinder() {
            super("genericTablePresenter", null, GenericTablePresenter.class);
        }

        @Override
        public void bind(PasswordRecoveryStep1Fragment target, MvpPresenter presenter) {
            // The field is package-private on the fragment, which lets this binder in the same
            // package assign it directly.
            target.genericTablePresenter = (GenericTablePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PasswordRecoveryStep1Fragment target) {
            return new GenericTablePresenter();
        }
    }
}
