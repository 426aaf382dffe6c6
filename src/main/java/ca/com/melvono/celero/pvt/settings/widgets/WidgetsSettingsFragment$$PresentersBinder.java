/*
 * Moxy binder that tells the framework which presenters WidgetsSettingsFragment needs and how to
 * create and inject them. getPresenterFields returns one PresenterField per presenter. For each
 * field, providePresenter builds a new instance and bind writes it into the fragment's
 * package-private field. The tag string passed to each constructor names the field it fills.
 */
package ca.com.melvono.celero.pvt.settings.widgets;

import com.obledor.android.core.features.presenters.biometric.DeleteBiometricAccessCodePresenter;
import com.obledor.android.core.features.presenters.biometric.RegisterNewBiometricAccessCodePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class WidgetsSettingsFragment$$PresentersBinder extends PresenterBinder<WidgetsSettingsFragment> {
    public class RegisterNewBiometricAccessCodePresenterBinder extends PresenterField<WidgetsSettingsFragment> {
        public RegisterNewBiometricAccessCodePresenterBinder() {
            super("registerNewBiometricAccessCodePresenter", null, RegisterNewBiometricAccessCodePresenter.class);
        }

        @Override
        public void bind(WidgetsSettingsFragment target, MvpPresenter presenter) {
            // The cast is expected to hold because this field's providePresenter only ever builds
            // a RegisterNewBiometricAccessCodePresenter.
            target.registerNewBiometricAccessCodePresenter = (RegisterNewBiometricAccessCodePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WidgetsSettingsFragment delegateProvider) {
            return new RegisterNewBiometricAccessCodePresenter();
        }
    }

    public class DeleteBiometricAccessCodePresenterBinder extends PresenterField<WidgetsSettingsFragment> {
        public DeleteBiometricAccessCodePresenterBinder() {
            super("deleteBiometricAccessCodePresenter", null, DeleteBiometricAccessCodePresenter.class);
        }

        @Override
        public void bind(WidgetsSettingsFragment target, MvpPresenter presenter) {
            // Same pattern as the register binder: the instance from providePresenter is cast back
            // and stored in the fragment field.
            target.deleteBiometricAccessCodePresenter = (DeleteBiometricAccessCodePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WidgetsSettingsFragment delegateProvider) {
            return new DeleteBiometricAccessCodePresenter();
        }
    }

    @Override
    public List<PresenterField<? super WidgetsSettingsFragment>> getPresenterFields() {
        // Sized for the fragment's two presenter fields; every call builds a new list with new
        // binder objects.
        List<PresenterField<? super WidgetsSettingsFragment>> presenters = new ArrayList(2);
        presenters.add(new RegisterNewBiometricAccessCodePresenterBinder());
        presenters.add(new DeleteBiometricAccessCodePresenterBinder());
        return presenters;
    }
}
