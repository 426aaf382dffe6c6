/*
 * Supplies the presenter library with the four presenters used by FirstTimeLoginStep3Fragment and
 * how each reaches the fragment. getPresenterFields returns one field object per presenter. For
 * each one, providePresenter creates the instance and bind stores it into the matching fragment
 * field. The library decides when these two calls happen.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin;

import ca.com.melvono.celero.pbc.genericTable.GenericTablePresenter;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactPresenter;
import ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailPresenter;
import ca.com.melvono.celero.pbc.validateContact.validateMobile.ValidateMobilePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FirstTimeLoginStep3Fragment$$PresentersBinder extends PresenterBinder<FirstTimeLoginStep3Fragment> {

    @Override
    public List<PresenterField<? super FirstTimeLoginStep3Fragment>> getPresenterFields() {
        // The capacity of 4 matches the four field objects added below.
        List<PresenterField<? super FirstTimeLoginStep3Fragment>> presenters = new ArrayList<>(4);

        presenters.add(new GenericTablePresenterBinder());
        presenters.add(new ValidateContactPresenterBinder());
        presenters.add(new ValidateEmailPresenterBinder());
        presenters.add(new ValidateMobilePresenterBinder());

        return presenters;
    }

    /**
     * Describes the genericTablePresenter field by its tag and presenter class; the middle
     * constructor argument is passed as null.
     */
    public class GenericTablePresenterBinder extends PresenterField<FirstTimeLoginStep3Fragment> {
        public GenericTablePresenterBinder() {
            super(
                "genericTablePresenter", 
                null, 
                GenericTablePresenter.class
            );
        }

        @Override
        public void bind(FirstTimeLoginStep3Fragment target, MvpPresenter presenter) {
            // This writes the fragment field directly, which only works because that field is
            // package-private in the same package. Making it private would break this assignment.
            target.genericTablePresenter = (GenericTablePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FirstTimeLoginStep3Fragment delegate) {
            // Each call creates a new presenter with no arguments; nothing from the fragment is
            // passed in.
            return new GenericTablePresenter();
        }
    }

    /**
     * Same pattern as the table binder, for the validateContactPresenter field.
     */
    public class ValidateContactPresenterBinder extends PresenterField<FirstTimeLoginStep3Fragment> {
        public ValidateContactPresenterBinder() {
            super(
                "validateContactPresenter", 
                null, 
                ValidateContactPresenter.class
            );
        }

        @Override
        public void bind(FirstTimeLoginStep3Fragment target, MvpPresenter presenter) {
            target.validateContactPresenter = (ValidateContactPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FirstTimeLoginStep3Fragment delegate) {
            return new ValidateContactPresenter();
        }
    }

    /**
     * Same pattern for the validateEmailPresenter field; the cast in bind assumes the library
     * passes back the instance that providePresenter created.
     */
    public class ValidateEmailPresenterBinder extends PresenterField<FirstTimeLoginStep3Fragment> {
        public ValidateEmailPresenterBinder() {
            super(
                "validateEmailPresenter", 
                null, 
                ValidateEmailPresenter.class
            );
        }

        @Override
        public void bind(FirstTimeLoginStep3Fragment target, MvpPresenter presenter) {
            target.validateEmailPresenter = (ValidateEmailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FirstTimeLoginStep3Fragment delegate) {
            return new ValidateEmailPresenter();
        }
    }

    /**
     * Same pattern for the validateMobilePresenter field, which is the last of the four entries in
     * the list.
     */
    public class ValidateMobilePresenterBinder extends PresenterField<FirstTimeLoginStep3Fragment> {
        public ValidateMobilePresenterBinder() {
            super(
                "validateMobilePresenter", 
                null, 
                ValidateMobilePresenter.class
            );
        }

        @Override
        public void bind(FirstTimeLoginStep3Fragment target, MvpPresenter presenter) {
            target.validateMobilePresenter = (ValidateMobilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FirstTimeLoginStep3Fragment delegate) {
            return new ValidateMobilePresenter();
        }
    }
}
