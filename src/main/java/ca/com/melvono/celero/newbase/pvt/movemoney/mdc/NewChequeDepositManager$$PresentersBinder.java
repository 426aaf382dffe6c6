/*
 * Tells Moxy how to inject the two presenters that NewChequeDepositManager declares with
 * @InjectPresenter. getPresenterFields returns one field descriptor for each of those presenters,
 * then appends the descriptors from the parent fragment's binder so that the superclass presenters
 * are bound as well. Each descriptor names its field, creates a new presenter when asked, and
 * assigns the presenter it is handed back into the target's field.
 */
package ca.com.melvono.celero.newbase.pvt.movemoney.mdc;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.newbase.pendingOperations.NewBasePendingOperationManagerFragment$$PresentersBinder;
import ca.com.melvono.celero.pvt.chequeDeposit.service.ConfirmMDCPresenter;
import ca.com.melvono.celero.pvt.chequeDeposit.service.CustomerProductsMDCPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class NewChequeDepositManager$$PresentersBinder extends PresenterBinder<NewChequeDepositManager> {
    @NonNull
    @Override
    public List<PresenterField<? super NewChequeDepositManager>> getPresenterFields() {
        // The capacity of 2 covers this class's own two fields; addAll grows the list when the
        // parent binder contributes more.
        List<PresenterField<? super NewChequeDepositManager>> fieldList = new ArrayList<>(2);
        fieldList.add(new NewChequeDepositManager$$PresentersBinder.ProductsPresenterBinder());
        fieldList.add(new NewChequeDepositManager$$PresentersBinder.ConfirmMDCPresenterBinder());
        fieldList.addAll(new NewBasePendingOperationManagerFragment$$PresentersBinder().getPresenterFields());
        return fieldList;
    }

    public class ProductsPresenterBinder extends PresenterField<NewChequeDepositManager> {
        public ProductsPresenterBinder() {
            super("productsPresenter", null, CustomerProductsMDCPresenter.class);
        }

        public void bind(@NonNull NewChequeDepositManager target, @NonNull MvpPresenter presenter) {
            // The cast holds because providePresenter below always returns this type. The target
            // field has to stay package-visible for this assignment to compile.
            target.productsPresenter = (CustomerProductsMDCPresenter)presenter;
        }

        @NonNull
        public MvpPresenter<?> providePresenter(@NonNull NewChequeDepositManager delegateView) {
            return new CustomerProductsMDCPresenter();
        }
    }

    public class ConfirmMDCPresenterBinder extends PresenterField<NewChequeDepositManager> {
        public ConfirmMDCPresenterBinder() {
            super("confirmMDCPresenter", null, ConfirmMDCPresenter.class);
        }

        public void bind(@NonNull NewChequeDepositManager target, @NonNull MvpPresenter presenter) {
            target.confirmMDCPresenter = (ConfirmMDCPresenter)presenter;
        }

        @NonNull
        public MvpPresenter<?> providePresenter(@NonNull NewChequeDepositManager delegateView) {
            return new ConfirmMDCPresenter();
        }
    }
}
