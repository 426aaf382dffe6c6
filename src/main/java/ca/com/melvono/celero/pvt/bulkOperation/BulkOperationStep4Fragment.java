/*
 * Shows the result step of the bulk operation: the same selected operations with their processing
 * status, plus an outcome message chosen from the workflow presenter's progress code. onCreate
 * copies the manager's selection, and onCreateView fills the count and list before createStep4UI
 * builds the header, the messages and the done button. onResume sets up the toolbar for a result
 * screen, with no tabs, no elevation and no navigation icon. Tapping a row loads that operation's
 * details through the manager, as in step 2.
 */
package ca.com.melvono.celero.pvt.bulkOperation;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.bulkOperations.OperationsBulkListViewAdapter;

import com.obledor.android.core.features.constants.ProgressStatusCode;
import com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail.OperationAuthorizeDetailsInput;
import com.obledor.android.core.model.network.objects.operations.Operation;

import ca.com.melvono.celero.components.SimpleDividerItemDecoration;

import java.util.ArrayList;

public class BulkOperationStep4Fragment extends BaseTransactionStep4Fragment implements OperationsBulkListViewAdapter.OperationsBulkListViewItemActions {

    private BulkOperationManagerFragment managerFragment;
    private ArrayList<Operation> bulkApprovalList;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent is cast without a check, and this step registers itself as the manager's base
        // view.
        managerFragment = (BulkOperationManagerFragment) getParentFragment();
        if(managerFragment != null) {
            managerFragment.setBaseView(this);
            // A copy of the manager's selection, so later changes to that list do not alter the
            // result list.
            bulkApprovalList = new ArrayList<>(managerFragment.getSelectedOperations());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_bulk_operations_step_4, container, false);
        initializeElementsFromUI();
        fillListView();
        setRootView(rootView);
        createStep4UI();
        return rootView;
    }

    private void initializeElementsFromUI() {
        TextView operationsIncluded = rootView.findViewById(R.id.operations_included_tv);
        operationsIncluded.setText(String.valueOf(bulkApprovalList.size()));
    }

    private void fillListView() {
        OperationsBulkListViewAdapter myAdapter = new OperationsBulkListViewAdapter(bulkApprovalList, this, OperationsBulkListViewAdapter.AdapterType.withProcessingStatus);
        RecyclerView myList =  rootView.findViewById(R.id.bulk_approval_list);
        myList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The divider needs an Activity context, so without one the list is shown without
        // dividers.
        if (getActivity() != null) {
            RecyclerView.ItemDecoration listItemDecoration = new SimpleDividerItemDecoration(getActivity(),
                    getResources().getDimensionPixelSize(R.dimen.pageMargin),
                    getResources().getDimensionPixelSize(R.dimen.pageMargin));
            myList.addItemDecoration(listItemDecoration);
        }
        myList.setAdapter(myAdapter);
    }

    @Override
    protected void createStep4UI() {
        ImageView accountImage = rootView
                .findViewById(R.id.transaction_detail_description_image);
        accountImage
                .setImageResource(R.drawable.corp_tr_other_pending);

        TextView accountName = rootView
                .findViewById(R.id.transaction_detail_description);
        accountName.setText(getString(R.string.bulkOperation_approveTitle));

        TextView transferAmount = rootView
                .findViewById(R.id.transaction_detail_amount);
        // No single amount applies to a bulk result, so the amount field shows "-".
        transferAmount.setText("-");
        // A missing progress object counts as UNKNOWN_ERROR. Example: a null progress gives the
        // unknown-error code, which matches none of the cases below, so the error messages load.
        int progress = managerFragment.getTransactionWorkflowPresenter().getTransactionOutput().getProgress() != null ? managerFragment.getTransactionWorkflowPresenter().getTransactionOutput().getProgress().getStatus() : ProgressStatusCode.UNKNOWN_ERROR.getCode();
        // A CART_PROCESS status gets the same success messages as SUCCESS.
        if (ProgressStatusCode.SUCCESS.getCode() == progress || ProgressStatusCode.CART_PROCESS.getCode() == progress) {
            loadSuccessMessages();
        } else if (ProgressStatusCode.PENDING_AUTHORIZATION.getCode() == progress) {
            // pending authorization shows neither success nor error messages
        } else {
            loadErrorMessages();
        }
        EbkButton doneButton = rootView
                .findViewById(R.id.conclusion_done_button);
        // The done button goes back through the base navigation instead of moving to another step.
        doneButton.setOnClickListener(v -> navigationGoBack());
        // The loading view is hidden only after the outcome messages have been chosen.
        hideLoading();

        createFloatingActionButton();
    }

    @Override
    public void itemSelected(Operation operation) {
        getOperationDetail(operation);
    }

    private void getOperationDetail(Operation operation) {
        OperationAuthorizeDetailsInput mOperationAuthorizeDetailsInput = new OperationAuthorizeDetailsInput(
                COMPONENT_TAG,
                null,
                operation.getOperationId()
        );
        managerFragment.getOperationAuthorizeDetails(mOperationAuthorizeDetailsInput);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so these toolbar settings override the ones set by earlier steps.
        // Step 1, for example, shows the navigation icon.
        managerFragment.getApplicationPage().getToolbarPageConfigs().setShowTabs(false);
        managerFragment.getApplicationPage().getToolbarPageConfigs().setHasElevation(false);
        managerFragment.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(true);
        managerFragment.setDefaultBaseNavigationClickListener();
        managerFragment.updateToolbarMenuForExistingFragment();
    }
}
