/*
 * Shows a bulk-operations tab that keeps only the fetched pending operations whose canAuthorize
 * flag is FALSE, with a count header and a cancel action on each row. A fetch runs as in the
 * not-executed tab: requestInitialDataFromWebService notes whether the manager fragment holds a
 * filter and calls applyFilter. The success callback then filters the reply, chooses between the
 * list, a no-operations state and a filter-empty state, and rebuilds the adapter. The row end
 * action sends a cancel through the manager fragment, and a successful cancel refetches the list.
 * The date getters allow creation from one year back and expiration up to one year ahead.
 */
package ca.com.melvono.celero.pvt.bulkOperation.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.pendingOperations.ThirdPartyListViewAdapter;
import ca.com.melvono.celero.adapters.pendingOperations.actionsInterface.PendingOperationsListViewItemActions;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.genericfragment.ApplicationStatesUtils;
import ca.com.melvono.celero.newbase.utils.TextUtils;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import transactionresults.TransactionResults;

/**
 * Fragment that lists pending operations the user cannot authorize and lets the user cancel them.
 */

public class ThirdPartyFragment extends BulkOperationTabFragment implements PendingOperationsListViewItemActions {

    /**
     * Hash of the class object; it tags this tab's detail and cancel requests to the manager
     * fragment.
     */
    private static final Integer COMPONENT_TAG = ThirdPartyFragment.class.hashCode();
    private View rootView;
    private RecyclerView thirdPartyAuthorizationsListView;
    /**
     * Holds only operations whose canAuthorize is FALSE. It is rebuilt on every successful fetch
     * and stays null until the first one.
     */
    private ArrayList<Operation> thirdPartyAuthorizationsList;
    /**
     * True while the current fetch is unfiltered; it picks the no-operations state over the
     * filter-empty state for an empty result, and each success resets it to FALSE.
     */
    private Boolean isInitialRequest = Boolean.TRUE;

    public static ThirdPartyFragment newInstance() {
        return new ThirdPartyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Kept so the header and separator can be found each time the list is rebuilt.
        rootView = inflater.inflate(R.layout.fragment_operations_third_party, container, false);
        thirdPartyAuthorizationsListView = rootView.findViewById(R.id.third_party_authorization_list);
        thirdPartyAuthorizationsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return rootView;
    }

    @Override
    public void requestPendingOnPageChange() {
        requestInitialData();
    }

    @Override
    public void requestInitialDataFromWebService(List<Integer> statusIds) {
        // A null filter from the manager marks the fetch as unfiltered; the statusIds argument is
        // not read.
        this.isInitialRequest = getBulkOperationManagerFragment().getFilteredValues() == null;
        applyFilter(getBulkOperationManagerFragment().getFilteredValues());
    }

    /**
     * Private here, and used by page changes, by cancel success and by the retry button.
     */
    private void requestInitialData() {
        requestInitialDataFromWebService(null);
    }

