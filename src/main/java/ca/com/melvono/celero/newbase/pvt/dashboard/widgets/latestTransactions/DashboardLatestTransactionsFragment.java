/*
 * Dashboard widget that shows up to five of the customer's most recent operations and opens the
 * detail page of a tapped one. Each onResume asks the presenter for the last operations and shows
 * an in-place loader. The success callback then fills the RecyclerView or switches to the empty
 * state, while the failure callback shows an error state with a retry action. Tapping a row goes
 * through onLatestTransactionsClick and getOperationDetail, which request that operation's details
 * behind a modal progress dialog. The details callbacks then open the generic details page and
 * clear the in-flight flag that blocks duplicate taps.
 */
package ca.com.melvono.celero.newbase.pvt.dashboard.widgets.latestTransactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.ProgressDialogFragment;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.LatestTransactionsInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.adapter.dashboard.DashboardLatestTransactionsAdapter;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.genericDetails.objects.GenericTransactionDetailObject;
import ca.com.melvono.celero.newbase.genericfragment.ApplicationStatesUtils;
import ca.com.melvono.celero.newbase.utils.OperationHelper;
import ca.com.melvono.celero.pvt.genericDetails.GenericDetailsConstants;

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

import ca.com.melvono.celero.components.SimpleDividerItemDecoration;

