/*
 * Shows a paged list of the operations related to one operation, and opens the details of an
 * operation the user picks. The operation id arrives through newInstance's arguments, and each
 * view creation resets paging and requests page 1. The presenter answers through
 * onGetRelatedOperationsSuccess or onGetRelatedOperationsFailed, and also through showLoading and
 * hideLoading. The first non-empty page builds the adapter and attaches an endless-scroll listener
 * to the parent NestedScrollView, so setParentNestedScrollView must be called before that page
 * arrives. Later pages are appended and the whole list is regrouped, while a picked row fetches
 * its details and then opens the details page.
 */
package ca.com.melvono.celero.pvt.genericDetails;

import android.obledor.com.uicomponents.pagination.EndlessScrollListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.bulkOperations.RelatedOperationsListViewAdapter;
import ca.com.melvono.celero.components.ProgressDialogFragment;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.genericDetails.objects.GenericTransactionDetailObject;
import ca.com.melvono.celero.newbase.utils.OperationHelper;
import ca.com.melvono.celero.pvt.genericDetails.objects.RelatedOperation;

import com.obledor.android.core.features.presenters.operation.OperationDetailPresenter;
import com.obledor.android.core.features.views.operation.OperationDetailView;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.input.operation.RelatedOperationsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.output.operations.RelatedOperationsOutput;
import com.obledor.android.core.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class RelatedOperationsFragment extends NewBaseFragment implements OperationDetailView {
    /**
     * The class hash code serves as the tag on every presenter input this fragment sends.
     */
    private static final Integer COMPONENT_TAG = RelatedOperationsFragment.class.hashCode();
    private static final Integer PAGE_SIZE = 20;
    private static final Integer FIRST_PAGE = 1;
    private static final String OPERATION_ID = "operationId";

    private String operationId;
    private String operationIdFromSelectedRelatedOperation;
    private View rootView;
    private RelatedOperationsListViewAdapter adapter;
    /**
     * A 1-based page index sent with each request; it is raised before a scroll-triggered request
     * and lowered again if that request fails.
     */
    private int pageNumber = FIRST_PAGE;
    /**
     * Set once the loaded rows reach the server's total; the scroll listener reads it to stop
     * asking for more pages.
     */
    private boolean isLastPage = false;
    /**
     * Mirrors showLoading and hideLoading so the scroll listener does not start a second request
     * while one is in flight.
     */
    private boolean isLoading = false;
    private ProgressDialogFragment progressDialogFragment;
    /**
     * Holds the raw operations from every page received so far; each update regroups the whole
     * list, and that regrouping also sorts this list in place.
     */
    private ArrayList<Operation> relatedOperationsList;
    private NestedScrollView parentNestedScrollView;

    @InjectPresenter
    OperationDetailPresenter operationDetailPresenter;

    public static RelatedOperationsFragment newInstance(final String operationId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(OPERATION_ID, operationId);
        RelatedOperationsFragment fragment = new RelatedOperationsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, operationId stays null and is sent as null in every request.
        if (getArguments() != null) {
            operationId = getArguments().getString(OPERATION_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_related_operations, container, false);
        progressDialogFragment = ProgressDialogFragment.newInstance();
        // The first page is requested on every view creation, starting the list over.
        adapter = null;
        pageNumber = FIRST_PAGE;
        isLastPage = false;
        getRelatedOperations();
        return rootView;
    }

    @Override
    public void onGetOperationDetailsFailed(String errorMessage, ErrorObj errorObj) {
        this.showTopAlertError(errorMessage, errorObj);
    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail operation) {
        // The account number, or null, goes into OperationHelper's general-status slot.
        final String mGeneralStatus = operation.getResult().getAccountNumber() != null ? operation.getResult().getAccountNumber() : null;

        // operationIdFromSelectedRelatedOperation was stored by getOperationDetail just before the
        // request, so it names the row the user picked.
        OperationHelper mOperationHelper = new OperationHelper(
                false,
                operation.getResult(),
                mGeneralStatus,
                operationIdFromSelectedRelatedOperation,
                false);

        Bundle bundle = new Bundle();
        bundle.putSerializable(GenericDetailsConstants.STATEMENT_TAG, mOperationHelper);

        // Inside a dialog, the details open as another dialog with an explicit title; otherwise
        // they open as a full page flagged to show the amount without color.
        if (isDialogOpen()) {
            bundle.putString(GenericDetailsConstants.GENERIC_DETAILS_ACTION_BAR_TITLE, this.getResources().getString(R.string.generic_transactions_details_title));
            showDialogFragment(ApplicationPageTag.GENERIC_DETAILS_PAGE, bundle, GenericTransactionDetailObject.class);
        } else {
            bundle.putSerializable(GenericDetailsConstants.NO_COLOR_AMOUNT_TAG, Boolean.TRUE);
            goToPage(ApplicationPageTag.GENERIC_DETAILS_PAGE, bundle, HashMap.class);
        }
    }

    @Override
    public void onGetRelatedOperationsFailed(String errorMessage, ErrorObj errorObj) {
        showErrorGettingRelatedOperations(errorMessage, errorObj);
        // For example, a failed request for page 3 sets pageNumber back to 2, while a failure on
        // page 1 leaves it at 1.
        if (pageNumber > FIRST_PAGE) {
            pageNumber--;
        }
    }

    @Override
    public void onGetRelatedOperationsSuccess(RelatedOperationsOutput data) {
        // An empty page is treated like a failed request and shown through the same error path.
        if (CollectionUtils.isNotEmpty(data.getOperationList())) {
            List<Operation> operationList = data.getOperationList();
            // The adapter is built only for the first page while none exists; onCreateView nulls
            // it, so a recreated view gets a new adapter and a new list.
            if (adapter == null && pageNumber == FIRST_PAGE) {
                relatedOperationsList = new ArrayList<>(operationList);

                createAdapterAndFillListView();

            } else {
                relatedOperationsList.addAll(operationList);
                // Hands the adapter a regrouped list of all accumulated operations, not just the
                // new page, because the headers depend on the whole sorted list.
                adapter.updateList(RelatedOperation.getRelatedOperationsList(relatedOperationsList));
            }

            // For example, with totalRows 45 and 20 rows per page, the third page brings the count
            // to 45 and stops further loading.
            if (relatedOperationsList.size() >= data.getTotalRows()) {
                this.isLastPage = true;
            }
        } else {
            showErrorGettingRelatedOperations(this.getResources().getString(R.string.error_generic_server_error_message), null);
        }
    }

    @Override
    public void hideLoading() {
        this.isLoading = false;
        progressDialogFragment.dismiss();
    }

    @Override
    public void showLoading() {
        this.isLoading = true;
        // Needs an attached activity, since getActivity() is dereferenced directly.
        progressDialogFragment.show(getActivity().getSupportFragmentManager(), ProgressDialogFragment.TAG);
    }

    public void setParentNestedScrollView(NestedScrollView parentNestedScrollView) {
        this.parentNestedScrollView = parentNestedScrollView;
    }

    private void createAdapterAndFillListView() {
        // The adapter's callback is getOperationDetail, which receives an operation id.
        adapter = new RelatedOperationsListViewAdapter(RelatedOperation.getRelatedOperationsList(relatedOperationsList),
                this::getOperationDetail);
        DividerItemDecoration divider = new DividerItemDecoration(MobileApplicationClass.getInstance().getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.shape_generic_list_divider));

        RecyclerView listView = rootView.findViewById(R.id.related_operations_list);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.addItemDecoration(divider);
        listView.setAdapter(adapter);
        // Nested scrolling is off, so scrolling is left to the parent NestedScrollView; that is
        // why paging listens on the parent's view tree.
        listView.setNestedScrollingEnabled(false);

        // parentNestedScrollView must already be set here, and a new listener is added each time
        // the adapter is created.
        parentNestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new EndlessScrollListener(parentNestedScrollView) {
            @Override
            public boolean isLastPage() {
                return RelatedOperationsFragment.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                return RelatedOperationsFragment.this.isLoading;
            }

            @Override
            protected void loadMoreItems() {
                // The page is advanced before the request and rolled back on failure, so a
                // failed page is requested again on the next scroll.
                pageNumber++;
                getRelatedOperations();
            }
        });
    }

    /**
     * Remembers the chosen id so onGetOperationDetailsSuccess can pass it on, then asks the
     * presenter for that operation's details.
     */
    private void getOperationDetail(final String operationId) {
        this.operationIdFromSelectedRelatedOperation = operationId;
        OperationDetailsInput operationDetailsInput = new OperationDetailsInput(COMPONENT_TAG, null, operationId);
        operationDetailPresenter.getOperationDetails(operationDetailsInput);
    }

    private void getRelatedOperations() {
        // Asks for PAGE_SIZE rows of the page held in pageNumber for operationId, leaving the two
        // null fields unset.
        RelatedOperationsInput relatedOperationsInput = new RelatedOperationsInput(COMPONENT_TAG, null, null, operationId, PAGE_SIZE, pageNumber);
        operationDetailPresenter.getRelatedOperations(relatedOperationsInput);
    }

    private void showErrorGettingRelatedOperations(String errorMessage, ErrorObj errorObj) {
        // A failure on the first page reveals the inline error layout, since there is no list to
        // keep; later pages keep the list and show a top alert instead.
        if (pageNumber == FIRST_PAGE) {
            View errorLinearLayout = rootView.findViewById(R.id.related_operations_error_ll);
            errorLinearLayout.setVisibility(View.VISIBLE);
        } else {
            showTopAlertError(errorMessage, errorObj);
        }
    }

    private void showTopAlertError(String errorMessage, ErrorObj errorObj) {
        showDialogTopErrorMessage(errorMessage, errorObj);
    }
}