    private void generateThirdPartyAuthorization() {

        ThirdPartyListViewAdapter adapter = new ThirdPartyListViewAdapter(thirdPartyAuthorizationsList, this);
        // The decoration count check keeps refreshes from adding a second divider; without a
        // context, no divider is added.
        if (getContext() != null && thirdPartyAuthorizationsListView.getItemDecorationCount() == 0) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
            itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_generic_list_divider));
            thirdPartyAuthorizationsListView.addItemDecoration(itemDecoration);
        }
        thirdPartyAuthorizationsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        thirdPartyAuthorizationsListView.setAdapter(adapter);

        TextView thirdPartyHeader = rootView.findViewById(R.id.third_party_authorization_header_tv2);

        // Only the count is bolded here. Example: with 2 rows, the message is formatted with "2"
        // and that "2" is made bold.
        if (adapter.getItemCount() > 0) {
            thirdPartyHeader.setVisibility(View.VISIBLE);

            String valueString = String.valueOf(adapter.getItemCount());
            thirdPartyHeader.setText(TextUtils.boldString(
                    getResources().getString(R.string.pendingOperations_thirdPartyMessage, valueString),
                    valueString));
            rootView.findViewById(R.id.third_party_line_separator).setVisibility(View.VISIBLE);
        } else {
            thirdPartyHeader.setVisibility(View.GONE);
            rootView.findViewById(R.id.third_party_line_separator).setVisibility(View.GONE);
        }

        hideLoading();
    }

    private void showCancelDialog(Operation operation) {

        // Hands the operation and the callback from getCancelResponseManager to the manager
        // fragment; the outcome arrives in that callback.
        getBulkOperationManagerFragment().cancelThirdPartyOperation( COMPONENT_TAG, operation, getCancelResponseManager() );

    }

    private ResponseManagerResult<TransactionResults.ManagerOutput> getCancelResponseManager() {
        return new ResponseManagerResult<TransactionResults.ManagerOutput>() {
            @Override
            public void onInterfaceResultSuccess(TransactionResults.ManagerOutput object) {
                // On success a top message is shown, the list is refetched with the current
                // filter, and then updateNewNotExecutedNumber is called.
                getBulkOperationManagerFragment().showTopSuccessMessage(getResources().getString(R.string.pendingOperations_cancelOperationSuccessMessage));
                requestInitialData();
                updateNewNotExecutedNumber();
            }

            @Override
            public void onInterfaceResultFailed(String errorMsg, ErrorObj errorCode) {
               // The context check skips the error message when the fragment is detached, because
               // getString needs a context.
               if (getContext() != null) {
                    String defaultMessage = getContext().getString(R.string.bulk_cancelErrorMessage);
                    showDialogTopErrorMessage(defaultMessage, errorCode);
                }
            }
        };
    }


    @Override
    protected ResponseManagerResult<GetPendingOperationsOutput> getPendingOperationsOutputResponseManagerResult(List<Integer> statusIds) {
        return new ResponseManagerResult<GetPendingOperationsOutput>() {
            @Override
            public void onInterfaceResultSuccess(GetPendingOperationsOutput output) {
                hideLoading();
                List<Operation> operationsList = output.getOperationList();
                thirdPartyAuthorizationsList = new ArrayList<>();

                if (operationsList != null && !operationsList.isEmpty()) {
                    // Boolean.FALSE.equals keeps only rows whose flag is exactly FALSE, so TRUE
                    // and null are both dropped. Example: three operations flagged TRUE, null and
                    // FALSE leave one row.
                    for (Operation operation: operationsList) {
                        if (Boolean.FALSE.equals(operation.getCanAuthorize())) {
                            thirdPartyAuthorizationsList.add(operation);
                        }
                    }

                    // Because the loop can drop every row, an unfiltered fetch may still end
                    // empty. In that case the filter option is removed and the no-operations state
                    // for ThirdPartyAuthorization is shown.
                    if (Boolean.TRUE.equals(isInitialRequest)) {
                        if (thirdPartyAuthorizationsList.isEmpty()) {
                            removeFilterOption();
                            isInitialRequest = Boolean.FALSE;
                            showStateView(ApplicationStatesUtils.getPendingOperationsEmptyState(CeleroConstants.PendingOperationsType.ThirdPartyAuthorization, null, false));
                        } else {
                            addFilterOption();
                            isInitialRequest = Boolean.FALSE;
                            thirdPartyAuthorizationsListView.setVisibility(View.VISIBLE);
                            setOperations(thirdPartyAuthorizationsList);
                            cleanStateView();
                        }

                    } else {
                        // A filtered fetch keeps the filter option whether or not rows remain, and
                        // shows the filter-empty state when none do.
                        if (thirdPartyAuthorizationsList.isEmpty()) {
                            addFilterOption();
                            isInitialRequest = Boolean.FALSE;
                            showStateView(ApplicationStatesUtils.getPendingOperationsFilterEmptyState());
                        } else {
                            addFilterOption();
                            isInitialRequest = Boolean.FALSE;
                            thirdPartyAuthorizationsListView.setVisibility(View.VISIBLE);
                            setOperations(thirdPartyAuthorizationsList);
                            cleanStateView();
                        }
                    }
                } else {
                    // The same split applies when the server returns nothing, and the separator is
                    // hidden as well.
                    if (Boolean.TRUE.equals(isInitialRequest)) {
                        removeFilterOption();
                        isInitialRequest = Boolean.FALSE;
                        showStateView(ApplicationStatesUtils.getPendingOperationsEmptyState(CeleroConstants.PendingOperationsType.ThirdPartyAuthorization, null, false));
                    } else {
                        addFilterOption();
                        isInitialRequest = Boolean.FALSE;
                        showStateView(ApplicationStatesUtils.getPendingOperationsFilterEmptyState());
                    }
                    rootView.findViewById(R.id.third_party_line_separator).setVisibility(View.GONE);
                }

                // Runs on every success, so the adapter and header match the new list, even an
                // empty one.
                generateThirdPartyAuthorization();
            }

            @Override
            public void onInterfaceResultFailed(String errorMsg, ErrorObj errorCode) {
                hideLoading();

                // Retry uses requestInitialData, which re-reads the manager's filter.
                AlertButtonClickListener retryListener = () -> requestInitialData();

                AlertButtonClickListener goBackListener = () -> navigateToRoot();
                // The filter option is removed before the alert, which offers retry or a return
                // through navigateToRoot.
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
        // The row's end action starts a cancel of that operation.
        showCancelDialog(operation);
    }

    @Override
    public Date getMinimumCreationAllowedDate() {
        // Creation starts one year back, because the 1 from ONE_MONTH is subtracted as years.
        return new DateTime().minusYears(NotExecutedFragment.FilterBeginDateBackMonth.ONE_MONTH.getMonth()).toDate();
    }

    @Override
    public Date getMaximumCreationAllowedDate() {
        return new Date();
    }

    @Override
    public Date getMinimumExpirationAllowedDate() {
        // The expiration range cannot start before the present moment in this tab.
        return new Date();
    }

    @Override
    public Date getMaximumExpirationAllowedDate() {
        // The upper expiration bound is one year from now, adding that same 1 as years.
        return new DateTime().plusYears(NotExecutedFragment.FilterBeginDateBackMonth.ONE_MONTH.getMonth()).toDate();
    }

}
