/*
 * Supplies the page sequence for the flow over the user's own pending operations. It puts the
 * own-operations first page and the base transaction third page where
 * PendingOperationManagerFragment uses PendingOperationsStep1Fragment and
 * PendingOperationsStep3Fragment, and the second and fourth pages are the same in both flows.
 */
package ca.com.melvono.celero.pvt.pendingOperations;

import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment;
import ca.com.melvono.celero.newbase.pendingOperations.NewBasePendingOperationManagerFragment;

import java.util.ArrayList;
import java.util.List;

public class OwnPendingOperationManagerFragment extends NewBasePendingOperationManagerFragment {

    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        List<Class<? extends NewBaseFragment>> pages = new ArrayList<>();
        pages.add(OwnPendingOperationsStep1Fragment.class);
        pages.add(PendingOperationsStep2Fragment.class);
        pages.add(NewBaseTransactionStep3Fragment.class);
        pages.add(NewBaseTransactionStep4Fragment.class);

        return pages;
    }
}
