/*
 * Shows one tab of the bulk-operations screen: pending operations fetched through the inherited
 * applyFilter and drawn by NotExecutedListViewAdapter under a count header. A fetch starts in
 * requestInitialDataFromWebService, which requestInitialData and requestPendingOnPageChange both
 * reach. That method records whether the manager fragment holds a filter. The callback from
 * getPendingOperationsOutputResponseManagerResult then chooses between the list, a no-operations
 * state and a filter-empty state, toggles the filter option, and rebuilds the adapter in
 * generateNotExecutedOperations. Tapping a row asks the manager fragment for details, and the date
 * getters supply the creation and expiration bounds the base class asks for.
 */
package ca.com.melvono.celero.pvt.bulkOperation.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.pendingOperations.NotExecutedListViewAdapter;
import ca.com.melvono.celero.adapters.pendingOperations.actionsInterface.PendingOperationsListViewItemActions;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.genericfragment.ApplicationStatesUtils;
import ca.com.melvono.celero.newbase.utils.TextUtils;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class NotExecutedFragment extends BulkOperationTabFragment implements PendingOperationsListViewItemActions {
    /**
     * Hash of the class object, used as a tag that identifies this tab when it requests operation
     * details from the manager fragment.
     */
    private static final Integer COMPONENT_TAG = NotExecutedFragment.class.hashCode();
    /**
     * Passed to the empty-state lookup; no code in this class reassigns it, so that lookup always
     * receives ALL.
     */
    private CeleroConstants.PendingOperationsStatusFilterOperators selectedFilter = CeleroConstants.PendingOperationsStatusFilterOperators.ALL;
    private View rootView;
    private RecyclerView notExecutedListView;
    /**
     * Replaced with a fresh list on every successful response and handed to a new adapter; it
     * stays null until the first successful response.
     */
    private ArrayList<Operation> notExecutedList;
    /**
     * True while the current fetch has no filter. It decides whether an empty reply means no
     * operations at all or no match for the filter, and every successful reply sets it back to
     * FALSE.
     */
    private Boolean isInitialRequest = Boolean.TRUE;

    public static NotExecutedFragment newInstance() {
        return new NotExecutedFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The root view is kept because the count header and the separator are looked up from it
        // each time the list is rebuilt.
        rootView = inflater.inflate(R.layout.fragment_operations_not_executed, container, false);
        notExecutedListView = rootView.findViewById(R.id.not_executed_list);
        notExecutedListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return rootView;

    }

    private void generateNotExecutedOperations() {
        // A new adapter is built on each call, so the rows always come from the latest
        // notExecutedList instead of an updated old adapter.
        NotExecutedListViewAdapter adapter = new NotExecutedListViewAdapter(notExecutedList, this);

        // The decoration count check keeps repeated refreshes from stacking a second divider; when
        // there is no context, no divider is added.
        if (getContext() != null && notExecutedListView.getItemDecorationCount() == 0) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
            itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_generic_list_divider));
            notExecutedListView.addItemDecoration(itemDecoration);
        }

        notExecutedListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        notExecutedListView.setAdapter(adapter);

        TextView notExec = rootView.findViewById(R.id.not_executed_tv);
        // The header and separator show only when there are rows. Example: with 3 rows,
        // valueString is "3", the message is formatted with it, and the bold run is "3" plus the
        // word that getNextWordAfterSubstring finds after it in that message.
        if (adapter.getItemCount() > 0) {
            rootView.findViewById(R.id.expired_line_separator).setVisibility(View.VISIBLE);
            notExec.setVisibility(View.VISIBLE);
            String valueString = String.valueOf(adapter.getItemCount());
            String message = getResources().getString(R.string.pendingOperations_notExecutedMessage, valueString);
            notExec.setText(TextUtils.boldString(message, valueString + " " + StringUtils.getNextWordAfterSubstring(message, valueString)));
        } else {
            rootView.findViewById(R.id.expired_line_separator).setVisibility(View.GONE);
            notExec.setVisibility(View.GONE);
        }

        // Loading is hidden here as well as at the start of the success callback, so it ends up
        // hidden once the list is drawn.
        hideLoading();
    }

    @StringRes
    public static int getNotExecutedTitle(CeleroConstants.PendingOperationsStatusFilterOperators value){
        // Maps a status filter to the string resource for its empty message; ALL, and any value
        // without its own case, fall through to the generic not-executed title.
        switch (value) {
            case NOT_EXECUTED:
                return R.string.pendingOperations_emptyFilterNotExecutedMessage;
            case EXPIRED:
                return R.string.pendingOperations_emptyFilterExpiredMessage;
            case CANCELLED:
                return R.string.pendingOperations_emptyFilterCancelledMessage;
            case ALL:
                default:
                    return R.string.pendingOperations_emptyNotExecutedTitle;
        }
    }

    /**
     * The statusIds argument is ignored. The request always uses the manager fragment's current
     * filtered values. Without a filter, resetting isInitialRequest makes an empty reply count as
     * "no operations at all" rather than "filter matched nothing".
     */
    @Override
    public void requestInitialDataFromWebService(List<Integer> statusIds) {
        // Null filtered values mean an unfiltered fetch, so the reply is treated as the initial
        // one.
        this.isInitialRequest = getBulkOperationManagerFragment().getFilteredValues() == null;
        applyFilter(getBulkOperationManagerFragment().getFilteredValues());
    }

    public void requestInitialData() {
        requestInitialDataFromWebService(null);
    }

    @Override
    public void requestPendingOnPageChange() {
        // Refetches whenever this page is switched to, so the list uses the manager's current
        // filter.
        requestInitialData();
    }

    @Override
    protected ResponseManagerResult<GetPendingOperationsOutput> getPendingOperationsOutputResponseManagerResult(final List<Integer> operationStatusIds) {
        return new ResponseManagerResult<GetPendingOperationsOutput>() {
            @Override
            public void onInterfaceResultSuccess(GetPendingOperationsOutput output) {
                hideLoading();
                // The server list may be null; both null and empty replies take the empty-state
                // branch below.
                List<Operation> operationsList = output.getOperationList();

                notExecutedList = new ArrayList<>();

                // With rows, the filter option is added, the list is shown through setOperations
                // and any state view is cleared, whether or not the fetch was filtered.
                if (operationsList != null && !operationsList.isEmpty()) {
                    notExecutedList.addAll(operationsList);
                    if (Boolean.TRUE.equals(isInitialRequest)) {
                        if (notExecutedList.isEmpty()) {
                            removeFilterOption();
                            isInitialRequest = Boolean.FALSE;
                            showStateView(ApplicationStatesUtils.getPendingOperationsEmptyState(CeleroConstants.PendingOperationsType.NotExecuted, selectedFilter, false));
                        } else {
                            addFilterOption();
                            isInitialRequest = Boolean.FALSE;
                            notExecutedListView.setVisibility(View.VISIBLE);
                            setOperations(notExecutedList);
                            cleanStateView();
                        }
                    } else {
                        if (notExecutedList.isEmpty()) {
                            addFilterOption();
                            isInitialRequest = Boolean.FALSE;
                            showStateView(ApplicationStatesUtils.getPendingOperationsFilterEmptyState());
                        } else {
                            addFilterOption();
                            isInitialRequest = Boolean.FALSE;
                            notExecutedListView.setVisibility(View.VISIBLE);
                            setOperations(notExecutedList);
                            cleanStateView();
                        }
                    }
                } else {
                    // With no rows, an unfiltered fetch removes the filter option and shows the
                    // no-operations state for type NotExecuted. A filtered fetch keeps the filter
                    // option available and shows the filter-empty state.
                    if (Boolean.TRUE.equals(isInitialRequest)) {
                        removeFilterOption();
                        isInitialRequest = Boolean.FALSE;
                        showStateView(ApplicationStatesUtils.getPendingOperationsEmptyState(CeleroConstants.PendingOperationsType.NotExecuted, selectedFilter, false));
                    } else {
                        addFilterOption();
                        isInitialRequest = Boolean.FALSE;
                        showStateView(ApplicationStatesUtils.getPendingOperationsFilterEmptyState());
                    }
                }

                // Runs on every success, including empty replies, so the adapter, header and
                // separator are reset to match the new list.
                generateNotExecutedOperations();
            }

            @Override
            public void onInterfaceResultFailed(String errorMsg, ErrorObj errorCode) {

                hideLoading();

                // Retry repeats the fetch, which re-reads the manager's filter at that moment.
                AlertButtonClickListener retryListener = () -> requestInitialDataFromWebService(operationStatusIds);

                AlertButtonClickListener goBackListener = () -> navigateToRoot();
                // The filter option is removed before the error alert, which offers retry or a
                // return through navigateToRoot.
                removeFilterOption();
                showAlertWithTwoButtons(
                        null,
                        getErrorMessage(errorMsg),
                        new AlertButtonObject(getResources().getString(R.string.error_retry), retryListener),
                        new AlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBackListener),
                        AlertDialogFragment.AlertType.ERROR.getValue(),
                        true
                );

            }
        };
    }

    @Override
    public void itemSelected(Operation operation) {
        // Opens the details through the manager fragment, tagged with COMPONENT_TAG.
        getBulkOperationManagerFragment().callPendingOperationDetails(COMPONENT_TAG, operation);
    }

    @Override
    public void itemSelectedEndAction(Operation operation) {
        //No action
    }

    @Override
    public Date getMinimumCreationAllowedDate() {
        // The creation range starts one month back: ONE_MONTH yields 1, and that is subtracted
        // from now as months.
        return new DateTime().minusMonths(FilterBeginDateBackMonth.ONE_MONTH.getMonth()).toDate();
    }

    @Override
    public Date getMaximumCreationAllowedDate() {
        return new Date();
    }

    @Override
    public Date getMinimumExpirationAllowedDate() {
        // Same one-month-back lower bound as for creation.
        return new DateTime().minusMonths(FilterBeginDateBackMonth.ONE_MONTH.getMonth()).toDate();
    }

    @Override
    public Date getMaximumExpirationAllowedDate() {
        // Here the 1 from ONE_MONTH is added as years, so the upper expiration bound is one year
        // from now.
        return new DateTime().plusYears(FilterBeginDateBackMonth.ONE_MONTH.getMonth()).toDate();
    }

    @Override
    public List<Integer> getAvailableOperationStatusId() {
        // The offered status ids come from the manager fragment's not-executed id list.
        return getBulkOperationManagerFragment().getNotExecutedOperationStatusIds();
    }

    @Override
    public Boolean getShowStatusPicker() {
        return Boolean.TRUE;
    }

    /**
     * Month counts for how far back the filter dates may start. Each constant holds its number of
     * months, read through getMonth; both tabs' date bounds read ONE_MONTH.
     */
    public enum FilterBeginDateBackMonth {
        ONE_MONTH(1),
        TWO_MONTH(2),
        THREE_MONTH(3);

        private int month;

        FilterBeginDateBackMonth(int month) {
            this.month = month;
        }

        public int getMonth() {
            return month;
        }
    }

}
