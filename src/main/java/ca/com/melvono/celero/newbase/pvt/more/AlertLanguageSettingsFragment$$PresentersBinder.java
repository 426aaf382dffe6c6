/*
 * Tells Moxy which presenters AlertLanguageSettingsFragment needs and how to supply them.
 * getPresenterFields returns one field descriptor per presenter. Each descriptor names the target
 * field and the presenter class, builds a new presenter on request, and writes the presenter it is
 * given into the fragment's package-visible field.
 */
package ca.com.melvono.celero.newbase.pvt.more;

import com.obledor.android.core.features.presenters.cultures.CulturesPresenter;
import com.obledor.android.core.features.presenters.generalSettings.AlertCustomerDataPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AlertLanguageSettingsFragment$$PresentersBinder extends PresenterBinder<AlertLanguageSettingsFragment> {

    @Override
    public List<PresenterField<? super AlertLanguageSettingsFragment>> getPresenterFields() {
        // The capacity of 2 matches the two descriptors added below, and Moxy receives them in
        // this order.
        List<PresenterField<? super AlertLanguageSettingsFragment>> list = new ArrayList<>(2);
        list.add(new CulturesPresenterBinder());
        list.add(new AlertCustomerDataPresenterBinder());
        return list;
    }

    /**
     * Names the culturesPresenter field and passes null as the second constructor argument, the
     * same as the other descriptor.
     */
    public class CulturesPresenterBinder extends PresenterField<AlertLanguageSettingsFragment> {

        public CulturesPresenterBinder() {
            super("culturesPresenter", null, CulturesPresenter.class);
        }

        @Override
        public void bind(AlertLanguageSettingsFragment target, MvpPresenter presenter) {
            // The cast expects a CulturesPresenter, which is what providePresenter below creates;
            // any other presenter type would throw ClassCastException.
            target.culturesPresenter = (CulturesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AlertLanguageSettingsFragment target) {
            // The target is ignored, so the new presenter is built with no arguments and takes
            // none of the fragment's state.
            return new CulturesPresenter();
        }
    }

    public class AlertCustomerDataPresenterBinder extends PresenterField<AlertLanguageSettingsFragment> {

        public AlertCustomerDataPresenterBinder() {
            super("alertCustomerDataPresenter", null, AlertCustomerDataPresenter.class);
        }

        @Override
        public void bind(AlertLanguageSettingsFragment target, MvpPresenter presenter) {
            // This writes straight to the fragment field, which is why that field cannot be
            // private.
            target.alertCustomerDataPresenter = (AlertCustomerDataPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AlertLanguageSettingsFragment target) {
            return new AlertCustomerDataPresenter();
        }
    }
}
