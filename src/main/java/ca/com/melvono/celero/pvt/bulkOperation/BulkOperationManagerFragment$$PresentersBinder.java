/*
 * Tells Moxy which presenters to attach to BulkOperationManagerFragment. It lists one field binder
 * for presenterPendingOperations and then appends every field binder of the parent fragment's
 * binder, so the parent's presenters are bound as well. Each time Moxy asks, the field binder
 * creates a new PendingOperationsManagementPresenter and writes it into the fragment's field.
 */
package ca.com.melvono.celero.pvt.bulkOperation;

import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment$$PresentersBinder;

import com.obledor.android.core.features.presenters.operation.pendingOperations.PendingOperationsManagementPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class BulkOperationManagerFragment$$PresentersBinder extends PresenterBinder<BulkOperationManagerFragment> {

    @Override
    public List<PresenterField<? super BulkOperationManagerFragment>> getPresenterFields() {
        List<PresenterField<? super BulkOperationManagerFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterPendingOperationsBinder());
        presenters.addAll(new NewBaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    /**
     * Binds under the tag "presenterPendingOperations". The presenter arrives as MvpPresenter and
     * is cast back, so the declared class must match the fragment field's type.
     */
    public class PresenterPendingOperationsBinder extends PresenterField<BulkOperationManagerFragment> {
        public PresenterPendingOperationsBinder() {
            super("presenterPendingOperations", null, PendingOperationsManagementPresenter.class);
        }

        @Override
        public void bind(BulkOperationManagerFragment target, MvpPresenter presenter) {
            target.presenterPendingOperations = (PendingOperationsManagementPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BulkOperationManagerFragment delegateView) {
            return new PendingOperationsManagementPresenter();
        }
    }
}
