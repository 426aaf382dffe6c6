/*
 * Configures the pending-operations list with three tabs: operations awaiting the user's approval,
 * third-party operations and not-executed ones. Each tab id chooses, through parallel switches,
 * its empty-state icon, title and message, its list setup and the action offered when an item is
 * picked. Only the approval tab passes the account-type authorization check and opens the
 * approve/cancel actions dialog; third-party items open the cancel dialog and not-executed items
 * open nothing.
 */
package ca.com.melvono.celero.pvt.pendingOperations;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.controller.TabFragmentControllerPhone;

import com.obledor.android.core.model.network.objects.operations.Operation;

import java.util.ArrayList;
import java.util.List;

public class PendingOperationsStep1Fragment extends PendingOperationsFragment {

    /**
     * Ids equal tab positions: generateTabInfo inserts and getTitlesList appends in this order, so
     * reordering needs both changed.
     */
    private static final int OWN_AUTHORIZATION_TAB = 0;
    private static final int THIRDPARTY_AUTHORIZATION_TAB = 1;
    private static final int NOT_EXECUTED_TAB = 2;


    @Override
    protected boolean checkAccountTypeAuthorization() {
        // The result depends on the currently selected tab, so it changes as the user switches
        // tabs.
        return getSelectedTabInfo().getPageId() == OWN_AUTHORIZATION_TAB;
    }

    @Override
    protected void generateTabInfo(ArrayList<PendingOperationsTabInfo> tabsInfoList) {
        tabsInfoList.add(0, new PendingOperationsTabInfo(1, OWN_AUTHORIZATION_TAB));
        tabsInfoList.add(1, new PendingOperationsTabInfo(1, THIRDPARTY_AUTHORIZATION_TAB));
        tabsInfoList.add(2, new PendingOperationsTabInfo(1, NOT_EXECUTED_TAB));
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.main_menu_overview_pending_operations);
    }

    @Override
    protected int getEmptyViewIcon(int selectedTabIndex) {
        switch (selectedTabIndex) {
            case OWN_AUTHORIZATION_TAB:
                return R.drawable.empty_pending_approval;
            case THIRDPARTY_AUTHORIZATION_TAB:
                return R.drawable.empty_pending_thirdparty;
            case NOT_EXECUTED_TAB:
                return R.drawable.empty_pending_cancelled;
            default:
                // Ids outside 0 to 2 give -1, here and in the title and message lookups.
                return -1;
        }
    }

    @Override
    protected int getEmptyViewTitle(int selectedTabIndex) {
        switch (selectedTabIndex) {
            case OWN_AUTHORIZATION_TAB:
                return R.string.pending_operations_empty_list_your_approval_title;
            case THIRDPARTY_AUTHORIZATION_TAB:
                return R.string.pending_operations_empty_list_third_party_title;
            case NOT_EXECUTED_TAB:
                // The not-executed tab takes title and message from elements 0 and 1 of
                // getEmptyViewMessageWithFilter, as in the own-operations variant.
                return getEmptyViewMessageWithFilter()[0];
            default:
                return -1;
        }
    }

    @Override
    protected int getEmptyViewMessage(int selectedTabIndex) {
        switch (selectedTabIndex) {
            case OWN_AUTHORIZATION_TAB:
                return R.string.pending_operations_empty_list_your_approval_message;
            case THIRDPARTY_AUTHORIZATION_TAB:
                return R.string.pending_operations_empty_list_third_party_message;
            case NOT_EXECUTED_TAB:
                return getEmptyViewMessageWithFilter()[1];
            default:
                return -1;
        }
    }

    @Override
    protected ArrayList<TabFragmentControllerPhone.TabFragmentItem> getTitlesList(boolean notExecutedHasDot) {
        ArrayList<TabFragmentControllerPhone.TabFragmentItem> titles = new ArrayList<>();
        titles.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.pending_operations_tab_your_approval_tab));
        titles.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.pending_operations_tab_third_party));
        // Only the not-executed title can carry the dot.
        titles.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.pending_operations_tab_not_executed, notExecutedHasDot));
        return titles;
    }

    @Override
    void selectedTabInfo(List<Operation> operationsList, int selectedTab) {
        switch (selectedTab) {
            case OWN_AUTHORIZATION_TAB:
                // The boolean separates the approval list (true) from the third-party list
                // (false); an unknown id changes nothing since there is no default.
                super.setupAuthorizationList(operationsList, true);
                break;
            case THIRDPARTY_AUTHORIZATION_TAB:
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
        switch (selectedTabPageId) {
            case OWN_AUTHORIZATION_TAB:
                // The explicit not-executed case does nothing, and so does an unknown id.
                showOperationActionsDialog(operation);
                break;
            case THIRDPARTY_AUTHORIZATION_TAB:
                showCancelDialog(operation);
                break;
            case NOT_EXECUTED_TAB:
                break;
        }
    }

    @Override
    protected boolean isOwnOperation() {
        // Reports false where the own-operations variant reports true.
        return false;
    }


}
