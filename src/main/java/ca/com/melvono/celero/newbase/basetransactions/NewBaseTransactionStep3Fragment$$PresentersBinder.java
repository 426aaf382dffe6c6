/*
 * Supplies and attaches the fragment's single UserCredentialPresenter for the Moxy presenter
 * framework. getPresenterFields returns one field descriptor. Its providePresenter builds the
 * presenter, and bind casts the presenter it is given and stores it in the fragment's
 * userCredentialPresenter field.
 */
package ca.com.melvono.celero.newbase.basetransactions;

import ca.com.melvono.celero.pvt.etransfers.transaction.otp.UserCredentialPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class NewBaseTransactionStep3Fragment$$PresentersBinder extends PresenterBinder<NewBaseTransactionStep3Fragment> {

    @Override
    public List<PresenterField<? super NewBaseTransactionStep3Fragment>> getPresenterFields() {
        ArrayList<PresenterField<? super NewBaseTransactionStep3Fragment>> presenters
                = new ArrayList<>(1);
        presenters.add(new UserCredentialPresenterBinder());
        return presenters;
    }

    public class UserCredentialPresenterBinder extends PresenterField<NewBaseTransactionStep3Fragment> {

        public UserCredentialPresenterBinder() {
            // The tag string names the fragment field that bind fills in.
            super("userCredentialPresenter", null,
                    UserCredentialPresenter.class);
        }

        @Override
        public void bind(ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment target, MvpPresenter presenter) {
            ((NewBaseTransactionStep3Fragment) target).userCredentialPresenter =
                    (UserCredentialPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment target) {
            // Returns a new instance on each call and never reads the target.
            return new UserCredentialPresenter();
        }
    }

}
