/*
 * Supplies Moxy with the two presenters ScheduledPaymentsFragment needs and writes each one into
 * the fragment's package-visible field. getPresenterFields returns one PresenterField per
 * presenter. For each field, Moxy calls providePresenter to get an instance and then bind to
 * assign it to the target fragment.
 */
package ca.com.melvono.celero.pvt.transfers.scheduledOrders;

import com.obledor.android.core.features.presenters.transfer.TransfersPeriodicitiesPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ScheduledPaymentsFragment$$PresentersBinder extends PresenterBinder<ScheduledPaymentsFragment> {

    public ScheduledPaymentsFragment$$PresentersBinder() {
        super();
    }

    public List<PresenterField<? super ScheduledPaymentsFragment>> getPresenterFields() {
        // The list is built fresh on each call, with CustomScheduledOrdersPresenter first and
        // TransfersPeriodicitiesPresenter second.
        List<PresenterField<? super ScheduledPaymentsFragment>> allPresenters = new ArrayList(2);
        allPresenters.add(new CustomScheduledOrdersPresenterBinder());
        allPresenters.add(new TransfersPeriodicitiesPresenterBinder());
        return allPresenters;
    }

    public class CustomScheduledOrdersPresenterBinder extends PresenterField<ScheduledPaymentsFragment> {

        public CustomScheduledOrdersPresenterBinder() {
            // The tag passed first is the same text as the fragment field that bind writes.
            super("customScheduledOrdersPresenter", null, CustomScheduledOrdersPresenter.class);
        }

        public void bind(ScheduledPaymentsFragment target, MvpPresenter presenter) {
            target.customScheduledOrdersPresenter = ((CustomScheduledOrdersPresenter)presenter);
        }

        public MvpPresenter<?> providePresenter(ScheduledPaymentsFragment delegateView) {
            // Makes a new presenter each time it is asked and does not use the fragment argument.
            return new CustomScheduledOrdersPresenter();
        }
    }

    public class TransfersPeriodicitiesPresenterBinder extends PresenterField<ScheduledPaymentsFragment> {

        public TransfersPeriodicitiesPresenterBinder() {
            super("transfersPeriodicitiesPresenter", null, TransfersPeriodicitiesPresenter.class);
        }

        public void bind(ScheduledPaymentsFragment target, MvpPresenter presenter) {
            target.transfersPeriodicitiesPresenter = ((TransfersPeriodicitiesPresenter) presenter);
        }

        public MvpPresenter<?> providePresenter(ScheduledPaymentsFragment delegateView) {
            return new TransfersPeriodicitiesPresenter();
        }
    }
}
