/*
 * Shows a summary step for the operations the manager has selected: their count, the manager's
 * reason, and a divided list that includes expiry dates. The fragment takes its own copy of the
 * selection in onCreate, builds the views from that copy in onCreateView and sets the toolbar
 * title. Tapping an item asks the manager to load that operation's authorization details.
 */
package ca.com.melvono.celero.pvt.bulkOperation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.bulkOperations.OperationsBulkListViewAdapter;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep2Fragment;

import com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail.OperationAuthorizeDetailsInput;
import com.obledor.android.core.model.network.objects.operations.Operation;

import java.util.ArrayList;

public class BulkOperationStep2Fragment extends NewBaseTransactionStep2Fragment implements OperationsBulkListViewAdapter.OperationsBulkListViewItemActions {

    private BulkOperationManagerFragment managerFragment;
    private View rootView;
    private ArrayList<Operation> bulkApprovalList;

    public BulkOperationStep2Fragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent is cast without a check. Registering as the base view links this step to the
        // manager's base-view handling.
        managerFragment = (BulkOperationManagerFragment) getParentFragment();

        if(managerFragment != null) {
            managerFragment.setBaseView(this);
            // A new ArrayList, so later changes to the manager's list do not alter the list this
            // screen shows.
            bulkApprovalList = new ArrayList<>(managerFragment.getSelectedOperations());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_bulk_operations_step_2, container, false);
        TextView operationsIncluded = rootView.findViewById(R.id.operations_included_tv);
        operationsIncluded.setText(String.valueOf(bulkApprovalList.size()));
        TextView operationsReason = rootView.findViewById(R.id.operations_reason_tv);
        // Shows "-" when there is no manager, no reason or an empty reason.
        operationsReason.setText(managerFragment != null && managerFragment.getReason() != null && !managerFragment.getReason().isEmpty() ? managerFragment.getReason() : "-");
        fillListView();
        // The root view is handed to the base class before initializeElementsFromUI and the
        // toolbar update run.
        setRootView(rootView);
        initializeElementsFromUI();
        updateToolbar();
        return rootView;
    }

    private void fillListView() {
        // The withExpiryDate adapter type makes the rows show expiry dates; step 4 uses processing
        // status instead.
        OperationsBulkListViewAdapter myAdapter = new OperationsBulkListViewAdapter(bulkApprovalList, this, OperationsBulkListViewAdapter.AdapterType.withExpiryDate);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(MobileApplicationClass.getInstance().getContext(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_generic_list_divider));
        RecyclerView myList = rootView.findViewById(R.id.bulk_approval_list);
        myList.setLayoutManager(new LinearLayoutManager(getActivity()));
        myList.addItemDecoration(dividerItemDecoration);
        myList.setAdapter(myAdapter);
    }

    @Override
    public void itemSelected(Operation operation) {
        getOperationDetail(operation);
    }

    private void getOperationDetail(Operation operation) {
        // Only the operation id and this fragment's COMPONENT_TAG are filled in; the middle
        // argument is null. The request itself is made by the manager.
        OperationAuthorizeDetailsInput mOperationAuthorizeDetailsInput = new OperationAuthorizeDetailsInput(
                COMPONENT_TAG,
                null,
                operation.getOperationId()
        );
        managerFragment.getOperationAuthorizeDetails(mOperationAuthorizeDetailsInput);
    }

    private void updateToolbar() {
        managerFragment.getApplicationPage().getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.pending_transactions_flow_title));
        updateToolbarMenuForExistingFragment();
    }
}
