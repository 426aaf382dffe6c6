/*
 * Shows up to the five most recent operations on the dashboard and opens a details screen for a
 * tapped one. onActivityCreated asks OperationHistoricPresenter for the last operations unless a
 * list is already held. onGetLastOperationsSuccess stores that list and builds the rows through
 * createLatestTransactionsUi. A tap goes through onLatestTransactionsClick and getOperationDetail
 * to the same presenter, and onGetOperationDetailsSuccess starts GenericDetailsActivity with the
 * tapped operation and the detail result. mIsRequestingOperationDetail allows one detail request
 * at a time, and both detail callbacks clear it.
 */
package ca.com.melvono.celero.pvt.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.dashboard.DashboardLatestTransactionsAdapter;
import ca.com.melvono.celero.components.ProgressDialogFragment;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.LatestTransactionsInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.pvt.genericDetails.GenericDetailsActivity;
import ca.com.melvono.celero.utils.OperationHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obledor.android.core.features.presenters.operation.OperationHistoricPresenter;
import com.obledor.android.core.features.views.operation.OperationHistoricView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;

import java.util.List;

import moxy.presenter.InjectPresenter;

public class DashboardLatestTransactionsFragment extends NewBaseFragment implements OperationHistoricView, LatestTransactionsInterface {

    /**
     * This is the cap on rows passed to the adapter.
     */
    private static final int MAX_LATEST_TRANSACTIONS = 5;

    /**
     * The value is the same for every instance and is the first argument of each request input
     * built here.
     */
    private static final Integer COMPONENT_TAG = DashboardLatestTransactionsFragment.class.hashCode();

    private SuperRelativeLayout fragmentView;

    private ProgressDialogFragment progressDialogFragment;

    @InjectPresenter
    OperationHistoricPresenter operationHistoricPresenter;

    /**
     * It stays null until a load succeeds. onActivityCreated uses that to decide between a new
     * request and rebuilding the rows from memory.
     */
    private List<Operation> operationHistoricResult;

    /**
     * It is assigned only in onLatestTransactionsClick, before the request is sent, and read in
     * onGetOperationDetailsSuccess.
     */
    private Operation selectedOperation;

    private View emptyView;

    /**
     * The flag is true from the moment a detail request is sent until either detail callback runs.
     */
    private boolean mIsRequestingOperationDetail = false;
    /**
     * The retry listener installed in onGetLastOperationsFailed acts only while this is true.
     */
    private boolean serviceError = false;

    public DashboardLatestTransactionsFragment() {

    }

    /**
     * Takes the first five operations in the order received, or all of them if there are fewer.
     * For example, 8 operations give items 0 to 4, and 3 operations give all three. The list must
     * be non-null, which both callers ensure. subList returns a view backed by
     * operationHistoricResult, not a copy.
     */
    private void createLatestTransactionsUi() {
        List<Operation> operationHistoricAdapterList;

        if (operationHistoricResult.size() >= MAX_LATEST_TRANSACTIONS) {
            operationHistoricAdapterList = operationHistoricResult.subList(0, MAX_LATEST_TRANSACTIONS);
        } else {
            operationHistoricAdapterList = operationHistoricResult;
        }

        RecyclerView latestTransactionsRecyclerView = fragmentView.findViewById(R.id.dashboard_latest_transactions_rv);
        latestTransactionsRecyclerView.setHasFixedSize(true);

        // A fresh layout manager and adapter are set on each call, so calling again rebuilds the
        // rows from the stored list.
        RecyclerView.LayoutManager latestTransactionLayoutManager = new LinearLayoutManager(getActivity());
        latestTransactionsRecyclerView.setLayoutManager(latestTransactionLayoutManager);

        DashboardLatestTransactionsAdapter latestTransactionsAdapter = new DashboardLatestTransactionsAdapter((PrivateActivityWithNavigation) getActivity(),
                this, operationHistoricAdapterList);
        latestTransactionsRecyclerView.setAdapter(latestTransactionsAdapter);

    }

