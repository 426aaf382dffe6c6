/*
 * Connects SettingsFragment to its presenter for the Moxy framework. getPresenterFields reports a
 * single PresenterField. That field's providePresenter creates a new
 * SettingsConfigurationsPresenter, and its bind writes the presenter into the fragment's
 * settingsConfigurationsPresenter field.
 */
package ca.com.melvono.celero.pbc;

import com.obledor.android.core.features.presenters.configurations.SettingsConfigurationsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SettingsFragment$$PresentersBinder extends PresenterBinder<SettingsFragment> {

    public class SettingsConfigurationsPresenterBinder extends PresenterField<SettingsFragment> {
        public SettingsConfigurationsPresenterBinder() {
            // The field name, a null tag and the presenter class are handed to PresenterField,
            // which uses them to describe the binding.
            super("settingsConfigurationsPresenter", null, SettingsConfigurationsPresenter.class);
        }

        @Override
        public void bind(SettingsFragment target, MvpPresenter presenter) {
            // The cast requires the presenter handed back by Moxy to be a
            // SettingsConfigurationsPresenter.
            target.settingsConfigurationsPresenter = (SettingsConfigurationsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsFragment target) {
            return new SettingsConfigurationsPresenter<>();
        }
    }

    @Override
    public List<PresenterField<? super SettingsFragment>> getPresenterFields() {
        // The capacity is 1 because the fragment has one injected presenter.
        List<PresenterField<? super SettingsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new SettingsConfigurationsPresenterBinder());
        return presenters;
    }

}
