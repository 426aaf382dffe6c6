/*
 * Tells Moxy which presenters to create and inject into the pending-operations fragment. There are
 * two field descriptors, one for the products presenter and one for the pending-operations
 * presenter. Each descriptor names its target field, builds a fresh presenter and assigns it with
 * a cast. getPresenterFields lists these two first and then appends the fields reported by the
 * parent fragment's binder, so presenters declared on the superclass are bound as well. The
 * descriptors write the fragment's package-private fields directly, so this class must stay in the
 * fragment's package.
 */
package ca.com.melvono.celero.newbase.pendingOperations;

import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment$$PresentersBinder;

import com.obledor.android.core.features.presenters.operation.pendingOperations.PendingOperationsManagementPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class NewBasePendingOperationManagerFragment$$PresentersBinder extends PresenterBinder<NewBasePendingOperationManagerFragment> {
    @Override
    public List<PresenterField<? super NewBasePendingOperationManagerFragment>> getPresenterFields() {
        // The capacity of 2 is only a starting size; the addAll below grows the list to hold the
        // parent's fields.
        List<PresenterField<? super NewBasePendingOperationManagerFragment>> list = new ArrayList<>(2);

        list.add(new ProductsPresenterBinder());
        list.add(new PresenterPendingOperationsBinder());

        // Without this call, the presenters injected into NewBaseTransactionManagerFragment would
        // stay null for this subclass.
        list.addAll(new NewBaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());

        return list;
    }

    public class ProductsPresenterBinder extends PresenterField<NewBasePendingOperationManagerFragment> {
        public ProductsPresenterBinder() {
            // Registers the descriptor under the fragment's field name and the presenter class it
            // provides.
            super("productsPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(NewBasePendingOperationManagerFragment target, MvpPresenter presenter) {
            // The cast holds as long as Moxy hands back the presenter that providePresenter of
            // this same descriptor created.
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewBasePendingOperationManagerFragment target) {
            // Reads nothing from the target, so every presenter starts from the same default
            // state.
            return new ProductsPresenter();
        }
    }

    public class PresenterPendingOperationsBinder extends PresenterField<NewBasePendingOperationManagerFragment> {
        public PresenterPendingOperationsBinder() {
            super("presenterPendingOperations", null, PendingOperationsManagementPresenter.class);
        }

        @Override
        public void bind(NewBasePendingOperationManagerFragment target, MvpPresenter presenter) {
            target.presenterPendingOperations = (PendingOperationsManagementPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewBasePendingOperationManagerFragment target) {
            return new PendingOperationsManagementPresenter();
        }
    }
}
