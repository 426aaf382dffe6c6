/*
 * Configures the pending-operations list for the user's own operations with two tabs, my pending
 * and not executed. Tab ids, titles, empty-state resources and list setup all switch on the same
 * two constants, so a new tab needs a case in each of those methods. Picking an item opens the
 * cancel dialog on either tab, and isOwnOperation reports true.
 */
package ca.com.melvono.celero.pvt.pendingOperations;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.controller.TabFragmentControllerPhone;

import com.obledor.android.core.model.network.objects.operations.Operation;

import java.util.ArrayList;
import java.util.List;

public class OwnPendingOperationsStep1Fragment extends PendingOperationsFragment {

    /**
     * Page ids double as positions: generateTabInfo inserts and getTitlesList appends each tab at
     * the index equal to its id.
     */
    private static final int MY_PENDING_TAB = 0;
    private static final int NOT_EXECUTED_TAB = 1;


    public static OwnPendingOperationsStep1Fragment newInstance() {
        return new OwnPendingOperationsStep1Fragment();
    }

    @Override
    protected boolean checkAccountTypeAuthorization() {
        return false;
    }

    @Override
    protected void generateTabInfo(ArrayList<PendingOperationsTabInfo> tabsInfoList) {
        tabsInfoList.add(0, new PendingOperationsTabInfo(1, MY_PENDING_TAB));
        tabsInfoList.add(1, new PendingOperationsTabInfo(1, NOT_EXECUTED_TAB));
    }

    @Override
    String getActionBarTitle() {
        return getString(R.string.main_menu_overview_my_pending_operations);
    }

    @Override
    protected int getEmptyViewIcon(int selectedTabIndex) {
        switch (selectedTabIndex) {
            case MY_PENDING_TAB:
                return R.drawable.empty_pending_thirdparty;
            case NOT_EXECUTED_TAB:
                return R.drawable.empty_pending_cancelled;
            default:
                // Unknown tab ids yield -1 instead of a resource id, the same fallback used by the
                // title and message lookups.
                return -1;
        }
    }

    @Override
    protected int getEmptyViewTitle(int selectedTabIndex) {
        switch (selectedTabIndex) {
            case MY_PENDING_TAB:
                return R.string.ownPendingOperations_emptyMyPendingsTitle;
            case NOT_EXECUTED_TAB:
                // The not-executed tab takes its title from element 0 and its message from element
                // 1 of the array returned by getEmptyViewMessageWithFilter.
                return getEmptyViewMessageWithFilter()[0];
            default:
                return -1;
        }
    }

    @Override
    protected int getEmptyViewMessage(int selectedTabIndex) {
        switch (selectedTabIndex) {
            case MY_PENDING_TAB:
                return R.string.ownPendingOperations_emptyMyPendingsMessage;
            case NOT_EXECUTED_TAB:
                return getEmptyViewMessageWithFilter()[1];
            default:
                return -1;
        }
    }

    @Override
    ArrayList<TabFragmentControllerPhone.TabFragmentItem> getTitlesList(boolean notExecutedHasDot) {
        ArrayList<TabFragmentControllerPhone.TabFragmentItem> titles = new ArrayList<>();
        titles.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.pending_operations_tab_my_pending));
        // Only the not-executed title carries the dot flag, and list order must follow the ids, 0
        // then 1.
        titles.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.pending_operations_tab_not_executed, notExecutedHasDot));
        return titles;
    }

    @Override
    void selectedTabInfo(List<Operation> operationsList, int selectedTab) {
        switch (selectedTab) {
            case MY_PENDING_TAB:
                // The own-pending list is set up with false, the value the three-tab variant uses
                // for its third-party tab. An id outside the two cases leaves the list untouched
                // because there is no default.
                super.setupAuthorizationList(operationsList, false);
                break;
            case NOT_EXECUTED_TAB:
                super.setupNotExecutedList(operationsList);
                break;
        }
    }

    @Override
    int getNotExecutedTab() {
        return NOT_EXECUTED_TAB;
    }

    @Override
    void showDialogItemSelected(Operation operation, int selectedTabPageId) {
        showCancelDialog(operation);
    }

    @Override
    protected boolean isOwnOperation() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



}
