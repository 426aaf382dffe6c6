/*
 * Tells the Moxy library how to fill the four @InjectPresenter fields of AlertsManagerFragment.
 * getPresenterFields returns one PresenterField per field. For each field, providePresenter
 * creates a new presenter and bind writes it into the matching fragment field. Each inner binder
 * is tied to a fragment field by name and by assignment, so renaming a field there means changing
 * both the name string and the assignment in its binder here.
 */
package ca.com.melvono.celero.pvt.alerts;

import com.obledor.android.core.features.presenters.alerts.AlertsPresenter;
import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AlertsManagerFragment$$PresentersBinder extends PresenterBinder<ca.com.melvono.celero.pvt.alerts.AlertsManagerFragment> {

    /**
     * Bind presenters with fields
     */
    @Override
    public List<PresenterField<? super ca.com.melvono.celero.pvt.alerts.AlertsManagerFragment>> getPresenterFields() {
        // The capacity of 4 matches the four binders added below. The order of the list is the
        // order in which the fields are reported to Moxy.
        List<PresenterField<? super ca.com.melvono.celero.pvt.alerts.AlertsManagerFragment>> presenters = new ArrayList<>(4);
        
        presenters.add(new AlertsPresenterBinder());
        presenters.add(new AlertContactInfoPresenterBinder());
        presenters.add(new RegisterExternalAlertsPresenterBinder());
        presenters.add(new ContentGroupPresenterBinder());

        return presenters;
    }

    public class AlertsPresenterBinder extends PresenterField<ca.com.melvono.celero.pvt.alerts.AlertsManagerFragment> {
        public AlertsPresenterBinder() {
            // Passes the fragment field name, a null tag and the presenter class. The name must
            // match the field that bind assigns.
            super("alertsPresenter", null, AlertsPresenter.class);
        }

        @Override
        public void bind(ca.com.melvono.celero.pvt.alerts.AlertsManagerFragment target, MvpPresenter presenter) {
            // The unchecked cast relies on the presenter handed in being the one providePresenter
            // built for this field, so the type must match the declared field type.
            target.alertsPresenter = (AlertsPresenter) presenter;
        }

        /**
         * When init Moxy and binds this presenter field, we need to provide the instance of presenter
         */
        @Override
        public MvpPresenter<?> providePresenter(ca.com.melvono.celero.pvt.alerts.AlertsManagerFragment target) {
            // Builds with no arguments and ignores the target, so every presenter starts without
            // any state taken from the fragment. The three binders below follow the same pattern.
            return new AlertsPresenter<>();
        }
    }

    public class AlertContactInfoPresenterBinder extends PresenterField<ca.com.melvono.celero.pvt.alerts.AlertsManagerFragment> {
        public AlertContactInfoPresenterBinder() {
            super("alertContactInfoPresenter", null, AlertContactInfoPresenter.class);
        }

        @Override
        public void bind(ca.com.melvono.celero.pvt.alerts.AlertsManagerFragment target, MvpPresenter presenter) {
            // The field is package-private in the fragment, which is what lets this binder in the
            // same package assign it directly.
            target.alertContactInfoPresenter = (AlertContactInfoPresenter) presenter;
        }

        /**
         * When init Moxy and binds this presenter field, we need to provide the instance of presenter
         */
        @Override
        public MvpPresenter<?> providePresenter(ca.com.melvono.celero.pvt.alerts.AlertsManagerFragment target) {
            return new AlertContactInfoPresenter();
        }
    }

    public class RegisterExternalAlertsPresenterBinder extends PresenterField<ca.com.melvono.celero.pvt.alerts.AlertsManagerFragment> {
        public RegisterExternalAlertsPresenterBinder() {
            super("registerExternalAlertsPresenter", null, RegisterExternalAlertsPresenter.class);
        }

        @Override
        public void bind(ca.com.melvono.celero.pvt.alerts.AlertsManagerFragment target, MvpPresenter presenter) {
            target.registerExternalAlertsPresenter = (RegisterExternalAlertsPresenter) presenter;
        }

        /**
         * When init Moxy and binds this presenter field, we need to provide the instance of presenter
         */
        @Override
        public MvpPresenter<?> providePresenter(ca.com.melvono.celero.pvt.alerts.AlertsManagerFragment target) {
            return new RegisterExternalAlertsPresenter();
        }
    }

    public class ContentGroupPresenterBinder extends PresenterField<ca.com.melvono.celero.pvt.alerts.AlertsManagerFragment> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(ca.com.melvono.celero.pvt.alerts.AlertsManagerFragment target, MvpPresenter presenter) {
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        /**
         * When init Moxy and binds this presenter field, we need to provide the instance of presenter
         */
        @Override
        public MvpPresenter<?> providePresenter(ca.com.melvono.celero.pvt.alerts.AlertsManagerFragment target) {
            return new ContentGroupPresenter<>();
        }
    }
}
