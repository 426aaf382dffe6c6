/*
 * Tells Moxy which presenters a ScheduledOrdersFragment needs and how to fill them in.
 * getPresenterFields returns one PresenterField per injected field. Each field can build a fresh
 * presenter and assign it to the fragment's matching field.
 */
package ca.com.melvono.celero.pvt.transfers.scheduledOrders;

import com.obledor.android.core.features.presenters.transfer.TransfersPeriodicitiesPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ScheduledOrdersFragment$$PresentersBinder extends moxy.PresenterBinder<ca.com.melvono.celero.pvt.transfers.scheduledOrders.ScheduledOrdersFragment> {
    @Override
    public List<PresenterField<? super ca.com.melvono.celero.pvt.transfers.scheduledOrders.ScheduledOrdersFragment>> getPresenterFields() {
        // The capacity of 2 matches the fragment's two @InjectPresenter fields, one binder each.
        List<PresenterField<? super ca.com.melvono.celero.pvt.transfers.scheduledOrders.ScheduledOrdersFragment>> presenterFields = new ArrayList<>(2);

        presenterFields.add(new CustomScheduledOrdersPresenterBinder());
        presenterFields.add(new TransfersPeriodicitiesPresenterBinder());

        return presenterFields;
    }


    public class CustomScheduledOrdersPresenterBinder extends PresenterField<ca.com.melvono.celero.pvt.transfers.scheduledOrders.ScheduledOrdersFragment> {
        public CustomScheduledOrdersPresenterBinder() {
            // The tag string repeats the fragment field's name, and the class argument is the
            // presenter type this binder provides.
            super("customScheduledOrdersPresenter", null, CustomScheduledOrdersPresenter.class);
        }

        @Override
        public void bind(ca.com.melvono.celero.pvt.transfers.scheduledOrders.ScheduledOrdersFragment target, MvpPresenter presenter) {
            // This writes straight to the fragment's field, so that field must stay non-private
            // and keep this type, or the cast fails.
            target.customScheduledOrdersPresenter = (CustomScheduledOrdersPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ca.com.melvono.celero.pvt.transfers.scheduledOrders.ScheduledOrdersFragment target) {
            // Builds a new presenter with no arguments on each call; target is not read.
            return new CustomScheduledOrdersPresenter();
        }
    }

    public class TransfersPeriodicitiesPresenterBinder extends PresenterField<ca.com.melvono.celero.pvt.transfers.scheduledOrders.ScheduledOrdersFragment> {
        public TransfersPeriodicitiesPresenterBinder() {
            super("transfersPeriodicitiesPresenter", null, TransfersPeriodicitiesPresenter.class);
        }

        @Override
        public void bind(ca.com.melvono.celero.pvt.transfers.scheduledOrders.ScheduledOrdersFragment target, MvpPresenter presenter) {
            // This is the same direct field write as above, for the periodicities presenter.
            target.transfersPeriodicitiesPresenter = (TransfersPeriodicitiesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ca.com.melvono.celero.pvt.transfers.scheduledOrders.ScheduledOrdersFragment target) {
            return new TransfersPeriodicitiesPresenter();
        }
    }

}
