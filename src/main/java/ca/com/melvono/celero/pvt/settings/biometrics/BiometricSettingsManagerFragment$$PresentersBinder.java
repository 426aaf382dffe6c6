/*
 * Tells Moxy how to create and inject the fragment's single presenter. getPresenterFields returns
 * one field binder; Moxy asks it for a new BiometricSettingsManagerPresenter through
 * providePresenter, then hands that instance to bind, which writes it into the fragment's
 * biometricSettingsManagerPresenter field.
 */
package ca.com.melvono.celero.pvt.settings.biometrics;

import com.obledor.android.core.features.presenters.biometric.BiometricSettingsManagerPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class BiometricSettingsManagerFragment$$PresentersBinder extends PresenterBinder<BiometricSettingsManagerFragment> {

    @Override
    public List<PresenterField<? super BiometricSettingsManagerFragment>> getPresenterFields() {
        List<PresenterField<? super BiometricSettingsManagerFragment>> list = new ArrayList(1);
        // The list holds exactly one entry because the fragment has one injected presenter field.
        list.add(new BiometricSettingsManagerPresenterBinder());

        return list;
    }

    public class BiometricSettingsManagerPresenterBinder extends PresenterField<BiometricSettingsManagerFragment> {

        public BiometricSettingsManagerPresenterBinder() {
            // The string names the fragment field, and the class tells Moxy which presenter type
            // this binder produces.
            super("biometricSettingsManagerPresenter", null, BiometricSettingsManagerPresenter.class);
        }

        @Override // moxy.presenter.PresenterField
        public MvpPresenter<?> providePresenter(BiometricSettingsManagerFragment delegated) {
            return new BiometricSettingsManagerPresenter();
        }

        @Override // moxy.presenter.PresenterField
        public void bind(BiometricSettingsManagerFragment delegated, MvpPresenter presenter) {
            // The cast and direct write need the fragment field to be non-private and typed as
            // BiometricSettingsManagerPresenter.
            delegated.biometricSettingsManagerPresenter = (BiometricSettingsManagerPresenter) presenter;
        }
    }
}
