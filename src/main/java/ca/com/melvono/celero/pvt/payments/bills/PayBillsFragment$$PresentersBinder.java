/*
 * Lets the Moxy library fill the three presenter fields of PayBillsFragment. getPresenterFields
 * returns one PresenterField per presenter, and each field can create a fresh presenter and assign
 * it into the matching fragment field. Each inner binder names its field as a string and its
 * presenter class, so the string must keep matching the fragment field it writes.
 */
package ca.com.melvono.celero.pvt.payments.bills;

import ca.com.melvono.celero.pbc.genericTable.GenericTablePresenter;
import ca.com.melvono.celero.pvt.payments.managePayees.ManagePayeesPresenter;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PayBillsFragment$$PresentersBinder extends PresenterBinder<PayBillsFragment> {
    /**
     * Supplies the fragment's managePayeesPresenter. bind casts whatever presenter Moxy hands
     * back, so the class passed to super must match the field's type or the cast fails.
     */
    public class ManagePayeesPresenterBinder extends PresenterField<PayBillsFragment> {
        public ManagePayeesPresenterBinder() {
            super("managePayeesPresenter", null, ManagePayeesPresenter.class);
        }

        @Override
        public void bind(PayBillsFragment target, MvpPresenter presenter) {
            target.managePayeesPresenter = (ManagePayeesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PayBillsFragment target) {
            // Creates a new presenter with no constructor arguments and nothing taken from the
            // target.
            return new ManagePayeesPresenter();
        }
    }

    public class GenericTablePresenterBinder extends PresenterField<PayBillsFragment> {
        public GenericTablePresenterBinder() {
            super("genericTablePresenter", null, GenericTablePresenter.class);
        }

        @Override
        public void bind(PayBillsFragment target, MvpPresenter presenter) {
            target.genericTablePresenter = (GenericTablePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PayBillsFragment target) {
            return new GenericTablePresenter();
        }
    }

    /**
     * Same pattern as the other two binders, for the content group presenter that loads the
     * Umbraco header and confirmation text.
     */
    public class ContentGroupPresenterBinder extends PresenterField<PayBillsFragment> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(PayBillsFragment target, MvpPresenter presenter) {
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PayBillsFragment target) {
            return new ContentGroupPresenter();
        }
    }

    @Override
    public List<PresenterField<? super PayBillsFragment>> getPresenterFields() {
        // Sized for the three binders. Each call builds new binder objects, in the same order as
        // the presenters are declared here.
        List<PresenterField<? super PayBillsFragment>> presenters = new ArrayList<>(3);
        presenters.add(new ManagePayeesPresenterBinder());
        presenters.add(new GenericTablePresenterBinder());
        presenters.add(new ContentGroupPresenterBinder());
        return presenters;
    }
}
