/*
 * Supplies the page sequence for the general pending-operations flow, using its own first and
 * third pages where OwnPendingOperationManagerFragment uses the own-operations first page and the
 * base third page; the second and fourth pages are the same in both flows.
 */
package ca.com.melvono.celero.pvt.pendingOperations;

import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment;
import ca.com.melvono.celero.newbase.pendingOperations.NewBasePendingOperationManagerFragment;

import java.util.ArrayList;
import java.util.List;

public class PendingOperationManagerFragment extends NewBasePendingOperationManagerFragment {

    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        List<Class<? extends NewBaseFragment>> pages = new ArrayList<>();
        pages.add(PendingOperationsStep1Fragment.class);
        pages.add(PendingOperationsStep2Fragment.class);
        pages.add(PendingOperationsStep3Fragment.class);
        pages.add(NewBaseTransactionStep4Fragment.class);

        return pages;
    }
}