    private void getOperationDetail(String operationId) {
        // Repeated taps while loading are ignored, and selectedOperation keeps the first tapped
        // value.
        if (mIsRequestingOperationDetail) {
            return;
        }

        // It is set before the request is sent, so taps that arrive before a callback are dropped.
        mIsRequestingOperationDetail = true;

        OperationDetailsInput operationDetailsInput = new OperationDetailsInput(COMPONENT_TAG, null, operationId);
        operationHistoricPresenter.getOperationDetails(operationDetailsInput);
        showProgressDialog();
    }

    public static DashboardLatestTransactionsFragment newInstance() {
        return new DashboardLatestTransactionsFragment();
    }

    @Override
    public void hideLoading() {

    }

    public void hideProgressDialog() {
        progressDialogFragment.dismiss();
    }

    public void hideProgressDialogOnFragment() {
        fragmentView.hideLoadingView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first time, the list is fetched with the in-layout loading view. If this instance
        // already holds a result, such as when only the view was recreated, the rows are rebuilt
        // without a new request.
        if (operationHistoricResult == null) {
            BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
            operationHistoricPresenter.getLastOperations(baseInput);
            showProgressDialogOnFragment();
        } else {
            createLatestTransactionsUi();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_dashboard_latest_transactions, container, false);
        progressDialogFragment = ProgressDialogFragment.newInstance();

        if (emptyView != null) {
            emptyView = fragmentView.findViewById(R.id.empty_view);
            emptyView.setVisibility(View.VISIBLE);
        }

        return fragmentView;
    }

    @Override
    public void onGetLastOperationsFailed(String message, ErrorObj error) {
        serviceError = true;
        hideProgressDialogOnFragment();
        showErrorMessage(fragmentView, getResources().getString(R.string.error_generic_server_error_message));
        // The listener stays on the root view, and each tap while serviceError is true repeats the
        // same request and hides the empty view.
        fragmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceError) {
                    BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
                    operationHistoricPresenter.getLastOperations(baseInput);
                    showProgressDialogOnFragment();
                    fragmentView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onGetLastOperationsSuccess(ResponseLastOperations response) {
        serviceError = false;
        hideProgressDialogOnFragment();
        // A null response, result or list and an empty list all lead to the same no-transactions
        // warning.
        if (response != null && response.getResult() != null && response.getResult().getOperationList() != null) {
            operationHistoricResult = response.getResult().getOperationList();
            if (operationHistoricResult.size() > 0) {
                createLatestTransactionsUi();
            } else {
                showWarningMessageWithoutTitleAndIcon(fragmentView, getResources().getString(R.string.error_no_transactions_visible));
            }
        } else {
            showWarningMessageWithoutTitleAndIcon(fragmentView, getResources().getString(R.string.error_no_transactions_visible));
        }
    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj error) {
        hideProgressDialog();
        // Clearing the flag after an error lets the user tap an operation again.
        mIsRequestingOperationDetail = false;
        showDialogTopErrorMessage(message, error);
    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail response) {
        hideProgressDialog();
        OperationHelper operationHelper = new OperationHelper(selectedOperation, false, response.getResult());
        Intent quickUseIntent = new Intent(getActivity(), GenericDetailsActivity.class);
        quickUseIntent.putExtra("objectDetails", operationHelper);
        // Plain startActivity is used, so no result from the details screen comes back to this
        // fragment. The flag is cleared only after the screen has been launched.
        startActivity(quickUseIntent);
        mIsRequestingOperationDetail = false;
    }

    @Override
    public void onGetOperationStatusInFailed(String message, ErrorObj error) {
    }

    @Override
    public void onGetOperationStatusInSuccess(ResponseOperationStatusIn response) {
    }

    @Override
    public void onGetOperationsFilterFailed(String message, ErrorObj error) {
    }

    @Override
    public void onGetOperationsFilterSuccess(ResponseOperationsList response) {
    }

    @Override
    public void onLatestTransactionsClick(Operation operation) {
        // The check comes before the assignment below, so a tap while a request is pending cannot
        // replace the operation that the response will be paired with.
        if (mIsRequestingOperationDetail) {
            return;
        }
        selectedOperation = operation;
        getOperationDetail(operation.getOperationId());
    }

    @Override
    public void showLoading() {

    }

    public void showProgressDialog() {
        progressDialogFragment.show(getActivity().getSupportFragmentManager(), ProgressDialogFragment.TAG);
    }

    public void showProgressDialogOnFragment() {
        fragmentView.showLoadingView();
    }
}