import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DashboardLatestTransactionsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DashboardLatestTransactionsFragment extends NewBaseFragment implements OperationHistoricView, LatestTransactionsInterface {

    /**
     * Upper bound on rows shown: a result of 8 operations is cut to the first 5, while a result of
     * 3 is shown whole.
     */
    private final static int MAX_LATEST_TRANSACTIONS = 5;

    /**
     * Identity hash of the Class object, so it stays constant only within one process; it is the
     * first argument of every input sent to the presenter from this fragment.
     */
    private final static Integer COMPONENT_TAG = DashboardLatestTransactionsFragment.class.hashCode();

    /**
     * Package-private so the presenter binder in the same package can assign it.
     */
    @InjectPresenter
    OperationHistoricPresenter operationHistoricPresenter;

    /**
     * Modal dialog used only while operation details load; the list itself uses the in-place
     * loader of relativeContentView.
     */
    private ProgressDialogFragment progressDialogFragment;

    private LinearLayout fragmentView;
    private SuperRelativeLayout relativeContentView;

    /**
     * Content container; isVisibleEmptyView always sets it and viewStateEmpty to opposite
     * visibilities.
     */
    private LinearLayout viewState;
    private LinearLayout viewStateEmpty;

    /**
     * Replaced by each successful last-operations response and read by createLatestTransactionsUi.
     */
    private List<Operation> operationHistoricResult;

    /**
     * Operation whose details were last requested; onGetOperationDetailsSuccess reads its account
     * number and id.
     */
    private Operation selectedOperation;

    /**
     * Set by getOperationDetail and cleared by both details callbacks, so only one details request
     * runs at a time.
     */
    private boolean mIsRequestingOperationDetail = false;

    /**
     * True between a failed fetch and the next success; the retry action only refetches while it
     * is set.
     */
    private boolean serviceError = false;

    public DashboardLatestTransactionsFragment() {
    }

    /**
     * Left empty; loading is shown through the progress dialog and in-place loader methods below.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    public static DashboardLatestTransactionsFragment newInstance() {
        return new DashboardLatestTransactionsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout root is cast to LinearLayout, so the layout's root element must be one.
        fragmentView = (LinearLayout) inflater.inflate(R.layout.fragment_new_dashboard_latest_transactions, container, false);

        relativeContentView = fragmentView.findViewById(R.id.content_view_srl);

        viewState = fragmentView.findViewById(R.id.latest_transactions_content);
        viewStateEmpty = fragmentView.findViewById(R.id.latest_transactions_content_empty);

        // A new dialog instance is made each time the view is created.
        progressDialogFragment = ProgressDialogFragment.newInstance();

        fragmentView.findViewById(R.id.latest_transactions_show_more_tv).setOnClickListener(v -> {
            showMoreAction();
        });

        return fragmentView;
    }

    /**
     * Shows the dialog only while attached to an activity, since its fragment manager is needed.
     */
    public void showProgressDialog() {
        if (getActivity() != null) {
            progressDialogFragment.show(getActivity().getSupportFragmentManager(), ProgressDialogFragment.TAG);
        }
    }

    public void hideProgressDialog() {
        progressDialogFragment.dismiss();
    }

    public void showProgressDialogOnFragment() {
        relativeContentView.showLoadingView();
    }

    public void hideProgressDialogOnFragment() {
        relativeContentView.hideLoadingView();
    }

    @Override
    public void onGetLastOperationsSuccess(ResponseLastOperations responseLastOperations) {
        // Cleared first so a retry action left over from an earlier failure no longer refetches.
        serviceError = false;
        hideProgressDialogOnFragment();
        // A null response, result or operation list falls into the same empty state as an empty
        // list.
        if (responseLastOperations != null && responseLastOperations.getResult() != null && responseLastOperations.getResult().getOperationList() != null) {
            operationHistoricResult = responseLastOperations.getResult().getOperationList();
            if (operationHistoricResult.size() > 0) {
                isVisibleEmptyView(false);
                createLatestTransactionsUi();
            } else {
                isVisibleEmptyView(true);
                showStateView(ApplicationStatesUtils.getDashBoardLatestTransactionsEmptyState(), R.id.stateHandlingEmpty);
            }
        } else {
            isVisibleEmptyView(true);
            showStateView(ApplicationStatesUtils.getDashBoardLatestTransactionsEmptyState(), R.id.stateHandlingEmpty);
        }
    }

    @Override
    public void onGetLastOperationsFailed(String s, ErrorObj errorObj) {
        serviceError = true;
        hideProgressDialogOnFragment();
        // On retry, the refetch is sent, the loader is shown, and the error state is cleared, all
        // only while serviceError is still true.
        showErrorState(R.string.error_generic_server_error_message, () -> {
            if (serviceError) {
                BaseInput input = new BaseInput(COMPONENT_TAG, null);
                operationHistoricPresenter.getLastOperations(input);
                showProgressDialogOnFragment();
                cleanStateView();
            }
        }, false);

    }

    /**
     * The filter and status-in callbacks are not handled by this widget.
     */
    @Override
    public void onGetOperationsFilterSuccess(ResponseOperationsList responseOperationsList) {

    }

    @Override
    public void onGetOperationsFilterFailed(String s, ErrorObj errorObj) {

    }

    @Override
    public void onGetOperationStatusInSuccess(ResponseOperationStatusIn responseOperationStatusIn) {

    }

    @Override
    public void onGetOperationStatusInFailed(String s, ErrorObj errorObj) {

    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail response) {
        hideProgressDialog();
        // The helper pairs the detail result with the account number and id of selectedOperation,
        // which the tap that started the request set.
        OperationHelper operationHelper = new OperationHelper(false, response.getResult(),
                selectedOperation.getAccountNumber(), selectedOperation.getOperationId(), true);
        Bundle bundle = new Bundle();
        bundle.putSerializable(GenericDetailsConstants.STATEMENT_TAG, operationHelper);
        bundle.putString(GenericDetailsConstants.GENERIC_DETAILS_ACTION_BAR_TITLE, getResources().getString(R.string.generic_transactions_details_title));
        showDialogFragment(ApplicationPageTag.GENERIC_DETAILS_PAGE,
                bundle, GenericTransactionDetailObject.class);
        // Cleared only after the details page is opened, so taps made in between are ignored.
        mIsRequestingOperationDetail = false;
    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj error) {
        hideProgressDialog();
        mIsRequestingOperationDetail = false;
        showDialogTopErrorMessage(message, error);
    }

    @Override
    public void onLatestTransactionsClick(Operation operationHistoric) {
        // While a request is pending, selectedOperation is kept and getOperationDetail does
        // nothing, so a second tap neither replaces the selection nor sends another request.
        if (!mIsRequestingOperationDetail) {
            selectedOperation = operationHistoric;
        }
        getOperationDetail(operationHistoric.getOperationId());
    }

    private void createLatestTransactionsUi() {
        // subList returns a view of the first five elements, not a copy; with exactly five, the
        // sublist equals the whole list.
        List<Operation> operationList = operationHistoricResult.size() >= MAX_LATEST_TRANSACTIONS ?
                operationHistoricResult.subList(0, MAX_LATEST_TRANSACTIONS) : operationHistoricResult;
        // Runs on every successful load, so the layout manager and adapter are set again each
        // time; only the divider is guarded.
        RecyclerView recyclerView = fragmentView.findViewById(R.id.dashboard_latest_transactions_rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DashboardLatestTransactionsAdapter adapter = new DashboardLatestTransactionsAdapter(this, operationList);
        // The divider is only added while attached to an activity, and only once per
        // RecyclerView.
        if (getActivity() != null && recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity(), MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.iconTextListDividerMarginStart)));
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * The flag is set before the request is sent so that a quick second tap is rejected.
     */
    private void getOperationDetail(String operationId) {
        if (!mIsRequestingOperationDetail) {
            mIsRequestingOperationDetail = true;
            OperationDetailsInput operationDetailsInput = new OperationDetailsInput(COMPONENT_TAG, null, operationId);
            operationHistoricPresenter.getOperationDetails(operationDetailsInput);
            showProgressDialog();
        }
    }

    /**
     * Requests a fresh list on every resume, so returning to the dashboard reloads the widget.
     */
    @Override
    public void onResume() {
        super.onResume();
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        operationHistoricPresenter.getLastOperations(baseInput);
        showProgressDialogOnFragment();
    }

    /**
     * Passing true shows the empty container and hides the content; passing false does the
     * reverse.
     */
    private void isVisibleEmptyView(boolean isVisible) {
        viewState.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        viewStateEmpty.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showMoreAction() {
        goToPage(ApplicationPageTag.GOTO_OVERVIEW_TRANSACTIONS_HISTORY);
    }

}
