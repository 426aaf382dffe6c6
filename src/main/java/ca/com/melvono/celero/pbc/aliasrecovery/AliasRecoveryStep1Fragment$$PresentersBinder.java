/*
 * Supplies the Moxy presenter bindings for AliasRecoveryStep1Fragment. getPresenterFields returns
 * one PresenterField per injected presenter. Through that field Moxy can create the presenter with
 * providePresenter and write it into the fragment with bind. The fragment calls all four
 * presenters straight after super.onCreate, so they must be bound by that point.
 */
package ca.com.melvono.celero.pbc.aliasrecovery;

import ca.com.melvono.celero.pbc.aliasrecovery.services.aliasusername.RecoverUsernameByContactPresenter;
import ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername.ValidateRecoverUsernamePresenter;
import ca.com.melvono.celero.pbc.genericTable.GenericTablePresenter;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

@SuppressWarnings("ALL")
public class AliasRecoveryStep1Fragment$$PresentersBinder extends PresenterBinder<AliasRecoveryStep1Fragment> {
    /**
     * Each binder passes the fragment's field name, a null second argument and the presenter class
     * to PresenterField. The fragment field it writes must stay non-private, because bind assigns
     * it directly from this class.
     */
    public class GenericTablePresenterBinder extends PresenterField<AliasRecoveryStep1Fragment> {
        public GenericTablePresenterBinder() {
            super("genericTablePresenter", null, GenericTablePresenter.class);
        }

        @Override
        public void bind(AliasRecoveryStep1Fragment target, MvpPresenter presenter) {
            // The cast relies on Moxy handing back the presenter that providePresenter built for
            // this field. A presenter of another type would throw ClassCastException here.
            target.genericTablePresenter = (GenericTablePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AliasRecoveryStep1Fragment target) {
            // Builds a new presenter on each call and ignores the target fragment, so the
            // presenter gets no constructor state from the fragment.
            return new GenericTablePresenter();
        }
    }
    public class ContentGroupPresenterBinder extends PresenterField<AliasRecoveryStep1Fragment> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(AliasRecoveryStep1Fragment target, MvpPresenter presenter) {
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AliasRecoveryStep1Fragment target) {
            // ContentGroupPresenter is generic. The diamond lets it be built without a type
            // argument, matching the raw field type in the fragment.
            return new ContentGroupPresenter<>();
        }
    }
    public class ValidateRecoverUsernamePresenterBinder extends PresenterField<AliasRecoveryStep1Fragment> {
        public ValidateRecoverUsernamePresenterBinder() {
            super("validateRecoverUsernamePresenter", null, ValidateRecoverUsernamePresenter.class);
        }

        @Override
        public void bind(AliasRecoveryStep1Fragment target, MvpPresenter presenter) {
            target.validateRecoverUsernamePresenter = (ValidateRecoverUsernamePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AliasRecoveryStep1Fragment target) {
            return new ValidateRecoverUsernamePresenter();
        }
    }
    public class RecoverUsernameByContactPresenterBinder extends PresenterField<AliasRecoveryStep1Fragment> {
        public RecoverUsernameByContactPresenterBinder() {
            super("recoverUsernameByContactPresenter", null, RecoverUsernameByContactPresenter.class);
        }

        @Override
        public void bind(AliasRecoveryStep1Fragment target, MvpPresenter presenter) {
            target.recoverUsernameByContactPresenter = (RecoverUsernameByContactPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AliasRecoveryStep1Fragment target) {
            return new RecoverUsernameByContactPresenter();
        }
    }

    @Override
    public List<PresenterField<? super AliasRecoveryStep1Fragment>> getPresenterFields() {
        // The capacity of 4 matches the four binders added below. A new @InjectPresenter field in
        // the fragment needs its own binder class and a matching add here.
        List<PresenterField<? super AliasRecoveryStep1Fragment>> presenters = new ArrayList<>(4);
        presenters.add(new ContentGroupPresenterBinder());
        presenters.add(new GenericTablePresenterBinder());
        presenters.add(new ValidateRecoverUsernamePresenterBinder());
        presenters.add(new RecoverUsernameByContactPresenterBinder());
        return presenters;
    }
}
