/*
 * Supplies Moxy with the single presenter field of FinancialOverviewFragment. Moxy asks
 * getPresenterFields for the field list, uses providePresenter to create an
 * IntegratedPositionPresenter, and then calls bind to store that presenter in the fragment's
 * integratedPositionPresenter field.
 */
package ca.com.melvono.celero.pvt.financialOverview;

import com.obledor.android.core.features.presenters.integratedPosition.IntegratedPositionPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FinancialOverviewFragment$$PresentersBinder extends PresenterBinder<FinancialOverviewFragment> {

    /**
     * Describes one injectable field to Moxy. It is built from the field name and the presenter
     * class, with null passed as the second argument.
     */
    public class IntegratedPositionPresenterBinder extends PresenterField<FinancialOverviewFragment> {
        public IntegratedPositionPresenterBinder() {
            super("integratedPositionPresenter", null, IntegratedPositionPresenter.class);
        }

        @Override
        public void bind(FinancialOverviewFragment target, MvpPresenter presenter) {
            // The presenter arrives as a raw MvpPresenter, so it is cast here. The assignment
            // works because the target field is package-private and this binder is in the same
            // package.
            target.integratedPositionPresenter = (IntegratedPositionPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FinancialOverviewFragment target) {
            // A new presenter is created on each call, with no constructor arguments.
            return new IntegratedPositionPresenter<>();
        }
    }

    @Override
    public List<PresenterField<? super FinancialOverviewFragment>> getPresenterFields() {
        // The capacity is 1 because the fragment has exactly one @InjectPresenter field.
        List<PresenterField<? super FinancialOverviewFragment>> presenters = new ArrayList<>(1);
        presenters.add(new IntegratedPositionPresenterBinder());
        return presenters;
    }
}
